/*
 * Wraps the postpaid Wi-Fi test as a token use case: getUseCase posts the stored request body with
 * the token through ApiFacade and returns the Retrofit response unparsed.
 */
package app.fibre

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.TestWifiRequestBody
import my.com.selmezo.hotlink.model.TestWifiResponse
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class TestWifiUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val testWifiRequestBody: TestWifiRequestBody,
) :
    MicroserviceTokenUseCase(token) {
    override suspend fun getUseCase(): Response<*> {
        return dataManager.postpaidTestWifiUrl(token, testWifiRequestBody)
    }

}
