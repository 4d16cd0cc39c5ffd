/*
 * Wraps the postpaid direct-debit URL request as a microservice-token use case, with the email,
 * count and return URL fixed at construction.
 */
package app.billing

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class EmailReturnUrlUseCase constructor(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val email: String,
    private val count: Int,
    private val returnUrl: String
) : MicroserviceTokenUseCase(token) {

    /**
     * Reads the mutable token at call time, so a token reassigned before the call is the one sent.
     */
    override suspend fun getUseCase() =
        dataManager.postpaidDirectDebitUrl(token, email, count, returnUrl)

}
