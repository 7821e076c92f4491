/*
 * Shows the paged list of houses returned by a buy search, with four header filter tabs (type,
 * price, unit type, more), a sort popup and a strip of toggle labels. Search parameters arrive in
 * the intent bundle, are copied into searchParams and mirrored into myReleaseDemandGson. Each
 * popup callback writes its choice into searchParams, updates the header text in typeDatas and
 * calls refresh(). The base class then drives refreshParams/refreshCallBack and
 * loadMoreParams/loadMoreCallBack for paging. ConditionItemClick records tagConditionPosition and
 * tagImageView before a popup opens, and the popup callbacks later read both to know which header
 * entry to rewrite.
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
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.cydevex.estates.view.base.activity.BaseSearchListNewActivity;
import com.cydevex.estates.view.dvlpmt.DvlMore1Popup;
import com.cydevex.estates.view.ui.DetailHouseNew2Activity;
import com.cydevex.estates.view.ui.SearchActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 买房 搜索结果列表
 */
public class BuyListNewActivity extends BaseSearchListNewActivity<HouseListNewGson.DataBeanX.DataBean, ConfigLabelGson.DataBean.LabelBean.RentHouseBean> {

    /**
     * Current page sent as the page parameter. refreshParams resets it to 1, loadMoreParams
     * increments it, and loadMoreCallBack steps it back when a load fails.
     */
    private int page = 1;

    /**
     * Filter state shared by every popup, label and area callback and pushed with each request
     * through updateParams. It is replaced whenever a new intent arrives.
     */
    private HouseSearchParams searchParams;
    private DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> adapter; //适配器
    private List<HouseListNewGson.DataBeanX.DataBean> datas; //房源集合

    private List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> labelList;//标签集合
    /**
     * houseTypeKey and houseTypeValue hold the comma-joined keys and display names of the pending
     * house type choice. labelIds accumulates the ids of general labels as they are toggled.
     */
    private String area = "", houseTypeValue = "", houseTypeKey = "", labelIds = ""; //地区 类型返回值 类型传参 标签id

    /**
     * Header tab texts, indexed 0 type, 1 price, 2 unit type, 3 more. Popups overwrite the entry
     * at tagConditionPosition, and index 0 also shows the region name when a location is set.
     */
    private List<String> typeDatas; //头部类型集合
    private ImageView sortImg;
    private View shadowLayout;
    private ConditionPopup houseTypePopup, housePricePopup, areaPopup;
    private SortPopup sortPopup; //排序弹框
    private RoomPopup roomPopup; //户型弹框
    private UnitTypePopup unitTypePopup; //单位户型弹框
    private RentMorePopup rentMorePopup; //出租更多弹框
    private DvlMore1Popup morePopup; //开发项目更多弹框
    private ConditionSelectAdapter contentTypeAdapter; //选择类型适配器
    private HouseConditionAdapter conditionAdapter, typeAdapter;
    /**
     * Option list for the type popup, where name holds the key and value the display text.
     * initTypePopup clears and rebuilds it, and getTypeValue and initTypeSelect search it by name.
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeDatas = new ArrayList<>();

    /**
     * tagConditionPosition is the last tapped header tab. tagPricePosition and tagAreaPosition are
     * the chosen preset rows, with -1 meaning none, which leaves the custom edit fields enabled.
     * tagTotalPage holds the response total that isLoad compares against page.
     */
    private int tagConditionPosition, tagPricePosition = -1, tagAreaPosition = -1, tagTotalPage;
    private ImageView tagImageView;
    private Context context = this;
    /**
     * bool becomes true on bus event code 201 and false when a detail page is opened. isOneEnter
     * turns true after the first successful refresh.
     */
    private boolean bool = false, isOneEnter = false;

