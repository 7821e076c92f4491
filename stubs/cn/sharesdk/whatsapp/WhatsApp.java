// Stand-in for ShareSDK (not the real SDK): the name of the WhatsApp platform for ShareSDK.getPlatform.
package cn.sharesdk.whatsapp;

public final class WhatsApp {
    public static final String NAME = "WhatsApp";

    private WhatsApp() {
    }
}
