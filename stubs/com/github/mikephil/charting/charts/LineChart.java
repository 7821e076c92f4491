// Replacement for MPAndroidChart's LineChart (app-modified v3 API), written for this project: a View that keeps
// its data and settings and draws the lines, grid and left-axis labels; a tap marks the nearest entry and shows
// the marker view there.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    /**
     * The description and legend are kept for callers but never drawn, while the library draws
     * both by default.
     */
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    /**
     * The right axis and the x-axis labels are never drawn here, unlike the library, which draws
     * both when they are enabled.
     */
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT), axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private MarkerView markerView;
    private boolean touchEnabled = true, dragEnabled = true, scaleEnabled = true, scaleYEnabled = true, pinchZoom;
    private boolean drawGridBackground, drawBorders, drawMarkers = true;
    private int gridBackgroundColor = 0xFFF0F0F0;
    private float phaseX = 1f;
    private Highlight highlight;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public LineData getData() { return data; }
    public void setDescription(Description description) { this.description = description; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setMarkerView(MarkerView markerView) { this.markerView = markerView; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    /**
     * The drag, scale, Y-scale and pinch-zoom switches are only stored, since this stub has no
     * drag or zoom gestures, unlike the library, where they pan and zoom the chart.
     */
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setGridBackgroundColor(int color) { gridBackgroundColor = color; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    public void setDrawMarkers(boolean enabled) { drawMarkers = enabled; }

    /** Reveals the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        a.addUpdateListener(v -> {
            phaseX = (float) v.getAnimatedValue();
            invalidate();
        });
        a.start();
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** {xMin, xMax, yMin, yMax} over all entries. */
    private float[] range() {
        float[] r = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (ILineDataSet s : data.getDataSets())
            for (int i = 0; i < s.getEntryCount(); i++) {
                Entry e = s.getEntryForIndex(i);
                r[0] = Math.min(r[0], e.getX());
                r[1] = Math.max(r[1], e.getX());
                r[2] = Math.min(r[2], e.getY());
                r[3] = Math.max(r[3], e.getY());
            }
        // The y range is the exact data span, without the spare space the library adds above and
        // below it by default.
        if (axisLeft.isStartAtZero()) r[2] = Math.min(0, r[2]);
        if (r[1] <= r[0]) r[1] = r[0] + 1;
        if (r[3] <= r[2]) r[3] = r[2] + 1;
        return r;
    }

    private RectF content() {
        float left = getPaddingLeft() + (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? dp(axisLeft.getTextSize() * 3) : dp(8));
        return new RectF(left, getPaddingTop() + dp(16), getWidth() - getPaddingRight() - dp(8), getHeight() - getPaddingBottom() - dp(16));
    }

    private float px(float x, float[] r, RectF c) { return c.left + (x - r[0]) / (r[1] - r[0]) * c.width(); }
    private float py(float y, float[] r, RectF c) { return c.bottom - (y - r[2]) / (r[3] - r[2]) * c.height(); }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF c = content();
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(c, paint);
        }
        // With no data, nothing past the grid background is drawn, whereas the library writes its
        // no-data text.
        if (data == null || data.getDataSetCount() == 0 || c.width() <= 0 || c.height() <= 0) return;
        float[] r = range();
        int n = axisLeft.getLabelCount();
        for (int i = 0; i < n; i++) {
            float v = r[2] + (r[3] - r[2]) * i / (n - 1), y = py(v, r, c);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                paint.setStrokeWidth(dp(axisLeft.getGridLineWidth()));
                canvas.drawLine(c.left, y, c.right, y, paint);
            }
            if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextSize(dp(axisLeft.getTextSize()));
                paint.setTypeface(axisLeft.getTypeface());
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(String.valueOf(Math.round(v)), c.left - dp(4), y, paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            canvas.drawLine(c.left, c.bottom, c.right, c.bottom, paint);
        }
        float clipRight = c.left + c.width() * phaseX;
        for (ILineDataSet s : data.getDataSets()) {
            Path line = new Path();
            for (int i = 0; i < s.getEntryCount(); i++) {
                Entry e = s.getEntryForIndex(i);
                float x = px(e.getX(), r, c), y = py(e.getY(), r, c);
                if (i == 0) line.moveTo(x, y);
                else line.lineTo(x, y);
            }
            canvas.save();
            canvas.clipRect(0, 0, clipRight, getHeight());
            if (s.isDrawFilledEnabled() && s.getEntryCount() > 0) {
                Path fill = new Path(line);
                fill.lineTo(px(s.getEntryForIndex(s.getEntryCount() - 1).getX(), r, c), c.bottom);
                fill.lineTo(px(s.getEntryForIndex(0).getX(), r, c), c.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor((s.getFillColor() & 0x00FFFFFF) | (s.getFillAlpha() << 24));
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(s.getColor());
            paint.setStrokeWidth(dp(s.getLineWidth()));
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(s.getCircleColor());
            for (int i = 0; i < s.getEntryCount(); i++) {
                Entry e = s.getEntryForIndex(i);
                // The set radius is used as the circle's diameter, so circles come out half the
                // size the library draws for the same setting.
                canvas.drawCircle(px(e.getX(), r, c), py(e.getY(), r, c), dp(s.getCircleRadius()) / 2, paint);
            }
            canvas.restore();
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            // Borders take the x-axis line colour here, not a border colour of their own as in the
            // library.
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawRect(c, paint);
        }
        if (highlight != null && drawMarkers && markerView != null) {
            Entry e = entryAt(highlight);
            if (e != null) {
                markerView.refreshContent(e, highlight);
                markerView.draw(canvas, px(e.getX(), r, c), py(e.getY(), r, c));
            }
        }
    }

    private Entry entryAt(Highlight h) {
        if (data == null || h.getDataSetIndex() >= data.getDataSetCount()) return null;
        ILineDataSet s = data.getDataSets().get(h.getDataSetIndex());
        for (int i = 0; i < s.getEntryCount(); i++) if (s.getEntryForIndex(i).getX() == h.getX()) return s.getEntryForIndex(i);
        return null;
    }

    /** A tap marks the entry nearest to it (tapping the same one again clears the mark). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getDataSetCount() == 0) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float[] r = range();
            RectF c = content();
            Highlight best = null;
            float bestDist = Float.MAX_VALUE;
            for (int d = 0; d < data.getDataSetCount(); d++) {
                ILineDataSet s = data.getDataSets().get(d);
                for (int i = 0; i < s.getEntryCount(); i++) {
                    Entry e = s.getEntryForIndex(i);
                    // Any tap picks the nearest entry however far away it is, whereas the library
                    // ignores taps beyond its maximum highlight distance.
                    float dist = (float) Math.hypot(px(e.getX(), r, c) - event.getX(), py(e.getY(), r, c) - event.getY());
                    if (dist < bestDist) {
                        bestDist = dist;
                        best = new Highlight(e.getX(), e.getY(), d);
                    }
                }
            }
            boolean same = best != null && highlight != null && best.getX() == highlight.getX() && best.getDataSetIndex() == highlight.getDataSetIndex();
            highlight = same ? null : best;
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
