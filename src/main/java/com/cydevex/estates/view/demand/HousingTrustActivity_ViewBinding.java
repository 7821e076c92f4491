/*
 * Connects a HousingTrustActivity to its layout: nine views are looked up under a root view and
 * stored in the activity's fields, and thirteen more views get debounced click listeners that all
 * forward to the activity's single onMultiClick handler. The constructor does every lookup at
 * once, so the layout must already be inflated. unbind later clears the activity's fields and
 * detaches every listener. The binding holds the activity in target until unbind, and a second
 * unbind call is rejected.
 */
package com.cydevex.estates.view.demand;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.UMExpandLayout;

public class HousingTrustActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a sign that the bindings
     * were already cleared.
     */
    private HousingTrustActivity target;

    /**
     * Views bound only for click handling are kept here, not on the activity, so unbind can remove
     * their listeners later.
     */
    private View linSell;
    private View linRent;
    private View ivBack;
    private View linInspection2;
    private View linDecoreation2;
    private View btnCancle1;
    private View btnSure1;
    private View btnCancle2;
    private View btnSure2;
    private View btnCancle3;
    private View btnSure3;
    private View btnCancle4;
    private View btnSure4;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must be set
     * before this runs or every required lookup fails.
     */
    public HousingTrustActivity_ViewBinding(HousingTrustActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it and calls onMultiClick on
     * it.
     */
    public HousingTrustActivity_ViewBinding(final HousingTrustActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the ID is absent under source or the view is not of the
        // given class; the quoted text only names the field in that error message.
        target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
        target.base_title_text = Utils.findRequiredViewAsType(source, R.id.base_title_text, "field 'base_title_text'", TextView.class);
        target.el_1 = Utils.findRequiredViewAsType(source, R.id.el_1, "field 'el_1'", UMExpandLayout.class);
        target.el_2 = Utils.findRequiredViewAsType(source, R.id.el_2, "field 'el_2'", UMExpandLayout.class);
        target.el_3 = Utils.findRequiredViewAsType(source, R.id.el_3, "field 'el_3'", UMExpandLayout.class);
        target.el_4 = Utils.findRequiredViewAsType(source, R.id.el_4, "field 'el_4'", UMExpandLayout.class);
        target.lin_inspection = Utils.findRequiredViewAsType(source, R.id.lin_inspection, "field 'lin_inspection'", LinearLayout.class);
        target.lin_decoreation = Utils.findRequiredViewAsType(source, R.id.lin_decoreation, "field 'lin_decoreation'", LinearLayout.class);
        // The field name and the ID differ here: the field scrollView is bound from R.id.sv.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'scrollView'", ScrollView.class);

        // All thirteen click views call the same onMultiClick, so the activity can tell them apart
        // only by the passed view's ID.
        linSell = Utils.findRequiredView(source, R.id.lin_sell, "method 'onMultiClick'");
        // ButterKnife's debouncing listener drops clicks that arrive before the previous click's
        // posted re-enable has run, so a quick double tap reaches onMultiClick once.
        linSell.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });

        linRent = Utils.findRequiredView(source, R.id.lin_rent, "method 'onMultiClick'");
        linRent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });

        ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onMultiClick'");
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });

        linInspection2 = Utils.findRequiredView(source, R.id.lin_inspection2, "method 'onMultiClick'");
        linInspection2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        linDecoreation2  = Utils.findRequiredView(source, R.id.lin_decoreation2, "method 'onMultiClick'");
        linDecoreation2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        btnCancle1 = Utils.findRequiredView(source, R.id.btn_cancle_1, "method 'onMultiClick'");
        btnCancle1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        btnSure1 = Utils.findRequiredView(source, R.id.btn_sure_1, "method 'onMultiClick'");
        btnSure1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        btnCancle2 = Utils.findRequiredView(source, R.id.btn_cancle_2, "method 'onMultiClick'");
        btnCancle2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        btnSure2 = Utils.findRequiredView(source, R.id.btn_sure_2, "method 'onMultiClick'");
        btnSure2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        btnCancle3 = Utils.findRequiredView(source, R.id.btn_cancle_3, "method 'onMultiClick'");
        btnCancle3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        btnSure3 = Utils.findRequiredView(source, R.id.btn_sure_3, "method 'onMultiClick'");
        btnSure3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        btnCancle4 = Utils.findRequiredView(source, R.id.btn_cancle_4, "method 'onMultiClick'");
        btnCancle4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        btnSure4 = Utils.findRequiredView(source, R.id.btn_sure_4, "method 'onMultiClick'");
        btnSure4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local so the field can be cleared first; after that a repeat call
        // finds null and throws instead of touching views that were already released.
        HousingTrustActivity t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Nulling the activity's fields drops its references to the views so they are not used
        // after unbinding.
        t.rel = null;
        t.base_title_text = null;
        t.el_1 = null;
        t.el_2 = null;
        t.el_3 = null;
        t.el_4 = null;
        t.lin_inspection = null;
        t.lin_decoreation = null;
        t.scrollView = null;

        // Each listener is removed before its reference is dropped, because the anonymous listener
        // captures the activity and the view would otherwise keep it reachable.
        linSell.setOnClickListener(null);
        linSell = null;

        linRent.setOnClickListener(null);
        linRent = null;

        ivBack.setOnClickListener(null);
        ivBack = null;

        // Listener removal order does not matter; here the decoration view is cleared before the
        // inspection view, the reverse of the binding order.
        linDecoreation2.setOnClickListener(null);
        linDecoreation2 = null;

        linInspection2.setOnClickListener(null);
        linInspection2 = null;

        btnCancle1.setOnClickListener(null);
        btnCancle1 = null;
        btnSure1.setOnClickListener(null);
        btnSure1 = null;
        btnCancle2.setOnClickListener(null);
        btnCancle2 = null;
        btnSure2.setOnClickListener(null);
        btnSure2 = null;
        btnCancle3.setOnClickListener(null);
        btnCancle3 = null;
        btnSure3.setOnClickListener(null);
        btnSure3 = null;
        btnCancle4.setOnClickListener(null);
        btnCancle4 = null;
        btnSure4.setOnClickListener(null);
        btnSure4 = null;
    }
}
