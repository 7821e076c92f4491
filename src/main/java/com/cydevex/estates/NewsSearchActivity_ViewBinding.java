/*
 * Binds five views of a NewsSearchActivity to its fields and later clears them, following the
 * Butter Knife Unbinder pattern. The one-argument constructor searches the activity's window decor
 * view. The two-argument one searches any root it is given. unbind drops its stored target first,
 * so a second call throws instead of running again.
 */
package com.cydevex.estates;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsSearchActivity_ViewBinding implements Unbinder {
  private NewsSearchActivity target;

  @UiThread
  public NewsSearchActivity_ViewBinding(NewsSearchActivity target) {
    // The activity's layout must already be set, because each required lookup throws if its id is
    // not found under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsSearchActivity_ViewBinding(NewsSearchActivity target, View source) {
    this.target = target;

    // Plain View lookup; the remaining fields are also cast-checked against the class passed in.
    target.fakeBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeBar'");
    target.homeNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_list_recycler, "field 'homeNewsRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.base_search_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.base_house_list_empty_layout = Utils.findRequiredViewAsType(source, R.id.base_house_list_empty_layout, "field 'base_house_list_empty_layout'", EmptyLinearLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.search_content_edit, "field 'editContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSearchActivity target = this.target;
    // A null target means unbind already ran, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means this binding no longer holds the activity
    // once unbinding starts.
    this.target = null;

    target.fakeBar = null;
    target.homeNewsRecyclerView = null;
    target.refreshLayout = null;
    target.base_house_list_empty_layout = null;
    target.editContent = null;
  }
}
