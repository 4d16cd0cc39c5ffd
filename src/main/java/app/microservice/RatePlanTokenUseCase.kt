package app.microservice

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

/**
 * Get use case for microservice token for rate plan calling [postpaidProductGroup] from data manager
 */
class RatePlanTokenUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val ratePlanId: String,
    private val country: String
) : MicroserviceTokenUseCase(token) {

    /**
     * The token's token_type is passed as its own argument next to the token itself.
     */
    override suspend fun getUseCase() =
        dataManager.postpaidProductGroup(
            token,
            ratePlanId,
            token.token_type,
            country
        )
}