    @Override
    protected void initData() {
        super.initData();
        searchParams = (HouseSearchParams) getBundleSerializable("house serializable");
        lat = getBundleValue("lat");
        lng = getBundleValue("lng");

        if (searchParams != null) {
            // Created lazily with an empty DataBean so the getData() calls below never return a
            // missing data object.
            if (myReleaseDemandGson == null) {
                myReleaseDemandGson = new MyReleaseDemandGson();
                myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
            }
            // Only non-empty bounds are copied, so blanks in the incoming params never overwrite
            // values already held in the demand object.
            if (searchParams.getMin_price() != null && !searchParams.getMin_price().isEmpty())
                myReleaseDemandGson.getData().setPrice(searchParams.getMin_price());
            if (searchParams.getMax_price() != null && !searchParams.getMax_price().isEmpty())
                myReleaseDemandGson.getData().setMax_price(searchParams.getMax_price());
            if (searchParams.getArea_min() != null && !searchParams.getArea_min().isEmpty())
                myReleaseDemandGson.getData().setHouse_area(searchParams.getArea_min());
            if (searchParams.getArea_max() != null && !searchParams.getArea_max().isEmpty())
                myReleaseDemandGson.getData().setMax_area(searchParams.getArea_max());
            area = getIntent().getStringExtra("default");
            // getCityKey turns the default area text into keys, with index 0 used as the province
            // and index 1 as the city name.
            if (!TextUtils.isEmpty(searchParams.getProvince()) || !TextUtils.isEmpty(searchParams.getLandmark())) {
                String[] keys = getCityKey(area);
                String province = keys[0];
                String city = keys[1];
                myReleaseDemandGson.getData().setConfig_city_name_0(province);
                myReleaseDemandGson.getData().setConfig_city_name_1(city);
                myReleaseDemandGson.getData().setProvince(searchParams.getProvince());
                myReleaseDemandGson.getData().setCity(searchParams.getCity());
            }
        }
        // From here on searchParams is non-null for every later method in this class.
        if (searchParams == null) {
            searchParams = new HouseSearchParams();
        }
        // These two values are fixed regardless of what the incoming params carried.
        searchParams.setSearch_type("dealtype_used");
        searchParams.setAdv_list_type("0");
        // key_show takes precedence over key. For example, key_show "A" with key "B" shows "A"; if
        // both are blank the box is cleared.
        if ((searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty()) || (searchParams.getKey() != null && !searchParams.getKey().isEmpty())) {
            if (searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty()) {
                searchText.setText(searchParams.getKey_show());
            } else {
                searchText.setText(searchParams.getKey());
            }
        } else {
            searchText.setText("");
        }
        // Re-read here so area is set even when the bundle carried no search params.
        area = getIntent().getStringExtra("default");
        // Unlike the block above, a city alone is also enough to show the region on tab 0.
        if (!TextUtils.isEmpty(searchParams.getCity()) || !TextUtils.isEmpty(searchParams.getProvince()) || !TextUtils.isEmpty(searchParams.getLandmark())) {
            typeDatas.set(0, area);
            typeAdapter.setSelected(0, true);
            typeAdapter.notifyItemChanged(0);
        }
        // Popups are built only after searchParams is final, because several of them derive their
        // initial state from it.
        initPopup();
        // Selects and scrolls to the label named by the "label id" extra, if any.
        setPostionSelected();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the find and map icons stay hidden even if the base class shows
        // them again.
        super.onResume();
        ivFind.setVisibility(View.GONE);
        searchMapImg.setVisibility(View.GONE);
    }

    //条件弹框 初始化
    private void initPopup() {
        initTypePopup();
        initPricePopup();
        initUniType();
        initRentMorePopup();
        initSortPopup();
        initMorePopup();
    }

