/*
 * Reads the display width in pixels from the resources of the given context.
 */
package com.cydevex.estates.util;

import android.content.Context;

/**
 * 屏幕参数
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
