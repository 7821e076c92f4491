package com.cydevex.estates.widget.dwidget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid whose scrolling is slowed down (or sped up) by a ratio: a finger move of d pixels
 * scrolls d * ratio pixels.
 */
public class CustomSGLayoutManager extends StaggeredGridLayoutManager {
    private double speedRatio = 1.0;

    public CustomSGLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public void setSpeedRatio(double speedRatio) {
        this.speedRatio = speedRatio;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy((int) (speedRatio * dx), recycler, state);
        return scrolled == (int) (speedRatio * dx) ? dx : scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy((int) (speedRatio * dy), recycler, state);
        return scrolled == (int) (speedRatio * dy) ? dy : scrolled;
    }
}
