/*
 * Removes the tagged overlay view from a container; only a direct child is removed, since
 * findViewWithTag also searches deeper descendants.
 */
package com.cydevex.estates.util.dutils.blurry;

import android.view.View;
import android.view.ViewGroup;

/**
 * 页面弹出菜单时盖在内容上的模糊层（以 TAG 标记的子 View）。
 */
public class Blurry {

    public static final String TAG = "Blurry";

    /** 去掉 viewGroup 上的模糊层，没有时不做任何事 */
    public static void delete(ViewGroup viewGroup) {
        if (viewGroup == null) return;
        View view = viewGroup.findViewWithTag(TAG);
        if (view != null && view.getParent() == viewGroup) {
            viewGroup.removeView(view);
        }
    }
}
