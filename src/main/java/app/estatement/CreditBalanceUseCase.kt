package app.estatement

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

/**
 * The rate plan id is stored but not used in this request.
 */
class CreditBalanceUseCase(private val dataManager: ApiFacade, token: MicroserviceToken, private val ratePlanId: Int) : MicroserviceTokenUseCase(token) {
    override var token : MicroserviceToken = token

    /**
     * Fetches the credit balance with the current token.
     */
    override suspend fun getUseCase() = dataManager.getCreditBalance(token)

}
