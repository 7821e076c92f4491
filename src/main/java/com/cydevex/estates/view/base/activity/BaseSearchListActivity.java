/*
 * Abstract base for search-result list screens: it binds a pull-to-refresh list, a grid of filter
 * conditions, a scrolling row of selectable labels and a search bar, and leaves request
 * parameters, adapters and click handling to subclasses through abstract hooks. A refresh or
 * load-more gesture first asks the subclass to fill the request body, then paramsDataHttp posts it
 * to the subclass URL and updateStatus sends the reply to refreshCallBack or loadMoreCallBack. The
 * tag flag blocks every touch from the start of a request until 800 ms after its reply. Area
 * pickers return through onActivityResult, which splits the picked text, fills the shared
 * myReleaseDemandGson draft and passes the parts to areaSelect or areaSelect2. Timer tasks open
 * the demand dialog after a delay, and onStop cancels the timer.
 */
package com.cydevex.estates.view.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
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
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.MyReleaseDemandGson;
import com.cydevex.estates.myinterface.MapCallBack;
import com.cydevex.estates.response.AggData;
import com.cydevex.estates.util.DisplayUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.UmengEventUtils;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.utils.SharePKeyName;
import com.cydevex.estates.view.ActivityChooseArea;
import com.cydevex.estates.view.ActivityChooseArea2;
import com.cydevex.estates.view.ActivityChooseArea3;
import com.cydevex.estates.view.demand.ReleaseDemandAndHousingNewActivity;
import com.cydevex.estates.view.ui.ActivityMapsBaiduNew;
import com.cydevex.estates.view.ui.ActivityMapsBaiduNew2;
import com.cydevex.estates.view.ui.DemandDialogActivity;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.cydevex.estates.widget.dwidget.RoundTextView;
import com.cydevex.estates.widget.dwidget.SelectDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @描述:搜索列表的基类
 */
public abstract class BaseSearchListActivity<T, T1> extends BaseHouseAdapterActivity implements OnRefreshLoadMoreListener {
    /**
     * initView registers this activity as the refresh and load-more listener, so every pull or
     * auto refresh ends in onRefresh or onLoadMore below.
     */
    @BindView(R.id.base_search_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.base_search_back)
    ImageView baseSearchBack;
    @BindView(R.id.base_search_map_img)
    public ImageView searchMapImg;
    @BindView(R.id.base_list_recycler)
    public RecyclerView baseListRecycler;
    @BindView(R.id.base_sort_img)
    public ImageView baseSortImg;
    /**
     * Holds only the latest list request from paramsDataHttp; each call overwrites it, and onPause
     * hands it to MyEasyHttp.cancelDisposable.
     */
    private Disposable disposable;
    /**
     * Set by subclasses; EdtDialogBack copies type, channel and type_id into the bundle for the
     * release-demand screen.
     */
    public int type, type_id;
    public int channel;
    @BindView(R.id.base_house_list_empty_layout)
    public EmptyLinearLayout emptyLayout;
    @BindView(R.id.shadow_view)
    View shadowView;

    @BindView(R.id.hint_msg_text)
    public RoundTextView searchText;

    @BindView(R.id.hsc_house_label)
    public HorizontalScrollView hsc_house_label;
    @BindView(R.id.house_label_layout)
    public LinearLayout houseLabelLayout;
    @BindView(R.id.type_recycler_view)
    public RecyclerView typeRecyclerView;

    /**
     * Request body posted by paramsDataHttp. refreshParams and loadMoreParams run just before each
     * request, so a subclass that calls updateParams there has the new body posted.
     */
    private Object params;

    /**
     * tag is true while a request is pending and makes dispatchTouchEvent swallow all touches; it
     * is cleared 800 ms after a reply or after load-more finds no more pages. tagLoadMore marks
     * the pending request as a load-more so updateStatus takes the right branch.
     */
    private boolean tag, tagLoadMore;

    /**
     * Demand draft built from area picks in onActivityResult and created on the first non-empty
     * pick; the release-demand screen and demand dialog receive it only when it is non-null.
     */
    public MyReleaseDemandGson myReleaseDemandGson;

