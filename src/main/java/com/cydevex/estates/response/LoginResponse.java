package com.cydevex.estates.response;

import java.io.Serializable;

/** Reply of member/saveUserInfo. */
public class LoginResponse extends CompassResponse {
    private String token;
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
