/*
 * Shows one housing demand the user has published, plus the agents who answered it, and lets the
 * user open, call or chat with those agents. initView picks one of two loaders by the site key:
 * getData posts a numeric id and token to one endpoint and fills the page through initInfoView,
 * while getNewData posts the uuid to another and uses initInfoView2. Both loaders set the shared
 * fields type, unit and rowUnit before building the agent list, and the adapter from getAdapter
 * reads those fields while binding rows. Agent rows live in two lists: agentArrDatasAll holds
 * every row and agentArrDataS holds only the rows on screen, which grows when a "more" link is
 * tapped. Calls and chats go through permission checks before dialling or opening a private chat
 * conversation.
 */
package com.cydevex.estates.view.ui.releasehouse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.adapter.dadapter.DBaseRecyclerHolder;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.MyDemandInfoGson;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.response.AllPhoneTelBean;
import com.cydevex.estates.response.agent.GetAgentinfoResponse;
import com.cydevex.estates.response.demand.DemandDetailsRespose;
import com.cydevex.estates.response.eventclick.IMClickParams;
import com.cydevex.estates.response.eventclick.PhoneClickParams;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.BottomDialog;
import com.cydevex.estates.utils.glideu.GlideFrameLayout;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityBindEmailOrPhone;
import com.cydevex.estates.view.ActivityDetailAgentNew;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.EmptyLinearLayout;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DemandDetailsActivity extends BaseEventActivity {
    private Context mContext;
    @BindView(R.id.release_base_head_view)
    BaseHeadView headView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_housetype_name)
    TextView tv_housetype_name;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_bedroom)
    TextView tv_bedroom;
    @BindView(R.id.tv_bathroom)
    TextView tv_bathroom;
    @BindView(R.id.tv_p)
    TextView tv_p;
    @BindView(R.id.list_recycler)
    RecyclerView recycler;
    @BindView(R.id.empty_layout)
    EmptyLinearLayout emptyLayout;
    @BindView(R.id.lin_data)
    LinearLayout lin_data;
    /**
     * Numeric demand id read from the extras; only the getData loader sends it.
     */
    private int demand_id;
    /**
     * Demand identifier read from the "id" extra; only the getNewData loader sends it.
     */
    private String uuid;
    /**
     * Demand kind chosen by the loaders: 0 rent, 1 buy, 2 new property, 3 land rent, 4 land buy.
     * It decides whether an empty price is hidden (2 and 4) and whether adapter rows show a unit
     * price with a total (3 and 4).
     */
    private int type;
    private DBaseRecyclerAdapter<DemandDetailsRespose.DataBean.agentArr> agentArrDBaseRecyclerAdapter;
    /**
     * unit and rowUnit are format strings taking a price. unit formats the demand's own price range.
     * rowUnit formats the per-row price suffix in the adapter. They differ only for land rent, where
     * rowUnit uses the per-square-metre monthly text.
     */
    String unit = "";
    String rowUnit = "";
    /**
     * Rows the recycler shows; the adapter holds this same list, so inserting into it and
     * notifying the adapter shows the new rows.
     */
    List<DemandDetailsRespose.DataBean.agentArr> agentArrDataS = new ArrayList<>();
    /**
     * Every agent row, including the extra house rows kept back for the "more" link; it is
     * searched when that link is tapped.
     */
    List<DemandDetailsRespose.DataBean.agentArr> agentArrDatasAll = new ArrayList<>();

    @Override
    protected void initView() {
        // Kept as the context for Glide loads and intents inside the anonymous adapter and
        // listeners.
        mContext = this;
        headView.setTitleText(getString(R.string.userdemand_demand_details));
        // Both extras are read without a null check on getExtras, so the starting intent must
        // carry a bundle; a missing "demand_id" falls back to 0.
        demand_id = getIntent().getExtras().getInt("demand_id", 0);
        uuid = getIntent().getExtras().getString("id");
        // The "znz" site uses the older demand details endpoint; every other site uses the newer
        // demand/info endpoint, which returns preformatted strings.
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            getData();
        } else {
            getNewData();
        }


    }

    private void getNewData() {
        // The URL is built from the configured API base, and the post body comes from
        // MyEasyRequest.isGetHouse with the uuid; a progress dialog is shown while the request
        // runs.
        MyEasyHttp.create(this).addUrl(PreferenceManager.getInstance().getApiUrl() + "demand/info").addPostBean(MyEasyRequest.isGetHouse(uuid)).showDialog(true).post(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                // The whole response is parsed with Gson and only its data part is handed on, so
                // initInfoView2 runs on the main callback with a ready bean.
                MyDemandInfoGson.DataBean dataBean = new Gson().fromJson(result, MyDemandInfoGson.class).getData();
                initInfoView2(dataBean);
            }

            // Empty data, exceptions and failures are ignored, so the page keeps its layout
            // defaults with no message.
            @Override
            public void noDataSuccess(String result) {

            }

            @Override
            public void onExceptionError(Exception ex) {

            }

            @Override
            public void onFail(Exception ex) {

            }
        });
    }

    private void getData() {
        // The body is a private SubmitRquest holding the numeric demand id and the token stored
        // under USERTOKEN_CURRENT (empty string when none is stored).
        SubmitRquest rquest = new SubmitRquest();
        rquest.setId(demand_id);
        rquest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        // This relative path has no API base prefix, unlike the one in getNewData.
        MyEasyHttp.create(this).addUrl("su_new/demand_details").addPostBean(rquest).showDialog(true).post(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                // The response is parsed into DemandDetailsRespose, and initInfoView reads the
                // demand from data.result and the agents from data.agentArr.
                DemandDetailsRespose respose = new Gson().fromJson(result, DemandDetailsRespose.class);
                initInfoView(respose);
            }

            @Override
            public void noDataSuccess(String result) {

            }

            @Override
            public void onExceptionError(Exception ex) {

            }

            @Override
            public void onFail(Exception ex) {

            }
        });
    }

    /**
     * Groups digits in threes with the default locale's grouping separator, for example 1500000
     * becomes "1,500,000" in an English locale; it has no decimal part.
     */
    DecimalFormat decimalFormat = new DecimalFormat("###,###,###");

    /**
     * Fills the page from the newer response, which already carries formatted text (price_str,
     * countdown_str, bed_room_str), so no number formatting is done here. It builds only header
     * rows with position -1, because this response lists agents without houses.
     */
    private void initInfoView2(MyDemandInfoGson.DataBean demandInfo) {
        List<MyDemandInfoGson.DataBean.AgentHeadBean> agent_head = demandInfo.getAgent_head();
        // Prompt for the agent count; it stays empty for new-property demands and when no agents
        // answered.
        String s = "";
        // A type other than the three handled here leaves type, unit and rowUnit at their previous
        // values (0 and empty strings on first load).
        if (demandInfo.getType().equals("demand_rent")) {
            tv_title.setText(getString(R.string.str_release_my_rent));
            type = 0;
            unit = getString(R.string.userdemand_month);
            rowUnit = getString(R.string.userdemand_month);
            // prompt2 is filled with the agent count; when the demand also has matched houses
            // (count_house > 0), prompt3 replaces it, still using the agent count, e.g. 3 agents
            // gives prompt3 with "3".
            if (agent_head.size() > 0) {
                s = String.format(getString(R.string.userdemand_prompt2), String.valueOf(agent_head.size()));
                if (demandInfo.getCount_house() > 0) {
                    s = String.format(getString(R.string.userdemand_prompt3), String.valueOf(agent_head.size()));
                }
            }
        } else if (demandInfo.getType().equals("demand_sell")) {
            tv_title.setText(getString(R.string.str_release_my_buy));
            unit = getString(R.string.userdemand_set);
            rowUnit = getString(R.string.userdemand_set);
            type = 1;
            if (agent_head.size() > 0) {

                s = String.format(getString(R.string.userdemand_prompt2), String.valueOf(agent_head.size()));
                if (demandInfo.getCount_house() > 0) {
                    s = String.format(getString(R.string.userdemand_prompt3), String.valueOf(agent_head.size()));
                }
            }

        } else if (demandInfo.getType().equals("demand_dev")) {
            // New-property demands hide the lin_data block and never set a prompt, so tv_number is
            // set to the empty string later.
            tv_title.setText(getString(R.string.myrelease_find_new_property));
            unit = getString(R.string.userdemand_set);
            rowUnit = getString(R.string.userdemand_set);
            type = 2;
            lin_data.setVisibility(View.GONE);
        }

        // With both bounds empty, "unlimited" is shown except for types 2 and 4, where the price
        // line is hidden; in the other three cases the server's price_str is shown as is.
        if (demandInfo.getMin_price().isEmpty() && demandInfo.getMax_price().isEmpty()) {
            if (type != 2 && type != 4) {
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText(getString(R.string.morcondition_unlimited));
            } else {
                tv_price.setVisibility(View.GONE);
            }
        } else if (!demandInfo.getMin_price().isEmpty() && demandInfo.getMax_price().isEmpty()) {
            tv_price.setText(demandInfo.getPrice_str());
        } else if (!demandInfo.getMin_price().isEmpty() && !demandInfo.getMax_price().isEmpty()) {
            tv_price.setText(demandInfo.getPrice_str());
        } else if (demandInfo.getMin_price().isEmpty() && !demandInfo.getMax_price().isEmpty()) {
            tv_price.setText(demandInfo.getPrice_str());
        }

        tv_housetype_name.setText(demandInfo.getHouse_type_str());

        tv_describe.setText(demandInfo.getDescription());


        if (!demandInfo.getBed_room_str().isEmpty()) {
            tv_bedroom.setText(demandInfo.getBed_room_str());
            tv_bedroom.setVisibility(View.VISIBLE);
        }

        // This response carries no area data, so the area line is always hidden here.
        tv_area.setVisibility(View.GONE);

        // A null or empty address shows the "unlimited" header text instead.
        if (demandInfo.getAddress() != null && !demandInfo.getAddress().isEmpty()) {
            tv_region.setText(demandInfo.getAddress());
        } else {
            tv_region.setText(getString(R.string.home_page_header_unlimited));
        }

        // Status 1 and 2 show the server countdown in the base color; 3, 4 and 6 show fixed texts
        // in the red color resource. Any other status leaves tv_time as laid out.
        if (demandInfo.getStatus() == 1 || demandInfo.getStatus() == 2) {
            tv_time.setText(demandInfo.getCountdown_str());
            tv_time.setTextColor(getResources().getColor(R.color.color_base_3));
        } else if (demandInfo.getStatus() == 3) {
            tv_time.setText(getString(R.string.userdemand_not_pass));
            tv_time.setTextColor(getResources().getColor(R.color.color_ee5247));
        } else if (demandInfo.getStatus() == 4) {
            tv_time.setText(getString(R.string.userdemand_expired));
            tv_time.setTextColor(getResources().getColor(R.color.color_ee5247));
        } else if (demandInfo.getStatus() == 6) {
            tv_time.setText(getString(R.string.userdemand_resolved));
            tv_time.setTextColor(getResources().getColor(R.color.color_ee5247));
        }

        // The empty layout is used only for status 2 with no agents; in every other case the list
        // is shown and the prompt is set, even though rows are built only for status 2.
        if (demandInfo.getStatus() == 2 && agent_head.size() == 0) {
            emptyLayout.setStatus(1);
            recycler.setVisibility(View.GONE);
        } else {
            emptyLayout.setStatus(0);
            recycler.setVisibility(View.VISIBLE);
            tv_number.setText(s);
        }

        // Both lists are replaced rather than cleared, so the adapter built below gets the new
        // agentArrDataS instance.
        if (demandInfo.getStatus() == 2 && agent_head.size() > 0) {
            agentArrDataS = new ArrayList<>();
            agentArrDatasAll = new ArrayList<>();

            for (int i = 0; i < agent_head.size(); i++) {
                MyDemandInfoGson.DataBean.AgentHeadBean agentHeadBean = agent_head.get(i);
                DemandDetailsRespose.DataBean.agentArr agentArr = new DemandDetailsRespose.DataBean.agentArr();
                // Position -1 makes the adapter bind a header-only row with no house part and no
                // "more" link.
                agentArr.setPosition(-1);
                DemandDetailsRespose.DataBean.agentArr.Info info = new DemandDetailsRespose.DataBean.agentArr.Info();
                List<DemandDetailsRespose.DataBean.agentArr.Info.ArrPhone> arrPhones = new ArrayList<>();
                info.setHeadimg(agentHeadBean.getHeadimg());
                info.setNickname(agentHeadBean.getNickname());
                info.setCompany_name(agentHeadBean.getCompany_name());
                info.setRongcloud(agentHeadBean.getRongcloud());
                // Username is filled from the nickname because this response has no separate
                // username. member_id is not set on these rows, so the chat, call log and agent
                // detail intents get the Info default.
                info.setUsername(agentHeadBean.getNickname());
                for (MyDemandInfoGson.DataBean.AgentHeadBean.TelBean telBean : agentHeadBean.getTel()) {
                    DemandDetailsRespose.DataBean.agentArr.Info.ArrPhone arrPhone = new DemandDetailsRespose.DataBean.agentArr.Info.ArrPhone();
                    // The display number is used for both dial and show, so the dialler gets the
                    // same text the dialog lists.
                    arrPhone.setDial(telBean.getShowtel());
                    arrPhone.setShow(telBean.getShowtel());
                    arrPhones.add(arrPhone);
                }
                info.setArr_phone(arrPhones);
                agentArr.setInfo(info);
                agentArrDatasAll.add(agentArr);

                agentArrDataS.add(agentArr);

            }


            // A new layout manager and adapter are set on every load, so a repeated load replaces
            // the old rows instead of adding to them.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recycler.setLayoutManager(layoutManager);
            agentArrDBaseRecyclerAdapter = getAdapter(agentArrDataS);

            recycler.setAdapter(agentArrDBaseRecyclerAdapter);
            agentArrDBaseRecyclerAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Fills the page from the older response, where it formats the price, area and remaining time
     * itself. It turns each agent's house list into separate rows for the adapter and keeps all
     * but the first house back until "more" is tapped.
     */
    private void initInfoView(DemandDetailsRespose demandDetailsRespose) {
        DemandDetailsRespose.DataBean.DemandInfo demandInfo = demandDetailsRespose.getData().getResult();
        List<DemandDetailsRespose.DataBean.agentArr> agentArrS = demandDetailsRespose.getData().getAgentArr();
        String s = "";
        if (demandDetailsRespose.getData().getResult().getType().equals("demand_rent")) {
            unit = getString(R.string.userdemand_month);
            rowUnit = getString(R.string.userdemand_month);
            // Land rent keeps the monthly unit for the demand's own price but gives rows the
            // per-square-metre monthly text, and its prompt uses prompt4 instead of prompt3 when
            // houses are matched.
            if (demandDetailsRespose.getData().getResult().getHouse_type().equals("housetype_land")) {
                tv_title.setText(getString(R.string.myrelease_rent_land));
                type = 3;
                rowUnit = getString(R.string.userdemand_s_month);
                if (agentArrS.size() > 0) {
                    s = String.format(getString(R.string.userdemand_prompt2), String.valueOf(agentArrS.size()));
                    if (demandInfo.getHouseCount() > 0) {
                        s = String.format(getString(R.string.userdemand_prompt4), String.valueOf(agentArrS.size()));
                    }
                }
            } else {
                tv_title.setText(getString(R.string.str_release_my_rent));
                type = 0;
                if (agentArrS.size() > 0) {
                    s = String.format(getString(R.string.userdemand_prompt2), String.valueOf(agentArrS.size()));
                    if (demandInfo.getHouseCount() > 0) {
                        s = String.format(getString(R.string.userdemand_prompt3), String.valueOf(agentArrS.size()));
                    }
                }
            }
        } else if (demandDetailsRespose.getData().getResult().getType().equals("demand_sell")) {
            // Land purchase uses the square-metre text for both unit and rowUnit; ordinary
            // purchase uses the per-set text.
            if (demandDetailsRespose.getData().getResult().getHouse_type().equals("housetype_land")) {
                tv_title.setText(getString(R.string.myrelease_buy_land));
                type = 4;
                unit = getString(R.string.userdemand_square_meter);
                rowUnit = getString(R.string.userdemand_square_meter);
                if (agentArrS.size() > 0) {
                    s = String.format(getString(R.string.userdemand_prompt2), String.valueOf(agentArrS.size()));
                    if (demandInfo.getHouseCount() > 0) {
                        s = String.format(getString(R.string.userdemand_prompt4), String.valueOf(agentArrS.size()));
                    }
                }
            } else {
                tv_title.setText(getString(R.string.str_release_my_buy));
                type = 1;
                unit = getString(R.string.userdemand_set);
                rowUnit = getString(R.string.userdemand_set);
                if (agentArrS.size() > 0) {
                    s = String.format(getString(R.string.userdemand_prompt2), String.valueOf(agentArrS.size()));
                    if (demandInfo.getHouseCount() > 0) {
                        s = String.format(getString(R.string.userdemand_prompt3), String.valueOf(agentArrS.size()));
                    }
                }
            }

        } else if (demandDetailsRespose.getData().getResult().getType().equals("demand_dev")) {
            tv_title.setText(getString(R.string.myrelease_find_new_property));
            unit = getString(R.string.userdemand_set);
            rowUnit = getString(R.string.userdemand_set);
            type = 2;
            lin_data.setVisibility(View.GONE);
        }

        // getPrice is the lower bound here. Each present bound goes through Integer.parseInt, so
        // bounds must be whole numbers within int range; anything else throws
        // NumberFormatException out of the success callback.
        if (demandDetailsRespose.getData().getResult().getPrice().isEmpty() && demandDetailsRespose.getData().getResult().getMax_price().isEmpty()) {
            if (type != 2 && type != 4) {
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText(getString(R.string.morcondition_unlimited));
            } else {
                tv_price.setVisibility(View.GONE);
            }
        } else if (!demandDetailsRespose.getData().getResult().getPrice().isEmpty() && demandDetailsRespose.getData().getResult().getMax_price().isEmpty()) {
            // Only a lower bound: e.g. unit "%s/month", price "2000" gives "<currency>2,000/month"
            // followed by the "and up" text.
            tv_price.setText(String.format(unit, getString(R.string.price_all_dollor_unit) + decimalFormat.format(Integer.parseInt(demandDetailsRespose.getData().getResult().getPrice()))) + getString(R.string.userdemand_up));
        } else if (!demandDetailsRespose.getData().getResult().getPrice().isEmpty() && !demandDetailsRespose.getData().getResult().getMax_price().isEmpty()) {
            // Both bounds are joined inside one format argument, e.g. 2000 and 3500 give
            // "<currency>2,000-<currency>3,500" placed into unit.
            tv_price.setText(String.format(unit, getString(R.string.price_all_dollor_unit) + decimalFormat.format(Integer.parseInt(demandDetailsRespose.getData().getResult().getPrice())) + "-" + getString(R.string.price_all_dollor_unit) + decimalFormat.format(Integer.parseInt(demandDetailsRespose.getData().getResult().getMax_price()))));
        } else if (demandDetailsRespose.getData().getResult().getPrice().isEmpty() && !demandDetailsRespose.getData().getResult().getMax_price().isEmpty()) {
            // Only an upper bound: the lower end is written as a literal 0, e.g.
            // "<currency>0-<currency>3,500".
            tv_price.setText(String.format(unit, getString(R.string.price_all_dollor_unit) + "0" + "-" + getString(R.string.price_all_dollor_unit) + decimalFormat.format(Integer.parseInt(demandDetailsRespose.getData().getResult().getMax_price()))));
        }


        tv_housetype_name.setText(demandInfo.getHouse_type_name());

        tv_describe.setText(demandDetailsRespose.getData().getResult().getDescription());


        if (!demandDetailsRespose.getData().getResult().getBed_room_number().isEmpty()) {
            tv_bedroom.setText(demandDetailsRespose.getData().getResult().getBed_room_number());
            tv_bedroom.setVisibility(View.VISIBLE);
        }

        if (!demandDetailsRespose.getData().getResult().getBathroom().isEmpty()) {
            tv_bathroom.setText(demandDetailsRespose.getData().getResult().getBathroom());
            tv_bathroom.setVisibility(View.VISIBLE);
        }

        if (!demandDetailsRespose.getData().getResult().getParking().isEmpty()) {
            tv_p.setText(demandDetailsRespose.getData().getResult().getParking());
            tv_p.setVisibility(View.VISIBLE);
        }


        if (demandDetailsRespose.getData().getResult().getMax_area().isEmpty() && demandDetailsRespose.getData().getResult().getHouse_area().isEmpty()) {

        }

        // The area line is always made visible in this loader, even when both area bounds are
        // empty.
        tv_area.setVisibility(View.VISIBLE);

        // house_area is the lower bound and max_area the upper, e.g. "50" and "120" give
        // "50-120㎡"; only "120" gives "0-120㎡".
        if (!demandDetailsRespose.getData().getResult().getMax_area().isEmpty() && !demandDetailsRespose.getData().getResult().getHouse_area().isEmpty()) {
            tv_area.setText(demandDetailsRespose.getData().getResult().getHouse_area() + "-" + demandDetailsRespose.getData().getResult().getMax_area() + "㎡");
        } else if (!demandDetailsRespose.getData().getResult().getMax_area().isEmpty() && demandDetailsRespose.getData().getResult().getHouse_area().isEmpty()) {
            tv_area.setText("0" + "-" + demandDetailsRespose.getData().getResult().getMax_area() + "㎡");
        } else {
            // Reached when max_area is empty: the lower bound, or "0" when it is empty too, is
            // shown with the "and up" text, e.g. "50㎡" plus that text, or "0㎡" plus it.
            tv_area.setText(("".equals(demandDetailsRespose.getData().getResult().getHouse_area()) ? "0" : demandDetailsRespose.getData().getResult().getHouse_area()) + "㎡" + getString(R.string.userdemand_up));
        }


        // Without a location, new-property demands show "unlimited", and other types show the
        // first entry of the configured area list once AppConfig delivers it.
        if (demandDetailsRespose.getData().getResult().getLocation() != null && !demandDetailsRespose.getData().getResult().getLocation().isEmpty()) {
            tv_region.setText(demandDetailsRespose.getData().getResult().getLocation());
        } else {
            if (demandDetailsRespose.getData().getResult().getType().equals("demand_dev")) {
                tv_region.setText(getString(R.string.home_page_header_unlimited));
            } else {
                AppConfig.getInstance().getConfigAllAreaData(new AppConfig.ConfigAllAreaCallBack() {
                    @Override
                    public void success(List<ConfigAllCityGson.DataBean.AllCityDataBean> allAreaData) {
                        // This runs when AppConfig calls back, possibly after the rest of the page
                        // is filled; an empty area list would make get(0) throw.
                        tv_region.setText(allAreaData.get(0).getValue());
                    }
                });
            }

        }

        // Remaining time picks the most detailed prompt: day 2 and hour 5 use the days-and-hours
        // text; day 2 and hour 0 use days only; day 0 and hour 5 use hours only. When both are 0,
        // tv_time keeps its text but still gets the base color.
        if (demandDetailsRespose.getData().getResult().getStatus() == 1 || demandDetailsRespose.getData().getResult().getStatus() == 2) {
            if (demandDetailsRespose.getData().getResult().getDay() > 0 && demandDetailsRespose.getData().getResult().getHour() > 0) {
                tv_time.setText(String.format(getString(R.string.userdemand_day_and_hours_prompt), String.valueOf(demandDetailsRespose.getData().getResult().getDay()), String.valueOf(demandDetailsRespose.getData().getResult().getHour())));
            } else if (demandDetailsRespose.getData().getResult().getDay() > 0) {
                tv_time.setText(String.format(getString(R.string.userdemand_day_prompt), String.valueOf(demandDetailsRespose.getData().getResult().getDay())));
            } else if (demandDetailsRespose.getData().getResult().getHour() > 0) {
                tv_time.setText(String.format(getString(R.string.userdemand_hours_prompt), String.valueOf(demandDetailsRespose.getData().getResult().getHour())));
            }
            tv_time.setTextColor(getResources().getColor(R.color.color_base_3));
        } else if (demandDetailsRespose.getData().getResult().getStatus() == 3) {
            tv_time.setText(getString(R.string.userdemand_not_pass));
            tv_time.setTextColor(getResources().getColor(R.color.color_ee5247));
        } else if (demandDetailsRespose.getData().getResult().getStatus() == 4) {
            tv_time.setText(getString(R.string.userdemand_expired));
            tv_time.setTextColor(getResources().getColor(R.color.color_ee5247));
        } else if (demandDetailsRespose.getData().getResult().getStatus() == 6) {
            tv_time.setText(getString(R.string.userdemand_resolved));
            tv_time.setTextColor(getResources().getColor(R.color.color_ee5247));
        }

        if (demandInfo.getStatus() == 2 && agentArrS.size() == 0) {
            emptyLayout.setStatus(1);
            recycler.setVisibility(View.GONE);
        } else {
            emptyLayout.setStatus(0);
            recycler.setVisibility(View.VISIBLE);
            tv_number.setText(s);
        }


        // Each agent with houses becomes one row per house index j. Every row goes into
        // agentArrDatasAll, but only row j = 0 goes into agentArrDataS, marked "more" when the
        // agent has more than one house. An agent without houses becomes one header-only row with
        // position -1.
        if (demandInfo.getStatus() == 2 && agentArrS.size() > 0) {
            agentArrDataS = new ArrayList<>();
            agentArrDatasAll = new ArrayList<>();
            for (int i = 0; i < agentArrS.size(); i++) {
                DemandDetailsRespose.DataBean.agentArr agentArr = agentArrS.get(i);

                // Every row copies the agent's Info reference, so rows of the same agent share one
                // Info and one member_id, which the "more" handler matches on.
                if (agentArr.getHouse().size() > 0) {
                    for (int j = 0; j < agentArr.getHouse().size(); j++) {
                        DemandDetailsRespose.DataBean.agentArr agentArr1 = new DemandDetailsRespose.DataBean.agentArr();
                        List<DemandDetailsRespose.DataBean.agentArr.House> houses = new ArrayList<>();
                        for (int k = 0; k < agentArr.getHouse().size(); k++) {
                            houses.add(agentArr.getHouse().get(j));
                            agentArr1.setHouse(houses);
                        }
                        // The adapter uses position as the index into this row's house list, so it
                        // must stay below that list's size.
                        agentArr1.setPosition(j);
                        agentArr1.setInfo(agentArr.getInfo());
                        agentArrDatasAll.add(agentArr1);

                        // Example: an agent with 3 houses yields rows with positions 0, 1 and 2 in
                        // the full list; only row 0 is shown, with more = true. An agent with 1
                        // house yields row 0 with more = false.
                        if (j == 0 && agentArr.getHouse().size() >= 1) {
                            if (agentArr.getHouse().size() > 1) {
                                agentArr1.setMore(true);
                            } else {
                                agentArr1.setMore(false);
                            }
                            agentArrDataS.add(agentArr1);
                        }

                    }
                } else {
                    DemandDetailsRespose.DataBean.agentArr agentArr1 = new DemandDetailsRespose.DataBean.agentArr();
                    agentArr1.setPosition(-1);
                    agentArr1.setInfo(agentArr.getInfo());

                    agentArrDatasAll.add(agentArr1);

                    agentArrDataS.add(agentArr1);
                }

            }


            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recycler.setLayoutManager(layoutManager);
            agentArrDBaseRecyclerAdapter = getAdapter(agentArrDataS);

            recycler.setAdapter(agentArrDBaseRecyclerAdapter);
            agentArrDBaseRecyclerAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Number chosen in the phone dialog, kept so checkCallPermission can dial it without a
     * parameter.
     */
    private String currentCallPhone = "";

    /**
     * Returns null for a null list. Otherwise it binds each row by its position: -1 shows only the
     * agent header, 0 shows the header with the first house and an optional "more" link, and
     * larger values show only a house. Binding reads the activity fields type, rowUnit,
     * agentArrDataS and agentArrDatasAll at bind time.
     */
    protected DBaseRecyclerAdapter<DemandDetailsRespose.DataBean.agentArr> getAdapter(List<DemandDetailsRespose.DataBean.agentArr> mRecyclerData) {
        if (mRecyclerData == null) {
            return null;
        } else {

            return new DBaseRecyclerAdapter<DemandDetailsRespose.DataBean.agentArr>(this, mRecyclerData, R.layout.item_agentarr_house) {
                @Override
                public void convert(DBaseRecyclerHolder holder, DemandDetailsRespose.DataBean.agentArr bean, int position, boolean isScrolling) {
                    // Header-only rows hide the house block and the "more" link, so a recycled
                    // view that showed a house does not keep it.
                    if (bean.getPosition() == -1) {
                        ((LinearLayout) holder.getView(R.id.lin_u)).setVisibility(View.VISIBLE);
                        ((TextView) holder.getView(R.id.tv_more)).setVisibility(View.GONE);
                        ((LinearLayout) holder.getView(R.id.lin_house)).setVisibility(View.GONE);
                        GlideUtils.loadAgentImg(mContext, bean.getInfo().getHeadimg(), (ImageView) holder.getView(R.id.item_head_img));
                        holder.setText(R.id.tv_u_name, bean.getInfo().getNickname());
                        holder.setText(R.id.tv_time, bean.getInfo().getCompany_name());
                    } else if (bean.getPosition() == 0) {
                        if (bean.getHouse().size() > 0) {
                            ((LinearLayout) holder.getView(R.id.lin_u)).setVisibility(View.VISIBLE);
                            ((LinearLayout) holder.getView(R.id.lin_house)).setVisibility(View.VISIBLE);
                            GlideUtils.loadAgentImg(mContext, bean.getInfo().getHeadimg(), (ImageView) holder.getView(R.id.item_head_img));
                            holder.setText(R.id.tv_u_name, bean.getInfo().getNickname());
                            holder.setText(R.id.tv_time, bean.getInfo().getCompany_name());
                            holder.setText(R.id.tv_title, bean.getHouse().get(bean.getPosition()).getHouse_name());
                            holder.setText(R.id.tv_region, bean.getHouse().get(bean.getPosition()).getHouse_province() + bean.getHouse().get(bean.getPosition()).getHouse_city() + bean.getHouse().get(bean.getPosition()).getHouse_area());

                            // Land types show the unit price as the main price, then rowUnit's
                            // suffix, the total label and the sold price; other types show only
                            // the sold price and the suffix.
                            if (type == 3 || type == 4) {
                                holder.setText(R.id.tv_price, "＄" + bean.getHouse().get(bean.getPosition()).getUnit_price());
                                // rowUnit is a format string; formatting it with "" leaves only its
                                // suffix text, without a number.
                                holder.setText(R.id.tv_unit, String.format(rowUnit, "") + "  " + getString(R.string.str_price_total) + ":＄" + bean.getHouse().get(bean.getPosition()).getSold_price());
                            } else {
                                holder.setText(R.id.tv_price, "＄" + bean.getHouse().get(bean.getPosition()).getSold_price());
                                holder.setText(R.id.tv_unit, String.format(rowUnit, ""));
                            }


                            GlideUtils.loadTargetImg(mContext, bean.getHouse().get(bean.getPosition()).getImg(), (GlideFrameLayout) holder.getView(R.id.item_house_img));

                            if (bean.isMore()) {
                                ((TextView) holder.getView(R.id.tv_more)).setVisibility(View.VISIBLE);
                            } else {
                                ((TextView) holder.getView(R.id.tv_more)).setVisibility(View.GONE);
                            }

                        } else {
                            ((LinearLayout) holder.getView(R.id.lin_u)).setVisibility(View.GONE);
                            ((LinearLayout) holder.getView(R.id.lin_house)).setVisibility(View.VISIBLE);
                            ((TextView) holder.getView(R.id.tv_more)).setVisibility(View.GONE);
                            holder.setText(R.id.tv_title, bean.getHouse().get(bean.getPosition()).getHouse_name());
                            holder.setText(R.id.tv_region, bean.getHouse().get(bean.getPosition()).getHouse_province() + bean.getHouse().get(bean.getPosition()).getHouse_city() + bean.getHouse().get(bean.getPosition()).getHouse_area());
                            if (type == 3 || type == 4) {
                                holder.setText(R.id.tv_price, "＄" + bean.getHouse().get(bean.getPosition()).getUnit_price());
                                holder.setText(R.id.tv_unit, String.format(rowUnit, "") + "  " + getString(R.string.str_price_total) + ":＄" + bean.getHouse().get(bean.getPosition()).getSold_price());
                            } else {
                                holder.setText(R.id.tv_price, "＄" + bean.getHouse().get(bean.getPosition()).getSold_price());
                                holder.setText(R.id.tv_unit, String.format(rowUnit, ""));
                            }

                            GlideUtils.loadTargetImg(mContext, bean.getHouse().get(bean.getPosition()).getImg(), (GlideFrameLayout) holder.getView(R.id.item_house_img));

                        }
                    } else {
                        ((LinearLayout) holder.getView(R.id.lin_u)).setVisibility(View.GONE);
                        ((LinearLayout) holder.getView(R.id.lin_house)).setVisibility(View.VISIBLE);
                        ((TextView) holder.getView(R.id.tv_more)).setVisibility(View.GONE);
                        // Continuation row from the "more" list: the agent header and the "more"
                        // link are hidden so the house lines up under the agent's first row.
                        holder.setText(R.id.tv_title, bean.getHouse().get(bean.getPosition()).getHouse_name());
                        holder.setText(R.id.tv_region, bean.getHouse().get(bean.getPosition()).getHouse_province() + bean.getHouse().get(bean.getPosition()).getHouse_city() + bean.getHouse().get(bean.getPosition()).getHouse_area());

                        if (type == 3 || type == 4) {
                            holder.setText(R.id.tv_price, "＄" + bean.getHouse().get(bean.getPosition()).getUnit_price());
                            holder.setText(R.id.tv_unit, String.format(rowUnit, "") + "  " + getString(R.string.str_price_total) + ":＄" + bean.getHouse().get(bean.getPosition()).getSold_price());
                        } else {
                            holder.setText(R.id.tv_price, "＄" + bean.getHouse().get(bean.getPosition()).getSold_price());
                            holder.setText(R.id.tv_unit, String.format(rowUnit, ""));
                        }


                        GlideUtils.loadTargetImg(mContext, bean.getHouse().get(bean.getPosition()).getImg(), (GlideFrameLayout) holder.getView(R.id.item_house_img));
                    }


                    ((ImageView) holder.getView(R.id.iv_im)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Chat first checks the microphone permission; the chat opens only
                            // when it is already granted.
                            checkMicroPermissionGoChat(bean.getInfo().getMember_id(), bean.getInfo().getRongcloud(), bean.getInfo().getNickname());
                        }
                    });

                    ((ImageView) holder.getView(R.id.iv_tel)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The agent's numbers are converted twice (to ArrPhoneBean, then to
                            // AllPhoneTelBean) because the bottom dialog takes AllPhoneTelBean;
                            // dial becomes tel and show becomes showtel.
                            List<GetAgentinfoResponse.DataBean.ArrPhoneBean> BeanPhoneArr = null;
                            if (bean.getInfo().getArr_phone() != null && bean.getInfo().getArr_phone().size() > 0) {
                                BeanPhoneArr = new ArrayList<>();
                                for (DemandDetailsRespose.DataBean.agentArr.Info.ArrPhone arrPhones : bean.getInfo().getArr_phone()) {
                                    GetAgentinfoResponse.DataBean.ArrPhoneBean arrPhoneBeans = new GetAgentinfoResponse.DataBean.ArrPhoneBean();
                                    arrPhoneBeans.setTel(arrPhones.getDial());
                                    arrPhoneBeans.setShowtel(arrPhones.getShow());
                                    BeanPhoneArr.add(arrPhoneBeans);
                                }
                            }
                            // An agent with no numbers gets no dialog; the tap does nothing.
                            if (BeanPhoneArr == null) {
                                return;
                            }
                            List<AllPhoneTelBean> arr_phone = new ArrayList<>();
                            for (GetAgentinfoResponse.DataBean.ArrPhoneBean arrPhoneBean : BeanPhoneArr) {
                                AllPhoneTelBean phoneTelBean = new AllPhoneTelBean();
                                phoneTelBean.setArea_code(arrPhoneBean.getArea_code());
                                phoneTelBean.setShowtel(arrPhoneBean.getShowtel());
                                phoneTelBean.setTel(arrPhoneBean.getTel());
                                arr_phone.add(phoneTelBean);
                            }
                            BottomDialog.showAddDialog(mContext, "1", arr_phone, new BottomDialog.CallPhoneBack() {
                                @Override
                                public void callBack(String tel) {
                                    // The click is recorded with the agent's member id and the
                                    // chosen number before dialling, so it is recorded even if the
                                    // call permission is refused.
                                    PhoneClickParams.setPhoneClickPost(DemandDetailsActivity.this, bean.getInfo().getMember_id(), "", 11, "", tel);
                                    call(tel);
                                }

                                @Override
                                public void cancle() {

                                }
                            });

                        }
                    });

                    ((TextView) holder.getView(R.id.tv_more)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Insertion point just after the tapped row; it moves forward after
                            // each insert so the agent's houses keep their order.
                            int position1 = position + 1;

                            // The tapped row loses its "more" flag, so the link is hidden on the
                            // next bind and the houses cannot be inserted twice from that row.
                            agentArrDataS.get(position).setMore(false);

                            boolean isSuccess = false;

                            // insert this agent's remaining houses right after the first one
                            for (int i = 0; i < agentArrDatasAll.size(); i++) {
                                // The first match is the row already on screen (house index 0,
                                // which comes first for that agent in the full list) and is
                                // skipped through isSuccess; later matches are inserted. Example:
                                // tapping row 4 for an agent with 3 houses inserts rows 1 and 2 at
                                // indexes 5 and 6.
                                if (agentArrDatasAll.get(i).getInfo().getMember_id() == mRecyclerData.get(position).getInfo().getMember_id()) {
                                    if (isSuccess == true) {
                                        agentArrDataS.add(position1, agentArrDatasAll.get(i));
                                        position1++;
                                    }
                                    isSuccess = true;
                                }

                            }

                            // A full refresh rebinds every row, so the listeners capture the new
                            // list indexes.
                            agentArrDBaseRecyclerAdapter.notifyDataSetChanged();


                        }
                    });

                    ((LinearLayout) holder.getView(R.id.lin_u)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, ActivityDetailAgentNew.class);
                            // Opens the agent detail page with the member id from the row's Info.
                            intent.putExtra("agent_id", bean.getInfo().getMember_id());
                            startActivity(intent);
                        }
                    });

                    ((LinearLayout) holder.getView(R.id.lin_house)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, DetailHouseNewActivity.class);
                            // House rows always pass "dealtype_rent" as search_type together with
                            // the house id of the row's own index.
                            intent.putExtra("search_type", "dealtype_rent");
                            intent.putExtra("houseId", String.valueOf(bean.getHouse().get(bean.getPosition()).getHouse_id()));
                            startActivity(intent);
                        }
                    });
                }
            };

        }
    }

    /**
     * Stores the number first because the permission path dials from the field. Below Android M
     * there are no runtime permissions, so it dials directly with ACTION_CALL.
     */
    public void call(String tel) {
        currentCallPhone = tel;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkCallPermission();
        } else {
            LogUtil.i("call()------phone=" + tel);
            startActivity(new Intent(
                    Intent.ACTION_CALL, Uri.parse("tel:" + tel)));
        }
    }

    private void checkCallPermission() {
        // When the permission is missing, a request is made with request code 111 and nothing is
        // dialled here; when it is granted, currentCallPhone is dialled straight away.
        boolean result = PermissionManager.checkPermission(this, Constant.PERMS_CALL_PHONE);
        LogUtil.i("result======" + result);
        if (!result) {
            PermissionManager.requestPermission(this, getString(R.string.notice_call_info),
                    111, Constant.PERMS_CALL_PHONE);
        } else {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + currentCallPhone)));
        }
    }

    private void checkMicroPermissionGoChat(int memberId, String rongCloudId, String nickName) {
        // Same pattern for chat: a missing record-audio permission leads to a request with code
        // 112, otherwise goChat runs at once.
        boolean result = PermissionManager.checkPermission(this, Constant.PERMS_RECORD_AUDIO);
        if (!result) {
            PermissionManager.requestPermission(this, getString(R.string.notice_microphone_info),
                    112, Constant.PERMS_RECORD_AUDIO);
        } else {
            goChat(memberId, rongCloudId, nickName);
        }

    }

    private void goChat(int id, String rongcloud, String name) {
        // A non-empty Constant.RONG_CONNECT_ID is taken as an existing chat connection; otherwise
        // initRongCloud connects first and the chat starts from its success callback, so a failed
        // connection never opens the chat.
        if (!TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
            beginChat(id, rongcloud, name);
        } else {
            initRongCloud(new RongConnectCallBack() {
                @Override
                public void successBack(String mRongCloudId) {
                    beginChat(id, rongcloud, name);

                }
            });
        }
    }


    private void beginChat(int id, String rongcloud, String name) {
        // The stored user info is parsed on every chat; a missing or unparseable value would fail
        // in getData before any check.
        String userInfo = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson userInfoGson = new Gson().fromJson(userInfo, UserInfoGson.class);
        // A user with neither an account nor a contact phone is sent to the bind screen with type
        // 1 and request code 1070 instead of chatting.
        if (userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
            Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1070);
        } else {
            // The chat click is recorded with the agent id before the private conversation opens,
            // keyed by the agent's rongcloud id and shown with the agent's nickname.
            IMClickParams.setIMClickPost(this, id, "", "", 5);
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, rongcloud, name);
        }
    }


    @Override
    protected int setContentView() {
        return R.layout.activity_demand_details;
    }

    /**
     * All loading starts from initView, so there is nothing to do here.
     */
    @Override
    protected void initData() {

    }


    @Override
    protected void onMultiClick(View v) {

    }

    /**
     * Adds nothing to the key handling of the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Post body for the older details endpoint: the user's token and the numeric demand id.
     */
    private class SubmitRquest {
        private String token;
        private int id; //	需求编号

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


    }
}
