/*
 * Shows a paged list of rental houses from the API's "house/list" endpoint. Above the list are a
 * row of four condition cells, a sort popup and toggleable labels. Every filter callback follows
 * the same path: it writes into the one shared HouseSearchParams, rewrites the caption at
 * tagConditionPosition in typeDatas/typeAdapter, then calls refresh() and countAdd().
 * refreshParams resets the page to 1 and loadMoreParams advances it; their callbacks fill or
 * extend the adapter. countAdd and onActivityResult keep "time%count" counters in preferences and
 * open a demand dialog once a count reaches a configured threshold. initData reads typeDatas and
 * typeAdapter, so initTypeAdapter must already have run.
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
import com.cydevex.estates.gson.DemandTiggerGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.HouseListNewGson;
import com.cydevex.estates.gson.MyReleaseDemandGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigLabelGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.model.SortModel;
import com.cydevex.estates.request.home.searchtype.HouseSearchParams;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.dutils.AnimationUtil;
import com.cydevex.estates.util.dutils.ConditionPopup;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.RentMorePopup;
import com.cydevex.estates.util.dutils.RoomPopup;
import com.cydevex.estates.util.dutils.SortPopup;
import com.cydevex.estates.util.dutils.UnitTypePopup;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.SharePKeyName;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.cydevex.estates.view.base.activity.BaseSearchListNewActivity;
import com.cydevex.estates.view.demand.ReleaseDemandNewActivity;
import com.cydevex.estates.view.dvlpmt.DvlMore1Popup;
import com.cydevex.estates.view.ui.DetailHouseNew2Activity;
import com.cydevex.estates.view.ui.SearchActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RentListNewActivity extends BaseSearchListNewActivity<HouseListNewGson.DataBeanX.DataBean, ConfigLabelGson.DataBean.LabelBean.RentHouseBean> {
    /**
     * Page numbers start at 1. refreshParams resets page to 1, loadMoreParams increments it, and
     * loadMoreCallBack decrements it on failure so the next attempt asks for the same page again.
     */
    private int page = 1;
    private List<HouseListNewGson.DataBeanX.DataBean> datas;
    private DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> adapter;
    /**
     * area is the caption shown in condition slot 0. houseTypeKey and houseTypeValue are
     * comma-joined type names and display values. labelIds is the comma-separated list of toggled
     * label ids that is sent as label_ids.
     */
    private String area = "", houseTypeValue = "", houseTypeKey = "", labelIds = "";
    /**
     * The single query object shared by every popup, label and pager step; updateParams hands it
     * to the base class for each request.
     */
    private HouseSearchParams searchParams;
    private View shadowLayout;
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeDatas = new ArrayList<>();
    private ConditionSelectAdapter contentTypeAdapter;
    private RoomPopup roomPopup;
    private UnitTypePopup unitTypePopup;
    private ConditionPopup areaPopup, housePricePopup, houseTypePopup;
    private RentMorePopup rentMorePopup;
    private SortPopup sortPopup;
    private DvlMore1Popup morePopup;
    /**
     * Index of the chosen preset in the price or area popup list. -1 means no preset is chosen,
     * which is why dismiss enables custom entry with setEditEnable(position < 0).
     */
    private int tagPricePosition = -1, tagAreaPosition = -1;
    private List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> labelList;
    private List<String> typeDatas;
    private Context context = this;
    /**
     * tagConditionPosition is the index of the last tapped condition cell, and every popup
     * callback writes its caption at that index. tagTotalPage is the total from the last non-empty
     * refresh and is compared with page in isLoad.
     */
    private int tagTotalPage, tagConditionPosition;
    private HouseConditionAdapter typeAdapter, conditionAdapter;
    /**
     * Arrow image of the tapped condition cell; dismiss callbacks pass it to setSelectAnimation.
     */
    private ImageView tagImageView;
    private ImageView sortImg;
    /**
     * Set true by a MessageEvent with code 201 and reset to false when a list item opens the
     * detail screen. While it is true, returning from the detail screen is not counted in
     * onActivityResult.
     */
    private boolean bool = false;
    /**
     * Becomes true after the first successful refresh response is parsed.
     */
    private boolean isOneEnter = false;

    @Override
    protected void initData() {
        super.initData();
        // Restores the search handed over under "house serializable" or starts an empty one. The
        // search and list types are forced to rent whatever the caller passed.
        searchParams = (HouseSearchParams) getBundleSerializable("house serializable");
        lat = getBundleValue("lat");
        lng = getBundleValue("lng");
        if (searchParams == null) searchParams = new HouseSearchParams();
        searchParams.setSearch_type("dealtype_rent");
        searchParams.setAdv_list_type("0");
        // Caption priority is key_show, then key, then an empty box when both are null or empty.
        if ((searchParams.getKey_show() == null || searchParams.getKey_show().isEmpty()) && (searchParams.getKey() == null || searchParams.getKey().isEmpty())) {
            searchText.setText("");
        } else if (searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty())
            searchText.setText(searchParams.getKey_show());
        else
            searchText.setText((searchParams.getKey()));

        area = getIntent().getStringExtra("default");
        // When any location part is set, the "default" extra replaces the slot 0 caption and that
        // slot is highlighted.
        if (!TextUtils.isEmpty(searchParams.getCity()) || (!TextUtils.isEmpty(searchParams.getProvince())) || (!TextUtils.isEmpty(searchParams.getLandmark()))) {
            typeDatas.set(0, area);
            typeAdapter.setSelected(0, true);
            typeAdapter.notifyItemChanged(0);
        }
        // The popups read searchParams (type name, price bounds) while they are built, so they
        // must be created after searchParams is final here. setPostionSelected then highlights the
        // label named by the "label id" extra.
        initPopup();
        setPostionSelected();

        // Reports an app_rent_pv entry through the base class's insetLog.
        insetLog("app_rent_pv", 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so both views stay hidden after the user returns from other
        // screens.
        ivFind.setVisibility(View.GONE);
        searchMapImg.setVisibility(View.GONE);
    }

    /**
     * Builds each popup in turn. onNewIntent calls this again after replacing searchParams so the
     * popups reflect the new search.
     */
    private void initPopup() {
        initTypePopup();
        initPricePopup();
        initUniType();
        initRentMorePopup();
        initSortPopup();
        initMorePopup();
    }

    /**
     * Popup opened by condition slot 3. Its selection is stored in the support field.
     */
    private void initMorePopup() {
        morePopup = new DvlMore1Popup(this);
        morePopup.setOnClickBack(new DvlMore1Popup.SelectCallBack() {
            @Override
            public void selectCallBack(String str, String value) {
                // An empty value means nothing was chosen, so the slot falls back to the "more"
                // caption and loses its highlight; otherwise the value becomes the caption.
                if (!value.isEmpty()) {
                    typeDatas.set(tagConditionPosition, value);
                    typeAdapter.setSelected(tagConditionPosition, true);
                } else {
                    typeDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                    typeAdapter.setSelected(tagConditionPosition, false);
                }
                searchParams.setSupport(str);
                refresh();
                countAdd();

            }

            @Override
            public void noLimit() {
                searchParams.setSupport("");
                typeDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                refresh();
                countAdd();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0F);
                // The arrow stays highlighted unless support is exactly the empty string; a null
                // support counts as selected.
                boolean bool = !(searchParams.getSupport() != null && searchParams.getSupport().equals(""));
                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, bool);
            }
        });
    }

    /**
     * Popup opened by condition slot 2 for room counts.
     */
    private void initUniType() {
        unitTypePopup = new UnitTypePopup(this);
        unitTypePopup.setOnClickBack(new UnitTypePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String minRoom, String maxRoom) {
                // minRoom is written to both bedroom bounds and maxRoom to both bathroom bounds.
                searchParams.setMin_bedroom(minRoom);
                searchParams.setMin_bathroom(maxRoom);
                searchParams.setMax_bedroom(minRoom);
                searchParams.setMax_bathroom(maxRoom);
                // Both sides empty, or both "0", count as no limit: all four bounds are cleared
                // and the default house-type caption is restored.
                if ((minRoom.isEmpty() && maxRoom.isEmpty()) || (minRoom.equals("0") && maxRoom.equals("0"))) {
                    searchParams.setMin_bedroom("");
                    searchParams.setMin_bathroom("");
                    searchParams.setMax_bedroom("");
                    searchParams.setMax_bathroom("");
                    typeDatas.set(tagConditionPosition, getString(R.string.str_house_type));
                    typeAdapter.setSelected(tagConditionPosition, false);
                } else {
                    // Caption is "min,max" with an empty side shown as the unlimited text. For
                    // example minRoom "2" and maxRoom "" gives "2," followed by the unlimited
                    // string.
                    String str = (minRoom.isEmpty()? context.getString(R.string.home_page_header_unlimited) : minRoom) + "," + (maxRoom.isEmpty() ? context.getString(R.string.home_page_header_unlimited) : maxRoom);
                    typeDatas.set(tagConditionPosition, str);
                    typeAdapter.setSelected(tagConditionPosition, true);
                }
                refresh();
                countAdd();
            }

            @Override
            public void noLimit() {
                searchParams.setMin_bedroom("");
                searchParams.setMin_bathroom("");
                searchParams.setMax_bedroom("");
                searchParams.setMax_bathroom("");
                typeDatas.set(tagConditionPosition, getString(R.string.str_house_type));
                typeAdapter.setSelected(tagConditionPosition, false);
                refresh();
                countAdd();
            }

            @Override
            public void dismiss() {

                AnimationUtil.alphaAnimation(shadowLayout, 0F);
                // Highlighted when either the minimum bedroom or the minimum bathroom value is
                // non-empty.
                boolean bool = (searchParams.getMin_bedroom() != null && !searchParams.getMin_bedroom().isEmpty()) || (searchParams.getMin_bathroom() != null && !searchParams.getMin_bathroom().isEmpty());
                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, bool);
            }
        });
    }

    /**
     * Builds the area-size popup from the land-area presets and preselects the preset that matches
     * the current area bounds.
     */
    private void initAreaPopup() {
        List<AreaModel> list = ModelUtil.initLandArea(this);
        // bool is true unless both area bounds are "0"; a null bound would throw here before the
        // try block.
        boolean bool = !(searchParams.getArea_min().equals("0") && searchParams.getArea_max().equals("0"));
        try {
            // A non-numeric bound makes parseInt throw. The exception is caught and logged, so the
            // caption and tagAreaPosition keep their earlier values.
            AreaModel model = ModelUtil.getAreaModel(this, Integer.parseInt(searchParams.getArea_min()), Integer.parseInt(searchParams.getArea_max()));
            for (int i = 0; i < list.size(); i++) {
                if (model.equals(list.get(i))) {
                    tagAreaPosition = i ;
                    typeAdapter.setData(3, model.getAreaName() , true);
                    break;
                }
            }
            typeAdapter.setData(3, model.getAreaName() , bool);
        } catch (Exception e) {
            LogUtils.i(e.getMessage() + "-----" + e.getCause());
        }
        // The popup receives the current bounds and the matched preset index, so it opens showing
        // the active filter.
        areaPopup = initAreaSizePopup(searchParams.getArea_min(), searchParams.getArea_max(), tagAreaPosition, list, new BaseHouseAdapterActivity.PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean b) {
                areaPopup.setEditEnable(b);
            }

            @Override
            public void selectCallBack(int position, AreaModel m) {
                // Each area key is "min,max" and must contain a comma, or s[1] throws.
                String[] s = m.getAreaKey().split(",");

                searchParams.setArea_min(s[0]);
                searchParams.setArea_max(s[1]);
                // Captions: "0,0" becomes the unlimited text, "50,0" becomes "50" plus the
                // userdemand_up text, and "50,100" becomes "50-100".
                if (s[0].equals("0") && s[1].equals("0")) {
                    typeDatas.set(tagConditionPosition, getString(R.string.morcondition_unlimited));
                } else if (!s[0].equals("0") && s[1].equals("0")) {
                    typeDatas.set(tagConditionPosition, s[0] + getString(R.string.userdemand_up));
                } else {
                    typeDatas.set(tagConditionPosition, s[0] + "-" + s[1]);
                }

                typeAdapter.setSelected(tagConditionPosition, true);
                tagAreaPosition = position;
                // Creates the demand draft on first use and mirrors the chosen area into it, so a
                // later demand form can start from this filter.
                if (myReleaseDemandGson == null){
                    myReleaseDemandGson  = new MyReleaseDemandGson();
                    myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
                }
                myReleaseDemandGson.getData().setHouse_area(s[0]);
                myReleaseDemandGson.getData().setMax_area(s[1]);
                refresh();
            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {

                AnimationUtil.alphaAnimation(shadowLayout, 0F);
                adapter.setInitSinglePosition(tagAreaPosition);
                // Custom entry is enabled only while no preset is selected.
                areaPopup.setEditEnable(tagAreaPosition < 0);
                if (searchParams.getArea_max().equals("0")) {
                    searchParams.getArea_min().equals("0");
                }
            }
        });
    }

    private void initTypePopup() {
        // Turns each type model into a HousetypeBean with the key as name and the display text as
        // value. The list is cleared first so a rebuild from onNewIntent does not duplicate
        // entries.
        List<AreaModel> list = getDevTypeModelN();
        houseTypeDatas.clear();
        for (AreaModel m : list) {
            ConfigHouseTypeGson.DataBean.HousetypeBean bean = new ConfigHouseTypeGson.DataBean.HousetypeBean();
            bean.setName(m.getAreaKey());
            bean.setValue(m.getAreaName());
            houseTypeDatas.add(bean);
        }
        // Caption resolution order: the "type name house" extra, then a lookup of the type_name
        // keys, then the first default caption.
        houseTypeValue = getBundleValue("type name house");
        houseTypeKey = searchParams.getType_name();
        if (!TextUtils.isEmpty(houseTypeKey)) {
            houseTypeValue = TextUtils.isEmpty(houseTypeValue) ? getTypeValue(houseTypeKey) : houseTypeValue;
            houseTypeValue = TextUtils.isEmpty(houseTypeValue) ? initRentNewType().get(0) : houseTypeValue;
            typeAdapter.setData(0, houseTypeValue, true);
        }

        // The content adapter only collects picks into houseTypeKey and houseTypeValue; nothing
        // reaches searchParams until the right button confirms.
        contentTypeAdapter = new TypeContentAdapter(this, houseTypeDatas);
        houseTypePopup = new ConditionPopup(this, contentTypeAdapter, false);
        houseTypePopup.setOnClickBack(new ConditionPopup.SelectCallBack() {
            @Override
            public void leftCallBack(View view) {
                // The left button clears the type filter and restores the default caption for the
                // tapped slot from initDevNewType.
                searchParams.setHouse_type("");
                typeDatas.set(tagConditionPosition, initDevNewType().get(tagConditionPosition));
                typeAdapter.setSelected(tagConditionPosition, false);
                contentTypeAdapter.initSelected(false);
                houseTypePopup.dismiss();
                refresh();
                countAdd();
            }

            @Override
            public void rightCallBack(View view) {

                // Commits the key and value strings built by TypeContentAdapter.onItemClick or
                // restored by initTypeSelect.
                searchParams.setHouse_type(houseTypeKey);
                typeDatas.set(tagConditionPosition, houseTypeValue);
                typeAdapter.setSelected(tagConditionPosition, true);
                houseTypePopup.dismiss();
                refresh();
                countAdd();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0F);
                // Highlighted whenever house_type is non-empty.
                boolean bool = !TextUtils.isEmpty(searchParams.getHouse_type());
                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, bool);
            }
        });
    }


    private void initPricePopup() {

        // tagPricePosition is reset so the popup starts with no preset chosen and custom entry
        // enabled.
        List<AreaModel> list = ModelUtil.initRentNewPrice(this);
        tagPricePosition = -1;
        // Bounds of "0.00" and "0.00" count as no price and are blanked, so the popup's fields
        // start empty. This needs both price getters to return non-null strings.
        if (searchParams.getMin_price().equals("0.00") && searchParams.getMax_price().equals("0.00")) {
            searchParams.setMin_price("");
            searchParams.setMax_price("");
        }
        housePricePopup = initBasePricePopup(searchParams.getMin_price(), searchParams.getMax_price(), tagPricePosition, list, new BaseHouseAdapterActivity.PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean b) {
                housePricePopup.setEditEnable(b);
            }

            @Override
            public void selectCallBack(int position, AreaModel m) {
                // Price keys are "min,max" like area keys. The preset's display name becomes the
                // caption, and the bounds are mirrored into the demand draft.
                String[] s = m.getAreaKey().split(",");
                searchParams.setMin_price(s[0]);
                searchParams.setMax_price(s[1]);
                typeDatas.set(tagConditionPosition, m.getAreaName());
                tagPricePosition = position;
                if (myReleaseDemandGson == null){
                    myReleaseDemandGson  = new MyReleaseDemandGson();
                    myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
                }
                myReleaseDemandGson.getData().setPrice(s[0]);
                myReleaseDemandGson.getData().setMax_price(s[1]);

                refresh();
                countAdd();
            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {

                AnimationUtil.alphaAnimation(shadowLayout, 0F);
                adapter.setInitSinglePosition(tagPricePosition);
                housePricePopup.setEditEnable(tagPricePosition < 0);

                // Not highlighted only when both bounds are empty or "0". For example min "" and
                // max "0" gives false, while min "1000" gives true.
                boolean bool = !((searchParams.getMin_price().isEmpty() || searchParams.getMin_price().equals("0")) && (searchParams.getMax_price().isEmpty() || searchParams.getMax_price().equals("0")));

                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, bool);

            }
        });

    }

    private void initRentMorePopup() {
        rentMorePopup = new RentMorePopup(this);
        // The "status name" extra counts as a real value unless it is empty, the "more" text or
        // the "not limited" text; a real value becomes the slot 3 caption and is highlighted.
        boolean hasValue = !getBundleValue("status name").equals(getString(R.string.house_search_result_more)) && !getBundleValue("status name").equals("") && !getBundleValue("status name").equals(getString(R.string.inserthouse_not_limited));
        typeAdapter.setData(3, hasValue ? getBundleValue("status name") : getString(R.string.house_search_result_more), hasValue);
        rentMorePopup.setOnClickBack(new RentMorePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String spType, String minBadroom, String maxBadroom, String minArea, String maxArea, String value) {
                // Same caption rule as the more popup: an empty value falls back to the "more"
                // text.
                if (!value.isEmpty()) {
                    typeDatas.set(tagConditionPosition, value);
                    typeAdapter.setSelected(tagConditionPosition, true);
                } else {
                    typeDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                    typeAdapter.setSelected(tagConditionPosition, false);
                }
                searchParams.setMin_room(minBadroom);
                searchParams.setMax_room(maxBadroom);
                searchParams.setArea_min(minArea);
                searchParams.setArea_max(maxArea);
                searchParams.setFeature(spType);
                refresh();
                countAdd();
            }

            @Override
            public void noLimit() {
                // Resets to the "0" and "" sentinels that dismiss treats as unselected.
                searchParams.setMin_room("0");
                searchParams.setMax_room("0");
                searchParams.setArea_min("0");
                searchParams.setArea_max("0");
                searchParams.setFeature("");
                typeDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                refresh();
                countAdd();
            }

            @Override
            public void dismiss() {

                AnimationUtil.alphaAnimation(shadowLayout, 0F);
                // The arrow loses its highlight only when all five fields are empty or "0"
                // (feature must be exactly "").
                boolean noneSelected = (searchParams.getMin_room().equals("") || searchParams.getMin_room().equals("0"))
                        && (searchParams.getMax_room().equals("") || searchParams.getMax_room().equals("0"))
                        && (searchParams.getArea_max().equals("") || searchParams.getArea_max().equals("0"))
                        && (searchParams.getArea_min().equals("") || searchParams.getArea_min().equals("0"))
                        && searchParams.getFeature().equals("");

                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !noneSelected);
            }
        });
    }

    private void initSortPopup() {
        // Stores the chosen sort key and shows the drawable returned by the popup on the sort icon
        // that sortClick saved; dismiss only fades the shadow out.
        sortPopup = initSortSelect(initDevlmpNewSort(), new SortPopup.SortPopupCallBack() {
            @Override
            public void onItemClick(SortModel model, String sortKey, String sortValue, int position, Drawable drawable) {
                searchParams.setSort(sortKey);
                sortImg.setImageDrawable(drawable);
                refresh();
                countAdd();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0F);
            }
        });
    }

    @Override
    protected void backImgClick(ImageView backImg) {
        finish();
    }


    @Override
    protected void initTypeAdapter(RecyclerView recyclerView, View shadowLayout) {
        // Captions for the four condition slots come from initRentNewType. The same list object is
        // edited in place by every callback, and the shadow view is kept for the fade animations.
        typeDatas = initRentNewType();
        typeAdapter = new HouseConditionAdapter(this, typeDatas, new ConditionItemClick());
        recyclerView.setAdapter(typeAdapter);
        this.shadowLayout = shadowLayout;
    }

    @Override
    protected DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> initListAdapter() {
        // The adapter is built on this list; refreshes replace its data through adapter.initData.
        datas = new ArrayList<>();
        adapter = getHouseAdapter2l(datas);
        return adapter;
    }

    @Override
    protected void onListItemClick(RecyclerView parent, View view, HouseListNewGson.DataBeanX.DataBean dataBean, int position) {
        // Opens the detail screen with request code 1050 so onActivityResult can count the return.
        // bool is cleared so this return is counted unless a code 201 event arrives before it.
        Intent intent = new Intent(context, DetailHouseNew2Activity.class);
        intent.putExtra("houseId", dataBean.getUuid());
        startActivityForResult(intent ,1050);
        bool = false;
    }

    @Override
    protected String initHttpUrl() {
        return PreferenceManager.getInstance().getApiUrl() + "house/list";
    }

    @Override
    protected void refreshParams(RefreshLayout refreshLayout) {
        // Every pull-to-refresh starts again from page 1 and re-forces the rent deal type before
        // the params are handed over.
        page = 1;
        if (searchParams == null) searchParams  = new HouseSearchParams();
        searchParams.setDeal_type("dealtype_rent");
        searchParams.setPage(page + "");
        updateParams(searchParams);
    }

    @Override
    protected void refreshCallBack(RefreshLayout refreshLayout, boolean success, String result) {
        if (success) {

            try {
                // A non-empty list replaces the adapter data. An empty list shows empty status 1,
                // stops load-more and hides the recycler.
                HouseListNewGson gson = GsonUtil.gsonToBean(result, HouseListNewGson.class);
                if (gson.getData().getData() != null && (gson.getData().getData().size() > 0)) {
                    adapter.initData(gson.getData().getData());
                } else {
                    emptyLayout.setStatus(1);
                    refreshLayout.setNoMoreData(true);
                    baseListRecycler.setVisibility(View.GONE);
                }
                if (!isOneEnter) isOneEnter = true;
                // tagTotalPage changes only for a non-empty page. A null list throws here and is
                // caught below, leading to the same empty state, as does any parse failure.
                if (gson.getData().getData().size() > 0)
                    tagTotalPage = gson.getData().getTotal();
            } catch (Exception e) {
                emptyLayout.setStatus(1);
                refreshLayout.setNoMoreData(true);
                baseListRecycler.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected boolean isLoad() {

        // Paging continues while page is at most the stored total; with tagTotalPage 3, loading is
        // allowed for page values 1 through 3.
        return page <= tagTotalPage;
    }

    @Override
    protected void loadMoreParams(RefreshLayout refreshLayout) {
        // The page advances before the request is sent and is undone in loadMoreCallBack if the
        // request fails.
        page++;
        searchParams.setPage(page + "");
        updateParams(searchParams);
        LogUtils.i("--------refresh--------load" + GsonUtil.gsonToString(searchParams));

    }

    @Override
    protected void loadMoreCallBack(RefreshLayout refreshLayout, boolean success, String result) {
        if (success) {
            // On success the parsed items are appended after the existing rows.
            HouseListNewGson gson = GsonUtil.gsonToBean(result, HouseListNewGson.class);
            adapter.addData(gson.getData().getData());
        } else {
            page--;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent() calls, such as the "default" lookup
        // below, see the new extras.
        setIntent(intent);
        searchParams = (HouseSearchParams) getBundleSerializable("house serializable");

        lat = getBundleValue("lat");
        lng = getBundleValue("lng");

        // When a new search arrives, its non-empty price and area bounds are copied into the
        // demand draft, which is created first if missing.
        if (searchParams != null) {
            if (myReleaseDemandGson == null){
                myReleaseDemandGson  = new MyReleaseDemandGson();
                myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
            }
            if (searchParams.getMin_price() != null && !searchParams.getMin_price().isEmpty()){

                myReleaseDemandGson.getData().setPrice(searchParams.getMin_price());
            }
            if (searchParams.getMax_price() != null && !searchParams.getMax_price().isEmpty()){

                myReleaseDemandGson.getData().setMax_price(searchParams.getMax_price());
            }
            if (searchParams.getArea_min() != null && !searchParams.getArea_min().isEmpty()){
                myReleaseDemandGson.getData().setHouse_area(searchParams.getArea_min());
            }
            if (searchParams.getArea_max() != null && !searchParams.getArea_max().isEmpty()){

                myReleaseDemandGson.getData().setMax_area(searchParams.getArea_max());
            }
            area = getIntent().getStringExtra("default");
            // getCityKey splits the area caption into two names for the draft; the returned array
            // needs at least two entries.
            if (!TextUtils.isEmpty(searchParams.getProvince()) || (!TextUtils.isEmpty(searchParams.getLandmark()))) {
                String[] strings = getCityKey(area);
                String provinceCity = strings[0];
                String landMark = strings[1];

                myReleaseDemandGson.getData().setConfig_city_name_0(provinceCity);
                myReleaseDemandGson.getData().setConfig_city_name_1(landMark);
                myReleaseDemandGson.getData().setProvince(searchParams.getProvince());
                myReleaseDemandGson.getData().setCity(searchParams.getCity());

            }

            if (searchParams == null) searchParams = new HouseSearchParams();
            searchParams.setSearch_type("dealtype_rent");
            searchParams.setAdv_list_type("0");
            setSearchText(searchParams.getKey());

            area = getIntent().getStringExtra("default");
            // Rebuilds the condition captions, from initRentType this time, with a fresh adapter.
            // The area caption is then reapplied and highlighted unless it equals the
            // home_page_header_type text.
            typeDatas = initRentType();
            typeAdapter = new HouseConditionAdapter(this, typeDatas, new ConditionItemClick());
            typeRecyclerView.setAdapter(typeAdapter);
            if (area != null && !area.isEmpty()) {
                typeDatas.set(0, area);
                typeAdapter.setSelected(0, !area.equals(getString(R.string.home_page_header_type)));
                typeAdapter.notifyItemChanged(0);
            }
            // The popups are rebuilt so they read the replaced searchParams.
            initPopup();
            setPostionSelected();
        }
        // With no params in the new intent, a fresh rent search replaces the old one, but the
        // captions and popups keep their earlier state.
        if (searchParams == null) {
            searchParams = new HouseSearchParams();
            searchParams.setSearch_type("dealtype_rent");
            searchParams.setAdv_list_type("0");
        }

    }

    @Override
    protected List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> labelList() {
        // Returns a new empty list and keeps the same object in labelList, so setPostionSelected
        // searches that object.
        labelList = new ArrayList<>();
        return labelList;
    }

    @Override
    protected void areaSelect(String address, String cityKey, String keyWord, String value) {
        // Stores the three location parts in the search, writes the chosen value into slot 0's
        // caption and reloads.
        typeAdapter.setSelected(tagConditionPosition, true);
        area = value;
        searchParams.setProvince(address);
        searchParams.setCity(cityKey);
        searchParams.setLandmark(keyWord);
        typeDatas.set(0, area);
        typeAdapter.notifyItemChanged(0);
        refresh();

        countAdd();
    }

    /**
     * Left empty, so this callback has no effect on this screen.
     */
    @Override
    protected void areaSelect2(String countryKey, String address, String cityKey, String keyWord, String value) {

    }

    @Override
    protected int conditionCount() {
        // Matches the four cases handled in ConditionItemClick.
        return 4;
    }

    @Override
    protected int setPostionSelected() {
        // A non-numeric "label id" extra makes parseInt throw. A matching label selects the child
        // view at the same index in houseLabelLayout.
        String id = getBundleValue("label id");
        if (id != null && !id.isEmpty()) {
            for (int i = 0; i < labelList.size(); i++) {
                if (labelList.get(i).getId() == Integer.parseInt(id)) {
                    TextView view = (TextView) houseLabelLayout.getChildAt(i);
                    int firstItem = hsc_house_label.getScrollX();
                    if (view != null) {
                        view.setSelected(true);
                        // Example: with scrollX 0, width 300 and the view's right edge at 420, the
                        // bar scrolls by 120. If the view's left edge is 80, which is less than
                        // 120, it then scrolls back by 40 so the left edge stays visible.
                        int cWidth = hsc_house_label.getWidth() + firstItem;
                        int lastItem = firstItem;
                        // scroll the selected label into view
                        if (cWidth < view.getRight()) {
                            hsc_house_label.smoothScrollBy(view.getRight() - cWidth, 0);
                            lastItem += view.getRight() - cWidth;
                        }

                        if (lastItem > view.getLeft()) {
                            hsc_house_label.smoothScrollBy(view.getLeft() - lastItem, 0);
                            view.getLeft();
                        }
                    }
                    return i;
                }
            }
        }
        // -100 is returned when there is no extra or no label matches.
        return -100;
    }

    @Override
    protected void setLabel(int position, TextView labelText, ConfigLabelGson.DataBean.LabelBean.RentHouseBean rentHouseBean) {
        labelText.setText(rentHouseBean.getValue());
        labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view's selection is flipped before the parameter change, so the two stay in
                // step only while each tap toggles both.
                labelText.setSelected(!labelText.isSelected());
                if (rentHouseBean.getId() == -1) {
                    // Label -1 toggles is_true_authen between "1" and "". Label -3 toggles deposit
                    // and pay together.
                    if (searchParams.getIs_true_authen().isEmpty()) {
                        searchParams.setIs_true_authen("1");
                    } else {
                        searchParams.setIs_true_authen("");
                    }
                } else if (rentHouseBean.getId() == -2) {
                    // this label sets no search parameter
                } else if (rentHouseBean.getId() == -3) {
                    if (searchParams.getDeposit().isEmpty()) {
                        searchParams.setDeposit("1");
                        searchParams.setPay("1");
                    } else {
                        searchParams.setDeposit("");
                        searchParams.setPay("");
                    }
                } else {
                    // Any other id is added to labelIds when countSt finds no occurrence,
                    // otherwise removed with splitSt; the result is sent as label_ids.
                    if (StringUtils.countSt(labelIds, rentHouseBean.getId() + "") == 0) {
                        labelIds = StringUtils.addSplitSt(labelIds, String.valueOf(rentHouseBean.getId()), ",");
                    } else {
                        LogUtil.i("------refresh---labelIds--" + labelIds.indexOf(String.valueOf(rentHouseBean.getId())));
                        labelIds = StringUtils.splitSt(labelIds, String.valueOf(rentHouseBean.getId()), ",");
                    }
                }
                LogUtil.i("------refresh---labelIds--" + labelIds);
                searchParams.setLabel_ids(labelIds);
                refresh();
                countAdd();
            }
        });
    }

    @Override
    protected void rightImgClick(View rightImg) {

    }

    @Override
    protected int hintTitle() {
        return R.string.str_hint_search;
    }

    @Override
    protected void searchClick(View searchT) {
        // Passes the current params under the same "house serializable" key that initData and
        // onNewIntent read.
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        bundle.putSerializable("house serializable", searchParams);
        startActivity(SearchActivity.class, bundle);
    }

    @Override
    protected void sortClick(ImageView sortImg) {
        // Keeps the icon so the sort callback can replace its drawable, and fades the shadow in
        // before showing the popup.
        this.sortImg = sortImg;
        AnimationUtil.alphaAnimation(shadowLayout, 1F);
        sortPopup.showAsDropDown(sortImg);
    }

    @Override
    protected void newIntentParams(TextView searchText) {
        // Unlike onNewIntent, only house_name is taken from the incoming params; the rest of the
        // current search is kept.
        HouseSearchParams params = (HouseSearchParams) getBundleSerializable("house serializable");
        if (params != null) {
            searchText.setText(params.getHouse_name());
            searchParams.setHouse_name(params.getHouse_name());
        }
        updateParams(searchParams);
        countAdd();
    }

    private void initTypeSelect(String str) {
        // Clears all picks and disables confirm, then re-selects each comma-separated key found in
        // houseTypeDatas; confirm is enabled when any key matches. A null str leaves everything
        // cleared, and houseTypeKey and houseTypeValue keep their old values.
        contentTypeAdapter.initSelected(false);
        houseTypePopup.setRightEnable(false);
        if (str != null) {
            houseTypeKey = str;
            houseTypeValue = getTypeValue(str);
            String[] strings = str.split(",");
            for (String s : strings) {
                for (int i = 0; i < houseTypeDatas.size(); i++) {
                    if (!TextUtils.isEmpty(s) && houseTypeDatas.get(i).getName().equals(s)) {
                        contentTypeAdapter.initSelected(i,true);
                        houseTypePopup.setRightEnable(true);
                        break;
                    }
                }
            }

        }
    }

    private String getTypeValue(String str) {
        // Maps comma-separated keys to comma-separated display values and skips keys it does not
        // know. For example keys "k1,k2" with values "V1" and "V2" build "V1,V2,", and
        // removeLastSt trims the final comma.
        String[] s = str.split(",");
        String v = "";
        for (String s1 : s) {
            for (int i = 0; i < houseTypeDatas.size(); i++) {
                if (!TextUtils.isEmpty(s1) && houseTypeDatas.get(i).getName().equals(s1)) {
                    v += houseTypeDatas.get(i).getValue() + ",";
                    break;
                }
            }
        }
        return StringUtils.removeLastSt(v, ",");
    }

    private boolean getRoomSelect() {
        // True unless all six bounds for rooms, bathrooms and parking equal "0".
        return (!(searchParams.getMin_room().equals("0") && searchParams.getMax_room().equals("0") && searchParams.getBathroom_min().equals("0") && searchParams.getBathroom_max().equals("0") && searchParams.getPark_min().equals("0") && searchParams.getPark_max().equals("0")));
    }

    /**
     * Multi-select list for the house-type popup; rows show the display value.
     */
    private class TypeContentAdapter extends ConditionSelectAdapter<ConfigHouseTypeGson.DataBean.HousetypeBean> {

        protected TypeContentAdapter(Context context, List<ConfigHouseTypeGson.DataBean.HousetypeBean> list) {
            super(context, list, false);
        }

        @Override
        protected void onBindView(TextView textView, ConfigHouseTypeGson.DataBean.HousetypeBean model, int position) {
            textView.setText(model.getValue());
        }

        @Override
        protected void onItemClick(List<ConfigHouseTypeGson.DataBean.HousetypeBean> selectDatas, ConfigHouseTypeGson.DataBean.HousetypeBean model, int position) {
            // Rebuilds both strings from the whole current selection on every tap, so their order
            // follows selectDatas. An empty selection gives "" for both and disables confirm.
            houseTypePopup.setRightEnable(selectDatas.size() > 0);
            String hKey = "", vKey = "";
            for (ConfigHouseTypeGson.DataBean.HousetypeBean bean : selectDatas) {
                hKey = hKey + bean.getName() + ",";
                vKey = vKey + bean.getValue() + ",";
            }
            hKey = StringUtils.removeLastSt(hKey, ",");
            vKey = StringUtils.removeLastSt(vKey, ",");
            houseTypeKey = hKey;
            houseTypeValue = vKey;
        }
    }

    public void countAdd() {
        // The stored value is either a time alone or "time%count"; an empty value gives time ""
        // and a count of 0. A non-numeric count after the "%" makes parseInt throw uncaught.
        String string = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(0, 6, 53));
        String time = "";
        int add = 0, timeInt = 3, stayInt = 0;
        if (string.contains("%")) {
            String[] split = string.split("%");
            time = split[0];
            add = Integer.parseInt(split[1]);
        } else {
            if (!string.isEmpty()) time = string;
        }
        add++;
        // Defaults of threshold 3, n 24 and stay 0 apply unless the trigger config at data, then
        // "6", then "53" parses. Any failure there keeps the defaults.
        int n = 24;

        String jsonStr = PreferenceManager.getInstance().getDemandTriggerParams();

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject data = (JSONObject) jsonObject.get("data");
            JSONObject typeObject = (JSONObject) data.get("6");
            JSONObject houseObject = (JSONObject) typeObject.get("53");
            DemandTiggerGson demandTiggerGson = new Gson().fromJson(houseObject.toString(), DemandTiggerGson.class);

            timeInt = demandTiggerGson.getOperation_number();
            n = demandTiggerGson.getAgain_trigger_time();
            stayInt = demandTiggerGson.getStay_time();

        } catch (Exception e) {
            e.printStackTrace();
        }


        // When the JudgeIsHHours check passes and the count reaches the threshold, the dialog
        // opens and the stored value is left as it was. Example: stored "T%2" with threshold 3
        // gives add 3, which opens the dialog. Below the threshold "time%add" is saved; a failed
        // check saves the time alone, dropping the count.
        if (SharePKeyName.JudgeIsHHours(n, time)) {
            if (add >= timeInt) {
                intentDemandDialog(ivFind, 0, 6, 53, stayInt);
            } else {
                PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(0, 6, 53), time + "%" + add);
            }
        } else {
            PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(0, 6, 53), time);

        }
    }

    private class ConditionItemClick implements HouseConditionAdapter.OnItemClick {


        @Override
        public void itemClick(View view, ImageView from, String s, int position) {
            // The slot and arrow are recorded before any popup opens, because every popup callback
            // writes to tagConditionPosition.
            tagConditionPosition = position;
            tagImageView = from;
            if (position != 0)
                AnimationUtil.alphaAnimation(shadowLayout, 1F);

            switch (position) {
                case 0:
                    // The type popup's picks are re-synced from the committed house_type each time
                    // it opens, so unconfirmed picks from a previous opening are dropped.
                    initTypeSelect(searchParams.getHouse_type());
                    houseTypePopup.showAsDropDown(view);
                    break;

                case 1:
                    housePricePopup.showAsDropDown(view);
                    break;

                case 2:
                    unitTypePopup.showAsDropDown(view);
                    break;
                case 3:
                    morePopup.showPopup(view, searchParams);
                    break;

            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request and result code pair, the type, channel and from_type_id extras are
        // forwarded to ReleaseDemandNewActivity.
        if (requestCode == 2009 && resultCode == 2109) {
            //生成需求
            type = data.getIntExtra("type", 0);
            channel = data.getIntExtra("channel", 0);
            type_id = data.getIntExtra("from_type_id", 0);
            Bundle bundle = new Bundle();
            bundle.putString("type", String.valueOf(type));
            bundle.putInt("channel", channel);
            bundle.putInt("from_type_id", type_id);
            startActivity(ReleaseDemandNewActivity.class, bundle);

        }

        // A return from the detail screen (request 1050) is counted unless a code 201 event set
        // bool. It uses the same "time%count" scheme as countAdd with key (0,6,54) and trigger
        // config "54", and also resets detailBackCount.
        if (requestCode == 1050 && !bool){
            String string = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(0,6,54));
            String time = "";
            int add = 0, timeInt = 3, n = 24;
            int stayInt = 0;
            if (string.contains("%")){
                String[] split = string.split("%");
                time = split[0];
                add = Integer.parseInt(split[1]);
            }else {
                if (string.isEmpty()) time = "";
                else  time = string;
            }
            add ++;
            detailBackCount = 0;
            String jsonStr = PreferenceManager.getInstance().getDemandTriggerParams();

            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                JSONObject data1 = (JSONObject) jsonObject.get("data");
                JSONObject typeObject = (JSONObject) data1.get("6");
                JSONObject rentObject = (JSONObject) typeObject.get("54");

                DemandTiggerGson demandTiggerGson = new Gson().fromJson(rentObject.toString(), DemandTiggerGson.class);

                timeInt = demandTiggerGson.getOperation_number();
                n = demandTiggerGson.getAgain_trigger_time();
                stayInt = demandTiggerGson.getStay_time();
            }catch (Exception e){
                e.printStackTrace();
            }

            if (SharePKeyName.JudgeIsHHours(n,time)){
                if (add >= timeInt){
                    intentDemandDialog(ivFind,0,6,54,stayInt);
                }else {
                    PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(0,6,54),time + "%" + add);

                }
            }else {
                PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(0,6,54),time );

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent event){
        int code = event.getCode();

        // Only code 201 is handled; it suppresses counting of the next detail return until another
        // list item is opened.
        if (code == 201){
            bool = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids registering twice, which EventBus rejects with an exception; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
