package com.cydevex.estates.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.search.ConditionSelectAdapter;
import com.cydevex.estates.adapter.search.HouseConditionAdapter;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.request.home.searchtype.ApartmentsParams;
import com.cydevex.estates.request.home.searchtype.DevlmpSearchParams;
import com.cydevex.estates.request.home.searchtype.HouseSearchParams;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.dutils.AnimationUtil;
import com.cydevex.estates.util.dutils.AptMorePopup;
import com.cydevex.estates.util.dutils.ConditionPopup2;
import com.cydevex.estates.util.dutils.MorePopup;
import com.cydevex.estates.util.dutils.RentMorePopup;
import com.cydevex.estates.view.ActivityChooseArea22;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import java.util.List;

/**
 * Activity that hosts the Baidu map, the filter popups and a Google map cluster manager. Which
 * filter popups open depends on currentType.
 */
public class ActivityMapsBaiduNew extends BaseHouseAdapterActivity implements BaiduMap.OnMapLoadedCallback, ClusterManager.ClusterManagerInterface, OnMapReadyCallback {

	@BindView(R.id.bmapView_baidu)
	MapView bmapView_baidu;
	BaiduMap mBaiduMap;             // 地图操作的总入口类

	MapStatus mMapStatus;
	private Context mContext;
	@BindView(R.id.view_p)
	View view_p;   // 点击筛选条件的某一个item时 下拉筛选对话框会在该视图控件下
	public LocationClient mLocationClient = null;

	private MorePopup morePopup;    //更多筛选
	private RentMorePopup rentMorePopup;   //更多筛选
	private AptMorePopup aptMorePopup;     //高级筛选  公寓

	private ConditionPopup2 typePopup;    //类型:类型数据
	private ConditionPopup2 featurePopup;    //特色:特色数据
	private ConditionPopup2 housePricePopup;    //房屋总价
	private ConditionPopup2 rentOrSellPopup;    //买卖or租房
	private ConditionPopup2 houseTypePopup;    //户型
	private ConditionPopup2 areaPopup;    // 区域

	private String houseTypeValue = "";     //户型标题
	private String houseTypeKey = "";	    //户型索引
	private boolean isCommunity = false;    //从选择区域到选择小区的时候 表示该选择的是小区不刷新数据
	private boolean isChangeFinish = false;	//从选择区域到选择小区的时候 表示该选择的是小区 区域改变但是当前显示的为之前的数据 此时下拉条件框的数据不刷新

	private MapSearchParams searchParams;   //搜索请求参数

	private ConditionSelectAdapter typeAdapter;     //搜索类型 适配器
	private ConditionSelectAdapter featureAdapter;  //搜索特色 适配器

	private List<AreaModel> featureModels;  //灵活搜索 的特色

	private int tagConditionPosition;  //当前点击的筛选条件位置
	private ImageView tagImageView;  //该条件 的右设转icon view

	@BindView(R.id.shadow_view)
	View shadowLayout;  //筛选时  点击其它的地方关闭该筛选dialog

	/**
	 * Only the values 1 to 5 lead to a popup in ConditionItemClick. With any other value,
	 * conditions 1 to 3 do nothing except fade in the shadow.
	 */
	private int currentType;

	/**
	 * Stays null until a location fix arrives with both coordinates above zero.
	 */
	private LatLng currentLatLng = null;	// 当前定位坐标
	String unit = "";
	GoogleMap googleMap;

	private com.google.maps.android.clustering.ClusterManager<Person> mGClusterManager;


	/**
	 * Renders Google map markers. Single items and clusters both use the pop_marker layout, with
	 * different label text.
	 */
	private class PersonRenderer extends DefaultClusterRenderer<Person> {
		private final IconGenerator mIconGenerator = new IconGenerator(getApplicationContext());
		private final IconGenerator mClusterIconGenerator = new IconGenerator(getApplicationContext());
		private final ImageView mImageView;
		private final TextView tv_name;

