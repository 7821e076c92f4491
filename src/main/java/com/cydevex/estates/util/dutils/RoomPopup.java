/*
 * Shows a filter popup with three rows (bedrooms, bathrooms, parking), each offering a four-column
 * grid of preset ranges from one shared list plus min and max digit fields for a custom range. A
 * row's choice is either a preset index in its adapter or -1, which means its fields define the
 * range. Confirm saves the three adapter indexes into the position fields and reports one
 * AreaModel per row, while "no limit" resets them to index 0. Every dismissal and every showPopup
 * call puts the adapters back to the saved indexes, so taps that were never confirmed are dropped.
 */
package com.cydevex.estates.util.dutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.HouseMoreAdapter;
import com.cydevex.estates.adapter.dadapter.SpacesItemDecoration;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.utils.LogUtils;

import java.util.List;

public class RoomPopup extends PopupWindow {

    /**
     * Chooses the animation in initWindow: true uses bottomPopupWindow, false uses
     * pushPopupWindow. The one-argument constructor leaves it false.
     */
    private boolean bool;
    private Context context;

    /**
     * May be null; confirm then does nothing and "no limit" only closes the popup.
     */
    private SelectCallBack callBack;

    private EditText roomMin, roomMax, bathMin, bathMax, parkMin, parkMax;

    private TextView confirmText;//确认按钮
    private RecyclerView roomRecycler, bathRecycler, parkRecycler;

    private HouseMoreAdapter roomAdapter, bathAdapter, parkAdapter;

    /**
     * Preset ranges shared by all three adapters. Index 0 serves as the no-limit entry for every
     * row and for an empty custom range, so the list must not be empty.
     */
    private List<AreaModel> datas;

    private AreaModel roomModel, bathModel, parkModel;//点击item后对应的model

    /**
     * Indexes last confirmed or set through the public initPosition; -1 means the row used its
     * typed range. They are reapplied to the adapters on show and on dismiss.
     */
    private int roomPosition, bathPosition, parkPosition;//当前选择的Position

    /**
     * selectCallBack fires after a valid confirm or "no limit"; dismiss fires on every close,
     * including after a selection.
     */
    public interface SelectCallBack {
        void selectCallBack(AreaModel roomModel, AreaModel bathModel, AreaModel parkModel);

        void dismiss();
    }

    public void setOnClickBack(SelectCallBack clickBack) {
        callBack = clickBack;
    }

    public RoomPopup(Context context) {
        super(context);
        this.context = context;
        datas = ModelUtil.initRoomData(context);
        initWindow();
    }

    public RoomPopup(Context context, boolean bool) {
        super(context);
        this.context = context;
        // Assigned before initWindow, which reads it to pick the animation.
        this.bool = bool;
        datas = ModelUtil.initRoomData(context);
        initWindow();
    }

