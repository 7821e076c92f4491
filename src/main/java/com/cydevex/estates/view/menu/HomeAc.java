/*
 * Builds one long scrolling home screen from five separately inflated sections: main, developer,
 * rent, buy and agent, stacked in that order in a single linear container. initView inflates the
 * sections and looks up their views, and initData creates the backing lists, adapters, banners and
 * click routes. onFragmentVisibleChange then calls initPost, which starts requests only for
 * sections whose stored data is still empty; when the fragment is hidden, the collected request
 * handles are cancelled. Request callbacks write into fields that the adapters, banner delegates
 * and click handlers read later, so a tap acts on whatever the last response stored. Scrolling
 * moves a floating search bar whose hint and searchType follow the section under the top edge. The
 * pop-up advert is reached through the update check's failBack and then the notification check,
 * and it ends in the host activity's phone-permission prompt.
 */
package com.cydevex.estates.view.menu;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.bean.dbean.CommonSRBean;
import com.cydevex.estates.bean.dbean.HouseTypeBean;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.HomeCompanyListGson;
import com.cydevex.estates.gson.HomeFiveAgentGson;
import com.cydevex.estates.gson.HomeFiveServiceGson;
import com.cydevex.estates.gson.HomeFourGson;
import com.cydevex.estates.gson.HomeFourHouseGson;
import com.cydevex.estates.gson.HomeImgGson;
import com.cydevex.estates.gson.HomeOneNewGson;
import com.cydevex.estates.gson.HomeThreeDealGson;
import com.cydevex.estates.gson.HomeTwoHouseGson;
import com.cydevex.estates.gson.HomeTwoThemeGson;
import com.cydevex.estates.request.agent.AgentListRequest;
import com.cydevex.estates.request.home.GetPopAdvRequest;
import com.cydevex.estates.request.home.HomeOneNewRequest;
import com.cydevex.estates.request.home.HomeTwoHouseRequest;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.request.home.searchtype.HouseSearchParams;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.home.GetAverageResponse;
import com.cydevex.estates.util.DisplayUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.cydevex.estates.util.ShareFileUtils;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.UmengEventUtils;
import com.cydevex.estates.util.dutils.AlignTextView;
import com.cydevex.estates.util.dutils.AndroidPUtils;
import com.cydevex.estates.util.dutils.IntentType;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.TestArray;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.util.dutils.broccoli.Broccoli;
import com.cydevex.estates.util.update.UpdateAPK;
import com.cydevex.estates.util.update.UpdateCallBack;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.utils.SharePKeyName;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityDetailAgentNew;
import com.cydevex.estates.view.ActivityDetailCompanyNew;
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.ActivityMain;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.BaseEventFragment;
import com.cydevex.estates.view.base.activity.BaseActivity;
import com.cydevex.estates.view.demand.DemandActivity;
import com.cydevex.estates.view.menu.home.HomeFragment;
import com.cydevex.estates.view.ui.ActivityMapsBaiduNew;
import com.cydevex.estates.view.ui.ActivityNotifications;
import com.cydevex.estates.view.ui.HomeAdvDialogActivity;
import com.cydevex.estates.view.ui.SearchActivity;
import com.cydevex.estates.view.ui.WebViewActivity;
import com.cydevex.estates.view.ui.searchlist.AgentListActivity;
import com.cydevex.estates.view.ui.searchlist.BuyListActivity;
import com.cydevex.estates.view.ui.searchlist.CompanyListActivity;
import com.cydevex.estates.view.ui.searchlist.DvlpmtListActivity;
import com.cydevex.estates.view.ui.searchlist.LandListActivity;
import com.cydevex.estates.view.ui.searchlist.NewDvlpmtListActivity;
import com.cydevex.estates.view.ui.searchlist.RentListActivity;
import com.cydevex.estates.widget.dwidget.CustomSGLayoutManager;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.zhouyou.http.cache.model.CacheMode;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own scroll listener, so offsets from the single NestedScrollView can drive
 * the floating search bar directly. The five sections are plain child views of mainLinear rather
 * than nested fragments, so their lifecycle is this fragment's lifecycle.
 */
public class HomeAc extends BaseEventFragment implements NestedScrollView.OnScrollChangeListener {

    /**
     * Spacer sized to the status bar height in initView, so the floating search layout starts
     * below the system bar.
     */
    @BindView((R.id.fake_status_bar))
    View fakeBar;

    /**
     * Floating search bar, hidden at start and shown by onScrollChange past a threshold; its
     * measured height is also subtracted from the main section's height to give mainEnd.
     */
    @BindView(R.id.main_search_layout)
    LinearLayout mainSearchLayout;

    /**
     * Container that receives the five inflated section roots in the order the scroll bands
     * assume.
     */
    @BindView(R.id.main_linear)
    LinearLayout mainLinear;

    @BindView(R.id.main_scroll_view)
    NestedScrollView scrollView;

    /**
     * Text of the floating bar; onScrollChange swaps its hint per section, and a tap opens
     * SearchActivity with the current searchType.
     */
    @BindView(R.id.main_search_text)
    TextView searchText;

    /**
     * Map shortcut in the floating bar; onScrollChange hides it from the agent band onward.
     */
    @BindView(R.id.main_search_map_img)
    ImageView mapImg;

    /**
     * Roots of the five sections, inflated in initView. Their measured heights set the scroll
     * bands, so changing the stacking order in initView also requires changing onScrollChange.
     */
    private View mainView, rentView, buyView, devlmpView, agentView;

    /**
     * Search category sent to SearchActivity and translated into a map type by the map icon. It
     * starts at "0" and is rewritten only when the scroll enters a section band.
     */
    private String searchType = "0";
//-------------------------------------------主页初始化控件---------------------------------------

    private BGABanner mainBanner;
    /**
     * Banner URLs, each built from the configured picture base plus an advert image path. The list
     * is index-aligned with imgDatas, so a banner tap at position n opens imgDatas entry n.
     */
    private List<String> mainListPaths;
    /**
     * One empty title per banner image, because BGABanner.setData takes the paths and the titles
     * together.
     */
    private ArrayList<String> mainListTitles;
    /**
     * Headline ticker. Its child index matches the newsData order, which the click handler uses to
     * pick the article id, and initPost treats a childless flipper as not loaded.
     */
    private ViewFlipper flipper;
    /**
     * Placeholder headline view, hidden once the flipper has been filled.
     */
    private View headLineView;
    /**
     * Average-price labels filled by averageMainPost.
     */
    private TextView secondPrice, sealPrice, newPrice;

    /**
     * Last average-price response; null means it has not loaded yet, and initPost uses that to
     * decide whether to request it.
     */
    private GetAverageResponse averageGson;

    private RecyclerView mainRecycler, mainRecycler2;
    /**
     * Labels for the first four-column grid, paired by index with titleIcons. The click switch in
     * initMainData assumes positions 0 to 3 follow this array's order.
     */
    @BindArray(R.array.str_arr_home_page)
    String[] titleStrs;
    @BindArray(R.array.icon_arr_home_page)
    TypedArray titleIcons;
    /**
     * Grid items built from titleStrs and titleIcons; the grid's convert reads this list directly
     * by position.
     */
    private List<CommonSRBean> datas;
    private DBaseRecyclerAdapter<CommonSRBean> adapter;

    /**
     * Labels for the second grid, paired by index with titleIcons2; the adapter2 click switch
     * relies on their order.
     */
    @BindArray(R.array.str_arr_home_page2)
    String[] titleStrs2;
    @BindArray(R.array.icon_arr_home_page2)
    TypedArray titleIcons2;
    private List<CommonSRBean> datas2;
    private DBaseRecyclerAdapter<CommonSRBean> adapter2;

    /**
     * Advert entries behind the main banner, replaced on each successful banner reply.
     */
    private List<HomeImgGson.DataBean> imgDatas;
    /**
     * Headlines behind the flipper, in the same order as the flipper's child views.
     */
    private List<HomeOneNewGson.DataBean> newsData;

    /**
     * Placeholder controller shown over three labels in initMainView and cleared only when the
     * average-price request succeeds.
     */
    private Broccoli broccoli;

//-------------------------------------------租房部分初始化控件---------------------------------------

    private RecyclerView rentTypeRecycler;
    private List<HouseTypeBean> rentTypeDatas;
    /**
     * House-type filters for the rent list search, indexed by the tapped rent type card. Their
     * order must match the six cards added in initRentData (types 1, 2, 5, 3, 4 and 6, in that
     * order).
     */
    private String[] rentTypeStrs = {"housetype_apartment", "housetype_officeshop", "housetype_villa",
            "housetype_shophouse", "housetype_borey", "housetype_"};


    private RecyclerView rentThemeRecycler;
    /**
     * Theme ids returned by rentThemePost. The theme cards themselves are local, and the card at
     * position n uses the id at n.
     */
    private List<HomeTwoThemeGson.DataBean> rentThemeIdDatas;
    /**
     * The four local theme cards (text plus icon) shown in the rent theme strip.
     */
    private List<CommonSRBean> rentThemeDatas;

    private RecyclerView rentHouseRecycler;
    /**
     * Best rent listings, refilled by rentHousePost; the rent house adapter reads this list in
     * convert.
     */
    private List<HomeTwoHouseGson.DataBean> rentHouseDatas;
    private DBaseRecyclerAdapter<HomeTwoHouseGson.DataBean> rentHouseAdapter;

    /**
     * Every request adds its handle here so that hiding the fragment can cancel them together. The
     * list is created in initMainData, so no request may start before initData has run.
     */
    private List<Disposable> disposables;

//-------------------------------------------买房部分初始化控件---------------------------------------

    private RecyclerView buyTypeRecycler;
    private List<HouseTypeBean> buyTypeDatas;
    /**
     * Comma-joined house-type filters for the buy cards, indexed by card position; buyTypeIntent
     * handles position 4 with a price range instead.
     */
    private String[] buyTypeStrs = {"housetype_house,housetype_apartment", "housetype_borey,housetype_shophouse",
            "housetype_officeshop", "housetype_villa,housetype_condo", "housetype_land", "housetype_"};

    /**
     * Buy statistics labels; initPost issues the deal-data request while buyMonthDealText is still
     * empty.
     */
    private TextView buyMonthDealText, buyTotalDealText, buyTotalMoneyText;

