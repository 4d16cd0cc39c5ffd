/*
 * A token use case that asks ApiFacade for the self-serve redirection URL keyed by requestUrlFor
 * and returns the Retrofit response as is.
 */
package app.topup

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class RequestUrlUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val requestUrlFor: String,
) :
    MicroserviceTokenUseCase(token) {
    override suspend fun getUseCase(): Response<*> {
        return dataManager.getSelfServeUrlRedirection(token, requestUrlFor)
    }

}
