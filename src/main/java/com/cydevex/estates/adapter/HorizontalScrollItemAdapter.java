/*
 * Shows a row of ItemBean tiles, each an icon from a drawable resource and a title, inflated from
 * item_home_one into HorizontalItemHolder. A tap on a tile's container forwards the tile's bean
 * and position to the DBaseRecyclerAdapter.OnClickListener set through setOnClickListener.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.bean.ItemBean;

import java.util.List;

public class HorizontalScrollItemAdapter extends RecyclerView.Adapter<HorizontalItemHolder> {

    public Context context;
    private List<ItemBean> itemBeans;

    public HorizontalScrollItemAdapter(Context context, List<ItemBean> itemBeans) {
        this.context = context;
        this.itemBeans = itemBeans;
    }

    @Override
    public HorizontalItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_home_one, viewGroup, false);
        return new HorizontalItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final HorizontalItemHolder viewHolder, final int position) {
        //获取每个滑块的item对象
        final ItemBean itemBean = itemBeans.get(position);
        //设置图标
        viewHolder.verticalImgView.setImageResource(itemBean.getIcon());
        //设置文本
        viewHolder.verticalText.setText(itemBean.getTitle());
        //设置每个滑块上的点击事件
        viewHolder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it must be set before any tap; the
                // adapter argument is passed as null, and position is the one captured at bind
                // time.
                onClickListener.onItemClick(null,v,itemBean,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemBeans.size();
    }
    //设置点击事件
    private DBaseRecyclerAdapter.OnClickListener onClickListener;
    public void setOnClickListener(DBaseRecyclerAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
