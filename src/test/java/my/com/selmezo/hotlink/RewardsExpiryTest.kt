/*
 * Triggers the rewards expiry receiver directly and checks the one notification it posts. Its
 * input is set through PreferenceStore: the signed-in number and the scheduledRewards JSON. The
 * first test writes that JSON itself; the second lets the My rewards screen write it from the
 * gateway's claimed vouchers. The expiry is set two days after now, so the expected date in the
 * title is worked out at run time.
 */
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
import testing.idleMainUntil
import testing.open
import testing.startApp

/** The daily expiry check: a reward of the line that expires within three days is notified by name and date. */
@RunWith(RobolectricTestRunner::class)
class RewardsExpiryTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aRewardExpiringInTwoDaysIsNotifiedAndItsTapOpensItsDetails() {
        val app = RuntimeEnvironment.getApplication()
        // Two days in milliseconds: 2 × 24 × 3600 = 172800, times 1000L gives 172,800,000 as a
        // Long.
        val expiry = System.currentTimeMillis() + 2 * 24 * 3600 * 1000L
        PreferenceStore.putString(app, "msisdn", testing.PREPAID)
        // The 77 given to Reward reappears as the last path segment of the notification's link.
        PreferenceStore.putString(app, "scheduledRewards", Json.encodeToString(ScheduledRewards.serializer(), ScheduledRewards(listOf(
            ScheduledRewards.Detail(testing.PREPAID, listOf(ScheduledRewards.Reward(1, 77, "Coffee voucher", expiry)))))))

        // The alarm the rewards screen scheduled goes off.
        app.sendBroadcast(Intent(app, RewardsExpiryAlarmReceiver::class.java))
        // Idling lets the receiver finish before the notifications are read.
        shadowOf(Looper.getMainLooper()).idle()

        // single() also asserts that exactly one notification was posted.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Your Coffee voucher expires on ${DateUtils.formatMillis(expiry, "d MMM yyyy")}", shadowOf(notification).contentTitle)
        assertEquals("app://carrier.example/deals/downloaded/77", shadowOf(notification.contentIntent).savedIntent.dataString)
    }

    @Test
    fun aClaimedVoucherExpiringInTwoDaysIsNotifiedAloneByName() {
        val app = RuntimeEnvironment.getApplication()
        val gateway = testing.gateway()
        // A LocalDate's toString gives the yyyy-MM-dd form that is written into useExpiryDate.
        val expiry = java.time.LocalDate.now().plusDays(2)
        // Voucher 702 in the shared list gets the new expiry, so any claim of it expires in two
        // days.
        gateway.state.sharedList("rewardVouchers").first { (it["id"] as Number).toInt() == 702 }["useExpiryDate"] = expiry.toString()
        gateway.state.line(testing.PREPAID)!!.list("claimedVouchers") +=
            mutableMapOf<String, Any?>("transactionId" to 77, "voucherId" to 702, "status" to "CLAIMED", "claimAt" to "2026-12-10")
        testing.signIn(testing.PREPAID)
        // My rewards stores the line's rewards for the daily check.
        startApp().open(R.id.rewardsMyRewardsFragment)
        // The wait ends once the stored JSON holds the seeded claim, so the broadcast reads
        // rewards that the screen saved.
        idleMainUntil { "\"transactionId\":77" in PreferenceStore.getString(app, "scheduledRewards", "") }

        app.sendBroadcast(Intent(app, RewardsExpiryAlarmReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()

        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // The title uses the voucher's name and the expiry formatted as d MMM yyyy.
        assertEquals("Your 1GB free expires on ${expiry.format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy"))}",
            shadowOf(notification).contentTitle)
    }
}
