/*
 * Runs eSIM flows end to end in Robolectric against the gateway built by testing.gateway(). The
 * tests both seed and read that gateway's state: SMS codes, line records and kept lists. Each test
 * signs a line in and opens RevampMainActivity, then reaches a screen through open or through the
 * app's own navigation. It drives the screen by tapping views found by text or type and waits with
 * idleMainUntil for asynchronous results. Assertions check both what the screen shows and what the
 * gateway state recorded, such as credit, registration status and retries. dialog, positive,
 * button and find locate prompts and views in the current screen's hierarchy.
 */
package my.com.selmezo.hotlink

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.preferences.PreferenceStore
import app.dialog.AlertDialogResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.POSTPAID
import testing.clickableWith
import testing.PREPAID
import testing.gateway
import testing.idleMainUntil
import testing.signIn
import testing.shownTexts
import java.time.Duration

/** eSIM jobs through the gateway stand-in, from the screens a user opens. */
@RunWith(RobolectricTestRunner::class)
class ESimTest {

    /**
     * Built once per test instance, before any test body runs. Its state is what the tests seed
     * and later inspect.
     */
    private val gateway = gateway()

    /**
     * Koin's context is global, so stopping it after each test keeps one test's definitions from
     * carrying into the next.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Set by open or startApp. nav and screen read it on every access, so they always follow the
     * current back stack.
     */
    private lateinit var host: NavHostFragment
    private val nav: NavController get() = host.navController
    /**
     * Throws if the host has no primary navigation fragment, as before the first screen is
     * attached.
     */
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * Signs the line in before the activity is built, so the app starts signed in. It then
     * navigates directly to the destination and waits until the controller reports it.
     */
    private fun open(msisdn: String, destination: Int) {
        signIn(msisdn)
        val activity = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        idleMainUntil { true }
        nav.navigate(destination)
        idleMainUntil { nav.currentDestination?.id == destination }
    }

    @Test
    fun convertingToESimVerifiesTheTacTakesTheChargeFromCreditAndReadiesTheDownload() {
        open(PREPAID, R.id.convertToESimFragment)
        // The line's SIM info: a physical SIM that may convert, and its email.
        idleMainUntil { "Convert to eSIM" in shownTexts(screen.requireView()) }
        assertTrue(shownTexts(screen.requireView()).toString(), "aina@example.com" in shownTexts(screen.requireView()))
        button(screen.requireView(), "Convert to eSIM")!!.performClick()
        // The convert tap shows its prompt as a DialogFragment under the screen's child fragment
        // manager, which is where dialog looks.
        idleMainUntil { dialog(screen) != null }
        // Keeps the code the gateway holds for the line before confirming, so the wait below can
        // tell when a new TAC has been sent.
        val signInCode = gateway.state.sms[PREPAID]
        positive(dialog(screen)!!)
        idleMainUntil { nav.currentDestination?.id == R.id.eSimTacVerificationFragment }

        // The TAC went out as an SMS; a wrong one shows the gateway's violation.
        idleMainUntil { gateway.state.sms[PREPAID] != signInCode }
        val tac = screen.requireView()
        // Types whichever of two fixed codes differs from the sent TAC, so the first attempt
        // always fails. For example, if the TAC is 000000, it types 111111.
        find(EditText::class.java, tac)!!.setText(if (gateway.state.sms[PREPAID] == "000000") "111111" else "000000")
        find(Button::class.java, tac)!!.performClick()
        idleMainUntil { "The TAC is not correct. Please try again." in shownTexts(tac) }
        // getValue throws if the gateway holds no SMS for the line. It cannot be empty here,
        // because the wait above saw a code.
        find(EditText::class.java, tac)!!.setText(gateway.state.sms.getValue(PREPAID))
        find(Button::class.java, tac)!!.performClick()
        // A correct TAC sends the app back to the convert screen, which then prompts for the
        // charge.
        idleMainUntil { nav.currentDestination?.id == R.id.convertToESimFragment }

        // Back on the convert screen the charge is confirmed ("Proceed", the option prompt's confirming text); activation
        // takes it and the download is ready.
        idleMainUntil { dialog(screen) != null }
        button(dialog(screen)!!.requireView(), "Proceed")!!.performClick()
        idleMainUntil { "Download eSIM" in shownTexts(screen.requireView()) }
        // Reads the line's credit from gateway state after activation, to check that the charge
        // was taken from it.
        assertEquals(1500, gateway.state.line(PREPAID)!!.int("credit"))
    }

