// Replacement for XPopup's AttachListPopupView, written for this project: a PopupWindow list under the anchor.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView {
    private final View atView;
    private final PopupAnimator animator;
    private final LinearLayout content;
    private final PopupWindow window;

    public AttachListPopupView(Context context, View atView, PopupAnimator animator, boolean hasShadowBg,
                               String[] data, int[] iconIds, OnSelectListener listener) {
        this.atView = atView;
        this.animator = animator;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Here hasShadowBg only tints the popup window's own background; in XPopup it dims the
        // screen behind the popup.
        window.setBackgroundDrawable(new ColorDrawable(hasShadowBg ? 0x33000000 : Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        for (int i = 0; i < data.length; i++) {
            TextView tv = new TextView(context);
            tv.setText(data[i]);
            tv.setTextColor(Color.DKGRAY);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(pad * 2, pad, pad * 2, pad);
            if (iconIds != null && i < iconIds.length) tv.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            final int position = i;
            tv.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onSelect(position, data[position]);
            });
            content.addView(tv);
        }
    }

    public AttachListPopupView show() {
        if (animator != null) {
            animator.targetView = content;
            animator.initAnimator();
        }
        if (atView != null) window.showAsDropDown(atView);
        else window.showAtLocation(content, Gravity.CENTER, 0, 0);
        if (animator != null) animator.animateShow();
        return this;
    }

    public void dismiss() {
        // This closes at once without calling animateDismiss, whereas XPopup plays its dismiss
        // animation before removing the popup.
        if (window.isShowing()) window.dismiss();
    }
}
