/*
 * Signs a prepaid line in and drives the rewards screens: deal details and download, the internet
 * passes a voucher takes, the preference picker, and past rewards. shows waits for a text on the
 * top screen and then asserts it; tap adds a click on the clickable that carries the text; press
 * clicks the enabled picture button with a given description. The gateway's state is seeded before
 * screens load and read back after, to check what the app sent. Some steps call the landing view
 * model directly instead of tapping tiles.
 */
package my.com.selmezo.hotlink

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.preferences.PreferenceStore
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.landing.RewardsRevampLandingFragment
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.guide.preference.RewardsPreferenceCategoriesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.PREPAID
import testing.clickableWith
import testing.gateway
import testing.idleMainUntil
import testing.open
import testing.openMyRewards
import testing.screen
import testing.signIn
import testing.startApp
import testing.texts
import testing.viewsOf

/** The deal details, past rewards and reward screens show what the gateway stand-in answers, signed in, from the rewards landing. */
@RunWith(RobolectricTestRunner::class)
class RewardsScreensTest {

    /**
     * JUnit 4 builds a new instance for each test method, so each test gets a fresh gateway.
     */
    private val gateway = gateway()
    /**
     * Set only by start(), which every test must call before using the host.
     */
    private lateinit var host: NavHostFragment

    @After
    fun tearDown() = stopKoin()

    private fun start() {
        signIn(PREPAID)
        host = startApp()
    }

    /** Waits until the screen on top shows the text. */
    private fun shows(text: String) {
        // The match is on substrings, so "Used on" matches a longer text that begins with it.
        idleMainUntil { texts(host.screen().view).any { text in it } }
        assertTrue(texts(host.screen().view).any { text in it })
    }

    private fun tap(text: String) {
        shows(text)
        // The !! fails the test if no clickable carries the text.
        clickableWith(host.screen().requireView(), text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDealOpenedFromTheLandingIsDownloaded() {
        start()
        val landing = host.open(R.id.rewardsLandingFragment) as RewardsRevampLandingFragment
        shows("Free coffee")
        // The What's Hot tile's tap hands its item to the landing's view model.
        landing.viewModel.showRewardItems(landing.viewModel.reward.value!!.single { it.title == "Free coffee" })
        shadowOf(Looper.getMainLooper()).idle()
        shows("A regular coffee of your choice.")
        // Of the screen's buttons, only one may be visible: the download action.
        val action = viewsOf(host.screen().view, Button::class.java).single { it.visibility == View.VISIBLE }
        // The action must read "Free" and be enabled before it is clicked.
        idleMainUntil { action.text == "Free" && action.isEnabled }

        action.performClick()

        val downloads = gateway.state.line(PREPAID)!!.list("downloadedDeals")
        // The list is the gateway's own, so it fills in place once the download request arrives.
        idleMainUntil { downloads.isNotEmpty() }
        // The download took one of the deal's vouchers.
        val deal = gateway.state.sharedList("rewardDeals").first { (it["id"] as Number).toInt() == 501 }
        // The deal's vouchers count must settle at 19.
        idleMainUntil { (deal["vouchers"] as Number).toInt() == 19 }
        // My rewards now lists the downloaded deal.
        host.openMyRewards()
        shows("Free coffee")
    }

    @Test
    fun aDownloadedDealShowsItsVoucherCode() {
        start()
        val landing = host.open(R.id.rewardsLandingFragment) as RewardsRevampLandingFragment
        shows("Free coffee")
        landing.viewModel.showRewardItems(landing.viewModel.reward.value!!.single { it.title == "Free coffee" })
        shadowOf(Looper.getMainLooper()).idle()
        shows("A regular coffee of your choice.")
        val action = viewsOf(host.screen().view, Button::class.java).single { it.visibility == View.VISIBLE }
        idleMainUntil { action.text == "Free" && action.isEnabled }
        action.performClick()
        // The download's success prompt opens the code screen, whose code comes from the claim status.
        val details = host.screen()
        // The success prompt is the details screen's first child fragment; its "Yes" opens the
        // code screen.
        idleMainUntil { details.childFragmentManager.fragments.isNotEmpty() }
        clickableWith(details.childFragmentManager.fragments[0].requireView(), "Yes")!!.performClick()
        // single() fails unless the download produced exactly one entry.
        val download = gateway.state.line(PREPAID)!!.list("downloadedDeals").single() as Map<*, *>
        shows(download["voucherCode"].toString())
        shows("One free coffee")
    }

    @Test
    fun theRewardInternetPassesListThePassesTheVoucherTakes() {
        start()
        val landing = host.open(R.id.rewardsLandingFragment) as RewardsRevampLandingFragment
        shows("RM2 off passes")
        // Using the voucher hands it to the passes screen, as VoucherDetailFragment.navigateToVoucherPlan does.
        val voucher = landing.viewModel.reward.value!!.single { it.title == "RM2 off any internet pass" }.componentVoucher
        // The voucher is passed in the arguments under "voucher", as a Serializable.
        val screen = host.open(R.id.rewardInternetPassesFragment, Bundle().apply { putSerializable("voucher", voucher) })
        // The rows are drawn on the next frame.
        idleMainUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); texts(screen.view).any { "5.0GB" in it } }
        assertTrue(texts(screen.view).containsAll(listOf("1.0GB", "1GB of internet for a day.", "5.0GB")))
    }

