/*
 * Screen where the user picks bedroom, bathroom and parking counts for each row, either from a
 * four-column grid of preset ranges or by typing a minimum and maximum. initView wires the three
 * included rows of edit fields. initData builds the grids and restores the previous choice. The
 * confirm or no-limit text hands the result back as a bundle with result code 82. A grid index of
 * -1 means that row uses its typed range, and focusing an edit field sets it. The chosen indexes
 * live in static fields, so they outlast this screen and are reapplied the next time it opens.
 */
package com.cydevex.estates.view.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.HouseMoreAdapter;
import com.cydevex.estates.adapter.dadapter.SpacesItemDecoration;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;

import java.util.ArrayList;
import java.util.List;

public class RoomSelectActivity extends BaseEventActivity {

    /**
     * Min/max pairs for each category; they accept digits only, and a lone "0" is wiped as it is
     * typed.
     */
    private EditText roomMin, roomMax, bathMin, bathMax, parkMin, parkMax;
    private TextView noLimitText, confirmText;// 不限、确定

    private RecyclerView roomRecycler, bathRecycler, parkRecycler;

    private HouseMoreAdapter roomAdapter, bathAdapter, parkAdapter;
    private AreaModel roomModel, bathModel, parkModel;

    /**
     * Static, so the last confirmed grid index per category survives closing and reopening the
     * screen; -1 means a typed range, 0 the unlimited item.
     */
    private static int roomPosition = 0;
    private static int bathPosition = 0;
    private static int parkPosition = 0;
    /**
     * Six comma-separated numbers passed in by the caller, used to refill the typed ranges.
     */
    private String key = "";
    @BindView(R.id.room_head_view)
    BaseHeadView roomHeadView;

    @Override
    protected int setContentView() {
        return R.layout.popup_room;
    }

    @Override
    protected void onMultiClick(View view) {

    }

    @Override
    protected void initView() {
        roomHeadView.setVisibility(View.VISIBLE);
        roomHeadView.setTitleText(getBundleValue("title"));
        View room = findViewById(R.id.include_room);
        TextView tvType = room.findViewById(R.id.item_type);
        tvType.setText(R.string.morcondition_bedroom);
        roomMin = room.findViewById(R.id.item_min);
        roomMax = room.findViewById(R.id.item_max);
        // Each row gets the same treatment: a numeric keypad limited to 0-9, then the lone-zero
        // filter.
        setPhoneNum(roomMin);
        setPhoneNum(roomMax);
        filterEditText(roomMin);
        filterEditText(roomMax);

        View bath = findViewById(R.id.include_bath);
        TextView tvBath = bath.findViewById(R.id.item_type);
        tvBath.setText(R.string.morcondition_bathroom);
        bathMin = bath.findViewById(R.id.item_min);
        bathMax = bath.findViewById(R.id.item_max);
        setPhoneNum(bathMin);
        setPhoneNum(bathMax);
        filterEditText(bathMin);
        filterEditText(bathMax);

        View park = findViewById(R.id.include_park);
        TextView tvPark = park.findViewById(R.id.item_type);
        tvPark.setText(R.string.morcondition_parking);
        parkMin = park.findViewById(R.id.item_min);
        parkMax = park.findViewById(R.id.item_max);
        setPhoneNum(parkMin);
        setPhoneNum(parkMax);
        filterEditText(parkMin);
        filterEditText(parkMax);

        noLimitText = findViewById(R.id.condition_room_no_limit);
        confirmText = findViewById(R.id.condition_room_confirm);
        roomRecycler = findViewById(R.id.condition_room_recycler);
        bathRecycler = findViewById(R.id.condition_bath_recycler);
        parkRecycler = findViewById(R.id.condition_parking_recycler);
        roomMin.setEnabled(true);
        roomMax.setEnabled(true);
        bathMin.setEnabled(true);
        bathMax.setEnabled(true);
        parkMin.setEnabled(true);
        parkMax.setEnabled(true);
    }

