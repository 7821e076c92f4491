/*
 * Binds the views of a house-detail screen's layout onto fields of DetailHouseNewActivity and
 * sends clicks from a set of those views to the activity's single onClick method, using
 * ButterKnife's Utils lookups and DebouncingOnClickListener. The constructor first lets the
 * superclass bind its own views. It then finds each view by id in the source tree, casts it to the
 * type the field expects and assigns it on the activity. Each view that takes clicks is also kept
 * in a private field here. unbind undoes all of this in a set order: it clears the target
 * reference, nulls every activity field the constructor set, detaches every stored click listener
 * and finally calls super.unbind. It may run only once per binding instance.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.banner.FlyBanner;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Extends the base activity binding so that views declared in OtherBaseActivity are bound by the
 * superclass and views of this screen are bound here, on the same activity object.
 */
public class DetailHouseNewActivity_ViewBinding extends OtherBaseActivity_ViewBinding {
  /**
   * Holds the bound activity from construction until unbind; unbind sets it to null and uses that
   * null to detect a second call.
   */
  private DetailHouseNewActivity target;

  /**
   * Each View field below exists only so unbind can remove the click listener it was given. Some
   * of them, such as the title-right and tv_pu ids, have no matching field on the activity at all.
   */
  private View imgTitleRightShareView;

  private View ivQuizView;

  private View tvAddressView;

  private View tvIntroductionMoreView;

  private View layoutMapUpNewhouseView;

  private View linContactPersonView;

  private View linTelegramView;

  private View linWhatsappView;

  private View imgTitleRightView;

  /**
   * The six tv_pu views are never stored on the activity; this binding holds the only references
   * to them, for listener removal.
   */
  private View tvPu6View;

  private View tvPu5View;

  private View tvPu4View;

  private View tvPu3View;

  private View tvPu2View;

  private View tvPu1View;

  private View ivImView;

  private View layoutContactAgenterImView;

  private View ivTelView;

  private View layoutContactAgenterTelView;

