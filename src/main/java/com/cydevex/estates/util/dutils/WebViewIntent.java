/*
 * Builds web page URLs and opens them in WebViewActivity with a "type" label extra and sometimes
 * title, content or image extras. Most methods append the shared request parameters from
 * MyEasyRequest and then the token fragment from getTokenParams, and log the result with the token
 * removed by withoutToken. Base URLs come from the caller, from the wap url in the parsed
 * AppConfig JSON, or from PreferenceManager's wap api url. intentUrlHavaConfig and
 * intentUrlNoTokenAndTile pass the URL through unchanged. No Intent flags are added, so the
 * context passed in must be able to start an activity.
 */
package com.cydevex.estates.util.dutils;

import android.content.Context;
import android.content.Intent;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.view.ui.WebViewActivity;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 类描述：H5页面调取
 */

public class WebViewIntent {


    /**
     * Returns "" when no token is stored. Otherwise it returns "&token=" plus the token
     * URL-encoded as UTF-8; for example, "a b+c" becomes "&token=a+b%2Bc". The leading "&" means
     * the fragment must follow existing query parameters.
     */
    public static String getTokenParams() {
        String tokenParams = "";
        String userToken = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        if (!userToken.equals("")) {
            try {
                String encode = URLEncoder.encode(userToken, "utf-8");
                tokenParams = "&token=" + encode;
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected to run; if it did, the token would simply be left out.
                e.printStackTrace();
            }
        }
        return tokenParams;
    }

    // 日志中隐去 token
    private static String withoutToken(String httpUrl) {
        // Rebuilds the same fragment and removes it by exact text match. This works because each
        // caller appended exactly this string, and it skips the replacement when there is no
        // token.
        String tokenParams = getTokenParams();
        return tokenParams.isEmpty() ? httpUrl : httpUrl.replace(tokenParams, "");
    }

    /**
     * new 楼盘资讯详情
     */
    public static void intentNewDetail(Context context, String id) {
        String appConfig = AppConfig.getInstance().getAppConfig();
        // Parses the stored app config JSON on each call; the base URL is the wap url from its
        // data section.
        AppConfigGson appConfigGson = new Gson().fromJson(appConfig, AppConfigGson.class);
        String httpUrl = appConfigGson.getData().getWap_url() + "newsInfo/" + id + MyEasyRequest.configParams()+ getTokenParams();
        LogUtil.i("httpUrl------" + withoutToken(httpUrl));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", "\u8d44\u8baf\u8be6\u60c5");
        intent.putExtra("url", httpUrl);
        context.startActivity(intent);
    }

    /**
     * new 楼盘资讯详情1
     */
    public static void intentNewDetail1(Context context, String id) {
        String httpUrl = MyEasyRequest.configParams()+ getTokenParams();
        // The page path below already carries "?id=", so every "?" in the parameter string becomes
        // "&". For example, "?a=1&token=t" becomes "&a=1&token=t". The encoded token cannot
        // contain "?", because URLEncoder escapes it.
        httpUrl = httpUrl.replace("?", "&");
        httpUrl = PreferenceManager.getInstance().getWapApiUrl() + "news/news_detail.html?id=" + id + httpUrl;
        LogUtil.i("httpUrl------" + withoutToken(httpUrl));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", "\u7f51\u9875\u8be6\u60c5");
        intent.putExtra("url", httpUrl);
        context.startActivity(intent);
    }

    /**
     * new 楼盘资讯详情7
     */
    public static void intentNewDetail7(Context context, String id) {
        String httpUrl = MyEasyRequest.configParams()+ getTokenParams();
        httpUrl = httpUrl.replace("?", "&");
        httpUrl = PreferenceManager.getInstance().getWapApiUrl() + "wikipedia/wiki_detail.html?id=" + id + httpUrl;
        LogUtil.i("httpUrl------" + withoutToken(httpUrl));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", "\u7f51\u9875\u8be6\u60c5");
        intent.putExtra("url", httpUrl);
        context.startActivity(intent);
    }

    /**
     * new 楼盘资讯详情2
     */
    public static void intentNewDetail2(Context context, String id) {
        String appConfig = AppConfig.getInstance().getAppConfig();
        AppConfigGson appConfigGson = new Gson().fromJson(appConfig, AppConfigGson.class);
        // Only the exact substring "?lang" is rewritten to "&lang"; any other "?" in the
        // parameters stays as it is.
        String httpUrl = PreferenceManager.getInstance().getWapApiUrl() + BaseService.BASE_URL_NEW_NEWS_DETAIL + id + MyEasyRequest.configParams().replace("?lang", "&lang")+ getTokenParams();
        LogUtil.i("httpUrl------" + withoutToken(httpUrl));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", "\u8d44\u8baf\u8be6\u60c5");
        intent.putExtra("url", httpUrl);
        context.startActivity(intent);
    }

    /**
     * 跳转 H5
     */
    public static void intentUrl(Context context, String httpUrl) {
        // Parameters are appended directly to the caller's URL, with no check for an existing "?".
        httpUrl = httpUrl + MyEasyRequest.configParams()+ getTokenParams();
        LogUtil.i("httpUrl==" + withoutToken(httpUrl));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", "\u7f51\u9875\u8be6\u60c5");
        intent.putExtra("url", httpUrl);
        context.startActivity(intent);
    }

    /**
     * 跳转 H5 资讯详情
     */
    public static void intentUrlD(Context context, String httpUrl) {
        httpUrl = httpUrl + MyEasyRequest.configParams()+ getTokenParams();
        LogUtil.i("httpUrl==" + withoutToken(httpUrl));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", "\u8d44\u8baf\u8be6\u60c5");
        intent.putExtra("url", httpUrl);
        context.startActivity(intent);
    }

