/*
 * Shows a full-width popup that lists search condition presets from a shared
 * ConditionSelectAdapter, optionally with a min/max price field pair, and reports presses and
 * dismissal through SelectCallBack. initWindow inflates the layout, attaches focus and text
 * listeners to both fields, hooks up the adapter, then sizes the window from the measured content.
 * The left button starts out with the cancel label, and setVisibleLimitText switches it to the
 * no-limit label. Focusing a price field resets the adapter selection to -1; confirming leaves the
 * typed prices as they are.
 */
package com.cydevex.estates.util.dutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.search.ConditionSelectAdapter;
import com.cydevex.estates.util.LogUtil;

/**
 * 类描述：替代选择框
 */
public class ConditionPopup2 extends PopupWindow {

    /**
     * Shared with the caller; its selected position is read or reset by the focus listeners and
     * setEditEnable.
     */
    private ConditionSelectAdapter adapter;
    private Context context;
    private TextView confirmText, noLimitText;
    private View customPrice;
    private EditText minPrice, maxPrice;
    /**
     * Stays null until setOnClickBack is called; each handler checks it, so presses and dismissals
     * before then do nothing.
     */
    private SelectCallBack callBack;

    public void setOnClickBack(SelectCallBack clickBack) {
        callBack = clickBack;
    }

    /**
     * leftCallBack fires from the left (cancel or no-limit) button, rightCallBack from the confirm
     * button, and dismiss from the window's dismiss listener.
     */
    public interface SelectCallBack {
        void leftCallBack(View view);

        void rightCallBack(View view);

        void dismiss();
    }

    /**
     * Same as the four-argument form with isPhone false; the context must be an Activity, because
     * measure casts it to read the display size.
     */
    public ConditionPopup2(Context context, ConditionSelectAdapter adapter, boolean isCustomPrice) {
        super(context);
        this.context = context;
        this.adapter = adapter;
        initWindow(isCustomPrice, false);
    }

    public ConditionPopup2(Context context, ConditionSelectAdapter adapter, boolean isCustomPrice, boolean isPhone) {
        super(context);
        this.context = context;
        this.adapter = adapter;
        initWindow(isCustomPrice, isPhone);
    }

