/*
 * Connects a DHomeZeroFragment to the views of its search and filter screen, sends taps on
 * fourteen of those views to the fragment's single `onMultiClick` handler, and loads five price
 * string arrays from resources. The constructor must run first: it fills the fragment's fields,
 * sets a debouncing click listener on each clickable view, and keeps that view in a private field
 * of this class. `unbind` then nulls every view field, removes each stored listener and drops the
 * target. It throws if called twice. The string arrays are read once at binding time and are not
 * cleared by `unbind`.
 */
package com.cydevex.estates.view.menu.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class DHomeZeroFragment_ViewBinding implements Unbinder {
  private DHomeZeroFragment target;

  /**
   * Each of these fields holds the view that received a click listener, so `unbind` can detach it.
   * The last two, main top area and find start, have no matching fragment field, so these
   * references are the only way to reach them again.
   */
  private View rentAreaClick;
  private View sellAreaClick;
  private View houseTypeLayoutClick;
  private View roomLayoutClick;
  private View mapLayoutClick;
  private View statusLayoutClick;
  private View areaSizeLayoutClick;
  private View rentLayoutClick;
  private View buyLayoutClick;
  private View devlmpLayoutClick;
  private View landLayoutClick;
  private View devlmpHouseTypeLayoutClick;
  private View mainTopAreaClick;
  private View findStartClick;

  /**
   * `target` is final because every anonymous listener below captures it to call `onMultiClick`.
   */
  public DHomeZeroFragment_ViewBinding(final DHomeZeroFragment target, View source) {
    this.target = target;

    target.rentTypeText = Utils.findRequiredViewAsType(source, R.id.zero_rent_type_text, "field 'rentTypeText'", TextView.class);
    target.rentLine = Utils.findRequiredViewAsType(source, R.id.rent_line, "field 'rentLine'", TextView.class);
    target.buyTypeText = Utils.findRequiredViewAsType(source, R.id.zero_buy_type_text, "field 'buyTypeText'", TextView.class);
    target.buyLine = Utils.findRequiredViewAsType(source, R.id.buy_line, "field 'buyLine'", TextView.class);
    target.devlmpTypeText = Utils.findRequiredViewAsType(source, R.id.zero_devlmp_type_text, "field 'devlmpTypeText'", TextView.class);
    target.devlmpLine = Utils.findRequiredViewAsType(source, R.id.devlmp_line, "field 'devlmpLine'", TextView.class);
    target.landTypeText = Utils.findRequiredViewAsType(source, R.id.zero_land_type_text, "field 'landTypeText'", TextView.class);
    target.landLine = Utils.findRequiredViewAsType(source, R.id.land_line, "field 'landLine'", TextView.class);
    target.areaText = Utils.findRequiredViewAsType(source, R.id.item_area_text, "field 'areaText'", TextView.class);
    target.areaSizeText = Utils.findRequiredViewAsType(source, R.id.land_area_size_text, "field 'areaSizeText'", TextView.class);
    target.rentSellLayout = Utils.findRequiredViewAsType(source, R.id.rent_sell_layout, "field 'rentSellLayout'", LinearLayout.class);
    target.bedroomText = Utils.findRequiredViewAsType(source, R.id.room_text, "field 'bedroomText'", TextView.class);
    // One local `view` is reused for every clickable id. It is looked up untyped first so the same
    // object can both receive the listener and be cast into the fragment field. The description
    // names both the field and the method, so a missing id reports both uses.
    View view = Utils.findRequiredView(source, R.id.rent_area, "field 'rentArea' and method 'onMultiClick'");
    target.rentArea = Utils.castView(view, R.id.rent_area, "field 'rentArea'", TextView.class);
    rentAreaClick = view;
    // The debouncing listener ignores a click that arrives too soon after another, so a quick
    // double tap runs `onMultiClick` once. The clicked view `p0` is passed through so the handler
    // can tell the fourteen sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_area, "field 'sellArea' and method 'onMultiClick'");
    target.sellArea = Utils.castView(view, R.id.sell_area, "field 'sellArea'", TextView.class);
    sellAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    // Text views that only show values are bound without listeners. Each clickable area is bound
    // as the layout or text view wrapping them.
    target.houseTypeText = Utils.findRequiredViewAsType(source, R.id.house_type_text, "field 'houseTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.house_type_layout, "field 'houseTypeLayout' and method 'onMultiClick'");
    target.houseTypeLayout = Utils.castView(view, R.id.house_type_layout, "field 'houseTypeLayout'", LinearLayout.class);
    houseTypeLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_layout, "field 'roomLayout' and method 'onMultiClick'");
    target.roomLayout = Utils.castView(view, R.id.room_layout, "field 'roomLayout'", LinearLayout.class);
    roomLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    // The unit label and the min and max price texts display values only. Taps reach the handler
    // through the surrounding layouts.
    target.textUnitSearch = Utils.findRequiredViewAsType(source, R.id.text_unit_search, "field 'textUnitSearch'", TextView.class);
    target.textPriceMax = Utils.findRequiredViewAsType(source, R.id.text_price_max, "field 'textPriceMax'", TextView.class);
    target.textPriceMin = Utils.findRequiredViewAsType(source, R.id.text_price_min, "field 'textPriceMin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_lookingroom_map, "field 'mapLayout' and method 'onMultiClick'");
    target.mapLayout = Utils.castView(view, R.id.layout_lookingroom_map, "field 'mapLayout'", LinearLayout.class);
    mapLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.devlmp_status_layout, "field 'statusLayout' and method 'onMultiClick'");
    target.statusLayout = Utils.castView(view, R.id.devlmp_status_layout, "field 'statusLayout'", LinearLayout.class);
    statusLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.land_area_layout, "field 'areaSizeLayout' and method 'onMultiClick'");
    target.areaSizeLayout = Utils.castView(view, R.id.land_area_layout, "field 'areaSizeLayout'", LinearLayout.class);
    areaSizeLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rent_type_layout, "field 'rentLayout' and method 'onMultiClick'");
    target.rentLayout = Utils.castView(view, R.id.rent_type_layout, "field 'rentLayout'", LinearLayout.class);
    rentLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_type_layout, "field 'buyLayout' and method 'onMultiClick'");
    target.buyLayout = Utils.castView(view, R.id.buy_type_layout, "field 'buyLayout'", LinearLayout.class);
    buyLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.devlmp_type_layout, "field 'devlmpLayout' and method 'onMultiClick'");
    target.devlmpLayout = Utils.castView(view, R.id.devlmp_type_layout, "field 'devlmpLayout'", LinearLayout.class);
    devlmpLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.land_type_layout, "field 'landLayout' and method 'onMultiClick'");
    target.landLayout = Utils.castView(view, R.id.land_type_layout, "field 'landLayout'", LinearLayout.class);
    landLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    // The price seek bar is stored as a plain View, with no cast, so the binding does not depend
    // on the custom seek bar class.
    target.priceSeek = Utils.findRequiredView(source, R.id.price_seek_bar, "field 'priceSeek'");
    view = Utils.findRequiredView(source, R.id.devlmp_house_type_layout, "field 'devlmpHouseTypeLayout' and method 'onMultiClick'");
    target.devlmpHouseTypeLayout = Utils.castView(view, R.id.devlmp_house_type_layout, "field 'devlmpHouseTypeLayout'", LinearLayout.class);
    devlmpHouseTypeLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.devlmpHouseTypeText = Utils.findRequiredViewAsType(source, R.id.devlmp_house_type_text, "field 'devlmpHouseTypeText'", TextView.class);
    target.devlmpStatusText = Utils.findRequiredViewAsType(source, R.id.devlmp_status_text, "field 'devlmpStatusText'", TextView.class);
    // This view is bound only for its click and is not stored in the fragment. Its description
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.layout_main_top_area, "method 'onMultiClick'");
    mainTopAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    // The find-start button is the last click source. Like the main top area, it is reachable
    // after binding only through `findStartClick`.
    view = Utils.findRequiredView(source, R.id.text_find_start, "method 'onMultiClick'");
    findStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });

    // Resources come from the context of the bound view, so the arrays follow that context's
    // configuration at the moment of binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Each price array is assigned straight to a fragment field, one array per listing category:
    // rent, buy, development, land rent and land sale.
    target.rentPrice = res.getStringArray(R.array.rentPrice);
    target.buyPrice = res.getStringArray(R.array.buyPrice);
    target.devlmpPrice = res.getStringArray(R.array.devlmpPrice);
    target.rentLandPrice = res.getStringArray(R.array.rentLandPrice);
    target.sellLandPrice = res.getStringArray(R.array.sellLandPrice);
  }

  @Override
  public void unbind() {
    DHomeZeroFragment target = this.target;
    // This guard makes a repeated `unbind` throw before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // View fields are nulled first. The stored click views below still hold their own references,
    // so clearing the fragment's fields does not lose access to them.
    target.rentTypeText = null;
    target.rentLine = null;
    target.buyTypeText = null;
    target.buyLine = null;
    target.devlmpTypeText = null;
    target.devlmpLine = null;
    target.landTypeText = null;
    target.landLine = null;
    target.areaText = null;
    target.areaSizeText = null;
    target.rentSellLayout = null;
    target.bedroomText = null;
    target.rentArea = null;
    target.sellArea = null;
    target.houseTypeText = null;
    target.houseTypeLayout = null;
    target.roomLayout = null;
    target.textUnitSearch = null;
    target.textPriceMax = null;
    target.textPriceMin = null;
    target.mapLayout = null;
    target.statusLayout = null;
    target.areaSizeLayout = null;
    target.rentLayout = null;
    target.buyLayout = null;
    target.devlmpLayout = null;
    target.landLayout = null;
    target.priceSeek = null;
    target.devlmpHouseTypeLayout = null;
    target.devlmpHouseTypeText = null;
    target.devlmpStatusText = null;

    // Removing each listener breaks the link from the view to the anonymous listener, and through
    // it to the fragment it captured. Each reference is then nulled so this binding keeps no view
    // alive.
    rentAreaClick.setOnClickListener(null);
    rentAreaClick = null;
    sellAreaClick.setOnClickListener(null);
    sellAreaClick = null;
    houseTypeLayoutClick.setOnClickListener(null);
    houseTypeLayoutClick = null;
    roomLayoutClick.setOnClickListener(null);
    roomLayoutClick = null;
    mapLayoutClick.setOnClickListener(null);
    mapLayoutClick = null;
    statusLayoutClick.setOnClickListener(null);
    statusLayoutClick = null;
    areaSizeLayoutClick.setOnClickListener(null);
    areaSizeLayoutClick = null;
    rentLayoutClick.setOnClickListener(null);
    rentLayoutClick = null;
    buyLayoutClick.setOnClickListener(null);
    buyLayoutClick = null;
    devlmpLayoutClick.setOnClickListener(null);
    devlmpLayoutClick = null;
    landLayoutClick.setOnClickListener(null);
    landLayoutClick = null;
    devlmpHouseTypeLayoutClick.setOnClickListener(null);
    devlmpHouseTypeLayoutClick = null;
    mainTopAreaClick.setOnClickListener(null);
    mainTopAreaClick = null;
    findStartClick.setOnClickListener(null);
    findStartClick = null;
  }
}
