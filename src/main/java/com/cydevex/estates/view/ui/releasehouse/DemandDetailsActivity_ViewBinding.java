/*
 * Wires the demand detail screen's fields to its layout: a head view, eleven text views, a list,
 * an empty-state layout and a data container. The binding is built once, against either the
 * window's decor view or a given root view. Each lookup throws if its id is absent or the view has
 * another class, so the layout must contain all fifteen views. unbind() nulls the same fields and
 * may only run once.
 */
package com.cydevex.estates.view.ui.releasehouse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;

/**
 * Binds DemandDetailsActivity's views. unbind() may run only once.
 */
public class DemandDetailsActivity_ViewBinding implements Unbinder {
  private DemandDetailsActivity target;

  public DemandDetailsActivity_ViewBinding(DemandDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemandDetailsActivity_ViewBinding(DemandDetailsActivity target, View source) {
    this.target = target;

    // The field name differs from the id: headView is bound to release_base_head_view, and the
    // error text names the field, not the id.
    target.headView = Utils.findRequiredViewAsType(source, R.id.release_base_head_view, "field 'headView'", BaseHeadView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_housetype_name = Utils.findRequiredViewAsType(source, R.id.tv_housetype_name, "field 'tv_housetype_name'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_bedroom = Utils.findRequiredViewAsType(source, R.id.tv_bedroom, "field 'tv_bedroom'", TextView.class);
    target.tv_bathroom = Utils.findRequiredViewAsType(source, R.id.tv_bathroom, "field 'tv_bathroom'", TextView.class);
    target.tv_p = Utils.findRequiredViewAsType(source, R.id.tv_p, "field 'tv_p'", TextView.class);
    // The recycler field is bound to the id list_recycler.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'recycler'", RecyclerView.class);
    // The layout must declare this view as EmptyLinearLayout, or the typed lookup fails.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLinearLayout.class);
    target.lin_data = Utils.findRequiredViewAsType(source, R.id.lin_data, "field 'lin_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DemandDetailsActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added there needs a matching
    // line here, or the activity keeps that view after unbind.
    target.headView = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_housetype_name = null;
    target.tv_describe = null;
    target.tv_area = null;
    target.tv_region = null;
    target.tv_time = null;
    target.tv_number = null;
    target.tv_bedroom = null;
    target.tv_bathroom = null;
    target.tv_p = null;
    target.recycler = null;
    target.emptyLayout = null;
    target.lin_data = null;
  }
}
