/*
 * Binds landmark child entries into item_area_right rows, colouring the row at selectPostion with
 * color_default and all others with color_black_near. Unlike the left-hand adapter it leaves the
 * selected row enabled, so tapping it still reaches the callback. The selection changes only
 * through setSelectPostion, which redraws every row. The click callback just reports the tapped
 * entry and its bound position.
 */
package com.cydevex.estates.adapter.configcity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cydevex.estates.R;
import com.cydevex.estates.gson.configgson.ConfigLandMarkGson;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;

import java.util.List;

public class CityLandmarkRightAdapter extends BaseRecyclerAdapter<List<ConfigLandMarkGson.DataBean.LandMarkBean.ChildrenBean>, CityLandmarkRightAdapterViewHolder> {
    /**
     * Held by reference and public, so changes made through it show only after a notify call.
     */
    public List<ConfigLandMarkGson.DataBean.LandMarkBean.ChildrenBean> listData;
    public Context mContext = null;
    public int selectPostion = 0;

    public void setOnItemClick(ItemClickBack itemClickBack) {
        this.clickBack = itemClickBack;
    }

    private ItemClickBack clickBack;

    public interface ItemClickBack {
        void onItemClick(ConfigLandMarkGson.DataBean.LandMarkBean.ChildrenBean mDataBean, int position);
    }

    public CityLandmarkRightAdapter(Context context, List<ConfigLandMarkGson.DataBean.LandMarkBean.ChildrenBean> listData) {
        super(context);
        mContext = context;
        this.listData = listData;
    }

    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        notifyDataSetChanged();
    }


    public ConfigLandMarkGson.DataBean.LandMarkBean.ChildrenBean getCurrentCity() {
        // Throws when the list is empty or selectPostion is past its end.
        return listData.get(selectPostion);
    }

    @Override
    public CityLandmarkRightAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_area_right, parent, false);
        CityLandmarkRightAdapterViewHolder NewViewHolder = new CityLandmarkRightAdapterViewHolder(mContext, view);
        return NewViewHolder;
    }

    @Override
    public void onBindViewHolder(CityLandmarkRightAdapterViewHolder holder, final int position) {

        holder.text_area_name.setText(listData.get(position).getShow_name());
        // Both branches set a colour, so a recycled holder does not keep the previous row's
        // highlight.
        if (position == selectPostion) {
            holder.text_area_name.setTextColor(mContext.getResources().getColor(R.color.color_default));
        } else {
            holder.text_area_name.setTextColor(mContext.getResources().getColor(R.color.color_black_near));
        }

        // holder.itemView here resolves to the holder class's own field, which points at the same
        // inflated row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickBack != null) {
                    clickBack.onItemClick(listData.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
