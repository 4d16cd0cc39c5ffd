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
     * Asks for a new e-statement TAC (sent by SMS) with the current token; TacCallback reads the answer.
     */
    override suspend fun getUseCase() = dataManager.getEStatementTac(token)

}
