/*
 * Collects a user's housing demand on one screen, posts it to the server, then opens the main
 * screen and, for some roles, a follow-up screen. The identity radio group drives the screen: its
 * listener sets a numeric identity code, shows or hides the intention, investment-type, area,
 * budget and action sections, and resets dependent fields to defaults. The other radio groups and
 * two price popups write into shared fields (intention_type, investment_type, intention_province,
 * min_price, max_price, tagPricePosition). submitUserDemand reads those fields when an action
 * button is tapped. One popup lists rent price ranges and the other buy ranges; both are built by
 * near-identical code paths that share tagPricePosition.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.adapter.search.ConditionSelectAdapter;
import com.cydevex.estates.adapter.search.HouseConditionAdapter;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.model.AreaModel;
import com.cydevex.estates.model.ModelUtil;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.member.UserDemandRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.ConditionPopup2;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.view.base.activity.BaseHouseAdapterActivity;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.cydevex.estates.view.ui.WebViewActivity;
import com.cydevex.estates.view.ui.releasehouse.NewReleaseHouseActivity;
import com.cydevex.estates.widget.FlowRadioGroup;
import com.cydevex.estates.widget.dwidget.UserDemandSelectPriceDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends OtherBaseActivity; the title views (img_title_right, text_title_middle, img_back_left)
 * and mContext used here are not declared in this class, so they come from a superclass.
 */
public class ActivityUserDemand extends OtherBaseActivity {

