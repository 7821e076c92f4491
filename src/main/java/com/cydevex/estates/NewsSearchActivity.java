/*
 * News search screen. The keyword typed in the search box is sent with a page number to one of two
 * backends chosen by siteKey, and the results fill a list that supports pull-to-refresh and
 * load-more. initData picks the adapter and item mapping for the same branch that search uses, so
 * the two must agree on the site. Paging state lives in currentPageNo and totalPage: a new search
 * or a refresh resets to page one, load-more advances the page, and failed steps it back. The
 * OkHttp branch posts through mainHandler before it touches lists or views.
 */
package com.cydevex.estates;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.news.GetAllNewsListRequest;
import com.cydevex.estates.response.AllNewListResponse;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.news.GetAllNewsListResponse;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * News search from the news tab: the keyword goes to the same list endpoints as NewsFragment
 * (news/getAllNewsList for site "znz", news/news_list on the API host otherwise), paged by ten.
 */
public class NewsSearchActivity extends BaseEventActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.fake_status_bar)
    View fakeBar;
    @BindView(R.id.base_list_recycler)
    RecyclerView homeNewsRecyclerView;
    @BindView(R.id.base_search_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.base_house_list_empty_layout)
    EmptyLinearLayout base_house_list_empty_layout;
    @BindView(R.id.search_content_edit)
    EditText editContent;

    /**
     * Holds results for the "znz" branch, while newsDatas2 holds the other branch. Only the list
     * that matches siteKey in initData is bound to the adapter.
     */
    private final List<GetAllNewsListResponse.DataBean> newsDatas = new ArrayList<>();
    private final List<AllNewListResponse.DataBean.ListDataBean> newsDatas2 = new ArrayList<>();
    /**
     * Moves the OkHttp callback's handling onto the main thread before any list or view is
     * changed.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String keyword = "";
    /**
     * totalPage starts at 1, so a load-more before the first response stops at once with no more
     * data.
     */
    private int currentPageNo = 1, totalPage = 1;

    @Override
    protected int setContentView() {
        return R.layout.activity_news_search;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStateBarHeight(this, fakeBar);
        homeNewsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The cancel text reaches onMultiClick through this activity's click handling.
        findViewById(R.id.search_cancel_text).setOnClickListener(this);
        editContent.setOnEditorActionListener((v, actionId, event) -> {
            // Either the keyboard's search action or an Enter key starts a search. event is null
            // when the action comes from the keyboard's action button, hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                keyword = editContent.getText().toString().trim();
                hideSoftInput();
                // A new keyword always restarts at page one, so the search replaces the list
                // instead of appending to it.
                currentPageNo = 1;
                search();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        if ("znz".equals(siteKey)) {
            homeNewsRecyclerView.setAdapter(new DBaseRecyclerAdapter<GetAllNewsListResponse.DataBean>(this, newsDatas, R.layout.item_new) {
                @Override
                public void convert(DBaseRecyclerHolder holder, GetAllNewsListResponse.DataBean bean, int position, boolean isScrolling) {
                    GlideUtils.loadHttpImg(NewsSearchActivity.this, bean.getFace_img(), (ImageView) holder.getView(R.id.img_new_header));
                    holder.setText(R.id.text_new_from, bean.getDefault_look_num());
                    holder.setText(R.id.text_news_des, bean.getAbstractX());
                    holder.setText(R.id.text_news_title, bean.getNews_title());
                    holder.setText(R.id.text_new_creattime, bean.getTimeToNow());
                }
            });
            ((DBaseRecyclerAdapter<GetAllNewsListResponse.DataBean>) homeNewsRecyclerView.getAdapter()).setOnClickListener(
                    (recyclerView, view, bean, position) -> WebViewIntent.intentNewDetail(this, bean.getId() + ""));
        } else {
            homeNewsRecyclerView.setAdapter(new DBaseRecyclerAdapter<AllNewListResponse.DataBean.ListDataBean>(this, newsDatas2, R.layout.item_new) {
                @Override
                public void convert(DBaseRecyclerHolder holder, AllNewListResponse.DataBean.ListDataBean bean, int position, boolean isScrolling) {
                    GlideUtils.loadHttpImg(NewsSearchActivity.this, bean.getFace_img(), (ImageView) holder.getView(R.id.img_new_header));
                    holder.setText(R.id.text_new_from, bean.getNum_look() + "");
                    holder.setText(R.id.text_news_des, bean.getShow_abstract());
                    holder.setText(R.id.text_news_title, bean.getShow_title());
                    holder.setText(R.id.text_new_creattime, bean.getShow_time());
                }
            });
            ((DBaseRecyclerAdapter<AllNewListResponse.DataBean.ListDataBean>) homeNewsRecyclerView.getAdapter()).setOnClickListener(
                    (recyclerView, view, bean, position) -> WebViewIntent.intentNewDetail2(this, bean.getUuid()));
        }
    }

    private void search() {
        if ("znz".equals(siteKey)) {
            GetAllNewsListRequest request = new GetAllNewsListRequest();
            request.setKeyword(keyword);
            request.setConfig_type("");
            request.setUnlimited_config_type("1");
            request.setIspage(1);
            request.setPage(currentPageNo);
            request.setRows(10);
            request.setOrderway("a.create_time desc");
            MyEasyHttp.create(this).addUrl(BaseService.getAllNewsList).addPostBean(request).requestPost(new EasyCallBack() {
                @Override
                public void onSuccess(String result) {
                    List<GetAllNewsListResponse.DataBean> list = new Gson().fromJson(result, GetAllNewsListResponse.class).getData();
                    // Page one clears earlier results, and later pages are appended.
                    if (currentPageNo == 1) newsDatas.clear();
                    newsDatas.addAll(list);
                    // totalPage comes from the first item's getTotalPage. An empty page sets
                    // totalPage to the current page, so further load-more stops. Example: page 3
                    // returns nothing, totalPage becomes 3, and onLoadMore then reports no more
                    // data.
                    totalPage = list.isEmpty() ? currentPageNo : list.get(0).getTotalPage();
                    showResult(newsDatas.size());
                }

                @Override
                public void noDataSuccess(String result) {
                    // noDataSuccess is treated as an empty page: on page one it empties the list,
                    // and paging stops at the current page.
                    if (currentPageNo == 1) newsDatas.clear();
                    totalPage = currentPageNo;
                    showResult(newsDatas.size());
                }

                @Override
                public void onExceptionError(Exception e) {
                    failed();
                }

                @Override
                public void onFail(Exception e) {
                    failed();
                }
            });
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("keyword", keyword);
            map.put("page", String.valueOf(currentPageNo));
            map.put("rows", "10");
            map.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
            // This branch posts JSON to the API host from PreferenceManager, not to the EasyHttp
            // base URL.
            CompassRealOkUtil.doPostJson(PreferenceManager.getInstance().getApiUrl() + "news/news_list", new Gson().toJson(map), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mainHandler.post(() -> failed());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read on the callback thread, because reading it can block. Only
                    // the resulting string is handed to the main thread.
                    String str = response.body().string();
                    mainHandler.post(() -> {
                        try {
                            // The response is parsed twice: first as CompassResponse only to check
                            // for status 200, then in full. Any parse error or missing field falls
                            // into the catch and is handled like a failure.
                            if (new Gson().fromJson(str, CompassResponse.class).getStatus() != 200) {
                                failed();
                                return;
                            }
                            AllNewListResponse result = new Gson().fromJson(str, AllNewListResponse.class);
                            if (currentPageNo == 1) newsDatas2.clear();
                            newsDatas2.addAll(result.getData().getList_data());
                            totalPage = result.getData().getLastPage();
                            showResult(newsDatas2.size());
                        } catch (Exception e) {
                            failed();
                        }
                    });
                }
            });
        }
    }

    /**
     * Both finish calls are made because this method ends either a refresh or a load-more. An
     * empty result hides the list and shows the empty state.
     */
    private void showResult(int size) {
        homeNewsRecyclerView.getAdapter().notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        base_house_list_empty_layout.setStatus(size > 0 ? EmptyLinearLayout.DATA : EmptyLinearLayout.NO_DATA);
    }

    private void failed() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // After a failed load-more, the page steps back so the next attempt retries the same page.
        // Page one is never decremented. Example: loading page 3 fails, currentPageNo returns to
        // 2, and the next load-more requests page 3 again.
        if (currentPageNo > 1) currentPageNo--;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads from page one with the current keyword and replaces the list.
        currentPageNo = 1;
        search();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // At or past the last page known from the latest response, the footer shows no more data
        // and no request is sent.
        if (currentPageNo >= totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        currentPageNo++;
        search();
    }

    @Override
    protected void onMultiClick(View v) {
        if (v.getId() == R.id.search_cancel_text) {
            finish();
        }
    }
}
