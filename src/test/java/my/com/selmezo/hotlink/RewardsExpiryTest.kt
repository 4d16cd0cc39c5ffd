package my.com.selmezo.hotlink

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.binding.adapters.DateUtils
import app.preferences.PreferenceStore
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.ScheduledRewards
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.myrewards.RewardsExpiryAlarmReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The daily expiry check: a reward of the line that expires within three days is notified by name and date. */
@RunWith(RobolectricTestRunner::class)
class RewardsExpiryTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aRewardExpiringInTwoDaysIsNotifiedAndItsTapOpensItsDetails() {
        val app = RuntimeEnvironment.getApplication()
        val expiry = System.currentTimeMillis() + 2 * 24 * 3600 * 1000L
        PreferenceStore.putString(app, "msisdn", testing.PREPAID)
        PreferenceStore.putString(app, "scheduledRewards", Json.encodeToString(ScheduledRewards.serializer(), ScheduledRewards(listOf(
            ScheduledRewards.Detail(testing.PREPAID, listOf(ScheduledRewards.Reward(1, 77, "Coffee voucher", expiry)))))))

        // The alarm the rewards screen scheduled goes off.
        app.sendBroadcast(Intent(app, RewardsExpiryAlarmReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()

        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Your Coffee voucher expires on ${DateUtils.formatMillis(expiry, "d MMM yyyy")}", shadowOf(notification).contentTitle)
        assertEquals("app://carrier.example/deals/downloaded/77", shadowOf(notification.contentIntent).savedIntent.dataString)
    }
}
