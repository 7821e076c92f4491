/*
 * Connects the views of the ActivityDetailDvlpmtNew screen to that activity's fields and routes
 * taps on a set of views to the activity's single onClick method. The constructor first lets the
 * base binding bind its own views. It then looks up each view by id under a root view, casts it to
 * the type the field expects and stores it on the activity. For clickable views it also keeps the
 * View in a private field of this binding and attaches a debouncing listener. unbind reverses all
 * of this in a fixed order: it clears the activity fields, removes and drops every listener, and
 * then hands off to the base class.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cydevex.estates.R;
import com.cydevex.estates.banner.FlyBanner;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Extends the base binding, so the layout must also hold every view the base binding requires; the
 * super constructor and super.unbind bracket all work done here.
 */
public class ActivityDetailDvlpmtNew_ViewBinding extends OtherBaseActivity_ViewBinding {
  /**
   * The activity being bound; it is non-null from construction until unbind, and unbind treats
   * null as the sign that the bindings were already cleared.
   */
  private ActivityDetailDvlpmtNew target;

  /**
   * Each of these View fields keeps a clicked view so unbind can detach its listener. They are
   * needed because some of these views, such as img_back_left or tv_pu1, have no field on the
   * activity at all.
   */
  private View imgTitleRightShareView;

  private View layoutContactAgenterWhatsappView;

  private View tvFeatureMoreView;

  private View tvSupportMoreView;

  private View tvServiceMoreView;

  private View tvVrView;

  private View tvVideoView;

  private View tvImageView;

  private View relReadView;

  private View layoutDetailNewhousePhoneView;

  private View ivQuzView;

  private View layoutMapUpNewhouseView;

  private View chatLayoutView;

  private View imgBackLeftView;

  private View imgTitleRightView;

  private View ivTelView;

  private View ivImView;

  private View tvFloorTypeMoreView;

  private View tvPu6View;

  private View tvPu5View;

  private View tvPu4View;

  private View tvPu3View;

  private View tvPu2View;

  private View tvPu1View;

  private View layoutEnquiryView;

