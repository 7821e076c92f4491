/*
 * Fills PhotoAlbumActivity's three annotated view fields with views looked up by id. A missing
 * view, or a view of the wrong class, makes the lookup throw. unbind clears those fields and its
 * own target reference, so a second call throws IllegalStateException.
 */
package com.cydevex.estates.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class PhotoAlbumActivity_ViewBinding implements Unbinder {
  private PhotoAlbumActivity target;

  public PhotoAlbumActivity_ViewBinding(PhotoAlbumActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoAlbumActivity_ViewBinding(PhotoAlbumActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.my_release_head_view, "field 'headView'", BaseHeadView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.my_release_table_layout, "field 'tableLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_release_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.tableLayout = null;
    target.viewPager = null;
  }
}
