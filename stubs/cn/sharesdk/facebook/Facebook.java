// Stand-in for ShareSDK (not the real SDK): the name of the Facebook platform for ShareSDK.getPlatform.
package cn.sharesdk.facebook;

public final class Facebook {
    public static final String NAME = "Facebook";

    private Facebook() {
    }
}
