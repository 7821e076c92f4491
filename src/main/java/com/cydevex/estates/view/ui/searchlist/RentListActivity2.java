/*
 * Shows a paged list of rental houses and the filter controls that drive it, as a subclass whose
 * base activity owns the refresh layout, the list and the screen navigation. A four-slot condition
 * bar holds area, house type, price and "more". Tapping a slot opens the area screen or one of
 * three popups, and each popup callback writes the shared searchParams object and relabels its
 * slot in typeDatas. Most callbacks then call refresh and countAdd. refreshParams and
 * loadMoreParams stamp the page number into searchParams before the base class queries, and the
 * two callbacks replace or append the adapter's data. countAdd and onActivityResult keep counters
 * in preferences that can open the release-demand dialog once a configured threshold is reached.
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

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.search.ConditionSelectAdapter;
import com.cydevex.estates.adapter.search.HouseConditionAdapter;
import com.cydevex.estates.gson.DemandTiggerGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.MyReleaseDemandGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigLabelGson;
import com.cydevex.estates.gson.searchlist.HouseListGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.model.SortModel;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.request.home.searchtype.HouseSearchParams;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.dutils.AnimationUtil;
import com.cydevex.estates.util.dutils.ConditionPopup;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.RentMorePopup;
import com.cydevex.estates.util.dutils.RoomPopup;
import com.cydevex.estates.util.dutils.SortPopup;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.SharePKeyName;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.cydevex.estates.view.base.activity.BaseSearchListActivity;
import com.cydevex.estates.view.demand.ReleaseDemandNewActivity;
import com.cydevex.estates.view.ui.SearchActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @desc 租房列表页面
 */
public class RentListActivity2 extends BaseSearchListActivity<HouseListGson.DataBean, ConfigLabelGson.DataBean.LabelBean.RentHouseBean> {
    /**
     * Backing list created in initListAdapter and handed to getHouseAdapter.
     */
    private List<HouseListGson.DataBean> datas;
    /**
     * List adapter: refreshCallBack replaces its data with the first page, and loadMoreCallBack
     * appends later pages.
     */
    private DBaseRecyclerAdapter<HouseListGson.DataBean> adapter;

    /**
     * One-based page number: reset to 1 on refresh, raised before each load-more and lowered again
     * when that load fails, so it always names the last page shown.
     */
    private int page = 1;
    /**
     * Display label for condition slot 0, taken from the "default" extra or set by areaSelect, and
     * passed back to intentArea when the area slot is tapped.
     */
    private String area = "";//区域
    /**
     * Adapter over typeDatas for the condition bar; per the switch in ConditionItemClick, slot 0
     * is area, 1 house type, 2 price and 3 more.
     */
    private HouseConditionAdapter typeAdapter;
    private HouseConditionAdapter conditionAdapter;
    private ImageView sortImg;
    private View shadowLayout;//阴影层
    private ConditionPopup areaPopup, housePricePopup, houseTypePopup;//筛选栏弹框
    private RentMorePopup rentMorePopup;//租房售 更多
    private SortPopup sortPopup;//排序弹层
    private ConditionSelectAdapter contentTypeAdapter;

    /**
     * House types from config: each entry's name is the key sent as type_name and its value is the
     * text shown.
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeDatas;

    /**
     * Pending house-type choice as comma-joined keys and labels; it is only written to
     * searchParams when the type popup's right button is pressed.
     */
    private String houseTypeValue = "", houseTypeKey = "";
    /**
     * Total page count taken from the first item of the last non-empty refresh; isLoad compares
     * page against it.
     */
    private int tagTotalPage;
    /**
     * Comma-separated ids of the ordinary labels currently toggled on, sent as label_ids.
     */
    private String labelIds = "";
    private List<String> typeDatas;
    private List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> labelList;

    /**
     * Index of the condition slot tapped last; popup callbacks write typeDatas at this index, so
     * they assume their popup was opened from that slot.
     */
    private int tagConditionPosition;
    /**
     * Arrow icon of the slot tapped last, animated to show the selected state when a popup closes.
     */
    private ImageView tagImageView;
    /**
     * Index of the matching preset in the price or area model list, or -1 when the current range
     * matches no preset; -1 also leaves manual entry enabled in the popup.
     */
    private int tagPricePosition = -1, tagAreaPosition = -1;
    private Context context = this;
    private RoomPopup roomPopup;
    /**
     * Set true by the event with code 201 and reset to false each time a detail page opens; while
     * true, returning from the detail page is not counted.
     */
    private boolean bool = false;
    /**
     * Query state shared by every filter control; popups and labels change it in place and refresh
     * sends it.
     */
    private HouseSearchParams searchParams;
    /**
     * Preset chosen by the "rent_type" extra; the values "1" to "4" each select a group of filters
     * in initData.
     */
    private String rent_type = "";


    @Override
    protected int setPostionSelected() {
        return -100;
    }

