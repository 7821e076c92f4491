/*
 * Shows a filter panel as a popup with four sections: feature tags and bedroom counts allow
 * several choices, while open time and sales status allow one. Each section keeps its selection as
 * a key string and a display string in fields that the tag and grid listeners edit in place.
 * showPopup seeds those fields from a DevlmpSearchParams, resolves display names from the loaded
 * option lists, refreshes every adapter and opens below an anchor view. The confirm button reports
 * all keys plus a joined display text through SelectCallBack, and the no-limit button clears
 * everything. setOnClickBack must be called before either button is pressed or the popup closes.
 */
package com.cydevex.estates.util.dutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.widget.dwidget.flowlayout.FlowLayout;
import com.cydevex.estates.widget.dwidget.flowlayout.TagAdapter;
import com.cydevex.estates.widget.dwidget.flowlayout.TagFlowLayout;

import java.util.List;

public class MorePopup extends PopupWindow {
    private Context context;
    private SelectCallBack callBack;
    private RecyclerView statusRecycler;// 状态
    private RecyclerView bedroomRecycler;// 房间
    private TextView confirmText;
    private List<AreaModel> datas; // 房间数量
    private List<ConfigHouseFeatureGson2.DataBean> configHouseFeatureGsons; // 特性

    private TagFlowLayout openTfl; // 时间
    private TagAdapter openAdapter;
    private List<AreaModel> openTimeDatas; // 开放时间

    private TagFlowLayout specialTfl; // 特色
    private TagAdapter specialAdapter;


    /**
     * Feature keys and values are held as comma-terminated lists such as "a,b,"; lookups prefix a
     * comma so that only whole items match.
     */
    private String featureStrings = "";// 特色key
    private String featureValueStrings = ""; // 特色value
    private String openStrings = "";// 时间-保存key
    private String openValueStrings = "";// 时间-保存value

    private String statusStrings = "";// 销售状态-保存key
    private String statusValueStrings = ""; // 销售状态-保存value

    private String bedroomStrings = "";// 房间数-保存key
    private String bedroomValueStrings = ""; // 房间数-保存value
    List<AreaModel> statusDatas; // 状态


    private HouseMoreAdapter statusAdapter;
    private HouseMoreAdapter2 bedroomAdapter;

    /**
     * Set by the constructor that takes an int; a value of 1 lowers the height cap in measure from
     * 60% to 40% of screen height.
     */
    private int isDetail; // 由详情跳转过来的   -- 1


    private NestedScrollView sc;

    /**
     * Chooses the bottom animation style when true and the push style otherwise; initWindow reads
     * it.
     */
    private boolean bool;

    public void setOnClickBack(SelectCallBack clickBack) {
        callBack = clickBack;
    }

    /**
     * Option lists are loaded before initWindow because initAdapter hands them straight to the
     * adapters.
     */
    public MorePopup(Context context) {
        super(context);
        this.context = context;
        datas = ModelUtil.initRoomData2(context);
        openTimeDatas = ModelUtil.initOpenTime(context);
        initWindow();

    }

    /**
     * isDetail is assigned before initWindow because measure reads it while sizing the window.
     */
    public MorePopup(Context context, int isdel) {
        super(context);
        this.context = context;
        isDetail = isdel;
        datas = ModelUtil.initRoomData2(context);
        openTimeDatas = ModelUtil.initOpenTime(context);
        initWindow();

    }

    /**
     * bool is assigned before initWindow so that the matching animation style is applied.
     */
    public MorePopup(Context context, boolean bool) {
        super(context);
        this.context = context;
        this.bool = bool;
        datas = ModelUtil.initRoomData2(context);
        openTimeDatas = ModelUtil.initOpenTime(context);
        initWindow();

    }

