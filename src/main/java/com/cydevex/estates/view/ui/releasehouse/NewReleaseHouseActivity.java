/*
 * Runs a form for publishing a new house listing or editing an existing one, keeping every entered
 * value in one PushHouseModel. That model is built from the launching intent's extras when
 * editing, or from a saved draft otherwise. It is shown through two RecyclerView row lists and
 * several text fields, and is finally posted to the server. Row clicks open wheel pickers, an edit
 * dialog or other activities; their confirm callbacks and onActivityResult write the choice into
 * both the model and the row, then call checkPublish. checkPublish saves the draft (new listings
 * only) and enables publishing only when the required fields are filled. Publishing uploads images
 * through the base class first, then posts the model.
 */
package com.cydevex.estates.view.ui.releasehouse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.MyApplication;
import com.cydevex.estates.R;
import com.cydevex.estates.adapter.dadapter.ReleaseNewHouseAdapter;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.LoginGson;
import com.cydevex.estates.gson.MyReleaseHouseGson;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.model.PushHouseModel;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.login.VerifyRequest;
import com.cydevex.estates.response.auth.CheckCodeResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.member.MemberRankResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.ViewShowUtil;
import com.cydevex.estates.util.dutils.AnimationUtil;
import com.cydevex.estates.util.dutils.OnMultiClickListener;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.TimerUtil;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.LogUtils;
import com.cydevex.estates.view.ActivityMapsBaidu;
import com.cydevex.estates.view.CountryCodeActivity;
import com.cydevex.estates.view.base.activity.BaseAddImgActivity;
import com.cydevex.estates.view.ui.AreaSelectActivity;
import com.cydevex.estates.view.ui.MultipleChoiceActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.DefaultDialog;
import com.cydevex.estates.widget.dwidget.SelectDialog;
import com.cydevex.estates.widget.dwidget.SelectWheelView;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseAddImgActivity and overrides its image hooks, so the chosen image paths live in the
 * model's comma-joined face_img string; uploadPic comes from the base class and is used at publish
 * time.
 */
public class NewReleaseHouseActivity extends BaseAddImgActivity {

    @BindView(R.id.release_house_head_view)
    BaseHeadView headView;
    @BindView(R.id.release_scroll_view)
    NestedScrollView scrollView;

    /**
     * Overlay made visible while the member-rank request runs; it stays up when the monthly-limit
     * panel is shown and is hidden only when the limit is not reached.
     */
    @BindView(R.id.layout_loading)
    RelativeLayout layout_loading;
    /**
     * Limit panel shown over the loading overlay by judgeIs; its tv_detail and tv_back buttons are
     * handled in onMultiClick.
     */
    @BindView(R.id.lin_dialog)
    LinearLayout lin_dialog;
    @BindView(R.id.tv_msg)
    TextView tv_msg;

    @BindView(R.id.type_layout)
    LinearLayout typeLayout;
    @BindView(R.id.type_img)
    ImageView typeImg;
    @BindView(R.id.rent_text)
    TextView rentText;
    @BindView(R.id.sell_text)
    TextView sellText;
    @BindView(R.id.house_img_img)
    ImageView houseImgImg;
    @BindView(R.id.recycler_layout)
    RelativeLayout recyclerLayout;
    @BindView(R.id.prompt_layout)
    RelativeLayout promptLayout;
    @BindView(R.id.house_info_layout)
    LinearLayout houseInfoLayout;
    @BindView(R.id.house_info_img)
    ImageView houseInfoImg;
    @BindView(R.id.msg_img)
    ImageView msgImg;
    @BindView(R.id.house_msg_recycler)
    RecyclerView houseMsgRecycler;
    @BindView(R.id.release_house_title_edt)
    EditText titleEdt;
    @BindView(R.id.release_house_content_edt)
    EditText contentEdt;
    @BindView(R.id.release_content_font_count_text)
    TextView lenthText;
    @BindView(R.id.other_msg_img)
    ImageView otherMsgImg;
    @BindView(R.id.other_msg_recycler)
    RecyclerView otherMsgRecycler;
    @BindView(R.id.contact_img)
    ImageView contactImg;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;
    /**
     * Visibility of this row is what checkPublish checks before demanding a verification code.
     */
    @BindView(R.id.code_layout)
    LinearLayout codeLayout;
    @BindView(R.id.text_country_number)
    TextView phoneCode;
    @BindView(R.id.phone_number_edt)
    EditText phoneEdt;
    @BindView(R.id.code_edt)
    EditText codeEdt;
    @BindView(R.id.login_code_text)
    TextView codeText;
    /**
     * Enabled state is driven by checkPublish, switched off while an upload and post are in
     * flight, and switched back on by any failure callback.
     */
    @BindView(R.id.publish_btn)
    Button publish;

    /**
     * Countdown drawn on codeText; it is started when a code is requested and cancelled on failure
     * or in onDestroy.
     */
    private TimerUtil timerUtil;

    /**
     * houseAdapter shows houseList and otherAdapter shows otherList. onActivityResult and the
     * rent/sell toggle address rows by fixed index, so the row order built in initHouseAdapter and
     * initOtherAdapter must not change.
     */
    private ReleaseNewHouseAdapter houseAdapter,otherAdapter;

    /**
     * houseList rows are price, type, rooms, city, location, address (indices 0 to 5); otherList
     * rows are area, floor, decoration, payment-or-property, feature, support (indices 0 to 5).
     */
    private List<ReleaseNewHouseAdapter.ReleaseModel> houseList,otherList;

    private List<LocalMedia> selectList;
    /**
     * Single holder of all form state: it is serialized as the draft by cacheDraft and sent as the
     * post body by startPush, so every picker writes here as well as into its row.
     */
    private PushHouseModel modelParams;

    //查询配置
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeList;
    /**
     * Config lists are stored by the AppConfig callback in initData. Pickers show their display
     * values and map the chosen wheel position back by index to get the stored name or id.
     */
    private List<ConfigSupportGson.DataBean.GetSupportBean> supportList;
    private List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeanList;
    private List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> characterTypeBeanList;
    private List<ConfigRenovationGson.DataBean.RenovationConditionBean> conditionBeanList;

    private SelectWheelView selectWheelView;

    /**
     * Last picked values as comma-joined strings (rooms "bed,bath,parking", floor "floor,total",
     * pay "deposit,pay"), split again to preselect the wheels when a picker reopens.
     */
    private String tagHouseKey,tagFloorKey,tagPayKey;

    /**
     * Row keys, matched in the item-click switches. Because they are final fields initialized with
     * literals they are compile-time constants and so can be used as case labels; they must stay
     * distinct.
     */
    private final String SOLD_PRICE = "sold_price";
    private final String house_type = "house_type";
    private final String house_room_type = "house_room_type";
    private final String city_area = "city_area";
    private final String location = "location";
    private final String address = "address";
    private final String area = "area";
    private final String floor = "floor";
    private final String decoration = "decoration";
    private final String pay = "pay";
    private final String feature = "feature";
    private final String support = "support";

    /**
     * Held so anonymous callbacks can pass the activity to ViewShowUtil and ToastUtil.
     */
    private Context context = this;

    /**
     * Layout inflated by the base activity before the views are bound.
     */
    @Override
    protected int setContentView() {
        return R.layout.activity_new_release_house;
    }

