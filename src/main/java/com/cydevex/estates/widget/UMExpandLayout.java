package com.cydevex.estates.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Foldable section (vertical by default): its content is shown while expanded and gone while
 * folded; the screen folds and unfolds it through its visibility.
 */
public class UMExpandLayout extends LinearLayout {

    public UMExpandLayout(Context context) {
        this(context, null);
    }

    public UMExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }

    /** Sets the state the section starts in. */
    public void initExpand(boolean isExpand) {
        setVisibility(isExpand ? VISIBLE : GONE);
    }
}
