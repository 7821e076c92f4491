// Stand-in for MobSDK (not the real SDK). The real isAuth() tells whether the user granted the SDK's
// privacy policy; the stand-in collects and sends nothing, so there is nothing to refuse and it
// answers 1 (granted).
package com.mob;

public final class MobSDK {
    private MobSDK() {
    }

    public static int isAuth() {
        return 1;
    }
}
