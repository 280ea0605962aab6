package com.valmevik.bafwapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * 格式化为 yyyy-MM-dd
     */
    public static String format(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String formatLong(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 去掉时分秒，只留日期
     */
    public static Date formatShortDate(Date date) {
        return stringToDate(format(date), "yyyy-MM-dd");
    }

    public static Date stringToDate(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date addDateDays(Date date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    public static Date addDateHours(Date date, int hours) {
        return add(date, Calendar.HOUR_OF_DAY, hours);
    }

    public static Date addDateMinutes(Date date, int minutes) {
        return add(date, Calendar.MINUTE, minutes);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /**
     * end 比 start 晚多少分钟
     */
    public static int subtractMinutes(Date start, Date end) {
        return (int) ((end.getTime() - start.getTime()) / 60000);
    }

    /**
     * end 比 start 晚多少秒
     */
    public static int subtractSeconds(Date start, Date end) {
        return (int) ((end.getTime() - start.getTime()) / 1000);
    }
}
