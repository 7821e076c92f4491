/*
 * Carries a row count and a display mode for a home list request; both are strings left null until
 * their setters run.
 */
package com.cydevex.estates.request.home;

public class HomeOneNewRequest {
    private String rows;
    private String display_mode;

    public String getDisplay_mode() {
        return display_mode;
    }

    public void setDisplay_mode(String display_mode) {
        this.display_mode = display_mode;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }
}