    private RecyclerView buyHouseRecycler;
    /**
     * Best used-house listings, refilled by buyHousePost and read by the buy house adapter.
     */
    private List<HomeTwoHouseGson.DataBean> buyHouseDatas;
    private DBaseRecyclerAdapter<HomeTwoHouseGson.DataBean> buyHouseAdapter;

//-------------------------------------------发展商/开发商部分初始化控件---------------------------------------

    private RecyclerView dvlmpHouseRecycler;
    private DBaseRecyclerAdapter<HomeFourHouseGson.DataBean> dvlmpHouseAdapter;
    /**
     * Developer projects, refilled by houseDvlmpPost; each item's face image list may be empty.
     */
    private List<HomeFourHouseGson.DataBean> dvlmpHouseDatas;

    private BGABanner dvlmpBanner;
    /**
     * Developer banner paths; after a no-data reply this holds one blank path, which stops
     * initPost from re-requesting.
     */
    private List<String> dvlmpListPaths;
    private ArrayList<String> dvlmpListTitles;

    /**
     * Advert entries behind the developer banner; the click handler indexes this list by banner
     * position.
     */
    private List<HomeFourGson.DataBean.AdvBean> dvlmpTopDatas;
    /**
     * Size params computed once in initLayoutParams and assigned to every house image and every
     * type or theme card, so all such cards share the same size.
     */
    private LinearLayout.LayoutParams itemHouseP, themeP;

    /**
     * Theme tiles from two advert queries: the first list feeds the right top (index 0) and right
     * bottom (index 1) tiles, the second list feeds the left tile (index 0).
     */
    private List<HomeImgGson.DataBean> dvlmpThemeDatas, dvlmpThemeDatas2;

    /**
     * Images for the three theme tiles, loaded from the two theme advert replies.
     */
    private RoundedImageView devLeftRiv, devRightTopRiv, devRightBottomRiv;

    private AlignTextView houseLeftText, houseLeftDownText, houseRightUpText, houseRightUpText1,
            houseRightDownText, houseRightDownText1;

    /**
     * Row holding the theme tiles; it is hidden when the first theme query returns fewer than two
     * entries or no data.
     */
    private LinearLayout devlmpThemeLin;
//-------------------------------------------经纪人部分初始化控件---------------------------------------

    private RelativeLayout serviceLayout0, serviceLayout1;
    private TextView serviceText2, serviceText3, serviceText4, serviceText5, serviceText6,
            serviceText7, serviceText8, serviceText9;
    private BGABanner agentBanner;
    private List<String> agentListPaths;
    private ArrayList<String> agentListTitles;
    /**
     * Service topics from servicePost; tile i opens topic i if the list is long enough.
     */
    private List<HomeFiveServiceGson.DataBean.TopicBean> serviceDatas;
    /**
     * View ids of the service tiles, in the same order as agentViewList; a tapped view's id is
     * looked up here and its index selects the topic.
     */
    private List<Integer> serviceDds;
    private RecyclerView agentRecycler;
    private List<HomeFiveAgentGson.DataBean> agentDatas;
    private DBaseRecyclerAdapter<HomeFiveAgentGson.DataBean> agentAdapter;

    /**
     * The service tile views themselves, each of which gets one shared-logic click listener in
     * setOnClickAgent.
     */
    private List<View> agentViewList;
    /**
     * Advert entries behind the agent banner, kept index-aligned with agentListPaths.
     */
    private List<HomeFiveServiceGson.DataBean.AdvBean> agentBottomDatas;

    private RecyclerView companyRecycler;
    /**
     * Companies for the company strip, refilled by companyPost.
     */
    private List<HomeCompanyListGson.DataBean> companyBeans;
    private DBaseRecyclerAdapter<HomeCompanyListGson.DataBean> companyAdapter;

    /**
     * Root layout holding the fake status bar, the floating search bar and the scroll view whose
     * linear child receives the five sections.
     */
    @Override
    protected int setContentView() {
        return R.layout.scroller_main;
    }

    /**
     * Computes the shared card sizes first so that they exist before any adapter binds. It then
     * inflates each section with no parent and appends the sections as main, developer, rent, buy,
     * agent, which is the order onScrollChange measures. The init*View calls only look up children
     * and set layout managers; adapters and data come later, in initData.
     */
    @Override
    protected void initView() {
        initLayoutParams();
        // Hidden until the scroll passes the threshold in onScrollChange.
        mainSearchLayout.setVisibility(View.GONE);
        StatusBarUtil.setStateBarHeight(getActivity(), fakeBar);
        scrollView.setOnScrollChangeListener(this);
        // With a null parent the root's layout_ attributes are not applied, so each section takes
        // the default params that mainLinear supplies when it is added.
        mainView = LayoutInflater.from(getContext()).inflate(R.layout.scroller_main_s, null);
        rentView = LayoutInflater.from(getContext()).inflate(R.layout.scroller_rent, null);
        buyView = LayoutInflater.from(getContext()).inflate(R.layout.scroller_buy, null);
        devlmpView = LayoutInflater.from(getContext()).inflate(R.layout.scroller_devlmp, null);
        agentView = LayoutInflater.from(getContext()).inflate(R.layout.scroller_agent, null);
        // The developer section is added second, so it sits between the main and rent sections,
        // matching the band order in onScrollChange.
        mainLinear.addView(mainView);
        mainLinear.addView(devlmpView);
        mainLinear.addView(rentView);
        mainLinear.addView(buyView);
        mainLinear.addView(agentView);
        // Lookups run after adding; they search each section's own root, so their order among
        // themselves does not matter.
        initDvlmpView(devlmpView);
        initMainView(mainView);
        initRentView(rentView);
        initBuyView(buyView);
        initAgentView(agentView);
    }

    /**
     * Creates the lists and adapters for each section; initMainData runs first because it creates
     * disposables, which every request appends to. The update check then runs, and only its
     * failBack path continues to the notification check and, from there, the pop-up advert.
     */
    @Override
    protected void initData() {
        initMainData();
        initRentData();
        initBuyData();
        initDvlmpData();
        initAgentData();
        new UpdateAPK(getContext()).update(new UpdateCallBack() {
            @Override
            public void updateBack() {
            }

            @Override
            public void failBack() {
                // The updateBack path does nothing, so the notification and advert flow starts
                // only from here.
                getNotifications();
            }
        });


    }

    /**
     * When notifications are off, opens the notification screen and skips the advert on this pass;
     * otherwise requests the home pop-up advert.
     */
    private void getNotifications() {
        if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            startActivity(ActivityNotifications.class);
        } else {
            homePopAdv();
        }
    }

    /**
     * Floating bar clicks, with isFastClick dropping rapid repeats so that a double tap starts
     * only one screen. The text opens search with the current searchType, and the icon maps
     * searchType to a map type.
     */
    @OnClick({R.id.main_search_text, R.id.main_search_map_img})
    @Override
    public void onMultiClick(View v) {
        if (isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.main_search_text:
                searchIntent(searchType);
                break;
            // Rent "0" opens map type "1", buy "1" opens "2", and developer "2" opens "4". Agent
            // "4" has no branch, because onScrollChange already hides the icon in that band.
            case R.id.main_search_map_img:
                if ("0".equals(searchType)) {             // 0为租房搜索 1为买房搜索 ； 2为发展商类型搜索;4为经纪人搜索
                    searchMap("1");
                } else if ("1".equals(searchType)) {
                    searchMap("2");
                } else if ("2".equals(searchType)) {
                    searchMap("4");
                }
                break;
        }
    }

    /**
     * Each time the fragment becomes visible, initPost refills only the sections that are still
     * empty. When it is hidden, every handle collected so far is passed to
     * MyEasyHttp.cancelDisposable.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            initPost();
        } else {
            MyEasyHttp.cancelDisposable(disposables);
        }
    }

    /**
     * Runs on every scroll step and recomputes the bands from the current measured heights, so
     * sections that grow after their data arrives shift the later bands without extra bookkeeping.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        /**
         *滑动距离超过主页部分1/3高度之后，搜索框显示在顶层；滑到经纪人部分后地图图标消失。
         */
        int mainEnd = mainView.getMeasuredHeight() - mainSearchLayout.getMeasuredHeight();
        // Section edges follow the stacking order set in initView. Example: main view 1200 px and
        // search bar 120 px give mainEnd 1080; a developer view of 900 px gives rentEnd 1980, a
        // rent view of 900 px gives secondEnd 2880, and a buy view of 1000 px gives thirdEnd 3380.
        // The developer and rent heights set the second and third bands and half the buy height
        // the fourth, so resizing or reordering a section moves every later edge.
        int rentEnd = devlmpView.getMeasuredHeight() + mainEnd;
        int secondEnd = rentView.getMeasuredHeight() + rentEnd;
        int thirdEnd = buyView.getMeasuredHeight() / 2 + secondEnd;
        // The bar appears once scrollY reaches a third of mainEnd; with mainEnd 1080 that is 360
        // px. The scrollY > 0 test keeps it hidden at the very top even when mainEnd is still 0
        // before layout, where 0 >= 0 would otherwise pass.
        if (scrollY > 0 && scrollY >= mainEnd / 3) {

            mainSearchLayout.setVisibility(View.VISIBLE);
            // The map icon is hidden from thirdEnd onward, which is the same edge where the agent
            // band begins.
            if (scrollY >= thirdEnd) {
                mapImg.setVisibility(View.GONE);
            } else {
                mapImg.setVisibility(View.VISIBLE);
            }
        } else {
            mainSearchLayout.setVisibility(View.GONE);
        }

        // Bands are checked in section order and each one returns after setting the hint. A
        // scrollY at or below mainEnd matches none of them, so scrolling back into the main
        // section keeps the searchType and hint of the last band entered.
        if (scrollY > mainEnd && scrollY < rentEnd) {
            searchType = "2";
            searchText.setText(getString(R.string.str_home_dvlmp_hint));
            return;
        }
        // With the example edges rentEnd 1980 and secondEnd 2880, a scrollY of 2000 falls here and
        // selects rent search "0".
        if (scrollY >= rentEnd && scrollY < secondEnd) {
            searchType = "0";
            searchText.setText(getString(R.string.str_home_two_hint));
            return;
        }
        if (scrollY >= secondEnd && scrollY < thirdEnd) {
            searchType = "1";
            searchText.setText(getString(R.string.str_home_three_hint));
            return;
        }
        // Everything from thirdEnd down, which is halfway into the buy section, counts as the
        // agent band.
        if (scrollY >= thirdEnd) {
            searchType = "4";
            searchText.setText(getString(R.string.str_home_agent_hint));
            return;
        }

    }

    /**
     * House images are screen width / 2.25 wide and three quarters of that high; a 1080 px screen
     * gives 480 x 360. Type and theme cards are screen width / 3.2 wide (337 px at 1080, truncated
     * by the int cast) and a fixed 73 dp high, with an 8 dp end margin.
     */
    private void initLayoutParams() {
        int houseWidth = (int) (AndroidPUtils.getWidthPixels(getContext()) / 2.25f);
        itemHouseP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        itemHouseP.width = houseWidth;
        itemHouseP.height = houseWidth * 3 / 4;

        int themeWidth = (int) (AndroidPUtils.getWidthPixels(getContext()) / 3.2f);
        int themeHeight = DisplayUtil.dip2px(73);
        themeP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The MATCH_PARENT width given in the constructor is replaced here by the computed pixel
        // width.
        themeP.width = themeWidth;
        themeP.height = themeHeight;
        themeP.setMarginEnd(DisplayUtil.dip2px(8));
    }

