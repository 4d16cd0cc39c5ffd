/*
 * Wraps one postpaidBitPdf request for a single statement and token as a LegacyUseCase, whose
 * getUseCase performs the call.
 */
package app.bills.pdf

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.LegacyUseCase

class LegacyStatementUseCase(private val dataManager: ApiFacade, private val token: MicroserviceToken, private val statementId: String) : LegacyUseCase() {
    override suspend fun getUseCase() = dataManager.postpaidBitPdf(token, statementId)
}
