/*
 * Binds MsgFragment's status-bar placeholder and message RecyclerView from the inflated view in
 * the constructor, through the required-view lookups. unbind nulls both fields and throws if the
 * bindings were already cleared.
 */
package com.cydevex.estates.view.menu.msg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    target.fakeBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeBar'");
    target.homeMsgRecycler = Utils.findRequiredViewAsType(source, R.id.home_msg_recycler, "field 'homeMsgRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeBar = null;
    target.homeMsgRecycler = null;
  }
}