    private void initWindow(boolean isCustomPrice, boolean isPhone) {

        // A focusable popup that closes on outside touches lets the price fields take the soft
        // keyboard, and ADJUST_PAN pans the window instead of resizing it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setAnimationStyle(R.style.bottomPopupWindow);
        View view = View.inflate(context, R.layout.popup_condition, null);
        customPrice = view.findViewById(R.id.house_custom_price);
        minPrice = customPrice.findViewById(R.id.item_min_price);
        maxPrice = customPrice.findViewById(R.id.item_max_price);
        // The fields get their listeners even when hidden with GONE, so the price setters and
        // getters still work on them.
        customPrice.setVisibility(isCustomPrice ? View.VISIBLE : View.GONE);
        setFocusVisible(minPrice);
        setFocusVisible(maxPrice);
        // Runs before the text watchers are added; setEditEnable later replaces whatever input
        // type this sets with TYPE_CLASS_NUMBER.
        setPhoneNum(isPhone);
        filterEditText(minPrice);
        filterEditText(maxPrice);
        confirmText = view.findViewById(R.id.item_condition_confirm);
        noLimitText = view.findViewById(R.id.item_condition_cancel);
        // Gives the left button the cancel label until setVisibleLimitText puts the no-limit label
        // on it.
        noLimitText.setText(context.getString(R.string.cancel));
        RecyclerView recyclerView = view.findViewById(R.id.item_condition_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Measuring with zero (UNSPECIFIED) specs gives the content its natural height, which
        // measure() needs; a view that was never measured reports 0.
        view.measure(0, 0);
        setContentView(view);

        //计算弹起的高度
        measure();
        confirmText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (callBack != null) {
                    // Only hands the press to the callback; the price fields are left as typed
                    // even when a list row is selected.
                    callBack.rightCallBack(v);
                }

            }
        });


        noLimitText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (callBack != null)
                    callBack.leftCallBack(v);
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (callBack != null) {
                    callBack.dismiss();
                }
            }
        });


    }

    /**
     * Width always matches the parent; height is the measured content height capped at 60% of the
     * display height, e.g. a 1920 px display gives a 1152 px cap, so content measured at 1400 px
     * gets 1152 and content at 800 px keeps 800.
     */
    private void measure() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        DisplayMetrics metric = new DisplayMetrics();
        // Throws ClassCastException if the popup was built with a context that is not an Activity.
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int height = (int) (metric.heightPixels * 0.6);
        LogUtil.i("----height--heightPixels---" + height);
        LogUtil.i("----height--popup---" + getContentView().getMeasuredHeight());
        if (getContentView().getMeasuredHeight() > height) {
            setHeight(height);
        } else {
            setHeight(getContentView().getMeasuredHeight());
        }

    }

    /**
     * With flag set, both fields show a phone keypad and accept only the digits 0 to 9, so a "$"
     * cannot be typed.
     */
    private void setPhoneNum(boolean flag) {
        if (flag) {
            minPrice.setInputType(InputType.TYPE_CLASS_PHONE);
            maxPrice.setInputType(InputType.TYPE_CLASS_PHONE);
            minPrice.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            maxPrice.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }
    }

    /**
     * Runs on both gaining and losing focus, so any focus move into, between or out of the fields
     * clears the list selection.
     */
    private void setFocusVisible(EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editText.setCursorVisible(hasFocus);
                adapter.setSelectPositon(-1);
            }
        });
    }

    public void setRightEnable(boolean flag) {
        confirmText.setEnabled(flag);
    }


    /**
     * Changes only visibility, so the button keeps whatever label it has.
     */
    public void setVisibleLimit(int visibleLimit) {
        noLimitText.setVisibility(visibleLimit);
    }

    /**
     * Sets the visibility and also swaps the label to the no-limit string.
     */
    public void setVisibleLimitText(int visibleLimit) {
        noLimitText.setVisibility(visibleLimit);
        noLimitText.setText(context.getString(R.string.str_no_limit));
    }

    /**
     * Passing "0" also ends with an empty field, because the watcher from filterEditText clears
     * text that is exactly "0".
     */
    public void setMinPrice(String minP) {
        minPrice.setText(minP);
    }

    /**
     * A "0" is shown as an empty field, the reverse of getMaxPrice turning empty text into "0";
     * maxP must not be null.
     */
    public void setMaxPrice(String maxP) {
        maxPrice.setText(maxP.equals("0") ? "" : maxP);
    }

    /**
     * Empty text yields "0", and every "$" is removed, e.g. "$1500" gives "1500".
     */
    public String getMinPrice() {
        String minPriceInfo = minPrice.getText().toString();
        minPriceInfo = TextUtils.isEmpty(minPriceInfo) ? "0" : minPriceInfo;
        return minPriceInfo.replace("$", "");
    }

    public String getMaxPrice() {
        String maxPriceInfo = maxPrice.getText().toString();
        maxPriceInfo = TextUtils.isEmpty(maxPriceInfo) ? "0" : maxPriceInfo;
        return maxPriceInfo.replace("$", "");
    }

    public void setEditEnable(boolean enable) {
        // Disabling a focused field moves focus, and the focus listener then drops the list
        // selection, so the preset just picked is put back.
        int selected = adapter.getSelectPosition();
        minPrice.setEnabled(enable);
        maxPrice.setEnabled(enable);
        adapter.setSelectPositon(selected);
        // Runs whether enabling or disabling, and overrides the phone input type that setPhoneNum
        // may have set.
        minPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
        maxPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
    }


    /**
     * String.matches needs the whole text to match, so only text that is exactly "0" is cleared
     * ("05" stays); text that is only "$" is cleared too. Each setText re-enters this watcher with
     * empty text, which neither rule matches, so it stops there.
     */
    private void filterEditText(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (editText.getText().toString().matches("^0")) {
                    editText.setText("");

                } else {
                    if (s.toString().equals("$") && s.toString().length() == 1) {
                        editText.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }
    /**
     * 去除第一位为‘0’的字符
     *
     * @param editText
     */
    private void filterMinEditText(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For text of three or more characters whose first '0' is at index 1, that
                // character is removed and the cursor moved to the end; setText re-enters the
                // watcher, so "1005" becomes "105" and then "15", where the length rule stops.
                if (s.toString().length() >= 3) {
                    if (s.toString().indexOf("0") == 1) {
                        StringBuilder stringBuilder = new StringBuilder(s.toString());
                        stringBuilder.replace(1, 2, "");
                        editText.setText(stringBuilder.toString());
                        //光标的位置  重新赋值时  要重新定位光标的位置  editText为输入框的控件
                        Selection.setSelection(editText.getText(), editText.getText().toString().length());
                    }
                }
                // A lone "$" is cleared, so the field never keeps a bare currency sign.
                if (s.toString().equals("$") && s.toString().length() == 1) {
                    editText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
