/*
 * Lets the user pick an area in up to three linked columns (left, middle, right) from the app's
 * configured area tree, and returns the pick to the caller as an activity result. onCreate binds
 * the views and calls initTitleView, which reads the intent extras into the default and type
 * fields, adjusts the title for the type, and then asks AppConfig for the area tree. The callback
 * builds the left list, narrowed by the AggData extra when one is given. setMiddleData and
 * setRightData then chain the lower columns from the selected entry, and each column selects the
 * passed-in default where its value is found. Tapping the title's right text reads each adapter's
 * current entry and finishes with result code RESULT_CITYAREACODE.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.ChooseAreaCountry22Adapter;
import com.cydevex.estates.adapter.ChooseAreaCountryAdapter1;
import com.cydevex.estates.adapter.ChooseAreaRight22Adapter;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.response.AggData;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择区域
 * intent中键：default，值：左:中:右 或单个值
 */
public class ActivityChooseArea3 extends OtherBaseActivity {
    @BindView(R.id.recycler_area_left)
    RecyclerView recycler_area_left;
    @BindView(R.id.recycler_area_middle)
    RecyclerView recycler_area_middle;
    @BindView(R.id.recycler_area_right)
    RecyclerView recycler_area_right;
    @BindView(R.id.layout_choose_area_data)
    LinearLayout layout_choose_area_data;
    @BindView(R.id.layout_title_all)
    RelativeLayout layoutTitleAll;

    /**
     * Result code passed to setResult when the finish text is tapped, so callers must compare
     * their result code against this value rather than RESULT_OK.
     */
    public final int RESULT_CITYAREACODE = 20;
    /**
     * Caller's mode, taken from the "type" extra; when that extra is absent it stays empty, no
     * branch of the switch in initTitleView matches, and every cityprice or releasehouse check is
     * false.
     */
    private String type = "";
    /**
     * Sent back unchanged as the "type" result extra; only releaseAgent, releasehouse and
     * searchhouse overwrite it with the "strAreaType" extra, which gives null if the caller left
     * that extra out.
     */
    private String str_showType = "0";
    /**
     * Raw "default" extra, handed whole to the left adapter; the three fields below hold its split
     * parts.
     */
    private String str_default = "";
    /**
     * Per-column defaults, each compared by value against its column's entries whenever that
     * column is built; with no match the column selects index 0.
     */
    private String str_default_left = "";
    private String str_default_middle = "";
    private String str_default_right = "";
    /**
     * Coordinates sent back with the result, taken from the deepest selected entry whose latitude
     * is nonzero.
     */
    private String lat = "", lng = "";
    /**
     * Values and names of the three selected entries, filled in onClick and joined with ':' into
     * the result extras.
     */
    private String str_left_show = "", str_middle_show = "", str_right_show = "";
    private String str_left_name = "", str_middle_name = "", str_right_name = "";

