package reportissue

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import android.widget.TimePicker
import app.binding.adapters.DateUtils
import java.util.Calendar

/**
 * Hears the report-issue date and time pickers: each pick comes back as the calendar it sets and
 * its display text ("d MMM yyyy" for the date, "hh:mm aa" for the time).
 */
interface DateTimePickerListener : DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    fun onDateSelected(selectedDate: String, selectedCalendar: Calendar)
    fun onTimeSelected(selectedTime: String, selectedCalendar: Calendar)

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
        onDateSelected(DateUtils.formatWith(calendar.time, "d MMM yyyy"), calendar)
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }
        onTimeSelected(DateUtils.formatWith(calendar.time, "hh:mm aa"), calendar)
    }
}
