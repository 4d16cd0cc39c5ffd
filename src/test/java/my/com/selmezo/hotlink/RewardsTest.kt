/*
 * Drives the rewards screens of a Robolectric-built main activity against the gateway that
 * gateway() returns, after signIn, and checks both what the screens show and what the gateway's
 * per-line state records. Each UI test calls start first: it builds and resumes the activity,
 * idles the main looper and caches the nav host and its NavController, which open, screen and tap
 * then rely on. The lookups texts, leaf and row walk the view tree recursively, and tap combines
 * them to find a view with a click listener. Each interaction idles the main looper so that posted
 * work settles before the asserts. The last two tests skip the UI and drive
 * DealVoucherCodeViewModel directly with a navigator that records its calls.
 */
package my.com.selmezo.hotlink

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import alertdialog2.DealVoucherCodeViewModel
import alertdialog2.LandingPageQuickLinkItemNavigator
import app.rewards.RewardViewModel
import app.binding.adapters.createVoucherBarcode
import app.rewards2.DownloadDealsItemViewModel
import app.ui.binding.ListHeaderBinding2
import app.ui.binding.ListSearchBinding
import my.com.selmezo.hotlink.model.ClaimRewardStatusResponse
import my.com.selmezo.hotlink.model.DealTransactionResponse
import my.com.selmezo.hotlink.model.Reward
import my.com.selmezo.maxishotlinkui.ui.internet.purchase.PassPurchaseFragment
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.landing.RewardsRevampLandingFragment
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.deals.DealDetailsFragment
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.rewardsearch.RewardsRevampSearchFragment
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.PREPAID
import testing.clickableWith
import testing.gateway
import testing.gatewayFacade
import testing.idleMainUntil
import testing.openMyRewards
import testing.recording
import testing.signedInToken
import testing.signIn
import testing.top
import testing.viewsOf

