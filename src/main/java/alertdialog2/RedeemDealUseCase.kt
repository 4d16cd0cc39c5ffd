/*
 * Wraps dataManager.redeemDealVoucher as a token use case, passing the token, rate plan ID and
 * deal ID, and returns the raw Retrofit Response.
 */
package alertdialog2

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class RedeemDealUseCase(private val dataManager: ApiFacade, private var microserviceToken: MicroserviceToken, private val ratePlanId: String, private val dealId: String) :
    MicroserviceTokenUseCase(microserviceToken) {

    override suspend fun getUseCase(): Response<*> = dataManager.redeemDealVoucher(microserviceToken, ratePlanId, dealId)
}
