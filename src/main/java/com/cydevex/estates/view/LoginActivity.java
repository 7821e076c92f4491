/*
 * Runs a login screen with two modes that share one pair of input fields: a phone
 * verification-code mode and an account-password mode, plus WeChat, Facebook and Google sign-in.
 * The flag tagAccountLogin holds the mode, and initLoginType flips it and reconfigures both
 * fields. The main button either requests a code and hands off to SendVerifyActivity, or checks
 * that the account exists and then posts the password login. A third-party sign-in first sends the
 * provider id to the server through queryTokenIsBind, which may lead through an avatar download
 * and upload to a binding page. Pages started here report back through onActivityResult by request
 * and result code. finishActivity decides whether leaving opens the main page or just closes.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cydevex.estates.AppConfig;
import com.cydevex.estates.MyApplication;
import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.myinterface.InfoCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.auth.IsBandUserRequest;
import com.cydevex.estates.request.login.LoginRequest;
import com.cydevex.estates.request.login.VerifyRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.CountryMobilePrefixBean;
import com.cydevex.estates.response.UpdateImageResponse;
import com.cydevex.estates.response.auth.CheckCodeResponse;
import com.cydevex.estates.response.auth.IsBandUserTokenResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.member.UpLoadPicResponse;
import com.cydevex.estates.util.GooglePlusHelper;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.UmengEventUtils;
import com.cydevex.estates.util.VerifyHandler;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.ui.WebViewActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView2;
import com.cydevex.estates.widget.dwidget.LoadingDialog;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.SignInButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：登录页面
 */
public class LoginActivity extends BaseEventActivity {
    /**
     * Main action button. In code mode it requests a code and in account mode it logs in, and the
     * two text watchers enable it and swap its background.
     */
    @BindView(R.id.login_text)
    TextView text_login_by_phone;
    /**
     * Shared second field. In code mode it holds the verification code (6 digits, shown in clear),
     * and in account mode the password (up to 12 characters, masked), as initLoginType sets it.
     */
    @BindView(R.id.login_pwd_edit)
    EditText loginPwdEdt;
    @BindView(R.id.login_head_view)
    BaseHeadView2 headView;
    @BindView(R.id.btn_code_get)
    Button btn_code_get;
    @BindView(R.id.text_login_by_phone_title)
    TextView text_login_by_phone_title;
    /**
     * Mode toggle. Each click runs initLoginType, which swaps this label's text with
     * text_login_by_phone_title's.
     */
    @BindView(R.id.select_login_type_text)
    TextView text_login_regist;
    @BindView(R.id.img_pwdshow_check)
    ImageView img_pwdshow_check;
    /**
     * Row holding the second field and its extras; it is hidden in code mode and shown in account
     * mode.
     */
    @BindView(R.id.rel_p)
    RelativeLayout rel_p;
    @BindView(R.id.text_login_forgetpwd)
    TextView text_login_forgetpwd;
    @BindView(R.id.v_vlin)
    View v_vlin;
    @BindView(R.id.lin_country)
    LinearLayout lin_country;
    @BindView(R.id.p_line)
    View p_line;
    @BindView(R.id.iv_country)
    ImageView iv_country;
    @BindView(R.id.text_country_number)
    TextView text_country_number;
    @BindView(R.id.img_login_quick_facebook)
    ImageView img_login_quick_facebook;
    @BindView(R.id.img_login_quick_wechat)
    ImageView img_login_quick_wechat;
    @BindView(R.id.phone_number_edt)
    ClearEditText loginPhoneEdt;
    /**
     * Handed to GooglePlusHelper.initGooglePlus in initView; onActivityResult passes results with
     * REQUEST_CODE_GOOGLE_PLUS to handleSignInResult.
     */
    @BindView(R.id.btn_login_google)
    SignInButton btn_login_google;
    /**
     * Agreement checkbox. The login button stops with a toast while it is unchecked; the
     * third-party icons do not look at it.
     */
    @BindView(R.id.rdb)
    CheckBox rdb;
    /**
     * Label hidden by initData when the config turns off both WeChat and Facebook login.
     */
    @BindView(R.id.tv_t)
    TextView tv_t;
    @BindView(R.id.text_login_token)
    TextView text_login_token;
    @BindView(R.id.layout_login_wechat)
    LinearLayout layout_login_wechat;
    @BindView(R.id.layout_login_facebook)
    LinearLayout layout_login_facebook;

    /**
     * Request code that onActivityResult routes to handleSignInResult.
     */
    public static final int REQUEST_CODE_GOOGLE_PLUS = 11;

    private Context mContext;
    /**
     * Drives the resend countdown shown on btn_code_get. getVerify sets its second field from
     * config before each request, and onPause calls cancle.
     */
    private VerifyHandler mVerifyHandler;
    /**
     * True while the second field shows plain text; initPwdShow flips it and picks the matching
     * eye icon.
     */
    private boolean passwordShow;
    /**
     * Starts false in initView, and initLoginType flips it at once, so the screen opens in
     * account-password mode.
     */
    private boolean tagAccountLogin;//用于区分侧滑的是“登录”还是“账号登录”
    /**
     * Cancelled in each callback of the Facebook icon's listener.
     */
    private LoadingDialog mDialog;
    /**
     * Read from the intent in initView; finishActivity reads the same extra straight from the
     * intent rather than from this field.
     */
    private String type;
    /**
     * Set to 1 when the guide page opened this screen, and then back, skip and finishActivity open
     * the main page instead of only closing. It stays 0 until initView reads the extra.
     */
    private int isSplash = 0;

