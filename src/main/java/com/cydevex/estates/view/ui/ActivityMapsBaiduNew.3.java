package com.cydevex.estates.view.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.animation.AlphaAnimation;
import com.baidu.mapapi.animation.ScaleAnimation;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.search.HouseConditionAdapter;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.response.config.ConfigAppGson;
import com.cydevex.estates.response.house.MapsDataReponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.ActivityDetailApt;
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.ActivityMapSearchHouse;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.List;

public class ActivityMapsBaiduNew extends BaseHouseAdapterActivity implements BaiduMap.OnMapLoadedCallback,
        ClusterManager.ClusterManagerInterface, OnMapReadyCallback {
    @BindView(R.id.type_recycler_view)
    RecyclerView typeRecyclerView;

    @BindView(R.id.bmapView_baidu)
    MapView bmapView_baidu;
    private MapSearchParams searchParams;
    Bundle savedInstanceState;

    // Baidu map
    BaiduMap mBaiduMap;
    MapStatus mMapStatus;
    public ClusterManager<MyItem> mClusterManager;
    private BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener;
    private BaiduMap.OnMarkerClickListener onMarkerClickListener;
    // Google map
    com.google.android.gms.maps.MapView mMap;
    private int currentType;
    private List<ConfigAppGson.DataBean.MapLevelRange> mapLevelRange;

    // Location
    public LocationClient mLocationClient = null;
    private MyLocationListener myListener = new MyLocationListener();
    private String country = "";
    private String currentProvince = "";
    private String currentCity = "";
    private HouseConditionAdapter conditionAdapter;
    private Context mContext;
    private boolean isCommunity = false;
    private boolean isChangeFinish = false;
    private boolean isSearchPoint = false ;
    private float beforeZoom = 8f;
    private LatLng currentLatLng = null;
    private boolean loadOne = true;
    private boolean isListEnterDetail = false ;
    String unit = "";

    private void initMap() {
        // The condition bar is laid out in four columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        typeRecyclerView.setLayoutManager(layoutManager);
        mBaiduMap = bmapView_baidu.getMap();
        // Keeping the map flat and north-up lets the screen-corner projections below read the view
        // as a lat/lng box.
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);

        // Location client setup
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll is Baidu's own lat/lng system, the same one the Baidu map draws in.
        option.setCoorType("bd09ll");
        // Requests a location fix every 1000 ms.
        option.setScanSpan(1000);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        // 5*60*1000 = 300000 ms, which is five minutes.
        option.setWifiCacheTimeOut(5*60*1000);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);

        // Clears overlays before the cluster manager starts drawing on this map.
        mBaiduMap.clear();
        mClusterManager = new ClusterManager<MyItem>(this, mBaiduMap, this);

        // Types "1" and "2" share the house unit. Any other type leaves unit as "" and the cluster
        // group unit unset.
        if ("1".equals(searchParams.getType()) ||
                "2".equals(searchParams.getType())) {
            unit = getString(R.string.map_unit_house);
            mClusterManager.setGroupUnit(getString(R.string.map_unit_house));
        } else if ("3".equals(searchParams.getType())) {
            unit = getString(R.string.map_unit_land);
            mClusterManager.setGroupUnit(getString(R.string.map_unit_land));
        } else if ("4".equals(searchParams.getType())) {
            unit = getString(R.string.map_unit_new);
            mClusterManager.setGroupUnit(getString(R.string.map_unit_new));
        } else if ("5".equals(searchParams.getType())) {
            unit = getString(R.string.map_unit_apt);
            mClusterManager.setGroupUnit(getString(R.string.map_unit_apt));
        }
        // Clicking an area marker zooms into it and searches that area
        onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Log.i("onMarkerClick---", "onMarkerClick-------");
                if (!isCommunity) {
                    // From here on, map status changes go to the cluster manager instead of the
                    // reload listener set below.
                    mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
                    Bundle bundle = marker.getExtraInfo();
                    // The marker's extras must carry "bean" and "level".
                    MapsDataReponse.DataBean.ListBean item = (MapsDataReponse.DataBean.ListBean) bundle.getSerializable("bean");
                    String zoom = bundle.getString("level");
                    // The level is set even when no bean is attached.
                    searchParams.setLevel(Float.parseFloat(zoom));
                    if (item != null) {
                        ScaleAnimation scaleAnimation =  new ScaleAnimation(1f, 3f,
                                1f, 3f, 1f, 0.5f,
                                1f, 0.5f);
                        scaleAnimation.setDuration(2000);
                        scaleAnimation.setRepeatCount(0);
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
                        alphaAnimation.setDuration(2000);
                        alphaAnimation.setRepeatCount(0);
                        // Only the fade is attached, taking the marker from opaque to invisible
                        // over 2 s.
                        marker.setAnimation(alphaAnimation);
                        marker.startAnimation();
                        searchParams.setLatitude(item.getLat());
                        searchParams.setLongitude(item.getLng());
                        // The level text is parsed here as an int, so it must be a whole number:
                        // "12" works, "12.5" throws NumberFormatException.
                        beforeZoom = Integer.parseInt(zoom);
                        // Item coordinates pass through GoogleGps_to_BaiduGps before use on the
                        // Baidu map. The raw strings still go into searchParams above.
                        currentLatLng = GoogleGps_to_BaiduGps(new LatLng(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLng())));
                        mMapStatus = new MapStatus.Builder().target(currentLatLng).zoom(Integer.parseInt(zoom)).build();
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
                        // Wait for the animation before reading the visible bounds
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Point leftTop = new Point();
                                leftTop.x = 0;
                                leftTop.y = 0;
                                LatLng LeftTopLatLng = mBaiduMap.getProjection().fromScreenLocation(leftTop);
                                DisplayMetrics dm = new DisplayMetrics();
                                getWindowManager().getDefaultDisplay().getMetrics(dm);
                                Point rightBottom = new Point();
                                // Corners use the full display size, not the map view's size, so
                                // they match the visible map only when the map fills the screen.
                                rightBottom.x = dm.widthPixels;
                                rightBottom.y = dm.heightPixels;
                                LatLng rightBottomLatLng = mBaiduMap.getProjection().fromScreenLocation(rightBottom);
                                Point leftBottom = new Point();
                                leftBottom.x = 0;
                                leftBottom.y = dm.heightPixels;
                                LatLng leftBottomLatLng = mBaiduMap.getProjection().fromScreenLocation(leftBottom);
                                // Radius is half the screen height in meters
                                double radius = DistanceUtil.getDistance(LeftTopLatLng, leftBottomLatLng) / 2;
                                // Truncated to whole meters: 1234.7 becomes "1234".
                                searchParams.setRadius(String.valueOf((int) radius));
                                searchParams.setLocation_left_top(LeftTopLatLng.latitude + "," + LeftTopLatLng.longitude);
                                searchParams.setLocation_right_bottom(rightBottomLatLng.latitude + "," + rightBottomLatLng.longitude);

                                // For type 4, root_name is compared against value and pname to
                                // tell the level. The order matters, because a country item could
                                // also satisfy the later tests. All three getters must be
                                // non-null.
                                if (currentType == 4) {
                                    if (item.getRoot_name().equals(item.getValue())) { // country
                                        country = item.getRoot_name();
                                        searchParams.setCountry(country);
                                        conditionAdapter.setData(0, item.getName(), true);
                                    } else if (item.getPname().equals(item.getValue())) {
                                        country = item.getRoot_name();
                                        searchParams.setCountry(country);
                                        currentProvince = item.getPname();
                                        searchParams.setProvince(currentProvince);
                                        conditionAdapter.setData(0, item.getName(), true);
                                    } else if (item.getPname().equals(item.getRoot_name())) { // province
                                        country = item.getRoot_name();
                                        searchParams.setCountry(country);
                                        currentProvince = item.getValue();
                                        searchParams.setProvince(currentProvince);
                                        conditionAdapter.setData(0, item.getName(), true);
                                    } else { // city
                                        country = item.getRoot_name();
                                        searchParams.setCountry(country);
                                        currentProvince = item.getPname();
                                        searchParams.setProvince(currentProvince);
                                        currentCity = item.getValue();
                                        searchParams.setCity(currentCity);
                                        conditionAdapter.setData(0, item.getName(), true);
                                    }
                                } else {
                                    // Other types treat a non-empty pname other than "Cambodia" as
                                    // the parent province of a city. getPname must not return
                                    // null.
                                    if (!item.getPname().isEmpty() && !"Cambodia".equals(item.getPname())) { // city
                                        currentProvince = item.getPname();
                                        searchParams.setProvince(currentProvince);
                                        currentCity = item.getValue();
                                        searchParams.setCity(currentCity);
                                        conditionAdapter.setData(0, item.getName(), true);
                                    } else { // province
                                        currentProvince = item.getValue();
                                        searchParams.setProvince(currentProvince);
                                        conditionAdapter.setData(0, item.getName(), true);
                                    }
                                }
                                // The request goes out only after the delayed bounds and area
                                // fields are filled in.
                                getNetData();
                            }
                        }, 500);
                    }
                }
                return true;
            }
        };

        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(com.baidu.mapapi.clusterutil.clustering.Cluster<MyItem> cluster) {
                Log.i("onClusterClick-------", "onClusterClick-------");
                if (isCommunity) {
                    // Ids are joined with a trailing comma: items 3 and 7 give "3,7,". An empty
                    // cluster gives "".
                    String houseIds = "";
                    for (MyItem item : cluster.getItems()) {
                        LogUtil.i("----" + item.getHouseId() + ";latitude="+item.getPosition().latitude+";longitude="+item.getPosition().longitude);
                        houseIds += item.getHouseId() + ",";
                    }
                    Intent intent = new Intent(mContext, ActivityMapSearchHouse.class);
                    intent.putExtra("type", currentType + "");
                    // This gives "rent" only for "dealtype_rent", "buy" for any other non-null
                    // value, and "" when the search type is null.
                    intent.putExtra("land_type", searchParams.getSearch_type() != null ?
                            (searchParams.getSearch_type().equals("dealtype_rent") ? "rent" : "buy") : "");
                    intent.putExtra("houseIds", houseIds);
                    // Request code 1051 identifies this list screen's result in onActivityResult.
                    startActivityForResult(intent, 1051);
                    isListEnterDetail = false;
                }
                return false;
            }
        });
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem item) {
                Log.i("onClusterItemClick---", "onClusterItemClick-------");
                if (isCommunity) {
                    Intent intent;
                    int houseId = item.getHouseId();
                    if (currentType == 4) { //newhouse
                        intent = new Intent(mContext, ActivityDetailDvlpmt.class);
                        // Development and apartment screens receive the id as an int.
                        // DetailHouseNewActivity below receives it as a string.
                        intent.putExtra("developerment_id", houseId);
                        intent.putExtra("search_type", "dealtype_newhouse");
                    } else if (currentType == 5) { //apt
                        intent = new Intent(mContext, ActivityDetailApt.class);
                        intent.putExtra("apt_id", houseId);
                    } else {
                        intent = new Intent(mContext, DetailHouseNewActivity.class);
                        if (currentType == 1) { //rent
                            intent.putExtra("search_type", "dealtype_rent");
                        } else if (currentType == 2) { //used
                            intent.putExtra("search_type", "dealtype_used");
                        } else if (currentType == 3) { //land
                            intent.putExtra("search_type", "dealtype_land");
                            // A null search type gives "buy" here, unlike the cluster list, which
                            // passes "".
                            intent.putExtra("land_type", "dealtype_rent".equals(searchParams.getSearch_type()) ? "rent" : "buy");
                        }
                        intent.putExtra("houseId", houseId + "");
                    }
                    startActivity(intent);
                }
                return false;
            }
        });

        onMapStatusChangeListener=new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                Log.i("-----", "onMapStatusChangeFinish");
                // The flags pick the mode. isChangeFinish without isSearchPoint reloads on pan or
                // zoom. The reverse only logs an area selection. Any other combination falls
                // through to the load-once path.
                if (isChangeFinish && !isSearchPoint) {
                    // Rearms the load-once path, so it can fire again once the flags send events
                    // there.
                    loadOne = true;
                    Log.i("-----", " point----onMapStatusChangeFinish----true");
                    Point leftTop = new Point();
                    leftTop.x = 0;
                    leftTop.y = 0;
                    LatLng LeftTopLatLng = mBaiduMap.getProjection().fromScreenLocation(leftTop);

                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    Point rightBottom = new Point();
                    rightBottom.x = dm.widthPixels;
                    rightBottom.y = dm.heightPixels;
                    LatLng rightBottomLatLng = mBaiduMap.getProjection().fromScreenLocation(rightBottom);

                    Point leftBottom = new Point();
                    leftBottom.x = 0;
                    leftBottom.y = dm.heightPixels;
                    LatLng leftBottomLatLng = mBaiduMap.getProjection().fromScreenLocation(leftBottom);

                    LatLng centerLatLng = mapStatus.target;
                    Log.i("LatLngPoint---:", "-----LeftTopLatLng:" + LeftTopLatLng.latitude + "------LeftTopLatLng:" + LeftTopLatLng.longitude + "------rightBottomLatLng:" + rightBottomLatLng.latitude + "------rightBottomLatLng:" + rightBottomLatLng.longitude + "------centerLatLng:" + centerLatLng.latitude + "------centerLatLng:" + centerLatLng.longitude +
                            "------zoom:" + Math.floor(mBaiduMap.getMapStatus().zoom));
                    // Both start branches at the end of initMap set currentLatLng, so here it
                    // holds the center of the last reload or the starting center.
                    Double distance = DistanceUtil.getDistance(currentLatLng, centerLatLng);
                    // Reload when the center moved more than a fifth of the screen diagonal or the zoom level changed
                    Double distance1 = DistanceUtil.getDistance(LeftTopLatLng, rightBottomLatLng) / 5;
                    float zoom = mBaiduMap.getMapStatus().zoom;
                    Log.i("distance---:", "---===" + distance);
                    Log.i("beforeZoom---:", "---===" + beforeZoom);
                    // The casts compare only the integer part of the zoom. A move from 12.3 to
                    // 12.9 does not reload, but 12.9 to 13.1 does.
                    if (distance > distance1 || (int) beforeZoom != (int) zoom) {
                        beforeZoom = zoom;
                        // Every pan or zoom reload resets the country to "Cambodia" and clears
                        // province, city and district, dropping any area picked by a marker click.
                        searchParams.setCountry("Cambodia");
                        searchParams.setProvince("");
                        searchParams.setCity("");
                        searchParams.setDistrict("");
                        // This tests the previous center, not the new one, because currentLatLng
                        // is replaced only after these fields are filled. A previous latitude of
                        // exactly 0 sends empty position, bounds and radius.
                        searchParams.setLatitude(currentLatLng.latitude == 0 ? "" : (String.valueOf(centerLatLng.latitude)));
                        searchParams.setLongitude(currentLatLng.latitude == 0 ? "" : (String.valueOf(centerLatLng.longitude)));

                        searchParams.setLocation_left_top(currentLatLng.latitude == 0 ? "" : (LeftTopLatLng.latitude + "," + LeftTopLatLng.longitude));
                        searchParams.setLocation_right_bottom(currentLatLng.latitude == 0 ? "" : (rightBottomLatLng.latitude + "," + rightBottomLatLng.longitude));
                        double radius = 0;
                        if (currentLatLng.latitude != 0) {
                            radius = DistanceUtil.getDistance(LeftTopLatLng, leftBottomLatLng) / 2;
                        }
                        searchParams.setRadius(currentLatLng.latitude == 0 ? "" : (String.valueOf((int) radius)));
                        searchParams.setLevel(zoom);
                        // Taken after the fields are set, so the next comparison measures from
                        // this reload's center.
                        currentLatLng = centerLatLng;
                        // Puts the generic area label back in the first condition slot to match
                        // the cleared area fields.
                        conditionAdapter.setData(0, getString(R.string.str_area), false);
                        getNetData();
                    }
                } else if (!isChangeFinish && isSearchPoint) {
                    Log.i("-----", "select Area");
                } else {
                    // This log sits outside the try, so mapLevelRange must hold at least two
                    // entries with a numeric max whenever this branch runs.
                    Log.i("-----", " point----onMapStatusChangeFinish----f" + loadOne + "----" + (int) Math.floor(mapStatus.zoom) + "---" + Integer.parseInt(mapLevelRange.get(1).getMax()));
                    // An index out of range or a non-numeric min lands in the catch and skips the
                    // load.
                    try {
                        // Load once when zoomed in to at least the third level range
                        if (loadOne &&
                                (int) Math.floor(mapStatus.zoom) >= Integer.parseInt(mapLevelRange.get(2).getMin())) {
                            // This is cleared before the request, so further finish events inside
                            // the same zoom range do not reload again.
                            loadOne = false;
                            Point leftTop = new Point();
                            leftTop.x = 0;
                            leftTop.y = 0;
                            LatLng LeftTopLatLng = mBaiduMap.getProjection().fromScreenLocation(leftTop);
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                            Point rightBottom = new Point();
                            rightBottom.x = dm.widthPixels;
                            rightBottom.y = dm.heightPixels;
                            LatLng rightBottomLatLng = mBaiduMap.getProjection().fromScreenLocation(rightBottom);

                            Point leftBottom = new Point();
                            leftBottom.x = 0;
                            leftBottom.y = dm.heightPixels;
                            LatLng leftBottomLatLng = mBaiduMap.getProjection().fromScreenLocation(leftBottom);
                            currentLatLng = mapStatus.target;
                            Log.i("LatLngPoint---:", "-----LeftTopLatLng:" + LeftTopLatLng.latitude + "------LeftTopLatLng:" + LeftTopLatLng.longitude + "------rightBottomLatLng:" + rightBottomLatLng.latitude + "------rightBottomLatLng:" + rightBottomLatLng.longitude + "------centerLatLng:" + currentLatLng.latitude + "------centerLatLng:" + currentLatLng.longitude +
                                    "------zoom:" + Math.floor(mBaiduMap.getMapStatus().zoom));
                            float zoom = mapStatus.zoom;
                            beforeZoom = zoom;
                            searchParams.setCountry("Cambodia");
                            searchParams.setProvince("");
                            searchParams.setCity("");
                            searchParams.setDistrict("");
                            searchParams.setLatitude(currentLatLng.latitude == 0 ? "" : (String.valueOf(currentLatLng.latitude)));
                            searchParams.setLongitude(currentLatLng.latitude == 0 ? "" : (String.valueOf(currentLatLng.longitude)));

                            searchParams.setLocation_left_top(currentLatLng.latitude == 0 ? "" : (LeftTopLatLng.latitude + "," + LeftTopLatLng.longitude));
                            searchParams.setLocation_right_bottom(currentLatLng.latitude == 0 ? "" : (rightBottomLatLng.latitude + "," + rightBottomLatLng.longitude));
                            double radius = 0;
                            if (currentLatLng.latitude != 0) {
                                radius = DistanceUtil.getDistance(LeftTopLatLng, leftBottomLatLng) / 2;
                            }
                            searchParams.setRadius(currentLatLng.latitude == 0 ? "" : (String.valueOf((int) radius)));
                            searchParams.setLevel(zoom);

                            conditionAdapter.setData(0, getString(R.string.str_area), false);
                            getNetData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mClusterManager.onMapStatusChangeFinish(mMapStatus);
        // Registered after the cluster manager is created. This stays the active status listener
        // until a marker click swaps it.
        mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        bmapView_baidu.showZoomControls(false);
        mBaiduMap.setOnMapLoadedCallback(this);
        // Start at the passed position, otherwise at the default center
        if (!"".equals(searchParams.getLatitude()) && !"".equals(searchParams.getLongitude())) {
            // Latitude and longitude must be "" or numeric text. Null passes the empty check and
            // then fails in parseDouble.
            currentLatLng = new LatLng(Double.parseDouble(searchParams.getLatitude()), Double.parseDouble(searchParams.getLongitude()));
            if (!"".equals(searchParams.getProvince()) && !"".equals(searchParams.getCity())) {
                // With both province and city set, the start zoom is the min of level range 3.
                // With province only, it is the min of range 2. Otherwise beforeZoom keeps its
                // current value, which is 8 on a fresh instance.
                beforeZoom = Float.parseFloat(mapLevelRange.get(3).getMin());
            } else if (!"".equals(searchParams.getProvince()) && "".equals(searchParams.getCity())) {
                beforeZoom = Float.parseFloat(mapLevelRange.get(2).getMin());
            }
            searchParams.setLevel(beforeZoom);
            mMapStatus = new MapStatus.Builder().target(currentLatLng).zoom(searchParams.getLevel()).build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
        } else {
            searchParams.setLevel(beforeZoom);
            // The default center goes through the same conversion as marker positions before being
            // placed on the Baidu map.
            currentLatLng = GoogleGps_to_BaiduGps(new LatLng(11.537449307074638, 104.91071742027998));
            mMapStatus = new MapStatus.Builder().target(currentLatLng).zoom(beforeZoom).build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
        }

        // Google mapView
        mMap = findViewById(R.id.map);
        // Google's MapView needs its host's lifecycle calls forwarded. Here it is created and
        // resumed right away.
        mMap.onCreate(savedInstanceState);
        mMap.onResume();
        try {
            // A failed initialize is only logged, and setup continues.
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int isAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // 0 is ConnectionResult.SUCCESS. Any other status shows the error dialog and never calls
        // getMapAsync, so onMapReady does not arrive.
        if (isAvailable != 0) {
            GooglePlayServicesUtil.getErrorDialog(isAvailable, this, 0).show();
        } else {
            mMap.getMapAsync(this);
        }
    }

}
