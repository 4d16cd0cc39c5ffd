/*
 * Schedules and cancels one wall-clock alarm that broadcasts to RewardsExpiryAlarmReceiver.
 * schedule and cancelExpiryAlarm build the same PendingIntent (request code 0, same component), so
 * cancel matches whatever schedule set, and each new schedule call replaces the earlier alarm.
 */
package app.binding.adapters

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.util.Calendar
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.myrewards.RewardsExpiryAlarmReceiver

class AlarmExpiryScheduler(private val context: Context) : ExpiryScheduler {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    override fun schedule(calendar: Calendar) {
        // A time at or before now moves one day later, which changes the caller's Calendar; e.g.
        // 09:00 today checked at 10:00 becomes 09:00 tomorrow. Only one day is ever added.
        if (calendar.timeInMillis <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        val alarmIntent = Intent(context, RewardsExpiryAlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            alarmIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    }

    fun cancelExpiryAlarm() {
        val alarmIntent = Intent(context, RewardsExpiryAlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            alarmIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        alarmManager.cancel(pendingIntent)
    }
}
