/*
 * Shows which WeChat and Facebook accounts are linked to the signed-in user, and links or unlinks
 * them. initView reads the cached user-info and app-config JSON, hides any row the config turns
 * off, and paints each row from the flags in mBindBean. A click on a row does one of two things:
 * it confirms and posts an unbind request, or it fetches the platform profile through UMShareAPI
 * and posts a bind request with the returned id and the raw profile JSON. Both requests answer on
 * an OkHttp thread and then switch to the UI thread. There, a status of 1 flips the matching flag
 * in mBindBean and repaints that row, so the next click takes the other branch.
 */
package com.cydevex.estates.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.MyApplication;
import com.cydevex.estates.R;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.auth.ToThirdBindRequest;
import com.cydevex.estates.request.auth.UnbindRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.OtherBase2Activity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.umeng.facebook.AccessToken;
import com.umeng.facebook.AccessTokenTracker;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方账号绑定设置
 */
public class ActivityThirdAccount extends OtherBase2Activity {
    @BindView(R.id.layout_loginpwdreset_top)
    LinearLayout layout_loginpwdreset_top;
    public static final int REQUEST_CODE_GOOGLE_PLUS = 11;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.tv_wechat_op)
    TextView tv_wechat_op;
    @BindView(R.id.tv_facebook_op)
    TextView tv_facebook_op;
    @BindView(R.id.tv_wechat_name)
    TextView tv_wechat_name;
    @BindView(R.id.tv_facebook_name)
    TextView tv_facebook_name;
    private AccessToken accessToken;

    /**
     * Link flags per platform, where 0 means not linked. onClick reads them to choose between
     * binding and unbinding, and the request callbacks overwrite them after a successful call.
     */
    public UserInfoGson.DataBean.BindBean mBindBean=null;

    @BindView(R.id.lin_facebook)
    LinearLayout lin_facebook;
    @BindView(R.id.lin_wechat)
    LinearLayout lin_wechat;

    private AccessTokenTracker accessTokenTracker;

    /**
     * Parsed in initView from the user-info string cached in preferences; only its bind data is
     * used on this screen.
     */
    UserInfoGson mGetUserInfoResponse = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding looks up views in the window, so the layout must be set first. ButterKnife.bind
        // then fills both these @BindView fields and the base activity's title views through the
        // parent binding.
        setContentView(R.layout.activity_thirdaccount);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        layout_loginpwdreset_top.setBackgroundColor(Color.TRANSPARENT);
        base_title_text.setText("第三方账号设置");
        base_title_left_img.setVisibility(View.VISIBLE);
        base_title_right_text.setVisibility(View.INVISIBLE);
        // The link state comes from the user info cached on the device, not from a fresh request,
        // so the screen shows whatever was last stored.
        String gsonString = PreferenceManager.getInstance().getUserInfo();
        mGetUserInfoResponse = new Gson().fromJson(gsonString, UserInfoGson.class);
        mBindBean=mGetUserInfoResponse.getData().getBind();
        String appConfigGsonString = AppConfig.getInstance().getAppConfig();
        AppConfigGson appConfigGson = new Gson().fromJson(appConfigGsonString, AppConfigGson.class);
        // A row is visible only when its config value is exactly the string "1"; "0" or any other
        // value hides it.
        if (appConfigGson.getData().getWxlogin().equals("1")) {
            lin_wechat.setVisibility(View.VISIBLE);
        } else {
            lin_wechat.setVisibility(View.GONE);
        }
        if (appConfigGson.getData().getFacebooklogin().equals("1")) {
            lin_facebook.setVisibility(View.VISIBLE);
        } else {
            lin_facebook.setVisibility(View.GONE);
        }
        // A flag of 0 shows the unbound icon and the bind label. Any other value is treated as
        // bound and shows the unbind label. Both states use the same background drawable.
        if (mBindBean.getWxapp() == 0) {
            tv_wechat_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_weixin_unbind), null, null, null);
            tv_wechat_op.setText(getString(R.string.account_binding));
            tv_wechat_op.setBackground(getDrawable(R.drawable.shape_corner_unorange3));
        } else {
            tv_wechat_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_weixin_bind), null, null, null);
            tv_wechat_op.setText(getString(R.string.account_untied));
            tv_wechat_op.setBackground(getDrawable(R.drawable.shape_corner_unorange3));
        }

        if (mBindBean.getFacebook() == 0) {
            tv_facebook_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_facebook_unbind), null, null, null);
            tv_facebook_op.setText(getString(R.string.account_binding));
            tv_facebook_op.setBackground(getDrawable(R.drawable.shape_corner_unorange3));
        } else {
            tv_facebook_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_facebook_bind), null, null, null);
            tv_facebook_op.setText(getString(R.string.account_untied));
            tv_facebook_op.setBackground(getDrawable(R.drawable.shape_corner_unorange3));
        }
    }

    /**
     * Both action labels call this method. The view id picks the platform and the current flag
     * picks unbind or bind. With no bind data, the click does nothing.
     */
    @OnClick({R.id.tv_facebook_op, R.id.tv_wechat_op})
    void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_facebook_op) {//facebook账号绑定/解绑
            if (mBindBean == null) {
                return;
            }
            LogUtil.i("mBindBean.getFacebook()===="+mBindBean.getFacebook());
            // Only a flag of exactly 1 offers unbinding; 0 or any other value goes into the bind
            // flow below.
            if (mBindBean.getFacebook() == 1) {
                // unBind runs only from the confirm listener, after the dialog closes.
                showAlertDialog("", mContext.getString(R.string.mine_account_unbind_facebook), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        unBind("facebook",tv_facebook_op);
                    }
                }, mContext.getString(R.string.app_confirm), null, mContext.getString(R.string.app_cancel));
            } else {
                showLoading(getString(R.string.text_loading_info));
                // getPlatformInfo signs the user in to Facebook and delivers the profile as a
                // string map to onComplete; error and cancel only hide the loading view and send
                // nothing.
                UMShareAPI.get(mContext).getPlatformInfo(this, SHARE_MEDIA.FACEBOOK, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        LogUtil.i( "onStart======");
                        dissmissLoading();
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        dissmissLoading();
                        // The map becomes JSON text for two reasons: so optString can read fields,
                        // returning an empty string for any missing key, and so the whole profile
                        // can be stored and sent.
                        String hashMap = new Gson().toJson(map);
                        try {
                            JSONObject jsonObject = new JSONObject(hashMap);
                            String id = jsonObject.optString("id");
                            String email = jsonObject.optString("email");
                            String firstName = jsonObject.optString("first_name");
                            String lastName = jsonObject.optString("last_name");
                            // The id and the full profile are saved to preferences. bingThird then
                            // receives the profile read back from that key, which is the same JSON
                            // that was just written.
                            PreferenceUtil.commitString("FACEBOOK_LOGIN_ID", id);
                            PreferenceUtil.commitString("FACEBOOK_LOGIN_INFO", hashMap);
                            // The flag is checked again because this callback runs later, after
                            // sign-in. While it is still 0, the account is bound; otherwise it is
                            // unbound.
                            if (mBindBean.getFacebook() == 0) {
                                bingThird("facebook", id, PreferenceUtil.getString("FACEBOOK_LOGIN_INFO", ""),tv_facebook_op);
                            } else {
                                unBind("facebook",tv_facebook_op);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        dissmissLoading();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        dissmissLoading();
                    }
                });

            }
        } else if (i == R.id.tv_wechat_op) {//微信账号绑定/解绑
            if (mBindBean==null){
                return;
            }
            if (mBindBean.getWxapp() == 1) {//点击解除绑定
                showAlertDialog("", mContext.getString(R.string.mine_account_unbind_wechat), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        unBind("wxapp",tv_wechat_op);
                    }
                }, mContext.getString(R.string.app_confirm), null, mContext.getString(R.string.app_cancel));

            } else {//点击绑定
                // Binding needs the WeChat app on the device. Without it, a toast explains this
                // and nothing else happens.
                if (!MyApplication.mWxApi.isWXAppInstalled()) {
                    ToastUtil.showToast(mContext, getString(R.string.login_page_wechat_uninstall));//提示微信未安装
                    return;
                }
                // This dialog belongs to this one click. It is shown in onStart and closed in
                // onComplete, onError and onCancel.
                ProgressDialog dialog = new ProgressDialog(mContext);
                UMShareAPI.get(mContext).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        SocializeUtils.safeShowDialog(dialog);
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        SocializeUtils.safeCloseDialog(dialog);
                        String hashMap = new Gson().toJson(map);
                        try {
                            JSONObject jsonObject = new JSONObject(hashMap);
                            // WeChat is keyed by unionid. When that key is missing, optString
                            // gives an empty string; this empty value is still saved to
                            // preferences, but the bind request below is skipped.
                            String id = jsonObject.optString("unionid");
                            PreferenceUtil.commitString("WEIXIN_LOGIN_ID", id);
                            PreferenceUtil.commitString("WEIXIN_LOGIN_INFO", hashMap);
                            if (!id.equals("")) {
                                // The id and the profile are read back from preferences, so they
                                // equal the values just committed.
                                bingThird("wxapp", PreferenceUtil.getString("WEIXIN_LOGIN_ID", ""), PreferenceUtil.getString("WEIXIN_LOGIN_INFO", ""),tv_wechat_op);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        SocializeUtils.safeCloseDialog(dialog);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        SocializeUtils.safeCloseDialog(dialog);
                    }
                });
            }
        }
    }

    /**
     * Posts the session token and the platform type ("wxapp" or "facebook") to the unbind
     * endpoint. The caller has already asked the user to confirm.
     */
    private void unBind(String type, TextView text) {
        UnbindRequest unbindRequest=new UnbindRequest();
        // If no session token is stored, an empty string is sent in its place.
        unbindRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        unbindRequest.setType(type);
        String requestInfo = new Gson().toJson(unbindRequest);
        LogUtil.i("######requestType=" + type);
        String url= BaseService.BASE_URL_DEVELOP + BaseService.unbind;
        // OkHttp runs these callbacks on a background thread, so every change to the views is
        // posted with runOnUiThread.
        CompassRealOkUtil.doPostJson(url, requestInfo, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On network failure, the label is re-enabled and loading is hidden. No toast is
                // shown and no flag changes.
                LogUtil.i("unBind onFailure--------------e=" + e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        text.setEnabled(true);
                        dissmissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the UI thread, because string() blocks and a response
                // body can be consumed only once.
                final String result = response.body().string();
                LogUtil.i("unBind。onResponse。result=" + result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        text.setEnabled(true);
                        dissmissLoading();
                        // A body that does not parse gives null and ends here silently. Otherwise
                        // the server message is shown as a toast, whatever the status.
                        CompassResponse mCompassResponse=parseResponse(result);
                        if (mCompassResponse == null) {
                            return;
                        }
                        ToastUtil.showToast(mContext,mCompassResponse.getMsg());
                        LogUtil.i("type==="+type);
                        // Status 1 means success. The flag becomes 0 and the row is repainted like
                        // initView's unbound case, so the next click offers binding. A type other
                        // than "wxapp" or "facebook" changes nothing.
                        if (mCompassResponse.getStatus()== 1){
                            if (type.equals("wxapp")){
                                mBindBean.setWxapp(0);
                                tv_wechat_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_weixin_unbind), null, null, null);
                                tv_wechat_op.setText(getString(R.string.account_binding));
                                tv_wechat_op.setBackground(getDrawable(R.drawable.shape_corner_unorange3));
                            }else if (type.equals("facebook")){
                                mBindBean.setFacebook(0);
                                tv_facebook_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_facebook_unbind), null, null, null);
                                tv_facebook_op.setText(getString(R.string.account_binding));
                                tv_facebook_op.setBackground(getDrawable(R.drawable.shape_corner_unorange3));
                            }
                        }  else {
                            LogUtil.i("解绑失败----------");
                        }
                    }
                });
            }
        });

    }


    /**
     * Catches JsonParseException and returns null instead, so callers only need a null check. Gson
     * also returns null for an empty body.
     */
    private CompassResponse parseResponse(String result) {
        try {
            return new Gson().fromJson(result, CompassResponse.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     *
     * @param type wxapp微信；facebook；google
     * @param openid 第三方平台的用户标识
     * @param userinfo 第三方平台返回的用户信息JSON
     */
    private void bingThird(String type, String openid, String userinfo, TextView text) {
        ToThirdBindRequest thirdBindRequest=new ToThirdBindRequest();
        // login_token carries the app session, and token carries the platform user id. In
        // UnbindRequest, by contrast, token is the session.
        thirdBindRequest.setLogin_token(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        thirdBindRequest.setType(type);
        thirdBindRequest.setToken(openid);
        thirdBindRequest.setInfo(userinfo);
        String requestInfo = new Gson().toJson(thirdBindRequest);
        LogUtil.i("######requestType=" + type);
        // Uses the same base URL as unBind, with the bind path.
        String url= BaseService.BASE_URL_DEVELOP + BaseService.toThirdBind;
        CompassRealOkUtil.doPostJson(url, requestInfo, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("bingThird.onFailure--------------e=" + e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        text.setEnabled(true);
                        dissmissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // As in unBind, the body is consumed once, on the background thread, before
                // switching to the UI thread.
                final String result = response.body().string();
                LogUtil.i("bingThird.onResponse.result=" + result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        text.setEnabled(true);
                        dissmissLoading();
                        // A result that does not parse as CompassResponse is ignored.
                        CompassResponse mCompassResponse=parseResponse(result);
                        if (mCompassResponse == null) {
                            return;
                        }
                        ToastUtil.showToast(mContext,mCompassResponse.getMsg());
                        // On status 1, the flag for the type becomes 1 and the row shows the bound
                        // state. For "google" only the flag changes, because no Google views are
                        // bound on this screen.
                        if ( mCompassResponse.getStatus()== 1){
                            if (type.equals("wxapp")){
                                mBindBean.setWxapp(1);
                                tv_wechat_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_weixin_bind), null, null, null);
                                tv_wechat_op.setText(getString(R.string.account_untied));
                                tv_wechat_op.setBackground(getDrawable(R.drawable.shape_corner_unorange3));
                            }else if (type.equals("facebook")){
                                mBindBean.setFacebook(1);
                                tv_facebook_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_facebook_bind), null, null, null);
                                tv_facebook_op.setText(getString(R.string.account_untied));
                                tv_facebook_op.setBackground(getDrawable(R.drawable.shape_corner_unorange3));
                            }else if (type.equals("google")){
                                mBindBean.setGoogle(1);
                            }
                        } else {
                            // Any status other than 1 is only logged; the server message has
                            // already been shown as a toast above.
                            LogUtil.i("绑定失败----------");
                        }
                    }
                });
            }
        });

    }
}