    /**
     * Reads the launch extras, copies any price and area bounds into the demand model, applies the
     * rent_type preset and only then builds the popups, so the popups start from the preset
     * values. It writes typeDatas and typeAdapter, so initTypeAdapter must have run first.
     */
    @Override
    protected void initData() {
        super.initData();
        // Null when the screen is started without search parameters; the block below only runs
        // when parameters were passed.
        searchParams = (HouseSearchParams) getBundleSerializable("house serializable");

        rent_type = getBundleValue("rent_type");
        lat = getBundleValue("lat");
        lng = getBundleValue("lng");

        if (null != searchParams) {
            // The demand model is created on first use; onListItemClick forwards it to the detail
            // page whenever it exists.
            if (null == myReleaseDemandGson) {
                myReleaseDemandGson = new MyReleaseDemandGson();
                myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
            }
            // Only non-empty bounds are copied, so an empty bound in the parameters leaves the
            // demand model's value as it was.
            if (null != searchParams.getMin_price() && !searchParams.getMin_price().isEmpty()) {
                myReleaseDemandGson.getData().setPrice(searchParams.getMin_price());
            }
            if (null != searchParams.getMax_price() && !searchParams.getMax_price().isEmpty()) {
                myReleaseDemandGson.getData().setMax_price(searchParams.getMax_price());
            }
            if (null != searchParams.getArea_min() && !searchParams.getArea_min().isEmpty()) {
                myReleaseDemandGson.getData().setHouse_area(searchParams.getArea_min());
            }
            if (null != searchParams.getArea_max() && !searchParams.getArea_max().isEmpty()) {
                myReleaseDemandGson.getData().setMax_area(searchParams.getArea_max());
            }

            // The "default" extra is the area label; getCityKey turns it into the two city names
            // stored in the demand model, and that happens only when a province or landmark is
            // set.
            area = getIntent().getStringExtra("default");
            if (!TextUtils.isEmpty(searchParams.getProvince()) || !TextUtils.isEmpty(searchParams.getLandmark())) {
                String[] data = getCityKey(area);
                String cityOne = data[0];
                String cityTwo = data[1];
                myReleaseDemandGson.getData().setConfig_city_name_0(cityOne);
                myReleaseDemandGson.getData().setConfig_city_name_1(cityTwo);
                myReleaseDemandGson.getData().setProvince(searchParams.getProvince());
                myReleaseDemandGson.getData().setCity(searchParams.getCity());
            }
        }

        // From here on searchParams is never null, whether or not parameters were passed.
        if (searchParams == null) {
            searchParams = new HouseSearchParams();
        }
        // The search type is forced to rent, whatever type the passed parameters carried.
        searchParams.setSearch_type("dealtype_rent");//设置类型
        setSearchText(searchParams.getHouse_name());
        area = getIntent().getStringExtra("default");

        // Any location key means an area filter is active, so slot 0 shows the area label and is
        // highlighted.
        if (!TextUtils.isEmpty(searchParams.getCity()) || !TextUtils.isEmpty(searchParams.getProvince())
                || !TextUtils.isEmpty(searchParams.getLandmark())) {
            typeDatas.set(0, area);
            typeAdapter.setSelected(0, true);
            typeAdapter.notifyItemChanged(0);
        }
        // Presets: "1" sets verified plus a 300–500 price range; "2" sets verified plus deposit
        // and pay; "3" sets the apartment type; "4" clears province and city and sets landmark
        // "66". Each preset also calls setLabelClick on label positions matching the filters it
        // sets.
        if ("1".equals(rent_type)) {
            setLabelClick(0);
            searchParams.setIs_true_authen("1");
            searchParams.setMin_price("300");
            searchParams.setMax_price("500");

            // The shown bounds are kept apart from the query bounds: with currency setting "2" the
            // popup shows 2000–5000 while the query still sends 300–500.
            if (PreferenceManager.getInstance().getCurrentCurrency().equals("2")) {
                searchParams.setShow_min_price("2000");
                searchParams.setShow_max_price("5000");
            } else {
                searchParams.setShow_min_price("300");
                searchParams.setShow_max_price("500");
            }
        } else if ("2".equals(rent_type)) {
            setLabelClick(0);
            setLabelClick(1);
            searchParams.setIs_true_authen("1");
            searchParams.setDeposit("1");
            searchParams.setPay("1");
        } else if ("3".equals(rent_type)) {
            searchParams.setType_name("housetype_apartment");
            setLabelClick(0);
            searchParams.setIs_true_authen("1");
            houseTypeValue = getString(R.string.userdemand_apartment);
        } else if ("4".equals(rent_type)) {
            setLabelClick(0);
            searchParams.setIs_true_authen("1");
            // tagConditionPosition still holds 0 unless a slot was already tapped, so this
            // highlights the area slot that the next lines relabel.
            typeAdapter.setSelected(tagConditionPosition, true);
            area = getString(R.string.str_china_republic);
            searchParams.setProvince("");
            searchParams.setCity("");
            searchParams.setLandmark("66");
            typeDatas.set(0, area);
            typeAdapter.notifyItemChanged(0);
        }
        searchMapImg.setVisibility(View.GONE);
        // Built last so the type and price popups read the bounds and type set by the preset
        // above.
        initPopup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The quick-find button is shown again and its bounce animation restarts on every resume.
        ivFind.setVisibility(View.VISIBLE);
        ivFind.startAnimation(downAndUpAnimationSet);
    }

