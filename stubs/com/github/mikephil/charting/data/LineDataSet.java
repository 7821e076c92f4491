// Replacement for MPAndroidChart (app-modified v3 API), written for this project: a list of entries with line styling.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds entries, a label and line styling, read through ILineDataSet; a null list becomes an empty
 * one. Widths, radius and value text size are stored as given, while MPAndroidChart converts them
 * from dp to pixels and limits line width to 0.2–10. Highlight and form settings are kept, but no
 * getter returns them.
 */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private int color = Color.rgb(140, 234, 255), circleColor = Color.rgb(140, 234, 255), fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85, valueTextColor = Color.BLACK, highLightColor = Color.rgb(255, 187, 115);
    private float circleRadius = 8f, lineWidth = 2.5f, valueTextSize = 17f, highlightLineWidth = 0.5f, formLineWidth, formSize = 8f;
    private boolean drawFilled, drawValues = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setHighlightLineWidth(float width) {
        highlightLineWidth = width;
    }

    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    @Override public int getEntryCount() { return entries.size(); }
    @Override public Entry getEntryForIndex(int index) { return entries.get(index); }
    @Override public String getLabel() { return label; }
    @Override public int getColor() { return color; }
    @Override public int getCircleColor() { return circleColor; }
    @Override public float getCircleRadius() { return circleRadius; }
    @Override public float getLineWidth() { return lineWidth; }
    @Override public boolean isDrawFilledEnabled() { return drawFilled; }
    @Override public int getFillColor() { return fillColor; }
    @Override public int getFillAlpha() { return fillAlpha; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    @Override public int getValueTextColor() { return valueTextColor; }
    @Override public float getValueTextSize() { return valueTextSize; }
    @Override public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
}
