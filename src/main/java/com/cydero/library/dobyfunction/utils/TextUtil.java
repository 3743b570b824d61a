/*
 * Checks strings against regular expressions compiled once. Each check returns false for null or
 * empty input first, then needs the whole string to match.
 */
package com.cydero.library.dobyfunction.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 文本格式校验: accounts, passwords, phone numbers and QQ numbers.
 */
public class TextUtil {
    private static final Pattern CHAR_NUM_LINE = Pattern.compile("^[A-Za-z0-9_]+$");
    private static final Pattern HAS_LETTER = Pattern.compile(".*[A-Za-z].*");
    private static final Pattern HAS_DIGIT = Pattern.compile(".*[0-9].*");
    private static final Pattern MOBILE_PHONE = Pattern.compile("^1[0-9]{10}$");
    /**
     * Only a leading + followed by digits, so spaces or dashes fail: "+123456" passes, "+12 3456"
     * does not.
     */
    private static final Pattern INTERNATIONAL_PHONE = Pattern.compile("^\\+[0-9]{6,15}$");
    /**
     * A first digit from 1 to 9 and then 4 to 11 more digits, so 5 to 12 digits in all: "10000"
     * passes, "01234" fails.
     */
    private static final Pattern QQ = Pattern.compile("^[1-9][0-9]{4,11}$");

    /**
     * 只含字母、数字或下划线
     */
    public static boolean isCharNumLine(String text) {
        return !TextUtils.isEmpty(text) && CHAR_NUM_LINE.matcher(text).matches();
    }

    /**
     * 同时含有字母和数字
     */
    public static boolean isCharNum(String text) {
        // Both patterns wrap their class in .*, so the letter and the digit may sit anywhere:
        // "abc123" passes, while "abc" and "123" fail.
        return !TextUtils.isEmpty(text) && HAS_LETTER.matcher(text).matches() && HAS_DIGIT.matcher(text).matches();
    }

    /**
     * 国内手机号: 1 开头的 11 位数字
     */
    public static boolean isMobilePhone(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE_PHONE.matcher(phone).matches();
    }

    /**
     * 国际号码: + 加 6 到 15 位数字
     */
    public static boolean isInternationalPhone(String phone) {
        return !TextUtils.isEmpty(phone) && INTERNATIONAL_PHONE.matcher(phone).matches();
    }

    public static boolean isValidQQ(String qq) {
        return !TextUtils.isEmpty(qq) && QQ.matcher(qq).matches();
    }
}
