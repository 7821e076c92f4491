/*
 * Wraps a single display mode setting, which starts at 1 until setDisplay_mode changes it.
 */
package com.cydevex.estates.request.news;

public class NewsHeadRequest {
    private int display_mode=1;

    public int getDisplay_mode() {
        return display_mode;
    }

    public void setDisplay_mode(int display_mode) {
        this.display_mode = display_mode;
    }
}
