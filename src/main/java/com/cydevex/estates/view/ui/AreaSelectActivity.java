/*
 * Lets the user pick a region down a city, district and street hierarchy and returns the chosen
 * codes and names to the caller. initData loads the tree through AppConfig and turns it into
 * CityModel lists. initTagData then preselects a path given as comma-separated names in the "key"
 * extra. Each later choice goes through updateAdapter and addTitle. These keep a row of chips in
 * areaTitleLayout, one per chosen level, in step with the tag stack of option lists, so a chip
 * click can bring back the list it came from. The header's confirm button joins the stored keys
 * and values for as many levels as there are chips.
 */
package com.cydevex.estates.view.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.MyApplication;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.adapter.dadapter.GridSpaceItemDecoration;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigNewCityGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.model.CityModel;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择区域
 */
public class AreaSelectActivity extends BaseEventActivity {
    @BindView(R.id.area_head_view)
    BaseHeadView areaHeadView;
    @BindView(R.id.area_title_layout)
    LinearLayout areaTitleLayout;
    @BindView(R.id.area_recycler)
    RecyclerView areaRecycler;
    @BindView(R.id.msg_select_area)
    TextView selectAreaText;

    /**
     * Code (name) and display text chosen at levels 1, 2 and 3. addTitle fills the pair matching
     * the item's level. Deeper pairs can remain from an earlier choice, but confirm ignores them.
     */
    private String key1, value1, key2, value2, key3, value3;
    /**
     * Coordinates of the last item passed to addTitle, returned with the result whatever level
     * that item was.
     */
    private double maps_lat;
    private double maps_lng;

    private DBaseRecyclerAdapter<CityModel> adapter;
    private List<CityModel> cityDatas;
    /**
     * Stack of option lists: entry i holds the items offered at level i + 1, so a level-L chip
     * restores tag.get(L - 1). It holds one entry more than there are chips when the last chosen
     * item has children.
     */
    private List<List<CityModel>> tag;
    @Override
    protected int setContentView() {
        return R.layout.activity_select_area;
    }

    /**
     * Clicks are handled by the header, adapter and chip listeners set up elsewhere in this class,
     * so nothing happens here.
     */
    @Override
    protected void onMultiClick(View v) {

    }

