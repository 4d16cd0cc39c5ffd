package my.com.selmezo.hotlink

import android.view.View
import android.widget.AutoCompleteTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.preferences.PreferenceStore
import app.ui.binding.SearchFormBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.POSTPAID
import testing.gateway
import testing.idleMainUntil
import testing.shownTexts

/** eSIM acquisition: a new user tracks the order by its id and the last 6 of the id, and is signed in with its cookie. */
@RunWith(RobolectricTestRunner::class)
class ESimAcquisitionTest {

    private val gateway = gateway()
    private lateinit var host: NavHostFragment
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    @After
    fun tearDown() = stopKoin()

    /** Opens the activation form, fills it in with the new IC option and submits it, confirming the prompt. */
    private fun submit(orderId: String, icLast6: String) {
        val activity = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        idleMainUntil { true }
        host.navController.navigate(R.id.eSimAcqActivationFragment)
        idleMainUntil { host.navController.currentDestination?.id == R.id.eSimAcqActivationFragment }
        val form = androidx.databinding.DataBindingUtil.getBinding<SearchFormBinding>(screen.requireView())!!
        // Opened without an activation link, the form says nothing yet of an ID.
        assertTrue(shownTexts(screen.requireView()).toString(), "This ID is not valid" !in shownTexts(screen.requireView()))
        // The id type is picked from the field's drop-down: the new IC.
        val idType: AutoCompleteTextView = form.suggestionInput
        idType.setText(idType.adapter.getItem(0).toString())
        idleMainUntil { form.fromField.visibility == View.VISIBLE }
        form.fromField.setText(icLast6)
        form.inputField.setText(orderId)
        idleMainUntil { form.submitButton.isEnabled }
        form.submitButton.performClick()
        idleMainUntil { dialog() != null }
        testing.viewsOf(dialog()!!.requireView(), android.widget.Button::class.java).last().performClick()
    }

    private fun dialog() = screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    @Test
    fun trackingAFoundOrderSignsItsLineInAndOpensHome() {
        submit("ORD2001", "105678")
        idleMainUntil { host.navController.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(POSTPAID, PreferenceStore.getString(app, "msisdn", ""))
        assertTrue(PreferenceStore.getString(app, "postpaidToken", "").isNotEmpty())
        // The order's cookie signs in once only.
        assertTrue(gateway.state.kept("signInCookies") { mutableMapOf<String, String>() }.isEmpty())
        // Home shows the signed-in line's account once its loads are back.
        idleMainUntil { "2000002" in shownTexts(screen.requireView()) }
        assertTrue(shownTexts(screen.requireView()).toString(), "2000002" in shownTexts(screen.requireView()))
    }

    @Test
    fun anOrderThatDoesNotMatchTheIdShowsNotFound() {
        submit("ORD2001", "999999")
        idleMainUntil { dialog()?.view?.let { "eSIM not found" in shownTexts(it) } == true }
        assertTrue("eSIM not found" in shownTexts(dialog()!!.requireView()))
        assertEquals(R.id.eSimAcqActivationFragment, host.navController.currentDestination?.id)
    }
}
