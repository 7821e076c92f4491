package com.cydevex.estates.request.login;

import java.io.Serializable;

/** Body of login/getcode. */
public class EmailVerifyRequest implements Serializable {
    private String text;
    private String username;
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
}
