/*
 * Binds the views of an ActivityChooseArea2 screen on top of the bindings that
 * OtherBaseActivity_ViewBinding makes for the same target. The constructor lets the superclass
 * bind first, then assigns five fields and routes clicks on text_title_right to target.onClick.
 * unbind reverses this: it nulls the fields, detaches the click listener, and calls super.unbind
 * last.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;

public class ActivityChooseArea2_ViewBinding extends OtherBaseActivity_ViewBinding {
  private ActivityChooseArea2 target;

  /**
   * Kept only so unbind can detach the click listener, since this view has no field on the target.
   */
  private View view7f0909d7;

  public ActivityChooseArea2_ViewBinding(ActivityChooseArea2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityChooseArea2_ViewBinding(final ActivityChooseArea2 target, View source) {
    // The superclass binds first, so its fields are already in place before this class's lookups
    // run.
    super(target, source);

    this.target = target;

    target.recycler_area_left = Utils.findRequiredViewAsType(source, R.id.recycler_area_left, "field 'recycler_area_left'", RecyclerView.class);
    target.recycler_area_middle = Utils.findRequiredViewAsType(source, R.id.recycler_area_middle, "field 'recycler_area_middle'", RecyclerView.class);
    target.recycler_area_right = Utils.findRequiredViewAsType(source, R.id.recycler_area_right, "field 'recycler_area_right'", RecyclerView.class);
    target.layout_choose_area_data = Utils.findRequiredViewAsType(source, R.id.layout_choose_area_data, "field 'layout_choose_area_data'", LinearLayout.class);
    target.layoutTitleAll = Utils.findRequiredViewAsType(source, R.id.layout_title_all, "field 'layoutTitleAll'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.text_title_right, "method 'onClick'");
    view7f0909d7 = view;
    // The debouncing listener suppresses rapid repeat clicks, so onClick does not run twice from a
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityChooseArea2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_area_left = null;
    target.recycler_area_middle = null;
    target.recycler_area_right = null;
    target.layout_choose_area_data = null;
    target.layoutTitleAll = null;

    // Removing the listener drops the anonymous class's reference to target, so the activity is no
    // longer reachable through this view.
    view7f0909d7.setOnClickListener(null);
    view7f0909d7 = null;

    // The superclass's fields are cleared only after this class's own fields and listener.
    super.unbind();
  }
}
