/*
 * Carries eleven private String fields for the code-checking and email-registration calls. Values
 * go in only through setters and there are no getters, so outside code can read them back only
 * through reflection or Java serialization.
 */
package com.cydevex.estates.request;

import java.io.Serializable;

/** Body of index/codechecking, login/registeremail. */
public class CodeCheckingRequest implements Serializable {
    /**
     * Every field starts null, unlike ReleaseDemandNewRquest whose fields default to "", so a
     * setter left uncalled leaves that field null.
     */
    private String area_code;
    private String bindandregister;
    private String code;
    private String info;
    /**
     * is_bind, is_user and bindandregister are Strings like the rest, so whatever text the caller
     * passes is stored unchecked.
     */
    private String is_bind;
    private String is_user;
    private String token;
    private String type;
    private String uimg;
    private String uname;
    private String username;
    public void setArea_code(String area_code) { this.area_code = area_code; }
    public void setBindandregister(String bindandregister) { this.bindandregister = bindandregister; }
    public void setCode(String code) { this.code = code; }
    public void setInfo(String info) { this.info = info; }
    public void setIs_bind(String is_bind) { this.is_bind = is_bind; }
    public void setIs_user(String is_user) { this.is_user = is_user; }
    public void setToken(String token) { this.token = token; }
    public void setType(String type) { this.type = type; }
    public void setUimg(String uimg) { this.uimg = uimg; }
    public void setUname(String uname) { this.uname = uname; }
    public void setUsername(String username) { this.username = username; }
}
