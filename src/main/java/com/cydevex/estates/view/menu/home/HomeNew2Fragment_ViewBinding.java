package com.cydevex.estates.view.menu.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.cydevex.estates.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds HomeNew2Fragment's views and clicks. unbind() may run only once.
 */
public class HomeNew2Fragment_ViewBinding implements Unbinder {
  private HomeNew2Fragment target;

  private View viewTvTop;
  private View viewTvMapFind;
  private View viewTvSite;
  private View viewTvSearch;

  public HomeNew2Fragment_ViewBinding(final HomeNew2Fragment target, View source) {
    this.target = target;

    View view;
    target.fakeBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeBar'");
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", CoordinatorLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tv_top' and method 'onMultiClick'");
    target.tv_top = Utils.castView(view, R.id.tv_top, "field 'tv_top'", TextView.class);
    viewTvTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_find, "field 'tv_map_find' and method 'onMultiClick'");
    target.tv_map_find = Utils.castView(view, R.id.tv_map_find, "field 'tv_map_find'", ImageView.class);
    viewTvMapFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_site, "field 'tv_site' and method 'onMultiClick'");
    target.tv_site = Utils.castView(view, R.id.tv_site, "field 'tv_site'", TextView.class);
    viewTvSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onMultiClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiClick(p0);
      }
    });
    target.lin_search = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'lin_search'", LinearLayout.class);
    target.lin_main_title = Utils.findRequiredViewAsType(source, R.id.lin_main_title, "field 'lin_main_title'", LinearLayout.class);
    target.head_line_layout = Utils.findRequiredViewAsType(source, R.id.head_line_layout, "field 'head_line_layout'", LinearLayout.class);
    target.flipper = Utils.findRequiredViewAsType(source, R.id.home_one_flipper, "field 'flipper'", ViewFlipper.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);
    target.vpClassification = Utils.findRequiredViewAsType(source, R.id.vp_classification, "field 'vpClassification'", ViewPager.class);
    target.lin_c_point = Utils.findRequiredViewAsType(source, R.id.lin_c_point, "field 'lin_c_point'", LinearLayout.class);
    target.v_point1 = Utils.findRequiredView(source, R.id.v_point1, "field 'v_point1'");
    target.v_point2 = Utils.findRequiredView(source, R.id.v_point2, "field 'v_point2'");
    target.rv_house_data = Utils.findRequiredViewAsType(source, R.id.rv_house_data, "field 'rv_house_data'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_house_data, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.home_table = Utils.findRequiredViewAsType(source, R.id.home_table, "field 'home_table'", TabLayout.class);
    target.head_line_img = Utils.findRequiredViewAsType(source, R.id.head_line_img, "field 'head_line_img'", ImageView.class);
    target.home_table_2 = Utils.findRequiredViewAsType(source, R.id.home_table_2, "field 'home_table_2'", TabLayout.class);
    target.lin_house_2 = Utils.findRequiredViewAsType(source, R.id.lin_house_2, "field 'lin_house_2'", LinearLayout.class);
    target.mainBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mainBanner'", BGABanner.class);
    target.lin_s = Utils.findRequiredViewAsType(source, R.id.lin_s, "field 'lin_s'", LinearLayout.class);
    target.rec_operation = Utils.findRequiredViewAsType(source, R.id.rec_operation, "field 'rec_operation'", RecyclerView.class);
    target.tab_operation = Utils.findRequiredViewAsType(source, R.id.tab_operation, "field 'tab_operation'", TabLayout.class);
    target.view_lock = Utils.findRequiredView(source, R.id.view_lock, "field 'view_lock'");
    target.view_lock_2 = Utils.findRequiredView(source, R.id.view_lock_2, "field 'view_lock_2'");
  }

  @Override
  public void unbind() {
    HomeNew2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeBar = null;
    target.cl = null;
    target.appbar = null;
    target.tv_top = null;
    target.tv_map_find = null;
    target.tv_site = null;
    target.tv_search = null;
    target.lin_search = null;
    target.lin_main_title = null;
    target.head_line_layout = null;
    target.flipper = null;
    target.layout_loading = null;
    target.vpClassification = null;
    target.lin_c_point = null;
    target.v_point1 = null;
    target.v_point2 = null;
    target.rv_house_data = null;
    target.refreshLayout = null;
    target.home_table = null;
    target.head_line_img = null;
    target.home_table_2 = null;
    target.lin_house_2 = null;
    target.mainBanner = null;
    target.lin_s = null;
    target.rec_operation = null;
    target.tab_operation = null;
    target.view_lock = null;
    target.view_lock_2 = null;

    viewTvTop.setOnClickListener(null);
    viewTvTop = null;
    viewTvMapFind.setOnClickListener(null);
    viewTvMapFind = null;
    viewTvSite.setOnClickListener(null);
    viewTvSite = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
