/*
 * Abstract base for a multi-select list. Each row shows a label filled in by the subclass's
 * onBindView, plus a check image whose visibility follows a per-index flag in hashMap. A tap flips
 * that row's flag, redraws the row, and hands the subclass every checked item together with the
 * tapped one through onItemClick. The flags are keyed by position, so they match the data only
 * while the list keeps its order; initData replaces the list and resets every flag to false.
 */
package com.cydevex.estates.adapter.dadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 多选的适配器
 */
public abstract class MultipleChoiceAdapter<T> extends RecyclerView.Adapter<MultipleChoiceAdapter.ChoiceHolder> {

    private Context mContext;
    private List<T> datas;
    /**
     * Checked flag per row index. Binding and tapping unbox these values, so every index below
     * datas.size() needs an entry or a NullPointerException is thrown.
     */
    private HashMap<Integer, Boolean> hashMap;

    public MultipleChoiceAdapter(Context mContext, List<T> datas) {
        this.mContext = mContext;
        this.datas = datas;

        hashMap = new HashMap<>();
        for (int i = 0; i < datas.size(); i++) {
            hashMap.put(i, false);
        }

    }


    /**
     * 绑定布局
     */
    @NonNull
    @Override
    public ChoiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_and_img, parent, false);
        return new ChoiceHolder(view);
    }

    /**
     * 绑定数据和监听事件
     */
    @Override
    public void onBindViewHolder(@NonNull ChoiceHolder holder, final int position) {
        // Unchecked rows hide the image with INVISIBLE, which still keeps its space in the layout.
        if (hashMap.get(position)) {
            holder.img.setVisibility(View.VISIBLE);
            holder.type.setTextColor(mContext.getResources().getColor(R.color.color_default));
        } else {
            holder.img.setVisibility(View.INVISIBLE);
            holder.type.setTextColor(mContext.getResources().getColor(R.color.color_base_2));
        }
        //绑定数据
        onBindView(holder.type, datas.get(position), position);
        //item的点击事件
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hashMap.put(position, !hashMap.get(position));
                // Collected in data order: with rows 0 and 2 checked out of three, onItemClick
                // gets item 0 and item 2.
                List<T> datas1 = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    if (hashMap.get(i)) {
                        datas1.add(datas.get(i));
                    }
                }
                // Only the tapped row is redrawn; the others keep what they show.
                notifyItemChanged(position);
                onItemClick(datas1, datas.get(position), position);
            }
        });
    }

    static class ChoiceHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        TextView type;
        ImageView img;

        ChoiceHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_housetype_view);
            type = itemView.findViewById(R.id.text_housetype_value);
            img = itemView.findViewById(R.id.img_select_show);
            // The image is set once per holder; binding only toggles its visibility.
            img.setImageResource(R.mipmap.img_choose);
        }
    }


    //初始化数据
    public void initData(List<T> list) {
        // Refills the list given to the constructor in place rather than swapping the reference.
        this.datas.clear();
        this.datas.addAll(list);

        hashMap.clear();
        for (int i = 0; i < list.size(); i++) {
            hashMap.put(i, false);
        }
        notifyDataSetChanged();
    }
    //初始化选中项
    public void setHashMap(int position,boolean isSelect){
        // Does not notify, so the change shows only when that row is next bound.
        hashMap.put(position, isSelect);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //--------------------------------------提供的回调方法----------------------------------------

    /**
     * 绑定数据的方法
     *
     * @param holder   绑定的View
     * @param position 角标
     */
    protected abstract void onBindView(TextView holder, T model, int position);


    /**
     * item的点击事件
     *
     * @param datas    返回所有选中的数据
     * @param model    里面是选中的数据
     * @param position 选中的角标
     */
    protected abstract void onItemClick(List<T> datas, T model, int position);


}
