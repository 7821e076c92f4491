// Stand-in for the Baidu Map SDK (not the real SDK). The real initialize() loads the native map
// engine and checks the API key; the stand-in map (MapView/BaiduMap) is plain Java and needs neither.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
