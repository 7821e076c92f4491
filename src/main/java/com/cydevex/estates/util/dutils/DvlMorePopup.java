/*
 * Shows a drop-down filter panel with three groups of tappable tags (features, support and
 * services), built from the app's config data, and reports the chosen tags to a SelectCallBack.
 * Each group keeps its selection as two comma-terminated strings, one of uuids and one of titles.
 * Tag taps toggle these strings, and showPopup rebuilds them from incoming search parameters
 * before the panel is displayed. Confirming passes the three uuid strings and the joined titles to
 * the callback, the no-limit button clears every selection, and any dismissal is forwarded.
 * setOnClickBack must be called before the user can tap or dismiss, since every handler calls the
 * callback without a null check.
 */
package com.cydevex.estates.util.dutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.HouseMoreAdapter;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.configgson.ConfigNewDataGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.request.home.searchtype.DevlmpSearchParams;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.widget.dwidget.flowlayout.FlowLayout;
import com.cydevex.estates.widget.dwidget.flowlayout.TagAdapter;
import com.cydevex.estates.widget.dwidget.flowlayout.TagFlowLayout;

import java.util.List;

public class DvlMorePopup extends PopupWindow {
    private SelectCallBack callBack;
    private Context context;
    private TagFlowLayout specialTfl, supportTfl,serviceTfl;
    /**
     * Read by initWindow during construction, when it still holds its default false, so the push
     * animation style is the one applied.
     */
    private boolean isBottom;
    /**
     * Looked up by getModel, getEditModel and getPosition; index 0 is the entry returned when both
     * range inputs are empty.
     */
    private List<AreaModel> datas;
    private List<AreaModel> openTimeDatas;
    private TextView confirmText;
    private NestedScrollView sc;
    /**
     * Tag sources for the three groups, filled by the config callback in initAdapter and read by
     * showPopup to map uuids back to titles.
     */
    private List<ConfigNewDataGson.DataBean.DevFeatureBean> configHouseFeatureGsons;
    private List<ConfigNewDataGson.DataBean.DevServiceConfigBean> configHouseServiceGsons;
    private List<ConfigNewDataGson.DataBean.DevSupportBean> configHouseSupportGsons;


    /**
     * Per-group selections: the plain strings hold uuids and the Value strings hold titles, each
     * entry followed by a comma, e.g. "12,7,". An empty string means nothing is selected, and the
     * leading-comma lookups below rely on the trailing comma.
     */
    private String featureStrings = "";
    private String featureValueStrings = "";
    private String supportStrings = "";
    private String supportValueStrings = "";
    private String serviceStrings = "";
    private String serviceValueStrings = "";


    List<AreaModel> statusDatas;
    /**
     * Compared with 1 in measure to choose the 0.4 height rule; any other value uses the 0.6 rule.
     */
    private int isDetail;

    public void setOnClickBack(SelectCallBack clickBack) {
        this.callBack = clickBack;
    }

    /**
     * The context is later cast to Activity in measure, so it must be an Activity.
     */
    public DvlMorePopup(Context context) {
        super(context);
        this.context = context;
        initWindow();
    }

