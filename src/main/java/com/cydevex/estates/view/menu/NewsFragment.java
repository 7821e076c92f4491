/*
 * Shows a tabbed, paged news list with pull-to-refresh and load-more, and picks one of two back
 * ends from the stored site key. When the site key is "znz", news types and list pages come
 * through MyEasyHttp and are handled directly in its callbacks, and a top image request also runs.
 * For any other key, types come from AppConfig's config data, and each list page is posted as JSON
 * through CompassRealOkUtil, with results sent to handler_net as Message what 0 (failure) or 1
 * (success). Visibility changes and onResume request the types while typeDatas is empty, and
 * showNewTypeData builds the tabs and loads page 1 of the first type. Tab selection, refresh and
 * load-more then reuse currentType and currentPageNo, all of which initData must set up first.
 */
package com.cydevex.estates.view.menu;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.NewsSearchActivity;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.HomeImgGson;
import com.cydevex.estates.gson.configgson.ConfigNewDataGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.home.GetPopAdvRequest;
import com.cydevex.estates.request.index.GetConfigTypeRequest;
import com.cydevex.estates.request.news.GetAllNewsListRequest;
import com.cydevex.estates.response.AllNewListResponse;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.news.GetAllNewsListResponse;
import com.cydevex.estates.response.news.GetNewsTypeResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.base.DBaseLayFragment;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhouyou.http.cache.model.CacheMode;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class NewsFragment extends DBaseLayFragment implements OnRefreshLoadMoreListener, BaseNetView.ReLoadDataListener {
    @BindView(R.id.home_two_table)
    TabLayout tabLayout;
    @BindView(R.id.home_two_smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_two_new_list_view)
    RecyclerView homeNewsRecyclerView;
    @BindView(R.id.news_net_view)
    BaseNetView netView;
    @BindView(R.id.fake_status_bar)
    View fakeBar;

    /**
     * Holds the MyEasyHttp requests for types and lists so that initPost, onPause and hiding can
     * cancel them together; the top image request is kept apart in imgDispos.
     */
    private List<Disposable> disposables;
    private String  siteKey;
    private List<HomeImgGson.DataBean> topImgDatas;
    /**
     * Tab model: index i matches tab position i, and entry 0 is the locally added recommend entry
     * whose name is empty.
     */
    private List<GetNewsTypeResponse.DataBean> typeDatas;
    /**
     * Rows for the "znz" branch, shared by reference with newsAdapter, so they are changed in
     * place and then the adapter is notified.
     */
    private List<GetAllNewsListResponse.DataBean> newsDatas;
    /**
     * Rows for the non-"znz" branch, shared by reference with newsAdapter2 and changed only inside
     * handler_net.
     */
    private List<AllNewListResponse.DataBean.ListDataBean> newsDatas2;
    private DBaseRecyclerAdapter<GetAllNewsListResponse.DataBean> newsAdapter;
    private DBaseRecyclerAdapter<AllNewListResponse.DataBean.ListDataBean> newsAdapter2;
    private DBaseRecyclerAdapter<HomeImgGson.DataBean> topDataAdapter;
    private Integer[] imgs = {R.mipmap.icon_news_top_1, R.mipmap.icon_news_top_2, R.mipmap.icon_news_top_3,
            R.mipmap.icon_news_top_4};

    private Disposable imgDispos;
    @BindView(R.id.base_news_list_empty_layout)
    EmptyLinearLayout base_news_list_empty_layout;

    @Override
    protected int setContentView() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStateBarHeight(getActivity(), fakeBar);
        // Starts the net view at status 0; it is set to 5 only once list or type data has arrived.
        netView.setStatue(0);
        netView.setReLoadDataListener(this);
        findViewById(R.id.rel_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewsSearchActivity.class);
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // currentPageNo is reset on every visibility change, so returning to the page after a
        // load-more starts paging again from page 1.
        tagVisible = isVisible;
        currentPageNo = 1;
        if (tagVisible) {
            // The top image request runs only for the "znz" site and only while no images are
            // held, so showing the page again after a success does not request them again.
            if (topImgDatas.size() <= 0&& siteKey.equals("znz")) {
                topImgPost();
            }
            // 获取新闻类型
            if (typeDatas.size() <= 0) {
                if(siteKey.equals("znz")){
                    getNewsType();
                }else
                {
                    // 获取新闻类型
                    getNewsTypeOther();
                }

            }
        } else {
            // 网络销毁
            MyEasyHttp.cancelDisposable(disposables);
            // imgDispos is cancelled separately because topImgPost does not add it to disposables.
            MyEasyHttp.cancelDisposable(imgDispos);
            // 取消刷新
            refreshLayout.closeHeaderOrFooter();
        }
    }

    private void getNewsTypeOther(){
        // Builds the tab model from the app's config news types instead of a request of its own;
        // it has no failure branch, so nothing changes here if the callback never reports success.
        AppConfig.getInstance().getConfigNewData(new AppConfig.ConfigNewCallBack() {
            @Override
            public void success(ConfigNewDataGson response) {
                List<ConfigNewDataGson.DataBean.NewsTypeBean> data = response.getData().getNewstype();
                if(data != null){
                    GetNewsTypeResponse mGetNewsTypeResponse = new GetNewsTypeResponse();
                    List<GetNewsTypeResponse.DataBean> typeList = new ArrayList<>();
                    for(ConfigNewDataGson.DataBean.NewsTypeBean dataDean:data){
                        GetNewsTypeResponse.DataBean bean = new GetNewsTypeResponse.DataBean();
                        // The uuid becomes the name, which is later sent as config_type, and the
                        // title becomes the value shown as the tab text.
                        bean.setName(dataDean.getUuid());
                        bean.setValue(dataDean.getTitle());
                        typeList.add(bean);
                    }

                    mGetNewsTypeResponse.setData(typeList);
                    // Cleared because showNewTypeData appends to typeDatas and does not replace
                    // it.
                    typeDatas.clear();
                    if (mGetNewsTypeResponse.getData().size() > 0) {
                        showNewTypeData(mGetNewsTypeResponse);
                    }else {
                        // An empty or missing type list switches the empty layout to status 1 and
                        // hides both the list and the tabs, because tab selection indexes into
                        // typeDatas.
                        base_news_list_empty_layout.setStatus(1);
                        refreshLayout.setVisibility(View.GONE);
                        tabLayout.setVisibility(View.GONE);
                    }

                }else {
                    base_news_list_empty_layout.setStatus(1);
                    refreshLayout.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.GONE);

                }
            }

        });
    }

    @Override
    protected void initData() {
        // siteKey has to be read before the adapter is chosen below, and every later branch
        // compares against it, so a null key would make these equals calls throw.
        siteKey = PreferenceManager.getInstance().getSiteKey();
        disposables = new ArrayList<>();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The lists are created before the adapters because each adapter is handed these exact
        // list instances and reads them on every notify.
        typeDatas = new ArrayList<>();
        newsDatas = new ArrayList<>();
        newsDatas2 = new ArrayList<>();
        topImgDatas = new ArrayList<>();
        topDataAdapter = new DBaseRecyclerAdapter<HomeImgGson.DataBean>(getActivity(), topImgDatas, R.layout.item_news_top) {
            @Override
            public void convert(DBaseRecyclerHolder holder, HomeImgGson.DataBean bean, final int position, boolean isScrollow) {
                GlideUtils.loadHttpImg(NewsFragment.this.getContext(), bean.getImg(), (RoundedImageView) holder.getView(R.id.item_news_top_img));
            }
        };
        // One RecyclerView serves both branches, and only the adapter of the active branch is
        // attached to it.
        LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        homeNewsRecyclerView.setLayoutManager(layout);
       if(siteKey.equals("znz")) {
           (newsAdapter = new DBaseRecyclerAdapter<GetAllNewsListResponse.DataBean>(getContext(), newsDatas, R.layout.item_new) {
               @Override
               public void convert(DBaseRecyclerHolder holder, GetAllNewsListResponse.DataBean dataBean, int position, boolean isScrolling) {
                   GlideUtils.loadHttpImg(NewsFragment.this.getContext(), dataBean.getFace_img(), (ImageView) holder.getView(R.id.img_new_header));
                   // The "from" text field shows the default look count.
                   holder.setText(R.id.text_new_from, dataBean.getDefault_look_num());
                   holder.setText(R.id.text_news_des, dataBean.getAbstractX());
                   holder.setText(R.id.text_news_title, dataBean.getNews_title());
                   holder.setText(R.id.text_new_creattime, dataBean.getTimeToNow());
               }
           }).setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<GetAllNewsListResponse.DataBean>() {
               @Override
               public void onItemClick(RecyclerView recyclerView, View view, GetAllNewsListResponse.DataBean dataListBean, int position) {
                   // The "znz" detail page is opened by numeric id turned into a string, while the
                   // other branch opens by uuid.
                   WebViewIntent.intentNewDetail(getActivity(), dataListBean.getId() + "");
               }
           });
           homeNewsRecyclerView.setAdapter(newsAdapter);
       }
       else
       {
           (newsAdapter2 = new DBaseRecyclerAdapter<AllNewListResponse.DataBean.ListDataBean>(getContext(), newsDatas2, R.layout.item_new) {
               @Override
               public void convert(DBaseRecyclerHolder holder, AllNewListResponse.DataBean.ListDataBean dataBean, int position, boolean isScrolling) {
                   GlideUtils.loadHttpImg(NewsFragment.this.getContext(), dataBean.getFace_img(), (ImageView) holder.getView(R.id.img_new_header));
                   // Num_look is joined with an empty string so that the number is set as text.
                   holder.setText(R.id.text_new_from, dataBean.getNum_look()+"");
                   holder.setText(R.id.text_news_des, dataBean.getShow_abstract());
                   holder.setText(R.id.text_news_title, dataBean.getShow_title());
                   holder.setText(R.id.text_new_creattime, dataBean.getShow_time());
               }
           }).setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<AllNewListResponse.DataBean.ListDataBean>() {
               @Override
               public void onItemClick(RecyclerView recyclerView, View view, AllNewListResponse.DataBean.ListDataBean dataListBean, int position) {
                   WebViewIntent.intentNewDetail2(getActivity(), dataListBean.getUuid());
               }
           });
           // The divider line is added only in the non-"znz" branch.
           DividerItemDecoration div = new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
           div.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_line));
           homeNewsRecyclerView.addItemDecoration(div);
           homeNewsRecyclerView.setAdapter(newsAdapter2);
       }


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 取消网络请求, 防止异步加载错误
                initPost();
                // initPost already set page 1; it is set again here right before the request that
                // reads it.
                currentPageNo = 1;
                // 更新数据
                if(siteKey.equals("znz")) {
                    // The tab position indexes typeDatas directly; this works because the tabs are
                    // built from typeDatas in the same order, recommend entry first.
                    getAllNewsList(typeDatas.get(tab.getPosition()).getName());
                }else
                {
                    getAllNewsList2(typeDatas.get(tab.getPosition()).getName());
                }
                // Reaches the tab's label by hand: the TabLayout's first child is the tab strip,
                // its child at the tab position is the tab view, and child 1 of that is the text
                // view.
                TextView text = (TextView) ((LinearLayout) ((LinearLayout)tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The selected label is bold at size 40 (20*2), while an unselected one returns to
                // normal at 32 (16*2).
                text.setTextSize(20*2);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView text = (TextView) ((LinearLayout) ((LinearLayout)tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                text.setTextSize(16*2);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // tagVisible is the last value passed to onFragmentVisibleChange, so a resume only loads
        // again when the page was last reported visible.
        if (tagVisible) {
            if (topImgDatas.size() <= 0 && siteKey.equals("znz")) {
                topImgPost();
            }
            if (typeDatas.size() <= 0) {
                if(siteKey.equals("znz")){
                    getNewsType();
                }else {
                    // 获取新闻类型
                    getNewsTypeOther();
                }
            }
        } else {
            // 网络销毁
            MyEasyHttp.cancelDisposable(disposables);
            MyEasyHttp.cancelDisposable(imgDispos);
            // 取消刷新
            refreshLayout.closeHeaderOrFooter();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 网络销毁
        MyEasyHttp.cancelDisposable(disposables);
        MyEasyHttp.cancelDisposable(imgDispos);
        // 取消刷新
        refreshLayout.closeHeaderOrFooter();
    }

    // 获取顶部图片
    private void topImgPost() {

        GetPopAdvRequest topImgPost = new GetPopAdvRequest();
        topImgPost.setDisplay("1503");
        // The token is read from preferences under USERTOKEN_CURRENT and is empty when none is
        // stored.
        String  token = PreferenceUtil.getString("USERTOKEN_CURRENT","");
        topImgPost.setToken(token);

        imgDispos = MyEasyHttp.create(getActivity())
                .addUrl("pop_up_adv/getPopUpAdv")
                .addCacheKey("newsTopImg")
                .addCacheMode(CacheMode.FIRSTREMOTE)
                .addPostBean(topImgPost)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String str) {
                        topImgDatas.clear();
                        HomeImgGson gson = new Gson().fromJson(str, HomeImgGson.class);
                        topImgDatas.addAll(gson.getData());
                        topDataAdapter.notifyDataSetChanged();
                        // Status 5 is set only when the types have also arrived; showNewTypeData
                        // checks the same pair from the other side, so whichever finishes second
                        // sets it.
                        if (typeDatas.size() > 0) {
                            netView.setStatue(5);
                        }
                    }

                    @Override
                    public void noDataSuccess(String str) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });
    }

    // 获取类型
    private void getNewsType() {
        GetConfigTypeRequest newTypePost = new GetConfigTypeRequest();
        newTypePost.setType("newstype");

        Disposable disposable = MyEasyHttp.create(getActivity())
                .addPostBean(newTypePost)
                .addUrl(BaseService.getConfigType)
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .addCacheKey("home_two_news_type")
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String str) {
                        GetNewsTypeResponse mGetNewsTypeResponse = new Gson().fromJson(str, GetNewsTypeResponse.class);
                        typeDatas.clear();
                        // When the list is empty, no tabs are built and nothing else happens,
                        // unlike the empty layout shown by getNewsTypeOther.
                        if (mGetNewsTypeResponse.getData().size() > 0) {
                            showNewTypeData(mGetNewsTypeResponse);
                        }
                    }

                    @Override
                    public void noDataSuccess(String str) {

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

    // 配置类型样式
    private void showNewTypeData(GetNewsTypeResponse mGetNewsTypeResponse) {
        // 添加tab标签
        tabLayout.setVisibility(View.VISIBLE);
        List<GetNewsTypeResponse.DataBean> dataList = mGetNewsTypeResponse.getData();
        // Adds the recommend entry with an empty name at index 0 of the response's own list, so
        // the first tab asks for no type filter.
        dataList.add(0, new GetNewsTypeResponse.DataBean("", getString(R.string.str_recommend)));
        typeDatas.addAll(dataList);

        // Old tabs are removed before typeDatas is rebuilt into tabs, so tab positions and
        // typeDatas indexes stay equal.
        tabLayout.removeAllTabs();
        for (int i = 0; i < typeDatas.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(typeDatas.get(i).getValue()));
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // 更新数据
        if(siteKey.equals("znz")) {
            // Loads the first (recommend) type directly. currentPageNo is whatever the caller left
            // it at, which is 1 after a visibility change.
            getAllNewsList(typeDatas.get(0).getName());
        }else{
            getAllNewsList2(typeDatas.get(0).getName());
        }

        // For non-"znz" sites topImgDatas is never filled, so there status 5 comes only from
        // handler_net.
        if (topImgDatas.size() > 0) {
            netView.setStatue(5);
        }
    }

    private void getAllNewsList2(String type){
        // Sets currentType before sending, so each response can check whether its type is still
        // the current one.
        currentType = type;
        String url = PreferenceManager.getInstance().getApiUrl() +"news/news_list";
        String token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        HashMap<String,String> map = new HashMap<>();
        map.put("config_type",type);
        // The page is read when the request is built; with currentPageNo 3 this sends page "3" and
        // rows "10".
        map.put("page",String.valueOf(currentPageNo));
        map.put("rows",String.valueOf(10));
        map.put("token",token);
        String json = new Gson().toJson(map);

        CompassRealOkUtil.doPostJson(url, json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("setFollow-------onFailure");
                // A call started for a type that is no longer current is dropped, so a slow reply
                // from an earlier tab cannot fill the list of the newly chosen one. initPost only
                // cancels MyEasyHttp requests, so this check is what covers these calls.
                if (!type.equals(currentType)) {
                    return;
                }
                handler_net.sendEmptyMessage(0);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp callback thread, and the list and views are
                // changed only after handler_net hands the result over.
                String str_result = response.body().string();
                LogUtil.i("setFollow-------onResponse---str_result="+str_result);
                if (!type.equals(currentType)) {
                    return;
                }
                // A first parse reads only the status. The body is parsed again as
                // AllNewListResponse only when the status is 200. This first parse is inside the
                // try, so a body that is not JSON is turned into a what 0 message.
                try {
                    CompassResponse mCompassResponse = new Gson().fromJson(str_result, CompassResponse.class);
                    if(mCompassResponse.getStatus() == 200) {
                        AllNewListResponse camResponse = new Gson().fromJson(str_result, AllNewListResponse.class);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = camResponse;
                        handler_net.sendMessage(msg);
                    }else {
                        Message msg = new Message();
                        msg.obj = str_result;
                        msg.what = 0;
                        handler_net.sendMessage(msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.obj = str_result;
                    msg.what = 0;
                    handler_net.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Built when the fragment is built, so it runs its callback on that thread's looper, which is
     * where these views and newsDatas2 are changed.
     */
    Handler handler_net = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    //加载失败
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // A failed first page or refresh empties the list, while a failed load-more
                    // keeps the rows already shown.
                    if (!tagLoadMore || currentPageNo == 1) {
                        newsDatas2.clear();
                        newsAdapter2.notifyDataSetChanged();
                    }
                    tagLoadMore = false;
                    if (currentPageNo > 1) {
                        // Rolls back the page that onLoadMore moved forward, so the next load-more
                        // asks for the same page again: page 3 failing returns currentPageNo to 2.
                        currentPageNo--;
                    }
                    break;
                case 1:
                    //加载成功
                    AllNewListResponse mAllNewListResponse = (AllNewListResponse)msg.obj;
                    // The total page count comes from lastPage and is what onLoadMore compares
                    // currentPageNo against.
                    tagTotalPage = mAllNewListResponse.getData().getLastPage();
                    if (!tagLoadMore || currentPageNo == 1) {
                        newsDatas2.clear();
                    }
                    newsDatas2.addAll(mAllNewListResponse.getData().getList_data());
                    newsAdapter2.notifyDataSetChanged();

                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    tagLoadMore = false;
                    netView.setStatue(5);
                    break;
            }

            // Returning false leaves the message unhandled as far as Handler is concerned; the
            // work is already done above.
            return false;
        }
    });

    private String currentType = "";
    /**
     * currentPageNo counts from 1; tagTotalPage starts at 0 until a page response arrives.
     */
    private int currentPageNo = 1, tagTotalPage;
    /**
     * tagLoadMore is true only while a load-more request is in flight, and it chooses between
     * appending and replacing; tagVisible records the last visibility given to
     * onFragmentVisibleChange.
     */
    private boolean tagLoadMore, tagVisible;

    // 请求新闻列表
    private void getAllNewsList(String type) {
        currentType = type;
        final GetAllNewsListRequest newListPost = new GetAllNewsListRequest();
        newListPost.setConfig_type(type);
        newListPost.setDisplay_mode(1);
        newListPost.setIspage(1);
        newListPost.setPage(currentPageNo);
        newListPost.setRows(10);
        // Results are sorted newest first by create_time, ten per page.
        newListPost.setOrderway("a.create_time desc");
        // The recommend tab sends an empty type, which is turned into unlimited_config_type "1";
        // any other type sends "0".
        newListPost.setUnlimited_config_type(type.isEmpty() ? "1" : "0");

        Disposable disposable = MyEasyHttp.create(getActivity())
                .addPostBean(newListPost)
                .addUrl(BaseService.getAllNewsList)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String str) {
                        GetAllNewsListResponse response = new Gson().fromJson(str, GetAllNewsListResponse.class);
                        showNewData(response.getData());
                    }

                    @Override
                    public void noDataSuccess(String str) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // An empty page during load-more means the end was passed, so the footer
                        // is told there is no more data and the page number is stepped back. An
                        // empty refresh empties the list.
                        if (tagLoadMore) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            currentPageNo--;
                        } else {
                            newsDatas.clear();
                            newsAdapter.notifyDataSetChanged();
                        }
                        tagLoadMore = false;
                    }

                    @Override
                    public void onFail(Exception e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        tagLoadMore = false;
                        // Only pages above 1 are rolled back, so currentPageNo never drops below
                        // 1.
                        if (currentPageNo > 1) {
                            --currentPageNo;
                        }
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        tagLoadMore = false;
                        if (currentPageNo > 1) {
                            --currentPageNo;
                        }
                    }
                });
        disposables.add(disposable);
    }

    // 配置新闻列表样式
    private void showNewData(List<GetAllNewsListResponse.DataBean> newListResponse) {
        // The total page count is read from the first row, so this expects a non-empty list, which
        // noDataSuccess keeps away from here.
        tagTotalPage = newListResponse.get(0).getTotalPage();

        // A load-more appends to the rows already shown; a refresh or a first load replaces them.
        if (!tagLoadMore) {
            newsDatas.clear();
        }
        newsDatas.addAll(newListResponse);
        newsAdapter.notifyDataSetChanged();
        // 结束刷新
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        tagLoadMore = false;

        LogUtil.i("currentPageNo===" + currentPageNo + "newsData.size()=" + newsDatas.size());
    }

    // 重新加载
    @Override
    public void reLoadData() {
        // Called by the net view's reload action; it repeats only the requests whose data is still
        // missing, using the same site branch as on first show.
        if (topImgDatas.size() <= 0 && siteKey.equals("znz")) {
            topImgPost();
        }

        if (typeDatas.size() <= 0) {
            if(siteKey.equals("znz")){
                getNewsType();
            }else {
                getNewsTypeOther();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Steps forward before the check: with tagTotalPage 3 and currentPageNo 3, the next call
        // makes it 4, which is above 3, so no request is made and the footer shows no more data.
        currentPageNo++;
        if (currentPageNo > tagTotalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Set before the request so the response appends rather than replaces; every result
            // path clears it again.
            tagLoadMore = true;
            if(siteKey.equals("znz")) {
                getAllNewsList(currentType);
            }
            else
            {
                getAllNewsList2(currentType);
            }
        }

        LogUtil.i("currentPageNo===" + currentPageNo + "newsData.size()=" + newsDatas.size());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // tagLoadMore stays false here, so the page 1 result replaces the list; currentType is
        // empty before any tab is chosen, which is the recommend type.
        currentPageNo = 1;
        if(siteKey.equals("znz")) {
            getAllNewsList(currentType);
        }
        else
        {
            getAllNewsList2(currentType);
        }
    }

    @Override
    public void onMultiClick(View v) {

    }

    // 销毁网络加载
    private void initPost() {
        tagLoadMore = false;
        currentPageNo = 1;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Clears the no-more-data state that load-more may have set on the previous tab, so
        // load-more works again for the new tab.
        refreshLayout.setNoMoreData(false);
        // Only MyEasyHttp calls are cancelled; OkHttp calls from getAllNewsList2 keep running and
        // are dropped by their currentType check.
        MyEasyHttp.cancelDisposable(disposables);
    }

}
