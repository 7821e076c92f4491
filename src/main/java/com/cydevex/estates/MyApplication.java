/*
 * Application startup. onCreate stores static handles to the application context and instance,
 * then initializes, in this order, networking, the WeChat API, the chat library with its custom
 * messages, analytics, maps and event logging. Networking comes first so that the base URL, which
 * a saved server address may replace, is fixed before other code reads it. Other classes reach the
 * context and the instance through the static getters, which return null until onCreate has run.
 */
package com.cydevex.estates;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.cydevex.estates.custom.rongyun.MyAutoReplyMessageItemProvider;
import com.cydevex.estates.custom.rongyun.MyHouseCardMessageItemProvider;
import com.cydevex.estates.custom.rongyun.MyTextMessageItemProvider;
import com.cydevex.estates.model.HouseExtensionModule;
import com.cydevex.estates.model.SealExtensionModule;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.facebook.appevents.AppEventsLogger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.zhouyou.http.EasyHttp;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;

/**
 * 应用入口：保存全局 Context，初始化网络（服务器地址取自设置 "service url config"）、
 * 微信、融云聊天、友盟统计、百度地图与 Facebook 事件统计。
 */
public class MyApplication extends Application {

    /** 微信开放平台的应用id */
    private static final String WX_APP_ID = "";

    public static Context mContext;
    public static MyApplication mCompassRealApplication;
    public static IWXAPI mWxApi;
    /** ActivityMain 在前台时为 true */
    public static boolean isMainPage = false;

    public static Context getContext() {
        return mContext;
    }

    public static MyApplication getInstance() {
        return mCompassRealApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mCompassRealApplication = this;

        initHttp();

        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);

        initRong();

        // 友盟：appkey 取自清单的 UMENG_APPKEY，渠道同请求参数 channel_name
        UMConfigure.init(this, null, PreferenceManager.getInstance().getChannelName(), UMConfigure.DEVICE_TYPE_PHONE, null);
        SDKInitializer.initialize(this);
        AppEventsLogger.activateApp(this);
    }

    /**
     * 设置里保存了服务器地址（切换服务器）时，网络接口都指向它；否则用 BASE_URL_DEVELOP。
     */
    private void initHttp() {
        String serviceUrl = PreferenceManager.getInstance().getServiceUrlConfig();
        if (!TextUtils.isEmpty(serviceUrl)) {
            // BASE_URL_DEVELOP is a shared static. Overwriting it here also redirects code that
            // builds URLs from it directly, such as the member lookup in SealUserInfoManager, and
            // not only EasyHttp.
            BaseService.BASE_URL_DEVELOP = serviceUrl;
        }
        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl(BaseService.BASE_URL_DEVELOP);
    }

    /**
     * 融云：自定义消息及其显示、输入面板插件（以 Seal、House 两个模块替换默认模块）、用户信息提供者。
     */
    private void initRong() {
        RongIM.init(this);
        RongIM.registerMessageType(CustomizeHouseCardMessage.class);
        RongIM.registerMessageType(CustomizeAutoReplyMessage.class);
        RongIM.registerMessageTemplate(new MyTextMessageItemProvider());
        RongIM.registerMessageTemplate(new MyHouseCardMessageItemProvider());
        RongIM.registerMessageTemplate(new MyAutoReplyMessageItemProvider());

        // Only the first module whose class is exactly DefaultExtensionModule is removed.
        // Subclasses are kept, because the check compares classes rather than using instanceof.
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            if (module.getClass() == DefaultExtensionModule.class) {
                RongExtensionManager.getInstance().unregisterExtensionModule(module);
                break;
            }
        }
        RongExtensionManager.getInstance().registerExtensionModule(new SealExtensionModule());
        RongExtensionManager.getInstance().registerExtensionModule(new HouseExtensionModule());

        // The provider returns cached info or null. With the second argument set to true, the chat
        // library caches what the provider supplies, and SealUserInfoManager later pushes fetched
        // entries through refreshUserInfoCache.
        RongIM.setUserInfoProvider(userId -> SealUserInfoManager.getInstance().getUserInfo(userId), true);
    }
}