//-------------------------------------------主页初始化---------------------------------------

    private void initMainView(View view) {
        // The main section's views are found inside its own inflated root rather than through the
        // bound fragment views, since this layout is inflated separately.
        mainBanner = view.findViewById(R.id.banner);
        flipper = view.findViewById(R.id.home_one_flipper);
        headLineView = view.findViewById(R.id.head_line_view);
        secondPrice = view.findViewById(R.id.home_one_second_price);
        sealPrice = view.findViewById(R.id.home_one_seal_price);
        newPrice = view.findViewById(R.id.home_one_new_price);

        mainRecycler = view.findViewById(R.id.home_one_recycler);
        mainRecycler2 = view.findViewById(R.id.home_one2_recycler);
        TextView broRentText = view.findViewById(R.id.bro_rent_text);
        TextView broBuyText = view.findViewById(R.id.bro_buy_text);
        TextView broHouseText = view.findViewById(R.id.bro_house_text);

        TextView headLineText = view.findViewById(R.id.head_line_text);
        ImageView headLineImg = view.findViewById(R.id.head_line_img);
        TextView tv_1 = view.findViewById(R.id.tv_1);
        TextView tv_2 = view.findViewById(R.id.tv_2);
        TextView tv_3 = view.findViewById(R.id.tv_3);
        TextView tv_4 = view.findViewById(R.id.tv_4);
        // The language code picks the headline style: "cn" shows the image headline; "en" shows
        // the text headline, hides tv_2 and tv_4, and gives tv_1 and tv_3 zero height with weight
        // 2.2; any other code shows only the text headline.
        String theme = PreferenceManager.getInstance().getAppLanguage();
        switch (theme) {
            case "cn":
                headLineImg.setVisibility(View.VISIBLE);
                headLineText.setVisibility(View.GONE);
                break;

            case "en":

                // The one params instance is shared by tv_1 and tv_3, so both get identical weight
                // and size.
                LinearLayout.LayoutParams tvP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        0,
                        2.2f);
                tv_1.setLayoutParams(tvP);
                tv_2.setVisibility(View.GONE);
                tv_3.setLayoutParams(tvP);
                tv_4.setVisibility(View.GONE);
                headLineImg.setVisibility(View.GONE);
                headLineText.setVisibility(View.VISIBLE);
                break;
            default:
                headLineImg.setVisibility(View.GONE);
                headLineText.setVisibility(View.VISIBLE);
                break;
        }

        // Covers the three bro_ labels with placeholders; they stay covered until averageMainPost
        // succeeds.
        broccoli = new Broccoli();
        broccoli.addPlaceholders(broRentText, broBuyText, broHouseText);
        broccoli.show();

        TextView searchMore = view.findViewById(R.id.home_one_search_more_text);
        searchMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
            }
        });

        TextView edit = view.findViewById(R.id.home_one_edit);
        edit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                // Always opens search as rent type "0", whatever section the floating bar
                // currently shows.
                searchIntent("0");

            }
        });

        // Casts the parent fragment to HomeFragment, so this fragment must be hosted as that
        // fragment's child; any other parent makes the cast throw.
        view.findViewById(R.id.tv_).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ((HomeFragment) getParentFragment()).showHomeZeroFragment();
            }
        });

        CardView findHouse = view.findViewById(R.id.find_house_card_view);
        findHouse.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the demand screen with the fixed channel and from_type_id values shown.
                Bundle bundle = new Bundle();
                bundle.putInt("channel",4);
                bundle.putInt("from_type_id",51);
                startActivity(DemandActivity.class,bundle);
            }
        });

        CardView cvMap = view.findViewById(R.id.cv_map);
        cvMap.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                goMapNew();
            }
        });
    }

    /**
     * Opens the map search with type "1" and every area, room, bathroom, parking and price bound
     * reset to an empty string or "0". The click event is logged before the screen starts, and
     * nothing opens while AppConfig has no main config.
     */
    private void goMapNew() {
        MapSearchParams params = new MapSearchParams();
        Bundle bundle = new Bundle();
        params.setType("1");
        params.setProvince("");
        params.setCity("");
        params.setHouse_type("");
        params.setLongitude("");
        params.setLatitude("");
        params.setArea_min("");
        params.setArea_max("");
        params.setMin_room("0");
        params.setMax_room("0");
        params.setBathroom_min("0");
        params.setBathroom_max("0");
        params.setPark_min("0");
        params.setPark_max("0");
        params.setMin_price("0");
        params.setMax_price("0");
        bundle.putString("default", "");
        UmengEventUtils.clickMainMapSearch(getActivity());
        // The params travel under the "map serializable" key, alongside an empty "default" string.
        bundle.putSerializable("map serializable", params);
        AppConfigGson appMain = AppConfig.getInstance().getAppMain();
        if (appMain != null) {
            // Country codes "CN" and "XX" open the map screen directly; other codes first check
            // whether the Maps app package is installed.
            if (appMain.getCountryCode().equals("CN") || appMain.getCountryCode().equals("XX")) {
                startActivity(ActivityMapsBaiduNew.class, bundle);
            } else {
                if (ShareFileUtils.isAppInstall(getActivity(), "com.google.android.apps.maps")) {
                    startActivity(ActivityMapsBaiduNew.class, bundle);
                } else {
                    startActivity(ActivityMapsBaiduNew.class, bundle);
                }
            }
        }

    }

    /**
     * Creates every list that the main section's callbacks and initPost read, including
     * disposables, which all later requests append to. It then builds the two four-column grids
     * from the bound resource arrays.
     */
    private void initMainData() {
        disposables = new ArrayList<>();
        mainListPaths = new ArrayList<>();
        mainListTitles = new ArrayList<>();
        imgDatas = new ArrayList<>();
        newsData = new ArrayList<>();

        datas = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        mainRecycler.setLayoutManager(manager);
        datas.clear();
        // Pairs each label with the icon at the same index; getResourceId returns 0 for an entry
        // that is not a resource.
        for (int i = 0; i < titleStrs.length; i++) {
            CommonSRBean bean = new CommonSRBean(titleStrs[i], titleIcons.getResourceId(i, 0));
            datas.add(bean);
        }
        adapter = new DBaseRecyclerAdapter<CommonSRBean>(getActivity(), datas, R.layout.item_home_one) {
            @Override
            public void convert(DBaseRecyclerHolder holder, CommonSRBean item, int position, boolean isScrollIng) {
                holder.setText(R.id.item_home_one_text, datas.get(position).getText());
                holder.setImageResource(R.id.item_home_one_img, datas.get(position).getResource());
            }
        };
        // The first grid's adapter is kept in a field so that the click listener can be attached
        // further down.
        mainRecycler.setAdapter(adapter);

        datas2 = new ArrayList<>();
        GridLayoutManager manager2 = new GridLayoutManager(getActivity(), 4);
        mainRecycler2.setLayoutManager(manager2);
        datas2.clear();
        for (int i = 0; i < titleStrs2.length; i++) {
            CommonSRBean bean = new CommonSRBean(titleStrs2[i], titleIcons2.getResourceId(i, 0));
            datas2.add(bean);
        }
        adapter2 = new DBaseRecyclerAdapter<CommonSRBean>(getActivity(), datas2, R.layout.item_home_one) {
            @Override
            public void convert(DBaseRecyclerHolder holder, CommonSRBean item, int position, boolean isScrollIng) {
                holder.setText(R.id.item_home_one_text, datas2.get(position).getText());
                holder.setImageResource(R.id.item_home_one_img, datas2.get(position).getResource());
            }
        };
        mainRecycler2.setAdapter(adapter2);


        // Each banner page loads its URL center-cropped; the blank path stored by noDataSuccess is
        // also passed to GlideUtils.
        mainBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.loadHttpImg(getContext(), model, itemView);
                LogUtils.i("-----agentBanner-----:" + model);
            }
        });
        // A banner tap maps its position into imgDatas. The empty check covers the single blank
        // page shown after no data, when imgDatas has no entries.
        mainBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                if (imgDatas.size() <= 0) {
                    return;
                }
                IntentType.startIntent(getContext(), imgDatas.get(position).getJump_type(),
                        imgDatas.get(position).getJump_url());
            }
        });

        // Opens the article whose headline is showing; getDisplayedChild indexes newsData because
        // the flipper views are added in newsData order.
        flipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsData.size() <= 0) {
                    return;
                }
                WebViewIntent.intentNewDetail(getActivity(),
                        newsData.get(flipper.getDisplayedChild()).getId() + "");
            }
        });

        // Positions 0 to 3 follow the str_arr_home_page order. Position 0 chooses the developer
        // list by site key: "znz" or an empty key opens DvlpmtListActivity, and any other key
        // opens NewDvlpmtListActivity.
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<CommonSRBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, CommonSRBean item, int position) {
                switch (position) {
                    case 0:
                        if (PreferenceManager.getInstance().getSiteKey().equals("znz") ||
                                PreferenceManager.getInstance().getSiteKey().equals("")) {
                            startActivity(DvlpmtListActivity.class);
                        } else {
                            startActivity(NewDvlpmtListActivity.class);
                        }
                        break;
                    case 1:
                        startActivity(RentListActivity.class);
                        break;
                    case 2:
                        startActivity(BuyListActivity.class);
                        break;
                    case 3:
                        startActivity(LandListActivity.class);
                        break;
                }
            }
        });

        // Position 2 calls showNews on the host, so this fragment must run inside ActivityMain;
        // position 3 opens the web view with a fixed type label as the only extra.
        adapter2.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<CommonSRBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, CommonSRBean item, int position) {
                switch (position) {
                    case 0:
                        startActivity(AgentListActivity.class);
                        break;
                    case 1:
                        startActivity(CompanyListActivity.class);
                        break;
                    case 2:
                        ((ActivityMain) getActivity()).showNews();
                        break;
                    case 3:
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("type", "房产百科");
                        startActivity(intent);
                        break;
                }
            }
        });
    }

