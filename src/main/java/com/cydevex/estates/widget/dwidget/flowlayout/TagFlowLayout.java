package com.cydevex.estates.widget.dwidget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * FlowLayout filled from a TagAdapter: one child per item, rebuilt when the adapter's data
 * changes. Tag views handle their own clicks and selected state.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::changeAdapter);
        changeAdapter();
    }

    private void changeAdapter() {
        removeAllViews();
        addTags(adapter);
    }

    private <T> void addTags(TagAdapter<T> tagAdapter) {
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            addView(tagAdapter.getView(this, i, tagAdapter.getItem(i)));
        }
    }
}
