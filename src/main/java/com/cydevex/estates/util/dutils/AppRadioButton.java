package com.cydevex.estates.util.dutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Bottom tab button that can show a small red dot at the top right of its icon (unread messages).
 */
public class AppRadioButton extends AppCompatRadioButton {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showSmallDot;

    public AppRadioButton(Context context) {
        this(context, null);
    }

    public AppRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.RED);
    }

    public void setShowSmallDot(boolean showSmallDot) {
        this.showSmallDot = showSmallDot;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showSmallDot) return;
        float radius = 4 * getResources().getDisplayMetrics().density;
        Drawable top = getCompoundDrawables()[1];
        float cx, cy;
        if (top != null) {
            // Just outside the top right corner of the icon, which is centred horizontally.
            cx = getWidth() / 2f + top.getBounds().width() / 2f;
            cy = getPaddingTop() + radius;
        } else {
            cx = getWidth() - getPaddingRight() - radius;
            cy = getPaddingTop() + radius;
        }
        canvas.drawCircle(cx, cy, radius, dotPaint);
    }
}
