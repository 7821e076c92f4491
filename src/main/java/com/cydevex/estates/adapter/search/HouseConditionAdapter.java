/*
 * Lists condition labels as text, each with an image whose selected state follows a per-position
 * flag. A click toggles that flag and runs a rotation animation on the image, then reports the
 * click to OnItemClick. Both the toggle and the report happen only when a listener was given, and
 * position 0 is reported without being toggled. When the magin string equals "left", rows use the
 * alternate item_house_condition2 layout. The other public methods let the caller set flags and
 * labels from outside.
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
import com.cydevex.estates.util.dutils.AnimationUtil;
import com.cydevex.estates.util.dutils.OnMultiClickListener;

import java.util.HashMap;
import java.util.List;

public class HouseConditionAdapter extends RecyclerView.Adapter<HouseConditionAdapter.HouseViewHolder> {


    private Context context;
    private LayoutInflater inflater;
    private List<String> datas;
    private OnItemClick itemClick;
    private HashMap<Integer, Boolean> hashMap;
    /**
     * Only the exact value "left" selects item_house_condition2. The default empty string, or any
     * other value, selects item_house_condition.
     */
    private String magin="";


    /**
     * This constructor leaves itemClick null. With that, the click handler neither toggles rows
     * nor reports clicks.
     */
    public HouseConditionAdapter(Context context, List<String> datas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
        this.hashMap = new HashMap<>();

        // Seeds one false flag per label. The loop variable is used only to count positions.
        int i = 0;
        for (String data : datas) {
            hashMap.put(i, false);
            i++;
        }
    }

    public HouseConditionAdapter(Context context, List<String> datas, OnItemClick itemClick) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemClick = itemClick;
        this.datas = datas;
        this.hashMap = new HashMap<>();

        int i = 0;
        for (String data : datas) {
            hashMap.put(i, false);
            i++;
        }
    }
    public HouseConditionAdapter(Context context, List<String> datas, OnItemClick itemClick,String magin) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemClick = itemClick;
        this.datas = datas;
        this.magin=magin;
        this.hashMap = new HashMap<>();

        int i = 0;
        for (String data : datas) {
            hashMap.put(i, false);
            i++;
        }
    }

    @Override
    public HouseConditionAdapter.HouseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if("left".equals(magin)){
            return new HouseViewHolder(inflater.inflate(R.layout.item_house_condition2, parent, false));
        }else{
            return new HouseViewHolder(inflater.inflate(R.layout.item_house_condition, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(final HouseConditionAdapter.HouseViewHolder holder, final int position) {
        holder.type.setText(datas.get(position));
        // One flag drives the selected state of both the image and the label.
        holder.img.setSelected(hashMap.get(position));
        holder.type.setSelected(hashMap.get(position));

        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // When a listener is present, position 0 keeps its flag and image unchanged but is
                // still passed to itemClick. Every other position flips its flag, animates its
                // image and then reports the click.
                if (itemClick != null) {
                    if (position != 0) {
                        hashMap.put(position, !hashMap.get(position));
                        AnimationUtil.rotation(holder.img,180,120);
                        holder.type.setSelected(hashMap.get(position));
                        holder.img.setSelected(hashMap.get(position));
                    }
                    itemClick.itemClick(holder.itemView,holder.img, datas.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * 只有点击效果，以及数据的展现，不设置相关数据
     *
     * @param position
     * @param selected
     */
    public void setSelected(int position, boolean selected) {
        // Refreshes all rows, whereas initSelected(int, boolean) refreshes only the given row.
        hashMap.put(position, selected);
        notifyDataSetChanged();
    }

    /**
     * 设置对应position上的值
     *
     * @param position
     * @param s
     */
    public void setData(int position, String s, boolean select) {
        // Replaces both the label and the flag at this position. The label is written into the
        // list passed to the constructor, because the adapter keeps that same reference.
        hashMap.put(position, select);
        datas.set(position, s);
        notifyItemChanged(position);
    }

    public void initSelected(boolean select) {
        int i = 0;
        for (String data : datas) {
            hashMap.put(i, select);
            i++;
        }
        notifyDataSetChanged();
    }

    public void initSelected(int position, boolean select) {
        hashMap.put(position, select);
        notifyItemChanged(position);
    }

    /**
     * Runs the same rotation as a click on the given view before storing the flag and rebinding
     * that row.
     */
    public void setSelectAnimation(View view,int position, boolean select) {
        hashMap.put(position, select);
        AnimationUtil.rotation(view,180,120);
        notifyItemChanged(position);
    }

    class HouseViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView type;

        public HouseViewHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.item_condition_text);
            img = itemView.findViewById(R.id.item_condition_img);
        }
    }

    /**
     * Receives the row view, its image, the row's label and its position.
     */
    public interface OnItemClick {
        void itemClick(View itemView, ImageView imageView,String s, int position);
    }
}
