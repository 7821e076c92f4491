/*
 * Looks up the views of the development detail screen inside a root view, stores each one in a
 * field of an ActivityDetailDvlpmt, and routes taps on the interactive ones to that activity's
 * onClick method. The constructor runs once per bind: it first lets OtherBaseActivity_ViewBinding
 * bind its own part, then assigns every field and attaches a debounced click listener to each
 * clickable view. Every clickable view is also kept in a private field here, because unbind needs
 * it later to detach the listener. unbind reverses all of this: it nulls the activity's fields,
 * detaches and forgets every listener view, and then hands over to the parent binding. It can run
 * only once for each bind.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.banner.FlyBanner;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;
import com.cydevex.estates.widget.CircularStatisticsView.DiscView;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for ActivityDetailDvlpmt that builds on OtherBaseActivity_ViewBinding. The parent
 * constructor runs first and the parent unbind runs last, so the parent's bindings stay valid for
 * the whole time the fields declared here are live.
 */
public class ActivityDetailDvlpmt_ViewBinding extends OtherBaseActivity_ViewBinding {
  /**
   * Activity that receives the bound views and the click callbacks. It is non-null from
   * construction until unbind, and unbind sets it back to null so it can tell a second call apart
   * from the first.
   */
  private ActivityDetailDvlpmt target;

  /**
   * Each View field from here down to linAgent1View holds one view that got a click listener in
   * the constructor. It lets unbind detach that listener without searching the hierarchy again,
   * and it is null once unbind has run.
   */
  private View imgTitleRightShareView;

  private View textHousenewDetailDevelopationAddressView;

  /**
   * The agent rows 2 and 3 are kept both here and in fields on the activity. Row 1, in
   * linAgent1View, is kept only here because the activity gets no field for it.
   */
  private View linAgent2View;

  private View linAgent3View;

  private View itemAgentAvatarbView;

  /**
   * The VR, video and image tabs each forward their clicks to the same onClick, so the activity
   * has to tell them apart by view id.
   */
  private View tvVrView;

  private View tvVideoView;

  private View tvImageView;

  private View linReadView;

  private View layoutDetailNewhousePhoneView;

  private View ivQuizView;

  private View chatLayoutView;

  /**
   * The Telegram and WhatsApp entries come in three numbered pairs that match the three numbered
   * agent rows and contact layouts bound below.
   */
  private View linTelegramView;

  private View linWhatsappView;

  private View linTelegram2View;

  private View linWhatsapp2View;

  private View linTelegram3View;

  private View linWhatsapp3View;

  private View imgBackLeftView;

  private View imgTitleRightView;

  private View tvNewsMoreView;

  private View tvIntroductionMoreView;

  /**
   * These tel and im views exist only as click targets. The activity gets no field for them, so
   * this binding holds the only direct reference to them.
   */
  private View ivTelView;

  private View ivTel2View;

  private View ivTel3View;

  private View ivImView;

  private View ivIm2View;

  private View ivIm3View;

  private View tvReceive1View;

  private View tvReceive2View;

  private View btnDiscountView;

  private View tvFloorTypeMoreView;

  private View tvImCView;

  private View linAgent1View;

