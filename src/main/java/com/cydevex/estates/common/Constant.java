/*
 * Holds static values shared across the app: two preference keys, three permission arrays for
 * runtime requests, and two mutable static fields that any class can read or write. Their contents
 * last only as long as the process.
 */
package com.cydevex.estates.common;

import android.Manifest;
import android.os.Build;

import java.util.HashMap;

/**
 * 全局常量：偏好键、权限组，以及融云会话的运行期状态。
 */
public class Constant {

    /** PreferenceUtil 中当前城市的键（发给后台的 city_name）及其显示名的键。 */
    public static final String CITYNAME_CURRENT = "CITYNAME_CURRENT";
    /**
     * Both keys are plain strings, so changing either value leaves anything already stored under
     * the old key unreachable.
     */
    public static final String CITYNAME_CURRENT_SHOW = "CITYNAME_CURRENT_SHOW";

    /** 拨打电话 */
    public static final String[] PERMS_CALL_PHONE = {Manifest.permission.CALL_PHONE};
    /** 语音聊天 */
    public static final String[] PERMS_RECORD_AUDIO = {Manifest.permission.RECORD_AUDIO};
    /** 拍照并保存图片；10.0 起照片存在应用自己的目录，不再需要存储权限 */
    public static final String[] PERMS_WRITE_CAMERA = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            ? new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
            : new String[]{Manifest.permission.CAMERA};

    /** 当前已连接的融云用户id，未连接或已退出时为空串。 */
    public static String RONG_CONNECT_ID = "";

    /** 本次运行中已向对方发过房源卡片的会话，键为 房源id + 对方id。 */
    public static HashMap<String, String> rongImHash = new HashMap<>();
}
