/*
 * Shows the full details of one property development, taken from a DevelopmentInfo2Response that
 * the host passes as a Serializable argument under the key "data". initView reads that response
 * once and fills each section in turn: feature tags, a facilities grid, basic facts, a must-read
 * card, a payment-steps list and a fees-and-taxes block. Sections and rows with no data are hidden
 * or left as the layout defines them. The must-read click handler keeps the response in a field so
 * it can read the link later. The back button asks the host ActivityDetailDvlpmt to hide this
 * fragment, and payment rows are drawn by an adapter that picks titles by the saved app language.
 */
package com.cydevex.estates.view.dvlpmt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.adapter.home.HouseSupportAdapter;
import com.cydevex.estates.custom.AutoNewLineLayout;
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.response.houseresource.HouseInfoResponse;
import com.cydevex.estates.util.ViewShowUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.base.DBaseLayFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The views below are bound by ButterKnife from fragment_dvplmt_info, so they are only usable
 * after the base class has inflated and bound that layout.
 */
public class InfoFragment extends DBaseLayFragment {

    /**
     * Wrapping container that gets one text tag per development feature; lin_features is its
     * section, hidden when there are no features.
     */
    @BindView(R.id.anl_characteristics_house_new)
    AutoNewLineLayout anl_characteristics_house_new;
    /**
     * Grid of supporting facilities, backed by HouseSupportAdapter; lin_facilits is the section
     * hidden when the list is empty.
     */
    @BindView(R.id.recycler_house_new_feature)
    RecyclerView recycler_house_new_feature;
    @BindView(R.id.lin_features)
    LinearLayout lin_features;
    @BindView(R.id.lin_name2)
    LinearLayout lin_name2;
    @BindView(R.id.text_housenew_detail_developation_name)
    TextView text_housenew_detail_developation_name;
    @BindView(R.id.text_housenew_detail_developation_name2)
    TextView text_housenew_detail_developation_name2;
    @BindView(R.id.text_housenew_detail_developation_value)
    TextView text_housenew_detail_developation_value;
    @BindView(R.id.lin_open_time)
    LinearLayout lin_open_time;
    @BindView(R.id.text_housenew_detail_developation_open)
    TextView text_housenew_detail_developation_open;
    @BindView(R.id.text_housenew_detail_developation_delivery_time)
    TextView text_housenew_detail_developation_delivery_time;
    @BindView(R.id.text_housenew_detail_developation_property_type)
    TextView text_housenew_detail_developation_property_type;
    @BindView(R.id.lin_rights)
    LinearLayout lin_rights;
    @BindView(R.id.text_housenew_detail_developation_delivery_rights)
    TextView text_housenew_detail_developation_delivery_rights;
    @BindView(R.id.text_housenew_detail_developation_renovation_condition)
    TextView text_housenew_detail_developation_renovation_condition;
    @BindView(R.id.text_housenew_detail_developation_address)
    TextView text_housenew_detail_developation_address;
    /**
     * The numbered lin_N rows are only ever set VISIBLE by this fragment and never hidden, so any
     * hidden starting state comes from the layout itself.
     */
    @BindView(R.id.lin_1)
    LinearLayout lin_1;
    @BindView(R.id.text_housenew_detail_developation_info1)
    TextView text_housenew_detail_developation_info1;
    @BindView(R.id.lin_2)
    LinearLayout lin_2;
    @BindView(R.id.text_housenew_detail_developation_info2)
    TextView text_housenew_detail_developation_info2;
    @BindView(R.id.lin_21)
    LinearLayout lin_21;
    @BindView(R.id.text_housenew_detail_developation_info21)
    TextView text_housenew_detail_developation_info21;
    @BindView(R.id.lin_22)
    LinearLayout lin_22;
    @BindView(R.id.text_housenew_detail_developation_info22)
    TextView text_housenew_detail_developation_info22;
    @BindView(R.id.lin_23)
    LinearLayout lin_23;
    @BindView(R.id.text_housenew_detail_developation_info23)
    TextView text_housenew_detail_developation_info23;
    @BindView(R.id.lin_3)
    LinearLayout lin_3;
    @BindView(R.id.text_housenew_detail_developation_info3)
    TextView text_housenew_detail_developation_info3;
    @BindView(R.id.lin_4)
    LinearLayout lin_4;
    @BindView(R.id.text_housenew_detail_developation_info4)
    TextView text_housenew_detail_developation_info4;
    @BindView(R.id.lin_5)
    LinearLayout lin_5;
    @BindView(R.id.text_housenew_detail_developation_info5)
    TextView text_housenew_detail_developation_info5;
    @BindView(R.id.lin_50)
    LinearLayout lin_50;
    @BindView(R.id.text_housenew_detail_developation_info50)
    TextView text_housenew_detail_developation_info50;
    @BindView(R.id.lin_6)
    LinearLayout lin_6;
    @BindView(R.id.text_housenew_detail_developation_info6)
    TextView text_housenew_detail_developation_info6;
    @BindView(R.id.lin_7)
    LinearLayout lin_7;
    @BindView(R.id.text_housenew_detail_developation_info7)
    TextView text_housenew_detail_developation_info7;
    @BindView(R.id.lin_8)
    LinearLayout lin_8;
    @BindView(R.id.text_housenew_detail_developation_info8)
    TextView text_housenew_detail_developation_info8;
    @BindView(R.id.lin_9)
    LinearLayout lin_9;
    @BindView(R.id.text_housenew_detail_developation_info9)
    TextView text_housenew_detail_developation_info9;
    @BindView(R.id.lin_read)
    LinearLayout lin_read;
    @BindView(R.id.iv_read)
    ImageView iv_read;
    @BindView(R.id.tv_read_name)
    TextView tv_read_name;
    @BindView(R.id.tv_read_d1)
    TextView tv_read_d;
    @BindView(R.id.lin_facilits) LinearLayout lin_facilits;
    @BindView(R.id.lin_paymeny) LinearLayout lin_payment;
    @BindView(R.id.tv_payment_title)
    TextView tv_payment_title;
    @BindView(R.id.rcv_payment)
    RecyclerView rcv_payment;
    @BindView(R.id.v_payment_line)
    View v_payment_line;
    @BindView(R.id.tv_payment)
    TextView tv_payment;
    /**
     * The adapter writes to R.id.tv_payment1_title and R.id.tv_payment through each item_fee row
     * holder, not through this field or tv_payment.
     */
    @BindView(R.id.tv_payment1_title)
    TextView tv_payment1_title;

