/*
 * Reserves height px below every child through getItemOffsets, and onDraw paints a black rectangle
 * at 0x33 alpha into that gap before the rows themselves are drawn. The rectangle spans the list
 * width minus padding and inset.
 */
package com.cydevex.estates.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin half-transparent divider under every row of a vertical list: height px high, inset px at the
 * left and right.
 */
public class AlphaDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final int inset;
    private final Paint paint = new Paint();

    public AlphaDividerItemDecoration(int height, int inset) {
        this.height = height;
        this.inset = inset;
        paint.setColor(0x33000000);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, the last one included.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + inset;
        int right = parent.getWidth() - parent.getPaddingRight() - inset;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The divider starts below the child's bottom margin, so it fills exactly the offset
            // reserved above.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
