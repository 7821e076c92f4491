/*
 * Grid adapter for picked photo paths, capped at maxCount. addAll appends paths up to the cap,
 * getCount adds one trailing add cell while the grid is under the cap, and getView builds each
 * cell. Add and delete taps go to the listener; a delete removes the path and refreshes the grid
 * before it calls onClickDel.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cydevex.estates.R;
import com.cydevex.estates.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid of up to maxCount pictures: one square cell per photo with a delete mark, and an add
 * cell after them while there is room.
 */
public class NinePicturesAdapter extends BaseAdapter {

    public interface OnClickAddListener {
        void onClickAdd(int positin);

        void onClickDel(int position);
    }

    private final Context context;
    private final int maxCount;
    private final OnClickAddListener listener;
    private final List<String> photos = new ArrayList<>();

    public NinePicturesAdapter(Context context, int maxCount, OnClickAddListener listener) {
        this.context = context;
        this.maxCount = maxCount;
        this.listener = listener;
    }

    public void addAll(List<String> paths) {
        for (String p : paths) {
            // Paths beyond the cap are dropped. For example, with maxCount 9 and 7 photos, adding
            // 4 keeps only the first 2.
            if (photos.size() < maxCount) photos.add(p);
        }
        notifyDataSetChanged();
    }

    public int getPhotoCount() {
        return photos.size();
    }

    @Override
    public int getCount() {
        // Example: maxCount 9 with 5 photos gives 6 cells, the last one being the add cell. With 9
        // photos there is no add cell.
        return photos.size() < maxCount ? photos.size() + 1 : photos.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no path and returns null.
        return position < photos.size() ? photos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Cell height is a third of the parent's width, for a row of three. When the parent has no
        // width yet, the height wraps its content.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Positions past the last photo are the add cell, which has no delete mark.
        if (position >= photos.size()) {
            image.setImageResource(R.mipmap.icon_add_img);
            cell.setOnClickListener(v -> listener.onClickAdd(position));
            return cell;
        }
        ImageLoaderUtils.display(context, image, photos.get(position));
        ImageView delete = new ImageView(context);
        delete.setImageResource(R.mipmap.icon_close_g);
        cell.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        delete.setOnClickListener(v -> {
            photos.remove(position);
            notifyDataSetChanged();
            listener.onClickDel(position);
        });
        return cell;
    }
}
