/*
 * Presents a three-column area picker: the left column lists the children of the first top-level
 * area record, and choosing a row fills the middle column with that row's children, which in turn
 * fill the right column. Area data arrives asynchronously from AppConfig. Each column is rebuilt
 * with a new adapter, gets an "unlimited" head row where the mode allows, and starts at the row
 * whose value matches its part of the "default" extra. Click handlers store the chosen key and
 * value in fields, clear the deeper keys and post a MessageEvent2City on the default EventBus.
 * Confirm and cancel both build a result bundle from that shared state and pass it to setResult
 * with code 37. The "type" extra changes behaviour: "cityprice" leaves the left list empty and
 * hides the middle column, and both "cityprice" and "releasehouse" skip the right column's head
 * row.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.ChooseAreaCountry22Adapter;
import com.cydevex.estates.adapter.ChooseAreaCountry2Adapter;
import com.cydevex.estates.adapter.ChooseAreaCountryAdapter1;
import com.cydevex.estates.adapter.ChooseAreaRight22Adapter;
import com.cydevex.estates.adapter.ChooseAreaRight2Adapter;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.utils.MessageEvent2City;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义城市选择
 */
public class ActivityChooseArea22 extends BaseEventActivity {
    /**
     * Container for all three columns. It is made visible once the loaded area list has at least
     * one top-level record, and hidden when that list is empty.
     */
    @BindView(R.id.layout_choose_area_data)
    LinearLayout layout_choose_area_data;
    @BindView(R.id.item_condition_cancel)
    RoundTextView item_condition_cancel;//取消
    @BindView(R.id.item_condition_confirm)
    RoundTextView item_condition_confirm;//确定
    @BindView(R.id.recycler_area_left)
    RecyclerView recycler_area_left;//左侧列表
    @BindView(R.id.recycler_area_middle)
    RecyclerView recycler_area_middle;//中间列表
    @BindView(R.id.recycler_area_right)
    RecyclerView recycler_area_right;//右侧列表
    /**
     * Backdrop view; tapping it finishes the activity only while flag is false.
     */
    @BindView(R.id.view)
    View view;
    private Context mContext;

    private String str_left_show = "";
    private String str_middle_show = "";
    private String str_right_show = "";

    private String str_left_name = "";
    private String str_middle_name = "";
    private String str_right_name = "";

    private String lat = "";
    private String lng = "";

    private String type = "";//选择分类类型
    /**
     * Raw "default" extra, split by initTitleView into the three per-column defaults below.
     */
    private String str_default = "";//默认所选
    public final int RESULT_CITYAREACODE = 20;

    /**
     * Value texts matched against the rows of each column to choose its first selection. An empty
     * default or a value with no match selects row 0.
     */
    private String str_default_left = "";
    private String str_default_middle = "";
    private String str_default_right = "";

    private String str_showType = "0";

    /**
     * Gates both the backdrop tap and the back key: each finishes the activity only when this is
     * false.
     */
    private boolean flag = true;

    /**
     * key2 starts as "" and only the right column's click fills it; a left or middle click empties it
     * again.
     * The confirm handler's branches depend on that.
     */
    private String key0 = "", key1 = "", key2 = "";
    /**
     * Display texts paired with key0..key2; confirm joins them with commas in the same order as
     * the keys.
     */
    private String value0, value1, value2;
    /**
     * Level of the last left row clicked, reused as the event level when a nameless middle row is
     * clicked in the first middle overload.
     */
    private int level = 0;
    /**
     * Coordinates of the most recent click that stored them (left, right, or middle in the second
     * overload); confirm returns them, so they stay 0.0 if nothing was clicked.
     */
    private double maps_lat, maps_lng;

    @Override
    protected int setContentView() {
        return R.layout.activity_choose_area22;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = ActivityChooseArea22.this;
        // Binding has to happen before initTitleView, which configures the bound RecyclerViews
        // right away.
        ButterKnife.bind(this);
        initTitleView();
    }

