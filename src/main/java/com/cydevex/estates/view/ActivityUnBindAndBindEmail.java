/*
 * Lets the user replace the email bound to the account. The current address comes from the "email"
 * intent extra and is shown in tv_email. getVerify asks the server to send a code to either the
 * current or the new address, and a text tag picks which of the two buttons and countdown handlers
 * it updates. submit then posts both addresses and both codes to member/unBindAndBindEmail. On
 * status 1 it returns result 2070 and finishes. The handlers are created in initView, so onCreate
 * must run initView before it sets their countdown length.
 */
package com.cydevex.estates.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.login.VerifyRequest;
import com.cydevex.estates.response.CompassResponse;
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

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 解绑 并 绑定新的邮箱
 */
public class ActivityUnBindAndBindEmail extends OtherBase2Activity {

    @BindView(R.id.layout_loginpwdreset_top)
    LinearLayout layout_loginpwdreset_top;

    @BindView(R.id.v_line)
    View v_line;

    @BindView(R.id.tv_email)
    TextView tv_email;

    @BindView(R.id.edit_verifycode)
    ClearEditText edit_verifycode;

    @BindView(R.id.edit_bind_email)
    ClearEditText edit_bind_email;

    /**
     * Holds the code for the new address; submit sends it as bind_code, while edit_verifycode
     * carries the code for the current address.
     */
    @BindView(R.id.edit_bind_verifycode)
    ClearEditText edit_bin_verifycode;

    @BindView(R.id.btn_getcode)
    Button btn_getcode;

    @BindView(R.id.btn_bind_getcode)
    Button btn_bind_getcode;

    /**
     * Drives the countdown on btn_getcode; it is started by sendEmptyMessage(0) only after the
     * server answers status 1 to a code request for the current address.
     */
    private VerifyHandler mVerifyHandler = null;

    /**
     * Same role as mVerifyHandler, but for btn_bind_getcode and the new address.
     */
    private VerifyHandler2 mVerifyHandler2 = null;

    /**
     * Current address from the intent; shown in tv_email and sent as un_bind_email by submit.
     */
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife.bind runs before super.onCreate, so the fields exist
        // by the time the base class runs. That includes the base title views, which the binding's
        // parent class fills in.
        setContentView(R.layout.activity_unbindandbindemail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // The countdown length is read from config as an integer string; Integer.parseInt throws
        // NumberFormatException if it is not numeric. This must come after initView, because the
        // handlers are null until initView creates them.
        mVerifyHandler.second = Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig());
        mVerifyHandler2.second = Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig());
    }

    private void initView() {
        v_line.setVisibility(View.INVISIBLE);
        layout_loginpwdreset_top.setBackgroundColor(Color.TRANSPARENT);
        base_title_text.setText("");
        base_title_left_img.setVisibility(View.VISIBLE);
        base_title_right_text.setVisibility(View.INVISIBLE);

        // If the extra is absent, email is null.
        email = getIntent().getStringExtra("email");
        tv_email.setText(email);
        mVerifyHandler = new VerifyHandler(mContext, btn_getcode);
        mVerifyHandler2 = new VerifyHandler2(mContext, btn_bind_getcode);

    }

    @OnClick({R.id.text_sure, R.id.btn_bind_getcode, R.id.btn_getcode})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_sure:    //提交
                submit();
                break;
            case R.id.btn_getcode://解绑邮箱
                // The button is disabled before the request so extra taps cannot send duplicate
                // requests; both getVerify callbacks enable it again.
                btn_getcode.setEnabled(false);
                // Reads the address back from tv_email, which initView filled from the email
                // field.
                getVerify(tv_email.getText().toString(), "jiebangyouxiang");
                break;
            case R.id.btn_bind_getcode://绑定邮箱
                // Only emptiness is checked, not the address format. On return the button stays
                // enabled and no request is sent.
                if (TextUtils.isEmpty(edit_bind_email.getText())) {
                    edit_bind_email.setError(getString(R.string.bingphone_email_input));
                    return;
                } else {
                    btn_bind_getcode.setEnabled(false);
                    getVerify(edit_bind_email.getText().toString(), "bangdingyouxiang");
                }
                break;
        }
    }

    /**
     * No local checks are made: the fields are sent as typed, empty strings included, and the
     * server decides the outcome. The token falls back to "" when none is stored.
     */
    private void submit() {
        Map<String, String> getCodeMap = new HashMap<String, String>();
        getCodeMap.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        getCodeMap.put("un_bind_email", email);
        getCodeMap.put("un_bind_code", edit_verifycode.getText().toString());                            // 原绑定 邮箱 的验证码
        getCodeMap.put("bind_email", edit_bind_email.getText().toString()); // 修改绑定的新邮箱
        getCodeMap.put("bind_code", edit_bin_verifycode.getText().toString()); // 新绑定 邮箱 的验证码
        getCodeMap.put("is_user", "1");

        MyEasyHttp.create(this).addUrl("member/unBindAndBindEmail").addPostBean(getCodeMap).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                IsBandUserResposne response = new Gson().fromJson(result, IsBandUserResposne.class);
                // Status 1 means the swap succeeded. Any other status leaves the screen open and
                // shows the server's message.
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

            // Neither failure callback does anything, so a failed submit leaves the screen
            // unchanged and shows no message.
            @Override
            public void onFail(Exception ex) {
            }

            @Override
            public void onExceptionError(Exception ex) {

            }
        });
    }

    //text:jiebangyouxiang   bangdingyouxiang
    private void getVerify(String username, final String text) {
        // The text tag decides which button and handler are touched. OkHttp calls back on a
        // background thread, which is why each UI update is posted with runOnUiThread.
        showLoading(getString(R.string.bingphone_loading_info));
        final VerifyRequest mVerifyRequest = new VerifyRequest();
        mVerifyRequest.setUsername(username);
        mVerifyRequest.setText(text);

        LogUtil.i("mVerifyRequest==" + new Gson().toJson(mVerifyRequest));
        String url = BaseService.BASE_URL_DEVELOP + BaseService.getEmailVerify;
        CompassRealOkUtil.doPostJson(url, new Gson().toJson(mVerifyRequest), new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtil.i("onFailure--------------e=" + e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed request only re-enables the matching button so the user can
                        // retry; no countdown starts.
                        dissmissLoading();
                        if (text.equals("jiebangyouxiang")) {
                            btn_getcode.setEnabled(true);
                        } else {
                            btn_bind_getcode.setEnabled(true);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on the callback thread, because string() does I/O; only
                // the resulting string is passed to the UI runnable.
                final String result = response.body().string();
                dissmissLoading();
                LogUtil.i("result=" + result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dissmissLoading();
                        if (text.equals("jiebangyouxiang")) {
                            btn_getcode.setEnabled(true);
                        } else {
                            btn_bind_getcode.setEnabled(true);
                        }
                        CompassResponse response = new Gson().fromJson(result,
                                CompassResponse.class);
                        ToastUtil.showToast(mContext, response.getMsg());
                        // The countdown starts only when the server accepts the request (status
                        // 1); otherwise the message is shown again through ToastUtils.
                        if (response.getStatus() == 1) {
                            if (text.equals("jiebangyouxiang")) {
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

}
