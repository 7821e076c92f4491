package com.cydevex.estates.widget.CircularStatisticsView;

/**
 * One share of the disc: its value (its angle is value / sum of values) and its colour.
 */
public class DataItem {
    private float value;
    private int color;

    public DataItem(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
