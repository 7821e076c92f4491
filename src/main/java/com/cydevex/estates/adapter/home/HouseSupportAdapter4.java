/*
 * Shows a building's support items, each with a title and icon path, as rows with an icon and
 * title. It reuses the row layout of the facility list adapter. Binding hands the holder the item
 * for clicks, sets the title and loads the icon through Picasso. Relative paths get the image
 * domain from the app config in front. getCurrentItem returns the title at the selected index.
 */
package com.cydevex.estates.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.bean.DvlInfoBean;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 楼盘
 */
public class HouseSupportAdapter4 extends BaseRecyclerAdapter<List<DvlInfoBean.DataBeanXX.DataBean.ConfigDevSupportDTO>, HouseSupportAdapterHolder4> {
	public Context mContext = null;
	List<DvlInfoBean.DataBeanXX.DataBean.ConfigDevSupportDTO> listData;
	/**
	 * Starts at 0 and changes only through setSelectPostion, which also rebinds every row.
	 */
	public int selectPostion = 0;
	public HouseSupportAdapter4(Context context, List<DvlInfoBean.DataBeanXX.DataBean.ConfigDevSupportDTO> listData) {
		super(context);
		this.mContext = context;
		this.listData = listData;
		LogUtil.i("适配器接收数据长度="+listData.size());
	}
	public void setSelectPostion(int postion){
		this.selectPostion = postion;
		notifyDataSetChanged();
	}
	public String getCurrentItem(){
		// Returns only the title and throws if the list is empty or the index is past its end.
		return listData.get(selectPostion).getTitle();
	}

	@Override
	public HouseSupportAdapterHolder4 onCreateViewHolder(ViewGroup parent, int viewType) {
		// Reuses the facility row layout, whose text_support_name and iv_icon views
		// HouseSupportAdapterHolder4 looks up.
		View view = inflater.inflate(R.layout.item_support_house3, parent, false);
		HouseSupportAdapterHolder4 holder = new HouseSupportAdapterHolder4(mContext, view);
		return holder;
	}
	@Override
	public void onBindViewHolder(HouseSupportAdapterHolder4 holder, final int position) {
		holder.bind(position, listData.get(position));
		if (holder instanceof HouseSupportAdapterHolder4) {
			DvlInfoBean.DataBeanXX.DataBean.ConfigDevSupportDTO mDataBean = listData.get(position);
			holder.text_support_name.setText(mDataBean.getTitle());
			String appConfig = AppConfig.getInstance().getAppConfig();
			AppConfigGson appConfigGson = new Gson().fromJson(appConfig, AppConfigGson.class);
			String xILoadUrl = "";
			// Icon paths containing http load as given; others get the configured image domain
			// joined directly in front, and a failed load shows the app logo.
			if (mDataBean.getIcon().contains("http")) {
				xILoadUrl = mDataBean.getIcon();
			}else{
				xILoadUrl = appConfigGson.getData().getImg_domain_name()+mDataBean.getIcon();
			}
			Picasso.with(mContext).load(xILoadUrl)
					.error(R.mipmap.app_logo_compass).into(holder.icon);
		}
	}
	@Override
	public int getItemCount() {
		return listData.size();
	}

}