    @Override
    protected void initView() {
        areaHeadView.setTitleText(R.string.str_select_area);
        areaHeadView.setRightBtnText(R.string.app_confirm);
        areaHeadView.setRightBtnListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // value1 is set only when a level-1 item is chosen, so confirming needs at least
                // the top level; otherwise a toast asks for an area.
                if (!TextUtils.isEmpty(value1)) {
                    Bundle bundle = new Bundle();
                    int selectChildCount = areaTitleLayout.getChildCount();
                    // The chip count, not which keys are set, decides how many levels are joined.
                    // For example, two chips give cityid "k1,k2" and cityname "v1,v2" even if key3
                    // is left over from an earlier deeper choice.
                    switch (selectChildCount) {
                        case 1:
                            bundle.putString("cityid", key1);//区域code
                            bundle.putString("cityname", value1);//区域名字
                            break;
                        case 2:
                            bundle.putString("cityid", key1 + "," + key2);//区域code
                            bundle.putString("cityname", value1 + "," + value2);//区域名字
                            break;
                        case 3:
                            bundle.putString("cityid", key1 + "," + key2 + "," + key3);//区域code
                            bundle.putString("cityname", value1 + "," + value2 + "," + value3);//区域名字
                            break;
                    }
                    bundle.putDouble("location lat", maps_lat);
                    bundle.putDouble("location lng", maps_lng);
                    setResult(bundle, 37);
                } else {
                    ToastUtils.showShort(getString(R.string.choosearea_choosearea));
                }
            }
        });
    }

    private String cityS;
    private String[] keyArr;

    @Override
    protected void initData() {
        // The preselected path is made of display values, compared with getValue() in initTagData,
        // not with the codes that confirm returns. An empty string splits into one empty element,
        // which initTagData skips.
        cityS = getBundleValue("key");
        keyArr = cityS.split(",");
        cityDatas = new ArrayList<>();
        tag = new ArrayList<>();
        // The adapter starts on the empty cityDatas list and shows each item's value; initTagData
        // fills it.
        adapter = new DBaseRecyclerAdapter<CityModel>(this, cityDatas, R.layout.item_city_area) {
            @Override
            public void convert(DBaseRecyclerHolder holder, CityModel bean, int position, boolean isScrolling) {
                holder.setText(R.id.item_city_name, bean.getValue());
            }
        };
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<CityModel>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, CityModel bean, int position) {
                // Marks the tapped row before updateAdapter may swap in its children. A leaf keeps
                // the current list, so the mark stays visible.
                adapter.setSelectPosition(position);
                updateAdapter(bean);
            }
        });
        // Two-column grid.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        areaRecycler.addItemDecoration(new GridSpaceItemDecoration(2, 16));
        areaRecycler.setLayoutManager(manager);
        areaRecycler.setAdapter(adapter);
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
                @Override
                public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeBeans,
                                    List<ConfigSupportGson.DataBean.GetSupportBean> supportBeans,
                                    List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeans,
                                    List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> characterTypes,
                                    List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditions,
                                    List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> cityList) {
                    // A JSON round trip maps the config beans onto CityModel by field name. An
                    // empty tree never reaches initTagData, so the list stays empty and no chips
                    // appear.
                    List<CityModel> list = GsonUtil.getObjectList(GsonUtil.gsonToString(cityList), CityModel.class);
                    if (list.size() > 0) initTagData(list);
                }
            });
        } else {
            AppConfig.getInstance().getConfigNewCityData(new AppConfig.ConfigNewCityCallBack() {
                @Override
                public void success(List<ConfigNewCityGson.DataBean> cityList) {
                    // Rebuilds the three-level tree in the same bean shape the other branch
                    // receives. title becomes value and uuid becomes name. level is set to 1, 2 or
                    // 3 by depth, which addTitle uses to pick the chip and the key slot.
                    List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> mAllCityList = new ArrayList<>();
                    for (ConfigNewCityGson.DataBean config1 : cityList) {
                        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX allCityDataBean = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX();
                        allCityDataBean.setValue(config1.getTitle());
                        allCityDataBean.setName(config1.getUuid());
                        allCityDataBean.setLevel(1);//循环城市
                        List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX> childrenList = new ArrayList<>();
                        for (ConfigNewCityGson.DataBean.ChildrenBean config2 : config1.getChildren()) {
                            ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX children = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX();
                            children.setValue(config2.getTitle());
                            children.setName(config2.getUuid());
                            children.setLevel(2);//循环区域
                            List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> childrenList2 = new ArrayList<>();
                            for (ConfigNewCityGson.DataBean.ChildrenBean.ChildrenBeanX config3 : config2.getChildren()) {
                                ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean childrenBean2 = new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean();
                                childrenBean2.setValue(config3.getTitle());
                                childrenBean2.setName(config3.getUuid());
                                childrenBean2.setLevel(3);//循环街道
                                childrenList2.add(childrenBean2);
                            }
                            children.setChildren(childrenList2);
                            childrenList.add(children);
                        }
                        allCityDataBean.setChildren(childrenList);
                        mAllCityList.add(allCityDataBean);
                    }
                    List<CityModel> list = GsonUtil.getObjectList(GsonUtil.gsonToString(mAllCityList), CityModel.class);
                    if (list.size() > 0) initTagData(list);
                }
            });
        }

        // Chips exist at this point only if a callback above has already run. Otherwise the hint
        // shows until addTitle hides it.
        if (areaTitleLayout.getChildCount() <= 0) {
            selectAreaText.setVisibility(View.VISIBLE);
        } else {
            selectAreaText.setVisibility(View.GONE);
        }
    }

    /**
     * Walks keyArr through the tree, searching each key in the current level's list. A match adds
     * its chip, pushes that list on tag and descends into its children. For the last key, the
     * match instead shows that list with the match selected. Trace: keys "A,B", with A at index 3
     * of the top list and B at index 5 of A's children, give chips A and B, tag [top, A's
     * children] and row 5 selected.
     */
    private void initTagData(List<CityModel> data_s) {
        if (!TextUtils.isEmpty(cityS) && keyArr.length > 0) {
            boolean filled = false;
            for (int keyIndex = 0; keyIndex < keyArr.length; keyIndex++) {
                // A key that matches nothing leaves data_s unchanged, so the next key is searched
                // in the same list.
                if (!TextUtils.isEmpty(keyArr[keyIndex])) {
                    for (int index = 0; index < data_s.size(); index++) {
                        if (keyArr[keyIndex].equals(data_s.get(index).getValue())) {
                            if (keyIndex == keyArr.length - 1) {//最后一个
                                addTitle(data_s.get(index));
                                tag.add(data_s);
                                adapter.addData(data_s);
                                adapter.setSelectPosition(index);
                                filled = true;
                            } else {
                                addTitle(data_s.get(index));
                                tag.add(data_s);
                                // The matched item's children become the list searched for the
                                // next key.
                                List<CityModel> cityModelData = GsonUtil.getObjectList(GsonUtil.gsonToString(data_s.get(index).getChildren()), CityModel.class);
                                data_s = cityModelData;
                            }
                            break;
                        }
                    }
                }
            }
            // In this path the adapter is filled here only when the last key matches.
            if (filled) return;
        }
        // Otherwise the deepest list reached is shown, which is the top-level list as level 1
        // when there is no preselected path.
        adapter.addData(data_s);
        adapter.notifyDataSetChanged();
        // Pushing the shown list leaves tag one entry ahead of the chips, the same state
        // updateAdapter leaves after choosing an item with children.
        tag.add(data_s);
    }


    /**
     * 数据添加适配器
     *
     * @param bean
     */
    private void updateAdapter(CityModel bean) {
        //标题添加
        addTitle(bean);
        // Only an item with children moves one level down: the adapter is replaced with them and
        // they are pushed on tag. A leaf only updates its chip.
        if (bean.getChildren() != null && bean.getChildren().size() > 0) {
            List<CityModel> cityModelData = GsonUtil.getObjectList(GsonUtil.gsonToString(bean.getChildren()), CityModel.class);
            adapter.initData(cityModelData);
            tag.add(cityModelData);
        }
    }

    private void addTitle(CityModel bean) {
        selectAreaText.setVisibility(View.GONE);
        // Overwritten on every call, including the preselection in initTagData, so the result
        // carries the deepest chosen item's coordinates.
        maps_lat = bean.getMaps_lat();
        maps_lng = bean.getMaps_lng();
        switch (bean.getLevel()) {
            case 1:
                key1 = bean.getName();
                value1 = bean.getValue();
                break;
            case 2:
                key2 = bean.getName();
                value2 = bean.getValue();
                break;
            case 3:
                key3 = bean.getName();
                value3 = bean.getValue();
                break;
        }
        //判断是否已经存在的item
        if (bean.getLevel() > areaTitleLayout.getChildCount()) {
            // A level beyond the current chip count appends a new chip. The else branch and the
            // chip's own click later look for it at index level - 1.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.width = (int) getResources().getDimension(R.dimen.dp_109);
            params.height = (int) getResources().getDimension(R.dimen.dp_34);

            // Every chip after the first gets a start margin to separate it from the one before.
            if (bean.getLevel() > 1) {
                params.setMarginStart((int) getResources().getDimension(R.dimen.dp_8));
            }

            TextView text = new TextView(this);
            text.setLayoutParams(params);
            text.setText(bean.getValue());
            text.setGravity(Gravity.CENTER);
            text.setBackground(getDrawable(R.drawable.text_activated));
            text.setTextColor(getResources().getColor(R.color.color_orange_1));
            text.setSelected(true);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimension(R.dimen.sp_12));
            text.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Restores this level's option list and reselects the row whose value equals
                    // the chip's current text, which the else branch rewrites when a sibling is
                    // chosen. Chips and tag stay unchanged until the next selection.
                    adapter.initData(tag.get(bean.getLevel() - 1));
                    for (int index = 0; index < tag.get(bean.getLevel() - 1).size(); index++) {
                        if (text.getText().toString().equals(tag.get(bean.getLevel() - 1).get(index).getValue())) {
                            adapter.setSelectPosition(index);
                            break;
                        }
                    }
                }
            });
            areaTitleLayout.addView(text);
        } else {
            // The chosen level already has a chip, so its text is replaced and all deeper levels
            // are discarded.
            TextView text = (TextView) areaTitleLayout.getChildAt(bean.getLevel() - 1);
            text.setText(bean.getValue());
            // Drops the trailing children list pushed after the last chip, so tag and chips line
            // up before deeper levels are trimmed.
            while (tag.size() > areaTitleLayout.getChildCount()) {
                tag.remove(tag.size() - 1);
            }
            // Removes each chip deeper than the chosen level, with its tag entry, from the end
            // down. Trace: chips A, B, C with tag [top, A's, B's], then choosing D at level 1
            // removes C and tag[2], then B and tag[1]. That leaves tag [top] for updateAdapter to
            // push D's children.
            for (int index = areaTitleLayout.getChildCount() - 1; index > bean.getLevel() - 1; index--) {
                if (index > bean.getLevel() - 1) {
                    areaTitleLayout.removeViewAt(index);
                    tag.remove(index);
                }
            }
        }
    }
}
