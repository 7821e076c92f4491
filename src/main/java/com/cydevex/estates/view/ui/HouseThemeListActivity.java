/*
 * Shows a paged, pull-to-refresh list of houses for one theme label, and lets the user follow a
 * house or open its details. initData reads the title, id and type extras, requests page 1, and
 * wires the reload and refresh/load-more listeners. houseListPost posts the label id with the
 * current page, and showNewHouseData builds the adapter from the first non-empty result and
 * appends later pages. page, tagRefresh and tagLoadMore are shared between the listeners and the
 * asynchronous callbacks. They are set before a request and reset in every callback, and page is
 * stepped back when a load-more brings nothing. List requests are collected in disposables and
 * handed to MyEasyHttp.cancelDisposable in onDestroy.
 */
package com.cydevex.estates.view.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.home.SearchHouseAdapter;
import com.cydevex.estates.bean.dbean.ThemeListBean;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.member.SetFollowRequest;
import com.cydevex.estates.response.home.GetSearchResponse;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.ActivityBindEmailOrPhone;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.cydevex.estates.widget.dwidget.CustomSGLayoutManager;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HouseThemeListActivity extends BaseEventActivity implements SearchHouseAdapter.HouseItemOnClick, BaseNetView.ReLoadDataListener, OnRefreshLoadMoreListener {
    @BindView(R.id.house_theme_base_head_view)
    BaseHeadView houseThemeBaseHeadView;
    @BindView(R.id.house_theme_recycler)
    RecyclerView houseThemeRecycler;
    @BindView(R.id.house_theme_refresh)
    SmartRefreshLayout houseThemeRefresh;
    @BindView(R.id.net_loading_view)
    BaseNetView netView;

    /**
     * 1-based page to request next. onLoadMore advances it before sending, and the callbacks step
     * it back when that page brings nothing.
     */
    private int page = 1;
    /**
     * Total page count read from the latest non-empty response; it stays 0 until one arrives. So a
     * load-more before any result gets page 2 > 0 and shows no more data.
     */
    private int tagTotalPage;
    /**
     * Holds each list request's Disposable for onDestroy. Follow requests from followOnClick are
     * not added.
     */
    private List<Disposable> disposables;
    private int id;
    private String type;
    private SearchHouseAdapter mSearchHouseAdapter;
    /**
     * Row opened by detailOnClick; onActivityResult writes the returned follow state into this
     * row.
     */
    private int currentPosition = 0;
    /**
     * Tells the shared callbacks what kind of request finished. tagRefresh makes showNewHouseData
     * replace the rows instead of appending, and tagLoadMore lets failures undo the page step.
     */
    private boolean tagRefresh = false;
    private boolean tagLoadMore = false;

    @Override
    public int setContentView() {
        return R.layout.activity_house_theme_list;
    }

    @Override
    public void initData() {
        disposables = new ArrayList<>();
        // The intent must carry title, id and type. type is later compared with "rent" without a
        // null check.
        houseThemeBaseHeadView.setTitleText(getIntent().getExtras().getString("title"));
        id = getIntent().getExtras().getInt("id");
        type = getIntent().getExtras().getString("type");

        houseListPost(id);
        CustomSGLayoutManager layoutmanager = new CustomSGLayoutManager(1, 1);
        layoutmanager.setSpeedRatio(0.5);
        houseThemeRecycler.setLayoutManager(layoutmanager);
        netView.setStatue(0);

        netView.setReLoadDataListener(this);
        houseThemeRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onMultiClick(View view) {

    }

    @Override
    public void reLoadData() {
        // Restarts from page 1 and empties the adapter's list. With tagRefresh false, the next
        // result is then appended to an empty list rather than after stale rows.
        page = 1;
        if (mSearchHouseAdapter != null)
            mSearchHouseAdapter.getListRentSoalData().clear();
        houseListPost(id);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        // Example: with tagTotalPage 3 and page 3, page becomes 4, no request is sent, and page
        // stays 4 until onRefresh or reLoadData resets it to 1.
        if (page > tagTotalPage) {
            houseThemeRefresh.finishLoadMoreWithNoMoreData();
        } else {
            tagLoadMore = true;
            houseListPost(id);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // The rows are not cleared here, so they stay visible while loading. The next successful
        // result clears them because tagRefresh is set.
        tagRefresh = true;
        houseListPost(id);
    }

    /**
     * 房源列表网络请求
     */
    private void houseListPost(int id) {
        ThemeListBean bean = new ThemeListBean();
        bean.setLabel_ids(id);
        bean.setPage(page);

        Disposable s = MyEasyHttp.create(this).addUrl(BaseService.getSearch)
                .addPostBean(bean)
                .requestPost(new EasyCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        GetSearchResponse response = new Gson().fromJson(result, GetSearchResponse.class);
                        // showNewHouseData calls size() on this list, so the parsed data must be
                        // non-null.
                        List<GetSearchResponse.DataBean> beanList = response.getData();
                        netView.setStatue(5);
                        houseThemeRefresh.finishRefresh();
                        houseThemeRefresh.finishLoadMore();
                        // Called before the flags are reset, because showNewHouseData reads
                        // tagRefresh to decide between replacing and appending.
                        showNewHouseData(beanList);
                        tagRefresh = false;
                        tagLoadMore = false;
                    }

                    @Override
                    public void noDataSuccess(String result) {
                        netView.setStatue(2);
                        houseThemeRefresh.finishRefresh();
                        // Only a load-more steps page back. For example, page 4 with no data
                        // returns to 3 and the footer switches to no more data; a refresh keeps
                        // page 1.
                        if (tagLoadMore) {
                            page--;
                            houseThemeRefresh.finishLoadMoreWithNoMoreData();
                        }
                        tagRefresh = false;
                        tagLoadMore = false;
                    }

                    @Override
                    public void onExceptionError(Exception ex) {
                        netView.setStatue(4);
                        houseThemeRefresh.finishRefresh();
                        houseThemeRefresh.finishLoadMore();
                        // Stepping back lets the next load-more retry the same page instead of
                        // skipping it.
                        if (tagLoadMore)
                            page--;
                        tagRefresh = false;
                        tagLoadMore = false;
                    }

                    @Override
                    public void onFail(Exception ex) {
                        netView.setStatue(3);
                        houseThemeRefresh.finishRefresh();
                        houseThemeRefresh.finishLoadMore();
                        if (tagLoadMore)
                            page--;
                        tagRefresh = false;
                        tagLoadMore = false;
                    }

                });

        disposables.add(s);
    }

    private void showNewHouseData(List<GetSearchResponse.DataBean> beanList) {
        // An empty list changes nothing, not even tagTotalPage.
        if (beanList.size() > 0) {
            // The total page count is read from the first item of each non-empty page.
            tagTotalPage = beanList.get(0).getTotalPage();
            // The adapter is built from the first non-empty result, whatever the page. type "rent"
            // gives the "dealtype_rent" label and any other value gives "dealtype_buy".
            if (page == 1 && mSearchHouseAdapter == null) {
                mSearchHouseAdapter = new SearchHouseAdapter(this);
                mSearchHouseAdapter.setHouseItemListener(this);
                if (type.equals("rent")) {
                    mSearchHouseAdapter.setListRentSoalData(beanList, "dealtype_rent");
                } else {
                    mSearchHouseAdapter.setListRentSoalData(beanList, "dealtype_buy");
                }


                houseThemeRecycler.setAdapter(mSearchHouseAdapter);
            } else {
                if (mSearchHouseAdapter == null) {
                    mSearchHouseAdapter = new SearchHouseAdapter(this);
                    mSearchHouseAdapter.setHouseItemListener(this);
                    if (type.equals("rent")) {
                        mSearchHouseAdapter.setListRentSoalData(beanList, "dealtype_rent");
                    } else {
                        mSearchHouseAdapter.setListRentSoalData(beanList, "dealtype_buy");
                    }

                    houseThemeRecycler.setAdapter(mSearchHouseAdapter);
                } else {

                    // After a refresh, the old rows are dropped so page 1 replaces them. Otherwise
                    // the page is added to the adapter's own list, and the whole list is redrawn.
                    if (tagRefresh) {
                        mSearchHouseAdapter.getListRentSoalData().clear();
                    }

                    List<GetSearchResponse.DataBean> listNewHouseData = mSearchHouseAdapter.getListRentSoalData();
                    listNewHouseData.addAll(beanList);
                    mSearchHouseAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void detailNewHouseOnClick(int houseId, int position) {

    }

    @Override
    public void followOnClick(int houseId, int position) {
        String token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        // An empty stored token counts as not logged in, and goLoginPage is called instead of
        // following.
        if (token.equals("")) {
            goLoginPage();
        } else {
            UserInfoGson userInfoGson = new Gson().fromJson(PreferenceManager.getInstance().getUserInfo(), UserInfoGson.class);
            // A user with neither an account nor a connect phone is sent to
            // ActivityBindEmailOrPhone with type 1 (request code 1070) rather than following.
            if (userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
                Intent intent = new Intent(this, ActivityBindEmailOrPhone.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1070);
            } else {
                // Kept for this request so the success callback flips the tapped row, even if
                // another row is tapped or opened before the response arrives.
                final int followPosition = position;
                SetFollowRequest request = new SetFollowRequest();
                request.setToken(token);
                request.setResource_id(houseId + "");
                request.setType(type.equals("rent") ? "dealtype_rent" : "dealtype_buy");

                MyEasyHttp.create(this).addUrl(BaseService.setFollow)
                        .addPostBean(request)
                        .post(new EasyCallBack() {

                            @Override
                            public void onSuccess(String result) {
                                // The follow state is flipped locally rather than read from the
                                // response: 0 becomes 1, and any other value becomes 0. Failures
                                // and empty responses leave the row unchanged.
                                if (mSearchHouseAdapter.getListRentSoalData() != null) {
                                    if (mSearchHouseAdapter.getListRentSoalData().get(followPosition).getIs_follow() == 0) {
                                        mSearchHouseAdapter.getListRentSoalData().get(followPosition).setIs_follow(1);
                                    } else {
                                        mSearchHouseAdapter.getListRentSoalData().get(followPosition).setIs_follow(0);
                                    }
                                    mSearchHouseAdapter.notifyDataSetChanged();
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

            }
        }
    }

    @Override
    public void detailOnClick(int houseId, int position) {
        // Remembered for onActivityResult, which updates this row when the detail screen returns
        // under request code 24.
        currentPosition = position;
        Intent intent = new Intent(this, DetailHouseNewActivity.class);
        intent.putExtra("search_type", "dealtype_rent");
        intent.putExtra("houseId", houseId + "");
        intent.putExtra("position", currentPosition + "");
        startActivityForResult(intent, 24);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only list requests are in disposables; follow requests are not passed here.
        MyEasyHttp.cancelDisposable(disposables);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves the row unchanged. With data, a missing "isLike" extra
        // defaults to 0, and that value is written as the row's follow state.
        if (requestCode == 24 && data != null) {
            int isLike = data.getIntExtra("isLike", 0);
            if (mSearchHouseAdapter != null && mSearchHouseAdapter.getListRentSoalData() != null) {
                mSearchHouseAdapter.getListRentSoalData().get(currentPosition).setIs_follow(isLike);
                mSearchHouseAdapter.notifyDataSetChanged();
            }
        }
    }
}
