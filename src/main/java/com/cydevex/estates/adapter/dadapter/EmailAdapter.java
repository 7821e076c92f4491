/*
 * Lists strings in item_email rows and reports each tap with the row view, its bound position and
 * whether the label is currently in the selected state. The adapter stores a selected index,
 * supplied at construction or through setSelection, which redraws every row. getSelection returns
 * the string at that index. getDrawable picks one of two sort arrow icons by a flag, for callers
 * to use.
 */
package com.cydevex.estates.adapter.dadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;

import java.util.List;

public class EmailAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<String> models;
    private int selected = 0;
    private SortCallBack callBack;

    public EmailAdapter(Context context, List<String> models, int selected) {
        this.mContext = context;
        this.models = models;
        this.selected = selected;
    }

    public void setSortCallBack(SortCallBack callback) {
        this.callBack = callback;
    }

    public void setSelection(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    public String getSelection() {
        // Throws when the list is empty or the selected index is past its end.
        return models.get(selected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_email, parent, false);
        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder builds only SingleViewHolder, so this check passes for every row; it
        // narrows the raw holder type.
        if (holder instanceof SingleViewHolder) {
            final SingleViewHolder viewHolder = (SingleViewHolder) holder;
            viewHolder.type.setText(models.get(position));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        // selected comes from the label view's selected flag, not from the
                        // adapter's stored index.
                        callBack.onItemClick(viewHolder.itemView, position, viewHolder.type.isSelected());
                    }
                }
            });

        }
    }

    public Drawable getDrawable(boolean isSort) {
        // true gives the bottom-arrow icon, false the top one.
        return isSort ? mContext.getDrawable(R.mipmap.icon_sort_img_bottom) : mContext.getDrawable(R.mipmap.icon_sort_img_top);
    }

    public List<String> getModels() {
        return this.models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        TextView type;

        SingleViewHolder(View itemView) {
            super(itemView);
            this.type = itemView.findViewById(R.id.item_sort_type);
        }
    }

    public interface SortCallBack {
        void onItemClick(View itemView, int position, boolean selected);
    }
}
