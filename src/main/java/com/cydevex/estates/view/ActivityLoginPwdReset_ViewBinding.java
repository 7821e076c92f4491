/*
 * Connects ActivityLoginPwdReset to its layout. Each field is looked up by id in the source view
 * and cast to its declared type. Six views get a debouncing click listener that forwards to the
 * activity's onClick. The view fields keep those views so unbind can detach their listeners.
 * Bindings can be cleared once; a second unbind throws because target is already null.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.view.base.activity.OtherBase2Activity_ViewBinding;

public class ActivityLoginPwdReset_ViewBinding extends OtherBase2Activity_ViewBinding {
  /**
   * Held until unbind. Null means the bindings were already cleared.
   */
  private ActivityLoginPwdReset target;

  /**
   * Each of these view fields keeps a view that was given a click listener, so unbind can remove
   * that listener later.
   */
  private View view2131298684;

  private View view2131296472;

  private View view2131296536;

  private View view2131296997;

  private View view2131299144;

  private View view2131296473;

  public ActivityLoginPwdReset_ViewBinding(ActivityLoginPwdReset target) {
    // With no root given, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityLoginPwdReset_ViewBinding(final ActivityLoginPwdReset target, View source) {
    // The base binding runs first, for the views declared in OtherBase2Activity.
    super(target, source);

    this.target = target;

    // A missing id or wrong view type fails here with the quoted description naming the field.
    target.layout_loginpwdreset_top = Utils.findRequiredViewAsType(source, R.id.layout_loginpwdreset_top, "field 'layout_loginpwdreset_top'", LinearLayout.class);
    View view;
    // For views that are both a field and a click target, the view is found once, cast into the
    // field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_username_type, "field 'tv_username_type' and method 'onClick'");
    target.tv_username_type = Utils.castView(view, R.id.tv_username_type, "field 'tv_username_type'", TextView.class);
    view2131298684 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not, for example,
    // send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_loginpwdreset_phone = Utils.findRequiredViewAsType(source, R.id.edit_loginpwdreset_phone, "field 'edit_loginpwdreset_phone'", ClearEditText.class);
    target.edit_loginpwdreset_verifycode = Utils.findRequiredViewAsType(source, R.id.edit_loginpwdreset_verifycode, "field 'edit_loginpwdreset_verifycode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_loginpwdreset_getcode, "field 'btn_loginpwdreset_getcode' and method 'onClick'");
    target.btn_loginpwdreset_getcode = Utils.castView(view, R.id.btn_loginpwdreset_getcode, "field 'btn_loginpwdreset_getcode'", Button.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_loginpwd_left, "field 'img_loginpwd_left' and method 'onClick'");
    target.img_loginpwd_left = Utils.castView(view, R.id.img_loginpwd_left, "field 'img_loginpwd_left'", ImageView.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_pwd_new_title_new = Utils.findRequiredViewAsType(source, R.id.loginpwd_reset_newpassword, "field 'text_pwd_new_title_new'", ClearEditText.class);
    target.text_loginpwd_set_title = Utils.findRequiredViewAsType(source, R.id.text_loginpwd_set_title, "field 'text_loginpwd_set_title'", TextView.class);
    target.text_loginpwd_set_title2 = Utils.findRequiredViewAsType(source, R.id.text_loginpwd_set_title2, "field 'text_loginpwd_set_title2'", TextView.class);
    target.layout_phone_info = Utils.findRequiredViewAsType(source, R.id.layout_phone_info, "field 'layout_phone_info'", LinearLayout.class);
    target.layout_loginpwd_set_verification = Utils.findRequiredViewAsType(source, R.id.layout_loginpwd_set_verification, "field 'layout_loginpwd_set_verification'", LinearLayout.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    // The submit and both title views have listeners only and are not stored in activity fields.
    view = Utils.findRequiredView(source, R.id.text_loginpwdreset_sure, "method 'onClick'");
    view2131299144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_title_left_img, "method 'onClick'");
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_title_right_text, "method 'onClick'");
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityLoginPwdReset target = this.target;
    // Guards against a second unbind; target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field so the activity no longer holds layout views.
    target.layout_loginpwdreset_top = null;
    target.tv_username_type = null;
    target.edit_loginpwdreset_phone = null;
    target.edit_loginpwdreset_verifycode = null;
    target.btn_loginpwdreset_getcode = null;
    target.img_loginpwd_left = null;
    target.text_pwd_new_title_new = null;
    target.text_loginpwd_set_title = null;
    target.text_loginpwd_set_title2 = null;
    target.layout_phone_info = null;
    target.layout_loginpwd_set_verification = null;
    target.v_line = null;

    // Each listener is detached before its view reference is dropped.
    view2131298684.setOnClickListener(null);
    view2131298684 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131299144.setOnClickListener(null);
    view2131299144 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;

    // The base bindings are cleared last, mirroring the constructor order.
    super.unbind();
  }
}
