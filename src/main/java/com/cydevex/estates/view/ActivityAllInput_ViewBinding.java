/*
 * Binds ActivityAllInput's two layout fields and routes clicks on the right-hand title text to its
 * onClick handler. The superclass binding runs first and binds the inherited title views. The
 * clicked view is kept in view3 so that unbind can detach its listener before handing off to the
 * superclass.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;

public class ActivityAllInput_ViewBinding extends OtherBaseActivity_ViewBinding {
  private ActivityAllInput target;

  private View view3;

  /**
   * The decor view is the lookup root, so setContentView must have run before this constructor is
   * called.
   */
  public ActivityAllInput_ViewBinding(ActivityAllInput target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAllInput_ViewBinding(final ActivityAllInput target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.layout_input_all_top = Utils.findRequiredViewAsType(source, R.id.layout_input_all_top, "field 'layout_input_all_top'", RelativeLayout.class);
    target.edit_input_all_value = Utils.findRequiredViewAsType(source, R.id.edit_input_all_value, "field 'edit_input_all_value'", ClearEditText.class);
    // text_title_right has no field here; it is only given the listener, which calls
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.text_title_right, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAllInput target = this.target;
    // unbind works only once; the target reference is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_input_all_top = null;
    target.edit_input_all_value = null;

    // The listener captures target, so removing it lets the activity be released while its view
    // still exists.
    view3.setOnClickListener(null);
    view3 = null;

    super.unbind();
  }
}
