/*
 * Company search list screen that keeps one CompanyListRequest as the shared search state. Every
 * control writes into that request and then calls refresh(): the area picker, the two condition
 * popups and the sort popup. The base search-list class drives paging through these hooks.
 * refreshParams resets to page 1 and pushes the request with updateParams, and refreshCallBack
 * parses the JSON into CompanyListGson and stores the total page count. loadMoreParams and
 * loadMoreCallBack move the page forward, or move it back on failure. initData reads typeDatas and
 * typeAdapter, so initTypeAdapter must already have filled them by the time super.initData()
 * returns.
 */
package com.cydevex.estates.view.ui.searchlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.search.ConditionSelectAdapter;
import com.cydevex.estates.adapter.search.HouseConditionAdapter;
import com.cydevex.estates.gson.CompanyListGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.configgson.ConfigcompanyTypeGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.SortModel;
import com.cydevex.estates.request.agent.CompanyListRequest;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.dutils.AnimationUtil;
import com.cydevex.estates.util.dutils.ConditionPopup;
import com.cydevex.estates.util.dutils.SortPopup;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.view.ActivityDetailCompanyNew;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.cydevex.estates.view.base.activity.BaseSearchListActivity;
import com.cydevex.estates.view.ui.SearchActivity;
import com.cydevex.estates.view.ui.WebViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyListActivity extends BaseSearchListActivity<CompanyListGson.DataBean,String> {
    /**
     * Page number sent as a string. It is set back to 1 on refresh, raised before each load-more
     * and lowered again if that load fails.
     */
    private int page = 1;
    /**
     * Label of the chosen area. It is shown in condition slot 0 and handed back to the area picker
     * when slot 0 is tapped.
     */
    private String area = "";
    /**
     * Pending comma-joined values and names from the multi-select popup. They reach searchParams
     * only when its right button is pressed.
     */
    private String companyTypeValue = "";
    private String companyTypeKey = "";

    /**
     * Index chosen in the single-select popup, with -1 meaning none. The popup is reset to this
     * index on every dismiss.
     */
    private int companyTypeP = -1;
    private int languageP = -1;
    //接收的搜索参数
    private CompanyListRequest searchParams;

    private DBaseRecyclerAdapter<CompanyListGson.DataBean> adapter;
    /**
     * Index of the condition-bar slot tapped last. Popup callbacks write their label into
     * typeDatas at this index.
     */
    private int tagConditionPosition;
    /**
     * Total pages read from the first item of the latest non-empty refresh result, and 0 until
     * then. isLoad compares page against it.
     */
    private int tagTotalPage;

    private List<CompanyListGson.DataBean> datas;
    /**
     * Labels shown in the condition bar: slot 0 is area, slot 1 is the single-select popup and
     * slot 2 is the multi-select popup.
     */
    private List<String> typeDatas;

    private ImageView sortImg;
    private ImageView tagImageView;

    private ConditionPopup servicePopup;
    private ConditionPopup companyTypePopup;
    private SortPopup sortPopup;
    private View shadowLayout;

    private ConditionSelectAdapter contentTypeAdapter;
    private HouseConditionAdapter typeAdapter;
    private List<ConfigcompanyTypeGson.DataBean.CompanytypeBean> companytypeBeans;



    @Override
    protected int conditionCount() {
        return 2;
    }

    @Override
    protected void initData() {
        // Registered before super.initData(). The callback replaces the image of whatever view it
        // is given with the R.mipmap.icon_gray_joinus drawable.
        setMapBack(new BaseSearchListActivity.MapViewBack() {
            @Override
            public void mapView(View v) {
                ((ImageView)v).setImageDrawable(getDrawable(R.mipmap.icon_gray_joinus));
            }
        });
        super.initData();
        // The request comes in under the key "house serializable". If it is absent, an empty
        // request is used so that later setters never hit null.
        searchParams = (CompanyListRequest) getBundleSerializable("house serializable");
        if (searchParams == null)searchParams = new CompanyListRequest();
        // The search box prefers key_show, then keywords, then empty text. For example, key_show
        // "" and keywords "abc" shows "abc".
        if ((searchParams.getKey_show()!=null&&!searchParams.getKey_show().isEmpty())||(searchParams.getKeywords()!=null&&!searchParams.getKeywords().isEmpty())) {
            //有数据
            if ((searchParams.getKey_show()!=null&&!searchParams.getKey_show().isEmpty()))
                searchText.setText(searchParams.getKey_show());
            else searchText.setText(searchParams.getKeywords());
        } else searchText.setText("");
        // Comes from the "default" extra and is null when that extra is missing.
        area = getIntent().getStringExtra("default");
        // Slot 0 takes the area label and a selected state only when the incoming request already
        // carries a province. notifyItemChanged(0) redraws just that slot.
        if (!(TextUtils.isEmpty(searchParams.getProvince()))) {
            typeDatas.set(0, area);
            typeAdapter.setSelected(0, true);
            typeAdapter.notifyItemChanged(0);
        }
        // Must run after typeDatas is filled, because initTypePopup reads the slot 1 label.
        initPopup();

    }

    private void initPopup() {
        initTypePopup();
        initServicePopup();
        initSortPopup();
        ivFind.setVisibility(View.GONE);
    }

    private void initTypePopup() {
        // Single-select popup that starts at companyTypeP and the current slot 1 label, with its
        // options supplied by initAgentF().
        companyTypePopup = initSinglePopup(companyTypeP, typeDatas.get(1), initAgentF(), new BaseHouseAdapterActivity.PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean enable) {
                companyTypePopup.setRightEnable(enable);
            }

            @Override
            public void selectCallBack(int pos, AreaModel model) {
                // The chosen key becomes service_type and its name replaces the slot label. The
                // index is kept so the popup reopens on the applied choice.
                searchParams.setService_type(model.getAreaKey());
                typeDatas.set(tagConditionPosition, model.getAreaName());
                companyTypeP = pos;
                refresh();
            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                AnimationUtil.alphaAnimation(shadowLayout,0f);
                adapter.setInitSinglePosition(companyTypeP);
                companyTypePopup.setRightEnable(companyTypeP>=0);
                boolean selected = TextUtils.isEmpty(searchParams.getService_type());
                typeAdapter.setSelectAnimation(tagImageView,tagConditionPosition,!selected);
            }
        });
    }

    private void initServicePopup() {
        // Multi-select popup over the list from getCompanyType(). What it applies goes into the
        // request's type field.
        companytypeBeans = getCompanyType();
        contentTypeAdapter = new TypeContentAdapter(this, companytypeBeans);
        servicePopup = new ConditionPopup(this, contentTypeAdapter, false);
        servicePopup.setOnClickBack(new ConditionPopup.SelectCallBack() {
            @Override
            public void leftCallBack(View view) {
                // Clear clears type, puts back the slot's default label from initCompanyType(),
                // clears all checks, closes the popup and reloads.
                searchParams.setType("");
                typeDatas.set(tagConditionPosition, initCompanyType().get(tagConditionPosition));
                contentTypeAdapter.setSelected(tagConditionPosition, false);
                contentTypeAdapter.initSelected(false);
                servicePopup.dismiss();
                refresh();
            }

            @Override
            public void rightCallBack(View view) {
                // Apply copies the pending comma-joined key and value built by
                // TypeContentAdapter.onItemClick.
                searchParams.setType(companyTypeKey);
                typeDatas.set(tagConditionPosition, companyTypeValue);
                contentTypeAdapter.setSelected(tagConditionPosition, true);
                servicePopup.dismiss();
                refresh();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout,0f);
                // The slot highlight follows whether type is non-empty after the popup closes.
                typeAdapter.setSelectAnimation(tagImageView,tagConditionPosition, !TextUtils.isEmpty(searchParams.getType()));
            }
        });
    }


    private void initSortPopup() {
        // The picked sort key goes into the request and its icon goes into sortImg. sortImg is
        // always set, because this popup is shown only from sortClick, which assigns it first.
        sortPopup = initSortSelect(initCompanySort(), new SortPopup.SortPopupCallBack() {
            @Override
            public void onItemClick(SortModel model, String key, String value, int pos, Drawable defIcon) {
                searchParams.setSort(key);
                sortImg.setImageDrawable(defIcon);
                refresh();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout,0f);
            }
        });
    }

    @Override
    protected void backImgClick(ImageView view) {
        finish();
    }

    @Override
    protected void initTypeAdapter(RecyclerView recyclerView, View shadowView) {
        // Kept so every popup can fade this shadow in when it opens and out when it closes.
        this.shadowLayout = shadowView;
        typeDatas = initCompanyType();
        // Taps on the bar go to ConditionItemClick, which picks the picker or popup for each slot.
        typeAdapter = new HouseConditionAdapter(this, typeDatas,new ConditionItemClick());
        recyclerView.setAdapter(typeAdapter);
    }

    @Override
    protected DBaseRecyclerAdapter<CompanyListGson.DataBean> initListAdapter() {
        datas = new ArrayList<>();
        adapter = getCompanyAdater(datas);
        return adapter;
    }

    @Override
    protected void onListItemClick(RecyclerView parent, View itemView, CompanyListGson.DataBean data, int position) {
        // The detail screen receives the company id, the display name and the belong name of the
        // tapped item.
        Intent intent = new Intent(this, ActivityDetailCompanyNew.class);
        intent.putExtra("company_id", data.getId());
        intent.putExtra("company_name", data.getName_show());
        intent.putExtra("belong_name",data.getNew_belong_name());
        startActivity(intent);
    }

    @Override
    protected void refreshParams(RefreshLayout refreshLayout) {
        // A refresh always restarts paging, so the request is sent with page "1".
        page = 1;
        searchParams.setPage(page + "");
        updateParams(searchParams);
        LogUtils.i("------------refresh--"+GsonUtil.gsonToString(searchParams));
    }

    @Override
    protected void refreshCallBack(RefreshLayout refreshLayout, boolean isSuccess, String reasonString) {

        // On success the list is replaced. An empty result keeps the previous tagTotalPage, and a
        // failure leaves the list untouched.
        if (isSuccess) {
            CompanyListGson gson = GsonUtil.gsonToBean(reasonString, CompanyListGson.class);
            adapter.initData(gson.getData());
            if (gson.getData().size() > 0){
                // totalPage arrives as a string on each item, and only the first item's value is
                // parsed.
                tagTotalPage = Integer.parseInt(gson.getData().get(0).getTotalPage());
            }
        }
    }

    @Override
    protected boolean isLoad() {
        // For example, with tagTotalPage 3, page values 1 to 3 return true and 4 returns false.
        return page <= tagTotalPage;
    }

    @Override
    protected void loadMoreParams(RefreshLayout refreshLayout) {
        // The page is raised before the request is sent, so the request asks for the next page.
        page = page + 1;
        searchParams.setPage(page + "");
        updateParams(searchParams);
        LogUtils.i("--------refresh--------load"+GsonUtil.gsonToString(searchParams));
    }

    @Override
    protected void loadMoreCallBack(RefreshLayout refreshLayout, boolean isSuccess, String reasonString) {
        if (isSuccess) {

            CompanyListGson gson = GsonUtil.gsonToBean(reasonString, CompanyListGson.class);
            adapter.addData(gson.getData());
        } else {
            // Undoes the raise so the next attempt asks for the same page again. For example, a
            // failed page 2 sets page back to 1, and the next load asks for 2.
            page = page - 1;
        }
    }

    @Override
    protected void searchClick(View view) {
        Bundle bundle = new Bundle();
        // Passes type "5" and the current request under the same key that initData reads.
        bundle.putString("type","5");
        bundle.putSerializable("house serializable",searchParams);
        startActivity(SearchActivity.class,bundle);
    }

    @Override
    protected void rightImgClick(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // Opens the web view with a fixed type extra.
        intent.putExtra("type", "\u6211\u8981\u5408\u4f5c");
        startActivity(intent);
    }

    @Override
    protected void sortClick(ImageView view) {
        // Remembers the sort button so the popup callback can swap its icon, then fades the shadow
        // in.
        this.sortImg = view;
        AnimationUtil.alphaAnimation(shadowLayout,1f);
        sortPopup.showAsDropDown(view);
    }

    @Override
    protected void newIntentParams(TextView tvContentType1) {
        // Only the keywords of the new request are copied into the shared request and the label.
        // Its other fields are not used.
        CompanyListRequest params = (CompanyListRequest) getBundleSerializable("house serializable");
        tvContentType1.setText(params.getKeywords());
        searchParams.setKeywords(params.getKeywords());
        updateParams(searchParams);
    }

    @Override
    protected int setPostionSelected() {
        return -100;
    }

    @Override
    protected List<String> labelList() {
        return null;
    }

    @Override
    protected void setLabel(int position, TextView textView, String content) {

    }

    @Override
    protected String initHttpUrl() {
        // Endpoint path that the base class uses for both refresh and load-more requests.
        return "company/companyList";
    }

    @Override
    protected int hintTitle() {
        return R.string.str_agency_name;
    }

    @Override
    protected void areaSelect(String cityOneKey, String cityTwoKey, String regionFelid, String area) {
        // tagConditionPosition is 0 here when the area screen was opened from slot 0. cityOneKey
        // fills province and cityTwoKey fills city.
        typeAdapter.setSelected(tagConditionPosition, true);
        this.area = area;
        searchParams.setProvince(cityOneKey);
        searchParams.setCity(cityTwoKey);
        typeDatas.set(0, area);
        typeAdapter.notifyItemChanged(0);
        refresh();
    }

    @Override
    protected void areaSelect2(String country, String city, String state, String field, String showString) {

    }


    /**
     * Shows each bean's value as the row text.
     */
    private class TypeContentAdapter extends ConditionSelectAdapter<ConfigcompanyTypeGson.DataBean.CompanytypeBean> {
        protected TypeContentAdapter(Context context, List<ConfigcompanyTypeGson.DataBean.CompanytypeBean> datas) {
            super(context, datas,false);
        }

        @Override
        protected void onBindView(TextView tv, ConfigcompanyTypeGson.DataBean.CompanytypeBean bean, int pos) {
            tv.setText(bean.getValue());
        }

        @Override
        protected void onItemClick(List<ConfigcompanyTypeGson.DataBean.CompanytypeBean> selectData, ConfigcompanyTypeGson.DataBean.CompanytypeBean data, int pos) {
            // Apply is enabled only while at least one item is checked.
            servicePopup.setRightEnable(selectData.size() > 0);
            String key = "";
            String value = "";
            // Rebuilds key and value from the whole current selection on every click. For example,
            // names a,b with values X,Y give "a,b," and "X,Y,", which removeLastSt is then given
            // with ",". An empty selection leaves both as "".
            for (ConfigcompanyTypeGson.DataBean.CompanytypeBean bean : selectData) {
                key = key + bean.getName() + ",";
                value = value + bean.getValue() + ",";
            }
            key = StringUtils.removeLastSt(key,",");
            value = StringUtils.removeLastSt(value,",");
            companyTypeKey = key;
            companyTypeValue = value;
        }
    }


    private class ConditionItemClick implements HouseConditionAdapter.OnItemClick {
        @Override
        public void itemClick(View itemView, ImageView ivImage, String value, int position) {
            // Records the slot and its arrow image for the popup callbacks. Slot 0 opens a
            // separate area screen, so it gets no shadow.
            tagConditionPosition = position;
            tagImageView = ivImage;
            if (position != 0) {
                AnimationUtil.alphaAnimation(shadowLayout, 1.0f);
            }
            switch (position) {
                case 0:
                    intentAgentArea(area, 20);
                    break;
                case 1:
                    companyTypePopup.showAsDropDown(itemView);
                    break;
                case 2:
                    // The popup is reinitialised from a fresh type list and the applied type
                    // string, so its checks match what is applied rather than earlier unapplied
                    // clicks.
                    initTypeSelect3(servicePopup, contentTypeAdapter, getCompanyType(), searchParams.getType());
                    servicePopup.showAsDropDown(itemView);
                    break;

            }
        }
    }

}
