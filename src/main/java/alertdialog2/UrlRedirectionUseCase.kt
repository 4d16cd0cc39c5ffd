/*
 * Wraps a single POST of the stored self-serve redirection request through the data manager, using
 * the token held by the MicroserviceTokenUseCase base, so each getUseCase call sends that same
 * request again.
 */
package alertdialog2

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.UrlRedirectionSelfServeRequest
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class UrlRedirectionUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val urlSelfServeRequest: UrlRedirectionSelfServeRequest
) : MicroserviceTokenUseCase(token) {
    override suspend fun getUseCase(): Response<*> {
        return dataManager.postUrlRedirectionSelfServe(token, urlSelfServeRequest)
    }
}
