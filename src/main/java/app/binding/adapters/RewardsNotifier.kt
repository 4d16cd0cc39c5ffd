/*
 * Posts a high-importance notification for a rewards item as soon as a RewardsNotifier is
 * constructed. The constructor checks the item's style and creates or refreshes the notification
 * channel. It then builds a notification that shows the title, expanded as big text, and whose tap
 * opens the item's URL if it has one. The notification ID comes from the item, so a later item
 * with the same ID replaces the shown one.
 */
package app.binding.adapters

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import notification.NotificationItem
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2

class RewardsNotifier(
    private val context: Context,
    notificationItem: NotificationItem
) {

    private lateinit var notificationChannel: NotificationChannel
    private lateinit var notificationManager: NotificationManager

    init {
        // Only the DEFAULT style is handled here; any other style posts nothing.
        when (notificationItem.style)
        {
            NotificationItem.Style.DEFAULT -> showNotification(notificationItem)
        }
    }

    private fun createNotificationChannel() {

        val name = context.getString(ResourceIdsPrimary2.notificationChannelName)
        val channelId = context.getString(ResourceIdsPrimary2.notificationChannelId)
        // Channel creation needs API 26 or later, and the channel ID read again in
        // showNotification must match this one.
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationChannel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.enableLights(true)
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun showNotification(notificationItem: NotificationItem) {
        createNotificationChannel()
        val mNotifyManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = context.getString(ResourceIdsPrimary2.notificationChannelId)
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)

        builder.setSmallIcon(AppDrawables.notificationIcon)
        builder.setContentTitle(notificationItem.title)
        builder.setContentIntent(buildTapIntent(notificationItem))
        // Priority 1 is high priority, used where channels are not available.
        builder.setPriority(1)
        builder.setStyle(NotificationCompat.BigTextStyle()
            .bigText(notificationItem.title))
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setAutoCancel(true)
        mNotifyManager.notify(notificationItem.notificationId, builder.build())
    }

    private fun buildTapIntent(notificationItem: NotificationItem): PendingIntent? {
        // Without a URL no content intent is set, so a tap only dismisses the notification through
        // auto-cancel.
        val deepLinkUri = notificationItem.url?.let { Uri.parse(it) }
        return if (deepLinkUri != null) {
            val resultIntent = Intent(Intent.ACTION_VIEW, deepLinkUri).apply {
                putExtra("isRewardsExpiryNotificationTap", true)
                // The new task clears any existing task of the handling activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            PendingIntent.getActivity(
                context,
                0,
                resultIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            null
        }
    }
}
