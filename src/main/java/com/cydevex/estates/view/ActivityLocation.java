/*
 * Decodes a chat location message, converts its coordinates and shows one marker with its name and
 * address. If the "data" extra cannot be turned into an object, the screen finishes at once. The
 * navigate button passes the unconverted coordinates in a geo: URI to any app that can open it.
 * The MapView follows the activity's resume, pause and destroy.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.cydevex.estates.R;
import com.cydevex.estates.gson.LocationGson;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.google.gson.Gson;

/**
 * Shows a location sent in a chat (extra "data": the LocationGson JSON of the message) on the map,
 * with its name and address; "navigate" hands the point to an installed map app.
 */
public class ActivityLocation extends OtherBaseActivity {
    /**
     * Assigned in onCreate before the early finish, so the lifecycle methods below see a view
     * whenever onCreate reached it.
     */
    private MapView mapView;
    private LocationGson location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_location);
        mContext = this;
        super.onCreate(savedInstanceState);
        text_title_middle.setText(R.string.str_location_title);
        img_title_right.setVisibility(View.INVISIBLE);
        text_title_right.setVisibility(View.INVISIBLE);
        mapView = findViewById(R.id.mapview_location);
        // Gson returns null for a missing (null) extra, which leads to the finish below.
        location = new Gson().fromJson(getIntent().getStringExtra("data"), LocationGson.class);
        if (location == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_name)).setText(location.getName());
        ((TextView) findViewById(R.id.tv_address)).setText(location.getAddress());
        // Chat locations are common (GCJ-02) coordinates; the map shows Baidu ones.
        LatLng point = new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON)
                .coord(new LatLng(Double.parseDouble(location.getLatitude()), Double.parseDouble(location.getLongitude()))).convert();
        // The zoom buttons are hidden; the map still responds to gestures.
        BaiduMap baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        // Marker and camera both use the converted point, not the raw message values.
        baiduMap.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_map_loc)).zIndex(5));
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(16).build()));
        findViewById(R.id.tv_navigation).setOnClickListener(v -> {
            // The geo: URI carries the message's raw latitude and longitude, with the label
            // URI-encoded in brackets after ?q=.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + location.getLatitude() + "," + location.getLongitude()
                    + "?q=" + location.getLatitude() + "," + location.getLongitude() + "(" + Uri.encode(location.getName()) + ")"));
            // When no installed app can open the geo: intent, the tap does nothing.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onPause() {
        if (mapView != null) mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mapView != null) mapView.onDestroy();
        super.onDestroy();
    }
}
