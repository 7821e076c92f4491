/*
 * Shows ChildrenBeanXX entries from the all-city config as a single-choice list that marks its
 * selection through text color alone. It keeps the given list, a type string and a selected index
 * starting at 0. setSelectPostion rebinds every row to move the mark, and getCurrentCity returns
 * the entry at that index. With type cityprice, a check image appears on the selected row.
 * Unselected rows send clicks to the ItemClick listener.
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

public class ChooseAreaLeftAdapter extends BaseRecyclerAdapter<List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX>, ChooseAreaLeftAdapterViewHolder> {

    public Context mContext = null;
    /**
     * Compared with cityprice in every bind, so a null value would throw there.
     */
    private String type = "";
    private String str_default;
    List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> listData;
    /**
     * Defaults to the first row; nothing checks it against the list length.
     */
    public int selectPostion = 0;

    public ChooseAreaLeftAdapter(@NonNull Context context, String type, String str_default, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> listData) {
        super(context);
        this.mContext = context;
        this.type = type;
        this.str_default = str_default;
        this.listData = listData;
    }



    /**
     * Receives the clicked entry and its position.
     */
    public interface ItemClick {
        void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX model, int position);
    }

    private ItemClick itemClick;

    public void setOnItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        // Rebinding all rows updates both the text colors and the check image for the new
        // selection.
        notifyDataSetChanged();
    }

    public ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX getCurrentCity(){
        // Throws IndexOutOfBoundsException on an empty list or an out-of-range index.
        return listData.get(selectPostion);
    }

    @NonNull
    @Override
    public ChooseAreaLeftAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_text_only, viewGroup, false);
        return new ChooseAreaLeftAdapterViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseAreaLeftAdapterViewHolder viewHolder, int position) {
        viewHolder.text_area_name.setText(listData.get(position).getValue());

        if (position == selectPostion) {
            // Unlike the other area adapters, only the text color changes here; the row background
            // is left as the holder set it.
            viewHolder.itemview.setEnabled(false);
            viewHolder.text_area_name.setTextColor(mContext.getResources().getColor(R.color.color_default));
        } else {
            viewHolder.itemview.setEnabled(true);
            viewHolder.text_area_name.setTextColor(mContext.getResources().getColor(R.color.color_black_near));
        }

        // For cityprice, the right area is shown, and the check image is visible only on the
        // selected row. INVISIBLE rather than GONE keeps the image's space on the other rows.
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
                    // Passes the position captured at bind time and the entry the list holds at
                    // that index.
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
