package topup

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.ScmsPromotionRedeemRequest
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

/**
 * Redeems a top-up offer as an SCMS promotion; the internet screen passes its rate plan id as the
 * promotion id, and the offer's campaign, category and BO id in the request body.
 */
class TopUpRedeemUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val ratePlanId: Int,
    private val promotionRequest: ScmsPromotionRedeemRequest,
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.redeemScmsPromotion(token, ratePlanId, promotionRequest)
    }
}