    @Test
    fun theRewardInternetPassesShowTheShopsClosedMessageThatHasNoComma() {
        start()
        val landing = host.open(R.id.rewardsLandingFragment) as RewardsRevampLandingFragment
        shows("RM2 off passes")
        val voucher = landing.viewModel.reward.value!!.single { it.title == "RM2 off any internet pass" }.componentVoucher
        // The shop message is inactive, so the screen shows its offline text; the test expects the
        // "1" entry.
        PreferenceStore.putString(host.requireContext(), "shopMessage",
            """{"active":false,"offlinemessages":{"0":"Kedai ditutup","1":"The shop is closed"}}""")
        val screen = host.open(R.id.rewardInternetPassesFragment, Bundle().apply { putSerializable("voucher", voucher) })
        assertTrue(texts(screen.view).toString(), "The shop is closed" in texts(screen.view))
    }

    @Test
    fun thePreferenceCategoriesStepListsEveryCategory() {
        start()
        host.open(R.id.rewardsPreferenceCategoriesFragment)
        shows("Food")
        shows("Fun")
    }

    /** Clicks the enabled picture button of the screen on top that the description names. */
    private fun press(description: String) {
        // The last enabled match wins when several buttons share a description.
        viewsOf(host.screen().view, ImageView::class.java).last { it.contentDescription == description && it.isEnabled }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun preferencesPickedFromTheLandingAreSavedAndPickItsDeals() {
        start()
        host.open(R.id.rewardsLandingFragment)
        shows("Free coffee")
        press("Rewards preferences")
        tap("Food")
        // A picked name turns white: it reads on its coloured mark, which lies behind the whole name.
        val behindFood = { viewsOf(host.screen().view, TextView::class.java).single { it.text == "Food" }.let { f ->
            (f.parent as ViewGroup).getChildAt(0).let { m -> f.height > 0 && m.left <= f.left && m.top <= f.top && m.right >= f.right && m.bottom >= f.bottom } } }
        // Each pass moves the looper 20 ms forward, so the pick's change can run before the bounds
        // are checked.
        idleMainUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); behindFood() }
        assertTrue(behindFood())
        tap("Fun")
        press("Next")
        // The categories slide out before the subcategories open.
        idleMainUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); texts(host.screen().view).contains("Movies") }
        tap("Cafes")
        tap("Movies")
        press("Submit")
        // The saved answer takes the user back to the categories.
        idleMainUntil { host.screen() is RewardsPreferenceCategoriesFragment }
        // The saved preferences are compared as an ordered list.
        assertEquals(listOf(11, 21), gateway.state.line(PREPAID)!!.list("rewardPreferences"))
        // Back on the landing, the deals of the saved interests are picked for the line.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        // Yields null while the landing is not on top, so the wait keeps going.
        val personalized = { (host.screen() as? RewardsRevampLandingFragment)?.viewModel?.personalizedRewards?.value?.map { it.title } }
        idleMainUntil { personalized() == listOf("Free coffee", "Cinema ticket") }
        assertEquals(listOf("Free coffee", "Cinema ticket"), personalized())
    }

    @Test
    fun pastRewardsShowAUsedVoucher() {
        start()
        // The claim is seeded after start but before My rewards opens, so the screen loads it.
        gateway.state.line(PREPAID)!!.list("claimedVouchers") +=
            mutableMapOf<String, Any?>("transactionId" to 42, "voucherId" to 702, "status" to "CLAIMED", "claimAt" to "2026-12-01")
        host.openMyRewards()
        shows("1GB free data")
        tap("1GB free data")
        tap("Redeem Now")
        // The redeem must turn the first claimed voucher's status to USED.
        idleMainUntil { (gateway.state.line(PREPAID)!!.list("claimedVouchers")[0] as Map<*, *>)["status"] == "USED" }
        host.open(R.id.rewardsHistory)
        shows("1GB free data")
    }

    @Test
    fun aPastVoucherCardShowsItsShortTitleAboveTheDateItWasUsedOn() {
        start()
        gateway.state.line(PREPAID)!!.list("claimedVouchers") +=
            mutableMapOf<String, Any?>("transactionId" to 42, "voucherId" to 702, "status" to "USED", "claimAt" to "2026-12-01", "usedOn" to "2026-12-02")
        host.open(R.id.rewardsHistory)
        shows("Used on")
        val shown = texts(host.screen().view)
        // Example: texts ["1GB free", "Used on …"] give index 0 in 0 until 1, which passes; if
        // "1GB free" is missing, -1 is out of range, and if no text starts with "Used on", the
        // range 0 until -1 is empty.
        assertTrue(shown.toString(), shown.indexOf("1GB free") in 0 until shown.indexOfFirst { it.startsWith("Used on") })
    }
}
