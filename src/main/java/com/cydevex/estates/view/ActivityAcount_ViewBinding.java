/*
 * Binds the account screen's views to the fields of ActivityAcount and routes clicks on six of
 * them to its single onClick handler. The constructor first lets the superclass binding bind the
 * inherited views, then looks each id up under the source view and casts it to the field's
 * declared type. Every clickable view is also stored in a private field so that unbind can detach
 * its listener. unbind clears this class's fields and listeners before delegating to the
 * superclass, and it may run only once per binding.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;
import com.google.android.gms.common.SignInButton;

public class ActivityAcount_ViewBinding extends OtherBaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; null is how unbind detects that the bindings were
   * already cleared.
   */
  private ActivityAcount target;

  /**
   * Each of these fields holds one view that got a click listener, so unbind can remove that
   * listener later.
   */
  private View view2131296658;

  private View view2131297674;

  private View view2131297547;

  private View view2131297579;

  private View view2131298876;

  private View view2131297837;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity layout; setContentView must already have run, or the required lookups below fail.
   */
  public ActivityAcount_ViewBinding(ActivityAcount target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAcount_ViewBinding(final ActivityAcount target, View source) {
    // The superclass binds the inherited views first, so they are set before this subclass binds
    // its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent from
    // the layout, so a missing view fails at bind time instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.layout_setting_updatepwd, "field 'layout_setting_updatepwd' and method 'onClick'");
    // The same view instance is both assigned to the field and given the listener, so the field
    // and the click source are always one object.
    target.layout_setting_updatepwd = Utils.castView(view, R.id.layout_setting_updatepwd, "field 'layout_setting_updatepwd'", RelativeLayout.class);
    view2131296658 = view;
    // The debouncing listener drops further clicks that arrive before the current one has finished
    // posting, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick, which has to tell the sources apart by
        // the clicked view's id.
        target.onClick(p0);
      }
    });
    // These views get no listener, so a single findRequiredViewAsType call does both the lookup
    // and the typed cast.
    target.layout_account_wechat = Utils.findRequiredViewAsType(source, R.id.layout_account_wechat, "field 'layout_account_wechat'", RelativeLayout.class);
    target.layout_account_facebook = Utils.findRequiredViewAsType(source, R.id.layout_account_facebook, "field 'layout_account_facebook'", RelativeLayout.class);
    target.layout_account_google = Utils.findRequiredViewAsType(source, R.id.layout_account_google, "field 'layout_account_google'", RelativeLayout.class);
    target.text_phone_number = Utils.findRequiredViewAsType(source, R.id.text_phone_number, "field 'text_phone_number'", TextView.class);
    target.text_phone_number_bindstate = Utils.findRequiredViewAsType(source, R.id.text_phone_number_bindstate, "field 'text_phone_number_bindstate'", TextView.class);
    target.img_phone_number_right = Utils.findRequiredViewAsType(source, R.id.img_phone_number_right, "field 'img_phone_number_right'", ImageView.class);
    target.text_email_bindstate = Utils.findRequiredViewAsType(source, R.id.text_email_bindstate, "field 'text_email_bindstate'", TextView.class);
    target.text_email = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'text_email'", TextView.class);
    target.img_email_right = Utils.findRequiredViewAsType(source, R.id.img_email_right, "field 'img_email_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_wechat_bindstate, "field 'text_wechat_bindstate' and method 'onClick'");
    target.text_wechat_bindstate = Utils.castView(view, R.id.text_wechat_bindstate, "field 'text_wechat_bindstate'", TextView.class);
    view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_facebook_bindstate, "field 'text_facebook_bindstate' and method 'onClick'");
    target.text_facebook_bindstate = Utils.castView(view, R.id.text_facebook_bindstate, "field 'text_facebook_bindstate'", TextView.class);
    view2131297547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_google_bindstate, "field 'text_google_bindstate' and method 'onClick'");
    target.text_google_bindstate = Utils.castView(view, R.id.text_google_bindstate, "field 'text_google_bindstate'", TextView.class);
    view2131297579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btn_login_google = Utils.findRequiredViewAsType(source, R.id.btn_login_google, "field 'btn_login_google'", SignInButton.class);
    target.text_account_pwdtype = Utils.findRequiredViewAsType(source, R.id.text_account_pwdtype, "field 'text_account_pwdtype'", TextView.class);
    // This view and the email layout below are bound only for their listeners; ActivityAcount has
    // no field for either.
    view = Utils.findRequiredView(source, R.id.layout_bind_phone_number, "method 'onClick'");
    view2131298876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bind_email, "method 'onClick'");
    view2131297837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAcount target = this.target;
    // A second unbind call throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any call to unbind during the clearing
    // also hits the check above.
    this.target = null;

    target.layout_setting_updatepwd = null;
    target.layout_account_wechat = null;
    target.layout_account_facebook = null;
    target.layout_account_google = null;
    target.text_phone_number = null;
    target.text_phone_number_bindstate = null;
    target.img_phone_number_right = null;
    target.text_email_bindstate = null;
    target.text_email = null;
    target.img_email_right = null;
    target.text_wechat_bindstate = null;
    target.text_facebook_bindstate = null;
    target.text_google_bindstate = null;
    target.btn_login_google = null;
    target.text_account_pwdtype = null;

    // Each anonymous listener captures target, so leaving a listener attached would keep the
    // activity reachable from its view after unbind.
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
    view2131297547.setOnClickListener(null);
    view2131297547 = null;
    view2131297579.setOnClickListener(null);
    view2131297579 = null;
    view2131298876.setOnClickListener(null);
    view2131298876 = null;
    view2131297837.setOnClickListener(null);
    view2131297837 = null;

    // The superclass clears the inherited bindings last, which mirrors the constructor, where they
    // were bound first.
    super.unbind();
  }
}