    private void initMorePopup() {
        // The callback receives the support value (cutZone) and a summary string s. A non-empty s
        // becomes the tab text and marks the tab selected; an empty s restores the default "more"
        // label and clears the selection.
        morePopup = new DvlMore1Popup(this);
        morePopup.setOnClickBack(new DvlMore1Popup.SelectCallBack() {
            @Override
            public void selectCallBack(String cutZone, String s) {
                if (!s.isEmpty()) {
                    typeDatas.set(tagConditionPosition, s);
                    typeAdapter.setSelected(tagConditionPosition, true);
                } else {
                    typeDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                    typeAdapter.setSelected(tagConditionPosition, false);
                }
                searchParams.setSupport(cutZone);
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
                AnimationUtil.alphaAnimation(shadowLayout, 0.0f);
                // The tab arrow stays selected unless support is exactly the empty string.
                boolean isHouseMore = searchParams.getSupport() != null && searchParams.getSupport().equals("");
                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !isHouseMore);
            }
        });
    }

    private void initUniType() {
        // The chosen bedroom and bathroom counts are written as both min and max, so the search
        // asks for an exact count.
        unitTypePopup = new UnitTypePopup(this);
        unitTypePopup.setOnClickBack(new UnitTypePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String bedroom, String bathroom) {
                searchParams.setMin_bedroom(bedroom);
                searchParams.setMin_bathroom(bathroom);
                searchParams.setMax_bedroom(bedroom);
                searchParams.setMax_bathroom(bathroom);

                // Both blank, or both "0", counts as no filter. For example, "0" and "0" clears
                // all four bounds and restores the default tab text.
                if ((bedroom.isEmpty() && bathroom.isEmpty()) || (bedroom.equals("0") && bathroom.equals("0"))) {
                    searchParams.setMin_bedroom("");
                    searchParams.setMin_bathroom("");
                    searchParams.setMax_bedroom("");
                    searchParams.setMax_bathroom("");
                    typeDatas.set(tagConditionPosition, getString(R.string.str_house_type));
                    typeAdapter.setSelected(tagConditionPosition, false);
                } else {
                    // Blanks are replaced only for display: bedroom "2" with bathroom "" shows
                    // "2,<unlimited>", while searchParams keeps the blank bathroom value.
                    bedroom = bedroom.isEmpty() ? context.getString(R.string.home_page_header_unlimited) : bedroom;
                    bathroom = bathroom.isEmpty() ? context.getString(R.string.home_page_header_unlimited) : bathroom;
                    String typeStr = bedroom + "," + bathroom;
                    typeDatas.set(tagConditionPosition, typeStr);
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
                AnimationUtil.alphaAnimation(shadowLayout, 0.0f);
                // The arrow counts as selected only when both the bedroom and bathroom minimums
                // are non-empty.
                boolean isHouseType = searchParams.getMin_bedroom() != null && !searchParams.getMin_bedroom().isEmpty()
                        && searchParams.getMin_bathroom() != null && !searchParams.getMin_bathroom().isEmpty();
                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, isHouseType);
            }
        });
    }

    private void initAreaPopup() {
        // Loads the area presets and tries to match the current area bounds to one of them, then
        // builds the area popup. A bound that fails to parse is only logged, and tagAreaPosition
        // stays unchanged.
        List<AreaModel> modelList = ModelUtil.initLandArea(this);
        // The tab is treated as selected if either bound differs from "0".
        boolean isAreaSelect = !searchParams.getArea_min().equals("0") || !searchParams.getArea_max().equals("0");
        try {
            int minArea = Integer.parseInt(searchParams.getArea_min());
            int maxArea = Integer.parseInt(searchParams.getArea_max());
            AreaModel model = ModelUtil.getAreaModel(this, minArea, maxArea);
            for (int i = 0; i < modelList.size(); i++) {
                if (model.equals(modelList.get(i))) {
                    tagAreaPosition = i;
                    typeAdapter.setData(3, model.getAreaName(), true);
                    break;
                }
            }
            // Runs after the loop, so the selected flag ends up as isAreaSelect even when a preset
            // matched.
            typeAdapter.setData(3, model.getAreaName(), isAreaSelect);
        } catch (Exception e) {
            LogUtils.i(e.getMessage() + "-----" + e.getCause());
        }
        areaPopup = initAreaSizePopup(searchParams.getArea_min(), searchParams.getArea_max(), tagAreaPosition, modelList, new BaseHouseAdapterActivity.PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean isSelect) {
                areaPopup.setEditEnable(isSelect);
            }

            @Override
            public void selectCallBack(int position, AreaModel model) {
                String areaKey = model.getAreaKey();
                // The preset key has the form "min,max". For example, "0,0" shows the unlimited
                // text, "100,0" shows 100 followed by the "and up" text, and "50,120" shows
                // "50-120".
                String[] splitKey = areaKey.split(",");
                searchParams.setArea_min(splitKey[0]);
                searchParams.setArea_max(splitKey[1]);
                if (splitKey[0].equals("0") && splitKey[1].equals("0")) {
                    typeDatas.set(tagConditionPosition, getString(R.string.morcondition_unlimited));
                } else if (!splitKey[0].equals("0") && splitKey[1].equals("0")) {
                    String area = splitKey[0] + getString(R.string.userdemand_up);
                    typeDatas.set(tagConditionPosition, area);
                } else {
                    String area = splitKey[0] + "-" + splitKey[1];
                    typeDatas.set(tagConditionPosition, area);
                }

                typeAdapter.setSelected(tagConditionPosition, true);
                tagAreaPosition = position;
                // Created lazily so the chosen bounds can be mirrored into the demand object.
                if (myReleaseDemandGson == null) {
                    myReleaseDemandGson = new MyReleaseDemandGson();
                    myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
                }
                myReleaseDemandGson.getData().setHouse_area(splitKey[0]);
                myReleaseDemandGson.getData().setMax_area(splitKey[1]);
                refresh();
            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0.0f);
                adapter.setInitSinglePosition(tagAreaPosition);
                // Custom input is enabled only when no preset row is chosen.
                areaPopup.setEditEnable(tagAreaPosition < 0);
                if (searchParams.getArea_max().equals("0") && searchParams.getArea_min().equals("0")) {
                }
            }
        });
    }

    private void initTypePopup() {
        // Builds the type options from getDevTypeModelN, mapping each preset's key to name and its
        // display text to value. This must finish before TypeContentAdapter is created on the same
        // list.
        List<AreaModel> houseTypeMs = getDevTypeModelN();
        houseTypeDatas.clear();
        for (AreaModel model : houseTypeMs) {
            ConfigHouseTypeGson.DataBean.HousetypeBean bean = new ConfigHouseTypeGson.DataBean.HousetypeBean();
            bean.setName(model.getAreaKey());
            bean.setValue(model.getAreaName());
            houseTypeDatas.add(bean);
        }
        houseTypeValue = getBundleValue("type name house");
        // The initial display text comes from the "type name house" extra, otherwise from looking
        // up the type_name keys, and otherwise from the default tab 0 text.
        houseTypeKey = searchParams.getType_name();
        if (!TextUtils.isEmpty(houseTypeKey)) {
            houseTypeValue = TextUtils.isEmpty(houseTypeValue) ? getTypeValue(houseTypeKey) : houseTypeValue;
            houseTypeValue = TextUtils.isEmpty(houseTypeValue) ? initDevNewType().get(0) : houseTypeValue;
            typeAdapter.setData(0, houseTypeValue, true);
        }

        contentTypeAdapter = new TypeContentAdapter(this, houseTypeDatas);
        houseTypePopup = new ConditionPopup(this, contentTypeAdapter, false);
        houseTypePopup.setOnClickBack(new ConditionPopup.SelectCallBack() {
            @Override
            public void leftCallBack(View view) {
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
                searchParams.setHouse_type(houseTypeKey);
                typeDatas.set(tagConditionPosition, houseTypeValue);
                typeAdapter.setSelected(tagConditionPosition, true);
                houseTypePopup.dismiss();
                refresh();
                countAdd();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0.0f);
                // The arrow stays selected whenever a house type filter is set.
                boolean isHouseType = !TextUtils.isEmpty(searchParams.getHouse_type());
                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, isHouseType);
            }
        });
    }

    private void initPricePopup() {
        // Loads the buy price presets. tagPricePosition is reset to -1 so the popup starts with no
        // preset row chosen.
        List<AreaModel> priceMs = ModelUtil.initBuyNewPrice(context);
        tagPricePosition = -1;
        // "0.00" on both bounds is treated as no price bound and converted to blanks before the
        // popup reads them.
        if (searchParams.getMin_price().equals("0.00") && searchParams.getMax_price().equals("0.00")) {
            searchParams.setMin_price("");
            searchParams.setMax_price("");
        }
        housePricePopup = initBasePricePopup(searchParams.getMin_price(), searchParams.getMax_price(), tagPricePosition, priceMs, new BaseHouseAdapterActivity.PopupSingleCallBack() {

            @Override
            public void onItemClick(boolean isSelect) {
                housePricePopup.setEditEnable(isSelect);
            }

            @Override
            public void selectCallBack(int position, AreaModel model) {
                // The key is split as "min,max". The header shows the preset's display name, and
                // the arrow's selected state is settled later in dismiss.
                String areaKey = model.getAreaKey();
                String[] splitKey = areaKey.split(",");
                searchParams.setMin_price(splitKey[0]);
                searchParams.setMax_price(splitKey[1]);
                typeDatas.set(tagConditionPosition, model.getAreaName());
                tagPricePosition = position;
                // The demand object is kept in step with the chosen price bounds.
                if (myReleaseDemandGson == null) {
                    myReleaseDemandGson = new MyReleaseDemandGson();
                    myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
                }
                myReleaseDemandGson.getData().setPrice(splitKey[0]);
                myReleaseDemandGson.getData().setMax_price(splitKey[1]);
                refresh();
                countAdd();
            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0.0f);
                adapter.setInitSinglePosition(tagPricePosition);
                housePricePopup.setEditEnable(tagPricePosition < 0);
                // Stays highlighted unless both bounds are "0" or blank.
                boolean isHousePrice = !((searchParams.getMin_price().equals("0") || searchParams.getMin_price().isEmpty())
                        && (searchParams.getMax_price().equals("0") || searchParams.getMax_price().isEmpty()));
                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, isHousePrice);
            }
        });
    }

    //出租更多 弹框
    private void initRentMorePopup() {
        // The tab 3 text and selected state come from the "status name" extra. An empty value or
        // the "not limited" text falls back to the default "more" label, unselected.
        rentMorePopup = new RentMorePopup(this);
        String rentMoreText = !getBundleValue("status name").equals(R.string.house_search_result_more)
                && !getBundleValue("status name").equals("")
                && !getBundleValue("status name").equals(getString(R.string.inserthouse_not_limited))
                ? getBundleValue("status name") : getString(R.string.house_search_result_more);
        boolean isRentMorePopup = !getBundleValue("status name").equals(getString(R.string.house_search_result_more))
                && !getBundleValue("status name").equals("")
                && !getBundleValue("status name").equals(getString(R.string.inserthouse_not_limited));
        typeAdapter.setData(3, rentMoreText, isRentMorePopup);

        rentMorePopup.setOnClickBack(new RentMorePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String leaseTerm, String bedroomMin, String bedroomMax, String areaMin, String areaMax, String s) {
                // A non-empty summary s becomes the tab text; an empty one restores the "more"
                // label.
                if (!s.isEmpty()) {
                    typeDatas.set(tagConditionPosition, s);
                    typeAdapter.setSelected(tagConditionPosition, true);
                } else {
                    typeDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                    typeAdapter.setSelected(tagConditionPosition, false);
                }
                // Writes the room and area bounds, and stores the lease term in the feature
                // parameter.
                searchParams.setMin_room(bedroomMin);
                searchParams.setMax_room(bedroomMax);
                searchParams.setArea_min(areaMin);
                searchParams.setArea_max(areaMax);
                searchParams.setFeature(leaseTerm);
                refresh();
                countAdd();
            }

            @Override
            public void noLimit() {
                // Resets room and area bounds to "0" and feature to blank, the values dismiss
                // treats as unset.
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
                AnimationUtil.alphaAnimation(shadowLayout, 0.0f);
                // isRentMore is true when nothing is set: every room and area bound is blank or
                // "0" and feature is empty. The arrow shows selected when any of them is set.
                boolean isRentMore = (searchParams.getMin_room().equals("") || searchParams.getMin_room().equals("0"))
                        && (searchParams.getMax_room().equals("") || searchParams.getMax_room().equals("0"))
                        && (searchParams.getArea_max().equals("") || searchParams.getArea_max().equals("0"))
                        && (searchParams.getArea_min().equals("") || searchParams.getArea_min().equals("0"))
                        && searchParams.getFeature().equals("");
                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !isRentMore);
            }
        });
    }

    private void initSortPopup() {
        // Options come from initDevlmpNewSort. sortImg is assigned in sortClick before this popup
        // is shown, so the callback can swap its icon for the chosen drawable.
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
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
            }
        });
    }

    //-----------------------------------------头部条件适配器

    /**
     * 设置头部筛选适配器
     *
     * @param typeRecyclerView
     * @param toolBarLayout
     */
    @Override
    protected void initTypeAdapter(RecyclerView typeRecyclerView, View toolBarLayout) {
        typeDatas = initDevNewType();
        typeAdapter = new HouseConditionAdapter(this, typeDatas, new ConditionItemClick());
        typeRecyclerView.setAdapter(typeAdapter);
        shadowLayout = toolBarLayout;
    }

    /**
     * Records the tapped tab and its arrow image for the popup callbacks. The overlay fades in for
     * every tab except 0, and tab 0 first re-syncs the ticks from the current house_type before
     * showing.
     */
    private class ConditionItemClick implements HouseConditionAdapter.OnItemClick {
        @Override
        public void itemClick(View toolbar, ImageView imageView, String key, int position) {
            //点击分类，实现单选效果
            tagConditionPosition = position;
            tagImageView = imageView;
            if (position != 0) {
                AnimationUtil.alphaAnimation(shadowLayout, 1.0f); //弹出蒙层
            }
            switch (position) {
                case 0:
                    initTypeSelect(searchParams.getHouse_type()); //初始化类型选中状态
                    houseTypePopup.showAsDropDown(toolbar); //弹出房屋类型
                    break;
                case 1:
                    housePricePopup.showAsDropDown(toolbar); //弹出价格
                    break;
                case 2:
                    unitTypePopup.showAsDropDown(toolbar); //弹出户型
                    break;
                case 3:
                    morePopup.showPopup(toolbar, searchParams);
                    break;
            }
        }
    }


