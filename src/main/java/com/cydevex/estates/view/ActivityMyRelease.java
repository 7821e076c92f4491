/*
 * Lists what the user has published, in one list that switches between houses (str_type "1") and
 * demands (str_type "2"), with swipe-to-refresh, load-more paging and per-item deletion. Requests
 * run on OkHttp threads, through the ControlUserMyPublish helper for lists and CompassRealOkUtil
 * for deletions. Each callback parses the JSON with Gson and posts a Message to handler_mypublish.
 * The message's what code decides, on the UI thread, how the adapters change and which of the
 * loading, list or empty layouts is shown. The state shared across these steps is str_type, the
 * page counter, currentPosition and the two adapter fields, where a null adapter means the next
 * page starts a fresh list. onResume calls initData, which creates the helper that the tab clicks
 * later use directly.
 */
package com.cydevex.estates.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.MyReleaseDemandAdapter;
import com.cydevex.estates.adapter.MyReleaseHouseAdapter;
import com.cydevex.estates.custom.AlphaDividerItemDecoration;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.demand.DelDemandRequest;
import com.cydevex.estates.request.houseresource.DelHouseRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.member.MyPublishDemandResponse;
import com.cydevex.estates.response.member.MyPublishHouseResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * ================================================
 * 我发布的 界面
 *
 * =================================================
 */
public class ActivityMyRelease extends OtherBaseActivity {
    @BindView(R.id.layout_title_all)
    RelativeLayout layout_title_all;
    //房源
    @BindView(R.id.layout_myrelease_house)
    LinearLayout layout_myrelease_house;
    @BindView(R.id.text_release_demand)
    TextView text_release_demand;
    @BindView(R.id.text_release_demand_line)
    TextView text_release_demand_line;
    //需求
    @BindView(R.id.layout_myrelease_demand)
    LinearLayout layout_myrelease_demand;
    @BindView(R.id.text_release_house)
    TextView text_release_house;
    @BindView(R.id.text_release_house_line)
    TextView text_release_house_line;
    @BindView(R.id.layout_myrelease_type)
    LinearLayout layout_myrelease_type;

    @BindView(R.id.recycler_myrelease)
    XRecyclerView recycler_myrelease;
    @BindView(R.id.swipeRefreshLayout_myrelease)
    SwipeRefreshLayout swipeRefreshLayout_myrelease;

    @BindView(R.id.layout_loading)
    RelativeLayout layout_loading;
    @BindView(R.id.img_loading_round)
    ImageView img_loading_round;
    @BindView(R.id.img_loading_middle)
    ImageView img_loading_middle;

    //无数据
    @BindView(R.id.layout_release_nodata)
    RelativeLayout layout_release_nodata;
    @BindView(R.id.img_demand_nodata)
    ImageView img_demand_nodata;
    @BindView(R.id.text_myattention_nodate)
    TextView text_myattention_nodate;
    @BindView(R.id.text_news_nodata_reload)
    TextView text_news_nodata_reload;

    LinearLayoutManager linearLayoutManager;

    /**
     * A null adapter tells the handler to build a new adapter from the next page and install it; a
     * non-null one makes the handler append the page to the adapter's existing list. Refresh and
     * tab clicks set these to null to restart the list.
     */
    private MyReleaseHouseAdapter mMyReleaseHouseAdapter=null;
    private MyReleaseDemandAdapter mMyReleaseDemandAdapter = null;

    //当前页码
    public int currentPageDemand = 1;

    /**
     * Selects which list is active: "1" means houses and any other value means demands. onClick
     * sets it to "2" for the demand tab. It drives initData, noData and which adapter a swipe
     * refresh discards.
     */
    private String str_type="1";

