/*
 * Checks the account tab, the More screen and the maintenance screen of an app started after
 * signIn against the gateway. A test passes by what the screen shows, by the url argument handed
 * to the next destination, or by a stored preference. accountTab and pageFromAccountTab share one
 * setup: read the line's rate-plan name from gateway state, sign in, start the app and open the
 * account tab. Rows are tapped only after that plan name shows, so the line's data is loaded
 * first. Preferences a test needs are written before startApp so they are in place when the
 * screens open.
 */
package my.com.selmezo.hotlink

import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import app.preferences.PreferenceStore
import app.resources2.ResourceIdsPrimary2
import app.ui.binding.DetailBinding4
import my.com.selmezo.maxishotlinkui.ui.lanrelix.LanreLixFragment
import my.com.selmezo.maxishotlinkui.ui.lanrelix.more.LanreLixMoreDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.POSTPAID
import testing.PREPAID
import testing.clickableWith
import testing.gateway
import testing.idleMainUntil
import testing.open
import testing.screen
import testing.shownTexts
import testing.signIn
import testing.startApp
import testing.texts
import testing.top
import testing.viewsOf

/** The maintenance screen and the More screen's self-serve links, signed in through the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun tearDown() {
        // Clears the global Koin context so the next test's app can start its own.
        stopKoin()
    }

    @Test
    fun theMaintenanceScreenOpensWithTheStoredMaintenanceText() {
        gateway()
        signIn(POSTPAID)
        // Written before the app starts, so the maintenance screen can show it when it opens.
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "maintenanceTitle", "Planned upgrade tonight")
        val screen = startApp().open(R.id.maintenanceFragment)
        // The screen must have reached resumed, not only been created.
        assertTrue(screen.isResumed)
        assertTrue(texts(screen.view).toString(), "Planned upgrade tonight" in texts(screen.view))
    }

    @Test
    fun theAccountScreensProfileLinkOpensTheLinesSelfServePage() {
        // The profile link is the showMoreButton of the account tab's DetailBinding4.
        val url = pageFromAccountTab(POSTPAID) { (it.binding as DetailBinding4).showMoreButton }
        // The address must carry the signed-in line's msisdn in its query.
        assertTrue(url, url.contains("/prod/selfserve/profile?msisdn=$POSTPAID&account="))
    }

    /** The address of the page that the Account tab opens when [row] of the signed-in [line]'s loaded tab is tapped. */
    private fun pageFromAccountTab(line: String, row: (LanreLixFragment) -> android.view.View?): String {
        // This helper creates the gateway itself, and reads the plan name before signing in so the
        // wait below knows the text to expect.
        val plan = gateway().state.line(line)!!.str("ratePlanName")
        signIn(line)
        val host = startApp()
        val account = host.open(R.id.lanreLixFragment) as LanreLixFragment
        // Waits for the plan text, which shows the line is loaded, and for the row lambda to find
        // its view.
        idleMainUntil { (account.binding as DetailBinding4).ratePlanView.text.toString() == plan && row(account) != null }
        row(account)!!.performClick()
        // Any destination other than the account tab ends the wait.
        idleMainUntil { host.navController.currentDestination?.id != R.id.lanreLixFragment }
        // The url argument of the new destination, or an empty string if there is none, so asserts
        // fail on the URL rather than with a null.
        return host.navController.currentBackStackEntry?.arguments?.getString("url").orEmpty()
    }

    @Test
    fun theAccountScreensEInvoiceRowOpensTheGatewaysPageForTheLinesBillingOffer() {
        // single throws unless exactly one TextView reads exactly e-Invoice.
        val url = pageFromAccountTab(POSTPAID) { viewsOf(it.view, android.widget.TextView::class.java).single { v -> v.text == "e-Invoice" } }
        assertTrue(url, url.contains("/prod/selfserve/e-invoice?msisdn=$POSTPAID&account=2000002&plan=3001&"))
    }

    @Test
    fun theAccountTabsMyDevicesRowOpensTheDevicesPageOfThisDevice() {
        // The lambda can return null, in which case the wait in pageFromAccountTab keeps going
        // until it finds the row.
        val url = pageFromAccountTab(PREPAID) { testing.clickableWith(it.requireView(), "My devices") }
        assertTrue(url, url.contains("device=3f2c8a91d04b7e65"))
    }

    @Test
    fun thePostpaidAccountTabsEStatementRowOpensTheBillScreenWithTheLinesStatements() {
        val (host, account) = accountTab(POSTPAID)
        clickableWith(account.requireView(), "E-Statement")!!.performClick()
        // The statement list is read from host.top(), and the wait ends once a statement's date
        // shows.
        idleMainUntil { "28 Oct 2026" in texts(host.top().view) }
        assertEquals(R.id.billFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theAccountTabsFaqIconOpensTheFaqPage() {
        val (host, account) = accountTab(PREPAID)
        // The first shown ImageButton with a click listener is the FAQ icon.
        viewsOf(account.view, android.widget.ImageButton::class.java).first { it.isShown && it.hasOnClickListeners() }.performClick()
        // The FAQ opens outside the app, so the check reads the data of the next activity intent
        // the shadow activity recorded.
        assertEquals("https://www.example.com/faq", shadowOf(host.requireActivity()).nextStartedActivity?.dataString)
    }

    @Test
    fun moreOpenSourceLicencesLoadsTheBundledPageNamingTheLibraries() {
        gateway()
        signIn(PREPAID)
        val host = startApp()
        val more = host.open(R.id.lanreLixMoreDetailFragment)
        testing.clickableWith(more.requireView(), "Open source licences")!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.licensesFragment }
        // The shadow WebView gives the last URL loaded, and single throws unless the screen holds
        // exactly one WebView.
        val url = shadowOf(viewsOf(host.screen().view, android.webkit.WebView::class.java).single()).lastLoadedUrl
        // Removing the android_asset prefix leaves the path under the APK's assets, which is then
        // read as text.
        val page = host.requireActivity().assets.open(url.removePrefix("file:///android_asset/")).bufferedReader().readText()
        assertTrue(page, "Retrofit" in page && "Apache License, Version 2.0" in page)
    }

    @Test
    fun thePrepaidAccountTabShowsTheLinesPlanAndItsRows() {
        val (host, account) = accountTab(PREPAID)
        // Only texts that are actually shown count, so rows that exist but are hidden are
        // excluded.
        val shown = shownTexts(account.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Account", "Payment method", "Usage history", "Services", "Plans", "Support", "Store locator")))
        // The prepaid tab must not show a Profile row.
        assertFalse(shown.toString(), "Profile" in shown)
        // No dialog, at any depth of the fragment tree, may hold a Button.
        assertTrue(dialogButtons(host.requireActivity().supportFragmentManager).isEmpty())
    }

    @Test
    fun theTutorialRowsEntryPointsTopUpGoesHomeAndOnToTopUp() {
        // The stored tutorial config marks only the prepaid top-up entry as active, with a
        // re-entry duration of 0.
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "TutorialEnabled", """{"isActive":{"prepaid":{"home":false,"topup":true,"internet":false,"rewards":false,"lanreLix":false},""" +
            """"postpaid":{"home":false,"bill":false,"internet":false,"rewards":false,"lanreLix":false}},"reEntryDuration":0,""" +
            """"announcement":{"dismiss":false,"active":false,"0":{"title":"","message":""},"1":{"title":"","message":""}}}""")
        val (host, account) = accountTab(PREPAID)
        clickableWith(account.requireView(), "Hotlink app tutorial")!!.performClick()
        // Waits for the tutorial screen's "Go to top up" entry to become clickable.
        idleMainUntil { clickableWith(host.screen().requireView(), "Go to top up") != null }
        clickableWith(host.screen().requireView(), "Go to top up")!!.performClick()
        // The entry goes home first and then on to top up, so the wait is for the final
        // destination.
        idleMainUntil { host.navController.currentDestination?.id == R.id.reloadFragment }
        assertEquals(R.id.reloadFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun confirmingTheNotificationsPromptTurnsNotificationsOff() {
        gateway()
        signIn(POSTPAID)
        val host = startApp()
        val more = host.open(R.id.lanreLixMoreDetailFragment) as LanreLixMoreDetailFragment
        // Calls the toggle handler directly with false, as switching notifications off would.
        more.onNotificationsToggled(false)
        // The prompt is ready once dialogs hold two Buttons; the last one found is the confirm
        // button.
        idleMainUntil { dialogButtons(host.requireActivity().supportFragmentManager).size == 2 }
        val confirm = dialogButtons(host.requireActivity().supportFragmentManager).last()
        // The confirm label is compared with the app's own string resource, so the check holds in
        // any locale.
        assertEquals(more.getString(ResourceIdsPrimary2.confirmLabel), confirm.text.toString())
        confirm.performClick()
        // Defaults to true, so a missing preference counts as still on, and the wait ends only
        // once false is stored.
        idleMainUntil { !PreferenceStore.getBoolean(RuntimeEnvironment.getApplication(), "insiderOptIn", true) }
        assertFalse(PreferenceStore.getBoolean(RuntimeEnvironment.getApplication(), "insiderOptIn", true))
    }

    @Test
    fun theMoreScreensLanguageRowOpensThePickerAndShowsThePickedLanguage() {
        gateway()
        signIn(PREPAID)
        val host = startApp()
        val more = host.open(R.id.lanreLixMoreDetailFragment)
        // The language row shows the current language's name and is clicked by it.
        idleMainUntil { testing.clickableWith(more.requireView(), "English (United States)") != null }
        testing.clickableWith(more.requireView(), "English (United States)")!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.languagePickerFragment }
        viewsOf(host.screen().view, android.widget.RadioButton::class.java).single { it.text == "Bahasa Melayu" }.performClick()
        // navigateUp returns to the More screen, which must then show the picked language under
        // its English name.
        host.navController.navigateUp()
        idleMainUntil { "Malay" in shownTexts(host.screen().requireView()) }
        assertTrue(shownTexts(host.screen().requireView()).toString(), "Malay" in shownTexts(host.screen().requireView()))
    }

    /** The signed-in [line]'s Account tab once it shows the line's plan, with the app's nav host. */
    private fun accountTab(line: String): Pair<NavHostFragment, Fragment> {
        // Same setup as pageFromAccountTab: the plan name is read before sign-in and awaited on
        // the tab.
        val plan = gateway().state.line(line)!!.str("ratePlanName")
        signIn(line)
        val host = startApp()
        val account = host.open(R.id.lanreLixFragment)
        idleMainUntil { plan in shownTexts(account.requireView()) }
        return host to account
    }

    /**
     * Collects the Buttons of every dialog window in the tree, recursing into child fragment
     * managers; a fragment that is not a DialogFragment hands viewsOf a null root.
     */
    private fun dialogButtons(fm: FragmentManager): List<Button> = fm.fragments.flatMap { f ->
        viewsOf((f as? DialogFragment)?.dialog?.window?.decorView, Button::class.java) + dialogButtons(f.childFragmentManager)
    }
}