/** Rewards, vouchers and deals through the gateway stand-in, signed in, from the rewards landing a user opens. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    /**
     * Created with each test instance, before start signs in; tests seed and read its per-line
     * state through state.line with the line's number.
     */
    private val gateway = gateway()
    /**
     * Both lateinit fields are set only by start, so touching nav, screen, open or tap before
     * start throws UninitializedPropertyAccessException.
     */
    private lateinit var nav: NavController
    private lateinit var host: NavHostFragment

    /**
     * Clears the global Koin context after each test, so the next test's app starts without one
     * left over.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Signs in before the activity is built so that it starts signed in; setup() runs the activity
     * through create, start and resume, and idling lets the first navigation commit before the nav
     * host is looked up.
     */
    private fun start(msisdn: String = PREPAID) {
        signIn(msisdn)
        val activity = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws ClassCastException if fragmentContainer holds anything other than a
        // NavHostFragment.
        host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        nav = host.navController
    }

    /**
     * Idling after navigate lets the new fragment be created and become the primary navigation
     * fragment that screen reads.
     */
    private fun open(id: Int) {
        nav.navigate(id)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Re-read on every access, so after a navigation it returns the new destination's fragment;
     * the !! throws while the host has no primary fragment.
     */
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    /** Waits until the screen shows the text, and returns what it shows. */
    private fun shows(text: String): List<String> {
        // Waits on the condition, then re-reads and asserts, so a wait that ends without a match
        // fails with the list of texts actually shown in the message.
        idleMainUntil { texts(screen.requireView()).any { text in it } }
        return texts(screen.requireView()).also { assertTrue("$text not in $it", it.any { t -> text in t }) }
    }

    /** Clicks the nearest clickable view that holds the text (within the view [within] gives). */
    private fun tap(text: String, within: () -> View = { screen.requireView() }) {
        // Tapping waits for the text first, so a screen that is still loading cannot be searched
        // too early.
        shows(text)
        // Searches depth first and tries children before the view itself, so the deepest visible
        // view with a click listener whose texts contain the string wins, and hidden or gone
        // subtrees are skipped; for a clickable label inside a clickable card, the label is
        // returned.
        fun find(view: View): View? = if (view.visibility != View.VISIBLE) null
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
                ?: view.takeIf { texts(it).any { t -> text in t } && it.hasOnClickListeners() }
        // Fallback that climbs from a view through its parents to the first one with a click
        // listener, giving null once it passes the root.
        fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else (view.parent as? View)?.let { clickable(it) }
        // within() is called again for the fallback, so a lambda that looks the view up afresh
        // gets the current view both times.
        val target = find(within())
            ?: clickable(leaf(within(), text)!!)
        // The leaf !! fails if no TextView holds the text at all, and this !! fails if nothing on
        // the path up has a listener; idling afterwards runs any navigation or observer update
        // that the click posted.
        target!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The row whose binding holds a view model of the type. */
    private fun row(type: Class<*>, view: View): View? = if (view.visibility != View.VISIBLE) null
        else DataBindingUtil.getBinding<ViewDataBinding>(view)?.takeIf { b ->
            generateSequence<Class<*>>(b.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .any { f -> f.isAccessible = true; type.isInstance(f.get(b)) } }?.let { view }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(type, g.getChildAt(it)) } }

    /**
     * Returns the first TextView, in depth-first order, whose text contains the string, hidden or
     * not, unlike texts; null when none matches.
     */
    private fun leaf(view: View, text: String): View? = if (view is TextView && text in view.text.toString()) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { leaf(g.getChildAt(it), text) } }

    /**
     * Gathers the texts of visible TextViews in depth-first order, and a hidden ViewGroup hides
     * its whole subtree; Buttons and CheckBoxes are TextViews, so their labels are included.
     */
    private fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theLandingShowsTheDealsAndWhatsHot() {
        start()
        open(R.id.rewardsLandingFragment)
        shows("Free coffee")
        // The flash tile shows the voucher's short title beside its countdown: the hours, minutes and seconds to its end.
        shows("RM2 off passes")
        // Reads every text under the title's parent; for a countdown at 5 h 7 min 9 s the first
        // three entries would be 05, 07 and 09, each matching two digits.
        val tile = texts(leaf(screen.requireView(), "RM2 off passes")!!.parent as View)
        assertTrue(tile.toString(), tile.take(3).all { it.matches(Regex("\\d{2}")) })
    }

    @Test
    fun theWhatsHotPagesCarryTheTimesOfTheLoadTheyShow() {
        start()
        open(R.id.rewardsLandingFragment)
        // The cast fails unless the landing fragment is the current screen.
        val viewModel = (screen as RewardsRevampLandingFragment).viewModel
        // Waits until page one has items, because whatsHotItems is null before the load and the !!
        // below would throw.
        idleMainUntil { viewModel.whatsHotItems.value?.pageOne?.rewardItems.orEmpty().isNotEmpty() }
        // The first page must carry the same server time and device fetch time that the view model
        // recorded for this load.
        assertEquals(viewModel.serverDateTime.value, viewModel.whatsHotItems.value!!.pageOne.serverDateTime)
        assertEquals(viewModel.whatsHotFetchTime.value, viewModel.whatsHotItems.value!!.deviceTime)
    }

    @Test
    fun aVoucherCodeOfABarcodeFormatNotKnownGetsNoBarcode() {
        // Only the format string matters here: one that createVoucherBarcode does not handle
        // yields null rather than an exception.
        assertNull(createVoucherBarcode("QRCODE", "D501-43", 0))
    }

    /** Opens the What's Hot tile with the title, as its click does. */
    private fun openWhatsHot(title: String) {
        val landing = screen as RewardsRevampLandingFragment
        // Waits until the loaded rewards include the title; single below then throws if two
        // rewards share it.
        idleMainUntil { landing.viewModel.reward.value.orEmpty().any { it.title == title } }
        // Calls the view model's handler directly instead of finding the tile in the view tree.
        landing.viewModel.showRewardItems(landing.viewModel.reward.value!!.single { it.title == title })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCategoryTappedListsItsDealWhoseRowOpensItAndItsPriceBuysIt() {
        start()
        open(R.id.rewardsLandingFragment)
        tap("Entertainment")
        // The row is only its picture: it shows once the picture is loaded.
        val shownRow = { row(RewardViewModel::class.java, screen.requireView())?.takeIf { it.isShown && it.width > 0 && it.height > 0 } }
        // A row with zero width or height counts as not shown, so the wait covers layout after the
        // picture loads.
        idleMainUntil { shownRow() != null }
        // The selected category keeps its name in the strip.
        assertTrue(leaf(screen.requireView(), "Entertainment")!!.isShown)
        // The row is clicked directly because it holds no text for tap to match.
        shownRow()!!.performClick()
        // Uses as? because the list screen is still current until the navigation commits.
        idleMainUntil { (screen as? DealDetailsFragment)?.viewModel?.details?.value != null }
        assertEquals("Cinema ticket", (screen as DealDetailsFragment).viewModel.dealName.value)
        // Its price button opens the purchase screen: agreed and confirmed, the order takes the RM5 off the line's 2500 sen
        // and gives the line the deal's code.
        tap("RM5.0")
        idleMainUntil { screen is PassPurchaseFragment }
        // The first CheckBox on the purchase screen is ticked before the RM5.00 tap.
        viewsOf(screen.requireView(), CheckBox::class.java).first().performClick()
        tap("RM5.00")
        (screen as PassPurchaseFragment).onDialogNegative("dialogSos")
        // The order completes asynchronously, so the test waits for the gateway to record the
        // download before it checks credit.
        idleMainUntil { gateway.state.line(PREPAID)!!.list("downloadedDeals").isNotEmpty() }
        // 2500 sen of credit less the RM5 price of 500 sen leaves 2000.
        assertEquals(2000, gateway.state.line(PREPAID)!!.int("credit"))
    }

    @Test
    fun aClaimedVoucherShowsUnderMyRewards() {
        start()
        open(R.id.rewardsLandingFragment)
        openWhatsHot("RM2 off any internet pass")
        // The tile's handler navigates to the voucher details destination.
        assertEquals(R.id.voucherDetailFragment, nav.currentDestination?.id)
        tap("Claim Now")
        // The claim runs asynchronously; My rewards is opened only after the gateway has stored
        // it, so the list loads with the voucher.
        idleMainUntil { gateway.state.line(PREPAID)!!.list("claimedVouchers").isNotEmpty() }
        host.openMyRewards()
        shows("RM2 off any internet pass")
    }

    @Test
    fun aWhatsHotTileTappedClaimsItsVoucherForItsPoints() {
        start()
        open(R.id.rewardsLandingFragment)
        // The tile shows the voucher's short title, not the full one used in
        // aClaimedVoucherShowsUnderMyRewards.
        tap("RM2 off passes")
        assertEquals(R.id.voucherDetailFragment, nav.currentDestination?.id)
        tap("Claim Now")
        // The claim costs the voucher's 200 points of the line's 800.
        idleMainUntil { gateway.state.line(PREPAID)!!.int("rewardPoints") != 800 }
        assertEquals(600, gateway.state.line(PREPAID)!!.int("rewardPoints"))
    }

    @Test
    fun aDownloadedDealOpensFromMyRewards() {
        start()
        // Seeded after start but before My rewards opens, so the list loads this download without
        // any purchase.
        gateway.state.line(PREPAID)!!.list("downloadedDeals") += mutableMapOf<String, Any?>("transactionId" to 43, "dealId" to 501,
            "status" to 0, "downloadedAt" to 1767225600000, "voucherCode" to "D501-43")
        host.openMyRewards()
        // My rewards lists the download twice, as a claimed deal and as a downloaded deal: the downloaded deal's row is tapped.
        idleMainUntil { row(DownloadDealsItemViewModel::class.java, screen.requireView()) != null }
        // The within lambda limits the search to the download row, because the title also appears
        // in the claimed-deals row.
        tap("Free coffee") { row(DownloadDealsItemViewModel::class.java, screen.requireView())!! }
        assertEquals(R.id.dealDetailsFragment, nav.currentDestination?.id)
        // The details screen's binding shows none of its texts yet: the loaded deal is read from its view model.
        idleMainUntil { (screen as DealDetailsFragment).viewModel.details.value != null }
        assertEquals("Free coffee", (screen as DealDetailsFragment).viewModel.dealName.value)
    }

    @Test
    fun aUsedVoucherLeavesMyRewards() {
        start()
        // Seeds one CLAIMED voucher as the only entry, so index 0 below refers to it.
        gateway.state.line(PREPAID)!!.list("claimedVouchers") +=
            mutableMapOf<String, Any?>("transactionId" to 42, "voucherId" to 702, "status" to "CLAIMED", "claimAt" to "2026-12-01")
        host.openMyRewards()
        tap("1GB free data")
        tap("Redeem Now")
        // Redeeming is asynchronous; the wait ends once the gateway has marked the seeded voucher
        // USED.
        idleMainUntil { (gateway.state.line(PREPAID)!!.list("claimedVouchers")[0] as Map<*, *>)["status"] == "USED" }
        host.openMyRewards()
        // Reopening My rewards reloads it: the empty-state text must show and none of the texts
        // may name the used voucher.
        assertTrue(shows("No rewards").none { "1GB free data" in it })
    }

    @Test
    fun aSearchFromMyRewardsPopUpBarFindsTheCoffeeDeal() {
        start()
        // Seeding a voucher gives My rewards a row, which the list needs before it can scroll.
        gateway.state.line(PREPAID)!!.list("claimedVouchers") +=
            mutableMapOf<String, Any?>("transactionId" to 42, "voucherId" to 702, "status" to "CLAIMED", "claimAt" to "2026-12-01")
        open(R.id.rewardsLandingFragment)
        // The landing's deals are shown before My rewards is opened.
        shows("Free coffee")
        host.openMyRewards()
        shows("1GB free data")
        // Scrolling the list down and back up shows the pop-up bar, whose tap opens the search.
        val list = DataBindingUtil.getBinding<ListHeaderBinding2>(screen.requireView())!!.list
        // Each poll advances the main looper clock by 20 ms so that delayed work runs, until the
        // list can scroll down.
        idleMainUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list.canScrollVertically(1) }
        // Scrolls down 100 and back up 50, ending 50 down with an upward move, which the pop-up
        // bar needs in order to show.
        list.scrollBy(0, 100)
        list.scrollBy(0, -50)
        // The bar is searched from the window's decor view, not only from the screen's view.
        val window = screen.requireActivity().window.decorView
        idleMainUntil { leaf(window, "Search rewards")?.isShown == true }
        (leaf(window, "Search rewards")!!.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // getBinding returns null unless the root's binding is a ListSearchBinding, so the !!
        // fails if the search screen did not open.
        val search = DataBindingUtil.getBinding<ListSearchBinding>(screen.requireView())!!
        search.queryInput.setText("coffee")
        // Exactly one adapter item is expected for the query.
        idleMainUntil { search.resultList.adapter?.itemCount == 1 }
        assertEquals("Free coffee", ((screen as RewardsRevampSearchFragment).viewModel.results.value!!.single() as Reward).title)
        // The result row is the deal's picture: it shows with a size once loaded, and its tap opens the deal.
        val shownRow = { search.resultList.getChildAt(0)?.takeIf { it.isShown && it.width > 0 && it.height > 0 } }
        // Same 20 ms clock steps as above, so the picture loads and the row gets a size.
        idleMainUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); shownRow() != null }
        shownRow()!!.performClick()
        idleMainUntil { (screen as? DealDetailsFragment)?.viewModel?.details?.value != null }
        assertEquals("Free coffee", (screen as DealDetailsFragment).viewModel.dealName.value)
    }

    @Test
    fun theFilterSheetsOptionRowsShowAndItsButtonAppliesTheOption() {
        start()
        open(R.id.rewardsLandingFragment)
        shows("Entertainment")
        // The strip's first entry is the filter icon; its sheet lists the options, each a row with a size, and Apply.
        val icon = viewsOf(screen.requireView(), ImageView::class.java).first { it.contentDescription == "Filter" && it.isShown }
        // Starts at the icon itself and climbs to the first view with a click listener, which
        // opens the sheet.
        generateSequence<View>(icon) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The option row is looked up under host.top() and must have a size before it is clicked.
        val row = { clickableWith(host.top().requireView(), "Lowest price")?.takeIf { it.width > 0 && it.height > 0 } }
        idleMainUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); row() != null }
        row()!!.performClick()
        // single throws unless exactly one Button reads Apply.
        viewsOf(host.top().requireView(), Button::class.java).single { it.text == "Apply" }.performClick()
        // Applying the option ends back on the landing destination.
        idleMainUntil { nav.currentDestination?.id == R.id.rewardsLandingFragment }
        assertEquals(R.id.rewardsLandingFragment, nav.currentDestination?.id)
    }

    @Test
    fun theHowToStepLetsTheMainLooperIdle() {
        start()
        open(R.id.rewardsHowFragment)
        // Runs two seconds of main-looper time; the test passes only if that returns and the
        // destination is still the how-to step.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(R.id.rewardsHowFragment, nav.currentDestination?.id)
    }

    @Test
    fun aDealRedeemedOnItsCodeScreenClosesWithoutTheMarkAsUsedPrompt() {
        val calls = mutableListOf<String>()
        // The view model is built directly with a gateway facade over a MockWebServer that is
        // never started or given responses.
        val viewModel = DealVoucherCodeViewModel(RuntimeEnvironment.getApplication(), gatewayFacade(MockWebServer()))
        // The recording navigator appends each call's name, such as "isFromRewards()", to calls.
        viewModel.setNavigator(recording<LandingPageQuickLinkItemNavigator>(calls))
        // Hands a transaction response straight to the callback, as if the network call had
        // returned it.
        viewModel.DealTransactionCallback(signedInToken()).handleTransactionResponse(DealTransactionResponse("43", 1))
        viewModel.onCloseClicked(View(RuntimeEnvironment.getApplication()))
        // Exactly these two calls in this order: no prompt call comes between the rewards check
        // and navigating back.
        assertEquals(calls.toString(), listOf("isFromRewards()", "navigateBack()"), calls)
    }

    @Test
    fun aCodeStillPendingWithNoStoredPollingLimitsEndsInClaimFailed() {
        val calls = mutableListOf<String>()
        val viewModel = DealVoucherCodeViewModel(RuntimeEnvironment.getApplication(), gatewayFacade(MockWebServer()))
        viewModel.setNavigator(recording<LandingPageQuickLinkItemNavigator>(calls))
        // A status response whose optional fields are all null gives the callback no stored
        // polling limits to keep polling with.
        viewModel.ClaimRewardStatusCallback(signedInToken()).handleClaimStatus(ClaimRewardStatusResponse(0, null, null, null))
        // The claim-failed screen must be the only navigator call.
        assertEquals(listOf("showClaimFailed()"), calls)
    }
}
