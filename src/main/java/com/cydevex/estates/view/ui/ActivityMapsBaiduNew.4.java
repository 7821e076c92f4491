package com.cydevex.estates.view.ui;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.search.HouseConditionAdapter;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.request.home.searchtype.ApartmentsParams;
import com.cydevex.estates.request.home.searchtype.DevlmpSearchParams;
import com.cydevex.estates.request.home.searchtype.HouseSearchParams;
import com.cydevex.estates.request.home.searchtype.LandSearchParams;
import com.cydevex.estates.response.config.ConfigAppGson;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.cydevex.estates.view.demand.ReleaseDemandAndHousingNewActivity;
import com.cydevex.estates.view.ui.searchlist.ApartmentsListActivity;
import com.cydevex.estates.view.ui.searchlist.BuyListActivity;
import com.cydevex.estates.view.ui.searchlist.DvlpmtListActivity;
import com.cydevex.estates.view.ui.searchlist.LandListActivity;
import com.cydevex.estates.view.ui.searchlist.RentListActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a map-based property search on a Baidu map. A type switcher rebuilds the query, and the
 * results are reloaded when the viewport pans far enough or changes its zoom level.
 */
public class ActivityMapsBaiduNew extends BaseHouseAdapterActivity implements BaiduMap.OnMapLoadedCallback, ClusterManager.ClusterManagerInterface, OnMapReadyCallback {

    @BindView(R.id.bmapView_baidu)
    MapView bmapView_baidu;

    private HouseConditionAdapter conditionAdapter;



    private XPopup.Builder builder;
    private BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener;



    BaiduMap mBaiduMap;

    public ClusterManager<MyItem> mClusterManager;
    private MapSearchParams searchParams;

    private List<String> searchDatas = new ArrayList<>();

    private Context mContext;

    private boolean isCommunity = false;
    private boolean isChangeFinish = false;
    private boolean isSearchPoint = false;
    /**
     * Only the integer part is compared with the current zoom, so this starts the search at level
     * 8.
     */
    private float beforeZoom = 8;
    private LatLng currentLatLng = null;
    private boolean loadOne = true;

    private HouseSearchParams houseParams = new HouseSearchParams();
    private DevlmpSearchParams devlmpParams = new DevlmpSearchParams();
    private LandSearchParams landParams = new LandSearchParams();
    private ApartmentsParams apartmentsParams = new ApartmentsParams();
    @Override
    public void onResume() {
        bmapView_baidu.onResume();
        ivFind.setVisibility(View.VISIBLE);
        // The find button's animation restarts on every resume, after the map view itself is
        // resumed.
        ivFind.startAnimation(downAndUpAnimationSet);
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }



    public LocationClient mLocationClient = null;
    @BindView(R.id.item_condition_text)
    TextView typeText;

    private String [] beanArray;
    /**
     * The codes are 1 rent, 2 buy, 3 land, 4 new development and 5 apartment. This value drives
     * the menu contents, the cluster unit and the search type.
     */
    private int currentType;

