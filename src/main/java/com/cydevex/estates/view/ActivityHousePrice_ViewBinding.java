/*
 * Binds the house-price screen's views to fields of an ActivityHousePrice and routes taps on the
 * city-name title to the activity's onClick. The constructor lets the superclass bind its shared
 * views first, then looks up each view by id under the source view, throwing if any is absent or
 * of the wrong class. unbind reverses this: it nulls every field, detaches the title's click
 * listener, then lets the superclass clear its own bindings, and it may run only once.
 */
package com.cydevex.estates.view;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;

public class ActivityHousePrice_ViewBinding extends OtherBaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity's fields; set to null by unbind, which marks the binding
   * as cleared.
   */
  private ActivityHousePrice target;

  /**
   * Holds the clickable title view so unbind can remove its listener without looking it up again.
   */
  private View view7f090143;

  @UiThread
  public ActivityHousePrice_ViewBinding(ActivityHousePrice target) {
    // The window's decor view is the search root, so ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHousePrice_ViewBinding(final ActivityHousePrice target, View source) {
    // Java requires this call first, so base-class views are bound before this class's own
    // lookups.
    super(target, source);

    this.target = target;

    View view;
    // The message names both the field and onClick, so a missing view reports both uses; the found
    // view is kept in view for the listener and then cast to TextView.
    target.text_cityname_pice_title = Utils.castView(view = Utils.findRequiredView(source, R.id.text_cityname_pice_title, "field 'text_cityname_pice_title' and method 'onClick'"), R.id.text_cityname_pice_title, "field 'text_cityname_pice_title'", TextView.class);
    this.view7f090143 = view;
    // DebouncingOnClickListener holds back rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views take no listener, so findRequiredViewAsType looks up and casts in one
    // step, throwing if a view is missing or of another class.
    target.textRentPriceNuit = Utils.findRequiredViewAsType(source, R.id.text_rent_price_nuit, "field 'textRentPriceNuit'", TextView.class);
    target.text_rent_price = Utils.findRequiredViewAsType(source, R.id.text_rent_price, "field 'text_rent_price'", TextView.class);
    target.text_housenew_price = Utils.findRequiredViewAsType(source, R.id.text_housenew_price, "field 'text_housenew_price'", TextView.class);
    target.text_secondhand_price = Utils.findRequiredViewAsType(source, R.id.text_secondhand_price, "field 'text_secondhand_price'", TextView.class);
    target.textSecondhandPriceNuit = Utils.findRequiredViewAsType(source, R.id.text_secondhand_price_nuit, "field 'textSecondhandPriceNuit'", TextView.class);
    target.layoutHousePriceTop = Utils.findRequiredViewAsType(source, R.id.layout_house_price_top, "field 'layoutHousePriceTop'", LinearLayout.class);
    target.recycler_linechart_data = Utils.findRequiredViewAsType(source, R.id.recycler_linechart_data, "field 'recycler_linechart_data'", RecyclerView.class);
    target.text_houseprice_nodata = Utils.findRequiredViewAsType(source, R.id.text_houseprice_nodata, "field 'text_houseprice_nodata'", TextView.class);
    target.layout_title_all = Utils.findRequiredViewAsType(source, R.id.layout_title_all, "field 'layout_title_all'", RelativeLayout.class);
    target.img_loading_middle = Utils.findRequiredViewAsType(source, R.id.img_loading_middle, "field 'img_loading_middle'", ImageView.class);
    target.img_loading_round = Utils.findRequiredViewAsType(source, R.id.img_loading_round, "field 'img_loading_round'", ImageView.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivityHousePrice target = this.target;
    // A second call throws instead of clearing fields on a target that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as spent even if a later step throws.
    this.target = null;

    target.text_cityname_pice_title = null;
    target.textRentPriceNuit = null;
    target.text_rent_price = null;
    target.text_housenew_price = null;
    target.text_secondhand_price = null;
    target.textSecondhandPriceNuit = null;
    target.layoutHousePriceTop = null;
    target.recycler_linechart_data = null;
    target.text_houseprice_nodata = null;
    target.layout_title_all = null;
    target.img_loading_middle = null;
    target.img_loading_round = null;
    target.layout_loading = null;

    // Removing the listener drops the anonymous class's reference to the activity from the
    // retained view.
    view7f090143.setOnClickListener(null);
    view7f090143 = null;

    // Runs last, so the base class clears its bindings after this class has cleared its own.
    super.unbind();
  }
}
