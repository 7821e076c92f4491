// Replacement for the zyyoona7 WheelView 1.x, written for this project: a vertical wheel of items drawn as
// text; dragging moves it, releasing snaps to the nearest item and reports it.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1, SCROLL_STATE_SCROLLING = 2;
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<T> data = new ArrayList<>();
    private int selected, centerItem;
    private float offsetY, lastY, lineSpacing;
    private int normalColor = Color.DKGRAY, selectedColor = Color.BLACK, dividerColor = Color.BLACK;
    private boolean showDivider;
    private float dividerHeight = 1;
    private OnWheelChangedListener listener;

    public interface OnWheelChangedListener {
        void onWheelScroll(int scrollOffsetY);

        void onWheelItemChanged(int oldPosition, int newPosition);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (selected >= this.data.size()) selected = Math.max(0, this.data.size() - 1);
        centerItem = selected;
        offsetY = selected * itemHeight();
        requestLayout();
        invalidate();
    }

    public List<T> getData() {
        return data;
    }

    public T getItemData(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public T getSelectedItemData() {
        return getItemData(selected);
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    /** Jumps to the position and reports it as selected. */
    public void setSelectedItemPosition(int position) {
        if (position < 0 || position >= data.size()) return;
        int old = selected;
        selected = centerItem = position;
        offsetY = position * itemHeight();
        invalidate();
        if (listener != null && old != position) {
            listener.onWheelItemChanged(old, position);
            listener.onWheelSelected(position);
        }
    }

    public void setTextSize(float size, boolean isSp) {
        paint.setTextSize(isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size);
        offsetY = selected * itemHeight();
        requestLayout();
    }

    public void setLineSpacing(float px) {
        lineSpacing = px;
        offsetY = selected * itemHeight();
        requestLayout();
    }

    public void setNormalItemTextColor(int color) {
        normalColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerHeight(float px) {
        dividerHeight = px;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return Math.max(1f, fm.descent - fm.ascent + lineSpacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float w = 0;
        for (T t : data) w = Math.max(w, paint.measureText(String.valueOf(t)));
        int width = (int) w + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight(), cy = getHeight() / 2f, cx = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < data.size(); i++) {
            float y = cy + i * ih - offsetY;
            if (y < -ih || y > getHeight() + ih) continue;
            paint.setColor(i == centerItem ? selectedColor : normalColor);
            canvas.drawText(String.valueOf(data.get(i)), cx, y + baseline, paint);
        }
        if (showDivider) {
            paint.setColor(dividerColor);
            canvas.drawRect(0, cy - ih / 2, getWidth(), cy - ih / 2 + dividerHeight, paint);
            canvas.drawRect(0, cy + ih / 2 - dividerHeight, getWidth(), cy + ih / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onWheelScrollStateChanged(SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetY = Math.max(0, Math.min((data.size() - 1) * itemHeight(), offsetY + lastY - event.getY()));
                lastY = event.getY();
                int item = Math.round(offsetY / itemHeight());
                if (listener != null) listener.onWheelScroll((int) offsetY);
                if (item != centerItem) {
                    if (listener != null) listener.onWheelItemChanged(centerItem, item);
                    centerItem = item;
                }
                invalidate();
                return true;
            // Releasing snaps straight to the nearest item, with no fling, and
            // SCROLL_STATE_SCROLLING is never reported here. The zyyoona7 WheelView is unlike
            // this: after a fast release it keeps scrolling with the release velocity before it
            // settles and reports the selection.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = centerItem = Math.round(offsetY / itemHeight());
                offsetY = selected * itemHeight();
                invalidate();
                if (listener != null) {
                    listener.onWheelSelected(selected);
                    listener.onWheelScrollStateChanged(SCROLL_STATE_IDLE);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
