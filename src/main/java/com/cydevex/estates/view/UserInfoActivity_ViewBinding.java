/*
 * Binds views from a UserInfoActivity layout into that activity's fields with ButterKnife, and
 * sends clicks on nine row layouts to its onMultiClick. The one-argument constructor searches the
 * activity window's decor view. The two-argument constructor searches any root view the caller
 * passes in. Each row that gets a listener is also kept in a private field of this binding so that
 * unbind can detach it. One binding supports a single bind-then-unbind cycle, and a second unbind
 * throws.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.CircleImageView;
import com.cydevex.estates.widget.dwidget.BaseHeadView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while bindings are live; unbind sets it to null and uses that null to refuse a
   * second call.
   */
  private UserInfoActivity target;

  /**
   * These nine View fields exist only so unbind can clear the click listeners; some of them, such
   * as the phone, email, password and third-account rows, have no matching field on the activity.
   */
  private View layoutUserinfoPicView;

  private View layoutUserinfoNicenameView;

  private View layoutUserinfoSexView;

  private View layoutUserinfoAgeView;

  private View layoutUserinfoAddressView;

  private View layoutPhoneNumberView;

  private View layoutEmailView;

  private View layoutUserinfoPasswordView;

  private View layoutThirdAccountView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Looks views up from the whole window, so the activity's content view must already be set
    // when this runs, or the required lookups below find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // A required lookup fails with an error if the id is absent or the view is not of the
    // requested type; the quoted text names the field in that error message.
    target.headView = Utils.findRequiredViewAsType(source, R.id.user_info_head_view, "field 'headView'", BaseHeadView.class);
    target.img_userinfo_img_right = Utils.findRequiredViewAsType(source, R.id.img_userinfo_img_right, "field 'img_userinfo_img_right'", ImageView.class);
    target.img_userinfo_pic = Utils.findRequiredViewAsType(source, R.id.img_userinfo_pic, "field 'img_userinfo_pic'", CircleImageView.class);
    View view;
    // The error text names both the field and onMultiClick because this one view feeds both the
    // activity field and the click handler.
    view = Utils.findRequiredView(source, R.id.layout_userinfo_pic, "field 'layoutUserinfoPic' and method 'onMultiClick'");
    target.layoutUserinfoPic = Utils.castView(view, R.id.layout_userinfo_pic, "field 'layoutUserinfoPic'", RelativeLayout.class);
    layoutUserinfoPicView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before it re-enables
    // itself on the main thread, so a rapid double tap triggers onMultiClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound row calls the same onMultiClick, so the activity must tell the rows apart by
        // the clicked view p0, for example by its id.
        target.onMultiClick(p0);
      }
    });
    target.edit_userinfo_nickname = Utils.findRequiredViewAsType(source, R.id.edit_userinfo_nickname, "field 'edit_userinfo_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_userinfo_nicename, "field 'layoutUserinfoNicename' and method 'onMultiClick'");
    target.layoutUserinfoNicename = Utils.castView(view, R.id.layout_userinfo_nicename, "field 'layoutUserinfoNicename'", RelativeLayout.class);
    layoutUserinfoNicenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.text_userinfo_sex = Utils.findRequiredViewAsType(source, R.id.text_userinfo_sex, "field 'text_userinfo_sex'", TextView.class);
    target.imgUserinfoSexRight = Utils.findRequiredViewAsType(source, R.id.img_userinfo_sex_right, "field 'imgUserinfoSexRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_userinfo_sex, "field 'layoutUserinfoSex' and method 'onMultiClick'");
    target.layoutUserinfoSex = Utils.castView(view, R.id.layout_userinfo_sex, "field 'layoutUserinfoSex'", RelativeLayout.class);
    layoutUserinfoSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.text_userinfo_age = Utils.findRequiredViewAsType(source, R.id.text_userinfo_age, "field 'text_userinfo_age'", TextView.class);
    target.imgUserinfoAgeRight = Utils.findRequiredViewAsType(source, R.id.img_userinfo_age_right, "field 'imgUserinfoAgeRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_userinfo_age, "field 'layoutUserinfoAge' and method 'onMultiClick'");
    target.layoutUserinfoAge = Utils.castView(view, R.id.layout_userinfo_age, "field 'layoutUserinfoAge'", RelativeLayout.class);
    layoutUserinfoAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.text_userinfo_address = Utils.findRequiredViewAsType(source, R.id.text_userinfo_address, "field 'text_userinfo_address'", TextView.class);
    target.imgUserinfoAddressRight = Utils.findRequiredViewAsType(source, R.id.img_userinfo_address_right, "field 'imgUserinfoAddressRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_userinfo_address, "field 'layoutUserinfoAddress' and method 'onMultiClick'");
    target.layoutUserinfoAddress = Utils.castView(view, R.id.layout_userinfo_address, "field 'layoutUserinfoAddress'", RelativeLayout.class);
    layoutUserinfoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.text_email = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'text_email'", TextView.class);
    target.text_phone_number = Utils.findRequiredViewAsType(source, R.id.text_phone_number, "field 'text_phone_number'", TextView.class);
    target.text_userinfo_password = Utils.findRequiredViewAsType(source, R.id.text_userinfo_password, "field 'text_userinfo_password'", TextView.class);
    // This row is bound only for clicks; no activity field receives it, which is why the error
    // text names only the method.
    view = Utils.findRequiredView(source, R.id.layout_phone_number, "method 'onMultiClick'");
    layoutPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_email, "method 'onMultiClick'");
    layoutEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_userinfo_password, "method 'onMultiClick'");
    layoutUserinfoPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_third_account, "method 'onMultiClick'");
    layoutThirdAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind, or an unbind on a binding whose target is already gone, throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field nulling so that even a partial run leaves the binding
    // marked as cleared.
    this.target = null;

    target.headView = null;
    target.img_userinfo_img_right = null;
    target.img_userinfo_pic = null;
    target.layoutUserinfoPic = null;
    target.edit_userinfo_nickname = null;
    target.layoutUserinfoNicename = null;
    target.text_userinfo_sex = null;
    target.imgUserinfoSexRight = null;
    target.layoutUserinfoSex = null;
    target.text_userinfo_age = null;
    target.imgUserinfoAgeRight = null;
    target.layoutUserinfoAge = null;
    target.text_userinfo_address = null;
    target.imgUserinfoAddressRight = null;
    target.layoutUserinfoAddress = null;
    target.text_email = null;
    target.text_phone_number = null;
    target.text_userinfo_password = null;

    // Detaching each listener drops the anonymous listener, which captures target, so the views no
    // longer hold a reference back to the activity.
    layoutUserinfoPicView.setOnClickListener(null);
    layoutUserinfoPicView = null;
    layoutUserinfoNicenameView.setOnClickListener(null);
    layoutUserinfoNicenameView = null;
    layoutUserinfoSexView.setOnClickListener(null);
    layoutUserinfoSexView = null;
    layoutUserinfoAgeView.setOnClickListener(null);
    layoutUserinfoAgeView = null;
    layoutUserinfoAddressView.setOnClickListener(null);
    layoutUserinfoAddressView = null;
    layoutPhoneNumberView.setOnClickListener(null);
    layoutPhoneNumberView = null;
    layoutEmailView.setOnClickListener(null);
    layoutEmailView = null;
    layoutUserinfoPasswordView.setOnClickListener(null);
    layoutUserinfoPasswordView = null;
    layoutThirdAccountView.setOnClickListener(null);
    layoutThirdAccountView = null;
  }
}
