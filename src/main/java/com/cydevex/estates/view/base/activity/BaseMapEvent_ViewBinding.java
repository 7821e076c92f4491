/*
 * Connects BaseMapEvent's mapView to the view with id base_map_view, found in the given root or
 * the window decor view, and fails if it is missing or of the wrong type. unbind clears the field
 * and throws if called twice.
 */
package com.cydevex.estates.view.base.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cydevex.estates.R;

public class BaseMapEvent_ViewBinding implements Unbinder {
  private BaseMapEvent target;

  public BaseMapEvent_ViewBinding(BaseMapEvent target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseMapEvent_ViewBinding(BaseMapEvent target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.base_map_view, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    BaseMapEvent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
