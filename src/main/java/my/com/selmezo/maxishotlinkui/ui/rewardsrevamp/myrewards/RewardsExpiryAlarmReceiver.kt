/*
 * Runs when the expiry alarm fires. It reads the stored msisdn and the JSON of scheduled rewards
 * from preferences, and takes the entry that matches the msisdn. If any of that entry's rewards
 * expire within the next three days, but not today, it posts one notification. If the expiry
 * notification flag is off, it cancels the alarm instead. The next noon check is scheduled only
 * when a matching entry is found, so each handled alarm sets up the following one.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.myrewards

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.binding.adapters.AlarmExpiryScheduler
import app.binding.adapters.DateUtils
import app.binding.adapters.RewardsNotifier
import notification.NotificationItem
import app.preferences.PreferenceStore
import app.resources2.ResourceIdsPrimary2
import app.rewards2.RewardsRevampException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Calendar
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.ScheduledRewards

class RewardsExpiryAlarmReceiver : BroadcastReceiver() {

    // Schedules the next check for the next 12:00 still ahead
    private fun scheduleNextCheck(context: Context) {
        val scheduler = AlarmExpiryScheduler(context)
        // Keeps today's date and only sets the time to 12:00:00.000; if that moment is already
        // past, the next day is used.
        val nextCheck = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 12)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // A check that runs at exactly 12:00:00.000, or at 15:30, moves to tomorrow's noon. A
        // check at 09:00 keeps today's noon.
        if (!nextCheck.after(Calendar.getInstance())) {
            nextCheck.add(Calendar.DAY_OF_MONTH, 1)
        }
        scheduler.schedule(nextCheck)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Preferences, notifications and the scheduler all need a context, so nothing happens
        // without one.
        if (context == null) return

        val msisdn = PreferenceStore.getString(context, "msisdn", "")
        val scheduledRewardsString =
            PreferenceStore.getString(context, "scheduledRewards", "")
        // kotlinx.serialization decoding errors are IllegalArgumentException subclasses. A
        // malformed stored string therefore becomes null, meaning no rewards, instead of crashing
        // the receiver.
        val scheduledRewards = try {
            Json.decodeFromString<ScheduledRewards?>(scheduledRewardsString)
        } catch (e: IllegalArgumentException) {
            null
        }
        // Defaults to true, so notifications stay on unless the flag was stored as false.
        val isNewRewardsExpiryNotificationEnabled = PreferenceStore.getBoolean(context,
            "enableRewardsExpiryNotification",
            true)
        if (isNewRewardsExpiryNotificationEnabled) {
            // Only the first detail whose msisdn equals the stored one is used.
            val item = scheduledRewards?.detail?.firstOrNull { it.msisdn == msisdn }
            item?.let { detail ->
                val today = DateUtils.today()
                val end = DateUtils.addDays(today, THREE_DAYS)
                val list = mutableListOf<ScheduledRewards.Reward>()
                detail.scheduledRewardList.forEach { reward ->
                    val scheduledRewardTasksTime = DateUtils.startOfDay(reward.useExpiryDate) ?: return@forEach
                    // The window excludes today and includes the end day. With today the 10th and
                    // end the 13th, expiries on the 11th to 13th are kept, while the 10th and the
                    // 14th are dropped.
                    if (!scheduledRewardTasksTime.before(today) &&
                        scheduledRewardTasksTime != today &&
                        !scheduledRewardTasksTime.after(end))
                    {
                        list.add(reward)
                    }
                }
                if (list.isNotEmpty()) {
                    try {
                        // Any exception here, including one from this non-null assertion, is
                        // caught below and reported, not thrown.
                        val date = list.first().useExpiryDate!!
                        val expiryDate = DateUtils.formatMillis(date, "d MMM yyyy")
                        
                        // Two or more rewards give a generic message, using the first reward's
                        // transactionId as the id. Exactly one reward gives its title, expiry date
                        // and a details link.
                        if (list.size > 1) {
                            RewardsNotifier(context, NotificationItem(
                                id = list.first().transactionId,
                                content = context.getString(ResourceIdsPrimary2.rewardsExpiringMultiple),
                                redirectLink = "app://carrier.example/deals/downloaded",
                                style = NotificationItem.Style.DEFAULT
                            ))
                        } else if (list.size == 1) {
                            RewardsNotifier(context, NotificationItem(
                                id = list.first().transactionId,
                                content = context.getString(
                                    ResourceIdsPrimary2.rewardExpiringSingle,
                                    list.first().title,
                                    expiryDate
                                ),
                                redirectLink = context.getString(ResourceIdsPrimary2.rewardDetailsLink, list.first().transactionId),
                                style = NotificationItem.Style.DEFAULT
                            ))
                        }
                    } catch (e: Exception) {
                        // Failures are recorded as non-fatal with the exception message, and
                        // execution still reaches scheduleNextCheck.
                        FirebaseCrashlytics.getInstance().recordException(
                            RewardsRevampException("HRA-10763 - Sending rewards expiry notification error: ${e.message}")
                        )
                    }
                }
                // Runs whether or not a notification was posted, as long as an entry matched.
                scheduleNextCheck(context)
            }
        } else {
            // With the flag off, the alarm is cancelled, which stops the daily chain of checks.
            val scheduler = AlarmExpiryScheduler(context)
            scheduler.cancelExpiryAlarm()
        }
    }

    companion object {
        /**
         * Width of the look-ahead window in days, added to today to get the inclusive end date.
         */
        private const val THREE_DAYS = 3
    }
}
