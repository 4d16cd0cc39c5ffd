/*
 * Runs the prepaid line's top-up tasks against a local gateway under Robolectric: sharing credit
 * with a TAC, paying on a web page, redeeming a ticket, and an SOS advance. open signs the line
 * in, builds the activity and navigates the nav host to a destination, and it must run first,
 * because it sets the token and host that every other helper reads. The helpers find text and
 * buttons by walking the views of all added fragments under the host, and idleMainUntil waits for
 * each result. creditBalance asks the API for the balance in sen, so expectations are worked from
 * the line's starting 2500 sen.
 */
package my.com.selmezo.hotlink

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.ApiFacade
import kotlinx.coroutines.runBlocking
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.maxishotlinkui.ui.selfcare.topup.maxispay.MaxisPayWebFragment
import my.com.selmezo.maxishotlinkui.ui.selfcare.topup.ticket.TopUpTicketFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.POSTPAID
import testing.PREPAID
import testing.idleMainUntil
import topupsuccess.TopUpSuccessDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Top-up jobs of the prepaid line through the gateway stand-in: share a top-up with its TAC, a payment, a ticket. */
@RunWith(RobolectricTestRunner::class)
class TopUpTest {

    /**
     * Created per test method, so the line credits and SMS codes that one test changes never reach
     * another.
     */
    private val gateway = testing.gateway()
    /**
     * Set in open; creditBalance throws if it runs before open because the property is still
     * uninitialised.
     */
    private lateinit var token: MicroserviceToken
    /**
     * Set in open; every view lookup and navigation goes through this host's child fragment
     * manager.
     */
    private lateinit var host: NavHostFragment

