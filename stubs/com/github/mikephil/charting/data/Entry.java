// Replacement for MPAndroidChart (app-modified v3 API), written for this project: one point (x, y) with the app's title.
package com.github.mikephil.charting.data;

public class Entry {
    private float x, y;
    private String title;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