    /**
     * timer and task hold at most one pending demand-dialog launch, since each intentDemandDialog
     * call cancels the previous one before scheduling. searchCount and detailBackCount are reset
     * to 0 whenever the three-argument intentDemandDialog opens the dialog.
     */
    public Timer timer;
    public int searchCount = 0;
    public int detailBackCount = 0;
    public TimerTask task;
    /**
     * Set to this in initView; the timer tasks use it to build intents off the UI thread.
     */
    private Context mContext;
    /**
     * Overwritten by every area-picker result, with null when the picker sent no lat or lng extra.
     */
    public String lat = "";
    public String lng = "";

    @BindView(R.id.lin_adv)
    public LinearLayout linAdv;
    @BindView(R.id.iv_find)
    public ImageView ivFind;
    @BindView(R.id.lin_search)
    public LinearLayout lin_search;
    @BindView(R.id.search_flipper)
    public ViewFlipper search_flipper;

    /**
     * Receives the map icon view once, near the end of initData's setup, so setMapBack must be
     * called before initData runs for the callback to fire.
     */
    public interface MapViewBack {
        void mapView(View view);
    }

    private MapViewBack viewBack;

    public void setMapBack(MapViewBack viewBack) {
        this.viewBack = viewBack;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_base_search;
    }

    /**
     * Builds the edit dialog with four rows in a fixed order: prompt (0), continue (1), reset (2),
     * cancel (3). EdtDialogBack styles and handles rows by these indexes, so reordering the list
     * changes behaviour.
     */
    @Override
    protected void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mContext = this;
        //edit dialog
        List<String> edtList = new ArrayList<>();
        edtList.add(getString(R.string.str_is_continue_edt));
        edtList.add(getString(R.string.str_continue_edt));
        edtList.add(getString(R.string.str_reset_edt));
        edtList.add(getString(R.string.app_cancel));
        edtDialog = new SelectDialog<>(this, edtList, new EdtDialogBack());
    }

    /**
     * Order matters: labels are built, the list adapter and condition grid are set up, then
     * refresh() schedules the first request. The item click listener is attached after refresh()
     * because refresh only schedules the request with an 80 ms delay.
     */
    @Override
    protected void initData() {
        // labelList() is called up to three times here, so a subclass should return the same list
        // on each call; null or empty hides the label row instead of building it.
        if (labelList() == null || labelList().size() == 0) {
            houseLabelLayout.setVisibility(View.GONE);
        } else {
            setHouseLabel(this, houseLabelLayout, labelList());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        baseListRecycler.setLayoutManager(layoutManager);
        DBaseRecyclerAdapter<T> listAdapter = initListAdapter();
        baseListRecycler.setAdapter(listAdapter);
        // The condition grid has one column per condition, as given by conditionCount().
        GridLayoutManager typeLayoutManager = new GridLayoutManager(this, conditionCount());
        typeRecyclerView.setLayoutManager(typeLayoutManager);
        initTypeAdapter(typeRecyclerView, shadowView);
        refresh();
        if (viewBack != null) {
            viewBack.mapView(searchMapImg);
        }
        listAdapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<T>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, T bean, int position) {
                onListItemClick(parent, view, bean, position);
            }
        });
        // Public so subclasses can start them; the AnimationSet is built with true, so both scale
        // animations share the set's interpolator and start together unless their own offsets
        // differ.
        downAnimation = AnimationUtils.loadAnimation(this, R.anim.image_scale_down);
        upAnimation = AnimationUtils.loadAnimation(this, R.anim.image_scale_up);
        downAndUpAnimationSet = new AnimationSet(true);
        downAndUpAnimationSet.addAnimation(downAnimation);
        downAndUpAnimationSet.addAnimation(upAnimation);
    }

    @Override
    @OnClick({R.id.base_search_back, R.id.base_search_map_img, R.id.base_sort_img, R.id.hint_msg_text, R.id.search_flipper, R.id.search_text})
    protected void onMultiClick(View v) {
        // Repeat taps within the fast-click window are dropped before any handler runs.
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.base_search_back:
                backImgClick(baseSearchBack);
                break;
            case R.id.base_search_map_img:
                rightImgClick(searchMapImg);
                break;
            case R.id.base_sort_img:
                sortClick(baseSortImg);
                break;
            // Both the hint text and the flipper open search, and both pass searchText as the
            // view.
            case R.id.hint_msg_text:
                searchClick(searchText);
                break;
            case R.id.search_flipper:
                searchClick(searchText);
                break;
            default:
                break;
        }
    }

    protected abstract int hintTitle();

    protected abstract void newIntentParams(TextView textView);

    /**
     * Called before every refresh request; the subclass resets paging and sets the body with
     * updateParams here.
     */
    protected abstract void refreshParams(RefreshLayout refreshLayout);

    /**
     * data is the response body on success or when the server reports no data, and an empty string
     * on exceptions or failures.
     */
    protected abstract void refreshCallBack(RefreshLayout refreshLayout, boolean isSuccess, String data);

    protected abstract void loadMoreParams(RefreshLayout refreshLayout);

    /**
     * Checked after loadMoreParams; false means there is no further page, so onLoadMore marks no
     * more data and sends no request.
     */
    protected abstract boolean isLoad();

    protected abstract void loadMoreCallBack(RefreshLayout refreshLayout, boolean isSuccess, String data);

    protected abstract void backImgClick(ImageView backImg);

    protected abstract void rightImgClick(View view);

    protected abstract void sortClick(ImageView sortImg);

    protected abstract void searchClick(View view);

    /**
     * areaSelect receives province, area, rented_city and key from the last branch of
     * onActivityResult. areaSelect2 is called from request codes 33 and 36 with the third part as
     * city, an empty area and the picker's result as keyword.
     */
    protected abstract void areaSelect(String province, String city, String area, String keyword);

    protected abstract void areaSelect2(String country, String province, String city, String area, String keyword);

    protected abstract DBaseRecyclerAdapter<T> initListAdapter();

    protected abstract void initTypeAdapter(RecyclerView baseRecyclerView, View shadowView);

    protected abstract int conditionCount();

    protected abstract String initHttpUrl();

    protected abstract void onListItemClick(RecyclerView parent, View view, T bean, int position);

    /**
     * Lets the subclass advance its paging first, then either posts the next page, flagged as
     * load-more, or ends loading.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadMoreParams(refreshLayout);
        if (isLoad()) {
            tagLoadMore = true;
            paramsDataHttp();
        } else {
            refreshLayout.setNoMoreData(true);
            // Clears tag on the same 800 ms delay that updateStatus uses.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tag = false;
                }
            }, 800);
        }
    }

    /**
     * Resets the no-more-data flag so load-more works again after an earlier last page.
     * tagLoadMore is left untouched, so the reply is handled as a refresh.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.setNoMoreData(false);
        refreshParams(refreshLayout);
        paramsDataHttp();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the new extras that newIntentParams reads;
        // autoRefresh(1) then triggers onRefresh after a 1 ms delay.
        setIntent(intent);
        newIntentParams(searchText);
        refreshLayout.autoRefresh(1);
    }

    /**
     * Renders and handles the four rows built in initView. Row 0 is a disabled grey 12sp prompt,
     * the other rows are enabled blue 15sp, and row 3 is also bold.
     */
    private class EdtDialogBack implements SelectDialog.SelectCallBack<String> {

        @Override
        public void convert(TextView tv, String bean, int position) {
            tv.setText(bean);
            if (position == 0) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimension(R.dimen.sp_12));
                tv.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_base_3));
                tv.setEnabled(false);
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimension(R.dimen.sp_15));
                tv.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_4499ff));
                tv.setEnabled(true);
            }
            if (position == 3) {
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }

        @Override
        public void onItemClick(String s, int position) {
            // Only positions 1 and 2 act; row 0 is disabled and row 3 has no case.
            switch (position) {
                case 1:
                    Bundle bundle = new Bundle();
                    bundle.putString("type", String.valueOf(type));
                    bundle.putInt("channel", channel);
                    bundle.putInt("from_type_id", type_id);
                    // The saved draft is keyed by type and login state ("1" when logged out, "0"
                    // otherwise). "data" is always set to "1" here, even when nothing was saved
                    // under that key.
                    String releaseDemandParams = PreferenceManager.getInstance().getReleaseDemandParams(SharePKeyName.getKeyName(String.valueOf(type), isLoggedOut() ? "1" : "0"));
                    bundle.putString("data", "1");
                    bundle.putSerializable("intent model", GsonUtil.gsonToBean(releaseDemandParams, MyReleaseDemandGson.class));
                    startActivity(ReleaseDemandAndHousingNewActivity.class, bundle);
                    break;
                case 2:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type", String.valueOf(type));
                    bundle1.putInt("channel", channel);
                    bundle1.putInt("from_type_id", type_id);
                    // Uses the in-memory draft and adds "data" and the model only when a draft
                    // exists; otherwise the screen opens with just type, channel and from_type_id.
                    if (myReleaseDemandGson != null) {
                        bundle1.putString("data", "1");
                        bundle1.putSerializable("intent model", myReleaseDemandGson);
                    }
                    startActivity(ReleaseDemandAndHousingNewActivity.class, bundle1);
                    break;
            }
        }
    }

    // Swallow touches while a request is in progress
    @Override
    public boolean  dispatchTouchEvent(MotionEvent ev) {
        // When tag is true, super is never called, so no child view gets the event, including the
        // back arrow and the list, and the event counts as consumed.
        return tag || super.dispatchTouchEvent(ev);
    }

    /**
     * Shared by all four request outcomes. A load-more reply only finishes loading and goes to
     * loadMoreCallBack. A refresh reply also sets the empty layout and list visibility first.
     */
    private void updateStatus(boolean isSuccess, String data) {
        if (tagLoadMore) {
            tagLoadMore = false;
            refreshLayout.finishLoadMore();
            loadMoreCallBack(refreshLayout, isSuccess, data);
        } else {
            // A failed or empty first page shows the empty layout (status 1), hides the list and
            // blocks load-more; success sets status 0 and shows the list.
            if (!isSuccess) {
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
        // tag is cleared 800 ms after the list updates rather than at once, so touches stay
        // blocked briefly while the result settles.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tag = false;
            }
        }, 800);
    }

    /**
     * Sets tag before posting, so touches are blocked until updateStatus clears it. onSuccess
     * counts as success; noDataSuccess, exception and failure all count as failure, and the last
     * two pass an empty string.
     */
    protected void paramsDataHttp() {
        tag = true;
        disposable = MyEasyHttp.create(this).addUrl(initHttpUrl()).addPostBean(params).post(new EasyCallBack() {
            @Override
            public void onSuccess(String data) {
                updateStatus(true, data);
            }

            @Override
            public void noDataSuccess(String data) {
                updateStatus(false, data);
            }

            @Override
            public void onExceptionError(Exception e) {
                updateStatus(false, "");
            }

            @Override
            public void onFail(Exception e) {
                updateStatus(false, "");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the latest request is cancelled, because disposable holds just one handle.
        MyEasyHttp.cancelDisposable(disposable);
    }

    protected void updateParams(Object params) {
        this.params = params;
    }

    /**
     * Scrolls to the top and sets tag before the 80 ms delay, so touches are blocked during the
     * delay as well; autoRefresh then triggers onRefresh.
     */
    protected void refresh() {
        baseListRecycler.scrollToPosition(0);
        tag = true;
        refreshLayout.autoRefresh(80);
    }


    /**
     * Posts the given type, which shadows the field, with the stored user token. A success
     * replaces aggData; other outcomes are ignored, so aggData keeps its old value, null before
     * the first success.
     */
    public void getAggData(int type) {
        Map<String, Object> params2 = new HashMap<>();
        params2.put("type", type);
        params2.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        MyEasyHttp.create(this).addUrl("data/getAgg").addPostBean(params2).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String data) {
                aggData = new Gson().fromJson(data, AggData.class);
            }

            @Override
            public void noDataSuccess(String data) {

            }

            @Override
            public void onExceptionError(Exception e) {

            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * Sent as the "agg" extra by intentArea, intentArea3 and intentAgentArea; a picker opened
     * before getAggData replies gets the old value or null.
     */
    public AggData aggData;

    /**
     * Logs the map-search event, then opens ActivityMapsBaiduNew with the same bundle from either
     * callback; only the Baidu path adds is_intent = "true" to it.
     */
    protected void intentMapNew(Bundle bundle) {
        UmengEventUtils.clickMainMapSearch(BaseSearchListActivity.this);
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
     * Same as intentMapNew but opens ActivityMapsBaiduNew2.
     */
    protected void intentMapNew2(Bundle bundle) {
        UmengEventUtils.clickMainMapSearch(BaseSearchListActivity.this);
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
        UmengEventUtils.clickMainMapSearch(BaseSearchListActivity.this);
        // Captured because inside the anonymous MapCallBack, this refers to the callback and not
        // to the activity.
        BaseSearchListActivity<T, T1> context = BaseSearchListActivity.this;
        // Both callbacks do the same thing: open ActivityMapsBaiduNew with only the search_type
        // extra.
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
        // Only results with data and result code 20 are handled. Request code 33 and 36 have their
        // own branches, and any other code falls to the last one.
        if (data != null && 20 == resultCode) {
            if (33 == requestCode) {
                String type = data.getStringExtra("type");
                String key = data.getStringExtra("result");
                String value = data.getStringExtra("result_name");
                lat = data.getStringExtra("lat");
                lng = data.getStringExtra("lng");
                LogUtils.i("------area----" + value);
                String country = "";
                String province = "";
                String area = "";
                // Only type "0" is parsed; for any other type the parts stay empty, the draft is
                // untouched and key passes through unchanged.
                if (type.equals("0")) {
                    // getCityKey always returns at least two entries, so index 1 is present; the
                    // else branch reads index 2 only when there are three or more parts.
                    String[] excelList = getCityKey(value);
                    if (excelList.length == 2) {
                        country = excelList[0];
                        province = excelList[1];
                    } else {
                        country = excelList[0];
                        province = excelList[1];
                        area = excelList[2];
                    }
                    // When every part is empty, key becomes the localized unlimited label and the
                    // draft is left as it was.
                    if (TextUtils.isEmpty(country) && TextUtils.isEmpty(province) && TextUtils.isEmpty(area)) {
                        key = getString(R.string.choosearea_unlimited);
                    } else {
                        if (myReleaseDemandGson == null) {
                            myReleaseDemandGson = new MyReleaseDemandGson();
                            myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
                        }
                        myReleaseDemandGson.getData().setCountry(country);
                        myReleaseDemandGson.getData().setProvince(province);
                        myReleaseDemandGson.getData().setCity(area);
                        // key is split the same way as value. For example "A:B" gives names A and
                        // B with an empty third name.
                        String[] split = getCityKey(key);
                        String config_country_name = split[0];
                        String config_city_name_0 = split[1];
                        String config_city_name_1 = split.length > 2 ? split[2] : "";
                        myReleaseDemandGson.getData().setConfig_country_name(config_country_name);
                        myReleaseDemandGson.getData().setConfig_city_name_0(config_city_name_0);
                        myReleaseDemandGson.getData().setConfig_city_name_1(config_city_name_1);
                    }
                }
                areaSelect2(country, province, area, "", key);
            } else if (36 == requestCode) {
                String type = data.getStringExtra("type");
                String key = data.getStringExtra("result");
                String value = data.getStringExtra("result_name");
                lat = data.getStringExtra("lat");
                lng = data.getStringExtra("lng");
                LogUtils.i("------area----" + value);
                String country = "";
                String province2 = "";
                String zone = "";
                // Same parsing as code 33, but the parts are stored one level lower. The country
                // is fixed to "Cambodia", the first part becomes the province, the second the city
                // and the third the area code. The first key part fills both config_country_name
                // and config_city_name_0.
                if (type.equals("0")) {
                    String[] excelList = getCityKey(value);
                    if (excelList.length == 2) {
                        country = excelList[0];
                        province2 = excelList[1];
                    } else {
                        country = excelList[0];
                        province2 = excelList[1];
                        zone = excelList[2];
                    }
                    if (TextUtils.isEmpty(country) && TextUtils.isEmpty(province2) && TextUtils.isEmpty(zone)) {
                        key = getString(R.string.choosearea_unlimited);
                    } else {
                        if (myReleaseDemandGson == null) {
                            myReleaseDemandGson = new MyReleaseDemandGson();
                            myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
                        }
                        myReleaseDemandGson.getData().setCountry("Cambodia");
                        myReleaseDemandGson.getData().setProvince(country);
                        myReleaseDemandGson.getData().setCity(province2);
                        myReleaseDemandGson.getData().setArea_code(zone);
                        String[] split = getCityKey(key);
                        String config_country_name = split[0];
                        String config_problem_name = split[1];
                        String config_city_name = split.length > 2 ? split[2] : "";
                        myReleaseDemandGson.getData().setConfig_country_name(config_country_name);
                        myReleaseDemandGson.getData().setConfig_city_name_0(config_country_name);
                        myReleaseDemandGson.getData().setConfig_city_name_1(config_problem_name);
                        myReleaseDemandGson.getData().setConfig_city_name(config_city_name);
                    }
                }
                areaSelect2(country, province2, zone, "", key);
            } else {
                String type = data.getStringExtra("type");
                String key = data.getStringExtra("result");
                String value = data.getStringExtra("result_name");
                lat = data.getStringExtra("lat");
                lng = data.getStringExtra("lng");
                String province = "", area = "", rented_city = "";
                LogUtils.i("------area----" + value);
                // Type "0" uses only the first two parts of value as province and city; any
                // further parts are ignored.
                if (type.equals("0")) {
                    String[] split = getCityKey(value);
                    province = split[0];
                    area = split[1];
                    if (TextUtils.isEmpty(province) && TextUtils.isEmpty(area)) {
                        key = getString(R.string.choosearea_unlimited);
                    } else {
                        if (myReleaseDemandGson == null) {
                            myReleaseDemandGson = new MyReleaseDemandGson();
                            myReleaseDemandGson.setData(new MyReleaseDemandGson.DataBean());
                        }
                        myReleaseDemandGson.getData().setProvince(province);
                        myReleaseDemandGson.getData().setCity(area);
                        split = getCityKey(key);
                        String config_city_name_0 = split[0];
                        String config_city_name_1 = split[1];
                        myReleaseDemandGson.getData().setConfig_city_name_0(config_city_name_0);
                        myReleaseDemandGson.getData().setConfig_city_name_1(config_city_name_1);
                    }
                } else {
                    // Other types collapse value into rented_city with getAreaKey and leave
                    // province and area empty.
                    rented_city = getAreaKey(value);
                }
                areaSelect(province, area, rented_city, key);
            }
        }
    }

    /**
     * Each picker launcher starts for a result, and the requestCode chosen by the caller selects
     * the onActivityResult branch. This one sends aggData; intentArea2 does not, and intentArea3
     * also adds flag 1.
     */
    protected void intentArea(String type, String areaStr, int requestCode) {
        Intent intent = new Intent(this, ActivityChooseArea.class);
        intent.putExtra("type", "searchhouse");
        intent.putExtra("default", areaStr);
        intent.putExtra("strAreaType", type);
        intent.putExtra("agg", aggData);
        startActivityForResult(intent, requestCode);
    }

    protected void intentArea2(String type, String areaStr, int requestCode) {
        Intent intent = new Intent(this, ActivityChooseArea2.class);
        intent.putExtra("type", "searchhouse");
        intent.putExtra("default", areaStr);
        intent.putExtra("strAreaType", type);
        startActivityForResult(intent, requestCode);
    }

    protected void intentArea3(String type, String areaStr, int requestCode) {
        Intent intent = new Intent(this, ActivityChooseArea3.class);
        intent.putExtra("flag", 1);
        intent.putExtra("type", "searchhouse");
        intent.putExtra("default", areaStr);
        intent.putExtra("strAreaType", type);
        intent.putExtra("agg", aggData);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Same picker as intentArea, but with the "releaseAgent" type and area type fixed to "0".
     */
    protected void intentAgentArea(String areaStr, int requestCode) {
        Intent intent = new Intent(this, ActivityChooseArea.class);
        intent.putExtra("type", "releaseAgent");
        intent.putExtra("default", areaStr);
        intent.putExtra("strAreaType", "0");
        intent.putExtra("agg", aggData);
        startActivityForResult(intent, requestCode);
    }

    protected abstract List<T1> labelList();

    protected abstract void setLabel(int position, TextView label, T1 bean);

    /**
     * Index of the label to preselect; a negative value selects none.
     */
    protected abstract int setPostionSelected();

    /**
     * Adds one TextView per bean with its index as tag. Each label gets a 12 dp right margin
     * except the last, so the row has no trailing gap. The label at setPostionSelected() is then
     * selected and scrolled into view.
     */
    public void setHouseLabel(Context context, LinearLayout layout, List<T1> beans) {
        int posi = setPostionSelected();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, DisplayUtil.dip2px(12), 0);
        LinearLayout.LayoutParams lastParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lastParams.setMargins(0, 0, 0, 0);
        for (int i = 0; i < beans.size(); i++) {
            TextView labelText = new TextView(context);
            labelText.setGravity(Gravity.CENTER);
            labelText.setBackground(getDrawable(R.drawable.text_activated));
            labelText.setTextColor(context.getResources().getColorStateList(R.drawable.text_color_label));
            // setLabel runs after the shared styling but before text size and padding, so those
            // two always override whatever setLabel sets.
            setLabel(i, labelText, beans.get(i));
            labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_13));
            labelText.setPadding(DisplayUtil.dip2px(12), DisplayUtil.dip2px(8), DisplayUtil.dip2px(12),
                    DisplayUtil.dip2px(8));
            labelText.setTag(i);
            if (i == beans.size() - 1) {
                //最后一项不需要右间距
                labelText.setLayoutParams(lastParams);
            } else {
                labelText.setLayoutParams(params);
            }
            layout.addView(labelText);
        }
        if (posi >= 0) {
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // Both variables refer to the same child; it is measured with unbounded specs to get
            // its natural width.
            TextView textViews2 = (TextView) layout.getChildAt(posi);
            TextView textViews = (TextView) layout.getChildAt(posi);
            textViews.measure(w, h);
            int wi = textViews.getMeasuredWidth();
            if (textViews2 != null) {
                textViews2.setSelected(true);
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The scroll target is the selected label's width times its index. For
                        // example, 90 px at index 3 scrolls to x = 270, without counting earlier
                        // labels' widths or margins. It is posted so it runs after the current UI
                        // message.
                        hsc_house_label.scrollTo(wi * posi, 0);
                    }
                });
            }
        }
    }

    /**
     * Null or empty text is ignored, so the previous search text stays.
     */
    protected void setSearchText(String s) {
        if (!TextUtils.isEmpty(s)) {
            searchText.setText(s);
        }
    }

    /**
     * Removes literal "null" tokens and turns colons into commas; a result of just "," becomes
     * empty before the StringUtils trimming.
     */
    protected String getAreaKey(String areaKey) {
        areaKey = areaKey.replace("null", "");
        areaKey = areaKey.replace(":", ",");
        if (areaKey.equals(",")) {
            areaKey = "";
        }
        areaKey = StringUtils.removeLastSt(areaKey, ",");
        areaKey = StringUtils.splitLastSt(areaKey, ",");
        return areaKey;
    }

    /**
     * Normalizes the same way and splits on commas, padding to at least two entries. For example,
     * "A:null" becomes "A," and String.split drops the trailing empty piece, giving ["A"], which
     * is padded to ["A", ""].
     */
    protected String[] getCityKey(String cityKey) {
        cityKey = cityKey.replace("null", "");
        cityKey = cityKey.replace(":", ",");
        String[] strings = cityKey.split(",");
        if (strings.length == 0) {
            strings = new String[]{"", ""};
        } else if (strings.length == 1) {
            strings = new String[]{strings[0], ""};
        }
        return strings;
    }

    public SelectDialog<String> edtDialog;

    public Animation downAnimation;
    public Animation upAnimation;
    public AnimationSet downAndUpAnimationSet;

    /**
     * Cancels any pending launch, then opens the demand dialog at once when from_type_id is 2, or
     * after 3000 ms otherwise. Both paths use request code 2009 and reset the two counters.
     */
    public void intentDemandDialog(View view, int demand_type, int from_page_id, int from_type_id) {
        if (task != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        if (from_type_id == 2) {
            Intent intent = new Intent(mContext, DemandDialogActivity.class);
            intent.putExtra("demand_type", demand_type);
            intent.putExtra("from_page_id", from_page_id);
            intent.putExtra("from_type_id", from_type_id);
            if (myReleaseDemandGson != null) {
                intent.putExtra("data", "1");
                intent.putExtra("intent model", myReleaseDemandGson);
            }
            intent.putExtra("anim", 1);
            startActivityForResult(intent, 2009);
            detailBackCount = 0;
            searchCount = 0;
        } else {
            task = new TimerTask() {
                public void run() {
                    // The timer runs on a background thread, so the visibility change is posted to
                    // the view's UI thread.
                    view.post(() -> view.setVisibility(View.VISIBLE));
                    Intent intent = new Intent(mContext, DemandDialogActivity.class);
                    intent.putExtra("demand_type", demand_type);
                    intent.putExtra("from_page_id", from_page_id);
                    intent.putExtra("from_type_id", from_type_id);
                    if (myReleaseDemandGson != null) {
                        intent.putExtra("data", "1");
                        intent.putExtra("intent model", myReleaseDemandGson);
                    }
                    intent.putExtra("anim", 1);
                    startActivityForResult(intent, 2009);
                    detailBackCount = 0;
                    searchCount = 0;
                }
            };
            timer = new Timer();
            timer.schedule(task, 3000);
        }
    }

    /**
     * Selects the label at that index as built by setHouseLabel; other labels keep their current
     * state.
     */
    public void setLabelClick(int position) {
        TextView childAt = (TextView) houseLabelLayout.getChildAt(position);
        childAt.setSelected(true);
    }

    /**
     * Delayed variant: delayTime is in seconds, so 5 schedules the launch after 5000 ms. It hides
     * the view instead of showing it and leaves the counters unchanged.
     */
    public void intentDemandDialog(
            View view, int demand_type, int from_page_id, int from_type_id, int delayTime) {
        if (task != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        task = new TimerTask() {
            public void run() {
                view.post(() -> view.setVisibility(View.INVISIBLE));
                Intent intent = new Intent(mContext, DemandDialogActivity.class);
                intent.putExtra("demand_type", demand_type);
                intent.putExtra("from_page_id", from_page_id);
                intent.putExtra("from_type_id", from_type_id);
                if (myReleaseDemandGson != null) {
                    intent.putExtra("data", "1");
                    intent.putExtra("intent model", myReleaseDemandGson);
                }
                intent.putExtra("anim", 1);
                startActivityForResult(intent, 2009);
            }
        };
        timer = new Timer();
        timer.schedule(task, delayTime * 1000);
    }

    /**
     * Cancelling the Timer discards its scheduled task, so a pending dialog does not open after
     * the screen stops. The task field stays non-null afterwards.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
    }
}
