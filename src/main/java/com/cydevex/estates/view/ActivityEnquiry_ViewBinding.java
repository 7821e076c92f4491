/*
 * Connects ActivityEnquiry to its layout: each annotated field is looked up by id in the source
 * view and assigned, and four views get click listeners that forward to onMultiClick. The
 * clickable views are also kept in fields of this class so that unbind can detach their listeners.
 * unbind clears the activity's view fields and this object's references, and may run only once.
 */
package com.cydevex.estates.view;

import android.view.View;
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

public class ActivityEnquiry_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ActivityEnquiry target;

  /**
   * Each view7f… field holds one clickable view so that unbind can remove its listener; iv_close
   * is stored only here because the activity has no field for it.
   */
  private View view7f0908ec;

  private View view7f090b31;

  private View view7f090a4b;

  private View view7f0903ce;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public ActivityEnquiry_ViewBinding(ActivityEnquiry target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityEnquiry_ViewBinding(final ActivityEnquiry target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.l_name = Utils.findRequiredViewAsType(source, R.id.l_name, "field 'l_name'", RelativeLayout.class);
    target.l_phone = Utils.findRequiredViewAsType(source, R.id.l_phone, "field 'l_phone'", LinearLayout.class);
    target.l_email = Utils.findRequiredViewAsType(source, R.id.l_email, "field 'l_email'", RelativeLayout.class);
    target.l_remark = Utils.findRequiredViewAsType(source, R.id.l_remark, "field 'l_remark'", RelativeLayout.class);
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'iv_country'", ImageView.class);
    // The view is fetched once and reused both for the field cast and for the listener, so the
    // same instance is stored.
    view = Utils.findRequiredView(source, R.id.text_country_number, "field 'text_country_number' and method 'onMultiClick'");
    target.text_country_number = Utils.castView(view, R.id.text_country_number, "field 'text_country_number'", TextView.class);
    view7f0908ec = view;
    // The debouncing wrapper forwards to onMultiClick, which applies its own isFastClick check on
    // top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onMultiClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f090b31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onMultiClick'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    view7f090a4b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    // The close button is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onMultiClick'");
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityEnquiry target = this.target;
    // A second unbind throws instead of failing on the already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later call finds null and throws.
    this.target = null;

    target.et_name = null;
    target.et_phone = null;
    target.et_email = null;
    target.et_remark = null;
    target.l_name = null;
    target.l_phone = null;
    target.l_email = null;
    target.l_remark = null;
    target.iv_country = null;
    target.text_country_number = null;
    target.tv_hint = null;
    target.tv_submit = null;
    target.cb = null;
    target.tv_agree = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    view7f0908ec.setOnClickListener(null);
    view7f0908ec = null;
    view7f090b31.setOnClickListener(null);
    view7f090b31 = null;
    view7f090a4b.setOnClickListener(null);
    view7f090a4b = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
  }
}
