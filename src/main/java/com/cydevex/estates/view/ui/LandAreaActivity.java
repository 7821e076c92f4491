/*
 * Lets the user pick a land area range, either from a preset list or by typing a minimum and
 * maximum, and returns it to the caller. initView finds the inputs and wires the confirm and "no
 * limit" buttons. initData builds the preset adapter and restores the earlier choice. The result
 * goes back through setResult with code 83, as a bundle whose "key" is "min,max" (with "0" meaning
 * no bound) and whose "value" is the display name. The static tagPosition carries the last chosen
 * preset index to the next opening of the screen.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.search.ConditionSelectAdapter;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;

import java.util.List;

public class LandAreaActivity extends BaseEventActivity {

    @BindView(R.id.land_area_head_view)
    BaseHeadView landAreaHeadView;

    private View customPrice;
    private EditText minPrice, maxPrice;
    private TextView noLimitText, confirmText;

    private List<AreaModel> datas;
    private ConditionSelectAdapter adapter;
    /**
     * Static, so it outlives this activity instance within the process; -1 means a typed range or
     * "no limit" was last confirmed, otherwise it holds the preset index to reselect.
     */
    private static int tagPosition = -1;

    @Override
    protected int setContentView() {
        return R.layout.popup_condition;
    }

    @Override
    protected void initView() {
        landAreaHeadView.setVisibility(View.VISIBLE);
        landAreaHeadView.setTitleText( getBundleValue("title"));

        customPrice = findViewById(R.id.house_custom_price);
        minPrice = customPrice.findViewById(R.id.item_min_price);
        maxPrice = customPrice.findViewById(R.id.item_max_price);

        minPrice.setInputType(InputType.TYPE_CLASS_PHONE);
        maxPrice.setInputType(InputType.TYPE_CLASS_PHONE);

        // Only the digits 0-9 are accepted, so no decimal point or sign can be typed even though
        // the values are later parsed as floats.
        minPrice.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        maxPrice.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

        filterEditText(minPrice);
        filterEditText(maxPrice);

        confirmText = findViewById(R.id.item_condition_confirm);
        confirmText.setEnabled(true);
        noLimitText = findViewById(R.id.item_condition_cancel);

        confirmText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                AreaModel model;

                // A selected preset takes priority, and anything typed in the boxes is then
                // ignored.
                if (adapter.getSelectPosition() >= 0) {
                    model = datas.get(adapter.getSelectPosition());
                } else {
                    // An empty max reads as "0", meaning no upper bound, so the order check is
                    // skipped; min 50 with max 30 shows a toast and returns with no result, while
                    // min 50 with max empty gives key "50,0".
                    if (!getAreaSize(maxPrice).equals("0")) {
                        try {
                            if (Float.parseFloat(getAreaSize(maxPrice)) < Float.parseFloat(getAreaSize(minPrice))) {
                                ToastUtils.showShort( getString(R.string.str_input_right_rank));
                                return;
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.getMessage());
                        }
                    }
                    String key = getAreaSize(minPrice) + "," + getAreaSize(maxPrice);
                    String name = priceName(getAreaSize(minPrice), getAreaSize(maxPrice));
                    model = new AreaModel(key, name);
                }

                // For a typed range this stores -1, so the next opening refills the boxes from the
                // passed-in key instead of preselecting a preset.
                tagPosition = adapter.getSelectPosition();
                String key = model.getAreaKey(), name = model.getAreaName();
                Bundle bundle = new Bundle();
                bundle.putString("key", key);
                bundle.putString("value", name);
                setResult(bundle, 83);
            }
        });

        noLimitText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // "No limit" forgets any remembered preset and returns the key "0,0".
                tagPosition = -1;
                String priceValue = getString(R.string.chooseprice_unlimited);
                Bundle bundle = new Bundle();
                bundle.putString("key", "0,0");
                bundle.putString("value", priceValue);
                setResult(bundle, 83);
            }
        });
    }

    @Override
    protected void onMultiClick(View view) {

    }

    @Override
    protected void initData() {
        // initAdapter touches minPrice and maxPrice, so it depends on initView having already
        // found them.
        initAdapter();

        RecyclerView recyclerView = findViewById(R.id.item_condition_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    public String getAreaSize(EditText editText) {
        String size = editText.getText().toString();
        // An empty box becomes "0", the same marker the key and priceName use for an open bound.
        return TextUtils.isEmpty(size) ? "0" : size;
    }

    private void initAdapter() {
        datas = ModelUtil.initLandArea(this);

        (adapter = new ConditionSelectAdapter<AreaModel>(this, datas, true) {
            @Override
            protected void onBindView(TextView textView, AreaModel bean, int position) {
                textView.setText(bean.getAreaName());
            }

            @Override
            protected void onItemClick(List<AreaModel> selectData, AreaModel bean, int position) {
                // The typed-range boxes stay editable only while no preset is selected.
                initEditText(getSelectPosition() < 0);
            }
        }).setInitSinglePosition(tagPosition);

        initEditText(tagPosition < 0);

        // With no remembered preset, the boxes are refilled from the "key" extra; "100,0" puts 100
        // in min and leaves max empty, and a key without a comma leaves both boxes untouched.
        if (tagPosition < 0) {
            String areaBelow = getBundleValue("key");
            String[] arr = areaBelow.split(",");
            if (arr.length >= 2) {
                minPrice.setText(arr[0].equals("0") ? "" : arr[0]);
                maxPrice.setText(arr[1].equals("0") ? "" : arr[1]);
            }
        }
    }

    /**
     * Builds the display name: "0","0" gives the unlimited text, "20","0" gives "20 - " plus the
     * unlimited text, and "20","80" gives "20 - 80".
     */
    private String priceName(String minPrice, String maxPrice) {
        if (minPrice.equals("0") && maxPrice.equals("0")) {
            return getString(R.string.morcondition_unlimited);
        }

        if (maxPrice.equals("0")) {
            return minPrice + " - " + getString(R.string.morcondition_unlimited);
        } else {
            return minPrice + " - " + maxPrice;
        }
    }

    private void initEditText(boolean isEdit) {
        minPrice.setEnabled(isEdit);
        maxPrice.setEnabled(isEdit);
    }

    private void filterEditText(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // String.matches needs the whole text to match, so only text that is exactly "0"
                // is cleared, which stops a range from starting with zero; the setText call fires
                // this watcher again with empty text, which does not match, so it does not loop.
                if (editText.getText().toString().matches("^0")) {
                    editText.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }
}
