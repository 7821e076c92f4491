/*
 * Converts dp to pixels using the application display density, rounding to the nearest pixel.
 */
package com.cydevex.estates.util.dutils;

import com.cydevex.estates.MyApplication;

public class UIUtils {
    public static int dp2px(float dpValue) {
        final float scale = MyApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
