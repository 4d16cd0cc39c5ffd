/*
 * Wraps the voucher history fetch as a MicroserviceTokenUseCase; getUseCase calls the API facade
 * with the token and pid given at construction.
 */
package rewards.history

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class VoucherHistoryRequest(
        private val dataManager: ApiFacade,
        private var microserviceToken: MicroserviceToken,
        private val pid: String
) : MicroserviceTokenUseCase(microserviceToken) {

    /**
     * Returns the raw Retrofit response, using the token stored here, which is the same value
     * handed to the superclass.
     */
    override suspend fun getUseCase(): retrofit2.Response<*> {
        return dataManager.getVoucherHistory(microserviceToken, pid)
    }
}
