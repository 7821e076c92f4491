/*
 * Shows a rental search filter popup where the user picks a bedroom range, an area range and any
 * number of feature tags, then reports the choice back through SelectCallBack. The constructors
 * load the bedroom and area option lists, and initWindow inflates the layout, wires the grids and
 * tag list, and sizes the window. showPopup seeds the shared selection fields from a
 * HouseSearchParams, marks the matching cells and shows the window below an anchor view. The
 * confirm button turns those fields into a summary string for the callback, the no-limit button
 * clears them, and every dismissal also notifies the callback.
 */
package com.cydevex.estates.util.dutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.HouseMoreAdapter;
import com.cydevex.estates.adapter.dadapter.SpacesItemDecoration;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.request.home.searchtype.HouseSearchParams;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.widget.dwidget.flowlayout.FlowLayout;
import com.cydevex.estates.widget.dwidget.flowlayout.TagAdapter;
import com.cydevex.estates.widget.dwidget.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * A full-width popup whose selection lives in the string fields below, so it persists between
 * showings until showPopup reseeds it.
 */
public class RentMorePopup extends PopupWindow {

    private TextView confirmText;
    private NestedScrollView sc;
    private Context context;
    private TagFlowLayout specialTfl;
    private RecyclerView bedroomRecycler, areaSizeRecycler;
    private TagAdapter specialAdapter;
    /**
     * When true, the popup slides up from the bottom; otherwise it uses the push animation.
     */
    private boolean bool;

    private List<AreaModel> datas;//卧室数据

    private List<AreaModel> rentAreaSizeData;//租房面积数据

    /**
     * Feature tags from the app config; the tag adapter and showPopup both read them, matching
     * entries by name.
     */
    private List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> configHouseFeatureGsons;

    private HouseMoreAdapter areaSizeAdapter;
    private HouseMoreAdapter bedroomAdapter;

    /**
     * Names of the picked features, each followed by a comma, e.g. "a,b,"; featureValueStrings
     * holds their display values in the same form.
     */
    private String featureStrings = "";
    private String featureValueStrings = "";
    /**
     * "0" marks an open bound; the no-limit button sets these to "" instead, which confirm treats
     * the same way.
     */
    private String minRoom = "0";
    private String maxRoom = "0";
    private String minArea = "0";
    private String maxArea = "0";
    private int isDetail = 0;
    private SelectCallBack callBack;

    public interface SelectCallBack {

        /**
         * Receives the feature name list, the four bounds and a summary such as "1-3,50+㎡,x," for
         * display.
         */
        void selectCallBack(String feature, String minRoom, String maxRoom, String minArea, String maxArea, String values);

        void noLimit();

        void dismiss();
    }

    public void setOnClickBack(SelectCallBack clickBack) {
        this.callBack = clickBack;
    }

    /**
     * Both option lists must be loaded before initWindow, because initAdapter hands them to the
     * grid adapters.
     */
    public RentMorePopup(Context context) {
        super(context);
        this.context = context;
        datas = ModelUtil.initRoomData(context);
        rentAreaSizeData = ModelUtil.initRentArea(context);
        initWindow();
    }

    /**
     * An isDetail of 1 caps the popup at 40% of the screen height instead of 60%.
     */
    public RentMorePopup(Context context, int isDetail) {
        super(context);
        this.context = context;
        this.isDetail = isDetail;
        datas = ModelUtil.initRoomData(context);
        rentAreaSizeData = ModelUtil.initRentArea(context);
        initWindow();
    }

    public RentMorePopup(Context context, boolean bool) {
        super(context);
        this.context = context;
        this.bool = bool;
        datas = ModelUtil.initRoomData(context);
        rentAreaSizeData = ModelUtil.initRentArea(context);
        initWindow();
    }

