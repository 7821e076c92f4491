/*
 * Carries the current user token and two count flags for a request. The token is read from
 * preferences under USERTOKEN_CURRENT when the object is created, falling back to "" if absent,
 * and is not refreshed later.
 */
package com.cydevex.estates.request;

import com.cydevex.estates.util.PreferenceUtil;

public class TokenRequest {

    private String token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
    private String get_demand_num = "1";//需求客户数量
    private String get_promotions_num ="1";//我的促销数量

    public String getGet_promotions_num() {
        return get_promotions_num;
    }

    public void setGet_promotions_num(String get_promotions_num) {
        this.get_promotions_num = get_promotions_num;
    }

    public String getGet_demand_num() {
        return get_demand_num;
    }

    public void setGet_demand_num(String get_demand_num) {
        this.get_demand_num = get_demand_num;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // Replaces the token captured at construction, for example after the stored token changes.
        this.token = token;
    }
}
