/*
 * Popup that the chart shows when a point is tapped, inflated from layout_dialog_menu_item around
 * the text view text_msg. refreshContent fills it with the point's month and whole-dollar price
 * and picks its alignment and animation, and getOffset places it. Both choose by the row position
 * given at construction: the first row, the last row, or any other.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.cydevex.estates.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * 自定义点击一个item 提示信息
 */
class MyMarkerView extends MarkerView {
    private Context mContext = null;
    private TextView text_msg;
    private int allCount = 0;
    private int position = 0;
    private int pointPosition = 0;

    public MyMarkerView(Context context, int position, int allCount) {
        super(context, R.layout.layout_dialog_menu_item);
        this.mContext = context;
        this.position = position;
        this.allCount = allCount;
        // text_msg must exist in that layout, since refreshContent uses it without a null check.
        text_msg = (TextView) findViewById(R.id.text_msg);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // With a single row, position 0 takes this first branch, so the last-row case is never
        // reached.
        if (position == 0) {
            text_msg.setGravity(Gravity.RIGHT);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
            text_msg.setAnimation(animation);
        } else if (position == allCount - 1) {
            text_msg.setGravity(Gravity.LEFT);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_round_rotate);
            text_msg.setAnimation(animation);
        } else {
            text_msg.setGravity(Gravity.CENTER);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
            text_msg.setAnimation(animation);
        }

        text_msg.setBackgroundColor(mContext.getResources().getColor(R.color.color_default));
        text_msg.setTextColor(Color.WHITE);
        // The price is cast to int, which drops any fraction: a y of 1234.9 shows as "$1234" below
        // the month.
        text_msg.setText(e.getTitle() + "\n$" + (int) e.getY());

        // Called last so that MarkerView measures and lays out the view with the new text before
        // drawing it.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Offsets are relative to the tapped point. For a 200x80 marker they are (-140,-90) in the
        // first row, (-60,-90) in the last row and (-100,-70) otherwise. The first and last rows
        // thus sit 40 px to the left or right, 10 px above the point, while other rows extend 10
        // px below it.
        if (position == 0) {
            return new MPPointF(-(getWidth() / 2) - 40, -getHeight() - 10);
        } else if (position == allCount - 1) {
            return new MPPointF(-(getWidth() / 2) + 40, -getHeight() - 10);
        } else {
            return new MPPointF(-(getWidth() / 2), -getHeight() + 10);
        }
    }
}
