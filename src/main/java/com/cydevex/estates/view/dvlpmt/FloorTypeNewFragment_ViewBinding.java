/*
 * Binds the fragment's TabLayout and RecyclerView fields from the inflated root and routes
 * back-arrow clicks to its onClick; unbind clears the fields and the listener.
 */
package com.cydevex.estates.view.dvlpmt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevex.estates.R;
import com.google.android.material.tabs.TabLayout;

public class FloorTypeNewFragment_ViewBinding implements Unbinder {
    private FloorTypeNewFragment target;

    /**
     * Kept so unbind can detach the click listener from the back arrow.
     */
    private View view7f0903cc;

    public FloorTypeNewFragment_ViewBinding(final FloorTypeNewFragment target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field when the view is missing or of another type.
        target.home_two_table = Utils.findRequiredViewAsType(source, R.id.home_two_table, "field 'home_two_table'", TabLayout.class);
        target.recyclerview_news = Utils.findRequiredViewAsType(source, R.id.recyclerview_news, "field 'recyclerview_news'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0903cc = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FloorTypeNewFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.home_two_table = null;
        target.recyclerview_news = null;

        view7f0903cc.setOnClickListener(null);
        view7f0903cc = null;
    }
}
