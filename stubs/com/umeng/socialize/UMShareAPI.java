// Stand-in for the Umeng share SDK (not the real SDK). A sign-in (doOauthVerify / getPlatformInfo)
// completes with a local account derived from the platform name, e.g. uid "standin-weixin-user", whose
// avatar address is under the reserved example.invalid domain (an address to keep, nothing to fetch);
// a Facebook sign-in also becomes the current com.umeng.facebook.AccessToken. Listeners hear
// onStart and onComplete on the main thread. Nothing leaves the device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.facebook.AccessToken;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {
    /** Marks the share SDK 7.x that the app's calls belong to: the common library (9.x) looks for this field. */
    private static final boolean isZyb = true;
    private static final long TOKEN_LIFETIME_MS = 60L * 24 * 3600 * 1000;
    private static UMShareAPI instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    /** The stand-in opens no sign-in screen, so no result comes back through the activity. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops the callbacks that have not been delivered yet. */
    public void release() {
        main.removeCallbacksAndMessages(null);
    }

    private void signIn(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        main.post(() -> {
            if (listener != null) listener.onStart(platform);
            Map<String, String> account = account(platform);
            if (platform == SHARE_MEDIA.FACEBOOK) {
                AccessToken.setCurrentAccessToken(new AccessToken(account.get("accessToken"), account.get("uid"),
                        System.currentTimeMillis() + TOKEN_LIFETIME_MS));
            }
            if (listener != null) listener.onComplete(platform, action, account);
        });
    }

    private static Map<String, String> account(SHARE_MEDIA platform) {
        String key = platform.name().toLowerCase(Locale.ROOT);
        String uid = "standin-" + key + "-user";
        Map<String, String> m = new HashMap<>();
        m.put("uid", uid);
        m.put("id", uid);
        m.put("openid", uid);
        m.put("unionid", uid);
        m.put("name", uid);
        m.put("screen_name", uid);
        m.put("first_name", "standin");
        m.put("last_name", key + "-user");
        m.put("email", uid + "@example.invalid");
        m.put("gender", "");
        m.put("iconurl", "https://avatar.example.invalid/" + uid + ".png");
        m.put("profile_image_url", m.get("iconurl"));
        m.put("accessToken", "token-" + uid);
        m.put("access_token", "token-" + uid);
        m.put("expiration", String.valueOf(TOKEN_LIFETIME_MS / 1000));
        return m;
    }
}
