/*
 * Turns off direct debit on a postpaid line's payment screen and checks the prompt that asks
 * first: its texts, and its effect on the gateway. The views helper flattens a view tree depth
 * first, parent before children. texts gathers TextViews from a fragment and its child fragments,
 * which is where the prompt is found. The test seeds directDebit as on, navigates to the bill and
 * then to payment through the nav controller, and waits for the switch to show that state before
 * acting.
 */
package my.com.selmezo.hotlink

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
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
import testing.gateway
import testing.idleMainUntil
import testing.signIn

/** The prompt dialog (title, message, two buttons) through a screen that asks with it. */
@RunWith(RobolectricTestRunner::class)
class PromptDialogTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * A view that is not a ViewGroup yields a list of itself alone; a group yields itself, then
     * each child's subtree in child order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Child fragments come first and the fragment itself last; fragments without a view are
     * dropped.
     */
    private fun texts(fragment: Fragment): List<TextView> = fragment.childFragmentManager.fragments.plus(fragment)
        .mapNotNull { it.view }.flatMap { views(it) }.filterIsInstance<TextView>()

    @Test
    fun confirmingTheCancelPromptTurnsDirectDebitOff() {
        val gateway = gateway()
        // Seeding isEnabled as true is what makes the switch start checked.
        gateway.state.line(POSTPAID)!!.obj("directDebit").putAll(mapOf("isEnabled" to true, "lastDigits" to "1111"))
        signIn(POSTPAID)
        val host = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
            .supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigate(Directions.actionGlobalBillFragment(false))
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigate(R.id.action_my_bill_to_nav_payment)
        shadowOf(Looper.getMainLooper()).idle()
        // The last fragment of the nav host's child manager is taken as the payment screen.
        val screen = host.childFragmentManager.fragments.last()
        val toggle = views(screen.requireView()).filterIsInstance<SwitchCompat>().single()
        idleMainUntil { toggle.isChecked }

        // Switching it off asks first: the prompt shows its title, message and both buttons.
        toggle.performClick()
        idleMainUntil { texts(screen).any { it.text == "Cancel direct debit" } }
        val shown = texts(screen).map { it.text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf("Cancel direct debit", "Cancel your direct debit?", "Stay", "Go back")))
        // "Go back" is the confirming choice: after it, the gateway's isEnabled turns false.
        texts(screen).first { it.text == "Go back" }.performClick()
        idleMainUntil { gateway.state.line(POSTPAID)!!.obj("directDebit")["isEnabled"] == false }
        assertEquals(false, gateway.state.line(POSTPAID)!!.obj("directDebit")["isEnabled"])
        idleMainUntil { !toggle.isChecked }
        // Once the switch is off, the prompt's title must be gone from the screen and its
        // children.
        assertTrue(texts(screen).none { it.text == "Cancel direct debit" })
    }
}
