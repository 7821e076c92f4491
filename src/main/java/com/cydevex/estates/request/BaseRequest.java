/*
 * Builds the common query parameters that are attached to requests. They are language, currency,
 * channel and site from stored preferences, plus app version, device brand, OS release, network
 * state, screen size, carrier code and a per-install random id. A shared instance is created on
 * the first getInstance call, and getBaseUrl or getBaseUrl2 concatenates the getter results at
 * call time, so each call reflects the current preferences. The unique id is generated once,
 * persisted, and reused on later calls. Carrier detection reads the operator code from
 * TelephonyManager and maps it to "1", "2" or "3".
 */
package com.cydevex.estates.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cydevex.estates.MyApplication;
import com.cydevex.estates.util.DisplayUtil;
import com.cydevex.estates.util.IntenetUtil;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.utils.LogUtils;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Random;

/**
 * 说明：基础参数Request
 */
public class BaseRequest implements Serializable {
    /**
     * Shared instance, set on the first getInstance call and returned unchanged afterwards.
     */
    private static BaseRequest baseRequest;

    /**
     * 单例模式
     */
    public static BaseRequest getInstance() {
        if (baseRequest == null) {
            baseRequest = new BaseRequest();
        }
        return baseRequest;
    }

    /**
     * 当前语言
     */
    public String getLang() {
        return PreferenceManager.getInstance().getAppLanguage();
    }

    /**
     * APP当前版本
     */
    public String getOver() {
        // Appending "" turns the version name into a String, whatever type getVersionName returns.
        return StringUtils.getVersionName() + "";
    }

    public String getDev() {//品牌
        return Build.BRAND;
    }

    public String getOs() {
        // Constant os value; InviteRequest defaults its own os field to the same "2".
        return "2";
    }

    public String getDeos() {//操作系统的版本号
        return Build.VERSION.RELEASE;
    }

    /**
     * 当前链接的网络
     */
    public String getNet() {
        // The network state is read from the application-wide context and converted to text by
        // appending "".
        return IntenetUtil.getNetworkState(MyApplication.mContext) + "";
    }


    /**
     * 当前设备唯一码
     */
    public String getUniqueids() {
        return getStoredUniqueId();
    }

    /**
     * 获取手机运营商
     * 1:中国移动;2:中国联通;3:中国电信
     */
    public String getOma() {
        // Uses the application context for the carrier lookup; the result is "" when no SIM is
        // detected or the operator is not in any of the three groups.
        return getPhoneName(MyApplication.getInstance().getApplicationContext());
    }

    /**
     * 屏幕宽
     */
    public String getPw() {
        return DisplayUtil.getScreenWidth() + "";
    }

    /**
     * 屏幕高
     */

    public String getPh() {
        return DisplayUtil.getScreenHeight() + "";
    }

    /**
     * 获取本地保存的唯一码
     *
     * @return 唯一码
     */
    public String getStoredUniqueId() {
        // A random id kept in preferences under "UNIQUEIDS" and created
        // on the first call that finds it empty.
        String uniqueids = PreferenceUtil.getString("UNIQUEIDS", "");
        // The preference default is "", so a missing key also takes this branch and triggers
        // generation.
        if (uniqueids.equals("")) {
            //首次生成一个随机码保存在本地
            PreferenceUtil.commitString("UNIQUEIDS", getRandomString(32));
        }
        // The value is re-read after committing, so the returned id is the stored one, including
        // on the first call.
        uniqueids = PreferenceUtil.getString("UNIQUEIDS", "");
        // Logs the id on every call, not only when it is created.
        LogUtil.i("唯一码IMEI=" + uniqueids);
        return uniqueids;
    }

    /**
     * 生成ID号
     */
    private static String getRandomString(int length) { //length表示生成字符串的长度

        // Holds 62 allowed characters; each position picks one uniformly, so a 32-character id has
        // 62^32 possible values.
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

        Random random = new Random();

        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < length; i++) {

            int number = random.nextInt(base.length());

            sb.append(base.charAt(number));

        }

