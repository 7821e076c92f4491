/*
 * Drives the home screen of the property app. It builds two mirrored search-type tab bars, a
 * banner, a headline ticker, a category pager and a promotion strip, then loads a paged listing
 * into rv_house_data. The stored site key picks one of two fetch paths: for "znz", getHouseData
 * posts to BaseService endpoints and its pages arrive as handler code 3; for any other key,
 * getHouseData2 posts under the stored API URL and its pages arrive as code 8. Both paths share
 * searchType, currentPage, apiUrl, str_request and islock, and hand parsed pages to
 * handler_result, which changes the views. A check method must set searchType, and currentPage
 * must be reset to 1, before a first-page fetch; onLoadMore then increments currentPage for each
 * later page.
 */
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.HorizontalScrollAdapter;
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
 * 新版首页
 */
public class HomeNewFragment extends DBaseLayFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.fake_status_bar)
    View fakeBar;
    @BindView(R.id.lin_main_title)
    LinearLayout lin_main_title;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Category pager filled by initClassification. On the "znz" site it has two pages, and the
     * page in view decides which of v_point1 and v_point2 is highlighted.
     */
    @BindView(R.id.vp_classification)
    ViewPager vpClassification;
    /**
     * Full loading overlay. It is shown only when a first page is requested, and handler codes 2,
     * 3 and 8 hide it.
     */
    @BindView(R.id.layout_loading)
    RelativeLayout layout_loading;
    @BindView(R.id.cl)
    CoordinatorLayout cl;
    /**
     * Holds the two page dots. It is hidden on sites other than "znz", where the category pager
     * has a single page.
     */
    @BindView(R.id.lin_c_point)
    LinearLayout lin_c_point;
    @BindView(R.id.v_point1)
    View v_point1;
    @BindView(R.id.v_point2)
    View v_point2;
    /**
     * Tabs of the promotion strip, one per operating type returned by getOperationData; selecting
     * one refills the items shown in rec_operation.
     */
    @BindView(R.id.tab_operation)
    TabLayout tab_operation;
    @BindView(R.id.rec_operation)
    RecyclerView rec_operation;
    @BindView(R.id.tv_site)
    TextView tv_site;//找房方式
    @BindView(R.id.tv_search)
    TextView tv_search;//搜索框
    /**
     * Visible only on the "znz" site when the stored country code is not "CN" and Play services
     * report SUCCESS. Every check method and the header picker compute this again.
     */
    @BindView(R.id.tv_map_find)
    ImageView tv_map_find;//地图找房
    /**
     * Image banner filled from mainListPaths and mainListTitles. Clicks index into imgDatas, so
     * all three lists are rebuilt together and kept in the same order.
     */
    @BindView(R.id.banner)
    BGABanner mainBanner;
    /**
     * Main search-type tab bar in the collapsing header. home_table_2 mirrors it, and each bar's
     * listener selects the tab at the same index on the other bar.
     */
    @BindView(R.id.home_table)
    TabLayout home_table;
    @BindView(R.id.lin_s)
    LinearLayout lin_s;
    /**
     * Wrapper for home_table_2. The app bar listener shows it once the header has scrolled nearly
     * out of view, so a tab bar stays reachable while the list scrolls.
     */
    @BindView(R.id.lin_house_2)
    LinearLayout lin_house_2;
    @BindView(R.id.home_table_2)
    TabLayout home_table_2;
    /**
     * Only load-more is enabled (see initHouseList). Its footer is ended by handler codes 3 and 5,
     * or by getHouseData2's reply before that reply is parsed.
     */
    @BindView(R.id.srl_house_data)
    SmartRefreshLayout refreshLayout;
    /**
     * Rotating headline ticker. Child i shows newsData item i, and the click listener set in
     * initPost relies on that match.
     */
    @BindView(R.id.home_one_flipper)
    ViewFlipper flipper;
    @BindView(R.id.head_line_layout)
    LinearLayout head_line_layout;
    @BindView(R.id.head_line_img)
    ImageView head_line_img;
    /**
     * Covers the tab bar while a listing request is in flight, and view_lock_2 covers the second
     * bar; both are hidden again whenever the handler releases islock.
     */
    @BindView(R.id.view_lock)
    View view_lock;
    @BindView(R.id.view_lock_2)
    View view_lock_2;
    @BindView(R.id.rv_house_data)
    RecyclerView rv_house_data;
    /**
     * Back-to-top button. The app bar listener shows it together with lin_house_2, and a click on
     * it hides it and scrolls back up.
     */
    @BindView(R.id.tv_top)
    TextView tv_top;
    /**
     * Filters for apartment, rent and buy queries. The fetch methods write the page number, and
     * for rent and buy the search type, into this object just before serialising it. Tab handlers
     * replace it with a new instance to drop filters left from an earlier kind.
     */
    private HouseSearchParams houseParams = new HouseSearchParams();
    /**
     * Filters for new-development queries (searchType "2"). Only the page is written into it
     * before sending, and the position-0 tab handlers replace it.
     */
    private DevlmpSearchParams devlmpParams = new DevlmpSearchParams();
    /**
     * Filters for land queries (searchType "3"). Only the page is written into it, and the
     * position-3 tab handler on "znz" replaces it.
     */
    private LandSearchParams landParams = new LandSearchParams();
    /**
     * JSON body of the latest listing request. Each fetch rebuilds it from the params object that
     * matches searchType; a searchType that matches none of a fetch's branches leaves the previous
     * body as it is.
     */
    private String str_request = "";
    /**
     * Endpoint path of the latest listing request, chosen by searchType in getHouseData or
     * getHouseData2 and appended to that path's base URL.
     */
    private String apiUrl = "";
    /**
     * Page number, counted from 1. Tab switches and initHouseList set it to 1 before fetching, and
     * onLoadMore increments it first. It decides whether a failure posts 2 or 5 and whether the
     * handler replaces the rows or appends to them.
     */
    private int currentPage = 1;
    /**
     * Search kinds offered by the header picker. They are kept in the same order as beanArray, so
     * the picked position gives the kind's key.
     */
    private List<StringBean> sBeans;//选择搜索的类型
    /**
     * Kind of listing the list shows and the next page requests: "-1" apartment, "0" rent, "1"
     * buy, "2" new development, "3" land. checkApt, checkRent, checkBuy, checkDvl and checkLand
     * set it. The handler reads it again to cast each reply, so it must not change between a
     * request and its reply; islock keeps the tabs from changing it in that time.
     */
    private String searchType = "-1";
    // The kind shown on the search bar. The header picker sets only this, so the list and its
    // next page keep searchType; the map button and the search box use this.
    private String headerType = "-1";
    private SiteBeans siteBeans;
    /**
     * Full banner image URLs, each the configured picture URL prefix followed by the entry's image
     * path.
     */
    private List<String> mainListPaths;//baner数据
    /**
     * Banner entries in display order. Banner clicks read jump_type and jump_url from here, and
     * initPost skips the banner request while it holds entries.
     */
    private List<HomeImgGson.DataBean> imgDatas;
    /**
     * One blank title per banner path, because the banner takes paths and titles as two lists of
     * the same length.
     */
    private ArrayList<String> mainListTitles;
    /**
     * EasyHttp requests started by this fragment. onDestroy cancels them together.
     */
    private List<Disposable> disposables;
    /**
     * One adapter per reply shape. Land, House, Dvl and Apt serve the "znz" path (code 3); H and D
     * serve the other path (code 8). Each is rebuilt for a first page and reused to append later
     * pages.
     */
    private DBaseRecyclerAdapter<LandListGson.DataBean> dataBeanDBaseRecyclerAdapter2Land;
    private DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> dataBeanDBaseRecyclerAdapter2H;
    private DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean> dataBeanDBaseRecyclerAdapter2D;
    private DBaseRecyclerAdapter<HouseListGson.DataBean> dataBeanDBaseRecyclerAdapter2House;
    private DBaseRecyclerAdapter<DevlmpListGson.DataBean> dataBeanDBaseRecyclerAdapter2Dvl;
    private DBaseRecyclerAdapter<ApartmentsListGson.DataDTOX.DataDTO> dataBeanDBaseRecyclerAdapter2Apt;
    private boolean isLoading = false;
    /**
     * Set when a listing fetch starts and cleared when the handler processes its reply. While it
     * is set, tab taps only restyle the tab, and the mirrored selection on the other bar does not
     * start a second fetch.
     */
    private boolean islock = false;
    private boolean isEnterAdv = false;
    private DBaseRecyclerAdapter<OperationDataBeans.DataBean.OperatingDataBean._$NBeanX> operationAdapter;
    /**
     * Promotion items of the selected operating type. getOperationData and its tab listener refill
     * this list, then notify operationAdapter.
     */
    private List<OperationDataBeans.DataBean.OperatingDataBean._$NBeanX> nBeanXES;
    private Context mContext;
    /**
     * Site key read once in initView. "znz" selects the apartment-first tabs, the BaseService
     * endpoints and success status 1; any other value uses the stored API URL and success status
     * 200.
     */
    private String siteKey;
    /**
     * Popup builder anchored to tv_site. initSTypeP creates it, and each click on tv_site reuses
     * it.
     */
    private XPopup.Builder builder;
    private String language;
    /**
     * Labels shown by the header picker, index-aligned with sBeans.
     */
    private String[] beanArray;

    /**
     * Headlines from newsMainPost. Each successful reply replaces the list, and the ticker click
     * listener reads it by displayed child index.
     */
    private List<HomeOneNewGson.DataBean> newsData = new ArrayList<>();
    /**
     * Results from the OkHttp callbacks come back through this handler, and handleMessage touches
     * views. The handler binds to the looper of the thread that builds the fragment, so that
     * thread must be the main thread. Codes: 2 is a failed or rejected first page. 3 is a page
     * from getHouseData, 5 is a failed or rejected later page, 8 is a page from
     * getHouseData2, and 9 is banner data from imgMainPost2.
     */
    private Handler handler_result = new Handler(new Handler.Callback() {
        // Dispatches on msg.what. For codes 3 and 8, msg.obj is the list the fetch parsed, and its
        // element type is worked out again from searchType, so the cast holds only while
        // searchType is unchanged since the request.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // Reached on a failed or rejected first page. It marks the
                    // list as having no more data, hides it, and releases the lock and loading
                    // overlays so the tabs respond again.
                    refreshLayout.setNoMoreData(true);
                    rv_house_data.setVisibility(View.GONE);
                    islock = false;
                    view_lock.setVisibility(View.GONE);
                    view_lock_2.setVisibility(View.GONE);
                    layout_loading.setVisibility(View.GONE);
                    break;
                case 3:
                    // Code 3 ends the load-more footer here, because getHouseData's reply does not
                    // end it.
                    refreshLayout.finishLoadMore();
                    layout_loading.setVisibility(View.GONE);
                    try {
                        if (msg.obj != null) {
                            // Apartment rows. Code 3 comes only from getHouseData, so this branch
                            // serves the "znz" site.
                            if (searchType.equals("-1")) {
                                List<ApartmentsListGson.DataDTOX.DataDTO> sbean = (List<ApartmentsListGson.DataDTOX.DataDTO>) msg.obj;
                                if (sbean.size() > 0) {
                                    // A later page with an existing adapter is appended to it. A
                                    // first page, or a missing adapter, builds a new adapter, so
                                    // rows left from another kind or an earlier first page are
                                    // dropped. Example: switching to apartments resets currentPage
                                    // to 1, so page 1 gets a fresh adapter and page 2 then adds
                                    // its rows to that adapter.
                                    if (dataBeanDBaseRecyclerAdapter2Apt != null && currentPage != 1) {
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        if (currentPage == 1) {
                                            rv_house_data.setVisibility(View.VISIBLE);
                                            dataBeanDBaseRecyclerAdapter2Apt.initData(sbean);
                                        }
                                        // If the adapter holds no list yet, the page seeds it and
                                        // the adapter is attached to the list again.
                                        if (dataBeanDBaseRecyclerAdapter2Apt.getDatas() != null) {
                                            dataBeanDBaseRecyclerAdapter2Apt.addData(sbean);
                                            dataBeanDBaseRecyclerAdapter2Apt.notifyDataSetChanged();
                                        } else {
                                            dataBeanDBaseRecyclerAdapter2Apt.initData(sbean);
                                            rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2Apt);
                                        }
                                    } else {
                                        dataBeanDBaseRecyclerAdapter2Apt = getAprAdapter(sbean);
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2Apt);
                                        // A row click opens the apartment detail with the row id
                                        // as apt_id.
                                        dataBeanDBaseRecyclerAdapter2Apt.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<ApartmentsListGson.DataDTOX.DataDTO>() {
                                            @Override
                                            public void onItemClick(RecyclerView parent, View view, ApartmentsListGson.DataDTOX.DataDTO bean, int position) {
                                                Intent intent_pro = new Intent(mContext, ActivityDetailApt.class);
                                                intent_pro.putExtra("apt_id", bean.getId());
                                                mContext.startActivity(intent_pro);
                                            }
                                        });
                                    }
                                } else {
                                    // An empty later page changes nothing. An empty first page
                                    // hides the list and shows the srl_footer_nothing toast.
                                    if (currentPage == 1) {
                                        rv_house_data.setVisibility(View.GONE);
                                        ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                                    }
                                }
                            }
                            // Rent and buy share one row type and one adapter, so switching
                            // between them rebuilds the adapter on page 1.
                            if (searchType.equals("0") || searchType.equals("1")) {
                                List<HouseListGson.DataBean> sbean = (List<HouseListGson.DataBean>) msg.obj;
                                if (sbean.size() > 0) {
                                    if (dataBeanDBaseRecyclerAdapter2House != null && currentPage != 1) {
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        if (currentPage == 1) {
                                            rv_house_data.setVisibility(View.VISIBLE);
                                            dataBeanDBaseRecyclerAdapter2House.initData(sbean);
                                        }
                                        if (dataBeanDBaseRecyclerAdapter2House.getDatas() != null) {
                                            dataBeanDBaseRecyclerAdapter2House.addData(sbean);
                                            dataBeanDBaseRecyclerAdapter2House.notifyDataSetChanged();
                                        } else {
                                            dataBeanDBaseRecyclerAdapter2House.initData(sbean);
                                            rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2House);
                                        }
                                    } else {
                                        dataBeanDBaseRecyclerAdapter2House = getHouseAdapter2(sbean);
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2House);
                                        dataBeanDBaseRecyclerAdapter2House.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HouseListGson.DataBean>() {
                                            @Override
                                            public void onItemClick(RecyclerView parent, View view, HouseListGson.DataBean bean, int position) {
                                                // Rent, buy and land rows open
                                                // DetailHouseNewActivity with the id turned into a
                                                // string, started for a result with code 1050.
                                                Intent intent = new Intent(getContext(), DetailHouseNewActivity.class);
                                                intent.putExtra("houseId", bean.getId() + "");
                                                startActivityForResult(intent, 1050);
                                            }
                                        });
                                    }
                                } else {
                                    if (currentPage == 1) {
                                        rv_house_data.setVisibility(View.GONE);
                                        ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                                    }
                                }
                            }
                            // Land rows follow the same replace-or-append rule as apartments.
                            if (searchType.equals("3")) {
                                List<LandListGson.DataBean> sbean = (List<LandListGson.DataBean>) msg.obj;
                                if (sbean.size() > 0) {
                                    if (dataBeanDBaseRecyclerAdapter2Land != null && currentPage != 1) {
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        if (currentPage == 1) {
                                            rv_house_data.setVisibility(View.VISIBLE);
                                            dataBeanDBaseRecyclerAdapter2Land.initData(sbean);
                                        }
                                        if (dataBeanDBaseRecyclerAdapter2Land.getDatas() != null) {
                                            dataBeanDBaseRecyclerAdapter2Land.addData(sbean);
                                            dataBeanDBaseRecyclerAdapter2Land.notifyDataSetChanged();
                                        } else {
                                            dataBeanDBaseRecyclerAdapter2Land.initData(sbean);
                                            rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2Land);
                                        }
                                    } else {
                                        dataBeanDBaseRecyclerAdapter2Land = getLandAdapter2(sbean);
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2Land);
                                        dataBeanDBaseRecyclerAdapter2Land.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<LandListGson.DataBean>() {
                                            @Override
                                            public void onItemClick(RecyclerView parent, View view, LandListGson.DataBean bean, int position) {
                                                Intent intent = new Intent(getContext(), DetailHouseNewActivity.class);
                                                intent.putExtra("houseId", bean.getId() + "");
                                                startActivityForResult(intent, 1050);
                                            }
                                        });
                                    }
                                } else {
                                    if (currentPage == 1) {
                                        rv_house_data.setVisibility(View.GONE);
                                        ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                                    }
                                }
                            }
                            // Development rows open ActivityDetailDvlpmt with the id as
                            // developerment_id.
                            if (searchType.equals("2")) {
                                List<DevlmpListGson.DataBean> sbean = (List<DevlmpListGson.DataBean>) msg.obj;
                                if (sbean.size() > 0) {
                                    if (dataBeanDBaseRecyclerAdapter2Dvl != null && currentPage != 1) {
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        if (currentPage == 1) {
                                            rv_house_data.setVisibility(View.VISIBLE);
                                            dataBeanDBaseRecyclerAdapter2Dvl.initData(sbean);
                                        }
                                        if (dataBeanDBaseRecyclerAdapter2Dvl.getDatas() != null) {
                                            dataBeanDBaseRecyclerAdapter2Dvl.addData(sbean);
                                            dataBeanDBaseRecyclerAdapter2Dvl.notifyDataSetChanged();
                                        } else {
                                            dataBeanDBaseRecyclerAdapter2Dvl.initData(sbean);
                                            rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2Dvl);
                                        }
                                    } else {
                                        dataBeanDBaseRecyclerAdapter2Dvl = getDevlmpAdapter2(sbean);
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2Dvl);
                                        dataBeanDBaseRecyclerAdapter2Dvl.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<DevlmpListGson.DataBean>() {
                                            @Override
                                            public void onItemClick(RecyclerView parent, View view, DevlmpListGson.DataBean bean, int position) {
                                                Intent intent = new Intent(getContext(), ActivityDetailDvlpmt.class);
                                                intent.putExtra("developerment_id", bean.getId());
                                                startActivityForResult(intent, 1050);
                                            }
                                        });
                                    }
                                } else {
                                    if (currentPage == 1) {
                                        rv_house_data.setVisibility(View.GONE);
                                        ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                                    }
                                }
                            }

                        } else {
                            // A null list is only logged with the connect-timeout text, and the
                            // rows already shown stay.
                            LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                        }
                    } catch (Exception e) {
                        // A failed cast or adapter call is printed and swallowed, so the lock
                        // release below still runs.
                        e.printStackTrace();
                    }
                    // Runs for every code 3 message, whether it held data, an empty page or an
                    // error, so the tabs respond again.
                    islock = false;
                    view_lock.setVisibility(View.GONE);
                    view_lock_2.setVisibility(View.GONE);
                    break;
                // A rejected later page keeps the rows already loaded and only tells the user
                // there is nothing more, ending the load-more footer.
                case 5:
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                    islock = false;
                    view_lock.setVisibility(View.GONE);
                    view_lock_2.setVisibility(View.GONE);
                    break;
                // Code 8 carries getHouseData2 pages. That reply has already ended the load-more
                // footer, so this case does not end it.
                case 8:
                    layout_loading.setVisibility(View.GONE);
                    try {
                        if (msg.obj != null) {
                            if (searchType.equals("0") || searchType.equals("1")) {
                                List<HouseListNewGson.DataBeanX.DataBean> sbean = (List<HouseListNewGson.DataBeanX.DataBean>) msg.obj;
                                // A page counts as data only if it is non-empty and its first row
                                // has a title. Otherwise it is treated as empty, and unlike code 3
                                // no toast is shown. Example: on page 1, a reply whose first row
                                // has no title hides the list.
                                if (sbean.size() > 0 && sbean.get(0).getTitle() != null) {
                                    if (dataBeanDBaseRecyclerAdapter2H != null && currentPage != 1) {
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        if (currentPage == 1) {
                                            rv_house_data.setVisibility(View.VISIBLE);
                                            dataBeanDBaseRecyclerAdapter2H.initData(sbean);
                                        }
                                        if (dataBeanDBaseRecyclerAdapter2H.getDatas() != null) {
                                            dataBeanDBaseRecyclerAdapter2H.addData(sbean);
                                            dataBeanDBaseRecyclerAdapter2H.notifyDataSetChanged();
                                        } else {
                                            dataBeanDBaseRecyclerAdapter2H.initData(sbean);
                                            rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2H);
                                        }
                                    } else {
                                        dataBeanDBaseRecyclerAdapter2H = getHouseAdapter22(sbean);
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2H);
                                        dataBeanDBaseRecyclerAdapter2H.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HouseListNewGson.DataBeanX.DataBean>() {
                                            @Override
                                            public void onItemClick(RecyclerView parent, View view, HouseListNewGson.DataBeanX.DataBean bean, int position) {
                                                // Rows on this path are keyed by uuid, which is
                                                // passed as houseId to DetailHouseNew2Activity.
                                                Intent intent = new Intent(getContext(), DetailHouseNew2Activity.class);
                                                intent.putExtra("houseId", bean.getUuid());
                                                startActivityForResult(intent, 1050);
                                            }
                                        });
                                    }
                                } else {
                                    if (currentPage == 1) {
                                        rv_house_data.setVisibility(View.GONE);
                                    }
                                }
                            }
                            if (searchType.equals("2")) {
                                List<DevlmpListNewGson.DataBeanX.DataBean> sbean = (List<DevlmpListNewGson.DataBeanX.DataBean>) msg.obj;
                                // Development pages count as data when the first row has
                                // show_development_name; a click opens ActivityDetailDvlpmtNew
                                // with the uuid as developerment_id.
                                if (sbean.size() > 0 && sbean.get(0).getShow_development_name() != null) {
                                    if (dataBeanDBaseRecyclerAdapter2D != null && currentPage != 1) {
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        if (currentPage == 1) {
                                            rv_house_data.setVisibility(View.VISIBLE);
                                            dataBeanDBaseRecyclerAdapter2D.initData(sbean);
                                        }
                                        if (dataBeanDBaseRecyclerAdapter2D.getDatas() != null) {
                                            dataBeanDBaseRecyclerAdapter2D.addData(sbean);
                                            dataBeanDBaseRecyclerAdapter2D.notifyDataSetChanged();
                                        } else {
                                            dataBeanDBaseRecyclerAdapter2D.initData(sbean);
                                            rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2D);
                                        }
                                    } else {
                                        dataBeanDBaseRecyclerAdapter2D = getDevlmpAdapter22(sbean);
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        rv_house_data.setAdapter(dataBeanDBaseRecyclerAdapter2D);
                                        dataBeanDBaseRecyclerAdapter2D.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<DevlmpListNewGson.DataBeanX.DataBean>() {
                                            @Override
                                            public void onItemClick(RecyclerView parent, View view, DevlmpListNewGson.DataBeanX.DataBean bean, int position) {
                                                Intent intent = new Intent(getContext(), ActivityDetailDvlpmtNew.class);
                                                intent.putExtra("developerment_id", bean.getUuid());
                                                startActivityForResult(intent, 1050);
                                            }
                                        });
                                    }
                                } else {
                                    if (currentPage == 1) {
                                        rv_house_data.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Releases the lock for every code 8 message, as code 3 does.
                    islock = false;
                    view_lock.setVisibility(View.GONE);
                    view_lock_2.setVisibility(View.GONE);
                    break;
                // Banner data from imgMainPost2, rebuilt here the same way imgMainPost rebuilds it
                // in its success callback. The three lists are cleared first, so a repeated reply
                // replaces the banner instead of extending it.
                case 9:
                    AdvBeans gravityResultBeans = (AdvBeans) msg.obj;
                    mainListPaths.clear();
                    mainListTitles.clear();
                    imgDatas.clear();
                    HomeImgGson gson = new HomeImgGson();
                    List<HomeImgGson.DataBean> data = new ArrayList<>();
                    // Only entries under the _$22 group are used. Each becomes a
                    // HomeImgGson.DataBean with the id, image, jump type and jump URL.
                    for (AdvBeans.DataBean._$Bean dataBean : gravityResultBeans.getData().get_$22()) {
                        HomeImgGson.DataBean databean = new HomeImgGson.DataBean();
                        databean.setId(dataBean.getId());
                        databean.setImg(dataBean.getImg());
                        databean.setJump_type(dataBean.getJump_type());
                        databean.setJump_url(dataBean.getJump_url());
                        data.add(databean);
                    }
                    gson.setData(data);
                    imgDatas.addAll(gson.getData());
                    for (HomeImgGson.DataBean bean : gson.getData()) {
                        mainListPaths.add(AppConfig.getInstance().getConfigPicUrl() + bean.getImg());
                        mainListTitles.add("");
                    }
                    // Autoplay needs at least two images: one image gives a still banner, and two
                    // or more rotate.
                    if (gson.getData().size() >= 2) {
                        mainBanner.setAutoPlayAble(true);
                    } else {
                        mainBanner.setAutoPlayAble(false);
                    }
                    mainBanner.setData(mainListPaths, mainListTitles);
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // on a plain Handler.
            return false;
        }
    });

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initView() {
        // mContext and siteKey are read first because every later step uses them; siteKey then
        // stays fixed for the fragment's lifetime.
        mContext = getContext();
        siteKey = PreferenceManager.getInstance().getSiteKey();
        language = PreferenceManager.getInstance().getAppLanguage();
        // The basic-data requests start before any list set-up and only store their replies in
        // preferences.
        getBaseData();
        // The price-support request is skipped on the "znz" site.
        if (!PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            getBasePriceSupportData();
        }
        // These lists must exist before initBanner, initPost and handler code 9 use them. They are
        // created after getBaseData, which does not touch them.
        mainListPaths = new ArrayList<>();
        mainListTitles = new ArrayList<>();
        disposables = new ArrayList<>();
        imgDatas = new ArrayList<>();
        nBeanXES = new ArrayList<>();
        //初始化顶栏
        home_table.removeAllTabs();
        // A zero indicator height hides the stock underline; the loop below marks the selected tab
        // with its own bottom drawable instead.
        home_table.setSelectedTabIndicatorHeight(0);
        // The stored app config JSON is parsed for its country code. Together with Play services
        // availability, that code decides whether tv_map_find is shown.
        String getAppConfig = AppConfig.getInstance().getAppConfig();
        AppConfigGson appConfig = new Gson().fromJson(getAppConfig, AppConfigGson.class);
        // On "znz" the bar reads apartment, new development, rent, land, which are positions 0 to
        // 3 in the listeners. Other sites get new development, rent, buy at positions 0 to 2.
        if (siteKey.equals("znz")) {
            // addTab with true selects the first tab now, before the listeners are attached
            // further down, so no fetch runs here; initHouseList does the first load.
            home_table.addTab(home_table.newTab().setText(getString(R.string.userdemand_apartment)), true);
            home_table.addTab(home_table.newTab().setText(getString(R.string.home_page_header_house_new)), false);
            home_table.addTab(home_table.newTab().setText(getString(R.string.home_page_header_house_rent)), false);
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(mContext);
            if (!appConfig.getCountryCode().equals("CN") && resultCode == ConnectionResult.SUCCESS) {//外国
                tv_map_find.setVisibility(View.VISIBLE);
            } else {//无谷歌服务
                tv_map_find.setVisibility(View.GONE);
            }
            tv_search.setHint(getString(R.string.str_home_one_hint));
            home_table.addTab(home_table.newTab().setText(getString(R.string.home_page_header_house_land)), false);
        } else {
            home_table.addTab(home_table.newTab().setText(getString(R.string.home_page_header_house_new)), true);
            home_table.addTab(home_table.newTab().setText(getString(R.string.home_page_header_house_rent)), false);
            home_table.addTab(home_table.newTab().setText(getString(R.string.home_page_header_house_buy)), false);
            tv_map_find.setVisibility(View.GONE);
            tv_search.setHint(getString(R.string.str_hint_search));
        }
        // Styles each tab label through TabLayout's internal views: the first child is the tab
        // strip, and child 1 of each tab view is its TextView. The negative drawable padding and
        // the 30 px bottom padding place the bottom drawable under the text. Tab 0 gets bg_tab_o
        // and bold text; the others get bg_tabu_o and normal text.
        for (int a = 0; a < home_table.getTabCount(); a++) {//线
            LinearLayout line_layout = (LinearLayout) home_table.getChildAt(0);
            LinearLayout line_text_layout = (LinearLayout) line_layout.getChildAt(a);
            TextView tv_text = (TextView) line_text_layout.getChildAt(1);
            tv_text.setCompoundDrawablePadding(-30);
            tv_text.setPadding(0, 0, 0, 30);
            if (a == 0) {
                tv_text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tab_o));
                tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tv_text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tabu_o));
                tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        home_table.setTabMode(TabLayout.MODE_SCROLLABLE);
        //初始化顶栏二
        home_table_2.removeAllTabs();
        // The second bar is built the same way as the first, so the positions match and the
        // listeners can mirror selections by index.
        home_table_2.setSelectedTabIndicatorHeight(0);
        if (siteKey.equals("znz")) {
            home_table_2.addTab(home_table_2.newTab().setText(getString(R.string.userdemand_apartment)), true);
            home_table_2.addTab(home_table_2.newTab().setText(getString(R.string.home_page_header_house_new)), false);
            home_table_2.addTab(home_table_2.newTab().setText(getString(R.string.home_page_header_house_rent)), false);
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(mContext);
            if (!appConfig.getCountryCode().equals("CN") && resultCode == ConnectionResult.SUCCESS) {//外国
                tv_map_find.setVisibility(View.VISIBLE);
            } else {//无谷歌服务
                tv_map_find.setVisibility(View.GONE);
            }
            tv_search.setHint(getString(R.string.str_home_one_hint));
            home_table_2.addTab(home_table_2.newTab().setText(getString(R.string.home_page_header_house_land)), false);
        } else {
            home_table_2.addTab(home_table_2.newTab().setText(getString(R.string.home_page_header_house_new)), true);
            home_table_2.addTab(home_table_2.newTab().setText(getString(R.string.home_page_header_house_rent)), false);
            home_table_2.addTab(home_table_2.newTab().setText(getString(R.string.home_page_header_house_buy)), false);
            tv_map_find.setVisibility(View.GONE);
            tv_search.setHint(getString(R.string.str_hint_search));
        }
        for (int a = 0; a < home_table_2.getTabCount(); a++) {//线
            LinearLayout line_layout = (LinearLayout) home_table_2.getChildAt(0);
            LinearLayout line_text_layout = (LinearLayout) line_layout.getChildAt(a);
            TextView tv_text = (TextView) line_text_layout.getChildAt(1);
            tv_text.setCompoundDrawablePadding(-30);
            tv_text.setPadding(0, 0, 0, 30);
            if (a == 0) {
                tv_text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tab_o));
                tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tv_text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tabu_o));
                tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        home_table_2.setTabMode(TabLayout.MODE_SCROLLABLE);

        // i is the app bar's vertical offset: 0 when fully expanded, and more negative as the
        // header collapses.
        appbar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                Log.i("-----", "-----" + i);
                int titleHeight = lin_main_title.getMeasuredHeight();
                Log.i("-----", "---titleHeight--" + titleHeight);
                // Past 10 px of scrolling the title bar turns white, and it turns transparent
                // again near the top.
                if (Math.abs(i) >= 10) {
                    lin_main_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                } else {
                    lin_main_title.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                }
                // The second tab bar and the back-to-top button appear once the offset reaches the
                // scroll range minus the title height. Example: with a range of 600 and a title of
                // 120 they show from offset -480 onward, and at -479 they are hidden.
                if (Math.abs(i) >= appBarLayout.getTotalScrollRange() - titleHeight) {
                    tv_top.setVisibility(View.VISIBLE);
                    lin_house_2.setVisibility(View.VISIBLE);
                } else if (Math.abs(i) < appBarLayout.getTotalScrollRange()) {
                    tv_top.setVisibility(View.GONE);
                    lin_house_2.setVisibility(View.GONE);
                }
            }
        });
        //切换监听
        home_table.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // While a fetch is in flight the load and the mirroring are skipped, but the
                // restyle below still runs.
                if (!islock) {
                    switch (tab.getPosition()) {
                        // Each case resets the filters of the kind it switches to, sets
                        // currentPage to 1, calls the check method that sets searchType, and then
                        // fetches. The check must come first because the fetch reads searchType.
                        case 0:
                            devlmpParams = new DevlmpSearchParams();
                            currentPage = 1;
                            if (siteKey.equals("znz")) {
                                checkApt();
                                getHouseData();
                                ((ActivityMain) getActivity()).insetLog("app_index_tab_apartment", 2);
                            } else {
                                checkDvl();
                                getHouseData2();
                            }
                            break;
                        case 1://开发商
                            houseParams = new HouseSearchParams();
                            currentPage = 1;
                            if (siteKey.equals("znz")) {
                                checkDvl();
                                getHouseData();
                                ((ActivityMain) getActivity()).insetLog("app_index_tab_property", 2);
                            } else {
                                checkRent();
                                getHouseData2();
                            }
                            break;
                        case 2:
                            houseParams = new HouseSearchParams();
                            currentPage = 1;
                            if (siteKey.equals("znz")) {
                                checkRent();
                                getHouseData();
                                ((ActivityMain) getActivity()).insetLog("app_index_tab_rent", 2);
                            } else {
                                checkBuy();
                                getHouseData2();
                            }
                            break;
                        // Position 3 exists only on "znz"; other sites build three tabs.
                        case 3:
                            landParams = new LandSearchParams();
                            currentPage = 1;
                            if (siteKey.equals("znz")) {
                                checkLand();
                                getHouseData();
                                ((ActivityMain) getActivity()).insetLog("app_index_tab_land", 2);
                            }
                            break;
                    }
                    // The fetch above has already set islock, so selecting the matching tab on
                    // home_table_2 fires that bar's listener with islock true; it only restyles
                    // and does not send a second request.
                    for (int a = 0; a < home_table_2.getTabCount(); a++) {
                        LinearLayout line_layout = (LinearLayout) home_table_2.getChildAt(0);
                        LinearLayout line_text_layout = (LinearLayout) line_layout.getChildAt(a);
                        TextView tv_text = (TextView) line_text_layout.getChildAt(1);
                        tv_text.setCompoundDrawablePadding(-30);
                        tv_text.setPadding(0, 0, 0, 30);
                        if (a == tab.getPosition()) {
                            home_table_2.getTabAt(a).select();
                            tv_text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tab_o));
                            tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            tv_text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tabu_o));
                            tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }
                }

                // The selected label is restyled whether or not a load ran.
                LinearLayout line_layout = (LinearLayout) home_table.getChildAt(0);
                LinearLayout line_text_layout = (LinearLayout) line_layout.getChildAt(tab.getPosition());
                TextView tv_text = (TextView) line_text_layout.getChildAt(1);
                tv_text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tab_o));
                tv_text.setCompoundDrawablePadding(-30);
                tv_text.setPadding(0, 0, 0, 30);
                tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The label that lost selection goes back to bg_tabu_o and normal weight.
                LinearLayout line_layout = (LinearLayout) home_table.getChildAt(0);
                LinearLayout line_text_layout = (LinearLayout) line_layout.getChildAt(tab.getPosition());
                TextView tv_text = (TextView) line_text_layout.getChildAt(1);
                tv_text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tabu_o));
                tv_text.setCompoundDrawablePadding(-30);
                tv_text.setPadding(0, 0, 0, 30);
                tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Mirror of the home_table listener for the bar shown in the collapsed header. It uses the
        // same positions and loads and selects the same index back on home_table.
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
                                ((ActivityMain) getActivity()).insetLog("app_index_tab_apartment", 2);
                            } else {
                                checkDvl();
                                getHouseData2();
                            }
                            break;
                        case 1://开发商
                            houseParams = new HouseSearchParams();
                            currentPage = 1;
                            if (siteKey.equals("znz")) {
                                checkDvl();
                                getHouseData();
                                ((ActivityMain) getActivity()).insetLog("app_index_tab_property", 2);
                            } else {
                                checkRent();
                                getHouseData2();
                            }
                            break;
                        case 2:
                            houseParams = new HouseSearchParams();
                            currentPage = 1;
                            if (siteKey.equals("znz")) {
                                checkRent();
                                getHouseData();
                                ((ActivityMain) getActivity()).insetLog("app_index_tab_rent", 2);
                            } else {
                                checkBuy();
                                getHouseData2();
                            }
                            break;
                        case 3:
                            landParams = new LandSearchParams();
                            currentPage = 1;
                            if (siteKey.equals("znz")) {
                                checkLand();
                                getHouseData();
                                ((ActivityMain) getActivity()).insetLog("app_index_tab_land", 2);
                            }
                            break;
                    }
                    for (int a = 0; a < home_table.getTabCount(); a++) {
                        LinearLayout line_layout = (LinearLayout) home_table.getChildAt(0);
                        LinearLayout line_text_layout = (LinearLayout) line_layout.getChildAt(a);
                        TextView tv_text = (TextView) line_text_layout.getChildAt(1);
                        tv_text.setCompoundDrawablePadding(-30);
                        tv_text.setPadding(0, 0, 0, 30);
                        if (a == tab.getPosition()) {
                            home_table.getTabAt(a).select();
                            tv_text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tab_o));
                            tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            tv_text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tabu_o));
                            tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }
                }

                LinearLayout line_layout = (LinearLayout) home_table_2.getChildAt(0);
                LinearLayout line_text_layout = (LinearLayout) line_layout.getChildAt(tab.getPosition());
                TextView tv_text = (TextView) line_text_layout.getChildAt(1);
                tv_text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tab_o));
                tv_text.setCompoundDrawablePadding(-30);
                tv_text.setPadding(0, 0, 0, 30);
                tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout line_layout = (LinearLayout) home_table_2.getChildAt(0);
                LinearLayout line_text_layout = (LinearLayout) line_layout.getChildAt(tab.getPosition());
                TextView tv_text = (TextView) line_text_layout.getChildAt(1);
                tv_text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.bg_tabu_o));
                tv_text.setCompoundDrawablePadding(-30);
                tv_text.setPadding(0, 0, 0, 30);
                tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Set-up order: category pager, banner adapter, the listing with its first fetch, the
        // header-driven requests, then the search-kind picker. The picker is used only on a later
        // click, so it can come last.
        initClassification();
        initBanner();

        initHouseList();

        initPost();

        initSTypeP();

        // After the update check, only the failBack path goes on to getNotifications and the
        // pop-up ad; updateBack does nothing.
        UpdateAPK updateAPK = new UpdateAPK(mContext);
        updateAPK.update(new UpdateCallBack() {
            @Override
            public void failBack() {
                getNotifications();
            }

            @Override
            public void updateBack() {
            }
        });
    }

    /**
     * These lifecycle overrides only call the base class; nothing is restarted or paused here.
     */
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

    @Override
    public void onDestroy() {
        // Cancels every EasyHttp request recorded in disposables before the base class tears the
        // fragment down.
        MyEasyHttp.cancelDisposable(disposables);
        super.onDestroy();
    }

    /**
     * Fetches price support for price_types "1,2,3" and stores the raw reply. Failures are
     * ignored, and nothing on this screen reads the stored value.
     */
    private void getBasePriceSupportData() {
        Map<String, String> params = new HashMap<>();
        params.put("price_types", "1,2,3");
        MyEasyHttp.create(getActivity())
                .addUrl(PreferenceManager.getInstance().getApiUrl() + "basic_config/getDemandPriceSupport")
                .addPostBean(params)
                .post(
                        new EasyCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                PreferenceManager.getInstance().setBasePriceSupport(result);
                            }

                            @Override
                            public void noDataSuccess(String result) {

                            }

                            @Override
                            public void onExceptionError(Exception ex) {

                            }

                            @Override
                            public void onFail(Exception ex) {

                            }
                        });
    }

    /**
     * Keys and labels are kept in parallel, so sBeans.get(i) is the kind for beanArray[i].
     */
    private void initSTypeP() {
        sBeans = new ArrayList<>();
        StringBean sBean1 = new StringBean("-1", getString(R.string.userdemand_apartment));
        sBeans.add(sBean1);
        StringBean sBean2 = new StringBean("0", getString(R.string.mapfindhouse_title_rent));
        sBeans.add(sBean2);
        StringBean sBean3 = new StringBean("1", getString(R.string.mapfindhouse_title_buy));
        sBeans.add(sBean3);
        StringBean sBean4 = new StringBean("2", getString(R.string.home_page_header_house_new));
        sBeans.add(sBean4);
        // On "znz" all six kinds are offered, with keys "-1", "0", "1", "2", "3" and "4".
        if (siteKey.equals("znz")) {
            beanArray = new String[]{getString(R.string.userdemand_apartment), getString(R.string.mapfindhouse_title_rent), getString(R.string.mapfindhouse_title_buy), getString(R.string.home_page_header_house_new), getString(R.string.home_page_header_house_land), getString(R.string.myattention_title_agent)};
            StringBean sBean5 = new StringBean("3", getString(R.string.home_page_header_house_land));
            sBeans.add(sBean5);
            StringBean sBean6 = new StringBean("4", getString(R.string.myattention_title_agent));
            sBeans.add(sBean6);
        } else {
            // Other sites show rent, buy and new development, so the apartment entry is removed to
            // keep the positions aligned. Example: picking position 2 there gives key "2".
            beanArray = new String[]{getString(R.string.mapfindhouse_title_rent), getString(R.string.mapfindhouse_title_buy), getString(R.string.home_page_header_house_new)};
            sBeans.remove(0);
        }
        // The picker drops down from tv_site without a dimmed background.
        ScrollScaleAnimator animator = new ScrollScaleAnimator(tv_site, PopupAnimation.TranslateAlphaFromTop);
        builder = new XPopup.Builder(mContext)
                .atView(tv_site)  // 依附于所点击的View
                .customAnimator(animator)
                .hasShadowBg(false); // 去掉半透明背景
    }

    /**
     * Does nothing once the fragment has no activity.
     */
    private void getNotifications() {
        if (getActivity() != null) {
            // If notifications are off, the notifications screen opens and no pop-up ad is
            // requested. Otherwise the ad is requested, but only on "znz".
            if (!NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
                this.startActivity(ActivityNotifications.class);
            } else {
                if (siteKey.equals("znz")) {
                    homePopAdv();
                }
            }
        }
    }

    /**
     * Loads up to three headlines into the ticker.
     */
    private void newsMainPost() {
        // The ticker is stopped and emptied first, so a repeat call does not stack old views.
        flipper.stopFlipping();
        flipper.removeAllViews();
        HomeOneNewRequest request = new HomeOneNewRequest();
        request.setDisplay_mode("1");
        request.setRows("3");
        // On "znz" the relative path news/headLine is used; other sites call news/most_viewed_news
        // under the stored API URL.
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addUrl(PreferenceManager.getInstance().getSiteKey().equals("znz") ? "news/headLine" : PreferenceManager.getInstance().getApiUrl() + "news/most_viewed_news")
                .addPostBean(request)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        HomeOneNewGson homeOneNewGson = new Gson().fromJson(result, HomeOneNewGson.class);
                        newsData.clear();
                        // newsData is replaced rather than extended, so its indices match the
                        // views added below.
                        newsData.addAll(homeOneNewGson.getData());
                        if (newsData.size() > 0) {
                            head_line_layout.setVisibility(View.VISIBLE);
                            // The views are added 200 ms later, and only while an activity is
                            // attached. Each shows news_title on "znz" and show_title elsewhere.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    for (HomeOneNewGson.DataBean bean : newsData) {
                                        if (getActivity() != null) {
                                            View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_one_flipper, null);
                                            TextView textView = (TextView) v.findViewById(R.id.item_home_one_flipper_text);
                                            if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                                                textView.setText(bean.getNews_title());
                                            } else {
                                                textView.setText(bean.getShow_title());
                                            }
                                            flipper.addView(v);
                                        }
                                        flipper.startFlipping();
                                    }
                                }
                            }, 200);
                        } else {
                            // With no headlines the whole headline row is hidden.
                            head_line_layout.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onExceptionError(Exception ex) {

                    }

                    @Override
                    public void onFail(Exception ex) {

                    }
                });
        // Tracked so that onDestroy cancels the request.
        disposables.add(disposable);
    }

    /**
     * Requests the pop-up ad; the reply is taken from the cache first and then from the network.
     */
    private void homePopAdv() {
        GetPopAdvRequest request = new GetPopAdvRequest();
        request.setDisplay("1001");
        // Sends the stored user token, or an empty string when none is stored.
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addUrl("pop_up_adv/getPopUpAdv")
                .addCacheKey("pop_up_adv/getPopUpAdv")
                //先使用缓存,不管是否存在,仍然请求网络
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .addPostBean(request)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        HomeImgGson homeImgGson = new Gson().fromJson(result, HomeImgGson.class);
                        // Only the first entry is used; it is passed to HomeAdvDialogActivity as
                        // the serializable "data" extra.
                        if (homeImgGson.getData().size() >= 1) {
                            HomeImgGson.DataBean bean = homeImgGson.getData().get(0);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", bean);
                            // With need_show 1, the ad shows only when JudgeIs24Hours passes for
                            // the key built from the ad id, and the current time in ms is then
                            // stored under that key. Any other need_show value shows the ad every
                            // time and stores nothing.
                            if (bean.getNeed_show() == 1) {
                                if (SharePKeyName.JudgeIs24Hours(SharePKeyName.getKeyName(bean.getId()))) {
                                    isEnterAdv = true;
                                    startActivity(HomeAdvDialogActivity.class, bundle);
                                    PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getKeyName(bean.getId()), String.valueOf(System.currentTimeMillis()));
                                }
                            } else {
                                isEnterAdv = true;
                                startActivity(HomeAdvDialogActivity.class, bundle);
                            }
                        }
                    }

                    // Every outcome other than success goes straight to the activity's
                    // phonePermission; the success path does not call it.
                    @Override
                    public void noDataSuccess(String result) {
                        (( ActivityMain)getActivity()).phonePermission();
                    }

                    @Override
                    public void onExceptionError(Exception ex) {
                        (( ActivityMain)getActivity()).phonePermission();
                    }

                    @Override
                    public void onFail(Exception ex) {
                        (( ActivityMain)getActivity()).phonePermission();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Reports a promotion click. It falls back to BASE_URL_DEVELOP when no API URL is stored, and
     * sends data_id and the user token as JSON.
     */
    public void insertLog(String id) {
        String string = (PreferenceManager.getInstance().getApiUrl().isEmpty() ? BaseService.BASE_URL_DEVELOP : PreferenceManager.getInstance().getApiUrl()) + "operating_position/insertLog";
        HashMap params = new HashMap();
        params.put("data_id", id);
        params.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        Gson gson = new Gson();
        String s = gson.toJson(params);
        try {
            CompassRealOkUtil.doPostJson(string, s, new Callback() {
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read and dropped; ResponseBody.string also closes it.
                    response.body().string();
                }

                public void onFailure(Call call, IOException ex) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取基本数据
     */
    private void getBaseData() {
        // The first request stores the site-list reply with setSiteAll; its errors are ignored.
        MyEasyHttp.create(getActivity()).addRequest(MyEasyRequest.getSwitchSite()).post(
                new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        PreferenceManager.getInstance().setSiteAll(result);
                    }

                    @Override
                    public void noDataSuccess(String result) {
                    }

                    @Override
                    public void onExceptionError(Exception ex) {
                    }

                    @Override
                    public void onFail(Exception ex) {
                    }
                });
        // The second request posts price_types "1,2,3" as JSON and stores the raw reply with
        // setNewBasicData; failures are ignored.
        String url = PreferenceManager.getInstance().getApiUrl() + "basic_config/getBasicData";
        Map<String, String> params = new HashMap<>();
        params.put("price_types", "1,2,3");
        Gson gson = new Gson();
        // This local str_request shadows the field, so the listing request body is left untouched.
        String str_request = gson.toJson(params);
        try {
            CompassRealOkUtil.doPostJson(url, str_request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String str_result = response.body().string();
                    PreferenceManager.getInstance().setNewBasicData(str_result);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the listing and starts the first page for the first tab.
     */
    private void initHouseList() {
        LinearLayoutManager layout2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_house_data.setLayoutManager(layout2);
        rv_house_data.setHasFixedSize(true);// Xml定义高度固定后，可以设置为true（列表内容改变不会改变RecyclerView大小）
        // Nested scrolling lets list drags collapse and expand the app bar in the
        // CoordinatorLayout.
        rv_house_data.setNestedScrollingEnabled(true);

        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setOnRefreshLoadMoreListener(this);//刷新和上拉事件监听

        // The first load matches the first tab built in initView: apartments through getHouseData
        // on "znz", new developments through getHouseData2 elsewhere.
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
     * @Description 房型搜索
     */
    private void getHouseData2() {
        // The lock is set first, so tab taps during the request do nothing; handler codes 2, 5 and
        // 8 release it.
        islock = true;
        // Only a first page clears the no-more-data flag and shows the full loader; later pages
        // use the load-more footer.
        if (currentPage == 1) {
            refreshLayout.setNoMoreData(false);
            layout_loading.setVisibility(View.VISIBLE);
        }
        view_lock.setVisibility(View.VISIBLE);
        view_lock_2.setVisibility(View.VISIBLE);
        // Rent and buy use house/list and write the same deal type as both search_type and
        // deal_type; new development uses development/list. Example: searchType "0" on page 2
        // sends houseParams with dealtype_rent and page "2".
        if (searchType.equals("0")) {
            apiUrl = "house/list";
            houseParams.setSearch_type("dealtype_rent");
            houseParams.setDeal_type("dealtype_rent");
            houseParams.setPage("" + currentPage);
            str_request = new Gson().toJson(houseParams);
        } else if (searchType.equals("1")) {
            apiUrl = "house/list";
            houseParams.setSearch_type("dealtype_used");
            houseParams.setDeal_type("dealtype_used");
            houseParams.setPage("" + currentPage);
            str_request = new Gson().toJson(houseParams);
        } else if (searchType.equals("2")) {
            apiUrl = "development/list";
            devlmpParams.setPage("" + currentPage);
            str_request = new Gson().toJson(devlmpParams);
        }
        // Posts under the stored API URL; the reply becomes handler messages.
        CompassRealOkUtil.doPostJson(PreferenceManager.getInstance().getApiUrl() + apiUrl, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getStoreHouse--onFailure");
                // A network failure posts code 2 on page 1 and code 5 on later pages, so the pages
                // already shown stay.
                isLoading = false;
                handler_result.sendEmptyMessage(currentPage > 1 ? 5 : 2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Ends the load-more footer on any reply, before parsing.
                refreshLayout.finishLoadMore();
                String str_result = response.body().string();
                isLoading = false;
                LogUtil.i("getCompanyHouse--onResponse.str_result=" + str_result);
                // A reply that is not JSON, or empty, is handled as a failed page.
                CompassResponse compassResponse = null;
                try {
                    compassResponse = new Gson().fromJson(str_result, CompassResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (compassResponse == null) {
                    handler_result.sendEmptyMessage(currentPage > 1 ? 5 : 2);
                    return;
                }
                // This API signals success with status 200. Any other status is treated as a
                // rejected page: code 5 on later pages, code 2 on the first.
                if (compassResponse.getStatus() == 200) {
                    try {
                        // Rent and buy replies parse as HouseListNewGson and development replies
                        // as DevlmpListNewGson, both unwrapped from data.data, and the list is
                        // sent as code 8.
                        if (searchType.equals("0") || searchType.equals("1")) {
                            HouseListNewGson newsGson = new Gson().fromJson(str_result, HouseListNewGson.class);
                            List<HouseListNewGson.DataBeanX.DataBean> apartmentsDatas = newsGson.getData().getData();
                            Message msg = new Message();
                            msg.what = 8;
                            msg.obj = apartmentsDatas;
                            handler_result.sendMessage(msg);
                        }
                        if (searchType.equals("2")) {
                            DevlmpListNewGson newsGson = new Gson().fromJson(str_result, DevlmpListNewGson.class);
                            List<DevlmpListNewGson.DataBeanX.DataBean> newsList = newsGson.getData().getData();
                            Message msg = new Message();
                            msg.what = 8;
                            msg.obj = newsList;
                            handler_result.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while parsing or unwrapping is handled like a rejected
                        // page.
                        handler_result.sendEmptyMessage(currentPage > 1 ? 5 : 2);
                    }
                } else {
                    if (currentPage > 1) {
                        handler_result.sendEmptyMessage(5);
                    } else {
                        handler_result.sendEmptyMessage(2);
                    }
                }
            }
        });
    }

    /**
     * @Description 获取房源数据
     */
    private void getHouseData() {
        // Same locking and loader rules as getHouseData2. This path serves the "znz" site, and its
        // pages arrive as code 3.
        islock = true;
        if (currentPage == 1) {
            refreshLayout.setNoMoreData(false);
            layout_loading.setVisibility(View.VISIBLE);
        }
        view_lock.setVisibility(View.VISIBLE);
        view_lock_2.setVisibility(View.VISIBLE);
        // Apartments use BaseService.aprlist with houseParams; rent and buy use getSearch with
        // search_type set; land uses getSearch with landParams; development uses developmentList
        // with devlmpParams. Only the page number is written into the land and development params
        // here.
        if (searchType.equals("-1")) {
            apiUrl = BaseService.aprlist;
            houseParams.setPage("" + currentPage);
            str_request = new Gson().toJson(houseParams);
        } else if (searchType.equals("0")) {
            apiUrl = BaseService.getSearch;
            houseParams.setSearch_type("dealtype_rent");
            houseParams.setPage("" + currentPage);
            str_request = new Gson().toJson(houseParams);
        } else if (searchType.equals("1")) {
            apiUrl = BaseService.getSearch;
            houseParams.setSearch_type("dealtype_used");
            houseParams.setPage("" + currentPage);
            str_request = new Gson().toJson(houseParams);
        } else if (searchType.equals("3")) {
            apiUrl = BaseService.getSearch;
            landParams.setPage("" + currentPage);
            str_request = new Gson().toJson(landParams);
        } else if (searchType.equals("2")) {
            apiUrl = BaseService.developmentList;
            devlmpParams.setPage("" + currentPage);
            str_request = new Gson().toJson(devlmpParams);
        }
        // Sent under BaseService.BASE_URL_DEVELOP, not under the stored API URL.
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + apiUrl, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getStoreHouse--onFailure");
                isLoading = false;
                handler_result.sendEmptyMessage(currentPage > 1 ? 5 : 2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str_result = response.body().string();
                isLoading = false;
                LogUtil.i("getCompanyHouse--onResponse.str_result=" + str_result);
                // A reply that is not JSON, or empty, is handled as a failed page.
                CompassResponse compassResponse = null;
                try {
                    compassResponse = new Gson().fromJson(str_result, CompassResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (compassResponse == null) {
                    handler_result.sendEmptyMessage(currentPage > 1 ? 5 : 2);
                    return;
                }
                // This API signals success with status 1, unlike the status 200 checked by
                // getHouseData2.
                if (compassResponse.getStatus() == 1) {
                    try {
                        // Apartment replies are nested (data.data); house, land and development
                        // replies carry the list directly under data.
                        if (searchType.equals("-1")) {
                            ApartmentsListGson newsGson = new Gson().fromJson(str_result, ApartmentsListGson.class);
                            List<ApartmentsListGson.DataDTOX.DataDTO> apartmentsDatas = newsGson.getData().getData();
                            Message msg = new Message();
                            msg.what = 3;
                            msg.obj = apartmentsDatas;
                            handler_result.sendMessage(msg);
                        }
                        if (searchType.equals("0") || searchType.equals("1")) {
                            HouseListGson newsGson = new Gson().fromJson(str_result, HouseListGson.class);
                            List<HouseListGson.DataBean> newsList = newsGson.getData();
                            Message msg = new Message();
                            msg.what = 3;
                            msg.obj = newsList;
                            handler_result.sendMessage(msg);
                        }
                        if (searchType.equals("3")) {
                            LandListGson newsGson = new Gson().fromJson(str_result, LandListGson.class);
                            List<LandListGson.DataBean> newsList = newsGson.getData();
                            Message msg = new Message();
                            msg.obj = newsList;
                            msg.what = 3;
                            handler_result.sendMessage(msg);
                        }
                        if (searchType.equals("2")) {
                            DevlmpListGson newsGson = new Gson().fromJson(str_result, DevlmpListGson.class);
                            List<DevlmpListGson.DataBean> newsList = newsGson.getData();
                            Message msg = new Message();
                            msg.what = 3;
                            msg.obj = newsList;
                            handler_result.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler_result.sendEmptyMessage(currentPage > 1 ? 5 : 2);
                    }
                } else {
                    if (currentPage > 1) {
                        handler_result.sendEmptyMessage(5);
                    } else {
                        handler_result.sendEmptyMessage(2);
                    }
                }
            }
        });
    }

    /**
     * Sets how banner pages render and what a click does. The images arrive later through setData,
     * from imgMainPost or from handler code 9.
     */
    private void initBanner() {
        mainBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each model is a full image URL, cropped to fill the page.
                GlideUtils.loadHttpImg(getContext(), model, itemView);
                LogUtils.i("-----agentBanner-----:" + model);
            }
        });
        mainBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Clicks are ignored while imgDatas is empty, as after a no-data reply that left
                // one blank page. The click position indexes imgDatas, and the logged id is
                // 1-based: position 0 logs app_index_banner_1.
                if (imgDatas.size() > 0) {
                    ((ActivityMain) getActivity()).insetLog("app_index_banner_" + (position + 1), 2);
                    // On "znz" IntentType.startIntent handles the jump; elsewhere startIntentNew
                    // does.
                    if (siteKey.equals("znz")) {
                        IntentType.startIntent(getContext(), imgDatas.get(position).getJump_type(), imgDatas.get(position).getJump_url());
                    } else {
                        IntentType.startIntentNew(getContext(), imgDatas.get(position).getJump_type(), imgDatas.get(position).getJump_url());
                    }
                }
            }
        });
    }


    //首页分类入口
    private void initClassification() {
        // Each inner list is one page of the pager.
        List<List<ItemBean>> datas = new ArrayList<>();
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            List<ItemBean> items1 = new ArrayList<>();
            items1.add(new ItemBean(R.mipmap.icon_apartments, R.string.userdemand_apartment));
            items1.add(new ItemBean(R.mipmap.icon_hone_c_dvl, R.string.home_page_header_house_new));
            items1.add(new ItemBean(R.mipmap.icon_hone_c_rent, R.string.mapfindhouse_title_rent));
            items1.add(new ItemBean(R.mipmap.icon_hone_c_buy, R.string.mapfindhouse_title_buy));
            items1.add(new ItemBean(R.mipmap.icon_hone_c_land, R.string.home_page_header_house_land));
            items1.add(new ItemBean(R.mipmap.icon_hone_c_find, R.string.str_find_house2));
            items1.add(new ItemBean(R.mipmap.icon_hone_c_news, R.string.homepage_house_news));
            items1.add(new ItemBean(R.mipmap.icon_hone_c_guides, R.string.home_page_header_house_compass_encyclopedia));
            items1.add(new ItemBean(R.mipmap.icon_hone_c_agent, R.string.home_page_header_find_agent));
            // The nine "znz" entries are split into page 0 with the first eight and page 1 with
            // the agent entry alone.
            List<ItemBean> itemB1 = items1.subList(0, 8);
            List<ItemBean> itemB2 = items1.subList(8, items1.size());
            datas.add(itemB1);
            datas.add(itemB2);
        } else {
            List<ItemBean> items1 = new ArrayList<>();
            items1.add(new ItemBean(R.mipmap.icon_hone_c_dvl, R.string.home_page_header_house_new));
            items1.add(new ItemBean(R.mipmap.icon_hone_c_rent, R.string.mapfindhouse_title_rent));
            items1.add(new ItemBean(R.mipmap.icon_hone_c_buy, R.string.mapfindhouse_title_buy));
            items1.add(new ItemBean(R.mipmap.icon_hone_c_housing, R.string.release_str55));
            items1.add(new ItemBean(R.mipmap.icon_hone_c_find, R.string.str_find_house2));
            items1.add(new ItemBean(R.mipmap.icon_hone_c_news, R.string.homepage_house_news));
            items1.add(new ItemBean(R.mipmap.icon_hone_c_guides, R.string.home_page_header_house_compass_encyclopedia));
            datas.add(items1);
            // Other sites have seven entries on one page, so the page dots are hidden.
            lin_c_point.setVisibility(View.GONE);
        }

        HorizontalScrollAdapter adapter = new HorizontalScrollAdapter(getContext(), datas);
        vpClassification.setAdapter(adapter);
        // onPageScrolled reports the leftmost page in view, so dot 1 stays highlighted until page
        // 1 fully arrives and dot 2 takes over.
        vpClassification.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if (i == 0) {
                    v_point1.setBackground(getResources().getDrawable(R.drawable.shanp_orange_3));
                    v_point2.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else if (i == 1) {
                    v_point1.setBackgroundColor(getResources().getColor(R.color.transparent));
                    v_point2.setBackground(getResources().getDrawable(R.drawable.shanp_orange_3));
                }
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // position counts within the current page, so the page in view decides which entry it
        // means.
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, Object bean, int position) {
                Log.i("------", "--vp--" + position);
                // Page 0 logs app_index_icon_ with position + 1. Positions follow the entry order
                // above, so the same position opens different screens on "znz" and elsewhere: for
                // example, position 3 is the buy list on "znz" and
                // ReleaseDemandAndHousingNewActivity with type "5" on other sites.
                if (vpClassification.getCurrentItem() == 0) {
                    ((ActivityMain) getActivity()).insetLog("app_index_icon_" + (position + 1), 2);
                    if (position == 0) {
                        if (siteKey.equals("znz")) {
                            startActivity(ApartmentsListActivity.class);
                            ((ActivityMain) getActivity()).fireBaseclickEvent("home_apartment_list");
                        } else {
                            startActivity(NewDvlpmtListActivity.class);
                        }
                    } else if (position == 1) {
                        if (siteKey.equals("znz")) {
                            startActivity(DvlpmtListActivity.class);
                            ((ActivityMain) getActivity()).fireBaseclickEvent("home_development_list");
                        } else {
                            startActivity(RentListNewActivity.class);
                        }
                    } else if (position == 2) {
                        if (siteKey.equals("znz")) {
                            startActivity(RentListActivity.class);
                            ((ActivityMain) getActivity()).fireBaseclickEvent("home_rent_list");
                        } else {
                            startActivity(BuyListNewActivity.class);
                        }
                    } else if (position == 3) {
                        if (siteKey.equals("znz")) {
                            startActivity(BuyListActivity.class);
                            ((ActivityMain) getActivity()).fireBaseclickEvent("home_buy_list");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "5");
                            startActivity(ReleaseDemandAndHousingNewActivity.class, bundle);
                        }
                    } else if (position == 4) {
                        if (siteKey.equals("znz")) {
                            startActivity(LandListActivity.class);
                            ((ActivityMain) getActivity()).fireBaseclickEvent("home_land_list");

                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "2");
                            startActivity(ReleaseDemandAndHousingNewActivity.class, bundle);
                        }
                    } else if (position == 5) {
                        // On "znz" position 5 opens ReleaseDemandAndHousingNewActivity with type
                        // "2", the same screen other sites reach from position 4.
                        if (siteKey.equals("znz")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "2");
                            startActivity(ReleaseDemandAndHousingNewActivity.class, bundle);
                        } else {
                            ((ActivityMain) getActivity()).showNews();
                        }

                    } else if (position == 6) {
                        if (siteKey.equals("znz")) {
                            ((ActivityMain) getActivity()).showNews();
                            ((ActivityMain) getActivity()).fireBaseclickEvent("home_news_list");
                        } else {
                            // Other sites reach the WebViewActivity encyclopedia page from
                            // position 6, and "znz" reaches it from position 7, with the same type
                            // extra.
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            intent.putExtra("type", "房产百科");
                            startActivity(intent);
                        }
                    } else if (position == 7) {
                        if (siteKey.equals("znz")) {
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            intent.putExtra("type", "房产百科");
                            startActivity(intent);
                            ((ActivityMain) getActivity()).fireBaseclickEvent("home_encyclopedia_list");
                        }
                    }
                } else if (vpClassification.getCurrentItem() == 1) {
                    ((ActivityMain) getActivity()).insetLog("app_index_icon_" + (position + 9), 2);
                    // Page 1 holds only the agent entry. Its log id continues from page 0, so
                    // position 0 logs app_index_icon_9.
                    if (position == 0) {
                        startActivity(AgentListActivity.class);
                    }
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tv_search, R.id.tv_site, R.id.tv_map_find, R.id.tv_top})
    protected void onMultiClick(View view) {
        // Repeated taps that isFastClick reports as too quick are dropped.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // The map button acts only on "znz" and maps headerType to the goMap type: "-1" to
            // "5", "0" to "1", "1" to "2", "2" to "4", "3" to "3". The agent kind "4" opens
            // nothing but is still logged.
            case R.id.tv_map_find:
                if (siteKey.equals("znz")) {
                    if ("-1".equals(headerType)) {
                        searchMap("5");//去地图找房列表页
                    }
                    if ("0".equals(headerType)) {
                        searchMap("1");//去地图找房列表页
                    } else if ("1".equals(headerType)) {
                        searchMap("2");//去地图找房列表页
                    } else if ("2".equals(headerType)) {
                        searchMap("4");//去地图找房列表页
                    } else if ("3".equals(headerType)) {
                        searchMap("3");//去地图找房列表页
                    }
                    ((ActivityMain) getActivity()).insetLog("app_index_map", 2);
                }
                break;
            // Opens SearchActivity with the kind picked on the header, which can differ from the
            // list's searchType.
            case R.id.tv_search:
                ((ActivityMain) getActivity()).insetLog("app_index_seacrh_box", 2);
                searchIntent(headerType);
                break;
            case R.id.tv_site:
                // Shows beanArray as a list attached to tv_site. A pick changes only the header
                // label, headerType and the map button; the list keeps its kind.
                builder.asAttachList(beanArray, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                tv_site.setText(text);
                                // headerType comes from sBeans at the picked position, not from
                                // the label text.
                                headerType = sBeans.get(position).getKey();
                                // Logs which kind was picked; keys outside these cases are not
                                // logged.
                                switch (headerType) {
                                    case "4":
                                        ((ActivityMain) getActivity()).insetLog("app_index_seacrh_tab_agent", 2);
                                        break;
                                    case "3":
                                        ((ActivityMain) getActivity()).insetLog("app_index_seacrh_tab_land", 2);
                                        break;
                                    case "2":
                                        ((ActivityMain) getActivity()).insetLog("app_index_seacrh_tab_property", 2);
                                        break;
                                    case "1":
                                        ((ActivityMain) getActivity()).insetLog("app_index_seacrh_tab_buy", 2);
                                        break;
                                    case "0":
                                        ((ActivityMain) getActivity()).insetLog("app_index_seacrh_tab_rent", 2);
                                        break;
                                    case "-1":
                                        ((ActivityMain) getActivity()).insetLog("app_index_seacrh_tab_apartment", 2);
                                        break;
                                }
                                String getAppConfig = AppConfig.getInstance().getAppConfig();
                                AppConfigGson appConfig = new Gson().fromJson(getAppConfig, AppConfigGson.class);
                                // For property kinds the map button follows the "znz", non-"CN"
                                // and Play services rule. For the agent key "4" the site key is
                                // not checked, only the country code and Play services.
                                if (!headerType.equals("4") && !headerType.equals("5")) {
                                    if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                                        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                                        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(mContext);
                                        if (!appConfig.getCountryCode().equals("CN") && resultCode == ConnectionResult.SUCCESS) {//外国
                                            tv_map_find.setVisibility(View.VISIBLE);
                                        } else {//无谷歌服务
                                            tv_map_find.setVisibility(View.GONE);
                                        }
                                    } else {
                                        tv_map_find.setVisibility(View.GONE);
                                    }
                                } else {
                                    GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                                    int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(mContext);
                                    if (!appConfig.getCountryCode().equals("CN") && resultCode == ConnectionResult.SUCCESS) {//外国
                                        tv_map_find.setVisibility(View.VISIBLE);
                                    } else {//无谷歌服务
                                        tv_map_find.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }).show();
                break;
            // Scrolls the list to row 0 and, if the app bar is offset, resets the behavior's
            // offset and expands the bar with animation, so the header is fully shown again.
            case R.id.tv_top:
                tv_top.setVisibility(View.GONE);
                rv_house_data.scrollToPosition(0);
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                // Only an AppBarLayout.Behavior exposes the offset; with any other behavior the
                // app bar is left as it is.
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
                    if (appBarBehavior.getTopAndBottomOffset() != 0) {
                        appBarBehavior.setTopAndBottomOffset(0);
                        appbar.setExpanded(true, true);
                    }
                }
                break;
        }
    }

    /**
     * 土地搜索
     */
    private void checkLand() {
        searchType = headerType = "3";
        // Sets searchType and headerType, the label and the map button. Callers reset
        // currentPage and then request data.
        tv_site.setText(getString(R.string.home_page_header_house_land));
        // Map button rule used by every check method: shown only on "znz" when the country code is
        // not "CN" and Play services return SUCCESS.
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            String getAppConfig = AppConfig.getInstance().getAppConfig();
            AppConfigGson appConfig = new Gson().fromJson(getAppConfig, AppConfigGson.class);
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(mContext);
            if (!appConfig.getCountryCode().equals("CN") && resultCode == ConnectionResult.SUCCESS) {//外国
                tv_map_find.setVisibility(View.VISIBLE);
            } else {//无谷歌服务
                tv_map_find.setVisibility(View.GONE);
            }
        } else {
            tv_map_find.setVisibility(View.GONE);
        }
    }

    /**
     * 买房搜索
     */
    private void checkBuy() {
        // Buy: sets both searchType and headerType to "1" and the header label, with the same map
        // button rule as checkLand.
        searchType = headerType = "1";
        tv_site.setText(getString(R.string.mapfindhouse_title_buy));
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            String getAppConfig = AppConfig.getInstance().getAppConfig();
            AppConfigGson appConfig = new Gson().fromJson(getAppConfig, AppConfigGson.class);
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(mContext);
            if (!appConfig.getCountryCode().equals("CN") && resultCode == ConnectionResult.SUCCESS) {//外国
                tv_map_find.setVisibility(View.VISIBLE);
            } else {//无谷歌服务
                tv_map_find.setVisibility(View.GONE);
            }
        } else {
            tv_map_find.setVisibility(View.GONE);
        }
    }

    /**
     * 租房搜索
     */
    private void checkRent() {
        // Rent: sets both kinds to "0" and the header label, with the same map button rule.
        searchType = headerType = "0";
        tv_site.setText(getString(R.string.mapfindhouse_title_rent));
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            String getAppConfig = AppConfig.getInstance().getAppConfig();
            AppConfigGson appConfig = new Gson().fromJson(getAppConfig, AppConfigGson.class);
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(mContext);
            if (!appConfig.getCountryCode().equals("CN") && resultCode == ConnectionResult.SUCCESS) {//外国
                tv_map_find.setVisibility(View.VISIBLE);
            } else {//无谷歌服务
                tv_map_find.setVisibility(View.GONE);
            }

        } else {
            tv_map_find.setVisibility(View.GONE);
        }
    }

    /**
     * 开发商搜索
     */
    private void checkDvl() {
        // New development: sets both kinds to "2" and the header label, with the same map button
        // rule.
        searchType = headerType = "2";
        tv_site.setText(getString(R.string.home_page_header_house_new));
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            String getAppConfig = AppConfig.getInstance().getAppConfig();
            AppConfigGson appConfig = new Gson().fromJson(getAppConfig, AppConfigGson.class);
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(mContext);
            if (!appConfig.getCountryCode().equals("CN") && resultCode == ConnectionResult.SUCCESS) {//外国
                tv_map_find.setVisibility(View.VISIBLE);
            } else {//无谷歌服务
                tv_map_find.setVisibility(View.GONE);
            }
        } else {
            tv_map_find.setVisibility(View.GONE);
        }
    }

    /**
     * 公寓搜索
     */
    private void checkApt() {
        // Apartment: sets both kinds to "-1" and the header label.
        searchType = headerType = "-1";
        tv_site.setText(getString(R.string.userdemand_apartment));
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            String getAppConfig = AppConfig.getInstance().getAppConfig();
            AppConfigGson appConfig = new Gson().fromJson(getAppConfig, AppConfigGson.class);
            // Checks the country code before querying Play services; the result matches the rule
            // in the other check methods.
            if (!appConfig.getCountryCode().equals("CN")) {
                GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(getContext());
                if (resultCode == ConnectionResult.SUCCESS) {//外国
                    tv_map_find.setVisibility(View.VISIBLE);
                } else {//无谷歌服务
                    tv_map_find.setVisibility(View.GONE);
                }
            } else {
                tv_map_find.setVisibility(View.GONE);
            }
        } else {
            tv_map_find.setVisibility(View.GONE);
        }
    }

    /**
     * 地图找房
     */
    private void searchMap(String type) {
        ((ActivityMain) getActivity()).goMap(type);
    }

    /**
     * 跳转物业查询
     */
    private void searchIntent(String type) {
        Bundle bundle = new Bundle();
        // The kind on the search bar is passed on unchanged as "type".
        bundle.putString("type", type);
        startActivity(SearchActivity.class, bundle);
    }

    //post请求获取
    private void initPost() {
        // The headline request runs only while the ticker is empty.
        if (flipper.getChildCount() <= 0) {
            newsMainPost();
        }
        // The banner source depends on the site: imgMainPost through EasyHttp on "znz", and
        // imgMainPost2 through a raw POST and handler code 9 elsewhere. Either is skipped once
        // imgDatas holds entries.
        if (siteKey.equals("znz")) {
            if (imgDatas.size() <= 0) {
                imgMainPost();
            }
        } else {
            if (imgDatas.size() <= 0) {
                imgMainPost2();
            }
        }
        // Any app language other than "cn" swaps in the alternate headline icon.
        if (!PreferenceManager.getInstance().getAppLanguage().equals("cn")) {
            head_line_img.setImageResource(R.mipmap.icon_news_en);
        }
        flipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the headline shown at that moment: getDisplayedChild indexes newsData, by
                // id on "znz" and by uuid elsewhere.
                if (newsData.size() > 0) {
                    if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                        WebViewIntent.intentNewDetail(getActivity(), newsData.get(flipper.getDisplayedChild()).getId() + "");
                    } else {
                        WebViewIntent.intentNewDetail2(getActivity(), newsData.get(flipper.getDisplayedChild()).getUuid());
                    }
                }
            }
        });
        // The promotion strip is requested on every call.
        getOperationData();
    }

    /**
     * Loads the promotion strip: tab titles come from operating_type._$2 and items from
     * operating_data._$2, linked by each item's pid matching a type's id.
     */
    private void getOperationData() {
        Map<String, String> params = new HashMap<>();
        // All request fields are fixed except language and operating_site, which is the site key
        // with "_compass" appended.
        params.put("language", PreferenceManager.getInstance().getAppLanguage());
        //操作系统
        params.put("os", "2");
        //投放端
        params.put("operating_site", PreferenceManager.getInstance().getSiteKey() + "_compass");
        //栏目位置
        params.put("location", "2");
        //跳转类型
        params.put("set_jump", "1");
        //是否需要多语言
        params.put("need_lang", "0");
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addUrl("operating_position/getList")
                .addPostBean(params)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        OperationDataBeans operationDataBeans = new Gson().fromJson(result, OperationDataBeans.class);
                        // 单行横向
                        CustomSGLayoutManager gridLayoutManager = new CustomSGLayoutManager(1, 0);
                        gridLayoutManager.setSpeedRatio(1.0);
                        rec_operation.setLayoutManager(gridLayoutManager);
                        // With no types, both the tabs and the strip are hidden.
                        if (operationDataBeans.getData().getOperating_type().get_$2().size() == 0) {
                            tab_operation.setVisibility(View.GONE);
                            rec_operation.setVisibility(View.GONE);
                        } else {
                            tab_operation.setVisibility(View.VISIBLE);
                            rec_operation.setVisibility(View.VISIBLE);
                            // Adds one tab with empty text per type, each given the
                            // tab_operation_item custom view whose tab_text shows the title. Tab
                            // 0's text starts out marked as selected.
                            for (int i = 0; i < operationDataBeans.getData().getOperating_type().get_$2().size(); i++) {
                                tab_operation.addTab(tab_operation.newTab().setText(""));
                                OperationDataBeans.DataBean.OperatingTypeBean._$NBean bean = operationDataBeans.getData().getOperating_type().get_$2().get(i);
                                TabLayout.Tab tab = tab_operation.getTabAt(i);
                                tab.setCustomView(R.layout.tab_operation_item);
                                if (i == 0) {
                                    tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                                }
                                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setText(bean.getTitle());
                            }
                            // Starts with the items of the first type. Example: if type 0 has id
                            // 7, only items with pid 7 are shown.
                            nBeanXES = new ArrayList<>();
                            for (OperationDataBeans.DataBean.OperatingDataBean._$NBeanX x : operationDataBeans.getData().getOperating_data().get_$2()) {
                                if (x.getPid() == operationDataBeans.getData().getOperating_type().get_$2().get(0).getId()) {
                                    nBeanXES.add(x);
                                }
                            }
                            // Each card shows the item's image and title in item_new3.
                            operationAdapter = new DBaseRecyclerAdapter<OperationDataBeans.DataBean.OperatingDataBean._$NBeanX>(getContext(), nBeanXES, R.layout.item_new3) {
                                @Override
                                public void convert(DBaseRecyclerHolder holder, OperationDataBeans.DataBean.OperatingDataBean._$NBeanX item, int position, boolean isScrolling) {
                                    GlideUtils.loadHttpImg(getContext(), item.getImg(),
                                            (ImageView) holder.getView(R.id.item_home_news_img));
                                    holder.setText(R.id.item_home_news_text, item.getTitle());
                                }
                            };
                            operationAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<OperationDataBeans.DataBean.OperatingDataBean._$NBeanX>() {
                                @Override
                                public void onItemClick(RecyclerView parent, View view, OperationDataBeans.DataBean.OperatingDataBean._$NBeanX bean, int position) {
                                    // The click is reported with insertLog before the jump.
                                    insertLog(String.valueOf(bean.getId()));
                                    if (siteKey.equals("znz")) {
                                        // For jump types 2 and 9 the target is getJump, and for
                                        // other types getJump_url; "znz" uses startOpIntent and
                                        // other sites startOpIntentNew.
                                        IntentType.startOpIntent(getContext(), bean.getJump_type(), bean.getJump_type() == 2 || bean.getJump_type() == 9 ? bean.getJump() : bean.getJump_url());
                                    } else {
                                        IntentType.startOpIntentNew(getContext(), bean.getJump_type(), bean.getJump_type() == 2 || bean.getJump_type() == 9 ? bean.getJump() : bean.getJump_url());
                                    }
                                }
                            });
                            rec_operation.setAdapter(operationAdapter);
                            // Switching tabs refills nBeanXES in place with the items whose pid
                            // equals the selected type's id, then notifies operationAdapter, which
                            // was built with that same list. Tab positions match type indices
                            // because the tabs were added in type order.
                            tab_operation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    int pos = tab.getPosition();
                                    ((ActivityMain) getActivity()).insetLog("app_index_hotad_btn" + (pos + 1), 2);
                                    nBeanXES.clear();
                                    for (OperationDataBeans.DataBean.OperatingDataBean._$NBeanX x : operationDataBeans.getData().getOperating_data().get_$2()) {
                                        if (x.getPid() == operationDataBeans.getData().getOperating_type().get_$2().get(pos).getId()) {
                                            nBeanXES.add(x);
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
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onExceptionError(Exception ex) {

                    }

                    @Override
                    public void onFail(Exception ex) {

                    }
                });
        disposables.add(disposable);
    }

    /**
     * Banner request for sites other than "znz": posts type 22 to advertising/get_advs under the
     * stored API URL.
     */
    private void imgMainPost2() {
        String str_url = PreferenceManager.getInstance().getApiUrl() + "advertising/get_advs";
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(22));
        String str_request = new Gson().toJson(params);
        Log.i("-------str_url---", str_url);
        CompassRealOkUtil.doPostJson(str_url, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("setFollow-------onFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a status 200 reply reaches the handler, as code 9; failures and parse
                // errors leave the banner as it was.
                try {
                    String str_result = response.body().string();
                    Log.i("-------str_result---", str_result);
                    CompassResponse compassResponse = new Gson().fromJson(str_result, CompassResponse.class);
                    if (compassResponse.getStatus() == 200) {
                        AdvBeans gravityResultBeans = new Gson().fromJson(str_result, AdvBeans.class);
                        Message msg = new Message();
                        msg.what = 9;
                        msg.obj = gravityResultBeans;
                        handler_result.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Banner request for "znz": posts type "22" to home/get_advs and fills the banner in the
     * callback itself.
     */
    private void imgMainPost() {
        GetPopAdvRequest request = new GetPopAdvRequest();
        request.setType("22");
        Disposable disposable = MyEasyHttp.create(getActivity())
                .addPostBean(request)
                .addUrl("home/get_advs")
                .post(
                        new EasyCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                // The lists are cleared before the rebuild, so the banner and
                                // imgDatas stay aligned.
                                mainListPaths.clear();
                                mainListTitles.clear();
                                imgDatas.clear();
                                AdvBeans gravityResultBeans = new Gson().fromJson(result, AdvBeans.class);
                                HomeImgGson gson = new HomeImgGson();
                                List<HomeImgGson.DataBean> data = new ArrayList<>();
                                for (AdvBeans.DataBean._$Bean dataBean : gravityResultBeans.getData().get_$22()) {
                                    HomeImgGson.DataBean databean = new HomeImgGson.DataBean();
                                    databean.setId(dataBean.getId());
                                    databean.setImg(dataBean.getImg());
                                    databean.setJump_type(dataBean.getJump_type());
                                    databean.setJump_url(dataBean.getJump_url());
                                    data.add(databean);
                                }
                                gson.setData(data);
                                imgDatas.addAll(gson.getData());
                                for (HomeImgGson.DataBean bean : gson.getData()) {
                                    mainListPaths.add(AppConfig.getInstance().getConfigPicUrl() + bean.getImg());
                                    mainListTitles.add("");
                                }
                                // Same autoplay rule as handler code 9: two or more images rotate.
                                if (gson.getData().size() >= 2) {
                                    mainBanner.setAutoPlayAble(true);
                                } else {
                                    mainBanner.setAutoPlayAble(false);
                                }
                                mainBanner.setData(mainListPaths, mainListTitles);

                            }

                            // With no data the banner gets one blank page without autoplay.
                            // imgDatas is not filled, so clicks on that page are ignored.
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
                            public void onExceptionError(Exception ex) {

                            }

                            @Override
                            public void onFail(Exception ex) {

                            }
                        });

        // Tracked so that onDestroy cancels the request.
        disposables.add(disposable);
    }

    /**
     * Pull-to-refresh is disabled in initHouseList, so nothing is done here.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
    }

    /**
     * Loads the next page of the current kind.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // currentPage goes up before the fetch because the fetch reads it. Example: after page 1
        // has loaded, the first pull sends page "2", and an empty or rejected reply keeps the rows
        // already shown.
        currentPage++;
        // The site key picks the same fetch path as the first load, so the replies keep their
        // message code.
        if (siteKey.equals("znz")) {
            getHouseData();
        } else {
            getHouseData2();
        }
    }

    /**
     * All loading starts from initView, so nothing is done here.
     */
    @Override
    protected void initData() {
    }

    /**
     * Visibility changes do not reload anything.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }
}
