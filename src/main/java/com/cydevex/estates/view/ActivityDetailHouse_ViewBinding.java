/*
 * Connects the house-detail activity to its layout with Butter Knife. The constructor first lets
 * the base binding do its own work. It then finds each required view under `source` by id, casts
 * it to the declared type and stores it in a field of `target`. Eight of those views also get a
 * debouncing click listener that forwards to `target.onClick`. `unbind` undoes the same work in
 * the reverse direction, then hands off to the superclass, and a second call throws.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cydevex.estates.R;
import com.cydevex.estates.banner.FlyBanner;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.custom.CircleImageView;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;
import com.cydevex.estates.widget.dwidget.BaseNetView;

/**
 * Extends the base activity binding, so the fields the base class declares are bound and released
 * by the superclass rather than here.
 */
public class ActivityDetailHouse_ViewBinding extends OtherBaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared at the start of `unbind`; a null value marks this binding
   * as already released.
   */
  private ActivityDetailHouse target;

  /**
   * The view fields below exist only so `unbind` can detach their listeners. Six of them duplicate
   * a `target` field, but `imgBackLeftView` and `imgTitleRightView` are the only references this
   * class keeps to those two views.
   */
  private View imgTitleRightShareView;

  private View layoutAgentInfoView;

  private View layoutContactAgenterImView;

  private View layoutContactAgenterCallView;

  private View ivFindView;

  private View layoutMapUpTextnoticeView;

  private View imgBackLeftView;

  private View imgTitleRightView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window. The activity's layout must already be set at this point, or the required-view lookups
   * throw.
   */
  public ActivityDetailHouse_ViewBinding(ActivityDetailHouse target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDetailHouse_ViewBinding(final ActivityDetailHouse target, View source) {
    // Runs before any lookup here, so the base-class fields are bound first.
    super(target, source);

    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is absent from
    // `source`.
    view = Utils.findRequiredView(source, R.id.img_title_right_share, "field 'img_title_right_share' and method 'onClick'");
    // `castView` throws if the found view is not an `ImageView`, which keeps the layout and the
    // field type in step.
    target.img_title_right_share = Utils.castView(view, R.id.img_title_right_share, "field 'img_title_right_share'", ImageView.class);
    imgTitleRightShareView = view;
    // The debouncing listener drops further taps until the current one has been handled, so a
    // quick double tap produces one `onClick` call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same `onClick` with the tapped view, so that method must
        // tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    // From here on, views that need no listener are bound in one step with
    // `findRequiredViewAsType`, which looks up and casts together.
    target.text_housedetail_name = Utils.findRequiredViewAsType(source, R.id.text_housedetail_name, "field 'text_housedetail_name'", TextView.class);
    target.text_housedetail_location = Utils.findRequiredViewAsType(source, R.id.text_housedetail_location, "field 'text_housedetail_location'", TextView.class);
    target.text_housedetail_price_value = Utils.findRequiredViewAsType(source, R.id.text_housedetail_price_value, "field 'text_housedetail_price_value'", TextView.class);
    target.text_housedetail_price_unit = Utils.findRequiredViewAsType(source, R.id.text_housedetail_price_unit, "field 'text_housedetail_price_unit'", TextView.class);
    target.scroll_house_detail = Utils.findRequiredViewAsType(source, R.id.scroll_house_detail, "field 'scroll_house_detail'", ScrollView.class);
    target.text_housedetail_parking = Utils.findRequiredViewAsType(source, R.id.text_housedetail_parking, "field 'text_housedetail_parking'", TextView.class);
    target.text_housedetail_shower_number = Utils.findRequiredViewAsType(source, R.id.text_housedetail_shower_number, "field 'text_housedetail_shower_number'", TextView.class);
    target.text_housedetail_bedroom_number = Utils.findRequiredViewAsType(source, R.id.text_housedetail_bedroom_number, "field 'text_housedetail_bedroom_number'", TextView.class);
    target.text_housedetail_floor_number = Utils.findRequiredViewAsType(source, R.id.text_housedetail_floor_number, "field 'text_housedetail_floor_number'", TextView.class);
    target.text_housedetail_area = Utils.findRequiredViewAsType(source, R.id.text_housedetail_area, "field 'text_housedetail_area'", TextView.class);
    target.text_house_detail_infos = Utils.findRequiredViewAsType(source, R.id.text_house_detail_infos, "field 'text_house_detail_infos'", TextView.class);
    target.text_showcontent_all = Utils.findRequiredViewAsType(source, R.id.text_showcontent_all, "field 'text_showcontent_all'", TextView.class);
    target.img_agent_head = Utils.findRequiredViewAsType(source, R.id.img_agent_head, "field 'img_agent_head'", CircleImageView.class);
    target.text_housedetail_housetype = Utils.findRequiredViewAsType(source, R.id.text_housedetail_housetype, "field 'text_housedetail_housetype'", TextView.class);
    target.text_house_username = Utils.findRequiredViewAsType(source, R.id.text_house_username, "field 'text_house_username'", TextView.class);
    target.text_house_detail_company_name = Utils.findRequiredViewAsType(source, R.id.text_house_detail_company_name, "field 'text_house_detail_company_name'", TextView.class);
    target.img_icon_right = Utils.findRequiredViewAsType(source, R.id.img_icon_right, "field 'img_icon_right'", ImageView.class);
    // Bound to the field and kept in `layoutAgentInfoView`, so the listener can be removed later
    // without relying on the activity's field.
    view = Utils.findRequiredView(source, R.id.layout_agent_info, "field 'layout_agent_info' and method 'onClick'");
    target.layout_agent_info = Utils.castView(view, R.id.layout_agent_info, "field 'layout_agent_info'", RelativeLayout.class);
    layoutAgentInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_support = Utils.findRequiredViewAsType(source, R.id.recycler_support, "field 'recycler_support'", RecyclerView.class);
    target.text_housedetail_location_bottom = Utils.findRequiredViewAsType(source, R.id.text_housedetail_location_bottom, "field 'text_housedetail_location_bottom'", TextView.class);
    // The two contact layouts, IM and call, share the single `onClick` handler like every other
    // clickable view here.
    view = Utils.findRequiredView(source, R.id.layout_contact_agenter_im, "field 'layout_contact_agenter_im' and method 'onClick'");
    target.layout_contact_agenter_im = Utils.castView(view, R.id.layout_contact_agenter_im, "field 'layout_contact_agenter_im'", LinearLayout.class);
    layoutContactAgenterImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_agenter_call, "field 'layout_contact_agenter_call' and method 'onClick'");
    target.layout_contact_agenter_call = Utils.castView(view, R.id.layout_contact_agenter_call, "field 'layout_contact_agenter_call'", LinearLayout.class);
    layoutContactAgenterCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_title_all = Utils.findRequiredViewAsType(source, R.id.layout_title_all, "field 'layout_title_all'", RelativeLayout.class);
    // The field name `ivFind` does not match the id `iv_find`. Any rename must change the id, the
    // field and the message string together.
    view = Utils.findRequiredView(source, R.id.iv_find, "field 'ivFind' and method 'onClick'");
    target.ivFind = Utils.castView(view, R.id.iv_find, "field 'ivFind'", ImageView.class);
    ivFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner_housedetail_top = Utils.findRequiredViewAsType(source, R.id.banner_housedetail_top, "field 'banner_housedetail_top'", FlyBanner.class);
    target.layout_housedetail_support = Utils.findRequiredViewAsType(source, R.id.layout_housedetail_support, "field 'layout_housedetail_support'", LinearLayout.class);
    target.layout_house_tags_charact = Utils.findRequiredViewAsType(source, R.id.layout_house_tags_charact, "field 'layout_house_tags_charact'", LinearLayout.class);
    target.anl_tags = Utils.findRequiredViewAsType(source, R.id.anl_tags, "field 'anl_tags'", AutoNewLineLayout.class);
    // Another case where the field name `netView` differs from the id `detail_base_net_view`.
    target.netView = Utils.findRequiredViewAsType(source, R.id.detail_base_net_view, "field 'netView'", BaseNetView.class);
    target.layout_housedetail_description = Utils.findRequiredViewAsType(source, R.id.layout_housedetail_description, "field 'layout_housedetail_description'", LinearLayout.class);
    // Declared as a `TextView` although its id is named like a layout; the cast in the next line
    // holds it to that type.
    view = Utils.findRequiredView(source, R.id.layout_map_up_textnotice, "field 'layout_map_up_textnotice' and method 'onClick'");
    target.layout_map_up_textnotice = Utils.castView(view, R.id.layout_map_up_textnotice, "field 'layout_map_up_textnotice'", TextView.class);
    layoutMapUpTextnoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A Baidu map view; this binding only stores the reference and leaves the map's own lifecycle
    // to the activity.
    target.mapview_housedetail = Utils.findRequiredViewAsType(source, R.id.mapview_housedetail, "field 'mapview_housedetail'", MapView.class);
    target.mapLinear = Utils.findRequiredViewAsType(source, R.id.map_linear, "field 'mapLinear'", LinearLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", RelativeLayout.class);
    target.contactLinear = Utils.findRequiredViewAsType(source, R.id.contact_linear_layout, "field 'contactLinear'", LinearLayout.class);
    target.showTimeText = Utils.findRequiredViewAsType(source, R.id.house_show_time_text, "field 'showTimeText'", TextView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.house_number_text, "field 'numberText'", TextView.class);
    // Bound for its click only: the activity has no field for it, so `imgBackLeftView` is the sole
    // reference and the message names only the method.
    view = Utils.findRequiredView(source, R.id.img_back_left, "method 'onClick'");
    imgBackLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as the back button: click-only binding, held solely in `imgTitleRightView`.
    view = Utils.findRequiredView(source, R.id.img_title_right, "method 'onClick'");
    imgTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the references the constructor created: the activity fields first, then the
   * listeners, then the base-class bindings.
   */
  @Override
  public void unbind() {
    ActivityDetailHouse target = this.target;
    // A second call finds `target` already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the guard above trips even if a later step in
    // this method fails.
    this.target = null;

    // Nulling every field the constructor set lets the views be released, even while the activity
    // object is still referenced elsewhere.
    target.img_title_right_share = null;
    target.text_housedetail_name = null;
    target.text_housedetail_location = null;
    target.text_housedetail_price_value = null;
    target.text_housedetail_price_unit = null;
    target.scroll_house_detail = null;
    target.text_housedetail_parking = null;
    target.text_housedetail_shower_number = null;
    target.text_housedetail_bedroom_number = null;
    target.text_housedetail_floor_number = null;
    target.text_housedetail_area = null;
    target.text_house_detail_infos = null;
    target.text_showcontent_all = null;
    target.img_agent_head = null;
    target.text_housedetail_housetype = null;
    target.text_house_username = null;
    target.text_house_detail_company_name = null;
    target.img_icon_right = null;
    target.layout_agent_info = null;
    target.recycler_support = null;
    target.text_housedetail_location_bottom = null;
    target.layout_contact_agenter_im = null;
    target.layout_contact_agenter_call = null;
    target.layout_title_all = null;
    target.ivFind = null;
    target.banner_housedetail_top = null;
    target.layout_housedetail_support = null;
    target.layout_house_tags_charact = null;
    target.anl_tags = null;
    target.netView = null;
    target.layout_housedetail_description = null;
    target.layout_map_up_textnotice = null;
    target.mapview_housedetail = null;
    target.mapLinear = null;
    target.shareLayout = null;
    target.contactLinear = null;
    target.showTimeText = null;
    target.numberText = null;

    // Each anonymous listener captures `target`, so it must be removed from its view. Otherwise a
    // view that outlives this binding would keep the activity reachable.
    imgTitleRightShareView.setOnClickListener(null);
    imgTitleRightShareView = null;
    layoutAgentInfoView.setOnClickListener(null);
    layoutAgentInfoView = null;
    layoutContactAgenterImView.setOnClickListener(null);
    layoutContactAgenterImView = null;
    layoutContactAgenterCallView.setOnClickListener(null);
    layoutContactAgenterCallView = null;
    ivFindView.setOnClickListener(null);
    ivFindView = null;
    layoutMapUpTextnoticeView.setOnClickListener(null);
    layoutMapUpTextnoticeView = null;
    imgBackLeftView.setOnClickListener(null);
    imgBackLeftView = null;
    imgTitleRightView.setOnClickListener(null);
    imgTitleRightView = null;

    // Called last, so the base fields are released only after this subclass has finished its own
    // cleanup.
    super.unbind();
  }
}
