// Stand-in for the Baidu Map SDK (not the real SDK): a marker placed on a BaiduMap.
package com.baidu.mapapi.map;

import android.animation.ValueAnimator;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    final LatLng position;
    final BitmapDescriptor icon;
    float alpha = 1f, scale = 1f;
    private Animation animation;

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon) {
        super(map);
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        if (map != null) map.invalidate();
    }

    public void setScale(float scale) {
        this.scale = scale;
        if (map != null) map.invalidate();
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        if (animation != null) {
            animation.start(this);
        }
    }

    /** Type 2 (grow) lets the marker grow from nothing to full size; other types draw it at once. */
    public void setAnimateType(int animateType) {
        if (animateType == 2) {
            ValueAnimator grow = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
            grow.addUpdateListener(a -> setScale((Float) a.getAnimatedValue()));
            grow.start();
        }
    }
}
