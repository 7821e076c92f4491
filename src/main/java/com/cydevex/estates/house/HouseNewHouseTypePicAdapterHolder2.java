/*
 * Finds the views of one house-type row built from the second development response and forwards a
 * tap on the row to the hosting screen. bind records position, item and list, then installs a
 * click listener. That listener casts the holder's context to ActivityDetailDvlpmt and calls
 * showHouseMore with the position and the item's id. The holder must therefore be built with that
 * activity as its context, or the first tap throws ClassCastException.
 */
package com.cydevex.estates.house;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.view.ActivityDetailDvlpmt;

import java.util.List;

class HouseNewHouseTypePicAdapterHolder2 extends RecyclerView.ViewHolder {
    Context mContext = null;
    View itemview = null;
    ImageView img_house_type_image;
    TextView text_house_type_name, text_house_price, text_house_v1, text_house_v2, tv_shelf;
    RelativeLayout item_shelf_layout;
    int position;
    DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean mDataBean;
    List<DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean> listData;

    public HouseNewHouseTypePicAdapterHolder2(Context context, View v) {
        super(v);
        itemview = v;
        mContext = context;

        img_house_type_image = (ImageView) v.findViewById(R.id.img_house_type_image);
        text_house_type_name = (TextView) v.findViewById(R.id.text_house_type_name);
        text_house_price = (TextView) v.findViewById(R.id.text_house_price);
        text_house_v1 = (TextView) v.findViewById(R.id.text_house_v1);
        text_house_v2 = (TextView) v.findViewById(R.id.text_house_v2);
        item_shelf_layout = (RelativeLayout) v.findViewById(R.id.item_shelf_layout);
        tv_shelf = (TextView) v.findViewById(R.id.tv_shelf);
    }

    public void bind(int position, DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean mDataBean, List<DevelopmentInfo2Response.DataBean.DevelopmentHouseTypeBean.ChildrenBean> listData) {
        this.position = position;
        this.mDataBean = mDataBean;
        this.listData = listData;
        // The anonymous listener reads the bind parameters, which hide the fields, so each rebind
        // installs a new listener that holds that row's position and item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ActivityDetailDvlpmt) mContext).showHouseMore(position, mDataBean.getId());
            }
        });
    }
}
