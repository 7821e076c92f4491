/*
 * Looks up the list and refresh views by id inside source and assigns them to the fragment's
 * fields; findRequiredViewAsType fails if a view is missing or has the wrong type. unbind clears
 * the fields and its own target reference.
 */
package com.cydevex.estates.view.ui.myattention;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionLandFragment_ViewBinding implements Unbinder {
  private AttentionLandFragment target;

  public AttentionLandFragment_ViewBinding(AttentionLandFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AttentionLandFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
  }
}
