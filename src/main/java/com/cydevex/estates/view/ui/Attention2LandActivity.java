/*
 * Shows the user's followed land listings in a paged pull-to-refresh list, lets them pick up to
 * three, and returns the picked items to the caller. onCreate sets up the list, adapter, click
 * handlers and refresh listener, then starts loading. onRefresh and onLoadMore set currentPageNo
 * and tagLoadMore before calling getFollowData. Its callbacks then replace or append to datas and
 * reset tagLoadMore. Selection is kept in step in two places: the house-id list strings and each
 * item's isSelected flag. The send button returns the selected items with result code 201 under
 * the extra "data".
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
import com.cydevex.estates.gson.AttentionLandListGson;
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

public class Attention2LandActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * True only while a load-more request is pending, so a successful response appends to datas
     * instead of replacing it; every callback resets it to false.
     */
    private boolean tagLoadMore;
    private Context mContext;
    private Disposable disposable;
    /**
     * One-based page sent with the request; onLoadMore increments it, refresh resets it to 1, and
     * a failed load-more decrements it again.
     */
    private int currentPageNo = 1;
    /**
     * Taken from the first item of each non-empty response; stays 0 until then, so a load-more
     * before any data arrives ends with no more data.
     */
    private int totalPage;
    private List<AttentionLandListGson.DataBean> datas;
    private DBaseRecyclerAdapter<AttentionLandListGson.DataBean> adapter;

    @BindView(R.id.img_back_left)
    ImageView img_back_left;
    @BindView(R.id.text_title_middle)
    TextView text_title_middle;

    @BindView(R.id.list_recycler)
    RecyclerView recycler;
    @BindView(R.id.base_house_list_empty_layout)
    EmptyLinearLayout emptyLayout;
    @BindView(R.id.list_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_num)
    TextView tv_num;

    private int tagPosition;
    private int type;
    /**
     * Selected house ids as strings, capped at three by the item click handler and replaced with
     * an empty list on refresh.
     */
    private List<String> strings=new ArrayList<>();
    @BindView(R.id.tv_send)
    TextView tv_send;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_attention);
        ButterKnife.bind(this);
        mContext = this;
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(manager);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more does not trigger when the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setHeaderHeight(80);
        // Blocking touches on the content during refresh and load-more stops selection clicks on
        // rows that are about to be cleared or appended to.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        type=getIntent().getIntExtra("type",0);
        datas = new ArrayList<>();
        adapter = getLandAdapter(datas);
        recycler.setAdapter(adapter);

        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<AttentionLandListGson.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, AttentionLandListGson.DataBean data, int i) {
                tagPosition = i;
                // With three ids already picked, clicking an unselected row only shows a toast.
                // Clicking a selected row still falls through, so it can be deselected and free a
                // slot.
                if(strings.size()==3&&data.getIsSelected()!=1){
                    ToastUtil.showToast(mContext, R.string.str_send_up_to_3);
                }else {
                    //点击项目后
                    if(strings.contains(String.valueOf(data.getHouse_id()))){
                        strings.remove(String.valueOf(data.getHouse_id()));
                    }else {
                        strings.add(String.valueOf(data.getHouse_id()));
                    }
                    // Flips the row's flag to match the id list, so the icon drawn in convert
                    // agrees with the count shown in tv_num.
                    datas.get(i).setIsSelected(data.getIsSelected()==1?0:1);
                    adapter.notifyDataSetChanged();
                    String s = String.format(getString(R.string.str_selected_num), String.valueOf(strings.size()));
                    tv_num.setText(s);
                }

            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, the button does nothing and the screen stays open.
                if(strings.size()>0){
                    Intent intent=new Intent();
                    List<AttentionLandListGson.DataBean> list=new ArrayList<>();
                    // Walks datas in display order, so the returned list follows list order rather
                    // than the order of clicks.
                    for (AttentionLandListGson.DataBean temp:datas) {
                        if(strings.contains(String.valueOf(temp.getHouse_id()))){
                            list.add(temp);
                        }
                    }
                    // The list is sent as a Serializable extra, so DataBean must be serializable
                    // for the intent to carry it.
                    intent.putExtra("data", (Serializable) list);
                    setResult(201, intent);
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
        text_title_middle.setText(getString(R.string.str_attention_land));
        String s = String.format(getString(R.string.str_selected_num), String.valueOf(0));
        tv_num.setText(s);
        // Starts the refresh header animation after a 1 ms delay.
        refreshLayout.autoRefresh(1);
        getFollowData();
    }




    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Increments before checking. For example, with totalPage 2 and page 2 loaded, the counter
        // becomes 3, which exceeds 2, so no request is made. The counter stays at 3 until a
        // refresh resets it.
        currentPageNo++;
        if (currentPageNo <= totalPage) {
            tagLoadMore = true;
            getFollowData();
        } else {
            refreshlayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        currentPageNo = 1;
        // Selection is dropped because the list is about to be reloaded, and the counter text is
        // reset to 0.
        strings=new ArrayList<>();
        tv_num.setText(String.format(getString(R.string.str_selected_num), String.valueOf(0)));
        getFollowData();
    }

    /**
     * 获取房源跟进数据
     */
    private void getFollowData() {
        MyFollowRequest request = new MyFollowRequest();
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setPage("" + currentPageNo);
        request.setRows("10");
        request.setType("dealtype_land");
        disposable = MyEasyHttp.create(this).addUrl(BaseService.myFollow).addPostBean(request).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                AttentionLandListGson gson = new Gson().fromJson(result, AttentionLandListGson.class);
                // The total page count is carried on each item, so it is read from the first one;
                // an empty page leaves totalPage unchanged.
                if (gson.getData().size() > 0) {
                    totalPage = gson.getData().get(0).getTotalPage();
                }
                if (!tagLoadMore) {
                    datas.clear();
                }
                datas.addAll(gson.getData());
                adapter.notifyDataSetChanged();
                refreshLayout.closeHeaderOrFooter();
                tagLoadMore = false;
                // The empty view appears only when the first page is empty; an empty later page
                // keeps the existing rows visible.
                if (currentPageNo == 1 && gson.getData().size() <= 0) {
                    emptyLayout.setStatus(1);
                    refreshLayout.setNoMoreData(true);
                    recycler.setVisibility(View.GONE);
                } else {
                    emptyLayout.setStatus(0);
                    recycler.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void noDataSuccess(String result) {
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
            public void onExceptionError(Exception ex) {
                // Captures the flag before it is reset, so the page counter can be rolled back at
                // the end. For example, if loading page 3 fails, currentPageNo returns to 2 and
                // the next load-more asks for 3 again.
                boolean failedLoadMore = tagLoadMore;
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
                if (failedLoadMore) {
                    currentPageNo--;
                }
            }

            @Override
            public void onFail(Exception ex) {
                boolean failedLoadMore = tagLoadMore;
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
                if (failedLoadMore) {
                    currentPageNo--;
                }
            }
        });
    }


    /**
     * Returns null for a null list; onCreate always passes a non-null list.
     */
    protected DBaseRecyclerAdapter<AttentionLandListGson.DataBean> getLandAdapter(List<AttentionLandListGson.DataBean> datas) {
        if (datas == null) {
            return null;
        }
        return new DBaseRecyclerAdapter<AttentionLandListGson.DataBean>(mContext, datas, R.layout.item_house_) {
            @Override
            public void convert(DBaseRecyclerHolder holder, AttentionLandListGson.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.item_house_title_text, item.getHouse_name());
                holder.setText(R.id.item_house_area_text, item.getHouse_location());
                holder.setText(R.id.item_house_type_text, ViewShowUtil.getLandAreaText(mContext, item.getProperty_name(), item.getArea()));
                // The price is shown as the start and mid parts joined; the end part goes to the
                // separate price-type label.
                holder.setText(R.id.item_house_price_text, item.getCurrency_price_sold_price().getStart() + item.getCurrency_price_sold_price().getMid());
                holder.setText(R.id.item_house_price_type_text, item.getCurrency_price_sold_price().getEnd());
                ViewShowUtil.setLabel(mContext, item.getRecommend(), (TextView) holder.getView(R.id.item_label_text));
                GlideUtils.loadTargetImg(mContext, item.getFace_img(), (GlideFrameLayout) holder.getView(R.id.item_house_img));
                if (item.getConfig_type_name_2().equals("dealtype_used") && !TextUtils.isEmpty(item.getUnit_price())) {
                    holder.getView(R.id.item_land_total_price).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.item_land_total_price).setVisibility(View.GONE);
                }
                holder.setText(R.id.item_land_total_price, ViewShowUtil.getLandTotalPrice(mContext, item.getSold_price()));
                // The selection icon follows the item's isSelected flag, which the click handler
                // toggles.
                if (item.getIsSelected()==1) {
                    holder.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_a_selected);
                } else {
                    holder.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_a_select);
                }
                // These rows always hide the feature, remark, total-price and lin1 views. Because
                // this runs last, it overrides the total-price visibility chosen above.
                holder.getView(R.id.item_feature_text).setVisibility(View.GONE);
                holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                holder.getView(R.id.item_land_total_price).setVisibility(View.GONE);
                holder.getView(R.id.item_feature_text).setVisibility(View.GONE);
                holder.getView(R.id.item_house_remark).setVisibility(View.GONE);
                holder.getView(R.id.lin1).setVisibility(View.GONE);
            }
        };

    }

    /**
     * Cache of house-type config entries, filled by the callback in getHouseType.
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseDatas;


    /**
     * Builds a label from the house type's display value, the bedroom count and the area, joining
     * the non-empty parts with pointSymbol. A room count of 0 or an area of "0" omits that part.
     * For example, with an unmatched type, room 3 and "120", the result is the bedroom text, then
     * the separator, then the area text.
     */
    protected String getHouseTypeText(String houseType, int room, String squareMeter) {
        String houseTypeName = "";
        String bedroom = "";
        String sqare = "";
        String pointSymbol = StringUtils.addSpaceStr(1) + getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);
        for (ConfigHouseTypeGson.DataBean.HousetypeBean bean : getHouseType()) {
            // Matches the code against each bean's name and uses its value as the display text;
            // the first match wins.
            if (houseType.equals(bean.getName())) {
                if (!TextUtils.isEmpty(bean.getName())) {
                    houseTypeName = bean.getValue();
                    break;
                }

            }
        }
        if (room == 0) {
            bedroom = "";
        } else {

            bedroom = room + getString(R.string.home_page_header_bed);
        }
        if (squareMeter.equals("0")) {
            sqare = "";
        } else {
            sqare = squareMeter + getString(R.string.str_area_square);
        }
        String content = "";
        if (houseTypeName.equals("")) {

            if (bedroom.equals("")) {
                content = sqare;
            } else {
                if (sqare.equals("")) {
                    content = bedroom;
                } else {
                    content = bedroom + pointSymbol + sqare;
                }
            }
        } else {
            if (bedroom.equals("")) {

                if (!sqare.equals("")) {
                    content = houseTypeName + pointSymbol + sqare;
                } else {
                    content = houseTypeName;
                }
            } else {
                if (sqare.equals("")) {
                    content = houseTypeName + pointSymbol + bedroom;
                } else {
                    content = houseTypeName + pointSymbol + bedroom + pointSymbol + sqare;
                }
            }
        }
        return content;
    }

    /**
     * Asks AppConfig for config data and stores the house types in houseDatas from the callback.
     * After getConfigData returns, it gives back houseDatas if the callback has already set it, or
     * otherwise a new empty list.
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> getHouseType() {
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeBeans, List<ConfigSupportGson.DataBean.GetSupportBean> getSupportBeans, List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeans, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> characterTypeBeans, List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditionBeans, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> allCityDataBeans) {

                houseDatas = houseTypeBeans;
            }
        });
        if (houseDatas == null) {
            return new ArrayList<>();
        }
        return houseDatas;
    }
}
