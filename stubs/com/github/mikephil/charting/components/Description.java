// Replacement for MPAndroidChart (app-modified v3 API), written for this project: the chart's description text.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.MPPointF;

public class Description extends ComponentBase {
    private String text = "Description Label";
    private MPPointF position;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setPosition(float x, float y) {
        position = new MPPointF(x, y);
    }

    public MPPointF getPosition() {
        return position;
    }
}
