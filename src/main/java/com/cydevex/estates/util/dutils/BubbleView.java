/*
 * Styles itself in the constructor with white centred text, a minimum width and a rounded red
 * background, unless the layout supplied one, and starts hidden. setBadgeText sets the text and
 * toggles visibility from it.
 */
package com.cydevex.estates.util.dutils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red rounded count bubble of a message row; hidden while the count text is empty or "0".
 */
public class BubbleView extends AppCompatTextView {

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // Sizes are in dp converted with density; at density 3 the minimum width is 48 px and the
        // side padding 12 px.
        float density = getResources().getDisplayMetrics().density;
        setMinWidth((int) (16 * density));
        setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.RED);
            bg.setCornerRadius(8 * density);
            setBackground(bg);
        }
        setVisibility(GONE);
    }

    public void setBadgeText(String text) {
        setText(text);
        setVisibility(TextUtils.isEmpty(text) || "0".equals(text) ? GONE : VISIBLE);
    }
}
