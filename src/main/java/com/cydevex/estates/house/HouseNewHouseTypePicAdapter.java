/*
 * Binds house-type image entries from a development info reply into a RecyclerView, one
 * item_house_type row per entry. The constructor keeps the list it is given, which must be
 * non-null because its size is logged at once. Each bind first hands the row to the holder. It
 * then loads the picture with Picasso from the configured image domain plus the entry's path, and
 * fills the name, bath, bed and area texts. setSelectPostion and getCurrentItem share
 * selectPostion, which starts at 0.
 */
package com.cydevex.estates.house;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.development.DevelopmentInfoResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class HouseNewHouseTypePicAdapter extends BaseRecyclerAdapter<List<DevelopmentInfoResponse
        .DataBean.DevelopmentImgListBean.ImagetypeHouseTypeBean>, HouseNewHouseTypePicAdapterHolder> {

    public Context mContext = null;
    List<DevelopmentInfoResponse.DataBean.DevelopmentImgListBean.ImagetypeHouseTypeBean> listData;

    public int selectPostion = 0;
    /**
     * notifyDataSetChanged rebinds every visible row after the index changes; the index is not
     * range-checked here.
     */
    public void setSelectPostion(int position){
        selectPostion = position;
        notifyDataSetChanged();
    }
    public DevelopmentInfoResponse.DataBean.DevelopmentImgListBean.ImagetypeHouseTypeBean getCurrentItem(){
        // Throws IndexOutOfBoundsException on an empty list, because selectPostion is 0 even with
        // no rows.
        return listData.get(selectPostion);
    }
    public HouseNewHouseTypePicAdapter(Context mContext, List<DevelopmentInfoResponse.DataBean
            .DevelopmentImgListBean.ImagetypeHouseTypeBean> listData) {
        super(mContext);
        this.mContext = mContext;
        this.listData = listData;
        LogUtil.i("适配器接收数据长度="+listData.size());
    }

    @Override
    public HouseNewHouseTypePicAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.item_house_type, parent, false);
        return new HouseNewHouseTypePicAdapterHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(HouseNewHouseTypePicAdapterHolder holder, int position) {

        holder.bind(position, listData.get(position), listData);

        if (holder instanceof HouseNewHouseTypePicAdapterHolder) {
            DevelopmentInfoResponse.DataBean.DevelopmentImgListBean.ImagetypeHouseTypeBean item = listData.get(position);
            //显示图

            String str_app_config = AppConfig.getInstance().getAppConfig();
            Gson gson = new Gson();
            // The image domain comes from the app config JSON, which is parsed here on each bind.
            AppConfigGson mAppConfigGson = gson.fromJson(str_app_config, AppConfigGson.class);
            Transformation roundedTransformation3 = new RoundedTransformationBuilder()
                    .borderColor(Color.parseColor("#dddddd"))
                    .borderWidthDp(1)
                    .cornerRadiusDp(5)
                    .oval(false)
                    .build();
            // Domain and path are joined with no separator, so domain "D/" and path "a.jpg" give
            // "D/a.jpg"; one of them must carry the slash.
            String str_url = mAppConfigGson.getData().getImg_domain_name()+item.getImage_path();
            LogUtil.i("str_url==="+str_url);
            // The placeholder is the drawable the recycled ImageView still shows, so the old
            // picture stays until the new one arrives; noFade skips the fade-in.
            Picasso.with(mContext)
                    .load(str_url)
                    .transform(roundedTransformation3)
                    .noFade()
                    .placeholder(holder.img_house_type_image.getDrawable())
                    .into(holder.img_house_type_image);
            //设置数据显示
            holder.text_house_type_name.setText(item.getHouse_type_name());
            // Prefixing "" makes the count a String. If the getter returns an int, passing it bare
            // would pick setText(int), which looks up a string resource id.
            holder.text_item_bath_number.setText(""+item.getBathroom());
            holder.text_item_bed_number.setText(""+item.getBedroom());
            holder.text_item_living_number.setText(item.getArea()+"㎡");


        }

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
