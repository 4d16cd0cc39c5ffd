/*
 * Drives CynoRaAcceptanceViewModel against a MockWebServer. The offer and account are parsed from
 * JSON with Moshi, and the view is a recording proxy. The steps run in order: initialize, the
 * postpaid token, the address edit, then the enqueued reply and the click. The test then checks
 * the one request body, the navigation to home and the stored order id.
 */
package so1offeracceptance

import android.app.Application
import android.view.View
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidSO1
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
import testing.gatewayFacade
import testing.idleMainUntil
import testing.recording
import testing.signedInToken

/** Accepting the SO1 device offer: the acceptance goes out through HpDeviceElriTixUseCase; its case id is the order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CynoRaAcceptanceViewModelTest {

    /**
     * Each test instance starts its own server, which tearDown shuts down.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private val token = signedInToken(isPostpaid = true)

    @Test
    fun acceptingSendsTheOfferWithTheEditedAddressAndKeepsTheCaseIdAsTheOrder() {
        // The offer JSON holds just the fields the body is checked for: the coID, the device
        // article and the first recommended plan's ratePlanId.
        val offer = moshi.adapter(PostpaidSO1.CynoRa::class.java).fromJson("""{"serviceID":"60123","offerType":"HP",
            "campaignOfferInfo":{"coID":"CO9"},"eligibleOffer":[{"dvcArticleID":"ART1",
            "recommendedPlan":[{"ratePlanId":"RP5","ratePlanName":"Plan 5"}]}]}""")
        // The account's address line is "Old St"; the body must carry the edited "1 New Rd"
        // instead.
        val account = moshi.adapter(PostpaidAccountDetail.AccountDetail::class.java).fromJson(
            """{"ratePlanName":"P","serviceStatus":"A","msisdn":"60123","address":{"addressLine1":"Old St"}}""")!!
        val calls = mutableListOf<String>()
        val viewModel = CynoRaAcceptanceViewModel(RuntimeEnvironment.getApplication(), gatewayFacade(server))
        viewModel.setView(recording<CynoRaAcceptanceView>(calls))
        viewModel.initialize(offer, account, "A1")
        viewModel.onPostpaidToken(token)
        viewModel.updateAddress(PostpaidAccountDetail.AccountDetail.Address("1 New Rd", null, null, "50000", "KL", "WP"))
        // The reply is queued before the click so that the click's single request receives it; its
        // caseId is what getOrderId later returns.
        server.enqueue(MockResponse().setBody("""{"status":"success","responseData":{"orderStatusTitle":"t",
            "message":"m","fullfillmentStatus":"f","caseId":"CASE-42","title":"t"},"violations":[]}"""))

        viewModel.onAcceptClicked(View(RuntimeEnvironment.getApplication()))
        // The request finishes off the main thread and posts back, so the main looper runs until
        // the view gets openHome(), or 15 s pass.
        idleMainUntil { "openHome()" in calls }

        val body = server.takeRequest().body.readUtf8()
        // The body is passed as the message so a failure shows it, and the fields are matched as
        // substrings so their order does not matter.
        assertTrue(body, listOf("\"offerStatus\":\"ACCEPTED\"", "\"coID\":\"CO9\"", "\"deliveryAddr1\":\"1 New Rd\"",
            "\"dvcArticleID\":\"ART1\"", "\"selectedRatePlan\":\"RP5\"").all { it in body })
        assertTrue(calls.toString(), "openHome()" in calls)
        assertEquals("CASE-42", viewModel.getOrderId())
    }
}
