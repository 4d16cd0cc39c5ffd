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
class PlanLimitTokenUseCase(private val dataManager: ApiFacade, override var token: MicroserviceToken, private val plan: String, private val limit: Int?) : MicroserviceTokenUseCase(token) {
    /**
     * Same shape as PlanTokenUseCase but calls getShopV2. A null limit is forwarded as is, with no
     * default applied here.
     */
    override suspend fun getUseCase() = dataManager.getShopV2(token, ServiceHolder.getInstance().client.version, plan, limit)
}