//-------------------------------------------租房部分---------------------------------------


    private void initRentView(View view) {
        // Rent section views; the theme and best-house strips are single-row horizontal staggered
        // grids, and the type strip's manager is set later in initRentHouseType.
        rentTypeRecycler = view.findViewById(R.id.home_two_rent_type_recycler);
        rentHouseRecycler = view.findViewById(R.id.home_two_best_house_recycler);
        rentThemeRecycler = view.findViewById(R.id.home_two_hot_theme_recycler);
        LinearLayout searchMore = view.findViewById(R.id.search_more_linear);
        // "More" opens the rent list with no filters.
        searchMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(RentListActivity.class);
            }
        });
        // Each strip gets its own CustomSGLayoutManager instance, since a layout manager can serve
        // only one RecyclerView; the two use different speed ratios.
        CustomSGLayoutManager manager = new CustomSGLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        manager.setSpeedRatio(0.8d);
        rentThemeRecycler.setLayoutManager(manager);
        CustomSGLayoutManager manager2 = new CustomSGLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        manager2.setSpeedRatio(1.0d);
        rentHouseRecycler.setLayoutManager(manager2);
    }

    /**
     * Builds the six local rent type cards in the display order type1, type2, type5, type3, type4,
     * type6, which is the order rentTypeStrs is indexed by. The three helper calls then attach
     * adapters that read these fields directly in convert.
     */
    private void initRentData() {
        rentThemeIdDatas = new ArrayList<>();
        rentTypeDatas = new ArrayList<>();
        rentThemeDatas = new ArrayList<>();
        rentHouseDatas = new ArrayList<>();
        HouseTypeBean rentTypeBean;
        rentTypeBean = new HouseTypeBean(getResources().getString(R.string.str_rent_type1),
                R.color.color_rent_1, R.color.color_rent_text_1);
        rentTypeDatas.add(rentTypeBean);
        rentTypeBean = new HouseTypeBean(getResources().getString(R.string.str_rent_type2),
                R.color.color_rent_2, R.color.color_rent_text_2);
        rentTypeDatas.add(rentTypeBean);
        rentTypeBean = new HouseTypeBean(getResources().getString(R.string.str_rent_type5),
                R.color.color_rent_5, R.color.color_rent_text_5);
        rentTypeDatas.add(rentTypeBean);
        rentTypeBean = new HouseTypeBean(getResources().getString(R.string.str_rent_type3),
                R.color.color_rent_3, R.color.color_rent_text_3);
        rentTypeDatas.add(rentTypeBean);
        rentTypeBean = new HouseTypeBean(getResources().getString(R.string.str_rent_type4),
                R.color.color_rent_4, R.color.color_rent_text_4);
        rentTypeDatas.add(rentTypeBean);
        rentTypeBean = new HouseTypeBean(getResources().getString(R.string.str_rent_type6),
                R.color.color_rent_6, R.color.color_rent_text_6);
        rentTypeDatas.add(rentTypeBean);
        // The themes go first, but the three helpers are independent; each one attaches its own
        // adapter and click route.
        initRentTheme();
        initRentHouseType();
        initRentHouseInfo();
    }

    /**
     * The type strip's adapter is local; its only link back to this class is the click listener,
     * which passes the tapped position to rentTypeIntent.
     */
    private void initRentHouseType() {
        CustomSGLayoutManager manager = new CustomSGLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        manager.setSpeedRatio(0.8d);
        rentTypeRecycler.setLayoutManager(manager);
        DBaseRecyclerAdapter<HouseTypeBean> adapter = new DBaseRecyclerAdapter<HouseTypeBean>(getActivity(), rentTypeDatas, R.layout.item_home_two_type) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HouseTypeBean item, int position, boolean isScrollIng) {
                // Every type card gets the shared themeP, so the cards match the theme cards in
                // size.
                holder.itemView.setLayoutParams(themeP);
                holder.setText(R.id.item_home_two_type_text, rentTypeDatas.get(position).getText());
                // The bean's second resource colors the label, and its first resource (a color)
                // fills the image slot.
                holder.setTextColor(R.id.item_home_two_type_text, rentTypeDatas.get(position).getResource_2());
                holder.setImageResource(R.id.item_home_two_type_img, rentTypeDatas.get(position).getResource_1());
            }
        };
        rentTypeRecycler.setAdapter(adapter);
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HouseTypeBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, HouseTypeBean item, int position) {
                rentTypeIntent(position);
            }
        });
    }

    /**
     * Example: tapping position 1 sends type_name "housetype_officeshop" with search type
     * "dealtype_rent". Positions 0 to 5 match the six entries of rentTypeStrs.
     */
    private void rentTypeIntent(int position) {
        Bundle bundle = new Bundle();
        HouseSearchParams params = new HouseSearchParams();
        params.setSearch_type("dealtype_rent");
        params.setType_name(rentTypeStrs[position]);
        bundle.putSerializable("house serializable", params);
        startActivity(RentListActivity.class, bundle);
    }

    /**
     * Four fixed theme cards built from local strings and icons; their ids arrive separately from
     * rentThemePost.
     */
    private void initRentTheme() {
        CommonSRBean bean1 = new CommonSRBean(getResources().getString(R.string.str_hot_theme1), R.mipmap.icon_home_two_theme_1);
        rentThemeDatas.add(bean1);

        CommonSRBean bean2 = new CommonSRBean(getResources().getString(R.string.str_hot_theme2), R.mipmap.icon_home_two_theme_2);
        rentThemeDatas.add(bean2);

        CommonSRBean bean3 = new CommonSRBean(getResources().getString(R.string.str_hot_theme3), R.mipmap.icon_home_two_theme_3);
        rentThemeDatas.add(bean3);

        CommonSRBean bean4 = new CommonSRBean(getResources().getString(R.string.str_hot_theme4), R.mipmap.icon_home_two_theme_4);
        rentThemeDatas.add(bean4);
        DBaseRecyclerAdapter<CommonSRBean> adapter = new DBaseRecyclerAdapter<CommonSRBean>(getActivity(), rentThemeDatas, R.layout.item_home_two_theme) {
            @Override
            public void convert(DBaseRecyclerHolder holder, CommonSRBean item, int position, boolean isScrollIng) {
                holder.itemView.setLayoutParams(themeP);
                holder.setText(R.id.item_home_two_theme_text, rentThemeDatas.get(position).getText());
                holder.setImageResource(R.id.item_home_two_theme_img, rentThemeDatas.get(position).getResource());
            }
        };
        rentThemeRecycler.setAdapter(adapter);
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<CommonSRBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, CommonSRBean item, int position) {
                // The four cards are fixed, so taps do nothing until rentThemePost has stored at
                // least four ids. The id is sent both inside the search params and as a separate
                // "label id" extra.
                if (rentThemeIdDatas.size() < 4) {
                    return;
                }
                Bundle bundle = new Bundle();
                HouseSearchParams params = new HouseSearchParams();

                params.setLabel_ids(rentThemeIdDatas.get(position).getId() + "");
                bundle.putString("label id", rentThemeIdDatas.get(position).getId() + "");
                bundle.putSerializable("house serializable", params);
                startActivity(RentListActivity.class, bundle);
            }
        });
    }

    /**
     * The best rent listing strip reads rentHouseDatas by position; the sold-price start and mid
     * parts form the price label, and the end part goes into the type label.
     */
    private void initRentHouseInfo() {
        rentHouseAdapter = new DBaseRecyclerAdapter<HomeTwoHouseGson.DataBean>(getActivity(), rentHouseDatas, R.layout.item_home_two_house) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HomeTwoHouseGson.DataBean item, int position, boolean isScrollIng) {
                holder.setText(R.id.item_home_two_house_text, rentHouseDatas.get(position).getHouse_name());
                holder.setText(R.id.item_home_two_house_price_text, rentHouseDatas.get(position).getCurrency_price_sold_price().getStart()
                        + rentHouseDatas.get(position).getCurrency_price_sold_price().getMid());
                holder.setText(R.id.item_two_house_type, rentHouseDatas.get(position).getCurrency_price_sold_price().getEnd());
                holder.setText(R.id.item_area, rentHouseDatas.get(position).getShow_location());
                // Each house image is given the shared itemHouseP, which is 480 x 360 on a 1080 px
                // screen.
                holder.getView(R.id.item_home_two_house_img).setLayoutParams(itemHouseP);
                GlideUtils.loadCenterImg(getContext(), item.getFace_img(), (ImageView) holder.getView(R.id.item_home_two_house_img));
            }
        };
        rentHouseRecycler.setAdapter(rentHouseAdapter);
        rentHouseAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HomeTwoHouseGson.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, HomeTwoHouseGson.DataBean item, int position) {
                // Opens house detail as a rent listing, passing the item id as a string.
                Intent intent = new Intent(getActivity(), DetailHouseNewActivity.class);
                intent.putExtra("search_type", "dealtype_rent");
                intent.putExtra("houseId", item.getId() + "");
                startActivity(intent);

            }
        });
    }