    /**
     * Builds the content view, wires the adapters, sizes the window and attaches the button and
     * dismiss listeners; each constructor calls it once.
     */
    private void initWindow() {
        setOutsideTouchable(true);
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));

        if (bool) {
            setAnimationStyle(R.style.bottomPopupWindow);
        } else {
            setAnimationStyle(R.style.pushPopupWindow);
        }

        View view = View.inflate(context, R.layout.popup_more, null);
        TextView noLimitText = view.findViewById(R.id.condition_no_limit);
        confirmText = view.findViewById(R.id.condition_confirm);
        statusRecycler = view.findViewById(R.id.condition_status_recycler);
        openTfl = view.findViewById(R.id.condition_open_tfl);
        sc = view.findViewById(R.id.sc);
        bedroomRecycler = view.findViewById(R.id.condition_bedroom_recycler);

        specialTfl = view.findViewById(R.id.condition_special_tfl);
        // initAdapter uses the views found above, so it runs after the lookups.
        initAdapter();

        // Measuring with unspecified specs gives the content its natural height, which measure()
        // compares against the screen cap; without this the measured height would still be 0.
        view.measure(0, 0);
        setContentView(view);

        measure();


        confirmText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                // Joins the display values of sections whose key string is non-empty; for example
                // featureValueStrings "A,B," and statusValueStrings "S" give "A,B,S".
                String keys = "";

                if (featureStrings != null && !featureStrings.isEmpty()) {
                    keys += featureValueStrings;
                }
                if (bedroomStrings != null && !bedroomStrings.isEmpty()) {
                    keys += bedroomValueStrings;
                }
                if (openStrings != null && !openStrings.isEmpty()) {
                    keys += openValueStrings;
                }

                if (statusStrings != null && !statusStrings.isEmpty()) {
                    keys += statusValueStrings;
                }

                // Keys go out per section, and the joined display values go out in keys; dismiss()
                // then also fires callBack.dismiss() through the dismiss listener.
                callBack.selectCallBack(featureStrings, bedroomStrings, openStrings, statusStrings, keys);
                dismiss();
            }
        });
        noLimitText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The callback runs before the fields are cleared.
                callBack.noLimit();
                featureStrings = "";
                featureValueStrings = "";
                openStrings = "";
                openValueStrings = "";

                statusStrings = "";
                statusValueStrings = "";

                bedroomStrings = "";
                bedroomValueStrings = "";

                // The two tag sections recompute selection in getView, so notifying them after the
                // reset shows no tag selected.
                specialAdapter.notifyDataChanged();
                bedroomAdapter.notifyDataSetChanged();
                openAdapter.notifyDataChanged();
                statusAdapter.notifyDataSetChanged();

                dismiss();
            }
        });
        // Fires on every close, including those started by the confirm and no-limit buttons.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                callBack.dismiss();
            }
        });
    }

    /**
     * Width fills the parent and height is capped by screen height. Example with a 2000 px screen
     * and no detail flag: the cap is 1200, so content of 900 gets 900 and content of 1500 gets
     * 1200. With the detail flag the cap is 800: content of 1500 gets 800, and content of 500 keeps
     * 500.
     */
    private void measure() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int heightPixels;
        if (isDetail == 1) {
            heightPixels = (int) (dm.heightPixels * 0.4);
            if (getContentView().getMeasuredHeight() > heightPixels) {
                setHeight(heightPixels);
            } else {
                setHeight(getContentView().getMeasuredHeight());
            }
        } else {
            heightPixels = (int) (dm.heightPixels * 0.6);
            if (getContentView().getMeasuredHeight() > heightPixels) {
                setHeight(heightPixels);
            } else {
                setHeight(getContentView().getMeasuredHeight());
            }
        }
    }

    //初始化适配器
    private void initAdapter() {

        // Nested scrolling is off so the grids move with the surrounding NestedScrollView instead
        // of scrolling on their own.
        statusRecycler.setHasFixedSize(true);
        statusRecycler.setNestedScrollingEnabled(false);
        bedroomRecycler.setHasFixedSize(true);
        bedroomRecycler.setNestedScrollingEnabled(false);


        statusRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        bedroomRecycler.setLayoutManager(new GridLayoutManager(context, 4));


        // Each grid gets its own decoration instance, built with 4 to match its four-column span.
        SpacesItemDecoration sp = new SpacesItemDecoration(20, 4, true);
        SpacesItemDecoration sp1 = new SpacesItemDecoration(20, 4, true);
        bedroomRecycler.addItemDecoration(sp);
        statusRecycler.addItemDecoration(sp1);
        // Feature options come from a stored JSON string; when it is empty the list stays null and
        // showPopup skips resolving feature names.
        if (!PreferenceManager.getInstance().getDevFeature().isEmpty()) {
            configHouseFeatureGsons = GsonUtil.gsonToBean(PreferenceManager.getInstance().getDevFeature(), ConfigHouseFeatureGson2.class).getData();
        }

        LayoutInflater mInflater = LayoutInflater.from(context);

        //特色
        specialAdapter = new TagAdapter<ConfigHouseFeatureGson2.DataBean>(configHouseFeatureGsons) {
            @Override
            public View getView(FlowLayout parent, int position, ConfigHouseFeatureGson2.DataBean bean) {
                View view = mInflater.inflate(R.layout.item_room_select2, specialTfl, false);
                TextView valueText = view.findViewById(R.id.text_price_value);

                // The leading comma makes only whole names match: with featureStrings "ab,b," the
                // name "b" finds ",b," in ",ab,b,", while "a" finds nothing.
                if (("," + featureStrings).contains("," + bean.getName() + ",")) {
                    valueText.setSelected(true);
                } else {
                    valueText.setSelected(false);
                }

                valueText.setText(bean.getValue());
                valueText.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Multi-select toggle: removes name + "," if present, else appends it.
                        if (("," + featureStrings).contains("," + bean.getName() + ",")) {
                            // Removing "a" from "a,b,": ",a,b," becomes ",b," and substring(1)
                            // yields "b,".
                            featureStrings = ("," + featureStrings).replace("," + bean.getName() + ",", ",").substring(1);
                        } else {
                            featureStrings += bean.getName() + ",";
                        }
                        // Display values are toggled the same way, separately from the keys.
                        if (("," + featureValueStrings).contains("," + bean.getValue() + ",")) {
                            featureValueStrings = ("," + featureValueStrings).replace("," + bean.getValue() + ",", ",").substring(1);
                        } else {
                            featureValueStrings += bean.getValue() + ",";
                        }
                        // Redraws all tags so the tapped one shows its new state.
                        notifyDataChanged();
                    }
                });
                return view;
            }
        };
        specialTfl.setAdapter(specialAdapter);

        //开放时间
        openAdapter = new TagAdapter<AreaModel>(openTimeDatas) {
            @Override
            public View getView(FlowLayout parent, int position, AreaModel bean) {
                View view = mInflater.inflate(R.layout.item_room_select2, specialTfl, false);
                TextView valueText = view.findViewById(R.id.text_price_value);

                if (openStrings.equals((bean.getAreaKey()))) {
                    valueText.setSelected(true);
                } else {
                    valueText.setSelected(false);
                }
                valueText.setText(bean.getAreaName());

                valueText.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // On tap, open time acts as a single choice: tapping the selected key
                        // clears it, and tapping any other key replaces it.
                        if (openStrings.equals(bean.getAreaKey())) {
                            openStrings = openStrings.replaceAll(bean.getAreaKey(), "");
                        } else {
                            openStrings = bean.getAreaKey();
                        }

                        if (openValueStrings.contains(bean.getAreaName() + ",")) {
                            openValueStrings = openValueStrings.replaceAll(bean.getAreaName(), "");
                        } else {
                            openValueStrings = bean.getAreaName();
                        }
                        notifyDataChanged();
                    }
                });
                return view;
            }
        };

        openTfl.setAdapter(openAdapter);

        //销售状态
        statusDatas = ModelUtil.initDvlmptStatus(context);
        statusAdapter = new HouseMoreAdapter(context, 1, statusDatas);
        statusAdapter.setSelectPosition(-2);
        statusRecycler.setAdapter(statusAdapter);
        // 选择之后的操作
        statusAdapter.setOnItemClick((position, model, isSelect) -> {
            if (isSelect) {
                statusStrings = model.getAreaKey();
                statusValueStrings = model.getAreaName();
            } else {
                statusStrings = "";
                statusValueStrings = "";
                // Deselecting empties both strings and resets the adapter's selected position to
                // -1.
                statusAdapter.setSelectPosition(-1);
            }
        });

        bedroomAdapter = new HouseMoreAdapter2(context, 1, datas);
        bedroomRecycler.setAdapter(bedroomAdapter);
        // Each tap toggles the key and the name as comma-terminated items; for example "1,2,"
        // becomes "1," when 2 is tapped again.
        bedroomAdapter.setOnItemClick((position, model, isSelect) -> {
            if (bedroomStrings.contains(model.getAreaKey() + ",")) {
                bedroomStrings = bedroomStrings.replaceAll(model.getAreaKey() + ",", "");

            } else {
                bedroomStrings += model.getAreaKey() + ",";

            }

            if (bedroomValueStrings.contains(model.getAreaName() + ",")) {
                bedroomValueStrings = bedroomValueStrings.replace(model.getAreaName() + ",", "");

            } else {
                bedroomValueStrings += model.getAreaName() + ",";

            }

            Log.i("----", bedroomStrings + "----" + bedroomValueStrings);
        });
    }

    /**
     * Returns a preset from datas for a non-negative position, or a custom range read from the two
     * inputs for a negative one.
     */
    private AreaModel getModel(int position, EditText minEdit, EditText maxEdit) {
        AreaModel model;
        if (position < 0) {
            model = getEditModel(minEdit, maxEdit);
        } else {
            model = datas.get(position);
        }
        return model;
    }

    /**
     * Empty input counts as "0", which getEditModel treats as no bound.
     */
    private String getPrice(EditText price) {
        String value = price.getText().toString();
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        return value;
    }

    /**
     * A non-zero max below min shows a toast and returns null: min "100" with max "50" gives null.
     * Two empty inputs fall back to datas.get(0). Min "100" with an empty max gives key "100,0"
     * and label "100 - ".
     */
    private AreaModel getEditModel(EditText minEdit, EditText maxEdit) {
        AreaModel model;
        try {
            if (!getPrice(maxEdit).equals("0") && !(Float.parseFloat(getPrice(maxEdit)) >= Float.parseFloat(getPrice(minEdit)))) {
                ToastUtils.showShort(context.getString(R.string.str_input_right_rank));
                return null;
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        } finally {
            if (getPrice(minEdit).equals("0") && getPrice(maxEdit).equals("0")) {
                model = datas.get(0);
            } else {
                model = new AreaModel(getPrice(minEdit) + "," + getPrice(maxEdit), minEdit.getText().toString() + " - " + maxEdit.getText().toString());
            }
        }
        LogUtils.i("-----refresh---areaModel--" + GsonUtil.gsonToString(model));
        return model;
    }

    /**
     * Sets the adapter's selection only when it differs from the requested position.
     */
    private void initAdapter(HouseMoreAdapter adapter, int position) {
        if (adapter.getSelectPosition() != position) {
            adapter.setSelectPosition(position);
        }
    }

    /**
     * @param view 加载的位置
     */
    public void showPopup(View view, DevlmpSearchParams modelDefault) {
        //特色

        featureStrings = modelDefault.getCharacteristics();
        // Display values are rebuilt in the order of the config list, not the order of the keys:
        // keys "b,a" with options a then b give the value of a first.
        featureValueStrings = "";
        if (featureStrings != null && !featureStrings.isEmpty() && configHouseFeatureGsons != null) {
            String[] features = featureStrings.split(",");
            for (ConfigHouseFeatureGson2.DataBean dataBean : configHouseFeatureGsons) {
                for (String feature : features) {
                    if (dataBean.getName().equals(feature)) {
                        featureValueStrings += dataBean.getValue() + ",";
                    }
                }
            }
        }
        // Refreshing re-runs getView so the tags match the seeded keys.
        specialAdapter.notifyDataChanged();

        //时间

        openStrings = modelDefault.getOpen_day();
        openValueStrings = "";

        if (openStrings != null && !openStrings.isEmpty()) {
            // Open-time names are resolved against openTimeDatas the same way as features.
            final String[] openFeatures = openStrings.split(",");

            for (AreaModel dataBean : openTimeDatas) {
                for (String feature : openFeatures) {
                    if (dataBean.getAreaKey().equals(feature)) {
                        openValueStrings += dataBean.getAreaName() + ",";
                    }
                }
            }
        }
        openAdapter.notifyDataChanged();

        //房间数量
        bedroomStrings = modelDefault.getBedroom_nums();
        bedroomValueStrings = "";
        if (bedroomStrings != null && !bedroomStrings.isEmpty()) {
            String[] bedroomFeatures = bedroomStrings.split(",");
            for (int i = 0; i < datas.size(); i++) {
                AreaModel dataBean = datas.get(i);
                for (String feature : bedroomFeatures) {
                    if (dataBean.getAreaKey().equals(feature)) {
                        bedroomValueStrings += dataBean.getAreaName() + ",";
                        // Each matching key is marked in the adapter with its comma suffix, the
                        // same form the key string uses.
                        bedroomAdapter.setSelectPositionKey(dataBean.getAreaKey() + ",");
                    }
                }
            }
        }
        // A minimum-living value is appended as an extra key labelled "6+" and selects the last
        // preset item.
        if (!modelDefault.getMin_living().isEmpty()) {
            bedroomStrings += modelDefault.getMin_living() + ",";
            bedroomValueStrings += "6+,";
            bedroomAdapter.setSelectPositionKey(datas.get(datas.size() - 1).getAreaKey());
        }
        // With no keys at all the adapter's marks are cleared; otherwise the grid redraws.
        if (bedroomStrings.isEmpty()) {
            bedroomAdapter.clearKey();
        } else {
            bedroomAdapter.notifyDataSetChanged();
        }

        //销售状态
        statusStrings = modelDefault.getSold_status();
        statusValueStrings = "";
        if (statusStrings != null && !statusStrings.isEmpty()) {
            for (int i = 0; i < statusDatas.size(); i++) {
                AreaModel dataBean = statusDatas.get(i);
                // Only an exact key match selects a status; its index becomes the adapter's
                // selected position.
                if (dataBean.getAreaKey().equals(statusStrings)) {
                    statusValueStrings = dataBean.getAreaName();
                    statusAdapter.setSelectPosition(i);
                }
            }
        }
        statusAdapter.notifyDataSetChanged();
        if (statusStrings == null || statusStrings.isEmpty()) {
            statusAdapter.clearKey();
        } else {
            statusAdapter.notifyDataSetChanged();
        }
        // Each opening starts scrolled to the top.
        sc.scrollTo(0, 0);
        // Opens below the anchor view.
        showAsDropDown(view);
    }

    /**
     * selectCallBack gets the four key strings and the joined display text; noLimit is called
     * before the reset; dismiss follows every close.
     */
    public interface SelectCallBack {
        void selectCallBack(String characteristicText, String bedroomText, String opentimeText, String statusText, String topRightValue);

        void noLimit();

        void dismiss();
    }

    /**
     * Returns the index of the first bedroom preset with this key, or -1 when none matches or the
     * key is empty.
     */
    public int getPosition(String key) {
        int pos = -1;
        for (int i = 0; i < datas.size(); i++) {
            if (!TextUtils.isEmpty(key) && key.equals(datas.get(i).getAreaKey())) {
                pos = i;
                break;
            }
        }
        return pos;
    }

}
