/*
 * Binds the header views of a ReleaseDemandNewActivity, a frame container and two title text
 * views, into the activity's fields and routes back-button clicks to its onMultiClick handler
 * through a debounced listener. unbind sets those fields to null, removes the listener and may run
 * only once.
 */
package com.cydevex.estates.view.demand;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class ReleaseDemandNewActivity_ViewBinding implements Unbinder {
  private ReleaseDemandNewActivity target;

  /**
   * Kept so that unbind can detach the listener, because the back button has no field on the
   * activity.
   */
  private View ivBackView;

  public ReleaseDemandNewActivity_ViewBinding(ReleaseDemandNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseDemandNewActivity_ViewBinding(final ReleaseDemandNewActivity target, View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl, "field 'frameLayout'", FrameLayout.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onMultiClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseDemandNewActivity target = this.target;
    // Throws if unbind has already run, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.tv_title1 = null;
    target.tv_title2 = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
