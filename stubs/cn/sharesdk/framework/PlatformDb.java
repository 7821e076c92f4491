// Stand-in for ShareSDK (not the real SDK): the account stored for a Platform after authorize().
// The stand-in signs in a local account derived from the platform name, e.g. "standin-facebook-user".
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;

public class PlatformDb {
    private final String platformName;
    private final HashMap<String, Object> data = new HashMap<>();

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    void signIn() {
        String uid = "standin-" + platformName.toLowerCase(Locale.ROOT) + "-user";
        data.put("userID", uid);
        data.put("nickname", uid);
        data.put("icon", "");
        data.put("gender", "");
        data.put("token", "token-" + uid);
        data.put("expiresIn", 7200L);
        data.put("expiresTime", System.currentTimeMillis() + 7200_000L);
    }

    HashMap<String, Object> snapshot() {
        return new HashMap<>(data);
    }

    /** The stored account as JSON ("{}" before a sign-in). */
    public String exportData() {
        return new JSONObject(data).toString();
    }
}
