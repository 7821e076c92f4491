package com.cydevex.estates.view;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.house.GetHouseMapRequest;
import com.cydevex.estates.response.house.MapNewHouseResponse;
import com.cydevex.estates.response.house.MapRentUsedHouseReponse;
import com.cydevex.estates.view.base.activity.BaseActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The Google-map twin of ActivityMapsBaidu: three tabs (rent, used, new developments) load
 * map_house/houseInMap(2) as markers that open the listing. With extra "getlocation"="1" it is a
 * location picker instead: a tap on the map picks a point, and "sure" returns it with result
 * code 30 ("locationinfos", "cityname").
 */
public class ActivityMapsGoogle extends BaseActivity implements OnMapReadyCallback {
    public final int RESULT_LOCATIONINFO = 30;

    @BindView(R.id.text_title_left)
    TextView text_title_left;
    @BindView(R.id.img_back_left)
    ImageView img_back_left;
    @BindView(R.id.text_title_middle)
    TextView text_title_middle;
    @BindView(R.id.text_title_right)
    TextView text_title_right;
    @BindView(R.id.img_title_right)
    ImageView img_title_right;
    @BindView(R.id.layout_title_all)
    RelativeLayout layout_title_all;
    @BindView(R.id.text_hometop_left_map_google)
    TextView text_hometop_left_map_google;
    @BindView(R.id.text_hometop_left_bottomline_map_google)
    TextView text_hometop_left_bottomline_map_google;
    @BindView(R.id.layout_hometop_left_map_google)
    RelativeLayout layout_hometop_left_map_google;
    @BindView(R.id.text_hometop_middle_map_google)
    TextView text_hometop_middle_map_google;
    @BindView(R.id.text_hometop_middle_bottomline_map_google)
    TextView text_hometop_middle_bottomline_map_google;
    @BindView(R.id.layout_hometop_middle_map_google)
    RelativeLayout layout_hometop_middle_map_google;
    @BindView(R.id.text_hometop_right_map_google)
    TextView text_hometop_right_map_google;
    @BindView(R.id.text_hometop_right_bottomline_map_google)
    TextView text_hometop_right_bottomline_map_google;
    @BindView(R.id.layout_hometop_right_map_google)
    RelativeLayout layout_hometop_right_map_google;
    @BindView(R.id.layout_title_googlemap)
    LinearLayout layout_title_googlemap;
    @BindView(R.id.text_getlocation_sure)
    TextView text_getlocation_sure;
    @BindView(R.id.text_notice_chooselocation)
    TextView text_notice_chooselocation;
    @BindView(R.id.location_google_title)
    TextView locationText;
    @BindView(R.id.img_map_left_google)
    ImageView img_map_left_google;

