/*
 * Wires the first map screen's views into its activity. It fills the recycler, map, text and image
 * fields and sends five views' taps to target.onMultiClick through debouncing listeners. Lookups
 * are required and typed, so a layout without one of these ids fails at bind time with the quoted
 * description. unbind must come after the constructor and only once. It nulls the target's fields
 * and detaches every listener set here.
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

public class ActivityMapsBaiduNew_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a non-null value means the bindings are still live.
     */
    private ActivityMapsBaiduNew target;

    /**
     * These hold the clickable views so unbind can remove their listeners later. The activity's
     * own fields are cleared separately.
     */
    private View view7f090337;
    private View view7f0903d5;
    private View view7f0902e7;
    private View view7f0903e1;
    private View view7f0903e0;

    public ActivityMapsBaiduNew_ViewBinding(ActivityMapsBaiduNew target) {
        // The decor view serves as the lookup root, which requires setContentView to have run
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityMapsBaiduNew_ViewBinding(final ActivityMapsBaiduNew target, View source) {
        this.target = target;

        target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_recycler_view, "field 'typeRecyclerView'", RecyclerView.class);
        target.shadowLayout = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowLayout'");
        target.view_p = Utils.findRequiredView(source, R.id.view_p, "field 'view_p'");
        target.bmapView_baidu = Utils.findRequiredViewAsType(source, R.id.bmapView_baidu, "field 'bmapView_baidu'", MapView.class);
        // Found once and used both for the typeText field and for the click handler, so the cast
        // and the listener refer to the same view.
        View view = Utils.findRequiredView(source, R.id.item_condition_text, "field 'typeText' and method 'onMultiClick'");
        target.typeText = Utils.castView(view, R.id.item_condition_text, "field 'typeText'", TextView.class);
        view7f090337 = view;
        // Each tap is forwarded with the tapped view, so onMultiClick must tell the five sources
        // apart by the view it gets.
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
        // Reusing view1 here is only a local-variable choice. The view field keeps the reference
        // that unbind needs.
        view1 = Utils.findRequiredView(source, R.id.img_map_left_baidu, "method 'onMultiClick'");
        view7f0902e7 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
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
        ActivityMapsBaiduNew target = this.target;
        // Calling unbind twice throws, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeRecyclerView = null;
        target.shadowLayout = null;
        target.view_p = null;
        target.bmapView_baidu = null;
        target.typeText = null;
        target.tv_notice = null;
        target.ivFind = null;

        // Listeners are removed after the fields are nulled. Each view field is then dropped too,
        // so this binding keeps no views.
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