    /**
     * 跳转 H5 楼盘解读
     */
    public static void intentReadUrl(Context context, String httpUrl, String title, String description, String image) {
        httpUrl = httpUrl + MyEasyRequest.configParams()+ getTokenParams();
        LogUtil.i("httpUrl==" + withoutToken(httpUrl));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", "\u697c\u76d8\u89e3\u8bfb");
        intent.putExtra("url", httpUrl);
        intent.putExtra("title", title);
        intent.putExtra("content", description);
        intent.putExtra("image", image);
        context.startActivity(intent);
    }

    /**
     * 跳转 H5
     */
    public static void intentUrl2(Context context, String httpUrl) {
        // configParams is used for URLs without a query and configParams2 for URLs that already
        // have one.
        if (!httpUrl.contains("?")) {//某些h5页面的链接未?拼接公用参数以"&"格式化入参，为了兼容，单独判断
            httpUrl = httpUrl + MyEasyRequest.configParams()+ getTokenParams();
        } else {
            httpUrl = httpUrl + MyEasyRequest.configParams2()+ getTokenParams();
        }
        LogUtil.i("httpUrl==" + withoutToken(httpUrl));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", "\u7f51\u9875\u8be6\u60c5");
        intent.putExtra("url", httpUrl);
        context.startActivity(intent);
    }

    /**
     * 跳转 H5 房产百科详情
     */
    public static void intentUrl2Encyclopedia(Context context, String httpUrl) {
        if (!httpUrl.contains("?")) {//某些h5页面的链接未?拼接公用参数以"&"格式化入参，为了兼容，单独判断
            httpUrl = httpUrl + MyEasyRequest.configParams()+ getTokenParams();
        } else {
            httpUrl = httpUrl + MyEasyRequest.configParams2()+ getTokenParams();
        }
        LogUtil.i("httpUrl==" + withoutToken(httpUrl));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", "\u623f\u4ea7\u767e\u79d1\u8be6\u60c5");
        intent.putExtra("url", httpUrl);
        context.startActivity(intent);
    }

    /**
     * 跳转 H5 资讯详情
     */
    public static void intentUrl2News(Context context, String httpUrl) {
        if (!httpUrl.contains("?")) {//某些h5页面的链接未?拼接公用参数以"&"格式化入参，为了兼容，单独判断
            httpUrl = httpUrl + MyEasyRequest.configParams()+ getTokenParams();
        } else {
            httpUrl = httpUrl + MyEasyRequest.configParams2()+ getTokenParams();
        }
        LogUtil.i("httpUrl==" + withoutToken(httpUrl));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", "\u8d44\u8baf\u8be6\u60c5");
        intent.putExtra("url", httpUrl);
        context.startActivity(intent);
    }

    /**
     * 跳转 H5 楼盘介绍
     */
    public static void intentUrlHavaConfig(Context context, String httpUrl, String title, String description) {
        // Logs and forwards the URL without shared parameters or token, and puts the title under
        // both "title" and "default".
        LogUtil.i("httpUrl==" + httpUrl);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", "\u697c\u76d8\u4ecb\u7ecd");
        intent.putExtra("url", httpUrl);
        intent.putExtra("title", title);
        intent.putExtra("default", title);
        context.startActivity(intent);
    }

    /**
     * 跳转 H5
     */
    public static void intentUrl(Context context, String httpUrl, String title) {
        httpUrl = httpUrl + MyEasyRequest.configParams()+ getTokenParams();
        LogUtil.i("httpUrl==" + withoutToken(httpUrl));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", "\u7f51\u9875\u8be6\u60c5");
        intent.putExtra("url", httpUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 跳转 H5，不拼接公用参数与 token
     */
    public static void intentUrlNoTokenAndTile(Context context, String httpUrl, String title) {
        // Nothing is appended and nothing is logged, so the URL reaches the activity exactly as
        // passed.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", "\u7f51\u9875\u8be6\u60c5");
        intent.putExtra("url", httpUrl);

        intent.putExtra("title", title);

        context.startActivity(intent);
    }

    /**
     * 资讯详情，附带 "intent new task" 标记
     *
     * @param context
     * @param id
     */
    public static void intentNewD(Context context, String id) {
        String appConfig = AppConfig.getInstance().getAppConfig();
        AppConfigGson appConfigGson = new Gson().fromJson(appConfig, AppConfigGson.class);
        String httpUrl = appConfigGson.getData().getWap_url() + "newsInfo/" + id + MyEasyRequest.configParams()+ getTokenParams();
        LogUtil.i("httpUrl------" + withoutToken(httpUrl));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", httpUrl);
        intent.putExtra("type", "\u7f51\u9875\u8be6\u60c5");
        // A string extra whose key and value are the same text marks this launch for
        // WebViewActivity; it is not an Intent flag.
        intent.putExtra("intent new task", "intent new task");
        context.startActivity(intent);
    }

    /**
     * 跳转 H5，附带 "intent new task" 标记
     *
     * @param context
     * @param httpUrl
     */
    public static void intentNewTaskUrl(Context context, String httpUrl) {
        // Same URL building as intentUrl, plus the marker extra used by intentNewD.
        httpUrl = httpUrl + MyEasyRequest.configParams()+ getTokenParams();
        LogUtil.i("httpUrl==" + withoutToken(httpUrl));
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", httpUrl);
        intent.putExtra("type", "\u7f51\u9875\u8be6\u60c5");
        intent.putExtra("intent new task", "intent new task");
        context.startActivity(intent);
    }



}
