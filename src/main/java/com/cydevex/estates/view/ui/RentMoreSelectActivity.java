/*
 * Shows the rent search's "more" filter screen, where the user picks feature tags, a room range
 * and an area range, then returns them to the caller through setResult. initView finds the views.
 * initAdapter builds the tag flow layout and two four-column grids. showPopup then preselects
 * everything from the HouseSearchParams passed under "value", and it must come after initAdapter
 * because it uses the adapters and lists that initAdapter sets up. Selections live in shared
 * string fields: featureStrings and featureValueStrings hold comma-terminated lists, and the room
 * and area bounds use "0" for no bound.
 */
package com.cydevex.estates.view.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.HouseMoreAdapter;
import com.cydevex.estates.adapter.dadapter.SpacesItemDecoration;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.request.home.searchtype.HouseSearchParams;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.flowlayout.FlowLayout;
import com.cydevex.estates.widget.dwidget.flowlayout.TagAdapter;
import com.cydevex.estates.widget.dwidget.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 租售筛选界面“更多”弹出的页面
 */
public class RentMoreSelectActivity extends BaseEventActivity {
    /**
     * Renders the feature tags; its getView reads the selection from featureStrings on every
     * refresh.
     */
    private TagAdapter specialAdapter;
    private HouseMoreAdapter bedroomAdapter;
    private HouseMoreAdapter areaSizeAdapter;
    private RecyclerView bedroomRecycler;
    private RecyclerView areaSizeRecycler;
    private TextView confirmText;
    private List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> configHouseFeatureGsons;
    private Context context;
    private TagFlowLayout specialTfl;
    private List<AreaModel> datas;
    private List<AreaModel> rentAreaSizeData;
    private NestedScrollView sc;
    private boolean bool;
    /**
     * Selected tag names, each followed by a comma, e.g. "A,B,"; hasFeatureName relies on that
     * trailing comma to match whole names.
     */
    private String featureStrings = "";
    /**
     * Display values of the selected tags in the same comma-terminated format, used only to build
     * the summary returned as "value".
     */
    private String featureValueStrings = "";
    /**
     * Room bounds come from the clicked grid key; "0" means unbounded, and the no-limit button
     * sets them to "" instead.
     */
    private String minRoom = "0";
    private String maxRoom = "0";
    /**
     * Filled by the ButterKnife binding class; the other views come from findViewById.
     */
    @BindView(R.id.room_head_view)
    BaseHeadView roomHeadView;
    private String minArea = "0";
    private String maxArea = "0";


    @Override
    protected void onMultiClick(View v) {

    }

