/*
 * Wraps the international roaming status request as a token-based use case. Each getUseCase call
 * forwards the current token and the fixed request to ApiFacade and returns its raw Response.
 */
package app.roaming2

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.InternationalRoamingStatusRequest
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class InternationalRoamingStatusUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val internationalRoamingStatusRequest: InternationalRoamingStatusRequest
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.getInternationalRoamingStatus(token, internationalRoamingStatusRequest)
    }
}
