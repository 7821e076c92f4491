/*
 * Binds ReleaseDemandThreeFragment's views and clicks for ButterKnife. The constructor finds six
 * views by id and stores them in the fragment's fields. It also gives btn_steps3 and btn_ship
 * debouncing listeners that both call onMultiClick, which tells them apart by id. unbind reverses
 * this, and it may run only once per binding.
 */
package com.cydevex.estates.view.demand;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.flowlayout.TagFlowLayout;

public class ReleaseDemandThreeFragment_ViewBinding implements Unbinder {
    private ReleaseDemandThreeFragment target;

    private View btnSteps3View;
    private View btnShipView;

    /**
     * Every lookup here is required, so the layout must contain each id with the matching view
     * type, or construction fails.
     */
    public ReleaseDemandThreeFragment_ViewBinding(final ReleaseDemandThreeFragment target, View source) {
        this.target = target;

        target.lin_2 = Utils.findRequiredViewAsType(source, R.id.lin_2, "field 'lin_2'", LinearLayout.class);
        target.tv_steps3_title1 = Utils.findRequiredViewAsType(source, R.id.tv_steps3_title1, "field 'tv_steps3_title1'", TextView.class);
        target.tv_steps3_title2 = Utils.findRequiredViewAsType(source, R.id.tv_steps3_title2, "field 'tv_steps3_title2'", TextView.class);
        target.tfl_steps3_1 = Utils.findRequiredViewAsType(source, R.id.tfl_steps3_1, "field 'tfl_steps3_1'", TagFlowLayout.class);
        target.rv_steps3_2 = Utils.findRequiredViewAsType(source, R.id.rv_steps3_2, "field 'rv_steps3_2'", RecyclerView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_steps3, "method 'onMultiClick'");
        btnSteps3View = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot call next3
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ship, "method 'onMultiClick'");
        btnShipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseDemandThreeFragment target = this.target;
        // A second unbind throws instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lin_2 = null;
        target.tv_steps3_title1 = null;
        target.tv_steps3_title2 = null;
        target.tfl_steps3_1 = null;
        target.rv_steps3_2 = null;
        target.et_content = null;

        // Removing the listeners stops the buttons from calling into a fragment whose views were
        // cleared.
        btnSteps3View.setOnClickListener(null);
        btnSteps3View = null;
        btnShipView.setOnClickListener(null);
        btnShipView = null;
    }
}
