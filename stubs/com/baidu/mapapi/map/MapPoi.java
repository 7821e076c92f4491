// Stand-in for the Baidu Map SDK (not the real SDK): a point of interest. The stand-in map has no
// POI layer, so OnMapClickListener.onMapPoiClick is never called.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
