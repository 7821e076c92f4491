/*
 * Looks up the activity's four views by id in a root view and assigns them to its fields.
 * findRequiredViewAsType fails for any required view that is missing or of the wrong type. unbind
 * sets the fields back to null.
 */
package com.cydevex.estates.view.ui.receiveui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceivePushListActivity_ViewBinding implements Unbinder {
  private ReceivePushListActivity target;

  public ReceivePushListActivity_ViewBinding(ReceivePushListActivity target) {
    // With no source view given, it binds against the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivePushListActivity_ViewBinding(ReceivePushListActivity target, View source) {
    this.target = target;

    target.receiveHeadView = Utils.findRequiredViewAsType(source, R.id.receive_head_view, "field 'receiveHeadView'", BaseHeadView.class);
    target.receiveNetView = Utils.findRequiredViewAsType(source, R.id.receive_net_view, "field 'receiveNetView'", BaseNetView.class);
    target.receiveRecycler = Utils.findRequiredViewAsType(source, R.id.receive_recycler, "field 'receiveRecycler'", RecyclerView.class);
    target.receiveRefresh = Utils.findRequiredViewAsType(source, R.id.receive_refresh, "field 'receiveRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReceivePushListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiveHeadView = null;
    target.receiveNetView = null;
    target.receiveRecycler = null;
    target.receiveRefresh = null;
  }
}
