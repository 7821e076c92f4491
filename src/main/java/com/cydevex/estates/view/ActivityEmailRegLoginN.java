/*
 * Drives an email verification screen: as the user types an address it offers completions built
 * from a fixed list of domains, and on submit it posts the address to the email verification
 * endpoint, then opens SendVerifyActivity to enter the code. The text watcher and the suggestion
 * adapter share the strings list, so the watcher refills it in place and the adapter only needs a
 * refresh. The code button and the submit text both go through getVerify. The screen closes with
 * result 200 only when the code screen answers request 1067 with 2066, and with 201 when the user
 * picks another login type.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.EmailAdapter;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.DBaseGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.login.EmailVerifyRequest;
import com.cydevex.estates.request.login.PhoneCodeLoginRequest;
import com.cydevex.estates.response.auth.CheckCodeResponse;
import com.cydevex.estates.util.EmailPopup;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.UmengEventUtils;
import com.cydevex.estates.util.VerifyHandler;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.ui.WebViewActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ActivityEmailRegLoginN extends BaseEventActivity {


    @BindView(R.id.login_head_view)
    BaseHeadView headView;

    @BindView(R.id.email_edt)
    ClearEditText email_edt;

    @BindView(R.id.login_pwd_edit)
    ClearEditText login_pwd_edit;

    @BindView(R.id.btn_code_get)
    Button btn_code_get;


    @BindView(R.id.text_reg_email_title)
    TextView text_reg_email_title;

    @BindView(R.id.text_submit)
    TextView text_submit;

    @BindView(R.id.rel_email)
    RelativeLayout rel_email;

    @BindView(R.id.recycler_email_choose)
    RecyclerView recycler;

    private Context mContext;
    private EmailPopup emailPopup;
    private String type = "";
    private int isInitEnter = 0;

    private VerifyHandler mVerifyHandler;

    private EmailAdapter emailAdapter;
    /**
     * Handed to the adapter at construction and refilled in place by the text watcher before each
     * notifyDataSetChanged; item clicks index into it by adapter position.
     */
    List<String> strings = new ArrayList<>();
    private List<String> emails = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_email_reglogin_n;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mContext = this;
        headView.setTitleText("");
        headView.hideLine();

        // A launch without the isSplash extra counts as 0.
        isInitEnter = getIntent().getIntExtra("isSplash", 0);

        // The handler is given the code button; getVerify sets its second field before each
        // request.
        mVerifyHandler = new VerifyHandler(this, btn_code_get);
        // One span makes the grid a single-column list of suggestions.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 1));

        //给recyclerView设置动画效果为系统默认
        recycler.setItemAnimator(new DefaultItemAnimator());

        emailAdapter = new EmailAdapter(mContext, strings, 1);

        recycler.setAdapter(emailAdapter);

        // A picked suggestion replaces the typed text and closes the suggestion panel.
        emailAdapter.setSortCallBack(new EmailAdapter.SortCallBack() {
            @Override
            public void onItemClick(View view, int position, boolean isToast) {

                // setText fires afterTextChanged at once, which shows the panel again and rebuilds
                // strings; if the picks came from "ann", the rebuild takes local part "ann" again
                // and yields the same entries in the same order, so get(position) on the next line
                // still reads the picked address.
                email_edt.setText(strings.get(position));
                // Puts the cursor at the end of the chosen address.
                email_edt.setSelection(strings.get(position).length());
                // Must follow setText, because the watcher has just made the panel visible again.
                rel_email.setVisibility(View.GONE);


            }
        });

        email_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = email_edt.getText().toString();

                // Suggestions appear only from three characters on; shorter input, including a
                // cleared field, hides the panel.
                if (str.length() >= 3) {

                    rel_email.setVisibility(View.VISIBLE);

                    if (strings.size() > 0) {
                        strings.clear();

                    }

                    // Each entry is the text before the first "@", or the whole input if it has
                    // none, plus a fixed domain, so typing "ann" and "ann@ty" both give the same
                    // seven entries in this order.
                    strings.add(str.contains("@") ? str.split("@")[0] + "@gmail.com" : str + "@gmail.com");
                    strings.add(str.contains("@") ? str.split("@")[0] + "@yahoo.com" : str + "@yahoo.com");
                    strings.add(str.contains("@") ? str.split("@")[0] + "@qq.com" : str + "@qq.com");
                    strings.add(str.contains("@") ? str.split("@")[0] + "@hotmail.com" : str + "@hotmail.com");
                    strings.add(str.contains("@") ? str.split("@")[0] + "@cplagent.com" : str + "@cplagent.com");
                    strings.add(str.contains("@") ? str.split("@")[0] + "@outlook.com" : str + "@outlook.com");
                    strings.add(str.contains("@") ? str.split("@")[0] + "@163.com" : str + "@163.com");

                    // A full refresh, since every entry can change on each keystroke.
                    emailAdapter.notifyDataSetChanged();

                } else {
                    rel_email.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Handles all six views the binding wires up, each through a debouncing listener.
     */
    @OnClick({R.id.btn_code_get, R.id.text_submit, R.id.select_login_type_text, R.id.rel_email, R.id.tv_s1, R.id.tv_s2})
    @Override
    protected void onMultiClick(View v) {
        switch (v.getId()) {

            case R.id.rel_email:

                // Tapping the suggestion container itself dismisses it and leaves the typed text
                // unchanged.
                rel_email.setVisibility(View.GONE);
                break;

            case R.id.btn_code_get:
                getVerify();
                break;

            case R.id.select_login_type_text: {

                // Result 201 differs from the 200 used after a completed verification, so the
                // caller can tell the two outcomes apart.
                setResult(201);
                finish();
                break;
            }

            case R.id.text_submit:

                // The keyboard is hidden and the click logged even when the empty-field check
                // below then stops the submit.
                hideSoftInput();

                UmengEventUtils.clickLoginBtn(mContext);
                if (TextUtils.isEmpty(email_edt.getText())) {
                    email_edt.setError(getString(R.string.bingphone_email_input));
                    return;
                }
                getVerify();

                break;

            case R.id.tv_s1: {

                // The two links open WebViewActivity and differ only in the string passed as the
                // type extra.
                Intent intent = new Intent(ActivityEmailRegLoginN.this, WebViewActivity.class);
                intent.putExtra("type", "服务协议");
                startActivity(intent);
                break;
            }

            case R.id.tv_s2: {

                Intent intent = new Intent(ActivityEmailRegLoginN.this, WebViewActivity.class);
                intent.putExtra("type", "隐私协议");
                startActivity(intent);
                break;

            }

        }
    }

    private void EmailCodeLogin() {

        if (TextUtils.isEmpty(email_edt.getText())) {
            email_edt.setError(getString(R.string.bingphone_email_input));
            return;
        }
        if (TextUtils.isEmpty(login_pwd_edit.getText())) {
            login_pwd_edit.setError(getString(R.string.bingphone_verification_input));
            return;
        }

        final PhoneCodeLoginRequest loginRequest = new PhoneCodeLoginRequest();

        loginRequest.setUsername(email_edt.getText().toString());
        loginRequest.setCode(login_pwd_edit.getText().toString());
        loginRequest.setUtype("1");

        MyEasyHttp.create(this).addUrl(BaseService.emailCodeLogin).addPostBean(loginRequest).showDialog(true).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String s) {

                Gson gson = new Gson();
                CheckCodeResponse checkCodeResponse = gson.fromJson(s, CheckCodeResponse.class);
                PreferenceManager.getInstance().setIntention(checkCodeResponse.getIs_set_intention());
                PreferenceUtil.commitString("USERTOKEN_CURRENT", checkCodeResponse.getToken());
                PreferenceUtil.commitString("USERNAME_CURRENT", loginRequest.getUsername());

                if (checkCodeResponse.getIs_set_intention() == 0 && isInitEnter == 1) {

                    Intent intent = new Intent(mContext, ActivityUserDemand.class);
                    startActivity(intent);
                    setResult(200);
                    finish();

                } else {
                    setResult(200);
                    finish();
                }

            }

            @Override
            public void onExceptionError(Exception e) {

            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void noDataSuccess(String noDataStr) {
                Gson gson = new Gson();
                DBaseGson dBaseGson = gson.fromJson(noDataStr, DBaseGson.class);
                ToastUtils.showShort(dBaseGson.getMsg());
            }
        });

    }

    /**
     * Stops on an empty address, copies the configured value into the handler's second field, then
     * posts the address and opens the code entry screen on success.
     */
    private void getVerify() {

        if (TextUtils.isEmpty(email_edt.getText())) {
            email_edt.setError(getString(R.string.bingphone_email_input));
            return;
        }

        // The stored config must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException on anything else, including null.
        mVerifyHandler.second = Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig());
        final EmailVerifyRequest mVerifyRequest = new EmailVerifyRequest();
        mVerifyRequest.setUsername(email_edt.getText().toString());
        mVerifyRequest.setText("zhuce");
        LogUtil.i("mVerifyRequest==" + new Gson().toJson(mVerifyRequest));
        MyEasyHttp.create(this).addUrl(BaseService.getEmailVerify).addPostBean(mVerifyRequest).showDialog(true).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String resultStr) {

                // Passes type 2 and the address; request code 1067 ties the reply to
                // onActivityResult below.
                Intent intent1 = new Intent(mContext, SendVerifyActivity.class);
                intent1.putExtra("type", 2);
                intent1.putExtra("email", email_edt.getText().toString());
                startActivityForResult(intent1, 1067);
            }

            @Override
            public void onExceptionError(Exception e) {

            }

            @Override
            public void onFail(Exception e) {

            }

            // A reply without data is read as a CheckCodeResponse only for its message, which is
            // shown as a toast.
            @Override
            public void noDataSuccess(String noDataStr) {
                Gson gson = new Gson();
                CheckCodeResponse mVerifyResponse = gson.fromJson(noDataStr, CheckCodeResponse.class);
                ToastUtils.showShort(mVerifyResponse.getMsg());

            }
        });
    }

    /**
     * Only request 1067 answered with 2066 closes this screen and passes 200 upward; any other
     * result, such as backing out of the code screen, leaves it open so the user can request
     * again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1067 && resultCode == 2066) {
            setResult(200);
            finish();
        }
    }
}
