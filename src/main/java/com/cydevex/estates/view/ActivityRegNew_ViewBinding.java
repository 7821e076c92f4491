/*
 * Binds the views of the ActivityRegNew layout into the activity's fields and sends taps on eight
 * views to the activity's single onClick(View) handler. The constructor first lets the base
 * binding run, then looks up each required view by id and casts it to the field's type. For each
 * clickable view it installs a debounced listener and keeps the view in a private field. unbind
 * reverses this: it nulls the activity fields, detaches each stored listener and then calls the
 * base unbind, and it may run only once per binding.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.view.base.activity.OtherBase2Activity_ViewBinding;

public class ActivityRegNew_ViewBinding extends OtherBase2Activity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ActivityRegNew target;

  /**
   * Each private View field below is kept only so unbind can remove its click listener; for four
   * of them the activity has no field of its own.
   */
  private View tvUsernameTypeView;

  private View btnLoginpwdresetGetcodeView;

  private View imgLoginpwdLeftView;

  private View textCountryNumberView;

  private View textLoginpwdresetSureView;

  private View baseTitleRightTextView;

  private View tvS1View;

  private View tvS2View;

  /**
   * This convenience constructor uses the window's decor view as the lookup root, so lookups cover
   * the whole window; the activity's content view must already be set or required views will not
   * be found.
   */
  public ActivityRegNew_ViewBinding(ActivityRegNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityRegNew_ViewBinding(final ActivityRegNew target, View source) {
    // The base binding runs first, so the inherited views are bound before this class adds its
    // own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class; the quoted string only names the member in that error message.
    target.layout_loginpwdreset_top = Utils.findRequiredViewAsType(source, R.id.layout_loginpwdreset_top, "field 'layout_loginpwdreset_top'", LinearLayout.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    // Reused for each clickable view: the view is found once, cast into the activity field where
    // there is one, stored for unbind, and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_username_type, "field 'tv_username_type' and method 'onClick'");
    target.tv_username_type = Utils.castView(view, R.id.tv_username_type, "field 'tv_username_type'", TextView.class);
    tvUsernameTypeView = view;
    // The debouncing listener lets a quick double tap reach onClick only once; all eight listeners
    // forward to the same onClick, which has to tell the views apart by id.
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
    btnLoginpwdresetGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_loginpwd_left, "field 'img_loginpwd_left' and method 'onClick'");
    target.img_loginpwd_left = Utils.castView(view, R.id.img_loginpwd_left, "field 'img_loginpwd_left'", ImageView.class);
    imgLoginpwdLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the layout id here: the field is filled from
    // loginpwd_reset_newpassword.
    target.text_pwd_new_title_new = Utils.findRequiredViewAsType(source, R.id.loginpwd_reset_newpassword, "field 'text_pwd_new_title_new'", ClearEditText.class);
    target.rdb = Utils.findRequiredViewAsType(source, R.id.rdb, "field 'rdb'", CheckBox.class);
    target.lin_country = Utils.findRequiredViewAsType(source, R.id.lin_country, "field 'lin_country'", LinearLayout.class);
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'iv_country'", ImageView.class);
    // Likewise, the text_loginpwdreset_country_number field is filled from the text_country_number
    // id.
    view = Utils.findRequiredView(source, R.id.text_country_number, "field 'text_loginpwdreset_country_number' and method 'onClick'");
    target.text_loginpwdreset_country_number = Utils.castView(view, R.id.text_country_number, "field 'text_loginpwdreset_country_number'", TextView.class);
    textCountryNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_loginpwd_set_title = Utils.findRequiredViewAsType(source, R.id.text_loginpwd_set_title, "field 'text_loginpwd_set_title'", TextView.class);
    target.layout_phone_info = Utils.findRequiredViewAsType(source, R.id.layout_phone_info, "field 'layout_phone_info'", LinearLayout.class);
    target.layout_loginpwd_set_verification = Utils.findRequiredViewAsType(source, R.id.layout_loginpwd_set_verification, "field 'layout_loginpwd_set_verification'", LinearLayout.class);
    // The remaining four views are bound only for clicks, with no activity field, so this class
    // holds their only reference.
    view = Utils.findRequiredView(source, R.id.text_loginpwdreset_sure, "method 'onClick'");
    textLoginpwdresetSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_title_right_text, "method 'onClick'");
    baseTitleRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_s1, "method 'onClick'");
    tvS1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_s2, "method 'onClick'");
    tvS2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityRegNew target = this.target;
    // Clearing target first makes any later unbind call fail with this exception instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_loginpwdreset_top = null;
    target.v_line = null;
    target.tv_username_type = null;
    target.edit_loginpwdreset_phone = null;
    target.edit_loginpwdreset_verifycode = null;
    target.btn_loginpwdreset_getcode = null;
    target.img_loginpwd_left = null;
    target.text_pwd_new_title_new = null;
    target.rdb = null;
    target.lin_country = null;
    target.iv_country = null;
    target.text_loginpwdreset_country_number = null;
    target.text_loginpwd_set_title = null;
    target.layout_phone_info = null;
    target.layout_loginpwd_set_verification = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    tvUsernameTypeView.setOnClickListener(null);
    tvUsernameTypeView = null;
    btnLoginpwdresetGetcodeView.setOnClickListener(null);
    btnLoginpwdresetGetcodeView = null;
    imgLoginpwdLeftView.setOnClickListener(null);
    imgLoginpwdLeftView = null;
    textCountryNumberView.setOnClickListener(null);
    textCountryNumberView = null;
    textLoginpwdresetSureView.setOnClickListener(null);
    textLoginpwdresetSureView = null;
    baseTitleRightTextView.setOnClickListener(null);
    baseTitleRightTextView = null;
    tvS1View.setOnClickListener(null);
    tvS1View = null;
    tvS2View.setOnClickListener(null);
    tvS2View = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
