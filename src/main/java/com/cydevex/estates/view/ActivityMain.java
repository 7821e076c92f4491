/*
 * Runs the app's four-tab main screen. It builds the home, news, message and mine fragments, swaps
 * them when the radio group changes, and restyles the tab icons through resetTab. At startup it
 * fires a batch of configuration requests whose replies are only written into PreferenceManager
 * storage, and the stored site key decides which batch runs. It also routes push payloads:
 * onCreate passes the JMessageExtra JSON to the private intentType, while onResume fetches a
 * notice by the "id" extra and passes the reply to the public intentType. The RongIM observer and
 * EventBus events share the number and noticeNumber counters that drive the message tab's dot.
 */
package com.cydevex.estates.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.MyApplication;
import com.cydevex.estates.R;
import com.cydevex.estates.SealUserInfoManager;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.custom.BadgeView;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.MyReceiveGson;
import com.cydevex.estates.gson.MyReceiveUrlGson;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.gson.configgson.SiteBeans;
import com.cydevex.estates.listener.OnDataListener;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.myinterface.InfoCallBack;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.net.http.HttpException;
import com.cydevex.estates.net.response.GetUserInfoByIdResponse;
import com.cydevex.estates.request.development.DevelopmentInfoRequest;
import com.cydevex.estates.request.index.GetConfigTypeRequest;
import com.cydevex.estates.request.notice.NoticeInfoRequest;
import com.cydevex.estates.response.CompassResponse;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.config.ConfigAppGson;
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.response.eventclick.IMClickParams;
import com.cydevex.estates.response.notice.NoticeInfoGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.util.dutils.AppRadioButton;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.ToastUtils;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.utils.MessageEvent;
import com.cydevex.estates.utils.RongGenerate;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.menu.MineFragment;
import com.cydevex.estates.view.menu.NewsFragment;
import com.cydevex.estates.view.menu.home.HomeNew2Fragment;
import com.cydevex.estates.view.menu.home.HomeNewFragment;
import com.cydevex.estates.view.menu.msg.MsgNewFragment;
import com.cydevex.estates.view.ui.WebViewActivity;
import com.cydevex.estates.view.ui.myreleaselist.MyReleaseActivity;
import com.cydevex.estates.view.ui.receiveui.ReceivePushListActivity;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityMain extends BaseEventActivity implements RadioGroup.OnCheckedChangeListener, OnDataListener {
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Set to true at the start of onResume and to false in onPause. Because the field is public
     * and static, any code can read whether this screen is in front without holding an instance.
     */
    public static boolean isForeground = false;
    public static final String MESSAGE_RECEIVED_ACTION = "com.cydevex.estates.MESSAGE_RECEIVED_ACTION";
    /**
     * Request code that links doInBackground to onSuccess for the user-info lookup keyed by
     * connectResultId.
     */
    private static final int SYNC_USER_INFO = 9;
    /**
     * initMenu creates only one of the two home fragments, chosen by site key, so the other field
     * stays null.
     */
    private HomeNewFragment mFragmentHome;
    private HomeNew2Fragment mFragmentHome2;
    private NewsFragment mFragmentNews;
    public MsgNewFragment mFragmentMsg;
    private MineFragment mFragmentMine;

    /**
     * getNoticeNew builds and styles this badge on the btn_msg view.
     */
    public BadgeView mMsgBadgeView;

    @BindView(R.id.tab_main_msg)
    AppRadioButton tabMainMsg;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so exit() always
     * shows the toast on the first press.
     */
    private long mExitTime;
    /**
     * Assigned to this activity in initView. resetTab, both intentType methods and the toasts read
     * resources and start activities through this static field.
     */
    public static Context mContext;
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
    @BindView(R.id.mainContent)
    FrameLayout mainContent;
    @BindView(R.id.mainGroup)
    RadioGroup mainGroup;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.tab_main_home)
    RadioButton tabMainHome;
    @BindView(R.id.tab_main_news)
    RadioButton tabMainNews;
    @BindView(R.id.tab_main_mine)
    RadioButton tabMainMine;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.lin_login)
    LinearLayout lin_login;
    /**
     * Share payload parsed in getDvlInfoData. beginChat later reads rongcloud, nickname,
     * share_type and share_role from it, so this field has to be set before a chat can begin.
     */
    private JSONObject jsonObject;
    /**
     * User id that doInBackground sends to getUserInfoById and onSuccess puts into the RongIM
     * cache entry. It starts as an empty string.
     */
    private String connectResultId = "";
    /**
     * Holds the handles returned by getAppConfig, getDevFeature and getComplaintFeature so that
     * onDestroy can dispose them. Requests made through the other helpers are not added here.
     */
    private List<Disposable> disposables = new ArrayList<>();
    private int pageid;
    private int typeid;


    private int number = 0;//未读消息数
    private int noticeNumber = 0;//通知未读数
    /**
     * Kept in a field so that onDestroy can remove the same observer instance that onCreate
     * registered.
     */
    private IUnReadMessageObserver unReadMessageObserver;
    /**
     * The unread observer posts what 1 here instead of touching the view itself. The update
     * therefore runs on the looper of the thread that built this activity.
     */
    private Handler handler_result = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // Falls back to a manual lookup in case the bound view has not been filled yet.
                if (tabMainMsg == null) {
                    tabMainMsg = findViewById(R.id.tab_main_msg);
                }
                // The dot shows when either counter is non-zero. For example, number 3 with
                // noticeNumber 0 shows it, and both at 0 hide it.
                if (number == 0 && noticeNumber == 0) {
                    tabMainMsg.setShowSmallDot(false);
                } else {
                    tabMainMsg.setShowSmallDot(true);
                }

            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    public int setContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // mContext has to be set before initMenu, because resetTab, which initMenu calls, loads
        // drawables through mContext.
        mContext = this;
        initMenu();
        insetLog("app_index_pv", 1);
    }

    /**
     * The list order lines up with the tab indices used by onCheckedChanged, showNews and
     * showMain: 0 is home, 1 news, 2 message and 3 mine.
     */
    public void initMenu() {
        List<Fragment> fragments = new ArrayList<>();
        // A site key equal to "znz" picks HomeNewFragment. Any other value, including an empty
        // key, picks HomeNew2Fragment.
        if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
            mFragmentHome = new HomeNewFragment();
            fragments.add(mFragmentHome);
        } else {
            mFragmentHome2 = new HomeNew2Fragment();
            fragments.add(mFragmentHome2);
        }
        mFragmentNews = new NewsFragment();
        mFragmentMsg = new MsgNewFragment();
        mFragmentMine = new MineFragment();
        fragments.add(mFragmentNews);
        fragments.add(mFragmentMsg);
        fragments.add(mFragmentMine);
        initFragment(R.id.mainContent, fragments, 0);
        resetTab(0);
    }

    @OnClick({R.id.tv_login})
    @Override
    public void onMultiClick(View v) {
        // isFastClick drops a tap that comes too soon after the previous one.
        if (isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_login:
                startActivity(LoginActivity.class);
                break;

        }
    }

    @Override
    public void initData() {
        Button viewMessage = findViewById(R.id.btn_msg);
        // Attaches the unread badge to the btn_msg view before any counts arrive.
        getNoticeNew(viewMessage);
        mainGroup.setOnCheckedChangeListener(this);
        // Sends the stored push phone id. phonePermission sends it again once the phone-state
        // permission is granted.
        pushID(PreferenceManager.getInstance().getPushPhoneId());
        // A site key that is neither "znz" nor empty runs the site batch and returns. Otherwise
        // the second batch runs. Example: key "znz" runs getAppConfig, getDevFeature,
        // getComplaintFeature, initLoading and getBaseData. initLoading and getBaseData run in
        // both paths.
        if (!PreferenceManager.getInstance().getSiteKey().equals("znz")
                && !PreferenceManager.getInstance().getSiteKey().equals("")) {
            initLoading();
            getBaseData();
            getSiteConfig();
            getBasicConfig();
            getComplaintFeature2();
            getCityData();
            return;
        }

        getAppConfig();
        getDevFeature();
        getComplaintFeature();
        initLoading();
        getBaseData();


    }


    //获取站点配置
    private void getSiteConfig() {
        // Stores the raw site config reply. A no-data reply, an exception or a failure each
        // overwrites the stored value with an empty string, so an earlier config is not kept after
        // an unsuccessful fetch.
        MyEasyHttp.create(this).addRequest(MyEasyRequest.getSiteConfig()).post(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                PreferenceManager.getInstance().setSiteConfig(result);
            }

            @Override
            public void noDataSuccess(String result) {
                PreferenceManager.getInstance().setSiteConfig("");
            }

            @Override
            public void onExceptionError(Exception result) {
                PreferenceManager.getInstance().setSiteConfig("");
            }

            @Override
            public void onFail(Exception result) {
                PreferenceManager.getInstance().setSiteConfig("");
            }
        });
    }


    private void getNoticeDetail() {
        // onResume calls this on every resume, so it returns early when the "id" extra is missing
        // or empty.
        String id = getIntent().getStringExtra("id");
        Log.i("--------", "---------" + id);
        if (id == null || id.isEmpty()) {
            return;
        }
        NoticeInfoRequest infoRequest = new NoticeInfoRequest();
        infoRequest.setId(Integer.parseInt(id));
        String tokens = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        infoRequest.setToken(tokens);
        infoRequest.setTypes("1");
        infoRequest.setSetread("1");
        // Blanks the extra before the request goes out, so the next onResume stops at the empty
        // check instead of fetching and navigating again.
        getIntent().putExtra("id", "");
        MyEasyHttp.create(this)
                .addUrl(BaseService.noticeInfo)
                .addPostBean(infoRequest)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // The reply goes to the public intentType, which unwraps it with resetJson
                        // and opens the matching screen.
                        intentType(result);
                    }

                    @Override
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onExceptionError(Exception result) {

                    }

                    @Override
                    public void onFail(Exception result) {

                    }
                });
    }

    /**
     * Parses the notice reply, serializes only its data member back to JSON, and parses that as
     * MyReceiveGson. The round trip turns the nested data object into the same payload type that
     * push extras use.
     */
    private static MyReceiveGson resetJson(String data) {
        NoticeInfoGson infoGson = new Gson().fromJson(data, NoticeInfoGson.class);
        String dataJson = new Gson().toJson(infoGson.getData());
        return new Gson().fromJson(dataJson, MyReceiveGson.class);
    }

    /**
     * Navigates from a notice reply using ActivityMain.mContext. Unlike the private overload, the
     * detail cases add no task flags and no push-tracking extras, and case 22 does nothing here.
     */
    public void intentType(String data) {
        if (data != null) {
            try {
                MyReceiveGson receiveGson = resetJson(data);
                data = new Gson().toJson(receiveGson); // the list (8, 9, 13, 14) and web-page (12, 18) cases read the notice itself, not its reply
                // Cases 6, 7, 10 and 15 read only the first id. An empty list makes get(0) throw,
                // and the outer catch then reopens ActivityMain.
                List<String> id = receiveGson.getIdsset();
                String search_type = receiveGson.getSearch_type();
                LogUtil.i("-------MyReceiveGson----getSearch_type--", receiveGson.getSearch_type() + "");
                LogUtil.i("-------MyReceiveGson----getStatus--", receiveGson.getStatus() + "");
                // The listed statuses take no action. Any status not named in this switch falls to
                // default and reopens the main screen.
                switch (receiveGson.getStatus()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 11:
                    case 16:
                    case 17:
                    case 20:
                    case 21:
                    case 22:
                        break;
                    case 6://楼盘详情
                        Intent intent = new Intent(ActivityMain.mContext, ActivityDetailDvlpmt.class);
                        // parseInt on a non-numeric id throws into the outer catch, which lands on
                        // the main screen.
                        intent.putExtra("developerment_id", Integer.parseInt(id.get(0)));
                        intent.putExtra("search_type", search_type);
                        intent.putExtra("position", "");
                        ActivityMain.mContext.startActivity(intent);
                        break;
                    case 7://房源详情
                        Intent intent2 = new Intent(ActivityMain.mContext, DetailHouseNewActivity.class);
                        intent2.putExtra("search_type", search_type);
                        intent2.putExtra("houseId", id.get(0));
                        intent2.putExtra("preview", 0);
                        ActivityMain.mContext.startActivity(intent2);
                        break;
                    case 8://楼盘列表
                        Intent intent3 = new Intent(ActivityMain.mContext, ReceivePushListActivity.class);
                        // The "type" string tells ReceivePushListActivity which list to show, and
                        // "data" carries the full payload for it to read.
                        intent3.putExtra("type", "楼盘列表");
                        intent3.putExtra("data", data);
                        intent3.putExtra("intent is notice activity", "intent is notice activity");
                        ActivityMain.mContext.startActivity(intent3);
                        break;
                    case 9://房源列表
                        Intent intent4 = new Intent(ActivityMain.mContext, ReceivePushListActivity.class);
                        intent4.putExtra("type", "房源列表");
                        intent4.putExtra("data", data);
                        intent4.putExtra("intent is notice activity", "intent is notice activity");
                        ActivityMain.mContext.startActivity(intent4);
                        break;
                    case 10://新闻详情
                        WebViewIntent.intentNewDetail(ActivityMain.mContext, id.get(0));
                        break;
                    case 12://webview
                        // The inner try catches a failure to read the url, so a bad link reopens
                        // the main screen without going through the outer catch.
                        try {
                            MyReceiveUrlGson myReceiveUrlGson = new Gson().fromJson(data, MyReceiveUrlGson.class);
                            WebViewIntent.intentUrl(ActivityMain.mContext, myReceiveUrlGson.getUrl());
                        } catch (Exception e) {
                            Intent intent7 = new Intent(ActivityMain.mContext, ActivityMain.class);
                            // NEW_TASK allows starting from a plain Context, and CLEAR_TOP removes
                            // any activities stacked above an existing ActivityMain in the task.
                            intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            ActivityMain.mContext.startActivity(intent7);
                        }
                        break;
                    case 13://新闻列表
                        Intent intent5 = new Intent(ActivityMain.mContext, ReceivePushListActivity.class);
                        intent5.putExtra("type", "新闻列表");
                        intent5.putExtra("data", data);
                        intent5.putExtra("intent is notice activity", "intent is notice activity");
                        ActivityMain.mContext.startActivity(intent5);
                        break;
                    case 14://经纪人列表
                        Intent intent6 = new Intent(ActivityMain.mContext, ReceivePushListActivity.class);
                        intent6.putExtra("type", "经纪人列表");
                        intent6.putExtra("data", data);
                        intent6.putExtra("intent is notice activity", "intent is notice activity");
                        ActivityMain.mContext.startActivity(intent6);
                        break;
                    case 15://经纪人
                        Intent intent7 = new Intent(ActivityMain.mContext, ActivityDetailAgentNew.class);
                        intent7.putExtra("agent_id", Integer.parseInt(id.get(0)));
                        ActivityMain.mContext.startActivity(intent7);
                        break;
                    case 18:
                        try {
                            MyReceiveUrlGson receiveUrlGson = new Gson().fromJson(data, MyReceiveUrlGson.class);
                            WebViewIntent.intentUrl(ActivityMain.mContext, receiveUrlGson.getUrl());
                        } catch (Exception e) {
                            Intent intent8 = new Intent(ActivityMain.mContext, ActivityMain.class);
                            intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            ActivityMain.mContext.startActivity(intent8);
                        }
                        break;
                    // The braces give this case its own bundle variable, which lets case 23
                    // declare another one with the same name in the switch.
                    case 19: {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        // Cases 19 and 23 open the same MyReleaseActivity and differ only in the
                        // "type" value, 0 or 1.
                        startActivity(ActivityMain.mContext, MyReleaseActivity.class, bundle);
                        break;
                    }
                    case 23:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        startActivity(ActivityMain.mContext, MyReleaseActivity.class, bundle);
                        break;
                    default:
                        //首页
                        Intent intent9 = new Intent(ActivityMain.mContext, ActivityMain.class);
                        intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ActivityMain.mContext.startActivity(intent9);
                        break;
                }
            } catch (Exception e) {
                //首页
                Intent intent7 = new Intent(ActivityMain.mContext, ActivityMain.class);
                intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityMain.mContext.startActivity(intent7);
            }
        } else {
            //首页
            Intent intent7 = new Intent(ActivityMain.mContext, ActivityMain.class);
            intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ActivityMain.mContext.startActivity(intent7);
        }
    }

    /**
     * Gson turns the empty map into "{}", so the endpoint gets an empty JSON object. The raw body
     * is stored only when status is 200, and a failure is ignored.
     */
    private void getCityData() {
        Map<String, String> mapdata = new HashMap<>();
        String json = new Gson().toJson(mapdata);
        String str_url = PreferenceManager.getInstance().getApiUrl() + "city/index";
        Log.i("-------str_url---", "" + str_url);
        CompassRealOkUtil.doPostJson(str_url, json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() reads the whole body, and it can only be read once per response.
                String str_result = response.body().string();
                Log.i("-------str_result---", "-------str_result---" + str_result);
                CompassResponse compassResponse = new Gson().fromJson(str_result, CompassResponse.class);
                // This endpoint family counts status 200 as success. The search placeholder and
                // development info replies are instead checked against 1.
                if (compassResponse.getStatus() == 200) {
                    PreferenceManager.getInstance().setNewCityData(str_result);
                }
            }
        });
    }

    /**
     * Runs two independent requests. The first posts an empty token to aptSearchData and stores
     * the reply. The second fetches the site list.
     */
    private void getBaseData() {
        Map<String, String> data = new HashMap<>();
        data.put("token", "");
        MyEasyHttp.create(this)
                .addUrl(BaseService.aptSearchData)
                .addPostBean(data)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        PreferenceManager.getInstance().setAptData(result);
                    }

                    @Override
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onExceptionError(Exception result) {

                    }

                    @Override
                    public void onFail(Exception result) {

                    }
                });

        // Stores the whole site list. For the site whose key matches the stored site key, it
        // stores switch_im once for each name entry keyed by the current app language. If nothing
        // matches, the IM flag keeps its earlier stored value.
        MyEasyHttp.create(this).addRequest(MyEasyRequest.getSwitchSite()).post(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                PreferenceManager.getInstance().setSiteAll(result);
                String sitekey = PreferenceManager.getInstance().getSiteKey();
                for (SiteBeans.DataBean dataBean : GsonUtil.gsonToBean(result, SiteBeans.class).getData()) {
                    if (sitekey.equals(dataBean.getSite_key())) {
                        for (SiteBeans.DataBean.SiteNameArrBean siteNameArr : dataBean.getSite_name_arr()) {
                            if (siteNameArr.getKey().equals(PreferenceManager.getInstance().getAppLanguage())) {
                                PreferenceManager.getInstance().setImIsEnable(dataBean.getSwitch_im());
                            }
                        }
                    }
                }
            }

            @Override
            public void noDataSuccess(String result) {

            }

            @Override
            public void onExceptionError(Exception result) {

            }

            @Override
            public void onFail(Exception result) {

            }
        });
    }

    /**
     * Same pattern as getCityData, against basic_config/index. The reply is stored as the new
     * config data only when status is 200.
     */
    private void getBasicConfig() {
        Map<String, String> mapdata = new HashMap<>();
        String json = new Gson().toJson(mapdata);
        String str_url = PreferenceManager.getInstance().getApiUrl() + "basic_config/index";
        Log.i("-------str_url---", "" + str_url);
        CompassRealOkUtil.doPostJson(str_url, json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str_result = response.body().string();
                Log.i("-------str_result---", str_result);
                CompassResponse compassResponse = new Gson().fromJson(str_result, CompassResponse.class);
                if (compassResponse.getStatus() == 200) {
                    PreferenceManager.getInstance().setNewConfigData(str_result);
                }
            }

        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // position records the last tab shown, so a blocked tap on the message tab can return to
        // it.
        switch (checkedId) {
            case R.id.tab_main_home:
                position = 0;
                showFragment(0);
                resetTab(0);

                fireBaseclickEvent("home_home");
                break;
            case R.id.tab_main_news:
                position = 1;
                showFragment(1);
                resetTab(1);
                fireBaseclickEvent("home_news");
                break;
            case R.id.tab_main_msg:
                // Logged-out users are sent to login while the previous tab's fragment and icon
                // are restored. Example: from news (position 1), tapping message opens login, news
                // stays shown and position stays 1.
                if (isLoggedOut()) {
                    startActivity(LoginActivity.class);
                    showFragment(position);
                    resetTab(position);
                    // Unchecks the message button, so the blocked tap does not leave it marked as
                    // selected.
                    tabMainMsg.setChecked(false);
                } else {
                    showFragment(2);
                    resetTab(2);
                    position = 2;
                }
                fireBaseclickEvent("home_im");
                break;
            case R.id.tab_main_mine:
                showFragment(3);
                resetTab(3);
                position = 3;
                fireBaseclickEvent("home_mine");
                break;
            default:
                break;
        }
    }

    public void showNews() {
        // When the news tab was not already checked, setChecked fires onCheckedChanged, which also
        // records position. The direct calls below still apply when no change event fires.
        tabMainNews.setChecked(true);
        showFragment(1);
        resetTab(1);
    }

    public void showMain() {
        // Unchecks mine explicitly and then shows the home fragment with its selected icon.
        tabMainHome.setChecked(true);
        tabMainMine.setChecked(false);
        showFragment(0);
        resetTab(0);
    }

    /**
     * The login bar shows only when the user is logged out and the mine tab is not visible.
     * Example: logged out on the mine tab hides it, and logged in always hides it.
     */
    public void updateLoginBar(boolean mineTabVisible) {
        if (isLoggedOut() && !mineTabVisible) {
            lin_login.setVisibility(View.VISIBLE);
        } else {
            lin_login.setVisibility(View.GONE);
        }
    }

    /**
     * Starts at 0, the home tab built by initMenu.
     */
    private int position = 0;

    /**
     * First gives every tab its default state-list icon, then swaps in the selected bitmap for the
     * chosen index. An index outside 0 to 3 leaves all four tabs at the default.
     */
    public void resetTab(int tabId) {
        Drawable hpRight = mContext.getResources().getDrawable(R.drawable.main_bottom_home_style);
        // setCompoundDrawables draws with the bounds already set on the drawable, so each icon
        // gets a 60 by 60 pixel box before it is attached.
        hpRight.setBounds(0, 0, 60, 60);
        tabMainHome.setCompoundDrawables(null, hpRight, null, null);
        Drawable newRight = mContext.getResources().getDrawable(R.drawable.main_bottom_hot_style);
        newRight.setBounds(0, 0, 60, 60);
        tabMainNews.setCompoundDrawables(null, newRight, null, null);
        Drawable msgRight = mContext.getResources().getDrawable(R.drawable.main_bottom_msgs_style);
        msgRight.setBounds(0, 0, 60, 60);
        tabMainMsg.setCompoundDrawables(null, msgRight, null, null);
        Drawable mineRight = mContext.getResources().getDrawable(R.drawable.main_bottom_mine_style);
        mineRight.setBounds(0, 0, 60, 60);
        tabMainMine.setCompoundDrawables(null, mineRight, null, null);
        switch (tabId) {
            case 0:
                Drawable right0 = mContext.getResources().getDrawable(R.mipmap.main_bottom_home_select);
                right0.setBounds(0, 0, 60, 60);
                tabMainHome.setCompoundDrawables(null, right0, null, null);
                break;
            case 1:
                Drawable right1 = mContext.getResources().getDrawable(R.mipmap.icon_home_chot);
                right1.setBounds(0, 0, 60, 60);
                tabMainNews.setCompoundDrawables(null, right1, null, null);
                break;
            case 2:
                Drawable right2 = mContext.getResources().getDrawable(R.mipmap.main_bottom_msg_select);
                right2.setBounds(0, 0, 60, 60);
                tabMainMsg.setCompoundDrawables(null, right2, null, null);
                break;
            case 3:
                Drawable right3 = mContext.getResources().getDrawable(R.mipmap.main_bottom_mine_select);
                right3.setBounds(0, 0, 60, 60);
                tabMainMine.setCompoundDrawables(null, right3, null, null);
                break;
        }
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        // Only SYNC_USER_INFO does any work here. Every other request code returns null, and
        // onSuccess then ignores that null.
        switch (requestCode) {
            case SYNC_USER_INFO:
                return action.getUserInfoById(connectResultId);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (result != null) {
            switch (requestCode) {
                case SYNC_USER_INFO:
                    GetUserInfoByIdResponse userResponse = (GetUserInfoByIdResponse) result;
                    // On code 200, a missing portrait is replaced with a default avatar generated
                    // from the nickname and id. Both values are then saved to preferences and
                    // pushed into the RongIM user cache.
                    if (userResponse.getCode() == 200) {
                        if (TextUtils.isEmpty(userResponse.getResult().getPortraitUri())) {
                            userResponse.getResult().setPortraitUri(RongGenerate.generateDefaultAvatar(userResponse.getResult().getNickname(), userResponse.getResult().getId()));
                        }
                        String userNickName = userResponse.getResult().getNickname();
                        String avatar = userResponse.getResult().getPortraitUri();

                        PreferenceUtil.commitString("loginnickname", userNickName);
                        PreferenceUtil.commitString("loginPortrait", avatar);

                        LogUtil.i("----user---avatar--" + avatar);

                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(connectResultId, userNickName, Uri.parse(avatar)));
                    }
                    // Runs whenever a non-null result arrives for this code, whether or not the
                    // code was 200.
                    SealUserInfoManager.getInstance().getAllUserInfo();
                    break;
            }
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // State -400 and state -200 show different network toasts. Any other state is silent.
        switch (state) {
            case -400:
                ToastUtil.showToast(mContext, getString(R.string.notice_network_error));
                break;
            case -200:
                ToastUtil.showToast(mContext, getString(R.string.notice_network_error_requestlater));
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so that onResume reads the new push, id and VIEW data
        // instead of the launch intent's.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        // Set before super.onResume, so the flag is already true while the base class resumes.
        isForeground = true;
        super.onResume();
        // The private intentType's case 22 fallback sets this marker. Removing it after switching
        // to the message tab keeps later resumes from switching again.
        if (getIntent().getStringExtra("intent push notice") != null && getIntent().getStringExtra("intent push notice").equals("intent push notice")) {
            getIntent().removeExtra("intent push notice");
            showFragment(2);
            resetTab(2);
        }

        MyApplication.isMainPage = true;
        // Posting to the decor view defers the clipboard read until the view's message queue runs
        // it, after the rest of this resume work.
        getWindow().getDecorView().post(() -> {
            String clipContent = getClipContent();
            // Example: the clip "COMPASS_USER_SHARE_CODE=abc" splits on "=" into two parts, and
            // "abc" goes to installAppInvite. A clip with a second "=" gives three parts and is
            // ignored.
            if (clipContent != null && !clipContent.isEmpty() && clipContent.contains("COMPASS_USER_SHARE_CODE")) {
                String[] newShare = clipContent.split("=");
                if (newShare != null && newShare.length == 2) {
                    installAppInvite(newShare[1], ActivityMain.this);
                    // Clearing the clipboard keeps the same code from being acted on again at the
                    // next resume.
                    clearClipboard();
                }

            }
        });
        if (!isLoggedOut()) {
            lin_login.setVisibility(View.GONE);
        } else {
            lin_login.setVisibility(View.VISIBLE);
        }

        // Does nothing once getNoticeDetail has blanked the "id" extra.
        getNoticeDetail();
        try {
            Intent getIntent = getIntent();
            // For a VIEW link, the "parameter" query value is JSON holding "type" and "data", and
            // only type 1 leads to the development chat flow. A missing or malformed value throws
            // into the catch, which skips setData(null), so the data stays on the intent.
            if (Intent.ACTION_VIEW.equals(getIntent.getAction())) {
                Uri uri = getIntent.getData();
                if (uri != null) {
                    String parameter = uri.getQueryParameter("parameter");
                    JSONObject jsonPush = new JSONObject(parameter);
                    int types = jsonPush.getInt("type");
                    if (types == 1) {
                        //楼盘分享内容点击信息
                        getDvlInfoData(jsonPush.getString("data"));
                    }
                    // Clearing the data keeps later resumes from handling the same link again.
                    getIntent.setData(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getDvlInfoData(String data) throws JSONException {
        ToastUtil.showToast(mContext, data);
        jsonObject = new JSONObject(data);
        // The share JSON carries id as a string, so it is parsed to an int before it goes into the
        // request.
        int d_id = Integer.parseInt(jsonObject.getString("id"));
        String lang = jsonObject.getString("lang");
        String currency = jsonObject.getString("currency");
        DevelopmentInfoRequest request = new DevelopmentInfoRequest();
        request.setId(d_id);
        String tokens = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        request.setToken(tokens);
        String str_url = BaseService.BASE_URL_DEVELOP + BaseService.developmentInfo2;
        String json = new Gson().toJson(request);
        // lang and currency from the shared link are passed with the request, alongside the body
        // and token.
        CompassRealOkUtil.doPostJson(str_url, json, lang, currency, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("getDevelopmentDetail------" + "onFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str_result = response.body().string();
                    // The server can send an empty array where the response bean expects an
                    // object. Gson rejects "[]" for an object-typed field, so each of the four
                    // known fields is rewritten from [] to {} before parsing, for example
                    // "show_gain":[] becomes "show_gain":{}.
                    str_result = str_result.replace("\"read_development\":[]", "\"read_development\":{}");
                    str_result = str_result.replace("\"show_gain\":[]", "\"show_gain\":{}");
                    str_result = str_result.replace("\"show_rent_income_month\":[]", "\"show_rent_income_month\":{}");
                    str_result = str_result.replace("\"show_low_total_price\":[]", "\"show_low_total_price\":{}");
                    LogUtil.e("getDevelopmentDetail------" + "onResponse-" + "str_result=" + str_result);
                    CompassResponse result = new Gson().fromJson(str_result, DevelopmentInfo2Response.class);
                    // The first parse reads only the status. On status 1 the reply is parsed again
                    // and kept for beginChat.
                    if (result.getStatus() == 1) {
                        mDevelopmentInfoResponse = new Gson().fromJson(str_result, DevelopmentInfo2Response.class);
                        if (isLoggedOut()) {
                            goLoginPage();
                        } else {
                            // Chat starts only after the microphone permission is granted, and a
                            // denial does nothing.
                            PermissionManager.microphonePermission(ActivityMain.this, new PermissionManager.PermissionCallBack() {
                                @Override
                                public void success() {
                                    goChat(0);
                                }

                                @Override
                                public void fail(List<String> deniedPermissions) {

                                }
                            });

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Set in getDvlInfoData and read by beginChat for the development id and consultation.
     */
    private DevelopmentInfo2Response mDevelopmentInfoResponse;

    private void goChat(int p) {
        // With a stored RongIM connect id the chat begins at once. Otherwise initRongCloud
        // connects first and begins the chat from its success callback.
        if (!TextUtils.isEmpty(Constant.RONG_CONNECT_ID)) {
            beginChat(p);
        } else {
            initRongCloud(new RongConnectCallBack() {
                @Override
                public void successBack(String id) {
                    beginChat(p);
                }
            });
        }
    }

    private void beginChat(int p) {

        DevelopmentInfo2Response.DataBean.BasicDataBean.ConsultationBean consultation = null;

        // Only p equal to 0 selects the development's consultation. Any other value leaves it
        // null, and the method returns below.
        if (p == 0) {
            consultation = mDevelopmentInfoResponse.getData().getBasic_data().getConsultation();
        }
        if (mDevelopmentInfoResponse == null || consultation == null) {
            return;
        }
        //跳转到聊天页面之前判断是否填写邮箱手机等
        String mUserDetail = PreferenceManager.getInstance().getUserInfo();
        UserInfoGson userInfoGson = new Gson().fromJson(mUserDetail, UserInfoGson.class);
        // A user with neither an account nor a connect phone is sent to the bind screen with
        // request code 1070 instead of chatting. Example: an empty account with a phone set goes
        // on to the chat.
        if (userInfoGson.getData().getAccount().isEmpty() && userInfoGson.getData().getConnect_phone().isEmpty()) {
            Intent intent = new Intent(mContext, ActivityBindEmailOrPhone.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1070);
            return;
        }
        try {
            Bundle bundle = constationBundle("dealtype_newhouse", mDevelopmentInfoResponse.getData().getBasic_data().getDevelopment_id() + "", mDevelopmentInfoResponse, getString(R.string.str_rong_devlmpt), "development");
            // The conversation target id and title come from the share JSON's rongcloud and
            // nickname keys. A missing key throws JSONException, which is logged, and the click
            // record is then skipped.
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,
                    jsonObject.getString("rongcloud"), jsonObject.getString("nickname"), bundle);
            // Records the consultation click, passing the share type and share role taken from the
            // link.
            IMClickParams.setIMClickPost(this, mDevelopmentInfoResponse.getData().getBasic_data().getDevelopment_id(), consultation.getTypes() + "", consultation.getId() + "", 8, "2",
                    jsonObject.getString("share_type"), jsonObject.getString("share_role"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Both foreground flags are cleared here, mirroring onResume.
        isForeground = false;
        super.onPause();
        MyApplication.isMainPage = false;
    }

    private void getNoticeNew(View viewMessage) {
        // Styles the badge only. Its count and visibility are not set in this method.
        mMsgBadgeView = new BadgeView(this, viewMessage);
        mMsgBadgeView.setBadgePosition(2);//显示的位置
        mMsgBadgeView.setTextColor(Color.WHITE);//字体颜色
        mMsgBadgeView.setBadgeBackgroundColor(Color.RED);//背景颜色
        mMsgBadgeView.setTextSize(12);
        mMsgBadgeView.setBadgeMargin(20);
        mMsgBadgeView.setWidth(20);
        mMsgBadgeView.setHeight(20);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the first back event of a press is handled. Auto-repeat events while the key is
        // held go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
            exit();
            return true;
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }


    public void exit() {
        // A second press within 2000 ms finishes the activity. Example: a press at 10000 ms shows
        // the toast and records 10000. A press at 11500 is 1500 ms later and finishes, but a press
        // at 12500 instead would show the toast again and reset the time.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            //弹出提示，可以有多种方式
            ToastUtils.showShort(getString(R.string.homepage_notice_exit_pressagain));
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * Runs on the main thread, so the tab view can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassage(MessageEvent messageEvent) {
        if (messageEvent.getCode() == 1) {
            //该消息无需处理
        } else if (messageEvent.getCode() == 900) {
            // Code 900 carries the notice unread count as a string in the result.
            noticeNumber = Integer.parseInt(messageEvent.getResult());
            if (tabMainMsg == null) {
                tabMainMsg = findViewById(R.id.tab_main_msg);
            }
            if (number == 0 && noticeNumber == 0) {
                tabMainMsg.setShowSmallDot(false);
            } else {
                tabMainMsg.setShowSmallDot(true);
            }
        } else if (messageEvent.getCode() == 901) {
            noticeNumber = 0;
            number = 0;
            if (tabMainMsg == null) {
                tabMainMsg = findViewById(R.id.tab_main_msg);
            }
            // Both counters were just set to zero, so this always hides the dot.
            if (number == 0 && noticeNumber == 0) {
                tabMainMsg.setShowSmallDot(false);
            } else {
                tabMainMsg.setShowSmallDot(true);
            }
        } else if (messageEvent.getCode() == 210) {
            // Code 210 refreshes the user info. If the refreshed data says has_password is not 1,
            // the set-password screen opens with request code 1071.
            getUserInfoPost(new InfoCallBack() {
                @Override
                public void successBack(String tokens, String data) {
                    String mUserDetail = PreferenceManager.getInstance().getUserInfo();
                    UserInfoGson gson = new Gson().fromJson(mUserDetail, UserInfoGson.class);
                    if (gson.getData().getHas_password() != 1) {
                        Intent intent = new Intent(mContext, ActivitySetPassword.class);
                        startActivityForResult(intent, 1071);
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The guard keeps a second register call from failing if this instance is already
        // subscribed. onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getIntent().getExtras() != null) {
            String extra = getIntent().getExtras().getString("JMessageExtra");
            if (getIntent().getExtras().getString("JMessageExtra") != null) {
                // A push tapped while the app was closed arrives as JMessageExtra, and is routed
                // through the private overload that adds task flags and push-tracking extras.
                intentType(mContext, extra);
            }
        }
        //添加消息监听
        unReadMessageObserver = count -> {
            // Stores the conversation count and hands the dot update to handler_result.
            number = count;
            handler_result.sendEmptyMessage(1);
        };
        // Counts only private conversations. The observer is removed in onDestroy.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadMessageObserver, Conversation.ConversationType.PRIVATE);
    }


    public void phonePermission() {
        // After the phone-state permission is granted, the stored push id is sent again. A denial
        // is ignored.
        PermissionManager.phoneStatePermission(ActivityMain.this, new PermissionManager.PermissionCallBack() {
            @Override
            public void success() {
                pushID(PreferenceManager.getInstance().getPushPhoneId());
            }

            @Override
            public void fail(List<String> deniedPermissions) {

            }
        });
    }

    /**
     * Push-payload router. Every intent it starts carries NEW_TASK and CLEAR_TOP. The detail cases
     * also carry the content id, the push id and "is push" 1, and case 19 does nothing here. Any
     * exception, or a null payload, reopens the main screen.
     */
    private void intentType(Context mcontext, String data) {
        if (data != null) {
            try {
                MyReceiveGson receiveGson = new Gson().fromJson(data, MyReceiveGson.class);
                List<String> id = receiveGson.getIdsset();
                String search_type = receiveGson.getSearch_type();
                // Copied into the detail intents as "push id", next to the content id parsed from
                // the first entry of the ids list.
                int push_id = receiveGson.getPush_id();
                switch (receiveGson.getStatus()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 11:
                    case 16:
                    case 17:
                    case 19:
                    case 20:
                    case 21:
                        break;
                    case 6://楼盘详情
                        Intent intent = new Intent(mcontext, ActivityDetailDvlpmt.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("developerment_id", Integer.parseInt(id.get(0)));
                        intent.putExtra("search_type", search_type);
                        intent.putExtra("position", "");

                        intent.putExtra("push content id", Integer.parseInt(id.get(0)));//推送消息的内容id
                        intent.putExtra("push id", push_id);//推送消息id
                        intent.putExtra("is push", 1);
                        intent.putExtra("intent new task", "intent new task");
                        mcontext.startActivity(intent);
                        break;
                    case 7://房源详情
                        Intent intent0 = new Intent(mcontext, DetailHouseNewActivity.class);
                        intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent0.putExtra("intent new task", "intent new task");
                        intent0.putExtra("search_type", search_type);
                        intent0.putExtra("houseId", id.get(0));
                        intent0.putExtra("push content id", Integer.parseInt(id.get(0)));//推送消息的内容id
                        intent0.putExtra("push id", push_id);//推送消息id
                        intent0.putExtra("is push", 1);
                        mcontext.startActivity(intent0);
                        break;
                    case 8://楼盘列表
                        Intent intent3 = new Intent(mcontext, ReceivePushListActivity.class);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent3.putExtra("type", "楼盘列表");
                        intent3.putExtra("data", data);
                        mcontext.startActivity(intent3);
                        break;
                    case 9://房源列表
                        Intent intent2 = new Intent(mcontext, ReceivePushListActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent2.putExtra("type", "房源列表");
                        intent2.putExtra("data", data);
                        mcontext.startActivity(intent2);
                        break;
                    case 10://新闻详情
                        // Builds the news page from the configured wap_url. Example: wap_url W and
                        // id 42 give W + "newsInfo/42", then the config params, then "&token=..."
                        // when a token is stored.
                        String appConfig = AppConfig.getInstance().getAppConfig();
                        String hostUrl = new Gson().fromJson(appConfig, AppConfigGson.class).getData().getWap_url();
                        StringBuilder sb = new StringBuilder(hostUrl);
                        sb.append("newsInfo").
                                append("/").
                                append(id.get(0)).
                                append(MyEasyRequest.configParams()).
                                append(getTokenParams());
                        String httpUrl = sb.toString();
                        LogUtil.i("httpUrl------" + httpUrl);
                        Intent intent5 = new Intent(mcontext, WebViewActivity.class);
                        intent5.putExtra("url", httpUrl);
                        intent5.putExtra("type", "网页详情");
                        intent5.putExtra("intent new task", "intent new task");
                        intent5.putExtra("push content id", Integer.parseInt(id.get(0)));//推送消息的内容id
                        intent5.putExtra("push id", push_id);//推送消息id
                        intent5.putExtra("is push", 1);
                        intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mcontext.startActivity(intent5);
                        break;
                    case 12://webview
                        try {
                            String pushUrl = new Gson().fromJson(data, MyReceiveUrlGson.class).getUrl();
                            // tokenParamsFor appends the login token only when the page is on the
                            // same host as wap_url. Any other host gets only the config params.
                            String url = pushUrl + MyEasyRequest.configParams() + tokenParamsFor(pushUrl);
                            LogUtil.i("httpUrl==" + url);
                            Intent intent7 = new Intent(mcontext, WebViewActivity.class);
                            intent7.putExtra("url", url);
                            intent7.putExtra("type", "网页详情");
                            intent7.putExtra("intent new task", "intent new task");
                            intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mcontext.startActivity(intent7);
                        } catch (Exception e) {
                            //首页
                            Intent intent8 = new Intent(mcontext, ActivityMain.class);
                            intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mcontext.startActivity(intent8);
                        }
                        break;
                    case 13://新闻列表
                        Intent intent8 = new Intent(mcontext, ReceivePushListActivity.class);
                        intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent8.putExtra("type", "新闻列表");
                        intent8.putExtra("data", data);
                        mcontext.startActivity(intent8);
                        break;
                    case 14://经纪人列表
                        Intent intent9 = new Intent(mcontext, ReceivePushListActivity.class);
                        intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent9.putExtra("type", "经纪人列表");
                        intent9.putExtra("data", data);
                        mcontext.startActivity(intent9);
                        break;
                    case 15://经纪人
                        Intent intent10 = new Intent(mcontext, ActivityDetailAgent.class);
                        intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent10.putExtra("intent new task", "intent new task");
                        intent10.putExtra("agent_id", Integer.parseInt(id.get(0)));
                        intent10.putExtra("push content id", Integer.parseInt(id.get(0)));//推送消息的内容id
                        intent10.putExtra("push id", push_id);//推送消息id
                        intent10.putExtra("is push", 1);
                        mcontext.startActivity(intent10);
                        break;
                    case 18:
                        try {
                            String pushUrl2 = new Gson().fromJson(data, MyReceiveUrlGson.class).getUrl();
                            String url2 = pushUrl2 + MyEasyRequest.configParams() + tokenParamsFor(pushUrl2);
                            LogUtil.i("httpUrl==" + url2);
                            Intent intent7 = new Intent(mcontext, WebViewActivity.class);
                            intent7.putExtra("url", url2);
                            intent7.putExtra("type", "网页详情");
                            intent7.putExtra("intent new task", "intent new task");
                            intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // A missing or non-numeric id is tolerated for web pushes, and the
                            // page still opens without the content id extra.
                            try {
                                intent7.putExtra("push content id", Integer.parseInt(id.get(0)));//推送消息的内容id
                            } catch (Exception ignored) {
                            }
                            intent7.putExtra("push id", push_id);//推送消息id
                            intent7.putExtra("is push", 1);
                            mcontext.startActivity(intent7);
                        } catch (Exception e) {
                            //首页
                            Intent intent11 = new Intent(mcontext, ActivityMain.class);
                            intent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mcontext.startActivity(intent11);
                        }
                        break;
                    case 22:
                        // A non-empty url opens it in the web view. Otherwise the main screen
                        // opens with the marker that onResume turns into a switch to the message
                        // tab.
                        if (receiveGson.getUrl() != null && !receiveGson.getUrl().isEmpty()) {
                            WebViewIntent.intentUrl(this, receiveGson.getUrl());
                        } else {
                            //首页
                            Intent intent12 = new Intent(mcontext, ActivityMain.class);
                            intent12.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent12.putExtra("intent push notice", "intent push notice");
                            mcontext.startActivity(intent12);
                        }
                        break;
                    default:
                        //首页
                        Intent intent7 = new Intent(mcontext, ActivityMain.class);
                        intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mcontext.startActivity(intent7);
                        break;
                }
            } catch (Exception e) {
                //首页
                Intent ins = new Intent(mcontext, ActivityMain.class);
                ins.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mcontext.startActivity(ins);
            }
        } else {
            //首页
            Intent ins = new Intent(mcontext, ActivityMain.class);
            ins.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mcontext.startActivity(ins);
        }
    }

    /**
     * Compares hosts without regard to case. Example: hosts "M.Site" and "m.site" match and return
     * the token params. A null host, an unparsable config or any exception returns an empty
     * string.
     */
    private static String tokenParamsFor(String url) {
        try {
            String appConfig = AppConfig.getInstance().getAppConfig();
            String wapUrl = new Gson().fromJson(appConfig, AppConfigGson.class).getData().getWap_url();
            String host = Uri.parse(url).getHost();
            String wapHost = Uri.parse(wapUrl).getHost();
            if (host != null && wapHost != null && host.equalsIgnoreCase(wapHost)) {
                return getTokenParams();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns "&token=" followed by the UTF-8 URL-encoded token, or an empty string when none is
     * stored. Example: "a b+c" becomes "&token=a+b%2Bc". The leading & joins it to the parameters
     * that come before it in the built URLs.
     */
    public static String getTokenParams() {
        String tokens = "";
        String token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        if (!token.equals("")) {
            try {
                tokens = "&token=" + URLEncoder.encode(token, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return tokens;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadMessageObserver);
        // Disposes each request tracked in disposables, then empties the list, so a later destroy
        // does not dispose them again.
        for (Disposable d : disposables) {
            d.dispose();
        }
        disposables.clear();
    }

    /**
     * Request body for getSearchPlaceholder. Its one field, return_one, starts as "0" and is not
     * changed in this file.
     */
    private class SearchPlaceholderRequest {
        private String return_one = "0";

        public String getReturn_one() {
            return return_one;
        }

        public void setReturn_one(String return_one) {
            this.return_one = return_one;
        }
    }

    public void getAppConfig() {
        Disposable disposable = MyEasyHttp.create(this)
                .addRequest(MyEasyRequest.getAppConfig())
                .addCacheKey(BaseService.getAppConfig)
                .addCacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                .post(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        PreferenceManager.getInstance().setAppConfig(result);
                        ConfigAppGson gson = new Gson().fromJson(result, ConfigAppGson.class);
                        // Sets the base URL from api_domain before getSearchPlaceholder runs, so
                        // the chained request goes to the configured domain.
                        EasyHttp.getInstance().setBaseUrl(gson.getApi_domain());
                        getSearchPlaceholder();


                    }

                    @Override
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onExceptionError(Exception result) {

                    }

                    @Override
                    public void onFail(Exception result) {

                    }
                });
        disposables.add(disposable);
    }

    private void initLoading() {
        // Stores the config data reply on success only. No-data, exception and failure replies
        // leave the stored value as it was.
        AppConfig.getInstance().getConfigDataPost(this, new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
                PreferenceManager.getInstance().setConfigData(result);
            }

            @Override
            public void noDataSuccess(String result) {

            }

            @Override
            public void onExceptionError(Exception result) {

            }

            @Override
            public void onFail(Exception result) {

            }
        });
    }

    private void getSearchPlaceholder() {
        SearchPlaceholderRequest request = new SearchPlaceholderRequest();
        MyEasyHttp.create(this).addUrl(BaseService.getSearchPlaceholder)
                .addPostBean(request).post(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {

                CompassResponse compassResponse = new Gson().fromJson(result, CompassResponse.class);
                // The placeholder reply counts as success at status 1, not 200, and only then is
                // it stored.
                if (compassResponse.getStatus() == 1) {
                    PreferenceManager.getInstance().setSearchPlaceholder(result);
                }
            }

            @Override
            public void noDataSuccess(String result) {
            }

            @Override
            public void onExceptionError(Exception result) {
            }

            @Override
            public void onFail(Exception result) {
            }
        });
    }

    private void getDevFeature() {
        GetConfigTypeRequest configTypeRequest = new GetConfigTypeRequest();
        // Requests the "dev_feature" config type and stores the raw reply.
        configTypeRequest.setType("dev_feature");
        Disposable disposable = MyEasyHttp.create(this)
                .addPostBean(configTypeRequest)
                .addUrl(BaseService.getConfigType)
                .requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        PreferenceManager.getInstance().setDevFeature(result);
                    }

                    @Override
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onExceptionError(Exception result) {

                    }

                    @Override
                    public void onFail(Exception result) {

                    }
                });
        disposables.add(disposable);
    }

    private void getComplaintFeature() {
        //获取配置中的投诉选项
        GetConfigTypeRequest configTypeRequest = new GetConfigTypeRequest();
        // All three requests share one request object whose type is reset before each call. Their
        // replies are stored through setComplaint, setComplaintH and setComplaintL in turn.
        configTypeRequest.setType("type_complaint_1");
        Disposable disposable = MyEasyHttp.create(this)
                .addPostBean(configTypeRequest)
                .addUrl(BaseService.getConfigType).requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        PreferenceManager.getInstance().setComplaint(result);
                    }

                    @Override
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onExceptionError(Exception result) {

                    }

                    @Override
                    public void onFail(Exception result) {

                    }
                });
        disposables.add(disposable);
        configTypeRequest.setType("type_complaint_2");
        Disposable disposable1 = MyEasyHttp.create(this)
                .addPostBean(configTypeRequest)
                .addUrl(BaseService.getConfigType).requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        PreferenceManager.getInstance().setComplaintH(result);
                    }

                    @Override
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onExceptionError(Exception result) {

                    }

                    @Override
                    public void onFail(Exception result) {

                    }
                });
        disposables.add(disposable1);
        configTypeRequest.setType("type_complaint_3");
        Disposable disposable2 = MyEasyHttp.create(this)
                .addPostBean(configTypeRequest)
                .addUrl(BaseService.getConfigType).requestPost(new EasyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        PreferenceManager.getInstance().setComplaintL(result);
                    }

                    @Override
                    public void noDataSuccess(String result) {

                    }

                    @Override
                    public void onExceptionError(Exception result) {

                    }

                    @Override
                    public void onFail(Exception result) {

                    }
                });
        disposables.add(disposable2);
    }

    private void getComplaintFeature2() {
        Map<String, String> mapdata = new HashMap<>();
        mapdata.put("type", "type_complaint_1");
        // toJson builds its string immediately, so json keeps type_complaint_1 even after the map
        // is changed for the second request. This variant fetches only two types, storing them as
        // Complaint and ComplaintH when status is 200.
        String json = new Gson().toJson(mapdata);
        String str_url = PreferenceManager.getInstance().getApiUrl() + "basic_config/index";
        Log.i("-------str_url---", "" + str_url);
        CompassRealOkUtil.doPostJson(str_url, json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str_result = response.body().string();
                Log.i("-------str_result---", str_result);
                CompassResponse compassResponse = new Gson().fromJson(str_result, CompassResponse.class);
                if (compassResponse.getStatus() == 200) {
                    PreferenceManager.getInstance().setComplaint(str_result);
                }
            }

        });
        mapdata.put("type", "type_complaint_2");
        String json2 = new Gson().toJson(mapdata);
        String str_url2 = PreferenceManager.getInstance().getApiUrl() + "basic_config/index";
        Log.i("-------str_url---", "" + str_url);
        CompassRealOkUtil.doPostJson(str_url2, json2, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str_result = response.body().string();
                Log.i("-------str_result---", str_result);
                CompassResponse compassResponse = new Gson().fromJson(str_result, CompassResponse.class);
                if (compassResponse.getStatus() == 200) {
                    PreferenceManager.getInstance().setComplaintH(str_result);
                }
            }

        });

    }

    /**
     * Returns the first clip item's text, or an empty string when there is no clip, no items,
     * empty text or an exception. A non-text item turns into the string "null", which onResume
     * ignores because it lacks the share marker.
     */
    public String getClipContent() {
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null && cm.hasPrimaryClip()) {
                ClipData cd = cm.getPrimaryClip();
                if (cd != null && cd.getItemCount() > 0) {
                    String content = String.valueOf(cd.getItemAt(0).getText());
                    if (!TextUtils.isEmpty(content)) {
                        return content;
                    }
                }
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sets the current clip again and then replaces it through setText(null). Any failure is only
     * logged.
     */
    public void clearClipboard() {
        ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (myClipboard != null) {
            try {
                ClipData clipData = myClipboard.getPrimaryClip();
                myClipboard.setPrimaryClip(clipData);
                myClipboard.setText(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
