/*
 * Lets a user bind a phone number or email to an account, or register with one, by requesting a
 * verification code and then submitting it. TYPE picks phone (1) or email (0) and flag picks bind
 * (0) or register (1); both come from the starting intent, and the user can flip TYPE on screen.
 * getVerify, reg and Bind each read the input fields, build a JSON request and post it with
 * CompassRealOkUtil. Their callbacks hop back to the UI thread to re-enable buttons, toast the
 * server message and, on status 1, store the token and finish with a result. The country chooser
 * screen fills in the area code and flag through onActivityResult.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.cydevex.estates.myinterface.InfoCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.CodeCheckingRequest;
import com.cydevex.estates.request.login.VerifyRequest;
import com.cydevex.estates.request.member.BindBean;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.CountryMobilePrefixBean;
import com.cydevex.estates.response.auth.CheckCodeResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.UmengEventUtils;
import com.cydevex.estates.util.VerifyHandler;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.OtherBase2Activity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机或邮箱
 */

public class ActivityBindEmailOrPhone extends OtherBase2Activity {
    @BindView(R.id.layout_bindnumber_top)
    LinearLayout layout_bindnumber_top;
    @BindView(R.id.edit_bindnumber_value)
    ClearEditText edit_bindnumber_value;//手机号或邮箱
    @BindView(R.id.btn_phonebind_getcode)
    Button btn_phonebind_getcode;
    @BindView(R.id.edit_bindnumber_checkcode)
    ClearEditText edit_bindnumber_checkcode;//验证码
    @BindView(R.id.text_bindnumber_next)
    TextView text_bindnumber_next;
    @BindView(R.id.text_country_number)
    TextView text_country_number;
    @BindView(R.id.iv_country)
    ImageView iv_country;//国旗
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.text_type)
    TextView text_type;
    @BindView(R.id.tv_username_type)
    TextView tv_username_type;
    /**
     * Country prefix row with the flag and code; hidden in email mode because only phone requests
     * send an area code.
     */
    @BindView(R.id.lin_country)
    LinearLayout lin_country;

    /**
     * Holds the most recently created instance. It is set in onCreate and cleared in onDestroy.
     */
    public static ActivityBindEmailOrPhone mActivityBindEmailOrPhone = null;
    private VerifyHandler mVerifyHandler = null;
    private String type = "";
    private String token;
    /**
     * Registration data from the "map" intent extra, read by reg() under the keys type, token,
     * uname, uimg and info, so the register flow expects the caller to pass it.
     */
    private Map<String, String> map;
    /**
     * Request code used when opening CountryCodeActivity for a country prefix.
     */
    private int resultCode = 301;
    private String phone_number = "";//手机号或者邮箱
    private String area_code = "";//手机区域号
    private String checkcode = "";
    private int reqType;//1，绑定或注册  0获取验证码
    //0:邮箱，1:手机
    private int TYPE = 1;
    private int flag = 0;//0是绑定、1是注册

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding are done before the base onCreate; initView runs last because it
        // reads the bound views and mContext.
        setContentView(R.layout.activity_email_bind);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivityBindEmailOrPhone = this;
        initView();
    }

    /**
     * Fills the screen from stored preferences and intent extras, then tries to show the flag for
     * the saved prefix. When the intent has no "type" extra, TYPE keeps its default of 1, so the
     * screen opens in phone mode.
     */
    private void initView() {
        String countryName = PreferenceManager.getInstance().getCountryCode();
        base_title_text.setText("");
        text_country_number.setText(countryName);
        v_line.setVisibility(View.INVISIBLE);
        layout_bindnumber_top.setBackgroundColor(Color.TRANSPARENT);
        base_title_right_text.setVisibility(View.INVISIBLE);
        // area_code starts as the stored prefix shown in the country row; getVerify re-reads it
        // and onActivityResult replaces it.
        area_code = text_country_number.getText().toString();
        // The handler receives the get-code button so it can drive that button between code
        // requests; onPause and the country click cancel it.
        mVerifyHandler = new VerifyHandler(mContext, btn_phonebind_getcode);

        Intent intent = getIntent();
        if (intent.hasExtra("type")) {
            TYPE = intent.getIntExtra("type", 0);
        }
        token = intent.getStringExtra("token");
        flag = intent.getIntExtra("flag", 0);
        map = (Map<String, String>) intent.getSerializableExtra("map");
        // text_type names the current mode and tv_username_type names the other one, which is the
        // mode a tap on it switches to.
        text_type.setText(1 == TYPE ? getString(R.string.bindphone_title) : getString(R.string.bindemail_title));
        tv_username_type.setText(1 != TYPE ? getString(R.string.bindphone_title) : getString(R.string.bindemail_title));
        // Email mode uses a text keyboard, allows up to 30 characters and hides the country row.
        // Phone mode uses a number keyboard, allows up to 11 digits and shows the row.
        if (TYPE == 0) {
            edit_bindnumber_value.setHint(getString(R.string.reg_by_email_input_hint));
            edit_bindnumber_value.setInputType(InputType.TYPE_CLASS_TEXT);

            InputFilter[] filter5 = {new InputFilter.LengthFilter(30)};
            edit_bindnumber_value.setFilters(filter5);
            lin_country.setVisibility(View.GONE);
        } else {
            edit_bindnumber_value.setHint(getString(R.string.loginpwd_reset_phonenumber_hint));
            edit_bindnumber_value.setInputType(InputType.TYPE_CLASS_NUMBER);
            InputFilter[] filter4 = {new InputFilter.LengthFilter(11)};
            edit_bindnumber_value.setFilters(filter4);
            lin_country.setVisibility(View.VISIBLE);
        }
        // Looks up the displayed prefix in the cached config's data.countryMobilePrefix array.
        // Only the first matching entry loads a flag, because of the break. An empty or missing
        // config skips this, and a JSON error is only printed, so the flag view keeps its layout
        // state.
        String configInfo = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(configInfo)) {
            try {
                JSONObject object1 = new JSONObject(configInfo);
                JSONObject data = object1.getJSONObject("data");
                JSONArray array = data.getJSONArray("countryMobilePrefix");
                Gson gson = new Gson();
                List<CountryMobilePrefixBean> prefixBeans = gson.fromJson(String.valueOf(array), new TypeToken<List<CountryMobilePrefixBean>>() {
                }.getType());
                if (prefixBeans.size() > 0) {
                    for (CountryMobilePrefixBean prefixBean : prefixBeans) {
                        if (prefixBean.getMobile_prefix().equals(text_country_number.getText())) {
                            iv_country.setVisibility(View.VISIBLE);
                            // Flag image paths in the config are relative and get BASE_URL_DEVELOP
                            // prepended. Both listener methods return false, so Glide still
                            // applies its normal result to the view, and a failed load also hides
                            // the flag.
                            Glide.with(mContext)
                                    .load(BaseService.BASE_URL_DEVELOP + prefixBean.getImg())
                                    .listener(new RequestListener<Drawable>() {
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
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One handler for back, get code, country chooser, submit and mode toggle, dispatched on the
     * clicked view's id.
     */
    @OnClick({R.id.base_title_left_img,
            R.id.btn_phonebind_getcode,
            R.id.lin_country,
            R.id.text_bindnumber_next,
            R.id.tv_username_type})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_title_left_img:
                finish();
                break;
            case R.id.btn_phonebind_getcode://获取验证码
                UmengEventUtils.clickRegistGetVerificationCode(mContext);
                reqType = 0;
                getVerify();
                break;
            case R.id.lin_country://选择国家
                // Any running code countdown is cancelled before leaving for the country list,
                // since the prefix, and so the target number, may change.
                mVerifyHandler.cancle();
                startActivityForResult(
                        new Intent(mContext, CountryCodeActivity.class),
                        resultCode);
                break;
            case R.id.text_bindnumber_next://绑定或注册
                // Submit registers when flag is 1 and binds otherwise. Both paths validate the two
                // fields first.
                reqType = 1;
                if (flag == 1) {
                    reg();
                } else {
                    Bind();
                }
                break;
            case R.id.tv_username_type://切换邮箱绑定和手机绑定
                // Switching to email sets the email hint, text input, 30-character filter and
                // hidden country row; the block repeats the same settings twice. Switching to
                // phone restores the 11-digit number input and shows the country row. The text
                // already typed is kept in both cases.
                if (1 == TYPE) {
                    TYPE = 0;
                    edit_bindnumber_value.setHint(getString(R.string.reg_by_email_input_hint));
                    edit_bindnumber_value.setInputType(InputType.TYPE_CLASS_TEXT);

                    InputFilter[] filter5 = {new InputFilter.LengthFilter(30)};
                    edit_bindnumber_value.setFilters(filter5);
                    lin_country.setVisibility(View.GONE);
                    edit_bindnumber_value.setHint(getString(R.string.reg_by_email_input_hint));
                    edit_bindnumber_value.setInputType(InputType.TYPE_CLASS_TEXT);

                    InputFilter[] filter4 = {new InputFilter.LengthFilter(30)};
                    edit_bindnumber_value.setFilters(filter4);
                    lin_country.setVisibility(View.GONE);
                } else {
                    TYPE = 1;

                    edit_bindnumber_value.setHint(getString(R.string.loginpwd_reset_phonenumber_hint));
                    edit_bindnumber_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                    InputFilter[] filter2 = {new InputFilter.LengthFilter(11)};
                    edit_bindnumber_value.setFilters(filter2);
                    lin_country.setVisibility(View.VISIBLE);
                }
                // Both labels are refreshed after the switch so they match the new TYPE.
                text_type.setText(1 == TYPE ? getString(R.string.bindphone_title) : getString(R.string.bindemail_title));
                tv_username_type.setText(1 != TYPE ? getString(R.string.bindphone_title) : getString(R.string.bindemail_title));

                break;
        }
    }

    /**
     * Registers, or logs in, with the verification code plus the third-party account data held in
     * map. The loading dialog is shown before validation, so each early return must dismiss it.
     */
    private void reg() {
        showLoading("");
        final CodeCheckingRequest checkingRequest = new CodeCheckingRequest();
        phone_number = edit_bindnumber_value.getText().toString();
        checkcode = edit_bindnumber_checkcode.getText().toString();
        if (phone_number.equals("")) {
            dissmissLoading();
            edit_bindnumber_value.setError(getString(1 == TYPE ? R.string.bingphone_phonenumber_input : R.string.bingphone_email_input));
            return;
        }
        if (checkcode.equals("")) {
            dissmissLoading();
            edit_bindnumber_checkcode.setError(getString(R.string.bingphone_verification_input));
            return;
        }
        // Submit stays disabled until a failure or response callback re-enables it, which prevents
        // a second submission while one is in flight.
        text_bindnumber_next.setEnabled(false);
        // The area code is sent only in phone mode, and the endpoint also depends on TYPE:
        // codeChecking for phone, emailCodeLogin for email.
        if (1 == TYPE) {
            checkingRequest.setArea_code(area_code);
        }
        checkingRequest.setCode(checkcode);
        checkingRequest.setUsername(phone_number);
        // Is_bind and Bindandregister are both sent as "1" to mark this as the bind-and-register
        // path.
        checkingRequest.setIs_bind("1");
        checkingRequest.setType(map.get("type"));
        checkingRequest.setToken(map.get("token"));
        checkingRequest.setUname(map.get("uname"));
        checkingRequest.setUimg(map.get("uimg"));
        checkingRequest.setInfo(map.get("info"));
        checkingRequest.setBindandregister("1");
        String url = BaseService.BASE_URL_DEVELOP + (1 == TYPE ? BaseService.codeChecking : BaseService.emailCodeLogin);
        CompassRealOkUtil.doPostJson(url, new Gson().toJson(checkingRequest), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure--------------e=" + e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        text_bindnumber_next.setEnabled(true);
                        dissmissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's callback thread; only the UI updates go through
                // runOnUiThread.
                final String result = response.body().string();
                LogUtil.i("result=" + result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        text_bindnumber_next.setEnabled(true);
                        dissmissLoading();
                        CompassResponse response1 = new Gson().fromJson(result, CompassResponse.class);
                        ToastUtil.showToast(mContext, response1.getMsg());
                        // On status 1 the entered username and returned token are saved as the
                        // current user. The result extra is the bare email, or area code and
                        // number joined by a space, e.g. "86" and "13812345678" give "86
                        // 13812345678". The result code is 204 for email and 203 for phone.
                        if (response1.getStatus() == 1) {
                            CheckCodeResponse infoResponse = new Gson().fromJson(result, CheckCodeResponse.class);
                            PreferenceUtil.commitString("USERNAME_CURRENT", phone_number);
                            PreferenceUtil.commitString("USERTOKEN_CURRENT", infoResponse.getToken());
                            Intent intent = new Intent(mContext, ActivityMain.class);
                            if (TYPE == 0) {
                                intent.putExtra("result", phone_number);
                            } else {
                                intent.putExtra("result", area_code + " " + phone_number);
                            }
                            setResult(TYPE == 0 ? 204 : 203, intent);
                            finish();
                        } else {
                            LogUtil.i("----------");
                        }
                    }
                });
            }
        });
    }

    //获取验证码
    private void getVerify() {
        // The resend countdown length comes from the stored resend-interval config and is parsed
        // as an int before any validation.
        mVerifyHandler.second = Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig());
        phone_number = edit_bindnumber_value.getText().toString();
        area_code = text_country_number.getText().toString();

        if (phone_number.equals("")) {
            edit_bindnumber_value.setError(getString(1 == TYPE ? R.string.bingphone_phonenumber_input : R.string.bingphone_email_input));
            return;
        }
        // The text key sent with the request is one of four fixed values, chosen by TYPE for bind
        // and replaced by the register variants when flag is 1.
        String text = 1 == TYPE ? "bangdingyshouji" : "bangdingyouxiang";
        if (flag == 1) {
            text = 1 == TYPE ? "zhucedenglu" : "zhuce";
        }
        // The get-code button is disabled until the call returns, either way, so only one code
        // request runs at a time.
        btn_phonebind_getcode.setEnabled(false);
        showLoading(getString(R.string.bingphone_loading_info));
        VerifyRequest mVerifyRequest = new VerifyRequest();
        // Phone requests carry area_code and phone; email requests put the address in username and
        // use the email endpoint.
        if (TYPE == 1) {
            mVerifyRequest.setArea_code(area_code);
            mVerifyRequest.setPhone(phone_number);
        } else {
            mVerifyRequest.setUsername(phone_number);
        }
        String url = TYPE == 1 ? BaseService.getVerify : BaseService.getEmailVerify;
        mVerifyRequest.setText(text);

        LogUtil.i("mVerifyRequest==" + new Gson().toJson(mVerifyRequest));

        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + url, new Gson().toJson(mVerifyRequest), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure--------------e=" + e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btn_phonebind_getcode.setEnabled(true);
                        dissmissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtil.i("result=" + result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dissmissLoading();
                        btn_phonebind_getcode.setEnabled(true);
                        CompassResponse response1 = new Gson().fromJson(result, CompassResponse.class);
                        ToastUtil.showToast(mContext, response1.getMsg());
                        // Only a status-1 reply posts message 0 to mVerifyHandler. A non-1 status
                        // just shows the server message and leaves the button enabled.
                        if (response1.getStatus() == 1) {
                            UmengEventUtils.clickRegistVerificationCodeSuccess(mContext);
                            mVerifyHandler.sendEmptyMessage(0);
                        }
                    }
                });
            }
        });
    }


    //绑定手机或邮箱
    private void Bind() {
        // Bind gets the same empty-field checks as reg, but shows its loading dialog only after
        // they pass, so no dismiss is needed on early return.
        phone_number = edit_bindnumber_value.getText().toString();
        checkcode = edit_bindnumber_checkcode.getText().toString();
        if (phone_number.equals("")) {
            edit_bindnumber_value.setError(getString(1 == TYPE ? R.string.bingphone_phonenumber_input : R.string.bingphone_email_input));
            return;
        }
        if (checkcode.equals("")) {
            edit_bindnumber_checkcode.setError(getString(R.string.bingphone_verification_input));
            return;
        }
        text_bindnumber_next.setEnabled(false);
        String result = AppConfig.getInstance().getAppConfig();
        Gson gson = new Gson();
        AppConfigGson appConfigGson = gson.fromJson(result, AppConfigGson.class);
        showLoading(getString(R.string.bingphone_loading_info));
        BindBean bindBean = new BindBean();
        bindBean.setCode(checkcode);
        // Phone binding sends username and area_code; email binding sends the address as email.
        if (TYPE == 1) {
            bindBean.setUsername(phone_number);
            bindBean.setArea_code(area_code);
        } else {
            bindBean.setEmail(phone_number);
        }
        // Binding uses the user's token: the one passed in the intent, else the stored one; not the
        // map used by registration.
        bindBean.setToken(TextUtils.isEmpty(token) ? PreferenceUtil.getString("USERTOKEN_CURRENT", "") : token);
        // Endpoint follows the mode: bindPhone for phone and bindEmail for email.
        String url = (1 == TYPE ? BaseService.bindPhone : BaseService.bindEmail);
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + url, new Gson().toJson(bindBean), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure--------------e=" + e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        text_bindnumber_next.setEnabled(true);
                        dissmissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtil.i("result=" + result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        text_bindnumber_next.setEnabled(true);
                        dissmissLoading();
                        CompassResponse response1 = new Gson().fromJson(result, CompassResponse.class);
                        ToastUtil.showToast(mContext, response1.getMsg());
                        // On status 1 the returned token replaces the stored one and the same
                        // 203/204 result as reg is set. getUserInfoPost is then called with a
                        // callback that does nothing, and the screen finishes straight away.
                        if (response1.getStatus() == 1) {
                            CheckCodeResponse checkCodeResponse = new Gson().fromJson(result, CheckCodeResponse.class);
                            PreferenceUtil.commitString("USERTOKEN_CURRENT", checkCodeResponse.getToken());
                            Intent intent = new Intent(mContext, ActivityMain.class);
                            if (TYPE == 0) {
                                intent.putExtra("result", phone_number);
                            } else {
                                intent.putExtra("result", area_code + " " + phone_number);
                            }
                            setResult(TYPE == 0 ? 204 : 203, intent);
                            getUserInfoPost(new InfoCallBack() {
                                @Override
                                public void successBack(String url, String result) {
                                }
                            });
                            finish();
                        } else {
                            Log.i("-------", "-------" + result);
                        }
                    }
                });
            }
        });
    }

    //选择了返回数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser's "result" becomes both the shown prefix and area_code. Its "cityimg" is
        // loaded as-is, with no base URL added, and the flag is hidden if that load fails. A null
        // data intent leaves the current prefix unchanged.
        if (resultCode == resultCode && null != data) {
            String result = data.getExtras().getString("result", "");// 得到新Activity 关闭后返回的数据
            String cityimg = data.getExtras().getString("cityimg", "");// 得到新Activity 关闭后返回的数据
            text_country_number.setText(result);
            area_code = text_country_number.getText().toString();
            iv_country.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(cityimg)
                    .listener(new RequestListener<Drawable>() {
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
        // Cancels the countdown whenever the screen is paused.
        mVerifyHandler.cancle();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this instance, so a newer
        // instance created in the meantime keeps its reference.
        if (mActivityBindEmailOrPhone == this)
            mActivityBindEmailOrPhone = null;
        super.onDestroy();
    }
}
