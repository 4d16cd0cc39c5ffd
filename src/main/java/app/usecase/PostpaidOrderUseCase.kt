package app.usecase

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.RequestPostpaidOrderData
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

/**
 * Posts a postpaid order for one rate plan; the token is also passed to the base class.
 */
class PostpaidOrderUseCase (private val dataManager: ApiFacade,
                            override var token: MicroserviceToken,
                            private val ratePlanId: String,
                            private val requestOrderData: RequestPostpaidOrderData)
    : MicroserviceTokenUseCase(token) {


    override
    suspend fun getUseCase(): Any {
        // Returns the service response untyped; callers must cast it.
        return dataManager.postpaidOrderData(token, ratePlanId, requestOrderData)
    }
}
