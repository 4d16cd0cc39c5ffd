package app.usecase

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.BodylessUseCase

/**
 * Extends plan validity using only the token; it sends no request body.
 */
class TokenOnlyUseCase  (private val dataManager: ApiFacade,
                         private var token: MicroserviceToken
                         )
    : BodylessUseCase() {


    override
    suspend fun getUseCase(): Any {
        return dataManager.extendPlanValidity(token)
    }
}
