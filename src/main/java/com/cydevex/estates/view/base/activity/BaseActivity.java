/*
 * Base activity for the app's screens, bundling per-screen setup, keyboard handling on touch, the
 * location permission flow, small server reports and chat-message payload building. onCreate
 * registers the activity with ActivityManager, applies the saved or system language, and prepares
 * the task manager, SealAction and, when the privacy flag is "1", Firebase Analytics; onDestroy
 * removes the registration. dispatchTouchEvent runs a recursive hit test over clickable views and
 * uses the beforeEdit flag to hide the soft keyboard and, in one case, swallow the first tap after
 * editing. The constationBundle overloads pair a share text from initMsg or initNewMsg with a JSON
 * string from an initExtra2* builder, which wraps TextMessgeExtraBean items in the private
 * ExtraBean. initRongCloud and getUserInfoPost call each other to fetch a chat token and then
 * connect.
 */
package com.cydevex.estates.view.base.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.cydevex.estates.ActivityManager;
import com.cydevex.estates.AppConfig;
import com.cydevex.estates.MyApplication;
import com.cydevex.estates.R;
import com.cydevex.estates.bean.DvlInfoBean;
import com.cydevex.estates.bean.HouseInfoBean;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.gson.AttentionDevlmpGson;
import com.cydevex.estates.gson.AttentionHouseGson;
import com.cydevex.estates.gson.AttentionLandListGson;
import com.cydevex.estates.gson.GsonUtil;
import com.cydevex.estates.gson.HouseListNewGson;
import com.cydevex.estates.gson.TextMessgeExtraBean;
import com.cydevex.estates.gson.UserInfoGson;
import com.cydevex.estates.gson.configgson.ConfigAllCityGson;
import com.cydevex.estates.gson.configgson.ConfigHouseFeatureGson;
import com.cydevex.estates.gson.configgson.ConfigHouseTypeGson;
import com.cydevex.estates.gson.configgson.ConfigPropertyGson;
import com.cydevex.estates.gson.configgson.ConfigRenovationGson;
import com.cydevex.estates.gson.configgson.ConfigSupportGson;
import com.cydevex.estates.gson.searchlist.ApartmentsListGson;
import com.cydevex.estates.gson.searchlist.DevlmpListGson;
import com.cydevex.estates.gson.searchlist.HouseListGson;
import com.cydevex.estates.gson.searchlist.LandListGson;
import com.cydevex.estates.listener.rongcallback.RongConnectCallBack;
import com.cydevex.estates.myinterface.InfoCallBack;
import com.cydevex.estates.net.AsyncTaskManager;
import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.SealAction;
import com.cydevex.estates.request.InviteRequest;
import com.cydevex.estates.request.PushRequest;
import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.request.member.GetUserInfoRequest;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.response.development.DevelopmentInfo2Response;
import com.cydevex.estates.response.house.AptInfoResponse;
import com.cydevex.estates.response.house.HouseDetailResponse;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.ShareFileUtils;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.UmengEventUtils;
import com.cydevex.estates.util.dutils.AppLanguageUtils;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.ActivityMain;
import com.cydevex.estates.view.ActivityWelcome;
import com.cydevex.estates.view.ui.ActivityMapsBaiduNew;
import com.cydevex.estates.view.ui.searchlist.DevlmpListNewGson;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Tag for log lines, set per instance to the concrete subclass's simple name, so each screen
     * extending this class logs under its own name.
     */
    protected String TAG = this.getClass().getSimpleName();
    /**
     * House-type config entries written by the AppConfig callback registered in the HouseListGson
     * and LandListGson forms of initExtra2House, and read in those same methods to turn a type key
     * into its display value.
     */
    List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseDatas;
    public Timer timer2;
    public TimerTask task2;
    /**
     * Created in onCreate only while still null, from the application-wide context held by
     * MyApplication rather than from this activity.
     */
    public AsyncTaskManager mAsyncTaskManager;
    /**
     * Also created at most once per instance in onCreate, and bound to this activity.
     */
    public SealAction action;

    /**
     * Set by dispatchTouchEvent when a down event lands on an EditText or an "input"-tagged view,
     * and cleared on the next down event that lands elsewhere; while it is set, that next tap may
     * be swallowed if the keyboard still reads as shown.
     */
    protected boolean beforeEdit = false;

    private int viewType;

    /**
     * Held from checkLocationPermissionAndGoMap until onRequestPermissionsResult sees request 102,
     * so the asynchronous permission answer can reach whoever started the request.
     */
    private MapPermissionListener mapPermissionListener;


    /**
     * The activity itself, assigned in onCreate; the Telegram and WhatsApp helpers pass it to the
     * install check and use it for toasts.
     */
    private Context mContext;

    /**
     * Stays null unless the stored privacy-policy flag equalled "1" when onCreate ran;
     * fireBaseclickEvent checks for null before logging.
     */
    public FirebaseAnalytics mFirebaseAnalytics; ///GA
    /**
     * Captured in onCreate; isInstallApp reads this field, so install checks only work once
     * onCreate has run.
     */
    public PackageManager mPackageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mPackageManager = getPackageManager();
        // The status bar is coloured white for every screen before the remaining setup.
        StatusBarUtil.setStatusBar(this, getResources().getColor(R.color.white));
        // Registering here pairs with removeActivity in onDestroy, so the manager holds each
        // screen from creation to destruction.
        ActivityManager.getInstance().addActivity(this);
        // A stored language takes priority; only when the stored value is empty is the phone's
        // system language applied instead. Either way changeAppLanguage is applied to this
        // activity during every onCreate.
        if (PreferenceManager.getInstance().getAppLanguage().equals("")) {
            AppLanguageUtils.changeAppLanguage(this, AppLanguageUtils.getPhoneSystemLanguage(this));
        } else {
            AppLanguageUtils.changeAppLanguage(this, PreferenceManager.getInstance().getAppLanguage());
        }

        // These null checks make both helpers one-time per activity instance.
        if (mAsyncTaskManager == null) {
            mAsyncTaskManager = AsyncTaskManager.getInstance(MyApplication.mContext);
        }
        if (action == null) {
            action = new SealAction(this);
        }

        // Analytics is only obtained when the user has accepted the privacy policy (flag "1"); a
        // later change of the flag has no effect until the next onCreate.
        if (mFirebaseAnalytics == null && PreferenceManager.getInstance().getIsAlllowPrivaxtPolicy().equals("1")) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this); //GA Log
        }
    }

    /**
     * Logs a Firebase event named by the caller. Parameters are the userId from the cached user
     * info's rongcloud field when a token is stored and that cache is non-empty, plus a fixed os
     * value "android" and the current site key.
     */
    public void fireBaseclickEvent(String firebasClickID) {

        final Bundle params = new Bundle(); //기본 로그

        // isLoggedOut only looks at the stored user token, so a signed-in user with no cached
        // profile JSON gets no userId parameter.
        if (!isLoggedOut()) {
            String info = PreferenceManager.getInstance().getUserInfo();
            if (!info.equals("")) {
                UserInfoGson Infogson = null;
                if (!info.equals("")) {
                    // The cached JSON is the raw response that getUserInfoPost saves on success.
                    Infogson = GsonUtil.gsonToBean(info, UserInfoGson.class);
                }
                params.putString("userId", Infogson.getData().getRongcloud());
            }
        }
        params.putString("os", "android");
        params.putString("site", PreferenceManager.getInstance().getSiteKey());
        // analytics is only created once the privacy policy is accepted
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent(firebasClickID, params); //Log
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the keyboard whenever the screen pauses keeps it from staying open over the next
        // screen.
        hideSoftInput();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN gets special handling; moves, ups and cancels go straight to super at
        // the end of the method.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 解决EditText已经获得焦点，再点别的区域时输入法不能自动隐藏的问题
            View v = getViewAtViewGroup((int) ev.getRawX(), (int) ev.getRawY());

            // The raw coordinates are screen-based, matching getLocationOnScreen in
            // isTouchPointInView, so v is the deepest clickable view under the finger, or null
            // when none covers it.
            boolean specialInput = getSpecialInput(v);
            // Hides only when the focused view is an EditText, the point lies outside its window
            // bounds, and v is not tagged "input". With no focused EditText nothing hides here.
            if (isShouldHideInput(getCurrentFocus(), ev) && !specialInput) {
                // The keyboard is hidden through the decor view's token, so it works whichever
                // view inside the window holds focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && isSoftShowing()) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
            // Operator precedence makes this (v non-null and an EditText) or specialInput; a tap
            // on either kind of view marks that editing is in progress.
            if (v != null && v instanceof EditText || specialInput) {
                beforeEdit = true;
            } else if (beforeEdit) {
                beforeEdit = false;
                if (v != null && saveGetStringFromObj(v.getTag()).equals("click")) {
                    return super.dispatchTouchEvent(ev);
                }
                if (isSoftShowing()) {
                    return false;
                }
            }
            // Normal dispatch for every other down event, including taps on input views and the
            // first tap after editing when the keyboard already reads as closed.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from ActivityManager after the framework teardown, pairing with the
        // registration in onCreate.
        ActivityManager.getInstance().removeActivity(this);
    }

    /**
     * Compares the decor view's height with the bottom of the visible display frame; any gap
     * counts as the keyboard being shown. Example: decor height 2000 and visible bottom 1150 give
     * a gap of 850, so true; equal values give false.
     */
    protected boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        //DecorView即为activity的顶级view
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight - rect.bottom != 0;
    }

    /**
     * 判断View的tag是否标记为输入框
     */
    public boolean getSpecialInput(View v) {
        // Only a String tag exactly equal to "input" counts; a null view, null tag or tag of
        // another type gives false.
        if (v != null) {
            Object tag = v.getTag();
            if (tag != null) {
                if (tag instanceof String) {
                    String stringTag = (String) tag;
                    if (stringTag.equals("input")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the tag when it is a String; null and any other type map to "", so callers can call
     * equals on the result without a null check.
     */
    public String saveGetStringFromObj(Object obj) {
        if (obj == null) return "";
        if (obj instanceof String) {
            return (String) obj;
        }
        return "";
    }

    /**
     * 判断当前点击的位置是否在输入框之外
     *
     * @param v
     * @param event
     * @return
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding; with any other focused view, or none, the
        // answer is false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的view位置
            v.getLocationInWindow(leftTop);
            // The EditText's rectangle is taken in window coordinates from getLocationInWindow and
            // its current width and height.
            int left = leftTop[0];//左
            int top = leftTop[1]; // 上
            int bottom = top + v.getHeight(); //下
            int right = left + v.getWidth(); //右
            // Strict comparisons make a touch exactly on an edge count as outside. Example: an
            // EditText at window (40, 300) sized 200x60 keeps the keyboard for a touch at (100,
            // 330), but a touch at (40, 330) or (100, 400) counts as outside.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public void showInputMethod() {
        // Changes the window's soft-input mode to always visible rather than asking the input
        // method directly, unlike showKeyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    protected void showKeyboard(EditText editText) {
        // Asks the input method to show for the given EditText with flag 0, that is no special
        // show behaviour; nothing happens if the manager is unavailable.
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    public void hideSoftInput() {
        // Uses the focused view's window token; when nothing has focus no hide call is made at
        // all.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null && imm != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    protected Boolean hideInputMethod(Context context, View view) {
        // Returns true only when the manager exists and reports that it hid the keyboard for the
        // given view's window.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * 获得屏幕上触摸点的view
     *
     * @param x (int) ev.getRawX()
     * @param y (int) ev.getRawY()
     * @return 触摸点的View
     */

    public View getViewAtViewGroup(int x, int y) {
        // The search starts at the first child of the content frame, so views outside the inflated
        // layout, such as the status bar, are never returned.
        return findViewByXY(getRootView(this), x, y);
    }

    /**
     * 递归查找当前坐标点的View
     */
    private View findViewByXY(View view, int x, int y) {
        // Depth-first search: find the first clickable touchable under the point in this subtree,
        // then, if it is a group, try each child in order and return the first deeper match. With
        // no deeper match the group itself is returned; with no match at all, null.
        View targetView = getTouchTarget(view, x, y);
        if (targetView == null) {
            return null;
        } else {
            if (targetView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) targetView;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = viewGroup.getChildAt(i);
                    View tarView = findViewByXY(child, x, y);
                    if (tarView != null) {
                        return tarView;
                    }
                }
            }
        }
        return targetView;
    }

    /**
     * 获得根布局
     */
    private static View getRootView(Activity context) {
        // Assumes content has been set: the first child of android.R.id.content is the root of the
        // layout passed to setContentView.
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * 获得第一个被触摸的View
     */
    private View getTouchTarget(View view, int x, int y) {
        // getTouchables lists the touchable views in the subtree, which can include the view
        // itself; the first in list order that passes isTouchPointInView wins. Any exception gives
        // null, which findViewByXY treats as no target.
        View targetView = null;
        try {
            List<View> touchView = view.getTouchables();
            for (View child : touchView) {
                if (isTouchPointInView(child, x, y)) {
                    targetView = child;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return targetView;
    }


    /**
     * 判断点击区域是否在某一个可点击的View中
     *
     * @param view
     * @param x    (int) ev.getRawX()
     * @param y    (int) ev.getRawY()
     * @return true 存在 false 不存在
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        // Uses screen position and measured size with inclusive edges, and requires the view to be
        // clickable. Example: a view on screen at (100, 200) measuring 50x30 accepts x from 100 to
        // 150 and y from 200 to 230.
        int[] leftTop = new int[2];
        // 获取到view的定位
        view.getLocationOnScreen(leftTop);

        int left = leftTop[0];
        int top = leftTop[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        //如果手点击屏幕的坐标，在View的上下左右坐标内，返回true
        return view.isClickable() && y >= top && y <= bottom && x >= left && x <= right;
    }

    public void checkLocationPermissionAndGoMap(MapPermissionListener mapPermissionListener) {
        // The listener is stored before the request so that the later onRequestPermissionsResult
        // call can report to it.
        this.mapPermissionListener = mapPermissionListener;
        // Runtime permissions exist from Android 6.0 (M); below that the install-time grant
        // applies and success is reported straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                // Request code 102 is the one onRequestPermissionsResult matches; the answer
                // arrives asynchronously there, not in this call.
                requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 102);
            } else {
                // 已经有权限
                if (mapPermissionListener != null) {
                    mapPermissionListener.successPermission();
                }
            }
        } else {
            // 小于6.0 无需动态申请
            if (mapPermissionListener != null) {
                mapPermissionListener.successPermission();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as for an interrupted request, is ignored entirely: no listener
        // method runs and super is not called, whatever the request code.
        if (grantResults.length > 0) {
            switch (requestCode) {
                case 102:
                    // Only the first result is read, which matches the single permission requested
                    // with code 102.
                    LogUtil.i("------" + grantResults[0]);
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        LogUtil.i("用户同意了权限");
                        // 请求权限 成功,
                        if (mapPermissionListener != null) {
                            mapPermissionListener.successPermission();
                        }
                    } else {
                        // On denial the listener hears about it first, then a dialog offers to
                        // open this app's settings; the neutral button only closes the dialog.
                        if (mapPermissionListener != null) {
                            mapPermissionListener.failPermission();
                        }
                        LogUtil.i("用户没同意权限");
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(getString(R.string.str_map_permission));
                        builder.setNeutralButton(getString(R.string.app_cancel), null);
                        builder.setPositiveButton(getString(R.string.app_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                // NEW_TASK lets the settings screen open in its own task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // From Gingerbread the standard app-details settings action with a
                                // package URI is used; the older branch targets the settings app's
                                // installed-app screen by class name and passes the package name
                                // as an extra.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                                }
                                startActivity(intent);
                            }
                        });
                        builder.show();
                    }
                    break;
                default:
                    // Request codes other than 102 go to the FragmentActivity handler so fragments
                    // still receive their own permission results.
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
            }
        }

    }

    /**
     * {数据要序列化是使用intent 传递 }
     */
    public void goMap(String search_type) {
        // The Umeng click event is recorded before any navigation, even when no map screen ends up
        // starting.
        UmengEventUtils.clickMainMapSearch(this);
        MapSearchParams params = new MapSearchParams();
        params.setType(search_type);
        Bundle bundle = new Bundle();
        // The search type travels as a serializable MapSearchParams under the key "map
        // serializable".
        bundle.putSerializable("map serializable", params);
        AppConfigGson config = AppConfig.getInstance().getAppMain();
        // Nothing starts when no app config is loaded. Country codes "CN" and "XX" go straight to
        // ActivityMapsBaiduNew; for other codes the Google Maps package is checked, and both
        // outcomes start the same ActivityMapsBaiduNew with the same bundle.
        if (config != null) {

            if (config.getCountryCode().equals("CN") || config.getCountryCode().equals("XX")) {
                startActivity(ActivityMapsBaiduNew.class, bundle);

            } else {
                //判断谷歌地图是否有安装
                if (ShareFileUtils.isAppInstall(this, "com.google.android.apps.maps")) {
                    //已安装
                    startActivity(ActivityMapsBaiduNew.class, bundle);
                } else {
                    //未安装
                    startActivity(ActivityMapsBaiduNew.class, bundle);
                }

            }
        }

    }


    public void startActivity(Class<?> clz) {
        Intent intent = new Intent();
        // Starts the given activity class with no extras.
        intent.setClass(this, clz);
        startActivity(intent);
    }

    public void startActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        // A null bundle is accepted and simply adds no extras.
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * 重启主页面
     */
    protected void reStartActivity() {
        Intent intent = new Intent(this, ActivityMain.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task before ActivityMain
        // starts, so pressing back on the main screen leaves the app; finish also ends this
        // instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    protected void reNewStartActivity() {
        Intent intent = new Intent(this, ActivityWelcome.class);
        // Same task reset as reStartActivity, but the app restarts on ActivityWelcome.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    protected boolean isLoggedOut() {
        // Signed out means the stored user token is empty; the default "" covers a token that was
        // never stored.
        return PreferenceUtil.getString("USERTOKEN_CURRENT", "").isEmpty();
    }


    /**
     * 更新PUSHID
     */
    protected void pushID(String pushid) {
        // Registers the push id with the server. The token and islogin value "login" are added
        // only when a user token is stored, so signed-out devices still register their cid.
        // Results are only logged and failures are dropped.
        PushRequest request = new PushRequest();
        String struser_token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        if (!struser_token.equals("")) {
            request.setToken(struser_token);
            request.setIslogin("login");
        }

        request.setCid(pushid);
        LogUtil.i("------push--bean-----" + pushid);
        MyEasyHttp.create(this)
                .addUrl("push/setPush")
                .addPostBean(request)
                .requestPost(new EasyCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        Log.i("------push-------", "------push-------" + result);
                    }

                    @Override
                    public void noDataSuccess(String result) {
                        LogUtil.i("------push-------" + result);
                    }

                    @Override
                    public void onExceptionError(Exception ex) {

                    }

                    @Override
                    public void onFail(Exception ex) {

                    }
                });
    }

    protected Bundle constationBundle(String type, String houseId) {
        // "data" carries the share text from initMsg and "houseId" the id; the longer overloads
        // below add "house extra", "house quiz" and "house TYPE" under fixed keys.
        Bundle intentBundle = new Bundle();
        intentBundle.putString("data", initMsg(type, houseId));
        intentBundle.putString("houseId", houseId);
        return intentBundle;
    }

    /**
     * 处理来自 activity 聊天时 传递的数据
     *
     * @param type
     * @param dataBean
     * @param houseType
     * @return
     */
    protected Bundle constationBundle(String type, String dataBean, DevelopmentInfo2Response develop, String houseType) {
        // "house extra" holds the JSON built by initExtra2Development from a development detail
        // response, with extra_type "need_reply".
        Bundle intentBundle = new Bundle();
        intentBundle.putString("data", initMsg(type, dataBean));
        intentBundle.putString("houseId", dataBean);
        intentBundle.putString("house extra", initExtra2Development(develop));
        intentBundle.putString("house TYPE", houseType);
        return intentBundle;
    }

    /**
     * buy， rent
     *
     * @param type
     * @param houseId
     * @param houseType
     * @return
     */
    protected Bundle constationBundle(String type, String houseId, String newdata, String houseType) {
        // The caller supplies an already built extra JSON string, which is stored unchanged.
        Bundle intentBundle = new Bundle();
        intentBundle.putString("data", initMsg(type, houseId));
        intentBundle.putString("houseId", houseId);
        intentBundle.putString("house extra", newdata);
        intentBundle.putString("house TYPE", houseType);
        return intentBundle;
    }


    protected Bundle constationBundle(String type, String houseId, String newdata, String fullQuiz, String houseType) {
        // Like the previous form but also carries the question text under "house quiz".
        Bundle intentBundle = new Bundle();
        intentBundle.putString("data", initMsg(type, houseId));
        intentBundle.putString("houseId", houseId);
        intentBundle.putString("house extra", newdata);
        intentBundle.putString("house quiz", fullQuiz);
        intentBundle.putString("house TYPE", houseType);
        return intentBundle;
    }

    /**
     * 只传递提问内容
     *
     * @param fullQuiz
     * @return
     */
    protected Bundle constationBundle(String fullQuiz) {
        // Carries only the question text; no share text, id or extra is added.
        Bundle intentBundle = new Bundle();
        intentBundle.putString("house quiz", fullQuiz);
        return intentBundle;
    }

    /**
     * 传递提问内容 dvl
     *
     * @return
     */
    protected Bundle constationBundle(String type, String houseId, DevelopmentInfo2Response develop, String fullQuiz, String houseType) {
        // Development detail form with a question: share text from initMsg, extra from the
        // DevelopmentInfo2Response builder.
        Bundle intentBundle = new Bundle();
        intentBundle.putString("data", initMsg(type, houseId));
        intentBundle.putString("houseId", houseId);
        intentBundle.putString("house extra", initExtra2Development(develop));
        intentBundle.putString("house quiz", fullQuiz);
        intentBundle.putString("house TYPE", houseType);
        return intentBundle;
    }

    /**
     * 传递提问内容 dvl
     *
     * @return
     */
    protected Bundle constationBundle(String type, String houseId, DevlmpListGson.DataBean develop, String fullQuiz, String houseType) {
        // Development list item form; its extra takes the first face image, so that image list
        // needs at least one entry.
        Bundle intentBundle = new Bundle();
        intentBundle.putString("data", initMsg(type, houseId));
        intentBundle.putString("houseId", houseId);
        intentBundle.putString("house extra", initExtra2Development(develop));
        intentBundle.putString("house quiz", fullQuiz);
        intentBundle.putString("house TYPE", houseType);
        return intentBundle;
    }

    protected Bundle constationBundle(String type, String houseId, HouseInfoBean information, String fullQuiz, String houseType) {
        // The HouseInfoBean and HouseListNewGson forms use initNewMsg, whose link points at web
        // API detail pages with lang and currency parameters, whereas the HouseDetailResponse,
        // land and HouseListGson forms use initMsg share-page links.
        Bundle intentBundle = new Bundle();
        intentBundle.putString("data", initNewMsg(type, houseId));
        intentBundle.putString("houseId", houseId);
        intentBundle.putString("house extra", initExtra2House(information));
        intentBundle.putString("house quiz", fullQuiz);
        intentBundle.putString("house TYPE", houseType);
        return intentBundle;
    }

    protected Bundle constationBundle(String type, String houseId, HouseListNewGson.DataBeanX.DataBean information, String fullQuiz, String houseType) {
        // Same bundle layout as the HouseInfoBean form, built from a new-style list item.
        Bundle intentBundle = new Bundle();
        intentBundle.putString("data", initNewMsg(type, houseId));
        intentBundle.putString("houseId", houseId);
        intentBundle.putString("house extra", initExtra2House(information));
        intentBundle.putString("house quiz", fullQuiz);
        intentBundle.putString("house TYPE", houseType);
        return intentBundle;
    }


    //新房详情
    protected Bundle constationBundle(String type, String houseId, DvlInfoBean information, String fullQuiz, String houseType) {
        Bundle intentBundle = new Bundle();
        // The type argument is not read here: the share text is always built as a new-development
        // link, while houseType is still stored as passed.
        intentBundle.putString("data", initNewMsg("dealtype_newhouse", houseId));
        intentBundle.putString("houseId", houseId);
        intentBundle.putString("house extra", initExtra2NewDevelopment(information));
        intentBundle.putString("house quiz", fullQuiz);
        intentBundle.putString("house TYPE", houseType);
        return intentBundle;
    }

    //公寓详情
    protected Bundle constationBundle(String houseId, AptInfoResponse information, String fullQuiz) {
        Bundle intentBundle = new Bundle();
        // The apartment forms fix the deal type to "dealtype_apt" and store "apt" as "house TYPE";
        // no type argument is taken.
        intentBundle.putString("data", initNewMsg("dealtype_apt", houseId));
        intentBundle.putString("houseId", houseId);
        intentBundle.putString("house extra", initExtra2Apt(information));
        intentBundle.putString("house quiz", fullQuiz);
        intentBundle.putString("house TYPE", "apt");
        return intentBundle;
    }

    protected Bundle constationBundle(String houseId, ApartmentsListGson.DataDTOX.DataDTO information, String fullQuiz) {
        // Same as the detail-response form above, built from an apartment list item.
        Bundle intentBundle = new Bundle();
        intentBundle.putString("data", initNewMsg("dealtype_apt", houseId));
        intentBundle.putString("houseId", houseId);
        intentBundle.putString("house extra", initExtra2Apt(information));
        intentBundle.putString("house quiz", fullQuiz);
        intentBundle.putString("house TYPE", "apt");
        return intentBundle;
    }

    //新房
    protected Bundle constationBundle(String type, String houseId, DevlmpListNewGson.DataBeanX.DataBean develop, String fullQuiz, String houseType) {
        Bundle intentBundle = new Bundle();
        // As with the DvlInfoBean form, the type argument is not read and the share text is always
        // a new-development link.
        intentBundle.putString("data", initNewMsg("dealtype_newhouse", houseId));
        intentBundle.putString("houseId", houseId);
        intentBundle.putString("house extra", initExtra2NewDevelopment(develop));
        intentBundle.putString("house quiz", fullQuiz);
        intentBundle.putString("house TYPE", houseType);
        return intentBundle;
    }


    protected Bundle constationBundle(String type, String houseId, HouseDetailResponse information, String fullQuiz, String houseType) {
        // House detail form: the extra picks a video, VR or gallery image and prices land per
        // square.
        Bundle intentBundle = new Bundle();
        intentBundle.putString("data", initMsg(type, houseId));
        intentBundle.putString("houseId", houseId);
        intentBundle.putString("house extra", initExtra2House(information));
        intentBundle.putString("house quiz", fullQuiz);
        intentBundle.putString("house TYPE", houseType);
        return intentBundle;
    }

    protected Bundle constationBundle(String type, String houseId, LandListGson.DataBean land, String fullQuiz, String houseType) {
        // Land list form; the extra builder refreshes house-type config before mapping the type
        // name.
        Bundle intentBundle = new Bundle();
        intentBundle.putString("data", initMsg(type, houseId));
        intentBundle.putString("houseId", houseId);
        intentBundle.putString("house extra", initExtra2House(land));
        intentBundle.putString("house quiz", fullQuiz);
        intentBundle.putString("house TYPE", houseType);
        return intentBundle;
    }

    protected Bundle constationBundle(String type, String houseId, HouseListGson.DataBean house, String fullQuiz, String houseType) {
        // Older house list form; shares the same extra logic as the land form.
        Bundle intentBundle = new Bundle();
        intentBundle.putString("data", initMsg(type, houseId));
        intentBundle.putString("houseId", houseId);
        intentBundle.putString("house extra", initExtra2House(house));
        intentBundle.putString("house quiz", fullQuiz);
        intentBundle.putString("house TYPE", houseType);
        return intentBundle;
    }

    protected Bundle constationBundle(String type, String houseId, HouseDetailResponse information, String houseType) {
        // Same as the five-argument HouseDetailResponse form without the "house quiz" entry.
        Bundle intentBundle = new Bundle();
        intentBundle.putString("data", initMsg(type, houseId));
        intentBundle.putString("houseId", houseId);
        intentBundle.putString("house extra", initExtra2House(information));
        intentBundle.putString("house TYPE", houseType);
        return intentBundle;
    }

    /**
     * JSON envelope for chat extras, serialized by GsonUtil. Every builder here sets msgtype to 1;
     * only the single-item builders set extra_type to "need_reply"; content holds the list of
     * TextMessgeExtraBean items when set.
     */
    private class ExtraBean {
        private int msgtype;
        private String extra_type; //"need_reply"
        private Object content;
        /**
         * The language is read when each bean is created, so every message carries the app
         * language current at build time.
         */
        private String extra_language= PreferenceManager.getInstance().getAppLanguage();  // 多语言

        public String getExtra_language() {
            return extra_language;
        }

        public void setExtra_language(String extra_language) {
            this.extra_language = extra_language;
        }

        public int getMsgtype() {
            return msgtype;
        }

        public void setMsgtype(int msgtype) {
            this.msgtype = msgtype;
        }

        public String getExtra_type() {
            return extra_type;
        }

        public void setExtra_type(String extra_type) {
            this.extra_type = extra_type;
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

    }

    /**
     * Posts the key, the type and the stored token to "mns/push"; the token is "" when signed out.
     * Every callback is empty, so results and failures are discarded.
     */
    public void insetLog(String keyN, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", keyN);
        params.put("type", type);
        params.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        MyEasyHttp.create(this)
                .addUrl("mns/push")
                .addPostBean(params)
                .requestPost(new EasyCallBack() {

                    @Override
                    public void onSuccess(String result) {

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
     * 上报安装邀请
     *
     * @param share_codes 邀请码
     * @param context
     */
    protected void installAppInvite(String share_codes, Context context) {
        // Reports an install invite with the share code, the app version name and the device id
        // from getIMEI. Success with JSON status "1" saves the response's "data" string as the
        // install id; parse errors only print a stack trace.
        InviteRequest request = new InviteRequest();
        request.setShare_code(share_codes);
        request.setOver(StringUtils.getVersionName());
        request.setUniqueids(getIMEI(context));
        Log.i("------request-----", "------request-----" + GsonUtil.gsonToString(request));
        MyEasyHttp.create(this)
                .addUrl("install_app/invite")
                .addPostBean(request)
                .requestPost(new EasyCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        Log.i("------result-----", "------result-----" + result);
                        try {
                            JSONObject firstJson = new JSONObject(result);
                            if (firstJson.getString("status").equals("1")) {
                                PreferenceManager.getInstance().setInstallId(firstJson.getString("data"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void noDataSuccess(String result) {
                        Log.i("------result-----", "------result-----" + result);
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
     * 更新安装邀请
     *
     * @param installId   install_id
     * @param token       token
     * @param is_register 是否注册
     */
    protected void installAppInvite2(String installId, String token, String is_register) {
        // Runs only while the stored report flag is "0"; a success with status "1" sets it to "1",
        // so later calls return here, and any other flag value also returns immediately.
        if (!PreferenceManager.getInstance().getIsReportInvite().equals("0")) {
            return;
        }
        InviteRequest request = new InviteRequest();
        request.setToken(token);
        request.setInstall_id(installId);
        // The device id comes from getIMEI, the same source installAppInvite uses.
        request.setUniqueids(getIMEI(this));
        request.setIs_register(is_register);  //0未注册 1注册
        LogUtil.i("------ClipContent-----" + installId);
        MyEasyHttp.create(this)
                .addUrl("install_app/editInvite")
                .addPostBean(request)
                .requestPost(new EasyCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        Log.i("------ClipContent----", "------ClipContent-----" + result);
                        try {
                            JSONObject firstJson = new JSONObject(result);
                            // Only an accepted report flips the flag; other statuses leave it at
                            // "0" so a later call sends the report again.
                            if (firstJson.getString("status").equals("1")) {
                                PreferenceManager.getInstance().setIsReportInvite("1");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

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
     * 获取IMEI号
     *
     * @param context
     * @return
     */
    public static String getIMEI(Context context) {
        // Before Lollipop the device id needs READ_PHONE_STATE, and without it "" is returned
        // straight away, skipping the fallback below. From Lollipop getImei is called on
        // TelephonyManager through reflection, and any exception, such as a missing method or a
        // permission error, is caught and leaves the value "".
        String mac = "";
        TelephonyManager mTm = null;
        try {
            mTm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return mac;
                }
                mac = mTm.getDeviceId();
            } else {
                Class<?> method = mTm.getClass();
                Method getImeiMethod = method.getMethod("getImei");
                //调用getImei 返回手机IMEI
                mac = (String) getImeiMethod.invoke(mTm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty id from either path is replaced by ANDROID_ID.
        if (mac == null || mac.isEmpty()) {
            // The ANDROID_ID key constant comes from Settings.Secure but is read through
            // Settings.System.getString.
            mac = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        Log.i("------IMEI-----", "------" + mac);
        return mac;
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap; the user has to press one of the
     * two buttons, and a null listener just closes it.
     */
    public void showAlertDialog(String title, String msg, DialogInterface.OnClickListener posoitiveClick, String posoitiveText, DialogInterface.OnClickListener negativeClick, String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(posoitiveText, posoitiveClick);
        builder.setNegativeButton(negativeText, negativeClick);
        builder.show();
    }

    /**
     * Returns the Disposable from the request so the caller can cancel it; null when signed out,
     * in which case the callback never runs.
     */
    protected Disposable getUserInfoPost(InfoCallBack infoCallBack) {
        // isLoggedOut() is true when no token is stored, so signed-out callers get null and no request
        // is sent.
        if (isLoggedOut()) {
            return null;
        }
        GetUserInfoRequest request = new GetUserInfoRequest();
        String struser_token = PreferenceUtil.getString("USERTOKEN_CURRENT", "");
        request.setToken(struser_token);
        return MyEasyHttp.create(this)
                .addUrl(BaseService.getUserInfo)
                .addPostBean(request)
                .requestPost(new EasyCallBack() {

                    @Override
                    public void onSuccess(String result) {

                        // The raw JSON is cached before parsing; fireBaseclickEvent later reads
                        // this cache for the userId.
                        PreferenceManager.getInstance().setUserInfo(result);
                        UserInfoGson bean = new Gson().fromJson(result, UserInfoGson.class);
                        String rongcloud = bean.getData().getRongcloud();
                        String mobile = bean.getData().getMobile();
                        String email = bean.getData().getEmail();
                        PreferenceUtil.commitString("RONGCLOUD_CURRENT", rongcloud);

                        // The user name is the mobile number unless it is exactly "", in which
                        // case the email is used.
                        String userName = "".equals(mobile) ? email : mobile;
                        PreferenceUtil.commitString("USERNAME_CURRENT", userName);

                        String rong_connect_Token = bean.getData().getRongcloud_token();
                        // The chat token is cached under the key initRongCloud checks.
                        // noDataSuccess and the error callbacks do nothing, so infoCallBack only
                        // runs on a full success.
                        PreferenceUtil.commitString("RONGCLOUDTOKEN_CURRENT", rong_connect_Token);
                        if (bean != null) {
                            infoCallBack.successBack(rong_connect_Token, result);
                        }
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
     * Recursive: the fetch path stores the returned token and calls initRongCloud again, which
     * then takes the connect path. When signed out, getUserInfoPost sends nothing and returns
     * null, so callBack is never called.
     */
    protected void initRongCloud(RongConnectCallBack callBack) {
        // Connects only when a user token is stored (isLoggedOut() false) and a chat token is cached.
        // Otherwise it fetches user info and retries with the returned token.
        if (!isLoggedOut() && !TextUtils.isEmpty(PreferenceUtil.getString("RONGCLOUDTOKEN_CURRENT", ""))) {
            // IMKit SDK调用第一步 建立连接
            RongIM.connect(PreferenceUtil.getString("RONGCLOUDTOKEN_CURRENT", ""), 5, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    // The connected user id is saved in Constant.RONG_CONNECT_ID before the caller
                    // is notified, so the caller can already read it.
                    Constant.RONG_CONNECT_ID = s;
                    callBack.successBack(s);
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                    // An incorrect token triggers a fresh user-info fetch and a full restart with
                    // the new token; a timeout and every other error code end without any
                    // callback.
                    if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                        //从 APP 服务获取新 token，并重连
                        getUserInfoPost(new InfoCallBack() {
                            @Override
                            public void successBack(String rongConnectToken, String infoResult) {
                                PreferenceUtil.commitString("RONGCLOUDTOKEN_CURRENT", rongConnectToken);
                                initRongCloud(callBack);
                            }
                        });
                    } else if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                        //连接超时，开发者可以再次发起连接尝试
                    }
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {

                }

            });
        } else {
            //  请求服务器
            getUserInfoPost(new InfoCallBack() {
                @Override
                public void successBack(String rongConnectToken, String infoResult) {
                    PreferenceUtil.commitString("RONGCLOUDTOKEN_CURRENT", rongConnectToken);
                    initRongCloud(callBack);
                }
            });
        }
    }


    public String initNewMsg(String type, String msgId) {

        // Builds chat share text: a string resource prefix, then the web API url, detail path, id,
        // lang, currency and share_type=2. Example: "dealtype_rent" with id "9" gives the house
        // prefix, the url, "rent/rent_detail?id=9&lang=" and the rest. Unknown types return ""
        // with no prefix.
        String url = PreferenceManager.getInstance().getWebApiUrl();
        switch (type) {
            case "dealtype_used":
                return getString(R.string.str_rong_house) + url + "buy/buy_detail?id=" + msgId + "&lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency() + "&share_type=2";
            case "dealtype_rent":
                return getString(R.string.str_rong_house) + url + "rent/rent_detail?id=" + msgId + "&lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency() + "&share_type=2";
            case "dealtype_newhouse":
                return getString(R.string.str_rong_devlmpt) + url + "development/dev_detail?id=" + msgId + "&lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency() + "&share_type=2";
            case "dealtype_apt":
                // The apartment path puts the id in the path, "apartment/detail/id/<id>", and
                // starts the query with "?lang=".
                return getString(R.string.str_rong_apt) + url + "apartment/detail/id/" + msgId + "?lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency() + "&share_type=2";
        }
        return "";
    }


    /**
     * (houseType): used/buy新区 rent/租房
     *
     * @return
     */
    public String initMsg(String houseType, String msgId) {

        // The share URL gets a trailing "/" and the language a ".html" suffix. Example:
        // "dealtype_newhouse", id "42", language "en" gives the development prefix, the share URL,
        // "/development_info/42/en.html". Used, rent, land and unknown types all build house_info
        // paths; only the prefix differs for land.
        String url = AppConfig.getInstance().getConfigShareUrl() + "/";
        String lang = PreferenceManager.getInstance().getAppLanguage() + ".html";
        switch (houseType) {
            case "dealtype_used":
                return getString(R.string.str_rong_house) + url + "house_info/" + msgId + "/" + lang;
            case "dealtype_rent":
                return getString(R.string.str_rong_house) + url + "house_info/" + msgId + "/" + lang;
            case "dealtype_newhouse":
                return getString(R.string.str_rong_devlmpt) + url + "development_info/" + msgId + "/" + lang;
            case "housetype_land":
                return getString(R.string.str_rong_land) + url + "house_info/" + msgId + "/" + lang;
        }
        return getString(R.string.str_rong_house) + url + "house_info/" + msgId + "/" + lang;
    }


    /**
     * 返回当前的WAP 链接
     *
     * @param houseType
     * @param msgId
     * @return
     */
    public String initMsgUrl(String houseType, String msgId) {

        // Same paths as initMsg without the text prefix; initExtra2House for followed houses
        // passes "" to fall through to the house_info default.
        String url = AppConfig.getInstance().getConfigShareUrl() + "/";
        String lang = PreferenceManager.getInstance().getAppLanguage() + ".html";
        switch (houseType) {
            case "dealtype_used":
                return url + "house_info/" + msgId + "/" + lang;
            case "dealtype_rent":
                return url + "house_info/" + msgId + "/" + lang;
            case "dealtype_newhouse":
                return url + "development_info/" + msgId + "/" + lang;
            case "housetype_land":
                return url + "house_info/" + msgId + "/" + lang;
        }
        return url + "house_info/" + msgId + "/" + lang;
    }

    /**
     * 将房源列表转换成聊天消息的附加数据
     *
     * @param list
     */
    public String initExtra2HouseNew(List<HouseListNewGson.DataBeanX.DataBean> list) {
        // One item per listing: isProperty "0", no video or VR ("2"), and the price triple start,
        // mid, end written as currency, price and unit. An empty list yields an empty content
        // list; no extra_type is set.
        ExtraBean extraBean = new ExtraBean();
        List<TextMessgeExtraBean> messgeExtraBeans = new ArrayList<>();
        for (HouseListNewGson.DataBeanX.DataBean demo : list) {
            TextMessgeExtraBean item = new TextMessgeExtraBean();
            item.setId(demo.getId());
            item.setCity_name(demo.getProvince_str() + demo.getCity_str() + demo.getDistrict_str()); //位置格式注意
            item.setIsProperty("0");  //0:房屋 2公寓 1开发
            item.setConfig_type_name_1("");
            item.setConfig_type_name_2(demo.getDeal_type());
            item.setIs_video("2");
            item.setIs_vr("2");
            item.setHouse_img(demo.getFace_img());
            item.setHouse_name(demo.getTitle());
            item.setSite_key(PreferenceManager.getInstance().getSiteKey());

            PreferenceManager.getInstance().getCurrentCurrency();
            item.setCurrency(demo.getShow_price_arr().getStart());
            item.setPrice(demo.getShow_price_arr().getMid());
            item.setPrice_unit(demo.getShow_price_arr().getEnd());
            // Zero bedrooms becomes "", otherwise the number's text; the conditional mixes a
            // String and an int, so String.valueOf gets the boxed value, e.g. 3 gives "3".
            item.setHouse_room(String.valueOf(demo.getBedroom() == 0 ? "" : demo.getBedroom()));
            item.setHouse_type(demo.getHouse_type_str());


            item.setArea(demo.getArea());
            String detail = "";
            // Rent listings link to the rent detail page and every other deal type to the buy
            // page; both use the uuid, not the id written to the item.
            if (demo.getDeal_type().equals("dealtype_rent")) {
                detail = "/rent/rent_detail?id=" + demo.getUuid() + "&" + "lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency() + "&share_type=2";
            } else {
                detail = "/buy/buy_detail?id=" + demo.getUuid() + "&" + "lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency() + "&share_type=2";
            }
            item.setHref(PreferenceManager.getInstance().getWapApiUrl() + detail);
            messgeExtraBeans.add(item);
        }
        extraBean.setContent(messgeExtraBeans);
        extraBean.setMsgtype(1);
        return GsonUtil.gsonToString(extraBean);
    }


    /**
     * 将关注的房源列表转换成聊天消息的附加数据
     *
     * @param list
     */
    public String initExtra2House(List<AttentionHouseGson.DataBean> list) {
        // Followed houses: the href goes through initMsgUrl with an empty type, reaching the
        // house_info default. The bedroom count is written as-is, so 0 becomes "0" here, unlike
        // the builders that blank it.
        ExtraBean extraBean = new ExtraBean();
        List<TextMessgeExtraBean> messgeExtraBeans = new ArrayList<>();
        for (AttentionHouseGson.DataBean demo : list) {
            TextMessgeExtraBean item = new TextMessgeExtraBean();
            item.setId(demo.getHouse_id());
            item.setCity_name(demo.getHouse_location()); //位置格式注意
            item.setIsProperty("0");  //0:房屋 2公寓 1开发
            item.setConfig_type_name_1(demo.getConfig_type_name_1());
            item.setConfig_type_name_2(demo.getConfig_type_name_2());
            String imgUrl = demo.getFace_img();
            item.setIs_video("2");
            item.setIs_vr("2");

            item.setHouse_img(imgUrl);
            item.setHouse_name(demo.getHouse_name());
            AttentionHouseGson.DataBean.CurrencyPriceSoldPriceBean price = demo.getCurrency_price_sold_price();
            item.setCurrency(price.getStart());
            item.setPrice(price.getMid());
            item.setPrice_unit(price.getEnd());
            item.setHouse_room(String.valueOf(demo.getBed_room_number()));
            item.setHouse_type(demo.getHouse_type_show());


            item.setArea(demo.getArea());
            item.setHref(initMsgUrl("", String.valueOf(demo.getHouse_id())));
            messgeExtraBeans.add(item);
        }
        extraBean.setContent(messgeExtraBeans);
        extraBean.setMsgtype(1);
        return GsonUtil.gsonToString(extraBean);
    }


    /**
     * 将关注的土地列表转换成聊天消息的附加数据
     *
     * @param list
     */
    public String initExtra2Land(List<AttentionLandListGson.DataBean> list) {
        // Followed land: same fields as followed houses minus room count and house type; the land
        // href still resolves to a house_info path.
        ExtraBean extraBean = new ExtraBean();
        List<TextMessgeExtraBean> messgeExtraBeans = new ArrayList<>();
        for (AttentionLandListGson.DataBean demo : list) {
            TextMessgeExtraBean item = new TextMessgeExtraBean();
            item.setId(demo.getHouse_id());
            item.setCity_name(demo.getHouse_location()); //位置格式注意
            item.setIsProperty("0");  //0:房屋 2公寓 1开发
            item.setConfig_type_name_1(demo.getConfig_type_name_1());
            item.setConfig_type_name_2(demo.getConfig_type_name_2());
            String imgUrl = demo.getFace_img();
            item.setIs_video("2");
            item.setIs_vr("2");

            item.setHouse_img(imgUrl);
            item.setHouse_name(demo.getHouse_name());
            AttentionLandListGson.DataBean.CurrencyPriceSoldPriceBean price = demo.getCurrency_price_sold_price();
            item.setCurrency(price.getStart());
            item.setPrice(price.getMid());
            item.setPrice_unit(price.getEnd());

            item.setArea(demo.getArea());
            item.setHref(initMsgUrl("housetype_land", String.valueOf(demo.getHouse_id())));
            messgeExtraBeans.add(item);
        }
        extraBean.setContent(messgeExtraBeans);
        extraBean.setMsgtype(1);
        return GsonUtil.gsonToString(extraBean);
    }


    /**
     * 将关注的开发项目列表转换成聊天消息的附加数据
     *
     * @param list
     */
    public String initExtra2Dvl(List<AttentionDevlmpGson.DataBean> list) {
        // Followed developments: isProperty "1", and the video and VR flags are "1" only when the
        // status equals 1. Content is assigned inside the loop, so an empty list leaves it unset.
        ExtraBean extraBean = new ExtraBean();
        List<TextMessgeExtraBean> messgeExtraBeans = new ArrayList<>();
        for (AttentionDevlmpGson.DataBean demo : list) {
            TextMessgeExtraBean item = new TextMessgeExtraBean();
            item.setId(demo.getDevelopment_id());
            item.setCity_name(demo.getHouse_location()); //位置格式注意
            item.setIsProperty("1");  //0:房屋 2公寓 1开发
            if (demo.getStatus_vedio() == 1) {
                item.setIs_video("1");
            } else {
                item.setIs_video("2");
            }
            if (demo.getStatus_vrsee() == 1) {
                item.setIs_vr("1");
            } else {
                item.setIs_vr("2");
            }
            item.setHouse_img(demo.getFace_img());
            item.setHouse_name(demo.getHouse_name());
            item.setRent_return(demo.getRent_return());
            item.setYears_recent_gain(demo.getYears_recent_gain());
            item.setMain_tag(demo.getMain_tag());
            item.setMain_tag_color(String.valueOf(demo.getMain_tag_color()));
            AttentionDevlmpGson.DataBean.CurrencyPriceSoldPriceBean price = demo.getCurrency_price_sold_price();
            item.setCurrency(price.getStart());
            item.setPrice(price.getMid());
            item.setPrice_unit(price.getEnd());
            item.setHref(initMsgUrl("dealtype_newhouse", String.valueOf(demo.getDevelopment_id())));
            messgeExtraBeans.add(item);
            extraBean.setContent(messgeExtraBeans);
        }
        extraBean.setMsgtype(1);
        return GsonUtil.gsonToString(extraBean);
    }


    /**
     * 将新房列表转换成聊天消息的附加数据
     *
     * @param list
     */
    public String initExtra2DvlNew(List<DevlmpListNewGson.DataBeanX.DataBean> list) {
        // New-style development list: "%" is removed from rent return and first-pay ratio, so
        // "4.5%" becomes "4.5", and the years_recent_gain field receives the first-pay ratio. The
        // link uses the uuid; content is again set only inside the loop.
        ExtraBean extraBean = new ExtraBean();
        List<TextMessgeExtraBean> messgeExtraBeans = new ArrayList<>();
        for (DevlmpListNewGson.DataBeanX.DataBean demo : list) {
            TextMessgeExtraBean item = new TextMessgeExtraBean();
            item.setId(demo.getId());
            item.setCity_name(demo.getShow_address()); //位置格式注意
            item.setIsProperty("1");  //0:房屋 2公寓 1开发

            item.setIs_video("2");
            item.setIs_vr("2");

            item.setHouse_img(demo.getFace_img());
            item.setHouse_name(demo.getShow_development_name());
            item.setRent_return(demo.getShow_rent_return().replace("%", ""));
            item.setYears_recent_gain(demo.getShow_first_pay_ratio().replace("%", ""));
            DevlmpListNewGson.DataBeanX.DataBean.ShowTotalPriceArrBean price = demo.getShow_total_price_arr();
            item.setCurrency(price.getStart());
            item.setPrice(price.getMid());
            item.setPrice_unit(price.getEnd());
            item.setHref(PreferenceManager.getInstance().getWapApiUrl() + "/development/dev_detail?id=" + demo.getUuid() + "&" + "lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency() + "&share_type=2");
            item.setSite_key(PreferenceManager.getInstance().getSiteKey());
            messgeExtraBeans.add(item);
            extraBean.setContent(messgeExtraBeans);
        }
        extraBean.setMsgtype(1);
        return GsonUtil.gsonToString(extraBean);
    }


    /**
     * 将开发项目数据转换成聊天消息的附加数据
     */
    public String initExtra2Development(DevlmpListGson.DataBean data) {
        // Single development from a list: the first face image is read with get(0), so that list
        // must be non-empty; the href is the item's own wap url.
        ExtraBean extraBean = new ExtraBean();
        List<TextMessgeExtraBean> messgeExtraBeans = new ArrayList<>();
        TextMessgeExtraBean item = new TextMessgeExtraBean();
        item.setId(data.getDevelopment_id());
        item.setCity_name(data.getDevelopment_location()); //位置格式注意
        item.setIsProperty("1");  //0:房屋 2公寓 1开发
        if (data.getStatus_vedio() == 1) {
            item.setIs_video("1");
        } else {
            item.setIs_video("2");
        }
        if (data.getStatus_vrsee() == 1) {
            item.setIs_vr("1");
        } else {
            item.setIs_vr("2");
        }
        item.setHouse_img(data.getFace_img().get(0));
        item.setHouse_name(data.getDevelopment_name());
        item.setRent_return(data.getRent_return());
        item.setYears_recent_gain(data.getYears_recent_gain());
        item.setMain_tag(data.getMain_tag());
        item.setMain_tag_color(String.valueOf(data.getMain_tag_color()));
        DevlmpListGson.DataBean.CurrencyPriceSoldPriceBean price = data.getCurrency_price_sold_price();
        item.setCurrency(price.getStart());
        item.setPrice(price.getMid());
        item.setPrice_unit(price.getEnd());
        item.setHref(data.getWap_url());
        messgeExtraBeans.add(item);
        extraBean.setContent(messgeExtraBeans);
        extraBean.setExtra_type("need_reply");
        extraBean.setMsgtype(1);
        return GsonUtil.gsonToString(extraBean);
    }

    /**
     * 将开发项目详情转换成聊天消息的附加数据
     */
    public String initExtra2Development(DevelopmentInfo2Response data) {

        // Image choice: the first video's cover when videos exist, overridden by the first VR
        // cover when VR entries exist; with neither, the first child image of the first img_data
        // group. Main tag and its colour come from the first development_optimal entry.
        ExtraBean extraBean = new ExtraBean();
        List<TextMessgeExtraBean> messgeExtraBeans = new ArrayList<>();
        TextMessgeExtraBean item = new TextMessgeExtraBean();
        item.setId(data.getData().getBasic_data().getDevelopment_id());
        item.setCity_name(data.getData().getBasic_data().getShow_address()); //位置格式注意
        item.setIsProperty("1");  //0:房屋 2公寓 1开发
        String imgUrl = "";
        if (data.getData().getBasic_data().getList_vedio() != null && data.getData().getBasic_data().getList_vedio().size() > 0) {
            item.setIs_video("1");
            imgUrl = data.getData().getBasic_data().getList_vedio().get(0).getFace_img();
        } else {
            item.setIs_video("2");
        }
        if (data.getData().getBasic_data().getList_vrsee() != null && data.getData().getBasic_data().getList_vrsee().size() > 0) {
            item.setIs_vr("1");
            imgUrl = data.getData().getBasic_data().getList_vrsee().get(0).getFace_img();
        } else {
            item.setIs_vr("2");
        }
        // The empty then-branch means the gallery fallback runs only when both flags are "2".
        if (item.getIs_vr().equals("1") || item.getIs_video().equals("1")) {
        } else {
            if (data.getData().getImg_data() != null && data.getData().getImg_data().size() > 0) {
                DevelopmentInfo2Response.DataBean.ImgDataBean imgDirBean = data.getData().getImg_data().get(0);
                imgUrl = imgDirBean.getChildren().get(0).getImage_path();
            }
        }
        item.setHouse_img(imgUrl);
        item.setHouse_name(data.getData().getBasic_data().getShow_development_name());
        item.setRent_return(data.getData().getBasic_data().getRent_return());
        item.setYears_recent_gain(data.getData().getBasic_data().getYears_recent_gain());
        item.setMain_tag(data.getData().getDevelopment_optimal().get(0).getMain_tag());
        item.setMain_tag_color(String.valueOf(data.getData().getDevelopment_optimal().get(0).getMain_tag_color()));
        DevelopmentInfo2Response.DataBean.BasicDataBean.CurrencyPriceSoldPriceBean price = data.getData().getBasic_data().getCurrency_price_sold_price();
        item.setCurrency(price.getStart());
        item.setPrice(price.getMid());
        item.setPrice_unit(price.getEnd());
        item.setHref(data.getData().getBasic_data().getWap_url());
        item.setSite_key(PreferenceManager.getInstance().getSiteKey());
        messgeExtraBeans.add(item);
        extraBean.setContent(messgeExtraBeans);
        extraBean.setExtra_type("need_reply");
        extraBean.setMsgtype(1);
        return GsonUtil.gsonToString(extraBean);
    }

    /**
     * Single new-style development: video and VR are fixed to "2", "%" is stripped from rent
     * return and first-pay ratio, and the link is built from the uuid with lang, currency and
     * share_type=2.
     */
    private String initExtra2NewDevelopment(DevlmpListNewGson.DataBeanX.DataBean data) {
        ExtraBean extraBean = new ExtraBean();
        List<TextMessgeExtraBean> messgeExtraBeans = new ArrayList<>();
        TextMessgeExtraBean item = new TextMessgeExtraBean();
        item.setId(data.getId());
        item.setCity_name(data.getShow_address()); //位置格式注意
        item.setIsProperty("1");  //0:房屋 2公寓 1开发
        item.setIs_video("2");
        item.setIs_vr("2");
        item.setHouse_img(data.getFace_img());
        item.setHouse_name(data.getShow_development_name());
        item.setRent_return(data.getShow_rent_return().replace("%", ""));
        item.setYears_recent_gain(data.getShow_first_pay_ratio().replace("%", ""));
        DevlmpListNewGson.DataBeanX.DataBean.ShowTotalPriceArrBean price = data.getShow_total_price_arr();
        item.setCurrency(price.getStart());
        item.setPrice(price.getMid());
        item.setPrice_unit(price.getEnd());
        item.setHref(PreferenceManager.getInstance().getWapApiUrl() + "/development/dev_detail?id=" + data.getUuid() + "&" + "lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency() + "&share_type=2");
        item.setSite_key(PreferenceManager.getInstance().getSiteKey());
        messgeExtraBeans.add(item);
        extraBean.setContent(messgeExtraBeans);
        extraBean.setExtra_type("need_reply");
        extraBean.setMsgtype(1);
        return GsonUtil.gsonToString(extraBean);
    }


    /**
     * Both flags are fixed to "2", so the gallery fallback always runs: it reads the first
     * img_data group and takes its first image when that group's own list is non-empty, otherwise
     * the image stays "".
     */
    private String initExtra2NewDevelopment(DvlInfoBean data) {
        ExtraBean extraBean = new ExtraBean();
        List<TextMessgeExtraBean> messgeExtraBeans = new ArrayList<>();
        TextMessgeExtraBean item = new TextMessgeExtraBean();
        item.setId(data.getData().getData().getId());
        item.setCity_name(data.getData().getData().getShow_address()); //位置格式注意
        item.setIsProperty("1");  //0:房屋 2公寓 1开发
        String imgUrl = "";
        item.setIs_video("2");
        item.setIs_vr("2");
        if (item.getIs_vr().equals("1") || item.getIs_video().equals("1")) {
        } else {
            if (data.getData().getData().getImg_data().get(0).getImg_data() != null && data.getData().getData().getImg_data().get(0).getImg_data().size() > 0) {
                DvlInfoBean.DataBeanXX.DataBean.ImgDataBeanX imgDirBean = data.getData().getData().getImg_data().get(0);
                if (imgDirBean.getImg_data() != null && imgDirBean.getImg_data().size() > 0) {
                    imgUrl = imgDirBean.getImg_data().get(0).getImage_path();
                }
            }
        }
        item.setHouse_img(imgUrl);
        item.setHouse_name(data.getData().getData().getShow_development_name());
        item.setRent_return(data.getData().getData().getShow_rent_return().replace("%", ""));
        item.setYears_recent_gain(data.getData().getData().getShow_first_pay_ratio().replace("%", ""));
        DvlInfoBean.DataBeanXX.DataBean.ShowTotalPriceArrBean price = data.getData().getData().getShow_total_price_arr();
        item.setCurrency(price.getStart());
        item.setPrice(price.getMid());
        item.setPrice_unit(price.getEnd());
        item.setHref(PreferenceManager.getInstance().getWapApiUrl() + "/development/dev_detail?id=" + data.getData().getData().getUuid() + "&" + "lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency() + "&share_type=2");
        item.setSite_key(PreferenceManager.getInstance().getSiteKey());
        messgeExtraBeans.add(item);
        extraBean.setContent(messgeExtraBeans);
        extraBean.setExtra_type("need_reply");
        extraBean.setMsgtype(1);
        return GsonUtil.gsonToString(extraBean);
    }

    /**
     * Apartment list item: isProperty "2", first apartment image, and no city name set. The href
     * joins the wap url directly with "apartment/detail/id/" and the id.
     */
    private String initExtra2Apt(ApartmentsListGson.DataDTOX.DataDTO data) {
        ExtraBean extraBean = new ExtraBean();
        List<TextMessgeExtraBean> messgeExtraBeans = new ArrayList<>();
        TextMessgeExtraBean item = new TextMessgeExtraBean();
        item.setId(data.getId());
        item.setIsProperty("2");  //0:房屋 2公寓 1开发
        item.setIs_video("2");
        item.setIs_vr("2");
        item.setHouse_img(data.getApartmentImage().get(0).getImageSrc());
        item.setHouse_name(data.getTitle());
        ApartmentsListGson.DataDTOX.DataDTO.PriceArrDTO price = data.getPriceArr();
        item.setCurrency(price.getStart());
        item.setPrice(price.getMid());
        item.setPrice_unit(price.getEnd());
        item.setHref(PreferenceManager.getInstance().getWapApiUrl() + "apartment/detail/id/" + data.getId() + "?lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency() + "&share_type=2");
        item.setSite_key(PreferenceManager.getInstance().getSiteKey());
        messgeExtraBeans.add(item);
        extraBean.setContent(messgeExtraBeans);
        extraBean.setExtra_type("need_reply");
        extraBean.setMsgtype(1);
        return GsonUtil.gsonToString(extraBean);
    }

    /**
     * Same fields as the list form, taken from the apartment detail response's data object.
     */
    private String initExtra2Apt(AptInfoResponse data) {
        ExtraBean extraBean = new ExtraBean();
        List<TextMessgeExtraBean> messgeExtraBeans = new ArrayList<>();
        TextMessgeExtraBean item = new TextMessgeExtraBean();
        item.setId(data.getData().getId());
        item.setIsProperty("2");  //0:房屋 2公寓 1开发
        item.setIs_video("2");
        item.setIs_vr("2");
        item.setHouse_img(data.getData().getApartmentImage().get(0).getImageSrc());
        item.setHouse_name(data.getData().getTitle());
        AptInfoResponse.DataDTO.PriceArrDTO price = data.getData().getPriceArr();
        item.setCurrency(price.getStart());
        item.setPrice(price.getMid());
        item.setPrice_unit(price.getEnd());
        item.setHref(PreferenceManager.getInstance().getWapApiUrl() + "apartment/detail/id/" + data.getData().getId() + "?lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency() + "&share_type=2");
        item.setSite_key(PreferenceManager.getInstance().getSiteKey());
        messgeExtraBeans.add(item);
        extraBean.setContent(messgeExtraBeans);
        extraBean.setExtra_type("need_reply");
        extraBean.setMsgtype(1);
        return GsonUtil.gsonToString(extraBean);
    }

    /**
     * 将房屋详情转换成聊天消息的附加数据
     */
    private String initExtra2House(HouseDetailResponse data) {
        // House detail: type names are copied, then the image is chosen as in the development
        // detail builder, video cover, then VR cover, else the first child of the first img_arr
        // group.
        ExtraBean extraBean = new ExtraBean();
        List<TextMessgeExtraBean> messgeExtraBeans = new ArrayList<>();
        TextMessgeExtraBean item = new TextMessgeExtraBean();
        item.setId(data.getData().getBasic_data().getHouse_id());
        item.setCity_name(data.getData().getBasic_data().getShow_address()); //位置格式注意
        item.setIsProperty("0");  //0:房屋 2公寓 1开发
        item.setConfig_type_name_1(data.getData().getBasic_data().getConfig_type_name_1());
        item.setConfig_type_name_2(data.getData().getBasic_data().getConfig_type_name_2());
        String imgUrl = "";
        if (data.getData().getBasic_data().getList_vedio() != null && data.getData().getBasic_data().getList_vedio().size() > 0) {
            item.setIs_video("1");
            imgUrl = data.getData().getBasic_data().getList_vedio().get(0).getFace_img();
        } else {
            item.setIs_video("2");
        }
        if (data.getData().getBasic_data().getList_vrsee() != null && data.getData().getBasic_data().getList_vrsee().size() > 0) {
            item.setIs_vr("1");
            imgUrl = data.getData().getBasic_data().getList_vrsee().get(0).getFace_img();
        } else {
            item.setIs_vr("2");
        }
        if (item.getIs_vr().equals("1") || item.getIs_video().equals("1")) {
        } else {
            if (data.getData().getBasic_data().getImg_arr() != null && data.getData().getBasic_data().getImg_arr().size() > 0) {
                HouseDetailResponse.DataBean.BasicDataBean.ImgArrBean imgDirBean = data.getData().getBasic_data().getImg_arr().get(0);
                imgUrl = imgDirBean.getChildren().get(0).getShow_src();
            }
        }
        item.setHouse_img(imgUrl);
        item.setHouse_name(data.getData().getBasic_data().getShow_house_name());
        // Land is priced per square and gets no room count or house type; other types use
        // show_price2 plus bedrooms (0 gives "") and the house type.
        if (data.getData().getBasic_data().getConfig_type_name_1().equals("housetype_land")) {
            item.setCurrency(data.getData().getBasic_data().getCurrency_price_price_arr().getShow_price_per_square().getStart());
            item.setPrice(data.getData().getBasic_data().getCurrency_price_price_arr().getShow_price_per_square().getMid());
            item.setPrice_unit(data.getData().getBasic_data().getCurrency_price_price_arr().getShow_price_per_square().getEnd());
        } else {
            item.setCurrency(data.getData().getBasic_data().getCurrency_price_price_arr().getShow_price2().getStart());
            item.setPrice(data.getData().getBasic_data().getCurrency_price_price_arr().getShow_price2().getMid());
            item.setPrice_unit(data.getData().getBasic_data().getCurrency_price_price_arr().getShow_price2().getEnd());
            item.setHouse_room(String.valueOf(data.getData().getBasic_data().getBed_room_number() == 0 ? "" : data.getData().getBasic_data().getBed_room_number()));
            item.setHouse_type(data.getData().getBasic_data().getHouse_type());
        }
        item.setArea(data.getData().getBasic_data().getArea());
        item.setHref(data.getData().getBasic_data().getWap_url());
        messgeExtraBeans.add(item);
        extraBean.setContent(messgeExtraBeans);
        extraBean.setExtra_type("need_reply");
        extraBean.setMsgtype(1);
        return GsonUtil.gsonToString(extraBean);
    }

    /**
     * Location is province, city and district joined without separators; config_type_name_1 is
     * blanked and the deal type goes into config_type_name_2, which the href choice below also
     * reads.
     */
    private String initExtra2House(HouseInfoBean houseBean) {
        ExtraBean extraBean = new ExtraBean();
        List<TextMessgeExtraBean> messgeExtraBeans = new ArrayList<>();
        TextMessgeExtraBean item = new TextMessgeExtraBean();
        item.setId(houseBean.getData().getId());
        item.setCity_name(houseBean.getData().getProvince_str() + houseBean.getData().getCity_str() + houseBean.getData().getDistrict_str()); //位置格式注意
        item.setIsProperty("0");  //0:房屋 2公寓 1开发
        item.setConfig_type_name_1("");
        item.setConfig_type_name_2(houseBean.getData().getDeal_type());
        item.setIs_video("2");
        item.setIs_vr("2");
        item.setHouse_img(houseBean.getData().getHouse_img().get(0).getImage_src());
        item.setHouse_name(houseBean.getData().getTitle());
        item.setSite_key(PreferenceManager.getInstance().getSiteKey());
        PreferenceManager.getInstance().getCurrentCurrency();
        item.setCurrency(houseBean.getData().getShow_price_arr().getStart());
        item.setPrice(houseBean.getData().getShow_price_arr().getMid());
        item.setPrice_unit(houseBean.getData().getShow_price_arr().getEnd());
        item.setHouse_room(String.valueOf(houseBean.getData().getBedroom() == 0 ? "" : houseBean.getData().getBedroom()));
        item.setHouse_type(houseBean.getData().getHouse_type_str());
        item.setArea(houseBean.getData().getArea());

        String detail = "";
        if (houseBean.getData().getDeal_type().equals("dealtype_rent")) {
            detail = "/rent/rent_detail?id=" + houseBean.getData().getUuid() + "&" + "lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency() + "&share_type=2";
        } else {
            detail = "/buy/buy_detail?id=" + houseBean.getData().getUuid() + "&" + "lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency() + "&share_type=2";
        }
        item.setHref(PreferenceManager.getInstance().getWapApiUrl() + detail);
        messgeExtraBeans.add(item);
        extraBean.setContent(messgeExtraBeans);
        extraBean.setExtra_type("need_reply");
        extraBean.setMsgtype(1);
        return GsonUtil.gsonToString(extraBean);
    }


    /**
     * Same mapping as the HouseInfoBean form, read directly from a new-style list item and using
     * its face image.
     */
    private String initExtra2House(HouseListNewGson.DataBeanX.DataBean houseBean) {
        ExtraBean extraBean = new ExtraBean();
        List<TextMessgeExtraBean> messgeExtraBeans = new ArrayList<>();
        TextMessgeExtraBean item = new TextMessgeExtraBean();
        item.setId(houseBean.getId());
        item.setCity_name(houseBean.getProvince_str() + houseBean.getCity_str() + houseBean.getDistrict_str()); //位置格式注意
        item.setIsProperty("0");  //0:房屋 2公寓 1开发
        item.setConfig_type_name_1("");
        item.setConfig_type_name_2(houseBean.getDeal_type());
        item.setIs_video("2");
        item.setIs_vr("2");
        item.setHouse_img(houseBean.getFace_img());
        item.setHouse_name(houseBean.getTitle());
        item.setSite_key(PreferenceManager.getInstance().getSiteKey());
        PreferenceManager.getInstance().getCurrentCurrency();
        item.setCurrency(houseBean.getShow_price_arr().getStart());
        item.setPrice(houseBean.getShow_price_arr().getMid());
        item.setPrice_unit(houseBean.getShow_price_arr().getEnd());
        item.setHouse_room(String.valueOf(houseBean.getBedroom() == 0 ? "" : houseBean.getBedroom()));
        item.setHouse_type(houseBean.getHouse_type_str());
        item.setArea(houseBean.getArea());

        String detail = "";
        if (houseBean.getDeal_type().equals("dealtype_rent")) {
            detail = "/rent/rent_detail?id=" + houseBean.getUuid() + "&" + "lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency() + "&share_type=2";
        } else {
            detail = "/buy/buy_detail?id=" + houseBean.getUuid() + "&" + "lang=" + PreferenceManager.getInstance().getAppLanguage() + "&currency=" + PreferenceManager.getInstance().getCurrentCurrency() + "&share_type=2";
        }
        item.setHref(PreferenceManager.getInstance().getWapApiUrl() + detail);
        messgeExtraBeans.add(item);
        extraBean.setContent(messgeExtraBeans);
        extraBean.setExtra_type("need_reply");
        extraBean.setMsgtype(1);
        return GsonUtil.gsonToString(extraBean);
    }

    private String initExtra2House(HouseListGson.DataBean data) {
        // Registers a config callback that stores the house-type list in houseDatas; the type-name
        // lookup below reads that field after this call.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypes, List<ConfigSupportGson.DataBean.GetSupportBean> supports, List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeans, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> featureBeans, List<ConfigRenovationGson.DataBean.RenovationConditionBean> conditionBeans, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> cityBeans) {
                houseDatas = houseTypes;
            }
        });
        ExtraBean extraBean = new ExtraBean();
        List<TextMessgeExtraBean> messgeExtraBeans = new ArrayList<>();
        TextMessgeExtraBean item = new TextMessgeExtraBean();
        item.setId(data.getId());
        item.setCity_name(data.getHouse_location()); //位置格式注意
        item.setIsProperty("0");  //0:房屋 2公寓 1开发
        item.setConfig_type_name_1(data.getConfig_type_name_1());
        item.setConfig_type_name_2(data.getConfig_type_name_2());
        String imgUrl = data.getFace_img();
        item.setIs_video("2");
        item.setIs_vr("2");

        item.setHouse_img(imgUrl);
        item.setHouse_name(data.getHouse_name());
        // Non-land: price, bedrooms (0 gives "") and the display value of the first config entry
        // whose name equals config_type_name_1 and is not empty; with no match the type is "".
        // Land gets the price only.
        if (!data.getConfig_type_name_1().equals("housetype_land")) {
            item.setCurrency(data.getCurrency_price_sold_price().getStart());
            item.setPrice(data.getCurrency_price_sold_price().getMid());
            item.setPrice_unit(data.getCurrency_price_sold_price().getEnd());
            item.setHouse_room(String.valueOf(data.getBed_room_number() == 0 ? "" : data.getBed_room_number()));
            String name = "";
            for (ConfigHouseTypeGson.DataBean.HousetypeBean itemBean : houseDatas) {
                if (data.getConfig_type_name_1().equals(itemBean.getName()) && !TextUtils.isEmpty(itemBean.getName())) {
                    name = itemBean.getValue();
                    break;
                }
            }
            item.setHouse_type(name);
        } else {
            item.setCurrency(data.getCurrency_price_sold_price().getStart());
            item.setPrice(data.getCurrency_price_sold_price().getMid());
            item.setPrice_unit(data.getCurrency_price_sold_price().getEnd());
        }
        item.setArea(data.getArea());
        item.setHref(data.getWap_url());
        messgeExtraBeans.add(item);
        extraBean.setContent(messgeExtraBeans);
        extraBean.setExtra_type("need_reply");
        extraBean.setMsgtype(1);
        return GsonUtil.gsonToString(extraBean);
    }

    private String initExtra2House(LandListGson.DataBean data) {
        // Same config callback as the HouseListGson form, storing the house-type list in
        // houseDatas for the lookup below.
        AppConfig.getInstance().getConfigData(new AppConfig.ConfigCallBack() {
            @Override
            public void success(List<ConfigHouseTypeGson.DataBean.HousetypeBean> houseTypes, List<ConfigSupportGson.DataBean.GetSupportBean> supports, List<ConfigPropertyGson.DataBean.PropertyBean> propertyBeans, List<ConfigHouseFeatureGson.DataBean.CharactertypeBean> featureBeans, List<ConfigRenovationGson.DataBean.RenovationConditionBean> conditionBeans, List<ConfigAllCityGson.DataBean.AllCityDataBean.ChildrenBeanXX> cityBeans) {
                houseDatas = houseTypes;
            }
        });
        ExtraBean extraBean = new ExtraBean();
        List<TextMessgeExtraBean> messgeExtraBeans = new ArrayList<>();
        TextMessgeExtraBean item = new TextMessgeExtraBean();
        item.setId(data.getId());
        item.setCity_name(data.getHouse_location()); //位置格式注意
        item.setIsProperty("0");  //0:房屋 2公寓 1开发
        item.setConfig_type_name_1(data.getConfig_type_name_1());
        item.setConfig_type_name_2(data.getConfig_type_name_2());
        String imgUrl = data.getFace_img();
        item.setIs_video("2");
        item.setIs_vr("2");

        item.setHouse_img(imgUrl);
        item.setHouse_name(data.getHouse_name());
        // Same split as the HouseListGson form: non-land entries get rooms and a looked-up type
        // name, land only the price from the sold-price triple.
        if (!data.getConfig_type_name_1().equals("housetype_land")) {
            item.setCurrency(data.getCurrency_price_sold_price().getStart());
            item.setPrice(data.getCurrency_price_sold_price().getMid());
            item.setPrice_unit(data.getCurrency_price_sold_price().getEnd());
            item.setHouse_room(String.valueOf(data.getBed_room_number() == 0 ? "" : data.getBed_room_number()));

            String name = "";
            for (ConfigHouseTypeGson.DataBean.HousetypeBean itemBean : houseDatas) {
                if (data.getConfig_type_name_1().equals(itemBean.getName()) && !TextUtils.isEmpty(itemBean.getName())) {
                    name = itemBean.getValue();
                    break;
                }
            }
            item.setHouse_type(name);

        } else {
            item.setCurrency(data.getCurrency_price_sold_price().getStart());
            item.setPrice(data.getCurrency_price_sold_price().getMid());
            item.setPrice_unit(data.getCurrency_price_sold_price().getEnd());
        }

        item.setArea(data.getArea());
        item.setHref(data.getWap_url());
        messgeExtraBeans.add(item);
        extraBean.setContent(messgeExtraBeans);
        extraBean.setExtra_type("need_reply");
        extraBean.setMsgtype(1);
        return GsonUtil.gsonToString(extraBean);
    }


    /**
     * 跳转Telegram
     *
     * @param userName
     */
    public void intentTelegram(String userName) {
        // Opens the user's Telegram profile link and pins it to the Telegram package with
        // setPackage; when the app is missing a toast appears instead.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://telegram.me/" + userName));
        if (!isInstallApp(mContext, "org.telegram.messenger")) {
            Toast.makeText(mContext, getString(R.string.str_download_telegram), Toast.LENGTH_LONG).show();
        } else {
            intent.setPackage("org.telegram.messenger");
            startActivity(intent);
        }
    }

    /**
     * 跳转Whatsapp  com.whatsapp
     *
     * @param userName
     */
    public void intentWhatsapp(String userName) {

        // Checks for the WhatsApp package first, but the send link itself is not pinned to a
        // package, so whichever app handles it opens it.
        if (!isInstallApp(mContext, "com.whatsapp")) {
            Toast.makeText(mContext, getString(R.string.str_download_whatsapp), Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + userName));
            startActivity(intent);
        }
    }

    /**
     * 跳转Whatsapp  com.whatsapp,并带上信息
     *
     * @param userName
     */
    public void intentWhatsapp(String userName, String msg) {

        if (!isInstallApp(mContext, "com.whatsapp")) {
            Toast.makeText(mContext, getString(R.string.str_download_whatsapp), Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The message text is percent-encoded by Uri.encode before being appended, e.g. a
            // space becomes "%20".
            intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + userName + "&text=" + Uri.encode(msg)));
            startActivity(intent);
        }
    }


    public boolean isInstallApp(Context mContext, String mText) {
        boolean isInstall = false;
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, giving
            // false; GET_UNINSTALLED_PACKAGES also matches packages removed while keeping their
            // data.
            mPackageManager.getApplicationInfo(
                    mText,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            isInstall = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstall = false;
        }
        return isInstall;

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Callback for checkLocationPermissionAndGoMap, invoked on the main thread by that method or
     * by onRequestPermissionsResult.
     */
    public interface MapPermissionListener {
        /**
         * Called when the permission is already granted, the device is below Android 6.0, or the
         * user grants it.
         */
        void successPermission();

        /**
         * Called when the user denies the permission, just before the settings dialog appears.
         */
        void failPermission();
    }


}
