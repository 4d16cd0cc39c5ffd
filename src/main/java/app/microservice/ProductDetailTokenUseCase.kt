package app.microservice

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

/**
 * Get use case for microservice token for Product Details calling [getProductDetail] from data manager
 */
class ProductDetailTokenUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val customerId: Int,
    private val maxisId: String
) : MicroserviceTokenUseCase(token) {

    /**
     * The token property is a var, so getUseCase uses whatever token it holds at call time.
     */
    override suspend fun getUseCase() = dataManager.getProductDetail(token, customerId, maxisId)
}
