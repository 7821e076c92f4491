/*
 * Lists the device's images in a four-column grid, lets the user tick up to max of them, and
 * returns the ticked images to the caller. initData fills items from the media store once and
 * refreshes the adapter. The click listener edits selected and redraws the tapped cell, and
 * onMultiClick turns selected into the result intent. The adapter's convert, the click listener
 * and the done handler all share items and selected, and the selection keeps the order of the
 * taps.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.view.base.activity.BaseEventActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to 6 images from the device's media store, newest first. "Done" returns RESULT_OK with
 * the picks as a parcelable list under "data"; each MediaItem's uri is a file:// path the
 * complaint upload reads. ActivityInsertDemand reads the same files' paths under "result".
 */
public class PictureSelectorActivity2 extends BaseEventActivity {
    private final List<MediaItem> items = new ArrayList<>();
    private final ArrayList<MediaItem> selected = new ArrayList<>();
    private DBaseRecyclerAdapter<MediaItem> adapter;
    private TextView tv_done;
    /**
     * Checked on every add, and also shown as the total on the done button.
     */
    private final int max = 6;

    @Override
    protected int setContentView() {
        return R.layout.activity_picture_selector2;
    }

    @Override
    protected void initView() {
        tv_done = findViewById(R.id.tv_done);
        tv_done.setOnClickListener(this);
        findViewById(R.id.img_back_left).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.rv_pictures);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new DBaseRecyclerAdapter<MediaItem>(this, items, R.layout.item_picture_select) {
            @Override
            public void convert(DBaseRecyclerHolder holder, MediaItem item, int position, boolean isScrolling) {
                Glide.with(PictureSelectorActivity2.this).load(item.getUri()).into((ImageView) holder.getView(R.id.iv_picture));
                // contains uses MediaItem.equals, which compares ids, so the tick follows the
                // image and not the list position.
                holder.getView(R.id.iv_check).setSelected(selected.contains(item));
            }
        };
        adapter.setOnClickListener((parent, view, item, position) -> {
            // Tapping a ticked image unticks it. A new tick is refused with a toast once six are
            // chosen, and the selection stays unchanged.
            if (selected.contains(item)) {
                selected.remove(item);
            } else if (selected.size() < max) {
                selected.add(item);
            } else {
                ToastUtil.showToast(this, getString(R.string.str_picture_max, max));
            }
            tv_done.setText(getString(R.string.str_picture_done, selected.size(), max));
            // Only the tapped cell is redrawn, which is enough because no other cell's tick can
            // change.
            adapter.notifyItemChanged(position);
        });
        recyclerView.setAdapter(adapter);
        tv_done.setText(getString(R.string.str_picture_done, 0, max));
    }

    @Override
    protected void initData() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        // Newest images come first by DATE_ADDED. try-with-resources closes the cursor, and a null
        // cursor just leaves the list empty.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is _ID and 1 is DATA, the file path.
                // Rows without a path are skipped.
                String path = cursor.getString(1);
                if (path != null) items.add(new MediaItem(cursor.getLong(0), "file://" + path));
            }
        }
        // Uses the adapter created in initView, so initView must run first.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onMultiClick(View v) {
        // With nothing ticked, a tap on done does nothing and the screen stays open.
        if (v.getId() == R.id.tv_done && !selected.isEmpty()) {
            ArrayList<String> paths = new ArrayList<>();
            for (MediaItem m : selected) paths.add(m.getUri().replaceFirst("^file://", ""));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("data", selected).putStringArrayListExtra("result", paths));
            finish();
        } else if (v.getId() == R.id.img_back_left) {
            finish();
        }
    }

    /** One picked image: its media-store id and file uri. */
    public static class MediaItem implements Parcelable {
        private final long id;
        private final String uri;

        public MediaItem(long id, String uri) {
            this.id = id;
            this.uri = uri;
        }

        public long getId() {
            return id;
        }

        public String getUri() {
            return uri;
        }

        @Override
        public boolean equals(Object o) {
            // Equality and hashCode use only the id, so two items built separately for the same
            // image match.
            return o instanceof MediaItem && ((MediaItem) o).id == id;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(uri);
        }

        public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
            @Override
            public MediaItem createFromParcel(Parcel in) {
                // Fields are read in the order writeToParcel writes them: first the long id, then
                // the uri.
                return new MediaItem(in.readLong(), in.readString());
            }

            @Override
            public MediaItem[] newArray(int size) {
                return new MediaItem[size];
            }
        };
    }
}
