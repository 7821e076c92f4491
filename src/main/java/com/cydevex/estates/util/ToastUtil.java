/*
 * Keeps one static Toast created from the application context; every later call swaps its text and
 * shows it again, whatever context is passed.
 */
package com.cydevex.estates.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时提示；连续调用时复用同一个 Toast，只替换文字。
 */
public class ToastUtil {

    private static Toast toast;

    public static void showToast(Context context, String text) {
        // A null context returns without showing anything, even when a toast already exists.
        if (context == null) return;
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public static void showToast(Context context, int resId) {
        if (context == null) return;
        showToast(context, context.getString(resId));
    }
}
