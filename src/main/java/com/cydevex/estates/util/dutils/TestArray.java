/*
 * Small helpers: a linear membership test over a string list, a capped badge count, and a money
 * label whose leading symbol is shrunk.
 */
package com.cydevex.estates.util.dutils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.util.List;

/**
 * 列表查找与金额显示。
 */
public class TestArray {

    /** list 中是否有等于 target 的项（list 为 null 时为 false） */
    public static boolean useLoop(List<String> list, String target) {
        if (list == null) return false;
        for (String s : list) {
            // Calling equals on target lets null entries in the list simply not match.
            if (target.equals(s)) return true;
        }
        return false;
    }

    /**
     * 角标数字：超过 99 显示 "99+"。
     */
    public static String badgeText(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }

    /**
     * 金额文字，如 "＄1235"：开头的货币符号缩小显示，数字保持原大小。
     */
    public static SpannableString textMoney(String money) {
        SpannableString span = new SpannableString(money);
        // "$80" shrinks only "$" to 60% size; "80" or a lone "$" stay plain.
        if (money.length() > 1 && !Character.isDigit(money.charAt(0))) {
            span.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
