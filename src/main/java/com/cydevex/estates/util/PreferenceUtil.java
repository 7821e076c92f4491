/*
 * Reads and writes string entries in one private SharedPreferences file, looking it up from the
 * application context on each call.
 */
package com.cydevex.estates.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydevex.estates.MyApplication;

/**
 * 登录态等用户数据（USERTOKEN_CURRENT、USERNAME_CURRENT、RONGCLOUD_CURRENT...）的存取，
 * 保存在私有文件 "userInfo" 中；写入用 commit，返回时已落盘。
 */
public class PreferenceUtil {

    private static final String PREFERENCE_NAME = "userInfo";

    private static SharedPreferences getPreferences() {
        return MyApplication.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static boolean commitString(String key, String value) {
        // The boolean is commit's success flag, so callers can tell a failed write from a saved
        // one.
        return getPreferences().edit().putString(key, value).commit();
    }

    public static boolean removeKey(String key) {
        return getPreferences().edit().remove(key).commit();
    }
}
