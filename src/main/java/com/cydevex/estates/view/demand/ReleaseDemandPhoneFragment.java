/*
 * Collects a phone number, its country calling code and an SMS verification code, then hands them
 * to the hosting activity as one release-demand request. initView sets the country code from
 * preferences and looks it up in the cached config's countryMobilePrefix list to show that
 * country's image. Tapping the code opens CountryCodeActivity, whose result replaces both the code
 * and the image. Requesting a code posts a VerifyRequest and starts a countdown on the send-code
 * view; the failure callbacks and onDestroy cancel it. The next-step button builds the request
 * only when the phone and code fields are both filled.
 */
package com.cydevex.estates.view.demand;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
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
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.request.ReleaseDemandRquest;
import com.cydevex.estates.request.login.VerifyRequest;
import com.cydevex.estates.response.CountryMobilePrefixBean;
import com.cydevex.estates.response.auth.CheckCodeResponse;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.TimerUtil;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.view.CountryCodeActivity;
import com.cydevex.estates.view.base.DBaseLayFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseDemandPhoneFragment extends DBaseLayFragment {

    /**
     * The field names differ from their view ids: codeText is the send-code view that the
     * countdown drives, and phoneCode shows the country calling code; both are also click targets
     * in onMultiClick.
     */
    @BindView(R.id.login_code_text)
    TextView codeText;
    @BindView(R.id.text_country_number)
    TextView phoneCode;
    @BindView(R.id.iv_country)
    ImageView iv_country;
    @BindView(R.id.phone_number_edt)
    ClearEditText phoneEdt;
    @BindView(R.id.code_edt)
    EditText code_edt;
    /**
     * Created in initView and used by getVerify's callbacks and onDestroy, so initView must run
     * before a code can be requested.
     */
    private TimerUtil timerUtil;
    private ReleaseDemandRquest releaseDemandRquest;
    private Context mContext;

    @Override
    protected int setContentView() {
        return R.layout.fragment_releasedemand_phone;
    }

    @Override
    protected void initView() {
        mContext = getActivity();
        // The preference holds the resend interval in seconds, and multiplying by 1000 gives
        // milliseconds: a value of 60 yields a 60000 ms countdown that ticks every 1000 ms.
        timerUtil = new TimerUtil(codeText, Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig()) * 1000, 1000L);
        phoneCode.setText(PreferenceManager.getInstance().getCountryCode());

        String configData = PreferenceManager.getInstance().getConfigData();//获取缓存配置数据
        // With no cached config the image lookup is skipped and the image view keeps the
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(configData)) {
            try {
                JSONObject jsonObj = new JSONObject(configData);
                JSONObject datas = jsonObj.getJSONObject("data");
                JSONArray countryMobilePrefix = datas.getJSONArray("countryMobilePrefix");

                // The JSON array is turned back into a string so Gson can map it onto a typed
                // list; the anonymous TypeToken subclass keeps the element type available at
                // runtime.
                List<CountryMobilePrefixBean> requestBeans = new Gson().fromJson(String.valueOf(countryMobilePrefix), new TypeToken<List<CountryMobilePrefixBean>>() {
                }.getType());

                if (requestBeans.size() > 0) {
                    for (CountryMobilePrefixBean prefixBean : requestBeans) {
                        // The first entry whose prefix equals the shown code wins and the loop
                        // breaks there; its img value is a relative path joined onto
                        // BASE_URL_DEVELOP.
                        if (prefixBean.getMobile_prefix().equals(phoneCode.getText())) {
                            iv_country.setVisibility(View.VISIBLE);
                            // 获取与当前区号对应的国家图片
                            Glide.with(mContext).load(BaseService.BASE_URL_DEVELOP + prefixBean.getImg()).listener(new RequestListener<Drawable>() {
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

    @Override
    protected void initData() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void onDestroy() {
        // Cancelling stops later ticks from updating codeText once the fragment is gone; the null
        // check covers destruction before initView has run.
        if (timerUtil != null) {
            timerUtil.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_steps4, R.id.login_code_text, R.id.text_country_number})
    @Override
    protected void onMultiClick(View view) {
        switch (view.getId()) {
            case R.id.btn_steps4:
                // If either field is empty the click does nothing. The cast requires the host
                // activity to be a ReleaseDemandNewActivity, which receives the request through
                // next4.
                if (phoneEdt.getText().toString().length() > 0 && code_edt.getText().toString().length() > 0) {
                    releaseDemandRquest = new ReleaseDemandRquest();
                    releaseDemandRquest.setPhone(phoneEdt.getText().toString());//获取手机号
                    releaseDemandRquest.setArea_code(phoneCode.getText().toString());//获取设置国家 地区 代码
                    releaseDemandRquest.setPhone_code(code_edt.getText().toString());//获取验证码
                    ((ReleaseDemandNewActivity) getActivity()).next4(releaseDemandRquest);
                }
                break;
            case R.id.login_code_text:
                getVerify();
                break;
            case R.id.text_country_number: //点击切换国家地区
                Intent countryIntent = new Intent(mContext, CountryCodeActivity.class);
                countryIntent.putExtra("default", phoneCode.getText().toString());
                // Request code 10 is the value onActivityResult checks to recognise the country
                // picker's reply; the current code is passed as the default selection.
                startActivityForResult(countryIntent, 10);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerify() {
        // An empty phone number shows an inline error and sends nothing, so the countdown never
        // starts.
        if (TextUtils.isEmpty(phoneEdt.getText())) {
            phoneEdt.setError(getString(R.string.bingphone_phonenumber_input));
            return;
        }
        VerifyRequest verifyRequest = new VerifyRequest();
        verifyRequest.setArea_code(phoneCode.getText().toString());
        verifyRequest.setPhone(phoneEdt.getText().toString());
        String userInfo = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson userInfoGson = new Gson().fromJson(userInfo, UserInfoGson.class);
        // The text value depends on the cached user info: a user whose data holds a non-empty
        // mobile gets the first value, and everyone else, including when no user info is parsed,
        // gets the second.
        if (userInfoGson != null && !"".equals(userInfoGson.getData().getMobile())) {
            verifyRequest.setText("bangdingyshouji");
        } else {
            verifyRequest.setText("zhucedenglu");
        }

        MyEasyHttp.create(getActivity())
                .addUrl(BaseService.getVerify)
                .addPostBean(verifyRequest)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed request leaves the send-code view ready for another try.
                        timerUtil.start();
                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }

                    @Override
                    public void onFail(Exception e) {
                        // cancel stops the ticking, and the direct onFinish call runs the timer's
                        // finish handling at once instead of at the end of the countdown.
                        timerUtil.cancel();
                        timerUtil.onFinish();
                    }

                    @Override
                    public void noDataSuccess(String normalJson) {
                        // This response carries a message but no usable data; the message is shown
                        // as a toast and the timer is reset the same way as in onFail.
                        CheckCodeResponse codeResponse = new Gson().fromJson(normalJson, CheckCodeResponse.class);
                        ToastUtils.showShort(codeResponse.getMsg());
                        timerUtil.cancel();
                        timerUtil.onFinish();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the country picker's request code is handled, and any returned intent is accepted
        // whatever resultCode is; missing extras fall back to empty strings.
        if (null != data && requestCode == 10) { //国家地区
            String number = data.getExtras().getString("result", "");//拿到选择的国家地区代码
            String img = data.getExtras().getString("cityimg", "");

            phoneCode.setText(number);

            iv_country.setVisibility(View.VISIBLE);
            // Unlike in initView, the returned img is loaded as given, without the base URL
            // prefix; a failed load hides the image view again.
            Glide.with(mContext).load(img).listener(new RequestListener<Drawable>() {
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
