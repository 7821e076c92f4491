/*
 * Holds the child views of one land listing row in a RecyclerView and turns a tap on that row into
 * a call to showLandDetail on the screen that shows it. The constructors look up each child view
 * once. bind then records the row position and its GetSearchResponse.DataBean, and onClick reads
 * both. The enterPager value fixed at construction picks which of three activities the context is
 * cast to, so the context passed in must be that activity.
 */
package com.cydevex.estates.adapter.mapsearchhouse;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.custom.AutoNewLineLayout2;
import com.cydevex.estates.response.home.GetSearchResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.view.ActivityDetailAgentNew;
import com.cydevex.estates.view.ActivityDetailCompanyNew;
import com.cydevex.estates.view.ActivityMapSearchHouse;

class MapSearchLandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Cast in onClick to ActivityMapSearchHouse, ActivityDetailAgentNew or
     * ActivityDetailCompanyNew according to enterPager; any other context type makes a tap throw
     * ClassCastException.
     */
    Context mContext = null;
    GetSearchResponse.DataBean mDataBean;
    /**
     * Same view as the inherited itemView; the constructors use it for the child lookups.
     */
    View itemview = null;
    //0=ActivityMapSearchHouse/1=ActivityDetailAgentNew/2=ActivityDetailCompanyNew
    int enterPager = 0;
    //item布局
    TextView item_house_title_text;
    TextView item_house_area_text;
    TextView item_house_type_text;
    TextView item_house_price_text;
    TextView item_house_price_type_text;
    GlideFrameLayout item_house_img;
    TextView item_label_text;
    TextView item_land_total_price;
    TextView item_time_text;
    AutoNewLineLayout2 item_feature_text;
    /**
     * Adapter position captured in bind and passed unchanged to showLandDetail; only bind updates
     * it, so it goes stale if the row moves without a rebind.
     */
    int position;
    TextView item_house_remark;
    LinearLayout lin1;

    /**
     * Leaves enterPager at 0, so taps on holders built this way go to ActivityMapSearchHouse.
     */
    public MapSearchLandViewHolder(Context context, View view) {
        super(view);
        itemview = view;
        this.mContext = context;
        item_house_title_text = (TextView) itemview.findViewById(R.id.item_house_title_text);
        item_house_area_text = (TextView) itemview.findViewById(R.id.item_house_area_text);
        item_house_type_text = (TextView) itemview.findViewById(R.id.item_house_type_text);
        item_house_price_text = (TextView) itemview.findViewById(R.id.item_house_price_text);
        item_house_price_type_text = (TextView) itemview.findViewById(R.id.item_house_price_type_text);
        item_house_img = (GlideFrameLayout) itemview.findViewById(R.id.item_house_img);
        item_label_text = (TextView) itemview.findViewById(R.id.item_label_text);
        item_land_total_price = (TextView) itemview.findViewById(R.id.item_land_total_price);
        item_time_text = (TextView) itemview.findViewById(R.id.item_time_text);
        item_feature_text = (AutoNewLineLayout2) itemview.findViewById(R.id.item_feature_text);
        item_house_remark = (TextView) itemview.findViewById(R.id.item_house_remark);
        lin1 = (LinearLayout) itemview.findViewById(R.id.lin1);

    }
    /**
     * pager is stored without any range check; only 0, 1 and 2 lead anywhere in onClick.
     */
    public MapSearchLandViewHolder(Context context, View view, int pager) {
        super(view);
        itemview = view;
        this.mContext = context;
        this.enterPager = pager;
        item_house_title_text = (TextView) itemview.findViewById(R.id.item_house_title_text);
        item_house_area_text = (TextView) itemview.findViewById(R.id.item_house_area_text);
        item_house_type_text = (TextView) itemview.findViewById(R.id.item_house_type_text);
        item_house_price_text = (TextView) itemview.findViewById(R.id.item_house_price_text);
        item_house_price_type_text = (TextView) itemview.findViewById(R.id.item_house_price_type_text);
        item_house_img = (GlideFrameLayout) itemview.findViewById(R.id.item_house_img);
        item_label_text = (TextView) itemview.findViewById(R.id.item_label_text);
        item_land_total_price = (TextView) itemview.findViewById(R.id.item_land_total_price);
        item_time_text = (TextView) itemview.findViewById(R.id.item_time_text);
        item_feature_text = (AutoNewLineLayout2) itemview.findViewById(R.id.item_feature_text);
        item_house_remark = (TextView) itemview.findViewById(R.id.item_house_remark);
        lin1 = (LinearLayout) itemview.findViewById(R.id.lin1);

    }
    public void bind(int position, GetSearchResponse.DataBean dataBean) {
        this.position = position;
        this.mDataBean = dataBean;
        // Registers this holder as its own listener on every bind; a new registration replaces the
        // earlier one, so rebinding never stacks calls.
        itemView.setOnClickListener(this);
    }

    //item点击事件
    @Override
    public void onClick(View view) {
        // Calls getId on the bound bean here and in each branch, so the dataBean given to bind
        // must not be null.
        LogUtil.i("#######position===" + position + ";" + mDataBean.getId());
        // For example, enterPager 1 casts the context to ActivityDetailAgentNew; a value outside 0
        // to 2 falls through every branch and the tap does nothing.
        if (enterPager == 0) {
            ((ActivityMapSearchHouse) mContext).showLandDetail(position, mDataBean.getId());
        } else if (enterPager == 1) {
            ((ActivityDetailAgentNew) mContext).showLandDetail(position, mDataBean.getId());
        } else if (enterPager == 2) {
            ((ActivityDetailCompanyNew) mContext).showLandDetail(position, mDataBean.getId());
        }
    }
}
