/*
 * Finds the views of one apartment house-type row and forwards a tap on the row to the hosting
 * screen. bind stores position, item and list, then sets a listener that casts the context to
 * ActivityDetailApt and calls showHouseMore with the position and the item's id. A holder created
 * with any other context throws ClassCastException when the row is tapped.
 */
package com.cydevex.estates.house;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.response.house.AptInfoResponse;
import com.cydevex.estates.view.ActivityDetailApt;

import java.util.List;

class HouseNewHouseTypePicAdapterHolder4 extends RecyclerView.ViewHolder {
    Context mContext = null;
    View itemview = null;
    ImageView img_house_type_image;
    TextView text_house_area, text_house_price, tv_removed, text_house_name;
    RelativeLayout item_removed_layout;
    int position;
    AptInfoResponse.DataDTO.HouseTypeDTO mDataBean;
    List<AptInfoResponse.DataDTO.HouseTypeDTO> listData;

    public HouseNewHouseTypePicAdapterHolder4(Context context, View v) {
        super(v);
        itemview = v;
        mContext = context;

        img_house_type_image = (ImageView) v.findViewById(R.id.img_house_type_image);
        text_house_area = (TextView) v.findViewById(R.id.text_house_area);
        text_house_price = (TextView) v.findViewById(R.id.text_house_price);
        item_removed_layout = (RelativeLayout) v.findViewById(R.id.item_removed_layout);
        tv_removed = (TextView) v.findViewById(R.id.tv_removed);
        text_house_name = (TextView) v.findViewById(R.id.text_house_name);
    }

    public void bind(int position, AptInfoResponse.DataDTO.HouseTypeDTO mDataBean, List<AptInfoResponse.DataDTO.HouseTypeDTO> listData) {
        this.position = position;
        this.mDataBean = mDataBean;
        this.listData = listData;
        // Built again on every bind and capturing that bind's arguments, so a recycled row reports
        // its current position and id.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ActivityDetailApt) mContext).showHouseMore(position, mDataBean.getId());
            }
        });
    }
}
