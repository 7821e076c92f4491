/*
 * Shows grey placeholders over views until data arrives. addPlaceholders records each view's
 * background and text color once, and show repaints them. clearAllPlaceholders writes the recorded
 * values back and forgets the views.
 */
package com.cydevex.estates.util.dutils.broccoli;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 数据到达前的占位效果：加入的 View 显示为灰色色块（文字隐藏），清除后恢复原样。
 */
public class Broccoli {

    private static final int PLACEHOLDER_COLOR = Color.parseColor("#DDDDDD");

    /**
     * LinkedHashMap keeps insertion order, so restoring walks the views in the order they were
     * added.
     */
    private final Map<View, Drawable> backgrounds = new LinkedHashMap<>();
    private final Map<TextView, Integer> textColors = new LinkedHashMap<>();

    public void addPlaceholders(View... views) {
        for (View view : views) {
            // Views already present are skipped, so a second add cannot overwrite the saved
            // original with the placeholder look.
            if (view != null && !backgrounds.containsKey(view)) {
                backgrounds.put(view, view.getBackground());
                if (view instanceof TextView) {
                    textColors.put((TextView) view, ((TextView) view).getCurrentTextColor());
                }
            }
        }
    }

    /** 显示占位 */
    public void show() {
        for (View view : backgrounds.keySet()) {
            view.setBackground(new ColorDrawable(PLACEHOLDER_COLOR));
        }
        for (TextView textView : textColors.keySet()) {
            textView.setTextColor(Color.TRANSPARENT);
        }
    }

    /** 恢复所有 View 的背景与文字颜色并清空 */
    public void clearAllPlaceholders() {
        for (Map.Entry<View, Drawable> entry : backgrounds.entrySet()) {
            // A view that had no background gets null back, which removes the placeholder.
            entry.getKey().setBackground(entry.getValue());
        }
        for (Map.Entry<TextView, Integer> entry : textColors.entrySet()) {
            entry.getKey().setTextColor(entry.getValue());
        }
        backgrounds.clear();
        textColors.clear();
    }
}
