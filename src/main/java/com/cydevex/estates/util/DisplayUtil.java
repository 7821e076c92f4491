/*
 * Reads screen size and density from the application context's display metrics on every call.
 */
package com.cydevex.estates.util;

import android.util.DisplayMetrics;

import com.cydevex.estates.MyApplication;

/**
 * 屏幕尺寸与 dp 换算，取自应用的显示参数。
 */
public class DisplayUtil {

    private static DisplayMetrics getMetrics() {
        return MyApplication.getContext().getResources().getDisplayMetrics();
    }

    /** 屏幕宽（像素） */
    public static int getScreenWidth() {
        return getMetrics().widthPixels;
    }

    /** 屏幕高（像素） */
    public static int getScreenHeight() {
        return getMetrics().heightPixels;
    }

    public static int dip2px(float dpValue) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * getMetrics().density + 0.5f);
    }
}
