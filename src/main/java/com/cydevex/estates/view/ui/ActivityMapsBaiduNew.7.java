package com.cydevex.estates.view.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.search.ConditionSelectAdapter;
import com.cydevex.estates.adapter.search.HouseConditionAdapter;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.house.MapsDataReponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.dutils.AnimationUtil;
import com.cydevex.estates.util.dutils.ConditionPopup2;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.view.ActivityDetailApt;
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.ActivityMapSearchHouse;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.Gson;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ActivityMapsBaiduNew extends BaseHouseAdapterActivity implements BaiduMap.OnMapLoadedCallback,
        ClusterManager.ClusterManagerInterface, OnMapReadyCallback {

    private List<String> searchDatas = new ArrayList<>();
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    MapStatus mMapStatus;
    @BindView(R.id.shadow_view)
    View shadowLayout;
    private HouseConditionAdapter conditionAdapter;
    private ConditionSelectAdapter contentconditionAdapter;
    private ConditionPopup2 areaPopup;
    private ConditionPopup2 houseTypePopup;
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeDatas;
    private MapSearchParams searchParams;
    private int tagAreaPosition = -1, currentType;
    private int tagConditionPosition;
    private ImageView tagImageView;
    public ClusterManager<MyItem> mClusterManager;
    private List<MyItem> items;
    private boolean isCommunity = false;
    private BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener;
    private boolean isChangeFinish = false;
    BaiduMap mBaiduMap;
    private BaiduMap.OnMarkerClickListener onMarkerClickListener;
    private Context mContext;
    private LatLng currentLatLng = null;
    GoogleMap googleMap;
    private com.google.maps.android.clustering.ClusterManager<Person> mGClusterManager;
    private boolean isListEnterDetail = false;

    private void initAreaPopup() {
        List<AreaModel> list = ModelUtil.initLandArea(this);
        // The area condition counts as active unless both min and max are "0".
        boolean isControl = searchParams.getArea_min().equals("0") && searchParams.getArea_max().equals("0") ? false : true;
        try {
            // A non-numeric min or max throws and is only logged. tagAreaPosition and the adapter
            // label then stay as they were.
            AreaModel areaModel = ModelUtil.getAreaModel(this, Integer.parseInt(searchParams.getArea_min()), Integer.parseInt(searchParams.getArea_max()));
            for (int j = 0; j < list.size(); j++) {
                if (areaModel.equals(list.get(j))) {
                    tagAreaPosition = j;
                    conditionAdapter.setData(3, areaModel.getAreaName(), true);
                    break;
                }
            }
            // This runs after the loop, so the final highlight follows isControl and not the true
            // set on a match.
            conditionAdapter.setData(3, areaModel.getAreaName(), isControl);
        } catch (Exception e) {
            LogUtils.i(e.getMessage() + "-----" + e.getCause());
        }
        areaPopup = initAreaSizePopup2(searchParams.getArea_min(), searchParams.getArea_max(), tagAreaPosition, list, new PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean isSelect) {
                areaPopup.setEditEnable(isSelect);
            }

            @Override
            public void selectCallBack(int s, AreaModel areaModel) {
                // The area key must hold "min,max". Fewer parts throws here. "50,100" gives the
                // label "50-100", "50,0" gives "50" plus the "up" text, and "0,0" restores the
                // default label.
                String key[] = areaModel.getAreaKey().split(",");
                searchParams.setArea_min(key[0]);
                searchParams.setArea_max(key[1]);
                if (key[0].equals("0") && key[1].equals("0")) {
                    searchDatas.set(tagConditionPosition, getString(R.string.str_area_size));
                    conditionAdapter.setSelected(tagConditionPosition, false);
                } else if (!key[0].equals("0") && key[1].equals("0")) {
                    searchDatas.set(tagConditionPosition, key[0] + getString(R.string.userdemand_up));
                    conditionAdapter.setSelected(tagConditionPosition, true);
                } else {
                    searchDatas.set(tagConditionPosition, key[0] + "-" + key[1]);
                    conditionAdapter.setSelected(tagConditionPosition, true);
                }
                tagAreaPosition = s;
                getNetData();
                countAdd();
            }

            @Override
            public void dismiss(ConditionSelectAdapter conditionSelectAdapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0);
                conditionSelectAdapter.setInitSinglePosition(tagAreaPosition);
                // Typing a custom range is allowed only while no preset row is chosen. Choosing a
                // preset clears any typed values.
                areaPopup.setEditEnable(tagAreaPosition < 0);
                if (tagAreaPosition >= 0) {
                    areaPopup.setMinPrice("");
                    areaPopup.setMaxPrice("");
                }
                boolean isSelect = searchParams.getArea_max().equals("0") && searchParams.getArea_min().equals("0") ? false : true;
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, isSelect);
            }
        });
    }

    @Override
    public void onMapLoaded() {
        LatLng leftTopLatLng, rightBottomLatLng, centerLatLng, leftBottomLatLng;
        Point leftTopPoint, rightBottomPoint, leftBottomPoint;
        DisplayMetrics dm;
        // Bounds are read from the projection only when both coordinates are set. Otherwise the
        // status-change listener is attached so that later map movement can drive the search.
        if (!"".equals(searchParams.getLatitude()) && !"".equals(searchParams.getLongitude())) {
            leftTopPoint = new Point();
            leftTopPoint.x = 0;
            leftTopPoint.y = 0;
            leftTopLatLng = mBaiduMap.getProjection().fromScreenLocation(leftTopPoint);

            dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            rightBottomPoint = new Point();
            //获得屏幕图的高和宽
            rightBottomPoint.x = dm.widthPixels;
            rightBottomPoint.y = dm.heightPixels;
            //其中Point为Android平台的坐标点。。
            rightBottomLatLng = mBaiduMap.getProjection().fromScreenLocation(rightBottomPoint);

            leftBottomPoint = new Point();
            leftBottomPoint.x = 0;
            leftBottomPoint.y = dm.heightPixels;
            leftBottomLatLng = mBaiduMap.getProjection().fromScreenLocation(leftBottomPoint);


            // The centre sent to the server is currentLatLng, not the projected screen centre. It
            // must be non-null whenever the search params carry a latitude and longitude.
            centerLatLng = currentLatLng;

            Log.i("onMapLoaded-:", "-----LeftTopLatLng:" + leftTopLatLng.latitude + "------LeftTopLatLng:" + leftTopLatLng.longitude +
                    "------rightBottomLatLng:" + rightBottomLatLng.latitude + "------rightBottomLatLng:" + rightBottomLatLng.longitude +
                    "------centerLatLng:" + centerLatLng.latitude + "------centerLatLng:" + centerLatLng.longitude + "------zoom:" + Math.floor(mBaiduMap.getMapStatus().zoom));

            // A centre latitude of exactly 0 counts as "no location", and every geo field is then
            // sent as "". The longitude and bounds fields test the latitude too.
            searchParams.setLatitude(centerLatLng.latitude == 0 ? "" : String.valueOf(centerLatLng.latitude));
            searchParams.setLongitude(centerLatLng.latitude == 0 ? "" : String.valueOf(centerLatLng.longitude));
            searchParams.setLocation_left_top(centerLatLng.latitude == 0 ? "" : leftTopLatLng.latitude + "," + leftTopLatLng.longitude);
            searchParams.setLocation_right_bottom(centerLatLng.latitude == 0 ? "" : rightBottomLatLng.latitude + "," + rightBottomLatLng.longitude);
            // Radius in metres is half the distance from the top-left to the bottom-left corner,
            // which is half the visible map height. If those corners are 3001.8 m apart, the cast
            // to int turns 1500.9 into "1500".
            searchParams.setRadius(centerLatLng.latitude == 0 ? "" : String.valueOf((int) (DistanceUtil.getDistance(leftTopLatLng, leftBottomLatLng) / 2)));
        } else {
            mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
            isChangeFinish = true;
        }
        initSearchPop(currentType);
    }


    /**
     * Clears every type selection, then reselects each comma-separated name found in
     * houseTypeDatas. Empty entries are skipped, and the right button is enabled only if at least
     * one name matched.
     */
    private void initTypeSelect(String key) {
        contentconditionAdapter.initSelected(false);
        houseTypePopup.setRightEnable(false);
        String[] keys = key.split(",");
        for (int j = 0; j < keys.length; j++) {
            for (int i = 0; i < houseTypeDatas.size(); i++) {
                if (!TextUtils.isEmpty(keys[j]) && houseTypeDatas.get(i).getName().equals(keys[j])) {
                    contentconditionAdapter.initSelected(i, true);
                    houseTypePopup.setRightEnable(true);
                    break;
                }
            }
        }
    }

    /**
     * Maps comma-separated type names to their values and drops unknown names. For example "A,B"
     * becomes "vA,vB" once the trailing comma is removed.
     */
    private String getTypeValue(String name) {
        String value = "";
        String[] names = name.split(",");
        for (int j = 0; j < names.length; j++) {
            for (int i = 0; i < houseTypeDatas.size(); i++) {
                if (!TextUtils.isEmpty(names[j]) && houseTypeDatas.get(i).getName().equals(names[j])) {
                    value = value + houseTypeDatas.get(i).getValue() + ",";
                    break;
                }
            }
        }
        return StringUtils.removeLastSt(value, ",");
    }

    /**
     * True when any room, bathroom or parking bound differs from "0".
     */
    private boolean getRoomSelect() {
        return (!searchParams.getMin_room().equals("0") || !searchParams.getMax_room().equals("0")) ||
                (!searchParams.getBathroom_min().equals("0") || !searchParams.getBathroom_max().equals("0")) ||
                (!searchParams.getPark_min().equals("0") || !searchParams.getPark_max().equals("0"))
                ;
    }

    private void getNetData() {
        // Both flags are reset before the request. loadClusterPoint sets them the other way round
        // once markers are placed.
        isCommunity = false;
        isChangeFinish = true;
        tv_notice.setText(R.string.text_loading_info);
        String request = new Gson().toJson(searchParams);
        Log.i("----", "re__quest==" + request);
        // OkHttp calls back off the main thread, so results reach the UI only through handler_net.
        CompassRealOkUtil.doPostJson2(BaseService.BASE_URL_DEVELOP + BaseService.getMapSearch, request, new okhttp3.Callback() {
            public void onFailure(Call call, IOException e) {
                LogUtil.i("获取-" + "onFailure");
                handler_net.sendEmptyMessage(0);
            }

            public void onResponse(Call call, Response response) throws IOException {
                // The response body can be read only once, so it is kept in result for both
                // parses.
                final String result = response.body().string();
                Log.i("----", "re__sult==" + result);
                try {
                    CompassResponse compassResponse = new Gson().fromJson(result, CompassResponse.class);
                    // The status is checked against the generic wrapper before the full map
                    // payload is parsed. A failure, a status other than 1 and a parse error all
                    // post what=0.
                    if (compassResponse.getStatus() == 1) {
                        MapsDataReponse mapsDataReponse = new Gson().fromJson(result, MapsDataReponse.class);
                        Message message = new Message();
                        message.obj = mapsDataReponse;
                        message.what = 1;
                        handler_net.sendMessage(message);
                    } else {
                        handler_net.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    handler_net.sendEmptyMessage(0);
                }
            }
        });
    }

    private void loadClusterPoint(final MapsDataReponse mapsDataReponse, List<MapsDataReponse.DataBean.ListBean> list) {
        mGClusterManager.clearItems();
        googleMap.clear();
        // A fresh manager is made on every load. The camera, marker and info-window listeners
        // below must be rebound to it, or the map would keep routing events to the old one.
        mGClusterManager = new com.google.maps.android.clustering.ClusterManager<Person>(this, googleMap);
        mGClusterManager.setRenderer(new PersonRenderer());
        googleMap.setOnCameraIdleListener(mGClusterManager);
        googleMap.setOnMarkerClickListener(mGClusterManager);
        googleMap.setOnInfoWindowClickListener(mGClusterManager);
        mGClusterManager.setOnClusterClickListener(new com.google.maps.android.clustering.ClusterManager.OnClusterClickListener<Person>() {
            @Override
            public boolean onClusterClick(Cluster<Person> cluster) {
                // Ids are joined with a trailing comma, e.g. items 12 and 15 give "12,15,".
                String houseIds = "";
                for (Person item : cluster.getItems()) {
                    LogUtil.i("----" + item.getHouseId() + ";latitude=" + item.getPosition().latitude + ";" + "longitude=" + item.getPosition().longitude);
                    houseIds += item.getId() + ",";
                }
                Intent intent = new Intent(mContext, ActivityMapSearchHouse.class);
                intent.putExtra("type", "" + currentType);
                // "rent" for dealtype_rent, "buy" for any other search type, and "" when it is
                // null.
                intent.putExtra("land_type", searchParams.getSearch_type() != null ? searchParams.getSearch_type().equals("dealtype_rent") ? "rent" : "buy" : "");
                intent.putExtra("houseIds", houseIds);
                startActivityForResult(intent, 1051);
                isListEnterDetail = false;
                // Returning false leaves the map's default marker-click handling in place.
                return false;
            }
        });

        mGClusterManager.setOnClusterInfoWindowClickListener(new com.google.maps.android.clustering.ClusterManager.OnClusterInfoWindowClickListener<Person>() {
            @Override
            public void onClusterInfoWindowClick(Cluster<Person> cluster) {
            }
        });
        mGClusterManager.setOnClusterItemClickListener(new com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener<Person>() {
            @Override
            public boolean onClusterItemClick(Person item) {
                int id = item.getId();
                Intent intent = null;
                // currentType 4 opens a development, 5 an apartment, and 1/2/3 a rent, used or
                // land listing. Any other value opens the listing screen without a search_type.
                if (currentType == 4) {
                    intent = new Intent(mContext, ActivityDetailDvlpmt.class);
                    intent.putExtra("developerment_id", id);
                    intent.putExtra("search_type", "dealtype_newhouse");
                } else if (currentType == 5) {
                    intent = new Intent(mContext, ActivityDetailApt.class);
                    intent.putExtra("apt_id", id);
                } else {
                    intent = new Intent(mContext, DetailHouseNewActivity.class);
                    if (currentType == 1) {
                        intent.putExtra("search_type", "dealtype_rent");
                    } else if (currentType == 2) {
                        intent.putExtra("search_type", "dealtype_used");
                    } else if (currentType == 3) {
                        intent.putExtra("search_type", "dealtype_land");
                        // This assumes the search type is set whenever currentType is 3.
                        intent.putExtra("land_type", searchParams.getSearch_type().equals("dealtype_rent") ? "rent" : "buy");
                    }
                    intent.putExtra("houseId", id + "");
                }
                startActivity(intent);
                return false;
            }
        });
        mGClusterManager.setOnClusterItemInfoWindowClickListener(new com.google.maps.android.clustering.ClusterManager.OnClusterItemInfoWindowClickListener<Person>() {
            @Override
            public void onClusterItemInfoWindowClick(Person item) {

            }
        });
        for (MapsDataReponse.DataBean.ListBean bean : list) {
            // A null or non-numeric coordinate throws and stops the rest of the load.
            mGClusterManager.addItem(new Person(new com.google.android.gms.maps.model.LatLng(Double.parseDouble(bean.getMaps_lat()),
                    Double.parseDouble(bean.getMaps_lng())), bean.getTitle1(), bean.getId()));
        }
        mGClusterManager.cluster();


        // Old Baidu markers and the standalone marker listener go first, so clicks reach only the
        // cluster manager set below.
        mBaiduMap.clear();
        mBaiduMap.removeMarkerClickListener(onMarkerClickListener);

        items = new ArrayList<>();
        for (MapsDataReponse.DataBean.ListBean bean : list) {
            MyItem myItem = new MyItem(new LatLng(Double.parseDouble(bean.getMaps_lat()),
                    Double.parseDouble(bean.getMaps_lng())));
            myItem.setHouseId(bean.getId());
            myItem.setBed_room_number(bean.getBed_room_number());
            myItem.setPrice(bean.getPrice());
            myItem.setHouse_type_name(bean.getHouse_type_name());
            myItem.setName(bean.getName());
            myItem.setSold_price(bean.getSold_price());
            myItem.setTitle1(bean.getTitle1());
            myItem.setTitle2(bean.getTitle2());
            myItem.setTitle3(bean.getTitle3());
            items.add(myItem);
        }
        mClusterManager.addItems(items);
        // The cluster manager takes over status changes, replacing the listener attached in
        // onMapLoaded.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);

        Handler handler0 = new Handler();
        // The recentring runs after the current main-thread work. It needs currentLatLng to be
        // non-null by then and zooms to the search level.
        handler0.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 定义地图状态
                mMapStatus = new MapStatus.Builder()
                        .target(new LatLng(currentLatLng.latitude, currentLatLng.longitude)).zoom(searchParams.getLevel())
                        .build();
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
            }
        }, 10);
        isCommunity = true;
        isChangeFinish = false;
    }

    /**
     * Cluster item for the Google map. id is the listing id passed to the detail screens, and the
     * title and house id are always null.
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
        public String getTitle() {
            return null;
        }

        @Override
        public String getHouseId() {
            return null;
        }
    }
}
