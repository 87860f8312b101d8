/*
 * Static helpers that turn millisecond timestamps, Date objects and date strings in fixed patterns
 * into one another, and turn the gap between a time and the current clock into short Chinese
 * labels for display. Most methods build a new SimpleDateFormat on each call; getDateFormat keeps
 * one per thread, and GetStringFromDate(long) shares one lazily built instance behind a class
 * lock. Day boundaries come from startOfDay, which floors a timestamp to midnight in the default
 * zone; getDateDiff, getDateDiffD, time2China2 and isMorning then measure backwards from
 * tomorrow's midnight. Most parse failures are caught, printed and turned into a fallback value
 * such as the input, null, 0, false or "", while IsToday(String) and liveTime let their exceptions
 * reach the caller.
 */
package com.velbenia.jxedu.common.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * 20150222190600
     */
    public final static String DATE_FORMAT_1 = "yyyyMMddHHmmss";
    /**
     * 2015-02-22 19:06:00
     */
    public final static String DATE_FORMAT_2 = "yyyy-MM-dd HH:mm:ss";
    /**
     * 2014-12-08T19:48:38+0800
     */
    public final static String DATE_FORMAT_3 = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * 2016-03-17
     */
    public final static String DATE_FORMAT_4 = "yyyy-MM-dd";
    /**
     * 2016.1.17
     */
    public final static String DATE_FORMAT_5 = "yyyy.M.d";
    /**
     * 2016-03-17 13:33
     */
    public final static String DATE_FORMAT_6 = "yyyy-MM-dd HH:mm";
    /**
     * 17:03
     */
    public final static String DATE_FORMAT_7 = "HH:mm";
    /**
     * 02-22 19:06
     */
    public final static String DATE_FORMAT_8 = "MM-dd HH:mm";
    public final static String DATE_FORMAT_9 = "HH:mm:ss";
    /**
     *  month day
     */
    public final static String DATE_FORMAT_10 = "MM-dd";
    /**
     *  17-03-17 13:33
     */
    public final static String DATE_FORMAT_11 = "yy-MM-dd HH:mm";
    /**
     * minute second
     */
    public final static String DATE_FORMAT_12 = "mm:ss";
    /**
     * 15年12月10日 17:03
     */
    public final static String DATE_FORMAT_14 = "yy年MM月dd日 HH:mm";
    /**
     * 20150222
     */
    public final static String DATE_FORMAT_13 = "yyyyMMdd";

    public final static int DATE_ORDER_ASC = 0;
    public final static int DATE_ORDER_DESC = 1;

    /**
     * Spans in milliseconds. month is a flat 30 days, so getDateDiff treats month * 12 (360 days)
     * as one year. Local variables named minute, hour, day and month hide these fields in several
     * methods, which is why some of them write DateUtils.day.
     */
    private static long minute = 60 * 1000;// 1分钟
    private static long hour = 60 * minute;// 1小时
    private static long day = 24 * hour;// 1天
    private static long month = 30 * day;// 月

    /**
     * 获取当前年份
     *
     * @return
     */
    public static int getCurrentYear() {
        // Time.setToNow fills the fields in the default zone, and year holds the full four-digit
        // year.
        Time t = new Time();
        t.setToNow();
        return t.year;
    }

    /**
     * 获取当前月份
     *
     * @return
     */
    public static int getCurrentMonth() {
        Time t = new Time();
        t.setToNow();
        // Time.month counts from 0, so March is 2 and is returned as 3.
        return t.month + 1;
    }

    /**
     * 获取当前日
     *
     * @return
     */
    public static int getCurrentDay() {
        Time t = new Time();
        t.setToNow();
        // monthDay counts from 1 and needs no shift.
        return t.monthDay;
    }

    /**
     * 将毫秒时间戳转化为日期字符串
     *
     * @param time
     * @param dateFormat
     * @return
     */
    public static String long_Time_String(long time, String dateFormat) {
        Date date = new Date(time);
        // The default locale and default zone decide the output. For example, 0 with HH:mm gives
        // 08:00 on a UTC+8 device.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 获取当前日期
     *
     * @param format yyyy-MM-dd
     * @return
     */
    public static String getNowDateFormat(String format) {
        Date date = new Date();
        // This constructor takes the default locale, and the current instant is formatted in the
        // default zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }


    /**
     * 将一種指定格式的日期字符串转化为另一種指定格式字符串
     *
     * @param date     日期
     * @param toFormat 指定格式
     * @return
     */
    public static String getDateFormat(String date, String toFormat) {
        // An empty input is returned as it is, and so is any text that fails to parse.
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat(toFormat);
            Date d = null;
            try {
                // The input is always read as yyyy-MM-dd HH:mm, whatever pattern it was written
                // in. parse reads from the start and ignores trailing text, so "2016-03-17
                // 13:33:59" parses with its seconds dropped. With toFormat HH:mm, "2016-03-17
                // 13:33" comes out as "13:33".
                d = DateUtils.getFormat(DATE_FORMAT_6).parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
                return date;
            }
            long l = d.getTime();
            // DateFormat.format accepts a Number and treats it as epoch milliseconds, so the boxed
            // long works in place of a Date.
            return sdf.format(l);
        }
        return date;
    }

    /**
     * Reads a yyyy-MM-dd string as midnight at the start of that date in the default zone. Empty
     * or unparsable input gives 0, which is the same value as the epoch itself.
     */
    public static long string2Long(String time) {
        long l = 0;
        if (!StringUtils.isEmpty(time)) {
            try {
                Date d = DateUtils.getFormat(DATE_FORMAT_4).parse(time);
                l = d.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return l;
    }

    /**
     * 格式化时间
     *
     * @param time
     * @param format
     * @return
     */
    public static String formatDate(String time, String format) {
        // The string must hold a decimal count of milliseconds. Empty or non-numeric text falls
        // back to the current time, so this overload never fails on bad input.
        Date d = null;
        if (!TextUtils.isEmpty(time)) {
            try {
                d = new Date(Long.parseLong(time));
            } catch (NumberFormatException e) {
                d = new Date();
            }
        } else {
            d = new Date();
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(d);
    }

    public static String formatDate(long time, String format) {
        Date d = null;
        // Zero and negative values are replaced by the current time, so the epoch itself can never
        // be formatted here.
        if (time > 0) {
            d = new Date(time);
        } else {
            d = new Date();
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(d);

    }

    public static SimpleDateFormat getFormat(String pattern) {
        // The locale is fixed to Locale.CHINA, but the zone stays the default one. A new instance
        // is returned on each call, so callers never share a formatter.
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * @param year  年份
     * @param month 月份
     * @return 该月的日子数
     */
    private static int calculationDaysOfMonth(int year, int month) {
        // month runs from 1 to 12. Any other value matches no case and gives 0.
        int result = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                result = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                result = 30;
                break;
            case 2:
                // Gregorian leap rule: a century year is a leap year only when it is divisible by
                // 400, so 1900 gives 28 and 2000 gives 29, and 2016 gives 29 through the % 4 test.
                if (year % 100 == 0) {
                    if (year % 400 == 0) {
                        result = 29;
                    } else {
                        result = 28;
                    }
                } else {
                    if (year % 4 == 0) {
                        result = 29;
                    } else {
                        result = 28;
                    }
                }
                break;
        }
        return result;
    }

    /**
     * Returns start minus end in whole minutes, so the result is positive when start is the later
     * time. For example, start "2016-03-17 14:00" and end "2016-03-17 13:33" give 27. Empty or
     * unparsable input gives 0, and integer division truncates toward zero.
     */
    public static long getIntervalMinutes(String start, String end) {
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                //得到两个日期
                Date startDate = sdf.parse(start);
                Calendar fromCal = Calendar.getInstance();
                fromCal.clear();
                fromCal.setTime(startDate);

                Date endDate = sdf.parse(end);
                Calendar toCal = Calendar.getInstance();
                toCal.clear();
                toCal.setTime(endDate);

                long minute = (fromCal.getTimeInMillis() - toCal.getTimeInMillis()) / (1000 * 60);

                return minute;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 将时间字符串从from格式转化为to格式
     *
     * @param str
     * @return
     */
    public static String parseStrToDate(String str, String from, String to) {
        // null is returned for null or empty input and for any parse failure. Because Exception is
        // caught, a bad from pattern also gives null.
        String result = null;
        if (str != null && str.length() > 0) {
            Date d = null;
            try {
                // Parsing uses Locale.CHINA through getFormat, while the output on the next lines
                // uses the default locale.
                d = getFormat(from).parse(str);
            } catch (Exception e) {
                e.printStackTrace();
                return result;
            }
            SimpleDateFormat sdf = new SimpleDateFormat(to);
            return sdf.format(d);
        }
        return result;
    }

    /**
     * 通过时间字符串 获取 星期格式
     *
     * @param format yyyy-MM-dd
     * @return
     */
    public static String getWeekday(String format) {
        // The argument is the date string itself, in yyyy-MM-dd. Date.getDay gives the weekday in
        // the default zone, where 0 is Sunday. "" is returned when parsing fails.
        Date now;
        try {
            now = getFormat(DATE_FORMAT_4).parse(format);
            if (now != null) {
                return weekdayFormat(now.getDay());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Maps 0 to 星期日 and 1 to 6 to 星期一 through 星期六. Any other value leaves the result as "".
     */
    private static String weekdayFormat(int day) {
        String result = "";
        switch (day) {
            case 0:
                result = "星期日";
                break;
            case 1:
                result = "星期一";
                break;
            case 2:
                result = "星期二";
                break;
            case 3:
                result = "星期三";
                break;
            case 4:
                result = "星期四";
                break;
            case 5:
                result = "星期五";
                break;
            case 6:
                result = "星期六";
                break;
        }
        return result;
    }

    /**
     * 根據时间字符串转化为时间格式
     *
     * @param date   日期字符串
     * @param format 时间格式
     * @return
     */
    public static Date getString_FormatDate(String date, String format) {
        // null is returned for empty input and when the text does not match format.
        Date result = null;
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            try {
                result = sdf.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static boolean compareToDate(String date1, String date2) {
        // Either value being empty or unparsable counts as true. Otherwise the result is true only
        // when date1 is strictly before date2.
        if (TextUtils.isEmpty(date1) || TextUtils.isEmpty(date2)) {
            return true;
        }
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        SimpleDateFormat sf = new SimpleDateFormat(DATE_FORMAT_4);
        try {
            c1.setTime(sf.parse(date1));
            c2.setTime(sf.parse(date2));
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        // Both Calendars hold midnight of their parsed dates, so the same date compares as 0 and
        // gives false.
        int result = c1.compareTo(c2);
        return result >= 0 ? false : true;
    }

    public static boolean isToday(String date) {
        // Empty or unparsable text counts as not today, and the comparison itself is left to
        // isToday(Date).
        if (StringUtils.isEmpty(date)) {
            return false;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date startDate = sdf.parse(date);
            return isToday(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @功能 判断时间是否为今天
     * @param str
     */
    public static boolean IsToday(String str) throws ParseException {
        // Unlike isToday(String), a ParseException reaches the caller here. Parsing goes through
        // the per-thread formatter from getDateFormat.
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        Date date = getDateFormat().parse(str);
        cal.setTime(date);

        // Same year and same day of year as the current instant in the default zone means today. A
        // different year always gives false, even when DAY_OF_YEAR matches.
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                    - pre.get(Calendar.DAY_OF_YEAR);
            if (diffDay != 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance, created on
     * its first call to getDateFormat.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<>();

    public static SimpleDateFormat getDateFormat() {
        if (DateLocal.get() == null) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }

    /**
     * Year, month and day of month are compared in the default zone, and the time of day is
     * ignored.
     */
    public static boolean isToday(Date date) {
        Calendar a = Calendar.getInstance();
        Calendar b = Calendar.getInstance();
        Date sysDate = new Date();
        a.setTime(date);
        b.setTime(sysDate);
        boolean result = a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.MONTH) == b.get(Calendar.MONTH)
                && a.get(Calendar.DAY_OF_MONTH) == b.get(Calendar.DAY_OF_MONTH);
        return result;
    }

    /**
     * The midnight that starts the day of time, in the default zone.
     */
    private static long startOfDay(long time) {
        // Adding the zone offset before the modulo floors in local wall time. At UTC+8 the offset
        // is 28,800,000. For time 0, (0 + 28,800,000) % 86,400,000 is 28,800,000, so the result is
        // -28,800,000, which is local midnight of 1970-01-01.
        return time - (time + TimeZone.getDefault().getOffset(time)) % day;
    }

    /**
     * @param time 时间戳
     * @return
     */
    public static boolean isYesterday(long time) {
        long now = System.currentTimeMillis();
        // This floors time to its midnight in the default zone. The result is true only when now is
        // strictly between 24 h and 48 h after that floor.
        long sub1 = startOfDay(time);
        long sub3 = now - sub1;
        // Both bounds are exclusive. If time falls on the 16th, now at 10:00 on the 17th gives 34
        // h, which is true. Now at exactly 00:00 on the 17th gives 24 h, which is false.
        return sub3 > 86400000 && sub3 < 86400000 * 2;
    }

    public static boolean isTimeMatch(String date, int minute) {
        // 0 is taken to mean the default window of 3 minutes.
        if (minute == 0) {
            minute = 3;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            //得到两个日期
            Date startDate = sdf.parse(date);
            Calendar fromCal = Calendar.getInstance();
            Calendar toCal = Calendar.getInstance();
            Date endDate = new Date();
            fromCal.setTime(startDate);
            toCal.setTime(endDate);
            // The date and the hour of day must both match the current clock, so 13:58 against
            // 14:01 gives false even though the two are 3 minutes apart.
            if (fromCal.get(Calendar.YEAR) == toCal.get(Calendar.YEAR)
                    && fromCal.get(Calendar.MONTH) == toCal.get(Calendar.MONTH)
                    && fromCal.get(Calendar.DAY_OF_MONTH) == toCal.get(Calendar.DAY_OF_MONTH)
                    && fromCal.get(Calendar.HOUR_OF_DAY) == toCal.get(Calendar.HOUR_OF_DAY)) {
                // Only the minute fields are compared. "2016-03-17 13:33:10" against a current
                // time of 13:35 gives a difference of 2, and 2 < 3 gives true.
                if (Math.abs(fromCal.get(Calendar.MINUTE) - toCal.get(Calendar.MINUTE)) < minute) {
                    return true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int formatWhichDay(long startTime) {
        Date endDate = new Date();
        // These are whole 24-hour spans, not calendar days, and division truncates toward zero.
        // startTime 10 h ago gives 0, 30 h ago gives -1, and 50 h ago or 30 h ahead gives 2.
        int day = (int) ((startTime - endDate.getTime()) / (24 * 60 * 60 * 1000));
        if (day == 0) {
            return 0;
        } else if (day == -1) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Year, month and day come from a Calendar in the default zone and are not zero-padded, for
     * example "2016年3月17日 13:33".
     */
    public static String time2China(long timestamp) {
        try {
            String time = long_Time_String(timestamp, DateUtils.DATE_FORMAT_7);
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(timestamp);
            return date.get(Calendar.YEAR) + "年" + (date.get(Calendar.MONTH) + 1) + "月" + date.get(Calendar.DAY_OF_MONTH) + "日 " + time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int time2China3(long timestamp) {
        int time;
        try {
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(timestamp);
            // Packs the local date as a yyyymmdd integer: 2016 * 10000 + 3 * 100 + 17 gives
            // 20160317.
            time = date.get(Calendar.YEAR) * 10000 + (date.get(Calendar.MONTH) + 1) * 100 + (date.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return time;
    }

    public static String[] time2China2(long timestamp) {
        try {
            Date date = new Date();
            long lTime = date.getTime();
            // Tomorrow's midnight in the default zone; thistime is measured back from that point.
            long now = startOfDay(lTime) + DateUtils.day;
            long thistime = now - timestamp;
            long now1 = System.currentTimeMillis();
            String time[] = new String[3];
            Calendar d = Calendar.getInstance();
            d.setTimeInMillis(timestamp);
            // Any time after today's first instant, including one in the future where thistime is
            // negative, counts as 今天. Exactly two days before tomorrow's midnight, which is
            // yesterday's midnight, still falls in the 昨天 branch because of the <=.
            if (thistime < DateUtils.day) {
                time[0] = d.get(Calendar.YEAR) + "年";
                time[1] = "";
                time[2] = "今天";
            } else if (thistime >= DateUtils.day && thistime <= DateUtils.day * 2) {
                time[0] = d.get(Calendar.YEAR) + "年";
                time[1] = "";
                time[2] = "昨天";
            } else {
                time[0] = d.get(Calendar.YEAR) + "年";
                time[1] = (d.get(Calendar.MONTH) + 1) + "月";
                // Only the fallback branch fills the month slot. The day is padded to two digits,
                // so the 5th becomes "05".
                time[2] = String.format("%02d", d.get(Calendar.DAY_OF_MONTH));
            }
            return time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Both strings must parse as yyyy-MM-dd. Any exception from parsing gives false, and there is
     * no separate empty check.
     */
    public static boolean isSameDayCompareDate(String date1, String date2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        SimpleDateFormat sf = new SimpleDateFormat(DATE_FORMAT_4);
        try {
            c1.setTime(sf.parse(date1));
            c2.setTime(sf.parse(date2));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) &&
                c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameYearCompareDate(String data) {
        try {
            // Only the year of the parsed yyyy-MM-dd HH:mm value is compared with the current year
            // in the default zone. Parse failure gives false.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            //得到两个日期
            Date startDate = sdf.parse(data);
            Calendar fromCal = Calendar.getInstance();
            Calendar toCal = Calendar.getInstance();
            Date endDate = new Date();
            fromCal.setTime(startDate);
            toCal.setTime(endDate);
            return fromCal.get(Calendar.YEAR) == toCal.get(Calendar.YEAR);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 查看data1 data2 是否在同一年
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameYearCompareDate(String date1, String date2) {
        boolean result = false;
        // One or both values being empty or unparsable gives false.
        if (!TextUtils.isEmpty(date1) && !TextUtils.isEmpty(date2)) {
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            SimpleDateFormat sf = new SimpleDateFormat(DATE_FORMAT_4);
            try {
                c1.setTime(sf.parse(date1));
                c2.setTime(sf.parse(date2));
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            result = c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
        }
        return result;
    }

    public static String DifferTime(long time) {

        Date past = new Date(time);
        Date now = new Date(System.currentTimeMillis());

        // diff is split into whole days, then the remaining whole hours, then the remaining
        // minutes. For example, 26 h 30 m gives days 1, so the result is 昨天. A time less than a
        // day in the future truncates to days 0 with negative hours or minutes.
        long diff = now.getTime() - past.getTime();
        long days = diff / (1000 * 60 * 60 * 24);

        diff = diff - days * (1000 * 60 * 60 * 24);
        long hours = diff / (1000 * 60 * 60);
        long minutes = (diff - hours * (1000 * 60 * 60)) / (1000 * 60);

        // Two or more whole days back shows the full date from GetStringFromDate(Date), which is
        // formatted in the default zone.
        if (days >= 3) {

            return "" + GetStringFromDate(past);

        } else if (days == 1) {

            return "昨天";

        } else if (days == 2) {

            return "" + GetStringFromDate(past);

        } else if (days == 0) {

            // days is 0 here, but past may still fall on the previous calendar day. Only the day
            // of month is compared. For example, 23:50 against 00:10 the next day gives 1, and 31
            // against the 1st gives -30, so 昨天 is shown.
            int date = DateUtils.GetDay(now) - DateUtils.GetDay(past);

            if (date != 0) {
                return "昨天";
            }

            if (hours > 0) {
                return hours + "小时前";
            } else if (hours < 0) {
                return "<0hours";
            } else {

                if (minutes < 0) {
                    return minutes + "<0minutes";
                } else if (minutes > 0) {
                    return minutes + "分钟前";
                } else if (minutes == 0) {
                    return "刚刚";
                }
            }
        }
        // This is reached only when days is negative, that is, when time lies a full day or more
        // in the future.
        return "其他";
    }


    /**
     * An instance method with the same branching as DifferTime, returning numbers instead of
     * labels. 2 stands for two or more days back, 1 for the 昨天 cases, including a change of
     * calendar day within 24 h, and 0 for everything else, including times a day or more in the
     * future.
     */
    public int DifferTime2day(Date past) {

        Date now = new Date(System.currentTimeMillis());

        long diff = now.getTime() - past.getTime();
        long days = diff / (1000 * 60 * 60 * 24);

        diff = diff - days * (1000 * 60 * 60 * 24);
        long hours = diff / (1000 * 60 * 60);
        long minutes = (diff - hours * (1000 * 60 * 60)) / (1000 * 60);

        if (days >= 3) {

            return 2;

        } else if (days == 1) {

            return 1;

        } else if (days == 2) {

            return 2;

        } else if (days == 0) {

            int date = DateUtils.GetDay(now) - DateUtils.GetDay(past);

            if (date != 0) {
                return 1;
            }

            if (hours > 0) {
                return 0;
            } else if (hours < 0) {
                return 0;
            } else {

                if (minutes < 0) {
                    return 0;
                } else if (minutes > 0) {
                    return 0;
                } else if (minutes == 0) {
                    return 0;
                }
            }
        }
        return 0;
    }

    // DATE的日期（一个月中的第几天）
    @SuppressLint("SimpleDateFormat")
    private static int GetDay(Date past) {

        // The date is formatted in the default zone, and the third dash-separated field is taken,
        // so "2016-03-17" gives 17.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        String res = simpleDateFormat.format(past).split("-")[2];

        return Integer.parseInt(res);
    }

    // DATE到STRING
    @SuppressLint("SimpleDateFormat")
    private static String GetStringFromDate(Date date) {
        // The output is zero-padded, for example "2016年03月17日 13:33:00". The long overload uses a
        // different, dash-separated pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());

        // The wall-clock time is written in the device zone.
        TimeZone zone = TimeZone.getDefault();
        simpleDateFormat.setTimeZone(zone);
        return simpleDateFormat.format(date);
    }

    /**
     * Created lazily and used only inside the synchronized GetStringFromDate(long), so all callers
     * share it one at a time under the class lock.
     */
    private static SimpleDateFormat sdf;

    /**
     * long时间转String时间 如2016-01-01 10:11:53
     */
    public static synchronized String GetStringFromDate(long longTime) {
        if (sdf == null) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        Date date = new Date(longTime);
        return sdf.format(date);
    }

    /**
     * 消息离开时间
     *
     * @param receivedTime
     * @return
     */
    public static String leaveTime(long receivedTime) {

        String time = "";

        // A receivedTime in the future makes dtime negative, which takes the first branch and
        // gives 刚刚.
        long dtime = System.currentTimeMillis() - receivedTime;

        if (dtime < 60 * 60 * 1000) {
            // 1 hour

            time = "刚刚";

        } else if (dtime < 60 * 60 * 1000 * 24) {
            // 1 day

            time = getTime(dtime, 1000.0 * 60.0 * 60.0) + "小时前";

        } else if (dtime < 60 * 60 * 1000 * 24 * 7) {
            // 7 days

            time = getTime(dtime, 1000.0 * 60.0 * 60.0 * 24.0) + "天前";

        } else {

            time = GetStringFromDate(receivedTime);

        }

        return time;
    }

    private static int getTime(long dtime, double denominator) {

        // Rounds up, so 90 minutes with an hour denominator gives 2, and leaveTime shows 2小时前. In
        // the same way, 25 h with a day denominator gives 2天前.
        return (int) Math.ceil(dtime / denominator);
    }


    public static String getDateDiffD(long date) {

        long time = 0;

        Date now = new Date();
        // 今天零点零分零秒的毫秒数
        time = startOfDay(now.getTime());

        // This uses the same boundary as getDateDiff, tomorrow's midnight. Ages are counted back
        // from it, not from now.
        long tomorrowTime = time + (60 * 60 * 24 * 1000);

        // Because the age is counted from tomorrow's midnight, a time at 10:00 today gives 14 h,
        // and so 14小时前, whatever the current clock says. A date after tomorrow's midnight makes
        // dtime negative and ends at 刚刚.
        long dtime = tomorrowTime - date;

        // The L keeps this in long arithmetic, because 30 * 86,400,000 is 2,592,000,000, which is
        // beyond the int maximum. The week divisor is 604,800,000 and fits in an int.
        long month = dtime / (30L * 60 * 60 * 24 * 1000);
        long day1 = dtime / (7 * 60 * 60 * 24 * 1000);
        long day2 = dtime / (60 * 60 * 24 * 1000);
        long hour = dtime / (60 * 60 * 1000);
        long minute = dtime / (60 * 1000);

        // The buckets are tried from the largest down, so 40 days gives 1个月前, not 5周前, and each
        // count is truncated.
        if (month >= 1) {
            int ii = Integer.parseInt(month + "");
            return ii + "个月前";
        } else if (day1 >= 1) {
            int ii = Integer.parseInt(day1 + "");
            return ii + "周前";
        } else if (day2 >= 1) {
            int ii = Integer.parseInt(day2 + "");
            return ii + "天前";
        } else if (hour >= 1) {
            int ii = Integer.parseInt(hour + "");
            return ii + "小时前";
        } else if (minute >= 1) {
            int ii = Integer.parseInt(minute + "");
            return ii + "分钟前";
        }

        return "刚刚";
    }


    /**
     * 获取时间格式化并且与时间戳对比
     *
     * @param timestamp
     * @return 几分钟前? / 几小时前? / 月-日
     */
    public static String getDateDiscuss(long timestamp) {
        // timestamp is in seconds here, unlike most methods in this class, so now is scaled down
        // to match.
        long now = System.currentTimeMillis() / 1000;
        long diff = now - timestamp;
        //1小时内
        if (diff < 60 * 60) {
            // Rounded up, so 90 s gives 2分钟前 and a diff of 0 gives 0分钟前.
            return (int) Math.ceil((now - timestamp * 1.0) / 60) + "分钟前";
        } else if (diff < 60 * 60 * 24) {
            return (int) Math.ceil((now - timestamp * 1.0) / 3600) + "小时前";
        } else {
            // The seconds are scaled back to milliseconds. A timestamp of 0 or less makes
            // formatDate use the current time.
            return formatDate(timestamp * 1000, DATE_FORMAT_10);
        }
    }


    /**
     * 获取时间格式化并且与时间戳对比
     * 今天显示 时:分
     * 昨天显示 昨天 时:分
     * 在一年以内的时间格式化
     * 显示 12-12 12:12
     * 在一年之前
     * 显示 2016-08-08
     * <p/>
     * 注意：date单位为ms
     *
     * @param date
     * @return 如：00:00 / 昨天 00:00 / 12-12 12:12 / 2016-08-08
     */
    public static String getDateDiff(long date) {

        long time = 0;

        Date now = new Date();
        // 今天零点零分零秒的毫秒数
        time = startOfDay(now.getTime());
        long tomorrowTime = time + (60 * 60 * 24 * 1000);
        long dtime = tomorrowTime - date;// 比今天的毫秒数

        //今天
        if (dtime < day) {
            return long_Time_String(date, DATE_FORMAT_7);
        } else if (dtime >= day && dtime <= day * 2) {//昨天
            return "昨天" + " " + long_Time_String(date, DATE_FORMAT_7);
        } else if (dtime > day * 2 && dtime <= month * 12) {//昨天以前 一年
            return long_Time_String(date, DATE_FORMAT_8);
        } else {//一年之前
            return long_Time_String(date, DATE_FORMAT_4);
        }
    }

    /**
     * 开始挑战赛挑战生效时间
     *
     * @param startTime
     * @param days
     * @return
     */
    public static String kaishiBaFormat(long startTime, long days) {

        long nowm = System.currentTimeMillis();

        // The second argument is scaled by a full day of milliseconds. result is the time left
        // until startTime plus that many days.
        long result = startTime + (days * 24 * 60 * 60 * 1000) - nowm;

        long day = result / (60 * 60 * 24 * 1000);
        long hours = (result % (60 * 60 * 24 * 1000)) / (60 * 60 * 1000);
        long minute = ((result % (60 * 60 * 24 * 1000)) % (60 * 60 * 1000)) / (60 * 1000);

        if (day > 0) {
            return day + "天" + hours + "时" + minute + "分";
        } else if (hours > 0) {
            return hours + "时" + minute + "分";
        } else {
            // Once the deadline has passed, Java's signed remainder leaves day and hours at 0 or
            // below, so this branch is taken. For example, -90 min gives a minute of -30, which is
            // clamped to show 0分.
            if (minute < 0) {
                minute = 0;
            }

            return minute + "分";
        }
    }

    /**
     * 消息时间显示
     *
     * @param time 毫秒级别时间戳
     * @return 今年和去年的消息之分别显示 今年的显示MM-dd HH:mm 去年的则显示 yyyy-MM-dd HH:mm
     */
    public static String msgTime(long time) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // After clear(), setting only YEAR leaves January 1st at 00:00:00.000 of the current year
        // in the default zone, and that is the cut-off below.
        calendar.clear();
        calendar.set(Calendar.YEAR, currentYear);
        Date currentDate = calendar.getTime();
        long currentMillis = currentDate.getTime();
        // Anything before this year's first instant gets the full year in yyyy-MM-dd HH:mm. The
        // rest, including future times, gets MM-dd HH:mm.
        if (time < currentMillis) {
            return formatDate(time, DateUtils.DATE_FORMAT_6);
        }
        return formatDate(time, DateUtils.DATE_FORMAT_8);
    }

    /**
     * 判断是否是早上
     *
     * @return true 是早上
     */
    public static boolean isMorning() {

        Date date = new Date();

        long time = date.getTime();

        // This gives the same boundary as time2China2, tomorrow's midnight. More than half a day
        // still left before it counts as morning, for example 14 h at 10:00.
        long now = startOfDay(time) + DateUtils.day;

        long tt = now - System.currentTimeMillis();

        // The comparison is strict, so at exactly 12:00 the 12 h left is not more than half a day,
        // and the result is false.
        if (tt > (day / 2)) {
            return true;
        }
        return false;
    }

    /**
     * 将时间段转化为 时:分:秒
     *
     * @param millis
     * @return
     */
    public static String computeNum(long millis) {
        // Splits the span into hours, minutes and seconds, with each part padded to two digits.
        // The hour has no upper limit. For example, 3,725,000 ms gives 1 h, with a rest of 125,000
        // ms, so 2 min and 5 s, shown as "01:02:05".
        int hour = (int) (millis / (1000 * 60 * 60));
        long hourRest = millis % (1000 * 60 * 60);
        int minute = (int) (hourRest / (1000 * 60));
        int second = (int) ((hourRest % (1000 * 60)) / 1000);
        String hourText = null;
        String minuteText = null;
        String secondText = null;
        if (hour > 0 && hour < 10) {
            hourText = "0" + hour + ":";
        } else if (hour >= 10) {
            hourText = hour + ":";
        } else if (hour == 0) {
            hourText = "00:";
        }
        if (minute > 0 && minute < 10) {
            minuteText = "0" + minute + ":";
        } else if (minute >= 10) {
            minuteText = minute + ":";
        } else if (minute == 0) {
            minuteText = "00:";
        }
        if (second > 0 && second < 10) {
            secondText = "0" + second;
        } else if (second >= 10) {
            secondText = second + "";
        } else if (second == 0) {
            secondText = "00";
        }
        return hourText + minuteText + secondText;
    }

    /**
     * 直播之前的时间显示
     *
     * @param livedate 毫秒时间戳
     * @return
     */
    public static String liveTime(String livedate) {

        // livedate must be decimal milliseconds. A non-numeric value throws NumberFormatException
        // to the caller.
        long timelong = Long.parseLong(livedate) - System.currentTimeMillis();

        // Each bucket truncates and uses a strict >, so exactly 24 h gives 24小时后, 25 h gives 1天后,
        // and any gap of one minute or less, including a past time, gives 马上开始.
        if (timelong > 24 * 60 * 60 * 1000) {
            return timelong / (24 * 60 * 60 * 1000) + "天后";
        } else if (timelong > 60 * 60 * 1000) {
            return timelong / (60 * 60 * 1000) + "小时后";
        } else if (timelong > 60 * 1000) {
            return timelong / (60 * 1000) + "分钟后";
        } else {
            return "马上开始";
        }
    }

    /**
     * 判断当前时间是否在时间内
     *
     * @param fromHour   开始时
     * @param fromMinute 开始分
     * @param toHour     结束时
     * @param toMinute   结束分
     * @return
     */
    public static boolean isCurrentInTimeScope(int fromHour, int fromMinute, int toHour, int toMinute) {
        long currentTimeMillis = System.currentTimeMillis();
        Time today = new Time();
        today.set(currentTimeMillis);
        boolean result = false;

        // The start and end keep today's date and the current seconds, and only hour and minute
        // are replaced. That way both bounds compare against now on the same day.
        Time startTime = new Time();
        startTime.set(currentTimeMillis);
        startTime.hour = fromHour;
        startTime.minute = fromMinute;

        Time endTime = new Time();
        endTime.set(currentTimeMillis);
        endTime.hour = toHour;
        endTime.minute = toMinute;
        // A start at or after the end is treated as a window that crosses midnight, such as 22:00
        // to 06:00.
        if (!startTime.before(endTime)) {
            //跨天的情况
            startTime.set(startTime.toMillis(true) - 86400000);  //毫秒数
            if (!today.before(startTime) && !today.after(endTime)) {

                result = true;
            }
            // The start is restored to today. If now is still before it, the result of the
            // after-midnight test is returned, so 12:00 gives false. Otherwise now is in tonight's
            // part of the window, so 23:00 falls through to true. Equal bounds such as 08:00 to
            // 08:00 end up covering the whole day.
            startTime.set(startTime.toMillis(true) + 86400000);
            if (today.before(startTime)) {
                return result;
            }
        } else if (!today.before(startTime) && !today.after(endTime)) {

            result = true;
        } else {
            return result;
        }
        return result = true;
    }

    @SuppressLint("SimpleDateFormat")
    public static String GetNDayAgo(int NDayAgo) {
        String strDate;

        SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        // Now is truncated to whole seconds and NDayAgo fixed 24-hour days are subtracted. 1 gives
        // yesterday's date, and a negative value gives a future date.
        date.setTime((date.getTime() / 1000 - NDayAgo * 86400) * 1000);
        strDate = sfd.format(date);
        return strDate;
    }
}
