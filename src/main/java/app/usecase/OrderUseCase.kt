/*
 * Posts one prepaid order: getUseCase passes the held token and requestOrderData to
 * ApiFacade.postOrderData and returns the raw Retrofit response.
 */
package app.usecase

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.RequestOrderData
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import my.com.selmezo.hotlink.model.PrepaidOrderDataResponse
import retrofit2.Response
import my.com.selmezo.hotlink.network.ApiResponse

class OrderUseCase(private val dataManager: ApiFacade,
                   override var token: MicroserviceToken,
                   private val requestOrderData: RequestOrderData)
    : MicroserviceTokenUseCase(token) {


    override
    /**
     * Reads the token property at call time, so a token assigned after construction is the one
     * that is sent.
     */
    suspend fun getUseCase(): Response<out ApiResponse<PrepaidOrderDataResponse>> {
        return dataManager.postOrderData(token, requestOrderData)
    }
}
