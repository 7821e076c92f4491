/*
 * Shows sort options, each with a direction arrow, and lets the user pick an option and toggle its
 * direction. Two pieces of state drive every bind: selected holds the chosen row, and selectedSort
 * holds its direction. A click updates both, rebinds all rows through setSelection, repaints the
 * clicked row at once, and reports position and direction to SortCallBack. Clicks do nothing until
 * a callback is set.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.model.AreaModel;

import java.util.List;

/***
 * 排序
 */
public class ChooseOrderAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private int selected = 0;
    /**
     * The direction for the selected row only. true shows the bottom icon, and false shows the top
     * icon.
     */
    private boolean selectedSort = false;
    private List<AreaModel> models;
    private SortCallBack callBack;

    /**
     * def is the initially selected row. It is not range-checked, so getSelection throws if def is
     * outside the list.
     */
    public ChooseOrderAdapter(Context mContext, List<AreaModel> models, int def) {
        this.mContext = mContext;
        this.models = models;
        this.selected = def;
    }

    public void setSortCallBack(SortCallBack callBack) {
        this.callBack = callBack;
    }

    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public AreaModel getSelection() {
        return models.get(selected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort, parent, false);
        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SingleViewHolder) {
            final SingleViewHolder viewHolder = (SingleViewHolder) holder;
            viewHolder.type.setText(models.get(position).getAreaName());
            // Row 0 never shows an arrow.
            if (position == 0) {
                viewHolder.img.setVisibility(View.GONE);
            } else {
                viewHolder.img.setVisibility(View.VISIBLE);
            }
            // Unselected rows always show selected text and the bottom icon. This is the same look
            // as the selected row when selectedSort is true.
            if(selected!=position) {
                viewHolder.type.setSelected(true);
                viewHolder.img.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sort_img_bottom));
            } else {
                viewHolder.type.setSelected(selectedSort);
                viewHolder.img.setImageDrawable(getDrawable(selectedSort));
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        // The sort direction flips for the selected row and starts as false for a
                        // newly selected row. setSelection then rebinds every row.
                        selectedSort = selected == position ? !selectedSort : false;
                        // Example: with selected=0 and selectedSort=false, clicking row 2 gives
                        // selected=2 and false, so the top icon shows and onItemClick gets (view,
                        // 2, false). Clicking row 2 again gives true and the bottom icon.
                        setSelection(position);
                        // Sets the clicked holder directly, so it shows the new state before the
                        // rebind queued by setSelection runs.
                        viewHolder.type.setSelected(selectedSort);
                        viewHolder.img.setImageDrawable(getDrawable(viewHolder.type.isSelected()));
                        // The reported direction is read back from the view, which was just set to
                        // selectedSort.
                        callBack.onItemClick(viewHolder.itemView, position, viewHolder.type.isSelected());
                    }
                }
            });
        }
    }

    /**
     * Maps a direction to its arrow: true gives icon_sort_img_bottom, and false gives
     * icon_sort_img_top.
     */
    private Drawable getDrawable(boolean isSort){
        if (isSort) {
            return mContext.getDrawable(R.mipmap.icon_sort_img_bottom);
        }else {
            return mContext.getDrawable(R.mipmap.icon_sort_img_top);
        }
    }

    public List<AreaModel> getModels() {
        return models;
    }

    @Override
    public int getItemCount() {
        return models.size();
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
        void onItemClick(View view, int position, boolean sort);
    }
}
