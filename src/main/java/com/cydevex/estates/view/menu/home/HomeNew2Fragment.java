package com.cydevex.estates.view.menu.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.HorizontalScrollAdapter2;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.bean.AdvBeans;
import com.cydevex.estates.bean.ItemBean;
import com.cydevex.estates.bean.dbean.StringBean;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.HomeImgGson;
import com.cydevex.estates.gson.HomeOneNewGson;
import com.cydevex.estates.gson.HouseListNewGson;
import com.cydevex.estates.gson.configgson.SiteBeans;
import com.cydevex.estates.gson.searchlist.ApartmentsListGson;
import com.cydevex.estates.gson.searchlist.DevlmpListGson;
import com.cydevex.estates.gson.searchlist.HouseListGson;
import com.cydevex.estates.gson.searchlist.LandListGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.home.GetPopAdvRequest;
import com.cydevex.estates.request.home.HomeOneNewRequest;
import com.cydevex.estates.request.home.searchtype.DevlmpSearchParams;
import com.cydevex.estates.request.home.searchtype.HouseSearchParams;
import com.cydevex.estates.request.home.searchtype.LandSearchParams;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.OperationDataBeans;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.IntentType;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.util.update.UpdateAPK;
import com.cydevex.estates.util.update.UpdateCallBack;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.utils.SharePKeyName;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityDetailApt;
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.ActivityDetailDvlpmtNew;
import com.cydevex.estates.view.ActivityMain;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.DBaseLayFragment;
import com.cydevex.estates.view.demand.ReleaseDemandAndHousingNewActivity;
import com.cydevex.estates.view.ui.ActivityNotifications;
import com.cydevex.estates.view.ui.DetailHouseNew2Activity;
import com.cydevex.estates.view.ui.HomeAdvDialogActivity;
import com.cydevex.estates.view.ui.SearchActivity;
import com.cydevex.estates.view.ui.WebViewActivity;
import com.cydevex.estates.view.ui.searchlist.AgentListActivity;
import com.cydevex.estates.view.ui.searchlist.ApartmentsListActivity;
import com.cydevex.estates.view.ui.searchlist.BuyListActivity;
import com.cydevex.estates.view.ui.searchlist.BuyListNewActivity;
import com.cydevex.estates.view.ui.searchlist.CompanyListActivity;
import com.cydevex.estates.view.ui.searchlist.DevlmpListNewGson;
import com.cydevex.estates.view.ui.searchlist.DvlpmtListActivity;
import com.cydevex.estates.view.ui.searchlist.LandListActivity;
import com.cydevex.estates.view.ui.searchlist.NewDvlpmtListActivity;
import com.cydevex.estates.view.ui.searchlist.RentListActivity;
import com.cydevex.estates.view.ui.searchlist.RentListNewActivity;
import com.cydevex.estates.widget.dwidget.CustomSGLayoutManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhouyou.http.cache.model.CacheMode;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 文件描述:  首页
 */