    private void initWindow() {
        setOutsideTouchable(true);
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Semi-transparent black backdrop behind the content.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        if (bool) {
            setAnimationStyle(R.style.bottomPopupWindow);
        } else {
            setAnimationStyle(R.style.pushPopupWindow);
        }
        View layoutView = View.inflate(context, R.layout.popup_rent_more, null);
        TextView noLimitText = layoutView.findViewById(R.id.condition_no_limit);
        confirmText = layoutView.findViewById(R.id.condition_confirm);
        areaSizeRecycler = layoutView.findViewById(R.id.condition_area_size_recycler);
        sc = layoutView.findViewById(R.id.sc);
        bedroomRecycler = layoutView.findViewById(R.id.condition_bedroom_recycler);
        specialTfl = layoutView.findViewById(R.id.condition_special_tfl);
        // Adapters are attached before measuring so the grids and tags count toward the natural
        // height.
        initAdapter();
        // Measuring with unspecified specs gives the content's natural height, which measure()
        // compares against the screen cap.
        layoutView.measure(0, 0);
        setContentView(layoutView);
        measure();
        confirmText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                String minMax = "";
                String priValue = "";

                // Bedroom part: "0"/"0" gives the unlimited label; "2"/"2" gives "2,"; "1"/"3"
                // gives "1-3,"; "2"/"0" gives "2+,".
                if (minRoom.equals("0") && maxRoom.equals("0")) {
                    minMax += context.getString(R.string.chooseprice_unlimited) + ",";
                } else if (minRoom.equals(maxRoom)) {
                    minMax += minRoom + ",";
                } else {
                    minMax += minRoom;
                    minMax += (maxRoom.equals("0") || maxRoom.equals("")) ? "+" : "-" + maxRoom;
                    minMax += ",";
                }
                if (minArea.equals("0") && maxArea.equals("0")) {
                    minMax = minMax + context.getString(R.string.chooseprice_unlimited) + ",";
                } else {
                    // Area part uses the same open-upper rule plus a unit, e.g. minArea "50",
                    // maxArea "0" gives "50+㎡,".
                    minMax = minMax + minArea + ((maxArea.equals("0") || maxArea.equals("")) ? "+" : "-" + maxArea) + "㎡" + ",";
                }

                if (featureStrings != null && !featureStrings.isEmpty()) {
                    // Feature display values are appended only when at least one feature name is
                    // selected.
                    priValue = minMax + featureValueStrings;
                } else {
                    priValue = minMax;
                }
                // With no feature and every bound either "0" or "" (the state after a reset),
                // noLimit is reported instead of selectCallBack.
                if(featureStrings.isEmpty()&&  ( "0".equals(minRoom)||"".equals(minRoom)) && ( "0".equals(maxRoom)||"".equals(maxRoom))
                        && ( "0".equals(minArea)||"".equals(minArea)) && ( "0".equals(maxArea)||"".equals(maxArea))){

                    callBack.noLimit();
                }else {
                    callBack.selectCallBack(featureStrings, minRoom, maxRoom, minArea, maxArea, priValue);
                }
                // Dismissing also fires the dismiss listener, so the callback gets dismiss() after
                // the selection call.
                dismiss();
            }
        });
        noLimitText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Clears the tags, then puts both grids back on their first cell before reporting
                // no limit.
                featureStrings = "";
                featureValueStrings = "";
                minArea = "";
                maxArea = "";
                minRoom = "";
                maxRoom = "";
                specialAdapter.notifyDataChanged();
                bedroomAdapter.setSelectPositon(0);
                bedroomAdapter.notifyDataSetChanged();
                areaSizeAdapter.notifyDataSetChanged();
                areaSizeAdapter.setSelectPositon(0);
                callBack.noLimit();
                dismiss();

            }
        });
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether by confirm, reset or an outside touch.
                callBack.dismiss();
            }
        });
    }

    private void measure() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The context is cast to Activity here to read the screen metrics, so the popup must be
        // built with an Activity.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // In detail mode the height is capped at 40% of the screen, otherwise at 60%. On a 2000px
        // screen that is 800 or 1200. A detail popup shorter than its cap gets its own measured
        // height.
        if (isDetail == 1) {
            int measuredHeight = (int) (dm.heightPixels * 0.4);
            if (getContentView().getMeasuredHeight() > measuredHeight) {
                setHeight(measuredHeight);
            } else {
                setHeight(getContentView().getMeasuredHeight());
            }
        } else {
            int measuredHeight = (int) (dm.heightPixels * 0.6);
            if (getContentView().getMeasuredHeight() > measuredHeight) {
                setHeight(measuredHeight);
            } else {
                setHeight(getContentView().getMeasuredHeight());
            }
        }
    }

    private void initAdapter() {

        // Nested scrolling is off so the grids scroll with the surrounding NestedScrollView rather
        // than on their own.
        areaSizeRecycler.setHasFixedSize(true);
        areaSizeRecycler.setNestedScrollingEnabled(false);

        bedroomRecycler.setHasFixedSize(true);
        bedroomRecycler.setNestedScrollingEnabled(false);


        // Both grids are four columns wide with 20-pixel spacing.
        areaSizeRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        bedroomRecycler.setLayoutManager(new GridLayoutManager(context, 4));

        SpacesItemDecoration areaSizeDecoration = new SpacesItemDecoration(20, 4, true);
        SpacesItemDecoration bedroomDecoration = new SpacesItemDecoration(20, 4, true);

        bedroomRecycler.addItemDecoration(areaSizeDecoration);
        areaSizeRecycler.addItemDecoration(bedroomDecoration);


        // Stores the feature list from the config; the tag adapter below is built from this field.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> housetypeBeans, List<ConfigSupportGson.DataBean.GetSupportBean> supportBeanList, List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeanList, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> charactertypeBeans, List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditionBeanList, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> allCityDataBeanList) {
                configHouseFeatureGsons = charactertypeBeans;
            }
        });

        LayoutInflater mInflater = LayoutInflater.from(context);
        // Each tag shows the feature's value, but its selected state is keyed on the feature's
        // name in featureStrings.
        specialAdapter = new TagAdapter<ConfigHouseFeatureGson.DataBean.CharactertypeBean>(configHouseFeatureGsons) {
            @Override
            public View getView(FlowLayout parent, final int position, ConfigHouseFeatureGson.DataBean.CharactertypeBean data) {
                View view = mInflater.inflate(R.layout.item_room_select2, specialTfl, false);
                TextView textView = (TextView) view.findViewById(R.id.text_price_value);
                if (hasEntry(featureStrings, data.getName())) {
                    textView.setSelected(true);
                } else {
                    textView.setSelected(false);
                }

                textView.setText(data.getValue());
                textView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Name and value lists are toggled separately, each by its own membership
                        // test.
                        if (hasEntry(featureStrings, data.getName())) {
                            featureStrings = removeEntry(featureStrings, data.getName());
                        } else {
                            featureStrings = featureStrings + data.getName() + ",";
                        }
                        if (hasEntry(featureValueStrings, data.getValue())) {
                            featureValueStrings = removeEntry(featureValueStrings, data.getValue());
                        } else {
                            featureValueStrings = featureValueStrings + data.getValue() + ",";
                        }

                        // Redraws every tag so getView recomputes the selected states.
                        notifyDataChanged();

                    }
                });
                return view;
            }
        };
        specialTfl.setAdapter(specialAdapter);

        //面积
        areaSizeAdapter = new HouseMoreAdapter(context, 1, rentAreaSizeData);
        areaSizeRecycler.setAdapter(areaSizeAdapter);
        areaSizeAdapter.setOnItemClick((position, areaModel, isSelect) -> {
            // Option keys have the form "min,max"; e.g. "50,100" sets minArea 50 and maxArea 100.
            String[] priceArr = areaModel.getAreaKey().split(",");
            minArea = priceArr[0];
            maxArea = priceArr[1];
        });
        //卧室
        bedroomAdapter = new HouseMoreAdapter(context, 1, datas);
        bedroomRecycler.setAdapter(bedroomAdapter);
        bedroomAdapter.setOnItemClick((position, areaModel, isSelect) -> {
            String[] priceArr = areaModel.getAreaKey().split(",");
            minRoom = priceArr[0];
            maxRoom = priceArr[1];
        });
    }


    /**
     * A negative position means a custom range typed into the two fields rather than a listed
     * option.
     */
    private AreaModel getModel(int position, EditText min, EditText max) {
        AreaModel areaModel;

        if (position < 0) areaModel = getEditModel(min, max);
        else areaModel = datas.get(position);
        return areaModel;
    }

    private String getPrice(EditText editText) {
        String price = editText.getText().toString();
        // An empty field counts as "0", i.e. an open bound.
        return TextUtils.isEmpty(price) ? "0" : price;
    }

    private static boolean hasEntry(String list, String entry) {
        // The leading comma lets the first entry match and stops partial names matching: ",a,b,"
        // contains ",b," but not ",ab,".
        return ("," + list).contains("," + entry + ",");
    }

    private static String removeEntry(String list, String entry) {
        // E.g. list "a,b," minus "a": ",a,b," becomes ",b," and substring(1) yields "b,". Every
        // occurrence of the entry is removed.
        return ("," + list).replace("," + entry + ",", ",").substring(1);
    }

    private AreaModel getEditModel(EditText min, EditText max) {
        AreaModel areaModel = null;
        try {
            // A maximum below the minimum shows a toast and returns null; the finally block still
            // runs but cannot change that return value.
            if (!getPrice(max).equals("0") && Float.parseFloat(getPrice(max)) < Float.parseFloat(getPrice(min))) {
                ToastUtils.showShort(context.getString(R.string.str_input_right_rank));
                return null;
            } else {
                if (getPrice(min).equals("0") && getPrice(max).equals("0")) {
                    // Both fields empty or zero selects the first listed option.
                    areaModel = datas.get(0);
                } else {
                    // Custom key "min,max" with a label of the raw text, e.g. "10" and "" give key
                    // "10,0" and label "10 - ".
                    areaModel = new AreaModel(getPrice(min) + "," + getPrice(max), min.getText().toString() + " - " + max.getText().toString());
                }
            }

        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            if (getPrice(min).equals("0") && getPrice(max).equals("0")) {
                areaModel = datas.get(0);
            } else {
                areaModel = new AreaModel(getPrice(min) + "," + getPrice(max), min.getText().toString() + " - " + max.getText().toString());
            }
        } finally {
            // Runs after both the try and the catch paths, so the model returned on a normal exit
            // is always the one built here.
            if (getPrice(min).equals("0") && getPrice(max).equals("0")) {
                areaModel = datas.get(0);
            } else {
                areaModel = new AreaModel(getPrice(min) + "," + getPrice(max), min.getText().toString() + " - " + max.getText().toString());
            }
        }
        LogUtils.i("-----refresh---areaModel--" + GsonUtil.gsonToString(areaModel));
        return areaModel;
    }

    private void initAdapter(HouseMoreAdapter houseMoreAdapter, int position) {
        // Changes the selection only when it differs from the current one.
        if (houseMoreAdapter.getSelectPosition() != position) {
            houseMoreAdapter.setSelectPosition(position);
        }
    }


    public void showPopup(View parentView, HouseSearchParams searchParams) {
        // Rebuilds the value list from the names; values come out in the order of the config list,
        // not in the order of the names.
        featureStrings = searchParams.getFeature();
        featureValueStrings = "";
        if (featureStrings != null && !featureStrings.isEmpty()) {
            String[] tempArr = featureStrings.split(",");
            for (ConfigHouseFeatureGson.DataBean.CharactertypeBean bean : configHouseFeatureGsons) {
                for (String value : tempArr) {
                    if (bean.getName().equals(value)) {
                        featureValueStrings = featureValueStrings + bean.getValue() + ",";
                    }
                }
            }
        }
        specialAdapter.notifyDataChanged();
        // Empty bounds become "0"; the loop then selects the option whose key equals "min,max",
        // the last one if several match, and leaves the selection unchanged if none does.
        minRoom = searchParams.getMin_room().equals("") ? "0" : searchParams.getMin_room();
        maxRoom = searchParams.getMax_room().equals("") ? "0" : searchParams.getMax_room();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getAreaKey().equals(minRoom + "," + maxRoom)) {
                bedroomAdapter.setSelectPosition(i);
            }
        }
        // Area bounds are matched against the area options the same way.
        minArea = searchParams.getArea_min().equals("") ? "0" : searchParams.getArea_min();
        maxArea = searchParams.getArea_max().equals("") ? "0" : searchParams.getArea_max();
        for (int i = 0; i < rentAreaSizeData.size(); i++) {
            if (rentAreaSizeData.get(i).getAreaKey().equals(minArea + "," + maxArea)) {
                areaSizeAdapter.setSelectPosition(i);
            }
        }
        //主动设置滑动到顶部
        sc.scrollTo(0,0);
        // Shown below the anchor view after the content is scrolled back to the top.
        showAsDropDown(parentView);
    }

    // 根据area或av值 返回对应AdapterPosition
    public int getPosition(String areaValue) {
        // Stays -1 for an empty value or when no bedroom option has that key; otherwise it is the
        // first matching index.
        int position = -1;
        for (int i = 0; i < datas.size(); i++) {
            if (!TextUtils.isEmpty(areaValue) && areaValue.equals(datas.get(i).getAreaKey())) {
                position = i;
                break;
            }
        }
        return position;
    }

}
