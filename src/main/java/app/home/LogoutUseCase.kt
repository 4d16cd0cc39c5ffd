/*
 * Wraps the gateway logout of the held token as a use case.
 */
package app.home

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

/**
 * Logs the session's token out at the gateway.
 */
class LogoutUseCase(private val dataManager: ApiFacade, override var token: MicroserviceToken) : MicroserviceTokenUseCase(token) {
    override suspend fun getUseCase(): retrofit2.Response<*> {
        // Reads token when called, so a reassigned token is the one sent.
        return dataManager.logoutToken(token)
    }
}
