// Stand-in for ShareSDK (not the real SDK): the name of the FacebookMessenger platform for ShareSDK.getPlatform.
package cn.sharesdk.facebookmessenger;

public final class FacebookMessenger {
    public static final String NAME = "FacebookMessenger";

    private FacebookMessenger() {
    }
}
