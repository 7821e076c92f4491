/*
 * Looks up the views of AreaSelect2Activity by id inside a root view and stores them in its
 * fields: the confirm and cancel buttons, the chip row, the list, the hint text and a plain view.
 * unbind clears every one of those fields again.
 */
package com.cydevex.estates.view.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.RoundTextView;

public class AreaSelect2Activity_ViewBinding implements Unbinder {
    private AreaSelect2Activity target;

    public AreaSelect2Activity_ViewBinding(AreaSelect2Activity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public AreaSelect2Activity_ViewBinding(AreaSelect2Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from source or the view found has a
        // different type than the class given.
        target.item_condition_confirm = Utils.findRequiredViewAsType(source, R.id.item_condition_confirm, "field 'item_condition_confirm'", RoundTextView.class);
        target.item_condition_cancel = Utils.findRequiredViewAsType(source, R.id.item_condition_cancel, "field 'item_condition_cancel'", RoundTextView.class);

        target.areaTitleLayout = Utils.findRequiredViewAsType(source, R.id.area_title_layout, "field 'areaTitleLayout'", LinearLayout.class);
        target.areaRecycler = Utils.findRequiredViewAsType(source, R.id.area_recycler, "field 'areaRecycler'", RecyclerView.class);
        target.selectAreaText = Utils.findRequiredViewAsType(source, R.id.msg_select_area, "field 'selectAreaText'", TextView.class);
        // findRequiredView only checks that the id exists, because this field accepts any View
        // type.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
        AreaSelect2Activity target = this.target;
        // A binding can be cleared only once; target is nulled below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_condition_confirm = null;
        target.item_condition_cancel = null;

        target.areaTitleLayout = null;
        target.areaRecycler = null;
        target.selectAreaText = null;
        target.view = null;
    }
}
