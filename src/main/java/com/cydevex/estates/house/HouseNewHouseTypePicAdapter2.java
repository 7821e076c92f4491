/*
 * Binds the children of a development's house-type group into a RecyclerView, one item_house_type2
 * row each. The constructor keeps the list as given, and it must be non-null because its size is
 * logged. Each bind calls holder.bind and loads show_img from the configured image domain with
 * Picasso. It then writes the room and area line, the price, the rent and added income lines, and
 * a status banner. setSelectPostion and getCurrentItem share selectPostion, starting at 0.
 */
package com.cydevex.estates.house;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class HouseNewHouseTypePicAdapter2  extends BaseRecyclerAdapter<List<DevelopmentInfo2Response
        .DataBean.DevelopmentHouseTypeBean.ChildrenBean>, HouseNewHouseTypePicAdapterHolder2> {

    public Context mContext = null;
    List<DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean> listData;

    public int selectPostion = 0;
    public void setSelectPostion(int position){
        selectPostion = position;
        notifyDataSetChanged();
    }
    /**
     * With an empty list, get(0) throws IndexOutOfBoundsException.
     */
    public DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean getCurrentItem(){
        return listData.get(selectPostion);
    }
    public HouseNewHouseTypePicAdapter2(Context mContext, List<DevelopmentInfo2Response.DataBean
            .DevelopmentHouseTypeBean.ChildrenBean> listData) {
        super(mContext);
        this.mContext = mContext;
        this.listData = listData;
        LogUtil.i("适配器接收数据长度="+listData.size());
    }

    @Override
    public HouseNewHouseTypePicAdapterHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.item_house_type2, parent, false);
        return new HouseNewHouseTypePicAdapterHolder2(mContext, view);
    }

    @Override
    public void onBindViewHolder(HouseNewHouseTypePicAdapterHolder2 holder, int position) {

        holder.bind(position, listData.get(position), listData);

        if (holder instanceof HouseNewHouseTypePicAdapterHolder2) {
            DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean item = listData.get(position);
            //显示图

            String str_app_config = AppConfig.getInstance().getAppConfig();
            Gson gson = new Gson();
            AppConfigGson mAppConfigGson = gson.fromJson(str_app_config, AppConfigGson.class);
            Transformation roundedTransformation3 = new RoundedTransformationBuilder()
                    .borderColor(Color.parseColor("#dddddd"))
                    .borderWidthDp(1)
                    .cornerRadiusDp(5)
                    .oval(false)
                    .build();
            // Domain and show_img are concatenated directly, so the slash must come from one of
            // them.
            String str_url = mAppConfigGson.getData().getImg_domain_name()+item.getShow_img();
            LogUtil.i("str_url==="+str_url);
            Picasso.with(mContext)
                    .load(str_url)
                    .transform(roundedTransformation3)
                    .noFade()
                    .placeholder(holder.img_house_type_image.getDrawable())
                    .into(holder.img_house_type_image);
            //设置数据显示

            holder.text_house_type_name.setText(item.getShow_blb_room_num()+"  "+item.getShow_area());
            // TextUtils.isEmpty treats null and "" alike, so either end value shows the pending
            // string instead of a price.
            if(TextUtils.isEmpty(item.getCurrency_price_show_price_end())){
                holder.text_house_price.setText(mContext.getString(R.string.str_pending));
            }else{
                // Price and end are joined with no space: price "120" and end "X" display as
                // "120X".
                holder.text_house_price.setText(item.getCurrency_price_show_price()+item.getCurrency_price_show_price_end());
            }
            // Each income line is a label resource followed directly by the reply's text, with no
            // space added.
            holder.text_house_v1.setText(mContext.getResources().getString(R.string.str_dvlpmt_rentget)+item.getCurrency_price_show_rent_income());
            holder.text_house_v2.setText(mContext.getResources().getString(R.string.str_dvlpmt_addget)+item.getCurrency_price_show_added_income());

            // Only sold_status 3 shows the banner, whose text comes from show_sold_status; any
            // other value hides it.
            if(item.getSold_status()==3){
                holder.item_shelf_layout.setVisibility(View.VISIBLE);
                holder.tv_shelf.setText(item.getShow_sold_status());
            }else{
                // Hiding in the else branch matters because holders are reused; without it, a row
                // that once showed the banner would keep showing it.
                holder.item_shelf_layout.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
