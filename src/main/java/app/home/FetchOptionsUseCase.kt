/*
 * Wraps one getRewardsSpinTheWheel call on ApiFacade as a MicroserviceTokenUseCase. It sends the
 * current token together with the options map given at construction.
 */
package app.home

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class FetchOptionsUseCase(private val dataManager: ApiFacade,
                          override var token: MicroserviceToken,
                          private val options: Map<String, Any>) :
        MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        // The same options map goes out on every run, while the token may have been replaced in
        // between.
        return dataManager.getRewardsSpinTheWheel(token, options)
    }
}
