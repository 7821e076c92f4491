/*
 * Shows a dialog-style prompt that invites the user to post a buy or rent demand, with an entry
 * animation. initView reads the intent extras and, when both source ids are positive, stores the
 * time the prompt was shown. After layout it builds translate animations from the two head images'
 * screen positions: the secondary image flies onto the main one, then the main image pulses and
 * the content panel appears. "Yes" either returns a result to the caller or opens the release
 * page, "No" closes, and a key press plays the flight in reverse before closing.
 */
package com.cydevex.estates.view.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.SharePKeyName;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.demand.ReleaseDemandAndHousingNewActivity;

/**
 * 求购求租的弹窗
 * 动画:一步步执行动画，放大缩小-组合动画
 */


public class DemandDialogActivity extends BaseEventActivity {

    @BindView(R.id.lin_main)
    LinearLayout lin_main;
    @BindView(R.id.iv_head_main)
    ImageView iv_head_main;
    @BindView(R.id.iv_head_secondary)
    ImageView iv_head_secondary;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_yes)
    TextView tv_yes;

    //入参需和SharePKeyName.getShowdemandKeyName方法中一致
    private int demand_type;//需要被记录的_type
    private int from_page_id;//来源页面id
    private int from_type_id;// 从二级页面跳才需要

    private Context mContext;
    /**
     * Screen x,y of the two head images, filled in the post runnable; initAnimation reads their
     * differences, so it must run after both are filled.
     */
    private int[] locationMian = new int[2];
    private int[] locationSecondary = new int[2];
    private Animation goAnimation, backAnimation, downAnimation, upAnimation;
    private AnimationSet downAndUpAnimationSet;
    /**
     * Value of the "anim" extra; 1 makes "Yes" hand the ids back through setResult instead of
     * opening the release page.
     */
    private int isAnim = 0;
    private String isBundleData;


    @Override
    protected void onMultiClick(View v) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_demand_dialog;

    }
    @Override
    protected void initView() {
        mContext = this;
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // Missing keys fall back to 0, which also skips the show-time record below.
        demand_type = getIntent().getExtras().getInt("demand_type", 0);
        from_page_id = getIntent().getExtras().getInt("from_page_id", 0);
        from_type_id = getIntent().getExtras().getInt("from_type_id", 0);
        isAnim = getIntent().getExtras().getInt("anim", 0);
        isBundleData =  getIntent().getExtras().getString("data");
//区分标识 0，买房，1卖房，2租房，3购地，4租地
        if (from_page_id > 0 && from_type_id > 0) {//如果页面id和二级页id都有，那么需要记录
            String namekey = SharePKeyName.getShowdemandKeyName(demand_type, from_page_id, from_type_id);
            long demand_show_time = System.currentTimeMillis();
            PreferenceManager.getInstance().setReleaseDemandParams(
                    namekey,
                    String.valueOf(demand_show_time));
        }

        // Posting defers the work until the views are laid out; measured earlier,
        // getLocationOnScreen would not give the final positions the offsets need.
        iv_head_main.post(new Runnable() {
            @Override
            public void run() {
                iv_head_main.getLocationOnScreen(locationMian);
                iv_head_secondary.getLocationOnScreen(locationSecondary);
                initAnimation();
                iv_head_secondary.startAnimation(goAnimation);
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == isAnim) {//把结果带回给上一页
                    Intent intent = new Intent();
                    intent.putExtra("type", demand_type);
                    intent.putExtra("channel", from_page_id);
                    intent.putExtra("from_type_id", from_type_id);
                    // Result code 2109 carries type, channel and from_type_id as ints; the else
                    // branch sends type as a string in its Bundle instead.
                    setResult(2109, intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", String.valueOf(demand_type));
                    bundle.putInt("channel", from_page_id);
                    bundle.putInt("from_type_id", from_type_id);
                    startActivity(ReleaseDemandAndHousingNewActivity.class,bundle);
                }
               // Runs after either branch, so the prompt closes once the choice is handed on.
               finish();
            }
        });

        // Types 0 to 2 get the house title and button text, 3 and 4 the land texts; any other
        // value keeps the layout's own text.
        switch (demand_type) {
            case 0:
            case 1:
            case 2:
                tv_title.setText(R.string.demanddialog_request1);
                tv_yes.setText(R.string.demanddialog_yes_house);
                break;
            case 3:
            case 4:
                tv_title.setText(R.string.demanddialog_request2);
                tv_yes.setText(R.string.demanddialog_yes_land);
                break;
        }

    }

    private void initAnimation() {
        // Example: main at (100,300) and secondary at (40,500) give a move of (60,-200) over 400
        // ms; fillAfter keeps the image at the end point.
        goAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.ABSOLUTE, locationMian[0] - locationSecondary[0],
                TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.ABSOLUTE, locationMian[1] - locationSecondary[1]);
        goAnimation.setDuration(400);
        goAnimation.setRepeatCount(0);
        goAnimation.setFillAfter(true);
        goAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Swaps the moved copy for the real main image, pulses it, then reveals the dialog
                // content.
                iv_head_main.setVisibility(View.VISIBLE);
                iv_head_secondary.setVisibility(View.INVISIBLE);
                iv_head_main.startAnimation(downAndUpAnimationSet);
                lin_main.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Same offsets as goAnimation with start and end swapped, so the image travels from the
        // main spot back to its own.
        backAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, locationMian[0] - locationSecondary[0],
                TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.ABSOLUTE, locationMian[1] - locationSecondary[1],
                TranslateAnimation.ABSOLUTE, 0.0f);
        backAnimation.setDuration(400);
        backAnimation.setRepeatCount(0);
        backAnimation.setFillAfter(true);
        backAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                iv_head_secondary.setVisibility(View.INVISIBLE);
                // Hides the content panel while the image flies back.
                lin_main.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The activity closes only when the return flight ends.
                finish();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        downAnimation = AnimationUtils.loadAnimation(mContext, R.anim.image_scale_down);
        upAnimation = AnimationUtils.loadAnimation(mContext, R.anim.image_scale_up);
        // Passing true makes the two scale animations share the set's interpolator; both are added
        // to one set and start together unless their resources give offsets.
        downAndUpAnimationSet = new AnimationSet(true);
        downAndUpAnimationSet.addAnimation(downAnimation);
        downAndUpAnimationSet.addAnimation(upAnimation);
    }

    /**
     * Once the animations are built, every key, back included, plays the return animation instead
     * of closing at once. Returning true stops the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Until the post runnable has run, backAnimation is null and keys get the default
        // handling.
        if (backAnimation == null) {
            return super.onKeyDown(keyCode, event);
        }
        iv_head_secondary.setVisibility(View.VISIBLE);
        iv_head_secondary.startAnimation(backAnimation);
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0,0 removes the window transition so only the view animations are seen on close.
        overridePendingTransition(0, 0);
    }

}