    /**
     * Identity code sent to the server. The identity listener sets "1" tenant, "2" buyer, "3"
     * investor, "4" owner, "5" broker and "10" developer or distributor. initView replaces this
     * "0" with "1" before the screen is used.
     */
    private String identity_type = "0";
    /**
     * Intention code for owners: "1" house rental, "2" house sale, "3" land rental, "4" land sale.
     * It keeps its last value when the identity changes away from owner, and the request always
     * carries it.
     */
    private String intention_type = "0";
    /**
     * Investment code for investors, "1" to "6" from apartment through row houses; like
     * intention_type it goes into every request.
     */
    private String investment_type = "0";
    /**
     * Budget lower bound in dollars; with max_price it is put into the request only for the tenant
     * and buyer identities.
     */
    private int min_price = 0;
    /**
     * Budget upper bound; 300 is the tenant default, while the buyer case switches to 50000 to
     * 100000.
     */
    private int max_price = 300;
    /**
     * Province key sent as is; the other-areas button sets it to an empty string.
     */
    private String intention_province = "";
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.frg_identity)
    FlowRadioGroup frg_identity;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.lin_your_intention)
    LinearLayout lin_your_intention;
    @BindView(R.id.lin_your_intention_type)
    LinearLayout lin_your_intention_type;
    @BindView(R.id.lin_your_intent_area)
    LinearLayout lin_your_intent_area;
    @BindView(R.id.tv_your_intent_area)
    TextView tv_your_intent_area;
    @BindView(R.id.lin_your_housing_budget)
    LinearLayout lin_your_housing_budget;
    @BindView(R.id.lin_operating_1)
    LinearLayout lin_operating_1;
    @BindView(R.id.lin_operating_2)
    LinearLayout lin_operating_2;
    @BindView(R.id.tv_more_operating)
    TextView tv_more_operating;
    @BindView(R.id.frg_your_intention)
    FlowRadioGroup frg_your_intention;
    @BindView(R.id.frg_your_intention_type)
    FlowRadioGroup frg_your_intention_type;
    @BindView(R.id.frg_your_intent_area)
    FlowRadioGroup frg_your_intent_area;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.view_t)
    View view_t;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding come before super.onCreate, so every BindView field is already
        // set when the init calls below run.
        setContentView(R.layout.activity_user_demand);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initTitleView();
        initView();
        // The rent popup is built first and may set tagPricePosition from the default 0–300 range;
        // initPricePopup2 then starts from whatever index is left there, unless its own lookup
        // overwrites it.
        initPricePopup();
        initPricePopup2();
    }
    /**
     * INVISIBLE hides the title icons, middle title, back arrow and divider while keeping their
     * space in the layout.
     */
    private void initTitleView() {
        img_title_right.setVisibility(View.INVISIBLE);

        text_title_middle.setVisibility(View.INVISIBLE);
        img_back_left.setVisibility(View.INVISIBLE);
        v_line.setVisibility(View.INVISIBLE);
    }
    /**
     * Puts the screen into the tenant state and then wires the four radio groups. The tenant
     * statements are repeated here because the first identity button is checked before any
     * listener is attached, so the listener's tenant case does not run for it.
     */
    private void initView(){
        frg_identity.getRadioButton(0).setChecked(true);
        lin_your_intention.setVisibility(View.GONE);
        lin_your_intention_type.setVisibility(View.GONE);
        lin_your_intent_area.setVisibility(View.VISIBLE);
        tv_your_intent_area.setText(getText(R.string.userdemand_your_intent_area));
        lin_your_housing_budget.setVisibility(View.VISIBLE);
        lin_operating_1.setVisibility(View.VISIBLE);
        lin_operating_2.setVisibility(View.GONE);
        // This check also happens before the area listener exists, hence the explicit province
        // assignment that follows.
        frg_your_intent_area.getRadioButton(0).setChecked(true);
        intention_province = "phnom_penh";
        identity_type = "1";
        min_price = 0;
        max_price = 300;
        // Label format, e.g. bounds 0 and 300 give "$0 - $300".
        tv_price.setText("$"+min_price+" - $"+max_price);
        frg_identity.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
                // Every case resets the area group to its first button and the province to
                // "phnom_penh", so an area chosen under one identity does not carry over to
                // another.
                switch (checkedId){
                    // Tenant: shows area and budget with the first action row and restores the
                    // 0–300 default budget.
                    case R.id.sqrb_tenant:
                        /*租客*/
                        identity_type = "1";
                        lin_your_intention.setVisibility(View.GONE);
                        lin_your_intention_type.setVisibility(View.GONE);
                        lin_your_intent_area.setVisibility(View.VISIBLE);
                        tv_your_intent_area.setText(getText(R.string.userdemand_your_intent_area));
                        lin_your_housing_budget.setVisibility(View.VISIBLE);
                        lin_operating_1.setVisibility(View.VISIBLE);
                        lin_operating_2.setVisibility(View.GONE);
                        frg_your_intent_area.getRadioButton(0).setChecked(true);
                        intention_province = "phnom_penh";
                        min_price = 0;
                        max_price = 300;
                        tv_price.setText("$"+min_price+" - $"+max_price);
                        break;
                    // Owner: shows the intention group, relabels the area as a location, hides the
                    // budget and uses the second action row, whose button leads to house release
                    // after saving. Intention resets to "1", matching the first intention button.
                    case R.id.sqrb_owner:
                        /*房主*/
                        identity_type = "4";
                        lin_your_intention.setVisibility(View.VISIBLE);
                        lin_your_intention_type.setVisibility(View.GONE);
                        lin_your_intent_area.setVisibility(View.VISIBLE);
                        tv_your_intent_area.setText(getText(R.string.userdemand_your_location));
                        lin_your_housing_budget.setVisibility(View.GONE);
                        lin_operating_1.setVisibility(View.GONE);
                        lin_operating_2.setVisibility(View.VISIBLE);
                        tv_more_operating.setText(getString(R.string.release_page_main_house));
                        frg_your_intent_area.getRadioButton(0).setChecked(true);
                        intention_province = "phnom_penh";
                        frg_your_intention.getRadioButton(0).setChecked(true);
                        intention_type = "1";
                        break;
                    // Buyer: same sections as tenant, but with a 50000–100000 default budget.
                    case R.id.sqrb_buyer:
                        /*买家*/
                        identity_type = "2";
                        lin_your_intention.setVisibility(View.GONE);
                        lin_your_intention_type.setVisibility(View.GONE);
                        lin_your_intent_area.setVisibility(View.VISIBLE);
                        tv_your_intent_area.setText(getText(R.string.userdemand_your_intent_area));
                        lin_your_housing_budget.setVisibility(View.VISIBLE);
                        lin_operating_1.setVisibility(View.VISIBLE);
                        lin_operating_2.setVisibility(View.GONE);
                        frg_your_intent_area.getRadioButton(0).setChecked(true);
                        intention_province = "phnom_penh";
                        min_price = 50000;
                        max_price = 100000;
                        tv_price.setText("$"+min_price+" - $"+max_price);
                        // Cleared before rebuilding the buy popup so its lookup for the new range
                        // starts with no row selected; if no row matches, the popup prefills 50000
                        // and 100000 in its edit boxes.
                        tagPricePosition = -1;
                        initPricePopup2();
                        break;
                    // Investor: shows the investment-type group, hides the budget and keeps the
                    // first action row; the investment code resets to "1", matching the first
                    // button.
                    case R.id.sqrb_investor:
                        /*投资者*/
                        identity_type = "3";
                        lin_your_intention.setVisibility(View.GONE);
                        lin_your_intention_type.setVisibility(View.VISIBLE);
                        lin_your_intent_area.setVisibility(View.VISIBLE);
                        tv_your_intent_area.setText(getText(R.string.userdemand_your_intent_area));
                        lin_your_housing_budget.setVisibility(View.GONE);
                        lin_operating_1.setVisibility(View.VISIBLE);
                        lin_operating_2.setVisibility(View.GONE);
                        frg_your_intent_area.getRadioButton(0).setChecked(true);
                        intention_province = "phnom_penh";
                        frg_your_intention_type.getRadioButton(0).setChecked(true);
                        investment_type="1";
                        break;
                    // Broker: location label and the second action row, whose button text asks to
                    // apply for entry; submitting through it opens a web page afterwards.
                    case R.id.sqrb_broker:
                        /*经纪人*/
                        identity_type = "5";
                        lin_your_intention.setVisibility(View.GONE);
                        lin_your_intention_type.setVisibility(View.GONE);
                        lin_your_intent_area.setVisibility(View.VISIBLE);
                        tv_your_intent_area.setText(getText(R.string.userdemand_your_location));
                        lin_your_housing_budget.setVisibility(View.GONE);
                        lin_operating_1.setVisibility(View.GONE);
                        lin_operating_2.setVisibility(View.VISIBLE);
                        tv_more_operating.setText(getString(R.string.userdemand_apply_for_entry));
                        frg_your_intent_area.getRadioButton(0).setChecked(true);
                        intention_province = "phnom_penh";
                        break;
                    // Developer or distributor: same layout as broker, with a cooperation label on
                    // the action button and identity code "10".
                    case R.id.sqrb_developer_distributor:
                        /*开发商 分销商*/
                        identity_type = "10";
                        lin_your_intention.setVisibility(View.GONE);
                        lin_your_intention_type.setVisibility(View.GONE);
                        lin_your_intent_area.setVisibility(View.VISIBLE);
                        tv_your_intent_area.setText(getText(R.string.userdemand_your_location));
                        lin_your_housing_budget.setVisibility(View.GONE);
                        lin_operating_1.setVisibility(View.GONE);
                        lin_operating_2.setVisibility(View.VISIBLE);
                        tv_more_operating.setText(getString(R.string.userdemand_apply_for_cooperation));
                        frg_your_intent_area.getRadioButton(0).setChecked(true);
                        intention_province = "phnom_penh";
                        break;
                }
            }
        });
        // Maps the intention buttons to codes: house sale "2", house rental "1", land sale "4",
        // land rental "3".
        frg_your_intention.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_house_sale:
                        /*房屋出售*/
                        intention_type="2";
                        break;
                    case R.id.rb_house_rental:
                        /*房屋出租*/
                        intention_type="1";
                        break;
                    case R.id.rb_land_sale:
                        /*土地出售*/
                        intention_type="4";
                        break;
                    case R.id.rb_land_rental:
                        /*土地出租*/
                        intention_type="3";
                        break;
                }
            }
        });
        // Maps the six investment buttons to codes "1" through "6".
        frg_your_intention_type.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_apartment:
                        /*公寓*/
                        investment_type="1";
                        break;
                    case R.id.rb_office_building:
                        /*办公楼*/
                        investment_type="2";
                        break;
                    case R.id.rb_land:
                        /*土地*/
                        investment_type="3";
                        break;
                    case R.id.rb_shop:
                        /*商铺*/
                        investment_type="4";
                        break;
                    case R.id.rb_villa:
                        /*别墅*/
                        investment_type="5";
                        break;
                    case R.id.rb_row_houses:
                        /*联排*/
                        investment_type="6";
                        break;
                }
            }
        });

        // Maps area buttons to province keys sent in the request; other areas sends an empty
        // province.
        frg_your_intent_area.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_phnom_penh:
                        /*金边*/
                        intention_province="phnom_penh";
                        break;
                    case R.id.rb_sieam_reap:
                        /*暹粒*/
                        intention_province="Sieam_Reap";
                        break;
                    case R.id.rb_sihanoukville:
                        /*西港*/
                        intention_province="Sihanoukville";
                        break;
                    case R.id.rb_other_areas:
                        /*其他地区*/
                        intention_province="";
                        break;
                }
            }
        });
    }
    /**
     * One handler for the price label and the three action buttons; tv_complete and tv_enter_main
     * both submit without a follow-up screen.
     */
    @OnClick({R.id.tv_more_operating, R.id.tv_complete, R.id.tv_enter_main,R.id.tv_price})
    protected void onMultiClick(View v) {
        switch (v.getId()) {
            case R.id.tv_price:
                // The overlay view_t is shown before a popup opens and hidden again in that
                // popup's dismiss callback.
                view_t.setVisibility(View.VISIBLE);
                // Tenants get the rent-range popup and buyers the buy-range popup; for any other
                // identity only the overlay is shown.
                if(identity_type == "1"){
                    housePricePopup.showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }else if(identity_type == "2"){
                    housePricePopup2.showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.tv_more_operating:
                // Passing true lets the success handler open a follow-up screen for the owner,
                // broker or developer identities.
                submitUserDemand(true);
                break;
            case R.id.tv_complete:
                submitUserDemand(false);
                break;
            case R.id.tv_enter_main:
                submitUserDemand(false);
                break;
        }
    }

    /**
     * Builds the request from the current fields and posts it with a progress dialog;
     * isMoreOperating only changes anything for identity codes "4", "5" and "10".
     */
    private void submitUserDemand(boolean isMoreOperating) {
        UserDemandRequest request = new UserDemandRequest();
        // Falls back to an empty token when nothing is stored under that preference key.
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setIdentity_type(identity_type);
        request.setIntention_type(intention_type);
        request.setInvestment_type(investment_type);
        request.setIntention_province(intention_province);
        // Price bounds are added only for tenant and buyer; other identities send the request
        // without them.
        if(identity_type == "1"){
            request.setMin_price(min_price);
            request.setMax_price(max_price);
        }else if(identity_type =="2"){
            request.setMin_price(min_price);
            request.setMax_price(max_price);
        }
        MyEasyHttp.create(this).addUrl(BaseService.saveMemberIntention).addPostBean(request).showDialog(true).post(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                // Stores 1 through setIntention before any navigation happens.
                PreferenceManager.getInstance().setIntention(1);
                Intent intent = new Intent(mContext, ActivityMain.class);
                // CLEAR_TASK with NEW_TASK starts the main screen as the root of a fresh task; the
                // follow-up screens started next go on top of it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                // Owners who tapped the extra action go straight to the house release screen.
                if (identity_type.equals("4") && isMoreOperating) {
                    //房东
                    startActivity(NewReleaseHouseActivity.class);
                } else if (identity_type.equals("5") && isMoreOperating) {
                    //经纪人申请入驻
                    Intent intentWeb = new Intent(mContext, WebViewActivity.class);
                    // The type extra is a fixed string that WebViewActivity receives; broker and
                    // developer each pass a different one.
                    intentWeb.putExtra("type", "成为经纪人");
                    startActivity(intentWeb);
                } else if (identity_type.equals("10") && isMoreOperating) {
                    //开发商，分销商，申请合作
                    Intent intentWeb = new Intent(mContext, WebViewActivity.class);
                    intentWeb.putExtra("type", "我要合作");
                    startActivity(intentWeb);
                }
                // Closes this screen after every successful save, with or without a follow-up
                // screen.
                finish();
            }

            @Override
            public void noDataSuccess(String result) {
                // Server answered without data: the body is parsed as CompassResponse and its msg
                // is shown as a toast.
                ToastUtils.showShort(new Gson().fromJson(result, CompassResponse.class).getMsg());
            }

            @Override
            public void onFail(Exception e) {
                // A toast appears only when a message exists; a failure without one shows nothing.
                if (e != null && e.getMessage() != null) {
                    ToastUtils.showShort(e.getMessage());
                }
            }

            @Override
            public void onExceptionError(Exception e) {
                // Same handling as onFail: the message is shown only when present.
                if (e != null && e.getMessage() != null) {
                    ToastUtils.showShort(e.getMessage());
                }
            }
        });
    }

    private UserDemandSelectPriceDialog userDemandSelectPriceDialog;
    /**
     * Rent-range popup for tenants; it is assigned inside initBasePricePopup and again from that
     * method's return value, which is the same object.
     */
    private ConditionPopup2 housePricePopup;
    /**
     * Buy-range popup for buyers, rebuilt each time the buyer identity is chosen.
     */
    private ConditionPopup2 housePricePopup2;
    /**
     * Single-select list adapters of the two popups; the confirm button reads their selected
     * position.
     */
    ConditionSelectAdapter priceAdapter;
    ConditionSelectAdapter priceAdapter2;

    /**
     * Builds the buy-range popup from ModelUtil.initBuyPrice, marks the row matching the current
     * min and max, and installs callbacks that copy a confirmed choice into the fields and the
     * price label.
     */
    private void initPricePopup2() {
        List<AreaModel> list1 = ModelUtil.initBuyPrice(this);
        List<String> priceList = new ArrayList<>();
        for (AreaModel area : list1) {
            priceList.add(area.getAreaName());
        }

        // typeAdapter2 receives the range names and an item handler with an empty body.
        typeAdapter2 = new HouseConditionAdapter(mContext, priceList, new ConditionItemClick());

        boolean isHavePrice = false;
        // Only a 0–0 range counts as no price; 0–300 counts as having one.
        if (min_price != 0 || max_price != 0) {
            isHavePrice = true;
        }
        try {
            // getPriceModel maps the current bounds to a model; when it equals a list entry, that
            // index becomes tagPricePosition and the row is marked. If none matches,
            // tagPricePosition keeps its earlier value.
            AreaModel selectModel = ModelUtil.getPriceModel(this, min_price, max_price);
            for (int i = 0; i < list1.size(); i++) {
                AreaModel bean = list1.get(i);
                if (selectModel.equals(bean)) {
                    tagPricePosition = i;
                    typeAdapter2.setData(2, selectModel.getAreaName(), true);
                    break;
                }
            }
            // Called again after the loop whether or not a row matched, so the final flag comes
            // from isHavePrice.
            typeAdapter2.setData(2, selectModel.getAreaName(), isHavePrice);
        } catch (Exception error) {
            LogUtils.i(error.getMessage() + "-----" + error.getCause());
        }
        // Bounds go in as strings so the popup can prefill its edit boxes when no row is selected.
        housePricePopup2 = initBasePricePopup2(String.valueOf(min_price), String.valueOf(max_price), tagPricePosition, list1, new BaseHouseAdapterActivity.PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean isHaveEdit) {
                //有未编辑状态
                housePricePopup2.setEditEnable(isHaveEdit);
            }

            @Override
            public void selectCallBack(int selectPosition, AreaModel model) {
                //选择列表后重置选中的最高最低价
                String[] modelPriceArr = model.getAreaKey().split(",");
                int newMin;
                int newMax;
                try {
                    newMin = Integer.parseInt(modelPriceArr[0]);
                    newMax = Integer.parseInt(modelPriceArr[1]);
                } catch (Exception e) {
                    ToastUtils.showShort(getString(R.string.str_input_right_rank));
                    return;
                }
                min_price = newMin;
                max_price = newMax;
                tv_price.setText("$"+min_price+" - $"+max_price);
                tagPricePosition = selectPosition;

            }

            @Override
            public void dismiss(ConditionSelectAdapter absAdapt) {
                absAdapt.setInitSinglePosition(tagPricePosition);
                housePricePopup2.setEditEnable(tagPricePosition < 0);
                view_t.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rent-range counterpart of initPricePopup2, using ModelUtil.initRentPrice, typeAdapter and
     * housePricePopup; the same lookup and parsing rules apply.
     */
    private void initPricePopup(){
        List<AreaModel> list2 = ModelUtil.initRentPrice(this);
        List<String> priceList = new ArrayList<>();
        for (AreaModel area : list2) {
            priceList.add(area.getAreaName());
        }
        typeAdapter = new HouseConditionAdapter(mContext, priceList, new ConditionItemClick());
        boolean isHavePrice = false;
        // Starting from 0 and 300, this is true, so the rent popup's matched row or typed bounds
        // are marked as set.
        if (min_price != 0 || max_price != 0) {
            isHavePrice = true;
        }
        try {
            // If the rent list holds an entry equal to the 0–300 model, its index becomes
            // tagPricePosition before the buy popup is built.
            AreaModel selectModel = ModelUtil.getPriceModel(this, min_price, max_price);
            for (int i = 0; i < list2.size(); i++) {
                AreaModel bean = list2.get(i);
                if (selectModel.equals(bean)) {
                    tagPricePosition = i;
                    typeAdapter.setData(2, selectModel.getAreaName(), true);
                    break;
                }
            }
            typeAdapter.setData(2, selectModel.getAreaName(), isHavePrice);
        } catch (Exception error) {
            LogUtils.i(error.getMessage() + "-----" + error.getCause());
        }
        housePricePopup = initBasePricePopup(String.valueOf(min_price), String.valueOf(max_price), tagPricePosition, list2, new BaseHouseAdapterActivity.PopupSingleCallBack() {
            @Override
            public void onItemClick(boolean isHaveEdit) {
                //有未编辑状态
                housePricePopup.setEditEnable(isHaveEdit);
            }

            @Override
            public void selectCallBack(int selectPosition, AreaModel model) {
                //选择列表后重置选中的最高最低价
                String[] modelPriceArr = model.getAreaKey().split(",");
                int newMin;
                int newMax;
                try {
                    newMin = Integer.parseInt(modelPriceArr[0]);
                    newMax = Integer.parseInt(modelPriceArr[1]);
                } catch (Exception e) {
                    ToastUtils.showShort(getString(R.string.str_input_right_rank));
                    return;
                }
                min_price = newMin;
                max_price = newMax;
                tv_price.setText("$"+min_price+" - $"+max_price);
                tagPricePosition = selectPosition;

            }

            @Override
            public void dismiss(ConditionSelectAdapter absAdapt) {
                // Restores the last confirmed rent row and hides the overlay that tv_price showed.
                absAdapt.setInitSinglePosition(tagPricePosition);
                housePricePopup.setEditEnable(tagPricePosition < 0);
                view_t.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Index of the confirmed row in whichever price list was last set up or chosen; -1 means no
     * row, i.e. a typed range or no match. Both popups read and write it.
     */
    private int tagPricePosition = -1;
    /**
     * Creates the rent popup over a single-select adapter of data and wires its buttons: left
     * closes, right confirms a row or a typed range, and the close callback hands the adapter back
     * to the activity.
     */
    protected ConditionPopup2 initBasePricePopup(String min_price, String max_price, int curPosition, List<AreaModel> data, BaseHouseAdapterActivity.PopupSingleCallBack callBack) {
        priceAdapter = new ConditionSelectAdapter<AreaModel>(this, data, true) {

            @Override
            protected void onBindView(TextView textView, AreaModel bean, int positionItem) {
                textView.setText(bean.getAreaName());
            }

            // Reports whether the tapped row differs from the adapter's selected position; the
            // activity passes that on to setEditEnable.
            @Override
            protected void onItemClick(List selectData, AreaModel bean, final int positionItem) {
                //点击回调
                callBack.onItemClick(getSelectPosition() != positionItem);
            }
        };
        housePricePopup = new ConditionPopup2(this, priceAdapter, true);
        housePricePopup.setRightEnable(true);
        housePricePopup.setOnClickBack(new ConditionPopup2.SelectCallBack() {
            @Override
            public void leftCallBack(View view) {
                housePricePopup.dismiss();
            }

            @Override
            public void rightCallBack(View view) {
                // A selected row takes precedence over typed values; otherwise the typed min and
                // max become a new AreaModel reported with position -1.
                AreaModel model = null;
                if (priceAdapter.getSelectPosition() >= 0) {
                    model = data.get(priceAdapter.getSelectPosition());
                    callBack.selectCallBack(priceAdapter.getSelectPosition(), model);
                } else {
                    // A max of "0" skips the order check. Otherwise a max below the min, e.g. min
                    // "500" and max "200", shows a toast and returns with the popup still open.
                    // Non-numeric input is only logged and the typed values are still used.
                    if (!(housePricePopup.getMaxPrice().equals("0"))) {
                        try {
                            boolean vail = Float.parseFloat(housePricePopup.getMaxPrice()) >= Float.parseFloat(housePricePopup.getMinPrice());
                            if (!vail) {
                                ToastUtils.showShort(getString(R.string.str_input_right_rank));
                                return;
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.getMessage());
                        }
                    }
                    // Key in the same "min,max" form that selectCallBack splits apart.
                    String price = housePricePopup.getMinPrice() + "," + housePricePopup.getMaxPrice();
                    String pricename = priceName(housePricePopup.getMinPrice(), housePricePopup.getMaxPrice());
                    model = new AreaModel(price, pricename);
                    callBack.selectCallBack(-1, model);
                }
                housePricePopup.dismiss();
            }

            @Override
            public void dismiss() {
                //点击空白处
                callBack.dismiss(priceAdapter);
            }
        });

        // Preselects curPosition; with -1 no row is selected and the edit boxes are enabled.
        priceAdapter.setInitSinglePosition(curPosition);
        housePricePopup.setEditEnable(priceAdapter.getSelectPosition() < 0);
        // Bounds are prefilled only when a price exists and no row matched, e.g. "50000" and
        // "100000" with curPosition -1.
        boolean hasPrice = !(min_price.equals("0") && max_price.equals("0"));
        if (hasPrice && curPosition < 0) {
            housePricePopup.setMinPrice(min_price);
            housePricePopup.setMaxPrice(max_price);
        }
        return housePricePopup;
    }

    /**
     * Same as initBasePricePopup but for the buy popup, building priceAdapter2 and
     * housePricePopup2.
     */
    protected ConditionPopup2 initBasePricePopup2(String min_price, String max_price, int curPosition, List<AreaModel> data, BaseHouseAdapterActivity.PopupSingleCallBack callBack) {
        priceAdapter2 = new ConditionSelectAdapter<AreaModel>(this, data, true) {

            @Override
            protected void onBindView(TextView textView, AreaModel bean, int positionItem) {
                textView.setText(bean.getAreaName());
            }

            @Override
            protected void onItemClick(List selectData, AreaModel bean, final int positionItem) {
                //点击回调
                callBack.onItemClick(getSelectPosition() != positionItem);
            }
        };
        housePricePopup2 = new ConditionPopup2(this, priceAdapter2, true);
        housePricePopup2.setRightEnable(true);
        housePricePopup2.setOnClickBack(new ConditionPopup2.SelectCallBack() {
            @Override
            public void leftCallBack(View view) {
                housePricePopup2.dismiss();
            }

            @Override
            public void rightCallBack(View view) {
                AreaModel model = null;
                // A selected buy row takes precedence; otherwise the typed bounds form a range
                // reported with position -1.
                if (priceAdapter2.getSelectPosition() >= 0) {
                    model = data.get(priceAdapter2.getSelectPosition());
                    callBack.selectCallBack(priceAdapter2.getSelectPosition(), model);
                } else {
                    // Same order check: min "100000" with max "50000" is rejected with a toast and
                    // the popup stays open.
                    if (!(housePricePopup2.getMaxPrice().equals("0"))) {
                        try {
                            boolean vail = Float.parseFloat(housePricePopup2.getMaxPrice()) >= Float.parseFloat(housePricePopup2.getMinPrice());
                            if (!vail) {
                                ToastUtils.showShort(getString(R.string.str_input_right_rank));
                                return;
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.getMessage());
                        }
                    }
                    String price = housePricePopup2.getMinPrice() + "," + housePricePopup2.getMaxPrice();
                    String pricename = priceName(housePricePopup2.getMinPrice(), housePricePopup2.getMaxPrice());
                    model = new AreaModel(price, pricename);
                    callBack.selectCallBack(-1, model);
                }
                housePricePopup2.dismiss();
            }

            @Override
            public void dismiss() {
                //点击空白处
                callBack.dismiss(priceAdapter2);
            }
        });

        priceAdapter2.setInitSinglePosition(curPosition);
        housePricePopup2.setEditEnable(priceAdapter2.getSelectPosition() < 0);
        // Buyer defaults "50000" and "100000" count as a price, so they are prefilled when no row
        // matched.
        boolean hasPrice = !(min_price.equals("0") && max_price.equals("0"));
        if (hasPrice && curPosition < 0) {
            housePricePopup2.setMinPrice(min_price);
            housePricePopup2.setMaxPrice(max_price);
        }
        return housePricePopup2;
    }
    /**
     * Display name for a typed range: "0" and "0" give the unlimited string, "500" and "800" give
     * "$500 - $800".
     */
    private String priceName(String pri_min, String pri_max) {
        if (pri_min.equals("0") && pri_max.equals("0")) {
            return getString(R.string.morcondition_unlimited);
        } else {
            return "$" + pri_min + " - $" + pri_max;
        }
    }

    /**
     * Name-list adapters built by the two init methods with ConditionItemClick as their item
     * handler.
     */
    private HouseConditionAdapter typeAdapter;
    private HouseConditionAdapter typeAdapter2;
    /**
     * Item handler with an empty body, so row taps in those adapters trigger nothing in this
     * activity.
     */
    private class ConditionItemClick implements HouseConditionAdapter.OnItemClick {
        @Override
        public void itemClick(View view, ImageView ig, String bean, int positionItem) {
        }
    }
}
