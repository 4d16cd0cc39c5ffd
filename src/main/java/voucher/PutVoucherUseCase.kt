/*
 * Sends a voucher update as a PUT through putClaimEVoucher, using the stored token, pid, rate plan
 * id and body.
 */
package voucher

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PutVoucherBody
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class PutVoucherUseCase(
    private val dataManager: ApiFacade,
    private var microserviceToken: MicroserviceToken,
    private val ratePlanId: String,
    private val pid: String,
    private val putVoucherBody: PutVoucherBody
) : MicroserviceTokenUseCase(microserviceToken) {
    override suspend fun getUseCase(): Response<*> {
        // Same inputs as PutVoucherBodylessUseCase but a different facade method, and here the
        // token also goes to the superclass.
        return dataManager.putClaimEVoucher(microserviceToken, pid, ratePlanId, putVoucherBody)
    }
}
