/*
 * Wraps the eSIM retry call as a gateway use case. getUseCase sends the retry request to ApiFacade
 * with the authorization string and an optional token that defaults to null.
 */
package esim.progress

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.ESimRetryRequest
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.BodylessGatewayUseCase

internal class ESimRetryUseCase(
    private val token: MicroserviceToken? = null,
    private val dataManager: ApiFacade,
    private val authorization: String,
    private val eSimRetryRequest: ESimRetryRequest
) : BodylessGatewayUseCase() {
    override suspend fun getUseCase() =
        dataManager.retryESim(token, authorization, eSimRetryRequest)

}
