/*
 * Shows a list opened from a received push payload. The intent's "type" extra chooses one of four
 * list kinds: agents, houses, developments or news. Its "data" extra is JSON that supplies the
 * title, the ids and the deal type. initData parses that payload, sets up an adapter for agents or
 * news, and then calls houseListPost. houseListPost posts the comma-joined ids, and showData
 * parses the reply into the list of that kind. Pull-to-refresh and the net view's reload both send
 * the same request again. Follow taps flip the row locally once the server succeeds, and returns
 * from a detail screen write its isLike result into the tapped row.
 */
package com.cydevex.estates.view.ui.receiveui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.adapter.home.SearchHouseAdapter;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.HomeFiveAgentGson;
import com.cydevex.estates.gson.MyReceiveGson;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.agent.AgentListRequest;
import com.cydevex.estates.request.development.DevelopmentListRequest;
import com.cydevex.estates.request.home.GetSearchRequest;
import com.cydevex.estates.request.member.SetFollowRequest;
import com.cydevex.estates.request.news.GetAllNewsListRequest;
import com.cydevex.estates.response.development.DevelpmentListResponse;
import com.cydevex.estates.response.home.GetSearchResponse;
import com.cydevex.estates.response.news.GetAllNewsListResponse;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.TestArray;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityBindEmailOrPhone;
import com.cydevex.estates.view.ActivityDetailAgent;
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for refresh, for the net view's reload and for house-row
 * clicks, so all of these callbacks read and write the fields below.
 */
