/*
 * Looks up four views of MyDemandActivity under a root view (header, list, refresh container and
 * empty-state layout) and stores them in the activity's fields; unbind nulls them again. No click
 * handlers are bound here, and the lookups throw if any ID is missing or has the wrong type.
 */
package com.cydevex.estates.view.demand;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDemandActivity_ViewBinding implements Unbinder {
    private MyDemandActivity target;


    /**
     * Looks up views from the window's decor view, so the activity's layout must already be set.
     */
    public MyDemandActivity_ViewBinding(MyDemandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyDemandActivity_ViewBinding(MyDemandActivity target, View source) {
        this.target = target;

        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", BaseHeadView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.base_house_list_empty_layout, "field 'emptyLayout'", EmptyLinearLayout.class);
    }

    @Override
    public void unbind() {
        MyDemandActivity t = target;
        // A second unbind finds target null and throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t.headView = null;
        t.recycler = null;
        t.refreshLayout = null;
        t.emptyLayout = null;
    }
}
