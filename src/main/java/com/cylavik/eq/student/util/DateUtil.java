/*
 * Formats and parses dates with fixed patterns, and turns counts of seconds into clock, Chinese or
 * minute-second text. format and parse build a new SimpleDateFormat on each call with the China
 * locale. getConsumingWeeks uses clearTimeInfo so that two dates are compared at midnight.
 */
package com.cylavik.eq.student.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。null日期格式化为空字符串；解析失败返回null。
 * SimpleDateFormat线程不安全，每次新建（Gson在Volley线程中也会调用）。
 */
public final class DateUtil {

    private static final String NORMAL_DATE = "yyyy-MM-dd";
    private static final String NORMAL_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String source, String pattern) {
        try {
            // The NullPointerException catch lets a null source also return null, just as badly
            // formed text does.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(source);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String formatNormalDate(Date date) {
        return format(date, NORMAL_DATE);
    }

    /**
     * 接口中所有日期的格式（DateSerializer）
     */
    public static String formatNormalDateTime(Date date) {
        return format(date, NORMAL_DATE_TIME);
    }

    public static String formatDateTimeMili(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss.SSS");
    }

    public static String formatDateMinute(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    public static String formatTimeMinute(Date date) {
        return format(date, "HH:mm");
    }

    public static String formatCHNMonthDate(Date date) {
        return format(date, "M月d日");
    }

    public static Date parseNormalDate(String source) {
        return parse(source, NORMAL_DATE);
    }

    public static Date parseNormalDateTime(String source) {
        return parse(source, NORMAL_DATE_TIME);
    }

    /**
     * 秒数格式化为 时:分:秒，如 3725 -> 01:02:05
     *
     * @param showHour 不足一小时是否也显示小时位
     */
    public static String formatHMS(long seconds, boolean showHour) {
        // h has no upper limit, so 90000 seconds gives 25 hours.
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        // E.g. 59 seconds gives 00:59, or 00:00:59 with showHour.
        if (h > 0 || showHour) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /**
     * 秒数格式化为中文，如 3725 -> 1小时2分5秒，省略为0的高位
     */
    public static String formatHMSChinese(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        StringBuilder builder = new StringBuilder();
        if (h > 0) builder.append(h).append("小时");
        // Minutes are kept whenever hours are shown, e.g. 3605 gives 1小时0分5秒, while 65 gives 1分5秒
        // and 5 gives 5秒.
        if (h > 0 || m > 0) builder.append(m).append("分");
        return builder.append(s).append("秒").toString();
    }

    /**
     * 秒数格式化为分秒符号，如 65 -> 1'05"，不足一分钟 -> 5"
     */
    public static String formatMSMath(int seconds) {
        int m = seconds / 60, s = seconds % 60;
        // Minutes have no padding and seconds always have two digits, e.g. 600 gives 10'00".
        return m > 0 ? String.format(Locale.CHINA, "%d'%02d\"", m, s) : s + "\"";
    }

    /**
     * 清除时分秒毫秒
     */
    public static void clearTimeInfo(Calendar calendar) {
        // Changes the given calendar in place.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 从开始日期到当前日期所在的周次（开始日期所在周为第1周）
     */
    public static int getConsumingWeeks(Date startDate, Date nowDate) {
        Calendar start = Calendar.getInstance();
        start.setTime(startDate);
        clearTimeInfo(start);
        Calendar now = Calendar.getInstance();
        now.setTime(nowDate);
        clearTimeInfo(now);
        // Rounding absorbs an hour gained or lost at a daylight-saving change between the two
        // midnights.
        long days = Math.round((now.getTimeInMillis() - start.getTimeInMillis()) / 86400000d);
        // Division counts 7-day blocks from the start date, and for negative days subtracting 6
        // turns Java's truncation into a floor. E.g. 13 days gives week 2, -1 day gives week 0,
        // and -8 days gives week -1.
        return (int) (days >= 0 ? days / 7 : (days - 6) / 7) + 1;
    }
}
