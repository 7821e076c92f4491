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
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getArea_code() { return area_code; }
    public void setArea_code(String area_code) { this.area_code = area_code; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
}
