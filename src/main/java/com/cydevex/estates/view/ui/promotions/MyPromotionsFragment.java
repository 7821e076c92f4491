/*
 * Shows one tab's paged list of the user's promotions, fetched by POST and filtered by a type
 * taken from the tab position. When the tab becomes visible with an empty list, autoRefresh drives
 * onRefresh, which calls listPost for page 1. onLoadMore advances the page before calling
 * listPost. Three shared fields, currentPageNo, tagLoadMore and totalPage, decide whether a reply
 * replaces or extends the list. They are rolled back when a load-more is cancelled by hiding or
 * pausing, or when it fails. Tapping an item opens PromotionsActivity with that item's id and
 * title.
 */
package com.cydevex.estates.view.ui.promotions;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.PromotionsListGson;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.view.base.BaseHouseFragment;
import com.cydevex.estates.view.ui.PromotionsActivity;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPromotionsFragment extends BaseHouseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.list_recycler)
    RecyclerView recycler;
    @BindView(R.id.list_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.base_house_list_empty_layout)
    EmptyLinearLayout emptyLayout;

    private DBaseRecyclerAdapter<PromotionsListGson.DataBeanX.DataBean> adapter;
    private List<PromotionsListGson.DataBeanX.DataBean> datas;

    private int currentPageNo = 1;
    private String type;
    private boolean tagLoadMore;
    private int totalPage;
    Disposable disposable;


    @Override
    protected void onMultiClick(View v) {
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_recycler_refresh;
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(manager);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off while the list is shorter than the screen, so a short first page
        // never asks for page 2 by scrolling.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setHeaderHeight(80);
        // Content is blocked during refresh and load-more, so the list cannot be scrolled or
        // tapped while datas is being cleared or extended.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
    }

    /**
     * 根据分页位置确定类型，并设置列表适配器
     */
    @Override
    protected void initData() {
        // Tab positions 0, 1 and 2 map to type "1", "2" and "3", which listPost sends with every
        // request.
        type = String.valueOf(FragmentPagerItem.getPosition(getArguments()) + 1);
        datas = new ArrayList<>();
        adapter = getPromotionsListAdapter(datas);
        recycler.setAdapter(adapter);
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<PromotionsListGson.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, PromotionsListGson.DataBeanX.DataBean item, int position) {
                Intent intent = new Intent(MyPromotionsFragment.this.getContext(), PromotionsActivity.class);
                intent.putExtra("id", String.valueOf(item.getId()));
                intent.putExtra("title", item.getTitle());
                // The item id is sent as a string, whatever its numeric type.
                MyPromotionsFragment.this.startActivityForResult(intent, 1080);
            }
        });
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // The fetch happens only while the list is empty, so revisiting a loaded tab keeps its
            // data. The 10 ms value is the delay before the refresh starts.
            if (datas.size() <= 0) {
                refreshLayout.autoRefresh(10);
            }
        } else {
            // Leaving the tab cancels any request in flight. A cancelled load-more had already
            // advanced currentPageNo, so it is stepped back and the same page is asked for next
            // time.
            MyEasyHttp.cancelDisposable(disposable);
            if (tagLoadMore) {
                currentPageNo--;
                tagLoadMore = false;
            }
            refreshLayout.closeHeaderOrFooter();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is advanced before the check. With page 1 loaded and totalPage 3, it becomes 2,
        // which is at most 3, so page 2 is requested in append mode. totalPage starts at 0, so
        // load-more reports no more data until a reply sets it.
        currentPageNo++;
        if (currentPageNo <= totalPage) {
            tagLoadMore = true;
            listPost();
        } else {
            refreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Back to page 1; tagLoadMore is set false here, so the reply replaces the list.
        currentPageNo = 1;
        tagLoadMore = false;
        listPost();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing applies the same cancel and page rollback as hiding the tab.
        MyEasyHttp.cancelDisposable(disposable);
        if (tagLoadMore) {
            currentPageNo--;
            tagLoadMore = false;
        }
        refreshLayout.closeHeaderOrFooter();
    }


    private void listPost() {
        // The body holds os 2, the stored user token (or an empty string), the current page, the
        // tab type, and need_info 0.
        Map<String, Object> map = new HashMap<>();
        map.put("os", 2);
        map.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        map.put("page", currentPageNo);
        map.put("type", type);
        map.put("need_info", 0);
        // The Disposable is kept so that hiding the tab or onPause can cancel this request.
        disposable = MyEasyHttp.create(getActivity())
                .addUrl("promotions/promotionsList")
                .addPostBean(map)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        PromotionsListGson gson = new Gson().fromJson(result, PromotionsListGson.class);
                        // The total is treated as the page count, but it is read only when more
                        // than one item arrives. A reply with exactly one item leaves totalPage
                        // unchanged.
                        if (gson.getData().getData().size() > 1) {
                            totalPage = gson.getData().getTotal();
                        }
                        // A refresh clears the old rows first, while a load-more keeps them and
                        // appends.
                        if (!tagLoadMore) {
                            datas.clear();
                        }
                        // An empty first page shows empty status 1, blocks further load-more and
                        // hides the list. Any other reply shows status 0 and the list.
                        if (!tagLoadMore && gson.getData().getData().size() == 0) {
                            emptyLayout.setStatus(1);
                            refreshLayout.setNoMoreData(true);
                            recycler.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setStatus(0);
                            recycler.setVisibility(View.VISIBLE);
                        }
                        datas.addAll(gson.getData().getData());
                        adapter.notifyDataSetChanged();
                        refreshLayout.closeHeaderOrFooter();
                        // Resetting the flag makes the next reply count as a refresh unless
                        // onLoadMore sets it again.
                        tagLoadMore = false;
                    }

                    @Override
                    public void noDataSuccess(String result) {
                        // On refresh the list is emptied and the empty state is shown. On
                        // load-more the rows stay, and currentPageNo is not stepped back here.
                        if (!tagLoadMore) {
                            datas.clear();
                            emptyLayout.setStatus(1);
                            refreshLayout.setNoMoreData(true);
                            recycler.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        // A refresh error clears the rows without showing the empty state. A
                        // load-more error returns to the previous page so it can be retried.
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
                        // A failure leaves the rows as they are and only undoes a load-more's page
                        // advance.
                        if (tagLoadMore) {
                            currentPageNo--;
                        }
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                    }
                });
    }
}
