package com.cydevex.estates.adapter;

import android.content.Context;

import com.cydevex.estates.bean.ItemBean;

import java.util.List;

/**
 * Category icon pages of the second home screen: like HorizontalScrollAdapter, but a single short
 * page (up to five icons) is laid out as one row.
 */
public class HorizontalScrollAdapter2 extends HorizontalScrollAdapter {
    private static final int ONE_ROW_MAX = 5;

    public HorizontalScrollAdapter2(Context context, List<List<ItemBean>> pages) {
        super(context, pages);
    }

    @Override
    protected int getColumns(int position) {
        int size = pages.get(position).size();
        return getCount() == 1 && size > 0 && size <= ONE_ROW_MAX ? size : super.getColumns(position);
    }
}
