/*
 * Turns forecast date and time strings into short Chinese labels. Each public method parses its
 * input with a strict pattern in the private parse, then formats it with a second pattern. When
 * parsing fails or the input is null, the input comes back unchanged.
 */
package com.torrilio.wct.cleandar.ui.weather.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the forecast's yyyy-MM-dd dates and HH:mm hour slots for display. Text that does not
 * parse is handed back as it is.
 */
public class DateFormatUtil {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar counts Sunday as 1 and Saturday
     * as 7.
     */
    public static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** 2024-05-01 → 05/01 */
    public static String formatShortDate(String date) {
        return format(date, "MM/dd");
    }

    /** 2024-05-01 → 周三 */
    public static String formatDayOfWeek(String date) {
        Date d = parse(date, "yyyy-MM-dd");
        if (d == null) {
            return date;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** 2024-05-01 → 05月01日 */
    public static String formatMonthDay(String date) {
        return format(date, "MM月dd日");
    }

    /** 2024-05-01 → 5月1日 */
    public static String formatChineseDate(String date) {
        return format(date, "M月d日");
    }

    /** 08:00 → 8时 */
    public static String formatHourLabel(String time) {
        Date d = parse(time, "HH:mm");
        // Minutes are dropped and the hour loses any leading zero, so 14:30 becomes 14时.
        return d == null ? time : new SimpleDateFormat("H时", Locale.CHINA).format(d);
    }

    private static String format(String date, String pattern) {
        Date d = parse(date, "yyyy-MM-dd");
        return d == null ? date : new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }

    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects out-of-range fields, so 2024-13-01 yields null rather than
            // rolling into the next year.
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