    @Before
    fun logToOutput() {
        // Sends the app's Log output to standard output, so a failing run shows what the app
        // logged.
        ShadowLog.stream = System.out
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun sharingATopUpAsksForTheTacFromTheSmsThenMovesTheCredit() {
        openTopUpAndShare()
        // Prefixing an x makes the TAC wrong while keeping the real code to hand for the retry.
        confirm(tac = "x" + gateway.state.sms.getValue(PREPAID))
        see("The TAC is not correct. Please try again.")

        // The retry happens on the same TAC screen; confirm pauses first, so the second tap is not
        // swallowed by the guard.
        confirm(tac = gateway.state.sms.getValue(PREPAID))
        // The confirmation names the recipient with its country prefix and the amount as 3.0.
        idleMainUntil { shownTexts().any { "60198765432" in it && "3.0" in it } }
        assertTrue(shownTexts().any { "60198765432" in it && "3.0" in it })
        // RM3 is 300 sen, so the sender drops from 2500 to 2200 sen.
        assertEquals(2500 - 300, creditBalance())
        // The recipient's credit ends at the 300 sen that was shared.
        assertEquals(300, gateway.state.line(POSTPAID)!!.int("credit"))
    }

    @Test
    fun sharingMoreThanTheCreditShowsTheViolation() {
        // 200 sen is below the 300 sen share, so the gateway refuses it after the TAC.
        gateway.state.line(PREPAID)!!["credit"] = 200
        openTopUpAndShare()
        confirm(tac = gateway.state.sms.getValue(PREPAID))
        see("You don't have enough credit to share RM3.")
        // Refused shares leave the balance untouched.
        assertEquals(200, creditBalance())
    }

    @Test
    fun payingOnThePaymentPageCreditsTheLineAndReturnsHomeWhichShowsTheSuccessDialog() {
        open(R.id.homeFragment)
        // Goes straight to the payment amount screen from home, instead of through the top-up
        // screen.
        host.navController.navigate(R.id.paymentAmountFragment)
        see("10")
        tap("10")
        tap("Submit")
        payOnThePage()
        // Looked up again on every call, because the success dialog is added later to the home
        // screen's own child manager; the lambda gives null until it is shown.
        val success = { (host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.firstOrNull { it is TopUpSuccessDialog } as? TopUpSuccessDialog)?.dialog?.window?.decorView }
        idleMainUntil { "Your top-up was successful" in testing.texts(success()) }
        // On failure the message lists the texts that were found, which makes a wrong dialog easy
        // to spot.
        assertTrue(testing.texts(success()).toString(), "Your top-up was successful" in testing.texts(success()))
    }

    @Test
    fun theInternetTabsTopUpOfferLeadsToTopUpWhoseCardRowOpensThePaymentSheet() {
        open(R.id.productDestination)
        see("Top up RM10, get 1GB")
        testing.clickableWith(host.requireView(), "Top up RM10, get 1GB")!!.performClick()
        // Waits for the destination and for the card row, because the reload screen fills its
        // payment options after it appears.
        idleMainUntil { host.navController.currentDestination?.id == R.id.reloadFragment && "Credit/Debit Card" in shownTexts() }
        // The top-up screen shows the starting credit of 2500 sen as RM25.00.
        see("RM25.00")

        testing.clickableWith(host.requireView(), "Credit/Debit Card")!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.paymentAmountFragment }
        assertEquals(R.id.paymentAmountFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theSavedCardsQuickTopUpPaysItsAmountOnThePaymentPage() {
        open(R.id.reloadFragment)
        // The saved card row with 4242 appears only after the saved cards load, so the test waits
        // for it rather than clicking at once.
        idleMainUntil { testing.clickableWith(host.requireView(), "4242") != null }
        testing.clickableWith(host.requireView(), "4242")!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.paymentAmountFragment }
        // The card row was just tapped, so Submit needs the guard window to pass first.
        pause()
        tap("Submit")
        payOnThePage()
    }

    /** Pays the payment the sheet opened on the stand-in's page (RM10): the credit rises and the app returns home. */
    private fun payOnThePage() {
        idleMainUntil { host.navController.currentDestination?.id == R.id.maxisPayWebFragment }
        val web = (host.childFragmentManager.primaryNavigationFragment as MaxisPayWebFragment).binding.webView
        // The fragment loads its URL after it appears, so the test waits until the shadow has
        // recorded one.
        idleMainUntil { shadowOf(web).lastLoadedUrl != null }

        // The web view does not run pages here: the page is read and its form sent as the web view would.
        val page = shadowOf(web).lastLoadedUrl
        // Fetches the page over real HTTP to check that it is for RM10 and for the prepaid line.
        assertTrue("Top up RM10 to $PREPAID" in URL(page).readText())
        // Sends an empty POST to the same URL as the page's form would, and reads the response,
        // which carries the return URL.
        val paid = (URL(page).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; outputStream.close(); inputStream.reader().readText()
        }
        // Takes everything after url= up to the next double quote; the non-null assertion throws
        // if the response has no such URL.
        val returnUrl = Regex("url=([^\"]+)").find(paid)!!.groupValues[1]
        // True means the app's WebViewClient takes over the return URL instead of loading it, and
        // that is what starts the navigation home.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, returnUrl))
        idleMainUntil { host.navController.currentDestination?.id == R.id.homeFragment }

        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
        // RM10 is 1000 sen, so the credit rises from 2500 to 3500 sen.
        assertEquals(2500 + 1000, creditBalance())
    }

    @Test
    fun aTicketCreditsItsAmountOnceAndAWrongPinShowsTheViolation() {
        open(R.id.topUpTicketFragment)
        // The ticket sheet is added on top, so it is the last fragment in the host's child
        // manager.
        val sheet = host.childFragmentManager.fragments.last() as TopUpTicketFragment
        // The label is empty until the balance loads, so the test waits for text before comparing.
        idleMainUntil { sheet.binding.labelView.text.isNotEmpty() }
        assertEquals("Your balance: RM25.00", sheet.binding.labelView.text.toString())
        views<EditText>().single().setText("1111 2222 3333 4440")
        tap("Submit")
        // The first number is refused and the sheet stays open for another try.
        see("This ticket number is not valid or has been used.")

        // The second Submit comes right after the first, so the guard window has to pass.
        pause()
        views<EditText>().single().setText("1111 2222 3333 4444")
        tap("Submit")
        see("Top-up successful")
        // Only the accepted ticket is credited: 2500 plus 1000 gives 3500 sen, and the refused one
        // adds nothing.
        assertEquals(2500 + 1000, creditBalance())
    }

    @Test
    fun theTicketSheetsCloseButtonClosesItWithoutATopUp() {
        open(R.id.topUpTicketFragment)
        val sheet = host.childFragmentManager.fragments.last() as TopUpTicketFragment
        idleMainUntil { sheet.binding.labelView.text.isNotEmpty() }
        sheet.binding.iconButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A closed sheet is removed from its manager, and no success text appears because nothing
        // was submitted.
        assertFalse(sheet.isAdded)
        assertFalse(shownTexts().toString(), "Top-up successful" in shownTexts())
    }

    @Test
    fun anSosTopUpAdvancesCreditOnceUntilItIsPaidBack() {
        open(R.id.sosTopUpFragment)
        see("RM3")
        (views<TextView>().first { it.text.toString() == "RM3" }.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Presses the first visible button of the topmost fragment, which confirms the chosen
        // amount.
        all(host.childFragmentManager.fragments.last().requireView()).filterIsInstance<Button>().first { it.visibility == View.VISIBLE }.performClick()
        idleMainUntil { shownTexts().any { it.startsWith("The following credit will be added") } }
        assertTrue(shownTexts().toString(), shownTexts().any { it.startsWith("The following credit will be added") })
        // The advance adds 300 sen to the 2500 sen credit.
        assertEquals(2500 + 300, creditBalance())

        // Leaves and re-enters the SOS screen; while the advance is unpaid, the screen now asks
        // for it to be settled instead of offering another.
        host.navController.popBackStack()
        host.navController.navigate(R.id.sosTopUpFragment)
        see("Please top up to settle your earlier SOS top-up first.")
    }

    /** Signs the prepaid line in, opens the app and goes to the destination. */
    private fun open(destination: Int) {
        // Signing in before the activity is built makes the app start with a session rather than
        // on the landing page.
        token = testing.signIn(PREPAID)
        val activity = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // Idling lets the nav graph reach its start destination before navigate is called on it.
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigate(destination)
        // Lets the new destination create its views and start its loads before the caller looks
        // for them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The top-up screen (its quick top-ups from the stand-in), then share RM3 to the postpaid line: the TAC step. */
    private fun openTopUpAndShare() {
        open(R.id.reloadFragment)
        // RM10 among the quick top-ups shows that the screen has loaded before the share link is
        // tapped.
        see("RM10")
        tap("Share a top-up with another number")
        see("3")
        // The recipient is typed in local form; the confirmation later shows it with the 60
        // prefix.
        views<EditText>().single().setText("0198765432")
        tap("3")
        // The last visible button outside any RecyclerView is the screen's proceed button, not one
        // of the amount chips in the list.
        views<Button>().last { it.visibility == View.VISIBLE && it.parent !is RecyclerView }.performClick()
        // Waits for the TAC field as well as the destination, because confirm needs that single
        // EditText.
        idleMainUntil { host.navController.currentDestination?.id == R.id.shareATopUpTacFragment && views<EditText>().isNotEmpty() }
        assertEquals(R.id.shareATopUpTacFragment, host.navController.currentDestination?.id)
    }

    /** Types the TAC into the TAC step and confirms. */
    private fun confirm(tac: String) {
        // single throws unless the TAC screen has exactly one field.
        views<EditText>().single().setText(tac)
        pause()
        // Pausing before the tap keeps Confirm from being dropped as a double tap when it follows
        // an earlier tap closely.
        tap("Confirm")
    }

    /** The next credit balance answer for the line (what the home screen reads). */
    private fun creditBalance(): Int = runBlocking {
        // Reads the balance through the same ApiFacade the app gets from Koin, so it shows what
        // the gateway now holds; the non-null assertions throw on an empty answer.
        KoinJavaComponent.get<ApiFacade>(ApiFacade::class.java).getCreditBalance(token).body()!!.responseData!!.balance
    }

    /** Lets the buttons' double-tap guard (500 ms) pass. */
    private fun pause() {
        // Both the real clock and the main looper's clock move past 600 ms, so the guard passes
        // whichever of the two it reads.
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** Waits until a view shows the text. */
    private fun see(text: String) {
        idleMainUntil { text in shownTexts() }
        // On failure the message lists the visible texts and the current destination.
        assertTrue("No \"$text\" in ${shownTexts()} at ${host.navController.currentDestination}", text in shownTexts())
    }

    private fun tap(text: String) {
        // Idling first runs pending work, so the view list is current; the first view whose text
        // matches exactly is clicked, and a missing text throws.
        shadowOf(Looper.getMainLooper()).idle()
        views<TextView>().first { it.text.toString() == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The views of every fragment shown (screens, sheets and dialogs). */
    private fun roots(manager: FragmentManager = host.childFragmentManager): List<View> =
        manager.fragments.filter { it.isAdded }.flatMap { f: Fragment -> listOfNotNull(f.view) + roots(f.childFragmentManager) }

    /**
     * Walks every view of every added fragment, including sheets and dialogs, under the host.
     */
    private inline fun <reified T : View> views(): List<T> = roots().flatMap { all(it) }.filterIsInstance<T>()

    /**
     * Lists the view and then its descendants depth-first, in pre-order.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Every TextView's text, in tree order; buttons count too, because Button is a TextView.
     */
    private fun shownTexts(): List<String> = views<TextView>().map { it.text.toString() }
}
