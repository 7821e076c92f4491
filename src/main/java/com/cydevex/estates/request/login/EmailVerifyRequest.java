/*
 * Two write-only Strings, text and username, null until set; VerifyRequest carries the same pair.
 */
package com.cydevex.estates.request.login;

import java.io.Serializable;

/** Body of login/getcode. */
public class EmailVerifyRequest implements Serializable {
    private String text;
    private String username;
    public void setText(String text) { this.text = text; }
    public void setUsername(String username) { this.username = username; }
}
