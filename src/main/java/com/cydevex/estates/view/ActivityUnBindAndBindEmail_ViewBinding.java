/*
 * Connects ActivityUnBindAndBindEmail's annotated fields to views found under a source view and
 * routes clicks on the two code buttons and text_sure to target.onClick. The constructor calls
 * super first so the base activity's fields are bound before this class's own. unbind reverses the
 * work: it nulls the fields, removes the three listeners, then lets the parent clear its part. A
 * second unbind throws IllegalStateException.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.view.base.activity.OtherBase2Activity_ViewBinding;

public class ActivityUnBindAndBindEmail_ViewBinding extends OtherBase2Activity_ViewBinding {
  private ActivityUnBindAndBindEmail target;

  private View viewBtnGetcode;

  private View viewBtnBindGetcode;

  private View viewTextSure;

  public ActivityUnBindAndBindEmail_ViewBinding(ActivityUnBindAndBindEmail target) {
    // Uses the window's decor view as the source, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityUnBindAndBindEmail_ViewBinding(final ActivityUnBindAndBindEmail target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, using the
    // quoted description in the message.
    target.layout_loginpwdreset_top = Utils.findRequiredViewAsType(source, R.id.layout_loginpwdreset_top, "field 'layout_loginpwdreset_top'", LinearLayout.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.edit_verifycode = Utils.findRequiredViewAsType(source, R.id.edit_verifycode, "field 'edit_verifycode'", ClearEditText.class);
    target.edit_bind_email = Utils.findRequiredViewAsType(source, R.id.edit_bind_email, "field 'edit_bind_email'", ClearEditText.class);
    target.edit_bin_verifycode = Utils.findRequiredViewAsType(source, R.id.edit_bind_verifycode, "field 'edit_bin_verifycode'", ClearEditText.class);
    // The found view is both cast into the field and kept in viewBtnGetcode, so unbind can later
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btn_getcode' and method 'onClick'");
    target.btn_getcode = Utils.castView(view, R.id.btn_getcode, "field 'btn_getcode'", Button.class);
    viewBtnGetcode = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the view to
    // the activity's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_getcode, "field 'btn_bind_getcode' and method 'onClick'");
    target.btn_bind_getcode = Utils.castView(view, R.id.btn_bind_getcode, "field 'btn_bind_getcode'", Button.class);
    viewBtnBindGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // text_sure has no field in the activity; only its click handler is wired.
    view = Utils.findRequiredView(source, R.id.text_sure, "method 'onClick'");
    viewTextSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityUnBindAndBindEmail target = this.target;
    // target is set to null just below, so this check turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_loginpwdreset_top = null;
    target.v_line = null;
    target.tv_email = null;
    target.edit_verifycode = null;
    target.edit_bind_email = null;
    target.edit_bin_verifycode = null;
    target.btn_getcode = null;
    target.btn_bind_getcode = null;

    // Removing the listeners drops their references to the activity along with the view
    // references.
    viewBtnGetcode.setOnClickListener(null);
    viewBtnGetcode = null;
    viewBtnBindGetcode.setOnClickListener(null);
    viewBtnBindGetcode = null;
    viewTextSure.setOnClickListener(null);
    viewTextSure = null;

    // The parent is cleared last, after this class's fields.
    super.unbind();
  }
}
