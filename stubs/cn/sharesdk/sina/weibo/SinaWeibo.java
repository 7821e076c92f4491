// Stand-in for ShareSDK (not the real SDK): the name of the SinaWeibo platform for ShareSDK.getPlatform.
package cn.sharesdk.sina.weibo;

public final class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
