/*
 * Reaches the rate plan screen by tapping the plan row of the account screen, then follows the
 * plan changes it offers for a prepaid and a postpaid line. openRatePlan signs in and waits until
 * the row and the rate plan screen show the expected plan name. upgradeToPrepaidFaster walks
 * change plan, plan list, details and Upgrade, and returns the two buttons of the prompt that
 * opens. Prompts are dialog fragments, so dialogTexts and dialogButtons search the activity's
 * fragment manager, through each fragment's child manager, and read each dialog window's decor
 * view.
 */
package my.com.selmezo.hotlink

import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.preferences.PreferenceStore
import app.ui.binding.DetailBinding4
import org.robolectric.RuntimeEnvironment
import my.com.selmezo.maxishotlinkui.ui.lanrelix.LanreLixFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.POSTPAID
import testing.PREPAID
import testing.clickableWith
import testing.gateway
import testing.idleMainUntil
import testing.open
import testing.screen
import testing.signIn
import testing.startApp
import testing.texts
import testing.viewsOf

/** The rate plan (PUK) screen from the account screen, and the plan changes it leads to, through the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RatePlanTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Signs in, opens the account screen and taps its plan row: the rate plan screen. */
    private fun openRatePlan(msisdn: String, plan: String): NavHostFragment {
        signIn(msisdn)
        val host = startApp()
        // Both casts fail if the account screen is another fragment or uses another binding.
        val account = host.open(R.id.lanreLixFragment) as LanreLixFragment
        val row = (account.binding as DetailBinding4).ratePlanView
        // The row is clicked only once it shows the expected plan, so the account data has loaded.
        idleMainUntil { row.text.toString() == plan }
        row.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.ratePlanFragment && plan in texts(host.screen().view) }
        return host
    }

    /**
     * Fragments that are not dialogs give a null root, but the recursion still goes into their
     * child managers, so dialogs nested at any depth are found.
     */
    private fun dialogTexts(fm: FragmentManager): List<String> = fm.fragments.flatMap { f ->
        texts((f as? DialogFragment)?.dialog?.window?.decorView) + dialogTexts(f.childFragmentManager)
    }

    private fun dialogButtons(fm: FragmentManager): List<Button> = fm.fragments.flatMap { f ->
        viewsOf((f as? DialogFragment)?.dialog?.window?.decorView, Button::class.java) + dialogButtons(f.childFragmentManager)
    }

    /** From the prepaid line's rate plan screen: change plan, pick the dearer plan in the list, upgrade; the prompt's texts. */
    private fun upgradeToPrepaidFaster(host: NavHostFragment): List<Button> {
        viewsOf(host.screen().view, Button::class.java).single().performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.welviZoHomeFragment && "Prepaid Faster" in texts(host.screen().view) }
        clickableWith(host.screen().requireView(), "Prepaid Faster")!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.welviZoDetailsFragment && "Upgrade" in texts(host.screen().view) }
        viewsOf(host.screen().view, Button::class.java).single { it.text == "Upgrade" }.performClick()
        // The wait ends at exactly two dialog buttons; callers take last() as the prompt's main
        // action.
        idleMainUntil { dialogButtons(host.requireActivity().supportFragmentManager).size == 2 }
        return dialogButtons(host.requireActivity().supportFragmentManager)
    }

    @Test
    fun thePrepaidLineMovesToADearerPlanWithItsCredit() {
        val gateway = gateway()
        val host = openRatePlan(PREPAID, "Prepaid Fast")
        idleMainUntil { "12345678" in texts(host.screen().view) }
        assertTrue("12345678" in texts(host.screen().view))
        upgradeToPrepaidFaster(host).last().performClick()
        // The wait is on the gateway's state, since the confirm goes out asynchronously.
        idleMainUntil { gateway.state.line(PREPAID)!!.str("ratePlanName") == "Prepaid Faster" }
        assertEquals(500, gateway.state.line(PREPAID)!!.int("credit"))
        // The account screen's next answer names the new plan.
        val row = (host.open(R.id.lanreLixFragment) as LanreLixFragment).binding.let { it as DetailBinding4 }.ratePlanView
        idleMainUntil { row.text.toString() == "Prepaid Faster" }
        assertEquals("Prepaid Faster", row.text.toString())
    }

    @Test
    fun tooLittleCreditAsksForATopUpAndKeepsThePlan() {
        val gateway = gateway()
        // Credit is lowered before the screens load, so the prompt's main action becomes a top-up
        // and nothing is sent.
        gateway.state.line(PREPAID)!!["credit"] = 1500
        val host = openRatePlan(PREPAID, "Prepaid Fast")
        assertEquals("Top up your credit to upgrade to the digital plan.", upgradeToPrepaidFaster(host).last().text.toString())
        // Neither the plan nor the credit may change when the prompt only offers a top-up.
        assertEquals("Prepaid Fast", gateway.state.line(PREPAID)!!.str("ratePlanName"))
        assertEquals(1500, gateway.state.line(PREPAID)!!.int("credit"))
    }

    @Test
    fun creditSpentBeforeTheConfirmGetsTheGatewaysViolation() {
        val gateway = gateway()
        val host = openRatePlan(PREPAID, "Prepaid Fast")
        val confirm = upgradeToPrepaidFaster(host).last()
        // Credit drops after the prompt has opened but before the confirm, so the screens saw
        // enough credit; the refusal has to come from the gateway's answer.
        gateway.state.line(PREPAID)!!["credit"] = 1500
        confirm.performClick()
        val message = "Not enough credit to change to Prepaid Faster."
        // The refusal message is looked for in any dialog under the activity's fragment manager.
        idleMainUntil { message in dialogTexts(host.requireActivity().supportFragmentManager) }
        assertTrue(message in dialogTexts(host.requireActivity().supportFragmentManager))
        assertEquals("Prepaid Fast", gateway.state.line(PREPAID)!!.str("ratePlanName"))
    }

    @Test
    fun thePostpaidPlanListOpensAPlansDetails() {
        gateway()
        // The remote setting that turns plan moves on (without it the postpaid plan list closes itself).
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "preToPostEnabled",
            """{"preToPost":{"active":true,"minVersion":"5.0","offlinemessages":null},"postToPost":{"active":true,"minVersion":"5.0","offlinemessages":null}}""")
        val host = openRatePlan(POSTPAID, "Postpaid 68")
        // The rate plan screen has one button, which opens the postpaid plan list.
        viewsOf(host.screen().view, Button::class.java).single().performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.postpaidPlanHomeFragment && "Postpaid 98" in texts(host.screen().view) }
        clickableWith(host.screen().requireView(), "Postpaid 98")!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.postpaidPlanDetailsFragment && "Unlimited 5G data and calls." in texts(host.screen().view) }
        assertTrue(texts(host.screen().view).toString(), "Unlimited 5G data and calls." in texts(host.screen().view))

        // Upgrade, then OK on the plan prompt: the prompt's answer reaches the screen, which shows the upgrade done.
        viewsOf(host.screen().view, Button::class.java).single { it.text == "Upgrade" }.performClick()
        val fm = host.requireActivity().supportFragmentManager
        idleMainUntil { dialogButtons(fm).size == 2 }
        // With two buttons shown, single() picks the one reading OK.
        dialogButtons(fm).single { it.text == "OK" }.performClick()
        idleMainUntil { "Upgrade complete" in dialogTexts(fm) }
        assertTrue(dialogTexts(fm).toString(), "We have your request to move to Postpaid 98." in dialogTexts(fm))

        // OK on the upgrade done closes the details and the plan list with it.
        dialogButtons(fm).single { it.text == "OK" }.performClick()
        // One OK pops both the details and the list, so the rate plan screen is on top again.
        idleMainUntil { host.navController.currentDestination?.id == R.id.ratePlanFragment }
        assertEquals(R.id.ratePlanFragment, host.navController.currentDestination?.id)
    }
}
