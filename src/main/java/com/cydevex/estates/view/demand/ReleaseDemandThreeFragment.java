/*
 * Runs the third step of a demand-release form. It reads the request passed in the arguments under
 * "data" and picks titles and a tag list by request type ("sell", "rent", "dev") and by whether
 * the house type is "housetype_land". It then lets the user toggle tags and pick one room count.
 * Tag keys build up in labelStrings as a comma-terminated list, and the room key builds up in
 * bedroomStrings. Both are written into the request only when btn_steps3 is pressed, which hands
 * the request to ReleaseDemandNewActivity.next3, while btn_ship calls next3 with null.
 */
package com.cydevex.estates.view.demand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.HouseMoreAdapter;
import com.cydevex.estates.adapter.dadapter.SpacesItemDecoration;
import com.cydevex.estates.gson.configgson.ConfigLabelGson;
import com.cydevex.estates.gson.configgson.ConfigSugesstedUseGson;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.net.request.ReleaseDemandRquest;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.DBaseLayFragment;
import com.cydevex.estates.widget.dwidget.flowlayout.FlowLayout;
import com.cydevex.estates.widget.dwidget.flowlayout.TagAdapter;
import com.cydevex.estates.widget.dwidget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the user's choices in string fields between taps and copies them into releaseDemandRquest
 * on submit, so the request is not changed while the user is still choosing.
 */
public class ReleaseDemandThreeFragment extends DBaseLayFragment {

    private Context mContext;

    @BindView(R.id.lin_2)
    LinearLayout lin_2;
    @BindView(R.id.tv_steps3_title1)
    TextView tv_steps3_title1;
    @BindView(R.id.tv_steps3_title2)
    TextView tv_steps3_title2;
    @BindView(R.id.tfl_steps3_1)
    TagFlowLayout tfl_steps3_1;
    @BindView(R.id.rv_steps3_2)
    RecyclerView rv_steps3_2;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Single-select grid of room counts; it is created only when bedroomDatas was filled.
     */
    private HouseMoreAdapter bedroomAdapter;
    private List<AreaModel> bedroomDatas;
    /**
     * Request from the previous step; initView restores the earlier choices from it, and
     * onMultiClick writes the new ones back into the same object.
     */
    private ReleaseDemandRquest releaseDemandRquest;

    /**
     * Tags shown in the flow layout, all reshaped to RentHouseBean so every request type can share
     * one mapping loop.
     */
    private List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> labelList;
    private TagAdapter labelAdapter;
    /**
     * Key lists are comma-terminated, e.g. "3,12,", so each key can be matched by surrounding it
     * with commas.
     */
    private String labelStrings = "", labelValueStrings = "", bedroomStrings = "", bedroomValueStrings = "";//租房偏好,户型

    @Override
    protected int setContentView() {
        return R.layout.fragment_releasedemand_three;
    }


