/*
 * Paging and filter values for the followed list: page and rows are Strings with no default, so an
 * unset page is null rather than "1" as in CompanyListRequest; all five fields are write-only.
 */
package com.cydevex.estates.request.member;

import java.io.Serializable;

/** Body of member/myFollow. */
public class MyFollowRequest implements Serializable {
    private String page;
    private String rows;
    private String show_business;
    private String token;
    private String type;
    public void setPage(String page) { this.page = page; }
    public void setRows(String rows) { this.rows = rows; }
    public void setShow_business(String show_business) { this.show_business = show_business; }
    public void setToken(String token) { this.token = token; }
    public void setType(String type) { this.type = type; }
}
