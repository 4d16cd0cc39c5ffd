/*
 * Fetches account data by passing the stored token and pid to the facade's getPastVoucherRewards
 * call each time getUseCase runs, returning the raw Retrofit response.
 */
package app.account

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class AccountSummaryUseCase(
    private val dataManager: ApiFacade,
    private var microserviceToken: MicroserviceToken,
    private val pid: String
) : MicroserviceTokenUseCase(microserviceToken) {
    override suspend fun getUseCase(): Response<*> {
        return dataManager.getPastVoucherRewards(microserviceToken, pid)
    }
}
