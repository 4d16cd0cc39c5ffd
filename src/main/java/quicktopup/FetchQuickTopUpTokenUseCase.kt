package quicktopup

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

/**
 * Fetches the saved quick top-ups (amount and payment method) of the token's number.
 */
class FetchQuickTopUpTokenUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.quickTopUpDenomination(token)
    }
}
