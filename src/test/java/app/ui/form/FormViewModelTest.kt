/*
 * Walks FormViewModel through paying a bill. The arguments set the amount shown, the terms
 * checkbox gates the call, and the payment page URL the gateway returns is passed to the
 * navigator. recording captures each navigator call as a string. idleMainUntil waits until the
 * asynchronous reply shows up in those calls.
 */
package app.ui.form

import android.app.Application
import android.widget.CheckBox
import my.com.selmezo.hotlink.model.MicroserviceToken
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
import paybill.PayBillNavigator
import testing.gatewayFacade
import testing.idleMainUntil
import testing.recording
import testing.signedInToken

/** The pay-bill form (PayBillFragment): amount and terms gate the request; the page returned is opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormViewModelTest {

    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * A signed-in postpaid token. The request built from it is expected to carry accountNumber A1.
     */
    private val token = signedInToken(isPostpaid = true)

    @Test
    fun payingAsksTheGatewayForThePaymentPageOnceTheTermsAreAccepted() {
        val app = RuntimeEnvironment.getApplication()
        val calls = mutableListOf<String>()
        val viewModel = FormViewModel(app, gatewayFacade(server))
        viewModel.attachView(recording<PayBillNavigator>(calls))
        viewModel.onPostpaidToken(token)
        // The amount 12345 is shown as 123.45, so the argument is in hundredths.
        viewModel.setupArguments(12345, "a@example.com", "2026-12-31")
        assertEquals("123.45", viewModel.amountLiveData.value)
        viewModel.setAmount(123.45f)

        // Terms not accepted: nothing is sent.
        viewModel.onLoginClicked(CheckBox(app))
        // No request has reached the server.
        assertEquals(0, server.requestCount)

        // A checked box passed to onSubmitClicked enables submit. The later onLoginClicked call
        // goes through even though its own box is unchecked, so the terms are read from this call.
        viewModel.onSubmitClicked(CheckBox(app).apply { isChecked = true })
        assertEquals(true, viewModel.submitEnabled.value)
        server.enqueue(MockResponse().setBody(
            """{"status":"success","responseData":{"url":"https://pay.example/bill"},"violations":[]}"""))
        viewModel.onLoginClicked(CheckBox(app))
        // Waits for the navigation, which only happens after the reply has been parsed.
        idleMainUntil { "navigateToUrl(https://pay.example/bill)" in calls }

        // The request was recorded before navigation, so takeRequest does not wait.
        val url = server.takeRequest().requestUrl!!
        assertEquals("/prod/api/v1.0/postpaid/pay/bill", url.encodedPath)
        assertEquals("A1", url.queryParameter("accountNumber"))
        // The request is expected to carry type 1.
        assertEquals("1", url.queryParameter("type"))
        assertTrue(calls.toString(), "navigateToUrl(https://pay.example/bill)" in calls)
    }
}
