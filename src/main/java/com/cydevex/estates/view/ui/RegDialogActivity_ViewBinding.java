/*
 * Butter Knife view binding for RegDialogActivity. The constructor finds the three required views
 * by id under a root view and stores them in the activity's fields. unbind clears the fields and
 * the target, and a second call throws.
 */
package com.cydevex.estates.view.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class RegDialogActivity_ViewBinding implements Unbinder {
    private RegDialogActivity target;

    public RegDialogActivity_ViewBinding(RegDialogActivity target) {
        // With no explicit root, the window's decor view is searched, so the layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public RegDialogActivity_ViewBinding(RegDialogActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the layout or the view has a different
        // class. The quoted field name is used in that error.
        target.lin_main = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'lin_main'", LinearLayout.class);
        target.tv_reg = Utils.findRequiredViewAsType(source, R.id.tv_reg, "field 'tv_reg'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    }

    @Override
    public void unbind() {
        RegDialogActivity target = this.target;
        // The target is nulled on the first call, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lin_main = null;
        target.tv_reg = null;
        target.iv_close = null;
    }
}
