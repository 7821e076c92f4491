/*
 * Shows a paged list of notices of one push type, fetched by POST, and can open a detail screen or
 * web page when an entry is tapped. initData reads the title and type from the launching intent,
 * builds the adapter over the shared datas list and makes the first request. onRefresh and
 * onLoadMore adjust the page counter and flags, and reLoadData resets the network view, before
 * each calls noticeListPost. Every callback of that request reads tagRefresh and tagLoadMore to
 * decide whether to clear the list or update the network view, then resets both flags and ends the
 * refresh and load-more animations. Taps pass an entry to detail, which re-reads it through JSON
 * as MyReceiveGson and switches on its status.
 */
package com.cydevex.estates.view.menu.msg;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.MyReceiveGson;
import com.cydevex.estates.gson.MyReceiveUrlGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.notice.MyNoticeRequest;
import com.cydevex.estates.response.MyNoticeNew2Response;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2TopRadius;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityDetailAgentNew;
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.ActivityDetailDvlpmtNew;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.ui.DetailHouseNew2Activity;
import com.cydevex.estates.view.ui.receiveui.ReceivePushListActivity;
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

/**
 * Implements the refresh, load-more and reload callbacks itself, so every request is started from
 * this one instance and shares its page counter and flags.
 */
public class SystemMsgNewActivity extends BaseEventActivity implements OnRefreshLoadMoreListener, BaseNetView.ReLoadDataListener {

    /**
     * These fields are filled by id from SystemMsgNewActivity_ViewBinding, so they stay
     * non-private and are null before binding and after unbind.
     */
    @BindView(R.id.receive_head_view)
    BaseHeadView receiveHeadView;
    @BindView(R.id.receive_net_view)
    BaseNetView receiveNetView;
    @BindView(R.id.receive_recycler)
    RecyclerView receiveRecycler;
    @BindView(R.id.receive_refresh)
    SmartRefreshLayout receiveRefresh;

    /**
     * Status 1 is set together with hiding the recycler when the first page is empty, and status 0
     * when it has rows.
     */
    @BindView(R.id.base_house_list_empty_layout)
    EmptyLinearLayout emptyLayout;
    private String title;
    /**
     * Read from the intent extra "type" (0 when absent) and sent as push_type on every request.
     */
    private int noticeType;

    private Context mContext;
    /**
     * The adapter holds this same list, so it is only cleared or appended in place and then
     * notifyDataSetChanged is called; replacing the list object would detach it from the adapter.
     */
    private List<MyNoticeNew2Response.DataBeanX.DataBean> datas;
    private DBaseRecyclerAdapter<MyNoticeNew2Response.DataBeanX.DataBean> adapter;
    /**
     * Pages start at 1. A refresh resets to 1, a load-more adds 1, and a no-data or failed
     * load-more subtracts 1 again.
     */
    private int currentPageNo = 1;//默认当前页为1
    private int currentPosition;
    /**
     * Both are false on the first load and on a reload; exactly one is set before a refresh or
     * load-more request, and each callback resets both.
     */
    private boolean tagRefresh;
    private boolean tagLoadMore;
    /**
     * Taken from last_page of the latest successful response; it is 0 until then, so a load-more
     * before any success turns page 2 into 2 > 0 and stops with no more data.
     */
    private int totalPage;
    /**
     * Holds only the most recent request, since each noticeListPost overwrites it.
     */
    private Disposable disposable;

    @Override
    public int setContentView() {
        return R.layout.activity_receive_push_list;
    }

    @Override
    public void onMultiClick(View view) {

    }

    @Override
    public void initView() {
        //recycler
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        receiveRecycler.setLayoutManager(manager);
        //refresh
        receiveRefresh.setEnableRefresh(true);
        // Load-more stays off while the rows do not fill the screen, so a short first page cannot
        // trigger a page-2 request.
        receiveRefresh.setEnableLoadMoreWhenContentNotFull(false);
        receiveRefresh.setOnRefreshLoadMoreListener(this);
        //net view
        receiveNetView.setReLoadDataListener(this);
        // Sets the message text shown by the network view.
        receiveNetView.setMsg(getResources().getString(R.string.detail_notice_nodata));
    }


