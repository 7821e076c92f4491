/*
 * Binds each landmark group's show name into an item_area_left row and highlights one selected
 * index. The selected index starts at 0. setSelectPostion moves it and redraws every row, and
 * getCurrentCity reads the item at it. Taps on other rows go to the callback set through
 * setOnItemClick, with their item and position. The adapter never changes the selection itself, so
 * the callback's owner has to call setSelectPostion.
 */
package com.cydevex.estates.adapter.configcity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cydevex.estates.R;
import com.cydevex.estates.gson.configgson.ConfigLandMarkGson;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;

import java.util.List;

public class CityLandmarkLeftAdapter extends BaseRecyclerAdapter<List<ConfigLandMarkGson.DataBean.LandMarkBean>, CityLandmarkLeftAdapterViewHolder> {
    private List<ConfigLandMarkGson.DataBean.LandMarkBean> listData;
    public Context mContext = null;
    /**
     * Index of the highlighted row, 0 by default, and never checked against the list size.
     */
    public int selectPostion = 0;

    public void setOnItemClick(ItemClickBack itemClickBack) {
        this.clickBack = itemClickBack;
    }

    private ItemClickBack clickBack;

    public interface ItemClickBack {
        void onItemClick(ConfigLandMarkGson.DataBean.LandMarkBean mDataBean, int position);
    }

    public CityLandmarkLeftAdapter(Context context, List<ConfigLandMarkGson.DataBean.LandMarkBean> listData) {
        super(context);
        mContext = context;
        this.listData = listData;
    }

    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        notifyDataSetChanged();
    }

    public int getSelectPostion() {
        return this.selectPostion;
    }

    public ConfigLandMarkGson.DataBean.LandMarkBean getCurrentCity() {
        // Throws when the list is empty or selectPostion lies past its end.
        return listData.get(selectPostion);
    }

    @Override
    public CityLandmarkLeftAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflater comes from BaseRecyclerAdapter. Passing parent with false gives the row the
        // parent's layout params without attaching it, as RecyclerView requires.
        View view = inflater.inflate(R.layout.item_area_left, parent, false);
        CityLandmarkLeftAdapterViewHolder NewViewHolder = new CityLandmarkLeftAdapterViewHolder(mContext, view);
        return NewViewHolder;
    }

    @Override
    public void onBindViewHolder(CityLandmarkLeftAdapterViewHolder holder, final int position) {
        String show_name = listData.get(position).getShow_name();
        holder.text_area_name.setText(show_name);

        // The selected row is disabled so taps on it produce no click, and it is tinted
        // color_default. Every other row is re-enabled and reset, which matters because holders
        // are recycled.
        if (position == selectPostion) {
            holder.itemview.setEnabled(false);
            holder.text_area_name.setTextColor(mContext.getResources().getColor(R.color.color_default));
        } else {
            holder.itemview.setEnabled(true);
            holder.text_area_name.setTextColor(mContext.getResources().getColor(R.color.color_black_near));
        }


        // Every row gets the same background colour whether or not it is selected.
        holder.layout_item_view.setBackgroundColor(mContext.getResources().getColor(R.color.color_line));

        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickBack != null) {
                    // position is the index captured when this row was bound, and the callback
                    // receives it unchanged.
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
