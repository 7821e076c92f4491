/*
 * Registers an account by phone or by email, and hands the new credentials straight to a login.
 * The user asks for a code through getVerify and fills in the account, code and password. The
 * confirm button checks the input locally, then checkAccountExists asks the server whether the
 * account exists. The answer picks the branch of regOrUpdate: reset the password or register.
 * regOrUpdate's network reply is posted to handler_pwd on the main thread, and success there runs
 * doLoginCheckCodeByPwd, which stores the token and closes the screen with result 2070.
 * usernameType and the country code text are shared by all these steps.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.myinterface.InfoCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.login.LoginRequest;
import com.cydevex.estates.request.login.VerifyRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.CountryMobilePrefixBean;
import com.cydevex.estates.response.auth.CheckCodeResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.DialogUtil;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.MD5Utils;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.PwdFilterUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.UmengEventUtils;
import com.cydevex.estates.util.VerifyHandler;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.view.base.activity.OtherBase2Activity;
import com.cydevex.estates.view.ui.WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机/邮箱注册
 */
public class ActivityRegNew   extends OtherBase2Activity {
    /**
     * Header row behind the title area; initView makes its background transparent.
     */
    @BindView(R.id.layout_loginpwdreset_top)
    LinearLayout layout_loginpwdreset_top;
    /**
     * Account field, holding a phone number or an email address depending on usernameType. Every
     * request reads its current text directly, so whatever is typed at the moment of sending is
     * what goes out.
     */
    @BindView(R.id.edit_loginpwdreset_phone)
    ClearEditText edit_loginpwdreset_phone;
    /**
     * Get-code button; getVerify disables it while its request runs and re-enables it on both the
     * failure and response paths.
     */
    @BindView(R.id.btn_loginpwdreset_getcode)
    Button btn_loginpwdreset_getcode;
    @BindView(R.id.edit_loginpwdreset_verifycode)
    ClearEditText edit_loginpwdreset_verifycode;
    /**
     * The password field, despite its name; it starts masked in onCreate and is toggled by
     * img_loginpwd_left.
     */
    @BindView(R.id.loginpwd_reset_newpassword)
    ClearEditText text_pwd_new_title_new;
    @BindView(R.id.text_loginpwd_set_title)
    TextView text_loginpwd_set_title;

    @BindView(R.id.tv_username_type)
    TextView tv_username_type;

    @BindView(R.id.img_loginpwd_left)
    ImageView img_loginpwd_left;
    @BindView(R.id.layout_loginpwd_set_verification)
    LinearLayout layout_loginpwd_set_verification;
    @BindView(R.id.layout_phone_info)
    LinearLayout layout_phone_info;
    /**
     * Country code shown for phone mode; tapping it opens CountryCodeActivity, and
     * onActivityResult writes the picked code back here.
     */
    @BindView(R.id.text_country_number)
    TextView text_loginpwdreset_country_number;

