/*
 * Holds the title and icon views of one building support row, keeps the position and item from the
 * latest bind, and logs them when the row is tapped. It looks up the same view ids as the facility
 * row holder, since both adapters inflate the same layout.
 */
package com.cydevex.estates.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.bean.DvlInfoBean;
import com.cydevex.estates.util.LogUtil;

/**
 * 楼盘
 */
class HouseSupportAdapterHolder4 extends RecyclerView.ViewHolder implements View.OnClickListener{
	Context mContext = null;
	View itemview = null;
	DvlInfoBean.DataBeanXX.DataBean.ConfigDevSupportDTO mDataBean;
	int position;
	TextView text_support_name;
	ImageView icon;
	public HouseSupportAdapterHolder4(Context context, View itemView) {
		super(itemView);
		this.itemview = itemView;
		this.mContext = context;
		text_support_name = (TextView)itemView.findViewById(R.id.text_support_name);
		icon = (ImageView)itemView.findViewById(R.id.iv_icon);
	}
	/**
	 * Runs on every bind; a tap reads the position and item stored here, so they stay those of the
	 * latest bind.
	 */
	public void bind(int position, DvlInfoBean.DataBeanXX.DataBean.ConfigDevSupportDTO mDataBean) {
		this.position = position;
		this.mDataBean = mDataBean;
		itemView.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		LogUtil.i("#######position==="+position+";"+mDataBean);
	}
}
