/*
 * Holds two string settings for a user info lookup: need_key, which starts as the string "0", and
 * rongcloud, which starts null.
 */
package com.cydevex.estates.request.rong;

public class GetUserRongInfoRequest {

    private String need_key="0";
    private String rongcloud;

    public String getNeed_key() {
        return need_key;
    }

    public void setNeed_key(String need_key) {
        this.need_key = need_key;
    }

    public String getRongcloud() {
        return rongcloud;
    }

    public void setRongcloud(String rongcloud) {
        this.rongcloud = rongcloud;
    }
}
