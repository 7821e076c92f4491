// Stand-in for the Baidu Location SDK (not the real SDK). start() reports a fix to the registered
// listeners on the main thread: the device's last known GPS or network location when there is one,
// else the "standin.location" system property ("lat,lng"), else a default centre (Phnom Penh).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private static final double DEFAULT_LAT = 11.5564, DEFAULT_LNG = 104.9282;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable report = this::report;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void start() {
        if (!started) {
            started = true;
            main.post(report);
        }
    }

    public void stop() {
        started = false;
        main.removeCallbacks(report);
    }

    private void report() {
        if (!started) {
            return;
        }
        BDLocation location = locate();
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
        if (started && option.scanSpan >= 1000) {
            main.postDelayed(report, option.scanSpan);
        }
    }

    private BDLocation locate() {
        double lat = DEFAULT_LAT, lng = DEFAULT_LNG;
        float radius = 30f;
        int type = BDLocation.TypeNetWorkLocation;
        Location last = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null && option.openGps) last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (lm != null && last == null) last = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (RuntimeException noPermissionOrProvider) {
            last = null;
        }
        // Android gives this fix in WGS84, yet it is labelled with option.coorType unchanged; the
        // real SDK converts coordinates to the requested type, such as gcj02 or bd09ll.
        if (last != null) {
            lat = last.getLatitude();
            lng = last.getLongitude();
            radius = last.hasAccuracy() ? last.getAccuracy() : radius;
            type = LocationManager.GPS_PROVIDER.equals(last.getProvider()) ? BDLocation.TypeGpsLocation : type;
        } else {
            String[] setting = System.getProperty("standin.location", "").split(",");
            if (setting.length == 2) {
                try {
                    lat = Double.parseDouble(setting[0].trim());
                    lng = Double.parseDouble(setting[1].trim());
                } catch (NumberFormatException ignored) {
                    lat = DEFAULT_LAT;
                    lng = DEFAULT_LNG;
                }
            }
        }
        // Formatted coordinates take the place of the place text the real SDK returns.
        String describe = option.needAddress ? String.format(Locale.US, "%.5f, %.5f", lat, lng) : null;
        return new BDLocation(lat, lng, radius, type, option.coorType, describe);
    }
}
