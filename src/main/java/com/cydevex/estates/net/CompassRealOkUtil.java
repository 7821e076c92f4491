/*
 * Builds POST requests and sends them asynchronously on one shared OkHttpClient. Each public
 * method builds the URL and body, then hands both to post, which enqueues the call and returns it
 * so the caller can cancel that call alone. The JSON and form variants append lang and currency
 * read from PreferenceManager, while doPostJson2 appends a parameter string from BaseRequest.
 */
package com.cydevex.estates.net;

import com.cydevex.estates.request.BaseRequest;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 直接用 OkHttp 发的 POST（BASE_URL_DEVELOP 与 api url 上的接口）。所有请求共用一个客户端，
 * 页面离开时用 cancelAll 取消；回调在 OkHttp 的后台线程。
 * url 不合法（如没有主机）时在调用处同步抛出 IllegalArgumentException。
 */
public class CompassRealOkUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The field is public and non-final, so assigning another client here changes the one used by
     * every later post and by getInstance. Calls already made keep the old client.
     */
    public static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    public static OkHttpClient getInstance() {
        return okHttpClient;
    }

    /** 取消该客户端上排队中和进行中的全部请求 */
    public static void cancelAll(OkHttpClient client) {
        // The dispatcher's cancelAll also ends synchronous calls running on this client, such as
        // SealAction's. Each cancelled async call reports to its callback's onFailure.
        client.dispatcher().cancelAll();
    }

    /** JSON 请求，附带当前语言与币种 */
    public static Call doPostJson(String url, String json, Callback callback) {
        PreferenceManager pm = PreferenceManager.getInstance();
        return doPostJson(url, json, pm.getAppLanguage(), pm.getCurrentCurrency(), callback);
    }

    /** JSON 请求，按指定的语言与币种返回（如推送里带的） */
    public static Call doPostJson(String url, String json, String lang, String currency, Callback callback) {
        return post(url + (url.contains("?") ? "&" : "?") + "lang=" + lang + "&currency=" + currency,
                RequestBody.create(JSON, json), callback);
    }

    /**
     * JSON 请求，附带完整的公共参数（含屏幕宽高 pw/ph），地图找房按屏幕范围取点时用。
     */
    public static Call doPostJson2(String url, String json, Callback callback) {
        BaseRequest base = BaseRequest.getInstance();
        return post(url + (url.contains("?") ? base.getBaseUrl2() : base.getBaseUrl()), RequestBody.create(JSON, json), callback);
    }

    /** 表单请求（需要加密时 map 只有 req 与 checkCode），附带当前语言与币种；null 值不发送 */
    public static Call doPostMap(String url, Map<String, Object> params, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Null values are skipped; others go through String.valueOf, so an Integer 5 is sent
            // as "5".
            if (entry.getValue() != null) {
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        PreferenceManager pm = PreferenceManager.getInstance();
        return post(url + (url.contains("?") ? "&" : "?") + "lang=" + pm.getAppLanguage() + "&currency=" + pm.getCurrentCurrency(),
                builder.build(), callback);
    }

    private static Call post(String url, RequestBody body, Callback callback) {
        LogUtil.i("CompassRealOkUtil", "post " + url);
        Call call = okHttpClient.newCall(new Request.Builder().url(url).post(body).build());
        call.enqueue(callback);
        return call;
    }
}
