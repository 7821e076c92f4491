/*
 * Binds HouseThemeListActivity's header, loading view, list and refresh layout fields to views
 * found by id under a given root view, and clears those fields again on unbind. The one-argument
 * constructor uses the activity window's decor view as that root, so the content must already be
 * set. Each lookup goes through findRequiredViewAsType, which fails when the id is absent or the
 * view has a different type. Unbinding drops the activity reference before nulling the fields.
 */
package com.cydevex.estates.view.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseThemeListActivity_ViewBinding implements Unbinder {
  private HouseThemeListActivity target;

  public HouseThemeListActivity_ViewBinding(HouseThemeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseThemeListActivity_ViewBinding(HouseThemeListActivity target, View source) {
    this.target = target;

    target.houseThemeBaseHeadView = Utils.findRequiredViewAsType(source, R.id.house_theme_base_head_view, "field 'houseThemeBaseHeadView'", BaseHeadView.class);
    target.netView = Utils.findRequiredViewAsType(source, R.id.net_loading_view, "field 'netView'", BaseNetView.class);
    target.houseThemeRecycler = Utils.findRequiredViewAsType(source, R.id.house_theme_recycler, "field 'houseThemeRecycler'", RecyclerView.class);
    target.houseThemeRefresh = Utils.findRequiredViewAsType(source, R.id.house_theme_refresh, "field 'houseThemeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HouseThemeListActivity target = this.target;
    // Because target is nulled just below, a second unbind call lands here and throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseThemeBaseHeadView = null;
    target.netView = null;
    target.houseThemeRecycler = null;
    target.houseThemeRefresh = null;
  }
}
