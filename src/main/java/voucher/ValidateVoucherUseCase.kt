/*
 * Asks the API facade's getVoucher for a voucher by pid, rate plan and quantity, with the same
 * token given to the MicroserviceTokenUseCase base and to the call.
 */
package voucher

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class ValidateVoucherUseCase(
    private val dataManager: ApiFacade,
    private val microserviceToken: MicroserviceToken,
    private val pid: String,
    private val ratePlanId: String,
    private var quantity: Int
) : MicroserviceTokenUseCase(microserviceToken) {
    override suspend fun getUseCase() = dataManager.getVoucher(microserviceToken, pid, ratePlanId, quantity)
}
