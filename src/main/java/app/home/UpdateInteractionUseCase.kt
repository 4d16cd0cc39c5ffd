/*
 * Wraps one postUpdateInteraction call on ApiFacade as a MicroserviceTokenUseCase. It posts the
 * request object given at construction with the current token.
 */
package app.home

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.UpdateInteractionRequest
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class UpdateInteractionUseCase(private val dataManager: ApiFacade,
                               override var token: MicroserviceToken,
                               private val updateInteractionRequest: UpdateInteractionRequest) :
        MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        // Each run posts the same request object, while the token may have been replaced between
        // runs.
        return dataManager.postUpdateInteraction(token, updateInteractionRequest)
    }
}
