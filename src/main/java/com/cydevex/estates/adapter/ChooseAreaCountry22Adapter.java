/*
 * Shows ChildrenBeanX entries from the all-city config as single-choice text rows. The adapter
 * keeps the list it was given and one selected index. setSelectPostion moves that index and
 * rebinds all rows, and getCurrentCity reads the entry at it. Binding highlights and disables the
 * selected row; the other rows pass clicks to the ItemClick listener. A click does not change the
 * selection by itself, so the listener must call setSelectPostion.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cydevex.estates.R;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;

import java.util.List;

public class ChooseAreaCountry22Adapter extends BaseRecyclerAdapter<List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX>, ChooseAreaCountry22AdapterViewHolder> {

    public Context mContext = null;
    List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> listData;
    /**
     * Starts at 0, so the first row shows as selected before any click; nothing checks it against
     * the list size.
     */
    public int selectPostion = 0;

    public ChooseAreaCountry22Adapter(@NonNull Context context, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> listData) {
        super(context);
        this.mContext = context;
        this.listData = listData;
    }



    /**
     * Receives the clicked entry and its adapter position.
     */
    public interface ItemClick {
        void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX model, int position);
    }

    private ItemClick itemClick;

    public void setOnItemClick(ChooseAreaCountry22Adapter.ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setSelectPostion(int selectPostion) {
        // notifyDataSetChanged rebinds every row, which moves the highlight from the old row to
        // the new one.
        this.selectPostion = selectPostion;
        notifyDataSetChanged();
    }

    public ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX getCurrentCity(){
        // Throws IndexOutOfBoundsException if the list is empty or the index lies past its end.
        return listData.get(selectPostion);
    }

    @NonNull
    @Override
    public ChooseAreaCountry22AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_text_only, viewGroup, false);
        return new ChooseAreaCountry22AdapterViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseAreaCountry22AdapterViewHolder viewHolder, int position) {
        viewHolder.text_area_name.setText(listData.get(position).getValue());

        if (position == selectPostion) {
            // A disabled view does not perform clicks, so the listener set below fires only on
            // unselected rows.
            viewHolder.itemview.setEnabled(false);
            viewHolder.text_area_name.setTextColor(mContext.getResources().getColor(R.color.color_orange_1));
            viewHolder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            viewHolder.itemview.setEnabled(true);
            viewHolder.text_area_name.setTextColor(mContext.getResources().getColor(R.color.color_black_near));
            viewHolder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }

        // This list never uses the right-hand marker area.
        viewHolder.layout_right.setVisibility(View.GONE);
        viewHolder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    // Passes the position captured when this row was bound, together with the
                    // entry at that index.
                    itemClick.onClickBack(listData.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

}
