/*
 * Four write-only String fields; login_token and token are separate values, so setting one never
 * fills the other, and each stays null until set.
 */
package com.cydevex.estates.request.auth;

import java.io.Serializable;

/** Body of index/toThirdBind. */
public class ToThirdBindRequest implements Serializable {
    private String info;
    private String login_token;
    private String token;
    private String type;
    public void setInfo(String info) { this.info = info; }
    public void setLogin_token(String login_token) { this.login_token = login_token; }
    public void setToken(String token) { this.token = token; }
    public void setType(String type) { this.type = type; }
}
