/*
 * Holds the child views of one rent or sale listing row and turns a tap on it into showHouseDetail
 * on the activity chosen by enterPager. The constructor looks up the child views through the
 * passed view. bind stores the position and the HouseListGson.DataBean and registers the click
 * listener, and onClick reads both back. The context must be the activity that enterPager names,
 * since onClick casts it without checking.
 */
package com.cydevex.estates.adapter.mapsearchhouse;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.AutoNewLineLayout2;
import com.cydevex.estates.gson.searchlist.HouseListGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.view.ActivityDetailAgentNew;
import com.cydevex.estates.view.ActivityDetailCompanyNew;
import com.cydevex.estates.view.ActivityMapSearchHouse;

class MapSearchRentBuyHouseAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    Context mContext = null;
    HouseListGson.DataBean mDataBean;
    View itemview = null;
    /**
     * 0 = ActivityMapSearchHouse, 1 = ActivityDetailAgentNew, 2 = ActivityDetailCompanyNew; set
     * once by the constructor.
     */
    int enterPager = 0;
    //item布局
    TextView item_house_title_text;
    TextView item_house_area_text;
    TextView item_house_type_text;
    TextView item_house_price_text;
    TextView item_house_price_type_text;
    GlideFrameLayout item_house_img;
    TextView item_label_text;
    LinearLayout lin1;
    TextView item_land_total_price;
    TextView item_time_text;
    AutoNewLineLayout2 item_feature_text;
    TextView item_house_remark;
    int position;

    /**
     * The enterPager parameter shadows the field, hence the explicit this. on the assignment.
     */
    public MapSearchRentBuyHouseAdapterViewHolder(Context context, View view, int enterPager) {
        super(view);
        itemview = view;
        this.mContext = context;
        this.enterPager = enterPager;
        item_house_title_text = (TextView) view.findViewById(R.id.item_house_title_text);
        item_house_area_text = (TextView) view.findViewById(R.id.item_house_area_text);
        item_house_type_text = (TextView) view.findViewById(R.id.item_house_type_text);
        item_house_price_text = (TextView) view.findViewById(R.id.item_house_price_text);
        item_house_price_type_text = (TextView) view.findViewById(R.id.item_house_price_type_text);
        item_house_img = (GlideFrameLayout) view.findViewById(R.id.item_house_img);
        item_label_text = (TextView) view.findViewById(R.id.item_label_text);
        lin1 = (LinearLayout) view.findViewById(R.id.lin1);
        item_time_text = (TextView) view.findViewById(R.id.item_time_text);
        item_feature_text = (AutoNewLineLayout2) view.findViewById(R.id.item_feature_text);
        item_house_remark = (TextView) view.findViewById(R.id.item_house_remark);
    }

    /**
     * Runs on each rebind and overwrites position and mDataBean, so a recycled holder reports the
     * item it now shows.
     */
    public void bind(int position, HouseListGson.DataBean dataBean) {
        this.position = position;
        this.mDataBean = dataBean;
        itemView.setOnClickListener(this);
    }

    //item点击事件
    @Override
    public void onClick(View view) {
        // Calls getId on the bound bean, so the dataBean given to bind must not be null.
        LogUtil.i("#######position===" + position + ";" + mDataBean.getId());
        // Any enterPager outside 0 to 2 leaves the tap unhandled.
        if (enterPager == 0) {
            ((ActivityMapSearchHouse) mContext).showHouseDetail(position, mDataBean.getId());
        } else if (enterPager == 1) {
            ((ActivityDetailAgentNew) mContext).showHouseDetail(position, mDataBean.getId());
        } else if (enterPager == 2) {
            ((ActivityDetailCompanyNew) mContext).showHouseDetail(position, mDataBean.getId());
        }
    }
}
