/*
 * All four fields are write-only ints, so an unset page, rows, ispage or push_type holds 0 rather
 * than null; there is no token field.
 */
package com.cydevex.estates.request.notice;

import java.io.Serializable;

/** Body of notice/index. */
public class MyNoticeRequest implements Serializable {
    private int ispage;
    private int page;
    private int push_type;
    private int rows;
    public void setIspage(int ispage) { this.ispage = ispage; }
    public void setPage(int page) { this.page = page; }
    public void setPush_type(int push_type) { this.push_type = push_type; }
    public void setRows(int rows) { this.rows = rows; }
}
