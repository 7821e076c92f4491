/*
 * Two regex checks let callers reject passwords made only of ASCII digits or only of ASCII
 * letters.
 */
package com.cydevex.estates.util;

/**
 * 密码强度判断：只有数字或只有字母的密码不被接受。
 */
public class PwdFilterUtil {

    /** 非空且全部为数字 */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }

    /** 非空且全部为英文字母 */
    public static boolean isChar(String str) {
        return str != null && str.matches("[a-zA-Z]+");
    }
}
