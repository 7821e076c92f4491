/*
 * Hosts a WebView page chosen by the "type" intent extra, builds its URL (adding the encoded user
 * token for the app's own hosts), and bridges page scripts back to native screens, chat and
 * sharing. initData picks the URL and wires the file chooser, while JsInterface and the title-bar
 * share icon drive everything after loading. Sharing runs in stages: a page script returns an
 * image path, a background download fills the bitmap field, mHandler resumes the flow on the main
 * thread, and showShare builds the platform sheet. Fields such as urlShare, text, title,
 * shareJson, bitmap and isPic carry state between these stages and are reset after each platform
 * share.
 */
package com.cydevex.estates.view.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.facebookmessenger.FacebookMessenger;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.line.Line;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.telegram.Telegram;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.whatsapp.WhatsApp;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.development.DevelopmentInfoRequest;
import com.cydevex.estates.request.home.searchtype.DevlmpSearchParams;
import com.cydevex.estates.request.houseresource.GetHouseInfoRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.response.eventclick.IMClickParams;
import com.cydevex.estates.response.eventclick.PhoneClickParams;
import com.cydevex.estates.response.house.AptInfoResponse;
import com.cydevex.estates.response.house.HouseDetailResponse;
import com.cydevex.estates.util.BitmapUtils;
import com.cydevex.estates.util.CameraUtils;
import com.cydevex.estates.util.FileUtilsNew;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.QRCodeUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.glideu.GlideFrameLayout2TopRadius;
import com.cydevex.estates.utils.glideu.GlideUtils;
import com.cydevex.estates.view.ActivityBindEmailOrPhone;
import com.cydevex.estates.view.ActivityDetailAgentNew;
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.demand.ReleaseDemandNewActivity;
import com.cydevex.estates.view.ui.searchlist.DvlpmtListActivity2;
import com.cydevex.estates.view.ui.searchlist.RentListActivity2;
import com.cydevex.estates.widget.dwidget.BaseWebView;
import com.cydevex.estates.widget.dwidget.SelectDialog;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 协议、网页通用的
 */