		public PersonRenderer() {
			super(getApplicationContext(), googleMap, mGClusterManager);

			View multiProfile = getLayoutInflater().inflate(R.layout.pop_marker, null);
			mClusterIconGenerator.setContentView(multiProfile);
			tv_name = multiProfile.findViewById(R.id.tv_name);
			mImageView = new ImageView(getApplicationContext());
			mIconGenerator.setContentView(mImageView);
		}

		@Override
		protected void onBeforeClusterItemRendered(Person item, MarkerOptions markerOptions) {
			final View view = View.inflate(mContext, R.layout.pop_marker, null);
			TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
			tv_name.setText(item.name);
			final BitmapDescriptor markerDescriptor =
					BitmapDescriptorFactory.fromBitmap(getViewBitmap(view));
			// The item id is used as the z-index, so where markers overlap, the one with the
			// higher id is drawn on top.
			googleMap.addMarker(new MarkerOptions()
					.zIndex(item.id)
					.position(item.getPosition())
					.icon(markerDescriptor));
		}

		@Override
		protected void onClusterItemRendered(Person clusterItem, com.google.android.gms.maps.model.Marker marker) {
			final View view = View.inflate(mContext, R.layout.pop_marker, null);
			TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
			tv_name.setText(clusterItem.name);
			final BitmapDescriptor markerDescriptor =
					BitmapDescriptorFactory.fromBitmap(getViewBitmap(view));
			marker.setIcon(markerDescriptor);

		}

		@Override
		protected void onBeforeClusterRendered(Cluster<Person> cluster, MarkerOptions markerOptions) {
			// Uses the same icon builder as onClusterRendered, so the count label matches before
			// and after rendering.
			markerOptions.icon(getClusterIcon(cluster));
		}

		@Override
		protected void onClusterRendered(Cluster<Person> cluster, com.google.android.gms.maps.model.Marker marker) {
			try {
				marker.setIcon(getClusterIcon(cluster));
			} catch (Exception e) {
			}
		}

		private BitmapDescriptor getClusterIcon(Cluster<Person> cluster) {
			final View view = View.inflate(mContext, R.layout.pop_marker, null);
			TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
			// The label is the cluster size followed by unit. While unit is still "", a cluster of
			// 12 shows just "12".
			tv_name.setText(cluster.getSize() + unit);
			final BitmapDescriptor markerDescriptor =
					BitmapDescriptorFactory.fromBitmap(getViewBitmap(view));
			return markerDescriptor;
		}

		@Override
		protected boolean shouldRenderAsCluster(Cluster cluster) {
			// Two or more items become one cluster marker. A lone item is drawn as its own marker.
			return cluster.getSize() > 1;
		}
	}


	/**
	 * Google map cluster item. It carries a name for the label and an id used as the z-index. The
	 * title and house id are always null.
	 */
	public class Person implements ClusterItem {
		public final String name;
		public final int id;
		private final com.google.android.gms.maps.model.LatLng mPosition;

		public Person(com.google.android.gms.maps.model.LatLng position, String name, int id) {
			this.name = name;
			this.id = id;
			mPosition = position;
		}

		@Override
		public com.google.android.gms.maps.model.LatLng getPosition() {
			return mPosition;
		}

		public int getId() {
			return id;
		}

		@Override
		public String getTitle() {
			return null;
		}

		@Override
		public String getHouseId() {
			return null;
		}
	}


	/**
	 * Single-select list for house types. On each click it rebuilds the joined key and value
	 * strings from the current selection.
	 */
	private class TypeContentAdapter extends ConditionSelectAdapter<ConfigHouseTypeGson.DataBean.HousetypeBean> {

		protected TypeContentAdapter(Context mContext, List<ConfigHouseTypeGson.DataBean.HousetypeBean> mData) {
			super(mContext, mData, false);   // 是否多选
		}

		@Override
		protected void onBindView(TextView textView, ConfigHouseTypeGson.DataBean.HousetypeBean housetypeBean, int position) {
			textView.setText(housetypeBean.getValue());
		}

