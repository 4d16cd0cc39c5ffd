package app.binding.adapters

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import app.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates as the API sends them (ISO-8601 text or epoch milliseconds) and as the screens show them.
 */
object DateUtils {

    // The forms the API's date strings come in, tried in order.
    private val apiPatterns = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd"
    )

    fun parseDate(value: String?): Date? {
        if (value.isNullOrBlank()) return null
        for (pattern in apiPatterns) {
            try {
                return SimpleDateFormat(pattern, Locale.US).parse(value)
            } catch (e: ParseException) {
                // try the next form
            }
        }
        return value.toLongOrNull()?.let { Date(it) }
    }

    fun parseDateDeals(value: String?): Date? = parseDate(value)

    fun parseInZone(value: String?, pattern: String, zone: String): Date? {
        if (value.isNullOrBlank()) return null
        return try {
            SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone(zone) }.parse(value)
        } catch (e: ParseException) {
            null
        }
    }

    fun toDate(millis: Long?): Date? = millis?.let { Date(it) }

    fun toDate(value: String?): Date? = parseDate(value)

    fun formatWith(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    fun formatMillis(millis: Long, pattern: String): String = formatWith(Date(millis), pattern)

    /**
     * An API date in the given pattern; text that is not a date is returned as it came.
     */
    fun formatDate(value: String?, pattern: String): String {
        val date = parseDate(value) ?: return value ?: ""
        return formatWith(date, pattern)
    }

    fun formatDateTime(date: Date): String = formatWith(date, "d MMM yyyy, hh:mmaa")

    // In the device's date format.
    fun formatLocalized(context: Context, value: String?): String? =
        parseDate(value)?.let { DateFormat.getMediumDateFormat(context).format(it) }

    fun formatLocalized(context: Context, millis: Long?): String? =
        millis?.let { DateFormat.getMediumDateFormat(context).format(Date(it)) }

    fun formatTimestamp(context: Context, millis: Long?): String? =
        millis?.let { DateFormat.getMediumDateFormat(context).format(Date(it)) }

    fun formatTimestamp(context: Context, value: String?): String? = formatLocalized(context, value)

    fun today(): Date = Date()

    fun addDays(date: Date, days: Int): Date =
        Calendar.getInstance().apply {
            time = date
            add(Calendar.DAY_OF_YEAR, days)
        }.time

    // Midnight at the start of the given date's day, in the device's time zone.
    fun startOfDay(value: String?): Date? = parseDate(value)?.let {
        Calendar.getInstance().apply {
            time = it
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }

    // The same for a time in milliseconds.
    fun startOfDay(millis: Long?): Date? = millis?.let {
        Calendar.getInstance().apply {
            timeInMillis = it
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }

    // The unit alone ("min" or "mins"), for a number shown beside it.
    fun minutesLabel(context: Context, minutes: Int): String =
        context.resources.getQuantityString(R.plurals.minutes_label, minutes)

    // Whole hours as hours, anything else as minutes, e.g. "2 hours", "90 mins".
    fun durationLabel(context: Context, minutes: Int): String =
        if (minutes >= 60 && minutes % 60 == 0) {
            context.resources.getQuantityString(R.plurals.hours_duration, minutes / 60, minutes / 60)
        } else {
            context.resources.getQuantityString(R.plurals.minutes_duration, minutes, minutes)
        }

    fun formatHoursMinutes(context: Context, seconds: Int): String =
        context.getString(R.string.hours_minutes_format, seconds / 3600, (seconds % 3600) / 60)

    fun showDatePicker(context: Context, listener: DatePickerDialog.OnDateSetListener, calendar: Calendar) {
        DatePickerDialog(
            context, listener,
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    fun showTimePicker(context: Context, listener: TimePickerDialog.OnTimeSetListener, calendar: Calendar) {
        TimePickerDialog(
            context, listener,
            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)
        ).show()
    }
}
