/*
 * Finds the fragment's recycler and refresh layout by id in the given root view and assigns them
 * to its fields, failing if either view is missing. unbind sets the fields back to null, and
 * calling it a second time throws IllegalStateException.
 */
package com.cydevex.estates.view.ui.myattention;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionDevlmpFragment_ViewBinding implements Unbinder {
  private AttentionDevlmpFragment target;

  public AttentionDevlmpFragment_ViewBinding(AttentionDevlmpFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AttentionDevlmpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call reaches the throw above.
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
  }
}