    private GoogleMap googleMap;
    private int currentType = 1;
    private String getlocation = "";
    private String locationinfos = "", resultCityValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_google);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("getlocation")) {
            getlocation = getIntent().getStringExtra("getlocation");
        }
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        if ("1".equals(getlocation)) {
            layout_title_googlemap.setVisibility(View.INVISIBLE);
            text_getlocation_sure.setVisibility(View.VISIBLE);
            text_notice_chooselocation.setVisibility(View.VISIBLE);
            locationText.setVisibility(View.VISIBLE);
            String lat = getIntent().getStringExtra("location lat"), lng = getIntent().getStringExtra("location lng");
            pick(new LatLng(Double.parseDouble(TextUtils.isEmpty(lat) ? "11.537449307074638" : lat),
                    Double.parseDouble(TextUtils.isEmpty(lng) ? "104.91071742027998" : lng)));
            googleMap.setOnMapClickListener(this::pick);
        } else {
            googleMap.setOnMarkerClickListener(marker -> {
                openDetail((Integer) marker.getTag());
                return true;
            });
            String searchType = getIntent().getStringExtra("search_type");
            selectTab("1".equals(searchType) ? 2 : "2".equals(searchType) ? 3 : 1);
        }
    }

    /** Marks the point and resolves its address with the platform geocoder. */
    private void pick(LatLng latLng) {
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_map_loc)));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        locationinfos = latLng.latitude + "," + latLng.longitude;
        try {
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                resultCityValue = addresses.get(0).getAddressLine(0);
                locationinfos += " (" + resultCityValue + ")";
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        locationText.setText(TextUtils.isEmpty(resultCityValue) ? locationinfos : resultCityValue);
    }

    private void openDetail(int id) {
        Intent intent;
        if (currentType == 3) {
            intent = new Intent(this, ActivityDetailDvlpmt.class);
            intent.putExtra("developerment_id", id);
            intent.putExtra("search_type", "dealtype_newhouse");
        } else {
            intent = new Intent(this, ActivityDetailHouse.class);
            intent.putExtra("search_type", currentType == 1 ? "dealtype_rent" : "dealtype_used");
            intent.putExtra("houseId", "" + id);
        }
        startActivity(intent);
    }

    @OnClick({R.id.layout_hometop_left_map_google, R.id.layout_hometop_middle_map_google, R.id.layout_hometop_right_map_google,
            R.id.img_map_left_google, R.id.text_getlocation_sure})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_hometop_left_map_google) {
            selectTab(1);
        } else if (id == R.id.layout_hometop_middle_map_google) {
            selectTab(2);
        } else if (id == R.id.layout_hometop_right_map_google) {
            selectTab(3);
        } else if (id == R.id.img_map_left_google) {
            finish();
        } else if (id == R.id.text_getlocation_sure) {
            Intent intent = new Intent();
            intent.putExtra("locationinfos", locationinfos);
            intent.putExtra("cityname", resultCityValue);
            setResult(RESULT_LOCATIONINFO, intent);
            finish();
        }
    }

    /** Highlights one tab (1 rent, 2 used, 3 new) and loads its markers. */
    private void selectTab(int type) {
        currentType = type;
        TextView[] lines = {text_hometop_left_bottomline_map_google, text_hometop_middle_bottomline_map_google, text_hometop_right_bottomline_map_google};
        TextView[] texts = {text_hometop_left_map_google, text_hometop_middle_map_google, text_hometop_right_map_google};
        for (int i = 0; i < 3; i++) {
            lines[i].setVisibility(i == type - 1 ? View.VISIBLE : View.INVISIBLE);
            texts[i].setTextColor(getResources().getColor(i == type - 1 ? R.color.color_default : R.color.color_black_near));
        }
        GetHouseMapRequest request = new GetHouseMapRequest();
        request.setType(String.valueOf(type));
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + (type == 3 ? BaseService.houseInMap2 : BaseService.houseInMap),
                new Gson().toJson(request), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String result = response.body().string();
                        if (new Gson().fromJson(result, CompassResponse.class).getStatus() != 1) return;
                        Object parsed = new Gson().fromJson(result, type == 3 ? MapNewHouseResponse.class : MapRentUsedHouseReponse.class);
                        runOnUiThread(() -> {
                            // A late answer for a tab that is no longer selected is dropped.
                            if (currentType == type) showMarkers(parsed);
                        });
                    }
                });
    }

    private void showMarkers(Object response) {
        googleMap.clear();
        LatLng center = null;
        if (response instanceof MapNewHouseResponse) {
            MapNewHouseResponse.DataBean data = ((MapNewHouseResponse) response).getData();
            for (MapNewHouseResponse.DataBean.ListBean bean : data.getList()) {
                googleMap.addMarker(new MarkerOptions().position(new LatLng(bean.getMaps_lat(), bean.getMaps_lng()))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_map_loc))).setTag(bean.getId());
            }
            center = new LatLng(data.getCenter_point_lat(), data.getCenter_point_lng());
        } else {
            MapRentUsedHouseReponse.DataBean data = ((MapRentUsedHouseReponse) response).getData();
            for (MapRentUsedHouseReponse.DataBean.ListBean bean : data.getList()) {
                googleMap.addMarker(new MarkerOptions().position(new LatLng(bean.getMaps_lat(), bean.getMaps_lng()))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_map_loc))).setTag(bean.getId());
            }
            center = new LatLng(data.getCenter_point_lat(), data.getCenter_point_lng());
        }
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(center, 14));
    }
}
