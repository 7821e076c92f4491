/*
 * Holds the common filter and paging values for a search as a mutable, Serializable bean whose
 * fields are all strings, and no setter validates what it stores. The session token is read from
 * stored preferences when an instance is built. The other fields start empty, null or with fixed
 * paging defaults, and they change only through the setters.
 */
package com.cydevex.estates.request.home.searchtype;

import com.cydevex.estates.util.PreferenceUtil;

import java.io.Serializable;

public class BaseSearchParams implements Serializable {
    /**
     * Read once per construction, so a preference change after the object exists is not seen
     * unless setToken is called. Java deserialization restores the saved token without reading the
     * preference again.
     */
    private String token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
    private String search_type = "";
    /**
     * Has no initializer, and neither do is_agent, order, houseids, recommend, key and
     * only_recommend, so their getters return null until set. Fields given "" return an empty
     * string instead, so callers must handle both null and empty.
     */
    private String is_user;
    private String is_agent;
    private String landmark = "";
    private String feature = "";
    /**
     * Paging is kept as text, so moving to the next page means parsing and writing back: "1"
     * becomes "2" while rows stays "10".
     */
    private String page = "1";
    private String rows = "10";
    private String order;
    private String ispage = "";
    private String houseids;
    private String label_ids = "";
    private String key_show = "";
    private String recommend;
    private String key;

    private String only_recommend;

    public String getKey_show() {
        return key_show;
    }

    public void setKey_show(String key_show) {
        this.key_show = key_show;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOnly_recommend() {
        return only_recommend;
    }

    public void setOnly_recommend(String only_recommend) {
        this.only_recommend = only_recommend;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSearch_type() {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

    public String getIs_user() {
        return is_user;
    }

    public void setIs_user(String is_user) {
        this.is_user = is_user;
    }

    public String getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(String is_agent) {
        this.is_agent = is_agent;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getIspage() {
        return ispage;
    }

    public void setIspage(String ispage) {
        this.ispage = ispage;
    }

    public String getHouseids() {
        return houseids;
    }

    public void setHouseids(String houseids) {
        this.houseids = houseids;
    }

    public String getLabel_ids() {
        return label_ids;
    }

    public void setLabel_ids(String label_ids) {
        this.label_ids = label_ids;
    }
}
