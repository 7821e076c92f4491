/*
 * Connects ActivityUserDemand's containers, four FlowRadioGroups and text views to its fields.
 * Taps on tv_price, tv_more_operating, tv_complete and tv_enter_main are sent through debouncing
 * listeners to the activity's onMultiClick. Those four views are also stored here so that unbind
 * can detach their listeners. Unbind then nulls every activity field this class set and finally
 * lets OtherBaseActivity_ViewBinding clear its own.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;
import com.cydevex.estates.widget.FlowRadioGroup;

public class ActivityUserDemand_ViewBinding extends OtherBaseActivity_ViewBinding {
    /**
     * target stays non-null until unbind, and a null value marks the binding as already cleared.
     */
    private ActivityUserDemand target;
    private View view7f090a71;
    private View view7f090a91;
    private View view7f090ad9;
    private View view7f090afc;

    public ActivityUserDemand_ViewBinding(ActivityUserDemand target) {
        // This constructor binds against the window's decor view, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityUserDemand_ViewBinding(final ActivityUserDemand target, View source) {
        // The parent binding works on the same source view before this subclass's lookups.
        super(target, source);
        this.target = target;
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
        target.view_t = Utils.findRequiredView(source, R.id.view_t, "field 'view_t'");
        target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
        // findRequiredViewAsType throws if the id is missing or the view is not a FlowRadioGroup,
        // so a layout change shows up at bind time rather than later.
        target.frg_identity = Utils.findRequiredViewAsType(source, R.id.frg_identity, "field 'frg_identity'", FlowRadioGroup.class);
        target.frg_your_intention = Utils.findRequiredViewAsType(source, R.id.frg_your_intention, "field 'frg_your_intention'", FlowRadioGroup.class);
        target.frg_your_intention_type = Utils.findRequiredViewAsType(source, R.id.frg_your_intention_type, "field 'frg_your_intention_type'", FlowRadioGroup.class);
        target.frg_your_intent_area = Utils.findRequiredViewAsType(source, R.id.frg_your_intent_area, "field 'frg_your_intent_area'", FlowRadioGroup.class);
        target.lin_your_intention = Utils.findRequiredViewAsType(source, R.id.lin_your_intention, "field 'lin_your_intention'", LinearLayout.class);
        target.lin_your_intention_type = Utils.findRequiredViewAsType(source, R.id.lin_your_intention_type, "field 'lin_your_intention_type'", LinearLayout.class);
        target.lin_your_intent_area = Utils.findRequiredViewAsType(source, R.id.lin_your_intent_area, "field 'lin_your_intent_area'", LinearLayout.class);
        target.tv_your_intent_area = Utils.findRequiredViewAsType(source, R.id.tv_your_intent_area, "field 'tv_your_intent_area'", TextView.class);
        target.lin_your_housing_budget = Utils.findRequiredViewAsType(source, R.id.lin_your_housing_budget, "field 'lin_your_housing_budget'", LinearLayout.class);
        target.lin_operating_1 = Utils.findRequiredViewAsType(source, R.id.lin_operating_1, "field 'lin_operating_1'", LinearLayout.class);
        // tv_price is both a field and a click source, so its error description names both uses.
        View view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'onMultiClick'");
        target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        this.view7f090afc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four click views share onMultiClick, which must branch on the view's id.
                target.onMultiClick(p0);
            }
        });
        target.lin_operating_2 = Utils.findRequiredViewAsType(source, R.id.lin_operating_2, "field 'lin_operating_2'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_more_operating, "field 'tv_more_operating' and method 'onMultiClick'");
        target.tv_more_operating = Utils.castView(view2, R.id.tv_more_operating, "field 'tv_more_operating'", TextView.class);
        this.view7f090ad9 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        // tv_complete and tv_enter_main are bound only for their clicks and have no matching field
        // in the activity.
        View view3 = Utils.findRequiredView(source, R.id.tv_complete, "method 'onMultiClick'");
        this.view7f090a71 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_enter_main, "method 'onMultiClick'");
        this.view7f090a91 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityUserDemand target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.main = null;
        target.view_t = null;
        target.v_line = null;
        target.frg_identity = null;
        target.frg_your_intention = null;
        target.frg_your_intention_type = null;
        target.frg_your_intent_area = null;
        target.lin_your_intention = null;
        target.lin_your_intention_type = null;
        target.lin_your_intent_area = null;
        target.tv_your_intent_area = null;
        target.lin_your_housing_budget = null;
        target.lin_operating_1 = null;
        target.tv_price = null;
        target.lin_operating_2 = null;
        target.tv_more_operating = null;
        // Clearing each listener drops the captured activity reference before the stored view
        // field is nulled.
        this.view7f090afc.setOnClickListener(null);
        this.view7f090afc = null;
        this.view7f090ad9.setOnClickListener(null);
        this.view7f090ad9 = null;
        this.view7f090a71.setOnClickListener(null);
        this.view7f090a71 = null;
        this.view7f090a91.setOnClickListener(null);
        this.view7f090a91 = null;
        // The parent binding is cleared only after every field of this subclass.
        super.unbind();
    }
}
