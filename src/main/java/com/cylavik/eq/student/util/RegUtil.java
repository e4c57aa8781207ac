/*
 * Yes/no checks on user input: regex matches for phone, email and login name, a non-empty test,
 * and a length limit that counts non-ASCII characters double. Only checkLength tells the user
 * about a failure, with a toast built from the field alias and the limit. Every other check only
 * answers and leaves any message to the caller.
 */
package com.cylavik.eq.student.util;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public final class RegUtil {

    public static boolean isPass(String str, String regex) {
        // Pattern.matches needs the whole string to match, so the ^ and $ anchors in the patterns
        // add nothing. A null input gives false, not an exception.
        return str != null && Pattern.matches(regex, str);
    }

    public static boolean isPhone(String str) {
        // The number must be a 1 followed by exactly ten digits, with no spaces, dashes or country
        // prefix.
        return isPass(str, "^1\\d{10}$");
    }

    public static boolean isEmail(String str) {
        return isPass(str, "^[A-Za-z0-9_.+-]+@[A-Za-z0-9_-]+(\\.[A-Za-z0-9_-]+)+$");
    }

    /**
     * 登录名：4-20位字母、数字或下划线
     */
    public static boolean isLoginName(String str) {
        return isPass(str, "^[A-Za-z0-9_]{4,20}$");
    }

    /**
     * @return true：非空
     */
    public static boolean validEmpty(String str) {
        return StringUtil.isStringNotEmpty(str);
    }

    /**
     * 长度按英文字符计，一个汉字（非ASCII字符）算两个
     *
     * @return true：未超过长度
     */
    public static boolean validLength(String str, int length) {
        // A null string passes the length check; emptiness is tested separately.
        if (str == null) return true;
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            // Each char below 128 counts 1 and every other char counts 2. For example, "ab中"
            // counts 4, so validLength("ab中", 3) is false. A character stored as a surrogate pair
            // counts 4.
            count += str.charAt(i) < 128 ? 1 : 2;
        }
        return count <= length;
    }

    /**
     * 只判断，不提示（调用方会结合图片等再提示）
     */
    public static boolean checkEmpty(Context context, String str) {
        return validEmpty(str);
    }

    public static boolean checkLength(Context context, String str, int length, String alias) {
        if (!validLength(str, length)) {
            // The Chinese limit uses integer division, so length 15 reads as 15 English or 7
            // Chinese characters.
            ToastUtil.error(context, String.format("%s的长度不能超过%s个英文字符或%s个汉字！", alias, length, length / 2));
            return false;
        }
        return true;
    }
}