    @BindView(R.id.lin_country)
    LinearLayout lin_country;
    @BindView(R.id.iv_country)
    ImageView iv_country;
    @BindView(R.id.v_line)
    View v_line;
    /**
     * Agreement checkbox; registration stops with a toast until it is checked.
     */
    @BindView(R.id.rdb)
    CheckBox rdb;
    /**
     * Created in initView, so onClick and onPause depend on initView having run first.
     */
    private VerifyHandler mVerifyHandler = null;//验证码倒计时
    private String type = "";
    /**
     * Passed as the request code when starting CountryCodeActivity. The parameter of the same name
     * in onActivityResult hides this field there.
     */
    private int resultCode = 1;
    /**
     * Refreshed from the account field on each get-code tap and each confirm tap; the network
     * methods read the field itself.
     */
    private String phone_number = "";
    private String area_code = "";
    private String checkcode = "";
    String str_pwd = "";
    /**
     * Starts false to match the masked state set in onCreate; each tap on img_loginpwd_left flips
     * it.
     */
    private boolean passwordShow = false;
    private boolean passwordShowSure = false;
    /**
     * Changed only by the tv_username_type tap. It decides the verify endpoint, the register
     * endpoint, the parameter set, the input type and the length limit.
     */
    private int usernameType = 1;//1 phone  0email
    private int reqType;// 0 get verify

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reg_new);
        // Binding must happen before initView and the lines below, which all use the bound views.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // initView fills in the saved country code, which the flag lookup below compares against,
        // so it has to run first.
        initView();
        tv_username_type.setText(getString(R.string.reg_by_email));
        text_loginpwd_set_title.setText(getString(R.string.reg_by_phone));
        edit_loginpwdreset_phone.setHint(getString(R.string.loginpwd_reset_phonenumber_hint));
        edit_loginpwdreset_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        text_pwd_new_title_new.setTransformationMethod(PasswordTransformationMethod.getInstance());//换成密文
        // Phone mode caps input at 11 characters; the email branch of the toggle raises this to 30
        // and the phone branch restores 11.
        InputFilter[] filters={new InputFilter.LengthFilter(11)};
        edit_loginpwdreset_phone.setFilters(filters);

        lin_country.setVisibility(View.VISIBLE);
        // The saved config is parsed as {"data":{"countryMobilePrefix":[...]}}. A missing key
        // throws JSONException, which is only printed, so no flag is loaded in that case.
        String countryConfig = PreferenceManager.getInstance().getConfigData();
        if (countryConfig != null && !countryConfig.isEmpty()) {
            try {
                JSONObject jsonObjectCity = new JSONObject(countryConfig);
                JSONObject json2 = jsonObjectCity.getJSONObject("data");
                JSONArray jsonArray = json2.getJSONArray("countryMobilePrefix");
                Gson gson = new Gson();
                // The JSON array is turned back into text and parsed by Gson into beans, so field
                // names must match CountryMobilePrefixBean.
                List<CountryMobilePrefixBean> list = gson.fromJson(String.valueOf(jsonArray), new TypeToken<List<CountryMobilePrefixBean>>() {
                }.getType());
                if (list.size()>0){
                    // 显示当前区号对应的国旗
                    for (CountryMobilePrefixBean bean:list){
                        // The first entry whose prefix equals the displayed country code gets its
                        // flag shown.
                        if (bean.getMobile_prefix().equals(text_loginpwdreset_country_number.getText())){
                            iv_country.setVisibility(View.VISIBLE);
                            // Here the flag URL is the base URL plus the bean's relative image
                            // path, unlike onActivityResult, which receives a full URL.
                            Glide.with(mContext).load(BaseService.BASE_URL_DEVELOP+bean.getImg()).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // A failed load hides the flag rather than leaving an empty
                                    // slot. Returning false lets Glide carry on with its normal
                                    // failure handling.
                                    iv_country.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(iv_country);
                            // Ends the search and onCreate at the first match; nothing else
                            // follows the loop.
                            return;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets up the title bar: an empty title, a left image, and a right text that onClick treats as
     * the way back to login.
     */
    private void initView() {
        v_line.setVisibility(View.INVISIBLE);
        layout_loginpwdreset_top.setBackgroundColor(Color.TRANSPARENT);
        base_title_text.setText("");

        base_title_left_img.setVisibility(View.VISIBLE);
        base_title_right_text.setVisibility(View.VISIBLE);
        base_title_right_text.setText(R.string.login_by_phone_login);
        String countryCodeSetting = PreferenceManager.getInstance().getCountryCode();
        // This shown code is what getVerify, checkAccountExists and phone registration read, and what onCreate
        // matches for the flag.
        text_loginpwdreset_country_number.setText(countryCodeSetting);

        // The handler is tied to the get-code button; getVerify sets its second count before each
        // request.
        mVerifyHandler = new VerifyHandler(mContext,   btn_loginpwdreset_getcode);
    }

    /**
     * One handler for every clickable view; each case below is chosen by the view id.
     */
    @OnClick({R.id.base_title_right_text, R.id.btn_loginpwdreset_getcode, R.id.text_loginpwdreset_sure,R.id.img_loginpwd_left,R.id.text_country_number
    , R.id.tv_s1, R.id.tv_s2, R.id.tv_username_type})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_left:
                mVerifyHandler.cancle();
                break;
            // Going to login just closes this screen and returns to whatever opened it.
            case R.id.base_title_right_text://登录
                finish();
                break;
                case R.id.tv_s1:
                    // Each agreement link opens WebViewActivity, and only the fixed "type" extra
                    // differs between the two.
                    Intent s1 = new Intent(this, WebViewActivity.class);
                    s1.putExtra("type", "服务协议");
                    startActivity(s1);
                    break;
                case R.id.tv_s2:
                    Intent s2 = new Intent(this, WebViewActivity.class);
                    s2.putExtra("type", "隐私协议");
                    startActivity(s2);
                    break;
            case R.id.btn_loginpwdreset_getcode://获取验证码
                // reqType is set before getVerify reads the field values.
                reqType = 0;
                getVerify();
                break;
            // The checks run in this order: an empty account, a password shorter than 6, a
            // password of only digits or only letters, then the unchecked agreement. For example
            // "abc12" fails on length, "123456" passes the length check but fails as all digits,
            // and "abc123" passes both. Only then is the account-exists check sent.
            case R.id.text_loginpwdreset_sure://注册
                String tempPwd = text_pwd_new_title_new.getText().toString();
                phone_number = edit_loginpwdreset_phone.getText().toString();
                if (phone_number.equals("")) {
                    edit_loginpwdreset_phone.setError(getString(usernameType == 1 ? R.string.bingphone_phonenumber_input : R.string.bingphone_email_input));
                    return;
                }

                // <= 5 means at least 6 characters are required.
                if (tempPwd.length() <= 5) {
                    text_pwd_new_title_new.setError(getString(R.string.login_by_pwd_least_length));
                    return;
                }

                LogUtil.i("isNumeric====="+ PwdFilterUtil.isNumeric(tempPwd));
                LogUtil.i("isChar====="+ PwdFilterUtil.isChar(tempPwd));
                // Rejects passwords that PwdFilterUtil reports as all numeric or all letters, so a
                // mix of the two is needed.
                if (PwdFilterUtil.isNumeric(tempPwd)||PwdFilterUtil.isChar(tempPwd)) {
                    text_pwd_new_title_new.setError(getString(R.string.login_by_pwd_number_letter));
                    return;
                }

                if (tempPwd.length() <= 5) {
                    text_pwd_new_title_new.setError(getString(R.string.login_by_pwd_least_length));
                    return;
                }

                if (!rdb.isChecked()) {
                    hideSoftInput();
                    ToastUtil.showToast(mContext, getString(R.string.login_by_re));
                    return;
                }

                // Asynchronous: the result arrives later through checkAccountExists and
                // regOrUpdate, not here.
                checkAccountExists();
                break;
            // Switching between phone and email clears the account, code and password fields and
            // the account error. Input from one mode is never carried into the other. Email mode
            // allows free text up to 30 characters and hides the country row; phone mode restores
            // number-only input, the 11-character limit and the country row.
            case R.id.tv_username_type:
                // The verify handler's cancle2 is called on every switch, before either branch
                // runs.
                mVerifyHandler.cancle2();
                if (usernameType == 1) {
                    usernameType = 0;
                    tv_username_type.setText(getString(R.string.reg_by_phone));
                    text_loginpwd_set_title.setText(getString(R.string.reg_by_email));
                    edit_loginpwdreset_phone.setHint(getString(R.string.reg_by_email_input_hint));
                    edit_loginpwdreset_phone.setInputType(InputType.TYPE_CLASS_TEXT);
                    InputFilter[] e=   {new InputFilter.LengthFilter( 30 )};
                    edit_loginpwdreset_phone.setFilters(e);
                    edit_loginpwdreset_phone.setError(null,null);
                    edit_loginpwdreset_phone.setText("");
                    edit_loginpwdreset_verifycode.setText("");
                    text_pwd_new_title_new.setText("");
                    lin_country.setVisibility(View.GONE);
                } else {
                    usernameType = 1;
                    tv_username_type.setText(getString(R.string.reg_by_email));
                    text_loginpwd_set_title.setText(getString(R.string.reg_by_phone));
                    edit_loginpwdreset_phone.setHint(getString(R.string.loginpwd_reset_phonenumber_hint));
                    edit_loginpwdreset_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
                    InputFilter[] filters2={new InputFilter.LengthFilter(11)};
                    edit_loginpwdreset_phone.setFilters(filters2);
                    edit_loginpwdreset_phone.setError(null,null);
                    edit_loginpwdreset_phone.setText("");
                    edit_loginpwdreset_verifycode.setText("");
                    text_pwd_new_title_new.setText("");
                    lin_country.setVisibility(View.VISIBLE);
                }
                break;
            // Swaps between plain and masked text and updates the eye icon to match passwordShow.
            case R.id.img_loginpwd_left://密码
                if (!passwordShow) {
                    text_pwd_new_title_new.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//换成明文
                    passwordShow = true;
                    Drawable drawable = getResources().getDrawable(R.mipmap.img_pwd_show);
                    img_loginpwd_left.setImageDrawable(drawable);
                } else {
                    text_pwd_new_title_new.setTransformationMethod(PasswordTransformationMethod.getInstance());//换成密文
                    passwordShow = false;
                    Drawable drawable = getResources().getDrawable(R.mipmap.img_pwd_unshow);
                    img_loginpwd_left.setImageDrawable(drawable);
                }
                // After the transformation changes, the cursor is moved to the end so typing
                // continues after the last character; an empty field is skipped.
                int index = text_pwd_new_title_new.getText().toString().length();
                if (index > 0) {
                    text_pwd_new_title_new.setSelection(index);
                }
                break;
                case R.id.text_country_number:
                    // The current code is passed as "default". startActivityForResult uses the
                    // resultCode field, and the reply is handled in onActivityResult.
                    Intent i = new Intent(mContext, CountryCodeActivity.class);
                    i.putExtra("default",text_loginpwdreset_country_number.getText().toString());
                    startActivityForResult(i, resultCode);
                    break;
            default:
                break;
        }
    }

    /**
     * Created when the activity is built, so it runs on the main thread. regOrUpdate's network
     * callbacks post here to reach the UI. Every message first clears the shared
     * DialogUtil.rs_dialog.
     */
    Handler handler_pwd = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Intent intent;
            mDialog = null;
            if (DialogUtil.rs_dialog != null && DialogUtil.rs_dialog.isShowing()) {
                DialogUtil.rs_dialog.dismiss();
                DialogUtil.rs_dialog = null;
            }
            switch (msg.what) {
                // Failure path. onFailure sends an empty message with no obj, so no toast is shown
                // in that case. A server rejection carries the response, whose msg is shown after
                // checkResponse.
                case 0:
                    if (msg.obj != null) {
                        CompassResponse mCompassResponse = (CompassResponse) msg.obj;
                        checkResponse(mCompassResponse);
                        ToastUtil.showToast(mContext, mCompassResponse.getMsg());
                    }
                    break;
                case 1:
                    mVerifyHandler.second = 0;// 倒数计时重置
                    CompassResponse mCompassResponse = (CompassResponse) msg.obj;
                    ToastUtil.showToast(mContext, mCompassResponse.getMsg());

                    // The credentials are put in the result intent for the login screen and are
                    // also used for the automatic login that follows.
                    intent = new Intent();
                    intent.putExtra("USERNAME", edit_loginpwdreset_phone.getText().toString());// 回传给登录页
                    intent.putExtra("PASSWORD", text_pwd_new_title_new.getText().toString());
                    doLoginCheckCodeByPwd(intent);
                    break;
            }
        }
    };

    /**
     * Logs in with the values still in the account and password fields. On success it stores the
     * intention flag, saves the token under USERTOKEN_CURRENT, and sends the install invite with
     * that token. It then posts a login_success event with code 210, requests user info with an
     * empty callback, and closes the screen with result 2070 and the given intent.
     */
    private void doLoginCheckCodeByPwd(final Intent intent) {
        LoginRequest mLoginRequest = new LoginRequest();
        mLoginRequest.setUsername(edit_loginpwdreset_phone.getText().toString());
        mLoginRequest.setPassword(text_pwd_new_title_new.getText().toString());

        MyEasyHttp.create(ActivityRegNew.this)
                .addUrl(BaseService.login)
                .addPostBean(mLoginRequest)
                .showDialog(true)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String o) {
                        pushID(PreferenceManager.getInstance().getPushPhoneId());
                        UmengEventUtils.loginSuccess(mContext);
                        Gson gson = new Gson();
                        CheckCodeResponse mCheckCodeResponse = gson.fromJson(o, CheckCodeResponse.class);
                        PreferenceManager.getInstance().setIntention(mCheckCodeResponse.getIs_set_intention());
                        PreferenceUtil.commitString("USERTOKEN_CURRENT", mCheckCodeResponse.getToken());
                        installAppInvite2(PreferenceManager.getInstance().getInstallId(), mCheckCodeResponse.getToken(), "1");
                        EventBus.getDefault().post(new MessageEvent("login_success", 210));

                        //获取用户信息
                        getUserInfoPost(new InfoCallBack() {
                            @Override
                            public void successBack(String str_mobile, String msg) {

                            }
                        });

                        setResult(2070, intent);

                        finish();
                    }

                    @Override
                    public void noDataSuccess(String o) {
                        Gson gson = new Gson();
                        CheckCodeResponse mCheckCodeResponse = gson.fromJson(o, CheckCodeResponse.class);
                        ToastUtils.showShort(mCheckCodeResponse.getMsg());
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
     * Phone mode adds the country code and both modes send the account as JSON. A status of 1
     * means the account exists, and any other status leads to registration. A network failure is
     * only logged, so the flow stops there.
     */
    private void checkAccountExists() {

        final Map<String, Object> params = new HashMap<>();
        if (usernameType==1) {
            params.put("area_code ",text_loginpwdreset_country_number.getText().toString());
        }
        params.put("account", edit_loginpwdreset_phone.getText().toString());

        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + "login_register/checkAccountExist", new Gson().toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure--------------e=" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept in result for both logging and
                // parsing.
                String result = response.body().string();
                LogUtil.i("result=" + result);

                Gson gson = new Gson();
                CompassResponse mCompassResponse = gson.fromJson(result, CompassResponse.class);
                // 账号已存在时重置密码，否则注册
                if (mCompassResponse.getStatus() == 1) {
                    // regOrUpdate shows a loading dialog and reads views, so it must run on the UI
                    // thread, not on the OkHttp callback thread.
                    ActivityRegNew.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            regOrUpdate(1);
                        }
                    });
                } else {
                    ActivityRegNew.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            regOrUpdate(0);
                        }
                    });
                }
            }
        });
    }

    private void regOrUpdate(int i) {
        showLoading(getString(R.string.userinfo_updating));//修改提示
        // i comes from checkAccountExists. 1 means the account already exists and goes to resetPassword. 0
        // means a new account, registered through register for phone or emailCodeLogin for email.
        String url = BaseService.BASE_URL_DEVELOP + (i == 0 ? (usernameType == 1 ? BaseService.register : BaseService.emailCodeLogin) : "login_register/resetPassword");
        HashMap<String, Object> params = new HashMap<>();
        // A reset sends account, password, code and always_set=1. A phone registration sends
        // username, password, code and area_code. An email registration sends utype=1 in place of
        // the area code.
        if (i==1){
            params.put("account", edit_loginpwdreset_phone.getText().toString());
            params.put("password", text_pwd_new_title_new.getText().toString());
            params.put("code", edit_loginpwdreset_verifycode.getText().toString());
            params.put("always_set", "1");
        }else {
            if (usernameType == 1) {
                params.put("username", edit_loginpwdreset_phone.getText().toString());
                params.put("password", text_pwd_new_title_new.getText().toString());
                params.put("code", edit_loginpwdreset_verifycode.getText().toString());
                params.put("area_code", text_loginpwdreset_country_number.getText().toString());
            } else {
                params.put("username", edit_loginpwdreset_phone.getText().toString());
                params.put("password", text_pwd_new_title_new.getText().toString());
                params.put("code", edit_loginpwdreset_verifycode.getText().toString());
                params.put("utype", "1");
            }
        }

        // Signing: the params JSON is Base64-encoded with NO_WRAP, so no line breaks end up in
        // req. checkCode is the MD5 of req followed by the API secret key from the app config. For
        // example, params {"username":"a"} give req as the Base64 of that JSON and checkCode as
        // MD5(req + key).
        String str_request_before = new Gson().toJson(params);
        String req = Base64.encodeToString(str_request_before.getBytes(), Base64.NO_WRAP);

        AppConfigGson configGson = (new Gson().fromJson(AppConfig.getInstance().getAppConfig(), AppConfigGson.class));
        String checkCode = MD5Utils.encode(req + configGson.getData().getSecret_key_api());

        HashMap<String, Object> hashMapFinal = new HashMap<>();
        hashMapFinal.put("req", req);
        hashMapFinal.put("checkCode", checkCode);
        Map<String, Object> hashMapTemp = new HashMap<>();
        // Only the value "1" sends the signed req/checkCode pair; any other value sends the plain
        // params map.
        String flag = configGson.getData().getNeedencryption();//是否需要加密 "1"加密
        CompassRealOkUtil.doPostMap(url, flag.equals("1") ? hashMapFinal : params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("updateUserInfo--onFailure()");
                // Goes to case 0 with no obj, which only clears the dialog.
                handler_pwd.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LogUtil.i("updateUserInfo.onResponse.result=" + result);

                Gson gson = new Gson();
                CompassResponse mCompassResponse = gson.fromJson(result, CompassResponse.class);
                // Status 1 leads to case 1 and the automatic login; any other status goes to case
                // 0, which shows the server message.
                if (mCompassResponse.getStatus() == 1) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = mCompassResponse;
                    handler_pwd.sendMessage(message);
                } else {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = mCompassResponse;
                    handler_pwd.sendMessage(message);
                }
            }
        });
    }

    /**
     * Requests a code by SMS or email for the current mode. An empty account sets an error and
     * returns before the button is disabled or the loading dialog shown. Both are restored on
     * failure and on response.
     */
    private void getVerify() {
        // The countdown length comes from the config and is set even when the empty check below
        // returns. A non-numeric value would make Integer.parseInt throw NumberFormatException.
        mVerifyHandler.second = Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig());
        area_code = text_loginpwdreset_country_number.getText().toString();
        phone_number = edit_loginpwdreset_phone.getText().toString();
        if (phone_number.equals("")) {
            edit_loginpwdreset_phone.setError(getString(usernameType == 1 ? R.string.bingphone_phonenumber_input : R.string.bingphone_email_input));
            return;
        }

        btn_loginpwdreset_getcode.setEnabled(false);
        showLoading(getString(R.string.login_pwd_loading));//等待中

        String url;
        VerifyRequest mVerifyRequest = new VerifyRequest();
        // Phone mode sends the country code and number to getVerify; email mode sends the address
        // as username to getEmailVerify.
        if (usernameType == 1) {
            url = BaseService.getVerify;
            mVerifyRequest.setArea_code(area_code);
            mVerifyRequest.setPhone(phone_number);
        } else {
            url = BaseService.getEmailVerify;
            mVerifyRequest.setUsername(phone_number);
        }
        // A fixed text value is sent in every code request from this screen.
        mVerifyRequest.setText("zhuce");
        LogUtil.i("mVerifyRequest==" + new Gson().toJson(mVerifyRequest));

        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + url, new Gson().toJson(mVerifyRequest), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure--------------e=" + e.toString());
                ActivityRegNew.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dissmissLoading();
                        btn_loginpwdreset_getcode.setEnabled(true);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtil.i("result=" + result);
                // Parsing and the toast run on the UI thread together with restoring the button.
                ActivityRegNew.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dissmissLoading();
                        btn_loginpwdreset_getcode.setEnabled(true);

                        Gson gson = new Gson();
                        CompassResponse mCompassResponse = gson.fromJson(result, CompassResponse.class);
                        ToastUtil.showToast(mContext, mCompassResponse.getMsg());
                        // Only a status of 1 sends message 0 to mVerifyHandler. The second value
                        // set at the top of this method is in place before that message.
                        if (mCompassResponse.getStatus() == 1) {
                            mVerifyHandler.sendEmptyMessage(0);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // "result" is the chosen country code and replaces the one shown, so later phone
            // requests use it.
            String result = data.getExtras().getString("result");
            String cityimg = data.getExtras().getString("cityimg","");

            LogUtil.i("result==="+ result);
            text_loginpwdreset_country_number.setText(result);

            iv_country.setVisibility(View.VISIBLE);
            // "cityimg" is loaded as given, defaulting to an empty string; the flag is shown first
            // and hidden again if loading fails.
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
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground calls cancle on mVerifyHandler.
        mVerifyHandler.cancle();
    }
}
