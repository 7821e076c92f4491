/*
 * Holds one payment plan row's name, date, price and ratio views for PayPlanAdapter, looked up
 * once when the row is inflated. On each bind it stores the row index and bean, and registers
 * itself as the row's click listener.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.response.house.DevelopmentHouseTypeNewResponse;

class PayPlanAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Context mContext = null;
    int position;
    View itemview = null;
    TextView text_name; //名字;
    TextView text_data; //日期;
    TextView text_price; //价格
    TextView text_radio; //占比
    DevelopmentHouseTypeNewResponse.DataBeanX.DataBean.ArrPayPlanBean mDataBean;

    public PayPlanAdapterHolder(Context mContext, View itemview) {
        super(itemview);
        // Kept alongside the inherited itemView; bind attaches the click listener through
        // itemView.
        this.itemview = itemview;
        this.mContext = mContext;
        text_name = (TextView) itemview.findViewById(R.id.tv_name);
        text_data = (TextView) itemview.findViewById(R.id.tv_data);
        text_price = (TextView) itemview.findViewById(R.id.tv_price);
        text_radio = (TextView) itemview.findViewById(R.id.tv_radio);
    }

    public void bind(int position, DevelopmentHouseTypeNewResponse.DataBeanX.DataBean.ArrPayPlanBean dataBean) {
        this.position = position;
        this.mDataBean = dataBean;
        // Re-registered on every bind, so a recycled row always routes taps to this holder's
        // onClick.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

    }

}
