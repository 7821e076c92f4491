/*
 * Classifies the active network into one of six int codes: none, Wi-Fi, 2G, 3G, 4G or generic
 * mobile. getNetworkState checks connectivity first, then the transport type. Only for cellular
 * connections does it map the radio subtype to a generation.
 */
package com.cydevex.estates.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 当前联网方式，作为请求公共参数 net 发给后台。
 */
public class IntenetUtil {

    public static final int NETWORN_NONE = 0;
    public static final int NETWORN_WIFI = 1;
    public static final int NETWORN_2G = 2;
    public static final int NETWORN_3G = 3;
    public static final int NETWORN_4G = 4;
    public static final int NETWORN_MOBILE = 5;

    public static int getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A null manager, no active network, or a network that is not yet connected all count as
        // NETWORN_NONE.
        if (info == null || !info.isConnected()) {
            return NETWORN_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORN_WIFI;
        }
        // Any connected transport other than Wi-Fi and cellular, such as Ethernet or Bluetooth, is
        // reported as NETWORN_MOBILE.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORN_MOBILE;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORN_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORN_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORN_4G;
            // Subtypes not listed, including newer ones such as NR and an unknown subtype, fall
            // back to NETWORN_MOBILE rather than to a generation.
            default:
                return NETWORN_MOBILE;
        }
    }
}
