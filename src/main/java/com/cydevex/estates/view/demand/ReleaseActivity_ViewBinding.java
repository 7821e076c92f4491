/*
 * Binds ReleaseActivity's four clickable views (land, demand, house, back) to its onMultiClick
 * through debounced listeners. It also stores the land view in the activity's lin_land field,
 * which ReleaseActivity uses to hide it. unbind clears that field and every listener and throws if
 * called twice.
 */
package com.cydevex.estates.view.demand;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  /**
   * Kept so unbind can detach the listeners; only the land view is also exposed on the activity.
   */
  private View linLand;
  private View linDemand;
  private View linHouse;
  private View ivBack;

  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

      View view;
      // The land view is both a field and a click target, so it is looked up once, type-checked by
      // castView as a LinearLayout, and reused for the listener.
      view = Utils.findRequiredView(source, R.id.lin_land, "field 'lin_land' and method 'onMultiClick'");
      target.lin_land = Utils.castView(view, R.id.lin_land, "field 'lin_land'", LinearLayout.class);
      linLand = view;
      linLand.setOnClickListener(
              new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View p0) {
                      target.onMultiClick(p0);
                  }
              });

      view = Utils.findRequiredView(source, R.id.lin_demand, "method 'onMultiClick'");
    linDemand = view;
    linDemand.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_house, "method 'onMultiClick'");
    linHouse = view;
    linHouse.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onMultiClick'");
    ivBack = view;
    ivBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override public void unbind() {
    ReleaseActivity t = target;
    if (t == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The activity's field is cleared alongside the listener, since both refer to the same land
    // view.
    t.lin_land = null;
    linLand.setOnClickListener(null);
    linLand = null;

    linDemand.setOnClickListener(null);
    linDemand = null;

    linHouse.setOnClickListener(null);
    linHouse = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
