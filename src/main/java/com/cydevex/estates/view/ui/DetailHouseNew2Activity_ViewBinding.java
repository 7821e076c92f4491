/*
 * Connects a DetailHouseNew2Activity to the views of its layout through ButterKnife. The
 * constructor looks up each required view by resource id, stores it into a field on the activity,
 * and attaches debounced click listeners that forward every tap to the activity's single onClick
 * method. The parent binding runs first, so views bound by OtherBaseActivity_ViewBinding are in
 * place before this class adds its own. References to the target and to each clickable view are
 * held here between construction and unbind. unbind may be called at most once; it nulls the
 * activity's view fields, detaches every listener, and then lets the parent clear its share.
 */
package com.cydevex.estates.view.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cydevex.estates.R;
import com.cydevex.estates.banner.FlyBanner;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding object for one activity instance; it is created once the layout is set and lives until
 * unbind, after which it cannot be reused.
 */
public class DetailHouseNew2Activity_ViewBinding extends OtherBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind sets it to null and treats a null value as
   * proof that the bindings were already cleared.
   */
  private DetailHouseNew2Activity target;

  /**
   * Each of these 21 fields keeps a view that received a click listener, ten of which have no
   * field on the activity, so that unbind can find every one again to remove its listener.
   */
  private View shareClickView;
  private View ivQuizClickView;
  private View tvVrClickView;
  private View tvVideoClickView;
  private View tvImageClickView;
  private View tvSupportMoreClickView;
  private View tvFacilitiesMoreClickView;
  private View tvIntroductionMoreClickView;
  private View layoutMapUpNewhouseClickView;
  private View layoutContactAgenterWhatsappClickView;
  private View layoutContactAgenterImClickView;
  private View imgBackLeftClickView;
  private View imgTitleRightClickView;
  private View tvPu6ClickView;
  private View tvPu5ClickView;
  private View tvPu4ClickView;
  private View tvPu3ClickView;
  private View tvPu2ClickView;
  private View tvPu1ClickView;
  private View layoutContactAgenterTelClickView;
  private View layoutEnquiryClickView;

  /**
   * Binds against the window's decor view, so every lookup searches the whole window; it must run
   * after the activity's content view is set, or the required lookups fail.
   */
  public DetailHouseNew2Activity_ViewBinding(DetailHouseNew2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view in a fixed order; the first missing id or wrong view type throws
   * IllegalStateException from ButterKnife's Utils, with the quoted description naming the field
   * or method that needed it, and no later view is bound.
   */
  public DetailHouseNew2Activity_ViewBinding(final DetailHouseNew2Activity target, View source) {
    // The parent constructor binds the base activity's views against the same source before any
    // field of this class is touched.
    super(target, source);

    this.target = target;

    // Reused for each clickable view so the same found view can be cast into the activity's field
    // and also kept in the matching click field below.
    View view;
    view = Utils.findRequiredView(source, R.id.img_title_right_share, "field 'img_title_right_share' and method 'onClick'");
    target.img_title_right_share = Utils.castView(view, R.id.img_title_right_share, "field 'img_title_right_share'", ImageView.class);
    shareClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second tap
    // on any debounced view is dropped until a reset, posted to the view's message queue, runs;
    // doClick then hands the tapped view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups like this one only assign the cast view to the activity; with no listener
    // attached, unbind only has to null the field.
    target.netView = Utils.findRequiredViewAsType(source, R.id.detail_base_net_view, "field 'netView'", BaseNetView.class);
    view = Utils.findRequiredView(source, R.id.iv_quiz, "field 'ivQuzi' and method 'onClick'");
    target.ivQuzi = Utils.castView(view, R.id.iv_quiz, "field 'ivQuzi'", TextView.class);
    ivQuizClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header, price and unit text views are bound one after another; none has a click handler
    // here, so the activity fills them but taps on them reach nothing through this binding.
    target.tv_house_ousedetail_name = Utils.findRequiredViewAsType(source, R.id.tv_house_ousedetail_name, "field 'tv_house_ousedetail_name'", TextView.class);
    target.tv_house_ousedetail_time = Utils.findRequiredViewAsType(source, R.id.tv_house_ousedetail_time, "field 'tv_house_ousedetail_time'", TextView.class);
    target.tv_house_ouse_detail_price = Utils.findRequiredViewAsType(source, R.id.tv_house_ouse_detail_price, "field 'tv_house_ouse_detail_price'", TextView.class);
    target.tv_house_ouse_new_detail_unit = Utils.findRequiredViewAsType(source, R.id.tv_house_ouse_new_detail_unit, "field 'tv_house_ouse_new_detail_unit'", TextView.class);
    target.tv_house_ouse_detail_price2 = Utils.findRequiredViewAsType(source, R.id.tv_house_ouse_detail_price2, "field 'tv_house_ouse_detail_price2'", TextView.class);
    target.anl_characteristics_house_new = Utils.findRequiredViewAsType(source, R.id.anl_characteristics_house_new, "field 'anl_characteristics_house_new'", AutoNewLineLayout.class);
    target.banner_newhousedetail_top = Utils.findRequiredViewAsType(source, R.id.banner_newhousedetail_top, "field 'banner_newhousedetail_top'", FlyBanner.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    // The three media tabs tv_vr, tv_video and tv_image each get their own listener, yet all call
    // the same onClick, so the activity must tell them apart from the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_vr, "field 'tv_vr' and method 'onClick'");
    target.tv_vr = Utils.castView(view, R.id.tv_vr, "field 'tv_vr'", TextView.class);
    tvVrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tv_video' and method 'onClick'");
    target.tv_video = Utils.castView(view, R.id.tv_video, "field 'tv_video'", TextView.class);
    tvVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image, "field 'tv_image' and method 'onClick'");
    target.tv_image = Utils.castView(view, R.id.tv_image, "field 'tv_image'", TextView.class);
    tvImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lin_house_N and tv_house_N ids from 1 to 10 are bound in pairs, with the post and
    // address pairs in between; the field types are fixed as LinearLayout and TextView, so
    // changing a layout element's class needs a matching change here.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.lin_base_house = Utils.findRequiredViewAsType(source, R.id.lin_base_house, "field 'lin_base_house'", LinearLayout.class);
    target.lin_house_1 = Utils.findRequiredViewAsType(source, R.id.lin_house_1, "field 'lin_house_1'", LinearLayout.class);
    target.tv_house_1 = Utils.findRequiredViewAsType(source, R.id.tv_house_1, "field 'tv_house_1'", TextView.class);
    target.lin_house_2 = Utils.findRequiredViewAsType(source, R.id.lin_house_2, "field 'lin_house_2'", LinearLayout.class);
    target.tv_house_2 = Utils.findRequiredViewAsType(source, R.id.tv_house_2, "field 'tv_house_2'", TextView.class);
    target.lin_house_post = Utils.findRequiredViewAsType(source, R.id.lin_house_post, "field 'lin_house_post'", LinearLayout.class);
    target.tv_house_post_title = Utils.findRequiredViewAsType(source, R.id.tv_house_post_title, "field 'tv_house_post_title'", TextView.class);
    target.tv_house_post = Utils.findRequiredViewAsType(source, R.id.tv_house_post, "field 'tv_house_post'", TextView.class);
    target.lin_house_address = Utils.findRequiredViewAsType(source, R.id.lin_house_address, "field 'lin_house_address'", LinearLayout.class);
    target.tv_house_address = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tv_house_address'", TextView.class);
    target.lin_house_3 = Utils.findRequiredViewAsType(source, R.id.lin_house_3, "field 'lin_house_3'", LinearLayout.class);
    target.tv_house_3 = Utils.findRequiredViewAsType(source, R.id.tv_house_3, "field 'tv_house_3'", TextView.class);
    target.lin_house_4 = Utils.findRequiredViewAsType(source, R.id.lin_house_4, "field 'lin_house_4'", LinearLayout.class);
    target.tv_house_4 = Utils.findRequiredViewAsType(source, R.id.tv_house_4, "field 'tv_house_4'", TextView.class);
    target.lin_house_5 = Utils.findRequiredViewAsType(source, R.id.lin_house_5, "field 'lin_house_5'", LinearLayout.class);
    target.tv_house_5 = Utils.findRequiredViewAsType(source, R.id.tv_house_5, "field 'tv_house_5'", TextView.class);
    target.lin_house_6 = Utils.findRequiredViewAsType(source, R.id.lin_house_6, "field 'lin_house_6'", LinearLayout.class);
    target.tv_house_6 = Utils.findRequiredViewAsType(source, R.id.tv_house_6, "field 'tv_house_6'", TextView.class);
    target.lin_house_7 = Utils.findRequiredViewAsType(source, R.id.lin_house_7, "field 'lin_house_7'", LinearLayout.class);
    target.tv_house_7 = Utils.findRequiredViewAsType(source, R.id.tv_house_7, "field 'tv_house_7'", TextView.class);
    target.lin_house_8 = Utils.findRequiredViewAsType(source, R.id.lin_house_8, "field 'lin_house_8'", LinearLayout.class);
    target.tv_house_8 = Utils.findRequiredViewAsType(source, R.id.tv_house_8, "field 'tv_house_8'", TextView.class);
    target.lin_house_9 = Utils.findRequiredViewAsType(source, R.id.lin_house_9, "field 'lin_house_9'", LinearLayout.class);
    target.tv_house_9 = Utils.findRequiredViewAsType(source, R.id.tv_house_9, "field 'tv_house_9'", TextView.class);
    target.lin_house_10 = Utils.findRequiredViewAsType(source, R.id.lin_house_10, "field 'lin_house_10'", LinearLayout.class);
    target.tv_house_10 = Utils.findRequiredViewAsType(source, R.id.tv_house_10, "field 'tv_house_10'", TextView.class);
    target.layout_housedetail_support = Utils.findRequiredViewAsType(source, R.id.layout_housedetail_support, "field 'layout_housedetail_support'", LinearLayout.class);
    // This RecyclerView and recycler_facilities are only stored; any adapter or layout manager
    // comes from the activity, not from this binding.
    target.recycler_support = Utils.findRequiredViewAsType(source, R.id.recycler_support, "field 'recycler_support'", RecyclerView.class);
    // The three "more" links for support, facilities and introduction are both fields on the
    // activity and click sources, so each appears in both halves of unbind.
    view = Utils.findRequiredView(source, R.id.tv_support_more, "field 'tv_support_more' and method 'onClick'");
    target.tv_support_more = Utils.castView(view, R.id.tv_support_more, "field 'tv_support_more'", TextView.class);
    tvSupportMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_housedetail_suggest = Utils.findRequiredViewAsType(source, R.id.layout_housedetail_suggest, "field 'layout_housedetail_suggest'", LinearLayout.class);
    target.recycler_facilities = Utils.findRequiredViewAsType(source, R.id.recycler_facilities, "field 'recycler_facilities'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_facilities_more, "field 'tv_facilities_more' and method 'onClick'");
    target.tv_facilities_more = Utils.castView(view, R.id.tv_facilities_more, "field 'tv_facilities_more'", TextView.class);
    tvFacilitiesMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_introduction_title = Utils.findRequiredViewAsType(source, R.id.tv_introduction_title, "field 'tv_introduction_title'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_introduction_more, "field 'tv_introduction_more' and method 'onClick'");
    target.tv_introduction_more = Utils.castView(view, R.id.tv_introduction_more, "field 'tv_introduction_more'", TextView.class);
    tvIntroductionMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar is cast to RoundedImageView from the makeramen library; if the layout puts a
    // plain ImageView under this id, castView throws.
    target.item_agent_avatar = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar, "field 'item_agent_avatar'", RoundedImageView.class);
    target.tv_agent_name = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tv_agent_name'", TextView.class);
    target.tv_agent_type = Utils.findRequiredViewAsType(source, R.id.tv_agent_type, "field 'tv_agent_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_map_up_newhouse, "field 'layout_map_up_newhouse' and method 'onClick'");
    target.layout_map_up_newhouse = Utils.castView(view, R.id.layout_map_up_newhouse, "field 'layout_map_up_newhouse'", LinearLayout.class);
    layoutMapUpNewhouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Baidu MapView is only stored here; this binding makes none of its lifecycle calls and
    // only nulls the field on unbind.
    target.mapview_housedetail_newhouse = Utils.findRequiredViewAsType(source, R.id.mapview_housedetail_newhouse, "field 'mapview_housedetail_newhouse'", MapView.class);
    target.mapLinear = Utils.findRequiredViewAsType(source, R.id.map_linear, "field 'mapLinear'", LinearLayout.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.tv_map_titile = Utils.findRequiredViewAsType(source, R.id.tv_map_titile, "field 'tv_map_titile'", TextView.class);
    target.tv_mapaddress = Utils.findRequiredViewAsType(source, R.id.tv_mapaddress, "field 'tv_mapaddress'", TextView.class);
    target.lin_sim = Utils.findRequiredViewAsType(source, R.id.lin_sim, "field 'lin_sim'", LinearLayout.class);
    target.recyclerview_similar = Utils.findRequiredViewAsType(source, R.id.recyclerview_similar, "field 'recyclerview_similar'", RecyclerView.class);
    target.tv_roomnum = Utils.findRequiredViewAsType(source, R.id.tv_roomnum, "field 'tv_roomnum'", TextView.class);
    // The field tv_bathroom is looked up under the id tv_bathnum, so field name and layout id do
    // not match here and this pairing must be kept when either side is renamed.
    target.tv_bathroom = Utils.findRequiredViewAsType(source, R.id.tv_bathnum, "field 'tv_bathroom'", TextView.class);
    target.tv_sizenum = Utils.findRequiredViewAsType(source, R.id.tv_sizenum, "field 'tv_sizenum'", TextView.class);
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    target.lin_payment_plan = Utils.findRequiredViewAsType(source, R.id.lin_payment_plan, "field 'lin_payment_plan'", LinearLayout.class);
    target.tv_payment_plan = Utils.findRequiredViewAsType(source, R.id.tv_payment_plan, "field 'tv_payment_plan'", TextView.class);
    target.lin_house_info = Utils.findRequiredViewAsType(source, R.id.lin_house_info, "field 'lin_house_info'", LinearLayout.class);
    // Despite the layout_ prefix, both contact entries for whatsapp and im are cast to TextView,
    // so the layout elements under these ids must be TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.layout_contact_agenter_whatsapp, "field 'layout_contact_agenter_whatsapp' and method 'onClick'");
    target.layout_contact_agenter_whatsapp = Utils.castView(view, R.id.layout_contact_agenter_whatsapp, "field 'layout_contact_agenter_whatsapp'", TextView.class);
    layoutContactAgenterWhatsappClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_agenter_im, "field 'layout_contact_agenter_im' and method 'onClick'");
    target.layout_contact_agenter_im = Utils.castView(view, R.id.layout_contact_agenter_im, "field 'layout_contact_agenter_im'", TextView.class);
    layoutContactAgenterImClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are found only for their click handler: the description names just
    // "method 'onClick'", nothing is written to the activity, and the click field below is the
    // sole reference kept.
    view = Utils.findRequiredView(source, R.id.img_back_left, "method 'onClick'");
    imgBackLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_right, "method 'onClick'");
    imgTitleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six tv_pu views, from 6 down to 1, all route to the same onClick, so the view passed as
    // p0 is what identifies which one was tapped.
    view = Utils.findRequiredView(source, R.id.tv_pu6, "method 'onClick'");
    tvPu6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pu5, "method 'onClick'");
    tvPu5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pu4, "method 'onClick'");
    tvPu4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pu3, "method 'onClick'");
    tvPu3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pu2, "method 'onClick'");
    tvPu2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pu1, "method 'onClick'");
    tvPu1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The telephone and enquiry contacts close the list; a missing id for either still aborts the
    // constructor after every earlier view has already been assigned to the activity.
    view = Utils.findRequiredView(source, R.id.layout_contact_agenter_tel, "method 'onClick'");
    layoutContactAgenterTelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_enquiry, "method 'onClick'");
    layoutEnquiryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor; a second call throws IllegalStateException at the null check below
   * instead of failing later on null fields.
   */
  @Override
  public void unbind() {
    // Copies the target to a local before the field is cleared, so the remaining statements can
    // still reach the activity after this binding is marked as cleared.
    DetailHouseNew2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the 70 view fields set on the activity, so any use of them after unbind sees null
    // rather than a view that is no longer bound.
    target.img_title_right_share = null;
    target.netView = null;
    target.ivQuzi = null;
    target.tv_house_ousedetail_name = null;
    target.tv_house_ousedetail_time = null;
    target.tv_house_ouse_detail_price = null;
    target.tv_house_ouse_new_detail_unit = null;
    target.tv_house_ouse_detail_price2 = null;
    target.anl_characteristics_house_new = null;
    target.banner_newhousedetail_top = null;
    target.iv_icon = null;
    target.tv_vr = null;
    target.tv_video = null;
    target.tv_image = null;
    target.tv_number = null;
    target.lin_base_house = null;
    target.lin_house_1 = null;
    target.tv_house_1 = null;
    target.lin_house_2 = null;
    target.tv_house_2 = null;
    target.lin_house_post = null;
    target.tv_house_post_title = null;
    target.tv_house_post = null;
    target.lin_house_address = null;
    target.tv_house_address = null;
    target.lin_house_3 = null;
    target.tv_house_3 = null;
    target.lin_house_4 = null;
    target.tv_house_4 = null;
    target.lin_house_5 = null;
    target.tv_house_5 = null;
    target.lin_house_6 = null;
    target.tv_house_6 = null;
    target.lin_house_7 = null;
    target.tv_house_7 = null;
    target.lin_house_8 = null;
    target.tv_house_8 = null;
    target.lin_house_9 = null;
    target.tv_house_9 = null;
    target.lin_house_10 = null;
    target.tv_house_10 = null;
    target.layout_housedetail_support = null;
    target.recycler_support = null;
    target.tv_support_more = null;
    target.layout_housedetail_suggest = null;
    target.recycler_facilities = null;
    target.tv_facilities_more = null;
    target.tv_introduction_title = null;
    target.tv_introduction = null;
    target.tv_introduction_more = null;
    target.item_agent_avatar = null;
    target.tv_agent_name = null;
    target.tv_agent_type = null;
    target.layout_map_up_newhouse = null;
    target.mapview_housedetail_newhouse = null;
    target.mapLinear = null;
    target.hsv = null;
    target.tv_map_titile = null;
    target.tv_mapaddress = null;
    target.lin_sim = null;
    target.recyclerview_similar = null;
    target.tv_roomnum = null;
    target.tv_bathroom = null;
    target.tv_sizenum = null;
    target.lin_bottom = null;
    target.lin_payment_plan = null;
    target.tv_payment_plan = null;
    target.lin_house_info = null;
    target.layout_contact_agenter_whatsapp = null;
    target.layout_contact_agenter_im = null;

    // Each anonymous listener captures the final target, so removing it from its view breaks the
    // path from the view hierarchy back to the activity; the click field is nulled right after to
    // drop this binding's own reference.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    ivQuizClickView.setOnClickListener(null);
    ivQuizClickView = null;
    tvVrClickView.setOnClickListener(null);
    tvVrClickView = null;
    tvVideoClickView.setOnClickListener(null);
    tvVideoClickView = null;
    tvImageClickView.setOnClickListener(null);
    tvImageClickView = null;
    tvSupportMoreClickView.setOnClickListener(null);
    tvSupportMoreClickView = null;
    tvFacilitiesMoreClickView.setOnClickListener(null);
    tvFacilitiesMoreClickView = null;
    tvIntroductionMoreClickView.setOnClickListener(null);
    tvIntroductionMoreClickView = null;
    layoutMapUpNewhouseClickView.setOnClickListener(null);
    layoutMapUpNewhouseClickView = null;
    layoutContactAgenterWhatsappClickView.setOnClickListener(null);
    layoutContactAgenterWhatsappClickView = null;
    layoutContactAgenterImClickView.setOnClickListener(null);
    layoutContactAgenterImClickView = null;
    imgBackLeftClickView.setOnClickListener(null);
    imgBackLeftClickView = null;
    imgTitleRightClickView.setOnClickListener(null);
    imgTitleRightClickView = null;
    tvPu6ClickView.setOnClickListener(null);
    tvPu6ClickView = null;
    tvPu5ClickView.setOnClickListener(null);
    tvPu5ClickView = null;
    tvPu4ClickView.setOnClickListener(null);
    tvPu4ClickView = null;
    tvPu3ClickView.setOnClickListener(null);
    tvPu3ClickView = null;
    tvPu2ClickView.setOnClickListener(null);
    tvPu2ClickView = null;
    tvPu1ClickView.setOnClickListener(null);
    tvPu1ClickView = null;
    layoutContactAgenterTelClickView.setOnClickListener(null);
    layoutContactAgenterTelClickView = null;
    layoutEnquiryClickView.setOnClickListener(null);
    layoutEnquiryClickView = null;

    // Runs last, so this class's fields are cleared before the parent clears the views it bound in
    // its own constructor.
    super.unbind();
  }
}
