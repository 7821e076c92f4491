// Replacement for RxEasyHttp's DownloadRequest, written for this project: GETs the URL with OkHttp and streams
// it to savePath/saveName, reporting progress on the main thread.
package com.zhouyou.http.request;

import android.app.Application;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.disposables.Disposable;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class DownloadRequest extends BaseRequest<DownloadRequest> {
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String path) {
        savePath = path;
        return this;
    }

    public DownloadRequest saveName(String name) {
        saveName = name;
        return this;
    }

    private File target(String fullUrl) {
        String dir = savePath;
        if (dir == null) {
            Application app = EasyHttp.getContext();
            File d = app == null ? null : app.getExternalFilesDir("download");
            dir = (d != null ? d : new File(System.getProperty("java.io.tmpdir"))).getPath();
        }
        String name = saveName;
        if (name == null || name.isEmpty()) {
            String p = fullUrl.replaceAll("[?#].*$", "");
            name = p.substring(p.lastIndexOf('/') + 1);
            if (name.isEmpty()) name = "download_" + System.currentTimeMillis();
        }
        return new File(dir, name);
    }

    public <T> Disposable execute(DownloadProgressCallBack<T> callBack) {
        final Request request;
        final File file;
        try {
            String full = EasyHttp.resolveUrl(url);
            request = new Request.Builder().url(full).get().build();
            file = target(full);
        } catch (RuntimeException e) {
            CallDisposable d = new CallDisposable();
            fail(callBack, d, new ApiException(e, ApiException.UNKNOWN));
            return d;
        }
        return enqueue(request, (CallBack<?>) callBack, (response, d) -> {
            ResponseBody body = response.body();
            long total = body == null ? -1 : body.contentLength();
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) throw new ApiException("cannot create " + parent, ApiException.UNKNOWN);
            long read = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    if (d.disposed) return;
                    out.write(buf, 0, n);
                    read += n;
                    int percent = total > 0 ? (int) (read * 100 / total) : -1;
                    if (percent != lastPercent || total <= 0) {
                        lastPercent = percent;
                        final long r = read;
                        EasyHttp.runOnMain(() -> {
                            if (!d.disposed) callBack.update(r, total, false);
                        });
                    }
                }
            }
            final long done = read;
            EasyHttp.runOnMain(() -> {
                if (d.disposed) return;
                callBack.update(done, total > 0 ? total : done, true);
                callBack.onComplete(file.getAbsolutePath());
                callBack.onCompleted();
            });
        });
    }
}
