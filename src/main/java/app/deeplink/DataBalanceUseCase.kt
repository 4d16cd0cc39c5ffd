/*
 * A token-bound request for the data balance: getUseCase sends the token and the rate plan id
 * fixed at construction to ApiFacade.dataBalance and returns the Retrofit Response.
 */
package app.deeplink

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class DataBalanceUseCase(private val dataManager: ApiFacade, override var token: MicroserviceToken,
                         private val ratePlanId: Int) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.dataBalance(token, ratePlanId)
    }
}
