package my.com.selmezo.hotlink

import android.os.Looper
import android.widget.Button
import app.welrofen.AcceptOfferDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.POSTPAID
import testing.clickableWith
import testing.gateway
import testing.idleMainUntil
import testing.open
import testing.screen
import testing.signIn
import testing.startApp
import testing.texts
import testing.viewsOf

/** Plans and SO1 offers from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlansTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun acceptingThePlanOfferMovesTheLineToItsPlan() {
        gateway()
        signIn(POSTPAID)
        val host = startApp()
        val home = host.open(R.id.homeFragment)
        idleMainUntil { "Postpaid 98" in texts(home.view) && "Postpaid 68" in texts(home.view) }
        clickableWith(home.requireView(), "Postpaid 98")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.so1CrpExclusiveOfferFragment, host.navController.currentDestination?.id)

        // Continue opens the acceptance sheet; the user ticks the terms box and accepts.
        viewsOf(host.screen().view, Button::class.java).single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.screen().childFragmentManager.fragments.filterIsInstance<AcceptOfferDialog>().single()
        assertTrue(!sheet.binding.primaryButton.isEnabled)
        sheet.binding.agreeCheckBox.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet.binding.primaryButton.performClick()

        // Home again, with the line's new plan from the next account detail answer.
        idleMainUntil { host.navController.currentDestination?.id == R.id.homeFragment && "Postpaid 68" !in texts(host.screen().view) }
        val shown = texts(host.screen().view)
        assertTrue(shown.toString(), "Postpaid 98" in shown && "Postpaid 68" !in shown)
    }
}
