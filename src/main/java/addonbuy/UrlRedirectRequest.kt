package addonbuy

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

/**
 * Asks for the page a lifestyle item offered after a pass purchase opens: the lifestyle URL
 * redirection for the account's pid and the item's redirection type.
 */
class UrlRedirectRequest(
    override var token: MicroserviceToken,
    private val dataManager: ApiFacade,
    private val pid: Long,
    private val epicentricUrl: String
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> =
        dataManager.getLifestyleUrlRedirection(token, pid, epicentricUrl)
}
