// Replacement for MPAndroidChart (app-modified v3 API), written for this project: the touched entry's position.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x, y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
