/*
 * A popup where the user picks one bedroom option and one bathroom option from two five-column
 * grids and reports the picks through a SelectCallBack. The constructor loads both option lists,
 * then initWindow sets up the window, inflates the layout, builds the adapters and sizes the popup
 * from the measured content. Clicking a grid item records that item's key and name in fields.
 * Confirm sends the two keys, while the no-limit button clears both selections. setOnClickBack
 * must be called before any button press or dismissal, since every listener calls the callback
 * directly.
 */
package com.cydevex.estates.util.dutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.HouseMoreAdapter;
import com.cydevex.estates.adapter.dadapter.SpacesItemDecoration;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;

import java.util.List;

public class UnitTypePopup extends PopupWindow {
    private Context context;
    /**
     * Read by initWindow during the constructor to choose the animation style, while it still
     * holds its default false.
     */
    private boolean isBottomStyle;
    private int isDetail;
    private SelectCallBack callBack;
    private TextView confirmText;
    private RecyclerView bedroomRecycler;
    private RecyclerView bathroomRecycler;
    private HouseMoreAdapter bedroomAdapter;
    private List<AreaModel> bedroomData;
    private HouseMoreAdapter bathroomAdapter;
    private List<AreaModel> bathroomData;

    /**
     * Key and display name of the selected bedroom option; an empty string means nothing is
     * selected. Confirm sends only the key.
     */
    private String bedroomStrings = "", bedroomValueStrings = "";
    private String bathroomStrings = "", bathroomValueStrings = "";

    public void setOnClickBack(SelectCallBack clickBack) {
        this.callBack = clickBack;
    }

    public UnitTypePopup(Context context) {
        super(context);
        this.context = context;
        // Both lists must be loaded before initWindow runs, because initAdapter hands them to the
        // adapters.
        bedroomData = ModelUtil.initRoomorBathData(context);
        bathroomData = ModelUtil.initRoomorBathData(context);
        initWindow();
    }

    private void initWindow() {
        setOutsideTouchable(true);
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        // Translucent black backdrop behind the content; together with setOutsideTouchable, a
        // touch outside the content closes the popup.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        if (isBottomStyle) {
            setAnimationStyle(R.style.bottomPopupWindow);
        } else {
            setAnimationStyle(R.style.pushPopupWindow);
        }

        View view = View.inflate(context, R.layout.popup_unit_type, null);
        TextView noLimitText = view.findViewById(R.id.condition_no_limit);
        confirmText = view.findViewById(R.id.condition_confirm);
        bedroomRecycler = view.findViewById(R.id.condition_bedroom_recycler);
        bathroomRecycler = view.findViewById(R.id.condition_bathroom_recycler);
        initAdapter();
        // Measuring with unspecified specs (0, 0) gives the content's natural height, which
        // measure() then reads to size the window.
        view.measure(0, 0);
        setContentView(view);
        measure();

        confirmText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Sends the stored keys (empty when a grid has no selection) and then dismisses,
                // which also triggers the dismiss listener.
                callBack.selectCallBack(bedroomStrings, bathroomStrings);
                UnitTypePopup.this.dismiss();
            }
        });

        noLimitText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Tells the callback first, then resets both selections so a reopened popup starts
                // clear; -1 marks no highlighted item in the adapters.
                callBack.noLimit();
                bedroomStrings = "";
                bedroomValueStrings = "";
                bedroomAdapter.setSelectPosition(-1);
                bedroomAdapter.notifyDataSetChanged();
                bathroomStrings = "";
                bathroomValueStrings = "";
                bathroomAdapter.setSelectPosition(-1);
                bathroomAdapter.notifyDataSetChanged();
                UnitTypePopup.this.dismiss();
            }
        });

        // Runs on every close, including after confirm or no-limit, so callBack.dismiss always
        // follows selectCallBack or noLimit.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                callBack.dismiss();
            }
        });
    }

    private void initAdapter() {
        bathroomRecycler.setHasFixedSize(true);
        bathroomRecycler.setNestedScrollingEnabled(false);
        bedroomRecycler.setHasFixedSize(true);
        bedroomRecycler.setNestedScrollingEnabled(false);
        // Both grids use five columns; each recycler gets its own decoration instance rather than
        // sharing one.
        bathroomRecycler.setLayoutManager(new GridLayoutManager(context, 5));
        bedroomRecycler.setLayoutManager(new GridLayoutManager(context, 5));
        SpacesItemDecoration divi1 = new SpacesItemDecoration(20, 5, true);
        SpacesItemDecoration divi2 = new SpacesItemDecoration(20, 5, true);
        bedroomRecycler.addItemDecoration(divi1);
        bathroomRecycler.addItemDecoration(divi2);

        bedroomAdapter = new HouseMoreAdapter(context, 1, bedroomData);
        bedroomRecycler.setAdapter(bedroomAdapter);
        // -1 means no item starts selected.
        bedroomAdapter.setSelectPosition(-1);
        bedroomAdapter.setOnItemClick((position, model, flag) -> {
                    // flag true means the item was chosen, so its key and name are stored. False
                    // means it was deselected, so both fields are cleared and the adapter's
                    // highlight is reset.
                    if (flag) {
                        bedroomStrings = model.getAreaKey();
                        bedroomValueStrings = model.getAreaName();
                    } else {
                        bedroomStrings = "";
                        bedroomValueStrings = "";
                        bedroomAdapter.setSelectPosition(-1);
                    }
                    Log.i("----", bedroomStrings + "----" + bedroomValueStrings);
                }
        );

        bathroomAdapter = new HouseMoreAdapter(context, 1, bathroomData);
        bathroomRecycler.setAdapter(bathroomAdapter);
        bathroomAdapter.setSelectPosition(-1);
        // Same selection handling as the bedroom grid, writing to the bathroom fields instead.
        bathroomAdapter.setOnItemClick((position, model, flag) -> {
                    if (flag) {
                        bathroomStrings = model.getAreaKey();
                        bathroomValueStrings = model.getAreaName();
                    } else {
                        bathroomStrings = "";
                        bathroomValueStrings = "";
                        bathroomAdapter.setSelectPosition(-1);
                    }
                    Log.i("----", bathroomStrings + "----" + bathroomValueStrings);
                }
        );
    }

    private void measure() {
        // Height is capped at 60% of the screen height. For example, on a 2000px screen the cap is
        // 1200: content measured at 1500 gets 1200, and content at 900 keeps 900. The context must
        // be an Activity for the cast to succeed.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        final DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int heightPixel = (int) (metrics.heightPixels * 0.6);
        if (getContentView().getMeasuredHeight() > heightPixel) {
            setHeight(heightPixel);
        } else {
            setHeight(getContentView().getMeasuredHeight());
        }
    }

    /**
     * Implemented by the caller: receives the two selected keys on confirm, a no-limit notice, and
     * a call whenever the popup closes.
     */
    public interface SelectCallBack {
        void selectCallBack(String bedroomStr, String bathroomStr);

        void noLimit();

        void dismiss();
    }
}
