// Replacement for MPAndroidChart (app-modified v3 API), written for this project: a point.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
