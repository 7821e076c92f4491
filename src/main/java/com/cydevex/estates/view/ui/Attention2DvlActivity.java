/*
 * Shows a paged, pull-to-refresh list of the user's followed new-house developments, lets the user
 * tick up to three rows, and hands the ticked beans back to the calling screen. onCreate sets up
 * the list, adapter and click handlers, then starts the first load. onRefresh and onLoadMore set
 * currentPageNo and call getFollowData, which posts a request for that page and either replaces or
 * appends to datas. Each selection is held in two places, the development id string in strings and
 * the isSelected flag on the bean, and the row click handler changes both together. The send
 * button picks the beans whose ids are in strings and finishes with result code 202.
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
import com.cydevex.estates.custom.AutoNewLineLayout2;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.AttentionDevlmpGson;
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

public class Attention2DvlActivity extends BaseActivity implements OnRefreshLoadMoreListener {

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


    private Context mContext;
    /**
     * Built over the datas list itself, so every change to datas must be followed by
     * notifyDataSetChanged for the rows to redraw.
     */
    private DBaseRecyclerAdapter<AttentionDevlmpGson.DataBean> adapter;
    private List<AttentionDevlmpGson.DataBean> datas;
    private Disposable disposable;
    /**
     * True only while a load-more request is pending; the callbacks use it to append instead of
     * replacing datas, and each callback resets it to false.
     */
    private boolean tagLoadMore;
    /**
     * One-based page number sent to the server; load-more raises it before requesting, and an
     * error on a later page lowers it again.
     */
    private int currentPageNo = 1;
    /**
     * Set from the first row of the latest non-empty reply; it stays 0 until then, so a load-more
     * before any data reports no more data.
     */
    private int totalPage;
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseDatas;
    /**
     * Development ids of the selected rows as strings, at most three; for example, id 7 is stored
     * as "7".
     */
    private List<String> strings = new ArrayList<>();
    private int tagPosition;
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_attention);
        ButterKnife.bind(this);
        mContext = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Pull-up loading is allowed only once the rows overflow the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setHeaderHeight(80);

        // Content is blocked during refresh and load-more, so rows cannot be toggled while datas
        // is being replaced.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        type = getIntent().getIntExtra("type",0);
        datas = new ArrayList<>();


        adapter = getDevlmpAdapter(datas);
        recycler.setAdapter(adapter);
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<AttentionDevlmpGson.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, AttentionDevlmpGson.DataBean model, int pos) {
                tagPosition = pos;
                // With three already chosen, only a click on a selected row, which deselects it,
                // gets through; for example, with 5, 8 and 9 selected, clicking row 12 shows the
                // toast and changes nothing.
                if (strings.size() == 3) {
                    if (model.getIsSelected() != 1) {
                        ToastUtil.showToast(mContext,R.string.str_send_up_to_3);
                        return;
                    }
                }

                // Toggles the id: a second click on the same row removes the id it added.
                if (strings.contains(String.valueOf(model.getDevelopment_id()))){
                    strings.remove(String.valueOf(model.getDevelopment_id()));
                }else {
                    strings.add(String.valueOf(model.getDevelopment_id()));
                }
                // Flips the bean's flag to match the id list, so the row's check icon agrees with
                // strings.
                datas.get(pos).setIsSelected(model.getIsSelected() == 1 ? 0 : 1);

                // A full redraw updates the icon, and then the counter is set from the new size of
                // strings.
                adapter.notifyDataSetChanged();
                String s = String.format(getString(R.string.str_selected_num),
                        String.valueOf(strings.size()));
                tv_num.setText(s);

            }
        });


        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while nothing is selected.
                if (strings.size()>0){
                    Intent intent = new Intent();
                    List<AttentionDevlmpGson.DataBean> dataBeans = new ArrayList<>();

                    // Beans are collected in list order, not click order, and only from rows still
                    // in datas.
                    for (AttentionDevlmpGson.DataBean bean : datas) {
                        if (strings.contains(String.valueOf(bean.getDevelopment_id()))){
                            dataBeans.add(bean);
                        }
                    }


                    // The list goes back under the key "data", and the caller must check for
                    // result code 202.
                    intent.putExtra("data", (Serializable) dataBeans);
                    setResult(202, intent);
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
        // The counter starts at zero selected.
        String s = String.format(getString(R.string.str_selected_num),
                String.valueOf(0));
        tv_num.setText(s);
        refreshLayout.autoRefresh(1);

        // currentPageNo is 1 and tagLoadMore is false here, so the reply replaces datas.
        getFollowData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the check; for example, with totalPage 3 and page 3 shown, it
        // becomes 4, the footer reports no more data, and the page stays 4 until the next refresh
        // sets it back to 1.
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
        // A refresh starts again from page 1 and drops the selected ids and the counter before
        // reloading.
        currentPageNo = 1;
        strings = new ArrayList<>();
        tv_num.setText(String.format(getString(R.string.str_selected_num), String.valueOf(0)));
        getFollowData();
    }

    /**
     * Sends the stored user token, the current page, 10 rows per page and the new-house deal type,
     * then routes the reply to one of four callbacks; each call overwrites the disposable field.
     */
    private void getFollowData() {
        MyFollowRequest request = new MyFollowRequest();
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setPage(currentPageNo + "");
        request.setRows("10");
        request.setType("dealtype_newhouse");

        disposable = MyEasyHttp.create(this)
                .addUrl(BaseService.myFollow)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // The whole body is parsed with Gson into the reply type.
                        AttentionDevlmpGson attentionGson = new Gson().fromJson(result, AttentionDevlmpGson.class);
                        // totalPage is read from the first bean, when the page has any row.
                        if (attentionGson.getData().size() > 0) {
                            totalPage = attentionGson.getData().get(0).getTotalPage();
                        }
                        // A refresh replaces the list, while a load-more appends the new page
                        // after the rows already shown.
                        if (!tagLoadMore) {
                            datas.clear();
                        }

                        datas.addAll(attentionGson.getData());
                        adapter.notifyDataSetChanged();

                        // Closes whichever indicator, header or footer, started this request.
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;

                        // Only an empty first page shows the empty layout; an empty later page
                        // keeps the rows already listed.
                        if (currentPageNo == 1 && attentionGson.getData().size() <= 0) {
                            emptyLayout.setStatus(1);
                            // No more data is flagged, so pull-up does nothing until the next
                            // refresh.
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
                    public void onExceptionError(Exception e) {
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
                            // For example, if page 3 fails, this sets it back to 2, so the next
                            // pull-up asks for page 3 again.
                            currentPageNo--;
                        }

                    }

                    @Override
                    public void onFail(Exception ex) {
                        refreshLayout.closeHeaderOrFooter();
                        tagLoadMore = false;

                        if (currentPageNo == 1) {
                            emptyLayout.setStatus(1);
                            refreshLayout.setNoMoreData(true);
                            recycler.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setStatus(0);
                            recycler.setVisibility(View.VISIBLE);
                            currentPageNo--;
                        }
                    }

                });
    }


    /**
     * Returns null for a null list; otherwise it builds an adapter that fills each item_house_ row
     * from one bean.
     */
    protected DBaseRecyclerAdapter<AttentionDevlmpGson.DataBean> getDevlmpAdapter(List<AttentionDevlmpGson.DataBean> datas) {
        if (datas == null) {
            return null;
        }
        return new DBaseRecyclerAdapter<AttentionDevlmpGson.DataBean>(mContext, datas, R.layout.item_house_) {
            @Override
            public void convert(DBaseRecyclerHolder holder, AttentionDevlmpGson.DataBean dataBean, int position, boolean isScrolling) {


                holder.setText(R.id.item_house_title_text, dataBean.getHouse_name());
                holder.setText(R.id.item_house_area_text, dataBean.getHouse_location());
                holder.setText(R.id.item_house_type_text, dataBean.getHouse_type_show());
                // The price line is start plus mid, and end goes into the price type text; a
                // missing or empty mid shows the pending text instead.
                if (dataBean.getCurrency_price_sold_price() != null
                        && dataBean.getCurrency_price_sold_price().getMid() != null
                        && !dataBean.getCurrency_price_sold_price().getMid().isEmpty()) {
                    //有些房源，没有价格
                    holder.setText(R.id.item_house_price_text,
                            dataBean.getCurrency_price_sold_price().getStart() + dataBean.getCurrency_price_sold_price().getMid());
                    holder.setText(R.id.item_house_price_type_text, dataBean.getCurrency_price_sold_price().getEnd());

                } else {
                    holder.setText(R.id.item_house_price_text, getString(R.string.str_pending));
                    holder.setText(R.id.item_house_price_type_text, "");
                }
                //设置标签
                ViewShowUtil.setLabel(mContext,
                        dataBean.getRecommend(),
                        (TextView) holder.getView(R.id.item_label_text));

                GlideUtils.loadTargetImg(mContext, dataBean.getFace_img(), (GlideFrameLayout) holder.getView(R.id.item_house_img));


                // Holders are recycled, so the tag row is cleared first; without it, tags from an
                // earlier row would pile up.
                holder.getView(R.id.item_feature_text).setVisibility(View.VISIBLE);
                ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).removeAllViews();
                // A sold-status tag goes first when one exists, then one tag for each feature
                // string.
                if (ViewShowUtil.getLabelTextView(mContext, dataBean.getSold_status()) != null) {
                    ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getLabelTextView(mContext, dataBean.getSold_status()));
                }
                for (int i = 0; i < dataBean.getFeature().size(); i++) {
                    ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getDefaultTextView(mContext, dataBean.getFeature().get(i)));
                }


                // The icon follows the bean's isSelected flag, which the click handler flips.
                if (dataBean.getIsSelected() == 1) {
                    holder.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_a_selected);
                } else {
                    holder.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_a_select);
                }

                // This list has no land total price or remark, so both views are hidden.
                holder.getView(R.id.item_land_total_price).setVisibility(View.GONE);
                holder.getView(R.id.item_house_remark).setVisibility(View.GONE);


            }
        };
    }


    /**
     * Joins up to three parts with the separator built at 353, skipping empty ones: the configured
     * value for houseType, the bedroom count (empty when 0) and the area (empty when "0"). For
     * example, a matched type value V with 2 bedrooms and "85" gives V, sep, 2 plus the bed text,
     * sep, 85 plus the area text; no match, 0 and "0" give an empty string.
     */
    protected String getHouseTypeText(String houseType, int bedroomCount, String areaSize) {
        /**
         * 特殊符号
         */
        String verticalSpace = getString(R.string.str_vertical_space);
        String vSpace = StringUtils.addSpaceStr(1) + verticalSpace + StringUtils.addSpaceStr(1);

        /**
         * 房子类型
         */
        String houseTypeStr = "";
        List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypes = getHouseType();
        for (ConfigHouseTypeGson.DataBean.HousetypeBean bean : houseTypes) {
            // The first config entry whose name equals houseType supplies the display value.
            if (houseType.equals(bean.getName()) && !TextUtils.isEmpty(bean.getName())) {
                houseTypeStr = bean.getValue();
                break;
            }
        }
        /**
         * 房子卧室数
         */
        String houseBedRoomStr = bedroomCount == 0 ? "" : bedroomCount + getString(R.string.home_page_header_bed);
        /**
         *面积
         */
        String houseAreaRoomStr = areaSize.equals("0") ? "" : areaSize + getString(R.string.str_area_square);

        String houseAreaText = houseTypeStr;
        // With no type text, the bedroom and area parts are joined by themselves, and one
        // separator is used only when both are present.
        if (houseTypeStr.equals("")) {
            if (houseBedRoomStr.equals("")) {
                houseAreaText = houseAreaRoomStr;
            } else if (houseAreaRoomStr.equals("")) {
                houseAreaText = houseBedRoomStr;
            } else {
                houseAreaText = houseBedRoomStr + vSpace + houseAreaRoomStr;
            }
        } else {

            if (houseBedRoomStr.equals("")) {
                if (!houseAreaRoomStr.equals("")) {
                    houseAreaText = houseTypeStr + vSpace + houseAreaRoomStr;
                }
            } else if (houseAreaRoomStr.equals("")) {
                houseAreaText = houseTypeStr + vSpace + houseBedRoomStr;
            } else {
                houseAreaText = houseTypeStr + vSpace + houseBedRoomStr + vSpace + houseAreaRoomStr;
            }
        }
        return houseAreaText;
    }


    /**
     * 得到房子类型
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> getHouseType() {

        // Returns whatever houseDatas holds once getConfigData returns; if the callback has not
        // run by then, an empty list comes back, so callers get no match instead of null.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypes, List<ConfigSupportGson.DataBean.GetSupportBean> getSupport, List<ConfigPropertyGson.DataBean.PropertyBean> property, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> characterType, List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationCondition, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> allCityData) {
                houseDatas = houseTypes;
            }
        });

        if (houseDatas == null) {
            return new ArrayList<>();
        }
        return houseDatas;
    }
}
