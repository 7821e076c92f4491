// Stand-in for the Baidu Map SDK (not the real SDK): a change of map status, applied by BaiduMap.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    MapStatus applyTo(MapStatus current) {
        float zoom = Float.isNaN(status.zoom) ? current.zoom : Math.max(BaiduMap.MIN_ZOOM, Math.min(BaiduMap.MAX_ZOOM, status.zoom));
        return new MapStatus(status.target != null ? status.target : current.target, zoom);
    }
}
