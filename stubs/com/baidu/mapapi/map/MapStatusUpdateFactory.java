// Stand-in for the Baidu Map SDK (not the real SDK).
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
