/*
 * Connects MultipleChoiceActivity's annotated fields to views found in a given root and routes
 * clicks on the no-limit text to its onMultiClick. The one-argument constructor searches the
 * window's decor view. unbind clears the fields and the click listener and may be called only
 * once.
 */
package com.cydevex.estates.view.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.RoundTextView;

public class MultipleChoiceActivity_ViewBinding implements Unbinder {
  private MultipleChoiceActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view7f090833;

  @UiThread
  public MultipleChoiceActivity_ViewBinding(MultipleChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleChoiceActivity_ViewBinding(final MultipleChoiceActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerHeadView = Utils.findRequiredViewAsType(source, R.id.recycler_head_view, "field 'recyclerHeadView'", BaseHeadView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerBtn = Utils.findRequiredViewAsType(source, R.id.recycler_btn, "field 'recyclerBtn'", Button.class);
    // Looked up once as a plain View because it serves both the noLimitText field and the click
    // binding, then cast for the field.
    view = Utils.findRequiredView(source, R.id.select_no_limit_text, "field 'noLimitText' and method 'onMultiClick'");
    target.noLimitText = Utils.castView(view, R.id.select_no_limit_text, "field 'noLimitText'", RoundTextView.class);
    view7f090833 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession before
    // passing the tap on to onMultiClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleChoiceActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHeadView = null;
    target.recyclerView = null;
    target.recyclerBtn = null;
    target.noLimitText = null;

    view7f090833.setOnClickListener(null);
    view7f090833 = null;
  }
}
