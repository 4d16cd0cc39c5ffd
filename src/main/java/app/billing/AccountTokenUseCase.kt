/*
 * Supplies the postpaid billing-methods request for a microservice token: getUseCase passes the
 * token to ApiFacade.postpaidBillingMethods and returns its untyped Retrofit response.
 */
package app.billing

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class AccountTokenUseCase(
        private val dataManager: ApiFacade,
        override var token: MicroserviceToken
) :
        MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.postpaidBillingMethods(token)
    }
}
