/*
 * Two write-only String fields, token and type, both null until their setters run.
 */
package com.cydevex.estates.request.auth;

import java.io.Serializable;

/** Body of index/isBandUser. */
public class IsBandUserRequest implements Serializable {
    private String token;
    private String type;
    public void setToken(String token) { this.token = token; }
    public void setType(String type) { this.type = type; }
}
