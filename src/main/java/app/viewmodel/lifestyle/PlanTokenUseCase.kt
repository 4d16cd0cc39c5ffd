package app.viewmodel.lifestyle

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.main.ServiceHolder
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

/**
 * Token use case to get shop plan from shop api
 * @param token microservice token
 * @property dataManager shop and other apis manager
 */
class PlanTokenUseCase(private val dataManager: ApiFacade, override var token: MicroserviceToken, private val plan: String) : MicroserviceTokenUseCase(token) {
    /**
     * The client version is read each time the use case runs, not when it is built. The plan
     * string is passed through unchanged.
     */
    override suspend fun getUseCase() = dataManager.getShopSubscription(token,  ServiceHolder.getInstance().client.version, plan)
}
