/*
 * Holds the display mode, ordering and row count for a headline query.
 */
package com.cydevex.estates.request.news;

public class HeadLineRequest {
    /**
     * No initializers, so display_mode and rows start at 0 and orderway at null; NewsHeadRequest
     * instead defaults display_mode to 1.
     */
    private int display_mode;
    private String orderway;
    private int rows;

    public int getDisplay_mode() {
        return display_mode;
    }

    public void setDisplay_mode(int display_mode) {
        this.display_mode = display_mode;
    }

    public String getOrderway() {
        return orderway;
    }

    public void setOrderway(String orderway) {
        this.orderway = orderway;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
