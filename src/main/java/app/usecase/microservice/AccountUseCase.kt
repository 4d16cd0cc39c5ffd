package app.usecase.microservice

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

/** Use case for microservice API request  */
class AccountUseCase(private val dataManager: ApiFacade, override var token: MicroserviceToken) :
        MicroserviceTokenUseCase(token) {
    /**
     * Uses the token held at call time, since it is a var that can be replaced.
     */
    override suspend fun getUseCase(): Any? {
        return dataManager.personalizedDeals(token)
    }

}
