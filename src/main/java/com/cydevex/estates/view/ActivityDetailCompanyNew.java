/*
 * Shows one agency's profile screen. It loads the company record for the id in the launching
 * intent, fills the header, badges, counters and agent strip, then opens the first listing tab the
 * company has and pages that tab's listings into one list. The company and listing requests post
 * their outcomes to handler_result, which updates the views; each listing reply carries a sequence
 * number, so a reply from a replaced request is ignored. Each tab (currentType 1 to 5) rebuilds
 * the filter grid, fresh parameter objects and the popups that edit them, and each confirmed
 * filter puts currentPage back to 1 and calls getCompanyHouseData again. The phone row and share
 * button add a number picker gated by login and a share dialog that reports each share.
 */
package com.cydevex.estates.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.adapter.mapsearchhouse.MapSearchHouseAdapter;
import com.cydevex.estates.adapter.search.ConditionSelectAdapter;
import com.cydevex.estates.adapter.search.HouseConditionAdapter;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigDevlpTypeGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.gson.searchlist.DevlmpListGson;
import com.cydevex.estates.gson.searchlist.HouseListGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.agent.GetCompanyInfoRequest;
import com.cydevex.estates.request.home.searchtype.DevlmpSearchParams;
import com.cydevex.estates.request.home.searchtype.HouseSearchParams;
import com.cydevex.estates.request.home.searchtype.LandSearchParams;
import com.cydevex.estates.request.member.ShareReportRequest;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.CompanyInfoResponse;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.agent.GetAgentHouseResouceResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.eventclick.PhoneClickParams;
import com.cydevex.estates.response.home.GetSearchResponse;
import com.cydevex.estates.util.DisplayUtil;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.AnimationUtil;
import com.cydevex.estates.util.dutils.ConditionPopup3;
import com.cydevex.estates.util.dutils.MorePopup;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.RentMorePopup;
import com.cydevex.estates.util.dutils.TestArray;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.utils.BottomDialog;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.base.activity.BaseActivity;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.cydevex.estates.widget.ExpandableTextView;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.cydevex.estates.widget.dwidget.CustomSGLayoutManager;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

//经纪公司

public class ActivityDetailCompanyNew extends BaseActivity implements EasyPermissions.PermissionCallbacks, SwipeRefreshLayout.OnRefreshListener, OnRefreshLoadMoreListener {

    @BindView(R.id.detail_agent_base_net_view)
    BaseNetView netView;

    /**
     * Dimming layer behind the filter popups. ConditionItemClick fades it in for every cell except
     * the area cell, and each popup's dismiss callback fades it out again.
     */
    @BindView(R.id.shadow_view)
    View shadow_view;
    @BindView(R.id.layout_loading)
    RelativeLayout layout_loading;
    /**
     * Shown with the no-data message only when the company has none of the four listing kinds; in
     * that case it replaces the hidden lin_house block.
     */
    @BindView(R.id.empty_nohouse)
    EmptyLinearLayout empty_nohouse;
    /**
     * Tab containers for rent, sale, land rent and land sale, in that order. Case 1 of
     * handler_result shows each one only when the matching exit flag equals 1 and hides it
     * otherwise.
     */
    @BindView(R.id.layout_storedetail_rent_left)
    LinearLayout layout_storedetail_rent_left;
    @BindView(R.id.layout_middle_housesecond)
    LinearLayout layout_middle_housesecond;
    @BindView(R.id.layout_right_housenew)
    LinearLayout layout_right_housenew;
    @BindView(R.id.layout_right_ls)
    LinearLayout layout_right_ls;
    /**
     * Wraps the whole listing area, including the tabs and the filter grid; it is hidden only when
     * the company has no listing kind at all.
     */
    @BindView(R.id.lin_house)
    LinearLayout lin_house;
    /**
     * Phone row. setCopnayInfo makes it visible only when company_info has at least one phone
     * entry, and tapping it calls tel(false).
     */
    @BindView(R.id.lin_tel)
    LinearLayout lin_tel;

    /**
     * Empty state inside the listing area. It gets status 1 when page 1 is empty or fails, and
     * status 0 whenever rows are put on screen.
     */
    @BindView(R.id.base_house_list_empty_layout)
    EmptyLinearLayout emptyLayout;
    /**
     * Label badges toggled by setCopnayInfo from the company's label codes: code "3" shows this
     * one, "2" shows item_best and "1" shows item_attest.
     */
    @BindView(R.id.item_recommend)
    ImageView item_recommend;
    @BindView(R.id.item_best)
    ImageView item_best;

    @BindView(R.id.item_attest)
    ImageView item_attest;

    @BindView(R.id.text_storedetail_housenew)
    TextView text_storedetail_housenew;

    @BindView(R.id.text_storedetail_dvl)
    TextView text_storedetail_dvl;
    @BindView(R.id.text_storedetail_ls)
    TextView text_storedetail_ls;
    @BindView(R.id.text_title_middle)
    TextView text_title_middle;
    /**
     * Licence thumbnail. It is visible only when business_license is non-empty, and tapping it
     * opens the licence image full screen.
     */
    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;
    /**
     * Company image. Its bitmap is also the picture sent by every platform share in
     * showShareDialog, so it must hold a BitmapDrawable by the time the user shares.
     */
    @BindView(R.id.iv_company)
    ImageView iv_company;
    /**
     * Background photo, loaded from store_photo only when that field is non-empty; otherwise the
     * layout's own image stays.
     */
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @BindView(R.id.item_company_avatar)
    RoundedImageView item_company_avatar;
    /**
     * Listing list. Whenever page 1 arrives with rows, a new MapSearchHouseAdapter is built and
     * set on it, which drops the rows of the previous tab or filter.
     */
    @BindView(R.id.rv_house_data)
    RecyclerView rv_house_data;
    /**
     * Agent section, hidden by loadAgentList when the reply has no agents.
     */
    @BindView(R.id.layout_store_agent)
    LinearLayout layout_store_agent;
    @BindView(R.id.recyclerview_agent)
    RecyclerView agentRecycler;

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;

    @BindView(R.id.tv_company_address)
    TextView tv_company_address;

    /**
     * Company introduction. It is hidden together with tv_info_title when the content is null or
     * empty.
     */
    @BindView(R.id.tv_company_introduction)
    ExpandableTextView tv_company_introduction;
    @BindView(R.id.tv_company_introduction_more)
    TextView tv_company_introduction_more;
    @BindView(R.id.tv_info_title)
    TextView tv_info_title;

    /**
     * Counters filled in setCopnayInfo from join_time, contact_num and look_demand_num, in that
     * order.
     */
    @BindView(R.id.tv_n1)
    TextView tv_n1;
    @BindView(R.id.tv_n2)
    TextView tv_n2;
    @BindView(R.id.tv_n3)
    TextView tv_n3;

    /**
     * Rent and sale tab labels. The check methods color the active label with color_base_1 and
     * every other label with color_base_3.
     */
    @BindView(R.id.zero_rent_type_text)
    TextView text_hometop_left;
    @BindView(R.id.zero_devlmp_type_text)
    TextView text_hometop_right;
    @BindView(R.id.rent_line)
    TextView text_hometop_left_bottomline;//租房横线
    @BindView(R.id.buy_line)
    TextView text_hometop_middle_bottomline;//租地下面的横线
    @BindView(R.id.devlmp_line)
    TextView text_hometop_right_bottomline;//售房下面的横线
    @BindView(R.id.ls_line)
    TextView ls_line;//卖地下面的横线
    @BindView(R.id.dvl_line)
    TextView dvl_line;//新盘下面的横线
    /**
     * Filter grid. initSearchPop fills it with the current tab's cells and a new
     * HouseConditionAdapter each time the tab changes.
     */
    @BindView(R.id.type_recycler_view)
    RecyclerView typeRecyclerView;
    /**
     * Pull-to-refresh is turned off and load-more is on, so paging runs only through onLoadMore.
     */
    @BindView(R.id.srl_house_data)
    SmartRefreshLayout refreshLayout;

    /**
     * Collapsed whenever a tab or a filter cell is tapped; its first child's scroll flags are
     * cleared when the company has no listings.
     */
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    private Context mContext;

    private String belongName;

    /**
     * Rebuilt by every initSearchPop. Popups mark the tapped cell as selected or not through it
     * and animate its arrow icon on dismiss.
     */
    private HouseConditionAdapter conditionAdapter;//条件筛选项adapter，上边的

    /**
     * True from the moment getCompanyHouseData starts a request until that request's own callback
     * runs. While it is set, onLoadMore only closes the footer, and a request for a later page is
     * not started.
     */
    private boolean isLoading = false;
    /**
     * Incremented for every listing request. A callback or handler message whose captured number
     * differs from the current value belongs to a replaced request and is dropped. It is volatile
     * because OkHttp callbacks read it off the main thread.
     */
    private volatile int requestSeq;
    /**
     * Page number sent to the server, starting at 1. Tab changes and confirmed filters put it back
     * to 1, and onLoadMore raises it one step at a time.
     */
    private int currentPage = 1;
    /**
     * 1 is rent, 2 sale, 3 land rent, 4 land sale and 5 new developments, as set by the check
     * methods. It stays 0 until company info arrives, and 0 matches none of the request branches.
     */
    private int currentType;   //当前查询类型
    /**
     * Index into searchDatas of the last tapped filter cell; popups write their chosen label back
     * to this index.
     */
    private int tagConditionPosition;//条件筛选位置
    /**
     * Read from last_page only when page 1 arrives. It stays 0 before the first reply, so
     * onLoadMore adds no page until then.
     */
    private int tagTotalPage;//总页数
    /**
     * Read from the company_id extra, with 0 when the extra is absent, and sent with the company,
     * listing and share requests.
     */
    private int companyId;
    /**
     * Row style key read by the houseDataAdapter rows and their detail intents: "rent", "used" or
     * "land". checkLandRent, checkLandSale and checkDvl all set "land".
     */
    private String type = "rent";
    /**
     * Set once the phone row has been tapped; only then does event code 210 make onMassage reopen
     * the phone picker.
     */
    private boolean isClickTel = false;

    /**
     * Filled by the config callback inside getDevType.
     */
    List<ConfigDevlpTypeGson.DataBean.DevTypeBean> devTypeBeans;
    /**
     * Rows behind houseDataAdapter. Case 4 of the handler appends to this same list object and
     * then refreshes that adapter.
     */
    private List<GetAgentHouseResouceResponse.DataBean> dataBeans = new ArrayList<>();
    /**
     * Filters for tabs 1 and 2. initSearchPop replaces all three parameter objects on every tab
     * switch, so filters never carry over from one tab to another.
     */
    private HouseSearchParams houseParams = new HouseSearchParams();
    private DevlmpSearchParams devlmpParams = new DevlmpSearchParams();
    private LandSearchParams landParams = new LandSearchParams();
    /**
     * Built only in setCompnayHouseData; case 4 of the handler needs it to exist before it can
     * refresh rows.
     */
    private DBaseRecyclerAdapter<GetAgentHouseResouceResponse.DataBean> houseDataAdapter;
    private DBaseRecyclerAdapter<CompanyInfoResponse.DataBean.AgentDataBean> agentAdapter;
    /**
     * Last company reply. Sharing, the licence tap and the phone picker read it; it is null until
     * case 1 of the handler stores it.
     */
    private CompanyInfoResponse mDataBean;

    /**
     * Filter popups built per tab by initSearchPop. A popup the current tab does not build keeps
     * its object from an earlier tab, but case 10 only opens popups the current tab has just
     * built.
     */
    private MorePopup morePopup;
    private RentMorePopup rentMorePopup;
    private ConditionPopup3 areaPopup;
    private ConditionPopup3 housePricePopup;
    private ConditionPopup3 houseTypePopup;
    private ConditionPopup3 dvlTypePopup;
    /**
     * Shared by the house-type popup and the development-type popup; whichever of the two
     * initSearchPop built last owns it.
     */
    private ConditionSelectAdapter typeAdapter;
    /**
     * Filled by the config callback inside getHouseType.
     */
    List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseDatas;
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeDatas;
    private List<AreaModel> dvlTypeModels;
    /**
     * Labels of the filter cells, handed to conditionAdapter. Popups write the chosen label into
     * it at tagConditionPosition, and the area result writes index 0.
     */
    private List<String> searchDatas;

