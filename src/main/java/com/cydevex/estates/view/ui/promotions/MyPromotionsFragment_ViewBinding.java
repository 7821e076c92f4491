/*
 * Fills the fragment's recycler, refresh layout and empty layout with views found by id under the
 * given root. unbind nulls those three fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.cydevex.estates.view.ui.promotions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPromotionsFragment_ViewBinding implements Unbinder {
  private MyPromotionsFragment target;

  /**
   * The root must be passed in, since a fragment has no window to default to. Any missing id or
   * mismatched view class throws at once.
   */
  public MyPromotionsFragment_ViewBinding(MyPromotionsFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.base_house_list_empty_layout, "field 'emptyLayout'", EmptyLinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPromotionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind fail.
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
  }
}
