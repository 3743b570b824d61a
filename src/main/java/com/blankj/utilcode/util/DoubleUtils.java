/*
 * Rounds doubles with BigDecimal under a chosen rounding mode, and formats them with the default
 * locale's number format. It also pulls the digits before the first decimal point out of a string
 * and parses them as an int. Any failure gives 0 or an empty string instead of an exception.
 */
package com.blankj.utilcode.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class DoubleUtils {

    // 四舍五入保留2位小数
    public static double roundDouble(double value) {
        return roundDoubleWithMode(value, 2, BigDecimal.ROUND_HALF_UP);
    }

    // 四舍五入保留指定位小数
    public static double roundDouble(double value, int number) {
        return roundDoubleWithMode(value, number, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 返回double指定位数的精度
     *
     * @param value        需要处理的精度
     * @param number       保留的位数
     * @param roundingMode 舍入模式
     * @return 出错时返回0
     */
    public static double roundDoubleWithMode(double value, int number, int roundingMode) {
        // The value 0 is returned on failure. new BigDecimal throws for NaN or infinity, and
        // setScale throws for ROUND_UNNECESSARY when rounding would be needed. A negative number
        // rounds to the left of the point, so -2 turns 1234 into 1200.
        double d = 0d;
        try {
            // BigDecimal(double) keeps the exact binary value. For example, 2.675 is stored as
            // 2.67499999… and rounds half-up to 2.67, not 2.68.
            BigDecimal b = new BigDecimal(value);
            b = b.setScale(number, roundingMode);// 设置精度
            d = b.doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 格式化double
     * value = 8098.3455 输出：8,098.35
     */
    public static String formatDouble(double value) {
        // For example, 8098.3455 rounds to 8098.35 before formatting, and the grouping separator
        // comes from the default locale.
        double d = roundDouble(value);
        return formatNumber(d);
    }

    /**
     * 格式化double
     * value = 8098.3455 输出：8,098
     */
    public static String formatToInteger(double value) {
        double d = roundDouble(value, 0);
        return formatNumber(d);
    }

    public static String formatNumber(double number) {
        // 采用NumberFormat
        return NumberFormat.getNumberInstance().format(number);
    }

    /**
     * 获取整数部分
     */
    public static String getIntegerDigits(String num) {
        if (TextUtils.isEmpty(num)) {
            return "";
        }
        String numStr;
        // Only the text before the first "." is kept, then every non-digit is removed. For
        // example, "-1,234.56" gives "1234" with the sign dropped, and ".5" gives "".
        if (num.contains(".")) {
            int indexStart = 0;
            int indexEnd = num.indexOf(".");
            numStr = num.substring(indexStart, indexEnd);
        } else {
            numStr = num;
        }
        return numStr.replaceAll("\\D", ""); //去除所有非数字
    }

    /**
     * 安全地从字符串中获取整数
     */
    public static int parseIntSafe(String text) {
        int i = 0;
        try {
            String s = getIntegerDigits(text);
            // An empty digit string, or digits beyond the int range, throw here and leave 0. For
            // example, "abc" becomes "" and then 0.
            i = Integer.parseInt(s);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return i;
    }
}
