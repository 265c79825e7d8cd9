/*
 * Converts between server time strings and epoch milliseconds, and formats milliseconds for
 * display. Parsing takes a time zone: UTC for zero-zone strings, the device default otherwise. It
 * accepts plain or ISO-style input and returns 0 on failure. The friendly formatter buckets the
 * age of a timestamp into minutes, hours, yesterday, this year and older, with day boundaries in
 * the device time zone.
 */
package com.dradetix.android.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * 时间工具。服务器的时间字符串为 "yyyy-MM-dd HH:mm:ss"：动态、评论等的 created_at 是 0 时区（UTC）时间，
 * 其余接口按本地时区；毫秒时间戳以 Unix 毫秒计。
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    /**
     * Fixed-length durations in milliseconds, used to bucket time spans.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeUtils() {
    }

    /**
     * 当前时间的 0 时区字符串，格式 yyyy-MM-dd HH:mm:ss，本地新建的评论、草稿用它作 created_at
     */
    public static String getCurrenZeroTimeStr() {
        // A new SimpleDateFormat is built on each call because instances are not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /**
     * 本地时区的时间字符串转毫秒，空或格式不对返回 0
     */
    public static long string2MillisDefaultLocal(String time) {
        return string2Millis(time, TimeZone.getDefault());
    }

    /**
     * 0 时区的时间字符串转毫秒，空或格式不对返回 0
     */
    public static long zeroString2Millis(String time) {
        return string2Millis(time, TimeZone.getTimeZone("UTC"));
    }

    private static long string2Millis(String time, TimeZone timeZone) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        // 兼容 ISO 格式 2019-01-01T12:00:00(.000)(Z)
        String value = time.trim().replace('T', ' ');
        if (value.endsWith("Z")) {
            value = value.substring(0, value.length() - 1);
        }
        // Fractional seconds are cut at the first dot. dot > 0 means a string that starts with a
        // dot is left as is.
        int dot = value.indexOf('.');
        if (dot > 0) {
            value = value.substring(0, dot);
        }
        // Strings of up to 10 characters use the date-only pattern. So "2019-01-01" parses as
        // midnight in the given zone.
        String pattern = value.length() <= DAY_PATTERN.length() ? DAY_PATTERN : DEFAULT_PATTERN;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(timeZone);
        try {
            // Unparsable text is logged and gives 0. Callers treat 0 as "no time".
            return format.parse(value).getTime();
        } catch (ParseException e) {
            Timber.e(e);
            return 0;
        }
    }

    /**
     * 毫秒转 yyyy-MM-dd（本地时区）
     */
    public static String getYeayMonthDay(long millis) {
        return new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 0 时区时间字符串的友好显示，见 {@link #getTimeFriendlyNormal(long)}
     */
    public static String getTimeFriendlyNormal(String zeroTime) {
        long millis = zeroString2Millis(zeroTime);
        // When parsing fails, the original string is shown unchanged, or "" for null.
        if (millis == 0) {
            return zeroTime == null ? "" : zeroTime;
        }
        return getTimeFriendlyNormal(millis);
    }

    /**
     * 友好时间：刚刚、n分钟前、n小时前、昨天 HH:mm、今年内 MM-dd HH:mm、更早 yyyy-MM-dd
     */
    public static String getTimeFriendlyNormal(long millis) {
        if (millis <= 0) {
            return "";
        }
        long now = System.currentTimeMillis();
        long span = now - millis;
        // A timestamp ahead of the device clock gives a negative span, so it skips the relative
        // buckets.
        if (span < 0) {
            // 时间在未来（设备时间不准）时直接显示日期时间
            return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
        }
        if (span < MINUTE) {
            return "刚刚";
        }
        if (span < HOUR) {
            return span / MINUTE + "分钟前";
        }
        // Day boundaries use the device's local midnight, not UTC.
        long todayStart = getDayStart(now);
        if (millis >= todayStart) {
            // The hour count is truncated. For example, a span of 5.5 hours gives "5小时前".
            return span / HOUR + "小时前";
        }
        // Anything from the previous local midnight up to today's midnight counts as yesterday.
        if (millis >= todayStart - DAY) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
        }
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(millis);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(now);
        // Older times in the same calendar year omit the year. Earlier years show only the date.
        if (target.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
        }
        return new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Returns local midnight of the given instant's day by zeroing every field below the day.
     */
    private static long getDayStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
