/*
 * Generic, abstract adapter for condition rows that can be either multi-select or single-select.
 * Multi-select keeps a position-to-flag map, and single-select keeps one index, with -1 meaning
 * nothing is chosen. A subclass fills each row's text through onBindView and is told about every
 * click through onItemClick. That callback receives the selection as it stands after the click is
 * applied, plus the clicked item and its position.
 */
package com.cydevex.estates.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class ConditionSelectAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<T> datas;
    /**
     * One false entry is created for each position present at construction. This map is read only
     * in multi-select mode.
     */
    private HashMap<Integer, Boolean> hashMap;
    private boolean isSingle;
    private int selectPositon = -1;

    protected ConditionSelectAdapter(Context context, List<T> datas, boolean isSingle) {
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
        this.isSingle = isSingle;
        this.hashMap = new HashMap<>();
        for (int i = 0; i < datas.size(); i++) {
            hashMap.put(i, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConditionViewHolder(inflater.inflate(R.layout.item_mulitple_condition, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConditionViewHolder) {
            final ConditionViewHolder viewHolder = (ConditionViewHolder) holder;
            // In multi-select mode each row shows its own flag. In single-select mode only the row
            // equal to selectPositon shows as selected.
            if (!isSingle) {
                viewHolder.type.setSelected(hashMap.get(position));
                viewHolder.image.setSelected(hashMap.get(position));
            } else {
                if (selectPositon == position) {
                    viewHolder.type.setSelected(true);
                    viewHolder.image.setSelected(true);
                } else {
                    viewHolder.type.setSelected(false);
                    viewHolder.image.setSelected(false);
                }
            }

            onBindView(viewHolder.type, datas.get(position), position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A multi-select click flips the flag and updates this row's views directly,
                    // without notifying the adapter. A single-select click goes through
                    // setSingleSelect, which refreshes every row so the previously chosen row is
                    // cleared.
                    if (!isSingle) {
                        hashMap.put(position, !hashMap.get(position));
                        viewHolder.type.setSelected(hashMap.get(position));
                        viewHolder.image.setSelected(hashMap.get(position));
                    } else {
                        setSingleSelect(position);

                    }
                    // The callback runs after the change. For example, in single-select mode with
                    // row 1 chosen, clicking row 1 clears the index to -1, so the callback
                    // receives an empty list.
                    onItemClick(isSingle ? getSingleSelectData() : getSelectData(), datas.get(position), position);

                }
            });


        }
    }

    /**
     * Collects the flagged items in position order. It reads the map even in single-select mode,
     * where the flags are not updated by clicks.
     */
    public List<T> getSelectData() {
        List<T> currSelectData = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (hashMap.get(i)) {
                currSelectData.add(datas.get(i));
            }
        }
        return currSelectData;
    }

    /**
     * Returns either one item or none, based on selectPositon.
     */
    private List<T> getSingleSelectData() {
        List<T> currSelectData = new ArrayList<>();
        if (selectPositon != -1) {
            currSelectData.add(datas.get(selectPositon));
        }
        return currSelectData;
    }

    protected abstract void onBindView(TextView textView, T type, int position);


    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ConditionViewHolder extends RecyclerView.ViewHolder {
        private TextView type;
        private ImageView image;

        ConditionViewHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.item_condition_text);
            image = itemView.findViewById(R.id.item_rectangle_img);
        }
    }

    protected abstract void onItemClick(List<T> selectData, T itemData, int position);

    /**
     * Sets every flag to the same value and redraws all rows. The loop variable is used only to
     * count positions.
     */
    public void initSelected(boolean select) {
        int i = 0;
        for (T data : datas) {
            hashMap.put(i, select);
            i++;
        }
        notifyDataSetChanged();
    }

    public void initSelected(int position, boolean select) {
        hashMap.put(position, select);
        notifyItemChanged(position);
    }


    public void setSelected(int position, boolean select) {
        hashMap.put(position, select);
        notifyItemChanged(position);
    }

    /***
     * 刷新
     * @param position
     */
    public void setSelectPositon(int position) {
        // Unlike setSingleSelect, this sets the index directly with no toggle, which is the same
        // as setInitSinglePosition.
        this.selectPositon = position;
        notifyDataSetChanged();
    }

    /**
     * 设置单选
     *
     * @param position
     */
    private void setSingleSelect(int position) {
        // A repeat click on the chosen row clears the selection to -1, and a click on any other
        // row moves the selection there.
        this.selectPositon = (selectPositon == position) ? -1 : position;
        notifyDataSetChanged();
    }

    public void setInitSinglePosition(int position) {
        selectPositon = position;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPositon;
    }
}
