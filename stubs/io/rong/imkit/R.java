// Stand-in for the RongCloud IM SDK (IMKit resources), not the real SDK: the kit drawables the app names,
// pointing at the app's own resources of the same name.
package io.rong.imkit;

public final class R {
    public static final class drawable {
        public static final int rc_ic_bubble_left = com.cydevex.estates.R.drawable.rc_ic_bubble_left;
        public static final int rc_ic_bubble_right = com.cydevex.estates.R.drawable.rc_ic_bubble_right;
    }
}
