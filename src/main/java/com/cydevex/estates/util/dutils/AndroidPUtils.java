/*
 * Exposes the screen width in pixels, read from the display metrics of the given context's
 * resources.
 */
package com.cydevex.estates.util.dutils;

import android.content.Context;

/**
 * 屏幕相关的辅助方法
 */
public class AndroidPUtils {

    /** 屏幕宽度（像素） */
    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
