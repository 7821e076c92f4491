/*
 * Lets the user drill down a tree of areas in a two-column grid, with a row of chips recording the
 * item chosen at each level. The tree comes from AppConfig's city data, and initData can preselect
 * a path given as comma-separated values under "key". Each pick goes through addTitle, which
 * stores that level's name and value, posts a MessageEvent2City, and adds or relabels a chip. tag
 * keeps the list shown at each level so a chip tap can restore it. Confirm returns the picked
 * names and values joined by commas, with the coordinates of the last pick.
 */
package com.cydevex.estates.view.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.model.CityModel;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.utils.MessageEvent2City;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AreaSelect2Activity extends BaseEventActivity {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.item_condition_cancel)
    RoundTextView item_condition_cancel;
    @BindView(R.id.item_condition_confirm)
    RoundTextView item_condition_confirm;
    @BindView(R.id.area_title_layout)
    LinearLayout areaTitleLayout;
    @BindView(R.id.msg_select_area)
    TextView selectAreaText;
    @BindView(R.id.area_recycler)
    RecyclerView areaRecycler;

    private List<CityModel> cityDatas;
    private DBaseRecyclerAdapter<CityModel> adapter;

    private List<List<CityModel>> tag;//用于存储上一级的数据
    private String key0;
    /**
     * For each level, key holds the picked item's name and value holds its value. Confirm joins
     * levels 1 to 3.
     */
    private String key1;
    private String key2;
    private String key3;
    private String value0;
    private String value1;
    private String value2;
    private String value3;
    /**
     * Set true by the first pick. After that, tapping the background or pressing back no longer
     * closes the screen.
     */
    private boolean flag = false;
    private String cityS;
    /**
     * The preselected path, matched level by level against item values in initTagData.
     */
    private String[] keyArr;
    /**
     * Coordinates of the most recent pick, overwritten by every call to addTitle.
     */
    private double maps_lat;
    private double maps_lng;

    @Override
    protected int setContentView() {
        return R.layout.activity_select_area2;
    }

    @Override
    protected void initView() {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关闭窗口
                if (!flag) {
                    finish();
                }
            }
        });
        item_condition_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts level 0 with fixed coordinates, in the same longitude-then-latitude order
                // that addTitle uses, and then closes.
                EventBus.getDefault().post(new MessageEvent2City(key1, value1, 0, "", "", 104.91071742027998, 11.537449307074638));
                finish();
            }
        });
        item_condition_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned until a level-1 item has been picked. Otherwise a toast asks
                // for a choice.
                if (!TextUtils.isEmpty(value1)) {
                    int childCount = areaTitleLayout.getChildCount();
                    Bundle bundle = new Bundle();
                    // The chip count gives the depth of the path. For example, two chips give
                    // cityid "key1,key2" and cityname "value1,value2". Any other count leaves both
                    // entries out, though the coordinates are still added.
                    switch (childCount) {
                        case 1:
                            bundle.putString("cityid", key1);
                            bundle.putString("cityname", value1);
                            break;
                        case 2:
                            bundle.putString("cityid", key1 + "," + key2);
                            bundle.putString("cityname", value1 + "," + value2);
                            break;
                        case 3:
                            bundle.putString("cityid", key1 + "," + key2 + "," + key3);
                            bundle.putString("cityname", value1 + "," + value2 + "," + value3);
                            break;
                    }
                    bundle.putDouble("location lat", maps_lat);
                    bundle.putDouble("location lng", maps_lng);
                    // The bundle is handed back with code 37 through the base class's setResult.
                    setResult(bundle, 37);
                } else {
                    ToastUtils.showShort(getString(R.string.choosearea_choosearea));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The "key" extra must be present, since splitting a null would throw.
        cityS = getBundleValue("key");
        keyArr = cityS.split(",");
        cityDatas = new ArrayList<>();
        tag = new ArrayList<>();
        // Each cell shows the model's value, and the selected position is managed by the adapter.
        adapter = new DBaseRecyclerAdapter<CityModel>(this, cityDatas, R.layout.item_city_area) {
            @Override
            public void convert(DBaseRecyclerHolder holder, CityModel bean, int position, boolean isScrolling) {
                holder.setText(R.id.item_city_name, bean.getValue());
            }
        };
        adapter.setOnClickListener(new DBaseRecyclerAdapter.OnClickListener<CityModel>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, CityModel bean, int position) {
                // Marks the tapped cell, then records the pick and descends into its children if
                // it has any.
                adapter.setSelectPosition(position);
                updateAdapter(bean);
            }
        });
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        areaRecycler.addItemDecoration(new GridSpaceItemDecoration(2, 16));
        areaRecycler.setLayoutManager(manager);
        areaRecycler.setAdapter(adapter);
        // The grid is filled only from inside this callback, and only the city tree argument is
        // used.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> typeList, List<ConfigSupportGson.DataBean.GetSupportBean> getSupportBeans, List<ConfigPropertyGson.DataBean.PropertyBean> estateType, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> charactertype, List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditionBeans, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> children) {
                // A JSON round trip converts the config beans into CityModel objects.
                List<CityModel> objectList = GsonUtil.getObjectList(GsonUtil.gsonToString(children), CityModel.class);
                List<CityModel> list = new ArrayList<>();
                for (CityModel model : objectList) {
                    CityModel cityModel = new CityModel();
                    cityModel.setName(model.getName());
                    cityModel.setValue(model.getValue());
                    cityModel.setLevel(model.getLevel());
                    cityModel.setPname(model.getPname());
                    cityModel.setSpname(model.getSpname());
                    cityModel.setMaps_lat(model.getMaps_lat());
                    cityModel.setMaps_lng(model.getMaps_lng());
                    List<CityModel.ChildrenBean> children1 = model.getChildren();
                    List<CityModel.ChildrenBean> list1 = new ArrayList<>();
                    for (CityModel.ChildrenBean bean : children1) {
                        // Grandchildren are dropped, so each copied top item carries only two
                        // tiers. Picking a second-tier item adds its chip but loads no further
                        // list.
                        bean.setChildren(null);
                        list1.add(bean);
                    }
                    cityModel.setChildren(list1);
                    list.add(cityModel);
                }
                // An empty tree leaves the grid empty and tag unset, and chip taps rely on tag.
                if (list.size() > 0) {
                    initTagData(list);
                }
            }
        });

        // Checked right after the request. addTitle also hides this prompt whenever a chip is
        // created later.
        if (areaTitleLayout.getChildCount() <= 0) {
            selectAreaText.setVisibility(View.VISIBLE);
        } else {
            selectAreaText.setVisibility(View.GONE);
        }
    }

    /**
     * Each non-empty key is searched in the current list. A match adds its chip, records the list,
     * and moves down into its children. A key with no match is skipped, and the next key is
     * searched in the same list. Unless the last key matches, the deepest list reached is shown.
     */
    private void initTagData(List<CityModel> data_s) {
        if (!TextUtils.isEmpty(cityS) && keyArr.length > 0) {
            boolean filled = false;
            for (int i = 0; i < keyArr.length; i++) {
                if (!TextUtils.isEmpty(keyArr[i])) {
                    for (int j = 0; j < data_s.size(); j++) {
                        if (keyArr[i].equals(data_s.get(j).getValue())) {
                            addTitle(data_s.get(j));
                            // Records the list this key was found in, which is the list a chip tap
                            // for this level restores.
                            tag.add(data_s);
                            // On the last key the matched list is shown with the match selected.
                            // tag already holds it, so the append at the end is skipped. For
                            // example, with keys "A,B" where both match, tag becomes [top,
                            // children of A] and B is selected.
                            if (i == keyArr.length - 1) {
                                adapter.addData(data_s);
                                adapter.setSelectPosition(j);
                                filled = true;
                                break;
                            }
                            // Descends by converting the match's children into CityModel, so the
                            // next key is searched one level deeper.
                            data_s = GsonUtil.getObjectList(GsonUtil.gsonToString(data_s.get(j).getChildren()), CityModel.class);
                            break;
                        }
                    }
                }
            }
            if (filled) return;
        }
        // Reached when there is no preset or the last key did not match. If "A,B" finds only A,
        // this shows A's children and tag becomes [top, children of A].
        adapter.addData(data_s);
        adapter.notifyDataSetChanged();
        tag.add(data_s);
    }

    private void updateAdapter(CityModel bean) {
        addTitle(bean);
        // A leaf pick only updates its chip and state, and the grid keeps showing the current
        // list.
        if (bean.getChildren() != null && bean.getChildren().size() > 0) {
            List<CityModel> objectList = GsonUtil.getObjectList(GsonUtil.gsonToString(bean.getChildren()), CityModel.class);
            adapter.initData(objectList);
            // Pushes the new level's list so it lines up with the chip that will be created for
            // it.
            tag.add(objectList);
        }
    }

    private void addTitle(CityModel bean) {
        selectAreaText.setVisibility(View.GONE);
        // Confirm returns these values, so the deepest pick made last decides the result
        // coordinates.
        maps_lat = bean.getMaps_lat();
        maps_lng = bean.getMaps_lng();
        switch (bean.getLevel()) {
            case 0:
                key0 = bean.getName();
                value0 = bean.getValue();
                // Any pick locks the background-tap and back-key dismissal.
                flag = true;
                EventBus.getDefault().post(new MessageEvent2City(key1, value1, bean.getLevel(), "", "", bean.getMaps_lng(), bean.getMaps_lat()));
                break;
            case 1:
                key1 = bean.getName();
                value1 = bean.getValue();
                flag = true;
                EventBus.getDefault().post(new MessageEvent2City(key1, value1, bean.getLevel(), "", "", bean.getMaps_lng(), bean.getMaps_lat()));
                break;
            case 2:
                key2 = bean.getName();
                value2 = bean.getValue();
                flag = true;
                EventBus.getDefault().post(new MessageEvent2City(key2, value2, bean.getLevel(), "", "", bean.getMaps_lng(), bean.getMaps_lat()));
                break;
            case 3:
                key3 = bean.getName();
                value3 = bean.getValue();
                flag = true;
                EventBus.getDefault().post(new MessageEvent2City(key3, value3, bean.getLevel(), "", "", bean.getMaps_lng(), bean.getMaps_lat()));
                break;
        }

        // Chip index is level minus one, so a chip is added only for a level deeper than any
        // shown. For example, level 2 with one chip adds a second chip at index 1.
        if (bean.getLevel() > areaTitleLayout.getChildCount()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.width = (int) getResources().getDimension(R.dimen.dp_109);
            params.height = (int) getResources().getDimension(R.dimen.dp_34);
            // Chips after the first get a start margin to space out the row.
            if (bean.getLevel() > 1)
                params.setMarginStart((int) getResources().getDimension(R.dimen.dp_8));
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
                    // Restores the list this level's item was chosen from, and reselects the entry
                    // whose value equals the chip's current text.
                    adapter.initData(tag.get(bean.getLevel() - 1));
                    for (int i = 0; i < tag.get(bean.getLevel() - 1).size(); i++) {
                        if (text.getText().toString().equals(tag.get(bean.getLevel() - 1).get(i).getValue())) {
                            adapter.setSelectPosition(i);
                            break;
                        }
                    }
                }
            });
            areaTitleLayout.addView(text);
        } else {
            // Re-picking at a level that already has a chip relabels it and removes deeper chips.
            // tag is trimmed to level entries. For example, three chips and a level-2 pick leave
            // two chips and two lists, and updateAdapter may then push the new children list.
            TextView textView = (TextView) areaTitleLayout.getChildAt(bean.getLevel() - 1);
            textView.setText(bean.getValue());
            for (int i = areaTitleLayout.getChildCount() - 1; i > bean.getLevel() - 1; i--) {
                if (i > bean.getLevel() - 1) {
                    areaTitleLayout.removeViewAt(i);
                }
            }
            while (tag.size() > bean.getLevel()) {
                tag.remove(tag.size() - 1);
            }
        }
    }

    @Override
    protected void onMultiClick(View view) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is always consumed. It closes the screen only before any pick, so
        // after a pick the user must use cancel or confirm.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // 关闭窗口
            if (!flag) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
