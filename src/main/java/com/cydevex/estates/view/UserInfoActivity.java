/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, country, email,
 * phone and password. The cached user-info JSON from PreferenceManager is parsed into UserInfoGson
 * and copied into the rows. Each edit (sex dialog, date picker, country or nickname result) first
 * writes its value into the row's TextView and then calls saveUserInfo, which reads every value
 * back from the views and posts them. An avatar goes from camera or gallery to a local preview,
 * then to an upload whose returned save name is sent by saveUserInfo. The email, phone, password
 * and third-party rows open child screens; on the matching result, getUserInfo refetches the
 * profile, caches it and redraws the rows.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cydevex.estates.R;
import com.cydevex.estates.custom.CircleImageView;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.member.GetUserInfoRequest;
import com.cydevex.estates.request.member.InsertUserRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.member.UpLoadPicResponse;
import com.cydevex.estates.util.CameraUtils;
import com.cydevex.estates.util.FileUtilsNew;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.ObservableUtils;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.utils.GlideEngine;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.BaseHeadView;
import com.cydevex.estates.widget.dwidget.SelectDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UserInfoActivity extends BaseEventActivity {

    @BindView(R.id.user_info_head_view)
    BaseHeadView headView;
    @BindView(R.id.img_userinfo_pic)
    CircleImageView img_userinfo_pic;
    @BindView(R.id.edit_userinfo_nickname)
    TextView edit_userinfo_nickname;
    @BindView(R.id.text_userinfo_sex)
    TextView text_userinfo_sex;
    @BindView(R.id.text_userinfo_age)
    TextView text_userinfo_age;
    @BindView(R.id.text_userinfo_address)
    TextView text_userinfo_address;
    @BindView(R.id.text_email)
    TextView text_email;
    @BindView(R.id.text_phone_number)
    TextView text_phone_number;
    @BindView(R.id.img_userinfo_img_right)
    ImageView img_userinfo_img_right;
    @BindView(R.id.img_userinfo_sex_right)
    ImageView imgUserinfoSexRight;
    @BindView(R.id.img_userinfo_age_right)
    ImageView imgUserinfoAgeRight;
    @BindView(R.id.img_userinfo_address_right)
    ImageView imgUserinfoAddressRight;
    @BindView(R.id.text_userinfo_password)
    TextView text_userinfo_password;
    @BindView(R.id.layout_userinfo_pic)
    RelativeLayout layoutUserinfoPic;
    @BindView(R.id.layout_userinfo_nicename)
    RelativeLayout layoutUserinfoNicename;
    @BindView(R.id.layout_userinfo_sex)
    RelativeLayout layoutUserinfoSex;
    @BindView(R.id.layout_userinfo_age)
    RelativeLayout layoutUserinfoAge;
    @BindView(R.id.layout_userinfo_address)
    RelativeLayout layoutUserinfoAddress;

    /**
     * Only the profile-save request is kept here, so onPause cancels at most the latest save;
     * avatar uploads and profile refetches are not tracked.
     */
    private Disposable disposable;//http异步请求管理

    /**
     * Both dialogs are built once in initView, and their callbacks act on item positions, so the
     * order of the lists built there matters.
     */
    private SelectDialog sexDialog, avatarDialog;

    private Context mContext;
    /**
     * Null until showInfo parses the cache; onMultiClick treats null as "no profile" and ignores
     * the password, email and phone rows.
     */
    private UserInfoGson mGetUserInfoResponse;
    private String filePath = "", imagePath = "";
    /**
     * Server save name of an avatar uploaded in this session; while it is empty, saveUserInfo does
     * not set an image on the request.
     */
    private String str_user_img = "";
    private String username = "";
    /**
     * Holds the localized label, not a code; saveUserInfo turns it into "1" or "2" by comparing it
     * with the male label.
     */
    private String str_sex = "男";
    private String age = "";
    private String cityname = "";
    /**
     * Set only from the country picker result; while it is empty, no address is put on the save
     * request.
     */
    private String cityid = "";
    /**
     * Passed to the country picker as its "default"; taken from preferences, then from the cached
     * profile, then from the picker result.
     */
    private String countryCode = "";
    private String mTempPhotoPath;
    private Uri mDestinationUri;
    private List<LocalMedia> selectList;
    private TimePickerView pickerView;
    /**
     * Request code that onActivityResult pairs with a RESULT_OK carrying a "username" extra.
     */
    private static final int NICENAME_CODE = 0X000003;
    /**
     * Set by takePhoto before the camera opens and read again when result 131 arrives, so it must
     * hold the path for the whole camera round trip.
     */
    private String picturePath;
    private String compressionPath = "";

    /**
     * Collects image-decoding subscriptions so onDestroy can release them all at once.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Override
    protected int setContentView() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initView() {
        selectList = new ArrayList<>();
        mContext = this;
        headView.setTitleText(getString(R.string.userinfo_edit_title));
        headView.setRightBtnText("");

        // Fallback code used until showInfo replaces it with the cached profile's user_country.
        countryCode = PreferenceManager.getInstance().getCountryCode();
        str_sex = getString(R.string.sex_choose_male);

        mDestinationUri = Uri.fromFile(new File(mContext.getCacheDir(), "userHeader.png"));
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "tmpPhoto.png";

        // AvatarCallBack maps position 0 to the camera and 1 to the gallery; the cancel entry at 2
        // hits its default case and does nothing.
        List<String> avatarSelectorDataSet = new ArrayList<>();
        avatarSelectorDataSet.add(getString(R.string.str_photo));//相机
        avatarSelectorDataSet.add(getString(R.string.str_image));//相册
        avatarSelectorDataSet.add(getString(R.string.app_cancel));
        avatarDialog = new SelectDialog<>(this, avatarSelectorDataSet, new AvatarCallBack());

        // SexCallBack maps position 0 to male and 1 to female; the cancel entry at 2 matches no
        // case.
        List<String> dataSet = new ArrayList<>();
        dataSet.add(getString(R.string.sex_choose_male));
        dataSet.add(getString(R.string.sex_choose_female));
        dataSet.add(getString(R.string.app_cancel));
        sexDialog = new SelectDialog<>(this, dataSet, new SexCallBack());
    }

    @Override
    protected void initData() {

        // An empty string means no cached profile; in that case showInfo is skipped and
        // mGetUserInfoResponse stays null.
        String info = PreferenceManager.getInstance().getUserInfo();
        if (!info.equals("")){
            showInfo();
        }

        // The cached birthday, if any, preselects the picker; with no cache it stays empty.
        String birthday = "";
        if (mGetUserInfoResponse != null) {
            birthday = mGetUserInfoResponse.getData().getAge();
        }
        pickerView = initDatePicker(getResources().getString(R.string.str_birth), birthday, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date goes into the row first because saveUserInfo reads the age from this
                // TextView, not from the Date.
                text_userinfo_age.setText(StringUtils.getYMDTime(date));
                saveUserInfo();
            }
        });
    }

    /**
     * 显示用户信息
     */
    private void showInfo() {
        // Reads the cache again rather than taking JSON as an argument, so callers must store
        // fresh JSON before calling (getUserInfo does this).
        String info = PreferenceManager.getInstance().getUserInfo();
        mGetUserInfoResponse = new Gson().fromJson(info, UserInfoGson.class);
        GlideUtils.loadAvatarImg(this, mGetUserInfoResponse.getData().getHeadimg(), img_userinfo_pic);
        edit_userinfo_nickname.setText(mGetUserInfoResponse.getData().getUsername());
        // Sex 1 means male and 2 means female; any other value leaves both the row text and
        // str_sex unchanged.
        if (mGetUserInfoResponse.getData().getSex() == 1) {
            text_userinfo_sex.setText(getString(R.string.userinfo_sex_male));
            str_sex = getString(R.string.sex_choose_male);
        } else if (mGetUserInfoResponse.getData().getSex() == 2) {
            text_userinfo_sex.setText(getString(R.string.userinfo_sex_female));
            str_sex = getString(R.string.sex_choose_female);
        }
        // Empty age or address shows the "unset" placeholder, so saveUserInfo later sees
        // placeholder text here rather than an empty string.
        text_userinfo_age.setText(mGetUserInfoResponse.getData().getAge().equals("") ? getString(R.string.userinfo_info_unset) : mGetUserInfoResponse.getData().getAge());
        text_userinfo_address.setText(mGetUserInfoResponse.getData().getAddress().equals("") ? getString(R.string.userinfo_info_unset) : mGetUserInfoResponse.getData().getAddress());
        countryCode = mGetUserInfoResponse.getData().getUser_country();
        text_email.setText(mGetUserInfoResponse.getData().getEmail());

        text_phone_number.setText(!mGetUserInfoResponse.getData().getConnect_phone().isEmpty() ?
                mGetUserInfoResponse.getData().getConnect_area_code() + " " + mGetUserInfoResponse.getData().getConnect_phone() : "");

        // With no account, the connect area code and connect phone are shown; otherwise area code
        // and account, e.g. area code "+1" and account "5550100" show "+1 5550100".
        text_phone_number.setText(mGetUserInfoResponse.getData().getAccount().isEmpty() ?
                mGetUserInfoResponse.getData().getConnect_area_code() + " " + mGetUserInfoResponse.getData().getConnect_phone() :
                mGetUserInfoResponse.getData().getArea_code() + " " + mGetUserInfoResponse.getData().getAccount());
        text_email.setText(mGetUserInfoResponse.getData().getEmail());

        //不设置密码 判断
        if (mGetUserInfoResponse.getData().getHas_password() != 1) {
            text_userinfo_password.setText(getString(R.string.login_by_phone_pwd_set));
        } else {
            text_userinfo_password.setText(getString(R.string.setting_page_password_change));
        }
    }

    @Override
    @OnClick({R.id.layout_email, R.id.layout_phone_number, R.id.layout_third_account,
            R.id.layout_userinfo_password, R.id.layout_userinfo_pic, R.id.layout_userinfo_nicename,
            R.id.layout_userinfo_sex, R.id.layout_userinfo_age, R.id.layout_userinfo_address})
    protected void onMultiClick(View v) {
        if (isFastClick()) {
            return;
        }
        if (mGetUserInfoResponse == null && (v.getId() == R.id.layout_userinfo_password
                || v.getId() == R.id.layout_email || v.getId() == R.id.layout_phone_number)) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_userinfo_pic:
                // The avatar source dialog opens only after photo permission is granted; a denial
                // leaves the screen as it was.
                PermissionManager.photoPermission(this, new PermissionManager.PermissionCallBack() {
                    @Override
                    public void success() {
                        avatarDialog.show();
                    }

                    @Override
                    public void fail(List<String> permissions) {
                    }
                });
                break;
            case R.id.layout_userinfo_nicename:
                // The current nickname is handed over under "nickname"; a 2072 result for request
                // 1072 triggers a profile refetch.
                Intent intent = new Intent(mContext, ActivityUpdateNickName.class);
                intent.putExtra("nickname", edit_userinfo_nickname.getText().toString());
                startActivityForResult(intent, 1072);
                break;
            case R.id.layout_userinfo_sex:
                sexDialog.show();
                break;
            case R.id.layout_userinfo_age:
                pickerView.show();
                break;
            case R.id.layout_userinfo_address:
                // The country picker replies with resultCode 10 rather than RESULT_OK;
                // onActivityResult handles that separately.
                Intent intentCountry = new Intent(mContext, CountryCodeActivity.class);
                intentCountry.putExtra("default", countryCode);
                startActivityForResult(intentCountry, 10);
                break;
            case R.id.layout_userinfo_password: //修改密码
                // The password, email and phone branches need mGetUserInfoResponse, loaded from
                // cache; taps on them are ignored above while it is null.
                if (mGetUserInfoResponse.getData().getHas_password() == 1) {
                    Intent intent2 = new Intent(mContext, ActivityLoginPwdReset.class);
                    intent2.putExtra("type", "LOGIN_PAGE_TYPE_PWDSET");
                    intent2.putExtra("username_type", 1);
                    intent2.putExtra("flag", 1);
                    if (!mGetUserInfoResponse.getData().getAccount().isEmpty()) {
                        intent2.putExtra("phone", mGetUserInfoResponse.getData().getAccount());
                    } else {
                        intent2.putExtra("phone", "");
                    }
                    if (!mGetUserInfoResponse.getData().getEmail().isEmpty()) {
                        intent2.putExtra("email", mGetUserInfoResponse.getData().getEmail());
                    } else {
                        intent2.putExtra("email", "");
                    }
                    startActivityForResult(intent2, 1071);
                } else {
                    startActivityForResult(new Intent(mContext, ActivitySetPassword.class), 1071);
                }
                break;
            case R.id.layout_email://邮箱
                // With no email the bind screen opens with type 0; otherwise the unbind/rebind
                // screen receives the current email.
                if (mGetUserInfoResponse.getData().getEmail().isEmpty()) {
                    Intent intent2 = new Intent(mContext, ActivityBindEmailOrPhone.class);
                    intent2.putExtra("type", 0);
                    startActivityForResult(intent2, 1070);
                } else {
                    Intent intent2 = new Intent(mContext, ActivityUnBindAndBindEmail.class);
                    intent2.putExtra("email", mGetUserInfoResponse.getData().getEmail());
                    startActivityForResult(intent2, 1070);
                }
                break;
            case R.id.layout_phone_number://手机号
                // A phone counts as bound when either the account or the connect phone is
                // non-empty; the bind screen opens with type 1 only when both are empty.
                if (mGetUserInfoResponse.getData().getAccount().isEmpty() && mGetUserInfoResponse.getData().getConnect_phone().isEmpty()) {
                    Intent intent2 = new Intent(mContext, ActivityBindEmailOrPhone.class);
                    intent2.putExtra("type", 1);
                    startActivityForResult(intent2, 1070);
                } else {
                    Intent intent2 = new Intent(mContext, ActivityUnBindAndBindPhone.class);
                    // Account takes precedence over the connect phone, and the "flag" extra tells
                    // the next screen which area-code/phone pair it was given.
                    if (!mGetUserInfoResponse.getData().getAccount().isEmpty()) {
                        intent2.putExtra("area_code", mGetUserInfoResponse.getData().getArea_code());
                        intent2.putExtra("phone", mGetUserInfoResponse.getData().getAccount());
                        intent2.putExtra("flag", "account");
                    } else {
                        intent2.putExtra("area_code", mGetUserInfoResponse.getData().getConnect_area_code());
                        intent2.putExtra("phone", mGetUserInfoResponse.getData().getConnect_phone());
                        intent2.putExtra("flag", "connect");
                    }
                    startActivityForResult(intent2, 1070);
                }
                break;
            case R.id.layout_third_account://第三方账号
                // Any result of request 1073 refetches the profile, whatever its result code.
                Intent intent2 = new Intent(mContext, ActivityThirdAccount.class);
                startActivityForResult(intent2, 1073);
                break;
        }
    }


    /**
     * 保存修改信息
     */
    private void saveUserInfo() {
        // Values are taken from the views, so every caller updates the relevant row before
        // calling.
        username = edit_userinfo_nickname.getText().toString();
        age = text_userinfo_age.getText().toString();
        cityname = text_userinfo_address.getText().toString();
        // Each empty field sets an error on its row and stops without sending anything. A row
        // showing the "unset" placeholder is not empty, so it passes.
        if (username.equals("")) {
            edit_userinfo_nickname.setError(getString(R.string.userinfo_nicename_input));
            return;
        }
        if (age.equals("")) {
            text_userinfo_age.setError(getString(R.string.userinfo_age_set));
            return;
        }
        if (cityname.equals("")) {
            text_userinfo_address.setError(getString(R.string.userinfo_choose_country));
            return;
        }

        InsertUserRequest insertUserRequest = new InsertUserRequest();
        // The session token comes from the "USERTOKEN_CURRENT" preference, or an empty string when
        // none is stored.
        insertUserRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        // The image and address are set only when they changed in this session.
        if (!str_user_img.equals("")) {
            insertUserRequest.setImg(str_user_img);
        }
        if (!cityid.equals("")) {
            insertUserRequest.setAddress(cityid);
        }
        insertUserRequest.setNickname(username);
        // For example, str_sex equal to the male label gives "1"; the female label, or any other
        // text, gives "2".
        insertUserRequest.setSex(str_sex.equals(getString(R.string.sex_choose_male)) ? "1" : "2");
        // The "unset" placeholder shown for an empty age is not an age: it is sent as "".
        insertUserRequest.setAge(age.equals(getString(R.string.userinfo_info_unset)) ? "" : age);
        // Kept in disposable so onPause can cancel a save still in flight.
        disposable = MyEasyHttp.create(this)
                .addUrl(BaseService.saveUserInfo)
                .addPostBean(insertUserRequest)
                .showDialog(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        // Both success paths parse the body as CompassResponse and toast its
                        // message.
                        CompassResponse response = new Gson().fromJson(s, CompassResponse.class);
                        ToastUtil.showToast(mContext, response.getMsg());
                    }

                    @Override
                    public void noDataSuccess(String s) {
                        CompassResponse response = new Gson().fromJson(s, CompassResponse.class);
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Both failure paths go through showSaveFailed, which redraws the rows
                        // from the cache.
                        showSaveFailed(e);
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        showSaveFailed(e);
                    }
                });
    }

    /**
     * 显示图片
     */
    private void loadPictureBitmap(String path) {
        // Decoding runs on the IO scheduler and the bitmap is set on the main thread; a decoding
        // error only shows a toast.
        Subscription subscribe = ObservableUtils.loadPictureBitmap(getApplicationContext(), path, img_userinfo_pic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    img_userinfo_pic.setImageBitmap(bitmap);
                }, error -> {
                    ToastUtils.showShort(getString(R.string.str_select_img_error));
                });
        // Added to the composite so onDestroy can release it if the screen closes first.
        compositeSubscription.add(subscribe);
    }

    /**
     * 上传头像
     */
    private void uploadTakePhotoPic(File file) {
        // This upload is not stored in disposable, so onPause does not cancel it.
        MyEasyHttp
                .create(this)
                .addRequest(MyEasyRequest.avatarData(file))
                .showDialog(true)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        UpLoadPicResponse response = new Gson().fromJson(s, UpLoadPicResponse.class);
                        // The returned save name is then sent by saveUserInfo; if that save stops
                        // on validation, the name stays set and goes out with the next save.
                        str_user_img = response.getSave_name();
                        saveUserInfo();
                    }

                    @Override
                    public void noDataSuccess(String s) {
                    }

                    @Override
                    public void onFail(Exception e) {
                        showSaveFailed(e);
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                        showSaveFailed(e);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen cancels the latest save request through its stored disposable.
        MyEasyHttp.cancelDisposable(disposable);
    }

    @Override
    public void onDestroy() {
        // Clearing before super releases pending image loads that would otherwise set a bitmap on
        // a closing screen.
        compositeSubscription.clear();
        super.onDestroy();
    }

    private void showSaveFailed(Exception e) {
        // The message is toasted only when the exception and its message are both non-null.
        if (e != null && e.getMessage() != null) {
            ToastUtils.showShort(e.getMessage());
        }
        // Redrawing from the cache puts back the last stored values in rows that were edited but
        // not saved. With no cache, the edited text stays.
        if (!PreferenceManager.getInstance().getUserInfo().equals("")) {
            showInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("-1;requestCode=" + requestCode + ";resultCode=" + resultCode + "data== null" + (data == null));
        // Only the nickname and camera results come back as RESULT_OK; the other child screens
        // report through custom result codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case NICENAME_CODE: //修改昵称
                    if (data == null) {
                        return;
                    }
                    username = data.getExtras().getString("username");
                    LogUtil.i("username===" + username);
                    edit_userinfo_nickname.setText(username);
                    saveUserInfo();
                    break;
                case 131:
                    //常规拍照图片
                    compressionPath = FileUtilsNew.compressImage(picturePath);
                    loadPictureBitmap(compressionPath);
                    uploadTakePhotoPic(new File(compressionPath));
                    break;
            }
        } else if (resultCode == 10) { //选择国家
            if (requestCode == 10) {
                if (data == null) {
                    return;
                }
                // The picker returns the city name, city id and country code under "cityname",
                // "cityid" and "result".
                cityname = data.getExtras().getString("cityname");
                cityid = data.getExtras().getString("cityid");
                countryCode = data.getExtras().getString("result");
                LogUtil.i("cityname===" + cityname + "---cityid===" + cityid + "---result===" + countryCode);
                text_userinfo_address.setText(cityname);
                saveUserInfo();
            }
        } else if (resultCode == 2070) { //绑定邮箱/手机号
            if (requestCode == 1070) {
                getUserInfo();
            }
        } else if (resultCode == 203) {
            if (requestCode == 1070) {
                getUserInfo();
            }
        } else if (resultCode == 204) {
            if (requestCode == 1070) {
                getUserInfo();
            }
        } else if (resultCode == 2071) { //修改密码
            if (requestCode == 1071) {
                getUserInfo();
            }
        } else if (resultCode == 2072) { //修改名字
            if (requestCode == 1072) {
                getUserInfo();
            }
        } else if (resultCode == 2074) {
            // Result 2074 for the password request opens the login screen and closes this one.
            if (requestCode == 1071) {
                startActivity(LoginActivity.class);
                finish();
            }
        }

        // Checked outside the result-code chain, so request 1073 refetches on any result,
        // including a cancel.
        if (requestCode == 1073) {
            getUserInfo();
        }
    }


    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
        // Uses the same stored token as saveUserInfo.
        getUserInfoRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        MyEasyHttp
                .create(this)
                .addUrl(BaseService.getUserInfo)
                .addPostBean(getUserInfoRequest)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        // The raw JSON is cached before parsing because showInfo reads the profile
                        // from this cache.
                        PreferenceManager.getInstance().setUserInfo(s);
                        UserInfoGson response = new Gson().fromJson(s, UserInfoGson.class);
                        String rongcloud = response.getData().getRongcloud();
                        String mobile = response.getData().getMobile();
                        String email = response.getData().getEmail();
                        PreferenceManager.getInstance().setIntention(response.getData().getIs_set_intention());

                        PreferenceUtil.commitString("RONGCLOUD_CURRENT", rongcloud);
                        PreferenceUtil.commitString("USERNAME_CURRENT", "".equals(mobile) ? email : mobile);

                        showInfo();
                    }

                    @Override
                    public void noDataSuccess(String s) {

                    }

                    // Failures are silent, so the rows keep whatever they showed before.
                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onExceptionError(Exception e) {

                    }
                });

    }


    private class AvatarCallBack implements SelectDialog.SelectCallBack<String> {

        @Override
        public void convert(TextView tv, String str, int position) {
            tv.setText(str);
        }

        @Override
        public void onItemClick(String str, int position) {
            switch (position) {
                case 0: //拍照
                    takePhoto();
                    break;
                case 1://相册
                    showPicture();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 拍照
     */
    private void takePhoto() {
        // The path is kept in picturePath before the camera starts with request code 131, so the
        // result handler knows where to find the photo.
        String takePhotoPath = FileUtilsNew.getBitmapDiskFile(getApplicationContext());
        picturePath = takePhotoPath;
        CameraUtils.openCamera(this, 131, takePhotoPath);
    }


    /**
     * 选择图片
     */
    private void showPicture() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The first result's real path is used as is, without the compression the
                        // camera path gets.
                        String path = result.get(0).getRealPath();
                        compressionPath = path;
                        loadPictureBitmap(compressionPath);
                        uploadTakePhotoPic(new File(compressionPath));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private class SexCallBack implements SelectDialog.SelectCallBack<String> {

        @Override
        public void convert(TextView tv, String str, int position) {
            tv.setText(str);
        }

        @Override
        public void onItemClick(String str, int position) {
            switch (position) {
                case 0:
                    // The sex_choose_* label is written to both the row and str_sex, so the row
                    // and the value saveUserInfo compares stay the same.
                    str_sex = getString(R.string.sex_choose_male);
                    text_userinfo_sex.setText(str_sex);
                    saveUserInfo();
                    break;
                case 1:
                    str_sex = getString(R.string.sex_choose_female);
                    text_userinfo_sex.setText(str_sex);
                    saveUserInfo();
                    break;
            }
        }
    }



    /**
     * 退出
     */
    private void logoutPost() {
        // The cached profile is cleared before the logout request is sent; every response callback
        // is empty, so the result is ignored.
        PreferenceManager.getInstance().setUserInfo("");
        MyEasyHttp
                .create(this)
                .addUrl("index/logout")
                .addPostBean(MyEasyRequest.logoutParams())
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void noDataSuccess(String s) {
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onExceptionError(Exception e) {
                    }
                });
    }

    public interface UserInfoCallBack {
        void successBack(String username, String email);
    }
}
