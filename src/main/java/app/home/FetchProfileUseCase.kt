package app.home

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

/**
 * Fetches 5G fulfillment data using the current token.
 */
class FetchProfileUseCase(private val dataManager: ApiFacade, override var token: MicroserviceToken) :
        MicroserviceTokenUseCase(token) {
    override suspend fun getUseCase(): Any? {
        return dataManager.get5gFulfillment(token)
    }
}
