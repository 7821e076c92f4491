/*
 * Shows a list of plain strings, one per row in a single text view, and keeps a selected index
 * that getCurrentItem reads. Each bind also hands the row's holder its string and position for
 * click handling.
 */
package com.cydevex.estates.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cydevex.estates.R;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * 配套 适配器
 */
public class HouseSupportAdapter2 extends BaseRecyclerAdapter<List<String>, HouseSupportAdapterHolder2> {
	public Context mContext = null;
	List<String> listData;
	public int selectPostion = 0;
	public HouseSupportAdapter2(Context context, List<String> listData) {
		super(context);
		this.mContext = context;
		this.listData = listData;
		LogUtil.i("适配器接收数据长度="+listData.size());
	}
	/**
	 * Rebinds every row, but rows here do not show the selection; it only changes what
	 * getCurrentItem returns.
	 */
	public void setSelectPostion(int postion){
		this.selectPostion = postion;
		notifyDataSetChanged();
	}
	/**
	 * Throws if the list is empty or the index is past its end.
	 */
	public String getCurrentItem(){
		return listData.get(selectPostion);
	}

	@Override
	public HouseSupportAdapterHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_support_house2, parent, false);
		HouseSupportAdapterHolder2 holder = new HouseSupportAdapterHolder2(mContext, view);
		return holder;
	}
	@Override
	public void onBindViewHolder(HouseSupportAdapterHolder2 holder, final int position) {
		holder.bind(position, listData.get(position));
		if (holder instanceof HouseSupportAdapterHolder2) {
			String mDataBean = listData.get(position);
			holder.text_support_name.setText(mDataBean);
		}
	}
	@Override
	public int getItemCount() {
		return listData.size();
	}

}
