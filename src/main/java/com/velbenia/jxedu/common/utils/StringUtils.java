/*
 * String checks: blank detection and password strength.
 */
package com.velbenia.jxedu.common.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 密码须同时含字母与数字，长度 6-16
     */
    public static boolean passwordStrong(String password) {
        // The two lookaheads require at least one digit and one letter; only ASCII letters and
        // digits are allowed. "abc123" passes, "abcdef" has no digit, "abc12" is too short and
        // "abc_123" has an illegal character.
        return password != null && password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    }
}
