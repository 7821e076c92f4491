/*
 * Shows one agent's profile and that agent's listings, split into rent, resale, land rent, land
 * sale and development tabs. Each tab has its own filter bar and popups, and the page also offers
 * follow, share, call and chat actions. OkHttp callbacks pass their results to handler_result as
 * Messages, and handler_result updates the views on the main thread. onCreate requests the
 * profile; message 1 fills the header, shows the tabs the agent has listings in and picks the
 * first of them, and initSearchPop then rebuilds that tab's filters and fetches page 1 through
 * getAgentHouseData. Filter popups write into houseParams, landParams or devlmpParams, reset
 * currentPage to 1 and fetch again, while onLoadMore walks the pages up to tagTotalPage and
 * requestSeq keeps replies to superseded requests out of the list.
 */
package com.cydevex.estates.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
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

import com.cydevex.estates.ActivityManager;
import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.mapsearchhouse.MapSearchHouseAdapter;
import com.cydevex.estates.adapter.search.ConditionSelectAdapter;
import com.cydevex.estates.adapter.search.HouseConditionAdapter;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.custom.AutoNewLineLayout;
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
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.agent.GetAgentInfoRequest;
import com.cydevex.estates.request.home.searchtype.DevlmpSearchParams;
import com.cydevex.estates.request.home.searchtype.HouseSearchParams;
import com.cydevex.estates.request.home.searchtype.LandSearchParams;
import com.cydevex.estates.request.member.SetFollowRequest;
import com.cydevex.estates.request.member.ShareReportRequest;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.CompanyInfoResponse;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.agent.AgentinfoResponse;
import com.cydevex.estates.response.agent.GetAgentHouseResouceResponse;
import com.cydevex.estates.response.eventclick.IMClickParams;
import com.cydevex.estates.response.home.GetSearchResponse;
import com.cydevex.estates.response.member.SetFollowResponse;
import com.cydevex.estates.util.DialogExitUtil;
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
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.base.activity.BaseActivity;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.cydevex.estates.widget.ExpandableTextView;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description: 经纪人详情页面
 */
