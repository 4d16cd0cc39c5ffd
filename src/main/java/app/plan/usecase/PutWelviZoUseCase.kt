package app.plan.usecase

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PutWelviZoBody
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

/**
 * Writes a digital plan's details; the body is fixed at construction, so each update needs a new
 * instance.
 */
class PutWelviZoUseCase(
    private val dataManager: ApiFacade,
    token: MicroserviceToken,
    private val ratePlanBoId: String,
    private val putWelviZoBody: PutWelviZoBody
) : MicroserviceTokenUseCase(token) {

    /**
     * Sends putWelviZoBody for ratePlanBoId; token here is the inherited property, not
     * redeclared as in RatePlanTokenUseCase.
     */
    override suspend fun getUseCase() =
        dataManager.putWelviZoDetails(token, ratePlanBoId, putWelviZoBody)
}