public class ReceivePushListActivity extends BaseEventActivity
        implements OnRefreshListener,
        BaseNetView.ReLoadDataListener,
        SearchHouseAdapter.HouseItemOnClick{

    /**
     * Each request's Disposable is added here and all of them are cancelled in onDestroy. The list
     * is created in initData, so no request can be sent before initData runs.
     */
    private List<Disposable> disposables;

    @BindView(R.id.receive_head_view)
    BaseHeadView receiveHeadView;
    @BindView(R.id.receive_net_view)
    BaseNetView receiveNetView;
    @BindView(R.id.receive_recycler)
    RecyclerView receiveRecycler;
    @BindView(R.id.receive_refresh)
    SmartRefreshLayout receiveRefresh;

    private SearchHouseAdapter mSearchHouseAdapter;

    /**
     * These lists back the agent and news adapters and are allocated only in initData's matching
     * branch. showData refills them in place, so each adapter keeps the same list instance.
     */
    private List<HomeFiveAgentGson.DataBean> agentDatas; //经纪人
    private DBaseRecyclerAdapter<HomeFiveAgentGson.DataBean> agentAdapter;
    private List<GetAllNewsListResponse.DataBean> newsDatas; //新闻
    private DBaseRecyclerAdapter<GetAllNewsListResponse.DataBean> newsAdapter;

    /**
     * onRefresh sets this so the next houseListPost skips putting the net view into state 0.
     * houseListPost clears it again, so a reload from the net view does set that state.
     */
    private boolean tagRefresh; //刷新标识
    /**
     * Holds the payload's ids joined by commas; for example idsset [7, 12, 30] gives "7,12,30"
     * with tagSize 3. Both values go into every list request, with the row count set to tagSize.
     */
    private String ids = ""; //id
    private int tagSize = 0; //数量
    private String typeName = "";
    /**
     * The deal type used by the house adapter, by follow requests and by detail screens. The
     * development list fixes it to dealtype_newhouse, and every other type takes search_type from
     * the payload.
     */
    private String searchType = ""; //请求参数tag
    /**
     * The row of the last opened detail screen; onActivityResult writes the returned follow flag
     * into this row.
     */
    private int currentPosition = 0; //当前操作的对象

    @Override
    public void initView() {
        receiveRefresh.setOnRefreshListener(this);
        receiveRefresh.setEnableRefresh(true);
        // Load more stays off because a single request already asks for all tagSize rows.
        receiveRefresh.setEnableLoadMore(false);
        receiveNetView.setReLoadDataListener(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_line));
        receiveRecycler.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        receiveRecycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        // Created here so that houseListPost, called at the end of this method, can add its
        // disposable.
        disposables = new ArrayList<>();
        // This must run before the request so that ids, tagSize and searchType are filled in.
        initJsonData();
        receiveHeadView.setLeftOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                back();
            }
        });
        // Only the agent and news types get an adapter here. The house and development adapters
        // are built in showData when the first non-empty response arrives.
        if (getIntent().getStringExtra("type").equals("经纪人列表")){
            agentDatas = new ArrayList<>();
            agentAdapter = new DBaseRecyclerAdapter<HomeFiveAgentGson.DataBean>(this,agentDatas,R.layout.item_agent_base_info) {
                @Override
                public void convert(DBaseRecyclerHolder holder, HomeFiveAgentGson.DataBean item, int position, boolean isScrolling) {
                    // Reads the row from agentDatas by position rather than from item; both come
                    // from the same backing list.
                    GlideUtils.loadHttpImg(ReceivePushListActivity.this,agentDatas.get(position).getHeadimg(),
                            (ImageView) holder.getView(R.id.item_agent_avatar));
                    holder.setText(R.id.item_agent_nick_name,agentDatas.get(position).getNickname());
                    holder.setText(R.id.item_agent_mark,agentDatas.get(position).getCompany_name());
                    holder.setText(R.id.item_rent_num,""+agentDatas.get(position).getRent_num());
                    holder.setText(R.id.item_used_num,""+agentDatas.get(position).getUsed_num());
                    holder.setText(R.id.item_land_num,""+agentDatas.get(position).getLand_num());
                    // An empty language list hides the row with INVISIBLE, so it still takes up
                    // its space. Each flag is set both ways because holders are recycled and would
                    // otherwise keep an earlier row's state.
                    if (agentDatas.get(position).getLanguage().size()>0){
                        holder.getView(R.id.item_language_linear).setVisibility(View.VISIBLE);
                        if (TestArray.useLoop(agentDatas.get(position).getLanguage(),"cn")){
                            holder.getView(R.id.item_chinese_img).setVisibility(View.VISIBLE);
                        }else {
                            holder.getView(R.id.item_chinese_img).setVisibility(View.GONE);
                        }
                        if (TestArray.useLoop(agentDatas.get(position).getLanguage(),"en")) {
                            holder.getView(R.id.item_usa_img).setVisibility(View.VISIBLE);
                        }else {
                            holder.getView(R.id.item_usa_img).setVisibility(View.GONE);
                        }
                        if (TestArray.useLoop(agentDatas.get(position).getLanguage(),"kh")){
                            holder.getView(R.id.item_cambodia_img).setVisibility(View.VISIBLE);
                        }else {
                            holder.getView(R.id.item_cambodia_img).setVisibility(View.GONE);
                        }
                    }else {
                        holder.getView(R.id.item_language_linear).setVisibility(View.INVISIBLE);
                    }
                }
            };
            agentAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HomeFiveAgentGson.DataBean>() {
                @Override
                public void onItemClick(RecyclerView parent, View view, HomeFiveAgentGson.DataBean item, int position) {
                    Intent intent = new Intent(ReceivePushListActivity.this, ActivityDetailAgent.class);
                    // The detail screen receives only the agent's id as agent_id.
                    intent.putExtra("agent_id",item.getId());
                    startActivity(intent);
                }
            });
            receiveRecycler.setAdapter(agentAdapter);
        }else if (getIntent().getStringExtra("type").equals("新闻列表")){
            newsDatas = new ArrayList<>();
            newsAdapter = new DBaseRecyclerAdapter<GetAllNewsListResponse.DataBean>(this,newsDatas,R.layout.item_new) {
                @Override
                public void convert(DBaseRecyclerHolder holder, GetAllNewsListResponse.DataBean item, int position, boolean isScrolling) {
                    GlideUtils.loadHttpImg(ReceivePushListActivity.this,item.getFace_img(),
                            (ImageView) holder.getView(R.id.img_new_header));
                    holder.setText(R.id.text_new_from,item.getOriginal_name());
                    holder.getView(R.id.text_new_views).setVisibility(View.GONE);   // here the field holds the source, not a count
                    holder.setText(R.id.text_news_title,item.getNews_title());
                    holder.setText(R.id.text_new_creattime,item.getTimeToNow());
                }
            };
            receiveRecycler.setAdapter(newsAdapter);
            newsAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<GetAllNewsListResponse.DataBean>() {
                @Override
                public void onItemClick(RecyclerView parent, View view, GetAllNewsListResponse.DataBean item, int position) {
                    // The news id is passed to the detail view as a string.
                    WebViewIntent.intentNewDetail(ReceivePushListActivity.this,item.getId()+"");
                }
            });
        }
        houseListPost();
    }

    private void initJsonData(){
        String data = getIntent().getStringExtra("data");
        try {
            // Any parse failure lands in the catch and sets the net view to state 4. This includes
            // a missing data extra, for which Gson returns null, so the first getter throws.
            // Fields not yet assigned keep their empty defaults.
            MyReceiveGson gson = new Gson().fromJson(data, MyReceiveGson.class);
            receiveHeadView.setTitleText(gson.getEx_title());
            tagSize = gson.getIdsset().size();
            for (int i = 0; i < gson.getIdsset().size(); i++) {
                // Only the last id is written without a trailing comma, so a single id gives just
                // that id. An empty idsset leaves ids empty and tagSize 0.
                if (i == tagSize - 1){
                    ids = ids + gson.getIdsset().get(i);
                }else {
                    ids = ids + gson.getIdsset().get(i) + ",";
                }
            }
            typeName = gson.getType_name();
            if (getIntent().getStringExtra("type").equals("楼盘列表")){
                searchType = "dealtype_newhouse";
            }else {
                searchType = gson.getSearch_type();
            }
        } catch (Exception e) {
            receiveNetView.setStatue(4);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Marks this call as a pull-to-refresh before requesting, so the net view is not switched
        // to state 0.
        tagRefresh = true;
        houseListPost();
    }

    @Override
    public void reLoadData() {
        houseListPost();
    }


    @Override
    public int setContentView() {
        return R.layout.activity_receive_push_list;
    }

    @Override
    public void onMultiClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is routed through back() and then consumed, so the default handling does
                // not run.
                back();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void back(){
        // Only whether this extra is present matters, not its value.
        if (getIntent().getStringExtra("intent is notice activity") != null){
            finish();
        }else {
            reStartActivity();
        }
    }

    private void houseListPost(){
        String url = "";
        // This local shadows the typeName field; the request kind follows the intent's type extra.
        // A type that matches no case leaves url empty and json null.
        String typeName = getIntent().getStringExtra("type");
        Object json = null;
        switch (typeName){
            case "经纪人列表":
                //经纪人
                AgentListRequest agentListRequest = new AgentListRequest();
                agentListRequest.setAgent_ids(ids);
                agentListRequest.setRows(""+tagSize);
                json = agentListRequest;
                // The agent request is the only one with a literal path; the others take theirs
                // from BaseService.
                url = "we_agent/searchAgent";
                break;
            case "房源列表":
                GetSearchRequest getSearchRequest = new GetSearchRequest();
                getSearchRequest.setHouseids(ids);
                getSearchRequest.setSearch_type(searchType);
                getSearchRequest.setRows(""+tagSize);
                url = BaseService.getSearch;
                json = getSearchRequest;
                break;
            case "楼盘列表":
                DevelopmentListRequest developmentListRequest = new DevelopmentListRequest();
                developmentListRequest.setDevelopids(ids);
                developmentListRequest.setRows(tagSize);
                url = BaseService.developmentList;
                json = developmentListRequest;
                break;
            case "新闻列表":
                GetAllNewsListRequest getAllNewsListRequest = new GetAllNewsListRequest();
                getAllNewsListRequest.setRows(tagSize);
                getAllNewsListRequest.setNews_id(ids);
                url = BaseService.getAllNewsList;
                json = getAllNewsListRequest;
                break;
        }
        // A pull-to-refresh leaves the net view as it is. The flag is cleared here whatever its
        // value, so the next call starts from the default.
        if (!tagRefresh){
            receiveNetView.setStatue(0);
        }
        tagRefresh = false;

        // Each callback ends the refresh indicator and then sets a net view state. Success sets 5
        // and calls showData, no data sets 2, an exception sets 4 and a failure sets 3.
        Disposable disposable = MyEasyHttp.create(this)
                .addUrl(url)
                .addPostBean(json)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        receiveRefresh.finishRefresh();
                        receiveNetView.setStatue(5);
                        showData(response);
                    }

                    @Override
                    public void noDataSuccess(String message) {
                        receiveRefresh.finishRefresh();
                        receiveNetView.setStatue(2);

                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        receiveRefresh.finishRefresh();
                        receiveNetView.setStatue(4);
                    }

                    @Override
                    public void onFail(Exception e) {
                        receiveRefresh.finishRefresh();
                        receiveNetView.setStatue(3);
                    }
                });
        disposables.add(disposable);
    }

    //显示数据
    private void showData(String data){
        // Parses with the response class for the same type as the request. An empty data list
        // changes nothing, so earlier rows stay on screen.
        String typeName = getIntent().getStringExtra("type");
        switch (typeName){
            case "经纪人列表":
                //经纪人
                HomeFiveAgentGson agentBean = new Gson().fromJson(data, HomeFiveAgentGson.class);
                if (agentBean.getData().size()>0){
                    agentDatas.clear();
                    agentDatas.addAll(agentBean.getData());
                    agentAdapter.notifyDataSetChanged();
                }
                break;
            case "房源列表":
                GetSearchResponse getSearchResponse = new Gson().fromJson(data, GetSearchResponse.class);
                List<GetSearchResponse.DataBean> datas = getSearchResponse.getData();
                if (datas.size()>0){
                    // The house adapter is created on the first non-empty response and then
                    // reused. Later responses clear and refill its list rather than replacing the
                    // adapter.
                    if (mSearchHouseAdapter == null){
                        mSearchHouseAdapter = new SearchHouseAdapter(this);
                        mSearchHouseAdapter.setHouseItemListener(this);
                        // Only dealtype_rent selects rent mode; any other search type, including
                        // an empty one, is shown as buy.
                        if (searchType.equals("dealtype_rent")){
                            mSearchHouseAdapter.setListRentSoalData(datas,"dealtype_rent");
                        }else {
                            mSearchHouseAdapter.setListRentSoalData(datas,"dealtype_buy");
                        }
                        receiveRecycler.setAdapter(mSearchHouseAdapter);
                    }else {
                        mSearchHouseAdapter.getListRentSoalData().clear();
                        mSearchHouseAdapter.getListRentSoalData().addAll(datas);
                        mSearchHouseAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case "楼盘列表":
                DevelpmentListResponse developmentListResponse = new Gson().fromJson(data, DevelpmentListResponse.class);
                List<DevelpmentListResponse.DataBean> datas1 = developmentListResponse.getData();
                if (datas1.size()>0){
                    // A development list shares mSearchHouseAdapter but fills getHouseNewData, the
                    // same list that follow and detail results later change.
                    if (mSearchHouseAdapter == null){
                        mSearchHouseAdapter = new SearchHouseAdapter(this);
                        mSearchHouseAdapter.setHouseItemListener(this);
                        mSearchHouseAdapter.setHouseNewData(datas1,"dealtype_house");
                        receiveRecycler.setAdapter(mSearchHouseAdapter);
                    }else {
                        mSearchHouseAdapter.getHouseNewData().clear();
                        mSearchHouseAdapter.getHouseNewData().addAll(datas1);
                        mSearchHouseAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case "新闻列表":
                //新闻
                GetAllNewsListResponse getAllNewsListResponse = new Gson().fromJson(data, GetAllNewsListResponse.class);
                if (getAllNewsListResponse.getData().size()>0){
                    newsDatas.clear();
                    newsDatas.addAll(getAllNewsListResponse.getData());
                    newsAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Toggles follow on a house or development row. Without a token it goes to login, and without
     * both an account and a phone it opens binding with request code 1070. Neither case sends a
     * request.
     */
    @Override
    public void followOnClick(int resourceId, int position) {
        String userToken = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        if (userToken.equals("")){
            goLoginPage();
            return;
        }
        String userInfo = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson userInfoGson = new Gson().fromJson(userInfo, UserInfoGson.class);
        // Binding is required only when both account and connect_phone are empty; either one alone
        // is enough to follow.
        if (userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
            Intent intent = new Intent(this, ActivityBindEmailOrPhone.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent,1070);
            return;
        }
        // Kept for this request so onSuccess flips the tapped row, even if another row is tapped
        // or opened before the response arrives.
        final int followPosition = position;
        SetFollowRequest setFollowRequest = new SetFollowRequest();
        setFollowRequest.setToken(userToken);
        setFollowRequest.setResource_id(""+resourceId);
        // The type sent is searchType, so development rows follow as dealtype_newhouse.
        setFollowRequest.setType(searchType);
        Disposable disposable = MyEasyHttp.create(this)
                .addPostBean(setFollowRequest)
                .addUrl(BaseService.setFollow)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // The follow state is flipped locally between 0 and 1 instead of reloading
                        // the list, in getHouseNewData for development lists. Failures leave it
                        // unchanged.
                        if (searchType.equals("dealtype_newhouse")){
                            DevelpmentListResponse.DataBean development = mSearchHouseAdapter.getHouseNewData().get(followPosition);
                            development.setIsFollow(development.getIsFollow() == 0 ? 1 : 0);
                            mSearchHouseAdapter.notifyDataSetChanged();
                        }else if (mSearchHouseAdapter.getListRentSoalData()!=null){
                            if (mSearchHouseAdapter.getListRentSoalData().get(followPosition).getIs_follow() == 0){

                                mSearchHouseAdapter.getListRentSoalData().get(followPosition).setIs_follow(1);
                            }else {
                                mSearchHouseAdapter.getListRentSoalData().get(followPosition).setIs_follow(0);
                            }
                            mSearchHouseAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void noDataSuccess(String message) {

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

    @Override
    public void detailOnClick(int houseId, int position) {
        currentPosition = position;
        Intent intent = new Intent(this, DetailHouseNewActivity.class);
        intent.putExtra("search_type",searchType);
        intent.putExtra("houseId",""+houseId);
        intent.putExtra("position",""+currentPosition);
        // Both detail screens use request code 24, but onActivityResult tests the result code 24
        // instead.
        startActivityForResult(intent, 24);
    }

    @Override
    public void detailNewHouseOnClick(int houseId, int position) {
        currentPosition = position;
        //楼盘详情
        Intent intent = new Intent(this, ActivityDetailDvlpmt.class);
        // The development id goes as an int extra, while the house screen gets its id and position
        // as strings.
        intent.putExtra("developerment_id", houseId);
        intent.putExtra("search_type","dealtype_newhouse");
        intent.putExtra("position",""+currentPosition);
        startActivityForResult(intent,24);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the result code, not the request code. A missing isLike extra writes 0 into the
        // row's follow flag.
        if (resultCode == 24 && data != null) {
            int isLike = data.getIntExtra("isLike", 0);
            if (mSearchHouseAdapter != null){
                // searchType chooses which list to update, the same split that followOnClick uses.
                if (searchType.equals("dealtype_newhouse")){
                    if (mSearchHouseAdapter.getHouseNewData()!=null){
                        mSearchHouseAdapter.getHouseNewData().get(currentPosition).setIsFollow(isLike);
                        mSearchHouseAdapter.notifyDataSetChanged();
                    }
                }else {
                    if (mSearchHouseAdapter.getListRentSoalData()!=null){
                        mSearchHouseAdapter.getListRentSoalData().get(currentPosition).setIs_follow(isLike);
                        mSearchHouseAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes every collected disposable, from list and follow requests alike, to
        // MyEasyHttp.cancelDisposable.
        MyEasyHttp.cancelDisposable(disposables);
    }
}
