/*
 * Connects ActivityEmailRegLoginN to its layout: the constructor looks up each annotated view by
 * id, stores it in the activity's field, and wraps clicks on six views in debouncing listeners
 * that all call onMultiClick. It keeps its own references to those six views so unbind can detach
 * the listeners after the activity's fields are nulled. A binding is single-use: unbind clears
 * target first and throws if called again.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.widget.dwidget.BaseHeadView;

public class ActivityEmailRegLoginN_ViewBinding implements Unbinder {
  private ActivityEmailRegLoginN target;

  private View btnCodeGetView;

  private View textSubmitView;

  private View relEmailView;

  private View selectLoginTypeTextView;

  private View tvS1View;

  private View tvS2View;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public ActivityEmailRegLoginN_ViewBinding(ActivityEmailRegLoginN target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws, naming the field or method, if the id is absent from the
   * layout, and castView throws on a view of the wrong type, so a layout that drops one of these
   * ids fails here instead of leaving a null field.
   */
  public ActivityEmailRegLoginN_ViewBinding(final ActivityEmailRegLoginN target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.login_head_view, "field 'headView'", BaseHeadView.class);
    target.email_edt = Utils.findRequiredViewAsType(source, R.id.email_edt, "field 'email_edt'", ClearEditText.class);
    target.login_pwd_edit = Utils.findRequiredViewAsType(source, R.id.login_pwd_edit, "field 'login_pwd_edit'", ClearEditText.class);
    // btn_code_get is both a field and a click source, so the view is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_code_get, "field 'btn_code_get' and method 'onMultiClick'");
    target.btn_code_get = Utils.castView(view, R.id.btn_code_get, "field 'btn_code_get'", Button.class);
    btnCodeGetView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click's
    // reset has run on the main thread, so a double tap does not send two code requests.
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
    view = Utils.findRequiredView(source, R.id.rel_email, "field 'rel_email' and method 'onMultiClick'");
    target.rel_email = Utils.castView(view, R.id.rel_email, "field 'rel_email'", RelativeLayout.class);
    relEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_email_choose, "field 'recycler'", RecyclerView.class);
    // These three views are bound only to the method, so the activity has no field for them and
    // the kept reference is the only way unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.select_login_type_text, "method 'onMultiClick'");
    selectLoginTypeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_s1, "method 'onMultiClick'");
    tvS1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_s2, "method 'onMultiClick'");
    tvS2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityEmailRegLoginN target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.email_edt = null;
    target.login_pwd_edit = null;
    target.btn_code_get = null;
    target.text_reg_email_title = null;
    target.text_submit = null;
    target.rel_email = null;
    target.recycler = null;

    // Listeners are removed through the kept references because the activity's fields were just
    // set to null.
    btnCodeGetView.setOnClickListener(null);
    btnCodeGetView = null;
    textSubmitView.setOnClickListener(null);
    textSubmitView = null;
    relEmailView.setOnClickListener(null);
    relEmailView = null;
    selectLoginTypeTextView.setOnClickListener(null);
    selectLoginTypeTextView = null;
    tvS1View.setOnClickListener(null);
    tvS1View = null;
    tvS2View.setOnClickListener(null);
    tvS2View = null;
  }
}