  private View imgBackLeftView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the window are found,
   * including the content set with setContentView. The layout must therefore be in place before
   * this runs, or the required lookups throw.
   */
  public DetailHouseNewActivity_ViewBinding(DetailHouseNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that each anonymous listener below can capture it and call back into the
   * same activity instance.
   */
  public DetailHouseNewActivity_ViewBinding(final DetailHouseNewActivity target, View source) {
    // The superclass binds first, so its fields are already set before any lookup in this class
    // can throw.
    super(target, source);

    this.target = target;

    // One local is reused for every clickable view: lookup, optional cast into a field, storage
    // for unbind, then listener attach.
    View view;
    // findRequiredView throws IllegalStateException if the id is absent from the source tree. The
    // quoted text only names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.img_title_right_share, "field 'img_title_right_share' and method 'onClick'");
    // castView checks the found view against ImageView.class and throws if the layout puts another
    // kind of view at this id.
    target.img_title_right_share = Utils.castView(view, R.id.img_title_right_share, "field 'img_title_right_share'", ImageView.class);
    imgTitleRightShareView = view;
    // DebouncingOnClickListener lets only one click through and ignores further clicks until its
    // re-enable step, posted to the main thread, has run. That flag is shared by all such
    // listeners, so a tap on a second view in the same frame is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class calls the same onClick with the clicked view, so the
        // activity must branch on the view's id to know which control was pressed.
        target.onClick(p0);
      }
    });
    // The field is named netView while the id is detail_base_net_view; the error text uses the
    // field name, not the id.
    target.netView = Utils.findRequiredViewAsType(source, R.id.detail_base_net_view, "field 'netView'", BaseNetView.class);
    // The field ivQuzi is bound as a TextView, so whatever sits at iv_quiz in the layout must be a
    // TextView or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_quiz, "field 'ivQuzi' and method 'onClick'");
    target.ivQuzi = Utils.castView(view, R.id.iv_quiz, "field 'ivQuzi'", TextView.class);
    ivQuizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name, time, price and unit text views that follow take no clicks and are only assigned,
    // so they need no stored View for unbind.
    target.tv_house_ousedetail_name = Utils.findRequiredViewAsType(source, R.id.tv_house_ousedetail_name, "field 'tv_house_ousedetail_name'", TextView.class);
    target.tv_house_ousedetail_time = Utils.findRequiredViewAsType(source, R.id.tv_house_ousedetail_time, "field 'tv_house_ousedetail_time'", TextView.class);
    target.tv_house_ouse_detail_price = Utils.findRequiredViewAsType(source, R.id.tv_house_ouse_detail_price, "field 'tv_house_ouse_detail_price'", TextView.class);
    target.tv_house_ouse_new_detail_unit = Utils.findRequiredViewAsType(source, R.id.tv_house_ouse_new_detail_unit, "field 'tv_house_ouse_new_detail_unit'", TextView.class);
    target.tv_house_ouse_detail_price2 = Utils.findRequiredViewAsType(source, R.id.tv_house_ouse_detail_price2, "field 'tv_house_ouse_detail_price2'", TextView.class);
    // AutoNewLineLayout and FlyBanner are this app's own view classes; findRequiredViewAsType
    // casts to exactly these types, so the layout must use them at these ids.
    target.anl_characteristics_house_new = Utils.findRequiredViewAsType(source, R.id.anl_characteristics_house_new, "field 'anl_characteristics_house_new'", AutoNewLineLayout.class);
    target.banner_newhousedetail_top = Utils.findRequiredViewAsType(source, R.id.banner_newhousedetail_top, "field 'banner_newhousedetail_top'", FlyBanner.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_vr = Utils.findRequiredViewAsType(source, R.id.tv_vr, "field 'tv_vr'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.tv_image = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tv_image'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.iv_act = Utils.findRequiredViewAsType(source, R.id.iv_act, "field 'iv_act'", ImageView.class);
    // The house and land containers are bound side by side; each must exist in the layout even
    // when the activity shows only one of them.
    target.lin_base_house = Utils.findRequiredViewAsType(source, R.id.lin_base_house, "field 'lin_base_house'", LinearLayout.class);
    target.lin_base_land = Utils.findRequiredViewAsType(source, R.id.lin_base_land, "field 'lin_base_land'", LinearLayout.class);
    // Twelve land rows follow, each bound as a LinearLayout lin_land_n plus a TextView tv_land_n
    // for n from 1 to 12. A missing id for any of the 24 throws during construction.
    target.lin_land_1 = Utils.findRequiredViewAsType(source, R.id.lin_land_1, "field 'lin_land_1'", LinearLayout.class);
    target.tv_land_1 = Utils.findRequiredViewAsType(source, R.id.tv_land_1, "field 'tv_land_1'", TextView.class);
    target.lin_land_2 = Utils.findRequiredViewAsType(source, R.id.lin_land_2, "field 'lin_land_2'", LinearLayout.class);
    target.tv_land_2 = Utils.findRequiredViewAsType(source, R.id.tv_land_2, "field 'tv_land_2'", TextView.class);
    target.lin_land_3 = Utils.findRequiredViewAsType(source, R.id.lin_land_3, "field 'lin_land_3'", LinearLayout.class);
    target.tv_land_3 = Utils.findRequiredViewAsType(source, R.id.tv_land_3, "field 'tv_land_3'", TextView.class);
    target.lin_land_4 = Utils.findRequiredViewAsType(source, R.id.lin_land_4, "field 'lin_land_4'", LinearLayout.class);
    target.tv_land_4 = Utils.findRequiredViewAsType(source, R.id.tv_land_4, "field 'tv_land_4'", TextView.class);
    target.lin_land_5 = Utils.findRequiredViewAsType(source, R.id.lin_land_5, "field 'lin_land_5'", LinearLayout.class);
    target.tv_land_5 = Utils.findRequiredViewAsType(source, R.id.tv_land_5, "field 'tv_land_5'", TextView.class);
    target.lin_land_6 = Utils.findRequiredViewAsType(source, R.id.lin_land_6, "field 'lin_land_6'", LinearLayout.class);
    target.tv_land_6 = Utils.findRequiredViewAsType(source, R.id.tv_land_6, "field 'tv_land_6'", TextView.class);
    target.lin_land_7 = Utils.findRequiredViewAsType(source, R.id.lin_land_7, "field 'lin_land_7'", LinearLayout.class);
    target.tv_land_7 = Utils.findRequiredViewAsType(source, R.id.tv_land_7, "field 'tv_land_7'", TextView.class);
    target.lin_land_8 = Utils.findRequiredViewAsType(source, R.id.lin_land_8, "field 'lin_land_8'", LinearLayout.class);
    target.tv_land_8 = Utils.findRequiredViewAsType(source, R.id.tv_land_8, "field 'tv_land_8'", TextView.class);
    target.lin_land_9 = Utils.findRequiredViewAsType(source, R.id.lin_land_9, "field 'lin_land_9'", LinearLayout.class);
    target.tv_land_9 = Utils.findRequiredViewAsType(source, R.id.tv_land_9, "field 'tv_land_9'", TextView.class);
    target.lin_land_10 = Utils.findRequiredViewAsType(source, R.id.lin_land_10, "field 'lin_land_10'", LinearLayout.class);
    target.tv_land_10 = Utils.findRequiredViewAsType(source, R.id.tv_land_10, "field 'tv_land_10'", TextView.class);
    target.lin_land_11 = Utils.findRequiredViewAsType(source, R.id.lin_land_11, "field 'lin_land_11'", LinearLayout.class);
    target.tv_land_11 = Utils.findRequiredViewAsType(source, R.id.tv_land_11, "field 'tv_land_11'", TextView.class);
    target.lin_land_12 = Utils.findRequiredViewAsType(source, R.id.lin_land_12, "field 'lin_land_12'", LinearLayout.class);
    target.tv_land_12 = Utils.findRequiredViewAsType(source, R.id.tv_land_12, "field 'tv_land_12'", TextView.class);
    // Eight house rows follow in the same LinearLayout and TextView pairing, lin_house_n with
    // tv_house_n for n from 1 to 8.
    target.lin_house_1 = Utils.findRequiredViewAsType(source, R.id.lin_house_1, "field 'lin_house_1'", LinearLayout.class);
    target.tv_house_1 = Utils.findRequiredViewAsType(source, R.id.tv_house_1, "field 'tv_house_1'", TextView.class);
    target.lin_house_2 = Utils.findRequiredViewAsType(source, R.id.lin_house_2, "field 'lin_house_2'", LinearLayout.class);
    target.tv_house_2 = Utils.findRequiredViewAsType(source, R.id.tv_house_2, "field 'tv_house_2'", TextView.class);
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
    // tv_address is both stored as a field and made clickable, so it also gets a View field here
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_housedetail_support = Utils.findRequiredViewAsType(source, R.id.layout_housedetail_support, "field 'layout_housedetail_support'", LinearLayout.class);
    // The three RecyclerViews (support, suggest and the similar and near lists further down) are
    // only located here; adapters and layout managers are not set by this binding.
    target.recycler_support = Utils.findRequiredViewAsType(source, R.id.recycler_support, "field 'recycler_support'", RecyclerView.class);
    target.layout_housedetail_suggest = Utils.findRequiredViewAsType(source, R.id.layout_housedetail_suggest, "field 'layout_housedetail_suggest'", LinearLayout.class);
    target.recycler_suggest = Utils.findRequiredViewAsType(source, R.id.recycler_suggest, "field 'recycler_suggest'", RecyclerView.class);
    target.lin_introduction = Utils.findRequiredViewAsType(source, R.id.lin_introduction, "field 'lin_introduction'", LinearLayout.class);
    target.tv_introduction_title = Utils.findRequiredViewAsType(source, R.id.tv_introduction_title, "field 'tv_introduction_title'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    // The "more" control under the introduction is clickable and routes to the same onClick as
    // every other listener.
    view = Utils.findRequiredView(source, R.id.tv_introduction_more, "field 'tv_introduction_more' and method 'onClick'");
    target.tv_introduction_more = Utils.castView(view, R.id.tv_introduction_more, "field 'tv_introduction_more'", TextView.class);
    tvIntroductionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin_agent_more = Utils.findRequiredViewAsType(source, R.id.lin_agent_more, "field 'lin_agent_more'", LinearLayout.class);
    // The two agent avatars are typed as RoundedImageView from the makeramen library, so a plain
    // ImageView at these ids would fail the cast.
    target.item_agent_avatar = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar, "field 'item_agent_avatar'", RoundedImageView.class);
    target.tv_agent_name = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tv_agent_name'", TextView.class);
    target.tv_agent_type = Utils.findRequiredViewAsType(source, R.id.tv_agent_type, "field 'tv_agent_type'", TextView.class);
    target.item_agent_avatar2 = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar2, "field 'item_agent_avatar2'", RoundedImageView.class);
    target.tv_agent_name2 = Utils.findRequiredViewAsType(source, R.id.tv_agent_name2, "field 'tv_agent_name2'", TextView.class);
    target.tv_agent_type2 = Utils.findRequiredViewAsType(source, R.id.tv_agent_type2, "field 'tv_agent_type2'", TextView.class);
    target.tv_agent_time = Utils.findRequiredViewAsType(source, R.id.tv_agent_time, "field 'tv_agent_time'", TextView.class);
    target.item_attest = Utils.findRequiredViewAsType(source, R.id.item_attest, "field 'item_attest'", ImageView.class);
    target.item_recommend = Utils.findRequiredViewAsType(source, R.id.item_recommend, "field 'item_recommend'", ImageView.class);
    target.item_best = Utils.findRequiredViewAsType(source, R.id.item_best, "field 'item_best'", ImageView.class);
    target.tv_agent_contactnum = Utils.findRequiredViewAsType(source, R.id.tv_agent_contactnum, "field 'tv_agent_contactnum'", TextView.class);
    target.tv_agent_checkoutnum = Utils.findRequiredViewAsType(source, R.id.tv_agent_checkoutnum, "field 'tv_agent_checkoutnum'", TextView.class);
    target.item_chinese_img = Utils.findRequiredViewAsType(source, R.id.item_chinese_img, "field 'item_chinese_img'", ImageView.class);
    target.item_usa_img = Utils.findRequiredViewAsType(source, R.id.item_usa_img, "field 'item_usa_img'", ImageView.class);
    target.item_cambodia_img = Utils.findRequiredViewAsType(source, R.id.item_cambodia_img, "field 'item_cambodia_img'", ImageView.class);
    // The map container is typed LinearLayout and takes clicks, so both the activity field and a
    // stored View are kept for it.
    view = Utils.findRequiredView(source, R.id.layout_map_up_newhouse, "field 'layout_map_up_newhouse' and method 'onClick'");
    target.layout_map_up_newhouse = Utils.castView(view, R.id.layout_map_up_newhouse, "field 'layout_map_up_newhouse'", LinearLayout.class);
    layoutMapUpNewhouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mapLinear = Utils.findRequiredViewAsType(source, R.id.map_linear, "field 'mapLinear'", LinearLayout.class);
    // hsv is found as a HorizontalScrollView; like mapLinear it is only located here and given no
    // listener.
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.tv_map_titile = Utils.findRequiredViewAsType(source, R.id.tv_map_titile, "field 'tv_map_titile'", TextView.class);
    target.tv_mapaddress = Utils.findRequiredViewAsType(source, R.id.tv_mapaddress, "field 'tv_mapaddress'", TextView.class);
    target.lin_sim = Utils.findRequiredViewAsType(source, R.id.lin_sim, "field 'lin_sim'", LinearLayout.class);
    target.recyclerview_similar = Utils.findRequiredViewAsType(source, R.id.recyclerview_similar, "field 'recyclerview_similar'", RecyclerView.class);
    target.lin_near = Utils.findRequiredViewAsType(source, R.id.lin_near, "field 'lin_near'", LinearLayout.class);
    target.tv_near_title = Utils.findRequiredViewAsType(source, R.id.tv_near_title, "field 'tv_near_title'", TextView.class);
    target.recyclerview_near = Utils.findRequiredViewAsType(source, R.id.recyclerview_near, "field 'recyclerview_near'", RecyclerView.class);
    target.lin_rent1 = Utils.findRequiredViewAsType(source, R.id.lin_rent1, "field 'lin_rent1'", LinearLayout.class);
    target.tv_roomnum = Utils.findRequiredViewAsType(source, R.id.tv_roomnum, "field 'tv_roomnum'", TextView.class);
    // The field tv_bathroom is bound from the id tv_bathnum; the field and id names differ, and
    // the error text names the field.
    target.tv_bathroom = Utils.findRequiredViewAsType(source, R.id.tv_bathnum, "field 'tv_bathroom'", TextView.class);
    target.tv_sizenum = Utils.findRequiredViewAsType(source, R.id.tv_sizenum, "field 'tv_sizenum'", TextView.class);
    target.lin_fee = Utils.findRequiredViewAsType(source, R.id.lin_fee, "field 'lin_fee'", LinearLayout.class);
    target.tv_p1 = Utils.findRequiredViewAsType(source, R.id.tv_p1, "field 'tv_p1'", TextView.class);
    target.tv_p2 = Utils.findRequiredViewAsType(source, R.id.tv_p2, "field 'tv_p2'", TextView.class);
    target.tv_p3 = Utils.findRequiredViewAsType(source, R.id.tv_p3, "field 'tv_p3'", TextView.class);
    target.tv_p4 = Utils.findRequiredViewAsType(source, R.id.tv_p4, "field 'tv_p4'", TextView.class);
    // The contact-person row takes clicks and is also kept on the activity as a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_contact_person, "field 'lin_contact_person' and method 'onClick'");
    target.lin_contact_person = Utils.castView(view, R.id.lin_contact_person, "field 'lin_contact_person'", LinearLayout.class);
    linContactPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    target.rel_real_house = Utils.findRequiredViewAsType(source, R.id.rel_real_house, "field 'rel_real_house'", RelativeLayout.class);
    target.iv_real_house = Utils.findRequiredViewAsType(source, R.id.iv_real_house, "field 'iv_real_house'", ImageView.class);
    target.lin_third_im = Utils.findRequiredViewAsType(source, R.id.lin_third_im, "field 'lin_third_im'", LinearLayout.class);
    // The Telegram and WhatsApp rows are both clickable and both reach the same onClick, so the
    // activity tells them apart only by view id.
    view = Utils.findRequiredView(source, R.id.lin_telegram, "field 'lin_telegram' and method 'onClick'");
    target.lin_telegram = Utils.castView(view, R.id.lin_telegram, "field 'lin_telegram'", LinearLayout.class);
    linTelegramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_whatsapp, "field 'lin_whatsapp' and method 'onClick'");
    target.lin_whatsapp = Utils.castView(view, R.id.lin_whatsapp, "field 'lin_whatsapp'", LinearLayout.class);
    linWhatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is bound for clicks only; the description names just the method because no activity
    // field receives the view.
    view = Utils.findRequiredView(source, R.id.img_title_right, "method 'onClick'");
    imgTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tv_pu ids are wired in order from 6 down to 1. The order has no effect on the result,
    // but if any lookup throws, all earlier fields and listeners stay attached because the
    // constructor does not finish.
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
    // The IM icon and the IM contact layout get separate listeners, so one tap on either reaches
    // onClick once, carrying that view's own id.
    view = Utils.findRequiredView(source, R.id.iv_im, "method 'onClick'");
    ivImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_agenter_im, "method 'onClick'");
    layoutContactAgenterImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The telephone icon and the telephone contact layout follow the same pattern as the IM pair.
    view = Utils.findRequiredView(source, R.id.iv_tel, "method 'onClick'");
    ivTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_agenter_tel, "method 'onClick'");
    layoutContactAgenterTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is the last view wired; once this line passes, every required id for this
    // class has been found.
    view = Utils.findRequiredView(source, R.id.img_back_left, "method 'onClick'");
    imgBackLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. After this call the activity's bound fields are
   * null, and calling unbind a second time throws.
   */
  @Override
  public void unbind() {
    // The target is copied into a local so the instance field can be cleared at once while the
    // nulling below still reaches the activity.
    DetailHouseNewActivity target = this.target;
    // The null target acts as the already-unbound flag, so a repeated unbind fails here before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means a nested or repeated unbind hits the guard above instead of
    // running partway.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Any activity code that
    // reads these fields after unbind sees null.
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
    target.iv_act = null;
    target.lin_base_house = null;
    target.lin_base_land = null;
    target.lin_land_1 = null;
    target.tv_land_1 = null;
    target.lin_land_2 = null;
    target.tv_land_2 = null;
    target.lin_land_3 = null;
    target.tv_land_3 = null;
    target.lin_land_4 = null;
    target.tv_land_4 = null;
    target.lin_land_5 = null;
    target.tv_land_5 = null;
    target.lin_land_6 = null;
    target.tv_land_6 = null;
    target.lin_land_7 = null;
    target.tv_land_7 = null;
    target.lin_land_8 = null;
    target.tv_land_8 = null;
    target.lin_land_9 = null;
    target.tv_land_9 = null;
    target.lin_land_10 = null;
    target.tv_land_10 = null;
    target.lin_land_11 = null;
    target.tv_land_11 = null;
    target.lin_land_12 = null;
    target.tv_land_12 = null;
    target.lin_house_1 = null;
    target.tv_house_1 = null;
    target.lin_house_2 = null;
    target.tv_house_2 = null;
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
    target.tv_address = null;
    target.layout_housedetail_support = null;
    target.recycler_support = null;
    target.layout_housedetail_suggest = null;
    target.recycler_suggest = null;
    target.lin_introduction = null;
    target.tv_introduction_title = null;
    target.tv_introduction = null;
    target.tv_introduction_more = null;
    target.lin_agent_more = null;
    target.item_agent_avatar = null;
    target.tv_agent_name = null;
    target.tv_agent_type = null;
    target.item_agent_avatar2 = null;
    target.tv_agent_name2 = null;
    target.tv_agent_type2 = null;
    target.tv_agent_time = null;
    target.item_attest = null;
    target.item_recommend = null;
    target.item_best = null;
    target.tv_agent_contactnum = null;
    target.tv_agent_checkoutnum = null;
    target.item_chinese_img = null;
    target.item_usa_img = null;
    target.item_cambodia_img = null;
    target.layout_map_up_newhouse = null;
    target.mapLinear = null;
    target.hsv = null;
    target.tv_map_titile = null;
    target.tv_mapaddress = null;
    target.lin_sim = null;
    target.recyclerview_similar = null;
    target.lin_near = null;
    target.tv_near_title = null;
    target.recyclerview_near = null;
    target.lin_rent1 = null;
    target.tv_roomnum = null;
    target.tv_bathroom = null;
    target.tv_sizenum = null;
    target.lin_fee = null;
    target.tv_p1 = null;
    target.tv_p2 = null;
    target.tv_p3 = null;
    target.tv_p4 = null;
    target.lin_contact_person = null;
    target.lin_bottom = null;
    target.rel_real_house = null;
    target.iv_real_house = null;
    target.lin_third_im = null;
    target.lin_telegram = null;
    target.lin_whatsapp = null;

    // Each anonymous listener holds a reference to the activity. Removing the listeners stops
    // views that outlive the screen from keeping the activity reachable or calling onClick after
    // unbind.
    imgTitleRightShareView.setOnClickListener(null);
    imgTitleRightShareView = null;
    ivQuizView.setOnClickListener(null);
    ivQuizView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvIntroductionMoreView.setOnClickListener(null);
    tvIntroductionMoreView = null;
    layoutMapUpNewhouseView.setOnClickListener(null);
    layoutMapUpNewhouseView = null;
    linContactPersonView.setOnClickListener(null);
    linContactPersonView = null;
    linTelegramView.setOnClickListener(null);
    linTelegramView = null;
    linWhatsappView.setOnClickListener(null);
    linWhatsappView = null;
    // The listener-only views, with no activity field, are released here the same way as those
    // that also had fields.
    imgTitleRightView.setOnClickListener(null);
    imgTitleRightView = null;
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
    ivImView.setOnClickListener(null);
    ivImView = null;
    layoutContactAgenterImView.setOnClickListener(null);
    layoutContactAgenterImView = null;
    ivTelView.setOnClickListener(null);
    ivTelView = null;
    layoutContactAgenterTelView.setOnClickListener(null);
    layoutContactAgenterTelView = null;
    imgBackLeftView.setOnClickListener(null);
    imgBackLeftView = null;

    // The superclass clears its own bindings last, after this class has released everything it
    // added on top.
    super.unbind();
  }
}
