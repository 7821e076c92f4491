/*
 * Binds the house-type screen's list, empty-state text and loading views to
 * ActivityChooseHouseType fields, and sends clicks on the title's right text to its onClick. The
 * constructor resolves each id under the given root after the base binding has run. unbind may run
 * only once: it clears those fields and the listener, then lets the base binding release its
 * views.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;

public class ActivityChooseHouseType_ViewBinding extends OtherBaseActivity_ViewBinding {
  private ActivityChooseHouseType target;
  
  private View viewTitleRight;
  
  public ActivityChooseHouseType_ViewBinding(ActivityChooseHouseType target) {
    // The decor view is used as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }
  
  public ActivityChooseHouseType_ViewBinding(final ActivityChooseHouseType target, View source) {
    super(target, source);
    this.target = target;
    View view;
    target.recycler_housetype = Utils.findRequiredViewAsType(source, R.id.recycler_housetype, "field 'recycler_housetype'", RecyclerView.class);
    target.text_nodata_housetype = Utils.findRequiredViewAsType(source, R.id.text_nodata_housetype, "field 'text_nodata_housetype'", TextView.class);
    target.img_loading_middle = Utils.findRequiredViewAsType(source, R.id.img_loading_middle, "field 'img_loading_middle'", ImageView.class);
    target.img_loading_round = Utils.findRequiredViewAsType(source, R.id.img_loading_round, "field 'img_loading_round'", ImageView.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);
    // Only a listener is attached here. It is a debouncing listener, so a fast double tap reaches
    // onClick once.
    view = Utils.findRequiredView(source, R.id.text_title_right, "method 'onClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
  
  @Override
  public void unbind() {
    ActivityChooseHouseType target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recycler_housetype = null;
    target.text_nodata_housetype = null;
    target.img_loading_middle = null;
    target.img_loading_round = null;
    target.layout_loading = null;

    // Detaching the listener drops its reference to the activity.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;

    super.unbind();
  }
}
