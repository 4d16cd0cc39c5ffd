/*
 * Sends an OTP through OtpRequestUseCase, the facade from gatewayFacade and a MockWebServer. The
 * tests check the PUT it makes and how the gateway's envelope is read. A success status with a
 * responseData object gives a successful body holding that data. A failed status with one
 * violation gives an unsuccessful body that lists the violation.
 */
package login

import kotlinx.coroutines.runBlocking
import my.com.selmezo.hotlink.model.PutUsersOtpRequest
import my.com.selmezo.hotlink.model.PutUsersOtpResponse
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.gatewayFacade

/** The sign-in OTP step: the use case, ApiFacade and the gateway client, as AppModules joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OtpRequestUseCaseTest {

    /**
     * The server is started as the field is built, so gatewayFacade can point at it. tearDown
     * shuts it down after each test.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theOtpIsSentAndTheGatewayAnswerRead() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"status":"success","responseData":{"processId":"p2","cookie":"c2","uuid":"u1"},"violations":[]}"""))

        // The channel name is expected in the query and the OTP 123456 in the JSON body.
        val response = OtpRequestUseCase(gatewayFacade(server), "HOTLINK", "en", PutUsersOtpRequest("p1", "123456", "c1")).getUseCase()

        val request = server.takeRequest()
        assertEquals("PUT", request.method)
        // The v4.0 users/otp endpoint, under the /prod/ base.
        assertEquals("/prod/api/v4.0/users/otp", request.requestUrl!!.encodedPath)
        assertEquals("HOTLINK", request.requestUrl!!.queryParameter("channelName"))
        assertTrue(request.body.readUtf8().contains("\"otp\":\"123456\""))
        // The 200 reply is valid JSON, so a parsed body is expected.
        val body = response.body()!!
        assertTrue(body.isSuccessful)
        // processId, cookie and uuid map onto PutUsersOtpResponse in that order.
        assertEquals(PutUsersOtpResponse("p2", "c2", "u1"), body.data)
    }

    @Test
    fun aRefusedOtpIsNotASuccess() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"status":"failed","responseData":null,"violations":[{"code":"OTP_INVALID","message":"wrong"}]}"""))

        // The HTTP status is 200 in both tests, so failure here is read from the status field, not
        // from the HTTP code.
        val body = OtpRequestUseCase(gatewayFacade(server), "HOTLINK", "en", PutUsersOtpRequest("p1", "0", "c1")).getUseCase().body()!!

        assertFalse(body.isSuccessful)
        // The single violation from the reply.
        assertEquals(1, body.violations.size)
    }
}
