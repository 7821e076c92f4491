/*
 * ButterKnife view binding for the Baidu map screen: it assigns the MapView, the title layout,
 * three top tabs and the confirm and hint texts to the activity's fields. Each tab is a layout
 * holding a label and a bottom-line text. Five views forward clicks to the activity's one onClick,
 * which must tell them apart by id. The base activity binding runs first in the constructor and is
 * cleared last in unbind, after this class's fields and listeners.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;

public class ActivityMapsBaidu_ViewBinding extends OtherBaseActivity_ViewBinding {
  private ActivityMapsBaidu target;

  /**
   * One field per clickable view, used only by unbind to detach its listener; views without
   * listeners need no reference here.
   */
  private View imgMapLeftClickView;
  private View layoutHometopLeftClickView;
  private View layoutHometopMiddleClickView;
  private View layoutHometopRightClickView;
  private View getlocationSureClickView;

  public ActivityMapsBaidu_ViewBinding(ActivityMapsBaidu target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is fetched once and then cast, so one View serves as both field value and
   * listener holder; a missing view or wrong type throws a message naming the field and method.
   */
  public ActivityMapsBaidu_ViewBinding(final ActivityMapsBaidu target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_map_left_baidu, "field 'img_map_left_baidu' and method 'onClick'");
    target.img_map_left_baidu = Utils.castView(view, R.id.img_map_left_baidu, "field 'img_map_left_baidu'", ImageView.class);
    imgMapLeftClickView = view;
    // The debouncing listener ignores a quick second tap that comes before clicks are re-enabled
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab label and bottom-line texts are plain fields; only the enclosing RelativeLayout of
    // each tab gets a listener.
    target.text_hometop_left_map_baidu = Utils.findRequiredViewAsType(source, R.id.text_hometop_left_map_baidu, "field 'text_hometop_left_map_baidu'", TextView.class);
    target.text_hometop_left_bottomline_map_baidu = Utils.findRequiredViewAsType(source, R.id.text_hometop_left_bottomline_map_baidu, "field 'text_hometop_left_bottomline_map_baidu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_hometop_left_map_baidu, "field 'layout_hometop_left_map_baidu' and method 'onClick'");
    target.layout_hometop_left_map_baidu = Utils.castView(view, R.id.layout_hometop_left_map_baidu, "field 'layout_hometop_left_map_baidu'", RelativeLayout.class);
    layoutHometopLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_hometop_middle_map_baidu = Utils.findRequiredViewAsType(source, R.id.text_hometop_middle_map_baidu, "field 'text_hometop_middle_map_baidu'", TextView.class);
    target.text_hometop_middle_bottomline_map_baidu = Utils.findRequiredViewAsType(source, R.id.text_hometop_middle_bottomline_map_baidu, "field 'text_hometop_middle_bottomline_map_baidu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_hometop_middle_map_baidu, "field 'layout_hometop_middle_map_baidu' and method 'onClick'");
    target.layout_hometop_middle_map_baidu = Utils.castView(view, R.id.layout_hometop_middle_map_baidu, "field 'layout_hometop_middle_map_baidu'", RelativeLayout.class);
    layoutHometopMiddleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_hometop_right_map_baidu = Utils.findRequiredViewAsType(source, R.id.text_hometop_right_map_baidu, "field 'text_hometop_right_map_baidu'", TextView.class);
    target.text_hometop_right_bottomline_map_baidu = Utils.findRequiredViewAsType(source, R.id.text_hometop_right_bottomline_map_baidu, "field 'text_hometop_right_bottomline_map_baidu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_hometop_right_map_baidu, "field 'layout_hometop_right_map_baidu' and method 'onClick'");
    target.layout_hometop_right_map_baidu = Utils.castView(view, R.id.layout_hometop_right_map_baidu, "field 'layout_hometop_right_map_baidu'", RelativeLayout.class);
    layoutHometopRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The MapView type comes from the Baidu map SDK; the required-view check also checks this
    // type.
    target.bmapView_baidu = Utils.findRequiredViewAsType(source, R.id.bmapView_baidu, "field 'bmapView_baidu'", MapView.class);
    target.layout_title_baidumap = Utils.findRequiredViewAsType(source, R.id.layout_title_baidumap, "field 'layout_title_baidumap'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_getlocation_sure, "field 'text_getlocation_sure' and method 'onClick'");
    target.text_getlocation_sure = Utils.castView(view, R.id.text_getlocation_sure, "field 'text_getlocation_sure'", TextView.class);
    getlocationSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_notice_chooselocation = Utils.findRequiredViewAsType(source, R.id.text_notice_chooselocation, "field 'text_notice_chooselocation'", TextView.class);
    // locationText is bound from the location_title id, so searching the layout for the field name
    // finds nothing.
    target.locationText = Utils.findRequiredViewAsType(source, R.id.location_title, "field 'locationText'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityMapsBaidu target = this.target;
    // Calling unbind twice throws; target is nulled first, so any later call sees null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // All fifteen view fields are nulled, so the activity must not touch them after unbind.
    target.img_map_left_baidu = null;
    target.text_hometop_left_map_baidu = null;
    target.text_hometop_left_bottomline_map_baidu = null;
    target.layout_hometop_left_map_baidu = null;
    target.text_hometop_middle_map_baidu = null;
    target.text_hometop_middle_bottomline_map_baidu = null;
    target.layout_hometop_middle_map_baidu = null;
    target.text_hometop_right_map_baidu = null;
    target.text_hometop_right_bottomline_map_baidu = null;
    target.layout_hometop_right_map_baidu = null;
    target.bmapView_baidu = null;
    target.layout_title_baidumap = null;
    target.text_getlocation_sure = null;
    target.text_notice_chooselocation = null;
    target.locationText = null;

    // Each listener captures the activity, so clearing them drops the views' references to it;
    // super.unbind then clears the inherited bindings.
    imgMapLeftClickView.setOnClickListener(null);
    imgMapLeftClickView = null;
    layoutHometopLeftClickView.setOnClickListener(null);
    layoutHometopLeftClickView = null;
    layoutHometopMiddleClickView.setOnClickListener(null);
    layoutHometopMiddleClickView = null;
    layoutHometopRightClickView.setOnClickListener(null);
    layoutHometopRightClickView = null;
    getlocationSureClickView.setOnClickListener(null);
    getlocationSureClickView = null;

    super.unbind();
  }
}
