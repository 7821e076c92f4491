/*
 * Binds ActivityDetailCompanyNew's layout views to its fields and sends clicks on nine views to
 * its single onClick method, using ButterKnife's lookup helpers. Unlike the agent binding, it
 * implements Unbinder directly, so there is no base binding to call before or after its own work.
 * The constructor resolves every view by resource ID, one after another. It throws as soon as one
 * view is missing or has an unexpected type, and any fields assigned before that point stay set.
 * unbind clears the target's fields, then detaches each stored listener, and it may run only once
 * per binding.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.ExpandableTextView;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityDetailCompanyNew_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means unbind has already run, and a later call
   * then throws.
   */
  private ActivityDetailCompanyNew target;

  /**
   * Each viewNNN field keeps a view that was given a click listener, so that unbind can remove it;
   * three of these nine views have no field on the target, so these handles are the only way to
   * reach them.
   */
  private View view1495;

  private View view1496;

  private View view1497;

  private View view1498;

  private View view1499;

  private View view1500;

  private View view1501;

  private View view1504;

  private View view1505;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity's
   * content view is set; before that, the required lookups find nothing and throw.
   */
  public ActivityDetailCompanyNew_ViewBinding(ActivityDetailCompanyNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every ID below, so passing a subtree that lacks any one of
   * these IDs makes construction fail.
   */
  public ActivityDetailCompanyNew_ViewBinding(final ActivityDetailCompanyNew target, View source) {
    this.target = target;

    View view;
    // The agent screen binds the same ID detail_agent_base_net_view as netView, so both layouts
    // must define it.
    target.netView = Utils.findRequiredViewAsType(source, R.id.detail_agent_base_net_view, "field 'netView'", BaseNetView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.text_title_middle = Utils.findRequiredViewAsType(source, R.id.text_title_middle, "field 'text_title_middle'", TextView.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);
    target.item_company_avatar = Utils.findRequiredViewAsType(source, R.id.item_company_avatar, "field 'item_company_avatar'", RoundedImageView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", TextView.class);
    // The declared class ExpandableTextView is checked at run time; if the layout puts another
    // widget type under this ID, the cast fails, and the field description appears in the error
    // message.
    target.tv_company_introduction = Utils.findRequiredViewAsType(source, R.id.tv_company_introduction, "field 'tv_company_introduction'", ExpandableTextView.class);
    target.tv_company_introduction_more = Utils.findRequiredViewAsType(source, R.id.tv_company_introduction_more, "field 'tv_company_introduction_more'", TextView.class);
    // iv_yyzz is both stored as a field and wired for clicks, so a single required lookup serves
    // both purposes.
    view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'iv_yyzz' and method 'onClick'");
    target.iv_yyzz = Utils.castView(view, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
    view1495 = view;
    // Every listener here forwards the clicked view p0 to target.onClick, which has to branch on
    // that view to know which of the nine was pressed; the debouncing base class filters out rapid
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_company = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'iv_company'", ImageView.class);
    target.dvl_line = Utils.findRequiredViewAsType(source, R.id.dvl_line, "field 'dvl_line'", TextView.class);
    target.text_storedetail_dvl = Utils.findRequiredViewAsType(source, R.id.text_storedetail_dvl, "field 'text_storedetail_dvl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_storedetail_rent_left, "field 'layout_storedetail_rent_left' and method 'onClick'");
    target.layout_storedetail_rent_left = Utils.castView(view, R.id.layout_storedetail_rent_left, "field 'layout_storedetail_rent_left'", LinearLayout.class);
    view1496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_middle_housesecond, "field 'layout_middle_housesecond' and method 'onClick'");
    target.layout_middle_housesecond = Utils.castView(view, R.id.layout_middle_housesecond, "field 'layout_middle_housesecond'", LinearLayout.class);
    view1497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_right_housenew, "field 'layout_right_housenew' and method 'onClick'");
    target.layout_right_housenew = Utils.castView(view, R.id.layout_right_housenew, "field 'layout_right_housenew'", LinearLayout.class);
    view1498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_right_ls, "field 'layout_right_ls' and method 'onClick'");
    target.layout_right_ls = Utils.castView(view, R.id.layout_right_ls, "field 'layout_right_ls'", LinearLayout.class);
    view1499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field names and IDs do not match from here on: agentRecycler reads recyclerview_agent,
    // refreshLayout reads srl_house_data, and emptyLayout reads base_house_list_empty_layout. The
    // mapping exists only in this constructor, so renaming an ID or a field means updating it
    // here.
    target.agentRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview_agent, "field 'agentRecycler'", RecyclerView.class);
    target.rv_house_data = Utils.findRequiredViewAsType(source, R.id.rv_house_data, "field 'rv_house_data'", RecyclerView.class);
    // text_hometop_left reads zero_rent_type_text and its underline field reads rent_line, another
    // pair whose names differ from their IDs.
    target.text_hometop_left = Utils.findRequiredViewAsType(source, R.id.zero_rent_type_text, "field 'text_hometop_left'", TextView.class);
    target.text_hometop_left_bottomline = Utils.findRequiredViewAsType(source, R.id.rent_line, "field 'text_hometop_left_bottomline'", TextView.class);
    target.text_storedetail_ls = Utils.findRequiredViewAsType(source, R.id.text_storedetail_ls, "field 'text_storedetail_ls'", TextView.class);
    target.ls_line = Utils.findRequiredViewAsType(source, R.id.ls_line, "field 'ls_line'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_house_data, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.base_house_list_empty_layout, "field 'emptyLayout'", EmptyLinearLayout.class);
    // text_hometop_right maps to zero_devlmp_type_text and its underline to devlmp_line, in the
    // same way as the left pair above.
    target.text_hometop_right = Utils.findRequiredViewAsType(source, R.id.zero_devlmp_type_text, "field 'text_hometop_right'", TextView.class);
    target.text_hometop_right_bottomline = Utils.findRequiredViewAsType(source, R.id.devlmp_line, "field 'text_hometop_right_bottomline'", TextView.class);
    target.tv_n1 = Utils.findRequiredViewAsType(source, R.id.tv_n1, "field 'tv_n1'", TextView.class);
    target.tv_n2 = Utils.findRequiredViewAsType(source, R.id.tv_n2, "field 'tv_n2'", TextView.class);
    target.tv_n3 = Utils.findRequiredViewAsType(source, R.id.tv_n3, "field 'tv_n3'", TextView.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_recycler_view, "field 'typeRecyclerView'", RecyclerView.class);
    // shadow_view is looked up without a type argument, so any View subclass is accepted under
    // this ID.
    target.shadow_view = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadow_view'");
    target.lin_house = Utils.findRequiredViewAsType(source, R.id.lin_house, "field 'lin_house'", LinearLayout.class);
    // empty_nohouse and emptyLayout are both EmptyLinearLayout but come from different IDs, so
    // they are two separate views.
    target.empty_nohouse = Utils.findRequiredViewAsType(source, R.id.empty_nohouse, "field 'empty_nohouse'", EmptyLinearLayout.class);
    target.item_recommend = Utils.findRequiredViewAsType(source, R.id.item_recommend, "field 'item_recommend'", ImageView.class);
    target.item_best = Utils.findRequiredViewAsType(source, R.id.item_best, "field 'item_best'", ImageView.class);
    target.item_attest = Utils.findRequiredViewAsType(source, R.id.item_attest, "field 'item_attest'", ImageView.class);
    target.text_storedetail_housenew = Utils.findRequiredViewAsType(source, R.id.text_storedetail_housenew, "field 'text_storedetail_housenew'", TextView.class);
    // The middle underline field is bound to buy_line, another field whose name differs from its
    // ID.
    target.text_hometop_middle_bottomline = Utils.findRequiredViewAsType(source, R.id.buy_line, "field 'text_hometop_middle_bottomline'", TextView.class);
    target.layout_store_agent = Utils.findRequiredViewAsType(source, R.id.layout_store_agent, "field 'layout_store_agent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_tel, "field 'lin_tel' and method 'onClick'");
    target.lin_tel = Utils.castView(view, R.id.lin_tel, "field 'lin_tel'", LinearLayout.class);
    view1500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_right_dvl, img_back_left and img_title_right get listeners but no target field; only
    // view1501, view1504 and view1505 let unbind reach them.
    view = Utils.findRequiredView(source, R.id.layout_right_dvl, "method 'onClick'");
    view1501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_left, "method 'onClick'");
    view1504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_right, "method 'onClick'");
    view1505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDetailCompanyNew target = this.target;
    // A second call fails here, because target is nulled before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing fields first and listeners second carries no dependency, because unbind reaches the
    // listeners through its own stored view references, not through the target's fields.
    target.netView = null;
    target.appbar = null;
    target.text_title_middle = null;
    target.layout_loading = null;
    target.item_company_avatar = null;
    target.tv_company_name = null;
    target.tv_company_address = null;
    target.tv_info_title = null;
    target.tv_company_introduction = null;
    target.tv_company_introduction_more = null;
    target.iv_yyzz = null;
    target.iv_bg = null;
    target.iv_company = null;
    target.dvl_line = null;
    target.text_storedetail_dvl = null;
    target.layout_storedetail_rent_left = null;
    target.layout_middle_housesecond = null;
    target.layout_right_housenew = null;
    target.layout_right_ls = null;
    target.agentRecycler = null;
    target.rv_house_data = null;
    target.text_hometop_left = null;
    target.text_hometop_left_bottomline = null;
    target.text_storedetail_ls = null;
    target.ls_line = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.text_hometop_right = null;
    target.text_hometop_right_bottomline = null;
    target.tv_n1 = null;
    target.tv_n2 = null;
    target.tv_n3 = null;
    target.typeRecyclerView = null;
    target.shadow_view = null;
    target.lin_house = null;
    target.empty_nohouse = null;
    target.item_recommend = null;
    target.item_best = null;
    target.item_attest = null;
    target.text_storedetail_housenew = null;
    target.text_hometop_middle_bottomline = null;
    target.layout_store_agent = null;
    target.lin_tel = null;

    // Each stored view loses its listener and then its reference, so the anonymous listeners no
    // longer keep the activity reachable through the view tree. No super.unbind follows, because
    // this class has no base binding.
    view1495.setOnClickListener(null);
    view1495 = null;
    view1496.setOnClickListener(null);
    view1496 = null;
    view1497.setOnClickListener(null);
    view1497 = null;
    view1498.setOnClickListener(null);
    view1498 = null;
    view1499.setOnClickListener(null);
    view1499 = null;
    view1500.setOnClickListener(null);
    view1500 = null;
    view1501.setOnClickListener(null);
    view1501 = null;
    view1504.setOnClickListener(null);
    view1504 = null;
    view1505.setOnClickListener(null);
    view1505 = null;
  }
}