  /**
   * Binds against the whole window by using the decor view as the search root. The activity's
   * content view therefore has to be set before this runs, or the required lookups below fail.
   */
  public ActivityDetailDvlpmt_ViewBinding(ActivityDetailDvlpmt target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because every anonymous listener below captures it and calls onClick on
   * it. The source is the root view that all ids are looked up in.
   */
  public ActivityDetailDvlpmt_ViewBinding(final ActivityDetailDvlpmt target, View source) {
    // Lets OtherBaseActivity_ViewBinding bind its own fields from the same root before any field
    // of this class is set.
    super(target, source);

    // Stored so that unbind can reach the same activity and use the null value as its one-time
    // guard.
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the result to the class given.
    // If the view is absent or of another type, it throws an exception whose message includes the
    // quoted description, so the whole bind fails instead of leaving a null field.
    target.layout_title_all = Utils.findRequiredViewAsType(source, R.id.layout_title_all, "field 'layout_title_all'", RelativeLayout.class);
    // This local is reused for every view that needs both a field and a listener, so each block
    // reassigns it before it uses it.
    View view;
    // The two-step form is used when the view needs a listener as well as a field.
    // findRequiredView only finds the view, and its description names both the field and onClick
    // so that a lookup error shows both.
    view = Utils.findRequiredView(source, R.id.img_title_right_share, "field 'img_title_right_share' and method 'onClick'");
    // castView checks the type of the view just found. The view has to be an ImageView or a
    // subclass of it, and any other type makes the cast throw with the field description.
    target.img_title_right_share = Utils.castView(view, R.id.img_title_right_share, "field 'img_title_right_share'", ImageView.class);
    // Keeps the uncast view so that unbind can clear the listener on exactly this instance.
    imgTitleRightShareView = view;
    // DebouncingOnClickListener ignores a click on any debounced listener until a re-enable task
    // posted on the clicked view has run. Two quick taps on this view and the address view
    // therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through unchanged. onClick in the activity has to branch on its
        // id, because every clickable view in this class shares this one entry point.
        target.onClick(p0);
      }
    });
    // A FlyBanner found at the top of the detail layout. Because it is required, a layout without
    // banner_newhousedetail_top cannot be bound.
    target.banner_newhousedetail_top = Utils.findRequiredViewAsType(source, R.id.banner_newhousedetail_top, "field 'banner_newhousedetail_top'", FlyBanner.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.text_house_new_detail_name = Utils.findRequiredViewAsType(source, R.id.text_house_new_detail_name, "field 'text_house_new_detail_name'", TextView.class);
    target.text_house_new_detail_address = Utils.findRequiredViewAsType(source, R.id.text_house_new_detail_address, "field 'text_house_new_detail_address'", TextView.class);
    // There are two price views, text_house_detail_price and text_house_detail_price2, and each
    // one is bound to its own id of the same name.
    target.text_house_detail_price = Utils.findRequiredViewAsType(source, R.id.text_house_detail_price, "field 'text_house_detail_price'", TextView.class);
    target.text_house_detail_price2 = Utils.findRequiredViewAsType(source, R.id.text_house_detail_price2, "field 'text_house_detail_price2'", TextView.class);
    target.text_house_new_detail_unit = Utils.findRequiredViewAsType(source, R.id.text_house_new_detail_unit, "field 'text_house_new_detail_unit'", TextView.class);
    target.text_rent_income = Utils.findRequiredViewAsType(source, R.id.text_rent_income, "field 'text_rent_income'", TextView.class);
    target.text_years_recent_gain = Utils.findRequiredViewAsType(source, R.id.text_years_recent_gain, "field 'text_years_recent_gain'", TextView.class);
    target.text_first_pay_ratio = Utils.findRequiredViewAsType(source, R.id.text_first_pay_ratio, "field 'text_first_pay_ratio'", TextView.class);
    target.text_first_pay_ratio_title = Utils.findRequiredViewAsType(source, R.id.text_first_pay_ratio_title, "field 'text_first_pay_ratio_title'", TextView.class);
    target.lin_sim = Utils.findRequiredViewAsType(source, R.id.lin_sim, "field 'lin_sim'", LinearLayout.class);
    target.lin_house_type_fee_year = Utils.findRequiredViewAsType(source, R.id.lin_house_type_fee_year, "field 'lin_house_type_fee_year'", LinearLayout.class);
    target.text_house_type_fee_year = Utils.findRequiredViewAsType(source, R.id.text_house_type_fee_year, "field 'text_house_type_fee_year'", TextView.class);
    target.text_housenew_detail_developation_name = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_name, "field 'text_housenew_detail_developation_name'", TextView.class);
    target.text_housenew_detail_developation_alias = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_alias, "field 'text_housenew_detail_developation_alias'", TextView.class);
    target.lin_alias = Utils.findRequiredViewAsType(source, R.id.lin_alias, "field 'lin_alias'", LinearLayout.class);
    target.text_housenew_detail_developation_property_type = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_property_type, "field 'text_housenew_detail_developation_property_type'", TextView.class);
    target.text_dvlpmt_open = Utils.findRequiredViewAsType(source, R.id.text_dvlpmt_open, "field 'text_dvlpmt_open'", TextView.class);
    target.lin_dvlpmt_open = Utils.findRequiredViewAsType(source, R.id.lin_dvlpmt_open, "field 'lin_dvlpmt_open'", LinearLayout.class);
    target.lin_delivery_time = Utils.findRequiredViewAsType(source, R.id.lin_delivery_time, "field 'lin_delivery_time'", LinearLayout.class);
    target.text_housenew_detail_developation_delivery_date = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_delivery_date, "field 'text_housenew_detail_developation_delivery_date'", TextView.class);
    target.text_housenew_detail_developation_delivery_rights = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_delivery_rights, "field 'text_housenew_detail_developation_delivery_rights'", TextView.class);
    target.text_housenew_detail_developation_renovation_condition = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_renovation_condition, "field 'text_housenew_detail_developation_renovation_condition'", TextView.class);
    target.text_housenew_detail_developation_value = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation_value, "field 'text_housenew_detail_developation_value'", TextView.class);
    // The address text is both shown and clickable, so it goes through the same find, cast, store
    // and listen steps as the share icon above.
    view = Utils.findRequiredView(source, R.id.text_housenew_detail_developation_address, "field 'text_housenew_detail_developation_address' and method 'onClick'");
    target.text_housenew_detail_developation_address = Utils.castView(view, R.id.text_housenew_detail_developation_address, "field 'text_housenew_detail_developation_address'", TextView.class);
    textHousenewDetailDevelopationAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    // The field is named tv_time but is looked up by the id tv_agent_time1. The quoted description
    // uses the field name, so a lookup error names tv_time and not the id.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_agent_time1, "field 'tv_time'", TextView.class);
    target.tv_dvlpmt_intr = Utils.findRequiredViewAsType(source, R.id.tv_dvlpmt_intr, "field 'tv_dvlpmt_intr'", TextView.class);
    // lin_at_1 to lin_at_3 are bound only as layouts, without listeners. Taps inside them reach
    // onClick only through the separately bound lin_agent, tel and im views.
    target.lin_at_1 = Utils.findRequiredViewAsType(source, R.id.lin_at_1, "field 'lin_at_1'", LinearLayout.class);
    target.lin_at_2 = Utils.findRequiredViewAsType(source, R.id.lin_at_2, "field 'lin_at_2'", LinearLayout.class);
    target.lin_at_3 = Utils.findRequiredViewAsType(source, R.id.lin_at_3, "field 'lin_at_3'", LinearLayout.class);
    // This is the second agent row. It gets a field on the activity and a click listener, and the
    // view is kept in linAgent2View for unbind.
    view = Utils.findRequiredView(source, R.id.lin_agent2, "field 'lin_agent2' and method 'onClick'");
    target.lin_agent2 = Utils.castView(view, R.id.lin_agent2, "field 'lin_agent2'", LinearLayout.class);
    linAgent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_des2 = Utils.findRequiredViewAsType(source, R.id.tv_des2, "field 'tv_des2'", TextView.class);
    // As with tv_time, tv_time2 is looked up by tv_agent_time2, which differs from the field name.
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_agent_time2, "field 'tv_time2'", TextView.class);
    target.item_agent_avatar2 = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar2, "field 'item_agent_avatar2'", RoundedImageView.class);
    // findRequiredView with no class argument returns a plain View. The v_lin fields therefore
    // accept whatever view type the layout declares under these ids.
    target.v_lin1 = Utils.findRequiredView(source, R.id.v_lin1, "field 'v_lin1'");
    target.v_lin2 = Utils.findRequiredView(source, R.id.v_lin2, "field 'v_lin2'");
    target.v_lin3 = Utils.findRequiredView(source, R.id.v_lin3, "field 'v_lin3'");
    // This is the third agent row, wired in the same way as the second one above.
    view = Utils.findRequiredView(source, R.id.lin_agent3, "field 'lin_agent3' and method 'onClick'");
    target.lin_agent3 = Utils.castView(view, R.id.lin_agent3, "field 'lin_agent3'", LinearLayout.class);
    linAgent3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.tv_des3 = Utils.findRequiredViewAsType(source, R.id.tv_des3, "field 'tv_des3'", TextView.class);
    // tv_time3 is looked up by the id tv_agent_time3, following the same pattern as the other two
    // agent rows.
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_agent_time3, "field 'tv_time3'", TextView.class);
    target.item_agent_avatar3 = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar3, "field 'item_agent_avatar3'", RoundedImageView.class);
    // This avatar is the only one of the RoundedImageView avatars that is clickable.
    // item_agent_avatar, item_agent_avatar2 and item_agent_avatar3 are only bound as fields.
    view = Utils.findRequiredView(source, R.id.item_agent_avatarb, "field 'item_agent_avatarb' and method 'onClick'");
    target.item_agent_avatarb = Utils.castView(view, R.id.item_agent_avatarb, "field 'item_agent_avatarb'", RoundedImageView.class);
    itemAgentAvatarbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_agent_nameb = Utils.findRequiredViewAsType(source, R.id.tv_agent_nameb, "field 'tv_agent_nameb'", TextView.class);
    target.tv_agent_typeb = Utils.findRequiredViewAsType(source, R.id.tv_agent_typeb, "field 'tv_agent_typeb'", TextView.class);
    // Only the RecyclerView instances are bound here. Any adapters or layout managers are left to
    // the activity.
    target.recycler_house_new_feature = Utils.findRequiredViewAsType(source, R.id.recycler_house_new_feature, "field 'recycler_house_new_feature'", RecyclerView.class);
    target.fr_ = Utils.findRequiredViewAsType(source, R.id.fr_, "field 'fr_'", FrameLayout.class);
    target.item_agent_avatar = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar, "field 'item_agent_avatar'", RoundedImageView.class);
    target.recyclerview_similar_homes = Utils.findRequiredViewAsType(source, R.id.recyclerview_similar_homes, "field 'recyclerview_similar_homes'", RecyclerView.class);
    target.recyclerview_news = Utils.findRequiredViewAsType(source, R.id.recyclerview_news, "field 'recyclerview_news'", RecyclerView.class);
    target.lin_property_news = Utils.findRequiredViewAsType(source, R.id.lin_property_news, "field 'lin_property_news'", LinearLayout.class);
    // The VR, video and image tabs use TextView casts, so the layout has to declare TextView or a
    // subclass for each of them.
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
    // tv_number is bound without a listener, next to the clickable media tabs.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.iv_read = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'iv_read'", ImageView.class);
    target.tv_read_name = Utils.findRequiredViewAsType(source, R.id.tv_read_name, "field 'tv_read_name'", TextView.class);
    // The field tv_read_description is looked up by the shorter id tv_read_des.
    target.tv_read_description = Utils.findRequiredViewAsType(source, R.id.tv_read_des, "field 'tv_read_description'", TextView.class);
    target.lin_description = Utils.findRequiredViewAsType(source, R.id.lin_description, "field 'lin_description'", LinearLayout.class);
    // This reading row is clickable as a whole LinearLayout, while the image and texts inside it
    // are bound only as fields.
    view = Utils.findRequiredView(source, R.id.lin_read, "field 'lin_read' and method 'onClick'");
    target.lin_read = Utils.castView(view, R.id.lin_read, "field 'lin_read'", LinearLayout.class);
    linReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // AutoNewLineLayout is a custom layout class from this app, bound as a plain typed field.
    target.anl_characteristics_house_new = Utils.findRequiredViewAsType(source, R.id.anl_characteristics_house_new, "field 'anl_characteristics_house_new'", AutoNewLineLayout.class);
    // The price, deposit, loan term and rate inputs are bound as EditText fields only. No listener
    // is attached to them in this class.
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_deposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'et_deposit'", EditText.class);
    target.et_loan_term = Utils.findRequiredViewAsType(source, R.id.et_loan_term, "field 'et_loan_term'", EditText.class);
    target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
    target.et_rate = Utils.findRequiredViewAsType(source, R.id.et_rate, "field 'et_rate'", EditText.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    target.tv_currency1 = Utils.findRequiredViewAsType(source, R.id.tv_currency1, "field 'tv_currency1'", TextView.class);
    target.tv_currency2 = Utils.findRequiredViewAsType(source, R.id.tv_currency2, "field 'tv_currency2'", TextView.class);
    target.tv_interest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tv_interest'", TextView.class);
    target.tv_repayment = Utils.findRequiredViewAsType(source, R.id.tv_repayment, "field 'tv_repayment'", TextView.class);
    target.tv_tatal = Utils.findRequiredViewAsType(source, R.id.tv_tatal, "field 'tv_tatal'", TextView.class);
    // DiscView is a nested class of CircularStatisticsView. The cast needs the layout to use that
    // nested type, or a subclass of it, under the disc id.
    target.disc = Utils.findRequiredViewAsType(source, R.id.disc, "field 'disc'", DiscView.class);
    target.tv_d_title1 = Utils.findRequiredViewAsType(source, R.id.tv_d_title1, "field 'tv_d_title1'", TextView.class);
    target.tv_d_content1 = Utils.findRequiredViewAsType(source, R.id.tv_d_content1, "field 'tv_d_content1'", TextView.class);
    target.tv_d_title2 = Utils.findRequiredViewAsType(source, R.id.tv_d_title2, "field 'tv_d_title2'", TextView.class);
    target.tv_d_content2 = Utils.findRequiredViewAsType(source, R.id.tv_d_content2, "field 'tv_d_content2'", TextView.class);
    target.iv_act = Utils.findRequiredViewAsType(source, R.id.iv_act, "field 'iv_act'", ImageView.class);
    target.lin_discount_title = Utils.findRequiredViewAsType(source, R.id.lin_discount_title, "field 'lin_discount_title'", LinearLayout.class);
    target.tv_discount_title = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'tv_discount_title'", TextView.class);
    // Each label here is paired with a _value view (hx, finish_time, structure, floor, parking).
    // Both members of each pair are required, so none of the ten ids can be missing from the
    // layout.
    target.text_housenew_detail_developation = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_developation, "field 'text_housenew_detail_developation'", TextView.class);
    target.text_housenew_detail_hx = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_hx, "field 'text_housenew_detail_hx'", TextView.class);
    target.text_housenew_detail_hx_value = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_hx_value, "field 'text_housenew_detail_hx_value'", TextView.class);
    target.text_housenew_detail_finish_time = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_finish_time, "field 'text_housenew_detail_finish_time'", TextView.class);
    target.text_housenew_detail_finish_time_value = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_finish_time_value, "field 'text_housenew_detail_finish_time_value'", TextView.class);
    target.text_housenew_detail_structure = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_structure, "field 'text_housenew_detail_structure'", TextView.class);
    target.text_housenew_detail_structure_value = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_structure_value, "field 'text_housenew_detail_structure_value'", TextView.class);
    target.text_housenew_detail_floor = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_floor, "field 'text_housenew_detail_floor'", TextView.class);
    target.text_housenew_detail_floor_value = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_floor_value, "field 'text_housenew_detail_floor_value'", TextView.class);
    target.text_housenew_detail_parking = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_parking, "field 'text_housenew_detail_parking'", TextView.class);
    target.text_housenew_detail_parking_value = Utils.findRequiredViewAsType(source, R.id.text_housenew_detail_parking_value, "field 'text_housenew_detail_parking_value'", TextView.class);
    target.layout_detail_newhouse_characteristics = Utils.findRequiredViewAsType(source, R.id.layout_detail_newhouse_characteristics, "field 'layout_detail_newhouse_characteristics'", LinearLayout.class);
    target.recycler_housetype_pic = Utils.findRequiredViewAsType(source, R.id.recycler_housetype_pic, "field 'recycler_housetype_pic'", RecyclerView.class);
    target.layout_detail_newhouse_support = Utils.findRequiredViewAsType(source, R.id.layout_detail_newhouse_support, "field 'layout_detail_newhouse_support'", LinearLayout.class);
    target.tv_news = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tv_news'", TextView.class);
    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    target.text_description_detail_title = Utils.findRequiredViewAsType(source, R.id.text_description_detail_title, "field 'text_description_detail_title'", TextView.class);
    target.text_description_detail_infos_house_new = Utils.findRequiredViewAsType(source, R.id.text_description_detail_infos_house_new, "field 'text_description_detail_infos_house_new'", TextView.class);
    target.text_description_detail_info_more = Utils.findRequiredViewAsType(source, R.id.text_description_detail_info_more, "field 'text_description_detail_info_more'", TextView.class);
    target.layout_detail_newhouse_typepic = Utils.findRequiredViewAsType(source, R.id.layout_detail_newhouse_typepic, "field 'layout_detail_newhouse_typepic'", LinearLayout.class);
    // The field layout_detail_newhouse_phone is bound to the id devlmp_phone_num_layout. The
    // description names the field, so an error message shows the field name and not the id.
    view = Utils.findRequiredView(source, R.id.devlmp_phone_num_layout, "field 'layout_detail_newhouse_phone' and method 'onClick'");
    target.layout_detail_newhouse_phone = Utils.castView(view, R.id.devlmp_phone_num_layout, "field 'layout_detail_newhouse_phone'", LinearLayout.class);
    layoutDetailNewhousePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is iv_quiz, but the field ivQuzi is cast to TextView. The view in the layout
    // therefore has to be a TextView or a subclass of it, whatever its id prefix suggests.
    view = Utils.findRequiredView(source, R.id.iv_quiz, "field 'ivQuzi' and method 'onClick'");
    target.ivQuzi = Utils.castView(view, R.id.iv_quiz, "field 'ivQuzi'", TextView.class);
    ivQuizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The NestedScrollView that wraps the detail content, bound as a field only.
    target.scrollview_newhouse_detail = Utils.findRequiredViewAsType(source, R.id.scrollview_newhouse_detail, "field 'scrollview_newhouse_detail'", NestedScrollView.class);
    // netView is looked up by the id detail_house_new_base_net and must be a BaseNetView.
    target.netView = Utils.findRequiredViewAsType(source, R.id.detail_house_new_base_net, "field 'netView'", BaseNetView.class);
    target.mapLinear = Utils.findRequiredViewAsType(source, R.id.map_linear, "field 'mapLinear'", LinearLayout.class);
    // The field chatLayout is looked up by the id devlmp_chat_layout and is kept in chatLayoutView
    // so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.devlmp_chat_layout, "field 'chatLayout' and method 'onClick'");
    target.chatLayout = Utils.castView(view, R.id.devlmp_chat_layout, "field 'chatLayout'", LinearLayout.class);
    chatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three third-party contact containers are bound only as layouts. The Telegram and
    // WhatsApp entries inside them carry the listeners.
    target.lin_third_im1 = Utils.findRequiredViewAsType(source, R.id.lin_third_im1, "field 'lin_third_im1'", LinearLayout.class);
    target.lin_third_im2 = Utils.findRequiredViewAsType(source, R.id.lin_third_im2, "field 'lin_third_im2'", LinearLayout.class);
    target.lin_third_im3 = Utils.findRequiredViewAsType(source, R.id.lin_third_im3, "field 'lin_third_im3'", LinearLayout.class);
    // This block starts six Telegram and WhatsApp bindings, one pair for each contact slot 1 to 3.
    // All six send their clicks to onClick, which has to separate them by id.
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
    view = Utils.findRequiredView(source, R.id.lin_telegram2, "field 'lin_telegram2' and method 'onClick'");
    target.lin_telegram2 = Utils.castView(view, R.id.lin_telegram2, "field 'lin_telegram2'", LinearLayout.class);
    linTelegram2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_whatsapp2, "field 'lin_whatsapp2' and method 'onClick'");
    target.lin_whatsapp2 = Utils.castView(view, R.id.lin_whatsapp2, "field 'lin_whatsapp2'", LinearLayout.class);
    linWhatsapp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_telegram3, "field 'lin_telegram3' and method 'onClick'");
    target.lin_telegram3 = Utils.castView(view, R.id.lin_telegram3, "field 'lin_telegram3'", LinearLayout.class);
    linTelegram3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_whatsapp3, "field 'lin_whatsapp3' and method 'onClick'");
    target.lin_whatsapp3 = Utils.castView(view, R.id.lin_whatsapp3, "field 'lin_whatsapp3'", LinearLayout.class);
    linWhatsapp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RadioGroup and its six buttons are bound without a checked-change listener in this
    // class.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    target.rb_3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb_3'", RadioButton.class);
    target.rb_4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb_4'", RadioButton.class);
    target.rb_5 = Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'rb_5'", RadioButton.class);
    target.rb_6 = Utils.findRequiredViewAsType(source, R.id.rb_6, "field 'rb_6'", RadioButton.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    target.iv_location_back = Utils.findRequiredViewAsType(source, R.id.iv_location_back, "field 'iv_location_back'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // emptyLayout is looked up by the id base_house_list_empty_layout and is cast to
    // EmptyLinearLayout.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.base_house_list_empty_layout, "field 'emptyLayout'", EmptyLinearLayout.class);
    // The title bar views are bound last among the field bindings: text_title_left, img_back_left,
    // text_title_middle, img_title_right and text_title_right. The back and right icons are also
    // clickable.
    target.text_title_left = Utils.findRequiredViewAsType(source, R.id.text_title_left, "field 'text_title_left'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back_left, "field 'img_back_left' and method 'onClick'");
    target.img_back_left = Utils.castView(view, R.id.img_back_left, "field 'img_back_left'", ImageView.class);
    imgBackLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_title_middle = Utils.findRequiredViewAsType(source, R.id.text_title_middle, "field 'text_title_middle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_title_right, "field 'img_title_right' and method 'onClick'");
    target.img_title_right = Utils.castView(view, R.id.img_title_right, "field 'img_title_right'", ImageView.class);
    imgTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_title_right = Utils.findRequiredViewAsType(source, R.id.text_title_right, "field 'text_title_right'", TextView.class);
    // From here to the end of the constructor, each view is found only to receive a listener. The
    // description mentions only the method, and nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_news_more, "method 'onClick'");
    tvNewsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduction_more, "method 'onClick'");
    tvIntroductionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_tel, iv_tel2 and iv_tel3 follow the numbering of the three agent slots. Each one is kept
    // in its own field so that its listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_tel, "method 'onClick'");
    ivTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel2, "method 'onClick'");
    ivTel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel3, "method 'onClick'");
    ivTel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_im, iv_im2 and iv_im3 are bound like the tel icons: listener only, with no activity
    // field.
    view = Utils.findRequiredView(source, R.id.iv_im, "method 'onClick'");
    ivImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_im2, "method 'onClick'");
    ivIm2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_im3, "method 'onClick'");
    ivIm3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_receive1, tv_receive2 and btn_discount are also listener-only, and their clicks reach the
    // same shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_receive1, "method 'onClick'");
    tvReceive1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive2, "method 'onClick'");
    tvReceive2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_discount, "method 'onClick'");
    btnDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_floor_type_more, "method 'onClick'");
    tvFloorTypeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_im_c is listener-only, like the im icons above, but it is kept in a field of its own.
    view = Utils.findRequiredView(source, R.id.tv_im_c, "method 'onClick'");
    tvImCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The first agent row is the last binding. Unlike rows 2 and 3, it is bound only for clicks
    // and has no LinearLayout field on the activity.
    view = Utils.findRequiredView(source, R.id.lin_agent1, "method 'onClick'");
    linAgent1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor in three steps: it nulls the activity's fields, detaches and forgets
   * every stored listener view, and then calls the parent's unbind.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the guard and the clearing below act on the same reference
    // even after this.target has been nulled.
    ActivityDetailDvlpmt target = this.target;
    // A second call finds target already null and throws IllegalStateException, so unbind succeeds
    // only once for each construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so that the guard above holds from this point on.
    this.target = null;

    // Setting every bound field on the activity to null drops its references to the views. Any
    // later use of these fields in the activity gets null, not a detached view.
    target.layout_title_all = null;
    target.img_title_right_share = null;
    target.banner_newhousedetail_top = null;
    target.iv_icon = null;
    target.text_house_new_detail_name = null;
    target.text_house_new_detail_address = null;
    target.text_house_detail_price = null;
    target.text_house_detail_price2 = null;
    target.text_house_new_detail_unit = null;
    target.text_rent_income = null;
    target.text_years_recent_gain = null;
    target.text_first_pay_ratio = null;
    target.text_first_pay_ratio_title = null;
    target.lin_sim = null;
    target.lin_house_type_fee_year = null;
    target.text_house_type_fee_year = null;
    target.text_housenew_detail_developation_name = null;
    target.text_housenew_detail_developation_alias = null;
    target.lin_alias = null;
    target.text_housenew_detail_developation_property_type = null;
    target.text_dvlpmt_open = null;
    target.lin_dvlpmt_open = null;
    target.lin_delivery_time = null;
    target.text_housenew_detail_developation_delivery_date = null;
    target.text_housenew_detail_developation_delivery_rights = null;
    target.text_housenew_detail_developation_renovation_condition = null;
    target.text_housenew_detail_developation_value = null;
    target.text_housenew_detail_developation_address = null;
    target.tv_name = null;
    target.tv_des = null;
    target.tv_time = null;
    target.tv_dvlpmt_intr = null;
    target.lin_at_1 = null;
    target.lin_at_2 = null;
    target.lin_at_3 = null;
    target.lin_agent2 = null;
    target.tv_name2 = null;
    target.tv_des2 = null;
    target.tv_time2 = null;
    target.item_agent_avatar2 = null;
    target.v_lin1 = null;
    target.v_lin2 = null;
    target.v_lin3 = null;
    target.lin_agent3 = null;
    target.tv_name3 = null;
    target.tv_des3 = null;
    target.tv_time3 = null;
    target.item_agent_avatar3 = null;
    target.item_agent_avatarb = null;
    target.tv_agent_nameb = null;
    target.tv_agent_typeb = null;
    target.recycler_house_new_feature = null;
    target.fr_ = null;
    target.item_agent_avatar = null;
    target.recyclerview_similar_homes = null;
    target.recyclerview_news = null;
    target.lin_property_news = null;
    target.tv_vr = null;
    target.tv_video = null;
    target.tv_image = null;
    target.tv_number = null;
    target.iv_read = null;
    target.tv_read_name = null;
    target.tv_read_description = null;
    target.lin_description = null;
    target.lin_read = null;
    target.anl_characteristics_house_new = null;
    target.et_price = null;
    target.et_deposit = null;
    target.et_loan_term = null;
    target.tv_deposit = null;
    target.et_rate = null;
    target.tv_price2 = null;
    target.tv_currency1 = null;
    target.tv_currency2 = null;
    target.tv_interest = null;
    target.tv_repayment = null;
    target.tv_tatal = null;
    target.disc = null;
    target.tv_d_title1 = null;
    target.tv_d_content1 = null;
    target.tv_d_title2 = null;
    target.tv_d_content2 = null;
    target.iv_act = null;
    target.lin_discount_title = null;
    target.tv_discount_title = null;
    target.text_housenew_detail_developation = null;
    target.text_housenew_detail_hx = null;
    target.text_housenew_detail_hx_value = null;
    target.text_housenew_detail_finish_time = null;
    target.text_housenew_detail_finish_time_value = null;
    target.text_housenew_detail_structure = null;
    target.text_housenew_detail_structure_value = null;
    target.text_housenew_detail_floor = null;
    target.text_housenew_detail_floor_value = null;
    target.text_housenew_detail_parking = null;
    target.text_housenew_detail_parking_value = null;
    target.layout_detail_newhouse_characteristics = null;
    target.recycler_housetype_pic = null;
    target.layout_detail_newhouse_support = null;
    target.tv_news = null;
    target.tv_floor = null;
    target.text_description_detail_title = null;
    target.text_description_detail_infos_house_new = null;
    target.text_description_detail_info_more = null;
    target.layout_detail_newhouse_typepic = null;
    target.layout_detail_newhouse_phone = null;
    target.ivQuzi = null;
    target.scrollview_newhouse_detail = null;
    target.netView = null;
    target.mapLinear = null;
    target.chatLayout = null;
    target.lin_third_im1 = null;
    target.lin_third_im2 = null;
    target.lin_third_im3 = null;
    target.lin_telegram = null;
    target.lin_whatsapp = null;
    target.lin_telegram2 = null;
    target.lin_whatsapp2 = null;
    target.lin_telegram3 = null;
    target.lin_whatsapp3 = null;
    target.rg = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.rb_3 = null;
    target.rb_4 = null;
    target.rb_5 = null;
    target.rb_6 = null;
    target.iv_location = null;
    target.iv_location_back = null;
    target.recyclerview = null;
    target.emptyLayout = null;
    target.text_title_left = null;
    target.img_back_left = null;
    target.text_title_middle = null;
    target.img_title_right = null;
    target.text_title_right = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which captured target,
    // so the views stop pointing back at the activity. Then the stored view itself is set to null.
    imgTitleRightShareView.setOnClickListener(null);
    imgTitleRightShareView = null;
    textHousenewDetailDevelopationAddressView.setOnClickListener(null);
    textHousenewDetailDevelopationAddressView = null;
    linAgent2View.setOnClickListener(null);
    linAgent2View = null;
    linAgent3View.setOnClickListener(null);
    linAgent3View = null;
    itemAgentAvatarbView.setOnClickListener(null);
    itemAgentAvatarbView = null;
    tvVrView.setOnClickListener(null);
    tvVrView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvImageView.setOnClickListener(null);
    tvImageView = null;
    linReadView.setOnClickListener(null);
    linReadView = null;
    // The phone, quiz and chat views are detached through the view fields that were stored for
    // them, not through the activity fields, which are already null at this point.
    layoutDetailNewhousePhoneView.setOnClickListener(null);
    layoutDetailNewhousePhoneView = null;
    ivQuizView.setOnClickListener(null);
    ivQuizView = null;
    chatLayoutView.setOnClickListener(null);
    chatLayoutView = null;
    linTelegramView.setOnClickListener(null);
    linTelegramView = null;
    linWhatsappView.setOnClickListener(null);
    linWhatsappView = null;
    linTelegram2View.setOnClickListener(null);
    linTelegram2View = null;
    linWhatsapp2View.setOnClickListener(null);
    linWhatsapp2View = null;
    linTelegram3View.setOnClickListener(null);
    linTelegram3View = null;
    linWhatsapp3View.setOnClickListener(null);
    linWhatsapp3View = null;
    imgBackLeftView.setOnClickListener(null);
    imgBackLeftView = null;
    imgTitleRightView.setOnClickListener(null);
    imgTitleRightView = null;
    // These listener-only views can be reached only through the fields of this class. Without
    // these fields, their listeners could not be removed.
    tvNewsMoreView.setOnClickListener(null);
    tvNewsMoreView = null;
    tvIntroductionMoreView.setOnClickListener(null);
    tvIntroductionMoreView = null;
    ivTelView.setOnClickListener(null);
    ivTelView = null;
    ivTel2View.setOnClickListener(null);
    ivTel2View = null;
    ivTel3View.setOnClickListener(null);
    ivTel3View = null;
    ivImView.setOnClickListener(null);
    ivImView = null;
    ivIm2View.setOnClickListener(null);
    ivIm2View = null;
    ivIm3View.setOnClickListener(null);
    ivIm3View = null;
    tvReceive1View.setOnClickListener(null);
    tvReceive1View = null;
    tvReceive2View.setOnClickListener(null);
    tvReceive2View = null;
    btnDiscountView.setOnClickListener(null);
    btnDiscountView = null;
    tvFloorTypeMoreView.setOnClickListener(null);
    tvFloorTypeMoreView = null;
    tvImCView.setOnClickListener(null);
    tvImCView = null;
    // The first agent row is the last view detached, which matches its place as the last one bound
    // in the constructor.
    linAgent1View.setOnClickListener(null);
    linAgent1View = null;

    // Runs last so the parent binding clears its own fields only after every field and listener of
    // this class has been released.
    super.unbind();
  }
}
