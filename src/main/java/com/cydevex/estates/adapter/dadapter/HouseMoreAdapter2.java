/*
 * Shows AreaModel rows as multi-choice chips, tracking the picked rows by area key rather than by
 * index. The selection lives in one string of keys, each followed by a comma, such as "a,b,".
 * setSelectPositionKey toggles a key in that string and asks for a full rebind, and initBindView
 * marks each row whose key appears as a whole entry. A tap toggles the row's key and then tells
 * the SingleCallBack. The TYPE argument only picks which of four holder classes wraps a row; all
 * of them bind the same way.
 */
package com.cydevex.estates.adapter.dadapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.model.AreaModel;

import java.util.List;

public class HouseMoreAdapter2 extends RecyclerView.Adapter {
    private Context mContext;
    private List<AreaModel> datas;
    private SingleCallBack onItemClick;
    public void setOnItemClick(SingleCallBack onItemClick) {
        this.onItemClick = onItemClick;
    }
    private int TYPE = 0;

    public HouseMoreAdapter2(Context mContext, int TYPE, List<AreaModel> datas) {
        this.mContext = mContext;
        this.TYPE = TYPE;
        this.datas = datas;
    }

    public List<AreaModel> getDatas() {
        return datas;
    }
    /**
     * Toggles one key in the selection string. A null key throws at isEmpty.
     */
    public void setSelectPositionKey(String selectPosition) {
        if (selectPosition.isEmpty()) {
            // An empty key clears the selection, as the popups' showPopup expects before marking
            // the stored keys again.
            this.selectPosition = "";
        } else if (("," + this.selectPosition).contains("," + selectPosition + ",")){
            // Prepending a comma lets the first entry match as a whole. For "a,b," and key "a",
            // ",a,b," holds ",a,", which is replaced by "," to give ",b,", and substring(1) leaves
            // "b,". Removing the only key "b" from "b," ends at "".
            this.selectPosition=("," + this.selectPosition).replace("," + selectPosition + ",", ",").substring(1);
        }else {
            // Key not present: it is appended with its trailing comma, e.g. "b," plus "c" gives
            // "b,c,".
            this.selectPosition=this.selectPosition+selectPosition+",";
        }
        // Logs the resulting key string on every toggle.
        Log.i("-----","-----===="+this.selectPosition);
        notifyDataSetChanged();
    }
    /**
     * Drops every key, the same result as passing an empty key.
     */
    public void clearKey() {
        this.selectPosition = "";
        notifyDataSetChanged();
    }

    // Comma-separated list of the selected area keys
    private String selectPosition="";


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
            return new HouseMoreAdapter2.RoomHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // All holder types carry the same TextView, so each branch only unpacks it for
        // initBindView.
        if (holder instanceof HouseMoreAdapter2.RoomHolder) {
            HouseMoreAdapter2.RoomHolder holder1 = (HouseMoreAdapter2.RoomHolder) holder;
            initBindView(datas.get(i), i, holder1.value,holder1.itemView);
        } else if (holder instanceof HouseMoreAdapter2.BathHolder) {
            HouseMoreAdapter2.BathHolder holder1 = (HouseMoreAdapter2.BathHolder) holder;
            initBindView(datas.get(i), i, holder1.value,holder1.itemView);
        } else if (holder instanceof HouseMoreAdapter2.ParkHolder) {
            HouseMoreAdapter2.ParkHolder holder1 = (HouseMoreAdapter2.ParkHolder) holder;
            initBindView(datas.get(i), i, holder1.value,holder1.itemView);
        } else if (holder instanceof HouseMoreAdapter2.OtherHolder) {
            HouseMoreAdapter2.OtherHolder holder1 = (HouseMoreAdapter2.OtherHolder) holder;
            initBindView(datas.get(i), i, holder1.value,holder1.itemView);
        }
    }
    private void initBindView(AreaModel mAreaModel,int position , TextView textView,View itemView) {
        textView.setText(mAreaModel.getAreaName());
        // A row shows as selected when its key appears as a whole entry in the string.
        if (("," + selectPosition).contains("," + mAreaModel.getAreaKey()+",")){
            textView.setSelected(true);
        }else {
            textView.setSelected(false);
        }
        // Taps do nothing while no callback is set.
        itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                // Toggles by the row's key, so the mark follows the row's data rather than its
                // position.
                setSelectPositionKey(mAreaModel.getAreaKey());
                // The rebind from the toggle happens later, so isSelected still shows the state
                // before the tap. The flag is therefore true when this tap added the key and false
                // when it removed it.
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
