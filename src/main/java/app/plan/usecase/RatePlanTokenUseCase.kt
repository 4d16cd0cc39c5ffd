/*
 * Fetches rate plan details for ratePlanBoId through getWelviZoDetails, using a token it
 * redeclares as a mutable override initialised from the constructor.
 */
package app.plan.usecase

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class RatePlanTokenUseCase(
    private val dataManager: ApiFacade,
    token: MicroserviceToken,
    private val ratePlanBoId: String
) : MicroserviceTokenUseCase(token) {

    override var token: MicroserviceToken = token

    override suspend fun getUseCase() =
        dataManager.getWelviZoDetails(token, ratePlanBoId)
}
