/*
 * Runs the search-results screen for new developments. It builds a DevlmpSearchParams from the
 * launching bundle and shows four filter slots (area, price, type, more), a sort popup and a strip
 * of labels, while the base class handles paging. Each filter callback edits searchParams and the
 * slot text in conditionDatas, then calls refresh() and countAdd(). refreshParams and
 * loadMoreParams push searchParams with a page number, and the matching callbacks fill listAdapter
 * and the ad banners. countAdd and the return from the detail screen count user actions in
 * preferences and may open a demand dialog once a threshold is reached. initData writes into
 * conditionDatas and conditionAdapter, so it relies on initTypeAdapter having set them first.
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
import com.cydevex.estates.banner.AdvFlyBanner;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.DemandTiggerGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.HomeImgGson;
import com.cydevex.estates.gson.MyReleaseDemandGson;
import com.cydevex.estates.gson.configgson.ConfigLabelGson;
import com.cydevex.estates.gson.searchlist.DevlmpListGson;
import com.cydevex.estates.gson.searchlist.SearchPlaceholderGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.model.SortModel;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.home.GetPopAdvRequest;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.request.home.searchtype.DevlmpSearchParams;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.dutils.AnimationUtil;
import com.cydevex.estates.util.dutils.ConditionPopup;
import com.cydevex.estates.util.dutils.MorePopup;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.SortPopup;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.SharePKeyName;
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.cydevex.estates.view.base.activity.BaseSearchListActivity;
import com.cydevex.estates.view.demand.ReleaseDemandAndHousingNewActivity;
import com.cydevex.estates.view.ui.HomeAdvDialogActivity;
import com.cydevex.estates.view.ui.SearchActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The first type argument is the row type shown in the result list. The second is the label type
 * used for the label strip.
 */
public class DvlpmtListActivity extends BaseSearchListActivity<DevlmpListGson.DataBean, ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> {
    private View shadowLayout;
    /**
     * Holds the display text of the chosen area. It is shown in slot 0 and handed to the area
     * picker when slot 0 is tapped.
     */
    private String area = "";
    /**
     * Holds the last page requested. refreshParams resets it to 1, loadMoreParams increments it
     * before the request, and loadMoreCallBack rolls it back when the load fails.
     */
    private int page = 1;
    private ConditionPopup pricePopup;
    private ConditionPopup typePopup;
    private ConditionSelectAdapter typeAdapter;
    private List<AreaModel> typeModels;
    private MorePopup morePopup;
    private SortPopup sortPopup;
    private ImageView tagImageView;
    /**
     * Holds the index (0..3) of the condition slot tapped last. Popup callbacks write their result
     * into conditionDatas at this index, so they assume the popup was opened from that slot.
     */
    private int tagConditionPosition;
    /**
     * Holds the total page count read from the first row of the latest refresh. isLoad compares
     * page against it.
     */
    private int tagTotalPage;
    private int tagStatusP = -1;
    private ImageView sortImg;
    /**
     * Holds the index of the chosen price preset in the price list, or -1 when no preset matches
     * or a custom range was entered.
     */
    private int tagPricePosition = -1;
    /**
     * typeValue and typeKey hold the pending type choice from the type list until the popup is
     * confirmed.
     */
    private String typeValue = "";
    private String typeKey = "";
    private HouseConditionAdapter conditionAdapter;
    /**
     * Holds the text of the four condition slots and is shared with conditionAdapter: 0 area, 1
     * price, 2 type, 3 more, matching the cases in ConditionItemClick.
     */
    private List<String> conditionDatas;
    /**
     * Holds a comma-separated list of the server label ids the user has toggled on; it is sent as
     * label_ids.
     */
    private String labelIds = "";
    private DevlmpSearchParams searchParams;
    private List<DevlmpListGson.DataBean> listDatas;
    private DBaseRecyclerAdapter<DevlmpListGson.DataBean> listAdapter;
    /**
     * Set to true by event code 201 and reset to false each time a detail screen is opened. While
     * it is true, returning from the detail screen does not count toward the demand dialog.
     */
    private boolean bool = false;
    private Context mContext = this;
    private String searchValue = "";
    /**
     * Makes the pop-up ad request run only after the first successful refresh.
     */
    private boolean isOneEnter = false;
    private List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> labelList;
    private String language;

    @Override
    protected int hintTitle() {
        return R.string.str_dvl_search_hint;
    }

    /**
     * There are four slots, which matches the four cases handled in ConditionItemClick.
     */
    @Override
    protected int conditionCount() {
        return 4;
    }


