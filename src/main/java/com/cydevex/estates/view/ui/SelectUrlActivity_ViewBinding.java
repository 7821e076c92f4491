/*
 * Finds the title text, the list and the container layout in the activity's view tree and writes
 * them into its fields. unbind nulls the same fields and leaves the binding unusable afterwards.
 */
package com.cydevex.estates.view.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

/**
 * Binds SelectUrlActivity's views. unbind() may run only once.
 */
public class SelectUrlActivity_ViewBinding implements Unbinder {
  private SelectUrlActivity target;

  public SelectUrlActivity_ViewBinding(SelectUrlActivity target) {
    // Defaults to the window's decor view, so the content view has to be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectUrlActivity_ViewBinding(SelectUrlActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view under this id must be a RecyclerView; a view of any other class makes the lookup
    // throw, as does a missing id.
    target.rv_currency_switch = Utils.findRequiredViewAsType(source, R.id.rv_currency_switch, "field 'rv_currency_switch'", RecyclerView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectUrlActivity target = this.target;
    // The target reference doubles as the "still bound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_currency_switch = null;
    target.lin = null;
  }
}
