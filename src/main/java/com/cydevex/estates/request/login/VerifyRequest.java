/*
 * Holds the fields for requesting a verification code; only area_code and phone can be read back,
 * while account, text and username are write-only. Every field is null until set, and phone and
 * username are separate, so setting one leaves the other null.
 */
package com.cydevex.estates.request.login;

import java.io.Serializable;

/** Body of index/getVerify, login/getcode, login_register/sendVerify. */
public class VerifyRequest implements Serializable {
    private String area_code;
    private String phone;
    private String account;
    private String text;
    private String username;
    public String getArea_code() { return area_code; }
    public void setArea_code(String area_code) { this.area_code = area_code; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setAccount(String account) { this.account = account; }
    public void setText(String text) { this.text = text; }
    public void setUsername(String username) { this.username = username; }
}
