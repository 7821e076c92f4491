/*
 * Keeps the views of one house-type image row and, when the row is tapped, opens a full-screen
 * image pager over every image in the bound list. bind stores the row's position, its item and the
 * whole list, and registers the holder itself as the row's click listener. onClick then builds one
 * image URL per list item and starts the pager at the tapped index. bind must run before any tap,
 * because onClick reads the list and item stored by bind.
 */
package com.cydevex.estates.house;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.response.development.DevelopmentInfoResponse;
import com.cydevex.estates.util.DisplayUtil;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.BigImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

class HouseNewHouseTypePicAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Context mContext = null;
    View itemview = null;
    ImageView img_house_type_image;
    TextView text_house_type_name, text_item_living_number, text_item_bed_number, text_item_bath_number;
    LinearLayout layout_item_view;
    int position;
    DevelopmentInfoResponse.DataBean.DevelopmentImgListBean.ImagetypeHouseTypeBean mDataBean;
    List<DevelopmentInfoResponse.DataBean.DevelopmentImgListBean.ImagetypeHouseTypeBean> listData;

    public HouseNewHouseTypePicAdapterHolder(Context context, View v) {
        super(v);
        itemview = v;
        mContext = context;

        img_house_type_image = (ImageView) v.findViewById(R.id.img_house_type_image);
        text_house_type_name = (TextView) v.findViewById(R.id.text_house_type_name);
        text_item_bath_number = (TextView) v.findViewById(R.id.text_item_bath_number);
        text_item_bed_number = (TextView) v.findViewById(R.id.text_item_bed_number);
        text_item_living_number = (TextView) v.findViewById(R.id.text_item_living_number);
        layout_item_view = (LinearLayout) v.findViewById(R.id.layout_item_view);
    }

    /**
     * Called for each row; it overwrites the stored position, item and list, so a recycled holder
     * always opens the pager for its latest row. The holder is its own listener, so registering
     * again only replaces the same listener.
     */
    public void bind(int position, DevelopmentInfoResponse.DataBean.DevelopmentImgListBean.ImagetypeHouseTypeBean mDataBean, List<DevelopmentInfoResponse.DataBean.DevelopmentImgListBean.ImagetypeHouseTypeBean> listData) {
        this.position = position;
        this.mDataBean = mDataBean;
        this.listData = listData;
        itemView.setOnClickListener(this);
    }

    /**
     * The pager's start index is the stored position, so it must be the item's index in listData.
     * For example, with three items and a tap on position 1, the pager opens on the second image.
     */
    @Override
    public void onClick(View v) {
        LogUtil.i("户型图#position===" + position + ";" + mDataBean.getTypename());

        List<String> mPhotoList1 = new ArrayList<String>();
        for (DevelopmentInfoResponse.DataBean.DevelopmentImgListBean.ImagetypeHouseTypeBean data : listData) {
            // The image domain and the item's image path are joined with no separator. A domain
            // "D/" and a path "p.jpg" give "D/p.jpg", so one of the two parts must carry the
            // slash.
            String path = AppConfig.getInstance().getAppMain().getData().getImg_domain_name() + data.getImage_path();
            LogUtil.i("-----------path=" + path);
            mPhotoList1.add(path);
        }
        // Passes the current screen width and height as the image size for the pager.
        BigImagePagerActivity.startImagePagerActivity(mContext, mPhotoList1, position, new BigImagePagerActivity.ImageSize(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight()));
    }
}
