/*
 * Connects a WebViewActivity to its view tree by assigning the title layout, title text, share
 * image and web view fields, and sends taps on the share, back and close views to the activity's
 * onMultiClick through debouncing listeners. The constructor does all the wiring. unbind reverses
 * it by nulling the fields, detaching the three listeners and releasing the target. A second
 * unbind throws.
 */
package com.cydevex.estates.view.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View webShareImgView;

  private View webBackImgView;

  private View webCloseTextView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the requested class;
    // the quoted text names the field in that error.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.web_title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.webTitleText = Utils.findRequiredViewAsType(source, R.id.web_title_text, "field 'webTitleText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.web_share_img, "field 'webShareImg' and method 'onMultiClick'");
    target.webShareImg = Utils.castView(view, R.id.web_share_img, "field 'webShareImg'", ImageView.class);
    // The view is kept here as well as on the target so unbind can detach its listener; back and
    // close have no target field, so these references are the only way to reach them later.
    webShareImgView = view;
    // The debouncing listener collapses rapid repeated taps before calling onMultiClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", BaseWebView.class);
    view = Utils.findRequiredView(source, R.id.web_back_img, "method 'onMultiClick'");
    webBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_close_text, "method 'onMultiClick'");
    webCloseTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A cleared target marks bindings as already released, so calling unbind twice fails instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.webTitleText = null;
    target.webShareImg = null;
    target.webView = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    webShareImgView.setOnClickListener(null);
    webShareImgView = null;
    webBackImgView.setOnClickListener(null);
    webBackImgView = null;
    webCloseTextView.setOnClickListener(null);
    webCloseTextView = null;
  }
}
