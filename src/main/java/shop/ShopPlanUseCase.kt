/*
 * Fetches the shop list for a plan: getUseCase hands the microservice token, the client version,
 * the plan string and the optional rate plan id to ApiFacade.getShop.
 */
package shop

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.main.ServiceHolder
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class ShopPlanUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val plan: String,
    private val ratePlanId: Int?
) : MicroserviceTokenUseCase(token) {
    override suspend fun getUseCase(): retrofit2.Response<*> {
        val clientVersion = ServiceHolder.getInstance().client.version
        return dataManager.getShop(token, clientVersion, plan, ratePlanId)
    }
}
