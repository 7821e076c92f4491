/*
 * Holds the views for one agent row: the head image, the name, a detail text and the clickable
 * inner layout. The adapter fills these views directly. bind() records the row's position and
 * agent so that a click on the whole item view can log them.
 */
package com.cydevex.estates.adapter.store;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.response.GetStoreInfoResponse;
import com.cydevex.estates.util.LogUtil;

/**
 * 门店详情中经纪人列表
 */
class StoreDetailAgentAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    Context mContext = null;
    ImageView img_storedetail_agent;
    TextView text_storedetail_agentname;
    TextView text_storedetail_agentdetail;
    LinearLayout layout_item_view;
    /**
     * Set on each bind, so after recycling it always refers to the row currently shown.
     */
    int position;
    GetStoreInfoResponse.DataBean.AgentArrayBean mDataBean;
    View itemview = null;

    public StoreDetailAgentAdapterViewHolder(Context mContext, View itemView) {
        super(itemView);
        this.itemview = itemView;
        this.mContext = mContext;
        img_storedetail_agent = itemView.findViewById(R.id.img_storedetail_agent);
        text_storedetail_agentname = itemView.findViewById(R.id.text_storedetail_agentname);
        text_storedetail_agentdetail = itemView.findViewById(R.id.text_storedetail_agentdetail);
        // The inner layout has its own id, different from the field name; the adapter attaches the
        // real navigation click to it.
        layout_item_view = itemView.findViewById(R.id.item_store_detail_linear);
    }

    public void bind(int position, GetStoreInfoResponse.DataBean.AgentArrayBean data) {
        this.position = position;
        this.mDataBean = data;
        // Sets this holder as the item view's click listener; bind must run before a click, or
        // onClick reads a null mDataBean.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only logs the bound position and agent name; it does not navigate.
        LogUtil.i("StoreDetailAgentAdapter #######position===" + position + ";mDataBean.getTruename()=" + mDataBean.getTruename());
    }

}
