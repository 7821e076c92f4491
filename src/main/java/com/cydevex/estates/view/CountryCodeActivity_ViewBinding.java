/*
 * Links CountryCodeActivity's three bound fields to their views by id and clears them again in
 * unbind. With only the activity given, it searches the window's decor view.
 */
package com.cydevex.estates.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.BaseNetView;

public class CountryCodeActivity_ViewBinding implements Unbinder {
  private CountryCodeActivity target;

  public CountryCodeActivity_ViewBinding(CountryCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountryCodeActivity_ViewBinding(CountryCodeActivity target, View source) {
    this.target = target;

    // The lookup throws when the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.headView = Utils.findRequiredViewAsType(source, R.id.country_code_head_view, "field 'headView'", BaseHeadView.class);
    target.netView = Utils.findRequiredViewAsType(source, R.id.code_net_view, "field 'netView'", BaseNetView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.code_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CountryCodeActivity target = this.target;
    // Only the first unbind succeeds, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.netView = null;
    target.recyclerView = null;
  }
}
