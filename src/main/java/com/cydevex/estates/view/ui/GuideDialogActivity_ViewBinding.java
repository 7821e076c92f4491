/*
 * Binds GuideDialogActivity's iv_adv and iv_close fields to views in the layout and clears them
 * again. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails if either id is missing or has another type.
 */
package com.cydevex.estates.view.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class GuideDialogActivity_ViewBinding implements Unbinder {
  private GuideDialogActivity target;

  public GuideDialogActivity_ViewBinding(GuideDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideDialogActivity_ViewBinding(GuideDialogActivity target, View source) {
    this.target = target;

    target.iv_adv = Utils.findRequiredViewAsType(source, R.id.iv_adv, "field 'iv_adv'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuideDialogActivity target = this.target;
    // unbind works once: target is nulled, so a second call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_adv = null;
    target.iv_close = null;
  }
}
