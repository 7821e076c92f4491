/*
 * Shows complaint types as a single-choice list of radio buttons, one row per ComplaintTypeBean,
 * with one index held in selected as the checked row. A tap does not move the check itself; it
 * reports the row's current adapter position to the OnItemClickListener, which is expected to call
 * setSelection, and that redraws every row. getSelection and getSelectionPostion then read the
 * same index back. When isData is true, every bound row is disabled.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.bean.ComplaintTypeBean;

import java.util.List;

/**
 * 投诉类型 适配器
 *
 */
public class ComplaintTypeAdapter extends RecyclerView.Adapter<ComplaintTypeAdapter.ViewHolder> {
    private List<ComplaintTypeBean> models;
    /**
     * Index into models of the checked row; it is not checked against the list size.
     */
    private int selected = 0;
    private OnItemClickListener onItemClickListener;

    private Context mContext;
    private ChooseOrderAdapter.SortCallBack callBack;
    private boolean isData; //为true时选项不可编辑

    public ComplaintTypeAdapter(Context context, List<ComplaintTypeBean> models, int selectedTabType, OnItemClickListener onItemClickListener, boolean isData) {
        this.mContext = context;
        this.models = models;
        this.selected = selectedTabType;
        this.onItemClickListener = onItemClickListener;
        this.isData = isData;
    }

    public void setSortCallBack(ChooseOrderAdapter.SortCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Redraws all rows rather than two, so the row checked before is unchecked in the same pass.
     */
    public void setSelection(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    /**
     * Precondition: selected must be a valid index; on an empty list or an index past the end,
     * models.get throws.
     */
    public ComplaintTypeBean getSelection() {
        return models.get(selected);
    }

    public int getSelectionPostion() {
        return selected;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_house_type3, parent, false);
        return new ViewHolder(view);
    }


    /**
     * 填充数据
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            holder.type.setText(models.get(position).getValue());
            holder.type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // getAdapterPosition is read at click time rather than the captured
                        // position, so the index stays right after rows move; it can be
                        // NO_POSITION (-1) if the row is being removed.
                        onItemClickListener.onItemClick(ComplaintTypeAdapter.this, view, holder.getAdapterPosition(), view.getId());
                    }
                }
            });
            //设置选中状态
            if (selected != position) {
                // Both states are set on purpose, because a recycled holder may still be checked
                // from an earlier row.
                holder.type.setChecked(false);
            } else {
                holder.type.setChecked(true);
            }

            // 设置不可编辑状态
            if(isData){
                // A row is only ever disabled here, never enabled.
                holder.type.setEnabled(false);
            }
        }
    }

    public List<ComplaintTypeBean> getModels() {
        return models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton type;

        ViewHolder(View itemView) {
            super(itemView);

            type = (RadioButton) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        /**
         * @param position 点击的位置
         * @param id       点击的控件id
         */
        void onItemClick(RecyclerView.Adapter adapter, View view, int position, long id);
    }
}
