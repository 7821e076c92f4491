/*
 * Attaches the room-selection screen's header view to its field and clears it on unbind; the
 * one-argument constructor searches the window's decor view.
 */
package com.cydevex.estates.view.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;

public class RoomSelectActivity_ViewBinding implements Unbinder {
  private RoomSelectActivity target;

  public RoomSelectActivity_ViewBinding(RoomSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomSelectActivity_ViewBinding(RoomSelectActivity target, View source) {
    this.target = target;

    target.roomHeadView = Utils.findRequiredViewAsType(source, R.id.room_head_view, "field 'roomHeadView'", BaseHeadView.class);
  }

  @Override
  public void unbind() {
    RoomSelectActivity target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomHeadView = null;
  }
}