    private void initPopup() {
        // Builds the type, price, more and sort popups; the area slot has no popup and opens the
        // area screen through intentArea instead.
        initTypePopup();
        initPricePopup();
        initRentMorePopup();
        initSortPopup();
        String appLanguage = PreferenceManager.getInstance().getAppLanguage();
        // The quick-find icon follows the app language; a language other than kh, en and cn keeps
        // the current image.
        if (appLanguage.equals("kh")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_kw);
        } else if (appLanguage.equals("en")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_en);
        } else if (appLanguage.equals("cn")) {
            ivFind.setImageResource(R.mipmap.icon_fast_find_house);
        }
        ivFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The base timer is cancelled before leaving, and the release-demand screen gets
                // type 0 with the channel and source ids shown here.
                if (timer != null) timer.cancel();
                type = 0;
                Bundle bundle = new Bundle();
                bundle.putString("type", String.valueOf(type));
                bundle.putInt("channel", 6);
                bundle.putInt("from_type_id", 55);
                startActivity(ReleaseDemandNewActivity.class, bundle);
            }
        });
    }

    /**
     * 面积弹层
     */
    private void initAreaPopup() {
        // Matches the current area bounds against the preset list to find tagAreaPosition and to
        // label slot 3. If either bound is not an integer, parseInt throws, the catch logs it, and
        // the label and index stay as they were.
        List<AreaModel> areaModels = ModelUtil.initLandArea(RentListActivity2.this);
        // Any bound other than "0" counts as a filter, including an empty string.
        boolean isSelect = !searchParams.getArea_min().equals("0") || !searchParams.getArea_max().equals("0");
        try {

            AreaModel initModel = ModelUtil.getAreaModel(this, Integer.parseInt(searchParams.getArea_min()), Integer.parseInt(searchParams.getArea_max()));

            for (int i = 0; i < areaModels.size(); i++) {

                if (initModel.equals(areaModels.get(i))) {
                    tagAreaPosition = i;
                    typeAdapter.setData(3, initModel.getAreaName(), true);
                    break;
                }
            }
            // Sets the slot label again with isSelect, replacing the highlight flag the loop set
            // when a preset matched.
            typeAdapter.setData(3, initModel.getAreaName(), isSelect);
        } catch (Exception e) {
            LogUtils.i(e.getMessage() + "-----" + e.getCause());
        }
        areaPopup = initAreaSizePopup(searchParams.getArea_min(), searchParams.getArea_max(),
                tagAreaPosition, areaModels, new BaseHouseAdapterActivity.PopupSingleCallBack() {
                    @Override
                    public void onItemClick(boolean notClick) {
                        areaPopup.setEditEnable(notClick);
                    }

                    @Override
                    public void selectCallBack(int position, AreaModel bean) {
                        // Preset keys have the form "min,max", where "0" means open. For example
                        // "0,0" gives the unlimited text, "50,0" gives "50" plus the "up" text,
                        // and "50,100" gives "50-100".
                        String[] data = bean.getAreaKey().split(",");
                        searchParams.setArea_min(data[0]);
                        searchParams.setArea_max(data[1]);

                        if (data[0].equals("0") && data[1].equals("0")) {
                            typeDatas.set(tagConditionPosition, getString(R.string.morcondition_unlimited));
                        } else if (!data[0].equals("0") && data[1].equals("0")) {
                            typeDatas.set(tagConditionPosition, data[0] + getString(R.string.userdemand_up));
                        } else {
                            typeDatas.set(tagConditionPosition, data[0] + "-" + data[1]);
                        }
                        typeAdapter.setSelected(tagConditionPosition, true);

                        tagAreaPosition = position;
                        // The chosen range is copied into the demand model, creating the model
                        // first when needed, so the detail page receives it.
                        if (null == myReleaseDemandGson) {
                            myReleaseDemandGson = new MyReleaseDemandGson();
                            myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
                        }
                        myReleaseDemandGson.getData().setHouse_area(data[0]);
                        myReleaseDemandGson.getData().setMax_area(data[1]);
                        //刷新下拉数据
                        refresh();
                    }

                    @Override
                    public void dismiss(ConditionSelectAdapter adapter) {
                        AnimationUtil.alphaAnimation(shadowLayout, 0.0f);
                        //这是指定哪个是选择状态
                        adapter.setInitSinglePosition(tagAreaPosition);
                        // Manual range entry is enabled only when no preset is selected.
                        areaPopup.setEditEnable(tagAreaPosition < 0);
                        boolean isSele = !(searchParams.getArea_max().equals("0") && searchParams.getArea_min().equals("0"));
                    }
                });
    }

    /**
     * 房屋类型弹层
     */
    private void initTypePopup() {
        // Finds the initial type label in this order: the "type name house" extra, then the
        // apartment text for preset "3", then the labels mapped from type_name. When no key in
        // type_name maps to a label, it falls back to initBuyType().get(1).
        houseTypeDatas = getHouseType();
        houseTypeValue = getBundleValue("type name house");
        if ("3".equals(rent_type)) {
            houseTypeValue = getString(R.string.userdemand_apartment);
        }
        // Also loads houseTypeKey from type_name, so a right-button press without new picks sends
        // the same type back.
        if (!TextUtils.isEmpty((houseTypeKey = searchParams.getType_name()))) {
            if (TextUtils.isEmpty(houseTypeValue)) {
                String value = getTypeValue(houseTypeKey);
                if (TextUtils.isEmpty(value)) {
                    houseTypeValue = initBuyType().get(1);
                } else {
                    houseTypeValue = value;
                }
            }
            typeAdapter.setData(1, houseTypeValue, true);
        }

        contentTypeAdapter = new TypeContentAdapter(RentListActivity2.this, houseTypeDatas);
        houseTypePopup = new ConditionPopup(this, contentTypeAdapter, false);
        // The left button clears the type filter and the right button commits the pending choice;
        // both close the popup, refresh and count.
        houseTypePopup.setOnClickBack(new ConditionPopup.SelectCallBack() {
            @Override
            public void leftCallBack(View view) {
                searchParams.setType_name("");
                // Clearing restores the slot's default text from initRentType at the same index.
                typeDatas.set(tagConditionPosition, initRentType().get(tagConditionPosition));
                typeAdapter.setSelected(tagConditionPosition, false);
                contentTypeAdapter.initSelected(false);

                houseTypePopup.dismiss();
                refresh();
                countAdd();
            }

            @Override
            public void rightCallBack(View view) {
                // Commits the keys and labels collected in TypeContentAdapter.onItemClick, or
                // those loaded by initTypeSelect when nothing was tapped.
                searchParams.setType_name(houseTypeKey);
                typeDatas.set(tagConditionPosition, houseTypeValue);
                typeAdapter.setSelected(tagConditionPosition, true);

                houseTypePopup.dismiss();
                refresh();
                countAdd();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0.0f);
                // The slot arrow shows as selected only when a type filter remains after the popup
                // closes.
                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !TextUtils.isEmpty(searchParams.getType_name()));

            }
        });
    }

    /**
     * 初始化价格 弹框
     */
    private void initPricePopup() {
        // Works out whether a price filter is active and which preset, if any, matches it, then
        // labels slot 2 and builds the price popup.
        List<AreaModel> priceModels = ModelUtil.initRentPrice(RentListActivity2.this);
        tagPricePosition = -1;
        // Both "0","0" and "","" mean no price filter; a mixed pair such as "300","" counts as a
        // filter.
        boolean isSelect = !(searchParams.getMin_price().equals("0") && searchParams.getMax_price().equals("0"));
        if (searchParams.getMin_price().equals("") && searchParams.getMax_price().equals("")) {
            isSelect = false;
        }
        try {
            String min = searchParams.getMin_price();
            String max = searchParams.getMax_price();
            // Fallback model for a range that matches no preset, built from the shown bounds. When
            // a filter is active and a shown bound is empty, parseFloat throws, so the slot label
            // is left unchanged and tagPricePosition stays -1.
            AreaModel initModel = new AreaModel(searchParams.getShow_min_price() + "," + searchParams.getShow_max_price(), isSelect ? ModelUtil.priceName2(context, Float.parseFloat(searchParams.getShow_min_price()), Float.parseFloat(searchParams.getShow_max_price())) : "");

            for (int i = 0; i < priceModels.size(); i++) {
                // Presets are matched on the query bounds, so "300,500" matches the preset whose
                // key is "300,500" and not on the shown bounds.
                if ((min + "," + max).equals(priceModels.get(i).getAreaKey())) {
                    tagPricePosition = i;
                    initModel = priceModels.get(i);
                    typeAdapter.setData(2, priceModels.get(i).getAreaName(), true);
                    break;
                }
            }
            // Shows the preset or fallback name when a filter is active, and the generic price
            // text otherwise. If the model's name is itself the generic price text, the highlight
            // flag is inverted.
            typeAdapter.setData(2, isSelect ? initModel.getAreaName() : getString(R.string.str_price), initModel.getAreaName().equals(getString(R.string.str_price)) ? !isSelect : isSelect);
        } catch (Exception e) {
            LogUtils.i(e.getMessage() + "-----" + e.getCause());
        }
        housePricePopup = initBasePricePopup(searchParams.getMin_price(), searchParams.getMax_price(), tagPricePosition,
                priceModels, new BaseHouseAdapterActivity.PopupSingleCallBack() {
                    @Override
                    public void onItemClick(boolean notClick) {
                        housePricePopup.setEditEnable(notClick);
                    }

                    @Override
                    public void selectCallBack(int position, AreaModel bean) {
                        // Only the query bounds are taken from the preset key "min,max" here.
                        String[] data = bean.getAreaKey().split(",");
                        searchParams.setMin_price(data[0]);
                        searchParams.setMax_price(data[1]);

                        // The slot is relabelled with the preset's name, and tagPricePosition
                        // records it so the popup reselects it when reopened.
                        typeDatas.set(tagConditionPosition, bean.getAreaName());
                        tagPricePosition = position;

                        if (null == myReleaseDemandGson) {
                            myReleaseDemandGson = new MyReleaseDemandGson();
                            myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
                        }
                        myReleaseDemandGson.getData().setPrice(data[0]);
                        myReleaseDemandGson.getData().setMax_price(data[1]);
                        //刷新下拉数据
                        refresh();
                        countAdd();
                    }

                    @Override
                    public void dismiss(ConditionSelectAdapter adapter) {
                        AnimationUtil.alphaAnimation(shadowLayout, 0.0f);
                        //这是指定哪个是选择状态
                        adapter.setInitSinglePosition(tagPricePosition);
                        housePricePopup.setEditEnable(tagPricePosition < 0);
                        // The arrow is highlighted unless both bounds are "0" or both are empty,
                        // matching the rule used when the popup was built.
                        boolean isSele = !((searchParams.getMin_price().equals("0") && searchParams.getMax_price().equals("0"))
                                || (searchParams.getMin_price().equals("") && searchParams.getMax_price().equals("")));
                        typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, isSele);
                    }
                });
    }

    /**
     * 更多筛选  弹出层
     */
    private void initRentMorePopup() {
        // Creates the "more" popup; slot 3 shows the "status name" extra unless it is empty or the
        // not-limited text, and is highlighted under the same test.
        rentMorePopup = new RentMorePopup(this);
        typeAdapter.setData(3, !getBundleValue("status name").equals(R.string.house_search_result_more) &&
                        !getBundleValue("status name").equals("") && !getBundleValue("status name").equals(getString(R.string.inserthouse_not_limited)) ?
                getBundleValue("status name") : getString(R.string.house_search_result_more),
                !(getBundleValue("status name").equals(getString(R.string.house_search_result_more)) || getBundleValue("status name").equals("") ||
                        getBundleValue("status name").equals(getString(R.string.inserthouse_not_limited))));

        rentMorePopup.setOnClickBack(new RentMorePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String feature, String minRoom, String maxRoom, String areaMin, String areaMax,
                                       String selectRoom) {
                // selectRoom is the summary text from the popup; when it is empty, the slot falls
                // back to the default "more" label and is not highlighted.
                if (!selectRoom.isEmpty()) {
                    typeDatas.set(tagConditionPosition, selectRoom);
                    typeAdapter.setSelected(tagConditionPosition, true);
                } else {
                    typeDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                    typeAdapter.setSelected(tagConditionPosition, false);
                }
                // Rooms, area and feature are stored without a query; the refresh happens in
                // dismiss, so a selection and the popup closing produce one request.
                searchParams.setMin_room(minRoom);
                searchParams.setMax_room(maxRoom);
                searchParams.setArea_min(areaMin);
                searchParams.setArea_max(areaMax);
                searchParams.setFeature(feature);
            }

            @Override
            public void noLimit() {
                // Resets rooms and area to "0" and clears features; the slot's highlight is left
                // for dismiss to recompute.
                searchParams.setMin_room("0");
                searchParams.setMax_room("0");
                searchParams.setArea_min("0");
                searchParams.setArea_max("0");
                searchParams.setFeature("");
                typeDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0.0f);
                // Highlighted when any room or area bound is neither empty nor "0", or when a
                // feature is set.
                boolean isSelect = !((searchParams.getMin_room().equals("") || searchParams.getMin_room().equals("0")) &&
                        (searchParams.getMax_room().equals("") || searchParams.getMax_room().equals("0")) &&
                        (searchParams.getArea_max().equals("") || searchParams.getArea_max().equals("0")) &&
                        (searchParams.getArea_min().equals("") || searchParams.getArea_min().equals("0")) &&
                        (searchParams.getFeature().equals("")));
                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, isSelect);
                refresh();
                countAdd();
            }
        });
    }

    /**
     * 排序 弹框
     */
    private void initSortPopup() {
        // Picking a sort stores its key as order and puts the chosen icon on the sort button that
        // sortClick remembered.
        sortPopup = initSortSelect(initHouseSort(), new SortPopup.SortPopupCallBack() {
            @Override
            public void onItemClick(SortModel model, String key, String value, int position, Drawable iconDrawable) {
                searchParams.setOrder(key);
                sortImg.setImageDrawable(iconDrawable);
                refresh();
                countAdd();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0.0f);
            }
        });
    }

    @Override
    protected void backImgClick(ImageView ivBackBtn) {
        finish();
    }

    /**
     * 初始化 标签列表
     *
     * @param typeRecyclerView 标签列表  RecyclerView
     * @param shadowLayout     阴影层
     */
    @Override
    protected void initTypeAdapter(RecyclerView typeRecyclerView, View shadowLayout) {
        // Default slot labels come from initRentType; initData and the popup builders later write
        // typeDatas and typeAdapter, so they rely on this having run.
        typeDatas = initRentType();
        typeRecyclerView.setAdapter(typeAdapter = new HouseConditionAdapter(this, typeDatas, new ConditionItemClick()));
        this.shadowLayout = shadowLayout;
    }

    @Override
    protected DBaseRecyclerAdapter<HouseListGson.DataBean> initListAdapter() {
        adapter = getHouseAdapter(datas = new ArrayList<>());
        return adapter;
    }

    @Override
    protected void onListItemClick(RecyclerView parent, View view, HouseListGson.DataBean bean, int position) {
        // The detail page is opened with request code 1050, which onActivityResult matches to
        // count the visit; bool is cleared so the visit counts unless event 201 arrives first.
        if (timer != null) timer.cancel();
        Intent intent = new Intent(context, DetailHouseNewActivity.class);
        intent.putExtra("search_type", "dealtype_rent");
        intent.putExtra("houseId", bean.getId() + "");
        // The demand model is attached, with "data" set to "1", only when one has been created
        // from filters or launch extras.
        if (null != myReleaseDemandGson) {
            intent.putExtra("data", "1");
            intent.putExtra("intent model", myReleaseDemandGson);
        }
        startActivityForResult(intent, 1050);
        bool = false;
    }


    @Override
    protected int conditionCount() {
        // Four condition slots, matching the cases handled in ConditionItemClick.
        return 4;
    }

    @Override
    protected String initHttpUrl() {
        return BaseService.getSearch;
    }

    @Override
    protected void refreshParams(RefreshLayout refreshlayout) {
        // A pull-to-refresh starts again at page 1 and pushes the whole searchParams to the base
        // class through updateParams.
        page = 1;
        searchParams.setPage(page + "");
        updateParams(searchParams);
        LogUtils.i("------------refresh--" + GsonUtil.gsonToString(searchParams));
    }

    @Override
    protected void refreshCallBack(RefreshLayout refreshlayout, boolean isSuccess, String json) {
        // A failed refresh leaves the list as it was; an empty result keeps the previous
        // tagTotalPage.
        if (isSuccess) {
            HouseListGson gson = GsonUtil.gsonToBean(json, HouseListGson.class);
            adapter.initData(gson.getData());
            // Each item carries the total page count, so it is read from the first one.
            if (gson.getData().size() > 0) tagTotalPage = gson.getData().get(0).getTotalPage();
        }
    }

    @Override
    protected boolean isLoad() {
        // Compares the current page with the total page count; for example page 3 of 3 still
        // allows loading, page 4 of 3 does not.
        return page <= tagTotalPage;
    }

    @Override
    protected void loadMoreParams(RefreshLayout refreshlayout) {
        // The page is raised before the request; loadMoreCallBack lowers it again on failure, so
        // the next attempt asks for the same page.
        page++;
        searchParams.setPage(page + "");
        updateParams(searchParams);
        LogUtils.i("--------refresh--------load" + GsonUtil.gsonToString(searchParams));
    }

    @Override
    protected void loadMoreCallBack(RefreshLayout refreshlayout, boolean isSuccess, String json) {
        if (isSuccess) {
            HouseListGson gson = GsonUtil.gsonToBean(json, HouseListGson.class);
            adapter.addData(gson.getData());
        } else {
            page -= 1;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        searchParams = (HouseSearchParams) getBundleSerializable("house serializable");
        lat = getBundleValue("lat");
        lng = getBundleValue("lng");

        if (null != searchParams) {
            if (null == myReleaseDemandGson) {
                myReleaseDemandGson = new MyReleaseDemandGson();
                myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
            }
            if (null != searchParams.getMin_price() && !searchParams.getMin_price().isEmpty()) {
                myReleaseDemandGson.getData().setPrice(searchParams.getMin_price());
            }
            if (null != searchParams.getMax_price() && !searchParams.getMax_price().isEmpty()) {
                myReleaseDemandGson.getData().setMax_price(searchParams.getMax_price());
            }
            if (null != searchParams.getArea_min() && !searchParams.getArea_min().isEmpty()) {
                myReleaseDemandGson.getData().setHouse_area(searchParams.getArea_min());
            }
            if (null != searchParams.getArea_max() && !searchParams.getArea_max().isEmpty()) {
                myReleaseDemandGson.getData().setMax_area(searchParams.getArea_max());
            }

            area = getIntent().getStringExtra("default");
            if (!TextUtils.isEmpty(searchParams.getProvince()) || !TextUtils.isEmpty(searchParams.getLandmark())) {
                String[] data = getCityKey(area);
                String cityOne = data[0];
                String cityTwo = data[1];
                myReleaseDemandGson.getData().setConfig_city_name_0(cityOne);
                myReleaseDemandGson.getData().setConfig_city_name_1(cityTwo);
                myReleaseDemandGson.getData().setProvince(searchParams.getProvince());
                myReleaseDemandGson.getData().setCity(searchParams.getCity());
            }

            if (searchParams == null) {
                searchParams = new HouseSearchParams();
            }
            searchParams.setSearch_type("dealtype_rent");//设置类型
            setSearchText(searchParams.getHouse_name());
            area = getIntent().getStringExtra("default");
            // Fresh default labels and a new adapter replace the old bar, so no highlight from the
            // previous search survives.
            typeDatas = initRentType();
            typeAdapter = new HouseConditionAdapter(this, typeDatas, new ConditionItemClick());
            typeRecyclerView.setAdapter(typeAdapter);
            if (area != null && !area.isEmpty()) {
                typeDatas.set(0, area);
                // Slot 0 is highlighted unless the label is the generic area placeholder text.
                typeAdapter.setSelected(0, !area.equals(getString(R.string.insert_houseresource_area)));
                typeAdapter.notifyItemChanged(0);
            }
            initPopup();
        } else {
            // Without parameters, every earlier filter is dropped and only the rent search type is
            // set.
            searchParams = new HouseSearchParams();
            searchParams.setSearch_type("dealtype_rent");//设置类型
        }
    }


    /**
     * Takes only house_name from the new parameters and keeps every other filter, then pushes the
     * query and counts the action.
     */
    @Override
    protected void newIntentParams(TextView tvAreaBtn) {
        HouseSearchParams params = (HouseSearchParams) getBundleSerializable("house serializable");
        if (params != null) {
            tvAreaBtn.setText(params.getHouse_name());
            searchParams.setHouse_name(params.getHouse_name());
        }
        updateParams(searchParams);

        countAdd();

    }

    @Override
    protected void areaSelect(String cityOneKey, String cityTwoKey, String markKey, String value) {
        typeAdapter.setSelected(tagConditionPosition, true);
        this.area = value;
        searchParams.setProvince(cityOneKey);
        searchParams.setCity(cityTwoKey);
        searchParams.setLandmark(markKey);

        typeDatas.set(0, area);
        typeAdapter.notifyItemChanged(0);
        refresh();
        countAdd();
    }

    @Override
    protected void areaSelect2(String country, String cityOneKey, String cityTwoKey, String markKey, String value) {
    }

    /**
     * Reselects the popup entries matching the committed type keys, discarding picks that were
     * never confirmed. The right button is enabled only when at least one key matches, so
     * "housetype_apartment,unknown" selects the apartment entry and ignores the rest.
     */
    private void initTypeSelect(String typeKey) {
        contentTypeAdapter.initSelected(false);
        houseTypePopup.setRightEnable(false);
        houseTypeKey = typeKey;
        houseTypeValue = getTypeValue(typeKey);
        String[] data = typeKey.split(",");

        for (String key : data) {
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
     * Maps each comma-separated key to its display value, skipping empty or unknown keys, and
     * joins the values with commas. When no key matches, the result is built from an empty string.
     */
    private String getTypeValue(String typeKey) {
        String[] data = typeKey.split(",");
        String value = "";
        for (String key : data) {
            for (int i = 0; i < houseTypeDatas.size(); i++) {
                if (!TextUtils.isEmpty(key) && houseTypeDatas.get(i).getName().equals(key)) {
                    value += houseTypeDatas.get(i).getValue() + ",";
                    break;
                }
            }
        }
        return StringUtils.removeLastSt(value, ",");
    }


    @Override
    protected int hintTitle() {
        return R.string.str_rent_search_hint;
    }


    @Override
    protected void searchClick(View tvSearchBtn) {
        // The search screen receives the current filters, so a new keyword search keeps them.
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        bundle.putSerializable("house serializable", searchParams);
        startActivity(SearchActivity.class, bundle);
    }

    @Override
    protected void sortClick(ImageView ivSort) {
        // The sort callback changes this button's icon, and sortPopup's callback can only fire
        // after this has stored it.
        sortImg = ivSort;
        AnimationUtil.alphaAnimation(shadowLayout, 1.0f);
        sortPopup.showAsDropDown(ivSort);
    }


    private boolean getRoomSelect() {

        // True when any of the six room, bathroom or parking bounds is not "0"; an empty string
        // counts as set.
        return !(searchParams.getMin_room().equals("0") && searchParams.getMax_room().equals("0")
                && searchParams.getBathroom_min().equals("0") && searchParams.getBathroom_max().equals("0")
                && searchParams.getPark_min().equals("0") && searchParams.getPark_max().equals("0"));
    }


    @Override
    protected List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> labelList() {
        labelList = new ArrayList<>();
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigLabelCallBack() {
            @Override
            public void success(List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> rentLabelList,
                                List<ConfigLabelGson.DataBean.LabelBean.SellHouseBean> sellLabelList,
                                List<ConfigLabelGson.DataBean.LabelBean.LandBean> landLabelList,
                                List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> developLabelList) {
                labelList = rentLabelList;
                labelList.add(0, new ConfigLabelGson.DataBean.LabelBean.RentHouseBean(-3, getString(R.string.str_deposit_one_pay_on), -2));
            }
        });
        return labelList;
    }

    @Override
    protected void setLabel(int position, TextView tv, ConfigLabelGson.DataBean.LabelBean.RentHouseBean bean) {//标签
        tv.setText(bean.getValue());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv.setSelected(!tv.isSelected());
                if (bean.getId() == -1) {
                    //真实认证筛选 (is_true_authen=1)
                    if (searchParams.getIs_true_authen().isEmpty()) {
                        searchParams.setIs_true_authen("1");
                    } else {
                        searchParams.setIs_true_authen("");
                    }
                } else if (bean.getId() == -2) {

                } else if (bean.getId() == -3) {
                    //押金/付款方式筛选（deposit=1&pay=1）
                    if (searchParams.getDeposit().isEmpty()) {
                        searchParams.setDeposit("1");
                        searchParams.setPay("1");
                    } else {
                        searchParams.setDeposit("");
                        searchParams.setPay("");
                    }
                } else {
                    // A missing id is added with a comma separator, and an id already present is
                    // removed with splitSt.
                    if (StringUtils.countSt(labelIds, bean.getId() + "") == 0) {
                        labelIds = StringUtils.addSplitSt(labelIds, bean.getId() + "", ",");
                    } else {
                        LogUtil.i("------refresh---labelIds--" + labelIds.indexOf(bean.getId() + ""));
                        labelIds = StringUtils.splitSt(labelIds, bean.getId() + "", ",");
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
    protected void rightImgClick(View ivRightBtn) {
        //地图,带上筛选参数
        MapSearchParams params = new MapSearchParams();
        Bundle bundle = new Bundle();
        params.setType(String.valueOf(1));//1是出租
        params.setLongitude(lng);
        params.setLatitude(lat);
        params.setProvince(searchParams.getProvince());
        params.setCity(searchParams.getCity());
        params.setMin_room(searchParams.getMin_room());
        params.setMax_room(searchParams.getMax_room());
        params.setArea_max(searchParams.getArea_max());
        params.setArea_min(searchParams.getArea_min());
        params.setFeature(searchParams.getFeature());
        params.setBathroom_min(searchParams.getBathroom_min());
        params.setBathroom_max(searchParams.getBathroom_max());
        params.setPark_min(searchParams.getPark_min());
        params.setPark_max(searchParams.getPark_max());
        params.setHouse_type(searchParams.getType_name());
        bundle.putString("type name house", typeDatas.get(1));

        bundle.putString("status name", typeDatas.get(3));
        params.setMin_price(searchParams.getMin_price());
        params.setMax_price(searchParams.getMax_price());
        params.setShow_min_price(searchParams.getShow_min_price());
        params.setShow_max_price(searchParams.getShow_max_price());

        bundle.putString("default", typeDatas.get(0));
        bundle.putSerializable("map serializable", params);
        intentMapNew(bundle);
    }

    /**
     * Popup adapter for house types; each row shows the type's display value.
     */
    private class TypeContentAdapter extends ConditionSelectAdapter<ConfigHouseTypeGson.DataBean.HousetypeBean> {

        protected TypeContentAdapter(Context context, List<ConfigHouseTypeGson.DataBean.HousetypeBean> datas) {
            super(context, datas, false);
        }

        @Override
        protected void onBindView(TextView itemCheckedText, ConfigHouseTypeGson.DataBean.HousetypeBean bean, int position) {
            itemCheckedText.setText(bean.getValue());
        }

        @Override
        protected void onItemClick(List<ConfigHouseTypeGson.DataBean.HousetypeBean> selectData, ConfigHouseTypeGson.DataBean.HousetypeBean bean,
                                   int position) {
            houseTypePopup.setRightEnable(selectData.size() > 0);
            String key = "";
            String value = "";
            for (ConfigHouseTypeGson.DataBean.HousetypeBean b : selectData) {
                key += b.getName() + ",";
                value += b.getValue() + ",";
            }
            key = StringUtils.removeLastSt(key, ",");
            value = StringUtils.removeLastSt(value, ",");

            houseTypeKey = key;
            houseTypeValue = value;
        }
    }

    private class ConditionItemClick implements HouseConditionAdapter.OnItemClick {

        @Override
        public void itemClick(View v, ImageView iv, String bean, int position) {
            tagConditionPosition = position;
            tagImageView = iv;
            if (position != 0) {
                AnimationUtil.alphaAnimation(shadowLayout, 1.0f);
            }

            switch (position) {
                case 0:
                    // The area screen is told "1" when a landmark is already set and "0"
                    // otherwise, and is opened with request code 20.
                    String havestreet = TextUtils.isEmpty(searchParams.getLandmark()) ? "0" : "1";
                    intentArea(havestreet, area, 20);
                    break;
                case 1:
                    initTypeSelect(searchParams.getType_name());
                    houseTypePopup.showAsDropDown(v);
                    break;
                case 2:
                    housePricePopup.showAsDropDown(v);
                    break;
                case 3:
                    // The "more" popup receives the live searchParams to show the current rooms,
                    // area and features.
                    rentMorePopup.showPopup(v, searchParams);
                    break;
            }
        }
    }


    /**
     * 首页租房浏览次数（动作埋点）
     */
    public void countAdd() {
        // Counts a filter action under a preference key built from the ids 0, 6 and 53, stored as
        // "flag%count". The threshold, repeat window and stay time are read from the saved trigger
        // JSON at data → "6" → "53". Any parsing failure keeps the defaults of 3 actions, 24 hours
        // and a stay time of 0.
        String keyName = SharePKeyName.getShowdemandKeyName(0, 6, 53);
        String showFlag = PreferenceManager.getInstance().getReleaseDemandParams(keyName);
        String flag = "";
        int countType = 0;
        if (showFlag.contains("%")) {
            String[] typeCount = showFlag.split("%");
            flag = typeCount[0];
            countType = Integer.parseInt(typeCount[1]);
        } else {
            // A stored value without "%" is taken as the flag alone with a count of 0, so the
            // first action makes it 1.
            if (!showFlag.isEmpty()) flag = showFlag;
        }
        countType += 1;

        int count = 3;
        int hour = 24;
        int stayTime = 0;
        String demandTrigger = PreferenceManager.getInstance().getDemandTriggerParams();

        try {
            JSONObject object = new JSONObject(demandTrigger);
            JSONObject data = (JSONObject) object.get("data");
            JSONObject typeId = (JSONObject) data.get("6");
            JSONObject buyTypeId = (JSONObject) typeId.get("53");
            DemandTiggerGson gson = new Gson().fromJson(buyTypeId.toString(), DemandTiggerGson.class);
            count = gson.getOperation_number();
            hour = gson.getAgain_trigger_time();
            stayTime = gson.getStay_time();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Inside the window, reaching the threshold opens the demand dialog, for example a stored
        // "f%2" with a threshold of 3; otherwise the raised count is saved. Outside the window,
        // only the flag is saved, so the count starts again from zero.
        if (SharePKeyName.JudgeIsHHours(hour, flag)) {
            if (countType >= count) {
                intentDemandDialog(ivFind, 0, 6, 53, stayTime);
            } else {
                PreferenceManager.getInstance().setReleaseDemandParams(keyName, flag + "%" + countType);
            }
        } else {
            PreferenceManager.getInstance().setReleaseDemandParams(keyName, flag);
        }

    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Request code 2009 with result 2109 reopens the release-demand screen using the type,
        // channel and source ids sent back. Request code 1050, the detail page, counts a detail
        // visit under id 54 with the same rules as countAdd, unless event 201 set bool.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2009 && resultCode == 2109) {
            type = data.getIntExtra("type", 0);
            channel = data.getIntExtra("channel", 0);
            type_id = data.getIntExtra("from_type_id", 0);
            Bundle bundle = new Bundle();
            bundle.putString("type", String.valueOf(type));
            bundle.putInt("channel", channel);
            bundle.putInt("from_type_id", type_id);
            startActivity(ReleaseDemandNewActivity.class, bundle);
        } else if (requestCode == 1050 && !bool) {
            //进入房屋详情页，浏览次数+1
            String keyName = SharePKeyName.getShowdemandKeyName(0, 6, 54);
            String showFlag = PreferenceManager.getInstance().getReleaseDemandParams(keyName);
            String flag = "";
            int countType = 0;
            if (showFlag.contains("%")) {
                String[] typeCount = showFlag.split("%");
                flag = typeCount[0];
                countType = Integer.parseInt(typeCount[1]);
            } else {
                if (!showFlag.isEmpty()) flag = showFlag;
            }
            countType += 1;
            // detailBackCount is reset to 0 each time a detail visit is counted.
            detailBackCount = 0;

            int count = 3;
            int hour = 24;
            int stayTime = 0;
            String demandTrigger = PreferenceManager.getInstance().getDemandTriggerParams();

            try {
                JSONObject object = new JSONObject(demandTrigger);
                JSONObject data1 = (JSONObject) object.get("data");
                JSONObject typeId = (JSONObject) data1.get("6");
                JSONObject buyTypeId = (JSONObject) typeId.get("54");
                DemandTiggerGson gson = new Gson().fromJson(buyTypeId.toString(), DemandTiggerGson.class);
                count = gson.getOperation_number();
                hour = gson.getAgain_trigger_time();
                stayTime = gson.getStay_time();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (SharePKeyName.JudgeIsHHours(hour, flag)) {
                if (countType >= count) {
                    intentDemandDialog(ivFind, 0, 6, 54, stayTime);
                } else {
                    PreferenceManager.getInstance().setReleaseDemandParams(keyName, flag + "%" + countType);
                }
            } else {
                PreferenceManager.getInstance().setReleaseDemandParams(keyName, flag);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent messageEvent) {
        // Event code 201 sets bool, so the next return from the detail page is not counted.
        if (messageEvent.getCode() == 201) {
            bool = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is checked first so a second onCreate call cannot register the same
        // instance twice; onDestroy unregisters it.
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
