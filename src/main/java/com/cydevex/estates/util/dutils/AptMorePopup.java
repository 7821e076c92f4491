/*
 * A bottom-sheet popup that lets the user pick several bedroom counts and reports the picks
 * through SelectCallBack. The constructors load the option list and call initWindow, which
 * inflates the layout, wires the grid adapter, sizes the window and attaches the button listeners.
 * showPopup rebuilds the selection from an ApartmentsParams before each show. Grid clicks then
 * toggle entries in two parallel comma-terminated strings of keys and names. Confirm and "no
 * limit" hand the result to the callback. The callback is dereferenced without a null check, so
 * setOnClickBack must run before the user can tap or dismiss.
 */
package com.cydevex.estates.util.dutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.cydevex.estates.request.home.searchtype.ApartmentsParams;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.widget.dwidget.flowlayout.TagAdapter;
import com.cydevex.estates.widget.dwidget.flowlayout.TagFlowLayout;

import java.util.List;

public class AptMorePopup extends PopupWindow {

    private RecyclerView statusRecycler, bedroomRecycler;
    private TagFlowLayout openTfl, specialTfl;
    private NestedScrollView sc;
    private TextView confirmText;
    private Context context;
    /**
     * datas holds the bedroom options from ModelUtil.initRoomData2; showPopup treats its last
     * entry as the open-ended "6+" option. Every constructor fills both lists before initWindow
     * runs.
     */
    private List<AreaModel> datas, openTimeDatas;
    List<AreaModel> statusDatas;

    private TagAdapter openAdapter, specialAdapter;
    private HouseMoreAdapter statusAdapter;
    private HouseMoreAdapter2 bedroomAdapter;
    private SelectCallBack callBack;
    /**
     * Both start empty rather than null, so the += and contains calls in the click handler work
     * even before showPopup has run.
     */
    private String bedroomStrings = "", bedroomValueStrings = "";
    private List<ConfigHouseFeatureGson2.DataBean> configHouseFeatureGsons;
    /**
     * Chooses the animation style in initWindow; only the boolean constructor sets it, and it does
     * so before initWindow reads it.
     */
    private boolean bool;

    public void setOnClickBack(SelectCallBack clickBack) {
        callBack = clickBack;
    }

    /**
     * Read by measure(): 1 caps the height at 40% of the screen, any other value at 60%; only the
     * int constructor sets it, before initWindow.
     */
    private int isDetail;

    /**
     * Leaves isDetail at 0 and bool false, so the window uses the push animation and the 60%
     * height cap.
     */
    public AptMorePopup(Context context) {
        super(context);
        this.context = context;
        this.datas = ModelUtil.initRoomData2(context);
        this.openTimeDatas = ModelUtil.initOpenTime(context);

        initWindow();

    }

    public AptMorePopup(Context context, int isdel) {
        super(context);
        this.context = context;
        isDetail = isdel;
        this.datas = ModelUtil.initRoomData2(context);
        this.openTimeDatas = ModelUtil.initOpenTime(context);

        initWindow();

    }

    public AptMorePopup(Context context, boolean isdel) {
        super(context);
        this.context = context;
        bool = isdel;
        this.datas = ModelUtil.initRoomData2(context);
        this.openTimeDatas = ModelUtil.initOpenTime(context);

        initWindow();

    }

