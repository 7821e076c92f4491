/*
 * Binds an activity's views and click handlers to its fields, then releases them. The constructor
 * looks up each required view by id in the given root and stores it on the activity's fields. It
 * also attaches one debounced listener per clickable view, and each listener forwards to the
 * activity's onMultiClick; unbind reverses all of this. The activity reference and the six
 * listener views are the state kept between the two calls, and unbind is valid only once after
 * construction.
 */
package com.cydevex.estates.view.demand;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class ReleaseHousingTrustActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private ReleaseHousingTrustActivity target;

  /**
   * Views that got a click listener are kept here only so unbind can detach those listeners; four
   * of them have no field on the activity.
   */
  private View btnSureView;
  private View codeTextView;
  private View linTypeView;
  private View linAreaView;
  private View baseTitleLeftImgView;
  private View linCountryView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public ReleaseHousingTrustActivity_ViewBinding(ReleaseHousingTrustActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseHousingTrustActivity_ViewBinding(final ReleaseHousingTrustActivity target,
      View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws an exception naming the field when the id is
    // absent or the view is not of the given class, so a layout change fails here rather than as a
    // later null.
    target.base_title_text = Utils.findRequiredViewAsType(source, R.id.base_title_text, "field 'base_title_text'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    View view;
    // btn_sure is both a field and a click target, so it is fetched once untyped for the listener
    // and cast separately for the field; the quoted text is used only in error messages.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onMultiClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap reaches onMultiClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.lin_phone = Utils.findRequiredViewAsType(source, R.id.lin_phone, "field 'lin_phone'", LinearLayout.class);
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'iv_country'", ImageView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_number_edt, "field 'phoneEdt'", EditText.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.text_country_number, "field 'phoneCode'", TextView.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_code_text, "field 'codeText' and method 'onMultiClick'");
    target.codeText = Utils.castView(view, R.id.login_code_text, "field 'codeText'", TextView.class);
    codeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    // lin_type, lin_area, base_title_left_img and lin_country get only a listener and no field, so
    // onMultiClick must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.lin_type, "method 'onMultiClick'");
    linTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_area, "method 'onMultiClick'");
    linAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_title_left_img, "method 'onMultiClick'");
    baseTitleLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_country, "method 'onMultiClick'");
    linCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseHousingTrustActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the activity is no longer reachable from this binder even if a
    // later step throws.
    this.target = null;

    target.base_title_text = null;
    target.tv_area = null;
    target.et_address = null;
    target.tv_type = null;
    target.btn_sure = null;
    target.et_content = null;
    target.lin_phone = null;
    target.iv_country = null;
    target.phoneEdt = null;
    target.phoneCode = null;
    target.codeLayout = null;
    target.codeText = null;
    target.codeEdt = null;

    // Removing each listener drops the anonymous class that holds the activity, so these views
    // stop referencing it after unbind.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    codeTextView.setOnClickListener(null);
    codeTextView = null;
    linTypeView.setOnClickListener(null);
    linTypeView = null;
    linAreaView.setOnClickListener(null);
    linAreaView = null;
    baseTitleLeftImgView.setOnClickListener(null);
    baseTitleLeftImgView = null;
    linCountryView.setOnClickListener(null);
    linCountryView = null;
  }
}
