/*
 * Wraps the ApiFacade call getUnblockTopUpUrlRedirection as a token-based use case, so the shared
 * runner can execute it with the current microservice token.
 */
package app.topup4

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class LoadTopUpUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.getUnblockTopUpUrlRedirection(token)
    }
}
