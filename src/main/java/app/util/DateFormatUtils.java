/*
 * Formats dates either from a pattern, using the device locale only for languages LanguageUtils
 * lists and English otherwise, or in the device's medium date format.
 */
package app.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DateFormatUtils {

    private static Locale getLocale() {
        Locale locale = Locale.getDefault();
        return LanguageUtils.isSpecialLanguage(locale.getLanguage())
                ? locale : Locale.ENGLISH;
    }

    /**
     * A null date gives null; an invalid pattern makes SimpleDateFormat throw
     * IllegalArgumentException. A new formatter is built per call.
     */
    public static String formatDate(Date date, String format) {
        if (date == null) {
            return null;
        }
        DateFormat dateFormat = new SimpleDateFormat(format, getLocale());
        return dateFormat.format(date);
    }

    /**
     * A time in milliseconds as a date in the device's medium date format (the deals' end dates).
     */
    public static String formatDate(Context context, long time) {
        return android.text.format.DateFormat.getMediumDateFormat(context).format(new Date(time));
    }

}
