/*
 * Wraps dataManager.getClaimRewardStatus as a token use case, passing the token and integer
 * transaction ID, and returns the raw Retrofit Response.
 */
package alertdialog2

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class RewardTransactionUseCase(private val dataManager: ApiFacade, private var microserviceToken: MicroserviceToken, private val transactionId: Int)
    : MicroserviceTokenUseCase(microserviceToken) {

    override suspend fun getUseCase(): Response<*> = dataManager.getClaimRewardStatus(this.microserviceToken, this.transactionId)
}
