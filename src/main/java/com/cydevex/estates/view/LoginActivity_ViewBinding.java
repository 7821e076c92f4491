/*
 * Binds LoginActivity's layout views into its fields and routes clicks from ten of them to the
 * activity's single onMultiClick(View) handler, which receives the clicked view. The constructor
 * looks up each id under a root view and stores typed references on the activity. For every
 * clickable view it also keeps the view in a private field so unbind can detach the listener
 * later. unbind nulls every activity field, then clears each stored listener, and it may run only
 * once per binding.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.widget.dwidget.BaseHeadView2;
import com.google.android.gms.common.SignInButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; finding it already null there means the binding was released
   * before.
   */
  private LoginActivity target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can remove it.
   * tv_s1 and tv_s2 get listeners but no activity field, so s1Click and s2Click are the only
   * references this class keeps to them.
   */
  private View countryNumberClick;
  private View pwdShowCheckClick;
  private View loginTextClick;
  private View forgetPwdClick;
  private View loginTypeClick;
  private View codeGetClick;
  private View wechatClick;
  private View facebookClick;
  private View s1Click;
  private View s2Click;

  /**
   * Uses the window's decor view as the root, so call it only after the content view is set;
   * otherwise the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it. Each required lookup
   * throws an IllegalStateException naming the quoted field or method when the id is missing or
   * the view has the wrong class.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.login_head_view, "field 'headView'", BaseHeadView2.class);
    // For a view that is both a field and a click source, the raw view is fetched once, cast for
    // the field, then reused for the listener. The field and the stored click view are therefore
    // the same instance.
    view = Utils.findRequiredView(source, R.id.text_country_number, "field 'text_country_number' and method 'onMultiClick'");
    target.text_country_number = Utils.castView(view, R.id.text_country_number, "field 'text_country_number'", TextView.class);
    countryNumberClick = view;
    // DebouncingOnClickListener drops any further click, on this or any other such view, until the
    // main thread has run the re-enable step it posts. A fast double tap therefore reaches
    // onMultiClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.lin_country = Utils.findRequiredViewAsType(source, R.id.lin_country, "field 'lin_country'", LinearLayout.class);
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'iv_country'", ImageView.class);
    target.text_login_by_phone_title = Utils.findRequiredViewAsType(source, R.id.text_login_by_phone_title, "field 'text_login_by_phone_title'", TextView.class);
    target.loginPhoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_number_edt, "field 'loginPhoneEdt'", ClearEditText.class);
    target.rdb = Utils.findRequiredViewAsType(source, R.id.rdb, "field 'rdb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_pwdshow_check, "field 'img_pwdshow_check' and method 'onMultiClick'");
    target.img_pwdshow_check = Utils.castView(view, R.id.img_pwdshow_check, "field 'img_pwdshow_check'", ImageView.class);
    pwdShowCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.loginPwdEdt = Utils.findRequiredViewAsType(source, R.id.login_pwd_edit, "field 'loginPwdEdt'", EditText.class);
    target.rel_p = Utils.findRequiredViewAsType(source, R.id.rel_p, "field 'rel_p'", RelativeLayout.class);
    target.p_line = Utils.findRequiredView(source, R.id.p_line, "field 'p_line'");
    // The id login_text fills the field named text_login_by_phone. Field and id names differ here,
    // so search by the id when editing the layout.
    view = Utils.findRequiredView(source, R.id.login_text, "field 'text_login_by_phone' and method 'onMultiClick'");
    target.text_login_by_phone = Utils.castView(view, R.id.login_text, "field 'text_login_by_phone'", TextView.class);
    loginTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login_forgetpwd, "field 'text_login_forgetpwd' and method 'onMultiClick'");
    target.text_login_forgetpwd = Utils.castView(view, R.id.text_login_forgetpwd, "field 'text_login_forgetpwd'", TextView.class);
    forgetPwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.v_vlin = Utils.findRequiredView(source, R.id.v_vlin, "field 'v_vlin'");
    // Likewise, the id select_login_type_text fills the field text_login_regist.
    view = Utils.findRequiredView(source, R.id.select_login_type_text, "field 'text_login_regist' and method 'onMultiClick'");
    target.text_login_regist = Utils.castView(view, R.id.select_login_type_text, "field 'text_login_regist'", TextView.class);
    loginTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    // btn_code_get is cast to Button, so the layout must declare a Button or one of its subclasses
    // at this id.
    view = Utils.findRequiredView(source, R.id.btn_code_get, "field 'btn_code_get' and method 'onMultiClick'");
    target.btn_code_get = Utils.castView(view, R.id.btn_code_get, "field 'btn_code_get'", Button.class);
    codeGetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_quick_wechat, "field 'img_login_quick_wechat' and method 'onMultiClick'");
    target.img_login_quick_wechat = Utils.castView(view, R.id.img_login_quick_wechat, "field 'img_login_quick_wechat'", ImageView.class);
    wechatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_quick_facebook, "field 'img_login_quick_facebook' and method 'onMultiClick'");
    target.img_login_quick_facebook = Utils.castView(view, R.id.img_login_quick_facebook, "field 'img_login_quick_facebook'", ImageView.class);
    facebookClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    // btn_login_google is bound only as a field; no click handler is attached to it here.
    target.btn_login_google = Utils.findRequiredViewAsType(source, R.id.btn_login_google, "field 'btn_login_google'", SignInButton.class);
    target.layout_login_wechat = Utils.findRequiredViewAsType(source, R.id.layout_login_wechat, "field 'layout_login_wechat'", LinearLayout.class);
    target.layout_login_facebook = Utils.findRequiredViewAsType(source, R.id.layout_login_facebook, "field 'layout_login_facebook'", LinearLayout.class);
    target.text_login_token = Utils.findRequiredViewAsType(source, R.id.text_login_token, "field 'text_login_token'", TextView.class);
    target.tv_t = Utils.findRequiredViewAsType(source, R.id.tv_t, "field 'tv_t'", TextView.class);
    // This view is looked up only to attach the click handler, so the lookup message names just
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_s1, "method 'onMultiClick'");
    s1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_s2, "method 'onMultiClick'");
    s2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views from the released layout.
    target.headView = null;
    target.text_country_number = null;
    target.lin_country = null;
    target.iv_country = null;
    target.text_login_by_phone_title = null;
    target.loginPhoneEdt = null;
    target.rdb = null;
    target.img_pwdshow_check = null;
    target.loginPwdEdt = null;
    target.rel_p = null;
    target.p_line = null;
    target.text_login_by_phone = null;
    target.text_login_forgetpwd = null;
    target.v_vlin = null;
    target.text_login_regist = null;
    target.btn_code_get = null;
    target.img_login_quick_wechat = null;
    target.img_login_quick_facebook = null;
    target.btn_login_google = null;
    target.layout_login_wechat = null;
    target.layout_login_facebook = null;
    target.text_login_token = null;
    target.tv_t = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity. None of these fields can be null on the first unbind, because the
    // constructor either set all of them or threw before the binding existed.
    countryNumberClick.setOnClickListener(null);
    countryNumberClick = null;
    pwdShowCheckClick.setOnClickListener(null);
    pwdShowCheckClick = null;
    loginTextClick.setOnClickListener(null);
    loginTextClick = null;
    forgetPwdClick.setOnClickListener(null);
    forgetPwdClick = null;
    loginTypeClick.setOnClickListener(null);
    loginTypeClick = null;
    codeGetClick.setOnClickListener(null);
    codeGetClick = null;
    wechatClick.setOnClickListener(null);
    wechatClick = null;
    facebookClick.setOnClickListener(null);
    facebookClick = null;
    s1Click.setOnClickListener(null);
    s1Click = null;
    s2Click.setOnClickListener(null);
    s2Click = null;
  }
}
