/*
 * Shows a paged list of listings that were picked on a map, for one listing kind given by the
 * launching intent: rentals, sales, new developments, land or apartments. Pull-to-refresh and
 * load-more call initData, which chooses one of four fetch methods by type. Network callbacks
 * parse the JSON and post a coded Message to handler_result, which fills or extends the single
 * MapSearchHouseAdapter on the thread that created the handler. The adapter calls back into
 * setFollow and the show*Detail methods. After a return from a detail screen, onRestart updates a
 * stored visit counter and may open a demand dialog.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.mapsearchhouse.MapSearchHouseAdapter;
import com.cydevex.estates.custom.AlphaDividerItemDecoration;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.DemandTiggerGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.searchlist.ApartmentsListGson;
import com.cydevex.estates.gson.searchlist.DevlmpListGson;
import com.cydevex.estates.gson.searchlist.HouseListGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.development.DevelopmentListRequest;
import com.cydevex.estates.request.home.GetSearchRequest;
import com.cydevex.estates.request.member.SetFollowRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.home.GetSearchResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.SharePKeyName;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.cydevex.estates.view.demand.ReleaseDemandAndHousingNewActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 地图找房筛选
 * */
public class ActivityMapSearchHouse extends OtherBaseActivity implements OnRefreshLoadMoreListener{
    @BindView(R.id.layout_title_all)
    RelativeLayout layout_title_all;
    /**
     * Refresh and load-more gestures on this layout call back into onRefresh and onLoadMore below.
     */
    @BindView(R.id.all_house_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.all_house_recycler)
    RecyclerView houseRecycler;
    /**
     * The image depends on the app language set in onCreate. A click opens the demand form only
     * when the intent carried type and houseIds. onRestart makes it visible again.
     */
    @BindView(R.id.iv_find)
    ImageView ivFind;

    /**
     * Every detail screen is started with this request code. onActivityResult only forwards to
     * super, so the code does not currently pick a branch.
     */
    private final int RESULT_LIKE_STATE=24;//详情页请求码
    private final int RESULT_LIKE_STATE_NEW=25;