//-----------------------------------------刷新加载

    //list Adapter
    @Override
    protected DBaseRecyclerAdapter<HouseListNewGson.DataBeanX.DataBean> initListAdapter() {
        datas = new ArrayList<>();
        adapter = getHouseAdapter2(datas);
        return adapter;
    }

    //adapter item click
    @Override
    protected void onListItemClick(RecyclerView parent, View view, HouseListNewGson.DataBeanX.DataBean bean, int position) {
        //获取当前房源id
        Intent intent = new Intent(context, DetailHouseNew2Activity.class);
        intent.putExtra("search_type", "dealtype_buy");
        intent.putExtra("houseId", bean.getUuid());
        startActivityForResult(intent, 1050);
        bool = false;
    }

    @Override
    protected String initHttpUrl() {
        return PreferenceManager.getInstance().getApiUrl() + "house/list";
    }

    @Override
    protected void refreshParams(RefreshLayout refreshLayout) {
        page = 1;
        searchParams.setDeal_type("dealtype_used");
        searchParams.setPage(page + "");
        updateParams(searchParams);
        LogUtils.i("------------refresh--" + GsonUtil.gsonToString(searchParams));

    }

    @Override
    protected void refreshCallBack(RefreshLayout refreshLayout, boolean isOK, String result) {
        if (isOK) {
            try {
                HouseListNewGson houseListGson = GsonUtil.gsonToBean(result, HouseListNewGson.class);
                if (houseListGson.getData().getData() != null && houseListGson.getData().getData().size() > 0) {
                    adapter.initData(houseListGson.getData().getData());
                } else {
                    emptyLayout.setStatus(1);
                    refreshLayout.setNoMoreData(true);
                    baseListRecycler.setVisibility(View.GONE);
                }
                if (!isOneEnter) {
                    isOneEnter = true;
                }
                // The total is stored only for a non-empty result; a null list throws here and
                // ends in the catch, giving the empty state.
                if (houseListGson.getData().getData().size() > 0) {
                    tagTotalPage = houseListGson.getData().getTotal();
                }
            } catch (Exception e) {
                emptyLayout.setStatus(1);
                refreshLayout.setNoMoreData(true);
                baseListRecycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean isLoad() {
        return page <= tagTotalPage;
    }

    @Override
    protected void loadMoreParams(RefreshLayout refreshLayout) {
        page++;
        searchParams.setPage(page + "");
        updateParams(searchParams);
        LogUtils.i("--------refresh--------load" + GsonUtil.gsonToString(searchParams));
    }

    @Override
    protected void loadMoreCallBack(RefreshLayout refreshLayout, boolean isOK, String result) {
        if (isOK) {
            HouseListNewGson houseListGson = GsonUtil.gsonToBean(result, HouseListNewGson.class);
            adapter.addData(houseListGson.getData().getData());
        } else {
            page--;
        }
    }


    //-----------------------------------------点击事件

    /**
     * back
     *
     * @param backImg
     */
    @Override
    protected void backImgClick(ImageView backImg) {
        finish();
    }

    @Override
    protected void rightImgClick(View rightImg) {

    }

    /**
     * 搜索跳转
     *
     * @param searchText
     */
    @Override
    protected void searchClick(View searchText) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        bundle.putSerializable("house serializable", searchParams);
        startActivity(SearchActivity.class, bundle);
    }

    /**
     * 排序 点击事件
     *
     * @param sortImg
     */
    @Override
    protected void sortClick(ImageView sortImg) {
        this.sortImg = sortImg;
        AnimationUtil.alphaAnimation(shadowLayout, 1.0f);
        sortPopup.showAsDropDown(sortImg);
    }

    @Override
    protected void newIntentParams(TextView textView) {
        HouseSearchParams newParams = (HouseSearchParams) getBundleSerializable("house serializable");
        if (newParams != null) {
            textView.setText(newParams.getHouse_name());
            searchParams.setHouse_name(newParams.getHouse_name());
        }
        updateParams(searchParams);
        countAdd();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        searchParams = (HouseSearchParams) getBundleSerializable("house serializable");
        lat = getBundleValue("lat");
        lng = getBundleValue("lng");
        if (searchParams != null) {
            if (myReleaseDemandGson == null) {
                myReleaseDemandGson = new MyReleaseDemandGson();
                myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
            }
            if (searchParams.getMin_price() != null && !searchParams.getMin_price().isEmpty())
                myReleaseDemandGson.getData().setPrice(searchParams.getMin_price());
            if (searchParams.getMax_price() != null && !searchParams.getMax_price().isEmpty())
                myReleaseDemandGson.getData().setMax_price(searchParams.getMax_price());
            if (searchParams.getArea_min() != null && !searchParams.getArea_min().isEmpty())
                myReleaseDemandGson.getData().setHouse_area(searchParams.getArea_min());
            if (searchParams.getArea_max() != null && !searchParams.getArea_max().isEmpty())
                myReleaseDemandGson.getData().setMax_area(searchParams.getArea_max());
            area = getIntent().getStringExtra("default");
            if (!TextUtils.isEmpty(searchParams.getProvince()) || !TextUtils.isEmpty(searchParams.getLandmark())) {
                String[] keys = getCityKey(area);
                String province = keys[0];
                String city = keys[1];
                myReleaseDemandGson.getData().setConfig_city_name_0(province);
                myReleaseDemandGson.getData().setConfig_city_name_1(city);
                myReleaseDemandGson.getData().setProvince(searchParams.getProvince());
                myReleaseDemandGson.getData().setCity(searchParams.getCity());
            }
        }
        if (searchParams == null) {
            searchParams = new HouseSearchParams();
        }
        searchParams.setSearch_type("dealtype_used");
        searchParams.setAdv_list_type("0");
        // The search box shows house_name here, whereas initData uses key_show or key.
        setSearchText(searchParams.getHouse_name());
        String stringExtra = getIntent().getStringExtra("default");
        area = stringExtra;
        typeDatas = initDevNewType();
        typeAdapter = new HouseConditionAdapter(this, typeDatas, new ConditionItemClick());
        typeRecyclerView.setAdapter(typeAdapter);
        if (stringExtra != null && !stringExtra.isEmpty()) {
            typeDatas.set(0, area);
            // Tab 0 is marked selected unless the area text equals the default type header text.
            typeAdapter.setSelected(0, !area.equals(getString(R.string.home_page_header_type)));
            typeAdapter.notifyItemChanged(0);
        }
        initPopup();
        setPostionSelected();
    }

//-----------------------------------------标签

    @Override
    protected List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> labelList() {
        labelList = new ArrayList<>();
        return labelList;
    }

    @Override
    protected int setPostionSelected() {
        String rentMoreId = getBundleValue("label id");
        if (rentMoreId == null || rentMoreId.isEmpty()) {
            return -100;
        }
        for (int i = 0; i < labelList.size(); i++) {
            if (labelList.get(i).getId() == Integer.parseInt(rentMoreId)) {
                TextView textView = (TextView) houseLabelLayout.getChildAt(i);
                if (textView != null) {
                    textView.setSelected(true);
                    // spaceWidth is the strip's current offset, so left is its visible right edge.
                    // Example: offset 0, width 300 and a label spanning 200 to 420 scrolls right
                    // by 120. Since 120 is less than 200, the second scroll is skipped.
                    int spaceWidth = hsc_house_label.getScrollX();
                    int labelWidth = hsc_house_label.getWidth();
                    int left = spaceWidth + labelWidth;
                    int scrollX = spaceWidth;
                    if (left < textView.getRight()) {
                        hsc_house_label.smoothScrollBy(textView.getRight() - left, 0);
                        scrollX = spaceWidth + (textView.getRight() - left);
                    }
                    // If the label starts left of the visible area, it scrolls back so the label's
                    // left edge becomes visible.
                    if (scrollX > textView.getLeft()) {
                        hsc_house_label.smoothScrollBy(textView.getLeft() - scrollX, 0);
                        scrollX = spaceWidth + textView.getLeft();
                    }
                }
                return i;
            }
        }
        return -100;
    }

    @Override
    protected void setLabel(int selectId, TextView labelText, ConfigLabelGson.DataBean.LabelBean.RentHouseBean bean) {
        labelText.setText(bean.getValue());
        labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                labelText.setSelected(!labelText.isSelected());
                if (bean.getId() == -1) {
                    if (searchParams.getIs_true_authen().isEmpty()) {
                        searchParams.setIs_true_authen("1");
                    } else {
                        searchParams.setIs_true_authen("");
                    }
                } else if (bean.getId() == -2) {

                } else if (bean.getId() == -3) {
                    if (searchParams.getDeposit().isEmpty()) {
                        searchParams.setDeposit("1");
                        searchParams.setPay("1");
                    } else {
                        searchParams.setDeposit("");
                        searchParams.setPay("");
                    }
                } else {
                    int n = StringUtils.countSt(labelIds, bean.getId() + "");
                    if (n == 0) {
                        labelIds = StringUtils.addSplitSt(labelIds, String.valueOf(bean.getId()), ",");
                    } else {
                        LogUtil.i("------refresh---labelIds--" + labelIds.indexOf(String.valueOf(bean.getId())));
                        labelIds = StringUtils.splitSt(labelIds, String.valueOf(bean.getId()), ",");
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
    protected int conditionCount() {
        return 4;
    }

    @Override
    protected int hintTitle() {
        return R.string.str_hint_search;
    }

    @Override
    protected void areaSelect(String province, String city, String landmark, String cityName) {
        typeAdapter.setSelected(tagConditionPosition, true);
        area = cityName;
        searchParams.setProvince(province);
        searchParams.setCity(city);
        searchParams.setLandmark(landmark);
        typeDatas.set(0, area);
        typeAdapter.notifyItemChanged(0);
        refresh();
        countAdd();
    }

    @Override
    protected void areaSelect2(String province, String city1, String city2, String landmark1, String countryName) {

    }


    /**
     * 类型适配器 自定义
     */
    private class TypeContentAdapter extends ConditionSelectAdapter<ConfigHouseTypeGson.DataBean.HousetypeBean> {

        protected TypeContentAdapter(Context context, List<ConfigHouseTypeGson.DataBean.HousetypeBean> datas) {
            super(context, datas, false);
        }

        @Override
        protected void onBindView(TextView textView, ConfigHouseTypeGson.DataBean.HousetypeBean bean, int position) {
            textView.setText(bean.getValue());
        }

        @Override
        protected void onItemClick(List<ConfigHouseTypeGson.DataBean.HousetypeBean> selectDatas, ConfigHouseTypeGson.DataBean.HousetypeBean bean, int position) {
            houseTypePopup.setRightEnable(selectDatas.size() > 0);
            String keyTag = "";
            String valueTag = "";
            for (ConfigHouseTypeGson.DataBean.HousetypeBean beanNew : selectDatas) {
                keyTag += beanNew.getName() + ",";
                valueTag += beanNew.getValue() + ",";
            }
            String key = StringUtils.removeLastSt(keyTag, ",");
            String value = StringUtils.removeLastSt(valueTag, ",");
            houseTypeKey = key;
            houseTypeValue = value;
        }
    }

    /**
     * Clears all ticks and disables the right button, then stops if keys is null. Otherwise each
     * non-empty comma key ticks the first option with that name, and any match enables the button.
     * houseTypeKey and houseTypeValue are reset, so confirming without changes reapplies the
     * current filter.
     */
    private void initTypeSelect(String keys) {
        contentTypeAdapter.initSelected(false);
        houseTypePopup.setRightEnable(false);
        if (keys == null) {
            return;
        }
        houseTypeKey = keys;
        houseTypeValue = getTypeValue(keys);
        String[] split = keys.split(",");
        for (String key : split) {
            for (int i = 0; i < houseTypeDatas.size(); i++) {
                if (!TextUtils.isEmpty(key) && houseTypeDatas.get(i).getName().equals(key)) {
                    contentTypeAdapter.initSelected(i, true);
                    houseTypePopup.setRightEnable(true);
                    break;
                }
            }
        }
    }

    /**
     * Maps comma-separated keys to their display values in key order; keys with no matching option
     * are skipped.
     */
    private String getTypeValue(String keys) {
        String value = "";
        String[] split = keys.split(",");
        for (String key : split) {
            for (int i = 0; i < houseTypeDatas.size(); i++) {
                if (!TextUtils.isEmpty(key) && houseTypeDatas.get(i).getName().equals(key)) {
                    value += houseTypeDatas.get(i).getValue() + ",";
                    break;
                }
            }
        }
        return StringUtils.removeLastSt(value, ",");
    }


    /**
     * 判断 房间选择按钮是否选中
     *
     * @return
     */
    private boolean getRoomSelect() {
        boolean min_room = searchParams.getMin_room().equals("0");
        boolean max_room = searchParams.getMax_room().equals("0");
        boolean min_largest = searchParams.getBathroom_min().equals("0");
        boolean max_largest = searchParams.getBathroom_max().equals("0");
        boolean min_balcony = searchParams.getPark_min().equals("0");
        boolean max_balcony = searchParams.getPark_max().equals("0");

        return !(min_room && max_room) || !(min_largest && max_largest) || !(min_balcony && max_balcony);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    public void countAdd() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent messageEvent) {
        if (messageEvent.getCode() == 201) {
            bool = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
