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
 * Fills MyHousingTrustNewActivity's list, refresh-container and empty-state fields from a root
 * view and sends debounced clicks on the back and add icons to its onMultiClick. Both constructors
 * do every lookup immediately; unbind undoes the fields and listeners and throws on a second call.
 */
public class MyHousingTrustNewActivity_ViewBinding implements Unbinder {
    private MyHousingTrustNewActivity target;

    private View ivBack;
    private View ivAdd;

    /**
     * The decor view is the search root, so the content view must be inflated before binding.
     */
    public MyHousingTrustNewActivity_ViewBinding(MyHousingTrustNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyHousingTrustNewActivity_ViewBinding(final MyHousingTrustNewActivity target, View source) {
        this.target = target;

        // Lookups throw if list_recycler, list_refresh or base_house_list_empty_layout is missing
        // or is not a RecyclerView, SmartRefreshLayout or EmptyLinearLayout respectively.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.base_house_list_empty_layout, "field 'emptyLayout'", EmptyLinearLayout.class);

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
        MyHousingTrustNewActivity t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t.recycler = null;
        t.refreshLayout = null;
        t.emptyLayout = null;

        // Each listener is cleared before its reference is dropped, so the view stops holding the
        // anonymous listener that captures the activity.
        ivBack.setOnClickListener(null);
        ivBack = null;

        ivAdd.setOnClickListener(null);
        ivAdd = null;
    }
}
