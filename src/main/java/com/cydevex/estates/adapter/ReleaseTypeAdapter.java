/*
 * Lists house types as radio buttons and checks the one whose index equals the selected field.
 * Clicks go to the OnItemClickListener passed to the constructor, with the holder's current
 * adapter position. The adapter never changes the selection on its own, so the caller must call
 * setSelection, which rebinds every row. When isData is true, every button is disabled after
 * binding.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;

import java.util.List;

public class ReleaseTypeAdapter extends RecyclerView.Adapter<ReleaseTypeAdapter.ViewHolder> {

    private  List<ConfigHouseTypeGson.DataBean.HousetypeBean> models;

    private Context mContext;

    private ChooseOrderAdapter.SortCallBack callBack;

    private int selected = 0;

    private OnItemClickListener onItemClickListener;

    private boolean isData;

    public ReleaseTypeAdapter(Context context,  List<ConfigHouseTypeGson.DataBean.HousetypeBean> models, int selected, OnItemClickListener onItemClickListener, boolean isData) {
        this.mContext = context;
        this.models = models;
        this.selected = selected;
        this.onItemClickListener = onItemClickListener;
        this.isData = isData;
    }

    public void setSortCallBack(ChooseOrderAdapter.SortCallBack callBack) {
        this.callBack = callBack;
    }

    public void setSelection(int tag) {
        this.selected = tag;
        notifyDataSetChanged();
    }

    /**
     * Returns the bean at the selected index, so the index must lie inside models; -1 or an empty
     * list makes List.get throw.
     */
    public ConfigHouseTypeGson.DataBean.HousetypeBean getSelection() {
        return models.get(selected);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_release_house_type2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {

            holder.type.setText(models.get(position).getValue());
            holder.type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // getAdapterPosition is read at click time rather than taken from the
                        // bind, so the reported index is the row's position when it is tapped.
                        onItemClickListener.onItemClick(ReleaseTypeAdapter.this, view, holder.getAdapterPosition(), view.getId());
                    }
                }
            });

            // Both branches are needed because holders are recycled: a button checked for an
            // earlier row must be unchecked here.
            if (selected != position) {
                holder.type.setChecked(false);
            } else {
                holder.type.setChecked(true);
            }

            // This only ever disables. Because isData is fixed at construction, no row needs to be
            // enabled again.
            if (isData) {
                holder.type.setEnabled(false);
            }
        }
    }

    public List<ConfigHouseTypeGson.DataBean.HousetypeBean> getModels() {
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

        public void onItemClick(RecyclerView.Adapter adapter, View v, int position, long id);
    }

}
