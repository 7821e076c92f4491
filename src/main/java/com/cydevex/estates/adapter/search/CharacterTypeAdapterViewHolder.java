/*
 * Holds the two views of one tag row for CharacterTypeAdapter, which sets their text, colour and
 * background; bind records the row's bean and position.
 */
package com.cydevex.estates.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.response.index.ConfigHouseTypeReponse;
import com.cydevex.estates.util.LogUtil;

class CharacterTypeAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    Context mContext = null;
    ConfigHouseTypeReponse.DataBean mDataBean;
    View itemview = null;
    //item布局
    TextView text_area_name;
    LinearLayout layout_item_view;
    int position;

    public CharacterTypeAdapterViewHolder(Context context, View view) {
        super(view);
        itemview = view;
        this.mContext = context;
        layout_item_view = (LinearLayout) view.findViewById(R.id.layout_item_view);
        text_area_name = (TextView) view.findViewById(R.id.text_area_name);
    }

    public void bind(int position, ConfigHouseTypeReponse.DataBean dataBean) {
        this.position = position;
        this.mDataBean = dataBean;
        // CharacterTypeAdapter replaces this listener right after calling bind, so in that adapter
        // taps never reach the onClick below.
        itemView.setOnClickListener(this);
    }

    //item点击事件
    @Override
    public void onClick(View view) {
        // Only logs the position and value; the selection is not changed here.
        LogUtil.i("#######position===" + position + ";" + mDataBean.getValue());
    }

}
