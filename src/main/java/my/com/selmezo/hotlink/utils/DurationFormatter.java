package my.com.selmezo.hotlink.utils;

import android.content.res.Resources;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import my.com.selmezo.hotlink.production.R;

/**
 * Formats dates and durations for display.
 */
public final class DurationFormatter {

    private DurationFormatter() {
    }

    /**
     * A duration in minutes as text: whole hours as hours ("2 hours"), anything else in minutes
     * ("90 mins"); an empty string when no duration is set.
     */
    public static String format(Resources resources, Integer durationInMin) {
        if (durationInMin == null) {
            return "";
        }
        int minutes = durationInMin;
        if (minutes >= 60 && minutes % 60 == 0) {
            int hours = minutes / 60;
            return resources.getQuantityString(R.plurals.hours_duration, hours, hours);
        }
        return resources.getQuantityString(R.plurals.minutes_duration, minutes, minutes);
    }

    /**
     * The date in the given pattern with English month names, e.g. "d MMM yyyy" gives
     * "5 Jan 2024"; an empty string for a null date.
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }
}
