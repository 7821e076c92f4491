/*
 * Points the user toward a separate agent app. When isInstallApp reports the package as installed,
 * the confirm button gets a different label, and tapping it launches that app in a new task.
 * Otherwise, tapping it opens a download page in whichever viewer the system picks. The back image
 * and tv_5 simply close the screen.
 */
package com.cydevex.estates.view.demand;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.BaseEventActivity;

public class HousingPromptActivity extends BaseEventActivity {
    @BindView(R.id.btn_sure)
    Button btn_sure;
    private Context mContext;

    @Override
    protected int setContentView() {
        return R.layout.activity_housingtrust_prompt;
    }

    @Override
    protected void initView() {
        mContext = this;
        // mPackageManager is a base-class field, and it is set here before the install check
        // below.
        mPackageManager = getPackageManager();
        if (isInstallApp(mContext, "com.cydevex.estates.agent")) {
            btn_sure.setText(R.string.str_housing_p6);
        }
    }

    @Override
    @OnClick({R.id.base_title_left_img, R.id.btn_sure, R.id.tv_5})
    protected void onMultiClick(View v) {
        switch (v.getId()) {
            case R.id.base_title_left_img:
            case R.id.tv_5:
                finish();
                break;
            case R.id.btn_sure:
                if (isInstallApp(mContext, "com.cydevex.estates.agent")) {
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.cydevex.estates.agent");
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // activity, and in that case the tap does nothing.
                    if(launchIntent!=null){
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(launchIntent);
                    }
                } else {
                    // A VIEW action with an https URI lets the system choose a browser.
                    // startActivity throws if no installed app can handle it.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("https://www.agency.example/cn/download/agent-app/");
                    intent.setData(content_url);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }
}
