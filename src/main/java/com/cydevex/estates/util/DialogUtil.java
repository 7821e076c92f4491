/*
 * Builds a dialog from a layout, then applies the title, cancel rules and a fill callback before
 * showing it. Both this constructor and DialogExitUtil go through show and keep the result in a
 * static field.
 */
package com.cydevex.estates.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import java.util.function.BiConsumer;

/**
 * 以布局建立并立即显示的对话框（如加载中）。当前这一个保存在静态 rs_dialog 中，
 * 各页面据此判断是否正在显示并负责关闭、置空。
 */
public class DialogUtil {

    /**
     * Each new instance overwrites this field without dismissing the previous dialog.
     */
    public static Dialog rs_dialog;

    public interface DisplayDialogListener {
        /** 显示前回调，v 为布局根 View，在此填充文字和设置点击 */
        void onClick(Dialog d, View v);
    }

    /**
     * @param title      标题，空串时不显示标题栏
     * @param cancelable 返回键/点外部能否关闭
     */
    public DialogUtil(Context context, int layoutId, String title, DisplayDialogListener listener, boolean cancelable) {
        rs_dialog = show(context, layoutId, title, listener == null ? null : listener::onClick, cancelable);
    }

    /** 建立、填充并显示对话框；DialogExitUtil 也用它。 */
    static Dialog show(Context context, int layoutId, String title, BiConsumer<Dialog, View> fill, boolean cancelable) {
        // Inflated with a null parent, so the root's layout_ attributes from XML are ignored.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        Dialog dialog = new Dialog(context);
        if (TextUtils.isEmpty(title)) {
            // requestWindowFeature must run before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            dialog.setTitle(title);
        }
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape show without the default
            // frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (fill != null) {
            // Fill runs before show, so texts and click handlers are already in place when the
            // dialog first appears.
            fill.accept(dialog, view);
        }
        dialog.show();
        return dialog;
    }
}
