/*
 * Calls dataManager.postDownloadDeal for one deal under a rate plan and returns its Response,
 * using the same token given to the base class.
 */
package app.rewards.deal

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class RedeemDealUseCase(
        private val dataManager: ApiFacade,
        private var microserviceToken: MicroserviceToken,
        private val ratePlanId:String,
        private val dealId:String
) : MicroserviceTokenUseCase(microserviceToken)  {
    override suspend fun getUseCase(): Response<*> = dataManager.postDownloadDeal(microserviceToken, ratePlanId, dealId)
}
