/*
 * Shows price options as single-choice chips, each row displaying its bean's show value in the
 * shared item layout. The selected row is held as an index. A tap stores that index, asks for a
 * full rebind so only that row draws selected, then reports the tap to the SingleCallBack. Nothing
 * changes on a tap while no callback is set.
 */
package com.cydevex.estates.adapter.dadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.gson.configgson.ConfigPricesGson;

import java.util.List;

public class PricesAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> datas;
    private SingleCallBack onItemClick;

    public void setOnItemClick(SingleCallBack onItemClick) {
        this.onItemClick = onItemClick;
    }



    public PricesAdapter(Context mContext, List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> getDatas() {
        return datas;
    }
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
    public void clearKey() {
        // -1 matches no row index, so no option draws selected.
        this.selectPosition = -1;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }


    /**
     * As an int field it starts at 0, so the first option draws selected until clearKey or a
     * setter runs.
     */
    private int selectPosition;

    /**
     * Same effect as setSelectPosition.
     */
    public void setSelectPositon(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // All rows share one view type and one holder class.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_select, parent, false);
        return new PricesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        PricesHolder holder1 = (PricesHolder) holder;
        initBindView(datas.get(i), i, holder1.value, holder1.itemView);
    }

    private void initBindView(ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean mAreaModel, int position, TextView textView, View itemView) {
        textView.setText(mAreaModel.getShow_value());
        textView.setSelected(selectPosition == position);

        itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                setSelectPosition(position);

                // The rebind is only scheduled, so isSelected is still the state before the tap.
                // It passes true for a newly chosen option, and false when the already selected
                // one is tapped again, though it stays selected.
                onItemClick.callBack(position, datas.get(position), !textView.isSelected());
            }

        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class PricesHolder extends RecyclerView.ViewHolder {
        TextView value;

        public PricesHolder(View itemView) {
            super(itemView);
            value = itemView.findViewById(R.id.text_price_value);
        }
    }


    public interface SingleCallBack {
        void callBack(int position, ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean model, boolean isSelect);
    }
}
