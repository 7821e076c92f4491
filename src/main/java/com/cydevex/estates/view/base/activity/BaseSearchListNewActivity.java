/*
 * Abstract base screen for a searchable house list that loads pages from a server with
 * pull-to-refresh and load-more, and also handles area picking, map launching, label chips and a
 * draft-demand dialog. On a refresh or load-more gesture, the subclass first rebuilds the request
 * body through refreshParams or loadMoreParams and updateParams. paramsDataHttp then posts that
 * body as JSON to initHttpUrl. The network callback hands the body string to handler_net, which
 * runs updateStatus on the main thread and passes the result to refreshCallBack or
 * loadMoreCallBack. The tag flag swallows touch input while a request is in flight and is cleared
 * 800 ms after each result.
 */
package com.cydevex.estates.view.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.MyApplication;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.MyReleaseDemandGson;
import com.cydevex.estates.myinterface.MapCallBack;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.util.DisplayUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.UmengEventUtils;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.utils.SharePKeyName;
import com.cydevex.estates.view.ActivityChooseArea;
import com.cydevex.estates.view.ActivityChooseArea2;
import com.cydevex.estates.view.ui.ActivityMapsBaiduNew;
import com.cydevex.estates.view.ui.ActivityMapsBaiduNew2;
import com.cydevex.estates.view.ui.releasehouse.ReleaseDemandActivity;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.cydevex.estates.widget.dwidget.RoundTextView;
import com.cydevex.estates.widget.dwidget.SelectDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * T is the row type shown by the list adapter and T1 the label type fed to setHouseLabel;
 * subclasses supply the abstract hooks below, while the list, grid and refresh wiring stays here.
 */
