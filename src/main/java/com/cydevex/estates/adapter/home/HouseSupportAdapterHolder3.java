/*
 * Holds the title and icon views of one facility row, records the position and item from the
 * latest bind, and acts as the row's click listener, logging both on a tap. The adapter sets the
 * title and loads the icon only after bind.
 */
package com.cydevex.estates.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.bean.HouseInfoBean;
import com.cydevex.estates.util.LogUtil;

/**
 * 房源 房屋设施适配器
 */
class HouseSupportAdapterHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener{
	Context mContext = null;
	View itemview = null;
	HouseInfoBean.DataBean.IconBean mDataBean;
	int position;
	TextView text_support_name;
	ImageView icon;
	public HouseSupportAdapterHolder3(Context context, View itemView) {
		super(itemView);
		this.itemview = itemView;
		this.mContext = context;
		text_support_name = (TextView)itemView.findViewById(R.id.text_support_name);
		// Looked up by id iv_icon in the row layout; the adapter loads the icon image into it with
		// Picasso.
		icon = (ImageView)itemView.findViewById(R.id.iv_icon);
	}
	public void bind(int position, HouseInfoBean.DataBean.IconBean mDataBean) {
		this.position = position;
		this.mDataBean = mDataBean;
		itemView.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		LogUtil.i("#######position==="+position+";"+mDataBean);
	}
}
