/*
 * Fetches a claimed voucher for a pid, rate plan id and quantity through the API facade, with the
 * token going both to the MicroserviceTokenUseCase base and into the call itself.
 */
package voucher

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class RatePlanUseCase(
    private val dataManager: ApiFacade,
    private var microserviceToken: MicroserviceToken,
    private var pid: String,
    private var ratePlanId: String,
    private var quantity: Int
) : MicroserviceTokenUseCase(microserviceToken) {
    override suspend fun getUseCase() = dataManager.getClaimedVoucher(microserviceToken, pid, ratePlanId, quantity)
}
