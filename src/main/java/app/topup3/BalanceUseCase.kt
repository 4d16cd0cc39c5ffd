/*
 * Requests the SOS balance for one account id through the facade, using this class's own
 * overriding token property, which starts as the constructor's token.
 */
package app.topup3

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class BalanceUseCase(private val dataManager: ApiFacade, token: MicroserviceToken, private val accountId: Int):
    MicroserviceTokenUseCase(token) {
    override var token: MicroserviceToken = token
    override suspend fun getUseCase(): Response<*> {
        return dataManager.sosBalance(token, accountId)
    }
}
