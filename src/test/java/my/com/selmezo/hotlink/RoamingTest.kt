/*
 * Walks the roaming flow for a prepaid and a postpaid line: the country list, one country's
 * passes, and buying a pass. Each test calls gateway() first, then signs in, and startApp returns
 * the nav host that open and screen use. Checks cover both the texts shown and the per-line state
 * the gateway records. For the postpaid line, buying passes through a roaming-enable dialog, a web
 * page fetched over HTTP whose link turns roaming on, and a purchase sheet, ending at home with a
 * thank-you dialog. The prepaid purchase is confirmed with an Ok dialog and deducts credit.
 */
package my.com.selmezo.hotlink

import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.POSTPAID
import testing.PREPAID
import testing.clickableWith
import testing.gateway
import testing.idleMainUntil
import testing.open
import testing.screen
import testing.signIn
import testing.startApp
import testing.texts
import testing.viewsOf

/** Roaming from the stand-in: the countries, then a country's passes for the line. */
@RunWith(RobolectricTestRunner::class)
class RoamingTest {

    @After
    fun tearDown() {
        // Clears the global Koin context so the next test's app can start its own.
        stopKoin()
    }

    @Test
    fun pickingACountryShowsThePassesOfItsGroupForAPrepaidLine() {
        // The result is unused here, but the call sets up the gateway before sign-in and app
        // start.
        gateway()
        signIn(PREPAID)
        val host = startApp()
        val countries = host.open(R.id.roamingFragment)
        // "in" on the texts list tests for an exact entry, not a substring, so "Singapore" must be
        // a whole label.
        idleMainUntil { "Singapore" in texts(countries.view) }
        assertTrue(texts(countries.view).toString(), "Top destinations" in texts(countries.view))

        // clickableWith finds the view to click for the label; the !! fails if none is found.
        clickableWith(countries.requireView(), "Singapore")!!.performClick()
        // The group's prepaid passes (1GB and 3GB), not another group's (5GB) nor postpaid ones (2GB).
        idleMainUntil { "3GB" in texts(host.screen().view) }
        // Tapping a country moves to the details destination.
        assertEquals(R.id.roamingDetailsFragment, host.navController.currentDestination?.id)
        val shown = texts(host.screen().view)
        // Membership checks are exact, so "1GB" matches only a label that is exactly 1GB.
        assertTrue(shown.toString(), "1GB" in shown && "3GB" in shown && "5GB" !in shown && "2GB" !in shown)
    }

    @Test
    fun aPostpaidPassAsksForRoamingWhoseTurnOnOpensTheLinesRoamingPageAndBackFromItBuysThePassThatHomeThanksFor() {
        val gateway = gateway()
        signIn(POSTPAID)
        val host = startApp()
        val countries = host.open(R.id.roamingFragment)
        idleMainUntil { "Singapore" in texts(countries.view) }
        clickableWith(countries.requireView(), "Singapore")!!.performClick()
        idleMainUntil { "2GB" in texts(host.screen().view) }
        clickableWith(host.screen().requireView(), "2GB")!!.performClick()
        // Roaming is off on the line: the dialog's button turns it on at the line's roaming page.
        val dialog = { (host.screen().childFragmentManager.findFragmentByTag("dialogEnableInternationalRoaming") as? DialogFragment)?.dialog?.window?.decorView }
        // The dialog can show before its button is enabled, so the wait is for an enabled button.
        idleMainUntil { viewsOf(dialog(), Button::class.java).any { it.isEnabled } }
        // single throws unless the dialog holds exactly one Button.
        viewsOf(dialog(), Button::class.java).single().performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.webViewFragment }
        // The roaming page's address is the url argument of the web view destination; orEmpty
        // gives a readable assertion failure instead of a null.
        val url = host.navController.currentBackStackEntry?.arguments?.getString("url").orEmpty()
        assertTrue(url, "/prod/selfserve/vas?" in url)

        // The page's link turns roaming on; system back closes the page and the sheet, seeing it on, offers the pass.
        val link = Regex("href=\"([^\"]+)\"").find(java.net.URL(url).readText())!!.groupValues[1].replace("&amp;", "&")
        // Resolves the link against the page's address and fetches it; only the request's effect
        // on the line matters, not the body.
        java.net.URL(java.net.URL(url), link).readText()
        // System back, rather than navigateUp, closes the page and the sheet, as the flow expects.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        val buy = { (host.screen().childFragmentManager.findFragmentByTag("dialogDalriVan") as? DialogFragment)?.dialog?.window?.decorView }
        // Waits until the purchase dialog shows a Proceed button.
        idleMainUntil { buy()?.let { clickableWith(it, "Proceed") } != null }
        assertTrue(texts(buy()).toString(), "RM10.00" in texts(buy()))
        clickableWith(buy()!!, "Proceed")!!.performClick()
        idleMainUntil { gateway.state.line(POSTPAID)!!.list("roamingPasses").isNotEmpty() }
        // A postpaid pass is charged to the bill: 1000 sen of unbilled usage matches the RM10.00
        // the sheet showed.
        assertEquals(1000, gateway.state.line(POSTPAID)!!.int("unbilled"))
        // Past the lottie screen, home thanks for the pass by its name.
        val thanks = { (host.screen().childFragmentManager.findFragmentByTag("roamingThankYou") as? DialogFragment)?.dialog?.window?.decorView }
        idleMainUntil { "Thanks for buying ASEAN daily" in texts(thanks()) }
        // The thank-you dialog is shown over home, the current destination.
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
        assertTrue(texts(thanks()).toString(), "Thanks for buying ASEAN daily" in texts(thanks()))
    }

    @Test
    fun aPrepaidRoamingPassIsBoughtByCredit() {
        val gateway = gateway()
        signIn(PREPAID)
        val host = startApp()
        val countries = host.open(R.id.roamingFragment)
        idleMainUntil { "Singapore" in texts(countries.view) }
        clickableWith(countries.requireView(), "Singapore")!!.performClick()
        idleMainUntil { "ASEAN 1 day" in texts(host.screen().view) }
        clickableWith(host.screen().requireView(), "ASEAN 1 day")!!.performClick()
        // Waits for the pass's price button on the purchase screen.
        idleMainUntil { "RM5.00" in texts(host.screen().view) }

        // The first CheckBox is ticked before the price is tapped.
        viewsOf(host.screen().view, CheckBox::class.java).first().performClick()
        clickableWith(host.screen().requireView(), "RM5.00")!!.performClick()
        // Searches every showing dialog for an Ok button, because the confirmation is a plain
        // Dialog rather than a tagged fragment.
        val ok = { ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { clickableWith(it.window!!.decorView, "Ok") } }
        idleMainUntil { ok() != null }
        ok()!!.performClick()
        // Waits for credit to leave its starting 2500 sen, then checks that exactly 500 went: 2500
        // − 500 = 2000.
        idleMainUntil { gateway.state.line(PREPAID)!!.int("credit") != 2500 }
        assertEquals(2500 - 500, gateway.state.line(PREPAID)!!.int("credit"))
    }
}
