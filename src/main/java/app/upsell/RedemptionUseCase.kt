/*
 * Wraps a redemption call as a token-based use case: getUseCase posts the stored request for the
 * given rate plan through ApiFacade with the current token and returns the raw Retrofit response.
 */
package app.upsell

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.RedemptionRequest
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class RedemptionUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val ratePlanId: Int,
    private val redemptionRequest: RedemptionRequest) : MicroserviceTokenUseCase(token) {
    override suspend fun getUseCase(): Response<*> {
        return dataManager.postRedemption(token, ratePlanId, redemptionRequest)
    }
}
