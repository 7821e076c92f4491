/*
 * Runs the sign-in screen, which has two modes switched by tagAccountLogin: SMS-code mode (country
 * code plus phone, handed to SendVerifyActivity) and password mode (phone or email plus password,
 * posted by pwdLogin). WeChat and Facebook sign-in go through UMShareAPI, and Google sign-in
 * arrives through onActivityResult; each platform id is then passed to queryTokenIsBind, which
 * either opens phone binding or stores the returned token. Successful logins write
 * USERNAME_CURRENT and USERTOKEN_CURRENT to preferences and then leave through finishActivity. The
 * isSplash extra and the "type" extra decide whether leaving opens the main task or only closes
 * this screen.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.cydevex.estates.gson.DBaseGson;
import com.cydevex.estates.myinterface.InfoCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.auth.IsBandUserRequest;
import com.cydevex.estates.request.login.LoginRequest;
import com.cydevex.estates.request.login.PhoneCodeLoginRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.CountryMobilePrefixBean;
import com.cydevex.estates.response.auth.CheckCodeResponse;
import com.cydevex.estates.response.auth.IsBandUserResposne;
import com.cydevex.estates.response.auth.IsBandUserTokenResponse;
import com.cydevex.estates.response.config.AppConfigGson;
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
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.SignInButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.facebook.AccessToken;
import com.umeng.facebook.AccessTokenTracker;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the base activity's layout, view-setup and data-setup hooks, and handles every bound
 * click in one onMultiClick switch.
 */
public class LoginNActivity extends BaseEventActivity {


    //共有配置
    @BindView(R.id.login_head_view)
    BaseHeadView2 headView;
    /**
     * Account field: it holds up to 11 digits in code mode and up to 30 text characters (phone or
     * email) in password mode, with the limits applied each time the mode switches.
     */
    @BindView(R.id.phone_number_edt)
    ClearEditText loginPhoneEdt;
    @BindView(R.id.iv_country)
    ImageView iv_country;
    @BindView(R.id.lin_country)
    LinearLayout lin_country;
    /**
     * Main action button: in code mode it opens the verification screen, and in password mode it
     * runs pwdLogin. The two text watchers in initView drive its enabled state and background.
     */
    @BindView(R.id.login_text)
    TextView text_login_by_phone;
    //切换登录方式
    @BindView(R.id.select_login_type_text)
    TextView text_login_regist;
    @BindView(R.id.text_login_by_phone_title)
    TextView text_login_by_phone_title;
    /**
     * False means SMS-code mode, which is the starting mode; true means password mode. It decides
     * what the main button does and whether a saved email-style username may be prefilled.
     */
    private boolean tagAccountLogin;
    /**
     * Password row, hidden at start because the screen opens in code mode.
     */
    @BindView(R.id.rel_p)
    RelativeLayout rel_p;
    @BindView(R.id.p_line)
    View p_line;
    @BindView(R.id.text_country_number)
    TextView text_country_number;
    //短信验证码登录
    @BindView(R.id.btn_code_get)
    Button btn_code_get;
    /**
     * Countdown bound to btn_code_get; getVerify sets its length before each request, and onPause
     * cancels it.
     */
    private VerifyHandler mVerifyHandler;

    //密码登录
    @BindView(R.id.img_pwdshow_check)
    ImageView img_pwdshow_check;
    /**
     * Whether the second field shows plain text; initPwdShow toggles it, and each mode switch
     * resets it.
     */
    private boolean passwordShow;
    @BindView(R.id.login_pwd_edit)
    EditText loginPwdEdt;
    @BindView(R.id.text_login_forgetpwd)
    TextView text_login_forgetpwd;
    @BindView(R.id.text_login_token)
    TextView text_login_token;
    @BindView(R.id.text_use_email_registration)
    TextView text_use_email_registration;
    @BindView(R.id.layout_login_wechat)
    LinearLayout layout_login_wechat;
    @BindView(R.id.img_login_quick_wechat)
    ImageView img_login_quick_wechat;
    @BindView(R.id.layout_login_facebook)
    LinearLayout layout_login_facebook;
    @BindView(R.id.img_login_quick_facebook)
    ImageView img_login_quick_facebook;
    @BindView(R.id.btn_login_google)
    SignInButton btn_login_google;


