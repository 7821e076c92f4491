/*
 * Shows the payment plan stages of a house type as RecyclerView rows, each built from an
 * ArrPayPlanBean. A row shows the plan name and ratio, and shows the date and price only when they
 * have values. The price text is built from start, mid and end parts, ordered by the currency
 * stored in PreferenceManager. The selectPostion index is set by setSelectPostion and read back by
 * getCurrentItem.
 */
package com.cydevex.estates.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cydevex.estates.R;
import com.cydevex.estates.response.house.DevelopmentHouseTypeNewResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;

import java.util.List;

public class PayPlanAdapter extends BaseRecyclerAdapter<List<DevelopmentHouseTypeNewResponse.DataBeanX.DataBean.ArrPayPlanBean>, PayPlanAdapterHolder> {
    public Context mContext = null;
    /**
     * Public and unchecked, so it must lie within the list before getCurrentItem reads it.
     */
    public int selectPostion = 0;
    List<DevelopmentHouseTypeNewResponse.DataBeanX.DataBean.ArrPayPlanBean> listData;

    public PayPlanAdapter(Context context, List<DevelopmentHouseTypeNewResponse.DataBeanX.DataBean.ArrPayPlanBean> plans) {
        super(context);
        this.mContext = context;
        this.listData = plans;
        // Logging the size means a null list throws NullPointerException while the adapter is
        // being built.
        LogUtil.i("适配器接收数据长度="+listData.size());
    }

    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        // Redraws every row after the index changes.
        notifyDataSetChanged();
    }

    public DevelopmentHouseTypeNewResponse.DataBeanX.DataBean.ArrPayPlanBean getCurrentItem() {
        // Throws IndexOutOfBoundsException when the list is empty, even at the default index 0.
        return listData.get(selectPostion);
    }

    @Override
    public PayPlanAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the inflater field inherited from BaseRecyclerAdapter, with attachToRoot false
        // because RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.item_pay_plan, parent, false);
        return new PayPlanAdapterHolder(mContext, view);
    }


    @Override
    public void onBindViewHolder(PayPlanAdapterHolder holder, int position) {
        holder.bind(position, listData.get(position));
        final DevelopmentHouseTypeNewResponse.DataBeanX.DataBean.ArrPayPlanBean bean = listData.get(position);
           holder.text_name.setText(bean.getPlan_name());
           // The plan date must be non-null, because isEmpty is called on it directly.
           if(bean.getPlan_date().isEmpty()){
               holder.text_data.setVisibility(View.GONE);
           }else{
               // Visibility is reset in each branch, since recycled holders keep the previous
               // item's state.
               holder.text_data.setVisibility(View.VISIBLE);
               holder.text_data.setText(bean.getPlan_date());
           }

        holder.text_radio.setText(bean.getPlan_radio());
        if(bean.getShow_pay_price()!=null){
            if(bean.getShow_pay_price().getMid()!=null
                    && !bean.getShow_pay_price().getMid().isEmpty()){
                // With start "S", mid "100" and end "E", currency "3" gives "100SE" and any other
                // currency gives "S100E".
                holder.text_price.setVisibility(View.VISIBLE);
                // currency "3" puts the amount before the symbol
                holder.text_price.setText(PreferenceManager.getInstance().getCurrentCurrency().equals("3")
                        ?(""+bean.getShow_pay_price().getMid())+bean.getShow_pay_price().getStart()+bean.getShow_pay_price().getEnd()
                        :(""+bean.getShow_pay_price().getStart()+bean.getShow_pay_price().getMid()+bean.getShow_pay_price().getEnd()));
            }else{
                holder.text_price.setVisibility(View.GONE);
            }

        }else{
            // A missing price object hides the price just as an empty amount does.
            holder.text_price.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


}
