/*
 * A map screen with two modes. In its usual mode it fetches house listings of one kind from the
 * server and shows them as clustered markers. When the "getlocation" extra is "1" it lets the user
 * tap a point and hands that point back as an activity result. Listing data goes like this:
 * getNetData posts a request through OkHttp, its callbacks parse the reply with Gson and pass it
 * to handler_net on the main thread, and the handler stores the reply and its center before
 * readItems rebuilds the cluster items and moves the camera. currentType is the state all of these
 * share, because it picks the request, the stored reply and the screen a marker tap opens. In pick
 * mode each tap is geocoded on its own thread, and only the latest tap's answer is applied.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.cydevex.estates.R;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.house.GetHouseMapRequest;
import com.cydevex.estates.response.house.MapNewHouseResponse;
import com.cydevex.estates.response.house.MapRentUsedHouseReponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the map's load callback in onCreate, so onMapLoaded can recenter once tiles
 * are ready.
 */
public class ActivityMapsBaidu extends OtherBaseActivity implements BaiduMap.OnMapLoadedCallback {

    BaiduMap mBaiduMap ;
    MapStatus mMapStatus;

    /**
     * Tab selector: 1 is the left tab, 2 the middle and 3 the right. It picks the request
     * getNetData sends, the reply readItems reads and the screen a marker tap opens. It starts at
     * 1, so if search_type is unknown the left tab's data is still requested.
     */
    private int currentType = 1;
    /**
     * Last non-empty reply for tabs 1 and 2. Both tabs share this one field, and readItems
     * rebuilds markers from it.
     */
    private MapRentUsedHouseReponse mapRentUsedHouseReponse = null;
    /**
     * Last non-empty reply for tab 3, read by readItems.
     */
    private MapNewHouseResponse mapNewHouseResponse = null;
    private Context mContext = null;
    /**
     * Center of the latest shown reply. readItems and onMapLoaded aim the camera here, and it
     * stays null until a reply with items arrives.
     */
    private LatLng currentLng = null ;
    @BindView(R.id.bmapView_baidu)
    MapView bmapView_baidu;
    @BindView(R.id.layout_hometop_left_map_baidu)
    RelativeLayout layout_hometop_left_map_baidu;
    @BindView(R.id.text_hometop_left_map_baidu)
    TextView text_hometop_left_map_baidu;
    @BindView(R.id.text_hometop_left_bottomline_map_baidu)
    TextView text_hometop_left_bottomline_map_baidu;
    @BindView(R.id.layout_hometop_middle_map_baidu)
    RelativeLayout layout_hometop_middle_map_baidu;
    @BindView(R.id.text_hometop_middle_map_baidu)
    TextView text_hometop_middle_map_baidu;
    @BindView(R.id.text_hometop_middle_bottomline_map_baidu)
    TextView text_hometop_middle_bottomline_map_baidu;
    @BindView(R.id.layout_hometop_right_map_baidu)
    RelativeLayout layout_hometop_right_map_baidu;
    @BindView(R.id.text_hometop_right_map_baidu)
    TextView text_hometop_right_map_baidu;
    @BindView(R.id.text_hometop_right_bottomline_map_baidu)
    TextView text_hometop_right_bottomline_map_baidu;
    @BindView(R.id.img_map_left_baidu)
    ImageView img_map_left_baidu;
    @BindView(R.id.text_getlocation_sure)
    TextView text_getlocation_sure;
    @BindView(R.id.layout_title_baidumap)
    LinearLayout layout_title_baidumap;
    @BindView(R.id.location_title)
    TextView locationText;
    @BindView(R.id.text_notice_chooselocation)
    TextView text_notice_chooselocation;

    private String search_type = "";
    /**
     * Only the value "1" turns on location-pick mode in onCreate. Any other value gives the
     * listing map.
     */
    private String getlocation = "";  //定义这个值来判断如何处理不同的显示

