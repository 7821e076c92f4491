/*
 * Binds views from an ActivityMapsGoogleNew layout to the activity's fields and sends clicks on
 * six views to its onMultiClick, then undoes both in unbind. The constructor looks up every
 * required view under the given root, and it stores the six clickable views in fields so unbind
 * can remove their listeners later. unbind must follow construction and may run only once.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class ActivityMapsGoogleNew_ViewBinding implements Unbinder {
  private ActivityMapsGoogleNew target;

  private View backView;

  private View findView;

  private View mapLeftBaiduView;

  private View titleBaiduMapView;

  private View locationView;

  private View listView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public ActivityMapsGoogleNew_ViewBinding(ActivityMapsGoogleNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMapsGoogleNew_ViewBinding(final ActivityMapsGoogleNew target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, and the message names the field it was meant for.
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_recycler_view, "field 'typeRecyclerView'", RecyclerView.class);
    target.shadowLayout = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowLayout'");
    target.view_p = Utils.findRequiredView(source, R.id.view_p, "field 'view_p'");
    target.typeText = Utils.findRequiredViewAsType(source, R.id.item_condition_text, "field 'typeText'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    // One local holds each clickable view while it is cast into its field, stored for unbind and
    // given its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onMultiClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // The debouncing listener collapses rapid repeated taps into a single onMultiClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_find, "field 'ivFind' and method 'onMultiClick'");
    target.ivFind = Utils.castView(view, R.id.iv_find, "field 'ivFind'", ImageView.class);
    findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    // This id has a click handler but no activity field, so only the binding keeps the view
    // reference.
    view = Utils.findRequiredView(source, R.id.img_map_left_baidu, "method 'onMultiClick'");
    mapLeftBaiduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_baidumap, "method 'onMultiClick'");
    titleBaiduMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onMultiClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "method 'onMultiClick'");
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityMapsGoogleNew target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRecyclerView = null;
    target.shadowLayout = null;
    target.view_p = null;
    target.typeText = null;
    target.tv_notice = null;
    target.iv_back = null;
    target.ivFind = null;

    // Each listener's anonymous class holds the activity, so clearing it stops the view from
    // keeping that activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    findView.setOnClickListener(null);
    findView = null;
    mapLeftBaiduView.setOnClickListener(null);
    mapLeftBaiduView = null;
    titleBaiduMapView.setOnClickListener(null);
    titleBaiduMapView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    listView.setOnClickListener(null);
    listView = null;
  }
}
