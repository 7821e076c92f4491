// Stand-in for the Umeng share SDK (not the real SDK): shows / closes a dialog without throwing
// when its window is gone.
package com.umeng.socialize.utils;

import android.app.Activity;
import android.app.Dialog;

public final class SocializeUtils {
    private SocializeUtils() {
    }

    public static void safeShowDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) return;
        Activity owner = dialog.getOwnerActivity();
        if (owner != null && owner.isFinishing()) return;
        try {
            dialog.show();
        } catch (RuntimeException ignored) {
            // window already gone
        }
    }

    public static void safeCloseDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) return;
        try {
            dialog.dismiss();
        } catch (RuntimeException ignored) {
            // window already gone
        }
    }
}
