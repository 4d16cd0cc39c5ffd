/*
 * Fetches postpaid What's Hot banners for a plan through ApiFacade, as a MicroserviceTokenUseCase;
 * getUseCase sends whatever token the mutable token property holds when called.
 */
package app.whatshot

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class PlanTokenUseCase(
    private val dataManager: ApiFacade,
    token: MicroserviceToken,
    private val plan: String
) : MicroserviceTokenUseCase(token) {
    override var token = token
    override suspend fun getUseCase(): Response<*> {
        return dataManager.postpaidWhatsHotBanner(
            token, plan
        )
    }
}
