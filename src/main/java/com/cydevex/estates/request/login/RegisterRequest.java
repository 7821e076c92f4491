/*
 * Four write-only Strings for registration, area_code, code, password and username, each null
 * until its setter is called; nothing here checks their format.
 */
package com.cydevex.estates.request.login;

import java.io.Serializable;

/** Body of index/register. */
public class RegisterRequest implements Serializable {
    private String area_code;
    private String code;
    private String password;
    private String username;
    public void setArea_code(String area_code) { this.area_code = area_code; }
    public void setCode(String code) { this.code = code; }
    public void setPassword(String password) { this.password = password; }
    public void setUsername(String username) { this.username = username; }
}
