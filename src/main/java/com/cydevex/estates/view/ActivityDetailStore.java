/*
 * Shows one store's details screen. On creation it reads the store id from the launching intent
 * and sends two JSON POST requests: one for the store profile and its agents, one for its house
 * listings of the selected type. The OkHttp callbacks report only through handler_result, using
 * message codes 0/1 for store info, 2/3 for houses and 4/5 for follow, and the handler fills the
 * views. Tab clicks change type and resend the house request, and isLoading with reloadPending
 * keeps at most one such request running. showHouseDetail and setFollowData remember a row
 * position that onActivityResult and the follow handler later use to update that row.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.agent.AgentHouseResourceAdapter;
import com.cydevex.estates.adapter.store.StoreDetailAgentAdapter;
import com.cydevex.estates.custom.AlphaDividerItemDecoration;
import com.cydevex.estates.custom.SmartScrollView;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.member.SetFollowRequest;
import com.cydevex.estates.request.store.GetStoreHouseRequest;
import com.cydevex.estates.request.store.GetStoreInfoRequest;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.GetStoreInfoResponse;
import com.cydevex.estates.response.agent.GetAgentHouseResouceResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.CropSquareTransformation;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.UmengEventUtils;
import com.cydevex.estates.utils.BottomDialog;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 功能描述：门店详情
 */
public class ActivityDetailStore extends OtherBaseActivity {
    /**
     * Horizontal list of the store's agents; it gets an adapter only once the store info response
     * arrives.
     */
    @BindView(R.id.recyclerview_agent)
    RecyclerView recyclerview_agent;
    /**
     * House list for the current type; every successful house response gives it a brand new
     * adapter.
     */
    @BindView(R.id.recyclerview_storedetail_houseresouce)
    XRecyclerView recyclerview_storedetail_houseresouce;
    /**
     * Label that checkRent highlights with color_default while the other two labels turn
     * near-black.
     */
    @BindView(R.id.zero_rent_type_text)
    TextView text_hometop_left;
    /**
     * Label that checkSale highlights for the used type.
     */
    @BindView(R.id.zero_devlmp_type_text)
    TextView text_hometop_right;

    /**
     * The new, rent and used tab containers below are routed to onClick, which sets type and
     * reloads houses.
     */
    @BindView(R.id.layout_right_housenew)
    RelativeLayout layout_right_housenew;
    /**
     * Label highlighted by checkNew.
     */
    @BindView(R.id.text_storedetail_housenew)
    TextView text_storedetail_housenew;
    @BindView(R.id.layout_storedetail_rent_left)
    RelativeLayout layout_storedetail_rent_left;
    @BindView(R.id.layout_middle_housesecond)
    RelativeLayout layout_middle_housesecond;

    @BindView(R.id.text_agentdetail_servicelang)
    TextView textAgentdetailServicelang;
    @BindView(R.id.text_agentdetail_servicetype)
    TextView textAgentdetailServicetype;

    @BindView(R.id.text_agentdetail_servicearea)
    TextView textAgentdetailServicearea;
    @BindView(R.id.layout_title_all)
    RelativeLayout layout_title_all;
    @BindView(R.id.layout_mine_top)
    RelativeLayout layoutMineTop;
    /**
     * Contact button, visible only when the store info carries a non-null tel.
     */
    @BindView(R.id.layout_contact_store)
    LinearLayout layout_contact_store;

    @BindView(R.id.text_storedetail_storename)
    TextView text_storedetail_storename;
    @BindView(R.id.text_storedetail_storeaddress)
    TextView text_storedetail_storeaddress;
    //标签跟底部滑动条
    @BindView(R.id.rent_line)
    TextView text_hometop_left_bottomline;
    /**
     * Underline made visible by checkNew; devlmp_line below is the one checkSale shows.
     */
    @BindView(R.id.buy_line)
    TextView text_hometop_middle_bottomline;
    @BindView(R.id.devlmp_line)
    TextView text_hometop_right_bottomline;

