/*
 * Binds the house types of an apartment info reply into a RecyclerView, one item_house_type4 row
 * each, loading the first image with Glide. Each bind calls holder.bind, then fills name, area,
 * price and a removed banner. onViewRecycled cancels the row's Glide load, so a late result cannot
 * land in a reused view. setSelectPostion and getCurrentItem share selectPostion, starting at 0,
 * and the constructor needs a non-null list.
 */
package com.cydevex.estates.house;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.house.AptInfoResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;
import com.google.gson.Gson;

import java.util.List;

public class HouseNewHouseTypePicAdapter4 extends BaseRecyclerAdapter<List<AptInfoResponse
        .DataDTO.HouseTypeDTO>, HouseNewHouseTypePicAdapterHolder4> {

    public Context mContext = null;
    List<AptInfoResponse
            .DataDTO.HouseTypeDTO> listData;

    public int selectPostion = 0;
    public void setSelectPostion(int position){
        selectPostion = position;
        notifyDataSetChanged();
    }
    public AptInfoResponse
            .DataDTO.HouseTypeDTO getCurrentItem(){
        return listData.get(selectPostion);
    }
    public HouseNewHouseTypePicAdapter4(Context mContext, List<AptInfoResponse
            .DataDTO.HouseTypeDTO> listData) {
        super(mContext);
        this.mContext = mContext;
        this.listData = listData;
        LogUtil.i("适配器接收数据长度="+listData.size());
    }

    @Override
    public HouseNewHouseTypePicAdapterHolder4 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.item_house_type4, parent, false);
        return new HouseNewHouseTypePicAdapterHolder4(mContext, view);
    }

    @Override
    public void onBindViewHolder(HouseNewHouseTypePicAdapterHolder4 holder, int position) {

        holder.bind(position, listData.get(position), listData);

        if (holder instanceof HouseNewHouseTypePicAdapterHolder4) {
            AptInfoResponse
                    .DataDTO.HouseTypeDTO item = listData.get(position);
            //显示图

            String str_app_config = AppConfig.getInstance().getAppConfig();
            Gson gson = new Gson();
            AppConfigGson mAppConfigGson = gson.fromJson(str_app_config, AppConfigGson.class);
            // Only the first URL of imageSrc is shown; an empty list makes get(0) throw
            // IndexOutOfBoundsException.
            String str_url = item.getImageSrc().get(0);
            LogUtil.i("str_url==="+str_url);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.img_default)//图片加载出来前，显示的图片
                    .error(R.mipmap.img_default);//图片加载失败后，显示的图片
            //设置圆角
            RequestOptions transform = RequestOptions.bitmapTransform(new RoundedCorners(30))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The second apply merges into the first, so the placeholder and error image stay
            // while RoundedCorners(30), in pixels, and full disk caching are added.
            Glide.with(mContext).load(str_url).apply(options).apply(transform).into(holder.img_house_type_image);
            //设置数据显示
            holder.text_house_name.setText(item.getHouseName());
            // The area follows its label resource with no space or unit added.
            holder.text_house_area.setText(mContext.getString(R.string.str_release_area)+item.getArea());
            // An empty mid part means no amount, so the negotiable string shows. Otherwise start,
            // a space, mid and end are joined, so "S", "100" and "E" give "S 100E".
            if(item.getPriceArr().getMid().isEmpty()){
                holder.text_house_price.setText(mContext.getString(R.string.houseresource_negotiable));
            }else {
                //显示不同币种的货币
                holder.text_house_price.setText(String.valueOf( item.getPriceArr().getStart()+" "+item.getPriceArr().getMid()+item.getPriceArr().getEnd()));

            }

            // rentalStatus 2 shows the removed banner with rentalStatusStr. Other values hide it
            // and clear the text, so a reused holder shows nothing stale.
            if(item.getRentalStatus()==2){
                holder.item_removed_layout.setVisibility(View.VISIBLE);
                holder.tv_removed.setText(item.getRentalStatusStr());
            }else{
                holder.item_removed_layout.setVisibility(View.GONE);
                holder.tv_removed.setText("");
            }

        }

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void onViewRecycled(HouseNewHouseTypePicAdapterHolder4 holder) {
        // Clearing the ImageView through Glide cancels any pending load and frees its resource
        // before the holder is bound to another row.
        super.onViewRecycled(holder);

        ImageView imageView = holder.img_house_type_image;
        if(imageView != null)
        {
            Glide.with(mContext).clear(imageView);
        }
    }

}
