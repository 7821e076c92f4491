/*
 * Attaches the title head view and map view of BaiduMapAreaSelectActivity to its fields, and nulls
 * them on unbind. A lookup fails with a message naming the field when the id is missing or has the
 * wrong type. A second unbind throws IllegalStateException.
 */
package com.cydevex.estates.view.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;

public class BaiduMapAreaSelectActivity_ViewBinding implements Unbinder {
  private BaiduMapAreaSelectActivity target;

  /**
   * Looks views up under the window's decor view.
   */
  public BaiduMapAreaSelectActivity_ViewBinding(BaiduMapAreaSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaiduMapAreaSelectActivity_ViewBinding(BaiduMapAreaSelectActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.baidu_title_head_view, "field 'titleView'", BaseHeadView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.baidu_map_view, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    BaiduMapAreaSelectActivity target = this.target;
    // The target is nulled by the first unbind, so this check rejects any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mapView = null;
  }
}