    @Override
    protected int setContentView() {
        return R.layout.popup_rent_more;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        roomHeadView.setVisibility(View.VISIBLE);
        roomHeadView.setTitleText(R.string.house_search_result_more);
        context = RentMoreSelectActivity.this;
        // Both option lists use AreaModel keys of the form "min,max"; showPopup and the grid click
        // handlers depend on that format.
        datas = ModelUtil.initRoomData(this);
        rentAreaSizeData = ModelUtil.initRentArea(context);
        TextView conditionNoLimit = findViewById(R.id.condition_no_limit);
        confirmText = findViewById(R.id.condition_confirm);
        areaSizeRecycler = findViewById(R.id.condition_area_size_recycler);
        sc = findViewById(R.id.sc);
        bedroomRecycler = findViewById(R.id.condition_bedroom_recycler);
        specialTfl = findViewById(R.id.condition_special_tfl);
        // initAdapter has to run before showPopup, which calls notifyDataChanged and
        // setSelectPosition on the adapters created there.
        initAdapter();
        showPopup((HouseSearchParams) getBundleSerializable("value"));
        confirmText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Builds a readable summary of the room part, then the area part, then the tag
                // values, each ending in a comma. For example, rooms "2"/"0" and area "50"/"90"
                // give "2+,50-90㎡," followed by the tag values.
                String roomDesc;
                String areaDesc;
                // When both bounds are "0" the range is unlimited, equal bounds collapse to one
                // number, and an open maximum is shown as "+", e.g. "1"/"3" gives "1-3,".
                if (minRoom.equals("0") && maxRoom.equals("0")) {
                    roomDesc = context.getString(R.string.chooseprice_unlimited) + ",";
                } else if (minRoom.equals(maxRoom)) {
                    roomDesc = minRoom + ",";
                } else {
                    roomDesc = minRoom + (maxRoom.equals("0") || maxRoom.equals("") ? "+" : "-" + maxRoom) + ",";
                }
                if (minArea.equals("0") && maxArea.equals("0")) {
                    areaDesc = roomDesc + context.getString(R.string.chooseprice_unlimited) + ",";
                } else {
                    areaDesc = roomDesc + minArea + (maxArea.equals("0") || maxArea.equals("") ? "+" : "-" + maxArea) + "㎡,";
                }
                String featureValues = areaDesc;
                // Tag values are appended only when at least one tag name is selected.
                if (featureStrings != null && !featureStrings.isEmpty()) {
                    featureValues += featureValueStrings;
                }

                Intent intent = new Intent();
                intent.putExtra("featureStrings", featureStrings);
                intent.putExtra("minRoom", minRoom);
                intent.putExtra("maxRoom", maxRoom);
                intent.putExtra("minArea", minArea);
                intent.putExtra("maxArea", maxArea);
                intent.putExtra("value", featureValues);
                // Result 3004 signals no filter: no tags, and every bound is "0" or "". Any tag or
                // bound gives 3003. Both results carry the same extras.
                if (featureStrings.isEmpty()) {
                    if (("0".equals(minRoom) || "".equals(minRoom)) && ("0".equals(maxRoom) || "".equals(maxRoom)) &&
                            ("0".equals(minArea) || "".equals(minArea)) && ("0".equals(maxArea) || "".equals(maxArea))) {
                        setResult(3004, intent);
                    } else {
                        setResult(3003, intent);
                    }
                } else {
                    setResult(3003, intent);
                }
                finish();
            }
        });
        conditionNoLimit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Clears every selection and refreshes the views, then returns 3004 with an intent
                // that carries no extras, so the caller receives no filter values.
                featureStrings = "";
                featureValueStrings = "";
                minArea = "";
                maxArea = "";
                minRoom = "";
                maxRoom = "";
                specialAdapter.notifyDataChanged();
                bedroomAdapter.notifyDataSetChanged();
                areaSizeAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                setResult(3004, intent);
                finish();
            }
        });
    }

    public void showPopup(HouseSearchParams paramsBean) {
        // Rebuilds featureValueStrings by looking up each selected name in the configured tag
        // list. The values follow the config list order, not the order in featureStrings.
        featureStrings = paramsBean.getFeature();
        featureValueStrings = "";
        if (featureStrings != null && !featureStrings.isEmpty()) {
            String[] strings = featureStrings.split(",");
            for (ConfigHouseFeatureGson.DataBean.CharactertypeBean characterBean : configHouseFeatureGsons) {
                for (String name : strings) {
                    if (characterBean.getName().equals(name)) {
                        featureValueStrings += characterBean.getValue() + ",";
                    }
                }
            }
        }
        // Re-renders the tags so that getView marks the preselected names.
        specialAdapter.notifyDataChanged();

        // 户型
        minRoom = paramsBean.getMin_room().equals("") ? "0" : paramsBean.getMin_room();
        maxRoom = paramsBean.getMax_room().equals("") ? "0" : paramsBean.getMax_room();
        // Selects the cell whose key equals the current bounds; if no key matches,
        // setSelectPosition is not called.
        for (int i = 0; i < datas.size(); i++) {
            AreaModel itemData = datas.get(i);
            if (itemData.getAreaKey().equals(minRoom + "," + maxRoom)) {
                bedroomAdapter.setSelectPosition(i);
            }
        }

        // 面积
        minArea = paramsBean.getArea_min().equals("") ? "0" : paramsBean.getArea_min();
        maxArea = paramsBean.getArea_max().equals("") ? "0" : paramsBean.getArea_max();
        for (int i = 0; i < rentAreaSizeData.size(); i++) {
            AreaModel item = rentAreaSizeData.get(i);
            if (item.getAreaKey().equals(minArea + "," + maxArea)) {
                areaSizeAdapter.setSelectPosition(i);
            }
        }
        sc.scrollTo(0, 0);

    }

    /**
     * The leading comma, plus the trailing comma on every entry, makes this a whole-name match.
     * With featureStrings "AB,C," the name "B" fails because ",B," is absent, while "C" matches.
     */
    private boolean hasFeatureName(String name) {
        return ("," + featureStrings).contains("," + name + ",");
    }

    private void initAdapter() {
        areaSizeRecycler.setHasFixedSize(true);
        // Nested scrolling is disabled so the grids scroll together with the outer
        // NestedScrollView.
        areaSizeRecycler.setNestedScrollingEnabled(false);
        bedroomRecycler.setHasFixedSize(true);
        bedroomRecycler.setNestedScrollingEnabled(false);

        areaSizeRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        bedroomRecycler.setLayoutManager(new GridLayoutManager(context, 4));

        SpacesItemDecoration spBedroom = new SpacesItemDecoration(20, 4, true);
        SpacesItemDecoration spAreaSize = new SpacesItemDecoration(20, 4, true);

        bedroomRecycler.addItemDecoration(spBedroom);
        areaSizeRecycler.addItemDecoration(spAreaSize);

        // Stores the feature tag list from the app config; the tag adapter built next and
        // showPopup both read configHouseFeatureGsons.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypes, List<ConfigSupportGson.DataBean.GetSupportBean> supports, List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeans, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> characterBeans, List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditionBeans, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> childrenBeansXX) {
                // 特色标签数据
                configHouseFeatureGsons = characterBeans;
            }
        });
        final LayoutInflater mInflater = LayoutInflater.from(context);
        // Each tag view displays the bean's value, while selection is tracked by the bean's name.
        specialAdapter = new TagAdapter<ConfigHouseFeatureGson.DataBean.CharactertypeBean>(configHouseFeatureGsons) {

            @Override
            public View getView(FlowLayout parent, final int position, final ConfigHouseFeatureGson.DataBean.CharactertypeBean bean) {

                //数据显示
                View view = mInflater.inflate(R.layout.item_room_select2, specialTfl, false);
                final TextView textView = view.findViewById(R.id.text_price_value);
                if (hasFeatureName(bean.getName())) {
                    textView.setSelected(true);
                } else {
                    textView.setSelected(false);
                }
                textView.setText(bean.getValue());
                textView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        if (hasFeatureName(bean.getName())) {
                            // Removal example: "A,B," minus "A" becomes ",A,B,", then ",B,", and
                            // substring(1) drops the added comma, leaving "B,".
                            featureStrings = ("," + featureStrings).replace("," + bean.getName() + ",", ",").substring(1);
                        } else {
                            featureStrings += bean.getName() + ",";
                        }

                        // Values are toggled separately from names, using the same comma-wrapped
                        // match.
                        if (("," + featureValueStrings).contains("," + bean.getValue() + ",")) {
                            featureValueStrings = ("," + featureValueStrings).replace("," + bean.getValue() + ",", ",").substring(1);
                        } else {
                            featureValueStrings += bean.getValue() + ",";
                        }

                        // 刷新标签选中状态
                        notifyDataChanged();
                    }
                });
                return view;
            }
        };
        specialTfl.setAdapter(specialAdapter);
        areaSizeAdapter = new HouseMoreAdapter(context, 1, rentAreaSizeData);
        areaSizeRecycler.setAdapter(areaSizeAdapter);

        // A grid click stores the two halves of the clicked key as the bounds, e.g. key "50,90"
        // gives minArea "50" and maxArea "90"; the selected flag is ignored.
        areaSizeAdapter.setOnItemClick((position, model, selected) -> {
            String areaKey = model.getAreaKey();
            String[] split = areaKey.split(",");
            minArea = split[0];
            maxArea = split[1];
        });

        bedroomAdapter = new HouseMoreAdapter(context, 1, datas);
        bedroomRecycler.setAdapter(bedroomAdapter);

        // Same key handling as the area grid, applied to the room bounds.
        bedroomAdapter.setOnItemClick((position, model, selected) -> {
            String areaKey = model.getAreaKey();
            String[] split = areaKey.split(",");
            minRoom = split[0];
            maxRoom = split[1];
        });
    }

}
