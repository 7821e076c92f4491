/*
 * Shows a dropdown popup of house-support feature tags from the app config, lets the user toggle
 * them, and reports the choice through SelectCallBack. The constructor builds the window once: it
 * inflates the layout, loads the option list, attaches a TagAdapter and sizes the popup from the
 * content's measured height. The selection is held in two comma-terminated strings, one of uuids
 * and one of titles, which tag clicks, showPopup and the no-limit button rewrite. setOnClickBack
 * must be called before the popup is used, because confirm, no-limit and dismiss call the callback
 * without a null check.
 */
package com.cydevex.estates.view.dvlpmt;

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
import com.cydevex.estates.request.home.searchtype.HouseSearchParams;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.widget.dwidget.flowlayout.FlowLayout;
import com.cydevex.estates.widget.dwidget.flowlayout.TagAdapter;
import com.cydevex.estates.widget.dwidget.flowlayout.TagFlowLayout;

import java.util.List;

public class DvlMore1Popup extends PopupWindow {

    private NestedScrollView sc;
    private TextView confirmText;
    private TagFlowLayout specialTfl;
    private SelectCallBack callBack;
    private Context context;
    private boolean bool;
    private List<AreaModel> datas;
    List<AreaModel> statusDatas;
    private List<AreaModel> openTimeDatas;
    private TagAdapter specialAdapter;
    /**
     * Feature options from the config; each becomes one tag, matched by uuid and labelled by
     * title.
     */
    private List<ConfigNewDataGson.DataBean.HouseSupportBean> configHouseFeatureGsons;
    /**
     * Selected uuids, each followed by a comma, e.g. "12,3,"; empty means nothing is picked.
     */
    private String featureStrings = "";
    /**
     * Titles of the selected features in the same comma-terminated form, e.g. "Pool,Gym,", toggled
     * together with featureStrings on each tag click.
     */
    private String featureValueStrings = "";
    private int isDetail;

    public void setOnClickBack(SelectCallBack clickBack) {
        callBack = clickBack;
    }

    public DvlMore1Popup(Context context) {
        super(context);
        this.context = context;
        initWindow();
    }

    /**
     * <p>
     * 初始化window
     */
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

        View view = View.inflate(context, R.layout.popup_dvl1_more, null);

        TextView noLimitText = view.findViewById(R.id.condition_no_limit);
        confirmText = view.findViewById(R.id.condition_confirm);
        sc = view.findViewById(R.id.sc);


