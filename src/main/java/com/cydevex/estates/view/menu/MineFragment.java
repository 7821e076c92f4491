/*
 * Drives the app's "mine" screen: a profile header, follow and release counters, an ad banner, a
 * grid of service shortcuts and contact and feedback rows. The layout takes one of two shapes
 * depending on whether the stored site key equals "znz". initData builds the shape from resource
 * arrays and the stored site config. initView asks the server for fresh site config, which can
 * override the contact-us row once it arrives. Whenever the fragment becomes visible, or resumes
 * while visible, updateData refreshes user info, counters and (on "znz" sites) banner ads; hiding
 * or pausing cancels the requests collected in disposables.
 */
package com.cydevex.estates.view.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.adapter.dadapter.SpacesItemDecoration;
import com.cydevex.estates.bean.AdvBeans;
import com.cydevex.estates.bean.dbean.CommonSRBean;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.FollowNumGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.HomeImgGson;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.request.TokenRequest;
import com.cydevex.estates.request.home.GetPopAdvRequest;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.SiteConfigResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.DisplayUtil;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.dutils.IntentType;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.BottomDialog;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityBindEmailOrPhone;
import com.cydevex.estates.view.ActivityMain;
import com.cydevex.estates.view.LoginActivity;
import com.cydevex.estates.view.SettingActivity;
import com.cydevex.estates.view.UserInfoActivity;
import com.cydevex.estates.view.base.BaseEventFragment;
import com.cydevex.estates.view.ui.WebViewActivity;
import com.cydevex.estates.view.ui.myattention.MyAttentionActivity;
import com.cydevex.estates.view.ui.myreleaselist.MyReleaseActivity;
import com.cydevex.estates.view.ui.promotions.MyPromotionsActivity;
import com.cydevex.estates.widget.dwidget.DefaultDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseEventFragment {
    //顶部图片
    @BindArray(R.array.icon_arr_collection)
    TypedArray collectionIcons;
    //顶部图片名
    @BindArray(R.array.str_arr_collection)
    String[] collectionStrs;
    //服务图片
    @BindArray(R.array.icon_arr_service)
    TypedArray serviceIcons;
    //服务图片名
    @BindArray(R.array.str_arr_service)
    String[] serviceStrs;
    //服务2图片
    @BindArray(R.array.icon_arr_service2)
    TypedArray serviceIcons2;
    //服务2图片名
    @BindArray(R.array.str_arr_service2)
    String[] serviceStrs2;
    /**
     * Starts visible. initData hides it on non-"znz" sites, and imgMainPost shows or hides it
     * depending on how many ads come back.
     */
    @BindView(R.id.banner)
    BGABanner Banner;

    @BindView(R.id.fake_status_bar)
    View fakeBar;
    @BindView(R.id.home_mine_setting_img)
    ImageView homeMineSettingImg;
    @BindView(R.id.home_mine_avatar_img)
    RoundedImageView avatarImg;
    @BindView(R.id.home_mine_username)
    TextView homeMineUsername;
    @BindView(R.id.home_mine_service_recycler)
    RecyclerView homeMineServiceRecycler;
    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_demand)
    TextView tv_demand;
    @BindView(R.id.tv_housing)
    TextView tv_housing;
    @BindView(R.id.tv_act)
    TextView tv_act;
    @BindView(R.id.tv_attention_t1)
    TextView tv_attention_t1;
    @BindView(R.id.tv_attention_t2)
    TextView tv_attention_t2;
    @BindView(R.id.tv_attention_t3)
    TextView tv_attention_t3;
    @BindView(R.id.rel_feed_back)
    RelativeLayout rel_feed_back;
    @BindView(R.id.rel_contact_us)
    RelativeLayout rel_contact_us;
    @BindView(R.id.lin_act)
    LinearLayout lin_act;
    @BindView(R.id.lin_adv)
    LinearLayout lin_adv;
    @BindView(R.id.lin_release)
    LinearLayout lin_release;
    @BindView(R.id.lin_demand)
    LinearLayout lin_demand;
    @BindView(R.id.lin_house)
    LinearLayout lin_house;
    /**
     * serviceList has one entry per service string, paired by index with serviceIcons. It stays
     * empty on non-"znz" sites, where the grid is hidden anyway.
     */
    private DBaseRecyclerAdapter<CommonSRBean> serviceAdapter;
    private List<CommonSRBean> serviceList;
    /**
     * Last visibility reported by onFragmentVisibleChange. onResume reads it so a resume refreshes
     * data only while this page is the one on screen.
     */
    private boolean tagVisible;

    /**
     * Holds the request handles from imgMainPost, followNum and followNum2, so that onPause and
     * hiding the page can pass them all to MyEasyHttp.cancelDisposable.
     */
    private List<Disposable> disposables;
    private String siteKey;

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_mine;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStateBarHeight(getActivity(), fakeBar);
        // Runs asynchronously. Its success callback and initData both set the contact-us
        // visibility, and whichever of the two runs last decides it.
        getSiteConfig();
    }

    @Override
    protected void initData() {
        // These lists must exist before any request started by updateData reports back, because
        // the callbacks clear and fill them directly.
        siteKey = PreferenceManager.getInstance().getSiteKey();
        disposables = new ArrayList<>();
        serviceList = new ArrayList<>();
        imgDatas = new ArrayList<>();
        mainListPaths = new ArrayList<>();
        mainListTitles = new ArrayList<>();
        serviceList.clear();
        // On "znz" sites the service grid and banner are used, and the feedback and contact-us
        // rows are hidden. On any other site the grid, banner and promotions entry are hidden, and
        // the release, demand and house entries with their relabelled counters are shown.
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            for (int i = 0; i < serviceStrs.length; i++) {
                // getResourceId(i, 0) gives 0 when the icon array has no resource at index i, so a
                // shorter icon array yields entries with resource 0 rather than an exception.
                CommonSRBean commonSRBean = new CommonSRBean(serviceStrs[i], serviceIcons.getResourceId(i, 0));
                serviceList.add(commonSRBean);
            }
            rel_feed_back.setVisibility(View.GONE);
            rel_contact_us.setVisibility(View.GONE);
        } else {
            // Only the grid's visibility changes here. The adapter below is still built and
            // attached with an empty list.
            homeMineServiceRecycler.setVisibility(View.GONE);
            rel_feed_back.setVisibility(View.VISIBLE);
            rel_contact_us.setVisibility(View.VISIBLE);
            // The three counter captions are renamed to match the counts followNum2 writes:
            // attention, then demand, then housing.
            tv_attention_t1.setText(getString(R.string.home_page_header_house_new2));
            tv_attention_t2.setText(getString(R.string.home_page_header_house_buy2));
            tv_attention_t3.setText(getString(R.string.mine_myattent_rent));

            lin_release.setVisibility(View.VISIBLE);
            lin_demand.setVisibility(View.VISIBLE);
            lin_house.setVisibility(View.VISIBLE);
            lin_act.setVisibility(View.GONE);
            Banner.setVisibility(View.GONE);
            // Uses the config cached by an earlier getSiteConfig response, so contact-us can be
            // decided before this run's request returns.
            String siteConfig = PreferenceManager.getInstance().getSiteConfig();
            if (null == siteConfig || siteConfig.isEmpty()) {
                rel_contact_us.setVisibility(View.GONE);
            } else {
                try {
                    SiteConfigResponse siteConfigResponse = GsonUtil.gsonToBean(siteConfig, SiteConfigResponse.class);
                    // Contact-us is shown only when the data block exists and both the area code
                    // and the service phone are non-empty, because the click handler dials those
                    // two values joined by a space.
                    if (null == siteConfigResponse.getData() || siteConfigResponse.getData().getAreaCode().isEmpty() || siteConfigResponse.getData().getcServicePhone().isEmpty()) {
                        rel_contact_us.setVisibility(View.GONE);
                    } else {
                        rel_contact_us.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    // A parse failure, or a null field reached through the chained getters, lands
                    // here and hides the row.
                    rel_contact_us.setVisibility(View.GONE);
                }

            }
        }
        // Each grid cell binds the bean's icon resource and text into the item_collection layout;
        // position and the scrolling flag are not used.
        serviceAdapter = new DBaseRecyclerAdapter<CommonSRBean>(getContext(), serviceList, R.layout.item_collection) {
            @Override
            public void convert(DBaseRecyclerHolder holder, CommonSRBean bean, int position, boolean isScrolling) {
                holder.setImageResource(R.id.item_collection_img, bean.getResource());
                holder.setText(R.id.item_collection_text, bean.getText());
            }
        };
        // Four columns, with the same column count passed to the spacing decoration and a 29dp gap
        // converted to pixels.
        homeMineServiceRecycler.setLayoutManager(getGridManagerParams(4));
        homeMineServiceRecycler.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(29f), 4, false));
        homeMineServiceRecycler.setAdapter(serviceAdapter);
        serviceAdapter.setOnClickListener(new ServiceClickListener());
        homeMineServiceRecycler.setHasFixedSize(true);
        homeMineServiceRecycler.setNestedScrollingEnabled(false);
        // The banner's adapter and click delegate are installed once here; its data arrives later
        // from imgMainPost.
        initBanner();
    }

    private void getSiteConfig() {
        MyEasyHttp.create(getActivity())
                .addRequest(MyEasyRequest.getSiteConfig())
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String string) {
                        // The raw response is stored before it is parsed, even if it turns out to
                        // be invalid. initData and the contact-us click read this stored copy
                        // later.
                        PreferenceManager.getInstance().setSiteConfig(string);
                        if (null != string && !string.isEmpty()) {
                            try {
                                SiteConfigResponse siteConfigResponse = GsonUtil.gsonToBean(string, SiteConfigResponse.class);
                                // Mirrors the check in initData, plus a site-key test, because a
                                // response arriving after initData must not show the row on "znz"
                                // sites where it was hidden.
                                if (PreferenceManager.getInstance().getSiteKey().equals("znz") || null == siteConfigResponse.getData() || siteConfigResponse.getData().getAreaCode().isEmpty() || siteConfigResponse.getData().getcServicePhone().isEmpty()) {
                                    rel_contact_us.setVisibility(View.GONE);
                                } else {
                                    rel_contact_us.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                rel_contact_us.setVisibility(View.GONE);
                            }
                        }
                    }

                    // All three failure paths clear the stored site config and leave contact-us
                    // as initData set it.
                    @Override
                    public void noDataSuccess(String msg) {
                        PreferenceManager.getInstance().setSiteConfig("");
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        PreferenceManager.getInstance().setSiteConfig("");
                    }

                    @Override
                    public void onFail(Exception e) {
                        PreferenceManager.getInstance().setSiteConfig("");
                    }
                });

    }

    private List<String> mainListPaths;
    private ArrayList<String> mainListTitles;
    private List<HomeImgGson.DataBean> imgDatas;

    /**
     * Fetches banner ads and fills the three parallel lists: imgDatas for click targets,
     * mainListPaths for image URLs and mainListTitles for empty captions, all in the same order.
     */
    private void imgMainPost() {
        GetPopAdvRequest getAdvPopRequest = new GetPopAdvRequest();
        // The type is sent as given. onSuccess reads back only the list returned under the
        // matching get_$1801 accessor.
        getAdvPopRequest.setType("1801");
        Disposable imgDisposable = MyEasyHttp.create(getActivity())
                .addPostBean(getAdvPopRequest)
                .addUrl("home/get_advs")
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String string) {
                        // All three lists are cleared first, so repeated refreshes on every resume
                        // replace the ads instead of appending duplicates.
                        mainListPaths.clear();
                        mainListTitles.clear();
                        imgDatas.clear();
                        AdvBeans advBeans = new Gson().fromJson(string, AdvBeans.class);
                        HomeImgGson homeImgGson = new HomeImgGson();
                        List<HomeImgGson.DataBean> homeImgGsonList = new ArrayList<>();
                        // Each ad is copied field by field (id, img, jump type, jump URL) into a
                        // HomeImgGson.DataBean, so the click handler works with one bean type.
                        for (AdvBeans.DataBean._$Bean bean : advBeans.getData().get_$1801()) {
                            HomeImgGson.DataBean dataBean = new HomeImgGson.DataBean();
                            dataBean.setId(bean.getId());
                            dataBean.setImg(bean.getImg());
                            dataBean.setJump_type(bean.getJump_type());
                            dataBean.setJump_url(bean.getJump_url());
                            homeImgGsonList.add(dataBean);
                        }
                        homeImgGson.setData(homeImgGsonList);
                        imgDatas.addAll(homeImgGson.getData());
                        for (HomeImgGson.DataBean dataBean : homeImgGson.getData()) {
                            // Stored image names are relative; each one gets the configured
                            // picture URL prepended. For example, img "a.jpg" becomes
                            // getConfigPicUrl() + "a.jpg".
                            mainListPaths.add(AppConfig.getInstance().getConfigPicUrl() + dataBean.getImg());
                            mainListTitles.add("");
                        }
                        if (homeImgGson.getData().size() > 0) {
                            Banner.setVisibility(View.VISIBLE);
                            // Auto-play is on only when there is more than one slide: 3 ads loop
                            // automatically, while a single ad stays still.
                            if (homeImgGson.getData().size() >= 2) {
                                Banner.setAutoPlayAble(true);
                            } else {
                                Banner.setAutoPlayAble(false);
                            }
                            Banner.setData(mainListPaths, mainListTitles);
                        } else {
                            Banner.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void noDataSuccess(String msg) {
                        // A single empty path and title are set, so the banner drops any earlier
                        // slides before it is hidden. imgDatas is not touched on this path.
                        mainListPaths.clear();
                        mainListTitles.clear();
                        mainListPaths.add("");
                        mainListTitles.add("");
                        Banner.setAutoPlayAble(false);
                        Banner.setData(mainListPaths, mainListTitles);
                        Banner.setVisibility(View.GONE);
                    }

                    // Errors and failures leave the banner and lists as the previous response left
                    // them.
                    @Override
                    public void onExceptionError(Exception e) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
        disposables.add(imgDisposable);
    }

    private void initBanner() {
        Banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String path, int position) {
                // Slides are centre-cropped and loaded through GlideUtils.loadHttpImg2Fillet; the
                // path is the full URL built in imgMainPost.
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.loadHttpImg2Fillet(getContext(), path, itemView);
                LogUtils.i("-----agentBanner-----:" + path);
            }
        });
        Banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // The click position indexes imgDatas, which was filled in the same order as
                // mainListPaths. Its jump type and URL go to IntentType.startIntent.
                if (imgDatas.size() > 0) {
                    IntentType.startIntent(getContext(), imgDatas.get(position).getJump_type(), imgDatas.get(position).getJump_url());
                }
            }
        });
    }

    @Override
    @OnClick({R.id.home_mine_setting_img, R.id.home_mine_user_linear, R.id.lin_attention, R.id.lin_demand, R.id.lin_house, R.id.lin_act, R.id.rel_contact_us, R.id.rel_feed_back})
    public void onMultiClick(View view) {
        // Taps that isFastClick reports as too quick are dropped before any navigation.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.home_mine_setting_img:
                startActivity(SettingActivity.class);
                break;
            case R.id.home_mine_user_linear:
                // When isLoggedOut() is true the user is sent to LoginActivity. The else branches here
                // handle a signed-in user.
                if (isLoggedOut()) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(UserInfoActivity.class);
                }
                break;
            // The attention row always opens MyAttentionActivity with type 1 at position 0. The
            // demand and house rows on non-"znz" sites use the same type with positions 1 and 2.
            case R.id.lin_attention:
                if (isLoggedOut()) {
                    startActivity(LoginActivity.class);
                } else {
                    Bundle data = new Bundle();
                    data.putInt("type", 1);
                    data.putInt("position", 0);
                    startActivity(MyAttentionActivity.class, data);
                }
                break;
            case R.id.lin_demand:
                if (isLoggedOut()) {
                    startActivity(LoginActivity.class);
                } else {
                    // On "znz" sites the demand row opens MyReleaseActivity with type 2, and the
                    // house row opens the same activity with type 0.
                    if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                        Bundle data = new Bundle();
                        data.putInt("type", 2);
                        startActivity(MyReleaseActivity.class, data);
                    } else {
                        Bundle data = new Bundle();
                        data.putInt("type", 1);
                        data.putInt("position", 1);
                        startActivity(MyAttentionActivity.class, data);
                    }
                }
                break;
            case R.id.lin_house:
                if (isLoggedOut()) {
                    startActivity(LoginActivity.class);
                } else {
                    if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                        Bundle data = new Bundle();
                        data.putInt("type", 0);
                        startActivity(MyReleaseActivity.class, data);
                    } else {
                        Bundle data = new Bundle();
                        data.putInt("type", 1);
                        data.putInt("position", 2);
                        startActivity(MyAttentionActivity.class, data);
                    }
                }
                break;
            // Only "znz" sites act on this tap. Elsewhere initData hides the row, and a signed-in
            // tap does nothing.
            case R.id.lin_act:
                if (isLoggedOut()) {
                    startActivity(LoginActivity.class);
                } else {
                    if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                        Bundle data = new Bundle();
                        data.putInt("type", 0);
                        startActivity(MyPromotionsActivity.class, data);
                    }
                }
                break;
            case R.id.rel_contact_us:
                // Reads the site config stored by getSiteConfig and dials area code, a space, then
                // service phone. For area code "X" and phone "Y" the call URI is "tel:X Y".
                SiteConfigResponse siteConfigResponse = GsonUtil.gsonToBean(PreferenceManager.getInstance().getSiteConfig(), SiteConfigResponse.class);
                callPhone(siteConfigResponse.getData().getAreaCode() + " " + siteConfigResponse.getData().getcServicePhone());
                break;
            case R.id.rel_feed_back:
                Intent intent4 = new Intent(getContext(), WebViewActivity.class);
                // WebViewActivity is told which page to show by the "type" string extra; the same
                // value is used by the grid's feedback cell.
                intent4.putExtra("type", "意见反馈");
                startActivity(intent4);
                break;
        }
    }

    /**
     * Requests the call permission through PermissionManager. Only when it is granted is
     * ACTION_CALL started, which places the call directly rather than opening the dialer; a denial
     * is ignored.
     */
    protected void callPhone(final String mobile) {

        PermissionManager.callPhonePermission(getActivity(), new PermissionManager.PermissionCallBack() {
            @Override
            public void success() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + mobile));
                startActivity(intent);
            }

            @Override
            public void fail(List<String> data) {

            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Saved so that onResume repeats this refresh only while the page is showing.
        tagVisible = isVisible;
        ((ActivityMain) getActivity()).updateLoginBar(isVisible);
        // Becoming visible refreshes data and the prompt text. A signed-in user is also checked
        // for a missing phone number.
        if (isVisible) {
            updateData();
            if (isLoggedOut()) {
                prompt.setText(getString(R.string.str_mine_prompt));
            } else {
                JudgeIsBindPhone();
                prompt.setText(getString(R.string.str_view_userinfo));
            }
        } else {
            // Leaving the page cancels pending ad and counter requests, so their callbacks do not
            // update hidden views.
            MyEasyHttp.cancelDisposable(disposables);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActivityMain) getActivity()).updateLoginBar(tagVisible);
        // Same refresh as onFragmentVisibleChange, but gated on the remembered visibility, because
        // onResume also fires while another tab is shown.
        if (tagVisible) {
            updateData();
            if (isLoggedOut()) {
                prompt.setText(getString(R.string.str_mine_prompt));
            } else {
                JudgeIsBindPhone();
                prompt.setText(getString(R.string.str_view_userinfo));
            }
        }

    }

    //判断是否已经绑定手机号
    private void JudgeIsBindPhone() {
        // Gson returns null for an empty stored string, so with no saved user info the null check
        // below skips everything.
        String yxh_userInfo = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson gson = new Gson().fromJson(yxh_userInfo, UserInfoGson.class);
        if (gson != null) {
            // The prompt repeats at most once per 86,400,000 ms (24 × 60 × 60 × 1000). A prompt
            // recorded 23 hours ago is skipped; after 25 hours it shows again if the mobile is
            // still empty.
            if ((System.currentTimeMillis() - PreferenceManager.getInstance().getBindPhoneTime()) >= 24 * 60 * 60 * 1000) {
                // Only an empty-string mobile triggers the dialog; a null mobile does not, since
                // "".equals(null) is false.
                if ("".equals(gson.getData().getMobile())) {
                    showBindPhoneDialog();
                    // The time is recorded when the dialog is shown, not when the user binds, so
                    // cancelling still postpones the next prompt by a day.
                    PreferenceManager.getInstance().setBindPhoneTime(System.currentTimeMillis());
                }
            }
        }
    }

    //显示绑定手机号对话框
    private void showBindPhoneDialog() {
        DefaultDialog.showAlertDialog(getContext(), R.string.bindphone_title, R.string.str_bind_prompt, R.string.app_confirm, R.string.app_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE: {
                                Intent intent = new Intent(getActivity(), ActivityBindEmailOrPhone.class);
                                intent.putExtra("type", 1);
                                // The bind screen is opened with type 1 and request code 1070.
                                // Every button, including unlisted ones, dismisses the dialog.
                                startActivityForResult(intent, 1070);
                                dialog.dismiss();
                            }
                            break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                            default:
                                dialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing cancels in-flight requests just as hiding does; onResume starts fresh ones when
        // the page is visible.
        MyEasyHttp.cancelDisposable(disposables);
    }

    /**
     * showUserInfo runs once straight away from the stored user info, and again when
     * getUserInfoPost reports success. Counters and ads are requested per site.
     */
    private void updateData() {
        try {
            //得到用户相关信息
            getUserInfoPost(new UserInfoCallBack() {
                @Override
                public void successBack(String imToken, String data) {
                    showUserInfo();
                }
            });
            showUserInfo();
            if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                followNum();
                imgMainPost();
            } else {
                followNum2();
            }
        } catch (Exception e) {
            // Any exception thrown while starting these steps is printed, and the remaining steps
            // in the try block are skipped for this refresh.
            e.printStackTrace();
        }

    }

    public void showUserInfo() {
        // isLoggedOut() true draws the signed-out placeholder: a gray avatar, the login prompt and "-"
        // in every counter.
        if (isLoggedOut()) {

            avatarImg.setImageResource(R.mipmap.icon_gray_avatar);
            homeMineUsername.setText(getString(R.string.str_login_or_registered));
            tv_housing.setText("-");
            tv_attention.setText("-");
            tv_demand.setText("-");
            tv_act.setText("-");
        } else {
            // An empty stored string falls to the else branch, which shows only the username kept
            // under "USERNAME_CURRENT".
            String yxh_userInfo = PreferenceManager.getInstance().getUserInfo();
            if (!yxh_userInfo.equals("")) {
                UserInfoGson gson = null;
                if (!yxh_userInfo.equals("")) {
                    gson = GsonUtil.gsonToBean(yxh_userInfo, UserInfoGson.class);
                }
                homeMineUsername.setVisibility(View.VISIBLE);
                // Name and avatar come from the stored UserInfoGson. The same values are then
                // handed to RongIM as the current user.
                homeMineUsername.setText(gson.getData().getNickname());
                GlideUtils.loadAgentImg(getActivity(), gson.getData().getHeadimg(), avatarImg);
                String userName = gson.getData().getNickname();
                String userHeaderUrl = gson.getData().getHeadimg();
                // The rongcloud value is passed as the first argument of the RongIM UserInfo, the
                // slot that holds the user id.
                String rongToken = gson.getData().getRongcloud();
                String configURL = AppConfig.getInstance().getAppConfig();
                AppConfigGson fromJson = new Gson().fromJson(configURL, AppConfigGson.class);
                String img_domain_name = fromJson.getData().getImg_domain_name();
                if (!userHeaderUrl.contains("https://") && !userHeaderUrl.contains("http://")) {
                    userHeaderUrl = img_domain_name + userHeaderUrl;
                }

                //设置用户信息
                final UserInfo mUserInfo = new UserInfo(rongToken, userName, Uri.parse(userHeaderUrl));
                LogUtil.i("rong-------userinfo--------" + userHeaderUrl);
                // Setting the current user and refreshing the cache both use the same UserInfo, so
                // chat views pick up the new name and avatar.
                RongIM.getInstance().setCurrentUserInfo(mUserInfo);
                // Only this user's entry is refreshed; the app's provider (MyApplication) keeps
                // answering every other id.
                RongIM.getInstance().refreshUserInfoCache(mUserInfo);

            } else {
                homeMineUsername.setText(PreferenceUtil.getString("USERNAME_CURRENT", ""));
            }
        }

    }

    /**
     * Counters for non-"znz" sites, fetched only for a signed-in user from the stored API URL plus
     * "follow/follow_num".
     */
    private void followNum2() {
        if (!isLoggedOut()) {
            TokenRequest tokenRequest = new TokenRequest();
            Disposable disposable = MyEasyHttp.create(getActivity())
                    .addUrl(PreferenceManager.getInstance().getApiUrl() + "follow/follow_num")
                    .addPostBean(tokenRequest)
                    .requestPost(new EasyCallBack() {
                        @Override
                        public void onSuccess(String string) {
                            try {
                                FollowNumGson followNumGson = new Gson().fromJson(string, FollowNumGson.class);
                                tv_attention.setText(String.valueOf(followNumGson.getData().getDev()));
                                // Each displayed count is a sum of fields. For example, rent 2 and
                                // business_buy 3 show "5" under demand, while housing adds
                                // business_rent and buy.
                                tv_demand.setText(String.valueOf(followNumGson.getData().getRent() + followNumGson.getData().getBusiness_buy()));
                                tv_housing.setText(String.valueOf(followNumGson.getData().getBusiness_rent() + followNumGson.getData().getBuy()));
                            } catch (Exception e) {
                                // A malformed response resets the three counters to "0" rather
                                // than leaving the signed-out "-" in place.
                                tv_attention.setText("0");
                                tv_housing.setText("0");
                                tv_demand.setText("0");
                            }

                        }

                        @Override
                        public void noDataSuccess(String msg) {
                            tv_attention.setText("0");
                            tv_housing.setText("0");
                            tv_demand.setText("0");
                        }

                        // Errors and failures leave the counters as they were.
                        @Override
                        public void onExceptionError(Exception e) {

                        }

                        @Override
                        public void onFail(Exception e) {

                        }
                    });
            disposables.add(disposable);
        }
    }

    /**
     * Counters for "znz" sites, fetched only for a signed-in user. Unlike followNum2 it also fills
     * the promotions counter.
     */
    private void followNum() {

        if (!isLoggedOut()) {
            TokenRequest tokenRequest = new TokenRequest();
            Disposable disposable = MyEasyHttp.create(getActivity())
                    .addUrl("su_new/get_follow_num")
                    .addPostBean(tokenRequest)
                    .requestPost(new EasyCallBack() {
                        @Override
                        public void onSuccess(String string) {
                            FollowNumGson followNumGson = new Gson().fromJson(string, FollowNumGson.class);
                            // Housing counts released houses plus released land. For example, 4 +
                            // 1 shows "5".
                            tv_housing.setText(String.valueOf(followNumGson.getData().getRelease_house() + followNumGson.getData().getRelease_land()));
                            // Attention sums five follow categories: rent, used, dev, land and
                            // agent. For example, 1 + 2 + 0 + 4 + 1 shows "8".
                            tv_attention.setText(String.valueOf(followNumGson.getData().getRent() + followNumGson.getData().getUsed() + followNumGson.getData().getDev() + followNumGson.getData().getLand() + followNumGson.getData().getAgent()));
                            tv_demand.setText(String.valueOf(followNumGson.getData().getRelease_demand()));
                            tv_act.setText(String.valueOf(followNumGson.getData().getPromotions_num()));
                        }

                        // Empty, error and failure results all leave the counters unchanged.
                        @Override
                        public void noDataSuccess(String msg) {

                        }

                        @Override
                        public void onExceptionError(Exception e) {

                        }

                        @Override
                        public void onFail(Exception e) {

                        }
                    });
            disposables.add(disposable);
        }
    }

    /**
     * Acts by position in the grid, so it depends on the order of the service string and icon
     * arrays: 0 is contact, 1 feedback, 2 cooperation, 3 becoming an agent, 4 apartment
     * cooperation, and any higher position switches servers.
     */
    private class ServiceClickListener implements DBaseRecyclerAdapter.OnClickListener<CommonSRBean> {
        @Override
        public void onItemClick(RecyclerView parent, View view, CommonSRBean item, int position) {
            switch (position) {
                //联系客服
                case 0:
                    // The support phone comes from the app config and is wrapped as one
                    // AllPhoneTelBean with an empty area code, used both as the shown and the
                    // dialled number.
                    String configURL = AppConfig.getInstance().getAppConfig();
                    AppConfigGson fromJson = new Gson().fromJson(configURL, AppConfigGson.class);
                    List<AllPhoneTelBean> mList = new ArrayList<>();
                    AllPhoneTelBean allPhoneTelBean = new AllPhoneTelBean();
                    allPhoneTelBean.setArea_code("");
                    allPhoneTelBean.setShowtel(fromJson.getData().getPhone());
                    allPhoneTelBean.setTel(fromJson.getData().getPhone());
                    mList.add(allPhoneTelBean);
                    BottomDialog.showAddDialog(getContext(), "3", mList, new BottomDialog.CallPhoneBack() {
                        @Override
                        public void callBack(String mTel) {
                            // The number chosen in the bottom dialog is dialled through call,
                            // which asks for the call permission first.
                            call(mTel);
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                    break;
                //意见反馈
                case 1:
                    Intent intent4 = new Intent(getContext(), WebViewActivity.class);
                    intent4.putExtra("type", "意见反馈");
                    startActivity(intent4);
                    break;
                //我要合作
                case 2:
                    Intent intent1 = new Intent(getContext(), WebViewActivity.class);
                    intent1.putExtra("type", "我要合作");
                    startActivity(intent1);
                    break;
                //成为经纪人
                case 3:
                    Intent intent2 = new Intent(getContext(), WebViewActivity.class);
                    intent2.putExtra("type", "成为经纪人");
                    startActivity(intent2);
                    break;
                //公寓合作
                case 4:
                    Intent intent3 = new Intent(getContext(), WebViewActivity.class);
                    intent3.putExtra("type", "公寓合作");
                    startActivity(intent3);
                    break;
                //切换服务器
                default:
                    // Any stored value other than the https endpoint, including an unset one,
                    // switches to the https endpoint; only that exact value switches to the http
                    // one.
                    if (PreferenceManager.getInstance().getServiceUrlConfig().equals("https://api.primary.example/")) {
                        PreferenceManager.getInstance().setServiceUrlConfig("http://api.secondary.example/");
                    } else {
                        PreferenceManager.getInstance().setServiceUrlConfig("https://api.primary.example/");
                    }
                    // The activity is finished right after the switch, so the new server setting
                    // is read when the app is opened again.
                    getActivity().finish();
                    break;
            }
        }
    }

    /**
     * Works the same way as callPhone (permission, then ACTION_CALL), but is public and is used by
     * the grid's contact dialog.
     */
    public void call(String mobile) {
        PermissionManager.callPhonePermission(getActivity(), new PermissionManager.PermissionCallBack() {
            @Override
            public void success() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + mobile));
                startActivity(intent);
            }

            @Override
            public void fail(List<String> data) {

            }
        });
    }

    /**
     * Opens MyAttentionActivity with the tapped position, or goes to login when isLoggedOut() is true.
     */
    private class CollectionClickListener implements DBaseRecyclerAdapter.OnClickListener<CommonSRBean> {
        @Override
        public void onItemClick(RecyclerView parent, View view, CommonSRBean item, int position) {
            if (isLoggedOut()) {
                goLogin();
            } else {
                Intent intent = new Intent(getContext(), MyAttentionActivity.class);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i("-------ActivityLoginByPhone.onActivityResult;requestCode==" + requestCode + ",resultCode==" + resultCode + ",data==" + data);
        // Only requestCode 202 with resultCode 203 triggers updateData; every other result is only
        // logged.
        if (requestCode == 202 && resultCode == 203) {
            //设置用户信息
            updateData();
        }
    }
}