    /**
     * Reads the incoming search, fills the slot texts and the search box, sets up the placeholder
     * flipper and map button, and then builds the popups from the settled searchParams.
     */
    @Override
    protected void initData() {
        super.initData();
        language = PreferenceManager.getInstance().getAppLanguage();
        // The same key is used by searchClick when it opens SearchActivity, so a search returned
        // from there arrives here in the same form.
        searchParams = (DevlmpSearchParams) getBundleSerializable("house serializable");
        lat = getBundleValue("lat");
        lng = getBundleValue("lng");
        if (searchParams != null) {
            searchValue = searchParams.getDevelopment_name();
            if (!searchValue.isEmpty()) {
                lin_search.setVisibility(View.GONE);
            }
            // Created lazily so later setters on getData() have an object to write to; onNewIntent
            // and the price callback keep the same guard.
            if (myReleaseDemandGson == null){
                myReleaseDemandGson = new MyReleaseDemandGson();
                myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
            }
            area = getIntent().getStringExtra("default");
        }
        if (searchParams == null) {
            searchParams = new DevlmpSearchParams();
        }
        // The search type is forced here whatever the incoming params carried, so every request
        // from this screen is a new-house search.
        searchParams.setSearch_type("dealtype_newhouse");

        // If any area key is present, slot 0 shows the area text passed under "default" and is
        // highlighted.
        if (!TextUtils.isEmpty(searchParams.getCountry()) || !TextUtils.isEmpty(searchParams.getConfig_city_name_0()) || !TextUtils.isEmpty(searchParams.getLandmark())) {
            conditionDatas.set(0, area);
            conditionAdapter.setSelected(0, true);
            conditionAdapter.notifyItemChanged(0);
        }

        // The cached placeholder JSON gives one flipper child per "new" entry, in the current
        // language. A language other than kh, en or cn leaves that child's text blank.
        String searchPlaceholder = PreferenceManager.getInstance().getSearchPlaceholder();
        if(searchPlaceholder != null && !searchPlaceholder.isEmpty()) {
            SearchPlaceholderGson searchPlaceholderGson = GsonUtil.gsonToBean(searchPlaceholder, SearchPlaceholderGson.class);
            if(searchPlaceholderGson != null && searchPlaceholderGson.getData().getNewX() != null && searchPlaceholderGson.getData().getNewX().size() > 0) {
                for (SearchPlaceholderGson.DataBean.NewBean item : searchPlaceholderGson.getData().getNewX()) {
                    View rootView = LayoutInflater.from(this).inflate(R.layout.item_home_one_flipper, null, false);
                    TextView text = rootView.findViewById(R.id.item_home_one_flipper_text);

                    if(language.equals("kh")) {
                        text.setText(item.getPlaceholder_kh());
                    } else if(language.equals("en")) {
                        text.setText(item.getPlaceholder_en());
                    } else if(language.equals("cn")) {
                        text.setText(item.getPlaceholder_cn());
                    }

                    search_flipper.addView(rootView);
                }

                // Clears the box and shows the flipper row so the rotating placeholders are
                // visible. The key_show / development_name block below may hide it again.
                searchText.setHint("");
                searchText.setText("");
                lin_search.setVisibility(View.VISIBLE);

                search_flipper.startFlipping();
                search_flipper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Children were added in list order, so the displayed child index picks
                        // the same entry in the placeholder list. Tapping therefore searches for
                        // the phrase currently on screen.
                        SearchPlaceholderGson.DataBean.NewBean item = searchPlaceholderGson.getData().getNewX().get(search_flipper.getDisplayedChild());
                        if(language.equals("kh")) {
                            searchValue = item.getPlaceholder_kh();
                        } else if(language.equals("en")) {
                            searchValue = item.getPlaceholder_en();
                        } else if(language.equals("cn")) {
                            searchValue = item.getPlaceholder_cn();
                        }
                        searchClick(view);
                    }
                });
            } else {
                lin_search.setVisibility(View.GONE);
            }
        }

        // key_show takes precedence over development_name. The flipper row is shown only when the
        // resulting box text is empty, which overrides the visibility chosen by the placeholder
        // block above.
        if((searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty()) || (searchParams.getDevelopment_name() != null && !searchParams.getDevelopment_name().isEmpty())) {
            if(searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty()) {
                searchText.setText(searchParams.getKey_show());
            } else {
                searchText.setText((searchParams.getDevelopment_name()));
            }
            if(searchText.getText().toString().isEmpty()) {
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
        // searchValue ends up as the text actually shown, replacing the development name assigned
        // earlier.
        searchValue = searchText.getText().toString();

        String appConfig = AppConfig.getInstance().getAppConfig();
        Gson gson = new Gson();
        AppConfigGson appConfigGson = gson.fromJson(appConfig, AppConfigGson.class);
        // The map button appears only when the configured country code is not "CN" and Google Play
        // services report SUCCESS.
        int intGMS = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
        if (!appConfigGson.getCountryCode().equals("CN") && intGMS == ConnectionResult.SUCCESS) {
            searchMapImg.setVisibility(View.VISIBLE);
        } else {
            searchMapImg.setVisibility(View.GONE);
        }
        // Must follow the params setup because every popup reads its initial prices, types and
        // status from searchParams.
        initPopup();
        insetLog("app_development_pv", 1);
        getAggData(7);
    }

    /**
     * Posts a request for a pop-up ad with the stored user token. On success, the first ad in the
     * returned list opens HomeAdvDialogActivity. An empty list and all failure paths do nothing.
     */
    private void getPopAdv() {
        GetPopAdvRequest request = new GetPopAdvRequest();
        request.setDisplay("1301");
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        MyEasyHttp.create(this)
                .addUrl("pop_up_adv/getPopUpAdv")
                .addPostBean(request)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        HomeImgGson homeImgGson = new Gson().fromJson(data,HomeImgGson.class);
                        if(homeImgGson.getData().size()>=1){
                            HomeImgGson.DataBean dataBean = homeImgGson.getData().get(0);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data",dataBean);
                            startActivity(HomeAdvDialogActivity.class, bundle);
                        }
                    }

                    @Override
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });
    }

    /**
     * Handles a new search delivered to the running screen, for example from SearchActivity, and
     * rebuilds state from the new bundle.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the getBundleValue and getIntent calls below read the new
        // extras instead of the ones from the first launch.
        setIntent(intent);
        searchParams = (DevlmpSearchParams) getBundleSerializable("house serializable");
        // Re-highlights the label named by the new bundle's "label id" before the rest of the
        // state is rebuilt.
        setPostionSelected();
        lat = getBundleValue("lat");
        lng = getBundleValue("lng");
        if (searchParams != null) {
            searchValue = searchParams.getDevelopment_name();
            if((searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty()) || (searchParams.getDevelopment_name() != null && !searchParams.getDevelopment_name().isEmpty())) {
                if(searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty()) {
                    searchText.setText(searchParams.getKey_show());
                } else {
                    searchText.setText((searchParams.getDevelopment_name()));
                }
                if(searchText.getText().toString().isEmpty()) {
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

            if (myReleaseDemandGson == null){
                myReleaseDemandGson = new MyReleaseDemandGson();
                myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
            }
            area = getIntent().getStringExtra("default");

            // When a province or city key is present, the demand model gets the province and city
            // keys. If area text was passed, it also gets the two keys that getCityKey derives
            // from that text.
            if (!TextUtils.isEmpty(searchParams.getConfig_city_name_0()) || !TextUtils.isEmpty(searchParams.getConfig_city_name_1())) {
                if (area != null && !area.isEmpty()){
                    String[] area = getCityKey(this.area);
                    String areaKey0 = area[0];
                    String areaKey1 = area[1];
                    myReleaseDemandGson.getData().setConfig_city_name_0(areaKey0);
                    myReleaseDemandGson.getData().setConfig_city_name_1(areaKey1);
                }
                myReleaseDemandGson.getData().setProvince(searchParams.getConfig_city_name_0());
                myReleaseDemandGson.getData().setCity(searchParams.getConfig_city_name_1());
            }
            if (searchParams == null) {
                searchParams = new DevlmpSearchParams();
            }
            // Puts the development name into the search box through the base class as well.
            setSearchText(searchParams.getDevelopment_name());
            searchParams.setSearch_type("dealtype_newhouse");

            area = getIntent().getStringExtra("default");
            if (area != null && !area.isEmpty()){
                conditionDatas.set(0,area);
                // Slot 0 is highlighted unless the area text equals the default "area" label, so
                // passing back that default text clears the highlight.
                conditionAdapter.setSelected(0, !area.equals(getString(R.string.insert_houseresource_area)));
                conditionAdapter.notifyItemChanged(0);
            }
            // Rebuilds all popups so their preselected values reflect the new searchParams.
            initPopup();
        }
        // The field was overwritten from the new bundle, so a bundle without params leaves a
        // fresh, empty new-house search rather than the previous one.
        if (searchParams == null) {
            searchParams = new DevlmpSearchParams();
            searchParams.setSearch_type("dealtype_newhouse");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Builds the price, type, more and sort popups in turn, then sets the language-specific image
     * and click action of the find button.
     */
    private void initPopup() {
        initPricePopup();
        initTypePopup();
        initMorePopup();
        initSortPopup();

        if(language.equals("kh")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_kw);
        } else if(language.equals("en")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_en);
        } else if(language.equals("cn")) {
            ivFind.setImageResource(R.mipmap.icon_fast_find_house);
        }
        // Tapping the find button logs the event, cancels the base class timer and opens the
        // demand form with type "2", channel 6 and from_type_id 55.
        ivFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insetLog("app_development_help_me", 2);
                type = 2;
                if (timer != null) {
                    timer.cancel();
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "2");
                bundle1.putInt("channel", 6);//渠道来源 6 项目列表
                bundle1.putInt("from_type_id", 55);
                startActivity(ReleaseDemandAndHousingNewActivity.class, bundle1);
            }
        });
    }

    /**
     * Builds the "more" popup. Slot 3 shows the passed "status name" unless it is empty or the
     * "not limited" string, and is highlighted only when that name is also not the default "more"
     * label.
     */
    private void initMorePopup() {
        morePopup = new MorePopup(this);
        conditionAdapter.setData(3, !getBundleValue("status name").equals(R.string.house_search_result_more) &&
                !getBundleValue("status name").equals("") &&
                !getBundleValue(("status name")).equals(getString(R.string.inserthouse_not_limited))
                ? getBundleValue("status name") : getString(R.string.house_search_result_more),
                !getBundleValue("status name").equals(getString(R.string.house_search_result_more)) &&
                        !getBundleValue("status name").equals("") &&
                        !getBundleValue("status name").equals(getString(R.string.inserthouse_not_limited)));
        morePopup.setOnClickBack(new MorePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String special, String room, String open, String housetype, String name) {//选择
                // A non-empty name becomes the slot text and highlights it. An empty name restores
                // the default "more" label and removes the highlight.
                if (!name.isEmpty()) {
                    conditionDatas.set(tagConditionPosition, name);
                    conditionAdapter.setSelected(tagConditionPosition, true);
                } else {
                    conditionDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                    conditionAdapter.setSelected(tagConditionPosition, false);
                }

                // The room string treats "6," as a minimum-living value rather than a bedroom
                // count. For example, "2,3,6," gives min_living "6" and bedroom_nums "2,3,".
                // replaceAll removes every occurrence.
                if(room.contains("6,")){
                    searchParams.setMin_living("6");
                    room = room.replaceAll("6,","");
                }else{
                    searchParams.setMin_living("");
                }

                searchParams.setBedroom_nums(room);//比较特殊 数组
                searchParams.setOpen_day(open);
                searchParams.setCharacteristics(special);
                searchParams.setSold_status(housetype);
                refresh();
                countAdd();
            }

            // Clears all five "more" fields and resets the slot text. The highlight is recomputed
            // when the popup closes.
            @Override
            public void noLimit() {
                searchParams.setMin_living("");
                searchParams.setOpen_day("");
                searchParams.setCharacteristics("");
                searchParams.setBedroom_nums("");
                searchParams.setSold_status("");
                conditionDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                refresh();
                countAdd();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0.0F);
                // After closing, the slot stays highlighted when any of the five "more" fields is
                // non-empty.
                boolean bool = searchParams.getMin_living().equals("")
                        && searchParams.getBedroom_nums().equals("")
                        && searchParams.getOpen_day().equals("")
                        && searchParams.getCharacteristics().equals("")
                        && searchParams.getSold_status().equals("");
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !bool);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ivFind.setVisibility(View.VISIBLE);
        ivFind.startAnimation(downAndUpAnimationSet);
    }

    /**
     * Builds the price popup and shows the current price in slot 1. A preset whose key matches the
     * current min and max is preselected.
     */
    private void initPricePopup() {
        tagPricePosition = -1;
        List<AreaModel> list = ModelUtil.initDvlmptPrice(this);
        // A price counts as set unless min and max are both "0" or both empty.
        boolean priceBool = (!(searchParams.getMin_total_price().equals("0") && searchParams.getMax_total_price().equals("0")) && !(searchParams.getMin_total_price().equals("") && searchParams.getMax_total_price().equals("")));//价格
        try {
            String min = searchParams.getMin_total_price();
            String max = searchParams.getMax_total_price();
            // The fallback label is built from the shown prices. They are parsed only when a price
            // is set; a parse failure is caught below, which leaves slot 1 as it was.
            AreaModel areaModel = new AreaModel(searchParams.getShow_min_price() + "," + searchParams.getShow_max_price(), priceBool?ModelUtil.priceName2(mContext, Float.parseFloat(searchParams.getShow_min_price()), Float.parseFloat(searchParams.getShow_max_price())):"");
            for (int i = 0; i < list.size(); i++) {
                // Presets are matched on the key "min,max". For example, min "0" and max "50000"
                // match a preset keyed "0,50000", which becomes tagPricePosition.
                if ((min + "," + max).equals(list.get(i).getAreaKey())) {
                    tagPricePosition = i;
                    areaModel = list.get(i);
                    conditionAdapter.setData(1, list.get(i).getAreaName(), true);
                    break;
                }
            }
            // When the label equals the generic "price" text, the highlight is the inverse of
            // priceBool; otherwise it follows priceBool.
            conditionAdapter.setData(1, priceBool?areaModel.getAreaName():getString(R.string.str_price),areaModel.getAreaName().equals(getString(R.string.str_price))?!priceBool:priceBool);//价格
        } catch (Exception e) {
            LogUtils.i(e.getMessage() + "-----" + e.getCause());
        }
        pricePopup = initBasePricePopup(searchParams.getShow_min_price(), searchParams.getShow_max_price(), tagPricePosition, list, new BaseHouseAdapterActivity.PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean isSelect) {
                pricePopup.setEditEnable(isSelect);
            }

            @Override
            public void selectCallBack(int select, AreaModel areaModel) {
                // Every price key is "min,max", so index 0 is the minimum and index 1 the maximum.
                String[] price = areaModel.getAreaKey().split(",");
                // A negative select means a custom range typed in the display currency. Each bound
                // is divided by the configured rate and formatted to two decimals; for example,
                // 1000 at rate 4000 gives "0.25". The show fields keep the typed values. These
                // writes happen inside the rate callback.
                if (select < 0) {
                    AppConfig.getInstance().getConfigCurrencyRate(new AppConfig.ConfigCurrencyRateCallBack() {
                        @Override
                        public void success(String data) {
                            DecimalFormat df = new DecimalFormat("0.00");
                            searchParams.setMin_total_price(df.format(Float.parseFloat(price[0]) / Float.parseFloat(data)));
                            searchParams.setMax_total_price(df.format(Float.parseFloat(price[1]) / Float.parseFloat(data)));
                            searchParams.setShow_min_price(price[0]);
                            searchParams.setShow_max_price(price[1]);
                            conditionDatas.set(tagConditionPosition, areaModel.getAreaName());
                            tagPricePosition = select;
                            if (myReleaseDemandGson == null){
                                myReleaseDemandGson = new MyReleaseDemandGson();
                                myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
                            }
                            myReleaseDemandGson.getData().setPrice(price[0]);
                            myReleaseDemandGson.getData().setMax_price(price[1]);
                        }
                    });
                } else {
                    // A preset stores the same values for query and display, with no currency
                    // conversion.
                    searchParams.setMin_total_price(price[0]);
                    searchParams.setMax_total_price(price[1]);
                    searchParams.setShow_min_price(price[0]);
                    searchParams.setShow_max_price(price[1]);
                    if (myReleaseDemandGson == null){
                        myReleaseDemandGson = new MyReleaseDemandGson();
                        myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
                    }
                    myReleaseDemandGson.getData().setPrice(price[0]);
                    myReleaseDemandGson.getData().setMax_price(price[1]);
                    conditionDatas.set(tagConditionPosition, areaModel.getAreaName());
                    tagPricePosition = select;
                }
                refresh();
                countAdd();
            }

            @Override
            public void dismiss(ConditionSelectAdapter conditionSelectAdapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0.0F);
                // On close, the popup's highlighted row is reset to the confirmed preset. Custom
                // entry stays enabled only when no preset is chosen.
                conditionSelectAdapter.setInitSinglePosition(tagPricePosition);
                pricePopup.setEditEnable(tagPricePosition < 0);
                // As in priceBool, "0"/"0" and ""/"" both count as unset here.
                boolean bool1 = (searchParams.getMin_total_price().equals("0") && searchParams.getMax_total_price().equals("0"))
                        || (searchParams.getMin_total_price().equals("") && searchParams.getMax_total_price().equals(""));//价格
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !bool1);
            }
        });

        if ((searchParams.getMin_total_price().equals("0") && searchParams.getMax_total_price().equals("0")) ||
                (searchParams.getMin_total_price().equals("") && searchParams.getMax_total_price().equals(""))) {//价格
        } else {
            if (!searchParams.getMin_total_price().equals("") || !searchParams.getMax_total_price().equals("")) {
            }
        }
    }

    /**
     * A chosen sort stores its key as order, shows its icon on the sort button and reloads the
     * list.
     */
    private void initSortPopup() {
        sortPopup = initSortSelect(initDevlmpSort(), new SortPopup.SortPopupCallBack() {
            @Override
            public void onItemClick(SortModel model, String valueKey, String value, int position, Drawable drawable) {
                sortImg.setImageDrawable(drawable);
                sortImg.setSelected(true);
                searchParams.setOrder(valueKey);
                refresh();
                countAdd();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0.0F);
            }
        });
    }

    /**
     * When types are already set, slot 2 shows the name passed under "type name house" and is
     * highlighted.
     */
    private void initTypePopup() {
        if (!TextUtils.isEmpty(searchParams.getProperties_types())) {
           String name = getBundleValue("type name house");
            conditionAdapter.setData(2, name,true);
        }
        typeModels = getDevTypeModel();
        // Tapping a type row only records the pending key and name and enables the confirm button.
        // Nothing is searched until the popup is confirmed.
        typeAdapter = getSelectAdapter(typeModels, new BaseHouseAdapterActivity.ItemCallBack() {
            @Override
            public void onItemClick(boolean enable, String key, String name) {
                typeKey = key;
                typeValue = name;
                typePopup.setRightEnable(enable);
            }
        });
        typePopup = getTypePopup(typeAdapter, new BaseHouseAdapterActivity.SelectCallBack() {
            @Override
            public void selectCallBack(boolean hint) {
                // Confirming with hint false clears the type filter and restores that slot's
                // default text from initDevType.
                typeKey = hint ? typeKey : "";
                typeValue = hint ? typeValue : initDevType().get(tagConditionPosition);
                searchParams.setProperties_types(typeKey);
                conditionDatas.set(tagConditionPosition, typeValue);
                conditionAdapter.setSelected(tagConditionPosition, hint);
                refresh();
                countAdd();
            }

            @Override
            public void dismiss(ConditionSelectAdapter newAdapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0.0F);
                // The slot stays highlighted after closing only when a type filter is set.
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !TextUtils.isEmpty(searchParams.getProperties_types()));
            }
        });
    }

    @Override
    protected void backImgClick(ImageView back) {
        finish();
    }

    /**
     * The shadow layout stored here is the view every popup fades in and out. conditionDatas
     * starts from the default slot texts.
     */
    @Override
    protected void initTypeAdapter(RecyclerView mRecyclerView, View shadowLayout) {
        this.shadowLayout = shadowLayout;
        conditionDatas = initDevType();
        conditionAdapter = new HouseConditionAdapter(this, conditionDatas, new ConditionItemClick());
        mRecyclerView.setAdapter(conditionAdapter);
    }

    @Override
    protected DBaseRecyclerAdapter<DevlmpListGson.DataBean> initListAdapter() {
        listDatas = new ArrayList<>();
        listAdapter = getDevlmpAdapterl(listDatas);
        return listAdapter;
    }

    /**
     * Opens the detail screen for the tapped development, passing the demand model when one
     * exists. Request code 1050 routes the return to the counting branch of onActivityResult.
     */
    @Override
    protected void onListItemClick(RecyclerView parent, View itemView, DevlmpListGson.DataBean item, int position) {
        if (timer != null) {
            timer.cancel();
        }
        Intent intent = new Intent(this, ActivityDetailDvlpmt.class);
        intent.putExtra("developerment_id", item.getId());
        intent.putExtra("search_type", searchParams.getSearch_type());
        if (myReleaseDemandGson != null){
            intent.putExtra("data","1");
            intent.putExtra("intent model",myReleaseDemandGson);
        }
        startActivityForResult(intent,1050);
        // Reset so that returning from this detail screen is counted, unless event 201 arrives in
        // the meantime.
        bool = false;
    }



    @Override
    protected String initHttpUrl() {
        return BaseService.developmentList;
    }

    /**
     * A refresh always restarts at page 1 and sends the whole current searchParams.
     */
    @Override
    protected void refreshParams(RefreshLayout refreshlayout) {
        page = 1;
        searchParams.setPage(page + "");
        updateParams(searchParams);
        LogUtils.i("-----refresh--" + GsonUtil.gsonToString(searchParams));
    }

    /**
     * Only a response with crossType true is parsed. It replaces the list rows, triggers the
     * one-time pop-up ad and updates the page total.
     */
    @Override
    protected void refreshCallBack(RefreshLayout refreshlayout, boolean crossType, String data) {
        if (crossType) {
            DevlmpListGson gson = GsonUtil.gsonToBean(data, DevlmpListGson.class);

            listAdapter.initData(gson.getData());
            if (!isOneEnter) {
                getPopAdv();
                isOneEnter = true;
            }
            // An empty result leaves tagTotalPage at its previous value.
            if (gson.getData().size() > 0) {
                tagTotalPage = gson.getData().get(0).getTotalPage();
            }

            // Old banners are removed only when the response carries ads; otherwise the previous
            // banners stay. Each non-empty ad group becomes one banner, and tapping an ad opens
            // its development with request code 1050.
            if(gson.getAdv_list() != null && gson.getAdv_list().size() > 0) {
                linAdv.removeAllViews();
                for (int i = 0; i < gson.getAdv_list().size(); i++) {
                    if (gson.getAdv_list().get(i) != null && gson.getAdv_list().get(i).size() > 0) {
                        View advItemView = LayoutInflater.from(mContext).inflate(R.layout.layout_advbanner, null);

                        AdvFlyBanner banner = advItemView.findViewById(R.id.banner);
                        banner.setBean(gson.getAdv_list().get(i));
                        banner.setOnItemClickListener(new AdvFlyBanner.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, int id) {
                                Intent intent = new Intent(mContext, ActivityDetailDvlpmt.class);
                                intent.putExtra("developerment_id", id);
                                intent.putExtra("search_type", searchParams.getSearch_type());
                                startActivityForResult(intent,1050);
                            }
                        });
                        // A banner auto-plays only when its group holds more than one ad.
                        if (gson.getAdv_list().get(i).size() > 1) {
                            banner.startAutoPlay();
                        } else {
                            banner.stopAutoPlay();
                        }
                        linAdv.addView(advItemView);
                    }
                }
            }
        }
    }

    /**
     * More pages load while page does not exceed tagTotalPage. For example, page 2 with a total of
     * 3 returns true.
     */
    @Override
    protected boolean isLoad() {
        return page <= tagTotalPage;
    }

    @Override
    protected void loadMoreParams(RefreshLayout refreshlayout) {
        // The page is incremented before the request; loadMoreCallBack rolls it back on failure so
        // a retry asks for the same page.
        page++;
        searchParams.setPage(page + "");
        updateParams(searchParams);
        LogUtils.i("--------refresh---load-----" + GsonUtil.gsonToString(searchParams));
    }

    @Override
    protected void loadMoreCallBack(RefreshLayout refreshlayout, boolean crossType, String data) {
        // On success, the rows are appended to the list. On failure, page is decremented.
        if (crossType) {
            DevlmpListGson gson = GsonUtil.gsonToBean(data, DevlmpListGson.class);
            listAdapter.addData(gson.getData());
        } else {
            page--;
        }
    }

    /**
     * Passes the current params and the texts of slots 2, 3 and 0 to SearchActivity under the keys
     * that initTypePopup, initMorePopup and initData read back when the search returns.
     */
    @Override
    protected void searchClick(View search) {
        insetLog("app_development_top_search", 2);
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        bundle.putString("search value", searchValue);
        bundle.putSerializable("house serializable", searchParams);
        bundle.putString("type name house", conditionDatas.get(2));
        bundle.putString("status name", conditionDatas.get(3));
        bundle.putString("default", conditionDatas.get(0));
        startActivity(SearchActivity.class, bundle);
    }

    /**
     * Opens the map with the area, type, status, price, bedroom, characteristics and open-day
     * filters copied into MapSearchParams with type "4". Labels, sort order and development name
     * are not copied.
     */
    @Override
    protected void rightImgClick(View mapImg) {
        insetLog("app_development_top_map", 2);
        MapSearchParams mapSearchParams = new MapSearchParams();
        Bundle bundle = new Bundle();
        mapSearchParams.setType(String.valueOf(4));
        mapSearchParams.setLongitude(lng);
        mapSearchParams.setLatitude(lat);

        mapSearchParams.setCountry(searchParams.getCountry());
        mapSearchParams.setProvince(searchParams.getConfig_city_name_0());
        mapSearchParams.setCity(searchParams.getConfig_city_name_1());
        mapSearchParams.setProperties_types(searchParams.getProperties_types());
        mapSearchParams.setSold_status(searchParams.getSold_status());
        bundle.putString("type name house", conditionDatas.get(2));
        bundle.putString("status name", conditionDatas.get(3));
        mapSearchParams.setMin_total_price(searchParams.getMin_total_price());
        mapSearchParams.setMax_total_price(searchParams.getMax_total_price());
        mapSearchParams.setShow_min_price(searchParams.getShow_min_price());
        mapSearchParams.setShow_max_price(searchParams.getShow_max_price());
        mapSearchParams.setBedroom_nums(searchParams.getBedroom_nums());
        mapSearchParams.setCharacteristics(searchParams.getCharacteristics());
        mapSearchParams.setOpen_day(searchParams.getOpen_day());
        bundle.putString("default", conditionDatas.get(0));
        bundle.putSerializable("map serializable", mapSearchParams);
        intentMapNew(bundle);
    }

    /**
     * Finds the label whose id equals the bundle's "label id" and selects its view, scrolling it
     * into sight. It returns the label index, or -100 when no id was passed or none matches.
     */
    @Override
    protected int setPostionSelected() {
        int selectPosition = -100;
        String selectLabelId = getBundleValue("label id");
        if (selectLabelId != null && !selectLabelId.isEmpty()) {
            for (int i = 0; i < labelList.size(); i++) {
                // The id is parsed on every iteration, so a non-numeric "label id" throws here.
                if (labelList.get(i).getId() == Integer.parseInt(selectLabelId)) {
                    selectPosition = i;
                    TextView view = (TextView) houseLabelLayout.getChildAt(selectPosition);
                    if (view != null) {
                        view.setSelected(true);
                        // scroll the selected label fully into view
                        int scrollX = hsc_house_label.getScrollX();
                        // scrollX starts at the strip's current offset. First the
                        // right edge is brought in, then the left edge if it went past. Example:
                        // width 300, right 450, left 380 scrolls by 150; 150 < 380, so there is no
                        // second scroll.
                        int width = hsc_house_label.getWidth();
                        if (width + scrollX < view.getRight()) {
                            hsc_house_label.smoothScrollBy(view.getRight() - (width + scrollX), 0);
                            scrollX += view.getRight() - (width + scrollX);
                        }
                        if (scrollX > view.getLeft()) {
                            int dx = view.getLeft() - scrollX;
                            hsc_house_label.smoothScrollBy(dx, 0);
                            scrollX += dx;
                        }
                    }
                    break;
                }
            }
        }
        return selectPosition;
    }


    /**
     * Builds the label list from the config's development labels and puts three local filter
     * labels in front. Each add(0) pushes the previous one along, giving the order: promotions
     * (-3), VR (-2), video (-1).
     */
    @Override
    protected List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> labelList() {
        labelList = new ArrayList<>();
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigLabelCallBack() {
            @Override
            public void success(List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> rentLabelList, List<ConfigLabelGson.DataBean.LabelBean.SellHouseBean> sellLabelList, List<ConfigLabelGson.DataBean.LabelBean.LandBean> landLabelList, List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> developLabelList) {
                labelList = developLabelList;

                labelList.add(0, new ConfigLabelGson.DataBean.LabelBean.DevelopmentBean(-1, getString(R.string.str_video_1), -1));
                labelList.add(0, new ConfigLabelGson.DataBean.LabelBean.DevelopmentBean(-2, getString(R.string.str_vr_1), -1));
                labelList.add(0, new ConfigLabelGson.DataBean.LabelBean.DevelopmentBean(-3, getString(R.string.string_promotions), -1));
            }
        });
        // Returns the reference held in labelList at the moment getConfigData returns.
        return labelList;
    }

    @Override
    protected void setLabel(int position, TextView labelText, ConfigLabelGson.DataBean.LabelBean.DevelopmentBean bean) {
        labelText.setText(bean.getValue());

        labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                labelText.setSelected(!labelText.isSelected());
                if (bean.getId() == -1) {
                    if (searchParams.getStatus_vedio().isEmpty()) {
                        searchParams.setStatus_vedio("1");
                    } else {
                        searchParams.setStatus_vedio("");
                    }
                }else if(bean.getId() == -2){
                    if (searchParams.getStatus_vrsee().isEmpty()) {
                        searchParams.setStatus_vrsee("1");
                    } else {
                        searchParams.setStatus_vrsee("");
                    }
                }else if(bean.getId() == -3){
                    if (searchParams.getActivity_discount().isEmpty()) {
                        searchParams.setActivity_discount("2");
                    } else {
                        searchParams.setActivity_discount("");
                    }
                }else{
                    // The id is added when StringUtils.countSt finds it absent from labelIds;
                    // otherwise splitSt removes it.
                    if (StringUtils.countSt(labelIds, bean.getId() + "") == 0) {
                        labelIds = StringUtils.addSplitSt(labelIds, String.valueOf(bean.getId()), ",");
                    } else {
                        LogUtil.i("------refresh---labelIds--" + labelIds.indexOf(String.valueOf(bean.getId())));
                        labelIds = StringUtils.splitSt(labelIds, String.valueOf(bean.getId()), ",");
                    }
                    LogUtil.i("------refresh---labelIds--" + labelIds);
                    searchParams.setLabel_ids(labelIds);
                }
                refresh();
                countAdd();
            }
        });
    }


    /**
     * Keeps the sort icon view so the sort popup callback can update its image, then dims the list
     * and opens the popup under it.
     */
    @Override
    protected void sortClick(ImageView sortImg) {
        this.sortImg = sortImg;
        AnimationUtil.alphaAnimation(shadowLayout, 1.0F);
        sortPopup.showAsDropDown(sortImg);
    }

    /**
     * Takes only the development name from the new bundle. It updates the box and params without
     * calling refresh().
     */
    @Override
    protected void newIntentParams(TextView textView) {
        DevlmpSearchParams searchParams = (DevlmpSearchParams) getBundleSerializable("house serializable");
        if (searchParams != null) {
            textView.setText(searchParams.getDevelopment_name());
            this.searchParams.setDevelopment_name(searchParams.getDevelopment_name());
            updateParams(this.searchParams);
            countAdd();
        }
    }

    /**
     * Sets province, city and landmark from the area picker, keeps the country unchanged, shows
     * the area text in slot 0 and reloads.
     */
    @Override
    protected void areaSelect(String key, String key2, String key3, String area) {
        conditionAdapter.setSelected(tagConditionPosition, true);
        this.area = area;
        searchParams.setConfig_city_name_0(key);
        searchParams.setConfig_city_name_1(key2);
        searchParams.setLandmark(key3);
        conditionDatas.set(0, this.area);
        conditionAdapter.notifyItemChanged(0);
        refresh();
        countAdd();
    }

    /**
     * Unlike areaSelect, this clears the country and also sets config_city_name from the third
     * key.
     */
    @Override
    protected void areaSelect2(String key, String key2, String key3, String key4, String area) {
        conditionAdapter.setSelected(tagConditionPosition, true);
        this.area = area;
        searchParams.setCountry("");
        searchParams.setConfig_city_name_0(key);
        searchParams.setConfig_city_name_1(key2);
        searchParams.setConfig_city_name(key3);
        searchParams.setLandmark(key4);
        conditionDatas.set(0, this.area);
        conditionAdapter.notifyItemChanged(0);
        refresh();
        countAdd();
    }


    /**
     * Counts filter actions toward the demand dialog. The stored value is "time%count" or just
     * "time"; for example, "T%2" becomes count 3, which opens the dialog when into_count is 3 and
     * JudgeIsHHours accepts T.
     */
    public void countAdd() {
        String request = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(2, 6, 53));
        String  times = "";
        int count = 0;
        if (!request.isEmpty()){
            if (request.contains("%")){
                String[] params = request.split("%");
                times = params[0];
                count = Integer.parseInt(params[1]);
            }else {
                if (!request.isEmpty()){
                    times = request;
                }
            }
        }
        // Every call counts, including the first, which therefore stores a count of 1.
        count++;
        detailBackCount = 0;
        // These defaults (3 actions, 24, no stay time) apply when the trigger JSON lacks the path
        // data → "6" → "53" or cannot be parsed.
        int into_count = 3;
        int again_trigger_time = 24;
        int stay_time = 0;
        String requestTrigger = PreferenceManager.getInstance().getDemandTriggerParams();
        try {
            JSONObject jsonObject = new JSONObject(requestTrigger);
            JSONObject data = (JSONObject) jsonObject.get("data");
            JSONObject data1 = (JSONObject) data.get("6");
            JSONObject data2 = (JSONObject) data1.get("53");
            Gson gson = new Gson();
            DemandTiggerGson demandTiggerGson = gson.fromJson(data2.toString(),DemandTiggerGson.class);
            into_count = demandTiggerGson.getOperation_number();
            again_trigger_time = demandTiggerGson.getAgain_trigger_time();
            stay_time = demandTiggerGson.getStay_time();
        }catch (Exception e){
            e.printStackTrace();
        }
        // When JudgeIsHHours rejects the stored time, only the time is saved, so the count starts
        // over at the next call. When the dialog opens, nothing is saved here.
        if (SharePKeyName.JudgeIsHHours(again_trigger_time,times)){
            if (count >=into_count) {
                intentDemandDialog(ivFind, 2, 6, 53,stay_time);
            }else {
                PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(2,6,53),times+"%"+count);
            }
        }else {
            PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(2,6,53),times);
        }
    }

    /**
     * A 2009/2109 result reopens the demand form with the returned type, channel and from_type_id.
     * A 1050 result, from a detail screen, is counted like countAdd but under key 54.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2009 && resultCode ==2109){
            type = data.getIntExtra("type", 0);
            channel = data.getIntExtra("channel", 0);
            type_id = data.getIntExtra("from_type_id", 0);
            Bundle bundle1 = new Bundle();
            bundle1.putString("type", type + "");
            bundle1.putInt("channel", channel);
            bundle1.putInt("from_type_id", type_id);
            startActivity(ReleaseDemandAndHousingNewActivity.class, bundle1);
        }else if (requestCode == 1050){
            // Skipped while bool is true, that is when event 201 arrived after the detail screen
            // was opened.
            if (!bool){
                String request = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(2, 6, 54));
                String  times = "";
                int count = 0;
                if (!request.isEmpty()){
                    if (request.contains("%")){
                        String[] params = request.split("%");
                        times = params[0];
                        count = Integer.parseInt(params[1]);
                    }else {
                        if (!request.isEmpty()){
                            times = request;
                        }
                    }
                }
                count++;
                detailBackCount = 0;
                int into_count = 3;
                int again_trigger_time = 24;
                int stay_time = 0;
                String requestTrigger = PreferenceManager.getInstance().getDemandTriggerParams();
                try {
                    JSONObject jsonObject = new JSONObject(requestTrigger);
                    JSONObject data1 = (JSONObject) jsonObject.get("data");
                    JSONObject data2 = (JSONObject) data1.get("6");
                    JSONObject data3 = (JSONObject) data2.get("54");
                    Gson gson = new Gson();
                    DemandTiggerGson demandTiggerGson = gson.fromJson(data3.toString(),DemandTiggerGson.class);
                    into_count = demandTiggerGson.getOperation_number();
                    again_trigger_time = demandTiggerGson.getAgain_trigger_time();
                    stay_time = demandTiggerGson.getStay_time();
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (SharePKeyName.JudgeIsHHours(again_trigger_time,times)){
                    if (count >=into_count) {
                        intentDemandDialog(ivFind, 2, 6, 54,stay_time);
                    }else {
                        PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(2,6,54),times+"%"+count);
                    }
                }else {
                    PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(2,6,54),times);
                }
            }
        }
    }

    /**
     * Called on the main thread; only code 201 is handled, and it stops the next detail return
     * from being counted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent event){
        if (event.getCode() == 201){
            bool = true;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded so that a second onCreate on the same instance does not register twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the register in onCreate, then stops the placeholder flipper if it
        // exists.
        EventBus.getDefault().unregister(this);

        if(search_flipper != null) {
            search_flipper.stopFlipping();
        }
    }

    /**
     * Records which slot and icon were tapped, because the popup callbacks later write their
     * result to that slot and animate that icon.
     */
    private class ConditionItemClick implements HouseConditionAdapter.OnItemClick {

        @Override
        public void itemClick(View view, ImageView imgIcon, String bean, int position) {
            tagConditionPosition = position;
            tagImageView = imgIcon;
            // Slot 0 opens a separate picker screen instead of a popup, so the list is not dimmed
            // for it.
            if (position != 0) {
                AnimationUtil.alphaAnimation(shadowLayout, 1.0F);
            }
            switch (tagConditionPosition) {
                case 0:
                    // Tells the area picker whether a landmark is set: "1" when it is, "0"
                    // otherwise.
                    String value = TextUtils.isEmpty(searchParams.getLandmark())?"0":"1";
                    intentArea3(value,area, 36);
                    break;
                case 1:
                    pricePopup.showAsDropDown(view);
                    break;
                case 2:
                    // The type list is reset from the current properties_types each time it opens,
                    // so unconfirmed taps from a previous opening are dropped.
                    initTypeSelect(typePopup, typeAdapter, getDevTypeModel(), searchParams.getProperties_types());
                    typePopup.showAsDropDown(view);
                    break;
                case 3:
                    // The "more" popup gets the current params so it can show the fields already
                    // chosen.
                    morePopup.showPopup(view, searchParams);
                    break;
            }
        }
    }


}
