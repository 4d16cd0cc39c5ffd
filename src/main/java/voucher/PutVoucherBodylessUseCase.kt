/*
 * Sends a voucher update as a PUT through putClaimVoucher, with the stored token, pid, rate plan
 * id and body.
 */
package voucher

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PutVoucherBody
import my.com.selmezo.hotlink.network.BodylessUseCase
import retrofit2.Response

/**
 * The token reaches only the request; the BodylessUseCase superclass gets no constructor
 * arguments.
 */
class PutVoucherBodylessUseCase(
    private val dataManager: ApiFacade,
    private var microserviceToken: MicroserviceToken,
    private val ratePlanId: String,
    private val pid: String,
    private val putVoucherBody: PutVoucherBody
) : BodylessUseCase() {
    override suspend fun getUseCase(): Response<*> {
        return dataManager.putClaimVoucher(microserviceToken, pid, ratePlanId, putVoucherBody)
    }
}