    private void initWindow() {
        setOutsideTouchable(true);
        // Focusable plus INPUT_METHOD_NEEDED lets the popup take focus and the soft keyboard, and
        // ADJUST_PAN pans the window instead of resizing it.
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        if (isBottom) {
            setAnimationStyle(R.style.bottomPopupWindow);
        } else {
            setAnimationStyle(R.style.pushPopupWindow);
        }
        View view = View.inflate(context, R.layout.popup_dvl_more, null);

        TextView noLimitText = view.findViewById(R.id.condition_no_limit);
        confirmText = view.findViewById(R.id.condition_confirm);
        sc = view.findViewById(R.id.sc);
        specialTfl = view.findViewById(R.id.condition_special_tfl);
        supportTfl = view.findViewById(R.id.condition_support_tfl);
        serviceTfl = view.findViewById(R.id.condition_service_tfl);

        initAdapter();


        // Measuring with unspecified specs (0,0) gives the content's natural height, which measure
        // reads through getContentView once setContentView has run.
        view.measure(0, 0);
        setContentView(view);
        measure();


        confirmText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Titles are joined only for groups whose uuid string is non-empty, in the order
                // support, service, feature. For example, support titles "Lift," and feature
                // titles "Pool," yield "Lift,Pool,". The null checks cover support and service,
                // which showPopup copies from the search params without normalising.
                String vluZu = "";
                if (supportStrings != null && !supportStrings.isEmpty()) {
                    vluZu = vluZu + supportValueStrings;
                }
                if (serviceStrings != null && !serviceStrings.isEmpty()) {
                    vluZu = vluZu + serviceValueStrings;
                }
                if (featureStrings != null && !featureStrings.isEmpty()) {
                    vluZu = vluZu + featureValueStrings;
                }
                // dismiss then fires the dismiss listener, so the callback receives selectCallBack
                // followed by dismiss.
                callBack.selectCallBack(supportStrings,serviceStrings,featureStrings,vluZu);
                dismiss();
            }
        });

        noLimitText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The callback is told before the fields are cleared; the adapters are then
                // notified so the tags redraw unselected.
                callBack.noLimit();
                featureStrings = "";
                featureValueStrings ="";
                supportStrings ="";
                supportValueStrings ="";
                serviceStrings ="";
                serviceValueStrings ="";
                specialAdapter.notifyDataChanged();
                serviceAdapter.notifyDataChanged();
                supportAdapter.notifyDataChanged();
                dismiss();
            }
        });

        // Fires on every close, whether from confirm, no-limit or a touch outside the window.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                callBack.dismiss();
            }
        });
    }

    /**
     * Width always fills the parent, and height is capped at a fraction of the screen height. On a
     * 2000px screen the default branch caps at 1200, so content measuring 1500 gets 1200 and
     * content measuring 800 keeps 800. The detail branch caps at 800, but content below that cap
     * gets 0.4 of its own height, e.g. 500 becomes 200.
     */
    private void measure() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        int screenHeight;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (isDetail == 1) {
            int miniMumHeight = (int) (dm.heightPixels * 0.4);
            if (getContentView().getMeasuredHeight() > miniMumHeight) {
                screenHeight = miniMumHeight;
                setHeight(screenHeight);
            } else {
                setHeight((int) (getContentView().getMeasuredHeight() * 0.4));
            }
        } else {
            //内容高度大于屏幕最大高度,设置为屏幕高度0.6的高度
            int miniMumHeight = (int) (dm.heightPixels * 0.6);
            if (getContentView().getMeasuredHeight() > miniMumHeight) {

                screenHeight = miniMumHeight;
                setHeight(screenHeight);
            } else {
                //内容高度小于屏幕最大高度,设置为内容高度
                setHeight(getContentView().getMeasuredHeight());
            }
        }

    }



    private TagAdapter<ConfigNewDataGson.DataBean.DevSupportBean> supportAdapter;
    private TagAdapter<ConfigNewDataGson.DataBean.DevServiceConfigBean> serviceAdapter;
    private TagAdapter<ConfigNewDataGson.DataBean.DevFeatureBean> specialAdapter;
    /**
     * Loads the config lists and builds one TagAdapter per group. Each adapter receives the list
     * its field holds at construction time, so the config callback must have assigned the lists by
     * then for tags to appear.
     */
    private void initAdapter() {
        AppConfig.getInstance().getConfigNewData(new AppConfig.ConfigNewCallBack() {
            @Override
            public void success(ConfigNewDataGson data) {
                configHouseFeatureGsons = data.getData().getDev_feature();
                configHouseSupportGsons = data.getData().getDev_support();
                configHouseServiceGsons = data.getData().getDev_service_config();
            }
        });

        LayoutInflater mInflater = LayoutInflater.from(context);

        // Each tag renders as selected when its uuid is in the group's uuid string. A tap toggles
        // both the uuid and the title entry, then notifyDataChanged redraws every tag from the
        // strings.
        supportAdapter = new TagAdapter<ConfigNewDataGson.DataBean.DevSupportBean>(configHouseSupportGsons) {

            @Override
            public View getView(FlowLayout parent, int position, ConfigNewDataGson.DataBean.DevSupportBean bean) {
                // specialTfl only supplies layout params here; with attachToRoot false, the view
                // is returned unattached for the flow layout to add.
                View view = mInflater.inflate(R.layout.item_room_select2,
                        specialTfl, false);
                TextView priceText = view.findViewById(R.id.text_price_value);
                // Prefixing a comma makes every entry comma-delimited on both sides, so uuid 7
                // matches ",7," but is not found inside ",17,".
                if (("," + supportStrings).contains("," + bean.getUuid()+",")){
                    priceText.setSelected(true);
                }else {
                    priceText.setSelected(false);
                }

                //支持
                priceText.setText(bean.getTitle());
                priceText.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (("," + supportStrings).contains("," + bean.getUuid()+",")) {
                            // Removal trace: "12,7," becomes ",12,7,", replacing ",7," with ","
                            // gives ",12,", and substring(1) drops the added comma to leave "12,".
                            // Adding simply appends, so "12," plus uuid 3 gives "12,3,".
                            supportStrings = ("," + supportStrings).replace("," + bean.getUuid()+",", ",").substring(1);
                        } else {
                            supportStrings = supportStrings + bean.getUuid()+",";
                        }
                        // Titles are toggled by their own presence check, separately from the
                        // uuid, so the two strings stay in step only while each title in the group
                        // is distinct.
                        if (("," + supportValueStrings).contains("," + bean.getTitle()+",")) {
                            supportValueStrings = ("," + supportValueStrings).replace("," + bean.getTitle()+",", ",").substring(1);
                        } else {
                            supportValueStrings = supportValueStrings + bean.getTitle()+",";
                        }
                        notifyDataChanged();
                    }
                });

                return view;
            }
        };
        supportTfl.setAdapter(supportAdapter);

        // Same render and toggle logic as the support adapter, applied to serviceStrings and
        // serviceValueStrings.
        serviceAdapter = new TagAdapter<ConfigNewDataGson.DataBean.DevServiceConfigBean>(configHouseServiceGsons) {

            @Override
            public View getView(FlowLayout parent, int position, ConfigNewDataGson.DataBean.DevServiceConfigBean bean) {
                View view = mInflater.inflate(R.layout.item_room_select2,
                        specialTfl, false);
                TextView priceText = view.findViewById(R.id.text_price_value);
                if (("," + serviceStrings).contains("," + bean.getUuid()+",")){
                    priceText.setSelected(true);
                }else {
                    priceText.setSelected(false);
                }

                //服务
                priceText.setText(bean.getTitle());
                priceText.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (("," + serviceStrings).contains("," + bean.getUuid()+",")) {
                            serviceStrings = ("," + serviceStrings).replace("," + bean.getUuid()+",", ",").substring(1);
                        } else {
                            serviceStrings = serviceStrings + bean.getUuid()+",";
                        }
                        if (("," + serviceValueStrings).contains("," + bean.getTitle()+",")) {
                            serviceValueStrings = ("," + serviceValueStrings).replace("," + bean.getTitle()+",", ",").substring(1);
                        } else {
                            serviceValueStrings = serviceValueStrings + bean.getTitle()+",";
                        }
                        notifyDataChanged();
                    }
                });

                return view;
            }
        };
        serviceTfl.setAdapter(serviceAdapter);


        // Same logic again for the feature group, applied to featureStrings and
        // featureValueStrings.
        specialAdapter = new TagAdapter<ConfigNewDataGson.DataBean.DevFeatureBean>(configHouseFeatureGsons) {

            @Override
            public View getView(FlowLayout parent, int position, ConfigNewDataGson.DataBean.DevFeatureBean bean) {
                View view = mInflater.inflate(R.layout.item_room_select2,
                        specialTfl, false);
                TextView priceText = view.findViewById(R.id.text_price_value);
                if (("," + featureStrings).contains("," + bean.getUuid()+",")){
                    priceText.setSelected(true);
                }else {
                    priceText.setSelected(false);
                }


                priceText.setText(bean.getTitle());
                priceText.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (("," + featureStrings).contains("," + bean.getUuid()+",")) {
                            featureStrings = ("," + featureStrings).replace("," + bean.getUuid()+",", ",").substring(1);
                        } else {
                            featureStrings = featureStrings + bean.getUuid()+",";
                        }
                        if (("," + featureValueStrings).contains("," + bean.getTitle()+",")) {
                            featureValueStrings = ("," + featureValueStrings).replace("," + bean.getTitle()+",", ",").substring(1);
                        } else {
                            featureValueStrings = featureValueStrings + bean.getTitle()+",";
                        }
                        notifyDataChanged();
                    }
                });

                return view;
            }
        };
        specialTfl.setAdapter(specialAdapter);
    }



    /**
     * A negative areaCode means a custom range typed into the two inputs; any other value indexes
     * datas directly.
     */
    private AreaModel getModel(int areaCode, EditText minEdit, EditText maxEdit) {
        AreaModel championModel;
        if (areaCode < 0) {
            championModel = getEditModel(minEdit, maxEdit);
        } else {
            championModel = datas.get(areaCode);
        }
        return championModel;
    }

    /**
     * Empty input maps to "0", which getEditModel treats as no bound.
     */
    private String getPrice(EditText editText) {
        String price = editText.getText().toString();
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        return price;
    }

    /**
     * Returns null after a toast when a non-zero max is below the min; the finally block still
     * runs but only changes the local, so the caller gets null. If parsing throws, the error is
     * logged and the finally block builds the model anyway. Both inputs empty gives datas entry 0.
     * Otherwise the key is "min,max" and the label is the raw text, e.g. min 100 with an empty max
     * gives key "100,0" and label "100 - ".
     */
    private AreaModel getEditModel(EditText minEdit, EditText maxEdit) {
        AreaModel areaModel = null;
        try {
            if (!getPrice(maxEdit).equals("0") && Float.parseFloat(getPrice(maxEdit)) < Float.parseFloat(getPrice(minEdit))) {
                ToastUtils.showShort(context.getString(R.string.str_input_right_rank));
                return null;
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        } finally {
            if (getPrice(minEdit).equals("0") && getPrice(maxEdit).equals("0")){
                areaModel = datas.get(0);
            }else{
                areaModel = new AreaModel(getPrice(minEdit) + "," + getPrice(maxEdit), minEdit.getText().toString() + " - " + maxEdit.getText().toString());
            }
        }
        LogUtils.i("-----refresh---areaModel--" + GsonUtil.gsonToString(areaModel));
        return areaModel;
    }

    /**
     * Updates the adapter only when the position differs, leaving an already-selected position
     * untouched.
     */
    private void initAdapter(HouseMoreAdapter adapter, int position) {
        if (adapter.getSelectPosition() != position) {
            adapter.setSelectPosition(position);
        }
    }


    /*显示popup*/
    public void showPopup(View v, DevlmpSearchParams searchParams) {

        // Seeds the selections from the search parameters, rebuilds each title string by matching
        // uuids against the config lists, and refreshes the adapters before showing the window
        // under v. Titles come out in config-list order rather than parameter order, and a uuid
        // with no matching bean adds no title.
        featureStrings = searchParams.getDev_feature();
        // Only the feature string is turned from null into empty; support and service may stay
        // null, which the confirm handler's null checks allow for.
        if (featureStrings == null) {
            featureStrings = "";
        }
        featureValueStrings = "";
        if (featureStrings != null && !featureStrings.isEmpty()) {
            String[] featureStringStrs = featureStrings.split(",");
            // Requires the config list to be non-null whenever the incoming string is non-empty;
            // the same holds for the support and service loops below.
            for (ConfigNewDataGson.DataBean.DevFeatureBean bean:configHouseFeatureGsons) {
                for (String temp:featureStringStrs) {
                    if (bean.getUuid().equals(temp)){
                        featureValueStrings = featureValueStrings + bean.getTitle()+",";
                    }
                }
            }

        }
        specialAdapter.notifyDataChanged();


        supportStrings = searchParams.getDev_support();
        supportValueStrings = "";
        if (supportStrings != null && !supportStrings.isEmpty()) {
            String[] featureStringStrs = supportStrings.split(",");
            for (ConfigNewDataGson.DataBean.DevSupportBean bean:configHouseSupportGsons) {
                for (String temp:featureStringStrs) {
                    if (bean.getUuid().equals(temp)){
                        supportValueStrings = supportValueStrings + bean.getTitle()+",";
                    }
                }
            }
        }
        supportAdapter.notifyDataChanged();


        serviceStrings = searchParams.getDev_service();
        serviceValueStrings = "";
        if (serviceStrings != null && !serviceStrings.isEmpty()) {
            String[] featureStringStrs = serviceStrings.split(",");
            for (ConfigNewDataGson.DataBean.DevServiceConfigBean bean:configHouseServiceGsons) {
                for (String temp:featureStringStrs) {
                    if (bean.getUuid().equals(temp)){
                        serviceValueStrings = serviceValueStrings + bean.getTitle()+",";
                    }
                }
            }
        }
        serviceAdapter.notifyDataChanged();
        // Scroll resets to the top before showing, so each opening starts at the first group.
        sc.scrollTo(0, 0);
        showAsDropDown(v);

    }

    /**
     * Returns the index of the first datas entry whose area key equals key, or -1 when key is
     * empty or nothing matches.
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


    /**
     * 回调接口
     */
    public interface SelectCallBack {
        /**
         * Receives the support, service and feature uuid strings, then the joined titles built in
         * the confirm handler.
         */
        void selectCallBack(String dev_support,String dev_service_config,String dev_feature,String valueStrings);

        /**
         * Called from the no-limit button before the selections are cleared.
         */
        void noLimit();

        /**
         * Called from the popup's dismiss listener on every close, including after confirm and
         * no-limit.
         */
        void dismiss();
    }
}