public class ActivityDetailAgentNew extends BaseActivity implements EasyPermissions.PermissionCallbacks,
        SwipeRefreshLayout.OnRefreshListener,
        OnRefreshLoadMoreListener {

    /**
     * Status 0 is set in onCreate before the profile request, and status 5 once the profile
     * arrives; what each value shows is decided inside BaseNetView.
     */
    @BindView(R.id.detail_agent_base_net_view)
    BaseNetView netView;
    /**
     * Despite its id this is the follow star: showAgentInfo and message 7 swap its image between
     * img_star_select and img_star_default, and tapping it calls setFollow.
     */
    @BindView(R.id.img_title_share)
    ImageView img_title_share;
    @BindView(R.id.item_agent_avatar)
    RoundedImageView item_agent_avatar;
    /**
     * Gets the same head image as item_agent_avatar; the share actions read its drawable as a
     * BitmapDrawable to attach the picture.
     */
    @BindView(R.id.item_agent_avatar2)
    ImageView item_agent_avatar2;
    /**
     * tv_n1 to tv_n3 show join_time, contact_num and look_demand_num from the profile, each
     * converted with String.valueOf.
     */
    @BindView(R.id.tv_n1)
    TextView tv_n1;
    @BindView(R.id.tv_n2)
    TextView tv_n2;
    @BindView(R.id.tv_n3)
    TextView tv_n3;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_self_introduction)
    ExpandableTextView tv_self_introduction;
    @BindView(R.id.tv_agent_status)
    TextView tv_agent_status;
    @BindView(R.id.anl_charact)
    AutoNewLineLayout anl_charact;
    /**
     * The three flag images are made visible when the profile's language_arr holds "kh", "cn" or
     * "en"; showAgentInfo never hides them again.
     */
    @BindView(R.id.item_cambodia_img)
    ImageView item_cambodia_img;
    @BindView(R.id.item_chinese_img)
    ImageView item_chinese_img;
    @BindView(R.id.item_usa_img)
    ImageView item_usa_img;
    /**
     * Only load-more is enabled on this layout; onCreate turns pull-to-refresh off, so the two
     * onRefresh overrides stay empty.
     */
    @BindView(R.id.srl_house_data)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_house_data)
    RecyclerView rv_house_data;
    /**
     * Empty view for the listing area itself, driven by messages 2 and 3; empty_nohouse below
     * covers an agent with no listing of any kind.
     */
    @BindView(R.id.base_house_list_empty_layout)
    EmptyLinearLayout emptyLinearLayout;
    /**
     * The four tab containers below are shown or hidden from the profile's exit_rent, exit_buy,
     * exit_land_rent and exit_land_buy flags; layout_right_dvl has no such flag in this code.
     */
    @BindView(R.id.layout_storedetail_rent_left)
    LinearLayout layout_storedetail_rent_left;
    @BindView(R.id.text_storedetail_dvl)
    TextView text_storedetail_dvl;
    @BindView(R.id.layout_middle_housesecond)
    LinearLayout layout_middle_housesecond;
    @BindView(R.id.text_storedetail_housenew)
    TextView text_storedetail_housenew;
    @BindView(R.id.layout_right_ls)
    LinearLayout layout_right_ls;
    @BindView(R.id.text_storedetail_ls)
    TextView text_storedetail_ls;
    @BindView(R.id.layout_right_housenew)
    LinearLayout layout_right_housenew;
    /**
     * Tab labels and underline views: the check methods colour the active label with color_base_1
     * and the others with color_base_3, and show only the active tab's underline.
     */
    @BindView(R.id.zero_devlmp_type_text)
    TextView text_hometop_right;

    @BindView(R.id.zero_rent_type_text)
    TextView text_hometop_left;
    @BindView(R.id.devlmp_line)
    TextView text_hometop_right_bottomline;
    @BindView(R.id.rent_line)
    TextView text_hometop_left_bottomline;
    @BindView(R.id.buy_line)
    TextView text_hometop_middle_bottomline;
    @BindView(R.id.dvl_line)
    TextView dvl_line;
    @BindView(R.id.ls_line)
    TextView ls_line;
    /**
     * Shown with the choose_area_nodata text when every exit flag in the profile differs from 1.
     */
    @BindView(R.id.empty_nohouse)
    EmptyLinearLayout empty_nohouse;
    @BindView(R.id.lin_personal_info)
    LinearLayout lin_personal_info;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.lin_house)
    LinearLayout lin_house;
    @BindView(R.id.shadow_view)
    View shadow_view;
    /**
     * Condition bar filled by HouseConditionAdapter from searchDatas; onCreate gives it a
     * four-column grid.
     */
    @BindView(R.id.type_recycler_view)
    RecyclerView typeRecyclerView;


    /**
     * The three badge images follow label ids "1", "2" and "3" in label_show_arr; showAgentInfo
     * hides all three when that array is null or empty.
     */
    @BindView(R.id.item_attest)
    ImageView item_attest;//认证
    @BindView(R.id.item_best)
    ImageView item_best;//优秀
    @BindView(R.id.item_recommend)
    ImageView item_recommend;//推荐


    /**
     * The activity itself, kept for the anonymous callbacks and adapters that need a Context.
     */
    private Context mContext;
    /**
     * Profile from the last successful getAgentInfoData; it stays null until message 1 arrives,
     * and the call, chat, share and back paths read it.
     */
    private AgentinfoResponse agentinfoResponse;
    /**
     * Agent id from the "agent_id" extra, 0 when the extra is absent; it is sent with the profile,
     * listing, follow and share requests.
     */
    private int agent_id = 0;
    /**
     * Local copy of is_follow: set from the profile, then flipped by message 7 after each accepted
     * follow request.
     */
    private boolean isFollowed = false;
    /**
     * Set to "rent", "used" or "land" by the tab methods.
     */
    private String type = "rent";
    /**
     * Active tab: 1 rent, 2 resale, 3 land rent, 4 land sale, 5 developments, and 0 until the
     * profile picks one. It selects the parameter object, the list bean type, the popups and the
     * adapter mode.
     */
    private int currentType;//当前选中搜索
    /**
     * One-based page of the listing request; every filter change and tab switch resets it to 1,
     * and onLoadMore raises it.
     */
    private int currentPage = 1;
    /**
     * share_url from the profile; the share button does nothing while it is null or empty.
     */
    private String urlShare;


    /**
     * last_page from the first page of the current listing query; onLoadMore stops asking once
     * currentPage reaches it.
     */
    private int tagTotalPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_agent_new);
        ButterKnife.bind(this);
        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            // A launch from a push notification carries these three extras; with "is push" equal
            // to 1 the click is reported through IMClickParams before anything loads.
            int isPush = intent.getIntExtra("is push", 0);//推送进来
            int pushContentId = intent.getIntExtra("push content id", 0);//推送进来
            int pushId = intent.getIntExtra("push id", 0);//推送进来
            if (1 == isPush) {//推送进来
                //统计点击量
                IMClickParams.setPushClickPost(this, pushContentId, 7, pushId);

            }
            // The views are prepared before getAgentInfoData, so the handler can fill them as soon
            // as the profile message arrives.
            agent_id = intent.getIntExtra("agent_id", 0);
            netView.setStatue(0);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            rv_house_data.setLayoutManager(layoutManager);
            // Pull-to-refresh is off and load-more is on, so only onLoadMore from
            // OnRefreshLoadMoreListener does any work.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshLoadMoreListener(this);
            // Four columns fit the four condition labels of the house and development tabs; the
            // land tabs use three of them.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            typeRecyclerView.setLayoutManager(gridLayoutManager);
            // Only the profile is requested here; the listing request follows from message 1 once
            // a tab has been chosen.
            getAgentInfoData();
            LogUtil.i("agent_id===" + agent_id);
        }
    }


    private void getAgentInfoData() {
        GetAgentInfoRequest request = new GetAgentInfoRequest();

        // The token is read from preferences and is empty when no one is logged in; the request is
        // sent either way.
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setAgent_id(agent_id);

        String url = BaseService.BASE_URL_DEVELOP + BaseService.getAgentinfo2;
        String str_request = new Gson().toJson(request);
        LogUtil.i("####获取经纪人详情请求 agent_id=" + agent_id);
        // OkHttp runs these callbacks on a background thread, so each result is posted to
        // handler_result instead of being applied to views here.
        CompassRealOkUtil.doPostJson(url, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getAgentInfoData--onFailure" + e.getCause());
                // A network failure posts message 0 without an object, which shows
                // homepage_data_getfail and closes the activity.
                handler_result.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the string is kept and parsed twice: first as
                // CompassResponse for the status, then as AgentinfoResponse for the data.
                String str_result = response.body().string();
                LogUtil.i("getAgentInfoData--onResponse.str_result=" + str_result);
                CompassResponse compassResponse = new Gson().fromJson(str_result, CompassResponse.class);
                // Status 0 counts as a failure and closes the activity through message 0.
                if (compassResponse.getStatus() == 0) {
                    handler_result.sendEmptyMessage(0);
                } else {
                    // A parse error in the full profile also falls back to message 0 rather than
                    // escaping from the callback thread.
                    try {
                        AgentinfoResponse agentinfoResponse = new Gson().fromJson(str_result, AgentinfoResponse.class);
                        Message message = new Message();
                        message.obj = agentinfoResponse;
                        message.what = 1;
                        handler_result.sendMessage(message);
                    } catch (Exception e) {
                        LogUtil.i("e------异常了。。。。");
                        Message message = new Message();
                        message.what = 0;
                        handler_result.sendMessage(message);

                    }
                }

            }


        });
    }

    /**
     * Main-thread dispatcher for the background results: 0 profile failure, 1 profile, 2 empty
     * first page, 3 list page, 4 cast only, 5 later-page failure, 6 error status, 7 follow
     * toggled, 10 delayed condition click. It is built while the activity is constructed, so its
     * Looper is the main thread's and handleMessage may touch views.
     */
    private Handler handler_result = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Either branch shows a toast and finishes the activity, so a profile failure
                // never leaves a half-filled page behind.
                case 0:
                    if (msg.obj != null) {
                        CompanyInfoResponse companyInfoResponse = (CompanyInfoResponse) msg.obj;
                        ToastUtil.showToast(mContext, getString(R.string.agentdetail_connecttimeout));
                        LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                        finish();
                    } else {
                        LogUtil.i(getString(R.string.homepage_data_getfail));
                        ToastUtil.showToast(mContext, getString(R.string.homepage_data_getfail));
                        finish();
                    }
                    break;
                case 1://查询经纪人从业年限房源数量客源数量房源信息
                    if (msg.obj instanceof AgentinfoResponse) {
                        // Moves BaseNetView from the status set in onCreate to 5 before the views
                        // are filled.
                        netView.setStatue(5);
                        agentinfoResponse = (AgentinfoResponse) msg.obj;
                        showAgentInfo(agentinfoResponse);

                        // Each tab container is visible only when its exit flag is exactly 1; any
                        // other value hides it.
                        if (1 == agentinfoResponse.getData().getHouse_dev_list().getExit_rent()) {//是否存在出租
                            layout_storedetail_rent_left.setVisibility(View.VISIBLE);
                        } else {
                            layout_storedetail_rent_left.setVisibility(View.GONE);
                        }
                        if (1 == agentinfoResponse.getData().getHouse_dev_list().getExit_buy()) {//是否存在出售
                            layout_middle_housesecond.setVisibility(View.VISIBLE);
                        } else {
                            layout_middle_housesecond.setVisibility(View.GONE);
                        }
                        if (1 == agentinfoResponse.getData().getHouse_dev_list().getExit_land_rent()) {//是否存在土地出租
                            layout_right_housenew.setVisibility(View.VISIBLE);
                        } else {
                            layout_right_housenew.setVisibility(View.GONE);
                        }

                        if (1 == agentinfoResponse.getData().getHouse_dev_list().getExit_land_buy()) {//是否存在土地出售
                            layout_right_ls.setVisibility(View.VISIBLE);
                        } else {
                            layout_right_ls.setVisibility(View.GONE);
                        }


                        // When none of the four flags is 1, the listing block is hidden and the
                        // empty view shown; clearing the scroll flags of the app bar's first child
                        // stops the header from collapsing over an empty list.
                        if (1 != agentinfoResponse.getData().getHouse_dev_list().getExit_land_buy()
                                && 1 != agentinfoResponse.getData().getHouse_dev_list().getExit_land_rent()
                                && 1 != agentinfoResponse.getData().getHouse_dev_list().getExit_buy()
                                && 1 != agentinfoResponse.getData().getHouse_dev_list().getExit_rent()) {
                            //如果展示出房源为空，就隐藏房源库

                            lin_house.setVisibility(View.GONE);
                            empty_nohouse.setTextMessage(R.string.choose_area_nodata);
                            empty_nohouse.setStatus(1);
                            //切除滑动事件
                            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appbar.getChildAt(0).getLayoutParams();
                            params.setScrollFlags(0);
                        }

                        // Picks the first tab that has listings, in the order rent, resale, land
                        // rent, land sale, and builds its filters, which also sends page 1. The
                        // later branches colour their label and show its underline, while the rent
                        // branch leaves those views as they are. Developments are never picked
                        // here, and with no flag set currentType stays 0 and no listing request is
                        // made.
                        if (1 == agentinfoResponse.getData().getHouse_dev_list().getExit_rent()) {//是否存在出租
                            currentType = 1;
                            initSearchPop(currentType);
                        } else if (1 == agentinfoResponse.getData().getHouse_dev_list().getExit_buy()) {//是否存在二手房
                            currentType = 2;
                            text_hometop_right.setTextColor(getResources().getColor(R.color.color_base_1));
                            text_hometop_right_bottomline.setVisibility(View.VISIBLE);
                            initSearchPop(currentType);
                        } else if (1 == agentinfoResponse.getData().getHouse_dev_list().getExit_land_rent()) {//是否存在土地出租
                            currentType = 3;
                            text_storedetail_housenew.setTextColor(getResources().getColor(R.color.color_base_1));
                            text_hometop_middle_bottomline.setVisibility(View.VISIBLE);
                            initSearchPop(currentType);
                        } else if (1 == agentinfoResponse.getData().getHouse_dev_list().getExit_land_buy()) {//是否存在土地出售
                            currentType = 4;
                            text_storedetail_ls.setTextColor(getResources().getColor(R.color.color_base_1));
                            ls_line.setVisibility(View.VISIBLE);
                            initSearchPop(currentType);
                        }

                    } else {

                        // Any other object is only logged.
                        LogUtil.i("---------经纪人详情else");
                    }
                    break;
                // Message 2 follows a failed or empty first page. It shows the empty view and stops
                // further load-more.
                case 2:
                    emptyLinearLayout.setStatus(1);
                    refreshLayout.setNoMoreData(true);
                    rv_house_data.setVisibility(View.GONE);
                    break;
                // Message 3 carries one page of listings, parsed in getAgentHouseData into the
                // bean type that matches currentType. A page past 1 is appended to the existing
                // adapter data. Page 1 always builds a new adapter, and a page from a request
                // older than the latest (arg1) is dropped, so switching tabs never mixes item types.
                case 3://房源列表数据
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    // A null list is only logged.
                    if (msg.obj != null) {
                        List list = (List) msg.obj;
                        // Rent and resale share HouseListGson beans, kept with setListHouseData in
                        // mode 1.
                        if (currentType == 1 || currentType == 2) {
                            if (list.size() > 0) {
                                if (mMapSearchHouseAdapter != null && currentPage != 1) {
                                    emptyLinearLayout.setStatus(0);
                                    rv_house_data.setVisibility(View.VISIBLE);
                                    if (currentPage == 1) {
                                        emptyLinearLayout.setStatus(0);
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        mMapSearchHouseAdapter.setListHouseData(list, 1);
                                    }
                                    // If the adapter has no house list yet, the page becomes its
                                    // list and the adapter is attached again.
                                    if (mMapSearchHouseAdapter.getListHouseData() != null) {
                                        mMapSearchHouseAdapter.getListHouseData().addAll(list);
                                        mMapSearchHouseAdapter.notifyDataSetChanged();
                                    } else {
                                        mMapSearchHouseAdapter.setListHouseData(list, 1);
                                        rv_house_data.setAdapter(mMapSearchHouseAdapter);
                                    }
                                } else {
                                    mMapSearchHouseAdapter = new MapSearchHouseAdapter(mContext, 1);
                                    mMapSearchHouseAdapter.setListHouseData(list, 1);
                                    emptyLinearLayout.setStatus(0);
                                    rv_house_data.setVisibility(View.VISIBLE);
                                    rv_house_data.setAdapter(mMapSearchHouseAdapter);
                                }
                            } else if (currentPage == 1) {
                                rv_house_data.setVisibility(View.GONE);
                                emptyLinearLayout.setStatus(1);
                                ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                            }
                        } else if (currentType == 3 || currentType == 4) {
                            if (list.size() > 0) {
                                if (mMapSearchHouseAdapter != null && currentPage != 1) {
                                    emptyLinearLayout.setStatus(0);
                                    rv_house_data.setVisibility(View.VISIBLE);
                                    if (currentPage == 1) {
                                        emptyLinearLayout.setStatus(0);
                                        rv_house_data.setVisibility(View.VISIBLE);
                                        mMapSearchHouseAdapter.setListHouseData2(list, 3);
                                    }
                                    if (mMapSearchHouseAdapter.getListHouseData2() != null) {
                                        mMapSearchHouseAdapter.getListHouseData2().addAll(list);
                                        mMapSearchHouseAdapter.notifyDataSetChanged();
                                    } else {
                                        mMapSearchHouseAdapter.setListHouseData2(list, 3);
                                        rv_house_data.setAdapter(mMapSearchHouseAdapter);
                                    }
                                } else {
                                    mMapSearchHouseAdapter = new MapSearchHouseAdapter(mContext, 1);
                                    mMapSearchHouseAdapter.setListHouseData2(list, 3);
                                    emptyLinearLayout.setStatus(0);
                                    rv_house_data.setVisibility(View.VISIBLE);
                                    rv_house_data.setAdapter(mMapSearchHouseAdapter);
                                }
                            } else if (currentPage == 1) {
                                rv_house_data.setVisibility(View.GONE);
                                emptyLinearLayout.setStatus(1);
                                ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                            }
                        } else if (currentType == 5) {
                            if (list.size() > 0) {
                                if (mMapSearchHouseAdapter != null && currentPage != 1) {
                                    emptyLinearLayout.setStatus(0);
                                    rv_house_data.setVisibility(View.VISIBLE);
                                    if (mMapSearchHouseAdapter.getHouseNewData() != null) {
                                        if (currentPage == 1) {
                                            mMapSearchHouseAdapter.getHouseNewData().clear();
                                        }
                                        mMapSearchHouseAdapter.getHouseNewData().addAll(list);
                                        mMapSearchHouseAdapter.notifyDataSetChanged();
                                    } else {
                                        mMapSearchHouseAdapter.setHouseNewData(list, 2);
                                        rv_house_data.setAdapter(mMapSearchHouseAdapter);
                                    }
                                } else {
                                    mMapSearchHouseAdapter = new MapSearchHouseAdapter(mContext, 2);
                                    mMapSearchHouseAdapter.setHouseNewData(list, 2);
                                    emptyLinearLayout.setStatus(0);
                                    rv_house_data.setVisibility(View.VISIBLE);
                                    rv_house_data.setAdapter(mMapSearchHouseAdapter);
                                }
                            } else if (currentPage == 1) {
                                rv_house_data.setVisibility(View.GONE);
                                emptyLinearLayout.setStatus(1);
                                ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                            }
                        }
                    } else {
                        LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                    }
                    break;
                // Message 4 only casts its object and changes no view.
                case 4:
                    if (msg.obj != null) {
                        GetAgentHouseResouceResponse getAgentHouseResouceResponse = (GetAgentHouseResouceResponse) msg.obj;
                    } else {
                        LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                    }
                    break;
                // Sent after the server accepts a follow request. The request does not say follow
                // or unfollow, so the local state is flipped: star icon, isFollowed, and is_follow
                // in the cached profile, which resultData later returns.
                case 7:
                    LogUtil.i("setFollowResponse.getData()=" + ((SetFollowResponse) msg.obj).getData());
                    if (isFollowed) {
                        img_title_share.setImageResource(R.mipmap.img_star_default);
                        isFollowed = false;
                        agentinfoResponse.getData().setIs_follow(0);
                    } else {
                        img_title_share.setImageResource(R.mipmap.img_star_select);
                        isFollowed = true;
                        agentinfoResponse.getData().setIs_follow(1);
                    }
                    break;
                // Non-success follow responses land here and go to checkResponse, which reacts
                // only to statuses 103 and 104.
                case 6://异常错误情况
                    if (msg.obj != null) {
                        CompassResponse compassResponse = (CompassResponse) msg.obj;
                        checkResponse(compassResponse);
                    } else {
                        LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                    }
                    break;
                // Message 5 follows a failed or non-success response for a page past 1.
                case 5:
                    ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                    break;

                case 10: {
                    // The object is the tapped column index from ConditionItemClick; which popup
                    // opens depends on currentType, because each tab orders its columns
                    // differently (see initRentType to initLandType).
                    int status = (int) msg.obj;
                    switch (status) {
                        case 0: {
                            //点击区域
                            String content;
                            // Column 0 opens an area picker instead of a popup; "1" is passed as
                            // the picker's area type when houseParams holds a landmark, and "0"
                            // otherwise.
                            if (!TextUtils.isEmpty(houseParams.getLandmark())) {
                                content = "1";
                            } else {
                                content = "0";//区域类型 false代表行政区域
                            }
                            if (currentType == 5) {
                                // The three-level picker answers on 33, the branch that writes the
                                // development parameters; the other picker's 20 writes house and land.
                                intentArea2(content, area, 33);
                            } else {
                                intentArea(content, area, 20);
                            }
                            break;
                        }
                        // Column 1 is the type filter on the house tabs and the price filter on
                        // the land and development tabs.
                        case 1:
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
                        // Column 2 is price on the house tabs, area size on the land tabs and
                        // development type on the development tab.
                        case 2:
                            if (currentType == 1 || currentType == 2) {
                                housePricePopup.showAsDropDown(mItemView);
                            } else if (currentType == 3 || currentType == 4) {
                                areaPopup.showAsDropDown(mItemView);
                            } else if (currentType == 5) {
                                dvlTypePopup.showAsDropDown(mItemView);
                            }
                            break;
                        // Column 3 exists only on the house and development tabs; land tabs have
                        // three columns, so nothing here matches for them.
                        case 3:
                            if (currentType == 1 || currentType == 2) {
                                rentMorePopup.showAsDropDown(mItemView);
                            } else if (currentType == 5) {
                                morePopup.showAsDropDown(mItemView);
                            }
                            break;
                    }
                    break;
                }
            }
            // Returning false lets the Handler go on to its own handleMessage, which a plain
            // Handler leaves empty.
            return false;
        }
    });

    /**
     * Reacts to server statuses 103 and 104 with a one-button dialog that ends the session; a null
     * response or any other status is only logged.
     */
    public void checkResponse(CompassResponse compassResponse) {
        if (compassResponse == null) {
            LogUtil.i("BaseActivity.compassResponse==null------");
            return;
        }

        LogUtil.i("compassResponse.getStatus()=" + compassResponse.getStatus());
        if (compassResponse.getStatus() == 104 || compassResponse.getStatus() == 103) {

            // DialogExitUtil inflates dialog_notice and hands its view to this listener to
            // configure; the final false is passed through as given.
            new DialogExitUtil(mContext, R.layout.dialog_notice, "", new DialogExitUtil.DisplayDialogListener() {
                @Override
                public void onClick(Dialog dialog, View mView) {
                    //显示一个按钮的布局
                    LinearLayout twoButtonLayout = (LinearLayout) mView.findViewById(R.id.layout_dialog_two_button);
                    LinearLayout oneButtonLayout = (LinearLayout) mView.findViewById(R.id.layout_dialog_one_button);

                    // The single-button row is shown and the two-button row hidden, so confirming
                    // is the only choice.
                    oneButtonLayout.setVisibility(View.VISIBLE);
                    twoButtonLayout.setVisibility(View.GONE);

                    //提示内容
                    TextView dialogMessage = (TextView) mView.findViewById(R.id.text_dialog_message);
                    dialogMessage.setText(mContext.getString(R.string.mine_account_login_otherplace));

                    TextView oneButtonConfirmt = (TextView) mView.findViewById(R.id.popup_dialog_button_cancel);
                    oneButtonConfirmt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Order matters: the dialog and DialogExitUtil.rs_dialog are cleared
                            // first, every activity tracked by ActivityManager is finished, and
                            // releaseLogin then clears the session and starts the login page.
                            dialog.dismiss();
                            DialogExitUtil.rs_dialog = null;
                            ActivityManager.getInstance().finishAllActivity();
                            releaseLogin();
                        }
                    });
                }
            }, false);
        }

    }

    /**
     * Removes the token and stored user info, which makes isLoggedOut true, then opens
     * LoginActivity with type LOGIN_PAGE_KICKOFFLINE and closes this page.
     */
    private void releaseLogin() {
        LogUtil.i("releaseLogin()--------");
        PreferenceUtil.removeKey("USERTOKEN_CURRENT");
        PreferenceManager.getInstance().setUserInfo("");
        //退出后进入登录页面
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("type", "LOGIN_PAGE_KICKOFFLINE");
        startActivity(intent);
        finish();

    }

    /**
     * Fills the header from the profile and sets isFollowed; it runs once for each successful
     * profile message.
     */
    private void showAgentInfo(AgentinfoResponse agentinfoResponse) {
        // Badge ids arrive as strings: "1" shows item_attest, "2" item_best and "3"
        // item_recommend, each tested with TestArray.useLoop.
        if (agentinfoResponse.getData().getLabel_show_arr() != null && agentinfoResponse.getData().getLabel_show_arr().size() > 0){
            //认证
            if (TestArray.useLoop(agentinfoResponse.getData().getLabel_show_arr(),"1")){
                item_attest.setVisibility(View.VISIBLE);
            }else {
                item_attest.setVisibility(View.GONE);
            }
            //优秀
            if (TestArray.useLoop(agentinfoResponse.getData().getLabel_show_arr(),"2")){
                item_best.setVisibility(View.VISIBLE);
            }else {
                item_best.setVisibility(View.GONE);
            }
            //推荐
            if (TestArray.useLoop(agentinfoResponse.getData().getLabel_show_arr(),"3")){
                item_recommend.setVisibility(View.VISIBLE);
            }else {
                item_recommend.setVisibility(View.GONE);
            }

        }else {
            //都隐藏
            item_recommend.setVisibility(View.GONE);
            item_best.setVisibility(View.GONE);
            item_attest.setVisibility(View.GONE);
        }


        // Kept for showShareDialog and shareReport.
        urlShare = agentinfoResponse.getData().getShare_url();
        // Both avatar views get the same head image; item_agent_avatar2 later supplies the bitmap
        // for sharing.
        GlideUtils.loadAgentImg(mContext, agentinfoResponse.getData().getHeadimg(), item_agent_avatar);
        GlideUtils.loadAgentImg(mContext, agentinfoResponse.getData().getHeadimg(), item_agent_avatar2);
        // show_active_type 1 puts a green dot before the status text; any other value puts an
        // orange one.
        if (agentinfoResponse.getData().getShow_active_type() == 1) {
            tv_agent_status.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.shape_green5_point), null, null, null);

        } else {
            tv_agent_status.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.shape_orange5_point), null, null, null);
        }


        tv_name.setText(agentinfoResponse.getData().getNickname());
        tv_company.setText(agentinfoResponse.getData().getCompany_name_show());

        /*
         * is_independent_agent 值为2时，点击进入经纪人公司
         * */
        if (2 == agentinfoResponse.getData().getIs_independent_agent()) {
            tv_company.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ActivityDetailCompanyNew.class);
                    intent.putExtra("company_id", agentinfoResponse.getData().getCompany_id());
                    startActivity(intent);
                }
            });
        } else {
            tv_company.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        tv_n1.setText(String.valueOf(agentinfoResponse.getData().getJoin_time()));
        tv_n2.setText(String.valueOf(agentinfoResponse.getData().getContact_num()));
        tv_n3.setText(String.valueOf(agentinfoResponse.getData().getLook_demand_num()));

        // Flags are only switched on, so their starting visibility comes from the layout.
        if (agentinfoResponse.getData().getLanguage_arr() != null) {
            for (String s : agentinfoResponse.getData().getLanguage_arr()) {
                if (s.equals("cn")) {
                    item_chinese_img.setVisibility(View.VISIBLE);
                }
                if (s.equals("en")) {
                    item_usa_img.setVisibility(View.VISIBLE);
                }
                if (s.equals("kh")) {
                    item_cambodia_img.setVisibility(View.VISIBLE);
                }
            }
        }

        // Service areas are joined with "、" and no trailing separator: ["A", "B", "C"] gives
        // "A、B、C", and a one-item list gives just that item. A null array leaves tv_area
        // untouched.
        if (agentinfoResponse.getData().getService_area_value_arr() != null) {
            String s_area = "";

            for (int i = 0; i < agentinfoResponse.getData().getService_area_value_arr().size(); i++) {
                String explain = agentinfoResponse.getData().getService_area_value_arr().get(i);
                s_area = s_area + explain;
                if (i < (agentinfoResponse.getData().getService_area_value_arr().size() - 1)) {
                    s_area = s_area + "、";
                }
            }

            tv_area.setText(s_area);
        }

        // A null or empty introduction hides the whole personal-info block instead of showing an
        // empty text.
        if (agentinfoResponse.getData().getIntroduce() == null || agentinfoResponse.getData().getIntroduce().isEmpty()) {
            lin_personal_info.setVisibility(View.GONE);
        } else {
            tv_self_introduction.setText(agentinfoResponse.getData().getIntroduce());
        }


        // is_follow 1 means followed; any other value shows the plain star.
        if (agentinfoResponse.getData().getIs_follow() == 1) {
            isFollowed = true;
            img_title_share.setImageResource(R.mipmap.img_star_select);
        } else {
            isFollowed = false;
            img_title_share.setImageResource(R.mipmap.img_star_default);
        }

        // A non-empty complaint_valid_msg is shown in an alert whose only button closes it after
        // printing to standard output.
        if (!agentinfoResponse.getData().getComplaint_valid_msg().isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(getString(R.string.myrelease_housedelete_notice));
            builder.setMessage(agentinfoResponse.getData().getComplaint_valid_msg());
            builder.setPositiveButton(getString(R.string.str_housing_p5), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    System.out.println("点了确定");
                }
            });
            builder.show();
        }
    }

    /**
     * Column labels for the rent tab; their order fixes what each column index means in message 10
     * and which label a reset restores.
     */
    protected List<String> initRentType() {
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.str_area));
        strings.add(getString(R.string.str_type));
        strings.add(getString(R.string.str_price));
        strings.add(getString(R.string.house_search_result_more));
        return strings;
    }

    /**
     * Resale uses the same four columns as rent.
     */
    protected List<String> initBuyType() {
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.str_area));
        strings.add(getString(R.string.str_type));
        strings.add(getString(R.string.str_price));
        strings.add(getString(R.string.house_search_result_more));
        return strings;
    }

    /**
     * Development columns swap price and type compared with the house tabs: area, price, type,
     * more.
     */
    protected List<String> initDevType() {
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.str_area));
        strings.add(getString(R.string.str_price));
        strings.add(getString(R.string.str_type));
        strings.add(getString(R.string.house_search_result_more));
        return strings;
    }

    /**
     * Land tabs have three columns: area, price, area size; initAreaPopup restores index 2 when
     * the size filter is cleared.
     */
    protected List<String> initLandType() {
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.str_area));
        strings.add(getString(R.string.str_price));
        strings.add(getString(R.string.str_area_size));
        return strings;
    }

    /**
     * Column view tapped last; the popups opened by message 10 drop down from it.
     */
    private View mItemView;
    /**
     * Price popup for the current tab, rebuilt by initPricePopup on every tab switch.
     */
    private ConditionPopup3 housePricePopup;

    /**
     * Returns houseDatas as it stands once getConfigData returns, or a new empty list while it is
     * still null, so callers never get null.
     */
    protected List<ConfigHouseTypeGson.DataBean.HousetypeBean> getHouseType() {

        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> housetypeBeans, List<ConfigSupportGson.DataBean.GetSupportBean> getSupportBeans, List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeans, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> housefeach, List<ConfigRenovationGson.DataBean.RenovationConditionBean> housesynic, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> childrenBeanXX) {
                houseDatas = housetypeBeans;
            }
        });
        return houseDatas == null ? new ArrayList<>() : houseDatas;
    }

    /**
     * House type config kept from the last getConfigData callback.
     */
    List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseDatas;
    private ConditionPopup3 houseTypePopup;
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeDatas;

    /**
     * Builds the type popup for the house tabs: TypeContentAdapter records the ticked types, the
     * left button clears the filter and the right button applies it, and both paths reset to page
     * 1 and fetch again.
     */
    private void initTypePopup() {
        houseTypeDatas = getHouseType();
        typeAdapter = new TypeContentAdapter(this, houseTypeDatas);
        houseTypePopup = new ConditionPopup3(this, typeAdapter, false);


        houseTypePopup.setOnClickBack(new ConditionPopup3.SelectCallBack() {
            @Override
            public void leftCallBack(View v) {
                // A reset restores the column's default label from initRentType, unhighlights the
                // column and unticks every item.
                houseParams.setType_name("");
                searchDatas.set(tagConditionPosition, initRentType().get(tagConditionPosition));
                conditionAdapter.setSelected(tagConditionPosition, false);
                typeAdapter.initSelected(false);
                houseParams.setType_name("");
                currentPage = 1;
                getAgentHouseData();
                houseTypePopup.dismiss();
            }

            @Override
            public void rightCallBack(View v) {
                // type_name gets houseTypeKey, which TypeContentAdapter builds from the items'
                // names, while the column shows houseTypeValue, built from their values.
                houseParams.setType_name(houseTypeKey);
                searchDatas.set(tagConditionPosition, houseTypeValue);
                conditionAdapter.setSelected(tagConditionPosition, true);
                houseTypePopup.dismiss();
                currentPage = 1;
                getAgentHouseData();
            }

            @Override
            public void dismiss() {
                // On close the shade fades out and the column arrow animates, staying highlighted
                // while type_name is non-empty.
                AnimationUtil.alphaAnimation(shadow_view, 0);
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition
                        , !TextUtils.isEmpty(houseParams.getType_name()));
            }
        });

    }

    /**
     * Development type selection as comma-joined key and name from the type adapter, applied by
     * the popup's right button.
     */
    private String dvltypeValue = "";
    private String dvltypeKey = "";

    /**
     * More popup for the house tabs: bedroom range, size range and features.
     */
    private RentMorePopup rentMorePopup;

    private void initRentMorePopup() {
        rentMorePopup = new RentMorePopup(this, 1);
        rentMorePopup.setOnClickBack(new RentMorePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String attribute, String bedroomMin, String bedroomMax, String sizeMin, String sizeMax, String popName) {

                // A non-empty popName becomes the column label and highlights it; an empty one
                // restores the "more" label.
                if (!popName.isEmpty()) {
                    searchDatas.set(tagConditionPosition, popName);
                    conditionAdapter.setSelected(tagConditionPosition, true);
                } else {
                    searchDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                    conditionAdapter.setSelected(tagConditionPosition, false);
                }
                // The five values are written as given and the list restarts from page 1.
                houseParams.setMin_room(bedroomMin);
                houseParams.setMax_room(bedroomMax);
                houseParams.setArea_min(sizeMin);
                houseParams.setArea_max(sizeMax);
                houseParams.setFeature(attribute);
                currentPage = 1;
                getAgentHouseData();
            }

            @Override
            public void noLimit() {
                // No limit writes "0" for the four ranges and "" for features, the same values the
                // dismiss check treats as no filter.
                houseParams.setMin_room("0");
                houseParams.setMax_room("0");
                houseParams.setArea_min("0");
                houseParams.setArea_max("0");
                houseParams.setFeature("");
                searchDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                currentPage = 1;
                getAgentHouseData();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadow_view, 0);
                // Each range counts as unset when it is "" or "0", and features when it is "":
                // min_room "2" with everything else unset still highlights the column.
                boolean noFilter = (houseParams.getMin_room().equals("") || houseParams.getMin_room().equals("0"))
                        && (houseParams.getMax_room().equals("") || houseParams.getMax_room().equals("0"))
                        && (houseParams.getArea_max().equals("") || houseParams.getArea_max().equals("0"))
                        && (houseParams.getArea_min().equals("") || houseParams.getArea_min().equals("0"))
                        && houseParams.getFeature().equals("");
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !noFilter);
            }
        });
    }

    /**
     * Resets the filter state for a tab: new labels, a new condition adapter and new parameter
     * objects, so filters never carry over between tabs, then the tab's popups and a page-1
     * request.
     */
    private void initSearchPop(int currentType) {
        if (currentType == 1) {
            searchDatas = initRentType();
            conditionAdapter = new HouseConditionAdapter(this, searchDatas, new ConditionItemClick(), "left");
            typeRecyclerView.setAdapter(conditionAdapter);

            // The parameter objects must be replaced before the popups are built, because
            // initPricePopup reads the prices in houseParams.
            houseParams = new HouseSearchParams();
            landParams = new LandSearchParams();
            devlmpParams = new DevlmpSearchParams();

            // House tabs get the type, price and more popups.
            initTypePopup();
            initPricePopup();
            initRentMorePopup();
        } else if (currentType == 2) {
            searchDatas = initBuyType();
            conditionAdapter = new HouseConditionAdapter(this, searchDatas, new ConditionItemClick(), "left");
            typeRecyclerView.setAdapter(conditionAdapter);
            houseParams = new HouseSearchParams();
            landParams = new LandSearchParams();
            devlmpParams = new DevlmpSearchParams();

            initTypePopup();
            initPricePopup();
            initRentMorePopup();
        } else if (currentType == 4) {
            searchDatas = initLandType();
            conditionAdapter = new HouseConditionAdapter(this, searchDatas, new ConditionItemClick(), "left");
            typeRecyclerView.setAdapter(conditionAdapter);
            houseParams = new HouseSearchParams();
            landParams = new LandSearchParams();
            devlmpParams = new DevlmpSearchParams();
            // Land tabs get the price and area-size popups, matching their columns area, price,
            // area size.
            initPricePopup();
            initAreaPopup();
        } else if (currentType == 3) {
            searchDatas = initLandType();
            conditionAdapter = new HouseConditionAdapter(this, searchDatas, new ConditionItemClick(), "left");
            typeRecyclerView.setAdapter(conditionAdapter);
            houseParams = new HouseSearchParams();
            landParams = new LandSearchParams();
            devlmpParams = new DevlmpSearchParams();
            initPricePopup();
            initAreaPopup();//租地
        } else if (currentType == 5) {
            searchDatas = initDevType();
            conditionAdapter = new HouseConditionAdapter(this, searchDatas, new ConditionItemClick(), "left");
            typeRecyclerView.setAdapter(conditionAdapter);
            houseParams = new HouseSearchParams();
            landParams = new LandSearchParams();
            devlmpParams = new DevlmpSearchParams();

            // Developments get the price, development-type and more popups.
            initPricePopup();
            initDvlTypePopup();
            initDvlMorePopup();

        }
        // currentPage is not reset here: the tab clicks set it to 1 before calling in, and on the
        // first call from message 1 it still holds its starting 1.
        getAgentHouseData();
    }

    /**
     * More popup for the development tab.
     */
    private MorePopup morePopup;

    private void initDvlMorePopup() {
        morePopup = new MorePopup(this, 1);
        morePopup.setOnClickBack(new MorePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String attribute, String bedroom, String onSale, String extrator, String popName) {

                // popName drives the column label as in the house more popup.
                if (!popName.isEmpty()) {
                    searchDatas.set(tagConditionPosition, popName);
                    conditionAdapter.setSelected(tagConditionPosition, true);
                } else {
                    searchDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                    conditionAdapter.setSelected(tagConditionPosition, false);
                }
                // A "6," entry in the bedroom list is moved to min_living: "2,6,3" gives
                // min_living "6" and bedroom_nums "2,3". Without that entry min_living is cleared.
                if (bedroom.contains("6,")){
                    devlmpParams.setMin_living("6");
                    bedroom = bedroom.replaceAll("6,","");
                }else {
                    devlmpParams.setMin_living("");
                }
                // The remaining choices are stored as given and the list restarts from page 1.
                devlmpParams.setBedroom_nums(bedroom);
                devlmpParams.setOpen_day(onSale);
                devlmpParams.setCharacteristics(attribute);
                devlmpParams.setSold_status(extrator);
                currentPage = 1;
                getAgentHouseData();
            }

            @Override
            public void noLimit() {
                // No limit clears all five development fields to "".
                devlmpParams.setMin_living("");
                devlmpParams.setOpen_day("");
                devlmpParams.setCharacteristics("");
                devlmpParams.setBedroom_nums("");
                devlmpParams.setSold_status("");
                searchDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                currentPage = 1;
                getAgentHouseData();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadow_view, 0);
                // The column stays highlighted while any of the five fields is non-empty.
                boolean noFilter = devlmpParams.getMin_living().equals("")
                        && devlmpParams.getBedroom_nums().equals("")
                        && devlmpParams.getOpen_day().equals("")
                        && devlmpParams.getCharacteristics().equals("")
                        && devlmpParams.getSold_status().equals("");
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !noFilter);
            }
        });
    }

    /**
     * Builds the development type popup from config types; ticking items stores the joined key and
     * name, and enables the right button only while something is ticked.
     */
    private void initDvlTypePopup() {
        dvlTypeModels = getDevTypeModel();
        typeAdapter = getSelectAdapter(dvlTypeModels, new BaseHouseAdapterActivity.ItemCallBack() {
            @Override
            public void onItemClick(boolean isSelect, String key, String name) {
                dvltypeKey = key;
                dvltypeValue = name;
                dvlTypePopup.setRightEnable(isSelect);
            }
        });

        dvlTypePopup = getDvlTypePopup(typeAdapter, new BaseHouseAdapterActivity.SelectCallBack() {
            @Override
            public void selectCallBack(boolean isSelect) {
                // Applying an empty selection, or pressing the left button, resets the key to ""
                // and the label to the column's default from initDevType.
                dvltypeKey = isSelect ? dvltypeKey : "";
                dvltypeValue = isSelect ? dvltypeValue : initDevType().get(tagConditionPosition);
                devlmpParams.setProperties_types(dvltypeKey);
                searchDatas.set(tagConditionPosition, dvltypeValue);
                conditionAdapter.setSelected(tagConditionPosition, isSelect);
                currentPage = 1;
                getAgentHouseData();
            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                AnimationUtil.alphaAnimation(shadow_view, 0);
                // The highlight follows whether properties_types is non-empty.
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !TextUtils.isEmpty(devlmpParams.getProperties_types()));
            }
        });

    }

    /**
     * Shared by the house type popup and the development type popup; whichever init ran last owns
     * it.
     */
    private ConditionSelectAdapter typeAdapter;
    private List<AreaModel> dvlTypeModels;
    private ConditionPopup3 dvlTypePopup;

    /**
     * Wraps AreaModel items in a ConditionSelectAdapter and reports selections as comma-joined
     * keys and names, so keys "a" and "b" give "a,b"; the boolean tells whether anything is
     * ticked.
     */
    protected ConditionSelectAdapter getSelectAdapter(List<AreaModel> models, BaseHouseAdapterActivity.ItemCallBack callBack) {
        return new ConditionSelectAdapter<AreaModel>(this, models, false) {
            @Override
            protected void onBindView(TextView textView, AreaModel bean, int position) {
                textView.setText(bean.getAreaName());
            }

            @Override
            protected void onItemClick(List<AreaModel> selectData, AreaModel bean, int position) {
                String areaKey = "", areaName = "";
                for (AreaModel model : selectData) {
                    areaKey = areaKey + (model.getAreaKey()) + ",";
                    areaName = areaName + (model.getAreaName()) + ",";
                }
                areaKey = StringUtils.removeLastSt(areaKey, ",");
                areaName = StringUtils.removeLastSt(areaName, ",");
                callBack.onItemClick(selectData.size() > 0, areaKey, areaName);
            }
        };
    }


    /**
     * Connects a ConditionPopup3 to a SelectCallBack: left reports false, right reports true only
     * when the adapter has a selection, both dismiss the popup, and the popup's own dismiss
     * forwards the adapter.
     */
    protected ConditionPopup3 getDvlTypePopup(ConditionSelectAdapter adapter, BaseHouseAdapterActivity.SelectCallBack callBack) {
        ConditionPopup3 typePopup = new ConditionPopup3(this, adapter, false);
        typePopup.setOnClickBack(new ConditionPopup3.SelectCallBack() {
            @Override
            public void leftCallBack(View v) {
                callBack.selectCallBack(false);
                typePopup.dismiss();
            }

            @Override
            public void rightCallBack(View v) {
                callBack.selectCallBack(adapter.getSelectData().size() > 0);
                typePopup.dismiss();
            }

            @Override
            public void dismiss() {
                callBack.dismiss(adapter);
            }
        });
        return typePopup;
    }

    /**
     * Development types kept from the last config callback.
     */
    List<ConfigDevlpTypeGson.DataBean.DevTypeBean> devTypeBeans;

    /**
     * Maps each development type to an AreaModel, with its name as the display text and its value
     * as the key.
     */
    protected List<AreaModel> getDevTypeModel() {
        List<AreaModel> datas = new ArrayList<>();
        for (ConfigDevlpTypeGson.DataBean.DevTypeBean data : getDevType()) {
            datas.add(getModel(data.getName(), data.getValue()));
        }
        return datas;
    }


    /**
     * Like getHouseType, returns the current devTypeBeans, or an empty list while it is null.
     */
    protected List<ConfigDevlpTypeGson.DataBean.DevTypeBean> getDevType() {

        AppConfig.getInstance().getConfigData(new AppConfig.ConfigDevCallBack() {

            @Override
            public void success(List<ConfigDevlpTypeGson.DataBean.DevTypeBean> devTypeBeanList) {
                devTypeBeans = devTypeBeanList;
            }
        });
        return devTypeBeans == null ? new ArrayList<>() : devTypeBeans;
    }

    private AreaModel getModel(String explain, String type) {
        return new AreaModel(explain, type);
    }

    /**
     * Area-size popup for the land tabs.
     */
    private ConditionPopup3 areaPopup;

    /**
     * tagAreaPosition -1 means no preset is selected, so the popup opens with free min/max input.
     */
    private void initAreaPopup() {
        tagAreaPosition = -1;
        List<AreaModel> pricedatas = ModelUtil.initLandArea(this);
        areaPopup = initAreaSizePopup("0", "0", tagAreaPosition, pricedatas, new PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean isChange) {
                areaPopup.setEditEnable(isChange);
            }

            @Override
            public void selectCallBack(int position, AreaModel selectModel) {
                // The model key holds "min,max": "100,500" sets area_min 100 and area_max 500.
                // "0,0" means no limit and restores the area-size label; any other key shows the
                // model's name.
                String[] key = selectModel.getAreaKey().split(",");
                landParams.setArea_min(key[0]);
                landParams.setArea_max(key[1]);
                if (key[0].equals("0") && key[1].equals("0")) {
                    searchDatas.set(tagConditionPosition, initLandType().get(2));
                } else {
                    searchDatas.set(tagConditionPosition, selectModel.getAreaName());
                }
                // Remembers the preset index, or -1 for typed input, so dismiss can restore it.
                tagAreaPosition = position;
                currentPage = 1;
                getAgentHouseData();

            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                AnimationUtil.alphaAnimation(shadow_view, 0);
                // Reselects the remembered preset, enables the inputs only when none is selected,
                // and highlights the column unless both land area values are "0".
                adapter.setInitSinglePosition(tagAreaPosition);
                areaPopup.setEditEnable(tagAreaPosition < 0);
                boolean noFilter = landParams.getArea_max().equals("0") && landParams.getArea_min().equals("0");
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !noFilter);
            }
        });
    }

    /**
     * Builds a single-choice list plus min/max inputs; min and max prefill the inputs only for a
     * typed range other than "0"/"0", and position preselects a preset.
     */
    protected ConditionPopup3 initAreaSizePopup(String min, String max, int position, List<AreaModel> datas, final PopupSingleCallBack callBack) {
        ConditionSelectAdapter areaAdapter = new ConditionSelectAdapter<AreaModel>(this, datas, true) {
            @Override
            protected void onBindView(TextView textView, final AreaModel bean, int position) {
                textView.setText(bean.getAreaName());
            }

            @Override
            protected void onItemClick(List listModels, AreaModel bean, int position) {
                // Reports whether the tap moved the selection, which the caller uses to enable or
                // disable the inputs.
                callBack.onItemClick(getSelectPosition() != position);
            }
        };

        final ConditionPopup3 areaPopup = new ConditionPopup3(this, areaAdapter, true, true);
        areaPopup.setRightEnable(true);
        areaPopup.setOnClickBack(new ConditionPopup3.SelectCallBack() {
            @Override
            public void leftCallBack(View v) {
                // The left button reports a 0 to 0 model at position -1 and empties both inputs.
                callBack.selectCallBack(-1, ModelUtil.getAreaModel(mContext, 0, 0));
                areaPopup.setMinPrice("");
                areaPopup.setMaxPrice("");
                areaPopup.dismiss();
            }

            @Override
            public void rightCallBack(View v) {
                // A preset wins over typed values; otherwise the typed values are checked and
                // converted.
                if (areaAdapter.getSelectPosition() >= 0) {
                    //选择指定,指定区间的判断
                    AreaModel model = datas.get(areaAdapter.getSelectPosition());
                    callBack.selectCallBack(areaAdapter.getSelectPosition(), model);
                } else {
                    //输入的最大值不能小于最小值
                    if (!areaPopup.getMaxPrice().equals("0")) {
                        // With max not "0", a max below min toasts and returns before dismiss, so
                        // the popup stays open: min 500 and max 100 is refused. A value Float
                        // cannot parse is only logged here.
                        try {
                            float maxValue = Float.parseFloat(areaPopup.getMaxPrice());
                            float minValue = Float.parseFloat(areaPopup.getMinPrice());
                            if (!(maxValue >= minValue)) {
                                ToastUtils.showShort(getString(R.string.str_input_right_rank));
                                return;
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.getMessage());
                        }
                    }

                    // Integer.parseInt rejects decimals and empty input; that case is logged, no
                    // selection is reported, and the popup still closes.
                    try {
                        AreaModel areaModel = ModelUtil.getAreaModel(mContext, Integer.parseInt(areaPopup.getMinPrice()), Integer.parseInt(areaPopup.getMaxPrice()));
                        callBack.selectCallBack(-1, areaModel);
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage() + "-----" + e.getCause());
                    }
                }

                areaPopup.dismiss();
            }

            @Override
            public void dismiss() {
                callBack.dismiss(areaAdapter);
            }
        });
        // Initial state: preselect position and allow typing only when no preset is selected.
        areaAdapter.setInitSinglePosition(position);
        areaPopup.setEditEnable(areaAdapter.getSelectPosition() < 0);
        boolean isCheck = !(min.equals("0") && max.equals("0"));
        if (isCheck && position < 0) {
            areaPopup.setMinPrice(min);
            areaPopup.setMaxPrice(max);
        }

        return areaPopup;
    }

    /**
     * Builds the price popup with the preset list for the current tab; each price choice is
     * written into all three parameter objects.
     */
    private void initPricePopup() {
        List<AreaModel> pricedatas = null;
        if (currentType == 1) {
            pricedatas = ModelUtil.initRentPrice(this);
        } else if (currentType == 2) {
            pricedatas = ModelUtil.initBuyPrice(this);
        } else if (currentType == 3) {
            //租地
            pricedatas = ModelUtil.initLandRentPrice(this);
        } else if (currentType == 4) {
            pricedatas = ModelUtil.initLandSellPrice(this);
        } else if (currentType == 5) {
            //开发商房源
            pricedatas = ModelUtil.initDvlmptPrice(this);
        }
        // No preset is remembered across a tab switch.
        tagPricePosition = -1;

        // "0.00" at both ends is turned into "" so the inputs do not prefill with zeros.
        if (houseParams.getMin_price().equals("0.00") && houseParams.getMax_price().equals("0.00")) {
            houseParams.setMin_price("");
            houseParams.setMax_price("");
        }

        housePricePopup = initBasePricePopup(houseParams.getMin_price(), houseParams.getMax_price()
                , tagPricePosition, pricedatas, new BaseHouseAdapterActivity.PopupSingleCallBack() {
                    @Override
                    public void onItemClick(boolean isChange) {
                        housePricePopup.setEditEnable(isChange);
                    }

                    @Override
                    public void selectCallBack(int position, AreaModel selectModel) {
                        // The key holds "min,max"; houseParams' price and landParams' unit price
                        // take the two parts unchanged.
                        String[] key = selectModel.getAreaKey().split(",");
                        houseParams.setMin_price(key[0]);
                        houseParams.setMax_price(key[1]);

                        landParams.setUnit_min_price(key[0]);
                        landParams.setUnit_max_price(key[1]);

                        // Typed ranges (position -1) are divided by the rate from
                        // getConfigCurrencyRate for the development query and formatted to two
                        // decimals: "1000,2000" with rate "4000" gives "0.25" and "0.50". Presets
                        // are used unchanged. The show prices always keep the raw values for
                        // display in the popup.
                        if (position < 0) {
                            /*
                             * 开发商
                             * */
                            AppConfig.getInstance().getConfigCurrencyRate(new AppConfig.ConfigCurrencyRateCallBack() {
                                @Override
                                public void success(String res) {

                                    DecimalFormat df = new DecimalFormat("0.00");

                                    devlmpParams.setMin_price(df.format((Float.parseFloat(key[0]) / Float.parseFloat(res))));
                                    devlmpParams.setMax_price(df.format((Float.parseFloat(key[1]) / Float.parseFloat(res))));
                                    /*
                                     * 弹窗价格展示
                                     * */
                                    devlmpParams.setShow_min_price(key[0]);
                                    devlmpParams.setShow_max_price(key[1]);
                                    currentPage = 1;
                                }
                            });
                        } else {
                            devlmpParams.setMin_price(key[0]);
                            devlmpParams.setMax_price(key[1]);
                            /*
                             * 弹窗价格展示
                             * */
                            devlmpParams.setShow_min_price(key[0]);
                            devlmpParams.setShow_max_price(key[1]);
                            currentPage = 1;
                        }


                        // The chosen model's name becomes the column label, and its index is
                        // remembered for dismiss.
                        searchDatas.set(tagConditionPosition, selectModel.getAreaName());
                        tagPricePosition = position;
                        currentPage = 1;
                        getAgentHouseData();
                    }

                    @Override
                    public void dismiss(ConditionSelectAdapter adapter) {
                        AnimationUtil.alphaAnimation(shadow_view, 0);
                        // Restores the preset selection, enables the inputs only without a preset,
                        // and highlights the column unless houseParams' min and max are both "0".
                        adapter.setInitSinglePosition(tagPricePosition);
                        housePricePopup.setEditEnable(tagPricePosition < 0);
                        boolean hasPrice = !(houseParams.getMin_price().equals("0") && houseParams.getMax_price().equals("0"));
                        conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, hasPrice);
                    }

                });
    }

    /**
     * Same structure as initAreaSizePopup, with price models from ModelUtil.getPriceModel and the
     * three-argument ConditionPopup3.
     */
    protected ConditionPopup3 initBasePricePopup(String min, String max, int position, List<AreaModel> datas, final BaseHouseAdapterActivity.PopupSingleCallBack callBack) {
        ConditionSelectAdapter priceAdapter = new ConditionSelectAdapter<AreaModel>(this, datas, true) {
            @Override
            protected void onBindView(TextView textView, final AreaModel bean, int position) {
                textView.setText(bean.getAreaName());
            }

            @Override
            protected void onItemClick(List listModels, AreaModel bean, int position) {
                callBack.onItemClick(getSelectPosition() != position);
            }
        };

        final ConditionPopup3 pricePopup = new ConditionPopup3(this, priceAdapter, true);
        pricePopup.setRightEnable(true);
        pricePopup.setOnClickBack(new ConditionPopup3.SelectCallBack() {
            @Override
            public void leftCallBack(View v) {
                callBack.selectCallBack(-1, ModelUtil.getPriceModel(mContext, 0, 0));
                pricePopup.setMinPrice("");
                pricePopup.setMaxPrice("");
                pricePopup.dismiss();
            }

            @Override
            public void rightCallBack(View v) {
                if (priceAdapter.getSelectPosition() >= 0) {
                    //选择指定,指定区间的判断
                    AreaModel model = datas.get(priceAdapter.getSelectPosition());
                    callBack.selectCallBack(priceAdapter.getSelectPosition(), model);
                } else {
                    //输入的最大值不能小于最小值
                    if (!pricePopup.getMaxPrice().equals("0")) {
                        // A max under min is refused with a toast and the popup stays open; a
                        // value Float cannot parse is only logged.
                        try {
                            float maxValue = Float.parseFloat(pricePopup.getMaxPrice());
                            float minValue = Float.parseFloat(pricePopup.getMinPrice());
                            if (!(maxValue >= minValue)) {
                                ToastUtils.showShort(getString(R.string.str_input_right_rank));
                                return;
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.getMessage());
                        }
                    }
                    String mins = pricePopup.getMinPrice();
                    String maxs = pricePopup.getMaxPrice();
                    priceName(mins, maxs);

                    // Non-integer input is logged and no selection is reported, but the popup
                    // still closes.
                    try {
                        AreaModel areaModel = ModelUtil.getPriceModel(mContext, Integer.parseInt(pricePopup.getMinPrice()), Integer.parseInt(pricePopup.getMaxPrice()));
                        callBack.selectCallBack(-1, areaModel);
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage() + "-----" + e.getCause());
                    }
                }
                pricePopup.dismiss();
            }

            @Override
            public void dismiss() {
                callBack.dismiss(priceAdapter);
            }
        });
        priceAdapter.setInitSinglePosition(position);
        pricePopup.setEditEnable(priceAdapter.getSelectPosition() < 0);
        boolean isCheck = !(min.equals("0") && max.equals("0"));
        if (isCheck && position < 0) {
            pricePopup.setMinPrice(min);
            pricePopup.setMaxPrice(max);
        }

        return pricePopup;
    }

    /**
     * Formats a typed price range: "0","0" gives the unlimited text, "500","0" gives "$500"
     * followed by the userdemand_up text, and "500","900" gives "$500 - $900".
     */
    private String priceName(String min, String max) {
        String price = "";
        if (min.equals("0") && max.equals("0")) {
            price = getString(R.string.morcondition_unlimited);
        } else if (!min.equals("0") && max.equals("0")) {
            price = "$" + min + getString(R.string.userdemand_up);
        } else {
            price = "$" + min + " - $" + max;
        }
        return price;
    }


    //设置关注
    private void setFollow() {
        // The same request toggles follow on the server; it names the agent by id, as a string,
        // with type "type_agent".
        SetFollowRequest setFollowRequest = new SetFollowRequest();
        setFollowRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        setFollowRequest.setResource_id("" + agent_id);
        setFollowRequest.setType("type_agent");
        String url = BaseService.BASE_URL_DEVELOP + BaseService.setFollow;
        String str_request = new Gson().toJson(setFollowRequest);
        LogUtil.i("-----" + url);
        CompassRealOkUtil.doPostJson(url, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is only logged; the star and isFollowed stay as they were.
                LogUtil.i("setFollow-------onFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str_result = response.body().string();
                LogUtil.i("setFollow-------onResponse---str_result=" + str_result);
                CompassResponse compassResponse = new Gson().fromJson(str_result, CompassResponse.class);
                // Status 1 posts message 7 to flip the local state; any other status goes to
                // message 6 and checkResponse.
                if (compassResponse.getStatus() == 1) {

                    SetFollowResponse setFollowResponse = new Gson().fromJson(str_result, SetFollowResponse.class);
                    Message message = new Message();
                    message.obj = setFollowResponse;
                    message.what = 7;
                    handler_result.sendMessage(message);

                } else {
                    handler_result.sendMessage(handler_result.obtainMessage(6, compassResponse));

                }

            }
        });
    }

    /**
     * Logged-out users get LoginActivity with type LOGIN_PAGE_UNLOGIN; otherwise LoginActivity
     * starts without a type extra.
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

    /**
     * Starts the given activity without extras.
     */
    public void intent(Class pClass) {
        startActivity(new Intent(mContext, pClass));
    }


    @OnClick({R.id.img_title_share, R.id.layout_contact_agenter_call
            , R.id.layout_contact_agenter_im, R.id.img_title_right, R.id.img_back_left
            , R.id.layout_storedetail_rent_left
            , R.id.layout_middle_housesecond
            , R.id.layout_right_housenew
            , R.id.layout_right_ls
            , R.id.layout_right_dvl
    })
    void onClick(View view) {
        // Follow, share and chat require a token; calling, back and tab switching do not.
        switch (view.getId()) {
            case R.id.img_title_share:
                if (isLoggedOut()) {
                    goLoginPage();
                } else {
                    setFollow();
                }
                break;
            case R.id.img_title_right:
                if (isLoggedOut()) {
                    goLoginPage();
                } else {
                    if (urlShare != null && !urlShare.isEmpty()) {
                        showShareDialog();
                    }
                }
                break;
            // Builds one entry per agent phone, dialling area_code followed by tel, so area code
            // "1" and tel "234" dial "1234". The number the user picks in BottomDialog goes to
            // call().
            case R.id.layout_contact_agenter_call:
                if (agentinfoResponse.getData().getTel() != null) {
                    List<AllPhoneTelBean> phoneTelBeans = new ArrayList<>();
                    for (int i = 0; i < agentinfoResponse.getData().getTel().size(); i++) {
                        AgentinfoResponse.DataBean.TelBean telBean = agentinfoResponse.getData().getTel().get(i);
                        AllPhoneTelBean phoneTelBean = new AllPhoneTelBean();
                        phoneTelBean.setArea_code(telBean.getArea_code());
                        phoneTelBean.setShowtel(telBean.getShowtel());
                        phoneTelBean.setTel(telBean.getArea_code() + telBean.getTel());
                        phoneTelBeans.add(phoneTelBean);
                    }
                    LogUtil.i("电话长度=" + phoneTelBeans.size());
                    BottomDialog.showAddDialog(mContext, "2", phoneTelBeans, new BottomDialog.CallPhoneBack() {
                        @Override
                        public void callBack(String s) {
                            call(s);
                        }

                        @Override
                        public void cancle() {
                        }
                    });
                }
                break;
            // Chat also needs the microphone permission before a conversation starts.
            case R.id.layout_contact_agenter_im:
                if (isLoggedOut()) {
                    goLoginPage();
                } else {
                    checkMicroPermissionGoChat();
                }
                break;
            // Back goes through resultData so the caller receives the follow state.
            case R.id.img_back_left:
                resultData();
                break;

            case R.id.layout_storedetail_rent_left:

                // Each tab tap collapses the app bar first, and tapping the active tab stops there
                // without fetching again. Otherwise the page resets to 1 and the tab method
                // rebuilds the filters and requests page 1.
                appbar.setExpanded(false);

                if (currentType == 1) {
                    return;
                }
                currentPage = 1;
                checkRent();
                break;
            case R.id.layout_middle_housesecond:

                appbar.setExpanded(false);

                if (currentType == 2) {
                    return;
                }
                currentPage = 1;
                checkSale();
                break;
            case R.id.layout_right_housenew:

                appbar.setExpanded(false);

                if (currentType == 3) {
                    return;
                }
                currentPage = 1;
                checkLandRent();
                break;
            case R.id.layout_right_ls:

                appbar.setExpanded(false);

                if (currentType == 4) {
                    return;
                }
                currentPage = 1;
                checkLandSale();
                break;
            case R.id.layout_right_dvl:

                appbar.setExpanded(false);

                if (currentType == 5) {
                    return;
                }
                currentPage = 1;
                checkDvl();
                break;


        }
    }


    /**
     * Arrow icon of the column tapped last, animated when a popup closes.
     */
    private ImageView tagImageView;
    /**
     * Adapter of the condition bar, recreated on every tab switch.
     */
    private HouseConditionAdapter conditionAdapter;
    /**
     * Index of the column tapped last; popup callbacks write their label into searchDatas at this
     * index.
     */
    private int tagConditionPosition;
    /**
     * Column labels shown by conditionAdapter; popups replace entries with chosen names, and
     * resets put back the defaults.
     */
    private List<String> searchDatas;

    /**
     * Shows a bottom sheet of share targets. The WeChat, Moments and Facebook shares send the same
     * title, description, link and avatar bitmap; Weibo carries the link inside its text and title
     * instead; the link option copies urlShare. Every tap, cancel included, dismisses the dialog.
     */
    private void showShareDialog() {
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(mView);
        dialog.show();

        // 设置监听
        View.OnClickListener shareListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.view_share_weixin: {
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setShareType(4);
                        // The avatar bitmap comes from item_agent_avatar2's drawable, which must
                        // be a BitmapDrawable for this cast.
                        Bitmap bitmap = ((BitmapDrawable) item_agent_avatar2.getDrawable()).getBitmap();
                        sp.setImageData(bitmap);
                        sp.setText(getString(R.string.str_share_agent_des));
                        sp.setTitle(agentinfoResponse.getData().getNickname() + getString(R.string.str_share_agent_title));
                        sp.setUrl(urlShare);
                        Platform wxfr = ShareSDK.getPlatform(Wechat.NAME);
                        wxfr.share(sp);
                        // Each platform reports its own code to shareReport: 1, 2, 3 and 13.
                        shareReport(1);
                    }
                    break;
                    case R.id.view_share_weixinfriend: {
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setShareType(4);
                        Bitmap bitmap = ((BitmapDrawable) item_agent_avatar2.getDrawable()).getBitmap();
                        sp.setImageData(bitmap);
                        sp.setText(getString(R.string.str_share_agent_des));
                        sp.setTitle(agentinfoResponse.getData().getNickname() + getString(R.string.str_share_agent_title));
                        sp.setUrl(urlShare);
                        Platform wxfav = ShareSDK.getPlatform(WechatMoments.NAME);
                        wxfav.share(sp);
                        shareReport(2);
                    }
                    break;
                    case R.id.view_share_facebook: {
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setShareType(4);
                        Bitmap bitmap = ((BitmapDrawable) item_agent_avatar2.getDrawable()).getBitmap();
                        sp.setImageData(bitmap);
                        sp.setText(getString(R.string.str_share_agent_des));
                        sp.setTitle(agentinfoResponse.getData().getNickname() + getString(R.string.str_share_agent_title));
                        sp.setUrl(urlShare);
                        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
                        facebook.share(sp);
                        shareReport(3);
                    }
                    break;
                    case R.id.view_share_weibo: {
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setShareType(4);
                        Bitmap bitmap = ((BitmapDrawable) item_agent_avatar2.getDrawable()).getBitmap();
                        sp.setImageData(bitmap);
                        // Weibo gets no setUrl call, so the link is appended to both text and
                        // title.
                        sp.setText(agentinfoResponse.getData().getNickname() + getString(R.string.str_share_agent_title) + urlShare);
                        sp.setTitle(agentinfoResponse.getData().getNickname() + getString(R.string.str_share_agent_title) + urlShare);
                        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                        weibo.share(sp);
                        shareReport(13);
                    }
                    break;
                    case R.id.view_share_link: {
                        // 得到剪贴板管理器
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 设置剪切板的内容(把复制内容到剪切板)
                        ClipData mClipData = ClipData.newPlainText("Label", urlShare);
                        // Copying the link does not call shareReport.
                        cmb.setPrimaryClip(mClipData);
                        ToastUtil.showToast(mContext, getString(R.string.str_copy_success));
                    }
                    break;
                }
                // The cancel text has no case of its own and reaches only this dismiss.
                dialog.dismiss();
            }
        };
        // 获取控件
        RelativeLayout weixinLayout = (RelativeLayout) mView.findViewById(R.id.view_share_weixin);
        RelativeLayout weixinFriendLayout = (RelativeLayout) mView.findViewById(R.id.view_share_weixinfriend);
        RelativeLayout facebookLayout = (RelativeLayout) mView.findViewById(R.id.view_share_facebook);
        RelativeLayout weiboLayout = (RelativeLayout) mView.findViewById(R.id.view_share_weibo);
        RelativeLayout linkLayout = (RelativeLayout) mView.findViewById(R.id.view_share_link);

        TextView textShareCancel = (TextView) mView.findViewById(R.id.text_share_cancel);

        RelativeLayout genearateLayout = (RelativeLayout) mView.findViewById(R.id.view_generate_picture);
        // INVISIBLE hides the picture option but keeps its space in the row.
        genearateLayout.setVisibility(View.INVISIBLE);


        // 设置监听
        weixinLayout.setOnClickListener(shareListener);
        weixinFriendLayout.setOnClickListener(shareListener);
        facebookLayout.setOnClickListener(shareListener);
        weiboLayout.setOnClickListener(shareListener);
        linkLayout.setOnClickListener(shareListener);

        textShareCancel.setOnClickListener(shareListener);

        // 在底部显示
        Window dialogWindow = dialog.getWindow();
        // Zero decor padding, MATCH_PARENT width and BOTTOM gravity pin the dialog edge to edge at
        // the bottom of the screen.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);


    }

    //分享记录
    private void shareReport(int type) {
        // Records a share on the server: agent id as share_id, share_type "3", the platform code
        // as type and the link as content. The outcome is only logged.
        ShareReportRequest shareReportRequest = new ShareReportRequest();
        shareReportRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        shareReportRequest.setShare_id(String.valueOf(agent_id));
        shareReportRequest.setShare_type("3");
        shareReportRequest.setType(String.valueOf(type));
        shareReportRequest.setContent(urlShare);
        String url = BaseService.BASE_URL_DEVELOP + BaseService.share;
        String str_request = new Gson().toJson(shareReportRequest);
        Log.i("-----", "---------" + url);
        CompassRealOkUtil.doPostJson(url, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("-------", "-------" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.i("-------", "-------" + response.body().string());
            }
        });
    }


    /**
     * Opens a private chat with the agent's rongcloud id, titled with the nickname; it does
     * nothing until a profile with a rongcloud id has loaded.
     */
    private void beginChat() {
        if (agentinfoResponse != null && agentinfoResponse.getData().getRongcloud() != null) {
            String userInfo = PreferenceManager.getInstance().getUserInfo();
            UserInfoGson userInfoGson = new Gson().fromJson(userInfo, UserInfoGson.class);
            // A user whose stored info has neither account nor connect_phone is sent to
            // ActivityBindEmailOrPhone with request 1070 instead of chatting.
            if (userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
                Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1070);
            } else {
                // The chat click is reported through IMClickParams before the conversation opens.
                IMClickParams.setIMClickPost(this, agentinfoResponse.getData().getId(), "",
                        "", 5);
                RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, agentinfoResponse.getData().getRongcloud(), agentinfoResponse.getData().getNickname());
            }
        }
    }


    private void goChat() {
        // A non-empty Constant.RONG_CONNECT_ID means the chat connection already exists; otherwise
        // initRongCloud connects first and beginChat runs in its success callback.
        if (!TextUtils.isEmpty(Constant.RONG_CONNECT_ID))
            beginChat();
        else
            initRongCloud(new RongConnectCallBack() {
                @Override
                public void successBack(String s) {
                    beginChat();
                }
            });
    }


    private void checkMicroPermissionGoChat() {
        // Chat waits for audio recording permission; when it is missing, the request goes out with
        // code 112 and this call does not start chat.
        if (PermissionManager.checkPermission(this, Constant.PERMS_RECORD_AUDIO)) {
            goChat();
        } else {
            PermissionManager.requestPermission(this, getString(R.string.notice_microphone_info), 112, Constant.PERMS_RECORD_AUDIO);
        }
    }


    public void call(final String phone) {
        // ACTION_CALL dials directly once the call permission is granted; a denial is ignored.
        PermissionManager.callPhonePermission(this, new PermissionManager.PermissionCallBack() {
            @Override
            public void success() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }

            @Override
            public void fail(List<String> mRequestPermission) {
            }
        });
    }

    @Override
    protected boolean isLoggedOut() {
        // Logged in means a non-empty stored token.
        return PreferenceUtil.getString("USERTOKEN_CURRENT", "").isEmpty();
    }

    /**
     * Remembered preset indexes for the area and price popups; -1 means no preset.
     */
    private int tagAreaPosition = -1;
    private int tagPricePosition = -1;

    private void checkRent() {
        // Marks rent active: its label is coloured and its underline shown, every other tab is
        // reset, then currentType becomes 1 and the filter set is rebuilt.
        type = "rent";
        text_hometop_left_bottomline.setVisibility(View.VISIBLE);

        text_hometop_left.setTextColor(getResources().getColor(R.color.color_base_1));
        text_hometop_right.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_housenew.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_ls.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_dvl.setTextColor(getResources().getColor(R.color.color_base_3));

        text_hometop_right_bottomline.setVisibility(View.INVISIBLE);

        text_hometop_middle_bottomline.setVisibility(View.INVISIBLE);
        ls_line.setVisibility(View.INVISIBLE);
        dvl_line.setVisibility(View.INVISIBLE);
        currentType = 1;
        initSearchPop(currentType);

    }

    private void checkSale() {
        // Same pattern for resale, currentType 2.
        type = "used";

        text_hometop_left_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_right_bottomline.setVisibility(View.VISIBLE);

        text_hometop_left.setTextColor(getResources().getColor(R.color.color_base_3));
        text_hometop_right.setTextColor(getResources().getColor(R.color.color_base_1));
        text_storedetail_housenew.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_ls.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_dvl.setTextColor(getResources().getColor(R.color.color_base_3));


        text_hometop_middle_bottomline.setVisibility(View.INVISIBLE);
        ls_line.setVisibility(View.INVISIBLE);
        dvl_line.setVisibility(View.INVISIBLE);


        currentType = 2;
        initSearchPop(currentType);

    }

    private void checkLandRent() {
        // Same pattern for land rent, currentType 3.
        type = "land";
        text_hometop_left_bottomline.setVisibility(View.INVISIBLE);

        text_hometop_right_bottomline.setVisibility(View.INVISIBLE);



        text_hometop_left.setTextColor(getResources().getColor(R.color.color_base_3));
        text_hometop_right.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_housenew.setTextColor(getResources().getColor(R.color.color_base_1));
        text_storedetail_ls.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_dvl.setTextColor(getResources().getColor(R.color.color_base_3));


        text_hometop_middle_bottomline.setVisibility(View.VISIBLE);
        ls_line.setVisibility(View.INVISIBLE);
        dvl_line.setVisibility(View.INVISIBLE);

        currentType = 3;
        initSearchPop(currentType);

    }

    private void checkLandSale() {
        // Same pattern for land sale, currentType 4.
        type = "land";
        text_hometop_left_bottomline.setVisibility(View.INVISIBLE);

        text_hometop_right_bottomline.setVisibility(View.INVISIBLE);



        text_hometop_left.setTextColor(getResources().getColor(R.color.color_base_3));
        text_hometop_right.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_housenew.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_ls.setTextColor(getResources().getColor(R.color.color_base_1));
        text_storedetail_dvl.setTextColor(getResources().getColor(R.color.color_base_3));


        text_hometop_middle_bottomline.setVisibility(View.INVISIBLE);
        ls_line.setVisibility(View.VISIBLE);
        dvl_line.setVisibility(View.INVISIBLE);
        currentType = 4;
        initSearchPop(currentType);

    }

    private void checkDvl() {
        // Same pattern for developments, currentType 5.
        type = "land";
        text_hometop_left_bottomline.setVisibility(View.INVISIBLE);

        text_hometop_right_bottomline.setVisibility(View.INVISIBLE);



        text_hometop_left.setTextColor(getResources().getColor(R.color.color_base_3));
        text_hometop_right.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_housenew.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_ls.setTextColor(getResources().getColor(R.color.color_base_3));
        text_storedetail_dvl.setTextColor(getResources().getColor(R.color.color_base_1));


        text_hometop_middle_bottomline.setVisibility(View.INVISIBLE);
        ls_line.setVisibility(View.INVISIBLE);
        dvl_line.setVisibility(View.VISIBLE);

        currentType = 5;
        initSearchPop(currentType);
    }


    /**
     * Filter values for the house, development and land queries; initSearchPop replaces all three
     * on each tab switch.
     */
    private HouseSearchParams houseParams = new HouseSearchParams();
    private DevlmpSearchParams devlmpParams = new DevlmpSearchParams();
    private LandSearchParams landParams = new LandSearchParams();

    /**
     * True while a listing request is outstanding.
     */
    private boolean isLoading = false;
    /**
     * Incremented for each listing request; volatile because the OkHttp callback thread compares
     * it with its own id.
     */
    private volatile int requestSeq = 0;
    /**
     * JSON body of the latest listing request.
     */
    String str_request = "";

    /**
     * Fetches one page of the current tab's listings. The isLoading flag drops a load-more call
     * made while a request is in flight. A page-1 request for a filter change or tab switch is
     * always sent, and responses to earlier requests are then ignored; isLoading is cleared only
     * when the latest request's response or failure arrives.
     */
    private void getAgentHouseData() {
        // For example, while page 3 is loading, a second load-more returns here, but a filter
        // change sets currentPage to 1 and still goes through.
        if (isLoading && currentPage > 1) {
            return;
        } else {
            isLoading = true;
        }
        // This id travels into the callback and on to message 3 as arg1.
        final int requestId = ++requestSeq;
        if (currentPage == 1) {
            // A new query clears the no-more-data state left by the previous one.
            refreshLayout.setNoMoreData(false);
        }


        // The tab decides which parameter object is sent; each one gets the agent id, the tab
        // number and the page.
        if (currentType == 1 || currentType == 2) {
            houseParams.setAgent_house_dev_agent_id(agent_id);
            houseParams.setAgent_house_dev_type(currentType);
            houseParams.setAgent_house_dev_page(currentPage);
            str_request = new Gson().toJson(houseParams);
        } else if (currentType == 3 || currentType == 4) {
            landParams.setAgent_house_dev_agent_id(agent_id);
            landParams.setAgent_house_dev_type(currentType);
            landParams.setAgent_house_dev_page(currentPage);
            str_request = new Gson().toJson(landParams);
        } else if (currentType == 5) {
            devlmpParams.setAgent_house_dev_agent_id(agent_id);
            devlmpParams.setAgent_house_dev_type(currentType);
            devlmpParams.setAgent_house_dev_page(currentPage);
            str_request = new Gson().toJson(devlmpParams);
        }

        String url = BaseService.BASE_URL_DEVELOP + BaseService.getAgentHouseDev;
        CompassRealOkUtil.doPostJson(url, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getStoreHouse--onFailure");
                // A stale failure is dropped without touching isLoading; a failure of the latest
                // request posts 5 after page 1, or 2 for page 1.
                if (requestId != requestSeq) {
                    return;
                }
                isLoading = false;
                refreshLayout.finishLoadMore();
                handler_result.sendEmptyMessage(currentPage > 1 ? 5 : 2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // finishLoadMore runs before the staleness check, so the footer stops even for a
                // dropped response.
                refreshLayout.finishLoadMore();
                String str_result = response.body().string();
                if (requestId != requestSeq) {
                    return;
                }
                isLoading = false;
                LogUtil.i("getCompanyHouse--onResponse.str_result=" + str_result);
                CompassResponse compassResponse = new Gson().fromJson(str_result, CompassResponse.class);

                // Only status 1 is parsed; data.list holds the page and data.last_page the page
                // count.
                if (compassResponse.getStatus() == 1) {
                    try {

                        JSONObject jobj = new JSONObject(str_result).getJSONObject("data");
                        JSONArray listArray = jobj.getJSONArray("list");
                        // The total is taken from page 1 only: last_page 3 lets onLoadMore request
                        // pages 2 and 3 and then mark no more data.
                        if (currentPage == 1) {
                            tagTotalPage = jobj.getInt("last_page");
                        }

                        // The bean type must match the tab, since message 3 hands the list to the
                        // adapter setter for that tab.
                        if (currentType == 1 || currentType == 2) {
                            List<HouseListGson.DataBean> houseNewBeans = new Gson().fromJson(listArray.toString(), new TypeToken<List<HouseListGson.DataBean>>(){}.getType());
                            Message message = new Message();
                            message.what = 3;
                            message.obj = houseNewBeans;
                            message.arg1 = requestId;
                            handler_result.sendMessage(message);
                        } else if (currentType == 3 || currentType == 4) {
                            List<GetSearchResponse.DataBean> landDatas = new Gson().fromJson(listArray.toString(), new TypeToken<List<GetSearchResponse.DataBean>>(){}.getType());
                            //列表数据刷新
                            Message message = new Message();
                            message.obj = landDatas;
                            message.arg1 = requestId;
                            message.what = 3;
                            handler_result.sendMessage(message);
                        } else if (currentType == 5) {
                            List<DevlmpListGson.DataBean> devlmpListDatas = new Gson().fromJson(listArray.toString(), new TypeToken<List<DevlmpListGson.DataBean>>(){}.getType());
                            //列表数据刷新
                            Message message = new Message();
                            message.what = 3;
                            message.obj = devlmpListDatas;
                            message.arg1 = requestId;
                            handler_result.sendMessage(message);
                        }

                    } catch (JSONException e) {
                        // A JSON error is only printed; isLoading is already false and no message
                        // is sent, so the list stays as it was.
                        e.printStackTrace();
                    }

                } else {
                    // On a non-success status, page 1 shows the empty view through 2 and later
                    // pages toast through 5.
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
     * One list adapter, reused when pages are appended and replaced for each new page-1 list.
     */
    private MapSearchHouseAdapter mMapSearchHouseAdapter;


    /**
     * Refresh is disabled in onCreate, so both refresh callbacks stay empty.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // A load-more during a request just stops the footer; otherwise the next page is fetched
        // until currentPage reaches tagTotalPage, after which no more data is shown.
        if (isLoading) {
            refreshLayout.finishLoadMore();
        } else if (currentPage < tagTotalPage) {
            currentPage++;
            getAgentHouseData();
        } else {
            refreshLayout.setNoMoreData(true);
        }
    }


    /**
     * Passed to the area pickers as their "default" extra.
     */
    private String area = "";
    /**
     * Joined house type values (shown as the label) and names (sent as type_name), filled by
     * TypeContentAdapter.
     */
    private String houseTypeValue = "";
    private String houseTypeKey = "";

    /**
     * areaType: 0行政区域,1商业区域
     */
    protected void intentArea(String areaType, String area, int code) {
        // The picker answers with result code 20; onActivityResult reads type, result and
        // result_name from its data.
        Intent intent = new Intent(this, ActivityChooseArea.class);
        intent.putExtra("type", "searchhouse");
        intent.putExtra("default", area);
        intent.putExtra("strAreaType", areaType);
        startActivityForResult(intent, code);
    }

    /**
     * Same extras as intentArea, sent to ActivityChooseArea2.
     */
    protected void intentArea2(String areaType, String area, int code) {
        Intent intent = new Intent(ActivityDetailAgentNew.this, ActivityChooseArea2.class);
        intent.putExtra("type", "searchhouse");
        intent.putExtra("default", area);
        intent.putExtra("strAreaType", areaType);
        startActivityForResult(intent, code);
    }

    public void startActivityResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        // Extras are copied only when a bundle is given.
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 20 with data is handled; cancelled pickers and other child activities
        // leave the filters unchanged.
        if (resultCode == 20 && data != null) {
            String result = "", type = "", name = "";

            // Request 33 comes from intentArea2 and fills the development query; any other request
            // code fills the house and land queries.
            if (33 == requestCode) {
                type = data.getStringExtra("type");
                result = data.getStringExtra("result");
                name = data.getStringExtra("result_name");
                LogUtils.i("------area----" + name);
                //行政区域，商业区域关键字
                String city = "", country = "", rail = "";
                // Type "0" is an administrative area: name "P:C:D" gives country P, city C and
                // rail D, and a two-part name leaves rail empty. With all three empty the label
                // becomes the unlimited text.
                if (type.equals("0")) {

                    String[] keys = getCityKey(name);
                    if (keys.length == 2) {
                        country = keys[0];
                        city = keys[1];
                        rail = "";
                    } else {
                        country = keys[0];
                        city = keys[1];
                        rail = keys[2];
                    }

                    if (TextUtils.isEmpty(country) && TextUtils.isEmpty(city) && TextUtils.isEmpty(rail)) {
                        name = getString(R.string.choosearea_unlimited);
                    }
                }

                // The area column is highlighted even when no limit was chosen.
                conditionAdapter.setSelected(tagConditionPosition, true);

                devlmpParams.setCountry(country);
                devlmpParams.setConfig_city_name_0(city);
                devlmpParams.setConfig_city_name_1(rail);
                // A development area query never keeps a landmark.
                devlmpParams.setLandmark("");
                // The area is always column 0, so the label is written there directly.
                searchDatas.set(0, name);
                conditionAdapter.notifyItemChanged(0);
                currentPage = 1;
                getAgentHouseData();

            } else {
                type = data.getStringExtra("type");               //区域类型--行政：0、商圈：1
                result = data.getStringExtra("result");
                name = data.getStringExtra("result_name");
                LogUtils.i("------area----" + name);
                //行政区域，商业区域关键字
                String city = "", country = "", rail = "";
                // Type "0" sets province and city from the name, using the unlimited text as label
                // when both are empty; any other type is a business area whose key goes to
                // landmark, with province and city empty.
                if (type.equals("0")) {
                    String[] keys = getCityKey(name);
                    country = keys[0];
                    city = keys[1];
                    if (TextUtils.isEmpty(country) && TextUtils.isEmpty(city)) {
                        result = getString(R.string.choosearea_unlimited);
                    }
                } else {
                    rail = getAreaKey(name);
                }

                conditionAdapter.setSelected(tagConditionPosition, true);

                // House and land queries get the same area; the label here is result, not name.
                houseParams.setProvince(country);
                houseParams.setCity(city);
                houseParams.setLandmark(rail);

                landParams.setProvince(country);
                landParams.setCity(city);
                landParams.setLandmark(rail);
                searchDatas.set(0, result);
                conditionAdapter.notifyItemChanged(0);
                currentPage = 1;
                getAgentHouseData();
            }
        }
    }


    //筛选行政区域
    protected String[] getCityKey(String keys) {
        // Turns a picker name into parts: the text "null" is dropped and ':' treated as ','.
        // String.split drops trailing empty parts, so the result is padded to at least two:
        // "null:null" becomes "," and then {"", ""}, "A:null" becomes {"A", ""}, and "A:B:C" keeps
        // three parts.
        keys = keys.replace("null", "");
        keys = keys.replace(":", ",");
        String[] split = keys.split(",");
        if (split.length == 0) {
            split = new String[]{"", ""};
        } else if (split.length == 1) {
            split = new String[]{split[0], ""};
        }
        return split;
    }

    protected String getAreaKey(String areaKey) {
        // Cleans the name as getCityKey does, maps a lone "," to "", then hands the rest to
        // StringUtils.removeLastSt and splitLastSt.
        areaKey = areaKey.replace("null", "");
        areaKey = areaKey.replace(":", ",");
        if (areaKey.equals(",")) {
            areaKey = "";
        }
        areaKey = StringUtils.removeLastSt(areaKey, ",");
        return StringUtils.splitLastSt(areaKey, ",");
    }

    /**
     * 房源详情
     */
    public void showHouseDetail(int position, int id) {
        // Opens a house listing by id, sent as a string, with request code 100.
        Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
        intent.putExtra("houseId", id + "");
        startActivityForResult(intent, 100);
    }

    public void showLandDetail(int position, int id) {
        // Land listings open the same detail screen with the same extra.
        Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
        intent.putExtra("houseId", id + "");
        startActivityForResult(intent, 100);
    }

    public void showHNewouseDetail(int position, int id) {
        // Developments open ActivityDetailDvlpmt with an int id and search_type
        // "dealtype_newhouse".
        Intent intent = new Intent(mContext, ActivityDetailDvlpmt.class);
        intent.putExtra("developerment_id", id);
        intent.putExtra("search_type", "dealtype_newhouse");
        startActivityForResult(intent, 100);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    private void resultData() {
        // Result code 24 carries isLike, the current is_follow kept up to date by message 7;
        // without a loaded profile no result is set.
        if (agentinfoResponse != null) {
            Intent intent = new Intent();
            intent.putExtra("isLike", agentinfoResponse.getData().getIs_follow());
            setResult(24, intent);
        }
        backFinish();
    }

    @Override
    public void onBackPressed() {
        resultData();
    }

    /**
     * The hardware back key, like onBackPressed and the on-screen back button, passes through
     * resultData.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                resultData();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void backFinish() {
        // Any non-null "intent new task" extra restarts ActivityMain in a fresh task, clearing the
        // old one; otherwise this page simply finishes.
        if (getIntent().getStringExtra("intent new task") != null && getIntent().getStringExtra("intent new task").equals(getIntent().getStringExtra("intent new task"))) {
            Intent intent = new Intent(this, ActivityMain.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /*
     * 单选筛选弹窗回调
     * */
    public static interface PopupSingleCallBack {

        /**
         * Whether the tap changed the selection; used to toggle the min/max inputs.
         */
        void onItemClick(boolean isChange);

        /**
         * position is the preset index, or -1 for a typed range; the model carries a "min,max" key
         * and a display name.
         */
        void selectCallBack(int position, AreaModel model);

        /**
         * Called when the popup closes, with its adapter so the selection can be restored.
         */
        void dismiss(ConditionSelectAdapter adapter);

    }


    /**
     * Multi-select list of house types from config, showing each item's value.
     */
    private class TypeContentAdapter extends ConditionSelectAdapter<ConfigHouseTypeGson.DataBean.HousetypeBean> {


        protected TypeContentAdapter(Context mContext, List<ConfigHouseTypeGson.DataBean.HousetypeBean> dates) {
            super(mContext, dates, false);
        }

        @Override
        protected void onBindView(TextView textView, ConfigHouseTypeGson.DataBean.HousetypeBean bean, int position) {
            textView.setText(bean.getValue());
        }

        @Override
        protected void onItemClick(List<ConfigHouseTypeGson.DataBean.HousetypeBean> selectData, ConfigHouseTypeGson.DataBean.HousetypeBean bean, int position) {
            // The right button is enabled only while at least one type is ticked.
            houseTypePopup.setRightEnable(selectData.size() > 0);
            String strWrite = "", strKey = "";
            // Joined names go to houseTypeKey and values to houseTypeValue: names "a","b" with
            // values "X","Y" give "a,b" and "X,Y".
            for (ConfigHouseTypeGson.DataBean.HousetypeBean beans : selectData) {
                strWrite = strWrite + (beans.getName() + ",");
                strKey = strKey + (beans.getValue() + ",");
            }
            strWrite = StringUtils.removeLastSt(strWrite, ",");
            strKey = StringUtils.removeLastSt(strKey, ",");
            houseTypeKey = strWrite;
            houseTypeValue = strKey;
        }
    }

    /**
     * Handles taps on the condition bar.
     */
    private class ConditionItemClick implements HouseConditionAdapter.OnItemClick {

        @Override
        public void itemClick(View view, ImageView imageView, String text, final int position) {

            //区域，户型，价格，更多
            tagConditionPosition = position;
            // Stores the column, arrow and anchor that the later popup callbacks use; the shade
            // appears for every column except 0, which opens an area page instead.
            tagImageView = imageView;
            mItemView = view;
            if (position != 0) {
                AnimationUtil.alphaAnimation(shadow_view, 1);
            }

            // The app bar is collapsed so the condition bar sits at the top when the popup drops
            // down.
            appbar.setExpanded(false);
            appbar.setExpanded(false);

            // The popup is opened through message 10, posted 300 ms after the tap from a
            // short-lived thread; the handler then runs it on the main thread.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        //在新的线程中延迟0.3s来接收消息
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    //Handler切换到UI线程执行
                    Message message = new Message();
                    message.what = 10;
                    message.obj = position;
                    handler_result.sendMessage(message);
                }
            };
            thread.start();
        }
    }

}
