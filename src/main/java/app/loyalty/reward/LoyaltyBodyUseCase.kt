/*
 * Wraps one token-based ApiFacade call as a use case: getUseCase passes the token, the loyalty
 * body and the URL type to postCommerceUrlForBody and returns the raw Retrofit response.
 */
package app.loyalty.reward

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.RewardsLoyaltyResponse
import my.com.selmezo.hotlink.model.UrlWithLaunchType
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class LoyaltyBodyUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val rewardsLoyaltyBody: RewardsLoyaltyResponse.Body,
    private val urlType: String
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.postCommerceUrlForBody(
            token,
            rewardsLoyaltyBody,
            urlType
        )
    }

}
