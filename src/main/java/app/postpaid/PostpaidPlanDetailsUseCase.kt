/*
 * When the base token use case runs getUseCase, it posts the stored plan details request with this
 * token through dataManager.postPostpaidPlanDetails.
 */
package app.postpaid

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostPostpaidPlanDetailsRequest
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class PostpaidPlanDetailsUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val postPostpaidPlanDetailsRequest: PostPostpaidPlanDetailsRequest
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase() = dataManager.postPostpaidPlanDetails(token, postPostpaidPlanDetailsRequest)
}
