/*
 * Shows a paged, filterable list of land listings on top of BaseSearchListActivity, which calls
 * the hook methods overridden here for the URL, paging, list clicks, search, map, sort and labels.
 * Search parameters arrive in the intent bundle under "house serializable" and are normalised into
 * one LandSearchParams by initParams or onNewIntent. Every filter callback (region, rent-or-sell,
 * price, size, sort, label) writes into that object, updates the tab text in conditionDatas and
 * calls refresh. Chosen price and size are mirrored into myReleaseDemandGson, which is handed to
 * detail screens. countAdd and the 1050 result branch count user actions in preferences and open
 * the demand dialog once a configured count is reached.
 */
package com.cydevex.estates.view.ui.searchlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.search.ConditionSelectAdapter;
import com.cydevex.estates.adapter.search.HouseConditionAdapter;
import com.cydevex.estates.banner.LAdvFlyBanner;
import com.cydevex.estates.gson.DemandTiggerGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.MyReleaseDemandGson;
import com.cydevex.estates.gson.configgson.ConfigLabelGson;
import com.cydevex.estates.gson.configgson.ConfigSugesstedUseGson;
import com.cydevex.estates.gson.searchlist.LandListGson;
import com.cydevex.estates.gson.searchlist.SearchPlaceholderGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.model.SortModel;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.request.home.searchtype.LandSearchParams;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.dutils.AnimationUtil;
import com.cydevex.estates.util.dutils.ConditionPopup;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.SortPopup;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.SharePKeyName;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.cydevex.estates.view.base.activity.BaseSearchListActivity;
import com.cydevex.estates.view.demand.ReleaseDemandAndHousingNewActivity;
import com.cydevex.estates.view.ui.SearchActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The first type argument is the row bean the list shows; the second is the label bean used by the
 * label strip and built in labelList.
 */
public class LandListActivity extends BaseSearchListActivity<LandListGson.DataBean, ConfigLabelGson.DataBean.LabelBean.LandBean> {

    /**
     * Adapter for the four filter tabs, created in initTypeAdapter; initParams already calls it,
     * so initTypeAdapter must have run before initData.
     */
    private HouseConditionAdapter conditionAdapter;
    private ConditionPopup areaPopup, rentOrSellPopup, pricePopup;
    private SortPopup sortPopup;
    private DBaseRecyclerAdapter<LandListGson.DataBean> listAdapter;
    /**
     * Tab texts by index: 0 region, 1 rent or sell, 2 price, 3 size, matching the switch in
     * ConditionItemClick and the indexes read by rightImgClick.
     */
    private List<String> conditionDatas;
    private List<LandListGson.DataBean> listDatas;

    private LandSearchParams searchParams;

    /**
     * Taken from the first row of a refresh response; isLoad compares page against it.
     */
    private int tagTotalPage;
    /**
     * Display name of the chosen region, read from the "default" extra or set by areaSelect, and
     * passed back to the region picker.
     */
    private String area = "";
    /**
     * Current page number sent as the "page" parameter; reset to 1 on refresh and raised by
     * load-more.
     */
    private int page = 1;

    private ImageView tagImageView;
    /**
     * Popup callbacks write their label into conditionDatas at this index, so itemClick must set
     * it before a popup is shown.
     */
    private int tagConditionPosition;//当前点击的筛选条件位置
    /**
     * -1 means no preset row matches; the value is handed to the popup as its initial selection.
     */
    private int tagAreaPosition = -1;//面积位置
    private int tagPricePosition = -1;//价格位置

    /**
     * 0 selects the rent row and 1 the sell row of initRentOrSell, following isRent.
     */
    private int tagRentOrSellP;//求租购
    /**
     * Comma-separated values of the toggled labels, sent as suggested_use.
     */
    private String labelIds = "";
    private String language;//语言类型

    private Context mContext = LandListActivity.this;
    /**
     * Both are cleared together with the inherited counters whenever the deal type changes.
     */
    private int buySearchCount = 0, buyDetailBackCount = 0;

    /**
     * Set by event code 201 and cleared when a detail screen is opened; while true, returning from
     * that screen skips the demand counter in onActivityResult.
     */
    private boolean bool = false;
    /**
     * Text handed to SearchActivity as "search value", taken from the flipper or the search box.
     */
    private String searchValue = "";

    @Override
    protected int conditionCount() {
        // Four filter tabs: region, rent or sell, price and size.
        return 4;
    }

    @Override
    protected int hintTitle() {
        return R.string.str_land_search_hint;
    }

    @Override
    protected int setPostionSelected() {
        return -100;
    }

    private ImageView sortImg;
    private View shadowLayout;
    private List<ConfigLabelGson.DataBean.LabelBean.LandBean> labelList;

