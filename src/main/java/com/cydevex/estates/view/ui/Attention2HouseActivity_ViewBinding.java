/*
 * Assigns each of Attention2HouseActivity's view fields from the view with its id, found under a
 * source view that defaults to the window's decor view, and clears them all on unbind. It must run
 * after the activity's content view is set so the ids can be found, and unbind may be called only
 * once.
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

public class Attention2HouseActivity_ViewBinding implements Unbinder {
  private Attention2HouseActivity target;

  public Attention2HouseActivity_ViewBinding(Attention2HouseActivity target) {
    // Searches the whole window by using the decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  public Attention2HouseActivity_ViewBinding(Attention2HouseActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws, and the quoted text names the field in that
    // error.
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
    Attention2HouseActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind call fails the
    // check above.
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
