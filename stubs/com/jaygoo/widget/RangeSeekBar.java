// Replacement for RangeSeekBar 3.x (com.jaygoo.widget), written for this project: a two-thumb range bar with
// optional steps (thumbs snap to them on release) and tick mark labels. Reads rsb_min, rsb_max and rsb_steps
// from the layout; with no rsb_steps the tick marks set the steps (one per gap).
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SeekBar left = new SeekBar(this, 0f), right = new SeekBar(this, 1f);
    private float min = 0, max = 100;
    private int steps;
    private CharSequence[] tickMarks;
    private OnRangeChangedListener listener;
    private SeekBar touching;
    private final float radius, textSize;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                try {
                    // Attributes are matched by name alone and parsed from their raw text. A value
                    // given as a resource reference therefore fails to parse and the default
                    // stays, whereas the library resolves such references. Every other rsb_
                    // attribute the library takes, such as rsb_mode or its colors, has no effect,
                    // and colors and sizes are fixed in onDraw.
                    if ("rsb_min".equals(name)) min = Float.parseFloat(attrs.getAttributeValue(i));
                    else if ("rsb_max".equals(name)) max = Float.parseFloat(attrs.getAttributeValue(i));
                    else if ("rsb_steps".equals(name)) steps = (int) Float.parseFloat(attrs.getAttributeValue(i));
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float leftValue, float rightValue) {
        left.percent = toPercent(Math.min(leftValue, rightValue));
        right.percent = toPercent(Math.max(leftValue, rightValue));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left.getProgress(), right.getProgress(), false);
    }

    private float toPercent(float value) {
        return max == min ? 0 : Math.max(0, Math.min(1, (value - min) / (max - min)));
    }

    public void setTickMarkTextArray(CharSequence[] array) {
        tickMarks = array;
        invalidate();
    }

    public float getMinProgress() {
        return min;
    }

    public float getMaxProgress() {
        return max;
    }

    public int getSteps() {
        return steps > 0 ? steps : tickMarks != null && tickMarks.length > 1 ? tickMarks.length - 1 : 0;
    }

    public SeekBar getLeftSeekBar() {
        return left;
    }

    public SeekBar getRightSeekBar() {
        return right;
    }

    private float trackLeft() {
        return getPaddingLeft() + radius;
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - getPaddingRight() - radius - trackLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (radius * 2 + textSize * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + radius, x0 = trackLeft(), w = trackWidth();
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(x0, cy, x0 + w, cy, paint);
        paint.setColor(0xFF4BD962);
        canvas.drawLine(x0 + w * left.percent, cy, x0 + w * right.percent, cy, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x0 + w * left.percent, cy, radius, paint);
        canvas.drawCircle(x0 + w * right.percent, cy, radius, paint);
        if (tickMarks != null && tickMarks.length > 0) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < tickMarks.length; i++) {
                float x = tickMarks.length == 1 ? x0 : x0 + w * i / (tickMarks.length - 1);
                canvas.drawText(String.valueOf(tickMarks[i]), x, cy + radius + textSize * 1.5f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled()) return false;
        float p = Math.max(0, Math.min(1, (e.getX() - trackLeft()) / trackWidth()));
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = Math.abs(p - left.percent) <= Math.abs(p - right.percent) && !(p > right.percent) ? left : right;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, touching == left);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touching == null) return false;
                touching.percent = touching == left ? Math.min(p, right.percent) : Math.max(p, left.percent);
                invalidate();
                if (listener != null) listener.onRangeChanged(this, left.getProgress(), right.getProgress(), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touching == null) return false;
                int n = getSteps();
                if (n > 0) touching.percent = Math.round(touching.percent * n) / (float) n;
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this, left.getProgress(), right.getProgress(), true);
                    listener.onStopTrackingTouch(this, touching == left);
                }
                touching = null;
                return true;
        }
        return super.onTouchEvent(e);
    }
}
