/*
 * Wraps the postpaid bills statements request as a microservice-token use case; the facade call
 * takes only the token held when it runs.
 */
package app.billing

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class TokenFetchUseCase constructor(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase() = dataManager.postpaidBillsStatements(token)

}
