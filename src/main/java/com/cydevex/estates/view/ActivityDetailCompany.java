/*
 * Shows a company's profile (avatar, name, address, collapsible introduction, phone row and a
 * horizontal agent strip) above a paged list of its listings, filtered by a rent, used or land
 * tab. On create, the company info request is posted. Its reply starts the first house-list page
 * right away. Both replies become numbered Messages for handler_result, which updates views on the
 * main thread. Paging state is shared through currentPage, isLoading and houseRequestSeq: a tab
 * tap resets it and fetches page 1, while load-more moves to the next page and appends. A
 * phone-row tap builds numbers from the stored info reply and dials the chosen one, subject to the
 * config's login rule and, on API 23+, the call permission.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.agent.GetCompanyInfoRequest;
import com.cydevex.estates.request.store.GetStoreHouseRequest;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.GetStoreInfoResponse;
import com.cydevex.estates.response.agent.GetAgentHouseResouceResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.eventclick.PhoneClickParams;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.TestArray;
import com.cydevex.estates.utils.BottomDialog;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.base.activity.BaseActivity;
import com.cydevex.estates.widget.dwidget.CustomSGLayoutManager;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks for the call-permission request and both refresh
 * listener interfaces; of the listener methods, only onLoadMore does any work.
 */
public class ActivityDetailCompany extends BaseActivity implements EasyPermissions.PermissionCallbacks, SwipeRefreshLayout.OnRefreshListener, OnRefreshLoadMoreListener {

