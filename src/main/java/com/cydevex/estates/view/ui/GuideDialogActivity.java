/*
 * Shows a full-screen guide image as a dialog and records a guide preference value as soon as it
 * opens. initView stores "2" through PreferenceManager, picks the image from the stored app
 * language, and makes the close button finish the activity.
 */
package com.cydevex.estates.view.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.BaseEventActivity;

public class GuideDialogActivity extends BaseEventActivity {
    @BindView(R.id.iv_adv)
    ImageView iv_adv;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    private Context mContext;

    @Override
    protected int setContentView() {
        return R.layout.activity_homeadv_dialog;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onMultiClick(View view) {

    }

    @Override
    protected void initView() {
        mContext = this;
        // 顶部的状态栏设置为透明
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);

        // Written as soon as the dialog opens, before any tap, so the preference is set even if
        // the screen is left some other way.
        String is_im_guide = "2";
        PreferenceManager.getInstance().setImGuide(is_im_guide);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String applanguage = PreferenceManager.getInstance().getAppLanguage();
        // Only "kh", "en" and "cn" pick an image; any other value leaves iv_adv as the layout sets
        // it. getAppLanguage must not return null, because equals is called on its result.
        if (applanguage.equals("kh")) {
            iv_adv.setImageResource(R.mipmap.bg_imguide_km);
        } else if (applanguage.equals("en")) {
            iv_adv.setImageResource(R.mipmap.bg_imguide_en);
        } else if (applanguage.equals("cn")) {
            iv_adv.setImageResource(R.mipmap.bg_imguide_cn);
        }
        iv_close.setVisibility(View.VISIBLE);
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
