package app.usecase

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.RequestOrderData
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

/**
 * Posts an order with the given request data, authorised by the microservice token.
 */
class OrderUseCase(private val dataManager: ApiFacade,
                   override var token: MicroserviceToken,
                   private val requestOrderData: RequestOrderData)
    : MicroserviceTokenUseCase(token) {


    override
    suspend fun getUseCase(): Any {
        // Returns the response as Any, so callers cast the result.
        return dataManager.postOrderData(token, requestOrderData)
    }
}
