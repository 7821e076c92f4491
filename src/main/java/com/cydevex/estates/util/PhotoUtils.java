/*
 * Stores the application context of the given context rather than the context itself, so an
 * activity passed in is not retained.
 */
package com.cydevex.estates.util;

import android.content.Context;

/**
 * 图片处理，持有应用级 Context（可在后台线程中建立）。
 */
public class PhotoUtils {

    private final Context mContext;

    public PhotoUtils(Context context) {
        this.mContext = context.getApplicationContext();
    }
}
