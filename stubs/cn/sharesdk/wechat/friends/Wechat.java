// Stand-in for ShareSDK (not the real SDK): the name of the Wechat platform for ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
