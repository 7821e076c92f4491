/*
 * Shows sort options by SortModel name, with a direction arrow on every row but the first, and
 * reports taps with their position and direction. The selected index links binding and clicks:
 * setSelection stores it and rebinds every row, and getSelection returns its model. Binding resets
 * unselected rows to the down state but skips the selected row, so repeated taps on that row
 * toggle its direction.
 */
package com.cydevex.estates.adapter.dadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.model.SortModel;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<SortModel> models;
    /**
     * Index into models. getSelection expects it to be a valid index, so an empty list would
     * throw.
     */
    private int selected = 0;
    private SortCallBack callBack;

    public SortAdapter(Context mContext, List<SortModel> models, int selected) {
        this.mContext = mContext;
        this.models = models;
        this.selected = selected;
    }

    public void setSortCallBack(SortCallBack callBack) {
        this.callBack = callBack;
    }

    public void setSelection(int selection) {
        selected = selection;
        notifyDataSetChanged();
    }

    public SortModel getSelection() {
        return models.get(selected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sort, parent, false);
        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SingleViewHolder) {
            final SingleViewHolder viewHolder = (SingleViewHolder) holder;
            viewHolder.type.setText(models.get(position).getAreaName());
            // Row 0 has no arrow, so it acts as an option with no direction.
            if (position == 0) {
                viewHolder.img.setVisibility(View.GONE);
            } else {
                viewHolder.img.setVisibility(View.VISIBLE);
            }
            // The highlight color goes only to row 0 while it is selected; any other selected row
            // keeps the normal color.
            if (selected == 0 && position == 0) {// 默认选中
                viewHolder.type.setTextColor(mContext.getResources().getColor(R.color.color_default));
            } else {
                viewHolder.type.setTextColor(mContext.getResources().getColor(R.color.color_black_near));
            }
            // Binding skips the selected row, so the state set by its click survives the rebind
            // that setSelection starts.
            if (selected != position) {
                viewHolder.type.setSelected(true);// 升降序，全部升序
                viewHolder.img.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sort_img_bottom));
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a callback nothing happens, not even a selection change. Example:
                    // tapping an unselected row, which binding left at selected true, flips it to
                    // false, shows the top icon and reports isSort false; tapping it again flips
                    // it back to true with the bottom icon.
                    if (callBack != null) {
                        setSelection(position);
                        viewHolder.type.setSelected(!viewHolder.type.isSelected());
                        viewHolder.img.setImageDrawable(getDrawable(viewHolder.type.isSelected()));
                        callBack.onItemClick(viewHolder.itemView, position, viewHolder.type.isSelected());
                    }
                }
            });
        }
    }

    /**
     * Maps the direction flag to its arrow: true gives the bottom icon and false gives the top
     * one.
     */
    public Drawable getDrawable(boolean isSort) {
        return isSort ? mContext.getDrawable(R.mipmap.icon_sort_img_bottom) : mContext.getDrawable(R.mipmap.icon_sort_img_top);
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        TextView type;
        ImageView img;

        SingleViewHolder(View itemView) {
            super(itemView);
            type = (TextView) itemView.findViewById(R.id.item_sort_type);
            img = (ImageView) itemView.findViewById(R.id.item_sort_img);
        }
    }

    public interface SortCallBack {
        void onItemClick(View view, int position, boolean isSort);
    }

    public List<SortModel> getModels() {
        return models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
