/*
 * Adds to status and msg a register flag kept as a String, an int intention flag and a token;
 * is_set_intention reads 0 when unset.
 */
package com.cydevex.estates.response.auth;

import com.cydevex.estates.response.CompassResponse;

/** Reply of index/codechecking, index/login, index/phoneCodeLogin, login/registeremail, member/bindEmail, member/bindPhone. */
public class CheckCodeResponse extends CompassResponse {
    private String is_register;
    private int is_set_intention;
    private String token;
    public String getIs_register() { return is_register; }
    public int getIs_set_intention() { return is_set_intention; }
    public String getToken() { return token; }
}
