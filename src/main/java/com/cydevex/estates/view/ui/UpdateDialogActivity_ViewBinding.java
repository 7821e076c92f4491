/*
 * Links each of UpdateDialogActivity's ten view fields to the view with the matching id, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as the
 * search root. findRequiredViewAsType looks each id up and casts the result to the given type; the
 * quoted field name identifies the field when an id is not found.
 */
package com.cydevex.estates.view.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class UpdateDialogActivity_ViewBinding implements Unbinder {
  private UpdateDialogActivity target;

  public UpdateDialogActivity_ViewBinding(UpdateDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateDialogActivity_ViewBinding(UpdateDialogActivity target, View source) {
    this.target = target;

    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mProgressNumber = Utils.findRequiredViewAsType(source, R.id.progress_number, "field 'mProgressNumber'", TextView.class);
    target.mProgressPercent = Utils.findRequiredViewAsType(source, R.id.progress_percent, "field 'mProgressPercent'", TextView.class);
    target.mProgressMessage = Utils.findRequiredViewAsType(source, R.id.progress_message, "field 'mProgressMessage'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin_d, "field 'lin'", LinearLayout.class);
    target.linOperating = Utils.findRequiredViewAsType(source, R.id.lin_operating, "field 'linOperating'", LinearLayout.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again_o, "field 'tvAgain'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateDialogActivity target = this.target;
    // unbind works only once: the target is cleared before the fields are nulled, so a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_count = null;
    target.tv_update = null;
    target.tv_cancel = null;
    target.mProgress = null;
    target.mProgressNumber = null;
    target.mProgressPercent = null;
    target.mProgressMessage = null;
    target.lin = null;
    target.linOperating = null;
    target.tvAgain = null;
  }
}
