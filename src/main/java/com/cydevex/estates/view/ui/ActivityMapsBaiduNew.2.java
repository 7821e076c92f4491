package com.cydevex.estates.view.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.search.HouseConditionAdapter;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.ActivityDetailApt;
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.ActivityMapSearchHouse;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

public class ActivityMapsBaiduNew extends BaseHouseAdapterActivity  implements BaiduMap.OnMapLoadedCallback, ClusterManager.ClusterManagerInterface, OnMapReadyCallback {

    private Context mContext;

    private MapSearchParams searchParams;
    private HouseConditionAdapter conditionAdapter;





    private boolean isChangeFinish = false;
    private boolean isSearchPoint = false;
    /**
     * Zoom used for the first camera move, then overwritten with the live zoom on each camera
     * change.
     */
    private float beforeZoom = 8;
    private boolean loadOne = true;
    private boolean isListEnterDetail = false;  //判断 是否从聚合列表详情页面 进入 详情页


    /**
     * Besides 1-3, the item info-window handler also sends 4 and 5 to their own detail screens.
     */
    private int currentType;  //地图所在的列表  1.租房 2.二手房 3.地皮

    /**
     * Null until onMapReady runs.
     */
    private com.google.maps.android.clustering.ClusterManager<Person> mGClusterManager;

    GoogleMap googleMap;
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        initSearchPop(currentType);

