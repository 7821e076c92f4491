/*
 * Fills the fragment's recycler and refresh layout fields from the given root view. Each lookup
 * fails if its id is missing or of the wrong type. unbind nulls both fields and releases the
 * fragment.
 */
package com.cydevex.estates.view.ui.myattention;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionAgentFragment_ViewBinding implements Unbinder {
  private AttentionAgentFragment target;

  public AttentionAgentFragment_ViewBinding(AttentionAgentFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AttentionAgentFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
  }
}
