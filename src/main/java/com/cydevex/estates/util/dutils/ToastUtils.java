/*
 * Shows toast messages through one shared Toast that is built on the first call and reused
 * afterwards, with each later call replacing its text and duration before showing it again. Every
 * show method first checks a static switch and does nothing when it is false. The shared toast
 * keeps the context of whichever call created it, because later calls only update the existing
 * instance.
 */
package com.cydevex.estates.util.dutils;

import android.content.Context;
import android.widget.Toast;

import com.cydevex.estates.MyApplication;

public class ToastUtils {
    // 是否显示Toast
    private static boolean isShow = true;
    /**
     * Created lazily by the first show call of any overload and kept for the whole process, so all
     * overloads update the same toast.
     */
    private static Toast toast = null;

    /**
     * Throwing here stops reflective instantiation as well, so the class can only be used through
     * its static methods.
     */
    private ToastUtils() {
        // cannot be instantiated
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 显示Toast。
     *
     * @param message
     */
    public static void showShort(CharSequence message) {
        // Returns early until the application context exists, because this overload builds the
        // toast from that context.
        if (MyApplication.getContext() == null) return;
        if (isShow) {
            if (toast == null) {
                toast = Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT);
            } else {
                toast.setText(message);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    /**
     * 显示Toast。
     *
     * @param message
     */
    public static void showShort(Context context, CharSequence message) {
        // The toast is built from the passed context, but nothing is shown while the application
        // context is still null.
        if (MyApplication.getContext() == null) return;
        if (isShow) {
            if (toast == null) {
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            } else {
                toast.setText(message);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    /**
     * 显示Toast。
     *
     * @param resId
     */
    public static void showShort(Context context, int resId) {
        if (isShow) {
            if (toast == null) {
                // The resId overloads take a string resource id; on the reused toast, setText(int)
                // resolves it through the toast's own context.
                toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            } else {
                toast.setText(resId);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    /**
     * 显示Toast。
     *
     * @param message
     */
    public static void showLong(Context context, CharSequence message) {
        if (isShow) {
            if (toast == null) {
                toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            } else {
                toast.setText(message);
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.show();
        }
    }

    /**
     * 显示Toast。
     *
     * @param resId
     */
    public static void showLong(Context context, int resId) {
        if (isShow) {
            if (toast == null) {
                toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
            } else {
                toast.setText(resId);
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.show();
        }
    }

    /**
     * 显示Toast。
     *
     * @param message
     * @param duration
     */
    public static void show(Context context, CharSequence message, int duration) {
        // The duration goes straight to the toast, so it should be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        if (isShow) {
            if (toast == null) {
                toast = Toast.makeText(context, message, duration);
            } else {
                toast.setText(message);
                toast.setDuration(duration);
            }
            toast.show();
        }
    }

    /**
     * 显示Toast。
     *
     * @param resId
     * @param duration
     */
    public static void show(Context context, int resId, int duration) {
        if (isShow) {
            if (toast == null) {
                toast = Toast.makeText(context, resId, duration);
            } else {
                toast.setText(resId);
                toast.setDuration(duration);
            }
            toast.show();
        }
    }
}
