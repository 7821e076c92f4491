/*
 * Shows a paged list of notices of one type, fetched by POST from BaseService.GET_NOTICE ten rows
 * at a time and drawn by an adapter over the shared datas list. initData reads the title and type
 * from the launching intent, builds the adapter and sends the first request. Pull-down refresh
 * resets to page 1, pull-up load more moves forward a page until totalPage is passed, and the net
 * view's reload retries. The page number and the tagRefresh/tagLoadMore flags are shared with
 * noticeListPost's callbacks, which use them to decide whether to replace or append rows, which
 * error view to show and whether to step the page back. Tapping a row opens NoticeInfoActivity
 * with that row.
 */
package com.cydevex.estates.view.ui.receiveui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.notice.MyNoticeRequest;
import com.cydevex.estates.response.MyNoticeNewResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgActivity extends BaseEventActivity implements OnRefreshLoadMoreListener, BaseNetView.ReLoadDataListener {

    @BindView(R.id.receive_head_view)
    BaseHeadView receiveHeadView;
    @BindView(R.id.receive_net_view)
    BaseNetView receiveNetView;
    @BindView(R.id.receive_recycler)
    RecyclerView receiveRecycler;
    @BindView(R.id.receive_refresh)
    SmartRefreshLayout receiveRefresh;
    @BindView(R.id.base_house_list_empty_layout)
    EmptyLinearLayout emptyLayout;
    /**
     * Draws datas; each callback changes that list in place and then calls notifyDataSetChanged so
     * the rows follow.
     */
    private DBaseRecyclerAdapter<MyNoticeNewResponse.DataBeanX.DataBean> adapter;
    private List<MyNoticeNewResponse.DataBeanX.DataBean> datas;
    /**
     * One-based page sent with each request: set to 1 by refresh, raised by load more, and stepped
     * back when a load-more request returns nothing or fails, so the next pull asks for the same
     * page again.
     */
    private int currentPageNo = 1;
    /**
     * Copied from last_page of each successful response and 0 until the first success, so a load
     * more before then moves to page 2, finds 2 > 0 and stops without a request.
     */
    private int totalPage;
    /**
     * Mark which gesture sent the request in flight; when both are false it was the first load or
     * a reload, and only then do errors cover the screen through receiveNetView instead of just
     * closing the refresh indicators.
     */
    private boolean tagRefresh, tagLoadMore;
    /**
     * Holds the latest request, since each noticeListPost call overwrites it; onDestroy passes it
     * to MyEasyHttp.cancelDisposable.
     */
    private Disposable disposable;
    private String title;
    /**
     * From the intent extra "type", 0 when absent, and sent as push_type to pick which notices the
     * server returns.
     */
    private int noticeType;

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        receiveRecycler.setLayoutManager(layoutManager);
        //设置刷新界面
        receiveRefresh.setEnableRefresh(true);
        //刷新不满一页时不允许上拉加载更多
        receiveRefresh.setEnableLoadMoreWhenContentNotFull(false);
        receiveRefresh.setOnRefreshLoadMoreListener(this);
        //重新加载
        receiveNetView.setReLoadDataListener(this);
        receiveNetView.setMsg(getResources().getString(R.string.detail_notice_nodata));
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        noticeType = getIntent().getIntExtra("type", 0);
        receiveHeadView.setTitleText(title);
        datas = new ArrayList<>();
        // Each row shows the notice title, its abstract and its time string in the item_msgs
        // layout.
        adapter = new DBaseRecyclerAdapter<MyNoticeNewResponse.DataBeanX.DataBean>(this, datas, R.layout.item_msgs) {
            @Override
            public void convert(DBaseRecyclerHolder holder, MyNoticeNewResponse.DataBeanX.DataBean msg, int position, boolean isScrolling) {
                holder.setText(R.id.text_msg_item_title, msg.getTitle());
                holder.setText(R.id.text_msg_item_content, msg.getAbstractX());
                holder.setText(R.id.text_msg_item_createtime, msg.getTime_str());
            }
        };
        receiveRecycler.setAdapter(adapter);
        // Taps hand the row and its adapter position to detail.
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<MyNoticeNewResponse.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(RecyclerView recycler, View view, MyNoticeNewResponse.DataBeanX.DataBean item, int position) {
                detail(item, position);
            }
        });
        //设置网络界面
        receiveNetView.setStatue(0);
        //获取数据
        noticeListPost();
    }


    @Override
    public void onMultiClick(View view) {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_receive_push_list;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1 with tagLoadMore still false, so a successful reply clears datas before
        // adding rows and replaces the list.
        currentPageNo = 1;
        tagRefresh = true;
        //下拉刷新请求接口
        noticeListPost();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced first and then checked: with totalPage 3 and currentPageNo 3, the
        // page becomes 4, 4 > 3, and the footer shows no more data with no request sent.
        currentPageNo++;
        if (currentPageNo > totalPage) {
            receiveRefresh.finishLoadMoreWithNoMoreData();
            return;
        }
        // Set only once a request will go out, so onSuccess appends instead of clearing.
        tagLoadMore = true;
        //上拉加载更多请求接口
        noticeListPost();
    }

    @Override
    public void reLoadData() {
        // Retries the current page with both flags false, so a new failure again shows in
        // receiveNetView.
        receiveNetView.setStatue(0);
        noticeListPost();
    }

    /**
     * 网络访问
     */
    private void noticeListPost() {
        MyNoticeRequest request = new MyNoticeRequest();
        request.setRows(10);
        //第几页
        request.setPage(currentPageNo);
        //需要分页
        request.setIspage(1);
        //消息类型
        request.setPush_type(noticeType);

        disposable = MyEasyHttp.create(this).addUrl(BaseService.GET_NOTICE).addPostBean(request).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                //获得消息
                receiveNetView.setStatue(5);
                Gson gson = new Gson();
                MyNoticeNewResponse response = gson.fromJson(result, MyNoticeNewResponse.class);
                // Updated on every success, so a refresh that finds fewer pages also lowers the
                // load-more limit.
                totalPage = response.getData().getLast_page();
                // Only load more keeps the old rows; first load, reload and refresh all replace
                // the list.
                if (!tagLoadMore) {
                    datas.clear();
                }
                //显示暂无数据
                if (currentPageNo == 1
                        && (response.getData().getData() == null || response.getData().getData().size() == 0)) {
                    emptyLayout.setStatus(1);
                    receiveRecycler.setVisibility(View.GONE);
                } else {
                    emptyLayout.setStatus(0);
                    receiveRecycler.setVisibility(View.VISIBLE);
                }

                // A null page list is skipped, since addAll throws on null.
                if (response.getData().getData() != null) {
                    datas.addAll(response.getData().getData());
                }
                adapter.notifyDataSetChanged();
                // Both flags clear and both indicators are finished whichever gesture ran, so the
                // next request starts with neither flag set.
                tagRefresh = false;
                tagLoadMore = false;
                receiveRefresh.finishRefresh();
                receiveRefresh.finishLoadMore();
            }

            @Override
            public void noDataSuccess(String result) {
                // A no-data reply covers the screen with status 2 only on first load or reload;
                // during a gesture the list stays.
                if (!tagRefresh && !tagLoadMore) {
                    receiveNetView.setStatue(2);
                }

                // An empty load-more page means the end: the footer is set to no more data and the
                // page goes back, for example 3 to 2, so currentPageNo again names the last page
                // that had rows.
                if (tagLoadMore) {
                    receiveRefresh.finishLoadMoreWithNoMoreData();
                    currentPageNo--;
                }
                // A refresh that finds nothing empties the list, so rows from before the refresh
                // are not left on screen.
                if (tagRefresh) {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    emptyLayout.setStatus(1);
                    receiveRecycler.setVisibility(View.GONE);
                }
                tagRefresh = false;
                tagLoadMore = false;
                receiveRefresh.finishRefresh();
                receiveRefresh.finishLoadMore();
            }

            @Override
            public void onExceptionError(Exception e) {
                // Exceptions use status 4 and onFail uses status 3, each only when no gesture is
                // running.
                if (!tagRefresh && !tagLoadMore) {
                    receiveNetView.setStatue(4);
                }
                // Steps the page back so the next pull-up asks for the same page again.
                if (tagLoadMore) {
                    currentPageNo--;
                }
                tagRefresh = false;
                tagLoadMore = false;
                receiveRefresh.finishRefresh();
                receiveRefresh.finishLoadMore();
            }

            @Override
            public void onFail(Exception e) {
                if (!tagRefresh && !tagLoadMore) {
                    receiveNetView.setStatue(3);
                }
                if (tagLoadMore) {
                    currentPageNo--;
                }
                tagRefresh = false;
                tagLoadMore = false;
                receiveRefresh.finishRefresh();
                receiveRefresh.finishLoadMore();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        //防止加载动画无法自动关闭，此处手动关闭加载动画
        receiveRefresh.closeHeaderOrFooter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The request callbacks update this activity's views and adapter, so the pending request's
        // disposable is handed to cancelDisposable when the activity is destroyed.
        MyEasyHttp.cancelDisposable(disposable);
    }

    /**
     * Set by detail to the tapped row's position.
     */
    private int currentPosition;

    /**
     * 跳转详情
     */
    public void detail(MyNoticeNewResponse.DataBeanX.DataBean mDataBean, int position) {
        currentPosition = position;
        Intent intent = new Intent(this, NoticeInfoActivity.class);
        Bundle bundle = new Bundle();
        // The tapped notice travels as a Serializable under the key "mDataBean".
        bundle.putSerializable("mDataBean", mDataBean);
        intent.putExtras(bundle);
        // Request code 1; onActivityResult only logs the codes and calls super, so the list is not
        // changed on return.
        startActivityForResult(intent, 1);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i("requestCode=" + requestCode + "；resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

    }
}
