/*
 * Lists house types from the config response with a tick icon and color_default text on the
 * selected row. Each bind hands the holder its position and bean. A click in the holder is passed
 * to the ActivityChooseHouseType hosting the list, and the highlight changes only when
 * setSelectionPosition stores a new index and rebinds all rows. getSelection returns the bean at
 * that index.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydevex.estates.R;
import com.cydevex.estates.response.index.ConfigHouseTypeReponse;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * 户型
 */
public class ChooseHouseTypeAdapter extends BaseRecyclerAdapter<List<ConfigHouseTypeReponse.DataBean>, ChooseHouseTypeAdapterViewHolder> {


    private List<ConfigHouseTypeReponse.DataBean> dataBeans;
    private Context mContext;
    /**
     * Starts at row 0 and is not bounds-checked. getSelection throws from List.get on an empty
     * list or an index past the end.
     */
    private int selected = 0;

    public ChooseHouseTypeAdapter(Context mContext, List<ConfigHouseTypeReponse.DataBean> dataBeans) {
        super(mContext);
        this.mContext = mContext;
        this.dataBeans = dataBeans;
    }

    /**
     * notifyDataSetChanged repaints both the old and the new selected row.
     */
    public void setSelectionPosition(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    /**
     * The bean is read from the live list, so it reflects any changes made to that list since
     * construction.
     */
    public ConfigHouseTypeReponse.DataBean getSelection() {
        return dataBeans.get(selected);
    }


    @Override
    public ChooseHouseTypeAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the parent's context rather than the inflater from BaseRecyclerAdapter.
        // The holder still receives mContext, which its click handler needs.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_and_img, parent, false);
        return new ChooseHouseTypeAdapterViewHolder(mContext,view);
    }

    @Override
    public void onBindViewHolder(ChooseHouseTypeAdapterViewHolder holder, final int position) {
        // bind runs on every bind so that a recycled holder reports its current position and bean
        // when clicked.
        holder.bind(position, dataBeans.get(position));
        // The holder's declared type already matches, so this branch runs for every non-null
        // holder.
        if (holder instanceof ChooseHouseTypeAdapterViewHolder) {
            ChooseHouseTypeAdapterViewHolder viewHolder = holder;
            ConfigHouseTypeReponse.DataBean bean = dataBeans.get(position);
            viewHolder.text_housetype_value.setText(bean.getValue());
            if (position == selected) {
                viewHolder.text_housetype_value.setTextColor(mContext.getResources().getColor(R.color.color_default));
                viewHolder.img_select_show.setImageResource(R.mipmap.img_choose);
                viewHolder.img_select_show.setVisibility(View.VISIBLE);
            } else {
                viewHolder.text_housetype_value.setTextColor(mContext.getResources().getColor(R.color.color_black_near));
                // INVISIBLE keeps the icon's space, so text stays aligned between selected and
                // unselected rows.
                viewHolder.img_select_show.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns the same list object the adapter displays, not a copy.
     */
    public List<ConfigHouseTypeReponse.DataBean> dataBeans() {
        return dataBeans;
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

}
