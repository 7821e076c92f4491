/*
 * Shows a list of AreaModel rows as single-choice chips and reports taps to a SingleCallBack.
 * Every row inflates the same item layout. The TYPE given to the constructor is returned as the
 * view type for all rows and only decides which of four holder classes wraps a row. Each holder is
 * then bound the same way by initBindView. The chosen row is held as an index in selectPosition: a
 * tap stores the index, asks for a full rebind so only that row draws selected, then calls the
 * callback.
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
import com.cydevex.estates.model.AreaModel;

import java.util.List;

public class HouseMoreAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<AreaModel> datas;
    private SingleCallBack onItemClick;
    public void setOnItemClick(SingleCallBack onItemClick) {
        this.onItemClick = onItemClick;
    }
    /**
     * Holder kind for every row: 1, 2, 3 and 0 map to RoomHolder, BathHolder, ParkHolder and
     * OtherHolder, and any other value falls back to RoomHolder.
     */
    private int TYPE = 0;

    public HouseMoreAdapter(Context mContext, int TYPE, List<AreaModel> datas) {
        this.mContext = mContext;
        this.TYPE = TYPE;
        this.datas = datas;
    }

    public List<AreaModel> getDatas() {
        return datas;
    }
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
    /**
     * -1 matches no row index, so after this no row draws selected.
     */
    public void clearKey() {
        this.selectPosition = -1;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }


    /**
     * Index of the selected row. As an int field it starts at 0, so row 0 draws selected until
     * clearKey or a setter changes it.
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
        return TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_select, parent, false);
        if (TYPE==1) {
            return new RoomHolder(view);
        } else if (TYPE==2) {
            return new BathHolder(view);
        } else if (TYPE==3) {
            return new ParkHolder(view);
        } else if (TYPE==0) {
            return new OtherHolder(view);
        } else {
            return new RoomHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // All four holder types expose the same TextView, so each branch only unpacks it for
        // initBindView.
        if (holder instanceof RoomHolder) {
            RoomHolder holder1 = (RoomHolder) holder;
            initBindView(datas.get(i), i, holder1.value,holder1.itemView);
        } else if (holder instanceof  BathHolder) {
            BathHolder holder1 = (BathHolder) holder;
            initBindView(datas.get(i), i, holder1.value,holder1.itemView);
        } else if (holder instanceof  ParkHolder) {
            ParkHolder holder1 = (ParkHolder) holder;
            initBindView(datas.get(i), i, holder1.value,holder1.itemView);
        } else if (holder instanceof  OtherHolder) {
            OtherHolder holder1 = (OtherHolder) holder;
            initBindView(datas.get(i), i, holder1.value,holder1.itemView);
        }
    }
    private void initBindView(AreaModel mAreaModel,int position , TextView textView,View itemView) {
        textView.setText(mAreaModel.getAreaName());
        // The full rebind after a selection change is what clears the mark from the previously
        // selected row.
        textView.setSelected(selectPosition==position);

        // Taps do nothing, not even select the row, while no callback is set.
        itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                setSelectPosition(position);

                // notifyDataSetChanged only schedules the rebind, so isSelected here still shows
                // the state drawn before the tap. Tapping an unselected row passes true; tapping
                // the row already selected passes false, though it stays selected.
                onItemClick.callBack(position, datas.get(position),!textView.isSelected());
            }

        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class RoomHolder extends RecyclerView.ViewHolder {
        TextView value;

        public RoomHolder(View itemView) {
            super(itemView);
            value = itemView.findViewById(R.id.text_price_value);
        }
    }
    class BathHolder extends RecyclerView.ViewHolder {
        TextView value;

        public BathHolder(View itemView) {
            super(itemView);
            value = itemView.findViewById(R.id.text_price_value);
        }
    }
    class ParkHolder extends RecyclerView.ViewHolder {
        TextView value;

        public ParkHolder(View itemView) {
            super(itemView);
            value = itemView.findViewById(R.id.text_price_value);
        }
    }
    class OtherHolder extends RecyclerView.ViewHolder {
        TextView value;

        public OtherHolder(View itemView) {
            super(itemView);
            value = itemView.findViewById(R.id.text_price_value);
        }
    }



    public interface SingleCallBack {
        void callBack(int position, AreaModel model, boolean isSelect);
    }
}
