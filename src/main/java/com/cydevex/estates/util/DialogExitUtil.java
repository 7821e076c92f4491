package com.cydevex.estates.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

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
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        Dialog dialog = new Dialog(context);
        if (TextUtils.isEmpty(title)) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            dialog.setTitle(title);
        }
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        rs_dialog = dialog;
        if (listener != null) {
            listener.onClick(dialog, view);
        }
        dialog.show();
    }
}
