/*
 * Drives the main activity on a 360 by 740 dp phone the way a user would: from the landing screen,
 * through sign-in by number and SMS code, to home, then across every bottom tab. Before each
 * touch, checked() waits for controls to get a size and fails with every control that untouchable
 * reports, each tagged with the class of the fragment on top. The window that checked() returns is
 * then what touch acts on. The screen property reads the nav host's primary fragment, so each wait
 * keys on which fragment is on top and resumed.
 */
package my.com.selmezo.hotlink

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import my.com.selmezo.maxishotlinkui.login.MicroserviceTokenFragment
import my.com.selmezo.maxishotlinkui.login.TacFragment
import my.com.selmezo.maxishotlinkui.login.landing.LandingPageFragment
import my.com.selmezo.maxishotlinkui.ui.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.PREPAID
import testing.controls
import testing.describe
import testing.gateway
import testing.idleMainUntil
import testing.phone
import testing.shownViews
import testing.texts
import testing.touch
import testing.untouchable

/** The way in from the start on a phone of 360 by 740 dp, by touch: sign-in, then each tab; every control shown can be touched. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneScreenTest {

    /**
     * Created when the test instance is built, so it exists before the activity starts; its state
     * is read later for the code sent to the prepaid number.
     */
    private val gateway = gateway()
    private lateinit var activity: RevampMainActivity
    /**
     * Read on each access, so it always follows the activity set by the test.
     */
    private val root: View get() = activity.window.decorView
    /**
     * The cast fails if fragmentContainer holds anything but a NavHostFragment; the result is null
     * while no primary navigation fragment is set, which keeps the waits below polling.
     */
    private val screen: Fragment?
        get() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Koin is stopped after each test so the next activity can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun signingInAndOpeningEachTabReachesEveryControlByTouch() {
        phone()
        activity = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        idleMainUntil { screen is LandingPageFragment }
        // checked() runs first, so the landing screen is verified before the touch; when several
        // controls read "Log in", the last one in controls order is touched.
        touch(checked(), controls(root).last { "Log in" in texts(it) })
        idleMainUntil { screen is MicroserviceTokenFragment && screen?.isResumed == true }
        // removePrefix drops a leading "60" only when present, so the field gets the number
        // without it.
        enter(PREPAID.removePrefix("60"))
        idleMainUntil { screen is TacFragment && screen?.isResumed == true }
        // getValue throws if no code was recorded for PREPAID, so a missing SMS fails here rather
        // than in a later wait.
        enter(gateway.state.sms.getValue(PREPAID))
        // The safe-call chain yields null until home is bound, so the wait goes on until the
        // balance is drawn, not merely until home is on top.
        idleMainUntil { (screen as? HomeFragment)?.binding?.balanceText?.text?.toString() == "RM25.00" }
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        // Tabs are visited in menu order, and each one is checked before it is touched.
        for (i in 0 until tabs.menu.size()) {
            val tab = tabs.menu.getItem(i)
            touch(checked(), tabs.findViewById(tab.itemId)!!)
            // Waiting for the new screen to resume keeps the next checked() from inspecting the
            // screen being left.
            idleMainUntil { tabs.selectedItemId == tab.itemId && screen?.isResumed == true }
            assertEquals(tab.itemId, tabs.selectedItemId)
        }
        // Checks the last tab's screen, which the loop opens but never checks.
        checked()
    }

    private fun enter(text: String) {
        // single() fails unless exactly one shown field is editable; idling after setText lets the
        // screen react to the text, such as enabling its submit button.
        shownViews(checked()).filterIsInstance<EditText>().single().setText(text)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one enabled button must be shown; none or two fail here.
        val submit = shownViews(root).filterIsInstance<Button>().single { it.isEnabled }
        // A button whose text is blank after trimming fails with its description.
        assertNotEquals("${describe(submit)} has no word", "", submit.text.toString().trim())
        touch(root, submit)
    }

    /** The window after checking that each control it shows can be touched. */
    private fun checked(): View {
        // As a user waits for the screen to load: a control still 0 px after that is a fault.
        idleMainUntil(5000) { controls(root).none { it.width == 0 || it.height == 0 } }
        // Each fault reads as "[FragmentClass] control description: reason", so a failure names
        // the screen as well as the control.
        val faults = controls(root).mapNotNull { control -> untouchable(root, control)?.let { "[${screen?.javaClass?.simpleName}] ${describe(control)}: $it" } }
        // Comparing the joined faults with "" makes the failure message list every fault, one per
        // line.
        assertEquals("", faults.joinToString("\n"))
        return root
    }
}
