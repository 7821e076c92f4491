// Replacement for RxEasyHttp's request base, written for this project: runs an OkHttp call with retries and
// hands the outcome to the callback on the main thread; the returned Disposable cancels the call.
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected int retryCount = -1;

    BaseRequest(String url) {
        this.url = url;
    }

    public R cacheKey(String key) {
        cacheKey = key;
        return (R) this;
    }

    public R cacheMode(CacheMode mode) {
        cacheMode = mode;
        return (R) this;
    }

    /** This request's retry count, in place of EasyHttp's. */
    public R retryCount(int count) {
        retryCount = count;
        return (R) this;
    }

    /** Cancels the running OkHttp call; once disposed nothing more reaches the callback. */
    static final class CallDisposable implements Disposable {
        volatile Call call;
        volatile boolean disposed;

        @Override
        public void dispose() {
            disposed = true;
            Call c = call;
            if (c != null) c.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    interface Handler {
        void handle(Response response, CallDisposable d) throws Exception;
    }

    /** Sends the request (retrying I/O failures up to its own or else EasyHttp's retry count); errors go to cb.onError on the main thread. */
    CallDisposable enqueue(Request request, CallBack<?> cb, Handler handler) {
        CallDisposable d = new CallDisposable();
        EasyHttp.runOnMain(() -> {
            if (!d.disposed) cb.onStart();
        });
        send(request, cb, handler, d, retryCount >= 0 ? retryCount : EasyHttp.getRetryCount());
        return d;
    }

    private static void send(Request request, CallBack<?> cb, Handler handler, CallDisposable d, int retriesLeft) {
        if (d.disposed) return;
        Call call = EasyHttp.getOkHttpClient().newCall(request);
        d.call = call;
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!d.disposed && retriesLeft > 0) send(request, cb, handler, d, retriesLeft - 1);
                else fail(cb, d, new ApiException(e, ApiException.NETWORD_ERROR));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        fail(cb, d, new ApiException("HTTP " + r.code() + " " + r.message(), ApiException.HTTP_ERROR));
                        return;
                    }
                    handler.handle(r, d);
                } catch (Exception e) {
                    fail(cb, d, e instanceof ApiException ? (ApiException) e : new ApiException(e, ApiException.PARSE_ERROR));
                }
            }
        });
    }

    static void fail(CallBack<?> cb, CallDisposable d, ApiException e) {
        EasyHttp.runOnMain(() -> {
            if (!d.disposed) cb.onError(e);
        });
    }

    static <T> void succeed(CallBack<T> cb, CallDisposable d, Object result) {
        EasyHttp.runOnMain(() -> {
            if (d.disposed) return;
            cb.onSuccess((T) result);
            cb.onCompleted();
        });
    }

    /** Turns the body into the callback's type. */
    static Object convert(Type type, String body) {
        if (type == String.class || type == Object.class) return body;
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == CacheResult.class) {
            return new CacheResult<>(false, convert(((ParameterizedType) type).getActualTypeArguments()[0], body));
        }
        return new Gson().fromJson(body, type);
    }
}