    /**
     * Holds the internal code after onCreate has swapped the intent's 3 and 4. initData and the
     * handler branch on this value, not on the raw extra.
     */
    private String type="";//1：租房 2：买房 3：新房 4：土地 5：公寓
    /**
     * Only the exact value "buy" takes the buy branch in the demand click and in onRestart. Any
     * other value, including null from a missing extra, takes the other branch or fails on equals.
     */
    private String land_type="";//租还是买 rent buy
    /**
     * Sent unchanged as the id filter: houseids for the search requests and developids for the
     * new-development request.
     */
    private String houseIds="";
    /**
     * Rebuilt on every rent, buy, land or apartment fetch. The detail openers read its search type
     * or type name, so they depend on one of those fetches having run first.
     */
    private GetSearchRequest mGetSearchRequest;
    private DevelopmentListRequest mDevelopmentListRequest;
    private MapSearchHouseAdapter mMapSearchHouseAdapter;
    /**
     * Set by each successful fetch from the server's page count. onLoadMore compares it against
     * the next page number.
     */
    private int totalPage;
    /**
     * Remembered so the position can be sent to the detail screen as a string extra. setFollow
     * also records it.
     */
    private int currentPosition=0;
    /**
     * One-based. onRefresh resets it to 1, onLoadMore increments it first, and failure messages
     * step it back.
     */
    private int currentPage=1;
    /**
     * Cleared each time a detail screen opens and set by a MessageEvent with code 201. While it is
     * true, onRestart skips the demand counter.
     */
    private boolean isEnterDetailIMP=false;
    /**
     * Set by the rent, buy and new-development detail openers. onRestart consumes it, so each such
     * visit is counted at most once.
     */
    private boolean isEnterDetail=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mapserch_house);
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);

        img_back_left.setVisibility(View.VISIBLE);
        img_title_right.setVisibility(View.INVISIBLE);
        text_title_left.setVisibility(View.INVISIBLE);
        text_title_right.setVisibility(View.INVISIBLE);

        //下拉刷新，上拉加载
        refreshLayout.setEnableRefresh(true);
        // With this off, load-more does not trigger while the first page does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(ActivityMapSearchHouse.this, LinearLayoutManager.VERTICAL,false);
        houseRecycler.setLayoutManager(manager);

        houseRecycler.addItemDecoration(new AlphaDividerItemDecoration(1, 1));
        // Picks a language-specific banner for "kh", "en" or "cn". Any other value keeps the image
        // set in the layout.
        String app_language = PreferenceManager.getInstance().getAppLanguage();
        if (app_language.equals("kh")){
            ivFind.setImageResource(R.mipmap.icon_fast_head_kw);
        }else if (app_language.equals("en")){
            ivFind.setImageResource(R.mipmap.icon_fast_head_en);
        }else if(app_language.equals("cn")){
            ivFind.setImageResource(R.mipmap.icon_fast_find_house);
        }

        Intent intent = getIntent();
        // Both extras are needed. Without them type stays "", initData matches no branch, and
        // nothing is fetched.
        if (intent.hasExtra("type") && intent.hasExtra("houseIds")) {
            houseIds = getIntent().getStringExtra("houseIds");
            type = getIntent().getStringExtra("type");
            // The intent numbers development and land the other way round from this screen. An
            // incoming "3" becomes "4", which loads land, and an incoming "4" becomes "3", which
            // loads new developments.
            if (type.equals("3")){//新房顺延
                type="4";
            }else if (type.equals("4")){
                type="3";
            }
            land_type = getIntent().getStringExtra("land_type");
            // Maps the internal type to the demand form's type. For example, internal "4" with
            // land_type "rent" sends "3", with "buy" sends "4", and internal "1" sends "0". Type
            // "5" adds no type key.
            ivFind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    if (type.equals("1")){
                        bundle.putString("type","0");
                    }else if (type.equals("2")){
                        bundle.putString("type","1");
                    }else if (type.equals("3")){
                        bundle.putString("type","2");
                    }else if (type.equals("4")){
                        if (land_type.equals("buy")){
                            bundle.putString("type","4");
                        }else {
                            bundle.putString("type","3");
                        }
                    }
                    bundle.putInt("channel",1);
                    bundle.putInt("from_type_id", 50);
                    startActivity(ReleaseDemandAndHousingNewActivity.class,bundle);
                }
            });

            LogUtil.i("type===" + type + "-houseIds="+houseIds);
        }
        // Starts the refresh animation at once. That calls onRefresh, which loads page 1, so the
        // first fetch goes through the same path as a user pull.
        refreshLayout.autoRefresh(0);
    }

    //根据类型获取房子列表
    private void initData(){
        // Sets the title and starts the fetch for the current type. Types 1 and 2 share one
        // method, 3 goes to the development API, 4 to land and 5 to apartments. Any other value
        // does nothing.
        if (type.equals("1")){
            text_title_middle.setText(getString(R.string.mapsearch_house_rent));
            getRentBuyHouse();
        }else if (type.equals("2")){
            text_title_middle.setText(getString(R.string.mapsearch_house_buy));
            getRentBuyHouse();
        }else if (type.equals("3")){
            text_title_middle.setText(getString(R.string.mapsearch_house_new));
            getNewhouse();
        }else if (type.equals("4")){
            text_title_middle.setText(getString(R.string.mapsearch_land));
            getRentBuyHouse2();
        }else if (type.equals("5")){
            text_title_middle.setText(getString(R.string.mapsearch_apt));
            getApt();
        }
    }

    
    //获取租房/买房列表
    private void getRentBuyHouse(){
        // A new request object is built on each call from houseIds and the current page, with ten
        // rows per page.
        mGetSearchRequest = new GetSearchRequest();
        mGetSearchRequest.setHouseids(houseIds);
        mGetSearchRequest.setPage(""+currentPage);
        mGetSearchRequest.setRows("10");
        // Rent and sale are told apart by search_type. The land branch sets type_name instead and
        // cannot run here, because initData sends type 4 elsewhere.
        if (type.equals("1")){
            mGetSearchRequest.setSearch_type("dealtype_rent");
        }else  if (type.equals("2")){
            mGetSearchRequest.setSearch_type("dealtype_used");
        }else if (type.equals("4")){
            mGetSearchRequest.setType_name("housetype_land");
        }

        LogUtil.i("####搜索请求=" + GsonUtil.gsonToString(mGetSearchRequest));

        MyEasyHttp.create(ActivityMapSearchHouse.this)
                .addUrl(BaseService.getSearch)
                .addPostBean(mGetSearchRequest)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Message message = new Message();
                        // The same endpoint returns a different shape for land, so type 4 is
                        // parsed as GetSearchResponse and sent as code 6. Everything else is
                        // parsed as HouseListGson and sent as code 3.
                        if (type.equals("4")) {
                            message.what = 6;
                            GetSearchResponse getSearchResponse = new Gson().fromJson(result, GetSearchResponse.class);
                            // The total page count is read from the first element of the data
                            // array, and the whole response goes to the handler.
                            GetSearchResponse.DataBean dataBean =  getSearchResponse.getData().get(0);
                                totalPage = dataBean.getTotalPage();
                                refreshLayout.closeHeaderOrFooter();
                            message.obj = getSearchResponse;
                        }else {
                            message.what = 3;
                            HouseListGson houseListGson = new Gson().fromJson(result, HouseListGson.class);
                            HouseListGson.DataBean dataBean =  houseListGson.getData().get(0);
                            totalPage = dataBean.getTotalPage();
                            refreshLayout.closeHeaderOrFooter();
                            message.obj = houseListGson;
                        }

                        handler_result.sendMessage(message);
                    }


                    @Override
                    public void noDataSuccess(String result) {
                        refreshLayout.closeHeaderOrFooter();
                        Message message = new Message();
                        message.obj = result;
                        message.what = 2;
                        handler_result.sendMessage(message);
                    }
                    @Override
                    public void onExceptionError(Exception ex) {
                        if (refreshLayout!=null) {
                            refreshLayout.closeHeaderOrFooter();
                        }
                        // Exceptions and failures both end the header or footer animation and send
                        // code 2 with no object, so only the page rollback happens.
                        handler_result.sendEmptyMessage(2);
                    }


                    @Override
                    public void onFail(Exception ex) {
                        if (refreshLayout!=null) {
                            refreshLayout.closeHeaderOrFooter();
                        }
                        handler_result.sendEmptyMessage(2);
                    }
                });
    }


    //公寓/酒店式公寓
    private void getApt(){
        // Builds the same search request as the rent and buy fetch, but posts it to the apartment
        // list endpoint. Its type branches do not match type 5.
        mGetSearchRequest = new GetSearchRequest();
        mGetSearchRequest.setHouseids(houseIds);
        mGetSearchRequest.setPage(""+currentPage);
        mGetSearchRequest.setRows("10");
        if (type.equals("1")){
            mGetSearchRequest.setSearch_type("dealtype_rent");
        }else  if (type.equals("2")){
            mGetSearchRequest.setSearch_type("dealtype_used");
        }else if (type.equals("4")){
            mGetSearchRequest.setType_name("housetype_land");
        }

        LogUtil.i("####搜索请求=" + GsonUtil.gsonToString(mGetSearchRequest));

        MyEasyHttp.create(ActivityMapSearchHouse.this)
                .addUrl(BaseService.aprlist)
                .addPostBean(mGetSearchRequest)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ApartmentsListGson apartmentsListGson = new Gson().fromJson(result, ApartmentsListGson.class);
                        // The apartment response nests its page data, and its last page number is
                        // used as totalPage. Results go to the handler as code 20.
                        totalPage = apartmentsListGson.getData().getLastPage();
                        refreshLayout.closeHeaderOrFooter();
                        Message msg = new Message();
                        msg.obj = apartmentsListGson;
                        msg.what = 20;
                        handler_result.sendMessage(msg);
                    }


                    @Override
                    public void noDataSuccess(String result) {
                        refreshLayout.closeHeaderOrFooter();
                        Message message = new Message();
                        message.obj = result;
                        message.what = 2;
                        handler_result.sendMessage(message);
                    }
                    @Override
                    public void onExceptionError(Exception ex) {
                        if (refreshLayout!=null) {
                            refreshLayout.closeHeaderOrFooter();
                        }
                        handler_result.sendEmptyMessage(2);
                    }


                    @Override
                    public void onFail(Exception ex) {
                        if (refreshLayout!=null) {
                            refreshLayout.closeHeaderOrFooter();
                        }
                        handler_result.sendEmptyMessage(2);
                    }
                });
    }

    //获取土地列表
    private void getRentBuyHouse2(){
        // Land fetch: it uses the same endpoint and response class as the type 4 branch of
        // getRentBuyHouse and always parses as GetSearchResponse.
        mGetSearchRequest = new GetSearchRequest();
        mGetSearchRequest.setHouseids(houseIds);
        mGetSearchRequest.setPage(""+currentPage);
        mGetSearchRequest.setRows("10");
        if (type.equals("1")){
            mGetSearchRequest.setSearch_type("dealtype_rent");
        }else  if (type.equals("2")){
            mGetSearchRequest.setSearch_type("dealtype_used");
        }else if (type.equals("4")){
            mGetSearchRequest.setType_name("housetype_land");
        }

        LogUtil.i("####搜索请求=" + GsonUtil.gsonToString(mGetSearchRequest));

        MyEasyHttp.create(ActivityMapSearchHouse.this)
                .addUrl(BaseService.getSearch)
                .addPostBean(mGetSearchRequest)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        GetSearchResponse getSearchResponse = new Gson().fromJson(result, GetSearchResponse.class);
                        GetSearchResponse.DataBean dataBean = getSearchResponse.getData().get(0);

                        totalPage = dataBean.getTotalPage();

                            refreshLayout.closeHeaderOrFooter();
                        Message msg = new Message();
                        msg.obj = getSearchResponse;
                        // Code 10 has no case in handler_result, so it would fall into default and
                        // be dropped. Only type 4 reaches this method, and that gives code 6.
                        msg.what = 10;
                        if (type.equals("4")) {
                            msg.what = 6;
                        }

                        handler_result.sendMessage(msg);
                        
                    }


                    @Override
                    public void noDataSuccess(String result) {
                        refreshLayout.closeHeaderOrFooter();
                        Message message = new Message();
                        message.obj = result;
                        message.what = 2;
                        handler_result.sendMessage(message);
                    }
                    @Override
                    public void onExceptionError(Exception ex) {
                        if (refreshLayout!=null) {
                            refreshLayout.closeHeaderOrFooter();
                        }
                        handler_result.sendEmptyMessage(2);
                    }


                    @Override
                    public void onFail(Exception ex) {
                        if (refreshLayout!=null) {
                            refreshLayout.closeHeaderOrFooter();
                        }
                        handler_result.sendEmptyMessage(2);
                    }
                });
    }
    //获取新楼盘列表
    private void getNewhouse(){
        // New developments come from a separate base URL through raw OkHttp with a JSON body. The
        // page is sent as an int and no row count is set.
        mDevelopmentListRequest = new DevelopmentListRequest();
        mDevelopmentListRequest.setDevelopids(houseIds);
        mDevelopmentListRequest.setPage(currentPage);

        String url = BaseService.BASE_URL_DEVELOP + BaseService.developmentList;
        String str_request = new Gson().toJson(mDevelopmentListRequest);

        Log.i("--------", "-----新楼盘request==" + str_request);
        // OkHttp runs these callbacks on a background thread. Parsed results are therefore passed
        // through handler_result instead of touching the adapter here.
        CompassRealOkUtil.doPostJson(url, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("developmentList--------onFailure");
                // Network failure sends code 0, which only rolls back the page number.
                refreshLayout.closeHeaderOrFooter();
                handler_result.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                refreshLayout.closeHeaderOrFooter();

                // The body can be read only once, so it is kept as a string and parsed twice:
                // first for the status, then as the full list type.
                String str_result = response.body().string();
                LogUtil.i("developmentList--------onResponse.result="+str_result);

                try {
                    CompassResponse mCompassResponse = new Gson().fromJson(str_result, CompassResponse.class);
                    // Only status 1 is treated as data. Any other status goes to code 0 with the
                    // parsed response attached.
                    if(mCompassResponse.getStatus() ==1) {
                        DevlmpListGson mDevlmpListGson = new Gson().fromJson(str_result, DevlmpListGson.class);
                        DevlmpListGson.DataBean dataBean = mDevlmpListGson.getData().get(0);
                        totalPage = dataBean.getTotalPage();
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = mDevlmpListGson;

                        handler_result.sendMessage(msg);
                    }else {
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = mCompassResponse;

                        handler_result.sendMessage(msg);
                    }
                } catch (Exception e) {
                    // Any parse or data problem, such as an empty data array at get(0), ends up as
                    // code 0.
                    handler_result.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Created with the no-argument Handler constructor in a field initializer, so it is bound to
     * the looper of the thread that constructs the activity. Every fetch and follow result passes
     * through it.
     */
    Handler handler_result = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Codes 0 and 2 are failures. Stepping back keeps the page number on the last page
                // loaded, so the next load-more asks for the same page again. For example, if page
                // 3 fails, currentPage goes back to 2 and the next swipe requests 3.
                case 0:
                    LogUtil.i("地图新楼盘列表获取失败==");
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    break;
                case 1:
                    DevlmpListGson gson= (DevlmpListGson) msg.obj;
                    List<DevlmpListGson.DataBean> data = gson.getData();
                    //房子列表的数量
                    int houseSize = data.size();
                    LogUtil.i("地图新楼盘列表==" + houseSize);
                    // An empty page changes nothing. On page 1 this keeps any rows shown before.
                    if (houseSize > 0) {
                        if (mMapSearchHouseAdapter == null) {
                            mMapSearchHouseAdapter = new MapSearchHouseAdapter(ActivityMapSearchHouse.this.mContext);
                            mMapSearchHouseAdapter.setHouseNewData(data,2);
                            houseRecycler.setAdapter(mMapSearchHouseAdapter);
                        } else {
                            // The adapter keeps a separate list per kind. If this kind's list was
                            // never set, it is set and the adapter re-attached. Otherwise page 1
                            // replaces the rows and later pages append to them.
                            if (mMapSearchHouseAdapter.getHouseNewData() != null) {
                                if (currentPage == 1) {
                                    mMapSearchHouseAdapter.getHouseNewData().clear();
                                }
                                mMapSearchHouseAdapter.getHouseNewData().addAll(data);
                                mMapSearchHouseAdapter.notifyDataSetChanged();
                            } else {
                                mMapSearchHouseAdapter.setHouseNewData(data,2);
                                houseRecycler.setAdapter(mMapSearchHouseAdapter);
                            }
                        }
                    }
                    break;
                case 2:
                    LogUtil.i("地图新楼盘列表获取失败==");
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    break;
                // Apartments use the adapter's third list with view kind 5. They follow the same
                // create, replace or append steps as the other list codes.
                case 20:
                    ApartmentsListGson gson5= (ApartmentsListGson) msg.obj;
                    List<ApartmentsListGson.DataDTOX.DataDTO> data5 = gson5.getData().getData();
                    if (data5.size() > 0) {
                        if (mMapSearchHouseAdapter == null) {
                            mMapSearchHouseAdapter = new MapSearchHouseAdapter(ActivityMapSearchHouse.this.mContext);
                            mMapSearchHouseAdapter.setListHouseData3(data5,5);
                            houseRecycler.setAdapter(mMapSearchHouseAdapter);
                        } else {
                            if (mMapSearchHouseAdapter.getListHouseData3() != null) {
                                if (currentPage == 1) {
                                    mMapSearchHouseAdapter.getListHouseData3().clear();
                                }
                                mMapSearchHouseAdapter.getListHouseData3().addAll(data5);
                                mMapSearchHouseAdapter.notifyDataSetChanged();
                            } else {
                                mMapSearchHouseAdapter.setListHouseData3(data5,5);
                                houseRecycler.setAdapter(mMapSearchHouseAdapter);
                            }
                        }

                    }
                    break;
                // Rent and sale results share the first list with view kind 1. Page 1 clears it
                // before adding.
                case 3:
                    HouseListGson houseListGson= (HouseListGson) msg.obj;
                    List<HouseListGson.DataBean> rentBuyData = houseListGson.getData();

                    //房子列表的数量
                    int rentBuySize = rentBuyData.size();
                    LogUtil.i("搜房列表rentBuySize=" + rentBuySize);
                    if (rentBuySize > 0) {
                        if (mMapSearchHouseAdapter == null) {
                            mMapSearchHouseAdapter = new MapSearchHouseAdapter(ActivityMapSearchHouse.this.mContext);
                            mMapSearchHouseAdapter.setListHouseData(rentBuyData,1);
                            houseRecycler.setAdapter(mMapSearchHouseAdapter);
                        } else {
                            if (mMapSearchHouseAdapter.getListHouseData() != null) {
                                if (currentPage == 1) {
                                    mMapSearchHouseAdapter.getListHouseData().clear();
                                }
                                mMapSearchHouseAdapter.getListHouseData().addAll(rentBuyData);
                                mMapSearchHouseAdapter.notifyDataSetChanged();
                            } else {
                                mMapSearchHouseAdapter.setListHouseData(rentBuyData,1);
                                houseRecycler.setAdapter(mMapSearchHouseAdapter);
                            }
                        }
                    }
                    break;
                // Follow failed. The attached response goes to the base class checkResponse. For
                // network failures, obj is null.
                case 4:
                    LogUtil.i("关注失败---------------------");
                    CompassResponse mCompassResponse4 = (CompassResponse) msg.obj;
                    checkResponse(mCompassResponse4);
                    break;
                case 5:
                    LogUtil.i("关注成功---------------------");
                    break;
                // Land results use the second list with view kind 3.
                case 6:
                    GetSearchResponse gson6= (GetSearchResponse) msg.obj;
                    List<GetSearchResponse.DataBean> data6 = gson6.getData();
                    //房子列表的数量
                    int landSize = data6.size();
                    LogUtil.i("土地列表LandSize=" + landSize);
                    if (landSize > 0) {
                        if (mMapSearchHouseAdapter == null) {
                            mMapSearchHouseAdapter = new MapSearchHouseAdapter(ActivityMapSearchHouse.this.mContext);
                            mMapSearchHouseAdapter.setListHouseData2(data6,3);
                            houseRecycler.setAdapter(mMapSearchHouseAdapter);
                        } else {
                            if (mMapSearchHouseAdapter.getListHouseData2() != null) {
                                if (currentPage == 1) {
                                    mMapSearchHouseAdapter.getListHouseData2().clear();
                                }
                                mMapSearchHouseAdapter.getListHouseData2().addAll(data6);
                                mMapSearchHouseAdapter.notifyDataSetChanged();
                            } else {
                                mMapSearchHouseAdapter.setListHouseData2(data6,3);
                                houseRecycler.setAdapter(mMapSearchHouseAdapter);
                            }
                        }

                    }
                    break;
                default:
                    break;
            }
            // Returning false reports the message as unhandled. With no handleMessage override,
            // nothing else runs.
            return false;
        }
    });

    //关注或取消关注
    public void setFollow(int resource_id, String followType,int position){
        // Sends a follow or unfollow for one resource. The adapter supplies followType, which is
        // passed through as is.
        LogUtil.i("setFollow.followType=="+followType);

        String user_token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        // With no saved token, the user is sent to login and returns before currentPosition or any
        // request changes.
        if(user_token.equals("")){
            goLoginPage();
            return;
        }
        currentPosition=position;

        SetFollowRequest mSetFollowRequest = new SetFollowRequest();
        mSetFollowRequest.setToken(user_token);
        mSetFollowRequest.setResource_id(""+resource_id);
        mSetFollowRequest.setType(followType);

        String url = BaseService.BASE_URL_DEVELOP + BaseService.setFollow;
        String str_request = new Gson().toJson(mSetFollowRequest);

        LogUtil.i("-----"+url + ";str_request=="+str_request);
        // The result goes to handler_result as code 5 when status is 1, and as code 4 otherwise,
        // including on network failure or parse errors. The list is not updated here.
        CompassRealOkUtil.doPostJson(url, str_request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("setFollow-------onFailure");
                handler_result.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str_result = response.body().string();
                LogUtil.i("setFollow-------onResponse---str_result="+str_result);
                try {
                    CompassResponse mCompassResponse = new Gson().fromJson(str_result,CompassResponse.class);
                    if(mCompassResponse.getStatus()==1) {
                        Message msg = new Message();
                        msg.obj = mCompassResponse;
                        msg.what = 5;

                        handler_result.sendMessage(msg);
                    }else {
                        Message msg = new Message();
                        msg.obj = mCompassResponse;
                        msg.what = 4;

                        handler_result.sendMessage(msg);
                    }
                }catch (Exception e){
                    handler_result.sendEmptyMessage(4);
                }
            }
        });
    }


    //详情（租/买页面）
    public void showHouseDetail(int position,int houseId) {
        // Passes the search type of the last search request, so rent and sale details open with
        // dealtype_rent or dealtype_used.
        currentPosition = position;
        Intent mIntent = new Intent(mContext, DetailHouseNewActivity.class);
        mIntent.putExtra("search_type",mGetSearchRequest.getSearch_type());
        mIntent.putExtra("houseId",""+houseId);
        mIntent.putExtra("position", "" + currentPosition);
        startActivityForResult(mIntent,RESULT_LIKE_STATE);
        isEnterDetailIMP=false;
        isEnterDetail = true;
        // The flags are reset before the return: IMP is false until a code 201 event arrives, and
        // isEnterDetail is set so onRestart counts this visit. A code 202 MessageEvent is also
        // broadcast.
        EventBus.getDefault().post(new MessageEvent("clear",202));
    }

    //详情土地
    public void showLandDetail(int position,int houseId) {
        // Land details get the request's type name plus land_type. Unlike the other two detail
        // openers, this one does not set isEnterDetail, so a return from land detail skips the
        // counting in onRestart.
        currentPosition = position;
        Intent mIntent = new Intent(mContext, DetailHouseNewActivity.class);
        mIntent.putExtra("search_type",mGetSearchRequest.getType_name());
        mIntent.putExtra("houseId",""+houseId);
        mIntent.putExtra("land_type",land_type);
        mIntent.putExtra("position", "" + currentPosition);
        startActivityForResult(mIntent,RESULT_LIKE_STATE);
        isEnterDetailIMP=false;
        EventBus.getDefault().post(new MessageEvent("clear",202));
    }

    //详情（新房详情页面）
    public void showHNewouseDetail(int position,int houseId) {
        // New developments open a different detail activity, with the id as an int extra and a
        // fixed search type.
        currentPosition = position;
        Intent mIntent = new Intent(mContext,
                ActivityDetailDvlpmt.class);
        mIntent.putExtra("developerment_id", houseId);
        mIntent.putExtra("search_type", "dealtype_newhouse");
        mIntent.putExtra("position", "" + currentPosition);
        startActivityForResult(mIntent,RESULT_LIKE_STATE);
        isEnterDetailIMP=false;
        isEnterDetail = true;
        EventBus.getDefault().post(new MessageEvent("clear",202));
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        // Only the super call runs. Returning detail screens do not refresh or change the list.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onResume(){
        super.onResume();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ivFind.setVisibility(View.VISIBLE);
        // Runs only after a rent, buy or development detail visit that did not receive the code
        // 201 event. isEnterDetail is cleared at once so one visit counts once.
        if (this.isEnterDetail && !this.isEnterDetailIMP) {
            this.isEnterDetail = false;
            // Maps the internal type to a storage slot: 1→0, 2→1, 3→2, land 3, or 4 when land_type
            // is "buy". Type 5 stays 0, sharing the rent slot.
            int housesource = 0;
            if (this.type.equals("1")) {
                housesource = 0;
            }else if (this.type.equals("2")) {
                housesource = 1;
            }else if (this.type.equals("3")) {
                housesource = 2;
            }else if (this.type.equals("4")) {
                housesource = 3;
                if (this.land_type.equals("buy")){
                    housesource = 4;
                }
            }
            // The stored value has the form "params%count". Splitting "abc%4" keeps "abc" and sets
            // time to 4, and a value without "%" keeps count 0.
            String releaseDemandParams = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(housesource, 1, 54));
            int time = 0;
            if (releaseDemandParams.contains("%")) {
                String[] split = releaseDemandParams.split("%");
                releaseDemandParams = split[0];
                time = Integer.parseInt(split[1]);
            }else if (releaseDemandParams.isEmpty()){
                releaseDemandParams = "";
            }
            // This visit is counted as one more than the stored count.
            int sum = time +1;
            // These defaults apply when the trigger JSON is missing or not in the expected data →
            // "1" → "54" shape, because any parse exception is only printed.
            int operation_number = 6; //限制点击数量
            int again_trigger_time = 24; //限制触发时间
            int stay_time = 5; //停留时间
            String demandTrigger = PreferenceManager.getInstance().getDemandTriggerParams();

            try {
                JSONObject jsonDemandTrigger = new JSONObject(demandTrigger);
                JSONObject dataJson = (JSONObject) jsonDemandTrigger.get("data");
                JSONObject houseJson = (JSONObject) dataJson.get("1");
                JSONObject demand_type = (JSONObject) houseJson.get(String.valueOf(54));
                DemandTiggerGson demandTiggerGson = new Gson().fromJson(demand_type.toString(),DemandTiggerGson.class);
                operation_number = demandTiggerGson.getOperation_number();
                again_trigger_time = demandTiggerGson.getAgain_trigger_time();
                stay_time = demandTiggerGson.getStay_time();
            }catch (Exception e){
                e.printStackTrace();
            }
            // When JudgeIsHHours is false for this interval and prefix, only the prefix is stored
            // and the count is reset. When it is true, the count grows until it reaches
            // operation_number.
            Boolean judgeIsHour = SharePKeyName.JudgeIsHHours(again_trigger_time, releaseDemandParams);
            if (!judgeIsHour){
                PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(housesource, 1, 54), releaseDemandParams);
            }else{
                // With operation_number 6: stored "abc%4" gives sum 5, which is saved as "abc%5".
                // The next counted return gives 6 and opens the demand dialog instead of saving.
                if (sum>= operation_number){
                    intentDemandDialog(ivFind,housesource,1,54,stay_time);
                }else{
                    PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(housesource, 1, 54), releaseDemandParams+"%"+sum);
                }
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * RefreshLayout的作用是加载更多时调用
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the bound check. With totalPage 3, moving from page 3 to
        // 4 marks no more data and returns without a fetch. currentPage stays 4 until a refresh
        // resets it.
        currentPage++;
        if(currentPage>totalPage){
            refreshLayout.setNoMoreData(true);
            return;
        }
        initData();
    }
    /**
     * RefreshLayout的作用是刷新更多时调用
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, and the handler then clears the adapter list for
        // that kind before adding the new rows.
        currentPage = 1;
        initData();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent messageEvent) {
        // Code 201 is the only event handled. It stops onRestart from counting the current detail
        // visit.
        if (201==messageEvent.getCode()){
            isEnterDetailIMP = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so EventBus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
