/*
 * Routes info and error logs through android.util.Log; the one-argument overloads delegate to the
 * two-argument ones, which hold the single isDebug check.
 */
package com.cydevex.estates.util;

import android.util.Log;

/**
 * 日志输出，统一使用 TAG；isDebug 为 false 时不输出。
 */
public class LogUtil {

    public static boolean isDebug = true;
    private static final String TAG = "estates";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }
}