        mGClusterManager = new com.google.maps.android.clustering.ClusterManager<Person>(this, googleMap);
        mGClusterManager.setRenderer(new PersonRenderer());
        // The cluster manager must receive camera-idle and click events itself to recluster and
        // dispatch to the listeners set below.
        googleMap.setOnCameraIdleListener(mGClusterManager);
        googleMap.setOnMarkerClickListener(mGClusterManager);
        googleMap.setOnInfoWindowClickListener(mGClusterManager);
        mGClusterManager.setOnClusterClickListener(new com.google.maps.android.clustering.ClusterManager.OnClusterClickListener<Person>() {
            @Override
            public boolean onClusterClick(Cluster<Person> cluster) {
                String houseIds = "";

                // 进入聚合列表， 列表点击条目进入 房屋详情， 返回时，聚合列表 是否保留
                isListEnterDetail = false;

                for (Person item:cluster.getItems()) {
                    LogUtil.i("----"+item.getHouseId()+";latitude="+item.getPosition().latitude
                    +";longitude="+item.getPosition().longitude);
                    // Ids are joined with a trailing comma, e.g. items 12 and 34 give "12,34,".
                    houseIds = houseIds+item.getHouseId()+",";
                }
                Intent intent = new Intent(mContext, ActivityMapSearchHouse.class);
                intent.putExtra("type", "" + currentType);
                // land_type is "rent" for "dealtype_rent", "buy" for any other non-null search
                // type, and "" when the search type is null.
                intent.putExtra("land_type", searchParams.getSearch_type() != null ? (searchParams.getSearch_type().equals("dealtype_rent") ? "rent" : "buy") : "");
                intent.putExtra("houseIds",houseIds);
                startActivityForResult(intent, 1051);
                // Returning false lets the clustering library still run its default cluster-click
                // behavior after the list screen is started.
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
            public boolean onClusterItemClick(Person person) {

                // Returning false keeps the default marker behavior, so the item's info window
                // opens and the info-window listener below can fire.
                return false;
            }
        });
        mGClusterManager.setOnClusterItemInfoWindowClickListener(new com.google.maps.android.clustering.ClusterManager.OnClusterItemInfoWindowClickListener<Person>() {
            @Override
            public void onClusterItemInfoWindowClick(Person person) {

                // The house id must be a decimal integer string; Integer.parseInt throws
                // NumberFormatException otherwise.
                int houseId = Integer.parseInt(person.getHouseId());
                Intent intent = null;
                if(currentType == 4){
                    intent = new Intent(mContext, ActivityDetailDvlpmt.class);
                    intent.putExtra("developerment_id", houseId);
                    intent.putExtra("search_type", "dealtype_newhouse");
                }else if(currentType == 5){
                    intent = new Intent(mContext, ActivityDetailApt.class);
                    intent.putExtra("apt_id", houseId);
                }else {
                    intent = new Intent(mContext, DetailHouseNewActivity.class);
                    if(currentType == 1) {
                        intent.putExtra("search_type", "dealtype_rent");
                    }else if(currentType == 2) {
                        intent.putExtra("search_type", "dealtype_used");
                    }else if(currentType == 3){
                        intent.putExtra("search_type", "dealtype_land");
                        // Type 3 reads the search type with no null check, so it must be set
                        // before a land item is tapped.
                        intent.putExtra("land_type", searchParams.getSearch_type().equals("dealtype_rent") ? "rent" : "buy");
                    }
                    // The detail screen gets the id as a string, while types 4 and 5 get it as an
                    // int.
                    intent.putExtra("houseId", "" + houseId);
                }

                startActivity(intent);
            }
        });

        googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (isChangeFinish && !isSearchPoint) {
                    // Screen (0,0) maps to the top-left corner and (widthPixels, heightPixels) to
                    // the bottom-right. Both come from the full display size, not the map view.
                    // Corners are stored as "lat,lng", e.g. "11.5,104.9".
                    com.google.android.gms.maps.model.LatLng latLng = googleMap.getProjection().fromScreenLocation(
                            new Point(0, 0));
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    Point point = new Point();
                    point.x = dm.widthPixels;
                    point.y=dm.heightPixels;
                    float zoom = googleMap.getCameraPosition().zoom;
                    beforeZoom = zoom;
                    com.google.android.gms.maps.model.LatLng latLag1 = googleMap.getProjection().fromScreenLocation(point);
                    Log.i("-----", " ------latLag0:" + latLng.latitude+"--"+latLng.longitude
                            + " ------latLag1:" +  latLag1.latitude+"--"+latLag1.longitude);

                    // Refetch only when both corners differ from the stored strings; if either
                    // corner string is unchanged, the bounds, center and level are left as they
                    // were.
                    if (!searchParams.getLocation_left_top().equals(latLng.latitude+","+latLng.longitude)
                        &&!searchParams.getLocation_right_bottom().equals(latLag1.latitude+","+latLag1.longitude)) {
                        searchParams.setLocation_left_top(latLng.latitude+","+latLng.longitude);
                        searchParams.setLocation_right_bottom(latLag1.latitude+","+latLag1.longitude);
                        searchParams.setLatitude("" + googleMap.getCameraPosition().target.latitude);
                        searchParams.setLongitude("" + googleMap.getCameraPosition().target.longitude);
                        searchParams.setLevel(beforeZoom);
                        // Slot 0 of the condition bar goes back to the generic area label, because
                        // the search area now comes from the map viewport.
                        conditionAdapter.setData(0, getString(R.string.str_area), false);
                        getNetData();
                    }
                } else if (!isChangeFinish && isSearchPoint) {
                    Log.i("-----", "select Area");
                } else {
                    try {
                        // loadOne makes this fallback fetch one-shot: after the first camera
                        // change here, later changes do nothing until loadOne is set true again.
                        if (loadOne) {
                            loadOne = false;
                            com.google.android.gms.maps.model.LatLng latLng = googleMap.getProjection().fromScreenLocation(
                                    new Point(0, 0));
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                            Point point = new Point();
                            point.x = dm.widthPixels;
                            point.y = dm.heightPixels;
                            float zoom = googleMap.getCameraPosition().zoom;
                            beforeZoom = zoom;
                            com.google.android.gms.maps.model.LatLng latLag1 = googleMap.getProjection().fromScreenLocation(point);
                            Log.i("-----", " ------latLag0:" + latLng.latitude + "--" + latLng.longitude
                                    + " ------latLag1:" + latLag1.latitude + "--" + latLag1.longitude);

                            if (!searchParams.getLocation_left_top().equals(latLng.latitude + "," + latLng.longitude)
                                    && !searchParams.getLocation_right_bottom().equals(latLag1.latitude + "," + latLag1.longitude)) {
                                searchParams.setLocation_left_top(latLng.latitude + "," + latLng.longitude);
                                searchParams.setLocation_right_bottom(latLag1.latitude + "," + latLag1.longitude);
                                searchParams.setLatitude("" + googleMap.getCameraPosition().target.latitude);
                                searchParams.setLongitude("" + googleMap.getCameraPosition().target.longitude);
                                searchParams.setLevel(beforeZoom);
                                conditionAdapter.setData(0, getString(R.string.str_area), false);
                                getNetData();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        if (isChangeFinish && !isSearchPoint) {
            googleMap.moveCamera(CameraUpdateFactory
                    .newLatLngZoom(new com.google.android.gms.maps.model.LatLng(11.537449307074638, 104.91071742027998), beforeZoom));
            // Re-arm the one-shot flag so the fallback branch fetches again if the mode flags
            // change.
            loadOne = true;
            com.google.android.gms.maps.model.LatLng latLng = googleMap.getProjection().fromScreenLocation(
                    new Point(0, 0));
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            Point point = new Point();
            point.x = dm.widthPixels;
            point.y=dm.heightPixels;
            com.google.android.gms.maps.model.LatLng latLag1 = googleMap.getProjection().fromScreenLocation(point);
            // Zoom is read back after the move instead of reusing beforeZoom directly.
            beforeZoom = googleMap.getCameraPosition().zoom;

            // Province, city and district are cleared, so this first search relies on the country,
            // center and screen bounds.
            searchParams.setCountry("Cambodia");
            searchParams.setProvince("");
            searchParams.setCity("");
            searchParams.setDistrict("");
            searchParams.setLatitude(String.valueOf(googleMap.getCameraPosition().target.latitude));
            searchParams.setLongitude(String.valueOf(googleMap.getCameraPosition().target.longitude));
            searchParams.setLocation_left_top(latLng.latitude+","+latLng.longitude);
            searchParams.setLocation_right_bottom(latLag1.latitude+","+latLag1.longitude);
            searchParams.setLevel(beforeZoom);
            conditionAdapter.setData(0, getString(R.string.str_area), false);
            getNetData();
        } else if (!isChangeFinish && isSearchPoint) {
            Log.i("-----", "select Area");
        } else {
            try {
                if (loadOne) {
                    // Move the camera before reading the projection so the corners and zoom match
                    // the start position.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(11.537449307074638, 104.91071742027998), beforeZoom));
                    loadOne = false;
                    com.google.android.gms.maps.model.LatLng latLng = googleMap.getProjection().fromScreenLocation(
                            new Point(0, 0));
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    Point point = new Point();
                    point.x = dm.widthPixels;
                    point.y = dm.heightPixels;
                    com.google.android.gms.maps.model.LatLng latLag1 = googleMap.getProjection().fromScreenLocation(point);
                    beforeZoom = googleMap.getCameraPosition().zoom;

                    searchParams.setCountry("Cambodia");
                    searchParams.setProvince("");
                    searchParams.setCity("");
                    searchParams.setDistrict("");
                    searchParams.setLatitude(String.valueOf(googleMap.getCameraPosition().target.latitude));
                    searchParams.setLongitude(String.valueOf(googleMap.getCameraPosition().target.longitude));
                    searchParams.setLocation_left_top(latLng.latitude + "," + latLng.longitude);
                    searchParams.setLocation_right_bottom(latLag1.latitude + "," + latLag1.longitude);
                    searchParams.setLevel(beforeZoom);
                    conditionAdapter.setData(0, getString(R.string.str_area), false);
                    getNetData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 描述一个item,对应地图上一个点的地理位置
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

        /**
         * This item always returns null here; the constructor id is available only through getId.
         */
        @Override
        public String getHouseId() {
            return null;
        }

        @Override
        public String getTitle() {
            return null;
        }
    }


}
