// Stand-in for the Baidu Map SDK (not the real SDK): gesture switches of a BaiduMap.
package com.baidu.mapapi.map;

public final class UiSettings {
    boolean rotateGestures = true;
    boolean overlookingGestures = true;

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGestures = enabled;
    }
}
