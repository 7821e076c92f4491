/*
 * Binds support items, each with an icon path and a value label, to rows showing an image and
 * text, and keeps a selected index for getCurrentItem. On each bind the row's holder first gets
 * its item for click handling, then the icon URL is built and loaded with Picasso.
 */
package com.cydevex.estates.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.houseresource.HouseInfoResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.base.BaseRecyclerAdapter;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 房源 适配器
 */
public class HouseSupportAdapter extends BaseRecyclerAdapter<List<HouseInfoResponse.DataBean.SupportBean>, HouseSupportAdapterHolder> {
	public Context mContext = null;
	List<HouseInfoResponse.DataBean.SupportBean> listData;
	/**
	 * Only changes which item getCurrentItem returns; binding here does not read it.
	 */
	public int selectPostion = 0;
	public HouseSupportAdapter(Context context, List<HouseInfoResponse.DataBean.SupportBean> listData) {
		super(context);
		this.mContext = context;
		this.listData = listData;
		// The list must be non-null, since its size is read at once.
		LogUtil.i("适配器接收数据长度="+listData.size());
	}
	public void setSelectPostion(int postion){
		this.selectPostion = postion;
		notifyDataSetChanged();
	}
	public HouseInfoResponse.DataBean.SupportBean getCurrentItem(){
		return listData.get(selectPostion);
	}

	@Override
	public HouseSupportAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_support_house, parent, false);
		HouseSupportAdapterHolder holder = new HouseSupportAdapterHolder(mContext, view);
		return holder;
	}
	@Override
	public void onBindViewHolder(HouseSupportAdapterHolder holder, final int position) {
		holder.bind(position, listData.get(position));
		if (holder instanceof HouseSupportAdapterHolder) {
			HouseInfoResponse.DataBean.SupportBean mDataBean = listData.get(position);
			String appConfig = AppConfig.getInstance().getAppConfig();
			AppConfigGson appConfigGson = new Gson().fromJson(appConfig, AppConfigGson.class);
			String xILoadUrl = "";
			// An icon containing http anywhere is used as a full URL; otherwise the image domain
			// from the app config JSON goes in front, so icon a.png with domain D loads D + a.png
			// with nothing added between them.
			if (mDataBean.getIcon().contains("http")) {
				xILoadUrl = mDataBean.getIcon();
			}else{
				xILoadUrl = appConfigGson.getData().getImg_domain_name()+mDataBean.getIcon();
			}
			// If loading fails, the app logo image is shown instead.
			Picasso.with(mContext).load(xILoadUrl)
					.error(R.mipmap.app_logo_compass).into(holder.img_support_housedetail);

			holder.text_support_name.setText(mDataBean.getValue());
		}
	}
	@Override
	public int getItemCount() {
		return listData.size();
	}

}
