// Replacement for RxEasyHttp's UIProgressResponseCallBack, written for this project: upload progress on the main thread.
package com.zhouyou.http.body;

import com.zhouyou.http.EasyHttp;

public abstract class UIProgressResponseCallBack {
    public void onResponseProgress(final long bytesWritten, final long contentLength, final boolean done) {
        EasyHttp.runOnMain(() -> onUIResponseProgress(bytesWritten, contentLength, done));
    }

    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}
