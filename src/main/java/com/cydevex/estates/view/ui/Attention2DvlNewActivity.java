/*
 * Shows a paged, pull-to-refresh list of developments fetched from the follow/follow_list
 * endpoint, and lets the user pick up to three of them to hand back to the calling screen.
 * onCreate wires the views, adapter and click handlers, then loads page 1. onRefresh and
 * onLoadMore set currentPageNo and call getFollowData, which posts a JSON request off the main
 * thread and reports the outcome to handler_result as message 3 (rows received) or 2/5 (failure).
 * The handler merges rows into datas, the same list the adapter renders, and switches between the
 * list and the empty state. A selection is kept twice, as a uuid in strings and as each row's
 * isSelected flag, and Send returns the matching rows with result code 302.
 */
package com.cydevex.estates.view.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.custom.AutoNewLineLayout2;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.member.MyFollowRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.ViewShowUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.base.activity.BaseActivity;
import com.cydevex.estates.view.ui.searchlist.DevlmpListNewGson;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Attention2DvlNewActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.base_house_list_empty_layout)
    EmptyLinearLayout emptyLayout;
    @BindView(R.id.list_recycler)
    RecyclerView recycler;
    @BindView(R.id.list_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.img_back_left)
    ImageView img_back_left;

    @BindView(R.id.text_title_middle)
    TextView text_title_middle;

    private int type;
    private Context mContext;

    /**
     * Renders datas in place, so datas must be changed through clear/addAll and never replaced by
     * a new list.
     */
    private DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean> adapter;
    private List<DevlmpListNewGson.DataBeanX.DataBean> datas;
    /**
     * True only while a load-more request is pending; it tells the handler to append rows instead
     * of clearing the list first.
     */
    private boolean tagLoadMore;
    /**
     * Starts at 0, so onLoadMore stops at once until a successful page with rows has set the real
     * page count.
     */
    private int totalPage;
    /**
     * One-based page number sent with each request; onLoadMore advances it before the request goes
     * out.
     */
    private int currentPageNo = 1;
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseDatas;
    /**
     * Uuids of the selected rows, at most three; its size drives the "selected" counter.
     */
    private List<String> strings = new ArrayList<>();
    private int tagPosition;
    private Disposable disposable;
    /**
     * Built without an explicit looper, so it runs on the thread that constructs the activity (the
     * main thread), which lets the OkHttp callbacks reach the views by posting here.
     */
    private Handler handler_result = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Failure path for both codes: a failed refresh empties the list, while a failed
                // load-more keeps the loaded rows.
                case 5:
                case 2:
                    if(!tagLoadMore){
                        datas.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // Stops whichever animation is running, header or footer, since either kind of
                    // request can end here.
                    refreshLayout.closeHeaderOrFooter();
                    tagLoadMore = false;
                    if (currentPageNo == 1){
                        emptyLayout.setStatus(1);
                        refreshLayout.setNoMoreData(true);
                        recycler.setVisibility(View.GONE);
                    }else {
                        emptyLayout.setStatus(0);
                        recycler.setVisibility(View.VISIBLE);
                        currentPageNo--;
                    }
                    break;
                case 3://收藏
                    DevlmpListNewGson.DataBeanX resultObj = (DevlmpListNewGson.DataBeanX) msg.obj;

                    // totalPage changes only when this page has a row. Otherwise the last known
                    // page count stays.
                    if(resultObj.getData().size() > 0){
                        totalPage = resultObj.getLastPage();
                    }
                    // A refresh replaces the list and a load-more appends to it.
                    if(!tagLoadMore){
                        datas.clear();
                    }
                    datas.addAll(resultObj.getData());
                    adapter.notifyDataSetChanged();
                    refreshLayout.closeHeaderOrFooter();
                    tagLoadMore = false;
                    // Only an empty first page shows the empty state; an empty later page leaves
                    // the rows already shown.
                    if (currentPageNo == 1 && resultObj.getData().size() <= 0){
                        emptyLayout.setStatus(1);
                        refreshLayout.setNoMoreData(true);
                        recycler.setVisibility(View.GONE);
                    }else {
                        emptyLayout.setStatus(0);
                        recycler.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_attention);
        ButterKnife.bind(this);
        mContext = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is not triggered while the list is shorter than the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setHeaderHeight(80);
        // Blocks taps on the list while a refresh or load is running, so selections cannot change
        // mid-request.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        type = getIntent().getIntExtra("type", 0);


        datas = new ArrayList<>();
        // Gives the adapter the same datas instance that handler_result clears and fills.
        adapter = getDevlmpAdapter(datas);
        recycler.setAdapter(adapter);
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<DevlmpListNewGson.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, DevlmpListNewGson.DataBeanX.DataBean item, int position) {
                tagPosition = position;
                // Caps the selection at three, but an already selected row can always be
                // unselected; with three picked, tapping a fourth only shows a toast.
                if(strings.size() == 3 && item.getIsSelected() != 1){
                    ToastUtil.showToast(mContext, R.string.str_send_up_to_3);
                }else{
                    if(strings.contains(item.getUuid())){
                        strings.remove(item.getUuid());
                    }else{
                        strings.add(String.valueOf(item.getUuid()));
                    }
                    // Flips the row's own flag so the adapter draws the matching select icon;
                    // strings and the flags change together.
                    datas.get(position).setIsSelected(item.getIsSelected() == 1 ? 0 : 1);
                    adapter.notifyDataSetChanged();
                    String s=String.format(getString(R.string.str_selected_num), String.valueOf(strings.size()));
                    tv_num.setText(s);
                }
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while nothing is selected.
                if(strings.size() > 0){//列表跳转
                    Intent intent=new Intent();
                    List<DevlmpListNewGson.DataBeanX.DataBean> selectDatas=new ArrayList<>();
                    // Keeps list order and only picks rows currently loaded in datas.
                    for(DevlmpListNewGson.DataBeanX.DataBean data:datas){
                        if(strings.contains(data.getUuid())){
                            selectDatas.add(data);
                        }
                    }
                    // The list and its rows are put into the intent as a Serializable extra, so
                    // the row type must be serializable.
                    intent.putExtra("data",(Serializable) selectDatas);
                    // The caller tells this result apart by code 302 and reads the rows from the
                    // "data" extra.
                    setResult(302,intent);
                    finish();
                }
            }
        });
        img_back_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text_title_middle.setText(getString(R.string.str_attention_new));
        String s=String.format(getString(R.string.str_selected_num),String.valueOf(0));
        tv_num.setText(s);
        refreshLayout.autoRefresh(1);
        // Requests page 1 directly; currentPageNo is still at its initial value of 1.
        getFollowData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the check, e.g. totalPage 3 and currentPageNo 3 gives 4, which is past
        // the end, so no request is made.
        currentPageNo++;
        if (currentPageNo <= totalPage) {
            tagLoadMore = true;
            getFollowData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging; the handler clears datas because tagLoadMore is false.
        currentPageNo = 1;
        // Drops every selection and resets the counter to 0, matching the rows that the handler is
        // about to replace.
        strings = new ArrayList<>();
        tv_num.setText(String.format(getString(R.string.str_selected_num), String.valueOf(0)));
        getFollowData();
    }

    private void getFollowData() {
        MyFollowRequest request = new MyFollowRequest();
        // Falls back to an empty token when none is stored.
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setPage(currentPageNo + "");
        // Ten rows per page; page and rows are sent as strings.
        request.setRows("10");
        request.setType("1");
        Gson gson = new Gson();
        String params = gson.toJson(request);
        // OkHttp calls back on a worker thread, so each result is handed to handler_result instead
        // of touching views here.
        CompassRealOkUtil.doPostJson(PreferenceManager.getInstance().getApiUrl() + "follow/follow_list", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getStoreHouse--onFailure");
                // A network failure always sends 2, even during a load-more; the handler still
                // steps the page back because currentPageNo is above 1.
                handler_result.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                refreshLayout.finishLoadMore();
                // The body is read once and parsed twice below.
                String string = response.body().string();
                CompassResponse compassResponse = null;
                try {
                    // The first parse reads only the status envelope; a parse error leaves
                    // compassResponse null and takes the failure branch.
                    compassResponse = gson.fromJson(string, CompassResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (compassResponse != null && compassResponse.getStatus() == 200){//成功
                    try {
                        DevlmpListNewGson listGson = gson.fromJson(string, DevlmpListNewGson.class);
                        DevlmpListNewGson.DataBeanX dataBeanX = listGson.getData();
                        Message message = new Message();
                        // Code 3 only when both the outer and the inner data are present;
                        // otherwise it is treated as a failure.
                        message.what = dataBeanX != null && dataBeanX.getData() != null ? 3 : 2;
                        message.obj = dataBeanX;
                        handler_result.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler_result.sendEmptyMessage(2);
                    }
                }else {//失败
                    // Non-200 replies send 5 for later pages and 2 for the first page; the handler
                    // treats both codes the same way.
                    if (currentPageNo > 1){
                        handler_result.sendEmptyMessage(5);//加载更多失败
                    }else {
                        handler_result.sendEmptyMessage(2);//失败
                    }
                }
            }
        });
    }

    protected DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean> getDevlmpAdapter(final List<DevlmpListNewGson.DataBeanX.DataBean> datas) {
        // A null list yields no adapter at all.
        if (datas == null) {
            return null;
        }
        return new DBaseRecyclerAdapter<DevlmpListNewGson.DataBeanX.DataBean>(mContext, datas, R.layout.item_dvl_) {
            @Override
            public void convert(final DBaseRecyclerHolder holder, final DevlmpListNewGson.DataBeanX.DataBean item, final int position, boolean isScrolling) {
                holder.setText(R.id.item_devlmp_title_text, item.getShow_development_name());
                // Joins bedroom and area with " | " when bedroom is non-empty, e.g. "3" and "120"
                // give "3 | 120"; otherwise only the area is shown.
                holder.setText(R.id.item_devlmp_area_text, !"".equals(item.getShow_bedroom()) ? item.getShow_bedroom() + " | " + item.getShow_area() : item.getShow_area());
                holder.setText(R.id.item_devlmp_year_text, item.getShow_address());
                GlideUtils.loadTargetImgOther(mContext, item.getFace_img(), (GlideFrameLayout) holder.getView(R.id.item_devlmp_img));

                String currentCurrency = PreferenceManager.getInstance().getCurrentCurrency();

                // An empty mid part means there is no price, so a pending label is shown and the
                // type text is blanked.
                if (item.getShow_total_price_arr().getMid().isEmpty()) {
                    holder.setText(R.id.item_devlmp_price_text, getString(R.string.str_pending));
                    holder.setText(R.id.item_devlmp_price_type_text, "");
                } else {
                    // Currency "3" puts mid before start, every other currency puts start first;
                    // end always goes into the separate type label.
                    holder.setText(R.id.item_devlmp_price_text, (currentCurrency.equals("3") ? item.getShow_total_price_arr().getMid() + item.getShow_total_price_arr().getStart() : item.getShow_total_price_arr().getStart() + item.getShow_total_price_arr().getMid()));
                    holder.setText(R.id.item_devlmp_price_type_text, item.getShow_total_price_arr().getEnd());
                }
                ((AutoNewLineLayout2) holder.getView(R.id.item_devlmp_feature_text)).removeAllViews();
                ((AutoNewLineLayout) holder.getView(R.id.item_devlmp_feature_more_text)).removeAllViews();
                // Sum of the natural widths of all feature labels, compared later with the row
                // width to decide whether the expand arrow is needed.
                int allwight=0;
                // Each feature goes into both layouts after they are cleared, since holders are
                // reused; the fold state picks which layout is visible.
                for (int i = 0; i < item.getDev_feature_arr().size(); i++) {
                    ((AutoNewLineLayout2) holder.getView(R.id.item_devlmp_feature_text)).addView(ViewShowUtil.getDefaultTextView(mContext, item.getDev_feature_arr().get(i)));
                    ((AutoNewLineLayout) holder.getView(R.id.item_devlmp_feature_more_text)).addView(ViewShowUtil.getDefaultTextView(mContext, item.getDev_feature_arr().get(i)));
                    // 计算每个tv宽高
                    TextView textView=ViewShowUtil.getDefaultTextView(mContext, item.getDev_feature_arr().get(i));
                    // UNSPECIFIED specs let a detached label report its full unwrapped width.
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    textView.measure(w, h);
                    int width = textView.getMeasuredWidth();
                    allwight=allwight+width;
                }
                Log.i("----------", "---------" +allwight+"--------");
                final int finalWidth = allwight;
                // Row width is known only after layout, so the check waits for it; e.g. labels of
                // 120, 150 and 90 px total 360, and on a 300 px row the arrow becomes visible.
                holder.getView(R.id.lin).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removes itself first so the check runs once per bind.
                        holder.getView(R.id.lin).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Log.i("----------", "---------=" + holder.getView(R.id.lin).getWidth());
                        if (finalWidth > holder.getView(R.id.lin).getWidth()) {
                            ((ImageView) holder.getView(R.id.iv_more)).setVisibility(View.VISIBLE);
                        }else {
                            ((ImageView) holder.getView(R.id.iv_more)).setVisibility(View.INVISIBLE);
                        }
                    }
                });
                // Fold 1 shows the second feature layout with the up icon; fold 0 shows the first
                // with the down arrow.
                if(item.getIsfold()==1){
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_right_top);
                    ((AutoNewLineLayout2) holder.getView(R.id.item_devlmp_feature_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout) holder.getView(R.id.item_devlmp_feature_more_text)).setVisibility(View.VISIBLE);

                }else if(item.getIsfold()==0){
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_gray_arrow_down);
                    ((AutoNewLineLayout) holder.getView(R.id.item_devlmp_feature_more_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout2) holder.getView(R.id.item_devlmp_feature_text)).setVisibility(View.VISIBLE);
                }
                ((RelativeLayout) holder.getView(R.id.rel_more)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fold state flips only while the arrow is visible; the list is then
                        // redrawn in full either way.
                        if(((ImageView) holder.getView(R.id.iv_more)).getVisibility()==View.VISIBLE){
                            if(item.getIsfold()==0){
                                item.setIsfold(1);
                            }else{
                                item.setIsfold(0);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
                // The icon follows isSelected, which the item click toggles.
                if(item.getIsSelected()==1){
                    holder.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_a_selected);
                }else{
                    holder.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_a_select);
                }
            }
        };
    }

    /**
     * 返回户型的文字描述
     */
    protected String getHouseTypeText(String type, int room, String area) {
        // Builds "type | room | area" from whichever parts are present, joined by a spaced
        // divider; e.g. a matched type T, room 2 and area "80" give T, 2 plus the bed label, and
        // 80 plus the area label, in that order.
        String div = StringUtils.addSpaceStr(1) + getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);

        String typeText = "";
        // Takes the value of the first config entry whose non-empty name equals type; no match
        // leaves typeText empty.
        for (ConfigHouseTypeGson.DataBean.HousetypeBean bean : getHouseType()) {
            if (type.equals(bean.getName()) && !TextUtils.isEmpty(bean.getName())) {
                typeText = bean.getValue();
                break;
            }
        }
        String roomStr = "";
        String areaText = "";
        // A room count of 0 and an area of "0" are left out of the text.
        if (room == 0) {
            roomStr = "";
        } else {
            roomStr = room + getString(R.string.home_page_header_bed);
        }

        if (area.equals("0")) {
            areaText = "";
        } else {
            areaText = area + getString(R.string.str_area_square);
        }

        if (typeText.equals("")) {
            if (roomStr.equals("")) {
                typeText = areaText;
            } else {
                if (areaText.equals("")) {
                    typeText = roomStr;
                } else {
                    typeText = roomStr + div + areaText;
                }
            }
        } else {
            if (roomStr.equals("")) {
                if (!areaText.equals("")) {
                    typeText = typeText + div + areaText;
                }
            } else {
                if (areaText.equals("")) {
                    typeText = typeText + div + roomStr;
                } else {
                    typeText = typeText + div + roomStr + div + areaText;
                }
            }
        }
        return typeText;
    }
    /**
     * Requests the config, then returns whatever houseDatas holds once getConfigData returns, or
     * an empty list if it is still null.
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> getHouseType(){
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> housetypes, List<ConfigSupportGson.DataBean.GetSupportBean> supports, List<ConfigPropertyGson.DataBean.PropertyBean> propertys,
                                List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> houseFeatures, List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditions, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> allCityList) {
                houseDatas=housetypes;
            }
        });
        if(houseDatas==null){
            return new ArrayList<>();
        }else{
            return houseDatas;
        }
    }
}
