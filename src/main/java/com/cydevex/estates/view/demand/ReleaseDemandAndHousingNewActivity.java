/*
 * Collects a housing demand from the user and posts it to the server, either as a new demand or as
 * an edit of a request passed in through the intent. initView creates or loads one shared
 * ReleaseDemandRquest and builds four selection grids: area, listing kind, price band and house
 * type. It then fills the contact section and, when editing, restores earlier selections through
 * initValue. Each click handler writes straight into that request and into the `type` code, so
 * later steps depend on what earlier ones stored. The submit button validates the form and may
 * first bind a phone number. startPush then builds a description, picks an endpoint and posts.
 */
package com.cydevex.estates.view.demand;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.ReleaseAreaAdapter;
import com.cydevex.estates.adapter.ReleaseTypeAdapter;
import com.cydevex.estates.adapter.dadapter.PricesAdapter;
import com.cydevex.estates.adapter.dadapter.SpacesItemDecoration;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.BasePriceSupportGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.LoginGson;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigCurrencyGson;
import com.cydevex.estates.gson.configgson.ConfigDevTypeGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigNewCityGson;
import com.cydevex.estates.gson.configgson.ConfigNewDataGson;
import com.cydevex.estates.gson.configgson.ConfigPricesGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.net.request.ReleaseDemandRquest;
import com.cydevex.estates.request.ReleaseDemandNewRquest;
import com.cydevex.estates.request.login.VerifyRequest;
import com.cydevex.estates.request.member.BindBean;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.CountryMobilePrefixBean;
import com.cydevex.estates.response.auth.CheckCodeResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.TimerUtil;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.view.CountryCodeActivity;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.SelectWheelView2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zyyoona7.wheel.WheelView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Layout, click binding and lifecycle hooks come from BaseEventActivity. initView is where this
 * class starts its own setup, and initData is left empty.
 */
public class ReleaseDemandAndHousingNewActivity extends BaseEventActivity {

    private ReleaseAreaAdapter releaseAreaAdapter;
    @BindView(R.id.rv_area)
    RecyclerView rvArea;

