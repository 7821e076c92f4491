/*
 * Butter Knife view binding for PromotionsActivity. The constructor looks up each required view by
 * id under a root view, checks its type and stores it in the activity's package-visible field.
 * unbind nulls those fields and the stored target, and a second call throws.
 */
package com.cydevex.estates.view.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class PromotionsActivity_ViewBinding implements Unbinder {
    private PromotionsActivity target;

    public PromotionsActivity_ViewBinding(PromotionsActivity target) {
        // Without an explicit root, the activity window's decor view is searched, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public PromotionsActivity_ViewBinding(PromotionsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has another view
        // class. The quoted field name appears in that error.
        target.tv_op = Utils.findRequiredViewAsType(source, R.id.tv_op, "field 'tv_op'", TextView.class);
        target.web_share_img = Utils.findRequiredViewAsType(source, R.id.web_share_img, "field 'web_share_img'", ImageView.class);
        target.web_back_img = Utils.findRequiredViewAsType(source, R.id.web_back_img, "field 'web_back_img'", ImageView.class);
        target.web_title_text = Utils.findRequiredViewAsType(source, R.id.web_title_text, "field 'web_title_text'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wb, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        PromotionsActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here instead of silently nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_op = null;
        target.web_share_img = null;
        target.web_back_img = null;
        target.web_title_text = null;
        target.webView = null;
    }
}
