/*
 * Posts a voucher claim through the ApiFacade, sending the token, pid, rate plan id and claim body
 * held by the use case.
 */
package voucher

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.ClaimVoucherBody
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class ClaimVoucherUseCase(
    private val dataManager: ApiFacade,
    private var microserviceToken: MicroserviceToken,
    private val ratePlanId: String,
    private val pid: String,
    private val claimVoucherBody: ClaimVoucherBody
) : MicroserviceTokenUseCase(microserviceToken) {
    override suspend fun getUseCase(): Response<*> {
        // The facade takes pid before ratePlanId, the reverse of the constructor's order.
        return dataManager.postClaimVoucher(microserviceToken, pid, ratePlanId, claimVoucherBody)
    }
}
