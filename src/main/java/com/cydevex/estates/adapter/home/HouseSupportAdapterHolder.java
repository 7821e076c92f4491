/*
 * Holds the views of one support row and remembers the position and item last bound to it. The
 * holder is the row's own click listener, and a tap logs that position and the item's value. The
 * adapter fills the image and text views after calling bind.
 */
package com.cydevex.estates.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.response.houseresource.HouseInfoResponse;
import com.cydevex.estates.util.LogUtil;

/**
 * 房源 配套 适配器
 */
class HouseSupportAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
	Context mContext = null;
	View itemview = null;
	HouseInfoResponse.DataBean.SupportBean mDataBean;
	int position;
	ImageView img_support_housedetail;
	TextView text_support_name;
	LinearLayout layout_item_view;
	public HouseSupportAdapterHolder(Context context, View itemView) {
		super(itemView);
		this.itemview = itemView;
		this.mContext = context;
		img_support_housedetail = (ImageView)itemView.findViewById(R.id.img_support_housedetail);
		text_support_name = (TextView)itemView.findViewById(R.id.text_support_name);
		layout_item_view = (LinearLayout)itemView.findViewById(R.id.layout_item_view);
	}
	/**
	 * Called on every bind, so a recycled holder takes the new row's position and item and
	 * registers itself again as the row's click listener.
	 */
	public void bind(int position, HouseInfoResponse.DataBean.SupportBean mDataBean) {
		this.position = position;
		this.mDataBean = mDataBean;
		itemView.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		LogUtil.i("#######position==="+position+";"+mDataBean.getValue());
	}
}
