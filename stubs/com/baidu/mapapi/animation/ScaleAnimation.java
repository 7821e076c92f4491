// Stand-in for the Baidu Map SDK (not the real SDK): scales a marker through the given factors.
package com.baidu.mapapi.animation;

import com.baidu.mapapi.map.Marker;

public class ScaleAnimation extends Animation {
    public ScaleAnimation(float... scales) {
        super(scales);
    }

    @Override
    void apply(Marker marker, float value) {
        marker.setScale(value);
    }
}
