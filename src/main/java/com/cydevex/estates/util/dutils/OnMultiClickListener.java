/*
 * Drops clicks that arrive under 400 ms after the last accepted one and passes the rest to
 * onMultiClick; because the timestamp is static, this gap is shared across every listener
 * instance.
 */
package com.cydevex.estates.util.dutils;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {

    // 所有实例共用的上次点击时间
    private static long lastClickTime;
    // 两次点击的最短间隔（毫秒）
    private static final int MIN_CLICK_DELAY_TIME = 400;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);

}
