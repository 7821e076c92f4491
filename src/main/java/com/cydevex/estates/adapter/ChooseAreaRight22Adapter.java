/*
 * Shows the lowest level of area entries from the city config as text rows and highlights one
 * chosen row in orange. A row click does not change the highlight. It only reports the entry and
 * its bind-time position through ItemClick, so the caller moves the highlight by calling
 * setSelectPostion, which stores the index and rebinds every row. getCurrentCity reads the entry
 * at that stored index from the list given to the constructor.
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
public class ChooseAreaRight22Adapter extends BaseRecyclerAdapter<List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean>, ChooseAreaRightAdapterViewHolder> {
    /**
     * Index of the highlighted row, starting at 0. It is never range-checked, so getCurrentCity
     * needs 0 <= selectPostion < list size, or List.get throws (for example, on an empty list).
     */
    public int selectPostion = 0;
    /**
     * The constructor's list is held by reference. Later changes to it show on screen only after a
     * notify call.
     */
    List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> listData;
    public Context mContext;
    private ItemClick itemClick;

    public void setOnItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public ChooseAreaRight22Adapter(Context mContext, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> list) {
        super(mContext);
        this.mContext = mContext;
        this.listData = list;
    }

    /**
     * All rows are rebound because both the old and the new highlighted row must repaint. Setting
     * only the field would leave the old row orange.
     */
    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        this.notifyDataSetChanged();
    }

    /*
    * 获取到当前的选项
    * */
    public ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean getCurrentCity() {
        return listData.get(selectPostion);
    }


    @Override
    public ChooseAreaRightAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflater is inherited from BaseRecyclerAdapter, which receives the context in the
        // constructor. Rows reuse the item_area_right layout and ChooseAreaRightAdapterViewHolder.
        View view = inflater.inflate(R.layout.item_area_right, parent, false);
        return new ChooseAreaRightAdapterViewHolder(mContext,view);
    }

    @Override
    public void onBindViewHolder(ChooseAreaRightAdapterViewHolder holder, final int position) {
        holder.text_area_name.setText(listData.get(position).getValue());
        // The color is set in both branches because holders are recycled. A view last bound as the
        // selected row would otherwise stay orange at another position.
        if (position == selectPostion) {
            holder.text_area_name.setTextColor(mContext.getResources().getColor(R.color.color_orange_1));
        } else {
            holder.text_area_name.setTextColor(mContext.getResources().getColor(R.color.color_black_near));
        }

        // The anonymous listener captures the position from this bind. When no ItemClick has been
        // set, a click does nothing.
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
        void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean childrenBean, int position);
    }
}