    /**
     * Sets up the header buttons, the two text watchers and the country flag, then calls
     * initLoginType last so the mode settings win over the layout defaults.
     */
    @Override
    protected void initView() {
        mContext = LoginActivity.this;
        // Hidden here, but initLoginType at the end of initView shows it again because it enters
        // account mode.
        rel_p.setVisibility(View.GONE);//隐藏密码
        p_line.setVisibility(View.GONE);
        headView.setTitleText("");
        headView.setRightBtnText(R.string.registered);//注册
        headView.hideLine();
        headView.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSplash is read at click time, so this sees the value initView loads from the
                // intent further down.
                if (1 == isSplash) {//isSplash==1 引导页调此页面
                    intentNewTaskMain();//跳转首页页面
                    finish();
                } else {
                    finish();
                }
            }
        });

        //注册
        headView.setRightBtnListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //跳转注册页
                Intent intent = new Intent(LoginActivity.this.mContext, ActivityRegNew.class);
                // Registration page; onActivityResult closes this screen when request 1070 returns
                // 2070.
                startActivityForResult(intent, 1070);
            }
        });

        loginPhoneEdt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                 // Only the first field counts here: typing "1" leaves the button disabled, and
                 // "13" enables it.
                 if (loginPhoneEdt.getText().length() > 1) {
                    text_login_by_phone.setEnabled(true);
                    text_login_by_phone.setFocusable(true);
                    text_login_by_phone.setFocusableInTouchMode(false);
                    // The enabled and btn_login_styleun backgrounds give the button its active and
                    // inactive look.
                    text_login_by_phone.setBackgroundDrawable(getDrawable(R.drawable.btn_login_style));
                } else {
                    text_login_by_phone.setEnabled(false);
                    text_login_by_phone.setFocusable(true);
                    text_login_by_phone.setFocusableInTouchMode(false);
                    text_login_by_phone.setBackgroundDrawable(getDrawable(R.drawable.btn_login_styleun));
                }
            }
        });
        loginPwdEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // In account mode the button needs an account of at least two characters and a
                // password of at least six. This is the same minimum that checkAccountExists and pwdLogin
                // enforce with "<= 5".
                if (loginPhoneEdt.getText().length() > 1 && loginPwdEdt.getText().length() >= 6) {
                    text_login_by_phone.setEnabled(true);
                    text_login_by_phone.setBackgroundDrawable(getDrawable(R.drawable.btn_login_style));
                } else {
                    text_login_by_phone.setEnabled(false);
                    text_login_by_phone.setBackgroundDrawable(getDrawable(R.drawable.btn_login_styleun));
                }
            }
        });


        //默认当前国家+地区
        text_country_number.setText(PreferenceManager.getInstance().getCountryCode());
        // Cached config JSON. Its data.countryMobilePrefix array lists prefixes with flag images,
        // and it is searched for the stored country code so the matching flag appears beside it.
        String config = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject jsonObject = new JSONObject(config);
                JSONObject json = jsonObject.getJSONObject("data");
                JSONArray prefixArray = json.getJSONArray("countryMobilePrefix");
                // Gson turns the array's text form into beans. A missing data or
                // countryMobilePrefix key throws JSONException, which is caught below and leaves
                // the flag as the layout has it.
                List<CountryMobilePrefixBean> countryMobilePrefix =
                        new Gson().fromJson(String.valueOf(prefixArray), new TypeToken<List<CountryMobilePrefixBean>>() {
                        }.getType());
                if (countryMobilePrefix.size() > 0) {
                    for (CountryMobilePrefixBean country : countryMobilePrefix) {
                        // The first bean whose mobile_prefix equals the shown code wins, and the
                        // loop breaks after starting its image load.
                        if (country.getMobile_prefix().equals(text_country_number.getText())) {
                            iv_country.setVisibility(View.VISIBLE);
                            // Flag paths in the config are relative and get BASE_URL_DEVELOP
                            // prepended, unlike the full cityimg URL loaded in onActivityResult.
                            Glide.with(mContext).load(BaseService.BASE_URL_DEVELOP + country.getImg()).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // A failed load hides the flag rather than leaving an empty
                                    // slot; returning false lets Glide go on with its usual
                                    // failure handling.
                                    iv_country.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Returning false lets Glide put the image into iv_country
                                    // itself.
                                    return false;
                                }
                            }).into(iv_country);
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //isSplash=1从引导页进入首页不退出app，isSplash=0跳转到此页面的。
        isSplash = getIntent().getIntExtra("isSplash", 0);
        // When the guide page opened this screen, the register button becomes a skip button that
        // leads to the main page.
        if (1 == isSplash) {//isSplash==1 引导页调此页面
            headView.setRightBtnText(R.string.login_by_phone_skip);//跳过
            headView.setRightBtnListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (1 == isSplash) {//isSplash==1 引导页调此页面
                        intentNewTaskMain();//跳转首页页面
                        finish();
                    } else {
                        finish();
                    }
                }
            });
        }
        // Kept in a field, but finishActivity checks the intent extra itself for the kick-offline
        // value.
        type = getIntent().getStringExtra("type");
        GooglePlusHelper.initGooglePlus(this, "0", btn_login_google);
        mDialog = new LoadingDialog(this);
        // Bound to btn_code_get so the handler can show the countdown on that button.
        mVerifyHandler = new VerifyHandler(this, btn_code_get);
        loginPhoneEdt.requestFocus();
        // The keyboard is shown at once because the first field has just taken focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        //返回事件
        headView.setLeftOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // finishActivity chooses between opening the main page and a plain finish.
                finishActivity();
            }
        });
        tagAccountLogin = false;
        // Entered with tagAccountLogin false, so this switches to account mode and fills the first
        // field from USERNAME_CURRENT.
        initLoginType();
    }

    /**
     * Applies the app config's third-party switches and prefills the first field.
     */
    @Override
    protected void initData() {
        //设置默认渠道号
        PreferenceManager.getInstance().setChannelName("compass");
        // App config JSON. An empty string skips the switches and leaves the option rows as laid
        // out.
        String initconfig = AppConfig.getInstance().getAppConfig();
        if (!initconfig.equals("")) {
            AppConfigGson bean = new Gson().fromJson(initconfig, AppConfigGson.class);
            // A switch counts as on only when its value is exactly "1", and tv_t is hidden only
            // when both switches are off.
            if (bean.getData().getWxlogin().equals("1")) {
                layout_login_wechat.setVisibility(View.VISIBLE);
            } else {
                layout_login_wechat.setVisibility(View.GONE);
            }
            if (bean.getData().getFacebooklogin().equals("1")) {
                layout_login_facebook.setVisibility(View.VISIBLE);

            } else {
                layout_login_facebook.setVisibility(View.GONE);
            }
            if (!bean.getData().getFacebooklogin().equals("1") && !bean.getData().getWxlogin().equals("1")) {
                tv_t.setVisibility(View.GONE);
            }
        }
        // In code mode a saved name containing "@" is left out, since that field takes digits; in
        // account mode any saved name is shown. An empty saved name leaves the field empty, and
        // then no cursor move happens.
        loginPhoneEdt.setText(tagAccountLogin == false ? (PreferenceUtil.getString("USERNAME_CURRENT", "").contains("@") ? "" : PreferenceUtil.getString("USERNAME_CURRENT", "")) : PreferenceUtil.getString("USERNAME_CURRENT", ""));
        if (!TextUtils.isEmpty(loginPhoneEdt.getText())) {
            //设置光标位置
            loginPhoneEdt.setSelection(loginPhoneEdt.getText().toString().length());
        }
    }

    /**
     * One handler for all bound views; isFastClick drops repeated taps before any branch runs.
     */
    @OnClick({R.id.login_text, R.id.select_login_type_text, R.id.btn_code_get, R.id.img_pwdshow_check, R.id.tv_s1, R.id.tv_s2,
            R.id.text_country_number, R.id.text_login_forgetpwd, R.id.img_login_quick_facebook, R.id.img_login_quick_wechat})
    @Override
    protected void onMultiClick(View v) {
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_s1:
                // Both agreement links open WebViewActivity and differ only in the type extra.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("type", "服务协议");
                startActivity(intent);
                break;
            case R.id.tv_s2:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("type", "隐私协议");
                startActivity(intent1);
                break;
            case R.id.text_country_number:
                //跳转到国家列表页面
                Intent intent2 = new Intent(mContext, CountryCodeActivity.class);
                // Passes the current code as the default; the picked code comes back with
                // resultCode 10.
                intent2.putExtra("default", text_country_number.getText().toString());
                startActivityForResult(intent2, 10);
                break;
            // Runs only when the package named here is installed. ShareSDK authorizes the user,
            // the userID is read from the exported platform data, both id and raw data are stored
            // in preferences, and the bind check starts.
            case R.id.img_login_quick_facebook:
                //调起facebook登录
                if (isInstallApp(mContext, "com.facebook.katana")) {
                    Platform platform = ShareSDK.getPlatform(Facebook.NAME);
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onCancel(Platform platform, int i) {
                            mDialog.cancel();
                        }

                        @Override
                        public void onComplete(Platform platform, int arg1, HashMap res) {
                            mDialog.cancel();
                            // exportData gives the stored user data as JSON text; a parse failure
                            // only prints the trace, and no bind check follows.
                            String snsUserInfo = platform.getDb().exportData();
                            JSONObject jo;
                            try {
                                jo = new JSONObject(snsUserInfo);
                                String id = jo.optString("userID");
                                PreferenceUtil.commitString("FACEBOOK_LOGIN_ID", id);
                                PreferenceUtil.commitString("FACEBOOK_LOGIN_INFO", snsUserInfo);
                                queryTokenIsBind("facebook", id);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            mDialog.cancel();
                        }
                    });
                    platform.authorize();
                } else {
                    ToastUtil.showToast(mContext, getString(R.string.login_page_facebook_uninstall));
                }
                break;
            // Umeng fetches the user info map, and Gson turns it into JSON so unionid can be read.
            // The id and info are saved either way, but an empty unionid stops before the bind
            // check.
            case R.id.img_login_quick_wechat:
                //调起微信登陆
                if (!MyApplication.mWxApi.isWXAppInstalled()) {
                    ToastUtil.showToast(mContext, getString(R.string.login_page_wechat_uninstall));
                } else {
                    UMShareAPI.get(mContext).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                            String info = new Gson().toJson(map);
                            JSONObject jo;
                            try {
                                jo = new JSONObject(info);
                                String id = jo.optString("unionid");
                                PreferenceUtil.commitString("WEIXIN_LOGIN_ID", id);
                                PreferenceUtil.commitString("WEIXIN_LOGIN_INFO", info);
                                if (!id.equals("")) {
                                    queryTokenIsBind("wxapp", id);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {

                        }
                    });
                }
                break;
            case R.id.select_login_type_text://用于切换“登录”和“账号登录”
                initLoginType();
                break;
            case R.id.btn_code_get://获取验证码
                getVerify();
                break;
            case R.id.img_pwdshow_check://密码是否显示
                initPwdShow();
                break;
            case R.id.login_text://登录
                // Order: keyboard hidden, agreement checked, event logged. Then account mode runs
                // checkAccountExists, while code mode validates the first field and requests a
                // code.
                hideSoftInput();
                if (!rdb.isChecked()) {
                    ToastUtil.showToast(mContext, getString(R.string.login_by_re));
                    return;
                }
                UmengEventUtils.clickLoginBtn(mContext);
                if (tagAccountLogin) {
                    checkAccountExists();
                } else {
                    // Checked here too so the field also takes focus; getVerify's own check sets
                    // the error without moving focus.
                    if (TextUtils.isEmpty(loginPhoneEdt.getText())) {
                        loginPhoneEdt.setError(getString(R.string.bingphone_phonenumber_input));
                        loginPhoneEdt.requestFocus();
                        return;
                    }
                    getVerify();
                }
                break;
            case R.id.text_login_forgetpwd://忘记密码
                // Forgot password. Request 1074 returning 2074 clears both fields.
                Intent intentAction = new Intent(mContext, ActivityLoginPwdReset.class);
                intentAction.putExtra("type", "LOGIN_PAGE_TYPE_PWDSET");
                intentAction.putExtra("username_type", 1);
                startActivityForResult(intentAction, 1074);
                break;
        }
    }

    /**
     * Validates the input, then posts the area code and account as JSON. Status 1 leads to
     * pwdLogin, and any other status marks the first field. OkHttp calls back on a background
     * thread, so each UI step goes through runOnUiThread.
     */
    private void checkAccountExists() {
        if (TextUtils.isEmpty(loginPhoneEdt.getText())) {
            loginPhoneEdt.setError(getString(R.string.bingphone_phonenumber_input));
            loginPhoneEdt.requestFocus();
            return;
        }
        // At least six characters are needed: "12345" is refused and "123456" passes. pwdLogin
        // checks the same bound again.
        if (loginPwdEdt.getText().toString().length() <= 5) {
            loginPwdEdt.setError(getString(R.string.login_by_pwd_least_length));
            loginPhoneEdt.requestFocus();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("area_code ", text_country_number.getText().toString());
        map.put("account", loginPhoneEdt.getText().toString());
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + "login_register/checkAccountExist", new Gson().toJson(map), new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure--------------e=" + e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(mContext, getString(R.string.notice_network_error));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() can be read only once, so the text is kept in result for both
                // logging and parsing.
                String result = response.body().string();
                LogUtil.i("result=" + result);
                CompassResponse mCompassResponse = new Gson().fromJson(result, CompassResponse.class);
                if (mCompassResponse.getStatus() == 1) {
                    //存在   .进入账号密码登录
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pwdLogin();
                        }
                    });

                } else {
                    //不存在
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Focus and cursor go to the end of the field so the error popup shows
                            // where the user must change the input.
                            loginPhoneEdt.requestFocus();
                            loginPhoneEdt.setFocusable(true);
                            loginPhoneEdt.setSelection(loginPhoneEdt.length());
                            loginPhoneEdt.setError(getString(R.string.login_by_no_account));//该账号不存在
                        }
                    });

                }
            }
        });
    }

    /**
     * Flips tagAccountLogin and rebuilds both fields for the new mode. The second field is cleared
     * first so a code is not carried over as a password, or the other way round.
     */
    private void initLoginType() {
        loginPwdEdt.setText("");
        if (tagAccountLogin == false) {
            rel_p.setVisibility(View.VISIBLE);//显示密码
            p_line.setVisibility(View.VISIBLE);
            tagAccountLogin = true;
            text_login_by_phone.setText(R.string.login_by_phone_login);//登录
            text_login_by_phone_title.setText(getString(R.string.login_by_phone_regist));
            text_login_regist.setText(getString(R.string.login_by_phone_title));
            loginPwdEdt.setHint(getString(R.string.login_pwd_reset_inputpwd));//请输入您的密码
            btn_code_get.setVisibility(View.GONE);//获取验证码隐藏
            img_pwdshow_check.setVisibility(View.VISIBLE);//是否明文显示密码
            text_login_forgetpwd.setVisibility(View.VISIBLE);//忘记密码
            v_vlin.setVisibility(View.VISIBLE);//密码
            // Account mode: the password takes up to 12 characters, uses a text keyboard and is
            // masked. The first field takes text up to 30 characters, and the country picker is
            // hidden.
            loginPwdEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});//12位
            loginPwdEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            loginPwdEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordShow = false;
            Drawable pwdShow_false = getResources().getDrawable(R.mipmap.img_pwd_unshow);
            img_pwdshow_check.setImageDrawable(pwdShow_false);
            loginPhoneEdt.setInputType(InputType.TYPE_CLASS_TEXT);//键盘输入限制
            InputFilter[] filters = {new InputFilter.LengthFilter(30)};//可限制输入
            loginPhoneEdt.setFilters(filters);
            loginPhoneEdt.setHint(getString(R.string.str_phone_or_email));
            text_country_number.setVisibility(View.GONE);
            lin_country.setVisibility(View.GONE);
        } else {
            rel_p.setVisibility(View.GONE);//隐藏
            p_line.setVisibility(View.GONE);
            tagAccountLogin = false;
            text_login_by_phone.setText(R.string.loginpwd_reset_checkcode_get);//获取验证码
            text_login_by_phone_title.setText(getString(R.string.login_by_phone_title));//登录/注册
            text_login_regist.setText(getString(R.string.login_by_phone_regist));//账号登录注册
            loginPwdEdt.setHint(getString(R.string.bingphone_verification_input));//请输入验证码
            btn_code_get.setVisibility(View.VISIBLE);
            img_pwdshow_check.setVisibility(View.GONE);
            text_login_forgetpwd.setVisibility(View.GONE);
            v_vlin.setVisibility(View.GONE);
            // Code mode: the code takes 6 digits on a numeric keyboard, shown in clear. The first
            // field takes up to 11 digits, and the country picker returns.
            loginPwdEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});//6位
            loginPwdEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
            loginPwdEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordShow = true;//删除密码 TransformationMethod就会显示密码
            Drawable pwdShow_true = getResources().getDrawable(R.mipmap.img_pwd_show);
            img_pwdshow_check.setImageDrawable(pwdShow_true);
            loginPhoneEdt.setInputType(InputType.TYPE_CLASS_NUMBER);//键盘输入限制
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};//可限制输入
            loginPhoneEdt.setFilters(filters);
            loginPhoneEdt.setHint(getString(R.string.login_by_phone_input_hint));
            text_country_number.setVisibility(View.VISIBLE);
            lin_country.setVisibility(View.VISIBLE);
        }
        // The prefill follows the new mode; a saved name with "@" is left out only in code mode.
        loginPhoneEdt.setText(tagAccountLogin == false ? (PreferenceUtil.getString("USERNAME_CURRENT", "").contains("@") ? "" : PreferenceUtil.getString("USERNAME_CURRENT", "")) : PreferenceUtil.getString("USERNAME_CURRENT", ""));
    }

    /**
     * 获取验证码
     */
    private void getVerify() {
        // Requests a verification code for the area code and phone number. On success it opens
        // SendVerifyActivity under request 1066, and onActivityResult maps that page's results to
        // closing, account mode or the email page.
        if (TextUtils.isEmpty(loginPhoneEdt.getText())) {
            loginPhoneEdt.setError(getString(R.string.bingphone_phonenumber_input));
            return;
        }
        // The resend countdown comes from config as a decimal string; Integer.parseInt throws
        // NumberFormatException if it is not one.
        mVerifyHandler.second = Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig());//获取初始化数据设置重新
        VerifyRequest mVerifyRequest = new VerifyRequest();
        mVerifyRequest.setArea_code(text_country_number.getText().toString());
        mVerifyRequest.setPhone(loginPhoneEdt.getText().toString());
        // Fixed value for the text field, sent as it stands.
        mVerifyRequest.setText("zhucedenglu");
        LogUtil.i("mVerifyRequest==" + new Gson().toJson(mVerifyRequest));
        // showDialog(true) shows a loading dialog while the post runs.
        MyEasyHttp.create(this).addUrl(BaseService.getVerify).addPostBean(mVerifyRequest).showDialog(true).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                Intent intent = new Intent(mContext, SendVerifyActivity.class);
                // Type 1, plus the area code and phone read back from the request, so the next
                // page gets exactly what was sent.
                intent.putExtra("type", 1);
                intent.putExtra("area_code", mVerifyRequest.getArea_code());
                String phoneNumber = mVerifyRequest.getPhone();
                intent.putExtra("phone", phoneNumber);
                startActivityForResult(intent, 1066);
            }

            @Override
            public void noDataSuccess(String result) {
                // The body's msg is shown as a short toast, and the user stays on the page.
                CheckCodeResponse mCheckCodeResponse = new Gson().fromJson(result, CheckCodeResponse.class);
                ToastUtils.showShort(mCheckCodeResponse.getMsg());
            }

            @Override
            public void onExceptionError(Exception ex) {

            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * 密码是否显示
     */
    private void initPwdShow() {
        // Swaps between plain and masked display and the matching eye icon, and passwordShow
        // records the new state.
        if (passwordShow == false) {
            loginPwdEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordShow = true;
            Drawable pwdShow_true = getResources().getDrawable(R.mipmap.img_pwd_show);
            img_pwdshow_check.setImageDrawable(pwdShow_true);
        } else {
            loginPwdEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordShow = false;
            Drawable pwdShow_false = getResources().getDrawable(R.mipmap.img_pwd_unshow);
            img_pwdshow_check.setImageDrawable(pwdShow_false);
        }
        // Swapping the transformation can move the cursor, so it is put back at the end; empty
        // text needs no selection.
        int index = loginPwdEdt.getText().toString().length();
        if (index > 0) {
            loginPwdEdt.setSelection(index);
        }
    }

    /**
     * 登录
     */
    private void pwdLogin() {
        // Repeats the checks because it is reached asynchronously from checkAccountExists, then
        // posts the username and password.
        if (TextUtils.isEmpty(loginPhoneEdt.getText())) {
            loginPhoneEdt.setError(getString(R.string.bingphone_phonenumber_input));
            return;
        }
        if (loginPwdEdt.getText().toString().length() <= 5) {
            loginPwdEdt.setError(getString(R.string.login_by_pwd_least_length));
            return;
        }
        LoginRequest request = new LoginRequest();
        request.setUsername(loginPhoneEdt.getText().toString());
        request.setPassword(loginPwdEdt.getText().toString());

        MyEasyHttp.create(this).addUrl(BaseService.login).addPostBean(request).showDialog(true).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                //登录成功 初始化数据
                pushID(PreferenceManager.getInstance().getPushPhoneId());
                // On success the push id is sent first, then the keyboard is hidden and the event
                // logged. The response's intention flag, the country code, the username and the
                // token are stored before the invite report, the user info fetch, the
                // login_success event with 210 and the close.
                hideSoftInput();
                UmengEventUtils.loginSuccess(mContext);
                CheckCodeResponse mObtainUserInfoResponse = new Gson().fromJson(result, CheckCodeResponse.class);
                PreferenceManager.getInstance().setIntention(mObtainUserInfoResponse.getIs_set_intention());
                PreferenceManager.getInstance().setCountryCode(text_country_number.getText().toString());
                // USERNAME_CURRENT is what initData and initLoginType prefill on the next visit.
                PreferenceUtil.commitString("USERNAME_CURRENT", loginPhoneEdt.getText().toString());
                PreferenceUtil.commitString("USERTOKEN_CURRENT", mObtainUserInfoResponse.getToken());
                installAppInvite2(PreferenceManager.getInstance().getInstallId(), mObtainUserInfoResponse.getToken(), mObtainUserInfoResponse.getIs_register());
                //获取用户信息
                getUserInfoPost(new InfoCallBack() {
                    @Override
                    public void successBack(String mToken, String mRongCloudUserId) {

                    }
                });
                EventBus.getDefault().post(new MessageEvent("login_success", 210));
                //登录成功，关闭Activity
                finishActivity();
            }

            @Override
            public void noDataSuccess(String result) {
                // The server's msg is toasted, and the page stays open for another try.
                CheckCodeResponse mCheckCodeResponse = new Gson().fromJson(result, CheckCodeResponse.class);
                ToastUtils.showShort(mCheckCodeResponse.getMsg());
            }

            @Override
            public void onExceptionError(Exception ex) {

            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * Second WeChat pass, run when the bind check returns status 1. The unionid becomes the token,
     * and screen_name and profile_image_url feed the avatar upload with prefix "wechat".
     */
    private void wxLogin() {
        UMShareAPI.get(mContext).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String info = new Gson().toJson(map);
                JSONObject jo;
                try {
                    jo = new JSONObject(info);
                    String id = jo.optString("unionid");
                    PreferenceUtil.commitString("WEIXIN_LOGIN_ID", id);
                    PreferenceUtil.commitString("WEIXIN_LOGIN_INFO", info);
                    if (!id.equals("")) {
                        String openid = jo.optString("unionid");
                        String nickname = jo.optString("screen_name");
                        String headimgurl = jo.optString("profile_image_url");
                        UploadFromweb(openid, nickname, headimgurl, "wxapp", info, "wechat");//登录并上传头像地址
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * 上传头像地址
     */
    private void UploadFromweb(final String token, final String uname, String uimg, final String type, final String info, String type_fron) {
        // Asks the server to fetch the avatar from uimg itself rather than downloading it here.
        // Only status 1 goes on to ThirdLogin with the returned upload_path, and noDataSuccess
        // only logs.
        Map<String, String> map = new HashMap<>();
        map.put("url", uimg);
        map.put("prefix", type_fron);
        MyEasyHttp.create(this).addUrl("index/uploadFromWeb").addPostBean(map).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                UpdateImageResponse mUpdateImageResponse = new Gson().fromJson(result, UpdateImageResponse.class);
                if (mUpdateImageResponse.getStatus() == 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ThirdLogin(token, uname, mUpdateImageResponse.getUpload_path(), type, info);
                        }
                    });
                }
            }

            @Override
            public void noDataSuccess(String result) {
                Log.i("-------", "-------" + result);
            }

            @Override
            public void onExceptionError(Exception ex) {

            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * 跳转绑定手机号
     */
    private void ThirdLogin(String token, String uname, String uimg, String type, String info) {
        // Packs the provider id, name, stored avatar path, provider type and raw info into a
        // HashMap, which is Serializable, for ActivityBindEmailOrPhone. When request 205 returns
        // 204 or 203, this screen closes.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("uname", uname);
        map.put("uimg", uimg);
        map.put("type", type);
        map.put("info", info);
        // Fixed values, sent as they stand.
        map.put("is_user", "1");
        map.put("install_share_code", "");
        Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
        intent.putExtra("flag", 1);
        intent.putExtra("map", (Serializable) map);
        intent.putExtra("token", token);
        startActivityForResult(intent, 205);
    }

    /**
     * Second Facebook pass after bind status 1. An empty userID stops here; otherwise nickname and
     * icon go to returnFile, which downloads the avatar on the device.
     */
    private void faceBookLogin() {
        Platform platform = ShareSDK.getPlatform(Facebook.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onCancel(Platform platform, int i) {
            }

            @Override
            public void onComplete(Platform platform, int arg1, HashMap res) {
                String snsUserInfo = platform.getDb().exportData();
                JSONObject jo;
                try {
                    jo = new JSONObject(snsUserInfo);
                    String openid = jo.optString("userID");
                    PreferenceUtil.commitString("FACEBOOK_LOGIN_ID", openid);
                    PreferenceUtil.commitString("FACEBOOK_LOGIN_INFO", snsUserInfo);
                    if (!openid.equals("")) {
                        String nickname = jo.optString("nickname");
                        String headimgurl = jo.optString("icon");
                        returnFile(openid, nickname, headimgurl, "facebook", snsUserInfo, "facebook");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }
        });
        platform.authorize();
    }

    /**
     * 从服务器获取一张图片
     */
    public void returnFile(final String token, final String uname, final String uimg, final String type, final String info, final String type_fron) {
        // Downloads the image at uimg on a new thread with its own OkHttpClient, recompresses it
        // as JPEG and saves it as userhead.jpg under external storage. It then uploads the file
        // from the UI thread, and on any failure it still reaches ThirdLogin with an empty avatar.
        try {
            final OkHttpClient client = new OkHttpClient();
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            final File file = new File(Environment.getExternalStorageDirectory() + "/userhead.jpg");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Request request;
                    try {
                        request = new Request.Builder().url(uimg).build();
                        Bitmap bit;
                        // try-with-resources closes the response once it is decoded. decodeStream
                        // gives null for data it cannot decode, and the compress call below then
                        // throws into the catch.
                        try (Response response = client.newCall(request).execute()) {
                            bit = BitmapFactory.decodeStream(response.body().byteStream());
                        }
                        // Quality 50; the whole JPEG is held in baos before it is written out.
                        bit.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                        FileOutputStream fileout = new FileOutputStream(file);
                        InputStream in = new ByteArrayInputStream(baos.toByteArray());
                        // With a 100 KB buffer, a 256000-byte JPEG is copied in reads of 102400,
                        // 102400 and 51200 bytes before read returns -1.
                        byte buffer[] = new byte[1024 * 100];
                        int len = 0;
                        while ((len = in.read(buffer)) != -1) {
                            fileout.write(buffer, 0, len);
                        }
                        fileout.close();
                        // Back on the UI thread for the upload, which shows a loading dialog.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //上传到服务器
                                uploadTakePhotoPic(token, uname, file, type, info, type_fron);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed download, decode or write still reaches the binding page, only
                        // without an avatar.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ThirdLogin(token, uname, "", type, info);
                            }
                        });
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            // Covers failures before the thread starts, with the same fallback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ThirdLogin(token, uname, "", type, info);
                }
            });
        }
    }

    /**
     * 上传头像文件
     *
     * @param path
     */
    private void uploadTakePhotoPic(final String token, final String uname, File path, final String type, final String info, String type_fron) {
        // Posts the saved file through MyEasyRequest.avatarData. Status 1 passes the returned
        // save_name to ThirdLogin; any other outcome stops with nothing shown.
        MyEasyHttp.create(this).addRequest(MyEasyRequest.avatarData(path)).showDialog(true).post(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                UpLoadPicResponse mUpLoadPicResponse = new Gson().fromJson(result, UpLoadPicResponse.class);
                if (mUpLoadPicResponse.getStatus() == 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ThirdLogin(token, uname, mUpLoadPicResponse.getSave_name(), type, info);
                        }
                    });
                }
            }

            @Override
            public void noDataSuccess(String result) {

            }

            @Override
            public void onExceptionError(Exception ex) {

            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * Reads the Google result from the returned intent. On success it stores the id and the
     * account as JSON, then starts the bind check; a failure with status code 12501 shows the
     * cancel toast.
     */
    private void handleSignInResult(Intent data) {
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        // A null result returns before any status is read.
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            // signed in successfully
            Log.i("jordan", "handleSignInResult-->success");
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct != null) {
                String info = new Gson().toJson(acct);
                PreferenceUtil.commitString("GOOGLE_LOGIN_ID", acct.getId());
                // The key is used as it stands; queryTokenIsBind and goGetCode read the same key,
                // so all three must stay identical.
                PreferenceUtil.commitString("GOOlGLE_LOGIN_INFO", info);
                String message = "登录返回=用户名是:" + acct.getDisplayName() + ",用户email是:" + acct.getEmail() +
                        ",用户头像是:" + acct.getPhotoUrl() + ",用户Id是:" + acct.getId();
                LogUtil.i(message);
                // For "google", status 1 from the bind check reads this account back and goes on
                // to the binding page, as for the other providers.
                queryTokenIsBind("google", acct.getId());
            }
        } else {
            //12501：用户取消登录
            if (result != null && result.getStatus().getStatusCode() == 12501) {
                ToastUtil.showToast(mContext, getString(R.string.notice_login_cancelled));
            }
        }
    }

    /**
     * Opens ActivityBindPhone with the provider and id from the last queryTokenIsBind call, adding
     * the raw info saved for that provider; any other type sends no info. It then stores the
     * country code and closes through finishActivity.
     */
    private void goGetCode() {
        Intent intent = new Intent(mContext, ActivityBindPhone.class);
        intent.putExtra("type", TYPE);
        intent.putExtra("token", TOKEN);
        switch (TYPE) {
            case "wxapp":
                intent.putExtra("info", PreferenceUtil.getString("WEIXIN_LOGIN_INFO", ""));
                break;
            case "facebook":
                intent.putExtra("info", PreferenceUtil.getString("FACEBOOK_LOGIN_INFO", ""));
                break;
            case "google":
                intent.putExtra("info", PreferenceUtil.getString("GOOlGLE_LOGIN_INFO", ""));
                break;
        }
        PreferenceManager.getInstance().setCountryCode(text_country_number.getText().toString());
        startActivity(intent);
        finishActivity();
    }

    /**
     * Overwritten by each queryTokenIsBind call and read by goGetCode, so both reflect the most
     * recent bind check.
     */
    private String TYPE = "";
    private String TOKEN = "";

    /**
     * Posts the provider type and id to isBandUser without a dialog. Status 1 arrives in
     * onSuccess, and the other outcomes are handled in noDataSuccess.
     */
    private void queryTokenIsBind(final String type, final String token) {
        TYPE = type;
        TOKEN = token;
        IsBandUserRequest mGetUserInfoRequest = new IsBandUserRequest();
        mGetUserInfoRequest.setType(type);
        mGetUserInfoRequest.setToken(token);
        Log.i("-------", "-------" + token);
        LogUtil.e("mGetUserInfoRequest==" + new Gson().toJson(mGetUserInfoRequest));
        MyEasyHttp.create(this).addUrl(BaseService.isBandUser).addPostBean(mGetUserInfoRequest).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                IsBandUserTokenResponse mInterfaceUrl = new Gson().fromJson(result, IsBandUserTokenResponse.class);
                if (mInterfaceUrl.getStatus() == 1) {
                    // Status 1 runs the provider login again to collect name and avatar, then goes
                    // on to the binding page. For "google" the account just signed in is read back.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The type picks the second pass; a type other than these three does
                            // nothing.
                            if (type.equals("wxapp")) {
                                //微信登录
                                wxLogin();
                            } else if (type.equals("facebook")) {
                                //Facebook 登录
                                faceBookLogin();
                            } else if (type.equals("google")) {
                                //Google 登录
                                GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(mContext);
                                // Google needs no second sign-in: the last signed-in account gives
                                // the name and photo URL, and returnFile downloads the photo.
                                returnFile(token, acct.getDisplayName(), String.valueOf(acct.getPhotoUrl()), "google", PreferenceUtil.getString("GOOlGLE_LOGIN_INFO", ""), "google");
                            }
                        }
                    });
                }
            }

            @Override
            public void noDataSuccess(String result) {
                Log.i("-------", "-------" + result);
                // The same body is parsed twice: CompassResponse for the status, and
                // IsBandUserTokenResponse for the flags and token.
                CompassResponse mInterfaceUrl = new Gson().fromJson(result, CompassResponse.class);

                IsBandUserTokenResponse tokenResponse = new Gson().fromJson(result, IsBandUserTokenResponse.class);

                // For example, status 10 with is_set_email 1 stores the country code, the first
                // field's text and the returned token, then closes. Status 10 with both flags 0
                // opens the binding page with that token.
                if (mInterfaceUrl.getStatus() == 10 && (tokenResponse.getIs_set_username() == 1 || tokenResponse.getIs_set_email() == 1)) {
                    PreferenceManager.getInstance().setCountryCode(text_country_number.getText().toString());
                    PreferenceUtil.commitString("USERNAME_CURRENT", loginPhoneEdt.getText().toString());
                    PreferenceUtil.commitString("USERTOKEN_CURRENT", tokenResponse.getToken());
                    finishActivity();
                } else {
                    Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                    intent.putExtra("token", tokenResponse.getToken());
                    startActivityForResult(intent, 205);
                }
            }

            @Override
            public void onExceptionError(Exception ex) {

            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown whenever the page leaves the foreground; getVerify restarts it from
        // config.
        mVerifyHandler.cancle();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_login_n;
    }

    @Override
    public void onBackPressed() {
        // super already finishes the activity; finishActivity adds the main-page hop for
        // kick-offline or guide-page entries.
        super.onBackPressed();
        finishActivity();
    }

    /**
     * The first matching branch wins, and the first test looks only at resultCode 10, the country
     * picker's reply. Results that match no branch go to UMShareAPI so Umeng can finish its WeChat
     * authorization.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("-------ActivityLoginByPhone.onActivityResult;requestCode==" + requestCode + ",resultCode==" + resultCode + ",data==" + data);
        if (resultCode == 10) {
            if (data != null) {
                // result is the new area code, and cityimg is a full flag URL. The flag is shown
                // first and hidden again if loading fails.
                String country_result = data.getExtras().getString("result", "");//结果
                String cityimg = data.getExtras().getString("cityimg", "");//结果
                text_country_number.setText(country_result);
                //初始化
                iv_country.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(cityimg).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        iv_country.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(iv_country);
            }
        } else if (requestCode == REQUEST_CODE_GOOGLE_PLUS) {
            handleSignInResult(data);
        } else if (requestCode == 20 && resultCode == 200) {//登录或者注册成功返回
            // Request 20 is ActivityEmailRegLoginN. With result 200, a guide-page entry whose
            // intention is set goes to the main page; any other case goes through finishActivity.
            if (isSplash == 1 && 1 == PreferenceManager.getInstance().getIsSetIntention()) {//跳转首页
                intentNewTaskMain();
            } else {
                finishActivity();
            }
        } else if (requestCode == 20 && resultCode == 201) {
            //账号登录
            rel_p.setVisibility(View.VISIBLE);
            // Result 201 sets account mode directly, with the same setup as initLoginType's
            // account branch. It does not clear the second field, and it works whatever the
            // current mode is.
            p_line.setVisibility(View.VISIBLE);
            tagAccountLogin = true;
            text_login_by_phone.setText(R.string.login_by_phone_login);
            text_login_by_phone_title.setText(getString(R.string.login_by_phone_regist));
            text_login_regist.setText(getString(R.string.login_by_phone_title));
            loginPwdEdt.setHint(getString(R.string.login_pwd_reset_inputpwd));
            btn_code_get.setVisibility(View.GONE);
            img_pwdshow_check.setVisibility(View.VISIBLE);
            text_login_forgetpwd.setVisibility(View.VISIBLE);
            v_vlin.setVisibility(View.VISIBLE);
            loginPwdEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            loginPwdEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            loginPwdEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordShow = false;
            Drawable pwdShow_false = getResources().getDrawable(R.mipmap.img_pwd_unshow);
            img_pwdshow_check.setImageDrawable(pwdShow_false);
            loginPhoneEdt.setInputType(InputType.TYPE_CLASS_TEXT);//键盘输入限制
            InputFilter[] filters = {new InputFilter.LengthFilter(30)};//可限制输入
            loginPhoneEdt.setFilters(filters);
            loginPhoneEdt.setHint(getString(R.string.str_phone_or_email));
            text_country_number.setVisibility(View.GONE);
            lin_country.setVisibility(View.GONE);
            // tagAccountLogin is true here, so the saved name is filled in whatever it contains.
            loginPhoneEdt.setText(tagAccountLogin == false ? (PreferenceUtil.getString("USERNAME_CURRENT", "").contains("@") ? "" : PreferenceUtil.getString("USERNAME_CURRENT", "")) : PreferenceUtil.getString("USERNAME_CURRENT", ""));
        } else if (requestCode == 1070 && resultCode == 2070) {
            //跳转到登录   调“登录”
            tagAccountLogin = true;
            data.getExtras().getString("USERNAME", "");
            data.getExtras().getString("PASSWORD", "");
            // Registration returning 2070 closes this page with a plain finish, not
            // finishActivity.
            finish();
        } else if (requestCode == 1066 && resultCode == 2066) {
            // SendVerifyActivity results: 2066 closes this screen, 2070 switches to account mode,
            // and 2065 opens the email page under request 20.
            finishActivity();
        } else if (requestCode == 1066 && resultCode == 2070) {
            // Set false first because initLoginType flips the flag; from false it enters account
            // mode.
            tagAccountLogin = false;
            initLoginType();
        } else if (requestCode == 1066 && resultCode == 2065) {
            Intent intent = new Intent(mContext, ActivityEmailRegLoginN.class);
            intent.putExtra("isSplash", isSplash);
            startActivityForResult(intent, 20);
        } else if (requestCode == 1074 && resultCode == 2074) {
            // After a password reset, both fields are emptied.
            loginPhoneEdt.setText("");
            loginPwdEdt.setText("");
        } else if (requestCode == 205 && (resultCode == 204 || resultCode == 203)) {
            // The binding page returning 204 or 203 closes this screen.
            finishActivity();
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * @描述： 关闭Activity
     */
    private void finishActivity() {
        // Kick-offline and guide-page entries open the main page through intentNewTaskMain, and
        // any other entry just finishes. The null check keeps equals off a missing extra.
        if (null != getIntent().getStringExtra("type") &&
                getIntent().getStringExtra("type").equals("LOGIN_PAGE_KICKOFFLINE")) {
            intentNewTaskMain();
        } else if (isSplash == 1) {//跳转首页
            intentNewTaskMain();
        } else {
            finish();
        }
    }
}
