/*
 * Holds the child views of one new-development row and forwards a tap on it to showHNewouseDetail
 * on whichever activity enterPager names. The constructor finds the child views. bind records the
 * row position and the DevlmpListGson.DataBean and sets this holder as its click listener. onClick
 * casts the stored context to ActivityMapSearchHouse, ActivityDetailAgentNew or
 * ActivityDetailCompanyNew for the values 0, 1 and 2.
 */
package com.cydevex.estates.adapter.mapsearchhouse;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.AutoNewLineLayout2;
import com.cydevex.estates.gson.searchlist.DevlmpListGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.view.ActivityDetailAgentNew;
import com.cydevex.estates.view.ActivityDetailCompanyNew;
import com.cydevex.estates.view.ActivityMapSearchHouse;

class MapSearchNewHouseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    Context mContext = null;
    DevlmpListGson.DataBean mDataBean;
    View itemview = null;
    //0=ActivityMapSearchHouse/1=ActivityDetailAgentNew/2=ActivityDetailCompanyNew
    int enterPager = 0;
    //item布局
    TextView item_devlmp_title_text;
    TextView item_devlmp_area_text;
    TextView item_devlmp_year_text;
    TextView item_return_text;
    TextView item_devlmp_price_text;
    TextView item_devlmp_price_type_text;
    TextView item_devlmp_label_text;
    GlideFrameLayout item_devlmp_img;
    AutoNewLineLayout2 item_devlmp_feature_text;
    int position;

    /**
     * Only this three-argument form exists, so the caller always states which activity the context
     * is; a mismatch throws ClassCastException on the first tap.
     */
    public MapSearchNewHouseViewHolder(Context context, View view, int pager) {
        super(view);
        itemview = view;
        this.mContext = context;
        this.enterPager = pager;
        item_devlmp_title_text = (TextView) itemview.findViewById(R.id.item_devlmp_title_text);
        item_devlmp_area_text = (TextView) itemview.findViewById(R.id.item_devlmp_area_text);
        item_devlmp_year_text = (TextView) itemview.findViewById(R.id.item_devlmp_year_text);
        item_return_text = (TextView) itemview.findViewById(R.id.item_return_text);
        item_devlmp_price_text = (TextView) itemview.findViewById(R.id.item_devlmp_price_text);
        item_devlmp_price_type_text = (TextView) itemview.findViewById(R.id.item_devlmp_price_type_text);
        item_devlmp_label_text = (TextView) itemview.findViewById(R.id.item_devlmp_label_text);
        item_devlmp_img = (GlideFrameLayout) itemview.findViewById(R.id.item_devlmp_img);
        item_devlmp_feature_text = (AutoNewLineLayout2) itemview.findViewById(R.id.item_devlmp_feature_text);
    }

    public void bind(int position, DevlmpListGson.DataBean dataBean) {
        this.position = position;
        this.mDataBean = dataBean;
        // Because the listener is set here and not in the constructor, a row reacts to taps only
        // once it has data.
        itemView.setOnClickListener(this);
    }

    //item点击事件
    @Override
    public void onClick(View view) {
        // The log shows getDevelopment_id, while every branch below passes getId to the activity;
        // both come from the same bound bean.
        LogUtil.i("#######position===" + position + ";" + mDataBean.getDevelopment_id());
        // Values other than 0, 1 and 2 match no branch, so the tap has no effect.
        if (enterPager == 0) {
            ((ActivityMapSearchHouse) mContext).showHNewouseDetail(position, mDataBean.getId());
        } else if (enterPager == 1) {
            ((ActivityDetailAgentNew) mContext).showHNewouseDetail(position, mDataBean.getId());
        } else if (enterPager == 2) {
            ((ActivityDetailCompanyNew) mContext).showHNewouseDetail(position, mDataBean.getId());
        }
    }
}