        return sb.toString();

    }


    public String getBaseUrl() {
        // Starts with "?" for a URL that has no query yet; it is the only one of the two builders
        // that adds site.
        return "?lang=" + getLang() + "&os=" + getOs() + "&over=" + getOver()
                + "&dev=" + getDev() + "&deos=" + getDeos() + "&net=" + getNet() + "&uniqueids=" + getUniqueids()
                + "&ma=" + getOma() + "&pw=" + getPw() + "&ph=" + getPh() + "&currency="+ getCurrency()+"&channel_name="+getChannelName()+"&site="+getSite();
    }

    public String getBaseUrl2() {
        // Starts with "&" for a URL that already carries a query string, and omits the site
        // parameter that getBaseUrl adds.
        return "&lang=" + getLang() + "&os=" + getOs() + "&over=" + getOver()
                + "&dev=" + getDev() + "&deos=" + getDeos() + "&net=" + getNet() + "&uniqueids=" + getUniqueids()
                + "&ma=" + getOma() + "&pw=" + getPw() + "&ph=" + getPh() + "&currency="+ getCurrency()+"&channel_name="+getChannelName();
    }

    //渠道
    private String getChannelName() {
        return PreferenceManager.getInstance().getChannelName();
    }
    //站点
    private String getSite() {
        return PreferenceManager.getInstance().getSite();
    }


    public String getCurrency() {
        return PreferenceManager.getInstance().getCurrentCurrency();
    }




    /**
     * 获取手机运营商信息
     */
    private String getPhoneName(Context context) {
        // Stays "" for any operator code outside the three groups tested below.
        String providersName = "";
        //如果没有sim卡，返回空字符串
        if (!hasSim(context)) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The network operator is the MCC followed by the MNC; it falls back to "" when there is
        // no TelephonyManager.
        String networkOperator = telephonyManager != null ? telephonyManager
                .getNetworkOperator() : "";
        // For example, "46001" fails this test, matches the next one and yields "2"; any unlisted
        // code, including "", leaves the result empty.
        if ("46000".equals(networkOperator) || "46002".equals(networkOperator) || "46004".equals(networkOperator) || "46007".equals(networkOperator)) {
            // 因为移动网络编号46000下的IMSI已经用完，
            // 所以虚拟了一个46002编号，134/159号段使用了此编号
            // 中国移动
            providersName = "1";
        } else if ("46001".equals(networkOperator) || "46006".equals(networkOperator) || "46009".equals(networkOperator)) {
            // 中国联通
            providersName = "2";
        } else if ("46003".equals(networkOperator) || "46005".equals(networkOperator) || "46011".equals(networkOperator)) {
            // 中国电信
            providersName = "3";
        }
        return providersName;
    }


    /**
     * 判断手机是否具有SIM卡
     */
    private boolean hasSim(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telephonyManager != null ? telephonyManager
                .getSimOperator() : "";
        // A SIM counts as present only when the SIM operator string is non-empty;
        // TextUtils.isEmpty also treats null as empty.
        return !TextUtils.isEmpty(simOperator);
    }

    /**
     * Returns -1 with no SIM and -2 when mobile data is off or cannot be checked; otherwise 1, 2,
     * 3, or 0 for an unlisted operator. Unlike getPhoneName, it reads the SIM operator rather than
     * the network operator and returns an int.
     */
    public int getCellularOperatorType(Context context) {
        // check if sim present
        if (!hasSim(context)) {
            return -1; // no sim
        }
        // check if cellular data enabled
        if (!isMobileDataEnabled(context)) {
            return -2; // data not enabled
        }
        // check cellular operator type
        TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telMgr.getSimOperator();
        if ("46001".equals(simOperator) || "46006".equals(simOperator) || "46009".equals(simOperator)) {
            return 2; // unicom if mobile data enabled
        } else if ("46000".equals(simOperator) || "46002".equals(simOperator) || "46004".equals(simOperator) || "46007".equals(simOperator)) {
            // 因为移动网络编号46000下的IMSI已经用完，
            // 所以虚拟了一个46002编号，134/159号段使用了此编号
            // 中国移动
            return 1; // mobile if mobile data enabled
        } else if ("46003".equals(simOperator) || "46005".equals(simOperator) || "46011".equals(simOperator)) {
            return 3; // telecom if mobile data enabled
        } else {
            return 0; // unknown cellular operator
        }
    }

    private boolean isMobileDataEnabled(Context context) {
        try {
            // Looks up a ConnectivityManager method by name through reflection; any failure, such
            // as a missing method or a null service, lands in the catch and is reported as
            // disabled.
            Method method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");

            method.setAccessible(true); // Make the method callable
            // get the setting for "mobile data"
            return (Boolean) method.invoke(((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)));
        } catch (Throwable e) {
            LogUtils.d("isMobileDataEnabled", "Check mobile data encountered exception");
        }
        // Reached only after an exception, so any failed check reads as mobile data being off.
        return false;
    }

}
