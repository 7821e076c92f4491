/*
 * Shows a release menu with three choices: a demand form, a trust house release and a land
 * release, the last hidden unless the stored site key is "znz". House and land first require a
 * login, then a stored user whose types value is 1; other users are sent to a prompt screen. For
 * land, a saved draft in preferences opens a SelectDialog offering to continue or reset it, and
 * its callback uses tagTypePosition to pick the release screen. The demand form is started for a
 * result, and one specific result closes this menu.
 */
package com.cydevex.estates.view.demand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.MyApplication;
import com.cydevex.estates.R;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.ui.releasehouse.NewReleaseHouseActivity;
import com.cydevex.estates.view.ui.releasehouse.NewReleaseLandActivity;
import com.cydevex.estates.widget.dwidget.SelectDialog;

import java.util.ArrayList;
import java.util.List;

public class ReleaseActivity extends BaseEventActivity {

    private Context mContext;
    private SelectDialog<String> edtDialog;
    /**
     * Set to 1 by the house button and 2 by the land button; EdtDialogBack reads it to choose
     * between the house and land release screens.
     */
    private int tagTypePosition;
    @BindView(R.id.lin_land)
    LinearLayout lin_land;

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

        mContext = this;

        // Dialog rows by position: 0 is a prompt line, 1 continues the draft, 2 resets it and 3
        // cancels; EdtDialogBack styles and handles rows by these indexes, so reordering the list
        // changes behaviour.
        List<String> editorsDatas = new ArrayList<>();
        editorsDatas.add(getString(R.string.str_is_continue_edt));
        editorsDatas.add(getString(R.string.str_continue_edt));
        editorsDatas.add(getString(R.string.str_reset_edt));
        editorsDatas.add(getString(R.string.app_cancel));
        edtDialog = new SelectDialog<>(this, editorsDatas, new EdtDialogBack());

        //判断是否显示土地模块
        if (!PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            lin_land.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_realse;
    }

    @OnClick({R.id.iv_back, R.id.lin_demand, R.id.lin_house, R.id.lin_land})
    @Override
    protected void onMultiClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_demand:
                Bundle bundle = new Bundle();
                bundle.putInt("channel", 7);
                bundle.putInt("from_type_id", 51);
                // Request code 5001 lets onActivityResult recognise the demand form's answer.
                startActivityResult(DemandActivity.class, bundle, 5001);
                break;
            case R.id.lin_house://发布信托房源
                tagTypePosition = 1;
                if (!isLoggedOut()) {
                    // User info is parsed from the JSON stored in preferences only after the login
                    // check; a types value of 1 leads on to the release screen, any other value to
                    // HousingPromptActivity.
                    UserInfoGson userInfoGson = GsonUtil.gsonToBean(PreferenceManager.getInstance().getUserInfo(), UserInfoGson.class);
                    if (userInfoGson.getData().getTypes() == 1) {
                        startActivity(HousingTrustActivity.class);
                        finish();
                    } else {
                        // Unlike the land branch, this path leaves the menu open behind the prompt
                        // screen.
                        startActivity(HousingPromptActivity.class);
                    }
                } else {
                    goLoginPage();
                }
                break;
            case R.id.lin_land:
                tagTypePosition = 2;
                if (!isLoggedOut()) {
                    UserInfoGson userInfoGsona = GsonUtil.gsonToBean(PreferenceManager.getInstance().getUserInfo(), UserInfoGson.class);
                    if (userInfoGsona.getData().getTypes() == 1) {
                        // An empty saved land draft starts a fresh release and closes the menu; a
                        // saved one is handled through the dialog first, and the menu stays open
                        // while it is shown.
                        if (TextUtils.isEmpty(PreferenceManager.getInstance().getReleaseLandParams())){
                            startActivity(NewReleaseLandActivity.class);
                            finish();
                        } else {
                            edtDialog.show();
                        }
                    } else {
                        startActivity(HousingPromptActivity.class);
                        finish();
                    }
                } else {
                    goLoginPage();
                }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 5001 together with result 5101 closes the menu; any other result from the
        // demand form leaves it open.
        if (requestCode == 5001 && resultCode == 5101) {
            finish();
        }
    }

    private class EdtDialogBack implements SelectDialog.SelectCallBack<String> {
        @Override
        public void convert(TextView textView, String data, int position) {
            textView.setText(data);
            if (position == 0) {
                // getDimension already returns pixels, so the size is set in PX units to avoid
                // scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        MyApplication.getContext().getResources().getDimension(R.dimen.sp_12));
                textView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_base_3));
                // Row 0 is disabled so the prompt line cannot be chosen; row 3 is additionally
                // drawn bold below.
                textView.setEnabled(false);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        MyApplication.getContext().getResources().getDimension(R.dimen.sp_15));
                textView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_4499ff));
                textView.setEnabled(true);
            }
            if (position == 3) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }

        @Override
        public void onItemClick(String data, int position) {
            // Row 1 opens the release screen with the saved draft untouched; row 2 first empties
            // the saved draft for the chosen type. Rows 0 and 3 take no action here.
            switch (position) {
                case 1:
                    if (tagTypePosition == 1) {
                        startActivity(NewReleaseHouseActivity.class);
                    } else if (tagTypePosition == 2) {
                        startActivity(NewReleaseLandActivity.class);
                    }
                    break;
                case 2:
                    if (tagTypePosition == 1) {
                        PreferenceManager.getInstance().setReleaseHouseParams("");
                        startActivity(NewReleaseHouseActivity.class);
                    } else if (tagTypePosition == 2) {
                        PreferenceManager.getInstance().setReleaseLandParams("");
                        startActivity(NewReleaseLandActivity.class);
                    }
                    break;
            }
        }
    }
}
