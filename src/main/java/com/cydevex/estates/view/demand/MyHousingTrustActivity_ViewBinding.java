package com.cydevex.estates.view.demand;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyHousingTrustActivity's list, refresh container and empty-state layout into its fields,
 * and routes clicks on the back and add icons through debounced listeners to its onMultiClick.
 * unbind clears the three fields and removes both listeners. It can run only once, because target
 * is nulled on the first call.
 */
public class MyHousingTrustActivity_ViewBinding implements Unbinder {
    private MyHousingTrustActivity target;

    /**
     * Held only so unbind can detach these click listeners; they are not fields of the activity.
     */
    private View ivBack;
    private View ivAdd;

    public MyHousingTrustActivity_ViewBinding(MyHousingTrustActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyHousingTrustActivity_ViewBinding(final MyHousingTrustActivity target, View source) {
        this.target = target;

        // Each lookup throws if its ID is not found under source or the view is not of the
        // requested class.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.base_house_list_empty_layout, "field 'emptyLayout'", EmptyLinearLayout.class);

        // Both icons call the same onMultiClick, which must tell them apart by view ID.
        ivBack  =  Utils.findRequiredView(source, R.id.iv_back, "method 'onMultiClick'");
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        ivAdd  =  Utils.findRequiredView(source, R.id.iv_add, "method 'onMultiClick'");
        ivAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyHousingTrustActivity t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the rest so a repeat call hits the exception above.
        target = null;

        t.recycler = null;
        t.refreshLayout = null;
        t.emptyLayout = null;

        ivBack.setOnClickListener(null);
        ivBack = null;

        ivAdd.setOnClickListener(null);
        ivAdd = null;
    }
}