    @Override
    protected void initView() {
        mContext = getActivity();
        // Assumes the "data" argument is present, since the type checks below read from it
        // straight away.
        releaseDemandRquest = (ReleaseDemandRquest) getArguments().getSerializable("data");
        if ("sell".equals(releaseDemandRquest.getType())) {
            // Land requests show the str3 title, hide lin_2 and use suggested uses as tags. These
            // beans get only a subname and a value, so unless their id is positive or -2 the
            // mapping loop keys them by subname.
            if (releaseDemandRquest.getHouse_type() != null && "housetype_land".equals(releaseDemandRquest.getHouse_type())) {
                tv_steps3_title1.setText(getString(R.string.releasedemand_steps3_str3));
                lin_2.setVisibility(View.GONE);
                labelList = new ArrayList<>();
                AppConfig.getInstance().getConfigData2SuggestedUse(new AppConfig.ConfigAllSuggestedUseCallBack() {
                    @Override
                    public void success(List<ConfigSugesstedUseGson.DataBean.SuggestedUseBean> suggestedUseBeans) {
                        for (ConfigSugesstedUseGson.DataBean.SuggestedUseBean bean : suggestedUseBeans) {
                            ConfigLabelGson.DataBean.LabelBean.RentHouseBean mbean = new ConfigLabelGson.DataBean.LabelBean.RentHouseBean();
                            mbean.setSubname(bean.getName());
                            mbean.setValue(bean.getValue());
                            labelList.add(mbean);
                        }
                    }
                });

                // Restores the suggested uses chosen earlier so those tags start out selected.
                if (releaseDemandRquest.getSuggested_use() != null && !releaseDemandRquest.getSuggested_use().isEmpty())
                    labelStrings = releaseDemandRquest.getSuggested_use();
            } else {
                tv_steps3_title1.setText(getString(R.string.releasedemand_steps3_str4));
                tv_steps3_title2.setText(getString(R.string.releasedemand_steps3_str6));

                // Room-count entries for the second section; they exist only for non-land
                // requests.
                bedroomDatas = ModelUtil.initRoomData2(mContext);

                AppConfig.getInstance().getConfigData(new AppConfig.ConfigLabelCallBack() {
                    @Override
                    public void success(List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> rentLabel, List<ConfigLabelGson.DataBean.LabelBean.SellHouseBean> sellLabel,
                                        List<ConfigLabelGson.DataBean.LabelBean.LandBean> landLabel, List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> developmentLabel) {
                        labelList = new ArrayList<>();

                        // Sell labels are copied into RentHouseBean with their id and value, so
                        // the mapping loop keys them by id.
                        for (ConfigLabelGson.DataBean.LabelBean.SellHouseBean bean : sellLabel) {
                            ConfigLabelGson.DataBean.LabelBean.RentHouseBean mbean = new ConfigLabelGson.DataBean.LabelBean.RentHouseBean();
                            mbean.setId(bean.getId());
                            mbean.setValue(bean.getValue());
                            labelList.add(mbean);
                        }
                    }
                });
            }

            // Runs after both sell sub-cases, so a non-empty label_ids replaces any suggested_use
            // restored in the land branch.
            if (releaseDemandRquest.getLabel_ids() != null && !releaseDemandRquest.getLabel_ids().isEmpty())
                labelStrings = releaseDemandRquest.getLabel_ids();
        } else if ("rent".equals(releaseDemandRquest.getType())) {
            if (releaseDemandRquest.getHouse_type() != null && "housetype_land".equals(releaseDemandRquest.getHouse_type())) {
                tv_steps3_title1.setText(getString(R.string.releasedemand_steps3_str3));
                lin_2.setVisibility(View.GONE);
                labelList = new ArrayList<>();
                AppConfig.getInstance().getConfigData2SuggestedUse(new AppConfig.ConfigAllSuggestedUseCallBack() {
                    @Override
                    public void success(List<ConfigSugesstedUseGson.DataBean.SuggestedUseBean> suggestedUseBeans) {
                        for (ConfigSugesstedUseGson.DataBean.SuggestedUseBean bean : suggestedUseBeans) {
                            ConfigLabelGson.DataBean.LabelBean.RentHouseBean mbean = new ConfigLabelGson.DataBean.LabelBean.RentHouseBean();
                            mbean.setSubname(bean.getName());
                            mbean.setValue(bean.getValue());
                            labelList.add(mbean);
                        }
                    }
                });

                if (releaseDemandRquest.getSuggested_use() != null && !releaseDemandRquest.getSuggested_use().isEmpty())
                    labelStrings = releaseDemandRquest.getSuggested_use();
            } else {
                tv_steps3_title1.setText(getString(R.string.releasedemand_steps3_str5));
                tv_steps3_title2.setText(getString(R.string.releasedemand_steps3_str7));

                bedroomDatas = ModelUtil.initRoomData2(mContext);

                AppConfig.getInstance().getConfigData(new AppConfig.ConfigLabelCallBack() {
                    @Override
                    public void success(List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> rentLabel, List<ConfigLabelGson.DataBean.LabelBean.SellHouseBean> sellLabel,
                                        List<ConfigLabelGson.DataBean.LabelBean.LandBean> landLabel, List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> developmentLabel) {
                        // Rent labels already have the shared type, so the callback's list is
                        // assigned directly rather than copied.
                        labelList = rentLabel;
                    }
                });

                if (releaseDemandRquest.getLabel_ids() != null && !releaseDemandRquest.getLabel_ids().isEmpty())
                    labelStrings = releaseDemandRquest.getLabel_ids();
            }
        } else if ("dev".equals(releaseDemandRquest.getType())) {
            tv_steps3_title1.setText(getString(R.string.releasedemand_steps3_str4));
            tv_steps3_title2.setText(getString(R.string.releasedemand_steps3_str6));

            bedroomDatas = ModelUtil.initRoomData2(mContext);

            AppConfig.getInstance().getConfigData(new AppConfig.ConfigLabelCallBack() {
                @Override
                public void success(List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> rentLabel, List<ConfigLabelGson.DataBean.LabelBean.SellHouseBean> sellLabel,
                                    List<ConfigLabelGson.DataBean.LabelBean.LandBean> landLabel, List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> developmentLabel) {
                    labelList = new ArrayList<>();
                    for (ConfigLabelGson.DataBean.LabelBean.DevelopmentBean bean : developmentLabel) {
                        ConfigLabelGson.DataBean.LabelBean.RentHouseBean mbean = new ConfigLabelGson.DataBean.LabelBean.RentHouseBean();
                        mbean.setId(bean.getId());
                        mbean.setValue(bean.getValue());
                        labelList.add(mbean);
                    }
                }
            });

            if (releaseDemandRquest.getLabel_ids() != null && !releaseDemandRquest.getLabel_ids().isEmpty())
                labelStrings = releaseDemandRquest.getLabel_ids();
        }

        // Maps each tag to an AreaModel key. For example, id 5 gives key "5", id -2 gives key ""
        // (the entry that toggles pay times), and any other id falls back to the subname.
        List<AreaModel> labelMoreData = new ArrayList<>();
        for (ConfigLabelGson.DataBean.LabelBean.RentHouseBean bean : labelList) {
            AreaModel mode = new AreaModel();
            if (bean.getId() > 0) {
                mode.setAreaKey(String.valueOf(bean.getId()));
            } else if (bean.getId() == -2) {
                mode.setAreaKey("");
            } else {
                mode.setAreaKey(bean.getSubname());
            }
            mode.setAreaName(bean.getValue());
            labelMoreData.add(mode);
        }

        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        labelAdapter = new TagAdapter<AreaModel>(labelMoreData) {
            @Override
            public View getView(FlowLayout parent, final int position, final AreaModel area) {
                View view = mInflater.inflate(R.layout.item_room_select2,
                        tfl_steps3_1, false);
                TextView textView = view.findViewById(R.id.text_price_value);

                // Selection tests for the whole comma-delimited key within labelStrings.
                if (("," + labelStrings).contains("," + area.getAreaKey() + ",")) {
                    // For example, with labelStrings "3,12," the text ",3,12," contains ",12," but
                    // not ",2,". The added leading comma lets the first key match too.
                    textView.setSelected(true);
                } else {
                    textView.setSelected(false);
                }

                textView.setText(area.getAreaName());

                textView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Toggling a keyed tag: removing "3" from "3,12," gives ",3,12," → ",12,"
                        // → "12,". Adding a key appends it with a trailing comma, which keeps the
                        // list format.
                        if (area.getAreaKey() != null && !"".equals(area.getAreaKey())) {
                            if (("," + labelStrings).contains("," + area.getAreaKey() + ","))
                                labelStrings = ("," + labelStrings).replace("," + area.getAreaKey() + ",", ",").substring(1);
                            else
                                labelStrings = labelStrings + area.getAreaKey() + ",";

                            // Display names are toggled the same way but without the leading-comma
                            // guard.
                            if (labelValueStrings.contains(area.getAreaName() + ","))
                                labelValueStrings = labelValueStrings.replaceAll(area.getAreaName() + ",", "");
                            else
                                labelValueStrings = labelValueStrings + area.getAreaName() + ",";
                        } else {
                            // An entry without key toggles pay times and deposit
                            if (releaseDemandRquest.getPay_times() == 1) {
                                // pay_times and deposit always flip together, between 0 and 1.
                                releaseDemandRquest.setPay_times(0);
                                releaseDemandRquest.setDeposit(0);
                            } else {
                                releaseDemandRquest.setPay_times(1);
                                releaseDemandRquest.setDeposit(1);
                            }
                        }
                        // Redraws every tag, so each selected state is recomputed from the updated
                        // labelStrings.
                        notifyDataChanged();
                    }
                });
                return view;
            }
        };
        tfl_steps3_1.setAdapter(labelAdapter);

        // Only non-land sell and rent requests and dev requests fill bedroomDatas, so land
        // requests skip the whole room grid.
        if (bedroomDatas != null && bedroomDatas.size() > 0) {
            rv_steps3_2.setLayoutManager(new GridLayoutManager(mContext, 4));
            // The 4 passed here matches the grid's span count of 4.
            SpacesItemDecoration itemDecoration = new SpacesItemDecoration(20, 4, true);
            rv_steps3_2.addItemDecoration(itemDecoration);

            bedroomAdapter = new HouseMoreAdapter(mContext, 1, bedroomDatas);
            rv_steps3_2.setAdapter(bedroomAdapter);
            // -1 starts the grid with nothing selected before any saved room is restored.
            bedroomAdapter.setSelectPosition(-1);

            // Keeps one room choice; deselecting clears both strings and resets the adapter to no
            // selection.
            bedroomAdapter.setOnItemClick((position, data, selected) -> {
                if (selected) {
                    bedroomStrings = data.getAreaKey();
                    bedroomValueStrings = data.getAreaName();
                } else {
                    bedroomStrings = "";
                    bedroomValueStrings = "";
                    bedroomAdapter.setSelectPosition(-1);
                }
            });
            // Restores a saved room. Room 3 with maxroom 3 selects the entry keyed "3", and room 6
            // with maxroom 0 selects the entry keyed "6". This mirrors the way submit saves "6" as
            // maxroom 0.
            if (releaseDemandRquest.getRoom() > 0 || releaseDemandRquest.getMaxroom() > 0) {
                for (int i = 0; i < bedroomDatas.size(); i++) {
                    if (bedroomDatas.get(i).getAreaKey().equals(String.valueOf(releaseDemandRquest.getRoom()))
                            && bedroomDatas.get(i).getAreaKey().equals(String.valueOf(releaseDemandRquest.getMaxroom()))) {
                        bedroomStrings = bedroomDatas.get(i).getAreaKey();
                        bedroomValueStrings = bedroomDatas.get(i).getAreaName();
                        bedroomAdapter.setSelectPosition(i);
                    } else if (bedroomDatas.get(i).getAreaKey().equals(String.valueOf(releaseDemandRquest.getRoom()))
                            && String.valueOf(releaseDemandRquest.getMaxroom()).equals(String.valueOf(0))) {
                        bedroomStrings = bedroomDatas.get(i).getAreaKey();
                        bedroomValueStrings = bedroomDatas.get(i).getAreaName();
                        bedroomAdapter.setSelectPosition(i);
                    }
                }
            }

        }

        // The saved remark is restored for every type.
        et_content.setText(releaseDemandRquest.getUser_remark());

        // The tag title and tag layout are shown only when the site key is "znz", but the tags are
        // still built and submitted.
        if (!PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            tv_steps3_title1.setVisibility(View.GONE);
            tfl_steps3_1.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }


    /**
     * Both buttons reach this method through the binding class's debounced listeners.
     */
    @OnClick({R.id.btn_steps3, R.id.btn_ship})
    @Override
    protected void onMultiClick(View v) {
        switch (v.getId()) {
            case R.id.btn_steps3:
                // Land requests store the tag keys as suggested_use, and all other types store
                // them as label_ids, matching where initView restored them from.
                if (releaseDemandRquest.getHouse_type() != null && "housetype_land".equals(releaseDemandRquest.getHouse_type())) {
                    releaseDemandRquest.setSuggested_use(labelStrings);
                } else
                    releaseDemandRquest.setLabel_ids(labelStrings);

                // The key "6" saves room 6 with maxroom 0, any other key saves an exact count
                // (e.g. "3" → 3, 3), and no choice saves 0, 0. Room keys must be numeric because
                // parseInt throws otherwise.
                if (!"".equals(bedroomStrings) && "6".equals(bedroomStrings)) {
                    releaseDemandRquest.setRoom(6);
                    releaseDemandRquest.setMaxroom(0);
                } else if (!"".equals(bedroomStrings) && !"6".equals(bedroomStrings)) {
                    releaseDemandRquest.setRoom(Integer.parseInt(bedroomStrings));
                    releaseDemandRquest.setMaxroom(Integer.parseInt(bedroomStrings));
                } else {
                    releaseDemandRquest.setRoom(0);
                    releaseDemandRquest.setMaxroom(0);
                }
                // The remark is read back from the field.
                releaseDemandRquest.setUser_remark(et_content.getText().toString());
                ((ReleaseDemandNewActivity) getActivity()).next3(releaseDemandRquest);
                break;
            case R.id.btn_ship:
                ((ReleaseDemandNewActivity) getActivity()).next3(null);
                break;
        }
    }


}
