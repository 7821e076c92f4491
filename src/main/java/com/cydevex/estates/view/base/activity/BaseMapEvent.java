/*
 * Shows a Baidu map from activity_map and, in initData, starts the Baidu location client with
 * address lookup enabled. Each fix sets the my-location data on the map, then animates the camera
 * to a fixed point at zoom 13 whatever the fix was, and logs the location description. The
 * listener uses mBaiduMap, which initView sets, so initView must have run before any fix arrives.
 */
package com.cydevex.estates.view.base.activity;

import android.view.View;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.cydevex.estates.R;
import com.cydevex.estates.util.LogUtil;

public class BaseMapEvent extends BaseEventActivity {

    @BindView(R.id.base_map_view)
    MapView mapView;

    private BaiduMap mBaiduMap;


    @Override
    protected void initView() {
        mBaiduMap = mapView.getMap();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_map;
    }

    @Override
    protected void initData() {
        // myListener is created with the object, before initData runs, so it is never null when it
        // is registered here.
        mLocationClient = new LocationClient(getApplicationContext());

        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true); // 设置定位信息的内容.

        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myListener); //注册地址信息监听器
        mLocationClient.start(); //开启定位

    }

    private MyLocationListener myListener = new MyLocationListener();
    private LocationClient mLocationClient;


    @Override
    protected void onMultiClick(View view) {

    }

    protected class MyLocationListener extends  BDAbstractLocationListener{
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // 设置定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(100).latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();

            // The location data carries the fix radius as accuracy and a constant direction of
            // 100; the camera target set below is not taken from the fix.
            mBaiduMap.setMyLocationData(locData);
            mBaiduMap.setMyLocationEnabled(false);
            LatLng ll = new LatLng(11.5452341119, 104.9180770793);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(13.0f).build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            LogUtil.i("address="+bdLocation.getLocationDescribe());

        }
    }
}
