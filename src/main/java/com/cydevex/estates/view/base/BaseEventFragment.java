/*
 * Adds login-aware helpers to the fragment hierarchy: a token check, navigation to the login
 * screen, a user-info fetch that caches results in preferences, and a RongCloud IM connection.
 * Login state is read from the "USERTOKEN_CURRENT" preference, and both the fetch and the connect
 * do nothing while it is empty. A typical flow is to call getUserInfoPost first and pass the token
 * it hands to successBack on to initRongCloud.
 */
package com.cydevex.estates.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cydevex.estates.common.Constant;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.member.GetUserInfoRequest;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.LoginActivity;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 功能：公用事件管理的Fragment基类
 */
public abstract class BaseEventFragment extends DBaseLayFragment {

    @Override
    public void startActivityResult(Class<?> pClass, Bundle pBundle, int code) {
        // The bundle is optional. Because the fragment's own startActivityForResult is used, the
        // result comes back to this fragment's onActivityResult with the given code.
        Intent intent = new Intent(getActivity(), pClass);
        if (null != pBundle) {
            intent.putExtras(pBundle);
        }
        startActivityForResult(intent, code);
    }

    /**
     * 判断是否登录：true 未登录；false 已登录
     */
    protected boolean isLoggedOut() {
        String curToken = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        // A missing preference yields the default "", so both "never logged in" and "token
        // removed" count as logged out.
        if (curToken.equals("")) return true;
        return false;
    }

    protected void goLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("type", "login");
        startActivity(intent);
    }

    /**
     * 获取用户信息
     */
    protected Disposable getUserInfoPost(final UserInfoCallBack callBack) {
        // Returns null instead of a Disposable when logged out, so callers that dispose the result
        // must check for null.
        if (isLoggedOut()) return null;
        GetUserInfoRequest request = new GetUserInfoRequest();
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));

        return MyEasyHttp.create(getActivity()).addUrl(BaseService.getUserInfo)
                .addPostBean(request).requestPost(new EasyCallBack() {

                    @Override
                    public void onSuccess(String member) {
                        // The raw JSON is cached before it is parsed, so it is stored even if
                        // parsing or the later steps fail.
                        PreferenceManager.getInstance().setUserInfo(member);
                        UserInfoGson userInfo = new Gson().fromJson(member, UserInfoGson.class);

                        String rongcloud_token = userInfo.getData().getRongcloud();
                        String mobile = userInfo.getData().getMobile();
                        String email = userInfo.getData().getEmail();
                        PreferenceManager.getInstance().setIntention(userInfo.getData().getIs_set_intention());
                        PreferenceUtil.commitString("RONGCLOUD_CURRENT", rongcloud_token);
                        PreferenceUtil.commitString("USERNAME_CURRENT", "".equals(mobile) ? email : mobile);

                        // This reads a different field from the one saved to RONGCLOUD_CURRENT
                        // above; only this getRongcloud_token value reaches the callback.
                        String rongcloud_token_real = userInfo.getData().getRongcloud_token();
                        callBack.successBack( rongcloud_token_real ,member);
                    }

                    // On failure, exception or empty data, successBack is never called, so callers
                    // get no signal on these paths.
                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }

                    @Override
                    public void noDataSuccess(String msg) {

                    }
                });
    }

    public interface UserInfoCallBack {
        void successBack(String rongYunToken ,String member);
    }

    /**
     * 融云初始化
     */
    protected void initRongCloud(String rongcloud_token ,final RongConnectCallBack callBack ) {
        // Returns without calling callBack when logged out or when the token is null or empty.
        if (isLoggedOut()) return;
        if( TextUtils.isEmpty(rongcloud_token)){
            return;
        }
        final String rongcloud = rongcloud_token;
        RongIM.connect(rongcloud, 5, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                // The connected user id is stored in a static field before the callback runs, so
                // the callback can already read it from Constant.
                Constant.RONG_CONNECT_ID = s;
                callBack.successBack(s);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                } else if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                } else {
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {

            }
        });
    }
}
