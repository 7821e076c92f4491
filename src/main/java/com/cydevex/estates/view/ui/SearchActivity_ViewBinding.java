/*
 * Attaches the search screen's views to its fields and sends clicks on the cancel, clear-history
 * and type texts to the screen's onMultiClick, which tells them apart by the view passed in. Each
 * required lookup throws, naming the quoted field, if the id is missing from the layout or its
 * view has the wrong type. The three clickable views are also kept here so that unbind can detach
 * their listeners after nulling the screen's fields.
 */
package com.cydevex.estates.view.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View searchCancelView;

  private View clearCacheView;

  private View typeTextView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without an explicit root, lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.fakeBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeBar'");
    target.editContent = Utils.findRequiredViewAsType(source, R.id.search_content_edit, "field 'editContent'", EditText.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.search_flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.hotkeywords_flow_layout = Utils.findRequiredViewAsType(source, R.id.hotkeywords_flow_layout, "field 'hotkeywords_flow_layout'", TagFlowLayout.class);
    View view;
    // Found first as a plain View, so the same reference serves both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.search_cancel_text, "field 'searchCancel' and method 'onMultiClick'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel_text, "field 'searchCancel'", TextView.class);
    searchCancelView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.searchLinear = Utils.findRequiredViewAsType(source, R.id.search_linear, "field 'searchLinear'", LinearLayout.class);
    target.searchLinear2 = Utils.findRequiredViewAsType(source, R.id.search_linear2, "field 'searchLinear2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_search_cache_text, "field 'clearCache' and method 'onMultiClick'");
    target.clearCache = Utils.castView(view, R.id.clear_search_cache_text, "field 'clearCache'", TextView.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_type_text, "field 'typeText' and method 'onMultiClick'");
    target.typeText = Utils.castView(view, R.id.search_type_text, "field 'typeText'", TextView.class);
    typeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeBar = null;
    target.editContent = null;
    target.flowLayout = null;
    target.hotkeywords_flow_layout = null;
    target.searchCancel = null;
    target.searchLinear = null;
    target.searchLinear2 = null;
    target.clearCache = null;
    target.typeText = null;

    // The listeners are removed so that these views no longer call into a screen that has been
    // released.
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    typeTextView.setOnClickListener(null);
    typeTextView = null;
  }
}
