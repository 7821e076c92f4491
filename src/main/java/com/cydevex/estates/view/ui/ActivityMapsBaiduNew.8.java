package com.cydevex.estates.view.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.search.HouseConditionAdapter;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.DemandTiggerGson;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.response.AggData;
import com.cydevex.estates.response.config.ConfigAppGson;
import com.cydevex.estates.response.house.MapsDataReponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.MessageEvent2City;
import com.cydevex.estates.utils.SharePKeyName;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.maps.android.clustering.ClusterItem;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 百度地图显示房源集合通过地图比例来显示不同范围的集合
 */
public class ActivityMapsBaiduNew extends BaseHouseAdapterActivity implements BaiduMap.OnMapLoadedCallback, ClusterManager.ClusterManagerInterface, OnMapReadyCallback {


    private Context mContext;

    @BindView(R.id.bmapView_baidu)
    MapView bmapView_baidu;
    BaiduMap mBaiduMap;
    public LocationClient mLocationClient = null;

    @BindView(R.id.iv_find)
    ImageView ivFind;

    public ClusterManager<MyItem> mClusterManager;
    private boolean isCommunity = false;
    private boolean isChangeFinish = false;
    private boolean isSearchPoint = false;

    /**
     * 当前的放大
     */
    private float beforeZoom = 8.0f;
    private LatLng currentLatLng = null;
    private LatLng selectAreaLatLng = null;
    private float selectAreaZoom = 0;
    private float minChangeLevel = 8.0f;


    public Timer timer;
    public TimerTask task;

    public AggData aggData;

    /**
     * 地图移动状态
     */
    MapStatus mMapStatus;

    private List<ConfigAppGson.DataBean.MapLevelRange> mapLevelRange;


    private BaiduMap.OnMarkerClickListener onMarkerClickListener;

    private HouseConditionAdapter conditionAdapter;
    private int currentType;

    private boolean isListEnterDetail = false;

    @Override
    protected int setContentView() {
        return R.layout.activity_map_baidu_new;
    }

    @Override
    protected void initData() {
    }




    public void getAggData(int currentTypeSub) {

        Map<String, Object> map = new HashMap<>();
        map.put("type", currentTypeSub);
        map.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        MyEasyHttp.create(this)
                .addUrl("data/getAgg")
                .addPostBean(map)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        // Only a successful response replaces aggData. Failures and empty data
                        // keep the previous value, which is null before the first success.
                        aggData = new Gson().fromJson(t, AggData.class);
                    }