    /**
     * Runs before initData. It sets up the header, the countdown and the picker that the row
     * handlers reuse.
     */
    @Override
    protected void initView() {
        headView.setTitleText(R.string.release_page_main_house);
        // Back arrow in the header, behaving the same as onBackPressed.
        headView.setLeftOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With no extras this is a new listing, so checkPublish is called to write the
                // draft through cacheDraft before closing. An edit closes without saving anything.
                if (getIntent().getExtras() == null) {
                    checkPublish();
                    finish();
                } else {
                    finish();
                }
            }
        });
        // 120 * 1000 = 120000 ms total countdown, ticking every 1000 ms, so the code button counts
        // down from 120 seconds.
        timerUtil = new TimerUtil(codeText, 120 * 1000, 1000);

        // The code row is shown only when isLoggedOut() is true. checkPublish requires a code only
        // while this row is visible.
        if (!isLoggedOut()){
            codeLayout.setVisibility(View.GONE);
        }else {
            codeLayout.setVisibility(View.VISIBLE);
        }

        // One shared picker instance; each show method resets its titles, content, preselection
        // and callback before showing it.
        selectWheelView = new SelectWheelView(this);
    }

    /**
     * Order matters here: the config lists and modelParams must exist before the adapters are
     * built, and houseList must exist before checkPublish, which iterates it.
     */
    @Override
    protected void initData() {
        // The callback fills the config lists used by initOtherAdapter and the pickers.
        // initOtherAdapter runs later in this same method and reads characterTypeBeanList and
        // supportList, so the callback must have run by then.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeList,
                                List<ConfigSupportGson.DataBean.GetSupportBean> supportList,
                                List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeanList,
                                List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> charactertypeBeanList,
                                List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationBeanList,
                                List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> cityList) {

                NewReleaseHouseActivity.this.houseTypeList = houseTypeList;
                NewReleaseHouseActivity.this.supportList = supportList;
                NewReleaseHouseActivity.this.propertyBeanList = propertyBeanList;
                NewReleaseHouseActivity.this.characterTypeBeanList = charactertypeBeanList;
                NewReleaseHouseActivity.this.conditionBeanList = renovationBeanList;
            }
        });
        initModelParams();
        selectList = new ArrayList<>();
        // Views supplied by the base class for the prompt text and the image grid.
        promptLayout.addView(initPromptView());
        recyclerLayout.addView(initImageView(this));

        // Options for draftDialog in the order DraftBack expects: position 0 is a disabled header,
        // 1 saves and exits, 2 discards and exits, 3 cancels.
        List<String> draftList = new ArrayList<>();
        draftList.add(getString(R.string.str_cache_draft));
        draftList.add(getString(R.string.str_cache));
        draftList.add(getString(R.string.str_no_cache));
        draftList.add(getString(R.string.app_cancel));
        draftDialog = new SelectDialog<String>(this, draftList, new DraftBack());

        phoneCode.setText(PreferenceManager.getInstance().getCountryCode());
        titleEdt.setText(modelParams.getHouse_name());
        contentEdt.setText(modelParams.getInfo());
        // Counter shown as length over 200, e.g. a 35-character description shows "35/200";
        // getInfo must not be null here.
        lenthText.setText(modelParams.getInfo().length()+"/200");
        // Logged-out users get only the phone saved in the model. Logged-in users with no saved
        // phone get the stored username, unless it contains "@", in which case the field stays
        // blank.
        if (isLoggedOut()){
            phoneEdt.setText(modelParams.getOwner_phone());
        }else {
            if (TextUtils.isEmpty(modelParams.getOwner_phone())) {
                phoneEdt.setText(PreferenceUtil.getString("USERNAME_CURRENT","").contains("@") ? "" : PreferenceUtil.getString("USERNAME_CURRENT",""));
            }else {
                phoneEdt.setText(modelParams.getOwner_phone());
            }
        }

        // Watchers are attached after the fields are filled, so the setText calls above do not
        // trigger checkPublish; it is run once explicitly below.
        setTextWatcherListener(titleEdt);
        setTextWatcherListener(contentEdt);
        setTextWatcherListener(phoneEdt);
        setTextWatcherListener(codeEdt);

        initHouseAdapter();
        initOtherAdapter();

        checkPublish();

        // Restores the open or closed state of the extra-info section, which is kept in the model
        // and so survives through the draft.
        otherMsgRecycler.setVisibility(modelParams.isVisible() ? View.VISIBLE : View.GONE);
        if (otherMsgRecycler.getVisibility() == View.VISIBLE) {
            AnimationUtil.rotation(otherMsgImg, 180, 0, 200);
        } else {
            AnimationUtil.rotation(otherMsgImg, 0, 180, 200);
        }

        // The membership limit check runs only when the model has no id, i.e. not for a listing
        // opened for editing.
        if (modelParams.getId()== null || modelParams.getId().isEmpty()){
            judgeIs();
        }
    }

    /**
     * Posts the stored token to the member-rank service and decides from the reply whether this
     * user may publish another house this month.
     */
    private void judgeIs() {

        layout_loading.setVisibility(View.VISIBLE);
        RequestBean bean = new RequestBean();
        bean.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));

        MyEasyHttp.create(this)
                .addUrl(BaseService.getMemberRank)
                .addPostBean(bean)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        memberRankResponse = new Gson().fromJson(data, MemberRankResponse.class);
                        // The limit applies only when house_upload is 1; any other value hides the
                        // overlay and allows publishing.
                        if (1 == memberRankResponse.getData().getMember_rank().getHouse_upload()){
                            // Limit reached when the allowed count is not above this month's
                            // count, e.g. allowed 5 and used 5 gives 5 <= 5, so the panel is
                            // shown; with 4 used the overlay is hidden.
                            if (memberRankResponse.getData().getMember_rank().getHouse_count() <= memberRankResponse.getData().getCount_house_land_month()){
                                lin_dialog.setVisibility(View.VISIBLE);
                                // Members see a fixed resource message; non-members see the
                                // message text sent by the server.
                                if (memberRankResponse.getData().getIs_member() == 1){
                                    tv_msg.setText(R.string.str_member_msg);
                                }else {
                                    tv_msg.setText(memberRankResponse.getData().getNo_number_house_msg());
                                }
                            }else {
                                layout_loading.setVisibility(View.GONE);
                            }
                        }else {
                            layout_loading.setVisibility(View.GONE);
                        }
                    }

                    // The empty-data, failure and exception callbacks leave the overlay and panel
                    // as they are.
                    @Override
                    public void noDataSuccess(String data) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });

    }


    /**
     * Kept from judgeIs so that tv_detail can choose between the agent link and the member landing
     * page.
     */
    private MemberRankResponse memberRankResponse;

    /**
     * Builds modelParams from the "intent model" extra when editing, else from the saved draft
     * JSON when one exists; otherwise the fresh model with only the token set is used.
     */
    private void initModelParams() {
        modelParams = new PushHouseModel();
        modelParams.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        if (getIntent().getExtras() != null) {
            MyReleaseHouseGson myHouseGson = (MyReleaseHouseGson) getIntent().getExtras().
                    getSerializable("intent model");
            // Extras are assumed to carry a MyReleaseHouseGson under "intent model" whenever any
            // extras are present.
            MyReleaseHouseGson.DataBean houseDetailGson = myHouseGson.getData();

            modelParams.setId(houseDetailGson.getId() + "");
            // Only "dealtype_rent" selects rent; any other deal type is treated as sell. The
            // disabled text view marks the current choice.
            if (houseDetailGson.getType().equals("dealtype_rent")) {
                rentText.setEnabled(false);
                sellText.setEnabled(true);
                modelParams.setType("rent");
            } else {
                rentText.setEnabled(true);
                sellText.setEnabled(false);
                modelParams.setType("sell");
            }

            // Image urls are joined with a trailing comma, e.g. ["a.jpg","b.jpg"] becomes
            // "a.jpg,b.jpg,", the same shape selectImage produces.
            String imgStr = "";
            for (String str : houseDetailGson.getImg()) {
                imgStr += str + ",";
            }
            modelParams.setFace_img(imgStr);

            modelParams.setSold_price(houseDetailGson.getSold_price());
            modelParams.setHouse_type(houseDetailGson.getConfig_type_name_1());
            modelParams.setHouse_type_name(houseDetailGson.getHouse_type_name());
            modelParams.setRoom(houseDetailGson.getBed_room_number());
            modelParams.setBathroom(houseDetailGson.getShower_room_number());
            modelParams.setParking(houseDetailGson.getParking());

            modelParams.setProvince(houseDetailGson.getConfig_city_name_0());
            modelParams.setCity(houseDetailGson.getConfig_city_name_1());
            modelParams.setDistrict(houseDetailGson.getConfig_city_name());

            // Builds the city label, e.g. province "P", city "C" and an empty area give "P,C,"
            // which is trimmed to "P,C".
            String cityStr = houseDetailGson.getProvince() + "," + houseDetailGson.getCity() + "," +
                    houseDetailGson.getArea();
            if (cityStr.endsWith(",")) {
                cityStr = cityStr.substring(0, cityStr.length() - 1);
            } else {
                cityStr = cityStr.substring(0, cityStr.length());
            }
            modelParams.setCity_value(cityStr);
            modelParams.setMaps_lat(String.valueOf(houseDetailGson.getMaps_lat()));
            modelParams.setMaps_lng(String.valueOf(houseDetailGson.getMaps_lng()));
            // A non-empty specific location fills the location row with the reset-address label,
            // so that row counts as filled for checkPublish.
            if (TextUtils.isEmpty(houseDetailGson.getSpecific_location())) {
                modelParams.setLocation_value("");
            } else {
                modelParams.setLocation_value(getString(R.string.str_reset_address));
            }
            modelParams.setSpecific(houseDetailGson.getSpecific_location());
            modelParams.setHouse_name(houseDetailGson.getHouse_name());
            modelParams.setInfo(houseDetailGson.getInfo());
            modelParams.setArea(houseDetailGson.getHouse_area());
            modelParams.setHouse_floor(houseDetailGson.getFloor_location());
            modelParams.setFloor_total(houseDetailGson.getFloor_all());
            modelParams.setDecoration(houseDetailGson.getDecoration());
            modelParams.setDecoration_name(houseDetailGson.getDecoration_name());

            // Rent listings carry deposit and pay counts, sale listings carry a property type; the
            // other pair is left as the new model's default.
            if (modelParams.getType().equals("rent")) {
                modelParams.setDeposit(houseDetailGson.getDeposit());
                modelParams.setPay(houseDetailGson.getPay_times());
            } else {
                modelParams.setProperty(houseDetailGson.getConfig_type_name_3());
                modelParams.setProperty_value(houseDetailGson.getProperty_name());
            }

            // Features and supports are joined with trailing commas, the key format that
            // initOtherAdapter splits and MultipleChoiceActivity receives.
            String featureStr = "";
            for (int i = 0; i < houseDetailGson.getCharacterArr().size(); i++) {
                featureStr += houseDetailGson.getCharacterArr().get(i) + ",";
            }
            modelParams.setFeature(featureStr);

            String supStr = "";
            for (int i = 0; i < houseDetailGson.getSupportArr().size(); i++) {
                supStr += houseDetailGson.getSupportArr().get(i) + ",";
            }
            modelParams.setSupport(supStr);
            modelParams.setArea_code(houseDetailGson.getArea_code());
            modelParams.setOwner_phone(houseDetailGson.getOwner_phone());
        } else if (!PreferenceManager.getInstance().getReleaseHouseParams().equals("")) {
            modelParams = GsonUtil.gsonToBean(PreferenceManager.getInstance().getReleaseHouseParams(), PushHouseModel.class);
            LogUtil.i("---------houseParams获取草稿--");
        }
    }

    /*********************************************************************************
     *                            RecyclerView相关初始化
     ********************************************************************************/

    private void initHouseAdapter() {

        // Builds the six house rows from modelParams and wires their clicks. The row index order
        // is relied on by onActivityResult and the rent/sell toggle.
        houseList = new ArrayList<>();
        // Price is shown with a "$" prefix, e.g. "1500" becomes "$1500"; the click handler strips
        // it again.
        String priceStr = "";
        if (!TextUtils.isEmpty(modelParams.getSold_price())) {
            priceStr = "$" + modelParams.getSold_price();
        }
        // The label array must hold at least six entries, one per house row.
        String[] houseStrArr = getResources().getStringArray(R.array.str_arr_house_type);

        ReleaseNewHouseAdapter.ReleaseModel priceModel;
        // The unit shown after the price depends on the deal type, and the text view for the
        // current type is disabled.
        if (modelParams.getType().equals("sell")) {
            priceModel = new ReleaseNewHouseAdapter.ReleaseModel(2, SOLD_PRICE, houseStrArr[0],
                    priceStr, getString(R.string.houseresource_each_stite));
            rentText.setEnabled(true);
            sellText.setEnabled(false);
        } else {
            priceModel = new ReleaseNewHouseAdapter.ReleaseModel(2, SOLD_PRICE, houseStrArr[0],
                    priceStr, getString(R.string.houseresource_each_month));
            rentText.setEnabled(false);
            sellText.setEnabled(true);
        }
        houseList.add(priceModel);

        ReleaseNewHouseAdapter.ReleaseModel typeModel = new ReleaseNewHouseAdapter.ReleaseModel(0,
                house_type, houseStrArr[1], modelParams.getHouse_type_name(), "");
        houseList.add(typeModel);

        String roomStr = "";

        // The room row stays empty only when bedroom, bathroom and parking are all empty.
        // Otherwise it shows labels with values and seeds tagHouseKey so the picker reopens at
        // those numbers.
        if (TextUtils.isEmpty(modelParams.getRoom()) &&
                TextUtils.isEmpty(modelParams.getBathroom()) && TextUtils.isEmpty(modelParams.getParking())) {
            roomStr = "";

        } else {
            roomStr = getString(R.string.morcondition_bedroom) + modelParams.getRoom() +
                    getString(R.string.morcondition_bathroom) + modelParams.getBathroom() +
                    getString(R.string.morcondition_parking) + modelParams.getParking();
            tagHouseKey = modelParams.getRoom() + "," + modelParams.getBathroom() + "," + modelParams.getParking();
        }
        ReleaseNewHouseAdapter.ReleaseModel houseRoomModel = new ReleaseNewHouseAdapter.ReleaseModel(0,
                house_room_type, houseStrArr[2], roomStr, "");
        houseList.add(houseRoomModel);

        // Strips one trailing comma from the stored city label; getCity_value must not be null
        // here.
        String cityStr = modelParams.getCity_value();
        if (cityStr.endsWith(",")) {
            cityStr = cityStr.substring(0, cityStr.length() - 1);
        } else {
            cityStr = cityStr.substring(0, cityStr.length());
        }
        ReleaseNewHouseAdapter.ReleaseModel cityModel = new ReleaseNewHouseAdapter.ReleaseModel(0,
                city_area, houseStrArr[3], cityStr, "");
        houseList.add(cityModel);

        ReleaseNewHouseAdapter.ReleaseModel locationModel = new ReleaseNewHouseAdapter.ReleaseModel(0,
                location, houseStrArr[4], modelParams.getLocation_value(), "");
        houseList.add(locationModel);

        ReleaseNewHouseAdapter.ReleaseModel addressModel = new ReleaseNewHouseAdapter.ReleaseModel(0,
                address, houseStrArr[5], modelParams.getSpecific(), "");
        houseList.add(addressModel);

        // Nested scrolling is off so the list scrolls with the outer NestedScrollView instead of
        // on its own.
        houseMsgRecycler.setHasFixedSize(true);
        houseMsgRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        houseMsgRecycler.setLayoutManager(layoutManager);
        houseAdapter = new ReleaseNewHouseAdapter(this, houseList);
        houseMsgRecycler.setAdapter(houseAdapter);
        houseAdapter.setOnItemClick(new ReleaseNewHouseAdapter.OnItemClick() {
            @Override
            public void itemClick(ReleaseNewHouseAdapter.ReleaseModel model, int position) {
                // Dispatches on the row key. Price is read back from the row value; the others
                // open a picker, the area screen (request 37), the map (request 30) or the address
                // dialog.
                switch (model.getKey()) {
                    case SOLD_PRICE:
                        // The row value holds the price with its "$" prefix; only the number is
                        // stored, and the generated title and description are rebuilt from it.
                        modelParams.setSold_price(model.getValue().replace("$", ""));
                        initTitleAndContent(ViewShowUtil.getHouseTitle(context, modelParams.getCity_value(),
                                modelParams.getType(),modelParams.getHouse_type_name(),modelParams.getSold_price()));
                        break;
                    case house_type:
                        // The row's type text is passed as the picker title.
                        showHouseType(model.getType(), position);
                        break;
                    case house_room_type:
                        showRoomType(position);
                        break;
                    case city_area:
                        Bundle bundle = new Bundle();
                        startActivityResult(AreaSelectActivity.class,bundle, 37);
                        break;
                    case location:
                        // The map opens only after map permissions are granted; on refusal nothing
                        // happens.
                        PermissionManager.mapPermission(NewReleaseHouseActivity.this, new PermissionManager.PermissionCallBack() {
                            @Override
                            public void success() {
                                AppConfigGson appConfigGson = AppConfig.getInstance().getAppMain();
                                Intent intent;
                                if (appConfigGson.getCountryCode().equals("CN")||appConfigGson.getCountryCode().equals("XX")
                                        ){
                                    intent = new Intent(NewReleaseHouseActivity.this, ActivityMapsBaidu.class);
                                }else{
                                    if (isGoogleMapsInstalled()){
                                        intent = new Intent(NewReleaseHouseActivity.this, ActivityMapsBaidu.class);

                                    }else {
                                        intent = new Intent(NewReleaseHouseActivity.this, ActivityMapsBaidu.class);
                                    }
                                }
                                // The current coordinates are passed so the map can start at the
                                // saved spot; the result arrives as request 30.
                                intent.putExtra("getlocation","1");
                                intent.putExtra("location lng",modelParams.getMaps_lng());
                                intent.putExtra("location lat",modelParams.getMaps_lat());
                                LogUtils.i("--sss--lng----"+modelParams.getMaps_lng()+"----lat----"+modelParams.getMaps_lat());
                                startActivityForResult(intent, 30);
                            }

                            @Override
                            public void fail(List<String> grantedList) {

                            }
                        });

                        break;
                    case address:
                        showAddressDialog(position, modelParams.getSpecific());
                        break;
                }
                // Runs right after the click, before any dialog returns; the confirm callbacks
                // call checkPublish again with the new value.
                checkPublish();
            }
        });
    }

    /**
     * Shows house types by display value, preselects the row's current value, and on confirm
     * stores both the type's name and its display value.
     */
    private void showHouseType(String title, int position) {
        selectWheelView.setTitle(title.replace(":", ""));
        List<String> typeList = new ArrayList<>();
        for (ConfigHouseTypeGson.DataBean.HousetypeBean dataBean : houseTypeList) {
            typeList.add(dataBean.getValue());
        }
        selectWheelView.setContent(typeList);
        // Preselection is by the shown text, so it matches only when the row value equals one of
        // the listed values.
        selectWheelView.setPosition(new String[]{houseList.get(position).getValue()});
        selectWheelView.show();
        selectWheelView.setCallBack(new SelectWheelView.WheelCallBack() {
            @Override
            public void sureBack(List<WheelView<String>> wheelViewList) {
                // typeList was built in houseTypeList order, so the wheel position indexes the
                // same bean, e.g. position 2 gives houseTypeList.get(2).getName().
                String result = houseTypeList.get(wheelViewList.get(0).getSelectedItemPosition()).getName();
                String name = wheelViewList.get(0).getSelectedItemData();
                modelParams.setHouse_type(result);
                modelParams.setHouse_type_name(name);

                houseList.get(position).setValue(name);
                houseAdapter.notifyItemChanged(position);

                // Changing the type regenerates the title and description, overwriting any text
                // the user typed.
                initTitleAndContent(ViewShowUtil.getHouseTitle(context, modelParams.getCity_value(),
                        modelParams.getType(),name,modelParams.getSold_price()));
                checkPublish();
            }
        });
    }

    /**
     * Three wheels for bedrooms, bathrooms and parking, each offering 0 to 999.
     */
    private void showRoomType(int position) {
        List<String> numberList = new ArrayList<>();
        for (int i = 0; i < 1000; i++) {
            numberList.add(String.valueOf(i));
        }
        selectWheelView.setTitle(getString(R.string.morcondition_bedroom), getString(R.string.morcondition_bathroom),
                getString(R.string.morcondition_parking));
        selectWheelView.setContent(numberList, numberList, numberList);
        // Reopens at the last choice by splitting tagHouseKey, e.g. "2,1,0" selects 2, 1 and 0.
        if (!TextUtils.isEmpty(tagHouseKey)) {
            String[] arr = tagHouseKey.split(",");
            selectWheelView.setPosition(arr);
        }
        selectWheelView.show();
        selectWheelView.setCallBack(new SelectWheelView.WheelCallBack() {
            @Override
            public void sureBack(List<WheelView<String>> wheelViewList) {
                String name = "";
                tagHouseKey = "";
                // Builds the row label as each title followed by its value, with one space between
                // entries but none after the last, and rebuilds tagHouseKey with a trailing comma.
                for (int i=0;i<wheelViewList.size();i++) {
                    String str = wheelViewList.get(i).getSelectedItemData();
                    if (i==wheelViewList.size()-1){
                        name += selectWheelView.getTitle().get(i) + str;
                    }else {
                        name += selectWheelView.getTitle().get(i) + str + StringUtils.addSpaceStr(1);
                    }
                    tagHouseKey += str +",";
                }
                // With picks 2, 1 and 0, tagHouseKey is "2,1,0,"; split drops the trailing empty
                // part and yields three values for room, bathroom and parking.
                String[] arr = tagHouseKey.split(",");
                modelParams.setRoom(arr[0]);
                modelParams.setBathroom(arr[1]);
                modelParams.setParking(arr[2]);
                houseList.get(position).setValue(name);
                houseAdapter.notifyItemChanged(position);
                checkPublish();
            }
        });
    }

    /**
     * Floor picker with values 1 to 99; on confirm the floor and total floors are written to the
     * model and shown as "floor/total".
     */
    private void showFloor(int position) {
        List<String> floorList = new ArrayList<>();
        for (int i = 1; i < 100; i++) {
            floorList.add(String.valueOf(i));
        }
        selectWheelView.setTitle(getString(R.string.str_select_floor), getString(R.string.str_total_floor));
        selectWheelView.setFloorContent(floorList);
        if (!TextUtils.isEmpty(tagFloorKey)) {
            String[] arr = tagFloorKey.split(",");
            selectWheelView.setPosition(arr);
        }
        selectWheelView.show();
        selectWheelView.setCallBack(new SelectWheelView.WheelCallBack() {
            @Override
            public void sureBack(List<WheelView<String>> wheelViewList) {
                // e.g. floor 3 of 10 gives tagFloorKey "3,10" and the label "3/10".
                tagFloorKey = wheelViewList.get(0).getSelectedItemData() + "," +
                        wheelViewList.get(1).getSelectedItemData();
                String name = wheelViewList.get(0).getSelectedItemData() + "/" +
                        wheelViewList.get(1).getSelectedItemData();

                String[] arr =  tagFloorKey.split(",");
                modelParams.setHouse_floor(arr[0]);
                modelParams.setFloor_total(arr[1]);
                otherList.get(position).setValue(name);
                otherAdapter.notifyItemChanged(position);
                checkPublish();
            }
        });
    }

    /**
     * Renovation picker, mapped back by wheel position to the matching conditionBeanList entry as
     * in showHouseType.
     */
    private void showDecoration(String title, int position) {
        List<String> decorationList = new ArrayList<>();
        for (ConfigRenovationGson.DataBean.RenovationConditionBean dataBean : conditionBeanList) {
            decorationList.add(dataBean.getValue());
        }
        selectWheelView.setTitle(title.replace(":", ""));
        selectWheelView.setContent(decorationList);
        selectWheelView.setPosition(new String[]{otherList.get(position).getValue()});
        selectWheelView.show();
        selectWheelView.setCallBack(new SelectWheelView.WheelCallBack() {
            @Override
            public void sureBack(List<WheelView<String>> wheelViewList) {
                // The bean name is stored as the decoration code, while the shown text becomes
                // both the decoration name and the row value.
                String decoration = conditionBeanList.get(wheelViewList.get(0).getSelectedItemPosition()).
                        getName();
                modelParams.setDecoration_name(wheelViewList.get(0).getSelectedItemData());
                otherList.get(position).setValue(wheelViewList.get(0).getSelectedItemData());
                modelParams.setDecoration(decoration);
                otherAdapter.notifyItemChanged(position);
                checkPublish();
            }
        });
    }

    /**
     * Deposit and pay wheels offering "" for none, then 1 to 12.
     */
    private void showPay(int position) {
        List<String> payList = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            if (i == 0) {
                payList.add("");
            } else {
                payList.add(String.valueOf(i));
            }
        }
        selectWheelView.setTitle(getString(R.string.str_mortgage), getString(R.string.str_pay));
        selectWheelView.setContent(payList, payList);
        if (!TextUtils.isEmpty(tagPayKey)) {
            String[] arr = tagPayKey.split(",");
            selectWheelView.setPosition(arr);
        }
        selectWheelView.show();
        selectWheelView.setCallBack(new SelectWheelView.WheelCallBack() {
            @Override
            public void sureBack(List<WheelView<String>> wheelViewList) {
                String name = "";
                // The label lists only the parts that were picked, e.g. deposit "" and pay "3"
                // give the pay label, a space and "3"; both empty give "".
                if (TextUtils.isEmpty(wheelViewList.get(0).getSelectedItemData())) {
                    if (TextUtils.isEmpty(wheelViewList.get(1).getSelectedItemData())) {
                        name = "";
                    } else {
                        name = getString(R.string.str_pay) + StringUtils.addSpaceStr(1) +
                                wheelViewList.get(1).getSelectedItemData();
                    }
                } else {
                    if (TextUtils.isEmpty(wheelViewList.get(1).getSelectedItemData())) {
                        name = getString(R.string.str_mortgage) + StringUtils.addSpaceStr(1) +
                                wheelViewList.get(0).getSelectedItemData();
                    } else {
                        name = getString(R.string.str_mortgage) + StringUtils.addSpaceStr(1) +
                                wheelViewList.get(0).getSelectedItemData() + StringUtils.addSpaceStr(1) +
                                getString(R.string.str_pay) + StringUtils.addSpaceStr(1) +
                                wheelViewList.get(1).getSelectedItemData();
                    }
                }

                // Java's split drops trailing empty strings, so ",3" gives ["", "3"] (length 2),
                // "2," gives ["2"] (length 1, the label has the deposit word so deposit is 2 and
                // pay ""), and "," gives an empty array, so both fields are cleared.
                tagPayKey = wheelViewList.get(0).getSelectedItemData() + "," +
                        wheelViewList.get(1).getSelectedItemData();
                String[] arr =  tagPayKey.split(",");
                if (arr.length >=2){
                    modelParams.setDeposit(arr[0]);
                    modelParams.setPay(arr[1]);
                }else if (arr.length == 1){
                    if (name.contains(getString(R.string.str_mortgage))){
                        modelParams.setDeposit(arr[0]);
                        modelParams.setPay("");
                    }else {
                        modelParams.setDeposit("");
                        modelParams.setPay(arr[0]);
                    }
                }else {
                    modelParams.setDeposit("");
                    modelParams.setPay("");
                }

                otherList.get(position).setValue(name);
                otherAdapter.notifyItemChanged(position);
                checkPublish();
            }
        });
    }

    /**
     * Property-type picker used in place of the pay picker for sale listings; the bean name is
     * stored as the property and the shown text as the property value.
     */
    private void showProperty(String title, int position) {
        List<String> propertyList = new ArrayList<>();
        for (ConfigPropertyGson.DataBean.PropertyBean dataBean : propertyBeanList) {
            propertyList.add(dataBean.getValue());
        }
        selectWheelView.setTitle(title.replace(";", ""));
        selectWheelView.setContent(propertyList);
        selectWheelView.setPosition(new String[]{otherList.get(position).getValue()});
        selectWheelView.show();
        selectWheelView.setCallBack(new SelectWheelView.WheelCallBack() {
            @Override
            public void sureBack(List<WheelView<String>> wheelViewList) {
                String result = propertyBeanList.get(wheelViewList.get(0).getSelectedItemPosition()).getName();
                modelParams.setProperty_value(wheelViewList.get(0).getSelectedItemData());
                modelParams.setProperty(result);
                otherList.get(position).setValue(wheelViewList.get(0).getSelectedItemData());
                otherAdapter.notifyItemChanged(position);
                checkPublish();
            }
        });
    }

    /**
     * Every edit in the four watched fields reruns checkPublish, which also saves the draft for a
     * new listing.
     */
    private void setTextWatcherListener(EditText edt) {
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkPublish();
                if (edt == contentEdt) {
                    int sum = s.toString().length();
                    // The counter updates only up to 200 characters; beyond that it keeps its last
                    // shown value.
                    if (sum > 200) {
                        return;
                    }
                    lenthText.setText(sum + "/200");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds the six extra rows. The area row's value is read back from the row on click, and the
     * other rows open pickers or MultipleChoiceActivity.
     */
    private void initOtherAdapter() {
        String[] strArr = getResources().getStringArray(R.array.str_arr_house_other_msg);
        otherList = new ArrayList<>();
        ReleaseNewHouseAdapter.ReleaseModel areaModel = new ReleaseNewHouseAdapter.ReleaseModel(2,
                area, strArr[0], modelParams.getArea(), getString(R.string.str_area_square));
        otherList.add(areaModel);

        String floorStr = "";
        // Floor shows as "floor/total" and seeds tagFloorKey only when a floor is set.
        if (TextUtils.isEmpty(modelParams.getHouse_floor())) {
            floorStr = "";
        } else {
            floorStr = modelParams.getHouse_floor() + "/" + modelParams.getFloor_total();
            tagFloorKey = modelParams.getHouse_floor() + "," + modelParams.getFloor_total();
        }
        ReleaseNewHouseAdapter.ReleaseModel floorModel = new ReleaseNewHouseAdapter.ReleaseModel(0, floor,
                strArr[1], floorStr, "");
        otherList.add(floorModel);

        ReleaseNewHouseAdapter.ReleaseModel decorationModel = new ReleaseNewHouseAdapter.ReleaseModel(0,
                decoration, strArr[2], modelParams.getDecoration_name(), "");
        otherList.add(decorationModel);

        ReleaseNewHouseAdapter.ReleaseModel payModel;
        // Row 3 shows the property type for sale listings and a deposit/pay summary for rent,
        // under different labels but with the same "pay" key.
        if (modelParams.getType().equals("sell")) {
            payModel = new ReleaseNewHouseAdapter.ReleaseModel(0, pay, getString(R.string.str_release_property),
                    modelParams.getProperty_value(), "");
        } else {
            String payStr;
            if (TextUtils.isEmpty(modelParams.getDeposit())) {
                if (TextUtils.isEmpty(modelParams.getPay())) {
                    payStr = "";
                } else {
                    payStr = getString(R.string.str_pay) + modelParams.getPay();
                }
            } else {
                if (TextUtils.isEmpty(modelParams.getPay())) {
                    payStr = getString(R.string.str_mortgage) + modelParams.getDeposit();
                } else {
                    payStr = getString(R.string.str_mortgage) + modelParams.getDeposit() + StringUtils.addSpaceStr(1) +
                            getString(R.string.str_pay) + modelParams.getPay();
                }
            }
            // Seeds the pay picker's preselection; with both values empty it is "," and split
            // gives no entries.
            tagPayKey = modelParams.getDeposit() + "," + modelParams.getPay();
            payModel = new ReleaseNewHouseAdapter.ReleaseModel(0, pay, strArr[3], payStr, "");
        }
        otherList.add(payModel);

        // Stored feature names are mapped to display values in the order of the stored keys; empty
        // parts are skipped, e.g. "a,b," shows "A,B" when those names map to A and B.
        String featureArr[] = modelParams.getFeature().split(",");
        String featureStr = "";
        for (String str : featureArr) {
            for (int i = 0; i < characterTypeBeanList.size(); i++) {
                if (!TextUtils.isEmpty(str)) {
                    if (str.equals(characterTypeBeanList.get(i).getName())) {
                        featureStr += characterTypeBeanList.get(i).getValue() + ",";
                    }
                }
            }
        }
        // Removes the final comma added by the loop.
        if (featureStr.endsWith(",")) {
            featureStr = featureStr.substring(0, featureStr.length() - 1);
        }
        ReleaseNewHouseAdapter.ReleaseModel featureModel = new ReleaseNewHouseAdapter.ReleaseModel(0,
                feature, strArr[4], featureStr, "");
        otherList.add(featureModel);

        // Supports are matched on the config id rather than the name, unlike features.
        String supportArr[] = modelParams.getSupport().split(",");
        String supportStr = "";
        for (String str : supportArr) {
            for (int i = 0; i < supportList.size(); i++) {
                if (!TextUtils.isEmpty(str)) {
                    if (str.equals(supportList.get(i).getId())) {
                        supportStr += supportList.get(i).getValue() + ",";
                    }
                }
            }
        }
        if (supportStr.endsWith(",")) {
            supportStr = supportStr.substring(0, supportStr.length() - 1);
        }
        ReleaseNewHouseAdapter.ReleaseModel supportModel = new ReleaseNewHouseAdapter.ReleaseModel(0,
                support, strArr[5], supportStr, "");
        otherList.add(supportModel);

        otherMsgRecycler.setHasFixedSize(true);
        otherMsgRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        otherMsgRecycler.setLayoutManager(layoutManager);
        otherAdapter = new ReleaseNewHouseAdapter(this, otherList);
        otherMsgRecycler.setAdapter(otherAdapter);
        otherAdapter.setOnItemClick(new ReleaseNewHouseAdapter.OnItemClick() {
            @Override
            public void itemClick(ReleaseNewHouseAdapter.ReleaseModel model, int position) {
                switch (model.getKey()) {
                    case area:
                        // The area row value is stored as typed; no picker is involved.
                        modelParams.setArea(model.getValue());
                        break;
                    case floor:
                        showFloor(position);
                        break;
                    case decoration:
                        showDecoration(model.getType(), position);
                        break;
                    case pay:
                        // Row 3 opens the property picker or the pay picker depending on the
                        // current deal type.
                        if (modelParams.getType().equals("sell")) {
                            showProperty(model.getType(), position);
                        } else {
                            showPay(position);
                        }
                        break;
                    case feature:
                        // Opens the multi-choice screen with the current keys. Features return as
                        // request 77 and supports as 78, each with "key" and "value" extras.
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getString(R.string.housetypedata_charact));
                        bundle.putString("type", "特点");
                        bundle.putString("key", modelParams.getFeature());
                        startActivityResult(MultipleChoiceActivity.class, bundle, 77);
                        break;
                    case support:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("title", getString(R.string.detail_house_suppot));
                        bundle1.putString("type", "配套设施");
                        bundle1.putString("key", modelParams.getSupport());
                        startActivityResult(MultipleChoiceActivity.class, bundle1, 78);
                        break;
                }
            }
        });
    }

    /**
     * Writes the same generated text into both the title and the description and refreshes the
     * counter.
     */
    private void initTitleAndContent(String str) {
        titleEdt.setText(str);
        contentEdt.setText(str);
        lenthText.setText(contentEdt.getText().toString().length()+"/200");
    }

    /**
     * Click handler bound through ButterKnife for the deal-type toggle, the collapsible section
     * headers, the phone and code controls, publish, and the limit panel buttons.
     */
    @OnClick({R.id.house_info_click_layout, R.id.house_msg_click_layout,
            R.id.image_click_layout,
            R.id.other_click_layout, R.id.type_click_layout, R.id.phone_click_layout, R.id.publish_btn,
            R.id.text_country_number, R.id.login_code_text, R.id.rent_text, R.id.sell_text,
            R.id.tv_detail, R.id.tv_back
    })
    @Override
    protected void onMultiClick(View v) {
        // Fast repeated taps are ignored.
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // Switching to rent clears the property fields, changes the price unit, and turns row
            // 3 into an empty payment row before regenerating the title.
            case R.id.rent_text:
                modelParams.setType("rent");
                modelParams.setProperty("");
                modelParams.setProperty_value("");
                rentText.setEnabled(false);
                sellText.setEnabled(true);
                houseList.get(0).setUnit(getString(R.string.houseresource_each_month));
                otherList.get(3).setType(getString(R.string.str_release_payment));
                otherList.get(3).setValue("");
                houseAdapter.notifyItemChanged(0);
                otherAdapter.notifyItemChanged(3);
                initTitleAndContent(ViewShowUtil.getHouseTitle(context, modelParams.getCity_value(),
                        modelParams.getType(),modelParams.getHouse_type_name(),modelParams.getSold_price()));
                checkPublish();
                break;
            case R.id.sell_text:
                // Switching to sell clears deposit and pay and turns row 3 into an empty property
                // row; the key stays "pay", so the click handler decides by type.
                modelParams.setType("sell");
                modelParams.setPay("");
                modelParams.setDeposit("");
                rentText.setEnabled(true);
                sellText.setEnabled(false);
                houseList.get(0).setUnit(getString(R.string.houseresource_each_stite));
                otherList.get(3).setType(getString(R.string.str_release_property));
                otherList.get(3).setValue("");
                houseAdapter.notifyItemChanged(0);
                otherAdapter.notifyItemChanged(3);
                initTitleAndContent(ViewShowUtil.getHouseTitle(context, modelParams.getCity_value(),
                        modelParams.getType(),modelParams.getHouse_type_name(),modelParams.getSold_price()));
                checkPublish();
                break;
            // Each header toggles its section between shown and gone and rotates its arrow: 180 to
            // 0 when opening, 0 to 180 when closing.
            case R.id.house_info_click_layout:
                houseInfoLayout.setVisibility(houseInfoLayout.getVisibility() == View.VISIBLE ?
                        View.GONE : View.VISIBLE);
                if (houseInfoLayout.getVisibility() == View.VISIBLE) {
                    AnimationUtil.rotation(houseInfoImg, 180, 0, 200);
                } else {
                    AnimationUtil.rotation(houseInfoImg, 0, 180, 200);
                }
                break;
            case R.id.house_msg_click_layout:
                houseMsgRecycler.setVisibility(houseMsgRecycler.getVisibility() == View.VISIBLE ?
                        View.GONE : View.VISIBLE);
                if (houseMsgRecycler.getVisibility() == View.VISIBLE) {
                    AnimationUtil.rotation(msgImg, 180, 0, 200);
                } else {
                    AnimationUtil.rotation(msgImg, 0, 180, 200);
                }
                break;
            case R.id.image_click_layout:
                recyclerLayout.setVisibility(recyclerLayout.getVisibility() == View.VISIBLE ?
                        View.GONE : View.VISIBLE);
                if (recyclerLayout.getVisibility() == View.VISIBLE) {
                    AnimationUtil.rotation(houseImgImg, 180, 0, 200);
                } else {
                    AnimationUtil.rotation(houseImgImg, 0, 180, 200);
                }
                break;
            case R.id.other_click_layout:
                otherMsgRecycler.setVisibility(otherMsgRecycler.getVisibility() == View.VISIBLE ?
                        View.GONE : View.VISIBLE);
                // Only this section's open state is stored in the model, so it is the one restored
                // from a draft in initData.
                modelParams.setVisible(otherMsgRecycler.getVisibility() == View.VISIBLE);
                if (otherMsgRecycler.getVisibility() == View.VISIBLE) {
                    AnimationUtil.rotation(otherMsgImg, 180, 0, 200);
                } else {
                    AnimationUtil.rotation(otherMsgImg, 0, 180, 200);
                }
                break;
            case R.id.type_click_layout:
                typeLayout.setVisibility(typeLayout.getVisibility() == View.VISIBLE ?
                        View.GONE : View.VISIBLE);
                if (typeLayout.getVisibility() == View.VISIBLE) {
                    AnimationUtil.rotation(typeImg, 180, 0, 200);
                } else {
                    AnimationUtil.rotation(typeImg, 0, 180, 200);
                }
                break;
            case R.id.phone_click_layout:
                phoneLayout.setVisibility(phoneLayout.getVisibility() == View.VISIBLE ?
                        View.GONE : View.VISIBLE);
                if (phoneLayout.getVisibility() == View.VISIBLE) {
                    AnimationUtil.rotation(contactImg, 180, 0, 200);
                } else {
                    AnimationUtil.rotation(contactImg, 0, 180, 200);
                }
                break;
            // Opens the country-code list with the current code as default; the choice returns as
            // request 10.
            case R.id.text_country_number:
                Intent intent = new Intent(NewReleaseHouseActivity.this, CountryCodeActivity.class);
                intent.putExtra("default", phoneCode.getText().toString());
                startActivityForResult(intent, 10);
                break;
            case R.id.login_code_text:
                getVerify();
                break;
            // The phone is rechecked here; the button is then disabled until the upload or post
            // fails, so it cannot be pressed twice.
            case R.id.publish_btn:
                if (phoneEdt.getText().toString().length() <= 0) {
                    ToastUtil.showToast(context, getString(R.string.login_by_phone_input_hint));
                    return;
                }
                publish.setEnabled(false);
                uploadPic(new ImageLoadBack() {
                    @Override
                    public void success(String path) {
                        // Receives the uploaded image path string that startPush sends as
                        // face_img.
                        startPush(path);
                    }

                    @Override
                    public void fail() {
                        publish.setEnabled(true);
                    }
                });
                break;
            // Members open the agent app link with a VIEW intent; non-members get the member
            // landing page in a web view. Nothing happens before judgeIs has a reply.
            case R.id.tv_detail:
                if (memberRankResponse != null){
                    if (memberRankResponse.getData().getIs_member() == 1){
                        Intent intent2 = new Intent();
                        intent2.setAction("android.intent.action.VIEW");
                        intent2.setData(Uri.parse(memberRankResponse.getData().getAgent_app_url()));
                        startActivity(intent2);
                    }else {
                        WebViewIntent.intentUrl(this,memberRankResponse.getData().getMember_landing_url());
                    }
                }
                break;
            case R.id.tv_back:
                    finish();
                break;
        }
    }

    /**
     * Gives the base class the comma-joined image paths stored in the model.
     */
    @Override
    protected String imagePath() {
        return modelParams.getFace_img();
    }

    /**
     * Reruns the form check after a delete, and disables publishing when listSize was 1.
     */
    @Override
    protected void deleteImage(LocalMedia data, int position, int listSize) {
        checkPublish();
        if (listSize == 1) {
            publish.setEnabled(false);
        }
    }

    /**
     * Joins the non-empty local paths with a trailing comma, e.g. two images give "p1,p2,", and
     * stores them as face_img.
     */
    @Override
    protected void selectImage(List<LocalMedia> selectList) {
        this.selectList = selectList;
        String imgStr = "";
        for (int i = 0; i < this.selectList.size(); i++) {
            LocalMedia localMedia = this.selectList.get(i);
            if (!TextUtils.isEmpty(localMedia.getPath())) {
                imgStr += localMedia.getPath() + ",";
            }
        }
        modelParams.setFace_img(imgStr);
        checkPublish();
    }

    /*********************************************************************************
     *                                  校验
     ********************************************************************************/

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 这里来判断是否点击屏幕非输入框区域，如果是，就隐藏掉键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // When the focused view's keyboard is hidden, the touch down is consumed and not
                // passed on to other views.
                if (hideInputMethod(this, v)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Same rule as the header back arrow: new listings save the draft before closing, and edits
     * use the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getExtras() == null) {
            checkPublish();
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Requests a verification code for the entered phone and country code; an empty phone shows an
     * error on the field instead.
     */
    private void getVerify() {
        if (TextUtils.isEmpty(phoneEdt.getText())) {
            phoneEdt.setError(getString(R.string.bingphone_phonenumber_input));
            return;
        }

        // The countdown starts before the request is sent, and the callbacks below stop it again.
        timerUtil.start();
        VerifyRequest request = new VerifyRequest();
        request.setArea_code(phoneCode.getText().toString());
        request.setPhone(phoneEdt.getText().toString());
        // Fixed text value sent with every request from this screen.
        request.setText("zhucedenglu");

        MyEasyHttp.create(NewReleaseHouseActivity.this).addUrl(BaseService.getVerify)
                .addPostBean(request).requestPost(new EasyCallBack() {
            @Override
            public void onSuccess(String data) {

            }

            // Reaches the server but with no data: its message is shown and the countdown is reset
            // so another code can be requested.
            @Override
            public void noDataSuccess(String data) {
                CheckCodeResponse codeResponse = new Gson().fromJson(data, CheckCodeResponse.class);
                ToastUtils.showShort(codeResponse.getMsg());
                if (!NewReleaseHouseActivity.this.isFinishing()) {
                    timerUtil.cancel();
                    timerUtil.onFinish();
                }
            }

            @Override
            public void onFail(Exception e) {
                // The countdown is reset only while the activity is still alive.
                if (!NewReleaseHouseActivity.this.isFinishing()) {
                    timerUtil.cancel();
                    timerUtil.onFinish();
                }
            }

            @Override
            public void onExceptionError(Exception e) {

            }
        });

    }

    /**
     * Saves the draft first, then enables publish only when images, all six house rows, title,
     * description, phone and, if its row is shown, the code are filled; the first missing item
     * disables the button.
     */
    private void checkPublish() {
        cacheDraft();
        if (TextUtils.isEmpty(modelParams.getFace_img())) {
            publish.setEnabled(false);
            return;
        }
        // Only the house rows are required; the extra rows in otherList are not checked.
        for (int i = 0; i < houseList.size(); i++) {
            if (TextUtils.isEmpty(houseList.get(i).getValue())) {
                publish.setEnabled(false);
                return;
            }
        }

        if (TextUtils.isEmpty(titleEdt.getText()) || TextUtils.isEmpty(contentEdt.getText())) {
            publish.setEnabled(false);
            return;
        }

        if (TextUtils.isEmpty(phoneEdt.getText())) {
            publish.setEnabled(false);
            return;
        }

        if (codeLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(codeEdt.getText())) {
            publish.setEnabled(false);
            return;
        }

        publish.setEnabled(true);
    }

    /**
     * Copies the text fields into the model, then stores the model as JSON in preferences, but
     * only when no extras were passed.
     */
    private void cacheDraft() {
        //文字数据
        modelParams.setOwner_phone(phoneEdt.getText().toString());
        modelParams.setHouse_name(titleEdt.getText().toString());
        modelParams.setInfo(contentEdt.getText().toString());
        modelParams.setArea_code(phoneCode.getText().toString());
        // The code field is shown only when isLoggedOut() is true, so the code is stored only in that
        // case.
        if (isLoggedOut()){
            modelParams.setPhone_code(codeEdt.getText().toString());
        }

        //如果是手机端的数据 每次填写，缓存一份，下次进来可以有基础数据
        if (getIntent().getExtras() == null) {
            // Draft writes happen on every check for a new listing, so the saved draft tracks each
            // keystroke and picker change.
            LogUtil.i("---------houseParams保存草稿--");
            PreferenceManager.getInstance().setReleaseHouseParams(GsonUtil.gsonToString(modelParams));
        }
    }

    private void startPush(String imgs) {
        // The uploaded path string replaces the local image paths before the model is posted.
        modelParams.setFace_img(imgs);
        LogUtil.i("-------houseParams提交-----");
        MyEasyHttp.create(this).addUrl("wehome/newPublishHouse").addPostBean(modelParams)
                .showDialog(true).showToast(true).post(new EasyCallBack() {
            @Override
            public void onSuccess(String data) {
                // When isLoggedOut() is true, the reply carries a login token. That token and the
                // entered phone become the stored current user.
                if (isLoggedOut()) {
                    LoginGson loginGson = GsonUtil.gsonToBean(data, LoginGson.class);
                    PreferenceUtil.commitString("USERNAME_CURRENT", phoneEdt.getText().toString());
                    PreferenceUtil.commitString("USERTOKEN_CURRENT", loginGson.getToken());
                }
                // A new listing clears its draft and opens the success screen with the fixed type
                // string; an edit returns result 67 to its caller.
                if (getIntent().getExtras() == null) {
                    PreferenceManager.getInstance().setReleaseHouseParams("");
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "发布房源");
                    startActivity(PublishSuccessActivity.class, bundle);
                }else {
                    setResult(67);
                }
                finish();
            }

            // Any non-success outcome re-enables publish so the user can retry.
            @Override
            public void noDataSuccess(String data) {
                publish.setEnabled(true);
            }

            @Override
            public void onExceptionError(Exception e) {
                publish.setEnabled(true);
            }

            @Override
            public void onFail(Exception e) {
                publish.setEnabled(true);
            }
        });

    }

    /**
     * Applies results from the country list (10), map (30), area screen (37) and multi-choice
     * screens (77 features, 78 supports), always ending with a row refresh and, for most,
     * checkPublish.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen returns no data and leaves the form unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 10://选择国家编码
                String stringExtra_c = data.getExtras().getString("result", "");
                phoneCode.setText(stringExtra_c);
                break;
            case 30://获取地址信息
                // A map result sets location row 4 to the reset-address label and address row 5 to
                // the returned city name; coordinates come from "locationinfos".
                if (data.hasExtra("locationinfos")){
                    String name = data.getStringExtra("locationinfos");
                    String addr = data.getStringExtra("cityname");
                    houseList.get(4).setValue(getString(R.string.str_reset_address));
                    modelParams.setLocation_value(getString(R.string.str_reset_address));
                    houseAdapter.notifyItemChanged(4);

                    houseList.get(5).setValue(addr);
                    modelParams.setSpecific(addr);
                    houseAdapter.notifyItemChanged(5);

                    // "locationinfos" is read as "lat,lng", e.g. "22.3,114.1" sets lat 22.3 and
                    // lng 114.1; a single part leaves the old coordinates.
                    String[] latLngArr = name.split(",");
                    if (latLngArr.length >= 2){
                        modelParams.setMaps_lat(latLngArr[0]);
                        modelParams.setMaps_lng(latLngArr[1]);
                    }
                }
                checkPublish();
                break;
            case 37:
                // A new city replaces the coordinates with those the area screen returned, and
                // clears location and address because they belonged to the old city.
                if (data.getExtras() != null) {
                    String city_id = data.getExtras().getString("cityid", "");
                    String city_name = data.getExtras().getString("cityname", "");

                    double lng = data.getExtras().getDouble("location lng");
                    double lat = data.getExtras().getDouble("location lat");
                    modelParams.setMaps_lng(lng+"");
                    modelParams.setMaps_lat(lat+"");

                    houseList.get(3).setValue(city_name);
                    modelParams.setCity_value(city_name);
                    houseAdapter.notifyItemChanged(3);

                    houseList.get(4).setValue("");
                    modelParams.setLocation_value("");
                    houseAdapter.notifyItemChanged(4);

                    houseList.get(5).setValue("");
                    modelParams.setSpecific("");
                    houseAdapter.notifyItemChanged(5);


                    //刷新标题
                    initTitleAndContent(ViewShowUtil.getHouseTitle(context, city_name,
                            modelParams.getType(),modelParams.getHouse_type_name(),modelParams.getSold_price()));

                    // The id is split into up to three codes for province, city and district, e.g.
                    // "12,34" sets province and city only and leaves district as it was.
                    String city_code[] = city_id.split(",");
                    for (int i = 0; i < city_code.length; i++) {
                        switch (i) {
                            case 0:
                                modelParams.setProvince(city_code[i]);
                                break;
                            case 1:
                                modelParams.setCity(city_code[i]);
                                break;
                            case 2:
                                modelParams.setDistrict(city_code[i]);
                                break;
                        }
                    }
                    checkPublish();
                }
                break;
            case 77://特点
                if (data.getExtras() != null) {
                    // "key" becomes the stored feature keys and "value" the shown text of row 4.
                    String key = data.getExtras().getString("key");
                    String value = data.getExtras().getString("value");
                    modelParams.setFeature(key);
                    otherList.get(4).setValue(value);
                    otherAdapter.notifyItemChanged(4);
                    checkPublish();
                }
                break;
            case 78://配套设施
                if (data.getExtras() != null) {
                    // Same as features, for the support keys and row 5.
                    String key = data.getExtras().getString("key");
                    String value = data.getExtras().getString("value");
                    modelParams.setSupport(key);
                    otherList.get(5).setValue(value);
                    otherAdapter.notifyItemChanged(5);
                    checkPublish();
                }
                break;
        }
    }

    /**
     * Opens an edit dialog prefilled with the current address; confirm stores the text in the
     * model and the row, and cancel does nothing.
     */
    private void showAddressDialog(int position, String str) {
        DefaultDialog.editDialog(this, str, R.string.str_modify_address, R.string.app_confirm,
                R.string.app_cancel, new DefaultDialog.EditCallBack() {
                    @Override
                    public void rightBack(String editStr) {
                        modelParams.setSpecific(editStr);
                        houseList.get(position).setValue(editStr);
                        houseAdapter.notifyItemChanged(position);
                        checkPublish();
                    }

                    @Override
                    public void leftBack() {

                    }
                });
    }

    /**
     * Dismisses the draft dialog and stops the countdown so neither outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        draftDialog.cancel();
        if (timerUtil != null) {
            timerUtil.cancel();
        }
    }

    private SelectDialog<String> draftDialog;

    /**
     * Styles the draft options and acts on them. Position 0 is a small, disabled header; 1 is the
     * highlighted save option; the rest use the base colour.
     */
    private class DraftBack implements SelectDialog.SelectCallBack<String> {

        @Override
        public void convert(TextView textView, String s, int position) {
            if (position == 0){
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimension(R.dimen.sp_12));
                textView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_base_3));
                textView.setEnabled(false);
            }else if (position == 1){
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimension(R.dimen.sp_15));
                textView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_main_default));
                textView.setEnabled(true);
            }else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimension(R.dimen.sp_15));
                textView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_base_1));
                textView.setEnabled(true);
            }
            textView.setText(s);
        }

        /**
         * Save runs checkPublish, which writes the draft, then closes; discard empties the stored
         * draft and closes. Cancel and the header do nothing.
         */
        @Override
        public void onItemClick(String s, int position) {
            switch (position) {
                case 0:
                    break;
                case 1:
                    checkPublish();
                    finish();
                    break;
                case 2:
                    PreferenceManager.getInstance().setReleaseHouseParams("");
                    finish();
                    break;
            }
        }
    }

    /**
     * Post body for the member-rank request, carrying only the login token.
     */
    private class RequestBean{
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
