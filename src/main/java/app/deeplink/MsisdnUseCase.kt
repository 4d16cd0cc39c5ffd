/*
 * A token-bound request: getUseCase sends the token and the msisdn given at construction to
 * ApiFacade.postpaidSO1 and returns the untyped Retrofit Response.
 */
package app.deeplink

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class MsisdnUseCase(private val dataManager: ApiFacade, override var token: MicroserviceToken,
                    private val msisdn: String) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.postpaidSO1(token, msisdn)
    }
}
