/*
 * Sets HomeFragment's `viewpager` field from the `vertical_viewpager` view under `source`, cast to
 * VerticalPager. `unbind` nulls that field and the target, and throws if it is called a second
 * time.
 */
package com.cydevex.estates.view.menu.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.VerticalPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vertical_viewpager, "field 'viewpager'", VerticalPager.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
