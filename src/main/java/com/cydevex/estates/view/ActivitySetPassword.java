/*
 * Screen where a user sets a new password: it shows one password field with a toggle that reveals
 * or masks the text, and a confirm button. onCreate inflates the layout, binds views through
 * ButterKnife and strips the title bar down, and onClick handles the two bound taps. submit
 * refuses the password locally when either PwdFilterUtil check flags it or it is shorter than six
 * characters. Otherwise it posts the password with the stored user token to saveUserInfo, saves
 * any new token from the reply and closes with result code 2071.
 */
package com.cydevex.estates.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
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
import com.cydevex.estates.request.member.InsertUserRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.LoginResponse;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.PwdFilterUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.view.base.activity.OtherBase2Activity;
import com.google.gson.Gson;

/**
 * 设置新密码界面
 */
public class ActivitySetPassword extends OtherBase2Activity{

    @BindView(R.id.layout_loginpwdreset_top)
    LinearLayout layout_loginpwdreset_top;

    @BindView(R.id.v_line)
    View v_line;

    @BindView(R.id.text_sure)
    TextView text_sure;

    @BindView(R.id.set_pwd_edit)
    ClearEditText editText;

    @BindView(R.id.img_pwdshow_check)
    ImageView img_pwdshow_check;

    /**
     * Starts false, so the first tap on the eye icon reveals the password.
     */
    private boolean passwordShow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, since the binding looks views up in the
        // window's decor view and fails on any missing required id.
        setContentView(R.layout.activity_setpassword);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);

        // initView uses bound fields, so it has to come after bind.
        initView();
    }

    private void initView() {
        v_line.setVisibility(View.INVISIBLE);
        layout_loginpwdreset_top.setBackgroundColor(Color.TRANSPARENT);
        // base_title_text, base_title_left_img and base_title_right_text are inherited from
        // OtherBase2Activity; here the title is blanked, only the left icon is shown, and the
        // right text is hidden but still takes up space.
        base_title_text.setText("");

        base_title_left_img.setVisibility(View.VISIBLE);
        base_title_right_text.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.text_sure,
            R.id.img_pwdshow_check})
    void onClick(View view){
        // Both ids are wired to this method by the binding, so the view id decides the action.
        switch (view.getId()){
            case R.id.text_sure:
                //判断是否符合规格
                submit();
                break;
            case R.id.img_pwdshow_check://点击图标，改变图标，然后设置密码文本的显示，隐藏

                // Switching the transformation method swaps between plain and dotted text, and the
                // icon is changed at the same time so it matches the current state.
                if (!passwordShow) {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordShow = true;
                    Drawable mypic = getResources().getDrawable(
                            R.mipmap.img_pwd_show);
                    img_pwdshow_check.setImageDrawable(mypic);
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordShow = false;
                    Drawable mypic = getResources().getDrawable(
                            R.mipmap.img_pwd_unshow);
                    img_pwdshow_check.setImageDrawable(mypic);
                }

                // After the transformation changes, the cursor is put back at the end of the text;
                // for "abc123" the selection goes to 6, and an empty field is skipped.
                int index = editText.getText().toString().length();
                if (index > 0) {
                    editText.setSelection(index);
                }
                break;
        }
    }

    private void submit(){
        //判断字符串 长度 和 数字or字母
        String password = editText.getText().toString();

        //数字或字母
        boolean numeric = PwdFilterUtil.isNumeric(password);
        boolean charNumber = PwdFilterUtil.isChar(password);
        // A password flagged by either check is refused before the length test; setError shows the
        // message on the field and nothing is sent.
        if(numeric || charNumber){
            editText.setError(getString(R.string.login_by_pwd_number_letter));
            return;
        }

        // Lengths up to five are refused, so "abc12" fails and "abc123" goes on to the request.
        if(password.length() <= 5){
            editText.setError(getString(R.string.login_by_pwd_least_length));
            return;
        }

        InsertUserRequest request = new InsertUserRequest();

        // The token saved under USERTOKEN_CURRENT identifies the user; if none was stored, an
        // empty string is sent.
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setPassword(password);

        MyEasyHttp.create(ActivitySetPassword.this)
                .addUrl(BaseService.saveUserInfo)
                .addPostBean(request)
                .showDialog(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // The reply is parsed as a LoginResponse. The message is toasted and the
                        // token handled only when parsing returned an object, and a returned token
                        // replaces the stored one so later requests use it.
                        LoginResponse publicResponse = new Gson().fromJson(response, LoginResponse.class);
                        //设置新密码成功
                        if(publicResponse != null){
                            ToastUtil.showToast(mContext, publicResponse.getMsg());
                        }
                        if(publicResponse != null && publicResponse.getToken() != null){
                            PreferenceUtil.commitString("USERTOKEN_CURRENT", publicResponse.getToken());
                        }
                        // The activity closes with result code 2071 whenever onSuccess runs, even
                        // if no response object was parsed.
                        setResult(2071);
                        finish();
                    }

                    @Override
                    public void noDataSuccess(String response) {
                        // This path shows the server's message and leaves the screen open.
                        CompassResponse publicResponse = new Gson().fromJson(response, CompassResponse.class);
                        ToastUtils.showShort(publicResponse.getMsg());
                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onExceptionError(Exception ex) {

                    }
                });

    }
}