		@Override
		protected void onItemClick(List<ConfigHouseTypeGson.DataBean.HousetypeBean> housetypeBeans, ConfigHouseTypeGson.DataBean.HousetypeBean practiceLocationDataBeen, int position) {
			// The confirm button is enabled only while at least one type is selected.
			houseTypePopup.setRightEnable(housetypeBeans.size() > 0);
			String names = "";
			String keys = "";
			for (ConfigHouseTypeGson.DataBean.HousetypeBean sm : housetypeBeans) {
				names += sm.getName() + ",";
				keys += sm.getValue() + ",";
			}
			// The loop leaves a trailing comma. Two picks named "A" and "B" become "A,B".
			names = StringUtils.removeLastSt(names, ",");
			keys = StringUtils.removeLastSt(keys, ",");

			houseTypeKey = names;
			houseTypeValue = keys;
		}
	}

	// 筛选条件点击: 0 区域, 1/2/3 按当前搜索类型弹出对应的筛选框
	private class ConditionItemClick implements HouseConditionAdapter.OnItemClick {
		@Override
		public void itemClick(View itemView, ImageView iconImg, String bean, int position) {
			tagConditionPosition = position;
			tagImageView = iconImg;
			// Position 0 opens a separate activity instead of a dropdown, so the shadow fades in
			// only for the other positions.
			if (position != 0)
				AnimationUtil.alphaAnimation(shadowLayout, 1f);

			switch (position) {
				case 0:
					// Both flags are cleared before a new area pick, so the result is handled as a
					// fresh area choice.
					isCommunity = false;
					isChangeFinish = false;
					Bundle b = new Bundle();

					// Only type 4 passes "all". Every other type passes "c".
					if (currentType == 4) {
						b.putString("all", "all");
					} else {
						b.putString("all", "c");
					}
					// The result comes back under request code 37.
					startActivityResult(ActivityChooseArea22.class, b, 37);
					break;
				case 1:
					// Position 1 opens house type for types 1 and 2, price for 4, rent or sell for
					// 3, and features for 5.
					if (currentType == 1 || currentType == 2) {
						initTypeSelect(searchParams.getHouse_type());
						houseTypePopup.showAsDropDown(view_p);
					} else if (currentType == 4) {
						housePricePopup.showAsDropDown(view_p);
					} else if (currentType == 3) {
						rentOrSellPopup.showAsDropDown(view_p);
					} else if (currentType == 5) {
						initTypeSelect(featurePopup, featureAdapter, featureModels, searchParams.getCharacteristics());
						featurePopup.showAsDropDown(view_p);
					}
					break;
				case 2:
					if (currentType == 4) {
						initTypeSelect(typePopup, typeAdapter, getDevTypeModel(), searchParams.getProperties_types());
						typePopup.showAsDropDown(view_p);
					} else {
						housePricePopup.showAsDropDown(view_p);
					}
					break;
				case 3:
					if (currentType == 1 || currentType == 2) {
						// Only the room, area and feature fields are copied into a new object
						// before it is handed to the popup.
						HouseSearchParams searchParams1 = new HouseSearchParams();
						searchParams1.setMax_room(searchParams.getMax_room());
						searchParams1.setMin_room(searchParams.getMin_room());
						searchParams1.setArea_max(searchParams.getArea_max());
						searchParams1.setArea_min(searchParams.getArea_min());
						searchParams1.setFeature(searchParams.getFeature());
						rentMorePopup.showPopup(view_p, searchParams1);

					} else if (currentType == 4) {
						DevlmpSearchParams params = new DevlmpSearchParams();
						// When "6," is in min_living, the popup receives "6" as its minimum.
						// Otherwise it receives "".
						if (searchParams.getMin_living().contains("6,")) {
							params.setMin_living("6");
							searchParams.getMin_living().replaceAll("6,", "");
						} else {
							params.setMin_living("");
						}
						params.setBedroom_nums(searchParams.getBedroom_nums());
						params.setOpen_day(searchParams.getOpen_day());
						params.setCharacteristics(searchParams.getCharacteristics());
						params.setSold_status(searchParams.getSold_status());
						morePopup.showPopup(view_p, params);
					} else if (currentType == 3) {
						areaPopup.showAsDropDown(view_p);
					} else if (currentType == 5) {
						ApartmentsParams newparams = new ApartmentsParams();
						// A "6," entry is split out as from_bed. Every other entry stays in the
						// bedroom list, so "2,6,3" gives from_bed "6" and bedroom "2,3". A
						// trailing "6" with no comma does not match and stays in the list.
						if (searchParams.getBedroom_nums().contains("6,")) {
							newparams.setFrom_bed("6");

							newparams.setBedroom(searchParams.getBedroom_nums().replace("6,", ""));
						} else {
							newparams.setBedroom(searchParams.getBedroom_nums());
						}
						aptMorePopup.showPopup(view_p, newparams);

					}


					break;
				default:
					break;
			}

		}
	}

