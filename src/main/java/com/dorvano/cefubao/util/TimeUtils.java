/*
 * Turns epoch timestamps into relative Chinese phrases and absolute date strings, and converts
 * between date strings and second-based stamps. The two relative formatters share one ladder built
 * on the calendar-comparison helpers. A stamp on the same day is measured in elapsed minutes or
 * hours. One in the same month is measured by day-of-month difference, one in the same year by
 * month difference, and anything older by total months, or by years once that count reaches 12.
 * getBBSTimeString and TimeStamp2date take milliseconds, while getTimeByStamp and date2TimeStamp
 * work in seconds.
 */
package com.dorvano.cefubao.util;

import android.content.Context;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Takes the stamp in milliseconds and compares it with the current time in the default time
     * zone; the ladder is described in the file's opening comment.
     */
    public static String getBBSTimeString(Context context, long stamp) {
        String fixedTimeString = "";

        Calendar calendarTopic = Calendar.getInstance();
        calendarTopic.setTimeInMillis(stamp);

        Calendar calendarNow = Calendar.getInstance();
        if (isSameDay(calendarTopic, calendarNow)) {
            int hourInterval = (int) ((calendarNow.getTimeInMillis() - stamp) / (1000 * 3600));
            // Hours are truncated, so up to 119 minutes still shows minutes: 90 minutes gives
            // 5,400,000 / 3,600,000 = 1, so the result is "90分钟前".
            if (hourInterval <= 1) {
                int minuteInterval = (int) ((calendarNow.getTimeInMillis() - stamp) / (1000 * 60));
                fixedTimeString = minuteInterval + "分钟前";
            } else {
                fixedTimeString = hourInterval + "小时前";
            }
        } else if (isSameMonth(calendarTopic, calendarNow)) {
            // Uses calendar days, not elapsed time: a stamp on the 3rd read on the 15th gives 12,
            // whatever the hours.
            int dayInterval = calendarNow.get(Calendar.DAY_OF_MONTH) - calendarTopic.get(Calendar.DAY_OF_MONTH);
            fixedTimeString = dayInterval + "天前";
        } else if (isSameYear(calendarTopic, calendarNow)) {
            int monthInterval = calendarNow.get(Calendar.MONTH) - calendarTopic.get(Calendar.MONTH);
            fixedTimeString = monthInterval + "个月前";
        } else {
            // Counts whole months across years: month 1 of year Y minus month 10 of year Y-1 gives
            // 3 months; a gap of 25 gives 25 / 12 = 2 years.
            int interval = calendarNow.get(Calendar.YEAR) * 12 + calendarNow.get(Calendar.MONTH) - calendarTopic.get(Calendar.YEAR) * 12 - calendarTopic.get(Calendar.MONTH);
            if (interval < 12) {
                fixedTimeString = interval + "个月前";
            } else {
                fixedTimeString = interval / 12 + "年前";
            }
        }

        return fixedTimeString;
    }


    private int getPositiveMonth(int month) {
        if (month < 0) {
            month += 12;
        }
        getPositiveMonth(month);
        return month;
    }

    /**
     * A null context falls back to App.get(); the localized resource text becomes part of the
     * SimpleDateFormat pattern, so its letters count as pattern letters.
     */
    public static String getLastUpdate(Context context, long time) {
        if (context == null) {
            context = App.get();
        }
        String pattern = "";

        Calendar calendarTopic = Calendar.getInstance();
        calendarTopic.setTimeInMillis(time);

        Calendar calendarNow = Calendar.getInstance();
        if (isSameDay(calendarTopic, calendarNow)) {
            pattern = context.getString(R.string.last_update) + context
                    .getString(R.string.today) + "HH:mm";
        } else {
            pattern = "yyyy-MM-dd-HH:mm";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale
                .getDefault());
        return sdf.format(time);
    }

    private static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.MONTH) == second.get(Calendar.MONTH)
                && first.get(Calendar.DAY_OF_MONTH) == second
                .get(Calendar.DAY_OF_MONTH);
    }

    private static boolean isSameMonth(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.MONTH) == second.get(Calendar.MONTH);
    }

    private static boolean isSameYear(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR);
    }


    /**
     * Takes seconds as a string and scales them to milliseconds; a null or non-numeric string is
     * caught and yields "".
     */
    public static String getTimeByStamp(String strStamp) {

        String ret = "";

        try {

            long stamp = Long.valueOf(strStamp) * 1000;

            Calendar calendarTopic = Calendar.getInstance();
            calendarTopic.setTimeInMillis(stamp);

            Calendar calendarNow = Calendar.getInstance();
            if (isSameDay(calendarTopic, calendarNow)) {
                int hourInterval = (int) ((calendarNow.getTimeInMillis() - stamp) / (1000 * 3600));
                if (hourInterval <= 1) {
                    int minuteInterval = (int) ((calendarNow.getTimeInMillis() - stamp) / (1000 * 60));

                    // Anything under 10 minutes on the same day reads "刚刚" instead of a minute
                    // count.
                    if (minuteInterval < 10) {
                        ret = "刚刚";
                    } else {
                        ret = minuteInterval + "分钟前";
                    }
                } else {
                    ret = hourInterval + "小时前";
                }
            } else if (isSameMonth(calendarTopic, calendarNow)) {
                int dayInterval = calendarNow.get(Calendar.DAY_OF_MONTH)
                        - calendarTopic.get(Calendar.DAY_OF_MONTH);
                ret = dayInterval + "天前";
            } else if (isSameYear(calendarTopic, calendarNow)) {
                int monthInterval = calendarNow.get(Calendar.MONTH)
                        - calendarTopic.get(Calendar.MONTH);
                ret = monthInterval + "个月前";
            } else {
                int interval = calendarNow.get(Calendar.YEAR) * 12
                        + calendarNow.get(Calendar.MONTH)
                        - calendarTopic.get(Calendar.YEAR) * 12
                        - calendarTopic.get(Calendar.MONTH);
                if (interval < 12) {
                    ret = interval + "个月前";
                } else {
                    ret = interval / 12 + "年前";
                }
            }

        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);
        }
        return ret;
    }


    /**
     * Parses in the default time zone and returns whole seconds, truncating milliseconds; a bad
     * pattern or unparseable text yields "".
     */
    public static String date2TimeStamp(String dateStr, String format) {
        String ret = "";

        try {

            SimpleDateFormat sdf = new SimpleDateFormat(format);

            ret = String.valueOf(sdf.parse(dateStr).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return ret;
    }


    /**
     * Expects milliseconds; an invalid pattern is caught and yields "".
     */
    public static String TimeStamp2date(long timestamp, String formats) {

        String ret = "";
        try {

            SimpleDateFormat sdf = new SimpleDateFormat(formats);

            ret = sdf.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }
}
