/*
 * Fills the activity's bound fields with views found by id under a root view, and fills its label
 * array from resources. unbind nulls the view fields and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.cydevex.estates.view.ui.promotions;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MyPromotionsActivity_ViewBinding implements Unbinder {
  private MyPromotionsActivity target;

  public MyPromotionsActivity_ViewBinding(MyPromotionsActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyPromotionsActivity_ViewBinding(MyPromotionsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name appears in that error.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.my_head_view, "field 'headView'", BaseHeadView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.my_release_table_layout, "field 'tableLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_release_view_pager, "field 'viewPager'", ViewPager.class);
    Context context = source.getContext();
    target.actStrs = context.getResources().getStringArray(R.array.str_arr_my_act);
  }

  @Override
  public void unbind() {
    MyPromotionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the four view fields are cleared. actStrs keeps its strings after unbind.
    this.target = null;

    target.mainLayout = null;
    target.headView = null;
    target.tableLayout = null;
    target.viewPager = null;
  }
}
