/*
 * Presents four expandable sections, el_1 to el_4, in an accordion. Tapping a header row toggles
 * its section, hides the other three and, when the section opens, scrolls to the bottom. The first
 * two confirm buttons open ReleaseHousingTrustActivity with type 1 or 2 and then finish. The last
 * two open web pages whose URLs come from the third-party configuration. getConfigThirdUrl stores
 * that configuration in mConfigUrlGson through a callback and makes the inspection and decoration
 * rows visible only when their URLs are non-empty. A "flag" value of "1" hides rel and switches
 * the title to the add-hosting text.
 */
package com.cydevex.estates.view.demand;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.gson.configgson.ConfigUrlGson;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.UMExpandLayout;

public class HousingTrustActivity extends BaseEventActivity {
    private Context mContext;
    @BindView(R.id.el_1)
    UMExpandLayout el_1;
    @BindView(R.id.el_2)
    UMExpandLayout el_2;
    @BindView(R.id.el_3)
    UMExpandLayout el_3;
    @BindView(R.id.el_4)
    UMExpandLayout el_4;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.base_title_text)
    TextView base_title_text;
    @BindView(R.id.sv)
    ScrollView scrollView;
    @BindView(R.id.lin_inspection)
    LinearLayout lin_inspection;
    @BindView(R.id.lin_decoreation)
    LinearLayout lin_decoreation;

    /**
     * Created with the activity and used to post scroll requests after a section becomes visible.
     */
    Handler handler = new Handler();
    /**
     * Set in the configuration callback and null until that callback runs. Both web-page buttons
     * read their URLs through this field when tapped.
     */
    private ConfigUrlGson mConfigUrlGson;

    @Override
    protected int setContentView() {
        return R.layout.activity_housing_trust;
    }

    @Override
    protected void initView() {
        // 状态栏沉浸
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        mContext = this;
        // Only the exact string "1" changes the header. Null or any other value leaves the default
        // title and keeps rel visible.
        String flag = getBundleValue("flag");
        if (flag != null && "1".equals(flag)) {
            rel.setVisibility(View.GONE);
            base_title_text.setText(getString(R.string.str_add_hosting));
        }
        el_1.initExpand(true);
        getConfigThirdUrl();

    }

    private void getConfigThirdUrl() {
        // The callback only ever makes rows visible and never hides them, so a later or repeated
        // response cannot remove a row that is already shown.
        AppConfig.getInstance().getConfigThirdUrl(new AppConfig.ConfigThirdUrlCallBack() {
            @Override
            public void success(ConfigUrlGson configUrlGson) {
                mConfigUrlGson = configUrlGson;
                // Each level is null-checked before the third-party block is read. A missing block
                // leaves both rows as the layout defined them.
                if(mConfigUrlGson!=null&&mConfigUrlGson.getData()!=null&&mConfigUrlGson.getData().getThird_party_url()!=null){
                    ConfigUrlGson.DataBean.ThirdPartyUrlBean mThirdPartyUrl = mConfigUrlGson.getData().getThird_party_url();
                    // A row is shown only for a URL that is non-null and non-empty, so an empty
                    // string counts as absent.
                    if(mThirdPartyUrl.getInspection()!=null&&!mThirdPartyUrl.getInspection().isEmpty()){
                        lin_inspection.setVisibility(View.VISIBLE);
                    }
                    if(mThirdPartyUrl.getPurchase()!=null&&!mThirdPartyUrl.getPurchase().isEmpty()){
                        lin_decoreation.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    @OnClick({R.id.lin_sell, R.id.lin_decoreation2, R.id.iv_back, R.id.lin_rent, R.id.lin_inspection2,
            R.id.btn_sure_1, R.id.btn_cancle_1, R.id.btn_sure_2, R.id.btn_cancle_2, R.id.btn_sure_3, R.id.btn_cancle_3, R.id.btn_sure_4, R.id.btn_cancle_4})
    public void onMultiClick(View v) {
        // A cancel button collapses only its own section. A header row also collapses the other
        // three, so at most one section stays open after any header tap.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_cancle_1:
                el_1.setVisibility(View.GONE);
                break;
            case R.id.btn_cancle_2:
                el_2.setVisibility(View.GONE);
                break;
            case R.id.btn_cancle_3:
                el_3.setVisibility(View.GONE);
                break;
            case R.id.btn_cancle_4:
                el_4.setVisibility(View.GONE);
                break;
            case R.id.btn_sure_1:
                Bundle bundle = new Bundle();
                // The type value, 1 here and 2 for btn_sure_2, tells ReleaseHousingTrustActivity
                // which kind of listing it is opened for.
                bundle.putInt("type", 1);
                startActivityResult(ReleaseHousingTrustActivity.class, bundle, 6001);
                finish();
                break;
            case R.id.btn_sure_2:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 2);
                startActivityResult(ReleaseHousingTrustActivity.class, bundle1, 6001);
                finish();
                break;
            case R.id.btn_sure_3:
                // The URL is read from the configuration at the moment of the tap, so it reflects
                // whatever the callback last stored.
                WebViewIntent.intentUrl(mContext, mConfigUrlGson.getData().getThird_party_url().getInspection(), getString(R.string.str_housing_n3_1));
                break;
            case R.id.btn_sure_4:
                WebViewIntent.intentUrl(mContext, mConfigUrlGson.getData().getThird_party_url().getPurchase(), getString(R.string.str_housing_n4_1));
                break;
            case R.id.lin_rent:
                if (el_2.getVisibility() == View.VISIBLE) {
                    el_2.setVisibility(View.GONE);
                } else {
                    el_2.setVisibility(View.VISIBLE);
                    // The scroll is posted rather than run at once so that it happens after the
                    // newly visible section has been laid out. Scrolling immediately would use the
                    // old content height.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);//滚动到底部
                        }
                    });
                }
                // The other three sections close whether this tap opened or closed its own
                // section.
                el_1.setVisibility(View.GONE);
                el_3.setVisibility(View.GONE);
                el_4.setVisibility(View.GONE);
                break;
            case R.id.lin_sell:
                if (el_1.getVisibility() == View.VISIBLE) {
                    el_1.setVisibility(View.GONE);
                } else {
                    el_1.setVisibility(View.VISIBLE);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);//滚动到底部
                        }
                    });
                }
                el_2.setVisibility(View.GONE);
                el_3.setVisibility(View.GONE);
                el_4.setVisibility(View.GONE);
                break;
            case R.id.lin_inspection2:
                if (el_3.getVisibility() == View.VISIBLE) {
                    el_3.setVisibility(View.GONE);
                } else {
                    el_3.setVisibility(View.VISIBLE);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);//滚动到底部
                        }
                    });
                }
                el_1.setVisibility(View.GONE);
                el_2.setVisibility(View.GONE);
                el_4.setVisibility(View.GONE);
                break;
            case R.id.lin_decoreation2:
                if (el_4.getVisibility() == View.VISIBLE) {
                    el_4.setVisibility(View.GONE);
                } else {
                    el_4.setVisibility(View.VISIBLE);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);//滚动到底部
                        }
                    });
                }
                el_1.setVisibility(View.GONE);
                el_2.setVisibility(View.GONE);
                el_3.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Empty, because the only loading this screen does is the configuration request started in
     * initView.
     */
    @Override
    protected void initData() {

    }
}
