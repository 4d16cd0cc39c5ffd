/*
 * A token-bound request: getUseCase posts the given PostpaidSO1.CynoRa value and URL type to
 * ApiFacade.postCommerceUrl and returns the Retrofit Response unread, leaving parsing to the
 * caller.
 */
package app.deeplink

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidSO1
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class OfferUrlRequest(private val dataManager: ApiFacade, override var token: MicroserviceToken, private val cynoRa: PostpaidSO1.CynoRa, private val urlType: String) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.postCommerceUrl(token, cynoRa, urlType)
    }
}
