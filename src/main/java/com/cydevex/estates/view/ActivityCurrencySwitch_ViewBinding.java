/*
 * Binds the two views that ActivityCurrencySwitch declares with @BindView and clears them again on
 * unbind.
 */
package com.cydevex.estates.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;

public class ActivityCurrencySwitch_ViewBinding implements Unbinder {
  private ActivityCurrencySwitch target;

  public ActivityCurrencySwitch_ViewBinding(ActivityCurrencySwitch target) {
    // With no explicit root view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCurrencySwitch_ViewBinding(ActivityCurrencySwitch target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted field name is used in that error.
    target.rv_currency_switch = Utils.findRequiredViewAsType(source, R.id.rv_currency_switch, "field 'rv_currency_switch'", RecyclerView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", BaseHeadView.class);
  }

  @Override
  public void unbind() {
    ActivityCurrencySwitch target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_currency_switch = null;
    target.headView = null;
  }
}
