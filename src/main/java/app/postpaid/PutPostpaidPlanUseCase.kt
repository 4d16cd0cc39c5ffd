/*
 * Sends the stored put request body for the postpaid plan. The token is only handed to the base
 * class, so getUseCase uses the inherited token.
 */
package app.postpaid

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PutPostpaidPlanRequest
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class PutPostpaidPlanUseCase(
    private val dataManager: ApiFacade,
    token: MicroserviceToken,
    private val putPostpaidPlanBody: PutPostpaidPlanRequest
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase() = dataManager.putPostpaidPlanDetails(token, putPostpaidPlanBody)
}
