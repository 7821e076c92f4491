/*
 * Configures the status bar through window flags and system UI visibility bits. setStatusBar
 * paints a solid color and picks light or dark icons from the color's brightness.
 * setTranslucentForImageView lets content draw under a black-tinted bar and pushes one view down
 * by the bar height, while setStateBarHeight sizes a placeholder view instead. Both offset paths
 * share getStatusBarHeight.
 */
package com.cydevex.estates.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：着色、透明（内容延伸到状态栏下）以及占位 View 的高度。
 */
public class StatusBarUtil {

    /**
     * 状态栏设为 color；浅色背景时状态栏图标改为深色。
     */
    public static void setStatusBar(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS added, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Example: white (255,255,255) gives luminance 1.0 and turns on dark icons, while dark
        // blue (0,0,128) gives about 0.06 and clears the flag.
        if (isLightColor(color)) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 图片顶到状态栏下：状态栏透明（statusBarAlpha 为黑色遮罩的透明度 0~255），
     * needOffsetView 不为空时下移一个状态栏高度。
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar and LAYOUT_STABLE keeps
        // insets fixed when bars change; OR-ing keeps the flags already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // The margin is added, not set, so calling this twice for the same view pushes it down
            // by two bar heights.
            lp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
    }

    /**
     * 用于内含 Fragment 的页面：各 Fragment 自己用占位 View 留出状态栏高度。
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View needOffsetView) {
        setTranslucentForImageView(activity, statusBarAlpha, needOffsetView);
    }

    /**
     * 把占位 View 的高度设为状态栏高度。
     */
    public static void setStateBarHeight(Activity activity, View fakeBar) {
        if (fakeBar == null) return;
        ViewGroup.LayoutParams lp = fakeBar.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        lp.height = getStatusBarHeight(activity);
        fakeBar.setLayoutParams(lp);
    }

    private static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform resource is absent, so offsets then stay unchanged.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    private static boolean isLightColor(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }
}
