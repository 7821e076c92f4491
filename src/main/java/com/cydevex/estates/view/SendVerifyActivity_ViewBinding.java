/*
 * Wires SendVerifyActivity's view fields and click handling. It looks up five fields by id and
 * attaches listeners to four views, all of which forward to onMultiClick, which then branches on
 * the view id. The clickable views are also kept in fields of this class, because login_text and
 * tv_p_login have no field on the target and unbind needs every view to detach its listener.
 * unbind clears the target's fields, removes each listener and drops the references, so calling it
 * twice throws IllegalStateException.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.verify.phonecode.PhoneCode;

public class SendVerifyActivity_ViewBinding implements Unbinder {
  private SendVerifyActivity target;

  private View viewBtnCodeGet;

  private View viewTvNoVerify;

  private View viewLoginText;

  private View viewTvPLogin;

  public SendVerifyActivity_ViewBinding(SendVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendVerifyActivity_ViewBinding(final SendVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.login_head_view, "field 'headView'", BaseHeadView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    // btn_code_get and tv_no_verify are both a field and a click source, so each is found once as
    // a plain View, cast to its field type, then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_code_get, "field 'btn_code_get' and method 'onMultiClick'");
    target.btn_code_get = Utils.castView(view, R.id.btn_code_get, "field 'btn_code_get'", Button.class);
    viewBtnCodeGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to onMultiClick, which also applies its own
        // isFastClick check before acting.
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_verify, "field 'tv_no_verify' and method 'onMultiClick'");
    target.tv_no_verify = Utils.castView(view, R.id.tv_no_verify, "field 'tv_no_verify'", TextView.class);
    viewTvNoVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.pc = Utils.findRequiredViewAsType(source, R.id.pc_1, "field 'pc'", PhoneCode.class);
    // login_text and tv_p_login only handle clicks. Each view must exist, but it is stored only
    // here, not on the target.
    view = Utils.findRequiredView(source, R.id.login_text, "method 'onMultiClick'");
    viewLoginText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_p_login, "method 'onMultiClick'");
    viewTvPLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.tv_account = null;
    target.btn_code_get = null;
    target.tv_no_verify = null;
    target.pc = null;

    // Detaching the listeners keeps the views from calling onMultiClick on the activity after
    // unbind.
    viewBtnCodeGet.setOnClickListener(null);
    viewBtnCodeGet = null;
    viewTvNoVerify.setOnClickListener(null);
    viewTvNoVerify = null;
    viewLoginText.setOnClickListener(null);
    viewLoginText = null;
    viewTvPLogin.setOnClickListener(null);
    viewTvPLogin = null;
  }
}
