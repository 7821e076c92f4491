/*
 * A single write-only token String, null until its setter runs.
 */
package com.cydevex.estates.request.member;

import java.io.Serializable;

/** Body of member/getUserInfo. */
public class GetUserInfoRequest implements Serializable {
    private String token;
    public void setToken(String token) { this.token = token; }
}
