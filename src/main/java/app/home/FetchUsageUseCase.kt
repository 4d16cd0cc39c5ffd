/*
 * Wraps one refreshMicroserviceToken call on ApiFacade. It extends the plain UseCase and keeps the
 * token it sends in a private property.
 */
package app.home

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.UseCase
import retrofit2.Response

class FetchUsageUseCase(private val dataManager: ApiFacade, private var token: MicroserviceToken) :
        UseCase() {
    override suspend fun getUseCase(): Response<*> {
        return dataManager.refreshMicroserviceToken(token)
    }
}
