/*
 * Connects the activity's annotated view fields to views found by id under a root view, and sets
 * them back to null on unbind. One instance binds a single target and can be unbound once.
 */
package com.cydevex.estates.view.menu.msg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMsgNewActivity_ViewBinding implements Unbinder {
    private SystemMsgNewActivity target;

    public SystemMsgNewActivity_ViewBinding(SystemMsgNewActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SystemMsgNewActivity_ViewBinding(SystemMsgNewActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name when the id is missing or the view has
        // another type.
        target.receiveHeadView = Utils.findRequiredViewAsType(source, R.id.receive_head_view, "field 'receiveHeadView'", BaseHeadView.class);
        target.receiveNetView = Utils.findRequiredViewAsType(source, R.id.receive_net_view, "field 'receiveNetView'", BaseNetView.class);
        target.receiveRecycler = Utils.findRequiredViewAsType(source, R.id.receive_recycler, "field 'receiveRecycler'", RecyclerView.class);
        target.receiveRefresh = Utils.findRequiredViewAsType(source, R.id.receive_refresh, "field 'receiveRefresh'", SmartRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.base_house_list_empty_layout, "field 'emptyLayout'", EmptyLinearLayout.class);
    }

    @Override
    public void unbind() {
        SystemMsgNewActivity target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.receiveHeadView = null;
        target.receiveNetView = null;
        target.receiveRecycler = null;
        target.receiveRefresh = null;
        target.emptyLayout = null;
    }
}