    /**
     * Optional filter from the "agg" extra: when set, only the provinces and cities it lists reach
     * the left column; when null, the left column outside cityprice holds only the built unlimited
     * entry.
     */
    private AggData aggData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds the fields before super.onCreate runs; binding
        // goes through ActivityChooseArea3_ViewBinding, whose superclass fills the inherited title
        // views used in initTitleView.
        setContentView(R.layout.activity_choose_area2);
        mContext = this;
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initTitleView();
    }

    /**
     * Sets up the title bar and the three lists, reads the intent extras into fields, and then
     * loads the area tree; the load comes last because the column builders read the defaults
     * parsed here.
     */
    private void initTitleView() {
        // The finish text starts hidden; it is shown again for each listed type below and once
        // non-empty area data arrives.
        img_title_right.setVisibility(View.INVISIBLE);
        text_title_middle.setText(getString(R.string.choosearea_area));
        text_title_right.setText(getString(R.string.choosearea_finish));//右边
        text_title_right.setVisibility(View.INVISIBLE);
        img_back_left.setImageResource(R.mipmap.img_title_back);

        // One decoration with a transparent drawable is shared by all three lists, so rows get no
        // visible divider.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.transparent));//隐藏分割线
        recycler_area_left.setHasFixedSize(true);
        // A span count of 1 makes the grid a plain single-column list.
        recycler_area_left.setLayoutManager(new GridLayoutManager(mContext, 1));
        recycler_area_left.setItemAnimator(new DefaultItemAnimator());
        recycler_area_left.addItemDecoration(dividerItemDecoration);

        recycler_area_middle.setHasFixedSize(true);
        recycler_area_middle.setLayoutManager(new GridLayoutManager(mContext, 1));
        recycler_area_middle.setItemAnimator(new DefaultItemAnimator());
        recycler_area_middle.addItemDecoration(dividerItemDecoration);

        recycler_area_right.setHasFixedSize(true);
        recycler_area_right.setLayoutManager(new GridLayoutManager(mContext, 1));
        recycler_area_right.setItemAnimator(new DefaultItemAnimator());
        recycler_area_right.addItemDecoration(dividerItemDecoration);

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("agg")) {
                aggData =(AggData) intent.getSerializableExtra("agg");
            }
            if (intent.hasExtra("type")) {
                this.type = intent.getStringExtra("type");
            }

            // A flag of 1 hides only the right column; its adapter is still built and is still
            // read on finish.
            if (1 == intent.getIntExtra("flag", 0)) {//只显示两级
                recycler_area_right.setVisibility(View.GONE);
            }
            if (intent.hasExtra("default")) {
                str_default = getIntent().getStringExtra("default");
                // A "default" extra that is present but null is replaced with the unlimited
                // string, which then becomes the left default.
                if (str_default == null) {
                    str_default = getResources().getString(R.string.home_page_header_unlimited);
                }
                LogUtil.i("####str_default=" + str_default);
                // A value containing ':' lists left, middle and right in order, e.g. "A:B:C" gives
                // left A, middle B, right C. Trailing empty parts are kept, and a missing right
                // part is taken as empty.
                if (str_default.contains(":")) {
                    String[] defalutStr = str_default.split(":", -1);
                    LogUtil.i("####getDefault.length=" + defalutStr.length);
                    str_default_left = defalutStr[0];
                    str_default_middle = defalutStr[1];
                    str_default_right = defalutStr.length > 2 ? defalutStr[2] : "";
                } else {
                    str_default_left = str_default;
                }
            }
        }
        // Sets the title text and the finish text's visibility for each mode; an unknown or empty
        // type keeps the values set at the top of this method.
        switch (this.type) {
            case "releaseAgent":
                str_showType = getIntent().getStringExtra("strAreaType");
                text_title_middle.setText(getString(R.string.choosearea_area));
                text_title_right.setVisibility(View.VISIBLE);
                break;
            case "releasehouse":
                str_showType = getIntent().getStringExtra("strAreaType");
                text_title_middle.setText(getString(R.string.choose_area_landmark));
                text_title_right.setVisibility(View.VISIBLE);
                break;
            case "cityprice":
                text_title_middle.setText(getString(R.string.choosearea_area));
                text_title_right.setVisibility(View.VISIBLE);
                // For cityprice the right column is hidden, and a second, default divider is added
                // to the left list on top of the transparent one, so left rows show separators.
                recycler_area_right.setVisibility(View.GONE);
                recycler_area_left.setHasFixedSize(true);
                recycler_area_left.setLayoutManager(new GridLayoutManager(mContext, 1));
                recycler_area_left.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
                break;
            case "releaserent":
                text_title_middle.setText(getString(R.string.choosearea_area));
                text_title_right.setVisibility(View.VISIBLE);
                break;
            case "searchhouse":
                str_showType = getIntent().getStringExtra("strAreaType");
                LogUtil.i("str_showType==" + str_showType + ";str_default_left=" + str_default_left + ";str_default_right=" + str_default_right);
                text_title_middle.setText(getString(R.string.choosearea_area));
                text_title_right.setVisibility(View.VISIBLE);
                break;
        }

        getAllConfigCityList();
    }
    @OnClick({R.id.text_title_right})
    void onClick(View view){
        switch(view.getId()){
            case R.id.text_title_right:
                // If any list view has already been unbound, the activity closes without setting a
                // result.
                if (recycler_area_left == null ||
                        recycler_area_middle == null ||
                        recycler_area_right == null) {
                    finish();
                    return;
                }
                str_left_show = ((ChooseAreaCountryAdapter1) recycler_area_left.getAdapter()).getCurrentCity().getValue();
                str_middle_show = ((ChooseAreaCountry22Adapter) recycler_area_middle.getAdapter()).getCurrentCity().getValue();
                str_right_show = ((ChooseAreaRight22Adapter) recycler_area_right.getAdapter()).getCurrentCity().getValue();

                str_left_name = ((ChooseAreaCountryAdapter1) recycler_area_left.getAdapter()).getCurrentCity().getName();
                str_middle_name = ((ChooseAreaCountry22Adapter) recycler_area_middle.getAdapter()).getCurrentCity().getName();
                str_right_name = ((ChooseAreaRight22Adapter) recycler_area_right.getAdapter()).getCurrentCity().getName();

                // A latitude of 0 counts as no coordinates, so the right entry is tried first,
                // then the middle, then the left; if none has coordinates, the lat value sent back
                // is empty.
                if (0 != ((ChooseAreaRight22Adapter) recycler_area_right.getAdapter()).getCurrentCity().getMaps_lat()) {
                    lat = String.valueOf(((ChooseAreaRight22Adapter) recycler_area_right.getAdapter()).getCurrentCity().getMaps_lat());
                    lng = String.valueOf(((ChooseAreaRight22Adapter) recycler_area_right.getAdapter()).getCurrentCity().getMaps_lng());
                } else if (0 != ((ChooseAreaCountry22Adapter) recycler_area_middle.getAdapter()).getCurrentCity().getMaps_lat()) {
                    lat = String.valueOf(((ChooseAreaCountry22Adapter) recycler_area_middle.getAdapter()).getCurrentCity().getMaps_lat());
                    lng = String.valueOf(((ChooseAreaCountry22Adapter) recycler_area_middle.getAdapter()).getCurrentCity().getMaps_lng());
                } else if (0 != ((ChooseAreaCountryAdapter1) recycler_area_left.getAdapter()).getCurrentCity().getMaps_lat()) {
                    lat = String.valueOf(((ChooseAreaCountryAdapter1) recycler_area_left.getAdapter()).getCurrentCity().getMaps_lat());
                    lng = String.valueOf(((ChooseAreaCountryAdapter1) recycler_area_left.getAdapter()).getCurrentCity().getMaps_lng());
                } else {
                    lat = "";
                    lat = "";
                }
                Intent rData = new Intent();
                rData.putExtra("result", str_left_show + ":" + str_middle_show + ":" + str_right_show);
                rData.putExtra("result_name", str_left_name + ":" + str_middle_name + ":" + str_right_name);
                rData.putExtra("type", str_showType);
                rData.putExtra("lat", !"".equals(lat) ? lat : "");
                rData.putExtra("lng", !"".equals(lng) ? lng : "");
                LogUtil.i(type+"----result=" + rData.getStringExtra("result") + ";result_name=" + rData.getStringExtra("result_name") + ";str_showType=" + rData.getStringExtra("type"));
                setResult(RESULT_CITYAREACODE, rData);
                finish();
                break;
        }
    }

    /**
     * Requests the full area tree from AppConfig and builds the left column in the callback; an
     * empty tree hides the data layout and the finish text instead.
     */
    private void getAllConfigCityList() {
        AppConfig.getInstance().getConfigAllAreaData(new AppConfig.ConfigAllAreaCallBack() {
            @Override
            public void success(List<ConfigAllCityGson.DataBean.AllCityDataBean> allCityData) {
                List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> mChildrenBeanX = new ArrayList<>();
                List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> mChildrenBeanY = new ArrayList<>();
                if (allCityData.size() > 0) {
                    text_title_right.setVisibility(View.VISIBLE);
                    layout_choose_area_data.setVisibility(View.VISIBLE);

                    // For every type but cityprice, the first left entry is a built "unlimited"
                    // with one unlimited child and one unlimited grandchild. Picking it shows
                    // unlimited in all three columns. For cityprice the left list holds every
                    // province of the first top-level entry, unfiltered.
                    if(!type.equals("cityprice")){
                        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX unlimited = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX();
                        unlimited.setValue(getString(R.string.choosearea_unlimited));
                        List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> children = new ArrayList<>();
                        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX child = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX();
                        child.setValue(getString(R.string.choosearea_unlimited));
                        List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> child_child = new ArrayList<>();
                        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean child_child_bean = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean();
                        child_child_bean.setValue(getString(R.string.choosearea_unlimited));
                        child_child.add(child_child_bean);
                        child.setChildren(child_child);
                        children.add(child);
                        unlimited.setChildren(children);
                        mChildrenBeanX.add(0,unlimited);

                        // Only the children of the first top-level entry are used. A province is
                        // kept only when aggData lists its name among the aggregated provinces.
                        // Each aggregated city group whose puuid equals that name narrows the
                        // province's cities to those named in the group, e.g. cities P1, P2 and P3
                        // with group children [P2] leave only P2. A kept province with no matching
                        // group keeps all its cities.
                        for (ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX allBeanXX : allCityData.get(0).getChildren()) {
                            if (aggData != null && aggData.getData() != null && aggData.getData().getAggsProvince()!= null && aggData.getData().getAggsProvince().contains(allBeanXX.getName())) {
                                for (AggData.DataDTO.AggsCityDTO aggsCityDTO: aggData.getData().getAggsCity()) {
                                    if (aggsCityDTO.getPuuid().equals(allBeanXX.getName())) {
                                        List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> matchedCities = new ArrayList<>();
                                        for (ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX children1 : allBeanXX.getChildren()) {
                                            if (aggsCityDTO.getChildren().contains(children1.getName())) {
                                                matchedCities.add(children1);
                                            }
                                        }
                                        // This narrows the callback's own objects in place.
                                        // Clearing the old list also empties it for anything else
                                        // holding it, while the new list matchedCities is untouched.
                                        allBeanXX.getChildren().clear();
                                        allBeanXX.setChildren(matchedCities);
                                    }
                                }
                                mChildrenBeanX.add(allBeanXX);
                            }
                        }
                    } else {
                        mChildrenBeanX.addAll(allCityData.get(0).getChildren());
                    }

                    // The left adapter also receives the raw default string; the starting
                    // selection is then set explicitly from str_default_left below.
                    ChooseAreaCountryAdapter1 chooseAreaCountryAdapter = new ChooseAreaCountryAdapter1(mContext, type, str_default, mChildrenBeanX);//默认数据
                    recycler_area_left.setAdapter(chooseAreaCountryAdapter);

                    //默认选择第一个
                    int left_default = 0;
                    //查询出来再显示选中
                    for (int i = 0; i < mChildrenBeanX.size(); i++) {
                        // Picks the first entry whose value equals the left default, e.g. a
                        // default X found at index 3 selects 3. With no match the first entry
                        // stays selected, which outside cityprice is the built unlimited one.
                        if (str_default_left.equals(mChildrenBeanX.get(i).getValue())) {
                            left_default = i;
                            break;
                        }
                    }

                    chooseAreaCountryAdapter.setSelectPostion(left_default);
                    recycler_area_left.scrollToPosition(left_default);
                    // The first build calls setMiddleData directly, so the visibility rules in
                    // showMiddle apply only after a left tap.
                    setMiddleData(mChildrenBeanX.get(left_default).getChildren());
                    chooseAreaCountryAdapter.setOnItemClick(new ChooseAreaCountryAdapter1.ItemClick() {
                        @Override
                        public void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX allCityData, int position) {
                            // A left tap updates the selection and rebuilds the middle column,
                            // which rebuilds the right one when it has entries; nothing is
                            // returned until the finish text is tapped.
                            chooseAreaCountryAdapter.setSelectPostion(position);
                            showMiddle(allCityData.getChildren());//中间数据
                        }
                    });
                }else{
                    text_title_right.setVisibility(View.INVISIBLE);
                    layout_choose_area_data.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * For cityprice the middle column is hidden and not rebuilt. A null list makes it invisible
     * without replacing its adapter, so the previous entries stay behind the hidden view and are
     * still read on finish.
     */
    public void showMiddle(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> childrenBeanX) {
        if (type.equals("cityprice")) {
            recycler_area_middle.setVisibility(View.GONE);
        } else {
            if (childrenBeanX == null) {
                recycler_area_middle.setVisibility(View.INVISIBLE);
                return;
            } else
                recycler_area_middle.setVisibility(View.VISIBLE);
            setMiddleData(childrenBeanX);//设置中间列表
        }
    }

    /**
     * Applies the same rules as showMiddle to the right column: cityprice hides it, a null list
     * makes it invisible without a rebuild, and any other list goes to setRightData.
     */
    public void showRight(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> childrenBeanX) {
        if (type.equals("cityprice")) {
            recycler_area_right.setVisibility(View.GONE);
        } else {
            if (childrenBeanX == null) {
                recycler_area_right.setVisibility(View.INVISIBLE);
                return;
            } else
                recycler_area_right.setVisibility(View.VISIBLE);
            setRightData(childrenBeanX);//设置右边列表
        }
    }

    /**
     * Shows the given cities in the middle column with an unlimited entry at the top. The entry is
     * inserted into the passed list itself, which belongs to the selected left entry, so it
     * persists. The check on the first value stops a second insert when the same left entry is
     * picked again, e.g. [B1, B2] becomes [unlimited, B1, B2] once and stays that way.
     */
    private void setMiddleData(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> mChildrenBeanX) {
        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX unlimited = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX();
        unlimited.setValue(getString(R.string.choosearea_unlimited));
        // A null list is replaced by a fresh local list, so nothing is stored back on the left
        // entry.
        if (mChildrenBeanX == null)
            mChildrenBeanX = new ArrayList<>();
        // With no cities the column holds only unlimited, and the right column is not rebuilt, so
        // it keeps whatever adapter it had.
        if (mChildrenBeanX.size() <= 0) {
            mChildrenBeanX.add(0, unlimited);//"不限"这条数据加进去
            ChooseAreaCountry22Adapter chooseAreaCountry2Adapter = new ChooseAreaCountry22Adapter(mContext, mChildrenBeanX);
            recycler_area_middle.setAdapter(chooseAreaCountry2Adapter);
            chooseAreaCountry2Adapter.setSelectPostion(0);
            recycler_area_middle.scrollToPosition(0);//当位置在屏幕内，无动画
        } else {
            if (!mChildrenBeanX.get(0).getValue().equals(getString(R.string.choosearea_unlimited))) {
                mChildrenBeanX.add(0, unlimited);//"不限"这条数据加进去
            }
            ChooseAreaCountry22Adapter chooseAreaCountry2Adapter = new ChooseAreaCountry22Adapter(mContext, mChildrenBeanX);
            recycler_area_middle.setAdapter(chooseAreaCountry2Adapter);

            //该级别默认不限
            int middle_default = 0;
            //查询该级别带进来的值
            if (!recycler_area_middle.equals("")) {
                // The passed-in middle default is searched on every rebuild, so it is selected
                // again whenever the chosen left entry's list contains it; with no match, index 0
                // (the unlimited entry) is selected.
                for (int i = 0; i < mChildrenBeanX.size(); i++) {
                    if (str_default_middle.equals(mChildrenBeanX.get(i).getValue())) {
                        middle_default = i;
                        break;
                    }
                }
            }

            chooseAreaCountry2Adapter.setSelectPostion(middle_default);
            recycler_area_middle.scrollToPosition(middle_default);
            // Builds the right column from the selected middle entry's children; setRightData
            // turns a null list into a single unlimited entry.
            setRightData(mChildrenBeanX.get(middle_default).getChildren());//设置右边的数据
            chooseAreaCountry2Adapter.setOnItemClick(new ChooseAreaCountry22Adapter.ItemClick() {
                @Override
                public void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX allCityData, int position) {
                    // A middle tap goes straight to setRightData rather than showRight, so the
                    // right column's visibility is not changed here.
                    chooseAreaCountry2Adapter.setSelectPostion(position);
                    setRightData(allCityData.getChildren());//设置右边的数据
                }
            });
        }

    }

    /**
     * Fills the right column the same way setMiddleData fills the middle one, inserting unlimited
     * into the given list so that it persists on the middle entry.
     */
    private void setRightData(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> mChildrenBeanX) {
        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean unlimited = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean();
        unlimited.setValue(getString(R.string.choosearea_unlimited));
        if (mChildrenBeanX == null)
            mChildrenBeanX = new ArrayList<>();
        if (mChildrenBeanX.size() <= 0) {
            mChildrenBeanX.add(0, unlimited);//"不限"这条数据加进去
            ChooseAreaRight22Adapter mChooseAreaRight2Adapter = new ChooseAreaRight22Adapter(mContext, mChildrenBeanX);
            recycler_area_right.setAdapter(mChooseAreaRight2Adapter);
            mChooseAreaRight2Adapter.setSelectPostion(0);
            recycler_area_right.scrollToPosition(0);//当位置在屏幕内，无动画
        } else {
            // For cityprice and releasehouse no unlimited entry is added when real entries exist,
            // so their right column starts on the first real entry, e.g. [L1, L2] selects L1
            // unless the default names L2.
            if (!type.equals("cityprice") && !type.equals("releasehouse") && !mChildrenBeanX.get(0).getValue().equals(getString(R.string.choosearea_unlimited))) {
                mChildrenBeanX.add(0, unlimited);//"不限"这条数据加进去
            }
            ChooseAreaRight22Adapter mChooseAreaRight2Adapter = new ChooseAreaRight22Adapter(mContext, mChildrenBeanX);
            recycler_area_right.setAdapter(mChooseAreaRight2Adapter);

            //该级别默认不限
            int right_default = 0;
            //查询该级别带进来的值
            if (!str_default_right.equals("")) {
                for (int i = 0; i < mChildrenBeanX.size(); i++) {
                    if (str_default_right.equals(mChildrenBeanX.get(i).getValue())) {
                        right_default = i;
                        break;
                    }
                }
            }

            mChooseAreaRight2Adapter.setSelectPostion(right_default);
            recycler_area_right.scrollToPosition(right_default);
            mChooseAreaRight2Adapter.setOnItemClick(new ChooseAreaRight22Adapter.ItemClick() {
                @Override
                public void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean allCityData, int position) {
                    // The tap only moves the selection; onClick reads it from the adapter on
                    // finish.
                    mChooseAreaRight2Adapter.setSelectPostion(position);
                }
            });
        }
    }
}
