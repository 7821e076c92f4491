/*
 * Paging and type filters shared by three listing calls; data_type, demand_type and type are
 * separate Strings, so setting one never sets another, and page and rows are text with no default,
 * null until set.
 */
package com.cydevex.estates.request.member;

import java.io.Serializable;

/** Body of demand/index, member/myPublish, member/newMyPublish. */
public class MyPublishRequest implements Serializable {
    private String data_type;
    private String demand_type;
    private String page;
    private String rows;
    private String token;
    private String type;
    public void setData_type(String data_type) { this.data_type = data_type; }
    public void setDemand_type(String demand_type) { this.demand_type = demand_type; }
    public void setPage(String page) { this.page = page; }
    public void setRows(String rows) { this.rows = rows; }
    public void setToken(String token) { this.token = token; }
    public void setType(String type) { this.type = type; }
}