    /**
     * Created lazily by initData and reused afterwards. getMyPulishHouse and getMyPulishDemand
     * call it without a null check, so initData must have run first; onResume ensures this before
     * any tab can be tapped.
     */
    private ControlUserMyPublish mControlUserMyPublish = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the ButterKnife fields are bound before the base onCreate runs.
        // The title-bar views are then configured straight after it.
        setContentView(R.layout.activity_myrelease);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        text_title_middle.setText(getString(R.string.houseresource_mypublish));
        img_title_right.setVisibility(View.INVISIBLE);
        text_title_left.setVisibility(View.INVISIBLE);
        text_title_right.setVisibility(View.INVISIBLE);
        img_back_left.setVisibility(View.VISIBLE);
        img_back_left.setImageResource(R.mipmap.img_title_back);
        // The spinner keeps rotating from creation onward, with a linear interpolator for a
        // constant speed. Whether it is seen depends only on the visibility of layout_loading.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_round_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        if (animation != null) {
            img_loading_round.startAnimation(animation);
        }
        swipeRefreshLayout_myrelease.setColorSchemeResources(R.color.color_default, R.color.color_login_bg_bottom, R.color.color_default,
                R.color.color_login_bg_bottom, R.color.color_default, R.color.color_login_bg_bottom);
        swipeRefreshLayout_myrelease.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging for the active type only. For example, on the house
                // tab with currentPageDemand at 3, the page goes back to 1 and
                // mMyReleaseHouseAdapter becomes null. The next house reply then replaces the list
                // instead of being appended as page 3.
                currentPageDemand=1;
                if(str_type.equals("1")) {
                    mMyReleaseHouseAdapter=null;
                }else{
                    mMyReleaseDemandAdapter=null;
                }
                initData();
            }
        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        recycler_myrelease.setLayoutManager(linearLayoutManager);
        recycler_myrelease.addItemDecoration(new AlphaDividerItemDecoration(1, 1));
        // The list's own pull-to-refresh is turned off, so its onRefresh below only logs, and all
        // refreshing goes through the SwipeRefreshLayout. The list is used only for its load-more
        // footer.
        recycler_myrelease.setPullRefreshEnabled(false);
        //设置加载更多样式
        recycler_myrelease.setLoadingMoreProgressStyle(25);
        recycler_myrelease.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                LogUtil.i("onRefresh()------------");
            }
            //加载更多数据
            @Override
            public void onLoadMore() {
                // Requests the next page of the active type. The handler appends the page when it
                // arrives and increments currentPageDemand.
                initData();
                LogUtil.i("onLoadMore()----------currentPageDemand="+currentPageDemand);
                // The load-more footer is cleared after a fixed 1000 ms whether or not the reply
                // has arrived. This Handler is created on the UI thread, so run executes there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recycler_myrelease != null) {
                            recycler_myrelease.loadMoreComplete();
                            recycler_myrelease.refreshComplete();
                            recycler_myrelease.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });
    }
    /**
     * showData, showLoading and noData each make exactly one of the loading, empty and list
     * layouts visible.
     */
    private void showData() {
        layout_loading.setVisibility(View.GONE);
        layout_release_nodata.setVisibility(View.GONE);
        swipeRefreshLayout_myrelease.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
        layout_release_nodata.setVisibility(View.GONE);
        swipeRefreshLayout_myrelease.setVisibility(View.GONE);
    }

    private void noData(){
        layout_loading.setVisibility(View.GONE);
        layout_release_nodata.setVisibility(View.VISIBLE);
        swipeRefreshLayout_myrelease.setVisibility(View.GONE);
        // The empty-state picture and text follow the active type, so the house and demand tabs
        // show different messages.
        if(str_type.equals("1")) {
            img_demand_nodata.setImageResource(R.mipmap.img_nohouse);
            text_myattention_nodate.setText(getString(R.string.myrelease_nodata_house));
        }else{
            img_demand_nodata.setImageResource(R.mipmap.img_nodemand);
            text_myattention_nodate.setText(getString(R.string.myrelease_nodata));
        }
    }

    /**
     * Fetches the active type after creating the helper if needed. The request and the later
     * append both use the current page counter and adapter, so repeated calls without a reset keep
     * appending.
     */
    private void initData() {
        if (mControlUserMyPublish == null) {
            mControlUserMyPublish = new ControlUserMyPublish(mContext, ActivityMyRelease.this);
        }
        if(str_type.equals("1")){
            getMyPulishHouse();
        }else {
            getMyPulishDemand();
        }
    }

    /**
     * The callbacks run on an OkHttp thread and touch no views. Every outcome becomes a Message
     * for handler_mypublish: what 2 carries a demand page, and what 0 reports a transport failure
     * or a rejected first page.
     */
    private void getMyPulishDemand() {
        mControlUserMyPublish.getUserDemand(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getUserDemand--onFailure");
                handler_mypublish.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string and parsed twice
                // below.
                String result = response.body().string();
                LogUtil.i("getUserDemand--onResponse result=" + result);
                // The first parse reads only the common status field. The full parse into the
                // typed response happens only when the status is 1.
                CompassResponse mCompassResponse = new Gson().fromJson(result, CompassResponse.class);
                if (mCompassResponse.getStatus() == 1) {
                    MyPublishDemandResponse mMyPublishDemandResponse = new Gson().fromJson(result, MyPublishDemandResponse.class);
                    Message mMessage = new Message();
                    mMessage.what = 2;
                    mMessage.obj = mMyPublishDemandResponse;
                    handler_mypublish.sendMessage(mMessage);
                } else {
                    // Past the first page, a non-success reply is sent as an empty what 2. The
                    // handler treats that null obj as the end of the list and keeps the items
                    // already shown. On page 1 the response goes out as what 0, which leads to
                    // checkResponse and the empty layout.
                    if(currentPageDemand>1){
                        handler_mypublish.sendEmptyMessage(2);
                    }else {
                        Message mMessage = new Message();
                        mMessage.what = 0;
                        mMessage.obj = mCompassResponse;
                        handler_mypublish.sendMessage(mMessage);
                    }
                }
            }
        });
    }

    /**
     * Same flow as getMyPulishDemand, but for houses, using what 1 for a page. A non-success reply
     * past page 1 becomes an empty what 1, meaning there are no more items.
     */
    private void getMyPulishHouse() {
        mControlUserMyPublish.getUserHouse(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getUserHouse--onFailure");
                handler_mypublish.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LogUtil.i("getUserHouse--onResponse result=" + result);
                CompassResponse mCompassResponse = new Gson().fromJson(result, CompassResponse.class);
                if (mCompassResponse.getStatus() == 1) {
                    MyPublishHouseResponse mMyPublishHouseResponse = new Gson().fromJson(result, MyPublishHouseResponse.class);
                    Message mMessage = new Message();
                    mMessage.what = 1;
                    mMessage.obj = mMyPublishHouseResponse;
                    handler_mypublish.sendMessage(mMessage);
                } else {
                    if(currentPageDemand>1){
                        handler_mypublish.sendEmptyMessage(1);
                    }else {
                        Message mMessage = new Message();
                        mMessage.what = 0;
                        mMessage.obj = mCompassResponse;
                        handler_mypublish.sendMessage(mMessage);
                    }
                }
            }
        });
    }
    //点击item
    public void editDemand(MyPublishDemandResponse.DataBean mDataBean){
    }
    public void editHouse(MyPublishHouseResponse.DataBean mDataBean){
    }


    /**
     * The adapter index of the item being deleted. The success branches in the handler remove this
     * index, so it holds one pending deletion, and a second delete started before the reply would
     * overwrite it.
     */
    private int currentPosition=0;
    //删除房源
    public void delHouse(int position ,String house_id) {
        currentPosition=position;
        // Shows the base activity's loading dialog with a message. It is closed by the
        // dissmissLoading call at the top of handler_mypublish, which runs for every message,
        // including failures.
        showLoading(getString(R.string.deleting_show));
        DelHouseRequest mDelHouseRequest=new DelHouseRequest();
        // The session token is read from preferences and defaults to an empty string when none is
        // stored.
        mDelHouseRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        mDelHouseRequest.setHouse_id(house_id);
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.delHouse, new Gson().toJson(mDelHouseRequest), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("deleteHouse.onFailure---");
                // Code 3 has no case in the handler's switch. A failed house deletion therefore
                // only closes the dialog and stops any refresh, and the list is left unchanged.
                handler_mypublish.sendEmptyMessage(3);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LogUtil.i("deleteHouse.onResponse.result=" + result);
                CompassResponse mCompassResponse = new Gson().fromJson(result, CompassResponse.class);
                if (mCompassResponse.getStatus() == 1) {
                    Message mMessage = new Message();
                    mMessage.what = 4;
                    mMessage.obj = mCompassResponse;
                    handler_mypublish.sendMessage(mMessage);
                } else {
                    handler_mypublish.sendEmptyMessage(3);
                }
            }
        });
    }
    //删除需求
    public void delDmand(int position ,int demandid) {
        // Mirrors delHouse for demands, sending the numeric id instead of a house id. Success
        // posts what 5 and failure posts what 6, which, like 3, only closes the dialog.
        currentPosition=position;
        showLoading(getString(R.string.deleting_show));
        DelDemandRequest mDelDemandRequest=new DelDemandRequest();
        mDelDemandRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        mDelDemandRequest.setId(demandid);
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.delDemand, new Gson().toJson(mDelDemandRequest), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("deleteHouse.onFailure---");
                handler_mypublish.sendEmptyMessage(6);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LogUtil.i("deleteHouse.onResponse.result=" + result);
                CompassResponse mCompassResponse = new Gson().fromJson(result, CompassResponse.class);
                if (mCompassResponse.getStatus() == 1) {
                    Message mMessage = new Message();
                    mMessage.what = 5;
                    mMessage.obj = mCompassResponse;
                    handler_mypublish.sendMessage(mMessage);
                } else {
                    handler_mypublish.sendEmptyMessage(6);
                }
            }
        });
    }
    /**
     * Created while the activity is constructed, so it is bound to the main looper. This is why
     * the OkHttp callbacks post messages here rather than updating views themselves.
     */
    Handler handler_mypublish=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // These steps run for every message code, so the deletion dialog and the swipe spinner
            // are always ended, even for codes 3 and 6, which the switch ignores.
            dissmissLoading();
            if(swipeRefreshLayout_myrelease!=null&&swipeRefreshLayout_myrelease.isRefreshing()){
                swipeRefreshLayout_myrelease.setRefreshing(false);
            }
            switch (msg.what){
                case 0:
                    // A transport failure on a later page keeps the current list as it is. On the
                    // first page, the failure or rejected response goes to checkResponse, and the
                    // empty layout is shown.
                    if(msg.obj==null&&currentPageDemand>1){
                        break;
                    }
                    CompassResponse mCompassResponse=(CompassResponse)msg.obj;
                    checkResponse(mCompassResponse);
                    noData();
                    break;
                case 1:
                    if(msg.obj==null){
                        recycler_myrelease.setNoMore(true);
                    }else {
                        MyPublishHouseResponse mMyPublishHouseResponse=(MyPublishHouseResponse)msg.obj;
                        List<MyPublishHouseResponse.DataBean> mDataBeanList=mMyPublishHouseResponse.getData();
                        // For example, a first page of 10 houses with a null adapter creates the
                        // adapter from that list and moves the page from 1 to 2. The next
                        // non-empty page is appended to the same list and moves it to 3.
                        if(mDataBeanList.size()>0){
                            showData();
                            if(mMyReleaseHouseAdapter==null){
                                mMyReleaseHouseAdapter=new MyReleaseHouseAdapter(mContext,mDataBeanList);
                                recycler_myrelease.setAdapter(mMyReleaseHouseAdapter);
                            }else {
                                if(mMyReleaseHouseAdapter.dataBeanList()!=null){
                                    // Appending to the adapter's own list and notifying keeps the
                                    // scroll position and the items already loaded.
                                    mMyReleaseHouseAdapter.dataBeanList().addAll(mDataBeanList);
                                    mMyReleaseHouseAdapter.notifyDataSetChanged();
                                }else {
                                    mMyReleaseHouseAdapter.setDataBeanList(mDataBeanList);
                                    mMyReleaseHouseAdapter.notifyDataSetChanged();
                                }
                            }
                            currentPageDemand++;
                        }else {
                            // An empty page counts as "no data" only when nothing has been loaded
                            // yet. Once items are shown, it just marks the end of the list.
                            if(mMyReleaseHouseAdapter==null||mMyReleaseHouseAdapter.dataBeanList()==null){
                                noData();
                            }else {
                                recycler_myrelease.setNoMore(true);
                            }
                        }
                    }
                    break;
                case 2:
                    if(msg.obj==null){
                        recycler_myrelease.setNoMore(true);
                    }else {
                        // Demand pages follow the same rules as the house case above, using the
                        // demand adapter and its getDataBeanList.
                        MyPublishDemandResponse mMyPublishDemandResponse=(MyPublishDemandResponse)msg.obj;
                        List<MyPublishDemandResponse.DataBean> mDataBeanList=mMyPublishDemandResponse.getData();
                        if(mDataBeanList.size()>0){
                            showData();
                            if(mMyReleaseDemandAdapter==null){
                                mMyReleaseDemandAdapter=new MyReleaseDemandAdapter(mContext,mDataBeanList);
                                recycler_myrelease.setAdapter(mMyReleaseDemandAdapter);
                            }else {
                                if(mMyReleaseDemandAdapter.getDataBeanList()!=null){
                                    mMyReleaseDemandAdapter.getDataBeanList().addAll(mDataBeanList);
                                    mMyReleaseDemandAdapter.notifyDataSetChanged();
                                }else {
                                    mMyReleaseDemandAdapter.setDataBeanList(mDataBeanList);
                                    mMyReleaseDemandAdapter.notifyDataSetChanged();
                                }
                            }
                            currentPageDemand++;
                        }else {
                            if(mMyReleaseDemandAdapter==null||mMyReleaseDemandAdapter.getDataBeanList()==null){
                                noData();
                            }else {
                                recycler_myrelease.setNoMore(true);
                            }
                        }
                    }
                    break;
                //删除需求成功
                case 5:
                    CompassResponse mCompassResponse2=(CompassResponse)msg.obj;
                    // Removes the row at currentPosition after the server confirms the deletion.
                    // If that leaves the list empty, the empty layout for demands is shown.
                    if(mMyReleaseDemandAdapter.getModels()!=null){
                        mMyReleaseDemandAdapter.getModels().remove(currentPosition);
                        mMyReleaseDemandAdapter.notifyDataSetChanged();
                    }
                    if(mMyReleaseDemandAdapter.getModels().size()==0){
                        noData();
                    }
                    break;
                //删除房源成功
                case 4:
                    // House deletion success removes the row at currentPosition from the house
                    // adapter's list. If no rows remain, the empty layout for houses is shown.
                    if(mMyReleaseHouseAdapter.dataBeanList()!=null){
                        mMyReleaseHouseAdapter.dataBeanList().remove(currentPosition);
                        mMyReleaseHouseAdapter.notifyDataSetChanged();
                    }
                    if(mMyReleaseHouseAdapter.dataBeanList().size()==0){
                        noData();
                    }
                    break;
            }
            // Returning false also lets the Handler's own handleMessage run, and for this plain
            // Handler that does nothing more.
            return false;
        }
    });
    @OnClick({R.id.layout_myrelease_house,R.id.layout_myrelease_demand,R.id.text_news_nodata_reload,})
    void onClick(View view) {
        // Every handled click restarts from page 1, shows the full-screen loader and drops both
        // adapters. Whichever type loads next therefore builds a new list.
        currentPageDemand = 1;
        showLoading();
        mMyReleaseDemandAdapter = null;
        mMyReleaseHouseAdapter=null;
        switch (view.getId()) {
            //房源
            case R.id.layout_myrelease_house:
                // The tab styling changes only when the type actually changes, but the list is
                // fetched again even when the tab that is already active is tapped.
                if(!str_type.equals("1")) {
                    str_type="1";
                    selectHouse();
                }
                getMyPulishHouse();
                break;
            //需求
            case R.id.layout_myrelease_demand:
                if(!str_type.equals("2")) {
                    str_type="2";
                    selectDemand();
                }
                getMyPulishDemand();
                break;
            //重新加载
            case R.id.text_news_nodata_reload:
                // Reload refetches whichever type is active, starting from the page-1 reset above.
                initData();
                break;
        }
    }

    /**
     * Marks the house tab as selected and shows only its underline. selectDemand does the
     * opposite.
     */
    private void selectHouse(){
        text_release_house.setSelected(true);
        text_release_demand.setSelected(false);
        text_release_demand_line.setVisibility(View.INVISIBLE);
        text_release_house_line.setVisibility(View.VISIBLE);
    }

    private void selectDemand(){
        text_release_house.setSelected(false);
        text_release_demand.setSelected(true);
        text_release_demand_line.setVisibility(View.VISIBLE);
        text_release_house_line.setVisibility(View.INVISIBLE);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Loads data on every resume without resetting the page or adapters. On the first resume
        // this loads page 1; on later resumes the handler appends the page at the current counter.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