                    @Override
                    public void noDataSuccess(String t) {
                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1051) {//地图
            // isListEnterDetail is only set by onMassage (event code 202). Once it is set,
            // returning from request 1051 no longer counts toward the dialog.
            if (!isListEnterDetail) {
                int dialogFromType = 0;
                // This maps currentType to the demand dialog type: 1->0, 2->1, 4->2, and 3->4 for
                // "dealtype_used" or 3 otherwise. Any other currentType keeps 0.
                switch (currentType) {
                    case 1:
                        dialogFromType = 0;
                        break;
                    case 2:
                        dialogFromType = 1;
                        break;
                    case 3:

                        if (searchParams.getSearch_type().equals("dealtype_used")) {
                            dialogFromType = 4;
                        } else {
                            dialogFromType = 3;
                        }
                        break;
                    case 4:
                        dialogFromType = 2;
                        break;
                }
                String demandShowCount = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(dialogFromType, 2, 7));
                int showCount = 0;
                String showTimeStr;
                // The stored value has the form "time%count". Without a "%", the whole value is
                // the time part and the count starts from zero, so after the increment below a
                // first visit counts as 1.
                if (demandShowCount.contains("%")) {
                    String[] split = demandShowCount.split("%");
                    showTimeStr = split[0];
                    showCount = Integer.parseInt(split[1]);
                } else {
                    if (demandShowCount.isEmpty()) {
                        showTimeStr = "";
                    } else {
                        showTimeStr = demandShowCount;
                    }
                }
                showCount++;
                // These defaults apply when the trigger config is missing or malformed. Any
                // exception while reading data -> "2" -> "2" leaves all three at these values.
                int operation_number = 6;
                int again_trigger_time = 24;
                int stay_time = 5;
                String responseHome = PreferenceManager.getInstance().getDemandTriggerParams();
                try {
                    JSONObject data1 = new JSONObject(responseHome);
                    JSONObject data1Data = (JSONObject) data1.get("data");
                    JSONObject data2Data = (JSONObject) data1Data.get(String.valueOf(2));
                    JSONObject data3Data = (JSONObject) data2Data.get(String.valueOf(2));
                    DemandTiggerGson demandTiggerGson = new Gson().fromJson(data3Data.toString(), DemandTiggerGson.class);
                    operation_number = demandTiggerGson.getOperation_number();
                    again_trigger_time = demandTiggerGson.getAgain_trigger_time();
                    stay_time = demandTiggerGson.getStay_time();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // If JudgeIsHHours passes, the dialog opens once the count reaches
                // operation_number. Otherwise only the time part is written back, which drops the
                // count so the next visit counts from 1 again. For example, a stored count of 5
                // with operation_number 6 becomes 6 and opens the dialog.
                if (SharePKeyName.JudgeIsHHours(again_trigger_time, showTimeStr)) {
                    if (showCount >= operation_number) {
                        intentDemandDialog(ivFind, dialogFromType, 2, 7, stay_time);
                    } else {
                        PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(dialogFromType, 2, 7), showTimeStr + "%" + showCount);
                    }
                } else {
                    PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(dialogFromType, 2, 7), showTimeStr);
                }
            }


        }


        if (data != null && requestCode == 37) {//定位或切换城市后
            isSearchPoint = false;
            isCommunity = false;
            isChangeFinish = false;
            String cityId = data.getExtras().getString("cityid", "");
            String cityValue = data.getExtras().getString("cityname", "");
            LogUtil.i("select_area---------" + cityId);
            LogUtil.i("select_area_value---------" + cityValue);

            // cityid is comma-separated as province,city,district. Parts past the third are
            // ignored, and fields for missing parts keep their earlier values.
            String[] cityIds = cityId.split(",");
            for (int i = 0; i < cityIds.length; i++) {
                switch (i) {
                    case 0:
                        searchParams.setProvince(cityIds[i]);
                        break;
                    case 1:
                        searchParams.setCity(cityIds[i]);
                        break;
                    case 2:
                        searchParams.setDistrict(cityIds[i]);
                        break;
                }
            }
            searchParams.setCountry("Cambodia");

            // The screen's top-left (0,0) and the display's full width and height are projected to
            // map coordinates and sent as the search bounds.
            Point pMin = new Point();
            pMin.x = 0;
            pMin.y = 0;
            com.google.android.gms.maps.model.LatLng topLeftLatLng = googleMap.getProjection().fromScreenLocation(pMin);

            //获取窗口宽高
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            Point pMax = new Point();
            pMax.x = dm.widthPixels;
            pMax.y = dm.heightPixels;
            //和右下角的坐标给地图查询条件
            beforeZoom = googleMap.getCameraPosition().zoom;
            com.google.android.gms.maps.model.LatLng resLatLng = googleMap.getProjection().fromScreenLocation(pMax);

            searchParams.setLocation_left_top(topLeftLatLng.latitude + "," + topLeftLatLng.longitude);
            searchParams.setLocation_right_bottom(resLatLng.latitude + "," + resLatLng.longitude);
            searchParams.setLatitude(googleMap.getCameraPosition().target.latitude + "");
            searchParams.setLongitude(googleMap.getCameraPosition().target.longitude + "");
            searchParams.setLevel(beforeZoom);
            getNetData();
            countAdd();

        }


    }


    //选择地区返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityPoint(MessageEvent2City bean) {
        if (null != bean) {
            Log.i("----", "cityPoint");
            //google地图
            selectAreaLatLng = GoogleGps_to_BaiduGps(new LatLng(bean.getMaps_lat(), bean.getMaps_lng()));

            conditionAdapter.setData(0, bean.getValue().isEmpty() ? getString(R.string.str_area) : bean.getValue(), !bean.getValue().isEmpty());
            conditionAdapter.notifyDataSetChanged();
            float level = minChangeLevel;
            //Google地图赋值缩放比例
            if (bean.getLevel() == 0) {
                level = Float.parseFloat(mapLevelRange.get(1).getMin());
                isCommunity = false;
                isChangeFinish = false;
            } else if (bean.getLevel() == 1) {
                level = Float.parseFloat(mapLevelRange.get(2).getMin());
                isCommunity = false;
                isChangeFinish = false;
            } else if (bean.getLevel() == 2) {
                level = Float.parseFloat(mapLevelRange.get(3).getMin());
                isCommunity = false;
                isChangeFinish = false;
            }
            selectAreaZoom = level;

            searchParams.setLevel(selectAreaZoom);
            // The test uses the previous centre, because currentLatLng is replaced only further
            // down. currentLatLng must be non-null here. The coordinates are sent empty while its
            // latitude is still 0.
            searchParams.setLatitude(currentLatLng.latitude == 0 ? "" : String.valueOf(selectAreaLatLng.latitude));
            searchParams.setLongitude(currentLatLng.latitude == 0 ? "" : String.valueOf(selectAreaLatLng.longitude));

            //google地图
            mClusterManager.clearItems();
            mBaiduMap.clear();
            currentLatLng = selectAreaLatLng;
            beforeZoom = selectAreaZoom;
            isSearchPoint = true;
            isCommunity = false;
            isChangeFinish = false;
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(selectAreaLatLng.latitude, selectAreaLatLng.longitude), selectAreaZoom));
            //百度地图
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMapStatus = new MapStatus.Builder().target(currentLatLng).zoom(beforeZoom).build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
                }
            }, 10);
            googleMap.clear();

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent event) {
        if (202 == event.getCode()) {
            isListEnterDetail = true;
        }
    }

    /**
     * GPS坐标转百度地图坐标
     *
     * @param sourceLatLng
     * @return
     */
    public static LatLng GoogleGps_to_BaiduGps(LatLng sourceLatLng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(sourceLatLng);
        LatLng desLatLng = converter.convert();
        return desLatLng;
    }

    public void intentDemandDialog(View view, int demand_type, int from_page_id, int from_type_id, int second) {
        // timer and task are only assigned together, so checking task also guards timer.
        if (task != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        // from_type_id 2 opens the dialog at once with "anim" set. Other ids wait `second` seconds
        // on a Timer, for example 5 -> 5000 ms, then hide the view first. Both paths use request
        // code 2009.
        if (from_type_id == 2) {
            Intent intent = new Intent(mContext, DemandDialogActivity.class);
            intent.putExtra("demand_type", demand_type);
            intent.putExtra("from_page_id", from_page_id);
            intent.putExtra("from_type_id", from_type_id);
            intent.putExtra("anim", 1);
            startActivityForResult(intent, 2009);
        } else {
            task = new TimerTask() {
                @Override
                public void run() {
                    view.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent(mContext, DemandDialogActivity.class);
                    intent.putExtra("demand_type", demand_type);
                    intent.putExtra("from_page_id", from_page_id);
                    intent.putExtra("from_type_id", from_type_id);
                    startActivityForResult(intent, 2009);

                }
            };
            timer = new Timer();
            // Scheduling a new task here requires the earlier timer to have been cancelled above,
            // so that only one pending dialog remains.
            timer.schedule(task, second * 1000);
        }
    }

    /**
     * google地图
     */
    private com.google.maps.android.clustering.ClusterManager<Person> mGClusterManager;

    /**
     * Google cluster item. It keeps only a position, name and id, and getHouseId and getTitle
     * always return null.
     */
    public class Person implements ClusterItem {
        public final String name;
        public final int id;
        private final com.google.android.gms.maps.model.LatLng mPosition;

        public Person(com.google.android.gms.maps.model.LatLng latLng, String name, int id) {
            this.name = name;
            this.id = id;
            mPosition = latLng;
        }

        @Override
        public com.google.android.gms.maps.model.LatLng getPosition() {
            return mPosition;
        }

        public int getId() {
            return id;
        }

        @Override
        public String getHouseId() {
            return null;
        }

        @Override
        public String getTitle() {
            return null;
        }

    }

    private MapSearchParams searchParams;

    /**
     * Both maps are cleared and refilled from the same list. Every bean's lat and lng must parse
     * as doubles, or a NumberFormatException is thrown before all markers are added.
     */
    private void loadPoint(MapsDataReponse mapsDataReponse, List<MapsDataReponse.DataBean.ListBean> dataBeans) {
        //google地图方法
        mGClusterManager.clearItems();
        googleMap.clear();
        for (MapsDataReponse.DataBean.ListBean bean : dataBeans) {

            com.google.android.gms.maps.model.LatLng jsPointGoogle = new com.google.android.gms.maps.model.LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));

            View markerView = android.view.View.inflate(ActivityMapsBaiduNew.this, R.layout.pop_marker_main, null);
            ((TextView) markerView.findViewById(R.id.tv_name)).setText(bean.getName() + "\n" + bean.getNum());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(getViewBitmap(markerView));
            googleMap.addMarker(new MarkerOptions().zIndex(bean.getId()).position(jsPointGoogle).icon(bitmap));
        }
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
                for (MapsDataReponse.DataBean.ListBean bean : dataBeans) {
                    // Each Google marker carries its bean id in its z-index, set above, so the
                    // clicked bean is found by comparing the two as floats.
                    if (marker.getZIndex() == bean.getId()) {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng())), Float.parseFloat(mapsDataReponse.getData().getClick_level())));
                        searchParams.setLevel(Float.parseFloat(mapsDataReponse.getData().getClick_level()));

                    }
                }
                // Returning false lets the map's default marker-click handling run after this
                // camera move.
                return false;
            }
        });


        //百度地图方法
        mClusterManager.clearItems();
        mBaiduMap.clear();
        LatLng jsPoint = new LatLng(Double.parseDouble(mapsDataReponse.getData().getCenter_point_lat()), Double.parseDouble(mapsDataReponse.getData().getCenter_point_lng()));
        // The server centre is treated as GPS coordinates and converted before it is used on the
        // Baidu map.
        currentLatLng = GoogleGps_to_BaiduGps(jsPoint);
        mMapStatus = new MapStatus.Builder().target(currentLatLng).zoom(searchParams.getLevel()).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
        // The cluster manager is detached as a click listener so that onMarkerClickListener, set
        // after the markers are added, handles Baidu marker clicks.
        mBaiduMap.removeMarkerClickListener(mClusterManager);
        for (MapsDataReponse.DataBean.ListBean bean : dataBeans) {
            LatLng jsPointBaidu = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));
            View markerView = android.view.View.inflate(this, R.layout.pop_marker_main, null);
            ((TextView) markerView.findViewById(R.id.tv_name)).setText(bean.getName() + "\n" + bean.getNum());
            com.baidu.mapapi.map.BitmapDescriptor bitmap = com.baidu.mapapi.map.BitmapDescriptorFactory.fromBitmap(getViewBitmap(markerView));
            com.baidu.mapapi.map.MarkerOptions markerOptions = new com.baidu.mapapi.map.MarkerOptions().position(jsPointBaidu).icon(bitmap);
            // The clicked marker's bean and the click zoom level travel in this bundle, so the
            // click listener needs no lookup in dataBeans.
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("bean", bean);
            mBundle.putString("level", mapsDataReponse.getData().getClick_level());
            Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
            marker.setExtraInfo(mBundle);
            marker.setAnimateType(2);
        }
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
        // Unlike the Float.parseFloat calls elsewhere, this uses Integer.parseInt, so entry 1's
        // min must be whole-number text here or a NumberFormatException is thrown.
        if (searchParams.getLevel() >= Integer.parseInt(mapLevelRange.get(1).getMin())) {
            isCommunity = false;
            isChangeFinish = true;
        } else {
            isCommunity = false;
            isChangeFinish = false;
        }
    }

    /**
     * 将View绘制成Bitmap，用作自定义marker
     *
     * @param view
     * @return
     */
    private Bitmap getViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        // UNSPECIFIED measure specs let the view take its content size. layout() must run before
        // buildDrawingCache, or the cache has no size to draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        // The MapView is destroyed before super.onDestroy and then dropped, and EventBus is
        // unregistered last.
        bmapView_baidu.onDestroy();
        bmapView_baidu = null;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public void countAdd() {
        int dialogFromType = 0;
        switch (currentType) {
            case 1:
                dialogFromType = 0;
                break;
            case 2:
                dialogFromType = 1;
                break;
            case 3:

                if (searchParams.getSearch_type().equals("dealtype_used")) {
                    dialogFromType = 4;
                } else {
                    dialogFromType = 3;
                }
                break;
            case 4:
                dialogFromType = 2;
                break;
        }

        // This is the same counter scheme as the 1051 branch of onActivityResult, but it uses type
        // id 53 for both the preference key and the config lookup. The two counters therefore
        // never share state.
        String demandShowCount = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getShowdemandKeyName(dialogFromType, 2, 53));
        int showCount = 0;
        String showTimeStr;
        if (demandShowCount.contains("%")) {
            String[] split = demandShowCount.split("%");
            showTimeStr = split[0];
            showCount = Integer.parseInt(split[1]);
        } else {
            if (demandShowCount.isEmpty()) {
                showTimeStr = "";
            } else {
                showTimeStr = demandShowCount;
            }
        }
        showCount++;
        int operation_number = 6;
        int again_trigger_time = 24;
        int stay_time = 5;
        String responseHome = PreferenceManager.getInstance().getDemandTriggerParams();
        try {
            JSONObject data1 = new JSONObject(responseHome);
            JSONObject data1Data = (JSONObject) data1.get("data");
            JSONObject data2Data = (JSONObject) data1Data.get(String.valueOf(2));
            JSONObject data3Data = (JSONObject) data2Data.get(String.valueOf(53));
            DemandTiggerGson demandTiggerGson = new Gson().fromJson(data3Data.toString(), DemandTiggerGson.class);
            operation_number = demandTiggerGson.getOperation_number();
            again_trigger_time = demandTiggerGson.getAgain_trigger_time();
            stay_time = demandTiggerGson.getStay_time();
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (SharePKeyName.JudgeIsHHours(again_trigger_time, showTimeStr)) {
            if (showCount >= operation_number) {
                intentDemandDialog(ivFind, dialogFromType, 2, 53, stay_time);
            } else {
                PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(dialogFromType, 2, 53), showTimeStr + "%" + showCount);
            }
        } else {
            PreferenceManager.getInstance().setReleaseDemandParams(SharePKeyName.getShowdemandKeyName(dialogFromType, 2, 53), showTimeStr);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    /**
     * This is the WGS-84 equatorial radius in metres.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 计算距离（米）
     */
    public static double getDistance(double xPoint, double yPoint, double xPoint2, double yPoint2) {
        double radLat1 = rad(yPoint);
        double radLat2 = rad(yPoint2);
        double a = radLat1 - radLat2;
        double b = rad(xPoint) - rad(xPoint2);
        double s_ = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        double s = s_ * EARTH_RADIUS;
        // Rounds the result to four decimal places.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

}
