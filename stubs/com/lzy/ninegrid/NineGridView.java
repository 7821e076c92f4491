// Replacement for ninegridview's NineGridView, written for this project: up to nine thumbnails in a grid of
// three columns (one image shows wider), loaded with Glide.
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class NineGridView extends ViewGroup {
    private static final int MAX = 9;
    private final int spacing;
    private NineGridViewAdapter adapter;
    private int columns, rows, cell;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spacing is fixed at 3dp and XML attributes are ignored; the library reads grid spacing,
        // single-image size, maximum count and mode from them.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        int n = infos == null ? 0 : Math.min(MAX, infos.size());
        setVisibility(n == 0 ? GONE : VISIBLE);
        columns = n == 4 ? 2 : Math.min(n, 3);
        rows = columns == 0 ? 0 : (n + columns - 1) / columns;
        for (int i = 0; i < n; i++) {
            ImageView iv = adapter.generateImageView(getContext());
            final int index = i;
            iv.setOnClickListener(v -> this.adapter.onImageItemClick(getContext(), this, index, infos));
            addView(iv);
            // Glide is used directly; the library hands loading to the loader given through
            // NineGridView.setImageLoader.
            Glide.with(getContext()).load(infos.get(i).getThumbnailUrl()).into(iv);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int avail = width - getPaddingLeft() - getPaddingRight();
        cell = columns == 1 ? avail * 2 / 3 : Math.max(0, (avail - spacing * 2) / 3);
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        int height = rows == 0 ? 0 : cell * rows + spacing * (rows - 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int left = getPaddingLeft() + (i % columns) * (cell + spacing);
            int top = getPaddingTop() + (i / columns) * (cell + spacing);
            c.layout(left, top, left + cell, top + cell);
        }
    }
}
