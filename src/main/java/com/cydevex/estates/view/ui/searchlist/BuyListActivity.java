/*
 * Shows a paged list of houses for sale, narrowed by a row of four condition chips (area, house
 * type, price, more), label toggles, a sort order and a free-text search. All criteria live in one
 * HouseSearchParams object, taken from the launching bundle or created empty. Each popup callback
 * writes into it, rewrites the chip text in typeDatas, then calls refresh(), so refreshParams
 * resets to page 1 and results arrive in refreshCallBack or loadMoreCallBack. A
 * MyReleaseDemandGson mirrors price, area and city picks for the detail screen. countAdd and the
 * detail-return branch of onActivityResult count user actions in preferences and open a demand
 * dialog once a configured threshold is reached.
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
import com.cydevex.estates.banner.HAdvFlyBanner;
import com.cydevex.estates.gson.DemandTiggerGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.MyReleaseDemandGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigLabelGson;
import com.cydevex.estates.gson.searchlist.HouseListGson;
import com.cydevex.estates.gson.searchlist.SearchPlaceholderGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.model.SortModel;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.request.home.searchtype.HouseSearchParams;
import com.cydevex.estates.response.config.AppConfigGson;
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
import com.cydevex.estates.view.demand.ReleaseDemandAndHousingNewActivity;
import com.cydevex.estates.view.demand.ReleaseDemandNewActivity;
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

public class BuyListActivity extends BaseSearchListActivity<HouseListGson.DataBean, ConfigLabelGson.DataBean.LabelBean.SellHouseBean> {

    /**
     * List adapter built in initListAdapter over datas; refreshCallBack replaces its rows and
     * loadMoreCallBack appends to them.
     */
    private DBaseRecyclerAdapter<HouseListGson.DataBean> adapter;
    private List<HouseListGson.DataBean> datas;
    /**
     * The single filter state for this screen: every popup, label and area callback mutates it,
     * and refreshParams and loadMoreParams hand it to updateParams before each request.
     */
    private HouseSearchParams searchParams;
    private Context mContext;
    private String language;
    /**
     * One-based page number: refreshParams resets it to 1, loadMoreParams increments it before the
     * request, and loadMoreCallBack steps it back on failure so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Display text for chip 0, taken from the "default" extra or from the value delivered to
     * areaSelect, and passed back to intentArea as the current choice.
     */
    private String area = "";
    private HouseConditionAdapter typeAdapter;
    /**
     * Chip texts by index, as dispatched in ConditionItemClick: 0 area, 1 house type, 2 price, 3
     * more. Entries hold the current selection's text and are reset from initBuyType() when a
     * filter is cleared.
     */
    private List<String> typeDatas;
    /**
     * Index of the chip last tapped, set in ConditionItemClick; the type, price, area and more
     * callbacks write their text at this index, so they rely on their popup having been opened
     * from their own chip.
     */
    private int tagConditionPosition;
    /**
     * Arrow icon of the tapped chip, handed to setSelectAnimation when a popup is dismissed.
     */
    private ImageView tagImageView;
    private ConditionPopup houseTypePopup, housePricePopup, areaPopup;

    private ConditionSelectAdapter contentTypeAdapter;
    /*type*/
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeDatas;
    /**
     * Pending house-type selection as comma-joined display values (houseTypeValue) and keys
     * (houseTypeKey); TypeContentAdapter updates them on every tap, but only rightCallBack copies
     * the key into searchParams.
     */
    private String houseTypeValue = "";
    private String houseTypeKey = "";
    private RoomPopup roomPopup;
    //label
    private String labelIds = "";

    private List<ConfigLabelGson.DataBean.LabelBean.SellHouseBean> labelList;

    private RentMorePopup rentMorePopup;
    private View shadowLayout;
    private SortPopup sortPopup;
    private ImageView sortImg;

    /**
     * Index of the preset in the price or area list that matches the current range, or -1 when
     * none matches; the popups enable their manual edit fields only while the index is below zero.
     */
    private int tagPricePosition = -1, tagAreaPosition = -1;
    /**
     * Total page count read from the first row of the last successful refresh; isLoad compares
     * page against it.
     */
    private int tagTotalPage;
    /**
     * Set to true by an EventBus event with code 201 and cleared on each list item click; while
     * true, returning from the detail screen (request 1050) is not counted toward the demand
     * prompt.
     */
    private boolean bool = false;
    /**
     * Text passed to SearchActivity: either the current search box text or the placeholder the
     * user tapped in the flipper.
     */
    private String searchValue = "";

    @Override
    protected void initData() {
        // Reads typeDatas and typeAdapter further down, so initTypeAdapter must already have
        // filled them.
        super.initData();
        mContext = this;
        language = PreferenceManager.getInstance().getAppLanguage();
        // Filters arrive serialized under "house serializable"; a null result means no filters
        // were passed and is replaced by empty params below.
        searchParams = (HouseSearchParams) getBundleSerializable("house serializable");
        lat = getBundleValue("lat");
        lng = getBundleValue("lng");
        if (searchParams != null) {
            // The demand model is created on demand and receives only fields that are non-empty in
            // the incoming params, so blanks never overwrite values it already holds.
            if (myReleaseDemandGson == null) {
                myReleaseDemandGson = new MyReleaseDemandGson();
                myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
            }
            if (searchParams.getMin_price() != null && !searchParams.getMin_price().isEmpty()) {
                myReleaseDemandGson.getData().setPrice(searchParams.getMin_price());
            }
            if (searchParams.getMax_price() != null && !searchParams.getMax_price().isEmpty()) {
                myReleaseDemandGson.getData().setMax_price(searchParams.getMax_price());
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
                    // The first two entries of the getCityKey result become the demand model's two
                    // city names; city data is copied only when a province or landmark filter is
                    // present.
                    String[] cityKey = getCityKey(area);
                    String cityOne = cityKey[0];
                    String cityTwo = cityKey[1];
                    myReleaseDemandGson.getData().setConfig_city_name_0(cityOne);
                    myReleaseDemandGson.getData().setConfig_city_name_1(cityTwo);
                }
                myReleaseDemandGson.getData().setProvince(searchParams.getProvince());
                myReleaseDemandGson.getData().setCity(searchParams.getCity());
            }
        }
        if (searchParams == null) {
            searchParams = new HouseSearchParams();
        }

        // Placeholder JSON stored in preferences; each sale placeholder becomes one flipper page
        // in the app language. For a language other than kh, en or cn, the page text is left
        // unset.
        String search_placeholder = PreferenceManager.getInstance().getSearchPlaceholder();

        if (search_placeholder != null && !search_placeholder.isEmpty()) {
            SearchPlaceholderGson searchPlaceholderGson = GsonUtil.gsonToBean(search_placeholder, SearchPlaceholderGson.class);
            if (searchPlaceholderGson != null && searchPlaceholderGson.getData().getSell() != null && searchPlaceholderGson.getData().getSell().size() > 0) {
                for (SearchPlaceholderGson.DataBean.NewBean newBean : searchPlaceholderGson.getData().getSell()) {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_home_one_flipper, null);
                    TextView text = view.findViewById(R.id.item_home_one_flipper_text);

                    if (language.equals("kh")) {
                        text.setText(newBean.getPlaceholder_kh());
                    } else if (language.equals("en")) {
                        text.setText(newBean.getPlaceholder_en());
                    } else if (language.equals("cn")) {
                        text.setText(newBean.getPlaceholder_cn());
                    }
                    search_flipper.addView(view);
                }
                searchText.setHint("");
                searchText.setText("");
                lin_search.setVisibility(View.VISIBLE);

                search_flipper.startFlipping();
                search_flipper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pages were added in the order of getSell(), so the displayed child index
                        // picks the matching placeholder, which becomes searchValue before the
                        // search screen opens.
                        SearchPlaceholderGson.DataBean.NewBean newBean = searchPlaceholderGson.getData().getSell().get(search_flipper.getDisplayedChild());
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


        // Initial search text: key_show wins over house_name. When both are empty, the box is
        // cleared and the placeholder flipper is shown instead.
        if (searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty() ||
                searchParams.getHouse_name() != null && !searchParams.getHouse_name().isEmpty()) {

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
        searchValue = searchText.getText().toString();

        // Fixed deal type for sale listings; onListItemClick sends the same value to the detail
        // screen.
        searchParams.setSearch_type("dealtype_used");

        area = getIntent().getStringExtra("default");

        // Chip 0 shows the incoming area label and is marked selected only when a province or
        // landmark filter is present.
        if (!TextUtils.isEmpty(searchParams.getProvince()) || !TextUtils.isEmpty(searchParams.getLandmark())) {
            typeDatas.set(0, area);
            typeAdapter.setSelected(0, true);
            typeAdapter.notifyItemChanged(0);
        }

        // The map button appears only when the app config country code is not "CN" and Google Play
        // services report SUCCESS; otherwise it stays hidden.
        String appConfig = AppConfig.getInstance().getAppConfig();
        AppConfigGson configGson = new Gson().fromJson(appConfig, AppConfigGson.class);
        int state = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
        if (!configGson.getCountryCode().equals("CN") && state == ConnectionResult.SUCCESS) {
            searchMapImg.setVisibility(View.VISIBLE);
        } else {
            searchMapImg.setVisibility(View.GONE);
        }
        // initPopup reads searchParams and typeAdapter, so it runs after both have been settled
        // above.
        initPopup();

        insetLog("app_buy_pv", 1);
        getAggData(2);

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
            if (searchParams.getMin_price() != null && !searchParams.getMin_price().isEmpty()) {
                myReleaseDemandGson.getData().setPrice(searchParams.getMin_price());
            }
            if (searchParams.getMax_price() != null && !searchParams.getMax_price().isEmpty()) {
                myReleaseDemandGson.getData().setMax_price(searchParams.getMax_price());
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
                    String[] cityKey = getCityKey(area);
                    String cityOne = cityKey[0];
                    String cityTwo = cityKey[1];
                    myReleaseDemandGson.getData().setConfig_city_name_0(cityOne);
                    myReleaseDemandGson.getData().setConfig_city_name_1(cityTwo);
                }
                myReleaseDemandGson.getData().setProvince(searchParams.getProvince());
                myReleaseDemandGson.getData().setCity(searchParams.getCity());
            }

            if (searchParams == null) {
                searchParams = new HouseSearchParams();
            }

            if (searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty() ||
                    searchParams.getHouse_name() != null && !searchParams.getHouse_name().isEmpty()) {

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
            searchValue = searchText.getText().toString();
            searchParams.setSearch_type("dealtype_used");

            area = getIntent().getStringExtra("default");
            // A fresh chip list and adapter drop the previous chip texts and selection flags
            // before the new area label is applied.
            typeDatas = initBuyType();
            typeAdapter = new HouseConditionAdapter(this, typeDatas, new ConditionItemClick());
            typeRecyclerView.setAdapter(typeAdapter);
            if (area != null && !area.isEmpty()) {
                typeDatas.set(0, area);
                // Chip 0 counts as selected unless its text is the generic area placeholder
                // string.
                typeAdapter.setSelected(0, !area.equals(getString(R.string.insert_houseresource_area)));
                typeAdapter.notifyItemChanged(0);
            }

            initPopup();
        }
    }

    /**
     * Builds the type, price, more and sort popups in that order, then sets the language-specific
     * image on the help-find button.
     */
    private void initPopup() {
        initTypePopup();
        initPricePopup();
        initRentMorePopup();
        initSortPopup();
        String language = PreferenceManager.getInstance().getAppLanguage();

        if (language.equals("kh")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_kw);
        } else if (language.equals("en")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_en);
        } else if (language.equals("cn")) {
            ivFind.setImageResource(R.mipmap.icon_fast_find_house);
        }
        ivFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the tap, sets type to 1, cancels the base timer if running, and opens the
                // release-demand screen with type "1", channel 6 and from_type_id 55.
                insetLog("app_buylist_help_me", 2);
                type = 1;
                if (timer != null) {
                    timer.cancel();
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putInt("channel", 6);
                bundle.putInt("from_type_id", 55);
                startActivity(ReleaseDemandAndHousingNewActivity.class, bundle);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The help button is shown again and its bounce animation restarted every time the screen
        // comes back to the front.
        ivFind.setVisibility(View.VISIBLE);
        ivFind.startAnimation(downAndUpAnimationSet);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initAreaPopup() {
        // Preset area ranges; each AreaModel key has the form "min,max".
        final List<AreaModel> list = ModelUtil.initLandArea(this);
        /*有参数*/
        boolean isSelect = !searchParams.getArea_min().equals("0") || !searchParams.getArea_max().equals("0");
        // Parsing the current bounds can throw, for example on an empty string; the exception is
        // logged and tagAreaPosition keeps its previous value.
        try {
            AreaModel areaModel = ModelUtil.getAreaModel(this,
                    Integer.parseInt(searchParams.getArea_min()),
                    Integer.parseInt(searchParams.getArea_max()));
            for (int i = 0; i < list.size(); i++) {
                if (areaModel.equals(list.get(i))) {
                    /*判定相等*/
                    tagAreaPosition = i;
                    typeAdapter.setData(3, areaModel.getAreaName(), true);
                    break;
                }
            }
            typeAdapter.setData(3, areaModel.getAreaName(), isSelect);

        } catch (Exception e) {
            LogUtils.i(e.getMessage() + "-----" + e.getCause());
        }
        // The popup opens with the current bounds and the matching preset index, so it can
        // highlight the preset or fill the edit fields.
        areaPopup = initAreaSizePopup(searchParams.getArea_min(), searchParams.getArea_max(), tagAreaPosition, list, new BaseHouseAdapterActivity.PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean isEnable) {
                areaPopup.setEditEnable(isEnable);
            }

            @Override
            public void selectCallBack(int position, AreaModel bean) {
                // Splits the key into bounds and builds the chip text: "0,0" shows the unlimited
                // text, "80,0" shows 80 followed by the "up" text, and "50,100" shows "50-100".
                String[] keys = bean.getAreaKey().split(",");
                searchParams.setArea_min(keys[0]);
                searchParams.setArea_max(keys[1]);
                if (keys[0].equals("0") && keys[1].equals("0")) {
                    typeDatas.set(tagConditionPosition, getString(R.string.morcondition_unlimited));
                } else if (!keys[0].equals("0") && keys[1].equals("0")) {
                    typeDatas.set(tagConditionPosition, keys[0] + getString(R.string.userdemand_up));
                } else {
                    typeDatas.set(tagConditionPosition, keys[0] + "-" + keys[1]);
                }
                typeAdapter.setSelected(tagConditionPosition, true);
                tagAreaPosition = position;

                // Mirrors the chosen bounds into the demand model, creating it if needed, so the
                // detail screen receives the same range.
                if (myReleaseDemandGson == null) {
                    myReleaseDemandGson = new MyReleaseDemandGson();
                    myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
                }
                myReleaseDemandGson.getData().setHouse_area(keys[0]);
                myReleaseDemandGson.getData().setMax_area(keys[1]);

                refresh();

            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
                // Restores the popup's highlight to the last committed preset, discarding any
                // uncommitted tap.
                adapter.setInitSinglePosition(tagAreaPosition);
                areaPopup.setEditEnable(tagAreaPosition < 0);

                boolean isSelect = !searchParams.getArea_max().equals("0") || !searchParams.getArea_min().equals("0");

            }
        });
    }

    /**
     * Restores the type chip. The key comes from searchParams, and the display text comes from the
     * bundle or is derived via getTypeValue, falling back to the default text of chip 1. The chip
     * is marked selected only when a key is present.
     */
    private void initTypePopup() {
        houseTypeDatas = getHouseType();
        houseTypeValue = getBundleValue("type name house");
        houseTypeKey = searchParams.getType_name();
        if (!TextUtils.isEmpty(houseTypeKey)) {
            if (TextUtils.isEmpty(houseTypeValue)) {
                houseTypeValue = getTypeValue(houseTypeKey);
                if (TextUtils.isEmpty(houseTypeValue)) {
                    houseTypeValue = initBuyType().get(1);
                }
            }
            typeAdapter.setData(1, houseTypeValue, true);
        }

        contentTypeAdapter = new TypeContentAdapter(this, houseTypeDatas);

        houseTypePopup = new ConditionPopup(this, contentTypeAdapter, false);
        houseTypePopup.setOnClickBack(new ConditionPopup.SelectCallBack() {
            @Override
            public void leftCallBack(View view) {
                /*清空type*/
                searchParams.setType_name("");
                // The left button clears the type filter, restores chip 1's default text and
                // unchecks every item before refreshing.
                typeDatas.set(tagConditionPosition, initBuyType().get(tagConditionPosition));
                typeAdapter.setSelected(tagConditionPosition, false);
                contentTypeAdapter.initSelected(false);
                houseTypePopup.dismiss();
                refresh();
                countAdd();
            }

            @Override
            public void rightCallBack(View view) {
                // The right button commits the pending key and value gathered by
                // TypeContentAdapter.
                searchParams.setType_name(houseTypeKey);
                typeDatas.set(tagConditionPosition, houseTypeValue);
                typeAdapter.setSelected(tagConditionPosition, true);
                houseTypePopup.dismiss();
                refresh();
                countAdd();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
                // The arrow stays in the selected state when a type filter is active after the
                // popup closes.
                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !TextUtils.isEmpty(searchParams.getType_name()));

            }
        });
    }


    private void initRentMorePopup() {
        rentMorePopup = new RentMorePopup(this);

        // Chip 3 takes its text from the bundle's "status name". Empty or the not-limited string
        // shows the default "more" text unselected; any other value is shown and marked selected.
        typeAdapter.setData(3,
                getBundleValue("status name").equals(R.string.house_search_result_more) || getBundleValue("status name").equals("") || getBundleValue("status name").equals(getString(R.string.inserthouse_not_limited)) ? getString(R.string.house_search_result_more) : getBundleValue("status name"),
                !getBundleValue("status name").equals(getString(R.string.house_search_result_more)) && !getBundleValue("status name").equals("") && !getBundleValue("status name").equals(getString(R.string.inserthouse_not_limited)));

        rentMorePopup.setOnClickBack(new RentMorePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String special, String bedStart, String bedEnd, String areaStart, String areaEnd, String value) {
                // An empty summary from the popup means nothing was chosen, so chip 3 returns to
                // its default text and is unselected.
                if (!value.isEmpty()) {
                    typeDatas.set(tagConditionPosition, value);
                    typeAdapter.setSelected(tagConditionPosition, true);
                } else {
                    typeDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                    typeAdapter.setSelected(tagConditionPosition, false);
                }
                searchParams.setMin_room(bedStart);
                searchParams.setMax_room(bedEnd);
                searchParams.setArea_min(areaStart);
                searchParams.setArea_max(areaEnd);
                searchParams.setFeature(special);
                refresh();
                countAdd();

            }

            @Override
            public void noLimit() {
                // "No limit" writes "0" for the room and area bounds and "" for the features, the
                // values the dismiss check below treats as empty.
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
                AnimationUtil.alphaAnimation(shadowLayout, 0f);

                // Treats the filter as empty when every room and area bound is "" or "0" and no
                // feature is set; the arrow is drawn selected otherwise.
                boolean boo = (searchParams.getMin_room().equals("") || searchParams.getMin_room().equals("0")) &&
                        (searchParams.getMax_room().equals("") || searchParams.getMax_room().equals("0"))
                        && (searchParams.getArea_max().equals("") || searchParams.getArea_max().equals("0"))
                        && (searchParams.getArea_min().equals("") || searchParams.getArea_min().equals("0"))
                        && searchParams.getFeature().equals("");

                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !boo);
            }
        });

    }

    /**
     * Resets tagPricePosition and resolves chip 2's text and selection from the current min and
     * max price.
     */
    private void initPricePopup() {
        tagPricePosition = -1;
        final List<AreaModel> list = ModelUtil.initBuyPrice(this);
        /*有数据*/
        boolean isSetPrice = !(searchParams.getMin_price().equals("0") && searchParams.getMax_price().equals("0"));
        /*特殊处理:判断价格*/
        if (searchParams.getMin_price().equals("") && searchParams.getMax_price().equals("")) {
            // A price counts as set unless both bounds are "0" or both are "".
            isSetPrice = false;
        }
        try {
            String minPrice = searchParams.getMin_price();
            String maxPrice = searchParams.getMax_price();
            // Fallback model built from the display prices; parseFloat throws on empty or
            // non-numeric values, which skips straight to the catch and leaves chip 2 as it was.
            AreaModel areaModel = new AreaModel(searchParams.getShow_min_price() + "," + searchParams.getShow_max_price(),
                    isSetPrice ? ModelUtil.priceName2(mContext, Float.parseFloat(searchParams.getShow_min_price()),
                            Float.parseFloat(searchParams.getShow_max_price())) : "");
            for (int i = 0; i < list.size(); i++) {
                // Looks for a preset whose "min,max" key equals the current bounds; on a match,
                // its index and name replace the fallback.
                if ((minPrice + "," + maxPrice).equals(list.get(i).getAreaKey())) {
                    tagPricePosition = i;
                    areaModel = list.get(i);
                    typeAdapter.setData(2, list.get(i).getAreaName(), true);
                    break;
                }
            }
            boolean isSelected;
            // When the resolved name equals the generic price label, the selection flag is the
            // inverse of isSetPrice; otherwise it follows isSetPrice.
            if (areaModel.getAreaName().equals(getString(R.string.str_price))) {
                isSelected = !isSetPrice;
            } else {
                isSelected = isSetPrice;
            }
            typeAdapter.setData(2, isSetPrice ? areaModel.getAreaName() : getString(R.string.str_price), isSelected);
        } catch (Exception e) {
            LogUtils.i(e.getMessage() + "-----" + e.getCause());
        }
        housePricePopup = initBasePricePopup(searchParams.getMin_price(), searchParams.getMax_price(), tagPricePosition, list, new BaseHouseAdapterActivity.PopupSingleCallBack() {

            @Override
            public void onItemClick(boolean isEnable) {
                housePricePopup.setEditEnable(isEnable);
            }

            @Override
            public void selectCallBack(int position, AreaModel bean) {
                // The key "100000,200000" sets min_price 100000 and max_price 200000; the chip
                // shows the preset's name, and the bounds are mirrored into the demand model.
                String[] keys = bean.getAreaKey().split(",");
                searchParams.setMin_price(keys[0]);
                searchParams.setMax_price(keys[1]);
                typeDatas.set(tagConditionPosition, bean.getAreaName());
                tagPricePosition = position;
                if (myReleaseDemandGson == null) {
                    myReleaseDemandGson = new MyReleaseDemandGson();
                    myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
                }
                myReleaseDemandGson.getData().setPrice(keys[0]);
                myReleaseDemandGson.getData().setMax_price(keys[1]);
                refresh();
                countAdd();

            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
                // Resets the popup's highlight to the committed preset and re-enables manual entry
                // only when no preset matches.
                adapter.setInitSinglePosition(tagPricePosition);
                housePricePopup.setEditEnable(tagPricePosition < 0);
                boolean boo = false;
                // "0","0" and "","" both count as no price here.
                if ((searchParams.getMin_price().equals("0") && searchParams.getMax_price().equals("0"))
                        || (searchParams.getMin_price().equals("") && searchParams.getMax_price().equals(""))) {
                    boo = true;
                }

                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !boo);

            }
        });
    }

    private void initRoomPopup() {
        // Restores the popup from the current params only when some room, bathroom or parking
        // bound is set; each pair is passed as a "min,max" string to find its preset position.
        roomPopup = new RoomPopup(this);
        if (getRoomSelect()) {
            String roomValue = getBundleValue("house room value");
            typeAdapter.setData(3, roomValue, true);
            /*传递相应bad,room,park*/
            String roomModel = searchParams.getMin_room() + "," + searchParams.getMax_room();
            String badModel = searchParams.getBathroom_min() + "," + searchParams.getBathroom_max();
            String parkModel = searchParams.getPark_min() + "," + searchParams.getPark_max();

            int roomPosition = roomPopup.getPosition(roomModel);
            int bathRoomPosition = roomPopup.getPosition(badModel);
            int parkPosition = roomPopup.getPosition(parkModel);

            roomPopup.initPosition(roomPosition, bathRoomPosition, parkPosition,
                    searchParams.getMin_room(),
                    searchParams.getMax_room(),
                    searchParams.getBathroom_min(),
                    searchParams.getBathroom_max(),
                    searchParams.getPark_min(),
                    searchParams.getPark_max());
        }

        roomPopup.setOnClickBack(new RoomPopup.SelectCallBack() {
            @Override
            public void selectCallBack(AreaModel room, AreaModel bad, AreaModel park) {
                // Each of the three models carries a "min,max" key that is split into the matching
                // pair of params.
                String[] roomKeys = room.getAreaKey().split(",");
                String[] bathKeys = bad.getAreaKey().split(",");
                String[] parkKeys = park.getAreaKey().split(",");
                //room
                searchParams.setMin_room(roomKeys[0]);
                searchParams.setMax_room(roomKeys[1]);
                //bathroom
                searchParams.setBathroom_min(bathKeys[0]);
                searchParams.setBathroom_max(bathKeys[1]);
                //park
                searchParams.setPark_min(parkKeys[0]);
                searchParams.setPark_max(parkKeys[1]);

                if (getRoomSelect()) {
                    if (getRoomSelect()) {
                        // If the room name is longer than 2 characters, only it is shown;
                        // otherwise room, bath and park names are joined with commas. A name
                        // starting with " -" gets a leading "0", so " -3" becomes "0 -3".
                        String content = room.getAreaName().length() > 2 ?
                                (room.getAreaName().substring(0, 2).equals(" -") ?
                                        ("0" + room.getAreaName()) : room.getAreaName())
                                : (room.getAreaName() + ","
                                + (bad.getAreaName().length() > 2 ?
                                (bad.getAreaName().substring(0, 2).equals(" -")
                                        ? ("0" + bad.getAreaName())
                                        : bad.getAreaName()) : bad.getAreaName()) + ","
                                + (park.getAreaName().length() > 2 ?
                                (park.getAreaName().substring(0, 2).equals(" -") ?
                                        ("0" + park.getAreaName()) : park.getAreaName()) :
                                park.getAreaName()));
                        // Writes chip 3 directly by index, unlike the other popups, which use
                        // tagConditionPosition.
                        typeDatas.set(3, content);

                    } else {
                        typeDatas.set(3, initRentType().get(3));
                    }
                } else {
                    // With every bound at "0", chip 3 returns to its default buy text.
                    typeDatas.set(3, initBuyType().get(3));
                }
                refresh();
                countAdd();
            }

            @Override

            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, getRoomSelect());
            }
        });

    }


    private void initSortPopup() {
        // Choosing an order shows its icon on the sort image, stores the order key and refreshes.
        // sortImg is assigned in sortClick before the popup can open, so it is set when
        // onItemClick fires.
        List<SortModel> list = initHouseSort();
        sortPopup = initSortSelect(list, new SortPopup.SortPopupCallBack() {
            @Override
            public void onItemClick(SortModel bean, String key, String show, int position, Drawable drawable) {
                sortImg.setImageDrawable(drawable);
                sortImg.setSelected(true);
                searchParams.setOrder(key);
                refresh();
                countAdd();

            }

            @Override

            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);

            }
        });

    }

    @Override
    protected void backImgClick(ImageView imgView) {
        finish();
    }

    @Override
    protected void initTypeAdapter(RecyclerView rec, View shadowV) {
         /*init shadow*/
        shadowLayout = shadowV;
        typeDatas = initBuyType();
        typeAdapter = new HouseConditionAdapter(this, typeDatas, new ConditionItemClick());
        rec.setAdapter(typeAdapter);

    }

    @Override
    protected DBaseRecyclerAdapter<HouseListGson.DataBean> initListAdapter() {
        // datas is owned here and backs the adapter returned to the base class.
        datas = new ArrayList<>();
        adapter = getHouseAdapterN(datas);
        return adapter;
    }

    @Override
    protected void onListItemClick(RecyclerView parent, View view, HouseListGson.DataBean bean, int position) {
        // Stops the base timer, then opens the detail screen with the house id as a string. The
        // demand model is attached when present so the detail screen can prefill it.
        if (timer != null) {
            timer.cancel();
        }
        /*home detail*/
        Intent intent = new Intent(this, DetailHouseNewActivity.class);
        intent.putExtra("search_type", "dealtype_used");
        intent.putExtra("houseId", "" + bean.getId());
        if (myReleaseDemandGson != null) {
            intent.putExtra("data", "1");
            intent.putExtra("intent model", myReleaseDemandGson);

        }
        // Request 1050 is handled in onActivityResult; bool is cleared so this return counts
        // toward the demand prompt unless an event with code 201 arrives first.
        startActivityForResult(intent, 1050);
        bool = false;
    }

    @Override
    protected String initHttpUrl() {
        return BaseService.getSearch;
    }

    @Override
    protected void refreshParams(RefreshLayout refreshLayout) {
        // A pull-to-refresh always restarts from page 1 with the current filters.
        page = 1;
        searchParams.setPage("" + page);
        updateParams(searchParams);
        LogUtils.i("------------refresh--" + GsonUtil.gsonToString(searchParams));

    }

    @Override
    protected void refreshCallBack(RefreshLayout refreshLayout, boolean isTrue, String response) {
        if (isTrue) {
            // On success, the rows are replaced, and the total page count is taken from the first
            // row; an empty page leaves tagTotalPage at its previous value.
            HouseListGson gson = GsonUtil.gsonToBean(response, HouseListGson.class);


            adapter.initData(gson.getData());
            if (gson.getData().size() > 0) {
                tagTotalPage = gson.getData().get(0).getTotalPage();
            }
        /*adv list init*/
            if (gson.getAdv_list() != null && gson.getAdv_list().size() > 0) {
                // The ad container is cleared only when the new ad list is non-empty, so an empty
                // list keeps the old banners.
                linAdv.removeAllViews();
                for (int i = 0; i < gson.getAdv_list().size(); i++) {
                    if (gson.getAdv_list().get(i) != null && gson.getAdv_list().get(i).size() > 0) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_hadvbanner, null);
                        HAdvFlyBanner banner = view.findViewById(R.id.banner);
                        banner.setBean(gson.getAdv_list().get(i));
                        banner.setOnItemClickListener(new HAdvFlyBanner.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, int id) {
                                /*home detail*/
                                Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                                // Banner taps open the detail screen with search type
                                // "dealtype_rent" under the same request code 1050.
                                intent.putExtra("search_type", "dealtype_rent");
                                intent.putExtra("houseId", "" + id);
                                startActivityForResult(intent, 1050);
                            }
                        });
                        // Auto-play runs only when a banner group has more than one item.
                        if (gson.getAdv_list().get(i).size() > 1) {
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
    protected void loadMoreParams(RefreshLayout refreshLayout) {
        // Advances to the next page before the request; loadMoreCallBack undoes this if the
        // request fails.
        page++;
        searchParams.setPage("" + page);
        updateParams(searchParams);
        LogUtils.i("--------refresh--------load" + GsonUtil.gsonToString(searchParams));

    }

    @Override
    protected void loadMoreCallBack(RefreshLayout refreshLayout, boolean isTrue, String response) {
        if (isTrue) {
            HouseListGson gson = GsonUtil.gsonToBean(response, HouseListGson.class);
            adapter.addData(gson.getData());
        } else {
            // Failure rolls the page back, so the next load-more asks for the same page again.
            page--;
        }
    }

    @Override
    protected void rightImgClick(View view) {

        insetLog("app_buylist_top_map", 2);
        // The local MapSearchParams shadows the field, so this.searchParams is the list's filter
        // state. Filters are copied with map type "2" and the current lat/lng.
        MapSearchParams searchParams = new MapSearchParams();
        Bundle bundle = new Bundle();
        searchParams.setType(String.valueOf(2));
        searchParams.setLongitude(lng);
        searchParams.setLatitude(lat);

        searchParams.setProvince(this.searchParams.getProvince());
        searchParams.setCity(this.searchParams.getCity());
        searchParams.setMin_room(this.searchParams.getMin_room());
        searchParams.setMax_room(this.searchParams.getMax_room());
        searchParams.setArea_max(this.searchParams.getArea_max());
        searchParams.setArea_min(this.searchParams.getArea_min());
        searchParams.setFeature(this.searchParams.getFeature());

        searchParams.setBathroom_min(this.searchParams.getBathroom_min());
        searchParams.setBathroom_max(this.searchParams.getBathroom_max());
        searchParams.setPark_min(this.searchParams.getPark_min());
        searchParams.setPark_max(this.searchParams.getPark_max());
        searchParams.setHouse_type(this.searchParams.getType_name());
        // Chip texts 0, 1 and 3 travel as labels so the map screen can show the same chips; the
        // price chip text is not passed.
        bundle.putString("type name house", typeDatas.get(1));
        bundle.putString("status name", typeDatas.get(3));
        searchParams.setMin_price(this.searchParams.getMin_price());
        searchParams.setMax_price(this.searchParams.getMax_price());
        searchParams.setShow_min_price(this.searchParams.getShow_min_price());
        searchParams.setShow_max_price(this.searchParams.getShow_max_price());
        bundle.putString("default", typeDatas.get(0));
        bundle.putSerializable("map serializable", searchParams);
        intentMapNew(bundle);
    }

    @Override
    protected List<ConfigLabelGson.DataBean.LabelBean.SellHouseBean> labelList() {
        // Starts from an empty list; the config callback assigns the sale-house labels to the
        // field.
        labelList = new ArrayList<>();
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigLabelCallBack() {
            @Override
            public void success(List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> rentList, List<ConfigLabelGson.DataBean.LabelBean.SellHouseBean> buyList, List<ConfigLabelGson.DataBean.LabelBean.LandBean> landList, List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> developList) {

                labelList = buyList;
            }
        });

        return labelList;
    }

    @Override
    protected void setLabel(int position, TextView labelText, ConfigLabelGson.DataBean.LabelBean.SellHouseBean bean) {
        labelText.setText(bean.getValue());
        labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles the label's visual state and the matching filter. Id -1
                // switches is_true_authen between "1" and ""; other ids are added to labelIds when
                // absent and removed when present.
                labelText.setSelected(!labelText.isSelected());
                if (bean.getId() == -1) {
                    /*防伪*/
                    if (searchParams.getIs_true_authen().isEmpty()) {
                        searchParams.setIs_true_authen("1");
                    } else {
                        searchParams.setIs_true_authen("");
                    }

                } else {
                    if (StringUtils.countSt(labelIds, bean.getId() + "") == 0) {
                        /*add*/
                        labelIds = StringUtils.addSplitSt(labelIds, String.valueOf(bean.getId()), ",");
                    } else {
                        LogUtil.i("------refresh---labelIds--" + labelIds.indexOf(String.valueOf(bean.getId())));
                    /*del*/
                        labelIds = StringUtils.splitSt(labelIds, String.valueOf(bean.getId()), ",");
                    }
                }
                LogUtil.i("------refresh---labelIds--" + labelIds);
                // The updated id list is written into the params before the refresh.
                searchParams.setLabel_ids(labelIds);
                refresh();
                countAdd();
            }
        });

    }

    @Override
    protected void searchClick(View view) {
        // Logs the tap, then opens the search screen with type "1", the current search text and
        // the full filter params.
        insetLog("app_buylist_top_search", 2);
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("search value", searchValue);
        bundle.putSerializable("house serializable", searchParams);
        startActivity(SearchActivity.class, bundle);

    }

    @Override
    protected void sortClick(ImageView img) {

        // The image is stored before the popup opens, because the sort callback draws onto it.
        sortImg = img;
        AnimationUtil.alphaAnimation(shadowLayout, 1f);
        sortPopup.showAsDropDown(img);
    }

    @Override
    protected void newIntentParams(TextView text) {
        // Takes only the house name from the newly delivered bundle, shows it in the text view and
        // writes it into the params via updateParams; the list is not refreshed here.
        HouseSearchParams houseParams = (HouseSearchParams) getBundleSerializable("house serializable");
        text.setText(houseParams.getHouse_name());
        searchParams.setHouse_name(houseParams.getHouse_name());
        updateParams(searchParams);
        countAdd();

    }

    @Override
    protected void areaSelect(String cityOneKey, String cityTwoKey, String markKey, String value) {
        // Receives the area picker result: province, city and landmark keys go into the params,
        // and the display value becomes chip 0's text.
        typeAdapter.setSelected(tagConditionPosition, true);
        area = value;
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

    @Override
    protected boolean isLoad() {
        // True while page is at most tagTotalPage; with 3 total pages, page 3 gives true and page
        // 4 false.
        return page <= tagTotalPage;
    }

    @Override
    protected int hintTitle() {
        return R.string.str_buy_search_hint;
    }

    @Override
    protected int setPostionSelected() {
        return -100;
    }

    private void initTypeSelect(String keys) {
        // Clears every checkmark and disables the confirm button, then checks each key from the
        // comma-joined list that exists in houseTypeDatas. An empty key list splits to one empty
        // entry, which is skipped, so nothing stays checked.
        contentTypeAdapter.initSelected(false);
        houseTypePopup.setRightEnable(false);
        // The pending key and value start as the committed ones, so confirming without changes
        // keeps them.
        houseTypeKey = keys;
        houseTypeValue = getTypeValue(keys);
        String[] strings = keys.split(",");
        /*selected*/
        for (String typeKey : strings) {
            for (int i = 0; i < houseTypeDatas.size(); i++) {
                if (!TextUtils.isEmpty(typeKey) && houseTypeDatas.get(i).getName().equals(typeKey)) {
                    contentTypeAdapter.initSelected(i, true);
                    houseTypePopup.setRightEnable(true);
                    break;
                }
            }
        }
    }

    private String getTypeValue(String keys) {
        // Maps comma-joined type keys to their display values; unknown keys are skipped. Keys
        // "a,b", with a shown as X and b as Y, give "X,Y" once the trailing comma is removed.
        String[] strings = keys.split(",");
        String value = "";
        /*selected*/
        for (String typeKey : strings) {
            for (int i = 0; i < houseTypeDatas.size(); i++) {
                if (!TextUtils.isEmpty(typeKey) && houseTypeDatas.get(i).getName().equals(typeKey)) {
                    value += (houseTypeDatas.get(i).getValue() + ",");
                    break;
                }
            }
        }

        return StringUtils.removeLastSt(value, ",");
    }


    /**
     * List adapter for the type popup; each row shows the type's display value.
     */
    private class TypeContentAdapter extends ConditionSelectAdapter<ConfigHouseTypeGson.DataBean.HousetypeBean> {

        protected TypeContentAdapter(Context context, List<ConfigHouseTypeGson.DataBean.HousetypeBean> list) {
            super(context, list, false);
        }

        @Override
        protected void onBindView(TextView view, ConfigHouseTypeGson.DataBean.HousetypeBean s, int position) {
            view.setText(s.getValue());
        }


        @Override
        protected void onItemClick(List<ConfigHouseTypeGson.DataBean.HousetypeBean> selectList, ConfigHouseTypeGson.DataBean.HousetypeBean bean, int position) {
            // Rebuilds the pending key and value from the whole current selection on every tap;
            // confirm is enabled only while at least one type is selected.
            houseTypePopup.setRightEnable(selectList.size() > 0);
            String selectKey = "";
            String selectValue = "";
            for (ConfigHouseTypeGson.DataBean.HousetypeBean selectBean : selectList) {
                selectKey += (selectBean.getName() + ",");
                selectValue += (selectBean.getValue() + ",");
            }
            selectKey = StringUtils.removeLastSt(selectKey, ",");
            selectValue = StringUtils.removeLastSt(selectValue, ",");
            houseTypeKey = selectKey;
            houseTypeValue = selectValue;

        }
    }

    private boolean getRoomSelect() {

        // True if any of the six room, bathroom or parking bounds differs from "0"; unlike the
        // more-popup check, an empty string counts as set here.
        return !searchParams.getMin_room().equals("0") || !searchParams.getMax_room().equals("0") ||
                !searchParams.getBathroom_min().equals("0") || !searchParams.getBathroom_max().equals("0") ||
                !searchParams.getPark_min().equals("0") || !searchParams.getPark_max().equals("0");
    }


    @Override
    protected int conditionCount() {
        // Four chips, matching the indexes 0 to 3 handled in ConditionItemClick.
        return 4;
    }

    /**
     * Counts filter changes for the demand prompt; each popup, label and area change calls it
     * after refresh().
     */
    public void countAdd() {
        /*limit*/
        String countParams = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(1, 6, 53));
      /*count*/
        String time = "";
        int count = 0;
        // The stored value is either "time%count" or just a time. "T%2" gives time T and count 2,
        // which becomes 3 after the increment.
        if (countParams.contains("%")) {
            String[] split = countParams.split("%");
            time = split[0];
            count = Integer.parseInt(split[1]);
        } else {
            time = countParams.isEmpty() ? "" : countParams;
        }
        count++;
        detailBackCount = 0;
        // Defaults of 3 actions, a 24-hour window and 0 stay time apply when the trigger JSON is
        // missing or lacks data, then channel "6", then key "53".
        int operation_number = 3;
        int again_trigger_time = 24;
        int stay_time = 0;
        String demandTriggerParams = PreferenceManager.getInstance().getDemandTriggerParams();
        try {
            JSONObject jsonObject = new JSONObject(demandTriggerParams);
            JSONObject data = (JSONObject) jsonObject.get("data");
            JSONObject channelJson = (JSONObject) data.get("6");
            JSONObject needJson = (JSONObject) channelJson.get("53");
            Gson gson = new Gson();
            DemandTiggerGson demandTiggerGson = gson.fromJson(needJson.toString(), DemandTiggerGson.class);

            operation_number = demandTiggerGson.getOperation_number();
            again_trigger_time = demandTiggerGson.getAgain_trigger_time();
            stay_time = demandTiggerGson.getStay_time();
        } catch (Exception e) {
            e.printStackTrace();
        }
      /*判断有效时间*/
        boolean isTimeOut = SharePKeyName.JudgeIsHHours(again_trigger_time, time);

        // When JudgeIsHHours reports true for the window and stored time, reaching the threshold
        // opens the demand dialog and skips the write; otherwise "time%count" is stored.
        if (isTimeOut) {
            if (count >= operation_number) {
                intentDemandDialog(ivFind, 1, 6, 53, stay_time);

            } else {
                PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(1, 6, 53), time + "%" + count);
            }

        } else {
            // Outside that case, only the bare time is stored, so the count restarts from 0 on the
            // next call.
            PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(1, 6, 53), time);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2009 with result 2109 carries the type, channel and from_type_id extras, which
        // are forwarded to ReleaseDemandNewActivity.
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
           /*limit*/
            String countParams = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(1, 6, 54));
      /*count*/
            String time = "";
            int count = 0;
            if (countParams.contains("%")) {
                String[] split = countParams.split("%");
                time = split[0];
                count = Integer.parseInt(split[1]);
            } else {
                time = countParams.isEmpty() ? "" : countParams;
            }
            count++;
            detailBackCount = 0;
            int operation_number = 3;
            int again_trigger_time = 24;
            int stay_time = 0;
            String demandTriggerParams = PreferenceManager.getInstance().getDemandTriggerParams();
            try {
                JSONObject jsonObject = new JSONObject(demandTriggerParams);
                JSONObject data1 = (JSONObject) jsonObject.get("data");
                JSONObject channelJson = (JSONObject) data1.get("6");
                JSONObject needJson = (JSONObject) channelJson.get("54");
                Gson gson = new Gson();
                DemandTiggerGson demandTiggerGson = gson.fromJson(needJson.toString(), DemandTiggerGson.class);

                operation_number = demandTiggerGson.getOperation_number();
                again_trigger_time = demandTiggerGson.getAgain_trigger_time();
                stay_time = demandTiggerGson.getStay_time();
            } catch (Exception e) {
                e.printStackTrace();
            }
      /*判断有效时间*/
            boolean isTimeOut = SharePKeyName.JudgeIsHHours(again_trigger_time, time);

            if (isTimeOut) {
                if (count >= operation_number) {
                    intentDemandDialog(ivFind, 1, 6, 54, stay_time);

                } else {
                    PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(1, 6, 54), time + "%" + count);
                }

            } else {
                PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(1, 6, 54), time);


            }


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent event) {
        // Event code 201 sets bool, so the next detail return is not counted.
        if (event.getCode() == 201) {
            bool = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids a second registration, which EventBus rejects, if onCreate runs again
        // for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private class ConditionItemClick implements HouseConditionAdapter.OnItemClick {
        @Override
        public void itemClick(View view, ImageView imageView, String s, int position) {
            // Records which chip and arrow were tapped, so the popup callbacks know where to
            // write. The overlay is dimmed for every chip except 0, which opens a separate screen
            // instead of a popup.
            tagConditionPosition = position;
            tagImageView = imageView;
            if (position != 0) {
                AnimationUtil.alphaAnimation(shadowLayout, 1f);
            }
            switch (position) {
                case 3:
                    rentMorePopup.showPopup(view, searchParams);
                    break;
                case 2:
                    housePricePopup.showAsDropDown(view);
                    break;
                case 1:
                    // The type popup's checkmarks are reset from the committed type before it is
                    // shown, discarding uncommitted taps.
                    initTypeSelect(searchParams.getType_name());
                    houseTypePopup.showAsDropDown(view);
                    break;
                case 0:
                    // Passes "1" when a landmark filter is set and "0" otherwise, with the current
                    // area label and request code 20.
                    String type = TextUtils.isEmpty(searchParams.getLandmark()) ? "0" : "1";
                    intentArea(type, area, 20);
                    break;
            }
        }
    }
}
