/*
 * Shows a checkable list for one of four configuration categories, chosen by the "type" extra, and
 * returns the chosen entries to the caller as a result. initData takes the category lists from
 * AppConfig, builds a MultipleChoiceAdapter over the chosen list, pre-checks entries named in the
 * comma-separated "key" extra, and tracks the current selection through onItemClick. The confirm
 * button joins that selection into a key string and a value string. The no-limit text instead
 * returns an empty key with a fixed label, for two of the categories only. Both paths end in
 * startIntent, which packs the strings into a Bundle with a result code for the category.
 */
package com.cydevex.estates.view.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.MultipleChoiceAdapter;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigDevlpTypeGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.RoundTextView;

import java.util.List;

public class MultipleChoiceActivity extends BaseEventActivity {

    @BindView(R.id.recycler_head_view)
    BaseHeadView recyclerHeadView;
    @BindView(R.id.recycler_list_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_btn)
    Button recyclerBtn;
    @BindView(R.id.select_no_limit_text)
    RoundTextView noLimitText;

    /**
     * Built in initData for whichever category matched. It stays null if "type" matched none of
     * the cases, and then the list is never set up.
     */
    private MultipleChoiceAdapter adapter;
    /**
     * Full lists for each category, filled by the AppConfig callbacks in initData. They are
     * indexed by position to match the adapter's rows and the setHashMap indexes.
     */
    private List<ConfigSupportGson.DataBean.GetSupportBean> supportList;
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeList;
    private List<ConfigDevlpTypeGson.DataBean.DevTypeBean> devTypeList;
    private List<ConfigPropertyGson.DataBean.PropertyBean>  propertyBeanList;
    private List<ConfigRenovationGson.DataBean.RenovationConditionBean>  conditionBeanList;
    private List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> featureList;
    /**
     * Category selector taken from the "type" extra. It is read when building the adapter and
     * again in onMultiClick to pick the no-limit result code.
     */
    private String type;
    /**
     * Latest non-empty selection reported by the adapter. Each category's adapter assigns only its
     * own field, which is how the confirm button tells the categories apart.
     */
    private List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> selectFeatureData;
    private List<ConfigDevlpTypeGson.DataBean.DevTypeBean> selectDevlmpData;
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> selectHouseData;
    private List<ConfigSupportGson.DataBean.GetSupportBean> selectSupportData;

    @Override
    protected int setContentView() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initView() {
        // The title comes from the "title" extra supplied by the caller.
        recyclerHeadView.setTitleText(getBundleValue("title"));

    }

