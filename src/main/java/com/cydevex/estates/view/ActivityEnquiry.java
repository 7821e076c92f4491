/*
 * Shows an enquiry form that collects a name, a phone number with country code, an email and a
 * remark, prefilled from the stored user info, and posts it to su_new/add_demand with the type,
 * description and location passed in the launching Intent. initView reads the Intent extras and
 * sets up focus borders, hint dismissal and the consent text. initData fills the fields, derives
 * the remark hint and looks up the flag for the saved country code in the cached config.
 * onMultiClick handles close, the country picker, the privacy link and submit. The picker's reply
 * arrives in onActivityResult, which replaces the code and the flag.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cydevex.estates.R;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.ReleaseDemandNewRquest;
import com.cydevex.estates.response.CountryMobilePrefixBean;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.ui.WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bound view fields are assigned by ActivityEnquiry_ViewBinding; they stay null until it runs
 * and are set back to null by its unbind.
 */
public class ActivityEnquiry extends BaseEventActivity {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_remark)
    EditText et_remark;

    @BindView(R.id.l_name)
    RelativeLayout l_name;
    @BindView(R.id.l_phone)
    LinearLayout l_phone;
    @BindView(R.id.l_email)
    RelativeLayout l_email;
    @BindView(R.id.l_remark)
    RelativeLayout l_remark;

    @BindView(R.id.iv_country)
    ImageView iv_country;
    @BindView(R.id.text_country_number)
    TextView text_country_number;

    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_agree)
    TextView tv_agree;

    /**
     * Kept so that anonymous listeners and Glide callbacks can reach the activity as a Context.
     */
    private Context mContext;
    /**
     * These extras are read once in initView. Type, province, city and district go unchanged into
     * the request; description also supplies the remark hint and the start of the sent
     * description.
     */
    private String type;
    private String description;
    private String province;
    private String city;
    private String district;


    @Override
    protected int setContentView() {
        return R.layout.activity_enquiry;
    }

    @Override
    protected void initView() {
        mContext = this;

        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);

        type = getIntent().getStringExtra("type");
        description = getIntent().getStringExtra("description");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        district = getIntent().getStringExtra("district");

        // Each of the four inputs gives its surrounding layout the bg_shanpe_2line5 border while
        // focused and bg_shanpe_line5 when focus leaves; the four listeners differ only in the
        // layout they change.
        et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    l_name.setBackground(getDrawable(R.drawable.bg_shanpe_2line5));
                } else {
                    l_name.setBackground(getDrawable(R.drawable.bg_shanpe_line5));
                }
            }
        });
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    l_phone.setBackground(getDrawable(R.drawable.bg_shanpe_2line5));
                } else {
                    l_phone.setBackground(getDrawable(R.drawable.bg_shanpe_line5));
                }
            }
        });

        et_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    l_email.setBackground(getDrawable(R.drawable.bg_shanpe_2line5));
                } else {
                    l_email.setBackground(getDrawable(R.drawable.bg_shanpe_line5));
                }
            }
        });

        et_remark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    l_remark.setBackground(getDrawable(R.drawable.bg_shanpe_2line5));
                } else {
                    l_remark.setBackground(getDrawable(R.drawable.bg_shanpe_line5));
                }
            }
        });


        // Checking the box hides the hint only when it is showing the consent message
        // (str_demand_trip2) set by submit, so a missing-contact hint stays visible.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && tv_hint.getVisibility() == View.VISIBLE && tv_hint.getText().toString().equals(getResources().getString(R.string.str_demand_trip2))) {
                    tv_hint.setVisibility(View.GONE);
                }
            }
        });
        // An editor action on the phone field hides the hint only when it shows the
        // missing-contact message (str_demand_trip1); returning false lets the keyboard action
        // keep its normal behaviour.
        et_phone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (tv_hint.getVisibility() == View.VISIBLE && tv_hint.getText().toString().equals(getResources().getString(R.string.str_demand_trip1))) {
                    tv_hint.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // Behaves like the phone listener, for the email field.
        et_email.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (tv_hint.getVisibility() == View.VISIBLE && tv_hint.getText().toString().equals(getResources().getString(R.string.str_demand_trip1))) {
                    tv_hint.setVisibility(View.GONE);
                }
                return false;
            }
        });

        String content = "By checking this box, I agree to receiving information about promotions and services from Brandco" +
                " Read our Privacy Policy here";

        // highlights "Privacy Policy" (characters 107 to 121)
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // The span uses fixed offsets, so any change to the text above means both numbers must be
        // recomputed.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_0D87FF)), 107, 121, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_agree.setText(spannableStringBuilder);
    }

    @Override
    protected void initData() {

        // The stored user info JSON is parsed into UserInfoGson, and every field below is read
        // from its data object.
        String login_user_info = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson userInfo = new Gson().fromJson(login_user_info, UserInfoGson.class);
        et_name.setText(userInfo.getData().getUsername());
        et_email.setText(userInfo.getData().getEmail());
        et_phone.setText(userInfo.getData().getConnect_phone().isEmpty() ? "" : userInfo.getData().getConnect_phone());

        // This assignment decides the phone shown: a non-empty account wins; otherwise the contact
        // phone is used.
        et_phone.setText(userInfo.getData().getAccount().isEmpty() ? userInfo.getData().getConnect_phone() : userInfo.getData().getAccount());
        // The area code follows the same choice as the phone, so the code and the number come from
        // one source: area_code with the account, connect_area_code with the contact phone.
        text_country_number.setText(userInfo.getData().getAccount().isEmpty() ? userInfo.getData().getConnect_area_code() : userInfo.getData().getArea_code());

        String config = PreferenceManager.getInstance().getConfigData();
        try {
            et_remark.setHint(description.contains("http") ? description.split("http")[0].substring(0, description.split("http")[0].length() - 1) : description);
        } catch (Exception e) {
            // It also lands here when description is null, so the hint is set to null.
            et_remark.setHint(description);
        }
        // With no cached config, no flag lookup happens and iv_country keeps whatever visibility
        // the layout gives it.
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject obj = new JSONObject(config);
                JSONObject data = obj.getJSONObject("data");
                JSONArray array = data.getJSONArray("countryMobilePrefix");
                // The JSONArray is turned back into a string so that Gson can map it to a list of
                // CountryMobilePrefixBean.
                List<CountryMobilePrefixBean> resultList = new Gson().fromJson(String.valueOf(array), new TypeToken<
                        List<CountryMobilePrefixBean>>() {
                }.getType());
                if (resultList.size() > 0) {
                    for (CountryMobilePrefixBean bean : resultList) {
                        // The loop looks for the bean whose mobile prefix matches the code now
                        // shown, as chosen in initData.
                        if (bean.getMobile_prefix().equals(text_country_number.getText())) {
                            iv_country.setVisibility(View.VISIBLE);
                            // The flag image path is relative, so it is joined onto
                            // BaseService.BASE_URL_DEVELOP. The image view is shown before loading
                            // and hidden again if the load fails.
                            Glide.with(mContext).load(BaseService.BASE_URL_DEVELOP + bean.getImg()).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable>
                                        target, boolean isFirstResource) {
                                    iv_country.setVisibility(View.GONE);
                                    // Returning false in both callbacks leaves Glide's default
                                    // handling in place, so on success the drawable is still set
                                    // into iv_country.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource
                                        dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(iv_country);
                            // Only the first matching prefix is used.
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                // Malformed config only skips the flag lookup; the form stays usable.
                e.printStackTrace();
            }
        }


    }

    /**
     * All four clickable views share this handler; the switch picks the action by view id.
     */
    @OnClick({R.id.iv_close, R.id.text_country_number, R.id.tv_agree, R.id.tv_submit})
    @Override
    protected void onMultiClick(View view) {
        // Clicks that isFastClick reports as too quick are dropped before any action.
        if (isFastClick())
            return;
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.text_country_number:
                Intent codeintent = new Intent(mContext, CountryCodeActivity.class);
                // The current code is passed as "default" so the picker can start from it.
                codeintent.putExtra("default", text_country_number.getText().toString());
                // Request code 10; onActivityResult matches on a result code of 10.
                startActivityForResult(codeintent, 10);

                // Opening the picker gives the phone row the focused border and resets the other
                // three, since no field focus change happens here.
                l_phone.setBackground(getDrawable(R.drawable.bg_shanpe_2line5));
                l_name.setBackground(getDrawable(R.drawable.bg_shanpe_line5));
                l_email.setBackground(getDrawable(R.drawable.bg_shanpe_line5));
                l_remark.setBackground(getDrawable(R.drawable.bg_shanpe_line5));

                break;
            case R.id.tv_agree:
                Intent intent = new Intent(this, WebViewActivity.class);
                // Opens WebViewActivity with a fixed type extra.
                intent.putExtra("type", "隐私协议");
                startActivity(intent);
                break;
            case R.id.tv_submit:

                // Consent is checked first, so with the box unchecked and no contact entered only
                // the consent message (str_demand_trip2) is shown.
                if (!cb.isChecked()) {
                    tv_hint.setText(getResources().getString(R.string.str_demand_trip2));
                    tv_hint.setVisibility(View.VISIBLE);
                    return;
                }
                // Either a phone or an email is enough; name and remark may be empty.
                if (et_phone.getText().toString().isEmpty() && et_email.getText().toString().isEmpty()) {
                    tv_hint.setText(getResources().getString(R.string.str_demand_trip1));
                    tv_hint.setVisibility(View.VISIBLE);
                    return;
                }

                String name = et_name.getText().toString();
                String area_code = text_country_number.getText().toString();
                String phone = et_phone.getText().toString();
                String email = et_email.getText().toString();
                String content = et_remark.getText().toString();

                // The area code is sent only with a phone number. For example, an empty phone with
                // code "+44" sends "" for both fields.
                startPush(type, name, phone.isEmpty() ? "" : text_country_number.getText().toString(), phone.isEmpty() ? "" :
                        phone, email, content);

                break;
        }
    }


    /**
     * Builds a ReleaseDemandNewRquest from the form values and the extras stored in initView, then
     * posts it; the activity closes only on success.
     */
    private void startPush(final String type, String name, final String area_code, String phone, String email, final String
            content) {
        ReleaseDemandNewRquest param = new ReleaseDemandNewRquest();
        ReleaseDemandNewRquest request = new ReleaseDemandNewRquest();

        // The token comes from the USERTOKEN_CURRENT preference, with "" when it is absent.
        request.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        request.setType(type);

        request.setNickname(name);
        request.setArea_code(area_code);
        request.setPhone(phone);
        request.setEmail(email);
        // Description and remark are joined with " ,". For example, "Flat A" and "near school"
        // become "Flat A ,near school". An empty remark leaves the description alone, and a null
        // description stays null.
        request.setDescription(description == null ? null : description + (content.isEmpty() ? "" : " ," + content));
        // The remark is also sent on its own.
        request.setUser_remark(content);

        request.setProvince(province);
        request.setCity(city);
        request.setDistrict(district);

        request.setProduce(15);
        // The request shows a dialog and toasts. Only onSuccess acts; the other three callbacks
        // are empty, so on failure the form stays open with its input.
        MyEasyHttp.create(this).addUrl("su_new/add_demand").addPostBean(request).showDialog(true).showToast(true).post(new
                EasyCallBack() {
            @Override
            public void onSuccess(String response) {
                // Shows str_housing_r2 and then finishes the activity.
                ToastUtil.showToast(mContext, getString(R.string.str_housing_r2));
                finish();
            }

            @Override
            public void noDataSuccess(String response) {

            }

            @Override
            public void onExceptionError(Exception exception) {

            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("-------ActivityLoginByPhone.onActivityResult;requestCode==" + requestCode + ",resultCode==" + resultCode + ",data==" +
                "" + data);
        // Only a result code of 10 is handled; the request code is not checked, and a null Intent
        // is ignored.
        if (resultCode == 10) {
            if (data != null) {
                // Missing extras default to "", so the code text can be cleared and the flag load
                // then fails.
                String code = data.getExtras().getString("result", "");
                String cityimg = data.getExtras().getString("cityimg", "");
                text_country_number.setText(code);
                // The flag is shown before loading and hidden again by onLoadFailed; here cityimg
                // is used as a full path, unlike the relative path in initData.
                iv_country.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(cityimg).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean
                            isFirstResource) {
                        iv_country.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        return false;
                    }
                }).into(iv_country);

            }
        }
    }
}
