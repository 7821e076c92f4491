// Replacement for RxEasyHttp's PostRequest, written for this project: form fields, files (multipart, with
// upload progress) or a raw RequestBody, posted with OkHttp.
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.callback.CallBack;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest extends BaseRequest<PostRequest> {
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, List<FileItem>> files = new LinkedHashMap<>();
    private RequestBody requestBody;

    private static final class FileItem {
        final File file;
        final UIProgressResponseCallBack progress;

        FileItem(File file, UIProgressResponseCallBack progress) {
            this.file = file;
            this.progress = progress;
        }
    }

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostRequest params(String key, File file, UIProgressResponseCallBack callBack) {
        List<FileItem> list = files.get(key);
        if (list == null) files.put(key, list = new ArrayList<>());
        list.add(new FileItem(file, callBack));
        return this;
    }

    public PostRequest addFileParams(String key, List<File> fileList, UIProgressResponseCallBack callBack) {
        for (File f : fileList) params(key, f, callBack);
        return this;
    }

    public PostRequest requestBody(RequestBody body) {
        requestBody = body;
        return this;
    }

    private RequestBody body() {
        if (requestBody != null) return requestBody;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            return form.build();
        }
        MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) mb.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
        for (Map.Entry<String, List<FileItem>> e : files.entrySet()) {
            for (FileItem item : e.getValue()) {
                String mime = URLConnection.guessContentTypeFromName(item.file.getName());
                RequestBody fb = RequestBody.create(MediaType.parse(mime == null ? "application/octet-stream" : mime), item.file);
                mb.addFormDataPart(e.getKey(), item.file.getName(), item.progress == null ? fb : new ProgressBody(fb, item.progress));
            }
        }
        return mb.build();
    }

    /**
     * Ignores cacheMode and cacheKey and always goes to the network, unlike RxEasyHttp, which can
     * answer from its cache according to them.
     */
    public <T> Disposable execute(CallBack<T> callBack) {
        Request request;
        try {
            request = new Request.Builder().url(EasyHttp.resolveUrl(url)).post(body()).build();
        } catch (RuntimeException e) {
            CallDisposable d = new CallDisposable();
            fail(callBack, d, new com.zhouyou.http.exception.ApiException(e, com.zhouyou.http.exception.ApiException.UNKNOWN));
            return d;
        }
        final java.lang.reflect.Type type = callBack.getType();
        return enqueue(request, callBack, (response, d) ->
                succeed(callBack, d, convert(type, response.body() == null ? "" : response.body().string())));
    }

    /** Counts the bytes written and reports them to the upload progress callback. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final UIProgressResponseCallBack progress;

        ProgressBody(RequestBody delegate, UIProgressResponseCallBack progress) {
            this.delegate = delegate;
            this.progress = progress;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    if (total != 0) progress.onResponseProgress(written, total, written == total);
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
