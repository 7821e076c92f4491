/*
 * Shows a listing on a Baidu map with places of one kind around it. onCreate reads the coordinates
 * and labels from the intent, centres the map, checks the starting tab and asks for that tab's
 * places. Each tab change sends one request through loadNearby. Its answer replaces the shared
 * places list, which feeds both the adapter rows and the markers redrawn by drawMarkers.
 * houseLatLng is set only when both coordinates are non-zero; without it, no request is sent and
 * no marker is drawn. The locate button starts a location client that is built on first use and
 * stopped after each fix.
 */
package com.cydevex.estates.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Map of a listing with what is around it: the six tabs (extra "type" 0-5 picks the first) ask
 * development/getGoogleNearbySearchPlace for places of one kind near "lat"/"lng" and show them
 * as markers and as a list sorted by distance. Extras "houseName", "name", "address" label the
 * listing's own marker.
 */
public class ActivityHouseDetailMap2 extends OtherBaseActivity {
    /** Place kinds of the six tabs, in tab order. */
    public static final String[] PLACE_TYPES = {"transit_station", "school", "hospital", "shopping_mall", "bank", "restaurant"};

    /**
     * Six radio buttons in tab order: rb_1 is PLACE_TYPES[0], through rb_6 as PLACE_TYPES[5];
     * tabOf maps ids back to these indices.
     */
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;
    @BindView(R.id.rb_3)
    RadioButton rb_3;
    @BindView(R.id.rb_4)
    RadioButton rb_4;
    @BindView(R.id.rb_5)
    RadioButton rb_5;
    @BindView(R.id.rb_6)
    RadioButton rb_6;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.iv_location_back)
    ImageView iv_location_back;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.base_house_list_empty_layout)
    EmptyLinearLayout emptyLayout;
    @BindView(R.id.layout_loading)
    RelativeLayout layout_loading;
    @BindView(R.id.mapview_housedetail_single)
    MapView mapview_housedetail_single;

    /**
     * Map of mapview_housedetail_single, taken once in onCreate.
     */
    private BaiduMap mBaiduMap;
    /**
     * Null when either coordinate extra reads as 0; loadTab and the back-to-listing button both
     * check it.
     */
    private LatLng houseLatLng;
    /**
     * Text for the listing's own marker, from the "name" and "address" extras; either may be null.
     */
    private String name, address;
    /**
     * Created on the first tap of the locate button and reused for later taps.
     */
    private LocationClient mLocationClient;
    /**
     * Shared by the adapter and drawMarkers: loadTab's callbacks clear and refill it, and then
     * notify the adapter.
     */
    private final List<Place> places = new ArrayList<>();
    private DBaseRecyclerAdapter<Place> adapter;

    /** One nearby place and its distance in metres from the listing. */
    public static class Place {
        public String name, vicinity;
        public LatLng latLng;
        /**
         * Whole metres, truncated from the double distance.
         */
        public int distance;
    }

    /**
     * Both methods are called on the main thread via runOnUiThread. Exactly one of them runs per
     * request.
     */
    public interface NearbyCallBack {
        void success(List<Place> places);

        void fail();
    }

    /**
     * Posts the nearby search for one tab and delivers the places, nearest first, on the main
     * thread. Also used by the development detail for its inline list.
     */
    public static void loadNearby(final Activity activity, final LatLng center, int type, final NearbyCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        // Sent as "lat,lng" text; for example, 22.3,114.2 gives "22.3,114.2".
        params.put("location", center.latitude + "," + center.longitude);
        // type is clamped into 0..5, so 9 asks for "restaurant" and -1 for "transit_station"
        // instead of throwing.
        params.put("type", PLACE_TYPES[Math.max(0, Math.min(type, PLACE_TYPES.length - 1))]);
        params.put("lang", PreferenceManager.getInstance().getAppLanguage());
        // The stored user token is sent, or an empty string when none is saved.
        params.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.getGoogleNearbySearchPlace,
                new JSONObject(params).toString(), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failure reaches the caller as fail() on the UI thread of the
                        // given activity.
                        activity.runOnUiThread(callBack::fail);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A new list per response, handed over whole to success(); the caller
                        // copies from it.
                        final List<Place> list = new ArrayList<>();
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            // A status other than 1, or no "data" array, gives an empty list
                            // through success(), not fail(). A missing "status" key throws and
                            // ends in fail().
                            JSONArray data = json.getInt("status") == 1 ? json.optJSONArray("data") : null;
                            for (int i = 0; data != null && i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                // An item without geometry.location throws, and the whole response
                                // goes to fail(); items read before it are lost.
                                JSONObject location = item.getJSONObject("geometry").getJSONObject("location");
                                Place place = new Place();
                                place.name = item.optString("name");
                                place.vicinity = item.optString("vicinity");
                                place.latLng = new LatLng(location.getDouble("lat"), location.getDouble("lng"));
                                // Distance is from the search centre, cast to int; for example,
                                // 123.9 m becomes 123.
                                place.distance = (int) DistanceUtil.getDistance(center, place.latLng);
                                list.add(place);
                            }
                            // Ascending by distance. Subtracting ints is enough for distances in
                            // metres.
                            list.sort((a, b) -> a.distance - b.distance);
                            activity.runOnUiThread(() -> callBack.success(list));
                        } catch (Exception e) {
                            // Any parse error, including a body that is not JSON, becomes fail().
                            activity.runOnUiThread(callBack::fail);
                        }
                    }
                });
    }

    /** Coordinates arrive as doubles from some detail screens and as strings from others. */
    static double readDouble(Bundle extras, String key) {
        Object value = extras == null ? null : extras.get(key);
        try {
            // Reads through String.valueOf, so Double 22.5 and String "22.5" both give 22.5; a
            // missing key or "abc" gives 0.
            return value == null ? 0 : Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set, the views are bound and mContext is set before super.onCreate runs.
        setContentView(R.layout.activity_map_detail2);
        ButterKnife.bind(this);
        mContext = this;
        super.onCreate(savedInstanceState);
        img_title_right.setVisibility(View.INVISIBLE);
        text_title_right.setVisibility(View.INVISIBLE);
        text_title_left.setVisibility(View.GONE);
        text_title_middle.setText(getIntent().getStringExtra("houseName"));
        name = getIntent().getStringExtra("name");
        address = getIntent().getStringExtra("address");
        // Both coordinates fall back to 0 when absent or unparsable; see readDouble.
        double lat = readDouble(getIntent().getExtras(), "lat"), lng = readDouble(getIntent().getExtras(), "lng");

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same places list, so refilling it and then calling
        // notifyDataSetChanged updates the rows.
        adapter = new DBaseRecyclerAdapter<Place>(this, places, R.layout.item_nearby_place) {
            @Override
            public void convert(DBaseRecyclerHolder holder, Place place, int position, boolean isScrolling) {
                holder.setText(R.id.tv_name, place.name);
                holder.setText(R.id.tv_address, place.vicinity);
                // Shows the truncated whole metres, for example "123m".
                holder.setText(R.id.tv_distance, place.distance + "m");
            }
        };
        // Tapping a row centres on that place at zoom 17, closer than the listing's starting zoom
        // of 15.
        adapter.setOnClickListener((parent, view, place, position) -> moveTo(place.latLng, 17));
        recyclerview.setAdapter(adapter);

        mBaiduMap = mapview_housedetail_single.getMap();
        mapview_housedetail_single.showZoomControls(false);
        // Shows the device-location layer; locateMe only moves the camera.
        mBaiduMap.setMyLocationEnabled(true);
        // A zero coordinate is the missing-extra default, as in ActivityHouseDetailMap.
        if (lat != 0 && lng != 0) {
            houseLatLng = new LatLng(lat, lng);
            // Initial zoom 15; the back-to-listing button uses 16.
            moveTo(houseLatLng, 15);
        }
        RadioButton[] tabs = {rb_1, rb_2, rb_3, rb_4, rb_5, rb_6};
        int type = getIntent().getIntExtra("type", 0);
        // An out-of-range extra, for example 7 or -2, falls back to the first tab.
        type = type >= 0 && type < tabs.length ? type : 0;
        tabs[type].setChecked(true);
        // The listener is attached after setChecked, so the initial check sends no request; the
        // explicit loadTab below sends the only one.
        rg.setOnCheckedChangeListener((group, checkedId) -> loadTab(tabOf(checkedId)));
        loadTab(type);
        // Each tap asks for one new fix; see locateMe.
        iv_location.setOnClickListener(v -> locateMe());
        // Does nothing when the listing has no coordinates.
        iv_location_back.setOnClickListener(v -> {
            if (houseLatLng != null) moveTo(houseLatLng, 16);
        });
    }

    private int tabOf(int checkedId) {
        int[] ids = {R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5, R.id.rb_6};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == checkedId) return i;
        }
        // Unknown ids, including -1 when no button is checked, count as tab 0.
        return 0;
    }

    /** An answer for a tab no longer checked, or one that comes after the screen is gone, is dropped. */
    private void loadTab(int type) {
        // Without listing coordinates no request is sent, the spinner is never shown and the list
        // stays empty.
        if (houseLatLng == null) return;
        // Hidden again only by an answer that is accepted. If the user switches from tab 0 to tab
        // 1 and tab 0's answer arrives first, it is dropped and the spinner stays until tab 1
        // answers.
        layout_loading.setVisibility(View.VISIBLE);
        loadNearby(this, houseLatLng, type, new NearbyCallBack() {
            @Override
            public void success(List<Place> list) {
                // The captured type is compared with the tab checked now, not the one checked when
                // the request was sent.
                if (isDestroyed() || type != tabOf(rg.getCheckedRadioButtonId())) return;
                layout_loading.setVisibility(View.GONE);
                // Replaces, not appends: the previous tab's places are gone before the new ones
                // are added.
                places.clear();
                places.addAll(list);
                adapter.notifyDataSetChanged();
                emptyLayout.setStatus(places.isEmpty() ? EmptyLinearLayout.NO_DATA : EmptyLinearLayout.DATA);
                drawMarkers();
            }

            @Override
            public void fail() {
                // Same guard as success(), so a late failure cannot wipe a newer tab's results.
                if (isDestroyed() || type != tabOf(rg.getCheckedRadioButtonId())) return;
                layout_loading.setVisibility(View.GONE);
                // A failure clears the previous tab's places, and redrawing the markers then
                // leaves only the listing's marker.
                places.clear();
                adapter.notifyDataSetChanged();
                emptyLayout.setStatus(EmptyLinearLayout.NO_DATA);
                drawMarkers();
            }
        });
    }

    /** The listing's own marker carries its name and address; the places get the small pin. */
    private void drawMarkers() {
        // clear() also removes the listing's marker, which is why it is rebuilt on every redraw.
        // This is reached only from loadTab's callbacks, after houseLatLng was found non-null.
        mBaiduMap.clear();
        // The marker is a view inflated each time and rendered to a bitmap by fromView.
        View marker = View.inflate(this, R.layout.pop_marker1, null);
        ((TextView) marker.findViewById(R.id.tv_name)).setText(name);
        ((TextView) marker.findViewById(R.id.tv_adress)).setText(address);
        // zIndex 9 keeps the listing above the place pins at 5 where they overlap.
        mBaiduMap.addOverlay(new MarkerOptions().position(houseLatLng).icon(BitmapDescriptorFactory.fromView(marker)).zIndex(9));
        for (Place place : places) {
            mBaiduMap.addOverlay(new MarkerOptions().position(place.latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_s_laction)).zIndex(5));
        }
    }

    /**
     * Animates the camera to the point and zoom together.
     */
    private void moveTo(LatLng target, float zoom) {
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(target).zoom(zoom).build()));
    }

    /** One location fix per tap; the client stops after its first answer. */
    private void locateMe() {
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // Asks for Baidu (bd09ll) coordinates, the kind the map uses, so a fix can be passed
            // straight to moveTo.
            option.setCoorType("bd09ll");
            option.setOpenGps(true);
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Only a fix with both latitude and longitude above zero moves the camera. The
                    // client is stopped either way.
                    if (location.getLatitude() > 0 && location.getLongitude() > 0) {
                        // Keeps the current zoom level and only changes the centre.
                        moveTo(new LatLng(location.getLatitude(), location.getLongitude()), mapview_housedetail_single.getMapLevel());
                    }
                    mLocationClient.stop();
                }
            });
        }
        // Each tap starts the client again, reusing the client and listener built on the first
        // tap.
        mLocationClient.start();
    }

    @Override
    public void onResume() {
        // The MapView is told about resume and pause before the base class.
        mapview_housedetail_single.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapview_housedetail_single.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates stop before the map is destroyed, so a late fix cannot move a destroyed
        // map.
        if (mLocationClient != null) mLocationClient.stop();
        mapview_housedetail_single.onDestroy();
        super.onDestroy();
    }
}
