/*
 * Shows the signed-in user's followed houses, either rent or buy listings, in a paged
 * pull-to-refresh list, and lets the user pick up to three of them to return to the caller.
 * getFollowData posts one page request, and its network callback turns the reply into a message
 * code for handler_result: 3 with rows, 2 or 5 without. The handler then fills or clears datas,
 * corrects currentPageNo and switches between the list and the empty view. onRefresh and
 * onLoadMore drive paging through the shared currentPageNo, totalPage and tagLoadMore fields. Row
 * taps keep the uuid list strings in step with each item's isSelected flag, and the send button
 * returns the matching items with result code 301.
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
import com.cydevex.estates.gson.HouseListNewGson;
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

/**
 * Implements OnRefreshLoadMoreListener so the refresh layout calls onRefresh and onLoadMore on
 * this activity.
 */
public class Attention2HouseNewActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.img_back_left)
    ImageView img_back_left;
    @BindView(R.id.text_title_middle)
    TextView text_title_middle;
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
    private Context mContext;
    /**
     * One-based page being requested. onLoadMore advances it before fetching, and the handler
     * steps it back when a later page fails.
     */
    private int currentPageNo = 1;
    /**
     * Index of the row last tapped, set by the item click listener.
     */
    private int tagPosition;
    /**
     * Read from the "type" intent extra, default 0. It picks the title text and the request type.
     */
    private int type;//0租房，1购房
    /**
     * Last page number from the latest reply that had rows. onLoadMore stops asking once
     * currentPageNo passes it.
     */
    private int totalPage;
    /**
     * True from onLoadMore until the handler processes the reply, so that reply appends to datas
     * instead of replacing it. The handler resets it on every outcome.
     */
    private boolean tagLoadMore;//加载更多
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged to show.
     */
    private List<HouseListNewGson.DataBeanX.DataBean> datas;
    private DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> adapter;
    /**
     * Uuids of the selected houses in tap order, at most three. onRefresh replaces it with a new
     * empty list.
     */
    private List<String> strings = new ArrayList<>();
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_attention);
        ButterKnife.bind(this);
        mContext = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load more stays off while the rows don't fill the screen, so a short first page cannot
        // start paging.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setHeaderHeight(80);
        // Content is disabled during refresh and load, so selections cannot change while a reply
        // is being applied.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        type = getIntent().getIntExtra("type", 0);
        datas = new ArrayList<>();
        adapter = getHouseAdapter(datas);
        recycler.setAdapter(adapter);

        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<HouseListNewGson.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, HouseListNewGson.DataBeanX.DataBean dataBean, int position) {
                tagPosition = position;
                // A fourth pick is refused with a toast. A tap on an already selected row still
                // passes so it can be deselected: with three chosen, tapping an unselected row
                // returns here, while tapping a selected one removes it below.
                if (strings.size() == 3 && dataBean.getIsSelected() != 1) {
                    ToastUtil.showToast(mContext, R.string.str_send_up_to_3);
                    return;
                }
                if (strings.contains(dataBean.getUuid())) {
                    strings.remove(dataBean.getUuid());
                } else {
                    strings.add(dataBean.getUuid());
                }
                // Flipping the flag keeps the row's icon in step with strings.
                // notifyDataSetChanged rebinds every row, not just this one.
                datas.get(position).setIsSelected(dataBean.getIsSelected() == 1 ? 0 : 1);
                adapter.notifyDataSetChanged();
                // str_selected_num has one placeholder, which is filled with the current count,
                // e.g. 2.
                String str = String.format(getString(R.string.str_selected_num), String.valueOf(strings.size()));
                tv_num.setText(str);
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping send with nothing selected does nothing.
                if (strings.size() > 0) {
                    Intent intent = new Intent();
                    List<HouseListNewGson.DataBeanX.DataBean> selectDates = new ArrayList<>();
                    // Items are collected in list order, not tap order, by matching each uuid
                    // against strings.
                    for (HouseListNewGson.DataBeanX.DataBean data : datas) {
                        if (strings.contains(data.getUuid())) {
                            selectDates.add(data);
                        }
                    }
                    // The ArrayList is cast to Serializable so it fits the "data" extra. Java
                    // serialization then requires the items to be serializable too.
                    intent.putExtra("data", (Serializable) selectDates);
                    setResult(301, intent);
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

        text_title_middle.setText(getString(type == 0 ? R.string.str_attention_rent : R.string.str_attention_buy));

        String str = String.format(getString(R.string.str_selected_num), String.valueOf(0));
        tv_num.setText(str);

        refreshLayout.autoRefresh(1);
        getFollowData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Example: with totalPage 3 and currentPageNo 3, the increment gives 4, which is greater
        // than 3, so no request is made and the footer shows no more data.
        currentPageNo++;
        if (currentPageNo <= totalPage) {
            tagLoadMore = true;
            getFollowData();
        } else {
            refreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh restarts at page 1 and clears the selection and its count. The old rows stay
        // until the handler replaces them.
        currentPageNo = 1;
        strings = new ArrayList<>();
        tv_num.setText(String.format(getString(R.string.str_selected_num), String.valueOf(0)));
        getFollowData();
    }

    private void getFollowData() {
        MyFollowRequest request = new MyFollowRequest();
        // Uses the stored user token, or an empty string if none is saved.
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setPage(currentPageNo + "");
        request.setRows("10");
        // A type of 0 maps to request type "2"; any other value maps to "3".
        request.setType(type == 0 ? "2" : "3");
        request.setShow_business("0");
        Gson gson = new Gson();
        String json = gson.toJson(request);
        // The URL is the configured API base plus the follow list endpoint. List and empty-view
        // updates are passed to handler_result as messages rather than made in this callback.
        CompassRealOkUtil.doPostJson(PreferenceManager.getInstance().getApiUrl() + "follow/follow_list", json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getStoreHouse--onFailure");
                // A transport failure is reported as code 2, the same as an empty or bad reply.
                handler_result.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                refreshLayout.finishLoadMore();
                // The body is read once as a string and parsed twice: first as a generic
                // CompassResponse to check the status, then as HouseListNewGson for the rows.
                String json = response.body().string();
                CompassResponse compassResponse = null;
                try {
                    compassResponse = new Gson().fromJson(json, CompassResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the envelope fails to parse, compassResponse stays null and the reply is
                // handled like a non-200 status.
                if (compassResponse != null && compassResponse.getStatus() == 200) {
                    try {
                        HouseListNewGson houseListNew = new Gson().fromJson(json, HouseListNewGson.class);
                        HouseListNewGson.DataBeanX data = houseListNew.getData();
                        Message msg = new Message();
                        msg.obj = data;
                        // Code 3 needs both the data object and its row list. A missing part
                        // counts as failure, code 2.
                        msg.what = data != null && data.getData() != null ? 3 : 2;
                        handler_result.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler_result.sendEmptyMessage(2);
                    }
                } else {
                    // Code 5 is handled like code 2, so a non-200 answer for a later page
                    // leaves the list as it is.
                    if (currentPageNo > 1) {
                        handler_result.sendEmptyMessage(5);
                    } else {
                        handler_result.sendEmptyMessage(2);
                    }
                }
            }
        });
    }

    /**
     * Created in a field initializer without a Looper, so it binds to the looper of the thread
     * that builds the activity. Replies from the network callback are applied through it. Codes 2
     * and 5 mean no usable rows; 3 carries a DataBeanX in msg.obj.
     */
    private Handler handler_result = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                case 2:
                    // After a refresh the old rows are dropped. After a failed load more they are
                    // kept.
                    if (!tagLoadMore) {
                        datas.clear();
                        adapter.notifyDataSetChanged();
                    }
                    refreshLayout.closeHeaderOrFooter();
                    tagLoadMore = false;
                    // A failed first page shows the empty state and stops paging.
                    if (currentPageNo == 1) {
                        emptyLayout.setStatus(1);
                        refreshLayout.setNoMoreData(true);
                        recycler.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setStatus(0);
                        recycler.setVisibility(View.VISIBLE);
                        // A failed later page keeps the rows and undoes onLoadMore's increment, so
                        // the next load more asks for the same page again. Example: page 3 fails,
                        // currentPageNo goes back to 2, and the next swipe requests 3.
                        currentPageNo--;
                    }
                    break;
                case 3:
                    HouseListNewGson.DataBeanX houseList = (HouseListNewGson.DataBeanX) msg.obj;
                    // totalPage is only updated when a page has a row. Otherwise it keeps its
                    // last value, which starts at 0.
                    if (houseList.getData().size() > 0) {
                        // The server's last page number bounds future onLoadMore calls.
                        totalPage = houseList.getLastPage();
                    }
                    if (!tagLoadMore) {
                        datas.clear();
                    }
                    datas.addAll(houseList.getData());
                    adapter.notifyDataSetChanged();
                    refreshLayout.closeHeaderOrFooter();
                    tagLoadMore = false;
                    // The empty state appears only for an empty first page. An empty later page
                    // just adds no rows.
                    if (currentPageNo == 1 && houseList.getData().size() <= 0) {
                        emptyLayout.setStatus(1);
                        refreshLayout.setNoMoreData(true);
                        recycler.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setStatus(0);
                        recycler.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Returns null when given a null list. Otherwise the adapter renders the given list directly.
     */
    protected DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> getHouseAdapter(List<HouseListNewGson.DataBeanX.DataBean> datas) {
        if (datas == null) {
            return null;
        }
        // convert runs for each bound row. Holders are reused, so every view state is set again on
        // each call.
        return new DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean>(mContext, datas, R.layout.item_house_n) {
            @Override
            public void convert(DBaseRecyclerHolder holder, final HouseListNewGson.DataBeanX.DataBean dataBean, int position, boolean isScrolling) {
                holder.setText(R.id.item_house_title_text, dataBean.getTitle());
                holder.setText(R.id.item_house_area_text, getHouseTypeText2(dataBean.getHouse_type_str(), dataBean.getBedroom(), dataBean.getBathroom(), dataBean.getArea_str()));
                holder.setText(R.id.item_house_type_text, dataBean.getProvince_str() + " " + dataBean.getCity_str());
                // Currency "3" shows the mid part before the start part; any other currency shows
                // start then mid. Example: with start "$" and mid "500", the other currencies give
                // "$500". The end part goes to the price type label.
                String priceStr = "3".equals(PreferenceManager.getInstance().getCurrentCurrency()) ? dataBean.getShow_price_arr().getMid() + dataBean.getShow_price_arr().getStart() : dataBean.getShow_price_arr().getStart() + dataBean.getShow_price_arr().getMid();
                holder.setText(R.id.item_house_price_text, priceStr);
                holder.setText(R.id.item_house_price_type_text, dataBean.getShow_price_arr().getEnd());

                GlideUtils.loadTargetImg(mContext, dataBean.getFace_img(), (GlideFrameLayout) holder.getView(R.id.item_house_img));
                ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).removeAllViews();
                ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).removeAllViews();

                // Both tag layouts were emptied just above because a reused holder keeps the
                // previous row's tags. Each support tag is added to both layouts, and a third copy
                // is measured without limits, so w ends as the total natural width of all tags.
                int w = 0;
                for (int i = 0; i < dataBean.getSupport_arr().size(); i++) {
                    ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).addView(ViewShowUtil.getDefaultTextView(mContext, dataBean.getSupport_arr().get(i)));
                    ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).addView(ViewShowUtil.getDefaultTextView(mContext, dataBean.getSupport_arr().get(i)));

                    TextView textView = ViewShowUtil.getDefaultTextView(mContext, dataBean.getSupport_arr().get(i));
                    textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    w += textView.getMeasuredWidth();
                }
                int finalW = w;
                // The width of lin is known only after layout, so the check waits for one global
                // layout pass and removes the listener on its first call. Example: tags of 120, 90
                // and 150 px sum to 360; with lin 300 px wide the arrow shows. INVISIBLE keeps the
                // arrow's space when it is hidden.
                holder.getView(R.id.lin).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.getView(R.id.lin).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Log.i("----------", "---------=" + holder.getView(R.id.lin).getWidth());
                        if (finalW > holder.getView(R.id.lin).getWidth()) {
                            ((ImageView) holder.getView(R.id.iv_more)).setVisibility(View.VISIBLE);
                        } else {
                            ((ImageView) holder.getView(R.id.iv_more)).setVisibility(View.INVISIBLE);
                        }
                    }
                });

                // A value of 1 shows the wrapping tag layout with the up icon, and 0 shows the
                // single-line layout with the down arrow. Any other value leaves the visibility as
                // last set on this reused holder.
                if (dataBean.getIsfold() == 1) {
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_right_top);
                    ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).setVisibility(View.VISIBLE);
                } else if (dataBean.getIsfold() == 0) {
                    ((ImageView) holder.getView(R.id.iv_more)).setImageResource(R.mipmap.icon_gray_arrow_down);
                    ((AutoNewLineLayout) holder.getView(R.id.item_feature_more_text)).setVisibility(View.GONE);
                    ((AutoNewLineLayout2) holder.getView(R.id.item_feature_text)).setVisibility(View.VISIBLE);
                }

                ((RelativeLayout) holder.getView(R.id.rel_more)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fold state toggles only while the arrow is visible.
                        // notifyDataSetChanged then rebinds so convert applies the new isfold.
                        if (((ImageView) holder.getView(R.id.iv_more)).getVisibility() == View.VISIBLE) {
                            if (dataBean.getIsfold() == 0) {
                                dataBean.setIsfold(1);
                            } else {
                                dataBean.setIsfold(0);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });

                // The check icon follows the item's isSelected flag, which the item click listener
                // toggles.
                if (dataBean.getIsSelected() == 1) {
                    holder.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_a_selected);
                } else {
                    holder.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_a_select);
                }
            }
        };
    }

    /**
     * Joins the house type, bedroom count, bathroom count and area, separated by a spaced vertical
     * bar string. A count of 0 or an empty string is skipped. Example: "Flat", 2, 0, "80m²" gives
     * "Flat", then the bar, then 2 with the bed label, then the bar and "80m²".
     */
    protected String getHouseTypeText2(String house_type_str, int bedroom, int bathroom, String area_str) {
        String spaceStr = StringUtils.addSpaceStr(1) + getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);
        String bedroomStr = bedroom == 0 ? "" : bedroom + getString(R.string.home_page_header_bed);
        String bathroomStr = bathroom == 0 ? "" : bathroom + getString(R.string.morcondition_bathroom);
        String str = "";
        if (!"".equals(house_type_str)) {
            str += house_type_str;
        }
        if (!"".equals(bedroomStr)) {
            str += spaceStr + bedroomStr;
        }
        if (!"".equals(bathroomStr)) {
            str += spaceStr + bathroomStr;
        }
        if (!"".equals(area_str)) {
            str += spaceStr + area_str;
        }
        return str;
    }

    /**
     * Builds the same kind of label, but looks up the display value of the house type in config
     * data. An area of "0" is left out, and other areas get the square unit appended.
     */
    protected String getHouseTypeText(String houseTypeStr, int bedrooomStr, String areaStr) {
        String spaceStr = StringUtils.addSpaceStr(1) + getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);
        List<ConfigHouseTypeGson.DataBean.HousetypeBean> homeHousetypeBeans = getHouseType();
        String housetypeName = "";
        for (ConfigHouseTypeGson.DataBean.HousetypeBean bean : homeHousetypeBeans) {
            // The first config entry whose name matches supplies the value. If none matches,
            // housetypeName stays empty.
            if (houseTypeStr.equals(bean.getName())) {
                if (!TextUtils.isEmpty(bean.getName())) {
                    housetypeName = bean.getValue();
                    break;
                }
            }
        }
        String bedroom = bedrooomStr == 0 ? "" : bedrooomStr + getString(R.string.home_page_header_bed);
        String area = areaStr.equals("0") ? "" : areaStr + getString(R.string.str_area_square);
        String strResult = housetypeName;
        // The branches join only the non-empty parts, with one separator between each pair.
        // Example: no type, 3 beds and area "0" give just the bedroom text, and all three empty
        // give "".
        if (housetypeName.equals("")) {
            if (bedroom.equals("")) {
                strResult = area;
            } else {
                if (area.equals("")) {
                    strResult = bedroom;
                } else {
                    strResult = bedroom + spaceStr + area;
                }
            }
        } else {
            if (bedroom.equals("")) {
                if (!area.equals("")) {
                    strResult = housetypeName + spaceStr + area;
                }
            } else {
                if (area.equals("")) {
                    strResult = housetypeName + spaceStr + bedroom;
                } else {
                    strResult = housetypeName + spaceStr + bedroom + spaceStr + area;
                }
            }
        }
        return strResult;
    }

    /**
     * Last house type list delivered by the config callback in getHouseType.
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseDatas;

    /**
     * Returns houseDatas as it stands when getConfigData returns. If the callback has not run by
     * then, an earlier list or an empty list is returned.
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> getHouseType() {
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseDatas_, List<ConfigSupportGson.DataBean.GetSupportBean> supportDatas,
                                List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeans, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> characertypeBeans,
                                List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditionBeans, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> cityBeans) {
                houseDatas = houseDatas_;
            }
        });
        if (houseDatas == null) return new ArrayList<>();
        return houseDatas;
    }
}
