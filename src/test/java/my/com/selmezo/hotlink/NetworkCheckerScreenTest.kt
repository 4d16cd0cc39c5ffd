/*
 * Drives the network checker screens inside a running RevampMainActivity for the PREPAID and
 * POSTPAID lines. It checks each user action against what the gateway's state holds for that line
 * afterwards. openChecker is the usual entry: it signs in, starts the activity, opens the checker
 * and waits until the list has as many rows as the line's savedLocations, so later row taps have
 * rows to hit. The host field set there is what screen and list read, so a test must open the app
 * before using them. Most views are found by walking the tree with find and clickable rather than
 * by id.
 */
package my.com.selmezo.hotlink

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.DateUtils
import app.location.NetworkCheckerViewModel
import com.google.android.gms.maps.model.LatLng
import my.com.selmezo.maxishotlinkui.ui.selfcare.networkchecker.NetworkCheckerFragment
import app.dialog.AlertDialogResult
import app.favouritelocation.SaveLocationFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.POSTPAID
import testing.PREPAID
import testing.gateway
import testing.idleMainUntil
import testing.open
import testing.signIn
import testing.shownTexts

/** The network checker through the gateway stand-in: the line's saved locations (at most two), the outage check, the geocoder. */
@RunWith(RobolectricTestRunner::class)
class NetworkCheckerScreenTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own gateway, set up before
     * signIn or the activity runs.
     */
    private val gateway = gateway()
    private lateinit var host: NavHostFragment
    /**
     * The primary navigation fragment is the fragment destination currently shown, so this follows
     * every navigation; the !! throws while none is shown.
     */
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    @After
    fun tearDown() = stopKoin()

    /** Opens the checker signed in and waits for the line's saved locations. */
    private fun openChecker(msisdn: String): NetworkCheckerFragment {
        signIn(msisdn)
        val activity = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // Runs the queued main-thread work so the NavHostFragment has its graph before the
        // navigate call below.
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigate(R.id.networkCheckerFragment)
        // The expected row count comes from the gateway's own data: two for POSTPAID and one for
        // PREPAID in the tests below.
        val saved = gateway.state.line(msisdn)!!.list("savedLocations").size
        // list() may give null before the checker's RecyclerView exists, and the nullable chain
        // keeps the wait going instead of throwing.
        idleMainUntil { list()?.adapter?.itemCount == saved }
        assertEquals(saved, list()!!.adapter!!.itemCount)
        // The cast throws if the navigation left a different fragment on top.
        return screen as NetworkCheckerFragment
    }

    /** A prepaid line's checker, its "No mobile signal" guide, then "Still not working" to the report form. */
    private fun openReportFromTheGuide() {
        openChecker(PREPAID)
        host.navController.navigate(R.id.troubleshootFragment)
        idleMainUntil { testing.clickableWith(screen.requireView(), "No mobile signal") != null }
        testing.clickableWith(screen.requireView(), "No mobile signal")!!.performClick()
        idleMainUntil { "Still not working? Report the issue" in shownTexts(screen.requireView()) }
        testing.clickableWith(screen.requireView(), "Still not working")!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.reportIssueFragment }
    }

    /** The user names the app and the place, and describes the issue; the form sends it as the signed-in line. Returns the case the stand-in took. */
    private fun sendTheReport(): Map<*, *> {
        val form = screen.requireView()
        // Fills every EditText on the form: the AutoCompleteTextView, itself an EditText, gets the
        // app name and each other field gets the description, so the check has to be by type.
        testing.viewsOf(form, android.widget.EditText::class.java).forEach { it.setText(if (it is android.widget.AutoCompleteTextView) "Youtube" else "No signal indoors") }
        // Lets the form react to the new text before the send button is looked for.
        shadowOf(Looper.getMainLooper()).idle()
        // The first enabled, shown Button in tree order is taken as the send button.
        find(Button::class.java, form) { it.isEnabled && it.isShown }!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.networkCheckerFragment }
        // single() throws unless the line holds exactly one reported case, so a test may send only
        // one report.
        return gateway.state.line(PREPAID)!!.list("reportedCases").single() as Map<*, *>
    }

    /**
     * Finds the first RecyclerView under the current screen, so it means the checker's list, the
     * manage list or the search results, depending on which screen is on top.
     */
    private fun list() = find(RecyclerView::class.java, screen.requireView())

    @Test
    fun theAccountTabsNetworkCheckerRowOpensTheCheckerOnAPhoneWithPlayServices() {
        signIn(PREPAID)
        host = testing.startApp()
        // Goes through the account tab's row instead of navigating straight to the checker, so the
        // row's own navigation is what gets checked.
        val account = host.open(R.id.lanreLixFragment).requireView()
        idleMainUntil { testing.clickableWith(account, "Network checker") != null }
        testing.clickableWith(account, "Network checker")!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.networkCheckerFragment }
        assertEquals(R.id.networkCheckerFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun withTwoSavedLocationsSavingAnotherShowsTheLimitPopUpInsteadOfTheSaveScreen() {
        // POSTPAID starts with two saved locations, the limit named in the class comment, which is
        // what makes another save show the pop-up.
        val checker = openChecker(POSTPAID)

        // The user taps the second saved location, then, with a check's details shown, taps "Save location".
        clickable(list()!!.getChildAt(1))!!.performClick()
        // Expanding the details through the view model shows the part holding "Save location"
        // without tapping any toggle.
        checker.getViewModel<NetworkCheckerViewModel>().detailsExpanded.value = true
        shadowOf(Looper.getMainLooper()).idle()
        find(Button::class.java, checker.requireView()) { it.text == "Save location" }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The cast throws if no fragment has this tag, so a missing pop-up fails here before the
        // asserts run.
        val popUp = checker.childFragmentManager.findFragmentByTag("dialogLocationLimit") as DialogFragment
        assertTrue(popUp.isAdded)
        // Staying on the checker shows the save screen was not opened.
        assertEquals(R.id.networkCheckerFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun checkingASavedLocationShowsThePlannedOutageOfItsArea() {
        val checker = openChecker(POSTPAID)
        // The first saved location is in Petaling Jaya, which has a planned outage.
        clickable(list()!!.getChildAt(0))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        testing.clickableWith(checker.requireView(), "Check network")!!.performClick()
        // The check result comes back through the gateway, so the test waits on the outage text
        // rather than idling once.
        idleMainUntil { "Outage reported" in shownTexts(checker.requireView()) }
        checker.getViewModel<NetworkCheckerViewModel>().detailsExpanded.value = true
        shadowOf(Looper.getMainLooper()).idle()
        // startsWith allows further text after the outage window.
        assertTrue(shownTexts(checker.requireView()).any { it.startsWith("Planned maintenance in Petaling Jaya from 2026-12-20 01:00 to 2026-12-20 05:00") })
    }

    @Test
    fun withNoOutageTheTroubleshootButtonOpensTheTroubleshootingGuide() {
        val checker = openChecker(PREPAID)
        // The saved location is in Kuala Lumpur, which has no outage.
        clickable(list()!!.getChildAt(0))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        testing.clickableWith(checker.requireView(), "Check network")!!.performClick()
        idleMainUntil { "No outage reported" in shownTexts(checker.requireView()) }
        find(Button::class.java, checker.requireView()) { it.text == "Troubleshoot" }!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.troubleshootFragment }
        assertEquals(R.id.troubleshootFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun savingTheCurrentLocationTakesItsPlaceFromTheGeocoder() {
        // Granted before openChecker, so the permission is already held when the checker starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val checker = openChecker(PREPAID)
        // The device's location fix lands near Petaling Jaya; the user saves it.
        val model = checker.getViewModel<NetworkCheckerViewModel>()
        // Sets the position on the view model directly, in place of a device location fix.
        model.latLng.value = LatLng(3.1080, 101.6070)
        model.detailsExpanded.value = true
        shadowOf(Looper.getMainLooper()).idle()
        find(Button::class.java, checker.requireView()) { it.text == "Save location" }!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.saveLocationFragment }
        // The geocoder named the point by its nearest place.
        val location = SaveLocationFragmentArgs.fromBundle(host.navController.currentBackStackEntry!!.arguments!!).favouriteLocation
        assertEquals("place-pj", location?.placeId)
    }

    @Test
    fun savingASecondLocationAddsItToTheLineAndReturnsToTheChecker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val checker = openChecker(PREPAID)
        // The user picks the saved location, saves it again under another type.
        clickable(list()!!.getChildAt(0))!!.performClick()
        checker.getViewModel<NetworkCheckerViewModel>().detailsExpanded.value = true
        shadowOf(Looper.getMainLooper()).idle()
        find(Button::class.java, checker.requireView()) { it.text == "Save location" }!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.saveLocationFragment }
        // Spinner index 2 is the type that comes back as "Office" in the saved list below.
        find(Spinner::class.java, screen.requireView())!!.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        // The save control on this screen is an enabled TextView with a click listener, not a
        // Button, so find looks for that.
        find(TextView::class.java, screen.requireView()) { it.hasOnClickListeners() && it.isEnabled }!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.networkCheckerFragment }

        // Each saved entry is reduced to its placeId and type, in the gateway's list order with
        // the new entry last.
        val saved = gateway.state.line(PREPAID)!!.list("savedLocations").map { (it as Map<*, *>).let { l -> l["placeId"] to l["type"] } }
        // Same place twice: the PREPAID line keeps its "Home" entry and gains an "Office" one.
        assertEquals(listOf("place-klcc" to "Home", "place-klcc" to "Office"), saved)
        assertEquals(R.id.networkCheckerFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun thePlaceTitleSearchesThePlacesServiceAndThePickBecomesThePlaceToSave() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val checker = openChecker(PREPAID)
        clickable(list()!!.getChildAt(0))!!.performClick()
        checker.getViewModel<NetworkCheckerViewModel>().detailsExpanded.value = true
        shadowOf(Looper.getMainLooper()).idle()
        find(Button::class.java, checker.requireView()) { it.text == "Save location" }!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.saveLocationFragment }
        // Tapping the title opens the place search.
        screen.requireView().findViewById<View>(R.id.locationTitle)!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.searchLocationFragment }
        // The stand-in's places service predicts from the places its geocoder answers; the user picks George Town.
        find(android.widget.EditText::class.java, screen.requireView())!!.setText("george")
        // childCount counts rows laid out, not the adapter's items, so a row is on screen before
        // getChildAt(0) runs.
        idleMainUntil { (list()?.childCount ?: 0) > 0 }
        clickable(list()!!.getChildAt(0))!!.performClick()
        // screen.view can be null while navigating back, so the check gives false then.
        idleMainUntil { screen.view?.let { "George Town, Pulau Pinang" in shownTexts(it) } == true }
        assertTrue(shownTexts(screen.requireView()).toString(), "George Town, Pulau Pinang" in shownTexts(screen.requireView()))
        // Saved, the pick takes its coordinates from the phone's geocoder.
        find(Spinner::class.java, screen.requireView())!!.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        testing.clickableWith(screen.requireView(), "Save location")!!.performClick()
        // PREPAID starts with one saved location, so two entries means the pick was saved.
        idleMainUntil { gateway.state.line(PREPAID)!!.list("savedLocations").size == 2 }
        val saved = gateway.state.line(PREPAID)!!.list("savedLocations").last() as Map<*, *>
        // placeId and coordinates are joined into one string so a single assert shows them
        // together on failure.
        assertEquals("place-penang 5.4141,100.3288", "${saved["placeId"]} ${saved["latitude"]},${saved["longitude"]}")
    }

    @Test
    fun removingASavedLocationDeletesItFromTheLine() {
        openChecker(POSTPAID)
        host.navController.navigate(R.id.manageLocationFragment)
        // The manage screen lists both of POSTPAID's saved locations.
        idleMainUntil { list()?.adapter?.itemCount == 2 }
        clickable(list()!!.getChildAt(0))!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.saveLocationFragment }
        // The remove icon asks first: its last button confirms.
        find(View::class.java, screen.requireView()) { it.contentDescription == "Remove favourite location" }!!.performClick()
        // The prompt lives in the save screen's child fragment manager under this tag.
        idleMainUntil { screen.childFragmentManager.findFragmentByTag("DIALOG_REMOVE_LOCATION") != null }
        val prompt = screen.childFragmentManager.findFragmentByTag("DIALOG_REMOVE_LOCATION") as androidx.fragment.app.Fragment
        testing.viewsOf(prompt.requireView(), android.widget.Button::class.java).last().performClick()
        idleMainUntil { gateway.state.line(POSTPAID)!!.list("savedLocations").size == 1 }
        // Removing the first row leaves only place-klcc.
        assertEquals(listOf("place-klcc"), gateway.state.line(POSTPAID)!!.list("savedLocations").map { (it as Map<*, *>)["placeId"] })
    }

    @Test
    fun aGuidesStillNotWorkingOpensTheReportThatTheStandInTakesAsACaseOfTheLine() {
        openReportFromTheGuide()
        val case = sendTheReport()
        // The case's descriptionAttributes must carry the PREPAID number, and the case as a whole
        // must carry the typed description.
        assertTrue(case.toString(), PREPAID in case["descriptionAttributes"].toString() && "No signal indoors" in case.toString())
    }

    @Test
    fun theReportSendsTheDayAndTimePickedInAnEarlierMonth() {
        openReportFromTheGuide()
        // The pickers set a day 40 days back, at 09:30.
        val picked = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, -40) }
        val pickers = screen as reportissue.DateTimePickerListener
        // Calendar.MONTH is zero-based like DatePickerDialog's month argument, so it is passed on
        // unchanged.
        pickers.onDateSet(null, picked.get(java.util.Calendar.YEAR), picked.get(java.util.Calendar.MONTH), picked.get(java.util.Calendar.DAY_OF_MONTH))
        pickers.onTimeSet(null, 9, 30)
        val case = sendTheReport()
        // The time part is fixed because onTimeSet got 9 and 30, which the case is expected to
        // carry as 09:30AM after the date in d MMM yyyy form.
        val sent = DateUtils.formatWith(picked.time, "d MMM yyyy") + ", 09:30AM"
        assertTrue(case.toString(), sent in case["descriptionAttributes"].toString())
    }

    @Test
    fun stillNotWorkingAfterTheStepsOpensTheReportWhoseCaseStatusIsTheLinesCasesPage() {
        openChecker(POSTPAID)
        host.navController.navigate(R.id.troubleshootStepsFragment)
        idleMainUntil { host.navController.currentDestination?.id == R.id.troubleshootStepsFragment }
        // "Still not working" leads on to the issue report.
        screen.getViewModel<troubleshoot.TroubleshootStepsViewModel>().onContactClicked(screen.requireView())
        idleMainUntil { host.navController.currentDestination?.id == R.id.reportIssueFragment }
        assertEquals(R.id.reportIssueFragment, host.navController.currentDestination?.id)

        // With the case status asked for, its button opens the line's cases page from the gateway.
        host.navController.navigate(R.id.reportIssueFragment, androidx.core.os.bundleOf("isShowCheckCaseStatus" to true))
        // screen.view can be null right after navigate, so the lambda gives false instead of
        // throwing.
        idleMainUntil { find(Button::class.java, screen.view ?: return@idleMainUntil false) { it.isEnabled && it.isShown } != null }
        find(Button::class.java, screen.requireView()) { it.isEnabled && it.isShown }!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.webViewFragment }
        val url = host.navController.currentBackStackEntry!!.arguments!!.getString("url")!!
        // The url must start with the gateway's cases address carrying the POSTPAID line's
        // accountNo from the gateway state.
        assertTrue(url, url.startsWith("https://gateway.example/cases?account=" + gateway.state.line(POSTPAID)!!.str("accountNo")))
    }

    /**
     * Depth-first, pre-order search: the view itself is tested first, then each child in index
     * order, and the first view of the type that passes match wins; null when none does.
     */
    private fun <V : View> find(type: Class<V>, view: View, match: (V) -> Boolean = { true }): V? =
        type.takeIf { it.isInstance(view) }?.cast(view)?.takeIf(match)
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(type, g.getChildAt(it), match) } }

    /**
     * Returns the view itself when it has click listeners, else the first such descendant in
     * pre-order, or null.
     */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
}