    private ReleaseTypeAdapter typeAdapter;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    /**
     * Listing kinds shown in the type grid. The click handler works by grid position, not by the
     * code stored in each entry.
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> typeList;

    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    /**
     * Price bands, each with min and max strings. The field is replaced by whichever price source
     * initPrice last asked for.
     */
    private List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> priceData;
    private PricesAdapter priceAdapter;
    private ReleaseTypeAdapter housetypeAdapter;
    @BindView(R.id.rv_housetype)
    RecyclerView rvHousetype;
    /**
     * The house-type list handed to housetypeAdapter. The field can be swapped for the list
     * delivered by getConfigData2, and it is cleared and refilled in place for some kinds.
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeList;
    /**
     * The single request object that every grid, field and submit step reads and writes. It is
     * also posted as-is on the new-demand path.
     */
    private ReleaseDemandRquest releaseDemandRquest;
    /**
     * Kind code that mirrors the type grid: "0" rent, "1" sell, "2" dev, "4" land sale, "5"
     * demand_sell_out. The price, description and result logic branch on it.
     */
    private String type;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.lin_price)
    LinearLayout linPrice;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.lin_housetype)
    LinearLayout linHousetype;
    /**
     * Created only when the user must request an SMS code. It stays null when the logged-in user
     * already has a bound mobile, which is why onDestroy checks for null.
     */
    private TimerUtil timerUtil;
    @BindView(R.id.text_country_number)
    TextView phoneCode;
    @BindView(R.id.phone_number_edt)
    ClearEditText phoneEdt;
    @BindView(R.id.login_code_text)
    TextView codeText;
    @BindView(R.id.code_layout)
    LinearLayout code_layout;
    @BindView(R.id.code_edt)
    EditText code_edt;

    @BindView(R.id.et_wx)
    EditText etWx;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_country)
    ImageView iv_country;
    private Context mContext;
    private SelectWheelView2 selectWheelView;
    /**
     * Areas shown only in the picker wheel. The first entry has an empty name and the "unlimited"
     * label, so picking it stores an empty province.
     */
    private List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> childrenBeanXXESOther;
    /**
     * Area grid cells: up to three areas plus a trailing "other" slot. That slot's name and value
     * are overwritten with whatever area is picked from the wheel.
     */
    private List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> childrenBeanXXES;
    /**
     * Used only when editing an existing demand on a site other than "znz". It carries min/max
     * price under its own field names.
     */
    ReleaseDemandNewRquest releaseDemandNewRquest;
    private List<ConfigDevTypeGson.DataBean.HousetypeBean> devTypeList;
    /**
     * True when the intent supplied an existing request to edit, false when a fresh one was
     * created.
     */
    private boolean isData = true;
    /**
     * Accumulators filled by the description builders. area is reset at the start of each builder,
     * while typeName and currency keep values from earlier calls.
     */
    String area = "";
    String typeName = "";
    String currency = "";
    List<ConfigDevTypeGson.DataBean.HousetypeBean> devTypels;
    List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypels;

    /**
     * Last area tree delivered to description(). Its first entry supplies the area label when no
     * country matched.
     */
    List<ConfigAllCityGson.DataBean.AllCityDataBean> allCityDataBeans;

    /**
     * Order matters. The request must exist before the init methods run, because their callbacks
     * and click handlers write into it. initValue needs the adapters those methods create.
     */
    @Override
    protected void initView() {
        mContext = this;
        type = getBundleValue("type");
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws. Only the "data" entry inside them is optional.
        releaseDemandRquest = (ReleaseDemandRquest) getIntent().getExtras().getSerializable("data");
        if (releaseDemandRquest == null) {
            isData = false;
            releaseDemandRquest = new ReleaseDemandRquest();
            // New demands are marked with the comefrom value shown. A token is attached only when
            // a user is logged in.
            releaseDemandRquest.setComefrom("5");
            if (!isLoggedOut()) {
                releaseDemandRquest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
            }
        }
        // Only an edited request has its kind mapped from the bundle's type code here. Code "4" is
        // stored as a sell with house_type housetype_land, which is the land-sale form.
        if (isData) {
            if (type.equals("0")) {
                releaseDemandRquest.setType("rent");
            } else if (type.equals("1")) {
                releaseDemandRquest.setType("sell");
            } else if (type.equals("2")) {
                releaseDemandRquest.setType("dev");
            } else if (type.equals("4")) {
                releaseDemandRquest.setType("sell");
                releaseDemandRquest.setHouse_type("housetype_land");
            }
        }
        // initPrice and initHouseType read the request's kind, so the mapping above must run
        // first. initPhone reads stored user info independently.
        initArea();
        initType();
        initPrice();
        initHouseType();
        initPhone();
        if (isData) {
            initValue();
        }
    }


    /**
     * Restores grid selections for an edited request. j becomes 1 once the saved province is found
     * among the visible grid cells, and the fallback lookups run only while it is still 0.
     */
    private void initValue() {
        int j = 0;
        if (!isLoggedOut()) {
            releaseDemandRquest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        }
        // Entrusted-sale demands hide the house-type and price rows and show the remark box
        // instead. Only province, remark and wechat are restored for them.
        if (type.equals("5")) {
            releaseDemandRquest.setType("demand_sell_out");
            linHousetype.setVisibility(View.GONE);
            linPrice.setVisibility(View.GONE);
            linContent.setVisibility(View.VISIBLE);

            linHousetype.setVisibility(View.GONE);
            linPrice.setVisibility(View.GONE);
            linContent.setVisibility(View.VISIBLE);
            if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                // The last type-grid entry is entrusted sale. The znz list has five kinds, so that
                // is index 4; the other list has four, so it is index 3, as used in the else
                // branch.
                typeAdapter.setSelection(4);
                // An empty saved province means "not limited". The trailing slot is given an empty
                // name and the not-limited label, then selected.
                if (releaseDemandRquest.getProvince().equals("")) {
                    childrenBeanXXES.get(childrenBeanXXES.size() - 1).setName("");
                    childrenBeanXXES.get(childrenBeanXXES.size() - 1).setValue(getString(R.string.inserthouse_not_limited));
                    releaseAreaAdapter.setSelectPosition(releaseAreaAdapter.getDatas().size() - 1);
                } else {
                    // Scans the visible cells for the saved province name. A later match overrides
                    // an earlier one.
                    for (int i1 = 0; i1 < releaseAreaAdapter.getDatas().size(); i1++) {
                        if (releaseAreaAdapter.getDatas().get(i1).getName().equals(releaseDemandRquest.getProvince())) {
                            releaseAreaAdapter.setSelectPosition(i1);
                            j = 1;
                        }
                    }
                    // The province is not one of the first three areas. The full tree of the first
                    // country is searched, and a match is written into the trailing slot and
                    // selected so the grid shows it.
                    if (j == 0) {
                        AppConfig.getInstance().getConfigAllAreaData(new AppConfig.ConfigAllAreaCallBack() {
                            @Override
                            public void success(List<ConfigAllCityGson.DataBean.AllCityDataBean> allCityDataBeans) {
                                ConfigAllCityGson.DataBean.AllCityDataBean allChinaAreaGson = allCityDataBeans.get(0);
                                for (int i = 0; i < allChinaAreaGson.getChildren().size(); i++) {
                                    if (allChinaAreaGson.getChildren().get(i).getName().equals(releaseDemandRquest.getProvince())) {
                                        childrenBeanXXES.get(releaseAreaAdapter.getDatas().size() - 1).setName(allChinaAreaGson.getChildren().get(i).getName());
                                        childrenBeanXXES.get(releaseAreaAdapter.getDatas().size() - 1).setValue(allChinaAreaGson.getChildren().get(i).getValue());
                                        releaseAreaAdapter.setSelectPosition(releaseAreaAdapter.getDatas().size() - 1);
                                    }
                                }
                            }
                        });
                    }
                }
            } else {
                typeAdapter.setSelection(3);
                if (releaseDemandRquest.getProvince().equals("")) {
                    childrenBeanXXES.get(childrenBeanXXES.size() - 1).setName("");
                    childrenBeanXXES.get(childrenBeanXXES.size() - 1).setValue(getString(R.string.inserthouse_not_limited));
                    releaseAreaAdapter.setSelectPosition(releaseAreaAdapter.getDatas().size() - 1);
                } else {
                    for (int i1 = 0; i1 < releaseAreaAdapter.getDatas().size(); i1++) {
                        if (releaseAreaAdapter.getDatas().get(i1).getName().equals(releaseDemandRquest.getProvince())) {
                            releaseAreaAdapter.setSelectPosition(i1);
                            j = 1;
                        }
                    }
                    if (j == 0) {
                        // Off the znz site, areas are matched by uuid and shown by title, the same
                        // shape initArea used to fill the grid.
                        AppConfig.getInstance().getConfigNewCityData(new AppConfig.ConfigNewCityCallBack() {
                            @Override
                            public void success(List<ConfigNewCityGson.DataBean> allChinaAreaGsons) {
                                for (int i = 0; i < allChinaAreaGsons.size(); i++) {
                                    if (allChinaAreaGsons.get(i).getUuid().equals(releaseDemandRquest.getProvince())) {
                                        childrenBeanXXES.get(releaseAreaAdapter.getDatas().size() - 1).setName(allChinaAreaGsons.get(i).getUuid());
                                        childrenBeanXXES.get(releaseAreaAdapter.getDatas().size() - 1).setValue(allChinaAreaGsons.get(i).getTitle());
                                        releaseAreaAdapter.setSelectPosition(releaseAreaAdapter.getDatas().size() - 1);
                                    }
                                }

                            }
                        });
                    }
                }
            }

            etContent.setText(releaseDemandRquest.getUser_remark());
            etWx.setText(releaseDemandRquest.getWechat());
        } else {
            // Other kinds match the province against the grid cells first and then against the
            // wheel list loaded by initArea, without asking the config again.
            if (releaseDemandRquest.getProvince().equals("")) {
                childrenBeanXXES.get(childrenBeanXXES.size() - 1).setName("");
                childrenBeanXXES.get(childrenBeanXXES.size() - 1).setValue(getString(R.string.inserthouse_not_limited));
                releaseAreaAdapter.setSelectPosition(releaseAreaAdapter.getDatas().size() - 1);
            } else {
                for (int i1 = 0; i1 < childrenBeanXXES.size(); i1++) {
                    if (childrenBeanXXES.get(i1).getName().equals(releaseDemandRquest.getProvince())) {
                        releaseAreaAdapter.setSelectPosition(i1);
                        j = 1;
                    }
                }
                if (j == 0) {
                    for (int i1 = 0; i1 < childrenBeanXXESOther.size(); i1++) {
                        if (childrenBeanXXESOther.get(i1).getName().equals(releaseDemandRquest.getProvince())) {
                            childrenBeanXXES.get(childrenBeanXXES.size() - 1).setName(childrenBeanXXESOther.get(i1).getName());
                            childrenBeanXXES.get(childrenBeanXXES.size() - 1).setValue(childrenBeanXXESOther.get(i1).getValue());
                            releaseAreaAdapter.setSelectPosition(childrenBeanXXES.size() - 1);
                        }
                    }
                }
            }

            // Maps the kind code to the type-grid position: "2"→0, "0"→1, "1"→2, "4"→3. Land hides
            // the house-type row because land demands have no house type.
            if (type.equals("2")) {
                typeAdapter.setSelection(0);
            } else if (type.equals("0")) {
                typeAdapter.setSelection(1);
            } else if (type.equals("4")) {
                typeAdapter.setSelection(3);
                linHousetype.setVisibility(View.GONE);
            } else if (type.equals("1")) {
                typeAdapter.setSelection(2);
            }
        }

        // Price restore runs only if at least one bound is not "0". A band matches when either the
        // unit pair or the total pair equals its min and max. For example, price "500" and
        // max_price "1000" select the band with min "500" and max "1000". The last match wins.
        if (!releaseDemandRquest.getPrice().equals("0") || !releaseDemandRquest.getMax_price().equals("0")
                || !releaseDemandRquest.getMin_total_price().equals("0") || !releaseDemandRquest.getMax_total_price().equals("0")) {
            for (int i1 = 0; i1 < priceData.size(); i1++) {
                if ((releaseDemandRquest.getPrice().equals(priceData.get(i1).getMin()) && releaseDemandRquest.getMax_price().equals(priceData.get(i1).getMax()))
                        || (releaseDemandRquest.getMin_total_price().equals(priceData.get(i1).getMin()) && releaseDemandRquest.getMax_total_price().equals(priceData.get(i1).getMax()))) {
                    priceAdapter.setSelectPosition(i1);
                }
            }
        }


        // Selects the house type whose name equals the saved house_type. It matches nothing when
        // house_type is empty.
        for (int i1 = 0; i1 < housetypeAdapter.getModels().size(); i1++) {
            if (housetypeAdapter.getModels().get(i1).getName().equals(releaseDemandRquest.getHouse_type())) {
                housetypeAdapter.setSelection(i1);
            }
        }

        etWx.setText(releaseDemandRquest.getWechat());
    }

    /**
     * Area grid of three columns. The same list instance is later shared by the adapter and edited
     * by the wheel callback.
     */
    private void initArea() {
        rvArea.setLayoutManager(new GridLayoutManager(this, 3));
        SpacesItemDecoration decoration = new SpacesItemDecoration(20, 3, true);
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            childrenBeanXXES = new ArrayList<>();
            childrenBeanXXESOther = new ArrayList<>();
            // On the znz site, areas come from the first country's children in the all-area data,
            // and the request's country is set to the fixed name shown.
            AppConfig.getInstance().getConfigAllAreaData(new AppConfig.ConfigAllAreaCallBack() {
                @Override
                public void success(List<ConfigAllCityGson.DataBean.AllCityDataBean> allCityDataBeans) {
                    releaseDemandRquest.setCountry("Cambodia");
                    childrenBeanXXESOther.add(new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX("", getString(R.string.home_page_header_unlimited)));
                    ConfigAllCityGson.DataBean.AllCityDataBean allChinaAreaGson = allCityDataBeans.get(0);
                    for (int i = 0; i < allChinaAreaGson.getChildren().size(); i++) {
                        // The first three areas go to the grid and the rest to the wheel. For
                        // example, ten children give three grid areas plus "other", and a wheel of
                        // "unlimited" plus seven.
                        if (i < 3) {
                            childrenBeanXXES.add(allChinaAreaGson.getChildren().get(i));
                        } else {
                            childrenBeanXXESOther.add(allChinaAreaGson.getChildren().get(i));
                        }
                    }
                    // The trailing cell's name "other" is a marker. The click handler checks it so
                    // that tapping the cell does not store "other" as a province.
                    childrenBeanXXES.add(new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX("other", getString(R.string.userdemand_other_areas)));

                }
            });
        } else {
            childrenBeanXXES = new ArrayList<>();
            childrenBeanXXESOther = new ArrayList<>();
            AppConfig.getInstance().getConfigNewCityData(new AppConfig.ConfigNewCityCallBack() {
                @Override
                public void success(List<ConfigNewCityGson.DataBean> allChinaAreaGsons) {
                    // On other sites, the country is the root_uuid of the first city entry. Each
                    // area is stored with its uuid as name and its title as label.
                    releaseDemandRquest.setCountry(allChinaAreaGsons.get(0).getRoot_uuid());
                    childrenBeanXXESOther.add(new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX("", getString(R.string.home_page_header_unlimited)));
                    for (int i = 0; i < allChinaAreaGsons.size(); i++) {
                        if (i < 3) {
                            childrenBeanXXES.add(new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX(allChinaAreaGsons.get(i).getUuid(), allChinaAreaGsons.get(i).getTitle()));
                        } else {
                            childrenBeanXXESOther.add(new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX(allChinaAreaGsons.get(i).getUuid(), allChinaAreaGsons.get(i).getTitle()));
                        }
                    }
                    childrenBeanXXES.add(new ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX("other", getString(R.string.userdemand_other_areas)));
                }
            });
        }


        rvArea.addItemDecoration(decoration);
        // The adapter gets the same list instance, so entries the callbacks add, and the trailing
        // slot rewritten by the wheel, are what the grid shows.
        releaseAreaAdapter = new ReleaseAreaAdapter(ReleaseDemandAndHousingNewActivity.this, childrenBeanXXES);
        rvArea.setAdapter(releaseAreaAdapter);

        // -1 means no area is selected yet. descriptionHousing indexes the data by this position.
        releaseAreaAdapter.setSelectPosition(-1);
        releaseAreaAdapter.setOnItemClick(new ReleaseAreaAdapter.SingleCallBack() {
            @Override
            public void callBack(int position, ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX allChinaAreaGson, boolean isChecked) {
                // Tapping the last cell opens the wheel, preset to that cell's current label.
                if (position == releaseAreaAdapter.getDatas().size() - 1) {
                    selectWheelView.setPosition(new String[]{allChinaAreaGson.getValue()});
                    selectWheelView.show();
                }
                // The untouched "other" slot sets no province until the wheel confirms a choice.
                // Any other cell, including the slot after the wheel rewrote it, stores its name
                // as the province.
                if (!allChinaAreaGson.getName().equals("other")) {
                    releaseDemandRquest.setProvince(allChinaAreaGson.getName());
                }
            }
        });

        selectWheelView = new SelectWheelView2(this);
        // The wheel's labels are copied from childrenBeanXXESOther once, here. Their order matches
        // that list, so a wheel index can be used directly as a list index.
        List<String> wheelData = new ArrayList<>();
        for (ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX city : childrenBeanXXESOther) {
            wheelData.add(city.getValue());
        }
        selectWheelView.setTitle(getString(R.string.str_select_area));
        selectWheelView.setContent(wheelData);
        // The picked "other" area replaces the last grid entry
        selectWheelView.setCallBack(new SelectWheelView2.WheelCallBack() {
            @Override
            public void sureBack(List<WheelView<String>> wheelViews) {
                // Index i on the wheel is entry i of childrenBeanXXESOther, whose first entry is
                // "unlimited" with an empty name.
                releaseDemandRquest.setProvince(childrenBeanXXESOther.get(wheelViews.get(0).getSelectedItemPosition()).getName());
                childrenBeanXXES.get(childrenBeanXXES.size() - 1).setName(childrenBeanXXESOther.get(wheelViews.get(0).getSelectedItemPosition()).getName());
                childrenBeanXXES.get(childrenBeanXXES.size() - 1).setValue(childrenBeanXXESOther.get(wheelViews.get(0).getSelectedItemPosition()).getValue());
                releaseAreaAdapter.setSelectPosition(childrenBeanXXES.size() - 1);
            }
        });
    }

    /**
     * Builds the listing-kind grid. On znz there are five kinds including land sale; elsewhere
     * there are four, and entrusted sale comes fourth.
     */
    private void initType() {
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        SpacesItemDecoration decoration = new SpacesItemDecoration(20, 3, true);
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            typeList = new ArrayList<>();
            //0 开发项目，1 出租楼盘 2 出售楼盘 3 出售土地‘4 委托出售房产
            typeList.add(new ConfigHouseTypeGson.DataBean.HousetypeBean("0", getString(R.string.home_page_header_house_new)));
            typeList.add(new ConfigHouseTypeGson.DataBean.HousetypeBean("1", getString(R.string.home_page_header_house_rent)));
            typeList.add(new ConfigHouseTypeGson.DataBean.HousetypeBean("2", getString(R.string.home_page_header_house_buy)));
            typeList.add(new ConfigHouseTypeGson.DataBean.HousetypeBean("3", getString(R.string.home_page_header_house_land)));
            typeList.add(new ConfigHouseTypeGson.DataBean.HousetypeBean("4", getString(R.string.str_entrusted_sale)));
        } else {
            typeList = new ArrayList<>();
            //0 开发项目，1 出租楼盘 2 出售楼盘 4委托出售房产
            typeList.add(new ConfigHouseTypeGson.DataBean.HousetypeBean("0", getString(R.string.home_page_header_house_new)));
            typeList.add(new ConfigHouseTypeGson.DataBean.HousetypeBean("1", getString(R.string.home_page_header_house_rent)));
            typeList.add(new ConfigHouseTypeGson.DataBean.HousetypeBean("2", getString(R.string.home_page_header_house_buy)));
            typeList.add(new ConfigHouseTypeGson.DataBean.HousetypeBean("4", getString(R.string.str_entrusted_sale)));
        }

        rvType.addItemDecoration(decoration);
        // Dispatch is by position. Because the non-znz list is one entry shorter, position 3 means
        // land sale on znz and entrusted sale elsewhere, which is why case 3 checks the site.
        typeAdapter = new ReleaseTypeAdapter(ReleaseDemandAndHousingNewActivity.this, typeList, -1, new ReleaseTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position, long id) {
                typeAdapter.setSelection(position);
                typeAdapter.notifyDataSetChanged();
                switch (position) {
                    case 0:
                        // The kind is stored before initPrice and initHouseType run, so they fetch
                        // the dev price and type lists. All four bounds and house_type are then
                        // reset, so no earlier selection carries over.
                        releaseDemandRquest.setType("dev");
                        type = "2";
                        initPrice();
                        initHouseType();
                        releaseDemandRquest.setPrice("0");
                        releaseDemandRquest.setMax_price("0");
                        releaseDemandRquest.setMin_total_price("0");
                        releaseDemandRquest.setMax_total_price("0");
                        releaseDemandRquest.setHouse_type("");
                        releaseDemandRquest.setHouse_type("");
                        linHousetype.setVisibility(View.VISIBLE);
                        linPrice.setVisibility(View.VISIBLE);
                        linContent.setVisibility(View.GONE);
                        break;
                    case 1:
                        releaseDemandRquest.setType("rent");
                        type = "0";
                        // house_type is cleared before initPrice so that a previous land choice
                        // does not send the rent case to the land-rent price list.
                        releaseDemandRquest.setHouse_type("");
                        initPrice();
                        initHouseType();
                        releaseDemandRquest.setPrice("0");
                        releaseDemandRquest.setMax_price("0");
                        releaseDemandRquest.setMin_total_price("0");
                        releaseDemandRquest.setMax_total_price("0");
                        releaseDemandRquest.setHouse_type("");
                        releaseDemandRquest.setHouse_type("");
                        linHousetype.setVisibility(View.VISIBLE);
                        linPrice.setVisibility(View.VISIBLE);
                        linContent.setVisibility(View.GONE);
                        break;
                    case 2:
                        releaseDemandRquest.setType("sell");
                        type = "1";
                        releaseDemandRquest.setHouse_type("");
                        initPrice();
                        initHouseType();
                        releaseDemandRquest.setPrice("0");
                        releaseDemandRquest.setMax_price("0");
                        releaseDemandRquest.setMin_total_price("0");
                        releaseDemandRquest.setMax_total_price("0");
                        releaseDemandRquest.setHouse_type("");
                        releaseDemandRquest.setHouse_type("");
                        linHousetype.setVisibility(View.VISIBLE);
                        linPrice.setVisibility(View.VISIBLE);
                        linContent.setVisibility(View.GONE);
                        break;
                    case 3:
                        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {

                            // Land sale is a sell with house_type housetype_land. The house-type
                            // grid is not rebuilt because its row is hidden for land.
                            releaseDemandRquest.setType("sell");
                            releaseDemandRquest.setHouse_type("housetype_land");
                            type = "4";
                            initPrice();
                            releaseDemandRquest.setPrice("0");
                            releaseDemandRquest.setMax_price("0");
                            releaseDemandRquest.setMin_total_price("0");
                            releaseDemandRquest.setMax_total_price("0");
                            linHousetype.setVisibility(View.GONE);
                            linPrice.setVisibility(View.VISIBLE);
                            linContent.setVisibility(View.GONE);
                        } else {
                            // Entrusted sale needs only area and remark. Prices and house type are
                            // zeroed so the request carries no stale bounds.
                            releaseDemandRquest.setType("demand_sell_out");
                            linHousetype.setVisibility(View.GONE);
                            linPrice.setVisibility(View.GONE);
                            linContent.setVisibility(View.VISIBLE);
                            type = "5";
                            releaseDemandRquest.setPrice("0");
                            releaseDemandRquest.setMax_price("0");
                            releaseDemandRquest.setMin_total_price("0");
                            releaseDemandRquest.setMax_total_price("0");
                            releaseDemandRquest.setHouse_type("");
                            releaseDemandRquest.setHouse_type("");
                        }

                        break;
                    case 4:
                        // Position 4 exists only in the five-entry znz list. It is the same
                        // entrusted-sale setup as the non-znz case 3.
                        releaseDemandRquest.setType("demand_sell_out");
                        linHousetype.setVisibility(View.GONE);
                        linPrice.setVisibility(View.GONE);
                        linContent.setVisibility(View.VISIBLE);
                        type = "5";
                        releaseDemandRquest.setPrice("0");
                        releaseDemandRquest.setMax_price("0");
                        releaseDemandRquest.setMin_total_price("0");
                        releaseDemandRquest.setMax_total_price("0");
                        releaseDemandRquest.setHouse_type("");
                        releaseDemandRquest.setHouse_type("");
                        break;

                }
            }
        }, isData);
        rvType.setAdapter(typeAdapter);
        // A type code of "5" from the caller preselects the last grid entry, which is entrusted
        // sale in both lists, and applies the same reset as clicking it.
        if (type.equals("5")) {
            typeAdapter.setSelection(typeAdapter.getModels().size() - 1);
            releaseDemandRquest.setType("demand_sell_out");
            linHousetype.setVisibility(View.GONE);
            linPrice.setVisibility(View.GONE);
            linContent.setVisibility(View.VISIBLE);
            releaseDemandRquest.setPrice("0");
            releaseDemandRquest.setMax_price("0");
            releaseDemandRquest.setMin_total_price("0");
            releaseDemandRquest.setMax_total_price("0");
            releaseDemandRquest.setHouse_type("");
            releaseDemandRquest.setHouse_type("");
        }
    }

    /**
     * Called at setup and on each kind change. The layout manager and spacing are added only while
     * priceData is still null, because adding the decoration again would add its spacing again.
     */
    private void initPrice() {
        if (priceData == null) {
            rvPrice.setLayoutManager(new GridLayoutManager(this, 3));
            SpacesItemDecoration decoration = new SpacesItemDecoration(20, 3, true);
            rvPrice.addItemDecoration(decoration);
        }
        // Price source by kind: a land sell uses land total prices, a land rent uses land rent
        // prices, and other sells and rents use site-specific lists. Any other kind, including
        // dev, falls to the development lists.
        if ("sell".equals(releaseDemandRquest.getType())) { //出售楼盘
            if (releaseDemandRquest.getHouse_type() != null && "housetype_land".equals(releaseDemandRquest.getHouse_type())) {
                AppConfig.getInstance().getConfigLandSellTotalPrice(new AppConfig.ConfigPricesGsonCallBack() {
                    @Override
                    public void success(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> pricesBeans) {
                        priceData = pricesBeans;
                    }
                });
            } else {
                if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                    AppConfig.getInstance().getConfigSellHousePrice(new AppConfig.ConfigPricesGsonCallBack() {
                        @Override
                        public void success(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> pricesBeans) {
                            priceData = pricesBeans;
                        }
                    });
                } else {
                    AppConfig.getInstance().getPriceSupport2Buy(new AppConfig.ConfigPricesGsonCallBack() {
                        @Override
                        public void success(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> pricesBeans) {
                            priceData = pricesBeans;
                        }
                    });

                }
            }
        } else if ("rent".equals(releaseDemandRquest.getType())) { //出租楼盘
            if (releaseDemandRquest.getHouse_type() != null && "housetype_land".equals(releaseDemandRquest.getHouse_type())) {
                AppConfig.getInstance().getConfigLandRentPrice(new AppConfig.ConfigPricesGsonCallBack() {
                    @Override
                    public void success(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> pricesBeans) {
                        priceData = pricesBeans;
                    }
                });
            } else {
                if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                    AppConfig.getInstance().getConfigRentHousePrice(new AppConfig.ConfigPricesGsonCallBack() {
                        @Override
                        public void success(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> pricesBeans) {
                            priceData = pricesBeans;
                        }
                    });
                } else {
                    AppConfig.getInstance().getPriceSupport2Rent(new AppConfig.ConfigPricesGsonCallBack() {
                        @Override
                        public void success(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> pricesBeans) {
                            priceData = pricesBeans;
                        }
                    });
                }
            }
        } else { //开发项目
            if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                AppConfig.getInstance().getConfigDvlTotalPrice(new AppConfig.ConfigPricesGsonCallBack() {
                    @Override
                    public void success(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> priceBeans) {
                        priceData = priceBeans;
                    }
                });
            } else {
                AppConfig.getInstance().getPriceSupport2Dvl(new AppConfig.ConfigPricesGsonCallBack() {
                    @Override
                    public void success(List<ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean> pricesBeans) {
                        priceData = pricesBeans;
                    }
                });
            }
        }

        // A new adapter is built from priceData as it stands when the lookup call returns, and its
        // selection is cleared. A kind change therefore drops the earlier price choice.
        priceAdapter = new PricesAdapter(ReleaseDemandAndHousingNewActivity.this, priceData);
        rvPrice.setAdapter(priceAdapter);
        priceAdapter.setSelectPosition(-1);
        // Maps the chosen band to request fields: land sale uses total bounds, other sell and rent
        // use unit bounds, and dev uses total bounds plus unit bounds off znz. For example, a dev
        // band from "100000" to "200000" off znz sets all four fields to those two values.
        priceAdapter.setOnItemClick(new PricesAdapter.SingleCallBack() {
            @Override
            public void callBack(int position, ConfigPricesGson.DataBean.PriceLandBean.PriceBean.PricesBean pricesBean, boolean isChecked) {
                if ("sell".equals(releaseDemandRquest.getType())) { //出售楼盘
                    if (releaseDemandRquest.getHouse_type() != null && "housetype_land".equals(releaseDemandRquest.getHouse_type())) {
                        releaseDemandRquest.setPrice("0");
                        releaseDemandRquest.setMax_price("0");
                        releaseDemandRquest.setMin_total_price(pricesBean.getMin());
                        releaseDemandRquest.setMax_total_price(pricesBean.getMax());
                    } else {
                        releaseDemandRquest.setPrice(pricesBean.getMin());
                        releaseDemandRquest.setMax_price(pricesBean.getMax());
                        releaseDemandRquest.setMin_total_price("0");
                        releaseDemandRquest.setMax_total_price("0");
                    }
                } else if ("rent".equals(releaseDemandRquest.getType())) { //出租楼盘
                    if (releaseDemandRquest.getHouse_type() != null && "housetype_land".equals(releaseDemandRquest.getHouse_type())) {
                        releaseDemandRquest.setPrice(pricesBean.getMin());
                        releaseDemandRquest.setMax_price(pricesBean.getMax());
                        releaseDemandRquest.setMin_total_price("0");
                        releaseDemandRquest.setMax_total_price("0");
                    } else {

                        releaseDemandRquest.setPrice(pricesBean.getMin());
                        releaseDemandRquest.setMax_price(pricesBean.getMax());
                        releaseDemandRquest.setMin_total_price("0");
                        releaseDemandRquest.setMax_total_price("0");
                    }
                } else if ("dev".equals(releaseDemandRquest.getType())) {
                    if (!PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                        releaseDemandRquest.setPrice(pricesBean.getMin());
                        releaseDemandRquest.setMax_price(pricesBean.getMax());
                    } else {
                        releaseDemandRquest.setPrice("0");
                        releaseDemandRquest.setMax_price("0");
                    }
                    releaseDemandRquest.setMin_total_price(pricesBean.getMin());
                    releaseDemandRquest.setMax_total_price(pricesBean.getMax());


                } else {
                    // A kind with no price mapping, such as demand_sell_out, clears all four
                    // bounds.
                    releaseDemandRquest.setPrice("0");
                    releaseDemandRquest.setMax_price("0");
                    releaseDemandRquest.setMin_total_price("0");
                    releaseDemandRquest.setMax_total_price("0");
                }
            }
        });
    }

    /**
     * Rebuilds the house-type grid for the current kind. The grid layout is set up only on the
     * first call, while the field is still null.
     */
    private void initHouseType() {
        if (houseTypeList == null) {
            houseTypeList = new ArrayList<>();
            rvHousetype.setLayoutManager(new GridLayoutManager(this, 3));
            SpacesItemDecoration decoration = new SpacesItemDecoration(20, 3, true);
            rvHousetype.addItemDecoration(decoration);
        }
        //houseTypeList房屋类型
        //devTypeList项目类型
        AppConfig.getInstance().getConfigData2(new AppConfig.ConfigCallBack2() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeList, List<ConfigDevTypeGson.DataBean.HousetypeBean> devTypeList, List<ConfigSupportGson.DataBean.GetSupportBean> getSupportBeans, List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeans, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> charactertypeBeans, List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditionBeans, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> multilingualInfoBeans) {
                // This replaces the field with the config list rather than filling the existing
                // one. Steps below and the adapter use whichever list the field holds when they
                // run.
                ReleaseDemandAndHousingNewActivity.this.houseTypeList = houseTypeList;
                ReleaseDemandAndHousingNewActivity.this.devTypeList = devTypeList;
            }
        });
        if ("sell".equals(releaseDemandRquest.getType())) { //出售楼盘
            if (!PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                // Off znz, sell and rent types come from the new config data. Each uuid becomes
                // the name sent as house_type, and each title becomes the label.
                houseTypeList.clear();
                AppConfig.getInstance().getConfigNewData(new AppConfig.ConfigNewCallBack() {
                    @Override
                    public void success(ConfigNewDataGson configNewDataGson) {
                        for (ConfigNewDataGson.DataBean.HousetypeBean housetypeBean : configNewDataGson.getData().getHousetype()) {
                            ConfigHouseTypeGson.DataBean.HousetypeBean housetypeBean1 = new ConfigHouseTypeGson.DataBean.HousetypeBean();
                            housetypeBean1.setName(housetypeBean.getUuid());
                            housetypeBean1.setValue(housetypeBean.getTitle());
                            houseTypeList.add(housetypeBean1);
                        }

                    }
                });


            }
        } else if ("rent".equals(releaseDemandRquest.getType())) { //出租楼盘
            if (!PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                houseTypeList.clear();
                AppConfig.getInstance().getConfigNewData(new AppConfig.ConfigNewCallBack() {
                    @Override
                    public void success(ConfigNewDataGson configNewDataGson) {
                        for (ConfigNewDataGson.DataBean.HousetypeBean housetypeBean : configNewDataGson.getData().getHousetype()) {
                            ConfigHouseTypeGson.DataBean.HousetypeBean housetypeBean1 = new ConfigHouseTypeGson.DataBean.HousetypeBean();
                            housetypeBean1.setName(housetypeBean.getUuid());
                            housetypeBean1.setValue(housetypeBean.getTitle());
                            houseTypeList.add(housetypeBean1);
                        }

                    }
                });
            }
        } else { //开发项目
            // On znz, dev uses the dev types delivered above if they are already present.
            // Otherwise the dev types come from the new config data.
            if (PreferenceManager.getInstance().getSiteKey().equals("znz") && devTypeList != null && devTypeList.size() > 0) {
                houseTypeList.clear();
                for (ConfigDevTypeGson.DataBean.HousetypeBean typeBean : devTypeList) {
                    ConfigHouseTypeGson.DataBean.HousetypeBean housetypeBean = new ConfigHouseTypeGson.DataBean.HousetypeBean();
                    housetypeBean.setName(typeBean.getName());
                    housetypeBean.setValue(typeBean.getValue());
                    houseTypeList.add(housetypeBean);
                }
            } else {
                houseTypeList.clear();
                AppConfig.getInstance().getConfigNewData(new AppConfig.ConfigNewCallBack() {
                    @Override
                    public void success(ConfigNewDataGson configNewDataGson) {
                        for (ConfigNewDataGson.DataBean.DevTypeBean devTypeBean : configNewDataGson.getData().getDev_type()) {
                            ConfigHouseTypeGson.DataBean.HousetypeBean housetypeBean1 = new ConfigHouseTypeGson.DataBean.HousetypeBean();
                            housetypeBean1.setName(devTypeBean.getUuid());
                            housetypeBean1.setValue(devTypeBean.getTitle());
                            houseTypeList.add(housetypeBean1);
                        }


                    }
                });
            }

        }

        // The click handler reads houseTypeList at click time. It stores the name as house_type
        // and the label as house_type_value, the pair the submit check and description builders
        // look up.
        housetypeAdapter = new ReleaseTypeAdapter(ReleaseDemandAndHousingNewActivity.this, houseTypeList, -1, new ReleaseTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position, long id) {
                housetypeAdapter.setSelection(position);
                housetypeAdapter.notifyDataSetChanged();
                releaseDemandRquest.setHouse_type(houseTypeList.get(position).getName());
                releaseDemandRquest.setHouse_type_value(houseTypeList.get(position).getValue());
            }
        }, false);

        rvHousetype.setAdapter(housetypeAdapter);

    }

    /**
     * Sets up the contact section. A logged-out user, or one without a stored mobile, gets a
     * countdown timer for the code button. A user with a bound mobile gets locked, prefilled
     * fields and no code input.
     */
    private void initPhone() {
        String userInfo = PreferenceManager.getInstance().getUserInfo();
        Gson gson = new Gson();
        UserInfoGson userInfoGson = gson.fromJson(userInfo, UserInfoGson.class);
        if (isLoggedOut()) {
            // The resend interval from config is in seconds and is converted to milliseconds, with
            // one-second ticks. For example, "60" gives 60000 ms. A non-numeric value makes
            // parseInt throw.
            timerUtil = new TimerUtil(codeText, Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig()) * 1000, 1000L);
            phoneCode.setText(PreferenceManager.getInstance().getCountryCode());
        } else {
            if (userInfoGson != null && !"".equals(userInfoGson.getData().getMobile())) {
                etName.setText(userInfoGson.getData().getUsername());
                phoneCode.setText(userInfoGson.getData().getArea_code());
                phoneEdt.setText(userInfoGson.getData().getMobile());
                codeText.setVisibility(View.GONE);
                code_layout.setVisibility(View.GONE);
                // TYPE_NULL has the value 0. onMultiClick checks for that value to stop the
                // country-code picker opening for a bound phone.
                etName.setInputType(InputType.TYPE_NULL);
                phoneEdt.setInputType(InputType.TYPE_NULL);
                phoneEdt.setEnabled(false);

            } else {
                timerUtil = new TimerUtil(codeText, Integer.parseInt(PreferenceManager.getInstance().getSmsendAgainTimeConfig()) * 1000, 1000L);
            }
        }
        // Shows the flag for the displayed dialling code. It reads data.countryMobilePrefix from
        // the stored config JSON, takes the first entry whose prefix matches, and loads its image
        // from the base URL. A JSON error is only printed.
        String data = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONArray countryMobilePrefix = jsonObject.getJSONObject("data").getJSONArray("countryMobilePrefix");
                List<CountryMobilePrefixBean> datasBeans = new Gson().fromJson(String.valueOf(countryMobilePrefix), new TypeToken<List<CountryMobilePrefixBean>>() {
                }.getType());
                if (datasBeans.size() > 0) {
                    for (CountryMobilePrefixBean bean : datasBeans) {
                        if (bean.getMobile_prefix().equals(phoneCode.getText())) {
                            iv_country.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(BaseService.BASE_URL_DEVELOP + bean.getImg()).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false after hiding the view lets Glide carry on
                                    // with its default failure handling.
                                    iv_country.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(iv_country);
                            break;
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_release_demand_and_houing_new;
    }

    @Override
    @OnClick({R.id.iv_back, R.id.text_country_number, R.id.login_code_text, R.id.btn_submit})
    protected void onMultiClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.text_country_number:
                // An input type of 0 was set by initPhone for an already bound phone, so the
                // dialling code cannot be changed.
                if (phoneEdt.getInputType() == 0) {
                    //已绑定手机号 不可弹出切换国际区号
                } else {
                    Intent countryCodeIntent = new Intent(mContext, CountryCodeActivity.class);
                    countryCodeIntent.putExtra("default", phoneCode.getText().toString());
                    // Request code 10 is the one onActivityResult uses to pick up the chosen code
                    // and flag.
                    startActivityForResult(countryCodeIntent, 10);
                }
                break;
            case R.id.login_code_text:
                getVerify();
                break;
            case R.id.btn_submit:
                // Only a null province is rejected. The empty name from the "unlimited" or "not
                // limited" choice passes.
                if (releaseDemandRquest.getProvince() == null) {
                    ToastUtil.showToast(mContext, getString(R.string.str_home_housing_np1));
                    return;
                }
                if (releaseDemandRquest.getType() == null || "".equals(releaseDemandRquest.getType())) {
                    ToastUtil.showToast(mContext, getString(R.string.str_home_housing_np2));
                    return;
                }
                // Entrusted sale requires a remark. Other kinds require a selected price band and,
                // unless the demand is land, a house type.
                if ("demand_sell_out".equals(releaseDemandRquest.getType())) {//当选中委托出售房产的时候

                    if ("".equals(etContent.getText().toString())) {
                        ToastUtil.showToast(mContext, getString(R.string.str_home_housing_np3));
                        return;
                    }
                } else {
                    // This checks the price adapter's selection, not the request's bounds. A
                    // freshly rebuilt price grid therefore counts as unselected.
                    if (priceAdapter.getSelectPosition() < 0) {
                        ToastUtil.showToast(mContext, getString(R.string.str_home_housing_np4));
                        return;
                    }
                    if (!"housetype_land".equals(releaseDemandRquest.getHouse_type())) {
                        if (releaseDemandRquest.getHouse_type() == null || "".equals(releaseDemandRquest.getHouse_type())) {
                            ToastUtil.showToast(mContext, getString(R.string.str_home_housing_np5));
                            return;
                        }
                    }
                }
                if ("".equals(etName.getText().toString())) {
                    ToastUtil.showToast(mContext, getString(R.string.str_home_housing_np6));
                    return;
                }
                if ("".equals(phoneEdt.getText().toString())) {
                    ToastUtil.showToast(mContext, getString(R.string.str_home_housing_np9));
                    return;
                }
                // The code row is visible only when the phone is not already bound, so only then
                // is a code required and copied into the request.
                if (code_layout.getVisibility() == View.VISIBLE) {
                    if ("".equals(code_edt.getText().toString())) {
                        ToastUtil.showToast(mContext, getString(R.string.str_home_housing_np7));
                        return;
                    }else {
                        releaseDemandRquest.setPhone_code(code_edt.getText().toString());
                    }
                }
                // Form fields are copied into the request just before posting. startPush may still
                // overwrite the phone and area code from stored user info.
                releaseDemandRquest.setNickname(etName.getText().toString());
                releaseDemandRquest.setPhone(phoneEdt.getText().toString());
                releaseDemandRquest.setArea_code(phoneCode.getText().toString());
                releaseDemandRquest.setWechat(etWx.getText().toString());
                releaseDemandRquest.setUser_remark(etContent.getText().toString());

                submit(releaseDemandRquest);

                break;
            default:
                break;
        }
    }

    /**
     * Requests an SMS code for the typed phone. On success it starts the countdown; on a no-data
     * reply or failure it stops and resets the timer.
     */
    private void getVerify() {

        if (TextUtils.isEmpty(phoneEdt.getText())) {
            phoneEdt.setError(getString(R.string.bingphone_phonenumber_input));
            return;
        }
        VerifyRequest request = new VerifyRequest();
        request.setArea_code(phoneCode.getText().toString());
        request.setPhone(phoneEdt.getText().toString());

        String userInfo = PreferenceManager.getInstance().getUserInfo();
        Gson gson = new Gson();
        UserInfoGson userInfoGson = gson.fromJson(userInfo, UserInfoGson.class);
        // The verify text tag depends on whether the stored user already has a mobile. The two
        // literals are sent as-is.
        if (userInfoGson != null && !"".equals(userInfoGson.getData().getMobile())) {
            request.setText("bangdingyshouji2");
        } else {
            request.setText("zhucedenglu");
        }

        MyEasyHttp.create(this)
                .addUrl(BaseService.getVerify)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // The code button is visible only in the branches of initPhone that create
                        // timerUtil, so the timer exists here.
                        timerUtil.start();
                    }

                    @Override
                    public void noDataSuccess(String result) {
                        // A no-data reply carries a message, which is shown before the timer
                        // resets so the user can request again.
                        Gson gson = new Gson();
                        CheckCodeResponse bean = gson.fromJson(result, CheckCodeResponse.class);
                        ToastUtils.showShort(bean.getMsg());
                        timerUtil.cancel();
                        timerUtil.onFinish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        timerUtil.cancel();
                        timerUtil.onFinish();
                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so no tick runs after the activity is destroyed.
        if (timerUtil != null) {
            timerUtil.cancel();
        }
        super.onDestroy();
    }

    /**
     * Builds the znz description: a total budget in thousands, a unit budget, a type label and an
     * area path. The price fields must hold integer strings, or parseInt throws.
     */
    private String description(ReleaseDemandRquest bean) {
        String desc = "";
        area = "";
        if (Integer.parseInt(bean.getMin_total_price()) > 0 || Integer.parseInt(bean.getMax_total_price()) > 0) {
            // Totals of 1000 or more are divided by 1000 and followed by "k". A max of 0 becomes
            // "+" and the pattern is then collapsed. For example, min "50000" and max "0" give
            // ":＄50k-＄+k", then ":＄50k+".
            desc = desc + getString(R.string.userdemand_budget) + ":＄" + (Integer.parseInt(bean.getMin_total_price())>=1000? Integer.parseInt(bean.getMin_total_price())/1000: bean.getMin_total_price()) + "k-＄" + (Integer.parseInt(bean.getMax_total_price())>=1000?Integer.parseInt(bean.getMax_total_price())/1000:(Integer.parseInt(bean.getMax_total_price())==0)?"+":bean.getMax_total_price()) + "k\n";
            if (Integer.parseInt(bean.getMax_total_price()) == 0) {
                desc = desc.replace("-＄+k","+");
            }
        }
        if (Integer.parseInt(bean.getPrice()) > 0 || Integer.parseInt(bean.getMax_price()) > 0) {
            // For example, price "300" and max_price "0" give ":＄300-＄+", and removing "-＄" leaves
            // ":＄300+".
            desc = desc + getString(R.string.userdemand_budget) + ":＄" + bean.getPrice() + "-＄" + ((Integer.parseInt(bean.getMax_price())==0)? "+" :bean.getMax_price()) + "\n";
            if (Integer.parseInt(bean.getMax_price()) == 0) {
                desc = desc.replace("-＄","");
            }
        }
        String typename = "";
        // The type lists are stored in fields. The loops below read those fields as they stand
        // once this call returns.
        AppConfig.getInstance().getConfigData2(new AppConfig.ConfigCallBack2() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeList, List<ConfigDevTypeGson.DataBean.HousetypeBean> devTypeList, List<ConfigSupportGson.DataBean.GetSupportBean> supportList, List<ConfigPropertyGson.DataBean.PropertyBean> propertyList, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> charactertypeList, List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditionList, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> multilingualInfoBeans) {
                devTypels = devTypeList;
                houseTypels = houseTypeList;
            }
        });

        // The type label comes from dev types for code "2" and from house types for "0" and "1".
        // Other codes add no type line.
        if ("2".equals(type)) {
            for (ConfigDevTypeGson.DataBean.HousetypeBean housetypeBean : devTypels) {
                if (bean.getHouse_type().equals(housetypeBean.getName())) {
                    typename = housetypeBean.getValue();
                }
            }

        } else if ("0".equals(type) || "1".equals(type)) {
            for (ConfigHouseTypeGson.DataBean.HousetypeBean housetypeBean : houseTypels) {
                if (bean.getHouse_type().equals(housetypeBean.getName())) {
                    typename = housetypeBean.getValue();
                }
            }
        }
        if (!typename.isEmpty()) {
            desc = desc + getString(R.string.str_type) + ":" + typename + "\n";
        }
        // Walks country, then province, city and district by name, appending each matched label
        // after a space. For example, a matched country and province give " CountryLabel
        // ProvinceLabel".
        AppConfig.getInstance().getConfigAllAreaData(new AppConfig.ConfigAllAreaCallBack() {
            @Override
            public void success(List<ConfigAllCityGson.DataBean.AllCityDataBean> allCityDataBeans) {
                ReleaseDemandAndHousingNewActivity.this.allCityDataBeans = allCityDataBeans;
                for (int i = 0; i < allCityDataBeans.size(); i++) {
                    ConfigAllCityGson.DataBean.AllCityDataBean allChinaAreaGson = allCityDataBeans.get(i);
                    if (allChinaAreaGson.getName().equals(bean.getCountry())) {
                        area = area + " " + allChinaAreaGson.getValue();
                        if (allChinaAreaGson.getChildren() != null) {
                            for (int j = 0; j < allChinaAreaGson.getChildren().size(); j++) {
                                ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX provinceArea = allChinaAreaGson.getChildren().get(j);
                                if (provinceArea.getName().equals(bean.getProvince())) {
                                    area = area + " " + provinceArea.getValue();
                                    if (provinceArea.getChildren() != null) {
                                        for (int h = 0; h < provinceArea.getChildren().size(); h++) {
                                            ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX f = provinceArea.getChildren().get(h);
                                            if (f.getName().equals(bean.getCity())) {
                                                area = area + " " + f.getValue();
                                                if (f.getChildren() != null) {
                                                    for (int c = 0; c < f.getChildren().size(); c++) {
                                                        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean cBean = f.getChildren().get(c);
                                                        if (cBean.getName().equals(bean.getDistrict())) {
                                                            area = area + " " + cBean.getValue();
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
        // area is read after the lookup call returns. If nothing was appended, the first country's
        // label from allCityDataBeans is used.
        if (!area.isEmpty()) {
            desc = desc + getString(R.string.insert_houseresource_area) + ":" + area + "\n";
        } else {
            if (type.equals("2")) {
                desc = desc + getString(R.string.insert_houseresource_area) + ":" + allCityDataBeans.get(0).getValue() + "\n";
            } else {
                desc = desc + getString(R.string.insert_houseresource_area) + ":" + allCityDataBeans.get(0).getValue() + "\n";
            }
        }
        return desc;
    }
    List<ConfigNewCityGson.DataBean> cityDataBeans;
    /**
     * Builds the non-znz description from the new config data: a budget line in the site currency,
     * a type label and a province, city and district path, all matched by uuid.
     */
    private String descriptionNew(ReleaseDemandRquest bean) {
        AppConfig.getInstance().getNewBasicData(new AppConfig.ConfigCurrencyGsonCallBack() {
            @Override
            public void success(List<ConfigCurrencyGson.DataBean.CurrencySupportBean> currencySupportBeans) {
                // The currency unit is the one whose value equals the stored base price currency.
                // The line below reads currency as it stands when this call returns.
                String basePriceSupport = PreferenceManager.getInstance().getBasePriceSupport();
                if (!TextUtils.isEmpty(basePriceSupport)) {
                    BasePriceSupportGson basePriceSupportGson = GsonUtil.gsonToBean(basePriceSupport, BasePriceSupportGson.class);
                    for (ConfigCurrencyGson.DataBean.CurrencySupportBean currencySupportBean : currencySupportBeans) {
                        if (String.valueOf(basePriceSupportGson.getData().getPrice_currency()).equals(currencySupportBean.getValue())) {
                            ReleaseDemandAndHousingNewActivity.this.currency = currencySupportBean.getUnit();
                        }

                    }
                }
            }
        });
        String desc = "";
        area = "";
        // With AED, the unit follows the max, and the line appears only if a bound is non-empty
        // and non-zero. For example, "100" to "200" gives ":100-200AED".
        if (currency.equals("AED")) {
            if (!(bean.getPrice().isEmpty() || bean.getPrice().equals("0")) || (!(bean.getMax_price().isEmpty() || bean.getMax_price().equals("0")))) {
                desc = desc + getString(R.string.userdemand_budget) + ":" + bean.getPrice() + "-" + (bean.getMax_price().equals("0") ? "+" : bean.getMax_price() + currency) + "\n";
                if (bean.getMax_price().isEmpty() || bean.getMax_price().equals("0")) {
                    desc = desc.replace("-", "");
                }
            }
        } else {
            // Other currencies put the unit before the min, and the line is always added. For
            // example, "$", "100" and max "0" give ":$100-+", and removing hyphens leaves
            // ":$100+".
            desc = desc + getString(R.string.userdemand_budget) + ":" + currency + bean.getPrice() + "-" + (bean.getMax_price().equals("0") ? "+" : bean.getMax_price()) + "\n";
            if (bean.getMax_price().isEmpty() || bean.getMax_price().equals("0")) {
                desc = desc.replace("-", "");
            }
        }
        if (!bean.getHouse_type().isEmpty()) {
            AppConfig.getInstance().getConfigData2(new AppConfig.ConfigCallBack2() {
                @Override
                public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeList, List<ConfigDevTypeGson.DataBean.HousetypeBean> devTypeList, List<ConfigSupportGson.DataBean.GetSupportBean> supportList, List<ConfigPropertyGson.DataBean.PropertyBean> propertyList, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> charactertypeList, List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationConditionList, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> multilingualInfoBeans) {
                    devTypels = devTypeList;
                    houseTypels = houseTypeList;
                }
            });
            // Code "2" looks up dev types and "0" or "1" look up house types, both by uuid.
            // typeName keeps any earlier value if none of them matches.
            if ("2".equals(type)) {
                AppConfig.getInstance().getConfigNewData(new AppConfig.ConfigNewCallBack() {
                    @Override
                    public void success(ConfigNewDataGson configNewDataGson) {
                        for (ConfigNewDataGson.DataBean.DevTypeBean devTypeBean : configNewDataGson.getData().getDev_type()) {
                            if (bean.getHouse_type().equals(devTypeBean.getUuid())) {
                                typeName = devTypeBean.getTitle();
                            }
                        }

                    }
                });

            } else if ("0".equals(type) || "1".equals(type)) {
                AppConfig.getInstance().getConfigNewData(new AppConfig.ConfigNewCallBack() {
                    @Override
                    public void success(ConfigNewDataGson configNewDataGson) {
                        for (ConfigNewDataGson.DataBean.HousetypeBean housetypeBean : configNewDataGson.getData().getHousetype()) {
                            if (bean.getHouse_type().equals(housetypeBean.getUuid())) {
                                typeName = housetypeBean.getTitle();
                            }
                        }


                    }
                });
            }
            if (!typeName.isEmpty()) {
                desc = desc + getString(R.string.str_type) + ":" + typeName + "\n";
            }
        }
        // Matches province, then city, then district by uuid, appending titles. If nothing
        // matched, the "unlimited" label is used.
        AppConfig.getInstance().getConfigNewCityData(new AppConfig.ConfigNewCityCallBack() {
            @Override
            public void success(List<ConfigNewCityGson.DataBean> allCityDataBeans) {
                cityDataBeans = allCityDataBeans;
                for (int i = 0; i < allCityDataBeans.size(); i++) {
                    ConfigNewCityGson.DataBean dataBean = allCityDataBeans.get(i);
                    if (dataBean.getUuid().equals(bean.getProvince())) {
                        area = area + " " + dataBean.getTitle();
                        if (dataBean.getChildren() != null) {
                            for (int j = 0; j < dataBean.getChildren().size(); j++) {
                                ConfigNewCityGson.DataBean.ChildrenBean cityArea = dataBean.getChildren().get(j);
                                if (cityArea.getUuid().equals(bean.getCity())) {
                                    area = area + " " + cityArea.getTitle();
                                    if (cityArea.getChildren() != null) {
                                        for (int h = 0; h < cityArea.getChildren().size(); h++) {
                                            ConfigNewCityGson.DataBean.ChildrenBean.ChildrenBeanX f = cityArea.getChildren().get(h);
                                            if (f.getUuid().equals(bean.getDistrict())) {
                                                area = area + " " + f.getTitle();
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
        if (!area.isEmpty()) {
            desc = desc + getString(R.string.insert_houseresource_area) + ":" + area + "\n";
        } else {
            desc = desc + getString(R.string.insert_houseresource_area) + ":" + getString(R.string.home_page_header_unlimited) + "\n";
        }
        return desc;
    }

    /**
     * Description for entrusted sale: a header line, the selected area cell's label and the remark
     * if one was given. An area cell must be selected, because position -1 would fail the list
     * lookup.
     */
    private String descriptionHousing(ReleaseDemandRquest bean) {
        String desc = "";
        desc = desc + getString(R.string.str_housing_n1_1) + "\n";
        //地区
        desc = desc + getString(R.string.str_housing_a3) + ":" + releaseAreaAdapter.getDatas().get(releaseAreaAdapter.getSelectPosition()).getValue() + "\n";
        if (!etContent.getText().toString().isEmpty()) {
            desc = desc + getString(R.string.str_housing_a7) + ":" + etContent.getText().toString() + "\n";
        }
        return desc;
    }

    /**
     * 寻找楼盘，求租，求购提交
     *
     * @param bean
     */
    public void submit(ReleaseDemandRquest bean) {
        // Logged-out users and users with a stored mobile go straight to startPush.
        if (!isLoggedOut()) {
            String userInfo = PreferenceManager.getInstance().getUserInfo();
            Gson gson2 = new Gson();
            UserInfoGson userInfoGson = gson2.fromJson(userInfo, UserInfoGson.class);
            // If stored user info has an empty mobile, the entered phone and code are first bound
            // to the account. The demand is pushed only if that bind call answers with status 1.
            // Any other status, and a network failure, show a message and push nothing.
            if (userInfoGson != null && "".equals(userInfoGson.getData().getMobile())) {
                BindBean bindBean = new BindBean();
                bindBean.setCode(bean.getPhone_code());
                bindBean.setPhone(bean.getPhone());
                bindBean.setArea_code(bean.getArea_code());
                bindBean.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
                // OkHttp calls back on a background thread. The body is read there, and parsing
                // and toasts are moved to the UI thread.
                CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + "login_register/setPhoneBandOrConnect", new Gson().toJson(bindBean), new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        LogUtil.i("onFailure--------------e=" + e.toString());
                        runOnUiThread(() -> ToastUtils.showShort(e.toString()));
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        String result = response.body().string();
                        LogUtil.i("result=" + result);
                        runOnUiThread(() -> {
                            Gson gson = new Gson();
                            CompassResponse bean = gson.fromJson(result, CompassResponse.class);
                            if (bean.getStatus() == 1) {
                                startPush();
                            } else {
                                LogUtil.i("----------");
                                ToastUtils.showShort(gson.fromJson(result, CheckCodeResponse.class).getMsg());
                            }
                        });
                    }
                });
            } else {
                startPush();
            }


        } else {
            startPush();
        }


    }

    /**
     * Fills in the final phone, description and endpoint, then posts. A logged-in user with a
     * bound mobile always sends the stored number and area code, not the typed ones.
     */
    private void startPush() {
        //已经登录
        if (!isLoggedOut()) {
            String userInfo = PreferenceManager.getInstance().getUserInfo();
            Gson gson2 = new Gson();
            UserInfoGson userInfoGson = gson2.fromJson(userInfo, UserInfoGson.class);
            if (userInfoGson != null && !"".equals(userInfoGson.getData().getMobile())) {
                releaseDemandRquest.setArea_code(userInfoGson.getData().getArea_code());
                releaseDemandRquest.setPhone(userInfoGson.getData().getMobile());
            }
        }
        String url = "";
        // New demands, and every demand on znz, go to the relative add_demand path with
        // releaseDemandRquest as the body. Only an edit off znz uses the API URL and the separate
        // request type.
        if (PreferenceManager.getInstance().getSiteKey().equals("znz") || releaseDemandRquest.getId() == null || releaseDemandRquest.getId().isEmpty()) {
            url = "su_new/add_demand";
            if (type.equals("5")) {
                releaseDemandRquest.setDescription(descriptionHousing(releaseDemandRquest));
                // Entrusted-sale demands are sent with return_match set to 0.
                releaseDemandRquest.setReturn_match(0);
            } else {
                if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                    releaseDemandRquest.setDescription(description(releaseDemandRquest));
                } else {
                    releaseDemandRquest.setDescription(descriptionNew(releaseDemandRquest));
                }

            }
        } else {
            url = PreferenceManager.getInstance().getApiUrl() + "demand/add";
            // The copies below read releaseDemandRquest as it stands now. The description
            // recomputed a few lines later goes into releaseDemandRquest and is then copied into
            // releaseDemandNewRquest, which has no return_match.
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
            releaseDemandNewRquest.setMin_price(releaseDemandRquest.getPrice()+"");
            releaseDemandNewRquest.setMax_price(releaseDemandRquest.getMax_price()+"");
            releaseDemandNewRquest.setUser_remark(releaseDemandRquest.getUser_remark());
            if (type.equals("5")) {
                releaseDemandRquest.setDescription(descriptionHousing(releaseDemandRquest));
                releaseDemandRquest.setReturn_match(0);
            } else {
                releaseDemandRquest.setDescription(descriptionNew(releaseDemandRquest));
            }
            releaseDemandNewRquest.setDescription(releaseDemandRquest.getDescription());
        }

        MyEasyHttp.create(this)
                .addUrl(url)
                .addPostBean(PreferenceManager.getInstance().getSiteKey().equals("znz") || releaseDemandRquest.getId() == null || releaseDemandRquest.getId().isEmpty() ? releaseDemandRquest : releaseDemandNewRquest)
                .showDialog(true)
                .showToast(true)
                .post(new EasyCallBack() {
                @Override
                public void onSuccess(String result) {
                    // When isLoggedOut() is true, the token in the response is saved under
                    // USERTOKEN_CURRENT. The next request then sends it.
                    if (isLoggedOut()) {
                        // The token is read from the reply's LoginGson shape.
                        PreferenceUtil.commitString("USERTOKEN_CURRENT", GsonUtil.gsonToBean(result, LoginGson.class).getToken());
                    }
                    if (type.equals("5")) {

                        // A new entrusted-sale demand opens the result screen with the raw reply.
                        // An edited one returns result code 100 to its caller.
                        if (releaseDemandRquest.getId().isEmpty()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("result", result);
                            startActivity(HousingTrustResultActivity.class, bundle);
                        } else {
                            setResult(100);
                        }
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        // An edited demand sends flag 0 and the raw reply on znz, and flag 1 and
                        // its id elsewhere. A new demand sends flag 0 and the raw reply.
                        if (releaseDemandRquest.getId() != null && !releaseDemandRquest.getId().isEmpty()) {
                            if (PreferenceManager.getInstance().getSiteKey().equals("znz")){
                                bundle.putInt("flag", 0);
                                bundle.putString("result", result);
                            }else {
                                bundle.putInt("flag", 1);
                                bundle.putString("result", releaseDemandRquest.getId());
                            }

                        } else if (releaseDemandRquest.getId() != null && !releaseDemandRquest.getId().isEmpty()) {
                            bundle.putInt("flag", 1);
                            bundle.putString("result", releaseDemandRquest.getId());
                        } else {
                            bundle.putInt("flag", 0);
                            bundle.putString("result", result);
                        }

                        // The result screen also gets the final request and kind code.
                        bundle.putSerializable("request_data", releaseDemandRquest);
                        bundle.putString("type", type);
                        startActivity(DemandResultActivity.class, bundle);
                        finish();
                    }

                }

                @Override
                public void noDataSuccess(String result) {

                }

                @Override
                public void onExceptionError(Exception exception) {

                }

                @Override
                public void onFail(Exception exception) {

                }
            });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the country picker started with request code 10. It shows the returned
        // dialling code and loads the returned flag URL.
        if (data != null) {
            if (requestCode == 10) {
                // A non-null result intent is expected to carry extras. Missing keys fall back to
                // empty strings.
                String countrycode = data.getExtras().getString("result", "");
                String cityimg = data.getExtras().getString("cityimg", "");
                phoneCode.setText(countrycode);
                iv_country.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(cityimg).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed flag load hides the image. Returning false keeps Glide's
                        // default failure handling.
                        iv_country.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(iv_country);
            }
        }
    }

}
