// Stand-in for the Baidu Location SDK (not the real SDK): one location fix.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;

    private final double latitude, longitude;
    private final float radius;
    private final int locType;
    private final String coorType, locationDescribe;

    BDLocation(double latitude, double longitude, float radius, int locType, String coorType, String locationDescribe) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.locType = locType;
        this.coorType = coorType;
        this.locationDescribe = locationDescribe;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public int getLocType() {
        return locType;
    }

    public String getCoorType() {
        return coorType;
    }

    /** Text for the place, or null when the option did not ask for an address. */
    public String getLocationDescribe() {
        return locationDescribe;
    }
}
