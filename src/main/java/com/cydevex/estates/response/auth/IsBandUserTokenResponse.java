/*
 * Adds two int flags, is_set_email and is_set_username, and a token; either flag reads 0 when the
 * reply does not set it.
 */
package com.cydevex.estates.response.auth;

import com.cydevex.estates.response.CompassResponse;

/** Reply of index/isBandUser. */
public class IsBandUserTokenResponse extends CompassResponse {
    private int is_set_email;
    private int is_set_username;
    private String token;
    public int getIs_set_email() { return is_set_email; }
    public int getIs_set_username() { return is_set_username; }
    public String getToken() { return token; }
}