    private void initWindow() {
        setOutsideTouchable(true);//设置点击弹窗外区域Pop消失
        setFocusable(true);//设置获取焦点
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//设置键盘弹出的模式
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        if (bool) {
            setAnimationStyle(R.style.bottomPopupWindow);
        } else {
            setAnimationStyle(R.style.pushPopupWindow);
        }
        View conentView = View.inflate(context, R.layout.popup_room, null);
        View roomView = conentView.findViewById(R.id.include_room);
        TextView roomKey = roomView.findViewById(R.id.item_type);
        roomKey.setText(R.string.morcondition_bedroom);
        roomMin = roomView.findViewById(R.id.item_min);
        roomMax = roomView.findViewById(R.id.item_max);
        setPhoneNum(roomMin);
        setPhoneNum(roomMax);
        filterEditText(roomMin);
        filterEditText(roomMax);
        View bathView = conentView.findViewById(R.id.include_bath);
        TextView bathKey = bathView.findViewById(R.id.item_type);
        bathKey.setText(R.string.morcondition_bathroom);
        bathMin = bathView.findViewById(R.id.item_min);
        bathMax = bathView.findViewById(R.id.item_max);
        setPhoneNum(bathMin);
        setPhoneNum(bathMax);
        filterEditText(bathMin);
        filterEditText(bathMax);
        View parkView = conentView.findViewById(R.id.include_park);
        TextView parkKey = parkView.findViewById(R.id.item_type);
        parkKey.setText(R.string.morcondition_parking);
        parkMin = parkView.findViewById(R.id.item_min);
        parkMax = parkView.findViewById(R.id.item_max);
        setPhoneNum(parkMin);
        setPhoneNum(parkMax);
        filterEditText(parkMin);
        filterEditText(parkMax);
        TextView noLimitText = conentView.findViewById(R.id.condition_room_no_limit);
        confirmText = conentView.findViewById(R.id.condition_room_confirm);
        //获取RecyclerView及设置数据
        roomRecycler = conentView.findViewById(R.id.condition_room_recycler);
        bathRecycler = conentView.findViewById(R.id.condition_bath_recycler);
        parkRecycler = conentView.findViewById(R.id.condition_parking_recycler);
        initAdapter();
        // A MeasureSpec value of 0 is UNSPECIFIED, so the content reports its natural height;
        // measure() below reads that height, so this call must come first.
        conentView.measure(0, 0);
        setContentView(conentView);
        measure();

        confirmText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Saves the current adapter indexes before validation, so they stand even when the
                // range check below fails and the popup stays open.
                initPosition(true);
                if (callBack != null) {
                    // A preset wins over typed values: when a row has a selection its fields are
                    // cleared, so stale numbers are not shown next time.
                    roomModel = getModel(roomAdapter.getSelectPosition(), roomMin, roomMax);
                    if (roomAdapter.getSelectPosition() > -1) {
                        roomMin.setText("");
                        roomMax.setText("");
                    }
                    bathModel = getModel(bathAdapter.getSelectPosition(), bathMin, bathMax);
                    if (bathAdapter.getSelectPosition() > -1) {
                        bathMin.setText("");
                        bathMax.setText("");
                    }
                    parkModel = getModel(parkAdapter.getSelectPosition(), parkMin, parkMax);
                    if (parkAdapter.getSelectPosition() > -1) {
                        parkMin.setText("");
                        parkMax.setText("");
                    }
                    //任一model为空则提示输入范围有误
                    if (roomModel != null && bathModel != null && parkModel != null) {
                        callBack.selectCallBack(roomModel, bathModel, parkModel);
                        dismiss();
                    } else {
                        ToastUtil.showToast(context, R.string.str_min_max_error);
                    }

                }
            }
        });

        //无限制按钮
        noLimitText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Saves index 0 for all rows, the same entry sent below, so reopening shows no
                // limit selected.
                initPosition(false);
                if (callBack != null) {
                    roomMin.setText("");
                    roomMax.setText("");
                    bathMin.setText("");
                    bathMax.setText("");
                    parkMin.setText("");
                    parkMax.setText("");
                    roomModel = datas.get(0);
                    bathModel = datas.get(0);
                    parkModel = datas.get(0);
                    callBack.selectCallBack(roomModel, bathModel, parkModel);
                }
                // Closes even when no callback is set.
                dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the saved indexes, discarding taps made since the last confirm; right
                // after a confirm they already match, so nothing changes.
                initSelectPosition();
                if (callBack != null) {
                    callBack.dismiss();
                }
            }
        });

        setFocusVisible(roomMin);
        setFocusVisible(roomMax);
        setFocusVisible(bathMin);
        setFocusVisible(bathMax);
        setFocusVisible(parkMin);
        setFocusVisible(parkMax);
        // Leaves all six fields editable; they stay enabled whether or not a preset is chosen.
        setEditEnable(true);
    }

    /**
     * The digit-only key listener rejects signs, separators and decimal points, so typed values
     * are whole non-negative numbers.
     */
    private void setPhoneNum(EditText edt) {
        edt.setInputType(InputType.TYPE_CLASS_PHONE);
        edt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

    /**
     * Fills the width and caps the height at 60% of the screen. E.g. on a 2000-pixel-tall display
     * the cap is 1200, so content measured at 1500 gets 1200 and content at 900 keeps 900. The
     * cast below requires an Activity context.
     */
    private void measure() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int heightFlexible = (int) (dm.heightPixels * 0.6);
        if (getContentView().getMeasuredHeight() > heightFlexible) {
            setHeight(heightFlexible);
        } else {
            setHeight(getContentView().getMeasuredHeight());
        }
    }

    private void initAdapter() {
        // Every row starts at the first entry, the no-limit model, until confirm or "no limit"
        // replaces it.
        roomModel = datas.get(0);
        bathModel = datas.get(0);
        parkModel = datas.get(0);
        roomRecycler.setHasFixedSize(true);
        roomRecycler.setNestedScrollingEnabled(false);
        bathRecycler.setHasFixedSize(true);
        bathRecycler.setNestedScrollingEnabled(false);
        parkRecycler.setHasFixedSize(true);
        parkRecycler.setNestedScrollingEnabled(false);
        roomRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        bathRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        parkRecycler.setLayoutManager(new GridLayoutManager(context, 4));

        // Each RecyclerView gets its own decoration instance with the same settings.
        SpacesItemDecoration sp20 = new SpacesItemDecoration(20, 4, true);
        SpacesItemDecoration sp21 = new SpacesItemDecoration(20, 4, true);
        SpacesItemDecoration sp22 = new SpacesItemDecoration(20, 4, true);
        roomRecycler.addItemDecoration(sp20);
        bathRecycler.addItemDecoration(sp21);
        parkRecycler.addItemDecoration(sp22);
        // All three adapters share datas; only the second argument differs per row (1, 2, 3).
        roomAdapter = new HouseMoreAdapter(context, 1, datas);
        roomRecycler.setAdapter(roomAdapter);
        bathAdapter = new HouseMoreAdapter(context, 2, datas);
        bathRecycler.setAdapter(bathAdapter);
        parkAdapter = new HouseMoreAdapter(context, 3, datas);
        parkRecycler.setAdapter(parkAdapter);
        // Tapping a preset leaves that row's fields enabled through initEditEnable.
        roomAdapter.setOnItemClick((position, areaModel, isDefined) -> initEditEnable(roomMin, roomMax, isDefined));
        bathAdapter.setOnItemClick((position, areaModel, isDefined) -> initEditEnable(bathMin, bathMax, isDefined));
        parkAdapter.setOnItemClick((position, areaModel, isDefined) -> initEditEnable(parkMin, parkMax, isDefined));
    }

    /**
     * Enables both fields of one row regardless of isDefined.
     */
    private void initEditEnable(EditText min, EditText max, boolean isDefined) {
        min.setEnabled(true);
        max.setEnabled(true);
    }

    /**
     * A negative index means the row uses the typed range; otherwise the preset at that index in
     * datas is returned.
     */
    private AreaModel getModel(int selectPosition, EditText min, EditText max) {
        return selectPosition < 0 ? getEditModel(min, max) : datas.get(selectPosition);
    }

    /**
     * Empty text counts as "0", the value used throughout for an unbounded end.
     */
    private String getPrice(EditText price) {
        String value = price.getText().toString();
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    /**
     * Builds a custom range model. A non-zero max below min shows a toast and returns null; the
     * finally block still runs but does not change that return. Both ends empty map to datas[0].
     * Otherwise the key is "min,max" with empty ends as "0" and the label uses the raw text, e.g.
     * min 2 and max empty give key "2,0" and label "2 - ". A parse failure is only logged and the
     * model is still built.
     */
    private AreaModel getEditModel(EditText min, EditText max) {
        AreaModel areaModel = null;
        try {
            // A max of "0" means no upper bound, so the order check is skipped.
            if (!getPrice(max).equals("0")) {
                //判断若最高价低于最低价，则提示并结束
                if (!(Float.parseFloat(getPrice(max)) >= Float.parseFloat(getPrice(min)))) {
                    ToastUtils.showShort(context.getString(R.string.str_input_right_rank));
                    return null;
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        } finally {
            //最低价最高价都无限制
            if (getPrice(min).equals("0") && getPrice(max).equals("0")) {
                areaModel = datas.get(0);
            } else {
                areaModel = new AreaModel(getPrice(min) + "," + getPrice(max), min.getText().toString() + " - " + max.getText().toString());
            }
        }
        LogUtils.i("-----refresh---areaModel--" + GsonUtil.gsonToString(areaModel));
        return areaModel;
    }

    /**
     * Writes only when the index differs, so an unchanged adapter is left alone.
     */
    private void initAdapter(HouseMoreAdapter adapter, int initPosition) {
        if (adapter.getSelectPosition() != initPosition) {
            adapter.setSelectPosition(initPosition);
        }
    }

    /**
     * Reapplies the saved indexes before showing below the anchor view, so a reopened popup
     * reflects the last confirmed state.
     */
    public void showPopup(View view) {
        initSelectPosition();
        this.showAsDropDown(view);
    }

    /**
     * true copies the adapters' current indexes; false resets all three to 0, the no-limit entry.
     */
    private void initPosition(boolean result) {
        if (result) {
            roomPosition = roomAdapter.getSelectPosition();
            bathPosition = bathAdapter.getSelectPosition();
            parkPosition = parkAdapter.getSelectPosition();
        } else {
            roomPosition = bathPosition = parkPosition = 0;
        }
    }

    private void initSelectPosition() {
        initAdapter(roomAdapter, roomPosition);
        initAdapter(bathAdapter, bathPosition);
        initAdapter(parkAdapter, parkPosition);
        initEditEnable(roomMin, roomMax, roomPosition < 0);
        initEditEnable(bathMin, bathMax, bathPosition < 0);
        initEditEnable(parkMin, parkMax, parkPosition < 0);
    }

    /**
     * Seeds the popup from outside state. For each row with a negative index, its min and max
     * strings are written into the fields with "0" shown as empty, the reverse of getPrice; those
     * strings must then be non-null. Strings for rows with a preset index are ignored.
     */
    public void initPosition(final int roomPosition, final int bathPosition, final int parkPosition,
                             String roomMinPrice, String roomMaxPrice, String bathMinPrice, String bathMaxPrice, String parkMinPrice, String parkMaxPrice) {//此方法初始化页面数据
        this.roomPosition = roomPosition;
        this.bathPosition = bathPosition;
        this.parkPosition = parkPosition;
        initAdapter(roomAdapter, roomPosition);
        initAdapter(bathAdapter, bathPosition);
        initAdapter(parkAdapter, parkPosition);
        initEditEnable(roomMin, roomMax, roomPosition < 0);
        initEditEnable(bathMin, bathMax, bathPosition < 0);
        initEditEnable(parkMin, parkMax, parkPosition < 0);
        if (roomPosition < 0) {
            roomMin.setText(roomMinPrice.equals("0") ? "" : roomMinPrice);
            roomMax.setText(roomMaxPrice.equals("0") ? "" : roomMaxPrice);
        }
        if (bathPosition < 0) {
            bathMin.setText(bathMinPrice.equals("0") ? "" : bathMinPrice);
            bathMax.setText(bathMaxPrice.equals("0") ? "" : bathMaxPrice);
        }
        if (parkPosition < 0) {
            parkMin.setText(parkMinPrice.equals("0") ? "" : parkMinPrice);
            parkMax.setText(parkMaxPrice.equals("0") ? "" : parkMaxPrice);
        }
    }

    /**
     * 自定义输入框全部设为可输入
     */
    public void setEditEnable(boolean define) {
        roomMin.setEnabled(true);
        roomMax.setEnabled(true);
        bathMin.setEnabled(true);
        bathMax.setEnabled(true);
        parkMin.setEnabled(true);
        parkMax.setEnabled(true);
    }

    /**
     * 获取焦点时显示光标并取消对应列表的选中项
     */
    private void setFocusVisible(EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editText.setCursorVisible(hasFocus);
                if (!hasFocus) {
                    return;
                }
                // Setting -1 makes getModel read this row's fields on confirm.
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
     * 过滤开头是0的输入
     */
    private void filterEditText(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // String.matches must match the whole text, so only a lone "0" is cleared; typing
                // 0 then 5 gives "5", while "50" is kept.
                if (editText.getText().toString().matches("^0")) {
                    editText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Linear search for the first entry whose key equals areaKey. Returns -1 when none matches or
     * the key is null or empty, and initPosition treats -1 as a custom range.
     */
    public int getPosition(String areaKey) {
        int position = -1;
        for (int i = 0; i < datas.size(); i++) {
            if (!TextUtils.isEmpty(areaKey)) {
                if (areaKey.equals(datas.get(i).getAreaKey())) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }
}