    @BindView(R.id.item_company_avatar)
    RoundedImageView item_company_avatar;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.lin_tel)
    LinearLayout lin_tel;
    @BindView(R.id.tv_company_introduction)
    TextView tv_company_introduction;
    @BindView(R.id.tv_company_introduction_more)
    TextView tv_company_introduction_more;
    @BindView(R.id.recyclerview_agent)
    RecyclerView agentRecycler;
    @BindView(R.id.text_storedetail_housenew)
    TextView text_storedetail_housenew;
    /**
     * The zero_rent/zero_devlmp labels, text_storedetail_housenew and the three *_line underlines
     * form the tab strip. checkRent, checkSale and checkNew each decide which label and underline
     * mark their tab, so change them together with these ids.
     */
    @BindView(R.id.zero_rent_type_text)
    TextView text_hometop_left;
    @BindView(R.id.zero_devlmp_type_text)
    TextView text_hometop_right;
    @BindView(R.id.rent_line)
    TextView text_hometop_left_bottomline;
    @BindView(R.id.devlmp_line)
    TextView text_hometop_right_bottomline;
    @BindView(R.id.buy_line)
    TextView text_hometop_middle_bottomline;
    @BindView(R.id.layout_storedetail_rent_left)
    RelativeLayout layout_storedetail_rent_left;
    @BindView(R.id.layout_right_housenew)
    RelativeLayout layout_right_housenew;
    @BindView(R.id.layout_middle_housesecond)
    RelativeLayout layout_middle_housesecond;
    @BindView(R.id.text_title_middle)
    TextView text_title_middle;
    @BindView(R.id.layout_loading)
    RelativeLayout layout_loading;
    /**
     * setStatus(1) is used whenever the house list has no rows to show, and setStatus(0) when the
     * first page brings rows.
     */
    @BindView(R.id.base_house_list_empty_layout)
    EmptyLinearLayout emptyLayout;
    @BindView(R.id.srl_house_data)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_house_data)
    RecyclerView rv_house_data;
    @BindView(R.id.layout_store_agent)
    LinearLayout layout_store_agent;
    /**
     * Rebuilt each time a first page arrives. Message 4 appends to dataBeans and then calls
     * notifyDataSetChanged on this adapter, so it must exist before any later page is handled.
     */
    private DBaseRecyclerAdapter<GetAgentHouseResouceResponse.DataBean> houseDataAdapter;
    /**
     * Created only when the info reply holds at least one agent; otherwise the whole agent section
     * is hidden.
     */
    private DBaseRecyclerAdapter<GetStoreInfoResponse.DataBean.AgentArrayBean> agentAdapter;
    /**
     * True while a house-page request is in flight. It is cleared by the request's own callbacks
     * or by a tab tap.
     */
    private boolean isLoading = false;
    /**
     * Incremented once per house request on the main thread and read from the network callbacks.
     * volatile makes a new value visible there when the reply is compared.
     */
    private volatile int houseRequestSeq = 0;
    /**
     * 1-based page sent with each house request. Page 1 replaces the list, and higher pages append
     * to it.
     */
    private int currentPage = 1;
    /**
     * Falls back to 0 when the launching intent has no company_id extra. It is sent as
     * new_belong_id in both requests and passed to the phone-click report.
     */
    private int companyId;
    private String belongName;
    private Context mContext;
    /**
     * Stays null until a status-nonzero info reply is parsed and handled by message 1; tel()
     * returns early while it is null.
     */
    private GetStoreInfoResponse mDataBean;
    /**
     * 房源类型 rent出租，used 二手，land 新盘（必填）
     */
    private String type = "rent";
    /**
     * Set by a phone-row tap and cleared in onResume. It keeps a code-210 event from opening the
     * phone dialog unless a tap started the flow.
     */
    private boolean isClickTel = false;
    /**
     * After the first page arrives, this is the same list object that houseDataAdapter was built
     * with, so appends made by message 4 go into that list.
     */
    private List<GetAgentHouseResouceResponse.DataBean> dataBeans = new ArrayList<>();
    /**
     * Holds the number chosen in the dialog so that checkCallPermission can read it.
     */
    private String currentCallPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_company);
        // EventBus throws if the same subscriber registers twice, so this check avoids a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must happen before any bound view is touched; the title is set just below.
        ButterKnife.bind(this);
        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            companyId = intent.getIntExtra("company_id", 0);
            text_title_middle.setText(intent.getStringExtra("company_name"));
            belongName = intent.getStringExtra("belong_name");
            LogUtil.i("company_id===" + companyId);
        } else {
            ToastUtil.showToast(mContext, getString(R.string.homepage_data_getfail));
            finish();
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rv_house_data.setLayoutManager(manager);
        // The listener is this activity, so footer pulls reach onLoadMore and header pulls reach
        // the empty onRefresh(RefreshLayout).
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        initData();
    }

    /**
     * A code-210 event only re-runs the phone flow after the phone row was tapped and before this
     * activity resumes again. again=true keeps tel() from opening the login page a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent event) {
        if (event.getCode() == 210 && isClickTel) {
            tel(true);
        }
    }

    /**
     * Pairs with the register in onCreate so that the bus drops its reference to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads only the company info; the house list is started from that request's reply.
     */
    private void initData() {
        getCompanyInfoData();
    }

    /**
     * 获取公司房源列表
     */
    private void getCompanyHouseData() {
        layout_loading.setVisibility(View.VISIBLE);
        // Only one page request runs at a time. Both callbacks clear isLoading before posting
        // their result, so a load-more during a request is dropped. A tab switch clears isLoading
        // first, and replies to requests it superseded are ignored.
        if (isLoading)
            return;
        isLoading = true;
        // Each request captures its own number. A callback whose number no longer matches
        // houseRequestSeq belongs to an older request and returns without touching state or
        // posting a message.
        final int seq = ++houseRequestSeq;
        GetStoreHouseRequest request = new GetStoreHouseRequest();
        // An empty token is sent when nobody is logged in; isLoggedOut reads the same preference
        // key.
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setNew_belong_id(companyId);
        request.setNew_belong_name(belongName);
        // The page goes out as a string, and the page size is fixed at 10 rows.
        request.setPage("" + currentPage);
        request.setRows("10");
        request.setType(type);
        String url = BaseService.BASE_URL_DEVELOP + BaseService.getCompanyHouse;
        String json = new Gson().toJson(request);
        LogUtil.i("####获取门店房源请求=" + json);
        CompassRealOkUtil.doPostJson(url, json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getStoreHouse--onFailure");
                if (seq != houseRequestSeq)
                    return;
                refreshLayout.finishLoadMore();
                isLoading = false;
                // Failure on a later page sends 5, which only shows a toast; failure on page 1
                // sends 2, which switches to the empty state.
                handler_result.sendEmptyMessage(currentPage > 1 ? 5 : 2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The footer is stopped before the staleness check, so even a superseded reply
                // ends the load-more animation.
                refreshLayout.finishLoadMore();
                // The body is read in full before the check, so a stale reply is still consumed.
                String str_result = response.body().string();
                if (seq != houseRequestSeq)
                    return;
                isLoading = false;
                LogUtil.i("getCompanyHouse--onResponse.str_result=" + str_result);
                // A first parse into CompassResponse reads only the status. The same text is
                // parsed again as the full house response only when the status is 1.
                CompassResponse compassResponse = new Gson().fromJson(str_result, CompassResponse.class);
                if (compassResponse.getStatus() == 1) {
                    GetAgentHouseResouceResponse getAgentHouseResouceResponse = new Gson().fromJson(str_result, GetAgentHouseResouceResponse.class);
                    Message message = new Message();
                    message.obj = getAgentHouseResouceResponse;
                    // The page number at reply time picks the message: for example, currentPage 2
                    // gives 4 (append) and currentPage 1 gives 3 (replace).
                    if (currentPage > 1) {
                        message.what = 4;
                    } else {
                        message.what = 3;
                    }
                    handler_result.sendMessage(message);
                } else {
                    // Any status other than 1 is treated like a network failure for the same page.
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
     * 获取门店信息
     */
    private void getCompanyInfoData() {
        // Shows the loading overlay. It is hidden again only by the house-list messages 2 to 5.
        layout_loading.setVisibility(View.VISIBLE);
        GetCompanyInfoRequest request = new GetCompanyInfoRequest();
        request.setNew_belong_id(companyId);
        request.setNew_belong_name(belongName);
        String url = BaseService.BASE_URL_DEVELOP + BaseService.getCompanyInfo;
        String json = new Gson().toJson(request);
        LogUtil.i("####获取经纪人详情请求=" + json);
        CompassRealOkUtil.doPostJson(url, json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getAgentInfoData--onFailure" + e.getCause());
                // This message has no obj, so case 0 shows the generic data-fetch-failure toast
                // and closes the screen.
                handler_result.sendEmptyMessage(0);
                layout_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The first house page is requested as soon as any info reply arrives, before its
                // status is read. A status-0 reply still closes the screen through message 0.
                getCompanyHouseData();
                String str_result = response.body().string();
                LogUtil.i("getAgentInfoData--onResponse.str_result=" + str_result);
                CompassResponse compassResponse = new Gson().fromJson(str_result, CompassResponse.class);
                // Status 0 sends message 0 without an object, which leads to the same failure
                // toast and finish as a network error.
                if (compassResponse.getStatus() == 0) {
                    handler_result.sendEmptyMessage(0);
                } else {
                    try {
                        GetStoreInfoResponse mCompassResponse = new Gson().fromJson(str_result, GetStoreInfoResponse.class);
                        Message message = new Message();
                        message.obj = mCompassResponse;
                        message.what = 1;
                        handler_result.sendMessage(message);
                    } catch (Exception e) {
                        LogUtil.i("e------异常了。。。。");
                        GetStoreInfoResponse mCompassResponse = new GetStoreInfoResponse();
                        Message message = new Message();
                        message.obj = mCompassResponse;
                        message.what = 0;
                        handler_result.sendMessage(message);
                    }
                }
            }
        });
    }


    /**
     * Created in a field initializer, which runs on the main thread, so every case below updates
     * views on the main thread even though the network callbacks post from elsewhere.
     */
    private Handler handler_result = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Both branches end the activity. A non-null obj comes only from the info
                // parse-error path, a null one from network failure or status 0.
                case 0:
                    if (msg.obj != null) {
                        GetStoreInfoResponse mCompassResponse = (GetStoreInfoResponse) msg.obj;
                        ToastUtil.showToast(mContext, getString(R.string.agentdetail_connecttimeout));
                        LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                        finish();
                    } else {
                        LogUtil.i(getString(R.string.homepage_data_getfail));
                        ToastUtil.showToast(mContext, getString(R.string.homepage_data_getfail));
                        finish();
                    }
                    break;
                // Storing mDataBean here is what later lets tel() build its phone list.
                case 1:
                    if (msg.obj != null) {
                        GetStoreInfoResponse mCompassResponse = (GetStoreInfoResponse) msg.obj;
                        mDataBean = mCompassResponse;
                        setCopnayInfo(mCompassResponse);
                    } else {
                        LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                    }
                    break;
                // Page 1 failed or had an error status: the overlay is hidden, the empty state is
                // shown and load-more is turned off.
                case 2:
                    layout_loading.setVisibility(View.GONE);
                    emptyLayout.setStatus(1);
                    refreshLayout.setNoMoreData(true);
                    rv_house_data.setVisibility(View.GONE);
                    break;
                // A successful page 1 rebuilds the list and adapter through setCompnayHouseData.
                case 3:
                    layout_loading.setVisibility(View.GONE);
                    if (msg.obj != null) {
                        GetAgentHouseResouceResponse mResponse = (GetAgentHouseResouceResponse) msg.obj;
                        setCompnayHouseData(mResponse);
                    } else {
                        LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                    }
                    break;
                // A successful later page is added after the rows already shown. Only
                // notifyDataSetChanged is used, so the whole list rebinds.
                case 4:
                    layout_loading.setVisibility(View.GONE);
                    if (msg.obj != null) {
                        GetAgentHouseResouceResponse getAgentHouseResouceResponse = (GetAgentHouseResouceResponse) msg.obj;
                        dataBeans.addAll(getAgentHouseResouceResponse.getData());
                        houseDataAdapter.notifyDataSetChanged();
                    } else {
                        LogUtil.i(getString(R.string.agentdetail_connecttimeout));
                    }
                    break;
                // A later page failed. currentPage keeps the value onLoadMore gave it.
                case 5:
                    layout_loading.setVisibility(View.GONE);
                    ToastUtil.showToast(mContext, getString(R.string.srl_footer_nothing));
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well; a plain Handler's
            // version does nothing.
            return false;
        }
    });

    /**
     * Handles page 1 only. It shows rows and a new adapter when the reply has data, and otherwise
     * shows the empty layout and stops load-more.
     */
    private void setCompnayHouseData(GetAgentHouseResouceResponse getAgentHouseResouceResponse) {
        // The new ArrayList is replaced on the next line by the reply's own list, which the
        // adapter and later appends then share.
        dataBeans = new ArrayList<>();
        dataBeans = getAgentHouseResouceResponse.getData();
        if (dataBeans.size() > 0) {
            // Load-more is turned back on, since an earlier empty page may have set no-more-data.
            refreshLayout.setNoMoreData(false);
            emptyLayout.setStatus(0);
            rv_house_data.setVisibility(View.VISIBLE);
            // The convert body reads the activity's current type on each bind, so the row layout
            // follows the tab that is selected when rows are drawn.
            houseDataAdapter = new DBaseRecyclerAdapter<GetAgentHouseResouceResponse.DataBean>(this, dataBeans, R.layout.item_house) {
                @Override
                public void convert(DBaseRecyclerHolder holder, GetAgentHouseResouceResponse.DataBean item, int position, boolean isScrolling) {
                    holder.setText(R.id.item_house_title_text, item.getHouse_name());
                    holder.setText(R.id.item_house_area_text, item.getHouse_location());
                    // This local type holds the price suffix and shadows the field, so the tab is
                    // read as ActivityDetailCompany.this.type.
                    String title = "";
                    String type = "";
                    // Rent rows join house type, bedrooms and area with "  |  ", and a separator
                    // is added only after a non-empty earlier part. Example: type "Villa", beds
                    // "3", area "120" gives "Villa  |  3" plus the bed label plus "  |  120㎡".
                    // Empty type with beds "2" and area "80" gives "2" plus the bed label plus "
                    // |  80㎡".
                    if (ActivityDetailCompany.this.type.equals("rent")) {
                        if (!item.getHouse_type_show().isEmpty()) {
                            title = title + item.getHouse_type_show();
                        }
                        if (!item.getBed_room_number().isEmpty()) {
                            title = title + (item.getHouse_type_show().isEmpty() ? item.getBed_room_number() : "  |  " + item.getBed_room_number()) + getString(R.string.home_page_header_bed);
                        }
                        if (!item.getArea().isEmpty()) {
                            title = title + (item.getHouse_type_show().isEmpty() && item.getBed_room_number().isEmpty() ? item.getArea() : "  |  " + item.getArea()) + "㎡";
                        }
                        holder.setText(R.id.item_house_price_text, item.getCurrency_price_sold_price().getStart() + item.getCurrency_price_sold_price().getMid());
                        type = item.getCurrency_price_sold_price().getEnd();
                    } else if (ActivityDetailCompany.this.type.equals("used")) {
                        if (!item.getHouse_type_show().isEmpty()) {
                            title = title + item.getHouse_type_show();
                        }
                        if (!item.getBed_room_number().isEmpty()) {
                            title = title + (item.getHouse_type_show().isEmpty() ? item.getBed_room_number() : "  |  " + item.getBed_room_number()) + getString(R.string.home_page_header_bed);
                        }
                        holder.setText(R.id.item_house_price_text, item.getCurrency_price_sold_price().getStart() + item.getCurrency_price_sold_price().getMid());
                        type = item.getCurrency_price_sold_price().getEnd();
                    } else if (ActivityDetailCompany.this.type.equals("land")) {
                        if (!item.getProperty_name().isEmpty()) {
                            title = title + item.getProperty_name();
                        }
                        if (!item.getArea().isEmpty()) {
                            title = title + (item.getProperty_name().isEmpty() ? item.getArea() : "  |  " + item.getArea()) + "㎡";
                        }
                        holder.setText(R.id.item_house_price_text, item.getCurrency_price_sold_price().getStart() + item.getCurrency_price_sold_price().getMid());
                        type = item.getCurrency_price_sold_price().getEnd();
                    }
                    holder.setText(R.id.item_house_type_text, title);
                    // The price's end part is used as a format string with one empty argument, so
                    // a %s in it disappears. For example, "/%s" becomes "/".
                    holder.setText(R.id.item_house_price_type_text, String.format(type, ""));
                    // Only the first face image is shown, and nothing is loaded when there is
                    // none.
                    if (item.getFace_img() != null && !item.getFace_img().isEmpty()) {
                        GlideUtils.loadTargetImg(mContext, item.getFace_img().get(0), (GlideFrameLayout) holder.getView(R.id.item_house_img));
                    }
                    // These three views stay hidden on this screen for every row type.
                    holder.getView(R.id.item_feature_text).setVisibility(View.GONE);
                    holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                    holder.getView(R.id.lin1).setVisibility(View.GONE);
                }
            };
            rv_house_data.setAdapter(houseDataAdapter);
            houseDataAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<GetAgentHouseResouceResponse.DataBean>() {
                @Override
                public void onItemClick(RecyclerView parent, View view, GetAgentHouseResouceResponse.DataBean bean, int position) {
                    Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                    if (ActivityDetailCompany.this.type.equals("rent")) {
                        intent.putExtra("search_type", "dealtype_rent");
                    } else if (ActivityDetailCompany.this.type.equals("used")) {
                        intent.putExtra("search_type", "dealtype_used");
                    } else if (ActivityDetailCompany.this.type.equals("land")) {
                        intent.putExtra("search_type", "dealtype_land");
                        // For land listings the detail screen also gets land_type: "rent" when the
                        // bean's deal_type is dealtype_rent, and "buy" for anything else.
                        intent.putExtra("land_type", bean.getDeal_type().equals("dealtype_rent") ? "rent" : "buy");
                    }
                    intent.putExtra("houseId", bean.getId() + "");
                    // Opened with request code 1050.
                    startActivityForResult(intent, 1050);
                }
            });
        } else {
            // An empty first page hides the list and stops load-more. The previous adapter stays
            // attached but is hidden.
            emptyLayout.setStatus(1);
            refreshLayout.setNoMoreData(true);
            rv_house_data.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header from the info reply and then builds the agent strip.
     */
    private void setCopnayInfo(GetStoreInfoResponse mCompassResponse) {
        GlideUtils.loadHttpImg(mContext, mCompassResponse.getData().getImg(), item_company_avatar);
        tv_company_name.setText(mCompassResponse.getData().getName());
        tv_company_address.setText(mCompassResponse.getData().getAddress());
        tv_company_introduction.setText(mCompassResponse.getData().getContent());
        // A TextView has no Layout before its first layout pass. In that case the "more" toggle
        // keeps its current visibility.
        Layout l = tv_company_introduction.getLayout();
        if (l != null) {
            int lines = l.getLineCount();
            // The toggle is shown only when the last visible line is ellipsized, which means the
            // text was cut at the line limit.
            if (lines > 0)
                if (l.getEllipsisCount(lines - 1) > 0)
                    tv_company_introduction_more.setVisibility(View.VISIBLE);
                else
                    tv_company_introduction_more.setVisibility(View.GONE);
        }
        // The phone row is only ever made visible here. With no phones it keeps whatever
        // visibility the layout gave it.
        if (mCompassResponse.getData().getArr_phone() != null) {
            if (mCompassResponse.getData().getArr_phone().size() > 0) {
                lin_tel.setVisibility(View.VISIBLE);
            }
        }

        loadAgentList(mCompassResponse.getData().getAgent_array());
    }

    private void loadAgentList(List<GetStoreInfoResponse.DataBean.AgentArrayBean> agent_array) {
        if (agent_array!=null&&agent_array.size()>0){
            // Built with a span of 1, horizontal orientation and a speed ratio of 0.8.
            CustomSGLayoutManager manager = new CustomSGLayoutManager(1,  RecyclerView.HORIZONTAL);
            manager.setSpeedRatio(0.8);
            agentRecycler.setLayoutManager(manager);
            agentAdapter = new DBaseRecyclerAdapter<GetStoreInfoResponse.DataBean.AgentArrayBean>(mContext, agent_array, R.layout.item_home_five_agent) {
                @Override
                public void convert(DBaseRecyclerHolder holder, GetStoreInfoResponse.DataBean.AgentArrayBean bean, int position, boolean isScrolling) {
                    GlideUtils.loadAgentImg(mContext , bean.getHeadimg(),(ImageView) holder.getView(R.id.item_home_five_agent_img));
                    holder.setText(R.id.item_home_five_name_text, bean.getNickname());
                    holder.setText(R.id.item_home_five_mark_text, bean.getCompany_name());
                    // Each flag (cn, en, kh) is shown when TestArray.useLoop returns true for its
                    // code. An empty language list makes the whole flag row INVISIBLE, so it still
                    // takes up its space.
                    if (bean.getLanguage().size() > 0) {
                        holder.getView(R.id.item_language_linear).setVisibility(View.VISIBLE);
                        if (TestArray.useLoop(bean.getLanguage(), "cn"))
                            holder.getView(R.id.item_chinese_img).setVisibility(View.VISIBLE);
                        else holder.getView(R.id.item_chinese_img).setVisibility(View.GONE);
                        if (TestArray.useLoop(bean.getLanguage(), "en"))
                            holder.getView(R.id.item_usa_img).setVisibility(View.VISIBLE);
                        else holder.getView(R.id.item_usa_img).setVisibility(View.GONE);
                        if (TestArray.useLoop(bean.getLanguage(), "kh"))
                            holder.getView(R.id.item_cambodia_img).setVisibility(View.VISIBLE);
                        else holder.getView(R.id.item_cambodia_img).setVisibility(View.GONE);
                    }
                    else
                        holder.getView(R.id.item_language_linear).setVisibility(View.INVISIBLE);
                }
            };
            agentRecycler.setAdapter(agentAdapter);
            agentAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<GetStoreInfoResponse.DataBean.AgentArrayBean>() {
                @Override
                public void onItemClick(RecyclerView parent, View view, GetStoreInfoResponse.DataBean.AgentArrayBean bean, int position) {
                    Intent intent = new Intent(mContext, ActivityDetailAgent.class);
                    // Opens the agent detail screen, keyed by the tapped agent's agent_id.
                    intent.putExtra("agent_id", bean.getAgent_id());
                    startActivity(intent);
                }
            });
        }else {
            // With a null or empty agent list, the whole agent section is hidden.
            layout_store_agent.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.img_back_left, R.id.layout_storedetail_rent_left, R.id.layout_middle_housesecond, R.id.layout_right_housenew, R.id.lin_tel, R.id.tv_company_introduction_more})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_left:
                finish();
                break;
            case R.id.layout_storedetail_rent_left:
                // Each tab goes back to page 1 and clears isLoading so the request is not blocked
                // by one still in flight. The sequence bump inside getCompanyHouseData then makes
                // the older reply ignored.
                checkRent();
                currentPage = 1;
                isLoading = false;
                getCompanyHouseData();
                break;
            case R.id.layout_right_housenew:
                checkNew();
                currentPage = 1;
                isLoading = false;
                getCompanyHouseData();
                break;
            case R.id.layout_middle_housesecond:
                checkSale();
                currentPage = 1;
                isLoading = false;
                getCompanyHouseData();
                break;
            case R.id.lin_tel:
                // The flag lets a later code-210 event retry the flow; onResume clears it.
                isClickTel = true;
                tel(false);
                break;
            case R.id.tv_company_introduction_more:
                // The label text is the state. If it reads "retract", the introduction is
                // collapsed to 5 lines; otherwise it is expanded with a very large line cap and
                // the label switches to "retract".
                if (tv_company_introduction_more.getText().equals(getString(R.string.str_retract))) {
                    tv_company_introduction.setMaxLines(5);
                    tv_company_introduction_more.setText(getString(R.string.detail_house_new_showmore));
                } else {
                    tv_company_introduction.setMaxLines(100000);
                    tv_company_introduction_more.setText(getString(R.string.str_retract));
                }
                break;
        }
    }

    /**
     * again is false for a direct tap and true for the code-210 retry. Every missing config,
     * missing data or login block ends quietly without a dialog.
     */
    private void tel(boolean again) {
        String config = AppConfig.getInstance().getAppConfig();
        // An empty config string means there is nothing to parse, so no dialog is shown.
        if (config.equals("")) {
            return;
        }
        AppConfigGson appConfigGson = new Gson().fromJson(config, AppConfigGson.class);
        if (appConfigGson == null) {
            return;
        }
        if (appConfigGson.getData() == null) {
            return;
        }
        // isLoggedOut() is true when no token is stored. If the config requires login to see phones
        // and there is no token, the dialog is not shown. Only the first attempt opens the login
        // page.
        if (appConfigGson.getData().getShowPhoneNeedLogin().equals("1") && isLoggedOut()) {
            if (!again)
                goLoginPage();
            return;
        }
        // arr_phone stays null until message 1 has stored mDataBean, so a tap before the info
        // arrives does nothing.
        List<GetStoreInfoResponse.DataBean.ArrPhoneBean> arr_phone = null;
        if (mDataBean != null) {
            arr_phone = mDataBean.getData().getArr_phone();
        }
        if (arr_phone == null)
            return;
        List<AllPhoneTelBean> list = new ArrayList<>();
        for (GetStoreInfoResponse.DataBean.ArrPhoneBean bean : arr_phone) {
            AllPhoneTelBean phoneTelBean = new AllPhoneTelBean();
            phoneTelBean.setArea_code(bean.getArea_code());
            phoneTelBean.setShowtel(bean.getShow());
            // The dialled number is the area code followed directly by the number, with no
            // separator; for example, area code "1" and tel "234" give "1234".
            phoneTelBean.setTel(bean.getArea_code() + bean.getTel());
            list.add(phoneTelBean);
        }
        // The chosen number is reported through PhoneClickParams with companyId and then dialled;
        // cancel does nothing.
        BottomDialog.showAddDialog(mContext, "2", list, new BottomDialog.CallPhoneBack() {
            @Override
            public void callBack(String phone) {
                PhoneClickParams.setPhoneClickPost(ActivityDetailCompany.this, companyId, "", 9, "", phone);
                call(phone);
            }

            @Override
            public void cancle() {

            }
        });
    }


    /**
     * currentCallPhone must be set first, since checkCallPermission dials from that field.
     */
    public void call(String phoneNum) {
        currentCallPhone = phoneNum;
        // From API 23 (M), CALL_PHONE is a runtime permission and has to be checked. Older
        // versions dial at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkCallPermission();
        } else {
            LogUtil.i("call()------phone=" + phoneNum);
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
            startActivity(intent);
        }
    }

    private void checkCallPermission() {
        boolean result = PermissionManager.checkPermission(this, Constant.PERMS_CALL_PHONE);
        LogUtil.i("result======" + result);
        // The request is sent with code 111. The call is placed only if this check finds the
        // permission already granted.
        if (!result)
            PermissionManager.requestPermission(this, getString(R.string.notice_call_info), 111, Constant.PERMS_CALL_PHONE);
        else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + currentCallPhone));
            startActivity(intent);
        }
    }

    /**
     * A logged-out user gets the login screen with type LOGIN_PAGE_UNLOGIN; otherwise it opens
     * with no extras through intent().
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
     * Starts the given activity from mContext, with no extras and no result requested.
     */
    public void intent(Class activity) {
        Intent intent = new Intent(mContext, activity);
        startActivity(intent);
    }

    /**
     * Logged out means no token is stored under USERTOKEN_CURRENT, the same key the house request
     * sends.
     */
    @Override
    protected boolean isLoggedOut() {
        return PreferenceUtil.getString("USERTOKEN_CURRENT", "").isEmpty();
    }

    /**
     * @description 切换出租
     **/
    private void checkRent() {
        // Selects the rent tab: its underline is shown, the other two are INVISIBLE so the layout
        // does not shift, and its label gets color_default while the others get color_black_near.
        // Callers reset the page and refetch afterwards.
        type = "rent";
        text_hometop_left_bottomline.setVisibility(View.VISIBLE);
        text_hometop_right_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_middle_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_left.setTextColor(getResources().getColor(R.color.color_default));
        text_hometop_right.setTextColor(getResources().getColor(R.color.color_black_near));
        text_storedetail_housenew.setTextColor(getResources().getColor(R.color.color_black_near));
    }

    /**
     * @description 切换二手
     **/
    private void checkSale() {
        // Selects the used tab, marked by the devlmp underline and label.
        type = "used";
        text_hometop_left_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_right_bottomline.setVisibility(View.VISIBLE);
        text_hometop_middle_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_left.setTextColor(getResources().getColor(R.color.color_black_near));
        text_hometop_right.setTextColor(getResources().getColor(R.color.color_default));
        text_storedetail_housenew.setTextColor(getResources().getColor(R.color.color_black_near));
    }

    /**
     * @description 切换新售
     **/
    private void checkNew() {
        // Selects the land tab, marked by the buy underline and the text_storedetail_housenew
        // label.
        type = "land";
        text_hometop_left_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_right_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_middle_bottomline.setVisibility(View.VISIBLE);
        text_hometop_left.setTextColor(getResources().getColor(R.color.color_black_near));
        text_hometop_right.setTextColor(getResources().getColor(R.color.color_black_near));
        text_storedetail_housenew.setTextColor(getResources().getColor(R.color.color_default));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag means a code-210 event only matters before this screen comes back to
        // the front.
        isClickTel = false;
        refreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any open header or footer animation when the screen leaves the front, as onResume
        // also does.
        refreshLayout.closeHeaderOrFooter();
    }

    /**
     * Handler for the SwipeRefreshLayout interface; it does nothing.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * A pull during an active request only stops the footer and leaves the page unchanged.
     * Otherwise the page goes up by one: for example, 1 becomes 2, and that reply arrives as
     * message 4 and is appended.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (isLoading) {
            refreshLayout.finishLoadMore();
            return;
        }
        currentPage++;
        getCompanyHouseData();
    }

    /**
     * A pull-to-refresh header gesture takes no action here; only load-more is handled.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
