/*
 * Runs the gateway interceptors against a MockWebServer and reads back the request it received.
 * The tests check the fixed headers, the bearer token taken from a stored login, and which stored
 * token wins. storeToken writes a serialized MicroserviceToken into the shared preferences file
 * named after the package, which is where the interceptors and LoginSession are expected to find
 * it. send wires the given interceptors into a new OkHttpClient and makes one call. The server
 * starts before each test and shuts down after it, so each test sees only its own request.
 */
package app.interceptor

import android.content.Context
import org.robolectric.RuntimeEnvironment
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.User
import my.com.selmezo.hotlink.ui.login.LoginSession
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The gateway clients' interceptor chain, as AppModules builds it, against a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GatewayInterceptorsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.shutdown()

    private fun storeToken(key: String, accessToken: String, msisdn: String) {
        // Only the access token and the msisdn vary. An empty msisdn makes a token that does not
        // count as a login, which the no-token test relies on.
        val token = MicroserviceToken(accessToken, "refresh", "Bearer", 0L,
            User("uuid", false, null, null, "brand", msisdn), emptyList(), "", null, null, null)
        // commit stores the value synchronously, so the token is in place before send runs.
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
            .putString(key, Json.encodeToString(token)).commit()
    }

    /**
     * request defaults to an empty builder. Its URL is always replaced with the server's /api, so
     * callers only supply headers.
     */
    private fun send(vararg interceptors: okhttp3.Interceptor, request: Request.Builder = Request.Builder()): RecordedRequest {
        // One empty response is queued for the single call. The response is closed at once because
        // only the outgoing request is checked.
        server.enqueue(MockResponse())
        // Interceptors are added in the order given, so a later one sees any header an earlier one
        // set.
        val client = OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build()
        client.newCall(request.url(server.url("/api")).build()).execute().close()
        return server.takeRequest()
    }

    @Test
    fun headersAndStoredTokenGoOnEveryCall() {
        storeToken("prepaidToken", "prepaid-access", "60123")
        val recorded = send(HeaderInterceptor(context), BearerTokenInterceptor(context), GatewayTokenInterceptor(context))
        assertEquals("Bearer prepaid-access", recorded.getHeader("Authorization"))
        // The access token is also sent bare, without the Bearer prefix, under the header name in
        // NetworkConstants.ACCESS_TOKEN.
        assertEquals("prepaid-access", recorded.getHeader(my.com.selmezo.hotlink.network.NetworkConstants.ACCESS_TOKEN))
        assertEquals("application/json; charset=utf-8", recorded.getHeader("Content-Type"))
    }

    @Test
    fun aCallsOwnAuthorizationIsKept() {
        storeToken("prepaidToken", "prepaid-access", "60123")
        // The request already carries its own Authorization header, and the stored token must not
        // replace it.
        val recorded = send(BearerTokenInterceptor(context), request = Request.Builder().header("Authorization", "Basic own"))
        assertEquals("Basic own", recorded.getHeader("Authorization"))
    }

    @Test
    fun withNoUsableTokenTheCallGoesOutWithoutOne() {
        // A token without a main msisdn does not count as a login.
        storeToken("prepaidToken", "no-msisdn", "")
        // This first shows that the stored token is unusable, then that the interceptor adds no
        // Authorization header.
        assertFalse(LoginSession.isLoggedIn(context))
        assertNull(send(BearerTokenInterceptor(context)).getHeader("Authorization"))
    }

    @Test
    fun thePrepaidTokenWinsOverThePostpaidOne() {
        storeToken("postpaidToken", "postpaid-access", "60999")
        // With only the postpaid token stored, that token is returned.
        assertEquals("postpaid-access", LoginSession.storedToken(context)?.access_token)
        storeToken("prepaidToken", "prepaid-access", "60123")
        // Once a prepaid token is stored as well, the prepaid one is returned instead and counts
        // as a login.
        assertEquals("prepaid-access", LoginSession.storedToken(context)?.access_token)
        assertTrue(LoginSession.isLoggedIn(context))
    }
}