	/**
	 * Baidu map cluster item. The marker icon is built from its titles.
	 */
	public class MyItem implements com.baidu.mapapi.clusterutil.clustering.ClusterItem {
		private final LatLng mPosition;
		private int houseId;
		private String bed_room_number;
		private String price;
		private String sold_price;
		private String house_type_name;
		private String name;
		private String title1;
		private String title2;
		private String title3;

		public MyItem(LatLng latLng) {
			mPosition = latLng;
		}

		@Override
		public LatLng getPosition() {
			return mPosition;
		}

		public int getHouseId() {
			return houseId;
		}

		public void setHouseId(int houseId) {
			this.houseId = houseId;
		}

		public String getBed_room_number() {
			return bed_room_number;
		}

		public void setBed_room_number(String bed_room_number) {
			this.bed_room_number = bed_room_number;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getSold_price() {
			return sold_price;
		}

		public void setSold_price(String sold_price) {
			this.sold_price = sold_price;
		}

		public String getHouse_type_name() {
			return house_type_name;
		}

		public void setHouse_type_name(String house_type_name) {
			this.house_type_name = house_type_name;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getTitle1() {
			return title1;
		}

		public void setTitle1(String title1) {
			this.title1 = title1;
		}

		public String getTitle2() {
			return title2;
		}

		public void setTitle2(String title2) {
			this.title2 = title2;
		}

		public String getTitle3() {
			return title3;
		}

		public void setTitle3(String title3) {
			this.title3 = title3;
		}

		@Override
		public com.baidu.mapapi.map.BitmapDescriptor getBitmapDescriptor() {
			final View view = View.inflate(ActivityMapsBaiduNew.this, R.layout.pop_marker, null);
			TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
			// The label shows title1 and title3 on two lines. title2 is not shown.
			tv_name.setText(title1 + "\n" + title3);
			return com.baidu.mapapi.map.BitmapDescriptorFactory.fromView(view);
		}
	}


	//定位 listener类
	public class MyLocationListener extends BDAbstractLocationListener {
		/**
		 * Handles a single location fix. It recentres the map on the fix, then stops the client.
		 */
		@Override
		public void onReceiveLocation(BDLocation location) {
			//此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果

			//获取纬度信息
			double latitude = location.getLatitude();

			//获取经度信息
			double longitude = location.getLongitude();

			//获取定位精度
			float radius = location.getRadius();

			//获取经纬度坐标类型
			String coorType = location.getCoorType();

			//记录定位类型、定位错误返回码
			Log.i("--MyLocationListener--", "errorCode:" + location.getLocType() + ":" + latitude + "---" + longitude);
			// A fix where either coordinate is zero or negative leaves the map and currentLatLng
			// unchanged.
			if (latitude > 0 && longitude > 0) {
				currentLatLng = new LatLng(latitude, longitude);
				// 将地图移到到当前的位置
				mMapStatus = new MapStatus.Builder().target(currentLatLng).zoom(bmapView_baidu.getMapLevel()).build();
				// 定义MapStatusUpdate，此对象用来更新地图状态
				MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
				//改变地图状态
				mBaiduMap.animateMapStatus(mMapStatusUpdate);
			}
			// Runs whether or not the fix was used, so there is only one attempt per start of the
			// client.
			mLocationClient.stop();
		}

	}
}