    //其他
    private Context mContext;
    private String type;
    //是否是启动页进入登录
    private int isSplash = 0;
    /**
     * Loading dialog, shown only while the Facebook profile request runs.
     */
    private LoadingDialog mDialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_login_n;
    }

    @Override
    protected void initView() {
        mContext = this;
        // Code mode is the initial state, so the password row and its divider start hidden.
        rel_p.setVisibility(View.GONE);
        p_line.setVisibility(View.GONE);
        headView.setTitleText("");
        headView.hideLine();
        // From the splash screen, back opens the main task before closing; otherwise it only
        // closes.
        headView.getBackView().setOnClickListener(v -> {
            if (1 == isSplash) {
                intentNewTaskMain();
                finish();
            } else
                finish();
        });
        // Enables the main button once the account field has at least two characters, e.g. "1"
        // leaves it disabled and "13" enables it. This watcher checks only the account field; the
        // password watcher below and pwdLogin's own length check cover the second field.
        loginPhoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (loginPhoneEdt.getText().length() > 1) {
                    text_login_by_phone.setEnabled(true);
                    text_login_by_phone.setFocusable(true);
                    text_login_by_phone.setFocusableInTouchMode(false);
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
                // Needs more than one account character and at least six characters in the second
                // field. For example, "13" with "12345" stays disabled, and "13" with "123456" is
                // enabled. In code mode this means a full six-digit code enables the button.
                if (loginPhoneEdt.getText().length() > 1 && loginPwdEdt.getText().length() >= 6) {
                    text_login_by_phone.setEnabled(true);
                    text_login_by_phone.setBackgroundDrawable(getDrawable(R.drawable.btn_login_style));
                } else {
                    text_login_by_phone.setEnabled(false);
                    text_login_by_phone.setBackgroundDrawable(getDrawable(R.drawable.btn_login_styleun));
                }
            }
        });
        // The stored country code is shown first, and the flag lookup below matches against this
        // displayed text.
        text_country_number.setText(PreferenceManager.getInstance().getCountryCode());
        //筛选国家区号的旗帜
        String result = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);
                JSONObject data = object.getJSONObject("data");
                JSONArray countryMobilePrefix = data.getJSONArray("countryMobilePrefix");
                List<CountryMobilePrefixBean> dataBeans = new Gson().fromJson(String.valueOf(countryMobilePrefix), new TypeToken<List<CountryMobilePrefixBean>>() {
                }.getType());
                if (dataBeans.size() > 0) {
                    for (int i = 0; i < dataBeans.size(); i++) {
                        if (dataBeans.get(i).getMobile_prefix().equals(text_country_number.getText())) {
                            iv_country.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(BaseService.BASE_URL_DEVELOP + dataBeans.get(i).getImg())
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            iv_country.setVisibility(View.GONE);
                                            // Returning false leaves the failure unconsumed, so
                                            // Glide still runs its default error handling on the
                                            // target.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            return false;
                                        }
                                    }).into(iv_country);
                            // Stops at the first matching prefix, so one flag request is made at
                            // most.
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The skip button is added only for splash launches. Its listener routes to the main task
        // the same way the back arrow does.
        isSplash = getIntent().getIntExtra("isSplash", 0);
        if (1 == isSplash) {
            headView.setRightBtnText(R.string.login_by_phone_skip);
            headView.setRightBtnListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (1 == isSplash) {
                        intentNewTaskMain();
                        finish();
                    } else
                        finish();
                }
            });
        }
        type = getIntent().getStringExtra("type");
        mDialog = new LoadingDialog(this);
        // Built after the layout is bound because it needs btn_code_get; getVerify and onPause
        // both depend on it existing.
        mVerifyHandler = new VerifyHandler(this, btn_code_get);
        loginPhoneEdt.requestFocus();
        // Keeps the current Facebook token and a tracker that only logs token changes; onDestroy
        // stops the tracker.
        accessToken = AccessToken.getCurrentAccessToken();
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(
                    AccessToken oldAccessToken,
                    AccessToken currentAccessToken) {
                LogUtil.i("onCurrentAccessTokenChanged----oldAccessToken=" + oldAccessToken + ";currentAccessToken=" + currentAccessToken);
            }
        };
        // Routes the header's left button through finishActivity, which also honours the
        // kick-offline type extra.
        headView.setLeftOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                finishActivity();
            }
        });
    }

    @Override
    protected void initData() {
        // Stores a fixed channel name in preferences each time data is initialised.
        PreferenceManager.getInstance().setChannelName("comppass");
        String appConfig = AppConfig.getInstance().getAppConfig();
        // With a non-empty config, the WeChat and Facebook entries are visible only when their
        // flags equal "1"; any other value hides them.
        if (!appConfig.equals("")) {
            Gson gson = new Gson();
            AppConfigGson data = gson.fromJson(appConfig, AppConfigGson.class);
            if (data.getData().getWxlogin().equals("1")) {
                layout_login_wechat.setVisibility(View.VISIBLE);
            } else {
                layout_login_wechat.setVisibility(View.GONE);
            }
            if (data.getData().getFacebooklogin().equals("1")) {
                layout_login_facebook.setVisibility(View.VISIBLE);
            } else {
                layout_login_facebook.setVisibility(View.GONE);
            }

        }

        loginPhoneEdt.setText(tagAccountLogin ?
                PreferenceUtil.getString("USERNAME_CURRENT", "") :
                PreferenceUtil.getString("USERNAME_CURRENT", "").contains("@") ? "" : PreferenceUtil.getString("USERNAME_CURRENT", ""));
        // Puts the cursor after the prefilled text.
        if (!TextUtils.isEmpty(loginPhoneEdt.getText()))
            loginPhoneEdt.setSelection(loginPhoneEdt.getText().toString().length());
    }

    /**
     * ButterKnife routes each listed id here, including the two agreement links.
     */
    @OnClick({R.id.text_country_number, R.id.text_login_forgetpwd, R.id.select_login_type_text, R.id.login_text,
            R.id.img_pwdshow_check, R.id.btn_code_get, R.id.img_login_quick_wechat, R.id.img_login_quick_facebook,
            R.id.text_use_email_registration, R.id.tv_s1, R.id.tv_s2})
    @Override
    protected void onMultiClick(View view) {
        // Drops a tap that isFastClick reports as too soon after the previous one.
        if (isFastClick())
            return;
        switch (view.getId()) {
            case R.id.text_country_number:
                // Request code 10 opens the country picker. onActivityResult treats result code 10
                // as the picked code and flag URL.
                Intent countryCodeIntent = new Intent(mContext, CountryCodeActivity.class);
                countryCodeIntent.putExtra("default", text_country_number.getText().toString());
                startActivityForResult(countryCodeIntent, 10);
                break;
            case R.id.text_use_email_registration://使用邮箱注册
                // Request code 20 opens email registration and passes isSplash along. Result codes
                // 200 and 201 are handled in onActivityResult.
                Intent intent = new Intent(mContext, ActivityEmailRegLoginN.class);
                intent.putExtra("isSplash", isSplash);
                startActivityForResult(intent, 20);
                break;
            case R.id.select_login_type_text://切换登录方式
                initLoginType();
                break;
            case R.id.login_text:
                hideSoftInput();
                UmengEventUtils.clickLoginBtn(mContext);
                if (tagAccountLogin) {
                    pwdLogin();
                } else {
                    // Code mode only checks that a phone is present. It then hands the area code
                    // and phone to SendVerifyActivity under request 1066, whose results 2066 and
                    // 2065 close this screen or open email registration.
                    if (TextUtils.isEmpty(loginPhoneEdt.getText())) {
                        loginPhoneEdt.setError(getString(R.string.bingphone_phonenumber_input));
                        return;
                    }
                    Intent intentCode = new Intent(mContext, SendVerifyActivity.class);
                    intentCode.putExtra("type", 1);
                    intentCode.putExtra("area_code", text_country_number.getText().toString());
                    intentCode.putExtra("phone", loginPhoneEdt.getText().toString());
                    startActivityForResult(intentCode, 1066);
                }
                break;
            case R.id.img_pwdshow_check://明文暗文
                initPwdShow();
                break;

            case R.id.btn_code_get:
                getVerify();
                break;

            case R.id.text_login_forgetpwd://忘记密码
                // Opens password reset with a fixed page type and a username_type of 1.
                Intent intent3 = new Intent(mContext, ActivityLoginPwdReset.class);
                intent3.putExtra("type", "LOGIN_PAGE_TYPE_PWDSET");
                intent3.putExtra("username_type", 1);
                startActivity(intent3);
                break;
            case R.id.img_login_quick_wechat:
                // WeChat sign-in starts only when the shared WeChat API reports the app installed;
                // otherwise a toast is shown.
                if (!MyApplication.mWxApi.isWXAppInstalled()) {
                    //提醒用户没有安装微信
                    ToastUtil.showToast(mContext, getString(R.string.login_page_wechat_uninstall));
                } else {
                    wxLogin();
                }
                break;
            case R.id.img_login_quick_facebook:
                // Facebook sign-in requires the Facebook app's package to be installed, checked by
                // package name.
                if (isInstallApp(mContext, "com.facebook.katana")) {
                    faceBookLogin();
                } else {
                    ToastUtil.showToast(mContext, getString(R.string.login_page_facebook_uninstall));
                }
                break;
            case R.id.tv_s1:
                // Both agreement links open WebViewActivity with a fixed type string and differ
                // only in that string.
                Intent i1 = new Intent(LoginNActivity.this, WebViewActivity.class);
                i1.putExtra("type", "服务协议");
                startActivity(i1);
                break;
            case R.id.tv_s2:
                Intent i2 = new Intent(LoginNActivity.this, WebViewActivity.class);
                i2.putExtra("type", "隐私协议");
                startActivity(i2);
                break;
        }
    }

    /**
     * 切换登录方式，短信验证码登录+密码登录
     */
    private void initLoginType() {
        // Clears the second field on every switch, so a code never carries over as a password or
        // the reverse.
        loginPwdEdt.setText("");
        // Switching to password mode: it shows the password row, eye icon and forgot-password
        // link, hides the code button, email registration and country selector, and masks a
        // 12-character password. The 12-character cap matches pwdLogin's 6-to-12 rule.
        if (!tagAccountLogin) {
            rel_p.setVisibility(View.VISIBLE);
            p_line.setVisibility(View.VISIBLE);
            tagAccountLogin = true;
            text_login_by_phone.setText(R.string.login_by_phone_login);
            text_login_by_phone_title.setText(getString(R.string.login_by_phone_regist));
            text_login_regist.setText(getString(R.string.login_by_phone_title));
            loginPwdEdt.setHint(getString(R.string.login_pwd_reset_inputpwd));
            btn_code_get.setVisibility(View.GONE);
            img_pwdshow_check.setVisibility(View.VISIBLE);
            text_login_forgetpwd.setVisibility(View.VISIBLE);
            text_use_email_registration.setVisibility(View.GONE);
            loginPwdEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            loginPwdEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            loginPwdEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordShow = false;
            Drawable drawable2 = getResources().getDrawable(R.mipmap.img_pwd_unshow);
            img_pwdshow_check.setImageDrawable(drawable2);
            // The account field takes free text up to 30 characters so an email can be entered.
            loginPhoneEdt.setInputType(InputType.TYPE_CLASS_TEXT);
            InputFilter[] filters = {new InputFilter.LengthFilter(30)};
            loginPhoneEdt.setFilters(filters);
            loginPhoneEdt.setHint(getString(R.string.str_phone_or_email));
            text_country_number.setVisibility(View.GONE);
            lin_country.setVisibility(View.GONE);
        } else {
            rel_p.setVisibility(View.GONE);
            p_line.setVisibility(View.GONE);
            tagAccountLogin = false;
            text_login_by_phone.setText(R.string.loginpwd_reset_checkcode_get);
            text_login_by_phone_title.setText(getString(R.string.login_by_phone_title));
            text_login_regist.setText(getString(R.string.login_by_phone_regist));
            loginPwdEdt.setHint(getString(R.string.bingphone_verification_input));
            btn_code_get.setVisibility(View.VISIBLE);
            img_pwdshow_check.setVisibility(View.GONE);
            text_login_forgetpwd.setVisibility(View.GONE);
            text_use_email_registration.setVisibility(View.VISIBLE);
            loginPwdEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            loginPwdEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
            loginPwdEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordShow = true;
            Drawable drawable2 = getResources().getDrawable(R.mipmap.img_pwd_show);
            img_pwdshow_check.setImageDrawable(drawable2);
            // Phone input is digits only, up to 11 characters.
            loginPhoneEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            loginPhoneEdt.setFilters(filters);
            loginPhoneEdt.setHint(getString(R.string.login_by_phone_input_hint));
            text_country_number.setVisibility(View.VISIBLE);
            lin_country.setVisibility(View.VISIBLE);
        }
        // Prefills again for the new mode. Because the new length filter is already set,
        // TextView.setText cuts the saved name to that limit, so a 13-character name becomes 11
        // characters in code mode.
        loginPhoneEdt.setText(tagAccountLogin ?
                PreferenceUtil.getString("USERNAME_CURRENT", "") :
                PreferenceUtil.getString("USERNAME_CURRENT", "").contains("@") ? "" : PreferenceUtil.getString("USERNAME_CURRENT", ""));
    }

    /*
     *
     * 点击验证码
     * */
    private void getVerify() {
        // Without a phone the request is not sent and the field shows an error.
        if (TextUtils.isEmpty(loginPhoneEdt.getText())) {
            loginPhoneEdt.setError(getString(R.string.bingphone_phonenumber_input));
            return;
        }
        // The resend countdown length comes from a config string, which must be an integer string
        // or Integer.parseInt throws before any request is made.
        mVerifyHandler.second = Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig());
        final com.cydevex.estates.request.login.VerifyRequest mVerifyRequest = new com.cydevex.estates.request.login.VerifyRequest();
        mVerifyRequest.setArea_code(text_country_number.getText().toString());
        mVerifyRequest.setPhone(loginPhoneEdt.getText().toString());
        // Sends a fixed scene string with the area code and phone.
        mVerifyRequest.setText("zhucedenglu");
        LogUtil.i("mVerifyRequest==" + new Gson().toJson(mVerifyRequest));
        MyEasyHttp.create(this).addUrl(BaseService.getVerify).addPostBean(mVerifyRequest)
                .showDialog(true).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String response) {
                // On success it starts the countdown and opens the same verification screen as the
                // main button, under request 1066.
                mVerifyHandler.sendEmptyMessage(0);
                Intent intent = new Intent(mContext, SendVerifyActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("area_code", mVerifyRequest.getArea_code());
                intent.putExtra("phone", mVerifyRequest.getPhone());
                startActivityForResult(intent, 1066);
            }

            @Override
            public void noDataSuccess(String result) {
                // For the no-data callback, the body is parsed only for its msg, which is shown as
                // a toast.
                CheckCodeResponse baseResponse = new Gson().fromJson(result, CheckCodeResponse.class);
                ToastUtils.showShort(baseResponse.getMsg());
            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onExceptionError(Exception e) {

            }
        });

    }

    /**
     * 手机号、验证码登录
     */
    private void phoneCodeLogin() {
        // Both the phone and the code must be non-empty before the request is built.
        if (TextUtils.isEmpty(loginPhoneEdt.getText())) {
            loginPhoneEdt.setError(getString(R.string.bingphone_phonenumber_input));
            return;
        }
        if (TextUtils.isEmpty(loginPwdEdt.getText())) {
            loginPwdEdt.setError(getString(R.string.bingphone_verification_input));
            return;
        }
        // Sends username, code, a utype of "1" and the displayed area code.
        final PhoneCodeLoginRequest loginRequest = new PhoneCodeLoginRequest();
        loginRequest.setUsername(loginPhoneEdt.getText().toString());
        loginRequest.setCode(loginPwdEdt.getText().toString());
        loginRequest.setUtype("1");
        loginRequest.setArea_code(text_country_number.getText().toString());
        MyEasyHttp.create(this).addUrl(BaseService.phoneCodeLogin).addPostBean(loginRequest)
                .showDialog(true).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String response) {
                // On success it registers the push id, saves the intention flag, country code,
                // username and token, and then posts login_success. The event payload is
                // "area,phone", so area 86 and phone 13800000000 give "86,13800000000", with event
                // code 210.
                pushID(PreferenceManager.getInstance().getPushPhoneId());
                CheckCodeResponse checkCodeResponse = new Gson().fromJson(response, CheckCodeResponse.class);
                PreferenceManager.getInstance().setIntention(checkCodeResponse.getIs_set_intention());
                PreferenceManager.getInstance().setCountryCode(text_country_number.getText().toString());
                PreferenceUtil.commitString("USERNAME_CURRENT", loginPhoneEdt.getText().toString());
                PreferenceUtil.commitString("USERTOKEN_CURRENT", checkCodeResponse.getToken());
                EventBus.getDefault().post(new MessageEvent("login_success", loginRequest.getArea_code() + "," + loginRequest.getUsername(), 210));
                // Fetches user info with an empty callback, so nothing here waits for it.
                getUserInfoPost(new InfoCallBack() {
                    @Override
                    public void successBack(String roomToken, String userUserId) {
                    }
                });
                // A splash launch whose account has no intention set (0) goes to
                // ActivityUserDemand. Every other case leaves through finishActivity.
                if (checkCodeResponse.getIs_set_intention() == 0 && isSplash == 1) {
                    Intent intent = new Intent(mContext, ActivityUserDemand.class);
                    startActivity(intent);
                    finish();
                } else {
                    finishActivity();
                }
            }

            @Override
            public void noDataSuccess(String result) {
                DBaseGson bean = new Gson().fromJson(result, DBaseGson.class);
                ToastUtils.showShort(bean.getMsg());
            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onExceptionError(Exception e) {

            }
        });


    }

    /**
     * 点击显示|隐藏密码
     */
    private void initPwdShow() {
        // Flips between plain and masked text and swaps the eye icon to match passwordShow.
        if (!passwordShow) {//显示
            loginPwdEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
            passwordShow = true;
            Drawable drawable1 = getResources().getDrawable(R.mipmap.img_pwd_show);//显示图标
            img_pwdshow_check.setImageDrawable(drawable1);
        } else {
            loginPwdEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
            passwordShow = false;
            Drawable drawable2 = getResources().getDrawable(R.mipmap.img_pwd_unshow);
            img_pwdshow_check.setImageDrawable(drawable2);
        }
        //光标移到末尾
        int length = loginPwdEdt.getText().toString().length();
        if (length > 0)
            loginPwdEdt.setSelection(length);
    }

    /**
     * 密码登录,（6-12）
     */
    private void pwdLogin() {
        // The account must be non-empty, and a password of five characters or fewer is rejected.
        // So "12345" shows the length error and "123456" is sent; the field's filter caps input at
        // 12.
        if (TextUtils.isEmpty(loginPhoneEdt.getText())) {
            loginPhoneEdt.setError(getString(R.string.bingphone_phonenumber_input));
            return;
        }
        if (loginPwdEdt.getText().toString().length() <= 5) {
            loginPwdEdt.setError(getString(R.string.login_by_pwd_least_length));
            return;
        }
        final LoginRequest request = new LoginRequest();
        request.setUsername(loginPhoneEdt.getText().toString());
        request.setPassword(loginPwdEdt.getText().toString());
        // Posts only username and password. The displayed country code is still saved on success
        // even though password mode hides it.
        MyEasyHttp.create(this).addUrl(BaseService.login).addPostBean(request).showDialog(true).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String response) {
                // The success path matches phoneCodeLogin except that it also logs a Umeng login
                // event and posts login_success without a payload.
                pushID(PreferenceManager.getInstance().getPushPhoneId());
                UmengEventUtils.loginSuccess(mContext);
                CheckCodeResponse checkCodeResponse = new Gson().fromJson(response, CheckCodeResponse.class);
                PreferenceManager.getInstance().setIntention(checkCodeResponse.getIs_set_intention());
                PreferenceManager.getInstance().setCountryCode(text_country_number.getText().toString());
                PreferenceUtil.commitString("USERNAME_CURRENT", loginPhoneEdt.getText().toString());
                PreferenceUtil.commitString("USERTOKEN_CURRENT", checkCodeResponse.getToken());
                EventBus.getDefault().post(new MessageEvent("login_success", 210));
                getUserInfoPost(new InfoCallBack() {
                    @Override
                    public void successBack(String roomToken, String userUserId) {
                    }
                });
                // A splash launch with no intention set goes to ActivityUserDemand; otherwise
                // finishActivity decides where to go.
                if (checkCodeResponse.getIs_set_intention() == 0 && isSplash == 1) {
                    Intent intent = new Intent(mContext, ActivityUserDemand.class);
                    startActivity(intent);
                    finish();
                } else {

                    finishActivity();
                }
            }

            @Override
            public void noDataSuccess(String result) {
                // The no-data response is parsed for msg and shown as a toast.
                CheckCodeResponse baseResponse = new Gson().fromJson(result, CheckCodeResponse.class);
                ToastUtils.showShort(baseResponse.getMsg());
            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onExceptionError(Exception e) {

            }
        });
    }

    private void wxLogin() {
        // Runs WeChat OAuth through Umeng. The returned map is turned into JSON, and its unionid
        // is taken with optString, which gives "" when the key is absent.
        UMShareAPI.get(mContext).doOauthVerify(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String info = new Gson().toJson(map);
                JSONObject jb = null;
                try {
                    jb = new JSONObject(info);
                    String id = jb.optString("unionid");
                    // Stores the id and the whole info JSON; goGetCode later reads
                    // WEIXIN_LOGIN_INFO back for the binding screen.
                    PreferenceUtil.commitString("WEIXIN_LOGIN_ID", id);
                    PreferenceUtil.commitString("WEIXIN_LOGIN_INFO", info);
                    // An empty unionid stops the flow here, so no binding query is sent.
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

    //第三方登录---------------------
    private void faceBookLogin() {
        // Fetches the Facebook profile through Umeng. The loading dialog is shown on start and
        // cancelled on completion, error and cancel alike.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.FACEBOOK,
                new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        mDialog.show();
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        mDialog.cancel();
                        String info = new Gson().toJson(map);
                        JSONObject jb = null;
                        try {
                            jb = new JSONObject(info);
                            // Takes the profile's id and queries binding even when the id is
                            // empty.
                            String id = jb.optString("id");
                            PreferenceUtil.commitString("FACEBOOK_LOGIN_ID", id);
                            PreferenceUtil.commitString("FACEBOOK_LOGIN_INFO", info);
                            queryTokenIsBind("facebook", id);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        mDialog.cancel();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        mDialog.cancel();
                    }
                });
    }

    /**
     * Request code that onActivityResult routes to handleSignInResult.
     */
    public static final int REQUEST_CODE_GOOGLE_PLUS = 11;

    /**
     * 获取登录用户的信息
     */
    private void handleSignInResult(Intent data) {
        // Extracts the Google result from the returned intent. Only a successful result with an
        // account moves on to the binding query.
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result != null && result.isSuccess()) {
            Log.i("robin", "handleSignInResult-->success");
            GoogleSignInAccount acct = result.getSignInAccount();
            if (null != acct) {
                final String googleInfos = new Gson().toJson(acct);
                LogUtil.i("googleInfos-===" + googleInfos);
                // Stores the account id and its JSON. The info key is spelled as it is here and
                // must stay identical to the one goGetCode reads.
                PreferenceUtil.commitString("GOOGLE_LOGIN_ID", acct.getId());
                PreferenceUtil.commitString("GOOlGLE_LOGIN_INFO", googleInfos);
                LogUtil.i("登录返回=用户名是:" + acct.getDisplayName() + ",用户email是:" + acct.getEmail() + ",用户头像是:" + acct.getPhotoUrl() + ",用户Id是:" + acct.getId());
                queryTokenIsBind("google", acct.getId());
            }
        } else {
            // A status of 12501 shows the cancelled notice; any other failure stays silent.
            if (result != null && result.getStatus().getStatusCode() == 12501) {
                ToastUtil.showToast(mContext, getString(R.string.notice_login_cancelled));
            }
        }
    }

    /**
     * Platform name and id from the latest queryTokenIsBind call, read back by goGetCode.
     */
    private String TYPE = "", TOKEN = "";

    /**
     * Opens phone binding with the platform, its id and the stored profile JSON for that platform.
     * An unknown TYPE gets no info extra. It saves the country code and then leaves through
     * finishActivity.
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
     * 判断第三方登录用户是否绑定手机号
     */
    private void queryTokenIsBind(final String type, final String token) {
        // Keeps the platform and id so goGetCode can use them if the server asks for binding.
        TYPE = type;
        TOKEN = token;
        IsBandUserRequest request = new IsBandUserRequest();
        request.setType(type);
        request.setToken(token);
        Log.i("-------","-------" + token);
        LogUtil.e("mGetUserInfoRequest==" + new Gson().toJson(request));
        // This query is posted without the loading-dialog option.
        MyEasyHttp.create(this).addUrl(BaseService.isBandUser).addPostBean(request).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String response) {
                IsBandUserResposne isBandUserResposne = new Gson().fromJson(response, IsBandUserResposne.class);
                // A status of 1 in the success body means the platform account has no phone bound
                // yet, so binding opens.
                if (isBandUserResposne.getStatus() == 1) {
                    //跳到绑定手机号
                    goGetCode();
                }
            }

            @Override
            public void noDataSuccess(String result) {
                Log.i("-------","-------" + result);
                CompassResponse compassResponse = new Gson().fromJson(result, CompassResponse.class);
                // A no-data body with status 10 means the account already exists. Its token is
                // saved together with whatever the account field holds as the username, then the
                // screen closes. Other statuses do nothing.
                if (compassResponse.getStatus() == 10) {
                    //有账号，直接登录
                    IsBandUserTokenResponse isBandUserTokenResponse = new Gson().fromJson(result, IsBandUserTokenResponse.class);
                    PreferenceManager.getInstance().setCountryCode(text_country_number.getText().toString());
                    PreferenceUtil.commitString("USERNAME_CURRENT", loginPhoneEdt.getText().toString());
                    PreferenceUtil.commitString("USERTOKEN_CURRENT", isBandUserTokenResponse.getToken());
                    finishActivity();
                }
            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onExceptionError(Exception e) {

            }
        });
    }

    /**
     * 第三方登录
     */
    private AccessTokenTracker accessTokenTracker;

    private AccessToken accessToken;

    @Override
    public void onResume() {
        super.onResume();
        // Pairs Facebook app-event activation here with deactivation in onPause.
        AppEventsLogger.activateApp(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the code countdown when the screen leaves the foreground. It relies on initView
        // having created the handler.
        mVerifyHandler.cancle();
        AppEventsLogger.deactivateApp(this);
    }

    @Override
    public void onDestroy() {
        // Stops the tracker before the base teardown runs.
        accessTokenTracker.stopTracking();
        super.onDestroy();
    }

    //点击Back时的操作
    @Override
    public void onBackPressed() {
        // The base call closes the screen, and finishActivity then adds the main-task jump for
        // splash or kick-offline launches.
        super.onBackPressed();
        finishActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i("-------ActivityLoginByPhone.onActivityResult;requestCode==" + requestCode + ",resultCode==" + resultCode + ",data==" + data);
        // Result code 10 is checked before any request code. It carries the picked country code
        // and a flag URL, and the flag is hidden again if the image fails to load.
        if (resultCode == 10) {
            if (data != null) {
                String result = data.getExtras().getString("result", "");
                String cityimg = data.getExtras().getString("cityimg", "");
                text_country_number.setText(result);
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
            //谷歌登录
            handleSignInResult(data);
        } else if (requestCode == 20 && resultCode == 200) {//通过邮箱注册登录返回
            // After email registration with result 200: a splash launch with intention set opens
            // the main task, and every other case goes through finishActivity.
            if (1 == isSplash) {
                if (1 == PreferenceManager.getInstance().getIsSetIntention()) {
                    intentNewTaskMain();
                } else
                    finishActivity();
            } else
                finishActivity();
        } else if (requestCode == 20 && resultCode == 201) {//邮箱注册返回后切换为账号密码登录
            // Result 201 switches to password mode with the same field setup as initLoginType, so
            // the two must be kept in step. It does not clear the password, relabel the button or
            // change the account hint.
            tagAccountLogin = true;
            text_login_by_phone_title.setText(getString(R.string.login_by_phone_regist));
            text_login_regist.setText(getString(R.string.login_by_phone_title));
            loginPwdEdt.setHint(getString(R.string.login_pwd_reset_inputpwd));
            btn_code_get.setVisibility(View.GONE);
            img_pwdshow_check.setVisibility(View.VISIBLE);
            text_login_forgetpwd.setVisibility(View.VISIBLE);
            text_use_email_registration.setVisibility(View.GONE);
            loginPwdEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            loginPwdEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            loginPwdEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordShow = false;
            Drawable drawable2 = getResources().getDrawable(R.mipmap.img_pwd_unshow);
            img_pwdshow_check.setImageDrawable(drawable2);
            loginPhoneEdt.setInputType(InputType.TYPE_CLASS_TEXT);
            InputFilter[] filters = {new InputFilter.LengthFilter(30)};
            loginPhoneEdt.setFilters(filters);
            text_country_number.setVisibility(View.GONE);
            lin_country.setVisibility(View.GONE);
            // Prefills the account under the password-mode rule, so a saved email username is
            // allowed.
            loginPhoneEdt.setText(tagAccountLogin ?
                    PreferenceUtil.getString("USERNAME_CURRENT", "") :
                    PreferenceUtil.getString("USERNAME_CURRENT", "").contains("@") ? "" : PreferenceUtil.getString("USERNAME_CURRENT", ""));
        } else if (requestCode == 1066 && resultCode == 2066) {//通过手机号验证码登录返回
            // The verification screen reports a finished login with 2066.
            finishActivity();
        } else if (requestCode == 1066 && resultCode == 2065) {//转到邮箱注册
            // With 2065 the verification screen asks for email registration, which opens under
            // request 20.
            Intent intent1 = new Intent(mContext, ActivityEmailRegLoginN.class);
            intent1.putExtra("isSplash", isSplash);
            startActivityForResult(intent1, 20);
        } else {
            // Every other result goes to Umeng so the WeChat and Facebook listeners receive their
            // auth results.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Leaves the screen. A kick-offline type extra or a splash launch opens the main task, and
     * everything else just finishes. The type extra is read fresh from the intent on each call.
     */
    private void finishActivity() {
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("LOGIN_PAGE_KICKOFFLINE")) {
            intentNewTaskMain();
        } else if (1 == isSplash) {
            intentNewTaskMain();
        } else {
            finish();
        }
    }
}
