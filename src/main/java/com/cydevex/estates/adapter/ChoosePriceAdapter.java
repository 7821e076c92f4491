/*
 * Shows price ranges as rows and marks the chosen one by putting its TextView in the selected
 * state. Taps go to an OnItemClickLitener with the row's current position. The marked row changes
 * only when setSelection stores a new index and rebinds every row. getCurrentSelect returns the
 * model at that index.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.listener.OnItemClickLitener;
import com.cydevex.estates.model.AreaModel;

import java.util.List;

public class ChoosePriceAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Starts at row 0 and is never bounds-checked. getCurrentSelect throws from List.get on an
     * empty list.
     */
    private int selected = 0;
    private List<AreaModel> models;

    public ChoosePriceAdapter(Context mContext, List<AreaModel> models) {
        this.mContext = mContext;
        this.models = models;
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    /**
     * Reads from the live models list, the same object getModels returns.
     */
    public AreaModel getCurrentSelect() {
        return models.get(selected);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SingleViewHolder) {
            final SingleViewHolder viewHolder = (SingleViewHolder) holder;
            AreaModel model = models.get(position);
            viewHolder.text_price_value.setText(model.getAreaName());
            // Both branches set the state because recycled views may carry the selected state from
            // another row.
            if (selected == position) {
                viewHolder.text_price_value.setSelected(true);
            } else {
                viewHolder.text_price_value.setSelected(false);
            }
            // The handler is attached only if a listener exists at bind time, so set the listener
            // before the list binds.
            if (mOnItemClickLitener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken at click time, not from the bind, so it stays
                        // correct after items move. It can be -1 (NO_POSITION) during removal.
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                    }
                });
            }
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
        TextView text_price_value;

        LinearLayout layout_price_item;

        public SingleViewHolder(View itemView) {
            super(itemView);
            layout_price_item = (LinearLayout) itemView.findViewById(R.id.layout_price_item);
            text_price_value = (TextView) itemView.findViewById(R.id.text_price_value);
        }
    }
}
