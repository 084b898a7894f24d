/*
 * Turns date-time strings and second counts into display text. The two date methods parse
 * "yyyy-MM-dd'T'HH:mm:ss" in the device's default time zone, and on a parse failure they log and
 * return null. The duration method formats a count of seconds as hours and minutes.
 */
package io.zalvaro.blaze.utils;

import io.zalvaro.tellmemore.DvltLog;
import io.zalvaro.tellmemore.LogTag;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateHelper {

    private final static LogTag TAG = LogTag.newTag("Io.Dvlt.Blaze.Utils.DateHelper");

    /**
     * Builds the day, a Locale.US short month name and the year, separated by spaces, with no
     * leading zero on the day, so output looks like "5 Mar" followed by the four-digit year.
     */
    public static String getCompleteShortDate(String date) {
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

        try {
            Date parsedDate = parser.parse(date);

            // Get the Calendar object
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);

            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int year = calendar.get(Calendar.YEAR);

            SimpleDateFormat monthFormatter = new SimpleDateFormat("MMM", Locale.US);
            String month = monthFormatter.format(calendar.getTime());

            return String.format(Locale.US, "%d %s %d", day, month, year);

        } catch (ParseException e) {
            DvltLog.e(TAG, "Unable to parse the format...", e);
        }
        return null;
    }

    /**
     * The year is read after conversion to the default time zone, so it matches the year
     * getCompleteShortDate would show.
     */
    public static String getYear(String date) {
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

        try {
            Date parsedDate = parser.parse(date);

            // Get the Calendar object
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);

            return Integer.toString(calendar.get(Calendar.YEAR));

        } catch (ParseException e) {
            DvltLog.e(TAG, "Unable to parse the format...", e);
        }
        return null;
    }

    /**
     * The formatter renders in the default time zone, so its raw offset is first subtracted to
     * cancel that shift, while the unshifted input picks the pattern. Example: "3725" gives
     * "01h02m" and "125" gives "02m". Non-numeric input throws NumberFormatException.
     */
    public static String getDuration(String secondsAsString) {
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = calendar.getTimeZone();
        int offset = timeZone.getRawOffset();

        long seconds = Long.parseLong(secondsAsString) - offset / 1000;

        SimpleDateFormat sdf;
        if (seconds + offset / 1000 >= 3600)
            sdf = new SimpleDateFormat("HH'h'mm'm'", Locale.US);
        else
            sdf = new SimpleDateFormat("mm'm'", Locale.US);
        return sdf.format(new Date(seconds * 1000));
    }
}
