/*
 * Binds the activity's header view for ButterKnife. The constructor finds room_head_view in the
 * given view, or in the window's decor view when none is passed, and stores it in the target
 * field. unbind releases both references.
 */
package com.cydevex.estates.view.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;

public class RentMoreSelectActivity_ViewBinding implements Unbinder {
  private RentMoreSelectActivity target;

  public RentMoreSelectActivity_ViewBinding(RentMoreSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentMoreSelectActivity_ViewBinding(RentMoreSelectActivity target, View source) {
    this.target = target;

    target.roomHeadView = Utils.findRequiredViewAsType(source, R.id.room_head_view, "field 'roomHeadView'", BaseHeadView.class);
  }

  @Override
  public void unbind() {
    RentMoreSelectActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomHeadView = null;
  }
}
