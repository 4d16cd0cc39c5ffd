/*
 * Fetches What's Hot banners for one subscriber, MSISDN and type through ApiFacade, as a
 * MicroserviceTokenUseCase. getUseCase sends whatever token the mutable token property holds when
 * it is called.
 */
package app.whatshot

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class MsisdnTokenUseCase(
    private val dataManager: ApiFacade,
    private val subscriberId: Long,
    token: MicroserviceToken,
    private val msisdn: String,
    private val type: Int
) : MicroserviceTokenUseCase(token) {
    override var token: MicroserviceToken = token
    override suspend fun getUseCase(): Response<*> {

        return dataManager.getWhatsHotBanner(
            subscriberId, token, msisdn, type
        )
    }
}
