/*
 * Posts one postpaid order for a rate plan: getUseCase passes the token, ratePlanId and request
 * body to ApiFacade.postpaidOrderData and returns the raw Retrofit response.
 */
package app.usecase

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.RequestPostpaidOrderData
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import my.com.selmezo.hotlink.model.PostpaidOrderDataResponse
import retrofit2.Response
import my.com.selmezo.hotlink.network.ApiResponse

class PostpaidOrderUseCase (private val dataManager: ApiFacade,
                            override var token: MicroserviceToken,
                            private val ratePlanId: String,
                            private val requestOrderData: RequestPostpaidOrderData)
    : MicroserviceTokenUseCase(token) {


    override
    /**
     * The token is read when the call runs rather than when the object is built, so a replaced
     * token is used.
     */
    suspend fun getUseCase(): Response<out ApiResponse<PostpaidOrderDataResponse>> {
        return dataManager.postpaidOrderData(token, ratePlanId, requestOrderData)
    }
}
