package my.com.selmezo.deals.ui.dealdetails

import android.content.Intent
import android.widget.TextView
import deals.lib.core.data.DealsService
import my.com.selmezo.deals.DealsSession
import my.com.selmezo.deals.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.PREPAID
import testing.idleMainUntil

/** A deal downloaded from its details screen through the deals service stand-in takes its points from the line. */
@RunWith(RobolectricTestRunner::class)
class DealDownloadTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun downloadingADealTakesItsPoints() {
        DealsSession.token = "deals-token"
        val service = KoinJavaComponent.get<DealsService>(DealsService::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), DealDetailsActivity::class.java)
            .putExtra("dealId", 101).putExtra("msisdn", PREPAID).putExtra("accountNo", "P1000001")
        val activity = Robolectric.buildActivity(DealDetailsActivity::class.java, intent).setup().get()
        val button = activity.findViewById<TextView>(R.id.downloadDealBtn)!!
        idleMainUntil { button.isEnabled && button.text.isNotEmpty() }

        button.performClick()

        val points = { service.rewardsPoints(PREPAID, "P1000001", "deals-token").blockingGet().point?.balancePoints }
        idleMainUntil { points() == 600 }
        assertEquals(600, points())
    }
}
