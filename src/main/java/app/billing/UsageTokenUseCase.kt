/*
 * Supplies the postpaid bill-payments request for a microservice token: getUseCase passes the
 * token to ApiFacade.postpaidBillsPayments and returns its untyped Retrofit response.
 */
package app.billing

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class UsageTokenUseCase(
        private val dataManager: ApiFacade,
        override var token: MicroserviceToken
) :
        MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.postpaidBillsPayments(token)
    }
}
