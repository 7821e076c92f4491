/*
 * Builds and sends POST requests tied to an Activity, through a fluent builder: create, then the
 * add and show setters, then post or requestPost. A request either comes prebuilt as a PostRequest
 * and is sent as-is, or is a URL plus a bean that Gson turns into a JSON body. When the stored app
 * config asks for it, that body is Base64-encoded and sent with an MD5 check code. Both paths can
 * show a LoadingDialog whose cancel also cancels the request. Both read the reply's status through
 * DBaseGson and route it to an EasyCallBack method. The JSON path also reacts to a set of status
 * values by sending a logout request, clearing stored login data and opening LoginActivity.
 */
package com.cydevex.estates.easyhttp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.gson.DBaseGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.NetRequest;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.MD5Utils;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.view.LoginActivity;
import com.cydevex.estates.widget.dwidget.LoadingDialog;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * http请求
 */

public class MyEasyHttp {
    /**
     * Supplies the log tag, the dialog and toast context, and the context for the login Intent;
     * post returns null without sending when it is null.
     */
    private Activity activity;

    private String url;
    private Object obj;
    private PostRequest request;

    /**
     * Defaults: no dialog, no toast and logging on, until the show setters change them.
     */
    private boolean isDialog=false;
    private boolean isToast=false;
    private boolean isLog=true;

    /**
     * Cache settings shared by both request paths; set them before calling post, since they are
     * read when the request is executed.
     */
    private CacheMode cacheMode=CacheMode.NO_CACHE;
    /**
     * Stays null unless addCacheKey is called.
     */
    private String cacheKey;//缓存key：baseUrl+语言+key

    private MyEasyHttp(Activity activity) {
        this.activity=activity;
    }

    public static MyEasyHttp create(Activity activity){
        return new MyEasyHttp(activity);
    }


    public MyEasyHttp addRequest(PostRequest request){
        this.request=request;
        return this;
    }

    public MyEasyHttp showDialog(boolean isDialog){
        this.isDialog=isDialog;
        return this;
    }

    public MyEasyHttp showToast(boolean isToast){
        this.isToast=isToast;
        return this;
    }

    public MyEasyHttp showLog(boolean isLog){
        this.isLog=isLog;
        return this;
    }

    //添加接口地址
    public MyEasyHttp addUrl(String url){
        this.url=url;
        return this;
    }
    //添加参数，转换为json
    public MyEasyHttp addPostBean(Object obj){
        this.obj=obj;
        return this;
    }

    public MyEasyHttp addCacheMode(CacheMode cacheMode){
        this.cacheMode=cacheMode;
        return this;
    }

    public MyEasyHttp addCacheKey(String cacheKey){
        // Prefixes the key with the current base URL and app language, so the same key gives
        // separate cache entries per server and language; for example base B, language L and key K
        // store under "BLK". The parameter shadows the field, so the log line below prints only
        // the unprefixed key.
        this.cacheKey= EasyHttp.getBaseUrl()+PreferenceManager.getInstance().getAppLanguage()+cacheKey;
        LogUtils.i("cacheKey-----"+cacheKey);
        return this;
    }

    /**
     * When a URL and a bean are both set, the JSON path wins and any prebuilt request is ignored.
     * With neither set, it returns null and no callback is called.
     */
    public Disposable post(EasyCallBack callBack){
        if(activity==null)return null;
        if(obj!=null&&url!=null){
            return requestPost(activity,url,obj,isDialog,isToast,isLog, callBack);
        }else if(request!=null){
            return post(activity,request,isDialog,isToast,isLog,callBack);
        }else{
            return null;
        }
    }

    /**
     * Like post, but it only uses the URL-and-bean path and does not check activity first.
     */
    public Disposable requestPost(EasyCallBack callBack){
        if(obj!=null&&url!=null){
            return requestPost(activity,url,obj,isDialog,isToast,isLog,callBack);
        }else{
            return null;
        }
    }

    /**
     * Sends the prebuilt request as-is, with no encryption and no login-expiry handling. The
     * dialog is always created but shown only when isDialog is true.
     */
    private Disposable post(Activity activity, PostRequest params, boolean isDialog, final boolean isToast, final boolean isLog, final EasyCallBack callBack){
        final String TAG=activity.getClass().getSimpleName();
        if(isLog)LogUtil.i(TAG,"params:"+params);
        LoadingDialog dialog=new LoadingDialog(activity);
        if(isDialog)dialog.show();

        // setCancelListener is called after execute because it needs the Disposable that execute
        // returns.
        Disposable disposable = params.cacheKey(cacheKey).cacheMode(cacheMode)
                .execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (dialog != null) dialog.cancel();
                if (isLog) LogUtil.e(TAG, "paramsError:" + e.getMessage() + "---" + e.getCause());
                if (isToast) {
                    ToastUtils.showShort(activity, e.getMessage() + "--" + e.getCause());
                }
                callBack.onFail(e);
            }

