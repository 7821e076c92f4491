/*
 * Shows a three-column area picker (top level, middle level, bottom level) and returns the chosen
 * path to the calling screen. In onCreate, initTitleView reads the intent's "type" and "default"
 * extras, sets the title bar for that type, and then starts getAllConfigCityList. That method
 * turns the configured city tree into the left column. Picking or pre-selecting a row fills the
 * next column through setMiddleData and setRightData. Tapping the right title text reads each
 * adapter's current row, builds colon-joined result strings plus the best available coordinates,
 * and finishes with result code 20.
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
import com.cydevex.estates.gson.configgson.ConfigNewCityGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityChooseArea4 extends OtherBaseActivity {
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
     * Values (the source titles) of the rows selected in the left, middle and right columns. They
     * are read only when the finish text is tapped.
     */
    private String str_left_show = "", str_middle_show = "", str_right_show = "";
    /**
     * Names of the selected rows, which hold the source uuids rather than the titles.
     */
    private String str_left_name = "", str_middle_name = "", str_right_name = "";
    /**
     * Coordinates of the most specific selected row that has a non-zero latitude. Both are left
     * empty when no selected row has one.
     */
    private String lat = "", lng = "";
    private String type = "";//releasehouse
    /**
     * Raw "default" extra, in the form "left:middle:right". It is also passed as-is to the left
     * adapter.
     */
    private String str_default = "";

    /**
     * Result code passed to setResult for every returned selection.
     */
    public final int RESULT_CITYAREACODE = 20;
    /**
     * Parts of str_default. The left part is matched against row names (uuids); the middle and
     * right parts are matched against row values (titles).
     */
    private String str_default_left = "", str_default_middle = "", str_default_right = "";
    /**
     * Sent back as the "type" extra. It stays "0" unless the launch type copies in the
     * "strAreaType" extra.
     */
    private String str_showType = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in it.
        setContentView(R.layout.activity_choose_area2);
        mContext = this;
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initTitleView();
    }

    private void initTitleView() {
        img_title_right.setVisibility(View.INVISIBLE);
        text_title_middle.setText(getString(R.string.choosearea_area));
        text_title_right.setText(getString(R.string.choosearea_finish));
        text_title_right.setVisibility(View.INVISIBLE);
        img_back_left.setImageResource(R.mipmap.img_title_back);

        // A single divider with a transparent drawable is shared by all three lists, so rows get
        // spacing but no visible line.
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.transparent));

        recycler_area_left.setHasFixedSize(true);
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
                // A present but null "default" extra falls back to the "unlimited" header string,
                // so the split below never sees null.
                str_default = getIntent().getStringExtra("default");
                if (str_default == null) {
                    str_default = getResources().getString(R.string.home_page_header_unlimited);
                }
                LogUtil.i("####str_default=" + str_default);
                if (str_default.contains(":")) {
                    // The limit of -1 keeps trailing empty parts. For example, "u12:Central:"
                    // gives ["u12", "Central", ""]. Any string containing a colon yields at least
                    // two parts, so index 1 is always present.
                    String[] getDefault = str_default.split(":", -1);
                    LogUtil.i("####getDefault.length=" + getDefault.length);
                    str_default_left = getDefault[0];
                    str_default_middle = getDefault[1];
                    // A two-part default such as "u12:Central" leaves the right default empty, so
                    // the right column falls back to row 0.
                    str_default_right = getDefault.length > 2 ? getDefault[2] : "";
                } else {
                    // With no colon, the whole value is treated as the left default, and the
                    // middle and right defaults stay empty.
                    str_default_left = str_default;
                }
            }
        }

        // Each launch type sets the title and shows the finish text. The types "releasehouse",
        // "releaseAgent" and "searchhouse" also replace str_showType with the caller's
        // "strAreaType".
        switch (type) {
            case "releasehouse"://发布房源
                str_showType = getIntent().getStringExtra("strAreaType");
                text_title_middle.setText(getString(R.string.choose_area_landmark));
                text_title_right.setVisibility(View.VISIBLE);
                break;
            case "releaseAgent"://发布经纪人
                str_showType = getIntent().getStringExtra("strAreaType");
                text_title_middle.setText(getString(R.string.choosearea_area));
                text_title_right.setVisibility(View.VISIBLE);
                break;
            case "releaserent"://发布租房
                text_title_middle.setText(getString(R.string.choosearea_area));
                text_title_right.setVisibility(View.VISIBLE);
                break;
            case "searchhouse":
                str_showType = getIntent().getStringExtra("strAreaType");
                LogUtil.i("str_showType==" + str_showType + ";str_default_left=" + str_default_left + ";str_default_right=" + str_default_right);
                text_title_middle.setText(getString(R.string.choosearea_area));
                text_title_right.setVisibility(View.VISIBLE);
                break;
            case "cityprice":
                text_title_middle.setText(getString(R.string.choosearea_area));
                text_title_right.setVisibility(View.VISIBLE);
                // "cityprice" hides the right column. The left list also gets a second,
                // default-drawn divider on top of the transparent one.
                recycler_area_right.setVisibility(View.GONE);
                recycler_area_left.setHasFixedSize(true);
                recycler_area_left.setLayoutManager(new GridLayoutManager(mContext, 1));
                recycler_area_left.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
                break;
        }

        // Loading runs last because the adapters and the initial selection depend on type and the
        // default parts parsed above.
        getAllConfigCityList();
    }

    @OnClick({R.id.text_title_right})
    void onClick(View view) {
        if (view.getId() == R.id.text_title_right) {
            // The bound list fields are null after unbind. In that case the screen just closes
            // without setting a result.
            if (recycler_area_left == null || recycler_area_middle == null || recycler_area_right == null) {
                finish();
                return;
            }
            // Each column's current row supplies a value (title) for "result" and a name (uuid)
            // for "result_name".
            str_left_show = ((ChooseAreaCountryAdapter1) recycler_area_left.getAdapter()).getCurrentCity().getValue();
            str_middle_show = ((ChooseAreaCountry22Adapter) recycler_area_middle.getAdapter()).getCurrentCity().getValue();
            str_right_show = ((ChooseAreaRight22Adapter) recycler_area_right.getAdapter()).getCurrentCity().getValue();

            str_left_name = ((ChooseAreaCountryAdapter1) recycler_area_left.getAdapter()).getCurrentCity().getName();
            str_middle_name = ((ChooseAreaCountry22Adapter) recycler_area_middle.getAdapter()).getCurrentCity().getName();
            str_right_name = ((ChooseAreaRight22Adapter) recycler_area_right.getAdapter()).getCurrentCity().getName();
            // A latitude of 0.0 counts as "no coordinate". The right row is checked first, then
            // the middle row, then the left row, so the most specific located row wins.
            if (0.0 != ((ChooseAreaRight22Adapter) recycler_area_right.getAdapter()).getCurrentCity().getMaps_lat()) {
                lat = String.valueOf(((ChooseAreaRight22Adapter) recycler_area_right.getAdapter()).getCurrentCity().getMaps_lat());
                lng = String.valueOf(((ChooseAreaRight22Adapter) recycler_area_right.getAdapter()).getCurrentCity().getMaps_lng());
            } else if (0.0 != ((ChooseAreaCountry22Adapter) recycler_area_middle.getAdapter()).getCurrentCity().getMaps_lat()) {
                lat = String.valueOf(((ChooseAreaCountry22Adapter) recycler_area_middle.getAdapter()).getCurrentCity().getMaps_lat());
                lng = String.valueOf(((ChooseAreaCountry22Adapter) recycler_area_middle.getAdapter()).getCurrentCity().getMaps_lng());
            } else if (0.0 != ((ChooseAreaCountryAdapter1) recycler_area_left.getAdapter()).getCurrentCity().getMaps_lat()) {
                lat = String.valueOf(((ChooseAreaCountryAdapter1) recycler_area_left.getAdapter()).getCurrentCity().getMaps_lat());
                lng = String.valueOf(((ChooseAreaCountryAdapter1) recycler_area_left.getAdapter()).getCurrentCity().getMaps_lng());
            } else {
                lat = "";
                lng = "";
            }
            Intent intent = new Intent();
            // The result always has three colon-joined parts, for example
            // "Limassol:Centre:unlimited". An unfilled column contributes "unlimited" because each
            // list always starts with that row.
            intent.putExtra("result", str_left_show + ":" + str_middle_show + ":" + str_right_show);
            intent.putExtra("result_name", str_left_name + ":" + str_middle_name + ":" + str_right_name);
            intent.putExtra("type", str_showType);
            if ("".equals(lat)) {
            }
            intent.putExtra("lat", lat);
            if ("".equals(lng)) {
            }
            intent.putExtra("lng", lng);
            LogUtil.i(type + "----result=" + intent.getStringExtra("result") + ";result_name=" + intent.getStringExtra("result_name") + ";str_showType=" + intent.getStringExtra("type"));
            setResult(RESULT_CITYAREACODE, intent);
            finish();
        }
    }

    private void getAllConfigCityList() {
        AppConfig.getInstance().getConfigNewCityData(new AppConfig.ConfigNewCityCallBack() {
            @Override
            public void success(List<ConfigNewCityGson.DataBean> mDataBeans) {

                List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> appTotalLocationChilds = new ArrayList<>();
                List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> allLocationChilds = new ArrayList<>();
                // An empty list from the config hides the data columns and the finish text, and no
                // adapters are set.
                if (mDataBeans.size() > 0) {
                    text_title_right.setVisibility(View.VISIBLE);
                    layout_choose_area_data.setVisibility(View.VISIBLE);

                    //不限城市数据
                    ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX unlimitAllArea = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX();
                    // The left "unlimited" row carries a chain with one middle "unlimited" row and
                    // one right "unlimited" row, so choosing it fills both columns with just that
                    // row.
                    unlimitAllArea.setValue(getString(R.string.choosearea_unlimited));
                    List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> unlimitAllAreaChildren = new ArrayList<>();
                    ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX unlimitAllAreaChild = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX();
                    unlimitAllAreaChild.setValue(getString(R.string.choosearea_unlimited));
                    List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> unlimitAllAreaChilds = new ArrayList<>();
                    ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean unlimitAllAreaChild2 = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean();
                    unlimitAllAreaChild2.setValue(getString(R.string.choosearea_unlimited));
                    unlimitAllAreaChilds.add(unlimitAllAreaChild2);
                    unlimitAllAreaChild.setChildren(unlimitAllAreaChilds);
                    unlimitAllAreaChildren.add(unlimitAllAreaChild);
                    unlimitAllArea.setChildren(unlimitAllAreaChildren);
                    // Index 0 of the left list is always "unlimited", which offsets every real
                    // entry by one.
                    appTotalLocationChilds.add(0, unlimitAllArea);


                    // The config beans are copied level by level into the three-level tree the
                    // adapters expect. Each title becomes the value and each uuid becomes the
                    // name.
                    for (ConfigNewCityGson.DataBean mDataBean : mDataBeans) {
                        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX bean = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX();
                        bean.setValue(mDataBean.getTitle());
                        bean.setName(mDataBean.getUuid());
                        List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> childrenBeanXESChildrenBeans = new ArrayList<>();
                        for (ConfigNewCityGson.DataBean.ChildrenBean itemBean : mDataBean.getChildren()) {
                            ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX childBean = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX();
                            childBean.setValue(itemBean.getTitle());
                            childBean.setName(itemBean.getUuid());

                            List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> extendsBeans = new ArrayList<>();
                            for (ConfigNewCityGson.DataBean.ChildrenBean.ChildrenBeanX itemBean2 : itemBean.getChildren()) {
                                ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean extendsBean = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean();
                                extendsBean.setValue(itemBean2.getTitle());
                                extendsBean.setName(itemBean2.getUuid());

                                extendsBeans.add(extendsBean);
                            }

                            childBean.setChildren(extendsBeans);
                            childrenBeanXESChildrenBeans.add(childBean);
                        }
                        bean.setChildren(childrenBeanXESChildrenBeans);
                        appTotalLocationChilds.add(bean);
                    }

                    ChooseAreaCountryAdapter1 chooseAreaCountryAdapter = new ChooseAreaCountryAdapter1(mContext, type, str_default, appTotalLocationChilds);
                    recycler_area_left.setAdapter(chooseAreaCountryAdapter);

                    int position = 0;
                    // Example: if the left default equals the uuid at mDataBeans index 2, the
                    // adapter row is 3. When nothing matches, position stays 0 and "unlimited" is
                    // selected.
                    for (int i = 0; i < mDataBeans.size(); i++) {
                        if (str_default_left.equals(mDataBeans.get(i).getUuid())) {
                            // the list starts with the "unlimited" entry
                            position = i + 1;
                            break;
                        }
                    }

                    chooseAreaCountryAdapter.setSelectPostion(position);
                    recycler_area_left.scrollToPosition(position);

                    // The initial fill calls setMiddleData directly rather than showMiddle, so the
                    // middle column keeps its layout visibility even for "cityprice".
                    List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> mChildrenBeanX = appTotalLocationChilds.get(position).getChildren();
                    setMiddleData(mChildrenBeanX);

                    chooseAreaCountryAdapter.setOnItemClick(new ChooseAreaCountryAdapter1.ItemClick() {
                        @Override
                        public void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX bean, int position) {
                            // A left click rebuilds the middle column from that row's children.
                            // Through setMiddleData, this also rebuilds the right column.
                            chooseAreaCountryAdapter.setSelectPostion(position);
                            List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> mChildrenBeanX = bean.getChildren();
                            showMiddle(mChildrenBeanX);
                        }

                    });


                } else {
                    text_title_right.setVisibility(View.INVISIBLE);
                    layout_choose_area_data.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * For "cityprice" the middle column is hidden but still filled, so its adapter and the right
     * adapter stay available to onClick. A null list only hides the column and leaves the old
     * adapter in place.
     */
    public void showMiddle(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> mChildrenBeanX) {
        if (type.equals("cityprice")) {
            recycler_area_middle.setVisibility(View.GONE);
            setMiddleData(mChildrenBeanX);
        } else if (mChildrenBeanX == null) {
            recycler_area_middle.setVisibility(View.INVISIBLE);
        } else {
            recycler_area_middle.setVisibility(View.VISIBLE);
            setMiddleData(mChildrenBeanX);
        }
    }

    /**
     * Mirrors showMiddle for the right column, except that "cityprice" only hides it and loads no
     * data.
     */
    public void showRight(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> mChildrenBeanX) {
        if (type.equals("cityprice")) {
            recycler_area_right.setVisibility(View.GONE);
        } else if (mChildrenBeanX == null) {
            recycler_area_right.setVisibility(View.INVISIBLE);
        } else {
            recycler_area_right.setVisibility(View.VISIBLE);
            setRightData(mChildrenBeanX);
        }

    }

    /**
     * Fills the middle column, prepends "unlimited", selects the row matching the middle default
     * (or row 0), and cascades that row's children into the right column.
     */
    private void setMiddleData(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> mChildrenBeanX) {
        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX unlimitMiddle = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX();
        unlimitMiddle.setValue(getString(R.string.choosearea_unlimited));
        if (mChildrenBeanX == null) {
            mChildrenBeanX = new ArrayList<>();
        }
        int size = mChildrenBeanX.size();
        if (size <= 0) {
            // An empty or null child list becomes a single "unlimited" row. The right column is
            // reset to its own single "unlimited" row.
            mChildrenBeanX.add(0, unlimitMiddle);
            ChooseAreaCountry22Adapter chooseAreaCountry2Adapter = new ChooseAreaCountry22Adapter(mContext, mChildrenBeanX);
            recycler_area_middle.setAdapter(chooseAreaCountry2Adapter);
            chooseAreaCountry2Adapter.setSelectPostion(0);
            recycler_area_middle.scrollToPosition(0);
            setRightData(null);
        } else {
            // add(0, …) inserts into the bean's own child list, so picking the same left row again
            // passes the already-prefixed list. This check stops a second "unlimited" row from
            // being added.
            if (!mChildrenBeanX.get(0).getValue().equals(getString(R.string.choosearea_unlimited))) {
                mChildrenBeanX.add(0, unlimitMiddle);
            }
            ChooseAreaCountry22Adapter chooseAreaCountry2Adapter = new ChooseAreaCountry22Adapter(mContext, mChildrenBeanX);
            recycler_area_middle.setAdapter(chooseAreaCountry2Adapter);
            int position = 0;
            if (!recycler_area_middle.equals("")) {
                for (int i = 0; i < mChildrenBeanX.size(); i++) {
                    // The middle default is compared with row values (titles), not names. Because
                    // of that, the same default is re-selected after every left click that
                    // contains it.
                    if (str_default_middle.equals(mChildrenBeanX.get(i).getValue())) {
                        position = i;
                        break;
                    }
                }
            }
            chooseAreaCountry2Adapter.setSelectPostion(position);
            recycler_area_middle.scrollToPosition(position);
            // The selected middle row's children fill the right column immediately, so the three
            // columns always show one consistent path.
            List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> mChildrenBeans = mChildrenBeanX.get(position).getChildren();
            setRightData(mChildrenBeans);
            chooseAreaCountry2Adapter.setOnItemClick(new ChooseAreaCountry22Adapter.ItemClick() {
                @Override
                public void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX bean, int position) {
                    chooseAreaCountry2Adapter.setSelectPostion(position);
                    List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> mChildrenBeanX = bean.getChildren();
                    setRightData(mChildrenBeanX);
                }

            });
        }
    }

    /**
     * Fills the right column and selects the row matching the right default, or row 0 when the
     * default is empty or unmatched.
     */
    private void setRightData(List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> mChildrenBeanX) {
        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean unlimitRight = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean();
        unlimitRight.setValue(getString(R.string.choosearea_unlimited));

        if (mChildrenBeanX == null) {
            mChildrenBeanX = new ArrayList<>();
        }
        int size = mChildrenBeanX.size();
        if (size <= 0) {
            mChildrenBeanX.add(0, unlimitRight);
            ChooseAreaRight22Adapter mChooseAreaRight2Adapter = new ChooseAreaRight22Adapter(mContext, mChildrenBeanX);
            recycler_area_right.setAdapter(mChooseAreaRight2Adapter);
            mChooseAreaRight2Adapter.setSelectPostion(0);
            recycler_area_right.scrollToPosition(0);
        } else {
            // For "cityprice" and "releasehouse", a non-empty right list gets no "unlimited" row,
            // so one of the real entries must be chosen. The first-row check again guards against
            // prefixing the same shared list twice.
            if ((!type.equals("cityprice") && !type.equals("releasehouse")) &&
                    !mChildrenBeanX.get(0).getValue().equals(getString(R.string.choosearea_unlimited))) {
                mChildrenBeanX.add(0, unlimitRight);
            }

            ChooseAreaRight22Adapter mChooseAreaRight2Adapter = new ChooseAreaRight22Adapter(mContext, mChildrenBeanX);
            recycler_area_right.setAdapter(mChooseAreaRight2Adapter);
            int position = 0;

            if (!str_default_right.equals("")) {
                for (int i = 0; i < mChildrenBeanX.size(); i++) {
                    if (str_default_right.equals(mChildrenBeanX.get(i).getValue())) {
                        position = i;
                        break;
                    }
                }
            }
            mChooseAreaRight2Adapter.setSelectPostion(position);
            recycler_area_right.scrollToPosition(position);

            mChooseAreaRight2Adapter.setOnItemClick(new ChooseAreaRight22Adapter.ItemClick() {
                @Override
                public void onClickBack(ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean bean, int position) {
                    // A right click changes only the adapter's selection. onClick reads that
                    // selection later.
                    mChooseAreaRight2Adapter.setSelectPostion(position);
                }

            });
        }
    }
}
