/*
 * Shows property listings for rent, sale, land and new developments on a Google map, with a row of
 * four filter columns above the map. Each filter popup edits the shared MapSearchParams object and
 * then calls getNetData, which posts those parameters as JSON and passes the parsed reply through
 * handler_net to the main thread. There the reply either becomes cluster items placed by
 * loadClusterPoint or, for district grouping, only a total count in the notice text. searchParams,
 * searchDatas (the column labels) and conditionAdapter are shared by every popup, so initSearchPop
 * must rebuild the labels and the adapter for a type before that type's popups are built. A marker
 * tap zooms the camera and then opens a list or detail screen, and the list button hands the same
 * filters to the matching list screen.
 */
package com.cydevex.estates.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.search.ConditionSelectAdapter;
import com.cydevex.estates.adapter.search.HouseConditionAdapter;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.MyReleaseDemandGson;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigDevlpTypeGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.request.home.searchtype.DevlmpSearchParams;
import com.cydevex.estates.request.home.searchtype.HouseSearchParams;
import com.cydevex.estates.request.home.searchtype.LandSearchParams;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.house.MapNewHouseResponse;
import com.cydevex.estates.response.house.MapRentUsedHouseReponse;
import com.cydevex.estates.response.house.MapsDataReponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.dutils.AnimationUtil;
import com.cydevex.estates.util.dutils.ConditionPopup2;
import com.cydevex.estates.util.dutils.RoomPopup;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.utils.SharePKeyName;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.cydevex.estates.view.ui.AreaSelect2Activity;
import com.cydevex.estates.view.ui.DemandDialogActivity;
import com.cydevex.estates.view.ui.releasehouse.ReleaseDemandActivity;
import com.cydevex.estates.view.ui.searchlist.BuyListActivity;
import com.cydevex.estates.view.ui.searchlist.DvlpmtListActivity;
import com.cydevex.estates.view.ui.searchlist.LandListActivity;
import com.cydevex.estates.view.ui.searchlist.RentListActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.gson.Gson;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 使用谷歌地图来加载房源信息
 */
