/*
 * Runs the code-entry step of a code-based login. initData picks phone or email mode from the
 * "type" extra, fills the account label and starts the resend countdown. initView attaches a
 * watcher that submits once six code entries exist and starts a 5 second timer that reveals the
 * "no code received" link. Resend, submit and that link all go through onMultiClick, which calls
 * the phone or email request according to type. initData uses mVerifyHandler, which initView
 * creates, so initView has to run first.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.DBaseGson;
import com.cydevex.estates.myinterface.InfoCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.login.EmailVerifyRequest;
import com.cydevex.estates.request.login.PhoneCodeLoginRequest;
import com.cydevex.estates.request.login.VerifyRequest;
import com.cydevex.estates.response.auth.CheckCodeResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.VerifyHandler;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.SelectDialog;
import com.cydevex.estates.widget.verify.phonecode.PhoneCode;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Enters a verification code for phone login (type 1) or email login (type 2). It finishes with
 * result 2066 after login, 2070 to go back to password login, or 2065 to go to email login.
 */
public class SendVerifyActivity extends BaseEventActivity {
    @BindView(R.id.login_head_view)
    BaseHeadView headView;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.btn_code_get)
    Button btn_code_get;
    /**
     * Made visible by the 5 s timer or by a successful phone-mode resend; nothing in this class
     * hides it again.
     */
    @BindView(R.id.tv_no_verify)
    TextView tv_no_verify;
    @BindView(R.id.pc_1)
    PhoneCode pc;
    private Context mContext;
    /**
     * Counts down on btn_code_get. Its second field is reset from the resend-interval config
     * before each resend request.
     */
    private VerifyHandler mVerifyHandler;
    /**
     * 1 for phone and 2 for email. Any other value makes initData finish the screen.
     */
    private int type;
    /**
     * area_code and phone are set only in phone mode; in email mode both stay null.
     */
    private String area_code;
    private String phone;
    /**
     * The pending reveal of tv_no_verify. Being non-null also marks that a timer was created
     * earlier.
     */
    public TimerTask task;
    /**
     * TimerTask runs on the Timer's own background thread, so the reveal is posted as message 0 to
     * this handler. The handler is bound to the looper of the thread that built the activity,
     * which is the main thread, where views may be changed.
     */
    Handler handler_net = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                tv_no_verify.setVisibility(View.VISIBLE);
            }
            // Returning false lets Handler's own handleMessage run too, which does nothing by
            // default.
            return false;
        }
    });
    /**
     * Built in initData and shown when tv_no_verify is tapped.
     */
    private SelectDialog<String> edtDialog;
    /**
     * Set only in email mode.
     */
    private String email;

    /***
     * 显示没有验证码的弹窗
     */
    public Timer timer;

    @Override
    protected int setContentView() {
        return R.layout.activity_sendverify;
    }

    @Override
    protected void initView() {
        mContext = this;
        // The button that VerifyHandler counts down on is passed in here, and the handler must
        // exist before initData sends it message 0.
        mVerifyHandler = new VerifyHandler(this, btn_code_get);
        headView.setTitleText("");
        headView.hideLine();
        // The back arrow finishes without calling setResult, so the caller receives
        // RESULT_CANCELED.
        headView.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 监听验证码
        pc.et_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once pc.codes holds six or more entries, the login for the current type is sent
                // without a tap, the same call that login_text makes.
                if (pc.codes.size() >= 6) {
                    if (type == 1) {
                        phoneCodeLogin();
                    } else if (type == 2) {
                        EmailCodeLogin();
                    }
                }
            }
        });
        // Scheduled here, so the 5 s count starts when the view is set up, not when a code is
        // requested.
        scheduleNoVerifyLink();
    }

    /**
     * Cancels the earlier timer and task before creating new ones, so only one reveal is pending
     * at a time. A cancelled Timer cannot accept new tasks, which is why a new Timer is created
     * each time.
     */
    private void scheduleNoVerifyLink() {
        // task and timer are assigned together below, so a non-null task means timer is non-null
        // as well.
        if (task != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                handler_net.sendMessage(message);
            }
        };
        timer = new Timer();
        timer.schedule(task, 1000 * 5);//5秒之后执行
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        this.type = intent.getIntExtra("type", 0); //type 1 手机 2邮箱
        List<String> strings = new ArrayList<>();
        // The dialog items are in this order: index 0 is contact support, then str_login_n10, then
        // cancel. onItemClick acts on indexes 0 and 1, so this order must stay.
        strings.add(getString(R.string.str_login_n9));
        if (type == 1) {
            area_code = intent.getStringExtra("area_code");
            phone = intent.getStringExtra("phone");
            tv_account.setText(area_code + " " + phone);
            mVerifyHandler.sendEmptyMessage(0);//按钮倒计
        } else if (type == 2) {
            email = intent.getStringExtra("email");
            tv_account.setText(email);
            mVerifyHandler.sendEmptyMessage(0);//按钮倒计
        } else {
            // finish() does not return, so the dialog below is still built when the type is
            // unknown.
            finish();
        }
        strings.add(getString(R.string.str_login_n10));
        strings.add(getString(R.string.app_cancel));
        // convert only shows each string. A tap passes the string and its index to onItemClick.
        edtDialog = new SelectDialog<>(this, strings, new SelectDialog.SelectCallBack<String>() {
            @Override
            public void convert(TextView textView, String bean, int position) {
                textView.setText(bean);
            }

            @Override
            public void onItemClick(String bean, int position) {
                // Index 2, the cancel entry, matches neither branch and triggers no action here.
                if (position == 0) {
                    //联系客服
                    try {
                        // The support number comes from the cached app-config JSON, parsed with
                        // Gson on each tap. A missing config or data object ends in an exception
                        // that is swallowed, so the tap does nothing, and an empty number is
                        // skipped.
                        String appConfig = AppConfig.getInstance().getAppConfig();
                        Gson gson = new Gson();
                        String phone = gson.fromJson(appConfig, AppConfigGson.class).getData().getPhone();
                        if (!TextUtils.isEmpty(phone)) {
                            callPhone(phone);
                        }
                    } catch (Exception e) {
                    }
                } else if (position == 1) {
                    //邮箱登录
                    setResult(2065);
                    finish();
                }
            }
        });
    }

    @Override
    @OnClick({R.id.btn_code_get, R.id.login_text, R.id.tv_no_verify, R.id.tv_p_login})
    protected void onMultiClick(View view) {
        // Returns early when isFastClick reports a rapid repeat, so the switch below is skipped
        // for that tap.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_code_get:
                // For an unknown type neither branch matches, so the resend and login taps do
                // nothing.
                if (type == 1) {
                    getVerify();
                } else if (type == 2) {
                    getEmailVerify();
                }
                break;
            case R.id.login_text:
                //登录
                if (type == 1) {
                    phoneCodeLogin();
                } else if (type == 2) {
                    EmailCodeLogin();
                }
                break;
            case R.id.tv_no_verify:
                //未收到验证码
                statisticsCode();
                edtDialog.show();
                break;
            case R.id.tv_p_login:
                //密码登录页面
                setResult(2070);
                finish();
                break;
        }
    }

    /***
     * 邮箱登录
     */
    private void EmailCodeLogin() {
        String phoneCode = pc.getPhoneCode();
        // Input shorter than six characters gets a toast and no request, so a partial code entered
        // through login_text never reaches the server.
        if (TextUtils.isEmpty(phoneCode) || phoneCode.length() < 6) {
            ToastUtil.showToast(mContext, getString(R.string.loginpwd_reset_checkcode_input));
            return;
        }
        // Email login reuses PhoneCodeLoginRequest, with the email as the username and no area
        // code; utype is "1" in both login paths.
        PhoneCodeLoginRequest loginRequest = new PhoneCodeLoginRequest();
        loginRequest.setUsername(email);
        loginRequest.setCode(phoneCode);
        loginRequest.setUtype("1");
        MyEasyHttp.create(this)
                .addUrl(BaseService.emailCodeLogin)
                .addPostBean(loginRequest)
                .showDialog(true)
                .requestPost(new EasyCallBack() {
                    // Unlike phone login, success here saves only the intention flag, token and
                    // username. There is no country code, push id, install invite, login event or
                    // user-info request.
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        CheckCodeResponse response = gson.fromJson(result, CheckCodeResponse.class);
                        PreferenceManager.getInstance().setIntention(response.getIs_set_intention());
                        PreferenceUtil.commitString("USERTOKEN_CURRENT", response.getToken()); //登陆成功后 获取 token 字段
                        PreferenceUtil.commitString("USERNAME_CURRENT", loginRequest.getUsername());
                        setResult(2066);
                        finish();
                    }

                    @Override
                    public void noDataSuccess(String result) {
                        Gson gson = new Gson();
                        DBaseGson gsonData = gson.fromJson(result, DBaseGson.class);
                        ToastUtils.showShort(gsonData.getMsg());
                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /***
     * 手机号登录
     */
    private void phoneCodeLogin() {
        String phoneCode = pc.getPhoneCode();
        if (TextUtils.isEmpty(phoneCode) || phoneCode.length() < 6) {
            ToastUtil.showToast(mContext, getString(R.string.loginpwd_reset_checkcode_input));
            return;
        }
        PhoneCodeLoginRequest loginRequest = new PhoneCodeLoginRequest();
        loginRequest.setUsername(phone);
        loginRequest.setCode(phoneCode);
        loginRequest.setUtype("1");
        // Phone login also sends the area code, and on success the same field is stored as the
        // country code.
        loginRequest.setArea_code(area_code);
        MyEasyHttp.create(this)
                .addUrl(BaseService.phoneCodeLogin)
                .addPostBean(loginRequest)
                .showDialog(true)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // The stored push id is sent first, before the response is even parsed.
                        pushID(PreferenceManager.getInstance().getPushPhoneId());//推送
                        Gson gson = new Gson();
                        CheckCodeResponse response = gson.fromJson(result, CheckCodeResponse.class);
                        PreferenceManager.getInstance().setIntention(response.getIs_set_intention());
                        //保存用户区号
                        PreferenceManager.getInstance().setCountryCode(area_code);
                        // USERNAME_CURRENT holds only the phone number, without the area code.
                        PreferenceUtil.commitString("USERNAME_CURRENT", phone);
                        PreferenceUtil.commitString("USERTOKEN_CURRENT", response.getToken());
                        // Passes the stored install id, the new token and the is_register flag
                        // from the response.
                        installAppInvite2(PreferenceManager.getInstance().getInstallId(), response.getToken(), response.getIs_register());
                        //登录成功的通知
                        EventBus.getDefault().post(new MessageEvent("login_success", loginRequest.getArea_code() + "," + loginRequest.getUsername(), 210));
                        // The user-info request starts with an empty callback, and the activity
                        // finishes right after without waiting for it.
                        getUserInfoPost(new InfoCallBack() {
                            @Override
                            public void successBack(String rongConnectToken, String msg) {
                            }
                        });
                        setResult(2066);
                        finish();
                    }

                    @Override
                    public void noDataSuccess(String result) {
                        Gson gson = new Gson();
                        DBaseGson gsonData = gson.fromJson(result, DBaseGson.class);
                        ToastUtils.showShort(gsonData.getMsg());
                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /***
     * 获取邮箱验证码
     */
    private void getEmailVerify() {
        // Integer.parseInt throws NumberFormatException on a non-numeric config value before any
        // request is sent. The value is set first so that the countdown started on success uses
        // it.
        mVerifyHandler.second = Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig());//重发短信间隔秒数
        EmailVerifyRequest request = new EmailVerifyRequest();
        request.setUsername(email);
        request.setText("zhuce");//注册
        LogUtil.i("mVerifyRequest==" + new Gson().toJson(request));
        MyEasyHttp.create(this)
                .addUrl(BaseService.getEmailVerify)
                .addPostBean(request)
                .showDialog(true)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // The countdown restarts only after a successful reply; the other
                        // callbacks leave the button alone.
                        mVerifyHandler.sendEmptyMessage(0);
                        if (tv_no_verify.getVisibility() == View.GONE) {
                            //防止多次显示
                            try {
                                // getEmailVerify is only reached in email mode, so this check
                                // never reveals the link there; in email mode it appears only
                                // through the 5 s timer.
                                if (type == 1) {
                                    tv_no_verify.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void noDataSuccess(String result) {
                        Gson gson = new Gson();
                        // The error reply is parsed as CheckCodeResponse here, not DBaseGson as in
                        // the login paths, and only its message is used.
                        CheckCodeResponse response = gson.fromJson(result, CheckCodeResponse.class);
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * 获取验证码的接口
     */
    private void getVerify() {
        // Resets the interval in the same way as getEmailVerify, before the request is sent.
        mVerifyHandler.second = Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig());//重发短信间隔秒数
        VerifyRequest request = new VerifyRequest();
        request.setArea_code(area_code);
        request.setPhone(phone);
        request.setText("zhucedenglu");//登录注册
        LogUtil.i("mVerifyRequest==" + new Gson().toJson(request));
        MyEasyHttp.create(this)
                .addUrl(BaseService.getVerify)
                .addPostBean(request)
                .showDialog(true)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        mVerifyHandler.sendEmptyMessage(0);
                        // In phone mode a successful resend shows the link at once without waiting
                        // for the timer. The GONE check keeps it from being set again.
                        if (tv_no_verify.getVisibility() == View.GONE) {
                            //防止多次显示
                            try {
                                if (type == 1) {
                                    tv_no_verify.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void noDataSuccess(String result) {
                        Gson gson = new Gson();
                        CheckCodeResponse response = gson.fromJson(result, CheckCodeResponse.class);
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    /***
     * 统计验证码
     */
    private void statisticsCode() {
        // Only area_code and phone are sent, and in email mode both are null.
        StatisticsCodeRequest request = new StatisticsCodeRequest();
        request.setArea_code(area_code);
        request.setPhone(phone);
        MyEasyHttp.create(this)
                .addUrl(BaseService.statisticsCode)
                .addPostBean(request)
                .showDialog(true)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void noDataSuccess(String result) {
                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping before 5 s cancels the timer; onRestart schedules it again while the link is
        // still hidden.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reschedules only while the link is still hidden. Once it is visible it stays that way
        // and no timer is needed.
        if (tv_no_verify.getVisibility() != View.VISIBLE) {
            scheduleNoVerifyLink();
        }
    }


    /**
     * Holds the no-code report body; statisticsCode uses only the no-argument constructor and the
     * setters.
     */
    private class StatisticsCodeRequest {
        private String area_code;
        private String phone;

        public StatisticsCodeRequest(String area_code, String phone) {
            this.area_code = area_code;
            this.phone = phone;
        }

        public StatisticsCodeRequest() {
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
