/*
 * Draws one arc per DataItem around a ring. setItems copies each entry's DataItem and requests a
 * redraw, and onDraw recomputes the geometry from the current size and padding on every pass.
 */
package com.cydevex.estates.widget.CircularStatisticsView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Ring chart: each entry's DataItem takes a slice of the ring in proportion to its value, drawn
 * clockwise from the top.
 */
public class DiscView extends View {
    /**
     * The paint and the oval are reused across draws, so onDraw allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<DataItem> items = new ArrayList<>();

    public DiscView(Context context) {
        this(context, null);
    }

    public DiscView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setItems(List<? extends LoadItem> entries) {
        items.clear();
        if (entries != null) {
            // The entries list itself is not kept, so later changes to it need another setItems
            // call.
            for (LoadItem entry : entries) items.add(entry.getItemData());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float sum = 0;
        // Negative values count as zero, both in the sum and in the sweep.
        for (DataItem item : items) sum += Math.max(0, item.getValue());
        // With no items, or only zero and negative values, nothing is drawn; this also avoids
        // dividing by zero below.
        if (sum <= 0) return;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // Example: a content area of 300 by 200 gives size 200 and a stroke of about 33.3.
        float stroke = size / 6f;
        paint.setStrokeWidth(stroke);
        // Centres the square and insets it by half the stroke, because the stroke is centred on
        // the path and would otherwise be clipped.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + stroke / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        // drawArc measures angles clockwise from three o'clock, so -90 starts at twelve o'clock.
        float start = -90;
        for (DataItem item : items) {
            // Example: values 1 and 3 give sweeps of 90 and 270 degrees.
            float sweep = 360f * Math.max(0, item.getValue()) / sum;
            paint.setColor(item.getColor());
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
