/*
 * Lets the user pick a location from two linked lists, a left list of parent entries and a right
 * list of their children, and returns the choice to the calling activity. initTitleView reads the
 * Intent extras "agg", "type", "default" and "strAreaType". It then loads one of two data sets:
 * the area config through getAllConfigCityList when str_showType is "0" or null, or the landmark
 * config through chooseBuilding and getConfigCityLandmark otherwise. Most modes narrow the config
 * to what the AggData extra lists, preselect the rows named in "default", and fill the right list
 * from the selected left entry. The tabs switch between the two data sets, and the finish button
 * copies the adapters' current rows into a result Intent sent with code 20.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.ChooseAreaLeftAdapter;
import com.cydevex.estates.adapter.ChooseAreaRightAdapter;
import com.cydevex.estates.adapter.configcity.CityLandmarkLeftAdapter;
import com.cydevex.estates.adapter.configcity.CityLandmarkRightAdapter;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigLandMarkGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.response.AggData;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityChooseArea extends OtherBaseActivity {
    /**
     * Optional "agg" extra that filters which config entries appear; when it or its lists are
     * null, the filtering loops skip every entry, so only the synthetic "unlimited" row (area
     * mode) or nothing (landmark mode) is listed.
     */
    private AggData aggData;
    @BindView(R.id.recycler_area_left)
    RecyclerView recycler_area_left;
    @BindView(R.id.recycler_area_right)
    RecyclerView recycler_area_right;
    @BindView(R.id.layout_choose_area_data)
    LinearLayout layout_choose_area_data;
    @BindView(R.id.layout_title_all)
    RelativeLayout layoutTitleAll;
    @BindView(R.id.layout_choosearea_building)
    RelativeLayout layout_choosearea_building;
    @BindView(R.id.layout_choosearea_hotlocation)
    RelativeLayout layout_choosearea_hotlocation;
    @BindView(R.id.layout_choosearea_building_line)
    TextView layout_choosearea_building_line;
    @BindView(R.id.layout_choosearea_hotlocation_line)
    TextView layout_choosearea_hotlocation_line;
    @BindView(R.id.layout_area_choose_type_title)
    LinearLayout layout_area_choose_type_title;
    @BindView(R.id.text_choosearea_building)
    TextView text_choosearea_building;
    @BindView(R.id.text_choosearea_hotlocation)
    TextView text_choosearea_hotlocation;
    /**
     * Set only by the landmark loader; the area loader keeps its left adapter in a local variable
     * instead.
     */
    private CityLandmarkLeftAdapter mCityLandmarkLeftAdapter;
    /**
     * The next six fields are filled by the finish button and copied into the result Intent; lat
     * and lng stay "" in any branch that does not assign them.
     */
    private String str_left_show = "";
    private String str_right_show = "";
    private String str_left_name = "";
    private String str_right_name = "";
    private String lat = "";
    private String lng = "";
    /**
     * Caller's mode from the "type" extra; when absent it stays "", so no switch case in
     * initTitleView matches and the defaults apply.
     */
    private String type = "";
    /**
     * Raw preselection from the "default" extra, in the same "left:right" form the finish button
     * returns; it is also handed whole to ChooseAreaLeftAdapter.
     */
    private String str_default = "";
    /**
     * Result code passed to setResult in place of a platform constant, so the caller must compare
     * against 20.
     */
    public final int RESULT_CITYAREACODE = 20;
    /**
     * Halves of str_default; str_default_right stays "" when the default has no colon, and both
     * loaders then fall back to row 0 on the right.
     */
    private String str_default_left = "";
    private String str_default_right = "";
    /**
     * Becomes null when a mode that reads the "strAreaType" extra is opened without it; every
     * later check treats null the same as "0".
     */
    private String str_showType="0";//0为当前一层级，1为楼盘二层级

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before the rest of onCreate, because
        // initTitleView dereferences the bound RecyclerViews straight away.
        setContentView(R.layout.activity_choose_area);
        mContext = this;
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initTitleView();
    }

    /** 请求内容数据 */
    private void initTitleView() {
        // The finish button starts hidden; the mode switch or a successful data load makes it
        // visible again.
        img_title_right.setVisibility(View.INVISIBLE);
        text_title_middle.setText(getString(R.string.choosearea_area));
        text_title_right.setText(getString(R.string.choosearea_finish));
        text_title_right.setVisibility(View.INVISIBLE);
        img_back_left.setImageResource(R.mipmap.img_title_back);
        // One divider with a transparent drawable is shared by both lists, so rows get divider
        // spacing without a visible line.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.transparent));
        recycler_area_left.setHasFixedSize(true);// 使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        recycler_area_left.setLayoutManager(new GridLayoutManager(mContext, 1));
        recycler_area_left.setItemAnimator(new DefaultItemAnimator());//设置Item默认动画
        recycler_area_left.addItemDecoration(itemDecoration);
        recycler_area_right.setHasFixedSize(true);// 使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        recycler_area_right.setLayoutManager(new GridLayoutManager(mContext, 1));
        recycler_area_right.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画
        recycler_area_right.addItemDecoration(itemDecoration);

        // Each extra is read only if present, so a missing one leaves its field at the "" default.
        Intent mIntent = getIntent();
        if (mIntent != null) {
            if (mIntent.hasExtra("agg")) {
                aggData = (AggData) mIntent.getSerializableExtra("agg");
            }
            if (mIntent.hasExtra("type")) {
                type = mIntent.getStringExtra("type");
            }
            if (mIntent.hasExtra("default")) {
                str_default = getIntent().getStringExtra("default");
                // A "default" extra that exists but holds null is replaced by the "unlimited"
                // text, which then preselects nothing more than a row whose value matches it.
                if (str_default == null) {
                    str_default = getResources().getString(R.string.home_page_header_unlimited);
                }
                LogUtil.i("####str_default=" + str_default);
                // The -1 limit keeps trailing empty parts: "X:Y" gives left "X" and right "Y",
                // "X:" gives right "", and in "X:Y:Z" only the first two parts are used.
                if (str_default.contains(":")) {
                    String[] splits = str_default.split(":", -1);
                    LogUtil.i("####getDefault.length=" + splits.length);
                    str_default_left = splits[0];
                    str_default_right = splits[1];
                } else {
                    str_default_left = str_default;
                }
            }
        }

        // Only "releasehouse", "releaseAgent" and "searchhouse" read strAreaType; the other modes
        // keep str_showType at "0". "cityprice" hides the right list entirely, and the release
        // modes hide the tab header so the user cannot switch data sets.
        switch (type) {//defaultvalue 为value
            case "releasehouse"://发布楼盘，只到区一层
                str_showType=getIntent().getStringExtra("strAreaType");
                text_title_middle.setText(getString(R.string.choose_area_landmark));
                text_title_right.setVisibility(View.VISIBLE);
                layout_area_choose_type_title.setVisibility(View.GONE);
                break;
            case "releaseAgent"://发布求租，只到区一层
               str_showType=getIntent().getStringExtra("strAreaType");
                text_title_middle.setText(getString(R.string.choosearea_area));
                text_title_right.setVisibility(View.VISIBLE);
                layout_area_choose_type_title.setVisibility(View.GONE);
                break;
            case "searchhouse":
                str_showType=getIntent().getStringExtra("strAreaType");
                LogUtil.i("str_showType==" + str_showType+";str_default_left="+str_default_left+";str_default_right="+str_default_right);
                text_title_middle.setText(getString(R.string.choosearea_area));
                text_title_right.setVisibility(View.VISIBLE);
                break;
            case "cityprice":
                text_title_middle.setText(getString(R.string.choosearea_area));
                text_title_right.setVisibility(View.VISIBLE);
                recycler_area_right.setVisibility(View.GONE);
                layout_area_choose_type_title.setVisibility(View.GONE);
                recycler_area_left.setHasFixedSize(true);// 使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
                recycler_area_left.setLayoutManager(new GridLayoutManager(mContext, 1));
                // A second divider with the default drawable is added to the left list for this
                // mode, on top of the transparent one from above.
                DividerItemDecoration itemDecoration2 = new DividerItemDecoration(mContext,
                        DividerItemDecoration.VERTICAL);
                recycler_area_left.addItemDecoration(itemDecoration2);
                break;
            case "releaserent":
                text_title_middle.setText(getString(R.string.choosearea_area));
                text_title_right.setVisibility(View.VISIBLE);
                 break;
        }

        // Picks the first loader: null or "0" goes straight to the area data without recolouring
        // the tabs, and any other value goes through chooseBuilding, which also highlights the
        // building tab.
        if (str_showType!=null){
            if (str_showType.equals("0")){//当前计价单位层级
                getAllConfigCityList();
            }else{//楼盘二层级
                chooseBuilding();
            }
        }else{
            getAllConfigCityList();
        }
    }

    /**
     * 获取城市二层级数据
     */
    private void getConfigCityLandmark() {
        // The landmark list arrives in the success callback, and all view work happens there.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigLandMarkCallBack() {
            @Override
            public void success(List<ConfigLandMarkGson.DataBean.LandMarkBean> landMarkBeanList) {
                List<ConfigLandMarkGson.DataBean.LandMarkBean> tempList = new ArrayList<>();
                // If the user has switched to the "0" tab before this result arrives, the landmark
                // data is dropped so it does not overwrite the area lists.
                if (str_showType.equals("0")){
                    return;
                }
                // Keeps only entries whose province appears in the AggData landmark provinces; for
                // each matching AggsLandmarksDTO the entry's buildings are cut down to the ids
                // that DTO lists.
                for (ConfigLandMarkGson.DataBean.LandMarkBean bean : landMarkBeanList) {//城市
                    if (aggData == null || aggData.getData() == null
                            || aggData.getData().getAggsLandmarkProvince() == null
                            || !aggData.getData().getAggsLandmarkProvince().contains(bean.getBelong_province())) {
                        continue;
                    }
                    for (AggData.DataDTO.AggsLandmarksDTO childBean : aggData.getData().getAggsLandmarks()) {//区
                        if (childBean.getBelongProvince().equals(bean.getBelong_province())) {
                            List<ConfigLandMarkGson.DataBean.LandMarkBean.ChildrenBean> childTempList = new ArrayList<>();//区下面的楼盘
                            for (ConfigLandMarkGson.DataBean.LandMarkBean.ChildrenBean childsBean : bean.getChildren()) {
                                if (childBean.getChildren().contains(childsBean.getId())) {
                                    childTempList.add(childsBean);
                                }
                            }
                            // The list held by the config entry is cleared before it is replaced,
                            // so the entry itself is changed rather than a copy of it.
                            bean.getChildren().clear();
                            bean.setChildren(childTempList);
                        }
                    }
                    tempList.add(bean);
                }

                layout_choose_area_data.setVisibility(View.VISIBLE);
                text_title_right.setVisibility(View.VISIBLE);
                mCityLandmarkLeftAdapter = new CityLandmarkLeftAdapter(mContext, tempList);
                recycler_area_left.setAdapter(mCityLandmarkLeftAdapter);
                int selectPosition = 0;
                // Preselects the left row whose show name equals the default's left part; when
                // nothing matches, or the default is empty, row 0 is used.
                if (!str_default_left.equals("")) {
                    for (int i = 0; i < tempList.size(); i++) {
                        if (str_default_left.equals(tempList.get(i).getShow_name())) {
                            selectPosition = i;
                            break;
                        }
                    }
                }
                mCityLandmarkLeftAdapter.setSelectPostion(selectPosition);
                recycler_area_left.scrollToPosition(selectPosition);
                // An empty filtered list leaves children null, which makes
                // showLandMarkRightBuilding hide the right column.
                List<ConfigLandMarkGson.DataBean.LandMarkBean.ChildrenBean> children = null;
                if (tempList.size() > 0) {
                    children = tempList.get(selectPosition).getChildren();
                }
                showLandMarkRightBuilding(children);
                // In "releasehouse" mode the left column is hidden, so only the buildings of the
                // preselected entry can be chosen.
                if (type.equals("releasehouse")){//成交提供楼盘
                    recycler_area_left.setVisibility(View.GONE);
                }
                // A left click moves the highlight and rebuilds the right column from that entry's
                // buildings, reapplying the default's right part.
                mCityLandmarkLeftAdapter.setOnItemClick(new CityLandmarkLeftAdapter.ItemClickBack() {
                    @Override
                    public void onItemClick(ConfigLandMarkGson.DataBean.LandMarkBean mChildrenBeanX, int position) {
                        mCityLandmarkLeftAdapter.setSelectPostion(position);
                        showLandMarkRightBuilding(mChildrenBeanX.getChildren());
                    }
                });
            }
        });
    }


    /**
     * Handles the finish button and the two tabs; each tab sets str_showType before loading, so
     * the landmark callback's check sees the new value.
     */
    @OnClick({R.id.text_title_right, R.id.layout_choosearea_building,R.id.layout_choosearea_hotlocation})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_title_right://完成按钮
                // Nothing happens unless both lists have adapters with at least one row; in
                // landmark mode a left entry without buildings leaves the right adapter null, so
                // finish is ignored. In "cityprice" mode the hidden right list still gets an
                // adapter with at least one row from setRightData, so the check passes.
                if (recycler_area_left.getAdapter() != null && recycler_area_right.getAdapter() != null
                        && recycler_area_left.getAdapter().getItemCount() > 0 && recycler_area_right.getAdapter().getItemCount() > 0) {
                    // The casts here and in the area branch below expect the area adapters that
                    // getAllConfigCityList installs; an empty value on either side shows a toast
                    // and keeps the screen open.
                    if (type.equals("releaserent")) {//发布求租，人为的默认左边一定要选
                        str_left_show = ((ChooseAreaLeftAdapter) recycler_area_left.getAdapter()).getCurrentCity().getValue();
                        str_right_show = ((ChooseAreaRightAdapter) recycler_area_right.getAdapter()).getCurrentCity().getValue();
                        if (str_left_show.equals("")) {
                            ToastUtil.showToast(mContext, getString(R.string.choosearea_choosecity));
                            return;
                        }
                        if (str_right_show.equals("")) {
                            ToastUtil.showToast(mContext, getString(R.string.choosearea_choosearea));
                            return;
                        }
                    } else if(type.equals("searchhouse")||type.equals("releasehouse")||type.equals("releaseAgent")){
                        // Area mode: the display values go into "result", the names into
                        // "result_name", and coordinates are taken from the more specific side
                        // that has them.
                        if (str_showType == null || str_showType.equals("0")){//当前计价单位层级
                            if (recycler_area_left == null || recycler_area_right == null) {
                                finish();
                                return;
                            }
                            str_left_show = ((ChooseAreaLeftAdapter) recycler_area_left.getAdapter()).getCurrentCity().getValue();        //区名
                            str_right_show = ((ChooseAreaRightAdapter) recycler_area_right.getAdapter()).getCurrentCity().getValue();//Value  商圈名
                            str_left_name=((ChooseAreaLeftAdapter) recycler_area_left.getAdapter()).getCurrentCity().getName();
                            str_right_name=((ChooseAreaRightAdapter) recycler_area_right.getAdapter()).getCurrentCity().getName();
                            // If the left row's latitude is 0.0 both coordinates are cleared;
                            // otherwise the right row's coordinates are used unless its latitude
                            // is 0.0. For example, left (31.2, 121.4) with right lat 0.0 returns
                            // the left pair, and a right row at (31.23, 121.47) returns that pair.
                            if (0.0 == (((ChooseAreaLeftAdapter) recycler_area_left.getAdapter()).getCurrentCity().getMaps_lat())) {
                                lat = "";
                                lng = "";
                            } else if (0.0 == (((ChooseAreaRightAdapter) recycler_area_right.getAdapter()).getCurrentCity().getMaps_lat())
                                    && 0.0 != (((ChooseAreaLeftAdapter) recycler_area_left.getAdapter()).getCurrentCity().getMaps_lat())) {
                                lat = String.valueOf(((ChooseAreaLeftAdapter) recycler_area_left.getAdapter()).getCurrentCity().getMaps_lat());
                                lng = String.valueOf(((ChooseAreaLeftAdapter) recycler_area_left.getAdapter()).getCurrentCity().getMaps_lng());
                            } else {
                                lat = String.valueOf(((ChooseAreaRightAdapter) recycler_area_right.getAdapter()).getCurrentCity().getMaps_lat());
                                lng = String.valueOf(((ChooseAreaRightAdapter) recycler_area_right.getAdapter()).getCurrentCity().getMaps_lng());
                            }
                        }else if (str_showType.equals("1")){//楼盘二层级
                            if (recycler_area_left == null || recycler_area_right == null) {
                                finish();
                                return;
                            }
                            str_left_show = ((CityLandmarkLeftAdapter) recycler_area_left.getAdapter()).getCurrentCity().getShow_name();        //区名
                            str_right_show = ((CityLandmarkRightAdapter) recycler_area_right.getAdapter()).getCurrentCity().getShow_name();//商圈名
                            str_left_name=((CityLandmarkLeftAdapter) recycler_area_left.getAdapter()).getCurrentCity().getBelong_province();
                            str_right_name=((CityLandmarkRightAdapter) recycler_area_right.getAdapter()).getCurrentCity().getId();//id
                            if (((CityLandmarkLeftAdapter) recycler_area_left.getAdapter()).getCurrentCity().getMaps_lat().isEmpty()) {
                                lat = "";
                                lng = "";
                            } else {
                                lat = ((CityLandmarkLeftAdapter) recycler_area_left.getAdapter()).getCurrentCity().getMaps_lat();
                                lng = ((CityLandmarkLeftAdapter) recycler_area_left.getAdapter()).getCurrentCity().getMaps_lng();
                            }
                        }
                    } else if (type.equals("cityprice")) {//城市均价，默认只选择左边一层
                        str_left_show = ((ChooseAreaLeftAdapter) recycler_area_left.getAdapter()).getCurrentCity().getValue();
                        str_left_name=((ChooseAreaLeftAdapter) recycler_area_left.getAdapter()).getCurrentCity().getName();
                    }

                    Intent mIntent = new Intent();
                    // "cityprice" returns a bare left value; every other mode returns "left:right"
                    // pairs plus str_showType under "type", so the caller can tell area results
                    // from building results.
                    if (type.equals("cityprice")) {//城市均价，只有value
                        mIntent.putExtra("result", str_left_show);
                        mIntent.putExtra("result_name", str_left_name);
                    } else {
                        mIntent.putExtra("result", str_left_show + ":" + str_right_show);
                        mIntent.putExtra("result_name", str_left_name + ":" + str_right_name);
                        mIntent.putExtra("type", str_showType);
                    }

                    // lat and lng are always put, as "" when no coordinates were chosen.
                    mIntent.putExtra("lat", lat);

                    mIntent.putExtra("lng", lng);
                    LogUtil.i(type + "----result=" + mIntent.getStringExtra("result")+";result_name="+mIntent.getStringExtra("result_name")+";str_showType="+mIntent.getStringExtra("type"));
                    setResult(RESULT_CITYAREACODE, mIntent);
                    finish();
                }
                break;
            case R.id.layout_choosearea_building://楼盘
                // The tab handlers fix str_showType first because both the finish button and the
                // landmark callback branch on it.
                str_showType="1";
                chooseBuilding();
                break;
            case R.id.layout_choosearea_hotlocation://当前层级
                str_showType="0";
                chooseHotLocation();
                break;
        }
    }


    /**
     * 当前城市+区+商圈选择
     */
    private void chooseHotLocation() {
        // Highlights the area tab and dims the building tab before reloading the area lists.
        text_choosearea_hotlocation.setTextColor(getResources().getColor(R.color.colorPrimary));
        layout_choosearea_hotlocation_line.setVisibility(View.VISIBLE);
        text_choosearea_building.setTextColor(getResources().getColor(R.color.black));
        layout_choosearea_building_line.setVisibility(View.INVISIBLE);
        getAllConfigCityList();
    }

    /**
     * 楼盘选择
     */
    private void chooseBuilding() {
        // The mirror of chooseHotLocation: highlights the building tab, then loads the landmark
        // lists.
        text_choosearea_hotlocation.setTextColor(getResources().getColor(R.color.black));
        layout_choosearea_hotlocation_line.setVisibility(View.INVISIBLE);
        text_choosearea_building.setTextColor(getResources().getColor(R.color.colorPrimary));
        layout_choosearea_building_line.setVisibility(View.VISIBLE);
        getConfigCityLandmark();
    }


    /**
     * 请求数据 城市
     */
    private void getAllConfigCityList() {
        // Of the six lists passed to success, only the last one (the area tree) is used here.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> list, List<ConfigSupportGson.DataBean.GetSupportBean> list1, List<ConfigPropertyGson.DataBean.PropertyBean> mList, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> mPropertyBeans, List<ConfigRenovationGson.DataBean.RenovationConditionBean> mCharactertypeBeans, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> childrenBeanX) {
                // An empty area tree hides the lists and the finish button and stops, leaving
                // nothing selectable.
                if (childrenBeanX.size() <= 0) {
                    text_title_right.setVisibility(View.INVISIBLE);
                    layout_choose_area_data.setVisibility(View.GONE);
                    return;
                }
                text_title_right.setVisibility(View.VISIBLE);
                layout_choose_area_data.setVisibility(View.VISIBLE);
                List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> tempList = new ArrayList<>();
                // Every mode except "cityprice" gets a synthetic "unlimited" left entry at index 0
                // whose only child is also "unlimited", so choosing it returns
                // "unlimited:unlimited".
                if (!type.equals("cityprice")) {//城市均价，不需要“不限”
                    ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX unLimited = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX();
                    unLimited.setValue(getString(R.string.choosearea_unlimited));
                    List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> unLimitedChildrenX = new ArrayList<>();
                    ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX unLimitedChild = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX();
                    unLimitedChild.setValue(getString(R.string.choosearea_unlimited));
                    unLimitedChildrenX.add(unLimitedChild);
                    unLimited.setChildren(unLimitedChildrenX);
                    tempList.add(0, unLimited);
                    // "releaseAgent" lists every entry unchanged; the other modes keep only
                    // entries named in the AggData provinces and cut their children down to the
                    // names listed by the AggsCityDTO whose puuid matches.
                    if (type.equals("releaseAgent")) {//发布求租,不需要显示AggData 返回的条件
                        for (ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX bean : childrenBeanX) {//城市
                            tempList.add(bean);
                        }
                    }else{
                        for (ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX bean : childrenBeanX) {//城市
                            if (aggData == null || aggData.getData() == null || aggData.getData().getAggsProvince() == null
                                    || !aggData.getData().getAggsProvince().contains(bean.getName())) {
                                continue;
                            }
                            for (AggData.DataDTO.AggsCityDTO childBean : aggData.getData().getAggsCity()) {//区
                                if (childBean.getPuuid().equals(bean.getName())) {
                                    List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> childTempList = new ArrayList<>();//区下面的商圈
                                    for (ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX childsBean : bean.getChildren()) {
                                        if (childBean.getChildren().contains(childsBean.getName())) {
                                            childTempList.add(childsBean);
                                        }
                                    }
                                    // As in the landmark loader, the config entry's own child list
                                    // is cleared and replaced.
                                    bean.getChildren().clear();
                                    bean.setChildren(childTempList);
                                }
                            }
                            tempList.add(bean);
                        }
                    }
                } else {
                    tempList.addAll(childrenBeanX);
                }

                ChooseAreaLeftAdapter mChooseAreaLeftAdapter = new ChooseAreaLeftAdapter(mContext, type, str_default, tempList);
                recycler_area_left.setAdapter(mChooseAreaLeftAdapter);
                int selectPosition = 0;
                // Preselects the left row whose value equals the default's left part, falling back
                // to row 0, which is the "unlimited" row outside "cityprice".
                for (int i = 0; i < tempList.size(); i++) {
                    if (str_default_left.equals(tempList.get(i).getValue())) {
                        selectPosition = i;
                        break;
                    }
                }
                mChooseAreaLeftAdapter.setSelectPostion(selectPosition);
                recycler_area_left.scrollToPosition(selectPosition);
                // The initial right list is built with setRightData directly, so its visibility is
                // not changed here as showRight would do.
                setRightData(tempList.size() > 0 ? tempList.get(selectPosition).getChildren() : null);
                // A left click moves the highlight and rebuilds the right list through showRight,
                // so the default's right part is matched again against the new children.
                mChooseAreaLeftAdapter.setOnItemClick(new ChooseAreaLeftAdapter.ItemClick() {
                    @Override
                    public void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX mChildrenBeanX, int position) {
                        mChooseAreaLeftAdapter.setSelectPostion(position);
                        showRight(mChildrenBeanX.getChildren());
                    }
                });
            }
        });
    }

    public void showRight(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> children) {
        // "cityprice" keeps the right list hidden; a null child list hides it but leaves its
        // current adapter in place.
        if (type.equals("cityprice")) {
            recycler_area_right.setVisibility(View.GONE);
        } else {
            if (children == null) {
                recycler_area_right.setVisibility(View.INVISIBLE);
            } else {
                recycler_area_right.setVisibility(View.VISIBLE);
                setRightData(children);
            }
        }
    }


    /**
     * 显示二层级数据
     */
    public void showLandMarkRightBuilding(List<ConfigLandMarkGson.DataBean.LandMarkBean.ChildrenBean> data) {
        // A null or empty building list hides the right column and clears its adapter.
        if (data != null && data.size() > 0) {
            // A non-empty building list is shown and gets a fresh adapter through
            // setLandMarkRightData.
            recycler_area_right.setVisibility(View.VISIBLE);
            setLandMarkRightData(data);
        } else {
            recycler_area_right.setVisibility(View.INVISIBLE);
            // Removing the adapter makes the finish button's item-count check fail, so nothing can
            // be confirmed until a left entry with buildings is chosen.
            recycler_area_right.setAdapter(null);
        }
    }

    /**
     * 楼盘数据
     */
    private void setLandMarkRightData(List<ConfigLandMarkGson.DataBean.LandMarkBean.ChildrenBean> data) {
        // A new adapter is built for every left selection, so the right highlight is recomputed
        // each time.
        CityLandmarkRightAdapter mCityLandmarkRightAdapter = new CityLandmarkRightAdapter(mContext, data);
        recycler_area_right.setAdapter(mCityLandmarkRightAdapter);
        int selectPosition = 0;
        // The same right default is looked up in every building list; if the current list has no
        // building with that show name, row 0 is selected.
        if (!str_default_right.equals("")) {
            for (int i = 0; i < data.size(); i++) {
                if (str_default_right.equals(data.get(i).getShow_name())) {
                    selectPosition = i;
                    break;
                }
            }
        }
        mCityLandmarkRightAdapter.setSelectPostion(selectPosition);
        recycler_area_right.scrollToPosition(selectPosition);
        mCityLandmarkRightAdapter.setOnItemClick(new CityLandmarkRightAdapter.ItemClickBack() {
            @Override
            public void onItemClick(ConfigLandMarkGson.DataBean.LandMarkBean.ChildrenBean mChildrenBeanX, int position) {
                mCityLandmarkRightAdapter.setSelectPostion(position);
            }
        });
    }

    private void setRightData(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> childrenBeanXES) {
        // Placeholder "unlimited" row, used when the list is empty and prepended in modes that
        // allow an unrestricted choice.
        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX mChildrenBeanX = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX();
        mChildrenBeanX.setValue(getString(R.string.choosearea_unlimited));
        if (null == childrenBeanXES) {
            childrenBeanXES = new ArrayList<>();
        }
        // An empty or null child list shows just the placeholder, selected; no click listener is
        // attached because there is nothing else to choose.
        if (childrenBeanXES.size() <= 0) {
            childrenBeanXES.add(0, mChildrenBeanX);
            ChooseAreaRightAdapter mChooseAreaRightAdapter = new ChooseAreaRightAdapter(mContext, childrenBeanXES);
            recycler_area_right.setAdapter(mChooseAreaRightAdapter);
            mChooseAreaRightAdapter.setSelectPostion(0);
            recycler_area_right.scrollToPosition(0);
        } else {
            // Outside "cityprice" and "releasehouse" the placeholder is inserted at index 0 of the
            // caller's list itself, so it is kept only if not already there. For example, children
            // [A, B] become [U, A, B] the first time and are left as they are when the same entry
            // is shown again.
            if (!type.equals("cityprice") && !type.equals("releasehouse")) {
                if (!childrenBeanXES.get(0).getValue().equals(getString(R.string.choosearea_unlimited))) {
                    childrenBeanXES.add(0, mChildrenBeanX);
                }
            }
            ChooseAreaRightAdapter mChooseAreaRightAdapter = new ChooseAreaRightAdapter(mContext, childrenBeanXES);
            recycler_area_right.setAdapter(mChooseAreaRightAdapter);


            int selectPosition = 0;
            // Preselects the right row whose value equals the default's right part, otherwise row
            // 0.
            if (!str_default_right.equals("")) {
                for (int i = 0; i < childrenBeanXES.size(); i++) {
                    if (str_default_right.equals(childrenBeanXES.get(i).getValue())) {
                        selectPosition = i;
                        break;
                    }
                }
            }
            mChooseAreaRightAdapter.setSelectPostion(selectPosition);
            recycler_area_right.scrollToPosition(selectPosition);

            mChooseAreaRightAdapter.setOnItemClick(new ChooseAreaRightAdapter.ItemClick() {
                @Override
                public void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX mChildrenBeanX, int position) {
                    mChooseAreaRightAdapter.setSelectPostion(position);
                }
            });
        }
    }

    @Override
    public void onResume() {
        // Only delegates to the superclass; this screen keeps no state to save or restore around
        // resume and pause.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
