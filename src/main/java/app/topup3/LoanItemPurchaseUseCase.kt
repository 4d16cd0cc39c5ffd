/*
 * Submits a loan item purchase through the facade's sosTopUpConfirm with the token, ratePlanBoId
 * and body; it extends LegacyUseCase, so the token is kept only in its own private field.
 */
package app.topup3

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.LoanItemRequestBody
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.LegacyUseCase
import retrofit2.Response

class LoanItemPurchaseUseCase(
    private val dataManager: ApiFacade,
    private var token: MicroserviceToken,
    private val ratePlanBoId: String,
    private val loanItemRequestBody: LoanItemRequestBody
) : LegacyUseCase() {
    override suspend fun getUseCase(): Response<*> {
        return dataManager.sosTopUpConfirm(token, ratePlanBoId, loanItemRequestBody)
    }
}
