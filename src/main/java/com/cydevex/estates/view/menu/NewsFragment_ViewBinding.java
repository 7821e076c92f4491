/*
 * Connects a NewsFragment to the views in its layout and later releases them. The constructor
 * looks up each view by id under `source` and stores it in the matching fragment field, cast to
 * the field's type where one is given. A missing id makes the lookup fail with the quoted field
 * description. `unbind` nulls the same fields and drops the target, so it can succeed only once
 * per binding.
 */
package com.cydevex.estates.view.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.BaseNetView;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // The status-bar placeholder is bound as a plain View with no cast, so any view type at that
    // id is accepted.
    target.fakeBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeBar'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.home_two_table, "field 'tabLayout'", TabLayout.class);
    target.homeNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_two_new_list_view, "field 'homeNewsRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_two_smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.netView = Utils.findRequiredViewAsType(source, R.id.news_net_view, "field 'netView'", BaseNetView.class);
    target.base_news_list_empty_layout = Utils.findRequiredViewAsType(source, R.id.base_news_list_empty_layout, "field 'base_news_list_empty_layout'", EmptyLinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // A second call finds `target` already null and throws, rather than silently clearing fields
    // that a later binding may have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeBar = null;
    target.tabLayout = null;
    target.homeNewsRecyclerView = null;
    target.refreshLayout = null;
    target.netView = null;
    target.base_news_list_empty_layout = null;
  }
}
