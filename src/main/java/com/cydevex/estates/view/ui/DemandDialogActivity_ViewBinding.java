package com.cydevex.estates.view.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

/**
 * Binds DemandDialogActivity's views. unbind() may run only once.
 */
public class DemandDialogActivity_ViewBinding implements Unbinder {
  private DemandDialogActivity target;

  public DemandDialogActivity_ViewBinding(DemandDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemandDialogActivity_ViewBinding(DemandDialogActivity target, View source) {
    this.target = target;

    target.lin_main = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'lin_main'", LinearLayout.class);
    target.iv_head_main = Utils.findRequiredViewAsType(source, R.id.iv_head_main, "field 'iv_head_main'", ImageView.class);
    target.iv_head_secondary = Utils.findRequiredViewAsType(source, R.id.iv_head_secondary, "field 'iv_head_secondary'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_yes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tv_yes'", TextView.class);
  }

  @Override
  public void unbind() {
    DemandDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_main = null;
    target.iv_head_main = null;
    target.iv_head_secondary = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_no = null;
    target.tv_yes = null;
  }
}
