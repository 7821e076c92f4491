/*
 * Connects HouseTypeItemNewFragment's @BindView fields to the views of an inflated layout and
 * disconnects them again. The constructor looks up each id in the given root view and assigns the
 * view, cast to the field's type, to the matching fragment field. unbind sets the same fields to
 * null and forgets the fragment. Binding must happen after the layout exists and before the
 * fragment touches these fields, and unbind succeeds only once per instance.
 */
package com.cydevex.estates.view.dvlpmt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cydevex.estates.R;

/**
 * target holds the fragment only between construction and unbind, and also marks whether unbind
 * has already run.
 */
public class HouseTypeItemNewFragment_ViewBinding implements Unbinder {
  private HouseTypeItemNewFragment target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws with the quoted field name when
   * the id is absent from source or the view has a different class. A layout missing any of these
   * ids therefore stops binding at that field.
   */
  public HouseTypeItemNewFragment_ViewBinding(HouseTypeItemNewFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);

    target.tv_prices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tv_prices'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.tv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_7'", TextView.class);
    target.tv_8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv_8'", TextView.class);
    target.tv_9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv_9'", TextView.class);
    target.tv_10 = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'tv_10'", TextView.class);
    target.lin_1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin_1'", LinearLayout.class);
    target.lin_2 = Utils.findRequiredViewAsType(source, R.id.lin_2, "field 'lin_2'", LinearLayout.class);
    target.lin_3 = Utils.findRequiredViewAsType(source, R.id.lin_3, "field 'lin_3'", LinearLayout.class);
    target.lin_4 = Utils.findRequiredViewAsType(source, R.id.lin_4, "field 'lin_4'", LinearLayout.class);
    target.lin_5 = Utils.findRequiredViewAsType(source, R.id.lin_5, "field 'lin_5'", LinearLayout.class);
    target.lin_6 = Utils.findRequiredViewAsType(source, R.id.lin_6, "field 'lin_6'", LinearLayout.class);
    target.lin_7 = Utils.findRequiredViewAsType(source, R.id.lin_7, "field 'lin_7'", LinearLayout.class);
    target.lin_8 = Utils.findRequiredViewAsType(source, R.id.lin_8, "field 'lin_8'", LinearLayout.class);
    target.lin_9 = Utils.findRequiredViewAsType(source, R.id.lin_9, "field 'lin_9'", LinearLayout.class);
    target.lin_10 = Utils.findRequiredViewAsType(source, R.id.lin_10, "field 'lin_10'", LinearLayout.class);
    target.lin_11 = Utils.findRequiredViewAsType(source, R.id.lin_11, "field 'lin_11'", LinearLayout.class);
    target.recycler_payment_plan = Utils.findRequiredViewAsType(source, R.id.recycler_payment_plan, "field 'recycler_payment_plan'", RecyclerView.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);

    // These three fields are declared at the end of the fragment class but are bound the same way
    // as the rest.
    target.item_house_area = Utils.findRequiredViewAsType(source, R.id.item_house_area, "field 'item_house_area'", TextView.class);
    target.item_house_bedroom = Utils.findRequiredViewAsType(source, R.id.item_house_bedroom, "field 'item_house_bedroom'", TextView.class);
    target.item_house_bathroom = Utils.findRequiredViewAsType(source, R.id.item_house_bathroom, "field 'item_house_bathroom'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseTypeItemNewFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field is null until a new binding is created, so code that
    // touches these views must run between binding and unbind.
    target.banner = null;
    target.tv_number = null;
    target.tv_title = null;
    target.tv_status = null;
    target.tv_type = null;
    target.tv_prices = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;
    target.tv_7 = null;
    target.tv_8 = null;
    target.tv_9 = null;
    target.tv_10 = null;
    target.lin_1 = null;
    target.lin_2 = null;
    target.lin_3 = null;
    target.lin_4 = null;
    target.lin_5 = null;
    target.lin_6 = null;
    target.lin_7 = null;
    target.lin_8 = null;
    target.lin_9 = null;
    target.lin_10 = null;
    target.lin_11 = null;
    target.recycler_payment_plan = null;
    target.tv_data = null;
    target.iv_icon = null;

    target.item_house_area = null;
    target.item_house_bedroom = null;
    target.item_house_bathroom = null;
  }
}