    /**
     * Listing adapter. A new one is built for every page 1 that has rows, and later pages append
     * to its existing list.
     */
    private MapSearchHouseAdapter mMapSearchHouseAdapter;
    /**
     * All network callbacks in this class run on OkHttp's worker threads and only post here, so
     * every view update happens on the thread that built the activity, which is the main thread.
     * Message codes: 0 means company info failed and the screen closes. 1 means company info
     * arrived. 2 means the first page of listings is empty or failed. 3 carries one page of
     * listings for the current tab. 4 appends agent listings. 5 means a later page failed or came
     * back with a failing status. 10 opens the filter for the tapped condition cell.
     */
    private Handler handler_result = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Both outcomes close the screen. A non-null obj means the info call returned a
                // body that ended on the failure path. A null obj means a transport failure,
                // status 0 or a body that did not parse.
                case 0:
                    if (msg.obj != null) {
                        CompanyInfoResponse mCompassResponse = (CompanyInfoResponse) msg.obj;
                        ToastUtil.showToast(mContext, getString(R.string.agentdetail_connecttimeout));
                        LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                        //加载数据失败回到上个页面
                        finish();
                    } else {
                        LogUtil.i(getString(R.string.homepage_data_getfail));
                        ToastUtil.showToast(mContext, getString(R.string.homepage_data_getfail));
                        finish();
                        //加载数据失败回到上个页面
                    }
                    break;
                case 1:
                    if (msg.obj != null) {
                        netView.setStatue(5);
                        CompanyInfoResponse mCompassResponse = (CompanyInfoResponse) msg.obj;
                        mDataBean = mCompassResponse;
                        setCopnayInfo(mCompassResponse);//公司信息
                        // An exit flag equal to 1 marks that the company has that listing kind;
                        // any other value hides the matching tab.
                        if (1 == mCompassResponse.getData().getCompany_house_list().getExit_rent()) {
                            layout_storedetail_rent_left.setVisibility(View.VISIBLE);
                        } else {
                            layout_storedetail_rent_left.setVisibility(View.GONE);
                        }
                        if (1 == mCompassResponse.getData().getCompany_house_list().getExit_buy()) {
                            layout_middle_housesecond.setVisibility(View.VISIBLE);
                        } else {
                            layout_middle_housesecond.setVisibility(View.GONE);
                        }
                        if (1 == mCompassResponse.getData().getCompany_house_list().getExit_land_rent()) {
                            layout_right_housenew.setVisibility(View.VISIBLE);
                        } else {
                            layout_right_housenew.setVisibility(View.GONE);
                        }
                        if (1 == mCompassResponse.getData().getCompany_house_list().getExit_land_buy()) {
                            layout_right_ls.setVisibility(View.VISIBLE);
                        } else {
                            layout_right_ls.setVisibility(View.GONE);
                        }
                        // No listing kind at all: the listing block is replaced by the no-data
                        // view and the collapsing child's scroll flags are cleared, so the header
                        // no longer scrolls away. currentType stays 0 and no listing request is
                        // made.
                        if (1 != mCompassResponse.getData().getCompany_house_list().getExit_land_buy() &&//
                                1 != mCompassResponse.getData().getCompany_house_list().getExit_land_rent() &&//
                                1 != mCompassResponse.getData().getCompany_house_list().getExit_buy() &&//
                                1 != mCompassResponse.getData().getCompany_house_list().getExit_rent()) {
                            lin_house.setVisibility(View.GONE);
                            empty_nohouse.setTextMessage(R.string.choose_area_nodata);
                            empty_nohouse.setStatus(1);
                            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appbar.getChildAt(0).getLayoutParams();
                            params.setScrollFlags(0);
                        }

                        // Opens the first tab that exists, in the order rent, sale, land rent,
                        // land sale; the development tab is never picked here. The rent branch
                        // changes no colors or underlines and relies on the layout's initial look,
                        // while the other branches highlight their tab and hide the rent
                        // underline. Each branch calls initSearchPop, which also sends the first
                        // listing request.
                        if (1 == mCompassResponse.getData().getCompany_house_list().getExit_rent()) {///租房
                            currentType = 1;
                            initSearchPop(currentType);
                        } else if (1 == mCompassResponse.getData().getCompany_house_list().getExit_buy()) {//售房
                            currentType = 2;
                            text_hometop_right.setTextColor(getResources().getColor(R.color.color_base_1));
                            text_hometop_right_bottomline.setVisibility(View.VISIBLE);
                            text_hometop_left_bottomline.setVisibility(View.INVISIBLE);
                            initSearchPop(currentType);
                        } else if (1 == mCompassResponse.getData().getCompany_house_list().getExit_land_rent()) {//租地
                            currentType = 3;
                            text_storedetail_housenew.setTextColor(getResources().getColor(R.color.color_base_1));
                            text_hometop_middle_bottomline.setVisibility(View.VISIBLE);
                            text_hometop_left_bottomline.setVisibility(View.INVISIBLE);
                            initSearchPop(currentType);
                        } else if (1 == mCompassResponse.getData().getCompany_house_list().getExit_land_buy()) {
                            currentType = 4;
                            text_storedetail_ls.setTextColor(getResources().getColor(R.color.color_base_1));
                            ls_line.setVisibility(View.VISIBLE);
                            text_hometop_left_bottomline.setVisibility(View.INVISIBLE);
                            initSearchPop(currentType);
                        }
                    } else {
                        LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                    }
                    break;
                case 2:
                    emptyLayout.setStatus(1);
                    // Stops the footer from offering another page after an empty or failed first
                    // page.
                    refreshLayout.setNoMoreData(true);
                    rv_house_data.setVisibility(View.GONE);
                    break;
                case 3:
                    // A second check of the sequence. A reply can pass the check in onResponse and
                    // still sit in the queue behind a newer request started on this thread, for
                    // example a load-more reply arriving after a filter change asked for page 1
                    // again.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    if (msg.obj != null) {
                        // Rent and sale rows arrive as HouseListGson.DataBean and go through
                        // setListHouseData. Page 1 with rows always builds a new adapter, which
                        // drops the previous rows; a later page appends to the adapter's existing
                        // list and refreshes it.
                        if (currentType == 1 || currentType == 2) {
                            List dataBeans = (List) msg.obj;
                            if (dataBeans.size() > 0) {
                                if (mMapSearchHouseAdapter == null || currentPage == 1) {
                                    mMapSearchHouseAdapter = new MapSearchHouseAdapter(mContext, 2);
                                    mMapSearchHouseAdapter.setListHouseData(dataBeans, 1);
                                    emptyLayout.setStatus(0);
                                    rv_house_data.setVisibility(View.VISIBLE);
                                    rv_house_data.setAdapter(mMapSearchHouseAdapter);
                                } else {
                                    emptyLayout.setStatus(0);
                                    rv_house_data.setVisibility(View.VISIBLE);
                                    if (currentPage == 1) {
                                        emptyLayout.setStatus(0);
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        mMapSearchHouseAdapter.setListHouseData(dataBeans, 1);
                                    }
                                    if (mMapSearchHouseAdapter.getListHouseData() != null) {
                                        mMapSearchHouseAdapter.getListHouseData().addAll(dataBeans);
                                        mMapSearchHouseAdapter.notifyDataSetChanged();
                                    } else {
                                        mMapSearchHouseAdapter.setListHouseData(dataBeans, 1);
                                        rv_house_data.setAdapter(mMapSearchHouseAdapter);
                                    }
                                }
                            } else {
                                // An empty page 1 hides the list, shows the empty state and a
                                // toast; an empty later page changes nothing on screen.
                                if (currentPage == 1) {
                                    rv_house_data.setVisibility(View.GONE);
                                    emptyLayout.setStatus(1);
                                    ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                                }
                            }
                        } else if (currentType == 3 || currentType == 4) {
                            // Land rows follow the same rules through setListHouseData2 and
                            // getListHouseData2.
                            List dataBeans = (List) msg.obj;
                            if (dataBeans.size() > 0) {
                                if (mMapSearchHouseAdapter == null || currentPage == 1) {
                                    mMapSearchHouseAdapter = new MapSearchHouseAdapter(mContext, 2);
                                    mMapSearchHouseAdapter.setListHouseData2(dataBeans, 3);
                                    emptyLayout.setStatus(0);
                                    rv_house_data.setVisibility(View.VISIBLE);
                                    rv_house_data.setAdapter(mMapSearchHouseAdapter);
                                } else {
                                    emptyLayout.setStatus(0);
                                    rv_house_data.setVisibility(View.VISIBLE);
                                    if (currentPage == 1) {
                                        emptyLayout.setStatus(0);
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        mMapSearchHouseAdapter.setListHouseData2(dataBeans, 3);
                                    }
                                    if (mMapSearchHouseAdapter.getListHouseData2() != null) {
                                        mMapSearchHouseAdapter.getListHouseData2().addAll(dataBeans);
                                        mMapSearchHouseAdapter.notifyDataSetChanged();
                                    } else {
                                        mMapSearchHouseAdapter.setListHouseData2(dataBeans, 3);
                                        rv_house_data.setAdapter(mMapSearchHouseAdapter);
                                    }
                                }
                            } else {
                                if (currentPage == 1) {
                                    rv_house_data.setVisibility(View.GONE);
                                    emptyLayout.setStatus(1);
                                    ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                                }
                            }
                        } else if (currentType == 5) {
                            // Development rows follow the same rules through setHouseNewData and
                            // getHouseNewData.
                            List dataBeans = (List) msg.obj;
                            if (dataBeans.size() > 0) {
                                if (mMapSearchHouseAdapter == null || currentPage == 1) {
                                    mMapSearchHouseAdapter = new MapSearchHouseAdapter(mContext, 2);
                                    mMapSearchHouseAdapter.setHouseNewData(dataBeans, 2);
                                    emptyLayout.setStatus(0);
                                    rv_house_data.setVisibility(View.VISIBLE);
                                    rv_house_data.setAdapter(mMapSearchHouseAdapter);
                                } else {
                                    emptyLayout.setStatus(0);
                                    rv_house_data.setVisibility(View.VISIBLE);
                                    if (mMapSearchHouseAdapter.getHouseNewData() != null) {
                                        if (currentPage == 1) {
                                            mMapSearchHouseAdapter.getHouseNewData().clear();
                                        }
                                        mMapSearchHouseAdapter.getHouseNewData().addAll(dataBeans);
                                        mMapSearchHouseAdapter.notifyDataSetChanged();
                                    } else {
                                        mMapSearchHouseAdapter.setHouseNewData(dataBeans, 2);
                                        rv_house_data.setAdapter(mMapSearchHouseAdapter);
                                    }
                                }
                            } else {
                                if (currentPage == 1) {
                                    rv_house_data.setVisibility(View.GONE);
                                    emptyLayout.setStatus(1);
                                    ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                                }
                            }
                        }
                    } else {
                        LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                    }
                    break;
                case 4:
                    if (msg.obj != null) {
                        GetAgentHouseResouceResponse getAgentHouseResouceResponse = (GetAgentHouseResouceResponse) msg.obj;
                        // Appends the reply's rows to dataBeans, the list last handed to
                        // houseDataAdapter, and refreshes that adapter, so setCompnayHouseData
                        // must have run first.
                        dataBeans.addAll(getAgentHouseResouceResponse.getData());
                        houseDataAdapter.notifyDataSetChanged();
                    } else {
                        LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                    }
                    break;
                // A later page failed or came back with a failing status. Rows already loaded
                // stay on screen.
                case 5:
                    ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                    break;
                case 10:
                    // The index is the tapped cell, and the popup it opens depends on the tab
                    // because each tab orders its cells differently (see initRentType,
                    // initLandType and initDevType). Tabs 3 and 4 have only three cells, so index
                    // 3 opens nothing for them.
                    int clickPosition = (int) msg.obj;
                    switch (clickPosition) {
                        // Index 0 opens an area-picker activity instead of a popup: the three-level
                        // one (developments) on request code 33, the other on 20 (onActivityResult).
                        case 0:
                            if (currentType == 5) {
                                // The picker is told whether a landmark filter is active: "1" when
                                // houseParams holds a landmark, otherwise "0". Both branches take
                                // this flag from houseParams.
                                String isSearchLandmark = TextUtils.isEmpty(houseParams.getLandmark()) ? "0" : "1";
                                intentArea2(isSearchLandmark, area, 33);
                            } else {
                                String isSearchLandmark = TextUtils.isEmpty(houseParams.getLandmark()) ? "0" : "1";
                                intentArea(isSearchLandmark, area, 20);
                            }
                            break;
                        case 1:
                            // Cell 1 is the type cell on the rent and sale tabs and the price cell
                            // on the others.
                            if (currentType == 1 || currentType == 2) {
                                houseTypePopup.showAsDropDown(mItemView);
                            } else if (currentType == 4) {
                                housePricePopup.showAsDropDown(mItemView);
                            } else if (currentType == 3) {
                                housePricePopup.showAsDropDown(mItemView);
                            } else if (currentType == 5) {
                                housePricePopup.showAsDropDown(mItemView);
                            }
                            break;
                        case 2:
                            // Cell 2 is price on rent and sale, area size on the two land tabs,
                            // and development type on tab 5.
                            if (currentType == 1 || currentType == 2) {
                                housePricePopup.showAsDropDown(mItemView);
                            } else if (currentType == 4) {
                                areaPopup.showAsDropDown(mItemView);
                            } else if (currentType == 3) {
                                areaPopup.showAsDropDown(mItemView);
                            } else if (currentType == 5) {
                                dvlTypePopup.showAsDropDown(mItemView);
                            }
                            break;
                        case 3:
                            // Cell 3 is "more": RentMorePopup on rent and sale, MorePopup on tab
                            // 5.
                            if (currentType == 1 || currentType == 2) {
                                rentMorePopup.showAsDropDown(mItemView);
                            } else if (currentType == 5) {
                                morePopup.showAsDropDown(mItemView);
                            }
                            break;
                    }
                    break;

                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Runs on the main thread. When code 210 arrives after the phone row was tapped, tel(true)
     * reopens the phone picker; because isAgain is true, a user still logged out is not sent to
     * the login page a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case 210:
                if (isClickTel) {
                    tel(true);
                }
                break;
        }
    }

    /**
     * Registers with EventBus so code 210 reaches onMassage, binds views, reads company_id (0 when
     * absent) and shows the passed company_name as the title until setCopnayInfo puts the server's
     * name there. The list gets a vertical layout manager, load-more is switched on and
     * pull-to-refresh off, and then the company request starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_company_new);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        mContext = ActivityDetailCompanyNew.this;
        Intent intent = getIntent();
        if (intent != null) {
            companyId = intent.getIntExtra("company_id", 0);
            String companyName = intent.getStringExtra("company_name");
            text_title_middle.setText(companyName);
            belongName = intent.getStringExtra("belong_name");
            LogUtil.i("company_id===" + companyId);
        } else {
            ToastUtil.showToast(mContext, getString(R.string.homepage_data_getfail));
            finish();
        }
        netView.setStatue(0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_house_data.setLayoutManager(layoutManager);

        //刷新
        refreshLayout.setEnableRefresh(false);
        //加载是否可用
        refreshLayout.setEnableLoadMore(true);
        //设置状态监听
        refreshLayout.setOnRefreshLoadMoreListener(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the company request starts here; the first listing request waits until case 1 of the
     * handler has picked a tab.
     */
    private void initData() {
        getCompanyInfoData();

    }

    /**
     * Last listing request body, rebuilt by getCompanyHouseData for currentType 1 to 5 and kept
     * unchanged for any other value.
     */
    String str_request = "";

    private void getCompanyHouseData() {
        // Only the latest listing request is used. A load-more made during a request is dropped,
        // not queued, while a first-page request replaces the one in flight, whose late result is
        // ignored. isLoading is cleared in both onFailure and onResponse.
        if (isLoading && currentPage > 1) {
            return;
        }
        isLoading = true;
        // The captured seq is the number both callbacks and the handler compare with requestSeq.
        final int seq = ++requestSeq;
        // A fresh first page reopens the footer after an earlier "no more data" state.
        if (currentPage == 1) {
            refreshLayout.setNoMoreData(false);
        }
        // Each tab serialises its own parameter object. The company id, the tab number as
        // company_house_type and the page are written into it just before, so filter popups only
        // have to set their own fields.
        if (currentType == 1 || currentType == 2) {
            houseParams.setCompany_house_company_id(companyId);
            houseParams.setCompany_house_type(currentType);
            houseParams.setCompany_house_page(currentPage);
            str_request = new Gson().toJson(houseParams);
        } else if (currentType == 3 || currentType == 4) {
            landParams.setCompany_house_company_id(companyId);
            landParams.setCompany_house_type(currentType);
            landParams.setCompany_house_page(currentPage);
            str_request = new Gson().toJson(landParams);
        } else if (currentType == 5) {
            devlmpParams.setCompany_house_company_id(companyId);
            devlmpParams.setCompany_house_type(currentType);
            devlmpParams.setCompany_house_page(currentPage);
            str_request = new Gson().toJson(devlmpParams);
        }

        // Tab, page and filters all travel in the JSON body posted to the same endpoint.
        String url = BaseService.BASE_URL_DEVELOP + BaseService.getCompanyHouse2;
        CompassRealOkUtil.doPostJson(url, str_request, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // The empty-state message is sent only for the first page, and isLoading is
                // cleared so another request can start.
                LogUtil.i("getStoreHouse--onFailure");
                if (seq != requestSeq) {
                    return;
                }
                refreshLayout.finishLoadMore();
                isLoading = false;
                if (currentPage > 1) {
                    handler_result.sendEmptyMessage(5);
                } else {
                    handler_result.sendEmptyMessage(2);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                refreshLayout.finishLoadMore();
                final String str_result = response.body().string();
                // A reply from a replaced request is dropped without touching isLoading, because
                // the newer request set the flag and its own callback clears it.
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                LogUtil.i("getCompanyHouse--onResponse.str_result=" + str_result);
                Gson gson = new Gson();
                // Only status 1 is parsed further. Any other status is routed like a failure: code
                // 5 for later pages and code 2 for page 1.
                CompassResponse compassResponse = gson.fromJson(str_result, CompassResponse.class);
                if (compassResponse.getStatus() == 1) {
                    try {
                        JSONObject obj = new JSONObject(str_result);
                        JSONObject obj_data = obj.getJSONObject("data");
                        JSONArray array_list = obj_data.getJSONArray("list");
                        // last_page is taken from page 1 only, and later pages keep that total.
                        // Example: last_page 3 lets onLoadMore fetch pages 2 and 3 and then report
                        // no more data.
                        if (currentPage == 1)
                            tagTotalPage = obj_data.getInt("last_page");//总页数
                        // The list array is parsed into the row type that the current tab's
                        // adapter method expects, and seq travels in arg1 for the handler's check.
                        if (currentType == 1 || currentType == 2) {
                            List<HouseListGson.DataBean> resultArray = new Gson().fromJson(array_list.toString(), new TypeToken<List<HouseListGson.DataBean>>() {
                            }.getType());
                            Message msg = new Message();
                            msg.what = 3;
                            msg.obj = resultArray;
                            msg.arg1 = seq;
                            handler_result.sendMessage(msg);
                        } else if (currentType == 3 || currentType == 4) {
                            List<GetSearchResponse.DataBean> resultArray = new Gson().fromJson(array_list.toString(), new TypeToken<List<GetSearchResponse.DataBean>>() {
                            }.getType());
                            Message msg = new Message();
                            msg.obj = resultArray;
                            msg.what = 3;
                            msg.arg1 = seq;
                            handler_result.sendMessage(msg);
                        } else if (currentType == 5) {
                            List<DevlmpListGson.DataBean> resultArray = new Gson().fromJson(array_list.toString(), new TypeToken<List<DevlmpListGson.DataBean>>() {
                            }.getType());
                            Message msg = new Message();
                            msg.what = 3;
                            msg.obj = resultArray;
                            msg.arg1 = seq;
                            handler_result.sendMessage(msg);
                        }

                    } catch (JSONException e) {
                        // A body with status 1 but without data, list or last_page ends here. Only
                        // the stack trace is printed and no message is posted, so the list keeps
                        // the rows it had; isLoading was already cleared above.
                        e.printStackTrace();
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
     * Posts the company id and routes the reply. A transport failure, status 0 or a body that does
     * not parse as CompanyInfoResponse posts code 0, which closes the screen; anything else posts
     * code 1 with the parsed object. No sequence number is used because only initData starts this
     * request.
     */
    private void getCompanyInfoData() {
        GetCompanyInfoRequest request = new GetCompanyInfoRequest();
        request.setCompany_id(companyId);

        String url = BaseService.BASE_URL_DEVELOP + BaseService.getCompanyInfo2;
        String str_request = new Gson().toJson(request);

        LogUtil.i("####获取经纪人详情请求=" + str_request);
        CompassRealOkUtil.doPostJson(url, str_request, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtil.i("getAgentInfoData--onFailure" + e.getCause());
                handler_result.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str_result = response.body().string();
                LogUtil.i("getAgentInfoData--onResponse.str_result=" + str_result);
                Gson gson = new Gson();
                CompassResponse compassResponse = gson.fromJson(str_result, CompassResponse.class);
                // Only status 0 counts as failure here; every other status value is handled as
                // success.
                if (compassResponse.getStatus() == 0) {
                    handler_result.sendEmptyMessage(0);
                } else {
                    try {
                        CompanyInfoResponse mCompassResponse = new Gson().fromJson(str_result, CompanyInfoResponse.class);// 请求成功
                        Message msg = new Message();
                        msg.obj = mCompassResponse;
                        msg.what = 1;
                        handler_result.sendMessage(msg);
                    } catch (Exception e) {
                        LogUtil.i("e------异常了。。。。");
                        Message msg = new Message();
                        msg.what = 0;
                        handler_result.sendMessage(msg);
                    }
                }
            }
        });
    }

    /**
     * Builds an item_house adapter over the reply's rows and sets it on rv_house_data, or shows
     * the empty state and stops paging when there are no rows. Each row's text follows the tab
     * string type, and a tap opens DetailHouseNewActivity with request code 1050.
     */
    private void setCompnayHouseData(GetAgentHouseResouceResponse getAgentHouseResouceResponse) {
        dataBeans = new ArrayList<>();
        dataBeans = getAgentHouseResouceResponse.getData();
        if (dataBeans.size() > 0) {
            emptyLayout.setStatus(0);
            rv_house_data.setVisibility(View.VISIBLE);
            houseDataAdapter = new DBaseRecyclerAdapter<GetAgentHouseResouceResponse.DataBean>(this, dataBeans, R.layout.item_house) {
                @Override
                public void convert(DBaseRecyclerHolder holder, GetAgentHouseResouceResponse.DataBean model, int position, boolean isScrolling) {
                    holder.setText(R.id.item_house_title_text, model.getHouse_name());//标题
                    holder.setText(R.id.item_house_area_text, model.getHouse_location());//区域
                    String infoStr = "";
                    String endStr = "";
                    // Joins the non-empty parts with "  |  ". For rent, type "Villa", bedrooms "3"
                    // and area "120" give "Villa  |  3" plus the bed label, then "  |  120㎡"; with
                    // only area "120" the text is "120㎡". Each getter must return a non-null
                    // string because isEmpty is called on it.
                    if (type.equals("rent")) {
                        String houseTypeStr = model.getHouse_type_show();//户型
                        String bedRoomStr = model.getBed_room_number();//房间数
                        String areaStr = model.getArea();//面积
                        if (!houseTypeStr.isEmpty()) {
                            infoStr += "" + houseTypeStr;
                        }
                        if (!bedRoomStr.isEmpty()) {
                            infoStr += houseTypeStr.isEmpty() ? bedRoomStr : ("  |  " + bedRoomStr);
                            infoStr += getString(R.string.home_page_header_bed);
                        }
                        if (!areaStr.isEmpty()) {
                            infoStr += (houseTypeStr.isEmpty() && bedRoomStr.isEmpty()) ? areaStr : ("  |  " + areaStr);
                            infoStr += "㎡";
                        }
                        // The price text is start and mid joined; end holds the unit text shown in
                        // its own view.
                        holder.setText(R.id.item_house_price_text, model.getCurrency_price_sold_price().getStart() + model.getCurrency_price_sold_price().getMid());//价格
                        endStr = model.getCurrency_price_sold_price().getEnd();//单位
                    } else if (type.equals("used")) {
                        String houseTypeStr = model.getHouse_type_show();//户型
                        String bedRoomStr = model.getBed_room_number();//房间数
                        if (!houseTypeStr.isEmpty()) {
                            infoStr += "" + houseTypeStr;
                        }
                        if (!bedRoomStr.isEmpty()) {
                            infoStr += houseTypeStr.isEmpty() ? bedRoomStr : ("  |  " + bedRoomStr);
                            infoStr += getString(R.string.home_page_header_bed);
                        }
                        holder.setText(R.id.item_house_price_text, model.getCurrency_price_sold_price().getStart() + model.getCurrency_price_sold_price().getMid());//价格
                        endStr = model.getCurrency_price_sold_price().getEnd();//单位
                    } else if (type.equals("land")) {
                        String houseTypeStr = model.getProperty_name();//户型
                        String areaStr = model.getArea();//面积
                        if (!houseTypeStr.isEmpty()) {
                            infoStr += "" + houseTypeStr;
                        }
                        if (!areaStr.isEmpty()) {
                            infoStr += houseTypeStr.isEmpty() ? areaStr : ("  |  " + areaStr);
                            infoStr += "㎡";
                        }

                        holder.setText(R.id.item_house_price_text, model.getCurrency_price_sold_price().getStart() + model.getCurrency_price_sold_price().getMid());//价格
                        endStr = model.getCurrency_price_sold_price().getEnd();//单位
                    }

                    holder.setText(R.id.item_house_type_text, infoStr);//户型等信息
                    // The unit text is used as a format pattern with one empty argument, so a %s
                    // inside it is removed from the shown text.
                    holder.setText(R.id.item_house_price_type_text, String.format(endStr, ""));//单位
                    // Uses the first entry of face_img, so every row needs at least one image.
                    GlideUtils.loadTargetImg(mContext, model.getFace_img().get(0), (GlideFrameLayout) holder.getView(R.id.item_house_img));

                    holder.getView(R.id.item_feature_text).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                    holder.getView(R.id.lin1).setVisibility(View.GONE);

                }
            };
            rv_house_data.setAdapter(houseDataAdapter);
            houseDataAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<GetAgentHouseResouceResponse.DataBean>() {
                @Override
                public void onItemClick(RecyclerView parent, View view, GetAgentHouseResouceResponse.DataBean model, int position) {
                    Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                    // The detail screen gets search_type from the tab string. Land rows also pass
                    // land_type: "rent" when the row's deal_type is dealtype_rent and "buy" for
                    // any other deal type.
                    if (type.equals("rent")) {
                        intent.putExtra("search_type", "dealtype_rent");
                    } else if (type.equals("used")) {
                        intent.putExtra("search_type", "dealtype_used");
                    } else if (type.equals("land")) {
                        intent.putExtra("search_type", "dealtype_land");
                        intent.putExtra("land_type", model.getDeal_type().equals("dealtype_rent") ? "rent" : "buy");
                    }
                    intent.putExtra("houseId", "" + model.getId());
                    startActivityForResult(intent, 1050);
                }
            });
        } else {
            emptyLayout.setStatus(1);
            refreshLayout.setNoMoreData(true);
            rv_house_data.setVisibility(View.GONE);
        }
    }

    private String urlShare;

    /**
     * Fills the header from company_info and then builds the agent strip. It also stores
     * share_url, which lets the share button open its dialog.
     */
    private void setCopnayInfo(CompanyInfoResponse mCompassResponse) {

        // Label codes "1", "2" and "3" each control one badge; an empty label list hides all
        // three.
        if (mCompassResponse.getData().getCompany_info().getLabel_show_arr().size() > 0) {
            if (TestArray.useLoop(mCompassResponse.getData().getCompany_info().getLabel_show_arr(), "1"))
                item_attest.setVisibility(View.VISIBLE);
            else
                item_attest.setVisibility(View.GONE);
            if (TestArray.useLoop(mCompassResponse.getData().getCompany_info().getLabel_show_arr(), "2"))
                item_best.setVisibility(View.VISIBLE);
            else
                item_best.setVisibility(View.GONE);
            if (TestArray.useLoop(mCompassResponse.getData().getCompany_info().getLabel_show_arr(), "3"))
                item_recommend.setVisibility(View.VISIBLE);
            else
                item_recommend.setVisibility(View.GONE);
        } else {
            item_recommend.setVisibility(View.GONE);
            item_best.setVisibility(View.GONE);
            item_attest.setVisibility(View.GONE);
        }

        urlShare = mCompassResponse.getData().getCompany_info().getShare_url();

        tv_company_name.setText(mCompassResponse.getData().getCompany_info().getName());
        // Replaces the title passed in the intent with the server's company name.
        text_title_middle.setText(mCompassResponse.getData().getCompany_info().getName());
        tv_company_address.setText(mCompassResponse.getData().getCompany_info().getAddress());
        if (mCompassResponse.getData().getCompany_info().getContent() != null && !mCompassResponse.getData().getCompany_info().getContent().isEmpty()) {
            tv_company_introduction.setText(mCompassResponse.getData().getCompany_info().getContent());
        } else {
            tv_info_title.setVisibility(View.GONE);
            tv_company_introduction.setVisibility(View.GONE);

        }

        tv_n1.setText(String.valueOf(mCompassResponse.getData().getCompany_info().getJoin_time()));
        tv_n2.setText(String.valueOf(mCompassResponse.getData().getCompany_info().getContact_num()));
        tv_n3.setText(String.valueOf(mCompassResponse.getData().getCompany_info().getLook_demand_num()));

        // Only ever makes the phone row visible; it is not hidden here, so without phones its
        // visibility comes from the layout.
        if (mCompassResponse.getData().getCompany_info().getArr_phone() != null && mCompassResponse.getData().getCompany_info().getArr_phone().size() > 0) {
            lin_tel.setVisibility(View.VISIBLE);
        }
        if (mCompassResponse.getData().getCompany_info().getStore_photo() != null && !mCompassResponse.getData().getCompany_info().getStore_photo().isEmpty()) {
            GlideUtils.loadHttpImg(mContext, mCompassResponse.getData().getCompany_info().getStore_photo(), iv_bg);
        }
        if (mCompassResponse.getData().getCompany_info().getBusiness_license() != null && !mCompassResponse.getData().getCompany_info().getBusiness_license().isEmpty()) {
            iv_yyzz.setVisibility(View.VISIBLE);
        } else {
            iv_yyzz.setVisibility(View.GONE);
        }

        // The company image is loaded without a check, unlike the store photo above.
        GlideUtils.loadHttpImg(mContext, mCompassResponse.getData().getCompany_info().getImg(), iv_company);
        loadAgentList(mCompassResponse.getData().getAgent_data());
    }

    /**
     * 经纪人列表
     */
    private void loadAgentList(List<CompanyInfoResponse.DataBean.AgentDataBean> agent_array) {
        // A null or empty list hides the whole agent section. Otherwise agents are shown in a
        // one-row horizontal CustomSGLayoutManager strip with setSpeedRatio(0.8).
        if (agent_array != null && agent_array.size() > 0) {
            CustomSGLayoutManager layoutManager = new CustomSGLayoutManager(1, LinearLayoutManager.HORIZONTAL);
            layoutManager.setSpeedRatio(0.8);
            agentRecycler.setLayoutManager(layoutManager);
            agentAdapter = new DBaseRecyclerAdapter<CompanyInfoResponse.DataBean.AgentDataBean>(mContext, agent_array, R.layout.item_home_five_agent) {
                @Override
                public void convert(DBaseRecyclerHolder holder, CompanyInfoResponse.DataBean.AgentDataBean model, int position, boolean isScrolling) {
                    GlideUtils.loadAgentImg(mContext, model.getHeadimg(), (ImageView) holder.getView(R.id.item_home_five_agent_img));
                    holder.setText(R.id.item_home_five_name_text, model.getNickname());
                    holder.getView(R.id.item_home_five_mark_text).setVisibility(View.GONE);

                    // Language codes "cn", "en" and "kh" each toggle one flag. An agent with no
                    // languages gets an INVISIBLE flag row, which keeps its space but shows
                    // nothing.
                    if (model.getLanguageArr().size() > 0) {
                        holder.getView(R.id.item_language_linear).setVisibility(View.VISIBLE);
                        if (TestArray.useLoop(model.getLanguageArr(), "cn"))
                            holder.getView(R.id.item_chinese_img).setVisibility(View.VISIBLE);
                        else
                            holder.getView(R.id.item_chinese_img).setVisibility(View.GONE);

                        if (TestArray.useLoop(model.getLanguageArr(), "en"))
                            holder.getView(R.id.item_usa_img).setVisibility(View.VISIBLE);
                        else
                            holder.getView(R.id.item_usa_img).setVisibility(View.GONE);

                        if (TestArray.useLoop(model.getLanguageArr(), "kh"))
                            holder.getView(R.id.item_cambodia_img).setVisibility(View.VISIBLE);
                        else
                            holder.getView(R.id.item_cambodia_img).setVisibility(View.GONE);

                    } else {
                        holder.getView(R.id.item_language_linear).setVisibility(View.INVISIBLE);
                    }
                }
            };
            agentRecycler.setAdapter(agentAdapter);
            agentAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<CompanyInfoResponse.DataBean.AgentDataBean>() {
                @Override
                public void onItemClick(RecyclerView parent, View view, CompanyInfoResponse.DataBean.AgentDataBean model, int position) {
                    // A tap opens the agent's own detail screen with agent_id.
                    Intent intent_detail = new Intent(mContext, ActivityDetailAgentNew.class);
                    intent_detail.putExtra("agent_id", model.getId());
                    startActivity(intent_detail);
                }
            });
        } else {
            layout_store_agent.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for the back arrow, phone row, five tabs, licence image and share button. A tab
     * tap always collapses the app bar first; tapping the tab already open stops there, otherwise
     * currentPage goes back to 1 and the tab's check method switches tabs and reloads.
     */
    @OnClick({R.id.img_back_left, R.id.lin_tel, R.id.layout_storedetail_rent_left,
            R.id.layout_middle_housesecond, R.id.layout_right_housenew, R.id.layout_right_ls,
            R.id.layout_right_dvl, R.id.iv_yyzz, R.id.img_title_right})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_back_left:
                finish();
                break;
            case R.id.img_title_right:
                // isLoggedOut() returns true when no token is stored, so this branch is the logged-out
                // case and goes to the login page.
                if (isLoggedOut()) {
                    goLoginPage();
                } else {
                    if (urlShare != null && !urlShare.isEmpty()) {
                        showShareDialog();
                    }
                }
                break;
            case R.id.lin_tel:
                isClickTel = true;
                tel(false);
                break;
            case R.id.iv_yyzz://营业执照
                // The licence is stored as a path, so the config's img_domain_name is prefixed to
                // it to form the address the full-screen pager loads at screen size.
                if (mDataBean != null && mDataBean.getData().getCompany_info().getBusiness_license() != null) {
                    List<String> imgSet = new ArrayList<>();
                    imgSet.add(AppConfig.getInstance().getAppMain().getData().getImg_domain_name() + mDataBean.getData().getCompany_info().getBusiness_license());
                    BigImagePagerActivity.startImagePagerActivity(mContext, imgSet, 0,
                            new BigImagePagerActivity.ImageSize(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight()));
                }
                break;
            case R.id.layout_storedetail_rent_left:
                appbar.setExpanded(false);///租房
                if (currentType == 1) return;
                currentPage = 1;
                checkRent();
                break;
            case R.id.layout_right_ls: ///卖地
                appbar.setExpanded(false);
                if (currentType == 4) return;
                currentPage = 1;
                checkLandSale();
                break;
            case R.id.layout_middle_housesecond: ///售房
                appbar.setExpanded(false);
                if (currentType == 2) return;
                currentPage = 1;
                checkSale();
                break;
            case R.id.layout_right_housenew: ///租地
                appbar.setExpanded(false);
                if (currentType == 3) return;
                currentPage = 1;
                checkLandRent();
                break;
            case R.id.layout_right_dvl: ///新盘
                appbar.setExpanded(false);
                if (currentType == 5) return;
                currentPage = 1;
                checkDvl();
                break;
            default:
                break;
        }
    }

    /**
     * Shows dialog_share pinned to the bottom at full width. Each platform target shares the
     * company image, a title built from the company name and urlShare, then reports with its own
     * id: 2 for moments, 1 for chat, 3 for Facebook and 13 for Weibo. Copy link only puts urlShare
     * on the clipboard. Every tap, cancel included, ends by dismissing the dialog.
     */
    private void showShareDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(contentView);
        dialog.show();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_share_weixinfriend://微信好友
                        Platform.ShareParams wechat_friend = new Platform.ShareParams();
                        wechat_friend.setShareType(4);
                        // The cast needs iv_company to hold a BitmapDrawable. mDataBean is
                        // non-null here because urlShare, which gates this dialog, is stored only
                        // after mDataBean.
                        wechat_friend.setImageData(((BitmapDrawable) iv_company.getDrawable()).getBitmap());
                        wechat_friend.setText(getString(R.string.str_share_company_des));
                        wechat_friend.setTitle(mDataBean.getData().getCompany_info().getName() + getString(R.string.str_share_company_title));
                        wechat_friend.setUrl(urlShare);
                        Platform weixin = ShareSDK.getPlatform(WechatMoments.NAME);
                        weixin.share(wechat_friend);
                        shareReport(2);
                        break;
                    case R.id.view_share_weixin://微信
                        Platform.ShareParams wechat = new Platform.ShareParams();
                        wechat.setShareType(4);
                        wechat.setImageData(((BitmapDrawable) iv_company.getDrawable()).getBitmap());
                        wechat.setText(getString(R.string.str_share_company_des));
                        wechat.setTitle(mDataBean.getData().getCompany_info().getName() + getString(R.string.str_share_company_title));
                        wechat.setUrl(urlShare);
                        Platform weixin2 = ShareSDK.getPlatform(Wechat.NAME);
                        weixin2.share(wechat);
                        shareReport(1);
                        break;
                    case R.id.view_share_facebook://facebook
                        Platform.ShareParams facebook = new Platform.ShareParams();
                        facebook.setShareType(4);
                        facebook.setImageData(((BitmapDrawable) iv_company.getDrawable()).getBitmap());
                        facebook.setText(getString(R.string.str_share_company_des));
                        facebook.setTitle(mDataBean.getData().getCompany_info().getName() + getString(R.string.str_share_company_title));
                        facebook.setUrl(urlShare);
                        Platform weixin3 = ShareSDK.getPlatform(Facebook.NAME);
                        weixin3.share(facebook);
                        shareReport(3);
                        break;
                    case R.id.view_share_weibo://新浪
                        Platform.ShareParams sina = new Platform.ShareParams();
                        sina.setShareType(4);
                        sina.setImageData(((BitmapDrawable) iv_company.getDrawable()).getBitmap());
                        // Weibo gets no separate url; the link is appended to both the text and
                        // the title instead.
                        sina.setText(mDataBean.getData().getCompany_info().getName() + getString(R.string.str_share_company_title) + urlShare);
                        sina.setTitle(mDataBean.getData().getCompany_info().getName() + getString(R.string.str_share_company_title) + urlShare);
                        Platform platSina = ShareSDK.getPlatform(SinaWeibo.NAME);
                        platSina.share(sina);
                        shareReport(13);
                        break;
                    case R.id.view_share_link://复制链接
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", urlShare);
                        cm.setPrimaryClip(mClipData);
                        ToastUtil.showToast(mContext, getString(R.string.str_copy_success));
                        break;
                }
                dialog.dismiss();
            }
        };
        RelativeLayout wechat = contentView.findViewById(R.id.view_share_weixin);
        RelativeLayout wechatFriend = contentView.findViewById(R.id.view_share_weixinfriend);
        RelativeLayout facebook = contentView.findViewById(R.id.view_share_facebook);
        RelativeLayout sina = contentView.findViewById(R.id.view_share_weibo);
        RelativeLayout copyLink = contentView.findViewById(R.id.view_share_link);
        TextView cancel = contentView.findViewById(R.id.text_share_cancel);
        RelativeLayout extLayout = contentView.findViewById(R.id.view_generate_picture);
        // The picture option is made INVISIBLE, so it keeps its space in the dialog but cannot be
        // seen.
        extLayout.setVisibility(View.INVISIBLE);
        wechat.setOnClickListener(listener);
        wechatFriend.setOnClickListener(listener);
        facebook.setOnClickListener(listener);
        sina.setOnClickListener(listener);
        copyLink.setOnClickListener(listener);
        cancel.setOnClickListener(listener);

        // Zero decor padding plus MATCH_PARENT width and BOTTOM gravity turn the dialog into a
        // full-width bottom sheet.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Sends the share record: share_id is the company id, share_type is "4", type is the platform
     * id passed in and content is the shared link, with the stored user token. The reply is only
     * logged, so its outcome never reaches the user.
     */
    private void shareReport(int shareId) {
        ShareReportRequest request = new ShareReportRequest();
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setShare_id(String.valueOf(companyId));
        request.setShare_type("4");
        request.setType(String.valueOf(shareId));
        request.setContent(urlShare);
        String url = BaseService.BASE_URL_DEVELOP + BaseService.share;
        String str_request = new Gson().toJson(request);
        // the request carries the user token, so only the share type is logged
        Log.i("-----", ("---------" + shareId));
        CompassRealOkUtil.doPostJson(url, str_request, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.i("-------", "-------" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str_result = response.body().string();
                Log.i("-------", "-------" + str_result);
            }
        });
    }

    /**
     * 打电话聊天功能
     */
    private void tel(boolean isAgain) {

        // Stops without a message when the app config is empty, parses to null or has no data.
        // When showPhoneNeedLogin is "1", a logged-out user is sent to login on the first try
        // (isAgain false) and simply returned on a repeat from onMassage.
        String configAll = AppConfig.getInstance().getAppConfig();

        if (configAll.equals("")) {
            return;
        }
        AppConfigGson appConfigGson = new Gson().fromJson(configAll, AppConfigGson.class);
        if (appConfigGson == null) {
            return;
        }

        if (appConfigGson.getData() == null)
            return;

        // getShowPhoneNeedLogin must return a non-null string, since equals is called on it.
        String isPhone = appConfigGson.getData().getShowPhoneNeedLogin();

        if (isPhone.equals("1")) {//需要登录才能看到联系方式
            if (isLoggedOut()) {
                if (!isAgain)
                    goLoginPage();
                return;
            }
        }


        // Without company info or without phone entries no picker is shown.
        List<CompanyInfoResponse.DataBean.CompanyInfoBean.ArrPhoneBean> arrPhones = null;
        if (mDataBean != null)
            arrPhones = mDataBean.getData().getCompany_info().getArr_phone();

        if (arrPhones == null)
            return;

        List<AllPhoneTelBean> dates = new ArrayList<>();
        for (CompanyInfoResponse.DataBean.CompanyInfoBean.ArrPhoneBean arrPhone : arrPhones) {
            AllPhoneTelBean temp = new AllPhoneTelBean();
            temp.setArea_code(arrPhone.getArea_code());
            temp.setShowtel(arrPhone.getShow());
            // The dialed number is area code plus number: area code "855" with tel "12345678"
            // gives "85512345678", while the visible text comes from show.
            temp.setTel(arrPhone.getArea_code() + arrPhone.getTel());
            dates.add(temp);
        }
        // BottomDialog hands the chosen number to callBack; cancle takes no action.
        BottomDialog.showAddDialog(mContext, "2", dates, new BottomDialog.CallPhoneBack() {
            @Override
            public void callBack(String phone) {
                // isLoggedOut() false means a token exists. A logged-in user with neither an account
                // nor a connected phone is sent to bind a phone (request 1070) and no call is
                // made. Otherwise the click is reported before dialing. Logged-out users dial
                // without a report.
                if (!isLoggedOut()) {
                    String userInfo = PreferenceManager.getInstance().getUserInfo();
                    UserInfoGson userInfoGson = new Gson().fromJson(userInfo, UserInfoGson.class);
                    if (userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
                        Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                        intent.putExtra("type", 1);//跳绑定手机页面
                        startActivityForResult(intent, 1070);
                        return;
                    } else {
                        //上报拨打电话点击
                        PhoneClickParams.setPhoneClickPost(ActivityDetailCompanyNew.this, companyId, "", 9, "", phone);
                    }
                }
                call(phone);
            }

            @Override
            public void cancle() {

            }
        });
    }

    //当前拨打的号码
    private String currentCallPhone = "";

    /**
     * 拨打电话
     *
     * @param phone
     */
    public void call(String phone) {
        // Keeps the number for checkCallPermission. From API 23 the runtime permission check runs
        // first; below that ACTION_CALL is started at once.
        currentCallPhone = phone;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkCallPermission();
        } else {
            LogUtil.i("call()------phone=" + phone);
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    /**
     * Android 6.0以上权限动态申请
     */
    private void checkCallPermission() {
        // When the permission set in Constant.PERMS_CALL_PHONE is not granted, only the request
        // with code 111 is made and no call starts in this pass.
        boolean result = PermissionManager.checkPermission(this, Constant.PERMS_CALL_PHONE);
        LogUtil.i("result======" + result);
        if (!result) {
            PermissionManager.requestPermission(this, getString(R.string.notice_call_info), 111, Constant.PERMS_CALL_PHONE);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + currentCallPhone));
            startActivity(intent);
        }
    }


    /**
     * isLoggedOut() true here means no token. That path opens the login page with type
     * "LOGIN_PAGE_UNLOGIN", and the other path opens it with no extras.
     */
    public void goLoginPage() {
        if (isLoggedOut()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("type", "LOGIN_PAGE_UNLOGIN");
            startActivity(intent);
        } else {
            intent(LoginActivity.class);
        }
    }

    public void intent(Class cls) {

        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
    }


    /**
     * Logged out means the stored token is empty. tel, the share button and the phone picker
     * callback all use this test.
     */
    @Override
    protected boolean isLoggedOut() {
        return PreferenceUtil.getString("USERTOKEN_CURRENT", "").isEmpty();
    }

    //租房
    private void checkRent() {
        // Each check method sets the row style string, shows only its own underline and colors
        // only its own label with color_base_1. It sets currentType before calling initSearchPop,
        // because initPricePopup reads currentType to choose its preset list.
        type = "rent";
        text_hometop_left_bottomline.setVisibility(View.VISIBLE);
        text_hometop_right_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_middle_bottomline.setVisibility(View.INVISIBLE);
        ls_line.setVisibility(View.INVISIBLE);
        dvl_line.setVisibility(View.INVISIBLE);

        text_storedetail_dvl.setTextColor(getResources().getColor(R.color.color_base_3));
        text_hometop_left.setTextColor(getResources().getColor(R.color.color_base_1));
        text_hometop_right.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_housenew.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_ls.setTextColor(getResources().getColor(R.color.color_base_3));
        currentType = 1;
        initSearchPop(1);
    }

    //售房
    private void checkSale() {
        // Sale tab: row style "used" and currentType 2, sent to the server as company_house_type
        // 2.
        type = "used";
        text_hometop_left_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_right_bottomline.setVisibility(View.VISIBLE);
        text_hometop_middle_bottomline.setVisibility(View.INVISIBLE);
        ls_line.setVisibility(View.INVISIBLE);
        dvl_line.setVisibility(View.INVISIBLE);

        text_storedetail_dvl.setTextColor(getResources().getColor(R.color.color_base_3));
        text_hometop_left.setTextColor(getResources().getColor(R.color.color_base_3));
        text_hometop_right.setTextColor(getResources().getColor(R.color.color_base_1));
        text_storedetail_housenew.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_ls.setTextColor(getResources().getColor(R.color.color_base_3));
        currentType = 2;
        initSearchPop(2);
    }

    //租地
    private void checkLandRent() {
        // Land rent and land sale share the row style "land"; they differ only in currentType, 3
        // or 4, which the server receives as company_house_type.
        type = "land";

        text_hometop_left_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_right_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_middle_bottomline.setVisibility(View.VISIBLE);
        ls_line.setVisibility(View.INVISIBLE);
        dvl_line.setVisibility(View.INVISIBLE);


        text_storedetail_dvl.setTextColor(getResources().getColor(R.color.color_base_3));

        text_hometop_left.setTextColor(getResources().getColor(R.color.color_base_3));
        text_hometop_right.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_housenew.setTextColor(getResources().getColor(R.color.color_base_1));
        text_storedetail_ls.setTextColor(getResources().getColor(R.color.color_base_3));
        currentType = 3;
        initSearchPop(3);

    }

    //卖地
    private void checkLandSale() {
        type = "land";
        text_hometop_left_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_right_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_middle_bottomline.setVisibility(View.INVISIBLE);
        ls_line.setVisibility(View.VISIBLE);
        dvl_line.setVisibility(View.INVISIBLE);


        text_storedetail_dvl.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_ls.setTextColor(getResources().getColor(R.color.color_base_1));
        text_hometop_left.setTextColor(getResources().getColor(R.color.color_base_3));
        text_hometop_right.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_housenew.setTextColor(getResources().getColor(R.color.color_base_3));
        currentType = 4;
        initSearchPop(4);
    }

    //新盘发展商
    private void checkDvl() {
        // The development tab also uses "land" as its row style, but its listing rows go through
        // setHouseNewData, not the land methods.
        type = "land";
        text_hometop_left_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_right_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_middle_bottomline.setVisibility(View.INVISIBLE);
        ls_line.setVisibility(View.INVISIBLE);
        dvl_line.setVisibility(View.VISIBLE);


        text_storedetail_dvl.setTextColor(getResources().getColor(R.color.color_base_1));
        text_storedetail_ls.setTextColor(getResources().getColor(R.color.color_base_3));
        text_hometop_left.setTextColor(getResources().getColor(R.color.color_base_3));
        text_hometop_right.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_housenew.setTextColor(getResources().getColor(R.color.color_base_3));
        currentType = 5;
        initSearchPop(5);
    }


    /**
     * Cell labels in the order area, type, price, more. This order must match case 10 of
     * handler_result; initBuyType builds the same list.
     */
    protected List<String> initRentType() {
        List<String> houseTabList = new ArrayList<>();
        houseTabList.add(getString(R.string.str_area));
        houseTabList.add(getString(R.string.str_type));
        houseTabList.add(getString(R.string.str_price));
        houseTabList.add(getString(R.string.house_search_result_more));
        return houseTabList;
    }

    protected List<String> initBuyType() {
        List<String> houseTabList2 = new ArrayList<>();
        houseTabList2.add(getString(R.string.str_area));
        houseTabList2.add(getString(R.string.str_type));
        houseTabList2.add(getString(R.string.str_price));
        houseTabList2.add(getString(R.string.house_search_result_more));
        return houseTabList2;
    }

    /**
     * Development cells put price before type, matching case 10 where index 1 opens the price
     * popup and index 2 the development-type popup.
     */
    protected List<String> initDevType() {
        List<String> houseTabList5 = new ArrayList<>();
        houseTabList5.add(getString(R.string.str_area));
        houseTabList5.add(getString(R.string.str_price));
        houseTabList5.add(getString(R.string.str_type));
        houseTabList5.add(getString(R.string.house_search_result_more));
        return houseTabList5;
    }

    /**
     * Only three cells: area, price and area size. Index 2 is also the label initAreaPopup puts
     * back when no size filter is chosen.
     */
    protected List<String> initLandType() {
        List<String> houseTabList4 = new ArrayList<>();
        houseTabList4.add(getString(R.string.str_area));
        houseTabList4.add(getString(R.string.str_price));
        houseTabList4.add(getString(R.string.str_area_size));
        return houseTabList4;
    }


    /**
     * Returns what houseDatas holds once getConfigData returns: the config list when the callback
     * has already run, otherwise an empty list.
     */
    protected List<ConfigHouseTypeGson.DataBean.HousetypeBean> getHouseType() {
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeBeans,
                                List<ConfigSupportGson.DataBean.GetSupportBean> getSupportBeans,
                                List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeans,
                                List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> characteristicsBeans,
                                List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditionBeans,
                                List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> allCityDataBean) {
                houseDatas = houseTypeBeans;
            }
        });
        if (houseDatas == null) {
            return new ArrayList<>();
        }
        return houseDatas;
    }


    /**
     * Builds the house-type popup over the config types. Confirm writes houseTypeKey as type_name
     * and houseTypeValue as the cell label; reset clears type_name, puts back the default label
     * from initRentType and clears the selection. Both reload page 1.
     */
    private void initTypePopup() {
        houseTypeDatas = getHouseType();
        typeAdapter = new TypeContentAdapter(this, houseTypeDatas);
        houseTypePopup = new ConditionPopup3(this, typeAdapter, false);
        houseTypePopup.setOnClickBack(new ConditionPopup3.SelectCallBack() {
            @Override
            public void leftCallBack(View view) {
                houseParams.setType_name("");
                searchDatas.set(tagConditionPosition, initRentType().get(tagConditionPosition));
                conditionAdapter.setSelected(tagConditionPosition, false);
                //清空已选
                typeAdapter.initSelected(false);
                houseParams.setType_name("");
                currentPage = 1;
                getCompanyHouseData();
                houseTypePopup.dismiss();
            }

            @Override
            public void rightCallBack(View view) {
                // houseTypeKey and houseTypeValue are whatever TypeContentAdapter stored on the
                // last tap inside this popup.
                houseParams.setType_name(houseTypeKey);
                searchDatas.set(tagConditionPosition, houseTypeValue);
                conditionAdapter.setSelected(tagConditionPosition, true);
                houseTypePopup.dismiss();
                currentPage = 1;
                getCompanyHouseData();
            }

            @Override
            public void dismiss() {
                //背景动画
                AnimationUtil.alphaAnimation(shadow_view, 0);
                //卡片选择状态
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !TextUtils.isEmpty(houseParams.getType_name()));
            }
        });
    }


    /**
     * Adapter over AreaModel rows that shows each name. On every tap it joins the selected keys
     * and names with commas, passes both through StringUtils.removeLastSt with ",", and reports
     * whether anything is selected.
     */
    protected ConditionSelectAdapter getSelectAdapter(List<AreaModel> dvlTypeModels, final BaseHouseAdapterActivity.ItemCallBack itemCallBack) {

        ConditionSelectAdapter mAdapter = new ConditionSelectAdapter<AreaModel>(this, dvlTypeModels, false) {
            @Override
            protected void onBindView(TextView textView, AreaModel model, int position) {
                textView.setText(model.getAreaName());
            }

            @Override
            protected void onItemClick(List<AreaModel> selectData, AreaModel model, int position) {
                String key = "";
                String value = "";
                for (AreaModel bean : selectData) {
                    key += bean.getAreaKey() + ",";
                    value += bean.getAreaName() + ",";
                }
                key = StringUtils.removeLastSt(key, ",");
                value = StringUtils.removeLastSt(value, ",");
                itemCallBack.onItemClick(selectData.size() > 0, key, value);
            }
        };
        return mAdapter;
    }

    /**
     * Wraps the adapter in a popup whose reset reports false, whose confirm reports true only when
     * the adapter has a selection, and whose dismiss hands the adapter back to the caller.
     */
    protected ConditionPopup3 getDvlTypePopup(final ConditionSelectAdapter mAdapter, final BaseHouseAdapterActivity.SelectCallBack selectCallBack) {
        final ConditionPopup3 mPopup = new ConditionPopup3(this, mAdapter, false);
        mPopup.setOnClickBack(new ConditionPopup3.SelectCallBack() {
            @Override
            public void leftCallBack(View view) {
                selectCallBack.selectCallBack(false);
                mPopup.dismiss();
            }

            @Override
            public void rightCallBack(View view) {
                selectCallBack.selectCallBack(mAdapter.getSelectData().size() > 0);
                mPopup.dismiss();
            }

            @Override
            public void dismiss() {
                selectCallBack.dismiss(mAdapter);
            }
        });
        return mPopup;
    }

    /**
     * Development-type popup. Each tap stores the joined key and label and enables confirm only
     * while something is selected.
     */
    private void initDvlTypePopup() {
        dvlTypeModels = getDevTypeModel();
        typeAdapter = getSelectAdapter(dvlTypeModels, new BaseHouseAdapterActivity.ItemCallBack() {
            @Override
            public void onItemClick(boolean isSelect, String key, String value) {
                dvltypeKey = key;
                dvltypeValue = value;
                dvlTypePopup.setRightEnable(isSelect);
            }
        });
        dvlTypePopup = getDvlTypePopup(typeAdapter, new BaseHouseAdapterActivity.SelectCallBack() {
            @Override
            public void selectCallBack(boolean isSelect) {
                // On reset or an empty confirm the key becomes "" and the label goes back to the
                // development tab's default text for that cell, so properties_types is cleared
                // before page 1 reloads.
                dvltypeKey = isSelect ? dvltypeKey : "";
                dvltypeValue = isSelect ? dvltypeValue : initDevType().get(tagConditionPosition);
                devlmpParams.setProperties_types(dvltypeKey);
                searchDatas.set(tagConditionPosition, dvltypeValue);
                conditionAdapter.setSelected(tagConditionPosition, isSelect);
                currentPage = 1;
                getCompanyHouseData();
            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                //背景动画
                AnimationUtil.alphaAnimation(shadow_view, 0);
                //卡片选择状态
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !TextUtils.isEmpty(devlmpParams.getProperties_types()));

            }
        });
    }


    /**
     * Turns each development type into an AreaModel with its name as the shown text and its value
     * as the key; the list is empty when getDevType has nothing yet.
     */
    protected List<AreaModel> getDevTypeModel() {
        List<AreaModel> dates = new ArrayList<>();
        for (ConfigDevlpTypeGson.DataBean.DevTypeBean b : getDevType()) {
            dates.add(getModel(b.getName(), b.getValue()));
        }
        return dates;
    }

    /**
     * Returns what devTypeBeans holds once getConfigData returns, or an empty list when the
     * callback has not filled it.
     */
    protected List<ConfigDevlpTypeGson.DataBean.DevTypeBean> getDevType() {

        AppConfig.getInstance().getConfigData(new AppConfig.ConfigDevCallBack() {
            @Override
            public void success(List<ConfigDevlpTypeGson.DataBean.DevTypeBean> devlpTypeBeans) {
                devTypeBeans = devlpTypeBeans;
            }
        });
        if (devTypeBeans == null) {
            return new ArrayList<>();
        }
        return devTypeBeans;

    }

    private AreaModel getModel(String name, String key) {
        return new AreaModel(name, key);
    }


    /**
     * Builds a single-choice popup over preset ranges with typed min and max as the fallback.
     * Confirm sends the chosen preset with its index, or a typed range with index -1; reset sends
     * the 0-to-0 model with index -1 and clears both boxes.
     */
    protected ConditionPopup3 initAreaSizePopup(final String areaMin, final String areaMax, final int currentPosition,
                                                final List<AreaModel> landAreas, final PopupSingleCallBack onSearchLissenter) {
        final List<AreaModel> datas = landAreas;

        ConditionSelectAdapter mAdapter = new ConditionSelectAdapter<AreaModel>(this, datas, true) {
            @Override
            protected void onBindView(TextView textView, AreaModel model, int position) {
                textView.setText(model.getAreaName());
            }

            @Override
            protected void onItemClick(List selectData, AreaModel model, int position) {
                onSearchLissenter.onItemClick(getSelectPosition() != position);
            }
        };
        final ConditionPopup3 areaPopup = new ConditionPopup3(this, mAdapter, true, true);
        areaPopup.setRightEnable(true);
        areaPopup.setOnClickBack(new ConditionPopup3.SelectCallBack() {
            @Override
            public void leftCallBack(View view) {
                onSearchLissenter.selectCallBack(-1, ModelUtil.getAreaModel(mContext, 0, 0));
                areaPopup.setMinPrice("");
                areaPopup.setMaxPrice("");
                areaPopup.dismiss();
            }

            @Override
            public void rightCallBack(View view) {
                //选择
                if (mAdapter.getSelectPosition() >= 0) {
                    // A selected preset row takes priority over any typed values.
                    AreaModel model = datas.get(mAdapter.getSelectPosition());
                    onSearchLissenter.selectCallBack(mAdapter.getSelectPosition(), model);
                } else {
                    //数字（需要判断区间）
                    if (!areaPopup.getMaxPrice().equals("0")) {
                        //判断是否大于最小价格
                        try {
                            // A typed range is checked only when max is not "0": min "500" with
                            // max "200" shows a toast and returns before dismiss, so the popup
                            // stays open. Values that do not parse as floats skip this check.
                            boolean isRightPrice = Float.parseFloat(areaPopup.getMaxPrice()) >= Float.parseFloat(areaPopup.getMinPrice());
                            if (!isRightPrice) {
                                ToastUtils.showShort(getString(R.string.str_input_right_rank));
                                return;
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.getMessage());
                        }
                    }
                    try {
                        // Typed values must be whole numbers. "12.5" or an empty box makes
                        // parseInt throw; the error is logged, no selection is reported and the
                        // popup still closes.
                        int areaMin = Integer.parseInt(areaPopup.getMinPrice());
                        int areaMax = Integer.parseInt(areaPopup.getMaxPrice());
                        AreaModel areaModel = ModelUtil.getAreaModel(mContext, areaMin, areaMax);
                        onSearchLissenter.selectCallBack(-1, areaModel);
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage() + "-----" + e.getCause());
                    }
                }
                areaPopup.dismiss();
            }

            @Override
            public void dismiss() {
                onSearchLissenter.dismiss(mAdapter);
            }
        });
        //设置默认选择（单选）
        mAdapter.setInitSinglePosition(currentPosition);
        //请选择时可输入
        areaPopup.setEditEnable(mAdapter.getSelectPosition() < 0);
        // Typed bounds are prefilled only when they are not both "0" and no preset is selected;
        // initAreaPopup passes "0" and "0", so its boxes are never prefilled.
        boolean isEnable = areaMin.equals("0") && areaMax.equals("0");
        if (!isEnable && currentPosition < 0) {
            areaPopup.setMinPrice(areaMin);
            areaPopup.setMaxPrice(areaMax);
        }
        return areaPopup;
    }

    /**
     * -1 means no preset row is chosen. Each value is put back into its adapter whenever its popup
     * closes.
     */
    private int tagAreaPosition = -1;
    private int tagPricePosition = -1;

    /**
     * Area-size popup for the land tabs, writing area_min and area_max into landParams.
     */
    private void initAreaPopup() {
        List<AreaModel> datas;
        tagAreaPosition = -1;
        datas = ModelUtil.initLandArea(ActivityDetailCompanyNew.this);
        areaPopup = initAreaSizePopup("0", "0", tagAreaPosition, datas, new PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean isSelect) {
                areaPopup.setEditEnable(isSelect);
            }

            @Override
            public void selectCallBack(final int position, final AreaModel model) {
                // Each key holds "min,max" and must contain a comma. "100,500" sets area_min 100
                // and area_max 500, while "0,0" counts as no filter and puts back the default cell
                // label.
                String[] keys = model.getAreaKey().split(",");
                landParams.setArea_min(keys[0]);
                landParams.setArea_max(keys[1]);
                boolean isDefault = keys[0].equals("0") && keys[1].equals("0");
                //设置筛选项文字
                searchDatas.set(tagConditionPosition, isDefault ? initLandType().get(2) : model.getAreaName());
                tagAreaPosition = position;
                currentPage = 1;
                getCompanyHouseData();
            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                //背景动画
                AnimationUtil.alphaAnimation(shadow_view, 0);
                //当前面积选择状态
                adapter.setInitSinglePosition(tagAreaPosition);
                // Closing without confirming restores the last confirmed row and its edit state,
                // so taps that were not confirmed are dropped.
                areaPopup.setEditEnable(tagAreaPosition < 0);
                //卡片选择状态
                boolean isSelect = !(landParams.getArea_max().equals("0") && landParams.getArea_min().equals("0"));
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, isSelect);
            }
        });
    }


    /**
     * More-filters popup for rent and sale. Confirm writes the room range, area range and feature
     * into houseParams and uses value as the cell label, or the default label when value is empty;
     * noLimit resets them to "0" and "".
     */
    private void initRentMorePopup() {
        rentMorePopup = new RentMorePopup(this, 1);
        rentMorePopup.setOnClickBack(new RentMorePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String feature,
                                       String bedMi,
                                       String bedMa,
                                       String areaMin,
                                       String areaMax,
                                       String value) {
                if (!value.isEmpty()) {
                    searchDatas.set(tagConditionPosition, value);
                    conditionAdapter.setSelected(tagConditionPosition, true);
                } else {
                    searchDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                    conditionAdapter.setSelected(tagConditionPosition, false);
                }
                houseParams.setMin_room(bedMi);//室
                houseParams.setMax_room(bedMa);
                houseParams.setArea_min(areaMin);//面积
                houseParams.setArea_max(areaMax);
                houseParams.setFeature(feature);//特色
                currentPage = 1;
                getCompanyHouseData();
            }

            @Override
            public void noLimit() {
                houseParams.setMin_room("0");//室
                houseParams.setMax_room("0");
                houseParams.setArea_min("0");//面积
                houseParams.setArea_max("0");
                houseParams.setFeature("");//特色
                searchDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                currentPage = 1;
                getCompanyHouseData();
            }

            @Override
            public void dismiss() {
                //背景动画
                AnimationUtil.alphaAnimation(shadow_view, 0);
                //卡片选择状态
                boolean isEnable = (houseParams.getMin_room().equals("") || houseParams.getMin_room().equals("0")) &&
                        (houseParams.getMax_room().equals("") || houseParams.getMax_room().equals("0"))
                        && (houseParams.getArea_max().equals("") || houseParams.getArea_max().equals("0"))
                        && (houseParams.getArea_min().equals("") || houseParams.getArea_min().equals("0"))
                        && houseParams.getFeature().equals("");
                // The cell is highlighted when any room or area bound is something other than ""
                // or "0", or when a feature is set.
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !isEnable);
            }
        });
    }


    /**
     * More-filters popup for developments, writing bedrooms, opening date, features and sale
     * status into devlmpParams.
     */
    private void initDvlMorePopup() {
        morePopup = new MorePopup(this, 1);
        morePopup.setOnClickBack(new MorePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String feature,
                                       String bed,
                                       String opendate,
                                       String status,
                                       String value) {
                if (!value.isEmpty()) {
                    searchDatas.set(tagConditionPosition, value);
                    conditionAdapter.setSelected(tagConditionPosition, true);
                } else {
                    searchDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                    conditionAdapter.setSelected(tagConditionPosition, false);
                }
                // A "6," entry moves from bed to min_living: "1,6,3" becomes min_living "6" and
                // bedroom_nums "1,3". Without such an entry min_living is "".
                if (bed.contains("6,")) {
                    devlmpParams.setMin_living("6");
                    bed = bed.replaceAll("6,", "");
                } else {
                    devlmpParams.setMin_living("");
                }
                devlmpParams.setBedroom_nums(bed);//户型
                devlmpParams.setOpen_day(opendate);//开盘
                devlmpParams.setCharacteristics(feature);//特征
                devlmpParams.setSold_status(status);//销售状态
                currentPage = 1;
                getCompanyHouseData();
            }

            @Override
            public void noLimit() {
                devlmpParams.setMin_living("");
                devlmpParams.setOpen_day("");
                devlmpParams.setCharacteristics("");
                devlmpParams.setBedroom_nums("");
                devlmpParams.setSold_status("");
                searchDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                currentPage = 1;
                getCompanyHouseData();
            }

            @Override
            public void dismiss() {
                //背景动画
                AnimationUtil.alphaAnimation(shadow_view, 0);
                //卡片选择状态
                boolean isSelect = devlmpParams.getMin_living().equals("") && devlmpParams.getBedroom_nums().equals("") &&
                        devlmpParams.getOpen_day().equals("") && devlmpParams.getCharacteristics().equals("") &&
                        devlmpParams.getSold_status().equals("");
                // The cell is highlighted when any of the five development fields is non-empty.
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !isSelect);
            }
        });
    }


    /**
     * Chooses the preset price list for currentType, so currentType must be set first. Starting
     * bounds come from houseParams for tabs 1 and 2 and from landParams unit prices otherwise;
     * initSearchPop has just replaced those objects, so they hold fresh defaults.
     */
    private void initPricePopup() {
        List<AreaModel> houseDatas = null;
        if (this.currentType == 1) {
            houseDatas = ModelUtil.initRentPrice(ActivityDetailCompanyNew.this);
        } else if (this.currentType == 2) {
            houseDatas = ModelUtil.initBuyPrice(ActivityDetailCompanyNew.this);
        } else if (this.currentType == 3) {
            houseDatas = ModelUtil.initLandRentPrice(ActivityDetailCompanyNew.this);
        } else if (this.currentType == 4) {
            houseDatas = ModelUtil.initLandSellPrice(ActivityDetailCompanyNew.this);
        } else if (this.currentType == 5) {
            houseDatas = ModelUtil.initDvlmptPrice(ActivityDetailCompanyNew.this);
        }
        tagPricePosition = -1;
        String areaMin = "";
        String areaMax = "";
        if (this.currentType == 1 || this.currentType == 2) {
            areaMin = houseParams.getMin_price();
            areaMax = houseParams.getMax_price();
        } else {
            areaMin = landParams.getUnit_min_price();
            areaMax = landParams.getUnit_max_price();
        }
        housePricePopup = initBasePricePopup(areaMin, areaMax, tagPricePosition, houseDatas, new BaseHouseAdapterActivity.PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean isSelect) {
                housePricePopup.setEditEnable(isSelect);
            }

            @Override
            public void selectCallBack(final int position, final AreaModel model) {
                // One choice is written to all three parameter objects, so the request carries it
                // whichever object the tab serialises. Each key holds "min,max".
                String[] keys = model.getAreaKey().split(",");
                houseParams.setMin_price(keys[0]);
                houseParams.setMax_price(keys[1]);

                landParams.setUnit_min_price(keys[0]);
                landParams.setUnit_max_price(keys[1]);
                // A typed range (position -1) goes to devlmpParams divided by the currency rate
                // and formatted to two places, e.g. 4000 at rate 4000 gives "1.00", while
                // show_min_price and show_max_price keep the typed values. The request below is
                // sent as soon as getConfigCurrencyRate returns, so the converted values are in it
                // only if the rate callback has run by then.
                if (position < 0) {
                    AppConfig.getInstance().getConfigCurrencyRate(new AppConfig.ConfigCurrencyRateCallBack() {
                        @Override
                        public void success(String rate) {
                            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                            String min = df.format(Float.parseFloat(keys[0]) / Float.parseFloat(rate));
                            String max = df.format(Float.parseFloat(keys[1]) / Float.parseFloat(rate));
                            devlmpParams.setMin_price(min);
                            devlmpParams.setMax_price(max);
                            devlmpParams.setShow_min_price(keys[0]);
                            devlmpParams.setShow_max_price(keys[1]);
                            currentPage = 1;
                        }
                    });
                } else {
                    devlmpParams.setMin_price(keys[0]);
                    devlmpParams.setMax_price(keys[1]);
                    devlmpParams.setShow_min_price(keys[0]);
                    devlmpParams.setShow_max_price(keys[1]);
                    currentPage = 1;
                }
                searchDatas.set(tagConditionPosition, model.getAreaName());
                tagPricePosition = position;
                currentPage = 1;
                getCompanyHouseData();
            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                //背景动画
                AnimationUtil.alphaAnimation(shadow_view, 0);
                //当前价格选择状态
                adapter.setInitSinglePosition(tagPricePosition);
                housePricePopup.setEditEnable(tagPricePosition < 0);
                //卡片选择状态
                boolean isSelect = !(houseParams.getMin_price().equals("0") && houseParams.getMax_price().equals("0"));
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, isSelect);
            }
        });
    }

    /**
     * Same construction as initAreaSizePopup, but the reset and typed ranges use
     * ModelUtil.getPriceModel and the popup is built with the three-argument ConditionPopup3
     * constructor.
     */
    protected ConditionPopup3 initBasePricePopup(String minP, String maxP, final int currentPosition, final List<AreaModel> dates, final BaseHouseAdapterActivity.PopupSingleCallBack onSearchLissenter) {
        final String areaMin = minP;
        final String areaMax = maxP;
        final List<AreaModel> datas = dates;
        ConditionSelectAdapter mAdapter = new ConditionSelectAdapter<AreaModel>(this, datas, true) {
            @Override
            protected void onBindView(TextView textView, AreaModel model, int position) {
                textView.setText(model.getAreaName());
            }

            @Override
            protected void onItemClick(List selectData, AreaModel model, int position) {
                onSearchLissenter.onItemClick(getSelectPosition() != position);
            }
        };
        final ConditionPopup3 areaPopup = new ConditionPopup3(this, mAdapter, true);
        areaPopup.setRightEnable(true);
        areaPopup.setOnClickBack(new ConditionPopup3.SelectCallBack() {
            @Override
            public void leftCallBack(View view) {
                onSearchLissenter.selectCallBack(-1, ModelUtil.getPriceModel(mContext, 0, 0));
                areaPopup.setMinPrice("");
                areaPopup.setMaxPrice("");
                areaPopup.dismiss();
            }

            @Override
            public void rightCallBack(View view) {
                //选择
                if (mAdapter.getSelectPosition() >= 0) {
                    AreaModel model = datas.get(mAdapter.getSelectPosition());
                    onSearchLissenter.selectCallBack(mAdapter.getSelectPosition(), model);
                } else {
                    //数字（需要判断区间）
                    if (!areaPopup.getMaxPrice().equals("0")) {
                        //判断是否大于最小价格
                        try {
                            boolean isRightPrice = Float.parseFloat(areaPopup.getMaxPrice()) >= Float.parseFloat(areaPopup.getMinPrice());
                            if (!isRightPrice) {
                                ToastUtils.showShort(getString(R.string.str_input_right_rank));
                                return;
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.getMessage());
                        }
                    }
                    areaPopup.getMinPrice();
                    areaPopup.getMaxPrice();
                    priceName(areaPopup.getMinPrice(), areaPopup.getMaxPrice());
                    try {
                        AreaModel areaModel = ModelUtil.getPriceModel(mContext, Integer.parseInt(areaPopup.getMinPrice()), Integer.parseInt(areaPopup.getMaxPrice()));
                        onSearchLissenter.selectCallBack(-1, areaModel);
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage() + "-----" + e.getCause());
                    }
                }
                areaPopup.dismiss();
            }

            @Override
            public void dismiss() {
                onSearchLissenter.dismiss(mAdapter);
            }
        });
        //设置默认选择（单选）
        mAdapter.setInitSinglePosition(currentPosition);
        //请选择时可输入
        areaPopup.setEditEnable(mAdapter.getSelectPosition() < 0);
        boolean isEnable = areaMin.equals("0") && areaMax.equals("0");
        if (!isEnable && currentPosition < 0) {
            areaPopup.setMinPrice(areaMin);
            areaPopup.setMaxPrice(areaMax);
        }
        return areaPopup;
    }

    /**
     * Builds a price label: "0" and "0" give the unlimited text, "100" and "0" give "$100" plus
     * the "up" text, and "100" and "500" give "$100 - $500".
     */
    private String priceName(String min, String max) {
        String priceStr = "$";
        if (min.equals("0") && max.equals("0")) {
            priceStr = getString(R.string.morcondition_unlimited);
        } else if (!min.equals("0") && max.equals("0")) {
            priceStr += min + getString(R.string.userdemand_up);
        } else {
            priceStr += min + " - $" + max;
        }
        return priceStr;
    }

    /**
     * Rebuilds the filter row for a tab: picks the cell labels, sets a new HouseConditionAdapter,
     * replaces all three parameter objects so earlier filters are dropped, builds the tab's popups
     * and sends the first listing request. Tabs 1 and 2 get type, price and more popups, tabs 3
     * and 4 price and area size, and tab 5 price, development type and more.
     */
    private void initSearchPop(int type) {
        if (type == 1 || type == 2) {
            if (type == 1) {
                searchDatas = initRentType();
            } else if (type == 2) {
                searchDatas = initBuyType();
            }
            // Four columns hold the longest label list in a single row.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            typeRecyclerView.setLayoutManager(layoutManager);
            conditionAdapter = new HouseConditionAdapter(this, searchDatas,
                    new ConditionItemClick(), "left");
            typeRecyclerView.setAdapter(conditionAdapter);

            houseParams = new HouseSearchParams();
            landParams = new LandSearchParams();
            devlmpParams = new DevlmpSearchParams();
            //类型
            initTypePopup();

            //价格
            initPricePopup();

            initRentMorePopup();
        } else if (type == 4 || type == 3) {
            if (type == 3) {
                searchDatas = initLandType();
            } else if (type == 4) {
                searchDatas = initLandType();
            }
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            typeRecyclerView.setLayoutManager(layoutManager);
            conditionAdapter = new HouseConditionAdapter(this, searchDatas,
                    new ConditionItemClick(), "left");
            typeRecyclerView.setAdapter(conditionAdapter);

            houseParams = new HouseSearchParams();
            landParams = new LandSearchParams();
            devlmpParams = new DevlmpSearchParams();
            //价格
            initPricePopup();
            //面积

            initAreaPopup();
        } else if (type == 5) {
            // The development branch sets no layout manager and reuses the one already on the
            // grid.
            searchDatas = initDevType();
            conditionAdapter = new HouseConditionAdapter(this, searchDatas,
                    new ConditionItemClick(), "left");
            typeRecyclerView.setAdapter(conditionAdapter);
            houseParams = new HouseSearchParams();
            landParams = new LandSearchParams();
            devlmpParams = new DevlmpSearchParams();
            //价格
            initPricePopup();
            initDvlTypePopup();
            initDvlMorePopup();
        }
        // Sent after the popups exist and the parameters were reset, so this first request carries
        // no user filters.
        getCompanyHouseData();
    }

    /**
     * Records the tapped cell, its icon and its view in fields that the popups and case 10 read,
     * dims the screen unless it is the area cell, which opens an activity instead, and collapses
     * the app bar. After a 300 ms pause on a background thread it posts code 10, so the dropdown
     * is anchored after the collapse has begun.
     */
    private class ConditionItemClick implements HouseConditionAdapter.OnItemClick {

        @Override
        public void itemClick(View contentView, ImageView imageView, String text, final int position) {
            tagConditionPosition = position;
            tagImageView = imageView;
            mItemView = contentView;
            if (position != 0) {
                AnimationUtil.alphaAnimation(shadow_view, 1);
            }
            appbar.setExpanded(false);
            new Thread() {
                public void run() {
                    super.run();

                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Message msg = new Message();
                    msg.what = 10;
                    msg.obj = position;
                    handler_result.sendMessage(msg);

                }
            }.start();

        }


    }

    /**
     * Anchor view for every showAsDropDown call in case 10.
     */
    private View mItemView;
    /**
     * Last house-type label and key joined by TypeContentAdapter; the type popup's confirm reads
     * them.
     */
    private String houseTypeValue = "";
    private String houseTypeKey = "";
    /**
     * Last development-type key and label from the development-type adapter's taps.
     */
    private String dvltypeValue = "";
    private String dvltypeKey = "";
    /**
     * Default area handed to both area pickers as the "default" extra.
     */
    private String area = "";
    /**
     * Arrow icon of the tapped cell, animated by setSelectAnimation when a popup closes.
     */
    private ImageView tagImageView;


    /**
     * Callback for single-choice popups: selectCallBack gets the preset index, or -1 for a typed
     * or reset range, dismiss gets the adapter to restore, and onItemClick says whether typing
     * should be enabled.
     */
    public interface PopupSingleCallBack {
        void selectCallBack(int position, AreaModel model);

        void dismiss(ConditionSelectAdapter adapter);

        void onItemClick(boolean isSelect);
    }

    /**
     * Shows each house type's value. On every tap it enables confirm only while something is
     * selected and stores the comma-joined names in houseTypeKey and values in houseTypeValue.
     */
    private class TypeContentAdapter extends ConditionSelectAdapter<ConfigHouseTypeGson.DataBean.HousetypeBean> {

        protected TypeContentAdapter(Context context, List<ConfigHouseTypeGson.DataBean.HousetypeBean> dates) {
            super(context, dates, false);
        }

        @Override
        protected void onBindView(TextView textView, ConfigHouseTypeGson.DataBean.HousetypeBean model, int position) {
            textView.setText(model.getValue());
        }

        @Override
        protected void onItemClick(List<ConfigHouseTypeGson.DataBean.HousetypeBean> selectData, ConfigHouseTypeGson.DataBean.HousetypeBean model, int position) {
            houseTypePopup.setRightEnable(selectData.size() > 0);
            String key = "";
            String value = "";
            for (ConfigHouseTypeGson.DataBean.HousetypeBean bean : selectData) {
                key += bean.getName() + ",";
                value += bean.getValue() + ",";
            }
            key = StringUtils.removeLastSt(key, ",");
            value = StringUtils.removeLastSt(value, ",");
            houseTypeKey = key;
            houseTypeValue = value;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Closes the header or footer on resume and pause, so no footer stays in its loading state
        // across a screen change.
        refreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * While a request runs the footer just closes. Otherwise the next page is fetched while
     * currentPage is below tagTotalPage; with a total of 3, page 3 ends in "no more data".
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (isLoading) {
            refreshLayout.finishLoadMore();
        } else if (currentPage < tagTotalPage) {
            ++currentPage;
            getCompanyHouseData();
        } else {
            refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * Opens the two-level area picker with type "searchhouse", the default area and the landmark
     * flag as extras; the result returns to onActivityResult under the given request code.
     */
    protected void intentArea(String isSelectLandmark, String setArea, int application) {
        Intent intent = new Intent(this, ActivityChooseArea.class);
        intent.putExtra("type", "searchhouse");
        intent.putExtra("default", setArea);
        intent.putExtra("strAreaType", isSelectLandmark);
        startActivityForResult(intent, application);
    }

    /**
     * Same as intentArea but opens the three-level picker, ActivityChooseArea2.
     */
    protected void intentArea2(String isSelectLandmark, String setArea, int application) {
        Intent intent = new Intent(this, ActivityChooseArea2.class);
        intent.putExtra("type", "searchhouse");
        intent.putExtra("default", setArea);
        intent.putExtra("strAreaType", isSelectLandmark);
        startActivityForResult(intent, application);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Starts desClass for a result, copying the bundle's extras only when a bundle is given.
     */
    public void startActivityResult(Class<?> desClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, desClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Handles only result code 20 with data. Request 33 (development tab) fills devlmpParams, and
     * any other request code fills houseParams and landParams. Both paths mark the tapped cell
     * selected, relabel cell 0 and reload page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == 20) {
            String country = "";
            String city0 = "";
            String city1 = "";
            String landmark = "";

            //三级修改
            if (33 == requestCode) {
                String areaType = data.getStringExtra("type");
                String areaKey = data.getStringExtra("result");
                String areaValue = data.getStringExtra("result_name");
                LogUtils.i("------area----" + areaValue);
                // Type "0" is a region choice split by getCityKey into up to three levels: "A:B:C"
                // gives country A, city0 B and city1 C, two parts leave city1 empty, and all empty
                // shows the unlimited label. Other types keep every level empty and only relabel
                // the cell.
                if (areaType.equals("0")) {//隶属哪个市的哪个区
                    String[] mLeftkeys = getCityKey(areaValue);
                    if (mLeftkeys.length == 2) {
                        country = mLeftkeys[0];
                        city0 = mLeftkeys[1];
                    } else {
                        country = mLeftkeys[0];
                        city0 = mLeftkeys[1];
                        city1 = mLeftkeys[2];
                    }
                    if (TextUtils.isEmpty(country) && TextUtils.isEmpty(city0) && TextUtils.isEmpty(city1)) {
                        areaValue = getString(R.string.choosearea_unlimited);
                    }

                }
                conditionAdapter.setSelected(tagConditionPosition, true);
                devlmpParams.setCountry(country);
                devlmpParams.setConfig_city_name_0(city0);
                devlmpParams.setConfig_city_name_1(city1);
                devlmpParams.setLandmark(landmark);
                searchDatas.set(0, areaValue);
                conditionAdapter.notifyItemChanged(0);
                currentPage = 1;
                getCompanyHouseData();
            } else {
                //二级修改
                String areaType = data.getStringExtra("type");
                String areaKey = data.getStringExtra("result");
                String areaValue = data.getStringExtra("result_name");
                LogUtils.i("------area----" + areaValue);
                // Type "0" keeps province and city and clears landmark; with both empty the cell
                // shows the unlimited text. Any other type takes the landmark from getAreaKey and
                // leaves province and city empty. The cell label here is the picker's result key.
                if (areaType.equals("0")) {
                    String[] mLeftkeys = getCityKey(areaValue);
                    country = mLeftkeys[0];
                    city0 = mLeftkeys[1];
                    if (TextUtils.isEmpty(country) && TextUtils.isEmpty(city0)) {
                        areaKey = getString(R.string.choosearea_unlimited);
                    }
                    landmark = "";
                } else {
                    landmark = getAreaKey(areaValue);
                    city0 = "";
                }
                conditionAdapter.setSelected(tagConditionPosition, true);
                // The same area goes into houseParams and landParams, so it applies whichever of
                // tabs 1 to 4 is open.
                houseParams.setProvince(country);
                houseParams.setCity(city0);
                houseParams.setLandmark(landmark);

                landParams.setProvince(country);
                landParams.setCity(city0);
                landParams.setLandmark(landmark);
                searchDatas.set(0, areaKey);
                conditionAdapter.notifyItemChanged(0);
                currentPage = 1;
                getCompanyHouseData();
            }

        }
    }

    /**
     * Removes "null", turns ":" into "," and splits, padding to at least two entries. "P" gives
     * {"P", ""}, and "null:null" becomes ",", which splits into no entries and yields {"", ""}.
     */
    protected String[] getCityKey(String leftKey) {
        String mLeft = leftKey.replace("null", "");
        mLeft = mLeft.replace(":", ",");
        String[] mLeftkeys = mLeft.split(",");
        if (mLeftkeys.length == 0) {
            mLeftkeys = new String[]{"", ""};
        } else if (mLeftkeys.length == 1) {
            mLeftkeys = new String[]{mLeftkeys[0], ""};
        }
        return mLeftkeys;
    }


    /**
     * Removes "null" and turns ":" into ","; a lone "," becomes "". The result then goes through
     * StringUtils.removeLastSt and StringUtils.splitLastSt with ",".
     */
    protected String getAreaKey(String areaKey) {
        String mLandmark = areaKey.replace("null", "");
        mLandmark = mLandmark.replace(":", ",");
        if (mLandmark.equals(",")) {
            mLandmark = "";
        }
        mLandmark = StringUtils.removeLastSt(mLandmark, ",");
        mLandmark = StringUtils.splitLastSt(mLandmark, ",");
        return mLandmark;
    }

    //房源详情
    public void showHouseDetail(int adapterPosition, int id) {
        // Opens DetailHouseNewActivity with the id as a string houseId extra and request code 100.
        Intent intent = new Intent(mContext, DetailHouseNewActivity.class);//房源
        intent.putExtra("houseId", "" + id);
        startActivityForResult(intent, 100);
    }

    //租地  买地
    public void showLandDetail(int adapterPosition, int id) {
        // Same intent as showHouseDetail: land rows open the same detail screen with the id as a
        // string.
        Intent intent = new Intent(mContext, DetailHouseNewActivity.class);//房源
        intent.putExtra("houseId", "" + id);
        startActivityForResult(intent, 100);
    }

    //新盘 发展商
    public void showHNewouseDetail(int adapterPosition, int id) {
        // Developments open ActivityDetailDvlpmt with developerment_id as an int and search_type
        // "dealtype_newhouse", request code 100.
        Intent intent = new Intent(mContext, ActivityDetailDvlpmt.class);//发展商
        intent.putExtra("developerment_id", id);
        intent.putExtra("search_type", "dealtype_newhouse");
        startActivityForResult(intent, 100);
    }

}
