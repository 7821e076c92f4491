/*
 * Confirmation screen whose back arrow and confirm button both open a housing-trust list screen
 * chosen by the stored site key, report result code 100 and close.
 */
package com.cydevex.estates.view.demand;

import android.view.View;

import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.BaseEventActivity;

public class HousingTrustResultActivity extends BaseEventActivity {

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_housingtrust_result;
    }

    @OnClick({R.id.base_title_left_img, R.id.btn_sure})
    @Override
    protected void onMultiClick(View v) {
        switch (v.getId()) {
            case R.id.base_title_left_img:
            case R.id.btn_sure:
                // Only the site key "znz" opens MyHousingTrustActivity; any other key opens
                // MyHousingTrustNewActivity.
                if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                    startActivity(MyHousingTrustActivity.class);
                } else {
                    startActivity(MyHousingTrustNewActivity.class);
                }

                // The result is set before finish so the screen that started this one receives
                // code 100.
                setResult(100);
                finish();
                break;
        }
    }
}
