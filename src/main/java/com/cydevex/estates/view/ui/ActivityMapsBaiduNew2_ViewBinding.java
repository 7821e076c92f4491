/*
 * Binds the second map screen's views from a root view onto the target's fields. Taps on five of
 * those views are routed to target.onMultiClick through debouncing listeners. Every lookup is
 * required: a missing view, or one of the wrong type, throws with the quoted field or method
 * description. unbind reverses the work by clearing the fields and detaching the listeners, and it
 * can run only once.
 */
package com.cydevex.estates.view.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cydevex.estates.R;

public class ActivityMapsBaiduNew2_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and it then marks the binding as already cleared.
     */
    private ActivityMapsBaiduNew2 target;

    /**
     * These five views are kept only so unbind can detach their click listeners. Two of them are
     * also bound to fields, and three are click targets only.
     */
    private View view7f090337;
    private View view7f0903d5;
    private View view7f0902e7;
    private View view7f0903e1;
    private View view7f0903e0;

    public ActivityMapsBaiduNew2_ViewBinding(ActivityMapsBaiduNew2 target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityMapsBaiduNew2_ViewBinding(final ActivityMapsBaiduNew2 target, View source) {
        this.target = target;

        target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_recycler_view, "field 'typeRecyclerView'", RecyclerView.class);
        target.shadowLayout = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowLayout'");
        target.view_p = Utils.findRequiredView(source, R.id.view_p, "field 'view_p'");
        target.bmapView_baidu = Utils.findRequiredViewAsType(source, R.id.bmapView_baidu, "field 'bmapView_baidu'", MapView.class);
        // This view is both a field and a click target, so it is looked up once, cast for the
        // field, and then given the listener.
        View view = Utils.findRequiredView(source, R.id.item_condition_text, "field 'typeText' and method 'onMultiClick'");
        target.typeText = Utils.castView(view, R.id.item_condition_text, "field 'typeText'", TextView.class);
        view7f090337 = view;
        // The debouncing listener drops repeat taps that arrive before clicks are enabled again,
        // so a quick double tap calls onMultiClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.iv_find, "field 'ivFind' and method 'onMultiClick'");
        target.ivFind = Utils.castView(view1, R.id.iv_find, "field 'ivFind'", ImageView.class);
        view7f0903d5 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        // The local is reused for views that have only a click handler. The view field keeps each
        // reference for unbind.
        view = Utils.findRequiredView(source, R.id.img_map_left_baidu, "method 'onMultiClick'");
        view7f0902e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_location, "method 'onMultiClick'");
        view7f0903e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_list, "method 'onMultiClick'");
        view7f0903e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityMapsBaiduNew2 target = this.target;
        // A second call fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is released before the fields are cleared, so any later call hits the check
        // above.
        this.target = null;

        target.typeRecyclerView = null;
        target.shadowLayout = null;
        target.view_p = null;
        target.bmapView_baidu = null;
        target.typeText = null;
        target.tv_notice = null;
        target.ivFind = null;

        // Detaching the listeners stops the views from holding the target through the anonymous
        // listeners after unbind.
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
        view7f0903d5.setOnClickListener(null);
        view7f0903d5 = null;
        view7f0902e7.setOnClickListener(null);
        view7f0902e7 = null;
        view7f0903e1.setOnClickListener(null);
        view7f0903e1 = null;
        view7f0903e0.setOnClickListener(null);
        view7f0903e0 = null;
    }
}
