/*
 * Finds the fragment's three views by id under the given root and assigns them to recycler,
 * refreshLayout and emptyLayout, failing if one is missing or of the wrong type. unbind nulls
 * those fields and the stored target.
 */
package com.cydevex.estates.view.ui.myreleaselist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyReleaseHouseFragment_ViewBinding implements Unbinder {
  private MyReleaseHouseFragment target;

  public MyReleaseHouseFragment_ViewBinding(MyReleaseHouseFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.base_house_list_empty_layout, "field 'emptyLayout'", EmptyLinearLayout.class);
  }

  @Override
  public void unbind() {
    MyReleaseHouseFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
  }
}