    @Override
    protected void initData() {
        // Copies the shared config lists into fields. The switch further down in this same method
        // reads them, so it relies on the callback having filled them by then.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypes, List<ConfigSupportGson.DataBean.GetSupportBean> supports,
                                List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeans, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> charactertypeBeans,
                                List<ConfigRenovationGson.DataBean.RenovationConditionBean> conditionBeans, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> cityBeans) {
                houseTypeList = houseTypes;
                supportList = supports;
                propertyBeanList = propertyBeans;
                featureList = charactertypeBeans;
                conditionBeanList = conditionBeans;
            }
        });
        // The development-type list arrives through a separate callback type and feeds the second
        // case of the switch.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigDevCallBack() {
            @Override
            public void success(List<ConfigDevlpTypeGson.DataBean.DevTypeBean> devTypeBeans) {
                //楼盘类型配置数据
                devTypeList = devTypeBeans;
            }
        });
        // The "key" extra lists previously chosen identifiers separated by commas. For example
        // "a,,b" yields the tokens a, an empty one and b. Empty tokens are skipped by the checks
        // below, so an empty key pre-checks nothing.
        String split[] = getBundleValue("key").split(",");
        type = getBundleValue("type");
        // Switching on a String throws NullPointerException if type is null, so callers must pass
        // "type". Any value outside the four cases leaves adapter null.
        switch (type) {
            case "\u623f\u5c4b\u7c7b\u578b":
                // Only the first two categories show the no-limit option, matching the two cases
                // that onMultiClick handles.
                noLimitText.setVisibility(View.VISIBLE);
                adapter = new MultipleChoiceAdapter<ConfigHouseTypeGson.DataBean.HousetypeBean>(this, houseTypeList) {
                    @Override
                    protected void onBindView(TextView viewId, ConfigHouseTypeGson.DataBean.HousetypeBean bean,int position) {
                        viewId.setText(bean.getValue());
                    }

                    // data is the adapter's whole current selection, not just the tapped item. A
                    // non-empty selection enables confirm and is stored; an empty one only
                    // disables confirm.
                    @Override
                    protected void onItemClick(List<ConfigHouseTypeGson.DataBean.HousetypeBean> data, ConfigHouseTypeGson.DataBean.HousetypeBean bean,int position) {
                        if(data.size() > 0){
                            recyclerBtn.setEnabled(true);
                            selectHouseData = data;
                        }else{
                            recyclerBtn.setEnabled(false);
                        }
                    }

                };
                // Marks row i as checked when its name equals a token. Each token is compared with
                // every row, so a duplicate token just marks the same row again.
                for (String type : split) {
                    for (int i = 0; i < houseTypeList.size(); i++) {
                        if(!TextUtils.isEmpty(type) && type.equals(houseTypeList.get(i).getName())){
                            adapter.setHashMap(i,true);
                        }
                    }
                }

                break;
            case "\u697c\u76d8\u7c7b\u578b":
                noLimitText.setVisibility(View.VISIBLE);
                //楼盘类型配置数据
                adapter = new MultipleChoiceAdapter<ConfigDevlpTypeGson.DataBean.DevTypeBean>(this, devTypeList) {
                    @Override
                    protected void onBindView(TextView viewId, ConfigDevlpTypeGson.DataBean.DevTypeBean bean,int position) {
                        viewId.setText(bean.getValue());
                    }

                    @Override
                    protected void onItemClick(List<ConfigDevlpTypeGson.DataBean.DevTypeBean> data, ConfigDevlpTypeGson.DataBean.DevTypeBean bean,int position) {
                        if(data.size() > 0) {
                            recyclerBtn.setEnabled(true);
                            selectDevlmpData = data;
                        }else{
                            recyclerBtn.setEnabled(false);
                        }
                    }
                };
                for (String type : split) {
                    for (int i = 0; i < devTypeList.size(); i++) {
                        if(!TextUtils.isEmpty(type) && type.equals(devTypeList.get(i).getName())){
                            adapter.setHashMap(i,true);
                        }
                    }
                }

                break;
            case "\u914d\u5957\u8bbe\u65bd":
                adapter = new MultipleChoiceAdapter<ConfigSupportGson.DataBean.GetSupportBean>(this, supportList) {
                    @Override
                    protected void onBindView(TextView viewId, ConfigSupportGson.DataBean.GetSupportBean bean,int position) {
                        viewId.setText(bean.getValue());
                    }

                    @Override
                    protected void onItemClick(List<ConfigSupportGson.DataBean.GetSupportBean> data, ConfigSupportGson.DataBean.GetSupportBean bean,int position) {
                       if(data.size() > 0) {
                           recyclerBtn.setEnabled(true);
                           selectSupportData = data;
                       }else{
                           recyclerBtn.setEnabled(false);
                       }
                    }
                };
                // Support items are matched on getId rather than getName, and the confirm button
                // likewise returns ids for this category.
                for (String type : split) {
                    for (int i = 0; i < supportList.size(); i++) {
                        if(!TextUtils.isEmpty(type) && type.equals(supportList.get(i).getId())){
                            adapter.setHashMap(i,true);
                        }
                    }
                }
                break;
            case "\u7279\u70b9":
                adapter = new MultipleChoiceAdapter<ConfigHouseFeatureGson.DataBean.CharactertypeBean>(this, featureList) {
                    @Override
                    protected void onBindView(TextView viewId, ConfigHouseFeatureGson.DataBean.CharactertypeBean bean,int position) {
                        viewId.setText(bean.getValue());
                    }

                    @Override
                    protected void onItemClick(List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> data, ConfigHouseFeatureGson.DataBean.CharactertypeBean bean,int position) {
                        if(data.size() > 0) {
                            recyclerBtn.setEnabled(true);
                            selectFeatureData = data;
                        }else{
                            recyclerBtn.setEnabled(false);
                        }
                    }
                };
                for (String type : split) {
                    for (int i = 0; i < featureList.size(); i++) {
                        if(!TextUtils.isEmpty(type) && type.equals(featureList.get(i).getName())){
                            adapter.setHashMap(i,true);
                        }
                    }
                }

                break;

        }
        // The layout manager, divider and adapter are attached only when a category matched.
        if (adapter != null) {
            LinearLayoutManager manager = new LinearLayoutManager(MultipleChoiceActivity.this, LinearLayoutManager.VERTICAL, false);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_line));
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(adapter);
        }

        // The selection checks run in a fixed order, but only one selection field can be set on a
        // given screen, so at most one branch fires. With no selection stored, the tap returns
        // nothing.
        recyclerBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String idKey = "";
                String nameValue = "";
                int RESULT_CODE = 0;
                if (null != selectFeatureData) {
                    // Joins with commas and no trailing separator. For names n1, n2 and values v1,
                    // v2 this gives idKey "n1,n2" and nameValue "v1,v2".
                    for (int i = 0; i < selectFeatureData.size(); i++) {
                        if(i == selectFeatureData.size() - 1){
                            idKey += selectFeatureData.get(i).getName();
                            nameValue += selectFeatureData.get(i).getValue();
                        }else{
                            idKey += selectFeatureData.get(i).getName() + ",";
                            nameValue += selectFeatureData.get(i).getValue() + ",";
                        }
                    }
                    // 77 is returned for the feature list. The branches below return 78 for
                    // supports, 73 for house types and 81 for development types, and the last two
                    // match the no-limit path.
                    RESULT_CODE = 77;
                    startIntent(idKey, nameValue,RESULT_CODE);
                } else if (null != selectSupportData) {

                    for (int i = 0; i < selectSupportData.size(); i++) {
                        if(i == selectSupportData.size() - 1){
                            idKey += selectSupportData.get(i).getId();
                            nameValue += selectSupportData.get(i).getValue();
                        }else{
                            idKey += selectSupportData.get(i).getId() + ",";
                            nameValue += selectSupportData.get(i).getValue() + ",";
                        }
                    }
                    RESULT_CODE = 78;
                    startIntent(idKey, nameValue,RESULT_CODE);
                } else if (null != selectHouseData) {
                    for (int i = 0; i < selectHouseData.size(); i++) {
                        if(i == selectHouseData.size() - 1){
                            idKey += selectHouseData.get(i).getName();
                            nameValue += selectHouseData.get(i).getValue();
                        }else{
                            idKey += selectHouseData.get(i).getName() + ",";
                            nameValue += selectHouseData.get(i).getValue() + ",";
                        }
                    }
                    RESULT_CODE = 73;
                    startIntent(idKey, nameValue,RESULT_CODE);
                } else if (null != selectDevlmpData) {
                    for (int i = 0; i < selectDevlmpData.size(); i++) {
                        if(i == selectDevlmpData.size() - 1){
                            idKey += selectDevlmpData.get(i).getName();
                            nameValue += selectDevlmpData.get(i).getValue();
                        }else{
                            idKey += selectDevlmpData.get(i).getName() + ",";
                            nameValue += selectDevlmpData.get(i).getValue() + ",";
                        }
                    }
                    RESULT_CODE = 81;
                    startIntent(idKey, nameValue,RESULT_CODE);
                }
            }
        });

    }



    /**
     * Bound to the no-limit text. It returns an empty key and the unlimited label, using the same
     * result codes the confirm button uses for the first two categories. The other two categories
     * return nothing.
     */
    @Override
    @OnClick({R.id.select_no_limit_text})
    protected void onMultiClick(View view) {
        int RESULT_CODE = 0;
        String noLimitString = "";
        switch (view.getId()) {
            case  R.id.select_no_limit_text:
                switch (type) {
                    case "\u623f\u5c4b\u7c7b\u578b":
                        RESULT_CODE = 73;
                        noLimitString = MultipleChoiceActivity.this.getString(R.string.housetypedata_unlimited);
                        startIntent("",noLimitString,RESULT_CODE);
                        break;
                    case "\u697c\u76d8\u7c7b\u578b":
                        RESULT_CODE = 81;
                        noLimitString = MultipleChoiceActivity.this.getString(R.string.housetypedata_unlimited);
                        startIntent("",noLimitString,RESULT_CODE);
                        break;
                    case "\u914d\u5957\u8bbe\u65bd":
                        break;
                    case "\u7279\u70b9":
                        break;

                }
                break;
        }
    }

    /**
     * Puts the two strings under "key" and "value" and passes them with the code to the base
     * class's setResult. Every path uses the same two keys, so the caller can read results the
     * same way.
     */
    private void startIntent(String noLimitKey,String noLimitValue,int RESULT_CODE){
        Bundle bundle = new Bundle();
        bundle.putString("key",noLimitKey);
        bundle.putString("value",noLimitValue);
        setResult(bundle,RESULT_CODE);
    }

}