        specialTfl = (TagFlowLayout) view.findViewById(R.id.condition_special_tfl);
        initAdapter();
        // Zero specs measure with MeasureSpec.UNSPECIFIED, giving the content's natural height,
        // which measure() reads right after setContentView to size the window.
        view.measure(0,0);
        setContentView(view);
        measure();
        confirmText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Titles are sent only when some uuid is selected, so an empty selection reports
                // an empty title string.
                String str ="";
                if (featureStrings != null && !featureStrings.isEmpty()){
                    str += featureValueStrings;
                }
                // dismiss() then fires the dismiss listener, so callBack.dismiss() follows
                // selectCallBack.
                callBack.selectCallBack(featureStrings,str);
                dismiss();
            }
        });

        noLimitText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The callback hears noLimit before the selection is cleared; the refresh leaves
                // every tag unselected for the next showing.
                callBack.noLimit();
                featureStrings = "";
                featureValueStrings = "";
                specialAdapter.notifyDataChanged();
                dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                callBack.dismiss();
            }
        });

    }

    /**
     * Fills the screen width and caps the height at 40% of the screen when isDetail is 1,
     * otherwise 60%. On a 2000 px tall screen the 60% cap is 1200, so content measured at 1500
     * gets 1200 and content at 800 keeps 800.
     */
    private void measure() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);

        if (isDetail == 1) {
            int maxHeight = (int) (metrics.heightPixels * 0.4);
            if (getContentView().getMeasuredHeight() > maxHeight) {
                setHeight(maxHeight);
            } else {
                setHeight(getContentView().getMeasuredHeight());
            }
        } else {
            int maxHeight = (int) (metrics.heightPixels * 0.6);
            if (getContentView().getMeasuredHeight() > maxHeight) {
                setHeight(maxHeight);
            } else {
                setHeight(getContentView().getMeasuredHeight());
            }
        }

    }

    /**
     * <p>
     * 筛选选择的回调
     */
    public interface SelectCallBack {

        void noLimit();

        void selectCallBack(String id, String valueId);

        void dismiss();
    }

    private void initAdapter() {
        // The config callback assigns the option list; the TagAdapter below is handed whatever the
        // field holds at that moment, and a later reassignment of the field does not reach the
        // adapter.
        AppConfig.getInstance().getConfigNewData(new AppConfig.ConfigNewCallBack() {
            @Override
            public void success(ConfigNewDataGson configNewDataGson) {
                configHouseFeatureGsons = configNewDataGson.getData().getHouse_support();
            }

        });
        final LayoutInflater mInflater = LayoutInflater.from(context);
        specialAdapter = new TagAdapter<ConfigNewDataGson.DataBean.HouseSupportBean>(configHouseFeatureGsons) {

            @Override
            public View getView(FlowLayout parent, final int position, final ConfigNewDataGson.DataBean.HouseSupportBean bean) {
                View view = mInflater.inflate(R.layout.item_room_select2, specialTfl, false);
                final TextView valueText = view.findViewById(R.id.text_price_value);

                // Wrapping in commas makes this a whole-token match: "12,3," becomes ",12,3,",
                // which contains ",3," but not ",2,". It relies on every uuid in the string being
                // followed by a comma.
                if (featureStrings != null && ("," + featureStrings).contains("," + bean.getUuid()+",")){
                    valueText.setSelected(true);
                }else{
                    valueText.setSelected(false);
                }
                valueText.setText(bean.getTitle());
                valueText.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {

                        if (featureStrings != null && ("," + featureStrings).contains("," + bean.getUuid()+",")){
                            // Removal: ",12,3," with ",3," replaced by "," gives ",12,", and
                            // substring(1) drops the added lead comma to leave "12,".
                            featureStrings = ("," + featureStrings).replace("," + bean.getUuid()+",", ",").substring(1);
                        }else{
                            featureStrings += bean.getUuid()+",";
                        }

                        // Titles use the same comma scheme so confirm can report them alongside
                        // the uuids.
                        if (("," + featureValueStrings).contains("," + bean.getTitle()+",")){
                            featureValueStrings = ("," + featureValueStrings).replace("," + bean.getTitle()+",", ",").substring(1);
                        }else{
                            featureValueStrings += bean.getTitle() + ",";
                        }
                        specialAdapter.notifyDataChanged();
                    }
                });

                return view;

            }
        };
        specialTfl.setAdapter(specialAdapter);


    }


    private AreaModel getModel(int position, EditText minEdit, EditText maxEdit) {
        if (position < 0) {
            return getEditModel(minEdit, maxEdit);
        } else {
            return datas.get(position);
        }
    }

    private String getPrice(EditText editText) {
        String price = editText.getText().toString();
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        return price;
    }

    private AreaModel getEditModel(EditText minEdit, EditText maxEdit) {
        AreaModel areaModel = null;
        try {
            if (!getPrice(maxEdit).equals("0")
                    && Float.parseFloat(getPrice(maxEdit)) < Float.parseFloat(getPrice(minEdit))) {
                ToastUtils.showShort(context.getString(R.string.str_input_right_rank));
                return null;
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        } finally {
            if (!getPrice(minEdit).equals("0") || !getPrice(maxEdit).equals("0")) {
                areaModel = new AreaModel(
                        getPrice(minEdit) + ","
                                + getPrice(maxEdit),
                        minEdit.getText().toString() + " - " + maxEdit.getText().toString());
            } else {
                areaModel = datas.get(0);
            }
        }

        LogUtils.i("-----refresh---areaModel--" + GsonUtil.gsonToString(areaModel));
        return areaModel;
    }

    private void initAdapter(HouseMoreAdapter adapter, int position) {
        if (adapter.getSelectPosition() != position) {
            adapter.setSelectPosition(position);
        }
    }

    /**
     * 显示选择弹窗
     *
     * @param view
     * @param searchParams
     */
    public void showPopup(View view, HouseSearchParams searchParams) {

        // The search parameters carry only uuids, so the titles are rebuilt from the config list
        // each time the popup opens.
        featureStrings = searchParams.getSupport();
        featureValueStrings = "";
        if (featureStrings != null && !featureStrings.isEmpty()){
            // Titles are appended in config order, not uuid order: support "7,3" against config [3
            // Gym, 7 Pool] gives "Gym,Pool,". split drops a trailing empty token, so "7,3,"
            // matches the same way. The option list must already be loaded when a selection
            // exists.
            String[] features = featureStrings.split(",");
            for ( ConfigNewDataGson.DataBean.HouseSupportBean featureBean:configHouseFeatureGsons
            ) {
                for (String featureStr:features) {
                    if (featureBean.getUuid().equals(featureStr)){
                        featureValueStrings += featureBean.getTitle()+",";
                    }
                }

            }
        }


        // Redraws the tags for the restored selection and scrolls back to the top before anchoring
        // the popup below view.
        specialAdapter.notifyDataChanged();
        sc.scrollTo(0,0);
        showAsDropDown(view);
    }

    /**
     * Returns the index of the first entry in datas whose area key equals key, or -1 when key is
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
}
