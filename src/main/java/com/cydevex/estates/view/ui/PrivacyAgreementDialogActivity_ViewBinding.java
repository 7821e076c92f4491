/*
 * Finds the three views PrivacyAgreementDialogActivity needs and assigns them to its fields,
 * failing on any id that is missing or has the wrong type. No click listeners are bound here
 * because the activity sets its own in initView. unbind nulls the fields and throws if it is
 * called a second time.
 */
package com.cydevex.estates.view.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class PrivacyAgreementDialogActivity_ViewBinding implements Unbinder {
  private PrivacyAgreementDialogActivity target;

  @UiThread
  public PrivacyAgreementDialogActivity_ViewBinding(PrivacyAgreementDialogActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyAgreementDialogActivity_ViewBinding(PrivacyAgreementDialogActivity target,
      View source) {
    this.target = target;

    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyAgreementDialogActivity target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_agree = null;
    target.tv_no = null;
    target.webView = null;
  }
}