public abstract class BaseSearchListNewActivity<T, T1>
		extends BaseHouseAdapterActivity implements OnRefreshLoadMoreListener {

	@BindView(R.id.base_search_refresh)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.base_search_back)
	ImageView baseSearchBack;
	@BindView(R.id.base_search_map_img)
	public
	ImageView searchMapImg;
	@BindView(R.id.hint_msg_text)
	public RoundTextView searchText;
	@BindView(R.id.base_sort_img)
	ImageView baseSortImg;
	@BindView(R.id.shadow_view)
	View shadowView;
	@BindView(R.id.base_house_list_empty_layout)
	public EmptyLinearLayout emptyLayout;
	@BindView(R.id.base_list_recycler)
	public RecyclerView baseListRecycler;
	@BindView(R.id.type_recycler_view)
	public RecyclerView typeRecyclerView;

	/**
	 * Combines the two scale animations loaded in initData under one shared interpolator; it is
	 * null until initData has run.
	 */
	public AnimationSet downAndUpAnimationSet;
	@BindView(R.id.lin_search)
	public LinearLayout lin_search;
	@BindView(R.id.iv_find)
	public ImageView ivFind;
    @BindView(R.id.search_flipper)
	public ViewFlipper search_flipper;
	public Animation downAnimation;
	public Animation upAnimation;

	@BindView(R.id.hsc_house_label)
	public HorizontalScrollView hsc_house_label;
	@BindView(R.id.house_label_layout)
	public LinearLayout houseLabelLayout;

	@BindView(R.id.lin_adv)
    public LinearLayout linAdv;
	public SelectDialog<String> edtDialog;
	public int searchCount = 0;
	public int detailBackCount = 0;
	/**
	 * While true, dispatchTouchEvent consumes every touch, so the screen ignores input; it is set
	 * when a refresh or request starts and cleared by a delayed task after the result.
	 */
	private boolean tag;
	/**
	 * Set by onLoadMore just before its request, so updateStatus treats the next result as a page
	 * append rather than a refresh; updateStatus resets it once consumed.
	 */
	private boolean tagLoadMore;

	/**
	 * channel, type and type_id are copied into the bundle that opens the demand editor from
	 * EdtDialogBack; type also selects the saved-draft key.
	 */
	public int channel;
	public int type;
	public int type_id;
	/**
	 * Demand draft filled from area picks in onActivityResult and created lazily on the first
	 * non-empty pick; the reset option of the dialog passes it to the editor.
	 */
	public MyReleaseDemandGson myReleaseDemandGson;
	public String lat = "";
	public String lng = "";
	private Disposable disposable;
	private Context mContext;

	/**
	 * Optional hook that receives the map icon in initData; it only gets the icon if setMapBack
	 * was called before initData runs.
	 */
	private MapViewBack viewBack;

	public void setMapBack(MapViewBack viewBack) {
		this.viewBack = viewBack;
	}

	@Override
	protected void initView() {
		// hintTitle returns a string resource id, so this uses the resource overload of setText.
		searchText.setText(hintTitle());
		refreshLayout.setOnRefreshLoadMoreListener(this);
		mContext = this;
		List<String> list = new ArrayList<>();
		list.add(getString(R.string.str_is_continue_edt));
		list.add(getString(R.string.str_continue_edt));
		list.add(getString(R.string.str_reset_edt));
		list.add(getString(R.string.app_cancel));
		// The order of entries fixes the positions EdtDialogBack switches on: 0 is the prompt, 1
		// continue, 2 reset, 3 cancel.
		edtDialog = new SelectDialog(this,list, new EdtDialogBack());
	}

	@Override
	protected void initData() {
		// With no labels the chip row is hidden; otherwise one TextView is built per label.
		if (labelList() == null || labelList().size() == 0){
            houseLabelLayout.setVisibility(View.GONE);
        }else{
			//处理标签显示
			setHouseLabel(this,houseLabelLayout,labelList());
        }
		LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		baseListRecycler.setLayoutManager(manager);
		// 设置适配器
		DBaseRecyclerAdapter<T> adapter = initListAdapter();
		baseListRecycler.setAdapter(adapter);

		// The filter grid gets one column per condition, as counted by conditionCount.
		GridLayoutManager gridManager = new GridLayoutManager(this, conditionCount());
		typeRecyclerView.setLayoutManager(gridManager);
		initTypeAdapter(typeRecyclerView, shadowView);

		// Starts the first page load, which the refresh layout triggers 80 ms later (see refresh).
		refresh();
		if (viewBack != null)viewBack.mapView(searchMapImg);
		adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<T>() {
			@Override
			public void onItemClick(RecyclerView recyclerView, View itemView, T info, int position) {
				onListItemClick(recyclerView, itemView, info, position);
			}
		});
		downAnimation = AnimationUtils.loadAnimation(this, R.anim.image_scale_down);
		upAnimation = AnimationUtils.loadAnimation(this, R.anim.image_scale_up);
		downAndUpAnimationSet = new AnimationSet(true);
		downAndUpAnimationSet.addAnimation(downAnimation);
		downAndUpAnimationSet.addAnimation(upAnimation);
	}

	@Override
	@OnClick({R.id.base_search_back, R.id.base_sort_img, R.id.shadow_view, R.id.base_search_map_img, R.id.hint_msg_text})
	protected void onMultiClick(View view) {
		// isFastClick drops rapid repeat taps before any handler runs.
		if (isFastClick()) return;
		switch (view.getId()) {
			case R.id.base_search_back:
				backImgClick(baseSearchBack);
				break;
			case R.id.base_search_map_img:
				rightImgClick(searchMapImg);
				break;
			case R.id.base_sort_img:
				sortClick(baseSortImg);
				break;
			case R.id.hint_msg_text:
				searchClick(searchText);
				break;

		}
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		// loadMoreParams runs first, so isLoad can judge from the updated paging state whether
		// another page exists.
		loadMoreParams(refreshLayout);
		if (isLoad()) {
			tagLoadMore = true;
			paramsDataHttp();
		} else {
			// No further page: the footer shows the no-more-data state and no request is sent.
			refreshLayout.setNoMoreData(true);
			(new Handler()).postDelayed(new Runnable() {
				@Override
				public void run() {
					tag = false;
				}
			}, 800);
		}
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		// Clears an earlier no-more-data state so paging can resume once the list reloads from the
		// start.
		refreshLayout.setNoMoreData(false);
		refreshParams(refreshLayout);
		paramsDataHttp();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the new intent, which newIntentParams reads before the
		// list reloads after a 1 ms delay.
		setIntent(intent);
		newIntentParams(searchText);
		refreshLayout.autoRefresh(1);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MyEasyHttp.cancelDisposable(disposable);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// While tag is true the event is consumed without reaching any child view; the short
		// circuit skips super entirely.
		return tag || super.dispatchTouchEvent(ev);
	}

	/**
	 * Runs on the main thread through handler_net; data is the raw response body, or an empty
	 * string on failure.
	 */
	private void updateStatus(boolean isSuccess, String data) {
		if (tagLoadMore) {
			tagLoadMore = false;
			// On the load-more path the empty layout and list visibility are left untouched, and
			// the subclass handles the result.
			refreshLayout.finishLoadMore();
			loadMoreCallBack(refreshLayout, isSuccess, data);
		} else {
			if (!isSuccess) {
				// Refresh failure sets the empty layout to status 1, stops paging and hides the
				// list; success sets status 0 and shows the list.
				emptyLayout.setStatus(1);
				refreshLayout.setNoMoreData(true);
				baseListRecycler.setVisibility(View.GONE);
			} else {
				emptyLayout.setStatus(0);
				baseListRecycler.setVisibility(View.VISIBLE);
			}
			refreshLayout.finishRefresh();
			refreshCallBack(refreshLayout, isSuccess, data);
		}
		(new Handler()).postDelayed(new Runnable() {
			@Override
			public void run() {
				tag = false;
			}
		}, 800);
	}

	/**
	 * Created in a field initializer, so it is bound to the looper of the thread that constructs
	 * the activity, the main thread. Message what 1 carries the body in obj, and what 2 signals
	 * failure.
	 */
	Handler handler_net = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {

			switch (msg.what) {
				case 1:// 成功

					updateStatus(true, msg.obj.toString());
					break;
				case 2:// 失败

					updateStatus(false, "");

					break;

			}
			return false;
		}
	});

	/**
	 * Request body set by subclasses through updateParams and serialised with Gson on every
	 * request; whatever was set last is sent again.
	 */
	private Object params;

	protected void updateParams(Object params) {
		this.params = params;
	}

	protected void refresh() {
		// Scrolls to the top and blocks touches before the refresh layout triggers onRefresh 80 ms
		// later.
		baseListRecycler.scrollToPosition(0);
		tag = true;
		refreshLayout.autoRefresh(80);
	}

	protected void paramsDataHttp() {
		tag = true;
		// OkHttp runs these callbacks off the main thread, so results are posted to handler_net
		// instead of touching views here.
		CompassRealOkUtil.doPostJson(
				initHttpUrl(),
				new Gson().toJson(params),
				new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						Message message = new Message();
						message.what = 2;
						handler_net.sendMessage(message);
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						String result;
						// The HTTP status code is not checked: any response whose body can be read
						// is forwarded as success.
						try {
							result = response.body().string();
						} catch (IOException e) {
							// A failed body read is routed to onFailure, so the UI still receives
							// the failure message and unblocks touches.
							onFailure(call, e);
							return;
						}
						Message message = new Message();
						message.what = 1;
						message.obj = result;
						handler_net.sendMessage(message);
					}
				});
	}

	/**
	 * 跳转地图界面
	 */
	protected void intentMapNew(Bundle bundle) {
		UmengEventUtils.clickMainMapSearch(this);
		// intentMap decides which callback runs; only the baiduCallBack path adds is_intent to the
		// bundle, and both open the same map screen.
		intentMap(new MapCallBack() {
			@Override
			public void baiduCallBack() {
				bundle.putString("is_intent", "true");
				startActivity(ActivityMapsBaiduNew.class, bundle);
			}

			@Override
			public void googleCallBack() {
				startActivity(ActivityMapsBaiduNew.class, bundle);
			}
		});
	}

	/**
	 * 跳转地图界面 (ActivityMapsBaiduNew2)
	 */
	protected void intentMapNew2(Bundle bundle) {

		UmengEventUtils.clickMainMapSearch(this);
		intentMap(new MapCallBack() {
			@Override
			public void baiduCallBack() {
				bundle.putString("is_intent", "true");
				startActivity(ActivityMapsBaiduNew2.class, bundle);
			}

			@Override
			public void googleCallBack() {
				startActivity(ActivityMapsBaiduNew2.class, bundle);
			}
		});
	}

	protected void intentHouseMap(String search_type) {
		UmengEventUtils.clickMainMapSearch(this);
		// Kept in a local because inside the anonymous MapCallBack, this would refer to the
		// callback rather than the activity.
		BaseSearchListNewActivity<T, T1> context = this;
		intentMap(new MapCallBack() {
			@Override
			public void baiduCallBack() {
				Intent intent = new Intent(context, ActivityMapsBaiduNew.class);
				intent.putExtra("search_type", search_type);
				startActivity(intent);
			}

			@Override
			public void googleCallBack() {
				Intent intent = new Intent(context, ActivityMapsBaiduNew.class);
				intent.putExtra("search_type", search_type);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results with resultCode 20 and a data intent are handled. Request code 33 takes the
		// country-province-city path, and every other code takes the city-street path.
		if (data == null || resultCode != 20) return;
		if (33 == requestCode) {
			String area_name = "";
			String type = data.getStringExtra("type");
			String areas = data.getStringExtra("result");// areas
			area_name = data.getStringExtra("result_name");

			String country = "";
			String province = "";
			String city = "";
			String area = "";
			lat = data.getStringExtra("lat");
			lng = data.getStringExtra("lng");
			LogUtils.i("------area----" + area_name);
			// For type "0", result_name is split by getCityKey: two parts give country and
			// province, and three or more also give city. For example, "A:B:C" yields country A,
			// province B and city C.
			if (type.equals("0")) {
				String[] streets = getCityKey(area_name);
				if (streets.length == 2) {
					country = streets[0];
					province = streets[1];
				} else {
					country = streets[0];
					province = streets[1];
					city = streets[2];
				}

				// When all three parts are empty, the area text becomes the unlimited string and
				// the draft is left unchanged.
				if (TextUtils.isEmpty(country) && TextUtils.isEmpty(province) && TextUtils.isEmpty(city)) {
					areas = getString(R.string.choosearea_unlimited);
				} else {
					if (myReleaseDemandGson == null) {
						myReleaseDemandGson = new MyReleaseDemandGson();
						myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
					}
					myReleaseDemandGson.getData().setCountry(country);
					myReleaseDemandGson.getData().setProvince(province);
					myReleaseDemandGson.getData().setCity(city);
					// The result codes are split the same way; the third code is optional, so a
					// two-part result stores an empty config_city_name_1.
					String[] config = getCityKey(areas);
					String config_country_name = config[0];
					String config_city_name_0 = config[1];
					String config_city_name_1 = config.length > 2 ? config[2] : "";
					myReleaseDemandGson.getData().setConfig_country_name(config_country_name);
					myReleaseDemandGson.getData().setConfig_city_name_0(config_city_name_0);
					myReleaseDemandGson.getData().setConfig_city_name_1(config_city_name_1);
				}
			}
			// Arguments are passed by position, so province goes to the parameter named city and
			// city to the one named street; area is always empty on this path.
			areaSelect2(country, province, city, area, areas);
		} else {
			String areas = "";
			String street = "";
			String city = "";
			String type = data.getStringExtra("type");
			String area_name = data.getStringExtra("result");// areas
			String area_names = data.getStringExtra("result_name");
			lat = data.getStringExtra("lat");
			lng = data.getStringExtra("lng");

			LogUtils.i("------area----" + area_names);
			if (type.equals("0")) {
				// getCityKey always returns at least two entries, so indexes 0 and 1 are in range.
				String[] areaKey = getCityKey(area_names);
				city = areaKey[0];
				street = areaKey[1];
				if (TextUtils.isEmpty(city) && TextUtils.isEmpty(street)) {
					area_name = getString(R.string.choosearea_unlimited);
				} else {
					if (myReleaseDemandGson == null) {
						myReleaseDemandGson = new MyReleaseDemandGson();
						myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
					}
					// The first part is stored as province and the second as city.
					myReleaseDemandGson.getData().setProvince(city);
					myReleaseDemandGson.getData().setCity(street);
					String[] config = getCityKey(area_name);
					String config_city_name_0 = config[0];
					String config_city_name_1 = config[1];
					myReleaseDemandGson.getData().setConfig_city_name_0(config_city_name_0);
					myReleaseDemandGson.getData().setConfig_city_name_1(config_city_name_1);
				}
			} else {
				// For other types the names are flattened into one key by getAreaKey instead, and
				// city and street stay empty.
				areas = getAreaKey(area_names);
			}
			areaSelect(city, street, areas, area_name);
		}
	}

	/**
	 * 委托
	 */
	protected void intentAgentArea(String area, int REQUESTCODE) {
		// Opens the area chooser in releaseAgent mode with strAreaType "0"; the request code comes
		// back to onActivityResult, where 33 selects the country-province-city branch.
		Intent intent = new Intent(this, ActivityChooseArea.class);
		intent.putExtra("type", "releaseAgent");
		intent.putExtra("default", area);
		intent.putExtra("strAreaType", "0");
		startActivityForResult(intent, REQUESTCODE);
	}

	protected void intentArea(String strArea, String strAreaCode, int REQUESTCODE) {
		Intent intent = new Intent(this, ActivityChooseArea.class);
		// Same chooser in searchhouse mode, passing the current area code as the default
		// selection.
		intent.putExtra("type", "searchhouse");
		intent.putExtra("default", strAreaCode);
		intent.putExtra("strAreaType", strArea);
		startActivityForResult(intent, REQUESTCODE);
	}

	protected void intentArea2(String strArea, String strAreaCode, int REQUESTCODE) {
		// Same as intentArea, but opens ActivityChooseArea2.
		Intent intent = new Intent(this, ActivityChooseArea2.class);
		intent.putExtra("type", "searchhouse");
		intent.putExtra("default", strAreaCode);
		intent.putExtra("strAreaType", strArea);
		startActivityForResult(intent, REQUESTCODE);
	}

	public void setHouseLabel(Context context, LinearLayout labelLayout,List<T1> mData){
		// Index of the label to pre-select; a negative value means none.
		int label_num = setPostionSelected();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Every chip except the last gets a 12 dp right margin, so the row ends without a trailing
		// gap.
		params.setMargins(0, 0, DisplayUtil.dip2px(12),0);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params1.setMargins(0, 0,0,0);

		for (int i = 0; i < mData.size(); i++) {
			TextView view = new TextView(context);
			view.setGravity(Gravity.CENTER);
			// Background and text colour are state selectors, so setSelected alone switches a
			// chip's look.
			view.setBackground(getDrawable(R.drawable.text_activated));
			view.setTextColor(context.getResources().getColorStateList(R.drawable.text_color_label));
			setLabel(i,view,mData.get(i));
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_13));
			view.setPadding(DisplayUtil.dip2px(12), DisplayUtil.dip2px(8), DisplayUtil.dip2px(12), DisplayUtil.dip2px(8));
			view.setTag(i);

			if(i == mData.size() - 1) {
				view.setLayoutParams(params1);
			}else{
				view.setLayoutParams(params);
			}
			labelLayout.addView(view);
		}
		if (label_num >= 0){
			// The chip is measured with unspecified specs because it may not be laid out yet; this
			// gives its natural width.
			int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			TextView view = (TextView) labelLayout.getChildAt(label_num);
			final int position = label_num;
			TextView childAt = (TextView) labelLayout.getChildAt(position);
			childAt.measure(w,h);
			final int wi = childAt.getMeasuredWidth();
			if (childAt != null){
				view = childAt;
				view.setSelected(true);
				// Posted so the scroll runs after the current layout pass. The offset is that one
				// chip's width times its index: for example, 90 px at index 3 scrolls to 270 px.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						hsc_house_label.scrollTo(wi * position, 0);
					}
				});
			}
		}
	}
	/**
	 * Example: "null:" loses "null" and becomes ":", then ",", and a lone comma is replaced with
	 * an empty string before the StringUtils trims run.
	 */
	protected String getAreaKey(String keyAreaCode) {
		keyAreaCode=keyAreaCode.replace("null","");
		String key = keyAreaCode.replace(":", ",");
		key = key.equals(",") ? "" : key;
		key = StringUtils.removeLastSt(key, ",");
		return key = StringUtils.splitLastSt(key, ",");
	}

	/**
	 * Removes "null", turns colons into commas and splits. String.split drops trailing empty
	 * parts, so "A:" gives ["A"], padded here to ["A", ""]; "" gives [""], also padded. Inputs
	 * made only of separators, such as ":" or "null:null", split to zero parts and become ["",
	 * ""], so the result always has at least two entries.
	 */
	protected String[] getCityKey(String keyAreaCode) {
		keyAreaCode=keyAreaCode.replace("null","");
		String key = keyAreaCode.replace(":", ",");
		String[]keys=key.split(",");
		if (keys.length==0){
			keys=new String[]{"",""};
		}else if (keys.length==1){
			keys=new String[]{keys[0],""};
		}
		return keys;
	}


	private class EdtDialogBack implements SelectDialog.SelectCallBack<String> {

		@Override
		public void convert(TextView tv, String s, int position) {
			tv.setText(s);
			if(position == 0){
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimension(R.dimen.sp_12));
				tv.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_base_3));
				tv.setEnabled(false);
			}else{
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimension(R.dimen.sp_15));
				tv.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_4499ff));
				tv.setEnabled(true);
			}
			if (position == 3)tv.setTypeface(Typeface.DEFAULT_BOLD);
		}
		@Override
		public void onItemClick(String s, int position) {
			switch (position){
				case 1:
					// 继续编辑：读取已保存的需求参数
					Bundle bundle = new Bundle();
					bundle.putString("type",type + "");
					bundle.putInt("channel", channel);
					bundle.putInt("from_type_id", type_id);
					// The saved draft is looked up by demand type and by whether the user is
					// logged out, then deserialised into the editor model.
					String str = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getKeyName(type + "",isLoggedOut() ? "1" : "0"));
					bundle.putString("data","1");
					bundle.putSerializable("intent model", GsonUtil.gsonToBean(str, MyReleaseDemandGson.class));
					startActivity(ReleaseDemandActivity.class, bundle);
					break;
				case 2:
					// 重新编辑：使用当前选择的区域
					Bundle bundle2 = new Bundle();
					bundle2.putString("type",type + "");
					bundle2.putInt("channel", channel);
					bundle2.putInt("from_type_id", type_id);
					// Without a draft from an area pick, the editor opens with only type, channel
					// and type_id, and no data flag.
					if(myReleaseDemandGson != null){
						bundle2.putString("data","1");
						bundle2.putSerializable("intent model", myReleaseDemandGson);
					}
					startActivity(ReleaseDemandActivity.class, bundle2);
					break;
				default:
					break;
			}
		}
	}


	public void intentDemandDialog(View view,int demand_type,int from_page_id,int from_type_id,int second) {
	}

	public void intentDemandDialog(View view,int demand_type,int from_page_id,int from_type_id) {
	}

	protected void setSearchText(String str){
		// Empty or null text is ignored, so the current hint stays.
		if(!TextUtils.isEmpty(str))searchText.setText(str);
	}

	/**
	 * Only marks the chip at position as selected; other chips keep their current selected state.
	 */
	public void setLabelClick(int position){
		((TextView)houseLabelLayout.getChildAt(position)).setSelected(true);
	}

	@Override
	protected int setContentView() {
		// This layout must contain every view id bound above.
		return R.layout.activity_base_search_list;
	}

	protected abstract void onListItemClick(RecyclerView recyclerView, View itemView, T info, int position);

	/**
	 * Called from onNewIntent after setIntent and before the automatic refresh.
	 */
	protected abstract void newIntentParams(TextView textView);

	/**
	 * Runs just before a refresh request is sent, so a body set here through updateParams is the
	 * one posted; loadMoreParams plays the same role for paging.
	 */
	protected abstract void refreshParams(RefreshLayout refreshLayout);

	protected abstract void loadMoreParams(RefreshLayout refreshLayout);

	/**
	 * Both result callbacks receive the raw response body on success and an empty string on
	 * failure, after the layout has finished its refresh or load-more state.
	 */
	protected abstract void loadMoreCallBack(RefreshLayout refreshLayout, boolean isSuccess, String data);

	protected abstract void refreshCallBack(RefreshLayout refreshLayout, boolean isSuccess, String data);

	/**
	 * Checked after loadMoreParams; false stops paging without sending a request.
	 */
	protected abstract boolean isLoad();

	protected abstract String initHttpUrl();

	protected abstract DBaseRecyclerAdapter<T> initListAdapter();

	protected abstract void initTypeAdapter(RecyclerView typeView, View shadowView);

	/**
	 * Label index to pre-select in setHouseLabel, or a negative value for none.
	 */
	protected abstract int setPostionSelected();

	protected abstract void areaSelect(String city, String street, String area, String area_name);

	protected abstract void areaSelect2(String country,String city, String street, String area, String area_name);

	protected abstract void sortClick(ImageView view);

	protected abstract void searchClick(View view);

	protected abstract void rightImgClick(View view);

	protected abstract void backImgClick(ImageView view);

	protected abstract List<T1> labelList();

	/**
	 * Fills the chip TextView for the label at position; the styling and padding are set around
	 * this call.
	 */
	protected abstract void setLabel(int position, TextView labelText,T1 label);

	/**
	 * String resource id for the search hint.
	 */
	protected abstract int hintTitle();

	/**
	 * Column count of the filter grid.
	 */
	protected abstract int conditionCount();

	/**
	 * Receives the map icon view in initData when registered through setMapBack.
	 */
	public interface MapViewBack {
		void mapView(View view);
	}
}
