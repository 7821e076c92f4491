/*
 * Assigns the fragment's annotated fields to views in the inflated layout and routes clicks on
 * three of those views into onMultiClick; unbind undoes all of it. The constructor throws if any
 * required view is missing or has the wrong type. unbind may run only once for each binding.
 */
package com.cydevex.estates.view.demand;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;

public class ReleaseDemandPhoneFragment_ViewBinding implements Unbinder {
  private ReleaseDemandPhoneFragment target;

  /**
   * The clickable views are kept in their own fields so unbind can still detach their listeners
   * after the fragment's fields are cleared; btn_steps4 has no fragment field, so viewSteps4 is
   * its only reference here.
   */
  private View viewLoginCodeText;

  private View viewCountryNumber;

  private View viewSteps4;

  public ReleaseDemandPhoneFragment_ViewBinding(final ReleaseDemandPhoneFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_code_text, "field 'codeText' and method 'onMultiClick'");
    target.codeText = Utils.castView(view, R.id.login_code_text, "field 'codeText'", TextView.class);
    viewLoginCodeText = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the view to onMultiClick,
    // which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_country_number, "field 'phoneCode' and method 'onMultiClick'");
    target.phoneCode = Utils.castView(view, R.id.text_country_number, "field 'phoneCode'", TextView.class);
    viewCountryNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'iv_country'", ImageView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_number_edt, "field 'phoneEdt'", ClearEditText.class);
    target.code_edt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'code_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_steps4, "method 'onMultiClick'");
    viewSteps4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseDemandPhoneFragment target = this.target;
    // Nulling target first marks the binding as cleared, so a second unbind throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeText = null;
    target.phoneCode = null;
    target.iv_country = null;
    target.phoneEdt = null;
    target.code_edt = null;

    // Removing the listeners means the views no longer reach the fragment through the anonymous
    // listener classes.
    viewLoginCodeText.setOnClickListener(null);
    viewLoginCodeText = null;
    viewCountryNumber.setOnClickListener(null);
    viewCountryNumber = null;
    viewSteps4.setOnClickListener(null);
    viewSteps4 = null;
  }
}
