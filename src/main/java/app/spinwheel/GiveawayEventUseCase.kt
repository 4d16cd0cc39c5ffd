/*
 * Wraps one giveaway event POST as a MicroserviceTokenUseCase. getUseCase sends the current token
 * and the request fixed at construction through ApiFacade, and returns the untyped Retrofit
 * response.
 */
package app.spinwheel

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.GiveawayEventRequest
import my.com.selmezo.hotlink.model.GiveawayEventResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class GiveawayEventUseCase(
    private val dataManager: ApiFacade,
    token: MicroserviceToken,
    private val request: GiveawayEventRequest
) : MicroserviceTokenUseCase(token) {

    /**
     * Because token is overridden as a var, it can be reassigned after construction, and
     * getUseCase always reads the current value.
     */
    override var token : MicroserviceToken = token

    override suspend fun getUseCase(): Response<*> {
        return dataManager.postGiveawayEvent(token, request)
    }
}