public class HomeNew2Fragment extends DBaseLayFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.fake_status_bar)
    View fakeBar;
    @BindView(R.id.cl)
    CoordinatorLayout cl;
    /**
     * The collapsing header. Its offset listener in initView restyles the title bar and toggles
     * the back-to-top button and the pinned tab bar, and the tv_top click resets its behavior
     * offset to expand it again.
     */
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Back-to-top button, made visible by the offset listener once the header is nearly collapsed
     * and hidden again as soon as it is tapped.
     */
    @BindView(R.id.tv_top)
    TextView tv_top;
    /**
     * Map-search button. It can only become visible on the znz site and only while isMapAvailable
     * holds; the header picker also hides it for keys "4" and "5".
     */
    @BindView(R.id.tv_map_find)
    ImageView tv_map_find;
    /**
     * Header label naming the current category. The check methods write the category name into it,
     * and tapping it opens the attach list built in initSTypeP.
     */
    @BindView(R.id.tv_site)
    TextView tv_site;
    /**
     * Search box. Its hint text depends on the site key, and tapping it opens SearchActivity with
     * headerType as the type extra.
     */
    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * Search field container whose background swaps between two drawables as the header leaves or
     * returns to its fully expanded position.
     */
    @BindView(R.id.lin_search)
    LinearLayout lin_search;

    /**
     * Title bar whose background turns white once the header has moved by 10 pixels; its measured
     * height also sets how early the pinned tab bar appears.
     */
    @BindView(R.id.lin_main_title)
    LinearLayout lin_main_title;


    /**
     * News row holding the flipper. It is shown only when the news request returns items on a site
     * other than "sin", and hidden on an empty reply or any failure.
     */
    @BindView(R.id.head_line_layout)
    LinearLayout head_line_layout;
    /**
     * Rotating news titles. newsMainPost adds one child per newsData entry in list order, and the
     * click handler looks up newsData by the displayed child index, so both must keep the same
     * order and size.
     */
    @BindView(R.id.home_one_flipper)
    ViewFlipper flipper;

    /**
     * Full-list loading view, shown only when a first page is requested and hidden by
     * handler_result when that reply is handled.
     */
    @BindView(R.id.layout_loading)
    RelativeLayout layout_loading;
    /**
     * Icon pager. Its current page decides how a click position is read in initClassification,
     * since page 0 and page 1 map the same positions to different screens.
     */
    @BindView(R.id.vp_classification)
    ViewPager vpClassification;

    /**
     * Page dots for the icon pager; hidden on sites other than znz, where all icons fit on one
     * page.
     */
    @BindView(R.id.lin_c_point)
    LinearLayout lin_c_point;
    /**
     * Dot for page 0, filled while the pager reports that page in onPageScrolled.
     */
    @BindView(R.id.v_point1)
    View v_point1;
    @BindView(R.id.v_point2)
    View v_point2;

    /**
     * Two-column listing grid. A first page replaces its adapter, and a later page appends rows to
     * the adapter already set.
     */
    @BindView(R.id.rv_house_data)
    RecyclerView rv_house_data;
    /**
     * Wraps the listing grid with load-more only; pull-to-refresh is turned off in initHouseList,
     * so onLoadMore is the callback it drives here.
     */
    @BindView(R.id.srl_house_data)
    SmartRefreshLayout refreshLayout;


    /**
     * Category tabs inside the scrolling header. Positions map to categories differently per site,
     * and selecting one fetches page 1 and mirrors the choice onto home_table_2.
     */
    @BindView(R.id.home_table)
    TabLayout home_table;

    /**
     * News icon, replaced by a second image when the app language isn't "cn".
     */
    @BindView(R.id.head_line_img)
    ImageView head_line_img;
    /**
     * Copy of the category tabs that stays on screen inside lin_house_2 when the header collapses.
     * It is built with the same tabs in the same order, so a position means the same category in
     * both bars.
     */
    @BindView(R.id.home_table_2)
    TabLayout home_table_2;

    /**
     * Holder of the pinned tab bar, shown and hidden together with tv_top by the app bar offset
     * listener.
     */
    @BindView(R.id.lin_house_2)
    LinearLayout lin_house_2;

    /**
     * Image banner. Its slides come from mainListPaths and its clicks index imgDatas, so both
     * lists are filled from the same data in the same order.
     */
    @BindView(R.id.banner)
    BGABanner mainBanner;
    @BindView(R.id.lin_s)
    LinearLayout lin_s;

    /**
     * Horizontal strip of operation entries, filled by getOperationData; initPost hides it
     * together with tab_operation.
     */
    @BindView(R.id.rec_operation)
    RecyclerView rec_operation;
    /**
     * One tab per operation type; selecting a tab refills nBeanXES with the entries whose pid
     * matches that type's id.
     */
    @BindView(R.id.tab_operation)
    TabLayout tab_operation;

    /**
     * Overlay shown while a list request runs and removed by handler_result, together with
     * view_lock_2, for each of the list reply codes 2, 3, 5 and 8.
     */
    @BindView(R.id.view_lock)
    View view_lock;
    /**
     * Second overlay, shown and hidden in step with view_lock so both tab bars are covered during
     * a request.
     */
    @BindView(R.id.view_lock_2)
    View view_lock_2;

    /**
     * Context taken in initView and used by the adapters, toasts and intents, so those calls
     * assume the fragment was attached when initView ran.
     */
    private Context mContext;

    /**
     * Site key cached in initView. Comparisons with "znz" pick tab sets, endpoints, adapters and
     * banner source; a few methods read the key from PreferenceManager again instead of using this
     * field.
     */
    private String siteKey;
    private String language;

    /**
     * Backing list of operationAdapter. The tab listener clears and refills this list in place and
     * then calls notifyDataSetChanged on the adapter that was built with it.
     */
    private List<OperationDataBeans.DataBean.OperatingDataBean._$NBeanX> nBeanXES;

    /**
     * Banner image URLs, each the configured picture base URL followed by an item's img path.
     */
    private List<String> mainListPaths;
    /**
     * Banner captions, one empty string per path, so its size matches mainListPaths when both go
     * to setData.
     */
    private ArrayList<String> mainListTitles;

    /**
     * Disposables returned by the news, pop-up ad, banner and operation requests; onDestroy hands
     * the whole list to MyEasyHttp.cancelDisposable.
     */
    private List<Disposable> disposables;

    /**
     * Adapter for apartment pages from getHouseData (searchType "-1"). Each category has its own
     * adapter field, so switching category builds or reuses the one that matches the type that
     * handler_result casts the page to.
     */
    private DBaseRecyclerAdapter<ApartmentsListGson.DataDTOX.DataDTO> dataBeanDBaseRecyclerAdapter2Apt;
    /**
     * Adapter for znz rent and buy pages, delivered as message 3.
     */
    private DBaseRecyclerAdapter<HouseListGson.DataBean> dataBeanDBaseRecyclerAdapter2House;
    /**
     * Adapter for rent and buy pages on other sites, delivered as message 8 in the newer house
     * list shape.
     */
    private DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> dataBeanDBaseRecyclerAdapter2H;
    /**
     * Adapter for znz development pages, delivered as message 3.
     */
    private DBaseRecyclerAdapter<DevlmpListGson.DataBean> dataBeanDBaseRecyclerAdapter2Dvl;
    /**
     * Adapter for development pages on other sites, delivered as message 8.
     */
    private DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean> dataBeanDBaseRecyclerAdapter2D;
    /**
     * Adapter for land pages, which only the znz site requests.
     */
    private DBaseRecyclerAdapter<LandListGson.DataBean> dataBeanDBaseRecyclerAdapter2Land;

    /**
     * Adapter for operation entries, created in getOperationData once the reply has at least one
     * type.
     */
    private DBaseRecyclerAdapter<OperationDataBeans.DataBean.OperatingDataBean._$NBeanX> operationAdapter;

    /**
     * Banner item data used for click targets. A non-empty list makes initPost skip the banner
     * request, and the banner click handler does nothing while it is empty.
     */
    private List<HomeImgGson.DataBean> imgDatas;
    /**
     * Endpoint path chosen for the latest list request. getHouseData appends it to
     * BaseService.BASE_URL_DEVELOP and getHouseData2 to the stored API URL.
     */
    private String apiUrl = "";

    /**
     * One-based page of the listing grid. Tab selection and initHouseList reset it to 1 and
     * onLoadMore adds 1 before fetching; the callbacks read it again when the reply arrives to
     * choose between replacing and appending, and between failure codes 2 and 5.
     */
    private int currentPage = 1;

    private SiteBeans siteBeans;

    /**
     * Labels for the header picker, in the display order of the list popup.
     */
    private String[] beanArray;
    /**
     * Keys for the picker, matched to beanArray by index. On znz both lists have seven entries
     * with keys -1 to 5; elsewhere the apartment entry is removed so three labels pair with keys
     * 0, 1 and 2.
     */
    private List<StringBean> sBeans;
    /**
     * Popup builder anchored at tv_site, reused each time the label is tapped.
     */
    private XPopup.Builder builder;

    /**
     * The current list category. "-1" is apartments, "0" rent, "1" buy, "2" developments and "3"
     * land. The header picker sets headerType instead, so this value stays with the list. The
     * request builders pick the endpoint and body from this value. handler_result later casts
     * msg.obj by this same value, so it has to stay unchanged between sending a list request and
     * handling its reply.
     */
    private String searchType = "-1";
    /**
     * The category shown in the header label. Every check method sets it with searchType, and the
     * header picker sets it alone. The map button and the search box use it.
     */
    private String headerType = "-1";
    /**
     * Search body for rent, buy and znz apartment lists. Its page and search type are overwritten
     * before each request, and selecting tab 1 or 2 replaces it with a fresh instance.
     */
    private HouseSearchParams houseParams = new HouseSearchParams();
    /**
     * Search body for development lists; replaced with a fresh instance when tab 0 is selected.
     */
    private DevlmpSearchParams devlmpParams = new DevlmpSearchParams();
    /**
     * Search body for znz land lists; replaced with a fresh instance when tab 3 is selected.
     */
    private LandSearchParams landParams = new LandSearchParams();

    /**
     * JSON body of the latest list request, built by Gson from the params object chosen by
     * searchType.
     */
    private String str_request = "";

    private boolean isLoading = false;
    /**
     * True from the start of a list request until handler_result handles its reply. While it is
     * set the tab listeners still restyle the tapped tab but neither fetch nor mirror the
     * selection.
     */
    private boolean islock = false;

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_new2;
    }

    /**
     * Builds the whole screen once the layout is bound. siteKey is read first because the tab
     * sets, hints and map button depend on it; both tab bars and their listeners are in place
     * before initHouseList writes the label and loads page 1; the update check comes last, and
     * getNotifications runs only when UpdateAPK calls failBack.
     */
    @Override
    protected void initView() {
        mContext = getContext();

        siteKey = PreferenceManager.getInstance().getSiteKey();//站点缓存存储
        language = PreferenceManager.getInstance().getAppLanguage();//语言缓存存储

        // Both requests only store their raw replies in PreferenceManager and nothing on this
        // screen waits for them. Price support data is not requested on znz.
        getBaseData();//basic数据
        if (!PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            getBasePriceSupportData();
        }


        mainListPaths = new ArrayList<>();
        mainListTitles = new ArrayList<>();

        disposables = new ArrayList<>();
        imgDatas = new ArrayList<>();

        nBeanXES = new ArrayList<>();

        // The tabs are rebuilt from scratch and the built-in indicator is hidden, because the
        // selected tab is marked by an underline drawable under its text instead.
        home_table.removeAllTabs();
        home_table.setSelectedTabIndicatorHeight(0);//设置菜单不显示指示器
        // The app config JSON is parsed here only for its country code, which together with Play
        // services availability decides whether the map button shows.
        String appConfig = AppConfig.getInstance().getAppConfig();
        Gson gson = new Gson();
        AppConfigGson configGson = gson.fromJson(appConfig, AppConfigGson.class);
        // On znz the tabs run apartment, development, rent, land at positions 0 to 3; elsewhere
        // development, buy, rent at 0 to 2. The switch in both tab listeners relies on this order.
        if (siteKey.equals("znz")) {
            home_table.addTab(home_table.newTab().setText(getString(R.string.userdemand_apartment)), true);
            home_table.addTab(home_table.newTab().setText(getString(R.string.home_page_header_house_new2)), false);
            home_table.addTab(home_table.newTab().setText(getString(R.string.home_page_header_house_rent)), false);
            // Same rule as isMapAvailable: the button hides when the country code is "CN" or Play
            // services report anything other than SUCCESS.
            int isHasService = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
            if (configGson.getCountryCode().equals("CN") || isHasService != ConnectionResult.SUCCESS) {
                tv_map_find.setVisibility(View.GONE);
            } else {
                tv_map_find.setVisibility(View.VISIBLE);
            }
            tv_search.setHint(getString(R.string.str_home_one_hint));
            home_table.addTab(home_table.newTab().setText(getString(R.string.home_page_header_house_land)), false);
        } else {
            home_table.addTab(home_table.newTab().setText(getString(R.string.home_page_header_house_new2)), true);
            home_table.addTab(home_table.newTab().setText(getString(R.string.home_page_header_house_buy2)), false);
            home_table.addTab(home_table.newTab().setText(getString(R.string.home_page_header_house_rent)), false);
            tv_map_find.setVisibility(View.GONE);
            tv_search.setHint(getString(R.string.str_hint_search));
        }
        //设置下划线
        for (int i = 0; i < home_table.getTabCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) home_table.getChildAt(0);
            LinearLayout linearLayout2 = (LinearLayout) linearLayout.getChildAt(i);
            TextView textView = (TextView) linearLayout2.getChildAt(1);
            textView.setCompoundDrawablePadding(18);//设置下划线和文字的间距
            textView.setPadding(0, 0, 0, 15);
            // Tab 0 was added as selected, so it alone starts with the selected underline and bold
            // text.
            if (i == 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tab_o2));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tabu_o));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//不加粗
            }
        }
        home_table.setTabMode(TabLayout.MODE_SCROLLABLE);

        // verticalOffset is 0 when the header is fully expanded and grows more negative as it
        // collapses, so both checks use its absolute value.
        appbar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.i("-----", "-----" + verticalOffset);
                int titleHeight = lin_main_title.getMeasuredHeight();
                Log.i("-----", "---titleHeight--" + titleHeight);
                // The 10-pixel threshold makes the title bar and search field switch to their
                // opaque look almost as soon as scrolling starts.
                if (Math.abs(verticalOffset) >= 10) {//搜索栏背景变白色
                    lin_main_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    lin_search.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shanpe_search_n1));
                } else {
                    lin_main_title.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                    lin_search.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shanpe_search_n));
                }

                // Shows the pinned tab bar and back-to-top button once the header is within one
                // title-bar height of fully collapsed. Example: with a total scroll range of 600
                // and a title height of 120, they appear at an offset of -480 and hide again at
                // -479.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() - titleHeight) {
                    tv_top.setVisibility(View.VISIBLE);
                    lin_house_2.setVisibility(View.VISIBLE);
                } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
                    tv_top.setVisibility(View.GONE);
                    lin_house_2.setVisibility(View.GONE);
                }
            }
        });

        // Selection on the header bar. The same position means different categories per site,
        // matching the order in which the tabs were added above.
        home_table.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Skipped while a request is out. Because getHouseData and getHouseData2 set
                // islock before the mirror loop below selects the same tab on home_table_2, that
                // bar's listener sees the lock and neither fetches again nor selects back here.
                if (!islock) {
                    switch (tab.getPosition()) {
                        case 0:
                            // Each case resets its params object and returns to page 1, then the
                            // check method sets searchType, which the fetch reads to pick its
                            // endpoint and body.
                            devlmpParams = new DevlmpSearchParams();
                            currentPage = 1;
                            // Tab 0 lists apartments on znz; on other sites it lists developments
                            // and also logs a click statistic through ActivityMain.
                            if (siteKey.equals("znz")) {
                                checkApt();
                                getHouseData();
                            } else {
                                checkDvl();
                                getHouseData2();
                                ((ActivityMain) getActivity()).insetLog("app_index_tab_property",2);//添加点击统计
                            }
                            break;
                        case 1:
                            houseParams = new HouseSearchParams();
                            currentPage = 1;
                            // Tab 1 lists developments on znz and buy listings on other sites.
                            if (siteKey.equals("znz")) {
                                checkDvl();
                                getHouseData();
                            } else {
                                checkBuy();
                                getHouseData2();
                            }
                            break;
                        case 2:
                            houseParams = new HouseSearchParams();
                            currentPage = 1;
                            // Tab 2 is rent on both sites; only the fetch method differs.
                            if (siteKey.equals("znz")) {
                                checkRent();
                                getHouseData();
                            } else {
                                checkRent();
                                getHouseData2();
                            }
                            break;
                        case 3:
                            landParams = new LandSearchParams();
                            currentPage = 1;
                            // Only znz has a fourth tab, so other sites never reach a land fetch
                            // from here.
                            if (siteKey.equals("znz")) {
                                checkLand();
                                getHouseData();
                            }
                            break;
                    }

                    // Mirrors the selection onto home_table_2 and restyles all its tabs, so both
                    // bars show the same category whichever one the user tapped.
                    for (int i = 0; i < home_table_2.getTabCount(); i++) {
                        LinearLayout linearLayout = (LinearLayout) home_table_2.getChildAt(0);
                        LinearLayout linearLayout2 = (LinearLayout) linearLayout.getChildAt(i);
                        TextView textView = (TextView) linearLayout2.getChildAt(1);
                        textView.setCompoundDrawablePadding(18);//设置下划线和文字的间距
                        textView.setPadding(0, 0, 0, 15);
                        if (i == tab.getPosition()) {
                            home_table_2.getTabAt(i).select();
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tab_o2));
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                        } else {
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tabu_o));
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//不加粗
                        }
                    }
                }

                // Outside the lock check, so the tapped tab gets its selected style even when the
                // fetch was skipped.
                LinearLayout linearLayout = (LinearLayout) home_table.getChildAt(0);
                LinearLayout linearLayout2 = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) linearLayout2.getChildAt(1);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tab_o2));
                textView.setCompoundDrawablePadding(18);//设置下划线和文字的间距
                textView.setPadding(0, 0, 0, 15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Gives the previously selected tab the unselected underline and normal weight,
                // reaching its TextView through the same child path as above.
                LinearLayout linearLayout = (LinearLayout) home_table.getChildAt(0);
                LinearLayout linearLayout2 = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) linearLayout2.getChildAt(1);

                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tabu_o));
                textView.setCompoundDrawablePadding(18);//设置下划线和文字的间距
                textView.setPadding(0, 0, 0, 15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//不加粗
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The pinned bar is rebuilt with the same tabs, in the same order and with the same first
        // selection as home_table, so positions line up for the mirroring in both listeners.
        home_table_2.removeAllTabs();
        home_table_2.setSelectedTabIndicatorHeight(0);//设置菜单不显示指示器
        if (siteKey.equals("znz")) {
            home_table_2.addTab(home_table_2.newTab().setText(getString(R.string.userdemand_apartment)), true);
            home_table_2.addTab(home_table_2.newTab().setText(getString(R.string.home_page_header_house_new2)), false);
            home_table_2.addTab(home_table_2.newTab().setText(getString(R.string.home_page_header_house_rent)), false);
            // Here the map rule is checked through isMapAvailable, which gives the same result as
            // the inline check made while building home_table.
            tv_map_find.setVisibility(isMapAvailable() ? View.VISIBLE : View.GONE);
            tv_search.setHint(getString(R.string.str_home_one_hint));

            home_table_2.addTab(home_table_2.newTab().setText(getString(R.string.home_page_header_house_land)), false);
        } else {
            home_table_2.addTab(home_table_2.newTab().setText(getString(R.string.home_page_header_house_new2)), true);
            home_table_2.addTab(home_table_2.newTab().setText(getString(R.string.home_page_header_house_buy2)), false);
            home_table_2.addTab(home_table_2.newTab().setText(getString(R.string.home_page_header_house_rent)), false);
            tv_map_find.setVisibility(View.GONE);
            tv_search.setHint(getString(R.string.str_hint_search));
        }
        //设置下划线
        for (int i = 0; i < home_table_2.getTabCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) home_table_2.getChildAt(0);
            LinearLayout linearLayout2 = (LinearLayout) linearLayout.getChildAt(i);
            TextView textView = (TextView) linearLayout2.getChildAt(1);
            textView.setCompoundDrawablePadding(18);//设置下划线和文字的间距
            textView.setPadding(0, 0, 0, 15);
            if (i == 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tab_o2));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tabu_o));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//不加粗
            }
        }
        home_table_2.setTabMode(TabLayout.MODE_SCROLLABLE);


        // 监听TabLayout2改变事件
        home_table_2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!islock) {
                    switch (tab.getPosition()) {
                        case 0:
                            devlmpParams = new DevlmpSearchParams();
                            currentPage = 1;
                            if (siteKey.equals("znz")) {
                                checkApt();
                                getHouseData();
                            } else {
                                checkDvl();
                                getHouseData2();
                            }
                            break;
                        case 1:
                            houseParams = new HouseSearchParams();
                            currentPage = 1;
                            if (siteKey.equals("znz")) {
                                checkDvl();
                                getHouseData();
                            } else {
                                checkBuy();
                                getHouseData2();
                            }
                            break;
                        case 2:
                            houseParams = new HouseSearchParams();
                            currentPage = 1;
                            if (siteKey.equals("znz")) {
                                checkRent();
                                getHouseData();
                            } else {
                                checkRent();
                                getHouseData2();
                            }
                            break;
                        case 3:
                            landParams = new LandSearchParams();
                            currentPage = 1;
                            if (siteKey.equals("znz")) {
                                checkLand();
                                getHouseData();
                            }
                            break;
                    }
                    for (int i = 0; i < home_table.getTabCount(); i++) {
                        LinearLayout linearLayout = (LinearLayout) home_table.getChildAt(0);
                        LinearLayout linearLayout2 = (LinearLayout) linearLayout.getChildAt(i);
                        TextView textView = (TextView) linearLayout2.getChildAt(1);
                        textView.setCompoundDrawablePadding(18);//设置下划线和文字的间距
                        textView.setPadding(0, 0, 0, 15);
                        if (i == tab.getPosition()) {
                            home_table.getTabAt(i).select();
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tab_o2));
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                        } else {
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tabu_o));
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//不加粗
                        }
                    }
                }

                LinearLayout linearLayout = (LinearLayout) home_table_2.getChildAt(0);
                LinearLayout linearLayout2 = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) linearLayout2.getChildAt(1);

                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tab_o2));
                textView.setCompoundDrawablePadding(18);//设置下划线和文字的间距
                textView.setPadding(0, 0, 0, 15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) home_table_2.getChildAt(0);
                LinearLayout linearLayout2 = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) linearLayout2.getChildAt(1);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tabu_o));
                textView.setCompoundDrawablePadding(18);//设置下划线和文字的间距
                textView.setPadding(0, 0, 0, 30);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//不加粗
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // Sets up the icon pager, then the banner adapter and click delegate, then the first list
        // page, then the news and banner requests, and finally the picker. initBanner runs before
        // initPost so the banner has its adapter before any data is set on it.
        initClassification();
        initBanner();
        initHouseList();//房源列表
        initPost();
        initSTypeP();

        // Checks for a new app version. The notification prompt or pop-up ad only follows when the
        // callback reports failBack; updateBack leaves both out.
        new UpdateAPK(mContext).update(new UpdateCallBack() {//新版本更新

            @Override
            public void failBack() {
                getNotifications();
            }

            @Override
            public void updateBack() {

            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Hands every tracked request to MyEasyHttp.cancelDisposable before the fragment itself is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        MyEasyHttp.cancelDisposable(disposables);
        super.onDestroy();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * Empty body: pull-to-refresh is disabled in initHouseList, so list reloads go through tab
     * selection instead.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    /**
     * Requests price support data for price types 1, 2 and 3 and stores the raw JSON reply in
     * PreferenceManager. Empty replies and failures store nothing, so any earlier stored value
     * stays.
     */
    private void getBasePriceSupportData() {
        Map<String, String> map = new HashMap<>();
        map.put("price_types", "1,2,3");
        MyEasyHttp.create(getActivity())
                .addUrl(PreferenceManager.getInstance().getApiUrl() + "basic_config/getDemandPriceSupport")
                .addPostBean(map)
                .post(new EasyCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        PreferenceManager.getInstance().setBasePriceSupport(result);
                    }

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
    }

    /**
     * Builds the header picker's labels and keys and its popup builder. Picker position i shows
     * beanArray[i] and stores sBeans.get(i).getKey() into headerType, so both lists must be filled
     * in the same order.
     */
    private void initSTypeP() {
        sBeans = new ArrayList<>();
        StringBean stringBean0 = new StringBean("-1", getString(R.string.userdemand_apartment));
        sBeans.add(stringBean0);
        StringBean stringBean1 = new StringBean("0", getString(R.string.mapfindhouse_title_rent));
        sBeans.add(stringBean1);
        StringBean stringBean2 = new StringBean("1", getString(R.string.home_page_header_house_buy2));
        sBeans.add(stringBean2);
        StringBean stringBean3 = new StringBean("2", getString(R.string.home_page_header_house_new2));
        sBeans.add(stringBean3);
        // znz adds land, agent and agency entries with keys 3, 4 and 5, giving seven label and key
        // pairs in total.
        if (siteKey.equals("znz")) {
            beanArray = new String[]{getString(R.string.userdemand_apartment), getString(R.string.mapfindhouse_title_rent), getString(R.string.mapfindhouse_title_buy), getString(R.string.home_page_header_house_new2)
                    , getString(R.string.home_page_header_house_land), getString(R.string.myattention_title_agent), getString(R.string.home_page_header_house_agency)};
            StringBean stringBean4 = new StringBean("3", getString(R.string.home_page_header_house_land));
            sBeans.add(stringBean4);
            StringBean stringBean5 = new StringBean("4", getString(R.string.myattention_title_agent));
            sBeans.add(stringBean5);
            StringBean stringBean6 = new StringBean("5", getString(R.string.home_page_header_house_agency));
            sBeans.add(stringBean6);
        } else {
            beanArray = new String[]{getString(R.string.mapfindhouse_title_rent), getString(R.string.home_page_header_house_buy2), getString(R.string.home_page_header_house_new2)};
            // Removes the apartment entry at index 0 so the remaining keys 0, 1 and 2 line up with
            // the three labels. Example: choosing the second label, buy, reads index 1 and stores
            // key "1".
            sBeans.remove(0);
        }

        // The popup slides in from the top, anchored at tv_site, without a shadow background.
        ScrollScaleAnimator scrollScaleAnimator = new ScrollScaleAnimator(tv_site, PopupAnimation.TranslateAlphaFromTop);
        builder = new XPopup.Builder(mContext)
                .atView(tv_site)
                .customAnimator(scrollScaleAnimator)//使用自定义动画器
                .hasShadowBg(false);//无阴影背景
    }

    /**
     * Runs after the update check reports failBack. With notifications off it opens
     * ActivityNotifications; with them on, only znz goes on to the pop-up ad, so other sites show
     * nothing further here.
     */
    private void getNotifications() {
        //判断通知权限是否打开
        if (mContext != null) {
            if (!NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
                startActivity(ActivityNotifications.class);
            } else if (siteKey.equals("znz")) {
                homePopAdv();//弹窗广告
            }
        }
    }

    /**
     * News items behind the flipper, cleared and refilled on each successful news reply.
     */
    private List<HomeOneNewGson.DataBean> newsData = new ArrayList<>();

    /**
     * Loads news titles into the flipper, asking for three rows. The flipper is stopped and
     * emptied first so a repeated call does not add a second set of children. znz posts to a
     * relative headline path, other sites to the most viewed path under the stored API URL.
     */
    private void newsMainPost() {
        flipper.stopFlipping();
        flipper.removeAllViews();
        HomeOneNewRequest oneNewRequest = new HomeOneNewRequest();
        oneNewRequest.setDisplay_mode("1");
        oneNewRequest.setRows("3");
        Disposable disposable = MyEasyHttp.create(getActivity())

                .addUrl(PreferenceManager.getInstance().getSiteKey().equals("znz") ? "news/headLine" : PreferenceManager.getInstance().getApiUrl() + "news/most_viewed_news")
                .addPostBean(oneNewRequest)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        HomeOneNewGson gson = new Gson().fromJson(result, HomeOneNewGson.class);
                        // Cleared before refilling so the click lookup by displayed index only
                        // sees the latest items.
                        newsData.clear();
                        newsData.addAll(gson.getData());
                        if (newsData.size() > 0) {
                            // The site "sin" hides the news row even when items arrived.
                            if (!PreferenceManager.getInstance().getSiteKey().equals("sin")) {
                                head_line_layout.setVisibility(View.VISIBLE);
                                // The children are built 200 ms later on a Handler bound to the
                                // current thread's Looper, reading newsData at that moment, and
                                // flipping starts after the last one is added. znz shows
                                // news_title and other sites show show_title.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (HomeOneNewGson.DataBean dataBean : newsData) {
                                            View viewItem = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_one_flipper, null);
                                            TextView textView = viewItem.findViewById(R.id.item_home_one_flipper_text);
                                            if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                                                textView.setText(dataBean.getNews_title());
                                            } else {
                                                textView.setText(dataBean.getShow_title());
                                            }
                                            flipper.addView(viewItem);
                                        }
                                        flipper.startFlipping();
                                    }
                                }, 200);
                            } else {
                                head_line_layout.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty list, like an empty reply or any failure below, hides the
                            // news row.
                            head_line_layout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void noDataSuccess(String msg) {
                        head_line_layout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        head_line_layout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(Exception e) {
                        head_line_layout.setVisibility(View.GONE);
                    }
                });
        // Tracked so onDestroy can cancel this request.
        disposables.add(disposable);
    }


    private boolean isEnterAdv = false;

    /**
     * Fetches the home pop-up ad with the stored user token and, when one arrives, opens
     * HomeAdvDialogActivity with the first item as the "data" extra. The cache key is the request
     * path itself.
     */
    private void homePopAdv() {
        GetPopAdvRequest advRequest = new GetPopAdvRequest();
        advRequest.setDisplay("1001");
        advRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addUrl("pop_up_adv/getPopUpAdv")
                .addCacheKey("pop_up_adv/getPopUpAdv")
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .addPostBean(advRequest)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        HomeImgGson gson = new Gson().fromJson(result, HomeImgGson.class);
                        // Only the first ad is used; any further items are ignored.
                        if (gson.getData().size() >= 1) {
                            HomeImgGson.DataBean dataBean = gson.getData().get(0);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", dataBean);
                            // An ad with need_show 1 opens only when JudgeIs24Hours passes for a
                            // key derived from its id, and the current time in milliseconds is
                            // then saved under that key. Any other need_show value opens the ad
                            // each time.
                            if (dataBean.getNeed_show() == 1) {
                                if (SharePKeyName.JudgeIs24Hours(SharePKeyName.getKeyName(dataBean.getId()))) {
                                    isEnterAdv = true;
                                    startActivity(HomeAdvDialogActivity.class, bundle);
                                    PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getKeyName(dataBean.getId()), String.valueOf(System.currentTimeMillis()));
                                }
                            } else {
                                isEnterAdv = true;
                                startActivity(HomeAdvDialogActivity.class, bundle);
                            }
                        }

                    }

                    // Empty or failed ad replies go straight to the activity's phone permission
                    // step; a successful reply does not call it here.
                    @Override
                    public void noDataSuccess(String msg) {
                        ((ActivityMain) getActivity()).phonePermission();
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        ((ActivityMain) getActivity()).phonePermission();
                    }

                    @Override
                    public void onFail(Exception e) {
                        ((ActivityMain) getActivity()).phonePermission();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Fires two requests whose raw replies are cached in PreferenceManager: the site list through
     * MyEasyHttp, and the basic data through a direct OkHttp post with price types 1, 2 and 3.
     * Failures are dropped, so any earlier cached value stays.
     */
    private void getBaseData() {
        MyEasyHttp.create(getActivity())
                .addRequest(MyEasyRequest.getSwitchSite())
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        PreferenceManager.getInstance().setSiteAll(result);
                    }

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

        //basic
        String str_url = PreferenceManager.getInstance().getApiUrl() + "basic_config/getBasicData";
        Map<String, String> map = new HashMap<>();
        map.put("price_types", "1,2,3");
        Gson gson = new Gson();
        String str_json = gson.toJson(map);
        try {
            CompassRealOkUtil.doPostJson(str_url, str_json, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read once and stored as it is, whatever status the server put
                    // inside it.
                    String str_result = response.body().string();
                    PreferenceManager.getInstance().setNewBasicData(str_result);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets up the two-column grid and load-more, then loads page 1 of the site's default category:
     * apartments on znz, developments elsewhere. The check call runs before the fetch because the
     * fetch reads searchType.
     */
    private void initHouseList() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        rv_house_data.setLayoutManager(layoutManager);
        rv_house_data.setHasFixedSize(true);
        rv_house_data.setNestedScrollingEnabled(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        // This fragment receives onLoadMore, which requests the next page.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        if (siteKey.equals("znz")) {
            checkApt();
            currentPage = 1;
            getHouseData();
        } else {
            checkDvl();
            currentPage = 1;
            getHouseData2();
        }
    }

    /**
     * Fetches one page of the list for sites other than znz, using the API base URL from
     * PreferenceManager. The body depends on searchType: rent and buy post houseParams with
     * search_type and deal_type set to the same value, and developments post devlmpParams. Only
     * status 200 counts as success. A page goes to handler_result as message 8; a non-200 status
     * goes as 5 on a later page or as 2 on page 1, and so do a network failure or a bad reply.
     */
    private void getHouseData2() {
        // Locks tab switching until handler_result handles the reply.
        islock = true;
        // Only a first page clears the no-more-data state and shows the full loading view; later
        // pages keep the load-more footer instead.
        if (currentPage == 1) {
            refreshLayout.setNoMoreData(false);
            layout_loading.setVisibility(View.VISIBLE);
        }
        view_lock.setVisibility(View.VISIBLE);
        view_lock_2.setVisibility(View.VISIBLE);
        // Rent and buy share houseParams and differ only in the deal type string, which is written
        // into both search_type and deal_type.
        if (searchType.equals("0")) {
            apiUrl = "house/list";
            houseParams.setSearch_type("dealtype_rent");
            houseParams.setDeal_type("dealtype_rent");
            houseParams.setPage(String.valueOf(currentPage));
            Gson gson = new Gson();
            str_request = gson.toJson(houseParams);
        } else if (searchType.equals("1")) {
            apiUrl = "house/list";
            houseParams.setSearch_type("dealtype_used");
            houseParams.setDeal_type("dealtype_used");
            houseParams.setPage(String.valueOf(currentPage));
            Gson gson = new Gson();
            str_request = gson.toJson(houseParams);
        } else if (searchType.equals("2")) {
            apiUrl = "development/list";
            devlmpParams.setPage(String.valueOf(currentPage));
            Gson gson = new Gson();
            str_request = gson.toJson(devlmpParams);
        }
        // The reply is parsed inside this callback, and its rows reach the views only through
        // handler_result.
        CompassRealOkUtil.doPostJson(PreferenceManager.getInstance().getApiUrl() + apiUrl, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getStoreHouse--onFailure");
                isLoading = false;
                handler_result.sendEmptyMessage(currentPage > 1 ? 5 : 2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes the body, so it is read once and the same text is parsed
                // twice, first for the status and then for the list shape.
                String str_result = response.body().string();
                isLoading = false;
                LogUtil.i("getCompanyHouse--onResponse.str_result=" + str_result);
                Gson gson = new Gson();
                // A reply that is not JSON, or empty, is handled as a failed page.
                CompassResponse compassResponse = null;
                try {
                    compassResponse = gson.fromJson(str_result, CompassResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (compassResponse == null) {
                    handler_result.sendEmptyMessage(currentPage > 1 ? 5 : 2);
                    return;
                }
                if (compassResponse.getStatus() == 200) {
                    try {
                        // Rent and buy replies parse as HouseListNewGson and developments as
                        // DevlmpListNewGson; both keep their rows at data.data.
                        if (searchType.equals("0") || searchType.equals("1")) {
                            HouseListNewGson houseListGson = gson.fromJson(str_result, HouseListNewGson.class);
                            List<HouseListNewGson.DataBeanX.DataBean> listStore = houseListGson.getData().getData();

                            Message message = new Message();
                            message.what = 8;
                            message.obj = listStore;
                            handler_result.sendMessage(message);
                        } else if (searchType.equals("2")) {
                            DevlmpListNewGson houseListGson = gson.fromJson(str_result, DevlmpListNewGson.class);
                            List<DevlmpListNewGson.DataBeanX.DataBean> listStore = houseListGson.getData().getData();

                            Message message = new Message();
                            message.what = 8;
                            message.obj = listStore;
                            handler_result.sendMessage(message);
                        } else {
                            // Any other searchType on this path counts as a failed page.
                            handler_result.sendEmptyMessage(currentPage > 1 ? 5 : 2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler_result.sendEmptyMessage(currentPage > 1 ? 5 : 2);
                    }

                } else {
                    if (currentPage > 1) {//加载数据
                        handler_result.sendEmptyMessage(5);
                    } else {//刷新数据
                        handler_result.sendEmptyMessage(2);
                    }
                }
            }
        });

    }


    /**
     * znz list fetch. It builds the body from searchType like getHouseData2 but posts to
     * BaseService.BASE_URL_DEVELOP plus a BaseService endpoint, treats status 1 as success, and
     * hands each successful page to handler_result as message 3. Failures follow the same rule: 5
     * on a later page, 2 on page 1.
     */
    private void getHouseData() {
        islock = true;
        if (currentPage == 1) {
            refreshLayout.setNoMoreData(false);
            layout_loading.setVisibility(View.VISIBLE);
        }
        view_lock.setVisibility(View.VISIBLE);
        view_lock_2.setVisibility(View.VISIBLE);
        // Apartments post houseParams with only the page set, without a search type.
        if (searchType.equals("-1")) {
            apiUrl = BaseService.aprlist;
            houseParams.setPage(String.valueOf(currentPage));
            Gson gson = new Gson();
            str_request = gson.toJson(houseParams);
        } else if (searchType.equals("0")) {
            apiUrl = BaseService.getSearch;
            houseParams.setSearch_type("dealtype_rent");
            houseParams.setPage(String.valueOf(currentPage));
            Gson gson = new Gson();
            str_request = gson.toJson(houseParams);
        } else if (searchType.equals("1")) {
            apiUrl = BaseService.getSearch;
            houseParams.setSearch_type("dealtype_used");
            houseParams.setPage(String.valueOf(currentPage));
            Gson gson = new Gson();
            str_request = gson.toJson(houseParams);
        } else if (searchType.equals("3")) {
            apiUrl = BaseService.getSearch;
            landParams.setPage(String.valueOf(currentPage));
            Gson gson = new Gson();
            str_request = gson.toJson(landParams);
        } else if (searchType.equals("2")) {
            apiUrl = BaseService.developmentList;
            devlmpParams.setPage(String.valueOf(currentPage));
            Gson gson = new Gson();
            str_request = gson.toJson(devlmpParams);
        }
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + apiUrl, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getStoreHouse--onFailure");
                isLoading = false;
                handler_result.sendEmptyMessage(currentPage > 1 ? 5 : 2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Ends the load-more footer as soon as any reply arrives, before the body is
                // parsed.
                refreshLayout.finishLoadMore();
                String str_result = response.body().string();
                isLoading = false;
                LogUtil.i("getCompanyHouse--onResponse.str_result=" + str_result);
                Gson gson = new Gson();
                // A reply that is not JSON, or empty, is handled as a failed page.
                CompassResponse compassResponse = null;
                try {
                    compassResponse = gson.fromJson(str_result, CompassResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (compassResponse == null) {
                    handler_result.sendEmptyMessage(currentPage > 1 ? 5 : 2);
                    return;
                }
                // Status 1 is this API's success code, unlike the 200 that getHouseData2 checks.
                if (compassResponse.getStatus() == 1) {
                    try {
                        // The apartment case is a separate if, and the chain below matches none of
                        // its branches for "-1", so at most one message goes out per successful
                        // reply.
                        if (searchType.equals("-1")) {
                            ApartmentsListGson aptListGson = gson.fromJson(str_result, ApartmentsListGson.class);
                            List<ApartmentsListGson.DataDTOX.DataDTO> listStore = aptListGson.getData().getData();
                            Message message = new Message();
                            message.what = 3;
                            message.obj = listStore;
                            handler_result.sendMessage(message);
                        }
                        // Rent and buy rows sit directly under data, unlike apartments, whose rows
                        // are under data.data.
                        if (searchType.equals("0") || searchType.equals("1")) {
                            HouseListGson houseListGson = gson.fromJson(str_result, HouseListGson.class);
                            List<HouseListGson.DataBean> listStore = houseListGson.getData();
                            Message message = new Message();
                            message.what = 3;
                            message.obj = listStore;
                            handler_result.sendMessage(message);
                        } else if (searchType.equals("3")) {
                            LandListGson landListGson = gson.fromJson(str_result, LandListGson.class);
                            List<LandListGson.DataBean> listStore = landListGson.getData();
                            Message message = new Message();
                            message.obj = listStore;
                            message.what = 3;
                            handler_result.sendMessage(message);
                        } else if (searchType.equals("2")) {
                            DevlmpListGson houseListGson = gson.fromJson(str_result, DevlmpListGson.class);
                            List<DevlmpListGson.DataBean> listStore = houseListGson.getData();
                            Message message = new Message();
                            message.what = 3;
                            message.obj = listStore;
                            handler_result.sendMessage(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler_result.sendEmptyMessage(currentPage > 1 ? 5 : 2);
                    }
                } else {
                    if (currentPage > 1) {//加载数据
                        handler_result.sendEmptyMessage(5);
                    } else {//刷新数据
                        handler_result.sendEmptyMessage(2);
                    }
                }
            }
        });

    }

    /**
     * Runs the UI side of the list and banner requests on the thread that created the fragment, so
     * the network callbacks only pass data here. Message codes: 2 is a failed or non-success
     * first page (hide the list, stop load-more, unlock); 3 is a page from getHouseData; 5 is a
     * failed or non-success later page (toast, end load-more, unlock); 8 is a page from
     * getHouseData2; 9 is banner data from imgMainPost2. Returning false lets
     * Handler.handleMessage run as well, which does nothing in a plain Handler.
     */
    private Handler handler_result = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // First page failed: mark no more data so load-more stops, hide the grid and
                // loading view, and release the lock.
                case 2:
                    refreshLayout.setNoMoreData(true);
                    rv_house_data.setVisibility(View.GONE);
                    islock = false;
                    view_lock.setVisibility(View.GONE);
                    view_lock_2.setVisibility(View.GONE);
                    layout_loading.setVisibility(View.GONE);
                    break;
                // Page from getHouseData, cast by the current searchType: "-1" apartments, "0" and
                // "1" houses, "3" land, "2" developments.
                case 3:
                    layout_loading.setVisibility(View.GONE);
                    try {
                        // A null page only logs a message; the lock is still released after the
                        // try block.
                        if (msg.obj != null) {
                            if (searchType.equals("-1")) {
                                List<ApartmentsListGson.DataDTOX.DataDTO> listData = (List<ApartmentsListGson.DataDTOX.DataDTO>) msg.obj;
                                if (listData.size() > 0) {
                                    // A new adapter is built for a first page or when this
                                    // category has none yet; its click listener is attached only
                                    // then, and setAdapter replaces whatever category was shown.
                                    // Example: switching from rent to apartments with currentPage
                                    // 1 swaps in a fresh apartment adapter.
                                    if (dataBeanDBaseRecyclerAdapter2Apt == null || currentPage == 1) {
                                        dataBeanDBaseRecyclerAdapter2Apt = getAprAdapter(listData);
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2Apt);


                                        dataBeanDBaseRecyclerAdapter2Apt.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<ApartmentsListGson.DataDTOX.DataDTO>() {
                                            @Override
                                            public void onItemClick(RecyclerView parent, View view, ApartmentsListGson.DataDTOX.DataDTO item, int position) {
                                                // Opens apartment details by id with a plain start,
                                                // while the house, land and development listeners
                                                // use request code 1050.
                                                Intent intent = new Intent(mContext, ActivityDetailApt.class);
                                                intent.putExtra("apt_id", item.getId());
                                                mContext.startActivity(intent);
                                            }
                                        });
                                    } else {
                                        // Reached on a later page when the adapter exists: the
                                        // rows are appended and the grid redrawn. If the adapter
                                        // reports no data list, it is initialised with this page
                                        // and set on the grid again.
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        if (currentPage == 1) {
                                            rv_house_data.setVisibility(View.VISIBLE);
                                            dataBeanDBaseRecyclerAdapter2Apt.initData(listData);
                                        }
                                        if (dataBeanDBaseRecyclerAdapter2Apt.getDatas() != null) {
                                            dataBeanDBaseRecyclerAdapter2Apt.addData(listData);
                                            dataBeanDBaseRecyclerAdapter2Apt.notifyDataSetChanged();
                                        } else {
                                            dataBeanDBaseRecyclerAdapter2Apt.initData(listData);
                                            rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2Apt);
                                        }
                                    }
                                } else {
                                    // An empty first page hides the grid and shows the
                                    // srl_footer_nothing toast; an empty later page leaves the
                                    // grid as it is.
                                    if (currentPage == 1) {
                                        rv_house_data.setVisibility(View.GONE);
                                        ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                                    }
                                }
                            }

                            // znz rent and buy pages share one adapter type, and details open in
                            // DetailHouseNewActivity with the id as a string.
                            if (searchType.equals("0") || searchType.equals("1")) {
                                List<HouseListGson.DataBean> listData = (List<HouseListGson.DataBean>) msg.obj;
                                if (listData.size() > 0) {
                                    //如果有数据
                                    if (dataBeanDBaseRecyclerAdapter2House == null || currentPage == 1) {
                                        dataBeanDBaseRecyclerAdapter2House = getHouseAdapter2(listData);
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2House);
                                        dataBeanDBaseRecyclerAdapter2House.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HouseListGson.DataBean>() {
                                            @Override
                                            public void onItemClick(RecyclerView parent, View view, HouseListGson.DataBean item, int position) {
                                                Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                                                intent.putExtra("houseId", item.getId() + "");
                                                startActivityForResult(intent, 1050);
                                            }
                                        });
                                    } else {
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        if (currentPage == 1) {
                                            rv_house_data.setVisibility(View.VISIBLE);
                                            dataBeanDBaseRecyclerAdapter2House.initData(listData);
                                        }
                                        if (dataBeanDBaseRecyclerAdapter2House.getDatas() != null) {
                                            dataBeanDBaseRecyclerAdapter2House.addData(listData);
                                            dataBeanDBaseRecyclerAdapter2House.notifyDataSetChanged();
                                        } else {
                                            dataBeanDBaseRecyclerAdapter2House.initData(listData);
                                            rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2House);
                                        }
                                    }
                                } else {
                                    if (currentPage == 1) {
                                        rv_house_data.setVisibility(View.GONE);
                                        ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                                    }
                                }
                            }
                            // Land rows use getLandAdapter2 and open the same house detail screen
                            // with request code 1050.
                            if (searchType.equals("3")) {
                                List<LandListGson.DataBean> listData = (List<LandListGson.DataBean>) msg.obj;
                                if (listData.size() > 0) {
                                    if (dataBeanDBaseRecyclerAdapter2Land == null || currentPage == 1) {
                                        dataBeanDBaseRecyclerAdapter2Land = getLandAdapter2(listData);
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2Land);
                                        dataBeanDBaseRecyclerAdapter2Land.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<LandListGson.DataBean>() {
                                            @Override
                                            public void onItemClick(RecyclerView parent, View view, LandListGson.DataBean item, int position) {
                                                Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                                                intent.putExtra("houseId", item.getId() + "");
                                                startActivityForResult(intent, 1050);
                                            }
                                        });
                                    } else {
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        if (currentPage == 1) {
                                            rv_house_data.setVisibility(View.VISIBLE);
                                            dataBeanDBaseRecyclerAdapter2Land.initData(listData);
                                        }
                                        if (dataBeanDBaseRecyclerAdapter2Land.getDatas() != null) {
                                            dataBeanDBaseRecyclerAdapter2Land.addData(listData);
                                            dataBeanDBaseRecyclerAdapter2Land.notifyDataSetChanged();
                                        } else {
                                            dataBeanDBaseRecyclerAdapter2Land.initData(listData);
                                            rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2Land);
                                        }
                                    }
                                } else {
                                    if (currentPage == 1) {
                                        rv_house_data.setVisibility(View.GONE);
                                        ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                                    }
                                }
                            }
                            // Development rows open ActivityDetailDvlpmt with the numeric id under
                            // developerment_id.
                            if (searchType.equals("2")) {
                                List<DevlmpListGson.DataBean> listData = (List<DevlmpListGson.DataBean>) msg.obj;
                                if (listData.size() > 0) {
                                    if (dataBeanDBaseRecyclerAdapter2Dvl == null || currentPage == 1) {
                                        dataBeanDBaseRecyclerAdapter2Dvl = getDevlmpAdapter2(listData);
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2Dvl);
                                        dataBeanDBaseRecyclerAdapter2Dvl.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<DevlmpListGson.DataBean>() {
                                            @Override
                                            public void onItemClick(RecyclerView parent, View view, DevlmpListGson.DataBean item, int position) {
                                                Intent intent = new Intent(mContext, ActivityDetailDvlpmt.class);
                                                intent.putExtra("developerment_id", item.getId());
                                                startActivityForResult(intent, 1050);
                                            }
                                        });
                                    } else {
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        if (currentPage == 1) {
                                            rv_house_data.setVisibility(View.VISIBLE);
                                            dataBeanDBaseRecyclerAdapter2Dvl.initData(listData);
                                        }
                                        if (dataBeanDBaseRecyclerAdapter2Dvl.getDatas() != null) {
                                            dataBeanDBaseRecyclerAdapter2Dvl.addData(listData);
                                            dataBeanDBaseRecyclerAdapter2Dvl.notifyDataSetChanged();
                                        } else {
                                            dataBeanDBaseRecyclerAdapter2Dvl.initData(listData);
                                            rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2Dvl);
                                        }
                                    }
                                } else {
                                    if (currentPage == 1) {
                                        rv_house_data.setVisibility(View.GONE);
                                        ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                                    }
                                }
                            }
                        } else {
                            //data为null
                            LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                        }
                    } catch (Exception e) {
                        // Errors while binding are printed and dropped, so the lock below is still
                        // released.
                        e.printStackTrace();
                    }
                    // Released whether the page was used, empty or unparseable.
                    islock = false;
                    view_lock.setVisibility(View.GONE);
                    view_lock_2.setVisibility(View.GONE);
                    break;
                // Later page failed: end load-more with no more data, show the toast and release
                // the lock; the grid keeps its rows.
                case 5:
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                    islock = false;
                    view_lock.setVisibility(View.GONE);
                    view_lock_2.setVisibility(View.GONE);
                    break;
                // Page from getHouseData2. Unlike message 3 it ends load-more itself, and an empty
                // first page hides the grid without a toast.
                case 8:
                    refreshLayout.finishLoadMore();
                    layout_loading.setVisibility(View.GONE);
                    try {
                        if (msg.obj != null) {
                            if (searchType.equals("0") || searchType.equals("1")) {
                                List<HouseListNewGson.DataBeanX.DataBean> listData = (List<HouseListNewGson.DataBeanX.DataBean>) msg.obj;
                                // A page counts as data only if it is non-empty and its first row
                                // has a title. Example: a page of ten rows whose first title is
                                // null is handled like an empty page.
                                if (listData.size() > 0 && listData.get(0).getTitle() != null) {
                                    //如果有数据
                                    if (dataBeanDBaseRecyclerAdapter2H == null || currentPage == 1) {
                                        dataBeanDBaseRecyclerAdapter2H = getHouseAdapter22(listData);
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2H);
                                        dataBeanDBaseRecyclerAdapter2H.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HouseListNewGson.DataBeanX.DataBean>() {
                                            @Override
                                            public void onItemClick(RecyclerView parent, View view, HouseListNewGson.DataBeanX.DataBean item, int position) {
                                                // Rows on this path open details by uuid rather than
                                                // by numeric id.
                                                Intent intent = new Intent(mContext, DetailHouseNew2Activity.class);
                                                intent.putExtra("houseId", item.getUuid());
                                                startActivityForResult(intent, 1050);
                                            }
                                        });
                                    } else {
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        if (currentPage == 1) {
                                            rv_house_data.setVisibility(View.VISIBLE);
                                            dataBeanDBaseRecyclerAdapter2H.initData(listData);
                                        }
                                        if (dataBeanDBaseRecyclerAdapter2H.getDatas() != null) {
                                            dataBeanDBaseRecyclerAdapter2H.addData(listData);
                                            dataBeanDBaseRecyclerAdapter2H.notifyDataSetChanged();
                                        } else {
                                            dataBeanDBaseRecyclerAdapter2H.initData(listData);
                                            rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2H);
                                        }
                                    }
                                } else {
                                    if (currentPage == 1) {
                                        rv_house_data.setVisibility(View.GONE);
                                    }
                                }
                            }
                            if (searchType.equals("2")) {
                                List<DevlmpListNewGson.DataBeanX.DataBean> listData = (List<DevlmpListNewGson.DataBeanX.DataBean>) msg.obj;
                                // Development pages need a show_development_name on the first row
                                // to count as data.
                                if (listData.size() > 0 && listData.get(0).getShow_development_name() != null) {
                                    if (dataBeanDBaseRecyclerAdapter2D == null || currentPage == 1) {
                                        dataBeanDBaseRecyclerAdapter2D = getDevlmpAdapter22(listData);
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2D);
                                        dataBeanDBaseRecyclerAdapter2D.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<DevlmpListNewGson.DataBeanX.DataBean>() {
                                            @Override
                                            public void onItemClick(RecyclerView parent, View view, DevlmpListNewGson.DataBeanX.DataBean item, int position) {
                                                Intent intent = new Intent(mContext, ActivityDetailDvlpmtNew.class);
                                                intent.putExtra("developerment_id", item.getUuid());
                                                startActivityForResult(intent, 1050);
                                            }
                                        });
                                    } else {
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        if (currentPage == 1) {
                                            rv_house_data.setVisibility(View.VISIBLE);
                                            dataBeanDBaseRecyclerAdapter2D.initData(listData);
                                        }
                                        if (dataBeanDBaseRecyclerAdapter2D.getDatas() != null) {
                                            dataBeanDBaseRecyclerAdapter2D.addData(listData);
                                            dataBeanDBaseRecyclerAdapter2D.notifyDataSetChanged();
                                        } else {
                                            dataBeanDBaseRecyclerAdapter2D.initData(listData);
                                            rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2D);
                                        }
                                    }
                                } else {
                                    if (currentPage == 1) {
                                        rv_house_data.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            //data为null
                            LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    islock = false;
                    view_lock.setVisibility(View.GONE);
                    view_lock_2.setVisibility(View.GONE);
                    break;
                // Banner data from imgMainPost2. The ad entries are copied into HomeImgGson items,
                // the same shape imgMainPost stores, so the banner click handler reads one type on
                // both sites.
                case 9:
                    AdvBeans bannerMainImgGson = (AdvBeans) msg.obj;
                    mainListPaths.clear();
                    mainListTitles.clear();
                    imgDatas.clear();
                    HomeImgGson gson = new HomeImgGson();
                    List<HomeImgGson.DataBean> list = new ArrayList<>();
                    // Only the entries under the reply's _$22 group become banner items.
                    for (AdvBeans.DataBean._$Bean advBean : bannerMainImgGson.getData().get_$22()) {
                        HomeImgGson.DataBean dataBean = new HomeImgGson.DataBean();
                        dataBean.setId(advBean.getId());
                        dataBean.setImg(advBean.getImg());
                        dataBean.setJump_type(advBean.getJump_type());
                        dataBean.setJump_url(advBean.getJump_url());
                        list.add(dataBean);
                    }
                    gson.setData(list);
                    imgDatas.addAll(gson.getData());
                    for (HomeImgGson.DataBean dataBean : gson.getData()) {
                        mainListPaths.add(AppConfig.getInstance().getConfigPicUrl() + dataBean.getImg());
                        mainListTitles.add("");
                    }
                    // Autoplay only when there are at least two images; a single image stays
                    // still.
                    if (gson.getData().size() >= 2) {
                        mainBanner.setAutoPlayAble(true);
                    } else {
                        mainBanner.setAutoPlayAble(false);
                    }
                    mainBanner.setData(mainListPaths, mainListTitles);
                    break;
            }
            return false;
        }
    });

    /**
     * Binds znz rent and buy rows. Holders are recycled, so each branch sets both visible and
     * hidden states for each tag view it touches. Up to three tags fill t1 to t3 with their
     * separators, and a fourth tag decides between the expert badge, the specialist badge, or
     * showing a fifth tag.
     */
    protected DBaseRecyclerAdapter<HouseListGson.DataBean> getHouseAdapter2(List<HouseListGson.DataBean> list) {
        return new DBaseRecyclerAdapter<HouseListGson.DataBean>(mContext, list, R.layout.item_home_new_house_list) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HouseListGson.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.item_house_title, item.getTitle());
                // Reset first because only one branch below turns the specialist badge back on.
                holder.getView(R.id.item_house_specialist).setVisibility(View.GONE);

                // Example: with tags ["A", "B"], t1 and t2 show with their separators t8 and t9,
                // while t3, t4 and t5 and their holders hide.
                if (item.getTags() != null) {
                    holder.setText(R.id.item_house_t1, item.getTags().size() > 0 ? item.getTags().get(0) : "");
                    if (item.getTags().size() > 0) {
                        holder.getView(R.id.item_house_t1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_house_t8).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_house_t1).setVisibility(View.GONE);
                        holder.getView(R.id.item_house_t8).setVisibility(View.GONE);
                    }
                    holder.setText(R.id.item_house_t2, item.getTags().size() > 1 ? item.getTags().get(1) : "");
                    if (item.getTags().size() > 1) {
                        holder.getView(R.id.item_house_t2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_house_t9).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_house_t2).setVisibility(View.GONE);
                        holder.getView(R.id.item_house_t9).setVisibility(View.GONE);
                    }
                    holder.setText(R.id.item_house_t3, item.getTags().size() > 2 ? item.getTags().get(2) : "");
                    if (item.getTags().size() > 2) {
                        holder.getView(R.id.item_house_t3).setVisibility(View.VISIBLE);
                        holder.getView(R.id.rl_t3).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_house_t3).setVisibility(View.GONE);
                        holder.getView(R.id.rl_t3).setVisibility(View.GONE);
                    }

                    // The fourth tag is matched by substring against the localized expert string
                    // first, then the specialist string. Either match hides the fifth slot; with
                    // no match the fifth tag shows when it exists.
                    if (item.getTags().size() > 3) {
                        holder.getView(R.id.item_house_t4).setVisibility(View.VISIBLE);
                        holder.getView(R.id.rl_t4).setVisibility(View.VISIBLE);
                        if (item.getTags().get(3).contains(getString(R.string.expert))) {
                            holder.setText(R.id.item_house_t4, item.getTags().get(3));
                            holder.getView(R.id.item_house_expert).setVisibility(View.VISIBLE);
                            holder.getView(R.id.item_house_t5).setVisibility(View.GONE);
                            holder.getView(R.id.rl_t5).setVisibility(View.GONE); //代理人专家标签
                        } else {
                            holder.getView(R.id.item_house_expert).setVisibility(View.GONE);
                            if (item.getTags().get(3).contains(getString(R.string.specialist))) {
                                holder.setText(R.id.item_house_t4, item.getTags().get(3));
                                holder.getView(R.id.item_house_specialist).setVisibility(View.VISIBLE);
                                holder.getView(R.id.item_house_t5).setVisibility(View.GONE);
                                holder.getView(R.id.rl_t5).setVisibility(View.GONE); //代理人专员标签
                            } else {
                                holder.getView(R.id.item_house_specialist).setVisibility(View.GONE);
                                holder.setText(R.id.item_house_t4, item.getTags().get(3));
                                holder.setText(R.id.item_house_t5, item.getTags().size() > 4 ? item.getTags().get(4) : "");
                                if (item.getTags().size() > 4) {
                                    holder.getView(R.id.item_house_t5).setVisibility(View.VISIBLE);
                                    holder.getView(R.id.rl_t5).setVisibility(View.VISIBLE);
                                } else {
                                    holder.getView(R.id.item_house_t5).setVisibility(View.GONE);
                                    holder.getView(R.id.rl_t5).setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        holder.getView(R.id.item_house_expert).setVisibility(View.GONE);
                        holder.getView(R.id.item_house_t4).setVisibility(View.GONE);
                        holder.getView(R.id.rl_t4).setVisibility(View.GONE);
                        holder.getView(R.id.item_house_t5).setVisibility(View.GONE);
                        holder.getView(R.id.rl_t5).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.item_house_expert).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t1).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t8).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t2).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t9).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t3).setVisibility(View.GONE);
                    holder.getView(R.id.rl_t3).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t4).setVisibility(View.GONE);
                    holder.getView(R.id.rl_t4).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t5).setVisibility(View.GONE);
                    holder.getView(R.id.rl_t5).setVisibility(View.GONE);
                }

                if (item.getFloor_plans_type() == 2 || item.getFloor_plans_type() == 5) {//户型图3D/户型图VR
                    holder.getView(R.id.item_house_vr_3d).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.item_house_vr_3d).setVisibility(View.GONE);
                }

                // item_house_tt shows only when price_text is non-null and non-empty.
                if (item.getPrice_text() == null
                        || ("").equals(item.getPrice_text())) {
                    holder.getView(R.id.item_house_tt).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_house_tt).setVisibility(View.VISIBLE);
                }

                // A null price or one equal to the literal "才" shows the fixed fallback text.
                // Otherwise znz shows price_text, and other sites prefix the first currency symbol
                // when a symbol list exists. Example: symbols ["$"] and price "1,200" give
                // "$1,200".
                if (item.getPrice() != null
                        && !("才").equals(item.getPrice())) {
                    if (siteKey.equals("znz")) {
                        holder.setText(R.id.item_house_price, item.getPrice_text());
                    } else {
                        if (item.getCurrency_symbol() == null) {
                            holder.setText(R.id.item_house_price, item.getPrice());
                        } else {
                            holder.setText(R.id.item_house_price, item.getCurrency_symbol().get(0) + "" + item.getPrice());
                        }
                    }
                } else {
                    holder.setText(R.id.item_house_price, "面议");
                }

                // iv_two shows when a second price exists and differs from the same literal.
                if (item.getPrice_second() != null) {
                    if (!item.getPrice_second().equals("才")) {
                        holder.getView(R.id.iv_two).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.iv_two).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.iv_two).setVisibility(View.GONE);
                }
                // getAgent() is dereferenced directly, so each row needs an agent object.
                if (!"".equals(item.getAgent().getLogo())) {//如果代理人头像不为空
                    holder.getView(R.id.item_house_img).setVisibility(View.VISIBLE);
                    GlideUtils.loadHttpImg(mContext, item.getAgent().getLogo(), (ImageView) holder.getView(R.id.item_house_img));

                } else {
                    holder.getView(R.id.item_house_img).setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Binds rent and buy rows for sites other than znz. Tag handling matches getHouseAdapter2; the
     * differences are the floor_plan field for the badge, item_house_tt left untouched, and a
     * price that always prefixes the first currency symbol, so a valid price needs a non-null,
     * non-empty symbol list.
     */
    protected DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> getHouseAdapter22(List<HouseListNewGson.DataBeanX.DataBean> list) {
        return new DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean>(mContext, list, R.layout.item_home_new_house_list) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HouseListNewGson.DataBeanX.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.item_house_title, item.getTitle());
                holder.getView(R.id.item_house_specialist).setVisibility(View.GONE);
                if (item.getTags() != null) {
                    holder.setText(R.id.item_house_t1, item.getTags().size() > 0 ? item.getTags().get(0) : "");
                    if (item.getTags().size() > 0) {
                        holder.getView(R.id.item_house_t1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_house_t8).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_house_t1).setVisibility(View.GONE);
                        holder.getView(R.id.item_house_t8).setVisibility(View.GONE);
                    }
                    holder.setText(R.id.item_house_t2, item.getTags().size() > 1 ? item.getTags().get(1) : "");
                    if (item.getTags().size() > 1) {
                        holder.getView(R.id.item_house_t2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_house_t9).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_house_t2).setVisibility(View.GONE);
                        holder.getView(R.id.item_house_t9).setVisibility(View.GONE);
                    }
                    holder.setText(R.id.item_house_t3, item.getTags().size() > 2 ? item.getTags().get(2) : "");
                    if (item.getTags().size() > 2) {
                        holder.getView(R.id.item_house_t3).setVisibility(View.VISIBLE);
                        holder.getView(R.id.rl_t3).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_house_t3).setVisibility(View.GONE);
                        holder.getView(R.id.rl_t3).setVisibility(View.GONE);
                    }

                    if (item.getTags().size() > 3) {
                        holder.getView(R.id.item_house_t4).setVisibility(View.VISIBLE);
                        holder.getView(R.id.rl_t4).setVisibility(View.VISIBLE);
                        if (item.getTags().get(3).contains(getString(R.string.expert))) {
                            holder.setText(R.id.item_house_t4, item.getTags().get(3));
                            holder.getView(R.id.item_house_expert).setVisibility(View.VISIBLE);
                            holder.getView(R.id.item_house_t5).setVisibility(View.GONE);
                            holder.getView(R.id.rl_t5).setVisibility(View.GONE);//代理人专家标签
                        } else {
                            holder.getView(R.id.item_house_expert).setVisibility(View.GONE);
                            if (item.getTags().get(3).contains(getString(R.string.specialist))) {
                                holder.setText(R.id.item_house_t4, item.getTags().get(3));
                                holder.getView(R.id.item_house_specialist).setVisibility(View.VISIBLE);
                                holder.getView(R.id.item_house_t5).setVisibility(View.GONE);
                                holder.getView(R.id.rl_t5).setVisibility(View.GONE);//代理人专员标签
                            } else {
                                holder.getView(R.id.item_house_specialist).setVisibility(View.GONE);
                                holder.setText(R.id.item_house_t4, item.getTags().get(3));
                                holder.setText(R.id.item_house_t5, item.getTags().size() > 4 ? item.getTags().get(4) : "");
                                if (item.getTags().size() > 4) {
                                    holder.getView(R.id.item_house_t5).setVisibility(View.VISIBLE);
                                    holder.getView(R.id.rl_t5).setVisibility(View.VISIBLE);
                                } else {
                                    holder.getView(R.id.item_house_t5).setVisibility(View.GONE);
                                    holder.getView(R.id.rl_t5).setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        holder.getView(R.id.item_house_expert).setVisibility(View.GONE);
                        holder.getView(R.id.item_house_t4).setVisibility(View.GONE);
                        holder.getView(R.id.rl_t4).setVisibility(View.GONE);
                        holder.getView(R.id.item_house_t5).setVisibility(View.GONE);
                        holder.getView(R.id.rl_t5).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.item_house_expert).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t1).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t8).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t2).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t9).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t3).setVisibility(View.GONE);
                    holder.getView(R.id.rl_t3).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t4).setVisibility(View.GONE);
                    holder.getView(R.id.rl_t4).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t5).setVisibility(View.GONE);
                    holder.getView(R.id.rl_t5).setVisibility(View.GONE);
                }

                // Values 2 and 5 show the 3D or VR badge, the same values getHouseAdapter2 checks
                // on floor_plans_type.
                if (item.getFloor_plan() == 2 || item.getFloor_plan() == 5) {
                    holder.getView(R.id.item_house_vr_3d).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.item_house_vr_3d).setVisibility(View.GONE);
                }

                // Example: symbols ["€"] and price "350" show "€350"; a null price or the literal
                // "才" shows the face string resource.
                if (item.getPrice() != null
                        && !("才").equals(item.getPrice())) {
                    holder.setText(R.id.item_house_price, item.getCurrency_symbol().get(0) + "" + item.getPrice());
                } else {
                    holder.setText(R.id.item_house_price, getString(R.string.face));
                }

                if (item.getPrice_second() != null) {
                    if (!item.getPrice_second().equals("才")) {
                        holder.getView(R.id.iv_two).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.iv_two).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.iv_two).setVisibility(View.GONE);
                }
                if (!"".equals(item.getAgent().getLogo())) {//如果代理人头像不为空
                    holder.getView(R.id.item_house_img).setVisibility(View.VISIBLE);
                    GlideUtils.loadHttpImg(mContext, item.getAgent().getLogo(), (ImageView) holder.getView(R.id.item_house_img));
                } else {
                    holder.getView(R.id.item_house_img).setVisibility(View.GONE);
                }
            }
        };
    }


    /**
     * Binds znz land rows with the same tag and badge rules as the house adapters. A valid price
     * displays price_text rather than the raw price, and the fallback is the same fixed text as
     * getHouseAdapter2.
     */
    protected DBaseRecyclerAdapter<LandListGson.DataBean> getLandAdapter2(List<LandListGson.DataBean> list) {
        return new DBaseRecyclerAdapter<LandListGson.DataBean>(mContext, list, R.layout.item_home_new_house_list) {
            @Override
            public void convert(DBaseRecyclerHolder holder, LandListGson.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.item_house_title, item.getTitle());
                holder.getView(R.id.item_house_specialist).setVisibility(View.GONE);
                if (item.getTags() != null) {
                    holder.setText(R.id.item_house_t1, item.getTags().size() > 0 ? item.getTags().get(0) : "");
                    if (item.getTags().size() > 0) {
                        holder.getView(R.id.item_house_t1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_house_t8).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_house_t1).setVisibility(View.GONE);
                        holder.getView(R.id.item_house_t8).setVisibility(View.GONE);
                    }
                    holder.setText(R.id.item_house_t2, item.getTags().size() > 1 ? item.getTags().get(1) : "");
                    if (item.getTags().size() > 1) {
                        holder.getView(R.id.item_house_t2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_house_t9).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_house_t2).setVisibility(View.GONE);
                        holder.getView(R.id.item_house_t9).setVisibility(View.GONE);
                    }
                    holder.setText(R.id.item_house_t3, item.getTags().size() > 2 ? item.getTags().get(2) : "");
                    if (item.getTags().size() > 2) {
                        holder.getView(R.id.item_house_t3).setVisibility(View.VISIBLE);
                        holder.getView(R.id.rl_t3).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_house_t3).setVisibility(View.GONE);
                        holder.getView(R.id.rl_t3).setVisibility(View.GONE);
                    }

                    if (item.getTags().size() > 3) {
                        holder.getView(R.id.item_house_t4).setVisibility(View.VISIBLE);
                        holder.getView(R.id.rl_t4).setVisibility(View.VISIBLE);
                        if (item.getTags().get(3).contains(getString(R.string.expert))) {
                            holder.setText(R.id.item_house_t4, item.getTags().get(3));
                            holder.getView(R.id.item_house_expert).setVisibility(View.VISIBLE);
                            holder.getView(R.id.item_house_t5).setVisibility(View.GONE);
                            holder.getView(R.id.rl_t5).setVisibility(View.GONE);//代理人专家标签
                        } else {
                            holder.getView(R.id.item_house_expert).setVisibility(View.GONE);
                            if (item.getTags().get(3).contains(getString(R.string.specialist))) {
                                holder.setText(R.id.item_house_t4, item.getTags().get(3));
                                holder.getView(R.id.item_house_specialist).setVisibility(View.VISIBLE);
                                holder.getView(R.id.item_house_t5).setVisibility(View.GONE);
                                holder.getView(R.id.rl_t5).setVisibility(View.GONE); //代理人专员标签
                            } else {
                                holder.getView(R.id.item_house_specialist).setVisibility(View.GONE);
                                holder.setText(R.id.item_house_t4, item.getTags().get(3));
                                holder.setText(R.id.item_house_t5, item.getTags().size() > 4 ? item.getTags().get(4) : "");
                                if (item.getTags().size() > 4) {
                                    holder.getView(R.id.item_house_t5).setVisibility(View.VISIBLE);
                                    holder.getView(R.id.rl_t5).setVisibility(View.VISIBLE);
                                } else {
                                    holder.getView(R.id.item_house_t5).setVisibility(View.GONE);
                                    holder.getView(R.id.rl_t5).setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        holder.getView(R.id.item_house_expert).setVisibility(View.GONE);
                        holder.getView(R.id.item_house_t4).setVisibility(View.GONE);
                        holder.getView(R.id.rl_t4).setVisibility(View.GONE);
                        holder.getView(R.id.item_house_t5).setVisibility(View.GONE);
                        holder.getView(R.id.rl_t5).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.item_house_expert).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t1).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t8).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t2).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t9).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t3).setVisibility(View.GONE);
                    holder.getView(R.id.rl_t3).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t4).setVisibility(View.GONE);
                    holder.getView(R.id.rl_t4).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_t5).setVisibility(View.GONE);
                    holder.getView(R.id.rl_t5).setVisibility(View.GONE);
                }

                if (item.getFloor_plan() == 2 || item.getFloor_plan() == 5) {
                    holder.getView(R.id.item_house_vr_3d).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.item_house_vr_3d).setVisibility(View.GONE);
                }

                if (item.getPrice_text() == null
                        || ("").equals(item.getPrice_text())) {
                    holder.getView(R.id.item_house_tt).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_house_tt).setVisibility(View.VISIBLE);
                }

                if (item.getPrice() != null
                        && !("才").equals(item.getPrice())) {
                    holder.setText(R.id.item_house_price, item.getPrice_text());
                } else {
                    holder.setText(R.id.item_house_price, "面议");
                }

                if (item.getPrice_second() != null) {
                    if (!item.getPrice_second().equals("才")) {
                        holder.getView(R.id.iv_two).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.iv_two).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.iv_two).setVisibility(View.GONE);
                }
                if (!"".equals(item.getAgent().getLogo())) {//如果代理人头像不为空
                    holder.getView(R.id.item_house_img).setVisibility(View.VISIBLE);
                    GlideUtils.loadHttpImg(mContext, item.getAgent().getLogo(), (ImageView) holder.getView(R.id.item_house_img));

                } else {
                    holder.getView(R.id.item_house_img).setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Binds znz development rows: title, up to three highlights, a 3D or VR badge, a price and the
     * development logo. tag0, tag3 and tag4 sit beside the highlight texts in tag1, tag2 and tag3.
     */
    protected DBaseRecyclerAdapter<DevlmpListGson.DataBean> getDevlmpAdapter2(List<DevlmpListGson.DataBean> list) {
        return new DBaseRecyclerAdapter<DevlmpListGson.DataBean>(mContext, list, R.layout.item_home_new_dvlpmt_list) {
            @Override
            public void convert(DBaseRecyclerHolder holder, DevlmpListGson.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.item_dvlmt_title, item.getTitle());
                if (item.getHighlights() != null) {
                    if (item.getHighlights().size() > 0) {
                        holder.setText(R.id.item_dvlmt_tag1, item.getHighlights().get(0));
                        holder.getView(R.id.item_dvlmt_tag1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_dvlmt_tag0).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_dvlmt_tag1).setVisibility(View.GONE);
                        holder.getView(R.id.item_dvlmt_tag0).setVisibility(View.GONE);
                    }
                    if (item.getHighlights().size() > 1) {
                        holder.setText(R.id.item_dvlmt_tag2, item.getHighlights().get(1));
                        holder.getView(R.id.item_dvlmt_tag2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_dvlmt_tag3).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_dvlmt_tag2).setVisibility(View.GONE);
                        holder.getView(R.id.item_dvlmt_tag3).setVisibility(View.GONE);
                    }
                    // tag3 is handled twice: the second-highlight check shows it, then this check
                    // decides its final state. With exactly two highlights it ends hidden; with
                    // three it shows the third text.
                    if (item.getHighlights().size() > 2) {
                        holder.setText(R.id.item_dvlmt_tag3, item.getHighlights().get(2));
                        holder.getView(R.id.item_dvlmt_tag3).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_dvlmt_tag4).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_dvlmt_tag3).setVisibility(View.GONE);
                        holder.getView(R.id.item_dvlmt_tag4).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.item_dvlmt_tag1).setVisibility(View.GONE);
                    holder.getView(R.id.item_dvlmt_tag0).setVisibility(View.GONE);
                    holder.getView(R.id.item_dvlmt_tag2).setVisibility(View.GONE);
                    holder.getView(R.id.item_dvlmt_tag3).setVisibility(View.GONE);
                    holder.getView(R.id.item_dvlmt_tag3).setVisibility(View.GONE);
                    holder.getView(R.id.item_dvlmt_tag4).setVisibility(View.GONE);
                }

                // Only floor_plan 1 hides the badge; any other value, including 0, shows it.
                if (item.getFloor_plan() == 1) {
                    holder.getView(R.id.item_dvlmt_vr_3d).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_dvlmt_vr_3d).setVisibility(View.VISIBLE);
                }

                // A missing price or the literal "才" shows "0".
                if (item.getPrice() != null
                        && !("才").equals(item.getPrice())) {
                    holder.setText(R.id.item_dvlmt_price, item.getPrice());
                } else {
                    holder.setText(R.id.item_dvlmt_price, "0");
                }

                GlideUtils.loadHttpImg(mContext, item.getDevelopment_logo(), (ImageView) holder.getView(R.id.item_dvlmpt_img));

            }
        };
    }

    /**
     * Binds development rows for sites other than znz from three single fields instead of a
     * highlight list: tag_str, developer_name and completion_date fill tag1, tag2 and tag3, each
     * shown only when non-null. tag3 is shown by the developer check and then set by the date
     * check, so the date decides its final state.
     */
    protected DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean> getDevlmpAdapter22(List<DevlmpListNewGson.DataBeanX.DataBean> list) {
        return new DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean>(mContext, list, R.layout.item_home_new_dvlpmt_list) {
            @Override
            public void convert(DBaseRecyclerHolder holder, DevlmpListNewGson.DataBeanX.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.item_dvlmt_title, item.getShow_development_name());
                holder.setText(R.id.item_dvlmt_tag1, item.getTag_str());
                if (item.getTag_str() != null) {
                    holder.getView(R.id.item_dvlmt_tag1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_dvlmt_tag0).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.item_dvlmt_tag1).setVisibility(View.GONE);
                    holder.getView(R.id.item_dvlmt_tag0).setVisibility(View.GONE);
                }

                holder.setText(R.id.item_dvlmt_tag2, item.getDeveloper_name());
                if (item.getDeveloper_name() != null) {
                    holder.getView(R.id.item_dvlmt_tag2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_dvlmt_tag3).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.item_dvlmt_tag2).setVisibility(View.GONE);
                    holder.getView(R.id.item_dvlmt_tag3).setVisibility(View.GONE);
                }

                holder.setText(R.id.item_dvlmt_tag3, item.getCompletion_date());
                if (item.getCompletion_date() != null) {
                    holder.getView(R.id.item_dvlmt_tag3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_dvlmt_tag4).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.item_dvlmt_tag3).setVisibility(View.GONE);
                    holder.getView(R.id.item_dvlmt_tag4).setVisibility(View.GONE);
                }

                if (item.getFloor_plan() == 1) {
                    holder.getView(R.id.item_dvlmt_vr_3d).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_dvlmt_vr_3d).setVisibility(View.VISIBLE);
                }

                // Shows the maximum price with a trailing "+". min_price goes through
                // Integer.valueOf, so it must be an integer string. Example with symbols ["$"]:
                // min "0", max "500000" gives "$500000+"; min and max both "300000" hide the
                // price; min "300000", max "500000" gives "$500000+".
                if (item.getMax_price() != null
                        && !("才").equals(item.getMax_price())) {
                    // A missing symbol list hides the price entirely.
                    if (item.getCurrency_symbol() == null) {
                        holder.getView(R.id.item_dvlmt_price).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.item_dvlmt_price).setVisibility(View.VISIBLE);
                        int minPrice = Integer.valueOf(item.getMin_price());
                        if (minPrice == 0) {
                            holder.setText(R.id.item_dvlmt_price, item.getCurrency_symbol().get(0) + "" + item.getMax_price() + "+");
                        } else {
                            if (item.getMax_price().equals(item.getMin_price())) {
                                holder.getView(R.id.item_dvlmt_price).setVisibility(View.GONE);
                            } else {
                                holder.setText(R.id.item_dvlmt_price, item.getCurrency_symbol().get(0) + "" + item.getMax_price() + "+");
                            }
                        }
                    }
                } else {
                    holder.getView(R.id.item_dvlmt_price).setVisibility(View.GONE);
                }

                GlideUtils.loadHttpImg(mContext, item.getDevelopment_logo(), (ImageView) holder.getView(R.id.item_dvlmpt_img));

            }
        };
    }

    /**
     * Binds znz apartment rows: development name, up to three highlights with the same double use
     * of tag3 as getDevlmpAdapter2, a badge for floor_plans_type 2 only, the development logo and
     * a price.
     */
    protected DBaseRecyclerAdapter<ApartmentsListGson.DataDTOX.DataDTO> getAprAdapter(List<ApartmentsListGson.DataDTOX.DataDTO> list) {
        return new DBaseRecyclerAdapter<ApartmentsListGson.DataDTOX.DataDTO>(mContext, list, R.layout.item_apt_list) {
            @Override
            public void convert(DBaseRecyclerHolder holder, ApartmentsListGson.DataDTOX.DataDTO item, int position, boolean isScrolling) {
                holder.setText(R.id.item_apt_t1, item.getDevelopment_name());
                if (item.getHighlights() != null) {
                    if (item.getHighlights().size() > 0) {
                        holder.setText(R.id.item_apt_tag1, item.getHighlights().get(0));
                        holder.getView(R.id.item_apt_tag1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_apt_tag0).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_apt_tag1).setVisibility(View.GONE);
                        holder.getView(R.id.item_apt_tag0).setVisibility(View.GONE);
                    }
                    if (item.getHighlights().size() > 1) {
                        holder.setText(R.id.item_apt_tag2, item.getHighlights().get(1));
                        holder.getView(R.id.item_apt_tag2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_apt_tag3).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_apt_tag2).setVisibility(View.GONE);
                        holder.getView(R.id.item_apt_tag3).setVisibility(View.GONE);
                    }
                    if (item.getHighlights().size() > 2) {
                        holder.setText(R.id.item_apt_tag3, item.getHighlights().get(2));
                        holder.getView(R.id.item_apt_tag3).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_apt_tag4).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_apt_tag3).setVisibility(View.GONE);
                        holder.getView(R.id.item_apt_tag4).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.item_apt_tag1).setVisibility(View.GONE);
                    holder.getView(R.id.item_apt_tag0).setVisibility(View.GONE);
                    holder.getView(R.id.item_apt_tag2).setVisibility(View.GONE);
                    holder.getView(R.id.item_apt_tag3).setVisibility(View.GONE);
                    holder.getView(R.id.item_apt_tag3).setVisibility(View.GONE);
                    holder.getView(R.id.item_apt_tag4).setVisibility(View.GONE);
                }

                if (item.getFloor_plans_type() == 2) {
                    holder.getView(R.id.item_apt_vr_3d).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.item_apt_vr_3d).setVisibility(View.GONE);
                }

                // The price shows only when it is non-null, not the literal "才", not the string
                // "null", and price_text is not "null". On znz price_text is shown; elsewhere the
                // first currency symbol is prefixed when a symbol list exists.
                if (item.getPrice() != null
                        && !("才").equals(item.getPrice())
                        && !("null").equals(item.getPrice())
                        && !("null").equals(item.getPrice()) && !("null").equals(item.getPrice_text())) {
                    if (siteKey.equals("znz")) {
                        holder.setText(R.id.item_apt_price, item.getPrice_text());
                    } else {
                        if (item.getCurrency_symbol() == null) {
                            holder.setText(R.id.item_apt_price, item.getPrice());
                        } else {
                            holder.setText(R.id.item_apt_price, item.getCurrency_symbol().get(0) + "" + item.getPrice());
                        }
                    }
                } else {
                    holder.setText(R.id.item_apt_price, "面议");
                }
                GlideUtils.loadHttpImg(mContext, item.getDevelopment_logo(), (ImageView) holder.getView(R.id.item_apt_img));
            }
        };
    }

    /**
     * Sets how banner slides load and what a tap does. Each slide loads its model URL
     * centre-cropped through Glide. A tap logs app_index_banner_ with the one-based position and
     * opens the jump target of imgDatas at that position, through startIntent on znz and
     * startIntentNew elsewhere.
     */
    private void initBanner() {
        mainBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.loadHttpImg(mContext, model, itemView);
                LogUtils.i("-----agentBanner-----:" + model);
            }
        });

        mainBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                //统计
                if (imgDatas.size() > 0) {
                    ((ActivityMain) getActivity()).insetLog("app_index_banner_" + (position + 1),2);//添加点击统计
                    // position indexes imgDatas directly, which works because both banner loaders
                    // fill imgDatas and mainListPaths from the same list in the same order.
                    if (siteKey.equals("znz")) {
                        IntentType.startIntent(mContext, imgDatas.get(position).getJump_type(), imgDatas.get(position).getJump_url());
                    } else {
                        IntentType.startIntentNew(mContext, imgDatas.get(position).getJump_type(), imgDatas.get(position).getJump_url());
                    }

                }
            }
        });
    }

    /**
     * Builds the icon pager. On znz eleven icons are split into a page of eight and a page of
     * three; other sites get five icons on one page and the dots are hidden. A click position is
     * relative to its page, so the handler reads the pager's current page first.
     */
    private void initClassification() {
        List<ItemBean> itemBeans = new ArrayList<>();
        List<List<ItemBean>> classList = new ArrayList<>();
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            itemBeans.add(new ItemBean(R.mipmap.icon_apartments, R.string.userdemand_apartment));
            itemBeans.add(new ItemBean(R.mipmap.icon_hone_c_dvl, R.string.home_page_header_house_new2));
            itemBeans.add(new ItemBean(R.mipmap.icon_hone_c_rent, R.string.mapfindhouse_title_rent));
            itemBeans.add(new ItemBean(R.mipmap.icon_hone_c_buy, R.string.mapfindhouse_title_buy));
            itemBeans.add(new ItemBean(R.mipmap.icon_hone_c_land, R.string.home_page_header_house_land));
            itemBeans.add(new ItemBean(R.mipmap.icon_hone_c_find, R.string.str_find_house2));
            itemBeans.add(new ItemBean(R.mipmap.icon_hone_c_housing, R.string.release_str55));
            itemBeans.add(new ItemBean(R.mipmap.icon_hone_c_guides, R.string.home_page_header_house_compass_encyclopedia));
            itemBeans.add(new ItemBean(R.mipmap.icon_hone_c_news, R.string.homepage_house_news));
            itemBeans.add(new ItemBean(R.mipmap.icon_hone_c_company, R.string.home_page_header_house_agency));
            itemBeans.add(new ItemBean(R.mipmap.icon_hone_c_agent, R.string.home_page_header_find_agent));

            // subList views over the same list: page 0 holds indices 0 to 7 and page 1 holds 8 to
            // 10.
            List<ItemBean> itemBeansSub1 = itemBeans.subList(0, 8);
            List<ItemBean> itemBeansSub2 = itemBeans.subList(8, itemBeans.size());

            classList.add(itemBeansSub1);
            classList.add(itemBeansSub2);
        } else {
            itemBeans.add(new ItemBean(R.mipmap.icon_dev_new, R.string.home_page_header_house_new2));
            itemBeans.add(new ItemBean(R.mipmap.icon_buy_new, R.string.home_page_header_house_buy2));
            itemBeans.add(new ItemBean(R.mipmap.icon_rent_new, R.string.mapfindhouse_title_rent));
            itemBeans.add(new ItemBean(R.mipmap.icon_guides_new, R.string.home_page_header_house_compass_encyclopedia));
            itemBeans.add(new ItemBean(R.mipmap.icon_news_new, R.string.homepage_house_news));

            classList.add(itemBeans);

            lin_c_point.setVisibility(View.GONE);
        }
         HorizontalScrollAdapter2 classificationAdapter = new HorizontalScrollAdapter2(mContext, classList);
        vpClassification.setAdapter(classificationAdapter);
        // Fills the dot for the page index onPageScrolled reports and clears the other; only pages
        // 0 and 1 are handled.
        vpClassification.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    v_point1.setBackground(getResources().getDrawable(R.drawable.shanp_orange_3));
                    v_point2.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else if (position == 1) {
                    v_point1.setBackgroundColor(getResources().getColor(R.color.transparent));
                    v_point2.setBackground(getResources().getDrawable(R.drawable.shanp_orange_3));
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //点击事件的回调
        classificationAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, Object item, int position) {
                Log.i("------", "--vp--" + position);
                // Page 0 logs app_index_icon_ with position + 1 and page 1 with position + 9, so
                // the statistics number the eleven znz icons 1 to 11 across both pages. Example:
                // the third icon on page 1 logs app_index_icon_11 and opens AgentListActivity.
                if (vpClassification.getCurrentItem() == 0) {
                    ((ActivityMain) getActivity()).insetLog("app_index_icon_" + (position + 1),2);//添加点击统计
                    // Positions 0 to 4 differ per site: on znz the apartment, development, rent,
                    // buy and land lists; elsewhere new developments, buy, rent, the web view and
                    // the activity's news view.
                    if (position == 0) {
                        if (siteKey.equals("znz")) {
                            startActivity(ApartmentsListActivity.class);//公寓
                            ((ActivityMain) getActivity()).fireBaseclickEvent("home_apartment_list");
                        } else {
                            startActivity(NewDvlpmtListActivity.class);
                        }
                    } else if (position == 1) {
                        if (siteKey.equals("znz")) {
                            startActivity(DvlpmtListActivity.class);
                        } else {
                            startActivity(BuyListNewActivity.class);
                        }
                    } else if (position == 2) {
                        if (siteKey.equals("znz")) {
                            startActivity(RentListActivity.class);
                            ((ActivityMain) getActivity()).fireBaseclickEvent("home_rent_list");
                        } else {
                            startActivity(RentListNewActivity.class);
                        }
                    } else if (position == 3) {
                        if (siteKey.equals("znz")) {
                            startActivity(BuyListActivity.class);
                            ((ActivityMain) getActivity()).fireBaseclickEvent("home_buy_list");
                        } else {
                            //百科
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            // The web view receives a fixed type extra, the same one used at
                            // position 7 on znz.
                            intent.putExtra("type", "\u623f\u4ea7\u767e\u79d1");
                            startActivity(intent);
                        }
                    } else if (position == 4) {//土地列表
                        if (siteKey.equals("znz")) {
                            startActivity(LandListActivity.class);
                            ((ActivityMain) getActivity()).fireBaseclickEvent("home_land_list");
                        } else {
                            ((ActivityMain) getActivity()).showNews();//找资讯
                        }
                    } else if (position == 5) {//找房源
                        // Positions 5 and 6 open the same release screen with type "2" or "5";
                        // only znz has icons there.
                        if (siteKey.equals("znz")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "2");
                            startActivity(ReleaseDemandAndHousingNewActivity.class, bundle);
                        }
                    } else if (position == 6) {//发房源
                        if (siteKey.equals("znz")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "5");
                            startActivity(ReleaseDemandAndHousingNewActivity.class, bundle);
                        }
                    } else if (position == 7) {//房产百科
                        if (siteKey.equals("znz")) {
                            //百科
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("type", "\u623f\u4ea7\u767e\u79d1");
                            startActivity(intent);
                            ((ActivityMain) getActivity()).fireBaseclickEvent("home_encyclopedia_list");
                        }
                    }
                } else if (vpClassification.getCurrentItem() == 1) {
                    ((ActivityMain) getActivity()).insetLog("app_index_icon_" + (position + 9),2);//添加点击统计
                    // The second page exists only on znz: news, CompanyListActivity and
                    // AgentListActivity.
                    if (position == 0) {//资讯列表
                        ((ActivityMain) getActivity()).showNews();
                        ((ActivityMain) getActivity()).fireBaseclickEvent("home_news_list");
                    } else if (position == 1) {
                        startActivity(CompanyListActivity.class);
                    } else if (position == 2) {
                        startActivity(AgentListActivity.class);
                    }
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tv_map_find, R.id.tv_site, R.id.tv_top, R.id.tv_search})
    protected void onMultiClick(View v) {
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_map_find://地图找房
                // Map search exists only on znz. headerType is turned into the map's own type
                // code: "-1" gives "5", "0" gives "1", "1" gives "2", "2" gives "4" and "3" gives
                // "3". Keys "4" and "5" have no code and do nothing.
                if (siteKey.equals("znz")) {
                    if ("-1".equals(headerType)) {
                        searchMap("5");
                    }
                    if ("0".equals(headerType)) {
                        searchMap("1");
                    }
                    if ("1".equals(headerType)) {
                        searchMap("2");
                    }
                    if ("2".equals(headerType)) {
                        searchMap("4");
                    }
                    if ("3".equals(headerType)) {
                        searchMap("3");
                    }
                }
                break;
            case R.id.tv_site:
                // The popup lists beanArray, and the chosen position reads its key from sBeans.
                // Statistics are logged for keys 0, 1 and 2 only.
                builder.asAttachList(beanArray, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                tv_site.setText(text);
                                // Only the header label and headerType change here. The list keeps
                                // its current contents until a tab is selected.
                                headerType = sBeans.get(position).getKey();
                                switch (headerType) {
                                    case "0"://租房
                                        ((ActivityMain) getActivity()).insetLog("app_index_seacrh_tab_rent",2);//添加点击统计
                                        break;
                                    case "1"://买房
                                        ((ActivityMain) getActivity()).insetLog("app_index_seacrh_tab_buy",2);//添加点击统计
                                        break;
                                    case "2"://新盘
                                        ((ActivityMain) getActivity()).insetLog("app_index_seacrh_tab_property",2);//添加点击统计
                                        break;
                                }
                                // Keys 4 and 5 have no map search here, so the button hides; other
                                // keys follow the same rule as the check methods.
                                if (headerType.equals("4") || headerType.equals("5")) {
                                    tv_map_find.setVisibility(View.GONE);
                                } else {
                                    if (PreferenceManager.getInstance().getSiteKey().equals("znz") && isMapAvailable()) {
                                        tv_map_find.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_map_find.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }).show();
                break;
            case R.id.tv_top:
                // Scrolls the grid to its first row and, when the header behavior reports a
                // non-zero offset, resets it to 0 and expands the app bar with animation, so
                // header and list both return to the top.
                tv_top.setVisibility(View.GONE);
                rv_house_data.scrollToPosition(0);
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                // Only an AppBarLayout.Behavior exposes the offset; with any other behavior the
                // header is left as it is.
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                    if (topAndBottomOffset != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                        appbar.setExpanded(true, true);
                    }
                }
                break;
            case R.id.tv_search:
                ((ActivityMain) getActivity()).insetLog("app_index_seacrh_box",2);//添加点击统计
                // The search screen receives the current headerType, so it opens on the same
                // category as the header label.
                searchIntent(headerType);
                break;
            default:
                break;
        }
    }

    /**
     * Each check method sets searchType and headerType to the same key, writes the matching label
     * into tv_site, and shows the map button only on znz while isMapAvailable holds. Land uses key
     * "3".
     */
    private void checkLand() {
        searchType = headerType = "3";
        tv_site.setText(getString(R.string.home_page_header_house_land));
        if (PreferenceManager.getInstance().getSiteKey().equals("znz") && isMapAvailable()) {
            tv_map_find.setVisibility(View.VISIBLE);
        } else {
            tv_map_find.setVisibility(View.GONE);
        }
    }

    /**
     * Buy uses key "1".
     */
    private void checkBuy() {
        searchType = headerType = "1";
        tv_site.setText(getString(R.string.home_page_header_house_buy2));
        if (PreferenceManager.getInstance().getSiteKey().equals("znz") && isMapAvailable()) {
            tv_map_find.setVisibility(View.VISIBLE);
        } else {
            tv_map_find.setVisibility(View.GONE);
        }
    }

    /**
     * Rent uses key "0".
     */
    private void checkRent() {
        searchType = headerType = "0";
        tv_site.setText(getString(R.string.mapfindhouse_title_rent));
        if (PreferenceManager.getInstance().getSiteKey().equals("znz") && isMapAvailable()) {
            tv_map_find.setVisibility(View.VISIBLE);
        } else {
            tv_map_find.setVisibility(View.GONE);
        }
    }

    /**
     * Developments use key "2".
     */
    private void checkDvl() {
        searchType = headerType = "2";
        tv_site.setText(getString(R.string.home_page_header_house_new2));
        if (PreferenceManager.getInstance().getSiteKey().equals("znz") && isMapAvailable()) {
            tv_map_find.setVisibility(View.VISIBLE);
        } else {
            tv_map_find.setVisibility(View.GONE);
        }
    }

    /**
     * Apartments use key "-1", the starting value of both type fields.
     */
    private void checkApt() {
        searchType = headerType = "-1";
        tv_site.setText(getString(R.string.userdemand_apartment));
        if (PreferenceManager.getInstance().getSiteKey().equals("znz") && isMapAvailable()) {
            tv_map_find.setVisibility(View.VISIBLE);
        } else {
            tv_map_find.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the app config JSON on each call. True only when the country code is not "CN" and
     * Play services report SUCCESS.
     */
    private boolean isMapAvailable() {
        AppConfigGson configGson = new Gson().fromJson(AppConfig.getInstance().getAppConfig(), AppConfigGson.class);
        return !configGson.getCountryCode().equals("CN")
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS;
    }

    /**
     * Hands the map type code to ActivityMain.goMap, so the hosting activity must be an
     * ActivityMain.
     */
    private void searchMap(String type) {
        ((ActivityMain) getActivity()).goMap(type);
    }

    /**
     * Opens SearchActivity with the category key as the "type" string extra.
     */
    private void searchIntent(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        startActivity(SearchActivity.class, bundle);
    }

    /**
     * Loads header content that is still missing: news only when the flipper has no children, and
     * the banner only when imgDatas is empty, from imgMainPost on znz or imgMainPost2 elsewhere.
     * It also swaps the news icon for languages other than "cn", wires the news click and hides
     * the operation strip.
     */
    private void initPost() {
        if (flipper.getChildCount() <= 0) {
            newsMainPost();
        }

        if (siteKey.equals("znz")) {
            if (imgDatas.size()<=0){
                imgMainPost();//新
            }
        } else {
            if (imgDatas.size()<=0){
                imgMainPost2();//旧
            }
        }

        if (!PreferenceManager.getInstance().getAppLanguage().equals("cn")) {
            head_line_img.setImageResource(R.mipmap.icon_news_en);
        }

        flipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed child index picks the news item; znz opens it by numeric id and
                // other sites by uuid.
                if (newsData.size() > 0) {
                    if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                        WebViewIntent.intentNewDetail(getActivity(), "" + newsData.get(flipper.getDisplayedChild()).getId());
                    } else {
                        WebViewIntent.intentNewDetail2(getActivity(), newsData.get(flipper.getDisplayedChild()).getUuid());
                    }
                }
            }
        });
        tab_operation.setVisibility(View.GONE);
        rec_operation.setVisibility(View.GONE);
    }


    /**
     * Fetches operation entries for the current language and site and fills tab_operation and
     * rec_operation. Each type in the reply's _$2 group becomes a tab, and the entries in the
     * matching data group are filtered by pid against the selected type's id. An empty type list,
     * an empty reply or any failure hides both views.
     */
    private void getOperationData() {
        Map<String, String> map = new HashMap<>();
        map.put("language", PreferenceManager.getInstance().getAppLanguage());
        map.put("os", "2");
        // The site key is sent with a "_compass" suffix. Example: key "znz" sends "znz_compass".
        map.put("operating_site", PreferenceManager.getInstance().getSiteKey() + "_compass");
        map.put("location", "2");
        map.put("set_jump", "1");
        map.put("need_lang", "0");
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addUrl("operating_position/getList")
                .addPostBean(map)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        OperationDataBeans operationDataBeans = new Gson().fromJson(result, OperationDataBeans.class);
                        // Single-row horizontal layout with a speed ratio of 1.0.
                        CustomSGLayoutManager layoutManager = new CustomSGLayoutManager(1, LinearLayoutManager.HORIZONTAL);
                        layoutManager.setSpeedRatio(1.0);
                        rec_operation.setLayoutManager(layoutManager);
                        //添加TAB
                        if (operationDataBeans.getData().getOperating_type().get_$2().size() == 0) {
                            tab_operation.setVisibility(View.GONE);
                            rec_operation.setVisibility(View.GONE);
                        } else {
                            // One tab per type with a custom view; only tab 0's text starts
                            // selected, matching the first filter below.
                            for (int i = 0; i < operationDataBeans.getData().getOperating_type().get_$2().size(); i++) {
                                tab_operation.addTab(tab_operation.newTab().setText(""));
                                OperationDataBeans.DataBean.OperatingTypeBean._$NBean operatingTypeBean = operationDataBeans.getData().getOperating_type().get_$2().get(i);
                                TabLayout.Tab tab = tab_operation.getTabAt(i);
                                tab.setCustomView(R.layout.tab_operation_item);
                                if (i == 0) {
                                    tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                                }
                                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setText(operatingTypeBean.getTitle());
                            }
                            //添加数据
                            nBeanXES = new ArrayList<>();
                            // Initial contents: the entries whose pid equals the first type's id.
                            for (OperationDataBeans.DataBean.OperatingDataBean._$NBeanX nBeanX : operationDataBeans.getData().getOperating_data().get_$2()) {
                                if (nBeanX.getPid() == operationDataBeans.getData().getOperating_type().get_$2().get(0).getId()) {
                                    nBeanXES.add(nBeanX);
                                }
                            }
                            operationAdapter = new DBaseRecyclerAdapter<OperationDataBeans.DataBean.OperatingDataBean._$NBeanX>(mContext, nBeanXES, R.layout.item_new3) {
                                @Override
                                public void convert(DBaseRecyclerHolder holder, OperationDataBeans.DataBean.OperatingDataBean._$NBeanX item, int position, boolean isScrolling) {
                                    GlideUtils.loadHttpImg(mContext, item.getImg(), (ImageView) holder.getView(R.id.item_home_news_img));
                                    holder.setText(R.id.item_home_news_text, item.getTitle());
                                }
                            };
                            operationAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<OperationDataBeans.DataBean.OperatingDataBean._$NBeanX>() {
                                @Override
                                public void onItemClick(RecyclerView parent, View view, OperationDataBeans.DataBean.OperatingDataBean._$NBeanX item, int position) {
                                    ((ActivityMain) getActivity()).insetLog("app_index_hotad_btn" + (position + 1),2);//添加点击统计
                                    if (siteKey.equals("znz")) {
                                        // Jump types 2 and 9 use getJump as the target and any
                                        // other type uses getJump_url; znz and other sites go
                                        // through different IntentType entry points.
                                        IntentType.startOpIntent(mContext, item.getJump_type(), item.getJump_type() == 2 || item.getJump_type() == 9 ?
                                                item.getJump() : item.getJump_url());
                                    } else {
                                        IntentType.startOpIntentNew(mContext, item.getJump_type(), item.getJump_type() == 2 || item.getJump_type() == 9 ?
                                                item.getJump() : item.getJump_url());
                                    }
                                }
                            });
                            rec_operation.setAdapter(operationAdapter);
                            //tab切换
                            tab_operation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    // Refills the same nBeanXES list in place with the entries of
                                    // the selected type, then notifies the adapter.
                                    int position = tab.getPosition();
                                    nBeanXES.clear();
                                    for (OperationDataBeans.DataBean.OperatingDataBean._$NBeanX nBeanX : operationDataBeans.getData().getOperating_data().get_$2()) {
                                        if (nBeanX.getPid() == operationDataBeans.getData().getOperating_type().get_$2().get(position).getId()) {
                                            nBeanXES.add(nBeanX);
                                        }
                                    }
                                    operationAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {
                                }

                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {
                                }
                            });
                        }
                    }

                    @Override
                    public void noDataSuccess(String msg) {
                        tab_operation.setVisibility(View.GONE);
                        rec_operation.setVisibility(View.GONE);
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        tab_operation.setVisibility(View.GONE);
                        rec_operation.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(Exception e) {
                        tab_operation.setVisibility(View.GONE);
                        rec_operation.setVisibility(View.GONE);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Loads banner ads of type 22 for sites other than znz by a direct OkHttp post. Only a reply
     * with status 200 reaches the views, as message 9 to handler_result; failures and parse errors
     * are only logged.
     */
    private void imgMainPost2() {
        String str_url = PreferenceManager.getInstance().getApiUrl() + "advertising/get_advs";

        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(22));

        Gson gson = new Gson();
        String str_json = gson.toJson(map);
        Log.i("-------str_url---", str_url);
        CompassRealOkUtil.doPostJson(str_url, str_json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("setFollow-------onFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {

                    String str_result = response.body().string();
                    Log.i("-------str_result---", str_result);
                    Gson gson = new Gson();
                    CompassResponse compassResponse = gson.fromJson(str_result, CompassResponse.class);
                    if (compassResponse.getStatus() == 200) {
                        AdvBeans bannerMainImgGson = gson.fromJson(str_result, AdvBeans.class);

                        Message message = new Message();
                        message.what = 9;
                        message.obj = bannerMainImgGson;
                        handler_result.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads banner ads of type 22 on znz through MyEasyHttp and fills the banner inside onSuccess.
     * It builds the same HomeImgGson items as handler case 9, so imgDatas holds one type on both
     * sites.
     */
    private void imgMainPost() {

        GetPopAdvRequest getPopAdvRequest = new GetPopAdvRequest();
        getPopAdvRequest.setType("22");


        Disposable disposable = MyEasyHttp.create(getActivity())
                .addPostBean(getPopAdvRequest)
                .addUrl("home/get_advs")
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // All three lists are cleared together so paths, titles and click data
                        // stay index-aligned.
                        mainListPaths.clear();
                        mainListTitles.clear();
                        imgDatas.clear();
                        AdvBeans bannerMainImgGson = new Gson().fromJson(result, AdvBeans.class);
                        HomeImgGson gson = new HomeImgGson();
                        List<HomeImgGson.DataBean> list = new ArrayList<>();
                        for (AdvBeans.DataBean._$Bean advBean : bannerMainImgGson.getData().get_$22()) {
                            HomeImgGson.DataBean dataBean = new HomeImgGson.DataBean();
                            dataBean.setId(advBean.getId());
                            dataBean.setImg(advBean.getImg());
                            dataBean.setJump_type(advBean.getJump_type());
                            dataBean.setJump_url(advBean.getJump_url());
                            list.add(dataBean);
                        }
                        gson.setData(list);
                        imgDatas.addAll(gson.getData());
                        for (HomeImgGson.DataBean dataBean : gson.getData()) {
                            mainListPaths.add(AppConfig.getInstance().getConfigPicUrl() + dataBean.getImg());
                            mainListTitles.add("");
                        }
                        if (gson.getData().size() >= 2) {
                            mainBanner.setAutoPlayAble(true);
                        } else {
                            mainBanner.setAutoPlayAble(false);
                        }
                        mainBanner.setData(mainListPaths, mainListTitles);
                    }

                    @Override
                    public void noDataSuccess(String msg) {
                        // An empty reply shows a single slide with an empty path and no autoplay,
                        // and imgDatas is not touched here.
                        mainListPaths.clear();
                        mainListTitles.clear();
                        mainListPaths.add("");
                        mainListTitles.add("");
                        mainBanner.setAutoPlayAble(false);
                        mainBanner.setData(mainListPaths, mainListTitles);
                    }

                    // Errors leave the banner as it was.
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
     * Advances to the next page and fetches it with the current searchType and params. Example:
     * after page 1 of rent, a load-more sends page 2; a failed call or a reply without the success
     * status then makes handler_result end load-more with no more data.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        currentPage++;
        if (siteKey.equals("znz")) {
            getHouseData();
        } else {
            getHouseData2();
        }
    }
}