    /**
     * initParams must come before initPopup, because every popup reads its starting selection from
     * searchParams.
     */
    @Override
    protected void initData() {
        super.initData();
        language = PreferenceManager.getInstance().getAppLanguage();
        initParams();

        initPopup();

        insetLog("app_land_pv", 1);
        // Deal types whose key contains "rent" request aggregate 5, others 4, the same mapping
        // used in initChangeParams.
        getAggData(searchParams.getSearch_type().contains("rent") ? 5 : 4);
        // The cached placeholder JSON feeds the search flipper; with no cache the flipper is left
        // as the layout defines it.
        String searchPlaceholder = PreferenceManager.getInstance().getSearchPlaceholder();
        if (searchPlaceholder != null && !searchPlaceholder.isEmpty()) {
            SearchPlaceholderGson searchPlaceholderGson = GsonUtil.gsonToBean(searchPlaceholder, SearchPlaceholderGson.class);
            if (searchPlaceholderGson != null && searchPlaceholderGson.getData().getLand() != null && searchPlaceholderGson.getData().getLand().size() > 0) {

                // One flipper view per land placeholder, with text in the app language; any
                // language other than kh, en or cn leaves the text empty.
                for (SearchPlaceholderGson.DataBean.NewBean land : searchPlaceholderGson.getData().getLand()) {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_home_one_flipper, null);
                    TextView id_home_flipper_text = view.findViewById(R.id.item_home_one_flipper_text);
                    if (language.equals("kh")) {
                        id_home_flipper_text.setText(land.getPlaceholder_kh());
                    } else if (language.equals("en")) {
                        id_home_flipper_text.setText(land.getPlaceholder_en());
                    } else if (language.equals("cn")) {
                        id_home_flipper_text.setText(land.getPlaceholder_cn());
                    }
                    search_flipper.addView(view);
                }
                searchText.setHint("");
                searchText.setText("");
                lin_search.setVisibility(View.VISIBLE);
                search_flipper.startFlipping();
                search_flipper.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Views were added in list order, so the displayed child index is also the
                        // index into the placeholder list.
                        SearchPlaceholderGson.DataBean.NewBean newBean = searchPlaceholderGson.getData().getLand().get(search_flipper.getDisplayedChild());
                        if (language.equals("kh")) {
                            searchValue = newBean.getPlaceholder_kh();
                        } else if (language.equals("en")) {
                            searchValue = newBean.getPlaceholder_en();
                        } else if (language.equals("cn")) {
                            searchValue = newBean.getPlaceholder_cn();
                        }
                        searchClick(v);
                    }
                });
            } else {
                lin_search.setVisibility(View.GONE);
            }
        }
        // key_show takes priority over house_name; the flipper stays visible only when the search
        // box ends up empty.
        if ((searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty() || (searchParams.getHouse_name() != null && !searchParams.getHouse_name().isEmpty()))) {
            if (searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty()) {
                searchText.setText(searchParams.getKey_show());
            } else {
                searchText.setText(searchParams.getHouse_name());
            }
            if (searchText.getText().toString().isEmpty()) {
                search_flipper.startFlipping();
                lin_search.setVisibility(View.VISIBLE);
            } else {
                lin_search.setVisibility(View.GONE);
            }
        } else {
            searchText.setText("");
            search_flipper.startFlipping();
            lin_search.setVisibility(View.VISIBLE);
        }
        //Google地图 显示 地图功能
        String config = AppConfig.getInstance().getAppConfig();
        // Map search is hidden for country code "CN"; elsewhere it is shown only when Google Play
        // services report SUCCESS.
        AppConfigGson appConfigGson = new Gson().fromJson(config, AppConfigGson.class);
        if (appConfigGson.getCountryCode().equals("CN")) {
            searchMapImg.setVisibility(View.GONE);
        } else {
            //查看是否安装谷歌服务了，没有安装就不让他显示了
            int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
            if (code != ConnectionResult.SUCCESS) {
                searchMapImg.setVisibility(View.GONE);
                // This return is the last step of initData, so only the map icon's visibility is
                // affected.
                return;
            }
            searchMapImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ivFind.setVisibility(View.VISIBLE);
        ivFind.startAnimation(downAndUpAnimationSet);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getBundleSerializable and getIntent read the stored intent, so it must be replaced
        // before the extras are read.
        setIntent(intent);
        searchParams = (LandSearchParams) getBundleSerializable("house serializable");
        lat = getBundleValue("lat");
        lng = getBundleValue("lng");
        if (searchParams != null) {
            if (myReleaseDemandGson == null) {
                myReleaseDemandGson = new MyReleaseDemandGson();
                myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
            }
            if (searchParams.getUnit_min_price() != null && !searchParams.getUnit_min_price().isEmpty()) {
                myReleaseDemandGson.getData().setPrice(searchParams.getUnit_min_price());
            }

            if (searchParams.getUnit_max_price() != null && !searchParams.getUnit_max_price().isEmpty()) {
                myReleaseDemandGson.getData().setMax_price(searchParams.getUnit_max_price());
            }

            if (searchParams.getArea_min() != null && !searchParams.getArea_min().isEmpty()) {
                myReleaseDemandGson.getData().setHouse_area(searchParams.getArea_min());
            }
            if (searchParams.getArea_max() != null && !searchParams.getArea_max().isEmpty()) {
                myReleaseDemandGson.getData().setMax_area(searchParams.getArea_max());
            }
            // The "default" extra is the region name shown on tab 0.
            area = getIntent().getStringExtra("default");
            if (!TextUtils.isEmpty(searchParams.getProvince()) || !TextUtils.isEmpty(searchParams.getLandmark())) {
                if (area != null && !area.isEmpty()) {
                    // Index 0 and 1 of the returned keys go into the demand's two city name
                    // fields.
                    String[] city_key_arr = getCityKey(area);
                    String city_one_key = city_key_arr[0];
                    String city_two_key = city_key_arr[1];
                    myReleaseDemandGson.getData().setConfig_city_name_0(city_one_key);
                    myReleaseDemandGson.getData().setConfig_city_name_1(city_two_key);
                }
                myReleaseDemandGson.getData().setProvince(searchParams.getProvince());
                myReleaseDemandGson.getData().setCity(searchParams.getCity());
            }

            if (searchParams == null) {
                searchParams = new LandSearchParams();
            }
            searchParams.setType_name("housetype_land");
            if (TextUtils.isEmpty(searchParams.getSearch_type())) {
                searchParams.setSearch_type("dealtype_used");
            }

            // Tab 1 always ends up highlighted, showing rent or sell according to search_type.
            if (isRent()) {
                conditionDatas.set(1, initRentOrSell().get(0).getAreaName());
                tagRentOrSellP = 0;
            } else {
                conditionDatas.set(1, initRentOrSell().get(1).getAreaName());
                tagRentOrSellP = 1;
            }
            conditionAdapter.setSelected(1, true);
            conditionAdapter.notifyItemChanged(1);
            area = getIntent().getStringExtra("default");

            // Tab 0 is highlighted only when the name differs from the default region text.
            if (area != null && !area.isEmpty()) {
                conditionDatas.set(0, area);
                conditionAdapter.setSelected(0, !area.equals(getString(R.string.insert_houseresource_area)));
                conditionAdapter.notifyItemChanged(0);
            }

            if ((searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty() || (searchParams.getHouse_name() != null && !searchParams.getHouse_name().isEmpty()))) {
                if (searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty()) {
                    searchText.setText(searchParams.getKey_show());
                } else {
                    searchText.setText(searchParams.getHouse_name());
                }
                if (searchText.getText().toString().isEmpty()) {
                    search_flipper.startFlipping();
                    lin_search.setVisibility(View.VISIBLE);
                } else {
                    lin_search.setVisibility(View.GONE);
                }
            } else {
                searchText.setText("");
                search_flipper.startFlipping();
                lin_search.setVisibility(View.VISIBLE);
            }

            // Keeps the text passed to SearchActivity in line with what the box now shows.
            searchValue = searchText.getText().toString();

            // Rebuilding the popups makes them start from the new price and size values.
            initPopup();
        }

    }

    /**
     * Without a bundle a fresh LandSearchParams is used; type_name is fixed to land and an empty
     * search_type falls back to "dealtype_used", so isRent is false and tab 1 shows sell.
     */
    private void initParams() {
        searchParams = (LandSearchParams) getBundleSerializable("house serializable");
        lat = getBundleValue("lat");
        lng = getBundleValue("lng");
        if (searchParams != null) {
            if (myReleaseDemandGson == null) {
                myReleaseDemandGson = new MyReleaseDemandGson();
                myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
            }
            // Non-empty price and size bounds from the search are copied into the demand model
            // that detail screens receive.
            if (searchParams.getUnit_min_price() != null && !searchParams.getUnit_min_price().isEmpty()) {
                myReleaseDemandGson.getData().setPrice(searchParams.getUnit_min_price());
            }

            if (searchParams.getUnit_max_price() != null && !searchParams.getUnit_max_price().isEmpty()) {
                myReleaseDemandGson.getData().setMax_price(searchParams.getUnit_max_price());
            }

            if (searchParams.getArea_min() != null && !searchParams.getArea_min().isEmpty()) {
                myReleaseDemandGson.getData().setHouse_area(searchParams.getArea_min());
            }
            if (searchParams.getArea_max() != null && !searchParams.getArea_max().isEmpty()) {
                myReleaseDemandGson.getData().setMax_area(searchParams.getArea_max());
            }
            area = getIntent().getStringExtra("default");
            if (!TextUtils.isEmpty(searchParams.getProvince()) || !TextUtils.isEmpty(searchParams.getLandmark())) {

                if (area != null && !area.isEmpty()) {
                    String[] city_key_arr = getCityKey(area);
                    String city_one_key = city_key_arr[0];
                    String city_two_key = city_key_arr[1];
                    myReleaseDemandGson.getData().setConfig_city_name_0(city_one_key);
                    myReleaseDemandGson.getData().setConfig_city_name_1(city_two_key);
                }
                myReleaseDemandGson.getData().setProvince(searchParams.getProvince());
                myReleaseDemandGson.getData().setCity(searchParams.getCity());
            }

        }
        if (searchParams == null) {
            searchParams = new LandSearchParams();
        }
        setSearchText(searchParams.getHouse_name());
        searchParams.setType_name("housetype_land");
        if (TextUtils.isEmpty(searchParams.getSearch_type())) {
            searchParams.setSearch_type("dealtype_used");
        }

        if (isRent()) {
            conditionDatas.set(1, initRentOrSell().get(0).getAreaName());
            tagRentOrSellP = 0;
        } else {
            conditionDatas.set(1, initRentOrSell().get(1).getAreaName());
            tagRentOrSellP = 1;
        }
        conditionAdapter.setSelected(1, true);
        conditionAdapter.notifyItemChanged(1);
        area = getIntent().getStringExtra("default");
        // Here tab 0 is highlighted whenever a province or landmark is set, whatever the "default"
        // extra holds.
        if (!TextUtils.isEmpty(searchParams.getProvince()) || !TextUtils.isEmpty(searchParams.getLandmark())) {
            conditionDatas.set(0, area);
            conditionAdapter.setSelected(0, true);
            conditionAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Builds all four popups from the current searchParams and sets the find button icon for the
     * app language.
     */
    private void initPopup() {
        initRentOrSellPopup();
        initAreaPopup();
        initPricePopup();
        initSortPopup();

        String language = PreferenceManager.getInstance().getAppLanguage();
        if (language.equals("kh")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_kw);
        } else if (language.equals("en")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_en);
        } else if (language.equals("cn")) {
            ivFind.setImageResource(R.mipmap.icon_fast_find_land);
        }
        ivFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insetLog("app_land_help_me", 2);
                // Stops the inherited timer before leaving for the demand screen.
                if (timer != null)
                    timer.cancel();
                // Rent passes type 3 and every other deal type passes 4, with channel 6 and
                // from_type_id 55.
                if (isRent()) {
                    type = 3;
                } else {
                    type = 4;
                }

                Bundle mBundle = new Bundle();
                if (isRent()) {
                    mBundle.putString("type", "3");
                } else {
                    mBundle.putString("type", "4");
                }
                mBundle.putInt("channel", 6);
                mBundle.putInt("from_type_id", 55);
                startActivity(ReleaseDemandAndHousingNewActivity.class, mBundle);
            }
        });
    }

    /**
     * Only the exact key "dealtype_rent" counts as rent; initChangeParams and initData use a
     * contains("rent") test instead.
     */
    private boolean isRent() {
        return searchParams.getSearch_type().equals("dealtype_rent");
    }

    private void initRentOrSellPopup() {
        // Picking a row writes its name into the clicked tab, stores the row index, switches the
        // deal type and reloads, then clears all four action counters.
        rentOrSellPopup = initSinglePopup2(tagRentOrSellP, getString(R.string.detail_store_houses_sole), initRentOrSell(), new BaseHouseAdapterActivity.PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean flag) {
                rentOrSellPopup.setRightEnable(flag);
            }

            @Override
            public void selectCallBack(int p, AreaModel model) {
                conditionDatas.set(tagConditionPosition, model.getAreaName());
                tagRentOrSellP = p;
                initChangeParams(model.getAreaKey());
                refresh();
                buySearchCount = 0;
                buyDetailBackCount = 0;
                searchCount = 0;
                detailBackCount = 0;
            }


            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                // On close the dim overlay fades out, the list falls back to the stored row, and
                // the tab is highlighted while search_type is non-empty.
                AnimationUtil.alphaAnimation(shadowLayout, 0.0f);
                adapter.setInitSinglePosition(tagRentOrSellP);
                rentOrSellPopup.setRightEnable(tagRentOrSellP >= 0);
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !TextUtils.isEmpty(searchParams.getSearch_type()));
            }
        });
        rentOrSellPopup.setVisibleLimit(8);
    }


    /**
     * Switching between rent and sale changes the price preset list, so the price filter is
     * cleared to "0","0", tab 2 gets its default text and the price popup is rebuilt.
     */
    private void initChangeParams(String status) {
        if (status.contains("rent")) {
            getAggData(5);
        } else {
            getAggData(4);
        }
        // search_type must be set before initPricePopup, because initLandPrice picks the rent or
        // sale list through isRent.
        searchParams.setSearch_type(status);
        searchParams.setUnit_min_price("0");
        searchParams.setUnit_max_price("0");
        tagPricePosition = -1;
        conditionDatas.set(2, initLandType().get(2));
        conditionAdapter.setSelected(2, false);
        initPricePopup();
    }

    private List<AreaModel> initLandPrice() {
        if (isRent()) {
            return ModelUtil.initLandRentPrice(this);
        } else {
            return ModelUtil.initLandSellPrice(this);
        }
    }

    /**
     * Works out the price tab's label and highlight from the stored bounds, then builds the popup.
     * isSelect is true when either bound is not "0", and false when both are "0" or both are
     * empty.
     */
    private void initPricePopup() {
        tagPricePosition = -1;
        List<AreaModel> datas = initLandPrice();
        boolean isSelect = !searchParams.getUnit_min_price().equals("0") || !searchParams.getUnit_max_price().equals("0");
        if (searchParams.getUnit_min_price().equals("") && searchParams.getUnit_max_price().equals("")) {
            isSelect = false;
        }
        try {
            String min = searchParams.getUnit_min_price();
            String max = searchParams.getUnit_max_price();
            // When isSelect is false the label is empty and the show prices are never parsed. When
            // it is true, an unparsable show price jumps to the catch and the tab is left
            // unchanged.
            AreaModel aModel = new AreaModel(searchParams.getShow_min_price() + "," + searchParams.getShow_max_price(), isSelect
                    ? ModelUtil.priceName2(mContext, Float.parseFloat(searchParams.getShow_min_price()), Float.parseFloat(searchParams.getShow_max_price())) : "");
            // With min "100" and max "500", a preset whose key is "100,500" is selected and its
            // name used; with no match the label comes from priceName2 over the show prices.
            for (int i = 0; i < datas.size(); i++) {
                if ((min + "," + max).equals(datas.get(i).getAreaKey())) {
                    tagPricePosition = i;
                    aModel = datas.get(i);
                    conditionAdapter.setData(2, datas.get(i).getAreaName(), true);
                    break;
                }
            }
            // The tab is highlighted when isSelect is true; when the label equals the default
            // price text, the flag is inverted.
            conditionAdapter.setData(2, isSelect ? aModel.getAreaName() : getString(R.string.str_price),
                    aModel.getAreaName().equals(getString(R.string.str_price)) ? !isSelect : isSelect);
        } catch (Exception e) {
            LogUtils.i(e.getMessage() + "-----" + e.getCause());
        }
        pricePopup = initBasePricePopup(searchParams.getUnit_min_price(), searchParams.getUnit_max_price(), tagPricePosition, datas, new BaseHouseAdapterActivity.PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean flag) {
                pricePopup.setEditEnable(flag);
            }

            @Override
            public void selectCallBack(int p, AreaModel model) {
                // Preset keys hold "min,max"; both parts become the new unit price bounds and the
                // demand's price range.
                String[] unit_price = model.getAreaKey().split(",");
                searchParams.setUnit_min_price(unit_price[0]);
                searchParams.setUnit_max_price(unit_price[1]);
                conditionDatas.set(tagConditionPosition, model.getAreaName());
                tagPricePosition = p;
                if (myReleaseDemandGson == null) {
                    myReleaseDemandGson = new MyReleaseDemandGson();
                    myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
                }
                myReleaseDemandGson.getData().setPrice(unit_price[0]);
                myReleaseDemandGson.getData().setMax_price(unit_price[1]);

                refresh();
                countAdd();
            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0.0f);
                adapter.setInitSinglePosition(tagPricePosition);
                // Free input stays enabled only while no preset row is chosen.
                pricePopup.setEditEnable(tagPricePosition < 0);
                // The tab keeps its highlight unless both bounds are "0".
                boolean flag = searchParams.getUnit_min_price().equals("0") && searchParams.getUnit_max_price().equals("0");
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !flag);
            }

        });
    }

    /**
     * Parses the stored size bounds as integers and looks for the matching preset; a non-numeric
     * bound ends in the catch, leaving tab 3 unchanged.
     */
    private void initAreaPopup() {

        List<AreaModel> datas = ModelUtil.initLandArea(this);
        boolean isSelect = !searchParams.getArea_min().equals("0") || !searchParams.getArea_max().equals("0");
        try {
            AreaModel areaModel = ModelUtil.getAreaModel(this, Integer.parseInt(searchParams.getArea_min()), Integer.parseInt(searchParams.getArea_max()));
            for (int i = 0; i < datas.size(); i++) {
                if (areaModel.equals(datas.get(i))) {
                    tagAreaPosition = i;
                    conditionAdapter.setData(3, areaModel.getAreaName(), true);
                    break;
                }
            }
            // Applies the preset name with a highlight only when either size bound is not "0".
            conditionAdapter.setData(3, areaModel.getAreaName(), isSelect);
        } catch (Exception e) {
            LogUtils.i(e.getMessage() + "-----" + e.getCause());
        }
        areaPopup = initAreaSizePopup(searchParams.getArea_min(), searchParams.getArea_max(), tagAreaPosition, datas, new BaseHouseAdapterActivity.PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean flag) {
                areaPopup.setEditEnable(flag);
            }

            @Override
            public void selectCallBack(int p, AreaModel model) {
                String[] area = model.getAreaKey().split(",");
                searchParams.setArea_min(area[0]);
                searchParams.setArea_max(area[1]);
                // A "0,0" key means no limit, so the tab shows its default size text instead of
                // the row name.
                if (area[0].equals("0") && area[1].equals("0")) {
                    conditionDatas.set(tagConditionPosition, initLandType().get(3));
                } else {
                    conditionDatas.set(tagConditionPosition, model.getAreaName());
                }
                tagAreaPosition = p;
                if (myReleaseDemandGson == null) {
                    myReleaseDemandGson = new MyReleaseDemandGson();
                    myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
                }
                myReleaseDemandGson.getData().setHouse_area(area[0]);
                myReleaseDemandGson.getData().setMax_area(area[1]);

                refresh();
                countAdd();
            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0.0f);
                adapter.setInitSinglePosition(tagAreaPosition);
                areaPopup.setEditEnable(tagAreaPosition < 0);
                boolean flag = searchParams.getArea_max().equals("0") && searchParams.getArea_min().equals("0");
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !flag);
            }

        });
    }

    private void initSortPopup() {
        // The chosen sort key becomes the order parameter; sortImg is set by sortClick before the
        // popup can open.
        sortPopup = initSortSelect(initLandSort(), new SortPopup.SortPopupCallBack() {
            @Override
            public void onItemClick(SortModel bean, String parameter, String parameterVal, int position, Drawable drawable) {
                searchParams.setOrder(parameter);
                sortImg.setImageDrawable(drawable);
                sortImg.setSelected(true);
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
    protected void backImgClick(ImageView img) {
        finish();
    }

    @Override
    protected void initTypeAdapter(RecyclerView type, View view) {
        // The overlay is faded to full while a popup is open and back to zero when it closes.
        shadowLayout = view;
        conditionDatas = initLandType();
        conditionAdapter = new HouseConditionAdapter(this, conditionDatas, new ConditionItemClick());
        type.setAdapter(conditionAdapter);
    }


    private class ConditionItemClick implements HouseConditionAdapter.OnItemClick {

        @Override
        public void itemClick(View itemView, ImageView img, String text, int position) {
            tagConditionPosition = position;
            tagImageView = img;
            // The region picker is a separate screen, so the dim overlay is only shown for the
            // popup tabs.
            if (position != 0) {
                AnimationUtil.alphaAnimation(shadowLayout, 1.0f);
            }
            switch (position) {
                case 0://搜索区域
                    // 行政区和地标 区分后的标记（0表示行政区域，1表示地标）
                    String flagAreaOrLandmark = TextUtils.isEmpty(searchParams.getLandmark()) ? "0" : "1";
                    intentArea(flagAreaOrLandmark, area, 20);
                    break;
                case 1://出租或出售
                    rentOrSellPopup.showAsDropDown(itemView);
                    break;
                case 3://面积
                    areaPopup.showAsDropDown(itemView);
                    break;
                case 2://价格
                    pricePopup.showAsDropDown(itemView);
                    break;
            }
        }
    }


    @Override
    protected DBaseRecyclerAdapter<LandListGson.DataBean> initListAdapter() {
        listDatas = new ArrayList<>();
        listAdapter = getLandAdapterl(listDatas);
        return listAdapter;
    }

    @Override
    protected void onListItemClick(RecyclerView parent, View v, LandListGson.DataBean data, int position) {
        if (timer != null)
            timer.cancel();

        Intent intent = new Intent(this, DetailHouseNewActivity.class);
        intent.putExtra("search_type", searchParams.getSearch_type());
        intent.putExtra("houseId", "" + data.getId());
        intent.putExtra("land_type", searchParams.getSearch_type().equals("dealtype_rent") ?
                "rent" : "buy");
        if (myReleaseDemandGson != null) {
            intent.putExtra("data", "1");
            intent.putExtra("intent model", myReleaseDemandGson);
        }
        startActivityForResult(intent, 1050);

        // Cleared so that returning from this detail is counted unless event 201 arrives in the
        // meantime.
        bool = false;
    }

    @Override
    protected String initHttpUrl() {
        return BaseService.getSearch;
    }

    @Override
    protected void refreshParams(RefreshLayout refreshlayout) {
        page = 1;
        searchParams.setPage("" + page);
        updateParams(searchParams);
        LogUtils.i("------------refresh--" + GsonUtil.gsonToString(searchParams));
    }

    @Override
    protected void refreshCallBack(RefreshLayout refreshlayout, boolean isRefresh, String result) {
        if (isRefresh) {
            LandListGson bean = GsonUtil.gsonToBean(result, LandListGson.class);
            listAdapter.initData(bean.getData());
            if (bean.getData().size() > 0) {
                tagTotalPage = bean.getData().get(0).getTotalPage();
            }

            // Each non-empty ad group becomes one banner, which auto-plays only when it has more
            // than one item; its clicks open the detail with a rent deal type.
            if (bean.getAdv_list() != null && bean.getAdv_list().size() > 0) {
                linAdv.removeAllViews();
                for (int i = 0; i < bean.getAdv_list().size(); i++) {
                    if (bean.getAdv_list().get(i) != null && bean.getAdv_list().get(i).size() > 0) {
                        View view;
                        view = LayoutInflater.from(mContext).inflate(R.layout.layout_ladvbanner, null);
                        LAdvFlyBanner banner = (LAdvFlyBanner) view.findViewById(R.id.banner);
                        banner.setBean(bean.getAdv_list().get(i));
                        banner.setOnItemClickListener(new LAdvFlyBanner.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, int id) {
                                Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                                intent.putExtra("search_type", "dealtype_rent");
                                intent.putExtra("houseId", "" + id);
                                startActivityForResult(intent, 1050);
                            }
                        });
                        if (bean.getAdv_list().get(i).size() > 1) {
                            banner.startAutoPlay();
                        } else {
                            banner.stopAutoPlay();
                        }
                        linAdv.addView(view);
                    }
                }
            }
        }
    }

    @Override
    protected boolean isLoad() {
        return page <= tagTotalPage;
    }

    @Override
    protected void loadMoreParams(RefreshLayout refreshlayout) {
        page++;
        searchParams.setPage("" + page);
        updateParams(searchParams);
        LogUtils.i("--------refresh---load-----" + GsonUtil.gsonToString(searchParams));
    }

    @Override
    protected void loadMoreCallBack(RefreshLayout refreshlayout, boolean isLoad, String result) {
        if (isLoad) {
            LandListGson bean = GsonUtil.gsonToBean(result, LandListGson.class);
            listAdapter.addData(bean.getData());
        } else {
            // On failure the page goes back down, so the next attempt asks for the same page
            // again.
            page--;
        }
    }

    @Override
    protected void searchClick(View v) {
        insetLog("app_land_top_search", 2);
        Bundle bundle = new Bundle();
        bundle.putString("type", "3");
        bundle.putString("search value", searchValue);
        bundle.putSerializable("house serializable", searchParams);
        startActivity(SearchActivity.class, bundle);
    }

    @Override
    protected void rightImgClick(View v) {
        insetLog("app_land_top_map", 2);
        // 地图搜索
        MapSearchParams params = new MapSearchParams();
        Bundle bundle = new Bundle();
        params.setType(String.valueOf(3));
        params.setLongitude(lng);
        params.setLatitude(lat);
        params.setProvince(searchParams.getProvince());
        params.setCity(searchParams.getCity());
        params.setSearch_type(searchParams.getSearch_type());
        params.setArea_min(searchParams.getArea_min());
        params.setArea_max(searchParams.getArea_max());
        bundle.putString("type name house", conditionDatas.get(3));
        bundle.putString("status name", conditionDatas.get(1));
        params.setMin_price(searchParams.getUnit_min_price());
        params.setMax_price(searchParams.getUnit_max_price());
        params.setShow_min_price(searchParams.getShow_min_price());
        params.setShow_max_price(searchParams.getShow_max_price());
        bundle.putString("default", conditionDatas.get(0));
        bundle.putSerializable("map serializable", params);
        intentMapNew(bundle);
    }


    @Override
    protected List<ConfigLabelGson.DataBean.LabelBean.LandBean> labelList() {
        labelList = new ArrayList<>();
        AppConfig.getInstance().getConfigData2SuggestedUse(new AppConfig.ConfigAllSuggestedUseCallBack() {
            @Override
            public void success(List<ConfigSugesstedUseGson.DataBean.SuggestedUseBean> beans) {
                for (ConfigSugesstedUseGson.DataBean.SuggestedUseBean suggestedUseBean : beans) {
                    ConfigLabelGson.DataBean.LabelBean.LandBean newBean = new ConfigLabelGson.DataBean.LabelBean.LandBean();
                    newBean.setSubname(suggestedUseBean.getValue());
                    // The shown subname comes from the suggested use's value, and the label's
                    // value comes from its name.
                    newBean.setValue(suggestedUseBean.getName());
                    labelList.add(newBean);
                }
            }
        });
        return labelList;
    }

    @Override
    protected void setLabel(int position, TextView chLabelItem, ConfigLabelGson.DataBean.LabelBean.LandBean bean) {
        chLabelItem.setText(bean.getSubname());
        chLabelItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chLabelItem.setSelected(!chLabelItem.isSelected());
                if (StringUtils.countSt(labelIds, bean.getValue() + "") == 0) {
                    labelIds = StringUtils.addSplitSt(labelIds, String.valueOf(bean.getValue()), ",");
                } else {
                    LogUtil.i("------refresh---labelIds--" + labelIds.indexOf(String.valueOf(bean.getValue())));
                    labelIds = StringUtils.splitSt(labelIds, String.valueOf(bean.getValue()), ",");
                }
                LogUtil.i("------refresh---labelIds--" + labelIds);
                searchParams.setSuggested_use(labelIds);
                refresh();
                countAdd();
            }
        });
    }

    @Override
    protected void sortClick(ImageView img) {
        this.sortImg = img;

        AnimationUtil.alphaAnimation(shadowLayout, 1.0f);
        sortPopup.showAsDropDown(img);
    }

    @Override
    protected void newIntentParams(TextView head) {
        LandSearchParams newParams = (LandSearchParams) getBundleSerializable("house serializable");
        head.setText(newParams.getHouse_name());
        searchParams.setHouse_name(newParams.getHouse_name());
        updateParams(searchParams);
        countAdd();
    }

    @Override
    protected void areaSelect(String city_one_key, String city_two_key, String landmarkId, String name) {
        conditionAdapter.setSelected(tagConditionPosition, true);
        area = name;
        searchParams.setProvince(city_one_key);
        searchParams.setCity(city_two_key);
        searchParams.setLandmark(landmarkId);
        conditionDatas.set(0, area);
        conditionAdapter.notifyItemChanged(0);
        refresh();
        countAdd();
    }

    @Override
    protected void areaSelect2(String country, String city_one_key, String city_two_key, String landmarkId, String name) {

    }

    public void countAdd() {
        // The stored entry is "value%count", or just the value before any count. With "X%1" the
        // count becomes 2; against an operation_number of 3 "X%2" is saved, and the next call
        // reaches 3 and opens the dialog without rewriting the entry.
        String str = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(isRent() ? 3 : 4, 6, 53));
        String value = "";
        int count = 0;
        if (str.contains("%")) {
            value = str.split("%")[0];
            count = Integer.parseInt(str.split("%")[1]);
        } else {
            value = str.isEmpty() ? "" : str;
        }
        count++;
        detailBackCount = 0;

        // Thresholds come from the trigger JSON at data, "6", "53". Any missing or malformed part
        // keeps the defaults 24, 3 and 0.
        String demandTriggerParams = PreferenceManager.getInstance().getDemandTriggerParams();
        DemandTiggerGson demandTiggerGson;
        int channelfefresh = 24;
        int noTriggerInterval = 3;
        int stay_time = 0;
        try {
            // 触发配置：data -> "6" -> "53"
            JSONObject jsonObject = new JSONObject(demandTriggerParams);
            JSONObject dataJson = (JSONObject) jsonObject.get("data");
            JSONObject appindexJson = (JSONObject) dataJson.get("6");
            JSONObject app_land_list = (JSONObject) appindexJson.get("53");
            demandTiggerGson = new Gson().fromJson(app_land_list.toString(), DemandTiggerGson.class);
            noTriggerInterval = demandTiggerGson.getOperation_number();
            channelfefresh = demandTiggerGson.getAgain_trigger_time();
            stay_time = demandTiggerGson.getStay_time();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When JudgeIsHHours returns false, only the value is saved, so the count starts from zero
        // next time.
        boolean b = SharePKeyName.JudgeIsHHours(channelfefresh, value);
        if (b) {
            if (count >= noTriggerInterval) {
                intentDemandDialog(ivFind, isRent() ? 3 : 4, 6, 53, stay_time);
            } else {
                PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(isRent() ? 3 : 4, 6, 53), value + "%" + count);
            }
        } else {
            PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(isRent() ? 3 : 4, 6, 53), value);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//处理MessageEvent 在主线程
    public void onMassage(MessageEvent massage) {
        if (massage.getCode() == 201) {
            bool = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The 2009 request with result 2109 reopens the demand release screen with the returned
        // type, channel and from_type_id, each defaulting to 0.
        if (requestCode == 2009 && resultCode == 2109) {
            type = data.getIntExtra("type", 0);
            channel = data.getIntExtra("channel", 0);
            type_id = data.getIntExtra("from_type_id", 0);

            Bundle mBundle = new Bundle();
            mBundle.putString("type", String.valueOf(type));
            mBundle.putInt("channel", channel);
            mBundle.putInt("from_type_id", type_id);
            startActivity(ReleaseDemandAndHousingNewActivity.class, mBundle);
        } else if (requestCode == 1050) {
            if (bool == false) {
                String str = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(isRent() ? 3 : 4, 6, 54));
                String value = "";
                int count = 0;
                if (str.contains("%")) {
                    value = str.split("%")[0];
                    count = Integer.parseInt(str.split("%")[1]);
                } else {
                    value = str.isEmpty() ? "" : str;
                }
                count++;
                detailBackCount = 0;

                String demandTriggerParams = PreferenceManager.getInstance().getDemandTriggerParams();
                DemandTiggerGson demandTiggerGson;
                int channelfefresh = 24;
                int noTriggerInterval = 3;
                int stay_time = 0;
                try {
                    // 触发配置：data -> "6" -> "54"
                    JSONObject jsonObject = new JSONObject(demandTriggerParams);
                    JSONObject dataJson = (JSONObject) jsonObject.get("data");
                    JSONObject appindexJson = (JSONObject) dataJson.get("6");
                    JSONObject app_land_list = (JSONObject) appindexJson.get("54");
                    demandTiggerGson = new Gson().fromJson(app_land_list.toString(), DemandTiggerGson.class);
                    noTriggerInterval = demandTiggerGson.getOperation_number();
                    channelfefresh = demandTiggerGson.getAgain_trigger_time();
                    stay_time = demandTiggerGson.getStay_time();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                boolean b = SharePKeyName.JudgeIsHHours(channelfefresh, value);
                if (b) {
                    if (count >= noTriggerInterval) {
                        intentDemandDialog(ivFind, isRent() ? 3 : 4, 6, 54, stay_time);
                    } else {
                        PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(isRent() ? 3 : 4, 6, 54), value + "%" + count);
                    }
                } else {
                    PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(isRent() ? 3 : 4, 6, 54), value);
                }
            }
        }
    }
}
