/*
 * Runs a multi-step flow for posting a property demand, with every step fragment hosted in one
 * FrameLayout. initView builds or reuses a ReleaseDemandRquest from the intent, sets its source
 * and deal type, and shows the first step. Each step fragment then calls next1, next2, next3 and
 * next4 in that order. Each of these copies the step's fields into the shared request, changes the
 * two header titles and shows the next fragment through hideOthersFragment. After step three a
 * summary text is built by description or descriptionNew, chosen by site key, and then either the
 * phone step appears or startPush posts the request and opens DemandResultActivity. The back
 * button walks the steps in reverse and clears the fields of the step being left.
 */
package com.cydevex.estates.view.demand;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.BasePriceSupportGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.LoginGson;
import com.cydevex.estates.gson.MyReleaseDemandGson;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigCurrencyGson;
import com.cydevex.estates.gson.configgson.ConfigDevTypeGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigLabelGson;
import com.cydevex.estates.gson.configgson.ConfigNewCityGson;
import com.cydevex.estates.gson.configgson.ConfigNewDataGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSugesstedUseGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.net.request.ReleaseDemandRquest;
import com.cydevex.estates.request.ReleaseDemandNewRquest;
import com.cydevex.estates.request.member.BindBean;
import com.cydevex.estates.response.auth.CheckCodeResponse;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ScreenUtils;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ReleaseDemandNewActivity extends BaseEventActivity {
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.fl)
    FrameLayout frameLayout;
    private Context mContext;
    /**
     * Taken once in initView; every later transaction begins from this manager.
     */
    private FragmentManager fragmentManager;
    /**
     * Overwritten by each hideOthersFragment call, so it holds only the most recent transaction.
     */
    private FragmentTransaction transition;
    /**
     * Every step fragment added to the container, in the order first shown; hideOthersFragment
     * shows one of them and hides the rest.
     */
    private List<Fragment> fragments;
    /**
     * The four step fragments stay null until first shown; onMultiClick tests them with
     * isVisible() to tell which step is on screen.
     */
    private ReleaseDemandOneFragment releaseDemandOneFragment;
    private ReleaseDemandTwoFragment releaseDemandTwoFragment;
    private ReleaseDemandThreeFragment releaseDemandThreeFragment;
    private ReleaseDemandPhoneFragment releaseDemandPhoneFragment;
    /**
     * The one request object that all steps fill in; each step fragment receives it in its
     * arguments under the key "data".
     */
    private ReleaseDemandRquest releaseDemandRquest;
    /**
     * Raw type from the intent: "0" rent, "1" sell, "2" dev, "3" land rent, "4" land sell, as
     * mapped by the switch in initView.
     */
    private String type;
    /**
     * Built in startPush only on a site key other than "znz" with a non-empty id; it is then
     * posted in place of releaseDemandRquest.
     */
    ReleaseDemandNewRquest releaseDemandNewRquest;
    private String edit;
    /**
     * Source page number from the intent; initView stores 20 as page id 0.
     */
    private int channel;
    private int from_type_id;
    /**
     * Equals "1" when the intent carries a "intent model" whose location and price fields prefill
     * the request.
     */
    private String isBundleData;
    /**
     * Lookup lists that the AppConfig callbacks below assign; the description builders read them
     * after each request.
     */
    List<ConfigAllCityGson.DataBean.AllCityDataBean> allCityDataBeans;
    List<ConfigNewCityGson.DataBean> cityDataBeans;
    List<ConfigDevTypeGson.DataBean.HousetypeBean> devTypels;
    List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypels;
    /**
     * Accumulators filled by callbacks: area collects location names, label the tag names, use the
     * land uses; description() resets area, label and use at its start, and descriptionNew resets
     * area.
     */
    String area = "";
    String label = "";
    String use = "";
    /**
     * Type title found by descriptionNew; cleared again once that method has used it.
     */
    String typeName = "";
    /**
     * Currency unit picked in descriptionNew; it keeps its last value whenever no currency entry
     * matches.
     */
    String currency = "";

    @Override
    protected int setContentView() {
        // Layout holding the two title views, the back icon and the container R.id.fl that the
        // step fragments go into.
        return R.layout.activity_release_demand_new;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        mContext = this;
        fragmentManager = this.getSupportFragmentManager();
        // Starts empty; step fragments are appended as they are first created.
        fragments = new ArrayList<>();
        // getExtras() must not be null. A passed "data" request is reused. Otherwise a new one is
        // created with comefrom "5", and the stored token is set only when isLoggedOut() is false.
        releaseDemandRquest = getIntent().getExtras().getSerializable("data") instanceof ReleaseDemandRquest ? (ReleaseDemandRquest) getIntent().getExtras().getSerializable("data") : null;
        if (releaseDemandRquest == null) {
            releaseDemandRquest = new ReleaseDemandRquest();
            releaseDemandRquest.setComefrom("5");
            if (!isLoggedOut()) {
                releaseDemandRquest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
            }
        }
        // type must be present, because the switch below is on this String and a switch on a null
        // String throws NullPointerException.
        type = getBundleValue("type");
        // Both extras fall back to 0 when missing.
        channel = getIntent().getExtras().getInt("channel", 0);
        from_type_id = getIntent().getExtras().getInt("from_type_id", 0);

        // Channel 20 is stored as page id 0, and any other value is kept: channel 20 gives 0 and
        // channel 7 gives 7.
        releaseDemandRquest.setFrom_page_id(20 == channel ? 0 : channel);
        releaseDemandRquest.setFrom_type_id(from_type_id);
        isBundleData = getBundleValue("data");
        // Prefill works only when "data" is the string "1"; the "intent model" extra and its
        // getData() must then be non-null. The model's area field goes into the request's
        // district.
        if ("1".equals(isBundleData)) {
            MyReleaseDemandGson gsonData = (MyReleaseDemandGson) getIntent().getExtras().getSerializable("intent model");
            MyReleaseDemandGson.DataBean bundleData = gsonData.getData();
            releaseDemandRquest.setCountry(bundleData.getCountry());
            releaseDemandRquest.setProvince(bundleData.getProvince());
            releaseDemandRquest.setCity(bundleData.getCity());
            releaseDemandRquest.setDistrict(bundleData.getArea());
            releaseDemandRquest.setPrice(bundleData.getPrice());
            releaseDemandRquest.setMax_price(bundleData.getMax_price());
            releaseDemandRquest.setMin_total_price(bundleData.getMin_total_price());
            releaseDemandRquest.setMax_total_price(bundleData.getMax_total_price());
        }
        // The raw type becomes the request type; a value outside "0" to "4" leaves the type unset.
        // Example: "4" gives type "sell" with house type "housetype_land".
        switch (type) {
            case "0":
                releaseDemandRquest.setType("rent");
                break;
            case "1":
                releaseDemandRquest.setType("sell");
                break;
            case "2":
                // Dev demands preset no house type here.
                releaseDemandRquest.setType("dev");

                break;
            case "3":
                // Both land types preset house type "housetype_land"; next3 and the back handler
                // depend on this value.
                releaseDemandRquest.setType("rent");
                releaseDemandRquest.setHouse_type("housetype_land");
                break;
            case "4":
                releaseDemandRquest.setType("sell");
                releaseDemandRquest.setHouse_type("housetype_land");
                break;
        }
        // Header text for step one.
        tv_title1.setText(getString(R.string.releasedemand_steps1_str1));
        tv_title2.setText(getString(R.string.releasedemand_steps1_str2));
        // On a fresh activity the field is null, so the first fragment is created, given the
        // request under "data", listed and added to the container.
        if (releaseDemandOneFragment == null) {
            releaseDemandOneFragment = new ReleaseDemandOneFragment();
            fragments.add(releaseDemandOneFragment);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", releaseDemandRquest);
            releaseDemandOneFragment.setArguments(bundle);

            hideOthersFragment(releaseDemandOneFragment, true);
        } else {
            hideOthersFragment(releaseDemandOneFragment, false);
        }
    }

    /**
     * Starts a new transaction, adds showFragment to R.id.fl when isAddTransition is true, then
     * shows it and hides every other listed fragment. Callers put a new fragment into fragments
     * before calling, so the loop covers it too.
     */
    private void hideOthersFragment(Fragment showFragment, boolean isAddTransition) {
        transition = fragmentManager.beginTransaction();
        transition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (isAddTransition) {
            transition.add(R.id.fl, showFragment);
        }

        for (Fragment fragment : fragments) {
            // Fragment.equals cannot be overridden, so this compares instances: only the same
            // object counts as the match.
            if (showFragment.equals(fragment)) {
                transition.show(fragment);
            } else {
                transition.hide(fragment);
            }
        }
        // commit() schedules the transaction on the main thread and does not run it at once.
        transition.commit();
    }

    /**
     * 选择价格
     *
     * @param requestBean
     */
    public void next1(ReleaseDemandRquest requestBean) {
        // Runs when step one finishes; the header moves to step two.
        tv_title1.setText(getString(R.string.releasedemand_steps2_str1));
        tv_title2.setText(getString(R.string.releasedemand_steps2_str2));
        // With a null requestBean the prices already in the request stay. Otherwise the unit price
        // range and total price range are copied, each as a min and max string.
        if (requestBean != null) {
            releaseDemandRquest.setPrice(requestBean.getPrice());
            releaseDemandRquest.setMax_price(requestBean.getMax_price());
            releaseDemandRquest.setMin_total_price(requestBean.getMin_total_price());
            releaseDemandRquest.setMax_total_price(requestBean.getMax_total_price());
        }
        // The step-two fragment is created on the first visit only; later visits show the same
        // instance and do not replace its arguments.
        if (releaseDemandTwoFragment == null) {
            releaseDemandTwoFragment = new ReleaseDemandTwoFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", releaseDemandRquest);
            releaseDemandTwoFragment.setArguments(bundle);
            fragments.add(releaseDemandTwoFragment);
            hideOthersFragment(releaseDemandTwoFragment, true);
        } else {
            hideOthersFragment(releaseDemandTwoFragment, false);
        }
    }

    /**
     * 选择区域
     *
     * @param requestBean
     */
    public void next2(ReleaseDemandRquest requestBean) {
        // Runs when step two finishes; the header moves to step three.
        tv_title1.setText(getString(R.string.releasedemand_steps3_str1));
        tv_title2.setText(getString(R.string.releasedemand_steps3_str2));
        if (requestBean != null) {
            // Land rent ("3") copies no house type, keeping the "housetype_land" set in initView;
            // land sell ("4") takes the type and its value from this step. Types "0" to "2" copy
            // no house type here.
            if (type.equals("3")) {

            } else if (type.equals("4")) {
                releaseDemandRquest.setHouse_type(requestBean.getHouse_type());
                releaseDemandRquest.setHouse_type_value(requestBean.getHouse_type_value());
            }
            // The area range is copied for every type.
            releaseDemandRquest.setHouse_area(requestBean.getHouse_area());
            releaseDemandRquest.setMax_area(requestBean.getMax_area());
            // On site key "znz" the country is fixed to "Cambodia" except for dev demands (type
            // "2"), which keep the chosen country. Every other site key copies the chosen country.
            // Province, city and district are copied in both cases.
            switch (PreferenceManager.getInstance().getSiteKey()) {
                case "znz":
                    if (!type.equals("2"))
                        releaseDemandRquest.setCountry("Cambodia");
                    else
                        releaseDemandRquest.setCountry(requestBean.getCountry());
                    releaseDemandRquest.setProvince(requestBean.getProvince());
                    releaseDemandRquest.setCity(requestBean.getCity());
                    releaseDemandRquest.setDistrict(requestBean.getDistrict());
                    break;
                default:
                    releaseDemandRquest.setCountry(requestBean.getCountry());
                    releaseDemandRquest.setProvince(requestBean.getProvince());
                    releaseDemandRquest.setCity(requestBean.getCity());
                    releaseDemandRquest.setDistrict(requestBean.getDistrict());
                    break;
            }
        }

        // Same create-once-then-reuse pattern as step two, for the third fragment.
        if (releaseDemandThreeFragment == null) {
            releaseDemandThreeFragment = new ReleaseDemandThreeFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", releaseDemandRquest);
            releaseDemandThreeFragment.setArguments(bundle);
            fragments.add(releaseDemandThreeFragment);
            hideOthersFragment(releaseDemandThreeFragment, true);
        } else {
            hideOthersFragment(releaseDemandThreeFragment, false);
        }
    }

    /**
     * 选择其他 查询条件
     *
     * @param requestBean
     */
    public void next3(ReleaseDemandRquest requestBean) {
        // The current house type decides the tag field: "housetype_land" takes suggested use, and
        // any other value takes the label ids.
        if (requestBean != null) {
            if (releaseDemandRquest.getHouse_type() != null && "housetype_land".equals(releaseDemandRquest.getHouse_type())) {
                releaseDemandRquest.setSuggested_use(requestBean.getSuggested_use());
            } else {
                releaseDemandRquest.setLabel_ids(requestBean.getLabel_ids());
            }
            // Room counts and remark are copied for every type; 0 as max room means no upper bound
            // in the description builders.
            releaseDemandRquest.setRoom(requestBean.getRoom());
            releaseDemandRquest.setMaxroom(requestBean.getMaxroom());
            releaseDemandRquest.setUser_remark(requestBean.getUser_remark());
            // "znz" builds the summary from the name-based config (description); other site keys
            // use the uuid-based one (descriptionNew).
            releaseDemandRquest.setDescription(PreferenceManager.getInstance().getSiteKey().equals("znz") ? description(releaseDemandRquest) : descriptionNew(releaseDemandRquest));
        } else {
            // A null requestBean clears every step-three field, and a summary is still built from
            // the price, type and location already stored.
            releaseDemandRquest.setSuggested_use("");
            releaseDemandRquest.setLabel_ids("");
            releaseDemandRquest.setRoom(0);
            releaseDemandRquest.setMaxroom(0);
            releaseDemandRquest.setUser_remark("");
            releaseDemandRquest.setDescription(PreferenceManager.getInstance().getSiteKey().equals("znz") ? description(releaseDemandRquest) : descriptionNew(releaseDemandRquest));
        }
        // Routing after step three: when isLoggedOut() is true and the demand has no id, the phone
        // step always follows. Otherwise the demand is sent at once if it is an edit (non-empty
        // id) or the stored profile already has a mobile; if neither holds, the phone step is
        // shown.
        if (isLoggedOut() && (releaseDemandRquest.getId() == null || releaseDemandRquest.getId().isEmpty())) {
            // Header text for the phone step.
            tv_title1.setText(getString(R.string.releasedemand_stepse_str1));
            tv_title2.setText(getString(R.string.releasedemand_stepse_str2));

            // The phone fragment is made once and gets the same shared request under "data".
            if (releaseDemandPhoneFragment == null) {
                releaseDemandPhoneFragment = new ReleaseDemandPhoneFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", releaseDemandRquest);
                releaseDemandPhoneFragment.setArguments(bundle);
                fragments.add(releaseDemandPhoneFragment);
                hideOthersFragment(releaseDemandPhoneFragment, true);
            } else {
                hideOthersFragment(releaseDemandPhoneFragment, false);
            }
        } else {
            // The stored profile JSON is parsed into UserInfoGson; when it is non-null, getData()
            // must also be non-null for the mobile check.
            String infoGson = PreferenceManager.getInstance().getUserInfo();
            UserInfoGson userInfoGson = new Gson().fromJson(infoGson, UserInfoGson.class);
            if ((releaseDemandRquest.getId() != null && (!releaseDemandRquest.getId().isEmpty())) || (userInfoGson != null && !"".equals(userInfoGson.getData().getMobile())))
                startPush();
            else {
                // Same phone-step display as the logged-out branch above.
                tv_title1.setText(getString(R.string.releasedemand_stepse_str1));
                tv_title2.setText(getString(R.string.releasedemand_stepse_str2));

                if (releaseDemandPhoneFragment == null) {
                    releaseDemandPhoneFragment = new ReleaseDemandPhoneFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", releaseDemandRquest);
                    releaseDemandPhoneFragment.setArguments(bundle);
                    fragments.add(releaseDemandPhoneFragment);
                    hideOthersFragment(releaseDemandPhoneFragment, true);
                } else {
                    hideOthersFragment(releaseDemandPhoneFragment, false);
                }
            }
        }
    }

    /**
     * Builds the readable summary for site key "znz" one line at a time: total budget, unit
     * budget, type or area size, location, tags or land use, bedrooms and remark. It reads config
     * lists through AppConfig callbacks and joins names with the shared area, label and use
     * fields.
     */
    private String description(ReleaseDemandRquest request) {
        String description = "";
        // Reset first, since these fields hold text appended by earlier calls.
        area = "";
        label = "";
        use = "";
        // Both total price strings must parse as ints, because parseInt throws
        // NumberFormatException for null, empty or non-numeric text. Values of 1000 or more are
        // shown in thousands by integer division: min 5500 and max 20000 give ":＄5k-＄20k".
        if (Integer.parseInt(request.getMin_total_price()) > 0 || Integer.parseInt(request.getMax_total_price()) > 0) {
            description += getString(R.string.userdemand_budget) + ":＄" + (Integer.parseInt(request.getMin_total_price()) >= 1000 ? Integer.parseInt(request.getMin_total_price()) / 1000 : request.getMin_total_price()) + "k-＄" + (Integer.parseInt(request.getMax_total_price()) >= 1000 ? Integer.parseInt(request.getMax_total_price()) / 1000 : (Integer.parseInt(request.getMax_total_price()) == 0 ? "+" : request.getMax_total_price())) + "k\n";
            // A max total of 0 first yields "-＄+k", and the replace turns that into a plain "+":
            // min 5000 and max 0 give ":＄5k+".
            if (Integer.parseInt(request.getMax_total_price()) == 0)
                description = description.replace("-＄+k", "+");
        }

        // Unit prices are shown as stored. Price 300 and max 800 give ":＄300-＄800"; max 0 first
        // gives ":＄300-＄+", and removing "-＄" leaves ":＄300+".
        if (Integer.parseInt(request.getPrice()) > 0 || Integer.parseInt(request.getMax_price()) > 0) {
            description += getString(R.string.userdemand_budget) + ":＄" + request.getPrice() + "-＄" + (Integer.parseInt(request.getMax_price()) == 0 ? "+" : request.getMax_price()) + "\n";
            if (Integer.parseInt(request.getMax_price()) == 0)
                description = description.replace("-＄", "");
        }

        // House type must be non-null here. A set type adds a type line; an empty one adds an area
        // size line.
        if (!request.getHouse_type().isEmpty()) {
            // The callback stores both type lists in fields, which the loops below then read.
            AppConfig.getInstance().getConfigData2(new AppConfig.ConfigCallBack2() {
                @Override
                public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeBeans, List<ConfigDevTypeGson.DataBean.HousetypeBean> devtypeBeans, List<ConfigSupportGson.DataBean.GetSupportBean> supportBeans, List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeans, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> charactertypeBeans, List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditionBeans, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> cityDataBeans) {
                    devTypels = devtypeBeans;
                    houseTypels = houseTypeBeans;
                }
            });
            String house_type = "";
            // Dev demands match against the dev types and rent or sell against the house types,
            // both by name, and the matched value is shown. If several entries match, the last one
            // wins. Land types "3" and "4" match neither list and add no type line.
            if ("2".equals(type)) {
                for (ConfigDevTypeGson.DataBean.HousetypeBean bean : devTypels) {
                    if (request.getHouse_type().equals(bean.getName())) {
                        house_type = bean.getValue();
                    }
                }
            } else if ("0".equals(type) || "1".equals(type)) {
                for (ConfigHouseTypeGson.DataBean.HousetypeBean bean : houseTypels) {
                    if (request.getHouse_type().equals(bean.getName())) {
                        house_type = bean.getValue();
                    }
                }
            }
            if (!house_type.isEmpty()) {
                description += getString(R.string.str_type) + ":" + house_type + "\n";
            }
        } else {
            // Area size shows min and max with "+" in place of a zero max: house area 50 with max
            // 0 gives ":50-+㎡".
            description += getString(R.string.str_area_size) + ":" + request.getHouse_area() + "-" + (request.getMax_area() != 0 ? request.getMax_area() : "+") + "㎡\n";
        }

        // Walks country, then province, city and district by name, descending only into a matched
        // entry, and appends each matched value with a leading space. A country match with no
        // province match gives a one-word area.
        AppConfig.getInstance().getConfigAllAreaData(new AppConfig.ConfigAllAreaCallBack() {
            @Override
            public void success(List<ConfigAllCityGson.DataBean.AllCityDataBean> cityDataBeans) {
                allCityDataBeans = cityDataBeans;
                for (int i = 0; i < cityDataBeans.size(); i++) {
                    ConfigAllCityGson.DataBean.AllCityDataBean cityDataBean = cityDataBeans.get(i);
                    if (cityDataBean.getName().equals(request.getCountry())) {
                        area += " " + cityDataBean.getValue();
                        if (cityDataBean.getChildren() != null) {
                            for (int j = 0; j < cityDataBean.getChildren().size(); j++) {
                                ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX childrenBeanXX = cityDataBean.getChildren().get(j);
                                if (childrenBeanXX.getName().equals(request.getProvince())) {
                                    area += " " + childrenBeanXX.getValue();
                                    if (childrenBeanXX.getChildren() != null) {
                                        for (int k = 0; k < childrenBeanXX.getChildren().size(); k++) {
                                            ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX childrenBeanX = childrenBeanXX.getChildren().get(k);
                                            if (childrenBeanX.getName().equals(request.getCity())) {
                                                area += " " + childrenBeanX.getValue();
                                                if (childrenBeanX.getChildren() != null) {
                                                    for (int l = 0; l < childrenBeanX.getChildren().size(); l++) {
                                                        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean childrenBean = childrenBeanX.getChildren().get(l);
                                                        if (childrenBean.getName().equals(request.getDistrict())) {
                                                            area += " " + childrenBean.getValue();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        // With no matched location, dev demands show the "unlimited" string and other types show
        // the value of the first country in allCityDataBeans.
        if (!area.isEmpty()) {
            description += getString(R.string.insert_houseresource_area) + ":" + area + "\n";
        } else {
            if (this.type.equals("2"))
                description += getString(R.string.insert_houseresource_area) + ":" + getString(R.string.home_page_header_unlimited) + "\n";
            else
                description += getString(R.string.insert_houseresource_area) + ":" + allCityDataBeans.get(0).getValue() + "\n";
        }

        // The tag section is built only when label ids or suggested use are non-empty.
        if ((request.getLabel_ids() != null && !request.getLabel_ids().isEmpty()) || (request.getSuggested_use() != null && !request.getSuggested_use().isEmpty())) {
            switch (type) {
                // Rent demands look up the rent label list.
                case "0":

                    AppConfig.getInstance().getConfigData(new AppConfig.ConfigLabelCallBack() {
                        @Override
                        public void success(List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> rentHouseList, List<ConfigLabelGson.DataBean.LabelBean.SellHouseBean> sellHouseBeanList, List<ConfigLabelGson.DataBean.LabelBean.LandBean> landBeanList, List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> developmentBeanList) {
                            for (ConfigLabelGson.DataBean.LabelBean.RentHouseBean bean : rentHouseList) {
                                // Label ids are matched as whole comma-delimited ids, so the stored
                                // string must end every id with a comma, the last one included,
                                // e.g. "3,12,".
                                if (("," + request.getLabel_ids()).contains("," + bean.getId() + ","))
                                    label += bean.getValue() + " ";
                            }
                        }
                    });
                    if (label != null && !label.isEmpty())
                        description += getString(R.string.releasedemand_str_rent_re) + ":" + label + "\n";
                    break;

                // Sell demands look up the sell label list under the buy heading.
                case "1":

                    AppConfig.getInstance().getConfigData(new AppConfig.ConfigLabelCallBack() {
                        @Override
                        public void success(List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> rentHouseList, List<ConfigLabelGson.DataBean.LabelBean.SellHouseBean> sellHouseBeanList, List<ConfigLabelGson.DataBean.LabelBean.LandBean> landBeanList, List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> developmentBeanList) {
                            for (ConfigLabelGson.DataBean.LabelBean.SellHouseBean bean : sellHouseBeanList) {
                                if (("," + request.getLabel_ids()).contains("," + bean.getId() + ","))
                                    label += bean.getValue() + " ";
                            }
                        }
                    });
                    if (label != null && !label.isEmpty())
                        description += getString(R.string.releasedemand_str_rent_buy) + ":" + label + "\n";
                    break;

                // Both land types map suggested-use names to values. The match uses contains on
                // the raw suggested-use string, not exact comma-split ids, so a name found inside
                // another name also matches.
                case "3":
                case "4":

                    AppConfig.getInstance().getConfigData2SuggestedUse(new AppConfig.ConfigAllSuggestedUseCallBack() {
                        @Override
                        public void success(List<ConfigSugesstedUseGson.DataBean.SuggestedUseBean> suggestedUseBeans) {
                            for (ConfigSugesstedUseGson.DataBean.SuggestedUseBean bean : suggestedUseBeans) {
                                if (request.getSuggested_use().contains(bean.getName()))
                                    use += bean.getValue() + " ";
                            }
                        }

                    });
                    if (use != null && !use.isEmpty())
                        description += getString(R.string.releasedemand_str_use) + ":" + use + "\n";
                    break;
                // Dev demands look up the development label list and use the same heading as sell.
                case "2":
                    AppConfig.getInstance().getConfigData(new AppConfig.ConfigLabelCallBack() {
                        @Override
                        public void success(List<ConfigLabelGson.DataBean.LabelBean.RentHouseBean> rentHouseList, List<ConfigLabelGson.DataBean.LabelBean.SellHouseBean> sellHouseBeanList, List<ConfigLabelGson.DataBean.LabelBean.LandBean> landBeanList, List<ConfigLabelGson.DataBean.LabelBean.DevelopmentBean> developmentBeanList) {
                            for (ConfigLabelGson.DataBean.LabelBean.DevelopmentBean bean : developmentBeanList) {
                                if (("," + request.getLabel_ids()).contains("," + bean.getId() + ","))
                                    label += bean.getValue() + " ";
                            }
                        }
                    });
                    if (label != null && !label.isEmpty())
                        description += getString(R.string.releasedemand_str_rent_buy) + ":" + label + "\n";
                    break;
            }
        }
        // Bedrooms: min 2 and max 2 give "2", and min 2 with max 0 give "2+". Min 2 with max 4, or
        // min 0, add no bedroom line.
        if (request.getRoom() == request.getMaxroom() && request.getRoom() > 0) {
            description += getString(R.string.releasedemand_str_bedroom) + ":" + request.getRoom() + "\n";
        } else if (request.getRoom() > 0 && request.getMaxroom() == 0) {
            description += getString(R.string.releasedemand_str_bedroom) + ":" + request.getRoom() + "+\n";
        }
        // The remark is the last line and gets no trailing newline.
        if (request.getUser_remark() != null && !request.getUser_remark().isEmpty()) {
            description += getString(R.string.releasedemand_result_remark) + ":" + request.getUser_remark();
        }
        return description;
    }

    /**
     * Builds the summary for sites other than "znz" from the uuid-based config: budget with
     * currency, type title, location titles, bedrooms and remark. The currency unit comes from the
     * stored base price setting.
     */
    private String descriptionNew(ReleaseDemandRquest request) {
        String description = "";
        // The unit whose value equals the stored price_currency goes into the currency field.
        // Without a stored setting the field keeps whatever it held before.
        AppConfig.getInstance().getNewBasicData(new AppConfig.ConfigCurrencyGsonCallBack() {
            @Override
            public void success(List<ConfigCurrencyGson.DataBean.CurrencySupportBean> currencySupport) {
                String supportPrice = PreferenceManager.getInstance().getBasePriceSupport();
                if (!TextUtils.isEmpty(supportPrice)) {
                    BasePriceSupportGson priceSupportGson = GsonUtil.gsonToBean(supportPrice, BasePriceSupportGson.class);
                    for (ConfigCurrencyGson.DataBean.CurrencySupportBean bean : currencySupport) {
                        if (String.valueOf(priceSupportGson.getData().getPrice_currency()).equals(bean.getValue()))
                            currency = bean.getUnit();
                    }
                }
            }
        });
        area = "";
        area = "";
        // With unit "AED" the budget line is added only when min or max price is non-empty and not
        // "0", and the unit follows the max. Min 1000 and max 5000 give ":1000-5000AED".
        if (currency.equals("AED")) {
            if ((!request.getPrice().isEmpty() && !request.getPrice().equals("0")) || (!request.getMax_price().isEmpty() && !request.getMax_price().equals("0"))) {
                description += getString(R.string.userdemand_budget) + ":" + request.getPrice() + "-" + (!request.getMax_price().equals("0") ? request.getMax_price() + currency : "+") + "\n";
                // A missing max gives "1000-+", and removing every "-" in the text so far leaves
                // ":1000+".
                if (request.getMax_price().isEmpty() || request.getMax_price().equals("0"))
                    description = description.replace("-", "");
            }
        } else {
            // For other units the budget line is always added, with the unit before the min: min
            // 1000 and max 5000 give ":<unit>1000-5000", and max "0" gives ":<unit>1000+".
            description += getString(R.string.userdemand_budget) + ":" + currency + request.getPrice() + "-" + (!request.getMax_price().equals("0") ? request.getMax_price() : "+") + "\n";
            if (request.getMax_price().isEmpty() || request.getMax_price().equals("0"))
                description = description.replace("-", "");
        }
        // House type must be non-null. A set type is matched by uuid in the new config, and the
        // matched title becomes the type line.
        if (!request.getHouse_type().isEmpty()) {
            // Refreshes the old type lists in the fields; the lookups below do not use them.
            AppConfig.getInstance().getConfigData2(new AppConfig.ConfigCallBack2() {
                @Override
                public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeBeans, List<ConfigDevTypeGson.DataBean.HousetypeBean> devtypeBeans, List<ConfigSupportGson.DataBean.GetSupportBean> supportBeans, List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeans, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> charactertypeBeans, List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditionBeans, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> cityDataBeans) {
                    devTypels = devtypeBeans;
                    houseTypels = houseTypeBeans;
                }
            });
            // Dev demands match the dev type list and rent or sell the house type list; land types
            // look up nothing and get no type line.
            if ("2".equals(type)) {
                AppConfig.getInstance().getConfigNewData(new AppConfig.ConfigNewCallBack() {
                    @Override
                    public void success(ConfigNewDataGson newDataGson) {
                        for (ConfigNewDataGson.DataBean.DevTypeBean bean : newDataGson.getData().getDev_type()) {
                            if (request.getHouse_type().equals(bean.getUuid())) {
                                typeName = bean.getTitle();
                            }
                        }
                    }
                });
            } else if ("0".equals(type) || "1".equals(type)) {
                AppConfig.getInstance().getConfigNewData(new AppConfig.ConfigNewCallBack() {
                    @Override
                    public void success(ConfigNewDataGson newDataGson) {
                        for (ConfigNewDataGson.DataBean.HousetypeBean bean : newDataGson.getData().getHousetype()) {
                            if (request.getHouse_type().equals(bean.getUuid())) {
                                typeName = bean.getTitle();
                            }
                        }
                    }
                });
            }
            if (!typeName.isEmpty()) {
                description += getString(R.string.str_type) + ":" + typeName + "\n";
            }
        }
        // Cleared after use, so a later call does not reuse an old title.
        typeName = "";
        // Walks province, city and district by uuid, with no country level, and appends each
        // matched title with a leading space.
        AppConfig.getInstance().getConfigNewCityData(new AppConfig.ConfigNewCityCallBack() {
            @Override
            public void success(List<ConfigNewCityGson.DataBean> cityDataBeans) {
                ReleaseDemandNewActivity.this.cityDataBeans = cityDataBeans;
                for (int i = 0; i < cityDataBeans.size(); i++) {
                    ConfigNewCityGson.DataBean cityDataBean = cityDataBeans.get(i);
                    if (cityDataBean.getUuid().equals(request.getProvince())) {
                        area += " " + cityDataBean.getTitle();
                        if (cityDataBean.getChildren() != null) {
                            for (int j = 0; j < cityDataBean.getChildren().size(); j++) {
                                ConfigNewCityGson.DataBean.ChildrenBean childrenBeanXX = cityDataBean.getChildren().get(j);
                                if (childrenBeanXX.getUuid().equals(request.getCity())) {
                                    area += " " + childrenBeanXX.getTitle();
                                    if (childrenBeanXX.getChildren() != null) {
                                        for (int k = 0; k < childrenBeanXX.getChildren().size(); k++) {
                                            ConfigNewCityGson.DataBean.ChildrenBean.ChildrenBeanX childrenBeanX = childrenBeanXX.getChildren().get(k);
                                            if (childrenBeanX.getUuid().equals(request.getDistrict())) {
                                                area += " " + childrenBeanX.getTitle();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        // With no matched location every type shows the "unlimited" string.
        if (!area.isEmpty()) {
            description += getString(R.string.insert_houseresource_area) + ":" + area + "\n";
        } else {
            description += getString(R.string.insert_houseresource_area) + ":" + getString(R.string.home_page_header_unlimited) + "\n";
        }
        // The same bedroom rule as description(): equal min and max show the number, and a zero
        // max shows "min+".
        if (request.getRoom() == request.getMaxroom() && request.getRoom() > 0) {
            description += getString(R.string.releasedemand_str_bedroom) + ":" + request.getRoom() + "\n";
        } else if (request.getRoom() > 0 && request.getMaxroom() == 0) {
            description += getString(R.string.releasedemand_str_bedroom) + ":" + request.getRoom() + "+\n";
        }
        if (request.getUser_remark() != null && !request.getUser_remark().isEmpty()) {
            description += getString(R.string.releasedemand_result_remark) + ":" + request.getUser_remark();
        }
        return description;
    }


    /**
     * 输入验证码
     *
     * @param requestBean
     */
    public void next4(ReleaseDemandRquest requestBean) {
        // A null requestBean does nothing: no request is sent and the phone step stays.
        if (requestBean != null) {
            if (!isLoggedOut()) {
                String infoGson = PreferenceManager.getInstance().getUserInfo();
                UserInfoGson userInfoGson = new Gson().fromJson(infoGson, UserInfoGson.class);
                // Binding only runs when isLoggedOut() is false and the stored profile has an empty
                // mobile. With any other profile state this branch sends nothing.
                if (userInfoGson != null && "".equals(userInfoGson.getData().getMobile())) {
                    // The bind request carries the typed verification code, phone and area code
                    // together with the stored token.
                    BindBean bindBean = new BindBean();
                    bindBean.setCode(requestBean.getPhone_code());
                    bindBean.setPhone(requestBean.getPhone());
                    bindBean.setArea_code(requestBean.getArea_code());
                    bindBean.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));

                    // Posts the JSON to the bind endpoint. OkHttp runs these callbacks off the
                    // main thread, so each UI action is posted through runOnUiThread.
                    CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + "login_register/setPhoneBandOrConnect", new Gson().toJson(bindBean), new Callback() {

                        @Override
                        public void onFailure(Call call, IOException e) {
                            // A transport failure is logged and its exception text shown as a
                            // toast; the phone step remains so the user can retry.
                            LogUtil.i("onFailure--------------e=" + e.toString());
                            ReleaseDemandNewActivity.this.runOnUiThread(() -> ToastUtils.showShort(e.toString()));
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The body is read once into a String; the UI runnable parses it as
                            // CompassResponse for the status.
                            final String result = response.body().string();
                            LogUtil.i("result=" + result);
                            ReleaseDemandNewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CompassResponse bean = new Gson().fromJson(result, CompassResponse.class);
                                    // Only status 1 stores the bound phone and sends the demand.
                                    // Any other status, like a network failure, shows a message and
                                    // leaves the phone step showing.
                                    if (bean.getStatus() == 1) {
                                        releaseDemandRquest.setPhone(requestBean.getPhone());
                                        releaseDemandRquest.setArea_code(requestBean.getArea_code());
                                        startPush();
                                    } else {
                                        LogUtil.i("----------");
                                        // The same body is parsed again as CheckCodeResponse to
                                        // show its message.
                                        ToastUtils.showShort(new Gson().fromJson(result, CheckCodeResponse.class).getMsg());
                                    }
                                }
                            });
                        }
                    });
                }

            } else {
                // When isLoggedOut() is true, the typed phone, area code and verification code travel
                // with the demand itself.
                releaseDemandRquest.setPhone(requestBean.getPhone());
                releaseDemandRquest.setArea_code(requestBean.getArea_code());
                releaseDemandRquest.setPhone_code(requestBean.getPhone_code());
                startPush();
            }

        }

    }

    /**
     * Completes the request and posts it. On success it stores a token when logged out and hands
     * the outcome to DemandResultActivity.
     */
    private void startPush() {
        // When isLoggedOut() is false and the stored profile has a mobile, that mobile and area code
        // replace any typed ones before sending.
        if (!isLoggedOut()) {
            String infoGson = PreferenceManager.getInstance().getUserInfo();
            UserInfoGson userInfoGson = new Gson().fromJson(infoGson, UserInfoGson.class);
            if (userInfoGson != null && !"".equals(userInfoGson.getData().getMobile())) {
                releaseDemandRquest.setArea_code(userInfoGson.getData().getArea_code());
                releaseDemandRquest.setPhone(userInfoGson.getData().getMobile());
            }
        }
        // On sites other than "znz", an edit (non-empty id) is converted into
        // ReleaseDemandNewRquest. Room counts and prices become strings, and price min/max map to
        // min_price/max_price.
        if (!PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            if (releaseDemandRquest.getId() != null && (!releaseDemandRquest.getId().isEmpty())) {
                releaseDemandNewRquest = new ReleaseDemandNewRquest();
                releaseDemandNewRquest.setToken(releaseDemandRquest.getToken());
                releaseDemandNewRquest.setId(releaseDemandRquest.getId());
                releaseDemandNewRquest.setArea_code(releaseDemandRquest.getArea_code());
                releaseDemandNewRquest.setPhone(releaseDemandRquest.getPhone());
                releaseDemandNewRquest.setAddress_user(releaseDemandRquest.getAddress_user());
                releaseDemandNewRquest.setProvince(releaseDemandRquest.getProvince());
                releaseDemandNewRquest.setCity(releaseDemandRquest.getCity());
                releaseDemandNewRquest.setDistrict(releaseDemandRquest.getDistrict());
                releaseDemandNewRquest.setDescription(releaseDemandRquest.getDescription());
                releaseDemandNewRquest.setHouse_type(releaseDemandRquest.getHouse_type());
                releaseDemandNewRquest.setMin_bed_room(releaseDemandRquest.getRoom() + "");
                releaseDemandNewRquest.setMax_bed_room(releaseDemandRquest.getMaxroom() + "");
                releaseDemandNewRquest.setMin_price(releaseDemandRquest.getPrice() + "");
                releaseDemandNewRquest.setMax_price(releaseDemandRquest.getMax_price() + "");
                releaseDemandNewRquest.setUser_remark(releaseDemandRquest.getUser_remark());
                Log.i("---------", "-------" + new Gson().toJson(releaseDemandNewRquest));
            }
        }

        // Chooses endpoint and body: on a non-"znz" site with a non-empty id it posts
        // releaseDemandNewRquest to getApiUrl() + "demand/add". Every other case posts
        // releaseDemandRquest to "su_new/add_demand". The call shows a progress dialog and toasts.
        MyEasyHttp.create(this).addUrl((!PreferenceManager.getInstance().getSiteKey().equals("znz") && releaseDemandRquest.getId() != null && (!releaseDemandRquest.getId().isEmpty())) ? PreferenceManager.getInstance().getApiUrl() + "demand/add" : "su_new/add_demand").addPostBean(PreferenceManager.getInstance().getSiteKey().equals("znz") ? releaseDemandRquest : (releaseDemandRquest.getId() != null && (!releaseDemandRquest.getId().isEmpty())) ? releaseDemandNewRquest : releaseDemandRquest).showDialog(true).showToast(true).post(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                // When isLoggedOut() is true, the response is parsed as LoginGson and its token is
                // stored as the current user token.
                if (isLoggedOut())
                    PreferenceUtil.commitString("USERTOKEN_CURRENT", GsonUtil.gsonToBean(result, LoginGson.class).getToken());
                // Edits on non-"znz" sites pass flag 1 with the demand id; all other cases pass
                // flag 0 with the raw response body.
                Bundle bundle = new Bundle();
                if ((releaseDemandRquest.getId() != null && (!releaseDemandRquest.getId().isEmpty()))) {
                    if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                        bundle.putInt("flag", 0);
                        bundle.putString("result", result);
                    } else {
                        bundle.putInt("flag", 1);
                        bundle.putString("result", releaseDemandRquest.getId());
                    }
                } else if ((releaseDemandRquest.getId() != null && (!releaseDemandRquest.getId().isEmpty()))) {
                    bundle.putInt("flag", 1);
                    bundle.putString("result", releaseDemandRquest.getId());
                } else {
                    bundle.putInt("flag", 0);
                    bundle.putString("result", result);
                }
                // The result screen also receives the final request and raw type.
                bundle.putSerializable("request_data", releaseDemandRquest);
                bundle.putString("type", type);
                startActivity(DemandResultActivity.class, bundle);
                // This form closes once the result screen starts, so going back from results skips
                // it.
                finish();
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
     * Asks before leaving step one: yes closes the dialog and the activity, no closes only the
     * dialog.
     */
    private void showDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_back_prompt, null, false);
        AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view).create();
        TextView tv_yes = view.findViewById(R.id.tv_yes);
        TextView tv_no = view.findViewById(R.id.tv_no);
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Width is set after show() so it applies to the shown window, at three quarters of the
        // screen by integer math: 1080 px gives 1080 / 4 * 3 = 810 px.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(mContext) / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initData() {

    }

    /**
     * The back icon moves one step back. Which step is visible decides the action, and only step
     * one leaves the flow, after confirming.
     */
    @OnClick({R.id.iv_back})
    @Override
    protected void onMultiClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (releaseDemandOneFragment != null && releaseDemandOneFragment.isVisible()) {
                    showDialog();
                } else if (releaseDemandTwoFragment != null && releaseDemandTwoFragment.isVisible()) {
                    // Back from step two to step one: the header returns to step one, and the
                    // house type, area and location chosen in step two are cleared while prices
                    // stay.
                    tv_title1.setText(getString(R.string.releasedemand_steps1_str1));
                    tv_title2.setText(getString(R.string.releasedemand_steps1_str2));
                    // Land types get "housetype_land" back so step three and the summary still
                    // treat the demand as land.
                    if (type.equals("3") || type.equals("4")) {
                        releaseDemandRquest.setHouse_type("housetype_land");
                        releaseDemandRquest.setHouse_type_value("");
                    } else {
                        releaseDemandRquest.setHouse_type("");
                        releaseDemandRquest.setHouse_type_value("");
                    }
                    releaseDemandRquest.setHouse_area(0);
                    releaseDemandRquest.setMax_area(0f);
                    releaseDemandRquest.setCountry("");
                    releaseDemandRquest.setProvince("");
                    releaseDemandRquest.setCity("");
                    releaseDemandRquest.setDistrict("");
                    releaseDemandRquest.setAddress_user("");
                    if (releaseDemandOneFragment == null) {
                        releaseDemandOneFragment = new ReleaseDemandOneFragment();
                        fragments.add(releaseDemandOneFragment);
                        hideOthersFragment(releaseDemandOneFragment, true);
                    } else {
                        hideOthersFragment(releaseDemandOneFragment, false);
                    }

                } else if (releaseDemandThreeFragment != null && releaseDemandThreeFragment.isVisible()) {
                    // Back from step three to step two clears the tags, rooms, remark and built
                    // description.
                    tv_title1.setText(getString(R.string.releasedemand_steps2_str1));
                    tv_title2.setText(getString(R.string.releasedemand_steps2_str2));
                    releaseDemandRquest.setSuggested_use("");
                    releaseDemandRquest.setLabel_ids("");
                    releaseDemandRquest.setRoom(0);
                    releaseDemandRquest.setMaxroom(0);
                    releaseDemandRquest.setUser_remark("");
                    releaseDemandRquest.setDescription("");
                    if (releaseDemandTwoFragment == null) {
                        releaseDemandTwoFragment = new ReleaseDemandTwoFragment();
                        fragments.add(releaseDemandTwoFragment);
                        hideOthersFragment(releaseDemandTwoFragment, true);
                    } else {
                        hideOthersFragment(releaseDemandTwoFragment, false);
                    }
                } else if (releaseDemandPhoneFragment != null && releaseDemandPhoneFragment.isVisible()) {
                    // Back from the phone step to step three clears the phone, area code and
                    // verification code; step three's own fields stay.
                    tv_title1.setText(getString(R.string.releasedemand_steps3_str1));
                    tv_title2.setText(getString(R.string.releasedemand_steps3_str2));
                    releaseDemandRquest.setPhone("");
                    releaseDemandRquest.setArea_code("");
                    releaseDemandRquest.setPhone_code("");
                    if (releaseDemandThreeFragment == null) {
                        releaseDemandThreeFragment = new ReleaseDemandThreeFragment();
                        fragments.add(releaseDemandThreeFragment);
                        hideOthersFragment(releaseDemandThreeFragment, true);
                    } else {
                        hideOthersFragment(releaseDemandThreeFragment, false);
                    }
                }
                break;
        }
    }
}
