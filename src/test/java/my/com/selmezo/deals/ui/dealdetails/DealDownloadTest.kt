/*
 * Opens DealDetailsActivity under Robolectric with the DealsService from Koin and checks what the
 * download button does to the line's points. Each test sets the deals token, either through
 * DealsSession or through DealsActivity's extras, then waits with idleMainUntil for the screen to
 * load before acting. The first and third tests read the balance back from the service after the
 * click. The second checks that a fully redeemed deal keeps the button disabled.
 */
package my.com.selmezo.deals.ui.dealdetails

import android.content.Intent
import android.widget.TextView
import deals.lib.core.data.DealsService
import my.com.selmezo.deals.DealsSession
import my.com.selmezo.deals.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import my.com.selmezo.deals.ui.deals.DealsActivity
import my.com.selmezo.deals.ui.deals.DealsListingActivity
import testing.clickableWith
import testing.texts
import testing.PREPAID
import testing.idleMainUntil

/** A deal downloaded from its details screen through the deals service stand-in takes its points from the line. */
@RunWith(RobolectricTestRunner::class)
class DealDownloadTest {

    /**
     * Stops the Koin context after each test, so the next one starts from a fresh container.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun downloadingADealTakesItsPoints() {
        // The details screen takes the token from DealsSession here. The third test passes it to
        // DealsActivity instead.
        DealsSession.token = "deals-token"
        // Taken from Koin to read the points back after the click.
        val service = KoinJavaComponent.get<DealsService>(DealsService::class.java)
        // dealId picks the deal, and msisdn with accountNo pick the line whose points are read.
        val intent = Intent(RuntimeEnvironment.getApplication(), DealDetailsActivity::class.java)
            .putExtra("dealId", 101).putExtra("msisdn", PREPAID).putExtra("accountNo", "P1000001")
        val activity = Robolectric.buildActivity(DealDetailsActivity::class.java, intent).setup().get()
        val button = activity.findViewById<TextView>(R.id.downloadDealBtn)!!
        // Waits until the deal has loaded, which means the button is enabled and labelled.
        idleMainUntil { button.isEnabled && button.text.isNotEmpty() }

        button.performClick()

        // A lambda, so each call asks the service again and blocks on its single result.
        val points = { service.rewardsPoints(PREPAID, "P1000001", "deals-token").blockingGet().point?.balancePoints }
        // The balance is expected to settle at 600 after the download.
        idleMainUntil { points() == 600 }
        assertEquals(600, points())
    }

    @Test
    fun aFullyRedeemedDealCannotBeDownloadedEvenWithEnoughPoints() {
        DealsSession.token = "deals-token"
        val intent = Intent(RuntimeEnvironment.getApplication(), DealDetailsActivity::class.java)
            .putExtra("dealId", 101).putExtra("msisdn", PREPAID).putExtra("accountNo", "P1000001")
            .putExtra("dealFullyRedeemed", true)
        val activity = Robolectric.buildActivity(DealDetailsActivity::class.java, intent).setup().get()
        val button = activity.findViewById<TextView>(R.id.downloadDealBtn)!!
        // The button is given a bounded wait to turn on. Here it must not, so the wait simply runs
        // out.
        idleMainUntil(5000) { button.isEnabled }

        assertFalse(button.isEnabled)
        // The button shows the fully redeemed text instead of a download label.
        assertEquals(activity.getString(R.string.deals_details_fully_redeemed), button.text.toString())
    }

    @Test
    fun aDealOpenedFromTheListingIsDownloadedForTheLineTheFeatureWasStartedFor() {
        val app = RuntimeEnvironment.getApplication()
        val service = KoinJavaComponent.get<DealsService>(DealsService::class.java)
        // DealsActivity receives the token, rate plan and line through its intent and starts the
        // listing.
        val host = Robolectric.buildActivity(DealsActivity::class.java, Intent(app, DealsActivity::class.java).putExtra("token", "deals-token")
            .putExtra("ratePlanId", "101").putExtra("msisdn", PREPAID).putExtra("accountNo", "P1000001")).setup().get()
        // The listing is built from the intent DealsActivity started, so it gets the extras that
        // activity passed on.
        val listing = Robolectric.buildActivity(DealsListingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Waits until the deal titled Free iced tea is listed and clickable.
        idleMainUntil { clickableWith(listing.window.decorView, "Free iced tea") != null }
        clickableWith(listing.window.decorView, "Free iced tea")!!.performClick()
        // The details screen is likewise built from the intent the listing started, so it carries
        // the line given to DealsActivity.
        val details = Robolectric.buildActivity(DealDetailsActivity::class.java, shadowOf(listing).nextStartedActivity).setup().get()
        val button = details.findViewById<TextView>(R.id.downloadDealBtn)!!
        // Also waits for the title, so the details shown are for the deal that was tapped.
        idleMainUntil { button.isEnabled && button.text.isNotEmpty() && texts(details.window.decorView).any { "Free iced tea" in it } }

        button.performClick()

        // Points are read for the same line and token that were given to DealsActivity.
        val points = { service.rewardsPoints(PREPAID, "P1000001", "deals-token").blockingGet().point?.balancePoints }
        idleMainUntil { points() == 600 }
        assertEquals(600, points())
    }
}
