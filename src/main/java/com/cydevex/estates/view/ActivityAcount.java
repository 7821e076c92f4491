/*
 * Shows the signed-in user's account settings and lets the user link or unlink each sign-in
 * method. The settings covered are the password, phone, email and the WeChat, Facebook and Google
 * links. initView parses the cached user-info JSON into mGetUserInfoResponse and mBindBean, and
 * every row's label, color and arrow come from those two objects. onClick routes taps: phone and
 * email open a bind screen for a result, the password row opens a reset screen, and each social
 * row either confirms an unlink through unBind or runs a third-party sign-in whose result is sent
 * through bingThird. Both network helpers post JSON with the stored user token, then update
 * mBindBean and the row on the UI thread.
 */
package com.cydevex.estates.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.MyApplication;
import com.cydevex.estates.R;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.auth.ToThirdBindRequest;
import com.cydevex.estates.request.auth.UnbindRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.util.GooglePlusHelper;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.SignInButton;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.umeng.facebook.AccessToken;
import com.umeng.facebook.AccessTokenTracker;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAcount extends OtherBaseActivity {

    @BindView(R.id.layout_account_wechat)
    RelativeLayout layout_account_wechat;

    @BindView(R.id.layout_account_facebook)
    RelativeLayout layout_account_facebook;

    @BindView(R.id.layout_account_google)
    RelativeLayout layout_account_google;

    @BindView(R.id.layout_setting_updatepwd)
    RelativeLayout layout_setting_updatepwd;

    @BindView(R.id.text_account_pwdtype)
    TextView text_account_pwdtype;

    @BindView(R.id.img_phone_number_right)
    ImageView img_phone_number_right;

    @BindView(R.id.img_email_right)
    ImageView img_email_right;


    @BindView(R.id.text_email)
    TextView text_email;

    @BindView(R.id.text_phone_number)
    TextView text_phone_number;

    @BindView(R.id.text_email_bindstate)
    TextView text_email_bindstate;

    @BindView(R.id.text_phone_number_bindstate)
    TextView text_phone_number_bindstate;

    @BindView(R.id.text_facebook_bindstate)
    TextView text_facebook_bindstate;

    @BindView(R.id.text_wechat_bindstate)
    TextView text_wechat_bindstate;

    @BindView(R.id.text_google_bindstate)
    TextView text_google_bindstate;

    @BindView(R.id.btn_login_google)
    SignInButton btn_login_google;

    /**
     * Per-service link flags: 0 means not linked and 1 means linked, as set by the success
     * branches of bingThird and unBind. Every social-row handler returns early while this is null,
     * so those rows do nothing if the cached user info has no bind section.
     */
    public UserInfoGson.DataBean.BindBean mBindBean = null;

    /**
     * Parsed cached user info, shared by initView, onClick and onActivityResult. Gson returns null
     * for null or empty JSON, which is why each reader checks it and its getData() before use.
     */
    UserInfoGson mGetUserInfoResponse = null;

    //facebook相关
    private AccessTokenTracker accessTokenTracker ;
    /**
     * Facebook token read once in initView. It is used only to compute the logged-in flag that
     * initView logs.
     */
    private AccessToken accessToken  ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and ButterKnife bindings are set up before super.onCreate. initView runs only
        // after the base class has finished, since it uses the inherited title-bar fields
        // (text_title_middle, img_back_left, img_title_right, text_title_right).
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }


    /**
     * Fills every row from the cached user info. Each early return leaves the remaining rows at
     * their layout defaults, and the Google helper and Facebook tracker are set up only when all
     * the data, including the bind section, is present.
     */
    private void initView() {
        text_title_middle.setText(getString(R.string.mine_account_setting));
        img_back_left.setVisibility(View.VISIBLE);
        this.img_back_left.setImageResource(R.mipmap.img_title_back);
        img_title_right.setVisibility(View.INVISIBLE);
        text_title_right.setVisibility(View.INVISIBLE);

        String userinfo = PreferenceManager.getInstance().getUserInfo();
        mGetUserInfoResponse = new Gson().fromJson(userinfo,UserInfoGson.class);
        // No cached info, or no data section, stops here with mBindBean still null. Later taps on
        // the phone, email, password and social rows then do nothing.
        if(mGetUserInfoResponse==null){
            return ;
        }
        if(mGetUserInfoResponse.getData()==null){
            return ;
        }


        // has_password of 1 selects the change-password label. Any other value, including 0,
        // selects the set-password label, and onClick makes the same split when it chooses the
        // reset screen's mode.
        if(mGetUserInfoResponse.getData().getHas_password() == 1){//已有密码
            text_account_pwdtype.setText(getString(R.string.setting_page_password_change));
        }else{
            text_account_pwdtype.setText(getString(R.string.login_by_phone_pwd_set));
        }

        // A non-empty mobile counts as bound: area code "1" and mobile "5550100" display as "1
        // 5550100", and the arrow is hidden. A null mobile also takes this branch, because
        // "".equals(null) is false. Only an exact empty string shows the bind prompt.
        if(!"".equals(mGetUserInfoResponse.getData().getMobile())){//手机号添加区号。 给手机号后添加区号，中间空格
            text_phone_number.setText(mGetUserInfoResponse.getData().getArea_code()+" "+mGetUserInfoResponse.getData().getMobile());
            text_phone_number_bindstate.setText(getString(R.string.account_bind));
            text_phone_number_bindstate.setTextColor(getResources().getColor(R.color.color_gray));
            text_phone_number_bindstate.setVisibility(View.VISIBLE);
            img_phone_number_right.setVisibility(View.INVISIBLE);
        }else{
            text_phone_number.setText(getString(R.string.account_phone_number));
            text_phone_number_bindstate.setText(getString(R.string.account_binding));
            text_phone_number_bindstate.setTextColor(getResources().getColor(R.color.color_gray));
        }

        // Same rule as the phone row: any email other than the exact empty string is shown as
        // bound, and the arrow is hidden.
        if(!"".equals(mGetUserInfoResponse.getData().getEmail())){
            text_email.setText(mGetUserInfoResponse.getData().getEmail());
            text_email_bindstate.setText(getString(R.string.account_bind));
            text_email_bindstate.setTextColor(getResources().getColor(R.color.color_gray));
            text_email_bindstate.setVisibility(View.VISIBLE);
            img_email_right.setVisibility(View.INVISIBLE);
        }
        else{
            text_email.setText(getString(R.string.account_email));
            text_email_bindstate.setText(getString(R.string.account_binding));
            text_email_bindstate.setTextColor(getResources().getColor(R.color.color_gray));
        }

        // Without a bind section the three social rows keep their layout text. The Google helper
        // and the Facebook tracker below are then never set up.
        mBindBean = mGetUserInfoResponse.getData().getBind();

        if( mBindBean==null){
            return ;
        }

        LogUtil.i("mBindBean------"+(mBindBean==null)+"mBindBean.getWxapp()=="+mBindBean.getFacebook()+";mBindBean.getFacebook()="+mBindBean.getFacebook()+";mBindBean.getGoogle()="+mBindBean.getGoogle());

        // Each service flag picks the label: 0 gives the binding label in gray, and any other
        // value gives the untied label in the default color. The same pairs are reapplied by the
        // success branches of bingThird and unBind.
        if(mBindBean.getWxapp()==0){
            text_wechat_bindstate.setText(getString(R.string.account_binding));
            text_wechat_bindstate.setTextColor(getResources().getColor(R.color.color_gray));
        }else{
            text_wechat_bindstate.setText(getString(R.string.account_untied));
            text_wechat_bindstate.setTextColor(getResources().getColor(R.color.color_default));
        }
        if(mBindBean.getFacebook()==0){
            text_facebook_bindstate.setText(getString(R.string.account_binding));
            text_facebook_bindstate.setTextColor(getResources().getColor(R.color.color_gray));
        }else{
            text_facebook_bindstate.setText(getString(R.string.account_untied));
            text_facebook_bindstate.setTextColor(getResources().getColor(R.color.color_default));
        }
        if(mBindBean.getGoogle()==0){
            text_google_bindstate.setText(getString(R.string.account_binding));
            text_google_bindstate.setTextColor(getResources().getColor(R.color.color_gray));
        }else{
            text_google_bindstate.setText(getString(R.string.account_untied));
            text_google_bindstate.setTextColor(getResources().getColor(R.color.color_default));
        }
        // Google sign-in is prepared against btn_login_google only once the bind flags are known.
        // handleSignInResult later reads mBindBean.getGoogle() to choose between bind and unbind.
        GooglePlusHelper.initGooglePlus(this, "1", btn_login_google);


        accessToken = AccessToken.getCurrentAccessToken();
        // The tracker only logs token changes. onDestroy stops it, so it is created here and
        // stopped there.
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                LogUtil.i("onCurrentAccessTokenChanged----oldAccessToken="+oldAccessToken+";currentAccessToken="+currentAccessToken);
            }
        };

        // A token counts as logged in only when it is present and not expired. The result is only
        // logged.
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();

        LogUtil.i("isLoggedIn==="+isLoggedIn);

    }


    /**
     * Single handler for the six clickable views, switched on view id. The three social cases read
     * mBindBean: a flag of 1 leads to an unlink confirmation, and otherwise the WeChat and
     * Facebook cases start the provider's auth flow.
     */
    @OnClick({R.id.layout_setting_updatepwd,R.id.layout_bind_phone_number,R.id.layout_bind_email,R.id.text_wechat_bindstate,R.id.text_facebook_bindstate,R.id.text_google_bindstate})
    void onClick(View view){
        switch (view.getId()){

            case R.id.layout_bind_phone_number://绑定手机号
                // The bind screen opens only when the stored mobile is exactly empty. Type 1 asks
                // it for a phone, and type 0 (email case) asks for an email. Both use request code
                // 202, and onActivityResult tells them apart by result code 203 (phone) or 204
                // (email).
                if(mGetUserInfoResponse!=null&&mGetUserInfoResponse.getData()!=null&&"".equals(mGetUserInfoResponse.getData().getMobile())){
                    Intent intent = new Intent(mContext,ActivityBindEmailOrPhone.class);
                    intent.putExtra("type",1);
                    startActivityForResult(intent,202);
                }
                break;
            case R.id.layout_bind_email://绑定邮件地址
                if(mGetUserInfoResponse!=null&&mGetUserInfoResponse.getData()!=null&&"".equals(mGetUserInfoResponse.getData().getEmail())){

                    Intent intent = new Intent(mContext,ActivityBindEmailOrPhone.class);
                    intent.putExtra("type",0);
                    startActivityForResult(intent,202);
                }
                break;
            case R.id.layout_setting_updatepwd://更新密码。设置密码

                // Without user info the reset screen cannot decide between the change and set
                // modes, so the tap is ignored.
                if(mGetUserInfoResponse==null||mGetUserInfoResponse.getData()==null){
                    return ;
                }
                LogUtil.i("------getHas_password="+mGetUserInfoResponse.getData().getHas_password());

                Intent intent = new Intent(mContext,ActivityLoginPwdReset.class);
                // username_type is 1 when a mobile is stored and 0 otherwise. The mode string
                // follows has_password the same way as the label in initView.
                intent.putExtra("username_type",!"".equals(mGetUserInfoResponse.getData().getMobile())?1:0);
                if(mGetUserInfoResponse.getData().getHas_password() == 1){//已有密码
                    intent.putExtra("type","updatepwd");
                }
                else{
                    intent.putExtra("type","settingpwd");
                }

                startActivity(intent);
                break;
            case R.id.text_wechat_bindstate://微信绑定
                // Null bind flags mean initView stopped early, so neither unlink nor bind is
                // attempted.
                if( mBindBean==null){
                    return ;
                }
                // Only a flag of exactly 1 asks for unlink confirmation. Confirming dismisses the
                // dialog and calls unBind with the key "wxapp", and any other flag value falls
                // through to the WeChat auth flow.
                if(mBindBean.getWxapp()==1){
                    showAlertDialog("", mContext.getString(R.string.mine_account_unbind_wechat), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            unBind("wxapp",text_wechat_bindstate);
                        }
                    }, mContext.getString(R.string.app_confirm), null, mContext.getString(R.string.app_cancel));
                    return ;
                }

                // WeChat auth needs the client app installed. Without it a toast is shown and no
                // auth request starts.
                final boolean wxinstalled_res = MyApplication.mWxApi.isWXAppInstalled();
                if(!wxinstalled_res){
                    ToastUtil.showToast(mContext,getString(R.string.login_page_wechat_uninstall));
                    return ;
                }

                // The progress dialog is shown in onStart and closed in each of onComplete,
                // onError and onCancel.
                final ProgressDialog dialog = new ProgressDialog(mContext);

                UMShareAPI.get(mContext).doOauthVerify(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        SocializeUtils.safeShowDialog(dialog);
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        SocializeUtils.safeCloseDialog(dialog);
                        String json = new Gson().toJson(map);
                        try {
                            JSONObject jobj = new JSONObject(json);
                            // optString returns "" when unionid is absent. The id and the whole
                            // auth map as JSON are stored in preferences first, then read back and
                            // passed to bingThird. An empty unionid stores the values but sends no
                            // bind request.
                            String unionid = jobj.optString("unionid");


                            PreferenceUtil.commitString("WEIXIN_LOGIN_ID",unionid);
                            PreferenceUtil.commitString("WEIXIN_LOGIN_INFO",json);

                            if(!unionid.equals("")){
                                bingThird("wxapp",PreferenceUtil.getString("WEIXIN_LOGIN_ID",""),PreferenceUtil.getString("WEIXIN_LOGIN_INFO",""),text_google_bindstate);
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

                break;
            case R.id.text_facebook_bindstate://facebook绑定
                if( mBindBean==null){
                    return ;
                }
                LogUtil.i("mBindBean.getFacebook()===="+mBindBean.getFacebook());

                if(mBindBean.getFacebook()==1){
                    showAlertDialog("", mContext.getString(R.string.mine_account_unbind_facebook), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            unBind("facebook",text_facebook_bindstate);
                        }
                    }, mContext.getString(R.string.app_confirm), null, mContext.getString(R.string.app_cancel));
                    return ;
                }

                // Loading is shown before requesting the Facebook profile. Every listener
                // callback, onStart included, calls dissmissLoading.
                showLoading(getString(R.string.text_loading_info));

                UMShareAPI.get(mContext).getPlatformInfo(this, SHARE_MEDIA.FACEBOOK, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        LogUtil.i("onStart======");
                        dissmissLoading();
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        dissmissLoading();
                        String json = new Gson().toJson(map);

                        try {
                            JSONObject jobj = new JSONObject(json);

                            // The profile map is re-serialized to JSON so fields can be read with
                            // optString. A missing id becomes "" and is still sent as the bind
                            // token.
                            String id = jobj.optString("id");
                            String email = jobj.optString("email");
                            String first_name = jobj.optString("first_name");
                            String last_name = jobj.optString("last_name");

                            PreferenceUtil.commitString("FACEBOOK_LOGIN_ID",id);
                            PreferenceUtil.commitString("FACEBOOK_LOGIN_INFO",json);


                            // The flag is read again when the profile arrives: 0 sends a bind with
                            // the Facebook id as token, and any other value calls unBind directly
                            // without a dialog.
                            if( mBindBean.getFacebook()==0){
                                bingThird("facebook",id,PreferenceUtil.getString("FACEBOOK_LOGIN_INFO",""),text_facebook_bindstate);
                            }else{
                                unBind("facebook",text_facebook_bindstate);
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

                break;
            case R.id.text_google_bindstate://google绑定
                if( mBindBean==null){
                    return ;
                }
                // Only a flag of 1 does anything here: confirming unlinks Google. With any other
                // flag the tap is ignored, and binding happens only through handleSignInResult.
                if(mBindBean.getGoogle()==1){
                    showAlertDialog("", mContext.getString(R.string.mine_account_unbind_google), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();

                            unBind("google",text_google_bindstate);
                        }
                    }, mContext.getString(R.string.app_confirm), null, mContext.getString(R.string.app_cancel));
                }
                break;

        }

    }


    //解绑操作
    private void unBind(final String type, final TextView text){
        // Asks the server to unlink the service named by type ("wxapp", "facebook" or "google").
        // text is the row re-enabled when the call ends. Local flags and labels change only when
        // the response status is 1.
        UnbindRequest unbindRequest= new UnbindRequest();
        // The current user token comes from preferences, with "" sent when none is stored.
        unbindRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT",""));
        unbindRequest.setType(type);
        String requestInfo = new Gson().toJson(unbindRequest);
        LogUtil.i("######requestInfo.type="+type);

        // OkHttp calls back on a background thread, so every view change below is posted with
        // runOnUiThread.
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP+BaseService.unbind, requestInfo, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("unBind onFailure--------------e="+e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a network failure only the row and the loading indicator are reset.
                        // The bind flag and label stay as they were.
                        text.setEnabled(true);
                        dissmissLoading();
                    }
                });
            }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read to a string on the background thread, because it can be
                    // consumed only once and must not be read on the UI thread.
                    final String result = response.body().string();
                    LogUtil.i("unBind。onResponse。result="+result);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            text.setEnabled(true);
                            dissmissLoading();
                            CompassResponse data = null;
                            try {
                                // A body Gson cannot parse leaves data null. After the row is
                                // re-enabled nothing else happens, not even a toast.
                                data = new Gson().fromJson(result,CompassResponse.class);
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                            if(data==null){
                                return ;
                            }
                            // The server's message is toasted whatever the status, so failures
                            // still show the server's text.
                            ToastUtil.showToast(mContext,data.getMsg());
                            LogUtil.i("type==="+type);
                            // Status 1 clears the matching flag. WeChat and Facebook also get the
                            // binding label in gray, while Google updates only mBindBean and
                            // GooglePlusHelper.setGoogleState(), not text_google_bindstate. Any
                            // other status is only logged.
                            if(data.getStatus()==1){//账号解绑成功

                                if(type.equals("wxapp")){
                                    mBindBean.setWxapp(0);
                                    text_wechat_bindstate.setText(getText(R.string.account_binding));
                                    text_wechat_bindstate.setTextColor(getResources().getColor(R.color.color_gray));
                                }else if(type.equals("facebook")){
                                    mBindBean.setFacebook(0);
                                    text_facebook_bindstate.setText(getText(R.string.account_binding));
                                    text_facebook_bindstate.setTextColor(getResources().getColor(R.color.color_gray));
                                }
                                else if(type.equals("google")){
                                    mBindBean.setGoogle(0);
                                    GooglePlusHelper.setGoogleState();
                                }
                            }
                            else{//账号解绑失败
                                LogUtil.i("解绑失败----------");
                            }
                        }
                    });

                }
        });
    }

    //绑定相关
    private void bingThird(final String type, String token, String info, final TextView text){
        // Asks the server to link a third-party account to the signed-in user. login_token carries
        // the stored user token, token carries the provider's id, and info carries the provider's
        // profile JSON as stored in preferences.
        ToThirdBindRequest toThirdBindRequest= new ToThirdBindRequest();
        toThirdBindRequest.setLogin_token(PreferenceUtil.getString("USERTOKEN_CURRENT",""));
        toThirdBindRequest.setType(type);
        toThirdBindRequest.setToken(token);
        toThirdBindRequest.setInfo(info);
        String requestInfo = new Gson().toJson(toThirdBindRequest);
        LogUtil.i("######requestInfo.type="+type);

        // Same thread rules as unBind: the callbacks run off the UI thread and post view changes
        // with runOnUiThread.
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP+BaseService.toThirdBind, requestInfo, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("bingThird.onFailure--------------e="+e.toString());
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
                // The body is read once here, on the background thread, before switching to the UI
                // thread.
                final String result = response.body().string();
                LogUtil.i("bingThird.onResponse.result="+result);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        text.setEnabled(true);
                        dissmissLoading();
                        CompassResponse data = null;
                        try {
                            data = new Gson().fromJson(result,CompassResponse.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                        if(data==null){
                            return ;
                        }
                        ToastUtil.showToast(mContext,data.getMsg());
                        // Status 1 sets the matching flag to 1, so the next tap on that row takes
                        // the unlink-confirmation branch. The Google path again updates only the
                        // flag and GooglePlusHelper. Other statuses are only logged after the
                        // toast.
                        if(data.getStatus()==1){//账号绑定成功
                            if(type.equals("wxapp")){
                                mBindBean.setWxapp(1);
                                text_wechat_bindstate.setText(getText(R.string.account_untied));
                                text_wechat_bindstate.setTextColor(getResources().getColor(R.color.color_default));
                            }else if(type.equals("facebook")){
                                mBindBean.setFacebook(1);
                                text_facebook_bindstate.setText(getText(R.string.account_untied));
                                text_facebook_bindstate.setTextColor(getResources().getColor(R.color.color_default));
                            }
                            else if(type.equals("google")){
                                mBindBean.setGoogle(1);
                                GooglePlusHelper.setGoogleState();
                            }
                        }
                        else{//账号绑定失败-
                            LogUtil.i("绑定失败----------");
                        }
                    }
                });
            }
        });
    }

    /**
     * The order of checks matters. The Google request code is tested first, then the two
     * bind-screen results under 202. Everything else, including 202 with any other result code,
     * goes to UMShareAPI, which needs it to finish the WeChat and Facebook auth flows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i("-------ActivityLoginByPhone.onActivityResult;"+"requestCode=="+requestCode+",resultCode=="+resultCode+",data=="+data);

        if (requestCode == REQUEST_CODE_GOOGLE_PLUS) {
            handleSignInResult(data);
        }
        else if(requestCode==202 && resultCode==204){//邮件地址绑定成功
            // The returned email updates the cached model and the row directly, with no fresh
            // user-info request. A later tap on the email row then sees a non-empty email and does
            // nothing.
            String email = data.getStringExtra("result");
            text_email.setText(email);
            mGetUserInfoResponse.getData().setEmail(email);
            text_email_bindstate.setText(getString(R.string.account_bind));
            text_email_bindstate.setTextColor(getResources().getColor(R.color.color_gray));
            img_email_right.setVisibility(View.INVISIBLE);
        }

        else if(requestCode==202 && resultCode==203){//手机号码绑定成功
            String phone = data.getStringExtra("result");

            // The phone list is replaced with a single entry whose showtel is the new number. The
            // mobile field is then set, so the phone row stops offering binding, as the email row
            // does.
            UserInfoGson.DataBean.ArrPhoneBean arrPhoneBean = new UserInfoGson.DataBean.ArrPhoneBean();
            arrPhoneBean.setShowtel(phone);

            List<UserInfoGson.DataBean.ArrPhoneBean> arr_phone = new ArrayList<>();
            arr_phone.add(arrPhoneBean);

            mGetUserInfoResponse.getData().setArr_phone(arr_phone);

            mGetUserInfoResponse.getData().setMobile(phone);
            text_phone_number.setText(phone);
            text_phone_number_bindstate.setText(getString(R.string.account_bind));
            text_phone_number_bindstate.setTextColor(getResources().getColor(R.color.color_gray));
            img_phone_number_right.setVisibility(View.INVISIBLE);
        }

        else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Turns a Google sign-in result intent into either a bind request or an unlink confirmation,
     * based on the current Google flag. A failed sign-in only shows a toast containing the result
     * status.
     */
    public void handleSignInResult(Intent data) {
        LogUtil.i("handleSignInResult--------------");

        // A null result from the sign-in API returns quietly, with no toast.
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

        if(result==null){
            return ;
        }
        LogUtil.i("----result=空"+(result==null)+";result.isSuccess()="+result.isSuccess());

        if (result.isSuccess()) {
            Log.i("robin", "handleSignInResult-->success");
            // The signed in account is stored in the result.
            GoogleSignInAccount acct = result.getSignInAccount();

            String googleInfos  = new Gson().toJson(acct);

            // The Google id and the account serialized by Gson are stored under their preference
            // keys. The info string passed to bingThird is read back from the same key it was
            // stored under.
            PreferenceUtil.commitString("GOOGLE_LOGIN_ID",acct.getId());
            PreferenceUtil.commitString("GOOlGLE_LOGIN_INFO",googleInfos);

            if(acct !=null){
                LogUtil.i("登录返回=" +
                        "用户名是:"+acct.getDisplayName()+",用户email是:"+acct.getEmail()+
                        ",用户头像是:"+acct.getPhotoUrl()+",用户Id是:"+acct.getId());

                // Flag 0 binds using the Google account id as the token. Any other value asks for
                // confirmation before calling unBind.
                if(mBindBean.getGoogle()==0){
                    bingThird("google",acct.getId(),PreferenceUtil.getString("GOOlGLE_LOGIN_INFO",""),text_google_bindstate);
                }else{
                    showAlertDialog("", mContext.getString(R.string.mine_account_unbind_google), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            unBind("google",text_google_bindstate);
                        }
                    }, mContext.getString(R.string.app_confirm), null, mContext.getString(R.string.app_cancel));
                }
            }
        } else {
            // The failure toast includes the sign-in status so the cause can be seen.
            Toast.makeText(mContext, "failed,result is :" + result.getStatus(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Request code checked first in onActivityResult to route Google sign-in results to
     * handleSignInResult.
     */
    public static final int REQUEST_CODE_GOOGLE_PLUS = 11;



    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The tracker exists only if initView reached the Facebook setup, hence the null check
        // before stopTracking.
        if(accessTokenTracker!=null){
            accessTokenTracker.stopTracking();
        }
        super.onDestroy();
    }




}
