// Replacement for MPAndroidChart (app-modified v3 API), written for this project: line data, with the app's x label.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    private String xLableView;

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }

    public void setxLableView(String label) {
        xLableView = label;
    }

    public String getxLableView() {
        return xLableView;
    }
}
