/*
 * Connects ActivityThirdAccount's @BindView fields and its onClick method to views in the layout.
 * The constructor first lets the parent binding set up the base activity's views. It then finds
 * each view by id, failing with the quoted field description when a required view is missing.
 * Clicks on both action labels go to target.onClick. unbind undoes all of this in one pass and may
 * be called only once.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.OtherBase2Activity_ViewBinding;

public class ActivityThirdAccount_ViewBinding extends OtherBase2Activity_ViewBinding {
  private ActivityThirdAccount target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View viewWechatOp;

  private View viewFacebookOp;

  public ActivityThirdAccount_ViewBinding(ActivityThirdAccount target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityThirdAccount_ViewBinding(final ActivityThirdAccount target, View source) {
    super(target, source);

    this.target = target;

    target.layout_loginpwdreset_top = Utils.findRequiredViewAsType(source, R.id.layout_loginpwdreset_top, "field 'layout_loginpwdreset_top'", LinearLayout.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_wechat_op, "field 'tv_wechat_op' and method 'onClick'");
    target.tv_wechat_op = Utils.castView(view, R.id.tv_wechat_op, "field 'tv_wechat_op'", TextView.class);
    viewWechatOp = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not send two bind or unbind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_facebook_op, "field 'tv_facebook_op' and method 'onClick'");
    target.tv_facebook_op = Utils.castView(view, R.id.tv_facebook_op, "field 'tv_facebook_op'", TextView.class);
    viewFacebookOp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_facebook_name = Utils.findRequiredViewAsType(source, R.id.tv_facebook_name, "field 'tv_facebook_name'", TextView.class);
    target.tv_wechat_name = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'tv_wechat_name'", TextView.class);
    target.lin_facebook = Utils.findRequiredViewAsType(source, R.id.lin_facebook, "field 'lin_facebook'", LinearLayout.class);
    target.lin_wechat = Utils.findRequiredViewAsType(source, R.id.lin_wechat, "field 'lin_wechat'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityThirdAccount target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call fails the check above instead of touching the
    // views again.
    this.target = null;

    target.layout_loginpwdreset_top = null;
    target.v_line = null;
    target.tv_wechat_op = null;
    target.tv_facebook_op = null;
    target.tv_facebook_name = null;
    target.tv_wechat_name = null;
    target.lin_facebook = null;
    target.lin_wechat = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    viewWechatOp.setOnClickListener(null);
    viewWechatOp = null;
    viewFacebookOp.setOnClickListener(null);
    viewFacebookOp = null;

    super.unbind();
  }
}
