package com.cydevex.estates.request.login;

import java.io.Serializable;

/** Body of index/register. */
public class RegisterRequest implements Serializable {
    private String area_code;
    private String code;
    private String password;
    private String username;
    public String getArea_code() { return area_code; }
    public void setArea_code(String area_code) { this.area_code = area_code; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public void setPassword(String password) { this.password = password; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
}
