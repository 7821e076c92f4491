// Stand-in for ShareSDK (not the real SDK): hands out one Platform per platform name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public final class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    private ShareSDK() {
    }

    public static synchronized Platform getPlatform(String name) {
        return name == null ? null : PLATFORMS.computeIfAbsent(name, Platform::new);
    }
}
