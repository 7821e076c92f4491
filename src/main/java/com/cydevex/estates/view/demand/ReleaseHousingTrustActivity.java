/*
 * Builds or edits a housing sell-out or rent-out demand request and posts it to the server.
 * initView either takes a ReleaseDemandRquest from the intent extra "data" (editing, which
 * pre-fills the fields) or creates a fresh one whose type comes from the "type" extra (new entry).
 * Every text change, house-type pick and area pick reruns checkPublish to enable or disable the
 * submit button. Submitting runs description, fills the phone fields, then startPush posts either
 * the request itself or a trimmed ReleaseDemandNewRquest copy. The site key "znz" also decides
 * where house types come from and how the country and the area label are worked out.
 */
package com.cydevex.estates.view.demand;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.LoginGson;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigNewCityGson;
import com.cydevex.estates.gson.configgson.ConfigNewDataGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.request.ReleaseDemandRquest;
import com.cydevex.estates.request.ReleaseDemandNewRquest;
import com.cydevex.estates.request.login.VerifyRequest;
import com.cydevex.estates.response.CountryMobilePrefixBean;
import com.cydevex.estates.response.auth.CheckCodeResponse;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ScreenUtils;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.TimerUtil;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.view.CountryCodeActivity;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.ui.AreaSelectActivity;
import com.cydevex.estates.widget.dwidget.SelectWheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseHousingTrustActivity extends BaseEventActivity {

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.text_country_number)
    TextView phoneCode;
    @BindView(R.id.code_edt)
    EditText codeEdt;
    @BindView(R.id.base_title_text)
    TextView base_title_text;
    @BindView(R.id.code_layout)
    LinearLayout codeLayout;
    @BindView(R.id.phone_number_edt)
    EditText phoneEdt;
    @BindView(R.id.login_code_text)
    TextView codeText;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.iv_country)
    ImageView iv_country;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.lin_phone)
    LinearLayout lin_phone;

    /**
     * Wheel picker created once in initView and reused by every showHouseType call.
     */
    private SelectWheelView selectWheelView;
    private int type;
    /**
     * The request being built; it comes from the "data" extra or is created in initView, then is
     * changed by the pickers, description and startPush before it is posted.
     */
    private ReleaseDemandRquest releaseDemandRquest;
    /**
     * Copy of the request holding only the fields the non-"znz" endpoint takes; it is built in
     * startPush only when the site key is not "znz".
     */
    ReleaseDemandNewRquest releaseDemandNewRquest ;
    /**
     * Stored user info; a non-empty mobile hides the phone and code rows, relaxes checkPublish,
     * and makes startPush send the stored phone instead of the typed one.
     */
    private UserInfoGson infoGson;
    /**
     * Countdown shown on the get-code text; getVerify starts it, and it is cancelled on verify
     * failure and in onDestroy.
     */
    private TimerUtil timerUtil;
    /**
     * True only when no request came in the intent; on a successful post it chooses between
     * opening the result screen (true) and returning result code 100 (false).
     */
    private boolean isIntentRe = true;
    /**
     * Area label for an edited request: space-joined region values under "znz", or the request's
     * own address otherwise.
     */
    String area;

    /**
     * House-type options as name/value pairs; the name is stored in the request and the value is
     * shown to the user.
     */
    private List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypeList;

    /**
     * Layout resource that the base activity inflates.
     */
    @Override
    protected int setContentView() {
        return R.layout.activity_release_housing_trust;
    }

    @Override
    protected void initView() {
        // The extras bundle itself is dereferenced here, while the "data" entry may be absent,
        // leaving null and sending the code into the new-request branch below.
        releaseDemandRquest = (ReleaseDemandRquest) getIntent().getExtras().getSerializable("data");
        area = "";
        if(PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            // Under "znz" the house types are taken directly from the config's housetype list.
            AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
                @Override
                public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> housetype, List<ConfigSupportGson.DataBean.GetSupportBean> getSupport, List<ConfigPropertyGson.DataBean.PropertyBean> property, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> charactertype, List<ConfigRenovationGson.DataBean.RenovationConditionBean> renovationCondition, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> allCity) {
                    houseTypeList = housetype;
                }
            });

            // Only for an edited request: resolve the stored region names into a display label.
            if((releaseDemandRquest  != null)) {
                AppConfig.getInstance().getConfigAllAreaData(new AppConfig.ConfigAllAreaCallBack() {
                    @Override
                    public void success(List<ConfigAllCityGson.DataBean.AllCityDataBean> allCity) {
                        // Walks four levels (country, province, city, district), matching each
                        // node's name against the request's field for that level. It appends the
                        // matched value after a space and descends only into a matched node's
                        // children. Example: country "KH" and province "PP" whose values are "X"
                        // and "Y" give " X Y". The label starts with a space because area begins
                        // as "".
                        for (int i = 0; i < allCity.size(); i++) {
                            ConfigAllCityGson.DataBean.AllCityDataBean bean = allCity.get(i);
                            if (releaseDemandRquest.getCountry() != null &&bean.getName().equals(releaseDemandRquest.getCountry())) {
                                area = (area + " " + bean.getValue());
                                if (bean.getChildren() != null) {
                                    for (int j = 0; j < bean.getChildren().size(); j++) {
                                        ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX bean2 = bean.getChildren().get(j);
                                        if (releaseDemandRquest.getProvince() != null &&bean2.getName().equals(releaseDemandRquest.getProvince())) {
                                            area = area + " " + bean2.getValue();
                                            if (bean2.getChildren() != null) {
                                                for (int l = 0; l < bean2.getChildren().size(); l++) {
                                                    ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX bean3 = bean2.getChildren().get(l);
                                                    if (releaseDemandRquest.getCity() != null&&bean3.getName().equals(releaseDemandRquest.getCity())) {
                                                        area = area + " " + bean3.getValue();

                                                        if (bean3.getChildren() != null) {
                                                            for (int m = 0; m < bean3.getChildren().size(); m++) {
                                                                ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean bean4 = bean3.getChildren().get(m);
                                                                if (releaseDemandRquest.getDistrict() != null &&bean4.getName().equals(releaseDemandRquest.getDistrict())) {
                                                                    area = area + " " + bean4.getValue();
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
            }

        }else {
            // Outside "znz" the house types come from the new config data and are converted to the
            // same bean type.
            AppConfig.getInstance().getConfigNewData(new AppConfig.ConfigNewCallBack() {
                @Override
                public void success(ConfigNewDataGson configNewDataGson) {

                    houseTypeList = new ArrayList<>();
                    for (ConfigNewDataGson.DataBean.HousetypeBean data: configNewDataGson.getData().getHousetype()) {
                        ConfigHouseTypeGson.DataBean.HousetypeBean housetypeBean  = new ConfigHouseTypeGson.DataBean.HousetypeBean();
                        // The uuid goes into name and the title into value, so the rest of the
                        // screen handles both config sources the same way.
                        housetypeBean.setName(data.getUuid());
                        housetypeBean.setValue(data.getTitle());
                        houseTypeList.add(housetypeBean);
                    }

                }
            });

            // Outside "znz" the label is simply the request's address, and only when that address
            // is non-empty.
            if(releaseDemandRquest  != null&&(releaseDemandRquest.getAddress() != null&&!releaseDemandRquest.getAddress().isEmpty())) {
                area = releaseDemandRquest.getAddress();
            }
        }

        selectWheelView = new SelectWheelView(this);
        infoGson = GsonUtil.gsonToBean(PreferenceManager.getInstance().getUserInfo(), UserInfoGson.class);
        // A stored non-empty mobile hides the phone row; with no user info, or an empty mobile,
        // the row stays visible.
        if (infoGson != null&&!infoGson.getData().getMobile().isEmpty()) {
            lin_phone.setVisibility(View.GONE);
        } else {
            lin_phone.setVisibility(View.VISIBLE);
        }
        // 120-second countdown ticking every second, drawn on codeText.
        timerUtil = new TimerUtil(codeText, 1000 * 120, 1000);
        // Default country code from preferences; the edit branch below overwrites it with the
        // request's own code.
        phoneCode.setText(PreferenceManager.getInstance().getCountryCode());
        // One watcher shared by four fields, so any edit re-evaluates whether the submit button is
        // enabled.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkPublish();
            }
        };
        et_content.addTextChangedListener(textWatcher);
        et_address.addTextChangedListener(textWatcher);
        phoneEdt.addTextChangedListener(textWatcher);
        codeEdt.addTextChangedListener(textWatcher);
        // New request: fill the fixed source fields that identify this entry point.
        if (releaseDemandRquest == null) {
            releaseDemandRquest = new ReleaseDemandRquest();
            releaseDemandRquest.setComefrom("5");
            releaseDemandRquest.setFrom_page_id(7);
            releaseDemandRquest.setFrom_type_id(51);
            // A "type" extra of 1 means sell-out; any other value, including a missing key that
            // getInt reads as 0, means rent-out.
            if (1 == getIntent().getExtras().getInt("type")) {
                base_title_text.setText(getString(R.string.str_housing_n1_1));
                releaseDemandRquest.setType("demand_sell_out");
            } else {
                base_title_text.setText(getString(R.string.str_housing_n2_1));
                releaseDemandRquest.setType("demand_rent_out");
            }
            // When isLoggedOut() is false, the stored USERTOKEN_CURRENT (default "") is attached to
            // the request.
            if (!isLoggedOut()) {
                releaseDemandRquest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
            }
        } else {
            isIntentRe = false;
            // Any type other than "demand_sell_out" gets the rent-out title.
            if ("demand_sell_out".equals(releaseDemandRquest.getType())) {
                base_title_text.setText(getString(R.string.str_housing_n1_1));
            } else {
                base_title_text.setText(getString(R.string.str_housing_n2_1));
            }

            if (!isLoggedOut()) {
                releaseDemandRquest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
            }

            tv_area .setText(area);

            // Shows the value of every house type whose name equals the stored house_type; when
            // several match, the last one wins.
            for (ConfigHouseTypeGson.DataBean.HousetypeBean bean : houseTypeList) {
                if (releaseDemandRquest.getHouse_type().equals(bean.getName())) {
                    tv_type.setText(bean.getValue());
                }
            }
            et_address.setText(releaseDemandRquest.getAddress_user());
            et_content.setText(releaseDemandRquest.getUser_remark());
            phoneEdt.setText(releaseDemandRquest.getPhone());
            // The request's area code replaces the preference default, so the flag lookup below
            // uses the edited request's code.
            phoneCode.setText(releaseDemandRquest.getArea_code());
        }
        // Flag lookup: parse data.countryMobilePrefix from the stored config JSON and load the
        // image of the entry whose prefix matches the current code text.
        String config = PreferenceManager.getInstance().getConfigData();
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject jsonObject = new JSONObject(config);
                String data = jsonObject.getJSONObject("data").getJSONArray("countryMobilePrefix").toString();
                Gson gson = new Gson();
                List<CountryMobilePrefixBean> nationBeanList = gson.fromJson(String.valueOf(data), new TypeToken<List<CountryMobilePrefixBean>>() {
                }.getType());// 转成list,里面的是数据的集合
                if (nationBeanList.size() > 0) {
                    for (CountryMobilePrefixBean bean : nationBeanList) {
                        if (bean.getMobile_prefix().equals(phoneCode.getText())) {
                            iv_country.setVisibility(View.VISIBLE);
                            // The image URL is the base URL plus the entry's relative path; a
                            // failed load hides the flag, and returning false lets Glide finish
                            // with the target as usual.
                            Glide.with(this).load(BaseService.BASE_URL_DEVELOP + bean.getImg()).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    iv_country.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(iv_country);
                            // Stop at the first matching prefix.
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
    protected void initData() {


    }

    @Override
    protected void onDestroy() {
        // Stop the countdown so it no longer updates codeText after the screen is destroyed.
        if (timerUtil != null) {
            timerUtil.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.base_title_left_img, R.id.lin_country, R.id.lin_type, R.id.lin_area, R.id.login_code_text, R.id.btn_sure})
    @Override
    public void onMultiClick(View v) {
        switch (v.getId()) {
            case R.id.base_title_left_img:
                // The back arrow asks for confirmation instead of closing at once.
                showBackDialog();
                break;
            case R.id.lin_country:   //国家选择
                Intent countryIntent = new Intent(this, CountryCodeActivity.class);
                countryIntent.putExtra("default", phoneCode.getText().toString());
                // Request code 10 is handled in onActivityResult; the current code is passed as
                // the picker's default.
                startActivityForResult(countryIntent, 10);
                break;
            case R.id.lin_type:
                showHouseType(getString(R.string.str_housing_a2), 0);
                break;
            case R.id.lin_area:
                // Request code 37 returns the region ids and name handled in onActivityResult.
                startActivityResult(AreaSelectActivity.class, new Bundle(), 37);
                break;
            case R.id.btn_sure:
                startPush();
                break;
            case R.id.login_code_text:
                getVerify();
                break;
            default:
                break;
        }
    }

    private void getVerify() {
        // A phone number is required; without one, an error is set and no countdown or request
        // starts.
        if (TextUtils.isEmpty(phoneEdt.getText())) {
            phoneEdt.setError(getString(R.string.bingphone_phonenumber_input));
            return;
        }
        // The countdown starts before the request is posted and is reset in the callbacks below.
        timerUtil.start();
        VerifyRequest request = new VerifyRequest();
        request.setArea_code(phoneCode.getText().toString());
        request.setPhone(phoneEdt.getText().toString());
        // Fixed purpose value sent along with the phone and area code.
        request.setText("zhucedenglu");
        MyEasyHttp.create(this)
                .addUrl(BaseService.getVerify)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void noDataSuccess(String result) {
                        // The server message is shown, then, unless the screen is finishing, the
                        // countdown is stopped and its finish state applied straight away.
                        CheckCodeResponse response = new Gson().fromJson(result, CheckCodeResponse.class);
                        ToastUtils.showShort(response.getMsg());
                        if (!isFinishing()) {
                            timerUtil.cancel();
                            timerUtil.onFinish();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed request also resets the countdown, unless the screen is
                        // finishing.
                        if (!isFinishing()) {
                            timerUtil.cancel();
                            timerUtil.onFinish();
                        }
                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });
    }

    private void showBackDialog() {
        // Custom prompt: yes dismisses and closes the screen, no only dismisses.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_back_prompt, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        TextView tv_yes = view.findViewById(R.id.tv_yes);
        TextView tv_no = view.findViewById(R.id.tv_no);
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ReleaseHousingTrustActivity.this.finish();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The width is set after show(), with the division done first: for a 1080-pixel screen,
        // 1080 / 4 * 3 = 810.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(this) / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 需求类型选择
     */
    private void showHouseType(String title, int k) {
        selectWheelView.setTitle(title);
        // The options follow houseTypeList order, so the chosen wheel position indexes the same
        // list.
        List<String> content = new ArrayList<>();
        for (ConfigHouseTypeGson.DataBean.HousetypeBean bean : houseTypeList) {
            content.add(bean.getValue());
        }
        selectWheelView.setContent(content);
        selectWheelView.setPosition(new String[]{""});
        selectWheelView.show();
        selectWheelView.setCallBack(new SelectWheelView.WheelCallBack() {
            @Override
            public void sureBack(List<WheelView<String>> wheelView) {
                // The position maps back into houseTypeList for the name to store, while the shown
                // value comes from the wheel's own item.
                int p1 = wheelView.get(0).getSelectedItemPosition();
                ConfigHouseTypeGson.DataBean.HousetypeBean bean = houseTypeList.get(p1);
                String p1Name = bean.getName();
                String p1Value = wheelView.get(0).getSelectedItemData();
                    releaseDemandRquest.setHouse_type(p1Name);
                    releaseDemandRquest.setHouse_type_value(p1Value);
                    tv_type.setText(p1Value);
                // Rerun the check so the button reflects the newly chosen type.
                checkPublish();
            }
        });

    }

    //检测是否必填必选项都已填完
    private boolean checkPublish() {
        // Two rule sets: with a stored mobile, type, province, address and content are needed;
        // otherwise the typed phone and code are needed as well. Province is non-null after any
        // area pick, because onActivityResult sets it to at least the empty string.
        if (infoGson != null && !infoGson.getData().getMobile().isEmpty()) {
            if (releaseDemandRquest.getHouse_type() != null
                    && releaseDemandRquest.getProvince() != null
                    && !et_address.getText().toString().isEmpty()
                    && !et_content.getText().toString().isEmpty()) {
                btn_sure.setEnabled(true);
                return true;
            } else {
                btn_sure.setEnabled(false);
                return false;
            }
        } else {
            if (releaseDemandRquest.getHouse_type() != null
                    && releaseDemandRquest.getProvince() != null
                    && !et_address.getText().toString().isEmpty()
                    && !et_content.getText().toString().isEmpty()
                    && !phoneEdt.getText().toString().isEmpty()
                    && !codeEdt.getText().toString().isEmpty()) {
                btn_sure.setEnabled(true);
                return true;
            } else {
                btn_sure.setEnabled(false);
                return false;
            }
        }
    }

    //发布
    private void startPush() {
        // Runs first so address_user, user_remark and description hold the current field text
        // before anything is copied or posted.
        description();
        if (infoGson != null && !infoGson.getData().getMobile().isEmpty()) {
            releaseDemandRquest.setArea_code(infoGson.getData().getArea_code());
            releaseDemandRquest.setPhone(infoGson.getData().getMobile());
        } else {
            releaseDemandRquest.setArea_code(phoneCode.getText().toString());
            releaseDemandRquest.setPhone(phoneEdt.getText().toString());
            // A verification code is sent only when the typed phone is used.
            releaseDemandRquest.setPhone_code(codeEdt.getText().toString());
        }
        releaseDemandRquest.setReturn_match(0);
        if(!PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            // Only the listed fields are carried into the new request; type, country, phone_code
            // and return_match are not copied.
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
            releaseDemandNewRquest.setUser_remark(releaseDemandRquest.getUser_remark());
        }

        // URL and body are chosen by the same test. Under "znz", or when the id is empty, the full
        // request goes to "su_new/add_demand". Otherwise the trimmed copy goes to the API URL plus
        // "demand/add". Example: a non-"znz" edit whose id is "" still posts the full request to
        // "su_new/add_demand".
        MyEasyHttp.create(this)
                .addUrl(PreferenceManager.getInstance().getSiteKey().equals("znz")||releaseDemandRquest.getId().isEmpty()?"su_new/add_demand":(PreferenceManager.getInstance().getApiUrl()+"demand/add"))
                .addPostBean(PreferenceManager.getInstance().getSiteKey().equals("znz")||releaseDemandRquest.getId().isEmpty()?releaseDemandRquest:releaseDemandNewRquest)
                .showDialog(true)
                .showToast(true)
                .post(new EasyCallBack() {
                    @Override
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // When isLoggedOut() is true, the response is parsed as LoginGson and its
                        // token is stored under USERTOKEN_CURRENT.
                        if (isLoggedOut()) {
                            LoginGson loginGson = GsonUtil.gsonToBean(result, LoginGson.class);
                            PreferenceUtil.commitString("USERTOKEN_CURRENT", loginGson.getToken());
                        }
                        // A new entry opens the result screen with the raw response; an edit
                        // returns result code 100 to its caller. Both then close this screen.
                        if (isIntentRe) {
                            Bundle bundle = new Bundle();
                            bundle.putString("result", result);
                            startActivity(HousingTrustResultActivity.class, bundle);
                        } else {
                            setResult(100);
                        }
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });
    }

    //委托描述
    private void description() {
        // Builds the multi-line summary: the title line, then label:value lines for type, area and
        // address, plus a remark line only when the content is non-empty. Example:
        // "Title\nType:Flat\nArea: X Y\nAddress:12 Road\n".
        String description = base_title_text.getText().toString()+"\n";  //委托类型
        description += getString(R.string.str_housing_a2) + ":" + tv_type.getText().toString() + "\n"; //类型
        description += getString(R.string.str_housing_a3) + ":" + tv_area.getText().toString() + "\n"; //房子位置

        description += getString(R.string.str_housing_a4) + ":" + et_address.getText().toString() + "\n";  //详细地址
        // address_user is always overwritten, even with an empty string.
        releaseDemandRquest.setAddress_user(et_address.getText().toString());


        // user_remark changes only when the content is non-empty, so clearing the field on an
        // edited request keeps the earlier remark.
        if (!et_content.getText().toString().isEmpty()) {
            description += getString(R.string.str_housing_a7) + ":" + et_content.getText().toString() + "\n";  //备注
            releaseDemandRquest.setUser_remark(et_content.getText().toString());
        }
        releaseDemandRquest.setDescription(description);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent leaves all state unchanged.
        if (data != null)
            switch (requestCode) {
                case 10:
                    // Country picker result: the new code and a flag image URL that is loaded
                    // exactly as given.
                    String code = data.getExtras().getString("result", "");
                    String img = data.getExtras().getString("cityimg", "");
                    phoneCode.setText(code);
                    iv_country.setVisibility(View.VISIBLE);
                    Glide.with(this).load(img).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            iv_country.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(iv_country);
                    break;
                case 37:
                    if (data.getExtras() != null) {
                        // Clear all three levels first, so a shorter id list leaves nothing stale
                        // from an earlier pick.
                        releaseDemandRquest.setProvince("");
                        releaseDemandRquest.setCity("");
                        releaseDemandRquest.setDistrict("");
                        String cityId = data.getExtras().getString("cityid", "");
                        String address = data.getExtras().getString("cityname", "");
                        data.getExtras().getDouble("location lng");
                        data.getExtras().getDouble("location lat");
                        // The comma-separated ids fill province, city and district by position,
                        // and any ids after the third are ignored. Example: "11,1101" sets
                        // province "11", city "1101" and leaves district "".
                        String[] ids = cityId.split(",");
                        for (int i = 0; i < ids.length; i++) {
                            switch (i) {
                                case 0:
                                    releaseDemandRquest.setProvince(ids[i]);
                                    break;
                                case 1:
                                    releaseDemandRquest.setCity(ids[i]);
                                    break;
                                case 2:
                                    releaseDemandRquest.setDistrict(ids[i]);
                                    break;
                            }
                        }
                        // Outside "znz" the country is the root_uuid of the first entry in the
                        // city config; under "znz" it is fixed to "Cambodia".
                        if(!PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                            AppConfig.getInstance().getConfigNewCityData(new AppConfig.ConfigNewCityCallBack() {
                                @Override
                                public void success(List<ConfigNewCityGson.DataBean> cities) {
                                    releaseDemandRquest.setCountry(cities.get(0).getRoot_uuid());
                                }
                            });
                        }else {
                            releaseDemandRquest.setCountry("Cambodia");
                        }

                        // Show the returned name and re-evaluate the button now that the province
                        // is set.
                        tv_area.setText(address);
                        checkPublish();
                    }
                    break;
            }

    }
}
