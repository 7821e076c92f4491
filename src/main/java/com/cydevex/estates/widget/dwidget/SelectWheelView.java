/*
 * Builds a bottom-anchored dialog that holds an optional row of column titles above a row of wheel
 * pickers, with a confirm button below. Callers fill the wheels with setContent or with one of the
 * linked-pair setters (floor, area, budget, time). Each of these clears contentLayout and rebuilds
 * it. Callers then may preset selections with setPosition and call show. The pair setters add
 * listeners that move one wheel when the other is selected, so the two selections stay ordered. On
 * confirm, the wheels are collected in child order and handed to WheelCallBack, and then the
 * dialog is cancelled.
 */
package com.cydevex.estates.widget.dwidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevex.estates.R;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SelectWheelView {

    /**
     * Must be an Activity, because initParams casts it to read the screen metrics.
     */
    private Context context;
    private Dialog dialog;
    private LinearLayout titleLayout, contentLayout;
    private Button sureBtn;
    /**
     * Optional. When it is null, confirming only closes the dialog.
     */
    private WheelCallBack callBack;

    public void setCallBack(WheelCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * initParams must run first, since it creates the dialog that setContentView is called on
     * below.
     */
    public SelectWheelView(Context ctx) {
        context = ctx;

        initParams();

        View ContentView = LayoutInflater.from(ctx).inflate(R.layout.dialog_wheel_view, null);
        dialog.setContentView(ContentView);

        titleLayout = ContentView.findViewById(R.id.wheel_title);
        contentLayout = ContentView.findViewById(R.id.wheel_content);
        sureBtn = ContentView.findViewById(R.id.wheel_view_btn);
        // Called with no arguments, the varargs array is empty rather than null, so the title row
        // is made visible but left with no children until setTitle is called again.
        setTitle();

        // The listener reads contentLayout at click time, so it sees whichever wheels the last
        // content setter built.
        sureBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                List<WheelView<String>> wheelViewList = new ArrayList<>();
                List<String> selectList = new ArrayList<>();

                // Walks the wheels in the order they were added, so index i in the callback list
                // matches the i-th data list or position passed in.
                for (int i = 0; i < contentLayout.getChildCount(); i++) {
                    try {
                        WheelView<String> wheelView = (WheelView<String>) contentLayout.getChildAt(i);
                        selectList.add(wheelView.getSelectedItemData());
                        wheelViewList.add(wheelView);
                    } catch (Exception e) {
                        // The first child that is not a WheelView stops the scan, and the wheels
                        // before it are still reported.
                        break;
                    }
                }
                if (callBack != null) {
                    callBack.sureBack(wheelViewList);
                }
                // Cancelling, rather than dismissing, also fires any listener given to
                // setOnCancelListener after a confirm.
                dialog.cancel();
            }
        });
    }

    /**
     * Receives the live WheelView objects, not copies, so the receiver reads each selection with
     * getSelectedItemData or getSelectedItemPosition.
     */
    public interface WheelCallBack {
        void sureBack(List<WheelView<String>> wheelViews);
    }

    private void initParams() {
        // The dialog is created once. The window settings below are applied on every call.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.AddDialog);
        }
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;

            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The dialog takes 40% of the screen height. For example, a display 2000 px tall gives
            // 800 px.
            lp.height = (int) (metrics.heightPixels * 0.4);

            dialogWindow.setAttributes(lp);
        }
    }

    //设置滑轮标题
    public void setTitle(String... strings) {
        // Returns early when the layout has not been inflated yet. This cannot happen after the
        // constructor finishes.
        if (titleLayout == null) {
            return;
        }
        if (strings != null) {
            titleLayout.setVisibility(View.VISIBLE);

            // One params object is shared by all titles, and each has weight 1, so the titles
            // split the row evenly and line up over equally weighted wheels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1;

            // Old titles are removed first, so repeated calls replace the titles instead of adding
            // to them.
            titleLayout.removeAllViews();
            for (String title : strings) {
                TextView textView = new TextView(context);
                textView.setText(title);
                textView.setLayoutParams(params);
                // The dimension is already converted to pixels, so it is applied in PX units to
                // avoid scaling it twice.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_18));
                textView.setTextColor(context.getResources().getColor(R.color.color_default));
                textView.setGravity(Gravity.CENTER);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                titleLayout.addView(textView);
            }
        } else {
            titleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the texts of the current title views in display order, or an empty list if there are
     * none. Every child is cast to TextView, which holds because setTitle adds only TextViews.
     */
    public List<String> getTitle() {
        List<String> titleList = new ArrayList<>();
        if (titleLayout != null) {
            for (int i = 0; i < titleLayout.getChildCount(); i++) {
                TextView textView = (TextView) titleLayout.getChildAt(i);
                titleList.add(textView.getText().toString());
            }
        }
        return titleList;
    }

    //设置滑轮选择内容
    public void setContent(List<String>... dataList) {
        if (contentLayout == null) {
            return;
        }
        if (dataList != null) {
            contentLayout.setVisibility(View.VISIBLE);
            if (contentLayout.getChildCount() > 0) {
                contentLayout.removeAllViews();
            }
            // The raw List type is passed straight to createWheelView. The lists are expected to
            // contain Strings.
            for (List data : dataList) {
                WheelView<String> wheelView = createWheelView(data);
                contentLayout.addView(wheelView);
                wheelView.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
                    @Override
                    public void onWheelScroll(int scrollOffsetY) {

                    }

                    @Override
                    public void onWheelItemChanged(int oldPosition, int newPosition) {

                    }

                    @Override
                    public void onWheelSelected(int position) {

                    }

                    // Scroll state 0 enables the confirm button, and states 1 and 2 disable it.
                    // Any other value leaves the button as it is.
                    @Override
                    public void onWheelScrollStateChanged(int state) {
                        switch (state) {
                            case 0:
                                sureBtn.setEnabled(true);
                                break;
                            case 1:
                            case 2:
                                sureBtn.setEnabled(false);
                                break;
                        }
                    }
                });
            }
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    //设置滑轮选择框位置
    public void setPosition(String... strings) {
        if (strings != null) {
            for (int i = 0; i < strings.length; i++) {
                if (i < contentLayout.getChildCount()) {
                    WheelView<String> wheelView = (WheelView<String>) contentLayout.getChildAt(i);
                    for (int j = 0; j < wheelView.getData().size(); j++) {
                        if (strings[i].equals(wheelView.getItemData(j))) {
                            if (wheelView.getData().size() - 1 < j) {
                                wheelView.setSelectedItemPosition(0);
                            } else {
                                wheelView.setSelectedItemPosition(j);
                            }
                            break;
                        }
                    }
                }
            }
        }

    }

    /**
     * Sets each wheel by index. A position past the end of a wheel's data falls back to 0. For
     * example, with 5 items, position 7 selects item 0. Extra values are ignored.
     */
    public void setPosition(int... position) {
        for (int i = 0; i < position.length; i++) {
            if (i < contentLayout.getChildCount()) {
                WheelView<String> wheelView = (WheelView<String>) contentLayout.getChildAt(i);
                if (wheelView.getData().size() - 1 < position[i]) {
                    wheelView.setSelectedItemPosition(0);
                } else {
                    wheelView.setSelectedItemPosition(position[i]);
                }
            }
        }
    }

    //设置楼层,用于组件联动
    public void setFloorContent(List<String> data) {
        if (data != null) {
            contentLayout.setVisibility(View.VISIBLE);
            if (contentLayout.getChildCount() > 0) {
                contentLayout.removeAllViews();
            }
            // This one list object backs the floor wheel. The selection listener clears and
            // refills it, so it stays captured by the closure.
            List<String> floorChildData = new ArrayList<>();
            floorChildData.add("G");
            floorChildData.add("1");
            WheelView<String> floorChild = createWheelView(floorChildData);
            contentLayout.addView(floorChild);

            WheelView<String> floorTotal = createWheelView(data);
            contentLayout.addView(floorTotal);

            // Only the floor wheels change the confirm button from their scroll-state callbacks.
            // The area, budget and time setters leave it untouched.
            floorTotal.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
                @Override
                public void onWheelScroll(int scrollOffsetY) {

                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {

                }

                @Override
                public void onWheelSelected(int position) {
                    floorChildData.clear();
                    // The selected item must parse as an int, otherwise Integer.parseInt throws
                    // NumberFormatException.
                    int total = Integer.parseInt(floorTotal.getSelectedItemData());
                    // Produces total + 1 entries: "G" for 0, then 1 through total. For example, a
                    // total of 3 gives G, 1, 2, 3, and a total of 0 gives just G.
                    for (int i = 0; i <= total; i++) {
                        if (i == 0) {
                            floorChildData.add("G");
                        } else {
                            floorChildData.add(String.valueOf(i));
                        }
                    }
                    // The floor wheel is handed its new item list here, after the refill.
                    floorChild.setData(floorChildData);
                }

                @Override
                public void onWheelScrollStateChanged(int state) {
                    switch (state) {
                        case 0:
                            sureBtn.setEnabled(true);
                            break;
                        case 1:
                        case 2:
                            sureBtn.setEnabled(false);
                            break;
                    }
                }
            });

            floorChild.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
                @Override
                public void onWheelScroll(int scrollOffsetY) {

                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {

                }

                @Override
                public void onWheelSelected(int position) {

                }

                @Override
                public void onWheelScrollStateChanged(int state) {
                    switch (state) {
                        case 0:
                            sureBtn.setEnabled(true);
                            break;
                        case 1:
                        case 2:
                            sureBtn.setEnabled(false);
                            break;
                    }
                }
            });
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    //设置面积,用于组件联动
    public void setAreaContent(List<String> area1, List<String> area2) {
        if (area1 != null) {
            contentLayout.setVisibility(View.VISIBLE);
            if (contentLayout.getChildCount() > 0) {
                contentLayout.removeAllViews();
            }
            WheelView<String> wheel1 = createWheelView(area1);
            contentLayout.addView(wheel1);

            // Unlike area1, area2 is not checked for null before it is used.
            WheelView<String> wheel2 = createWheelView(area2);
            contentLayout.addView(wheel2);

            wheel2.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
                @Override
                public void onWheelScroll(int scrollOffsetY) {

                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {

                }

                @Override
                public void onWheelSelected(int position) {
                    // When wheel2 drops to or below wheel1, wheel1 is pulled to one step below
                    // wheel2. For example, with wheel1 at 4 and wheel2 selected at 3, wheel1 moves
                    // to 2. If wheel2 reaches 0, it is pushed back to 1 and wheel1 is set to 0.
                    if (wheel1.getSelectedItemPosition() >= position) {
                        if (position > 0) {
                            wheel1.setSelectedItemPosition(position - 1);
                        } else {
                            wheel1.setSelectedItemPosition(0);
                            wheel2.setSelectedItemPosition(1);
                        }
                    }
                }

                @Override
                public void onWheelScrollStateChanged(int state) {

                }
            });

            wheel1.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
                @Override
                public void onWheelScroll(int scrollOffsetY) {

                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {

                }

                @Override
                public void onWheelSelected(int position) {
                    // Selecting wheel1 at or above wheel2 raises wheel2 to the same index, so the
                    // pair may end equal here.
                    if (wheel2.getSelectedItemPosition() <= position) {
                        wheel2.setSelectedItemPosition(position);
                    }
                }

                @Override
                public void onWheelScrollStateChanged(int state) {

                }
            });
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    //设置价格,用于组件联动
    public void setBudge(List<String> budge1, List<String> budge2) {
        if (budge1 != null) {
            contentLayout.setVisibility(View.VISIBLE);
            if (contentLayout.getChildCount() > 0) {
                contentLayout.removeAllViews();
            }

            WheelView<String> wheel1 = createWheelView(budge1);
            contentLayout.addView(wheel1);

            WheelView<String> wheel2 = createWheelView(budge2);
            contentLayout.addView(wheel2);

            wheel2.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
                @Override
                public void onWheelScroll(int scrollOffsetY) {

                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {

                }

                @Override
                public void onWheelSelected(int position) {
                    // Lowers wheel1 to wheel2's index whenever wheel1 is at or above it. For
                    // example, with wheel1 at 5 and wheel2 selected at 2, wheel1 becomes 2.
                    if (wheel1.getSelectedItemPosition() >= position) {
                        wheel1.setSelectedItemPosition(position);
                    }
                }

                @Override
                public void onWheelScrollStateChanged(int state) {

                }
            });

            wheel1.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
                @Override
                public void onWheelScroll(int scrollOffsetY) {

                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {

                }

                @Override
                public void onWheelSelected(int position) {
                    // Raises wheel2 to wheel1's index whenever wheel2 is at or below it.
                    if (wheel2.getSelectedItemPosition() <= position) {
                        wheel2.setSelectedItemPosition(position);
                    }
                }

                @Override
                public void onWheelScrollStateChanged(int state) {

                }
            });
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    //设置时间,用于组件联动
    public void setTime(List<String> time1, List<String> time2) {
        if (time1 != null) {
            contentLayout.setVisibility(View.VISIBLE);
            if (contentLayout.getChildCount() > 0) {
                contentLayout.removeAllViews();
            }

            WheelView<String> wheel1 = createWheelView(time1);
            contentLayout.addView(wheel1);

            WheelView<String> wheel2 = createWheelView(time2);
            contentLayout.addView(wheel2);

            wheel1.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
                @Override
                public void onWheelScroll(int scrollOffsetY) {

                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {

                }

                @Override
                public void onWheelSelected(int position) {
                    // For example, wheel2 has 5 items (last = 4). Selecting wheel1 at 2 while
                    // wheel2 is at 1 moves wheel2 to 3. Selecting wheel1 at 4 sets wheel2 to 4 and
                    // pulls wheel1 back to 3.
                    if (wheel2.getSelectedItemPosition() <= position) {
                        // last is taken from wheel2's list and is also used to position wheel1 in
                        // the else branch.
                        int last = wheel2.getData().size() - 1;
                        if (position < last) {
                            wheel2.setSelectedItemPosition(position + 1);
                        } else {
                            wheel2.setSelectedItemPosition(last);
                            wheel1.setSelectedItemPosition(last - 1);
                        }
                    }
                }

                @Override
                public void onWheelScrollStateChanged(int state) {

                }
            });

            wheel2.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
                @Override
                public void onWheelScroll(int scrollOffsetY) {

                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {

                }

                @Override
                public void onWheelSelected(int position) {
                    // Mirrors the wheel1 rule: wheel1 moves to one below wheel2. At position 0
                    // there is no room below, so wheel2 is bumped to 1 and wheel1 is set to 0.
                    if (wheel1.getSelectedItemPosition() >= position) {
                        if (position > 0) {
                            wheel1.setSelectedItemPosition(position - 1);
                        } else {
                            wheel1.setSelectedItemPosition(0);
                            wheel2.setSelectedItemPosition(1);
                        }
                    }
                }

                @Override
                public void onWheelScrollStateChanged(int state) {

                }
            });
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Guarded, so calling show or cancel twice does nothing the second time.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void cancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * The listener also runs after a confirm, because the confirm button cancels the dialog.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        if (dialog != null) {
            dialog.setOnCancelListener(onCancelListener);
        }
    }

    /**
     * Applies the shared wheel styling. Weight 1 with MATCH_PARENT makes all wheels in the row
     * share the width equally.
     */
    private WheelView<String> createWheelView(List<String> stringList) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER;

        WheelView<String> wheelView = new WheelView<>(context);
        wheelView.setData(stringList);
        wheelView.setLayoutParams(params);
        // Text size 18, with the second argument passed as true.
        wheelView.setTextSize(18, true);
        wheelView.setShowDivider(true);
        wheelView.setLineSpacing(context.getResources().getDimension(R.dimen.dp_5));
        wheelView.setDividerHeight(0.5f);
        wheelView.setDividerColor(context.getResources().getColor(R.color.color_background));

        wheelView.setBackgroundColor(context.getResources().getColor(R.color.white));
        wheelView.setNormalItemTextColor(context.getResources().getColor(R.color.color_base_3));
        wheelView.setSelectedItemTextColor(context.getResources().getColor(R.color.color_base_1));
        // Every new wheel starts on its first item. setPosition can change this afterwards.
        wheelView.setSelectedItemPosition(0);

        return wheelView;
    }
}
