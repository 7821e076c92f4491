/*
 * Shows a six-digit code as six equal bordered boxes, with a transparent, number-only EditText
 * laid over the whole row to take the keyboard input. Each change to that edit box moves its
 * characters into the public codes list, empties the box again and repaints every box from codes
 * through showCode. A delete key press removes the last entry and repaints. codes is the one store
 * of entered digits: the boxes only mirror it, and getPhoneCode joins it.
 */
package com.cydevex.estates.widget.verify.phonecode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Six-box verification code entry. A hidden edit box takes the keys: each typed digit is moved
 * into codes and shown in the next box, delete takes the last one back. Screens watch et_code and
 * read codes / getPhoneCode().
 */
public class PhoneCode extends FrameLayout {
    private static final int LENGTH = 6;

    /**
     * In this class it grows only in the text watcher, capped at LENGTH, and shrinks only on a
     * delete key press; each entry is a one-character string.
     */
    public final List<String> codes = new ArrayList<>();
    public final EditText et_code;
    private final TextView[] boxes = new TextView[LENGTH];

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to pixels; at density 2.0 a box is 88 px high with 8 px side margins and a 2
        // px border.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.BLACK);
            GradientDrawable bg = new GradientDrawable();
            bg.setStroke((int) density, Color.LTGRAY);
            bg.setCornerRadius(4 * density);
            box.setBackground(bg);
            // A width of 0 with weight 1 gives the six boxes equal shares of the row's width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (44 * density), 1f);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        et_code = new EditText(context);
        et_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Cuts a single paste to six characters; the loop in afterTextChanged still caps the total
        // across several entries.
        et_code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        et_code.setCursorVisible(false);
        et_code.setBackgroundColor(Color.TRANSPARENT);
        // With transparent text and background, the boxes stay visible beneath and a typed digit
        // never shows in the edit box itself.
        et_code.setTextColor(Color.TRANSPARENT);
        // Added after the row and matching the parent, the edit box lies over every box and gets
        // the touches, so a tap anywhere focuses it.
        addView(et_code, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The setText("") below calls this method again with empty text; this early return
                // ends that inner call.
                if (s.length() == 0) return;
                // Emptied first: the screens' watchers hear that change with the codes not yet taken,
                // and this change once with them.
                String typed = s.toString();
                et_code.setText("");
                // Pasted text may bring several digits at once.
                for (int i = 0; i < typed.length() && codes.size() < LENGTH; i++) {
                    codes.add(String.valueOf(typed.charAt(i)));
                }
                showCode();
            }
        });
        et_code.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN counts, so one press removes one digit even though both down and up
            // reach the listener; with no codes the key is left to the edit box.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && codes.size() > 0) {
                codes.remove(codes.size() - 1);
                showCode();
                return true;
            }
            return false;
        });
    }

    private void showCode() {
        for (int i = 0; i < LENGTH; i++) {
            // Box i shows codes[i], and boxes past the entered count are blanked, so a removal
            // clears its box.
            boxes[i].setText(i < codes.size() ? codes.get(i) : "");
        }
    }

    /** The digits entered so far, joined. */
    public String getPhoneCode() {
        // Returns an empty string when no digits are entered.
        StringBuilder sb = new StringBuilder();
        for (String c : codes) sb.append(c);
        return sb.toString();
    }
}
