/*
 * Attaches the views of Attention2LandActivity to its fields and clears them again. Each lookup
 * uses findRequiredViewAsType, which fails with a message naming the field when the id is missing
 * or the view has another type. unbind nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.cydevex.estates.view.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Attention2LandActivity_ViewBinding implements Unbinder {
  private Attention2LandActivity target;

  /**
   * Uses the window's decor view as the root in which every id is looked up.
   */
  public Attention2LandActivity_ViewBinding(Attention2LandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills each bound field of the activity from views found under source.
   */
  public Attention2LandActivity_ViewBinding(Attention2LandActivity target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.base_house_list_empty_layout, "field 'emptyLayout'", EmptyLinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.img_back_left = Utils.findRequiredViewAsType(source, R.id.img_back_left, "field 'img_back_left'", ImageView.class);
    target.text_title_middle = Utils.findRequiredViewAsType(source, R.id.text_title_middle, "field 'text_title_middle'", TextView.class);
  }

  @Override
  public void unbind() {
    Attention2LandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.tv_num = null;
    target.tv_send = null;
    target.img_back_left = null;
    target.text_title_middle = null;
  }
}
