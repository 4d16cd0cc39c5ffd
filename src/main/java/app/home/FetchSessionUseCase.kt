/*
 * Wraps one get5gUrlRedirection call on ApiFacade as a MicroserviceTokenUseCase. It sends the
 * current token with the requestId and channel fixed at construction.
 */
package app.home

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class FetchSessionUseCase(private val dataManager: ApiFacade,
                          private var requestId: Long,
                          override var token: MicroserviceToken,
                          private var channel: String?) :
        MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        // A null channel is passed to the facade unchanged.
        return dataManager.get5gUrlRedirection(token, requestId, channel)
    }
}
