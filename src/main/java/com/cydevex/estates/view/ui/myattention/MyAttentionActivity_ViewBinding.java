/*
 * Fills the activity's three view fields from source by id and resolves the str_arr_collection
 * string array from source's resources. The one-argument constructor uses the window's decor view
 * as source. unbind clears the three view fields and its own target reference, and a second call
 * throws IllegalStateException.
 */
package com.cydevex.estates.view.ui.myattention;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public MyAttentionActivity_ViewBinding(MyAttentionActivity target, View source) {
    this.target = target;

    target.attentionHeadView = Utils.findRequiredViewAsType(source, R.id.attention_head_view, "field 'attentionHeadView'", BaseHeadView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.attention_table_layout, "field 'tableLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.attention_view_pager, "field 'viewPager'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Unlike the views, this array is not cleared by unbind.
    target.collectionStrs = res.getStringArray(R.array.str_arr_collection);
  }

  @Override
  public void unbind() {
    MyAttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attentionHeadView = null;
    target.tableLayout = null;
    target.viewPager = null;
  }
}
