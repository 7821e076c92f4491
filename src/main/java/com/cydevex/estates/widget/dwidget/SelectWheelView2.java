/*
 * Builds a bottom-anchored dialog that shows a row of string wheels side by side, with an optional
 * row of column titles above them. The constructor inflates the layout, sizes the window and wires
 * the confirm and cancel buttons. Callers then fill the wheels with one of the content setters,
 * optionally preselect items with setPosition, and call show. Every content setter clears and
 * refills contentLayout, and confirm and setPosition both read that layout's children by index.
 * Several setters link two wheels through selection listeners so that one wheel's choice limits
 * the other, while scroll-state listeners turn confirm off whenever a wheel is moving.
 */
package com.cydevex.estates.widget.dwidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class SelectWheelView2 {

    /**
     * Used to inflate views and read resources, and cast to Activity in initParams, so it must be
     * an Activity or construction throws ClassCastException.
     */
    private Context context;
    /**
     * Created lazily in initParams; show, cancel and setOnCancelListener all guard against it
     * being null.
     */
    private Dialog dialog;
    private LinearLayout titleLayout;
    /**
     * Holds the wheels only, in column order; child index i is the wheel that setPosition and the
     * confirm button treat as column i.
     */
    private LinearLayout contentLayout;
    /**
     * Enabled and disabled by the scroll-state listeners so confirm cannot fire while a wheel is
     * still settling.
     */
    private Button sureBtn;
    private Button cancleBtn;

    /**
     * May stay null, in which case confirm just closes the dialog.
     */
    private WheelCallBack callBack;
    public void setCallBack(WheelCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the wheels left to right, so the receiver reads each column's choice with
     * getSelectedItemData.
     */
    public interface WheelCallBack {
        void sureBack(List<WheelView<String>> wheelViews);
    }

    /**
     * initParams must run before setContentView because it is what creates the dialog; the layout
     * is inflated with no parent and then handed to the dialog.
     */
    public SelectWheelView2(Context context) {

        this.context = context;
        initParams();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_view2,null);
        dialog.setContentView(view);

        titleLayout = view.findViewById(R.id.wheel_title);
        contentLayout = view.findViewById(R.id.wheel_content);
        sureBtn = view.findViewById(R.id.wheel_view_btn);
        cancleBtn = view.findViewById(R.id.wheel_view_cancel_btn);
        // A call with no arguments passes an empty array rather than null, so the title row is
        // shown with no text in it until a later setTitle call fills it.
        setTitle();
        // Cancel closes the dialog without invoking the callback.
        cancleBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dialog.cancel();
            }
        });
        sureBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                List<WheelView<String>> wheels = new ArrayList<>();
                List<String> selectData = new ArrayList<>();
                // Walks the children in order and stops at the first one that is not a WheelView,
                // or whose selected item is not a String, because the cast throws and the catch
                // breaks the loop; only the wheels before that child are reported.
                for (int i=0; i<contentLayout.getChildCount(); i++){
                    try {
                        WheelView wheelView = (WheelView) contentLayout.getChildAt(i);
                        String selectItemData =  (String) wheelView.getSelectedItemData();
                        selectData.add(selectItemData);
                        wheels.add(wheelView);
                    }catch (Exception p){
                        break;
                    }
                }
                // The callback runs before the dialog closes, and because closing uses cancel, any
                // listener set through setOnCancelListener also fires after a confirm.
                if (callBack != null){
                    callBack.sureBack(wheels);
                }
                dialog.cancel();
            }
        });

    }

    /**
     * Creates the dialog with the custom style only once, then docks its window to the bottom of
     * the screen at full width and a fixed fraction of the screen height.
     */
    private void initParams() {
        if (dialog == null){
            //设置自定义的dialog样式
            dialog = new Dialog(context, R.style.AddDialog);
        }
        //获取Dialog的window窗口对象
        Window window = dialog.getWindow();
        //判断不为空进行初始化
        if (window != null) {
            //设置窗口的显示位置,这时候在底部
            window.setGravity(Gravity.BOTTOM);
            //设置window进入和退出动画
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            //去除windows内部边框，这样才能真正 的全屏
            window.getDecorView().setPadding(0, 0, 0, 0);
            //获得布局对象
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            DisplayMetrics d = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
            // For example, a 2400-pixel-tall display gives a 960-pixel dialog, whatever the number
            // of wheels or items.
            int height = (int) (d.heightPixels * 0.4); // 高度设置为屏幕的0.4

            attributes.height = height;
            //设置窗口的参数给dialog
            window.setAttributes(attributes);
        }

    }

    /**
     * 设置对话框标题
     */
    public void setTitle(String... titles){
        // Returns quietly if the inflated layout has no title container.
        if(titleLayout == null)
            return;
        // A null array hides the title row, while an empty array shows it empty.
        if(titles != null){
            titleLayout.setVisibility(View.VISIBLE);
            // One params object is shared by every title, and weight 1 gives each an equal share
            // of the width; wheels get the same weight in createWheelView, so three titles line up
            // over three wheels.
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleParams.weight = 1;
            titleLayout.removeAllViews();
            for (String str : titles) {
                TextView textView = new TextView(context);
                textView.setText(str);
                textView.setLayoutParams(titleParams);
                // getDimension already returns pixels, so the size is applied as PX to avoid
                // scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.sp_16));
                textView.setTextColor(context.getResources().getColor( R.color.color_base_1));
                textView.setGravity(Gravity.CENTER);
                titleLayout.addView(textView);
            }
        }else {
            titleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads back the text of each title child in order, assuming every child is a TextView;
     * returns an empty list when there is no title container.
     */
    public List<String> getTitle(){
        List<String> strings = new ArrayList<>();
        if(titleLayout != null){

            for (int i = 0; i < titleLayout.getChildCount(); ++i) {
                strings.add(((TextView) titleLayout.getChildAt(i)).getText().toString());
            }
        }
        return strings;
    }



    /**
    * 设置滚轮内容
    */
    public void setContent(List<String>... datas){
        if(contentLayout == null)
            return;
        if(datas != null){
            contentLayout.setVisibility(View.VISIBLE);
            // Clears earlier wheels so repeated calls replace the columns rather than appending to
            // them.
            if(contentLayout.getChildCount()>0)
                contentLayout.removeAllViews();
            for(List<String> list:datas){
                WheelView totalWheelView = createWheelView(list);
                contentLayout.addView(totalWheelView);
                totalWheelView.setOnWheelChangedListener(new WheelView.OnWheelChangedListener(){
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
                        // Confirm is re-enabled only when the wheel reports it has stopped, so the
                        // callback always reads a settled selection.
                        switch (state){
                            case 1: //手指拖动滚轮
                                sureBtn.setEnabled(false);
                                break;
                            case 2://滚轮滚动
                                sureBtn.setEnabled(false);
                                break;
                            case 0://滚轮停止
                                sureBtn.setEnabled(true);
                                break;
                        }
                    }
                });
            }
        }else {
            contentLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 设置滚动轮
     */
    public void setPosition(String... positions){
        if(positions != null){
            for (int i=0; i<positions.length; i++){
                if(i < contentLayout.getChildCount()){
                    WheelView wheelView = (WheelView) contentLayout.getChildAt(i);
                    for (int j=0; j<wheelView.getData().size(); j++){
                        if(positions[i].equals(wheelView.getItemData(j))){
                            if(wheelView.getData().size() -1 < j){
                                wheelView.setSelectedItemPosition(0);
                            }else{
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
     * 设置滚动轮
     */
    public void setPosition(int... positions){


        // An index past the end of a wheel's data falls back to item 0; with five items, an index
        // of 7 selects the first item, and extra indexes beyond the wheel count are ignored.
        for (int i=0; i<positions.length; i++){
            if(i < contentLayout.getChildCount()){
                WheelView wheelView = (WheelView) contentLayout.getChildAt(i);
                if(wheelView.getData().size() -1 < positions[i]){
                    wheelView.setSelectedItemPosition(0);
                }else{
                    wheelView.setSelectedItemPosition(positions[i]);
                }

            }
        }
    }

    /**
     * 楼层设置
     */
    public void setFloorContent(List<String> floors){
        if(floors != null){
            contentLayout.setVisibility(View.VISIBLE);
            if(contentLayout.getChildCount()>0)
                contentLayout.removeAllViews();
            // This same list is captured by the listener below, which clears and refills it before
            // passing it back to the left wheel.
            List<String> childData = new ArrayList<>();
            childData.add("G");
            childData.add("1");
            WheelView childWheelView = createWheelView(childData);
            contentLayout.addView(childWheelView);
            WheelView totalWheelView = createWheelView(floors);
            contentLayout.addView(totalWheelView);
            totalWheelView.setOnWheelChangedListener(new WheelView.OnWheelChangedListener(){
                @Override
                public void onWheelScroll(int scrollOffsetY) {

                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {

                }

                @Override
                public void onWheelSelected(int position) {
                    childData.clear();
                    // The selected total must be a numeric string, or parseInt throws
                    // NumberFormatException.
                    int total = Integer.parseInt((String) totalWheelView.getSelectedItemData());
                    // Index 0 is shown as G, so a total of 3 produces G, 1, 2, 3, four entries in
                    // all.
                    for (int i = 0; i <= total; i++) {
                        if(i == 0 ){
                            childData.add("G");
                        }else {
                            childData.add(String.valueOf(i));
                        }

                    }
                    // Setting the data again refreshes the left wheel with the rebuilt list.
                    childWheelView.setData(childData);
                }

                @Override
                public void onWheelScrollStateChanged(int state) {
                    switch (state){
                        case 1: //手指拖动滚轮
                            sureBtn.setEnabled(false);
                            break;
                        case 2://滚轮滚动
                            sureBtn.setEnabled(false);
                            break;
                        case 0://滚轮停止
                            sureBtn.setEnabled(true);
                            break;
                    }
                }
            });
            // The left wheel has its own scroll-state listener so that moving either column
            // disables confirm.
            childWheelView.setOnWheelChangedListener(new WheelView.OnWheelChangedListener(){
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
                    switch (state){
                        case 1: //手指拖动滚轮
                            sureBtn.setEnabled(false);
                            break;
                        case 2://滚轮滚动
                            sureBtn.setEnabled(false);
                            break;
                        case 0://滚轮停止
                            sureBtn.setEnabled(true);
                            break;
                    }
                }
            });
        }else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 两个联动滚轮，第二个的位置不小于第一个
     */
    public void setAreaContent(List<String> provinces,List<String> cities){
        if(provinces != null){
            contentLayout.setVisibility(View.VISIBLE);
            if(contentLayout.getChildCount()>0)
                contentLayout.removeAllViews();
            WheelView childWheelView = createWheelView(provinces);
            contentLayout.addView(childWheelView);
            WheelView totalWheelView = createWheelView(cities);
            contentLayout.addView(totalWheelView);
            totalWheelView.setOnWheelChangedListener(new WheelView.OnWheelChangedListener(){
                @Override
                public void onWheelScroll(int scrollOffsetY) {

                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {

                }

                @Override
                public void onWheelSelected(int position) {

                    // If the left wheel is at 4 and the right stops at 2, the left moves to 1; if
                    // the right stops at 0, the left goes to 0 and the right is forced to 1, which
                    // needs at least two items on the right.
                    if(childWheelView.getSelectedItemPosition() >= position){
                        if(position > 0){
                            childWheelView.setSelectedItemPosition(position - 1);
                        }else {
                            childWheelView.setSelectedItemPosition(0);
                            totalWheelView.setSelectedItemPosition(1);
                        }
                    }
                }

                @Override
                public void onWheelScrollStateChanged(int state) {

                }
            });

            childWheelView.setOnWheelChangedListener(new WheelView.OnWheelChangedListener(){
                @Override
                public void onWheelScroll(int scrollOffsetY) {

                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {

                }

                @Override
                public void onWheelSelected(int position) {
                    // Moving the left wheel to 5 while the right sits at 3 pulls the right up to
                    // 5, so from this side equal positions are allowed.
                    if(totalWheelView.getSelectedItemPosition() <= position){
                        totalWheelView.setSelectedItemPosition(position);
                    }
                }

                @Override
                public void onWheelScrollStateChanged(int state) {

                }
            });
        }else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same two-column layout as setAreaContent, but both directions allow equal positions: the
     * left can never end up past the right.
     */
    public void setBudge(List<String> provinces,List<String> cities){
        if(provinces != null){
            contentLayout.setVisibility(View.VISIBLE);
            if(contentLayout.getChildCount()>0)
                contentLayout.removeAllViews();
            WheelView childWheelView = createWheelView(provinces);
            contentLayout.addView(childWheelView);
            WheelView totalWheelView = createWheelView(cities);
            contentLayout.addView(totalWheelView);
            totalWheelView.setOnWheelChangedListener(new WheelView.OnWheelChangedListener(){
                @Override
                public void onWheelScroll(int scrollOffsetY) {

                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {

                }

                @Override
                public void onWheelSelected(int position) {

                    // If the right wheel stops at 2 while the left is at 4, the left is pulled
                    // down to 2, not below it.
                    if(childWheelView.getSelectedItemPosition() >= position){
                        childWheelView.setSelectedItemPosition(position);
                    }
                }

                @Override
                public void onWheelScrollStateChanged(int state) {

                }
            });

            childWheelView.setOnWheelChangedListener(new WheelView.OnWheelChangedListener(){
                @Override
                public void onWheelScroll(int scrollOffsetY) {

                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {

                }

                @Override
                public void onWheelSelected(int position) {
                    // Moving the left wheel past the right pushes the right to the same index.
                    if(totalWheelView.getSelectedItemPosition() <= position){
                        totalWheelView.setSelectedItemPosition(position);
                    }
                }

                @Override
                public void onWheelScrollStateChanged(int state) {

                }
            });
        }else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置开始、结束时间
     */
    public void setTime(List<String> starts,List<String> ends){
        if(starts != null){
            contentLayout.setVisibility(View.VISIBLE);
            if(contentLayout.getChildCount()>0)
                contentLayout.removeAllViews();
            WheelView startWheelView = createWheelView(starts);
            contentLayout.addView(startWheelView);
            WheelView endWheelView = createWheelView(ends);
            contentLayout.addView(endWheelView);
            startWheelView.setOnWheelChangedListener(new WheelView.OnWheelChangedListener(){
                @Override
                public void onWheelScroll(int scrollOffsetY) {

                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {

                }

                @Override
                public void onWheelSelected(int position) {
                    // With ten end items the last index is 9: a start of 4 against an end of 3
                    // moves the end to 5, while a start of 9 sets the end to 9 and pulls the start
                    // back to 8.
                    if(endWheelView.getSelectedItemPosition() <= position){
                        int last = endWheelView.getData().size() - 1;
                        if(position < last){
                            endWheelView.setSelectedItemPosition(position + 1);
                        }else {
                            endWheelView.setSelectedItemPosition(last);
                            startWheelView.setSelectedItemPosition(last - 1);
                        }
                    }
                }

                @Override
                public void onWheelScrollStateChanged(int state) {

                }
            });

            endWheelView.setOnWheelChangedListener(new WheelView.OnWheelChangedListener(){
                @Override
                public void onWheelScroll(int scrollOffsetY) {

                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {

                }

                @Override
                public void onWheelSelected(int position) {
                    // If the end stops at or before the start, the start drops to one index
                    // earlier, and an end of 0 puts the start at 0 and pushes the end to 1.
                    if(startWheelView.getSelectedItemPosition() >= position){
                        if(position > 0){
                            startWheelView.setSelectedItemPosition(position - 1);
                        }else {
                            startWheelView.setSelectedItemPosition(0);
                            endWheelView.setSelectedItemPosition(1);
                        }
                    }
                }

                @Override
                public void onWheelScrollStateChanged(int state) {

                }
            });
        }else {
            contentLayout.setVisibility(View.GONE);
        }

    }

    public void show(){
        // The isShowing check keeps repeated calls from showing the dialog twice.
        if(dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }

    public void cancel(){
        if(dialog != null && dialog.isShowing()){
            dialog.cancel();
        }
    }

    /**
     * The listener runs on this wrapper's cancel, the cancel button and confirm, because all three
     * close the dialog through cancel.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener){
        if(dialog != null){
            dialog.setOnCancelListener(onCancelListener);
        }
    }

    /**
     * Every wheel gets weight 1, so the columns share the width equally, and each starts on its
     * first item.
     */
    private WheelView<String> createWheelView(List<String> data){
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight=1;
        layoutParams.gravity = Gravity.CENTER;
        WheelView<String> totalWheelView = new WheelView<>(context);
        totalWheelView.setData(data);
        totalWheelView.setLayoutParams(layoutParams);
        totalWheelView.setTextSize(18,true);
        totalWheelView.setShowDivider(true);
        totalWheelView.setLineSpacing(context.getResources().getDimension(R.dimen.dp_5));
        totalWheelView.setDividerHeight(0.5f);
        totalWheelView.setDividerColor(context.getResources().getColor(R.color.color_background));
        //背景
        totalWheelView.setBackgroundColor(context.getResources().getColor(R.color.white));
        //正常字体颜色
        totalWheelView.setNormalItemTextColor(context.getResources().getColor(R.color.color_base_3));
        //选中字体颜色
        totalWheelView.setSelectedItemTextColor(context.getResources().getColor(R.color.color_base_1));
        totalWheelView.setSelectedItemPosition(0);
        return totalWheelView;
    }
}
