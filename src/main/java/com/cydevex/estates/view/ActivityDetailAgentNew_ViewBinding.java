/*
 * Connects views from ActivityDetailAgentNew's layout to its fields and sends taps on ten views to
 * the activity's single onClick(View). The constructor looks up each required id in the source
 * view and assigns the typed field. For each clickable view it also keeps the view in a private
 * field and attaches a debouncing listener. unbind undoes both steps: it nulls every target field,
 * then removes each stored listener and drops the view reference. The target field doubles as the
 * flag that says bindings are already cleared.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.widget.ExpandableTextView;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The private View fields below exist so that unbind can detach the click listeners; the
 * constructor sets each one as it attaches a listener.
 */
public class ActivityDetailAgentNew_ViewBinding implements Unbinder {
  private ActivityDetailAgentNew target;

  private View imgTitleShareView;

  private View layoutStoredetailRentLeftView;

  private View layoutMiddleHousesecondView;

  private View layoutRightHousenewView;

  private View layoutRightLsView;

  /**
   * This field and the four after it hold views that have a listener but no matching field on the
   * target, so they are the binding's only reference to those views.
   */
  private View layoutRightDvlView;

  private View layoutContactAgenterCallView;

  private View layoutContactAgenterImView;

  private View imgBackLeftView;

  private View imgTitleRightView;