    @Override
    @OnClick({R.id.img_map_left_baidu,
            R.id.item_condition_text,
            R.id.iv_find,
            R.id.iv_list,
            R.id.iv_location})
    public void onMultiClick(View view) {


        switch (view.getId()) {


            case R.id.img_map_left_baidu:
                finish();
                break;

            case R.id.item_condition_text:

                // Each type offers the other four types and leaves out the current one. The codes
                // are 1 rent, 2 buy, 3 land, 4 new development and 5 apartment, as set in onSelect
                // below. Any other value leaves beanArray as it was.
                if (currentType == 1) {
                    beanArray = new String[]{
                            getString(R.string.userdemand_apartment),
                            getString(R.string.mapfindhouse_title_buy),
                            getString(R.string.home_page_header_house_new),
                            getString(R.string.home_page_header_house_land)
                    };
                } else if (currentType == 2) {
                    beanArray = new String[]{
                            getString(R.string.userdemand_apartment),
                            getString(R.string.mapfindhouse_title_rent),
                            getString(R.string.home_page_header_house_new),
                            getString(R.string.home_page_header_house_land)
                    };
                } else if (currentType == 3) {
                    beanArray = new String[]{
                            getString(R.string.userdemand_apartment),
                            getString(R.string.mapfindhouse_title_rent),
                            getString(R.string.mapfindhouse_title_buy),
                            getString(R.string.home_page_header_house_new)
                    };
                } else if (currentType == 4) {
                    beanArray = new String[]{
                            getString(R.string.userdemand_apartment),
                            getString(R.string.mapfindhouse_title_rent),
                            getString(R.string.mapfindhouse_title_buy),
                            getString(R.string.home_page_header_house_land)
                    };
                } else if (currentType == 5) {
                    beanArray = new String[]{
                            getString(R.string.mapfindhouse_title_rent),
                            getString(R.string.mapfindhouse_title_buy),
                            getString(R.string.home_page_header_house_new),
                            getString(R.string.home_page_header_house_land),

                    };
                }


                builder.asAttachList(beanArray
                        , null
                        , new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                loadOne = true;
                                typeText.setText(text);
                                // The chosen entry is matched by its localized text, so these
                                // string resources must differ from one another or the first match
                                // wins. Text that matches none keeps the previous currentType.
                                if (getString(R.string.mapfindhouse_title_rent).equals(text)) {
                                    currentType = 1;
                                    unit = getString(R.string.map_unit_house);
                                    mClusterManager.setGroupUnit(getString(R.string.map_unit_house));
                                } else if (getString(R.string.mapfindhouse_title_buy).equals(text)) {
                                    currentType = 2;
                                    unit = getString(R.string.map_unit_house);
                                    mClusterManager.setGroupUnit(getString(R.string.map_unit_house));
                                } else if (getString(R.string.home_page_header_house_land).equals(text)) {
                                    currentType = 3;
                                    unit = getString(R.string.map_unit_land);
                                    mClusterManager.setGroupUnit(getString(R.string.map_unit_land));
                                } else if (getString(R.string.home_page_header_house_new).equals(text)) {
                                    currentType = 4;
                                    unit = getString(R.string.map_unit_new);
                                    mClusterManager.setGroupUnit(getString(R.string.map_unit_new));
                                } else if (getString(R.string.userdemand_apartment).equals(text)) {
                                    currentType = 5;
                                    unit = getString(R.string.map_unit_house);
                                    mClusterManager.setGroupUnit(getString(R.string.map_unit_house));
                                }

                                // A new MapSearchParams drops every earlier filter and location.
                                // Only the map type, level and type are set again.
                                searchParams = new MapSearchParams();
                                searchParams.setMap_type("google");
                                if (currentType == 4) {
                                    // The level is parsed from the min of the second range entry.
                                    // mapLevelRange must hold at least two entries, and that min
                                    // must be numeric, or this throws.
                                    searchParams.setLevel(Float.parseFloat(mapLevelRange.get(1).getMin()));
                                } else {
                                    searchParams.setLevel(Float.parseFloat(mapLevelRange.get(1).getMin()));
                                }

                                searchParams.setType(String.valueOf(currentType));
                                // The status listener is attached again so that the next map move
                                // runs a search for the new type.
                                mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
                                isChangeFinish = true;
                                isOneP = false;
                                initSearchPop(currentType);
                            }
                        }).show();

                break;


