/*
 * Binds HomeAdvDialogActivity's iv_adv (a RoundedImageView) and iv_close to views in the layout
 * and clears them again. The one-argument constructor searches the window's decor view, and a
 * missing id or wrong view type makes binding fail.
 */
package com.cydevex.estates.view.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeAdvDialogActivity_ViewBinding implements Unbinder {
  private HomeAdvDialogActivity target;

  public HomeAdvDialogActivity_ViewBinding(HomeAdvDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeAdvDialogActivity_ViewBinding(HomeAdvDialogActivity target, View source) {
    this.target = target;

    target.iv_adv = Utils.findRequiredViewAsType(source, R.id.iv_adv, "field 'iv_adv'", RoundedImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeAdvDialogActivity target = this.target;
    // Because target is nulled on the first call, unbind can succeed only once; a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_adv = null;
    target.iv_close = null;
  }
}
