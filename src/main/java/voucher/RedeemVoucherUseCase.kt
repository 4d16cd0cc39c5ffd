/*
 * Requests voucher details through the API facade for the given pid, rate plan, voucher id and
 * code, and also passes the token to the MicroserviceTokenUseCase base.
 */
package voucher

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class RedeemVoucherUseCase(
    private val dataManager: ApiFacade,
    private var microserviceToken: MicroserviceToken,
    private val pid: String,
    private val ratePlanId: String,
    private val voucherId: String,
    private val voucherCode: String,
    private val quantity: Int?
) : MicroserviceTokenUseCase(microserviceToken) {

    /**
     * A null quantity is passed through to the facade unchanged.
     */
    override suspend fun getUseCase() = dataManager.getVoucherDetails(microserviceToken, pid, ratePlanId, voucherId, voucherCode, quantity)
}