public class WebViewActivity extends BaseEventActivity {
    /**
     * Views are injected by ButterKnife from R.layout.activity_web_view; titleLayout is hidden for
     * the "APP评分" page, which runs without the title bar and so without the back, close and share
     * buttons.
     */
    @BindView(R.id.web_title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.web_view)
    BaseWebView webView;
    @BindView(R.id.web_title_text)
    TextView webTitleText;
    /**
     * Share icon in the title bar; clicks reach onMultiClick, and initData shows, hides or
     * detaches it depending on the URL type.
     */
    @BindView(R.id.web_share_img)
    ImageView webShareImg;
    private Context mContext;
    /**
     * Time in milliseconds of the last in-page back step; a second back press within 100 ms of it
     * leaves the activity instead of stepping back again.
     */
    private long exitTime;
    /**
     * Value of the "type" extra; it selects the URL in initData, then decides the share text in
     * showShareDialog, whether the picture row appears in showShare, and whether the back key is
     * swallowed.
     */
    private String urlType = "";
    /**
     * URL handed to the WebView; the share code tests it for "index/sharePage" to recognise invite
     * pages, and onMassage rewrites it when a new token arrives.
     */
    private String url_load = "";
    private String title = "";
    private String str_firstImage = "https://www.agency.example/public/style/home/images/xzm.png";
    /**
     * Link passed to every share platform, the clipboard and the QR code; built from the current
     * page URL in onMultiClick, or from the page's share JSON in showShareDialog for invite pages.
     */
    private String urlShare = "";
    private String str_houseName = "";
    /**
     * The "id" field of the invite JSON, appended as click_invite_id when the invite share link is
     * built.
     */
    private String click_invite_id = "";
    /**
     * Raw JSON text returned by page scripts for sharing; emptied after each platform share or
     * cancel, and whether it is empty decides which picture path the generate-picture row takes.
     */
    private String shareJson = "";
    private String shareImg = "";
    /**
     * True once the sheet has rendered a picture card; a platform click then shares a capture of
     * that card as an image instead of a web page.
     */
    private boolean isPic = false;
    /**
     * Cover image filled by returnBitMap or returnBitMap2 and attached to web page shares; when it
     * is null the share code decodes the default share icon instead.
     */
    private Bitmap bitmap;
    /**
     * Filled only by returnBitMapShare with the invite JSON's shareImg.
     */
    private Bitmap bitmapshare;
    /**
     * Built with the activity on the main thread, so messages sent from getDevelopmentDetail's
     * network callback are handled here on the main thread. A what of 1 carries a
     * DevelopmentInfo2Response; a logged-out user is sent to login, otherwise chat opens once
     * microphone permission is granted and a denial does nothing. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    Handler handler_net = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                final DevelopmentInfo2Response mDevelopmentInfoResponse = (DevelopmentInfo2Response) msg.obj;
                if (isLoggedOut()) {
                    goLoginPage();
                } else {
                    PermissionManager.microphonePermission(WebViewActivity.this, new PermissionManager.PermissionCallBack() {
                        @Override
                        public void success() {
                            goChat(mDevelopmentInfoResponse);
                        }

                        @Override
                        public void fail(List<String> success) {

                        }
                    });
                }
            }
            return false;
        }
    });

    /**
     * Three-row sheet opened when a page file input asks for a file: position 0 opens the camera,
     * 1 the image picker, and 2 is the cancel row, which onItemClick does not act on.
     */
    private SelectDialog<String> fileDialog;//文件选择器
    /**
     * True while a camera or picker request is pending, from the permission request until
     * onActivityResult; cancelFilePathCallback checks it so a sheet cancel does not answer the
     * page while a result is still coming.
     */
    private boolean tagFileOpen;//去打开文件管理器

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_web_view;
    }

    /**
     * Everything after the EventBus registration runs only when the intent carries a "type" extra;
     * without it the WebView loads nothing. The URL is built in three steps: the switch picks a
     * base URL and usually appends the configParams query, the saved token is appended, and then
     * the page is loaded and the script bridge attached.
     */
    @Override
    protected void initData() {
        mPackageManager = getPackageManager();
        // The isRegistered guard keeps a repeated initData call from registering twice, which
        // EventBus rejects with an exception; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mContext = this;
        List<String> datas = new ArrayList<>();
        datas.add(getString(R.string.str_photo));
        datas.add(getString(R.string.str_image));
        datas.add(getString(R.string.app_cancel));
        fileDialog = new SelectDialog<>(this, datas, new SelectBack());
        // Cancelling the sheet answers the page's file input with null so it is not left waiting;
        // cancelFilePathCallback skips this while a camera or picker request is pending.
        fileDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelFilePathCallback();
            }
        });

        // type and title are read from the extras; several cases below overwrite title with a
        // resource string.
        Intent getIntent = getIntent();
        if (getIntent.hasExtra("type")) {
            // mUserStatus is appended straight after a page path in most cases, and in the "APP评分"
            // URL "&score=" follows it.
            String mUserStatus = MyEasyRequest.configParams();
            //来自push处理
            int mIsPush = getIntent.getIntExtra("is push", 0);
            int mPushContent = getIntent.getIntExtra("push content id", 0);
            int mPushId = getIntent.getIntExtra("push id", 0);
            if (1 == mIsPush) {
                IMClickParams.setPushClickPost(this, mPushContent, 3, mPushId);
            }
            urlType = getIntent.getStringExtra("type");
            title = getIntent.getStringExtra("title");
            webView.setShareImg(webShareImg);
            // When a page file input fires, BaseWebView hands over the ValueCallback; it is kept
            // in mUploadCallbackAboveL until the camera, album or cancel path answers it, and the
            // choice sheet opens.
            webView.setOpenFileBack(new BaseWebView.OpenFileCallBack() {
                @Override
                public void success(ValueCallback<Uri[]> mUploadCallback) {
                    mUploadCallbackAboveL = mUploadCallback;
                    fileDialog.show();
                }
            });


            // Each case sets url_load and usually the title text; a type no case matches leaves
            // url_load empty and the title view unset.
            switch (urlType) {
                case "APP评分":
                    // Score from the extra, 0 when absent, added as a query value, so a score of 4
                    // ends the URL with "&score=4".
                    int score = getIntent.getIntExtra("intent score", 0);//评分值
                    titleLayout.setVisibility(View.GONE);
                    url_load = PreferenceManager.getInstance().getWebConfig() + "index/score_opinion/lang=" + PreferenceManager.getInstance().getAppLanguage() + "/cn.html" + mUserStatus + "&score=" + score;
                    break;
                case "公寓合作":
                    title = getString(R.string.str_apartment_cooperation);
                    webTitleText.setText(getString(R.string.str_apartment_cooperation));
                    url_load = PreferenceManager.getInstance().getWebConfig() + "wap.php/index/cooperation2" + mUserStatus;
                    break;
                case "我要合作":
                    title = getString(R.string.str_cooperate);
                    webTitleText.setText(getString(R.string.str_cooperate));
                    url_load = PreferenceManager.getInstance().getWebConfig() + "index/cooperation.html" + mUserStatus;
                    break;
                case "成为经纪人":
                    title = getString(R.string.str_become_broker);
                    webTitleText.setText(getString(R.string.str_become_broker));
                    url_load = PreferenceManager.getInstance().getWebConfig() + "agent/improve_certification.html" + mUserStatus;
                    break;
                case "关于我们":
                    title = getString(R.string.setting_page_aboutus);
                    webTitleText.setText(getString(R.string.setting_page_aboutus));
                    url_load = BaseService.BASE_URL_ABOUTUS + mUserStatus;
                    break;
                case "服务协议":
                    // Square brackets and book-title marks are stripped from the string, so text
                    // written as 《X》 shows as X in the title bar.
                    title = getString(R.string.str_login_n4).replace("[", "").replace("]", "").replace("《", "").replace("》", "");
                    webTitleText.setText(title);
                    url_load = BaseService.BASE_URL_TERMSOFSERVICE + mUserStatus;
                    break;
                case "隐私协议":
                    title = getString(R.string.newdetail_privacy_agreement);
                    webTitleText.setText(getString(R.string.newdetail_privacy_agreement));
                    url_load = BaseService.BASE_URL_PRIVAXTPOLICY + mUserStatus;
                    break;
                case "意见反馈":
                    title = getString(R.string.str_feed_back);
                    webTitleText.setText(getString(R.string.str_feed_back));
                    url_load = PreferenceManager.getInstance().getWebConfig() + "index/opinion.html" + mUserStatus;
                    break;
                case "房产百科":
                    title = getString(R.string.home_page_header_house_compass_encyclopedia);
                    webTitleText.setText(getString(R.string.home_page_header_house_compass_encyclopedia));
                    // siteKey "znz" uses the fixed company encyclopedia URL; any other key builds
                    // it from the configured wap API URL.
                    if (siteKey.equals("znz")) {
                        url_load = BaseService.BASE_URL_COMPANY_ENCYCLOPEDIA + mUserStatus;
                    } else {
                        url_load = PreferenceManager.getInstance().getWapApiUrl() + BaseService.BASE_URL_NEW_ENCYCLOPEDIA + mUserStatus;
                    }
                    break;
                case "房产百科详情":
                    title = getString(R.string.home_page_header_house_compass_encyclopedia);
                    webTitleText.setText(getString(R.string.home_page_header_house_compass_encyclopedia));
                    url_load = getIntent.getStringExtra("url");
                    break;
                case "楼盘介绍":
                    url_load = getIntent.getStringExtra("url");
                    title = getIntent.getStringExtra("title");
                    // This type offers no share button: the icon is detached from BaseWebView and
                    // hidden, though left enabled.
                    webView.setShareImg(null);
                    webShareImg.setVisibility(View.GONE);
                    webShareImg.setEnabled(true);
                    webTitleText.setText(getIntent.getStringExtra("title"));
                    break;
                case "楼盘解读":
                    url_load = getIntent.getStringExtra("url");
                    webTitleText.setText(title);
                    break;
                case "网页详情":
                    url_load = getIntent.getStringExtra("url");
                    // Only URLs containing BASE_URL_ADV get the configParams query and a visible
                    // share icon; other detail URLs load exactly as passed in.
                    if (url_load.contains(BaseService.BASE_URL_ADV)) {
                        url_load += mUserStatus;
                        webShareImg.setVisibility(View.VISIBLE);
                        webShareImg.setEnabled(true);
                    }
                    // With no title extra the title view is handed to BaseWebView through
                    // setWebTitleView instead of being set here.
                    if (title == null || title.isEmpty()) {
                        webView.setWebTitleView(webTitleText);
                    } else {
                        webTitleText.setText(title);
                    }
                    break;
                case "单独网页":
                    url_load = getIntent.getStringExtra("url");
                    title = getIntent.getStringExtra("title");
                    webTitleText.setText(getIntent.getStringExtra("title"));
                    break;
                case "资讯详情":
                    url_load = getIntent.getStringExtra("url");
                    if (url_load.contains(BaseService.BASE_URL_ADV)) {
                        url_load += mUserStatus;
                        webShareImg.setVisibility(View.VISIBLE);
                        webShareImg.setEnabled(true);
                    }
                    webTitleText.setText(getString(R.string.newdetail_title));
                    break;
            }
            // The saved token is appended only when it is non-empty and either the URL was built
            // here (no "url" extra) or isOwnHost accepts its host; URLs passed in for other hosts
            // are loaded without it. It is URL-encoded first and skipped if the URL already has
            // ?token or &token. Example: "…/opinion.html?lang=cn" with token "a b" becomes
            // "…/opinion.html?lang=cn&token=a+b"; a URL without "?" gets "?token=" instead.
            String mUserToken = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
            if (!mUserToken.equals("") && (!getIntent.hasExtra("url") || isOwnHost(url_load))) {
                try {
                    mUserToken = URLEncoder.encode(mUserToken, "utf-8");
                    if (!url_load.contains("?token")&&!url_load.contains("&token")) {
                        if (url_load.contains("?")) {
                            url_load = url_load + "&token=" + mUserToken;
                        } else {
                            url_load = url_load + "?token=" + mUserToken;
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // loadUrl runs for every type, including one no case matched.
            webView.loadUrl(url_load);
            // Page scripts reach JsInterface as the global object AndroidWebView.
            webView.addJavascriptInterface(new JsInterface(), "AndroidWebView");
        }
    }

    /**
     * Returns true when the URL's host equals, ignoring case, the host of one of four configured
     * bases, or is a subdomain of one. The leading dot in the suffix test makes "m.site.test"
     * match base host "site.test" while "othersite.test" does not. Empty bases and bases without a
     * parsable host are skipped, and a URL without a host returns false at once.
     */
    private static boolean isOwnHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        String[] bases = {PreferenceManager.getInstance().getWebConfig(), PreferenceManager.getInstance().getWapApiUrl(), BaseService.BASE_URL_DEVELOP, BaseService.BASE_URL_ADV};
        for (String base : bases) {
            String baseHost = TextUtils.isEmpty(base) ? null : Uri.parse(base).getHost();
            if (baseHost != null && (host.equalsIgnoreCase(baseHost) || host.toLowerCase().endsWith("." + baseHost.toLowerCase()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds "&token=" plus the URL-encoded saved token, or "" when no token is saved or encoding
     * fails. The leading "&" means callers append it to a URL that already has a query, e.g.
     * "p.html?lang=cn" + "&token=abc".
     */
    public static String getTokenParams() {
        String token = "";
        String mUserToken = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        if (!mUserToken.equals("")) {
            try {
                mUserToken = URLEncoder.encode(mUserToken, "utf-8");
                token = "&token=" + mUserToken;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return token;
    }


    @OnClick({R.id.web_back_img, R.id.web_close_text, R.id.web_share_img})
    @Override
    protected void onMultiClick(View view) {
        switch (view.getId()) {
            case R.id.web_back_img:
                if (webView.canGoBack()) {
                    if (System.currentTimeMillis() - exitTime < 100) {
                        backFinish();
                    } else {
                        exitTime = System.currentTimeMillis();
                        webView.goBack();
                    }
                } else {
                    backFinish();
                }
                break;
            case R.id.web_close_text:
                backFinish();
                break;
            case R.id.web_share_img:
                // Invite pages need a logged-in user; the page's open_win() returns the invite
                // JSON, which installAppInvite1 parses and downloads before mHandler opens
                // showShareDialog. An empty result opens showShareDialog directly, and JSON that
                // fails to parse is only logged.
                if (url_load.contains("index/sharePage")) {
                    //分享页面
                    if (isLoggedOut()) {
                        goLoginPage();
                        return;
                    }
                    // Cleared before each attempt so the log line shows only the image this share
                    // resolves.
                    faceImag = "";
                    webView.evaluateJavascript("javascript:open_win()",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    if (value != null && !value.isEmpty()) {
                                        shareJson = value;
                                        try {
                                            JSONObject jsonObjects = new JSONObject(shareJson);
                                            installAppInvite1(jsonObjects);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        showShareDialog();
                                    }
                                    Log.i("-----", "---------faceImag:" + faceImag);
                                }
                            });
                } else {
                    // The share link is cut at the first of "&over", "?token=" or "&token=",
                    // checked in that order. Example: "…/p.html?id=5&token=abc&x=1" becomes
                    // "…/p.html?id=5". replaceAll then turns each "&os" into "&share", e.g.
                    // "&os=android" into "&share=android".
                    String url = webView.getUrl();
                    urlShare = "";
                    if (url.contains("&over")) {
                        urlShare = url.substring(0, url.indexOf("&over"));
                    } else if (url.contains("?token")) {
                        urlShare = url.substring(0, url.indexOf("?token="));
                    } else if (url.contains("&token")) {
                        urlShare = url.substring(0, url.indexOf("&token="));
                    } else {
                        urlShare = url;
                    }
                    urlShare = urlShare.replaceAll("&os", "&share");
                    Log.i("-----", "---------shareurl:" + urlShare);
                    str_houseName = webView.getTitle();
                    faceImag = "";
                    // The page's shareImage() result arrives JSON-encoded, so a string comes
                    // wrapped in quotes, which are stripped. A path with neither "https:" nor
                    // "http:" is treated as relative and prefixed with the configured image
                    // domain, e.g. "/up/a.jpg" becomes domain + "/up/a.jpg"; both tests are needed
                    // because "https:" does not contain "http:". The image is then downloaded and
                    // mHandler opens the dialog; with no result the "image" extra is tried, and
                    // failing that the dialog opens without a cover.
                    webView.evaluateJavascript("javascript:shareImage()",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    // The app config JSON is parsed on every callback to read the
                                    // image domain used for relative paths.
                                    String cityPUrl = AppConfig.getInstance().getAppConfig();
                                    AppConfigGson appConfig = new Gson().fromJson(cityPUrl, AppConfigGson.class);
                                    if (value != null && !value.isEmpty()) {
                                        if (value.contains("\"")) {
                                            faceImag = value.replace("\"", "");
                                            faceImag = StringUtils.countStr(faceImag, "https:") < 1 && StringUtils.countStr(faceImag, "http:") < 1 ? appConfig.getData().getImg_domain_name() + faceImag : faceImag;
                                            returnBitMap(faceImag);
                                        } else {
                                            faceImag = value;
                                            faceImag = StringUtils.countStr(faceImag, "https:") < 1 && StringUtils.countStr(faceImag, "http:") < 1 ? appConfig.getData().getImg_domain_name() + faceImag : faceImag;
                                            if (faceImag == null || faceImag.isEmpty() || "null".equals(faceImag)) {
                                                showShareDialog();
                                            } else {
                                                returnBitMap(faceImag);
                                            }
                                        }
                                    } else if (!TextUtils.isEmpty(getIntent().getStringExtra("image"))) {
                                        faceImag = getIntent().getStringExtra("image");
                                        returnBitMap(faceImag);
                                    } else {
                                        showShareDialog();
                                    }
                                    Log.i("-----", "---------faceImag:" + faceImag);
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Drives fileDialog: convert fills each row with its label, and onItemClick starts the camera
     * (0) or the image picker (1) once the matching permission is granted. tagFileOpen is raised
     * before asking; a denied permission lowers it and answers the page with null so its file
     * input is released.
     */
    private class SelectBack implements SelectDialog.SelectCallBack<String> {
        @Override
        public void convert(TextView textView, String bean, int position) {
            textView.setText(bean);
        }

        @Override
        public void onItemClick(String bean, int position) {//拍照
            if (position == 0) {
                tagFileOpen = true;
                PermissionManager.photoPermission(WebViewActivity.this, new PermissionManager.PermissionCallBack() {
                    @Override
                    public void success() {
                        takePhoto();
                    }

                    @Override
                    public void fail(List<String> success) {
                        tagFileOpen = false;
                        cancelFilePathCallback();
                    }
                });
            } else {//图片
                if (position == 1) {
                    tagFileOpen = true;
                    PermissionManager.filePermission(WebViewActivity.this, new PermissionManager.PermissionCallBack() {
                        @Override
                        public void success() {
                            chooseFileImg();
                        }

                        @Override
                        public void fail(List<String> success) {
                            tagFileOpen = false;
                            cancelFilePathCallback();
                        }
                    });

                }
            }

        }
    }


    private class JsInterface {
        @JavascriptInterface
        public void goLogin(String newsId) {
            // The argument is only logged; every call leads to the login page.
            LogUtil.i("newsId=====" + newsId);
            goLoginPage();
        }

        @JavascriptInterface
        public void intentActivity(final String type, final String id) {
            Log.i("---------", "----" + type + "-----" + id);

            // Keywords no case matches do nothing. For gotoAgent and gotobuild the id must be a
            // decimal integer, since Integer.parseInt throws on anything else.
            switch (type) {
                // id is the phone number put into the WhatsApp send link; without the app
                // installed only a toast appears.
                case "gotowhatsapp":
                    if (!isInstallApp(mContext, "com.whatsapp")) {
                        Toast.makeText(mContext, getString(R.string.str_download_whatsapp), Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + id));
                        startActivity(intent);
                    }
                    break;
                // The link is pinned to the Telegram package, so it opens only in that app, and
                // only when the app is installed.
                case "gototelegram":
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse("http://telegram.me/" + id));
                    if (!isInstallApp(mContext, "org.telegram.messenger")) {
                        Toast.makeText(mContext, getString(R.string.str_download_telegram), Toast.LENGTH_LONG).show();
                    } else {
                        intent2.setPackage("org.telegram.messenger");
                        startActivity(intent2);
                    }
                    break;

                case "gotoAgent":
                    startActivity(new Intent(WebViewActivity.this, ActivityDetailAgentNew.class).putExtra("agent_id", Integer.parseInt(id)));
                    break;
                case "gotobuild"://新房详情
                    startActivity(new Intent(WebViewActivity.this, ActivityDetailDvlpmt.class)
                            .putExtra("developerment_id", Integer.parseInt(id)).putExtra("search_type", "dealtype_newhouse").putExtra("position", ""));
                    break;
                // Chat needs login and microphone permission, and a denied permission does
                // nothing. id reaches goChat as a String, which beginChat reads as a JSON array.
                case "gotochat"://楼盘详情页面聊天
                    if (isLoggedOut()) {
                        goLoginPage();
                        return;
                    }
                    PermissionManager.microphonePermission(WebViewActivity.this, new PermissionManager.PermissionCallBack() {
                        @Override
                        public void success() {
                            goChat(id);
                        }

                        @Override
                        public void fail(List<String> success) {

                        }
                    });
                    break;
                // The house id is passed as a string, with an empty search_type.
                case "gotohouse"://房源详情
                    startActivity(new Intent(WebViewActivity.this, DetailHouseNewActivity.class)
                            .putExtra("search_type", "")
                            .putExtra("houseId", id));
                    break;
                case "gotobuildlist"://房盘搜索列表
                    // The list screen receives the label id twice, as "label id" and inside the
                    // search params. The config callback adds the first city's name as the country
                    // and its value as "default" when the list is non-empty; an empty list leaves
                    // both unset.
                    Bundle mBundle = new Bundle();
                    DevlmpSearchParams searchParams = new DevlmpSearchParams();
                    searchParams.setLabel_ids(id + "");
                    AppConfig.getInstance().getConfigAllAreaData(new AppConfig.ConfigAllAreaCallBack() {
                        @Override
                        public void success(List<ConfigAllCityGson.DataBean.AllCityDataBean> mList) {
                            if (mList.size()>0){
                                String country_name = mList.get(0).getName();
                                searchParams.setCountry(country_name);
                                String value = mList.get(0).getValue();
                                mBundle.putSerializable("default", value);
                            }
                        }
                    });

                    mBundle.putString("label id", id + "");
                    mBundle.putSerializable("house serializable", searchParams);//房源列表参数传递

                    Intent intent = new Intent(WebViewActivity.this, DvlpmtListActivity2.class);
                    intent.putExtras(mBundle);
                    startActivity(intent);

                    break;
                // Same as gotochat but without the microphone permission request.
                case "gotochatRongid":
                    if (isLoggedOut()) {
                        goLoginPage();
                        return;
                    }
                    goChat(id);
                    break;

                case "gotologin"://登录
                    goLoginPage();
                    break;

                // Leaving the score page turns the score prompt off, except when the page was
                // opened as "意见反馈"; the activity then closes. This call is how the "APP评分" page is
                // left, since onKeyDown swallows its back key.
                case "finishScore"://对评分处理的
                    if (!urlType.equals("意见反馈")) {
                        PreferenceManager.getInstance().setScoreShow(false);
                    }
                    finish();
                    break;
                case "didScore"://remind 后的onclick评分
                    PreferenceManager.getInstance().setScoreShow(false);
                    break;
                // id carries the share JSON itself; it is kept in shareJson for the sheet and
                // passed to installAppInvite1, and malformed JSON is only logged.
                case "gotoshare"://分享
                    shareJson = id;
                    try {
                        String mHttpBeanString = shareJson;
                        JSONObject jsonObjects = new JSONObject(mHttpBeanString);
                        installAppInvite1(jsonObjects);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // WebViewIntent opens the news detail screen for id.
                case "gotoinfo"://资讯详情
                    WebViewIntent.intentNewDetail(WebViewActivity.this, id);
                    break;
                // id becomes the rent_type of the rent list screen.
                case "gotorentlist2real11"://租房列表
                    Bundle mBundle2 = new Bundle();
                    mBundle2.putString("rent_type", id);
                    startActivity(RentListActivity2.class, mBundle2);
                    break;
                // id is a JSON object with "rongid" and "content"; see goChat2Content.
                case "gotochatRongid2content":
                    if (isLoggedOut()) {
                        goLoginPage();
                        return;
                    }
                    goChat2Content(id);
                    break;
                // id is a JSON object such as {"type":"apt","id":"12"}: "dev" fetches the
                // development, "apt" the apartment, and any other type a house listing, each of
                // which then opens chat with its agent. A missing key or bad JSON is caught and
                // logged.
                case "gotochatid"://新房详情,评论聊天
                    if (isLoggedOut()) {
                        goLoginPage();
                        return;
                    }
                    try {
                        JSONObject mJsonObject = new JSONObject(id);
                        String object_type = mJsonObject.getString("type");
                        String object_id = mJsonObject.getString("id");
                        if ("dev".equals(object_type)) {
                            getDevelopmentDetail(object_id);
                        } else if ("apt".equals(object_type)) {
                            getAptDetail(object_id);
                        } else {
                            getHouseInfoData(object_id);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Only "rent" opens the demand form, with type "0", channel 0 and from_type_id 0;
                // other values do nothing.
                case "todemand"://求租
                    if ("rent".equals(id)) {
                        Bundle mBundle_demand = new Bundle();
                        mBundle_demand.putString("type", String.valueOf(0));
                        mBundle_demand.putInt("channel", 0);
                        mBundle_demand.putInt("from_type_id", 0);
                        startActivity(ReleaseDemandNewActivity.class, mBundle_demand);
                    }

                    break;

            }
        }
    }

    /**
     * Opens a private chat with the "rongid" user. With a stored connect id the bundle is built
     * from the page's content; otherwise the connection is made first and the bundle is built from
     * the str_rong_devlmpt string. If id is not valid JSON, id itself is used as both target and
     * title.
     */
    private void goChat2Content(String id) {
        try {
            JSONObject mJsonObject = new JSONObject(id);
            final String rongcould = mJsonObject.getString("rongid");
            final String content = mJsonObject.getString("content");
            if (!TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
                Bundle constation = constationBundle(content);
                RongIM.getInstance().startConversation(WebViewActivity.this, Conversation.ConversationType.PRIVATE,
                        rongcould, "", constation);
            } else {
                initRongCloud(new RongConnectCallBack() {
                    @Override
                    public void successBack(String rong) {
                        Bundle constation = constationBundle(getString(R.string.str_rong_devlmpt));
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,
                                rongcould, "", constation);
                    }
                });

            }
        } catch (JSONException e) {
            e.printStackTrace();
            RongIM.getInstance().startConversation(WebViewActivity.this, Conversation.ConversationType.PRIVATE,
                    id, id);
        }
    }

    /**
     * Posts the id and saved token as JSON to the development info endpoint; id must parse as an
     * int. The replacements turn these empty arrays into empty objects so Gson can map them onto
     * object fields, e.g. "show_gain":[] becomes "show_gain":{}. Only status 1 continues, and the
     * result reaches the main thread through handler_net with what 1.
     */
    private void getDevelopmentDetail(String id) {
        final DevelopmentInfoRequest baseDto = new DevelopmentInfoRequest();
        baseDto.setId(Integer.parseInt(id));
        String mToken = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        baseDto.setToken(mToken);

        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.developmentInfo2, new Gson().toJson(baseDto), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getDevelopmentDetail------" + "onFailure");

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // A failed request is only logged, and any parse error, including a body that is
                // not JSON, is caught and logged; in both cases no chat opens.
                try {
                    String str_result = response.body().string();
                    str_result = str_result.replace("\"read_development\":[]", "\"read_development\":{}");
                    str_result = str_result.replace("\"show_gain\":[]", "\"show_gain\":{}");
                    str_result = str_result.replace("\"show_rent_income_month\":[]", "\"show_rent_income_month\":{}");
                    str_result = str_result.replace("\"show_low_total_price\":[]", "\"show_low_total_price\":{}");
                    LogUtil.e("getDevelopmentDetail------" + "onResponse-str_result=" + str_result);
                    CompassResponse response2 = new Gson().fromJson(str_result, CompassResponse.class);
                    if (response2.getStatus() == 1) {
                        DevelopmentInfo2Response mDevelopmentInfoResponse = new Gson().fromJson(str_result, DevelopmentInfo2Response.class);
                        Message message = new Message();
                        message.what = 1;
                        message.obj = mDevelopmentInfoResponse;
                        handler_net.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts id, get_seo 1 and the saved token; on status 1 the parsed AptInfoResponse goes to
     * goChat directly from the OkHttp callback. Failed requests and parse errors end silently.
     */
    private void getAptDetail(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("get_seo", 1);
        map.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        String json = new Gson().toJson(map);
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.aptInfo, json, new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    String str_result = response.body().string();
                    CompassResponse response2 = new Gson().fromJson(str_result, CompassResponse.class);
                    if (response2.getStatus() == 1) {
                        AptInfoResponse mDevelopmentInfoResponse = new Gson().fromJson(str_result, AptInfoResponse.class);
                        goChat(mDevelopmentInfoResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Requests the non-preview house detail through MyEasyHttp. Before Gson parsing an empty
     * maps_lat_lng string becomes [], an empty show_price_year array becomes {}, and an empty
     * currency_price_price_arr array becomes an object whose four price groups each hold empty
     * start, mid and end strings, so the model's nested fields exist. getJSONObject throws when
     * data is not an object, and the catch logs it.
     */
    private void getHouseInfoData(String id) {
        GetHouseInfoRequest baseDto = new GetHouseInfoRequest();
        String mToken = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        baseDto.setToken(mToken);
        baseDto.setHouse_id(id);
        baseDto.setPreview(0);//非预览
        MyEasyHttp.create(this).addUrl(BaseService.getHouseInfo2).addPostBean(baseDto).requestPost(new EasyCallBack() {

            @Override
            public void onSuccess(String str_result) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(str_result);
                    if (jsonObject.has("data")) {
                        if (jsonObject.getJSONObject("data") != null) {
                            str_result = str_result.replace("\"maps_lat_lng\":\"\"", "\"maps_lat_lng\":[]");
                            str_result = str_result.replace("\"show_price_year\":[]", "\"show_price_year\":{}");
                            str_result = str_result.replace("\"currency_price_price_arr\":[]", "\"currency_price_price_arr\":{\"show_price\":{\"start\":\"\",\"mid\":\"\",\"end\":\"\"},\"show_price_year\":{\"start\":\"\",\"mid\":\"\",\"end\":\"\"},\"show_price_total\":{\"start\":\"\",\"mid\":\"\",\"end\":\"\"},\"show_price_per_square\":{\"start\":\"\",\"mid\":\"\",\"end\":\"\"}}");
                            HouseDetailResponse mHouseDetailResponse = new Gson().fromJson(str_result, HouseDetailResponse.class);
                            goChat(mHouseDetailResponse);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Exception e) {
            }

            @Override
            public void noDataSuccess(String response) {

            }

            @Override
            public void onExceptionError(Exception e) {

            }

        });
    }

    /**
     * Starts chat at once when Constant.RONG_CONNECT_ID is set; otherwise initRongCloud connects
     * first and beginChat runs in its success callback. object is a String or one of three
     * response types, and beginChat picks the chat target from it.
     */
    private void goChat(final Object object) {
        if (!TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
            beginChat(object);
        } else {
            initRongCloud(new RongConnectCallBack() {
                @Override
                public void successBack(String rong) {
                    beginChat(object);
                }
            });
        }
    }

    /**
     * Routes by runtime type. A String is a JSON array whose first element supplies id, rongcould
     * and truename, and truename becomes the conversation title. If the string is not valid JSON
     * it is used as both target and title, and an empty or null string does nothing.
     */
    private void beginChat(Object object) {
        if (object instanceof String) {//预约信息
            String id = (String) object;
            if (id != null && !id.isEmpty()) {
                try {
                    JSONArray jsonArray = new JSONArray(id);
                    JSONObject mJsonObject = jsonArray.getJSONObject(0);
                    String buy_id = mJsonObject.getString("id");
                    String rongcould = mJsonObject.getString("rongcould");
                    String rongid = mJsonObject.getString("truename");
                    Bundle constation = constationBundle("dealtype_newhouse", buy_id, id, getString(R.string.str_rong_devlmpt), "development");
                    RongIM.getInstance().startConversation(WebViewActivity.this, Conversation.ConversationType.PRIVATE,
                            rongcould, rongid, constation);

                } catch (JSONException e) {
                    e.printStackTrace();
                    RongIM.getInstance().startConversation(WebViewActivity.this, Conversation.ConversationType.PRIVATE,
                            id, id);
                }
            }
        } else if (object instanceof DevelopmentInfo2Response) {//新房详情信息
            // Development chats go to the consultation's rongcloud user under its nickname, tagged
            // dealtype_newhouse and development.
            DevelopmentInfo2Response mDevelopmentInfoResponse = (DevelopmentInfo2Response) object;
            Bundle constation = constationBundle("dealtype_newhouse", mDevelopmentInfoResponse.getData().getBasic_data().getDevelopment_id() + "", mDevelopmentInfoResponse, getString(R.string.str_rong_devlmpt), "development");
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,
                    mDevelopmentInfoResponse.getData().getBasic_data().getConsultation().getRongcloud(), mDevelopmentInfoResponse.getData().getBasic_data().getConsultation().getNickname(), constation);

        } else if (object instanceof HouseDetailResponse) {//预约信息 房源信息
            HouseDetailResponse mHouseDetailResponse = (HouseDetailResponse) object;
            // getType maps the two config type names to a code; 5, 6, 7 and 8 become land_rent,
            // land_buy, buy and rent, and any other code throws IllegalStateException. The title
            // string is the land one when config_type_name_1 is "housetype_land", the house one
            // otherwise.
            int pos = PhoneClickParams.getType(mHouseDetailResponse.getData().getBasic_data().getConfig_type_name_1(), mHouseDetailResponse.getData().getBasic_data().getConfig_type_name_2());
            String type;
            switch (pos) {
                case 5:
                    type = "land_rent";
                    break;
                case 6:
                    type = "land_buy";
                    break;
                case 7:
                    type = "buy";
                    break;
                case 8:
                    type = "rent";
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + pos);
            }
            Bundle constation = constationBundle(mHouseDetailResponse.getData().getBasic_data().getConfig_type_name_1(), mHouseDetailResponse.getData().getBasic_data().getHouse_id() + "", mHouseDetailResponse,
                    getString(mHouseDetailResponse.getData().getBasic_data().getConfig_type_name_1().equals("housetype_land") ? R.string.str_rong_land : R.string.str_rong_house),
                    type);
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,
                    mHouseDetailResponse.getData().getAgent_data().getRongcloud(), mHouseDetailResponse.getData().getAgent_data().getName(), constation);
        } else if (object instanceof AptInfoResponse) {//公寓
            AptInfoResponse mAptInfoResponse = (AptInfoResponse) object;
            AptInfoResponse.DataDTO.AgentListDTO agent = mAptInfoResponse.getData().getAgentList().get(0);
            if (mAptInfoResponse != null&&agent != null) {
                // Apartment chat needs an account or a connect phone on the stored user; with both
                // empty the bind screen opens with type 1 and request code 1070, and no chat
                // starts.
                String userInfo = PreferenceManager.getInstance().getUserInfo();
                UserInfoGson mUserInfoGson = new Gson().fromJson(userInfo, UserInfoGson.class);
                if (mUserInfoGson.getData().getAccount().isEmpty() && mUserInfoGson.getData().getConnect_phone().isEmpty()) {
                    Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 1070);
                    return;
                }
                Bundle constation = constationBundle(String.valueOf(mAptInfoResponse.getData().getId()), mAptInfoResponse, getString(R.string.str_rong_apt));
                RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,
                        mAptInfoResponse.getData().getAgentList().get(0).getRongcloud(), mAptInfoResponse.getData().getAgentList().get(0).getNickname(), constation);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent messageEvent) {
        if (messageEvent.getCode() == 210) {
            String mUserToken = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
            if (!mUserToken.equals("") && (!getIntent().hasExtra("url") || isOwnHost(webView.getUrl()))) {
                try {
                    mUserToken = URLEncoder.encode(mUserToken, "utf-8");
                    url_load =  webView.getUrl();
                    if (url_load.contains("?token=") || url_load.contains("&token=")) {
                        url_load = url_load.replaceAll("([?&])token=[^&#]*", "$1token=" + mUserToken);
                    } else if (url_load.contains("?")) {
                        url_load = url_load + "&token=" + mUserToken;
                    } else {
                        url_load = url_load + "?token=" + mUserToken;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            webView.loadUrl(url_load);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && urlType.equals("APP评分")) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (System.currentTimeMillis() - exitTime < 100) {
                backFinish();
            } else {
                exitTime = System.currentTimeMillis();
                webView.goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        webView.clearCache();
        super.onDestroy();
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the end of background image downloads on the main thread: what 1 (from
     * returnBitMap) opens showShareDialog and what 2 (from returnBitMap2) opens showShare. Both
     * are sent whether or not the download worked.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showShareDialog();
                    break;
                case 2:
                    showShare();
                    break;
            }
        }
    };

    /**
     * Image path the share flow last resolved; apart from the share code setting it, it is only
     * logged.
     */
    String faceImag = "";
    /**
     * Share body text, chosen in showShareDialog and replaced by the page's backToapp() content
     * when that returns an object.
     */
    String text = "";

    /**
     * Chooses the share text, then asks the page for richer data. Fixed pages get title + "_" +
     * app name + "APP", e.g. title "About us" and app name "E" give "About us_EAPP". Titled pages
     * use the web title plus a news suffix, encyclopedia links an encyclopedia suffix, and invite
     * pages take title and link from shareJson. If backToapp() returns an object with face_img,
     * content and title, those replace text and title and the cover is downloaded before
     * showShare; otherwise showShare runs at once.
     */
    private void showShareDialog() {
        if (urlType.equals("隐私协议") || urlType.equals("成为经纪人") || urlType.equals("我要合作")
                || urlType.equals("关于我们") || urlType.equals("意见反馈") || urlType.equals("APP评分")) {
            text = title + "_" + getString(R.string.app_name) + "APP";
        } else {
            if (urlType.equals("楼盘解读")) {
                text = getIntent().getStringExtra("title");
            } else if (urlType.equals("楼盘介绍")) {
                //楼盘
                text = title + "_" + getString(R.string.app_name) + "APP";

            } else {
                if (title != null && !title.isEmpty() && !title.equals(getString(R.string.home_page_header_house_compass_encyclopedia))) {
                    //新闻  //经纪人
                    text = webView.getWebTitle() + getString(R.string.str_share_news_title);
                } else {
                    //百科
                    if (urlShare.contains("encyclopedia/index.html")) {
                        text = title + getString(R.string.str_share_ency_title);
                    } else if (urlShare.contains("wikipedia_app.html?lang")) {
                        text = title + getString(R.string.str_share_ency_title);
                    } else {
                        //广告
                        if (url_load.contains("index/sharePage") && !shareJson.isEmpty()) {
                            try {
                                JSONObject jsonObjects2 = new JSONObject(shareJson);
                                title = jsonObjects2.getString("title");
                                text = jsonObjects2.getString("title");
                                String mUserParams1 = MyEasyRequest.configParams();
                                urlShare = mUserParams1 + "&click_invite_id=" + click_invite_id;
                                urlShare = urlShare.replace("?", "&");
                                urlShare = jsonObjects2.getString("url") + urlShare;
                                urlShare = urlShare.replace("token", "sharetoken");
                                Log.i("----------urlShare:", "-----" + urlShare);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            text = webView.getWebTitle() + getString(R.string.str_share_news_title);
                        }
                    }
                }
            }
        }


        // evaluateJavascript hands back JSON text: an object result parses directly, while a
        // string result arrives quoted and fails JSONObject parsing, which falls back to
        // showShare. The literal "null" for an undefined result also fails parsing and takes the
        // same fallback.
        webView.evaluateJavascript("javascript:backToapp()",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (value != null && !value.isEmpty()) {
                            try {
                                JSONObject jsonObjects2 = new JSONObject(value);
                                String face_img = jsonObjects2.getString("face_img");
                                String content = jsonObjects2.getString("content");
                                String titls = jsonObjects2.getString("title");
                                // face_img gets the config picture URL prefix when it has no http
                                // or https scheme.
                                face_img = StringUtils.countStr(face_img, "https:") < 1 && StringUtils.countStr(face_img, "http:") < 1 ? AppConfig.getInstance().getConfigPicUrl() + face_img : face_img;
                                text = content;
                                title = titls;
                                returnBitMap2(face_img);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showShare();
                            }
                        } else {
                            showShare();
                        }

                    }


                });
    }

    /**
     * Builds the bottom share sheet from dialog_share with one listener for every row. Rows for
     * apps that are not installed are hidden by package name, and the picture row is hidden for
     * agreement, feedback, score and encyclopedia pages. Each platform row fills ShareParams from
     * text, title, urlShare and bitmap, shares, then resets isPic, bitmap and shareJson so the
     * next share starts fresh. The generate-picture row instead renders a card inside the same
     * sheet and leaves it open, so the next platform tap shares that card.
     */
    private void showShare() {
        String mParams = MyEasyRequest.configParams();
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(view);
        dialog.show();
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Three cases per platform: an invite page not yet rendered as a picture
                    // shares a web page with the downloaded cover or the default icon; a rendered
                    // card (isPic) shares a capture of whichever card, sc or sc2, is visible, as
                    // an image; any other page shares a web page like the first case. For WeChat
                    // invite pages with siteKey "znz" the body is the JSON description, other keys
                    // use text.
                    case R.id.view_share_weixin:
                        //微信分享
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        if (url_load.contains("index/sharePage") && !isPic) {
                            if (bitmap != null) {
                                sp.setImageData(bitmap);
                            } else {
                                // With no downloaded cover the default share icon is decoded from
                                // resources and held in bitmap until the share resets it.
                                bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                sp.setImageData(bitmap);
                            }
                            if (siteKey.equals("znz")) {
                                try {
                                    JSONObject jsonObjects2 = new JSONObject(shareJson);
                                    sp.setText(jsonObjects2.getString("description"));
                                    Log.i("----------urlShare:", "-----" + urlShare);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                sp.setText(text);
                            }
                            sp.setTitle(title);
                            sp.setUrl(urlShare);
                        } else {
                            if (isPic) {
                                isPic = false;
                                // createBitMap captures the card layout; sc holds the article card
                                // and sc2 the invite poster, and only the one generate-picture
                                // made visible is captured.
                                if (view.findViewById(R.id.sc).getVisibility() == View.VISIBLE) {
                                    sp.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));
                                }
                                if (view.findViewById(R.id.sc2).getVisibility() == View.VISIBLE) {
                                    sp.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s2)));
                                }
                                // The image share type is set after the image data, and this path
                                // sets no text, title or link.
                                sp.setShareType(Platform.SHARE_IMAGE);
                            } else {
                                if (bitmap != null) {
                                    sp.setImageData(bitmap);
                                } else {
                                    bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                    sp.setImageData(bitmap);

                                }
                                sp.setText(text);
                                sp.setTitle(title);
                                sp.setUrl(urlShare);
                            }

                        }
                        // bitmap is dropped afterwards, so a later share downloads or decodes its
                        // own image.
                        Platform wc = ShareSDK.getPlatform(Wechat.NAME);
                        wc.share(sp);
                        isPic = false;
                        bitmap = null;
                        shareJson = "";
                        dialog.dismiss();
                        break;
                    // Same three cases as WeChat, without the description override.
                    case R.id.view_share_weixinfriend:
                        //朋友圈
                        Platform.ShareParams sp2 = new Platform.ShareParams();
                        sp2.setShareType(Platform.SHARE_WEBPAGE);
                        if (url_load.contains("index/sharePage") && !isPic) {
                            if (bitmap != null) {
                                sp2.setImageData(bitmap);
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                sp2.setImageData(bitmap);
                            }
                            sp2.setText(text);
                            sp2.setTitle(title);
                            sp2.setUrl(urlShare);
                        } else {
                            if (isPic) {
                                isPic = false;
                                if (view.findViewById(R.id.sc).getVisibility() == View.VISIBLE) {
                                    sp2.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));;
                                }
                                if (view.findViewById(R.id.sc2).getVisibility() == View.VISIBLE) {
                                    sp2.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s2)));;
                                }
                                sp2.setShareType(Platform.SHARE_IMAGE);
                            } else {
                                if (bitmap != null) {
                                    sp2.setImageData(bitmap);
                                } else {
                                    bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                    sp2.setImageData(bitmap);
                                }
                                sp2.setText(text);
                                sp2.setTitle(title);
                                sp2.setUrl(urlShare);
                            }

                        }
                        Platform wx2 = ShareSDK.getPlatform(WechatMoments.NAME);
                        wx2.share(sp2);
                        isPic = false;
                        bitmap = null;
                        shareJson = "";
                        dialog.dismiss();
                        break;
                    case R.id.view_share_facebook:
                        //facebook分享
                        Platform.ShareParams spFB = new Platform.ShareParams();
                        spFB.setShareType(Platform.SHARE_WEBPAGE);
                        if (url_load.contains("index/sharePage") && !isPic) {
                            if (bitmap != null) {
                                spFB.setImageData(bitmap);
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                spFB.setImageData(bitmap);
                            }
                            spFB.setText(text);
                            spFB.setTitle(title);
                            spFB.setUrl(urlShare);
                        } else {
                            if (isPic) {
                                isPic = false;
                                if (view.findViewById(R.id.sc).getVisibility() == View.VISIBLE) {
                                    spFB.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));;
                                }
                                if (view.findViewById(R.id.sc2).getVisibility() == View.VISIBLE) {
                                    spFB.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s2)));;
                                }
                                spFB.setShareType(Platform.SHARE_IMAGE);
                            } else {
                                if (bitmap != null) {
                                    spFB.setImageData(bitmap);
                                } else {
                                    bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                    spFB.setImageData(bitmap);
                                }
                                spFB.setText(text);
                                spFB.setTitle(title);
                                spFB.setUrl(urlShare);
                            }

                        }
                        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
                        facebook.share(spFB);
                        isPic = false;
                        bitmap = null;
                        shareJson = "";
                        dialog.dismiss();
                        break;
                    // Instagram shares only on the picture path, through returnFile, which writes
                    // the captured card to a JPEG and shares it by file path once written.
                    case R.id.view_share_instagram:
                        //instagram
                        Platform.ShareParams spIG = new Platform.ShareParams();
                        spIG.setShareType(Platform.SHARE_WEBPAGE);
                        if (url_load.contains("index/sharePage") && !isPic) {
                            if (bitmap != null) {
                                spIG.setImageData(bitmap);
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                spIG.setImageData(bitmap);
                            }
                            spIG.setText(text);
                            spIG.setTitle(title);
                            spIG.setUrl(urlShare);
                        } else {
                            if (isPic) {
                                isPic = false;
                                if (view.findViewById(R.id.sc).getVisibility() == View.VISIBLE) {
                                    Bitmap bitmap = BitmapUtils.createBitMap(view.findViewById(R.id.lin_s));
                                    spIG.setImageData(bitmap);
                                   spIG.setShareType(Platform.SHARE_IMAGE);
                                    returnFile(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)), spIG, "instagram");

                                }
                                if (view.findViewById(R.id.sc2).getVisibility() == View.VISIBLE) {
                                    Bitmap bitmap2 = BitmapUtils.createBitMap(view.findViewById(R.id.lin_s2));
                                    spIG.setImageData(bitmap2);
                                    spIG.setShareType(Platform.SHARE_IMAGE);
                                    returnFile(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s2)), spIG, "instagram");
                                }
                            }

                        }
                        isPic = false;
                        bitmap = null;
                        shareJson = "";
                        dialog.dismiss();
                        break;
                    // Telegram puts the link into title and text: on invite pages title "Flat" and
                    // link L give "FlatL" in both, with no separator; on other pages the text is
                    // text + link.
                    case R.id.view_share_telegram:
                        //telegram
                        Platform.ShareParams spT = new Platform.ShareParams();
                        spT.setShareType(Platform.SHARE_WEBPAGE);

                        if (url_load.contains("index/sharePage") && !isPic) {
                            if (bitmap != null) {
                                spT.setImageData(bitmap);
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                spT.setImageData(bitmap);
                            }
                            spT.setText(title + urlShare);
                            spT.setTitle(title + urlShare);
                            spT.setUrl(urlShare);
                        } else {
                            if (isPic) {
                                isPic = false;
                                if (view.findViewById(R.id.sc).getVisibility() == View.VISIBLE) {
                                    spT.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));;
                                }
                                if (view.findViewById(R.id.sc2).getVisibility() == View.VISIBLE) {
                                    spT.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s2)));;
                                }
                                spT.setShareType(Platform.SHARE_IMAGE);
                            } else {
                                if (bitmap != null) {
                                    spT.setImageData(bitmap);
                                } else {
                                    bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                    spT.setImageData(bitmap);
                                }
                                spT.setText(text + urlShare);
                                spT.setTitle(title + urlShare);
                                spT.setUrl(urlShare);
                            }

                        }
                        Platform Tel = ShareSDK.getPlatform(Telegram.NAME);
                        Tel.share(spT);
                        isPic = false;
                        bitmap = null;
                        shareJson = "";
                        dialog.dismiss();
                        break;
                    case R.id.view_share_messager:
                        //messager分享
                        Platform.ShareParams spFBM = new Platform.ShareParams();
                        spFBM.setShareType(Platform.SHARE_WEBPAGE);

                        if (url_load.contains("index/sharePage") && !isPic) {
                            if (bitmap != null) {
                                spFBM.setImageData(bitmap);
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                spFBM.setImageData(bitmap);
                            }
                            spFBM.setText(text);
                            spFBM.setTitle(title);
                            spFBM.setUrl(urlShare);
                        } else {
                            if (isPic) {
                                isPic = false;
                                if (view.findViewById(R.id.sc).getVisibility() == View.VISIBLE) {
                                    spFBM.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));;
                                }
                                if (view.findViewById(R.id.sc2).getVisibility() == View.VISIBLE) {
                                    spFBM.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s2)));;
                                }
                                spFBM.setShareType(Platform.SHARE_IMAGE);
                            } else {
                                if (bitmap != null) {
                                    spFBM.setImageData(bitmap);
                                } else {
                                    bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                    spFBM.setImageData(bitmap);
                                }
                                spFBM.setText(text);
                                spFBM.setTitle(title);
                                spFBM.setUrl(urlShare);
                            }

                        }
                        Platform messenger = ShareSDK.getPlatform(FacebookMessenger.NAME);
                        messenger.share(spFBM);
                        isPic = false;
                        bitmap = null;
                        shareJson = "";
                        dialog.dismiss();
                        break;
                    case R.id.view_share_line:
                        //Line分享
                        Platform.ShareParams spLe = new Platform.ShareParams();
                        spLe.setShareType(Platform.SHARE_WEBPAGE);/** 设置shareType为Platform.SHARE_WEBPAGE，即网页形式分享*/
                        if (url_load.contains("index/sharePage") && !isPic) {
                            if (bitmap != null) {
                                spLe.setImageData(bitmap);
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                spLe.setImageData(bitmap);
                            }
                            spLe.setText(text);
                            spLe.setTitle(title);
                            spLe.setUrl(urlShare);
                        } else {
                            if (isPic) {
                                isPic = false;
                                if (view.findViewById(R.id.sc).getVisibility() == View.VISIBLE) {
                                    spLe.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));;
                                }
                                if (view.findViewById(R.id.sc2).getVisibility() == View.VISIBLE) {
                                    spLe.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s2)));;
                                }
                                spLe.setShareType(Platform.SHARE_IMAGE);
                            } else {
                                if (bitmap != null) {
                                    spLe.setImageData(bitmap);
                                } else {
                                    bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                    spLe.setImageData(bitmap);
                                }
                                spLe.setText(text);
                                spLe.setTitle(title);
                                spLe.setUrl(urlShare);
                            }

                        }
                        Platform line = ShareSDK.getPlatform(Line.NAME);
                        line.share(spLe);
                        isPic = false;
                        bitmap = null;
                        shareJson = "";
                        dialog.dismiss();
                        break;
                    // WhatsApp puts title, a space and the link into both title and text. On the
                    // picture path returnFile also shares the saved JPEG through WhatsApp once it
                    // is written.
                    case R.id.view_share_whatsapp:
                        //whataspp分享
                        Platform.ShareParams spWA = new Platform.ShareParams();
                        spWA.setShareType(Platform.SHARE_WEBPAGE);
                        if (url_load.contains("index/sharePage") && !isPic) {
                            if (bitmap != null) {
                                spWA.setImageData(bitmap);
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                spWA.setImageData(bitmap);
                            }
                            spWA.setText(title + " " + urlShare);
                            spWA.setTitle(title + " " + urlShare);
                            spWA.setUrl(urlShare);
                            Platform WA = ShareSDK.getPlatform(WhatsApp.NAME);
                            WA.share(spWA);
                        } else {
                            if (isPic) {
                                isPic = false;
                                if (view.findViewById(R.id.sc).getVisibility() == View.VISIBLE) {
                                    Bitmap bitmap = BitmapUtils.createBitMap(view.findViewById(R.id.lin_s));
                                    spWA.setImageData(bitmap);
                                    spWA.setShareType(Platform.SHARE_IMAGE);
                                    returnFile(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)), spWA, "whatsapp");
                                }
                                if (view.findViewById(R.id.sc2).getVisibility() == View.VISIBLE) {
                                    Bitmap bitmap2 = BitmapUtils.createBitMap(view.findViewById(R.id.lin_s2));
                                    spWA.setImageData(bitmap2);
                                    spWA.setShareType(Platform.SHARE_IMAGE);
                                    returnFile(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s2)), spWA, "whatsapp");
                                }
                            } else {
                                if (bitmap != null) {
                                    spWA.setImageData(bitmap);
                                } else {
                                    bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                    spWA.setImageData(bitmap);
                                }
                                spWA.setText(title + " " + urlShare);
                                spWA.setTitle(title + " " + urlShare);
                                spWA.setUrl(urlShare);
                            }

                            Platform WA = ShareSDK.getPlatform(WhatsApp.NAME);
                            WA.share(spWA);
                        }
                        isPic = false;
                        bitmap = null;
                        shareJson = "";
                        dialog.dismiss();
                        break;
                    // On invite pages the link travels inside title and text as title + " " +
                    // urlShare.
                    case R.id.view_share_weibo:
                        //微博分享
                        Platform.ShareParams spWB = new Platform.ShareParams();
                        spWB.setShareType(Platform.SHARE_WEBPAGE);
                        if (url_load.contains("index/sharePage") && !isPic) {
                            if (bitmap != null) {
                                spWB.setImageData(bitmap);
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                spWB.setImageData(bitmap);
                            }
                            spWB.setText(title + " " + urlShare);
                            spWB.setTitle(title + " " + urlShare);
                        } else {
                            if (isPic) {
                                isPic = false;
                                if (view.findViewById(R.id.sc).getVisibility() == View.VISIBLE) {
                                    spWB.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));;
                                }
                                if (view.findViewById(R.id.sc2).getVisibility() == View.VISIBLE) {
                                    spWB.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s2)));;
                                }
                                spWB.setShareType(Platform.SHARE_IMAGE);
                            } else {
                                if (bitmap != null) {
                                    spWB.setImageData(bitmap);
                                } else {
                                    bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                    spWB.setImageData(bitmap);
                                }
                                spWB.setText(text);
                                spWB.setTitle(title);
                                spWB.setUrl(urlShare);
                            }

                        }
                        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                        weibo.share(spWB);
                        isPic = false;
                        bitmap = null;
                        shareJson = "";
                        dialog.dismiss();
                        break;
                    case R.id.view_share_twitter:
                        //twitter分享
                        Platform.ShareParams spTW = new Platform.ShareParams();
                        spTW.setShareType(Platform.SHARE_WEBPAGE);
                        if (url_load.contains("index/sharePage") && !isPic) {
                            if (bitmap != null) {
                                spTW.setImageData(bitmap);
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                spTW.setImageData(bitmap);
                            }
                            spTW.setText(text);
                            spTW.setTitle(title);
                            spTW.setUrl(urlShare);
                        } else {
                            if (isPic) {
                                isPic = false;
                                if (view.findViewById(R.id.sc).getVisibility() == View.VISIBLE) {
                                    spTW.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s)));;
                                }
                                if (view.findViewById(R.id.sc2).getVisibility() == View.VISIBLE) {
                                    spTW.setImageData(BitmapUtils.createBitMap(view.findViewById(R.id.lin_s2)));;
                                }
                                spTW.setShareType(Platform.SHARE_IMAGE);
                            } else {
                                if (bitmap != null) {
                                    spTW.setImageData(bitmap);
                                } else {
                                    bitmap = BitmapFactory.decodeResource(getResources(), (R.mipmap.ic_share_default));
                                    spTW.setImageData(bitmap);
                                }
                                spTW.setText(text);
                                spTW.setTitle(title);
                                spTW.setUrl(urlShare);
                            }

                        }
                        Platform tw = ShareSDK.getPlatform(Twitter.NAME);
                        tw.share(spTW);
                        isPic = false;
                        bitmap = null;
                        shareJson = "";
                        dialog.dismiss();
                        break;
                    // Copies urlShare to the clipboard under the label "Label" and confirms with a
                    // toast.
                    case R.id.view_share_link:
                        //分享链接
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", urlShare));
                        ToastUtil.showToast(WebViewActivity.this, getString(R.string.str_copy_success));

                        isPic = false;
                        bitmap = null;
                        shareJson = "";
                        dialog.dismiss();
                        break;
                    // Renders a shareable card inside the sheet: invite pages with shareJson show
                    // the sc2 poster with a 300×300 QR of urlShare; "楼盘解读" builds the sc card from
                    // intent extras with a 200×200 QR; other pages, when shareJson is empty, fetch
                    // face_img, content and title from backToapp(). Each path dims the sheet,
                    // whitens the labels and sets isPic. A non-invite page whose shareJson is
                    // already set renders nothing.
                    case R.id.view_generate_picture:
                        if (!shareJson.isEmpty() && url_load.contains("index/sharePage")) {
                            //分享页面
                            isPic = true;
                            try {
                                JSONObject jsonObjects2 = new JSONObject(shareJson);
                                shareImg = jsonObjects2.getString("shareImg");
                                view.findViewById(R.id.lin_2).setVisibility(View.GONE);
                                view.findViewById(R.id.line).setVisibility(View.GONE);
                                view.findViewById(R.id.sc2).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.lin).setBackgroundColor(getResources().getColor(R.color.black_t50));
                                ((TextView) view.findViewById(R.id.text_share_cancel)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_wechat)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_wechatmoments)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_facebook)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_weibo)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_twitter)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_line)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_whatsapp)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_telegram)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_instagram)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_messager)).setTextColor(getResources().getColor(R.color.white));

                                //instagram应用是否存在
                                if (isInstallApp(mContext, "com.instagram.android")) {
                                    view.findViewById(R.id.view_share_instagram).setVisibility(View.VISIBLE);
                                } else {
                                    view.findViewById(R.id.view_share_instagram).setVisibility(View.GONE);
                                }

                                // The QR encodes urlShare, so the poster links to the same invite
                                // URL as the other rows.
                                Bitmap bitmap = QRCodeUtil.QRCode(mContext, urlShare, 300, 300);
                                ((ImageView) view.findViewById(R.id.iv_qr2)).setImageBitmap(bitmap);
                                // For app language "cn" the poster's text and download images are
                                // swapped for the alternate set.
                                if (PreferenceManager.getInstance().getAppLanguage().equals("cn")) {
                                    ((ImageView) view.findViewById(R.id.iv_text)).setImageResource(R.mipmap.bg_share_invite22);
                                    ((ImageView) view.findViewById(R.id.iv_download)).setImageResource(R.mipmap.bg_share_invite42);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (urlType.equals("楼盘解读")) {
                                String image = getIntent().getStringExtra("image");
                                String content = getIntent().getStringExtra("content");
                                String titls = getIntent().getStringExtra("title");
                                image = StringUtils.countStr(image, "https:") < 1 && StringUtils.countStr(image, "http:") < 1 ? AppConfig.getInstance().getConfigPicUrl() + image : image;
                                view.findViewById(R.id.lin_2).setVisibility(View.GONE);
                                view.findViewById(R.id.line).setVisibility(View.GONE);
                                view.findViewById(R.id.sc).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.lin).setBackgroundColor(getResources().getColor(R.color.black_t50));
                                ((TextView) view.findViewById(R.id.text_share_cancel)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_wechat)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_wechatmoments)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_facebook)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_weibo)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_twitter)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_line)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_whatsapp)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_telegram)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_instagram)).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) view.findViewById(R.id.tv_messager)).setTextColor(getResources().getColor(R.color.white));

                                //instagram应用是否存在
                                if (isInstallApp(mContext, "com.instagram.android")) {
                                    view.findViewById(R.id.view_share_instagram).setVisibility(View.VISIBLE);
                                } else {
                                    view.findViewById(R.id.view_share_instagram).setVisibility(View.GONE);
                                }
                                // Cover, title and description come from the intent's "image",
                                // "title" and "content" extras, the image prefixed as above when
                                // it is relative.
                                GlideUtils.loadTargetImg2(mContext, image, (GlideFrameLayout2TopRadius) view.findViewById(R.id.item_img));
                                ((TextView) view.findViewById(R.id.tv_title)).setText(titls);
                                ((TextView) view.findViewById(R.id.tv_desc)).setText(content);
                                Bitmap bitmap = QRCodeUtil.QRCode(mContext, urlShare, 200, 200);
                                ((ImageView) view.findViewById(R.id.iv_qr)).setImageBitmap(bitmap);
                                isPic = true;

                            } else {

                                // shareJson is cleared once the card is filled, so a later tap
                                // fetches fresh data; a parse failure clears it too and leaves the
                                // sheet unchanged.
                                if (shareJson.isEmpty()) {
                                    webView.evaluateJavascript("javascript:backToapp()",
                                            new ValueCallback<String>() {
                                                @Override
                                                public void onReceiveValue(String value) {
                                                    if (value != null && !value.isEmpty()) {
                                                        shareJson = value;
                                                        try {
                                                            JSONObject jsonObjects2 = new JSONObject(shareJson);
                                                            String face_img = jsonObjects2.getString("face_img");
                                                            String content = jsonObjects2.getString("content");
                                                            String titls = jsonObjects2.getString("title");
                                                            face_img = StringUtils.countStr(face_img, "https:") < 1 && StringUtils.countStr(face_img, "http:") < 1 ? AppConfig.getInstance().getConfigPicUrl() + face_img : face_img;


                                                            isPic = true;


                                                            view.findViewById(R.id.lin_2).setVisibility(View.GONE);
                                                            view.findViewById(R.id.line).setVisibility(View.GONE);
                                                            view.findViewById(R.id.sc).setVisibility(View.VISIBLE);
                                                            view.findViewById(R.id.lin).setBackgroundColor(getResources().getColor(R.color.black_t50));
                                                            ((TextView) view.findViewById(R.id.text_share_cancel)).setTextColor(getResources().getColor(R.color.white));
                                                            ((TextView) view.findViewById(R.id.tv_wechat)).setTextColor(getResources().getColor(R.color.white));
                                                            ((TextView) view.findViewById(R.id.tv_wechatmoments)).setTextColor(getResources().getColor(R.color.white));
                                                            ((TextView) view.findViewById(R.id.tv_facebook)).setTextColor(getResources().getColor(R.color.white));
                                                            ((TextView) view.findViewById(R.id.tv_weibo)).setTextColor(getResources().getColor(R.color.white));
                                                            ((TextView) view.findViewById(R.id.tv_twitter)).setTextColor(getResources().getColor(R.color.white));
                                                            ((TextView) view.findViewById(R.id.tv_line)).setTextColor(getResources().getColor(R.color.white));
                                                            ((TextView) view.findViewById(R.id.tv_whatsapp)).setTextColor(getResources().getColor(R.color.white));
                                                            ((TextView) view.findViewById(R.id.tv_telegram)).setTextColor(getResources().getColor(R.color.white));
                                                            ((TextView) view.findViewById(R.id.tv_instagram)).setTextColor(getResources().getColor(R.color.white));
                                                            ((TextView) view.findViewById(R.id.tv_messager)).setTextColor(getResources().getColor(R.color.white));

                                                            //instagram应用是否存在
                                                            if (isInstallApp(mContext, "com.instagram.android")) {
                                                                view.findViewById(R.id.view_share_instagram).setVisibility(View.VISIBLE);
                                                            } else {
                                                                view.findViewById(R.id.view_share_instagram).setVisibility(View.GONE);
                                                            }
                                                            GlideUtils.loadTargetImg2(mContext, face_img, (GlideFrameLayout2TopRadius) view.findViewById(R.id.item_img));
                                                            ((TextView) view.findViewById(R.id.tv_title)).setText(titls);
                                                            ((TextView) view.findViewById(R.id.tv_desc)).setText(content);
                                                            Bitmap bitmap = QRCodeUtil.QRCode(mContext, urlShare, 200, 200);
                                                            ((ImageView) view.findViewById(R.id.iv_qr)).setImageBitmap(bitmap);

                                                            shareJson = "";

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            shareJson = "";
                                                        }
                                                    }
                                                    Log.i("-----", "---------faceImag:" + faceImag);
                                                }
                                            });
                                }

                            }
                        }
                        break;
                    // Tapping the backdrop or cancel discards any rendered card state and cached
                    // cover without sharing.
                    case R.id.rel:
                    case R.id.text_share_cancel:
                        isPic = false;
                        shareJson = "";
                        bitmap = null;
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };

        RelativeLayout share_weixin = (RelativeLayout) view.findViewById(R.id.view_share_weixin);
        RelativeLayout share_weixinfriend = (RelativeLayout) view.findViewById(R.id.view_share_weixinfriend);
        RelativeLayout share_facebook = (RelativeLayout) view.findViewById(R.id.view_share_facebook);
        RelativeLayout share_weibo = (RelativeLayout) view.findViewById(R.id.view_share_weibo);
        RelativeLayout share_twitter = (RelativeLayout) view.findViewById(R.id.view_share_twitter);
        RelativeLayout share_messenger = (RelativeLayout) view.findViewById(R.id.view_share_messager);
        RelativeLayout share_instagram = (RelativeLayout) view.findViewById(R.id.view_share_instagram);
        RelativeLayout share_telegram = (RelativeLayout) view.findViewById(R.id.view_share_telegram);
        RelativeLayout share_line = (RelativeLayout) view.findViewById(R.id.view_share_line);
        RelativeLayout share_whatsapp = (RelativeLayout) view.findViewById(R.id.view_share_whatsapp);
        RelativeLayout share_link = (RelativeLayout) view.findViewById(R.id.view_share_link);
        RelativeLayout share_generate_picture = (RelativeLayout) view.findViewById(R.id.view_generate_picture);
        TextView cancelText = (TextView) view.findViewById(R.id.text_share_cancel);
        RelativeLayout rel = (RelativeLayout) view.findViewById(R.id.rel);
        LinearLayout lin_2 = (LinearLayout) view.findViewById(R.id.lin_2);
        LinearLayout lin = (LinearLayout) view.findViewById(R.id.lin);
        share_weixin.setOnClickListener(listener);
        share_weixinfriend.setOnClickListener(listener);
        share_facebook.setOnClickListener(listener);
        share_weibo.setOnClickListener(listener);
        share_twitter.setOnClickListener(listener);
        share_messenger.setOnClickListener(listener);
        share_instagram.setOnClickListener(listener);
        share_telegram.setOnClickListener(listener);
        share_line.setOnClickListener(listener);
        share_whatsapp.setOnClickListener(listener);
        //facebook应用是否存在
        if (isInstallApp(mContext, "com.facebook.katana")) {
            share_facebook.setVisibility(View.VISIBLE);
        } else {
            share_facebook.setVisibility(View.GONE);
        }
        //微信应用是否存在
        if (isInstallApp(mContext, "com.tencent.mm")) {
            share_weixin.setVisibility(View.VISIBLE);
            share_weixinfriend.setVisibility(View.VISIBLE);
        } else {
            share_weixin.setVisibility(View.GONE);
            share_weixinfriend.setVisibility(View.GONE);
        }
        //whataspp//应用是否存在
        if (isInstallApp(mContext, "com.whatsapp")) {
            share_whatsapp.setVisibility(View.VISIBLE);
        } else {
            share_whatsapp.setVisibility(View.GONE);
        }
        //twitter//应用是否存在
        if (isInstallApp(mContext, "com.twitter.android")) {
            share_twitter.setVisibility(View.VISIBLE);
        } else {
            share_twitter.setVisibility(View.GONE);
        }

        //Line//应用是否存在
        if (isInstallApp(mContext, "jp.naver.line.android")) {
            share_line.setVisibility(View.VISIBLE);
        } else {
            share_line.setVisibility(View.GONE);
        }
        //instagram应用是否存在
        if (isInstallApp(mContext, "com.instagram.android")) {
            share_instagram.setVisibility(View.VISIBLE);
            share_instagram.setVisibility(View.GONE);
        } else {
            share_instagram.setVisibility(View.GONE);
        }
        //telegram//应用是否存在
        if (isInstallApp(mContext, "org.telegram.messenger")) {
            share_telegram.setVisibility(View.VISIBLE);
        } else {
            share_telegram.setVisibility(View.GONE);
        }
        //messager//应用是否存在
        if (isInstallApp(mContext, "com.facebook.orca")) {
            share_messenger.setVisibility(View.VISIBLE);
        } else {
            share_messenger.setVisibility(View.GONE);
        }


        share_link.setOnClickListener(listener);
        cancelText.setOnClickListener(listener);
        rel.setOnClickListener(listener);
        // INVISIBLE keeps the picture row's space in the layout, and without a listener it cannot
        // be tapped. Encyclopedia pages are recognised both by url_load built with configParams
        // and by the current page URL's path.
        if (urlType.equals("隐私协议") || urlType.equals("成为经纪人") || urlType.equals("我要合作")
                || urlType.equals("关于我们") || urlType.equals("意见反馈") || urlType.equals("APP评分")
                || url_load.equals(BaseService.BASE_URL_COMPANY_ENCYCLOPEDIA + mParams)//百科
                || url_load.equals(PreferenceManager.getInstance().getWapApiUrl() + BaseService.BASE_URL_NEW_ENCYCLOPEDIA + mParams)//百科
                || webView.getUrl().contains("encyclopedia/index.html?lang")//百科
                || webView.getUrl().contains("wikipedia_app.html?lang")) {//百科

            share_generate_picture.setVisibility(View.INVISIBLE);
        } else {
            share_generate_picture.setVisibility(View.VISIBLE);
            share_generate_picture.setOnClickListener(listener);
        }

        // The window fills the width, sits at the bottom and has its decor padding removed, so the
        // sheet spans edge to edge.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Compresses the bitmap to JPEG at quality 50 on a new thread and writes it to a file in
     * external storage named from the current time, then on the main thread sets the file path on
     * shareParams and shares through WhatsApp or Instagram by type. Any failure is logged and
     * nothing is shared.
     */
    public void returnFile(final Bitmap bitmap, final Platform.ShareParams shareParams, final String type) {
        try {
            OkHttpClient client = new OkHttpClient();
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            final File file = new File(Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + "jpg");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                        // 如果文件夹不存在则创建
                        file.getParentFile().mkdirs();
                        file.createNewFile();

                        // 创建文件输出流
                        FileOutputStream fos = null;
                        fos = new FileOutputStream(file);
                        InputStream is = new ByteArrayInputStream(baos.toByteArray());//设置输入流
                        // Copies the in-memory JPEG to the file in 102400-byte chunks; a
                        // 256000-byte image takes three reads of 102400, 102400 and 51200 bytes.
                        byte[] b = new byte[1024 * 100];
                        int len = 0;
                        while ((len = is.read(b)) != -1) {// 循环把输入流的内容全部写入文件
                            // 向文件中写入数据
                            fos.write(b, 0, len);
                        }
                        fos.close();
                        // The share call is posted to the main thread after the file is closed.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                shareParams.setImagePath(file.getPath());
                                if (type.equals("whatsapp")) {
                                    Platform WA = ShareSDK.getPlatform(WhatsApp.NAME);
                                    WA.share(shareParams);
                                } else if (type.equals("instagram")) {
                                   Platform instagram = ShareSDK.getPlatform(Instagram.NAME);
                                   instagram.share(shareParams);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Starts a background download of url into bitmapshare and returns at once, so the returned
     * value is the field as it stood before the download; no message is sent when it finishes.
     * decodeStream yields null for data it cannot decode.
     */
    public Bitmap returnBitMapShare(final String url) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    Request.Builder builder = new Request.Builder().url(url);
                    Request request = builder.build();
                    try (Response response = client.newCall(request).execute()) {
                        InputStream inputStream = response.body().byteStream();
                        bitmapshare = BitmapFactory.decodeStream(inputStream);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        return bitmapshare;
    }

    /**
     * Downloads url on a new thread into bitmap, then sends what 1 to mHandler whether or not it
     * worked, so showShareDialog always follows. The return value is the field before the
     * download; callers here ignore it and wait for the message. Undecodable data leaves bitmap
     * null and the share falls back to the default icon.
     */
    public Bitmap returnBitMap(final String url) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    Request.Builder builder = new Request.Builder().url(url);
                    Request request = builder.build();
                    try (Response response = client.newCall(request).execute()) {
                        InputStream inputStream = response.body().byteStream();
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    }

                    mHandler.sendEmptyMessage(1);
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(1);
                }
            }
        }).start();

        return bitmap;
    }

    /**
     * Same download into bitmap as returnBitMap, but ending with what 2 so showShare opens
     * directly.
     */
    public Bitmap returnBitMap2(final String url) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    Request.Builder builder = new Request.Builder().url(url);
                    Request request = builder.build();
                    try (Response response = client.newCall(request).execute()) {
                        InputStream inputStream = response.body().byteStream();
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    }
                    mHandler.sendEmptyMessage(2);
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(2);
                }
            }
        }).start();

        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case FROM_PHOTO_ALBUM:
                if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                    return;
                }
                // A cancelled pick or missing data gives null.
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                if (mUploadCallbackAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, data);

                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;

                }
                break;
            case FROM_CAMERA:
                chooseTakePhotoImg(resultCode);
                break;
            default:
                break;
        }
        tagFileOpen = false;


    }


    /**
     * Request codes for camera and album; they must differ so onActivityResult can tell the two
     * results apart.
     */
    private static final int FROM_CAMERA = 42;//拍照
    private static final int FROM_PHOTO_ALBUM = 38;//选取图片
    /**
     * Set by takePhoto before the camera starts and read back in chooseTakePhotoImg.
     */
    String picturePath;//图片临时存储路径

    /**
     * Gets a disk file path and asks the camera to write there; the result arrives under
     * FROM_CAMERA.
     */
    private void takePhoto() {
        picturePath = FileUtilsNew.getBitmapDiskFile(getApplicationContext());
        CameraUtils.openCamera(this, FROM_CAMERA, picturePath);
    }

    /**
     * On success the photo is compressed and passed to the page as one Uri: from Android 7 (N) on
     * a FileProvider content Uri with authority package name + ".FileProvider", which must match
     * the provider declared in the manifest, since file Uris cannot be handed out there; before
     * that a plain file Uri. A cancelled capture answers null, and the callback is cleared so it
     * is answered once.
     */
    private void chooseTakePhotoImg(int resultCode) {
        if (RESULT_OK == resultCode) {
            String mImagePath = FileUtilsNew.compressImage(picturePath);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".FileProvider", new File(mImagePath));
            } else {
                uri = Uri.fromFile(new File(mImagePath));
            }
            mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});

        } else {
            //没有选择照片
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    /**
     * Opens the system chooser for any openable image; the result returns under FROM_PHOTO_ALBUM.
     */
    private void chooseFileImg() {
        //选择图片
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Choose"), FROM_PHOTO_ALBUM);
    }

    /**
     * 把选取的图片回调给网页
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FROM_PHOTO_ALBUM || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }

        }
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    /**
     * 取消文件上传路径回调
     */
    private void cancelFilePathCallback() {
        if (mUploadCallbackAboveL != null && !tagFileOpen) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * Callback from BaseWebView for the page's file input; set in initData, answered once by the
     * camera, album or cancel path, then cleared.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Single-Uri callback that onActivityResult checks after the array callback.
     */
    private ValueCallback<Uri> mUploadMessage;

    /**
     * Reads id, face_img and shareImg from the invite JSON; a missing key throws, is logged, and
     * nothing is downloaded. face_img gets the config picture prefix when it lacks a scheme, and
     * its download leads through mHandler to showShareDialog, while shareImg downloads separately
     * into bitmapshare.
     */
    protected void installAppInvite1(JSONObject jsonObjects) {
        try {
            click_invite_id = jsonObjects.getString("id");
            String face_img = jsonObjects.getString("face_img");

            shareImg = jsonObjects.getString("shareImg");
            face_img = StringUtils.countStr(face_img, "https:") < 1 && StringUtils.countStr(face_img, "http:") < 1 ? AppConfig.getInstance().getConfigPicUrl() + face_img : face_img;
            returnBitMap(face_img);
            returnBitMapShare(shareImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
