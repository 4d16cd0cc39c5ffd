/*
 * Each call to getUseCase fetches the postpaid plan details for the held token through the data
 * manager.
 */
package app.postpaid

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class PostpaidTokenUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase() = dataManager.getPostpaidPlanDetails(token)
}
