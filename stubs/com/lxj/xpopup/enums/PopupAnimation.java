// Replacement for XPopup's PopupAnimation, written for this project.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateAlphaFromTop
}
