/*
 * Runs the rental-listing search screen. It holds one mutable HouseSearchParams, filled from the
 * launching extras and always forced to the rent search type. Four condition slots (location,
 * house type, price, more), label chips and a sort popup each write into it and call refresh(), so
 * the base class reloads BaseService.getSearch from page 1. refreshParams, loadMoreParams and
 * isLoad page through results using page and tagTotalPage. myReleaseDemandGson mirrors price, area
 * and location for the detail screen. countAdd and onActivityResult count interactions in
 * preferences and open a demand dialog once a configured threshold is reached.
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
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.DemandTiggerGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.HomeImgGson;
import com.cydevex.estates.gson.MyReleaseDemandGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigLabelGson;
import com.cydevex.estates.gson.searchlist.HouseListGson;
import com.cydevex.estates.gson.searchlist.SearchPlaceholderGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.model.SortModel;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.home.GetPopAdvRequest;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.request.home.searchtype.HouseSearchParams;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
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
import com.cydevex.estates.view.ui.HomeAdvDialogActivity;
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
 * 租房搜索
 */
public class RentListActivity extends BaseSearchListActivity<HouseListGson.DataBean, ConfigLabelGson.DataBean.LabelBean.RentHouseBean> {

    /**
     * Current result page, starting at 1: refreshParams resets it to 1, loadMoreParams increments
     * it, and a failed load-more decrements it back.
     */
    private int page = 1;
    /**
     * Display text of the location slot, taken from the "default" extra or from areaSelect's
     * areaResult, and handed back to intentArea when slot 0 is tapped.
     */
    private String area = "";    //地区
    /**
     * houseTypeKey is the comma-joined type names sent as type_name, and houseTypeValue is the
     * matching comma-joined display values shown in slot 1. While the type popup is open they hold
     * the pending choice, which rightCallBack commits.
     */
    private String houseTypeValue = "", houseTypeKey = "";    //住宅类型
    /**
     * Comma-separated ids of the toggled label chips, written to label_ids on every chip tap.
     */
    private String labelIds = "";

    /**
     * Titles of the condition slots, shared with typeAdapter: index 0 is location, 1 house type, 2
     * price and 3 more, matching the switch in ConditionItemClick.
     */
    private List<String> typeDatas;  //标签名
    private List<HouseListGson.DataBean> datas;
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeDatas;    //房子类型数据
    /**
     * Rent labels shown as chips. setPostionSelected matches chip child indexes against positions
     * in this list.
     */
    private List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> labelList;

    /**
     * Index of the slot last tapped; every popup callback writes its title into typeDatas at this
     * index.
     */
    private int tagConditionPosition;       //标签名总位置
    /**
     * Index of the preset row that matches the current price or area, or -1 when the value is
     * custom or none. Dismiss callbacks enable the edit fields only when it is negative.
     */
    private int tagPricePosition = -1, tagAreaPosition = -1; //价格位置、面积位置
    /**
     * Total pages reported by the first item of the last non-empty refresh; it stays 0 until then.
     */
    private int tagTotalPage; //列表总页数
    /**
     * sortImg is captured in sortClick so the sort callback can swap its icon. tagImageView is the
     * icon of the tapped slot, used by the select animation on dismiss.
     */
    private ImageView sortImg, tagImageView;    //排序图标、标签图标
    /**
     * Overlay faded to 1 when a popup opens and back to 0 in every dismiss callback.
     */
    private View shadowLayout;  //全局需要透明显示的view

    private HouseConditionAdapter typeAdapter, conditionAdapter;    //标签名适配器
    private DBaseRecyclerAdapter<HouseListGson.DataBean> adapter;         //数据布局适配器
    private ConditionSelectAdapter contentTypeAdapter;      //子类型布局适配器

    private ConditionPopup houseTypePopup, housePricePopup, areaPopup;   //条件弹窗
    private RentMorePopup rentMorePopup;
    private RoomPopup roomPopup;    //房间数量弹窗
    private SortPopup sortPopup;    //排序弹窗

    private Context context = this;
    /**
     * Single request object shared by every selector. refreshParams and loadMoreParams pass it to
     * updateParams after setting the page.
     */
    private HouseSearchParams searchParams;     //搜索参数
    private String language;
    /**
     * Text handed to SearchActivity as "search value": either the visible search text or the
     * placeholder the user tapped in the flipper.
     */
    private String searchValue = "";

    /**
     * Parses the launching extras and mirrors them into myReleaseDemandGson, sets up the search
     * box and its rotating placeholders, shows or hides the map entry, and builds the popups. It
     * writes slot 0 through typeDatas and typeAdapter, and initPopup writes slots 1 to 3, so
     * initTypeAdapter must already have created both.
     */
    @Override
    protected void initData() {
        super.initData();
        language = PreferenceManager.getInstance().getAppLanguage();
        // Null when the screen is opened without a "house serializable" extra; in that case an
        // empty params object replaces it further down.
        searchParams = (HouseSearchParams) getBundleSerializable("house serializable");

        lat = getBundleValue("lat");
        lng = getBundleValue("lng");
        // Only non-empty price and area bounds are copied, so empty extras leave whatever
        // myReleaseDemandGson already held.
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
            // City names are copied only when a province or landmark is set. getCityKey splits the
            // location text, with element 0 used as the province name and element 1 as the city
            // name.
            if (!TextUtils.isEmpty(searchParams.getProvince()) || !TextUtils.isEmpty(searchParams.getLandmark())) {
                if (area != null && !area.isEmpty()) {
                    String[] citys = getCityKey(area);
                    String province = citys[0];
                    String city = citys[1];
                    myReleaseDemandGson.getData().setConfig_city_name_0(province);          //省级城市
                    myReleaseDemandGson.getData().setConfig_city_name_1(city);             //市级城市
                }
                myReleaseDemandGson.getData().setProvince(searchParams.getProvince());          //省级城市ID
                myReleaseDemandGson.getData().setCity(searchParams.getCity());             //市级城市ID
            }
        }

