package addonbuy

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

/**
 * Asks for the page an add-on or lifestyle item redirects to: the account's pid goes out as the
 * level and epicentricUrl (the item's redirection type, e.g. "lifestyle_account") as the offer id.
 * The answer is a UrlRedirectionResponse.
 */
class UrlRedirectRequest(
    override var token: MicroserviceToken,
    private val dataManager: ApiFacade,
    private val pid: Long,
    private val epicentricUrl: String
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.getLifestyleUrlRedirection(token, pid, epicentricUrl)
    }
}
