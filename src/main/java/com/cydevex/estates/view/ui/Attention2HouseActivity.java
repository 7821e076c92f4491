/*
 * Shows a paged list of the houses the user follows, either rent or used-sale listings picked by
 * the "type" extra, and lets the user tick up to three of them to hand back to the caller.
 * onCreate wires the list, the refresh layout and the click handlers, then loads the first page.
 * onRefresh and onLoadMore set currentPageNo and call getFollowData, whose callbacks replace or
 * append to datas depending on tagLoadMore. A selection is held twice, as house-id strings in
 * strings and as an isSelected flag on each bean, and the adapter draws the tick from the flag.
 * Send gathers the selected beans and finishes with result code 200.
 */
package com.cydevex.estates.view.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.AttentionHouseGson;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.member.MyFollowRequest;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.ViewShowUtil;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.base.activity.BaseActivity;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Attention2HouseActivity extends BaseActivity implements OnRefreshLoadMoreListener {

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

    //请求相关
    private Disposable disposable;
    /**
     * True only while a load-more request is pending; every callback resets it to false, and
     * onSuccess uses it to append instead of replacing the list.
     */
    private boolean tagLoadMore;
    /**
     * Starts at 0 and is updated from the first item of each non-empty page.
     */
    private int totalPage;
    /**
     * 1-based page sent to the server; onLoadMore raises it before requesting, and the exception
     * and failure callbacks step it back on later pages.
     */
    private int currentPageNo = 1;
    private List<AttentionHouseGson.DataBean> datas;
    private int tagPosition; //当前操作房源 的点击位置
    private DBaseRecyclerAdapter<AttentionHouseGson.DataBean> adapter;
    private Context mContext;
    private int type;
    /**
     * House ids of the ticked items, as strings, capped at three by the click handler; onRefresh
     * replaces it with an empty list.
     */
    private List<String> strings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_attention);
        ButterKnife.bind(this);
        mContext = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);

        //刷新加载更多
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setHeaderHeight(80);
        // Touches on the list are blocked while a refresh or load-more runs, so the selection
        // cannot change while datas is being rebuilt.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        // A missing extra gives 0, which means rent both for the title and for the request's deal
        // type.
        type = getIntent().getIntExtra("type", 0);
        datas = new ArrayList<>();
        // datas must exist before this call because getHouseAdapter returns null for a null list,
        // and mContext must already be set because the adapter is built with it.
        adapter = getHouseAdapter(datas);
        recycler.setAdapter(adapter);
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<AttentionHouseGson.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, AttentionHouseGson.DataBean item, int position) {
                tagPosition = position;
                // With three ids held, only an item that is already ticked may be clicked, to
                // untick it; a fourth unticked item shows the toast and leaves everything
                // unchanged.
                if (strings.size() == 3 && item.getIsSelected() != 1) {
                    ToastUtil.showToast(mContext, R.string.str_send_up_to_3);
                    return;
                }
                // Toggles the id in strings; ids are compared as strings, so the same house_id
                // always matches its earlier entry.
                if (strings.contains(String.valueOf(item.getHouse_id()))) {
                    strings.remove(String.valueOf(item.getHouse_id()));
                } else {
                    strings.add(String.valueOf(item.getHouse_id()));
                }

                // Flips the flag to match strings: 1 becomes 0, and any other value becomes 1.
                datas.get(position).setIsSelected(item.getIsSelected() == 1 ? 0 : 1);
                adapter.notifyDataSetChanged();
                String string = String.format(getString(R.string.str_selected_num), String.valueOf(strings.size()));
                tv_num.setText(string);
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (strings.size() > 0) {
                    Intent intent = new Intent();
                    List<AttentionHouseGson.DataBean> beans = new ArrayList<>();
                    // Walks datas in display order, so the result follows list order rather than
                    // click order, and a ticked id no longer present in datas is left out.
                    for (AttentionHouseGson.DataBean bean : datas) {
                        if (strings.contains(String.valueOf(bean.getHouse_id()))) {
                            beans.add(bean);
                        }
                    }
                    intent.putExtra("data", (Serializable) beans);
                    // The caller must check for code 200, not RESULT_OK.
                    setResult(200, intent);
                    finish();
                }
            }
        });
        img_back_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        text_title_middle.setText(getString(type == 0 ? R.string.str_attention_rent : R.string.str_attention_buy));
        String string = String.format(getString(R.string.str_selected_num), String.valueOf(0));
        tv_num.setText(string);
        // Puts the header into its refreshing state after a 1 ms delay; the first page request is
        // sent directly on the next line.
        refreshLayout.autoRefresh(1);
        getFollowData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the check: after page 3 of 3 it becomes 4, so no request is sent and
        // the footer reports no more data.
        currentPageNo++;
        if (currentPageNo <= totalPage) {
            tagLoadMore = true;
            getFollowData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears both copies of the selection and the counter before reloading page 1; tagLoadMore
        // stays false, so onSuccess replaces the list.
        currentPageNo = 1;
        strings = new ArrayList<>();
        for (AttentionHouseGson.DataBean item : datas) {
            item.setIsSelected(0);
        }
        adapter.notifyDataSetChanged();
        tv_num.setText(String.format(getString(R.string.str_selected_num), String.valueOf(0)));
        getFollowData();
    }

    /**
     * Requests 10 rows of the current page with the stored token (empty if none) and the deal
     * type; on success the page replaces or extends datas, noDataSuccess and onExceptionError
     * clear it only outside load-more, and onFail leaves it untouched.
     */
    private void getFollowData() {
        //我的关注
        MyFollowRequest bean = new MyFollowRequest();
        bean.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        bean.setPage(currentPageNo + "");
        bean.setRows("10");
        bean.setType(type == 0 ? "dealtype_rent" : "dealtype_used");
        disposable = MyEasyHttp.create(this).
                addUrl(BaseService.myFollow).
                addPostBean(bean).
                requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        AttentionHouseGson attentionHouseGson = new Gson().fromJson(data, AttentionHouseGson.class);
                        //获取分页信息
                        if (attentionHouseGson.getData().size() > 0) {
                            // Read from the first item only when the page holds an item. An
                            // empty page keeps the previous totalPage.
                            totalPage = attentionHouseGson.getData().get(0).getTotalPage();
                        }
                        // A refresh or first load replaces the list; a load-more appends the new
                        // page after the existing rows.
                        if (!tagLoadMore) {
                            datas.clear();
                        }
                        datas.addAll(attentionHouseGson.getData());

                        adapter.notifyDataSetChanged();
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                        // The empty view appears only when page 1 comes back empty; an empty later
                        // page keeps the current list visible.
                        if (currentPageNo == 1 && attentionHouseGson.getData().size() <= 0) {
                            emptyLayout.setStatus(1);
                            refreshLayout.setNoMoreData(true);
                            recycler.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setStatus(0);
                            recycler.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void noDataSuccess(String data) {
                        //数据返回失败数据数组为空  需置空
                        if (!tagLoadMore) {
                            datas.clear();
                            adapter.notifyDataSetChanged();
                        }
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                        if (currentPageNo == 1) {
                            emptyLayout.setStatus(1);
                            refreshLayout.setNoMoreData(true);
                            recycler.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setStatus(0);
                            recycler.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        //网络失败数据为空 置空
                        if (!tagLoadMore) {
                            datas.clear();
                            adapter.notifyDataSetChanged();
                        }
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                        if (currentPageNo == 1) {
                            emptyLayout.setStatus(1);
                            refreshLayout.setNoMoreData(true);
                            recycler.setVisibility(View.GONE);
                        } else {
                            // Steps back so the next load-more asks for the same page again: if
                            // page 3 fails, it returns to 2 and the next load-more requests 3.
                            currentPageNo--;
                            emptyLayout.setStatus(0);
                            recycler.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The list is kept as it was on every page; only the empty view and the
                        // visibility change.
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;
                        if (currentPageNo == 1) {
                            emptyLayout.setStatus(1);
                            refreshLayout.setNoMoreData(true);
                            recycler.setVisibility(View.GONE);
                        } else {
                            currentPageNo--;
                            emptyLayout.setStatus(0);
                            recycler.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 展示列表
     *
     * @param list 数据
     */
    protected DBaseRecyclerAdapter<AttentionHouseGson.DataBean> getHouseAdapter(List<AttentionHouseGson.DataBean> list) {
        // Returns null instead of an adapter when there is no list to show.
        if (list == null) {
            return null;
        }
        DBaseRecyclerAdapter<AttentionHouseGson.DataBean> adapter = new DBaseRecyclerAdapter<AttentionHouseGson.DataBean>(mContext, list, R.layout.item_house_) {
            @Override
            public void convert(DBaseRecyclerHolder holder, final AttentionHouseGson.DataBean item, final int position, boolean isScrolling) {
                holder.setText(R.id.item_house_title_text, item.getHouse_name());
                holder.setText(R.id.item_house_area_text, item.getHouse_location());
                holder.setText(R.id.item_house_type_text, getHouseTypeText(item.getConfig_type_name_1(), item.getBed_room_number(), item.getArea()));
                // The price text joins the start and mid parts; the end part goes into its own
                // view.
                holder.setText(R.id.item_house_price_text, item.getCurrency_price_sold_price().getStart() + item.getCurrency_price_sold_price().getMid());
                holder.setText(R.id.item_house_price_type_text, item.getCurrency_price_sold_price().getEnd());
                ViewShowUtil.setLabel(mContext, item.getRecommend(), ((TextView) holder.getView(R.id.item_label_text)));
                GlideUtils.loadTargetImg(mContext, item.getFace_img(), ((GlideFrameLayout) holder.getView(R.id.item_house_img)));
                // Draws the tick from the bean's flag, which the click handler keeps in step with
                // strings.
                if (item.getIsSelected() == 1) {
                    holder.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_a_selected);
                } else {
                    holder.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_a_select);
                }
                // These row parts are hidden in every item of this list.
                holder.getView(R.id.item_land_total_price).setVisibility(View.GONE);
                holder.getView(R.id.item_feature_text).setVisibility(View.GONE);
                holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                holder.getView(R.id.lin1).setVisibility(View.GONE);
            }
        };
        return adapter;
    }


    /**
     * 首页标题处
     */
    protected String getHouseTypeText(String typeCode, int bedNum, String area) {
        // Joins the non-empty parts, type name, bed count and area, with a space-padded separator:
        // a code with no match, 0 beds and area "0" gives an empty string, while no match, 2 beds
        // and "0" gives only the bed text.
        String vertical = StringUtils.addSpaceStr(1) + getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);
        List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeGsons = getHouseType();
        String typeName = "";
        // Finds the first config entry whose name equals typeCode and shows its value; with no
        // match typeName stays empty.
        for (ConfigHouseTypeGson.DataBean.HousetypeBean houseTypeGson : houseTypeGsons) {
            if (typeCode.equals(houseTypeGson.getName()) && !TextUtils.isEmpty(houseTypeGson.getName())) {
                typeName = houseTypeGson.getValue();
                break;
            }
        }

        // A bed count of 0 and an area of exactly "0" are left out of the text.
        String bed = bedNum == 0 ? "" : (bedNum + getString(R.string.home_page_header_bed));
        String stringArea = area.equals("0") ? "" : (area + getString(R.string.str_area_square));
        if (typeName.equals("")) {
            if (bed.equals("")) {
                return stringArea;
            }
            if (stringArea.equals("")) {
                return bed;
            }
            return bed + vertical + stringArea;
        } else {
            if (bed.equals("")) {
                if (stringArea.equals("")) {
                    return typeName;
                } else {
                    return typeName + vertical + stringArea;
                }
            } else {
                if (stringArea.equals("")) {
                    return typeName + vertical + bed;
                } else {
                    return typeName + vertical + bed + vertical + stringArea;
                }
            }
        }
    }

    /**
     * Holds the house types from the latest config callback; it stays null until one arrives.
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseDatas;

    /*
    获取户型
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> getHouseType() {
        //获取信息
        AppConfig appConfig = AppConfig.getInstance();
        // This call only sees types delivered before getConfigData returns; otherwise it gets the
        // list from an earlier callback or an empty list.
        appConfig.getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeGsons, List<ConfigSupportGson.DataBean.GetSupportBean> getSupportBean, List<ConfigPropertyGson.DataBean.PropertyBean> propertyDatas, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> featureDatas, List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationBean, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> childrenBeanXXES) {
                houseDatas = houseTypeGsons;
            }
        });

        // Returning an empty list makes the lookup loop run zero times, so typeName stays empty.
        if (houseDatas == null) {
            return new ArrayList<>();
        }
        return houseDatas;
    }

}
