/*
 * Wraps one token-based ApiFacade call as a use case: getUseCase asks getRewardsLoyalty for the
 * response matching the given reward type and returns the raw Retrofit response.
 */
package app.loyalty.reward

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.RewardsLoyaltyResponse
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class RewardTypeUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val type: String
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.getRewardsLoyalty(
                token,
                type
            )
    }

}