    @Override
    public void initData() {
        // Assigned here rather than in initView; the adapter's convert and detail both use it.
        mContext = this;
        title = getIntent().getStringExtra("title");
        noticeType = getIntent().getIntExtra("type", 0);
        receiveHeadView.setTitleText(title);

        // Starts empty; rows arrive only through the success callback.
        datas = new ArrayList<>();
        // With exactly one news_info entry, a row shows it in lin_1. With more, lin_2 shows entry 0
        // as a header card, with the rest as inflated rows in lin_other. With none, neither shows.
        adapter = new DBaseRecyclerAdapter<MyNoticeNew2Response.DataBeanX.DataBean>(this, datas, R.layout.item_msgs2) {
            @Override
            public void convert(DBaseRecyclerHolder holder, MyNoticeNew2Response.DataBeanX.DataBean item, int position, boolean isScrolling) {

                // The time row shows only for a non-null, non-empty string and is hidden
                // otherwise, since recycled rows may carry a previous item's visibility.
                if (item.getTime_str() != null && !item.getTime_str().isEmpty()) {
                    holder.setText(R.id.tv_time, item.getTime_str());
                    holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_time).setVisibility(View.GONE);
                }
                // Both badges are hidden only when there is exactly one news entry and its click
                // is 1; in every other case both show, with the cn icon when the app language is
                // "cn" and the en icon for any other language.
                if (item.getNews_info() != null && item.getNews_info().size() == 1 && item.getNews_info().get(0).getClick() == 1) {
                    holder.getView(R.id.rel_xj).setVisibility(View.GONE);
                    holder.getView(R.id.rel_xj2).setVisibility(View.GONE);

                } else {
                    holder.getView(R.id.rel_xj).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rel_xj2).setVisibility(View.VISIBLE);
                    if (PreferenceManager.getInstance().getAppLanguage().equals("cn")) {
                        ((ImageView) holder.getView(R.id.iv_xj)).setImageResource(R.mipmap.icon_xj_cn);
                        ((ImageView) holder.getView(R.id.iv_xj2)).setImageResource(R.mipmap.icon_xj_cn);
                    } else {
                        ((ImageView) holder.getView(R.id.iv_xj)).setImageResource(R.mipmap.icon_xj_en);
                        ((ImageView) holder.getView(R.id.iv_xj2)).setImageResource(R.mipmap.icon_xj_en);
                    }
                }
                if (item.getNews_info() != null && item.getNews_info().size() == 1) {
                    holder.getView(R.id.lin_1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.lin_2).setVisibility(View.GONE);
                    GlideUtils.loadTargetImg(mContext, item.getNews_info().get(0).getFace_img(), ((GlideFrameLayout) holder.getView(R.id.item_img)));
                    holder.setText(R.id.item_title_text, item.getNews_info().get(0).getTitle());
                } else {

                    holder.getView(R.id.lin_2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.lin_1).setVisibility(View.GONE);
                    // Rows are recycled, so inflated children from an earlier bind are removed
                    // first; without this, rebinding would keep adding rows to lin_other.
                    if (((LinearLayout) holder.getView(R.id.lin_other)).getChildCount() > 0) {
                        ((LinearLayout) holder.getView(R.id.lin_other)).removeAllViews();
                    }
                    // With no entries the card is hidden and the method returns before any image
                    // or title is loaded.
                    if (item.getNews_info() == null || item.getNews_info().isEmpty()) {
                        holder.getView(R.id.lin_2).setVisibility(View.GONE);
                        return;
                    }

                    GlideUtils.loadTargetImg2(mContext, item.getNews_info().get(0).getFace_img(), ((GlideFrameLayout2TopRadius) holder.getView(R.id.item_img2)));
                    holder.setText(R.id.item_title_text2, item.getNews_info().get(0).getTitle());
                    // Starts at 1 because entry 0 fills the header card; for 3 entries, indexes 1
                    // and 2 become two inflated rows.
                    for (int i = 1; i < item.getNews_info().size(); i++) {

                        final MyNoticeNew2Response.DataBeanX.DataBean.NewsInfoBean dataBean = item.getNews_info().get(i);
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notice_other, null);
                        TextView tv_title = view.findViewById(R.id.item_title_texto);
                        // This badge is the one inside the inflated row, while rel_xj below
                        // belongs to the outer row.
                        ImageView iv_xj = view.findViewById(R.id.iv_xj);
                        // Each sub-entry overwrites rel_xj's visibility, so the last one decides
                        // it; with clicks 1, 0, 1 the badge ends hidden.
                        if (dataBean.getClick() == 1) {
                            holder.getView(R.id.rel_xj).setVisibility(View.GONE);
                            tv_title.setTextColor(mContext.getResources().getColor(R.color.color_base_1));
                        } else {
                            holder.getView(R.id.rel_xj).setVisibility(View.VISIBLE);
                            if (PreferenceManager.getInstance().getAppLanguage().equals("cn")) {
                                iv_xj.setImageResource(R.mipmap.icon_xj_cn);
                            } else {
                                iv_xj.setImageResource(R.mipmap.icon_xj_en);
                            }
                            tv_title.setTextColor(mContext.getResources().getColor(R.color.color_base_3));
                        }
                        GlideFrameLayout iv = view.findViewById(R.id.item_imgo);
                        GlideUtils.loadTargetImg(mContext, item.getNews_info().get(i).getFace_img(), iv);
                        tv_title.setText(item.getNews_info().get(i).getTitle());
                        // A tap acts only when the sub-entry's click is 1; it builds a fresh item
                        // holding that entry's click_status and a one-element idsset with its id
                        // as a string, and passes the whole row's adapter position.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dataBean.getClick() == 1) {

                                    MyNoticeNew2Response.DataBeanX.DataBean b = new MyNoticeNew2Response.DataBeanX.DataBean();
                                    b.setClick_status(dataBean.getClick_status());
                                    List<String> l = new ArrayList<>();
                                    l.add(0, dataBean.getId() + "");
                                    b.setIdsset(l);
                                    detail(b, position);
                                }
                            }
                        });

                        ((LinearLayout) holder.getView(R.id.lin_other)).addView(view);
                    }
                }


            }
        };
        receiveRecycler.setAdapter(adapter);
        // A whole-row tap uses entry 0; it copies that entry's click_status onto the list element
        // itself before calling detail, and does nothing when click is not 1 or there are no
        // entries.
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<MyNoticeNew2Response.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, MyNoticeNew2Response.DataBeanX.DataBean item, int position) {
                if (item.getNews_info() != null && !item.getNews_info().isEmpty() && item.getNews_info().get(0).getClick() == 1) {
                    item.setClick_status(item.getNews_info().get(0).getClick_status());
                    detail(item, position);
                }
            }
        });

        // Same network view status as reLoadData sets before requesting.
        receiveNetView.setStatue(0);
        noticeListPost();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only tagRefresh is set, so a successful response clears the list before adding page 1.
        currentPageNo = 1;
        tagRefresh = true;
        noticeListPost();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter moves first and is checked after; with totalPage 3 and page 3 shown it
        // becomes 4, no request is sent and the counter stays at 4 until a refresh resets it to 1.
        ++currentPageNo;
        if (currentPageNo > totalPage) {
            receiveRefresh.finishLoadMoreWithNoMoreData();
        } else {
            tagLoadMore = true;
            noticeListPost();
        }
    }


    @Override
    public void reLoadData() {
        receiveNetView.setStatue(0);
        noticeListPost();
    }


    /**
     * 获取通知列表
     */
    private void noticeListPost() {
        MyNoticeRequest request = new MyNoticeRequest();
        // Requests 10 rows per page with paging switched on.
        request.setRows(10);
        request.setPage(currentPageNo);
        request.setIspage(1);
        request.setPush_type(noticeType);
        // The URL is the develop base URL joined with the notice path; the bean is posted and one
        // of the four callbacks below runs.
        disposable = MyEasyHttp.create(this)
                .addUrl(BaseService.BASE_URL_DEVELOP + BaseService.GET_NOTICE)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String responseBody) {
                        Log.i("----", "----" + responseBody);
                        receiveNetView.setStatue(5);
                        // Parses the raw body with Gson; the steps below read getData() without a
                        // null check, so the body must contain a data object.
                        MyNoticeNew2Response response = new Gson().fromJson(responseBody, MyNoticeNew2Response.class);
                        // Updated on every success, including refreshes, so onLoadMore always
                        // checks against the latest server count.
                        totalPage = response.getData().getLast_page();

                        if (!tagLoadMore) {//刷新或者第一次进入加载，清空列表
                            datas.clear();
                        }

                        // The empty layout shows only for an empty first page; an empty later page
                        // leaves the existing rows visible.
                        if (currentPageNo == 1 && (response.getData().getData() == null || response.getData().getData().size() == 0)) {
                            emptyLayout.setStatus(1);
                            receiveRecycler.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setStatus(0);
                            receiveRecycler.setVisibility(View.VISIBLE);
                        }


                        // Rows are appended after any clear above, so a load-more of page 2 adds
                        // its up to 10 rows after page 1's.
                        if (response.getData().getData() != null) {
                            datas.addAll(response.getData().getData());
                        }
                        adapter.notifyDataSetChanged();
                        // Both flags and both animations are reset whichever action started the
                        // request, so a stale flag cannot affect the next response.
                        tagRefresh = false;
                        tagLoadMore = false;
                        receiveRefresh.finishRefresh();
                        receiveRefresh.finishLoadMore();
                    }

                    @Override
                    public void noDataSuccess(String responseBody) {
                        // A refresh with no data clears the list and shows the empty layout.
                        if (!tagRefresh && !tagLoadMore) {
                            // Only a first load or reload changes the network view; refreshes and
                            // load-mores keep their current screen.
                            receiveNetView.setStatue(2);
                        }
                        if (tagLoadMore) {
                            receiveRefresh.finishLoadMoreWithNoMoreData();
                            // Undoes the increment from onLoadMore, so the counter again names the
                            // last page actually loaded.
                            currentPageNo--;
                        }
                        if (tagRefresh) {
                            datas.clear();
                            // Clears in place so the adapter sees the change, then swaps the
                            // recycler for the empty layout.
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
                        if (!tagRefresh && !tagLoadMore) {
                            // On a first load or reload the network view takes status 4; a refresh
                            // or load-more keeps the rows already shown.
                            receiveNetView.setStatue(4);
                        }
                        if (tagLoadMore) {
                            // Undoes the load-more increment, so the next load-more asks for the
                            // same page again.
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
                            // Same handling as the exception callback, with network view status 3
                            // on a first load or reload.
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
        // Collapses any open header or footer when the screen is paused.
        receiveRefresh.closeHeaderOrFooter();
    }

    //点击推到详情
    public void detail(MyNoticeNew2Response.DataBeanX.DataBean item, int position) {
        // Serializes the item and parses it back as MyReceiveGson, so only fields whose serialized
        // names match between the two classes carry over.
        String json = new Gson().toJson(item);
        MyReceiveGson myReceiveGson = new Gson().fromJson(json, MyReceiveGson.class);
        List<String> idsset = myReceiveGson.getIdsset();
        String search_type = myReceiveGson.getSearch_type();
        // Each case reads the first id from idsset, so idsset must hold at least one entry;
        // statuses not listed do nothing.
        switch (myReceiveGson.getStatus()) {
            case 7:
                //房屋
                if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                    Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                    intent.putExtra("search_type", search_type);

                    intent.putExtra("houseId", idsset.get(0));
                    intent.putExtra("preview", 0);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, DetailHouseNew2Activity.class);
                    intent.putExtra("houseId", idsset.get(0));
                    startActivityForResult(intent, 1050);
                }


                break;
            case 15:
                //经纪人
                if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                    Intent intent = new Intent(mContext, ActivityDetailAgentNew.class);
                    // The id is parsed to int, so a non-numeric id throws NumberFormatException
                    // here; other site keys open nothing for this status.
                    intent.putExtra("agent_id", Integer.parseInt(idsset.get(0)));
                    mContext.startActivity(intent);
                }
                break;
            case 6:
                //楼盘
                if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {

                    Intent intent = new Intent(mContext, ActivityDetailDvlpmt.class);
                    // This branch passes the id as an int with search_type and an empty position,
                    // while the other branch passes the raw string, so each target reads a
                    // different extra type.
                    intent.putExtra("developerment_id", Integer.parseInt(idsset.get(0)));
                    intent.putExtra("search_type", search_type);
                    intent.putExtra("position", "");
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ActivityDetailDvlpmtNew.class);
                    intent.putExtra("developerment_id", idsset.get(0));
                    startActivityForResult(intent, 1050);
                }


                break;
            case 10:
                //跳链接
                WebViewIntent.intentNewDetail(mContext, String.valueOf(item.getIdsset().get(0)));
                break;
            case 12:
            case 18:
                //跳链接
                try {
                    MyReceiveUrlGson webGson = new Gson().fromJson(json, MyReceiveUrlGson.class);
                    WebViewIntent.intentUrl(this, webGson.getUrl());
                } catch (Exception e) {

                }
                break;
            case 13:
                //新闻列表页
                if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                    Intent intent = new Intent(mContext, ReceivePushListActivity.class);
                    // Each list case passes its own fixed type string, the whole item JSON and a
                    // marker extra whose key and value are the same text; only site key "znz"
                    // opens these lists.
                    intent.putExtra("type", "\u65b0\u95fb\u5217\u8868");
                    intent.putExtra("data", json);
                    intent.putExtra("intent is notice activity", "intent is notice activity");
                    mContext.startActivity(intent);
                }

                break;
            case 14:
                //经纪人列表页
                if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {

                    Intent intent = new Intent(mContext, ReceivePushListActivity.class);
                    intent.putExtra("type", "\u7ecf\u7eaa\u4eba\u5217\u8868");
                    intent.putExtra("data", json);
                    intent.putExtra("intent is notice activity", "intent is notice activity");
                    mContext.startActivity(intent);
                }


                break;
            case 8:
                //楼盘列表页
                if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                    Intent intent = new Intent(mContext, ReceivePushListActivity.class);
                    intent.putExtra("type", "\u697c\u76d8\u5217\u8868");
                    intent.putExtra("data", json);
                    intent.putExtra("intent is notice activity", "intent is notice activity");
                    mContext.startActivity(intent);

                }
                break;
            case 9:
                //房源列表页
                if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                    Intent intent = new Intent(mContext, ReceivePushListActivity.class);
                    intent.putExtra("type", "\u623f\u6e90\u5217\u8868");
                    intent.putExtra("data", json);
                    intent.putExtra("intent is notice activity", "intent is notice activity");
                    mContext.startActivity(intent);

                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs the codes and forwards to the base class; results of request 1050 get no other
        // handling here.
        LogUtil.i("requestCode=" + requestCode + "；resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the most recent request so its callbacks cannot update views after the screen is
        // destroyed.
        MyEasyHttp.cancelDisposable(disposable);
    }
}
