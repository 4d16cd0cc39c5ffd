/*
 * Drives PurchaseViewModel against a gateway backed by a MockWebServer. loadArgs supplies the
 * offer and onPrepaidToken supplies the signed-in line, then the action button, agreement and
 * sosConfirmed calls follow the screen's steps. The first test takes an SO1 offer from the terms
 * through to a placed order and completion. The second starts from a boId alone and checks the
 * product lookup it sends. Navigator calls are recorded as strings for the checks.
 */
package app.usecase

import android.app.Application
import android.view.View
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.SegmentOfOne
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit
import testing.gatewayFacade
import testing.idleMainUntil
import testing.recording
import testing.signedInToken

/** Buying an SO1 offer on the pass purchase screen: terms, confirm, the order through OrderUseCase, completion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseViewModelTest {

    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private val token = signedInToken()

    /**
     * An offer titled Daily 5GB whose boId, BO77, must appear in the order body.
     */
    private val offer = SegmentOfOne.Offer("o1", "C", "Daily 5GB", "sub", "Daily", null, 500, 1, "cat", null,
        "SO1", null, null, null, 0, "CAT9", 1, "BO77", null)

    /**
     * Arguments carrying the offer. Most other fields are null.
     */
    private fun args() = PassPurchaseFragmentArgs("Internet", null, offer, null, null, null, null, null, 0, null, null,
        null, null, true, null, null, null)

    @Test
    fun confirmingAnAcceptedOfferOrdersItAndCompletesThePurchase() {
        val calls = mutableListOf<String>()
        val viewModel = PurchaseViewModel(RuntimeEnvironment.getApplication(), gatewayFacade(server))
        viewModel.navigator = recording<PassPurchaseNavigator>(calls)
        viewModel.loadArgs(args())
        viewModel.onPrepaidToken(token)
        val view = View(RuntimeEnvironment.getApplication())

        // The terms come first: without them the button does nothing.
        viewModel.onActionButtonClicked(view)
        // Without accepted terms, no navigator call is made.
        assertTrue(calls.isEmpty())
        viewModel.onAgreementClicked(view)
        viewModel.onActionButtonClicked(view)
        // With the terms accepted, the button asks for confirmation through a single showMessage
        // that names the offer, and nothing is sent yet.
        assertTrue(calls.toString(), calls.single().startsWith("showMessage(") && "Daily 5GB" in calls.single())

        server.enqueue(MockResponse().setBody(
            """{"status":"success","responseData":{"orderDataTransactionId":"T1"},"violations":[]}"""))
        // sosConfirmed places the order. The reply is queued just before, so the request gets an
        // answer.
        viewModel.sosConfirmed()
        idleMainUntil { "onPurchaseCompleted()" in calls }

        val request = server.takeRequest()
        // The order goes to the v4.0 orderdata endpoint with the line's msisdn.
        assertEquals("/prod/hra/api/v4.0/orderdata", request.requestUrl!!.encodedPath)
        assertEquals("60123", request.requestUrl!!.queryParameter("msisdn"))
        val body = request.body.readUtf8()
        // The body must name the offer's boId, the so1 order type and the prepaid rate plan.
        assertTrue(body, body.contains("\"boId\":\"BO77\"") && body.contains("\"type\":\"so1\"") &&
            body.contains("\"ratePlanType\":\"prepaid\""))
        assertTrue(calls.toString(), "onPurchaseCompleted()" in calls)
        // isPaid becomes true once the order succeeds.
        assertEquals(true, viewModel.isPaid.value)
    }

    @Test
    fun aPassNamedOnlyByItsBoIdIsLookedUpToBeBought() {
        val viewModel = PurchaseViewModel(RuntimeEnvironment.getApplication(), gatewayFacade(server))
        viewModel.navigator = recording<PassPurchaseNavigator>(mutableListOf())
        // A voucher's pass (VoucherDetailFragment.navigateToBoidPurchase) comes with its boId alone.
        viewModel.loadArgs(PassPurchaseFragmentArgs("", null, null, null, null, null, null, null, 7, null, null, "", "BO77",
            false, null, null, null))
        // A failed reply is enough, because only the request path is checked.
        server.enqueue(MockResponse().setBody("""{"status":"failed","responseData":null,"violations":[]}"""))
        viewModel.onPrepaidToken(token)
        // takeRequest uses a timeout because no navigator call is awaited first. A timeout yields
        // null, which fails the comparison.
        assertEquals("/prod/api/v5.0/product/detail/BO77", server.takeRequest(5, TimeUnit.SECONDS)?.requestUrl?.encodedPath)
    }
}
