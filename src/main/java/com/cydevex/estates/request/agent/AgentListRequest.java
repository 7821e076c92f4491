/*
 * Holds the paging, search and filter fields for an agent list query as strings, with the session
 * token read from preferences when the object is built. Callers change the defaults through the
 * setters. Every field is a String, so the whole object can go through Java serialization.
 */
package com.cydevex.estates.request.agent;

import com.cydevex.estates.util.PreferenceUtil;

import java.io.Serializable;

public class AgentListRequest implements Serializable {
    /**
     * Read once, while the object is constructed, from the stored preference "USERTOKEN_CURRENT".
     * An empty string stands in when no value is stored, and a token saved later does not reach an
     * existing instance unless setToken is called.
     */
    private String token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
    /**
     * Defaults ask for page 1 with 10 rows. Both are strings, so a caller paging forward must
     * format the next number itself, e.g. "2".
     */
    private String page = "1";//页码
    private String rows = "10";//行数
    /**
     * The empty defaults here and below leave each search filter blank until a setter fills it.
     */
    private String agent_name = "";//经纪人搜索
    private String service_city = "";//城市搜索
    private String service_language = "";//语言认证
    private String sort = "";
    private String agent_ids = "";
    private String agent_type = "";
    private String service_type = "";
    private String show_active = "1";//是否显示活跃经纪人
    private String key;

    public String getKey_show() {
        return key_show;
    }

    public void setKey_show(String key_show) {
        this.key_show = key_show;
    }

    private String key_show = "";

    public String getShow_active() {
        return show_active;
    }

    public void setShow_active(String show_active) {
        this.show_active = show_active;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getService_city() {
        return service_city;
    }

    public void setService_city(String service_city) {
        this.service_city = service_city;
    }

    public String getService_language() {
        return service_language;
    }

    public void setService_language(String service_language) {
        this.service_language = service_language;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getAgent_ids() {
        return agent_ids;
    }

    public void setAgent_ids(String agent_ids) {
        this.agent_ids = agent_ids;
    }

    public String getAgent_type() {
        return agent_type;
    }

    public void setAgent_type(String agent_type) {
        this.agent_type = agent_type;
    }
}
