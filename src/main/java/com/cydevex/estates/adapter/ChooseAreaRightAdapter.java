/*
 * Renders ChildrenBeanX area entries from the city config as rows and marks the selected index
 * with the color_default text color. The caller owns the selection. A click only hands the entry
 * and bind-time position to ItemClick, and the mark moves when setSelectPostion stores a new index
 * and rebinds every row. getCurrentCity reads the entry at that index from the constructor's list.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cydevex.estates.R;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * 类描述:选择区域<br/>
 */
public class ChooseAreaRightAdapter extends BaseRecyclerAdapter<List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX>, ChooseAreaRightAdapterViewHolder> {
    /**
     * The default is row 0. Nothing keeps it inside the list, so getCurrentCity throws if it is
     * out of range or the list is empty.
     */
    public int selectPostion = 0;
    List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> listData;
    public Context mContext;
    private ItemClick itemClick;

    public void setOnItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public ChooseAreaRightAdapter(Context mContext, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> list) {
        super(mContext);
        this.mContext = mContext;
        this.listData = list;
    }

    /**
     * Rebinding every row clears the mark from the old row and applies it to the new one. Updating
     * only the field would change nothing on screen.
     */
    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        this.notifyDataSetChanged();
    }

    /*
    * 获取到当前的选项
    * */
    public ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX getCurrentCity() {
        return listData.get(selectPostion);
    }


    @Override
    public ChooseAreaRightAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the inflater inherited from BaseRecyclerAdapter and the shared item_area_right
        // layout.
        View view = inflater.inflate(R.layout.item_area_right, parent, false);
        return new ChooseAreaRightAdapterViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(ChooseAreaRightAdapterViewHolder holder, final int position) {
        holder.text_area_name.setText(listData.get(position).getValue());
        // The highlight uses color_default. Setting a color in each branch resets views that
        // recycling moved from the selected row.
        if (position == selectPostion) {
            holder.text_area_name.setTextColor(mContext.getResources().getColor(R.color.color_default));
        } else {
            holder.text_area_name.setTextColor(mContext.getResources().getColor(R.color.color_black_near));
        }

        // The listener fires with the bind-time position and does nothing while itemClick is null.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClick != null) {
                    itemClick.onClickBack(listData.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public interface ItemClick {
        void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX childrenBeanX, int position);
    }
}