  /**
   * Uses the window's decor view as the lookup root so that ids anywhere in the activity's content
   * can be found. The content must already be inflated (setContentView done), or the first
   * required lookup fails.
   */
  public ActivityDetailDvlpmtNew_ViewBinding(ActivityDetailDvlpmtNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is "required": if an id is absent under source, or the view is not of the
   * requested class, an exception is thrown and binding stops partway. Every id used here must
   * therefore exist in the inflated layout with a compatible view type.
   */
  public ActivityDetailDvlpmtNew_ViewBinding(final ActivityDetailDvlpmtNew target, View source) {
    // The base class binds first, so its fields are ready before any of this class's listeners can
    // fire.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call; the quoted text is only
    // used to build the error message if either step fails.
    target.layout_title_all = Utils.findRequiredViewAsType(source, R.id.layout_title_all, "field 'layout_title_all'", RelativeLayout.class);
    // One local reused for every view that needs both a field and a listener, or a listener alone.
    View view;
    // The description names both the field and the onClick method, so a missing view reports both
    // uses in its error.
    view = Utils.findRequiredView(source, R.id.img_title_right_share, "field 'img_title_right_share' and method 'onClick'");
    // Lookup and cast are split here so the uncast View can be stored below for later listener
    // removal. The cast itself fails if the view is not an ImageView.
    target.img_title_right_share = Utils.castView(view, R.id.img_title_right_share, "field 'img_title_right_share'", ImageView.class);
    imgTitleRightShareView = view;
    // Every listener in this constructor forwards to the same target.onClick with the clicked view
    // as p0. The activity's onClick therefore has to tell the sources apart by that view, for
    // example by its id. The debouncing base class drops a repeat click that arrives before the
    // previous one is released, so a fast double tap makes only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that received the click, here the share image, which lets onClick branch
        // on it.
        target.onClick(p0);
      }
    });
    // The top banner is bound only as a reference; nothing here configures or starts it.
    target.banner_newhousedetail_top = Utils.findRequiredViewAsType(source, R.id.banner_newhousedetail_top, "field 'banner_newhousedetail_top'", FlyBanner.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.text_house_new_detail_name = Utils.findRequiredViewAsType(source, R.id.text_house_new_detail_name, "field 'text_house_new_detail_name'", TextView.class);
    target.text_house_detail_price = Utils.findRequiredViewAsType(source, R.id.text_house_detail_price, "field 'text_house_detail_price'", TextView.class);
    target.text_house_detail_price_unit = Utils.findRequiredViewAsType(source, R.id.text_house_detail_price_unit, "field 'text_house_detail_price_unit'", TextView.class);
    target.text_house_new_detail_intr = Utils.findRequiredViewAsType(source, R.id.text_house_new_detail_intr, "field 'text_house_new_detail_intr'", TextView.class);
    target.text_rent_income = Utils.findRequiredViewAsType(source, R.id.text_rent_income, "field 'text_rent_income'", TextView.class);
    target.text_years_recent_gain = Utils.findRequiredViewAsType(source, R.id.text_years_recent_gain, "field 'text_years_recent_gain'", TextView.class);
    // The text views and container rows numbered 2 through 9 are bound as matching pairs
    // (tv_base_infoN with lin_base_infoN). Adding a row means adding both lookups here and both
    // nulling lines in unbind.
    target.lin_sim = Utils.findRequiredViewAsType(source, R.id.lin_sim, "field 'lin_sim'", LinearLayout.class);
    target.text_housenew_detail_developation_id = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_id, "field 'text_housenew_detail_developation_id'", TextView.class);
    target.tv_base_info2 = Utils.findRequiredViewAsType(source, R.id.tv_base_info2, "field 'tv_base_info2'", TextView.class);
    target.tv_base_info3 = Utils.findRequiredViewAsType(source, R.id.tv_base_info3, "field 'tv_base_info3'", TextView.class);
    target.tv_base_info4 = Utils.findRequiredViewAsType(source, R.id.tv_base_info4, "field 'tv_base_info4'", TextView.class);
    target.tv_base_info5 = Utils.findRequiredViewAsType(source, R.id.tv_base_info5, "field 'tv_base_info5'", TextView.class);
    target.tv_base_info6 = Utils.findRequiredViewAsType(source, R.id.tv_base_info6, "field 'tv_base_info6'", TextView.class);
    target.tv_base_info7 = Utils.findRequiredViewAsType(source, R.id.tv_base_info7, "field 'tv_base_info7'", TextView.class);
    target.tv_base_info8 = Utils.findRequiredViewAsType(source, R.id.tv_base_info8, "field 'tv_base_info8'", TextView.class);
    target.tv_base_info9 = Utils.findRequiredViewAsType(source, R.id.tv_base_info9, "field 'tv_base_info9'", TextView.class);
    target.lin_base_info2 = Utils.findRequiredViewAsType(source, R.id.lin_base_info2, "field 'lin_base_info2'", LinearLayout.class);
    target.lin_base_info3 = Utils.findRequiredViewAsType(source, R.id.lin_base_info3, "field 'lin_base_info3'", LinearLayout.class);
    target.lin_base_info4 = Utils.findRequiredViewAsType(source, R.id.lin_base_info4, "field 'lin_base_info4'", LinearLayout.class);
    target.lin_base_info5 = Utils.findRequiredViewAsType(source, R.id.lin_base_info5, "field 'lin_base_info5'", LinearLayout.class);
    target.lin_base_info6 = Utils.findRequiredViewAsType(source, R.id.lin_base_info6, "field 'lin_base_info6'", LinearLayout.class);
    target.lin_base_info7 = Utils.findRequiredViewAsType(source, R.id.lin_base_info7, "field 'lin_base_info7'", LinearLayout.class);
    target.lin_base_info8 = Utils.findRequiredViewAsType(source, R.id.lin_base_info8, "field 'lin_base_info8'", LinearLayout.class);
    target.lin_base_info9 = Utils.findRequiredViewAsType(source, R.id.lin_base_info9, "field 'lin_base_info9'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    // Although named as a layout, this id is cast to TextView, so the layout element must be a
    // TextView or a subclass, or binding fails here.
    view = Utils.findRequiredView(source, R.id.layout_contact_agenter_whatsapp, "field 'layout_contact_agenter_whatsapp' and method 'onClick'");
    target.layout_contact_agenter_whatsapp = Utils.castView(view, R.id.layout_contact_agenter_whatsapp, "field 'layout_contact_agenter_whatsapp'", TextView.class);
    layoutContactAgenterWhatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Three containers, lin_at_1 to lin_at_3, bound with no listener; only the activity's own code
    // can change them.
    target.lin_at_1 = Utils.findRequiredViewAsType(source, R.id.lin_at_1, "field 'lin_at_1'", LinearLayout.class);
    target.lin_at_2 = Utils.findRequiredViewAsType(source, R.id.lin_at_2, "field 'lin_at_2'", LinearLayout.class);
    target.lin_at_3 = Utils.findRequiredViewAsType(source, R.id.lin_at_3, "field 'lin_at_3'", LinearLayout.class);
    // Agent slots 2 and 3 each bind a container, a name TextView and a RoundedImageView avatar.
    // Agent 1 binds its container at lin_agent1 and uses the unnumbered tv_name and
    // item_agent_avatar views bound elsewhere in this constructor.
    target.lin_agent2 = Utils.findRequiredViewAsType(source, R.id.lin_agent2, "field 'lin_agent2'", LinearLayout.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.item_agent_avatar2 = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar2, "field 'item_agent_avatar2'", RoundedImageView.class);
    target.lin_agent3 = Utils.findRequiredViewAsType(source, R.id.lin_agent3, "field 'lin_agent3'", LinearLayout.class);
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.item_agent_avatar3 = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar3, "field 'item_agent_avatar3'", RoundedImageView.class);
    target.lin_agent1 = Utils.findRequiredViewAsType(source, R.id.lin_agent1, "field 'lin_agent1'", LinearLayout.class);
    target.lin_agent_t = Utils.findRequiredViewAsType(source, R.id.lin_agent_t, "field 'lin_agent_t'", LinearLayout.class);
    // The three feature, support and service lists are bound here. Their "more" buttons, bound
    // just below, all report through the same onClick.
    target.recycler_house_new_feature = Utils.findRequiredViewAsType(source, R.id.recycler_house_new_feature, "field 'recycler_house_new_feature'", RecyclerView.class);
    target.recycler_house_new_support = Utils.findRequiredViewAsType(source, R.id.recycler_house_new_support, "field 'recycler_house_new_support'", RecyclerView.class);
    target.recycler_house_new_service = Utils.findRequiredViewAsType(source, R.id.recycler_house_new_service, "field 'recycler_house_new_service'", RecyclerView.class);
    // The "more" button for features; its View is also kept in tvFeatureMoreView so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_feature_more, "field 'tv_feature_more' and method 'onClick'");
    target.tv_feature_more = Utils.castView(view, R.id.tv_feature_more, "field 'tv_feature_more'", TextView.class);
    tvFeatureMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The "more" button for support, bound the same way as the features one.
    view = Utils.findRequiredView(source, R.id.tv_support_more, "field 'tv_support_more' and method 'onClick'");
    target.tv_support_more = Utils.castView(view, R.id.tv_support_more, "field 'tv_support_more'", TextView.class);
    tvSupportMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The "more" button for service, bound the same way as the features one.
    view = Utils.findRequiredView(source, R.id.tv_service_more, "field 'tv_service_more' and method 'onClick'");
    target.tv_service_more = Utils.castView(view, R.id.tv_service_more, "field 'tv_service_more'", TextView.class);
    tvServiceMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fr_ and the later fr are distinct ids and distinct fields, both FrameLayouts; editing one
    // does not affect the other.
    target.fr_ = Utils.findRequiredViewAsType(source, R.id.fr_, "field 'fr_'", FrameLayout.class);
    target.item_agent_avatar = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar, "field 'item_agent_avatar'", RoundedImageView.class);
    target.recyclerview_similar_homes = Utils.findRequiredViewAsType(source, R.id.recyclerview_similar_homes, "field 'recyclerview_similar_homes'", RecyclerView.class);
    // The VR, video and image buttons that follow share the one onClick handler. The handler can
    // only tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_vr, "field 'tv_vr' and method 'onClick'");
    target.tv_vr = Utils.castView(view, R.id.tv_vr, "field 'tv_vr'", TextView.class);
    tvVrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tv_video' and method 'onClick'");
    target.tv_video = Utils.castView(view, R.id.tv_video, "field 'tv_video'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image, "field 'tv_image' and method 'onClick'");
    target.tv_image = Utils.castView(view, R.id.tv_image, "field 'tv_image'", TextView.class);
    tvImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A run of plain bindings with no listeners, covering the number, post, address and read
    // sections.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.lin_house_post = Utils.findRequiredViewAsType(source, R.id.lin_house_post, "field 'lin_house_post'", LinearLayout.class);
    target.tv_house_post_title = Utils.findRequiredViewAsType(source, R.id.tv_house_post_title, "field 'tv_house_post_title'", TextView.class);
    target.tv_house_post = Utils.findRequiredViewAsType(source, R.id.tv_house_post, "field 'tv_house_post'", TextView.class);
    target.lin_house_address = Utils.findRequiredViewAsType(source, R.id.lin_house_address, "field 'lin_house_address'", LinearLayout.class);
    target.tv_house_address = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tv_house_address'", TextView.class);
    target.iv_read = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'iv_read'", ImageView.class);
    // The field name does not match the id: tv_read_description is looked up by R.id.tv_read_des.
    // Renaming either side means editing the id argument here.
    target.tv_read_description = Utils.findRequiredViewAsType(source, R.id.tv_read_des, "field 'tv_read_description'", TextView.class);
    // Despite its name, rel_read is cast to LinearLayout, so the layout element must be a
    // LinearLayout or a subclass.
    view = Utils.findRequiredView(source, R.id.rel_read, "field 'rel_read' and method 'onClick'");
    target.rel_read = Utils.castView(view, R.id.rel_read, "field 'rel_read'", LinearLayout.class);
    relReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    // The type-picture list and the feature, support, service and type-picture section containers
    // are bound without listeners, unlike the "more" buttons for those sections.
    target.recycler_housetype_pic = Utils.findRequiredViewAsType(source, R.id.recycler_housetype_pic, "field 'recycler_housetype_pic'", RecyclerView.class);
    target.layout_detail_newhouse_feature = Utils.findRequiredViewAsType(source, R.id.layout_detail_newhouse_feature, "field 'layout_detail_newhouse_feature'", LinearLayout.class);
    target.layout_detail_newhouse_support = Utils.findRequiredViewAsType(source, R.id.layout_detail_newhouse_support, "field 'layout_detail_newhouse_support'", LinearLayout.class);
    target.layout_detail_newhouse_service = Utils.findRequiredViewAsType(source, R.id.layout_detail_newhouse_service, "field 'layout_detail_newhouse_service'", LinearLayout.class);
    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    target.layout_detail_newhouse_typepic = Utils.findRequiredViewAsType(source, R.id.layout_detail_newhouse_typepic, "field 'layout_detail_newhouse_typepic'", LinearLayout.class);
    // The id devlmp_phone_num_layout feeds the field layout_detail_newhouse_phone and is cast to
    // TextView. Its View is kept as layoutDetailNewhousePhoneView for unbind.
    view = Utils.findRequiredView(source, R.id.devlmp_phone_num_layout, "field 'layout_detail_newhouse_phone' and method 'onClick'");
    target.layout_detail_newhouse_phone = Utils.castView(view, R.id.devlmp_phone_num_layout, "field 'layout_detail_newhouse_phone'", TextView.class);
    layoutDetailNewhousePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id iv_quiz binds the field ivQuzi as a TextView, and the View is retained in ivQuzView.
    // The three spellings differ, so match each one exactly when editing.
    view = Utils.findRequiredView(source, R.id.iv_quiz, "field 'ivQuzi' and method 'onClick'");
    target.ivQuzi = Utils.castView(view, R.id.iv_quiz, "field 'ivQuzi'", TextView.class);
    ivQuzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These bind the payment-plan list, two text views and the scroll container, none of them
    // clickable here.
    target.lin_11 = Utils.findRequiredViewAsType(source, R.id.lin_11, "field 'lin_11'", LinearLayout.class);
    target.recycler_payment_plan = Utils.findRequiredViewAsType(source, R.id.recycler_payment_plan, "field 'recycler_payment_plan'", RecyclerView.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.scrollview_newhouse_detail = Utils.findRequiredViewAsType(source, R.id.scrollview_newhouse_detail, "field 'scrollview_newhouse_detail'", NestedScrollView.class);
    // The field netView is bound from R.id.detail_house_new_base_net, another case where the field
    // and id names differ.
    target.netView = Utils.findRequiredViewAsType(source, R.id.detail_house_new_base_net, "field 'netView'", BaseNetView.class);
    // The map header container is clickable and routes to onClick like the others.
    view = Utils.findRequiredView(source, R.id.layout_map_up_newhouse, "field 'layout_map_up_newhouse' and method 'onClick'");
    target.layout_map_up_newhouse = Utils.castView(view, R.id.layout_map_up_newhouse, "field 'layout_map_up_newhouse'", LinearLayout.class);
    layoutMapUpNewhouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_mapaddress = Utils.findRequiredViewAsType(source, R.id.tv_mapaddress, "field 'tv_mapaddress'", TextView.class);
    // Only the map view reference is assigned; this class makes no calls on it, so any setup and
    // teardown it needs happen elsewhere.
    target.mapview_housedetail_newhouse = Utils.findRequiredViewAsType(source, R.id.mapview_housedetail_newhouse, "field 'mapview_housedetail_newhouse'", MapView.class);
    target.mapLinear = Utils.findRequiredViewAsType(source, R.id.map_linear, "field 'mapLinear'", LinearLayout.class);
    // The id devlmp_chat_layout binds the field chatLayout as a TextView; its View is kept in
    // chatLayoutView for unbind.
    view = Utils.findRequiredView(source, R.id.devlmp_chat_layout, "field 'chatLayout' and method 'onClick'");
    target.chatLayout = Utils.castView(view, R.id.devlmp_chat_layout, "field 'chatLayout'", TextView.class);
    chatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are the last views that get an activity field; every binding after this point is a
    // listener only.
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    target.item_house_type = Utils.findRequiredViewAsType(source, R.id.item_house_type, "field 'item_house_type'", TextView.class);
    target.text_house_detail_price2 = Utils.findRequiredViewAsType(source, R.id.text_house_detail_price2, "field 'text_house_detail_price2'", TextView.class);
    target.fr = Utils.findRequiredViewAsType(source, R.id.fr, "field 'fr'", FrameLayout.class);
    // From here on, the description mentions only the method. These views have no activity field,
    // and the only reference to each is the private View field set next, which unbind needs to
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.img_back_left, "method 'onClick'");
    imgBackLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right title image, bound for clicks only. It is separate from img_title_right_share,
    // which has both a field and a listener.
    view = Utils.findRequiredView(source, R.id.img_title_right, "method 'onClick'");
    imgTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone and IM icons are bound for clicks only, with their Views kept in ivTelView and
    // ivImView.
    view = Utils.findRequiredView(source, R.id.iv_tel, "method 'onClick'");
    ivTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_im, "method 'onClick'");
    ivImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The floor-type "more" button has no activity field, unlike the feature, support and service
    // "more" buttons.
    view = Utils.findRequiredView(source, R.id.tv_floor_type_more, "method 'onClick'");
    tvFloorTypeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_pu6 down to tv_pu1 are bound in descending order. Each binding is independent, so the
    // order has no effect, but the same six retained Views must be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.tv_pu6, "method 'onClick'");
    tvPu6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pu5, "method 'onClick'");
    tvPu5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pu4, "method 'onClick'");
    tvPu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pu3, "method 'onClick'");
    tvPu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pu2, "method 'onClick'");
    tvPu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pu1, "method 'onClick'");
    tvPu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The enquiry layout is the last click target bound; its View is kept in layoutEnquiryView.
    view = Utils.findRequiredView(source, R.id.layout_enquiry, "method 'onClick'");
    layoutEnquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the bindings once. A second call throws, because target is set to null before
   * anything else is touched.
   */
  @Override
  public void unbind() {
    // A local copy lets the field be cleared at once while the fields below are still reachable
    // through target.
    ActivityDetailDvlpmtNew target = this.target;
    // This guard is what enforces a single unbind: after a first call this.target is null, so a
    // repeat call fails here without touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is set to null here, so the activity stops
    // holding views after unbinding. A field added to the constructor needs a matching line in
    // this list, or it keeps its view.
    target.layout_title_all = null;
    target.img_title_right_share = null;
    target.banner_newhousedetail_top = null;
    target.iv_icon = null;
    target.text_house_new_detail_name = null;
    target.text_house_detail_price = null;
    target.text_house_detail_price_unit = null;
    target.text_house_new_detail_intr = null;
    target.text_rent_income = null;
    target.text_years_recent_gain = null;
    target.lin_sim = null;
    target.text_housenew_detail_developation_id = null;
    target.tv_base_info2 = null;
    target.tv_base_info3 = null;
    target.tv_base_info4 = null;
    target.tv_base_info5 = null;
    target.tv_base_info6 = null;
    target.tv_base_info7 = null;
    target.tv_base_info8 = null;
    target.tv_base_info9 = null;
    target.lin_base_info2 = null;
    target.lin_base_info3 = null;
    target.lin_base_info4 = null;
    target.lin_base_info5 = null;
    target.lin_base_info6 = null;
    target.lin_base_info7 = null;
    target.lin_base_info8 = null;
    target.lin_base_info9 = null;
    target.tv_name = null;
    target.tv_des = null;
    target.layout_contact_agenter_whatsapp = null;
    target.lin_at_1 = null;
    target.lin_at_2 = null;
    target.lin_at_3 = null;
    target.lin_agent2 = null;
    target.tv_name2 = null;
    target.item_agent_avatar2 = null;
    target.lin_agent3 = null;
    target.tv_name3 = null;
    target.item_agent_avatar3 = null;
    target.lin_agent1 = null;
    target.lin_agent_t = null;
    target.recycler_house_new_feature = null;
    target.recycler_house_new_support = null;
    target.recycler_house_new_service = null;
    target.tv_feature_more = null;
    target.tv_support_more = null;
    target.tv_service_more = null;
    target.fr_ = null;
    target.item_agent_avatar = null;
    target.recyclerview_similar_homes = null;
    target.tv_vr = null;
    target.tv_video = null;
    target.tv_image = null;
    target.tv_number = null;
    target.lin_house_post = null;
    target.tv_house_post_title = null;
    target.tv_house_post = null;
    target.lin_house_address = null;
    target.tv_house_address = null;
    target.iv_read = null;
    target.tv_read_description = null;
    target.rel_read = null;
    target.tv_read = null;
    target.recycler_housetype_pic = null;
    target.layout_detail_newhouse_feature = null;
    target.layout_detail_newhouse_support = null;
    target.layout_detail_newhouse_service = null;
    target.tv_floor = null;
    target.layout_detail_newhouse_typepic = null;
    target.layout_detail_newhouse_phone = null;
    target.ivQuzi = null;
    target.lin_11 = null;
    target.recycler_payment_plan = null;
    target.tv_data = null;
    target.tv_price = null;
    target.scrollview_newhouse_detail = null;
    target.netView = null;
    target.layout_map_up_newhouse = null;
    target.tv_mapaddress = null;
    target.mapview_housedetail_newhouse = null;
    target.mapLinear = null;
    target.chatLayout = null;
    target.lin_bottom = null;
    target.item_house_type = null;
    target.text_house_detail_price2 = null;
    target.fr = null;

    // Each anonymous listener captured the final target parameter. While a view still holds its
    // listener, that view keeps the activity reachable, so each listener is removed before the
    // retained View reference is dropped. This relies on the constructor having finished; if it
    // threw midway, the later View fields would still be null and these calls would fail.
    imgTitleRightShareView.setOnClickListener(null);
    imgTitleRightShareView = null;
    layoutContactAgenterWhatsappView.setOnClickListener(null);
    layoutContactAgenterWhatsappView = null;
    tvFeatureMoreView.setOnClickListener(null);
    tvFeatureMoreView = null;
    tvSupportMoreView.setOnClickListener(null);
    tvSupportMoreView = null;
    tvServiceMoreView.setOnClickListener(null);
    tvServiceMoreView = null;
    tvVrView.setOnClickListener(null);
    tvVrView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvImageView.setOnClickListener(null);
    tvImageView = null;
    relReadView.setOnClickListener(null);
    relReadView = null;
    layoutDetailNewhousePhoneView.setOnClickListener(null);
    layoutDetailNewhousePhoneView = null;
    ivQuzView.setOnClickListener(null);
    ivQuzView = null;
    layoutMapUpNewhouseView.setOnClickListener(null);
    layoutMapUpNewhouseView = null;
    chatLayoutView.setOnClickListener(null);
    chatLayoutView = null;
    // These five listener-only views (back, right title, phone, IM and floor-type "more") are
    // reachable only through this binding's fields. These lines are therefore the only place their
    // listeners can be removed.
    imgBackLeftView.setOnClickListener(null);
    imgBackLeftView = null;
    imgTitleRightView.setOnClickListener(null);
    imgTitleRightView = null;
    ivTelView.setOnClickListener(null);
    ivTelView = null;
    ivImView.setOnClickListener(null);
    ivImView = null;
    tvFloorTypeMoreView.setOnClickListener(null);
    tvFloorTypeMoreView = null;
    // The six tv_pu Views get the same clearing as every other retained view, matching the order
    // in which they were bound.
    tvPu6View.setOnClickListener(null);
    tvPu6View = null;
    tvPu5View.setOnClickListener(null);
    tvPu5View = null;
    tvPu4View.setOnClickListener(null);
    tvPu4View = null;
    tvPu3View.setOnClickListener(null);
    tvPu3View = null;
    tvPu2View.setOnClickListener(null);
    tvPu2View = null;
    tvPu1View.setOnClickListener(null);
    tvPu1View = null;
    layoutEnquiryView.setOnClickListener(null);
    layoutEnquiryView = null;

    // The base class is unbound last, after this subclass has finished clearing its own state,
    // which mirrors the constructor, where it binds first.
    super.unbind();
  }
}
