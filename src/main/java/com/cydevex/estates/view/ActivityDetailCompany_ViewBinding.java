/*
 * Connects ActivityDetailCompany to its layout. Views are looked up by id and cast into the
 * activity's fields, and six views get a debouncing click listener that forwards to the activity's
 * single onClick(View), which must branch on the view id. The clickable views are also kept in
 * this object's own fields, because unbind() clears the activity fields first and must still reach
 * each view to detach its listener. A listener left in place would keep a reference to the
 * activity through target.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ActivityDetailCompany's views and clicks. unbind() may run only once.
 */
public class ActivityDetailCompany_ViewBinding implements Unbinder {
  private ActivityDetailCompany target;

  /**
   * One field for each view given a click listener, kept only for unbind().
   */
  private View viewLinTel;
  private View viewTvCompanyIntroductionMore;
  private View viewLayoutStoredetailRentLeft;
  private View viewLayoutRightHousenew;
  private View viewLayoutMiddleHousesecond;
  private View viewImgBackLeft;

  public ActivityDetailCompany_ViewBinding(ActivityDetailCompany target) {
    // The decor view serves as the root, so this form needs setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDetailCompany_ViewBinding(final ActivityDetailCompany target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click source.
    View view;
    target.item_company_avatar = Utils.findRequiredViewAsType(source, R.id.item_company_avatar, "field 'item_company_avatar'", RoundedImageView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    // Looked up as a plain View first so the same object can take the listener; castView then
    // checks that it is a LinearLayout and throws with the description if not.
    view = Utils.findRequiredView(source, R.id.lin_tel, "field 'lin_tel' and method 'onClick'");
    target.lin_tel = Utils.castView(view, R.id.lin_tel, "field 'lin_tel'", LinearLayout.class);
    viewLinTel = view;
    // Debouncing ignores a repeat click that arrives right after one was taken, so a double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source forwards here with itself as p0, so the handler tells the sources
        // apart by p0.getId().
        target.onClick(p0);
      }
    });
    target.tv_company_introduction = Utils.findRequiredViewAsType(source, R.id.tv_company_introduction, "field 'tv_company_introduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_introduction_more, "field 'tv_company_introduction_more' and method 'onClick'");
    target.tv_company_introduction_more = Utils.castView(view, R.id.tv_company_introduction_more, "field 'tv_company_introduction_more'", TextView.class);
    viewTvCompanyIntroductionMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agentRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview_agent, "field 'agentRecycler'", RecyclerView.class);
    target.text_storedetail_housenew = Utils.findRequiredViewAsType(source, R.id.text_storedetail_housenew, "field 'text_storedetail_housenew'", TextView.class);
    // Field and id names differ here: text_hometop_left reads zero_rent_type_text and
    // text_hometop_right reads zero_devlmp_type_text, so renaming either side must keep this
    // pairing.
    target.text_hometop_left = Utils.findRequiredViewAsType(source, R.id.zero_rent_type_text, "field 'text_hometop_left'", TextView.class);
    target.text_hometop_right = Utils.findRequiredViewAsType(source, R.id.zero_devlmp_type_text, "field 'text_hometop_right'", TextView.class);
    // The three underline views are typed as TextView, so the layout must declare them as TextView
    // or a subclass.
    target.text_hometop_left_bottomline = Utils.findRequiredViewAsType(source, R.id.rent_line, "field 'text_hometop_left_bottomline'", TextView.class);
    target.text_hometop_right_bottomline = Utils.findRequiredViewAsType(source, R.id.devlmp_line, "field 'text_hometop_right_bottomline'", TextView.class);
    target.text_hometop_middle_bottomline = Utils.findRequiredViewAsType(source, R.id.buy_line, "field 'text_hometop_middle_bottomline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_storedetail_rent_left, "field 'layout_storedetail_rent_left' and method 'onClick'");
    target.layout_storedetail_rent_left = Utils.castView(view, R.id.layout_storedetail_rent_left, "field 'layout_storedetail_rent_left'", RelativeLayout.class);
    viewLayoutStoredetailRentLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_right_housenew, "field 'layout_right_housenew' and method 'onClick'");
    target.layout_right_housenew = Utils.castView(view, R.id.layout_right_housenew, "field 'layout_right_housenew'", RelativeLayout.class);
    viewLayoutRightHousenew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_middle_housesecond, "field 'layout_middle_housesecond' and method 'onClick'");
    target.layout_middle_housesecond = Utils.castView(view, R.id.layout_middle_housesecond, "field 'layout_middle_housesecond'", RelativeLayout.class);
    viewLayoutMiddleHousesecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Shared title bar id, so the layout must include that bar.
    target.text_title_middle = Utils.findRequiredViewAsType(source, R.id.text_title_middle, "field 'text_title_middle'", TextView.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.base_house_list_empty_layout, "field 'emptyLayout'", EmptyLinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_house_data, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_house_data = Utils.findRequiredViewAsType(source, R.id.rv_house_data, "field 'rv_house_data'", RecyclerView.class);
    target.layout_store_agent = Utils.findRequiredViewAsType(source, R.id.layout_store_agent, "field 'layout_store_agent'", LinearLayout.class);
    // The back button has a listener but no field, so it is never cast and its description names
    // only the method.
    view = Utils.findRequiredView(source, R.id.img_back_left, "method 'onClick'");
    viewImgBackLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDetailCompany target = this.target;
    // A second unbind() throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views of a layout it no longer uses.
    target.item_company_avatar = null;
    target.tv_company_name = null;
    target.tv_company_address = null;
    target.lin_tel = null;
    target.tv_company_introduction = null;
    target.tv_company_introduction_more = null;
    target.agentRecycler = null;
    target.text_storedetail_housenew = null;
    target.text_hometop_left = null;
    target.text_hometop_right = null;
    target.text_hometop_left_bottomline = null;
    target.text_hometop_right_bottomline = null;
    target.text_hometop_middle_bottomline = null;
    target.layout_storedetail_rent_left = null;
    target.layout_right_housenew = null;
    target.layout_middle_housesecond = null;
    target.text_title_middle = null;
    target.layout_loading = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
    target.rv_house_data = null;
    target.layout_store_agent = null;

    // Listeners are removed through the saved views, because the activity fields for them are
    // already null above.
    viewLinTel.setOnClickListener(null);
    viewLinTel = null;
    viewTvCompanyIntroductionMore.setOnClickListener(null);
    viewTvCompanyIntroductionMore = null;
    viewLayoutStoredetailRentLeft.setOnClickListener(null);
    viewLayoutStoredetailRentLeft = null;
    viewLayoutRightHousenew.setOnClickListener(null);
    viewLayoutRightHousenew = null;
    viewLayoutMiddleHousesecond.setOnClickListener(null);
    viewLayoutMiddleHousesecond = null;
    viewImgBackLeft.setOnClickListener(null);
    viewImgBackLeft = null;
  }
}
