/*
 * ButterKnife view binding for the map house-search screen: on top of the base activity binding,
 * it assigns four views to the activity's fields with no click listeners, and unbind clears them
 * before the base binding is cleared.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMapSearchHouse_ViewBinding extends OtherBaseActivity_ViewBinding {
  private ActivityMapSearchHouse target;

  public ActivityMapSearchHouse_ViewBinding(ActivityMapSearchHouse target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMapSearchHouse_ViewBinding(ActivityMapSearchHouse target, View source) {
    super(target, source);

    this.target = target;

    target.layout_title_all = Utils.findRequiredViewAsType(source, R.id.layout_title_all, "field 'layout_title_all'", RelativeLayout.class);
    // Field names differ from ids here: refreshLayout comes from all_house_refresh and
    // houseRecycler from all_house_recycler.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.all_house_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.houseRecycler = Utils.findRequiredViewAsType(source, R.id.all_house_recycler, "field 'houseRecycler'", RecyclerView.class);
    target.ivFind = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'ivFind'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityMapSearchHouse target = this.target;
    // A second unbind throws; the base fields are cleared only after these four.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.layout_title_all = null;
    target.refreshLayout = null;
    target.houseRecycler = null;
    target.ivFind = null;

    super.unbind();
  }
}
