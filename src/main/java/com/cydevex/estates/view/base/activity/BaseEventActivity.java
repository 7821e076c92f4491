/*
 * Shared base for the app's screens. It reads the site key at construction and adds helpers for
 * starting screens and returning results, for routing to login and logging out, for a phone call
 * and a map choice gated by runtime permissions, and for a date picker. onResume and onPause also
 * drive a rating prompt whose state is kept in PreferenceManager: a long enough first visit arms
 * it, and later resumes check how many days have passed.
 */
package com.cydevex.estates.view.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cydevex.estates.AppConfig;
import com.cydevex.estates.R;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.myinterface.MapCallBack;
import com.cydevex.estates.response.config.AppConfigGson;
import com.cydevex.estates.util.PermissionManager;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.ActivityMain;
import com.cydevex.estates.view.ActivityWelcome;
import com.cydevex.estates.view.LoginActivity;
import com.cydevex.estates.widget.dwidget.ScoreDialog;

import io.rong.imkit.RongIM;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public abstract class BaseEventActivity extends BaseViewActivity implements View.OnClickListener {

    private ScoreDialog dialog;
    private Handler handler = new Handler();
    private Runnable runnable;
    public String siteKey;
    /**
     * Time of the last resume while the rating count is 1, used on pause to measure how long the
     * screen was visible.
     */
    private long tagScoreTime;

    /**
     * siteKey is read once when the activity object is built, so later changes in
     * PreferenceManager are not seen by this instance.
     */
    public BaseEventActivity() {
        siteKey = PreferenceManager.getInstance().getSiteKey();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeScoreDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseScoreDialog();
    }

    /**
     * Both branches open the login screen; only a logged-out user gets the extra type
     * "LOGIN_PAGE_UNLOGIN".
     */
    public void goLoginPage() {
        if (isLoggedOut()) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("type", "LOGIN_PAGE_UNLOGIN");
            startActivity(intent);
        } else {
            intent(LoginActivity.class);
        }
    }

    protected void intent(Class activity) {
        startActivity(new Intent(this, activity));
    }

    protected void startActivityResult(int code, Class<?> pClass) {
        startActivityForResult(new Intent(this, pClass), code);
    }

    /**
     * Returns "" when there are no extras or the key is missing, never null.
     */
    protected String getBundleValue(String name) {
        String value = "";
        if (getIntent().getExtras() != null && getIntent().getExtras().getString(name) != null) {
            value = getIntent().getExtras().getString(name);
        }
        return value;
    }

    protected Serializable getBundleSerializable(String name) {
        Serializable serializable = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getSerializable(name) != null) {
            serializable = bundle.getSerializable(name);
        }
        return serializable;
    }

    /**
     * Unlike getBundleValue, this can return null when extras exist but lack the key, since
     * getStringExtra yields null then; it returns "" only when there are no extras.
     */
    protected String getIntentValue(String name) {
        String value = "";
        if (getIntent().getExtras() != null) {
            value = getIntent().getStringExtra(name);
        }
        return value;
    }

    @Override
    public void startActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * Static form for callers that have only a Context; no task flags are set, so a non-activity
     * context starts the screen without FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Context context, Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(context, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        context.startActivity(intent);
    }

    public void startActivityResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * The int argument is used as the result code, not a request code, and the screen finishes
     * right away, so this should be the last call.
     */
    public void setResult(Bundle pBundle, int requestCode) {
        Intent intent = new Intent();
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        setResult(requestCode, intent);
        finish();
    }

    /**
     * Same as the method above, but the result intent also names pClass as its component; the int
     * is again the result code.
     */
    public void setResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        setResult(requestCode, intent);
        finish();
    }

    protected void backFinish() {
        // Any non-null value of the "intent new task" extra restarts the main screen in a fresh
        // task and clears this one; otherwise the screen just finishes.
        if (getIntent().getStringExtra("intent new task") != null
                && getIntent().getStringExtra("intent new task").equals(getIntent().getStringExtra("intent new task"))) {
            Intent intent = new Intent(this, ActivityMain.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Clears the whole task stack and starts the main screen as its only entry.
     */
    protected void intentNewTaskMain() {
        Intent intent = new Intent(this, ActivityMain.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Stored tokens, user info and the chat session are cleared only when isLoggedOut() is false. In
     * both cases the activity finishes and login opens.
     */
    protected void resetLogin() {
        if (!isLoggedOut()) {
            PreferenceUtil.removeKey("RONGCLOUDTOKEN_CURRENT");
            PreferenceUtil.removeKey("USERTOKEN_CURRENT");
            PreferenceUtil.removeKey("USERNAME_CURRENT");
            PreferenceManager.getInstance().setUserInfo("");
            Constant.RONG_CONNECT_ID = "";
            RongIM.getInstance().logout();
        }
        // This screen is removed from the back stack, so leaving the login screen does not return
        // to it.
        finish();
        startActivity(LoginActivity.class);
    }

    private void onResumeScoreDialog() {
        // Skipped on the welcome screen, whose TAG is inherited. While the count is 1, only the
        // resume time is noted. Later, once scoreShow is set and at least a day (86,400,000 ms)
        // has passed since scoreTime, a count of 2 shows the prompt; any other count waits for
        // three days (259,200,000 ms).
        if (!TAG.equals(ActivityWelcome.class.getSimpleName())) {
            if (PreferenceManager.getInstance().getScoreCount() == 1) {
                tagScoreTime = System.currentTimeMillis();
            } else {
                if (PreferenceManager.getInstance().getScoreShow() && (System.currentTimeMillis() - PreferenceManager.getInstance().getScoreTime()) >= 24 * 60 * 60 * 1000) {
                    if (PreferenceManager.getInstance().getScoreCount() == 2) {
                        showScoreDialog();
                    } else {
                        if ((System.currentTimeMillis() - PreferenceManager.getInstance().getScoreTime()) >= 3 * 24 * 60 * 60 * 1000) {
                            showScoreDialog();
                        }
                    }
                }
            }
        }
    }

    private void onPauseScoreDialog() {
        if (!TAG.equals(ActivityWelcome.class.getSimpleName())) {
            // With count 1, a visit of at least 10 seconds between resume and pause arms the
            // prompt: scoreShow is set, scoreTime becomes now and the count goes to 2, so a resume
            // a day later shows it. A 9-second visit changes nothing.
            if (PreferenceManager.getInstance().getScoreCount() == 1) {
                if ((System.currentTimeMillis() - tagScoreTime) / 1000 >= 10) {
                    PreferenceManager.getInstance().setScoreShow(true);
                    PreferenceManager.getInstance().setScoreTime(System.currentTimeMillis());
                    PreferenceManager.getInstance().setScoreCount(PreferenceManager.getInstance().getScoreCount() + 1);
                }
            }
        }
        // Any shown prompt and any pending runnable are dropped, so nothing appears while the
        // screen is paused.
        if (dialog != null) {
            dialog.cancelDialog();
        }

        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    private void showScoreDialog() {
    }

    /**
     * 拨打电话
     */
    protected void callPhone(final String phone) {
        // ACTION_CALL with a tel: URI places the call directly, and it is started only after the
        // call permission is granted; a denial does nothing.
        PermissionManager.callPhonePermission(this, new PermissionManager.PermissionCallBack() {
            @Override
            public void success() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void fail(List<String> permissionsDenied) {

            }
        });
    }

    /**
     * 时间选择器
     *
     * @param title          标题
     * @param selectDate     当前默认值
     * @param timeSelectLish 时间监听
     * @return
     */
    protected TimePickerView initDatePicker(String title, String selectDate, OnTimeSelectListener timeSelectLish) {
        // selectDate is split on "-" into year, month and day with a one-based month, hence the
        // minus 1 for Calendar. Fewer than three parts selects today, and non-numeric parts make
        // parseInt throw.
        String[] dateArray = StringUtils.splitStr(selectDate,"-");
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 0, 31);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH)
                , endDate.get(Calendar.DATE));

        Calendar selectedDate = endDate;
        if (dateArray.length >= 3) {
            selectedDate = Calendar.getInstance();
            selectedDate.set(Integer.parseInt(dateArray[0]), Integer.parseInt(dateArray[1]) - 1, Integer.parseInt(dateArray[2]));
        }

        // Only the year, month and day wheels are shown, without labels, between the fixed 1970
        // start and today.
        TimePickerBuilder builder = new TimePickerBuilder(this, timeSelectLish)
                .isCenterLabel(false)
                .setTitleText(title)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "").setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setBgColor(getResources().getColor(R.color.color_scroll_gray))
                .setDividerColor(getResources().getColor(R.color.color_base_1))
                .setTextColorCenter(getResources().getColor(R.color.color_base_1))
                .setTextColorOut(getResources().getColor(R.color.color_base_3))
                .setContentTextSize(21);
        return builder.build();
    }

    protected boolean isGoogleMapsInstalled() {
        try {
            PackageManager packageManager = getPackageManager();
            // Looks up the package by name; NameNotFoundException means it is not installed.
            packageManager.getApplicationInfo("com.google.android.apps.maps", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    protected void intentMap(MapCallBack callBack) {
        PermissionManager.mapPermission(this, new PermissionManager.PermissionCallBack() {
            @Override
            public void success() {
                AppConfigGson appConfigGson = AppConfig.getInstance().getAppMain();
                // Country code CN or XX always uses Baidu. Elsewhere, Google is used only when its
                // maps app is installed, with Baidu as the fallback. Denying the map permission
                // calls neither.
                if (appConfigGson.getCountryCode().equals("CN")
                        || appConfigGson.getCountryCode().equals("XX")) {
                    callBack.baiduCallBack();
                } else {
                    if (isGoogleMapsInstalled()) {
                        callBack.googleCallBack();
                    } else {
                        callBack.baiduCallBack();
                    }
                }
            }

            @Override
            public void fail(List<String> permissionsDenied) {

            }
        });
    }
}