    /**
     * Outer scroll view holding both lists; the house list disables its own nested scrolling so
     * this view scrolls.
     */
    @BindView(R.id.scroll_store_detail_house)
    SmartScrollView scroll_store_detail_house;
    //门店，代理商头像
    @BindView(R.id.img_storeddetail_head)
    ImageView img_storeddetail_head;
    @BindView(R.id.img_storedetail_store)
    ImageView img_storedetail_store;
    /**
     * Replaced on every house response; message 5 and onActivityResult read its data list, so a
     * house response must have arrived before either runs.
     */
    private AgentHouseResourceAdapter mAgentHouseResourceAdapter;
    private StoreDetailAgentAdapter mStoreDetailAgentAdapter;

    /**
     * Sent as the page number; nothing in this class changes it, so every request asks for page 1
     * with 10 rows.
     */
    private int currentPage = 1;
    /**
     * Read from the intent extra, 0 when the extra is absent, and sent in both the info and house
     * requests.
     */
    private int store_id;
    /**
     * Null until message 1 arrives; showStoreDetailData and the contact click read it.
     */
    private GetStoreInfoResponse.DataBean mDataBean = null;
    /**
     * Sent as the request type and set by the check methods and onClick before getStoreHouse runs.
     */
    private String type = "rent";//rent租赁，used二手，new新房
    /**
     * Row handed to showHouseDetail; onActivityResult writes the returned isLike into this row.
     */
    private int currentPosition;
    /**
     * Row handed to setFollowData; message 5 toggles is_follow on this row.
     */
    private int currentFollow = 0;
    /**
     * True from sending a house request until either OkHttp callback runs.
     */
    private boolean isLoading = false;
    /**
     * Set when a house request is asked for while one is running; handled on the next message 2 or
     * 3.
     */
    private boolean reloadPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate runs, and both lists are set up before the two
        // requests are sent.
        setContentView(R.layout.activity_detail_store);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mContext = ActivityDetailStore.this;
        UmengEventUtils.showStoreDetail(mContext);
        this.text_title_middle.setText(getString(R.string.detail_store_title));
        // A missing extra leaves store_id at 0, which is still sent.
        store_id = getIntent().getIntExtra("store_id", 0);
        img_title_right.setVisibility(View.INVISIBLE);

        // A grid with span 1 gives a single column, so houses show as a vertical list.
        recyclerview_storedetail_houseresouce.setLayoutManager(new GridLayoutManager(mContext, 1));
        recyclerview_storedetail_houseresouce.setItemAnimator(new DefaultItemAnimator());
        recyclerview_storedetail_houseresouce.addItemDecoration(new AlphaDividerItemDecoration(1, 1));
        recyclerview_storedetail_houseresouce.setPullRefreshEnabled(true);
        recyclerview_storedetail_houseresouce.setLoadingMoreProgressStyle(-1);
        recyclerview_storedetail_houseresouce.setLoadingMoreEnabled(true);

        recyclerview_agent.setHasFixedSize(true);
        //为使RecyclerView可以横向滚动
        LinearLayoutManager manager = new LinearLayoutManager(this);
//为LinearLayoutManager 设置水平方向滚动
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
//设置RecyclerView 布局
        recyclerview_agent.setLayoutManager(manager);

        // Draws divider_line between agent items along the horizontal direction.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.HORIZONTAL);
        Drawable drawable = getResources().getDrawable(R.drawable.divider_line);
        dividerItemDecoration.setDrawable(drawable);
        recyclerview_agent.addItemDecoration(dividerItemDecoration);

        // The info and house requests run in parallel and may answer in either order; each answer
        // fills only its own views.
        getStoreInfo();

