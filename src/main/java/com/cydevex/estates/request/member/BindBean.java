/*
 * Six write-only Strings, each null until its setter runs; nothing here enforces which combination
 * is filled, so a caller may set phone with area_code, or email, or both, alongside code, token
 * and username.
 */
package com.cydevex.estates.request.member;

import java.io.Serializable;

/** Body of login_register/setPhoneBandOrConnect, member/bindEmail, member/bindPhone. */
public class BindBean implements Serializable {
    private String phone;
    private String area_code;
    private String code;
    private String email;
    private String token;
    private String username;
    public void setPhone(String phone) { this.phone = phone; }
    public void setArea_code(String area_code) { this.area_code = area_code; }
    public void setCode(String code) { this.code = code; }
    public void setEmail(String email) { this.email = email; }
    public void setToken(String token) { this.token = token; }
    public void setUsername(String username) { this.username = username; }
}
