/*
 * Lets the user pick extra search filters for development listings (features, bedroom counts, open
 * days and sales status) and sends the choice back to the screen that started it. initView loads
 * the bedroom and open-day option lists, initWindow binds the views and builds all four adapters
 * through initAdapter, and showPopup then seeds the selections from the DevlmpSearchParams passed
 * in the bundle. Each filter keeps two strings: one of option keys and one of display names, and
 * taps toggle both. Confirm returns the keys plus the joined display names with result 3002, and
 * "no limit" clears everything and returns 3001. showPopup must run after initAdapter because it
 * refreshes the adapters and reads the option lists that initAdapter fills.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.HouseMoreAdapter;
import com.cydevex.estates.adapter.dadapter.HouseMoreAdapter2;
import com.cydevex.estates.adapter.dadapter.SpacesItemDecoration;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson2;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.request.home.searchtype.DevlmpSearchParams;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.flowlayout.FlowLayout;
import com.cydevex.estates.widget.dwidget.flowlayout.TagAdapter;
import com.cydevex.estates.widget.dwidget.flowlayout.TagFlowLayout;

import java.util.List;

public class ChooseMoreActivity extends BaseEventActivity {


    private boolean bool;
    private Context context;
    private SelectCallBack callBack;
    private HouseMoreAdapter statusAdapter;
    private HouseMoreAdapter2 bedroomAdapter;
    /**
     * Bedroom options from ModelUtil.initRoomData2; showPopup, getModel, getEditModel and
     * getPosition all index into this list.
     */
    private List<AreaModel> datas;
    private List<AreaModel> openTimeDatas;
    /**
     * Feature tags parsed from the cached dev-feature JSON; stays null when that preference is
     * empty.
     */
    private List<ConfigHouseFeatureGson2.DataBean> configHouseFeatureGsons;
    List<AreaModel> statusDatas;


    /**
     * Result listener contract; setOnClickBack stores one in callBack.
     */
    public interface SelectCallBack {
        void noLimit();

        void dismiss();

        void selectCallBack(String featureStrings, String bedroomStrings, String openStrings, String statusStrings, String key);
    }


    private BaseHeadView recyclerHeadView;
    private RecyclerView statusRecycler;
    private RecyclerView bedroomRecycler;
    private TagFlowLayout specialTfl, openTfl;
    private NestedScrollView sc;
    private TextView confirmText;//确定
    private TagAdapter specialAdapter, openAdapter;
    /**
     * Comma-terminated list of selected feature names, such as "12,3,"; featureValueStrings holds
     * the matching display values in the same form.
     */
    private String featureStrings = "", featureValueStrings = "";
    /**
     * After a tap, openStrings holds at most one open-day key with no trailing comma, but
     * showPopup may seed it with the raw comma list from the params; openValueStrings is the
     * display name followed by a comma.
     */
    private String openStrings = "", openValueStrings = "";
    /**
     * Status is single-select: one key and one display name, with no trailing comma.
     */
    private String statusStrings = "", statusValueStrings = "";

    /**
     * Comma-terminated list of bedroom keys and their display names; showPopup may also add the
     * min-living key here.
     */
    private String bedroomStrings = "", bedroomValueStrings = "";


    @Override
    protected void onMultiClick(View v) {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_choose_more;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        context = this;

        recyclerHeadView = findViewById(R.id.recycler_head_view);
        recyclerHeadView.setTitleText(getString(R.string.house_search_result_more));

        datas = ModelUtil.initRoomData2(context);
        openTimeDatas = ModelUtil.initOpenTime(context);


        // The views and adapters must exist before showPopup seeds and refreshes them.
        initWindow();



        // The bundle must carry a DevlmpSearchParams under "value"; showPopup dereferences it with
        // no null check.
        DevlmpSearchParams devlmpSearchParams = (DevlmpSearchParams) getBundleSerializable("value");


        showPopup(devlmpSearchParams);
    }

    public void setOnClickBack(SelectCallBack selectCallBack) {
        callBack = selectCallBack;
    }

    private void initWindow() {
        TextView noLimitText = findViewById(R.id.condition_no_limit);//不限

        confirmText = findViewById(R.id.condition_confirm);//确定


        statusRecycler = findViewById(R.id.condition_status_recycler);
        openTfl = findViewById(R.id.condition_open_tfl);
        sc = findViewById(R.id.sc);

        bedroomRecycler = findViewById(R.id.condition_bedroom_recycler);
        specialTfl = findViewById(R.id.condition_special_tfl);
        initAdapter();

        confirmText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                // Joins the display strings of the filters that have keys, in the order feature,
                // bedroom, open, status. For example "A,B," + "C," + "D" gives "A,B,C,D"; status
                // ends the result without a comma because its value has none.
                String value = "";
                if (!featureStrings.isEmpty()) {
                    value = value + featureValueStrings;
                }
                if (!bedroomStrings.isEmpty()) {
                    value = value + bedroomValueStrings;
                }
                if (!openStrings.isEmpty()) {
                    value = value + openValueStrings;
                }
                if (!statusStrings.isEmpty())
                    value = value + statusValueStrings;
                Intent intent = new Intent();
                intent.putExtra("featureStrings", featureStrings);
                intent.putExtra("bedroomStrings", bedroomStrings);
                intent.putExtra("openStrings", openStrings);
                intent.putExtra("statusStrings", statusStrings);
                intent.putExtra("value", value);
                // Result code 3002 marks a confirmed selection; the no-limit path uses 3001 with
                // an empty intent.
                setResult(3002, intent);


                finish();
            }
        });

        noLimitText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Clears all eight strings and refreshes each adapter so every tag redraws
                // unselected before the screen closes.
                featureStrings = "";
                featureValueStrings = "";
                openStrings = "";
                openValueStrings = "";
                statusStrings = "";
                statusValueStrings = "";
                bedroomStrings = "";
                bedroomValueStrings = "";
                specialAdapter.notifyDataChanged();
                bedroomAdapter.notifyDataSetChanged();
                openAdapter.notifyDataChanged();
                statusAdapter.notifyDataSetChanged();


                Intent intent = new Intent();
                setResult(3001, intent);
                finish();


            }
        });


    }


    /**
     * Both grids sit inside the NestedScrollView sc, so their own nested scrolling is switched off
     * and the outer view scrolls the page.
     */
    private void initAdapter() {
        statusRecycler.setHasFixedSize(true);
        statusRecycler.setNestedScrollingEnabled(false);
        bedroomRecycler.setHasFixedSize(true);
        bedroomRecycler.setNestedScrollingEnabled(false);

        statusRecycler.setLayoutManager(new GridLayoutManager(context, 4));

        bedroomRecycler.setLayoutManager(new GridLayoutManager(context, 4));

        // Each list gets its own decoration instance, with 4 matching the grid span count.
        SpacesItemDecoration decoration3 = new SpacesItemDecoration(20, 4, true);
        SpacesItemDecoration decoration4 = new SpacesItemDecoration(20, 4, true);
        bedroomRecycler.addItemDecoration(decoration3);
        statusRecycler.addItemDecoration(decoration4);

        // The feature list is parsed only when the cached string is non-empty; otherwise the tag
        // adapter is built over a null list.
        if (!PreferenceManager.getInstance().getDevFeature().isEmpty()) {
            ConfigHouseFeatureGson2 configHouseFeatureGson;

            configHouseFeatureGson = GsonUtil.gsonToBean(PreferenceManager.getInstance().getDevFeature(), ConfigHouseFeatureGson2.class);
            configHouseFeatureGsons = configHouseFeatureGson.getData();

        }

        //特色
        LayoutInflater mInflater = LayoutInflater.from(context);
        specialAdapter = new TagAdapter<ConfigHouseFeatureGson2.DataBean>(configHouseFeatureGsons) {
            @Override
            public View getView(FlowLayout parent, int position, ConfigHouseFeatureGson2.DataBean bean) {
                View inflate = mInflater.inflate(R.layout.item_room_select2, specialTfl, false);
                TextView textView = inflate.findViewById(R.id.text_price_value);

                // A comma is put in front so every entry is delimited on both sides. For "12,3,"
                // the test string is ",12,3,": ",3," matches, while ",2," does not, even though
                // "2" occurs inside "12".
                if (("," + featureStrings).contains("," + bean.getName() + ",")) {
                    textView.setSelected(true);
                } else {
                    textView.setSelected(false);
                }
                textView.setText(bean.getValue());
                textView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (("," + featureStrings).contains("," + bean.getName() + ",")) {
                            // Removal: ",12,3," with ",3," replaced by "," becomes ",12,", and
                            // substring(1) drops the leading comma to give "12,". Adding simply
                            // appends "name,".
                            featureStrings = ("," + featureStrings).replace("," + bean.getName() + ",", ",").substring(1);
                        } else {
                            featureStrings = featureStrings + bean.getName() + ",";
                        }

                        // The display values are toggled on their own, by value text, with the
                        // same comma scheme.
                        if (("," + featureValueStrings).contains("," + bean.getValue() + ",")) {
                            featureValueStrings = ("," + featureValueStrings).replace("," + bean.getValue() + ",", ",").substring(1);
                        } else {
                            featureValueStrings = featureValueStrings + bean.getValue() + ",";
                        }
                        // Rebuilds every tag view so the selected state reflects the new strings.
                        notifyDataChanged();
                    }
                });
                return inflate;
            }
        };
        specialTfl.setAdapter(specialAdapter);

        //开放时间
        openAdapter = new TagAdapter<AreaModel>(openTimeDatas) {
            @Override
            public View getView(FlowLayout parent, int position, AreaModel bean) {
                View inflate = mInflater.inflate(R.layout.item_room_select2, specialTfl, false);
                TextView textView = inflate.findViewById(R.id.text_price_value);
                // Open day is single-select: tapping the selected key clears it, and tapping
                // another replaces it. A seeded multi-key string never equals one key, so the
                // first tap replaces it.
                if (openStrings.equals(bean.getAreaKey())) {
                    textView.setSelected(true);
                } else {
                    textView.setSelected(false);
                }
                textView.setText(bean.getAreaName());
                textView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {

                        if (openStrings.equals(bean.getAreaKey())) {
                            openStrings = openStrings.replaceAll(bean.getAreaKey(), "");
                        } else {
                            openStrings = bean.getAreaKey();
                        }

                        // Mirrors the key: the display string is either cleared or set to just
                        // this name plus a comma.
                        if (openValueStrings.contains(bean.getAreaName() + ",")) {
                            openValueStrings = openValueStrings.replaceAll(bean.getAreaName() + ",", "");
                        } else {
                            openValueStrings = bean.getAreaName() + ",";
                        }

                        notifyDataChanged();
                    }
                });
                return inflate;
            }
        };
        openTfl.setAdapter(openAdapter);


        statusDatas = ModelUtil.initDvlmptStatus(context);

        statusAdapter = new HouseMoreAdapter(context
                , 1
                , statusDatas
        );

        // Starting marker for the status adapter; showPopup overwrites it with the matching index
        // when a status is preset.
        statusAdapter.setSelectPosition(-2);


        statusRecycler.setAdapter(statusAdapter);
        statusAdapter.setOnItemClick((position, areaModel, clickState) -> {

            // clickState reports whether the tapped item is now selected; deselecting clears both
            // strings and resets the adapter's position to -1.
            if (clickState) {
                statusStrings = areaModel.getAreaKey();
                statusValueStrings = areaModel.getAreaName();
            } else {
                statusStrings = "";
                statusValueStrings = "";
                statusAdapter.setSelectPosition(-1);
            }

        });

        bedroomAdapter = new HouseMoreAdapter2(context
                , 1
                , datas
        );
        bedroomRecycler.setAdapter(bedroomAdapter);
        bedroomAdapter.setOnItemClick((position, areaModel, clickState) -> {

            // Multi-select toggle: the key followed by a comma is appended when absent and removed
            // when present. The display names follow the same rule on their own.
            if (bedroomStrings.contains(areaModel.getAreaKey() + ",")) {
                bedroomStrings = bedroomStrings.replaceAll(areaModel.getAreaKey() + ",", "");
            } else {
                bedroomStrings = bedroomStrings + areaModel.getAreaKey() + ",";
            }


            if (bedroomValueStrings.contains(areaModel.getAreaName() + ",")) {
                bedroomValueStrings = bedroomValueStrings.replace(areaModel.getAreaName() + ",", "");
            } else {
                bedroomValueStrings = bedroomValueStrings + areaModel.getAreaName() + ",";
            }

            Log.i("----", bedroomStrings + "----" + bedroomValueStrings);
        });


    }


    /**
     * A negative position means a custom range typed into the two edits; any other position picks
     * a preset from datas.
     */
    private AreaModel getModel(int position, EditText minEdit, EditText maxEdit) {

        AreaModel areaModel;

        if (position < 0) {

            areaModel = getEditModel(minEdit, maxEdit);
        } else {
            areaModel = datas.get(position);
        }

        return areaModel;
    }

    /**
     * Empty input is treated as "0", which the callers read as "no bound".
     */
    private String getPrice(EditText priceEdit) {
        String priceStr = priceEdit.getText().toString();
        return TextUtils.isEmpty(priceStr) ? "0" : priceStr;
    }


    /**
     * Returns null after the range check fails, even though the finally block still runs and
     * assigns areaModel. For example, min 500 and max 200 shows the toast and returns null. A
     * parse error is only logged, and the model is still built.
     */
    private AreaModel getEditModel(EditText minEdit, EditText maxEdit) {
        AreaModel areaModel;

        try {
            // an upper bound below the lower bound is rejected
            if (!getPrice(maxEdit).equals("0") && !(Float.parseFloat(getPrice(maxEdit)) >= Float.parseFloat(getPrice(minEdit)))) {
                ToastUtils.showShort(context.getString(R.string.str_input_right_rank));
                return null;
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        } finally {
            // Both bounds empty or zero fall back to the first preset. Otherwise min 100 and an
            // empty max give the key "100,0" and the label "100 - ".
            if (getPrice(minEdit).equals("0") && getPrice(maxEdit).equals("0")) {
                areaModel = datas.get(0);
            } else {
                areaModel = new AreaModel(getPrice(minEdit) + "," + getPrice(maxEdit), minEdit.getText().toString() + " - " + maxEdit.getText().toString());
            }
        }

        LogUtils.i("-----refresh---areaModel--" + GsonUtil.gsonToString(areaModel));
        return areaModel;
    }


    /**
     * For each filter, seeds the key string from the params and rebuilds the display string by
     * matching those keys against the option list. Display names come out in option-list order,
     * not in key order.
     */
    public void showPopup(DevlmpSearchParams devlmpSearchParams) {


        featureStrings = devlmpSearchParams.getCharacteristics();
        featureValueStrings = "";

        if (featureStrings != null && !featureStrings.isEmpty() && configHouseFeatureGsons != null) {

            String[] keys = featureStrings.split(",");


            for (ConfigHouseFeatureGson2.DataBean dataBean : configHouseFeatureGsons) {
                for (String key : keys) {
                    if (dataBean.getName().equals(key)) {
                        featureValueStrings = featureValueStrings + dataBean.getValue() + ",";
                    }
                }
            }
        }
        // Refreshes the tags even when no features matched, so stale selections are redrawn.
        specialAdapter.notifyDataChanged();


        openStrings = devlmpSearchParams.getOpen_day();
        openValueStrings = "";

        if (openStrings != null && !openStrings.isEmpty()) {

            String[] keys = openStrings.split(",");


            for (AreaModel dataBean : openTimeDatas) {
                for (String key : keys) {
                    if (dataBean.getAreaKey().equals(key)) {
                        openValueStrings = openValueStrings + dataBean.getAreaName() + ",";
                    }
                }
            }
        }
        openAdapter.notifyDataChanged();


        // getMin_living must be non-null because isEmpty is called on it directly; its value is
        // appended as one more comma-terminated bedroom key.
        bedroomStrings = devlmpSearchParams.getBedroom_nums();        bedroomValueStrings = "";

        if (!devlmpSearchParams.getMin_living().isEmpty()) {
            bedroomStrings = bedroomStrings + devlmpSearchParams.getMin_living() + ",";
        }

        if (bedroomStrings != null && !bedroomStrings.isEmpty()) {

            String[] keys = bedroomStrings.split(",");


            for (int i = 0; i < datas.size(); i++) {
                AreaModel dataBean = datas.get(i);
                for (String key : keys) {
                    if (dataBean.getAreaKey().equals(key)) {
                        bedroomValueStrings = bedroomValueStrings + dataBean.getAreaName() + ",";
                        // Each matched key is passed to the adapter with a trailing comma, the
                        // same form used in bedroomStrings.
                        bedroomAdapter.setSelectPositionKey(dataBean.getAreaKey() + ",");
                    }
                }
            }
        }

        bedroomAdapter.notifyDataSetChanged();


        statusStrings = devlmpSearchParams.getSold_status();


        statusValueStrings = "";

        // Status is matched by exact key equality; if several options shared a key, the last index
        // would win.
        if (statusStrings != null && !statusStrings.isEmpty()) {


            for (int i = 0; i < statusDatas.size(); i++) {
                AreaModel dataBean = statusDatas.get(i);
                if (dataBean.getAreaKey().equals(statusStrings)) {
                    statusValueStrings = dataBean.getAreaName();
                    statusAdapter.setSelectPosition(i);
                }
            }
        }

        statusAdapter.notifyDataSetChanged();

        // Resets the scroll so the seeded form is shown from the top.
        sc.scrollTo(0,0);

    }

    /**
     * Returns the index of the first bedroom option whose key equals key, or -1 when key is empty
     * or absent.
     */
    public int getPosition(String key) {
        int position = -1;

        for (int i = 0; i < datas.size(); i++) {
            if (!TextUtils.isEmpty(key) && key.equals(datas.get(i).getAreaKey())) {
                position = i;
                break;
            }
        }
        return position;

    }

}
