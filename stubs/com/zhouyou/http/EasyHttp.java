// Replacement for the RxEasyHttp library (com.zhouyou.http), written for this project: real HTTP over OkHttp 3,
// not the original library. Relative URLs are joined to the base URL; results arrive on the main thread.
package com.zhouyou.http;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();
    private static Handler mainHandler;
    private Application context;
    private OkHttpClient client;
    private String baseUrl;
    private int retryCount = 3;

    private EasyHttp() {
    }

    public static void init(Application app) {
        INSTANCE.context = app;
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public static Application getContext() {
        // Before init this returns null, whereas the library's getContext throws and asks for init
        // to be called first.
        return INSTANCE.context;
    }

    public EasyHttp setBaseUrl(String url) {
        baseUrl = url;
        return this;
    }

    public static String getBaseUrl() {
        return INSTANCE.baseUrl;
    }

    public EasyHttp setRetryCount(int count) {
        if (count < 0) throw new IllegalArgumentException("retry count must be >= 0");
        retryCount = count;
        return this;
    }

    public static int getRetryCount() {
        return INSTANCE.retryCount;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (INSTANCE.client == null) {
            // The client is built once with fixed 60 second timeouts, and nothing here can add
            // interceptors, cookies or a cache, as the library's setters allow.
            INSTANCE.client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
        }
        return INSTANCE.client;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    public static void cancelSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    /** A full http(s) URL is kept; anything else is joined to the base URL. */
    public static String resolveUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        String base = INSTANCE.baseUrl;
        if (base == null || base.isEmpty()) throw new IllegalStateException("EasyHttp base URL is not set");
        if (base.endsWith("/") && url.startsWith("/")) return base + url.substring(1);
        if (!base.endsWith("/") && !url.startsWith("/")) return base + "/" + url;
        return base + url;
    }

    public static synchronized void runOnMain(Runnable r) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(r);
    }
}
