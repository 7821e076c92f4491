/*
 * Home search screen that collects filters for one of four listing modes (rent, used-home
 * purchase, developer new homes, land) and then opens either a result list or a map search. The
 * mode is held in tagType. initClickLayout switches the mode, resets the area, shows the filter
 * rows that mode uses and relabels the price bar, and initSeekPrice turns the two thumb positions
 * into minPrice and maxPrice. Choices made in picker screens come back through onActivityResult,
 * keyed by request code, and are stored in shared fields and in three long-lived search-parameter
 * objects. The search button copies those fields into the current mode's parameter object before
 * starting its list screen, and goMapNew builds a MapSearchParams from the same fields. initView
 * has to run before initClickLayout, because the latter reads priceBar.
 */
package com.cydevex.estates.view.menu.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.request.home.searchtype.DevlmpSearchParams;
import com.cydevex.estates.request.home.searchtype.HouseSearchParams;
import com.cydevex.estates.request.home.searchtype.LandSearchParams;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.ShareFileUtils;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.UmengEventUtils;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.view.ActivityChooseArea;
import com.cydevex.estates.view.ActivityChooseArea2;
import com.cydevex.estates.view.ActivityMain;
import com.cydevex.estates.view.ChooseMoreActivity;
import com.cydevex.estates.view.base.DBaseLayFragment;
import com.cydevex.estates.view.base.activity.BaseActivity;
import com.cydevex.estates.view.ui.ActivityMapsBaiduNew;
import com.cydevex.estates.view.ui.LandAreaActivity;
import com.cydevex.estates.view.ui.MultipleChoiceActivity;
import com.cydevex.estates.view.ui.RentMoreSelectActivity;
import com.cydevex.estates.view.ui.searchlist.BuyListActivity;
import com.cydevex.estates.view.ui.searchlist.DvlpmtListActivity;
import com.cydevex.estates.view.ui.searchlist.LandListActivity;
import com.cydevex.estates.view.ui.searchlist.RentListActivity;
import com.cydevex.estates.widget.dwidget.SelectWheelView;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class DHomeZeroFragment extends DBaseLayFragment {

    /**
     * Shows the chosen area label; its text is also sent as "default" to the area pickers, the
     * list screens and the map.
     */
    @BindView(R.id.item_area_text)
    TextView areaText;

    @BindView(R.id.text_price_min)
    TextView textPriceMin;
    @BindView(R.id.text_price_max)
    TextView textPriceMax;
    @BindView(R.id.text_unit_search)
    TextView textUnitSearch;
    @BindView(R.id.price_seek_bar)
    View priceSeek;
    /**
     * Range bar found inside the included price_seek_bar view in initView; initSeekPrice converts
     * its thumb positions into step indexes.
     */
    private RangeSeekBar priceBar;

    /**
     * Tick labels drawn under the price bar, one array per mode; the matching *PriceData arrays
     * below hold the values actually searched, read at the same step index.
     */
    @BindArray(R.array.rentPrice)
    String[] rentPrice;
    @BindArray(R.array.buyPrice)
    String[] buyPrice;
    @BindArray(R.array.devlmpPrice)
    String[] devlmpPrice;
    @BindArray(R.array.rentLandPrice)
    String[] rentLandPrice;
    @BindArray(R.array.sellLandPrice)
    String[] sellLandPrice;

    @BindView(R.id.zero_rent_type_text)
    TextView rentTypeText;
    @BindView(R.id.zero_buy_type_text)
    TextView buyTypeText;
    @BindView(R.id.zero_devlmp_type_text)
    TextView devlmpTypeText;
    @BindView(R.id.zero_land_type_text)
    TextView landTypeText;

    @BindView(R.id.rent_type_layout)
    LinearLayout rentLayout;
    @BindView(R.id.buy_type_layout)
    LinearLayout buyLayout;
    @BindView(R.id.devlmp_type_layout)
    LinearLayout devlmpLayout;
    @BindView(R.id.land_type_layout)
    LinearLayout landLayout;


    /**
     * Tab underlines, enabled and disabled together with their tab so the selected mode stands
     * out.
     */
    @BindView(R.id.rent_line)
    TextView rentLine;
    @BindView(R.id.buy_line)
    TextView buyLine;
    @BindView(R.id.devlmp_line)
    TextView devlmpLine;
    @BindView(R.id.land_line)
    TextView landLine;


    @BindView(R.id.house_type_text)
    TextView houseTypeText;
    @BindView(R.id.room_text)
    TextView bedroomText;

    @BindView(R.id.devlmp_house_type_text)
    TextView devlmpHouseTypeText;
    @BindView(R.id.devlmp_status_text)
    TextView devlmpStatusText;
    @BindView(R.id.land_area_size_text)
    TextView areaSizeText;

    @BindView(R.id.land_area_layout)
    LinearLayout areaSizeLayout;
    @BindView(R.id.devlmp_status_layout)
    LinearLayout statusLayout;
    @BindView(R.id.house_type_layout)
    LinearLayout houseTypeLayout;
    @BindView(R.id.room_layout)
    LinearLayout roomLayout;
    @BindView(R.id.devlmp_house_type_layout)
    LinearLayout devlmpHouseTypeLayout;
    @BindView(R.id.rent_sell_layout)
    LinearLayout rentSellLayout;
    @BindView(R.id.layout_lookingroom_map)
    LinearLayout mapLayout;
    /**
     * Land sale and rent toggle buttons, restyled by landTypeSelect.
     */
    @BindView(R.id.sell_area)
    TextView sellArea;
    @BindView(R.id.rent_area)
    TextView rentArea;


    private Context mContext;
    private SelectWheelView statusWheelView;

    /**
     * Area kind returned by the area picker: "0" means a city pick, parsed into province and city
     * keys; any other value means a landmark key. It is sent back to the picker so it reopens on
     * the same kind.
     */
    private String tagAreaType = "0";
    /**
     * Price value for each bar step. Index 0 holds "0" for no lower bound, and the last index
     * holds "0" for no upper bound, which initSeekPrice shows as the unlimited text. A thumb's
     * step index is used directly as the array index.
     */
    private String[] rentPriceData = {"0", "300", "500", "800", "1000", "1200", "1500", "0"};
    private String[] buyPriceData = {"0", "50000", "100000", "150000", "200000", "300000", "400000", "0"};
    private String[] devlmpPriceData = {"0", "1000", "1500", "2000", "2500", "3000", "4000", "0"};

    private String[] rentLandPriceData = {"0", "20", "50", "100", "200", "500", "1000", "0"};
    private String[] sellLandPriceData = {"0", "50", "100", "200", "500", "1000", "2000", "0"};
    /**
     * These objects live as long as the fragment, so filters chosen in the "more" screens persist
     * across mode switches and searches; the search methods overwrite only the area, type and
     * price fields on them.
     */
    private HouseSearchParams houseParams = new HouseSearchParams();
    private DevlmpSearchParams devlmpParams = new DevlmpSearchParams();
    private LandSearchParams landParams = new LandSearchParams();
    private int tagType;            // 0：租房; 1：二手买房; 2：开发商新房; 3：土地
    private String country = "";           //国家key
    private String cityOneKey = "";        //城市一级key
    private String cityTwoKey = "";        //城市二级key
    private String landmarkKey = "";       //地标key
    /**
     * Coordinates returned with the area pick. They are cleared on every mode switch and sent to
     * the rent and buy list screens and to the map.
     */
    private String lat = "";
    private String lng = "";
    private String houseTypeParams = "";  //房屋类型key
    private String devlmpTypeParams = ""; //开发商类型key
    private String soldStatus = "";       //房屋状态key
    /**
     * Written only by results with request code 82.
     */
    private String roomTypeKey = "0,0,0,0,0,0";   //几室几厅key
    /**
     * Area range as "min,max". Land and map searches split it on the comma and read both parts, so
     * it must keep two parts; the default gives area_min "0" and area_max "0".
     */
    private String areaKey = "0,0";            //面积key

    /**
     * Current price bounds taken from the *PriceData arrays; a maxPrice of "0" means no upper
     * limit.
     */
    private String minPrice = "0";
    private String maxPrice = "0";
    /**
     * Land deal type, "dealtype_used" for sale or "dealtype_rent" for rent; it picks both the land
     * tick labels and the land price values.
     */
    private String tagLandType = "dealtype_used";

    @Override
    protected int setContentView() {
        return R.layout.activity_home_zero;
    }

    @Override
    protected void initView() {
        mContext = getActivity();
        // priceSeek is an included layout, so the bar is looked up inside it rather than bound
        // directly.
        priceBar = priceSeek.findViewById(R.id.item_seek_bar);
        // Puts the thumbs at both ends so the bar starts on the full range; initClickLayout later
        // reads these positions into minPrice and maxPrice.
        priceBar.setProgress(0, 100);
        initStatusPopup();  //初始化房屋状态选择
        priceBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Prices are recomputed only when a thumb is released, which is why onRangeChanged
                // can stay empty; the labels do not follow the finger during a drag.
                initSeekPrice(tagType);
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void initData() {
        // Opens the screen in rent mode, which also sets the first price labels and unit.
        initClickLayout(0);
    }

    @OnClick({R.id.rent_type_layout, R.id.buy_type_layout, R.id.devlmp_type_layout, R.id.land_type_layout, R.id.rent_area, R.id.sell_area, R.id.house_type_layout, R.id.room_layout, R.id.devlmp_house_type_layout, R.id.devlmp_status_layout, R.id.land_area_layout, R.id.text_find_start, R.id.layout_main_top_area, R.id.layout_lookingroom_map})
    @Override
    public void onMultiClick(View v) {
        // Ignores taps that come too soon after the previous one, so a double tap cannot open two
        // screens.
        if (isFastClick()) {
            return;
        }
        Bundle bundle;
        switch (v.getId()) {
            case R.id.layout_lookingroom_map:
                //跳转至地图找房
                ((ActivityMain) getActivity()).checkLocationPermissionAndGoMap(new BaseActivity.MapPermissionListener() {
                    @Override
                    public void successPermission() {
                        goMapNew();
                    }

                    @Override
                    public void failPermission() {

                    }
                });
                break;
            case R.id.text_find_start:
                UmengEventUtils.clickHomeSearch(mContext);
                startIntent();
                break;
            case R.id.rent_type_layout:
                initClickLayout(0);
                break;
            case R.id.buy_type_layout:
                initClickLayout(1);
                break;
            case R.id.devlmp_type_layout:
                initClickLayout(2);
                break;
            case R.id.land_type_layout:
                initClickLayout(3);
                break;
            //地产类型
            case R.id.rent_area:
                landTypeSelect("dealtype_rent");
                break;
            case R.id.sell_area:
                landTypeSelect("dealtype_used");
                break;
            //房屋类型
            case R.id.house_type_layout:
                bundle = new Bundle();
                bundle.putString("type", "房屋类型");
                bundle.putString("title", getString(R.string.home_page_header_type));
                bundle.putString("key", houseTypeParams);
                // The current key string is sent so the picker can show the existing selection; it
                // replies under request code 73 with the new keys and label.
                startActivityResult(MultipleChoiceActivity.class, bundle, 73);
                break;
            case R.id.room_layout:
                // This screen and the developer one below share request code 31. onActivityResult
                // tells their replies apart by result code: 3003 and 3004 update houseParams, and
                // 3001 and 3002 update devlmpParams.
                Intent intent = new Intent(mContext, RentMoreSelectActivity.class);
                intent.putExtra("value", houseParams);
                startActivityForResult(intent, 31);
                break;
            case R.id.devlmp_house_type_layout:
                bundle = new Bundle();
                bundle.putString("type", "楼盘类型");
                bundle.putString("title", getString(R.string.home_page_header_type));
                bundle.putString("key", devlmpTypeParams);
                startActivityResult(MultipleChoiceActivity.class, bundle, 81);
                break;
            case R.id.devlmp_status_layout:
                Intent intent2 = new Intent(mContext, ChooseMoreActivity.class);
                intent2.putExtra("value", devlmpParams);
                startActivityForResult(intent2, 31);
                break;
            case R.id.land_area_layout:
                bundle = new Bundle();
                bundle.putString("title", getString(R.string.str_area_size));
                bundle.putString("key", areaKey);
                // The land area picker replies under request code 83 with a "min,max" key and a
                // label.
                startActivityResult(LandAreaActivity.class, bundle, 83);
                break;
            case R.id.layout_main_top_area:
                //地区选择
                Intent intent1;
                // Developer mode uses the second area picker, whose reply includes a country and
                // is parsed into three keys by getCityKey2; the other modes parse two keys with
                // getCityKey. Both pickers reply under request code 20.
                if (tagType == 2) {
                    intent1 = new Intent(mContext, ActivityChooseArea2.class);
                    intent1.putExtra("type", "searchhouse");
                    intent1.putExtra("strAreaType", tagAreaType);
                    intent1.putExtra("default", areaText.getText().toString());
                    startActivityForResult(intent1, 20);
                } else {
                    intent1 = new Intent(mContext, ActivityChooseArea.class);
                    intent1.putExtra("type", "searchhouse");
                    intent1.putExtra("strAreaType", tagAreaType);
                    intent1.putExtra("default", areaText.getText().toString());
                    startActivityForResult(intent1, 20);
                }
                break;
        }
    }

    private void goMapNew() {
        //0：租房; 1：二手买房; 2：开发商新房; 3：土地
        MapSearchParams params = new MapSearchParams();
        Bundle bundle = new Bundle();
        // With this default, rent sends type "1" and buy sends "2"; the switch below overrides it
        // to "4" (2 + 2) for developer and "3" for land.
        params.setType(String.valueOf(tagType + 1));

        if (tagType == 2) {
            //国家
            params.setCountry(country);
        }
        params.setProvince(cityOneKey);
        params.setCity(cityTwoKey);
        params.setHouse_type(houseTypeParams);
        params.setLongitude(lng);
        params.setLatitude(lat);

        // Each mode adds its own filters. The area and house-type fields set above are sent for
        // every mode.
        switch (tagType) {
            case 0:     //租房
            case 1:         //买房
                //房屋
                params.setMin_room(houseParams.getMin_room());
                params.setMax_room(houseParams.getMax_room());

                //房屋 面积
                params.setArea_min(houseParams.getArea_min());
                params.setArea_max(houseParams.getArea_max());

                //房屋价格
                params.setMin_price(minPrice);
                params.setMax_price(maxPrice);

                //房屋特点
                params.setFeature(houseParams.getFeature());
                // Filter labels passed along so the map screen can show the same summary as this
                // screen.
                bundle.putString("status name", bedroomText.getText().toString());
                bundle.putString("type name house", houseTypeText.getText().toString());
                break;
            case 2:     //开发商
                params.setType(String.valueOf(tagType + 2));
                params.setProperties_types(devlmpTypeParams);
                params.setSearch_type("dealtype_newhouse");
                params.setCountry(country);
                params.setProvince(cityOneKey);
                params.setCity(cityTwoKey);
                params.setProperties_types(devlmpTypeParams);

                //房屋价格
                params.setMin_price(minPrice);
                params.setMax_price(maxPrice);
                //房屋
                params.setCharacteristics(devlmpParams.getCharacteristics());
                params.setBedroom_nums(devlmpParams.getBedroom_nums());
                //开放日期
                params.setOpen_day(devlmpParams.getOpen_day());
                params.setMin_living(devlmpParams.getMin_living());
                params.setSold_status(devlmpParams.getSold_status());

                //楼盘
                bundle.putString("type name house", devlmpHouseTypeText.getText().toString());
                bundle.putString("status name", devlmpStatusText.getText().toString());
                break;
            case 3:     //土地
                params.setType(String.valueOf(tagType));
                params.setSearch_type(tagLandType);

                //面积
                String[] area = areaKey.split(",");
                params.setArea_min(area[0]);
                params.setArea_max(area[1]);
                break;
            default:
                break;
        }
        // The area label is passed with its colons turned into commas as the map's starting area.
        bundle.putString("default", areaText.getText().toString().replaceAll(":", ",")); //地区
        UmengEventUtils.clickMainMapSearch(mContext);
        bundle.putSerializable("map serializable", params);
        // The map opens only when the app config is loaded; with no config, the click does
        // nothing. Every branch below starts ActivityMapsBaiduNew, whatever the country code and
        // whether the Google Maps package is installed.
        AppConfigGson configMain = AppConfig.getInstance().getAppMain();
        if (configMain != null) {
            if (configMain.getCountryCode().equals("CN") || configMain.getCountryCode().equals("XX")) {
                startActivity(ActivityMapsBaiduNew.class, bundle);
            } else {
                if (ShareFileUtils.isAppInstall(mContext, "com.google.android.apps.maps")) {
                    startActivity(ActivityMapsBaiduNew.class, bundle);
                } else {
                    //没有google服务，使用百度地图
                    startActivity(ActivityMapsBaiduNew.class, bundle);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initClickLayout(int type) {
        // Called at start, from the four tabs, and from landTypeSelect for land.
        tagType = type;
        boolean isRent = type == 0;
        boolean isBuy = type == 1;
        boolean isDevlmp = type == 2;
        boolean isLand = type == 3;
        // Disabling the selected tab, its underline and its text marks it as current and stops it
        // from being tapped again, because a disabled view gets no clicks.
        rentLayout.setEnabled(!isRent);
        rentLine.setEnabled(!isRent);
        rentTypeText.setEnabled(!isRent);
        buyLayout.setEnabled(!isBuy);
        buyLine.setEnabled(!isBuy);
        buyTypeText.setEnabled(!isBuy);
        devlmpLayout.setEnabled(!isDevlmp);
        devlmpLine.setEnabled(!isDevlmp);
        devlmpTypeText.setEnabled(!isDevlmp);
        landLayout.setEnabled(!isLand);
        landLine.setEnabled(!isLand);
        landTypeText.setEnabled(!isLand);

        //地区
        String area = getString(R.string.choosearea_unlimited);
        areaText.setText(area);
        country = "";        //地区
        cityOneKey = "";
        cityTwoKey = "";
        landmarkKey = "";
        lat = "";
        lng = "";

        // Row visibility per mode. A later house-type result (request 73) may swap the room row
        // for the area row.
        houseTypeLayout.setVisibility((isRent || isBuy) ? View.VISIBLE : View.GONE);
        roomLayout.setVisibility((isRent || isBuy) ? View.VISIBLE : View.GONE);
        statusLayout.setVisibility(isDevlmp ? View.VISIBLE : View.GONE);
        devlmpHouseTypeLayout.setVisibility(isDevlmp ? View.VISIBLE : View.GONE);
        areaSizeLayout.setVisibility(isLand ? View.VISIBLE : View.GONE);
        rentSellLayout.setVisibility(isLand ? View.VISIBLE : View.GONE);
        mapLayout.setVisibility(View.VISIBLE);  //地图找房

        // Land labels depend on tagLandType, so landTypeSelect must set it before calling this
        // method.
        switch (type) {
            case 0:     //租房
                priceBar.setTickMarkTextArray(rentPrice);
                break;
            case 1:     //买房
                priceBar.setTickMarkTextArray(buyPrice);
                break;
            case 2:     //开发商
                priceBar.setTickMarkTextArray(devlmpPrice);
                break;
            case 3:     //土地
                if (tagLandType.equals("dealtype_used")) {
                    priceBar.setTickMarkTextArray(sellLandPrice);
                } else {
                    priceBar.setTickMarkTextArray(rentLandPrice);
                }
                break;
            default:
                break;
        }
        // The thumbs are not moved, so their same step indexes now read the new mode's values. For
        // example, a right thumb at step 3 reads "800" in rent and "150000" in buy.
        priceBar.invalidate();
        initSeekPrice(tagType);
    }

    /*出租，出售*/
    private void landTypeSelect(String houseType) {
        // Stored first because initClickLayout(3) and initSeekPrice read it to choose the land
        // arrays. Any value other than "dealtype_rent" styles sale as selected.
        tagLandType = houseType;
        if (houseType.equals("dealtype_rent")) {
            tagLandType = "dealtype_rent";
            rentArea.setTextColor(getResources().getColor(R.color.white));
            rentArea.setBackground(getResources().getDrawable(R.drawable.shape_corner_green));
            sellArea.setTextColor(getResources().getColor(R.color.color_gray));
            sellArea.setBackground(getResources().getDrawable(R.drawable.shape_corner_gray));
        } else {
            rentArea.setTextColor(getResources().getColor(R.color.color_gray));
            rentArea.setBackground(getResources().getDrawable(R.drawable.shape_corner_gray));
            sellArea.setTextColor(getResources().getColor(R.color.white));
            sellArea.setBackground(getResources().getDrawable(R.drawable.shape_corner_green));
        }
        initClickLayout(3);
    }

    private void initSeekPrice(int tag) {
        // Width of one bar step in progress units; dividing a thumb's progress by it and
        // truncating gives the step index. For example, a max progress of 100 over 7 steps gives
        // about 14.3, so a thumb at 43 maps to index 3.
        float m = priceBar.getMaxProgress() / priceBar.getSteps();
        int leftNum = (int) (priceBar.getLeftSeekBar().getProgress() / m);
        int rightNum = (int) (priceBar.getRightSeekBar().getProgress() / m);
        //0：租房; 1：二手买房; 2：开发商新房; 3：土地
        switch (tag) {
            case 0:
                minPrice = rentPriceData[leftNum];
                maxPrice = rentPriceData[rightNum];
                textUnitSearch.setText(getString(R.string.home_page_header_price_unit));
                break;
            case 1:
                minPrice = buyPriceData[leftNum];
                maxPrice = buyPriceData[rightNum];
                textUnitSearch.setText(getString(R.string.home_page_header_suite_unit));
                break;
            case 2:
                minPrice = devlmpPriceData[leftNum];
                maxPrice = devlmpPriceData[rightNum];
                textUnitSearch.setText(getString(R.string.str_square));
                break;
            case 3:
                if (tagLandType.equals("dealtype_used")) {
                    minPrice = sellLandPriceData[leftNum];
                    maxPrice = sellLandPriceData[rightNum];
                } else {
                    minPrice = rentLandPriceData[leftNum];
                    maxPrice = rentLandPriceData[rightNum];
                }
                textUnitSearch.setText(getString(R.string.str_square));
                break;
            default:
        }
        String minStr;
        String maxStr;
        // Buy prices are shown in thousands: "150000" becomes "$150K", and integer division drops
        // any remainder.
        if (tag == 1) {
            minStr = "$" + (minPrice.equals("0") ? "0" : (Integer.parseInt(minPrice) / 1000) + "K");
            maxStr = (maxPrice.equals("0") ? getString(R.string.chooseprice_unlimited) : ("$" + (Integer.parseInt(maxPrice) / 1000) + "K"));
        } else {
            minStr = "$" + minPrice;
            maxStr = (maxPrice.equals("0") ? getString(R.string.chooseprice_unlimited) : ("$" + maxPrice));
        }
        textPriceMin.setText(minStr);
        textPriceMax.setText(maxStr);
    }

    //开始找房
    private void startIntent() {
        Bundle bundle = new Bundle();
        // The area label goes to every list screen as "default".
        bundle.putString("default", areaText.getText().toString()); //地区
        switch (tagType) {
            case 0:         //租房
            case 1:         //买房
                initHouseParams(bundle);
                break;
            case 2:         //开发商
                initDevlmpParams(bundle);
                break;
            case 3:         //土地
                initLandParams(bundle);
                break;
            default:
        }
    }

    private void initHouseParams(Bundle bundle) {
        // The search type follows the mode: rent sends "dealtype_rent" and buy sends
        // "dealtype_used". The room, area and feature filters already stored from request 31 are
        // left as they are.
        houseParams.setSearch_type(tagType == 0 ? "dealtype_rent" : "dealtype_used");
        houseParams.setProvince(cityOneKey);
        houseParams.setCity(cityTwoKey);
        houseParams.setLandmark(landmarkKey);
        houseParams.setType_name(houseTypeParams);

        houseParams.setMin_price(minPrice);
        houseParams.setMax_price(maxPrice);
        LogUtils.i("-------params----house---" + GsonUtil.gsonToString(houseParams));
        // All three parameter types travel under the same key, "house serializable"; the list
        // screen that opens decides the type.
        bundle.putSerializable("house serializable", houseParams);
        bundle.putString("type name house", houseTypeText.getText().toString());
        bundle.putString("status name", bedroomText.getText().toString());

        bundle.putString("lat", "".equals(lat) ? lat : lat);
        bundle.putString("lng", "".equals(lng) ? lng : lng);

        // Opens the list screen that matches the mode, and only for tagType 0 or 1.
        if (tagType == 0) {
            startActivity(RentListActivity.class, bundle);
        } else if (tagType == 1) {
            startActivity(BuyListActivity.class, bundle);
        }
    }

    private void initDevlmpParams(Bundle bundle) {
        // Developer searches use the three keys from getCityKey2 (country, then two city levels).
        // The bedroom, open-day, feature and status filters come from request 31 results.
        devlmpParams.setSearch_type("dealtype_newhouse");
        devlmpParams.setCountry(country);
        devlmpParams.setConfig_city_name_0(cityOneKey);
        devlmpParams.setConfig_city_name_1(cityTwoKey);
        devlmpParams.setLandmark(landmarkKey);
        devlmpParams.setProperties_types(devlmpTypeParams);
        devlmpParams.setMin_price(minPrice);
        devlmpParams.setMax_price(maxPrice);
        LogUtils.i("-------params----dev---" + GsonUtil.gsonToString(devlmpParams));
        bundle.putSerializable("house serializable", devlmpParams);
        bundle.putString("type name house", devlmpHouseTypeText.getText().toString());
        bundle.putString("status name", devlmpStatusText.getText().toString());
        startActivity(DvlpmtListActivity.class, bundle);
    }

    private void initLandParams(Bundle bundle) {
        landParams.setSearch_type(tagLandType);
        landParams.setProvince(cityOneKey);
        landParams.setCity(cityTwoKey);
        landParams.setLandmark(landmarkKey);
        // Land prices are sent as unit prices.
        landParams.setUnit_min_price(minPrice);
        landParams.setUnit_max_price(maxPrice);

        // Needs two comma parts, as in goMapNew.
        String[] area = areaKey.split(",");   //土地面积
        landParams.setArea_min(area[0]);
        landParams.setArea_max(area[1]);
        LogUtils.i("-------params----land---" + GsonUtil.gsonToString(landParams));
        bundle.putSerializable("house serializable", landParams);
        startActivity(LandListActivity.class, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent changes nothing, so every filter keeps its value.
        if (data == null) {
            return;
        }
        String key;
        String result;
        switch (requestCode) {
            case 20:
                tagAreaType = data.getStringExtra("type");
                String result_name = data.getStringExtra("result_name");
                result = data.getStringExtra("result");
                lat = data.getStringExtra("lat");
                lng = data.getStringExtra("lng");
                LogUtil.i("------params---area----" + result_name + "-------result--------" + result);
                // City pick. result_name holds colon-separated keys that are parsed into key
                // fields, while result is the text shown. When every key comes back empty, the
                // label shows unlimited instead of the picker text.
                if (tagAreaType.equals("0")) {
                    //城市
                    if (tagType == 2) {
                        //楼盘国家城市
                        String[] keys = getCityKey2(result_name);
                        country = keys[0];
                        cityOneKey = keys[1];
                        cityTwoKey = keys[2];
                        landmarkKey = "";
                        if (TextUtils.isEmpty(country) && TextUtils.isEmpty(cityOneKey) && TextUtils.isEmpty(cityTwoKey)) {
                            result = getString(R.string.choosearea_unlimited);
                        }
                    } else {
                        String[] keys = getCityKey(result_name);
                        country = "";
                        cityOneKey = keys[0];
                        cityTwoKey = keys[1];
                        landmarkKey = "";
                        if (TextUtils.isEmpty(cityOneKey) && TextUtils.isEmpty(cityTwoKey)) {
                            result = getString(R.string.choosearea_unlimited);
                        }
                    }
                } else {
                    // Landmark pick: the city keys are cleared, so only one kind of location is
                    // searched.
                    country = "";
                    cityOneKey = "";
                    cityTwoKey = "";
                    landmarkKey = getAreaKey(result_name);
                }
                areaText.setText(result);
                break;
            case 31:
                //更多弹框
                if (resultCode == 3002) {
                    String features = data.getStringExtra("bedroomStrings");   //首页卧室
                    String day = data.getStringExtra("openStrings");            //首页开放
                    String feStrings = data.getStringExtra("featureStrings");  //首页特点
                    // This local variable only feeds devlmpParams; the field of the same name is
                    // set only by the status wheel.
                    String soldStatus = data.getStringExtra("statusStrings"); //开盘状态
                    String resultNew = data.getStringExtra("value");

                    //最小居住人数
                    if (features.contains("6,")) {
                        devlmpParams.setMin_living("6");
                        features = features.replaceAll("6,", "");
                    } else {
                        devlmpParams.setMin_living("");
                    }
                    //将参数保存下来
                    devlmpParams.setBedroom_nums(features); //卧室数量
                    devlmpParams.setOpen_day(day);           //开放日期
                    devlmpParams.setCharacteristics(feStrings);   //楼盘特点
                    devlmpParams.setSold_status(soldStatus);       //开盘状态

                    devlmpStatusText.setText(resultNew.isEmpty() ? getString(R.string.home_page_header_unlimited) : resultNew);

                } else if (resultCode == 3001) {
                    devlmpParams.setMin_living("");
                    devlmpParams.setBedroom_nums("");
                    devlmpParams.setOpen_day("");
                    devlmpParams.setCharacteristics("");
                    devlmpParams.setSold_status("");
                    devlmpStatusText.setText(getString(R.string.home_page_header_unlimited));
                } else if (resultCode == 3003) {         //租房弹框
                    String feStrings = data.getStringExtra("featureStrings");  //首页特点
                    String minRoom = data.getStringExtra("minRoom");
                    String maxRoom = data.getStringExtra("maxRoom");
                    String minArea = data.getStringExtra("minArea");
                    String maxArea = data.getStringExtra("maxArea");
                    String resultNew = data.getStringExtra("value");

                    //将参数保存下来
                    houseParams.setMin_room(minRoom); //最少卧室
                    houseParams.setMax_room(maxRoom);           //最多卧室
                    houseParams.setArea_min(minArea);           //最小面积
                    houseParams.setArea_max(maxArea);           //最大面积
                    houseParams.setFeature(feStrings);   //房屋特点

                    bedroomText.setText(resultNew == null || resultNew.isEmpty() ? getString(R.string.home_page_header_unlimited) : resultNew);
                } else if (resultCode == 3004) {         //租房弹框
                    // Result code 3004 resets rooms to "0" and area and features to empty,
                    // matching no filter.
                    houseParams.setMin_room("0"); //最少卧室
                    houseParams.setMax_room("0");           //最多卧室
                    houseParams.setArea_min("");           //最小面积
                    houseParams.setArea_max("");           //最大面积
                    houseParams.setFeature("");   //房屋特点
                    bedroomText.setText(getString(R.string.home_page_header_unlimited));
                }
                break;
            case 73:
                //房屋类型
                if (data.getExtras() != null) {
                    key = data.getExtras().getString("key");
                    result = data.getExtras().getString("value");
                    houseTypeParams = key;
                    houseTypeText.setText(result);
                    LogUtil.i("------params---house----" + key + "-------result--------" + result);

                    // Warehouses, shophouses, office shops and factories are filtered by area size
                    // instead of room count, so the area row replaces the room row.
                    if (houseTypeParams.contains("housetype_rWarehouse") || houseTypeParams.contains("housetype_shophouse")
                            || houseTypeParams.contains("housetype_officeshop") || houseTypeParams.contains("house_type_factory")) {
                        areaSizeLayout.setVisibility(View.VISIBLE);
                        roomLayout.setVisibility(View.GONE);
                    } else {
                        roomLayout.setVisibility(View.VISIBLE);
                        areaSizeLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case 81:
                //楼盘类型
                if (data.getExtras() != null) {
                    key = data.getExtras().getString("key");
                    result = data.getExtras().getString("value");
                    devlmpTypeParams = key;
                    devlmpHouseTypeText.setText(result);
                    LogUtil.i("------params---devlmp----" + key + "-------result--------" + result);
                }
                break;
            case 82:
                //几室几厅
                if (data.getExtras() != null) {
                    key = data.getExtras().getString("key");
                    result = data.getExtras().getString("value");
                    // A null key keeps the previous roomTypeKey, but the label is still replaced.
                    if (key != null) {
                        roomTypeKey = key;
                    }
                    bedroomText.setText(result);
                    LogUtil.i("------params----room---" + key + "-------result--------" + result);
                }
                break;
            case 83:
                //土地面积
                if (data.getExtras() != null) {
                    key = data.getExtras().getString("key");
                    result = data.getExtras().getString("value");
                    if (key != null) {
                        areaKey = key;
                        // For rent and buy, the range is also copied into houseParams, which the
                        // house list and map read; land reads areaKey when the search is built.
                        if (tagType == 0 || tagType == 1) {
                            String[] area = key.split(",");
                            houseParams.setArea_min(area[0]);
                            houseParams.setArea_max(area[1]);
                        }
                    }
                    areaSizeText.setText(result);
                    LogUtil.i("------params----area---" + key + "-------result--------" + result);
                }
                break;
        }
    }

    private String getAreaKey(String str) {
        // Drops literal "null" parts and turns colons into commas, and a result that is then only
        // "," becomes empty. The StringUtils helpers then reduce the path to the landmark key used
        // in searches.
        String address = str.replace("null", "");
        address = address.replace(":", ",");
        if (address.equals(",")) {
            address = "";
        }
        address = StringUtils.removeLastSt(address, ",");
        address = StringUtils.splitLastSt(address, ",");
        return address;
    }

    protected String[] getCityKey(String s) {
        // Example: "A:null" becomes "A:", then "A,". split drops the trailing empty part to give
        // ["A"], which is padded to ["A",""]. "null:null" becomes ",", splits to an empty array
        // and becomes ["",""]. Padding guarantees indexes 0 and 1; longer results are returned as
        // they are.
        String ss = s.replace("null", "");
        ss = ss.replace(":", ",");
        String[] data = ss.split(",");
        if (data.length == 0) {
            data = new String[]{"",""};
        } else if (data.length == 1) {
            data = new String[]{data[0], ""};
        }
        return data;
    }

    protected String[] getCityKey2(String s) {
        // Same parsing as getCityKey, but padded to three parts (country, first city level, second
        // city level). For example, "X:Y" gives ["X","Y",""].
        String ss = s.replace("null", "");
        ss = ss.replace(":", ",");
        String[] data = ss.split(",");
        if (data.length == 0) {
            data = new String[]{"", "", ""};
        } else if (data.length == 1) {
            data = new String[]{data[0], "", ""};
        } else if (data.length == 2) {
            data = new String[]{data[0], data[1], ""};
        }
        return data;
    }

    /**
     * 初始化房屋状态
     */
    private void initStatusPopup() {
        // Builds the development-status wheel and its callback.
        statusWheelView = new SelectWheelView(getContext());
        statusWheelView.setTitle(getString(R.string.myrelease_state_state));
        final List<String> datas2 = new ArrayList<>();
        final List<AreaModel> datas = ModelUtil.initDvlmptStatus(getContext());
        // The unlimited entry is inserted at index 0 with an empty key, so wheel positions line up
        // with datas indexes and choosing unlimited stores an empty status.
        datas.add(0, new AreaModel("", getString(R.string.home_page_header_unlimited)));
        for (AreaModel area : datas) {
            datas2.add(area.getAreaName());
        }
        statusWheelView.setContent(datas2);
        statusWheelView.setCallBack(new SelectWheelView.WheelCallBack() {
            @Override
            public void sureBack(List<WheelView<String>> wheels) {
                // The wheel position is used as an index into datas to fetch the key behind the
                // shown name.
                int index = wheels.get(0).getSelectedItemPosition();
                String key = datas.get(index).getAreaKey();
                String value = wheels.get(0).getSelectedItemData();

                soldStatus = key;   //赋值key
                devlmpStatusText.setText(value);
                LogUtil.i("------params---status----" + key + "-------value--------" + value);
            }
        });
    }
}
