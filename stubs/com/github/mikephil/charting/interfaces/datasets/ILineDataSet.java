// Replacement for MPAndroidChart (app-modified v3 API), written for this project: what a line chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    String getLabel();

    int getColor();

    int getCircleColor();

    float getCircleRadius();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();

    boolean isDrawValuesEnabled();

    int getValueTextColor();

    float getValueTextSize();

    YAxis.AxisDependency getAxisDependency();
}