    /**
     * Either "lat,lng (addressLine)" or plain "lat,lng". A new tap empties it until that tap's
     * lookup returns, so confirming in between sends an empty string.
     */
    private String locationinfos = ""; //选择的位置信息(经纬度和地址)
    /**
     * Filled by latlngToAddress's callback whenever it arrives. It keeps its earlier value when a
     * lookup fails or has not answered yet.
     */
    private String resultCityValue = "" ; //地理反编码获取到的地址(点击地图获取地址时传递回去)
    private LatLng tappedLatLng = null ; // the point of the latest map tap, whose address lookup alone is taken
    /**
     * Result code given to setResult on confirm, so callers must check for 30 and not for
     * RESULT_OK.
     */
    public final int RESULT_LOCATIONINFO = 30;
    /**
     * Created when the activity is built on the main thread, so messages that OkHttp's worker
     * threads send are handled on the main thread. what 0 means failure, 1 a rent/used reply and 2
     * a new-house reply.
     */
    private Handler handler_net = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.i("数据获取失败");
                    break;
                case 1:
                    MapRentUsedHouseReponse mMapRentUsedHouseReponse = (MapRentUsedHouseReponse) msg.obj;
                    // An empty list only logs. The stored reply, the center and the markers from
                    // before all stay as they were.
                    if (mMapRentUsedHouseReponse.getData().getList().size() > 0) {
                        showRentUsedHouseData(mMapRentUsedHouseReponse);
                    } else {
                        LogUtil.i("没有查询到租房/买房数据");
                    }
                    break;
                case 2:
                    MapNewHouseResponse mMapNewHouseResponse = (MapNewHouseResponse) msg.obj;
                    if (mMapNewHouseResponse.getData().getList().size() > 0) {
                        showNewHouseData(mMapNewHouseResponse);
                    } else {
                        LogUtil.i("没有查询到新楼盘数据");
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Keeps the reply for readItems and turns its center into currentLng. LatLng takes latitude
     * first, so the fields are read as lng, lat and passed swapped.
     */
    private void showRentUsedHouseData(MapRentUsedHouseReponse mMapRentUsedHouseReponse) {
        LogUtil.i("------显示租房买房数据");
        this.mapRentUsedHouseReponse = mMapRentUsedHouseReponse;
        LogUtil.i("租房/买房length=" + mMapRentUsedHouseReponse.getData().getList().size());
        double lng = mMapRentUsedHouseReponse.getData().getCenter_point_lng();  //经度
        double lat = mMapRentUsedHouseReponse.getData().getCenter_point_lat();//纬度
        LogUtil.i("######lng=" + lng + ";lat=" + lat);
        currentLng = new LatLng(lat,lng);
        readItems();
    }
    /**
     * Same path as showRentUsedHouseData, but it fills the tab-3 field that readItems reads when
     * currentType is 3.
     */
    private void showNewHouseData(MapNewHouseResponse mMapNewHouseResponse) {
        LogUtil.i("------显示新楼盘数据") ;
        this.mapNewHouseResponse = mMapNewHouseResponse ;
        LogUtil.i("新房length=" + mMapNewHouseResponse.getData().getList().size());
        double lng = mMapNewHouseResponse.getData().getCenter_point_lng();  //经度
        double lat = mMapNewHouseResponse.getData().getCenter_point_lat();//纬度
        currentLng = new LatLng(lat, lng);
        readItems();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs.
        setContentView(R.layout.activity_map_baidu);
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The @BindView fields are null until this bind, and checkRent/checkUsed/checkNew below
        // use them.
        ButterKnife.bind(this);
        mContext = this;

        Intent intent = getIntent();
        if(intent!=null){
            if(intent.hasExtra("search_type")){
                search_type = intent.getStringExtra("search_type");
            }
            if(intent.hasExtra("getlocation")){
                getlocation = intent.getStringExtra("getlocation");
                LogUtil.i("getlocation=="+getlocation);
            }
        }
        // The cluster manager has to exist before readItems can run, and readItems is only reached
        // after a network reply.
        mBaiduMap = bmapView_baidu.getMap();
        bmapView_baidu.showZoomControls(false);
        mBaiduMap.setOnMapLoadedCallback(this);

        // The manager is made both map-status and marker-click listener, so camera changes and
        // marker taps go through it and reach the two listeners set below.
        mClusterManager = new ClusterManager<MyItem>(this, mBaiduMap);
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);

        // Joins the ids of the tapped cluster into a list with a trailing comma, such as "7,12,"
        // for items 7 and 12. That list goes out with the type as a string, such as "2".
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                LogUtil.i("onClusterClick-------");
                int clusterType = currentType;
                String houseIds = "";
                for (MyItem item :
                        cluster.getItems()) {
                    LogUtil.i("----" + item.getHouseId() + ";latitude=" + item.getPosition().latitude + ";longitude=" + item.getPosition().longitude);
                    houseIds += item.getHouseId() + ",";
                }
                Intent intent = new Intent(mContext, ActivityMapSearchHouse.class);
                intent.putExtra("type", currentType+"") ;
                intent.putExtra("houseIds", houseIds);
                startActivity(intent);

                // Counts cluster opens per tab. onMassage resets the current tab's count on event
                // 202, and a single-item tap resets all three.
                if (currentType == 3) {
                    backCount3++;
                }else if(currentType ==2 ){
                    backCount2++;
                }else if(currentType ==1 ){
                    backCount1++;
                }

                return false;
            }
        });
        // A single marker opens a detail screen. Tab 3 passes the id as an int under
        // "developerment_id", and the house screen gets it as a string under "houseId".
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem item) {
                int id = item.getHouseId();
                Intent intent = null;
                if (currentType == 3) {
                    intent = new Intent(mContext, ActivityDetailDvlpmt.class);
                    intent.putExtra("developerment_id", id);
                    intent.putExtra("search_type", "dealtype_newhouse");
                } else if (currentType == 4) {
                    intent = new Intent(mContext, ActivityDetailHouse.class);
                    intent.putExtra("search_type", "dealtype_land");
                    intent.putExtra("houseId", "" + id);
                    startActivity(intent);
                } else {
                    // Tabs 1 and 2 pick the search_type extra. Any other value opens the house
                    // screen without one.
                    intent = new Intent(mContext, ActivityDetailHouse.class);
                    if(currentType==1){
                        intent.putExtra("search_type","dealtype_rent") ;
                    }else if(currentType == 2){
                        intent.putExtra("search_type","dealtype_used") ;
                    }
                    intent.putExtra("houseId", "" + id);
                }

                startActivity(intent);
                // Opening one item clears the cluster-open counts of all three tabs.
                backCount1=0 ;
                backCount2 = 0 ;
                backCount3 = 0 ;
                return false;
            }
        });
        //此处为点击地图获取地址信息所用
        if(getlocation.equals("1")){
            // Pick mode hides the tab bar and shows the confirm button, the notice and the
            // location text.
            layout_title_baidumap.setVisibility(View.INVISIBLE);
            text_getlocation_sure.setVisibility(View.VISIBLE) ;
            text_notice_chooselocation.setVisibility(View.VISIBLE) ;
            locationText.setVisibility(View.VISIBLE) ;
            // Map taps come here. The cluster manager was only given status changes and marker
            // clicks.
            mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // Cleared at once, so a confirm made before this tap's lookup returns sends an
                    // empty string and not the last point.
                    locationinfos = "" ;
                    // Stored so the callbacks below can tell whether a newer tap has replaced this
                    // one.
                    tappedLatLng = latLng;
                    LogUtil.i("当前经纬度=" + latLng.latitude + "," + latLng.longitude);
                    Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
                    // The platform Geocoder waits on the network, so it is asked on a thread of its own;
                    // its answer is taken on the main thread unless a later tap came or the screen is gone.
                    new Thread(() -> {
                        try {
                            // Asks for at most one address. A list with nothing in it goes to the
                            // else branch and leaves the marker and locationinfos untouched.
                            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                            LogUtil.i("addresses长度=" + addresses.size());

                            if (addresses.size() > 0) {
                                String subLocality = addresses.get(0).getLocality();
                                String adminName = addresses.get(0).getAdminArea();
                                String postalCode = addresses.get(0).getPostalCode();
                                String countryCode = addresses.get(0).getCountryCode();
                                LogUtil.i("getMaxAddressLineIndex"+addresses.get(0).getMaxAddressLineIndex());
                                String addressLine = addresses.get(0).getAddressLine(0);

                                // Joined only for the log, as in "line@city@,area@code@country".
                                // Nothing else reads addStr.
                                String addStr = addressLine + "@" + subLocality + "@," + adminName + "@" + postalCode + "@" + countryCode;
                                LogUtil.i("选择地址addStr=" + addStr);

                                runOnUiThread(() -> {
                                    // Compared by reference: each tap gets its own LatLng, so an
                                    // answer for an older tap is dropped. Once the activity is
                                    // destroyed, isDestroyed() is true and the map is not touched.
                                    if (latLng != tappedLatLng || isDestroyed()) return;
                                    // Starts the second, Baidu-based lookup that fills
                                    // resultCityValue, and moves the single marker to the tap.
                                    latlngToAddress(latLng);
                                    addDestInfoOverLay(latLng);

                                    // A null or empty first line falls back to plain coordinates.
                                    // For example, 10.0,20.0 with line "Main St" gives "10.0,20.0
                                    // (Main St)".
                                    if (!TextUtils.isEmpty(addressLine)) {
                                        locationinfos = latLng.latitude + "," + latLng.longitude + " (" + addressLine + ")";
                                    }else{
                                        locationinfos = latLng.latitude + "," + latLng.longitude;
                                    }
                                });


                            } else {
                                LogUtil.i("else--------");
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            LogUtil.i("当前地理位置获取失败");
                            // A failed platform lookup still marks the point and keeps its plain
                            // coordinates, so the user can confirm it.
                            runOnUiThread(() -> {
                                if (latLng != tappedLatLng || isDestroyed()) return;
                                latlngToAddress(latLng);
                                addDestInfoOverLay(latLng);
                                locationinfos = latLng.latitude + "," + latLng.longitude;
                            });
                        }
                    }).start();


                }

                @Override
                public void onMapPoiClick(MapPoi mapPoi) {

                }
            });
            // The keys contain a space, and callers must use them exactly.
            String locationla = getIntent().getStringExtra("location lat");
            String locationlng = getIntent().getStringExtra("location lng");
            // Missing or empty extras fall back to fixed default coordinates.
            if (TextUtils.isEmpty(locationla)) {
                locationla = "11.537449307074638";
            }
            if (TextUtils.isEmpty(locationlng)) {
                locationlng = "104.91071742027998";

            }
            // Both strings must parse as doubles; if one does not, Double.valueOf throws
            // NumberFormatException here.
            LatLng mlatLng = new LatLng(Double.valueOf(locationla), Double.valueOf(locationlng));
            mBaiduMap.clear();
            // This img_map_currentloc marker is cleared when addDestInfoOverLay runs below and
            // draws img_map_loc at the same point.
            MarkerOptions option = new MarkerOptions().position(mlatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_map_currentloc)).zIndex(5);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option);
            // Zoom 17 frames the starting point closely.
            mMapStatus = new MapStatus.Builder().target(mlatLng).zoom(17).build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));

            // The first value is the caller's strings as given, with no address part, until the
            // user taps.
            locationinfos = locationla + "," + locationlng;
            latlngToAddress(mlatLng);
            addDestInfoOverLay(mlatLng);
        }else {
            // search_type "0", "1" and "2" map to tabs 1, 2 and 3. Any other value keeps type 1
            // without marking a tab, and type 1 data is still fetched.
            if (search_type.equals("0")) {
                currentType = 1;
                checkRent();
            } else if (search_type.equals("1")) {
                currentType = 2;
                checkUsed();
            } else if (search_type.equals("2")) {
                currentType = 3;
                checkNew();
            }
            getNetData();
        }

    }
    /**
     * 反地理位置解析，通过经纬度获取当前位置信息
     * @param latlng
     */
    private void latlngToAddress(LatLng latlng){
        GeoCoder mCoder = GeoCoder.newInstance();
        mCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latlng));
        mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (!TextUtils.isEmpty(reverseGeoCodeResult.getAddress())) {
                        resultCityValue = reverseGeoCodeResult.getAddress();
                    } else {
                        resultCityValue = getString(R.string.str_unknown);
                    }
                    LogUtil.i("-----countryName----" + reverseGeoCodeResult.getAddressDetail().countryName + "  -----city----" + reverseGeoCodeResult.getAddressDetail().city +
                            "  -----province----" + reverseGeoCodeResult.getAddressDetail().province + "  -----street----" + reverseGeoCodeResult.getAddressDetail().street +
                            "  -----streetNumber----" + reverseGeoCodeResult.getAddressDetail().streetNumber);

                }
            }
        });
        mCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latlng));

    }
    /**
     * Created in onCreate. It is the owner of the cluster items that readItems replaces.
     */
    private ClusterManager<MyItem> mClusterManager;
    /**
     * 添加移动覆盖物
     * @param latLng
     */
    private void addDestInfoOverLay(LatLng latLng){
        LogUtil.i("addDestInfoOverLay----------");
        mBaiduMap.clear();
        MarkerOptions option = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_map_loc)).zIndex(5);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    /**
     * Clears the map and the cluster items, rebuilds items from the stored reply for currentType
     * and moves the camera to currentLng. Types other than 1 to 3 get an empty item list. It is
     * called from the network handler on the main thread.
     */
    private void readItems() {
        mBaiduMap.clear();
        mClusterManager.clearItems();
        LogUtil.i("currentType==" + currentType);
        List<MyItem> items = new ArrayList<MyItem>();
        if (currentType == 1 || currentType == 2) {
            if (mapRentUsedHouseReponse != null) {
                for (MapRentUsedHouseReponse.DataBean.ListBean bean :
                        mapRentUsedHouseReponse.getData().getList()) {
                    // LatLng takes latitude first. Each item keeps the listing id so taps can open
                    // its detail.
                    MyItem item = new MyItem(new LatLng(bean.getMaps_lat(), bean.getMaps_lng()));
                    item.setHouseId(bean.getId());
                    items.add(item);
                }
            } else {
                LogUtil.i("还没取到房源数据----------------");
            }
        } else if (currentType == 3) {
            if (mapNewHouseResponse != null) {
                for (MapNewHouseResponse.DataBean.ListBean bean :
                        mapNewHouseResponse.getData().getList()) {
                    MyItem item = new MyItem(new LatLng(bean.getMaps_lat(), bean.getMaps_lng()));
                    item.setHouseId(bean.getId());
                    items.add(item);
                }
            } else {
                LogUtil.i("还没取到房源数据----------------");
            }
        }
        // Each camera change below also reaches mClusterManager, the map's status listener.
        mClusterManager.addItems(items);
        if (currentLng != null) {
            // Goes to zoom 13 first, and a posted task 10 ms later goes to zoom 14 on the same
            // center. The map ends at 14.
            mMapStatus = new MapStatus.Builder().target(currentLng).zoom(13).build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMapStatus = new MapStatus.Builder().target(currentLng).zoom(14).build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
                }
            }, 10);
        }
    }

    /**
     * 租房或买房
     */
    private void getNetData() {
        GetHouseMapRequest request = null;
        if ( currentType == 1){
            request = new GetHouseMapRequest();
            request.setType("1");
        } else if (currentType == 2 ){
            request = new GetHouseMapRequest();
            request.setType("2");
        }
        // request stays null for type 3, so only the new-house block below runs then.
        if (request != null) {
            CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.houseInMap, new Gson()
                    .toJson(request), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.i("获取租买房返回-onFailure");
                    handler_net.sendEmptyMessage(0);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // body().string() reads the whole body and can be read only once, so result is
                    // kept and parsed twice: first for the status, then as the full reply.
                    String result = response.body().string();
                    LogUtil.i("获取租买房返回onResponse.result==" + result);
                    CompassResponse compassResponse = new Gson().fromJson(result, CompassResponse.class);
                    if (compassResponse.getStatus() == 1) {
                        MapRentUsedHouseReponse mMapRentUsedHouseReponse = new Gson().fromJson(result, MapRentUsedHouseReponse.class);
                        Message msg = new Message();
                        msg.obj = mMapRentUsedHouseReponse;
                        msg.what = 1;
                        handler_net.sendMessage(msg);
                    } else {
                        handler_net.sendEmptyMessage(0);
                    }
                }
            });
        }

        //新楼盘
        if(currentType==3){
            GetHouseMapRequest mRequest = new GetHouseMapRequest();
            mRequest.setType("3");
            CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.houseInMap2, new Gson()
                    .toJson(mRequest), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.i("新楼盘返回-onFailure");
                    handler_net.sendEmptyMessage(0);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String result2 = response.body().string() ;
                    LogUtil.i("新楼盘返回onResponse.result=="+result2);
                    CompassResponse compassResponse = new Gson().fromJson(result2,CompassResponse.class) ;
                    if(compassResponse.getStatus() == 1){
                        MapNewHouseResponse mapNewHouseResponse = new Gson().fromJson(result2,MapNewHouseResponse.class) ;
                        Message msg = new Message() ;
                        msg.obj = mapNewHouseResponse ;
                        msg.what = 2 ;
                        handler_net.sendMessage(msg);
                    }else{
                        handler_net.sendEmptyMessage(0);
                    }

                }
            });


        }

    }




    @OnClick({R.id.layout_hometop_left_map_baidu, R.id.layout_hometop_middle_map_baidu, R.id.layout_hometop_right_map_baidu,
            R.id.img_map_left_baidu,R.id.text_getlocation_sure
    })
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_hometop_left_map_baidu:
                currentType = 1;
                checkRent();
                getNetData();
                break;
            case R.id.layout_hometop_middle_map_baidu:
                currentType = 2;
                checkUsed();
                getNetData();
                break;
            case R.id.layout_hometop_right_map_baidu:
                currentType = 3;
                checkNew();
                getNetData();
                break;
            case R.id.img_map_left_baidu:
                finish();
                break;
            case R.id.text_getlocation_sure:

                // Returns the picked point under "locationinfos" and the Baidu address under
                // "cityname", with result code 30.
                Intent intent = new Intent() ;
                intent.putExtra("locationinfos",locationinfos) ;
                intent.putExtra("cityname",resultCityValue) ;
                setResult(RESULT_LOCATIONINFO,intent) ;
                finish();

                break;
        }
    }


    /**
     * Marks the left tab, type 1, with its underline and the default color, and dims the other
     * two.
     */
    private void checkRent() {
        text_hometop_left_bottomline_map_baidu.setVisibility(View.VISIBLE);
        text_hometop_middle_bottomline_map_baidu.setVisibility(View.INVISIBLE);
        text_hometop_right_bottomline_map_baidu.setVisibility(View.INVISIBLE);
        text_hometop_left_map_baidu.setTextColor(getResources().getColor(R.color.color_default));
        text_hometop_middle_map_baidu.setTextColor(getResources().getColor(R.color.color_black_near));
        text_hometop_right_map_baidu.setTextColor(getResources().getColor(R.color.color_black_near));
    }

    /**
     * Marks the middle tab, type 2, the same way.
     */
    private void checkUsed() {
        text_hometop_left_bottomline_map_baidu.setVisibility(View.INVISIBLE);
        text_hometop_middle_bottomline_map_baidu.setVisibility(View.VISIBLE);
        text_hometop_right_bottomline_map_baidu.setVisibility(View.INVISIBLE);
        text_hometop_left_map_baidu.setTextColor(getResources().getColor(R.color.color_black_near));
        text_hometop_middle_map_baidu.setTextColor(getResources().getColor(R.color.color_default));
        text_hometop_right_map_baidu.setTextColor(getResources().getColor(R.color.color_black_near));
    }

    /**
     * Marks the right tab, type 3, the same way.
     */
    private void checkNew() {
        text_hometop_left_bottomline_map_baidu.setVisibility(View.INVISIBLE);
        text_hometop_middle_bottomline_map_baidu.setVisibility(View.INVISIBLE);
        text_hometop_right_bottomline_map_baidu.setVisibility(View.VISIBLE);
        text_hometop_left_map_baidu.setTextColor(getResources().getColor(R.color.color_black_near));
        text_hometop_middle_map_baidu.setTextColor(getResources().getColor(R.color.color_black_near));
        text_hometop_right_map_baidu.setTextColor(getResources().getColor(R.color.color_default));
    }

    @Override
    public void onPause() {
        // Baidu's MapView has to follow the activity lifecycle, so pause and resume are forwarded
        // to it.
        bmapView_baidu.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        bmapView_baidu.onResume();
        super.onResume();
    }

    /**
     * Cluster-open counts for tabs 1 to 3, raised in onClusterClick and reset in onMassage and
     * onClusterItemClick.
     */
    private int backCount1 = 0;
    private int backCount2 = 0;
    private int backCount3 = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent messageEvent) {
        if (202 == messageEvent.getCode()) {

            if (currentType == 1) {
                backCount1 = 0;
            } else if (currentType == 2) {
                backCount2 = 0;
            } else if (currentType == 3) {
                backCount3 = 0;
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed first. After that, isDestroyed() is true, so pending tap
        // callbacks return early.
        bmapView_baidu.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    /**
     * 地图加载完成时触发
     */
    @Override
    public void onMapLoaded() {
        // This recenters on the most recent response's center at zoom 15. Before the first
        // response, and in location-pick mode, there is no center and the map stays where it is.
        if (currentLng != null) {
            mMapStatus = new MapStatus.Builder().target(currentLng).zoom(15).build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
        }
    }

    /**
     * Inner cluster item that holds a fixed position and a listing id. houseId stays 0 until
     * setHouseId is called.
     */
    public class MyItem implements ClusterItem {
        private final LatLng mPosition;
        private int houseId;


        public MyItem(LatLng latLng) {
            mPosition = latLng;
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

            // Each item gets the same icon, with a new descriptor on each call.
            return BitmapDescriptorFactory.fromResource(R.mipmap.img_map_loc);
        }

        /**
         * Measures the view with no size limit, lays it out at its measured size, and copies its
         * drawing cache into a new bitmap so the result does not share the cache's bitmap.
         */
        private Bitmap getViewBitmap(View addViewContent) {

            addViewContent.setDrawingCacheEnabled(true);

            addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            addViewContent.layout(0, 0,
                    addViewContent.getMeasuredWidth(),
                    addViewContent.getMeasuredHeight());

            addViewContent.buildDrawingCache();
            Bitmap cacheBitmap = addViewContent.getDrawingCache();
            return Bitmap.createBitmap(cacheBitmap);
        }

    }

    /**
     * Pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
