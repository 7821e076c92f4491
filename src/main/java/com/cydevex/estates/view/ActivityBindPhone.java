/*
 * Collects a phone number and an SMS code, either for a plain sign-up or to add a phone number to
 * a social login passed in through the intent extras "type", "token" and "info". For the social
 * types "wxapp", "facebook" and "google", initView reads an avatar URL from info. download then
 * saves the fetched bitmap as a local PNG, and uploadPic posts that file so the server-side name
 * ends up in str_user_img. getVerify requests the SMS code and starts the resend countdown.
 * checkCode sends the number, code, provider data and any uploaded avatar name; on success it
 * stores username and token and opens the main screen. Leaving any other way deletes the local
 * avatar copy and returns to login.
 */
package com.cydevex.estates.view;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.custom.ClearEditText;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.CodeCheckingRequest;
import com.cydevex.estates.request.login.VerifyRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.GoogleInfoResponse;
import com.cydevex.estates.response.auth.CheckCodeResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.member.UpLoadPicResponse;
import com.cydevex.estates.util.FacebookHelper;
import com.cydevex.estates.util.FileUtils;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.UmengEventUtils;
import com.cydevex.estates.util.VerifyHandler;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBindPhone extends OtherBaseActivity {

    @BindView(R.id.text_bingnumber_country_number)
    TextView text_bingnumber_country_number;

    @BindView(R.id.edit_bindnumber_value)
    ClearEditText edit_bindnumber_value;

    @BindView(R.id.edit_bindnumber_checkcode)
    ClearEditText edit_bindnumber_checkcode;

    @BindView(R.id.btn_phonebind_getcode)
    Button btn_phonebind_getcode;

    @BindView(R.id.text_bindnumber_next)
    TextView text_bindnumber_next;

    @BindView(R.id.text_bindnumber_type)
    TextView text_bindnumber_type;

    @BindView(R.id.layout_bindnumber_top)
    RelativeLayout layout_bindnumber_top;

    /**
     * Created in initView around the get-code button; it runs the resend countdown and is
     * cancelled whenever the screen is left or paused.
     */
    private VerifyHandler mVerifyHandler = null;

    private String type = "";
    /**
     * Used as the request code when opening the country picker; onActivityResult does not check
     * it.
     */
    private int resultCode = 1;

    private int reqType;//请求的类型
    private String phone_number = "";
    private String area_code = "";
    private String checkcode = "";

    /**
     * Empty means a plain sign-up; otherwise it is the social provider type from the intent, which
     * selects how info is parsed and what the code-check request contains.
     */
    private String TYPE = "";
    private String TOKEN = "";
    private String info = "";

    /**
     * Path of the downloaded avatar copy, or empty when none was saved; deletePic checks it
     * against empty.
     */
    private String localImgPath = "";

    /**
     * Strong reference to the avatar download target for as long as the screen lives
     */
    private Target avatarTarget;

    /**
     * 获取上传成功后返回的服务器端图片名
     */
    private String str_user_img = "";

    /**
     * Becomes true only after the code check succeeds; while false, leaving the screen signs the
     * user out of Facebook.
     */
    private boolean isAuthBindSuccess = false;

    /**
     * Static handle so finishPage can close the live screen from elsewhere; set in onCreate and
     * cleared in onDestroy.
     */
    public static ActivityBindPhone mActivityBindPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the bound views already exist
        // while the base class's onCreate runs.
        setContentView(R.layout.activity_phonenumber_bind);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivityBindPhone = this;
        initView();

    }

    private void initView() {
        // A color value of 0 is fully transparent, so the top area shows whatever is behind it.
        layout_bindnumber_top.setBackgroundColor(0);
        text_title_right.setVisibility(View.INVISIBLE);
        img_title_right.setVisibility(View.INVISIBLE);
        img_back_left.setImageResource(R.mipmap.back_circle);
        mVerifyHandler = new VerifyHandler(mContext, btn_phonebind_getcode);
        text_bindnumber_type.setText(getString(R.string.bindphone_title));
        Intent intent = getIntent();
        if (intent.hasExtra("type"))
            TYPE = intent.getStringExtra("type");
        if (intent.hasExtra("token"))
            TOKEN = intent.getStringExtra("token");
        if (intent.hasExtra("info"))
            info = intent.getStringExtra("info");

        LogUtil.i("\n;" +
                "INTENT_TYPE===" + TYPE + "\n;" +
                "info=" + info);
        // Each provider stores the avatar URL differently in info; a JSON error only prints the
        // stack trace, leaving the screen without an avatar download.
        if (TYPE.equals("wxapp")) {
            try {
                String headImgUrl = new JSONObject(info).getString("headimgurl");
                LogUtil.i("headimgurl==" + headImgUrl);
                download(headImgUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TYPE.equals("facebook")) {
            try {
                // For Facebook, the URL is nested three levels deep, as JSON inside string values:
                // info's "iconurl" holds a JSON string, its "data" holds another, and that one
                // holds "url".
                String iconUrlJson = new JSONObject(info).getString("iconurl");
                String dataJson = new JSONObject(iconUrlJson).getString("data");
                String url = new JSONObject(dataJson).getString("url");
                download(url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TYPE.equals("google")) {
            // The Google info is parsed with Gson into GoogleInfoResponse instead of JSONObject,
            // and the URI string is read from the nested object.
            String uriString = new Gson().fromJson(info, GoogleInfoResponse.class).getZzemj().getUriString();
            LogUtil.i("uriString=" + uriString);
            download(uriString);
        }
    }

    /**
     * 下载至本地，并获取路径
     *
     * @param imgUrl
     */
    public void download(String imgUrl) {

        // Picasso keeps only a weak reference to a Target, which is why this object is also stored
        // in avatarTarget before the load starts.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                //保存图片到sd卡上
                String s = System.currentTimeMillis() + ".png";
                File file = FileUtils.getDCIMFile(FileUtils.PATH_PHOTOGRAPH, s);
                LogUtil.i("bitmap=" + bitmap);
                // The path is recorded before writing, so deletePic can try to remove the file
                // even when the write below fails.
                localImgPath = file.getPath();
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a write error the method returns early, so the upload is skipped and
                    // str_user_img stays empty.
                    return;
                }
                // The upload starts only after the file has been fully written and closed.
                uploadPic();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        avatarTarget = target;
        Picasso.with(mContext).load(imgUrl).into(target);
    }

    /**
     * 上传图片
     */
    private void uploadPic() {
        File file = new File(localImgPath);

        MediaType mediaType = MediaType.parse("image/*");

        // The form sends a "prefix" field of "headimg/" and the same file twice: as "file" under
        // its own timestamp name and as "name" under "userHeader.png".
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("prefix", "headimg/")
        .addFormDataPart("file", file.getName(), RequestBody.create(mediaType, file))
        .addFormDataPart("name", "userHeader.png",
                RequestBody.create(MediaType.parse("image/png"), file)).build();

        Request request = new Request.Builder().url(BaseService.BASE_URL_DEVELOP + BaseService.upload).post(body).build();


        // The call is asynchronous; both callbacks arrive off the main thread, so they switch to
        // the UI thread before touching views or fields.
        CompassRealOkUtil.getInstance().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure: " + e);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(mContext, getString(R.string.userinfo_pic_uploadfail));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtil.i("成功result=" + result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UpLoadPicResponse upLoadPicResponse = new Gson().fromJson(result,
                                UpLoadPicResponse.class);
                        // Only status 1 stores the server's save name; any other status leaves
                        // str_user_img empty, and checkCode then sends no avatar.
                        if (upLoadPicResponse.getStatus() == 1) {
                            str_user_img = upLoadPicResponse.getSave_name();
                            LogUtil.i("str_user_img===" + str_user_img);
                        }
                    }
                });

            }
        });
    }

    @OnClick({R.id.img_back_left, R.id.text_bingnumber_country_number, R.id.btn_phonebind_getcode, R.id.text_bindnumber_next})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_left:
                // Same cleanup as the hardware back key: sign out of Facebook unless binding
                // succeeded, delete the local avatar, stop the countdown, then return to login.
                if (!isAuthBindSuccess)
                    FacebookHelper.signOut();
                deletePic();
                mVerifyHandler.cancle();
                intent(LoginActivity.class);
                finish();
                break;
            case R.id.text_bingnumber_country_number:
                // The countdown is cancelled before the country picker opens.
                mVerifyHandler.cancle();
                Intent intent = new Intent(mContext, CountryCodeActivity.class);
                startActivityForResult(intent, resultCode);
                break;
            case R.id.btn_phonebind_getcode:
                UmengEventUtils.clickRegistGetVerificationCode(mContext);
                reqType = 0;
                getVerify();
                break;
            case R.id.text_bindnumber_next:
                reqType = 1;
                checkCode();
                break;
        }
    }

    private void getVerify() {
        // The countdown length comes from stored configuration as a decimal string and is set
        // before each request, so a changed setting applies on the next tap.
        mVerifyHandler.second = Integer.parseInt(PreferenceManager.getInstance()
                .getSmsendAgainTimeConfig());

        phone_number = edit_bindnumber_value.getText().toString();
        area_code = text_bingnumber_country_number.getText().toString();

        // The request's text value depends on TYPE: one value for an empty TYPE, another for the
        // three social types, and an empty string for any other TYPE.
        String text = "";
        if (TYPE.equals("")) {
            text = "zhuce";
        } else {
            if (TYPE.equals("wxapp") || TYPE.equals("google") || TYPE.equals("facebook")) {
                text = "bangdingyshouji";
            }
        }

        // An empty number stops here with an error on the field, before the button is disabled or
        // a request is sent.
        if (phone_number.equals("")) {
            edit_bindnumber_value.setError(getString(R.string.bingphone_phonenumber_input));
            return;
        }
        // The button stays disabled while the request is in flight and is re-enabled on both
        // failure and response, so repeated taps cannot send several requests.
        btn_phonebind_getcode.setEnabled(false);
        showLoading(getString(R.string.bingphone_loading_info));
        VerifyRequest mVerifyRequest = new VerifyRequest();
        mVerifyRequest.setArea_code(area_code);
        mVerifyRequest.setPhone(phone_number);
        mVerifyRequest.setText(text);
        LogUtil.i("mVerifyRequest==" + new Gson().toJson(mVerifyRequest));
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.getVerify, new Gson().toJson
                (mVerifyRequest), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure" + "--------------" + "e=" + e.toString());
                runOnUiThread(new Runnable() {
                    public void run() {
                        dissmissLoading();
                        btn_phonebind_getcode.setEnabled(true);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtil.i("result=" + result);

                runOnUiThread(new Runnable() {
                    public void run() {
                        dissmissLoading();
                        btn_phonebind_getcode.setEnabled(true);
                        CompassResponse mVerifyResponse = new Gson().fromJson(result,
                                CompassResponse.class);
                        // The server's message is shown whatever the status; only status 1 starts
                        // the countdown through the handler.
                        ToastUtil.showToast(mContext, mVerifyResponse.getMsg());

                        if (mVerifyResponse.getStatus() == 1) {
                            UmengEventUtils.clickRegistVerificationCodeSuccess(mContext);
                            //发送验证码成功则倒计时
                            mVerifyHandler.sendEmptyMessage(0);
                        }
                    }
                });
            }
        });
    }

    private void checkCode() {

        // The number is read again here rather than reused from getVerify, so an edit made after
        // requesting the code is what gets checked; area_code, by contrast, keeps the value read
        // in getVerify.
        phone_number = edit_bindnumber_value.getText().toString();
        checkcode = edit_bindnumber_checkcode.getText().toString();

        if (phone_number.equals("")) {
            edit_bindnumber_value.setError(getString(R.string.bingphone_phonenumber_input));
            return;
        }
        if (checkcode.equals("")) {
            edit_bindnumber_checkcode.setError(getString(R.string.bingphone_verification_input));
            return;
        }

        text_bindnumber_next.setEnabled(false);
        String content = AppConfig.getInstance().getAppConfig();
        AppConfigGson mAppConfigGson = new Gson().fromJson(content, AppConfigGson.class);
        showLoading(getString(R.string.bingphone_loading_info));
        CodeCheckingRequest mCodeCheckingRequest = new CodeCheckingRequest();
        mCodeCheckingRequest.setCode(checkcode);
        mCodeCheckingRequest.setUsername(phone_number);
        // is_bind is "0" for a plain sign-up and "1" for a social login; only the social path sets
        // type, info, uname and token.
        if (TYPE.equals("")) {//非三方登录
            mCodeCheckingRequest.setIs_bind("0");
        } else {
            mCodeCheckingRequest.setIs_bind("1");
            mCodeCheckingRequest.setType(TYPE);
            if (TYPE.equals("wxapp")) {
                LogUtil.i("wxappinfo===" + info);
                mCodeCheckingRequest.setInfo(info);
                try {
                    String nickname = new JSONObject(info).getString("nickname");
                    mCodeCheckingRequest.setUname(nickname);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (TYPE.equals("facebook")) {
                LogUtil.i("facebookinfo===" + info);
                mCodeCheckingRequest.setInfo(info);
                try {
                    String name = new JSONObject(info).getString("name");
                    mCodeCheckingRequest.setUname(name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (TYPE.equals("google")) {
                LogUtil.i("googleinfo===" + info);
                mCodeCheckingRequest.setInfo(info);
                GoogleInfoResponse googleInfoResponse = new Gson().fromJson(info,
                        GoogleInfoResponse.class);
                // For Google the display name comes from the parsed GoogleInfoResponse rather than
                // from a JSON key.
                String name = googleInfoResponse.getZzemi();
                mCodeCheckingRequest.setUname(name);
            }
            mCodeCheckingRequest.setToken(TOKEN);
        }
        // The avatar name is included only if the upload has already finished with status 1; if it
        // is still running, the request goes out without it.
        if (!str_user_img.isEmpty())
            mCodeCheckingRequest.setUimg(str_user_img);
        mCodeCheckingRequest.setArea_code(area_code);
        mCodeCheckingRequest.setIs_user("1");
        mCodeCheckingRequest.setBindandregister("1");

        LogUtil.i("mCodeCheckingRequest==" + new Gson().toJson(mCodeCheckingRequest));
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.codeChecking, new Gson().toJson
                (mCodeCheckingRequest), new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure" + "--------------" + "e=" + e.toString());
                runOnUiThread(new Runnable() {
                    public void run() {
                        text_bindnumber_next.setEnabled(true);
                        dissmissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtil.i("result=" + result);

                runOnUiThread(new Runnable() {
                    public void run() {
                        text_bindnumber_next.setEnabled(true);
                        dissmissLoading();
                        CompassResponse mcodeChekingResponse = new Gson().fromJson(result,
                                CompassResponse.class);
                        ToastUtil.showToast(mContext, mcodeChekingResponse.getMsg());

                        // On success the avatar copy is deleted, the username and the returned
                        // token are saved under the current-user preference keys, and the main
                        // screen replaces this one.
                        if (mcodeChekingResponse.getStatus() == 1) {//请求成功
                            isAuthBindSuccess = true;
                            deletePic();
                            CheckCodeResponse mCheckCodeResponse = new Gson().fromJson(result,
                                    CheckCodeResponse.class);
                            PreferenceUtil.commitString("USERNAME_CURRENT", phone_number);
                            PreferenceUtil.commitString("USERTOKEN_CURRENT", mCheckCodeResponse
                                    .getToken());

                            Intent intent = new Intent(mContext, ActivityMain.class);
                            startActivity(intent);
                            finish();
                        } else {
                            LogUtil.i("----------");
                            isAuthBindSuccess = false;
                        }
                    }
                });
            }
        });
    }


    /**
     * 点击回传回来的时候
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the country picker without data leaves the label unchanged; with data,
        // the "result" extra becomes the shown country code.
        if (null != data) {
            String result = data.getExtras().getString("result");
            LogUtil.i("result===" + result);
            text_bingnumber_country_number.setText(result);
        }
    }

    /**
     * physical key
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same cleanup as the back image in onClick, run after the default back handling.
        if (!isAuthBindSuccess)
            FacebookHelper.signOut();
        mVerifyHandler.cancle();
        deletePic();
        intent(LoginActivity.class);
        finish();
    }

    /**
     * 删除图片
     */
    private void deletePic() {
        // Removes the file and also its MediaStore row, matched by the DATA column against the
        // exact absolute path.
        if (!localImgPath.equals("")) {
            File file1 = new File(localImgPath);
            file1.delete();
            File file = new File(localImgPath);
            ContentResolver resolver = getContentResolver();
            //（EXTERNAL_CONTENT_URI为所有媒体文件的Uri）
            resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new
                    String[]{localImgPath});
            //(DATA为你想要删除的图片绝对路径，图片名称不能写死，否则无法删除用户手机里面的图片)
            file.delete();
        } else {
            LogUtil.i("删除图片路径无效。。。。。。");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after every return to the screen, including after onActivityResult, so the country
        // label ends up showing the stored preference value.
        String countryCode = PreferenceManager.getInstance().getCountryCode();
        text_bingnumber_country_number.setText(countryCode);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown whenever the screen loses the foreground.
        mVerifyHandler.cancle();
    }

    @Override
    public void onDestroy() {
        // Cleared only if it still points to this instance, so a newer live instance keeps its
        // reference when an older one is destroyed.
        if (mActivityBindPhone == this)
            mActivityBindPhone = null;
        super.onDestroy();
    }

    /**
     * 结束此页面
     */
    public static void finishPage() {
        // Does nothing if no instance of this screen is currently alive.
        if (mActivityBindPhone != null)
            mActivityBindPhone.finish();
    }

}
