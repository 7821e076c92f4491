/*
 * Shares a web link as a plain-text ACTION_SEND intent. The platform is mapped to an app package,
 * and that app is targeted directly only when isAppInstall finds it; otherwise the system chooser
 * opens.
 */
package com.cydevex.estates.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享网页链接到指定平台（微信、朋友圈、Facebook），经系统分享交给该平台的应用。
 */
public class ShareFileUtils {

    /**
     * 分享 title、description 与链接 url。平台应用已安装时直接交给它，否则弹出系统分享选择。
     * imageUrl 为缩略图地址，为空时用 thumbRes（系统分享只带文字，二者不随附）。
     */
    public static void shareWeb(Activity activity, String url, String title, String description, String imageUrl,
                                int thumbRes, SHARE_MEDIA platform) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Title "Villa" and description "Sea view" give "Villa", "Sea view" and then the url on
        // three lines; a null part shows as "null".
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        String pkg = getPackage(platform);
        if (pkg != null && isAppInstall(activity, pkg)) {
            intent.setPackage(pkg);
            activity.startActivity(intent);
        } else {
            activity.startActivity(Intent.createChooser(intent, title));
        }
    }

    /** 是否安装了包名为 packageName 的应用 */
    public static boolean isAppInstall(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String getPackage(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return "com.tencent.mm";
        } else if (platform == SHARE_MEDIA.FACEBOOK) {
            return "com.facebook.katana";
        }
        // Platforms other than WEIXIN, WEIXIN_CIRCLE and FACEBOOK get no package, so shareWeb
        // always opens the chooser for them.
        return null;
    }
}