        getStoreHouse();
        // View.setOnScrollChangeListener exists only from API 23, hence the guard; the listener
        // only logs scrollY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scroll_store_detail_house.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    LogUtil.i("------------------scrollY=" + scrollY);
                }
            });
        }
        // On reaching the bottom this shows refreshing, marks load-more as done and registers a
        // new LoadingListener whose callbacks only log; no further page is requested here.
        scroll_store_detail_house.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                LogUtil.i("bottom------" + "需要加载更多数据" + "------currentPage=" + currentPage);
                recyclerview_storedetail_houseresouce.setRefreshing(true);
                recyclerview_storedetail_houseresouce.loadMoreComplete();
                recyclerview_storedetail_houseresouce.setLoadingListener(new XRecyclerView.LoadingListener() {
                    @Override
                    public void onRefresh() {
                        LogUtil.i("onRefresh------");
                    }

                    @Override
                    public void onLoadMore() {
                        LogUtil.i("onRefronLoadMoreesh------");
                    }
                });
            }

            @Override
            public void onScrolledToTop() {
                LogUtil.i("top-------------------");
            }
        });

    }

    /**
     * 显示出租
     */
    private void checkRent() {
        // Only switches the highlighted underline and label; onClick calls getStoreHouse
        // afterwards to load houses of this type.
        type = "rent";
        text_hometop_left_bottomline.setVisibility(View.VISIBLE);
        text_hometop_right_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_middle_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_left.setTextColor(getResources().getColor(R.color.color_default));
        text_hometop_right.setTextColor(getResources().getColor(R.color.color_black_near));
        text_storedetail_housenew.setTextColor(getResources().getColor(R.color.color_black_near));
    }

    /**
     * 显示二手
     */
    private void checkSale() {
        // Same as checkRent but for used; note it is the right-hand underline that shows.
        type = "used";
        text_hometop_left_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_right_bottomline.setVisibility(View.VISIBLE);
        text_hometop_middle_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_left.setTextColor(getResources().getColor(R.color.color_black_near));
        text_hometop_right.setTextColor(getResources().getColor(R.color.color_default));
        text_storedetail_housenew.setTextColor(getResources().getColor(R.color.color_black_near));
    }

    /**
     * 新房
     */
    private void checkNew() {
        // Same pattern for new, showing the middle underline and the housenew label.
        type = "new";
        text_hometop_left_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_right_bottomline.setVisibility(View.INVISIBLE);
        text_hometop_middle_bottomline.setVisibility(View.VISIBLE);
        text_hometop_left.setTextColor(getResources().getColor(R.color.color_black_near));
        text_hometop_right.setTextColor(getResources().getColor(R.color.color_black_near));
        text_storedetail_housenew.setTextColor(getResources().getColor(R.color.color_default));
    }

    /**
     * 显示门店房源数据
     *
     * @param mGetAgentHouseResouceResponse
     */
    private void showStoreDetailHouseData(GetAgentHouseResouceResponse mGetAgentHouseResouceResponse) {
        // Builds a fresh adapter holding exactly the response's data, so after a tab switch only
        // the new type's houses remain.
        LogUtil.i("门店详情房源数据长度为===" + mGetAgentHouseResouceResponse.getData().size());
        this.mAgentHouseResourceAdapter = new AgentHouseResourceAdapter(mContext, 0);
        mAgentHouseResourceAdapter.setmDatas(mGetAgentHouseResouceResponse.getData());
        recyclerview_storedetail_houseresouce.setAdapter(mAgentHouseResourceAdapter);
        // With nested scrolling off, the list lays out fully inside the outer SmartScrollView,
        // which does the scrolling.
        recyclerview_storedetail_houseresouce.setNestedScrollingEnabled(false);
        // Pull refresh, enabled in onCreate, is turned off once data is shown.
        recyclerview_storedetail_houseresouce.setPullRefreshEnabled(false);
        recyclerview_storedetail_houseresouce.setLoadingMoreProgressStyle(-1);
    }

    /**
     * 显示门店数据
     */
    private void showStoreDetailData() {
        // Runs only from message 1, after mDataBean has been set.
        this.mStoreDetailAgentAdapter = new StoreDetailAgentAdapter(mContext, mDataBean.getAgent_array());
        recyclerview_agent.setAdapter(mStoreDetailAgentAdapter);
        recyclerview_agent.setNestedScrollingEnabled(false);

        this.text_storedetail_storename.setText(mDataBean.getStore_title());
        // Parts are joined with no separator, e.g. province "A", city "B" and address "C" show as
        // "ABC".
        text_storedetail_storeaddress.setText(mDataBean.getProvince() + mDataBean.getCity() + mDataBean.getStore_address());
        // Image URLs are the img domain from the cached app config JSON plus each relative path;
        // Picasso crops each image square and shows img_default_310_280 if loading fails.
        String appConfig = AppConfig.getInstance().getAppConfig();
        AppConfigGson mAppConfigGson = new Gson().fromJson(appConfig, AppConfigGson.class);
        Picasso.with(mContext).load(mAppConfigGson.getData().getImg_domain_name() + mDataBean.getCompany_img()).transform(new CropSquareTransformation()).error(R.mipmap.img_default_310_280).into(img_storeddetail_head);
        Picasso.with(mContext).load(mAppConfigGson.getData().getImg_domain_name() + mDataBean.getStore_img()).transform(new CropSquareTransformation()).error(R.mipmap.img_default_310_280).into(img_storedetail_store);

        // Only null hides the button; an empty tel string still shows it.
        if (mDataBean.getTel() != null) {
            layout_contact_store.setVisibility(View.VISIBLE);
        } else {
            layout_contact_store.setVisibility(View.GONE);
        }

    }

    /**
     * Every branch except a logged-out contact click reaches getStoreHouse at the end, so tapping
     * contact also resends the house request for the current type.
     */
    @OnClick({R.id.layout_storedetail_rent_left, R.id.layout_contact_store, R.id.layout_middle_housesecond, R.id.layout_right_housenew})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_storedetail_rent_left:
                type = "rent";
                checkRent();
                break;
            case R.id.layout_contact_store:
                // A logged-out user is sent to login and returns before any dialog or request.
                if (isLoggedOut()) {
                    goLoginPage();
                    return;
                }
                UmengEventUtils.clickAgentDetailCall(mContext);
                // One dialog entry is built per arr_phone item, and the dialed number is the area
                // code joined to the tel, e.g. "010" and "1234" give "0101234"; a null arr_phone
                // opens no dialog.
                if (mDataBean.getArr_phone() != null) {
                    List<AllPhoneTelBean> mStores = new ArrayList<>();
                    for (GetStoreInfoResponse.DataBean.ArrPhoneBean bean : mDataBean.getArr_phone()) {
                        AllPhoneTelBean phoneTelBean = new AllPhoneTelBean();
                        phoneTelBean.setArea_code(bean.getArea_code());
                        phoneTelBean.setShowtel(bean.getShow());
                        phoneTelBean.setTel(bean.getArea_code() + bean.getTel());
                        mStores.add(phoneTelBean);
                    }
                    LogUtil.i("电话长度=" + mStores.size());
                    // The number chosen in the dialog is passed to call; cancelling does nothing.
                    BottomDialog.showAddDialog(mContext, "2", mStores, new BottomDialog.CallPhoneBack() {
                        @Override
                        public void callBack(String phone) {
                            call(phone);
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                }
                break;

            case R.id.layout_middle_housesecond:
                type = "used";
                checkSale();
                break;
            case R.id.layout_right_housenew:
                type = "new";
                checkNew();
                break;
        }
        getStoreHouse();
    }

    /**
     * 获取门店房源数据
     */
    private void getStoreHouse() {
        // Only one house request runs at a time. A tab click made while a request is in flight
        // still changes type, and the request is sent again once the running one ends.
        if (isLoading) {
            reloadPending = true;
            return;
        }
        // Set before sending, so a click made in the meantime sees it and only sets reloadPending.
        isLoading = true;
        GetStoreHouseRequest mGetStoreHouseRequest = new GetStoreHouseRequest();
        // Sends an empty token when none is saved.
        mGetStoreHouseRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        mGetStoreHouseRequest.setStore_id(store_id);
        mGetStoreHouseRequest.setPage("" + currentPage);
        mGetStoreHouseRequest.setRows("10");
        mGetStoreHouseRequest.setType(type);
        String url = BaseService.BASE_URL_DEVELOP + BaseService.getStoreHouse;
        Gson gson = new Gson();
        String str_request = gson.toJson(mGetStoreHouseRequest);
        // 请求中含有用户token，不输出请求内容
        LogUtil.i("####获取门店房源请求");
        CompassRealOkUtil.doPostJson(url, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getStoreHouse--onFailure");
                // Cleared in both callbacks before messaging the handler, so a pending reload
                // started there is not blocked by isLoading.
                isLoading = false;
                handler_result.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once and parsed twice: first as CompassResponse for the status,
                // then, when status is 1, as the full house response; any other status posts
                // message 2.
                String str_result = response.body().string();
                isLoading = false;
                LogUtil.i("getStoreHouse--onResponse.str_result=" + str_result);
                if (gson.fromJson(str_result, CompassResponse.class).getStatus() == 1) {
                    GetAgentHouseResouceResponse mGetAgentHouseResouceResponse = gson.fromJson(str_result, GetAgentHouseResouceResponse.class);
                    Message message = new Message();
                    message.obj = mGetAgentHouseResouceResponse;
                    message.what = 3;
                    handler_result.sendMessage(message);
                } else {
                    handler_result.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 获取门店详情
     */
    private void getStoreInfo() {
        // No token and no loading guard here; a failure and a non-1 status both post message 0,
        // which shows a toast.
        GetStoreInfoRequest mGetStoreInfoRequest = new GetStoreInfoRequest();
        mGetStoreInfoRequest.setStore_id(store_id);
        String url = BaseService.BASE_URL_DEVELOP + BaseService.getStoreInfo;
        Gson gson = new Gson();
        String str_request = gson.toJson(mGetStoreInfoRequest);
        LogUtil.i("####获取门店详情请求=" + str_request);
        CompassRealOkUtil.doPostJson(url, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getStoreInfo--onFailure");
                handler_result.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str_result = response.body().string();
                LogUtil.e("getStoreInfo--onResponse.str_result=" + str_result);
                if (gson.fromJson(str_result, CompassResponse.class).getStatus() == 1) {
                    GetStoreInfoResponse mGetStoreInfoResponse = gson.fromJson(str_result, GetStoreInfoResponse.class);
                    Message message = new Message();
                    message.obj = mGetStoreInfoResponse;
                    message.what = 1;
                    handler_result.sendMessage(message);
                } else {
                    handler_result.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Created on the thread that constructs the activity, so messages posted from OkHttp threads
     * are handled there and may touch views.
     */
    private Handler handler_result = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs for every message, follow results included.
            dissmissLoading();
            // A pending reload drops this house result, fetched for the previous type, and
            // requests the current type instead; e.g. clicking used while rent loads discards the
            // rent result and sends a used request.
            if ((msg.what == 2 || msg.what == 3) && reloadPending) {
                reloadPending = false;
                getStoreHouse();
                return false;
            }
            switch (msg.what) {
                case 0://获取详情失败
                    ToastUtil.showToast(mContext, getString(R.string.storedetail_agentdata_getfail));
                    break;
                case 1://获取门店详情成功
                    GetStoreInfoResponse mGetStoreInfoResponse = (GetStoreInfoResponse) msg.obj;
                    mDataBean = mGetStoreInfoResponse.getData();
                    showStoreDetailData();
                    break;
                case 2://获取门店房源失败
                    break;
                case 3://获取门店房源成功
                    GetAgentHouseResouceResponse mGetAgentHouseResouceResponse = (GetAgentHouseResouceResponse) msg.obj;
                    showStoreDetailHouseData(mGetAgentHouseResouceResponse);
                    break;
                case 4://收藏失败
                    ToastUtil.showToast(mContext, getString(R.string.storedetail_agenthouse_followfail));
                    break;
                case 5://收藏成功
                    // Toggles the row locally: is_follow 1 becomes 0, any other value becomes 1;
                    // only that row is redrawn.
                    if (mAgentHouseResourceAdapter.getmDatas().get(currentFollow).getIs_follow() == 1) {
                        mAgentHouseResourceAdapter.getmDatas().get(currentFollow).setIs_follow(0);
                    } else {
                        mAgentHouseResourceAdapter.getmDatas().get(currentFollow).setIs_follow(1);
                    }
                    mAgentHouseResourceAdapter.notifyItemChanged(currentFollow);
                    break;
            }
            return false;
        }
    });

    /**
     * 进入房源详情
     *
     * @param positon   当前位置
     * @param houseId   房源id
     * @param houseType 房源类型
     */
    public void showHouseDetail(int positon, int houseId, String houseType) {
        // Remembers the row so onActivityResult can update it; ids travel as strings and request
        // code 24 is matched there.
        this.currentPosition = positon;
        LogUtil.i("showHouseDetail----houseId=" + houseId + ";houseType=" + houseType);
        Intent mIntent = new Intent(mContext, ActivityDetailHouse.class);
        mIntent.putExtra("search_type", houseType);
        mIntent.putExtra("houseId", houseId + "");
        mIntent.putExtra("position", currentPosition + "");
        startActivityForResult(mIntent, 24);
    }

    /**
     * 收藏/取消收藏
     *
     * @param position
     * @param houseId
     * @param followType
     */
    public void setFollowData(int position, String houseId, String followType) {
        // Stored before the request, with no guard, so a second call before the first answers
        // moves the row that message 5 toggles.
        this.currentFollow = position;
        SetFollowRequest mSetFollowRequest = new SetFollowRequest();
        mSetFollowRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        mSetFollowRequest.setResource_id(houseId);
        mSetFollowRequest.setType(followType);
        String url = BaseService.BASE_URL_DEVELOP + BaseService.setFollow;
        Gson gson = new Gson();
        String str_request = gson.toJson(mSetFollowRequest);
        // 请求中含有用户token，不输出请求内容
        LogUtil.i("-----" + url);
        CompassRealOkUtil.doPostJson(url, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("setFollow-------onFailure");
                handler_result.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str_result = response.body().string();
                LogUtil.i("setFollow-------onResponse---str_result=" + str_result);
                CompassResponse mCompassResponse = gson.fromJson(str_result, CompassResponse.class);
                // Status 1 toggles the row without reloading the list; any other status posts
                // message 4 with the raw body, and the handler only shows a toast.
                if (mCompassResponse.getStatus() == 1) {
                    Message message = new Message();
                    message.what = 5;
                    message.obj = mCompassResponse;
                    handler_result.sendMessage(message);
                } else {
                    Message message = new Message();
                    message.obj = str_result;
                    message.what = 4;
                    handler_result.sendMessage(message);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with no data intent leaves the list untouched.
        if (data != null) {
            switch (requestCode) {
                case 24:
                    // Without an isLike extra the row is set to 0, i.e. shown as not followed.
                    int isLike = data.getIntExtra("isLike", 0);
                    mAgentHouseResourceAdapter.getmDatas().get(currentPosition).setIs_follow(isLike);
                    // Redraws the whole list, not just the changed row.
                    mAgentHouseResourceAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
