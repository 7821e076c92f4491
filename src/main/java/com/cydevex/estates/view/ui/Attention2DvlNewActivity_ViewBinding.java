/*
 * Fills the seven annotated view fields of the activity by resource id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup goes through
 * ButterKnife's Utils, which throws if a view is missing or has another type.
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

public class Attention2DvlNewActivity_ViewBinding implements Unbinder {
    private Attention2DvlNewActivity target;

    public Attention2DvlNewActivity_ViewBinding(Attention2DvlNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Attention2DvlNewActivity_ViewBinding(Attention2DvlNewActivity target, View source) {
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
        // Reads target and then clears it, so a second unbind call finds null and throws instead
        // of clearing the fields twice.
        Attention2DvlNewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity's view fields are nulled so they no longer point at views after unbinding.
        target.emptyLayout = null;
        target.recycler = null;
        target.refreshLayout = null;
        target.tv_num = null;
        target.tv_send = null;
        target.img_back_left = null;
        target.text_title_middle = null;
    }
}
