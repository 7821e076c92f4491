/*
 * Binds the map screen's title bar, three top tabs, confirm button, notice text and map icon to
 * fields of an ActivityMapsGoogle, and routes clicks on five of those views to the activity's
 * single onClick. Unlike the house-price binding it has no superclass binding and implements
 * Unbinder directly. Every view is looked up by id under a root view and must exist with the
 * expected class, or construction throws. Each clickable view is stored in its own field so unbind
 * can detach its listener; unbind then nulls the activity's fields and may be called only once.
 */
package com.cydevex.estates.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class ActivityMapsGoogle_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private ActivityMapsGoogle target;

  /**
   * This and the next four fields each hold one view that received a click listener, so unbind can
   * remove it later.
   */
  private View view7f0901c7;

  private View view7f0901c8;

  private View view7f0901c9;

  private View view7f0901bb;

  private View view7f0900b1;

  @UiThread
  public ActivityMapsGoogle_ViewBinding(ActivityMapsGoogle target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMapsGoogle_ViewBinding(final ActivityMapsGoogle target, View source) {
    this.target = target;

    // Reused holder that carries each clickable view from lookup through cast to listener
    // registration.
    View view;
    target.text_title_left = Utils.findRequiredViewAsType(source, R.id.text_title_left, "field 'text_title_left'", TextView.class);
    target.img_back_left = Utils.findRequiredViewAsType(source, R.id.img_back_left, "field 'img_back_left'", ImageView.class);
    target.text_title_middle = Utils.findRequiredViewAsType(source, R.id.text_title_middle, "field 'text_title_middle'", TextView.class);
    target.text_title_right = Utils.findRequiredViewAsType(source, R.id.text_title_right, "field 'text_title_right'", TextView.class);
    target.img_title_right = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'img_title_right'", ImageView.class);
    target.layout_title_all = Utils.findRequiredViewAsType(source, R.id.layout_title_all, "field 'layout_title_all'", RelativeLayout.class);
    target.text_hometop_left_map_google = Utils.findRequiredViewAsType(source, R.id.text_hometop_left_map_google, "field 'text_hometop_left_map_google'", TextView.class);
    target.text_hometop_left_bottomline_map_google = Utils.findRequiredViewAsType(source, R.id.text_hometop_left_bottomline_map_google, "field 'text_hometop_left_bottomline_map_google'", TextView.class);
    // A clickable view takes two steps, findRequiredView then castView, so the same View reference
    // can be stored and given a listener; the middle and right tabs repeat this pattern.
    view = Utils.findRequiredView(source, R.id.layout_hometop_left_map_google, "field 'layout_hometop_left_map_google' and method 'onClick'");
    target.layout_hometop_left_map_google = Utils.castView(view, R.id.layout_hometop_left_map_google, "field 'layout_hometop_left_map_google'", RelativeLayout.class);
    view7f0901c7 = view;
    // All five listeners forward to the same onClick with the tapped view, so the activity must
    // tell the sources apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_hometop_middle_map_google = Utils.findRequiredViewAsType(source, R.id.text_hometop_middle_map_google, "field 'text_hometop_middle_map_google'", TextView.class);
    target.text_hometop_middle_bottomline_map_google = Utils.findRequiredViewAsType(source, R.id.text_hometop_middle_bottomline_map_google, "field 'text_hometop_middle_bottomline_map_google'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_hometop_middle_map_google, "field 'layout_hometop_middle_map_google' and method 'onClick'");
    target.layout_hometop_middle_map_google = Utils.castView(view, R.id.layout_hometop_middle_map_google, "field 'layout_hometop_middle_map_google'", RelativeLayout.class);
    view7f0901c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_hometop_right_map_google = Utils.findRequiredViewAsType(source, R.id.text_hometop_right_map_google, "field 'text_hometop_right_map_google'", TextView.class);
    target.text_hometop_right_bottomline_map_google = Utils.findRequiredViewAsType(source, R.id.text_hometop_right_bottomline_map_google, "field 'text_hometop_right_bottomline_map_google'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_hometop_right_map_google, "field 'layout_hometop_right_map_google' and method 'onClick'");
    target.layout_hometop_right_map_google = Utils.castView(view, R.id.layout_hometop_right_map_google, "field 'layout_hometop_right_map_google'", RelativeLayout.class);
    view7f0901c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_title_googlemap = Utils.findRequiredViewAsType(source, R.id.layout_title_googlemap, "field 'layout_title_googlemap'", LinearLayout.class);
    // The confirm text is clickable too, bound by the same lookup, cast and listener steps.
    view = Utils.findRequiredView(source, R.id.text_getlocation_sure, "field 'text_getlocation_sure' and method 'onClick'");
    target.text_getlocation_sure = Utils.castView(view, R.id.text_getlocation_sure, "field 'text_getlocation_sure'", TextView.class);
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_notice_chooselocation = Utils.findRequiredViewAsType(source, R.id.text_notice_chooselocation, "field 'text_notice_chooselocation'", TextView.class);
    // The field name differs from its id: locationText is bound to location_google_title.
    target.locationText = Utils.findRequiredViewAsType(source, R.id.location_google_title, "field 'locationText'", TextView.class);
    // The map icon is the fifth and last view that receives a listener.
    view = Utils.findRequiredView(source, R.id.img_map_left_google, "field 'img_map_left_google' and method 'onClick'");
    target.img_map_left_google = Utils.castView(view, R.id.img_map_left_google, "field 'img_map_left_google'", ImageView.class);
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMapsGoogle target = this.target;
    // A second call throws rather than clearing a target that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as spent even if a later step throws.
    this.target = null;

    // Every bound field is nulled, so the activity keeps no view references after unbind.
    target.text_title_left = null;
    target.img_back_left = null;
    target.text_title_middle = null;
    target.text_title_right = null;
    target.img_title_right = null;
    target.layout_title_all = null;
    target.text_hometop_left_map_google = null;
    target.text_hometop_left_bottomline_map_google = null;
    target.layout_hometop_left_map_google = null;
    target.text_hometop_middle_map_google = null;
    target.text_hometop_middle_bottomline_map_google = null;
    target.layout_hometop_middle_map_google = null;
    target.text_hometop_right_map_google = null;
    target.text_hometop_right_bottomline_map_google = null;
    target.layout_hometop_right_map_google = null;
    target.layout_title_googlemap = null;
    target.text_getlocation_sure = null;
    target.text_notice_chooselocation = null;
    target.locationText = null;
    target.img_map_left_google = null;

    // Each stored view loses its listener and is then nulled, dropping the anonymous listeners'
    // references to the activity.
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
  }
}
