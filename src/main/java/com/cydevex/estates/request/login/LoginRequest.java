/*
 * Username and password as two write-only Strings, each null until its setter runs.
 */
package com.cydevex.estates.request.login;

import java.io.Serializable;

/** Body of index/login. */
public class LoginRequest implements Serializable {
    private String password;
    private String username;
    public void setPassword(String password) { this.password = password; }
    public void setUsername(String username) { this.username = username; }
}
