package my.com.selmezo.hotlink.common.date;

import java.util.Date;

import app.binding.adapters.DateUtils;

/**
 * Parses the date strings the API sends (ISO-8601 text or epoch milliseconds).
 */
public final class DateParser {

    private DateParser() {
    }

    /**
     * Returns null for null, blank or unreadable text.
     */
    public static Date parse(String value) {
        return DateUtils.INSTANCE.parseDate(value);
    }
}
