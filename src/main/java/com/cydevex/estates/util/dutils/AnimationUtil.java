/*
 * Fades and rotates views with ViewPropertyAnimator; alphaAnimation cancels any running animation
 * first so the newest target takes over.
 */
package com.cydevex.estates.util.dutils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 遮罩渐显渐隐与箭头旋转。
 */
public class AnimationUtil {

    private static final long ALPHA_DURATION = 300;

    /**
     * 渐变到 alpha：大于 0 时先显示再渐显；为 0 时渐隐后设为 GONE，不再拦截点击。
     */
    public static void alphaAnimation(final View view, final float alpha) {
        if (view == null) return;
        view.animate().cancel();
        if (alpha > 0) {
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(alpha).setDuration(ALPHA_DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only an exact 0 target hides the view; a partial fade such as 0.5 leaves it
                // VISIBLE.
                if (alpha == 0) view.setVisibility(View.GONE);
            }
        }).start();
    }

    /** 从 fromDegrees 转到 toDegrees */
    public static void rotation(View view, float fromDegrees, float toDegrees, long duration) {
        if (view == null) return;
        // The start angle is forced first, so the turn always begins at fromDegrees even if the
        // view was mid-rotation.
        view.setRotation(fromDegrees);
        view.animate().rotation(toDegrees).setDuration(duration).start();
    }

    /** 在当前角度上再转 degrees */
    public static void rotation(View view, float degrees, long duration) {
        if (view == null) return;
        // Adds to the current angle: from 90 with degrees 180 the target is 270, so repeated calls
        // keep turning.
        view.animate().rotation(view.getRotation() + degrees).setDuration(duration).start();
    }
}
