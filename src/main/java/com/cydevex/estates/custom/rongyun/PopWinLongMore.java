/*
 * Builds a small popup menu with translation and copy items that share one click listener, on a
 * transparent background. showAsPullUp measures the content and shows it above the anchor view,
 * centred on it horizontally.
 */
package com.cydevex.estates.custom.rongyun;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydevex.estates.R;

public class PopWinLongMore extends PopupWindow {
    private View mainView;
    private TextView tv_copy,tv_translation;
    public PopWinLongMore(Context mContext, View.OnClickListener itemsOnClick) {
        super(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mainView = inflater.inflate(R.layout.popwin_longmore, null);

        tv_translation = (TextView) mainView.findViewById(R.id.tv_translation);
        tv_copy = (TextView) mainView.findViewById(R.id.tv_copy);

        // With a null listener the two items are shown but do nothing when tapped.
        if (itemsOnClick != null) {
            tv_translation.setOnClickListener(itemsOnClick);
            tv_copy.setOnClickListener(itemsOnClick);
        }

        this.setContentView(mainView);
        this.setBackgroundDrawable(new ColorDrawable(0));

    }

    public void showAsPullUp(View parent, int x, int y) {
        // The content is not laid out yet, so it is measured with UNSPECIFIED specs to get its
        // natural width.
        mainView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popHeight = mainView.getMeasuredHeight();    //获取菜单的高度
        int popWidth = mainView.getMeasuredWidth();      //获取菜单的宽度
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        super.setOutsideTouchable(true);
        // x is the anchor's screen left + half its width − half the popup width, which centres the
        // popup; y is a fixed 180 pixels above the anchor's top.
        super.showAtLocation(parent, Gravity.NO_GRAVITY,
                location[0] + parent.getWidth()/2- popWidth /2,
                location[1] - 180);
    }

}