//-------------------------------------------买房部分---------------------------------------

    private void initBuyView(View view) {
        // Buy section views; both horizontal strips use a speed ratio of 0.8, and "more" opens the
        // buy list with no filters.
        buyMonthDealText = view.findViewById(R.id.home_three_month_deal_text);
        buyTotalDealText = view.findViewById(R.id.home_three_total_deal_text);
        buyTotalMoneyText = view.findViewById(R.id.home_three_total_money_text);
        buyTypeRecycler = view.findViewById(R.id.home_three_type_recycler);
        buyHouseRecycler = view.findViewById(R.id.home_three_house_recycler);
        CustomSGLayoutManager manager = new CustomSGLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        manager.setSpeedRatio(0.8d);
        CustomSGLayoutManager manager2 = new CustomSGLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        manager2.setSpeedRatio(0.8d);
        buyTypeRecycler.setLayoutManager(manager);
        buyHouseRecycler.setLayoutManager(manager2);
        LinearLayout searchMore = view.findViewById(R.id.search_more_linear);
        searchMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(BuyListActivity.class);
            }
        });
    }

    /**
     * Six local buy cards, types 1 to 6 in order, reusing the rent card colors; buyTypeStrs is
     * indexed by this order except at position 4.
     */
    private void initBuyData() {
        buyHouseDatas = new ArrayList<>();
        buyTypeDatas = new ArrayList<>();
        HouseTypeBean homeViewBean;
        homeViewBean = new HouseTypeBean(getResources().getString(R.string.str_buy_type1),
                R.color.color_rent_1, R.color.color_rent_text_1);
        buyTypeDatas.add(homeViewBean);
        homeViewBean = new HouseTypeBean(getResources().getString(R.string.str_buy_type2),
                R.color.color_rent_2, R.color.color_rent_text_2);
        buyTypeDatas.add(homeViewBean);
        homeViewBean = new HouseTypeBean(getResources().getString(R.string.str_buy_type3),
                R.color.color_rent_3, R.color.color_rent_text_3);
        buyTypeDatas.add(homeViewBean);
        homeViewBean = new HouseTypeBean(getResources().getString(R.string.str_buy_type4),
                R.color.color_rent_4, R.color.color_rent_text_4);
        buyTypeDatas.add(homeViewBean);
        homeViewBean = new HouseTypeBean(getResources().getString(R.string.str_buy_type5),
                R.color.color_rent_5, R.color.color_rent_text_5);
        buyTypeDatas.add(homeViewBean);
        homeViewBean = new HouseTypeBean(getResources().getString(R.string.str_buy_type6),
                R.color.color_rent_6, R.color.color_rent_text_6);
        buyTypeDatas.add(homeViewBean);
        initHouseType();
        initBuyHouseInfo();
    }

    /**
     * Same card binding as the rent type strip, over buyTypeDatas; a tap forwards the position to
     * buyTypeIntent.
     */
    private void initHouseType() {
        DBaseRecyclerAdapter<HouseTypeBean> adapter = new DBaseRecyclerAdapter<HouseTypeBean>(getActivity(), buyTypeDatas, R.layout.item_home_two_type) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HouseTypeBean item, int position, boolean isScrollIng) {
                holder.itemView.setLayoutParams(themeP);
                holder.setText(R.id.item_home_two_type_text, buyTypeDatas.get(position).getText());
                holder.setTextColor(R.id.item_home_two_type_text, buyTypeDatas.get(position).getResource_2());
                holder.setImageResource(R.id.item_home_two_type_img, buyTypeDatas.get(position).getResource_1());
            }
        };
        buyTypeRecycler.setAdapter(adapter);
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HouseTypeBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, HouseTypeBean item, int position) {
                buyTypeIntent(position);
            }
        });
    }

    /**
     * Position 4 searches used listings priced from 0 to 50000 instead of by type. Any other
     * position sends buyTypeStrs[position]; for example, position 1 sends
     * "housetype_borey,housetype_shophouse".
     */
    private void buyTypeIntent(int position) {
        Bundle bundle = new Bundle();
        if (position == 4) {
            HouseSearchParams params = new HouseSearchParams();
            params.setSearch_type("dealtype_used");
            params.setMin_price("0");
            params.setMax_price("50000");
            bundle.putSerializable("house serializable", params);
            startActivity(BuyListActivity.class, bundle);
        } else {
            HouseSearchParams params = new HouseSearchParams();
            params.setSearch_type("dealtype_used");
            params.setType_name(buyTypeStrs[position]);
            bundle.putSerializable("house serializable", params);
            startActivity(BuyListActivity.class, bundle);
        }

    }

    /**
     * Same binding as the rent house strip, over buyHouseDatas; a tap opens detail as a
     * "dealtype_used" listing.
     */
    private void initBuyHouseInfo() {
        buyHouseAdapter = new DBaseRecyclerAdapter<HomeTwoHouseGson.DataBean>(getActivity(), buyHouseDatas, R.layout.item_home_two_house) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HomeTwoHouseGson.DataBean item, int position, boolean isScrollIng) {
                holder.setText(R.id.item_home_two_house_text, buyHouseDatas.get(position).getHouse_name());
                holder.setText(R.id.item_home_two_house_price_text, buyHouseDatas.get(position).getCurrency_price_sold_price().getStart()
                        + buyHouseDatas.get(position).getCurrency_price_sold_price().getMid());
                holder.setText(R.id.item_two_house_type, buyHouseDatas.get(position).getCurrency_price_sold_price().getEnd());
                holder.setText(R.id.item_area, buyHouseDatas.get(position).getShow_location());
                holder.getView(R.id.item_home_two_house_img).setLayoutParams(itemHouseP);
                GlideUtils.loadCenterImg(getContext(), item.getFace_img(), (ImageView) holder.getView(R.id.item_home_two_house_img));
            }
        };
        buyHouseRecycler.setAdapter(buyHouseAdapter);
        buyHouseAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HomeTwoHouseGson.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, HomeTwoHouseGson.DataBean item, int position) {
                Intent intent = new Intent(getActivity(), DetailHouseNewActivity.class);
                intent.putExtra("search_type", "dealtype_used");
                intent.putExtra("houseId", item.getId() + "");
                startActivity(intent);
            }
        });
    }

//-------------------------------------------发展商/开发商部分---------------------------------------

    private void initDvlmpView(View view) {
        // Developer section views: a house strip, a top banner and three theme tiles, whose images
        // are filled in dataDvlmpPost.
        dvlmpHouseRecycler = view.findViewById(R.id.home_four_house_recycler);
        dvlmpBanner = view.findViewById(R.id.home_four_banner);

        devlmpThemeLin = view.findViewById(R.id.lin_devlmp_theme);
        devLeftRiv = view.findViewById(R.id.riv_dev_left);
        devRightTopRiv = view.findViewById(R.id.riv_dev_right_top);
        devRightBottomRiv = view.findViewById(R.id.riv_dev_right_bottom);

        houseLeftText = view.findViewById(R.id.home_four_house_left_text);
        houseLeftDownText = view.findViewById(R.id.home_four_house_left_down_text);
        houseRightUpText = view.findViewById(R.id.home_four_house_right_up_text);
        houseRightUpText1 = view.findViewById(R.id.home_four_house_right_up_text_1);
        houseRightDownText = view.findViewById(R.id.home_four_house_right_down_text);
        houseRightDownText1 = view.findViewById(R.id.home_four_house_right_down_text_1);
        CustomSGLayoutManager manager = new CustomSGLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        manager.setSpeedRatio(0.8d);
        dvlmpHouseRecycler.setLayoutManager(manager);

        RelativeLayout leftT = view.findViewById(R.id.four_theme_left);
        RelativeLayout rTop = view.findViewById(R.id.four_theme_right_top);
        RelativeLayout rBottom = view.findViewById(R.id.four_theme_right_bottom);

        LinearLayout searchMore = view.findViewById(R.id.search_more_linear);
        searchMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(DvlpmtListActivity.class);
            }
        });

        // The left tile reads the second theme list at index 0, while the right tiles read the
        // first list at indexes 0 and 1.
        leftT.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                intentDvlmpTheme(dvlmpThemeDatas2, 0);
            }
        });

        rTop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                intentDvlmpTheme(dvlmpThemeDatas, 0);
            }
        });

        rBottom.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                intentDvlmpTheme(dvlmpThemeDatas, 1);
            }
        });
    }

    /**
     * The lists created here are read by the banner delegate and the tile clicks even before any
     * data arrives, so they must exist while still empty.
     */
    private void initDvlmpData() {
        dvlmpListPaths = new ArrayList<>();
        dvlmpListTitles = new ArrayList<>();
        dvlmpHouseDatas = new ArrayList<>();
        dvlmpTopDatas = new ArrayList<>();
        dvlmpThemeDatas = new ArrayList<>();
        dvlmpThemeDatas2 = new ArrayList<>();
        initHouseDvlmpInfo();

        // Banner pages are CardViews inflated from R.layout.activity_img (passed to setData), and
        // each page loads its URL into the page's banner_img view.
        dvlmpBanner.setAdapter(new BGABanner.Adapter<CardView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, CardView itemView, String model, int position) {
                RoundedImageView view = itemView.findViewById(R.id.banner_img);
                GlideUtils.loadCenterImg(getContext(), model, view);
            }
        });
        // Ignores taps while no adverts are stored, which includes the blank page shown after a
        // no-data reply.
        dvlmpBanner.setDelegate(new BGABanner.Delegate<CardView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, CardView itemView, String model, int position) {
                if (dvlmpTopDatas.size() <= 0) {
                    return;
                }
                IntentType.startIntent(getActivity(), dvlmpTopDatas.get(position).getJump_type(),
                        dvlmpTopDatas.get(position).getJump_url());
            }
        });
    }

    /**
     * Binds developer projects into the shared house item layout. The item_two_house_type label is
     * written twice, and the second write (the square unit strings) is the text that remains.
     */
    private void initHouseDvlmpInfo() {
        dvlmpHouseAdapter = new DBaseRecyclerAdapter<HomeFourHouseGson.DataBean>(getActivity(), dvlmpHouseDatas, R.layout.item_home_two_house) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HomeFourHouseGson.DataBean item, int position, boolean isScrollIng) {
                holder.setText(R.id.item_home_two_house_text, dvlmpHouseDatas.get(position).getDevelopment_name());
                holder.setText(R.id.item_home_two_house_price_text, dvlmpHouseDatas.get(position).getCurrency_price_sold_price().getStart()
                        + dvlmpHouseDatas.get(position).getCurrency_price_sold_price().getMid());
                holder.setText(R.id.item_two_house_type, dvlmpHouseDatas.get(position).getCurrency_price_sold_price().getEnd());
                holder.setText(R.id.item_area, dvlmpHouseDatas.get(position).getLocation());
                holder.setText(R.id.item_two_house_type, getResources().getString(R.string.str_square)
                        + " " + getResources().getString(R.string.str_square_up));
                holder.getView(R.id.item_home_two_house_img).setLayoutParams(itemHouseP);
                // The face image is loaded only when the list has at least one entry, and the
                // first image is used.
                if (dvlmpHouseDatas.get(position).getFace_img().size() > 0) {
                    GlideUtils.loadCenterImg(getContext(), item.getFace_img().get(0),
                            (ImageView) holder.getView(R.id.item_home_two_house_img));
                }
            }
        };
        dvlmpHouseRecycler.setAdapter(dvlmpHouseAdapter);
        dvlmpHouseAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HomeFourHouseGson.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, HomeFourHouseGson.DataBean item, int position) {
                // Opens developer detail with the numeric id, the "dealtype_newhouse" search type
                // and an empty position.
                Intent intent = new Intent(getActivity(), ActivityDetailDvlpmt.class);
                intent.putExtra("developerment_id", item.getId());
                intent.putExtra("search_type", "dealtype_newhouse");
                intent.putExtra("position", "");
                startActivity(intent);
            }
        });
    }

