/*
 * Lets the user edit their nickname. The edit box is prefilled from the "nickname" intent extra,
 * and the title bar's right text submits it. Submitting posts an InsertUserRequest with the stored
 * user token and the new nickname. On success the screen toasts the server message, returns result
 * code 2072 and closes. On a no-data reply it only toasts the message.
 */
package com.cydevex.estates.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.view.base.activity.OtherBase2Activity;
import com.google.gson.Gson;

public class ActivityUpdateNickName extends OtherBase2Activity {
    @BindView(R.id.set_nickname_edit)
    ClearEditText editText;
    @BindView(R.id.layout_loginpwdreset_top)
    LinearLayout layout_loginpwdreset_top;
    private boolean passwordShow;
    @BindView(R.id.v_line)
    View v_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the bound fields already exist
        // when the base class's onCreate runs.
        setContentView(R.layout.activity_updateuasename);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // A colour of 0 is fully transparent, so the header takes on whatever lies behind it.
        this.layout_loginpwdreset_top.setBackgroundColor(0);
        this.base_title_text.setText(getString(R.string.userinfo_nicename));
        this.base_title_left_img.setVisibility(View.VISIBLE);
        this.base_title_right_text.setVisibility(View.VISIBLE);
        String nickname = getIntent().getStringExtra("nickname");
        this.editText.setText(nickname);
        // This places the caret after the prefilled text. The caller must pass the "nickname"
        // extra, because a null value would make length() throw.
        this.editText.setSelection(nickname.length());
    }

    @OnClick({R.id.base_title_right_text})
    void onClick(View v) {
        if (v.getId() == R.id.base_title_right_text) {
            submit();
        }
    }

    private void submit() {
        // An empty box shows an inline error and sends nothing; text made only of spaces still
        // passes this check.
        if (this.editText.length() < 1) {
            this.editText.setError(getString(R.string.userinfo_nicename_input));
            return;
        }
        InsertUserRequest request = new InsertUserRequest();
        // If no token is stored, the request is sent with an empty string.
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setNickname(this.editText.getText().toString());
        MyEasyHttp.create(this).addUrl(BaseService.saveUserInfo).addPostBean(request).showDialog(true).post(new EasyCallBack() {
            @Override
            public void onSuccess(String t) {
                CompassResponse response = new Gson().fromJson(t, CompassResponse.class);
                ToastUtil.showToast(ActivityUpdateNickName.this.mContext, response.getMsg());
                // Result code 2072 lets the calling screen detect a changed nickname in
                // onActivityResult.
                ActivityUpdateNickName.this.setResult(2072);
                ActivityUpdateNickName.this.finish();
            }

            @Override
            public void noDataSuccess(String t) {
                CompassResponse response = new Gson().fromJson(t, CompassResponse.class);
                ToastUtils.showShort(response.getMsg());
            }

            // Neither failure callback shows anything, so the screen stays open with the user's
            // text intact.
            @Override
            public void onFail(Exception e) {
            }

            @Override
            public void onExceptionError(Exception e) {
            }
        });
    }
}
