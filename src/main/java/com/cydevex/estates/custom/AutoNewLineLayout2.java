package com.cydevex.estates.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Folded form of AutoNewLineLayout: only the tags that fit on the first line are shown (the
 * unfolded list uses an AutoNewLineLayout beside it).
 */
public class AutoNewLineLayout2 extends AutoNewLineLayout {

    public AutoNewLineLayout2(Context context) {
        super(context);
    }

    public AutoNewLineLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int maxLines() {
        return 1;
    }
}
