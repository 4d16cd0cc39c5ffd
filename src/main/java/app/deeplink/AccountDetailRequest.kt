/*
 * Wraps one call as a MicroserviceTokenUseCase: getUseCase passes the token to
 * ApiFacade.postpaidDataBalance and returns its untyped Retrofit Response.
 */
package app.deeplink

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class AccountDetailRequest(private val dataManager: ApiFacade, override var token: MicroserviceToken) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.postpaidDataBalance(token)
    }
}
