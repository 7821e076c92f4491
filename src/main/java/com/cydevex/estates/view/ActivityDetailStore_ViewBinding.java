/*
 * Binds the store-detail screen's views to fields of an ActivityDetailStore and wires four of
 * those views to the screen's onClick, in the ButterKnife generated-binding style. The constructor
 * lets the base binding fill its own fields first, then looks up each view by id in the given
 * root, failing at once if any is missing or of the wrong type. The four clickable views are also
 * kept here, so that unbind can detach their listeners after nulling every bound field on the
 * target. A binding can be unbound once only; a second call throws.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.SmartScrollView;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityDetailStore_ViewBinding extends OtherBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that it has already
   * run.
   */
  private ActivityDetailStore target;

  /**
   * The four clickable views are held separately from the target's fields because unbind nulls
   * those fields before it removes the listeners.
   */
  private View contactStoreClickView;
  private View rentLeftClickView;
  private View middleSecondClickView;
  private View rightNewClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below will throw.
   */
  public ActivityDetailStore_ViewBinding(ActivityDetailStore target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDetailStore_ViewBinding(final ActivityDetailStore target, View source) {
    // The base binding resolves its own fields against the same root before this class binds
    // anything.
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException if the id is absent or the view is not of
    // the given class; the quoted text names the field in that message.
    target.layout_title_all = Utils.findRequiredViewAsType(source, R.id.layout_title_all, "field 'layout_title_all'", RelativeLayout.class);
    target.img_storedetail_store = Utils.findRequiredViewAsType(source, R.id.img_storedetail_store, "field 'img_storedetail_store'", ImageView.class);
    target.scroll_store_detail_house = Utils.findRequiredViewAsType(source, R.id.scroll_store_detail_house, "field 'scroll_store_detail_house'", SmartScrollView.class);
    target.layoutMineTop = Utils.findRequiredViewAsType(source, R.id.layout_mine_top, "field 'layoutMineTop'", RelativeLayout.class);
    target.img_storeddetail_head = Utils.findRequiredViewAsType(source, R.id.img_storeddetail_head, "field 'img_storeddetail_head'", ImageView.class);
    target.text_storedetail_storename = Utils.findRequiredViewAsType(source, R.id.text_storedetail_storename, "field 'text_storedetail_storename'", TextView.class);
    target.text_storedetail_storeaddress = Utils.findRequiredViewAsType(source, R.id.text_storedetail_storeaddress, "field 'text_storedetail_storeaddress'", TextView.class);
    target.textAgentdetailServicetype = Utils.findRequiredViewAsType(source, R.id.text_agentdetail_servicetype, "field 'textAgentdetailServicetype'", TextView.class);
    target.textAgentdetailServicearea = Utils.findRequiredViewAsType(source, R.id.text_agentdetail_servicearea, "field 'textAgentdetailServicearea'", TextView.class);
    target.textAgentdetailServicelang = Utils.findRequiredViewAsType(source, R.id.text_agentdetail_servicelang, "field 'textAgentdetailServicelang'", TextView.class);
    target.recyclerview_agent = Utils.findRequiredViewAsType(source, R.id.recyclerview_agent, "field 'recyclerview_agent'", RecyclerView.class);
    target.recyclerview_storedetail_houseresouce = Utils.findRequiredViewAsType(source, R.id.recyclerview_storedetail_houseresouce, "field 'recyclerview_storedetail_houseresouce'", XRecyclerView.class);
    // Reused for each clickable view: look it up, cast it into the target field, keep the raw view
    // for unbind, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_contact_store, "field 'layout_contact_store' and method 'onClick'");
    target.layout_contact_store = Utils.castView(view, R.id.layout_contact_store, "field 'layout_contact_store'", LinearLayout.class);
    contactStoreClickView = view;
    // Every listener forwards the clicked view to the same target.onClick, so the activity tells
    // the four views apart by id; the debouncing base drops a click that follows too closely on
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_storedetail_rent_left, "field 'layout_storedetail_rent_left' and method 'onClick'");
    target.layout_storedetail_rent_left = Utils.castView(view, R.id.layout_storedetail_rent_left, "field 'layout_storedetail_rent_left'", RelativeLayout.class);
    rentLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field and id names differ here (this field takes the view with id zero_rent_type_text), so
    // match by id when the layout changes.
    target.text_hometop_left = Utils.findRequiredViewAsType(source, R.id.zero_rent_type_text, "field 'text_hometop_left'", TextView.class);
    target.text_hometop_left_bottomline = Utils.findRequiredViewAsType(source, R.id.rent_line, "field 'text_hometop_left_bottomline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_middle_housesecond, "field 'layout_middle_housesecond' and method 'onClick'");
    target.layout_middle_housesecond = Utils.castView(view, R.id.layout_middle_housesecond, "field 'layout_middle_housesecond'", RelativeLayout.class);
    middleSecondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_hometop_right = Utils.findRequiredViewAsType(source, R.id.zero_devlmp_type_text, "field 'text_hometop_right'", TextView.class);
    target.text_hometop_right_bottomline = Utils.findRequiredViewAsType(source, R.id.devlmp_line, "field 'text_hometop_right_bottomline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_right_housenew, "field 'layout_right_housenew' and method 'onClick'");
    target.layout_right_housenew = Utils.castView(view, R.id.layout_right_housenew, "field 'layout_right_housenew'", RelativeLayout.class);
    rightNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_storedetail_housenew = Utils.findRequiredViewAsType(source, R.id.text_storedetail_housenew, "field 'text_storedetail_housenew'", TextView.class);
    target.text_hometop_middle_bottomline = Utils.findRequiredViewAsType(source, R.id.buy_line, "field 'text_hometop_middle_bottomline'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityDetailStore target = this.target;
    // A second unbind fails loudly instead of nulling fields on an activity it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title_all = null;
    target.img_storedetail_store = null;
    target.scroll_store_detail_house = null;
    target.layoutMineTop = null;
    target.img_storeddetail_head = null;
    target.text_storedetail_storename = null;
    target.text_storedetail_storeaddress = null;
    target.textAgentdetailServicetype = null;
    target.textAgentdetailServicearea = null;
    target.textAgentdetailServicelang = null;
    target.recyclerview_agent = null;
    target.recyclerview_storedetail_houseresouce = null;
    target.layout_contact_store = null;
    target.layout_storedetail_rent_left = null;
    target.text_hometop_left = null;
    target.text_hometop_left_bottomline = null;
    target.layout_middle_housesecond = null;
    target.text_hometop_right = null;
    target.text_hometop_right_bottomline = null;
    target.layout_right_housenew = null;
    target.text_storedetail_housenew = null;
    target.text_hometop_middle_bottomline = null;

    // Detaching the listeners stops the views from holding anonymous listeners that capture the
    // target; all four are set by the constructor, so none is null on the first unbind.
    contactStoreClickView.setOnClickListener(null);
    contactStoreClickView = null;
    rentLeftClickView.setOnClickListener(null);
    rentLeftClickView = null;
    middleSecondClickView.setOnClickListener(null);
    middleSecondClickView = null;
    rightNewClickView.setOnClickListener(null);
    rightNewClickView = null;

    // Base fields are cleared last, after this class has released everything it bound.
    super.unbind();
  }
}
