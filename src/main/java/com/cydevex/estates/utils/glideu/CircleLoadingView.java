/*
 * Indeterminate spinner with no animator: each draw takes the arc's start angle from the uptime
 * clock and then requests the next frame. The angle therefore depends on elapsed time, not on how
 * many frames have run.
 */
package com.cydevex.estates.utils.glideu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spinning arc shown over an image while it loads; it turns only while visible.
 */
public class CircleLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleLoadingView(Context context) {
        this(context, null);
    }

    public CircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 32dp; resolveSize lets an exact or smaller size from the parent win.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the round caps are not clipped at the edges; the square is
        // then centred in a view that is not square.
        float half = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight()) - 2 * half;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        // One turn per second.
        float start = (SystemClock.uptimeMillis() % 1000) * 0.36f;
        canvas.drawArc(oval, start, 270, false, paint);
        // Without this request no further frame is drawn, so once the view is not shown the loop
        // stops until something redraws it.
        if (isShown()) postInvalidateOnAnimation();
    }
}
