/*
 * Wraps android.util.Log so that every call is dropped while the public isDebug flag is false; i
 * and e share one fixed tag.
 */
package com.cydevex.estates.utils;

import android.util.Log;

/**
 * 列表、搜索与网络层的调试日志。
 */
public class LogUtils {

    public static boolean isDebug = true;
    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        if (isDebug) Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, String.valueOf(msg));
    }
}
