// Replacement for MPAndroidChart (app-modified v3 API), written for this project: axis settings.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Holds axis switches, colours, widths and a label count clamped to 2–25. Line widths are stored
 * as given, while MPAndroidChart converts them from dp to pixels.
 */
public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true, drawAxisLine = true, drawLabels = true, forceLabels;
    protected int labelCount = 6, gridColor = Color.GRAY, axisLineColor = Color.GRAY;
    protected float gridLineWidth = 1f, axisLineWidth = 1f;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setGridColor(int color) { gridColor = color; }
    public int getGridColor() { return gridColor; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public int getAxisLineColor() { return axisLineColor; }
    public void setGridLineWidth(float width) { gridLineWidth = width; }
    public float getGridLineWidth() { return gridLineWidth; }
    public void setAxisLineWidth(float width) { axisLineWidth = width; }
    public float getAxisLineWidth() { return axisLineWidth; }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        forceLabels = force;
    }

    public int getLabelCount() { return labelCount; }
}
