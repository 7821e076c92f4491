/*
 * Binds the result screen's back arrow and confirm button to its onMultiClick handler through
 * debounced listeners; unbind detaches both and may be called only once.
 */
package com.cydevex.estates.view.demand;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;

public class HousingTrustResultActivity_ViewBinding implements Unbinder {
    private HousingTrustResultActivity target;

    /**
     * Kept so unbind can remove the listeners; this class binds no fields on the activity.
     */
    private View baseTitleLeftImg;
    private View btnSure;

    public HousingTrustResultActivity_ViewBinding(HousingTrustResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HousingTrustResultActivity_ViewBinding(final HousingTrustResultActivity target, View source) {
        this.target = target;

        // One local view variable is reused for each lookup, then copied into its field before the
        // listener is attached.
        View view;
        view = Utils.findRequiredView(source, R.id.base_title_left_img, "method 'onMultiClick'");
        baseTitleLeftImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onMultiClick'");
        btnSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw rather than dereference the already
        // nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        baseTitleLeftImg.setOnClickListener(null);
        baseTitleLeftImg = null;

        btnSure.setOnClickListener(null);
        btnSure = null;
    }
}
