/*
 * ButterKnife view binding for the password-setting screen: the constructor finds each view in the
 * source, stores it in the activity's fields and attaches click listeners that forward to the
 * activity's onClick, and unbind undoes this. The base activity binding runs first through
 * super(target, source) and is cleared last.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;

public class ActivityLoginPwdSet_ViewBinding extends OtherBaseActivity_ViewBinding {
  private ActivityLoginPwdSet target;

  /**
   * Kept only so unbind can detach the listeners after the activity's fields are nulled.
   */
  private View imgLeftClickView;
  private View imgSureLeftClickView;
  private View sureClickView;

  /**
   * Looks views up in the window's decor view, so every id must exist somewhere in the activity's
   * content.
   */
  public ActivityLoginPwdSet_ViewBinding(ActivityLoginPwdSet target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityLoginPwdSet_ViewBinding(final ActivityLoginPwdSet target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout change fails at bind time instead of as a later null.
    target.text_loginpwdreset_country_number = Utils.findRequiredViewAsType(source, R.id.text_loginpwdreset_country_number, "field 'text_loginpwdreset_country_number'", TextView.class);
    target.edit_loginpwdreset_phone = Utils.findRequiredViewAsType(source, R.id.edit_loginpwdreset_phone, "field 'edit_loginpwdreset_phone'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_loginpwd_left, "field 'img_loginpwd_left' and method 'onClick'");
    target.img_loginpwd_left = Utils.castView(view, R.id.img_loginpwd_left, "field 'img_loginpwd_left'", ImageView.class);
    imgLeftClickView = view;
    // The debouncing listener ignores clicks that come before the main thread re-enables clicking
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_loginpwd_set = Utils.findRequiredViewAsType(source, R.id.edit_loginpwd_set, "field 'edit_loginpwd_set'", EditText.class);
    target.edit_loginpwd_set_sure = Utils.findRequiredViewAsType(source, R.id.edit_loginpwd_set_sure, "field 'edit_loginpwd_set_sure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_loginpwd_sure_left, "field 'img_loginpwd_sure_left' and method 'onClick'");
    target.img_loginpwd_sure_left = Utils.castView(view, R.id.img_loginpwd_sure_left, "field 'img_loginpwd_sure_left'", ImageView.class);
    imgSureLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_loginpwd_set_sure, "field 'text_loginpwd_set_sure' and method 'onClick'");
    target.text_loginpwd_set_sure = Utils.castView(view, R.id.text_loginpwd_set_sure, "field 'text_loginpwd_set_sure'", TextView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_loginpwd_set_top = Utils.findRequiredViewAsType(source, R.id.layout_loginpwd_set_top, "field 'layout_loginpwd_set_top'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivityLoginPwdSet target = this.target;
    // Calling unbind twice throws; target is cleared first, so any later call sees null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.text_loginpwdreset_country_number = null;
    target.edit_loginpwdreset_phone = null;
    target.img_loginpwd_left = null;
    target.edit_loginpwd_set = null;
    target.edit_loginpwd_set_sure = null;
    target.img_loginpwd_sure_left = null;
    target.text_loginpwd_set_sure = null;
    target.layout_loginpwd_set_top = null;

    // Each anonymous listener holds the activity, so removing it drops the view's reference;
    // super.unbind then clears the inherited bindings.
    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
    imgSureLeftClickView.setOnClickListener(null);
    imgSureLeftClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;

    super.unbind();
  }
}
