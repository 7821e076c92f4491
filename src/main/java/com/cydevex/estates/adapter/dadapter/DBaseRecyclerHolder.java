/*
 * View holder for DBaseRecyclerAdapter rows. getView finds a child by id on first use and caches
 * it in a SparseArray, and the setters use it to change text, text color or image, each returning
 * the holder so calls can be chained.
 */
package com.cydevex.estates.adapter.dadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of DBaseRecyclerAdapter: child views are looked up by id once and cached.
 */
public class DBaseRecyclerHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    private DBaseRecyclerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public static DBaseRecyclerHolder getRecyclerHolder(Context context, View itemView) {
        return new DBaseRecyclerHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A cached null counts as a miss. An id that is not in the row is therefore looked up
        // again on each call, and the result is null.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public DBaseRecyclerHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public DBaseRecyclerHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        // color is a color resource id, not a color value; it is resolved through the context's
        // resources.
        tv.setTextColor(context.getResources().getColor(color));
        return this;
    }

    public DBaseRecyclerHolder setImageResource(int viewId, int drawableId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(drawableId);
        return this;
    }
}
