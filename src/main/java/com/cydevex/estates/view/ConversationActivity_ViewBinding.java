/*
 * Binds four title-bar views of ConversationActivity in ButterKnife's style. The constructor looks
 * each one up by id in the source view and assigns it to the activity's field;
 * findRequiredViewAsType fails when a view is missing or has the wrong type. unbind nulls those
 * fields and the target, so a second unbind throws IllegalStateException.
 */
package com.cydevex.estates.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class ConversationActivity_ViewBinding implements Unbinder {
    private ConversationActivity target;

    public ConversationActivity_ViewBinding(ConversationActivity target) {
        // With no source view given, the window's decor view is searched, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
        this.target = target;

        target.base_title_text = Utils.findRequiredViewAsType(source, R.id.base_title_text, "field 'base_title_text'", TextView.class);
        target.base_title_left_img = Utils.findRequiredViewAsType(source, R.id.base_title_left_img, "field 'base_title_left_img'", ImageView.class);
        target.base_title_tel = Utils.findRequiredViewAsType(source, R.id.base_title_tel, "field 'base_title_tel'", ImageView.class);
        target.base_title_agent = Utils.findRequiredViewAsType(source, R.id.base_title_agent, "field 'base_title_agent'", ImageView.class);
    }

    @Override
    public void unbind() {
        ConversationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.base_title_text = null;
        target.base_title_left_img = null;
        target.base_title_tel = null;
        target.base_title_agent = null;
    }
}
