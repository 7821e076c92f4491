/*
 * Holds the text view of one plain string row and keeps the position and string from the latest
 * bind, which a tap on the row writes to the log.
 */
package com.cydevex.estates.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.util.LogUtil;

class HouseSupportAdapterHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener{
	Context mContext = null;
	View itemview = null;
	String mDataBean;
	int position;
	TextView text_support_name;
	public HouseSupportAdapterHolder2(Context context, View itemView) {
		super(itemView);
		this.itemview = itemView;
		this.mContext = context;
		text_support_name = (TextView)itemView.findViewById(R.id.text_support_name);
	}
	/**
	 * The stored position comes from bind time and does not change if rows move without a rebind.
	 */
	public void bind(int position, String mDataBean) {
		this.position = position;
		this.mDataBean = mDataBean;
		itemView.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		LogUtil.i("#######position==="+position+";"+mDataBean);
	}
}
