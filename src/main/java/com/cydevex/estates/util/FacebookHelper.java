package com.cydevex.estates.util;

import com.umeng.facebook.AccessToken;

/**
 * Facebook 登录会话（授权登录经友盟的 Facebook 组件）。
 */
public class FacebookHelper {

    /**
     * 退出 Facebook：清除当前 AccessToken，已注册的 AccessTokenTracker 会收到变化。
     */
    public static void signOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
