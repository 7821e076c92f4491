/*
 * Shows demand types as a single-select list of text rows and passes taps to a registered
 * listener. setDatasHouseType must run before the list is shown, because the item count, binding
 * and getCurrentItem all read the list it stores. setSelectPostion moves the highlighted index and
 * rebinds every row.
 */
package com.cydevex.estates.adapter.demand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.listener.OnItemClickLitener;
import com.cydevex.estates.response.demand.DemandTypeResonse;

import java.util.List;

public class InsertDemandTypeAdapter extends  RecyclerView.Adapter{
    private Context mContext;
    private List<DemandTypeResonse.DataBean> datasType;
    /**
     * Starts at 0, so the first item is highlighted until setSelectPostion is called.
     */
    private int selectPostionType = 0;
    private OnItemClickLitener mOnItemClickLitener;

    public InsertDemandTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Removes demand_rent_out and demand_sell_out items from the caller's own list, not a copy,
     * then keeps that same list; each item's name must be non-null. For [a, demand_rent_out,
     * demand_sell_out, b], removing index 1 moves the sell item into index 1, where it is checked
     * again and removed, giving [a, b].
     */
    public void setDatasHouseType(List<DemandTypeResonse.DataBean> datas) {
       for(int i=0;i<datas.size();i++){
           if(datas.get(i).getName().equals("demand_rent_out")||
                   datas.get(i).getName().equals("demand_sell_out")){
                datas.remove(i);
                // step back so the element shifted into this index is checked too
                i--;
           }
       }

        this.datasType = datas;
    }

    public void setSelectPostion(int postion){
        selectPostionType = postion;
        notifyDataSetChanged();
    }
    public int getSelectPostion(){
        return selectPostionType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price,parent,false);
        DemandTypeViewHolder priceViewHolder=new DemandTypeViewHolder(view);
        return priceViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof DemandTypeViewHolder){
            final DemandTypeViewHolder viewHolder = (DemandTypeViewHolder) holder;
            DemandTypeResonse.DataBean  bean = datasType.get(position);
            viewHolder.text_price_value.setText(bean.getValue());
            // Set both ways because a recycled row keeps the selected state from the row it last
            // showed.
            if(selectPostionType == position) {
                viewHolder.text_price_value.setSelected(true);
            } else {
                viewHolder.text_price_value.setSelected(false);
            }
            // A listener set after rows are bound only reaches rows bound later.
            if(mOnItemClickLitener != null)
            {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Reports the position at click time, which is RecyclerView.NO_POSITION
                        // while the row is being removed.
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                    }
                });
            }
        }

    }

    public List<DemandTypeResonse.DataBean> getModels() {
        return datasType;
    }
    /**
     * Throws if the list is empty or the selected index is past its end.
     */
    public DemandTypeResonse.DataBean getCurrentItem(){
        return datasType.get(selectPostionType);
    }
    @Override
    public int getItemCount() {
        return datasType.size();
    }


    class DemandTypeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_price_item;
        TextView text_price_value;
        public DemandTypeViewHolder(View itemView) {
            super(itemView);
            layout_price_item = (LinearLayout) itemView.findViewById(R.id.layout_price_item);
            text_price_value = (TextView) itemView.findViewById(R.id.text_price_value);
        }
    }
}
