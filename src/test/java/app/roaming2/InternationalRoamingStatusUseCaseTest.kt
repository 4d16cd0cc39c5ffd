/*
 * Drives InternationalRoamingStatusUseCase through a real ApiFacade and Retrofit clients pointed
 * at a MockWebServer. It checks both the request the gateway received and how the reply is read
 * back. useCase() builds the whole chain anew for each test around a fixed token and a request
 * that lists two sharelines. Each test queues a single response, calls getUseCase, and then takes
 * the recorded request.
 */
package app.roaming2

import app.binding.adapters.ApiFacade
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import my.com.selmezo.hotlink.model.Account
import my.com.selmezo.hotlink.network.ApiGatewayResponse
import my.com.selmezo.hotlink.model.InternationalRoamingStatus
import my.com.selmezo.hotlink.model.InternationalRoamingStatusRequest
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.User
import my.com.selmezo.hotlink.network.ApiGatewayBearerClient
import my.com.selmezo.hotlink.network.ApiGatewayClient
import my.com.selmezo.hotlink.network.GoogleGeocoderGatewayClient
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
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** Roaming status of the sharelines: the use case, ApiFacade and the gateway client, as the app joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InternationalRoamingStatusUseCaseTest {

    /**
     * The server is started as the field is built, so useCase() can use its url. tearDown shuts it
     * down after each test.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The User's last argument, 60121112222, is the main msisdn the test later expects in the
     * query string.
     */
    private val token = MicroserviceToken("at", "rt", "Bearer", 3600,
        User("u", false, null, null, "hotlink", "60121112222"), emptyList<Account>(), "cookie", "active", null, null)

    private fun useCase(): InternationalRoamingStatusUseCase {
        // The base path /prod/ puts every endpoint path under it in the recorded URL. Retrofit
        // tries converters in the order they are added, so Scalars is tried before Moshi.
        val retrofit = Retrofit.Builder()
            .baseUrl(server.url("/prod/"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
        // The geocoder client is built from the same Retrofit instance only because ApiFacade
        // needs all three clients.
        val facade = ApiFacade(
            retrofit.create(ApiGatewayClient::class.java),
            retrofit.create(ApiGatewayBearerClient::class.java),
            retrofit.create(GoogleGeocoderGatewayClient::class.java))
        // Both sharelines are expected in the POST body.
        return InternationalRoamingStatusUseCase(facade, token, InternationalRoamingStatusRequest(listOf("60123", "60124")))
    }

    @Test
    fun theSharelinesArePostedForTheMainLineAndTheStatusRead() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"status":"success","responseData":[{"msisdn":"60121112222","isSuccess":true,"message":null}],"violations":[]}"""))

        val response = useCase().getUseCase()

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        // The endpoint path is resolved relative to the /prod/ base.
        assertEquals("/prod/api/v1.0/international/roaming/status", request.requestUrl!!.encodedPath)
        assertEquals("60121112222", request.requestUrl!!.queryParameter("msisdn"))
        // Under the default locale the language id is 1. The Malay test below expects 0.
        assertEquals("1", request.requestUrl!!.queryParameter("languageId"))
        // The channel and API key headers are fixed values set on this call.
        assertEquals("HRA", request.getHeader("channel"))
        assertEquals("08bdedcf-6757-4c96-8efa-dbea297b0946", request.getHeader("x-api-key"))
        // The body holds only the sharelines list, serialised by Moshi.
        assertEquals("""{"sharelines":["60123","60124"]}""", request.body.readUtf8())
        // The body is read as an ApiGatewayResponse of any type. responseData is expected to parse
        // into a list of InternationalRoamingStatus.
        val body = response.body() as ApiGatewayResponse<*>
        assertTrue(body.isSuccessful)
        assertEquals(listOf(InternationalRoamingStatus("60121112222", true, null)), body.data)
    }

    /**
     * qualifiers = "ms" runs this test under a Malay locale.
     */
    @Test
    @Config(qualifiers = "ms")
    fun aMalayUserAsksWithTheNoSpacingLanguageId() = runBlocking {
        // A null responseData is enough, because only the query is checked.
        server.enqueue(MockResponse().setBody("""{"status":"success","responseData":null,"violations":[]}"""))
        useCase().getUseCase()
        assertEquals("0", server.takeRequest().requestUrl!!.queryParameter("languageId"))
    }

    @Test
    fun aGatewayErrorIsAnUnsuccessfulResponseWithoutBody() = runBlocking {
        // With a 503 and no body, Retrofit returns an unsuccessful response whose body() is null,
        // and no exception is thrown.
        server.enqueue(MockResponse().setResponseCode(503))
        val response = useCase().getUseCase()
        assertFalse(response.isSuccessful)
        assertEquals(null, response.body())
    }
}
