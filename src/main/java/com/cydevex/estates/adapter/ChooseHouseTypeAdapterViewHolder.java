/*
 * Holds the views for one house-type row and turns a click into a call on the hosting screen. bind
 * stores the row's position and bean and registers this holder as the click listener. onClick then
 * logs them and calls showSelect on the context, which must therefore be an
 * ActivityChooseHouseType.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.response.index.ConfigHouseTypeReponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.ActivityChooseHouseType;

/**
 * 单个viewholder
 */
class ChooseHouseTypeAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Context mContext = null;
    ConfigHouseTypeReponse.DataBean mDataBean = null;

    /**
     * Set by bind. Until bind runs it stays 0, and mDataBean stays null.
     */
    int position;

    LinearLayout layout_item_view;
    TextView text_housetype_value;
    ImageView img_select_show;

    View itemview = null;

    public ChooseHouseTypeAdapterViewHolder(Context mContext, final View itemView) {
        super(itemView);
        itemview = itemView;
        this.mContext = mContext;
        layout_item_view = (LinearLayout) itemView.findViewById(R.id.layout_item_view);
        text_housetype_value = (TextView) itemView.findViewById(R.id.text_housetype_value);
        img_select_show = (ImageView) itemView.findViewById(R.id.img_select_show);

    }


    /**
     * Called from the adapter's onBindViewHolder each time, so after recycling the stored position
     * and bean always match the row on screen.
     */
    public void bind(int position, ConfigHouseTypeReponse.DataBean dataBean) {
        this.position = position;
        this.mDataBean = dataBean;
        itemView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException if the holder was built with any context other than
        // ActivityChooseHouseType.
        LogUtil.i("#######position===" + position+";" + mDataBean);
        ((ActivityChooseHouseType) mContext).showSelect(position);
    }
}
