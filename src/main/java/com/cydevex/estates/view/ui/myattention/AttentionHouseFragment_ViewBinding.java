/*
 * Fills the fragment's recycler and refreshLayout fields with views found by id in the inflated
 * layout, failing if either view is missing or of the wrong type; unbind sets them back to null.
 */
package com.cydevex.estates.view.ui.myattention;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionHouseFragment_ViewBinding implements Unbinder {
  private AttentionHouseFragment target;

  public AttentionHouseFragment_ViewBinding(AttentionHouseFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AttentionHouseFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
  }
}
