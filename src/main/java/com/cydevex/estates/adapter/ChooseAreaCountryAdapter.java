/*
 * Shows the top-level AllCityDataBean entries of the all-city config as single-choice text rows.
 * The adapter keeps the given list, a selected index starting at 0, and a type string fixed at
 * construction. setSelectPostion moves the highlight and rebinds every row, and getCurrentCity
 * returns the entry at the selected index. When the type is cityprice, each row also shows a
 * right-hand area, with a check image on the selected row only. Clicks on unselected rows go to
 * the ItemClick listener.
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

public class ChooseAreaCountryAdapter extends BaseRecyclerAdapter<List<ConfigAllCityGson.DataBean.AllCityDataBean>, ChooseAreaCountryAdapterViewHolder> {

    public Context mContext = null;
    /**
     * Compared with cityprice on every bind, so the constructor must not be given null.
     */
    private String type = "";
    private String str_default;
    List<ConfigAllCityGson.DataBean.AllCityDataBean> listData;
    /**
     * Index of the highlighted row; only setSelectPostion or direct field writes change it.
     */
    public int selectPostion = 0;

    public ChooseAreaCountryAdapter(@NonNull Context context, String type, String str_default, List<ConfigAllCityGson.DataBean.AllCityDataBean> listData) {
        super(context);
        this.mContext = context;
        this.type = type;
        this.str_default = str_default;
        this.listData = listData;
    }



    /**
     * Receives the clicked top-level entry and its position.
     */
    public interface ItemClick {
        void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean model, int position);
    }

    private ItemClick itemClick;

    public void setOnItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        // A full rebind is needed because both the old and the new selected rows change
        // appearance.
        notifyDataSetChanged();
    }

    public ConfigAllCityGson.DataBean.AllCityDataBean getCurrentCity(){
        // Throws IndexOutOfBoundsException if the list is empty or the index is out of range.
        return listData.get(selectPostion);
    }

    @NonNull
    @Override
    public ChooseAreaCountryAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_text_only, viewGroup, false);
        return new ChooseAreaCountryAdapterViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseAreaCountryAdapterViewHolder viewHolder, int position) {
        viewHolder.text_area_name.setText(listData.get(position).getValue());

        if (position == selectPostion) {
            // Disabling the selected row stops it from delivering clicks, so only other rows reach
            // the listener.
            viewHolder.itemview.setEnabled(false);
            viewHolder.text_area_name.setTextColor(mContext.getResources().getColor(R.color.color_orange_1));
            viewHolder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            viewHolder.itemview.setEnabled(true);
            viewHolder.text_area_name.setTextColor(mContext.getResources().getColor(R.color.color_black_near));
            viewHolder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }

        // Example: with type cityprice and selectPostion 2, row 2 shows the check image and rows 0
        // and 1 keep an invisible one. INVISIBLE keeps the image's space, so the rows stay the
        // same width.
        if (type.equals("cityprice")) {
            viewHolder.layout_right.setVisibility(View.VISIBLE);
            if (position == selectPostion) {
                viewHolder.img_select_show.setVisibility(View.VISIBLE);
            } else {
                viewHolder.img_select_show.setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.layout_right.setVisibility(View.GONE);
        }
        viewHolder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    // Passes the position captured when the row was bound, with the entry at that
                    // index.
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
