/*
 * Drives the app under Robolectric from launch through the number screen and the TAC screen to
 * home, against a local gateway that records SMS codes and session tokens. The screen property
 * reads the nav host's primary navigation fragment, and the helpers find views by walking the view
 * tree, so each step clicks whatever the current screen shows. Every action is followed by
 * idleMainUntil, which waits for a screen or a text before any assertion. The activity must be
 * built, through openNumberScreen or directly, before screen, type or submit are read.
 */
package my.com.selmezo.hotlink

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.preferences.PreferenceStore
import app.ui.binding.DashboardBinding
import my.com.selmezo.maxishotlinkui.login.MicroserviceTokenFragment
import my.com.selmezo.maxishotlinkui.login.TacFragment
import my.com.selmezo.maxishotlinkui.login.landing.LandingPageFragment
import my.com.selmezo.maxishotlinkui.ui.home.HomeFragment
import my.com.selmezo.maxishotlinkui.ui.lanrelix.more.LanreLixMoreDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.PREPAID
import testing.gateway
import testing.idleMainUntil
import testing.signIn

/** Sign-in from the landing page through the number and TAC screens to home, against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * A fresh gateway is created for each test method, because JUnit builds a new instance per
     * test, so SMS codes and tokens never carry over between tests.
     */
    private val gateway = gateway()
    /**
     * Set by openNumberScreen or by the logout test; reading screen before either of them throws,
     * because the property is still uninitialised.
     */
    private lateinit var activity: RevampMainActivity
    /**
     * Null while the nav host has no primary fragment, such as during a transition; the cast
     * throws if fragmentContainer holds anything other than a NavHostFragment.
     */
    private val screen: Fragment?
        get() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Clears the global Koin context the app started, so the next test's application can start it
     * again from nothing.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun thePrepaidLineSignsInWithItsSmsCodeAndHomeShowsItsCredit() {
        // The line is stored with the 60 country prefix, but the number field takes the local
        // part; for example, 60198765432 becomes 198765432.
        enterNumber(PREPAID.removePrefix("60"))
        // getValue throws if the gateway recorded no SMS for the line, so the test fails here if
        // the number step sent no code.
        enterCode(gateway.state.sms.getValue(PREPAID))
        // Waits for the balance text, not just for HomeFragment, because the credit is filled in
        // after the screen appears; 2500 sen is shown as RM25.00.
        idleMainUntil { (screen as? HomeFragment)?.binding?.balanceText?.text?.toString() == "RM25.00" }
        assertEquals("RM25.00", (screen as HomeFragment).binding.balanceText.text.toString())
        // A non-empty prepaidToken in the preferences shows that the session was stored, not only
        // displayed.
        assertTrue(PreferenceStore.getString(RuntimeEnvironment.getApplication(), "prepaidToken", "").isNotEmpty())
    }

    @Test
    fun aWrongCodeShowsTheGatewaysErrorOnTheTacScreen() {
        enterNumber(PREPAID.removePrefix("60"))
        // Picks a code that is sure to differ from the one sent: 111111 if the real code is
        // 000000, otherwise 000000.
        enterCode(if (gateway.state.sms.getValue(PREPAID) == "000000") "111111" else "000000")
        idleMainUntil { "The code is not correct. Please try again." in texts() }
        // A rejected code keeps the user on the TAC screen rather than moving them on.
        assertTrue(screen is TacFragment)
        assertTrue("The code is not correct. Please try again." in texts())
    }

    @Test
    fun anInvalidNumberKeepsSubmitOffAndAnUnknownOneShowsTheViolation() {
        openNumberScreen()
        // Six digits are too short for a number, so the screen keeps the submit button disabled;
        // the nine-digit number below is accepted by the form but unknown to the gateway.
        type("812345")
        assertFalse(submit().isEnabled)
        type("123000000")
        submit().performClick()
        idleMainUntil { "This number is not registered with us. Please check the number and try again." in texts() }
        assertTrue("This number is not registered with us. Please check the number and try again." in texts())
        // The violation is shown in place; the user is not sent on to the TAC screen.
        assertTrue(screen is MicroserviceTokenFragment)
    }

    @Test
    fun logoutFromTheMoreScreenEndsTheSessionAndLandsOnTheLandingPage() {
        // Signing in before the activity is built makes the app start with a session and open home
        // instead of the landing page.
        signIn(PREPAID)
        activity = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        idleMainUntil { screen is HomeFragment }
        // The bottom navigation's More tab, then its "Log out" row.
        activity.binding!!.bottomNav.selectedItemId = R.id.lanreLixMoreDetailFragment
        // isResumed is required as well, so that the More screen's view exists and its rows take
        // clicks.
        idleMainUntil { screen is LanreLixMoreDetailFragment && screen?.isResumed == true }
        // single throws unless exactly one text view reads Log out, which catches a duplicated
        // row.
        views<TextView>(screen!!.requireView()).single { it.text == "Log out" }.performClick()
        // The row opens a confirmation dialog whose own Log out button sits in a dialog window,
        // outside the screen's view tree, so it is found through dialogButtons.
        idleMainUntil { dialogButtons().any { it.text == "Log out" } }
        dialogButtons().single { it.text == "Log out" }.performClick()
        idleMainUntil { screen is LandingPageFragment }
        assertTrue(screen is LandingPageFragment)
        // An empty token set shows that the logout call reached the gateway, not just that the app
        // cleared itself locally.
        assertTrue(gateway.state.tokens.isEmpty())
        assertEquals("", PreferenceStore.getString(RuntimeEnvironment.getApplication(), "prepaidToken", ""))
    }

    private fun openNumberScreen() {
        activity = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        idleMainUntil { screen is LandingPageFragment }
        ((screen as LandingPageFragment).binding as DashboardBinding).cardTop.performClick()
        idleMainUntil { screen is MicroserviceTokenFragment && screen?.isResumed == true }
    }

    private fun enterNumber(number: String) {
        openNumberScreen()
        type(number)
        submit().performClick()
        // Waiting for isResumed makes sure the TAC screen's single EditText and Button exist
        // before enterCode types into them.
        idleMainUntil { screen is TacFragment && screen?.isResumed == true }
    }

    private fun enterCode(code: String) {
        type(code)
        submit().performClick()
    }

    /**
     * single throws if the current screen has no EditText or more than one, so this relies on each
     * sign-in screen having exactly one field.
     */
    private fun type(text: String) = views<EditText>(screen!!.requireView()).single().setText(text)
    private fun submit() = views<Button>(screen!!.requireView()).single()

    private inline fun <reified T : View> views(view: View): List<T> = all(view).filterIsInstance<T>()
    /**
     * Lists the view and then its descendants depth-first, in pre-order; a view that is not a
     * ViewGroup gives just itself.
     */
    private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Recurses into every child fragment manager, because dialogs can be added under the nav host
     * or a screen rather than under the activity.
     */
    private fun dialogButtons(fm: FragmentManager = activity.supportFragmentManager): List<Button> = fm.fragments.flatMap { f ->
        listOfNotNull((f as? DialogFragment)?.dialog?.window?.decorView).flatMap { views<Button>(it) } + dialogButtons(f.childFragmentManager)
    }

    /** The texts of every screen and dialog shown. */
    private fun texts(fm: FragmentManager = activity.supportFragmentManager): List<String> = fm.fragments.flatMap { f ->
        listOfNotNull(f.view, (f as? DialogFragment)?.dialog?.window?.decorView).flatMap { v -> views<TextView>(v).map { it.text.toString() } } +
            texts(f.childFragmentManager)
    }
}
