package com.cydevex.estates.widget.dwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that pages up and down: pages are stacked vertically and vertical swipes turn them.
 */
public class VerticalPager extends ViewPager {

    public VerticalPager(Context context) {
        this(context, null);
    }

    public VerticalPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Undo the horizontal slide and move the page vertically instead.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /** The pager works on horizontal moves: swap the axes of the touch. */
    private MotionEvent swapXY(MotionEvent ev) {
        float w = getWidth(), h = getHeight();
        if (w > 0 && h > 0) {
            ev.setLocation(ev.getY() / h * w, ev.getX() / w * h);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
