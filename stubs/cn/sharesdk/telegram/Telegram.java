// Stand-in for ShareSDK (not the real SDK): the name of the Telegram platform for ShareSDK.getPlatform.
package cn.sharesdk.telegram;

public final class Telegram {
    public static final String NAME = "Telegram";

    private Telegram() {
    }
}
