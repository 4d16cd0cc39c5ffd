package lifestyle

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

/**
 * Fetches the lifestyle redirection URL (UrlRedirectionResponse) for one account id and
 * destination, such as "lifestyle_account".
 */
class UrlRedirectRequest(
    override var token: MicroserviceToken,
    private val dataManager: ApiFacade,
    private val accountId: Long,
    private val destination: String
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.getLifestyleUrlRedirection(token, accountId, destination)
    }
}
