package my.com.selmezo.hotlink

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.DetailBinding4
import my.com.selmezo.maxishotlinkui.ui.lanrelix.LanreLixFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.POSTPAID
import testing.PREPAID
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
        val account = host.open(R.id.lanreLixFragment) as LanreLixFragment
        val row = (account.binding as DetailBinding4).ratePlanView
        idleMainUntil { row.text.toString() == plan }
        row.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.ratePlanFragment && plan in texts(host.screen().view) }
        return host
    }

    private fun dialogButtons(fm: FragmentManager): List<Button> = fm.fragments.flatMap { f ->
        viewsOf((f as? DialogFragment)?.dialog?.window?.decorView, Button::class.java) + dialogButtons(f.childFragmentManager)
    }

    @Test
    fun thePrepaidLineMovesToADearerPlanWithItsCredit() {
        val gateway = gateway()
        val host = openRatePlan(PREPAID, "Prepaid Fast")
        println("PUK " + texts(host.screen().view))
        assertTrue("12345678" in texts(host.screen().view))
        viewsOf(host.screen().view, Button::class.java).single().performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.welviZoHomeFragment && "Prepaid Faster" in texts(host.screen().view) }
        println("WZ home " + host.navController.currentDestination + texts(host.screen().view))
        testing.clickableWith(host.screen().requireView(), "Prepaid Faster")!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.welviZoDetailsFragment }
        idleMainUntil(3000) { false }
        println("WZ details " + host.navController.currentDestination + texts(host.screen().view))
        viewsOf(host.screen().view, Button::class.java).forEach { println("button " + it.text + " " + it.hasOnClickListeners() + it.isShown) }
        viewsOf(host.screen().view, Button::class.java).first { it.hasOnClickListeners() }.performClick()
        idleMainUntil(3000) { false }
        val act = host.requireActivity()
        println("dialog " + dialogButtons(act.supportFragmentManager).map { it.text })
        dialogButtons(act.supportFragmentManager).last().performClick()
        idleMainUntil(5000) { gateway.state.line(PREPAID)!!.str("ratePlanName") == "Prepaid Faster" }
        println("after " + host.navController.currentDestination + " " + gateway.state.line(PREPAID)!!.int("credit"))
    }

    @Test
    fun thePostpaidPlanListOpensAPlansDetails() {
        gateway()
        val host = openRatePlan(POSTPAID, "Postpaid 68")
        println("PUK " + texts(host.screen().view))
        viewsOf(host.screen().view, Button::class.java).single().performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.postpaidPlanHomeFragment && "Postpaid 98" in texts(host.screen().view) }
        println("PP home " + host.navController.currentDestination + texts(host.screen().view))
        testing.clickableWith(host.screen().requireView(), "Postpaid 98")!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.postpaidPlanDetailsFragment }
        idleMainUntil(3000) { false }
        println("PP details " + host.navController.currentDestination + texts(host.screen().view))
    }
}
