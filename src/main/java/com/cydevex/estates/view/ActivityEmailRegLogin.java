/*
 * Screen for logging in with an email address and a verification code sent to it. The code button
 * validates the email, sets the countdown length from the stored config, and asks the server to
 * send a code; the countdown on the button starts only once the server accepts. Submit validates
 * both fields, posts the login, and on success stores the token and username and finishes with
 * result 200. Another control finishes with result 201 so the caller can switch login type. When
 * the user came from the splash screen and has no intention set yet, a successful login first
 * opens the user-demand screen.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.DBaseGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.login.EmailVerifyRequest;
import com.cydevex.estates.request.login.PhoneCodeLoginRequest;
import com.cydevex.estates.response.auth.CheckCodeResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.UmengEventUtils;
import com.cydevex.estates.util.VerifyHandler;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.google.gson.Gson;

public class ActivityEmailRegLogin extends BaseEventActivity {


    @BindView(R.id.email_edt)
    ClearEditText email_edt;
    @BindView(R.id.login_pwd_edit)
    ClearEditText login_pwd_edit;
    @BindView(R.id.login_head_view)
    BaseHeadView headView;
    @BindView(R.id.text_submit)
    TextView text_submit;
    @BindView(R.id.btn_code_get)
    Button btn_code_get;
    @BindView(R.id.text_reg_email_title)
    TextView text_reg_email_title;

    private Context mContext;
    private VerifyHandler mVerifyHandler;
    private String type = "";
    /**
     * 1 when launched with the isSplash extra set to 1, otherwise 0; only the login success path
     * reads it.
     */
    private int isInitEnter = 0;


    @Override
    protected int setContentView() {
        return R.layout.activity_email_reglogin;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mContext = this;
        headView.setTitleText("");
        isInitEnter = getIntent().getIntExtra("isSplash",0);
        // The handler counts down on btn_code_get; getVerify sets its start value before each
        // request.
        mVerifyHandler = new VerifyHandler(this, btn_code_get);
    }


    /**
     * All three ids go to one handler, which switches on the clicked view's id.
     */
    @OnClick({R.id.btn_code_get, R.id.select_login_type_text, R.id.text_submit})
    @Override
    protected void onMultiClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code_get:
                getVerify();
                break;
            case R.id.select_login_type_text:
                // 201 tells the caller to offer the other login type; success uses 200 instead.
                setResult(201);
                finish();
                break;
            case R.id.text_submit:
                hideSoftInput();
                UmengEventUtils.clickLoginBtn(mContext);
                EmailCodeLogin();
                break;
        }
    }

    /**
     * Checks the email first and then the code, and marks only the first empty field with an error
     * so that no request is sent.
     */
    private void EmailCodeLogin() {
        if (TextUtils.isEmpty(email_edt.getText())) {
            email_edt.setError(getString(R.string.bingphone_email_input));
            return;
        }

        if (TextUtils.isEmpty(login_pwd_edit.getText())) {
            login_pwd_edit.setError(getString(R.string.bingphone_verification_input));
            return;
        }

        // The email is sent as the username and the typed code as the code, with a fixed utype of
        // "1".
        final PhoneCodeLoginRequest loginRequest = new PhoneCodeLoginRequest();
        loginRequest.setUsername(email_edt.getText().toString());
        loginRequest.setCode(login_pwd_edit.getText().toString());
        loginRequest.setUtype("1");
        MyEasyHttp.create(this)
                .addUrl(BaseService.emailCodeLogin)
                .addPostBean(loginRequest)
                .showDialog(true)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        // Both the intention flag and the token come from this parsed response,
                        // and they are saved before deciding where to go next.
                        CheckCodeResponse checkCodeResponse = new Gson().fromJson(json, CheckCodeResponse.class);
                        PreferenceManager.getInstance().setIntention(checkCodeResponse.getIs_set_intention());
                        PreferenceUtil.commitString("USERTOKEN_CURRENT", checkCodeResponse.getToken());
                        PreferenceUtil.commitString("USERNAME_CURRENT", loginRequest.getUsername());

                        // For example, is_set_intention 0 with isInitEnter 1 starts
                        // ActivityUserDemand before finishing with 200; any other pair only
                        // finishes with 200.
                        if (checkCodeResponse.getIs_set_intention() == 0 && isInitEnter == 1){
                            Intent intent = new Intent(mContext,ActivityUserDemand.class);
                            startActivity(intent);
                            setResult(200);
                            finish();
                        }else {
                            setResult(200);
                            finish();
                        }
                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }

                    @Override
                    public void noDataSuccess(String json) {
                        // A reply without data is shown to the user only as a toast of its msg
                        // field; the screen stays open.
                        DBaseGson gson = new Gson().fromJson(json, DBaseGson.class);
                        ToastUtils.showShort(gson.getMsg());
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    private void getVerify() {
        if (TextUtils.isEmpty(email_edt.getText())) {
            email_edt.setError(getString(R.string.bingphone_email_input));
            return;
        }
        // parseInt throws NumberFormatException if the stored config is not an integer string; the
        // value is set before sending, so each request uses the config as it was when the button
        // was pressed.
        mVerifyHandler.second = Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig());

        final EmailVerifyRequest request = new EmailVerifyRequest();
        request.setUsername(email_edt.getText().toString());
        // The text field carries a fixed tag with the request.
        request.setText("zhuce");
        LogUtil.i("mVerifyRequest==" + new Gson().toJson(request));
        MyEasyHttp.create(this)
                .addUrl(BaseService.getEmailVerify)
                .addPostBean(request)
                .showDialog(true)
                .requestPost(new EasyCallBack() {
                    // The countdown starts only after the server confirms, so a failed send leaves
                    // the button free to be pressed again.
                    @Override
                    public void onSuccess(String json) {
                        mVerifyHandler.sendEmptyMessage(0);//按钮倒计时
                    }

                    @Override
                    public void noDataSuccess(String json) {
                        // Failure replies use the same response type here, and only its msg is
                        // shown.
                        CheckCodeResponse codeResponse = new Gson().fromJson(json, CheckCodeResponse.class);
                        ToastUtils.showShort(codeResponse.getMsg());
                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });
    }


}
