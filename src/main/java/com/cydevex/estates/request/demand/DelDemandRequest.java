/*
 * Names the demand to delete by an int id, 0 until set, together with a String token.
 */
package com.cydevex.estates.request.demand;

import java.io.Serializable;

/** Body of demand/delDemand. */
public class DelDemandRequest implements Serializable {
    private int id;
    private String token;
    public void setId(int id) { this.id = id; }
    public void setToken(String token) { this.token = token; }
}