    @Override
    protected void initData() {
        initAdapter();
        confirmText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Stored before the models are built, so the static indexes match what is sent
                // back, including -1 for typed ranges.
                initPosition(true);
                // getModel returns null when a typed maximum is below its minimum, and then no
                // result is set and the screen stays open.
                roomModel = getModel(roomAdapter.getSelectPosition(), roomMin, roomMax);
                bathModel = getModel(bathAdapter.getSelectPosition(), bathMin, bathMax);
                parkModel = getModel(parkAdapter.getSelectPosition(), parkMin, parkMax);
                if (roomModel != null && bathModel != null && parkModel != null) {
                    Bundle bundle = new Bundle();
                    // Each key holds two numbers, so the joined key has six, e.g. "1,1,0,0,20,0"
                    // for one bedroom, any bathrooms and 20+ parking; initSelectPosition reads
                    // this same layout back.
                    String value1 = roomModel.getAreaKey() + "," + bathModel.getAreaKey() +
                            "," + parkModel.getAreaKey();
                    String value2 = roomModel.getAreaName() + "," + bathModel.getAreaName() +
                            "," + parkModel.getAreaName();
                    bundle.putString("key", value1);
                    bundle.putString("value", value2);
                    setResult(bundle, 82);
                }
            }
        });

        noLimitText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Resets every stored index to the unlimited item for the next opening.
                initPosition(false);
                Bundle bundle = new Bundle();
                String value = getString(R.string.inserthouse_not_limited);
                // Six zeros mean no lower or upper bound in any category.
                bundle.putString("key", "0,0," +
                        "0,0,0,0");
                bundle.putString("value", value);
                setResult(bundle, 82);
            }
        });
    }

    private void initAdapter() {
        // Until confirm runs, each model is the unlimited first item.
        roomModel = getData().get(0);
        bathModel = getData().get(0);
        parkModel = getData().get(0);
        roomRecycler.setHasFixedSize(true);
        roomRecycler.setNestedScrollingEnabled(false);
        bathRecycler.setHasFixedSize(true);
        bathRecycler.setNestedScrollingEnabled(false);
        parkRecycler.setHasFixedSize(true);
        parkRecycler.setNestedScrollingEnabled(false);

        roomRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        bathRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        parkRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        // Spacing of 20 across 4 columns, matching the grid span.
        SpacesItemDecoration room = new SpacesItemDecoration(20, 4, true);
        SpacesItemDecoration bath = new SpacesItemDecoration(20, 4, true);
        SpacesItemDecoration park = new SpacesItemDecoration(20, 4, true);
        roomRecycler.addItemDecoration(room);
        bathRecycler.addItemDecoration(bath);
        parkRecycler.addItemDecoration(park);

        roomAdapter = new HouseMoreAdapter(this, 1, getData());
        roomRecycler.setAdapter(roomAdapter);
        bathAdapter = new HouseMoreAdapter(this, 2, getData());
        bathRecycler.setAdapter(bathAdapter);
        parkAdapter = new HouseMoreAdapter(this, 3, getData());
        parkRecycler.setAdapter(parkAdapter);


        // Tapping a grid item re-enables the edit fields of that row.
        roomAdapter.setOnItemClick((view, areaModel, isEdit) ->
                initEditEnable(roomMin, roomMax, isEdit)
        );
        bathAdapter.setOnItemClick((view, areaModel, isEdit) ->
                initEditEnable(bathMin, bathMax, isEdit));
        parkAdapter.setOnItemClick((view, areaModel, isEdit) ->
                initEditEnable(parkMin, parkMax, isEdit));

        setFocusVisible(roomMin);
        setFocusVisible(roomMax);
        setFocusVisible(bathMin);
        setFocusVisible(bathMax);
        setFocusVisible(parkMin);
        setFocusVisible(parkMax);
        // Runs after the adapters exist, because it pushes the stored indexes into them.
        initSelectPosition();
    }

    private void setFocusVisible(EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The cursor is shown only while the field has focus.
                editText.setCursorVisible(hasFocus);
                if (!hasFocus) {
                    return;
                }
                // Gaining focus drops the row's grid selection to -1, so confirm reads the typed
                // range for that row.
                if (editText == roomMin || editText == roomMax) {
                    roomAdapter.setSelectPosition(-1);
                } else if (editText == bathMin || editText == bathMax) {
                    bathAdapter.setSelectPosition(-1);
                } else if (editText == parkMin || editText == parkMax) {
                    parkAdapter.setSelectPosition(-1);
                }
            }
        });
    }

    /**
     * Built fresh on each call; a key is "min,max" with 0 for no bound, so index 7, "20,0", reads
     * as 20 or more. getModel indexes into this list, and the adapters receive the same order.
     */
    private List<AreaModel> getData() {
        List<AreaModel> list = new ArrayList<>();
        list.add(new AreaModel("0,0", getString(R.string.morcondition_unlimited)));
        list.add(new AreaModel("1,1", "1"));
        list.add(new AreaModel("2,2", "2"));
        list.add(new AreaModel("3,3", "3"));
        list.add(new AreaModel("4,4", "4"));
        list.add(new AreaModel("5,10", "5-10"));
        list.add(new AreaModel("10,20", "10-20"));
        list.add(new AreaModel("20,0", "20+"));
        return list;
    }

    private void initEditEnable(EditText min, EditText max, boolean isEnable) {
        min.setEnabled(true);
        max.setEnabled(true);
    }

    private void setPhoneNum(EditText edt) {
        // The phone input type brings up the numeric keypad; the key listener then refuses any
        // character but 0-9.
        edt.setInputType(InputType.TYPE_CLASS_PHONE);
        edt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

    private void initPosition(boolean isResult) {
        if (isResult) {
            // A value of -1 here records that the user typed a range.
            roomPosition = roomAdapter.getSelectPosition();
            bathPosition = bathAdapter.getSelectPosition();
            parkPosition = parkAdapter.getSelectPosition();
        } else {
            roomPosition = 0;
            bathPosition = 0;
            parkPosition = 0;
        }

    }

    private void initSelectPosition() {
        initAdapter(roomAdapter, roomPosition);
        initAdapter(bathAdapter, bathPosition);
        initAdapter(parkAdapter, parkPosition);
        initEditEnable(roomMin, roomMax, roomPosition >= 0 ? false : true);
        initEditEnable(bathMin, bathMax, bathPosition >= 0 ? false : true);
        initEditEnable(parkMin, parkMax, parkPosition >= 0 ? false : true);
        // The incoming key is applied only to rows whose stored index is negative, so rows with a
        // preset keep their grid selection.
        key = getBundleValue("key");
        String[] number = key.split(",");
        // Parts 0-1 are bedrooms, 2-3 bathrooms and 4-5 parking; a "0" part leaves its field
        // empty, e.g. "2,0,…" puts 2 in bedroom min and leaves its max blank.
        if (number.length >= 6) {
            if (roomPosition < 0) {
                roomMin.setText(number[0].equals("0") ? "" : number[0]);
                roomMax.setText(number[1].equals("0") ? "" : number[1]);
            }
            if (bathPosition < 0) {
                bathMin.setText(number[2].equals("0") ? "" : number[2]);
                bathMax.setText(number[3].equals("0") ? "" : number[3]);
            }
            if (parkPosition < 0) {
                parkMin.setText(number[4].equals("0") ? "" : number[4]);
                parkMax.setText(number[5].equals("0") ? "" : number[5]);
            }
        }
    }

    private void initAdapter(HouseMoreAdapter adapter, int position) {
        // Pushes the index only when it differs from the adapter's current one.
        if (adapter.getSelectPosition() != position)
            adapter.setSelectPosition(position);
    }

    private AreaModel getModel(int position, EditText min, EditText max) {
        return position < 0 ?
                getEditModel(min, max) : getData().get(position);
    }

    /**
     * Turns a typed pair into a model. Min 5 and max 2 show a toast and return null; the finally
     * block still runs, but the null return stands. Min 3 with an empty max gives key "3,0" and a
     * label of "3 - " plus the unlimited text. Two empty fields give the unlimited item. A number
     * too big for an int makes parseInt throw; the error is logged and the model is still built.
     */
    private AreaModel getEditModel(EditText min, EditText max) {
        AreaModel areaModel = null;
        try {
            // a maximum below the minimum is rejected
            if (!getNum(max).equals("0") && Integer.parseInt(getNum(max)) < Integer.parseInt(getNum(min))) {
                ToastUtils.showShort(getString(R.string.str_input_right_rank));
                return null;
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        } finally {
            if (getNum(min).equals("0") && getNum(max).equals("0")) {
                areaModel = getData().get(0);
            } else {
                String minString = !TextUtils.isEmpty(min.getText()) ? min.getText().toString() : "0";
                String maxString = !TextUtils.isEmpty(max.getText()) ? max.getText().toString() : getString(R.string.chooseprice_unlimited);
                areaModel = new AreaModel(getNum(min) + "," + getNum(max), minString + " - " + maxString);
            }
        }
        LogUtils.i("-----refresh---areaModel--" + GsonUtil.gsonToString(areaModel));
        return areaModel;
    }

    /**
     * Empty text counts as 0, meaning no bound.
     */
    private String getNum(EditText price) {
        String number = price.getText().toString();
        return TextUtils.isEmpty(number) ? "0" : number;
    }

    private void filterEditText(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // matches needs the whole text to fit, so only exactly "0" is cleared and "05"
                // stays; clearing re-enters this callback with empty text, which does not match,
                // so it stops.
                if (editText.getText().toString().matches("^0")) {
                    editText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
