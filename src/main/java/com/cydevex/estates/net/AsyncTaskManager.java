/*
 * Lazily creates one shared instance on the first getInstance call.
 */
package com.cydevex.estates.net;

import android.content.Context;

/**
 * 后台任务管理，全局一个，持有应用级 Context。
 */
public class AsyncTaskManager {

    private static AsyncTaskManager instance;
    private final Context mContext;

    private AsyncTaskManager(Context context) {
        // Taking the application context means an Activity passed in is not kept alive by the
        // singleton.
        this.mContext = context.getApplicationContext();
    }

    /**
     * synchronized stops two threads from creating two instances; the Context argument is ignored
     * after the first call.
     */
    public static synchronized AsyncTaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new AsyncTaskManager(context);
        }
        return instance;
    }
}
