/*
 * Wraps the postpaid bills statements summary email request as a microservice-token use case,
 * sending a request body fixed at construction.
 */
package app.billing

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.BillsStatementsSummaryEmailRequestBody
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class PostpaidBillsSummaryEmailUseCase constructor(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val postpaidBillsStatementsSummaryEmailRequestBody: BillsStatementsSummaryEmailRequestBody
) : MicroserviceTokenUseCase(token) {

    /**
     * Each call sends the same body object, together with whatever token the property holds at
     * that moment.
     */
    override suspend fun getUseCase() =
        dataManager.postpaidBillsStatementsSummaryEmail(token, postpaidBillsStatementsSummaryEmailRequestBody)

}
