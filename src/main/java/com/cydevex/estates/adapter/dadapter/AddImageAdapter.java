/*
 * Shows picked media thumbnails followed by an add tile, which appears only while fewer than
 * selectMax items are held. Both kinds of tile share one layout but use separate view types, so
 * RecyclerView never reuses a picture holder for the add tile or the reverse. Picture tiles load
 * their image with Glide and mark the first entry with a cover label. Tapping a picture's delete
 * area first informs DeleteClickListener, then removes the entry from the list. Taps on the add
 * tile go to the onAddPicClickListener given to the constructor, which must not be null.
 */
package com.cydevex.estates.adapter.dadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydevex.estates.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：图片适配器,删除
 */

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.ViewHolder> {
    private List<LocalMedia> list = new ArrayList<>();

    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;
    private RequestOptions options;
    protected OnItemClickListener mItemClickListener;

    private LayoutInflater mInflater;
    private Context context;
    private onAddPicClickListener mOnAddPicClickListener;
    private DeleteClickListener deleteClickListener;
    /**
     * Upper limit on pictures; once it is reached the add tile disappears.
     */
    private int selectMax = 9;

    public AddImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        options = new RequestOptions()
                .placeholder(R.color.color_f6)
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list itself, so the delete handler removes entries from that same list.
     * No refresh is sent here.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }


    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 pictures give 4 items, the last being the add tile. 9
        // pictures give exactly 9 items and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * The add tile always sits at index list.size(). When the list is full no position reaches
     * that index, so no add tile is shown.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.icon_add_img);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE rather than GONE keeps the delete area's layout space on the add tile.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current adapter position is read at tap time rather than the bound
                    // position, because earlier removals shift the rows.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界,具体可查看getAdapterPosition()方法说明
                    if (index == RecyclerView.NO_POSITION) return;
                    if (deleteClickListener != null) {
                        // The listener sees the entry and the size as they were before removal.
                        deleteClickListener.deleteClick(list.get(index), index, list.size());
                    }
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinding from index onward refreshes the later rows, including the cover
                    // label when the first picture was deleted.
                    notifyItemRangeChanged(index, list.size());
                }
            });
            LocalMedia media = list.get(position);

            String path = "";
            // Paths containing an http or https scheme are loaded as given, and local files prefer
            // the edited copy. For example, a cut but uncompressed picture uses its cut path. A
            // compressed one uses its compress path whether or not it was cut, and an untouched
            // one uses its original path.
            if (!media.getPath().contains("https:/") && !media.getPath().contains("http:/")) {
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图
                    path = media.getPath();
                }
            } else {
                path = media.getPath();
            }
            Glide.with(viewHolder.itemView.getContext()).load(path).apply(options).into(viewHolder.mImg);

            // Only the first picture carries the cover label. Both branches set visibility because
            // holders are recycled.
            if (position == 0) {
                viewHolder.coverText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.coverText.setVisibility(View.GONE);
            }

            // The item click listener is attached at bind time, so one set later affects only rows
            // bound afterwards.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView mImg;
        LinearLayout ll_del;
        TextView coverText;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
            coverText = (TextView) view.findViewById(R.id.item_home_page_text);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View itemView);
    }

    public interface DeleteClickListener {
        void deleteClick(LocalMedia media, int position, int size);
    }

}
