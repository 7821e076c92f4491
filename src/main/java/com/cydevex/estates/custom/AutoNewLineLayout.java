/*
 * onMeasure and onLayout run the same left-to-right walk over non-GONE children, wrapping when the
 * next child plus a 6dp gap would pass the usable width. onMeasure totals the size, and onLayout
 * places each child. Both stop opening lines once maxLines() is reached, which is how a subclass
 * folds the container. The two walks must wrap at the same points, or the measured height will not
 * match where children are placed.
 */
package com.cydevex.estates.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tag container: children are laid out left to right and wrap to a new line when the next one
 * does not fit, with a small gap between them.
 */
public class AutoNewLineLayout extends ViewGroup {
    protected final int horizontalSpace;
    protected final int verticalSpace;

    public AutoNewLineLayout(Context context) {
        this(context, null);
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpace = (int) (6 * density);
        verticalSpace = (int) (6 * density);
    }

    /** At most this many lines are shown; the base class shows them all. */
    protected int maxLines() {
        return Integer.MAX_VALUE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width, lines are unlimited in length, so every child lands on one
        // line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxWidth = bounded ? widthSize - getPaddingLeft() - getPaddingRight() : Integer.MAX_VALUE;
        int lineWidth = 0, lineHeight = 0, height = 0, usedWidth = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + horizontalSpace + w > maxWidth) {
                // Once the line limit is hit, the loop ends, so later children add neither width
                // nor height.
                if (lines >= maxLines()) break;
                height += lineHeight + verticalSpace;
                lines++;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? horizontalSpace : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last line's height is added once here, with no trailing vertical gap.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // An EXACTLY width is used as given; otherwise the width is the widest line plus padding,
        // capped at the offered size when bounded.
        int width = bounded && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? widthSize : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(), bounded ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, lines = 1;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Once full is set, every later child takes the collapse branch, even one narrow
            // enough to fit.
            if (full || (x > getPaddingLeft() && x + w > maxRight)) {
                if (full || lines >= maxLines()) {
                    // Children past the last shown line get no room.
                    full = true;
                    child.layout(0, 0, 0, 0);
                    continue;
                }
                lines++;
                x = getPaddingLeft();
                y += lineHeight + verticalSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            // x already includes the trailing gap, so the next overflow test x + w matches
            // lineWidth + gap + w in onMeasure.
            x += w + horizontalSpace;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
