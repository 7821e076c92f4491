/*
 * Holds the fields of an invite request: install id, token, registration flag, share code, unique
 * id and app version. All of these are null until set, plus os, which defaults to "2" like
 * BaseRequest.getOs. Callers fill each value through setters; the class derives nothing itself.
 */
package com.cydevex.estates.request;

public class InviteRequest {
    private String install_id;
    private String token;
    private String is_register;
    private String share_code;
    /**
     * These are not filled automatically, unlike the getters of the same names in BaseRequest,
     * which compute such values.
     */
    private String uniqueids;
    private String over;
    private String os = "2";

    public String getInstall_id() {
        return install_id;
    }

    public void setInstall_id(String install_id) {
        this.install_id = install_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIs_register() {
        return is_register;
    }

    public void setIs_register(String is_register) {
        this.is_register = is_register;
    }

    public String getShare_code() {
        return share_code;
    }

    public void setShare_code(String share_code) {
        this.share_code = share_code;
    }

    public String getUniqueids() {
        return uniqueids;
    }

    public void setUniqueids(String uniqueids) {
        this.uniqueids = uniqueids;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
