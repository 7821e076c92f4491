// Replacement for XPopup's ScrollScaleAnimator, written for this project: the popup content grows from its top
// edge while fading in.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScrollScaleAnimator extends PopupAnimator {
    public ScrollScaleAnimator(View target, PopupAnimation popupAnimation) {
        super(target, popupAnimation);
    }

    @Override
    public void initAnimator() {
        targetView.setAlpha(0f);
        targetView.setPivotY(0f);
        targetView.setScaleY(0f);
    }

    @Override
    public void animateShow() {
        targetView.animate().alpha(1f).scaleY(1f).setDuration(250).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().alpha(0f).scaleY(0f).setDuration(250).start();
    }
}
