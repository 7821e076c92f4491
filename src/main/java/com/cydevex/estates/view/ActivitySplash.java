/*
 * Routes each launch of this screen. A payload is read from the launching intent's data URI or,
 * failing that, from the "JMessageExtra" string extra. When ActivityMain resolves in this package,
 * intentType parses the payload as a push message and opens the matching screen; otherwise the
 * payload is passed on to ActivityWelcome. intentType reads the nested "n_extras" object into
 * MyReceiveGson, switches on its status and sends any parse or lookup failure to ActivityMain. Web
 * targets get query parameters plus a URL-encoded login token from tokenParamsFor and
 * getTokenParams. Every path through onCreate starts another activity and then finishes the
 * splash.
 */
package com.cydevex.estates.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.gson.MyReceiveGson;
import com.cydevex.estates.gson.MyReceiveUrlGson;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.view.base.activity.BaseActivity;
import com.cydevex.estates.view.ui.WebViewActivity;
import com.cydevex.estates.view.ui.receiveui.ReceivePushListActivity;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds no fields; all routing state lives in the launching intent and in AppConfig and
 * PreferenceUtil.
 */
public class ActivitySplash extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android only accepts window feature requests before content is added, so this call and
        // the fullscreen flags must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_t);
        Log.i("----------","-----ActivitySplash--");
        // The data URI takes priority; the extra is read only when the URI is missing or turns
        // into an empty string.
        String s = null;
        if (getIntent().getData() != null) {
            s = getIntent().getData().toString();
            Log.i("----------", "---sd--" + s);
        }
        if (TextUtils.isEmpty(s)) {
            if (getIntent().getExtras() != null) {
                s = getIntent().getExtras().getString("JMessageExtra");
                Log.i("----------", "----s-" + s);
            }
        }
        if (s != null && !s.isEmpty()) {

            // The direct route is taken only when ActivityMain is declared. Otherwise the same
            // key, "JMessageExtra", carries the payload, so the welcome screen can read it the way
            // this screen did.
            if (judgeMain()) {

                intentType(this,s);
                finish();
            } else {

                Bundle bundle = new Bundle();
                bundle.putString("JMessageExtra", s);
                startActivity(ActivityWelcome.class, bundle);
                finish();
            }
        } else {
            // With no payload this is a plain cold start with no extras.
            startActivity(ActivityWelcome.class);
            finish();
        }

    }

    /**
     * Builds an explicit intent from this package name and a class name, then asks PackageManager
     * whether it resolves under MATCH_DEFAULT_ONLY. The result is true only when a ResolveInfo is
     * returned, which means the activity is declared in the manifest.
     */
    private boolean judgeMain() {
        Intent intent = new Intent();
        intent.setClassName(getPackageName(),"com.cydevex.estates.view.ActivityMain");
        PackageManager packageManager = getPackageManager();
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null) {

            return true;
        }else {

            return false;
        }
    }

    /**
     * Expects s to be a JSON object with a nested "n_extras" object. For example,
     * {"n_extras":{"status":6,"idsset":["42"],"push_id":7}} opens ActivityDetailDvlpmt with
     * developerment_id 42 and push id 7. A missing n_extras, a null or empty idsset, or a
     * non-numeric first id throws, and the outer catch then opens ActivityMain instead.
     */
    private void intentType(Context context, String s) {
        if (s != null) {
            List<String> idsset = null;
            int push_id = 0;
            try {
                JSONObject jsonObject = new JSONObject(s);
                JSONObject n_extras = jsonObject.getJSONObject("n_extras");
                final MyReceiveGson myReceiveGson = new Gson().fromJson(n_extras.toString(), MyReceiveGson.class);
                idsset = myReceiveGson.getIdsset();
                String search_type = myReceiveGson.getSearch_type();
                push_id = myReceiveGson.getPush_id();
                // Statuses 0–5, 11, 16, 17 and 19–21 start nothing. onCreate still finishes the
                // splash afterwards.
                switch (myReceiveGson.getStatus()) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                    case 5:
                        break;
                    case 6:// 楼盘详情
                        Intent intent6 = new Intent(context, ActivityDetailDvlpmt.class);
                        // FLAG_ACTIVITY_NEW_TASK lets a plain Context start the activity.
                        // CLEAR_TOP drops any copy of the target already on the stack above.
                        intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Only the first entry of idsset is used, and it is parsed to int once for
                        // the target id and again for "push content id".
                        intent6.putExtra("developerment_id", Integer.parseInt(idsset.get(0)));
                        intent6.putExtra("search_type", search_type);
                        intent6.putExtra("position", "");
                        intent6.putExtra("push content id", Integer.parseInt(idsset.get(0)));
                        intent6.putExtra("push id", push_id);
                        intent6.putExtra("is push", 1);
                        intent6.putExtra("intent new task", "intent new task");
                        context.startActivity(intent6);
                        break;
                    case 7:// 房源详情
                        Intent intent7 = new Intent(context, DetailHouseNewActivity.class);
                        intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent7.putExtra("intent new task", "intent new task");
                        intent7.putExtra("search_type", search_type);
                        // houseId goes out as the raw string, but the following line parses it to
                        // int. A non-numeric house id therefore still throws, and the outer catch
                        // sends the user to ActivityMain.
                        intent7.putExtra("houseId", idsset.get(0));
                        intent7.putExtra("push content id", Integer.parseInt(idsset.get(0)));
                        intent7.putExtra("push id", push_id);
                        intent7.putExtra("is push", 1);
                        context.startActivity(intent7);
                        break;
                    case 8:// 楼盘列表
                        // The four list statuses (8, 9, 13, 14) all open ReceivePushListActivity.
                        // They differ only in the "type" string and pass the whole n_extras JSON
                        // as "data" for that screen to parse.
                        Intent intent8 = new Intent(context, ReceivePushListActivity.class);
                        intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent8.putExtra("type", "楼盘列表");
                        intent8.putExtra("data", n_extras.toString());
                        context.startActivity(intent8);
                        break;
                    case 9:// 房源列表
                        Intent intent9 = new Intent(context, ReceivePushListActivity.class);
                        intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent9.putExtra("type", "房源列表");
                        intent9.putExtra("data", n_extras.toString());
                        context.startActivity(intent9);
                        break;
                    case 10:// 新闻详情
                        // The news URL is assembled as the configured wap_url, then "newsInfo/",
                        // the first id, configParams and the token. An id of 42 gives
                        // <wap_url>newsInfo/42 followed by the query parameters. The token is
                        // appended without a host check here, because the base is the configured
                        // wap_url itself.
                        AppConfig appConfig = AppConfig.getInstance();
                        String app_config = appConfig.getAppConfig();
                        AppConfigGson config = new Gson().fromJson(app_config, AppConfigGson.class);
                        String httpUrl = config.getData().getWap_url() + "newsInfo/" + idsset.get(0) + MyEasyRequest.configParams() + getTokenParams();
                        // The token suffix is stripped from the logged URL, so the login token
                        // does not reach the log.
                        LogUtil.i("httpUrl------" + httpUrl.replace(getTokenParams(), ""));
                        Intent intent10 = new Intent(context, WebViewActivity.class);
                        intent10.putExtra("url", httpUrl);
                        intent10.putExtra("type", "网页详情");
                        intent10.putExtra("intent new task", "intent new task");
                        intent10.putExtra("push content id", Integer.parseInt(idsset.get(0)));
                        intent10.putExtra("push id", push_id);
                        intent10.putExtra("is push", 1);
                        intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent10);
                        break;
                    case 11:
                        break;
                    case 12:
                        try {
                            // n_extras is read a second time as MyReceiveUrlGson to get the page
                            // url. The token is added only when tokenParamsFor matches that url's
                            // host against the configured one.
                            MyReceiveUrlGson myReceiveUrlGson2 = new Gson().fromJson(n_extras.toString(), MyReceiveUrlGson.class);
                            String httpUrl2 = myReceiveUrlGson2.getUrl() + MyEasyRequest.configParams() + tokenParamsFor(myReceiveUrlGson2.getUrl());
                            LogUtil.i("httpUrl==" + httpUrl2.replace(getTokenParams(), ""));
                            Intent intent12 = new Intent(context, WebViewActivity.class);
                            intent12.putExtra("url", httpUrl2);
                            intent12.putExtra("type", "网页详情");
                            intent12.putExtra("intent new task", "intent new task");
                            intent12.putExtra("is push", 1);
                            intent12.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent12);
                            break;
                        } catch (Exception e) {
                            // The inner catch keeps a bad URL payload on this status inside
                            // intentType and opens the home screen.
                            Intent intent = new Intent(context, ActivityMain.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                        break;
                    case 13:// 新闻列表
                        Intent intent13 = new Intent(context, ReceivePushListActivity.class);
                        intent13.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent13.putExtra("type", "新闻列表");
                        intent13.putExtra("data", n_extras.toString());
                        context.startActivity(intent13);
                        break;
                    case 14:// 经纪人列表
                        Intent intent14 = new Intent(context, ReceivePushListActivity.class);
                        intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent14.putExtra("type", "经纪人列表");
                        intent14.putExtra("data", n_extras.toString());
                        context.startActivity(intent14);
                        break;
                    case 15:// 经纪人详情
                        Intent intent15 = new Intent(context, ActivityDetailAgent.class);
                        intent15.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent15.putExtra("intent new task", "intent new task");
                        intent15.putExtra("agent_id", Integer.parseInt(idsset.get(0)));
                        intent15.putExtra("push content id", Integer.parseInt(idsset.get(0)));
                        intent15.putExtra("push id", push_id);
                        intent15.putExtra("is push", 1);
                        context.startActivity(intent15);
                        break;
                    case 16:
                        break;
                    case 17:
                        break;
                    case 18:
                        try {
                            // This case works like status 12, except that it also forwards push
                            // tracking extras.
                            MyReceiveUrlGson myReceiveUrlGson = new Gson().fromJson(n_extras.toString(), MyReceiveUrlGson.class);
                            String httpUrl1 = myReceiveUrlGson.getUrl() + MyEasyRequest.configParams() + tokenParamsFor(myReceiveUrlGson.getUrl());
                            LogUtil.i("httpUrl==" + httpUrl1.replace(getTokenParams(), ""));
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("url", httpUrl1);
                            intent.putExtra("type", "网页详情");
                            intent.putExtra("intent new task", "intent new task");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // The push content id is optional here. A missing or non-numeric id is
                            // swallowed, so the web page still opens without that extra.
                            try {
                                intent.putExtra("push content id", Integer.parseInt(idsset.get(0)));
                            } catch (Exception ignored) {
                            }
                            intent.putExtra("push id", push_id);
                            intent.putExtra("is push", 1);
                            context.startActivity(intent);
                            break;
                        } catch (Exception e) {
                            try {
                                Intent intent = new Intent(context, ActivityMain.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                break;
                            } catch (Exception e1) {
                                Intent intent = new Intent(context, ActivityMain.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        }
                    case 19:
                        break;
                    case 20:
                        break;
                    case 21:
                        break;
                    case 22:
                        Log.i("--------","---------"+idsset);
                        // A non-empty url is handed to WebViewIntent with this activity as the
                        // context. Otherwise ActivityMain gets the "intent push notice" marker and
                        // the first id as a string, so a null or empty idsset throws into the
                        // outer catch.
                        if(myReceiveGson.getUrl()!=null && !myReceiveGson.getUrl().isEmpty()){

                            WebViewIntent.intentUrl(this,myReceiveGson.getUrl());
                        }else {
                            Intent intent22 = new Intent(context, ActivityMain.class);
                            intent22.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent22.putExtra("intent push notice", "intent push notice");
                            intent22.putExtra("id", idsset.get(0));
                            context.startActivity(intent22);
                        }
                        break;

                    // Any status without its own case, including negative values, opens the home
                    // screen.
                    default:// 首页
                        Intent intent = new Intent(context, ActivityMain.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                }
            } catch (Exception e) {
                // All exceptions from parsing or from building a case's intent end here, so a
                // malformed push still opens the app on ActivityMain.
                Intent intent = new Intent(context, ActivityMain.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        } else {
            // Because onCreate calls this only with a non-empty payload, this branch is reached
            // only if another caller passes null.
            Intent intent = new Intent(context, ActivityMain.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * Returns the token suffix only when the target host equals the wap_url host, ignoring case,
     * and the target scheme matches wap_url's scheme or is https. For example, with an https
     * wap_url, an http target on the same host gets "", and an https target on another host also
     * gets "". A null base host, an unparsable config or any other exception also yields "".
     */
    private static String tokenParamsFor(String url) {
        try {
            AppConfigGson config = new Gson().fromJson(AppConfig.getInstance().getAppConfig(), AppConfigGson.class);
            Uri base = Uri.parse(config.getData().getWap_url());
            Uri target = Uri.parse(url);
            String scheme = target.getScheme();
            if (base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                    && scheme != null && (scheme.equalsIgnoreCase(base.getScheme()) || scheme.equalsIgnoreCase("https"))) {
                return getTokenParams();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads "USERTOKEN_CURRENT" with "" as its default and returns "" when no token is stored. A
     * stored token is returned as "&token=" plus the UTF-8 URL-encoded value, so "a b" becomes
     * "&token=a+b". The leading "&" is there because callers append this directly after
     * configParams.
     */
    public static String getTokenParams() {
        String token = "";
        String login_token_current = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        if (!login_token_current.equals("")) {
            try {
                token = "&token=" + URLEncoder.encode(login_token_current, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        return token;
    }
}
