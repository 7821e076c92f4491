/*
 * developids is one String, not a list, while page and rows are ints that hold 0 until set.
 */
package com.cydevex.estates.request.development;

import java.io.Serializable;

/** Body of development/developmentList. */
public class DevelopmentListRequest implements Serializable {
    private String developids;
    private int page;
    private int rows;
    public void setDevelopids(String developids) { this.developids = developids; }
    public void setPage(int page) { this.page = page; }
    public void setRows(int rows) { this.rows = rows; }
}
