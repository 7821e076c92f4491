/*
 * Carries the fields for a code login: area_code and username have getters so they can be read
 * back, while code and utype are write-only; all four are null until set.
 */
package com.cydevex.estates.request.login;

import java.io.Serializable;

/** Body of index/phoneCodeLogin, login/registeremail. */
public class PhoneCodeLoginRequest implements Serializable {
    private String area_code;
    private String username;
    private String code;
    private String utype;
    public String getArea_code() { return area_code; }
    public void setArea_code(String area_code) { this.area_code = area_code; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public void setCode(String code) { this.code = code; }
    public void setUtype(String utype) { this.utype = utype; }
}
