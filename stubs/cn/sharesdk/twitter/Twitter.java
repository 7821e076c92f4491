// Stand-in for ShareSDK (not the real SDK): the name of the Twitter platform for ShareSDK.getPlatform.
package cn.sharesdk.twitter;

public final class Twitter {
    public static final String NAME = "Twitter";

    private Twitter() {
    }
}
