package com.cydevex.estates.view.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

/**
 * Binds ActDialogActivity's views. unbind() may run only once.
 */
public class ActDialogActivity_ViewBinding implements Unbinder {
  private ActDialogActivity target;

  public ActDialogActivity_ViewBinding(ActDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActDialogActivity_ViewBinding(ActDialogActivity target, View source) {
    this.target = target;

    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.lin_tel = Utils.findRequiredViewAsType(source, R.id.lin_tel, "field 'lin_tel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_1 = null;
    target.tv_2 = null;
    target.iv_close = null;
    target.lin_tel = null;
  }
}
