/*
 * Binds the views of an ActivityChooseArea22 screen to the activity's fields, and clears them
 * again. The one-argument constructor uses the window's decor view as the root and passes it to
 * the two-argument constructor, which looks up each view by id and assigns it. unbind nulls the
 * same seven fields and is meant to be called once; a second call throws.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.RoundTextView;

public class ActivityChooseArea22_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value afterwards marks the bindings as already cleared.
     */
    private ActivityChooseArea22 target;

    public ActivityChooseArea22_ViewBinding(ActivityChooseArea22 target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityChooseArea22_ViewBinding(ActivityChooseArea22 target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, so a layout
        // missing any of these views fails here at construction instead of later at first use.
        target.item_condition_confirm = Utils.findRequiredViewAsType(source, R.id.item_condition_confirm, "field 'item_condition_confirm'", RoundTextView.class);
        target.item_condition_cancel = Utils.findRequiredViewAsType(source, R.id.item_condition_cancel, "field 'item_condition_cancel'", RoundTextView.class);
        target.recycler_area_left = Utils.findRequiredViewAsType(source, R.id.recycler_area_left, "field 'recycler_area_left'", RecyclerView.class);
        target.recycler_area_middle = Utils.findRequiredViewAsType(source, R.id.recycler_area_middle, "field 'recycler_area_middle'", RecyclerView.class);
        target.recycler_area_right = Utils.findRequiredViewAsType(source, R.id.recycler_area_right, "field 'recycler_area_right'", RecyclerView.class);
        target.layout_choose_area_data = Utils.findRequiredViewAsType(source, R.id.layout_choose_area_data, "field 'layout_choose_area_data'", LinearLayout.class);
        // Only a plain View is required here, so no type check is made.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
        ActivityChooseArea22 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated unbind stops at the check above
        // instead of clearing twice.
        this.target = null;

        target.item_condition_confirm = null;
        target.item_condition_cancel = null;
        target.recycler_area_left = null;
        target.recycler_area_middle = null;
        target.recycler_area_right = null;
        target.layout_choose_area_data = null;
        target.view = null;
    }
}
