// Stand-in for the Baidu Map SDK (not the real SDK): a marker animation run by Marker.startAnimation().
package com.baidu.mapapi.animation;

import android.animation.ValueAnimator;

import com.baidu.mapapi.map.Marker;

public abstract class Animation {
    private final float[] values;
    private long duration = 300;
    private int repeatCount;

    Animation(float... values) {
        this.values = values;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    abstract void apply(Marker marker, float value);

    /** Runs the animation on the marker (called by Marker.startAnimation()). */
    public void start(Marker marker) {
        if (values.length == 0) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(values.length == 1 ? new float[]{values[0], values[0]} : values);
        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        animator.addUpdateListener(a -> apply(marker, (Float) a.getAnimatedValue()));
        animator.start();
    }
}
