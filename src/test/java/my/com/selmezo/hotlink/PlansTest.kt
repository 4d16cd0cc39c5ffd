/*
 * Exercises the offers that home lists for the postpaid line: a plan move, a data add-on and a
 * device offer. Each test creates the gateway, signs in, starts the app and opens home, then waits
 * for the offer titles before clicking through. After each click it idles the main looper.
 * Acceptance goes through the AcceptOfferDialog sheet, found in the current screen's child
 * fragment manager, whose primary button stays disabled until its terms box is ticked. Results are
 * checked on the gateway's line state, the nav destination or a stored preference.
 */
package my.com.selmezo.hotlink

import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import app.preferences.PreferenceStore
import org.robolectric.RuntimeEnvironment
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
import testing.top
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
        // Both titles are awaited so that the later check, where "New phone" stays and "Postpaid
        // 98" goes, compares against a list that had both.
        idleMainUntil { "Postpaid 98" in texts(home.view) && "New phone" in texts(home.view) }
        clickableWith(home.requireView(), "Postpaid 98")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap on the plan offer goes straight to the exclusive offer destination.
        assertEquals(R.id.so1CrpExclusiveOfferFragment, host.navController.currentDestination?.id)
        // The offer is priced from its target plan, Postpaid 98 at RM98 a month.
        assertTrue(texts(host.screen().view).toString(), "RM98" in texts(host.screen().view))

        // Continue opens the acceptance sheet; the user ticks the terms box and accepts.
        viewsOf(host.screen().view, Button::class.java).single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the sheet was not added, or was added twice.
        val sheet = host.screen().childFragmentManager.fragments.filterIsInstance<AcceptOfferDialog>().single()
        // The primary button is disabled before the terms box is ticked.
        assertTrue(!sheet.binding.primaryButton.isEnabled)
        assertTrue(texts(sheet.view).toString(), "RM98/month" in texts(sheet.view))
        sheet.binding.agreeCheckBox.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet.binding.primaryButton.performClick()

        // Home again: the line is on the plan now, so its offers no longer include the move to it.
        idleMainUntil { host.navController.currentDestination?.id == R.id.homeFragment && "New phone" in texts(host.screen().view) }
        val shown = texts(host.screen().view)
        assertTrue(shown.toString(), "New phone" in shown && "Postpaid 98" !in shown)
    }

    @Test
    fun cancellingTheAcceptanceSheetClosesItOnTheOffer() {
        gateway()
        signIn(POSTPAID)
        val host = startApp()
        val home = host.open(R.id.homeFragment)
        idleMainUntil { "Postpaid 98" in texts(home.view) }
        clickableWith(home.requireView(), "Postpaid 98")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        viewsOf(host.screen().view, Button::class.java).single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.screen().childFragmentManager.fragments.filterIsInstance<AcceptOfferDialog>().single()

        // Cancel closes the sheet and leaves the user on the offer.
        sheet.binding.secondaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet must be gone from the screen's child fragments, not just hidden.
        assertTrue(host.screen().childFragmentManager.fragments.none { it is AcceptOfferDialog })
        assertEquals(R.id.so1CrpExclusiveOfferFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun takingTheDataOfferAddsItsAddOnToTheLine() {
        // The line object is taken before sign-in and read after the accept, so the assertion
        // below sees what the gateway wrote into it.
        val line = gateway().state.line(POSTPAID)!!
        signIn(POSTPAID)
        val host = startApp()
        val home = host.open(R.id.homeFragment)
        idleMainUntil { "10GB Extra for less" in texts(home.view) }
        clickableWith(home.requireView(), "10GB Extra for less")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.so1HpDataRbtLatFragment, host.navController.currentDestination?.id)
        // The add-on at its SO1 price, RM10, and its usual RM15; Continue waits for the terms box.
        assertTrue(texts(host.screen().view).toString(), texts(host.screen().view).containsAll(listOf("RM10", "RM15")))
        // CheckBox is a Button subclass, so it is excluded to find Continue.
        val next = viewsOf(host.screen().view, Button::class.java).single { it !is CheckBox }
        assertTrue(!next.isEnabled)
        // Ticking the box is what enables Continue.
        viewsOf(host.screen().view, CheckBox::class.java).single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Continue opens the acceptance sheet, as the plan offer's does; accepting adds the add-on to the line.
        val sheet = host.screen().childFragmentManager.fragments.filterIsInstance<AcceptOfferDialog>().single()
        sheet.binding.agreeCheckBox.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet.binding.primaryButton.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.homeFragment }
        // Each dataPasses entry is a map; one of them must carry the id 70110 once the add-on is
        // accepted.
        assertTrue(line.list("dataPasses").toString(), line.list("dataPasses").any { (it as Map<*, *>)["maxisId"] == "70110" })
    }

    @Test
    fun aDeviceOfferIsAcceptedOnlyWithADeliveryAddress() {
        gateway()
        signIn(POSTPAID)
        val host = startApp()
        val home = host.open(R.id.homeFragment)
        idleMainUntil { "New phone" in texts(home.view) }
        clickableWith(home.requireView(), "New phone")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The device offer screen is read through top(), and its one button with a click listener
        // leads to the acceptance screen.
        viewsOf(host.top().view, Button::class.java).single { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cynoRaAcceptanceFragment, host.navController.currentDestination?.id)

        // The account has no address: the stand-in refuses the order and the screen stays.
        clickableWith(host.top().requireView(), "Accept")!!.performClick()
        // The condition is never true, so the full 2000 wait passes and the refusal has time to
        // arrive before the destination is checked.
        idleMainUntil(2000) { false }
        assertEquals(R.id.cynoRaAcceptanceFragment, host.navController.currentDestination?.id)

        // The user gives a delivery address, saves it and accepts again: the order is taken and home opens.
        clickableWith(host.top().requireView(), "Edit delivery address")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.so1DeliveryAddressFragment, host.navController.currentDestination?.id)
        // Fields are taken in view tree order; the test fills those at index 0, 3 and 4 and leaves
        // 1 and 2 untouched.
        val fields = viewsOf(host.top().view, EditText::class.java)
        fields[0].setText("12 Jalan Mawar")
        fields[3].setText("50450")
        fields[4].setText("Kuala Lumpur")
        clickableWith(host.top().requireView(), "Save")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        clickableWith(host.top().requireView(), "Accept")!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
        // After the accepted order, the homeArgument preference must hold CASE-1.
        assertTrue(PreferenceStore.getString(RuntimeEnvironment.getApplication(), "homeArgument", "").contains("CASE-1"))
    }
}
