/*
 * Finds the views of one house-type row, including a custom image frame and a VR icon, and
 * forwards a tap to the hosting screen. bind records position, item and list, then installs a
 * listener that casts the context to ActivityDetailDvlpmtNew and calls showHouseMore with the
 * position and the item's uuid. Any other context type fails with ClassCastException on the first
 * tap.
 */
package com.cydevex.estates.house;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.bean.DvlInfoBean;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2Top10Radius;
import com.cydevex.estates.view.ActivityDetailDvlpmtNew;

import java.util.List;

class HouseNewHouseTypePicAdapterHolder3 extends RecyclerView.ViewHolder {
    Context mContext = null;
    View itemview = null;
    GlideFrameLayout2Top10Radius img_house_type_image;
    TextView text_house_type_name, text_house_price, text_house_status, text_house_bed, text_house_bath, text_house_area;
    ImageView vr;

    int position;
    DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean mDataBean;
    List<DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean> listData;

    public HouseNewHouseTypePicAdapterHolder3(Context context, View v) {
        super(v);
        itemview = v;
        mContext = context;

        // The generic findViewById infers each view's type from the field, so no casts are
        // written. A layout whose view has a different type fails here at runtime.
        img_house_type_image = v.findViewById(R.id.item_house_img);
        text_house_type_name = v.findViewById(R.id.text_house_type_name);
        text_house_price = v.findViewById(R.id.text_house_price);
        text_house_bed = v.findViewById(R.id.item_house_bedroom);
        text_house_bath = v.findViewById(R.id.item_house_bathroom);
        text_house_area = v.findViewById(R.id.item_house_area);
        text_house_status = v.findViewById(R.id.text_house_status);
        vr = v.findViewById(R.id.iv_vvr);
    }

    public void bind(int position, DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean mDataBean, List<DvlInfoBean.DataBeanXX.DataBean.HouseTypeListBean.ChildrenBean> listData) {
        this.position = position;
        this.mDataBean = mDataBean;
        this.listData = listData;
        // The listener captures the bind parameters rather than the fields, so every rebind
        // replaces it with the current row's values.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ActivityDetailDvlpmtNew) mContext).showHouseMore(position, mDataBean.getUuid());
            }
        });
    }
}
