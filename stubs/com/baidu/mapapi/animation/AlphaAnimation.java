// Stand-in for the Baidu Map SDK (not the real SDK): fades a marker through the given alphas.
package com.baidu.mapapi.animation;

import com.baidu.mapapi.map.Marker;

public class AlphaAnimation extends Animation {
    public AlphaAnimation(float... alphas) {
        super(alphas);
    }

    @Override
    void apply(Marker marker, float value) {
        marker.setAlpha(value);
    }
}
