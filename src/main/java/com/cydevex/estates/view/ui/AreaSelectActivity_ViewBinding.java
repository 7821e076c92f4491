/*
 * Looks up the four views of AreaSelectActivity by id inside a root view and stores them in its
 * @BindView fields; unbind clears the same fields again. The one-argument constructor uses the
 * activity window's decor view as that root. findRequiredViewAsType fails when an id is missing or
 * the view has a different type.
 */
package com.cydevex.estates.view.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;

public class AreaSelectActivity_ViewBinding implements Unbinder {
    private AreaSelectActivity target;

    public AreaSelectActivity_ViewBinding(AreaSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AreaSelectActivity_ViewBinding(AreaSelectActivity target, View source) {
        this.target = target;

        target.areaHeadView = Utils.findRequiredViewAsType(source, R.id.area_head_view, "field 'areaHeadView'", BaseHeadView.class);
        target.areaTitleLayout = Utils.findRequiredViewAsType(source, R.id.area_title_layout, "field 'areaTitleLayout'", LinearLayout.class);
        target.areaRecycler = Utils.findRequiredViewAsType(source, R.id.area_recycler, "field 'areaRecycler'", RecyclerView.class);
        target.selectAreaText = Utils.findRequiredViewAsType(source, R.id.msg_select_area, "field 'selectAreaText'", TextView.class);
    }

    @Override
    public void unbind() {
        AreaSelectActivity target = this.target;
        // A binding can be cleared only once; target is nulled below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.areaHeadView = null;
        target.areaTitleLayout = null;
        target.areaRecycler = null;
        target.selectAreaText = null;
    }
}
