/*
 * Shows one house on a Baidu map and lets the user jump to their own position or back to the
 * house. onCreate reads the house coordinates, name and address from the launching Intent. Only
 * when both coordinates are nonzero does it call showMap, which builds the map, the cluster
 * manager and the location client. The location button starts that client; MyLocationListener
 * handles a callback and stops it again. The back button returns to the house, MyItem draws the
 * single marker from the name and address fields, and the lifecycle methods forward to the MapView
 * and release the client.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.cydevex.estates.R;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 地图详情界面
 **/

public class ActivityHouseDetailMap extends OtherBaseActivity implements BaiduMap.OnMapLoadedCallback, BaiduMap.OnMyLocationClickListener{

    /**
     * Bound through ActivityHouseDetailMap_ViewBinding during ButterKnife.bind; every map call in
     * this class goes through this view.
     */
    @BindView(R.id.mapview_housedetail_single)
    MapView mapview_housedetail_single;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.iv_location_back)
    ImageView iv_location_back;

    /**
     * House position; it stays null unless the Intent supplies both coordinates as nonzero values,
     * and both showMap and the back button target it.
     */
    private LatLng mLatLng=null;
    private String houseName="";
    private double lat;
    private double lng;
    /**
     * name and address are read by MyItem.getBitmapDescriptor when the marker is drawn; they may
     * be null if the Intent lacks those extras.
     */
    private String name;
    private String address;
    /**
     * Set only in showMap, so it is null whenever the house had no usable coordinates; the back
     * button checks for this.
     */
    BaiduMap mBaiduMap;
    MapStatus mMapStatus;
    public MapView mMapView = null;
    /**
     * Created in showMap and null otherwise, which both the location button and onDestroy check.
     */
    public LocationClient mLocationClient = null;
    private BMapManager mBMapManager;
    /**
     * A single listener instance, so onDestroy can unregister the same object that showMap
     * registered.
     */
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * Holds the house marker as a cluster item and also receives map status changes and marker
     * clicks from mBaiduMap.
     */
    private ClusterManager<MyItem> mClusterManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before the base onCreate runs; the title-bar views
        // configured below are used only after both steps.
        setContentView(R.layout.activity_map_detail);
        ButterKnife.bind(this);
        mContext=this;
        super.onCreate(savedInstanceState);

        img_back_left.setVisibility(View.VISIBLE);
        img_title_right.setVisibility(View.INVISIBLE);
        text_title_right.setVisibility(View.INVISIBLE);
        text_title_left.setVisibility(View.GONE);
        text_title_middle.setText(R.string.str_location_landtitle);
        Intent intent=getIntent();
        if(intent!=null){
            // All three extras must be present; name and address are read as well but are not
            // required.
            if(intent.hasExtra("lat")&&intent.hasExtra("lng")&&intent.hasExtra("houseName")){
                houseName=intent.getStringExtra("houseName");
                lat=intent.getDoubleExtra("lat",0);
                lng=intent.getDoubleExtra("lng",0);
                name=intent.getStringExtra("name");
                address=intent.getStringExtra("address");
                LogUtil.i("lat====="+lat);
                LogUtil.i("lng====="+lng);
                // A zero on either axis counts as missing. With lat 31.2 and lng 0, showMap is
                // skipped, mBaiduMap and mLocationClient stay null, and both buttons below do
                // nothing.
                if(lat!=0&&lng!=0){
                    mLatLng= new LatLng(lat,lng);
                    if(mLatLng!=null){
                        showMap();
                    }
                }
            }

        // Both listeners are registered only inside the Intent null check. Starting the client
        // requests a location, and MyLocationListener stops it again after its callback.
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the map and location client only exist once showMap() ran
                if (mLocationClient != null) {
                    mLocationClient.start();
                }
            }
        });
        iv_location_back.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Null when showMap never ran, which also means mLatLng is still null.
                if (mBaiduMap == null) {
                    return;
                }
                    // After a one-second delay, recentres on the house at zoom 16, closer than the
                    // 13 and 14 used when the map opens.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mMapStatus = new MapStatus.Builder().target(mLatLng).zoom(16f).build();
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
                        }
                    }, 1000);

            }

        });
        }
    }

      /**
       * Requires mLatLng to be set. Wires up the map, the clustering and a location client that is
       * configured here but not started; the location button starts it.
       */
      private void showMap() {
          LogUtil.i("showMap()---------lag="+mLatLng.latitude+";lng="+mLatLng.longitude);
          mBaiduMap = mapview_housedetail_single.getMap();
          mapview_housedetail_single.showZoomControls(false);
          // onMapLoaded animates to zoom 13 once the map reports it has loaded.
          mBaiduMap.setOnMapLoadedCallback(this);
          mBaiduMap.setMyLocationEnabled(true);
          mBaiduMap.setOnMyLocationClickListener(this);
          mClusterManager = new ClusterManager<MyItem>(this, mBaiduMap);
          // The cluster manager is given the map's status changes and marker clicks, so it handles
          // both instead of the activity.
          mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
          mBaiduMap.setOnMarkerClickListener(mClusterManager);
          mLocationClient = new LocationClient(getApplicationContext()); //声明LocationClient类
          mLocationClient.registerLocationListener(myListener);    //注册监听函数
          LocationClientOption option = new LocationClientOption();
          option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
          option.setCoorType("bd09ll");//返回百度经纬度坐标
          option.setScanSpan(1000);//发起定位请求的间隔，单位ms
          option.setOpenGps(true);//使用gps
          option.setLocationNotify(true);//GPS有效时按照1S/1次频率输出GPS结果
          option.setIgnoreKillProcess(false);
          option.SetIgnoreCacheException(false);
          // Wi-Fi cache timeout of 5*60*1000 = 300000 ms, which is five minutes.
          option.setWifiCacheTimeOut(5*60*1000);
          option.setEnableSimulateGps(false);//过滤GPS仿真结果
          option.setEnableSimulateGps(false);

          mLocationClient.setLocOption(option);

          //清楚所有覆盖物
          mBaiduMap.clear();
          mClusterManager.clearItems();

          if (mLatLng!=null){
              // Opens at zoom 13 on the house and adds it as the only cluster item. One second
              // later it zooms in to 14 on the same point.
              mMapStatus = new MapStatus.Builder().target(mLatLng).zoom(13f).build();
              mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
              List<MyItem> items = new ArrayList<MyItem>();
              items.add(new MyItem(mLatLng));
              mClusterManager.addItems(items);
              new Handler().postDelayed(new Runnable() {
                  public void run() {
                      mMapStatus = new MapStatus.Builder().target(mLatLng).zoom(14f).build();
                      mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
                  }
              }, 1000);
          }

      }
    /**
     * 默认地图加载完成回调
     */
    @Override
    public void onMapLoaded() {
        LogUtil.i("onMapLoaded()---------------");
        // No target is given here, only a zoom of 13.
        mMapStatus = new MapStatus.Builder().zoom(13f).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }

    @Override
    public boolean onMyLocationClick() {
        LogUtil.i("BaiduMap.onMyLocationButtonClick-----------------");
        // Returning false leaves the click unconsumed; this handler only logs.
        return false;
    }
    /**
     * Handles a location result by recentring the map and then stopping the client.
     */
    public class MyLocationListener extends BDAbstractLocationListener{
        //定位请求回调函数
        @Override
        public void onReceiveLocation(BDLocation location) {
            double latitude=location.getLatitude();    //获取纬度信息
            double longitude=location.getLongitude();    //获取经度信息
            float radius=location.getRadius();    //获取定位精度，默认值为0.0f
            String coorType = location.getCoorType();
            int errorCode = location.getLocType();
            Log.i("--MyLocationListener--","errorCode:"+errorCode+":"+latitude+"---"+longitude);
            // Only strictly positive coordinates move the map; a result of 0,0 is ignored, as is
            // any position with a negative latitude or longitude.
            if (latitude>0&&longitude>0){
                LatLng latLng=new LatLng(latitude,longitude);
                // Keeps the user's current zoom through getMapLevel and only moves the centre.
                mMapStatus = new MapStatus.Builder().target(latLng).zoom(mapview_housedetail_single.getMapLevel()).build();
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
            }

            // Stopped after every callback whatever the outcome, so the client does not keep
            // polling at its 1000 ms scan span.
            mLocationClient.stop();
        }
    }
    /**
     * Cluster item for the house marker; the activity creates exactly one, in showMap.
     */
    public class MyItem implements ClusterItem {
        private final LatLng mPosition;
        private int houseId;


        public MyItem(LatLng location) {
            mPosition = location;

        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        public int getHouseId() {
            return houseId;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            // Inflates pop_marker1, fills it with the activity's current name and address, and
            // renders that view into the marker bitmap.
            View mv = View.inflate(ActivityHouseDetailMap.this,R.layout.pop_marker1,null);
            TextView tv_name = (TextView) mv.findViewById(R.id.tv_name);
            TextView tv_address = (TextView) mv.findViewById(R.id.tv_adress);
            tv_name.setText(name);
            tv_address.setText(address);
            return BitmapDescriptorFactory.fromView(mv);
        }
    }
   @Override
    protected void onDestroy() {
        // Null when showMap never ran. The listener is unregistered and the client stopped before
        // the map view is destroyed.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        mapview_housedetail_single.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView follows the activity's resume and pause; both methods forward the call after
        // the base class has handled it.
        mapview_housedetail_single.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapview_housedetail_single.onPause();
    }
}
