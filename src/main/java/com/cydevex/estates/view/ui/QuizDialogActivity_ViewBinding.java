/*
 * Looks up the activity's two container layouts in a root view and stores them in its fields, then
 * clears those fields again on unbind. Each lookup checks both the id and the view class and
 * throws if either does not match.
 */
package com.cydevex.estates.view.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

/**
 * Binds QuizDialogActivity's views. unbind() may run only once.
 */
public class QuizDialogActivity_ViewBinding implements Unbinder {
  private QuizDialogActivity target;

  public QuizDialogActivity_ViewBinding(QuizDialogActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public QuizDialogActivity_ViewBinding(QuizDialogActivity target, View source) {
    this.target = target;

    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.lin_main = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'lin_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuizDialogActivity target = this.target;
    // Clearing the reference first makes a second unbind throw instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel = null;
    target.lin_main = null;
  }
}
