// Stand-in for the Baidu Map SDK (not the real SDK): the description of a marker to add.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private int zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @Override
    Overlay newOverlay(BaiduMap map) {
        if (position == null) {
            throw new IllegalArgumentException("marker position can not be null");
        }
        Marker marker = new Marker(map, position, icon);
        marker.zIndex = zIndex;
        return marker;
    }
}
