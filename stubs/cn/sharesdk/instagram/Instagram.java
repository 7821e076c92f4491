// Stand-in for ShareSDK (not the real SDK): the name of the Instagram platform for ShareSDK.getPlatform.
package cn.sharesdk.instagram;

public final class Instagram {
    public static final String NAME = "Instagram";

    private Instagram() {
    }
}
