package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats dates for display; a date that could not be read (null) prints as an empty string.
 */
object DateFormatter {
    fun format(date: Date?, pattern: String): String =
        date?.let { SimpleDateFormat(pattern, Locale.ENGLISH).format(it) } ?: ""
}
