/*
 * Runs the TAC step of SIM-to-eSIM conversion in Robolectric against a MockWebServer. A Koin
 * module points ESimTacVerificationViewModel at that server, and the test navigates from the
 * convert screen to the TAC screen. It then types a code and checks that it returns to one convert
 * screen carrying the success flag. The dispatcher picks each response by path and method, and the
 * last request the server recorded is read back to check what was posted. tearDown stops Koin and
 * shuts the server down after each test.
 */
package my.com.selmezo.hotlink

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.esim.tac.ConvertToESimFragmentArgs
import app.esim.tac.ESimTacVerificationFragmentArgs
import app.esim.tac.ESimTacVerificationViewModel
import my.com.selmezo.maxishotlinkui.login.esim.replacement.ESimTacVerificationFragment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.gatewayFacade
import testing.idleMainUntil
import testing.PREPAID
import testing.gateway
import testing.signIn
import testing.texts

/** The TAC step of converting a SIM to eSIM: opened from the convert screen, a verified TAC returns to it. */
@RunWith(RobolectricTestRunner::class)
class ESimTacStepTest {

    /**
     * The server is started at construction, so gatewayFacade(server) has a live address when the
     * Koin module below builds the ViewModel.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() {
        // Koin's context is global, so stopping it keeps the module loaded by this test from
        // reaching the next one.
        stopKoin()
        server.shutdown()
    }

    @Test
    fun aVerifiedTacReturnsToASingleConvertScreenWithTacSuccess() {
        // Only a POST whose path contains "e/sim/tac" gets the registration payload. Every other
        // request, including a GET to that path, gets a success with null responseData.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                request.path!!.contains("e/sim/tac") && request.method == "POST" -> """{"status":"success","responseData":
                    {"eSimRegId":"R1","url":"https://carrier.example/esim?rid=R1"},"violations":[]}"""
                else -> """{"status":"success","responseData":null,"violations":[]}"""
            })
        }
        // Replaces the ViewModel definition so the TAC screen's calls reach this server. Its first
        // argument is still resolved from the app's other definitions.
        loadKoinModules(module { viewModel { ESimTacVerificationViewModel(get(), gatewayFacade(server)) } })
        // Signed in through the gateway stand-in, which the convert screen's own calls reach.
        gateway()
        signIn(PREPAID)
        val activity = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val nav = host.navController
        // Idling after setup and after each navigate lets fragment transactions and posted work
        // finish before the back stack is read.
        shadowOf(Looper.getMainLooper()).idle()
        nav.navigate(R.id.convertToESimFragment)
        shadowOf(Looper.getMainLooper()).idle()

        // The global email-confirmation action must land on the TAC screen, as the assertion below
        // checks, with the email as its argument.
        nav.navigate(Directions.actionGlobalEmailConfirmation("me@example.com"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.eSimTacVerificationFragment, nav.currentDestination?.id)
        // The cast fails the test if the host's primary fragment is any other screen.
        val tac = host.childFragmentManager.primaryNavigationFragment as ESimTacVerificationFragment
        assertEquals("me@example.com", ESimTacVerificationFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).email)

        // The TAC goes out when the screen gets the token; once it is sent the countdown shows.
        idleMainUntil { texts(tac.requireView()).any { it.startsWith("Resend tac countdown") } }
        // find returns the first EditText in depth-first order, so this relies on the code field
        // coming first in the layout.
        find(EditText::class.java, tac.requireView())!!.setText("123456")
        shadowOf(Looper.getMainLooper()).idle()
        find(Button::class.java, tac.requireView())!!.performClick()
        // Verification and the navigation back happen asynchronously, so the test waits for the
        // destination to change before asserting.
        idleMainUntil { nav.currentDestination?.id == R.id.convertToESimFragment }

        assertEquals(R.id.convertToESimFragment, nav.currentDestination?.id)
        assertTrue(ConvertToESimFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).isTacSuccess)
        // Counting convert entries on the back stack checks that returning popped back to the
        // existing screen rather than pushing a second copy.
        assertEquals(1, nav.currentBackStack.value.count { it.destination.id == R.id.convertToESimFragment })
        // takeRequest yields requests in arrival order. Taking all requestCount of them and
        // keeping the last gives the final call, which must be the verify POST. With no requests,
        // last() throws.
        val verify = (1..server.requestCount).map { server.takeRequest() }.last()
        assertEquals("POST", verify.method)
        // The body is read as UTF-8 and must contain both the JSON pair "tac":"123456" and the
        // email.
        assertTrue(verify.body.readUtf8().let { "\"tac\":\"123456\"" in it && "me@example.com" in it })
    }

    /**
     * Depth-first search: it returns the view itself if it is of the type, otherwise the first
     * match among its children in index order. It returns null for a non-group view with no match.
     */
    private fun <V : View> find(type: Class<V>, view: View): V? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(type, g.getChildAt(it)) } }
}
