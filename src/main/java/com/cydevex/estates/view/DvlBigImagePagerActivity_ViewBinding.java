/*
 * Connects a DvlBigImagePagerActivity to the views in its layout and later disconnects them. The
 * constructor first lets the OtherBaseActivity_ViewBinding parent bind its own views. It then
 * looks up each id under the given root and stores the typed view in a field of the activity.
 * unbind reverses this, clearing the activity's fields before handing off to the parent. No click
 * listeners are attached here, so unbind only has fields to clear.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class DvlBigImagePagerActivity_ViewBinding extends OtherBaseActivity_ViewBinding {
  /**
   * Kept only so unbind can reach the activity. unbind sets it to null, which marks this binding
   * as spent.
   */
  private DvlBigImagePagerActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup below throws.
   */
  public DvlBigImagePagerActivity_ViewBinding(DvlBigImagePagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DvlBigImagePagerActivity_ViewBinding(DvlBigImagePagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call throws an IllegalStateException naming the quoted field if
    // the id is absent or the view is not the requested class. A layout edit that drops or retypes
    // one of these views therefore fails here, at bind time, rather than later.
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'tableLayout'", TabLayout.class);
    // fakeBar is held as a plain View, so no cast is checked for it; only its presence is
    // required.
    target.fakeBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeBar'");
    target.text_title_left = Utils.findRequiredViewAsType(source, R.id.text_title_left, "field 'text_title_left'", TextView.class);
    target.img_back_left = Utils.findRequiredViewAsType(source, R.id.img_back_left, "field 'img_back_left'", ImageView.class);
    target.text_title_middle = Utils.findRequiredViewAsType(source, R.id.text_title_middle, "field 'text_title_middle'", TextView.class);
    target.text_title_right = Utils.findRequiredViewAsType(source, R.id.text_title_right, "field 'text_title_right'", TextView.class);
    target.img_title_right = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'img_title_right'", ImageView.class);
    target.layout_title_all = Utils.findRequiredViewAsType(source, R.id.layout_title_all, "field 'layout_title_all'", RelativeLayout.class);
    target.pager_bigimage = Utils.findRequiredViewAsType(source, R.id.pager_bigimage, "field 'pager_bigimage'", ViewPager.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.lin_title = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_title'", LinearLayout.class);
    target.lin_remark = Utils.findRequiredViewAsType(source, R.id.lin_remark, "field 'lin_remark'", LinearLayout.class);
    target.iv_download = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'iv_download'", ImageView.class);
  }

  @Override
  public void unbind() {
    DvlBigImagePagerActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;
    target.fakeBar = null;
    target.text_title_left = null;
    target.img_back_left = null;
    target.text_title_middle = null;
    target.text_title_right = null;
    target.img_title_right = null;
    target.layout_title_all = null;
    target.pager_bigimage = null;
    target.tv_remark = null;
    target.iv = null;
    target.lin_title = null;
    target.lin_remark = null;
    target.iv_download = null;

    // Parent cleanup runs last, mirroring the constructor, where the parent binds first.
    super.unbind();
  }
}