    private void initTitleView() {
        // A single divider instance is shared by all three lists; its transparent drawable keeps
        // the separators invisible.
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.transparent));

        recycler_area_left.setHasFixedSize(true);
        // A GridLayoutManager with one span lays the rows out as a plain single-column vertical
        // list; the other two columns use the same setup.
        recycler_area_left.setLayoutManager(new GridLayoutManager(mContext, 1));
        recycler_area_left.setItemAnimator(new DefaultItemAnimator());
        recycler_area_left.addItemDecoration(divider);

        recycler_area_middle.setHasFixedSize(true);
        recycler_area_middle.setLayoutManager(new GridLayoutManager(mContext, 1));
        recycler_area_middle.setItemAnimator(new DefaultItemAnimator());
        recycler_area_middle.addItemDecoration(divider);

        recycler_area_right.setHasFixedSize(true);
        recycler_area_right.setLayoutManager(new GridLayoutManager(mContext, 1));
        recycler_area_right.setItemAnimator(new DefaultItemAnimator());
        recycler_area_right.addItemDecoration(divider);

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("type")) {
                type = intent.getStringExtra("type");
            }

            if (intent.hasExtra("default")) {
                // The extra can exist but hold null, in which case the "unlimited" text becomes
                // the default and is matched against the left rows.
                str_default = getIntent().getStringExtra("default");
                if (str_default == null) {
                    str_default = getResources().getString(R.string.home_page_header_unlimited);
                }
                LogUtil.i("####str_default=" + str_default);
                // Example: "A:B:C" gives left "A", middle "B", right "C". Without a colon, the
                // whole string becomes the left default and the other two stay empty.
                if (str_default.contains(":")) {
                    String[] getDefault = str_default.split(":");
                    LogUtil.i("####getDefault.length=" + getDefault.length);
                    str_default_left = getDefault[0];
                    str_default_middle = getDefault[1];
                    str_default_right = getDefault[2];
                } else {
                    str_default_left = str_default;
                }
            }
        }

        // Loading starts only after the defaults are parsed, because the success callback reads
        // them to preselect rows.
        getAllConfigCityList();
    }

    @Override
    protected void initView() {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!flag) {
                    finish();
                }
            }
        });

        item_condition_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel posts an event with empty keys, level 0 and fixed coordinates. The
                // constructor takes longitude before latitude, the same order the other posts use
                // with getMaps_lng() and getMaps_lat().
                EventBus.getDefault().post(new MessageEvent2City("", "", 0, "", "", 104.91071742027998, 11.537449307074638));
                Bundle bundle = new Bundle();
                bundle.putString("cityid", "");
                // The id is empty while the name carries the not-limited text, unlike confirm,
                // whose empty case leaves both empty.
                bundle.putString("cityname", getString(R.string.inserthouse_not_limited));
                bundle.putDouble("location lat", 11.537449307074638);//纬度
                bundle.putDouble("location lng", 104.91071742027998);
                //结果码
                setResult(bundle, 37);
            }
        });
        item_condition_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keys are set only by click handlers; rows preselected from the defaults do not
                // set them. Confirming without any click therefore returns an empty cityid and
                // cityname with 0.0 coordinates.
                Bundle bundle = new Bundle();
                // Checks run from shallowest to deepest. If no right row was picked, the id is two
                // parts, e.g. key0 "a", key1 "b" gives "a,b".
                if (key0 == null || key0.isEmpty()) {
                    bundle.putString("cityid", "");
                    bundle.putString("cityname", "");
                } else if (key1 == null || key1.isEmpty()) {
                    bundle.putString("cityid", key0);
                    bundle.putString("cityname", value0);
                } else if (key2.isEmpty()) {
                    bundle.putString("cityid", key0 + "," + key1);
                    bundle.putString("cityname", value0 + "," + value1);
                } else {
                    bundle.putString("cityid", key0 + "," + key1 + "," + key2);
                    bundle.putString("cityname", value0 + "," + value1 + "," + value2);
                }
                // These are whatever coordinates the last left, right or second-overload middle
                // click stored, not necessarily those of the deepest chosen row.
                bundle.putDouble("location lat", maps_lat);//纬度
                bundle.putDouble("location lng", maps_lng);
                //结果码
                setResult(bundle, 37);
            }
        });
    }

    /**
     * 监听KEYCODE_BACK返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled here and it is always consumed, whether or not
        // the activity finishes. Repeated key events fall through to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (!flag) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void getAllConfigCityList() {
        // The callback supplies the whole area tree; the success body reads type and the parsed
        // defaults set earlier.
        AppConfig.getInstance().getConfigAllAreaData(new AppConfig.ConfigAllAreaCallBack() {
            @Override
            public void success(List<ConfigAllCityGson.DataBean.AllCityDataBean> allCityData) {
                // For "cityprice" this list stays empty, so the left adapter shows no rows and no
                // middle column is filled.
                final List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> leftList = new ArrayList<>();
                if (allCityData.size() > 0) {
                    layout_choose_area_data.setVisibility(View.VISIBLE);

                    // The head row is built three levels deep ("unlimited" with one "unlimited"
                    // child and grandchild), so choosing it still gives the middle and right
                    // columns one row each.
                    if (!type.equals("cityprice")) {
                        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX unlimitedAll = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX();
                        unlimitedAll.setValue(getString(R.string.choosearea_unlimited));

                        List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> listTemp = new ArrayList<>();
                        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX unlimitedB = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX();
                        unlimitedB.setValue(getString(R.string.choosearea_unlimited));

                        List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> listTempC = new ArrayList<>();
                        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean unlimitedC = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean();
                        unlimitedC.setValue(getString(R.string.choosearea_unlimited));
                        listTempC.add(unlimitedC);
                        unlimitedB.setChildren(listTempC);

                        listTemp.add(unlimitedB);
                        unlimitedAll.setChildren(listTemp);
                        leftList.add(0, unlimitedAll);
                        // Only the children of the first top-level record feed the left column;
                        // any other records in allCityData are ignored.
                        List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> listq = (allCityData.get(0).getChildren());
                        for (ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX bean : listq) {
                            leftList.add(bean);
                        }
                    }

                    // The adapter also receives the type and the raw default string, not just the
                    // rows.
                    final ChooseAreaCountryAdapter1 mChooseAreaCountryAdapter1 = new ChooseAreaCountryAdapter1(mContext, type, str_default, leftList);
                    recycler_area_left.setAdapter(mChooseAreaCountryAdapter1);

                    int areaCountrySelect = 0;

                    // The match is made against leftList values, so the index already counts
                    // the extra head row at 0.
                    for (int i = 0; i < leftList.size(); i++) {
                        if (str_default_left.equals(leftList.get(i).getValue())) {
                            areaCountrySelect = i;
                            break;
                        }
                    }

                    mChooseAreaCountryAdapter1.setSelectPostion(areaCountrySelect);
                    recycler_area_left.scrollToPosition(areaCountrySelect);
                    // Guards the empty "cityprice" list; otherwise the preselected left row's
                    // children fill the middle column directly through setMiddleData, bypassing
                    // showMiddle's visibility rules.
                    if (!leftList.isEmpty()) {
                        setMiddleData(leftList.get(areaCountrySelect).getChildren());
                    }

                    mChooseAreaCountryAdapter1.setOnItemClick(new ChooseAreaCountryAdapter1.ItemClick() {
                        @Override
                        public void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX bean, int postion) {
                            mChooseAreaCountryAdapter1.setSelectPostion(postion);
                            // Clearing key1 and key2 makes confirm return a one-part id until
                            // deeper rows are clicked again.
                            key0 = bean.getName();
                            value0 = bean.getValue();
                            key1 = "";
                            key2 = "";
                            level = bean.getLevel();
                            maps_lat = bean.getMaps_lat();
                            maps_lng = bean.getMaps_lng();
                            //经纬度为0时 设置初始值
                            if (bean.getMaps_lat() == 0) {
                                // The fallback coordinates go only into the event. maps_lat and
                                // maps_lng keep the 0 values just stored, and confirm returns
                                // those.
                                EventBus.getDefault().post(new MessageEvent2City(key0, value0, bean.getLevel(), "", "", 104.91071742027998, 11.537449307074638));
                            } else {
                                EventBus.getDefault().post(new MessageEvent2City(key0, value0, bean.getLevel(), "", "", bean.getMaps_lng(), bean.getMaps_lat()));
                            }
                            // Going through showMiddle applies the per-type and null-list
                            // visibility rules before the middle column is rebuilt.
                            showMiddle(bean.getChildren());
                        }
                    });
                } else {
                    layout_choose_area_data.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Hides the middle column for "cityprice", makes it invisible but keeps its space when the row
     * has no child list, and otherwise shows and rebuilds it.
     */
    public void showMiddle(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> mChildrenBeanX) {
        if (type.equals("cityprice")) {
            recycler_area_middle.setVisibility(View.GONE);
        } else if (mChildrenBeanX == null) {
            recycler_area_middle.setVisibility(View.INVISIBLE);
        } else {
            recycler_area_middle.setVisibility(View.VISIBLE);
            setMiddleData(mChildrenBeanX);
        }
    }

    /**
     * 设置中间区域的内容
     */
    private void setMiddleData(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> mChildrenBeanX) {

        // A fresh head row is made on each call but is inserted only if the list does not already
        // start with one.
        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX unlimited = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX();
        unlimited.setValue(getString(R.string.choosearea_unlimited));
        // A missing child list still produces a column holding just the head row, built in the
        // else branch below.
        if (mChildrenBeanX == null) {
            mChildrenBeanX = new ArrayList<>();
        }

        if (mChildrenBeanX.size() > 0) {
            // The child list is changed in place, so it keeps the head row. When the same left row
            // is shown again, its first value already matches and no second head row is added.
            if (!mChildrenBeanX.get(0).getValue().equals(getString(R.string.choosearea_unlimited))) {
                mChildrenBeanX.add(0, unlimited);
            }
            final ChooseAreaCountry22Adapter chooseAreaCountry2Adapter = new ChooseAreaCountry22Adapter(mContext, mChildrenBeanX);
            recycler_area_middle.setAdapter(chooseAreaCountry2Adapter);
            int areaCountrySelect = 0;

            if (!recycler_area_middle.equals("")) {
                // This runs on every rebuild, so after any left click the middle selection jumps
                // back to the row matching str_default_middle if that row exists, else row 0.
                for (int j = 0; j < mChildrenBeanX.size(); j++) {
                    if (str_default_middle.equals(mChildrenBeanX.get(j).getValue())) {
                        areaCountrySelect = j;
                        break;
                    }
                }
            }
            chooseAreaCountry2Adapter.setSelectPostion(areaCountrySelect);
            recycler_area_middle.scrollToPosition(areaCountrySelect);
            // The right column is built for the preselected row here, and a middle click rebuilds it
            // for the clicked row.
            setRightData(mChildrenBeanX.get(areaCountrySelect).getChildren());
            // Only the non-empty branch registers a click listener; the lone head row built below
            // cannot be clicked through to state changes.
            chooseAreaCountry2Adapter.setOnItemClick(new ChooseAreaCountry22Adapter.ItemClick() {
                @Override
                public void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX bean, int postion) {
                    chooseAreaCountry2Adapter.setSelectPostion(postion);
                    key1 = bean.getName();
                    value1 = bean.getValue();
                    key2 = "";
                    // A row with a null or empty name (such as the head row) reports the left
                    // column's stored key, value, level and coordinates instead of its own.
                    if (bean.getName() != null && !bean.getName().isEmpty()) {
                        EventBus.getDefault().post(new MessageEvent2City(key1, value1, bean.getLevel(), "", "", bean.getMaps_lng(), bean.getMaps_lat()));
                    } else {
                        EventBus.getDefault().post(new MessageEvent2City(key0, value0, level, "", "", maps_lng, maps_lat));

                    }
                    // The middle click does not change maps_lat or maps_lng here, so confirm keeps
                    // the left row's coordinates unless a right row is clicked.
                    setRightData(bean.getChildren());
                }
            });
        } else {
            // The empty case shows only the head row and does not call setRightData, so the right
            // column keeps whatever adapter it had before.
            mChildrenBeanX.add(0, unlimited);
            final ChooseAreaCountry22Adapter chooseAreaCountry2Adapter = new ChooseAreaCountry22Adapter(mContext, mChildrenBeanX);
            recycler_area_middle.setAdapter(chooseAreaCountry2Adapter);
            chooseAreaCountry2Adapter.setSelectPostion(0);
            recycler_area_middle.scrollToPosition(0);
        }
    }

    /**
     * 中间区域选择之后的内容
     */
    private void setRightData(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> mChildrenBeanX) {

        // Right-column counterpart of the middle head row, with the same in-place insertion check
        // below.
        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean unlimited = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean();
        unlimited.setValue(getString(R.string.choosearea_unlimited));
        if (mChildrenBeanX == null) {
            mChildrenBeanX = new ArrayList<>();
        }
        if (mChildrenBeanX.size() > 0) {
            // In "cityprice" and "releasehouse" modes no head row is added, so row 0 is a real
            // entry and is preselected when no right default matches.
            if (!type.equals("cityprice") && !type.equals("releasehouse") && !mChildrenBeanX.get(0).getValue().equals(getString(R.string.choosearea_unlimited))) {
                mChildrenBeanX.add(0, unlimited);
            }
            final ChooseAreaRight22Adapter mChooseAreaRight2Adapter = new ChooseAreaRight22Adapter(mContext, mChildrenBeanX);
            recycler_area_right.setAdapter(mChooseAreaRight2Adapter);
            int areaCitySelect = 0;
            // The match is skipped for an empty right default, leaving row 0 selected.
            if (!str_default_right.equals("")) {
                for (int j = 0; j < mChildrenBeanX.size(); j++) {
                    if (str_default_right.equals(mChildrenBeanX.get(j).getValue())) {
                        areaCitySelect = j;
                        break;
                    }
                }

            }
            mChooseAreaRight2Adapter.setSelectPostion(areaCitySelect);
            recycler_area_right.scrollToPosition(areaCitySelect);
            mChooseAreaRight2Adapter.setOnItemClick(new ChooseAreaRight22Adapter.ItemClick() {
                @Override
                public void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean bean, int postion) {
                    // A right click is the only place key2 is filled, which is what makes confirm
                    // return a three-part id.
                    mChooseAreaRight2Adapter.setSelectPostion(postion);
                    key2 = bean.getName();
                    value2 = bean.getValue();
                    maps_lat = bean.getMaps_lat();
                    maps_lng = bean.getMaps_lng();
                    // A nameless right row reports the middle column's key and value as the
                    // current selection, while key2 is still set to that empty name.
                    if (bean.getName().isEmpty()) {
                        EventBus.getDefault().post(new MessageEvent2City(key1, value1, bean.getLevel(), "", "", bean.getMaps_lng(), unlimited.getMaps_lat()));
                    } else {
                        EventBus.getDefault().post(new MessageEvent2City(key2, value2, bean.getLevel(), "", "", bean.getMaps_lng(), bean.getMaps_lat()));
                    }

                }
            });
        } else {
            // With no children, only the head row is shown and no click listener is registered, so
            // key2 keeps the "" that the last left or middle click set.
            mChildrenBeanX.add(0, unlimited);
            final ChooseAreaRight22Adapter mChooseAreaRight2Adapter = new ChooseAreaRight22Adapter(mContext, mChildrenBeanX);
            recycler_area_right.setAdapter(mChooseAreaRight2Adapter);
            mChooseAreaRight2Adapter.setSelectPostion(0);
            recycler_area_right.scrollToPosition(0);
        }
    }

    /**
     * Same visibility rules as the first showMiddle, but for a list of second-level rows paired
     * with their parent record; the parent supplies the head row's data.
     */
    public void showMiddle(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> mChildrenBeanX, ConfigAllCityGson.DataBean.AllCityDataBean allCityDataBeans) {
        if (type.equals("cityprice")) {
            recycler_area_middle.setVisibility(View.GONE);
        } else if (mChildrenBeanX == null) {
            recycler_area_middle.setVisibility(View.INVISIBLE);
        } else {
            recycler_area_middle.setVisibility(View.VISIBLE);
            setMiddleData(mChildrenBeanX, allCityDataBeans);
        }
    }

    /**
     * 设置中间区域的内容
     */
    private void setMiddleData(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> mChildrenBeanX, ConfigAllCityGson.DataBean.AllCityDataBean allCityDataBeans) {
        // Unlike the first overload, this head row has an empty name and copies the parent's level
        // and coordinates. Clicking it therefore reports the parent level and location.
        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX beanX = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX();
        beanX.setName("");
        beanX.setLevel(allCityDataBeans.getLevel());
        beanX.setValue(getString(R.string.choosearea_unlimited));
        beanX.setMaps_lat(allCityDataBeans.getMaps_lat());
        beanX.setMaps_lng(allCityDataBeans.getMaps_lng());
        if (mChildrenBeanX == null) {
            mChildrenBeanX = new ArrayList<>();
        }

        if (mChildrenBeanX.size() > 0) {
            if (!mChildrenBeanX.get(0).getValue().equals(getString(R.string.choosearea_unlimited))) {
                mChildrenBeanX.add(0, beanX);
            }
            final ChooseAreaCountry2Adapter chooseAreaCountry2Adapter = new ChooseAreaCountry2Adapter(mContext, mChildrenBeanX);
            recycler_area_middle.setAdapter(chooseAreaCountry2Adapter);
            int areaCountrySelect = 0;

            if (!recycler_area_middle.equals("")) {
                for (int j = 0; j < mChildrenBeanX.size(); j++) {
                    if (str_default_middle.equals(mChildrenBeanX.get(j).getValue())) {
                        areaCountrySelect = j;
                        break;
                    }
                }
            }
            chooseAreaCountry2Adapter.setSelectPostion(areaCountrySelect);
            recycler_area_middle.scrollToPosition(areaCountrySelect);
            // The preselected middle row is passed on as the parent, so the right head row copies
            // its level and coordinates.
            setRightData(mChildrenBeanX.get(areaCountrySelect).getChildren(), beanX);
            chooseAreaCountry2Adapter.setOnItemClick(new ChooseAreaCountry2Adapter.ItemClick() {
                @Override
                public void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX bean, int postion) {
                    chooseAreaCountry2Adapter.setSelectPostion(postion);
                    key1 = bean.getName();
                    value1 = bean.getValue();
                    key2 = "";
                    // This overload does store the clicked middle row's coordinates, which confirm
                    // then returns.
                    maps_lat = bean.getMaps_lat();
                    maps_lng = bean.getMaps_lng();
                    // The head row's empty name makes the event carry key0 and value0 with the
                    // head row's own level and coordinates, which were copied from the parent
                    // record.
                    if (bean.getName().isEmpty()) {
                        EventBus.getDefault().post(new MessageEvent2City(key0, value0, bean.getLevel(), "", "", bean.getMaps_lng(), bean.getMaps_lat()));
                    } else {
                        EventBus.getDefault().post(new MessageEvent2City(key1, value1, bean.getLevel(), "", "", bean.getMaps_lng(), bean.getMaps_lat()));
                    }
                    // As in the other overload, a middle click rebuilds the right column for the
                    // clicked row.
                    setRightData(bean.getChildren(), bean);
                }
            });
        } else {
            // Empty case: only the head row appears, no listener is added, and the right column is
            // not rebuilt.
            mChildrenBeanX.add(0, beanX);
            final ChooseAreaCountry2Adapter chooseAreaCountry2Adapter = new ChooseAreaCountry2Adapter(mContext, mChildrenBeanX);
            recycler_area_middle.setAdapter(chooseAreaCountry2Adapter);
            chooseAreaCountry2Adapter.setSelectPostion(0);
            recycler_area_middle.scrollToPosition(0);
        }
    }


    /**
     * 中间区域选择之后的内容
     */
    private void setRightData(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> mChildrenBeanX, ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX beanAllChildrenChildrenBeanXXES) {
        // The right head row inherits level and coordinates from the middle row passed in, and its
        // name is set to "".
        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX beanX1 = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX();
        beanX1.setName("");
        beanX1.setLevel(beanAllChildrenChildrenBeanXXES.getLevel());
        beanX1.setValue(getString(R.string.choosearea_unlimited));
        beanX1.setMaps_lat(beanAllChildrenChildrenBeanXXES.getMaps_lat());
        beanX1.setMaps_lng(beanAllChildrenChildrenBeanXXES.getMaps_lng());
        if (mChildrenBeanX == null) {
            mChildrenBeanX = new ArrayList<>();
        }
        if (mChildrenBeanX.size() > 0) {
            // The same mode rules as the first setRightData decide whether the head row is
            // inserted.
            if (!type.equals("cityprice") && !type.equals("releasehouse") && !mChildrenBeanX.get(0).getValue().equals(getString(R.string.choosearea_unlimited))) {
                mChildrenBeanX.add(0, beanX1);
            }
            final ChooseAreaRight2Adapter mChooseAreaRight2Adapter = new ChooseAreaRight2Adapter(mContext, mChildrenBeanX);
            recycler_area_right.setAdapter(mChooseAreaRight2Adapter);
            int areaCitySelect = 0;
            // As in the first overload, only a non-empty right default is matched; otherwise row 0
            // is selected.
            if (!str_default_right.equals("")) {
                for (int j = 0; j < mChildrenBeanX.size(); j++) {
                    if (str_default_right.equals(mChildrenBeanX.get(j).getValue())) {
                        areaCitySelect = j;
                        break;
                    }
                }

            }
            mChooseAreaRight2Adapter.setSelectPostion(areaCitySelect);
            recycler_area_right.scrollToPosition(areaCitySelect);
            mChooseAreaRight2Adapter.setOnItemClick(new ChooseAreaRight2Adapter.ItemClick() {
                @Override
                public void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX bean, int postion) {
                    mChooseAreaRight2Adapter.setSelectPostion(postion);
                    key2 = bean.getName();
                    value2 = bean.getValue();
                    maps_lat = bean.getMaps_lat();
                    maps_lng = bean.getMaps_lng();
                    // For the nameless head row, the event reports the middle key and value, with
                    // the latitude taken from beanX1, which holds the parent middle row's
                    // coordinates.
                    if (bean.getName().isEmpty()) {
                        EventBus.getDefault().post(new MessageEvent2City(key1, value1, bean.getLevel(), "", "", bean.getMaps_lng(), beanX1.getMaps_lat()));
                    } else {
                        EventBus.getDefault().post(new MessageEvent2City(key2, value2, bean.getLevel(), "", "", bean.getMaps_lng(), bean.getMaps_lat()));
                    }
                }
            });
        } else {
            // With no children, the head row stands alone with no listener, so right-column state
            // stays as the last middle click left it.
            mChildrenBeanX.add(0, beanX1);
            final ChooseAreaRight2Adapter mChooseAreaRight2Adapter = new ChooseAreaRight2Adapter(mContext, mChildrenBeanX);
            recycler_area_right.setAdapter(mChooseAreaRight2Adapter);
            mChooseAreaRight2Adapter.setSelectPostion(0);
            recycler_area_right.scrollToPosition(0);
        }
    }

    /**
     * Nothing is loaded here; the area data request is started from initTitleView during onCreate.
     */
    @Override
    protected void initData() {

    }

    /**
     * Clicks are handled by the listeners set in initView and the adapter callbacks, not here.
     */
    @Override
    protected void onMultiClick(View v) {

    }
}