    @BindView(R.id.lin_fee) LinearLayout lin_fee;
    @BindView(R.id.v_fee_line)
    View v_fee_line;
    @BindView(R.id.tv_fee_title)
    TextView tv_fee_title;

    /**
     * Label of the area row (lin_5); its text is switched between a land-size string and a general
     * area string depending on is_land_development.
     */
    @BindView(R.id.tv_5)
    TextView tv_5;



    /**
     * Set to the host activity at the start of initView; used for views, adapters, image loading
     * and the web-view intent.
     */
    private Context mContext;
    /**
     * Kept as a field, not a local, because the must-read click listener reads the link URL from
     * it when tapped.
     */
    private DevelopmentInfo2Response mDevelopmentInfoResponse;


    /**
     * Only the back icon is routed here. The cast makes a ClassCastException certain if this
     * fragment is shown inside any activity other than ActivityDetailDvlpmt.
     */
    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ((ActivityDetailDvlpmt) getActivity()).hideFragment(InfoFragment.this);
                break;
        }
    }

    /**
     * Does all of the fragment's filling in one pass. Every section reads through getData() and
     * getBasic_data(), and the many isEmpty() calls on their string fields assume those strings
     * are non-null.
     */
    @Override
    protected void initView() {
        mContext = getActivity();
        Bundle arguments = getArguments();
        // Without arguments nothing is filled, and every view keeps whatever the layout gives it.
        if (arguments != null) {
            mDevelopmentInfoResponse = (DevelopmentInfo2Response) arguments.getSerializable("data");

            //项目特色
            if (mDevelopmentInfoResponse.getData().getBasic_data().getShow_characteristics_arr() != null && mDevelopmentInfoResponse.getData().getBasic_data().getShow_characteristics_arr().size() > 0) {
                // Adds one default-styled TextView per feature, in list order; the container wraps
                // them onto new lines.
                for (int i = 0; i < mDevelopmentInfoResponse.getData().getBasic_data().getShow_characteristics_arr().size(); i++) {
                    anl_characteristics_house_new.addView(ViewShowUtil.getDefaultTextView(mContext, mDevelopmentInfoResponse.getData().getBasic_data().getShow_characteristics_arr().get(i).getFeature()));
                }
            }else {
                // A null or empty feature list hides the whole features section, not just the tag
                // container.
                lin_features.setVisibility(View.GONE);
            }

            //配套设施
            recycler_house_new_feature.setHasFixedSize(true);
            // Three facilities per grid row; with seven facilities, for example, the rows hold 3,
            // 3 and 1.
            recycler_house_new_feature.setLayoutManager(new GridLayoutManager(mContext, 3));
            recycler_house_new_feature.setItemAnimator(new DefaultItemAnimator());
            // Each facility's icon and value are copied into HouseInfoResponse SupportBean objects
            // so that the existing HouseSupportAdapter can draw them without a new adapter type.
            List<DevelopmentInfo2Response.DataBean.SupportDataBean> support_data = mDevelopmentInfoResponse.
                    getData().getSupport_data();
            int size = support_data.size();
            if (support_data.size() > 0) {
                List<HouseInfoResponse.DataBean.SupportBean> list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    HouseInfoResponse.DataBean.SupportBean supportBean = new HouseInfoResponse.DataBean.SupportBean();
                    supportBean.setIcon(support_data.get(i).getIcon());
                    supportBean.setValue(support_data.get(i).getValue());
                    list.add(supportBean);
                }

                HouseSupportAdapter houseSupportAdapter = new HouseSupportAdapter(mContext, list);
                recycler_house_new_feature.setAdapter(houseSupportAdapter);
                // Turning off nested scrolling stops the grid from scrolling on its own inside a
                // scrolling parent, so the page moves as one.
                recycler_house_new_feature.setNestedScrollingEnabled(false);
            }else {
                // With no facilities the section is hidden; the grid still has its layout manager
                // but never gets an adapter.
                lin_facilits.setVisibility(View.GONE);
            }


            // Collects the property-type labels, each followed by a comma, for the property-type
            // row below.
            String name2 = "";
            //项目名称
            text_housenew_detail_developation_name.setText(mDevelopmentInfoResponse.getData().getBasic_data().getShow_development_name());
            //发展商
            text_housenew_detail_developation_value.setText(mDevelopmentInfoResponse.getData().getBasic_data().getShow_developer());
            // The alias row appears only when the alias is non-empty; an empty alias hides it, so
            // the row's visibility follows the data either way.
            if (mDevelopmentInfoResponse.getData().getBasic_data().getShow_development_alias_name().isEmpty()) {
                lin_name2.setVisibility(View.GONE);
            } else {
                lin_name2.setVisibility(View.VISIBLE);
                text_housenew_detail_developation_name2.setText(mDevelopmentInfoResponse.getData().getBasic_data().getShow_development_alias_name());
            }
            if (mDevelopmentInfoResponse.getData().getBasic_data().getShow_open_time().isEmpty()) {
                lin_open_time.setVisibility(View.GONE);
            } else {
                lin_open_time.setVisibility(View.VISIBLE);
                text_housenew_detail_developation_open.setText(mDevelopmentInfoResponse.getData().getBasic_data().getShow_open_time());
            }
            //交付时间
            text_housenew_detail_developation_delivery_time.setText(mDevelopmentInfoResponse.getData().getBasic_data().getDelivery_time());
            //物业类型
            if (mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr() != null) {
                if (mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr().getBusiness() != null && !mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr().getBusiness().isEmpty())
                    name2 += mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr().getBusiness() + ",";
                if (mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr().getApartment() != null && !mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr().getApartment().isEmpty())
                    name2 += mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr().getApartment() + ",";
                if (mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr().getOfficebuilding() != null && !mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr().getOfficebuilding().isEmpty())
                    name2 += mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr().getOfficebuilding() + ",";
                if (mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr().getVilla() != null && !mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr().getVilla().isEmpty())
                    name2 += mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr().getVilla() + ",";
                if (mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr().getTerracedhouse() != null && !mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr().getTerracedhouse().isEmpty())
                    name2 += mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr().getTerracedhouse() + ",";
                if (mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr().getSuperior_apartment() != null && !mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr().getSuperior_apartment().isEmpty())
                    name2 += mDevelopmentInfoResponse.getData().getBasic_data().getShow_properties_types_arr().getSuperior_apartment() + ",";
            }
            // Removes the final comma, turning "A,B," into "A,B". When no label was appended, the
            // property-type text is not set and keeps its layout value.
            if (name2.length() > 0) {

                String substring = name2.substring(0,name2.length() - 1);
                text_housenew_detail_developation_property_type.setText(substring);
            }
            //交付权益
            if (mDevelopmentInfoResponse.getData().getBasic_data().getShow_property().isEmpty()) {
                lin_rights.setVisibility(View.GONE);
            } else {
                lin_rights.setVisibility(View.VISIBLE);
                text_housenew_detail_developation_delivery_rights.setText(mDevelopmentInfoResponse.getData().getBasic_data().getShow_property());
            }
            //装修状况
            text_housenew_detail_developation_renovation_condition.setText(mDevelopmentInfoResponse.getData().getBasic_data().getShow_decoration());
            //地址
            text_housenew_detail_developation_address.setText(mDevelopmentInfoResponse.getData().getBasic_data().getShow_address());
            //物业管理公司
            if (!mDevelopmentInfoResponse.getData().getBasic_data().getShow_property_company().isEmpty()) {
                lin_1.setVisibility(View.VISIBLE);
                text_housenew_detail_developation_info1.setText(mDevelopmentInfoResponse.getData().getBasic_data().getShow_property_company());
            }

            //计划户数
            if (mDevelopmentInfoResponse.getData().getBasic_data().getShow_planned_households_num() > 0) {
                lin_3.setVisibility(View.VISIBLE);
                text_housenew_detail_developation_info3.setText(mDevelopmentInfoResponse.getData().getBasic_data().getShow_planned_households_num() + "");
            }
            //停车位
            if (mDevelopmentInfoResponse.getData().getBasic_data().getShow_parking_num() > 0) {
                lin_4.setVisibility(View.VISIBLE);
                text_housenew_detail_developation_info4.setText(mDevelopmentInfoResponse.getData().getBasic_data().getShow_parking_num() + "");
            }
            //占地面积
            if (!mDevelopmentInfoResponse.getData().getBasic_data().getShow_construction_area().isEmpty() && !"0".equals(mDevelopmentInfoResponse.getData().getBasic_data().getShow_construction_area())) {
                if (mDevelopmentInfoResponse.getData().getBasic_data().getIs_land_development() == 1) {
                    tv_5.setText(getString(R.string.str_land_size));
                } else {
                    tv_5.setText(getString(R.string.str_dvlpmt_otherinfo5));
                }
                lin_5.setVisibility(View.VISIBLE);
                text_housenew_detail_developation_info5.setText(mDevelopmentInfoResponse.getData().getBasic_data().getShow_construction_area());
            }
            //建筑面积
            if (!mDevelopmentInfoResponse.getData().getBasic_data().getShow_floor_area().isEmpty()) {
                lin_50.setVisibility(View.VISIBLE);
                text_housenew_detail_developation_info50.setText(mDevelopmentInfoResponse.getData().getBasic_data().getShow_floor_area());
            }

            //绿化率
            if (!mDevelopmentInfoResponse.getData().getBasic_data().getShow_green_rate().isEmpty()) {
                lin_6.setVisibility(View.VISIBLE);
                text_housenew_detail_developation_info6.setText(mDevelopmentInfoResponse.getData().getBasic_data().getShow_green_rate());
            }
            //容积率
            if (!mDevelopmentInfoResponse.getData().getBasic_data().getShow_volume_rate().isEmpty()) {
                lin_7.setVisibility(View.VISIBLE);
                text_housenew_detail_developation_info7.setText(mDevelopmentInfoResponse.getData().getBasic_data().getShow_volume_rate());
            }
            //楼栋总数
            if (!mDevelopmentInfoResponse.getData().getBasic_data().getShow_total_floor().isEmpty()) {
                lin_8.setVisibility(View.VISIBLE);
                text_housenew_detail_developation_info8.setText(mDevelopmentInfoResponse.getData().getBasic_data().getShow_total_floor());
            }
            //建筑结构
            if (!mDevelopmentInfoResponse.getData().getBasic_data().getShow_structure().isEmpty()) {
                lin_9.setVisibility(View.VISIBLE);
                text_housenew_detail_developation_info9.setText(mDevelopmentInfoResponse.getData().getBasic_data().getShow_structure());
            }
            //必读
            if (mDevelopmentInfoResponse.getData().getRead_development() != null && mDevelopmentInfoResponse.getData().getRead_development().getDevelopment_id() != 0) {
                GlideUtils.loadHttpImg(mContext, mDevelopmentInfoResponse.getData().getRead_development().getRead_img(), iv_read);
                tv_read_name.setText(mDevelopmentInfoResponse.getData().getRead_development().getRead_title());
                tv_read_d.setText(mDevelopmentInfoResponse.getData().getRead_development().getRead_abstract());
                lin_read.setVisibility(View.VISIBLE);
            } else {
                lin_read.setVisibility(View.GONE);
            }
            //跳转必读详情
            lin_read.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewIntent.intentUrl(mContext, mDevelopmentInfoResponse.getData().getRead_development().getLink_url());
                }
            });


            //阶梯费用
            if ((!mDevelopmentInfoResponse.getData().getBasic_data().getHandsel().isEmpty() && !mDevelopmentInfoResponse.getData().getBasic_data().getHandsel().equals("0.00") )
                    || (mDevelopmentInfoResponse.getData().getBasic_data().getStep_fee_arr() != null && mDevelopmentInfoResponse.getData().getBasic_data().getStep_fee_arr().size() > 0)) {
                tv_payment_title.setVisibility(View.VISIBLE);
                lin_payment.setVisibility(View.VISIBLE);
                // A vertical, non-reversed list; the handsel row, when present, is placed before
                // the response's step rows.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                rcv_payment.setLayoutManager(layoutManager);
                List<DevelopmentInfo2Response.DataBean.BasicDataBean.StepFeeArrDTO> feeList = mDevelopmentInfoResponse.getData().getBasic_data().getStep_fee_arr();
                // A null step list is swapped for a fresh list, so the handsel insert then goes
                // into that local list, not into the response.
                if (feeList == null) {
                    feeList = new ArrayList<>();
                }
                // This test only requires a non-empty handsel, without the "0.00" check used
                // above. With handsel "0.00" and two step fees, the list ends up with three rows,
                // the first showing "$0.00".
                if (!mDevelopmentInfoResponse.getData().getBasic_data().getHandsel().isEmpty()){
                    //首付比例
                    DevelopmentInfo2Response.DataBean.BasicDataBean.StepFeeArrDTO dto = new DevelopmentInfo2Response.DataBean.BasicDataBean.StepFeeArrDTO();
                    // Both titles get the same localized handsel string. The adapter relies on
                    // this: it compares titles with that string to tell the handsel row from step
                    // rows.
                    dto.setStepFeeTitleCn(getString(R.string.str_dvlpmt_handsel));
                    dto.setStepFeeTitleEn(getString(R.string.str_dvlpmt_handsel));
                    dto.setStepFeeRatio(mDevelopmentInfoResponse.getData().getBasic_data().getHandsel());
                    // Index 0 puts the handsel row first. When the response has its own list, the
                    // row goes into it, so anything that reads step_fee_arr afterwards sees it too.
                    feeList.add(0,dto);
                }

                // feeList is never null at this point, so getFeeAdapter always returns a real
                // adapter here.
                DBaseRecyclerAdapter<DevelopmentInfo2Response.DataBean.BasicDataBean.StepFeeArrDTO> feeAdapter = getFeeAdapter(feeList);
                rcv_payment.setAdapter(feeAdapter);
                v_payment_line.setVisibility(View.VISIBLE);
            } else {
                // When hidden, the title, the block and its divider are all set GONE together, so
                // nothing of the payment section stays on screen.
                tv_payment_title.setVisibility(View.GONE);
                lin_payment.setVisibility(View.GONE);
                v_payment_line.setVisibility(View.GONE);
            }


            //物业费用
            if ((mDevelopmentInfoResponse.getData().getBasic_data().getCurrency_price_property_costs() != null && !mDevelopmentInfoResponse.getData().getBasic_data().getCurrency_price_property_costs().getMid().isEmpty())
                    ||!mDevelopmentInfoResponse.getData().getBasic_data().getProperty_tax().isEmpty() || !mDevelopmentInfoResponse.getData().getBasic_data().getTransaction_tax().isEmpty() || !mDevelopmentInfoResponse.getData().getBasic_data().getRent_income_tax().isEmpty()) {
                v_fee_line.setVisibility(View.VISIBLE);
                lin_fee.setVisibility(View.VISIBLE);
                tv_fee_title.setVisibility(View.VISIBLE);
                //物业管理费
                if (mDevelopmentInfoResponse.getData().getBasic_data().getCurrency_price_property_costs()!=null &&!mDevelopmentInfoResponse.getData().getBasic_data().getCurrency_price_property_costs().getMid().isEmpty()) {
                    lin_2.setVisibility(View.VISIBLE);
                    // The row text joins start, mid and end with nothing between them; for parts
                    // "A", "12" and "B" it reads "A12B".
                    text_housenew_detail_developation_info2.setText(
                            mDevelopmentInfoResponse.getData().getBasic_data().getCurrency_price_property_costs().getStart()
                                    +
                                    mDevelopmentInfoResponse.getData().getBasic_data().getCurrency_price_property_costs().getMid()
                                    +
                                    mDevelopmentInfoResponse.getData().getBasic_data().getCurrency_price_property_costs().getEnd()
                    );
                }

                //物业税
                if (!mDevelopmentInfoResponse.getData().getBasic_data().getProperty_tax().isEmpty()) {
                    lin_22.setVisibility(View.VISIBLE);
                    text_housenew_detail_developation_info22.setText(mDevelopmentInfoResponse.getData().getBasic_data().getProperty_tax() + "%");
                }

                //租金税
                if (!mDevelopmentInfoResponse.getData().getBasic_data().getRent_income_tax().isEmpty()) {
                    lin_23.setVisibility(View.VISIBLE);
                    text_housenew_detail_developation_info23.setText(mDevelopmentInfoResponse.getData().getBasic_data().getRent_income_tax() + "%");
                }

                //交易印花税
                if (!mDevelopmentInfoResponse.getData().getBasic_data().getTransaction_tax().isEmpty()) {
                    lin_21.setVisibility(View.VISIBLE);
                    text_housenew_detail_developation_info21.setText(mDevelopmentInfoResponse.getData().getBasic_data().getTransaction_tax() + "%");
                }
            } else {
                v_fee_line.setVisibility(View.GONE);
                lin_fee.setVisibility(View.GONE);
                tv_fee_title.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Builds a row adapter over item_fee for the given list, returning null only when the list is
     * null. convert runs once per row, and the extra int and boolean arguments are not used.
     */
    private DBaseRecyclerAdapter<DevelopmentInfo2Response.DataBean.BasicDataBean.StepFeeArrDTO> getFeeAdapter(List<DevelopmentInfo2Response.DataBean.BasicDataBean.StepFeeArrDTO> feeArrDTOS) {
        if (feeArrDTOS == null) {
            return null;
        }
        return new DBaseRecyclerAdapter<DevelopmentInfo2Response.DataBean.BasicDataBean.StepFeeArrDTO>(mContext, feeArrDTOS, R.layout.item_fee) {
            @Override
            public void convert(DBaseRecyclerHolder holder, DevelopmentInfo2Response.DataBean.BasicDataBean.StepFeeArrDTO stepFeeArrDTO, int i, boolean b) {
                // The title language follows the stored app-language preference. Only the exact
                // value "cn" picks the Chinese title; any other value uses the English title.
                if (PreferenceManager.getInstance().getAppLanguage().equals("cn")) {
                    holder.setText(R.id.tv_payment1_title, stepFeeArrDTO.getStepFeeTitleCn());

                } else {
                    // English titles get a trailing colon unless they equal the handsel string.
                    // For example, a step titled "Deposit" shows as "Deposit:", while the handsel
                    // row shows its title without a colon.
                    holder.setText(R.id.tv_payment1_title, stepFeeArrDTO.getStepFeeTitleEn() + (stepFeeArrDTO.getStepFeeTitleEn().equals(getString(R.string.str_dvlpmt_handsel))?"":":"));
                }


                // The handsel row is found by its Chinese title matching the handsel string. Its
                // value shows as an amount with a leading "$", e.g. "50000" becomes "$50000";
                // every other row shows a ratio with "%" appended, e.g. "10" becomes "10%".
                if (stepFeeArrDTO.getStepFeeTitleCn().equals(getString(R.string.str_dvlpmt_handsel))) {
                    holder.setText(R.id.tv_payment, "$"+stepFeeArrDTO.getStepFeeRatio());
                } else {
                    holder.setText(R.id.tv_payment, stepFeeArrDTO.getStepFeeRatio()+"%");
                }

            }
        };
    }

    /**
     * Left empty; all data comes from the arguments and is applied in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onMultiClick(View view) {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_dvplmt_info;
    }

    /**
     * Visibility changes trigger nothing; the content is set up once and does not reload when the
     * fragment is shown again.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }
}
