/*
 * Connects the welcome screen's views to ActivityWelcome's fields: the splash advert layout with
 * its image, web view and skip text, plus the loading layout, ViewPager and top image. This screen
 * binds no click handlers. unbind nulls these fields and then lets OtherBaseActivity_ViewBinding
 * clear its own.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.CompassWebView;
import com.cydevex.estates.view.base.activity.OtherBaseActivity_ViewBinding;

public class ActivityWelcome_ViewBinding extends OtherBaseActivity_ViewBinding {
    private ActivityWelcome target;

    public ActivityWelcome_ViewBinding(ActivityWelcome target) {
        // This constructor binds against the decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityWelcome_ViewBinding(ActivityWelcome target, View source) {
        // The parent binding runs first against the same root view.
        super(target, source);
        this.target = target;
        target.layout_splash_advertise = Utils.findRequiredViewAsType(source, R.id.layout_splash_advertise, "field 'layout_splash_advertise'", RelativeLayout.class);
        target.image_advertise = Utils.findRequiredViewAsType(source, R.id.image_advertise, "field 'image_advertise'", ImageView.class);
        target.web_advertise = Utils.findRequiredViewAsType(source, R.id.web_advertise, "field 'web_advertise'", CompassWebView.class);
        target.text_splash_skip = Utils.findRequiredViewAsType(source, R.id.text_splash_skip, "field 'text_splash_skip'", TextView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);
        // The ViewPager is found by the id welcome_view_pager but stored in the field viewPager;
        // only the id decides which view is bound.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.welcome_view_pager, "field 'viewPager'", ViewPager.class);
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    }

    @Override
    public void unbind() {
        ActivityWelcome target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.layout_splash_advertise = null;
        target.image_advertise = null;
        target.web_advertise = null;
        target.text_splash_skip = null;
        target.layout_loading = null;
        target.viewPager = null;
        target.iv_top = null;
        // The parent binding is cleared after this class's fields.
        super.unbind();
    }
}
