/*
 * Binds five views of SystemMsgActivity by ID into its fields and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view, while the other searches any
 * given root. Each lookup throws if the ID is missing or the view has the wrong type, so a layout
 * without these IDs fails when binding.
 */
package com.cydevex.estates.view.ui.receiveui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMsgActivity_ViewBinding implements Unbinder {
    private SystemMsgActivity target;

    public SystemMsgActivity_ViewBinding(SystemMsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SystemMsgActivity_ViewBinding(SystemMsgActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message when a lookup fails.
        target.receiveHeadView = Utils.findRequiredViewAsType(source, R.id.receive_head_view, "field 'receiveHeadView'", BaseHeadView.class);
        target.receiveNetView = Utils.findRequiredViewAsType(source, R.id.receive_net_view, "field 'receiveNetView'", BaseNetView.class);
        target.receiveRecycler = Utils.findRequiredViewAsType(source, R.id.receive_recycler, "field 'receiveRecycler'", RecyclerView.class);
        target.receiveRefresh = Utils.findRequiredViewAsType(source, R.id.receive_refresh, "field 'receiveRefresh'", SmartRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.base_house_list_empty_layout, "field 'emptyLayout'", EmptyLinearLayout.class);
    }

    @Override
    public void unbind() {
        SystemMsgActivity target = this.target;
        // A second unbind throws, since the first already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.receiveHeadView = null;
        target.receiveNetView = null;
        target.receiveRecycler = null;
        target.receiveRefresh = null;
        target.emptyLayout = null;
    }
}
