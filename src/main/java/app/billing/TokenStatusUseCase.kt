/*
 * Wraps the unbilled postpaid line charges request as a microservice-token use case; the facade
 * call takes only the token held when it runs.
 */
package app.billing

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class TokenStatusUseCase constructor(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase() = dataManager.postpaidLineChargesUnbilled(token)

}
