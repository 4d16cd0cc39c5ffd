/*
 * A token-bound request: getUseCase calls ApiFacade.getProductClaim with the token and the pass id
 * fixed at construction and returns its Retrofit Response.
 */
package app.deeplink

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class PassUseCase(private val dataManager: ApiFacade, override var token: MicroserviceToken, private val passId: Int)
    : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.getProductClaim(token, passId)
    }
}
