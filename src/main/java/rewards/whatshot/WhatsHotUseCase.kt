package rewards.whatshot

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

/**
 * Fetches one page of the rewards What's Hot items for the account's PID (sent as the coupon tag
 * id).
 */
class WhatsHotUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val pid: Long,
    private val page: Int,
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.getRewardsWhatsHot(token, pid, page)
    }
}
