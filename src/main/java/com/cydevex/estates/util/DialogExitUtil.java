/*
 * Shows a dialog through DialogUtil.show but keeps it in its own static field, so an exit-style
 * prompt and a loading dialog can be tracked at the same time.
 */
package com.cydevex.estates.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 退出登录/异地登录等提示框，与加载框（DialogUtil）分开保存，互不覆盖。
 */
public class DialogExitUtil {

    public static Dialog rs_dialog;

    public interface DisplayDialogListener {
        /** 显示前回调，v 为布局根 View */
        void onClick(Dialog d, View v);
    }

    public DialogExitUtil(Context context, int layoutId, String title, DisplayDialogListener listener, boolean cancelable) {
        // The listener is adapted to the BiConsumer that show expects, and null means no fill
        // step; any dialog already held here is replaced without being dismissed.
        rs_dialog = DialogUtil.show(context, layoutId, title, listener == null ? null : listener::onClick, cancelable);
    }
}
