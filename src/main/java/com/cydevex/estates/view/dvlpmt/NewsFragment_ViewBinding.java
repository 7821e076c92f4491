/*
 * Connects a NewsFragment to its layout. The constructor stores the tab layout and news
 * RecyclerView in the fragment's fields and sends debounced iv_back clicks to
 * NewsFragment.onClick. unbind, allowed once, nulls both fields and removes that listener. The
 * nulled recyclerview_news is what makes the fragment's handler drop replies that arrive later.
 */
package com.cydevex.estates.view.dvlpmt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.google.android.material.tabs.TabLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  private View ivBackView;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    target.home_two_table = Utils.findRequiredViewAsType(source, R.id.home_two_table, "field 'home_two_table'", TabLayout.class);
    target.recyclerview_news = Utils.findRequiredViewAsType(source, R.id.recyclerview_news, "field 'recyclerview_news'", RecyclerView.class);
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
    NewsFragment target = this.target;
    // A second unbind is refused with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_two_table = null;
    target.recyclerview_news = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
