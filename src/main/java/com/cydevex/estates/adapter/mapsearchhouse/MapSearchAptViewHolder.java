/*
 * Holds the views of one apartment row in the map search list and opens that apartment's detail
 * screen when the row is tapped. MapSearchHouseAdapter inflates the row, builds this holder, fills
 * its text and image views directly, and calls bind with the row's position and data. onClick then
 * reads the data stored by the most recent bind and passes its id to ActivityDetailApt as the
 * "apt_id" extra.
 */
package com.cydevex.estates.adapter.mapsearchhouse;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.gson.searchlist.ApartmentsListGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.view.ActivityDetailApt;

//公寓
class MapSearchAptViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Set by bind on each rebind, since a recycled holder moves between rows. onClick reads it
     * without a null check, so bind must run before the row can be tapped.
     */
    ApartmentsListGson.DataDTOX.DataDTO mDataBean;

    int position;
    Context mContext = null;

    TextView item_house_title_text, item_house_area_text, item_house_type_text;
    TextView item_house_price_text, item_house_price_type_text;
    LinearLayout lin1;
    GlideFrameLayout item_house_img;
    TextView item_house_remark;
    View itemview = null;

    public MapSearchAptViewHolder(Context context, View itemView, int enterPager) {
        super(itemView);
        this.itemview = itemView;
        mContext = context;
        // The field initializer for enterPager runs before this constructor body, so the value
        // passed in here is the one kept.
        this.enterPager = enterPager;
        item_house_title_text = itemView.findViewById(R.id.item_house_title_text);
        item_house_area_text = itemView.findViewById(R.id.item_house_area_text);
        item_house_type_text = itemView.findViewById(R.id.item_house_type_text);
        item_house_price_text = itemView.findViewById(R.id.item_house_price_text);
        item_house_price_type_text = itemView.findViewById(R.id.item_house_price_type_text);
        item_house_img = itemView.findViewById(R.id.item_house_img);
        lin1 = itemView.findViewById(R.id.lin_bottom);
        item_house_remark=itemView.findViewById(R.id.item_house_remark);
    }

    /**
     * Stores the row's position and data and registers this holder as the click listener, so a tap
     * always refers to the row most recently bound.
     */
    public void bind(int position, ApartmentsListGson.DataDTOX.DataDTO mDataBean) {
        this.position = position;
        this.mDataBean = mDataBean;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        LogUtil.i("#######position===" + position + ";" + mDataBean.getId());
        Intent intent2Detail = new Intent(mContext, ActivityDetailApt.class);
        intent2Detail.putExtra("apt_id", mDataBean.getId());
        mContext.startActivity(intent2Detail);


    }

    //进入页面
    int enterPager = 0;
}
