package com.cydevex.estates.request.auth;

import java.io.Serializable;

/** Body of index/isBandUser. */
public class IsBandUserRequest implements Serializable {
    private String token;
    private String type;
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
