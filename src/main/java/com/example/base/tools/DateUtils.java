/*
 * Formats server dates for display. formatDate turns text into a Date through parse, which checks
 * for plain digits and then tries each entry of PATTERNS; timeStampToStr and
 * getRecentTimeSpanByNow start from epoch milliseconds. Every SimpleDateFormat is created per
 * call, so the methods share no state. Output uses the device locale and time zone.
 */
package com.example.base.tools;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns server dates into display text. The server sends dates either as epoch milliseconds or
 * as text such as "2021-03-29 16:23:01" or "2020-07-30T11:49:22.399Z"; all output is in the
 * device's time zone.
 */
public class DateUtils {

    /**
     * Millisecond spans used by getRecentTimeSpanByNow; the L suffix keeps the products in long
     * arithmetic.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Text forms tried in order. The ones ending in 'Z' are UTC; the others are local time.
     */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd"
    };

    /**
     * Formats a server date as "yyyy-MM-dd". Accepts epoch milliseconds as digits or any of
     * PATTERNS; null gives "", and text in no known form is returned unchanged.
     */
    public static String formatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        Date parsed = parse(date.trim());
        if (parsed == null) {
            // The original untrimmed text comes back, so the caller still shows something
            // readable.
            return date;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(parsed);
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss". 0 or less means the time was never set
     * (for example an order not paid yet) and gives "".
     */
    public static String timeStampToStr(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(timeStamp));
    }

    /**
     * Epoch milliseconds as a span back from now: "刚刚" under a minute, then "N分钟前", "N小时前"
     * and "N天前" up to a week; older or future times give "yyyy-MM-dd". 0 or less gives "".
     */
    public static String getRecentTimeSpanByNow(long millis) {
        if (millis <= 0) {
            return "";
        }
        long span = System.currentTimeMillis() - millis;
        // A negative span is a future time, such as one caused by clock skew; it is shown as a
        // date rather than a count.
        if (span < 0 || span >= 7 * DAY) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
        }
        if (span < MINUTE) {
            return "刚刚";
        }
        if (span < HOUR) {
            // Division rounds down: a time 90 minutes ago gives span 5,400,000, which is at least
            // HOUR and under DAY, so 5,400,000 / HOUR = 1 and the result is "1小时前".
            return span / MINUTE + "分钟前";
        }
        if (span < DAY) {
            return span / HOUR + "小时前";
        }
        return span / DAY + "天前";
    }

    /**
     * Returns null when text is in no known form. Parsing must consume the whole text.
     */
    private static Date parse(String text) {
        // Up to 18 digits always fits in a long, so parseLong cannot overflow; "1617006181000"
        // becomes that many epoch milliseconds.
        if (text.matches("\\d{1,18}")) {
            return new Date(Long.parseLong(text));
        }
        for (String pattern : PATTERNS) {
            // Locale.US keeps the digits and separators the pattern expects, whatever the device
            // locale is.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // Strict parsing rejects values such as month 13 instead of rolling them into the next
            // year.
            format.setLenient(false);
            if (pattern.endsWith("'Z'")) {
                // Only the 'Z' forms are read as UTC; the others use the device zone the formatter
                // starts with.
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            // A partial match is rejected: "2021-03-29 16:23:01 x" parses only up to index 19, 16
            // or 10 under the space-separated patterns, so none of them consumes the whole text
            // and parse returns null.
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }
}
