/*
 * Binds ActivitySetPassword's five view fields from its layout and sends taps on the confirm text
 * and the show-password icon to the activity's onClick. The constructor lets the base binding run
 * first, then finds each required view by id. The two clickable views are also kept here so unbind
 * can detach their debounced listeners before the base unbind runs. A second unbind throws.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.view.base.activity.OtherBase2Activity_ViewBinding;

public class ActivitySetPassword_ViewBinding extends OtherBase2Activity_ViewBinding {
  private ActivitySetPassword target;

  /**
   * Held only for unbind, which removes the click listener from each of these two views.
   */
  private View textSureView;

  private View imgPwdshowCheckView;

  /**
   * Used when binding an activity: the decor view is the lookup root, so the content view must
   * already be set.
   */
  public ActivitySetPassword_ViewBinding(ActivitySetPassword target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySetPassword_ViewBinding(final ActivitySetPassword target, View source) {
    super(target, source);

    this.target = target;

    target.layout_loginpwdreset_top = Utils.findRequiredViewAsType(source, R.id.layout_loginpwdreset_top, "field 'layout_loginpwdreset_top'", LinearLayout.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    View view;
    view = Utils.findRequiredView(source, R.id.text_sure, "field 'text_sure' and method 'onClick'");
    target.text_sure = Utils.castView(view, R.id.text_sure, "field 'text_sure'", TextView.class);
    textSureView = view;
    // Both taps go to one onClick, which branches on the view id; the debouncing listener lets a
    // quick double tap through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Filled from set_pwd_edit; the field name does not follow the id.
    target.editText = Utils.findRequiredViewAsType(source, R.id.set_pwd_edit, "field 'editText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.img_pwdshow_check, "field 'img_pwdshow_check' and method 'onClick'");
    target.img_pwdshow_check = Utils.castView(view, R.id.img_pwdshow_check, "field 'img_pwdshow_check'", ImageView.class);
    imgPwdshowCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySetPassword target = this.target;
    // target is nulled right after this check, so a repeated unbind is reported rather than run
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_loginpwdreset_top = null;
    target.v_line = null;
    target.text_sure = null;
    target.editText = null;
    target.img_pwdshow_check = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    textSureView.setOnClickListener(null);
    textSureView = null;
    imgPwdshowCheckView.setOnClickListener(null);
    imgPwdshowCheckView = null;

    super.unbind();
  }
}
