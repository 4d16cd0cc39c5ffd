/*
 * Wraps the postpaid direct-debit delete request as a MicroserviceTokenUseCase: getUseCase passes
 * the held token to ApiFacade.postpaidDirectDebitDelete and returns its Retrofit response as is.
 */
package app.ui.directdebit

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class DirectDebitDeleteUseCase(private val dataManager: ApiFacade, token: MicroserviceToken) : MicroserviceTokenUseCase(token) {
    override var token: MicroserviceToken = token

    override suspend fun getUseCase(): Response<*> {
        return dataManager.postpaidDirectDebitDelete(token)
    }
}