        // This comes after the mirroring block, so myReleaseDemandGson is created only when extras
        // exist. The search type is then set to rent whatever the caller sent.
        if (searchParams == null) {
            searchParams = new HouseSearchParams();
        }
        searchParams.setSearch_type("dealtype_rent");

        //搜索框轮播提示
        String searchPlaceholder = PreferenceManager.getInstance().getSearchPlaceholder();
        if (searchPlaceholder != null && !searchPlaceholder.isEmpty()) {
            SearchPlaceholderGson placeholderGson = GsonUtil.gsonToBean(searchPlaceholder, SearchPlaceholderGson.class);
            if (placeholderGson != null && placeholderGson.getData().getRent() != null
                    && placeholderGson.getData().getRent().size() > 0) {
                for (SearchPlaceholderGson.DataBean.NewBean bean : placeholderGson.getData().getRent()) {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_home_one_flipper, null);
                    TextView flipperText = view.findViewById(R.id.item_home_one_flipper_text);
                    if (language.equals("kh")) {
                        flipperText.setText(bean.getPlaceholder_kh());
                    } else if (language.equals("en")) {
                        flipperText.setText(bean.getPlaceholder_en());
                    } else if (language.equals("cn")) {
                        flipperText.setText(bean.getPlaceholder_cn());
                    }
                    search_flipper.addView(view);
                }
                // The search text and hint are cleared so the flipping placeholders inside
                // lin_search are what the user sees.
                searchText.setHint("");
                searchText.setText("");
                lin_search.setVisibility(View.VISIBLE);
                search_flipper.startFlipping();
                search_flipper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getDisplayedChild indexes the rent list directly because the children
                        // were added one per bean in list order.
                        SearchPlaceholderGson.DataBean.NewBean showBean = placeholderGson.getData().getRent()
                                .get(search_flipper.getDisplayedChild());
                        if (language.equals("kh")) {
                            searchValue = showBean.getPlaceholder_kh();
                        } else if (language.equals("en")) {
                            searchValue = showBean.getPlaceholder_en();
                        } else if (language.equals("cn")) {
                            searchValue = showBean.getPlaceholder_cn();
                        }
                        searchClick(v);
                    }
                });
            } else {
                lin_search.setVisibility(View.GONE);
            }
        }

        // key_show takes precedence over house_name. The flipper stays visible only when the
        // resulting search text is empty.
        if ((searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty())
                || (searchParams.getHouse_name() != null && !searchParams.getHouse_name().isEmpty())) {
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

        // Starts searchValue as the visible keyword, so opening search from the box keeps the
        // current query.
        searchValue = searchText.getText().toString();

        // Slot 0 shows the location text only when city, province or landmark is set; otherwise it
        // keeps the default title from initRentType.
        area = getIntent().getStringExtra("default");
        if (!TextUtils.isEmpty(searchParams.getCity()) || !TextUtils.isEmpty(searchParams.getProvince())
                || !TextUtils.isEmpty(searchParams.getLandmark())) {
            typeDatas.set(0, area);
            typeAdapter.setSelected(0, true);
            typeAdapter.notifyItemChanged(0);
        }

        //国内或无谷歌服务时隐藏地图入口
        String appConfig = AppConfig.getInstance().getAppConfig();
        AppConfigGson appConfigGson = new Gson().fromJson(appConfig, AppConfigGson.class);
        int playServicesState = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (!appConfigGson.getCountryCode().equals("CN") && playServicesState == ConnectionResult.SUCCESS) {
            searchMapImg.setVisibility(View.VISIBLE);
        } else {
            searchMapImg.setVisibility(View.GONE);
        }

        // The popups are built only after searchParams is final because each reads its current
        // values to preselect a slot title and row.
        initPopup();
        setPostionSelected();
        insetLog("app_rent_pv", 1);
        getAggData(1);
    }

    @Override
    protected void backImgClick(ImageView backImage) {
        finish();
    }

    @Override
    protected void initTypeAdapter(RecyclerView typeRecyclerView, View shadowLayout) {
        typeDatas = initRentType();
        typeAdapter = new HouseConditionAdapter(this, typeDatas, new ConditionItemClick());
        typeRecyclerView.setAdapter(typeAdapter);
        this.shadowLayout = shadowLayout;
    }

    @Override
    protected void areaSelect(String c1, String c2, String c3, String areaResult) {
        typeAdapter.setSelected(tagConditionPosition, true);
        area = areaResult;
        searchParams.setProvince(c1);
        searchParams.setCity(c2);
        searchParams.setLandmark(c3);
        typeDatas.set(0, area);
        typeAdapter.notifyItemChanged(0);
        refresh();
        countAdd();
    }

    @Override
    protected void areaSelect2(String country, String c1, String c2, String c3, String areaResult) {

    }

    @Override
    protected DBaseRecyclerAdapter<HouseListGson.DataBean> initListAdapter() {
        datas = new ArrayList<>();
        adapter = getHouseAdapterN(datas);
        return adapter;
    }

    @Override
    protected void onListItemClick(RecyclerView recyclerView, View item, HouseListGson.DataBean houseBean, int position) {
        if (timer != null) {
            timer.cancel();
        }
        Intent intent = new Intent(context, DetailHouseNewActivity.class);
        intent.putExtra("search_type", "dealtype_rent");
        intent.putExtra("houseId", houseBean.getId() + "");
        if (myReleaseDemandGson != null) {
            intent.putExtra("data", "1");
            intent.putExtra("intent model", myReleaseDemandGson);
        }

        startActivityForResult(intent, 1050);
        // Cleared before each detail visit so the return is counted unless a code-201 event
        // arrives in the meantime.
        bool = false;
    }

    @Override
    protected void refreshParams(RefreshLayout refreshLayout) {
        page = 1;
        searchParams.setPage(page + "");
        updateParams(searchParams);
        LogUtils.i("------------refresh--" + GsonUtil.gsonToString(searchParams));
    }

    @Override
    protected String initHttpUrl() {
        return BaseService.getSearch;
    }

    @Override
    protected void refreshCallBack(RefreshLayout refreshLayout, boolean isBool, String res) {
        if (isBool) {
            HouseListGson gson = GsonUtil.gsonToBean(res, HouseListGson.class);
            adapter.initData(gson.getData());
            //请求弹窗广告
            if (!isOneEnter) {
                getPopAdv();
                isOneEnter = true;
            }

            // An empty result keeps the previous page total.
            if (gson.getData().size() > 0) {
                tagTotalPage = gson.getData().get(0).getTotalPage();
            }

            if (gson.getData().size() > 0) {
                tagTotalPage = gson.getData().get(0).getTotalPage();
            }
            // adv_list is a list of ad groups; each non-empty group becomes one banner. linAdv is
            // cleared first so repeated refreshes do not stack banners.
            if (gson.getAdv_list() != null && gson.getAdv_list().size() > 0) {
                linAdv.removeAllViews();
                for (int i = 0; i < gson.getAdv_list().size(); i++) {
                    if (gson.getAdv_list().get(i) != null && gson.getAdv_list().get(i).size() > 0) {
                        View view = LayoutInflater.from(context).inflate(R.layout.layout_hadvbanner, null);
                        HAdvFlyBanner banner = view.findViewById(R.id.banner);
                        banner.setBean(gson.getAdv_list().get(i));
                        // Ad taps open the detail with the ad's id under the same request code
                        // 1050 as list taps.
                        banner.setOnItemClickListener(new HAdvFlyBanner.OnItemClickListener() {
                            @Override
                            public void onItemClick(int i, int id) {
                                Intent intent = new Intent(context, DetailHouseNewActivity.class);
                                intent.putExtra("search_type", "dealtype_rent");
                                intent.putExtra("houseId", id + "");
                                startActivityForResult(intent, 1050);
                            }
                        });
                        // Auto-play runs only when a group holds more than one ad.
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
    protected void loadMoreCallBack(RefreshLayout refreshLayout, boolean isBool, String res) {
        if (isBool) {
            HouseListGson gson = GsonUtil.gsonToBean(res, HouseListGson.class);
            adapter.addData(gson.getData());
        } else {
            page--;
        }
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
                    String[] citys = getCityKey(area);
                    String province = citys[0];
                    String city = citys[1];
                    myReleaseDemandGson.getData().setConfig_city_name_0(province);          //省级城市
                    myReleaseDemandGson.getData().setConfig_city_name_1(city);             //市级城市
                }
                myReleaseDemandGson.getData().setProvince(searchParams.getProvince());          //省级城市ID
                myReleaseDemandGson.getData().setCity(searchParams.getCity());             //市级城市ID
            }

            if (searchParams == null) {
                searchParams = new HouseSearchParams();
            }
            searchParams.setSearch_type("dealtype_rent");

            if ((searchParams.getKey_show() != null && !searchParams.getKey_show().isEmpty())
                    || (searchParams.getHouse_name() != null && !searchParams.getHouse_name().isEmpty())) {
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
            }

            searchValue = searchText.getText().toString();

            area = getIntent().getStringExtra("default");

            // A new list and adapter replace the old ones so titles chosen in the previous search
            // do not carry over.
            typeDatas = initRentType();
            typeAdapter = new HouseConditionAdapter(this, typeDatas, new ConditionItemClick());
            typeRecyclerView.setAdapter(typeAdapter);

            if (area != null && !area.isEmpty()) {
                typeDatas.set(0, area);
                // Slot 0 is highlighted unless its text equals the default area title.
                typeAdapter.setSelected(0, !area.equals(getString(R.string.insert_houseresource_area)));
                typeAdapter.notifyItemChanged(0);
            }
            initPopup();
            setPostionSelected();
        }
        if (searchParams == null) {
            searchParams = new HouseSearchParams();
            searchParams.setSearch_type("dealtype_rent");
        }
    }

    @Override
    protected void rightImgClick(View searchMapImg) {
        insetLog("app_rentlist_top_map", 2);
        MapSearchParams mapSearchParams = new MapSearchParams();
        Bundle bundle = new Bundle();
        mapSearchParams.setType(String.valueOf(1));
        mapSearchParams.setLongitude(lng);
        mapSearchParams.setLatitude(lat);
        mapSearchParams.setProvince(searchParams.getProvince());
        mapSearchParams.setCity(searchParams.getCity());
        mapSearchParams.setMin_room(searchParams.getMin_room());
        mapSearchParams.setMax_room(searchParams.getMax_room());
        mapSearchParams.setArea_max(searchParams.getArea_max());
        mapSearchParams.setArea_min(searchParams.getArea_min());
        mapSearchParams.setFeature(searchParams.getFeature());
        mapSearchParams.setBathroom_min(searchParams.getBathroom_min());
        mapSearchParams.setBathroom_max(searchParams.getBathroom_max());
        mapSearchParams.setPark_min(searchParams.getPark_min());
        mapSearchParams.setPark_max(searchParams.getPark_max());
        mapSearchParams.setHouse_type(searchParams.getType_name());
        bundle.putString("type name house", typeDatas.get(1));
        bundle.putString("status name", typeDatas.get(3));

        mapSearchParams.setMin_price(searchParams.getMin_price());
        mapSearchParams.setMax_price(searchParams.getMax_price());
        mapSearchParams.setShow_min_price(searchParams.getShow_min_price());
        mapSearchParams.setShow_max_price(searchParams.getShow_max_price());
        bundle.putString("default", typeDatas.get(0));
        bundle.putSerializable("map serializable", mapSearchParams);
        intentMapNew(bundle);
    }

    @Override
    protected List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> labelList() {

        labelList = new ArrayList<>();
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigLabelCallBack() {
            @Override
            public void success(List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> rentHouseBeans, List<ConfigLabelGson.DataBean.LabelBean.SellHouseBean> sellHouseBeans, List<ConfigLabelGson.DataBean.LabelBean.LandBean> landBeans, List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> developmentBeans) {
                labelList = rentHouseBeans;
                labelList.add(0, new ConfigLabelGson.DataBean.LabelBean.RentHouseBean(-3, getString(R.string.str_deposit_one_pay_on), -2));
            }
        });

        return labelList;
    }

    @Override
    protected int setPostionSelected() {
        String labelSt = getBundleValue("label id");
        if (labelSt != null && !labelSt.isEmpty()) {
            for (int i = 0; i < labelList.size(); i++) {
                if (labelList.get(i).getId() == Integer.parseInt(labelSt)) {
                    TextView testSelected = (TextView) houseLabelLayout.getChildAt(i);
                    if (testSelected != null) {
                        testSelected.setSelected(true);
                        int rightPosition = hsc_house_label.getScrollX();
                        // A chip cut off on the right is scrolled in by its overflow. For example,
                        // with width 300, scrollX 0 and chip right 450, it scrolls by 150 and
                        // rightPosition becomes 150.
                        if (hsc_house_label.getWidth() + rightPosition < testSelected.getRight()) {
                            hsc_house_label.smoothScrollBy((testSelected.getRight() - (hsc_house_label.getWidth() + rightPosition)), 0);
                            rightPosition += testSelected.getRight() - (hsc_house_label.getWidth() + rightPosition);
                        }
                        // A chip cut off on the left is scrolled back. For example, with scrollX
                        // 200 and chip left 50, it scrolls by -150.
                        if (rightPosition > testSelected.getLeft()) {
                            hsc_house_label.smoothScrollBy(testSelected.getLeft() - rightPosition, 0);
                            rightPosition = testSelected.getLeft();
                        }
                    }
                    return i;
                }
            }
            return -100;
        }
        return -100;
    }

    @Override
    protected void setLabel(int i, TextView textView, ConfigLabelGson.DataBean.LabelBean.RentHouseBean rentHouseBean) {
        textView.setText(rentHouseBean.getValue());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView.setSelected(!textView.isSelected());
                if (rentHouseBean.getId() == -1) {
                    // is_true_authen must be non-null; an empty value means the filter is off.
                    if (searchParams.getIs_true_authen().isEmpty()) {
                        searchParams.setIs_true_authen("1");
                    } else {
                        searchParams.setIs_true_authen("");
                    }
                } else if (rentHouseBean.getId() == -2) {
                    //该标签不改变搜索参数
                } else if (rentHouseBean.getId() == -3) {
                    if (searchParams.getDeposit().isEmpty()) {
                        searchParams.setDeposit("1");
                        searchParams.setPay("1");
                    } else {
                        searchParams.setDeposit("");
                        searchParams.setPay("");
                    }
                } else {
                    // countSt returning 0 means the id is not yet in the list, so the tap adds it;
                    // otherwise the tap removes it.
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
    protected void newIntentParams(TextView tv_search) {
        HouseSearchParams searchHome = (HouseSearchParams) getBundleSerializable("house serializable");
        if (searchHome != null) {
            tv_search.setText(searchHome.getHouse_name());
            searchParams.setHouse_name(searchHome.getHouse_name());
        }

        updateParams(searchParams);
        countAdd();
    }

    @Override
    protected void searchClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        bundle.putString("search value", searchValue);
        bundle.putSerializable("house serializable", searchParams);
        startActivity(SearchActivity.class, bundle);
        insetLog("app_rentlist_top_search", 2);
    }

    @Override
    protected int conditionCount() {
        return 4;
    }

    @Override
    protected void sortClick(ImageView sortImg) {
        this.sortImg = sortImg;
        AnimationUtil.alphaAnimation(shadowLayout, 1f);
        sortPopup.showAsDropDown(sortImg);
    }

    @Override
    protected int hintTitle() {
        return R.string.str_rent_search_hint;
    }

    /**
     * 初始化右侧标签选择内容
     */
    private void initPopup() {
        //房子类型
        initTypePopup();
        //价格
        initPricePopup();
        //更多
        initRentMorePopup();
        //排序
        initSortPopup();

        // The fast-find image is picked by language; any other language leaves the current image.
        String language = PreferenceManager.getInstance().getAppLanguage();
        if (language.equals("kh")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_kw);
        } else if (language.equals("en")) {
            ivFind.setImageResource(R.mipmap.icon_fast_head_en);
        } else if (language.equals("cn")) {
            ivFind.setImageResource(R.mipmap.icon_fast_find_house);
        }

        // Cancels the timer and opens the demand-release screen with type 0, channel 6 and
        // from_type_id 55.
        ivFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insetLog("app_rentlist_help_me", 2);
                if (timer != null) {
                    timer.cancel();
                }
                type = 0;
                Bundle bundle = new Bundle();
                bundle.putString("type", String.valueOf("0"));
                bundle.putInt("channel", 6);
                bundle.putInt("from_type_id", 55);
                startActivity(ReleaseDemandAndHousingNewActivity.class, bundle);
            }
        });

    }

    /**
     * 房子类型
     */
    private void initTypePopup() {
        // type_name from params is the committed key. The "type name house" extra supplies its
        // display text; when that is empty the text is derived from the key, and if still empty
        // the second title of initBuyType is used. The slot is highlighted only when a key exists.
        houseTypeDatas = getHouseType();
        houseTypeValue = getBundleValue("type name house");
        houseTypeKey = searchParams.getType_name();

        //根据搜索过来的参数来更新参数
        if (!TextUtils.isEmpty(houseTypeKey)) {
            if (TextUtils.isEmpty(houseTypeValue)) {
                houseTypeValue = getTypeValue(houseTypeKey);
                if (TextUtils.isEmpty(houseTypeValue)) {
                    houseTypeValue = initBuyType().get(1);
                }
            }
            typeAdapter.setData(1, houseTypeValue, true);
        }

        // Row taps only update the pending houseTypeKey and houseTypeValue. Confirm writes
        // type_name and the slot title, clear empties them, and dismiss highlights the slot by
        // whether type_name is set.
        contentTypeAdapter = new TypeContentAdapter(this, houseTypeDatas);
        houseTypePopup = new ConditionPopup(this, contentTypeAdapter, false);
        houseTypePopup.setOnClickBack(new ConditionPopup.SelectCallBack() {
            @Override
            public void leftCallBack(View clearView) {
                //清除
                searchParams.setType_name("");
                // A fresh initRentType list is built only to read the default title for this slot.
                typeDatas.set(tagConditionPosition, initRentType().get(tagConditionPosition));
                typeAdapter.setSelected(tagConditionPosition, false);
                contentTypeAdapter.initSelected(false);
                houseTypePopup.dismiss();
                refresh();
                countAdd();
            }

            @Override
            public void rightCallBack(View clearView) {
                //确定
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
                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !TextUtils.isEmpty(searchParams.getType_name()));
            }
        });
    }

    /**
     * 价格弹窗
     */
    private void initPricePopup() {
        // Resets the preset index, then marks the slot as chosen unless both bounds are "0" or
        // both are empty.
        List<AreaModel> priceList = ModelUtil.initRentPrice(this);

        //如果价格是0 ，则表示不限制多少钱，但是初始化的时候不显示，所以赋值为空值
        tagPricePosition = -1;
        boolean isSelect = !((searchParams.getMin_price().equals("0") && searchParams.getMax_price().equals("0"))
                || (searchParams.getMin_price().equals("") && searchParams.getMax_price().equals("")));

        try {
            String minSt = searchParams.getMin_price();
            String maxSt = searchParams.getMax_price();

            // A custom label is built from the show prices only when isSelect is true. Non-numeric
            // show prices throw there, and the catch then leaves slot 2 unchanged.
            AreaModel areaModel = new AreaModel(searchParams.getShow_min_price() + "," + searchParams.getShow_max_price(),
                    isSelect ? ModelUtil.priceName2(context, Float.parseFloat(searchParams.getShow_min_price()), Float.parseFloat(searchParams.getShow_max_price())) : "");
            for (int i = 0; i < priceList.size(); i++) {
                // A preset matches when "min,max" equals its key, for example "100" and "300"
                // matching key "100,300"; its index becomes tagPricePosition.
                if ((minSt + "," + maxSt).equals(priceList.get(i).getAreaKey())) {
                    tagPricePosition = i;
                    areaModel = priceList.get(i);
                    typeAdapter.setData(2, priceList.get(i).getAreaName(), true);
                    break;
                }
            }
            // A label equal to the generic price title counts as chosen only when no price is set;
            // any other label follows isSelect.
            typeAdapter.setData(2, isSelect ? areaModel.getAreaName() : getString(R.string.str_price),
                    areaModel.getAreaName().equals(getString(R.string.str_price)) ? !isSelect : isSelect);
        } catch (Exception e) {
            LogUtils.i(e.getMessage() + "-----" + e.getCause());
        }

        // Bounds of "0.00" are emptied before the popup is built, so the popup opens with empty
        // bounds.
        if (searchParams.getMin_price().equals("0.00") && searchParams.getMax_price().equals("0.00")) {
            searchParams.setMin_price("");
            searchParams.setMax_price("");
        }
        housePricePopup = initBasePricePopup(searchParams.getMin_price(), searchParams.getMax_price(), tagPricePosition, priceList, new BaseHouseAdapterActivity.PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean isSelect) {
                housePricePopup.setEditEnable(isSelect);
            }

            @Override
            public void selectCallBack(int position, AreaModel item) {
                // Each key holds the two bounds separated by a comma and is mirrored into the
                // demand model before reloading.
                String[] prices = item.getAreaKey().split(",");
                searchParams.setMin_price(prices[0]);
                searchParams.setMax_price(prices[1]);
                typeDatas.set(tagConditionPosition, item.getAreaName());
                tagPricePosition = position;
                if (myReleaseDemandGson == null) {
                    myReleaseDemandGson = new MyReleaseDemandGson();
                    myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
                }
                myReleaseDemandGson.getData().setPrice(prices[0]);
                myReleaseDemandGson.getData().setMax_price(prices[1]);
                refresh();
                countAdd();
            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
                // On close the popup re-highlights the committed preset and enables the custom
                // fields only when no preset is committed.
                adapter.setInitSinglePosition(tagPricePosition);
                housePricePopup.setEditEnable(tagPricePosition < 0);

                // The slot is highlighted unless both prices are "0" or both are empty.
                boolean isHas = !((searchParams.getMin_price().equals("0") && searchParams.getMax_price().equals("0"))
                        || (searchParams.getMin_price().equals("") && searchParams.getMax_price().equals("")));
                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, isHas);
            }
        });
    }

    /**
     * 面积
     */
    private void initAreaPopup() {
        // Mirrors the price popup for area using the land area presets and slot 3. The slot counts
        // as chosen unless both bounds are "0"; empty bounds throw in Integer.parseInt, and the
        // catch then skips the slot update.
        List<AreaModel> list = ModelUtil.initLandArea(this);
        boolean isSelect = !(searchParams.getArea_min().equals("0") && searchParams.getArea_max().equals("0"));

        try {
            AreaModel areaModel = ModelUtil.getAreaModel(this, Integer.parseInt(searchParams.getArea_min()), Integer.parseInt(searchParams.getArea_max()));

            for (int i = 0; i < list.size(); i++) {
                if (areaModel.equals(list.get(i))) {
                    tagAreaPosition = i;
                    typeAdapter.setData(3, areaModel.getAreaName(), true);
                    break;
                }
            }
            typeAdapter.setData(3, areaModel.getAreaName(), isSelect);
        } catch (Exception e) {
            LogUtils.i(e.getMessage() + "-----" + e.getCause());
        }

        areaPopup = initAreaSizePopup(searchParams.getArea_min(), searchParams.getArea_max(), tagAreaPosition, list, new BaseHouseAdapterActivity.PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean isSelect) {
                areaPopup.setEditEnable(isSelect);
            }

            @Override
            public void selectCallBack(int position, AreaModel item) {
                String[] keys = item.getAreaKey().split(",");
                searchParams.setArea_min(keys[0]);
                searchParams.setArea_max(keys[1]);

                // Title rules: "0,0" gives the unlimited text, "50,0" gives "50" plus the upward
                // text, and "50,100" gives "50-100".
                if (keys[0].equals("0") && keys[1].equals("0")) {
                    typeDatas.set(tagConditionPosition, getString(R.string.morcondition_unlimited));
                } else if (!keys[0].equals("0") && keys[1].equals("0")) {
                    typeDatas.set(tagConditionPosition, keys[0] + getString(R.string.userdemand_up));
                } else {
                    typeDatas.set(tagConditionPosition, keys[0] + "-" + keys[1]);
                }
                typeAdapter.setSelected(tagConditionPosition, true);
                tagAreaPosition = position;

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
                adapter.setInitSinglePosition(tagAreaPosition);
                areaPopup.setEditEnable(tagAreaPosition < 0);
                if (searchParams.getArea_max().equals("0")) {
                    searchParams.getArea_min().equals("0");
                }
            }
        });
    }

    /**
     * Slot 3 shows the "status name" extra and is highlighted when that extra is non-empty and
     * differs from the more and not-limited titles; otherwise it shows the default more title
     * unselected. getBundleValue must not return null here.
     */
    private void initRentMorePopup() {
        rentMorePopup = new RentMorePopup(this);
        //如果是从首页搜索过来的  标签状态名字信息不为""   或者R.strings.house_search_rent_more 就显示已经选择
        typeAdapter.setData(3, (!getBundleValue("status name").equals(R.string.house_search_result_more)) && !getBundleValue("status name").equals("") && !getBundleValue("status name").equals(getString(R.string.inserthouse_not_limited)) ? getBundleValue("status name") : getString(R.string.house_search_result_more),
                (!getBundleValue("status name").equals(getString(R.string.house_search_result_more))) && !getBundleValue("status name").equals("") && !getBundleValue("status name").equals(getString(R.string.inserthouse_not_limited)));
        rentMorePopup.setOnClickBack(new RentMorePopup.SelectCallBack() {
            @Override
            public void selectCallBack(String fbsjLabels, String speciality, String newhousetype, String areaMin, String areaMax, String showKey) {

                // speciality and newhousetype go into min_room and max_room, areaMin and areaMax
                // into the area bounds, and fbsjLabels into feature. A blank showKey restores the
                // default title.
                if (!showKey.isEmpty()) {
                    typeDatas.set(tagConditionPosition, showKey);
                    typeAdapter.setSelected(tagConditionPosition, true);
                } else {
                    typeDatas.set(tagConditionPosition, getString(R.string.house_search_result_more));
                    typeAdapter.setSelected(tagConditionPosition, false);
                }
                searchParams.setMin_room(speciality);
                searchParams.setMax_room(newhousetype);
                searchParams.setArea_min(areaMin);
                searchParams.setArea_max(areaMax);
                searchParams.setFeature(fbsjLabels);
                refresh();
                countAdd();
            }

            @Override
            public void noLimit() {
                // Resets every more-filter to "0", or empty for feature, so the dismiss check
                // below finds nothing chosen.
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
                // isHas is true when every more-filter is empty or "0", so the slot is animated as
                // selected only when at least one is set.
                boolean isHas = (searchParams.getMin_room().equals("") || searchParams.getMin_room().equals("0"))
                        && (searchParams.getMax_room().equals("") || searchParams.getMax_room().equals("0"))
                        &&
                        (searchParams.getArea_max().equals("") || searchParams.getArea_max().equals("0"))
                        && (searchParams.getArea_min().equals("") || searchParams.getArea_min().equals("0"))
                        &&
                        (searchParams.getFeature().equals(""));
                typeAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !isHas);
            }
        });
    }

    /**
     * 排序
     */
    private void initSortPopup() {
        // The chosen key becomes the order parameter. sortImg is always set by then because this
        // popup is shown only from sortClick.
        List<SortModel> sortModels = initHouseSort();
        sortPopup = initSortSelect(sortModels, new SortPopup.SortPopupCallBack() {
            @Override
            public void onItemClick(SortModel model, String key, String value, int position, Drawable drawable) {
                searchParams.setOrder(key);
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

    //弹窗广告
    private void getPopAdv() {
        GetPopAdvRequest getPopAdvRequest = new GetPopAdvRequest();
        getPopAdvRequest.setDisplay("1401");
        getPopAdvRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        MyEasyHttp.create(this).addUrl("pop_up_adv/getPopUpAdv").addPostBean(getPopAdvRequest).post(new EasyCallBack() {
            @Override
            public void onSuccess(String res) {
                HomeImgGson gson = new Gson().fromJson(res, HomeImgGson.class);
                if (gson.getData().size() >= 1) {
                    HomeImgGson.DataBean dataBean = gson.getData().get(0);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", dataBean);
                    startActivity(HomeAdvDialogActivity.class, bundle);
                }
            }

            @Override
            public void noDataSuccess(String res) {

            }

            @Override
            public void onExceptionError(Exception e) {

            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * 更新住宅类型选择布局
     */
    private void initTypeSelect(String keyTyp) {
        contentTypeAdapter.initSelected(false);
        houseTypePopup.setRightEnable(false);
        houseTypeKey = keyTyp;
        houseTypeValue = getTypeValue(keyTyp);
        String[] typs = keyTyp.split(",");
        for (String typ : typs) {
            for (int i = 0; i < houseTypeDatas.size(); i++) {
                if (!TextUtils.isEmpty(typ) && houseTypeDatas.get(i).getName().equals(typ)) {
                    contentTypeAdapter.initSelected(i, true);
                    houseTypePopup.setRightEnable(true);
                    break;
                }
            }
        }
    }

    /**
     * 获取住宅类型的显示值
     */
    private String getTypeValue(String keyType) {
        String[] typs = keyType.split(",");
        String values = "";
        for (String typ : typs) {
            for (int i = 0; i < houseTypeDatas.size(); i++) {
                if (!TextUtils.isEmpty(typ) && houseTypeDatas.get(i).getName().equals(typ)) {
                    values += houseTypeDatas.get(i).getValue() + ",";
                    break;
                }
            }
        }
        return StringUtils.removeLastSt(values, ",");
    }

    /**
     * 判断房间排序是否有选择
     */
    private boolean getRoomSelect() {
        return !searchParams.getMin_room().equals("0") || !searchParams.getMax_room().equals("0") ||
                !searchParams.getBathroom_min().equals("0") ||
                !searchParams.getBathroom_max().equals("0") ||
                !searchParams.getPark_min().equals("0") ||
                !searchParams.getPark_max().equals("0");
    }

    /**
     * 统计弹窗计数
     */
    public void countAdd() {
        String showDemand = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(0, 6, 53));

        String showKey = "";
        int showValue = 0;

        if (showDemand.contains("%")) {
            String[] showDemands = showDemand.split("%");
            showKey = showDemands[0];
            // The part after % must be an integer, otherwise parseInt throws.
            showValue = Integer.parseInt(showDemands[1]);
        } else {
            showKey = showDemand.isEmpty() ? "" : showDemand;
        }

        int currentCount = showValue + 1;

        int operation_number = 3;
        int again_trigger_time = 24;
        int stay_time = 0;

        String tigger = PreferenceManager.getInstance().getDemandTriggerParams();

        try {
            JSONObject jsonObject = new JSONObject(tigger);
            JSONObject data = jsonObject.getJSONObject("data");
            JSONObject topBean = data.getJSONObject("6");
            JSONObject tiggerJson = topBean.getJSONObject("53");

            DemandTiggerGson tiggerGson = new Gson().fromJson(tiggerJson.toString(), DemandTiggerGson.class);

            operation_number = tiggerGson.getOperation_number();
            again_trigger_time = tiggerGson.getAgain_trigger_time();
            stay_time = tiggerGson.getStay_time();

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (SharePKeyName.JudgeIsHHours(again_trigger_time, showKey)) {
            if (currentCount >= operation_number) {
                // The counter is not saved when the dialog opens, so the stored count stays at its
                // previous value.
                intentDemandDialog(ivFind, 0, 6, 53, stay_time);
            } else {
                PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(0, 6, 53), showKey + "%" + (currentCount));
            }
        } else {
            PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(0, 6, 53), showKey);
        }
    }

    /**
     * Set after the first successful refresh so the pop-up ad is requested at most once.
     */
    private boolean isOneEnter = false;   //是否登入进来请求过

    //从详情返回时是否跳过计数
    private boolean bool = false;


    /**
     * Result 2109 for request 2009 reopens the demand-release screen with the returned channel and
     * source id, so data must be non-null there. A return from the detail screen (1050) while bool
     * is false runs the same counting as countAdd, but for entry 54, and resets detailBackCount.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2009 && resultCode == 2109) {
            type = data.getIntExtra("type", 0);
            channel = data.getIntExtra("channel", 0);
            type_id = data.getIntExtra("from_type_id", 0);
            Bundle bundle = new Bundle();
            bundle.putString("type", "0");
            bundle.putInt("channel", channel);
            bundle.putInt("from_type_id", type_id);
            startActivity(ReleaseDemandAndHousingNewActivity.class, bundle);
        } else if (requestCode == 1050 && !bool) {
            String showDemand = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(0, 6, 54));
            String showKey = "";
            int showValue = 0;
            if (showDemand.contains("%")) {
                String[] showDemands = showDemand.split("%");
                showKey = showDemands[0];
                showValue = Integer.parseInt(showDemands[1]);
            } else {
                showKey = showDemand.isEmpty() ? "" : showDemand;
            }

            int currentCount = showValue + 1;

            detailBackCount = 0;

            int operation_number = 3;
            int again_trigger_time = 24;
            int stay_time = 0;

            String tigger = PreferenceManager.getInstance().getDemandTriggerParams();

            try {
                JSONObject jsonObject = new JSONObject(tigger);
                JSONObject data2 = jsonObject.getJSONObject("data");
                JSONObject topBean = data2.getJSONObject("6");
                JSONObject tiggerJson = topBean.getJSONObject("54");

                DemandTiggerGson tiggerGson = new Gson().fromJson(tiggerJson.toString(), DemandTiggerGson.class);

                operation_number = tiggerGson.getOperation_number();
                again_trigger_time = tiggerGson.getAgain_trigger_time();
                stay_time = tiggerGson.getStay_time();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (SharePKeyName.JudgeIsHHours(again_trigger_time, showKey)) {
                if (currentCount >= operation_number) {
                    intentDemandDialog(ivFind, 0, 6, 54, stay_time);
                } else {
                    //记录次数
                    PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(0, 6, 54), showKey + "%" + (currentCount));
                }
            } else {
                PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(0, 6, 54), showKey);
            }
        }
    }

    /**
     * Code 201 marks the next return from the detail screen as not counted; bool is cleared again
     * only by the next list tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent messageEvent) {
        if (messageEvent.getCode() == 201) {
            bool = true;
        }
    }

    /**
     * The isRegistered guard matters because EventBus throws when the same subscriber is
     * registered twice.
     */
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

    /**
     * 住宅类型数据源
     */
    private class TypeContentAdapter extends ConditionSelectAdapter<ConfigHouseTypeGson.DataBean.HousetypeBean> {

        protected TypeContentAdapter(Context context, List<ConfigHouseTypeGson.DataBean.HousetypeBean> datas) {
            super(context, datas, false);
        }

        @Override
        protected void onBindView(TextView textView, ConfigHouseTypeGson.DataBean.HousetypeBean housetypeBean, int position) {
            textView.setText(housetypeBean.getValue());
        }

        @Override
        protected void onItemClick(List<ConfigHouseTypeGson.DataBean.HousetypeBean> selectDatas, ConfigHouseTypeGson.DataBean.HousetypeBean housetypeBean, int position) {
            houseTypePopup.setRightEnable(selectDatas.size() > 0);
            String keys = "";
            String values = "";
            for (ConfigHouseTypeGson.DataBean.HousetypeBean bean : selectDatas) {
                keys += bean.getName() + ",";
                values += bean.getValue() + ",";
            }
            keys = StringUtils.removeLastSt(keys, ",");
            values = StringUtils.removeLastSt(values, ",");
            houseTypeKey = keys;
            houseTypeValue = values;
        }
    }

    /**
     * 条件选择
     */
    private class ConditionItemClick implements HouseConditionAdapter.OnItemClick {

        @Override
        public void itemClick(View view, ImageView iconImg, String item, int position) {
            tagConditionPosition = position;
            tagImageView = iconImg;
            if (position != 0) {
                AnimationUtil.alphaAnimation(shadowLayout, 1f);
            }
            switch (position) {
                case 0:
                    //位置
                    String latLon = TextUtils.isEmpty(searchParams.getLandmark()) ? "0" : "1";
                    intentArea(latLon, area, 20);
                    break;
                case 1:
                    //住宅
                    initTypeSelect(searchParams.getType_name());
                    houseTypePopup.showAsDropDown(view);
                    break;
                case 2:
                    //价格
                    housePricePopup.showAsDropDown(view);
                    break;
                case 3:
                    //更多
                    rentMorePopup.showPopup(view, searchParams);
                    break;
            }
        }
    }


}