public class ActivityMapsGoogleNew extends FragmentActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.OnMarkerClickListener,
        LocationListener, GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMarkerDragListener {
    /**
     * Request code that setUpMap passes to requestPermissions when it asks for the fine-location
     * permission.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    /**
     * Set on the first permission request, so setUpMap asks at most once while this activity
     * instance lives, even though onResume calls it every time.
     */
    private boolean locationPermissionRequested = false;
    SupportMapFragment fragment_map;
    //半径
    private double radius;
    //聚合物实体
    private List<MyItem> items;
    /**
     * Created once in onMapReady. loadClusterPoint fills it with MyItem points, and handler_net
     * and onMarkerClick read it, so they rely on onMapReady having run before a reply with results
     * is handled.
     */
    private ClusterManager<MyItem> mClusterManager;
    private Location mLastLocation;
    //1、租房 2、买房 3、土地 4、新房
    private int currentType;
    /**
     * Titles for the type popup in the order rent, buy, new house, land. This differs from the
     * numbering of currentType, so onMultiClick remaps the chosen index: position 2 gives type 4
     * and position 3 gives type 3.
     */
    private String[] beanArray;
    private XPopup.Builder builder;
    private Context mContext;

    /**
     * Set only by showRentUsedHouseData and showNewHouseData, from a reply's centre point. The
     * map-loaded path in loadClusterPoint moves the camera a second time only when this is
     * non-null.
     */
    private LatLng currentLng = null;
    private MapRentUsedHouseReponse mapRentUsedHouseReponse = null;
    private MapNewHouseResponse mapNewHouseResponse = null;
    /**
     * Decides in loadClusterPoint whether to wait for the map-loaded callback before taking a
     * snapshot. While it is true, the callback path is used.
     */
    private boolean mWaitForMapLoaded = true;
    private GoogleApiClient mGoogleApiClient;
    private GoogleMap mGoogleMap;
    //获取到的定位坐标
    private String getlocation = "";//0默认
    private String locationinfos = "";
    private String resultCityValue = "";
    public final int RESULT_LOCATIONINFO = 30;
    /**
     * Shared query state. Every filter popup writes its bounds or keys here, getNetData serialises
     * it as the request body, and the list button copies it into the list-screen parameter
     * objects. Range fields use the string "0" to mean no bound, and a popup checks that value to
     * decide whether its column shows as selected.
     */
    private MapSearchParams searchParams;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.type_recycler_view)
    RecyclerView typeRecyclerView;
    @BindView(R.id.view_p)
    View view_p;
    @BindView(R.id.item_condition_text)
    TextView typeText;
    @BindView(R.id.iv_find)
    ImageView ivFind;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.shadow_view)
    View shadowLayout;
    private ConditionSelectAdapter typeAdapter;
    private List<AreaModel> typeModels;
    private ConditionPopup2 typePopup, rentOrSellPopup, statusPopup, housePricePopup;
    // 面积
    private ConditionPopup2 areaPopup, houseTypePopup;
    private HouseConditionAdapter conditionAdapter;
    private ConditionSelectAdapter contentconditionAdapter;
    /**
     * Labels of the four filter columns, shown by conditionAdapter. Index 0 is the area, 1 is the
     * type, status or deal, 2 is the price, and 3 is rooms, area size or property type depending
     * on currentType. Popups overwrite an entry with the name of the chosen value, and the list
     * button forwards some entries as labels.
     */
    private List<String> searchDatas;
    private String area = "";//区域
    /**
     * Pending multi-selection of house types. TypeContentAdapter writes the comma-joined keys and
     * display names on each tap, and the right button of houseTypePopup commits them to
     * searchParams. ConditionItemClick also checks houseTypeKey to decide which popup column 3
     * opens.
     */
    private String houseTypeValue = "";
    private String houseTypeKey = "";
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseDatas;
    private List<ConfigDevlpTypeGson.DataBean.DevTypeBean> devTypeBeans;
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeDatas;
    private List<ConfigPropertyGson.DataBean.PropertyBean> propertyDatas;

    private RoomPopup roomPopup;

    /**
     * Index of the preset chosen in each single-choice popup, with -1 meaning none. Dismiss
     * callbacks reset their adapter to these indices. tagConditionPosition is different: it holds
     * the column tapped last, and selection callbacks use it to write the label back to the right
     * column.
     */
    private int tagConditionPosition, tagRentOrSellP, tagStatusP = -1, tagPricePosition = -1;
    private int tagAreaPosition = -1;

    /**
     * Arrow image of the column tapped last. Each popup's dismiss passes it to setSelectAnimation,
     * together with whether that popup's filter is still active.
     */
    private ImageView tagImageView;

    public Animation upAnimation, downAnimation;
    public AnimationSet downAndUpAnimationSet;
    /**
     * Pending selection in the property-type popup for new houses. The item callback fills it, and
     * selectCallBack commits it or resets it.
     */
    private String typeValue = "", typeKey = "";

    private String currentProvince = "", currentCity = "", currentdistrict = "";
    private boolean isCommunity = false; //小区集合数据
    private LatLng currentLatLng = null;
    public String isBundleData;

    /**
     * Reused for every list launch from the list button. The init*Params methods overwrite their
     * fields from searchParams before each launch, so a field those methods never set keeps its
     * earlier value.
     */
    private HouseSearchParams houseParams = new HouseSearchParams();
    private DevlmpSearchParams devlmpParams = new DevlmpSearchParams();
    private LandSearchParams landParams = new LandSearchParams();


    /**
     * Reads the MapSearchParams passed under "map serializable" and shows the back arrow only when
     * a province is already chosen. It then sets up the title, map and animations before the
     * filters. The order matters: initTitle derives currentType from searchParams, initMap
     * installs the grid layout manager that the condition adapter needs, and initSearchPop runs
     * last because it also fires the first getNetData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_google_new);
        mContext = this;
        ButterKnife.bind(this);
        mContext = this;
        // The same extra key is read again in onRestart, so both entry paths expect the caller to
        // supply this object.
        searchParams = (MapSearchParams) getBundleSerializable("map serializable");
        if (searchParams.getProvince().isEmpty()) {
            iv_back.setVisibility(View.INVISIBLE);
        } else {
            iv_back.setVisibility(View.VISIBLE);
        }
        initTitle();
        initMap();
        initAnim();
        beanArray = new String[]{getString(R.string.mapfindhouse_title_rent), getString(R.string.mapfindhouse_title_buy), getString(R.string.home_page_header_house_new), getString(R.string.home_page_header_house_land)};
        // The type popup opens anchored under the title text, with a slide-in animation from the
        // top and no dimmed background behind it.
        ScrollScaleAnimator popAnim = new ScrollScaleAnimator(typeText, PopupAnimation.TranslateAlphaFromTop);
        builder = new XPopup.Builder(this)
                .atView(typeText)
                .customAnimator(popAnim)
                .hasShadowBg(false);
        // The type parsed by initTitle decides which column labels and popups are built.
        initSearchPop(currentType);
    }

    /**
     * A four-column grid lays the four filter labels out in one row. The map is requested here and
     * again in setUpMap; both requests can deliver onMapReady, whose null check keeps only the
     * first map.
     */
    private void initMap() {
        //筛选框的布局
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        typeRecyclerView.setLayoutManager(manager);
        fragment_map = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_map);
        fragment_map.getMapAsync(this);
    }

    /**
     * Connects the Play services client only if one was built. onStop disconnects it only when it
     * is connected.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Connect the client.
        if (mGoogleApiClient != null)
            mGoogleApiClient.connect();

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Per-type counters that onResume compares with 3 before it offers the demand dialog: 1 is
     * rent, 2 is buy, 3 is new house, 4 is land with deal type dealtype_used, and 5 is any other
     * land.
     */
    private int backCount1 = 0, backCount2 = 0, backCount3 = 0, backCount4 = 0, backCount5 = 0;


    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Combines the scale-down and scale-up animations into one set that onResume plays on the find
     * button. The true flag makes both animations share the set's interpolator.
     */
    private void initAnim() {
        //动画
        downAnimation = AnimationUtils.loadAnimation(this, R.anim.image_scale_down);
        upAnimation = AnimationUtils.loadAnimation(this, R.anim.image_scale_up);
        downAndUpAnimationSet = new AnimationSet(true);
        downAndUpAnimationSet.addAnimation(downAnimation);
        downAndUpAnimationSet.addAnimation(upAnimation);
    }

    /**
     * When the intent extra "is_intent" is "true", searchParams is read from the intent again and
     * the filters are rebuilt for the current type, which also sends a new request. Otherwise the
     * previous query and markers stay as they were.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        String isIntent = getBundleValue("is_intent");
        if ("true".equals(isIntent)) {
            //跳转回来时，要进行重新查询数据
            searchParams = (MapSearchParams) getBundleSerializable("map serializable");
            if (searchParams.getProvince().isEmpty()) {
                iv_back.setVisibility(View.INVISIBLE);
            }
            initSearchPop(currentType);
        }
    }

    /**
     * Parses the type string of searchParams into currentType and shows the matching title. A
     * value outside 1 to 4 leaves the title as it is laid out, and a non-numeric type throws
     * NumberFormatException here.
     */
    private void initTitle() {
        currentType = Integer.parseInt(searchParams.getType());
        switch (currentType) {
            case 1: {
                typeText.setText(getString(R.string.mapfindhouse_title_rent));
            }
            break;
            case 2: {
                typeText.setText(getString(R.string.mapfindhouse_title_buy));
            }
            break;
            case 3: {
                typeText.setText(getString(R.string.home_page_header_house_land));
            }
            break;
            case 4: {
                typeText.setText(getString(R.string.home_page_header_house_new));
            }
            break;
            default: {

            }
            break;
        }
    }

    /**
     * setUpMap runs on every resume, so the map is requested once permission has been granted. The
     * find button is shown and animated. For the current type, the demand dialog opens instead
     * when its counter has reached 3 and SharePKeyName.JudgeIs24Hours accepts the stored key; the
     * button is then hidden. The first argument of each call matches the "type" value that the
     * find button sends.
     */
    @Override
    public void onResume() {
        setUpMap();
        ivFind.setVisibility(View.VISIBLE);
        ivFind.startAnimation(downAndUpAnimationSet);
        if (currentType == 1) {
            if (backCount1 >= 3) {
                String findHousePreferences_15_day = "";
                findHousePreferences_15_day = SharePKeyName.getShowdemandKeyName(0, 2, 7);
                boolean isDemandDialog = SharePKeyName.JudgeIs24Hours(findHousePreferences_15_day);
                if (isDemandDialog) {
                    ivFind.setVisibility(View.INVISIBLE);
                    intentDemandDialog(0, 2, 7);
                }
            }
        } else if (currentType == 2) {
            if (backCount2 >= 3) {
                String findHousePreferences_15_day = "";
                findHousePreferences_15_day = SharePKeyName.getShowdemandKeyName(1, 2, 7);
                boolean isDemandDialog = SharePKeyName.JudgeIs24Hours(findHousePreferences_15_day);
                if (isDemandDialog) {
                    ivFind.setVisibility(View.INVISIBLE);
                    intentDemandDialog(1, 2, 7);
                }
            }
        } else if (currentType == 3) {
            // Land is split by deal type: dealtype_used uses demand type 4 and counter 4, and any
            // other deal type uses demand type 3 and counter 5.
            if (searchParams.getSearch_type().equals("dealtype_used")) {
                if (backCount4 >= 3) {
                    String findHousePreferences_15_day = "";
                    findHousePreferences_15_day = SharePKeyName.getShowdemandKeyName(4, 2, 7);
                    boolean isDemandDialog = SharePKeyName.JudgeIs24Hours(findHousePreferences_15_day);
                    if (isDemandDialog) {
                        ivFind.setVisibility(View.INVISIBLE);
                        intentDemandDialog(4, 2, 7);
                    }
                }
            } else {
                if (backCount5 >= 3) {
                    String findHousePreferences_15_day = "";
                    findHousePreferences_15_day = SharePKeyName.getShowdemandKeyName(3, 2, 7);
                    boolean isDemandDialog = SharePKeyName.JudgeIs24Hours(findHousePreferences_15_day);
                    if (isDemandDialog) {
                        ivFind.setVisibility(View.INVISIBLE);
                        intentDemandDialog(3, 2, 7);
                    }
                }
            }

        } else if (currentType == 4) {
            if (backCount3 >= 3) {
                String findHousePreferences_15_day = "";
                findHousePreferences_15_day = SharePKeyName.getShowdemandKeyName(2, 2, 7);
                boolean isDemandDialog = SharePKeyName.JudgeIs24Hours(findHousePreferences_15_day);
                if (isDemandDialog) {
                    ivFind.setVisibility(View.INVISIBLE);
                    intentDemandDialog(2, 2, 7);
                }
            }
        }
        super.onResume();
    }

    /**
     * A single handler serves the close, list, back-level, find and title views, chosen by view
     * id.
     */
    @OnClick({R.id.img_map_left_baidu, R.id.iv_list, R.id.iv_back, R.id.iv_find, R.id.layout_title_baidumap})
    public void onMultiClick(View view) {
        switch (view.getId()) {
            case R.id.img_map_left_baidu: // 返回
                finish();
                break;
            case R.id.iv_list: {

                Bundle bundle = new Bundle();
                // Passes the area label to the list screen. While column 0 still shows the
                // placeholder area text it sends an empty string instead, so the list screen
                // starts without an area label.
                bundle.putString("default", searchDatas.get(0).equals(getString(R.string.str_area)) ? "" : searchDatas.get(0));
                // Shifts the 1-based type to 0..3. Rent and buy both go through initHouseParams,
                // land through initLandParams, and new houses through initDevlmpParams.
                switch (Integer.parseInt(searchParams.getType()) - 1) {
                    case 0://租房
                        initHouseParams(bundle);
                        break;
                    case 1://买房
                        initHouseParams(bundle);
                        break;
                    case 2://土地
                        initLandParams(bundle);
                        break;
                    case 3://新房
                        initDevlmpParams(bundle);
                        break;
                    default:
                        break;
                }
            }
            break;
            case R.id.iv_back://返回上一级区域
                // Moves one level up the area hierarchy. With a city set, it drops the city and
                // keeps the province. With only a province, it drops the province and hides the
                // arrow. Both cases reset the zoom level to 0 and send a new request.
                if (!searchParams.getProvince().isEmpty() && !searchParams.getCity().isEmpty()) {
                    //区域调整
                    searchParams.setCity("");
                    searchParams.setLevel(0);
                    // A city selection's column label holds comma-separated parts, and the first
                    // part is kept as the province label, so "P,C" becomes "P".
                    String[] datas = searchDatas.get(0).split(",");
                    if (datas.length > 0) {
                        conditionAdapter.setData(0, datas[0], true);
                        conditionAdapter.notifyDataSetChanged();
                    }
                    getNetData();
                } else if (!searchParams.getProvince().isEmpty() && searchParams.getCity().isEmpty()) {
                    // Clearing the province returns column 0 to the unselected placeholder label.
                    searchParams.setProvince("");
                    searchParams.setLevel(0);
                    conditionAdapter.setData(0, getString(R.string.str_area), false);
                    conditionAdapter.notifyDataSetChanged();
                    getNetData();
                    iv_back.setVisibility(View.INVISIBLE);
                }

                break;
            case R.id.iv_find: {  // 找房需求
                Bundle bundle = new Bundle();
                // The "type" sent to the demand screen maps rent to 0, buy to 1, new house to 2,
                // land for sale (dealtype_used) to 4 and other land to 3. These are the same codes
                // that onResume passes to intentDemandDialog.
                if (currentType == 1) { // 0  租房
                    bundle.putString("type", "0");
                } else if (currentType == 2) {
                    bundle.putString("type", "1");  //  买
                } else if (currentType == 3) { // 土地
                    if (searchParams.getSearch_type().equals("dealtype_used")) {//二手
                        bundle.putString("type", "4");
                    } else {
                        bundle.putString("type", "3");
                    }
                } else if (currentType == 4) {
                    bundle.putString("type", "2");  // 2  新房
                }
                bundle.putInt("channel", 2);
                bundle.putInt("from_type_id", 0);
                startActivity(ReleaseDemandActivity.class, bundle);
            }
            break;
            case R.id.layout_title_baidumap://类型
            {
                // Passing null as the icon array shows the type titles as a plain text list.
                builder.asAttachList(beanArray, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        typeText.setText(text);
                        // Converts the popup index to currentType: 0 becomes 1 (rent), 1 becomes 2
                        // (buy), 2 becomes 4 (new house) and 3 stays 3 (land).
                        if (position == 2) {
                            currentType = 1 + position + 1;
                        } else if (position == 3) {
                            currentType = position;
                        } else {
                            currentType = 1 + position;
                        }
                        // A type switch starts from a fresh MapSearchParams that carries only the
                        // type, so filters from the previous type are not sent. initSearchPop then
                        // rebuilds the columns and sends a new request.
                        searchParams = new MapSearchParams();
                        searchParams.setType(String.valueOf(currentType));
                        initSearchPop(currentType);
                    }
                }).show();
            }
            break;
            default:
                break;
        }
    }

    //租房
    private void initHouseParams(Bundle bundle) {
        // Copies the house filters into houseParams. The deal type comes from the map type: "1"
        // becomes dealtype_rent and anything else dealtype_used. Only types "1" and "2" start a
        // screen; for any other type the bundle is filled but nothing opens.
        houseParams.setSearch_type(searchParams.getType().equals("1") ? "dealtype_rent" : "dealtype_used");
        houseParams.setProvince(searchParams.getProvince());
        houseParams.setCity(searchParams.getCity());
        houseParams.setType_name(searchParams.getHouse_type());
        houseParams.setMin_room(searchParams.getMin_room());
        houseParams.setMax_room(searchParams.getMax_room());
        houseParams.setBathroom_min(searchParams.getBathroom_min());
        houseParams.setBathroom_max(searchParams.getBathroom_max());
        houseParams.setPark_min(searchParams.getPark_min());
        houseParams.setPark_max(searchParams.getPark_max());
        houseParams.setMin_price(searchParams.getMin_price());
        houseParams.setMax_price(searchParams.getMax_price());
        LogUtils.i("-------params----house---" + GsonUtil.gsonToString(houseParams));
        bundle.putSerializable("house serializable", houseParams);
        // The labels of column 1 (house type) and column 3 (rooms) are added so the list screen
        // can show the same selections.
        bundle.putString("type name house", searchDatas.get(1));
        bundle.putString("house room value", searchDatas.get(3));
        if (searchParams.getType().equals("1")) {
            startActivity(RentListActivity.class, bundle);
        } else if (searchParams.getType().equals("2")) {
            startActivity(BuyListActivity.class, bundle);
        }
    }

    //新房
    private void initDevlmpParams(Bundle bundle) {
        // For new houses, the province and city go into the config_city_name_0 and
        // config_city_name_1 fields. Column 3 (property type) and column 1 (sold status) supply
        // the labels, which is the reverse column order from the house case.
        devlmpParams.setSearch_type("dealtype_newhouse");
        devlmpParams.setConfig_city_name_0(searchParams.getProvince());
        devlmpParams.setConfig_city_name_1(searchParams.getCity());
        devlmpParams.setProperties_types(searchParams.getProperties_types());
        devlmpParams.setSold_status(searchParams.getSold_status());
        devlmpParams.setMin_price(searchParams.getMin_price());
        devlmpParams.setMax_price(searchParams.getMax_price());
        LogUtils.i("-------params----dev---" + GsonUtil.gsonToString(devlmpParams));
        bundle.putSerializable("house serializable", devlmpParams);
        bundle.putString("type name house", searchDatas.get(3));
        bundle.putString("status name", searchDatas.get(1));
        startActivity(DvlpmtListActivity.class, bundle);
    }

    //土地
    private void initLandParams(Bundle bundle) {
        // Land keeps the map's deal type and sends the price range as unit-price bounds, along
        // with the area bounds. No column labels are added.
        landParams.setSearch_type(searchParams.getSearch_type());
        landParams.setProvince(searchParams.getProvince());
        landParams.setCity(searchParams.getCity());
        landParams.setUnit_min_price(searchParams.getMin_price());
        landParams.setUnit_max_price(searchParams.getMax_price());
        landParams.setArea_min(searchParams.getArea_min());
        landParams.setArea_max(searchParams.getArea_max());
        LogUtils.i("-------params----land---" + GsonUtil.gsonToString(landParams));
        bundle.putSerializable("house serializable", landParams);
        startActivity(LandListActivity.class, bundle);
    }

    //筛选
    private void initSearchPop(int currentType) {
        //条件数据的显示
        if (currentType == 1) {
            // Each type gets its four default labels, a new condition adapter wired to
            // ConditionItemClick, and the popups its columns open. Rent and buy build both the
            // room popup and the area popup, because column 3 switches between them by house type.
            // The adapter and searchDatas must be replaced before the popup init methods run,
            // since those methods write preset labels into both.
            searchDatas = initRentType();
            conditionAdapter = new HouseConditionAdapter(ActivityMapsGoogleNew.this, searchDatas, new ConditionItemClick());
            typeRecyclerView.setAdapter(conditionAdapter);
            initTypePopup();
            initPricePopup();
            initRoomPopup();
            initAreaPopup();
        } else if (currentType == 2) {
            searchDatas = initBuyType();
            conditionAdapter = new HouseConditionAdapter(ActivityMapsGoogleNew.this, searchDatas, new ConditionItemClick());
            typeRecyclerView.setAdapter(conditionAdapter);
            initTypePopup();
            initPricePopup();
            initRoomPopup();
            initAreaPopup();
        } else if (currentType == 4) {
            searchDatas = initDevType();
            conditionAdapter = new HouseConditionAdapter(ActivityMapsGoogleNew.this, searchDatas, new ConditionItemClick());
            typeRecyclerView.setAdapter(conditionAdapter);
            initPricePopup();
            initStatusPopup();
            initDvlTypePopup();
        } else if (currentType == 3) {
            searchDatas = initLandType();
            conditionAdapter = new HouseConditionAdapter(ActivityMapsGoogleNew.this, searchDatas, new ConditionItemClick());
            typeRecyclerView.setAdapter(conditionAdapter);
            initRentOrSellPopup();
            initPricePopup();
            initAreaPopup();
        }
        // When a province is already chosen, column 0 shows the intent's "default" extra and is
        // marked selected before the first request.
        if (searchParams != null && !TextUtils.isEmpty(searchParams.getProvince())) {
            area = getIntent().getStringExtra("default");
            searchDatas.set(0, area);
            conditionAdapter.setSelected(0, true);
            conditionAdapter.notifyItemChanged(0);
        }
        getNetData();//初始化查询

    }

    //初始化--买房---租房---土地的
    private void initRentOrSellPopup() {
        //买卖租
        if (TextUtils.isEmpty(searchParams.getSearch_type())) {
            // Land defaults to the for-sale deal type when none was given, so isRent has a value
            // to compare.
            searchParams.setSearch_type("dealtype_used");//默认是卖
        }
        // Index 0 of initRentOrSell is rent and index 1 is sale, so the preset index mirrors the
        // deal type.
        if (isRent()) {
            searchDatas.set(1, initRentOrSell().get(0).getAreaName());
            tagRentOrSellP = 0;
        } else {
            searchDatas.set(1, initRentOrSell().get(1).getAreaName());
            tagRentOrSellP = 1;
        }
        // Column 1 always shows as selected for land, because a deal type is set at this point.
        conditionAdapter.setSelected(1, true);
        conditionAdapter.notifyItemChanged(1);
        // Uses the sale label as the reset text. Clearing with the left button passes an empty
        // key, so initChangeParams stores an empty deal type.
        rentOrSellPopup = initSinglePopup22(tagRentOrSellP, getString(R.string.detail_store_houses_sole),
                initRentOrSell(), new BaseHouseAdapterActivity.PopupSingleCallBack() {
                    @Override
                    public void onItemClick(boolean selectEnable) {
                        rentOrSellPopup.setRightEnable(selectEnable);
                    }

                    @Override
                    public void selectCallBack(int selectPosition, AreaModel selectAreaModel) {
                        // A change of deal type also clears the price, because initChangeParams
                        // resets the price and rebuilds the price popup before the new request.
                        searchDatas.set(tagConditionPosition, selectAreaModel.getAreaName());
                        tagRentOrSellP = selectPosition;
                        initChangeParams(selectAreaModel.getAreaKey());
                    }

                    @Override
                    public void dismiss(ConditionSelectAdapter adapter) {
                        AnimationUtil.alphaAnimation(shadowLayout, 0f);
                        adapter.setInitSinglePosition(tagRentOrSellP);
                        rentOrSellPopup.setRightEnable(tagRentOrSellP >= 0);
                        conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition,
                                !TextUtils.isEmpty(searchParams.getSearch_type()));
                    }
                });


        rentOrSellPopup.setVisibleLimit(8);
    }

    //不同的属性，需要不同搜索项的查询
    private boolean isRent() {
        // Compares with the exact key dealtype_rent. Any other value, including an empty string,
        // counts as sale.
        return searchParams.getSearch_type().equals("dealtype_rent");
    }

    /**
     * Stores the new deal type, resets the price bounds to "0","0" and puts the default price
     * label from initLandType back in column 2. It then rebuilds housePricePopup so its preset and
     * edit fields match the cleared range, and sends a new request.
     */
    private void initChangeParams(String searchType) {
        searchParams.setSearch_type(searchType);
        searchParams.setMin_price("0");
        searchParams.setMax_price("0");
        tagPricePosition = -1;
        searchDatas.set(2, initLandType().get(2));//将价格列 进行重新初始化赋值
        conditionAdapter.setSelected(2, true);
        initPricePopup();
        getNetData();
    }


    /**
     * Finds the list index of the incoming sold_status key, so the popup opens with that status
     * checked. tagStatusP stays -1 when no key matches.
     */
    private void initStatusPopup() {
        List<AreaModel> lists = ModelUtil.initDvlmptStatus(ActivityMapsGoogleNew.this);
        if (!TextUtils.isEmpty(searchParams.getSold_status())) {
            for (int i = 0; i < lists.size(); i++) {
                if (searchParams.getSold_status().equals(lists.get(i).getAreaKey())) {
                    tagStatusP = i;
                    break;
                }
            }
            // The column label comes from the "status name" extra, not from the matched list
            // entry.
            conditionAdapter.setData(1, getBundleValue("status name"), true);
        }
        statusPopup = initSinglePopup22(tagStatusP, initDevType().get(1), lists,
                new BaseHouseAdapterActivity.PopupSingleCallBack() {
                    @Override
                    public void onItemClick(boolean selectEnable) {
                        statusPopup.setRightEnable(selectEnable);
                    }

                    @Override
                    public void selectCallBack(int selectPosition, AreaModel selectAreaModel) {
                        // The left button sends an empty key, so clearing stores an empty
                        // sold_status and dismiss then shows the column as unselected.
                        searchParams.setSold_status(selectAreaModel.getAreaKey());
                        searchDatas.set(tagConditionPosition, selectAreaModel.getAreaName());
                        tagStatusP = selectPosition;
                        getNetData();
                    }

                    @Override
                    public void dismiss(ConditionSelectAdapter adapter) {
                        AnimationUtil.alphaAnimation(shadowLayout, 0f);
                        adapter.setInitSinglePosition(tagStatusP);
                        statusPopup.setRightEnable(tagStatusP >= 0);
                        boolean selectCondition = !TextUtils.isEmpty(searchParams.getSold_status());
                        conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, selectCondition);
                    }
                });

    }

    //新房物业类型
    private void initDvlTypePopup() {
        // Restores the incoming property-type label from the "type name house" extra when
        // searchParams already carries types. It then builds a multi-choice list from
        // getDevTypeModel.
        if (!TextUtils.isEmpty(searchParams.getProperties_types())) {
            String typeValue = getBundleValue("type name house");
            conditionAdapter.setData(3, typeValue, true);
        }
        typeModels = getDevTypeModel();
        typeAdapter = getSelectAdapter(typeModels, new BaseHouseAdapterActivity.ItemCallBack() {
            @Override
            public void onItemClick(boolean selectEnable, String key, String value) {
                typeKey = key;
                typeValue = value;
                typePopup.setRightEnable(selectEnable);
            }
        });
        typePopup = getTypePopup2(typeAdapter, new BaseHouseAdapterActivity.SelectCallBack() {
            @Override
            public void selectCallBack(boolean result) {
                // Confirming with nothing selected, or pressing the left button, clears the key
                // and puts the default "type" label back in the column.
                typeKey = result ? typeKey : "";
                typeValue = result ? typeValue : initDevType().get(tagConditionPosition);
                searchParams.setProperties_types(typeKey);
                searchDatas.set(tagConditionPosition, typeValue);
                conditionAdapter.setSelected(tagConditionPosition, result);
                getNetData();
            }

            @Override
            public void dismiss(ConditionSelectAdapter adapter) {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition,
                        !TextUtils.isEmpty(searchParams.getProperties_types()));
            }
        });
    }

    //房屋类型
    private void initTypePopup() {
        // Starts from the incoming house type. The label comes from the "type name house" extra;
        // if that is empty, it is looked up from the keys with getTypeValue, falling back to the
        // generic type label when no key matches.
        houseTypeDatas = getHouseType();
        houseTypeValue = getBundleValue("type name house");
        houseTypeKey = searchParams.getHouse_type();

        if (!TextUtils.isEmpty(houseTypeKey)) {
            if (TextUtils.isEmpty(houseTypeValue)) {
                houseTypeValue = getTypeValue(houseTypeKey);
                houseTypeValue = TextUtils.isEmpty(houseTypeValue) ? initBuyType().get(1) : houseTypeValue;
            }
            conditionAdapter.setData(1, houseTypeValue, true);
        }

        // Every confirm reads houseTypeKey and houseTypeValue, which TypeContentAdapter keeps in
        // step with the current selection.
        contentconditionAdapter = new TypeContentAdapter(ActivityMapsGoogleNew.this, houseTypeDatas);
        houseTypePopup = new ConditionPopup2(ActivityMapsGoogleNew.this, contentconditionAdapter, false);
        houseTypePopup.setVisibleLimitText(0);
        houseTypePopup.setOnClickBack(new ConditionPopup2.SelectCallBack() {
            @Override
            public void leftCallBack(View view) {
                // The left button clears the house type, restores column 1 to its default label
                // and unchecks every item before the new request.
                searchParams.setHouse_type("");
                searchDatas.set(tagConditionPosition, initRentType().get(tagConditionPosition));
                conditionAdapter.setSelected(tagConditionPosition, false);
                contentconditionAdapter.initSelected(false);
                searchParams.setHouse_type("");
                getNetData();
                houseTypePopup.dismiss();
            }

            @Override
            public void rightCallBack(View view) {
                //进行关联的
                searchParams.setHouse_type(houseTypeKey);
                // Warehouse, shophouse, office-shop and factory types are filtered by area, not
                // rooms. For these, column 3 becomes an area-size column and all room, bathroom
                // and parking bounds are zeroed. Any other type turns column 3 back into the room
                // column and zeroes the area range. The contains checks also match these keys
                // inside a comma-joined multi-selection.
                searchDatas.set(tagConditionPosition, houseTypeValue);
                conditionAdapter.setSelected(tagConditionPosition, true);
                if (houseTypeKey.contains("housetype_rWarehouse")
                        || houseTypeKey.contains("housetype_shophouse")
                        || houseTypeKey.contains("housetype_officeshop")
                        || houseTypeKey.contains("house_type_factory")) {  //"面积列的"
                    searchDatas.set(3, getString(R.string.str_area_size));//面积列表
                    conditionAdapter.setSelected(3, false);
                    searchParams.setMax_room("0");
                    searchParams.setMin_room("0");
                    searchParams.setPark_min("0");
                    searchParams.setPark_max("0");
                    searchParams.setBathroom_max("0");
                    searchParams.setBathroom_min("0");
                } else {  //"房型条件列"   房间数量
                    searchDatas.set(3, getString(R.string.str_house_type));
                    conditionAdapter.setSelected(3, false);
                    searchParams.setArea_max("0");
                    searchParams.setArea_min("0");
                }
                getNetData();
                houseTypePopup.dismiss();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, !TextUtils.isEmpty(searchParams.getHouse_type()));
            }
        });
    }

    //初始化房屋价格
    private void initPricePopup() {
        // Picks the preset price list for the current type: rent, buy, land or new-house prices.
        List<AreaModel> priceStringList = null;
        if (currentType == 1) {
            priceStringList = ModelUtil.initRentPrice(this);
        } else if (currentType == 2) {
            priceStringList = ModelUtil.initBuyPrice(this);
        } else if (currentType == 3) {
            priceStringList = ModelUtil.initLandRentPrice(this);
        } else if (currentType == 4) {
            priceStringList = ModelUtil.initDvlmptPrice(this);
        }
        // The column counts as selected when either bound differs from "0".
        boolean isPriceSelect = true;
        if (!searchParams.getMin_price().equals("0") || !searchParams.getMax_price().equals("0")) {
            isPriceSelect = true;

        } else {
            isPriceSelect = false;
        }
        // Builds a model for the current bounds with ModelUtil.getPriceModel and looks for an
        // equal preset to mark as chosen. Non-integer bounds throw inside the try and are only
        // logged, which leaves the column label and preset index unchanged.
        try {
            AreaModel area = ModelUtil.getPriceModel(this, Integer.parseInt(searchParams.getMin_price()),
                    Integer.parseInt(searchParams.getMax_price()));
            for (int i = 0; i < priceStringList.size(); i++) {
                if (area.equals(priceStringList.get(i))) {
                    tagPricePosition = i;
                    conditionAdapter.setData(2, area.getAreaName(), true);
                    break;

                }
            }
            conditionAdapter.setData(2, area.getAreaName(), isPriceSelect);
        } catch (Exception e) {
            LogUtils.i(e.getMessage() + "-----" + e.getCause());
        }
        // The popup receives the current bounds and preset index, so it opens showing either the
        // matched preset or the typed range.
        housePricePopup = initBasePricePopup2(searchParams.getMin_price(), searchParams.getMax_price(),
                tagPricePosition, priceStringList, new BaseHouseAdapterActivity.PopupSingleCallBack() {
                    @Override
                    public void onItemClick(boolean selectEnable) {
                        housePricePopup.setEditEnable(selectEnable);
                    }

                    @Override
                    public void selectCallBack(int selectPosition, AreaModel selectAreaModel) {
                        // Preset keys hold "min,max", so a key of "1000,2000" sets min 1000 and
                        // max 2000. A typed range arrives in the same form from
                        // initBasePricePopup2.
                        String[] price = selectAreaModel.getAreaKey().split(",");
                        searchParams.setMin_price(price[0]);
                        searchParams.setMax_price(price[1]);
                        searchDatas.set(tagConditionPosition, selectAreaModel.getAreaName());
                        tagPricePosition = selectPosition;
                        getNetData();
                    }

                    @Override
                    public void dismiss(ConditionSelectAdapter adapter) {
                        AnimationUtil.alphaAnimation(shadowLayout, 0f);
                        adapter.setInitSinglePosition(tagPricePosition);
                        // The typed-range fields stay enabled only while no preset is chosen.
                        housePricePopup.setEditEnable(tagPricePosition < 0);
                        boolean selectCondition = !searchParams.getMin_price().equals("0")
                                || !searchParams.getMax_price().equals("0");
                        conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, selectCondition);
                    }
                });
    }

    //初始化房间数量
    private void initRoomPopup() {
        // When room, bathroom or parking bounds arrive already set, the column label comes from
        // the "house room value" extra.
        roomPopup = new RoomPopup(ActivityMapsGoogleNew.this, true);
        if (getRoomSelect()) {
            String typeValue = getBundleValue("house room value");
            conditionAdapter.setData(3, typeValue, true);

            // Each group is positioned in the popup from its "min,max" string, for example "2,3"
            // for two to three rooms.
            String room = searchParams.getMin_room() + "," + searchParams.getMax_room();
            String bathroom = searchParams.getBathroom_min() + "," + searchParams.getBathroom_max();
            String park = searchParams.getPark_min() + "," + searchParams.getPark_max();

            int roomPosition = roomPopup.getPosition(room);
            int bathroomPosition = roomPopup.getPosition(bathroom);
            int parkPosition = roomPopup.getPosition(park);
            roomPopup.initPosition(roomPosition, bathroomPosition, parkPosition, searchParams.getMin_room(),
                    searchParams.getMax_room(), searchParams.getBathroom_min(), searchParams.getBathroom_max(),
                    searchParams.getPark_min(), searchParams.getPark_max());
        }
        roomPopup.setOnClickBack(new RoomPopup.SelectCallBack() {
            @Override
            public void selectCallBack(AreaModel room, AreaModel bathroom, AreaModel park) {
                // Each group's key is "min,max" and is split into its two bounds. All six bounds
                // are written before the label is chosen, because getRoomSelect reads them.
                String[] roomData = room.getAreaKey().split(",");
                String[] bathroomData = bathroom.getAreaKey().split(",");
                String[] parkData = park.getAreaKey().split(",");
                searchParams.setMin_room(roomData[0]);
                searchParams.setMax_room(roomData[1]);
                searchParams.setBathroom_min(bathroomData[0]);
                searchParams.setBathroom_max(bathroomData[1]);
                searchParams.setPark_min(parkData[0]);
                searchParams.setPark_max(parkData[1]);

                if (getRoomSelect()) {

                    // If the room name is longer than two characters, only the room name is shown.
                    // Otherwise the room, bathroom and parking names are joined with commas. Any
                    // name longer than two characters that starts with " -" gets a leading "0", so
                    // " -3" is shown as "0 -3".
                    searchDatas.set(3, room.getAreaName().length() > 2
                            ? room.getAreaName().substring(0, 2).equals(" -") ? "0" + room.getAreaName() : room.getAreaName()
                            : new StringBuilder().append(room.getAreaName())
                            .append(",")
                            .append(bathroom.getAreaName().length() > 2 && bathroom.getAreaName().substring(0, 2).equals(" -") ? "0" + bathroom.getAreaName() : bathroom.getAreaName())
                            .append(",")
                            .append(park.getAreaName().length() > 2 && park.getAreaName().substring(0, 2).equals(" -") ? "0" + park.getAreaName() : park.getAreaName()).toString());
                } else {
                    // With no room, bathroom or parking bound set, column 3 returns to its default
                    // room label.
                    searchDatas.set(3, initRentType().get(3));
                }
                getNetData();
            }

            @Override
            public void dismiss() {
                AnimationUtil.alphaAnimation(shadowLayout, 0f);
                conditionAdapter.setSelectAnimation(tagImageView, tagConditionPosition, getRoomSelect());
            }
        });
    }

    //土地/商铺面积
    private void initAreaPopup() {  //建面
        // Uses the land area presets both for land and for the commercial house types. The column
        // is marked selected when either area bound differs from "0".
        List<AreaModel> areasStringList = ModelUtil.initLandArea(ActivityMapsGoogleNew.this);
        boolean isAreaSelect = true;
        if (!searchParams.getArea_min().equals("0") || !searchParams.getArea_max().equals("0")) {
            isAreaSelect = true;
        } else {
            isAreaSelect = false;
        }
        try {
            // As with price, non-integer area bounds are only logged, and the column label stays
            // as it was.
            AreaModel area = ModelUtil.getAreaModel(ActivityMapsGoogleNew.this, Integer.parseInt(searchParams.getArea_min()),
                    Integer.parseInt(searchParams.getArea_max()));
            for (int i = 0; i < areasStringList.size(); i++) {
                if (area.equals(areasStringList.get(i))) {
                    tagAreaPosition = i;
                    conditionAdapter.setData(3, area.getAreaName(), true);
                    break;
                }
            }
            conditionAdapter.setData(3, area.getAreaName(), isAreaSelect);
        } catch (Exception e) {
            LogUtils.i(e.getMessage() + "-----" + e.getCause());
        }
        areaPopup = initAreaSizePopup2(searchParams.getArea_min(), searchParams.getArea_max(), tagAreaPosition,
                areasStringList, new BaseHouseAdapterActivity.PopupSingleCallBack() {
                    @Override
                    public void onItemClick(boolean selectEnable) {
                        areaPopup.setEditEnable(selectEnable);
                    }

                    @Override
                    public void selectCallBack(int selectPosition, AreaModel selectAreaModel) {
                        // Area labels are built from the raw bounds, not from the preset name, so
                        // "100,0" shows 100 followed by the upward suffix and "100,200" shows
                        // "100-200".
                        String[] area = selectAreaModel.getAreaKey().split(",");
                        searchParams.setArea_min(area[0]);
                        searchParams.setArea_max(area[1]);

                        //如果area==0,0,显示不限；
                        if (area[0].equals("0") && area[1].equals("0")) {
                            searchDatas.set(tagConditionPosition, getString(R.string.morcondition_unlimited));
                        } else if (!area[0].equals("0") && area[1].equals("0")) {
                            searchDatas.set(tagConditionPosition, area[0] + getString(R.string.userdemand_up));
                        } else {
                            searchDatas.set(tagConditionPosition, area[0] + "-" + area[1]);
                        }
                        conditionAdapter.setSelected(tagConditionPosition, true);
                        tagAreaPosition = selectPosition;
                        getNetData();
                    }

                    @Override
                    public void dismiss(ConditionSelectAdapter adapter) {
                        AnimationUtil.alphaAnimation(shadowLayout, 0f);
                        adapter.setInitSinglePosition(tagAreaPosition);
                        // Unlike the other popups, dismissing this one does not update the column
                        // arrow.
                        areaPopup.setEditEnable(tagAreaPosition < 0);
                    }
                });
    }

    //类型选中
    private void initTypeSelect(String houseTypeKey) {
        // Resets all checks and disables the confirm button. For each comma-separated key it then
        // checks the first house type with that name and enables confirm. Empty parts, such as the
        // middle of "a,,b", are skipped.
        contentconditionAdapter.initSelected(false);
        houseTypePopup.setRightEnable(false);
        String[] resultData = houseTypeKey.split(",");
        for (String singleType : resultData) {
            for (int i = 0; i < houseTypeDatas.size(); i++) {
                if (!TextUtils.isEmpty(singleType) && houseTypeDatas.get(i).getName().equals(singleType)) {
                    contentconditionAdapter.initSelected(i, true);
                    houseTypePopup.setRightEnable(true);
                    break;
                }
            }
        }
    }

    //根据房屋类型key获取显示名称
    private String getTypeValue(String houseTypeKey) {
        // Maps each comma-separated key to its display value in houseTypeDatas, so keys "k1,k2"
        // give "v1,v2". Unknown keys are dropped, and the joined text is passed through
        // StringUtils.removeLastSt with ",". An empty result makes initTypePopup use the default
        // label.
        String value = "";
        String[] resultData = houseTypeKey.split(",");
        for (String singleType : resultData) {
            for (int i = 0; i < houseTypeDatas.size(); i++) {
                if (!TextUtils.isEmpty(singleType) && houseTypeDatas.get(i).getName().equals(singleType)) {
                    value += houseTypeDatas.get(i).getValue() + ",";
                    break;
                }
            }
        }
        return StringUtils.removeLastSt(value, ",");
    }


    //判断是否有房间条件选中
    private boolean getRoomSelect() {
        // True when any of the six room, bathroom or parking bounds is not the string "0". It
        // drives both the restored label and the arrow state on dismiss.
        return !searchParams.getMin_room().equals("0") || !searchParams.getMax_room().equals("0")
                || !searchParams.getBathroom_min().equals("0") || !searchParams.getBathroom_max().equals("0")
                || !searchParams.getPark_min().equals("0") || !searchParams.getPark_max().equals("0");
    }

    /**
     * Wraps a multi-choice adapter in a popup. The left button reports false. The right button
     * reports true only if something is selected. Both then dismiss the popup, which forwards the
     * adapter to callBack.dismiss.
     */
    protected ConditionPopup2 getTypePopup2(ConditionSelectAdapter typeAdapter, BaseHouseAdapterActivity.SelectCallBack callBack) {
        ConditionPopup2 popup = new ConditionPopup2(ActivityMapsGoogleNew.this, typeAdapter, false);
        popup.setOnClickBack(new ConditionPopup2.SelectCallBack() {
            @Override
            public void leftCallBack(View view) {
                callBack.selectCallBack(false);
                popup.dismiss();
            }

            @Override
            public void rightCallBack(View view) {
                callBack.selectCallBack(typeAdapter.getSelectData().size() > 0);
                popup.dismiss();
            }

            @Override
            public void dismiss() {
                callBack.dismiss(typeAdapter);
            }
        });
        return popup;
    }


    //通用的面积选择
    protected ConditionPopup2 initAreaSizePopup2(String key1, String key2, int selectPosition, List<AreaModel> datas, final BaseHouseAdapterActivity.PopupSingleCallBack callBack) {
        // Builds a popup with area presets and min/max entry fields. key1 and key2 are the current
        // bounds, and selectPosition is the matching preset index or -1.
        ConditionSelectAdapter<AreaModel> areaAdapter = new ConditionSelectAdapter<AreaModel>(ActivityMapsGoogleNew.this, datas, true) {
            @Override
            protected void onBindView(TextView textView, AreaModel bean, int position) {
                textView.setText(bean.getAreaName());
            }

            @Override
            protected void onItemClick(List<AreaModel> selectData, AreaModel bean, int position) {
                // Reports whether the tapped index differs from the adapter's current selection.
                // Callers use this to enable or disable the typed-range fields.
                callBack.onItemClick(getSelectPosition() != position);
            }
        };

        ConditionPopup2 areaPopup = new ConditionPopup2(ActivityMapsGoogleNew.this, areaAdapter, true, true);
        areaPopup.setRightEnable(true);
        areaPopup.setVisibleLimitText(0);
        areaPopup.setOnClickBack(new ConditionPopup2.SelectCallBack() {
            @Override
            public void leftCallBack(View view) {
                // Clearing reports a 0,0 model with index -1 and empties both edit fields.
                callBack.selectCallBack(-1, ModelUtil.getAreaModel(mContext, 0, 0));
                areaPopup.setMinPrice("");
                areaPopup.setMaxPrice("");
                areaPopup.dismiss();
            }

            @Override
            public void rightCallBack(View view) {
                // A chosen preset wins over any typed values. Without a preset, the typed range is
                // used.
                if (areaAdapter.getSelectPosition() >= 0) {
                    AreaModel area = datas.get(areaAdapter.getSelectPosition());
                    callBack.selectCallBack(areaAdapter.getSelectPosition(), area);
                } else {
                    //最大值不为0时校验区间是否正确
                    if (!areaPopup.getMaxPrice().equals("0")) {
                        try {
                            // With a non-zero maximum, a range whose max is below its min shows a
                            // toast and returns without dismissing, for example min 500 and max
                            // 200. The comparison parses floats, so "90" and "100" compare as
                            // numbers. Input that cannot be parsed is logged and is not rejected
                            // here.
                            if (!(Float.parseFloat(areaPopup.getMaxPrice()) >= Float.parseFloat(areaPopup.getMinPrice()))) {
                                ToastUtils.showShort(getString(R.string.str_input_right_rank));
                                return;
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.getMessage());
                        }
                    }
                    // Typed area bounds must be integers for getAreaModel. If parsing fails, the
                    // error is logged, no selection is reported and the popup still closes.
                    try {
                        AreaModel area = ModelUtil.getAreaModel(mContext, Integer.parseInt(areaPopup.getMinPrice()),
                                Integer.parseInt(areaPopup.getMaxPrice()));
                        callBack.selectCallBack(-1, area);
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage() + "-----" + e.getCause());
                    }
                }
                areaPopup.dismiss();
            }

            @Override
            public void dismiss() {
                callBack.dismiss(areaAdapter);
            }
        });
        // Restores the preset and disables the typed fields when a preset is active.
        areaAdapter.setInitSinglePosition(selectPosition);
        areaPopup.setEditEnable(areaAdapter.getSelectPosition() < 0);
        // Pre-fills the typed fields only for a range that matches no preset, such as "150,0".
        boolean isSelect = (!key1.equals("0") || !key2.equals("0"));
        if (isSelect && selectPosition < 0) {
            areaPopup.setMinPrice(key1);
            areaPopup.setMaxPrice(key2);
        }
        return areaPopup;
    }


    //初始化租卖
    protected List<AreaModel> initRentOrSell() {
        // The order matters: index 0 is rent and index 1 is sale, and initRentOrSellPopup relies
        // on it.
        List<AreaModel> adapterDatas = new ArrayList<>();
        adapterDatas.add(getModel("dealtype_rent", getString(R.string.detail_store_houses_rent)));
        adapterDatas.add(getModel("dealtype_used", getString(R.string.detail_store_houses_sole)));
        return adapterDatas;
    }

    //初始化size，4，大的分类
    protected List<String> initRentType() {
        // Default labels for rent, the same four as for buying. initTypePopup and initRoomPopup
        // read entries from this list to reset a column.
        List<String> searchDatas = new ArrayList<>();
        searchDatas.add(getString(R.string.str_area));
        searchDatas.add(getString(R.string.str_type));
        searchDatas.add(getString(R.string.str_price));
        searchDatas.add(getString(R.string.str_house_type));
        return searchDatas;
    }

    //size，4
    protected List<String> initBuyType() {
        List<String> searchDatas = new ArrayList<>();
        searchDatas.add(getString(R.string.str_area));
        searchDatas.add(getString(R.string.str_type));
        searchDatas.add(getString(R.string.str_price));
        searchDatas.add(getString(R.string.str_house_type));
        return searchDatas;
    }

    //size, 4
    protected List<String> initDevType() {
        // New houses put the status in column 1 and the property type in column 3, matching
        // ConditionItemClick.
        List<String> searchDatas = new ArrayList<>();
        searchDatas.add(getString(R.string.str_area));
        searchDatas.add(getString(R.string.myrelease_state_state));
        searchDatas.add(getString(R.string.str_price));
        searchDatas.add(getString(R.string.str_type));
        return searchDatas;
    }

    //size,4
    protected List<String> initLandType() {
        // Land puts the deal type in column 1 and the area size in column 3. initChangeParams
        // reads index 2 back as the default price label.
        List<String> searchDatas = new ArrayList<>();
        searchDatas.add(getString(R.string.str_area));
        searchDatas.add(getString(R.string.detail_store_houses_sole));
        searchDatas.add(getString(R.string.str_price));
        searchDatas.add(getString(R.string.str_area_size));
        return searchDatas;
    }

    /**
     * Multi-choice list of house types that shows each type's value. Each tap recomputes the
     * pending key and label from the whole selection.
     */
    private class TypeContentAdapter extends ConditionSelectAdapter<ConfigHouseTypeGson.DataBean.HousetypeBean> {
        protected TypeContentAdapter(Context context, List<ConfigHouseTypeGson.DataBean.HousetypeBean> datas) {
            super(context, datas, false);
        }

        @Override
        protected void onBindView(TextView textView, ConfigHouseTypeGson.DataBean.HousetypeBean bean, int position) {
            textView.setText(bean.getValue());
        }

        @Override
        protected void onItemClick(List<ConfigHouseTypeGson.DataBean.HousetypeBean> selectData, ConfigHouseTypeGson.DataBean.HousetypeBean bean, int position) {
            // Enables confirm only while at least one type is selected. Keys and values are joined
            // with commas in selection order, so two types give "k1,k2" and "v1,v2".
            houseTypePopup.setRightEnable(selectData.size() > 0);
            String key = "", value = "";
            for (ConfigHouseTypeGson.DataBean.HousetypeBean selectDatum : selectData) {
                key += selectDatum.getName() + ",";
                value += selectDatum.getValue() + ",";
            }
            String finalKey = StringUtils.removeLastSt(key, ",");
            String finalValue = StringUtils.removeLastSt(value, ",");
            houseTypeKey = finalKey;
            houseTypeValue = finalValue;
        }
    }

    /**
     * Returns the string extra for the key, or "" when there are no extras or the key is absent,
     * so callers can test for emptiness instead of null.
     */
    protected String getBundleValue(String key) {
        if (getIntent().getExtras() != null && getIntent().getExtras().getString(key) != null) {
            return getIntent().getExtras().getString(key);
        }
        return "";
    }

    /**
     * Has the same structure as the area popup, but a typed range becomes a new AreaModel. Its key
     * is "min,max" and its name comes from priceName, so no integer parsing is needed.
     */
    protected ConditionPopup2 initBasePricePopup2(String key1, String key2, int selectPosition,
                                                  List<AreaModel> datas, final BaseHouseAdapterActivity.PopupSingleCallBack callBack) {
        ConditionSelectAdapter<AreaModel> priceAdapter = new ConditionSelectAdapter<AreaModel>(ActivityMapsGoogleNew.this, datas, true) {
            @Override
            protected void onBindView(TextView textView, AreaModel bean, int position) {
                textView.setText(bean.getAreaName());
            }

            @Override
            protected void onItemClick(List<AreaModel> selectData, AreaModel bean, int position) {
                callBack.onItemClick(getSelectPosition() != position);
            }
        };

        ConditionPopup2 pricePopup = new ConditionPopup2(ActivityMapsGoogleNew.this, priceAdapter, true);
        pricePopup.setRightEnable(true);
        pricePopup.setVisibleLimitText(0);
        pricePopup.setOnClickBack(new ConditionPopup2.SelectCallBack() {
            @Override
            public void leftCallBack(View view) {
                // Clearing reports a 0,0 price model with index -1 and empties the typed fields.
                callBack.selectCallBack(-1, ModelUtil.getPriceModel(mContext, 0, 0));
                pricePopup.setMinPrice("");
                pricePopup.setMaxPrice("");
                pricePopup.dismiss();
            }

            @Override
            public void rightCallBack(View view) {
                if (priceAdapter.getSelectPosition() >= 0) {
                    AreaModel price = datas.get(priceAdapter.getSelectPosition());
                    callBack.selectCallBack(priceAdapter.getSelectPosition(), price);
                } else {
                    //最大值不为0时校验区间是否正确
                    if (!pricePopup.getMaxPrice().equals("0")) {
                        try {
                            if (!(Float.parseFloat(pricePopup.getMaxPrice()) >= Float.parseFloat(pricePopup.getMinPrice()))) {
                                ToastUtils.showShort(getString(R.string.str_input_right_rank));
                                return;
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.getMessage());
                        }
                    }
                    // For example, min "500" and max "0" give the key "500,0" and the name that
                    // priceName returns for that pair.
                    String price = pricePopup.getMinPrice() + "," + pricePopup.getMaxPrice();
                    String name = priceName(pricePopup.getMinPrice(), pricePopup.getMaxPrice());
                    AreaModel other = new AreaModel(price, name);
                    callBack.selectCallBack(-1, other);
                }
                pricePopup.dismiss();
            }

            @Override
            public void dismiss() {
                callBack.dismiss(priceAdapter);
            }
        });
        // Restores the preset, disables the typed fields while a preset is active, and pre-fills
        // them only for a set range that matches no preset.
        priceAdapter.setInitSinglePosition(selectPosition);
        pricePopup.setEditEnable(priceAdapter.getSelectPosition() < 0);
        boolean isSelect = (!key1.equals("0") || !key2.equals("0"));
        if (isSelect && selectPosition < 0) {
            pricePopup.setMinPrice(key1);
            pricePopup.setMaxPrice(key2);
        }
        return pricePopup;
    }

    //获取houseType
    protected List<ConfigHouseTypeGson.DataBean.HousetypeBean> getHouseType() {
        // Asks AppConfig for the configuration, and the callback stores the house types in
        // houseDatas. The method returns whatever houseDatas holds when getConfigData returns, or
        // an empty list while it is still null.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeDatas,
                                List<ConfigSupportGson.DataBean.GetSupportBean> supportDatas,
                                List<ConfigPropertyGson.DataBean.PropertyBean> propertyDatas,
                                List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> featureDataList,
                                List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationDatas,
                                List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> configAllCityGsonList) {
                houseDatas = houseTypeDatas;
            }
        });
        return houseDatas == null ? new ArrayList<>() : houseDatas;
    }

    //开发商类型
    protected List<ConfigDevlpTypeGson.DataBean.DevTypeBean> getDevType() {
        // Same pattern for developer types, stored through devTypeBeans.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigDevCallBack() {
            @Override
            public void success(List<ConfigDevlpTypeGson.DataBean.DevTypeBean> devTypeList) {
                devTypeBeans = devTypeList;
            }
        });
        return devTypeBeans == null ? new ArrayList<>() : devTypeBeans;
    }


    /**
     * Same pattern for property data, stored through propertyDatas.
     */
    protected List<ConfigPropertyGson.DataBean.PropertyBean> getProperty() {
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeDatas,
                                List<ConfigSupportGson.DataBean.GetSupportBean> supportDatas,
                                List<ConfigPropertyGson.DataBean.PropertyBean> propertyDataLists,
                                List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> featureDataList,
                                List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationDatas,
                                List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> configAllCityGsonList) {
                propertyDatas = propertyDataLists;
            }
        });
        return propertyDatas == null ? new ArrayList<>() : propertyDatas;
    }

    /**
     * Turns each developer type into an AreaModel, with the type's name as the key and its value
     * as the label.
     */
    protected List<AreaModel> getDevTypeModel() {
        List<ConfigDevlpTypeGson.DataBean.DevTypeBean> dataList = getDevType();
        List<AreaModel> models = new ArrayList<>();
        for (ConfigDevlpTypeGson.DataBean.DevTypeBean bean : dataList) {
            models.add(getModel(bean.getName(), bean.getValue()));
        }
        return models;
    }

    /**
     * "0","0" gives the unlimited text, "500","0" gives "$500" plus the upward suffix, and
     * "500","900" gives "$500 - $900".
     */
    private String priceName(String key1, String key2) {
        if (key1.equals("0") && key2.equals("0")) {
            return getString(R.string.morcondition_unlimited);
        } else if (!key1.equals("0") && key2.equals("0")) {
            return "$" + key1 + getString(R.string.userdemand_up);
        } else {
            return "$" + key1 + " - $" + key2;
        }
    }

    //获取model
    private AreaModel getModel(String key, String value) {
        return new AreaModel(key, value);
    }

    /**
     * Multi-choice list. Its tap callback receives whether anything is selected, plus the selected
     * keys and names joined by commas.
     */
    protected ConditionSelectAdapter getSelectAdapter(List<AreaModel> datas, final BaseHouseAdapterActivity.ItemCallBack callBack) {
        ConditionSelectAdapter<AreaModel> typeAdapter =
                new ConditionSelectAdapter<AreaModel>(ActivityMapsGoogleNew.this, datas, false) {
                    @Override
                    protected void onBindView(TextView textView, AreaModel bean, int position) {
                        textView.setText(bean.getAreaName());
                    }

                    @Override
                    protected void onItemClick(List<AreaModel> selectData, AreaModel bean, int position) {
                        String key = "";
                        String value = "";
                        for (AreaModel selectDataBean : selectData) {
                            key += selectDataBean.getAreaKey() + ",";
                            value += selectDataBean.getAreaName() + ",";
                        }
                        String selectKey = StringUtils.removeLastSt(key, ",");
                        String selectValue = StringUtils.removeLastSt(value, ",");
                        callBack.onItemClick(selectData.size() > 0, selectKey, selectValue);
                    }
                };
        return typeAdapter;
    }

    /**
     * Single-choice popup. The fault parameter is the label sent back with an empty key when the
     * left button clears the selection.
     */
    protected ConditionPopup2 initSinglePopup22(int selectPosition, final String fault,
                                                List<AreaModel> datas, final BaseHouseAdapterActivity.PopupSingleCallBack callBack) {
        ConditionSelectAdapter<AreaModel> singleAdapter =
                new ConditionSelectAdapter<AreaModel>(ActivityMapsGoogleNew.this, datas, true) {
                    @Override
                    protected void onBindView(TextView textView, AreaModel bean, int position) {
                        textView.setText(bean.getAreaName());
                    }

                    @Override
                    protected void onItemClick(List<AreaModel> selectData, AreaModel bean, int position) {
                        // Reports whether the tapped index equals the adapter's current selection.
                        // Callers pass this on to setRightEnable.
                        callBack.onItemClick(getSelectPosition() == position);
                    }
                };
        ConditionPopup2 singlePopup = new ConditionPopup2(ActivityMapsGoogleNew.this, singleAdapter, false);
        singlePopup.setVisibleLimitText(0);
        singlePopup.setOnClickBack(new ConditionPopup2.SelectCallBack() {
            @Override
            public void leftCallBack(View view) {
                // Each caller treats the empty key as clearing its filter and writes the fault
                // text into the column.
                AreaModel defaultData = new AreaModel("", fault);
                callBack.selectCallBack(-1, defaultData);
                singlePopup.dismiss();
            }

            @Override
            public void rightCallBack(View view) {
                // Reads the selection index directly, so the confirm button must be enabled only
                // when a selection exists, as this method sets up below.
                AreaModel data = datas.get(singleAdapter.getSelectPosition());
                callBack.selectCallBack(singleAdapter.getSelectPosition(), data);
                singlePopup.dismiss();
            }

            @Override
            public void dismiss() {
                callBack.dismiss(singleAdapter);
            }
        });
        singleAdapter.setInitSinglePosition(selectPosition);
        singlePopup.setRightEnable(singleAdapter.getSelectPosition() >= 0);
        return singlePopup;
    }

    /**
     * Starts pClass for a result, copying the bundle into the intent extras when it is not null.
     */
    public void startActivityResult(Class<?> pClass, Bundle pBundle, int code) { // 界面跳转
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivityForResult(intent, code);
    }

    public void startActivity(Class<?> pClass, Bundle pBundle) { // 界面跳转
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    //点击发布需求(意向)
    public void intentDemandDialog(int demandType, int fromType, int backlog_from_source) {

        // Sends the demand type, source page id and source type id. When isBundleData is "1", it
        // also forwards the "intent model" extra and sets "data" to "1".
        Bundle bundle = new Bundle();
        bundle.putInt("demand_type", demandType);
        bundle.putInt("from_page_id", fromType);
        bundle.putInt("from_type_id", backlog_from_source);
        if ("1".equals(isBundleData)) {
            MyReleaseDemandGson intentData = (MyReleaseDemandGson) getIntent().getExtras().getSerializable("intent model");
            bundle.putString("data", "1");
            bundle.putSerializable("intent model", intentData);
        }
        startActivity(DemandDialogActivity.class, bundle);
    }

    /**
     * Returns null when the extras or the key are missing. onCreate and onRestart cast the result
     * straight to MapSearchParams.
     */
    protected Serializable getBundleSerializable(String key) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getSerializable(key) != null) {
            return bundle.getSerializable(key);
        }
        return null;
    }

    private void setUpMap() {
        // Without fine-location permission this method only asks for it, once per activity
        // instance, and returns, so the map
        // callback from here is skipped until a later onResume runs with the permission granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (!locationPermissionRequested) {
                locationPermissionRequested = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            }
            return;
        }

        // Looks the fragment up again instead of using fragment_map. onMapReady ignores every call
        // after the first.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_map);
        mapFragment.getMapAsync(this);
    }

    //获取网络数据
    private void getNetData() {
        // Shows the notice text, serialises searchParams with Gson as the request body, and posts
        // it to the map search endpoint. Results reach handler_net as message 1 with the parsed
        // MapsDataReponse, and failures or a status other than 1 arrive as message 0. Views are
        // therefore updated on the handler's thread, not in the HTTP callback.
        tv_notice.setText("\u52a0\u8f7d\u4e2d\u8bf7\u7a0d\u540e...");
        String newParams;
        Gson gson = new Gson();
        newParams = gson.toJson(searchParams);

        // Any latitude or longitude in the query hides the back arrow.
        if (!searchParams.getLatitude().isEmpty() || !searchParams.getLongitude().isEmpty()) {
            iv_back.setVisibility(View.INVISIBLE);
        }
        Log.i("----", "request==" + newParams);
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.getMapSearch, newParams, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtil.i("\u83b7\u53d6-onFailure");
                handler_net.sendEmptyMessage(0);

            }

            @Override
            public void onResponse(Call call, Response response) throws
                    IOException {
                // The body is read once as a string and parsed twice: first as CompassResponse for
                // the status, then as MapsDataReponse.
                String result = response.body().string();
                Log.i("----", "result==" + result);
                CompassResponse resp =
                        new Gson().fromJson(result, CompassResponse.class);
                if (resp.getStatus() == 1) {

                    MapsDataReponse mapsDataReponse = new Gson().fromJson(result, MapsDataReponse.class);

                    Message msg = new Message();
                    msg.obj = mapsDataReponse;
                    msg.what = 1;
                    handler_net.sendMessage(msg);

                } else {
                    handler_net.sendEmptyMessage(0);
                }

            }

        });

    }

    /**
     * Created during field initialisation on the main thread, so messages from the HTTP callback
     * are handled on that thread. Message 0 shows the failure text. Message 1 applies a reply
     * according to its group_type, and any other group type changes nothing.
     */
    Handler handler_net = new android.os.Handler(new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    LogUtil.i("\u6570\u636e\u83b7\u53d6\u5931\u8d25");
                    tv_notice.setText("\u52a0\u8f7d\u5931\u8d25\u8bf7\u91cd\u8bd5");
                    break;
                }
                case 1: //获取房源信息
                {
                    MapsDataReponse mapsDataReponse = (MapsDataReponse) msg.obj;
                    // For community grouping, the reply's level is stored in searchParams so the
                    // next request carries it, and loadClusterPoint places the items. The notice
                    // counts the list entries, prefixed with the area label when a province is
                    // set.
                    if ("community".equals(mapsDataReponse.getData().getGroup_type())) {//按小区聚合
                        radius = Double.parseDouble(mapsDataReponse.getData().getRadius());
                        List<MapsDataReponse.DataBean.ListBean> list = mapsDataReponse.getData().getList();
                        if (list.size() > 0) {
                            isCommunity = true;
                            searchParams.setLevel(Integer.parseInt(mapsDataReponse.getData().getLevel()));
                            loadClusterPoint(mapsDataReponse, list);//加载小区
                            if ("".equals(searchParams.getProvince())) {
                                tv_notice.setText("\u4e3a\u60a8\u627e\u5230" + list.size() + "\u5957\u623f\u6e90");
                            } else {
                                tv_notice.setText(searchDatas.get(0) + ",\u4e3a\u60a8\u627e\u5230" + list.size() + "\u5957\u623f\u6e90");
                            }

                        } else {
                            // An empty list removes the existing cluster items and re-clusters, so
                            // old markers disappear.
                            mClusterManager.clearItems();
                            mClusterManager.cluster();
                            if ("".equals(searchParams.getProvince())) {
                                tv_notice.setText("\u4e3a\u60a8\u627e\u52300\u5957\u623f\u6e90");
                            } else {
                                tv_notice.setText(searchDatas.get(0) + ",\u4e3a\u60a8\u627e\u52300\u5957\u623f\u6e90");
                            }
                            LogUtil.i("\u6ca1\u6709\u67e5\u8be2\u5230\u79df\u623f/\u4e70\u623f\u6570\u636e");
                        }
                    } else if ("district".equals(mapsDataReponse.getData().getGroup_type())) { //按区域聚合，只统计数量
                        // For district grouping, each entry's num is summed, so nums "3" and "5"
                        // give 8 listings. No markers are placed, and existing ones stay unless
                        // the list is empty.
                        List<MapsDataReponse.DataBean.ListBean> list = mapsDataReponse.getData().getList();
                        if (list.size() > 0) {
                            isCommunity = false;
                            int count = 0;
                            for (MapsDataReponse.DataBean.ListBean bean : list) {
                                count += Integer.parseInt(bean.getNum());
                            }
                            if ("".equals(searchParams.getProvince())) {
                                tv_notice.setText("\u4e3a\u60a8\u627e\u5230" + count + "\u5957\u623f\u6e90");
                            } else {
                                tv_notice.setText(searchDatas.get(0) + ",\u4e3a\u60a8\u627e\u5230" + count + "\u5957\u623f\u6e90");
                            }
                        } else {
                            mClusterManager.clearItems();
                            mClusterManager.cluster();
                            LogUtil.i("\u6ca1\u6709\u67e5\u8be2\u5230\u79df\u623f/\u4e70\u623f\u6570\u636e");
                            if ("".equals(searchParams.getProvince())) {
                                tv_notice.setText("\u4e3a\u60a8\u627e\u52300\u5957\u623f\u6e90");
                            } else {
                                tv_notice.setText(searchDatas.get(0) + ",\u4e3a\u60a8\u627e\u52300\u5957\u623f\u6e90");
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            return false;
        }

    });

    /**
     * 加载聚合点
     */
    private void loadClusterPoint(MapsDataReponse mapsDataReponse, List<MapsDataReponse.DataBean.ListBean> list) {
        // Clears the map and replaces all cluster items with one MyItem per listing. Each item
        // carries the listing's id, rooms, price, type name, name and sold price.
        mGoogleMap.clear();
        currentLatLng = new LatLng(Double.parseDouble(mapsDataReponse.getData().getCenter_point_lat()),
                Double.parseDouble(mapsDataReponse.getData().getCenter_point_lng()));//初始化中心点
        items = new ArrayList<MyItem>();
        for (MapsDataReponse.DataBean.ListBean bean : list) {
            MyItem itemIni = new MyItem(new LatLng(Double.parseDouble(bean.getMaps_lat()), Double.parseDouble(bean.getMaps_lng())));
            itemIni.setHouseId(String.valueOf(bean.getId()));
            itemIni.setBed_room_number(bean.getBed_room_number());
            itemIni.setPrice(bean.getPrice());
            itemIni.setHouse_type_name(bean.getHouse_type_name());
            itemIni.setName(bean.getName());
            itemIni.setSold_price(bean.getSold_price());
            items.add(itemIni);
        }

        // The reply's level is used directly as the zoom, so level "12" gives zoom 12.0 at the
        // reply's centre point.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                currentLatLng, Float.parseFloat(mapsDataReponse.getData().getLevel())));//设置地图级别
        mClusterManager.clearItems();
        mClusterManager.addItems(items);
        mClusterManager.cluster();

        // While mWaitForMapLoaded is true, a second camera move waits for the map-loaded callback
        // and a snapshot. It runs only when getlocation is "1" and currentLng is set. Otherwise a
        // snapshot is taken only to log a line.
        if (mWaitForMapLoaded) {
            mGoogleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    if (mGoogleMap != null) {
                        mGoogleMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                            @Override
                            public void onSnapshotReady(Bitmap bitmap) {
                                LogUtil.i("\u5730\u56fe\u52a0\u8f7d\u5b8c\u6210\uff01");
                                if (getlocation.equals("1")) { //通过城市进行定位的
                                    LogUtil.i("\u5730\u56fe\u53ef\u4ee5\u7ed8\u5236\u9ed8\u8ba4\u5750\u6807\u4e86------");
                                    if (currentLng != null) {
                                        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                                currentLatLng, Float.parseFloat(mapsDataReponse.getData().getLevel())));//设置地图级别
                                    }
                                }
                            }
                        });
                    }
                }
            });
        } else {
            mGoogleMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                @Override
                public void onSnapshotReady(Bitmap bitmap) {
                    LogUtil.i("\u5730\u56fe\u52a0\u8f7d\u672a\u5b8c\u6210\uff01");
                }
            });
        }
    }

    /**
     * 展示租赁/购买房源
     */
    private void showRentUsedHouseData(MapRentUsedHouseReponse mapRentUsedHouseReponse) {
        // Keeps the reply and stores its centre point in currentLng, built from latitude first and
        // then longitude.
        LogUtil.i("------\u663e\u793a\u79df\u623f\u4e70\u623f\u6570\u636e");
        this.mapRentUsedHouseReponse = mapRentUsedHouseReponse;
        LogUtil.i("\u79df\u623f/\u4e70\u623flength=" + this.mapRentUsedHouseReponse.getData().getList().size());
        double lng = mapRentUsedHouseReponse.getData().getCenter_point_lng();
        double lat = mapRentUsedHouseReponse.getData().getCenter_point_lat();
        LogUtil.i("######lng=" + lng + ";lat=" + lat);
        this.currentLng = new LatLng(lat, lng);
    }

    /**
     * 新房盘
     */
    private void showNewHouseData(MapNewHouseResponse mapNewHouseResponse) {

        // Same as the rent and buy case, for new-house replies.
        LogUtil.i("------\u663e\u793a\u65b0\u697c\u76d8\u6570\u636e");
        this.mapNewHouseResponse = mapNewHouseResponse;
        LogUtil.i("\u65b0\u623flength=" + this.mapNewHouseResponse.getData().getList().size());
        double lng = mapNewHouseResponse.getData().getCenter_point_lng();
        double lat = mapNewHouseResponse.getData().getCenter_point_lat();
        LogUtil.i(";lat==" + lat + "^^^^^^lng==" + lng);
        this.currentLng = new LatLng(lat, lng);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // 地图加载成功
        LogUtil.i("onMapReady---------");
        // Only the first ready map is kept and set up; later calls return at once.
        if (mGoogleMap != null) {
            return;
        } else {
            mGoogleMap = googleMap;
        }
        //初始化 ClusterManager
        mClusterManager = new ClusterManager<>(this, mGoogleMap);
        //设置 cameraListener
        mGoogleMap.setOnCameraIdleListener(mClusterManager);
        // The cluster manager set as camera-idle listener above is replaced further down by a
        // listener that calls its onCameraIdle, so re-clustering on zoom still happens and the
        // idle event is also logged. Marker taps go to this activity's onMarkerClick, not to the
        // cluster manager.
        mGoogleMap.setOnMyLocationButtonClickListener(this);
        mGoogleMap.getUiSettings().setZoomControlsEnabled(true);
        mGoogleMap.setOnMarkerClickListener(this);
        mGoogleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
            public void onMyLocationChange(Location location) {
                LogUtil.i("onMyLocationChange.location===" + location.getProvider());
            }
        });
        mGoogleMap.setOnCameraMoveStartedListener(
                new GoogleMap.OnCameraMoveStartedListener() {
                    @Override
                    public void onCameraMoveStarted(int reason) {
                    }
                }
        );

        // 地图结束移动
        mGoogleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                LogUtil.i("onCameraIdle-------");
                mClusterManager.onCameraIdle();
            }
        });

        // 地图移动取消回调
        mGoogleMap.setOnCameraMoveCanceledListener(new GoogleMap.OnCameraMoveCanceledListener() {
            @Override
            public void onCameraMoveCanceled() {
                LogUtil.i("onCameraMoveCanceled-------");
            }
        });

        getlocation.equals("1");
        //地图点击回调
        mGoogleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }
        });

        //地图POI点击回调，输出点的信息
        mGoogleMap.setOnPoiClickListener(new GoogleMap.OnPoiClickListener() {
            @Override
            public void onPoiClick(PointOfInterest pointOfInterest) {
                LogUtil.i("\u5f53\u524d\u4f4d\u7f6e\u4fe1\u606fpointOfInterest.name=" + pointOfInterest.name
                        + ";\npointOfInterest.placeId=" + pointOfInterest.placeId
                        + ";\npointOfInterest.latLng.latitude=" + pointOfInterest.latLng.latitude
                        + ";\npointOfInterest.latLng.longitude=" + pointOfInterest.latLng.longitude);
            }
        });
    }

    /**
     * The client connection callbacks only log.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Log.i("----", "\u8fde\u63a5\u6210\u529fonConnected-----------------");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i("----", "//\u8fde\u63a5\u6682\u505conConnectionSuspended-----------------i=" + i);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Keeps the latest reported location in mLastLocation.
     */
    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public boolean onMyLocationButtonClick() {
        LogUtil.i("GoogleMap.onMyLocationButtonClick-----------------");
        // Return false so that we don't consume the event and the default behavior still occurs
        // (the camera animates to the user's current position).
        return false;
    }

    /**
     * Hides an open info window when a drag starts on its marker.
     */
    @Override
    public void onMarkerDragStart(Marker marker) {
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        }

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * 单个点的显示
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        // With no cluster manager yet, the tap is consumed and ignored. Otherwise the method
        // collects the snippets of all single markers now shown, zooms to the tapped marker at
        // level 12 over one second, and opens a screen when the animation finishes.
        if (mClusterManager == null) {
            return true;
        }
        // The counts read here are only logged; the result depends on the snippets and the
        // marker's title.
        int size = mClusterManager.getAlgorithm().getItems().size();//聚合点总数
        int single = mClusterManager.getMarkerCollection().getMarkers().size();//已加到地图上的单个marker数量
        String markerId = marker.getId();
        String houses = "";
        LogUtil.i("\u70b9\u51fb\u5355\u4e2amarker--------" + size + ";==" + single + ";=" + markerId);
        int cluster_size = mClusterManager.getClusterMarkerCollection().getMarkers().size();
        LogUtil.i("\u70b9\u51fb\u5355\u4e2amarker-" + cluster_size);
        int count = mClusterManager.getAlgorithm().getItems().size();
        //拼接地图上单个marker的snippet
        Iterator iterator = mClusterManager.getMarkerCollection().getMarkers().iterator();
        // Each snippet is followed by a comma, so markers with snippets "11" and "12" give
        // "11,12,".
        while (iterator.hasNext()) {
            houses += ((Marker) iterator.next()).getSnippet() + ",";
        }
        int nexSingle = mClusterManager.getMarkerCollection().getMarkers().size();
        LogUtil.i("\u70b9\u51fb\u5355\u4e2amarker--\u70b9\u51fbmarker\u6570\u91cf==" + mClusterManager.getAlgorithm().getItems().size());
        LogUtil.i("\u70b9\u51fb\u5355\u4e2amarker--\u70b9\u51fbmarker\u6570\u91cf==" + (count - nexSingle));

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(marker.getPosition())      // Sets the center of the map to the marker
                .zoom(12)                                 // Sets the zoom
                .build();

        String finalHouses = houses;
        // An info window is shown only for a marker that has both a snippet and a title.
        if (marker.getSnippet() != null) {
            if (marker.getTitle() != null) {
                marker.showInfoWindow();
            }
        }
        LogUtil.i("marker\u4fe1\u606fmarker.getTitle=" + marker.getTitle() + ";getId=" + marker.getId() + ";getSnippet=" + marker.getSnippet() +
                ";getPosition=" + marker.getPosition() + ";tag=" + marker.getTag());
        // Nothing opens when getlocation is "1" or when the animation is cancelled.
        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                if (getlocation.equals("1")) { //通过城市进行定位的

                } else {
                    if (marker.getTitle() == null) {//聚合点，跳转到该区域的房源列表
                        Intent intent = new Intent(mContext, ActivityMapSearchHouse.class);
                        intent.putExtra("type", "" + currentType);
                        intent.putExtra("houseIds", finalHouses);
                        LogUtil.i("\u70b9\u51fb\u5355\u4e2amarker--type===" + currentType + "-houseIds=" + finalHouses);
                        startActivity(intent);
                    } else {
                        //跳转详情
                        String snippet = marker.getSnippet();
                        Intent intent;
                        // New houses open the new-house detail screen, with the snippet parsed as
                        // an integer id. Other types open the common detail screen with the
                        // snippet as a string id and a deal type. Land also adds rent or buy,
                        // taken from the deal type in searchParams.
                        if (currentType==4){
                            intent = new Intent(mContext, ActivityDetailHouseNew.class);
                            intent.putExtra("developerment_id", Integer.parseInt(snippet));
                            intent.putExtra("search_type", "dealtype_newhouse");
                        }else{
                            intent = new Intent(mContext, ActivityDetailHouse.class);
                            if (currentType == 1) {
                                intent.putExtra("search_type", "dealtype_rent");
                            } else if (currentType == 2) {
                                intent.putExtra("search_type", "dealtype_used");
                            } else if (currentType == 3) {
                                intent.putExtra("search_type", "dealtype_land");
                                intent.putExtra("land_type", searchParams.getSearch_type().equals("dealtype_rent") ? "rent" : "buy");
                            }
                            intent.putExtra("houseId", ""+snippet);
                        }
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
        // Returning true consumes the tap, so the map does not run its own marker handling after
        // this method.
        return true;
    }

    /**
     * Cluster point for one listing: a fixed position plus the text fields that loadClusterPoint
     * copies from the reply. getTitle returns the listing name.
     */
    public class MyItem implements ClusterItem {
        private final LatLng mPosition;
        private String houseId;
        private String bed_room_number;
        private String price;
        private String house_type_name;
        private String name;


        private String sold_price;


        public MyItem(LatLng latLng) {
            mPosition = latLng;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public String getTitle() {
            return name;
        }

        /**
         * Inflates the marker layout and sets its label by map type. Land ("3") shows the price,
         * rent or buy shows rooms, type name and price, and any other type shows the name and sold
         * price. The view is then converted into a descriptor.
         */
        public BitmapDescriptor getBitmapDescriptor() {
            View view = View.inflate(mContext, R.layout.pop_marker, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            if (searchParams.getType().equals("3")) {
                tv_name.setText(price);
            } else if (searchParams.getType().equals("1") || searchParams.getType().equals("2")) {//租房/买房
                tv_name.setText(bed_room_number + "  " + house_type_name + "  " + price);//
            } else {
                tv_name.setText(name + "  " + sold_price);//
            }
            return BitmapDescriptorFactory.fromView(view);
        }

        @Override
        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getBed_room_number() {
            return bed_room_number;
        }

        public void setBed_room_number(String bed_room_number) {
            this.bed_room_number = bed_room_number;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSold_price() {
            return sold_price;
        }

        public void setSold_price(String sold_price) {
            this.sold_price = sold_price;
        }

        public String getHouse_type_name() {
            return house_type_name;
        }

        public void setHouse_type_name(String house_type_name) {
            this.house_type_name = house_type_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Reverse-geocodes at most one result and joins its address lines with newlines. An
     * IOException or an empty result returns "".
     */
    private String getAddress(LatLng latLng) {
        Geocoder geocoder = new Geocoder(this);
        String addressInfo = "";
        try {
            List<Address> addressList = geocoder.getFromLocation(
                    latLng.latitude, latLng.longitude, 1);

            if (addressList != null && !addressList.isEmpty()) {
                Address address = addressList.get(0);
                for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
                    addressInfo += i == 0 ? address.getAddressLine(i) : "\n" + address.getAddressLine(i);
                }
            }
        } catch (IOException e) {

        }
        return addressInfo;
    }

    /**
     * Handles taps on the four filter columns and opens the screen or popup that belongs to each
     * column for the current type.
     */
    private class ConditionItemClick implements HouseConditionAdapter.OnItemClick {

        @Override
        public void itemClick(View view, ImageView imageView, String condition, int position) {
            // Stored before any popup opens, so the popup's callbacks know which column label and
            // arrow to update.
            tagConditionPosition = position;
            tagImageView = imageView;
            // Column 0 opens a separate screen instead of a popup, so only the other columns dim
            // the map. Each popup's dismiss fades the shadow back out.
            if (position != 0) {
                AnimationUtil.alphaAnimation(shadowLayout, 1f);
            }
            switch (position) {
                case 0:
                    Bundle bundle = new Bundle();
                    // Area selection runs as a request for a result, with request code 0x25.
                    startActivityResult(AreaSelect2Activity.class, bundle, 0x25);
                    break;
                case 1:
                    if (currentType == 1 || currentType == 2) {
                        houseTypePopup.showAsDropDown(view_p);

                    } else if (currentType == 4) {
                        statusPopup.showAsDropDown(view_p);
                    } else if (currentType == 3) {
                        rentOrSellPopup.showAsDropDown(view_p);
                    }
                    break;
                case 2:
                    housePricePopup.showAsDropDown(view_p);
                    break;
                case 3:
                    if (currentType == 1 || currentType == 2) {
                        // Uses the same house-type test as the house popup's confirm. For rent and
                        // buy, column 3 opens the area popup for commercial types and the room
                        // popup otherwise. For land it opens the area popup, and for new houses
                        // the property-type popup.
                        if (houseTypeKey.contains("housetype_rWarehouse")
                                || houseTypeKey.contains("housetype_shophouse")
                                || houseTypeKey.contains("housetype_officeshop")
                                || houseTypeKey.contains("house_type_factory")) {
                            areaPopup.showAsDropDown(view_p);
                        } else {
                            roomPopup.showPopup(view_p);
                        }
                    } else if (currentType == 4) {
                        typePopup.showAsDropDown(view_p);
                    } else if (currentType == 3) {
                        areaPopup.showAsDropDown(view_p);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
