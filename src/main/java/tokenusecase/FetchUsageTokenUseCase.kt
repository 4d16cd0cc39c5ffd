package tokenusecase

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

/**
 * Fetches the deals the account has claimed, keyed by the id the rewards screen passes (its pid).
 * As with the claimed vouchers, pageOffset is sent for the page and for the limit.
 */
class FetchUsageTokenUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val transactionId: Long,
    private val pageOffset: Int
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> =
        dataManager.getRewardsDealsClaimed(transactionId.toString(), token, pageOffset.toLong(), pageOffset)
}
