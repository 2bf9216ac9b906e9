/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp, or epoch milliseconds, into a coarse Chinese "time ago"
 * label measured against the device clock.
 */
package app.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import logging.AppLogger;

public class DateUtils {

    public static String getTimeAgoFromString(String text) {
        // Text that does not parse makes parseDateTime return null, and the getTime call then
        // throws NullPointerException.
        Date date = parseDateTime(text);
        return getTimeAgo(date.getTime());
    }

    public static String getTimeAgo(long time) {

        Date nowDate = new Date();

        long now = nowDate.getTime();
        long elapsed = now - time;
        // Integer division truncates, so 90 seconds reports as one minute.
        long seconds = elapsed / 1000;

        String agoDate;

        // A time in the future gives a negative elapsed value, matches no bucket, and yields "".
        if (seconds < 60 && seconds >= 0) {
            agoDate = "刚刚";
        } else if (seconds >= 60 && seconds < 60 * 60) {
            agoDate = seconds / 60 + "分钟前";
        } else if (seconds >= 60 * 60 && seconds < 60 * 60 * 24) {
            agoDate = seconds / 3600 + "小时前";
        } else if (seconds >= 60 * 60 * 24 && seconds < 60 * 60 * 24 * 30) {
            // Months are fixed at 30 days and years at 12 such months, which is 360 days.
            agoDate = seconds / 3600 / 24 + "天前";
        } else if (seconds >= 60 * 60 * 24 * 30 && seconds < 60 * 60 * 24 * 30 * 12) {
            // For example, 45 days is 3,888,000 seconds, which gives 45 / 30 = 1 month.
            agoDate = seconds / 3600 / 24 / 30 + "个月前";
        } else if (seconds >= 60 * 60 * 24 * 30 * 12) {
            agoDate = seconds / 3600 / 24 / 30 / 12 + "年前";
        } else {
            agoDate = "";
        }

        return agoDate;
    }

    public static Date parseDateTime(String dateText) {
        Date date = null;
        // A new formatter is built on each call and uses the device's default time zone and
        // locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = format.parse(dateText);
        } catch (ParseException e) {
            // A parse failure is only logged, and null is returned.
            AppLogger.debug(e.getMessage());
        }
        return date;
    }
}