    private void initWindow() {

        setOutsideTouchable(true);
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        if (bool) {
            setAnimationStyle(R.style.bottomPopupWindow);
        } else {
            setAnimationStyle(R.style.pushPopupWindow);
        }
        View view = View.inflate(context, R.layout.popup_more_apt, null);

        TextView noLimitText = view.findViewById(R.id.condition_no_limit);
        confirmText = view.findViewById(R.id.condition_confirm);
        statusRecycler = view.findViewById(R.id.condition_status_recycler);
        openTfl = view.findViewById(R.id.condition_open_tfl);
        sc = view.findViewById(R.id.sc);
        bedroomRecycler = view.findViewById(R.id.condition_bedroom_recycler);
        specialTfl = view.findViewById(R.id.condition_special_tfl);

        // The adapter is attached before measuring, so the grid's items count toward the natural
        // height that measure() later reads from the content view.
        initAdapter();
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // setContentView must come before measure(), which sizes the window from
        // getContentView().getMeasuredHeight().
        setContentView(view);

        measure();

        confirmText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                // Names are sent only when some key is selected; with no keys the callback gets
                // two empty strings.
                String bedroomNames = (bedroomStrings != null && !bedroomStrings.isEmpty()) ? bedroomValueStrings : "";
                callBack.selectCallBack(bedroomStrings, bedroomNames);
                dismiss();
            }
        });
        noLimitText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                callBack.noLimit();
                // The strings are cleared after noLimit() has run, so the callback cannot read the
                // old selection from this popup afterwards.
                bedroomStrings = "";
                bedroomValueStrings = "";
                bedroomAdapter.notifyDataSetChanged();
                dismiss();
            }
        });
        // This fires on every dismissal, including the dismiss() calls above, so dismiss() reaches
        // the callback after selectCallBack or noLimit.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                callBack.dismiss();
            }
        });

    }

    /**
     * The context must be an Activity because of the cast below. With a 2000 px screen and
     * isDetail == 1, the cap is 800: content of 1000 gives 800 and content of 500 gives 500.
     * Otherwise the cap is 1200 and shorter content keeps its own height.
     */
    private void measure() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (isDetail == 1) {
            int height = (int) (dm.heightPixels * 0.4);
            if (getContentView().getMeasuredHeight() > height) {
                setHeight(height);
            } else {
                setHeight(getContentView().getMeasuredHeight());
            }
        } else {
            int height = (int) (dm.heightPixels * 0.6);
            if (getContentView().getMeasuredHeight() > height) {
                setHeight(height);
            } else {
                setHeight(getContentView().getMeasuredHeight());
            }
        }
    }

    private void initAdapter() {
        bedroomRecycler.setHasFixedSize(true);
        bedroomRecycler.setNestedScrollingEnabled(false);
        bedroomRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        // Spacing of 20 for a 4-column grid, which matches the GridLayoutManager span above.
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(20, 4, true);
        bedroomRecycler.addItemDecoration(itemDecoration);
        bedroomAdapter = new HouseMoreAdapter2(context, 1, datas);
        bedroomRecycler.setAdapter(bedroomAdapter);

        // Toggles the clicked key. With bedroomStrings "1,2,", clicking key "2" finds it and
        // removes "2," to give "1,". Clicking key "3" instead appends it to give "1,2,3,". After
        // removing the entry, any remaining bare occurrence of the key text is also removed.
        bedroomAdapter.setOnItemClick((position, model, selected) -> {
            String keyEntry = model.getAreaKey() + ",";
            if (bedroomStrings.contains(model.getAreaKey()) || bedroomStrings.contains(keyEntry)) {
                bedroomStrings = bedroomStrings.replace(keyEntry, "");
                bedroomStrings = bedroomStrings.replace(model.getAreaKey(), "");

                Log.i("----bedroomStrings2", "----" + bedroomStrings);

            } else {
                bedroomStrings += keyEntry;
            }
            // Names are toggled by a separate check on the name text, so keys and names stay in
            // step only while each name's text matches the same way its key does. Removal always
            // strips name plus ",".
            if (bedroomValueStrings.contains(model.getAreaName() + ",") || bedroomValueStrings.contains(model.getAreaName() + "+,")) {
                String nameEntry = model.getAreaName() + ",";
                Log.i("----an", "----" + nameEntry);
                bedroomValueStrings = bedroomValueStrings.replace(nameEntry, "");
            } else {
                bedroomValueStrings += model.getAreaName() + ",";
            }
            Log.i("----", bedroomStrings + "----" + bedroomValueStrings);
        });

    }

    /**
     * A negative position means a custom range typed into the two fields; otherwise the preset at
     * that index is used.
     */
    private AreaModel getModel(int position, EditText minPrice, EditText maxPrice) {
        AreaModel areaModel = null;
        if (position < 0) {
            areaModel = getEditModel(minPrice, maxPrice);
        } else {
            areaModel = this.datas.get(position);
        }
        return areaModel;
    }

    /**
     * An empty field becomes "0", which the callers treat as "no bound".
     */
    private String getPrice(EditText editText) {
        String priceStr = editText.getText().toString();
        if (TextUtils.isEmpty(priceStr)) {
            priceStr = "0";
        }
        return priceStr;
    }

    /**
     * With min "5" and max "3", the max is not "0" and 3 >= 5 fails, so a toast shows and null is
     * returned. The finally block still runs, but it only changes the local variable. With both
     * fields empty, the first preset is used. With min "2" and max empty, the check is skipped and
     * the model is keyed "2,0". If parsing throws, the error is logged and a model is still built.
     */
    private AreaModel getEditModel(EditText minPrice, EditText maxPrice) {
        AreaModel areaModel = null;
        try {
            if (!getPrice(maxPrice).equals("0") && !(Float.parseFloat(getPrice(maxPrice)) >= Float.parseFloat(getPrice(minPrice)))) {
                ToastUtils.showShort(context.getString(R.string.str_input_right_rank));
                return null;
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        } finally {
            if (getPrice(minPrice).equals("0") && getPrice(maxPrice).equals("0")) {
                areaModel = this.datas.get(0);
            } else {
                areaModel = new AreaModel(getPrice(minPrice) + "," + getPrice(maxPrice), minPrice.getText().toString() + " - " + maxPrice.getText().toString());
            }
        }
        LogUtils.i("-----refresh---areaModel--" + GsonUtil.gsonToString(areaModel));
        return areaModel;
    }

    /**
     * Sets the selection only when it differs from the current one.
     */
    private void initAdapter(HouseMoreAdapter adapter, int position) {
        if (adapter.getSelectPosition() != position) {
            adapter.setSelectPosition(position);
        }

    }

    public void showPopup(View view, ApartmentsParams bean) {
        // The display names are rebuilt from the keys on each show. bedroomStrings is taken
        // from the bean on each show. getBedroom() and getFrom_bed() must
        // not be null.
        bedroomAdapter.setSelectPositionKey("");
        bedroomValueStrings = "";
        bedroomStrings = bean.getBedroom();
        if (bedroomStrings != null && !bedroomStrings.isEmpty()) {
            // Walks datas in its own order, so the names come out in list order, not in the bean's
            // order. For a bean value of "1,3", each of the two matching options adds its name and
            // marks its key as selected.
            String[] bedroomArray = bedroomStrings.split(",");
            for (int j = 0; j < datas.size(); j++) {
                AreaModel model = datas.get(j);
                for (String s : bedroomArray) {
                    if (model.getAreaKey().equals(s)) {
                        bedroomValueStrings += model.getAreaName() + ",";
                        bedroomAdapter.setSelectPositionKey(model.getAreaKey() + ",");
                    }
                }
            }
        }
        // A non-empty from_bed is appended as a key and shown as "6+". The last option in datas is
        // marked as selected.
        if (!bean.getFrom_bed().isEmpty()) {
            bedroomStrings += bean.getFrom_bed() + ",";
            bedroomValueStrings += "6+,";
            bedroomAdapter.setSelectPositionKey(datas.get(datas.size() - 1).getAreaKey());
        }
        // Resets the adapter's key state when nothing is selected; otherwise it only redraws so
        // the keys set above become visible.
        if (bedroomStrings.isEmpty()) {
            bedroomAdapter.clearKey();
        } else {
            bedroomAdapter.notifyDataSetChanged();
        }
        // Each show starts at the top of the scroll view, whatever position the previous show left
        // it at.
        sc.scrollTo(0, 0);
        showAsDropDown(view);
    }

    /**
     * Returns the index of the first option whose key equals s. It returns -1 when s is empty or
     * null, or when no key matches.
     */
    public int getPosition(String s) {
        int position = -1;
        for (int i = 0; i < datas.size(); i++) {
            if (!TextUtils.isEmpty(s) && s.equals(datas.get(i).getAreaKey())) {
                position = i;
                break;
            }
        }
        return position;
    }

    //定义一个接收数据的接口（可以定义2个或者更多参数列表然后回调参数列表）
    public interface SelectCallBack {
        /**
         * bedroomKeys is comma-terminated, for example "1,3,", and bedroomNames follows the same
         * form.
         */
        void selectCallBack(String bedroomKeys, String bedroomNames);

        /**
         * Called on every dismissal, including the ones that follow confirm and "no limit".
         */
        void dismiss();

        void noLimit();
    }


}
