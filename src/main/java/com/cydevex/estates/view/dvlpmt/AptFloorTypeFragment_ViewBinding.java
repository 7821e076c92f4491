/*
 * Binds the floor-type fragment's tab bar and list to its fields and routes the back image's
 * clicks to its onClick. unbind clears the fields, detaches that listener and may run only once.
 */
package com.cydevex.estates.view.dvlpmt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.google.android.material.tabs.TabLayout;

/**
 * 公寓详情 - 户型
 */
public class AptFloorTypeFragment_ViewBinding implements Unbinder {
  private AptFloorTypeFragment target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View ivBackView;

  public AptFloorTypeFragment_ViewBinding(final AptFloorTypeFragment target, View source) {
    this.target = target;

    target.home_two_table = Utils.findRequiredViewAsType(source, R.id.home_two_table, "field 'home_two_table'", TabLayout.class);
    target.recyclerview_news = Utils.findRequiredViewAsType(source, R.id.recyclerview_news, "field 'recyclerview_news'", RecyclerView.class);
    View view;
    // iv_back has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AptFloorTypeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second unbind throw instead of touching cleared views.
    this.target = null;

    target.home_two_table = null;
    target.recyclerview_news = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
