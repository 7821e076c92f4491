// Stand-in for ShareSDK (not the real SDK): the name of the Line platform for ShareSDK.getPlatform.
package cn.sharesdk.line;

public final class Line {
    public static final String NAME = "Line";

    private Line() {
    }
}
