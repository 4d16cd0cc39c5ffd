package app.microservice

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

/**
 * Get use case for microservice token for range calling [productGroup] from data manager
 */
class RangeTokenUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val startIndex: Int,
    private val endIndex: Int
) : MicroserviceTokenUseCase(token) {

    /**
     * startIndex and endIndex pass through unchanged; this class checks neither order nor range.
     */
    override suspend fun getUseCase() =
        dataManager.productGroup(token, startIndex, endIndex)
}