  public ActivityDetailAgentNew_ViewBinding(ActivityDetailAgentNew target) {
    // The activity window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDetailAgentNew_ViewBinding(final ActivityDetailAgentNew target, View source) {
    this.target = target;

    // view is reused for every clickable id: found first, then cast to the field type when there
    // is a field, stored for unbind, and given a listener.
    View view;
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The description names both the field and the onClick method, so an error for a missing id
    // reports both bindings.
    view = Utils.findRequiredView(source, R.id.img_title_share, "field 'img_title_share' and method 'onClick'");
    // castView checks the found view against ImageView and throws, naming the field, if it is
    // another type.
    target.img_title_share = Utils.castView(view, R.id.img_title_share, "field 'img_title_share'", ImageView.class);
    imgTitleShareView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same target.onClick with the tapped view, so that method has
        // to tell views apart by their id.
        target.onClick(p0);
      }
    });
    // Fields without a listener are bound directly with findRequiredViewAsType, which fails at
    // bind time if the layout lacks the id or holds another view type.
    target.netView = Utils.findRequiredViewAsType(source, R.id.detail_agent_base_net_view, "field 'netView'", BaseNetView.class);
    target.item_agent_avatar = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar, "field 'item_agent_avatar'", RoundedImageView.class);
    target.item_agent_avatar2 = Utils.findRequiredViewAsType(source, R.id.item_agent_avatar2, "field 'item_agent_avatar2'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_agent_status = Utils.findRequiredViewAsType(source, R.id.tv_agent_status, "field 'tv_agent_status'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_n1 = Utils.findRequiredViewAsType(source, R.id.tv_n1, "field 'tv_n1'", TextView.class);
    target.tv_n2 = Utils.findRequiredViewAsType(source, R.id.tv_n2, "field 'tv_n2'", TextView.class);
    target.tv_n3 = Utils.findRequiredViewAsType(source, R.id.tv_n3, "field 'tv_n3'", TextView.class);
    target.item_chinese_img = Utils.findRequiredViewAsType(source, R.id.item_chinese_img, "field 'item_chinese_img'", ImageView.class);
    target.item_usa_img = Utils.findRequiredViewAsType(source, R.id.item_usa_img, "field 'item_usa_img'", ImageView.class);
    target.item_cambodia_img = Utils.findRequiredViewAsType(source, R.id.item_cambodia_img, "field 'item_cambodia_img'", ImageView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.anl_charact = Utils.findRequiredViewAsType(source, R.id.anl_charact, "field 'anl_charact'", AutoNewLineLayout.class);
    target.tv_self_introduction = Utils.findRequiredViewAsType(source, R.id.tv_self_introduction, "field 'tv_self_introduction'", ExpandableTextView.class);
    target.lin_personal_info = Utils.findRequiredViewAsType(source, R.id.lin_personal_info, "field 'lin_personal_info'", LinearLayout.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_recycler_view, "field 'typeRecyclerView'", RecyclerView.class);
    // shadow_view is bound as a plain View, so no type check is done.
    target.shadow_view = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadow_view'");
    // The id, not the field name, decides which view is bound: text_hometop_right reads
    // zero_devlmp_type_text and text_hometop_right_bottomline reads devlmp_line.
    target.text_hometop_right = Utils.findRequiredViewAsType(source, R.id.zero_devlmp_type_text, "field 'text_hometop_right'", TextView.class);
    target.text_hometop_right_bottomline = Utils.findRequiredViewAsType(source, R.id.devlmp_line, "field 'text_hometop_right_bottomline'", TextView.class);
    target.text_storedetail_ls = Utils.findRequiredViewAsType(source, R.id.text_storedetail_ls, "field 'text_storedetail_ls'", TextView.class);
    // In the same way text_hometop_left_bottomline reads rent_line, text_hometop_left reads
    // zero_rent_type_text and text_hometop_middle_bottomline reads buy_line.
    target.text_hometop_left_bottomline = Utils.findRequiredViewAsType(source, R.id.rent_line, "field 'text_hometop_left_bottomline'", TextView.class);
    target.ls_line = Utils.findRequiredViewAsType(source, R.id.ls_line, "field 'ls_line'", TextView.class);
    target.dvl_line = Utils.findRequiredViewAsType(source, R.id.dvl_line, "field 'dvl_line'", TextView.class);
    target.text_storedetail_dvl = Utils.findRequiredViewAsType(source, R.id.text_storedetail_dvl, "field 'text_storedetail_dvl'", TextView.class);
    target.text_hometop_left = Utils.findRequiredViewAsType(source, R.id.zero_rent_type_text, "field 'text_hometop_left'", TextView.class);
    target.text_storedetail_housenew = Utils.findRequiredViewAsType(source, R.id.text_storedetail_housenew, "field 'text_storedetail_housenew'", TextView.class);
    target.text_hometop_middle_bottomline = Utils.findRequiredViewAsType(source, R.id.buy_line, "field 'text_hometop_middle_bottomline'", TextView.class);
    // refreshLayout comes from srl_house_data and emptyLinearLayout from
    // base_house_list_empty_layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_house_data, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_house_data = Utils.findRequiredViewAsType(source, R.id.rv_house_data, "field 'rv_house_data'", RecyclerView.class);
    target.emptyLinearLayout = Utils.findRequiredViewAsType(source, R.id.base_house_list_empty_layout, "field 'emptyLinearLayout'", EmptyLinearLayout.class);
    target.lin_house = Utils.findRequiredViewAsType(source, R.id.lin_house, "field 'lin_house'", LinearLayout.class);
    target.empty_nohouse = Utils.findRequiredViewAsType(source, R.id.empty_nohouse, "field 'empty_nohouse'", EmptyLinearLayout.class);
    target.item_recommend = Utils.findRequiredViewAsType(source, R.id.item_recommend, "field 'item_recommend'", ImageView.class);
    target.item_best = Utils.findRequiredViewAsType(source, R.id.item_best, "field 'item_best'", ImageView.class);
    target.item_attest = Utils.findRequiredViewAsType(source, R.id.item_attest, "field 'item_attest'", ImageView.class);
    // The four LinearLayout views from here are both fields and click targets, bound in the same
    // steps as img_title_share.
    view = Utils.findRequiredView(source, R.id.layout_storedetail_rent_left, "field 'layout_storedetail_rent_left' and method 'onClick'");
    target.layout_storedetail_rent_left = Utils.castView(view, R.id.layout_storedetail_rent_left, "field 'layout_storedetail_rent_left'", LinearLayout.class);
    layoutStoredetailRentLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_middle_housesecond, "field 'layout_middle_housesecond' and method 'onClick'");
    target.layout_middle_housesecond = Utils.castView(view, R.id.layout_middle_housesecond, "field 'layout_middle_housesecond'", LinearLayout.class);
    layoutMiddleHousesecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_right_housenew, "field 'layout_right_housenew' and method 'onClick'");
    target.layout_right_housenew = Utils.castView(view, R.id.layout_right_housenew, "field 'layout_right_housenew'", LinearLayout.class);
    layoutRightHousenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_right_ls, "field 'layout_right_ls' and method 'onClick'");
    target.layout_right_ls = Utils.castView(view, R.id.layout_right_ls, "field 'layout_right_ls'", LinearLayout.class);
    layoutRightLsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views have listeners only. No target field is set, so the description names
    // only the method, and the stored View is the binding's sole handle on the view.
    view = Utils.findRequiredView(source, R.id.layout_right_dvl, "method 'onClick'");
    layoutRightDvlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_agenter_call, "method 'onClick'");
    layoutContactAgenterCallView = view;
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
    view = Utils.findRequiredView(source, R.id.img_back_left, "method 'onClick'");
    imgBackLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_right, "method 'onClick'");
    imgTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the field be nulled right away, so any later unbind hits
    // the throw.
    ActivityDetailAgentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is released, whether it is clickable or not, so the
    // activity must not use these fields after unbind.
    target.appbar = null;
    target.img_title_share = null;
    target.netView = null;
    target.item_agent_avatar = null;
    target.item_agent_avatar2 = null;
    target.tv_name = null;
    target.tv_agent_status = null;
    target.tv_company = null;
    target.tv_n1 = null;
    target.tv_n2 = null;
    target.tv_n3 = null;
    target.item_chinese_img = null;
    target.item_usa_img = null;
    target.item_cambodia_img = null;
    target.tv_area = null;
    target.anl_charact = null;
    target.tv_self_introduction = null;
    target.lin_personal_info = null;
    target.typeRecyclerView = null;
    target.shadow_view = null;
    target.text_hometop_right = null;
    target.text_hometop_right_bottomline = null;
    target.text_storedetail_ls = null;
    target.text_hometop_left_bottomline = null;
    target.ls_line = null;
    target.dvl_line = null;
    target.text_storedetail_dvl = null;
    target.text_hometop_left = null;
    target.text_storedetail_housenew = null;
    target.text_hometop_middle_bottomline = null;
    target.refreshLayout = null;
    target.rv_house_data = null;
    target.emptyLinearLayout = null;
    target.lin_house = null;
    target.empty_nohouse = null;
    target.item_recommend = null;
    target.item_best = null;
    target.item_attest = null;
    target.layout_storedetail_rent_left = null;
    target.layout_middle_housesecond = null;
    target.layout_right_housenew = null;
    target.layout_right_ls = null;

    // The anonymous listeners hold the activity through target, so each listener is removed before
    // the stored view reference is dropped.
    imgTitleShareView.setOnClickListener(null);
    imgTitleShareView = null;
    layoutStoredetailRentLeftView.setOnClickListener(null);
    layoutStoredetailRentLeftView = null;
    layoutMiddleHousesecondView.setOnClickListener(null);
    layoutMiddleHousesecondView = null;
    layoutRightHousenewView.setOnClickListener(null);
    layoutRightHousenewView = null;
    layoutRightLsView.setOnClickListener(null);
    layoutRightLsView = null;
    // The five listener-only views are released in the same way; these fields were the only
    // references this binding kept to them.
    layoutRightDvlView.setOnClickListener(null);
    layoutRightDvlView = null;
    layoutContactAgenterCallView.setOnClickListener(null);
    layoutContactAgenterCallView = null;
    layoutContactAgenterImView.setOnClickListener(null);
    layoutContactAgenterImView = null;
    imgBackLeftView.setOnClickListener(null);
    imgBackLeftView = null;
    imgTitleRightView.setOnClickListener(null);
    imgTitleRightView = null;
  }
}
