/*
 * Pager adapter whose pages are built on demand. instantiateItem creates a RecyclerView grid for
 * one page's item list and adds it to the container, and destroyItem removes it again. The grid's
 * column count comes from getColumns, which subclasses override. Taps inside a page go to the
 * listener set on this adapter, with the page's RecyclerView as the parent and the position within
 * that page.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.bean.ItemBean;

import java.util.List;

/**
 * Pages of the home screen's category icons: each page is a grid of icons (item_home_one rows of
 * HorizontalScrollItemAdapter). A tap reports the icon and its position within its page.
 */
public class HorizontalScrollAdapter extends PagerAdapter {
    private static final int COLUMNS = 4;
    protected final Context context;
    protected final List<List<ItemBean>> pages;
    private DBaseRecyclerAdapter.OnClickListener onClickListener;

    public HorizontalScrollAdapter(Context context, List<List<ItemBean>> pages) {
        this.context = context;
        this.pages = pages;
    }

    public void setOnClickListener(DBaseRecyclerAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /** Columns of the grid of page position. */
    protected int getColumns(int position) {
        // Every page gets four columns by default. HorizontalScrollAdapter2 narrows a lone short
        // page to a single row.
        return COLUMNS;
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView recycler = new RecyclerView(context);
        recycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recycler.setLayoutManager(new GridLayoutManager(context, getColumns(position)));
        HorizontalScrollItemAdapter itemAdapter = new HorizontalScrollItemAdapter(context, pages.get(position));
        // The listener is read at tap time, so setting it after pages exist still takes effect.
        // With a null listener, taps are ignored.
        itemAdapter.setOnClickListener((parent, view, data, pos) -> {
            if (onClickListener != null) onClickListener.onItemClick(recycler, view, data, pos);
        });
        recycler.setAdapter(itemAdapter);
        container.addView(recycler, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return recycler;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // the match.
        return view == object;
    }
}
