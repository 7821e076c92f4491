/*
 * Shows a dialog-style screen whose title and body text come from the intent extras "title" and
 * "con", with a close icon and a call row. initView parses the stored app config JSON once. The
 * call row's listener captures that config and dials its phone number. Closing reports result code
 * 2098 to the caller before finishing.
 */
package com.cydevex.estates.view.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.google.gson.Gson;

public class ActDialogActivity extends BaseEventActivity {
    private Context mContext;

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.lin_tel)
    LinearLayout lin_tel;

    String title;
    String con;

    @Override
    protected int setContentView() {
        return R.layout.activity_act_dialog;
    }

    @Override
    protected void initView() {
        mContext = this;

        StatusBarUtil.setTranslucentForImageViewInFragment(ActDialogActivity.this, 0, null);

        String s = AppConfig.getInstance().getAppConfig();
        Gson gson = new Gson();
        // The parsed config can be null, so the call listener checks it and each nested value
        // before dialing.
        AppConfigGson config = gson.fromJson(s, AppConfigGson.class);

        // getExtras() is dereferenced directly, so this screen must be started with an extras
        // bundle or initView throws.
        title = getIntent().getExtras().getString("title");
        con = getIntent().getExtras().getString("con");
        tv_1.setText(title);
        tv_2.setText(con);
        lin_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the config, its data and a non-empty phone number are all
                // present.
                if (config != null && config.getData() != null && config.getData().getPhone() != null && !config.getData().getPhone().isEmpty())
                    callPhone(config.getData().getPhone());
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result code is set before finish() so it reaches the activity that started
                // this screen for a result.
                setResult(2098);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onMultiClick(View view) {
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
