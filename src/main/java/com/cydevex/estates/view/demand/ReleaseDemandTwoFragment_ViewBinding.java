/*
 * Binds ReleaseDemandTwoFragment's views and clicks for ButterKnife. Three views are stored only
 * as fields, while tv_region and tv_prompt are stored as fields and also get click listeners.
 * btn_steps1 gets a click listener only. Every listener is debounced and calls onMultiClick, so
 * the fragment tells them apart by view id.
 */
package com.cydevex.estates.view.demand;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class ReleaseDemandTwoFragment_ViewBinding implements Unbinder {
    private ReleaseDemandTwoFragment target;

    private View tvRegionView;
    private View tvPromptView;
    private View btnSteps1View;

    public ReleaseDemandTwoFragment_ViewBinding(final ReleaseDemandTwoFragment target, View source) {
        this.target = target;

        target.tv_steps2_title1 = Utils.findRequiredViewAsType(source, R.id.tv_steps2_title1, "field 'tv_steps2_title1'", TextView.class);
        target.tv_steps2_title2 = Utils.findRequiredViewAsType(source, R.id.tv_steps2_title2, "field 'tv_steps2_title2'", TextView.class);
        target.rv_steps1_1 = Utils.findRequiredViewAsType(source, R.id.rv_steps1_1, "field 'rv_steps1_1'", RecyclerView.class);

        View view;
        // This view is both a field and a click target, so it is found once and then cast. The
        // description string names both uses for the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_region, "field 'tv_region' and method 'onMultiClick'");
        target.tv_region = Utils.castView(view, R.id.tv_region, "field 'tv_region'", TextView.class);
        tvRegionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_prompt, "field 'tv_prompt' and method 'onMultiClick'");
        target.tv_prompt = Utils.castView(view, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
        tvPromptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        // btn_steps1 gets no field in the fragment, so only the listener holder keeps it.
        view = Utils.findRequiredView(source, R.id.btn_steps1, "method 'onMultiClick'");
        btnSteps1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseDemandTwoFragment target = this.target;
        // The cleared target marks the binding as already undone, so a second call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_steps2_title1 = null;
        target.tv_steps2_title2 = null;
        target.rv_steps1_1 = null;
        target.tv_region = null;
        target.tv_prompt = null;

        // Each listener is removed before its holder is nulled, so no click can reach the fragment
        // after unbinding.
        tvRegionView.setOnClickListener(null);
        tvRegionView = null;
        tvPromptView.setOnClickListener(null);
        tvPromptView = null;
        btnSteps1View.setOnClickListener(null);
        btnSteps1View = null;
    }
}
