/*
 * Selects one development by an int id, 0 until set, with a String token; neither field has a
 * getter.
 */
package com.cydevex.estates.request.development;

import java.io.Serializable;

/** Body of development/developmentInfo, development/developmentInfo2. */
public class DevelopmentInfoRequest implements Serializable {
    private int id;
    private String token;
    public void setId(int id) { this.id = id; }
    public void setToken(String token) { this.token = token; }
}
