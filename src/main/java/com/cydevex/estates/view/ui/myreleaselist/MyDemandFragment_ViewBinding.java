/*
 * Looks up the list, the refresh layout and the empty view by id in the given root view and stores
 * them in the fragment's fields, failing if any is missing or has the wrong type. unbind clears
 * those fields.
 */
package com.cydevex.estates.view.ui.myreleaselist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDemandFragment_ViewBinding implements Unbinder {
  private MyDemandFragment target;

  public MyDemandFragment_ViewBinding(MyDemandFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.base_house_list_empty_layout, "field 'emptyLayout'", EmptyLinearLayout.class);
  }

  @Override
  public void unbind() {
    MyDemandFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
  }
}
