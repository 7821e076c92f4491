/*
 * Binds FloorTypeFragment's tab layout and list fields from the inflated view and routes
 * back-button clicks to the fragment's onClick through a debouncing listener. unbind clears those
 * fields and the listener, and a second call throws IllegalStateException.
 */
package com.cydevex.estates.view.dvlpmt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.google.android.material.tabs.TabLayout;

public class FloorTypeFragment_ViewBinding implements Unbinder {
  private FloorTypeFragment target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View ivBackView;

  public FloorTypeFragment_ViewBinding(final FloorTypeFragment target, View source) {
    this.target = target;

    target.home_two_table = Utils.findRequiredViewAsType(source, R.id.home_two_table, "field 'home_two_table'", TabLayout.class);
    target.recyclerview_news = Utils.findRequiredViewAsType(source, R.id.recyclerview_news, "field 'recyclerview_news'", RecyclerView.class);
    View view;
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
    FloorTypeFragment target = this.target;
    // Nulling target first means any later unbind call lands on this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_two_table = null;
    target.recyclerview_news = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
