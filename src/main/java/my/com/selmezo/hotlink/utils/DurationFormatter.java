package my.com.selmezo.hotlink.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates and durations for display.
 */
public final class DurationFormatter {

    private DurationFormatter() {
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
