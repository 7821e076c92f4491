/*
 * Lets the user replace the phone number bound to the account. The current area code and number
 * come from intent extras and are shown together. The new number's prefix is held in
 * text_country_number: it is seeded from the stored country code, changed by the
 * CountryCodeActivity result, and read by both getVerify and submit. initView looks up a flag
 * image for that prefix in cached config JSON. getVerify sends the old number as phone to
 * BaseService.getVerify and the new one as account to login_register/sendVerify, then starts the
 * matching countdown handler. submit posts both numbers, area codes and codes to
 * member/unBindAndBindPhone and, on status 1, returns result 2070 and finishes.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.login.VerifyRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.CountryMobilePrefixBean;
import com.cydevex.estates.response.auth.IsBandUserResposne;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.VerifyHandler;
import com.cydevex.estates.util.VerifyHandler2;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.view.base.activity.OtherBase2Activity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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

public class ActivityUnBindAndBindPhone extends OtherBase2Activity {

    @BindView(R.id.layout_loginpwdreset_top)
    LinearLayout layout_loginpwdreset_top;

    @BindView(R.id.v_line)
    View v_line;

    @BindView(R.id.iv_country)
    ImageView iv_country;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.text_country_number)
    TextView text_country_number;

    @BindView(R.id.edit_verifycode)
    ClearEditText edit_verifycode;

    @BindView(R.id.edit_bind_phone)
    ClearEditText edit_bind_phone;

    /**
     * Code for the new number, sent as bind_code; edit_verifycode holds the code for the current
     * number.
     */
    @BindView(R.id.edit_bind_verifycode)
    ClearEditText edit_bin_verifycode;

    @BindView(R.id.btn_getcode)
    Button btn_getcode;

    @BindView(R.id.btn_bind_getcode)
    Button btn_bind_getcode;

    /**
     * Countdown for btn_getcode (current number); its length is set in getVerify before each
     * request.
     */
    private VerifyHandler mVerifyHandler = null;

    /**
     * Countdown for btn_bind_getcode (new number).
     */
    private VerifyHandler2 mVerifyHandler2 = null;

    private String phone;
    /**
     * Area code of the current number, from the "area_code" extra; sent as un_bind_area_code and
     * with the old-number code request.
     */
    private String areaCode;

    @BindView(R.id.text_loginpwd_set_title)
    TextView text_loginpwd_set_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views, including base title fields bound by the binding's parent class, are bound before
        // super.onCreate runs.
        setContentView(R.layout.activity_unbindandbindphone);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        v_line.setVisibility(View.INVISIBLE);
        layout_loginpwdreset_top.setBackgroundColor(Color.TRANSPARENT);
        base_title_text.setText("");
        base_title_left_img.setVisibility(View.VISIBLE);
        base_title_right_text.setVisibility(View.INVISIBLE);

        Intent intent = getIntent();
        areaCode = intent.getStringExtra("area_code");
        phone = intent.getStringExtra("phone");
        // Shows code and number with one space, for example areaCode "44" and phone "7700900"
        // display "44 7700900"; a missing extra is concatenated as the text "null".
        tv_phone.setText(areaCode + " " + phone);
        mVerifyHandler = new VerifyHandler(mContext, btn_getcode);
        mVerifyHandler2 = new VerifyHandler2(mContext, btn_bind_getcode);

        // Seeds the new-number prefix from the stored country code; later the picker result
        // replaces it.
        text_country_number.setText(PreferenceManager.getInstance().getCountryCode());
        // The config is expected as {"data":{"countryMobilePrefix":[...]}}. A missing key or bad
        // JSON throws JSONException, which is caught, so no flag lookup happens and iv_country
        // keeps its layout visibility.
        String config_data = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(config_data)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(config_data);
                jsonObject = jsonObject.getJSONObject("data");
                JSONArray jsonArray = jsonObject.getJSONArray("countryMobilePrefix");
                // The array is turned back into text and parsed by Gson into beans through a
                // TypeToken, because a generic List type cannot be passed as a plain class.
                List<CountryMobilePrefixBean> countryMobile =
                        new Gson().fromJson(String.valueOf(jsonArray), new TypeToken<List<CountryMobilePrefixBean>>() {
                        }.getType());
                if (countryMobile.size() > 0) {
                    for (CountryMobilePrefixBean bean : countryMobile) {
                        // The loop stops at the first bean whose prefix equals the displayed code.
                        if (bean.getMobile_prefix().equals(text_country_number.getText())) {
                            iv_country.setVisibility(View.VISIBLE);
                            // The bean's image path is relative and gets BASE_URL_DEVELOP in
                            // front. A load failure hides the view, and returning false leaves
                            // Glide's own handling in place.
                            Glide.with(mContext).load(BaseService.BASE_URL_DEVELOP + bean.getImg()).listener(new RequestListener<Drawable>() {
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

    @OnClick({R.id.text_sure, R.id.btn_bind_getcode, R.id.btn_getcode, R.id.lin_country})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_sure:    //提交
                submit();
                break;
            case R.id.btn_getcode://解绑手机
                // The old number comes from the extras, so no empty check is needed here.
                getVerify(areaCode, phone, "jiebangshouji");
                break;
            case R.id.btn_bind_getcode://绑定手机
                // Only emptiness is checked; on return no request is sent.
                if (TextUtils.isEmpty(edit_bind_phone.getText())) {
                    edit_bind_phone.setError(getString(R.string.bingphone_phonenumber_input));
                    return;
                } else {
                    // The new number is paired with whatever prefix text_country_number shows at
                    // the time of the tap.
                    getVerify(text_country_number.getText().toString(), edit_bind_phone.getText().toString(), "bangdingyshouji2");
                }
                break;
            case R.id.lin_country:
                Intent intent = new Intent(mContext, CountryCodeActivity.class);
                intent.putExtra("default", text_country_number.getText().toString());
                // Request code 10; onActivityResult reacts to result code 10 and does not check
                // the request code.
                startActivityForResult(intent, 10);
                break;
        }
    }

    /**
     * Fields are sent as typed, without local checks; bind_area_code is the prefix currently
     * displayed, which may differ from the one used when the code was requested.
     */
    private void submit() {
        Map<String, String> getCodeMap = new HashMap<String, String>();
        getCodeMap.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        getCodeMap.put("un_bind_phone", phone);
        getCodeMap.put("un_bind_area_code", areaCode);
        getCodeMap.put("un_bind_code", edit_verifycode.getText().toString());                            // 原绑定 手机 的验证码
        getCodeMap.put("bind_phone", edit_bind_phone.getText().toString()); // 修改绑定的新手机
        getCodeMap.put("bind_area_code", text_country_number.getText().toString()); // 修改绑定的新手机区号
        getCodeMap.put("bind_code", edit_bin_verifycode.getText().toString()); // 新绑定 手机 的验证码
        getCodeMap.put("is_user", "1");

        MyEasyHttp.create(this).addUrl("member/unBindAndBindPhone").addPostBean(getCodeMap).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                IsBandUserResposne response = new Gson().fromJson(result, IsBandUserResposne.class);
                if (response.getStatus() == 1) {
                    setResult(2070);
                    finish();
                } else {
                    ToastUtil.showToast(mContext, response.getMsg());
                }
            }

            @Override
            public void noDataSuccess(String result) {
                Log.i("-------", "-------" + result);
                CompassResponse response = new Gson().fromJson(result,
                        CompassResponse.class);
                ToastUtil.showToast(mContext, response.getMsg());
            }

            @Override
            public void onFail(Exception ex) {
            }

            @Override
            public void onExceptionError(Exception ex) {

            }
        });
    }

    //area_code:区号
    //number：手机号
    private void getVerify(String area_code, String number, final String text) {
        // The countdown length is re-read from config on every request, for both handlers
        // whichever button was tapped. Integer.parseInt throws NumberFormatException on a
        // non-numeric value.
        mVerifyHandler.second = Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig());
        mVerifyHandler2.second = Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig());

        final VerifyRequest mVerifyRequest = new VerifyRequest();
        mVerifyRequest.setArea_code(area_code);
        // The new number goes in as account, for the login_register endpoint; the old number goes
        // in as phone.
        if (text.equals("bangdingyshouji2")) {
            mVerifyRequest.setAccount(number);
        } else {
            mVerifyRequest.setPhone(number);
        }
        mVerifyRequest.setText(text);

        LogUtil.i("mVerifyRequest==" + new Gson().toJson(mVerifyRequest));
        // The tag picks the endpoint: "bangdingyshouji2" posts to login_register/sendVerify, and
        // any other tag posts to BaseService.getVerify.
        String url = BaseService.BASE_URL_DEVELOP + (text.equals("bangdingyshouji2") ? "login_register/sendVerify" : BaseService.getVerify);
        CompassRealOkUtil.doPostJson(url, new Gson().toJson(mVerifyRequest), new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtil.i("onFailure--------------e=" + e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dissmissLoading();
                        // On network failure the matching button is enabled again; no countdown
                        // starts.
                        if (text.equals("jiebangshouji")) {
                            btn_getcode.setEnabled(true);
                        } else {
                            btn_bind_getcode.setEnabled(true);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's thread, since string() does I/O, and only the
                // string crosses to the UI thread.
                final String result = response.body().string();
                LogUtil.i("result=" + result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dissmissLoading();
                        if (text.equals("jiebangshouji")) {
                            btn_getcode.setEnabled(true);
                        } else {
                            btn_bind_getcode.setEnabled(true);
                        }
                        CompassResponse response = new Gson().fromJson(result,
                                CompassResponse.class);
                        ToastUtil.showToast(mContext, response.getMsg());
                        // The matching countdown starts only when the server accepts the request
                        // (status 1); otherwise the message is shown again via ToastUtils.
                        if (response.getStatus() == 1) {
                            if (text.equals("jiebangshouji")) {
                                mVerifyHandler.sendEmptyMessage(0);
                            } else {
                                mVerifyHandler2.sendEmptyMessage(0);
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());

                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i("-------ActivityLoginByPhone.onActivityResult;requestCode==" + requestCode + ",resultCode==" + resultCode +
                ",data==" + data);
        // The picker returns the prefix under "result" and an image address under "cityimg".
        // Unlike the config path in initView, this address is loaded as is, without
        // BASE_URL_DEVELOP in front.
        if (resultCode == 10 && data != null) {
            String condition = data.getExtras().getString("result", "");
            String cityimg = data.getExtras().getString("cityimg", "");
            text_country_number.setText(condition);
            iv_country.setVisibility(View.VISIBLE);
            // The flag is made visible before loading and hidden again if Glide fails.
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

}
