/*
 * Maps each label index to an evenly spaced x between padded ends (stopX) and snaps a touch to the
 * closest index (nearestStop). On ACTION_DOWN the touch handler picks one thumb, and moveThumb
 * then moves that thumb on every move and on release. leftIndex and rightIndex are the shared
 * state, and moveThumb keeps leftIndex no greater than rightIndex. Until setData supplies labels
 * the list is empty, so nothing is drawn and touches are refused.
 */
package com.cydevex.estates.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cydevex.estates.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Range bar over a list of labelled stops: two thumbs are dragged along the track and snap to the
 * nearest stop; the listener hears the stop indexes when a drag starts and when it ends.
 */
public class ATDragView extends View {

    /**
     * dragStarted receives the indexes as they stand at ACTION_DOWN, before anything moves.
     * dragFinished receives the final indexes after ACTION_UP or ACTION_CANCEL, and these equal
     * the starting ones if the finger never changed stop.
     */
    public interface OnDragFinishedListener {
        void dragFinished(int leftPostion, int rightPostion);

        void dragStarted(int leftPostion, int rightPostion);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private List<String> labels = new ArrayList<>();
    private OnDragFinishedListener listener;
    private int leftIndex;
    private int rightIndex;
    /**
     * Set on each ACTION_DOWN and read by moveThumb for the rest of that gesture.
     */
    private boolean draggingLeft;

    public ATDragView(Context context) {
        this(context, null);
    }

    public ATDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(ContextCompat.getColor(context, R.color.color_line));
        trackPaint.setStrokeWidth(3 * density);
        activePaint.setColor(ContextCompat.getColor(context, R.color.color_orange_1));
        activePaint.setStrokeWidth(3 * density);
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_base_1));
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the stops and selects the whole range. */
    public void setData(List<String> data, OnDragFinishedListener listener) {
        // The caller's list is kept by reference and not copied, so changing it later changes the
        // stops at the next draw. A null list becomes an empty one.
        this.labels = data == null ? new ArrayList<String>() : data;
        this.listener = listener;
        leftIndex = 0;
        // With one label or none, both thumbs sit on index 0; Math.max keeps rightIndex from
        // becoming -1 for an empty list.
        rightIndex = Math.max(0, labels.size() - 1);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 56dp plus vertical padding; resolveSize then respects any limit set by the
        // parent.
        int h = (int) (56 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float thumbRadius() {
        return 10 * density;
    }

    /**
     * The ends are inset three thumb radii (30dp) inside the padding so the thumbs and centred
     * labels fit. Example at density 1, width 300, no padding, 5 labels: start 30, end 270, and
     * stop 2 is 30 + 240*2/4 = 150.
     */
    private float stopX(int index) {
        float start = getPaddingLeft() + thumbRadius() * 3;
        float end = getWidth() - getPaddingRight() - thumbRadius() * 3;
        return labels.size() <= 1 ? start : start + (end - start) * index / (labels.size() - 1);
    }

    /**
     * Uses a linear scan; because the test is strict, a tie keeps the lower index. An empty list
     * returns 0, but every caller returns early in that case.
     */
    private int nearestStop(float x) {
        int best = 0;
        for (int i = 1; i < labels.size(); i++) {
            if (Math.abs(stopX(i) - x) < Math.abs(stopX(best) - x)) best = i;
        }
        return best;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (labels.isEmpty()) return;
        // The track runs 15dp below the top padding, and label baselines sit 30dp below the track.
        float y = getPaddingTop() + thumbRadius() * 1.5f;
        // The grey full track is drawn first, so the orange active segment between the thumbs is
        // painted over it.
        canvas.drawLine(stopX(0), y, stopX(labels.size() - 1), y, trackPaint);
        canvas.drawLine(stopX(leftIndex), y, stopX(rightIndex), y, activePaint);
        float textY = y + thumbRadius() * 3;
        for (int i = 0; i < labels.size(); i++) {
            canvas.drawText(labels.get(i), stopX(i), textY, textPaint);
        }
        canvas.drawCircle(stopX(leftIndex), y, thumbRadius(), activePaint);
        canvas.drawCircle(stopX(rightIndex), y, thumbRadius(), activePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on an empty list means this view does not take the gesture at all.
        if (labels.isEmpty()) return false;
        int stop = nearestStop(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag. In the choice below, a touch
                // to the right of two stacked thumbs goes to the right thumb, since the left one
                // is clamped to rightIndex and could never move right.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The thumb nearer to the finger is the one dragged.
                draggingLeft = Math.abs(event.getX() - stopX(leftIndex)) <= Math.abs(event.getX() - stopX(rightIndex))
                        && !(leftIndex == rightIndex && stop > rightIndex);
                if (listener != null) listener.dragStarted(leftIndex, rightIndex);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Snaps to the nearest stop and redraws on every move event, even when the index
                // has not changed.
                moveThumb(stop);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release position is applied before the listener is told, so the reported
                // indexes include the last movement.
                moveThumb(stop);
                if (listener != null) listener.dragFinished(leftIndex, rightIndex);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Clamps so the thumbs may meet but never cross. Example: with left 1 and right 3, dragging
     * the left thumb to stop 4 sets left to 3.
     */
    private void moveThumb(int stop) {
        if (draggingLeft) {
            leftIndex = Math.min(stop, rightIndex);
        } else {
            rightIndex = Math.max(stop, leftIndex);
        }
        invalidate();
    }
}
