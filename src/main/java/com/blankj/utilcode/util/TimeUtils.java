/*
 * Formats timestamps and durations and keeps a clock corrected to server time. calibrateServerTime
 * stores the gap between a server's HTTP Date header and the device clock in serverTimeOffset;
 * getNowMills adds that gap. The message and list formatters compare a timestamp with that
 * corrected now to choose between today, yesterday, this year and full-date output. Formatting
 * uses the device locale and time zone, except formatDuration, which formats in GMT, and
 * formatCountdown, which does its own arithmetic.
 */
package com.blankj.utilcode.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Description: 时间相关
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** 服务器时间与本机时间之差（毫秒），由 HTTP 响应头 Date 校准 */
    private static long serverTimeOffset;

    /**
     * 两个日期是否为同一天
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // A null on either side counts as not the same day.
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        // Year plus day of year, in the default time zone, identify one calendar day.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 用服务器响应头 Date（如 "Tue, 15 Nov 1994 08:12:31 GMT"）校准当前时间
     */
    public static void calibrateServerTime(String httpDate) {
        if (TextUtils.isEmpty(httpDate)) {
            return;
        }
        try {
            // Locale.US keeps English day and month names parseable whatever the device locale; a
            // new formatter is built per call because SimpleDateFormat is not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date serverDate = format.parse(httpDate);
            if (serverDate != null) {
                // The offset is server time minus device time: a server at 12:00:05 and a device
                // at 12:00:00 store +5000 ms. A parse failure leaves the previous offset
                // unchanged.
                serverTimeOffset = serverDate.getTime() - System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 距现在的时间间隔，unit 为单位毫秒数（1000 为秒）
     */
    public static long getTimeSpanByNow(long millis, int unit) {
        // Positive for past times; integer division truncates, so 2500 ms ago with unit 1000 gives
        // 2. A unit of 0 throws ArithmeticException.
        return (System.currentTimeMillis() - millis) / unit;
    }

    /**
     * 毫秒时间戳格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String millis2String(long millis) {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 秒数按格式显示为时长，如 3725 秒、"HH:mm:ss" 为 01:02:05
     */
    public static String formatDuration(long seconds, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // GMT keeps the seconds-since-epoch date from shifting by the device's zone offset, so 0
        // seconds formats as 00:00:00; a day or more wraps, so 90000 seconds with HH:mm:ss shows
        // 01:00:00.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(seconds * 1000L));
    }

    /**
     * 消息时间：今天 HH:mm，昨天 昨天 HH:mm，今年 MM-dd HH:mm，更早 yyyy-MM-dd HH:mm
     */
    public static String formatMessageTime(long time) {
        // Accepts seconds or milliseconds through toMillis and compares against the
        // server-corrected now.
        Date date = new Date(toMillis(time));
        Date now = new Date(getNowMills());
        if (isSameDay(now, date)) {
            return format(date, "HH:mm");
        }
        // Checked after today and before this year, so yesterday wins across a year boundary: 31
        // Dec seen on 1 Jan shows as 昨天.
        if (isYesterday(date, now)) {
            return "昨天 " + format(date, "HH:mm");
        }
        if (isSameYear(date, now)) {
            return format(date, "MM-dd HH:mm");
        }
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * 列表时间：今天 HH:mm，昨天 昨天，今年 MM-dd，更早 yyyy-MM-dd
     */
    public static String formatListTime(long time) {
        Date date = new Date(toMillis(time));
        Date now = new Date(getNowMills());
        if (isSameDay(now, date)) {
            return format(date, "HH:mm");
        }
        if (isYesterday(date, now)) {
            return "昨天";
        }
        if (isSameYear(date, now)) {
            return format(date, "MM-dd");
        }
        return format(date, "yyyy-MM-dd");
    }

    /**
     * 倒计时秒数显示：不足一小时 mm:ss，否则 HH:mm:ss
     */
    public static String formatCountdown(int seconds) {
        // Negative input shows as 00:00. 3725 s gives 1 h, 2 min, 5 s, so 01:02:05; 125 s gives
        // 02:05.
        int s = Math.max(seconds, 0);
        int hours = s / 3600;
        int minutes = s % 3600 / 60;
        int secs = s % 60;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * 当前时间（毫秒），按服务器时间校准
     */
    public static long getNowMills() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    /**
     * 当前时间按格式输出
     */
    public static String getNowString(DateFormat format) {
        // Uses the server-corrected now from getNowMills.
        return format.format(new Date(getNowMills()));
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 服务器时间戳以秒为单位；已是毫秒的值原样使用
     */
    private static long toMillis(long time) {
        // Values under 10^11 are taken as seconds: 1,700,000,000 becomes 1,700,000,000,000 ms,
        // while a 13-digit millisecond value passes through unchanged.
        return time < 100000000000L ? time * 1000L : time;
    }

    private static boolean isYesterday(Date date, Date now) {
        Calendar c = Calendar.getInstance();
        c.setTime(now);
        // Calendar.add rolls the month and year over, so 1 Jan minus one day gives 31 Dec of the
        // previous year.
        c.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(c.getTime(), date);
    }

    private static boolean isSameYear(Date date, Date now) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(now);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
    }
}
