/*
 * Holds the fields shared by every click-statistics request body in this package. IMClickParams,
 * PhoneClickParams and ThirdIMClickParams extend it, and their static helpers fill these fields
 * before handing the object to MyEasyHttp. The session token is captured when an instance is
 * constructed, so each helper builds a fresh instance per click.
 */
package com.cydevex.estates.response.eventclick;

import com.cydevex.estates.util.PreferenceUtil;

public class BaseEventClickParams {
    private String from_page_id;
    private String from_type_id;
    private String click_id;
    private String statistic_type;
    /**
     * Defaults to 4 on every instance unless setFrom_side overrides it.
     */
    private int from_side=4;
    /**
     * Read from preferences when the object is constructed, falling back to an empty string when
     * no token is stored. A login that happens later does not update an instance that already
     * exists.
     */
    private String token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");

    public String getFrom_page_id() {
        return from_page_id;
    }

    public void setFrom_page_id(String from_page_id) {
        this.from_page_id = from_page_id;
    }

    public String getFrom_type_id() {
        return from_type_id;
    }

    public void setFrom_type_id(String from_type_id) {
        this.from_type_id = from_type_id;
    }

    public String getClick_id() {
        return click_id;
    }

    public void setClick_id(String click_id) {
        this.click_id = click_id;
    }

    public String getStatistic_type() {
        return statistic_type;
    }

    public void setStatistic_type(String statistic_type) {
        this.statistic_type = statistic_type;
    }

    public int getFrom_side() {
        return from_side;
    }

    public void setFrom_side(int from_side) {
        this.from_side = from_side;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Request type code. The helpers set "1" for IM clicks, "2" for phone clicks and "4" for push
     * clicks, or pass the caller's value through.
     */
    private String type;
    private int clicked_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getClicked_id() {
        return clicked_id;
    }

    public void setClicked_id(int clicked_id) {
        this.clicked_id = clicked_id;
    }
}
