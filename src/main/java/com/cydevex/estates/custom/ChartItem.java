/*
 * Base type for chart list entries: holds the chart data given at construction and has each
 * subclass report one of the type constants.
 */
package com.cydevex.estates.custom;

import com.github.mikephil.charting.data.ChartData;

public abstract class ChartItem {
    static final int TYPE_BARCHART = 0;
    static final int TYPE_LINECHART = 1;
    static final int TYPE_PIECHART = 2;

    public int getCount;
    ChartData<?> mChartData;

    ChartItem(ChartData<?> cd) {
        this.mChartData = cd;
    }

    public abstract int getItemType();

}
