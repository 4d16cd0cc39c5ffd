/*
 * Wraps one postpaidKenanPdf request for a single statement as a MicroserviceTokenUseCase, handing
 * the token both to the base class and to getUseCase.
 */
package app.bills.pdf

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class MicroserviceStatementUseCase(private val dataManager: ApiFacade, override var token: MicroserviceToken, private val statementId: String) : MicroserviceTokenUseCase(token) {
    override suspend fun getUseCase() = dataManager.postpaidKenanPdf(token, statementId)
}
