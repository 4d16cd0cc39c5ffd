/*
 * Opens RevampMainActivity signed in as a PREPAID or POSTPAID line and drives the internet tab,
 * the pass purchase flow, reward vouchers, the happy hour offer and the shop. Results are checked
 * through shown texts, showing dialogs, navigation and the credit stored by the gateway. open
 * starts each test and sets activity, which host, screen, views, texts and dialogs all depend on.
 * Purchases go through buy, which finds a tab page's first row, and pay, which ticks the checkbox,
 * taps the price and confirms with "Ok". Credit is held in sen: the PREPAID line's 2500 shows as
 * RM25.00.
 */
package my.com.selmezo.hotlink

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.navigateDeepLink
import com.google.android.material.tabs.TabLayout
import my.com.selmezo.maxishotlinkui.ui.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.POSTPAID
import testing.PREPAID
import testing.gateway
import testing.idleMainUntil
import testing.signIn

/** The internet tab, buying a pass and the lifestyle shop, signed in through the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class PassesTest {

    private lateinit var activity: RevampMainActivity
    /**
     * Getters rather than stored values, so each access finds the fragment on top after any
     * navigation.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
    private val screen get() = host.childFragmentManager.primaryNavigationFragment!!

    @After
    fun tearDown() = stopKoin().let { }

    @Test
    fun aPrepaidLineSeesItsCreditAndPassesAndABoughtPassTakesItsPrice() {
        gateway()
        open(PREPAID, R.id.productDestination) { "5GB Weekly" in texts() }
        assertTrue(texts().containsAll(listOf("Hotlink mu", "Passes", "Add-ons", "5GB Weekly")))

        // RM3.00 is the price of the first row on the Passes page.
        buy("PassesFragment", "RM3.00")
        idleMainUntil { dialogs().any { it.javaClass.simpleName == "PassPurchaseSuccessDialog" } }
        assertTrue(dialogs().any { it.javaClass.simpleName == "PassPurchaseSuccessDialog" })
        // The sheet's title names the bought pass.
        idleMainUntil { "Buy 1GB Daily every month" in dialogTexts() }
        assertTrue("Buy 1GB Daily every month" in dialogTexts())

        // The internet tab's header trades the credit for the line's top-up offer once that loads: home shows the credit.
        host.navController.navigate(R.id.homeDestination)
        idleMainUntil { (screen as? HomeFragment)?.binding?.balanceText?.text?.toString() == "RM22.00" }
        assertEquals("RM22.00", (screen as HomeFragment).binding.balanceText.text.toString())
    }

    @Test
    fun aHotlinkMuOffersSheetNamesTheOfferAndItsDoneButtonClosesIt() {
        gateway()
        open(PREPAID, R.id.productDestination) { "5GB Weekly" in texts() }

        buy("HotlinkMuPassesFragment", "RM10.00")
        idleMainUntil { "Buy 5GB Weekly every month" in dialogTexts() }
        assertTrue(dialogTexts().toString(), "Buy 5GB Weekly every month" in dialogTexts() && "Thank you! RM10.00" in dialogTexts())
        // Scans every showing dialog's window for the TextView reading Done; first throws if there
        // is none.
        dialogs().flatMap { it.dialog!!.window!!.decorView.all() }.first { (it as? TextView)?.text?.toString() == "Done" }.performClick()
        idleMainUntil { dialogs().none { it.javaClass.simpleName == "PassPurchaseSuccessDialog" } }
        assertTrue(dialogs().none { it.javaClass.simpleName == "PassPurchaseSuccessDialog" })
    }

    @Test
    fun aPassBoughtWithAClaimedVoucherCostsItsPriceLessTheVoucher() {
        val gateway = gateway()
        // Adds a claimed voucher to the PREPAID line before the app starts, so My Rewards lists
        // it.
        gateway.state.line(PREPAID)!!.list("claimedVouchers") +=
            mutableMapOf<String, Any?>("transactionId" to 77, "voucherId" to 701, "status" to "CLAIMED", "claimAt" to "2026-12-01")
        open(PREPAID, R.id.rewardsMyRewardsFragment) { "RM2 off any internet pass" in texts() }
        click("RM2 off any internet pass")
        idleMainUntil { "Redeem Now" in texts() }
        click("Redeem Now")
        idleMainUntil { "5GB of internet for a week." in texts() }
        click("5GB of internet for a week.")
        pay("RM10.00")
        // RM10.00 less the RM2 voucher costs 800, so credit goes from 2500 to 1700.
        idleMainUntil { gateway.state.line(PREPAID)!!.int("credit") == 1700 }
        assertEquals(1700, gateway.state.line(PREPAID)!!.int("credit"))
    }

    @Test
    fun aVideoPassWithAGiveAwayLeadsOnToTheGiveAwayScreen() {
        gateway()
        open(PREPAID, R.id.productDestination) { "5GB Weekly" in texts() }
        // The third tab, index 2, is the page the add-ons test reads.
        views().filterIsInstance<TabLayout>().first().getTabAt(2)!!.select()
        idleMainUntil { "3GB for video apps for a week." in texts() }
        click("3GB for video apps for a week.")
        pay("RM5.00")
        idleMainUntil { "Done" in dialogTexts() }
        dialogs().flatMap { it.dialog!!.window!!.decorView.all() }.first { (it as? TextView)?.text?.toString() == "Done" }.performClick()
        idleMainUntil { "Thanks for buying Video 3GB" in texts() }
        assertEquals(R.id.giveAwayFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun thePurchaseScreensTutorialButtonReadsGotIt() {
        gateway()
        open(PREPAID, R.id.productDestination) { "5GB Weekly" in texts() }
        val list = screen.childFragmentManager.fragments.first { it.javaClass.simpleName == "PassesFragment" }.requireView().all()
            .first { it is RecyclerView } as RecyclerView
        // Taps only the row, so the assert sees the purchase screen before any payment step.
        list.getChildAt(0).all().first { it.hasOnClickListeners() }.performClick()
        idleMainUntil { "RM3.00" in texts() }
        assertTrue(texts().toString(), "Got it" in texts())
    }

    @Test
    fun theAddOnsPageListsTheLinesAddOns() {
        gateway()
        open(PREPAID, R.id.productDestination) { "5GB Weekly" in texts() }

        views().filterIsInstance<TabLayout>().first().getTabAt(2)!!.select()
        idleMainUntil { "3GB for video apps for a week." in texts() }
        assertTrue("3GB for video apps for a week." in texts())
    }

    @Test
    fun tooLittleCreditGetsTheViolation() {
        // 200 is RM2.00, below the RM3.00 pass, so the purchase must fail with the credit message.
        gateway().state.line(PREPAID)!!["credit"] = 200
        open(PREPAID, R.id.productDestination) { "5GB Weekly" in texts() }

        buy("PassesFragment", "RM3.00")
        val message = "You don't have enough credit for this purchase. Please top up and try again."
        idleMainUntil { message in dialogTexts() }
        assertTrue(message in dialogTexts())
    }

    @Test
    fun theHappyHourLinkOpensItsScreenWhoseUpgradeTakesItsPriceFromTheCredit() {
        val gateway = gateway()
        open(PREPAID, R.id.homeDestination) { "RM25.00" in texts() }
        // Opens happy hour through the deep link helper, which takes the activity and the nav
        // controller, rather than through a tab.
        navigateDeepLink(activity, host.navController, Uri.parse("mobileapp://telco.example/happyhour"))
        idleMainUntil { "Get 2 hours more for RM1" in dialogTexts() }
        dialogs().flatMap { it.dialog!!.window!!.decorView.all() }.first { (it as? TextView)?.text?.toString() == "Get 2 hours more for RM1" }.performClick()
        // The RM1 upgrade takes 100 from 2500, leaving 2400.
        idleMainUntil { gateway.state.line(PREPAID)!!.int("credit") == 2400 }
        assertEquals(2400, gateway.state.line(PREPAID)!!.int("credit"))
    }

    @Test
    fun aPostpaidLineSeesItsDataAndABoughtPassAddsToIt() {
        gateway()
        // Waits until both the 20GB data and the RM15 pass are shown.
        open(POSTPAID, R.id.productDestination) { "20GB" in texts() && "RM15" in texts() }

        buy("CalviRelFragment", "RM15.00")
        idleMainUntil { dialogs().any { it.javaClass.simpleName == "ThankYouDialogFragment" } }
        assertTrue(dialogs().any { it.javaClass.simpleName == "ThankYouDialogFragment" })
        host.navController.navigate(R.id.productDestination)
        // 20GB before and 30GB after means the RM15 pass added 10GB to the line's data.
        idleMainUntil { "30GB" in texts() }
        assertTrue("30GB" in texts())
    }

    @Test
    fun theLifestyleShopShowsItsFeatures() {
        gateway()
        open(PREPAID, R.id.shopDestination) { "Tunes streaming" in texts() }

        // The feature signs the line in: its page opens with the token the shop gave.
        generateSequence(views().first { (it as? TextView)?.text == "Tunes streaming" }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        // peek leaves the intent queued, so nextStartedActivity on the next line still reads it.
        idleMainUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("https://shop.gateway.example/tunes?token="))
    }

    /** Signs in, starts the app and opens the destination, until the screen shows what [ready] waits for. */
    private fun open(msisdn: String, destination: Int, ready: () -> Boolean) {
        signIn(msisdn)
        activity = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigate(destination)
        idleMainUntil(10000, ready)
    }

    /** Taps the first pass of the tab page and buys it. */
    private fun buy(page: String, price: String) {
        // page is a fragment's simple class name among the screen's child fragments; first throws
        // when no such page is attached.
        val list = screen.childFragmentManager.fragments.first { it.javaClass.simpleName == page }.requireView().all()
            .first { it is RecyclerView } as RecyclerView
        // Taps row 0 or the first view inside it with a click listener, in tree order.
        list.getChildAt(0).all().first { it.hasOnClickListeners() }.performClick()
        pay(price)
    }

    /** Clicks the nearest view that takes clicks around the text shown. */
    private fun click(text: String) = generateSequence(views().first { (it as? TextView)?.text?.toString() == text }) { it.parent as? View }
        .first { it.hasOnClickListeners() }.performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    /** On the purchase screen: agrees to the terms, taps the price and confirms. */
    private fun pay(price: String) {
        // Waiting for the price makes sure the purchase screen is shown before its views are
        // searched.
        idleMainUntil { price in texts() }
        // Ticks the first CheckBox found, before the price is tapped.
        screen.requireView().all().first { it is CheckBox }.performClick()
        screen.requireView().all().first { (it as? TextView)?.text?.toString() == price }.performClick()
        // The confirmation comes as a dialog with an "Ok" label.
        idleMainUntil { "Ok" in dialogTexts() }
        dialogs().flatMap { it.dialog!!.window!!.decorView.all() }.first { (it as? TextView)?.text?.toString() == "Ok" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Covers the screen and its child fragments, such as tab pages, but not dialogs; only shown
     * views count, so hidden pages and gone views drop out.
     */
    private fun views() = (listOf(screen) + screen.childFragmentManager.fragments).mapNotNull { it.view }.flatMap { it.all() }.filter { it.isShown }

    private fun texts(): List<String> = views().mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * Searches every fragment under the activity, nested ones too, and keeps the DialogFragments
     * whose dialog is showing.
     */
    private fun dialogs(): List<DialogFragment> = fragments(activity.supportFragmentManager).filterIsInstance<DialogFragment>()
        .filter { it.dialog?.isShowing == true }

    /**
     * Dialog texts come from each dialog's own window, which views() does not reach.
     */
    private fun dialogTexts() = dialogs().flatMap { it.dialog!!.window!!.decorView.all() }.mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * Lists each fragment followed by all the fragments nested under it, depth first.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Pre-order flattening of this view and all its descendants.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
}