            @Override
            public void onSuccess(String s) {
                if (dialog != null) dialog.cancel();
                if (isLog) LogUtil.i(TAG, "paramsSuccess:" + s);
                try {

                    // An empty body makes Gson return null, so getStatus throws. That lands in the
                    // catch below and is reported through onExceptionError, as malformed JSON is.
                    DBaseGson gson = new Gson().fromJson(s, DBaseGson.class);
                    // Only BaseService.SUCCESS counts as success here; the JSON path also accepts
                    // API_SUCCESS.
                    if (gson.getStatus() == BaseService.SUCCESS ) {
                        callBack.onSuccess(s);
                    } else {
                        if (isToast) {
                            ToastUtils.showShort(activity, gson.getMsg());
                        }
                        callBack.noDataSuccess(s);
                    }
                } catch (Exception e) {
                    if (isLog)
                        LogUtil.e(TAG, "paramsError:" + e.getMessage() + "----" + e.getCause());
                    if (isToast) {
                        ToastUtils.showShort(activity, e.getMessage() + "----" + e.getCause());
                    }
                    callBack.onExceptionError(e);
                }
            }
        });
        //dialog取消时取消请求
        setCancelListener(dialog,disposable);

        return disposable;
    }

    /**
     * Serializes the bean with Gson twice, once for the log and once for the body, and hands it to
     * the three-argument requestPost. That overload decides on encryption and returns null when no
     * app config is stored.
     */
    private Disposable requestPost(Activity activity, final String url, Object params, boolean isDialog, final boolean isToast, final boolean isLog, final EasyCallBack callBack) {
        final String TAG = activity.getClass().getSimpleName();
        Log.i("----", "url:" + url);
        final LoadingDialog dialog = new LoadingDialog(activity);
        if (isDialog) dialog.show();

        final Gson gson = new Gson();
        if(isLog) LogUtil.i(TAG,"paramsJson:"+gson.toJson(params));

        Disposable disposable =requestPost(url, gson.toJson(params), new SimpleCallBack<CacheResult<String>>() {

            // Network and API errors skip the parsing below and go straight to onFail.
            @Override public void onError(ApiException e) {
                if(dialog!=null)dialog.cancel();
                if(isLog) LogUtil.e(TAG,"paramsJsonError:"+e.getMessage()+"---"+e.getCause());
                if (isToast){
                    ToastUtils.showShort(activity,e.getMessage()+"--"+e.getCause());
                }
                callBack.onFail(e);
            }

            @Override public void onSuccess(CacheResult<String> cacheResult) {
                if(dialog!=null)dialog.cancel();
                // The same handling runs whether the data came from the cache or the network;
                // isFromCache only changes the log text.
                String bean=cacheResult.data;
                if (isLog) {
                    if (cacheResult.isFromCache) {
                        LogUtil.i(TAG, "paramsJsonSuccess缓存:" + bean);
                    } else {
                        LogUtil.i(TAG, "paramsJsonSuccess网络:" + bean);
                    }
                }
                try {
                    DBaseGson baseGson = gson.fromJson(bean, DBaseGson.class);
                    // Either success constant passes the whole raw body to onSuccess; the caller
                    // parses it again into its own type.
                    if(baseGson.getStatus()==BaseService.SUCCESS|| baseGson.getStatus()==BaseService.API_SUCCESS){
                        callBack.onSuccess(bean);
                    }else if(baseGson.getStatus()==103||baseGson.getStatus()==104|| baseGson.getStatus()==105||
                            baseGson.getStatus()==106|| baseGson.getStatus()==107||baseGson.getStatus()==108|| baseGson.getStatus()==301){//登录状态已过期请重新登录
                        // This toast shows even when isToast is false. No callback method runs in
                        // this branch, so the caller gets no result.
                        ToastUtils.showShort(activity,baseGson.getMsg());
                        // Without this check, a listed status in the reply to the logout request,
                        // which also goes through this method, would start another logout.
                        // logoutPost must run before resetLogin, because logoutParams reads the
                        // stored token that resetLogin removes.
                        if(!url.equals("index/logout")){
                            logoutPost(activity);
                            resetLogin(activity);
                        }
                    }else{
                        if (isToast){
                            ToastUtils.showShort(activity,baseGson.getMsg());
                        }
                        callBack.noDataSuccess(bean);
                    }
                } catch (Exception e) {
                    if(isLog) LogUtil.e(TAG,"paramsJsonError:"+e.getMessage()+"----"+e.getCause());
                    if (isToast){
                        ToastUtils.showShort(activity,e.getMessage()+"----"+e.getCause());
                    }
                    callBack.onExceptionError(e);
                }
            }
        });
        //dialog取消时取消请求
        setCancelListener(dialog,disposable);
        // A null disposable means no request was sent because the app config was empty. The dialog
        // is closed and the caller gets onFail; cancelDisposable ignores the null that the cancel
        // listener passes.
        if(disposable==null){
            dialog.cancel();
            callBack.onFail(new Exception("app config is empty"));
        }

        return disposable;
    }

    //需要加密时参数Base64编码并附加MD5校验码
    private Disposable requestPost(String url, String params, SimpleCallBack<CacheResult<String>> callBack){
        Disposable disposable=null;

        final String TAG=activity.getClass().getSimpleName();
        // The string from MyEasyRequest.configParams is added after the endpoint path; the
        // exclusion checks below search this whole string.
        String urlParams=url+ MyEasyRequest.configParams();

        String appConfig = AppConfig.getInstance().getAppConfig();
        if(appConfig.equals("")){
            return disposable;
        }
        AppConfigGson gson = new Gson().fromJson(appConfig,AppConfigGson.class);
        // Encryption applies only when needencryption is "1". Each listed fragment is matched with
        // contains anywhere in the URL, query included, and any match sends the body unencrypted.
        if(gson.getData().getNeedencryption().equals("1")&&!urlParams.contains("house/info")&&
                !urlParams.contains("follow/set_follow")&&!urlParams.contains("follow/follow_list")&&
                !urlParams.contains("follow/follow_num")&&!urlParams.contains("install_app/invite")&&
                !urlParams.contains("install_app/editInvite")&&!urlParams.contains("install_app/clickInvite")&&
                !urlParams.contains("demand/service")&&!urlParams.contains("basic_config/getDemandPriceSupport")&&
                !urlParams.contains("demand/demandMatch")&&!urlParams.contains("news/most_viewed_news")&&
                !urlParams.contains("promotions/getPromotions")&&!urlParams.contains("promotions/joinPromotions")){
            // getBytes uses the platform default charset, which is UTF-8 on Android; NO_WRAP keeps
            // the Base64 text on one line.
            String base64 = Base64.encodeToString(params.getBytes(), Base64.NO_WRAP);
            // The check code is the MD5 of the Base64 text followed by the secret key from the
            // config. For example, the body {"a":1} becomes eyJhIjoxfQ== and is hashed as
            // eyJhIjoxfQ== plus the key.
            String md5Source = base64+gson.getData().getSecret_key_api();
            String md5 = MD5Utils.encode(md5Source);
            NetRequest request=new NetRequest();
            request.setReq(base64);
            request.setCheckCode(md5);
            String requestJson = new Gson().toJson(request);

            // Both branches post with the same content type, cache key and cache mode; only the
            // body differs.
            RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);
            disposable=EasyHttp.post(urlParams).requestBody(body).cacheKey(cacheKey).cacheMode(cacheMode).execute(callBack);
            LogUtil.i(TAG,"paramsJson加密:"+requestJson);
        }else{
            RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            disposable=EasyHttp.post(urlParams).requestBody(body).cacheKey(cacheKey).cacheMode(cacheMode).execute(callBack);
            LogUtil.i(TAG,"paramsJson未加密:"+params);
        }

        return disposable;
    }

    /**
     * Whenever the dialog reports a cancel, the request's subscription is cancelled. This includes
     * the cancel calls the response handlers make.
     */
    private void setCancelListener(final LoadingDialog dialog, final Disposable disposables){
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelDisposable(disposables);
            }
        });
    }

    /**
     * Cancels every disposable, then clears the list so a second call does nothing. A null or
     * empty list does nothing and logs nothing.
     */
    public static void cancelDisposable(List<Disposable> disposables){
        if(disposables!=null&&disposables.size()>0){
            for (Disposable disposable : disposables) {
                EasyHttp.cancelSubscription(disposable);
            }
            LogUtil.i("-----cancelDisposable---取消网络加载-----dispos---"+disposables.size());
            disposables.clear();
        }
    }

    /**
     * A null disposable is ignored, so callers may pass the null that requestPost can return.
     */
    public static void cancelDisposable(Disposable disposable){
        if(disposable!=null){
            LogUtil.i("-----cancelDisposable---取消网络加载");
            EasyHttp.cancelSubscription(disposable);
        }
    }

    /*
      重置登录状态
     */
    protected void resetLogin(Activity activity) {
        PreferenceUtil.removeKey("RONGCLOUDTOKEN_CURRENT");
        PreferenceUtil.removeKey("USERTOKEN_CURRENT");
        PreferenceUtil.removeKey("USERNAME_CURRENT");
        PreferenceManager.getInstance().setUserInfo("");
        Constant.RONG_CONNECT_ID = "";

        RongIM.getInstance().logout();

        Intent intent=new Intent();
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
    }


    /*
        退出登录
       */
    private void logoutPost(Activity activity) {
        PreferenceManager.getInstance().setUserInfo("");

        MyEasyHttp.create(activity).addUrl("index/logout")
                .addPostBean(MyEasyRequest.logoutParams())
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });

    }


}
