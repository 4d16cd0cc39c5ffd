/*
 * Runs PreferencesUpdateUseCase through gatewayFacade against a MockWebServer, and checks the
 * single PUT it sends: its path, query parameters and JSON body.
 */
package usecase.settings

import kotlinx.coroutines.runBlocking
import my.com.selmezo.hotlink.model.MicroserviceToken
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.gatewayFacade
import testing.signedInToken

/** Saving the rewards preferences: the use case, ApiFacade and the gateway client, as AppModules joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferencesUpdateUseCaseTest {

    /**
     * Each test gets a fresh server, and its one queued reply answers the one request.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private val token = signedInToken()

    @Test
    fun theSelectedIdsAreSentAsNumbersForTheAccount() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"status":"success","responseData":null,"violations":[]}"""))

        // Of "3", null, "x" and "12", only the ids that parse as numbers reach the body, as
        // [3,12]; 7L becomes the id query parameter.
        PreferencesUpdateUseCase(gatewayFacade(server), token, listOf("3", null, "x", "12"), 7L).getUseCase()

        val request = server.takeRequest()
        assertEquals("PUT", request.method)
        assertEquals("/prod/api/v1.0/rewards/selected/preferences", request.requestUrl!!.encodedPath)
        // The account number comes from the token's only account, A1.
        assertEquals("A1", request.requestUrl!!.queryParameter("accountNumber"))
        assertEquals("7", request.requestUrl!!.queryParameter("id"))
        assertEquals("""{"preferenceIds":[3,12]}""", request.body.readUtf8())
    }
}
