/*
 * Wraps one getServiceSettingUrlRedirection call on ApiFacade as a MicroserviceTokenUseCase,
 * sending the token held when the call runs.
 */
package app.home

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class FetchTokenUseCase(private val dataManager: ApiFacade, override var token: MicroserviceToken) :
        MicroserviceTokenUseCase(token) {
    override suspend fun getUseCase(): Response<*> {
        return dataManager.getServiceSettingUrlRedirection(token)
    }
}