//-------------------------------------------经纪人部分---------------------------------------

    private void initAgentView(View view) {
        // Agent section views: ten service tiles, the agent and company strips, and the agent
        // banner.
        serviceLayout0 = view.findViewById(R.id.home_five_service_layout0);
        serviceLayout1 = view.findViewById(R.id.home_five_service_layout1);
        serviceText2 = view.findViewById(R.id.home_five_service_text2);
        serviceText3 = view.findViewById(R.id.home_five_service_text3);
        serviceText4 = view.findViewById(R.id.home_five_service_text4);
        serviceText5 = view.findViewById(R.id.home_five_service_text5);
        serviceText6 = view.findViewById(R.id.home_five_service_text6);
        serviceText7 = view.findViewById(R.id.home_five_service_text7);
        serviceText8 = view.findViewById(R.id.home_five_service_text8);
        serviceText9 = view.findViewById(R.id.home_five_service_text9);
        agentRecycler = view.findViewById(R.id.home_five_agent_recycler);
        companyRecycler = view.findViewById(R.id.home_company_recycler);
        agentBanner = view.findViewById(R.id.home_five_banner);


        // The agent and company strips each get their own single-row horizontal manager.
        CustomSGLayoutManager manager = new CustomSGLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        manager.setSpeedRatio(0.8d);
        agentRecycler.setLayoutManager(manager);

        CustomSGLayoutManager manager1 = new CustomSGLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        manager1.setSpeedRatio(0.8d);
        companyRecycler.setLayoutManager(manager1);

        TextView homeCompanyMore = view.findViewById(R.id.home_company_more);
        homeCompanyMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(CompanyListActivity.class);
            }
        });

        TextView more = view.findViewById(R.id.home_five_more);
        more.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(AgentListActivity.class);
            }
        });
    }

    /**
     * agentViewList and serviceDds are filled in the same order, so index i in both refers to the
     * same tile and to topic i in serviceDatas. setOnClickAgent must run after both lists are
     * filled.
     */
    private void initAgentData() {
        agentListPaths = new ArrayList<>();
        agentListTitles = new ArrayList<>();
        serviceDds = new ArrayList<>();
        serviceDatas = new ArrayList<>();

        agentDatas = new ArrayList<>();

        companyBeans = new ArrayList<>();
        agentBottomDatas = new ArrayList<>();
        agentViewList = new ArrayList<>();
        agentViewList.add(serviceLayout0);
        agentViewList.add(serviceLayout1);
        agentViewList.add(serviceText2);
        agentViewList.add(serviceText3);
        agentViewList.add(serviceText4);
        agentViewList.add(serviceText5);
        agentViewList.add(serviceText6);
        agentViewList.add(serviceText7);
        agentViewList.add(serviceText8);
        agentViewList.add(serviceText9);

        serviceDds.add(R.id.home_five_service_layout0);
        serviceDds.add(R.id.home_five_service_layout1);
        serviceDds.add(R.id.home_five_service_text2);
        serviceDds.add(R.id.home_five_service_text3);
        serviceDds.add(R.id.home_five_service_text4);
        serviceDds.add(R.id.home_five_service_text5);
        serviceDds.add(R.id.home_five_service_text6);
        serviceDds.add(R.id.home_five_service_text7);
        serviceDds.add(R.id.home_five_service_text8);
        serviceDds.add(R.id.home_five_service_text9);
        initAgentInfo();
        initCompanyInfo();
        setOnClickAgent();
        // One rounded-corner transformation (4 dp radius, zero-width border, not oval) is shared
        // by every agent banner page.
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.BLACK)
                .borderWidthDp(0)
                .cornerRadiusDp(4)
                .oval(false)
                .build();
        agentBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Skips the blank path that noDataSuccess stores, since Picasso rejects an empty
                // path; the page keeps whatever it already showed.
                if (!model.isEmpty()) {
                    // Picasso shows the default image while loading and on error, and fit() sizes
                    // the image to the ImageView.
                    Picasso.with(getActivity())
                            .load(model)
                            .transform(transformation)
                            .error(R.mipmap.img_default_720_400)
                            .placeholder(R.mipmap.img_default_720_400)
                            .fit()
                            .into(itemView);
                }

            }
        });
        // Banner taps go through intentAgentBanner, which ignores them until adverts are stored.
        agentBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                intentAgentBanner(agentBottomDatas, position);
            }
        });
    }

    /**
     * Each request starts only while its target is still empty, so returning to the fragment
     * re-requests only what failed, was cancelled or came back empty. After a no-data reply the
     * main banner is retried, because imgDatas stays empty. The developer banner is not retried,
     * because it stores a blank path. The service request repeats whenever either the topics or
     * the banner paths are missing. initData must have run first, or these fields are null.
     */
    private void initPost() {
        if (imgDatas.size() <= 0) {
            imgMainPost();
        }
        // newsMainPost clears the flipper before requesting, so a repeat call does not stack a
        // second set of headlines.
        if (flipper.getChildCount() <= 0) {
            newsMainPost();
        }
        if (averageGson == null) {
            averageMainPost();
        }
        if (rentHouseDatas.size() <= 0) {
            rentHousePost();
        }
        if (rentThemeIdDatas.size() == 0) {
            rentThemePost();
        }
        if (buyHouseDatas.size() <= 0) {
            buyHousePost();
        }
        if (TextUtils.isEmpty(buyMonthDealText.getText())) {
            buyDealDataPost();
        }
        if (dvlmpHouseDatas.size() <= 0) {
            houseDvlmpPost();
        }
        if (dvlmpListPaths.size() <= 0) {
            dataDvlmpPost();
        }
        if (serviceDatas.size() <= 0 || agentListPaths.size() <= 0) {
            servicePost();
        }
        if (agentDatas.size() <= 0) {
            agentPost();
        }
        if (companyBeans.size() <= 0) {
            companyPost();
        }

    }

    /**
     * Requests pop-up adverts for display code "1001" with the saved user token, and only the
     * first entry is used. Every outcome that does not open the advert dialog calls
     * ActivityMain.phonePermission directly; when the dialog does open, isEnterAdv defers that
     * call to onResume.
     */
    private void homePopAdv() {
        GetPopAdvRequest request = new GetPopAdvRequest();
        request.setDisplay("1001");
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addUrl("pop_up_adv/getPopUpAdv")
                .addCacheKey("pop_up_adv/getPopUpAdv")
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .addPostBean(request)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        HomeImgGson gson = new Gson().fromJson(result, HomeImgGson.class);
                        if (gson.getData().size() >= 1) {
                            HomeImgGson.DataBean b = gson.getData().get(0);
                            Bundle dataBundle = new Bundle();
                            dataBundle.putSerializable("data", b);
                            // With need_show 1, the dialog opens only when
                            // SharePKeyName.JudgeIs24Hours accepts the key built from the advert
                            // id. The current time is then stored under that key. Any other
                            // need_show value opens the dialog every time.
                            if (b.getNeed_show() == 1) {

                                if (SharePKeyName.JudgeIs24Hours(SharePKeyName.getKeyName(b.getId()))) {
                                    isEnterAdv = true;
                                    startActivity(HomeAdvDialogActivity.class, dataBundle);
                                    PreferenceManager.getInstance().setReleaseDemandParams(
                                            SharePKeyName.getKeyName(b.getId()),
                                            String.valueOf(System.currentTimeMillis()));
                                } else {
                                    ((ActivityMain) getActivity()).phonePermission();
                                }

                            } else {
                                isEnterAdv = true;
                                startActivity(HomeAdvDialogActivity.class, dataBundle);
                            }
                        } else {
                            ((ActivityMain) getActivity()).phonePermission();
                        }

                    }

                    @Override
                    public void noDataSuccess(String result) {
                        ((ActivityMain) getActivity()).phonePermission();

                    }

                    @Override
                    public void onFail(Exception e) {
                        ((ActivityMain) getActivity()).phonePermission();
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        ((ActivityMain) getActivity()).phonePermission();
                    }
                });
        // The handle is collected like the others, so hiding the fragment cancels the advert
        // request too.
        disposables.add(disposable);
    }

    /**
     * After the advert dialog has been opened, coming back here runs the phone-permission prompt
     * once and resets the flag, so the prompt follows the dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isEnterAdv) {
            ((ActivityMain) getActivity()).phonePermission();
            isEnterAdv = false;
        }

    }

    /**
     * True from the moment the advert dialog starts until the next onResume handles it.
     */
    private boolean isEnterAdv = false;

    /**
     * 主页顶部图片请求
     */
    private void imgMainPost() {
        // CACHEANDREMOTEDISTINCT can deliver a cached reply and later a changed network reply, so
        // each onSuccess in this class clears its lists before refilling them.
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addRequest(MyEasyRequest.homeCursorImg())
                .addCacheKey("home/getHeadAdv")
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        mainListPaths.clear();
                        mainListTitles.clear();
                        imgDatas.clear();
                        HomeImgGson imgGson = new Gson().fromJson(result, HomeImgGson.class);
                        imgDatas.addAll(imgGson.getData());
                        for (HomeImgGson.DataBean b : imgGson.getData()) {
                            // Image paths are relative, so each one is prefixed with the
                            // configured picture base URL.
                            mainListPaths.add(AppConfig.getInstance().getConfigPicUrl() + b.getImg());
                            mainListTitles.add("");
                        }
                        // Autoplay is enabled only with two or more images; a single advert gives
                        // a still banner.
                        if (imgGson.getData().size() >= 2) {
                            mainBanner.setAutoPlayAble(true);
                        } else {
                            mainBanner.setAutoPlayAble(false);
                        }
                        mainBanner.setData(mainListPaths, mainListTitles);
                    }

                    // Shows one blank page without autoplay, so the banner is not empty. imgDatas
                    // is left as it was, so banner taps stay ignored and initPost asks again
                    // later.
                    @Override
                    public void noDataSuccess(String result) {
                        mainListPaths.clear();
                        mainListTitles.clear();
                        mainListPaths.add("");
                        mainListTitles.add("");
                        mainBanner.setAutoPlayAble(false);
                        mainBanner.setData(mainListPaths, mainListTitles);
                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });
        disposables.add(disposable);
    }

    /**
     * 主页新闻资讯请求
     */
    private void newsMainPost() {

        // Stopping and emptying the flipper first means headlines from an earlier load are not
        // kept alongside the new ones.
        flipper.stopFlipping();
        flipper.removeAllViews();

        HomeOneNewRequest request = new HomeOneNewRequest();
        // Asks the headline endpoint for three rows in display mode "1".
        request.setDisplay_mode("1");
        request.setRows("3");
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addUrl("news/headLine")
                .addCacheKey("news/headLine")
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        HomeOneNewGson gson = new Gson().fromJson(result, HomeOneNewGson.class);
                        newsData.clear();
                        newsData.addAll(gson.getData());
                        // The headline views are built 200 ms later, on a Handler bound to the
                        // looper of the thread that runs onSuccess. They are added in newsData
                        // order, and the placeholder headline view is hidden after flipping
                        // starts.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                for (HomeOneNewGson.DataBean b : newsData) {
                                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_one_flipper, null);
                                    TextView text = view.findViewById(R.id.item_home_one_flipper_text);
                                    text.setText(b.getNews_title());
                                    flipper.addView(view);
                                }
                                flipper.startFlipping();
                                headLineView.setVisibility(View.GONE);
                            }
                        }, 200);

                    }

                    @Override
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });
        disposables.add(disposable);
    }

    /**
     * 主页均价数据请求
     */
    private void averageMainPost() {
        // Average prices; the three labels and the Broccoli placeholders update only on success,
        // and failures leave the placeholders in place.
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addRequest(MyEasyRequest.homeOneAverage())
                .addCacheKey("home/getAverage")
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        averageGson = new Gson().fromJson(result, GetAverageResponse.class);

                        // Each average is rounded to a whole number, prefixed with a full-width
                        // dollar sign and passed to TestArray.textMoney; for example, a rent of
                        // 1234.6 becomes "＄1235" before formatting.
                        secondPrice.setText(TestArray.textMoney(String.valueOf
                                ("＄" + Math.round(averageGson.getData().getRent()))));
                        sealPrice.setText(TestArray.textMoney(String.valueOf
                                ("＄" + Math.round(averageGson.getData().getSecond()))));
                        newPrice.setText(TestArray.textMoney(String.valueOf
                                ("＄" + Math.round(averageGson.getData().getNewX()))));
                        // Removes the placeholders added in initMainView now that real values are
                        // in place.
                        broccoli.clearAllPlaceholders();
                    }

                    @Override
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });
        disposables.add(disposable);
    }

    /**
     * 租房最优房型请求
     */
    private void rentHousePost() {
        // The three home/getOptimal calls share a URL and differ only by deal_type, so each
        // appends its own suffix to the cache key to avoid reading another section's cached reply.
        HomeTwoHouseRequest request = new HomeTwoHouseRequest();
        request.setDeal_type("rent");
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addUrl("home/getOptimal")
                .addCacheKey("home/getOptimal" + "rent")
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        HomeTwoHouseGson gson = new Gson().fromJson(result, HomeTwoHouseGson.class);
                        // The list is cleared before refilling, so a cached reply followed by a
                        // network reply does not duplicate listings.
                        if (rentHouseDatas.size() > 0) {
                            rentHouseDatas.clear();
                        }
                        rentHouseDatas.addAll(gson.getData());
                        rentHouseAdapter.notifyDataSetChanged();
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
        disposables.add(disposable);
    }

    /**
     * 租房最热主题请求
     */
    private void rentThemePost() {
        // Stores the theme ids only; the theme cards are local, so nothing is redrawn here.
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addCacheKey("home/getRentTheme")
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .addRequest(MyEasyRequest.homeTwoHouseTheme())
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        HomeTwoThemeGson gson = new Gson().fromJson(result, HomeTwoThemeGson.class);
                        rentThemeIdDatas.clear();
                        rentThemeIdDatas.addAll(gson.getData());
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
        disposables.add(disposable);
    }

    /**
     * 买房最优房型请求
     */
    private void buyHousePost() {
        // Deal type "used" with its own "buy" cache key suffix; the reply refills the buy house
        // strip.
        HomeTwoHouseRequest request = new HomeTwoHouseRequest();
        request.setDeal_type("used");
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addUrl("home/getOptimal")
                .addCacheKey("home/getOptimal" + "buy")
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        HomeTwoHouseGson gson = new Gson().fromJson(result, HomeTwoHouseGson.class);
                        if (buyHouseDatas.size() > 0) {
                            buyHouseDatas.clear();
                        }
                        buyHouseDatas.addAll(gson.getData());
                        buyHouseAdapter.notifyDataSetChanged();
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
        disposables.add(disposable);
    }

    /**
     * 买房成交数据请求
     */
    private void buyDealDataPost() {
        // Deal statistics request; initPost issues it while the month deal label is empty.
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addCacheKey("home/buyTransaction")
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .addRequest(MyEasyRequest.homeThreeDealData())
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        HomeThreeDealGson gson = new Gson().fromJson(result, HomeThreeDealGson.class);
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
        disposables.add(disposable);
    }

    /**
     * 开发商最优房型请求
     */
    private void houseDvlmpPost() {
        // Deal type "development" with its own "devlmp" cache key suffix; the reply refills the
        // developer project strip.
        HomeTwoHouseRequest request = new HomeTwoHouseRequest();
        request.setDeal_type("development");
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addUrl("home/getOptimal")
                .addCacheKey("home/getOptimal" + "devlmp")
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        HomeFourHouseGson gson = new Gson().fromJson(result, HomeFourHouseGson.class);
                        if (dvlmpHouseDatas.size() > 0) {
                            dvlmpHouseDatas.clear();
                        }
                        dvlmpHouseDatas.addAll(gson.getData());
                        dvlmpHouseAdapter.notifyDataSetChanged();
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

        disposables.add(disposable);
    }

    /**
     * 开发商轮播图/主题图片请求
     */
    private void dataDvlmpPost() {
        // Issues three requests: the developer banner data, then two pop-up advert queries with
        // display codes "1502" and "1501". The advert queries share a URL, so each has its own
        // cache key.
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addRequest(MyEasyRequest.homeFourData())
                .addCacheKey("home/getHomeDev")
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        HomeFourGson gson = new Gson().fromJson(result, HomeFourGson.class);
                        dvlmpListPaths.clear();
                        dvlmpListTitles.clear();
                        dvlmpTopDatas.clear();
                        // Only the first advert image becomes a banner page, while dvlmpTopDatas
                        // keeps every advert, so tapping the single page opens the first advert.
                        if (gson.getData().getAdv().size() > 0) {
                            dvlmpListPaths.add(AppConfig.getInstance().getConfigPicUrl() + gson.getData().getAdv().get(0).getImg());
                            dvlmpListTitles.add("");
                        }
                        dvlmpHouseAdapter.notifyDataSetChanged();

                        // Passing the layout id makes the banner inflate a CardView page per path,
                        // matching the CardView-typed adapter and delegate.
                        dvlmpBanner.setData(R.layout.activity_img, dvlmpListPaths, dvlmpListTitles);
                        dvlmpTopDatas.addAll(gson.getData().getAdv());

                    }

                    @Override
                    public void noDataSuccess(String result) {

                        // Shows one blank page without autoplay; because dvlmpListPaths is no
                        // longer empty, initPost does not request this again.
                        dvlmpListPaths.clear();
                        dvlmpListTitles.clear();
                        dvlmpListPaths.add("");
                        dvlmpListTitles.add("");
                        dvlmpBanner.setAutoPlayAble(false);
                        dvlmpBanner.setData(R.layout.activity_img, dvlmpListPaths, dvlmpListTitles);
                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
        disposables.add(disposable);

        GetPopAdvRequest request = new GetPopAdvRequest();
        request.setDisplay("1502");
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        Disposable disposable2_1 = MyEasyHttp.create(getActivity())
                .addUrl("pop_up_adv/getPopUpAdv")
                .addCacheKey("HomeDevTheme1")
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .addPostBean(request)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        dvlmpThemeDatas.clear();
                        HomeImgGson gson = new Gson().fromJson(result, HomeImgGson.class);
                        dvlmpThemeDatas.addAll(gson.getData());
                        // Both right tiles need an entry, so two or more items fill them; fewer
                        // items hide the whole theme row.
                        if (gson.getData().size() >= 2) {
                            GlideUtils.loadHttpImg(getContext(),
                                    gson.getData().get(0).getImg(),
                                    devRightTopRiv);
                            GlideUtils.loadHttpImg(getContext(),
                                    gson.getData().get(1).getImg(),
                                    devRightBottomRiv);
                        } else {
                            devlmpThemeLin.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void noDataSuccess(String result) {
                        devlmpThemeLin.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });
        disposables.add(disposable2_1);

        GetPopAdvRequest request1 = new GetPopAdvRequest();
        request1.setDisplay("1501");
        request1.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        Disposable disposable2_2 = MyEasyHttp.create(getActivity())
                .addUrl("pop_up_adv/getPopUpAdv")
                .addCacheKey("HomeDevTheme2")
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .addPostBean(request1)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        dvlmpThemeDatas2.clear();
                        HomeImgGson gson = new Gson().fromJson(result, HomeImgGson.class);
                        dvlmpThemeDatas2.addAll(gson.getData());
                        // The left tile takes the first entry of the second query; with no entries
                        // the tile keeps its current image.
                        if (gson.getData().size() >= 1) {
                            GlideUtils.loadHttpImg(getContext(),
                                    gson.getData().get(0).getImg(),
                                    devLeftRiv);
                        }
                    }

                    @Override
                    public void noDataSuccess(String result) {
                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });
        disposables.add(disposable2_2);
    }

    /**
     * Routes a theme tile by jump_type: 1 opens the URL in the web view, 2 opens news detail, 3
     * opens developer detail, 4 opens house detail with an empty search type, 5 and 6 open agent
     * detail, and any other value shows an error toast. The method returns at once on an empty
     * list.
     */
    private void intentDvlmpTheme(List<HomeImgGson.DataBean> titleDatas, int position) {
        if (titleDatas.size() < 1) {
            return;
        }
        switch (titleDatas.get(position).getJump_type()) {
            case 1:
                WebViewIntent.intentUrl(getActivity(), titleDatas.get(position).getJump_url());
                break;
            case 2:
                WebViewIntent.intentNewDetail(getActivity(), titleDatas.get(position).getJump_url());
                break;
            case 3:
                Intent intent1 = new Intent(getActivity(), ActivityDetailDvlpmt.class);
                // For types 3, 5 and 6, jump_url must hold a decimal integer, since
                // Integer.parseInt throws on anything else.
                intent1.putExtra("developerment_id", Integer.parseInt(titleDatas.get(position).getJump_url()));
                intent1.putExtra("search_type", "dealtype_newhouse");
                intent1.putExtra("position", "");
                // Started for a result with request code 24, which onActivityResult here does not
                // handle.
                startActivityForResult(intent1, 24);
                break;
            case 4:
                Intent intent2 = new Intent(getActivity(), DetailHouseNewActivity.class);
                intent2.putExtra("search_type", "");
                intent2.putExtra("houseId", titleDatas.get(position).getJump_url());
                startActivityForResult(intent2, 24);
                break;
            case 5:
                Intent intent3 = new Intent(getActivity(), ActivityDetailAgentNew.class);
                intent3.putExtra("agent_id", Integer.parseInt(titleDatas.get(position).getJump_url()));
                startActivity(intent3);
                break;
            case 6:
                Intent intent4 = new Intent(getActivity(), ActivityDetailAgentNew.class);
                intent4.putExtra("agent_id", Integer.parseInt(titleDatas.get(position).getJump_url()));
                startActivity(intent4);
                break;
            default:
                // The toast needs a context, so nothing is shown once the fragment has detached.
                if (getContext() != null) {
                    ToastUtils.showShort(getContext().getResources().getString(R.string.str_error_url));
                }
                break;
        }
    }

    /**
     * 获取 首页服务板块图片，主题图片
     */
    private void servicePost() {

        // One reply feeds both the service topic tiles and the agent banner. The adverts are added
        // to agentBottomDatas in the same order as the paths, which keeps banner position and
        // advert index aligned.
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addRequest(MyEasyRequest.homeFiveServiceData())
                .addCacheKey("home/getAgentRange")
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        HomeFiveServiceGson gson = new Gson().fromJson(result, HomeFiveServiceGson.class);
                        agentListPaths.clear();
                        agentListTitles.clear();
                        serviceDatas.clear();
                        agentBottomDatas.clear();
                        serviceDatas.addAll(gson.getData().getTopic());
                        for (HomeFiveServiceGson.DataBean.AdvBean data : gson.getData().getAdv()) {
                            agentListPaths.add(AppConfig.getInstance().getConfigPicUrl() + data.getImg());
                            agentListTitles.add("");
                        }
                        // Autoplay needs two or more banner images, the same rule as the main
                        // banner.
                        if (agentListPaths.size() >= 2) {
                            agentBanner.setAutoPlayAble(true);
                        } else {
                            agentBanner.setAutoPlayAble(false);
                        }
                        agentBanner.setData(agentListPaths, agentListTitles);
                        agentBottomDatas.addAll(gson.getData().getAdv());
                    }

                    @Override
                    public void noDataSuccess(String result) {
                        // Shows one blank banner page without autoplay. serviceDatas is left
                        // untouched, so when it is empty initPost requests the service data again.
                        agentListPaths.clear();
                        agentListTitles.clear();
                        agentListPaths.add("");
                        agentListTitles.add("");
                        agentBanner.setAutoPlayAble(false);
                        agentBanner.setData(agentListPaths, agentListTitles);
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

    /**
     * Ignores taps on tiles past the end of the topic list; with 7 topics, tile index 7 or above
     * returns. Type 2 opens news detail for the URL, and any other type opens the URL in the web
     * view.
     */
    private void intentService(List<HomeFiveServiceGson.DataBean.TopicBean> serviceDatas, int position) {
        if (serviceDatas.size() - 1 < position) {
            return;
        }
        if (serviceDatas.get(position).getType() == 2) {
            WebViewIntent.intentNewDetail(getActivity(), serviceDatas.get(position).getUrl());
        } else {
            WebViewIntent.intentUrl(getActivity(), serviceDatas.get(position).getUrl());
        }
    }

    /**
     * 公司信息
     */
    private void companyPost() {
        // Requests the first page of 10 companies, sending the saved user token.
        AgentListRequest request = new AgentListRequest();
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setPage("1");
        request.setRows("10");
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addUrl("company/get_company_index")
                .addCacheKey("company/get_company_index")
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        HomeCompanyListGson gson = new Gson().fromJson(result, HomeCompanyListGson.class);
                        companyBeans.clear();
                        companyBeans.addAll(gson.getData());
                        companyAdapter.notifyDataSetChanged();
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
        disposables.add(disposable);
    }

    /**
     * Binds each company's logo, name and location; a tap opens company detail with the id, the
     * name and the belong name.
     */
    private void initCompanyInfo() {
        companyAdapter = new DBaseRecyclerAdapter<HomeCompanyListGson.DataBean>(getActivity(), companyBeans, R.layout.item_home_company) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HomeCompanyListGson.DataBean item, int position, boolean isScrollIng) {
                GlideUtils.loadHttpImg(getContext(), item.getImg(), (ImageView) holder.getView(R.id.item_home_company_img));
                holder.setText(R.id.item_home_company_name, item.getName());
                holder.setText(R.id.item_home_company_address, item.getLocation());
            }
        };
        companyRecycler.setAdapter(companyAdapter);
        companyAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HomeCompanyListGson.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, HomeCompanyListGson.DataBean item, int position) {
                Intent intent = new Intent(getActivity(), ActivityDetailCompanyNew.class);
                intent.putExtra("company_id", item.getId());
                intent.putExtra("company_name", item.getName());
                intent.putExtra("belong_name", item.getNew_belong_name());
                startActivity(intent);
            }
        });
    }

    /**
     * 经纪人
     */
    private void agentPost() {
        // Requests the first page of 10 preferred agents, sending the saved user token.
        AgentListRequest request = new AgentListRequest();
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setPage("1");
        request.setRows("10");

        Disposable disposable = MyEasyHttp.create(getActivity())
                .addUrl("we_agent/getPreferredAgent")
                .addCacheKey("we_agent/getPreferredAgent")
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        HomeFiveAgentGson gson = new Gson().fromJson(result, HomeFiveAgentGson.class);
                        agentDatas.clear();
                        agentDatas.addAll(gson.getData());
                        agentAdapter.notifyDataSetChanged();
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
        disposables.add(disposable);

    }

    /**
     * Binds an agent's avatar, nickname and company. Each of the flags for "cn", "en" and "kh"
     * shows when TestArray.useLoop returns true for that code. An empty language list makes the
     * flag row INVISIBLE, so it keeps its space and the item heights stay aligned.
     */
    private void initAgentInfo() {
        agentAdapter = new DBaseRecyclerAdapter<HomeFiveAgentGson.DataBean>(getActivity(), agentDatas, R.layout.item_home_five_agent) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HomeFiveAgentGson.DataBean item, int position, boolean isScrollIng) {
                GlideUtils.loadAgentImg(getContext(), item.getHeadimg(), (ImageView) holder.getView(R.id.item_home_five_agent_img));

                holder.setText(R.id.item_home_five_name_text, item.getNickname());
                holder.setText(R.id.item_home_five_mark_text, item.getCompany_name());
                if (item.getLanguage().size() > 0) {
                    holder.getView(R.id.item_language_linear).setVisibility(View.VISIBLE);
                    if (TestArray.useLoop(item.getLanguage(), "cn")) {
                        holder.getView(R.id.item_chinese_img).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_chinese_img).setVisibility(View.GONE);

                    }

                    if (TestArray.useLoop(item.getLanguage(), "en")) {
                        holder.getView(R.id.item_usa_img).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_usa_img).setVisibility(View.GONE);

                    }

                    if (TestArray.useLoop(item.getLanguage(), "kh")) {
                        holder.getView(R.id.item_cambodia_img).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_cambodia_img).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.item_language_linear).setVisibility(View.INVISIBLE);
                }
            }
        };
        agentRecycler.setAdapter(agentAdapter);
        agentAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HomeFiveAgentGson.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, HomeFiveAgentGson.DataBean item, int position) {
                // Opens agent detail using the agent's id from the tapped item.
                Intent intent = new Intent(getActivity(), ActivityDetailAgentNew.class);
                intent.putExtra("agent_id", item.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 更多经纪人板块，跳转链接
     */
    private void intentAgentBanner(List<HomeFiveServiceGson.DataBean.AdvBean> bannerImgDatas, int position) {
        // Ignores taps until servicePost has stored adverts, which covers the blank page shown
        // after a no-data reply.
        if (bannerImgDatas.size() <= 0) {
            return;
        }
        IntentType.startIntent(getActivity(), bannerImgDatas.get(position).getJump_type(),
                bannerImgDatas.get(position).getJump_url());
    }


    /**
     * Opens search with the type string as the only extra.
     */
    private void searchIntent(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        startActivity(SearchActivity.class, bundle);
    }

    /**
     * Asks ActivityMain to check location permission and opens the map of the given type only on
     * success; a refusal does nothing here.
     */
    private void searchMap(String type) {
        ((ActivityMain) getActivity()).checkLocationPermissionAndGoMap(new BaseActivity.MapPermissionListener() {
            @Override
            public void successPermission() {
                ((ActivityMain) getActivity()).goMap(type);
            }

            @Override
            public void failPermission() {

            }
        });

    }

    /**
     * Each of the ten tiles gets its own listener. The tapped view's id is searched in serviceDds,
     * and the first matching index selects the topic. serviceDatas is read at tap time, so the
     * tiles start working once servicePost has filled it.
     */
    private void setOnClickAgent() {

        for (View view : agentViewList) {
            view.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    for (int i = 0; i < serviceDds.size(); i++) {
                        if (v.getId() == serviceDds.get(i)) {
                            intentService(serviceDatas, i);
                            return;
                        }
                    }
                }
            });
        }
    }


    /**
     * Only request code 2090 is handled, and it runs the host's phone-permission prompt; results
     * with code 24 from the theme jumps pass through without action.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2090) {
            ((ActivityMain) getActivity()).phonePermission();
        }
    }
}
