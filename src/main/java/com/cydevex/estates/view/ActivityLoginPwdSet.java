/*
 * Final step of sign-up: it shows the area code and phone number passed in by the previous screen,
 * takes a password typed twice with separate show/hide toggles, and posts a registration request.
 * onCreate copies the intent extras into fields that register later sends. onClick sends the two
 * eye icons to visibility toggles and the confirm text to register. OkHttp runs the callbacks off
 * the main thread, so all UI changes go through runOnUiThread. On status 1 the username is saved,
 * the bind-phone screen is closed and the login screen is opened.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.login.RegisterRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.UmengEventUtils;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ActivityLoginPwdSet extends OtherBaseActivity {

    @BindView(R.id.text_loginpwdreset_country_number)
    TextView text_loginpwdreset_country_number;

    @BindView(R.id.edit_loginpwdreset_phone)
    ClearEditText edit_loginpwdreset_phone;

    @BindView(R.id.img_loginpwd_left)
    ImageView img_loginpwd_left;

    @BindView(R.id.edit_loginpwd_set)
    EditText edit_loginpwd_set;

    @BindView(R.id.edit_loginpwd_set_sure)
    EditText edit_loginpwd_set_sure;

    @BindView(R.id.img_loginpwd_sure_left)
    ImageView img_loginpwd_sure_left;

    @BindView(R.id.text_loginpwd_set_sure)
    TextView text_loginpwd_set_sure;

    @BindView(R.id.layout_loginpwd_set_top)
    RelativeLayout layout_loginpwd_set_top;

    /**
     * Filled from the launching intent, and each stays empty when its extra is absent; register
     * overwrites str_pwd with the typed password before sending.
     */
    String area_code = "";
    String phone_number = "";
    String checkcode = "";
    String str_pwd = "";
    /**
     * Track whether each password box shows plain text; both start masked and each flips only on
     * its own icon's click.
     */
    private boolean passwordShow = false;
    private boolean passwordShowSure = false;

    private int resultCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and binding come before super.onCreate; the generated binding also chains to
        // the base activity's binding, and the inherited title views are used right after super
        // returns.
        setContentView(R.layout.activity_loginpwd_setting);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        text_title_right.setVisibility(View.INVISIBLE);
        img_title_right.setVisibility(View.INVISIBLE);
        img_back_left.setImageResource(R.mipmap.img_title_back);

        Intent it = getIntent();
        if (it != null) {
            if (it.hasExtra("area_code")) {
                area_code = it.getStringExtra("area_code");
            }
            if (it.hasExtra("phone_number")) {
                phone_number = it.getStringExtra("phone_number");
            }
            if (it.hasExtra("checkcode")) {
                checkcode = it.getStringExtra("checkcode");
            }
            if (it.hasExtra("str_pwd")) {
                str_pwd = it.getStringExtra("str_pwd");
            }

            text_loginpwdreset_country_number.setText(area_code);
            edit_loginpwdreset_phone.setText(phone_number);
            // Disabled because register sends the phone_number field, not this box's text, so the
            // shown number is always the one sent.
            edit_loginpwdreset_phone.setEnabled(false);

        } else {
            finish();
        }
    }

    /**
     * One handler serves three views, told apart by id; the binding class attaches each through a
     * debouncing listener.
     */
    @OnClick({R.id.text_loginpwd_set_sure, R.id.img_loginpwd_left, R.id.img_loginpwd_sure_left})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_loginpwd_left:
                // HideReturnsTransformationMethod shows characters as typed and
                // PasswordTransformationMethod masks them; the flag and icon change in the same
                // branch, so they stay in step with the field.
                if (!passwordShow) {
                    //编辑框的内容  密文隐藏控制
                    edit_loginpwd_set.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                    passwordShow = true;
                    Drawable img_reset_unpwd_show = getResources().getDrawable(R.mipmap.img_pwd_show);
                    img_loginpwd_left.setImageDrawable(img_reset_unpwd_show);
                } else {
                    //编辑框的内容  密文隐藏控制
                    edit_loginpwd_set.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    passwordShow = false;
                    Drawable img_reset_unpwd_show = getResources().getDrawable(R.mipmap.img_pwd_unshow);
                    img_loginpwd_left.setImageDrawable(img_reset_unpwd_show);
                }
                // Changing the transformation moves the caret, so it is put back after the last
                // character, e.g. index 5 for "abc12"; an empty field is skipped.
                int index = edit_loginpwd_set.getText().toString().length();
                if (index > 0) {
                    edit_loginpwd_set.setSelection(index);
                }
                break;

            case R.id.img_loginpwd_sure_left:
                if (!passwordShowSure) {
                    //编辑框的内容  密文隐藏控制
                    edit_loginpwd_set_sure.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                    passwordShowSure = true;
                    Drawable img_reset_unpwd_show = getResources().getDrawable(R.mipmap.img_pwd_show);
                    img_loginpwd_sure_left.setImageDrawable(img_reset_unpwd_show);
                } else {
                    //编辑框的内容  密文隐藏控制
                    edit_loginpwd_set_sure.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    passwordShowSure = false;
                    Drawable img_reset_unpwd_show = getResources().getDrawable(R.mipmap.img_pwd_unshow);
                    img_loginpwd_sure_left.setImageDrawable(img_reset_unpwd_show);
                }
                int index_sure = edit_loginpwd_set_sure.getText().toString().length();
                if (index_sure > 0) {
                    edit_loginpwd_set_sure.setSelection(index_sure);
                }
                break;

            case R.id.text_loginpwd_set_sure://完成
                register();

                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: an empty password gets an inline error on
     * the first box, an empty confirmation one on the second, and a mismatch such as "abc123" vs
     * "abc124" only a toast.
     */
    private void register() {
        str_pwd = edit_loginpwd_set.getText().toString();
        String str_sure_pwd = edit_loginpwd_set_sure.getText().toString();
        if (str_pwd.equals("")) {
            edit_loginpwd_set.setError(getString(R.string.login_pwd_set_inputpwd));
            return;
        } else if (str_sure_pwd.equals("")) {
            edit_loginpwd_set_sure.setError(getString(R.string.login_pwd_set_inputpwd_sure));
            return;
        } else if (!str_sure_pwd.equals(str_pwd)) {
            ToastUtil.showToast(mContext, getString(R.string.login_pwd_set_notsame));
            return;
        }
        //注册
        RegisterRequest mRegisterRequest = new RegisterRequest();
        mRegisterRequest.setUsername(phone_number);
        mRegisterRequest.setPassword(str_pwd);
        mRegisterRequest.setCode(checkcode);
        mRegisterRequest.setArea_code(area_code);
        LogUtil.i("mRegisterRequest==" + area_code + " " + phone_number);
        showLoading(getString(R.string.login_pwd_set_registing));
        // Disabled while the request is in flight so repeated taps cannot post twice; both
        // callbacks re-enable it on the main thread.
        text_loginpwd_set_sure.setEnabled(false);

        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.register, new Gson().toJson(mRegisterRequest), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure--------------e=" + e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dissmissLoading();
                        text_loginpwd_set_sure.setEnabled(true);
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body is I/O, so it happens on the callback thread and only the
                // finished string is handed to the main thread.
                final String result = response.body().string();
                LogUtil.i("result=" + result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dissmissLoading();
                        text_loginpwd_set_sure.setEnabled(true);
                        CompassResponse mResponse;
                        // Text that is not valid JSON gives null, as does an empty body in Gson;
                        // either way nothing more happens, with loading already dismissed.
                        try {
                            mResponse = new Gson().fromJson(result, CompassResponse.class);
                        } catch (JsonParseException e) {
                            mResponse = null;
                        }
                        if (mResponse == null) {
                            return;
                        }
                        // The server message is shown for every parsed response; only status 1
                        // goes on.
                        ToastUtil.showToast(mContext, mResponse.getMsg());
                        if (mResponse.getStatus() == 1) {
                            //发送注册成功的事件
                            UmengEventUtils.registSuccess(mContext);
                            PreferenceUtil.commitString("USERNAME_CURRENT", phone_number);
                            // Closing the bind-phone screen and finishing this one after starting
                            // login means back does not return to sign-up.
                            ActivityBindPhone.finishPage();
                            intent(LoginActivity.class);
                            finish();
                        }

                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            LogUtil.i("result===" + result);
            text_loginpwdreset_country_number.setText(result);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
