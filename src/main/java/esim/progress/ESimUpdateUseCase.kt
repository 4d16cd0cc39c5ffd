/*
 * Wraps the eSIM registration update as a gateway use case. getUseCase passes the optional token,
 * then the update request, then the authorization string, an order unlike the retry call.
 */
package esim.progress

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.ESimUpdateRequest
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.BodylessGatewayUseCase

internal class ESimUpdateUseCase(
    private val token: MicroserviceToken? = null,
    private val dataManager: ApiFacade,
    private val authorization: String,
    private val eSimUpdateRequest: ESimUpdateRequest
) : BodylessGatewayUseCase() {
    override suspend fun getUseCase() =
        dataManager.updateESimRegistration(token, eSimUpdateRequest, authorization)

}