    @Test
    fun theAccountTabsESimRowOpensTheConvertScreenForAnEligibleLine() {
        // The row shows where the stored configuration enables eSIM replacement for the line's kind.
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "eSimReplacementEnabled", """{"prepaid":true,"postpaid":false}""")
        // The device checklist, its texts keyed "0", "1", "2" as ESimCheckList.Title declares them.
        val os = """{"0":"{os} {osMinVersion}","1":"{os} {osMinVersion} or later","2":"{os} {osMinVersion}"}"""
        // One osVersion checklist item with a minimum of Android 11 (SDK 30). The expected
        // "Android 11 or later" is the "{os} {osMinVersion} or later" template filled from these
        // properties.
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "eSimChecklist", """{"checklist":[{"type":"osVersion","isShow":{"purchase":true,"replacement":true},
            "title":$os,"subtitle":$os,"detailSubtitle":$os,"description":$os,"properties":{"androidMinSdkInt":30,"androidMinVersion":"11","iosMinVersion":"16"}}],
            "incompatible":{"title":$os,"description":$os}}""")
        signIn(PREPAID)
        // startApp returns the host, so nav and screen work for this test without open.
        host = testing.startApp()
        idleMainUntil { host.childFragmentManager.primaryNavigationFragment is my.com.selmezo.maxishotlinkui.ui.home.HomeFragment }
        nav.navigate(R.id.lanreLixFragment)
        // Waits for the row to be visible, not just present in the hierarchy, before tapping it.
        idleMainUntil { clickableWith(screen.requireView(), "eSIM management")?.isShown == true }
        clickableWith(screen.requireView(), "eSIM management")!!.performClick()
        idleMainUntil { nav.currentDestination?.id == R.id.convertToESimFragment }
        idleMainUntil { "Android 11 or later" in shownTexts(screen.requireView()) }
        assertTrue(shownTexts(screen.requireView()).toString(), "Android 11 or later" in shownTexts(screen.requireView()))
    }

    @Test
    fun aFailedDownloadReportsItsOutcomeAndMailsTheManualInstallationGuide() {
        // The postpaid line's seeded registration is already ready to download, so the convert
        // screen offers the download at once.
        open(POSTPAID, R.id.convertToESimFragment)
        // The line's eSIM is ready: the screen offers its download, which this device cannot install.
        idleMainUntil { "Download eSIM" in shownTexts(screen.requireView()) }
        button(screen.requireView(), "Download eSIM")!!.performClick()
        idleMainUntil { nav.currentDestination?.id == R.id.simReplacementInstallationFragment }
        idleMainUntil { "Installation failed" in shownTexts(screen.requireView()) }
        // Holds the gateway's own map, so the wait below sees the status the gateway writes into
        // it. The cast fails if the first registration is not a map.
        val registration = gateway.state.line(POSTPAID)!!.list("eSimRegistrations")[0] as Map<*, *>
        idleMainUntil { registration["eSimStatus"] == "INSTALL_FAILED" }
        assertEquals("INSTALL_FAILED", registration["eSimStatus"])

        // Cancel on the failure screen is what triggers the manual guide mail checked below.
        button(screen.requireView(), "Cancel")!!.performClick()
        idleMainUntil { "Manual installation" in shownTexts(screen.requireView()) }
        // The list kept under "esimGuideEmails" must hold exactly one address, the line's, so the
        // guide was mailed once.
        assertEquals(listOf("badrul@example.com"), gateway.state.kept("esimGuideEmails") { mutableListOf<String>() })
    }

    @Test
    fun afterTheGuideIsMailedTheInstallationsManualStepOpensTheManualInstallationScreen() {
        // A new line's registration as the landing page stores it from its download link.
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "eSimDaftarData", """{"eSimRegId":"ES2001","eSimStatus":"DOWNLOAD_READY",
            "msisdn":"60198765432","activationCode":"LPA:1${'$'}smdp.gateway.example${'$'}ORD2001","ratePlanName":"Postpaid 68",
            "eSimErrorStatusCode":null,"eSimErrorStatusMessage":null,"authorization":"ES2001-auth","eSimRegType":"NEW_REGISTRATION"}""")
        // Opens the installation screen directly. It works from the registration stored under
        // "eSimDaftarData" above, not from a convert flow.
        open(POSTPAID, R.id.eSimInstallationFragment)
        // This phone's eSIM service is off, so the installation fails; Cancel mails the manual guide.
        idleMainUntil { "Installation failed" in shownTexts(screen.requireView()) }
        button(screen.requireView(), "Cancel")!!.performClick()
        idleMainUntil { "Installation unsuccessful" in shownTexts(screen.requireView()) }
        // The button takes one tap per half second.
        Thread.sleep(600)
        // Thread.sleep moves wall-clock time and idleFor moves the looper clock, each by 600 ms.
        // The half-second tap limit has passed on either clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        button(screen.requireView(), "Go to dashboard")!!.performClick()
        // After the guide is mailed, this button leads to the alternative installation screen
        // rather than the dashboard.
        idleMainUntil { nav.currentDestination?.id == R.id.eSimInstallationAlternativeFragment }
        assertEquals(R.id.eSimInstallationAlternativeFragment, nav.currentDestination?.id)
        // It shows the registration to install by hand.
        idleMainUntil { "ES2001" in shownTexts(screen.requireView()) }
        assertTrue(shownTexts(screen.requireView()).toString(), "ES2001" in shownTexts(screen.requireView()))
    }

    @Test
    fun aRetryableFailedDownloadGetsANewActivationCode() {
        // The unchecked cast lets the test edit the gateway's registration in place before the
        // screen loads it.
        @Suppress("UNCHECKED_CAST")
        val registration = gateway.state.line(POSTPAID)!!.list("eSimRegistrations")[0] as MutableMap<String, Any?>
        registration["eSimStatus"] = "INSTALL_FAILED"
        // The failed status plus the retryable flag are what make the convert screen offer a
        // retry.
        registration["isRetryable"] = true
        // The old code is remembered so the wait below can detect that a new one was issued.
        val code = registration["activationCode"]
        open(POSTPAID, R.id.convertToESimFragment)
        // Accepts either label and takes the first one shown. The lambda re-reads the view on each
        // call.
        val retry = { shownTexts(screen.requireView()).firstOrNull { it == "Retry" || it == "Try again" } }
        idleMainUntil { retry() != null }
        button(screen.requireView(), retry()!!)!!.performClick()
        // Once the code changes, the registration must be ready again with one retry counted.
        idleMainUntil { registration["activationCode"] != code }
        assertEquals("DOWNLOAD_READY", registration["eSimStatus"])
        assertEquals(1, registration["retries"])
    }

    @Test
    fun aboutESimShowsItsSteps() {
        // About eSIM needs no gateway setup beyond sign-in; the test only checks that its price
        // step is shown.
        open(PREPAID, R.id.aboutESimFragment)
        idleMainUntil { "Price" in shownTexts(screen.requireView()) }
        assertTrue(shownTexts(screen.requireView()).toString(), "Price" in shownTexts(screen.requireView()))
    }

    /**
     * Looks only under the fragment's child fragment manager and returns the most recently added
     * DialogFragment, or null if none is shown.
     */
    private fun dialog(fragment: Fragment) = fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    /** Confirms a prompt: taps its last button, the positive one. */
    private fun positive(dialog: DialogFragment) {
        // Relies on the positive button being the last Button that viewsOf returns for the dialog.
        testing.viewsOf(dialog.requireView(), android.widget.Button::class.java).last().performClick()
    }

    /**
     * Matches on exact text, and only views with a click listener. Button is a TextView, so
     * buttons match too. The search is depth-first, first match wins.
     */
    private fun button(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text && view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it), text) } }

    /**
     * Same depth-first search as in the TAC step test: the view itself if it is of the type, else
     * the first matching descendant, else null.
     */
    private fun <V : View> find(type: Class<V>, view: View): V? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(type, g.getChildAt(it)) } }
}
