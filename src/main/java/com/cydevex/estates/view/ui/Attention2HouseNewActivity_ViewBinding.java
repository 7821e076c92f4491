/*
 * View binding for Attention2HouseNewActivity, found by ButterKnife.bind from the activity's class
 * name plus the _ViewBinding suffix. The constructor looks up each bound id in a root view and
 * stores the view in the activity's matching field. unbind clears those fields again.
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

public class Attention2HouseNewActivity_ViewBinding implements Unbinder{
    private Attention2HouseNewActivity target;

    public Attention2HouseNewActivity_ViewBinding(Attention2HouseNewActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's content layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public Attention2HouseNewActivity_ViewBinding(Attention2HouseNewActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // the wrong type, so a layout change fails here at bind time.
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
        Attention2HouseNewActivity target = this.target;
        // Unbinding is allowed once. A second call finds target null and throws.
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
