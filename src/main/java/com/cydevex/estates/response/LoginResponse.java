/*
 * Adds only a token string to the inherited status and msg.
 */
package com.cydevex.estates.response;


/** Reply of member/saveUserInfo. */
public class LoginResponse extends CompassResponse {
    private String token;
    public String getToken() { return token; }
}