            case R.id.iv_find:
                Bundle bundle = new Bundle();
                // This is the type code expected by the release screen: rent "0", buy "1", new
                // development "2", and land "3" or "4" depending on the search type. Apartments
                // (type 5) put no type.
                if (currentType == 1) { //租房
                    bundle.putString("type", "0");
                } else if (currentType == 2) {
                    bundle.putString("type", "1");
                } else if (currentType == 3) {
                    // searchParams must carry a non-null search type here, or this throws.
                    if (searchParams.getSearch_type().equals("dealtype_used")) {
                        bundle.putString("type", "4");
                    } else {
                        bundle.putString("type", "3");
                    }
                } else if (currentType == 4) {
                    bundle.putString("type", "2");
                }
                bundle.putInt("channel", 2); //地图发布需求
                bundle.putInt("from_type_id", 50); //地图发布需求
                startActivity(ReleaseDemandAndHousingNewActivity.class, bundle);
                break;
            case R.id.iv_list:
                bundle = new Bundle();
                // Index 0 holds the area label. The placeholder text is sent as an empty default.
                // This method reads indices 0 to 3, so searchDatas needs at least four entries.
                bundle.putString("default", searchDatas.get(0).equals(mContext.getString(R.string.str_area)) ? "" : searchDatas.get(0));
                bundle.putString("is_intent", "true");
                bundle.putString("lat", searchParams.getLatitude());
                bundle.putString("lng", searchParams.getLongitude());
                // The type string "1".."5" is shifted to 0..4, so "1" and "2" go to the house
                // list, "3" to land, "4" to development and "5" to apartments. A non-numeric type
                // throws NumberFormatException, and any other number opens nothing.
                switch (Integer.parseInt(searchParams.getType()) - 1) {
                    case 0:
                        initHouseParams(bundle);
                        break;
                    case 1:
                        initHouseParams(bundle);
                        break;
                    case 3:
                        initDevlmpParams(bundle);
                        break;
                    case 2:
                        initLandParams(bundle);
                        break;
                    case 4:
                        initApartmentParams(bundle);
                        break;
                }
                break;
            case R.id.iv_location:
                // Starting the location client requests a fresh position, and its listener handles
                // the result.
                mLocationClient.start();
                break;
        }
    }

    /**
     * 进入房屋list
     */
    private void initHouseParams(Bundle bundle) {

        // Type "1" maps to a rent search, and every other type maps to a used-house search.
        houseParams.setSearch_type(searchParams.getType().equals("1") ?
                "dealtype_rent" : "dealtype_used");
        houseParams.setProvince(searchParams.getProvince());
        houseParams.setCity(searchParams.getCity());

        houseParams.setType_name(searchParams.getHouse_type());

        if (houseParams.getType_name().contains("housetype_rWarehouse")
                || houseParams.getType_name().contains("housetype_shophouse")
                || houseParams.getType_name().contains("housetype_officeshop")
                || houseParams.getType_name().contains("house_type_factory")) {
            houseParams.setArea_min(searchParams.getArea_min());
            houseParams.setArea_max(searchParams.getArea_max());
            houseParams.setMin_room(searchParams.getMin_room());
            houseParams.setMax_room(searchParams.getMax_room());
            houseParams.setFeature(searchParams.getFeature());
        } else {
            houseParams.setArea_min(searchParams.getArea_min());
            houseParams.setArea_max(searchParams.getArea_max());
            houseParams.setMin_room(searchParams.getMin_room());
            houseParams.setMax_room(searchParams.getMax_room());
            houseParams.setFeature(searchParams.getFeature());
        }



        houseParams.setMin_price(searchParams.getMin_price());
        houseParams.setMax_price(searchParams.getMax_price());

        houseParams.setShow_min_price(searchParams.getShow_min_price());
        houseParams.setShow_max_price(searchParams.getShow_max_price());

        LogUtils.i("-------params----house---" + GsonUtil.gsonToString(houseParams));
        bundle.putSerializable("house serializable", houseParams);
        bundle.putString("type name house", searchDatas.get(1));
        bundle.putString("status name", searchDatas.get(3));
        // Only types "1" and "2" open a list. Any other type builds the parameters but navigates
        // nowhere.
        if (searchParams.getType().equals("1")) {
            startActivity(RentListActivity.class, bundle);
        } else if (searchParams.getType().equals("2")) {
            startActivity(BuyListActivity.class, bundle);
        }
    }

    /**
     * 进入公寓list
     */
    private void initApartmentParams(Bundle bundle) {


        apartmentsParams.setProvince(searchParams.getProvince());
        apartmentsParams.setCity(searchParams.getCity());
        apartmentsParams.setBedroom(searchParams.getBedroom_nums());
        apartmentsParams.setFt(searchParams.getCharacteristics());
        apartmentsParams.setFrom_bed(searchParams.getMin_room());
        apartmentsParams.setTo_bed(searchParams.getMax_room());
        apartmentsParams.setFrom_price(searchParams.getMin_price());
        apartmentsParams.setTo_price(searchParams.getMax_price());

        bundle.putSerializable("house serializable", apartmentsParams);
        startActivity(ApartmentsListActivity.class, bundle);
    }

    /**
     * 进入楼盘list
     */
    private void initDevlmpParams(Bundle bundle) {
        devlmpParams.setSearch_type("dealtype_newhouse");
        devlmpParams.setCountry("Cambodia");
        devlmpParams.setConfig_city_name_0(searchParams.getProvince());
        devlmpParams.setConfig_city_name_1(searchParams.getCity());
        devlmpParams.setConfig_city_name(searchParams.getDistrict());
        devlmpParams.setProperties_types(searchParams.getProperties_types());
        devlmpParams.setSold_status(searchParams.getSold_status());
        devlmpParams.setBedroom_nums(searchParams.getBedroom_nums());
        devlmpParams.setBedroom_nums(searchParams.getBedroom_nums());
        devlmpParams.setMin_living(searchParams.getMin_living());
        devlmpParams.setCharacteristics(searchParams.getCharacteristics());
        devlmpParams.setOpen_day(searchParams.getOpen_day());
        devlmpParams.setMin_total_price(searchParams.getMin_total_price());
        devlmpParams.setMax_total_price(searchParams.getMax_total_price());


        devlmpParams.setShow_min_price(searchParams.getShow_min_price());
        devlmpParams.setShow_max_price(searchParams.getShow_max_price());

        LogUtils.i("-------params----dev---" + GsonUtil.gsonToString(devlmpParams));

        bundle.putSerializable("house serializable", devlmpParams);
        bundle.putString("type name house", searchDatas.get(2));
        bundle.putString("status name", searchDatas.get(3));
        startActivity(DvlpmtListActivity.class, bundle);
    }

    /**
     * 进入土地list
     */
    private void initLandParams(Bundle bundle) {


        landParams.setSearch_type(searchParams.getSearch_type());
        landParams.setProvince(searchParams.getProvince());
        landParams.setCity(searchParams.getCity());
        landParams.setUnit_min_price(searchParams.getMin_price());
        landParams.setUnit_max_price(searchParams.getMax_price());

        houseParams.setShow_min_price(searchParams.getShow_min_price());
        houseParams.setShow_max_price(searchParams.getShow_max_price());
        landParams.setArea_min(searchParams.getArea_min());
        landParams.setArea_max(searchParams.getArea_max());

        LogUtils.i("-------params----land---" + GsonUtil.gsonToString(landParams));

        bundle.putSerializable("house serializable", landParams);
        startActivity(LandListActivity.class, bundle);
    }

    /**
     * The unit label shown on cluster groups. It is set together with the cluster manager's group
     * unit whenever the type changes.
     */
    String unit = "";

    private List<ConfigAppGson.DataBean.MapLevelRange> mapLevelRange;

    private boolean isOneP = true;

    /**
     * This runs after each pan or zoom ends. It searches only in community mode and when no point
     * search is active.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        loadOne = true;
        // loadOne is reset before these early returns, so it is set even when no search follows.
        if (!isCommunity) {
            return;
        }
        if (isSearchPoint) {
            return;
        }
        Log.i(TAG, "---onMapStatusChangeFinish:------ NEW");

        //获取地图左上角、右下角、中心点经纬度信息
        LatLng southwestPoint = null;
        LatLng northeastPoint = null;
        LatLng centerLatLng = null;
// 左上角
        Point pNorthWest = new Point();
        pNorthWest.x = 0;
        pNorthWest.y = 0;
        southwestPoint = mBaiduMap.getProjection().fromScreenLocation(pNorthWest);
// 右下角
        DisplayMetrics dm = new DisplayMetrics();
        // The bottom-right corner comes from the full display size, not from the map view's own
        // bounds.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Point pSouthEast = new Point();
        pSouthEast.x = dm.widthPixels;
        pSouthEast.y = dm.heightPixels;
        northeastPoint = mBaiduMap.getProjection().fromScreenLocation(pSouthEast);
//左下
        Point pNorthEast = new Point();
        pNorthEast.x = 0;
        pNorthEast.y = dm.heightPixels;
        mBaiduMap.getProjection().fromScreenLocation(pNorthEast);
        centerLatLng = mapStatus.target;


        Log.i("LatLng---:", "-----LeftTopLatLng:" + southwestPoint.latitude + "------LeftTopLatLng:" +
                southwestPoint.longitude + "------rightBottomLatLng:" +
                northeastPoint.latitude + "------rightBottomLatLng:" +
                northeastPoint.longitude + "------centerLatLng:" + centerLatLng.latitude +
                "------centerLatLng:" + centerLatLng.longitude + "------zoom:" + Math.floor(mBaiduMap.getMapStatus().zoom));
        // Distance from the centre used for the last search to the new centre.
        Double distance = DistanceUtil.getDistance(currentLatLng, centerLatLng);
        // One fifth of the distance between the two projected screen corners, used as the pan
        // threshold for a new search.
        Double diatanceZoom = DistanceUtil.getDistance(southwestPoint, northeastPoint) / 5d;
        float zoom = mBaiduMap.getMapStatus().zoom;
        Log.i("radius---:", "---===" + getDistance(southwestPoint.longitude, southwestPoint.latitude, northeastPoint.longitude, northeastPoint.latitude));
        Log.i("distance---:", "---===" + distance);
        Log.i("beforeZoom---:", "---===" + beforeZoom);
        // Refetch only when the centre has moved more than a fifth of the viewport diagonal, or
        // the whole-number zoom level has changed. With a 10,000 m diagonal the threshold is 2,000
        // m. A zoom from 12.4 to 12.9 stays at level 12 and is ignored, while 12.9 to 13.1
        // triggers a search.
        if (!(distance > (diatanceZoom) || (int) beforeZoom != (int) zoom)) {
            return;
        } else {

            beforeZoom = zoom;
            // Province, city and district are cleared so that the query is driven by the viewport
            // coordinates only. The country stays fixed.
            searchParams.setCountry("Cambodia");
            searchParams.setProvince("");
            searchParams.setCity("");
            searchParams.setDistrict("");
            // The latitude-0 checks read the previous centre, because currentLatLng is only
            // replaced at the end of this block. A previous centre at latitude 0 sends every
            // location field as an empty string.
            searchParams.setLatitude(currentLatLng.latitude == 0 ? "" : String.valueOf(centerLatLng.latitude));
            searchParams.setLongitude(currentLatLng.latitude == 0 ? "" : String.valueOf(centerLatLng.longitude));
            searchParams.setLocation_left_top(currentLatLng.latitude == 0 ? "" : southwestPoint.latitude + "," + southwestPoint.longitude);
            searchParams.setLocation_right_bottom(currentLatLng.latitude == 0 ? "" : northeastPoint.latitude + "," + northeastPoint.longitude);
            // The search radius is half the corner-to-corner distance, so an 8,000 m diagonal
            // gives "4000.0". It is an empty string while the previous centre has latitude 0.
            searchParams.setRadius(currentLatLng.latitude == 0 ? "" : String.valueOf(DistanceUtil.getDistance(southwestPoint, northeastPoint) / 2d));
            searchParams.setLevel(zoom);
            // This must stay after the setters above, which test the old centre, and after the
            // distance check, which compares against it.
            currentLatLng = centerLatLng;

            // The region filter was just cleared, so the area condition label goes back to its
            // placeholder before reloading.
            conditionAdapter.setData(0, getString(R.string.str_area), false);
            getNetData();
        }
    }




    public AnimationSet downAndUpAnimationSet;

    @BindView(R.id.iv_find)
    ImageView ivFind;

}
