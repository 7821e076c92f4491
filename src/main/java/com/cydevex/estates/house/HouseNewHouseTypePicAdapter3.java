/*
 * Binds house-type children of a development into a RecyclerView, one item_house_type3 row each,
 * loading pictures through GlideUtils. Each bind calls holder.bind, picks the VR cover or the
 * plain image, and fills name, sold status, area, bath, bed and total price. The price joins
 * start, mid and end from show_total_price_arr, in an order that depends on the current currency.
 * With start "S", mid "100" and end "E", the row reads "S100E" normally and "100ES" for currencies
 * "3" and "6". setSelectPostion and getCurrentItem share selectPostion, starting at 0.
 */
package com.cydevex.estates.house;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cydevex.estates.R;
import com.cydevex.estates.bean.DvlInfoBean;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;

import java.util.List;

public class HouseNewHouseTypePicAdapter3 extends BaseRecyclerAdapter<List<DvlInfoBean.DataBeanXX
        .DataBean.HouseTypeListBean.ChildrenBean>, HouseNewHouseTypePicAdapterHolder3> {

    public Context mContext = null;
    List<DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean> listData;

    public int selectPostion = 0;
    public void setSelectPostion(int position){
        selectPostion = position;
        notifyDataSetChanged();
    }
    public DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean getCurrentItem(){
        // Throws IndexOutOfBoundsException when the list is empty, since selectPostion starts at
        // 0.
        return listData.get(selectPostion);
    }
    public HouseNewHouseTypePicAdapter3(Context mContext, List<DvlInfoBean.DataBeanXX
            .DataBean.HouseTypeListBean.ChildrenBean> listData) {
        super(mContext);
        this.mContext = mContext;
        this.listData = listData;
        LogUtil.i("适配器接收数据长度="+listData.size());
    }

    @Override
    public HouseNewHouseTypePicAdapterHolder3 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.item_house_type3, parent, false);
        return new HouseNewHouseTypePicAdapterHolder3(mContext, view);
    }

    @Override
    public void onBindViewHolder(HouseNewHouseTypePicAdapterHolder3 holder, int position) {

        holder.bind(position, listData.get(position), listData);

        if (holder instanceof HouseNewHouseTypePicAdapterHolder3) {
            DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean item = listData.get(position);
            //显示图

            if(item.getVr_link_url()!=null && !item.getVr_link_url().isEmpty()){
                // A non-empty vr_link_url switches the picture to vr_face_img and shows the VR
                // badge; the else branch hides the badge again, which a reused holder needs.
                GlideUtils.loadTargetImg22(mContext,item.getVr_face_img(),holder.img_house_type_image);
                holder.vr.setVisibility(View.VISIBLE);
            }else {
                GlideUtils.loadTargetImg22(mContext,item.getImage_path(),holder.img_house_type_image);
                holder.vr.setVisibility(View.GONE);
            }
            //设置数据显示

            holder.text_house_type_name.setText(item.getShow_name());
            // Expects a non-null status: an empty string hides the status view, and anything else
            // shows it.
            if(item.getShow_sold_status().isEmpty()){
                holder.text_house_status.setVisibility(View.GONE);
            }else {
                holder.text_house_status.setVisibility(View.VISIBLE);
                holder.text_house_status.setText(String.valueOf(item.getShow_sold_status()));
            }

            // This sets the same text again after the branch, so even a hidden status view holds
            // the current value.
            holder.text_house_status.setText(String.valueOf(item.getShow_sold_status()));//销售状态
            holder.text_house_area.setText(String.valueOf(item.getShow_area()));// 面积
            holder.text_house_bath.setText(String.valueOf(item.getBathroom()));// 浴室
            // String.valueOf turns each count into text, so setText treats it as characters; if a
            // getter returns an int, passing it bare would be taken as a resource id.
            holder.text_house_bed.setText(String.valueOf(item.getBedroom()));//卧室

            //货币 3 和 6 的符号放在金额后面

            holder.text_house_price.setText(!PreferenceManager.getInstance().getCurrentCurrency().equals("3")&&!PreferenceManager.getInstance().getCurrentCurrency().equals("6")   ?
                    item.getShow_total_price_arr().getStart()+ item.getShow_total_price_arr().getMid()+item.getShow_total_price_arr().getEnd() :
                    item.getShow_total_price_arr().getMid()+item.getShow_total_price_arr().getEnd() +item.getShow_total_price_arr().getStart());


        }

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
