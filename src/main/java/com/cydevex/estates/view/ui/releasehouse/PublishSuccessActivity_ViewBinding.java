/*
 * Binds PublishSuccessActivity's annotated fields to views found by id under a source view, and
 * routes clicks on the again button, the my-list text and the close icon to its onMultiClick. Each
 * click view is kept in a field so unbind can detach its listener. unbind nulls the activity's
 * fields and listeners and can run only once per binding.
 */
package com.cydevex.estates.view.ui.releasehouse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.RoundTextView;

public class PublishSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: unbind sets it to null and a second call throws.
     */
    private PublishSuccessActivity target;
    /**
     * Kept only so unbind can remove the click listener from each view.
     */
    private View publishAgainBtnView;
    private View publishHouseTextView;
    private View ivCloseView;

    public PublishSuccessActivity_ViewBinding(PublishSuccessActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PublishSuccessActivity_ViewBinding(final PublishSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception when the id is absent or has another type; the quoted text names
        // the field in that message.
        target.publishTitle = Utils.findRequiredViewAsType(source, R.id.publish_success_title, "field 'publishTitle'", TextView.class);
        target.publishMsg = Utils.findRequiredViewAsType(source, R.id.publish_msg, "field 'publishMsg'", TextView.class);
        // One lookup serves both the field and its click listener, so the view is found once and
        // cast separately.
        view = Utils.findRequiredView(source, R.id.publish_again_btn, "field 'publishAgainBtn' and method 'onMultiClick'");
        target.publishAgainBtn = Utils.castView(view, R.id.publish_again_btn, "field 'publishAgainBtn'", Button.class);
        publishAgainBtnView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
        // debounced, before onMultiClick's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_house_text, "field 'publishHouseText' and method 'onMultiClick'");
        target.publishHouseText = Utils.castView(view, R.id.publish_house_text, "field 'publishHouseText'", RoundTextView.class);
        publishHouseTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onMultiClick'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        PublishSuccessActivity target = this.target;
        // Guards against a second unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publishTitle = null;
        target.publishMsg = null;
        target.publishAgainBtn = null;
        target.publishHouseText = null;
        target.iv_close = null;

        // Listeners capture target, so removing them stops the views from keeping the activity
        // referenced.
        publishAgainBtnView.setOnClickListener(null);
        publishAgainBtnView = null;
        publishHouseTextView.setOnClickListener(null);
        publishHouseTextView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
