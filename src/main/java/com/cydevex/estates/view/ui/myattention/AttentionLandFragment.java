/*
 * Shows a paged list of the user's followed land listings, fetched by POST from
 * BaseService.myFollow with the stored user token, 10 rows per page and type "dealtype_land".
 * Pull-to-refresh resets to page 1, and load-more advances currentPageNo first. The shared
 * tagLoadMore flag tells every request callback whether to replace or append to datas, and each
 * callback clears it. A pending load-more has its page counter rolled back when it fails or is
 * cancelled on pause or hide. Tapping a row opens the detail screen with request code 24, and a
 * returned isLike of 0 removes that row.
 */
package com.cydevex.estates.view.ui.myattention;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.AttentionLandListGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.member.MyFollowRequest;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.BaseHouseFragment;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AttentionLandFragment extends BaseHouseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.list_recycler)
    RecyclerView recycler;
    @BindView(R.id.list_refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent with each request; it is raised before a load-more and lowered
     * again if that load-more does not complete.
     */
    private int currentPageNo = 1;
    /**
     * Stays 0 until a response with at least one item arrives, then holds that page's reported
     * total.
     */
    private int totalPage;
    /**
     * True only while a load-more request is outstanding; it decides append versus replace in the
     * callbacks.
     */
    private boolean tagLoadMore;
    private DBaseRecyclerAdapter<AttentionLandListGson.DataBean> adapter;
    private List<AttentionLandListGson.DataBean> datas;
    /**
     * Row tapped last, removed in onActivityResult if the detail screen reports it was unfollowed.
     */
    private int tagPosition;
    /**
     * Handle of the latest request, kept so onPause and hiding can cancel it.
     */
    private Disposable disposable;

    @Override
    protected int setContentView() {
        return R.layout.activity_recycler_refresh;
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is offered only once the list fills the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setHeaderHeight(80f);
        // Content is disabled while refreshing or loading, so rows can't be tapped while datas is
        // being replaced.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
    }

    @Override
    protected void initData() {
        datas = new ArrayList<>();
        adapter = getLandAdapter(datas);
        recycler.setAdapter(adapter);
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<AttentionLandListGson.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, AttentionLandListGson.DataBean itemData, int position) {
                tagPosition = position;
                Intent intent = new Intent(getContext(), DetailHouseNewActivity.class);
                intent.putExtra("search_type", "dealtype_land");
                intent.putExtra("houseId", itemData.getHouse_id() + "");
                // Only "dealtype_rent" maps to land_type "rent"; every other value opens the
                // listing as "buy".
                if (itemData.getConfig_type_name_2().equals("dealtype_rent")) {//租
                    intent.putExtra("land_type", "rent");
                } else {
                    intent.putExtra("land_type", "buy");
                }
                // Request code 24 is matched in onActivityResult to handle the unfollow result.
                startActivityForResult(intent, 24);
            }
        });
    }

    @Override
    protected void onMultiClick(View v) {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {//显示界面
            // Auto-refresh runs only for an empty list, so returning to a tab that already has
            // rows keeps its rows and page.
            if (datas.size() <= 0) {
                refreshLayout.autoRefresh(0);//列表为空时触发自动刷新
            }
        } else {//隐藏界面
            // Same teardown as onPause: cancel the request, undo a pending page increment, close
            // the header or footer.
            MyEasyHttp.cancelDisposable(disposable);
            rollBackLoadMore();
            refreshLayout.closeHeaderOrFooter();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment, e.g. page 2 of 3 becomes 3 and is fetched; the next call makes it 4 > 3
        // and shows "no more data" with the counter left at 4 until onRefresh resets it to 1.
        if (++currentPageNo <= totalPage) {
            tagLoadMore = true;
            getFollowData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // tagLoadMore stays false here, so a successful response replaces the list.
        currentPageNo = 1;
        getFollowData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MyEasyHttp.cancelDisposable(disposable);
        rollBackLoadMore();
        refreshLayout.closeHeaderOrFooter();
    }

    /**
     * E.g. a pending load of page 3 sets the counter back to 2, so the next load-more asks for
     * page 3 again.
     */
    private void rollBackLoadMore() {
        if (tagLoadMore) {
            currentPageNo--;
            tagLoadMore = false;
        }
    }

    private void getFollowData() {
        MyFollowRequest request = new MyFollowRequest();
        // An empty token is sent when none is stored.
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setPage(currentPageNo + "");
        request.setRows("10");
        request.setType("dealtype_land");
        disposable = MyEasyHttp.create(getActivity())
                .addUrl(BaseService.myFollow)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        AttentionLandListGson listGson = new Gson().fromJson(result, AttentionLandListGson.class);
                        // totalPage is read from the first item only when the page has items; an
                        // empty page leaves the old value.
                        if (listGson.getData().size() > 0) {
                            totalPage = listGson.getData().get(0).getTotalPage();
                        }
                        // Refresh replaces the list; load-more appends the new page after the
                        // existing rows.
                        if (!tagLoadMore) {
                            datas.clear();
                        }
                        datas.addAll(listGson.getData());
                        adapter.notifyDataSetChanged();
                        refreshLayout.closeHeaderOrFooter();
                        // Cleared after every outcome so the next refresh is not treated as an
                        // append.
                        tagLoadMore = false;
                    }

                    @Override
                    public void noDataSuccess(String result) {
                        if (!tagLoadMore) {
                            datas.clear();
                            adapter.notifyDataSetChanged();
                        }
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        // On an exception a refresh empties the list, while a load-more keeps its
                        // rows and steps the page back.
                        if (!tagLoadMore) {
                            datas.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            currentPageNo--;
                        }
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure the current rows are kept in both cases; only a load-more's
                        // page is stepped back.
                        if (tagLoadMore) {
                            currentPageNo--;
                        }
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 24 with isLike 0 removes a row; a missing extra reads as -1 and leaves the
        // list unchanged.
        if (data != null) {
            if (requestCode == 24) {
                int result = data.getIntExtra("isLike", -1);
                if (result == 0) {
                    datas.remove(tagPosition);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
