/*
 * Connects ActivityEmailRegLogin to its layout: it fills six view fields on the activity by id and
 * sends clicks on three of the views through debouncing listeners to the activity's onMultiClick.
 * The click views are kept here so unbind can detach them after clearing the activity's fields,
 * and a second unbind throws.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.widget.dwidget.BaseHeadView;

public class ActivityEmailRegLogin_ViewBinding implements Unbinder {
  private ActivityEmailRegLogin target;

  private View btnCodeGetView;

  private View textSubmitView;

  private View selectLoginTypeTextView;

  /**
   * Looks up views under the window's decor view, which holds them only after the content view has
   * been set.
   */
  public ActivityEmailRegLogin_ViewBinding(ActivityEmailRegLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes construction throw, naming the field or method
   * involved.
   */
  public ActivityEmailRegLogin_ViewBinding(final ActivityEmailRegLogin target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.login_head_view, "field 'headView'", BaseHeadView.class);
    target.email_edt = Utils.findRequiredViewAsType(source, R.id.email_edt, "field 'email_edt'", ClearEditText.class);
    target.login_pwd_edit = Utils.findRequiredViewAsType(source, R.id.login_pwd_edit, "field 'login_pwd_edit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code_get, "field 'btn_code_get' and method 'onMultiClick'");
    target.btn_code_get = Utils.castView(view, R.id.btn_code_get, "field 'btn_code_get'", Button.class);
    btnCodeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.text_reg_email_title = Utils.findRequiredViewAsType(source, R.id.text_reg_email_title, "field 'text_reg_email_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'onMultiClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    textSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    // select_login_type_text has no field on the activity, so this reference is the only handle
    // unbind has on it.
    view = Utils.findRequiredView(source, R.id.select_login_type_text, "method 'onMultiClick'");
    selectLoginTypeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityEmailRegLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    target.headView = null;
    target.email_edt = null;
    target.login_pwd_edit = null;
    target.btn_code_get = null;
    target.text_reg_email_title = null;
    target.text_submit = null;

    // Detached through the kept references, since the activity's fields are null by now.
    btnCodeGetView.setOnClickListener(null);
    btnCodeGetView = null;
    textSubmitView.setOnClickListener(null);
    textSubmitView = null;
    selectLoginTypeTextView.setOnClickListener(null);
    selectLoginTypeTextView = null;
  }
}
