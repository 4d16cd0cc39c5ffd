/*
 * Feeds FcmService's message handler a RemoteMessage built from a Bundle, then reads the posted
 * notifications from Robolectric's NotificationManager shadow. It checks the title and text, and
 * the intent the notification opens. It also checks the inbox list saved through StorageUtils, and
 * that a promotion with a non-numeric id posts nothing.
 */
package my.com.selmezo.hotlink.fcm

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import lib.app.core.common.data.inbox.model.NotificationList
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.utils.StorageUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push for a promotion: a notification that opens the promotion's deep link, and an inbox entry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FcmServiceTest {

    /**
     * The notification.title and notification.body keys are where RemoteMessage reads its
     * notification part; the data pairs are added as plain extras.
     */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        putString("notification.title", "Sale")
        putString("notification.body", "50% off")
        data.forEach { (key, value) -> putString(key, value) }
    })

    @Test
    fun aPromotionForTheInboxIsNotifiedAndSaved() {
        val app = RuntimeEnvironment.getApplication()
        // create runs the service's onCreate, as the system does before any message arrives.
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // inbox set to TRUE asks for the promotion to be saved to the inbox as well.
        service.onMessageReceived(message("promotionId" to "42", "inbox" to "TRUE"))

        val notification = notifications.allNotifications.single()
        assertEquals("Sale", shadowOf(notification).contentTitle)
        assertEquals("50% off", shadowOf(notification).bigText)
        // The last intent saved on the content PendingIntent is the one that opening the
        // notification would launch.
        val opened = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(RevampMainActivity::class.java.name, opened.component!!.className)
        assertEquals("appscheme://app.example/promotion/42", opened.dataString)
        // The promotion id is carried both at the end of the deep link and as the int extra 42,
        // parsed from the string 42.
        assertEquals(42, opened.getIntExtra("PROMOTION_ID", 0))
        // The inbox is read from the notification_list storage; single throws unless exactly one
        // entry was saved.
        val inbox = (StorageUtils.readObject(app, "notification_list") as NotificationList).notifications.single()
        assertEquals("42", inbox.id)
        assertEquals(FcmService.NotificationType.PROMOTION, inbox.type)

        // A promotion without a numeric id has nothing to open: no notification is posted.
        service.onMessageReceived(message("promotionId" to "abc"))
        // The count stays at 1, so the second message added no notification.
        assertEquals(1, notifications.allNotifications.size)
    }
}
